/*
 * Declares an empty subclass of the shared VNF board metadata base, which supplies all behavior.
 */
package com.huawei.vmf.adapter.devm.translator.schema.vne9000.v100r005c00.metainfo;

import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.AbstractVnfBoardMetaInfo;

public class VnfBoardMetaInfo extends AbstractVnfBoardMetaInfo {
}
