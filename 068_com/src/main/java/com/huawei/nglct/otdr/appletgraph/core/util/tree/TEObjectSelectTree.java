/*
 * Abstract JTree base that holds the adapter shared with subclasses and expects a DefaultTreeModel
 * whose root is a TEMutableTreeNode. Subclasses supply rebuildTree and single-node selection;
 * setNodesSelected calls setNodeSelected for each node in list order. Selection-changed listeners
 * are kept in JTree's listenerList.
 */
package com.huawei.nglct.otdr.appletgraph.core.util.tree;

import java.util.List;
import java.util.Vector;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;

public abstract class TEObjectSelectTree extends JTree {
    public static final int ROW_HEIGHT = 25;
    protected TETreeInterface dataAdapter = null;

    public TEObjectSelectTree() {
        super();
    }

    public TEObjectSelectTree(TreeModel model) {
        super(model);
        // super(model) has already stored the model; casting it here makes a model that is not a
        // DefaultTreeModel fail at construction.
        treeModel = (DefaultTreeModel) getModel();
    }

    public abstract void rebuildTree(List datas);

    public void replaceAdapter(TETreeInterface invoke) {
        dataAdapter = invoke;
    }

    public Vector getSelectedObject() {
        return null;
    }

    public void shrinkAll() {
    }

    public void setFirstChildSelected() {
    }

    /*
     * 刷新根结点名字
     */
    public void refreshRootNodeName(String rootName) {
        TEMutableTreeNode root = getRoot();
        TEObjectSelectData rootdata = (TEObjectSelectData) root.getUserObject();
        // When the name already matches, nothing changes and no nodeChanged event is fired.
        if (rootdata.toString().equals(rootName)) {
            return;
        }
        rootdata.setName(rootName);
        ((DefaultTreeModel) getModel()).nodeChanged(root);

    }

    public TEMutableTreeNode getRoot() {
        return (TEMutableTreeNode) treeModel.getRoot();
    }

    public abstract void setNodeSelected(TEMutableTreeNode node);

    public void setNodesSelected(List<TEMutableTreeNode> nodes) {
        for (TEMutableTreeNode treeNode : nodes) {
            setNodeSelected(treeNode);
        }
    }

    public void setNodeUnselected(TEMutableTreeNode node) {

    }

    public void addNodeSelectionChangedListener(NodeSelectionChangedListener l) {
        listenerList.add(NodeSelectionChangedListener.class, l);
    }

    public void removeNodeSelectionChangedListener(NodeSelectionChangedListener l) {
        listenerList.remove(NodeSelectionChangedListener.class, l);
    }

    public void fireNodeSelectionChangedEvent(NodeSelectionChangedEvent event) {
        Object[] listeners = listenerList.getListenerList();
        // listenerList holds alternating class and listener entries; stepping back by two from the
        // end calls the most recently added listener first.
        for (int i = listeners.length - 2; i >= 0; i -= 2) {
            if (listeners[i] == NodeSelectionChangedListener.class) {
                ((NodeSelectionChangedListener) listeners[i + 1]).treeNodeChanged(event);
            }
        }
    }

}
