/*
 * Reuses the common EntityClassMetaInfo unchanged in this package, through a subclass that has no
 * members.
 */
package com.huawei.vmf.adapter.devm.translator.schema.osn9800.v100r001c30.metainfo;

public class EntityClassMetaInfo extends
		com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.EntityClassMetaInfo {

}
