/*
 * Reuses the common Ethernet port metainfo unchanged for this device version, adding nothing.
 */
package com.huawei.vmf.adapter.devm.translator.schema.atn980b.v300r001c00.metainfo;

import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.logical.AbstractEthernetPortMetaInfo;

public class EthernetPortMetaInfo extends AbstractEthernetPortMetaInfo {
    
}
