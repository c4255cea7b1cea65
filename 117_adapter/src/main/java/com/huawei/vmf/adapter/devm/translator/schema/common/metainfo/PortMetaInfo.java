/*
 * Adds no members; all fields and methods are inherited from AbstractPortMetaInfo.
 */
package com.huawei.vmf.adapter.devm.translator.schema.common.metainfo;

public class PortMetaInfo extends AbstractPortMetaInfo {

}
