package jc.lib.gui.layouts;

import jc.lib.container.collection.list.array.JcArrayList;

public class JcBoxLayout {


	/**
	 * Every item first gets its minimum along the primary axis. Any space left is shared in
	 * proportion to getOverPrefPrim(). Example: 100 px left with shares 30 and 10 gives +75 and
	 * +25. Int truncation can leave a few pixels unused. If the minimums already exceed the size,
	 * items keep their minimum and overflow.
	 */
	public static JcArrayList<JcLayoutItem> doTheLayoutCalc(JcArrayList<JcLayoutItem> pItems, int pPrimSize, int pSecSize) {
		int primLeft = pPrimSize;
		for (final JcLayoutItem i : pItems) { // All Items are Min first. Give the Minimum Primary
			primLeft -= i.getMinPrim();
		}
		if (primLeft > 0) { // Is there space left? Share it according to preferred primary Sizes!
			int totalOverPref = 0;
			for (final JcLayoutItem i : pItems) {
				totalOverPref += i.getOverPrefPrim();
			}
			if (totalOverPref > 0) { // avoid div/0
				for (final JcLayoutItem i : pItems) {
					final float part = (float) i.getOverPrefPrim() / totalOverPref;
					final int plus = (int) (primLeft * part);
					i.setPrim(i.getPrim() + plus);
				}
			}
		}

		final int maxSec = pSecSize;
		for (final JcLayoutItem i : pItems) {
			int secSize = i.getMinSec();
			// When the preferred size fits, the free space is split by alignment: 40 px free at
			// 0.5 puts the item at 20. Otherwise the item is clamped to the container and pinned
			// at 0.
			if (i.getPrefSec() < maxSec) { // There is enough sec space. even if the minSec > that, we don't care we only want the preffered
				secSize = i.getPrefSec();
				final int secLeft = pSecSize - secSize;
				final float secAlign = i.getSecAlign();
				final int secPos = (int) (secLeft * secAlign);
				i.setSecPos(secPos);
				i.setSec(secSize);
			} else { // use as much as possible
				secSize = Math.min(maxSec, i.getPrefSec());
				i.setSecPos(0);
				i.setSec(secSize);
			}
		}
		return pItems;
	}

}
