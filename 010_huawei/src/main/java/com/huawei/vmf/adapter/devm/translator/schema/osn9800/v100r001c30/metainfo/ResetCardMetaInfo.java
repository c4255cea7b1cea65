/*
 * Holds the schema paths of the devm resetCard node and its cardPosition field, and registers no
 * enum tables.
 */
package com.huawei.vmf.adapter.devm.translator.schema.osn9800.v100r001c30.metainfo;

import com.huawei.vmf.adapter.framework.translation.schema.AbstractSchemaMetaInfoService;

public class ResetCardMetaInfo extends AbstractSchemaMetaInfoService {
    public static final String RESET_CARD = "/devm/resetCard";

    public static final String CARD_POSITION = "/devm/resetCard/cardPosition";
}
