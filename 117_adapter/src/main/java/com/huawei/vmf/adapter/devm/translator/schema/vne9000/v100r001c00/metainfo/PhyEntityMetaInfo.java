/*
 * Declares an empty subclass of the shared physical entity metadata base, which supplies all
 * behavior.
 */
package com.huawei.vmf.adapter.devm.translator.schema.vne9000.v100r001c00.metainfo;

import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.AbstractPhyEntityMetaInfo;

public class PhyEntityMetaInfo extends AbstractPhyEntityMetaInfo {
}
