package com.huawei.vmf.adapter.devm.translator.schema.common.physical;

import com.huawei.vmf.adapter.fservice.inventory.model.entity.PhyEntity;

/**
 * PhyEntity相关类的父类设置类.
 */
public abstract class AbstractPhyEntitySetter<MoType extends PhyEntity, PMoType extends PhyEntity> implements IPhyEntitySetter {

    /**
     * Default key value.
     */
    protected static final int DEFAULT_KEY_VALUE = -1;

    /**
     * Get mo class.
     * @return mo
     */
    protected abstract Class<MoType> getMoClass();

    /**
     * Get parent mo class.
     * @return mo
     */
    protected abstract Class<PMoType> getParentMoClass();

    /**
     * {@inheritDoc}
     */
    @Override
    public void setAncestorsId(PhyEntity mo, PhyEntity pMo) {

        // These checks run only with assertions enabled; without them a wrong type fails at the
        // casts below with ClassCastException.
        assert getMoClass().isInstance(mo) : "mo:" + mo.getClass().getName() + " must be instance of " + getMoClass().getName() + ".";
        assert getParentMoClass().isInstance(pMo) : "pmo:" + pMo.getClass().getName() + " must be instance of "
                + getParentMoClass().getName() + ".";
        // The casts are unchecked; the assertions above are the only guard on the types.
        setAncestorsIds((MoType) mo, (PMoType) pMo);
    }

    /**
     * Set ancestors id.
     * @param mo mo
     * @param pMo parent mo
     */
    protected abstract void setAncestorsIds(MoType mo, PMoType pMo);

}
