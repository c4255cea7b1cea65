/*
 * Adds one full chassis driver description path to the inherited chassis meta info.
 */
package com.huawei.vmf.adapter.devm.translator.schema.common.metainfo;

/**
 * 机框信息
 */
public class ChassisMetaInfo extends AbstractChassisMetaInfo {
	public static final String CHASSISDRVINFO_DESCRIPTION = "/devm/chassiss/chassis/chassisDrvInfo/description";
}
