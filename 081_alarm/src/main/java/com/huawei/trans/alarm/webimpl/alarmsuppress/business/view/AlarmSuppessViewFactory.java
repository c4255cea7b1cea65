package com.huawei.trans.alarm.webimpl.alarmsuppress.business.view;

import com.huawei.trans.alarm.webimpl.alarmsuppress.domain.AlarmSuppObjInfo;
import com.huawei.trans.alarm.webimpl.alarmsuppress.domain.AlarmSuppresses;
import com.huawei.vmf.qat.common.domain.ErrorTypeInfo;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.service.domain.DeviceForm;

import java.util.List;

/**
 *  接口API 处理界面表格入口
 */
public interface AlarmSuppessViewFactory {
    /**
     * 接口API，获取界面表格数据
     */
    public OperResult<List<AlarmSuppresses>, ErrorTypeInfo> queryAlarmSuppesses(DeviceForm devForm,
        List<AlarmSuppObjInfo> lstObjInfo);

    /**
     * 接口API，获取界面表格数据
     */
    public OperResult<List<AlarmSuppresses>, ErrorTypeInfo> queryAlarmSuppesses(DeviceForm devForm,
        List<AlarmSuppObjInfo> lstObjInfo, String boardType);

    /**
     * 设备是否支持告警精细化
     */
    public String isSupportInstanceLevel(DeviceForm devForm);

    /**
     * 设备是否支持告警精细化
     */
    public String isSupportInstanceLevel(DeviceForm devForm, String strXpath);

    /**
     * 设备是否支持某个xpath
     */
    public String isHasXpath(DeviceForm devForm, String strXpath);

    /**
     * 获取APS隧道组信息
     */
    public String getAPSTunnelGroupInfo(DeviceForm devForm, String strObjectName);
}
