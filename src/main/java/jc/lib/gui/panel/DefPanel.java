/*
 * Logs Swing events for a panel to standard output. The constructor registers the panel as its own
 * listener for ancestor, component, container, focus, hierarchy, hierarchy-bounds, property-change
 * and vetoable-change events. Each callback prints a fixed tag and the event's string form. No
 * callback changes state, so the panel behaves like a plain JPanel apart from the console output.
 */
package jc.lib.gui.panel;

import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.ContainerEvent;
import java.awt.event.ContainerListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.HierarchyBoundsListener;
import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.VetoableChangeListener;

import javax.swing.JPanel;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

public class DefPanel extends JPanel implements ComponentListener, FocusListener, HierarchyListener, AncestorListener, ContainerListener, PropertyChangeListener, HierarchyBoundsListener, VetoableChangeListener {
    private static final long serialVersionUID = 1605729395329262230L;

    /**
     * Registration happens in the constructor, so events fired while JPanel's own constructor runs
     * are not logged; only later changes are.
     */
    public DefPanel() {
        addAncestorListener (this);
        addComponentListener(this);
        addContainerListener(this);
        addFocusListener(this);
        addHierarchyBoundsListener(this);
        addHierarchyListener    (this);
        addPropertyChangeListener(this);
        addVetoableChangeListener(this);
    }
    
    /**
     * Each handler writes one line per event on whichever thread delivers it, normally the event
     * dispatch thread, so frequent events such as moves and resizes can produce heavy output.
     */
    @Override public void componentHidden  (ComponentEvent pE) {System.out.println("MyPanel: componentHidden "+pE);}
    @Override public void componentMoved   (ComponentEvent pE) {System.out.println("MyPanel: componentMoved "+pE);}
    @Override public void componentResized (ComponentEvent pE) {System.out.println("MyPanel: componentResized "+pE);}
    @Override public void componentShown   (ComponentEvent pE) {System.out.println("MyPanel: componentShown "+pE);}
    @Override public void focusGained      (FocusEvent pE) {System.out.println("MyPanel: focusGained "+pE);}
    @Override public void focusLost        (FocusEvent pE) {System.out.println("MyPanel: focusLost "+pE);}
    @Override public void hierarchyChanged (HierarchyEvent pE) {System.out.println("MyPanel: hierarchyChanged "+pE);}
    @Override public void ancestorAdded    (AncestorEvent pE) {System.out.println("MyPanel: ancestorAdded "+pE);}
    @Override public void ancestorMoved    (AncestorEvent pE) {System.out.println("MyPanel: ancestorMoved "+pE);}
    @Override public void ancestorRemoved  (AncestorEvent pE) {System.out.println("MyPanel: ancestorRemoved "+pE);}
    @Override public void componentAdded   (ContainerEvent pE) {System.out.println("MyPanel: componentAdded "+pE);}
    @Override public void componentRemoved (ContainerEvent pE) {System.out.println("MyPanel: componentRemoved "+pE);}
    @Override public void propertyChange   (PropertyChangeEvent pE) {System.out.println("MyPanel: propertyChange "+pE);}
	/**
	 * This overload comes from HierarchyBoundsListener and takes a HierarchyEvent, so it sits
	 * alongside the AncestorListener version that takes an AncestorEvent; both print the same tag,
	 * and only the event text tells them apart.
	 */
	@Override public void ancestorMoved    (HierarchyEvent pE) {System.out.println("MyPanel: ancestorMoved "+pE);}
	@Override public void ancestorResized  (HierarchyEvent pE) {System.out.println("MyPanel: ancestorResized "+pE);}
	/**
	 * Never throws PropertyVetoException, so it only logs and never blocks a constrained property
	 * change.
	 */
	@Override public void vetoableChange   (PropertyChangeEvent pE) {System.out.println("MyPanel: vetoableChange "+pE);}
}
