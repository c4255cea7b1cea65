/*
 * Builds a right-click menu of five zoom and cursor commands for the OTDR graph, each forwarding
 * to the graph interactor taken from the module manager. Each menu item is wrapped in a
 * MenuItemInfo, stored in a map under the same key that looks up its localized text. Callers use
 * changeMenuItem to swap an item between its primary and standby label and listener, and
 * setMenuItemEnabled to toggle items by key. Only the partial-zoom item has a standby form, so
 * swapping any other item does nothing.
 */
package com.huawei.nglct.otdr.appletgraph.graphics;

import com.huawei.nglct.otdr.appletgraph.common.TEMarineResourceUtil;
import com.huawei.nglct.otdr.appletgraph.common.TESystemMgr;
import com.huawei.nglct.otdr.appletgraph.modulefrm.TEOTDRGraphModuleMgr;
import com.huawei.nglct.otdr.appletgraph.modulefrm.interactor.TEOTDRGraphGraphInterface;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

public class TEOTDRChartPopupMenu extends JPopupMenu
{
    /**
     * Keyed by item name, which is also the resource key for the item's text; changeMenuItem and
     * setMenuItemEnabled both resolve items through this map.
     */
    Map<String, MenuItemInfo> menuItemMap = new HashMap<String, MenuItemInfo>();

    /**
     * String table for the current language, read from "res/stringresource_<language>.ini"; both
     * initial and swapped item labels come from it.
     */
    TEMarineResourceUtil resource = TEMarineResourceUtil.getInstance("res" + File.separator + "stringresource_" + TESystemMgr.getInstance().getLanguage() + ".ini");

    // 存储图形交互器的引用
    TEOTDRGraphGraphInterface graphInterface = null;

    public TEOTDRChartPopupMenu(TEOTDRGraphModuleMgr teOTDRGraphModuleMgr)
    {
        // Must be set before initMenuItem, because the listeners created there call graphInterface
        // when clicked.
        graphInterface = teOTDRGraphModuleMgr.getGraphInteractor();
        initMenuItem();
    }

    private void initMenuItem()
    {
        // Partial zoom and cursor lock start enabled; zoom out, restore and unlock start disabled
        // until setMenuItemEnabled turns them on.
        MenuItemInfo itemInfo = new MenuItemInfo("startpartzoom", new JMenuItem(resource.getString("startpartzoom")), true, new StartZoomIn());

        // 启动局部缩放项，备用状态为停止局部缩放
        itemInfo.setStandbyName("stoppartzoom");
        itemInfo.setStandbyAction(new StopZoomIn());
        add(itemInfo.getMenuItem());
        menuItemMap.put(itemInfo.getItemName(), itemInfo);

        itemInfo = new MenuItemInfo("menuzoomout", new JMenuItem(resource.getString("menuzoomout")), false, new ZoomOut());
        add(itemInfo.getMenuItem());
        menuItemMap.put(itemInfo.getItemName(), itemInfo);

        itemInfo = new MenuItemInfo("restore", new JMenuItem(resource.getString("restore")), false, new Retore());
        add(itemInfo.getMenuItem());
        menuItemMap.put(itemInfo.getItemName(), itemInfo);

        itemInfo = new MenuItemInfo("menulock", new JMenuItem(resource.getString("menulock")), true, new BindCursor());
        add(itemInfo.getMenuItem());
        menuItemMap.put(itemInfo.getItemName(), itemInfo);

        itemInfo = new MenuItemInfo("menuunlock", new JMenuItem(resource.getString("menuunlock")), false, new UnBindCursor());
        add(itemInfo.getMenuItem());
        menuItemMap.put(itemInfo.getItemName(), itemInfo);
    }

    /**
     * Switches the named item to its standby text and listener when isStandby is true, or back to
     * the primary ones when false; an unknown name is ignored.
     */
    public void changeMenuItem(String itemName, boolean isStandby)
    {
        if (null == menuItemMap.get(itemName))
        {
            return;
        }

        MenuItemInfo itemInfo = menuItemMap.get(itemName);

        if (isStandby)
        {
            itemInfo.useStandbyAction();
        }
        else
        {
            itemInfo.restoreAction();
        }

    }

