package com.zennenor.empoweredtls;

/**
 * Declares no fields or methods.
 */
public class DataBindingTriggerClass {
}
