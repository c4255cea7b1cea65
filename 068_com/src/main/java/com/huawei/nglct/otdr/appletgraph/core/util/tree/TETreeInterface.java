package com.huawei.nglct.otdr.appletgraph.core.util.tree;

import javax.swing.JPopupMenu;

/**
 * Callbacks from the checkbox tree; the popup menu may be null, meaning no menu is shown.
 */
public interface TETreeInterface {

    /**
     * 取得弹出框
     * 
     * @param node 树当前结点
     * @return 弹出框
     */
    JPopupMenu getPopupMenu(TEMultiSelectTreeNode node);

    /**
     * 双击树节点
     * 
     * @param node 树
     */
    void onDBClickTreeNode(TEMultiSelectTreeNode node);

    /**
     * 当树选择状态被改变
     */
    void fireTreeSelectStateChanged();
}
