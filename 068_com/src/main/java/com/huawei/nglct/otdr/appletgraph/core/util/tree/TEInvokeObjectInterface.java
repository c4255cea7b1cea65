package com.huawei.nglct.otdr.appletgraph.core.util.tree;

import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import javax.swing.JPopupMenu;

/**
 * Hooks that a TEObjectSelectTree's owner supplies for selection data, popup menus, refresh and
 * search.
 */
public interface TEInvokeObjectInterface {

	/**
	 * getCustomSelectedData(获取用户 自定义的数据 ) - 实现方法
	 * 
	 * @param List
	 *            finalSelectedData - 最终获取到的节点列表
	 * 
	 * @return List - 用户自定义的列表
	 * 
	 */
	List getCustomSelectedData(List finalSelectedData);

	/**
	 * doRefreshTree 树的刷新处理 - 实现方法
	 * 
	 */
	void doRefreshTree();

	/**
	 * selectNode用户选择节点时执行 - 实现方法
	 * 
	 * @param List
	 *            finalSelectedData - 最终获取到的节点列表
	 * @param TEObjectSelectTree
	 *            teObjectSelectTree - 要绑定的树
	 * 
	 */
	void selectNode(List finalSelectedData, TEObjectSelectTree teObjectSelectTree);

	/**
	 * getPopupMenu(选择节点时弹出角标) - 实现方法
	 * 
	 * @param TEObjectSelectData
	 *            tmpobjectSelectData - 当前节点的数据
	 * 
	 * @return JPopupMenu - 要显示的弹出角标
	 * 
	 */
	JPopupMenu getPopupMenu(TEObjectSelectData tmpobjectSelectData);

	/**
	 * getOperNE(得到可操作网元) - 实现方法
	 * 
	 * @return List - 可操作的网元列表
	 * 
	 */
	List getOperNE();

	/**
	 * updateSelectedObject(更新树节点) - 实现方法
	 * 
	 */
	void updateSelectedObject(Vector vTENode);

	HashMap  getSupTypesForSearch ();
	/**
	 * Takes a child list and returns the list to use; the implementation decides what it contains.
	 */
	List mountChildren(List children);
}
