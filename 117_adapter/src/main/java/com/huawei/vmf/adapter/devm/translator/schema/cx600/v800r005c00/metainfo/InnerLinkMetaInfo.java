package com.huawei.vmf.adapter.devm.translator.schema.cx600.v800r005c00.metainfo;

import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.AbstractInnerLinkMetaInfo;

/**
 * InnerLinkMetaInfo
 *
 */
public class InnerLinkMetaInfo extends AbstractInnerLinkMetaInfo
{

}
