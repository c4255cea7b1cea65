/*
 * Reuses the inherited laser metadata unchanged and declares no members of its own.
 */
package com.huawei.vmf.adapter.devm.translator.schema.ne20e.v800r006c00.metainfo;

import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.AbstractLaserMetaInfo;

public class LaserMetaInfo extends AbstractLaserMetaInfo
{

}
