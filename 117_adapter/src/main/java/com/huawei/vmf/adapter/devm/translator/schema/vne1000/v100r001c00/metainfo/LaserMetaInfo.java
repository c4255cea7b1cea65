/*
 * Declares no members, so all behavior comes unchanged from the inherited laser metadata base
 * class.
 */
package com.huawei.vmf.adapter.devm.translator.schema.vne1000.v100r001c00.metainfo;

import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.AbstractLaserMetaInfo;

@SuppressWarnings("PMD.AccessorClassGeneration")
public class LaserMetaInfo extends AbstractLaserMetaInfo
{
    
}
