package com.huawei.nglct.cbb.datamanage.integration.handler;

/**
 * A data configuration item handler; the handlers of the single operations extend it.
 */
public interface TECfgItem extends com.huawei.nglct.cbb.datamanage.TECfgItem
{
    /**
     * Narrows the return type so callers get this package's handler type.
     */
    @Override
    TECfgItem getOperIF(int nOperType);
}
