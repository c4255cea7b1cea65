/*
 * Board translation for this device package, taken whole from the shared board translator with no
 * overrides.
 */
package com.huawei.vmf.adapter.devm.translator.schema.vsig9800.v100r003c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.board.AbstractBoardTranslator;

public class BoardTranslator extends AbstractBoardTranslator {
}
