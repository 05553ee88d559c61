/*
 * Declares an empty interface, so implementing it adds no methods or behavior.
 */
package com.galvolio.popstar.storage;

public interface Marker {
}
