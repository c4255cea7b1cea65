/*
 * Adds no state; equality, hashing and the QOS feature all come from QosRefItem.
 */
package com.huawei.vmf.adapter.fservice.qos.view;

public class QosLdpTrafficIfRefItem extends QosRefItem
{
    private static final long serialVersionUID = -8812180061725872133L;
    
}
