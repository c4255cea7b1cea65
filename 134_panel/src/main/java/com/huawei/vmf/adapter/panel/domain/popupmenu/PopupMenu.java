package com.huawei.vmf.adapter.panel.domain.popupmenu;

import java.util.ArrayList;
import java.util.List;

/**
 * A popup menu of the panel: its entries in order.
 */
public class PopupMenu
{
    /**
     * Starts empty, not null. The getter returns this list itself, so callers edit the menu
     * through it.
     */
    private List<MenuItem> menuItems = new ArrayList<MenuItem>();

    public List<MenuItem> getMenuItems()
    {
        return menuItems;
    }

    public void setMenuItems(List<MenuItem> menuItems)
    {
        this.menuItems = menuItems;
    }
}
