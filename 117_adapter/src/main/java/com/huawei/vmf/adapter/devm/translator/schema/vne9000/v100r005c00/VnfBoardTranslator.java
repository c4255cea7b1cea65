/*
 * Declares an empty subclass of the shared VNF board translator, which supplies all behavior.
 */
package com.huawei.vmf.adapter.devm.translator.schema.vne9000.v100r005c00;

import com.huawei.vmf.adapter.devm.translator.schema.common.board.AbstractVnfBoardTranslator;

public class VnfBoardTranslator extends AbstractVnfBoardTranslator {
}
