/*
 * Declares conversion between history conditions and filter node rows. One history condition
 * becomes a list of node rows, and a condition list is built from saved conditions, current nodes
 * and the MOType.
 */
package com.huawei.vmf.qat.service.support;

import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.HistoryConditions;
import com.huawei.vmf.qat.service.domain.NodeContent;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;

import java.util.List;

public interface HisCondService {
    List<List<NodeContent>> convertConditionToNode(HistoryConditions historyCondition, FeatureForm featureForm, MOType moType);

    /**
     * AbsQueryProcessor calls this with null saved conditions.
     */
    List<HistoryConditions> getHistoryConditionList(DeviceForm deviceForm, FeatureForm featureForm,
        List<HistoryConditions> savedHisConditions, List<List<NodeContent>> nodes, MOType moType);
}
