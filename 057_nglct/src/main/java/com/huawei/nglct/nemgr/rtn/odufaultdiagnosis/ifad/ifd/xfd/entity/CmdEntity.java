/*
 * Holds one command description read from a dom4j element. parse copies the cmd, type, name and
 * sleep attributes, then walks the direct children, turning each element under an input child into
 * an InputParam and each element under an output child into an OutputParam, in document order.
 * Other child tags are skipped. Both lists start empty and their add methods ignore null. Their
 * getters hand out the live lists, so callers that add to them change this entity.
 */
package com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.ifd.xfd.entity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Element;

/**
 *                                                                                                         
 * 数据实体. 
 *                                                        
 */
public class CmdEntity {
	private String name;
	private String cmd;
	private String type;
	private long sleep;
	private List<InputParam> intputParamList = new ArrayList<InputParam>();
	private List<OutputParam> outputParanList = new ArrayList<OutputParam>();

	
	/**
	 * 获取name属性值
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * 设置name属性值
	 * 
	 * @param name
	 *            the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * 获取cmd属性值
	 * @return the cmd
	 */
	public String getCmd() {
		return cmd;
	}

	/**
	 * 设置cmd属性值
	 * 
	 * @param cmd
	 *            the cmd to set
	 */
	public void setCmd(String cmd) {
		this.cmd = cmd;
	}

	/**
	 * 获取type属性值
	 * @return the type
	 */
	public String getType() {
		return type;
	}

	/**
	 * 设置type属性值
	 * 
	 * @param type
	 *            the type to set
	 */
	public void setType(String type) {
		this.type = type;
	}
	
	/**
	 * 获取sleep属性值
	 * @return the sleep
	 */
	public long getSleep() {
		return sleep;
	}

	/**
	 * 设置sleep属性值
	 * 
	 * @param sleep
	 *            the sleep to set
	 */
	public void setSleep(long sleep) {
		this.sleep = sleep;
	}
	
	/**
	 * 增入输入参数
	 * @param inputParam
	 */
	public void addInputParam(InputParam inputParam) {
		if (inputParam != null) {
			intputParamList.add(inputParam);
		}
	}
	
	/**
	 * 获取输入参数信息
	 * @return
	 */
	public List<InputParam> getInputParamList(){
		return this.intputParamList;
	}

	/**
	 * 增入输出参数
	 * @param outputParam
	 */
	public void addOutputParam(OutputParam outputParam) {
		if (outputParam != null) {
			outputParanList.add(outputParam);
		}
	}
	
	
	/**
	 * 获取输出参数信息
	 * @return
	 */
	public List<OutputParam> getOutputParamList() {
		return outputParanList;
	}

	@Override
	public String toString() {
		return "CmdEntity [name=" + name + ", cmd=" + cmd + ", type=" + type
				+ ", sleep=" + sleep + ", intputParamList=" + intputParamList
				+ ", outputParanList=" + outputParanList + "]";
	}

	public static CmdEntity parse(Element item) {
		// A null element gives null instead of an empty entity.
		if (item == null) {
			return null;
		}
		
		CmdEntity entity = new CmdEntity();
		
		entity.cmd = item.attributeValue("cmd");
		entity.type = item.attributeValue("type");
		entity.name = item.attributeValue("name");
		// sleep must be present and a decimal int: "500" gives 500, while a missing or non-numeric
		// attribute makes Integer.parseInt throw NumberFormatException; the int is then widened to
		// long.
		entity.sleep = Integer.parseInt(item.attributeValue("sleep"));
		
		Element chidItem;
		String tagName;
		Iterator<Element> iterator = item.elementIterator();
		while (iterator.hasNext()) {
			chidItem = iterator.next();
			if (chidItem == null) {
				continue;
			}

			tagName = chidItem.getName();
			// The tag match is exact and case-sensitive, so "Input" is ignored; several input
			// blocks all append to the same list.
			if (tagName.equals("input")) {
				Iterator<Element> iteratorchidItem = chidItem.elementIterator();
				while (iteratorchidItem.hasNext()) {
					Element subchidItem = iteratorchidItem.next();
					// If InputParam.parse returns null, addInputParam drops it rather than storing
					// it.
					entity.addInputParam(InputParam.parse(subchidItem));
				}
			} else if (tagName.equals("output")) {
				Iterator<Element> iteratorchidItem = chidItem.elementIterator();
				while (iteratorchidItem.hasNext()) {
					Element subchidItem = iteratorchidItem.next();
					entity.addOutputParam(OutputParam.parse(subchidItem));
				}
			}
		}
		return entity;
	}
}
