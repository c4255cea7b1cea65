/*
 * Common contract for file tree menu entries: getItem returns the Swing item with its enabled
 * state recomputed from the current selection and the caller's flag.
 */
package com.huawei.nglct.otdr.appletgraph.filetree.menu;

import javax.swing.JMenuItem;

public abstract interface FileTreeMenuItem {
	public JMenuItem getItem(boolean isEnabled);
}
