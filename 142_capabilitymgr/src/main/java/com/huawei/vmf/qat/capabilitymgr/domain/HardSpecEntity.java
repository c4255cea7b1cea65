/*
 * Holds one hardware spec entity: its schema name, bind type, entity and parent identifiers, and
 * operation mode. getKeyString joins the first four of these into one key.
 */
package com.huawei.vmf.qat.capabilitymgr.domain;

/**
 * 硬件类规范实体，提供基本信息访问
 * 
 */
public class HardSpecEntity {
	private String schemaName;

	private String bindType;

	// 实体标识（XPath）路径中以"/"分隔多个级别的对象属性，前缀表示对象ID
	// 格式例如： “/1/GE/DISTPORT”
	// 也可以是物理单元ID+逻辑单元ID , 如Device的实体类，格式如51/C51（物理单元ID/逻辑单元ID）
	private String entityPara;

	private String parentPara;

	/**
	 * Starts as "4" until setOperMode is called, and it plays no part in getKeyString.
	 */
	private String operMode = "4";

	/**
	 * Joins the four fields with "_", and a null field prints as "null". For example, schemaName
	 * "S", bindType "5", entityPara "51/C51" and a null parent give "S_5_51/C51_null".
	 */
	public String getKeyString() {
		return schemaName + "_" + bindType + "_" + entityPara + "_" + parentPara;
	}

	public String getSchemaName() {
		return schemaName;
	}

	/**
	 * 绑定类型
	 * 
	 * @return
	 */
	public String getBindType() {
		return bindType;
	}

	/**
	 * 实体标识（或绑定参数标识） XPATH中以"/"分隔不同级别的对象属性
	 * 
	 * @return
	 */
	public String getEntityPara() {
		return entityPara;
	}

	/**
	 * 父实体的标识
	 * 
	 * @return
	 */
	public String getParentPara() {
		return parentPara;
	}

	public String getOperMode() {
		return operMode;
	}

	public void setSchemaName(String schemaName) {
		this.schemaName = schemaName;
	}

	public void setBindType(String bindType) {
		this.bindType = bindType;
	}

	public void setEntityPara(String entityPara) {
		this.entityPara = entityPara;
	}

	public void setParentPara(String parentPara) {
		this.parentPara = parentPara;
	}

	public void setOperMode(String operMode) {
		this.operMode = operMode;
	}

}
