/*
 * Adds nothing to AbstractVc4MetaInfo; all of its mapping comes from the parent.
 */
package com.huawei.vmf.adapter.devm.translator.schema.ptn7900.v100r006c00.metainfo;

import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.AbstractVc4MetaInfo;

public class Vc4MetaInfo extends AbstractVc4MetaInfo
{

}
