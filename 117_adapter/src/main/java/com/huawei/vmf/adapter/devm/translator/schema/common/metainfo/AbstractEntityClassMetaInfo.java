package com.huawei.vmf.adapter.devm.translator.schema.common.metainfo;

import com.huawei.vmf.adapter.framework.translation.schema.AbstractSchemaMetaInfoService;

/**
 * EntityClass 字段的meta信息
 *
 */
public class AbstractEntityClassMetaInfo extends AbstractSchemaMetaInfoService {

    // 类属性获取值

    public static final String ENTITY_CLASS = "/devm/entityClasss/entityClass"; //$NON-NLS-1$

    // 设备实体名称
    public static final String CLASS_NAME = ENTITY_CLASS + "/className"; //$NON-NLS-1$

    // 支持主备盘热切换
    public static final String IS_SWITCHOVERABLE = ENTITY_CLASS + "/isSwitchoverable"; //$NON-NLS-1$

    // 是否复位
    public static final String IS_RESETABLE = ENTITY_CLASS + "/isResetable"; //$NON-NLS-1$
}
