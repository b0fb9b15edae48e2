package jc.lib.lang.string;

import java.util.ArrayList;
import java.util.regex.Pattern;

/** Text tables. */
public class JcUStringTable {

	/** Splits pText into lines and each line into cells at pColumnSeparator, then pads every column to its widest cell.
	 * Columns are joined by a space; each line ends with "\n". */
	public static String formatAsTable(final String pText, final String pColumnSeparator) {
		final String[] lines = JcUString.toLines(pText);
		final ArrayList<String[]> rows = new ArrayList<>();
		final ArrayList<Integer> widths = new ArrayList<>();
		for (final String line : lines) {
			final String[] cells = line.split(Pattern.quote(pColumnSeparator), -1);
			rows.add(cells);
			for (int c = 0; c < cells.length; c++) {
				if (widths.size() <= c) widths.add(0);
				widths.set(c, Math.max(widths.get(c), cells[c].length()));
			}
		}
		final StringBuilder sb = new StringBuilder();
		for (final String[] cells : rows) {
			for (int c = 0; c < cells.length; c++) {
				if (c > 0) sb.append(' ');
				sb.append(cells[c]);
				if (c < cells.length - 1) sb.append(" ".repeat(widths.get(c) - cells[c].length()));
			}
			sb.append('\n');
		}
		return sb.toString();
	}
}
