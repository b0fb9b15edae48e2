/*
 * Log window whose scrollable text area receives text from log and logLine; the text is appended
 * on the Swing event thread, and the oldest lines are dropped so that roughly mKeepLines lines
 * remain. An optional Stop button fires EVENT_STOP_CLICKED. dispose fires the same event, so
 * closing the window or ending a try-with-resources block also notifies stop listeners. The window
 * shows itself from the constructor.
 */
package jc.lib.gui.window.frame;

import java.awt.BorderLayout;
import java.io.Closeable;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import jc.lib.gui.controls.button.JcCButton;
import jc.lib.gui.util.JcUEDT;
import jc.lib.gui.util.JcUGui;
import jc.lib.lang.string.JcUString;
import jc.lib.lang.thread.JcUThread;
import jc.lib.lang.thread.event.JcEvent;

public class JcGLogWindow extends JFrame implements Closeable {
    private static final long serialVersionUID = -6733859751558633781L;
    public final JcEvent<JcGLogWindow> EVENT_STOP_CLICKED = new JcEvent<>();
    private final JTextArea gTxt;
    private final JScrollPane gScroll;
    /**
     * This value is read inside the queued update, so a change applies from the next update that
     * runs.
     */
    private int mKeepLines = 100;

    public JcGLogWindow(final String pTitle, final boolean pStoppable) {
        super();
        this.setTitle(pTitle);
        this.setSize(800, 600);
        this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        this.setLocationRelativeTo(null);
        this.setLayout(new BorderLayout());

        gTxt = new JTextArea();
        gScroll = new JScrollPane(gTxt);
        this.add(gScroll);

        if (pStoppable) {
            this.add(new JcCButton("Stop", e -> gBtnStop_Click()), BorderLayout.SOUTH);
        }

        this.setVisible(true);
    }

    @Override
    public void close() {
        this.dispose();
    }

    @Override
    public void dispose() {
        // The stop event fires before disposal, so listeners treat closing the window the same as
        // pressing Stop.
        this.EVENT_STOP_CLICKED.trigger(this);
        super.dispose();
    }

    public int getKeepLines() {
        return this.mKeepLines;
    }

    public void setKeepLines(final int pKeepLines) {
        this.mKeepLines = pKeepLines;
    }

    public void log(final String pMessage) {
        JcUEDT.runInEDTLater(() -> {
            String text = this.gTxt.getText() + pMessage;
            // The whole text is normalized with JcUString.toNLineBreak before lines are counted by
            // "\n" below.
            text = JcUString.toNLineBreak(text);
            // This finds a newline counted back from the end by JcUString.lastIndexOf, using
            // mKeepLines + 1. Everything up to and including that newline is cut, and -1 keeps the
            // text whole.
            final int pos = JcUString.lastIndexOf(text, "\n", this.mKeepLines + 1);
            if (pos > -1)
                text = text.substring(pos + 1);
            this.gTxt.setText(text);
            // Selects the text just appended, clamped at 0 when trimming cut into the message.
            // This also puts the caret at the end, so the view follows new output.
            this.gTxt.setSelectionStart(Math.max(text.length() - pMessage.length(), 0));
            this.gTxt.setSelectionEnd(text.length());
        });
    }

    public void logLine(final String pMessage) {
        this.log(pMessage + "\r\n");
    }

    protected void gBtnStop_Click() {
        this.EVENT_STOP_CLICKED.trigger(this);
    }

    /**
     * Demo that logs 100 lines and keeps 50. Stop exits the process, and so does the end of the
     * try block, because dispose fires the same stop event.
     */
    public static void main(final String[] args) throws Throwable {
        JcUGui.setSystemLookAndFeel();
        try (final JcGLogWindow w = new JcGLogWindow("X", true);) {
            w.setKeepLines(50);
            w.EVENT_STOP_CLICKED.addListener(s -> System.exit(0));
            for (int c = 0; c < 100; ++c) {
                JcUThread.sleep(50);
                w.logLine("line " + c);
                System.out.println(c);
            }
        }
    }
}
