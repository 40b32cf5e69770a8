/*
 * A class holding only a package-private int session id, with no methods.
 */
package game;

public class GameSession {
	int sessionId;
}
