/*
 * Builds the localized delete entry of the file tree's context menu; a click goes straight to the
 * panel's delete handler, which takes no node list from this item. getItem starts from the
 * caller's isEnabled flag, then turns the item off when no file is selected, when the node the
 * menu was built for is not among the selected files, or, outside the test-record view, when any
 * selected file name marks a baseline.
 */
package com.huawei.nglct.otdr.appletgraph.filetree.menu;

import com.huawei.nglct.otdr.appletgraph.common.TECommonUtil;
import com.huawei.nglct.otdr.appletgraph.common.TEMarineResourceUtil;
import com.huawei.nglct.otdr.appletgraph.common.TESystemMgr;
import com.huawei.nglct.otdr.appletgraph.core.util.tree.TEMultiSelectTreeNode;
import com.huawei.nglct.otdr.appletgraph.core.util.tree.TEObjectCheckBoxTree;
import com.huawei.nglct.otdr.appletgraph.filetree.TEOTDRFileTreePanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import javax.swing.JMenuItem;

public class FileDeleteMenuItem implements FileTreeMenuItem {
	private TEMarineResourceUtil menuResUtil = TEMarineResourceUtil.getInstance("res/filetreemenu_" + TESystemMgr.getInstance().getLanguage() + ".ini");
	TEOTDRFileTreePanel panel = null;
	private TEMultiSelectTreeNode curNode = null;
	JMenuItem item = null;
	
	public FileDeleteMenuItem(final TEOTDRFileTreePanel panel, TEMultiSelectTreeNode node) {
		this.panel = panel;
		this.curNode = node;
		item = new JMenuItem(menuResUtil.getString("DELETE"));
		item.addActionListener(new ActionListener() { 
			public void actionPerformed(ActionEvent e) {		
				panel.handleDeleteFileEvent();
			}
		});
	}
	
	public JMenuItem getItem(boolean isEnabled) {
		TEObjectCheckBoxTree tree = panel.getSelectObjTree();
		ArrayList<TEMultiSelectTreeNode> selectedFileList = tree.getSelectedFileNodes();
		item.setEnabled(isEnabled);
		// The node the menu was opened on must be part of the selection; opening the menu on an
		// unselected file disables delete even if other files are selected.
		if ((selectedFileList.size() == 0) || !selectedFileList.contains(curNode)) {
			item.setEnabled(false);
		}

		// If baseline, "Delete" option is disabled.
		if (!panel.isViewTestRecordView()) {
			HashMap fileNameParamMap = null;
			for (String selectedFileName : panel.getSelectedFileNameList()) {
				fileNameParamMap = TECommonUtil.getParamMapFromFileName(selectedFileName, false);
				// Only the exact string "1" counts as a baseline; any other value leaves the state
				// set above, and the first baseline found ends the loop.
				boolean isBaseline = "1".equals(fileNameParamMap.get("baseline"));
				if (isBaseline) {
					item.setEnabled(false);
					break;
				}
			}
		}
		return item;
	}
}
