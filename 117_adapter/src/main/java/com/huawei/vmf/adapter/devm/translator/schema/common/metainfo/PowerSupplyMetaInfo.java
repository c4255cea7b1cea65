/*
 * Empty subclass, inheriting all of its behaviour from AbstractPowerSupplyMetaInfo.
 */
package com.huawei.vmf.adapter.devm.translator.schema.common.metainfo;

public class PowerSupplyMetaInfo extends AbstractPowerSupplyMetaInfo {

}
