/*
 * Adds nothing; all E1/T1 port schema meta info comes from AbstractE1t1PortMetaInfo.
 */
package com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.logical;

public class E1t1PortMetaInfo extends AbstractE1t1PortMetaInfo {
}
