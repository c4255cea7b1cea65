/*
 * Holds slash-separated node paths for an SNMP target host, and each attribute path is the
 * targetHost path plus one segment.
 */
package com.huawei.vmf.adapter.snmp.translator.schema.ne5000e.v800r002c01.metainfo;

import com.huawei.vmf.adapter.framework.translation.schema.AbstractSchemaMetaInfoService;

/**
 * 描述：snmp targetHost方法<br/> 
 *
 */

public class SnmpTargetHostMetaInfo extends AbstractSchemaMetaInfoService
{
    public static final String TARGE_HOST = "/snmp/targetHosts/targetHost";

    /**
     * For example, this resolves to /snmp/targetHosts/targetHost/address.
     */
    public static final String ADDRESS = TARGE_HOST + "/address";

    public static final String NMS_NAME = TARGE_HOST + "/nmsName";
}
