package com.huawei.vmf.adapter.devm.translator.schema.common.physical;

import com.huawei.vmf.adapter.fservice.inventory.model.entity.PhyEntity;

/**
 * 
 * IPhyEntitySetter的摘要描述.
 *
 */
public interface IPhyEntitySetter {

    /**
     * Set ancestors id.
     * @param mo mo
     * @param pMo parent mo
     */
    void setAncestorsId(PhyEntity mo, PhyEntity pMo);

}
