package com.fendatia.boardgamesfree.alldpi;

/**
 * Gathers the sprite, application, array and string constants.
 *
 */
public class Const extends ConstSprites implements ConstApplication, ConstArrays, ConstStrings {
}
