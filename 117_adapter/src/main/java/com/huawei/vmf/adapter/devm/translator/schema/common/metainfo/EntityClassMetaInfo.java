/*
 * Empty subclass; every field and method it has comes from AbstractEntityClassMetaInfo.
 */
package com.huawei.vmf.adapter.devm.translator.schema.common.metainfo;

public class EntityClassMetaInfo extends AbstractEntityClassMetaInfo {

}
