package com.huawei.nglct.otdr.appletgraph.core.util.table;

import java.util.EventObject;

import javax.swing.JComponent;

/**
 * TEFreeComponent
 * 
 */
public abstract class TEFreeComponent extends JComponent {
    /**
     * 
     * set the value of the cell
     * 
     * @param ob
     *            Object new value
     */
    public abstract void setValue(Object ob);

    /**
     * get value
     * 
     * @return Object value
     */
    public abstract Object getValue();

    /**
     * whether the cell should be selected for the event
     * 
     * @param event
     *            edit event
     * @return true if the cell should be selected
     */
    public abstract boolean shouldSelectCell(EventObject event);

}
