/*
 * Static helpers for Swing windows. They bind keys that run a window's own default close action,
 * place and centre windows on the default toolkit's screen, and toggle a wait cursor through the
 * glass pane. They also build modal result dialogs. Key bindings go on the container's first
 * child, which must be a JComponent (for a JFrame or JDialog that is the root pane), and fire
 * whenever the window has focus. Dialog creation walks up from a parent component to its window,
 * wraps the message in a JcGResultDialog, and sends Escape and any given events to one chosen
 * close operation.
 */
package jc.lib.gui.util;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.HeadlessException;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.image.BufferedImage;
import java.io.InputStream;

import javax.imageio.ImageIO;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;
import javax.swing.RootPaneContainer;
import javax.swing.border.LineBorder;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

import jc.lib.collection.tuples.JcPair;
import jc.lib.gui.controls.button.JcCButton;
import jc.lib.gui.enums.JcEDefaultCloseOperation;
import jc.lib.gui.enums.JcEMessageType;
import jc.lib.gui.font.JcUFont;
import jc.lib.gui.input.mouse.JcComponentMouseDrag;
import jc.lib.gui.window.dialog.JcGResultDialog;
import jc.lib.java.lang.exceptions.implementation.notimplemented.JcXNotImplementedCaseException;
import jc.lib.lang.lambdas.JcULambda;
import jc.lib.lang.thread.JcUThread;
import jc.lib.lang.thread.event.JcEvent;
import jc.lib.math.coordinates.JcURectangle;

public class JcUWindow {

	/**
	 * Runs the container's configured default close operation, so a bound key acts like the
	 * title-bar close button. EXIT_ON_CLOSE ends the JVM with status 0, and an unknown code
	 * throws. The key code in pItem.Second is ignored. The container must be a JFrame or JDialog,
	 * or getDefaultCloseOperation throws IllegalArgumentException.
	 */
	public static JcULambda.JcLambda_T<JcPair<Container, Integer>> CLOSE_OPERATION = new JcULambda.JcLambda_T<JcPair<Container, Integer>>() {

		@Override
		public void run(JcPair<Container, Integer> pItem) {
			final Container cont = pItem.First;
			final int op = JcUWindow.getDefaultCloseOperation(cont);

			switch (op) {
			case JFrame.EXIT_ON_CLOSE:
				System.exit(0);
				break;

			case JFrame.HIDE_ON_CLOSE:
				cont.setVisible(false);
				break;

			case JFrame.DISPOSE_ON_CLOSE:
				JcUWindow.dispose(cont);
				break;

			case JFrame.DO_NOTHING_ON_CLOSE:
				break;

			default:
				throw new JcXNotImplementedCaseException(op);
			}
		}
	};

	/**
	 * Binds the key with no modifiers, passing the container and key code to the lambda.
	 * WHEN_IN_FOCUSED_WINDOW lets it fire from any focused descendant. A container with no
	 * children, or whose first child is not a JComponent, fails with an array index or cast
	 * exception.
	 */
	public static void registerKeyboardAction(Container pContainer, int pKeyCode, JcULambda.JcLambda_T<JcPair<Container, Integer>> pLambda) {
		final JComponent c = (JComponent) pContainer.getComponents()[0];
		KeyStroke s = KeyStroke.getKeyStroke(pKeyCode, 0);
		c.registerKeyboardAction(pEvent -> pLambda.run(new JcPair<>(pContainer, pKeyCode)), s, JComponent.WHEN_IN_FOCUSED_WINDOW);
	}

	/**
	 * Only the key code is taken from the event and its modifiers are dropped, so a Ctrl+Escape
	 * event still binds plain Escape.
	 */
	public static void registerKeyboardAction(Container pContainer, KeyEvent pKeyEvent, JcULambda.JcLambda_T<JcPair<Container, Integer>> pLambda) {
		registerKeyboardAction(pContainer, pKeyEvent.getKeyCode(), pLambda);
	}

