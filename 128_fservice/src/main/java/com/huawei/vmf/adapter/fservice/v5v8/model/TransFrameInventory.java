package com.huawei.vmf.adapter.fservice.v5v8.model;

public class TransFrameInventory extends AbstractTransInventory
{
    /**
     * serialVersionUID   long
     */
    private static final long serialVersionUID = -1680100629730912293L;

    /**
     * equals and hashCode are not overridden here, so equality is whatever the parent class
     * provides and this key is not compared.
     */
    private TransFrameInventoryPK framePK;
    
    /**
     * @return Returns the framePK.
     */
    public TransFrameInventoryPK getFramePK()
    {
        return framePK;
    }

    /**
     * @param framePK The framePK to set.
     */
    public void setFramePK(TransFrameInventoryPK framePK)
    {
        this.framePK = framePK;
    }
    
}
