package jc.lib.math.financial.money;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

class JcMoneyTest {

	@Test
	void addAndMerge() {
		final JcMoney m = new JcMoney(100, 50);
		final JcMoney added = m.add(1, 50);
		assertEquals("100,50", m.toString(), "add leaves the original");
		added.merge();
		assertEquals("102,0", m.toString());

		final JcMoney top = m.add(new JcMoney(1, 0)).add(0, 250);
		top.mergeThrough();
		assertEquals("105,50", m.toString());
		assertSame(m, m.add(new JcMoney(0, 0)));
	}
}
