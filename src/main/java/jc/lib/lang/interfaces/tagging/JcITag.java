/*
 * Groups single-method interfaces, one for each property a tagged object can expose: caption,
 * colour, description, name, progress and save string. Each is a functional interface, so a lambda
 * or method reference can implement it.
 */
package jc.lib.lang.interfaces.tagging;

import java.awt.Color;

import jc.lib.math.statistics.JcProgress;

public class JcITag {
	
	@FunctionalInterface
	public interface HasCaption{
		String getCaption();
	}
	@FunctionalInterface
	public interface HasColor{
		Color getColor();
	}
	@FunctionalInterface
	public interface HasDescription{
		String getDescription();
	}
	@FunctionalInterface
	public interface HasName{
		String getName();
	}
	@FunctionalInterface
	public interface HasProgress<TParent, TItem>{
		JcProgress<TParent, TItem> getProgress();
	}
	@FunctionalInterface
	public interface HasSaveString{
		String getSaveString();
	}
	
	
	
}
