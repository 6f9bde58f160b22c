/*
 * Declares an empty class with no fields or methods.
 */
package ralredex.game.GameCode;

public class GS_Load_Menu {
}
