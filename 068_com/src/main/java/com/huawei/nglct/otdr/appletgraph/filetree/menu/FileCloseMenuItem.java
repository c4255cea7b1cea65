/*
 * Builds the localized close entry of the file tree's context menu and decides whether it is
 * enabled. getItem reads the tree's selected files, and canClosed collects those that are also
 * open into closeNodeList; the click handler passes that list to the panel. The list is rebuilt on
 * each getItem call, so the item must be refreshed through getItem before it is shown, or a click
 * acts on a stale or empty list.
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

public class FileCloseMenuItem implements FileTreeMenuItem {
	/**
	 * The label text is looked up in an ini resource whose name includes the system language read
	 * when this item is created.
	 */
	private TEMarineResourceUtil menuResUtil = TEMarineResourceUtil.getInstance("res/filetreemenu_" + TESystemMgr.getInstance().getLanguage() + ".ini");
	TEOTDRFileTreePanel panel = null;
	private TEMultiSelectTreeNode curNode = null;
	private List<TEMultiSelectTreeNode> closeNodeList = null;
	JMenuItem item = null;
	
	public FileCloseMenuItem(final TEOTDRFileTreePanel panel, TEMultiSelectTreeNode node) {
		this.panel = panel;
		this.curNode = node;
		item = new JMenuItem(menuResUtil.getString("CLOSE"));
		closeNodeList = new ArrayList<TEMultiSelectTreeNode>();
		item.addActionListener(new ActionListener() { 
			public void actionPerformed(ActionEvent e) {		
				handleCloseFileEvent(panel);
			}
		});
	}
	
	/**
	 * Called from the listener at click time, so it passes whatever closeNodeList holds at that
	 * moment, not the list from construction.
	 */
	private void handleCloseFileEvent(TEOTDRFileTreePanel panel) {
		panel.handleCloseFileEvent(closeNodeList);
	}
	
	public JMenuItem getItem(boolean isEnabled) {
		TEObjectCheckBoxTree tree = panel.getSelectObjTree();
		ArrayList<TEMultiSelectTreeNode> selectedFileList = tree.getSelectedFileNodes();
		// The caller's isEnabled flag is honored only when canClosed finds at least one file that
		// is both selected and open.
		if(!canClosed(selectedFileList)) {
			item.setEnabled(false);
		} else {
			item.setEnabled(isEnabled);
		}
		return item;
	}
	
	private boolean canClosed(List<TEMultiSelectTreeNode> selectedFileList) {
		// The list is replaced before any early return, so a false result always leaves an empty
		// list behind.
		closeNodeList = new ArrayList<TEMultiSelectTreeNode>();
		TEObjectCheckBoxTree tree = panel.getSelectObjTree();
		List<TEMultiSelectTreeNode> openedFileList = tree.getOpenedFileNodes();
		if (null == openedFileList || 0 == openedFileList.size()) {
			return false;
		}
		// Example: opened files A and B with B and C selected give closeNodeList [B] and true;
		// selecting only C gives an empty list and false.
		Iterator<TEMultiSelectTreeNode> iter = openedFileList.iterator();
		while(iter.hasNext()) {
			TEMultiSelectTreeNode openedNode = iter.next();
			if(selectedFileList.contains(openedNode)) {
				closeNodeList.add(openedNode);
			}
		}
		
		if(0 == closeNodeList.size()) {
			return false;
		}
		return true; 	
	}
}
