/*
 * Declares an empty subclass of the shared port metadata base, which supplies all behavior.
 */
package com.huawei.vmf.adapter.devm.translator.schema.vne9000.v100r001c00.metainfo;

import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.AbstractPortMetaInfo;

public class PortMetaInfo extends AbstractPortMetaInfo {
}
