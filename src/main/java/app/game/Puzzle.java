/*
 * An empty public class with no fields or methods, only the default constructor.
 */
package app.game;

public class Puzzle {
}
