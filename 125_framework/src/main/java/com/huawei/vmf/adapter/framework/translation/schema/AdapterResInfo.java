/*
 * Read-only view over a Properties object that returns trimmed values and gives an empty string
 * instead of null when the properties or the key are missing.
 */
package com.huawei.vmf.adapter.framework.translation.schema;

import com.huawei.vmf.common.mediation.IAdaptable;

import java.util.Properties;

public class AdapterResInfo implements IAdaptable {
	
	private Properties properties = null;
	
	public String getValue (String key) {
		
		if (null == properties) {
			return "";
		}
		String value = properties.getProperty(key);
		if(null == value) {
			return "";
		}
		return value.trim();
	}

	public AdapterResInfo(Properties properties) {
		super();
		this.properties = properties;
	}

}
