/*
 * A Swing component whose fixed mode makes it one of three things. It can be a horizontal or
 * vertical box that lays out its children with JcXLayout or JcYLayout. It can be a glue filler
 * that asks for the full MAX size along one axis and may shrink to nothing. It can be a strut
 * whose minimum, preferred and maximum sizes are all the same. Static factories build each kind,
 * the constructors set each kind up, and the overridden size getters report different sizes
 * according to the mode.
 */
package jc.lib.gui.layouts;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.border.LineBorder;

import jc.lib.gui.enums.JcEDimensionSelector;
import jc.lib.gui.util.JcIComponent;

public class GL extends JComponent implements JcIComponent {

	private static final long serialVersionUID = 8282725066557300346L;

	/** Marker component; to start a new line in a {@link JcLineLayout}
	 * use, for example:<p><PRE><CODE>
	 * component1
	 * GL.NEWLINE
	 * component2
	 * </CODE></PRE><p>in your adding code statements. */
	public static final Component NEWLINE = new Component() {
		private static final long		serialVersionUID	= 5361816704733830196L;
	};

	public static GL				xbox() {
		return new GL(EMode.XBox);
	}

	/**
	 * Builds the same horizontal box as xbox(), framed with a cyan LineBorder so its bounds show
	 * on screen.
	 */
	public static GL xbox(final boolean pB) {
		final GL ret = GL.xbox();
		ret.setBorder(new LineBorder(Color.CYAN));
		return ret;
	}

	public static GL				ybox() {
		return new GL(EMode.YBox);
	}

	public static JComponent xglue() {
		return new GL(EMode.XGlue);
	}

	public static JComponent yglue() {
		return new GL(EMode.YGlue);
	}

	/**
	 * Short.MAX_VALUE, 32767, is the "unbounded" extent used for glue and for the max-pref width
	 * helpers below.
	 */
	public static final int			MAX								= Short.MAX_VALUE;
	public static final int			MAX_WIDTH						= Short.MAX_VALUE;
	public static final int			MAX_HEIGHT						= Short.MAX_VALUE;
	public static final Dimension	MAX_DIM							= new Dimension(MAX, MAX);
	public static final Dimension	MAX_TEXT_SIZE					= new Dimension(MAX_WIDTH, 20);
	private final EMode				mMode;

	public static GL xstrut(final int pWidth) { return new GL(pWidth, 0); }

	public static GL ystrut(final int pHeight) { return new GL(0, pHeight); }

	/**
	 * Builds a fixed-size strut; a null colour leaves it without a border.
	 */
	public static GL spacer(final int pWidth, final int pHeight, final Color pBorderColor) {
		final GL ret = new GL(pWidth, pHeight);
		if (pBorderColor != null)
			ret.setBorder(new LineBorder(pBorderColor));
		return ret;
	}

	public static GL spacer(final int pWidth, final int pHeight) {
		return GL.spacer(pWidth, pHeight, null);
	}

	public static void setBorder(final JComponent pComp, final Color pColor) {
		// A null colour falls back to red.
		pComp.setBorder(new LineBorder((pColor != null) ? pColor : Color.RED));
	}

	public static void setBorder(final JComponent pComp) { GL.setBorder(pComp, null); }

	public static Dimension dim(final int pWidth, final int pHeight) {
		return new Dimension(pWidth, pHeight);
	}

	public static void setMaxPrefWidth(final JComponent pComponent) {
		GL.setPrefWidth(pComponent, MAX);
	}

	public static void setPrefWidth(final JComponent pComponent, final int pPrefWidth) {
		// Only the width is replaced. The height is read from getPreferredSize first, so for a GL
		// box it is the height the layout computed.
		pComponent.setPreferredSize(new Dimension(pPrefWidth, pComponent.getPreferredSize().height));
	}

	public static void setMaxPrefWidth(final JComponent pComponent, final int pHeight) {
		pComponent.setPreferredSize(new Dimension(MAX, pHeight));
	}

