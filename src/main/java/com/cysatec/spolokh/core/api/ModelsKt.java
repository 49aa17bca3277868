/*
 * An empty final class with no fields, methods or nested types.
 */
package com.cysatec.spolokh.core.api;

public final class ModelsKt {
}
