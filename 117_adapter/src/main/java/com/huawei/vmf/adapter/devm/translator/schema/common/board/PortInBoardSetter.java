/*
 * Concrete port-in-board setter; all behaviour comes from AbstractPortInBoardSetter.
 */
package com.huawei.vmf.adapter.devm.translator.schema.common.board;

public class PortInBoardSetter extends AbstractPortInBoardSetter {
}
