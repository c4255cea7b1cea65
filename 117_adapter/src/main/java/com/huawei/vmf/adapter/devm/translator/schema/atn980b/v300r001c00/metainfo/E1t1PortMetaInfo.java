/*
 * Reuses the common E1/T1 port metainfo unchanged for this device version, adding nothing.
 */
package com.huawei.vmf.adapter.devm.translator.schema.atn980b.v300r001c00.metainfo;

import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.logical.AbstractE1t1PortMetaInfo;

public class E1t1PortMetaInfo extends AbstractE1t1PortMetaInfo{
    
}
