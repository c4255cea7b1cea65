/*
 * Ethernet port schema mapping for this device, reusing the shared logical port rules unchanged.
 */
package com.huawei.vmf.adapter.devm.translator.schema.vsig9800.v100r003c00.metainfo;

import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.logical.AbstractEthernetPortMetaInfo;

public class EthernetPortMetaInfo extends AbstractEthernetPortMetaInfo {
}
