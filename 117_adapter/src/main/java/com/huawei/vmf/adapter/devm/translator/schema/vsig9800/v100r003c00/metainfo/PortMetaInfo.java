/*
 * Port attribute mapping for this device, taken unchanged from the shared port rules.
 */
package com.huawei.vmf.adapter.devm.translator.schema.vsig9800.v100r003c00.metainfo;

import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.AbstractPortMetaInfo;

public class PortMetaInfo extends AbstractPortMetaInfo {
}
