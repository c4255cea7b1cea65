/*
 * Concrete sub-card-in-sub-slot setter using AbstractSubCardInSubSlotSetter's behaviour unchanged.
 */
package com.huawei.vmf.adapter.devm.translator.schema.common.card;

public class SubCardInSubSlotSetter extends AbstractSubCardInSubSlotSetter {
}
