package com.huawei.vmf.adapter.fservice.v5v8.model;

public class TransPortInventory extends AbstractTransInventory
{
    /**
     * serialVersionUID   long
     */
    private static final long serialVersionUID = 4885498571197238098L;

    /**
     * equals and hashCode are not overridden here, so equality comes from the parent class and
     * this key is not compared.
     */
    private TransPortInventoryPK portPK;
    
    /**
     * @return Returns the portPK.
     */
    public TransPortInventoryPK getPortPK()
    {
        return portPK;
    }

    /**
     * @param portPK The portPK to set.
     */
    public void setPortPK(TransPortInventoryPK portPK)
    {
        this.portPK = portPK;
    }
    
}
