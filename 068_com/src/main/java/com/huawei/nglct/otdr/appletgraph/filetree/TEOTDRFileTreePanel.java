package com.huawei.nglct.otdr.appletgraph.filetree;

import com.huawei.nglct.otdr.appletgraph.app.TEOTDRGraphBaseLineMgrView;
import com.huawei.nglct.otdr.appletgraph.app.TEOTDRGraphMgrView;
import com.huawei.nglct.otdr.appletgraph.app.TEOTDRGraphTestFileAnalysisView;
import com.huawei.nglct.otdr.appletgraph.app.TEOTDRGraphViewTestRecordView;
import com.huawei.nglct.otdr.appletgraph.chartinfo.TEOTDRGraphTraceInfo;
import com.huawei.nglct.otdr.appletgraph.common.TECommUtil;
import com.huawei.nglct.otdr.appletgraph.common.TECommonUtil;
import com.huawei.nglct.otdr.appletgraph.common.TEMarineResourceUtil;
import com.huawei.nglct.otdr.appletgraph.common.TESystemMgr;
import com.huawei.nglct.otdr.appletgraph.core.datainterface.Datainterface;
import com.huawei.nglct.otdr.appletgraph.core.datainterface.OperationData;
import com.huawei.nglct.otdr.appletgraph.core.imap.imap12.utility.InmOptionPane;
import com.huawei.nglct.otdr.appletgraph.core.util.tree.TEMultiSelectTreeNode;
import com.huawei.nglct.otdr.appletgraph.core.util.tree.TEObjectCheckBoxTree;
import com.huawei.nglct.otdr.appletgraph.core.util.tree.TEObjectSelectData;
import com.huawei.nglct.otdr.appletgraph.core.util.tree.TEObjectSelectTree;
import com.huawei.nglct.otdr.appletgraph.core.util.tree.TETreeInterface;
import com.huawei.nglct.otdr.appletgraph.eventsys.TEOTDRGraphEventManager;
import com.huawei.nglct.otdr.appletgraph.eventsys.TEOTDRGraphFileTreeFileClosedEvent;
import com.huawei.nglct.otdr.appletgraph.eventsys.TEOTDRGraphFileTreeFileDeletedEvent;
import com.huawei.nglct.otdr.appletgraph.eventsys.TEOTDRGraphFileTreeFileOpenedEvent;
import com.huawei.nglct.otdr.appletgraph.eventsys.TEOTDRGraphFileTreeFileSelectedEvent;
import com.huawei.nglct.otdr.appletgraph.filetree.menu.FileCloseMenuItem;
import com.huawei.nglct.otdr.appletgraph.filetree.menu.FileDeleteMenuItem;
import com.huawei.nglct.otdr.appletgraph.filetree.menu.FileOpenMenuItem;
import com.huawei.nglct.otdr.appletgraph.filetree.menu.FileSaveRecordItem;
import com.huawei.nglct.otdr.appletgraph.filetree.node.FileNodeInfo;
import com.huawei.nglct.otdr.appletgraph.filetree.node.MonthObj;
import com.huawei.nglct.otdr.appletgraph.filetree.node.NodeInfo;
import com.huawei.nglct.otdr.appletgraph.filetree.node.YearObj;
import com.huawei.nglct.otdr.appletgraph.modulefrm.TEOTDRGraphInteractor;
import com.huawei.nglct.otdr.appletgraph.modulefrm.TEOTDRGraphModule;
import com.huawei.nglct.otdr.appletgraph.modulefrm.TEOTDRGraphModuleMgr;
import com.huawei.nglct.otdr.appletgraph.modulefrm.interactor.TEOTDRGraphFileTreeIntegerface;
import com.huawei.nglct.otdr.appletgraph.modulefrm.interactor.TEOTDRGraphMainFrameInterface;
import com.huawei.nglct.otdr.appletgraph.modulefrm.interactor.TEOTDRGraphToolbarInterface;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.tree.DefaultTreeModel;

/**
 * 文件树管理界面.
 *
 */
