package ralredex.game.GameEngine.Tools;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws text word-wrapped to a width, the block centred on a point.
 */
public class StringShow {
	public static void ShowString(String text, int unused, float cx, float cy, float range, Canvas c, Paint p) {
		ShowString(text, unused, cx, cy, range, 0, c, p);
	}

	/**
	 * gap: extra pixels between rows.
	 */
	public static void ShowString(String text, int unused, float cx, float cy, float range, int gap, Canvas c, Paint p) {
		List<String> rows = Wrap(text, range, p);
		float rowH = p.getTextSize() + gap;
		float y = cy - (rows.size() * rowH - gap) / 2 + p.getTextSize();
		for (String row : rows) {
			c.drawText(row, cx - p.measureText(row) / 2, y, p);
			y += rowH;
		}
	}

	public static int GetRowNumber(String text, int range, Paint p) {
		return Wrap(text, range, p).size();
	}

	/**
	 * Breaks at spaces and newlines; a word wider than range is broken between characters.
	 */
	static List<String> Wrap(String text, float range, Paint p) {
		List<String> rows = new ArrayList<String>();
		if (text == null)
			return rows;
		for (String para : text.split("\n")) {
			String row = "";
			for (String word : para.split(" ")) {
				String t = row.isEmpty() ? word : row + " " + word;
				if (!row.isEmpty() && p.measureText(t) > range) {
					rows.add(row);
					t = word;
				}
				while (p.measureText(t) > range && t.length() > 1) {
					int n = Math.max(1, p.breakText(t, true, range, null));
					rows.add(t.substring(0, n));
					t = t.substring(n);
				}
				row = t;
			}
			if (!row.isEmpty())
				rows.add(row);
		}
		return rows;
	}
}
