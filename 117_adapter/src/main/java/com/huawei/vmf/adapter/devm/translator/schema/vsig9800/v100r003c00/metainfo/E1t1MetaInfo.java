/*
 * Holds the schema paths for E1T1 attributes and maps the work mode enum strings to E1t1
 * constants.
 */
package com.huawei.vmf.adapter.devm.translator.schema.vsig9800.v100r003c00.metainfo;

import com.huawei.vmf.adapter.framework.translation.schema.AbstractSchemaMetaInfoService;
import com.huawei.vmf.adapter.fservice.ifm.model.E1t1;

public class E1t1MetaInfo extends AbstractSchemaMetaInfoService {
	/**
	 * E1T1属性
	 */
	public static final String E1T1 = "/devm/ports/port/cposPort/e1t1s/e1t1";

	/**
	 * E1T1编号
	 */
	public static final String E1T1_NUMBER = "/devm/ports/port/cposPort/e1t1s/e1t1/e1t1-Number";

	/**
	 * E1T1工作模式
	 */
	public static final String WORK_MODE = "/devm/ports/port/cposPort/e1t1s/e1t1/workMode";

	/**
	 * model-CposChannelMetaInfo逻辑子接口属性
	 */
	public static final String CHANNEL_SET = "/devm/ports/port/cposPort/e1t1s/e1t1/channel-sets/channel-set";

	// E1t1-WorkMode配置枚举转换
	/**
	 * E1T1工作模式成帧
	 */
	public static final String WORK_MODE_FRAMED = "/devmE1T1WorkModeType/framed";

	/**
	 * E1T1工作模式非成帧
	 */
	public static final String WORK_MODE_UNFRAMED = "/devmE1T1WorkModeType/unframed";

	/**
	 * Each row pairs getEnumStr of a schema path with the matching E1t1 work mode constant; only
	 * framed and unframed are covered.
	 */
	private static final Object[][] WORK_MODE_ENUM_2 = {
			{getEnumStr(WORK_MODE_FRAMED), E1t1.WORK_MODE_ENUM.FRAMED },
			{getEnumStr(WORK_MODE_UNFRAMED), E1t1.WORK_MODE_ENUM.UNFRAMED }, };

	/**
	 * Each instance registers the work mode table in the inherited enumMap.
	 */
	public E1t1MetaInfo() {
		super();
		// The key is the model field name workMode, not one of the path constants above.
		enumMap.put("workMode", WORK_MODE_ENUM_2);
	}
}
