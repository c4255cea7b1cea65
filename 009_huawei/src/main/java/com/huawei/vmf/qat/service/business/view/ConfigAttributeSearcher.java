package com.huawei.vmf.qat.service.business.view;

import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.domain.search.SearchCondition;
import com.huawei.vmf.qat.service.domain.search.SearchResult;

/**
 * Searches configuration attributes of one feature on one device using the given condition.
 */
public interface ConfigAttributeSearcher {

    /**
     * <p>
     * 功能描述：属性搜索
     * </p>
     * @param deviceFrom DeviceFrom
     * @param featureForm FeatureForm
     * @param condition SearchCondition
     * @return operResult
     */
    public OperResult<SearchResult, Void> search(DeviceForm deviceFrom, FeatureForm featureForm, SearchCondition condition);
}
