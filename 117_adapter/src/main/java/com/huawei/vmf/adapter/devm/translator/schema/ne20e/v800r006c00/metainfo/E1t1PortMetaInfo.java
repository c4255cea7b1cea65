package com.huawei.vmf.adapter.devm.translator.schema.ne20e.v800r006c00.metainfo;

import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.logical.AbstractE1t1PortMetaInfo;

/**
 * PortMetaInfo
 *
 */
public class E1t1PortMetaInfo extends AbstractE1t1PortMetaInfo
{

}
