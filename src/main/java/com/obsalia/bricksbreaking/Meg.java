/*
 * Message class holding this game's error codes as three-digit strings, each constant's value
 * matching the digits in its name. The numbering has gaps, so only the listed codes are defined
 * here.
 */
package com.obsalia.bricksbreaking;

import com.dalvevex.arbgameengine.ArbMessageGame;

public class Meg  extends ArbMessageGame {

	//Error
	public static final String Error000 = "000";
	public static final String Error001 = "001";
	public static final String Error004 = "004";
	public static final String Error007 = "007";
	public static final String Error008 = "008";
	public static final String Error010 = "010";
	public static final String Error012 = "012";
	public static final String Error013 = "013";
	public static final String Error014 = "014";
	public static final String Error015 = "015";
	public static final String Error020 = "020";
	public static final String Error021 = "021";
	public static final String Error022 = "022";
	public static final String Error023 = "023";

}
