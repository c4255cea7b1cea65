/*
 * Declares no members, so all behavior comes unchanged from the inherited optical metadata base
 * class.
 */
package com.huawei.vmf.adapter.devm.translator.schema.vne1000.v100r001c00.metainfo;

import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.AbstractOpticalInfoMetaInfo;

@SuppressWarnings("PMD.AccessorClassGeneration")
public class OpticalInfoMetaInfo extends AbstractOpticalInfoMetaInfo
{
    
}
