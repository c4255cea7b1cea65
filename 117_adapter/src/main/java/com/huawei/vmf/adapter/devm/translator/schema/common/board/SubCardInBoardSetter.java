/*
 * Concrete setter linking sub-cards to boards, inheriting all behaviour from
 * AbstractSubCardInBoardSetter.
 */
package com.huawei.vmf.adapter.devm.translator.schema.common.board;

import com.huawei.vmf.adapter.devm.translator.schema.common.card.AbstractSubCardInBoardSetter;

public class SubCardInBoardSetter extends AbstractSubCardInBoardSetter {
}
