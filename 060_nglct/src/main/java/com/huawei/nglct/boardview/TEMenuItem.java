package com.huawei.nglct.boardview;

/**
 * A single menu entry; an empty or null id marks a separator.
 */
public class TEMenuItem implements Cloneable
{
    

    private String menuitemId;

    private String menuItemName;

    private String funcid;

    private String action;

    private String param;
    
    private int checkRightCmdCode = 0;
    
    /**
     * "all" means the item is shown whatever the NE connection type.
     */
    private String neConnectType = "all";

    /**
     * Gets the param attribute of the TEMenuItem object
     *
     * @return The param value
     */
    public String getParam()
    {
        return param;
    }

    /**
     * Gets the action attribute of the TEMenuItem object
     *
     * @return The action value
     */
    public String getAction()
    {
        return action;
    }

    /**
     * Gets the funcid attribute of the TEMenuItem object
     *
     * @return The funcid value
     */
    public String getFuncid()
    {
        return funcid;
    }

    /**
     * Sets the menuitemId attribute of the TEMenuItem object
     *
     * @param menuitemId The new menuitemId value
     */
    public void setMenuitemId(String menuitemId)
    {
        this.menuitemId = menuitemId;
    }

    /**
     * Sets the param attribute of the TEMenuItem object
     *
     * @param param The new param value
     */
    public void setParam(String param)
    {
        this.param = param;
    }

    /**
     * Sets the action attribute of the TEMenuItem object
     *
     * @param action The new action value
     */
    public void setAction(String action)
    {
        this.action = action;
    }

    /**
     * Sets the funcid attribute of the TEMenuItem object
     *
     * @param funcid The new funcid value
     */
    public void setFuncid(String funcid)
    {
        if (null == funcid)
        {
            funcid = "";
        }
        this.funcid = funcid;
    }

    /**
     * Gets the menuitemId attribute of the TEMenuItem object
     *
     * @return The menuitemId value
     */
    public String getMenuitemId()
    {
        return menuitemId;
    }

    /**
     * Constructor for the TEMenuItem object
     */
    public TEMenuItem()
    {
    }

    /**
     * Constructor for the TEMenuItem object
     *
     * @param menuid id of the menu item; null is stored as ""
     */
    public TEMenuItem(String menuid)
    {
        if (null == menuid)
        {
            menuid = "";
        }
        menuitemId = menuid;
    }

    /**
     * Gets the menuItemName attribute of the TEMenuItem object
     *
     * @return The menuItemName value
     */
    public String getMenuItemName()
    {
        return menuItemName;
    }

    /**
     * Sets the menuItemName attribute of the TEMenuItem object
     *
     * @param menuItemName The new menuItemName value
     */
    public void setMenuItemName(String menuItemName)
    {
        if (null == menuItemName)
        {
            menuItemName = "";
        }
        this.menuItemName = menuItemName;
    }

    /**
     * Gets the neConnectType attribute of the TEMenuItem object
     *
     * @return The neConnectType value
     */
    public String getNeConnectType()
    {
        return neConnectType;
    }

    /**
     * Sets the neConnectType attribute of the TEMenuItem object
     *
     * @param neConnectType The new neConnectType value
     */
    public void setNeConnectType(String neConnectType)
    {
        // Unlike the other setters, null is stored as is, and the menu filter would then fail with
        // a NullPointerException on equals.
        this.neConnectType = neConnectType;
    }

    /**
     * Shallow copy; falls back to an empty item if cloning fails.
     *
     * @return the cloned item
     */
    @Override
    public Object clone()
    {
        // Fields are all strings or ints, so a shallow copy gives no shared mutable state.
        TEMenuItem cloneMenuItem = null;
        try
        {
            cloneMenuItem = (TEMenuItem) super.clone();
        }
        catch (Exception e)
        {
            // The fallback item has null id and name, so the menu filter treats it as a separator.
            cloneMenuItem = new TEMenuItem();
        }
        return cloneMenuItem;
    }

    /**
     * 获取checkRightCmdCode。
     *
     * @return checkRightCmdCode 返回checkRightCmdCode。
     */
    public int getCheckRightCmdCode()
    {
        return checkRightCmdCode;
    }

    /**
     * 设置checkRightCmdCode。
     *
     * @param checkRightCmdCode 设置checkRightCmdCode。
     */
    public void setCheckRightCmdCode(int checkRightCmdCode)
    {
        this.checkRightCmdCode = checkRightCmdCode;
    }

    @Override
    public String toString()
    {
        StringBuffer strBuf = new StringBuffer();
        strBuf.append("MenuId:").append(menuitemId).append(" MenuName:").append(menuItemName);
        strBuf.append(" FunctionId:").append(funcid).append(" action:").append(action);
        return strBuf.toString();
    }

}
