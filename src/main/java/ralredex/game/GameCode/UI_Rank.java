/*
 * Declares an empty rank class with no members or behaviour.
 */
package ralredex.game.GameCode;

public class UI_Rank {
}
