/*
 * Swing tree whose nodes each carry a three-state check status (1 none, 2 partial, 3 all), which
 * the custom renderer draws as an icon. A plain left click toggles a row through actionSelect.
 * That call pushes the new status down to every descendant with setAllChildrenState, then
 * recomputes each ancestor from its direct children with getNodeState. A double click tells the
 * adapter and then applies the node's current status again, and a right click asks the adapter for
 * a popup menu. Query methods walk from root to collect checked data, checked file nodes or opened
 * file nodes.
 */
package com.huawei.nglct.otdr.appletgraph.core.util.tree;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.otdr.appletgraph.common.TEAppletLogMgr;
import com.huawei.nglct.otdr.appletgraph.common.TEMarineResourceUtil;
import com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.InmTridStateIcon;
import com.huawei.nglct.otdr.appletgraph.filetree.node.FileNodeInfo;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JPopupMenu;
import javax.swing.JTree;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.plaf.basic.BasicTreeUI;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

public class TEObjectCheckBoxTree extends TEObjectSelectTree {
    private static final long serialVersionUID = 1L;
    private static final int DOUBLE_CLICK = 2;
    private static final int TREE_CELL_RENDER_WIDTH = 360; // 节点的显示长度
    private static final int TREE_CELL_RENDER_HEIGHT = 18; // 节点的显示高度
    /**
     * Scratch field overwritten both by actionSelect and by getNodeState's child loop, so it holds
     * no lasting meaning between calls.
     */
    protected TEMultiSelectTreeNode curNode = null;
    /**
     * Cursor for the upward walk in setNodeSelected and setNodeUnselected; it is null again once
     * each walk ends.
     */
    protected TEMultiSelectTreeNode curParentNode = null;
    /**
     * When true, the constructor checks the whole tree and mountChildren checks every newly
     * mounted node; when false, remounted nodes start unchecked.
     */
    private boolean bSelectAll = true;
    /**
     * Cached model root; rebuildTree remounts under it, and every whole-tree query and the adapter
     * notification start from it.
     */
    protected TEMultiSelectTreeNode root = null;
    /**
     * Source of the file-node images and of the expand and collapse handle icons.
     */
    TEMarineResourceUtil resUtil =
        TEMarineResourceUtil.getInstance("res" + File.separator + "imageresource.ini");
    /**
     * Single renderer instance reused for every cell; it replaces the default leaf and folder
     * icons with the check-state icon and keeps selected cells looking unselected, so the icon is
     * the only sign of a node's state.
     */
    private DefaultTreeCellRenderer cellRenderer = new DefaultTreeCellRenderer() {
        private static final long serialVersionUID = 1L;

        @Override
        public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel,
            boolean expanded, boolean leaf, int row, boolean hasFocus) {
            String stringValue = tree.convertValueToText(value, sel, expanded, leaf, row, hasFocus);
            this.hasFocus = hasFocus;
            setText(stringValue);
            setEnabled(tree.isEnabled());
            setComponentOrientation(tree.getComponentOrientation());
            selected = sel;
            // The node is found by row rather than from value; when the row has no path, the text
            // is updated but the icon and size left by the previously rendered cell stay in place.
            TreePath path = tree.getPathForRow(row);
            if (path != null) {
                TEMultiSelectTreeNode node = (TEMultiSelectTreeNode) path.getLastPathComponent();
                InmTridStateIcon icon = null;
                // Status 2 maps to the partial box and 3 to the full box; 1 and any other value
                // fall back to the empty box.
                switch (node.getStatus()) {
                    case 1:
                        icon = InmTridStateIcon.NONE_SELECT_ICON;
                        break;
                    case 2:
                        icon = InmTridStateIcon.PART_SELECT_ICON;
                        break;
                    case 3:
                        icon = InmTridStateIcon.ALL_SELECT_ICON;
                        break;
                    default:
                        icon = InmTridStateIcon.NONE_SELECT_ICON;
                        break;
                }
                TEObjectSelectData nodeData = node.getUserObject();
                FileNodeInfo fileNodeInfo = null;
                ImageIcon imageIcon = null;
                // Only file nodes get an inner image: open flag 1 gives leafsel.gif, 0 gives
                // root.gif, any other flag gives none; folders get none.
                if (TEObjectSelectData.DataType.TREE_NODE_FILE == nodeData.getObjType()) {
                    fileNodeInfo = (FileNodeInfo) nodeData.getValue();
                    if (1 == fileNodeInfo.getFileOpenFlag()) {
                        imageIcon = (ImageIcon) resUtil.getIcon("leafsel.gif");
                    } else if (0 == fileNodeInfo.getFileOpenFlag()) {
                        imageIcon = (ImageIcon) resUtil.getIcon("root.gif");
                    } else {
                        imageIcon = null;
                    }
                } else {
                    imageIcon = null;
                }
                // The icon constants are shared objects, so the image is set on every call,
                // including null, to clear an image left by an earlier file cell.
                icon.setImageIcon(imageIcon);
                int width = TREE_CELL_RENDER_WIDTH;
                int height = TREE_CELL_RENDER_HEIGHT;
                setPreferredSize(new Dimension(width, height));
                setIcon(icon);
            }
            return this;
        }

