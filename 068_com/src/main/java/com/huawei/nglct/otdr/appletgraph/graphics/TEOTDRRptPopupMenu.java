/*
 * A right-click menu for the repeater chart canvas with a single item, named by the string
 * resource "restore" in the language file, which calls restore on the canvas it was built with to
 * return to the unzoomed view.
 */
package com.huawei.nglct.otdr.appletgraph.graphics;

import com.huawei.nglct.otdr.appletgraph.common.TEMarineResourceUtil;
import com.huawei.nglct.otdr.appletgraph.common.TESystemMgr;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
*<p>Description : in order to restore the repeater
*/
public class TEOTDRRptPopupMenu extends JPopupMenu{
	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * string resources
	 */
	private static TEMarineResourceUtil resource = TEMarineResourceUtil.getInstance("res/stringresource_" + TESystemMgr.getInstance().getLanguage() + ".ini");

	JMenuItem menuItem;
	
	TEOTDRRepeaterChartCanvas chartCanvas = null;

	public TEOTDRRptPopupMenu(final TEOTDRRepeaterChartCanvas chartCanvas){
		this.chartCanvas = chartCanvas;
		initMenuItem();
	}
	/**
	 * init menu
	 */
	private void initMenuItem() {
		// The label is looked up under the key "restore" in the string file for the current
		// language.
		JMenuItem menuItem = new JMenuItem(resource.getString("restore"));
		menuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				chartCanvas.restore();
			}
		});
		add(menuItem);
	}
}
