/*
 * Holds a private high score plus arrays of GameSession and Topic objects.
 */
package gui;

import game.GameSession;
import game.Topic;

public class Game {
	private int highscore;

	private GameSession[] gameSessions;
	private Topic[] topics;

	

}
