/*
 * Names the schema path of the cfCard list entry under /devm/cfCards and five leaves beneath it,
 * as string constants. It adds no enum tables or constructor to AbstractSchemaMetaInfoService.
 */
package com.huawei.vmf.adapter.devm.translator.schema.common.metainfo;

import com.huawei.vmf.adapter.framework.translation.schema.AbstractSchemaMetaInfoService;

public class AbstractCfCardMetaInfo extends AbstractSchemaMetaInfoService
{
    public static final String DEVCFCARD = "/devm/cfCards/cfCard";
    public static final String POSITION = "/devm/cfCards/cfCard/position";
    public static final String CARD_TYPE = "/devm/cfCards/cfCard/cardType";
    public static final String MEMORY_SIZE = "/devm/cfCards/cfCard/memorySize";
    public static final String MEMORY_USAGE = "/devm/cfCards/cfCard/memoryUsage";
    public static final String ENT_INDEX = "/devm/cfCards/cfCard/entIndex";
}
