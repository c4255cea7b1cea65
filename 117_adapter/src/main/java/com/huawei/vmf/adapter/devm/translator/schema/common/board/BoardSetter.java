/*
 * Concrete board setter; all behaviour is inherited from AbstractBoardSetter.
 */
package com.huawei.vmf.adapter.devm.translator.schema.common.board;

public class BoardSetter extends AbstractBoardSetter {
}
