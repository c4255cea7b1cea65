/*
 * Declares nothing itself, so it acts just as AbstractPhyEntityMetaInfo does.
 */
package com.huawei.vmf.adapter.devm.translator.schema.common.metainfo;

public class PhyEntityMetaInfo extends AbstractPhyEntityMetaInfo {

}
