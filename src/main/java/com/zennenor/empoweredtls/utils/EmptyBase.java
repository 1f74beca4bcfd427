/*
 * Empty abstract class that declares no fields, constructors or methods.
 */
package com.zennenor.empoweredtls.utils;

public abstract class EmptyBase {
}
