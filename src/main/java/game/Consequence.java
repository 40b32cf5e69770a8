/*
 * A class whose only member is a private reference to one Challenge.
 */
package game;

public class Consequence {
	private Challenge challenge;
}
