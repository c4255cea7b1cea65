/*
 * Event carrying the tree nodes that are newly selected; the vector stays null until
 * setNewSelectedNodes is called.
 */
package com.huawei.nglct.otdr.appletgraph.core.util.tree;

import java.util.EventObject;
import java.util.Vector;

public class NodeSelectionChangedEvent extends EventObject {
    private Vector newSelectedNodes = null;

    public NodeSelectionChangedEvent(Object source) {
        super(source);
    }

    public void setNewSelectedNodes(Vector newData) {
        this.newSelectedNodes = newData;
    }

    public Vector getNewSelectedNodes() {
        return this.newSelectedNodes;
    }
}
