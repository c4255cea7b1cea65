package com.huawei.vmf.adapter.devm.translator.schema.vne1000.v100r001c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.board.AbstractBoardTranslator;

/**
 * Board转换器
 */
public class BoardTranslator extends AbstractBoardTranslator
{
}
