/*
 * Declares an empty final class with no fields, methods or constructors.
 */
package com.zenbevio.windowtools;

public final class ViewMenuConfig {
}
