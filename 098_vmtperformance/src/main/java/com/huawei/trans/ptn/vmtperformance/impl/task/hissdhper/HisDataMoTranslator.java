/*
 * Binds the generic translator to PfmHistoryData by supplying that class and fresh empty instances
 * of it.
 */
package com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper;

import com.huawei.trans.ptn.vmtperformance.impl.task.common.translator.AbstractTranslator;
import com.huawei.trans.ptn.vmtperformance.model.PfmHistoryData;

public class HisDataMoTranslator extends AbstractTranslator<PfmHistoryData> {

    /**
     * Reports PfmHistoryData as the managed-object class handled.
     */
    public Class<?> getCurClass() {
        return PfmHistoryData.class;
    }

    @Override
    public PfmHistoryData getMoTypeIns() {
        return new PfmHistoryData();
    }

}
