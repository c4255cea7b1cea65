package com.huawei.vmf.adapter.fservice.qos.view;

/**
 * <p>
 * 基于VPNInstance应用类型磁带Model，对应网元表名：QOS_IF_PHB_IF
 * </p>
 */
public class QosIfPhbIfRefItem extends QosRefItem
{
    /**
     * <code>serialVersionUID</code>
     */
    private static final long serialVersionUID = -3223975973367403666L;
}
