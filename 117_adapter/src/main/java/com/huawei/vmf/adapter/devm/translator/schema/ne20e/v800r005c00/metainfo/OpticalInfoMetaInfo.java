/*
 * Optical info meta info for this package; all of its content comes from
 * AbstractOpticalInfoMetaInfo.
 */
package com.huawei.vmf.adapter.devm.translator.schema.ne20e.v800r005c00.metainfo;

import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.AbstractOpticalInfoMetaInfo;

public class OpticalInfoMetaInfo extends AbstractOpticalInfoMetaInfo {
}
