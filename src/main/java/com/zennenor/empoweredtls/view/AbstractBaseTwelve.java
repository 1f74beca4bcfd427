/*
 * Declares an empty abstract class with no fields, methods or constructors.
 */
package com.zennenor.empoweredtls.view;

public abstract class AbstractBaseTwelve {
}
