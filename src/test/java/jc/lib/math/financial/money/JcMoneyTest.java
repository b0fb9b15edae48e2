package jc.lib.math.financial.money;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class JcMoneyTest {

	@Test
	void addAndMerge() {
		final JcMoney m = new JcMoney(100, 50);
		// add gives a new object on top of m; merge writes the sum into m: 50 + 50 sub-units carry
		// one, giving 102,0.
		final JcMoney added = m.add(1, 50);
		assertEquals("100,50", m.toString(), "add leaves the original");
		added.merge();
		assertEquals("102,0", m.toString());

		// 250 sub-units are 2,50, so 102,0 + 1,0 + 2,50 reaches 105,50 in m.
		final JcMoney top = m.add(new JcMoney(1, 0)).add(0, 250);
		top.mergeThrough();
		assertEquals("105,50", m.toString());
		// Adding zero returns the same object.
		assertSame(m, m.add(new JcMoney(0, 0)));
	}

	/** The demo main divided 1 by 3 without a scale and died with an ArithmeticException (it ends with System.exit, so it runs in its own JVM). */
	@Test
	void demoMain_printsOneThird() throws Exception {
		// Output and errors are joined so a failure's trace lands in the assertion message.
		final Process p = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(), "-cp", System.getProperty("java.class.path"), TestJcMoney.class.getName()).redirectErrorStream(true).start();
		final String out = new String(p.getInputStream().readAllBytes());
		assertEquals(0, p.waitFor(), out);
		assertEquals("Val: 0.3333333333333333", out.trim());
	}
}
