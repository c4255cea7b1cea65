/*
 * Board translator for this package; all of its behavior comes from AbstractBoardTranslator.
 */
package com.huawei.vmf.adapter.devm.translator.schema.ne20e.v800r005c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.board.AbstractBoardTranslator;

public class BoardTranslator extends AbstractBoardTranslator {

}
