/*
 * Declares the single hook for copying a parent entity's ancestor ids into a child entity.
 */
package com.huawei.vmf.adapter.devm.translator.schema.ptn990.v100r007c00;

import com.huawei.vmf.adapter.fservice.inventory.model.entity.LogicEntity;

public interface ILogicEntitySetter {
    void setAncestorsId(LogicEntity mo, LogicEntity pMo);

}
