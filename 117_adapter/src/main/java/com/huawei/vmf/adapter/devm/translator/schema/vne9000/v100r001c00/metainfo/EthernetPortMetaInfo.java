/*
 * Declares an empty subclass of the shared logical Ethernet port metadata base, with no changes.
 */
package com.huawei.vmf.adapter.devm.translator.schema.vne9000.v100r001c00.metainfo;

import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.logical.AbstractEthernetPortMetaInfo;

public class EthernetPortMetaInfo extends AbstractEthernetPortMetaInfo {
}
