/*
 * Adapts the untyped ILogicEntitySetter call into a typed one. setAncestorsId checks both entities
 * against the classes a subclass reports, casts them to its type parameters, and passes them to
 * setAncestorsIds.
 */
package com.huawei.vmf.adapter.devm.translator.schema.ptn990.v100r007c00;

import com.huawei.vmf.adapter.fservice.inventory.model.entity.LogicEntity;

public abstract class AbstractLogicEntitySetter<MoType extends LogicEntity, PMoType extends LogicEntity>
    implements ILogicEntitySetter
{
    protected static final int DEFAULT_KEY_VALUE = -1;

    /**
     * The asserts run only with assertions enabled; otherwise a mismatched entity fails later, at
     * the cast in the subclass's override, since the generic cast here is erased.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void setAncestorsId(LogicEntity mo, LogicEntity pMo)
    {
        assert getMoClass().isInstance(mo) : "mo:" + mo.getClass().getName()
            + " must be instance of " + getMoClass().getName() + ".";

        assert getParentMoClass().isInstance(pMo) : "pmo:" + pMo.getClass().getName()
            + " must be instance of " + getParentMoClass().getName() + ".";

        setAncestorsIds((MoType)mo, (PMoType)pMo);
    }

    protected abstract Class<MoType> getMoClass();

    protected abstract Class<PMoType> getParentMoClass();

    protected abstract void setAncestorsIds(MoType mo, PMoType parentMo);
}
