/*
 * Base for setters that copy ancestor ids from a parent logic entity to a child. setAncestorsId
 * checks both objects' types and hands them, cast to the concrete types, to the subclass's
 * setAncestorsIds.
 */
package com.huawei.vmf.adapter.devm.translator.schema.osn9800.v100r001c30;

import com.huawei.vmf.adapter.fservice.inventory.model.entity.LogicEntity;

public abstract class AbstractLogicEntitySetter<MoType extends LogicEntity, PMoType extends LogicEntity> implements ILogicEntitySetter
{
    protected static final int DEFAULT_KEY_VALUE = -1;

    @Override
    public void setAncestorsId(LogicEntity mo, LogicEntity pMo)
    {
        // These checks run only when assertions are enabled; otherwise the objects reach
        // setAncestorsIds without this type check.
        assert getMoClass().isInstance(mo) : "mo:" + mo.getClass().getName() + " must be instance of "
                + getMoClass().getName() + ".";

        assert getParentMoClass().isInstance(pMo) : "pmo:" + pMo.getClass().getName() + " must be instance of "
                + getParentMoClass().getName() + ".";

        setAncestorsIds((MoType)mo, (PMoType)pMo);
    }

    protected abstract Class<MoType> getMoClass();
    
    protected abstract Class<PMoType> getParentMoClass();

    protected abstract void setAncestorsIds(MoType mo, PMoType pMo);
}
