/*
 * Reuses the inherited inner-link metadata unchanged and adds no members of its own.
 */
package com.huawei.vmf.adapter.devm.translator.schema.ne5000e.v800r002c01.metainfo;

import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.AbstractInnerLinkMetaInfo;

public class InnerLinkMetaInfo extends AbstractInnerLinkMetaInfo
{

}
