package com.huawei.vmf.adapter.devm.translator.schema.cx600.v800r005c00.metainfo;

import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.logical.AbstractE1t1PortMetaInfo;

/**
 * E1t1PortMetaInfo
 *
 */
public class E1t1PortMetaInfo extends AbstractE1t1PortMetaInfo
{

}
