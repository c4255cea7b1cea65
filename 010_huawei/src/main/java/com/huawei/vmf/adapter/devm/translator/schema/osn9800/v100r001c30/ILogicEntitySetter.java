package com.huawei.vmf.adapter.devm.translator.schema.osn9800.v100r001c30;

import com.huawei.vmf.adapter.fservice.inventory.model.entity.LogicEntity;

/**
 * Callback used when a logic entity is transformed to copy ancestor identifiers from one entity to
 * the other.
 */
public interface ILogicEntitySetter
{
    /**
     * Sets the ancestors id of a logic entity.
     */
    void setAncestorsId(LogicEntity entity, LogicEntity transformedLogicEntity);
}
