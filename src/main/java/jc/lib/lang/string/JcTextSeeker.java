package jc.lib.lang.string;

import java.util.ArrayList;

/** 
 * Used to seek to locations in text that comply with rules of perse/code languages/delimited rules
 * 
 */
public class JcTextSeeker {
	public static void main(String...strings) {
		String test = "https://vgmsite.com/soundtracks/destiny-2-whisper-of-the-worm/bbijgvydlx/01.%20Whisper%20of%20the%20Worm.mp3";
		
		JcTextSeeker ts = new JcTextSeeker(test);
		// Goes to the end, back to the last "/" and one char past it, then prints the text after
		// the last slash.
		ts.skipToLastPos().skipLeftTo("/").skip(1);
		System.out.println(ts.getRight());
	}

	/** Text to seek in */
	private final String	mText;
	/** Current seek position. */
	private int						mPos	= 0;

	/** ends when the last search hit beyond the end-of-text . */
	private boolean mEnded;


	public JcTextSeeker(final String pText) {
		if (pText == null)
			throw new NullPointerException("Text cannot be null!");
		this.mText = pText;
	}

	/** 
	 * @return : the current position of the seeker 
	 */
	public int getPos() {
		return this.mPos;
	}

	/** Sets the position of the seeker */
	public void setPos(final int pPos) {
		// Accepts only 0 to length-1, although skipToLastPos and skip can move the cursor to
		// length or beyond.
		if(pPos<0 || this.mText.length()<=pPos)
			throw new IllegalArgumentException("Invalid pos ["+pPos+"], valid: [0-"+(this.mText.length()-1)+"]");
		this.mPos = pPos;
	}

	/** 
	 * @return : true if the seeker has traveled beyond the end of the line. (The last seek did not get a hit) */
	public boolean ended() {
		return this.mEnded;
	}
	public void setEnded(final boolean pEnded) {
		this.mEnded = pEnded;
	}


	//////////////////////
	//////////////////// Seek methods
	//////////////////////

	/** Move cursor to the starting index of the next occourance of needle. If needle is not found, ended is set to true and the cursor is set to -1. */
	public JcTextSeeker skipTo(final String pNextString) {
		// A miss leaves the cursor at -1. String.indexOf treats a negative start as 0, so a
		// following seek searches from the beginning.
		final int nextPos = this.mText.indexOf(pNextString, this.mPos);
		if (nextPos < 0)
			this.mEnded = true;
		this.mPos = nextPos;
		return this;
	}


	/** Move cursor past the next occurence of pNextString. If it is not found, ended is set to true and the cursor stays.
	 * @param pNextString
	 * @return
	 */
	public JcTextSeeker skipOver(final String pNextString) {
		final int nextPos = this.mText.indexOf(pNextString, this.mPos);
		if (nextPos < 0) this.mEnded = true;
		if (nextPos >= 0) this.mPos = nextPos+pNextString.length();
		return this;
	}


	/** Move cursor for x chars over the text. Sets ended to true on end of string (or going beyond it */
	public JcTextSeeker skip(final int pPositions) {
		// No bounds check, so negative values move the cursor left and may make it negative.
		this.mPos += pPositions;
		if (this.mText.length() <= this.mPos)
			this.mEnded = true;
		return this;
	}

	/** @return : A string representing everything from the current position to the position of the needle.  
	 * Returns null and sets ended to true if the needle isn't hit; the cursor stays then.
	 * Otherwise leaves the cursor at the starting index of the needle, or behind it if pSkipOver is true.  
	 */
	public String getTo(final String pEndDelim, final boolean pSkipOver) {
		final int endPos = this.mText.indexOf(pEndDelim, this.mPos);
		if (endPos < 0) {
			this.mEnded = true;
			return null;
		}
		final String ret = this.mText.substring(this.mPos, endPos);
		this.mPos = endPos;
		if (pSkipOver) this.mPos += pEndDelim.length();
		return ret;
	}
	public String getTo(final String pEndDelim) {
		return this.getTo(pEndDelim, false);
	}

	/**
	 * Get multiple strings in format item_start-content-item_end until block end is reached.
	 * Returns the items collected so far if a delimeter is missing.
	 * @param pItemStart
	 * @param pItemEnd
	 * @param pBlockEnd
	 * @return
	 */
	public ArrayList<String> getTos(final String pItemStart, final String pItemEnd, final String pBlockEnd) {
		final ArrayList<String> ret = new ArrayList<>();

		// The block end is searched once. Item ends may begin at or before it, but not after it.
		final int maxPos = this.mText.indexOf(pBlockEnd, this.mPos);
		if (maxPos < 0) {
			this.mEnded = true;
			return ret;
		}

		while(true) {
			final int startPos = this.mText.indexOf(pItemStart, this.mPos);
			if (startPos < 0 || maxPos < startPos) {
				// The cursor stays behind the last complete item and is not moved to the block
				// end.
				break; //if no start found or the start is already beyond the block end, assume this block is done.
			}

			final int endPos = this.mText.indexOf(pItemEnd, startPos+pItemStart.length());
			if (endPos < 0 || maxPos < endPos) {
				break; //no end found in block
			}

			final String s = this.mText.substring(startPos+pItemStart.length(), endPos);
			ret.add(s);

			//cursor past the end of this item
			this.mPos = endPos + pItemEnd.length();
		}
		return ret;
	}




	/** Get text from pLeftPos up to, but not including, the character at current position. 
	 * Returns null if the text is empty.
	 * @param pLeftPos
	 * @return
	 */
	public String getLeft(final int pLeftPos) {
		if (this.mText == null || this.mText.length() < 1)
			return null;
		// substring throws if pLeftPos is greater than the cursor, or if the cursor is -1 after a
		// missed seek.
		return this.mText.substring(pLeftPos, this.mPos);
	}
	public String getLeft() {
		return this.getLeft(0);
	}

	public String getRight(final int pRightPos) {
		if (this.mText == null || this.mText.length() < 1)
			return null;
		return this.mText.substring(this.mPos,pRightPos);
	}
	public String getRight() {
		return this.getRight(this.mText.length());
	}


	/** 
	 * Move cursor to the end of file. Ended will not be set to true by this method.
	 * @return
	 */
	public JcTextSeeker skipToLastPos() {
		this.mPos = this.mText.length();
		return this;
	}


	/** move pos to the last occourance of pString from the current position back to zero 
	 * equals a skip-to from the end of the string
	 * ended is true if it didnt hit
	 */
	public JcTextSeeker skipLeftTo(final String pString) {
		// lastIndexOf includes a match that starts exactly at the cursor. From skipToLastPos it
		// searches the whole text.
		final int nextPos = this.mText.lastIndexOf(pString, this.mPos);
		if (nextPos < 0)
			this.mEnded = true;
		this.mPos = nextPos;
		return this;
	}
}// End Class
