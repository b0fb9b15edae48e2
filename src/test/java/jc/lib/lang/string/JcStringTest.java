/*
 * Checks the text replacer, the seeker that walks through a string, and helpers for strings, chars
 * and a string cache. Each replace works on the result of the previous one, so the order of the
 * pairs given to replaced decides the outcome.
 */
package jc.lib.lang.string;

import static org.junit.jupiter.api.Assertions.*;

import java.time.Duration;
import java.util.List;

import org.junit.jupiter.api.Test;

class JcStringTest {

	/**
	 * Arguments come as find and replace pairs, applied from left to right; an odd count would
	 * read past the end of the array.
	 */
	private static String replaced(final String pText, final String... pFindReplacePairs) {
		final JcTextReplacer tr = new JcTextReplacer(pText);
		for (int i = 0; i < pFindReplacePairs.length; i += 2) tr.replace(pFindReplacePairs[i], pFindReplacePairs[i + 1]);
		return tr.toString();
	}

	@Test
	void replacerBothDemoBlocks() {
		// Each pair builds on the last: Hello World! becomes x?, then Bier und Schnaps, and the
		// drink names are swapped by way of the xXx placeholder.
		assertEquals("Wein und Met", replaced("Hello World!", "ll", "z", "Hezo ", "", "World", "x", "!", "?", "x?", "Bier und Schnaps",
				"Bier", "xXx", "xXx", "Wein", "Schnaps", "xXx", "xXx", "Met"));
		// xx first becomes y, then each y becomes zz, so every doubled x ends up as zz.
		assertEquals("zzABCzzDEFzz", replaced("xxABCxxDEFxx", "xx", "y", "y", "zz"));
	}

	@Test
	void replacerShrinksGrowsAndKeepsSameLength() {
		// Covers replacements shorter than, longer than and as long as the found text, plus a
		// missing match that leaves the text unchanged.
		assertEquals("ABCDEF", replaced("xAxBxCDEF", "x", ""));
		assertEquals("a--b--c", replaced("aXbXc", "X", "--"));
		assertEquals("a.b.c", replaced("a-b-c", "-", "."));
		assertEquals("abc", replaced("abc", "z", "y"));
		// after a shrink, the array's tail past the text still holds old text
		assertEquals("Worldd", replaced("Hello World", "Hello ", "", "d", "dd"));
		// Removing each - and then c must leave only ab.
		assertEquals("ab", replaced("a-b-c", "-", "", "c", ""));
		// Removing b leaves ccaaccc, whose only ca becomes bb, giving cbbaccc.
		assertEquals("cbbaccc", replaced("bbbcbbcaacbbcc", "b", "", "ca", "bb"));
		// Removing ab leaves an empty text, and replacing in it must end at once, which the
		// timeout enforces.
		assertEquals("", assertTimeoutPreemptively(Duration.ofSeconds(5), () -> replaced("ab", "ab", "", "a", "xx")));
	}

	@Test
	void seekerAndHelpers() throws InterruptedException {
		final JcTextSeeker ts = new JcTextSeeker("https://x.com/a/bbijgvydlx/01.%20Whisper.mp3");
		// Jumps to the end, goes back to the last slash, steps past it and takes the rest, which
		// is the file name.
		assertEquals("01.%20Whisper.mp3", ts.skipToLastPos().skipLeftTo("/").skip(1).getRight());
		// getTos collects each text between the start and end marks until the stop mark, so the d
		// after ] is not taken.
		assertEquals(List.of("a", "b", "c"), new JcTextSeeker("[\"a\", \"b\", \"c\"] \"d\"").getTos("\"", "\"", "]"));
		assertEquals(List.of("a", "b"), new JcTextSeeker("(a) (b);").getTos("(", ")", ";"));

		assertEquals("1, 2, 3", JcUStringBuilder.buildFromArray(", ", new int[] { 1, 2, 3 }));
		assertEquals("a-b", JcUStringBuilder.buildFromIterable("-", List.of("a", "b")));
		assertTrue(JcUStringBuilder.endsWith(new StringBuilder("abc"), "bc"));
		assertTrue(JcUChar.isOneOf('b', 'a', 'b'));
		assertEquals('x', JcUChar.of("x"));
		// Two chars give three bytes: ä takes two, as UTF-8 encodes it, and b one.
		assertArrayEquals(new byte[] { -61, -92, 98 }, JcUCharArray.toBytes("äb".toCharArray()));
		final char[] chars = "a-b-c".toCharArray();
		// The new char comes before the old one, so every - becomes +.
		JcUCharArray.replace(chars, '+', '-');
		assertEquals("a+b+c", new String(chars));
		JcUCharArray.clear(chars);
		assertEquals(0, chars[0]);
		// Two distinct but equal strings give the same cached instance.
		assertSame(JcUStringCache.get(new String("abc")), JcUStringCache.get(new String("abc")));
		final String[][] cached = new String[4][20_000]; // threads asking at once get one instance per text too
		final Thread[] askers = new Thread[cached.length];
		for (int t = 0; t < askers.length; t++) {
			final String[] got = cached[t];
			askers[t] = new Thread(() -> { for (int i = 0; i < got.length; i++) got[i] = JcUStringCache.get("c" + i); });
			askers[t].start();
		}
		for (final Thread t : askers) t.join();
		// Each thread's result for every key must be the very instance the cache holds, so no
		// thread received a duplicate.
		for (int i = 0; i < cached[0].length; i++) for (final String[] got : cached) assertSame(JcUStringCache.get("c" + i), got[i], "c" + i);
		// Both filters apply: null is dropped, and so are strings that are empty after trimming.
		assertArrayEquals(new String[] { "a", "b" }, JcUStringFilter.filter(new String[] { "a", "", " ", null, "b" }, JcUStringFilter.FILTER_NULL, JcUStringFilter.FILTER_TRIM_EMPTY));
		// Columns are padded to the widest cell plus one space, so a gets three spaces to line up
		// with ccc.
		assertEquals("a   bb\nccc d\n", JcUStringTable.formatAsTable("a\tbb\nccc\td", "\t"));
	}
}
