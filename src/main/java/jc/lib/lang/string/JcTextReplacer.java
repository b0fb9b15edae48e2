package jc.lib.lang.string;

import jc.lib.Jc;
import jc.lib.container.collection.list.array.JcArrayList;
import jc.lib.container.collection.list.array.enums.JcEArrayListRemovalMode;
import jc.lib.java.lang.exceptions.implementation.JcXImplementationError;
import jc.lib.lang.variable.JcUInt;

/*
 * Mass replace tool.
 * Tries to minimize data handling...
 * 
 */
public class JcTextReplacer {
	private char[]		mData;
	private int			mLength;
	private JcArrayList<Integer> mLocations = new JcArrayList<>();

	public JcTextReplacer(final String pText) {
		mData = pText.toCharArray();
		mLength = pText.length();
	}

	/**
	 * Keeps the caller's array, so replacements of equal length write straight into it.
	 */
	public JcTextReplacer(final char[] pText) {
		mData = pText;
		mLength = pText.length;
	}

	public void replace(final String pFind, final String pReplaceWith) {
		this.mLocations.removeAllItems();
		JcUString.findLocations(mLocations, toString(), pFind); // the tail past mLength is old text
		this.replace(pFind, pReplaceWith, this.mLocations);
	}

	/**
	 * Uses pLocations as the working list from here on, so the caller's list gets its negatives
	 * removed and its order replaced by ascending order. Each entry is a start index of pFind in
	 * the current text.
	 */
	public void replace(final String pFind, final String pReplaceWith, final JcArrayList<Integer> pLocations) {
		if (this.mLocations != pLocations)
			this.mLocations = pLocations;
		if (this.mLocations.getItemCount() < 1)
			return; //simply no data to replace... just exit

		// remove illegal locations
		checkFlattenLocations();
		if (this.mLocations.getItemCount() < 1)
			return; //simply no data to replace... just exit

		final char[] repls = pReplaceWith.toCharArray();

		final int findLen = pFind.length();
		final int replLen = repls.length;
		// Example: find "ll" (2) and replace "z" (1) give -1 per hit; three hits give
		// additionalSpaceNeeded -3.
		final int spaceChangePerReplace = replLen - findLen;
		final int additionalSpaceNeeded = mLocations.getItemCount() * spaceChangePerReplace;

		// Handle instantly replacing of position if the find and replace len is the identical.
		// Means I can just replace data at location with the replacement.
		if (findLen == replLen) {
			// replace in place
			for (Object locationObject: this.mLocations.toArray()) {
				long location = (int)locationObject;
				if (location>=0) 
					System.arraycopy(repls,0,this.mData,(int)location,replLen);
			}
		} else {
			// prepare data array
			if (additionalSpaceNeeded > 0) {
				// Grows by doubling from the current length. Example: length 12 that needs 5 more
				// gives 24.
				int size = mLength;
				while (size < this.mLength + additionalSpaceNeeded) {
					size *= 2;
				}
				final char[] newData = new char[size];
				System.arraycopy(this.mData, 0, newData, 0, this.mLength);
				this.mData = newData;
			}

			// Shrinking moves text toward the front, so going front to rear never overwrites text
			// that has not been moved yet.
			if (spaceChangePerReplace < 0) {
				// => shrink, moving parts of the array to the front from front to rear
				for (int i = 0; i < this.mLocations.getItemCount(); i++) {
					insertReplacement(i, spaceChangePerReplace, repls);
					copySegment(i, findLen, replLen, spaceChangePerReplace);
				}
				this.mLength += additionalSpaceNeeded; // only now: copySegment needs the old length for the last segment
			} else if (spaceChangePerReplace > 0) {
				// => grow
				for (int i = this.mLocations.getItemCount() - 1; i >= 0; i--) {
					copySegment(i, findLen, replLen, spaceChangePerReplace);
					insertReplacement(i, spaceChangePerReplace, repls);
					this.mLength += spaceChangePerReplace;
				}
			} else {
				throw new JcXImplementationError("cant be 0, because of \"same length\" check earlier!");
			}
		}
	}

	private void checkFlattenLocations() {
		// Removal order does not matter here because the list is sorted right after.
		this.mLocations.setRemovalMode(JcEArrayListRemovalMode.FAST);
		for (int i=this.mLocations.getItemCount()-1;i>=0;i--) {
			if (this.mLocations.getItem(i)<0) this.mLocations.removeItem(i);
		}
		// Ascending order is required: both loops and the shift formula i * spaceChangePerReplace
		// assume location i has i earlier replacements before it.
		this.mLocations.setItems(this.mLocations.sort(JcUInt::compareTo)); // sort() returns a sorted copy
	}

	private void insertReplacement(int i, int spaceChangePerReplace,  char[] repls) {
		// Each earlier replacement shifted this hit by spaceChangePerReplace. Example:
		// "xxABCxxDEFxx" with "xx" to "y" has hits 0, 5, 10, and hit 1 is written at 5 - 1 = 4.
		int sinkPos = mLocations.getItem(i) + i * spaceChangePerReplace;
		System.arraycopy(repls, 0, this.mData, sinkPos, repls.length);
	}

	private void copySegment(int i, int findLen, int replLen, int spaceChangePerReplace) {
		// Moves the text between this find and the next one to its shifted position
		int srcStart = this.mLocations.getItem(i) + findLen;
		int srcEnd = (i + 1) >= this.mLocations.getItemCount() ? this.mLength - 1 : this.mLocations.getItem(i + 1) - 1;
		int srcLen = srcEnd - srcStart + 1;
		// Equals srcStart + (i + 1) * spaceChangePerReplace, which counts this hit's own change
		// too.
		int sinkStart = srcStart + replLen - findLen + i * spaceChangePerReplace;
		if (srcStart > 0)
			System.arraycopy(this.mData, srcStart, this.mData, sinkStart, srcLen);
	}

	@Override
	public String toString() {
		// The array can be longer than mLength after growing, so only the first mLength chars are
		// text.
		return new String(this.mData, 0, this.mLength);
	}

	public static void main(String[] args) {
		if (Jc.getTrue()) {
			final JcTextReplacer tr = new JcTextReplacer("Hello World!");
			tr.replace("ll", "z");
			tr.replace("Hezo ", "");
			tr.replace("World", "x");
			tr.replace("!", "?");
			tr.replace("x?", "Bier und Schnaps");
			tr.replace("Bier", "xXx");
			tr.replace("xXx", "Wein");
			tr.replace("Schnaps", "xXx");
			tr.replace("xXx", "Met");
			System.out.println("===>\t" + tr);
		}
		if (Jc.getTrue()) {
			final JcTextReplacer tr = new JcTextReplacer("xxABCxxDEFxx");
			tr.replace("xx", "y");
			tr.replace("y","zz");
			System.out.println("===>\t" + tr);
		}

	}
}
