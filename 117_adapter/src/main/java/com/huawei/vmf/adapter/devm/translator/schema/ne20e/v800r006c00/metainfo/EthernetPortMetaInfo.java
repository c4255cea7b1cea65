package com.huawei.vmf.adapter.devm.translator.schema.ne20e.v800r006c00.metainfo;

import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.logical.AbstractEthernetPortMetaInfo;

/**
 * PortMetaInfo
 *
 */
public class EthernetPortMetaInfo extends AbstractEthernetPortMetaInfo
{

}