public class TEOTDRFileTreePanel extends JPanel implements TETreeInterface,
    TEOTDRGraphFileTreeIntegerface, TEOTDRGraphModule {

    private static final long serialVersionUID = 1L;

    /**
     * Tree callback target handed to the TEObjectCheckBoxTree constructor. buildEmptyTree sets it
     * to this panel, replacing whatever the constructor received.
     */
    private TETreeInterface invokeObject; // 调用对象

    /**
     * Passed unchanged to the TEObjectCheckBoxTree constructor in buildEmptyTree.
     */
    private boolean selectAll = false; // 是否全选

    /**
     * The live tree that every lookup, insert and removal works on. The scroll pane built in
     * jbInit holds this instance, so replacing it through the setter does not change what is
     * displayed.
     */
    private TEObjectCheckBoxTree selectObjTree; // 选择对象的树结构

    /**
     * Top-level node data loaded by buildTreeData and refreshTree. A successful file-list request
     * replaces whatever the constructor passed in. If the request fails and the constructor got
     * null, it stays null and the tree shows only its root.
     */
    private List<TEObjectSelectData> datas; // 数据源

    /**
     * An empty value makes buildEmptyTree use the "treeroot" resource text as the label of the
     * root node.
     */
    private String rootName = ""; // 根结点名称

    /**
     * Marker value stored in the reference-line group node's NodeInfo. It is always compared with
     * equals, so any Integer with the same value matches, not just this instance.
     */
    private final Integer VALUE_REFROOTNODE = new Integer(9999); // 参考线结点标志

    /**
     * Resource strings for the language reported by TESystemMgr. Being static, it is loaded once
     * per class load, so a later language change does not reach this panel.
     */
    private static TEMarineResourceUtil strResUtil = TEMarineResourceUtil.getInstance(
        "res/stringresource_" + TESystemMgr.getInstance().getLanguage() + ".ini"); // 国际化文件

    // 模块管理器，工具类
    protected transient TEOTDRGraphModuleMgr teOTDRGraphModuleMgr = null;

    /**
     * Channel for every file-opened, file-closed, file-deleted and file-selected event this panel
     * fires.
     */
    protected TEOTDRGraphEventManager teOTDRGraphEventManager = null;

    /**
     * Shared helper that supplies the network element id, the user name, the test mode, the
     * opened-file list, the opened-content map and file colours.
     */
    protected TECommonUtil teCommonUtil = null;

    /**
     * <DL>
     * <DT><b>功能描述：</b></DT>
     * <DD>构造函数。</DD>
     * </DL>
     * 
     * @param teOTDRGraphModuleMgr - TEOTDRGraphModuleMgr
     * @param teOTDRGraphEventManager - TEOTDRGraphEventManager
     * @param teCommonUtil - TECommonUtil
     * @param treeType - int[树类型]
     */
    public TEOTDRFileTreePanel(TEOTDRGraphModuleMgr teOTDRGraphModuleMgr,
        TEOTDRGraphEventManager teOTDRGraphEventManager, TECommonUtil teCommonUtil, int treeType) {
        // Delegates with a null invokeObject; buildEmptyTree replaces it with the panel anyway.
        this(teOTDRGraphModuleMgr, teOTDRGraphEventManager, teCommonUtil, null, treeType);
    }

    /**
     * <DL>
     * <DT><b>功能描述：</b></DT>
     * <DD>构造函数。</DD>
     * </DL>
     * 
     * @param teOTDRGraphModuleMgr - TEOTDRGraphModuleMgr
     * @param teOTDRGraphEventManager - TEOTDRGraphEventManager
     * @param teCommonUtil - TECommonUtil
     * @param invokeObject - TETreeInterface
     * @param treeType - int[树类型]
     */
    public TEOTDRFileTreePanel(TEOTDRGraphModuleMgr teOTDRGraphModuleMgr,
        TEOTDRGraphEventManager teOTDRGraphEventManager, TECommonUtil teCommonUtil,
        TETreeInterface invokeObject, int treeType) {
        // Delegates with no initial node data, so the tree is filled only if the server request
        // succeeds.
        this(teOTDRGraphModuleMgr, teOTDRGraphEventManager, teCommonUtil, invokeObject, treeType,
            null);
    }

    /**
     * <DL>
     * <DT><b>功能描述：</b></DT>
     * <DD>构造函数。</DD>
     * </DL>
     * 
     * @param teOTDRGraphModuleMgr - TEOTDRGraphModuleMgr
     * @param teOTDRGraphEventManager - TEOTDRGraphEventManager
     * @param teCommonUtil - TECommonUtil
     * @param invokeObject - TETreeInterface
     * @param treeType - int[树类型]
     * @param datas - List&lt;TEObjectSelectData&gt;
     */
    public TEOTDRFileTreePanel(TEOTDRGraphModuleMgr teOTDRGraphModuleMgr,
        TEOTDRGraphEventManager teOTDRGraphEventManager, TECommonUtil teCommonUtil,
        TETreeInterface invokeObject, int treeType, List<TEObjectSelectData> datas) {
        // Delegates with select-all disabled.
        this(teOTDRGraphModuleMgr, teOTDRGraphEventManager, teCommonUtil, invokeObject, treeType,
            datas, false);
    }

    /**
     * <DL>
     * <DT><b>功能描述：</b></DT>
     * <DD>构造函数。</DD>
     * </DL>
     * 
     * @param teOTDRGraphModuleMgr - TEOTDRGraphModuleMgr
     * @param teOTDRGraphEventManager - TEOTDRGraphEventManager
     * @param teCommonUtil - TECommonUtil
     * @param invokeObject - TETreeInterface
     * @param treeType - int[树类型]
     * @param datas - List&lt;TEObjectSelectData&gt;
     * @param selectAll - boolean[true:可全选, false:否]
     */
    public TEOTDRFileTreePanel(TEOTDRGraphModuleMgr teOTDRGraphModuleMgr,
        TEOTDRGraphEventManager teOTDRGraphEventManager, TECommonUtil teCommonUtil,
        TETreeInterface invokeObject, int treeType, List<TEObjectSelectData> datas,
        boolean selectAll) {
        // Delegates with lazyBuild false. The main constructor never reads lazyBuild.
        this(teOTDRGraphModuleMgr, teOTDRGraphEventManager, teCommonUtil, invokeObject, treeType,
            datas, selectAll, false);
    }

    /**
     * <DL>
     * <DT><b>功能描述：</b></DT>
     * <DD>构造函数。</DD>
     * </DL>
     * 
     * @param teOTDRGraphModuleMgr - TEOTDRGraphModuleMgr
     * @param teOTDRGraphEventManager - TEOTDRGraphEventManager
     * @param teCommonUtil - TECommonUtil
     * @param invokeObject - TETreeInterface[树结点调用对象]
     * @param treeType - int[树类型]
     * @param datas - List&lt;TEObjectSelectData&gt;[树结点源数据]
     * @param selectAll - boolean[true:可全选, false:否]
     * @param lazyBuild - boolean[true:延迟构建, false:否]
     */
    public TEOTDRFileTreePanel(TEOTDRGraphModuleMgr teOTDRGraphModuleMgr,
        TEOTDRGraphEventManager teOTDRGraphEventManager, TECommonUtil teCommonUtil,
        TETreeInterface invokeObject, int treeType, List<TEObjectSelectData> datas,
        boolean selectAll, boolean lazyBuild) {
        this.teOTDRGraphModuleMgr = teOTDRGraphModuleMgr;
        this.teOTDRGraphEventManager = teOTDRGraphEventManager;
        this.teCommonUtil = teCommonUtil;
        this.invokeObject = invokeObject;
        // Only a fallback: getFileList below overwrites it through setDatas when the server
        // answers with error code 0.
        this.datas = datas;
        this.selectAll = selectAll;
        // The order matters. buildEmptyTree creates selectObjTree, getFileList fills datas, and
        // buildTreeData needs both. jbInit needs the tree to exist before placing it in the scroll
        // pane, and registerModule runs last so the module manager never exposes a half-built
        // panel.
        buildEmptyTree();
        // Sends a blocking server request from inside the constructor. The fileType parameter
        // depends on the "mainframemodule" already being registered in the module manager.
        getFileList();
        buildTreeData();

        jbInit();
        initName();

        // From here on, other modules can reach this panel by the name "filetreemodule".
        registerModule();
    }

    /**
     * <DL>
     * <DT><b>功能描述：</b></DT>
     * <DD>获取树根名称。</DD>
     * </DL>
     * 
     * @return String
     */
    public String getRootName() {
        // The root node's label is read only once, in buildEmptyTree during construction.
        return rootName;
    }

    /**
     * <DL>
     * <DT><b>功能描述：</b></DT>
     * <DD>设置树根名称。</DD>
     * </DL>
     * 
     * @param rootName - String
     */
    public void setRootName(String rootName) {
        // buildEmptyTree has already run by the time this can be called, so a new value changes
        // what getRootName returns but not the label of the root node already in the tree.
        this.rootName = rootName;
    }

    /**
     * <DL>
     * <DT><b>功能描述：</b></DT>
     * <DD>获取TEObjectCheckBoxTree</DD>
     * </DL>
     * 
     * @return TEObjectCheckBoxTree
     */
    public TEObjectCheckBoxTree getSelectObjTree() {
        return selectObjTree;
    }

    /**
     * <DL>
     * <DT><b>功能描述：</b></DT>
     * <DD>设置TEObjectCheckBoxTree</DD>
     * </DL>
     * 
     * @param selectObjTree
     */
    public void setSelectObjTree(TEObjectCheckBoxTree selectObjTree) {
        // Later lookups and edits use the new tree, but the scroll pane created in jbInit keeps
        // showing the old instance.
        this.selectObjTree = selectObjTree;
    }

    /**
     * <DL>
     * <DT><b>功能描述：</b></DT>
     * <DD>构建空树。</DD>
     * </DL>
     * 
     */
    private void buildEmptyTree() {
        // Makes the panel its own tree callback, so getPopupMenu, onDBClickTreeNode and
        // fireTreeSelectStateChanged are the implementations the tree is given.
        invokeObject = this;

        // During construction rootName still holds its initial empty string, so the localized
        // "treeroot" text becomes the root label.
        if ("".equals(rootName)) {
            rootName = strResUtil.getString("treeroot");
        }

        NodeInfo nodeInfo = new NodeInfo();
        nodeInfo.setShowName(rootName);

        // The root's data gets id -1 and a plain NodeInfo carrying only the label.
        TEObjectSelectData root = new TEObjectSelectData(-1, nodeInfo);
        selectObjTree = new TEObjectCheckBoxTree(root, invokeObject, selectAll);
        // The root stays visible even when there are no files, so the tree always shows at least
        // one node.
        selectObjTree.setRootVisible(true);
    }

    /**
     * <DL>
     * <DT><b>功能描述：</b></DT>
     * <DD>getFileList</DD>
     * </DL>
     * 
     */
    private void getFileList() {
        // A synchronous round trip: build the request, send it with TECommUtil, and handle the
        // reply on the calling thread.
        OperationData req = createGetFileListReq();
        Datainterface rsp = TECommUtil.sendCommand(req);
        processGetFileListPsp(rsp);
    }

    /**
     * <DL>
     * <DT><b>功能描述：</b></DT>
     * <DD>创建GetFileList请求命令数据</DD>
     * </DL>
     * 
     * @return OperationData[GetFileList请求命令数据]
     */
    private OperationData createGetFileListReq() {
        OperationData req = new OperationData();
        // The request targets the "FileName" servlet and is scoped by the network element id,
        // user, index id and test mode taken from teCommonUtil.
        req.setServletName("FileName");
        req.addURLParam("neID", teCommonUtil.getNeIDStr());
        req.addURLParam("nmUser", teCommonUtil.getUser());
        req.addURLParam("indexID", teCommonUtil.getIndexIDStr());
        req.addURLParam("testMode", teCommonUtil.getTestModeStr());

        // fileType is 0 when the main frame module is the test-record view and 1 for every other
        // view. The initial -1 is always overwritten.
        int fileType = -1;
        if (isViewTestRecordView()) {
            fileType = 0;
        } else {
            fileType = 1;
        }
        req.addURLParam("fileType", fileType);

        return req;
    }

    /**
     * <DL>
     * <DT><b>功能描述：</b></DT>
     * <DD>处理GetFileList响应命令数据</DD>
     * </DL>
     * 
     * @param rsp - Datainterface[GetFileList响应命令数据]
     */
    private void processGetFileListPsp(Datainterface rsp) {
        // 获取文件列表成功
        TEObjectSelectData root = null;
        List<TEObjectSelectData> list = new ArrayList<TEObjectSelectData>();

        // The error code arrives as a string. A value that is not numeric makes parseInt throw
        // NumberFormatException out of the constructor.
        int errorCode = Integer.parseInt(rsp.getErrorMessage().getErrorcode());
        if (0 == errorCode) {
            // The converted root's own data is thrown away and only its children become datas. In
            // the test-record view, baseline labels include the test mode.
            root = convertTreeFileData(strResUtil.getString("treeroot"), rsp,
                isViewTestRecordView());
            if (null != root && null != root.getChildren()) {
                list.addAll(root.getChildren());
            }

            // On success datas is always replaced, even with an empty list, which leaves a tree
            // with only its root.
            setDatas(list);
        }
        // 获取文件列表失败
        else {
            // On failure datas keeps the constructor's value, and the user is shown the response's
            // error, with "nename" as the object parameter name.
            ArrayList<String> operObjParamList = new ArrayList<String>();
            operObjParamList.add("nename");
            teCommonUtil.showOptionMessage(this, rsp, operObjParamList);
        }
    }

    /**
     * <DL>
     * <DT><b>功能描述：</b></DT>
     * <DD>构建树数据。</DD>
     * </DL>
     * 
     */
    private void buildTreeData() {
        // With null datas the tree is left as buildEmptyTree made it, just the root.
        if (datas != null) {
            // Rebuilds all tree nodes from the data list. Any nodes merged in afterwards by the
            // insert methods exist only in the tree until the next rebuild.
            selectObjTree.rebuildTree(datas);
        }
    }

    /**
     * <DL>
     * <DT><b>功能描述：</b></DT>
     * <DD>初始化。</DD>
     * </DL>
     * 
     */
    private void jbInit() {
        setLayout(new BorderLayout());

        JScrollPane selectedObjScrlPane = new JScrollPane();
        // Adding the tree to the viewport makes it the scrollable view.
        selectedObjScrlPane.getViewport().add(selectObjTree);

        // BorderLayout.CENTER lets the tree fill the whole panel.
        add(selectedObjScrlPane, BorderLayout.CENTER);
    }

    /**
     * <DL>
     * <DT><b>功能描述：</b></DT>
     * <DD>初始化名称。</DD>
     * </DL>
     * 
     */
    private void initName() {

    }

    /**
     * <DL>
     * <DT><b>功能描述：</b></DT>
     * <DD>获取被选取的对象集合。</DD>
     * </DL>
     * 
     * @return Vector[被选取的对象集合]
     */
    public Vector getSelectedObject() {
        // Straight pass-through to the tree. The Vector is raw, so callers must cast its elements.
        return selectObjTree.getSelectedObject();
    }

    /**
     * <DL>
     * <DT><b>功能描述：</b></DT>
     * <DD>刷新树</DD>
     * </DL>
     * 
     */
    public void refreshTree() {
        // Rebuilds from the in-memory datas list only. It sends no new file-list request, so files
        // created on the server meanwhile do not appear.
        if (selectObjTree != null) {
            buildTreeData();
        }
    }

    /**
     * <DL>
     * <DT><b>功能描述：</b></DT>
     * <DD>设置树节点数据。</DD>
     * </DL>
     * 
     * @param datas - List&lt;TEObjectSelectData&gt;[树节点数据集合]
     */
    public void setDatas(List<TEObjectSelectData> datas) {
        // Only stores the list; call refreshTree afterwards for the tree to show it.
        this.datas = datas;
    }

    /**
     * <DL>
     * <DT><b>功能描述：</b></DT>
     * <DD>getObjectSelectTree.</DD>
     * </DL>
     * 
     * @return TEObjectSelectTree
     */
    public TEObjectSelectTree getObjectSelectTree() {
        // Returns the same object as getSelectObjTree, typed as TEObjectSelectTree.
        return selectObjTree;
    }

    /**
     * <DL>
     * <DT><b>功能描述：</b></DT>
     * <DD>根据不同的状态，得到对应的POPUPMENU。</DD>
     * </DL>
     * 
     * @param node - TEMultiSelectTreeNode
     * @return JPopupMenu
     */
    @Override
    public JPopupMenu getPopupMenu(TEMultiSelectTreeNode node) {
        // 获取树结点的用户数据
        TEObjectSelectData nodeData = node.getUserObject();

        // 获取结点信息
        NodeInfo nodeInfo = (NodeInfo) nodeData.getValue();

        // Nodes whose NodeInfo type is 2 get no popup menu at all; returning null signals that to
        // the tree.
        if (2 == nodeInfo.getNodeType()) {
            return null;
        }

        // The menu is rebuilt on every request, so item enablement always reflects the current
        // view and the user's rights.
        JPopupMenu popupMenu = new JPopupMenu();

        // 打开菜单项
        FileOpenMenuItem fileItem = new FileOpenMenuItem(this, node);
        // Open and close items are added enabled regardless of the node's current open state.
        popupMenu.add(fileItem.getItem(true));

        // 关闭菜单项
        FileCloseMenuItem closeItem = new FileCloseMenuItem(this, node);
        // The close item sits right after open for every node that gets a menu.
        popupMenu.add(closeItem.getItem(true));

        // 删除菜单项
        if (!isViewBaseLineMgrView()) {
            // Outside the baseline management view the node value is cast to FileNodeInfo, so the
            // node must carry file data. Baseline files never get a delete item.
            FileNodeInfo fileNodeInfo = (FileNodeInfo) nodeData.getValue();
            if (!fileNodeInfo.isBaseLine()) {
                FileDeleteMenuItem deleteItem = new FileDeleteMenuItem(this, node);
                // The delete item's enabled state comes from the main frame's right for
                // "deletetestrecordbtnid".
                popupMenu.add(deleteItem.getItem(getBtnRight("deletetestrecordbtnid")));
            }
        }

        // 保存记录到文件菜单项
        if (isViewTestRecordView()) {
            // The save item appears only in the test-record view, enabled by the right for
            // "savetestrecordbtnid".
            FileSaveRecordItem saveItem = new FileSaveRecordItem(this, node);
            popupMenu.add(saveItem.getItem(getBtnRight("savetestrecordbtnid")));
        }

        // The menu holds at least open and close, plus delete and save when their conditions hold.
        return popupMenu;
    }

    /**
     * <DL>
     * <DT><b>功能描述：</b></DT>
     * <DD>获得当前选中的文件列表。</DD>
     * </DL>
     * 
     * @return List&lt;String&gt;[文件名列表]
     */
    @Override
    public List<String> getCurrentSelectedFileList() {
        // Gives the same result as getSelectedFileNameList, typed as List for the interface.
        ArrayList<String> fileNameList = new ArrayList<String>();

        String fileName = null;

        TEMultiSelectTreeNode node = null;

        TEObjectSelectData nodeData = null;

        FileNodeInfo fileNodeInfo = null;

        // Only nodes the tree reports as selected file nodes are considered. Year, month and group
        // nodes never contribute names.
        ArrayList<TEMultiSelectTreeNode> selectedFileList = selectObjTree.getSelectedFileNodes();
        Iterator<TEMultiSelectTreeNode> iter = selectedFileList.iterator();
        while (iter.hasNext()) {
            node = iter.next();
            nodeData = node.getUserObject();
            fileNodeInfo = (FileNodeInfo) nodeData.getValue();

            // A selected node without FileNodeInfo data is skipped, not reported as null.
            if (null != fileNodeInfo) {
                fileName = fileNodeInfo.getFileName();
                fileNameList.add(fileName);
            }
        }

        return fileNameList;
    }

    /**
     * <DL>
     * <DT><b>功能描述：</b></DT>
     * <DD>删除指定的文件，不触发提示对话框。</DD>
     * </DL>
     * 
     * @param fileNameList - List&lt;String&gt;[文件列表]
     */
    @Override
    public void deleteFile(List<String> fileNameList) {
        // A null or empty list returns at once, so no file-deleted event is fired.
        if ((null == fileNameList) || fileNameList.isEmpty()) {
            return;
        }

        ArrayList<TEMultiSelectTreeNode> selectedFileNodeList = new ArrayList<TEMultiSelectTreeNode>(
            fileNameList.size());

        Iterator<String> iter = fileNameList.iterator();
        while (iter.hasNext()) {
            String fileName = iter.next();

            // Names not found in the tree give null nodes, which are kept here and skipped by the
            // node-list overload.
            TEMultiSelectTreeNode node = getTreeNodeFromFileName(fileName);

            selectedFileNodeList.add(node);
        }

        // No dialog and no server request: only the tree and the shared open-file state are
        // changed. For example, deleting names a and b where only a is in the tree removes a's
        // node and fires one event listing just a.
        handleDeleteFileEvent(selectedFileNodeList);
    }

    /**
     * <DL>
     * <DT><b>功能描述：</b></DT>
     * <DD>处理删除文件事件。</DD>
     * </DL>
     * 
     */
    public void handleDeleteFileEvent() {
        // User-driven deletion: the current selection's file names go to the main frame
        // interactor, which carries out the delete. No node is removed here.
        ArrayList<String> delFileNameList = getSelectedFileNameList();

        // The module manager must already hold a main frame interactor, or the next call throws
        // NullPointerException.
        TEOTDRGraphMainFrameInterface minf = teOTDRGraphModuleMgr.getMainFrameInteractor();

        minf.doDeleteFile(delFileNameList);
    }

    /**
     * <DL>
     * <DT><b>功能描述：</b></DT>
     * <DD>获取当前选择的节点集对应的文件名集。</DD>
     * </DL>
     * 
     * @return ArrayList&lt;String&gt;[文件名集]
     */
    public ArrayList<String> getSelectedFileNameList() {
        // Walks the tree's selected file nodes in the order the tree returns them.
        ArrayList<TEMultiSelectTreeNode> selectedFileNodeList = getSelectObjTree()
            .getSelectedFileNodes();
        ArrayList<String> selectedFileNameList = new ArrayList<String>();

        String fileName = null;

        TEMultiSelectTreeNode node = null;

        TEObjectSelectData nodeData = null;

        FileNodeInfo fileNodeInfo = null;

        Iterator<TEMultiSelectTreeNode> iter = selectedFileNodeList.iterator();
        while (iter.hasNext()) {
            node = iter.next();
            nodeData = node.getUserObject();
            fileNodeInfo = (FileNodeInfo) nodeData.getValue();

            // File nodes whose value is null are skipped, so the list can be shorter than the
            // selection.
            if (null != fileNodeInfo) {
                fileName = fileNodeInfo.getFileName();
                selectedFileNameList.add(fileName);
            }
        }

        return selectedFileNameList;
    }

    /**
     * <DL>
     * <DT><b>功能描述：</b></DT>
     * <DD>删除文件并触发文件删除事件。</DD>
     * </DL>
     * 
     * @param selectedFileNodeList - ArrayList&lt;TEMultiSelectTreeNode&gt;[被选择的节点集]
     */
    private void handleDeleteFileEvent(ArrayList<TEMultiSelectTreeNode> selectedFileNodeList) {
        // The log line below includes the whole node list as text, null entries included.
        final String classMethodName = "TEOTDRFileTREEPanel.handleDeleteFileEvent()";
        String logInfo = "删除文件并触发文件删除事件" + "  selectedFileNodeList: " + selectedFileNodeList;
        TECommonUtil.log(classMethodName, logInfo);

        // Returning before the event means an empty request announces nothing. A non-empty list of
        // only null nodes still fires an event with an empty name list.
        if ((null == selectedFileNodeList) || selectedFileNodeList.isEmpty()) {
            return;
        }

        // 删除文件，并记录文件名
        String fileName = null;
        ArrayList<String> delSucceedfileNameList = new ArrayList<String>();

        TEMultiSelectTreeNode node = null;

        TEObjectSelectData nodeData = null;

        FileNodeInfo fileNodeInfo = null;

        Iterator<TEMultiSelectTreeNode> iter = selectedFileNodeList.iterator();
        while (iter.hasNext()) {
            node = iter.next();
            // 文件树中不存在的文件
            if (null == node) {
                // Null marks a requested file name that had no node in this tree.
                continue;
            }
            nodeData = node.getUserObject();
            // The node value is cast to FileNodeInfo, so every non-null node passed here must be a
            // file node.
            fileNodeInfo = (FileNodeInfo) nodeData.getValue();

            if (null != fileNodeInfo) {
                fileName = fileNodeInfo.getFileName();

                // Goes through removeTreeNode, which clears the node's selection before detaching
                // it.
                removeTreeNode(node);

                // Removing the colour, the opened-list entry and the cached content drops every
                // trace of the file from the shared state that other modules read.
                teCommonUtil.setFileColor(fileName, null);
                teCommonUtil.getOpenedFileList().remove(fileName);
                teCommonUtil.getOpendedFileContentMap().remove(fileName);

                // Only files actually removed are recorded, so the event never names a file that
                // was absent.
                delSucceedfileNameList.add(fileName);
            }

        }

        // 触发文件删除事件
        TEOTDRGraphFileTreeFileDeletedEvent event = TEOTDRGraphFileTreeFileDeletedEvent.getEvent();
        // Listeners receive the removed names together with the current network element id.
        event.setFileNameList(delSucceedfileNameList);
        event.setNeID(teCommonUtil.getNeID());
        this.teOTDRGraphEventManager.triggerEvent(event);
    }

    /**
     * <DL>
     * <DT><b>功能描述：</b></DT>
     * <DD>移除树中的指定文件的结点。</DD>
     * </DL>
     * 
     * @param fileNameList - List&lt;String&gt;[文件名列表]
     */
    public void removeTreeNode(List<String> fileNameList) {
        // A null list is ignored; an empty list does nothing through the loop.
        if (null == fileNameList) {
            return;
        }

        Iterator<String> iter = fileNameList.iterator();
        while (iter.hasNext()) {
            // Each name is resolved on its own, so a name not in the tree just yields a null node
            // for the single-node overload.
            removeTreeNode(iter.next());
        }
    }

    /**
     * <DL>
     * <DT><b>功能描述：</b></DT>
     * <DD>移除树中的指定文件的结点。</DD>
     * </DL>
     * 
     * @param fileName - String[文件名]
     */
    public void removeTreeNode(String fileName) {
        // Searches the whole tree depth-first with getTreeNodeFromFileName. The null result for an
        // unknown name is passed on as is.
        TEMultiSelectTreeNode node = getTreeNodeFromFileName(fileName);
        removeTreeNode(node);
    }

    /**
     * <DL>
     * <DT><b>功能描述：</b></DT>
     * <DD>移除树中的指定文件的结点。</DD>
     * </DL>
     * 
     * @param node - TEMultiSelectTreeNode[树结点]
     */
    public void removeTreeNode(TEMultiSelectTreeNode node) {
        // Selection is cleared first, then the node is detached from the tree model.
        getSelectObjTree().setNodeUnselected(node);

        getSelectObjTree().removeNode(node);
    }

    /**
     * <DL>
     * <DT><b>功能描述：</b></DT>
     * <DD>保存指定文件到记录文件。</DD>
     * </DL>
     * 
     * @param fileNameList - List&lt;String&gt;[需保存的文件列表]
     */
    @Override
    public void saveFile(List<String> fileNameList) {
        // Saving is driven by file names; names not present in the tree end up as null nodes and
        // are skipped.
        handleSaveRecordEvent(fileNameList);
    }

    /**
     * <DL>
     * <DT><b>功能描述：</b></DT>
     * <DD>处理保存到记录事件。</DD>
     * </DL>
     * 
     * @param fileNameList - List&lt;String&gt;[需保存的文件列表]
     */
    private void handleSaveRecordEvent(List<String> fileNameList) {
        // A null or empty list returns at once without firing any event.
        if ((null == fileNameList) || fileNameList.isEmpty()) {
            return;
        }

        // 根据文件名获取TEMultiSelectTreeNode
        ArrayList<TEMultiSelectTreeNode> selectedFileNodeList = new ArrayList<TEMultiSelectTreeNode>(
            fileNameList.size());

        Iterator<String> iter = fileNameList.iterator();
        while (iter.hasNext()) {
            String fileName = iter.next();
            // Each name is resolved to its live tree node; missing names give null.
            TEMultiSelectTreeNode node = getTreeNodeFromFileName(fileName);
            selectedFileNodeList.add(node);
        }

        // Hands the resolved nodes, nulls included, to the node-list overload that removes them.
        handleSaveRecordEvent(selectedFileNodeList);
    }

    /**
     * <DL>
     * <DT><b>功能描述：</b></DT>
     * <DD>保存测试记录.</DD>
     * </DL>
     * 
     */
    public void handleSaveRecordEvent() {
        // The current selection's file names are logged and then passed on for saving.
        ArrayList<String> saveFileNameList = getSelectedFileNameList();

        final String classMethodName = "TEOTDRFileTREEPanel.handleSaveRecordEvent()";
        String logInfo = "保存测试记录" + "  saveFileNameList: " + saveFileNameList;
        TECommonUtil.log(classMethodName, logInfo);

        TEOTDRGraphMainFrameInterface minf = teOTDRGraphModuleMgr.getMainFrameInteractor();

        // The main frame interactor performs the save; no tree node changes here.
        minf.doSaveFile(saveFileNameList);
    }

    /**
     * <DL>
     * <DT><b>功能描述：</b></DT>
     * <DD>设置参考线.</DD>
     * </DL>
     * 
     * @param node - TEMultiSelectTreeNode
     */
    public void handleSetRefLineEvent(TEMultiSelectTreeNode node) {
        // The names come from the current tree selection, not from the node argument.
        ArrayList<String> setFileNameList = getSelectedFileNameList();

        final String classMethodName = "TEOTDRFileTREEPanel.handleSetRefLineEvent()";
        String logInfo = "设置参考线" + " ";
        TECommonUtil.log(classMethodName, logInfo);

        TEOTDRGraphMainFrameInterface minf = teOTDRGraphModuleMgr.getMainFrameInteractor();

        // Setting the reference line is done entirely by the main frame interactor.
        minf.doSetRefLine(setFileNameList);
    }

    /**
     * <DL>
     * <DT><b>功能描述：</b></DT>
     * <DD>处理保存到记录事件。</DD>
     * </DL>
     * 
     * @param selectedFileNodeList - ArrayList&lt;TEMultiSelectTreeNode&gt;
     */
    private void handleSaveRecordEvent(ArrayList<TEMultiSelectTreeNode> selectedFileNodeList) {
        // The list must not be null, since its size is read at once. The only caller checks this
        // first.
        ArrayList<String> fileNameList = new ArrayList<String>(selectedFileNodeList.size());
        TEObjectCheckBoxTree tree = getSelectObjTree();

        Iterator<TEMultiSelectTreeNode> iter = selectedFileNodeList.iterator();
        while (iter.hasNext()) {
            TEMultiSelectTreeNode node = iter.next();
            // Null entries stand for requested names that had no tree node.
            if (null == node) {
                continue;
            }

            TEObjectSelectData nodeData = node.getUserObject();
            // The cast requires every non-null entry to be a file node.
            FileNodeInfo fileNodeInfo = (FileNodeInfo) nodeData.getValue();

            if (null != fileNodeInfo) {

                // 处理父节点
                if (node != null) {
                    // 处理父节点(TEMultiSelectTreeNode)
                    TEMultiSelectTreeNode parent = (TEMultiSelectTreeNode) node.getParent();
                    // Up to three ancestors, normally month, year and root, are reset to status 1
                    // before the file leaves the tree. For a file directly under the root, the
                    // parent is the root and parentParent is null.
                    parent.setStatus((byte) 1);

                    TEMultiSelectTreeNode parentParent = (TEMultiSelectTreeNode) parent.getParent();
                    if (parentParent != null) {
                        // Guarded because a file under the root has no grandparent.
                        parentParent.setStatus((byte) 1);
                    }

                    TEMultiSelectTreeNode parentParentparent = (parentParent == null) ? null
                        : (TEMultiSelectTreeNode) parentParent.getParent();
                    if (parentParentparent != null) {
                        // Reached only when the file sits at least three levels down, as files
                        // under a year and month node do.
                        parentParentparent.setStatus((byte) 1);
                    }
                }

                // 移除该节点
                String fileName = fileNodeInfo.getFileName();

                // Detaches the saved file so it disappears from this tree.
                tree.removeNode(node);

                // Clears the file from the opened list, its colour and its cached content, the
                // same cleanup deletion does.
                teCommonUtil.getOpenedFileList().remove(fileName);
                teCommonUtil.setFileColor(fileName, null);
                teCommonUtil.getOpendedFileContentMap().remove(fileName);

                // Collects only files that were actually removed, for the event below.
                fileNameList.add(fileName);
            }
        }

        // 触发文件删除事件
        TEOTDRGraphFileTreeFileDeletedEvent event = TEOTDRGraphFileTreeFileDeletedEvent.getEvent();
        // Saved files are announced with the file-deleted event, so listeners drop them just as
        // they would deleted ones.
        event.setFileNameList(fileNameList);
        event.setNeID(teCommonUtil.getNeID());
        this.teOTDRGraphEventManager.triggerEvent(event);
    }

    /**
     * <DL>
     * <DT><b>功能描述：</b></DT>
     * <DD>添加参考线文件列表到文件树，如果参考线文件列表中的参考线在文件树中还不存在。</DD>
     * </DL>
     * 
     * @param fileNameList - List&lt;String&gt;[参考线文件列表]
     */
    @Override
    public void addRefFileToTree(List<String> fileNameList) {
        // Each name is first turned into a reference-line name, and a throwaway tree is built from
        // the results.
        TEObjectCheckBoxTree tempTree = getTreeFromRefFileNameList(fileNameList);
        TEMultiSelectTreeNode tempRoot = (TEMultiSelectTreeNode) tempTree.getRoot();
        TEMultiSelectTreeNode root = (TEMultiSelectTreeNode) this.selectObjTree.getRoot();

        // Only the throwaway root's first child is merged into the live root.
        insertRefLineNode(tempRoot, root);
    }

    /**
     * <DL>
     * <DT><b>功能描述：</b></DT>
     * <DD>插入参考线数据到文件树。</DD>
     * </DL>
     * 
     * @param tempRoot - TEMultiSelectTreeNode
     * @param root - TEMultiSelectTreeNode
     */
    private void insertRefLineNode(TEMultiSelectTreeNode tempRoot, TEMultiSelectTreeNode root) {
        // A missing or empty throwaway tree means no name produced a node, so nothing is merged.
        if ((null == tempRoot) || (0 == tempRoot.getChildCount())) {
            return;
        }

        // Only the first child is taken; any further children of the throwaway root are ignored.
        TEMultiSelectTreeNode insertNode = (TEMultiSelectTreeNode) tempRoot.getChildAt(0);
        // Nothing is inserted into a live root that has no children yet.
        if ((null == root) || (0 == root.getChildCount())) {
            return;
        }

        // index ends up 1 if any direct child of the root has node type 1, and 0 otherwise. The
        // break stops it from counting more than one.
        int index = 0;
        for (int i = 0; i <= root.getChildCount() - 1; i++) {
            TEMultiSelectTreeNode treeNode = (TEMultiSelectTreeNode) root.getChildAt(i);
            TEObjectSelectData nodeData = treeNode.getUserObject();
            NodeInfo nodeInfo = (NodeInfo) nodeData.getValue();
            // 基线
            if (1 == nodeInfo.getNodeType()) {
                index++;
                break;
            }
        }

        // Appends when the root has no child at index. For example, a root holding only a baseline
        // node gives index 1 and child count 1, so the new group goes after the baseline.
        if (root.getChildCount() <= index) {
            root.insert(insertNode, index);
        } else {

            // The child at index is the place a reference group would occupy, so it is checked
            // before inserting.
            TEMultiSelectTreeNode treeNode = (TEMultiSelectTreeNode) root.getChildAt(index);
            TEObjectSelectData nodeData = treeNode.getUserObject();
            NodeInfo nodeInfo = (NodeInfo) nodeData.getValue();
            // Insertion below needs the root to accept children.
            root.setAllowsChildren(true);

            // 参考线
            if (VALUE_REFROOTNODE.equals(nodeInfo.getValue())) {

                // A reference group already exists, so the new files are merged into it instead of
                // adding a second group.
                insertRefFileNode(treeNode, insertNode);
            }

            // 其他
            else {
                // No reference group at this position, so the whole new group is inserted there.
                root.insert(insertNode, index);
            }
        }

        DefaultTreeModel model = getSelectObjTree().getModel();
        // Tells the tree model the root's subtree changed, so the view redraws the new layout.
        model.nodeStructureChanged(root);

    }

    /**
     * <DL>
     * <DT><b>功能描述：</b></DT>
     * <DD>插入参考线文件数据到文件树。</DD>
     * </DL>
     * 
     * @param treeNode - TEMultiSelectTreeNode
     * @param insertNode - TEMultiSelectTreeNode
     */
    private void insertRefFileNode(TEMultiSelectTreeNode treeNode, TEMultiSelectTreeNode insertNode) {

        TEMultiSelectTreeNode tempFileNode = null;

        TEMultiSelectTreeNode fileNode = null;

        TEObjectSelectData tempNodeData = null;
        TEObjectSelectData nodeData = null;

        NodeInfo tempFileNodeInfo = null;
        NodeInfo fileNodeInfo = null;

        String tempShowName = null;
        String showName = null;

        boolean fileNeedAddFlag = true;
        int compareResult = 0;

        // New files are handled from last to first. Each one is placed by scanning the existing
        // files from the end.
        for (int i = insertNode.getChildCount() - 1; i >= 0; i--) {
            tempFileNode = (TEMultiSelectTreeNode) insertNode.getChildAt(i);
            tempNodeData = tempFileNode.getUserObject();
            tempFileNodeInfo = (NodeInfo) tempNodeData.getValue();
            tempShowName = tempFileNodeInfo.getShowName();

            fileNeedAddFlag = true;
            int fileIndex = 0;
            int existIndex = 0;
            // The scan stops at the first existing name that sorts lower or equal. If every
            // existing name is greater, fileIndex stays 0 and the new file goes first.
            for (int j = treeNode.getChildCount() - 1; j >= 0; j--) {
                fileNode = (TEMultiSelectTreeNode) treeNode.getChildAt(j);
                nodeData = fileNode.getUserObject();
                // The cast requires every child of the reference group to carry FileNodeInfo.
                fileNodeInfo = (FileNodeInfo) nodeData.getValue();
                showName = fileNodeInfo.getShowName();

                // compareShowName orders the two labels by their parsed date and time fields.
                compareResult = compareShowName(tempShowName, showName);
                if (compareResult > 0) {
                    // Placing the file after the first lower name keeps the children ordered. For
                    // example, with existing seconds 10, 20 and 30, a new file at 25 compares
                    // lower than 30, higher than 20, and lands at index 2.
                    fileIndex = j + 1;
                    break;
                }

                else if (compareResult == 0) {
                    // A file with the same label is already present, so it is only marked, not
                    // added twice.
                    fileNeedAddFlag = false;
                    existIndex = j;
                    break;
                }
            }

            if (fileNeedAddFlag) {
                // Inserting also updates the group's status and its data children list.
                insertFileNodeBranch(treeNode, tempFileNode, fileIndex);
            }

            if (!fileNeedAddFlag) {
                // The existing node at existIndex is marked in place of adding a duplicate.
                modifyFileNodeBranch(treeNode, existIndex);
            }
        }
    }

    /**
     * <DL>
     * <DT><b>功能描述：</b></DT>
     * <DD>更新参考线文件节点分支状态。</DD>
     * </DL>
     * 
     * @param monthNode - TEMultiSelectTreeNode
     * @param existIndex - int
     */
    private void modifyFileNodeBranch(TEMultiSelectTreeNode monthNode, int existIndex) {
        // 更新子级状态
        int count = monthNode.getChildCount();

        // The parent gets status 3 when this file is its only child and status 2 otherwise. For
        // example, a month with two files gets status 2.
        if (count == 1) {
            monthNode.setStatus((byte) 3);
        } else {
            monthNode.setStatus((byte) 2);
        }

        // 设置该节点为选中状态
        TEMultiSelectTreeNode fileNode = (TEMultiSelectTreeNode) monthNode.getChildAt(existIndex);
        // The matched file itself always gets status 3.
        fileNode.setStatus((byte) 3);
    }

    /**
     * <DL>
     * <DT><b>功能描述：</b></DT>
     * <DD>添加文件列表到文件树。</DD>
     * </DL>
     * 
     * @param fileNameList - List&lt;String&gt;[文件列表]
     * @return String 始终为null
     */
    @Override
    public String addFileToTree(List<String> fileNameList) {
        // The throwaway tree holds year and month nodes built by the same code as the initial
        // load, plus any baseline nodes.
        TEObjectCheckBoxTree tempTree = getTreeFromFileNameList(fileNameList);
        TEMultiSelectTreeNode tempRoot = (TEMultiSelectTreeNode) tempTree.getRoot();

        // Existing statuses are reset before merging, so afterwards only nodes touched by this
        // merge carry statuses 2 or 3.
        TEMultiSelectTreeNode root = (TEMultiSelectTreeNode) this.selectObjTree.getRoot();

        // 清除原来节点中的选择状态
        cleanSelectStatus(root);

        // 插入基线和年节点
        insertBaselineAndYearNode(tempRoot, root);
        // The return value is always null.
        return null;
    }

    /**
     * <DL>
     * <DT><b>功能描述：</b></DT>
     * <DD>清除树中结点的选中状态。</DD>
     * </DL>
     * 
     * @param root - TEMultiSelectTreeNode
     */
    private void cleanSelectStatus(TEMultiSelectTreeNode root) {
        // The root returns to status 1 first, then every year, month and file below it.
        root.setStatus((byte) 1);

        TEObjectSelectData nodeData = null;

        NodeInfo nodeInfo = null;

        // Direct children of node type 1 are skipped entirely, so baseline nodes keep their
        // status.
        for (int i = root.getChildCount() - 1; i >= 0; i--) {
            TEMultiSelectTreeNode yearNode = (TEMultiSelectTreeNode) root.getChildAt(i);

            nodeData = yearNode.getUserObject();
            nodeInfo = (NodeInfo) nodeData.getValue();

            // 年结点
            if (1 != nodeInfo.getNodeType()) {

                if (VALUE_REFROOTNODE.equals(nodeInfo.getValue())) {
                    // The reference-line group and its files keep their current statuses.
                    continue;
                }

                yearNode.setStatus((byte) 1);

                // Inside a year, only children whose type is not 1 are treated as month nodes and
                // have their files reset.
                for (int j = yearNode.getChildCount() - 1; j >= 0; j--) {
                    TEMultiSelectTreeNode monthNode = (TEMultiSelectTreeNode) yearNode.getChildAt(j);

                    nodeData = monthNode.getUserObject();
                    nodeInfo = (NodeInfo) nodeData.getValue();

                    // 月结点
                    if (1 != nodeInfo.getNodeType()) {
                        monthNode.setStatus((byte) 1);

                        for (int k = monthNode.getChildCount() - 1; k >= 0; k--) {
                            TEMultiSelectTreeNode fileNode = (TEMultiSelectTreeNode) monthNode
                                .getChildAt(k);

                            // Each file under a month is reset to status 1 whatever its previous
                            // state.
                            fileNode.setStatus((byte) 1);
                        }
                    }
                }
            }
        }
    }

    /**
     * <DL>
     * <DT><b>功能描述：</b></DT>
     * <DD>插入年和基线节点数据到文件树中。</DD>
     * </DL>
     * 
     * @param tempRoot - TEMultiSelectTreeNode
     * @param root - TEMultiSelectTreeNode
     */
    private void insertBaselineAndYearNode(TEMultiSelectTreeNode tempRoot,
        TEMultiSelectTreeNode root) {

        // 基线结点
        TEMultiSelectTreeNode tempNode = getBaseLineFileNode(tempRoot);

        // 更新新文件基线
        if (null != tempNode) {
            // The throwaway tree has a baseline, and its value must be FileNodeInfo to read the
            // file name.
            FileNodeInfo tempNodeInfo = (FileNodeInfo) tempNode.getUserObject().getValue();

            String tempBaseLineFileName = tempNodeInfo.getFileName();

            // The live tree's current baseline name, or null if it has none.
            String baseLineFileName = getBaseLineFileName();

            // Compared ignoring case. When the live tree has no baseline, equalsIgnoreCase(null)
            // is false, so the new baseline is inserted.
            if (!tempBaseLineFileName.equalsIgnoreCase(baseLineFileName)) {

                // The old node is looked up before inserting, so it cannot be confused with the
                // new baseline that is about to take index 0.
                TEMultiSelectTreeNode oldBaselineNode = getBaseLineFileNode(root);

                // The new baseline goes to index 0, ahead of reference and year nodes.
                insertYearNodeBranch(root, tempNode, 0);

                if (baseLineFileName != null) {
                    if (null != oldBaselineNode) {
                        // The old baseline is removed only when one existed, leaving exactly one
                        // baseline under the root.
                        removeTreeNode(oldBaselineNode);
                    }
                }

            }
        }

        TEMultiSelectTreeNode tempYearNode = null;
        TEMultiSelectTreeNode yearNode = null;

        TEObjectSelectData tempYearNodeData = null;
        TEObjectSelectData nodeData = null;

        NodeInfo tempYearNodeInfo = null;
        NodeInfo nodeInfo = null;

        int tempYear = -1;
        int year = -1;

        boolean yearNeedAddFlag = true;

        int yearIndex = 0;

        // This first pass counts root children that are baselines or the reference group, so new
        // years always land after them.
        for (int j = root.getChildCount() - 1; j >= 0; j--) {
            yearNode = (TEMultiSelectTreeNode) root.getChildAt(j);
            nodeData = yearNode.getUserObject();
            nodeInfo = (NodeInfo) nodeData.getValue();

            // 判断是基准还是参考线
            if ((1 == nodeInfo.getNodeType())
                || VALUE_REFROOTNODE.equals(nodeInfo.getValue())) {
                // For example, a root of baseline, reference group and one year gives
                // firstYearIndex 2.
                yearIndex++;
            }
        }
        final int firstYearIndex = yearIndex;

        // New years are processed from last to first, and each starts from firstYearIndex.
        for (int i = tempRoot.getChildCount() - 1; i >= 0; i--) {
            tempYearNode = (TEMultiSelectTreeNode) tempRoot.getChildAt(i);
            tempYearNodeData = tempYearNode.getUserObject();
            tempYearNodeInfo = (NodeInfo) tempYearNodeData.getValue();

            // 新数据需要增加的年节点
            yearNeedAddFlag = true;
            yearIndex = firstYearIndex;
            // Baseline nodes in the throwaway tree were handled above and are skipped here.
            if (1 != tempYearNodeInfo.getNodeType()) {

                // The value must be the Integer set by createYearItem, or the cast throws
                // ClassCastException.
                tempYear = (Integer) tempYearNodeInfo.getValue();

                for (int j = root.getChildCount() - 1; j >= 0; j--) {
                    yearNode = (TEMultiSelectTreeNode) root.getChildAt(j);
                    nodeData = yearNode.getUserObject();
                    nodeInfo = (NodeInfo) nodeData.getValue();

                    // Only type-0 nodes are compared as years; baseline and reference nodes are
                    // skipped.
                    if (0 == nodeInfo.getNodeType()) {
                        year = (Integer) nodeInfo.getValue();

                        if (tempYear > year) {
                            // The new year goes right after the first lower existing year found
                            // from the end. For example, with year nodes holding Y1 and Y2 at
                            // indices 2 and 3 and a new year between them, yearIndex becomes 3.
                            yearIndex = j + 1;
                            break;
                        } else if (tempYear == year) {
                            yearNeedAddFlag = false;
                            // An existing node for the same year takes the new months instead of
                            // getting a duplicate year.
                            insertMonthNode(root, yearNode, tempYearNode);
                            break;
                        }
                    }
                }

                if (yearNeedAddFlag) {
                    // A year lower than every existing year keeps firstYearIndex and goes right
                    // after the baseline and reference nodes.
                    insertYearNodeBranch(root, tempYearNode, yearIndex);
                }
            }
        }
    }

    /**
     * <DL>
     * <DT><b>功能描述：</b></DT>
     * <DD>更新文件树，插入新的文件下面的年节点/基线节点分支。</DD>
     * </DL>
     * 
     * @param root - TEMultiSelectTreeNode
     * @param tempYearnode - TEMultiSelectTreeNode
     * @param yearIndex - int
     */
    private void insertYearNodeBranch(TEMultiSelectTreeNode root,
        TEMultiSelectTreeNode tempYearnode, int yearIndex) {
        // A null branch means the throwaway tree had no baseline; nothing changes.
        if (null == tempYearnode) {
            return;
        }

        // The root must accept children before insert is called.
        root.setAllowsChildren(true);
        // 插入文件树节点
        root.insert(tempYearnode, yearIndex);
        // The count includes the branch just inserted.
        int count = root.getChildCount();

        // 更新文件树选中状态
        if (count == 1) {
            // Root status becomes 3 only when this branch is its sole child, and 2 otherwise.
            root.setStatus((byte) 3);
        } else {
            root.setStatus((byte) 2);
        }

        DefaultTreeModel model = getSelectObjTree().getModel();
        // The root's whole subtree is reported as changed so the view redraws.
        model.nodeStructureChanged(root);
    }

    /**
     * <DL>
     * <DT><b>功能描述：</b></DT>
     * <DD>插入月节点数据到文件树中。</DD>
     * </DL>
     * 
     * @param root - TEMultiSelectTreeNode
     * @param yearNode - TEMultiSelectTreeNode
     * @param tempYearNode - TEMultiSelectTreeNode
     */
    private void insertMonthNode(TEMultiSelectTreeNode root, TEMultiSelectTreeNode yearNode,
        TEMultiSelectTreeNode tempYearNode) {
        TEMultiSelectTreeNode tempMonthNode = null;

        TEMultiSelectTreeNode monthNode = null;

        TEObjectSelectData tempNodeData = null;
        TEObjectSelectData nodeData = null;

        NodeInfo tempNodeInfo = null;
        NodeInfo nodeInfo = null;

        int tempMonth = -1;
        int month = -1;

        boolean monthNeedAddFlag = true;

        // Each new month is placed like the years: scan existing months from the end, stop at the
        // first lower or equal value.
        for (int i = tempYearNode.getChildCount() - 1; i >= 0; i--) {
            tempMonthNode = (TEMultiSelectTreeNode) tempYearNode.getChildAt(i);
            tempNodeData = tempMonthNode.getUserObject();
            tempNodeInfo = (NodeInfo) tempNodeData.getValue();

            // Month values must be Integers, as createMonthItem stores them.
            tempMonth = ((Integer) tempNodeInfo.getValue()).intValue();

            monthNeedAddFlag = true;
            int monthIndex = 0;
            for (int j = yearNode.getChildCount() - 1; j >= 0; j--) {
                monthNode = (TEMultiSelectTreeNode) yearNode.getChildAt(j);
                nodeData = monthNode.getUserObject();
                nodeInfo = (NodeInfo) nodeData.getValue();
                month = ((Integer) nodeInfo.getValue()).intValue();

                if (tempMonth > month) {
                    // The new month goes after the first lower month; if all are higher,
                    // monthIndex stays 0.
                    monthIndex = j + 1;
                    break;
                } else if (tempMonth == month) {
                    monthNeedAddFlag = false;
                    // The same month already exists, so only its files are merged.
                    insertFileNode(root, yearNode, monthNode, tempMonthNode);
                    break;
                }
            }
            if (monthNeedAddFlag) {
                // A new month branch is inserted with its files and statuses.
                insertMonthBranch(root, yearNode, tempMonthNode, monthIndex);
            }
        }
    }

    /**
     * <DL>
     * <DT><b>功能描述：</b></DT>
     * <DD>插入文件树的月结点分支。</DD>
     * </DL>
     * 
     * @param root - TEMultiSelectTreeNode
     * @param yearNode - TEMultiSelectTreeNode
     * @param tempMonthNode - TEMultiSelectTreeNode
     * @param monthIndex - int
     */
    private void insertMonthBranch(TEMultiSelectTreeNode root, TEMultiSelectTreeNode yearNode,
        TEMultiSelectTreeNode tempMonthNode, int monthIndex) {

        // 更新文件树月节点
        yearNode.insert(tempMonthNode, monthIndex);

        // The node children and the data children are kept in parallel, so later rebuilds from
        // data include the new month.
        TEObjectSelectData yearNodeData = yearNode.getUserObject();
        TEObjectSelectData temMonthNodeData = tempMonthNode.getUserObject();

        List<TEObjectSelectData> children = yearNodeData.getChildren();
        // A year with no data children list gets an empty one before the insert.
        if (null == children) {
            children = new ArrayList<TEObjectSelectData>();
            yearNodeData.setChildren(children);
        }

        if (yearNode.getChildCount() == 1) {
            // The year gets status 3 when the new month is its only child, and 2 otherwise.
            yearNode.setStatus((byte) 3);
        } else {
            yearNode.setStatus((byte) 2);
        }

        // The root gets status 3 only when it has one child and that year has status 3.
        if ((root.getChildCount() == 1) && (yearNode.getStatus() == 3)) {
            root.setStatus((byte) 3);
        } else {
            root.setStatus((byte) 2);
        }

        // 更新文件树数据
        children.add(monthIndex, temMonthNodeData);

        DefaultTreeModel model = getSelectObjTree().getModel();
        // Only the year's subtree is reported as changed.
        model.nodeStructureChanged(yearNode);
    }

    /**
     * <DL>
     * <DT><b>功能描述：</b></DT>
     * <DD>插入文件树的文件结点分支。</DD>
     * </DL>
     * 
     * @param root - TEMultiSelectTreeNode
     * @param yearNode - TEMultiSelectTreeNode
     * @param monthNode - TEMultiSelectTreeNode
     * @param tempMonthNode - TEMultiSelectTreeNode
     */
    private void insertFileNode(TEMultiSelectTreeNode root, TEMultiSelectTreeNode yearNode,
        TEMultiSelectTreeNode monthNode, TEMultiSelectTreeNode tempMonthNode) {

        TEMultiSelectTreeNode tempFileNode = null;
        TEMultiSelectTreeNode fileNode = null;

        TEObjectSelectData tempNodeData = null;
        TEObjectSelectData nodeData = null;

        NodeInfo tempFileNodeInfo = null;
        NodeInfo fileNodeInfo = null;

        String tempShowName = null;
        String showName = null;

        boolean fileNeedAddFlag = true;
        int compareResult = 0;

        // New files are placed from last to first with the same scan-from-end rule that
        // insertRefFileNode uses.
        for (int i = tempMonthNode.getChildCount() - 1; i >= 0; i--) {
            tempFileNode = (TEMultiSelectTreeNode) tempMonthNode.getChildAt(i);

            tempNodeData = tempFileNode.getUserObject();
            tempFileNodeInfo = (NodeInfo) tempNodeData.getValue();
            tempShowName = tempFileNodeInfo.getShowName();

            fileNeedAddFlag = true;
            int existIndex = 0;
            int fileIndex = 0;

            for (int j = monthNode.getChildCount() - 1; j >= 0; j--) {
                fileNode = (TEMultiSelectTreeNode) monthNode.getChildAt(j);

                nodeData = fileNode.getUserObject();
                // The cast requires every existing child of the month to be a file node.
                fileNodeInfo = (FileNodeInfo) nodeData.getValue();
                showName = fileNodeInfo.getShowName();

                compareResult = compareShowName(tempShowName, showName);
                if (compareResult > 0) {
                    // The new file goes after the first existing file that compares lower.
                    fileIndex = j + 1;
                    break;
                } else if (compareResult == 0) {
                    fileNeedAddFlag = false;
                    // A file with an equal label is kept and marked, not inserted again.
                    existIndex = j;
                    break;
                }
            }

            if (fileNeedAddFlag) {
                // Inserting also sets the month's status and records the file in the month's data
                // children.
                insertFileNodeBranch(monthNode, tempFileNode, fileIndex);

                // 现有文件树数据加载文件
                if ((yearNode.getChildCount() == 1) && (monthNode.getStatus() == 3)) {
                    // The year gets status 3 only when it has a single month and that month has
                    // status 3.
                    yearNode.setStatus((byte) 3);
                } else {
                    yearNode.setStatus((byte) 2);
                }

                // The same single-child rule is then applied from the year up to the root.
                if ((root.getChildCount() == 1) && (yearNode.getStatus() == 3)) {
                    root.setStatus((byte) 3);
                } else {
                    root.setStatus((byte) 2);
                }
            }

            if (!fileNeedAddFlag) {
                // The duplicate is marked with status 3 and the month's status is updated.
                modifyFileNodeBranch(monthNode, existIndex);

                // Year and root statuses are recomputed after the month changed, using the same
                // rule as in the insert branch.
                if ((yearNode.getChildCount() == 1) && (monthNode.getStatus() == 3)) {
                    yearNode.setStatus((byte) 3);
                } else {
                    yearNode.setStatus((byte) 2);
                }

                if ((root.getChildCount() == 1) && (yearNode.getStatus() == 3)) {
                    root.setStatus((byte) 3);
                } else {
                    root.setStatus((byte) 2);
                }
            }
        }

        // 年－》月－》文件 新数都为同一年月
        if (monthNode.getChildCount() == tempMonthNode.getChildCount()) {
            // When the month and the throwaway month report equal child counts, the month is
            // forced to status 3 and the rule is applied up to the root.
            monthNode.setStatus((byte) 3);

            if ((yearNode.getChildCount() == 1) && (monthNode.getStatus() == 3)) {
                yearNode.setStatus((byte) 3);
            } else {
                yearNode.setStatus((byte) 2);
            }

            if ((root.getChildCount() == 1) && (yearNode.getStatus() == 3)) {
                root.setStatus((byte) 3);
            } else {
                root.setStatus((byte) 2);
            }
        }
    }

    /**
     * <DL>
     * <DT><b>功能描述：</b></DT>
     * <DD>插入文件树的文件结点分支。</DD>
     * </DL>
     * 
     * @param monthNode - TEMultiSelectTreeNode
     * @param tempFileNode - TEMultiSelectTreeNode
     * @param fileIndex - int[文件结点索引]
     */
    private void insertFileNodeBranch(TEMultiSelectTreeNode monthNode,
        TEMultiSelectTreeNode tempFileNode, int fileIndex) {
        // The file node is moved into the live month at its sorted position.
        monthNode.insert(tempFileNode, fileIndex);

        // 更新子级状态
        int count = monthNode.getChildCount();

        // The month gets status 3 when it now holds just this file, and 2 otherwise.
        if (count == 1) {
            monthNode.setStatus((byte) 3);
        } else {
            monthNode.setStatus((byte) 2);
        }

        TEObjectSelectData monthNodeData = monthNode.getUserObject();
        TEObjectSelectData temFileNodeData = tempFileNode.getUserObject();

        // The month's data children list is created when missing so the data mirrors the node.
        List<TEObjectSelectData> children = monthNodeData.getChildren();
        if (null == children) {
            children = new ArrayList<TEObjectSelectData>();
            monthNodeData.setChildren(children);
        }

        // fileIndex must not exceed the data list's size, just as in insertMonthBranch.
        children.add(fileIndex, temFileNodeData);
        DefaultTreeModel model = getSelectObjTree().getModel();
        // Only the month's subtree is reported to the model.
        model.nodeStructureChanged(monthNode);
    }

    /**
     * <DL>
     * <DT><b>功能描述：</b></DT>
     * <DD>比较两个名称大小。</DD>
     * </DL>
     * 
     * @param tempShowName - String[新的名称]
     * @param showName - String[旧的名称]
     * @return int
     *         <ul style='margin:-5px 2px'>
     *         <li>若新的名称大于旧的名称，返回大于零的整数</li>
     *         <li>若新的名称等于旧的名称，返回零</li>
     *         <li>若新的名称小于旧的名称，返回小于零的整数</li>
     *         </ul>
     */
    private int compareShowName(String tempShowName, String showName) {
        int tempDay = 0;
        int tempHour = 0;
        int tempMinute = 0;
        int tempSecond = 0;
        int tempMonth = 0;
        int tempYear = 0;

        int day = 0;
        int hour = 0;
        int minute = 0;
        int second = 0;
        int month = 0;
        int year = 0;

        // A label containing ':' is read at fixed positions: day 0-1, hour 3-4, minute 6-7, second
        // 9-10. Both labels must have this layout; a shorter or non-numeric label throws.
        if (tempShowName.indexOf(":") != -1) {

            tempDay = Integer.parseInt(tempShowName.substring(0, 2));
            tempHour = Integer.parseInt(tempShowName.substring(3, 5));
            tempMinute = Integer.parseInt(tempShowName.substring(6, 8));
            tempSecond = Integer.parseInt(tempShowName.substring(9, 11));

            day = Integer.parseInt(showName.substring(0, 2));
            hour = Integer.parseInt(showName.substring(3, 5));
            minute = Integer.parseInt(showName.substring(6, 8));
            second = Integer.parseInt(showName.substring(9, 11));

            // Fields are compared in order and the first difference is returned. For example,
            // equal day and hour with minutes 30 and 25 returns 5.
            if (tempDay != day) {
                return (tempDay - day);
            } else if (tempHour != hour) {
                return (tempHour - hour);
            } else if (tempMinute != minute) {
                return (tempMinute - minute);
            } else if (tempSecond != second) {
                return (tempSecond - second);
            }

            // Zero means every parsed field matches, so the two labels count as the same file.
            return 0;

        } else {
            // Other labels are read as fourteen digits: year 0-3, month 4-5, day 6-7, hour 8-9,
            // minute 10-11, second 12-13.
            tempYear = Integer.parseInt(tempShowName.substring(0, 4));
            tempMonth = Integer.parseInt(tempShowName.substring(4, 6));
            tempDay = Integer.parseInt(tempShowName.substring(6, 8));
            tempHour = Integer.parseInt(tempShowName.substring(8, 10));
            tempMinute = Integer.parseInt(tempShowName.substring(10, 12));
            tempSecond = Integer.parseInt(tempShowName.substring(12, 14));

            year = Integer.parseInt(showName.substring(0, 4));
            month = Integer.parseInt(showName.substring(4, 6));
            day = Integer.parseInt(showName.substring(6, 8));
            hour = Integer.parseInt(showName.substring(8, 10));
            minute = Integer.parseInt(showName.substring(10, 12));
            second = Integer.parseInt(showName.substring(12, 14));

            // Only the sign of the result matters to the callers. For example, labels equal up to
            // the minute with seconds 15 and 9 return 6.
            if (tempYear != year) {
                return (tempYear - year);
            } else if (tempMonth != month) {
                return (tempMonth - month);
            } else if (tempDay != day) {
                return (tempDay - day);
            } else if (tempHour != hour) {
                return (tempHour - hour);
            } else if (tempMinute != minute) {
                return (tempMinute - minute);
            } else if (tempSecond != second) {
                return (tempSecond - second);
            }

            return 0;
        }

    }

    /**
     * <DL>
     * <DT><b>功能描述：</b></DT>
     * <DD>根据参考线文件名列表生成文件树。</DD>
     * </DL>
     * 
     * @param fileNameList - List&lt;String&gt;[参考线文件名列表]
     * @return TEObjectCheckBoxTree
     */
    private TEObjectCheckBoxTree getTreeFromRefFileNameList(List<String> fileNameList) {
        // A data-only root collects the converted names before any tree exists.
        TEObjectSelectData tempRootData = new TEObjectSelectData(null);
        tempRootData.setObjType(0);

        Iterator<String> iter = fileNameList.iterator();
        while (iter.hasNext()) {
            String fileName = iter.next();
            String refLineName = createRefLineName(fileName);
            // Each name gets its own throwaway year map, and addRootItem is never called here. So
            // only names that addFileNode classifies as baseline or reference line become children
            // of tempRootData.
            addFileNode(tempRootData, new HashMap<String, YearObj>(), refLineName, false);
        }

        NodeInfo tempNodeInfo = new NodeInfo();

        // The throwaway root uses id -1 and an empty NodeInfo, like the live root.
        TEObjectSelectData tempRoot = new TEObjectSelectData(-1, tempNodeInfo);
        TEObjectCheckBoxTree newTree = new TEObjectCheckBoxTree(tempRoot);
        // The tree is built only so the merge code can work on TEMultiSelectTreeNode instances.
        newTree.rebuildTree(tempRootData.getChildren());

        return newTree;
    }

    /**
     * <DL>
     * <DT><b>功能描述：</b></DT>
     * <DD>创建参考线文件名称。</DD>
     * </DL>
     * 
     * @param fileName - String[文件名称]
     * @return String 参考线文件名称
     */
    private String createRefLineName(String fileName) {
        // Names already containing "refline" are kept unchanged.
        if (fileName.indexOf("refline") != -1) {
            return fileName;
        } else if (fileName.indexOf("baseline") != -1) {
            // Every occurrence of "baseline" is replaced, not just the first.
            return fileName.replaceAll("baseline", "refline");
        } else {
            StringBuffer buf = new StringBuffer();
            // The name must contain a dot, or substring(0, -1) throws
            // StringIndexOutOfBoundsException.
            String fileNameNoSuffix = fileName.substring(0, fileName.lastIndexOf("."));
            buf.append(fileNameNoSuffix);
            buf.append('_').append("refline").append('.');

            // The text after the last dot is kept, so for example "trace.dat" becomes
            // "trace_refline.dat".
            String fileSuffix = fileName.substring(fileName.lastIndexOf('.') + 1);
            buf.append(fileSuffix);

            return buf.toString();
        }
    }

    /**
     * <DL>
     * <DT><b>功能描述：</b></DT>
     * <DD>根据传入的文件名列表生成新的文件树。</DD>
     * </DL>
     * 
     * @param fileNameList - List&lt;String&gt;[文件名列表]
     * @return TEObjectCheckBoxTree
     */
    private TEObjectCheckBoxTree getTreeFromFileNameList(List<String> fileNameList) {
        // Follows the same shape as convertTreeFileData, but with test mode ignored and no special
        // order for reference-line names.
        TEObjectSelectData newRootData = new TEObjectSelectData(null);
        newRootData.setObjType(0);

        // One shared year map collects every ordinary file so all of them end up under their year
        // and month.
        HashMap<String, YearObj> yearObjMap = new HashMap<String, YearObj>();

        String fileName = null;

        Iterator<String> iter = fileNameList.iterator();
        while (iter.hasNext()) {
            fileName = iter.next();
            addFileNode(newRootData, yearObjMap, fileName, false);
        }

        // Adds sorted year nodes after any baseline and reference nodes that addFileNode already
        // put under the root.
        addRootItem(newRootData, yearObjMap);

        NodeInfo tempNodeInfo = new NodeInfo();

        TEObjectSelectData tempRoot = new TEObjectSelectData(-1, tempNodeInfo);
        TEObjectCheckBoxTree newTree = new TEObjectCheckBoxTree(tempRoot);
        // The throwaway tree's children are what insertBaselineAndYearNode merges into the live
        // tree.
        newTree.rebuildTree(newRootData.getChildren());

        return newTree;
    }

    /**
     * <DL>
     * <DT><b>功能描述：</b></DT>
     * <DD>根据参数关闭文件。</DD>
     * </DL>
     * 
     * @param fileName - String
     */
    @Override
    public void closeGraphFromFileTree(String fileName) {
        // Null or empty names are ignored.
        if ((null == fileName) || "".equals(fileName)) {
            return;
        }

        // A name not in the tree finds no node, so nothing is closed and no event fires.
        TEMultiSelectTreeNode node = getTreeNodeFromFileName(fileName);

        if (null != node) {
            handleCloseFileEvent(node);
        }
    }

    /**
     * <DL>
     * <DT><b>功能描述：</b></DT>
     * <DD>关闭文件并触发文件关闭事件。</DD>
     * </DL>
     * 
     * @param nodeList - List&lt;TEMultiSelectTreeNode&gt;[文件树节点列表]
     */
    public void handleCloseFileEvent(List<TEMultiSelectTreeNode> nodeList) {
        // Each node is closed separately, so each may trigger its own compare-mode confirmation
        // dialog.
        if ((null == nodeList) || nodeList.isEmpty()) {
            return;
        }

        Iterator<TEMultiSelectTreeNode> iter = nodeList.iterator();
        while (iter.hasNext()) {
            TEMultiSelectTreeNode node = iter.next();
            handleCloseFileEvent(node);
        }
    }

    /**
     * <DL>
     * <DT><b>功能描述：</b></DT>
     * <DD>关闭文件并触发文件关闭事件。</DD>
     * </DL>
     * 
     * @param node - TEMultiSelectTreeNode[文件树节点]
     */
    public void handleCloseFileEvent(TEMultiSelectTreeNode node) {
        final String classMethodName = "TEOTDRFileTreePanel.handleCloseFileEvent()";
        String logInfo = "处理关闭文件事件";
        TECommonUtil.log(classMethodName, logInfo);

        // In compare mode the user may cancel; then nothing changes and no event fires.
        if (!canCloseFile()) {
            return;
        }

        String fileName = null;

        // The node must not be null, since its user object is read at once.
        TEObjectSelectData nodeData = node.getUserObject();
        FileNodeInfo fileNodeInfo = null;

        if (null != nodeData) {
            fileNodeInfo = (FileNodeInfo) nodeData.getValue();

            if (null != fileNodeInfo) {
                fileName = fileNodeInfo.getFileName();

                // The file's shared open state is cleared: opened-list entry, colour and cached
                // content.
                teCommonUtil.getOpenedFileList().remove(fileName);
                teCommonUtil.setFileColor(fileName, null);
                teCommonUtil.getOpendedFileContentMap().remove(fileName);

                // Both the tree node's flag and the FileNodeInfo's open flag are reset to 0 so the
                // two stay consistent.
                node.setFileFlag(0);
                fileNodeInfo.setFileOpenFlag(0);
                // Redraws the node so it no longer shows as open.
                getSelectObjTree().getModel().nodeStructureChanged(node);
            }
        }

        // 触发文件关闭事件
        TEOTDRGraphFileTreeFileClosedEvent event = TEOTDRGraphFileTreeFileClosedEvent.getEvent();
        // fileName stays null when the node had no file data, and the closed event is still fired
        // with null.
        event.setFileName(fileName);
        event.setNeID(teCommonUtil.getNeID());
        this.teOTDRGraphEventManager.triggerEvent(event);
    }

    /**
     * <DL>
     * <DT><b>功能描述：</b></DT>
     * <DD>查找基线的文件名称。</DD>
     * </DL>
     * 
     * @return String
     */
    @Override
    public String getBaseLineFileName() {
        // Looks only at the live root's direct children.
        TEMultiSelectTreeNode root = (TEMultiSelectTreeNode) selectObjTree.getModel().getRoot();

        return getBaseLineFileName(root);
    }

    /**
     * <DL>
     * <DT><b>功能描述：</b></DT>
     * <DD>根据根节点查询基线的文件名称。</DD>
     * </DL>
     * 
     * @param root - TEMultiSelectTreeNode[树根节点]
     * @return String
     */
    private String getBaseLineFileName(TEMultiSelectTreeNode root) {
        TEMultiSelectTreeNode node = null;

        TEObjectSelectData nodeData = null;
        NodeInfo nodeInfo = null;
        FileNodeInfo fileNodeInfo = null;

        // Returns the first direct child of type 1 whose FileNodeInfo has the baseline flag set,
        // or null when none does.
        int len = root.getChildCount();
        for (int i = 0; i < len; i++) {
            node = (TEMultiSelectTreeNode) root.getChildAt(i);

            nodeData = node.getUserObject();
            nodeInfo = (NodeInfo) nodeData.getValue();
            if (1 == nodeInfo.getNodeType()) {
                // The same value read as NodeInfo above is now cast to FileNodeInfo, so type-1
                // nodes must hold FileNodeInfo.
                fileNodeInfo = (FileNodeInfo) nodeData.getValue();
                if ((null != fileNodeInfo) && fileNodeInfo.isBaseLine()) {
                    return fileNodeInfo.getFileName();
                }
            }
        }

        return null;
    }

    /**
     * <DL>
     * <DT><b>功能描述：</b></DT>
     * <DD>返回根节点下的基线文件节点。</DD>
     * </DL>
     * 
     * @param root - TEMultiSelectTreeNode
     * @return TEMultiSelectTreeNode
     */
    private TEMultiSelectTreeNode getBaseLineFileNode(TEMultiSelectTreeNode root) {
        // Unlike getBaseLineFileName, the first type-1 child is returned without checking its
        // baseline flag.
        TEMultiSelectTreeNode node = null;

        TEObjectSelectData nodeData = null;
        NodeInfo nodeInfo = null;

        int len = root.getChildCount();
        for (int i = 0; i < len; i++) {
            node = (TEMultiSelectTreeNode) root.getChildAt(i);

            nodeData = node.getUserObject();
            nodeInfo = (NodeInfo) nodeData.getValue();
            if (1 == nodeInfo.getNodeType()) {
                return node;
            }
        }

        return null;
    }

    /**
     * <DL>
     * <DT><b>功能描述：</b></DT>
     * <DD>参考线文件列表。</DD>
     * </DL>
     * 
     * @return List&lt;String&gt;[参考线文件列表]
     */
    @Override
    public List<String> getRefLineNameLst() {
        // Collects reference-line names from the live root downward.
        TEMultiSelectTreeNode root = (TEMultiSelectTreeNode) selectObjTree.getModel().getRoot();

        return getRefLineNameLst(root);
    }

    /**
     * <DL>
     * <DT><b>功能描述：</b></DT>
     * <DD>返回所有参考线文件名称列表。</DD>
     * </DL>
     * 
     * @param root - TEMultiSelectTreeNode
     * @return List&lt;String&gt;
     */
    private List<String> getRefLineNameLst(TEMultiSelectTreeNode root) {
        TEMultiSelectTreeNode node = null;

        TEObjectSelectData nodeData = null;
        NodeInfo nodeInfo = null;
        FileNodeInfo fileNodeInfo = null;

        List<String> refLineNameLst = new ArrayList<String>();
        // A null root yields an empty list, never null.
        if (null == root) {
            return refLineNameLst;
        }

        int len = root.getChildCount();
        for (int i = 0; i < len; i++) {
            node = (TEMultiSelectTreeNode) root.getChildAt(i);

            nodeData = node.getUserObject();
            nodeInfo = (NodeInfo) nodeData.getValue();
            if (1 == nodeInfo.getNodeType()) {
                fileNodeInfo = (FileNodeInfo) nodeData.getValue();
                // File nodes add their name only when their reference-line flag is set.
                if ((null != fileNodeInfo) && fileNodeInfo.isRefLine()) {
                    refLineNameLst.add(fileNodeInfo.getFileName());
                }
            }

            else {
                // Every node that is not type 1 is searched recursively, so names come out in
                // depth-first child order.
                refLineNameLst.addAll(getRefLineNameLst(node));
            }
        }

        return refLineNameLst;
    }

    /**
     * <DL>
     * <DT><b>功能描述：</b></DT>
     * <DD>从文件树中打开基线。</DD>
     * </DL>
     * 
     * @param blFileName - String[基线文件名称]
     */
    @Override
    public void openFileFromTree(String blFileName) {
        // Null or empty names are ignored.
        if ((null == blFileName) || "".equals(blFileName)) {
            return;
        }

        TEMultiSelectTreeNode node = getTreeNodeFromFileName(blFileName);

        // A name not in the tree opens nothing.
        if (null != node) {
            handleOpenFileEvent(node);
        }
    }

    /**
     * <DL>
     * <DT><b>功能描述：</b></DT>
     * <DD>是否能关闭文件。</DD>
     * </DL>
     * 
     * @return boolean[true:可以关闭，false:不可以关闭]
     */
    private boolean canCloseFile() {
        boolean canCloseFile = true;

        // The question is asked only while the graph reports compare mode; otherwise closing is
        // always allowed.
        if (teOTDRGraphModuleMgr.getGraphInteractor().isCompareNow()) {
            int confirmResult = InmOptionPane.showConfirmDialog(strResUtil
                .getString("IS_EXIT_COMPARECURVE"));

            // Any answer other than Yes, closing the dialog included, blocks the close.
            if (confirmResult != JOptionPane.YES_OPTION) {
                canCloseFile = false;
            } else {
                // Yes ends compare mode through the toolbar, when one is registered, before
                // closing goes ahead.
                TEOTDRGraphToolbarInterface tinf = teOTDRGraphModuleMgr.getToolbarInteractor();
                if (null != tinf) {
                    tinf.closeCompareStatus(); // 关闭比较状态
                }
            }
        }

        return canCloseFile;
    }

    /**
     * <DL>
     * <DT><b>功能描述：</b></DT>
     * <DD>判断文件是否可以打开，可以打开true,不可以打开false。</DD>
     * </DL>
     * 
     * @return boolean[true:可以打开，false:不可以打开]
     */
    private boolean canOpenFile() {
        boolean canOpenFile = true;

        // Works like canCloseFile: confirm only in compare mode, and Yes also ends compare mode.
        if (teOTDRGraphModuleMgr.getGraphInteractor().isCompareNow()) {
            int confirmResult = InmOptionPane.showConfirmDialog(strResUtil
                .getString("IS_EXIT_COMPARECURVE"));

            if (confirmResult != JOptionPane.YES_OPTION) {
                canOpenFile = false;

            } else {
                TEOTDRGraphToolbarInterface tinf = teOTDRGraphModuleMgr.getToolbarInteractor();
                if (null != tinf) {
                    tinf.closeCompareStatus(); // 关闭比较状态
                }
            }
        }

        return canOpenFile;
    }

    /**
     * <DL>
     * <DT><b>功能描述：</b></DT>
     * <DD>处理打开文件事件。</DD>
     * </DL>
     * 
     * @param nodeList - List&lt;TEMultiSelectTreeNode&gt;[文件树节点列表]
     */
    public void handleOpenFileEvent(List<TEMultiSelectTreeNode> nodeList) {
        // Each node is opened separately with its own server request.
        if ((null == nodeList) || nodeList.isEmpty()) {
            return;
        }

        Iterator<TEMultiSelectTreeNode> iter = nodeList.iterator();
        while (iter.hasNext()) {
            TEMultiSelectTreeNode node = iter.next();

            handleOpenFileEvent(node);
        }
    }

    /**
     * <DL>
     * <DT><b>功能描述：</b></DT>
     * <DD>处理打开文件事件。</DD>
     * </DL>
     * 
     * @param node - TEMultiSelectTreeNode[文件树节点]
     */
    public void handleOpenFileEvent(TEMultiSelectTreeNode node) {
        final String classMethodName = "TEOTDRFileTreePanel.handleCloseFileEvent()";
        String logInfo = "处理打开文件事件";
        TECommonUtil.log(classMethodName, logInfo);

        // A declined compare-mode dialog stops the open before any server request.
        if (!canOpenFile()) {
            return;
        }

        TEObjectSelectData nodeData = null;
        FileNodeInfo fileNodeInfo = null;
        String fileName = null;

        nodeData = node.getUserObject();
        if (null != nodeData) {
            fileNodeInfo = (FileNodeInfo) nodeData.getValue();
            if (null != fileNodeInfo) {
                fileName = fileNodeInfo.getFileName();

                // A blocking fetch of the file's content. Any non-zero error code leaves the
                // node's flags unchanged and fires no event.
                int errorCode = getFileFromServer(fileName);
                if (0 != errorCode) {
                    return;
                }

                // Both the tree node and its FileNodeInfo are marked open (1) only after the
                // content is cached.
                node.setFileFlag(1);
                fileNodeInfo.setFileOpenFlag(1);
                // The node is redrawn so it shows as open.
                getSelectObjTree().getModel().nodeStructureChanged(node);

                // 触发文件打开事件
                TEOTDRGraphFileTreeFileOpenedEvent event = TEOTDRGraphFileTreeFileOpenedEvent
                    .getEvent();
                // Listeners receive the network element id and the name of the file whose content
                // is now cached.
                event.setNeID(teCommonUtil.getNeID());
                event.setFileName(fileName);
                this.teOTDRGraphEventManager.triggerEvent(event);
            }
        }
    }

    /**
     * <DL>
     * <DT><b>功能描述：</b></DT>
     * <DD>从后台获取文件。</DD>
     * </DL>
     * 
     * @param fileName - String[文件名称]
     * @return int[errorCode]
     */
    private int getFileFromServer(String fileName) {
        // Sends the request synchronously and returns the error code of the reply.
        OperationData req = createGetFileFromServerReq(fileName);
        Datainterface rsp = TECommUtil.sendCommand(req);

        return processGetFileFromServerRsp(fileName, rsp);
    }

    /**
     * <DL>
     * <DT><b>功能描述：</b></DT>
     * <DD>创建GetFileFromServer请求命令数据</DD>
     * </DL>
     * 
     * @param fileName - String
     * @return OperationData[GetFileFromServer请求命令数据]
     */
    private OperationData createGetFileFromServerReq(String fileName) {
        OperationData req = new OperationData();
        // The content request names the "xmldata" servlet with the network element id, user and
        // file name.
        req.setServletName("xmldata");
        req.addURLParam("neID", teCommonUtil.getNeIDStr());
        req.addURLParam("nmUser", teCommonUtil.getUser());
        req.addURLParam("fileName", fileName);

        return req;
    }

    /**
     * <DL>
     * <DT><b>功能描述：</b></DT>
     * <DD>获取文件数据后处理函数。</DD>
     * </DL>
     * 
     * @param fileName - String[文件名称]
     * @param rsp - Datainterface
     * @return int[errorCode]
     */
    private int processGetFileFromServerRsp(String fileName, Datainterface rsp) {
        final String classMethodName = "TEOTDRFileTreePanel.processGetFileFromServerRsp()";
        String logInfo = "从后台获取文件" + " fileName: " + fileName;
        TECommonUtil.log(classMethodName, logInfo);

        // A non-numeric error code makes parseInt throw NumberFormatException.
        int errorCode = Integer.parseInt(rsp.getErrorMessage().getErrorcode());
        // 获取文件成功
        if (0 == errorCode) {
            TEOTDRGraphTraceInfo traceInfo = teCommonUtil.getTraceInfo(rsp);
            // put replaces any cached content, so reopening a file refreshes its trace data.
            teCommonUtil.getOpendedFileContentMap().put(fileName, traceInfo);

            ArrayList<String> opendedFileList = teCommonUtil.getOpenedFileList();
            // The contains check keeps the opened list free of duplicates when a file is reopened.
            if (!opendedFileList.contains(fileName)) {
                teCommonUtil.getOpenedFileList().add(fileName);
            }

        }

        // 获取文件失败
        else {
            // On failure the user sees the response's error with "nename" and "fileName" as object
            // parameters, and the cache is not touched.
            ArrayList<String> operObjParamList = new ArrayList<String>();
            operObjParamList.add("nename");
            operObjParamList.add("fileName");

            teCommonUtil.showOptionMessage(this, rsp, operObjParamList);

            logInfo = "从后台获取文件失败 !" + rsp.toString();
            TECommonUtil.log(classMethodName, logInfo);
        }

        return errorCode;
    }

    /**
     * <DL>
     * <DT><b>功能描述：</b></DT>
     * <DD>根据文件名称返回节点。</DD>
     * </DL>
     * 
     * @param fileName - String[文件名称]
     * @return TEMultiSelectTreeNode
     */
    public TEMultiSelectTreeNode getTreeNodeFromFileName(String fileName) {
        // The search starts from the model's root, so every branch is reachable.
        TEMultiSelectTreeNode root = (TEMultiSelectTreeNode) selectObjTree.getModel().getRoot();

        return getTreeNodeFromFileName(root, fileName);
    }

    /**
     * <DL>
     * <DT><b>功能描述：</b></DT>
     * <DD>根据文件名称返回节点。</DD>
     * </DL>
     * 
     * @param node - TEMultiSelectTreeNode[查找起始节点]
     * @param fileName - String[文件名称]
     * @return TEMultiSelectTreeNode
     */
    private TEMultiSelectTreeNode getTreeNodeFromFileName(TEMultiSelectTreeNode node,
        String fileName) {
        // Null nodes and null or empty names give null without searching.
        if ((null == node) || (null == fileName) || "".equals(fileName)) {
            return null;
        }

        TEMultiSelectTreeNode child = null;
        NodeInfo nodeInfo = null;
        FileNodeInfo fileNodeInfo = null;

        TEObjectSelectData nodeData = node.getUserObject();
        nodeInfo = (NodeInfo) nodeData.getValue();
        TEMultiSelectTreeNode objNode = null;
        // 文件结点
        if (1 == nodeInfo.getNodeType()) {
            // For file nodes the name match is exact and case-sensitive.
            fileNodeInfo = (FileNodeInfo) nodeData.getValue();
            if ((null != fileNodeInfo) && fileName.equals(fileNodeInfo.getFileName())) {
                return node;
            }

        }

        // 树节点
        else {
            // Children are searched from last to first, so if a name occurs twice, the later
            // branch wins.
            for (int i = node.getChildCount() - 1; i >= 0; i--) {
                child = (TEMultiSelectTreeNode) node.getChildAt(i);
                objNode = getTreeNodeFromFileName(child, fileName);
                if (null != objNode) {
                    return objNode;
                }
            }
            // A group node whose subtree has no match returns null.
            return null;
        }
        return null;
    }

    /**
     * <DL>
     * <DT><b>功能描述：</b></DT>
     * <DD>数Datainterface转换为树数据。</DD>
     * </DL>
     * 
     * @param treeName - String[树名称]
     * @param data - Datainterface[文件列表数据]
     * @return TEObjectSelectData 树数据
     */
    public TEObjectSelectData convertTreeFileData(String treeName, Datainterface data) {
        final String classMethodName = "TEOTDRFileTreePanel.convertTreeFileData()";
        String logInfo = "解析文件.";
        TECommonUtil.log(classMethodName, logInfo);

        // This overload never shows the test mode in baseline labels.
        return convertTreeFileData(treeName, data, false);
    }

    /**
     * <DL>
     * <DT><b>功能描述：</b></DT>
     * <DD>根据文件列表数据Datainterface转换为树数据。</DD>
     * </DL>
     * 
     * @param treeName - String[树名称]
     * @param data - Datainterface[文件列表数据]
     * @param showTestMode - boolean[true:显示测试模式, false:忽略测试模式]
     * @return TEObjectSelectData[编辑文件树结点数据]
     */
    public TEObjectSelectData convertTreeFileData(String treeName, Datainterface data,
        boolean showTestMode) {
        // The returned data root is a container only; callers use its children.
        TEObjectSelectData root = new TEObjectSelectData(null);
        root.setObjType(0);

        HashMap<String, YearObj> yearObjMap = new HashMap<String, YearObj>();

        String fileName = null;

        List<String> refLineFileNameLst = new ArrayList<String>();
        int len = data.getDataRowLength();
        // Each response row supplies one file name through the "filename" column.
        for (int i = 0; i < len; i++) {
            fileName = data.getDataRowParamValue(i, "filename");
            // 参考线
            if (fileName.indexOf("refline") > -1) {
                // Names containing "refline" are held back and added only after every other file.
                refLineFileNameLst.add(fileName);
            }

            else {
                addFileNode(root, yearObjMap, fileName, showTestMode);
            }
        }

        // Deferred reference-line names still go through addFileNode, which decides by the parsed
        // parameters whether each really joins the reference group.
        for (String refLineFileName : refLineFileNameLst) {
            addFileNode(root, yearObjMap, refLineFileName, showTestMode);
        }

        // Year nodes are appended last, so the root's children come out as baselines and reference
        // group first, then years in sorted order.
        addRootItem(root, yearObjMap);

        return root;
    }

    /**
     * <DL>
     * <DT><b>功能描述：</b></DT>
     * <DD>添加文件结点。</DD>
     * </DL>
     * 
     * @param root - TEObjectSelectData[文件树结点数据]
     * @param yearObjMap - HashMap&lt;String, YearObj&gt;[年数据]
     * @param fileName - String[文件名称]
     * @param showTestMode - boolean[true:显示测试模式, false:忽略测试模式]
     */
    private void addFileNode(TEObjectSelectData root, HashMap<String, YearObj> yearObjMap,
        String fileName, boolean showTestMode) {
        final String classMethodName = "TEOTDRFileTreePanel.addFileNode()";
        String logInfo = "添加文件 fileName: " + fileName;
        TECommonUtil.log(classMethodName, logInfo);

        // 获得文件名称对应的参数列表
        HashMap<String, String> fileNameParamMap = null;
        // The parameter map parsed from the file name decides where the file goes and supplies the
        // year and month keys.
        fileNameParamMap = TECommonUtil.getParamMapFromFileName(fileName, showTestMode);
        FileNodeInfo fileObj = FileNodeInfo.createFileNodeInfo(fileName, fileNameParamMap);

        // A flag counts only when its value is exactly "1". Baseline is checked first, so a file
        // with both flags is treated as a baseline.
        boolean isBaseline = "1".equals(fileNameParamMap.get("baseline"));
        boolean isRefLine = "1".equals(fileNameParamMap.get("refline"));

        // 基线
        if (isBaseline) {
            fileObj.setBaseLine(true);

            // The label created from the file name is always replaced below by a resource string.
            String showName = fileObj.getShowName();
            if (showTestMode) {
                // With showTestMode the resource key is "BASELINE_NAME" followed by the file's
                // test mode.
                showName = strResUtil.getString("BASELINE_NAME" + fileObj.getTestMode());
            } else {
                showName = strResUtil.getString("BASELINE_NAME");
            }

            fileObj.setShowName(showName);
            fileObj.setFileOpenFlag(0);
            // Baseline files go straight under the root, with no year or month grouping.
            createFileItem(root, fileObj);
        }

        // 参考线
        else if (isRefLine) {
            fileObj.setRefLine(true);
            fileObj.setFileOpenFlag(0);

            // A new group node is prepared in case the root has none yet; it is discarded if one
            // exists.
            NodeInfo refNodeInfo = new NodeInfo();
            refNodeInfo.setShowName(strResUtil.getString("REF_LINE"));
            refNodeInfo.setValue(VALUE_REFROOTNODE);

            TEObjectSelectData refRootNode = new TEObjectSelectData(refNodeInfo);
            refRootNode.setObjType(0);

            List<TEObjectSelectData> children = root.getChildren();
            if (null != children) {
                boolean hasRefNode = false;
                for (TEObjectSelectData teObjectSelectData : children) {
                    // Every existing root child must hold NodeInfo, or this cast throws
                    // ClassCastException.
                    NodeInfo nodeInfo = (NodeInfo) teObjectSelectData.getValue();
                    if (VALUE_REFROOTNODE.equals(nodeInfo.getValue())) {
                        refRootNode = teObjectSelectData;
                        hasRefNode = true;
                        break;
                    }
                }

                // At most one reference group is ever added under a given root.
                if (!hasRefNode) {
                    children.add(refRootNode);
                }
            } else {
                // The root gets its children list when the first reference file arrives.
                children = new ArrayList<TEObjectSelectData>();
                root.setChildren(children);
                children.add(refRootNode);
            }

            // The file is added as a child of whichever reference group was found or created.
            createFileItem(refRootNode, fileObj);
        }

        // 其他
        else {
            String year = fileObj.getYear();
            String month = fileObj.getMonth();

            // Year and month come from the parsed parameters as strings; both must be numeric for
            // parseInt.
            YearObj yearObj = yearObjMap.get(year);
            if (null == yearObj) {
                yearObj = new YearObj(Integer.parseInt(year));
                yearObjMap.put(year, yearObj);
            }

            // Months are grouped by string key within each year.
            MonthObj monthObj = yearObj.getMap().get(month);
            if (null == monthObj) {
                monthObj = new MonthObj(Integer.parseInt(month));
                yearObj.getMap().put(month, monthObj);
            }

            // Keyed by file name, so a repeated name replaces the earlier entry and appears only
            // once.
            monthObj.getMap().put(fileName, fileObj);
        }
    }

    /**
     * <DL>
     * <DT><b>功能描述：</b></DT>
     * <DD>添加根节点到树。</DD>
     * </DL>
     * 
     * @param root - TEObjectSelectData[文件树结点数据]
     * @param yearObjMap - HashMap&lt;String, YearObj&gt;[树结点源数据]
     */
    private void addRootItem(TEObjectSelectData root, HashMap<String, YearObj> yearObjMap) {
        // A null root or an empty or null year map adds nothing.
        if ((null == root) || (null == yearObjMap) || (0 == yearObjMap.size())) {
            return;
        }

        ArrayList<String> yearObjList = new ArrayList<String>(yearObjMap.size());

        for (Map.Entry<String, YearObj> entry : yearObjMap.entrySet()) {
            yearObjList.add(entry.getKey());
        }
        // Years are sorted as strings, which matches numeric order only when all keys have the
        // same width, such as four digits.
        Collections.sort(yearObjList);

        Iterator<String> iter = yearObjList.iterator();
        String yearName = null;
        while (iter.hasNext()) {
            yearName = iter.next();
            // Each year is appended, with its months and files, after the children already
            // present.
            createYearItem(root, yearName, yearObjMap.get(yearName));
        }
    }

    /**
     * <DL>
     * <DT><b>功能描述：</b></DT>
     * <DD>创建年结点。</DD>
     * </DL>
     * 
     * @param parent - TEObjectSelectData[文件树结点父数据]
     * @param yearName - String[年结点名称]
     * @param yearObj - YearObj[年结点数据]
     */
    private void createYearItem(TEObjectSelectData parent, String yearName, YearObj yearObj) {
        // Any null argument skips the year entirely.
        if ((null == parent) || (null == yearName) || (null == yearObj)) {
            return;
        }

        NodeInfo nodeInfo = new NodeInfo();
        nodeInfo.setShowName(yearName);
        // The Integer value is what insertBaselineAndYearNode later compares; a non-numeric name
        // throws NumberFormatException.
        nodeInfo.setValue(Integer.valueOf(yearName));

        TEObjectSelectData node = new TEObjectSelectData(nodeInfo);
        node.setObjType(0);

        // A raw List is used, so the element type is not checked by the compiler.
        List children = parent.getChildren();
        if (null == children) {
            children = new ArrayList<TEObjectSelectData>();
            parent.setChildren(children);
        }

        // The year node is attached before its months are added, so an empty month map still
        // leaves an empty year node.
        children.add(node);

        HashMap<String, MonthObj> monthObjMap = yearObj.getMap();
        if ((null == monthObjMap) || (0 == monthObjMap.size())) {
            return;
        }

        ArrayList<String> monthList = new ArrayList<String>(monthObjMap.size());

        for (Map.Entry<String, MonthObj> entry : monthObjMap.entrySet()) {
            monthList.add(entry.getKey());
        }
        // Month keys are sorted as strings, so they come out in numeric order only when they have
        // the same width.
        Collections.sort(monthList);

        Iterator<String> iter = monthList.iterator();
        String monthName = null;
        while (iter.hasNext()) {
            monthName = iter.next();
            createMonthItem(node, monthName, monthObjMap.get(monthName));
        }
    }

    /**
     * <DL>
     * <DT><b>功能描述：</b></DT>
     * <DD>创建月结点。</DD>
     * </DL>
     * 
     * @param parent - TEObjectSelectData[文件树结点父数据]
     * @param monthName - String[月结点名称]
     * @param monthObj - MonthObj[月结点数据]
     */
    private void createMonthItem(TEObjectSelectData parent, String monthName, MonthObj monthObj) {
        // A null parent or month object skips the month.
        if ((null == parent) || (null == monthObj)) {
            return;
        }

        NodeInfo nodeInfo = new NodeInfo();
        // The label is a resource lookup and the value is the month parsed as an Integer, which
        // insertMonthNode compares.
        nodeInfo.setShowName(getMonthShowName(monthName));
        nodeInfo.setValue(Integer.valueOf(monthName));

        TEObjectSelectData node = new TEObjectSelectData(nodeInfo);
        node.setObjType(0);

        List children = parent.getChildren();
        if (null == children) {
            children = new ArrayList<TEObjectSelectData>();
            parent.setChildren(children);
        }

        // As with years, the month node is attached before its files.
        children.add(node);

        HashMap<String, FileNodeInfo> fileNodeInfoMap = monthObj.getMap();
        if ((null == fileNodeInfoMap) || (0 == fileNodeInfoMap.size())) {
            return;
        }

        ArrayList<String> fileNodeInfoList = new ArrayList<String>(fileNodeInfoMap.size());

        for (Map.Entry<String, FileNodeInfo> entry : fileNodeInfoMap.entrySet()) {
            fileNodeInfoList.add(entry.getKey());
        }
        // Files are ordered by their full file name as a string, not by the label compareShowName
        // uses.
        Collections.sort(fileNodeInfoList);

        Iterator<String> iter = fileNodeInfoList.iterator();
        while (iter.hasNext()) {
            // Each file becomes a leaf node with objType 1.
            createFileItem(node, fileNodeInfoMap.get(iter.next()));
        }
    }

    /**
     * <DL>
     * <DT><b>功能描述：</b></DT>
     * <DD>获取月显示名称。</DD>
     * </DL>
     * 
     * @param month - String[月名称]
     * @return String[国际化"月"名称]
     */
    private String getMonthShowName(String month) {
        // The key is "monthname" followed by the month string as is; for example, "03" looks up
        // "monthname03".
        return strResUtil.getString("monthname" + month);
    }

    /**
     * <DL>
     * <DT><b>功能描述：</b></DT>
     * <DD>创建文件结点。</DD>
     * </DL>
     * 
     * @param parent - TEObjectSelectData[文件树结点父数据]
     * @param fileObj - FileNodeInfo[文件结点数据]
     */
    private void createFileItem(TEObjectSelectData parent, FileNodeInfo fileObj) {
        // A null parent or file object adds nothing.
        if ((null == parent) || (null == fileObj)) {
            return;
        }

        List children = parent.getChildren();
        if (null == children) {
            children = new ArrayList<TEObjectSelectData>();
            parent.setChildren(children);
        }

        TEObjectSelectData node = new TEObjectSelectData(fileObj);
        // objType 1 marks file leaves; every group node made in this class uses 0.
        node.setObjType(1);

        // Appended to the end; callers provide names already in sorted order.
        children.add(node);
    }

    /**
     * <DL>
     * <DT><b>功能描述：</b></DT>
     * <DD>获取交互器。</DD>
     * </DL>
     * 
     * @return TEOTDRGraphInteractor
     */
    @Override
    public TEOTDRGraphInteractor getInteractor() {
        // The panel is its own interactor, so other modules reach the file-tree interface methods
        // directly.
        return this;
    }

    /**
     * <DL>
     * <DT><b>功能描述：</b></DT>
     * <DD>构建时注册模块。</DD>
     * </DL>
     * 
     */
    public final void registerModule() {
        // Final because the constructor calls it; a subclass override would run before the
        // subclass's own fields are set.
        teOTDRGraphModuleMgr.registerModule("filetreemodule", this);
    }

    /**
     * <DL>
     * <DT><b>功能描述：</b></DT>
     * <DD>触发文件树节点选中状态改变事件。</DD>
     * </DL>
     * 
     */
    @Override
    public void fireTreeSelectStateChanged() {
        final String classMethodName = "TEOTDRFileTreePanel.fireTreeSelectStateChanged()";
        String logInfo = "发送树节点选中状态改变事件 ";
        TECommonUtil.log(classMethodName, logInfo);

        // 触发文件树改变事件
        TEOTDRGraphFileTreeFileSelectedEvent event = TEOTDRGraphFileTreeFileSelectedEvent
            .getEvent();
        // Listeners receive the network element id and the file names selected at the moment the
        // event fires.
        event.setNeID(teCommonUtil.getNeID());
        event.setFileNameList(getSelectedFileNameList());
        this.teOTDRGraphEventManager.triggerEvent(event);
    }

    /**
     * <DL>
     * <DT><b>功能描述：</b></DT>
     * <DD>树节点双击事件。</DD>
     * </DL>
     * 
     * @param node - TEMultiSelectTreeNode[被双击的树节点]
     */
    @Override
    public void onDBClickTreeNode(TEMultiSelectTreeNode node) {
        final String classMethodName = "TEOTDRFileTreePanel.onDBClickTreeNode()";
        String logInfo = "处理树节点双击事件 ";
        TECommonUtil.log(classMethodName, logInfo);

        // Only nodes of type 1 react; group nodes, and null nodes, which give -1, are ignored.
        int nodeType = getNodeType(node);
        if (1 != nodeType) {
            return;
        }

        // A node with status 3 is toggled to 1 and closed if it is currently open.
        if (node.getStatus() == 3) {
            node.setStatus((byte) 1);
            // 获取当前已打开的文件节点
            ArrayList<TEMultiSelectTreeNode> openedFileNodeList = getSelectObjTree()
                .getOpenedFileNodes();
            int openedFileCount = openedFileNodeList.size();

            // A node that is not among the open files just has its status cleared.
            if ((openedFileCount > 0) && openedFileNodeList.contains(node)) {
                handleCloseFileEvent(node);
            }
        } else {

            // Any other status is toggled to 3 and the file is opened.
            node.setStatus((byte) 3);
            // 获取当前已打开的文件节点
            ArrayList<TEMultiSelectTreeNode> openedFileNodeList = getSelectObjTree()
                .getOpenedFileNodes();
            int openedFileCount = openedFileNodeList.size();

            // When six or more files are open and this node is not one of them, the open is
            // skipped, though the status has already become 3.
            if ((openedFileCount >= 6) && !openedFileNodeList.contains(node)) {
                return;
            }

            // Opening still asks about compare mode and may fail on the server, leaving status 3
            // without an opened file.
            handleOpenFileEvent(node);
        }
    }

    /**
     * <DL>
     * <DT><b>功能描述：</b></DT>
     * <DD>获取节点类型。</DD>
     * </DL>
     * 
     * @param node - TEMultiSelectTreeNode
     * @return int
     */
    private int getNodeType(TEMultiSelectTreeNode node) {
        // -1 is returned for a null node or a node without user data, so callers can treat both as
        // non-file nodes.
        if (null == node) {
            return -1;
        }

        TEObjectSelectData nodeData = node.getUserObject();
        if (null == nodeData) {
            return -1;
        }

        NodeInfo nodeInfo = (NodeInfo) nodeData.getValue();
        // The user data value must be NodeInfo, or this cast throws ClassCastException.
        return nodeInfo.getNodeType();
    }

    /**
     * <DL>
     * <DT><b>功能描述：</b></DT>
     * <DD>是否在查看并保存测试记录界面。</DD>
     * </DL>
     * 
     * @return boolean
     */
    public boolean isViewTestRecordView() {
        // The active view is identified by the class of the module registered as
        // "mainframemodule".
        TEOTDRGraphModule module = teOTDRGraphModuleMgr
            .getModuleByModuleName("mainframemodule");

        // instanceof is false for a null module, so with no main frame registered this reports
        // false.
        return module instanceof TEOTDRGraphViewTestRecordView;
    }

    /**
     * <DL>
     * <DT><b>功能描述：</b></DT>
     * <DD>是否在基线管理界面。</DD>
     * </DL>
     * 
     * @return boolean
     */
    private boolean isViewBaseLineMgrView() {
        TEOTDRGraphModule module = teOTDRGraphModuleMgr
            .getModuleByModuleName("mainframemodule");

        // Used by getPopupMenu to hide the delete item in this view.
        return module instanceof TEOTDRGraphBaseLineMgrView;
    }

    /**
     * <DL>
     * <DT><b>功能描述：</b></DT>
     * <DD>是否在测试数据分析界面。</DD>
     * </DL>
     * 
     * @return boolean
     */
    private boolean isViewTestFileAnalysisView() {
        TEOTDRGraphModule module = teOTDRGraphModuleMgr
            .getModuleByModuleName("mainframemodule");

        return module instanceof TEOTDRGraphTestFileAnalysisView;
    }

    /**
     * <DL>
     * <DT><b>功能描述：</b></DT>
     * <DD>获取是否可以使用该按钮。</DD>
     * </DL>
     * 
     * @param btnid - String[按钮ID]
     * @return boolean[ true : 可操作, false : 不可操作]
     */
    private boolean getBtnRight(String btnid) {
        // The main frame module must be a TEOTDRGraphMgrView, or this cast throws
        // ClassCastException; with none registered, the next line throws NullPointerException.
        TEOTDRGraphMgrView module = (TEOTDRGraphMgrView) teOTDRGraphModuleMgr
            .getModuleByModuleName("mainframemodule");

        // The main frame decides whether the current user holds the right for this button id.
        return module.hasOperationRight(btnid);
    }

    /**
     * <DL>
     * <DT><b>功能描述：</b></DT>
     * <DD>销毁接口。</DD>
     * </DL>
     * 
     */
    @Override
    public void destroy() {
        // do nothing
    }

    /**
     * <DL>
     * <DT><b>功能描述：</b></DT>
     * <DD>获取文件树中测试记录名称列表。</DD>
     * </DL>
     * 
     * @return List&lt;String&gt;测试记录名称列表
     */
    @Override
    public List<String> getTestRecordNameList() {
        // Collects names of ordinary test files from the live root downward.
        TEMultiSelectTreeNode root = (TEMultiSelectTreeNode) selectObjTree.getModel().getRoot();

        return getTestRecordNameLst(root);
    }

    /**
     * <DL>
     * <DT><b>功能描述：</b></DT>
     * <DD>获取文件树中测试记录名称列表(排除参考线/基线)。</DD>
     * </DL>
     * 
     * @param root - TEMultiSelectTreeNode[文件树根节点]
     * @return List&lt;String&gt; 测试记录名称列表
     */
    private List<String> getTestRecordNameLst(TEMultiSelectTreeNode root) {
        TEMultiSelectTreeNode node = null;

        TEObjectSelectData nodeData = null;
        NodeInfo nodeInfo = null;
        FileNodeInfo fileNodeInfo = null;

        List<String> refLineNameLst = new ArrayList<String>();
        // A null root yields an empty list, never null.
        if (null == root) {
            return refLineNameLst;
        }

        int len = root.getChildCount();
        for (int i = 0; i < len; i++) {
            node = (TEMultiSelectTreeNode) root.getChildAt(i);

            nodeData = node.getUserObject();
            nodeInfo = (NodeInfo) nodeData.getValue();
            if (1 == nodeInfo.getNodeType()) {
                fileNodeInfo = (FileNodeInfo) nodeData.getValue();
                // File nodes count only when neither the reference-line nor the baseline flag is
                // set.
                if ((null != fileNodeInfo) && (!fileNodeInfo.isRefLine())
                    && (!fileNodeInfo.isBaseLine())) {
                    refLineNameLst.add(fileNodeInfo.getFileName());
                }
            }

            else {
                // Group nodes are searched recursively, the reference group included; its files
                // are reference lines, so they are left out.
                refLineNameLst.addAll(getTestRecordNameLst(node));
            }
        }

        return refLineNameLst;
    }
}
