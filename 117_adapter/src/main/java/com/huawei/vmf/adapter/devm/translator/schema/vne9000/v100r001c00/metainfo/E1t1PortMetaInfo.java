/*
 * Declares an empty subclass of the shared logical E1T1 port metadata base, with no changes.
 */
package com.huawei.vmf.adapter.devm.translator.schema.vne9000.v100r001c00.metainfo;

import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.logical.AbstractE1t1PortMetaInfo;

public class E1t1PortMetaInfo extends AbstractE1t1PortMetaInfo {
}
