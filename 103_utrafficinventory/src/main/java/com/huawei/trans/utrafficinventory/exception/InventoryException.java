/*
 * Checked, message-only exception that the inventory process constructors declare and pass on from
 * their base class.
 */
package com.huawei.trans.utrafficinventory.exception;

public class InventoryException extends Exception
{
    private static final long serialVersionUID = 2293029174604680517L;

    public InventoryException(String iMsg)
    {
        super(iMsg);
    }
}
