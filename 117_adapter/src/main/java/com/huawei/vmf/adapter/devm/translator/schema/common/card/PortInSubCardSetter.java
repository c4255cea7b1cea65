/*
 * Concrete port-in-sub-card setter using AbstractPortInSubCardSetter's behaviour unchanged.
 */
package com.huawei.vmf.adapter.devm.translator.schema.common.card;

public class PortInSubCardSetter extends AbstractPortInSubCardSetter {
}
