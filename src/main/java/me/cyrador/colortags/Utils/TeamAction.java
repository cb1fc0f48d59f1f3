package me.cyrador.colortags.Utils;

/**
 * What NametagChanger does with the team of a prefix and suffix.
 */
public enum TeamAction {
	/**
	 * DESTROY takes the player off the team of that prefix and suffix, and off no other.
	 */
	CREATE, DESTROY
}
