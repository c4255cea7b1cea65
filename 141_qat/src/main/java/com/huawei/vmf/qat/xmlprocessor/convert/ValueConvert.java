package com.huawei.vmf.qat.xmlprocessor.convert;

import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;

/**
 * value format convert 
 */
public interface ValueConvert
{	
	/**
	 * valus format ne->nms
	 * @param attribute
	 * @param neValue
	 * @return String
	 */
	String convert(AttributeType attribute, String neValue);
	
	/**
	 * value format nms->ne
	 * @param nmsValue
	 * @return String
	 */
	String revert(String nmsValue);
}
