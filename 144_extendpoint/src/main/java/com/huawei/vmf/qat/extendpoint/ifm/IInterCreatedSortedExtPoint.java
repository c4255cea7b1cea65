/*
 * Extension point that sorts the port names of PTN devices held in one LightMO node.
 */
package com.huawei.vmf.qat.extendpoint.ifm;

import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

public interface IInterCreatedSortedExtPoint {
    /**
     * 实现PTN设备端口排序
     */
    public void sortPortNameForPtn(LightMO nodeLightMO);
}
