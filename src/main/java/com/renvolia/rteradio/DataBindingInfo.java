/*
 * Declares an empty public class with no fields or methods.
 */
package com.renvolia.rteradio;

public class DataBindingInfo
{
}
