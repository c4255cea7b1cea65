package com.huawei.vmf.adapter.fservice.qos.view;

/**
 * <p>
 * 基于VPNInstance默认应用类型磁带Model，对应网元表名：QOS_IF_DEFAULT_SERVICE_CLASS
 * </p>
 */
public class QosDefaultServiceClassIfRefItem extends QosRefItem
{
    /**
     * <code>serialVersionUID</code>
     */
    private static final long serialVersionUID = -5110729393282026013L;
}
