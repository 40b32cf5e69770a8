/*
 * A class whose only member is a private array of Scenario objects.
 */
package game;

public class Level {
	private Scenario[] scenarios;
}
