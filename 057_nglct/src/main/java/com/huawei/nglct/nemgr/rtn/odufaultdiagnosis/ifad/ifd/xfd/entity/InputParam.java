/*
 * The fields are filled only by the static parse method, which copies three attributes of a dom4j
 * element as raw strings without checking them.
 */
package com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.ifd.xfd.entity;

import org.dom4j.Element;

/**
 *                                                                                                         
 * 数据实体: 命令的输入参数(变量名, 类型, 十六进制时的长度). 
 *                                                        
 */
public class InputParam {

	private String name;
	private String type;
	private String length;

	public String getName() {
		return name;
	}

	public String getType() {
		return type;
	}

	public String getLength() {
		return length;
	}

	/**
	 * xml解析
	 * @param item: 待解析的原始数据
	 * @return
	 */
	public static InputParam parse(Element item) {
		// A null element gives null rather than an empty entity, so callers must check the result.
		if (item == null) {
			return null;
		}

		InputParam entity = new InputParam();
		// dom4j's attributeValue returns null for a missing attribute, so an absent attribute
		// leaves the matching field null.
		entity.name = item.attributeValue("name");
		entity.type = item.attributeValue("type");
		entity.length = item.attributeValue("length");
		return entity;
	}
}
