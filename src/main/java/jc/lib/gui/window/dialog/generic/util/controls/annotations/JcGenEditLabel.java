/*
 * Runtime-retained field annotation carrying label text (empty by default), a font size defaulting
 * to 18 and a horizontal alignment defaulting to 0.
 */
package jc.lib.gui.window.dialog.generic.util.controls.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface JcGenEditLabel {
	String text() default "";
	int fontSize() default 18;
	float textAlignX() default 0f;
}
