/*
 * Mutable bean for one popup menu entry. It holds the entry's id and parent id, command code and
 * menu type, and the entity types it supports or does not. It also holds schema infos (object
 * XPath, entity type and conditions) and display data such as URL, label, jump target, danger
 * prompt and dialog size. It has no logic of its own. VALUE_SEP is a comma, and the other three
 * constants all hold the string "1".
 */
package com.huawei.vmf.adapter.panel.domain.popupmenu;

import java.util.ArrayList;
import java.util.List;

public class MenuItem
{
    public static final String VALUE_SEP = ",";

    /**
     * The class stores the matching flags only as booleans and never compares them against these
     * "1" strings itself.
     */
    public static final String DANGEROUS = "1";

    public static final String IS_INTEGRATION_MENU = "1";

    public static final String CHECKBYBOARDCAP = "1";

    private String menuId;

    /**
     * 父菜单ID
     */
    private String parentMenuId;

    private String cmdcode;

    private MenuType menuType;

    private List<String> suportEntityTypes;

    private List<String> unSuportEntityTypes;

    /**
     * Starts as an empty list, so getSchemaInfos returns a list until setSchemaInfos replaces it,
     * possibly with null.
     */
    private List<SchemaInfo> schemaInfos = new ArrayList<SchemaInfo>();

    private String url;

    private String labelText;

    private String jumpToFunctreeId;

    /**
     * Defaults to false, while enabled below defaults to true, so a new item is enabled and not
     * checked against board capability until setters change that.
     */
    private boolean isCheckByBoardCap = false;

    private boolean isDangerousOper;

    private String dangerousPromptText;

    private boolean isIntegrationMenu;
    
    private boolean enabled = true;

    private String dialogWith;

    private String dialogHeigth;

    public boolean isDangerousOper()
    {
        return isDangerousOper;
    }

    public void setDangerousOper(boolean isDangerousOper)
    {
        this.isDangerousOper = isDangerousOper;
    }

    public boolean isIntegrationMenu()
    {
        return isIntegrationMenu;
    }

    public void setIntegrationMenu(boolean isIntegrationMenu)
    {
        this.isIntegrationMenu = isIntegrationMenu;
    }

    public boolean isCheckByBoardCap()
    {
        return isCheckByBoardCap;
    }

    public void setCheckByBoardCap(boolean isCheckByBoardCap)
    {
        this.isCheckByBoardCap = isCheckByBoardCap;
    }

    public String getMenuId()
    {
        return menuId;
    }

    public void setMenuId(String menuId)
    {
        this.menuId = menuId;
    }

    public String getParentMenuId()
    {
        return parentMenuId;
    }

    public void setParentMenuId(String parentMenuId)
    {
        this.parentMenuId = parentMenuId;
    }

    public String getCmdcode()
    {
        return cmdcode;
    }

    public void setCmdcode(String cmdcode)
    {
        this.cmdcode = cmdcode;
    }

    public MenuType getMenuType()
    {
        return menuType;
    }

    public void setMenuType(MenuType menuType)
    {
        this.menuType = menuType;
    }

    public List<String> getSuportEntityTypes()
    {
        return suportEntityTypes;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later changes to that list show
     * through; both entity type lists start as null.
     */
    public void setSuportEntityTypes(List<String> suportEntityTypes)
    {
        this.suportEntityTypes = suportEntityTypes;
    }

    public List<String> getUnSuportEntityTypes()
    {
        return unSuportEntityTypes;
    }

    public void setUnSuportEntityTypes(List<String> unSuportEntityTypes)
    {
        this.unSuportEntityTypes = unSuportEntityTypes;
    }

    public List<SchemaInfo> getSchemaInfos()
    {
        return schemaInfos;
    }

    /**
     * The given list replaces the default empty one by reference, so the caller and this item
     * share it.
     */
    public void setSchemaInfos(List<SchemaInfo> schemaInfos)
    {
        this.schemaInfos = schemaInfos;
    }

    public String getUrl()
    {
        return url;
    }

    public void setUrl(String url)
    {
        this.url = url;
    }

    public String getLabelText()
    {
        return labelText;
    }

    public void setLabelText(String labelText)
    {
        this.labelText = labelText;
    }

    public String getJumpToFunctreeId()
    {
        return jumpToFunctreeId;
    }

    public void setJumpToFunctreeId(String jumpToFunctreeId)
    {
        this.jumpToFunctreeId = jumpToFunctreeId;
    }

    public String getDangerousPromptText()
    {
        return dangerousPromptText;
    }

    public void setDangerousPromptText(String dangerousPromptText)
    {
        this.dangerousPromptText = dangerousPromptText;
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }

    /**
     * Dialog width and height are kept as unparsed strings under the names dialogWith and
     * dialogHeigth.
     */
    public String getDialogWith()
    {
        return dialogWith;
    }

    public void setDialogWith(String dialogWith)
    {
        this.dialogWith = dialogWith;
    }

    public String getDialogHeigth()
    {
        return dialogHeigth;
    }

    public void setDialogHeigth(String dialogHeigth)
    {
        this.dialogHeigth = dialogHeigth;
    }
}
