package com.huawei.vmf.adapter.devm.translator.schema.vsig9800.v100r003c00.metainfo;

import com.huawei.vmf.adapter.framework.translation.schema.AbstractSchemaMetaInfoService;

/**
 * CCU包属性映射
	model-ccuPackageInfo:
	1. moBaseId:ccu
	2. mapId:ccus/ccu
	3. attr:softwareVersion
 */

public class CCUPackageInfoMetaInfo extends AbstractSchemaMetaInfoService {
	/**
	 * CCU包信息
	 */
	public static final String CCU = "/devm/ccus/ccu";
	
	/**
	 * CCU软件版本
	 */
	public static final String SOFTWARE_VERSION = "/devm/ccus/ccu/softwareVersion";
}
