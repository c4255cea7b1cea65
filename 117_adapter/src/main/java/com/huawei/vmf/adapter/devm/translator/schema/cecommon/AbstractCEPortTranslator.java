package com.huawei.vmf.adapter.devm.translator.schema.cecommon;

import com.huawei.vmf.adapter.devm.translator.schema.common.AbstractPortTranslator;

/**
 * 端口数据转化器
 */
public class AbstractCEPortTranslator extends AbstractPortTranslator
{
    
}
