/*
 * A class whose only member is a private array of Choice objects.
 */
package game;

public class Challenge {
	private Choice[] choices;
}
