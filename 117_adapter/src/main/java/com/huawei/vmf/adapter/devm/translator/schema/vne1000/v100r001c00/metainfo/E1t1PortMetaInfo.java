/*
 * Declares no members, so all behavior comes unchanged from the inherited port metadata base
 * class.
 */
package com.huawei.vmf.adapter.devm.translator.schema.vne1000.v100r001c00.metainfo;

import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.logical.AbstractE1t1PortMetaInfo;

@SuppressWarnings("PMD.AccessorClassGeneration")
public class E1t1PortMetaInfo extends AbstractE1t1PortMetaInfo
{
    
}
