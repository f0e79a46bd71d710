/*
 * Declares an empty public class with no fields or methods.
 */
package com.pelnolin.xiaomiad;

public class AdInterface
{
}
