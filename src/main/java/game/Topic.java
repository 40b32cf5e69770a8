/*
 * A class whose only member is a private array of Level objects.
 */
package game;

public class Topic {
	private Level[] levels;
}