	/**
	 * Strut mode sets min, pref and max to the same size, so a layout can neither shrink nor
	 * stretch it. getMinimumSize and getPreferredSize fall through to JComponent, which returns
	 * these set values.
	 */
	public GL(final int pWidth, final int pHeight) {
		this.mMode = EMode.STRUT;
		this.setAllSizes(pWidth, pHeight);
	}

	public GL(final EMode pMode) {
		this.mMode = pMode;
		// Non-opaque, so the parent's background shows through boxes and fillers.
		this.setOpaque(false);
		switch (pMode)
		{
		case XBox:
			this.setLayout(new JcXLayout());
			break;
		case YBox:
			this.setLayout(new JcYLayout());
			break;
		case XGlue:
			// A minimum of 0x0 lets glue collapse completely when space runs short.
			this.setMinimumSize(new Dimension(0, 0));
			this.setWidth(MAX, JcEDimensionSelector.PREF_MAX);
			break;
		case YGlue:
			this.setMinimumSize(new Dimension(0, 0));
			this.setHeight(MAX, JcEDimensionSelector.PREF_MAX);
			break;
		default:
			break;
		}
	}

	/**
	 * Only box modes react; on a glue or strut instance this does nothing.
	 */
	public void addGlue() {
		if (this.mMode == EMode.XBox)
			this.add(GL.xglue());
		else if (this.mMode == EMode.YBox)
			this.add(GL.yglue());
	}

	/**
	 * The strut follows the box axis: an xbox gets a strut pSize wide and 0 high.
	 */
	public void addStrut(final int pSize) {
		if (this.mMode == EMode.XBox)
			this.add(GL.xstrut(pSize));
		else if (this.mMode == EMode.YBox)
			this.add(GL.ystrut(pSize));
	}

	public void setMinPrefSize(final Dimension pSize) {
		this.setMinimumSize(pSize);
		this.setPreferredSize(pSize);
	}

	public void setMinPrefSize(final int pWidth, final int pHeight) { this.setMinPrefSize(new Dimension(pWidth, pHeight)); }

	public void setAllSizes(final int pWidth, final int pHeight) {
		final Dimension d = new Dimension(pWidth, pHeight);
		this.setMinimumSize(d);
		this.setPreferredSize(d);
		this.setMaximumSize(d);
	}

	@Override
	public Dimension getMinimumSize() {
		final Insets ins = this.getInsets();
		final int insW = ins.left + ins.right;
		final int insH = ins.top + ins.bottom;
		switch (this.mMode)
		{
		case XBox:
		case YBox:
			// Boxes ask their own layout and add the border insets. For example, a layout minimum
			// of 100x20 inside a 1 px LineBorder gives 102x22.
			final Dimension tmp = this.getLayout().minimumLayoutSize(this);
			return new Dimension(tmp.width + insW, tmp.height + insH);
		case XGlue:
		case YGlue:
			// The minimum of a glue filler is just its insets, so 0x0 without a border.
			return new Dimension(insW, insH);
		default:
			break;
		}
		return super.getMinimumSize();
	}

	@Override
	public Dimension getPreferredSize() {
		final Insets ins = this.getInsets();
		final int insW = ins.left + ins.right;
		final int insH = ins.top + ins.bottom;
		switch (this.mMode)
		{
		case XBox:
		case YBox:
			final Dimension tmp = this.getLayout().preferredLayoutSize(this);
			return new Dimension(tmp.width + insW, tmp.height + insH);
		case XGlue:
			// Horizontal glue prefers 32767 wide and 0 high; insets are not added here.
			return new Dimension(MAX, 0);
		case YGlue:
			return new Dimension(0, MAX);
		default:
			break;
		}
		return super.getPreferredSize();
	}

	@Override
	public Dimension getMaximumSize() {
		return super.getMaximumSize();
	}

	@Override
	public String toString() { return "<" + this.mMode.name() + ">"; }

	public static Component yGlue() {
		return new GL(EMode.YGlue);
	}

	public static Component xGlue() {
		return new GL(EMode.XGlue);
	}

	/**
	 * The mode is fixed per instance and selects the size rules; any mode without its own case
	 * uses JComponent's defaults.
	 */
	public enum EMode {
		$UNDEFINED$, XBox, YBox, XGlue, YGlue, STRUT
	}
}
