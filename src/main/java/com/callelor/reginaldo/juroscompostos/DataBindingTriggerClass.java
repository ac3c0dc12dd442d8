/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.callelor.reginaldo.juroscompostos;

public class DataBindingTriggerClass {
}
