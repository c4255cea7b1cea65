/*
 * Declares nothing itself; AbstractVnfBoardMetaInfo provides all its behaviour.
 */
package com.huawei.vmf.adapter.devm.translator.schema.common.metainfo;

public class VnfBoardMetaInfo extends AbstractVnfBoardMetaInfo {

}
