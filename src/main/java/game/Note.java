/*
 * Declares a class in package game with no fields or methods.
 */
package game;

public class Note {
}