    /**
     * Each key must be a name registered in initMenuItem; the stored flag and the Swing item are
     * set together so both stay in step. A null or empty map changes nothing.
     */
    public void setMenuItemEnabled(Map<String, Boolean> itemEnabledMap)
    {
        if ((null == itemEnabledMap) || (0 == itemEnabledMap.size()))
        {
            return;
        }

        Iterator<Map.Entry<String, Boolean>> it = itemEnabledMap.entrySet().iterator();

        while (it.hasNext())
        {
            Map.Entry<String, Boolean> entry = it.next();
            MenuItemInfo itemInfo = menuItemMap.get(entry.getKey());
            itemInfo.setEnabled(entry.getValue());
            itemInfo.getMenuItem().setEnabled(entry.getValue());
        }

    }

    /**
     * 图形窗口右键菜单项。
     */
    class MenuItemInfo
    {
        private String itemName;

        private JMenuItem menuItem;

        // 菜单项是否可用
        private boolean isEnabled = true;

        private String standbyName;

        private ActionListener action;

        private ActionListener standbyAction;

        MenuItemInfo()
        {
        }

        /**
         * Attaches the primary listener at once and applies the initial enabled state to the Swing
         * item.
         */
        MenuItemInfo(String itemName, JMenuItem menuItem, boolean isEnabled, ActionListener action)
        {
            this.itemName = itemName;
            this.menuItem = menuItem;
            this.action = action;

            this.menuItem.addActionListener(this.action);
            this.isEnabled = isEnabled;
            this.menuItem.setEnabled(this.isEnabled);
        }

        /**
         * Does nothing unless both a standby name and standby listener were set. Otherwise it
         * relabels the item and replaces the primary listener with the standby one, so a click
         * runs only the standby command.
         */
        public void useStandbyAction()
        {
            if ((null == standbyName) || (null == standbyAction))
            {
                return;
            }

            menuItem.setText(resource.getString(standbyName));
            menuItem.removeActionListener(action);
            menuItem.addActionListener(standbyAction);
        }

        /**
         * Undoes useStandbyAction by restoring the primary label and listener. The primary
         * listener is added unconditionally, so calls should alternate with useStandbyAction to
         * keep exactly one listener attached.
         */
        public void restoreAction()
        {
            menuItem.setText(resource.getString(itemName));
            menuItem.removeActionListener(standbyAction);
            menuItem.addActionListener(action);
        }

        public String getItemName()
        {
            return itemName;
        }

        public void setItemName(String itemName)
        {
            this.itemName = itemName;
        }

        public JMenuItem getMenuItem()
        {
            return menuItem;
        }

        public void setMenuItem(JMenuItem menuItem)
        {
            this.menuItem = menuItem;
        }

        public boolean isEnabled()
        {
            return isEnabled;
        }

        public void setEnabled(boolean isEnabled)
        {
            this.isEnabled = isEnabled;
        }

        public String getStandbyName()
        {
            return standbyName;
        }

        public void setStandbyName(String standbyName)
        {
            this.standbyName = standbyName;
        }

        public ActionListener getAction()
        {
            return action;
        }

        public void setAction(ActionListener action)
        {
            this.action = action;
        }

        public ActionListener getStandbyAction()
        {
            return standbyAction;
        }

        public void setStandbyAction(ActionListener standbyAction)
        {
            this.standbyAction = standbyAction;
        }

    }

    /**
     * Primary command of the partial-zoom item.
     */
    class StartZoomIn implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
            graphInterface.doStartPartZoom();
        }
    }

    /**
     * Standby command of the partial-zoom item, installed by useStandbyAction.
     */
    class StopZoomIn implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
            graphInterface.doStopPartZoom();
        }
    }

    class ZoomOut implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
            graphInterface.doZoomOut();
        }
    }
    
    class Retore implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
            graphInterface.doRestoreGraph();
        }
    }
    
    class BindCursor implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
            graphInterface.bindingCursor();
        }
    }
    
    class UnBindCursor implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
            graphInterface.unBindingCursor();
        }
    }
}
