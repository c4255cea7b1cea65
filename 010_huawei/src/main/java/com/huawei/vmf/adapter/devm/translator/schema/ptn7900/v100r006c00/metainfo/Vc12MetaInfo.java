/*
 * Adds nothing to AbstractVc12MetaInfo; all of its mapping comes from the parent.
 */
package com.huawei.vmf.adapter.devm.translator.schema.ptn7900.v100r006c00.metainfo;

import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.AbstractVc12MetaInfo;

public class Vc12MetaInfo extends AbstractVc12MetaInfo
{

}
