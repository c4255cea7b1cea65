/*
 * Listener told of tree node selection changes through NodeSelectionChangedEvent.
 */
package com.huawei.nglct.otdr.appletgraph.core.util.tree;

import java.util.EventListener;

public interface NodeSelectionChangedListener extends EventListener {
    void treeNodeChanged(NodeSelectionChangedEvent event);
}
