/*
 * Optical information metadata whose behaviour comes entirely from AbstractOpticalInfoMetaInfo,
 * with nothing added or overridden.
 */
package com.huawei.vmf.adapter.devm.translator.schema.ne9000.v800r008c10.metainfo;

import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.AbstractOpticalInfoMetaInfo;

public class OpticalInfoMetaInfo extends AbstractOpticalInfoMetaInfo
{
    
}
