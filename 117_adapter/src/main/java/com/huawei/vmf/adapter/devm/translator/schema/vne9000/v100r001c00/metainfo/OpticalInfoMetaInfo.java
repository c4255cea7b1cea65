/*
 * Declares an empty subclass of the shared optical info metadata base, which supplies all
 * behavior.
 */
package com.huawei.vmf.adapter.devm.translator.schema.vne9000.v100r001c00.metainfo;

import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.AbstractOpticalInfoMetaInfo;

public class OpticalInfoMetaInfo extends AbstractOpticalInfoMetaInfo {
}