        // 选中节点，文本框的背景色不进行变化
        @Override
        public Color getBackgroundSelectionColor() {
            return super.getBackgroundNonSelectionColor();
        }

        // 选中节点，节点上文本色不进行变化
        @Override
        public Color getTextSelectionColor() {
            return super.getTextNonSelectionColor();
        }

        // 选中节点，节点边框颜色不进行变化
        @Override
        public Color getBorderSelectionColor() {
            return null;
        }
    };

    /**
     * 树构造
     */
    public TEObjectCheckBoxTree() {
        this(null);
    }

    /**
     * 树构造
     * 
     * @param data 根数据
     */
    public TEObjectCheckBoxTree(TEObjectSelectData data) {
        this(data, null);
    }

    /**
     * 树构造
     * 
     * @param data 根数据
     * @param adapter 代理
     */
    public TEObjectCheckBoxTree(TEObjectSelectData data, TETreeInterface adapter) {
        this(data, adapter, true);
    }

    /**
     * 树构造
     * 
     * @param data 根数据
     * @param adapter 代理
     * @param bselectAll 是否全选
     */
    public TEObjectCheckBoxTree(TEObjectSelectData data, TETreeInterface adapter,
        boolean bselectAll) {
        // createTreeModel is static because it must run before super; the base constructor stores
        // the model in treeModel, which setAllChildrenState reads.
        super(createTreeModel(data));
        dataAdapter = adapter;
        root = (TEMultiSelectTreeNode) getRoot();
        bSelectAll = bselectAll;
        setCellRenderer(cellRenderer);
        if (bSelectAll) {
            // setTreeAllSelected is final, so this call from the constructor cannot reach a
            // subclass override before the subclass is initialised.
            setTreeAllSelected();
        }
        // 左键选择、双击，右键弹出菜单
        addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                Point p = e.getPoint();
                TreePath tp = getPathForRow(getRowForLocation(p.x, p.y));
                TEMultiSelectTreeNode node = null;
                // Equality on the modifiers means only a left press with no modifier key toggles;
                // Ctrl- or Shift-presses match neither branch and do nothing.
                if (e.getModifiers() == InputEvent.BUTTON1_MASK) {
                    // A press outside every row gives -1, for which getPathForRow returns null and
                    // actionSelect returns at once.
                    int row = getRowForLocation(e.getX(), e.getY());
                    actionSelect(row);
                    // Each press of a double click runs actionSelect first, so an unchecked node
                    // is checked on press one and unchecked on press two, then re-applied as
                    // unchecked here: the node ends as it was before the double click.
                    if (DOUBLE_CLICK == e.getClickCount() && null != tp) {
                        node = (TEMultiSelectTreeNode) tp.getLastPathComponent();
                        // A tree built without an adapter only re-applies the state on a double
                        // click and shows no menu on a right click.
                        if (null != dataAdapter) {
                            // The adapter sees the node before its status is re-applied below.
                            dataAdapter.onDBClickTreeNode(node);
                        }
                        if (node.getStatus() == 1) {
                            setNodeUnselected(node);
                        } else {
                            setNodeSelected(node);
                        }
                    }
                } else if (e.getModifiers() == InputEvent.BUTTON3_MASK && null != tp
                    && null != dataAdapter) {
                    node = (TEMultiSelectTreeNode) tp.getLastPathComponent();
                    JPopupMenu menu = dataAdapter.getPopupMenu(node);
                    if (menu != null) {
                        menu.show(TEObjectCheckBoxTree.this, p.x, p.y);
                    }
                }
            }
        });
        addTreeExpansionListener(new TreeExpansionListener() {
            @Override
            public void treeCollapsed(TreeExpansionEvent event) {
            }

            @Override
            public void treeExpanded(TreeExpansionEvent event) {
            }
        });
        // 设置line style属性
        putClientProperty("JTree.lineStyle", "Angled");
        // Rows are 25 pixels high, taller than the 18-pixel preferred cell height the renderer
        // sets.
        setRowHeight(ROW_HEIGHT); // 设置节点高度
        // This cast assumes the installed tree UI extends BasicTreeUI, which the custom handle
        // icons require.
        BasicTreeUI ui = (BasicTreeUI) getUI();
        ui.setCollapsedIcon(resUtil.getIcon("add.gif"));
        ui.setExpandedIcon(resUtil.getIcon("minu.gif"));
    }

    /**
     * 定制方法，子类不可改变，有子类调用
     * 
     * @param value 定制的参数
     * @return 树模型
     */
    protected static DefaultTreeModel createTreeModel(Object value) {
        TEObjectSelectData convertedData = null;
        try {
            // A value of another type throws ClassCastException here, which is logged and turned
            // into a null model.
            convertedData = (TEObjectSelectData) value;
        } catch (Exception e) {
            TELogFactory.getNormalLogger().info("object checkbox tree instance failed!");
            TEAppletLogMgr.error("TEObjectCheckBoxTree.createTreeModel() fail!", e);
            return null;
        }
        TEMultiSelectTreeNode rootNode =
            new TEMultiSelectTreeNode(convertedData, convertedData.getChildren());
        return (new DefaultTreeModel(rootNode, false));
    }

    /**
     * 覆写，返回类型为DefaultTreeModel，代替父类实现
     * 
     * @return 树模型
     */
    @Override
    public DefaultTreeModel getModel() {
        return (DefaultTreeModel) super.getModel();
    }

    /**
     * 构造树方法的私有实现，用于需要重新构造树
     * 
     * @param node 根结果
     * @param childrenData 孩子数据
     */
    private void mountChildren(TEMutableTreeNode node, List childrenData) {
        // Old child nodes are cleared before new ones are created, and the model is told of the
        // structure change before states are set, so the view never shows stale children.
        node.clearChildren();
        node.setAllowsChildren(true);
        node.createChildren(childrenData);
        getModel().nodeStructureChanged(node);
        // The data object's child list is replaced too, so data walks such as getSelectedNEData
        // see the new children.
        node.getUserObject().setChildren(childrenData);
        // Sets node and all new descendants to the bSelectAll state; ancestors are not recomputed,
        // which suits the root used by rebuildTree.
        setAllChildrenState((TEMultiSelectTreeNode) node, bSelectAll);
    }

    /**
     * 是否全被被选择
     * 
     * @return true or false
     */
    public boolean isTreeAllselected() {
        // The root's stored status is not read; it is recomputed from its direct children, so a
        // root with no children yields 1 and never counts as all selected.
        return (getNodeState(root) == 3);
    }

    /**
     * 重新构造根结那ID
     * 
     * @param datas 根据节点数据
     */
    @Override
    public void rebuildTree(List datas) {
        mountChildren(root, datas);
    }

    /**
     * 获取节点状态
     * 
     * @param node 根据节点数据
     * @return 节点状态
     */
    public byte getNodeState(TEMultiSelectTreeNode node) {
        // Returns the status shared by all direct children, or COMPOSITE_SELECT at the first child
        // that differs, and 1 when there are no children. Example: children 3, 3, 1 give 3, then 2
        // at the third child. Only one level is read, so callers must update bottom-up.
        boolean bSet = false;
        byte status = 1;

        int size = node.getChildCount();
        for (int i = 0; i < size; i++) {
            curNode = (TEMultiSelectTreeNode) node.getChildAt(i);
            byte status1 = curNode.getStatus();
            if (!bSet) {
                bSet = true;
                status = status1;
            } else if (status != status1) {
                status = TEObjectTreeConstant.COMPOSITE_SELECT;
                break;
            }
        }
        return status;
    }

    /**
     * Flattens a data subtree into set: folder data is descended through its own child list, and
     * data of any other type, including the unset type -1, is added itself; a folder with a null
     * or empty list adds nothing.
     */
    private void getSelectedNEData(TEObjectSelectData data, Set set) {
        if (data.getObjType() == TEObjectSelectData.DataType.TREE_NODE_FODER) {
            List children = data.getChildren();
            if (children != null && !children.isEmpty()) {
                int size = children.size();
                for (int i = 0; i < size; i++) {
                    getSelectedNEData((TEObjectSelectData) children.get(i), set);
                }
            }
        } else {
            // With the TreeSet from getSelectedObject, entries that compare equal under compareTo,
            // such as two values with equal names, are kept once.
            set.add(data);
        }

    }

    /**
     * Only the children of node are examined. Partial children are descended node by node, fully
     * checked children hand their whole data subtree to getSelectedNEData, and unchecked ones are
     * skipped.
     */
    protected void getSelectedChildren(TEMultiSelectTreeNode node, Set set, boolean recursion) {
        Enumeration enumer = node.children();

        while (enumer.hasMoreElements()) {
            TEMultiSelectTreeNode tmp_node = (TEMultiSelectTreeNode) enumer.nextElement();
            switch (tmp_node.getStatus()) {
                case TEObjectTreeConstant.COMPOSITE_SELECT:
                    getSelectedChildren(tmp_node, set, recursion);
                    break;
                case 3:
                    TEObjectSelectData tmpData = (TEObjectSelectData) tmp_node.getUserObject();
                    getSelectedNEData(tmpData, set);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 递归获取被选择文件结点
     * 
     * @return ArrayList objects
     */
    public ArrayList<TEMultiSelectTreeNode> getSelectedFileNodes() {
        ArrayList<TEMultiSelectTreeNode> list = new ArrayList<TEMultiSelectTreeNode>();
        getSelectedFileNodes(root, list);
        return list;
    }

    /**
     * 递归获取被选择文件跟结点
     * 
     * @param node 根节点
     * @param list 需要操作的集合
     */
    public void getSelectedFileNodes(TEMultiSelectTreeNode node, ArrayList<TEMultiSelectTreeNode> list) {
        // A fully checked file node is taken whole without looking below it. Otherwise folder
        // children are descended whatever their status, and any other child is added when its
        // status is 3.
        TEObjectSelectData data = null;
        data = (TEObjectSelectData) node.getUserObject();
        if (null == data) {
            return;
        }
        if ((TEObjectSelectData.DataType.TREE_NODE_FILE == data.getObjType())
            && (3 == node.getStatus())) {
            list.add(node);
            return;
        }

        Enumeration enumer = node.children();
        TEMultiSelectTreeNode tmp_node = null;
        while (enumer.hasMoreElements()) {
            tmp_node = (TEMultiSelectTreeNode) enumer.nextElement();
            data = (TEObjectSelectData) tmp_node.getUserObject();
            // A child without user data ends the scan of this node's remaining children, and the
            // recursion returns to its caller.
            if (null == data) {
                return;
            }
            if (TEObjectSelectData.DataType.TREE_NODE_FODER == data.getObjType()) {
                getSelectedFileNodes(tmp_node, list);
            } else {
                if (3 == tmp_node.getStatus()) {
                    list.add(tmp_node);
                }
            }
        }
        return;
    }

    /**
     * 获取当前选择打开文件结点
     * 
     * @return ArrayList
     */
    public ArrayList<TEMultiSelectTreeNode> getOpenedFileNodes() {
        ArrayList<TEMultiSelectTreeNode> list = new ArrayList<TEMultiSelectTreeNode>();
        getOpenedFileNodes(root, list);
        return list;
    }

    /**
     * Uses the node's file flag, not its check status: a node with flag 1 is added and its subtree
     * skipped, folder children are always descended, and other children are added when their flag
     * is 1.
     */
    private void getOpenedFileNodes(TEMultiSelectTreeNode node, ArrayList<TEMultiSelectTreeNode> list) {
        TEObjectSelectData data = null;
        if (1 == node.getFileFlag()) {
            list.add(node);
            return;
        }
        Enumeration enumer = node.children();
        TEMultiSelectTreeNode tmp_node = null;
        while (enumer.hasMoreElements()) {
            tmp_node = (TEMultiSelectTreeNode) enumer.nextElement();
            data = (TEObjectSelectData) tmp_node.getUserObject();
            if (null == data) {
                return;
            }
            if (TEObjectSelectData.DataType.TREE_NODE_FODER == data.getObjType()) {
                getOpenedFileNodes(tmp_node, list);
            } else {
                if (1 == tmp_node.getFileFlag()) {
                    list.add(tmp_node);
                }
            }
        }
        return;
    }

    /**
     * 删除树
     * 
     * @param node 删除树根
     */
    public void removeNode(TEMultiSelectTreeNode node) {
        TEObjectSelectData parentData = null;
        // The root is never removed; only the model is refreshed.
        if (root == node) {
            this.getModel().nodeStructureChanged(node);
            return;
        }
        TEMultiSelectTreeNode parent = (TEMultiSelectTreeNode) node.getParent();
        parentData = (TEObjectSelectData) parent.getUserObject();
        // The node is detached from both the node tree and its parent's data child list, so the
        // two structures stay in step.
        parent.remove(node);
        parentData.getChildren().remove(node.getUserObject());
        this.getModel().nodeStructureChanged(parent);
        TEMultiSelectTreeNode parentParent = (TEMultiSelectTreeNode) parent.getParent();
        // A parent emptied by the removal is removed in turn, unless it is root. Example: removing
        // the only file in folder F under root removes F too, and stops at root.
        if (null == parentParent) {
            // 删除最深根结点
        } else if (0 == parent.getChildCount()) {
            // 根结点下无叶子结点，则也移除根结点
            removeNode(parent);
        }
    }

    /**
     * 获取被选择的数据对象
     * 
     * @return Vector
     */
    @Override
    public Vector getSelectedObject() {
        // The TreeSet sorts the result with TEObjectSelectData.compareTo and drops entries that
        // compare equal.
        Set set = new TreeSet();
        getSelectedChildren(root, set, false);
        return new Vector(set);
    }

    /**
     * 全设定为被选择
     */
    public final void setTreeAllSelected() {
        setAllChildrenState(root, true);
        repaint();
    }

    /**
     * 全设定为不选择
     */
    public void setTreeAllUnSelected() {
        setAllChildrenState(root, false);
        repaint();
    }

    /**
     * 选择操作，选择后节点状态修改只有两个状态，不支持部分。部分状态由代码自主处理
     * 
     * @param row 选择的行
     */
    public void actionSelect(int row) {
        TreePath path = getPathForRow(row);
        if (path == null) {
            return;
        }
        curNode = (TEMultiSelectTreeNode) path.getLastPathComponent();
        int status = curNode.getStatus();
        // Every status other than 1, including partial 2, goes to fully unchecked: clicking a
        // partial folder clears it, and clicking it again checks all of it.
        if (status == 1) {
            setNodeSelected(curNode);
        } else {
            setNodeUnselected(curNode);
        }
        // The root status passed is the one stored by the ancestor walk.
        fireSelectStateChanged(root.getStatus());
    }

    /**
     * 设置节点为选择
     * 
     * @param node 节点
     */
    protected void setNodeSelected(TEMultiSelectTreeNode node) {
        if (node != null) {
            // Descendants are set to 3 first, then each ancestor is recomputed bottom-up from its
            // direct children. Example: checking one of two unchecked files under folder F gives F
            // 2; checking the second gives F 3.
            setAllChildrenState(node, true);
            curParentNode = (TEMultiSelectTreeNode) node.getParent();
            while (curParentNode != null) {
                curParentNode.setStatus(getNodeState(curParentNode));
                curParentNode = (TEMultiSelectTreeNode) curParentNode.getParent();
            }
            repaint();
        }
    }

    /**
     * 设置节点为非选择
     * 
     * @param node 设置的结点
     */
    protected void setNodeUnselected(TEMultiSelectTreeNode node) {
        if (node != null) {
            setAllChildrenState(node, false);
            curParentNode = (TEMultiSelectTreeNode) node.getParent();
            while (curParentNode != null) {
                curParentNode.setStatus(getNodeState(curParentNode));
                curParentNode = (TEMultiSelectTreeNode) curParentNode.getParent();
            }
            // Also removes the node's path from the JTree selection model, so a cleared node does
            // not stay selected.
            removeSelectionPath(new TreePath(node.getPath()));
            repaint();
        }
    }

    /**
     * 递归设定孩子结点
     * 
     * @param node 结点
     * @param state 设置的状态
     */
    public void setAllChildrenState(TEMultiSelectTreeNode node, boolean state) {
        // Sets node itself and then every descendant, read through treeModel, to 3 or 1; ancestors
        // are left for the caller to recompute.
        node.setStatus(state ? (byte) 3 : (byte) 1);
        int size = treeModel.getChildCount(node);
        for (int i = 0; i < size; i++) {
            TEMultiSelectTreeNode tmp_node = (TEMultiSelectTreeNode) treeModel.getChild(node, i);
            setAllChildrenState(tmp_node, state);
        }
    }

    /**
     * 节点被选择状态被改变
     * 
     * @param newState 新状态
     */
    public void fireSelectStateChanged(int newState) {
        if (dataAdapter == null) {
            return;
        }
        dataAdapter.fireTreeSelectStateChanged();
    }

    /**
     * 全缩
     */
    @Override
    public void shrinkAll() {
        // Collapses each child subtree of root deepest-first, then the root subtree.
        Enumeration nodeEnum = root.children();
        TEMultiSelectTreeNode tmp = null;
        while (nodeEnum.hasMoreElements()) {
            tmp = (TEMultiSelectTreeNode) nodeEnum.nextElement();
            setNodeExpandState(tmp, false);
        }
        setNodeExpandState(root, false);
    }

    /**
     * 设定节点状态
     * 
     * @param node 节点
     * @param state 状态
     * @param expandAll 是否需要展所有节点
     */
    private void setNodeExpandState(TEMultiSelectTreeNode node, boolean state, boolean expandAll) {
        TEMultiSelectTreeNode tmp = null;
        TreePath path = null;
        // When expandAll is true, leaves return at once and each node's children are handled
        // before its own path, so a collapse goes deepest-first; the recursive call uses the
        // two-argument overload, which keeps expandAll true.
        if (expandAll) {
            if (node.isLeaf()) {
                return;
            }
            Enumeration nodeEnum = node.children();
            while (nodeEnum.hasMoreElements()) {
                tmp = (TEMultiSelectTreeNode) nodeEnum.nextElement();
                setNodeExpandState(tmp, state);
            }
            path = new TreePath(node.getPath());
            setExpandedState(path, state);
        } else {
            // Breadth-first order: when expanding, lazily loaded nodes with no children yet are
            // skipped, so no node is expanded before its children exist.
            Enumeration nodeEnum = node.breadthFirstEnumeration();
            while (nodeEnum.hasMoreElements()) {
                tmp = (TEMultiSelectTreeNode) nodeEnum.nextElement();
                if (tmp.isLeaf()) {
                    continue;
                }
                if (state && (tmp.isNeedloadLater()) && tmp.getChildCount() <= 0) {
                    continue;
                }
                path = new TreePath(tmp.getPath());
                setExpandedState(path, state);
            }
        }
    }

    /**
     * 设定节点状态
     * 
     * @param node 节点
     * @param state 状态
     */
    private void setNodeExpandState(TEMultiSelectTreeNode node, boolean state) {
        setNodeExpandState(node, state, true);
    }

    /**
     * 刷新节点状态
     * 
     * @param neList 设置的节点
     */
    public void refreshNodeSelectStatus(ArrayList neList) {
        // Every non-root leaf is checked when neList contains its data value and cleared
        // otherwise; each change recomputes all its ancestors, so folders are correct once the
        // walk ends. The calls resolve to the protected overloads, so the adapter is not notified.
        Enumeration e = root.depthFirstEnumeration();
        while (e.hasMoreElements()) {
            TEMultiSelectTreeNode node = (TEMultiSelectTreeNode) e.nextElement();
            if (!node.isRoot()) {
                if (node.isLeaf()) {
                    Object obj = ((TEObjectSelectData) node.getUserObject()).getValue();

                    if (neList.contains(obj)) {
                        this.setNodeSelected(node);
                    } else {
                        this.setNodeUnselected(node);
                    }
                }
            }
        }
    }

    @Override
    public void setNodeSelected(TEMutableTreeNode node) {
        // Entry point used by the base class's setNodesSelected: it applies the selection and then
        // notifies the adapter once for each node.
        setNodeSelected((TEMultiSelectTreeNode) node);
        fireSelectStateChanged(root.getStatus());
    }

    @Override
    public void setNodeUnselected(TEMutableTreeNode node) {
        // Unlike the select overload, this does not notify the adapter.
        setNodeUnselected((TEMultiSelectTreeNode) node);
    }

    /**
     * 显示根结点句柄，也就能显示根结ICON
     * 
     * @return true or false
     */
    @Override
    public boolean getShowsRootHandles() {
        // Both overrides ignore the JTree setters, so root handles and the root node are always
        // shown.
        return true;
    }

    /**
     * 显示根结点
     * 
     * @return true or false
     */
    @Override
    public boolean isRootVisible() {
        return true;
    }

    @Override
    public boolean hasBeenExpanded(TreePath path) {
        // An empty root reports as never expanded, whatever expansion history JTree holds for it.
        if (null != root && path.getLastPathComponent() == root) {
            if (0 == root.getChildCount()) {
                return false;
            }
        }

        return super.hasBeenExpanded(path);
    }

}
