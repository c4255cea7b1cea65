/*
 * Builds the localized save-test-record entry of the file tree's context menu; a click calls the
 * panel's save-record handler with no arguments. getItem applies the caller's isEnabled flag, then
 * disables the item when nothing is selected or when the node the menu was built for is not among
 * the selected files.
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

import javax.swing.JMenuItem;

public class FileSaveRecordItem implements FileTreeMenuItem {
	private TEMarineResourceUtil menuResUtil = TEMarineResourceUtil.getInstance("res/filetreemenu_" + TESystemMgr.getInstance().getLanguage() + ".ini");
	TEOTDRFileTreePanel panel = null;
	private TEMultiSelectTreeNode curNode = null;
	JMenuItem item = null;
	
	public FileSaveRecordItem(final TEOTDRFileTreePanel panel, TEMultiSelectTreeNode node) {
		this.panel = panel;
		this.curNode = node;
		item = new JMenuItem(menuResUtil.getString("SAVE_TEST_RECORD"));
		item.addActionListener(new ActionListener() { 
			public void actionPerformed(ActionEvent e) {		
				panel.handleSaveRecordEvent();
			}
		});
	}
	
	public JMenuItem getItem(boolean isEnabled) {
		TEObjectCheckBoxTree tree = panel.getSelectObjTree();
		ArrayList<TEMultiSelectTreeNode> selectedFileList = tree.getSelectedFileNodes();
		item.setEnabled(isEnabled);
		// Example: with files A and B selected and the menu opened on C, the item is disabled even
		// when isEnabled is true.
		if ((selectedFileList.size() == 0) || !selectedFileList.contains(curNode)) {
			item.setEnabled(false);
		}
		return item;
	}
	
}