	public static void registerCloseOnEscape(Container pContainer) {
		registerKeyboardAction(pContainer, KeyEvent.VK_ESCAPE, CLOSE_OPERATION);
	}

	/**
	 * Same effect as registerCloseOnEscape but with an inline listener. The close operation is
	 * read on each press, not at binding time, so later setDefaultCloseOperation calls change what
	 * Escape does.
	 */
	public static void activate_CloseOnEscape(Container pCont) {
		final JComponent c = (JComponent) pCont.getComponents()[0];
		c.registerKeyboardAction(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent pEvent) {
				final int op = JcUWindow.getDefaultCloseOperation(pCont);

				switch (op) {
				case JFrame.EXIT_ON_CLOSE:
					System.exit(0);
					break;

				case JFrame.HIDE_ON_CLOSE:
					pCont.setVisible(false);
					break;

				case JFrame.DISPOSE_ON_CLOSE:
					JcUWindow.dispose(pCont);
					break;

				case JFrame.DO_NOTHING_ON_CLOSE:
					break;

				default:
					throw new JcXNotImplementedCaseException(op);
				}
			}
		}, KeyStroke.getKeyStroke("ESCAPE"), JComponent.WHEN_IN_FOCUSED_WINDOW);
	}

	/**
	 * Stores the operation on the window before binding Escape to it.
	 */
	public static void activate_CloseOnEscape(Container pCont, int pDefaultCloseOperation) {
		setDefaultCloseOperation(pCont, pDefaultCloseOperation);
		activate_CloseOnEscape(pCont);
	}

	/**
	 * The enum is turned into the JFrame/JDialog constant via getWindowConstant.
	 */
	public static void activate_CloseOnEscape(Container pCont, JcEDefaultCloseOperation pDefaultCloseOperation) {
		setDefaultCloseOperation(pCont, pDefaultCloseOperation.getWindowConstant());
		activate_CloseOnEscape(pCont);
	}

	/**
	 * Only JFrame and JDialog carry this setting; any other container throws
	 * IllegalArgumentException.
	 */
	public static int getDefaultCloseOperation(Container pCont) {
		if (pCont instanceof JFrame)
			return ((JFrame) pCont).getDefaultCloseOperation();
		if (pCont instanceof JDialog)
			return ((JDialog) pCont).getDefaultCloseOperation();
		throw new IllegalArgumentException(pCont + " does not have a default close operation!");
	}

	public static void setDefaultCloseOperation(Container pCont, int pDefaultCloseOperation) {
		if (pCont instanceof JFrame)
			((JFrame) pCont).setDefaultCloseOperation(pDefaultCloseOperation);
		else if (pCont instanceof JDialog)
			((JDialog) pCont).setDefaultCloseOperation(pDefaultCloseOperation);
		else
			throw new IllegalArgumentException(pCont + " does not have a default close operation!");
	}

	/**
	 * Accepts only JFrame or JDialog; any other container, even another Window subtype, throws
	 * IllegalArgumentException.
	 */
	public static void dispose(Container pCont) {
		if (pCont instanceof JFrame)
			((JFrame) pCont).dispose();
		else if (pCont instanceof JDialog)
			((JDialog) pCont).dispose();
		else
			throw new IllegalArgumentException(pCont + " cannot be disposed!");
	}

	/**
	 * Minimum size comes from the arguments, while the preferred size is set to 32767 x 32767
	 * (Short.MAX_VALUE), so layouts that honour preferred sizes give the component as much room as
	 * they can.
	 */
	public static void setPrefMaxSize(Component pComp, int pMinWidth, int pMinHeight) {
		pComp.setMinimumSize(new Dimension(pMinWidth, pMinHeight));
		pComp.setPreferredSize(new Dimension(Short.MAX_VALUE, Short.MAX_VALUE));
	}

	@Deprecated
	public static Dimension getTextDimension(Font pFont, String pString) {
		return JcUFont.getTextDimension(pFont, pString);
	}

	/**
	 * Static and shared by all callers; false by default, which makes debugBorder do nothing.
	 */
	private static boolean _debugMode = false;
	public static void debugBorder(JComponent pComponent, Color pColor) {
		if (_debugMode)
			pComponent.setBorder(new LineBorder(pColor));
	}

	public static void setDebugMode(boolean pB) {
		_debugMode = pB;
	}

	/**
	 * Lines split on "\n" are centred within the measured width of the whole text, starting at pX.
	 * pY is the baseline of the first line. Line height is the total text height divided by the
	 * line count, e.g. "ab\ncd" measuring 100 x 40 gives 20 per line. A 60-wide line is drawn at
	 * pX + 20.
	 */
	public static void drawString(Graphics pG, String pName, int pX, int pY) {
		String[] lines = pName.split("\n");
		int y = pY;
		Dimension dim = JcUFont.getTextDimension(pG.getFont(), pName);
		int lineHeight = dim.height / lines.length;
		for (String l : lines) {
			int x = (dim.width - JcUFont.getTextWidth(pG.getFont(), l)) / 2 + pX;
			pG.drawString(l, x, y);
			y += lineHeight;
		}
	}

	/**
	 * Escape with no modifier keys.
	 */
	public static void addKeyCatch_Escape(final Container pCont, final ActionListener pActionListener) {
		addKeyCatch(pCont, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), pActionListener);
	}

	/**
	 * pKeyName uses the KeyStroke text form, such as "ESCAPE" or "control S".
	 */
	public static void addKeyCatch(final Container pCont, final String pKeyName, final ActionListener pActionListener) {
		final JComponent c = (JComponent) pCont.getComponents()[0];
		c.registerKeyboardAction(pActionListener, KeyStroke.getKeyStroke(pKeyName), JComponent.WHEN_IN_FOCUSED_WINDOW);
	}

	public static void addKeyCatch(final Container pCont, final int pKeyCode, final ActionListener pActionListener) {
		final JComponent c = (JComponent) pCont.getComponents()[0];
		c.registerKeyboardAction(pActionListener, KeyStroke.getKeyStroke(pKeyCode, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
	}

	public static void addKeyCatch(final Container pCont, final KeyStroke pKeyStroke, final ActionListener pActionListener) {
		final JComponent c = (JComponent) pCont.getComponents()[0];
		c.registerKeyboardAction(pActionListener, pKeyStroke, JComponent.WHEN_IN_FOCUSED_WINDOW);
	}

	/**
	 * pKeyEvent is a key code and pInputEvent a modifier mask, combined into one KeyStroke.
	 */
	public static void addKeyCatch(final Container pCont, final int pKeyEvent, final int pInputEvent, final ActionListener pActionListener) {
		addKeyCatch(pCont, KeyStroke.getKeyStroke(pKeyEvent, pInputEvent), pActionListener);
	}

	/**
	 * AncestorListener.ancestorRemoved fires when the component or an ancestor is removed or made
	 * invisible. So the runnable may run more than once, for example each time its window is
	 * hidden.
	 */
	public static void addDisposeListener(final JComponent pConfigPanel, final Runnable pRunnable) {
		pConfigPanel.addAncestorListener(new AncestorListener() {
			@Override
			public void ancestorRemoved(AncestorEvent pEvent) {
				pRunnable.run();
			}

			@Override
			public void ancestorMoved(AncestorEvent pEvent) {}

			@Override
			public void ancestorAdded(AncestorEvent pEvent) {}
		});
	}

	/**
	 * Size of the default toolkit's screen; getScreenRect places it at origin 0,0.
	 */
	public static Dimension getScreenDim() {
		return Toolkit.getDefaultToolkit().getScreenSize();
	}

	public static Rectangle getScreenRect() {
		return new Rectangle(getScreenDim());
	}

	/**
	 * Example: a 1920 x 1080 screen and an 800 x 600 container give left 560 and top 240. A
	 * container larger than the screen gets negative coordinates.
	 */
	public static void placeInScreenMid(final Container pCont, final int pWidth, final int pHeight) {
		final int left = (getScreenDim().width - pWidth) / 2;
		final int top = (getScreenDim().height - pHeight) / 2;
		pCont.setBounds(left, top, pWidth, pHeight);
	}

	/**
	 * Uses the parent's getX/getY, which are relative to the parent's own container unless the
	 * parent is itself a window. The window must already have its size, or its top-left lands on
	 * the parent's centre.
	 */
	public static void placeInCenter(final Window pWindow, final Component pParent) {
		final int parentCenterX = pParent.getX() + pParent.getWidth() / 2;
		final int parentCenterY = pParent.getY() + pParent.getHeight() / 2;
		final int x = parentCenterX - pWindow.getWidth() / 2;
		final int y = parentCenterY - pWindow.getHeight() / 2;
		pWindow.setLocation(x, y);
	}

	/**
	 * Centres within a rectangle at origin 0,0 of the given size.
	 */
	public static void placeInCenter(final Window pWindow, final Dimension pCenterInDimension) {
		int w2 = (pCenterInDimension.width - pWindow.getWidth()) / 2;
		int h2 = (pCenterInDimension.height - pWindow.getHeight()) / 2;
		pWindow.setLocation(w2, h2);
	}

	/**
	 * Sets size and location in one setBounds call.
	 */
	public static void centerOnScreen(Window pWindow, int pWidth, int pHeight) {
		final Dimension sd = getScreenDim();
		final int x = (sd.width - pWidth) / 2;
		final int y = (sd.height - pHeight) / 2;
		pWindow.setBounds(x, y, pWidth, pHeight);
	}

	/**
	 * Uses the current size, so call after pack or setSize.
	 */
	public static void centerOnScreen(Window pWindow) {
		centerOnScreen(pWindow, pWindow.getWidth(), pWindow.getHeight());
	}

	/**
	 * Shows the glass pane, which lies over the whole content, so the wait cursor shows anywhere
	 * over the window. setMouseCursor_normal reverses both steps and should be paired with this.
	 */
	public static void setMouseCursor_working(RootPaneContainer pWindow) {
		final Component gp = pWindow.getGlassPane();
		gp.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		gp.setVisible(true);
	}

	public static void setMouseCursor_normal(RootPaneContainer pWindow) {
		final Component gp = pWindow.getGlassPane();
		gp.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		gp.setVisible(false);
	}

	/**
	 * Recurses up the parent chain. A null parent, or a component not inside any window, ends at
	 * JOptionPane.getRootFrame(), the shared frame that throws HeadlessException in a headless
	 * environment.
	 */
	public static Window getWindowForComponent(Component parentComponent) throws HeadlessException {
		if (parentComponent == null)
			return JOptionPane.getRootFrame();
		if (parentComponent instanceof Window)
			return (Window) parentComponent;
		return getWindowForComponent(parentComponent.getParent());
	}

	/**
	 * Demo: two buttons toggle the wait cursor. The frame's content pane is shown in a plain
	 * message dialog, then the frame itself goes through showDialog, which embeds its content
	 * pane.
	 */
	public static void main(String[] args) {
		final JFrame f = new JFrame();
		f.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		f.setBounds(100, 100, 800, 600);
		f.add(new JcCButton("go", e -> JcUWindow.setMouseCursor_working(f)));
		f.add(new JcCButton("stop", e -> JcUWindow.setMouseCursor_normal(f)), BorderLayout.EAST);

		f.getContentPane().setPreferredSize(new Dimension(800, 300));
		JcUWindow.showDialog(null, f.getContentPane(), "aaa", JcEMessageType.PLAIN_MESSAGE, null);
		JcUWindow.showDialog(null, f, "lol", JcEDefaultCloseOperation.DISPOSE);

	}

	/**
	 * Arguments pass unchanged to the JcComponentMouseDrag constructor.
	 */
	public static JcComponentMouseDrag addComponentMouseDrag(Component pComponent, boolean pEnableResize, Runnable pCallbackLambda) {
		return new JcComponentMouseDrag(pComponent, pEnableResize, pCallbackLambda);
	}

	/**
	 * pMessageType.getCode() supplies the JOptionPane message type; a null pIcon gives that type's
	 * default icon.
	 */
	@Deprecated
	public static void showDialog(final Component pParent, final Object pMessage, final String pTitle, final JcEMessageType pMessageType, final Icon pIcon) {
		JOptionPane.showMessageDialog(pParent, pMessage, pTitle, pMessageType.getCode(), pIcon);
	}

	/**
	 * Escape defaults to DISPOSE.
	 */
	public static void showDialog(final Component pParent, final Component pMessage, final String pTitle) throws HeadlessException {
		showDialog(pParent, pMessage, pTitle, JcEDefaultCloseOperation.DISPOSE);
	}

	/**
	 * The dialog is modal, so setVisible(true) blocks until it closes. The dispose afterwards
	 * releases it even when the escape operation only hid it.
	 */
	public static void showDialog(final Component pParent, final Component pMessage, final String pTitle, JcEDefaultCloseOperation pEscapeOp, final JcEvent<?>... pOnEvents) throws HeadlessException {
		JcGResultDialog dialog = createDialog(pParent, pMessage, pTitle, pEscapeOp, pOnEvents);
		dialog.setVisible(true);
		dialog.dispose();
	}

	public static JcGResultDialog createDialog(final Component pParent, final Component pMessage, final String pTitle) throws HeadlessException {
		return createDialog(pParent, pMessage, pTitle, JcEDefaultCloseOperation.DISPOSE);
	}

	/**
	 * Variant without the OK/Cancel button panel; createConfirm below shows it.
	 */
	public static JcGResultDialog createDialog(final Component pParent, final Component pMessage, final String pTitle, JcEDefaultCloseOperation pEscapeOp, final JcEvent<?>... pOnEvents)
			throws HeadlessException {
		return createDialog_(pParent, pMessage, pTitle, false, pEscapeOp, pOnEvents);
	}

	public static JcGResultDialog createConfirm(final Component pParent, final Component pMessage, final String pTitle, JcEDefaultCloseOperation pEscapeOp, final JcEvent<?>... pOnEvents)
			throws HeadlessException {
		return createDialog_(pParent, pMessage, pTitle, true, pEscapeOp, pOnEvents);
	}

	/**
	 * The owner is the window around pParent, or the shared root frame. Escape and every event in
	 * pOnEvents apply the same pEscapeOp to the dialog. A RootPaneContainer message contributes
	 * its content pane, so a whole frame's content can be embedded. Adding it to the dialog takes
	 * it out of its former parent. pack sizes the fixed-size dialog to the message's preferred
	 * size before it is positioned; a null parent centres it on screen. The dialog is returned
	 * unshown.
	 */
	public static JcGResultDialog createDialog_(final Component pParent, final Component pMessage, final String pTitle, boolean pHasOkCancel, JcEDefaultCloseOperation pEscapeOp,
			final JcEvent<?>... pOnEvents) throws HeadlessException {
		Window window = getWindowForComponent(pParent);

		JcGResultDialog dialog = new JcGResultDialog(window, pTitle, true);
		JcUWindow.addKeyCatch_Escape(dialog, (e) -> pEscapeOp.applyTo(dialog));

		for (JcEvent<?> e : pOnEvents) {
			e.addListener(s -> pEscapeOp.applyTo(dialog));
		}

		final Component message = pMessage instanceof RootPaneContainer ? ((RootPaneContainer) pMessage).getContentPane() : pMessage;
		Container contentPane = dialog.getContentPane2();
		contentPane.setLayout(new BorderLayout());
		contentPane.add(message, BorderLayout.CENTER);

		dialog.setButtonPanelVisible(pHasOkCancel);
		dialog.setResizable(false);
		dialog.pack();
		dialog.setLocationRelativeTo(pParent);
		dialog.setModal(true);
		return dialog;
	}

	/**
	 * Rebuilds the event with the parent as source and re-dispatches it. Position is fixed at
	 * (1,1) rather than translated, popup trigger is false, and scroll type, amount and integer
	 * wheel rotation are copied.
	 */
	public static void passMouseWheelEventsToParent(Component pComponent, final Component pParent) {
		pComponent.addMouseWheelListener(pE -> pParent.dispatchEvent(new MouseWheelEvent(pParent, pE.getID(), pE.getWhen(), pE.getModifiers(), 1, 1, pE.getClickCount(), false, pE
				.getScrollType(), pE.getScrollAmount(), pE.getWheelRotation())));
	}

	/**
	 * A missing resource prints a warning plus the current stack location; ImageIO.read then
	 * rejects the null stream, and the outer catch prints that exception. Data that is not a
	 * readable image also prints a warning, and null is passed to setIconImage.
	 */
	@SuppressWarnings("resource")
	public static void setIcon(final Class<?> pRepoClass, final String pRelativeResourceString, JFrame pTargetWindow) {
		try {
			try (InputStream res = pRepoClass.getResourceAsStream(pRelativeResourceString);) {
				if (res == null) {
					System.err.println("Warning: resource '" + pRelativeResourceString + "' not found!");
					JcUThread.printHere(System.err);
				}
				BufferedImage icon = ImageIO.read(res);
				if (icon == null) {
					System.err.println("Warning: resource '" + pRelativeResourceString + "' present but not a valid image!");
					JcUThread.printHere(System.err);
				}

				pTargetWindow.setIconImage(icon);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	/**
	 * Iterative form of the parent walk: the component itself counts if it is a Window, and
	 * pDefault, not the root frame, is returned when no window is found.
	 */
	public static Window getParentWindow(Component pComponent, Window pDefault) {
		for (Component currentComponent = pComponent; currentComponent != null; currentComponent = currentComponent.getParent()) {
			if (currentComponent instanceof Window)
				return (Window) currentComponent;
		}
		return pDefault;
	}

	public static Window getParentWindow(Component pComponent) {
		return getParentWindow(pComponent, null);
	}

	/**
	 * Takes the rectangle JcURectangle.getPositionOnHalfOf gives for the direction on the screen
	 * rectangle at 0,0, then adds each correction to x, y, width and height. Example: half
	 * (0,0,960,1080) with corrections -14,-6,21,-27 becomes (-14,-6,981,1053). The applied bounds
	 * are returned.
	 */
	public static Rectangle setOnHalfOnCurrentScreen(final Window pWindow, final String pBorderLayoutDirection, final int pCorrectX, final int pCorrectY, final int pCorrectWidth, final int pCorrectHeight) {
		Rectangle sr = JcUWindow.getScreenRect();
		Rectangle newPos = JcURectangle.getPositionOnHalfOf(sr, pBorderLayoutDirection);
		final Rectangle r = new Rectangle(newPos.x + pCorrectX, newPos.y + pCorrectY, newPos.width + pCorrectWidth, newPos.height + pCorrectHeight);
		pWindow.setBounds(r);
		return r;
	}

	public static Rectangle setOnHalfOnCurrentScreen(final Window pWindow, final String pBorderLayoutDirection) {
		return setOnHalfOnCurrentScreen(pWindow, pBorderLayoutDirection, 0, 0, 0, 0);
	}

	public static Rectangle setOnLeftHalfOnCurrentScreen(Window pWindow) {
		return setOnHalfOnCurrentScreen(pWindow, BorderLayout.WEST);
	}

	public static Rectangle setOnRightHalfOnCurrentScreen(Window pWindow) {
		return setOnHalfOnCurrentScreen(pWindow, BorderLayout.EAST);
	}
}
