package com.huawei.nglct.boardview;

import com.huawei.nglct.cbb.log.TELogFactory;

import java.util.ArrayList;

/**
 * Holds an ordered mix of TEMenuItem entries and nested TEBoardMenu sub menus, so one list
 * describes a whole menu tree.
 */
public class TEBoardMenu implements Cloneable
{
    
    private String menuId;

    private String menuName;

    private ArrayList menuItemList;

    public TEBoardMenu()
    {
        menuId = "";
        menuName = "";
        menuItemList = new ArrayList();
    }

    /**
     * The menu name stays null until set, unlike the no-argument constructor, which starts it as
     * "".
     */
    public TEBoardMenu(String menuid)
    {
        menuId = menuid;
        menuItemList = new ArrayList();
    }

    public final int getMenuItemCount()
    {
        return menuItemList.size();
    }

    /**
     * Adds a menu item or a sub menu; other objects are ignored.
     *
     * @param menuItem a TEMenuItem or a TEBoardMenu
     */
    public final void addMenuItem(Object menuItem)
    {
        if (menuItem instanceof TEMenuItem || menuItem instanceof TEBoardMenu)
        {
            menuItemList.add(menuItem);
        }
    }

    /**
     * Copies only the references of the given items; a null or empty list leaves this menu
     * unchanged.
     */
    public void addMenuItemList(ArrayList menuItemList)
    {
        if (null == menuItemList || 0 == menuItemList.size())
        {
            return;
        }
        this.menuItemList.addAll(menuItemList);
    }

    /**
     * Gets the menuItem attribute of the TEBoardMenu object
     *
     * @param index index of the item
     * @return The menuItem value
     */
    public final Object getMenuItem(int index)
    {
        return getMenuItemList().get(index);
    }

    /**
     * Gets the menuItemList attribute of the TEBoardMenu object
     *
     * @return The menuItemList value
     */
    public ArrayList getMenuItemList()
    {
        // Returns the live list, so callers that add or remove entries change this menu directly.
        return menuItemList;
    }

    /**
     * Sets the menuId attribute of the TEBoardMenu object
     *
     * @param menuId The new menuId value
     */
    public void setMenuId(String menuId)
    {
        this.menuId = menuId;
    }

    /**
     * Sets the menuItemList attribute of the TEBoardMenu object
     *
     * @param menuItemList The new menuItemList value
     */
    public final void setMenuItemList(ArrayList menuItemList)
    {
        // Replaces the list reference without copying it, and a null argument is stored as is.
        this.menuItemList = menuItemList;
    }

    /**
     * Gets the menuId attribute of the TEBoardMenu object
     *
     * @return The menuId value
     */
    public String getMenuId()
    {
        return menuId;
    }

    /**
     * Gets the menuName attribute of the TEBoardMenu object
     *
     * @return The menuName value
     */
    public String getMenuName()
    {
        return menuName;
    }

    /**
     * Sets the menuName attribute of the TEBoardMenu object
     *
     * @param menuName The new menuName value
     */
    public void setMenuName(String menuName)
    {
        this.menuName = menuName;
    }

    /**
     * Deep copy: the item list and every item or sub menu in it are cloned.
     *
     * @return the cloned menu, or null if cloning failed
     */
    @Override
    public Object clone()
    {
        Object menuItem = null;
        TEBoardMenu cloneBoardMenu = null;
        try
        {
            cloneBoardMenu = (TEBoardMenu) super.clone();
            // The list is replaced first so the clone does not share the item list of this menu
            // that super.clone left in place.
            cloneBoardMenu.setMenuItemList(new ArrayList());
            menuItem = null;
            int len = getMenuItemCount();
            for (int i = 0; i < len; i++)
            {
                menuItem = getMenuItem(i);
                if (menuItem instanceof TEMenuItem)
                {
                    cloneBoardMenu.addMenuItem(((TEMenuItem) menuItem).clone());
                }
                else if (menuItem instanceof TEBoardMenu)
                {
                    // Sub menus are cloned recursively, so the whole tree is copied at every
                    // depth.
                    cloneBoardMenu.addMenuItem(((TEBoardMenu) menuItem).clone());
                }
            }
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("TEBoardMenu.clone fail!", e);
        }
        // On failure the partly built clone, or null, is returned, so callers must be ready for
        // either.
        return cloneBoardMenu;
    }

}
