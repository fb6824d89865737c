package com.dalvevex.arbgameengine;

/**
 * Base of each game's message codes.
 */
public class ArbMessageGame {
}
