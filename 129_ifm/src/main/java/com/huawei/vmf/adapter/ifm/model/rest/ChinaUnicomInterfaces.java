package com.huawei.vmf.adapter.ifm.model.rest;

import lombok.Getter;
import lombok.Setter;

import java.util.List;

/**
 * 接口描述配置报文: the interfaces (name and description) of one device.
 */
@Getter
@Setter
public class ChinaUnicomInterfaces {
    /**
     * Device of all listed interfaces. One body holds one device.
     */
    private Integer devId;

    private List<InterfaceInfo> interfaces;
}
