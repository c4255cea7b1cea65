package com.huawei.vmf.adapter.extendpoint.mpls.task;

import com.huawei.vmf.adapter.fservice.model.EOperationType;

/**
 * Decides the operation of a PW OAM modification for the devices that configure it their own way.
 */
public interface IConfigOamPwInfoForModifyTaskExtPoint
{
    /**
     * The operation type the PW OAM modification is carried out with.
     */
    EOperationType getOperType();
}
