/*
 * Console demo that prints one divided by three as a BigDecimal rounded to DECIMAL64 precision,
 * 0.3333333333333333, then stops the JVM with System.exit.
 */
package jc.lib.math.financial.money;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.Currency;
import java.util.TreeSet;

class TestJcMoney {
	public static void main(String ...args)
	{
		final BigDecimal	val	= BigDecimal.ONE.divide(new BigDecimal(3), MathContext.DECIMAL64);
		System.out.println("Val: "+val);	
		if(true)System.exit(0);
		
		final JcMoney m0 = new JcMoney(100, 50);
		m0.add(1, 50).merge();

		System.out.println(m0);	
		
		// The TreeSet treats currencies with equal display names in the default locale as
		// duplicates and keeps only one.
		final TreeSet<Currency> all = new TreeSet<>((a,b) -> a.getDisplayName().compareTo(b.getDisplayName()));
		all.addAll(Currency.getAvailableCurrencies());
		System.out.println("Currencies: ("+all.size()+")");
		
		for (final Currency c : all)
			System.out.println("\t"+c+"\t"+c.getSymbol()+"\t"+c.getDefaultFractionDigits()+"\t"+c.getDisplayName());
		System.out.println();
		
	}
}
