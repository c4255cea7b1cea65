/*
 * Holds one path constant for the device date-time action, equal to its translator's root path.
 */
package com.huawei.vmf.adapter.tm.translator.schema.common.metainfo;

import com.huawei.vmf.adapter.framework.translation.schema.AbstractSchemaMetaInfoService;

public class TEDevTimeActionMetaInfo extends AbstractSchemaMetaInfoService

{
	
	public static final String DEVDATETIME_ACTION = "/tm/ntpClkDateTime/dateTime";
	
	

}
