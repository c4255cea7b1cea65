/*
 * Declares one query that takes a device, its FeatureForm and a BoardChildObj, and returns a list
 * of BoardChildObj entries inside an OperResult typed with ErrorTypeInfo.
 */
package com.huawei.trans.alarm.webimpl.alarmsuppress.business.view;

import com.huawei.trans.alarm.webimpl.alarmsuppress.domain.BoardChildObj;
import com.huawei.vmf.qat.common.domain.ErrorTypeInfo;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;

import java.util.List;

public interface BoardQueryViewFactory {
    OperResult<List<BoardChildObj>, ErrorTypeInfo> queryBoardChildInfo(DeviceForm devForm, FeatureForm feaStatForm, BoardChildObj boardChildObj);
}
