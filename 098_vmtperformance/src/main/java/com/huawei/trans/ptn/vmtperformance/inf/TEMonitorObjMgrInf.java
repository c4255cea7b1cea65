package com.huawei.trans.ptn.vmtperformance.inf;

import com.huawei.trans.ptn.vmtperformance.impl.objtype.ComObjType;
import com.huawei.vmf.qat.service.domain.DeviceForm;

import java.util.List;

/**
 * Lists the objects a board can have monitored and resolves the network element name, both driven
 * by the device form passed in.
 */
public interface TEMonitorObjMgrInf {

    /**
     * 取得可以监控的对象列表
     * 
     * @param form 网元信息
     * @param boardName 板卡类型
     * @param objType1Name 对象类型1Name
     * @param objType2Name 对象类型2
     * @return 监控对象列表
     */
    List<ComObjType> getMonitorObjs(final DeviceForm form, String boardName, String objType1Name, int objType2Name);

    /**
     * 取得网元名称
     * 
     * @param form 网元信息
     * @return 网元名称
     */
    String getNEName(DeviceForm form);
}
