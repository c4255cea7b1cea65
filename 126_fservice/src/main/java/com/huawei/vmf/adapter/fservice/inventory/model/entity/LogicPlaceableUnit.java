/*
 * Concrete pass-through level under LogicEntity: both constructors only delegate, so it adds no
 * state, equality or hashing.
 */
package com.huawei.vmf.adapter.fservice.inventory.model.entity;

public class LogicPlaceableUnit extends LogicEntity
{
    /**
     * serial UID
     */
    private static final long serialVersionUID = 4633069022073205259L;
    
    public LogicPlaceableUnit()
    {
        
    }
    
    public LogicPlaceableUnit(LogicPlaceableUnit mo)
    {
        super(mo);
        if (null == mo)
        {
            return;
        }
    }
    
}
