package com.huawei.vmf.adapter.panel.domain.popupmenu;

/**
 * Kind of a popup menu entry; the description is the value of menuType in the menu files.
 */
public enum MenuType
{
    /**
     * Each description must equal the menuType value in the menu files exactly, lowercase
     * included.
     */
    CONFIG("config"),
    ACTION("action"),
    URL("url"),
    SEPARATOR("separator"),
    JUMPTOFUNCTREE("jumptofunctree"),
    JUMPTOSWINGVIEW("jumptoswingview"),
    TEXT("text");

    private final String description;

    MenuType(String description)
    {
        this.description = description;
    }

    public String getDescription()
    {
        return description;
    }
}
