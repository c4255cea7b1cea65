package com.huawei.vmf.adapter.ifm.model.rest;

import com.huawei.vmf.adapter.fservice.ifm.model.Interface;

import lombok.Getter;
import lombok.Setter;

import java.util.Collection;

/**
 * Request body naming interfaces, as InterfaceRspModel answers them.
 */
@Getter
@Setter
public class InterfaceReqModel {
    /**
     * Interfaces named in the request, in the persisted model class.
     */
    private Collection<Interface> interfaces;
}
