/*
 * Declares an empty interface, so implementing it adds no fields or methods.
 */
package com.fendatia.boardgamesfree.alldpi;

public interface ConstArrays {
}
