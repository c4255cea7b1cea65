/*
 * Builds the localized open entry of the file tree's context menu and keeps the number of open
 * files at six or fewer. getItem checks the selection size, then canOpen fills openNodeList with
 * selected files that are not open yet; the click handler hands that list to the panel. Because
 * openNodeList is replaced on each canOpen call, the item must be refreshed through getItem before
 * it is shown.
 */
package com.huawei.nglct.otdr.appletgraph.filetree.menu;

import com.huawei.nglct.otdr.appletgraph.common.TEMarineResourceUtil;
import com.huawei.nglct.otdr.appletgraph.common.TESystemMgr;
import com.huawei.nglct.otdr.appletgraph.core.util.tree.TEMultiSelectTreeNode;
import com.huawei.nglct.otdr.appletgraph.core.util.tree.TEObjectCheckBoxTree;
import com.huawei.nglct.otdr.appletgraph.filetree.TEOTDRFileTreePanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JMenuItem;

public class FileOpenMenuItem implements FileTreeMenuItem {
    private TEMarineResourceUtil menuResUtil = TEMarineResourceUtil.getInstance("res/filetreemenu_"
            + TESystemMgr.getInstance().getLanguage() + ".ini");
    TEOTDRFileTreePanel panel = null;
    private TEMultiSelectTreeNode curNode = null;
    private List<TEMultiSelectTreeNode> openNodeList = null;
    private JMenuItem openItem = null;

    public FileOpenMenuItem(final TEOTDRFileTreePanel panel, TEMultiSelectTreeNode node) {
        this.panel = panel;
        openItem = new JMenuItem(menuResUtil.getString("OPEN"));
        openNodeList = new ArrayList<>();
        curNode = node;
        openItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                panel.handleOpenFileEvent(openNodeList);
            }
        });
    }

    @Override
    public JMenuItem getItem(boolean isEnabled) {
        ArrayList<TEMultiSelectTreeNode> selectedFileList = panel.getSelectObjTree().getSelectedFileNodes();
        // Seven or more selected files disable the item without calling canOpen; otherwise canOpen
        // decides and the caller's flag applies only if it succeeds.
        if (selectedFileList.size() > 6 || !canOpen(selectedFileList)) {
            openItem.setEnabled(false);
        } else {
            openItem.setEnabled(isEnabled);
        }
        return openItem;
    }

    private boolean canOpen(List<TEMultiSelectTreeNode> selectedFileList) {
        openNodeList = new ArrayList<>();
        List<TEMultiSelectTreeNode> openedFileList = this.panel.getSelectObjTree().getOpenedFileNodes();
        // With six or more files already open, nothing more can be opened, whatever is selected.
        if (null == openedFileList || openedFileList.size() >= 6) {
            return false;
        }
        if (null == selectedFileList || 0 == selectedFileList.size()) {
            return false;
        }
        Iterator<TEMultiSelectTreeNode> iter = selectedFileList.iterator();
        while (iter.hasNext()) {
            TEMultiSelectTreeNode selectedNode = iter.next();
            // Files that are already open are skipped, so only newly opened nodes reach the panel.
            if (!openedFileList.contains(selectedNode)) {
                openNodeList.add(selectedNode);
            }
        }
        // Selecting only files that are already open yields an empty list and disables the item.
        if (0 == openNodeList.size() || openNodeList.size() > 6) {
            return false;
        }
        // Example: four open files plus three newly selected ones give 7, above six, so the item
        // is disabled; two new ones give 6 and are allowed.
        if (openNodeList.size() + openedFileList.size() > 6) {
            return false;
        }
        return true;
    }
}
