/*
 * Declares an empty public class that holds no fields, methods or state.
 */
package com.evberio.fitsw;

public class DataBindingTriggerClass {
}
