/*
 * A class whose only member is a package-private array of Challenge objects.
 */
package game;

public class Scenario {
	Challenge[] challenges;
}
