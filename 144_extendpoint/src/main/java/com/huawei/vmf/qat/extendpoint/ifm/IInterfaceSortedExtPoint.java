package com.huawei.vmf.qat.extendpoint.ifm;

import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.List;

/**
 * Sorts PTN port names for a list of nodes; isNeedSorted tells which site types need it.
 */
public interface IInterfaceSortedExtPoint {
    /**
    * PTN设备端口排序
    * @param nodeLightMoList 需要排序的节点列表
    */
    public void sortPortNameForPtn(List<LightMO> nodeLightMoList);

    /**
    * 判断端口是否需要排序
    * @param siteType 设备类型
    */
    public boolean isNeedSorted(String siteType);
}
