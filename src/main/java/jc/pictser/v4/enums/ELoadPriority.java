package jc.pictser.v4.enums;

/** The enum {@link ELoadPriority} represents different levels of loading priority. */
public enum ELoadPriority {
	 /**
	  * Levels are listed from highest to lowest priority.
	  */
	 TOP,
	 MID,
	 /** Nothing to be loaded */ NONE;
}
