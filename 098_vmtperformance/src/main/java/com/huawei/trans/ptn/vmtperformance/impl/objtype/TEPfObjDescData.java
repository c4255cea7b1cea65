/*
 * Carries one object type's settings from pfObjDesc.xml as strings with non-null defaults.
 * ObjTypeParser fills instanceTypeName, instanceNameDesc and objType; the port limit, path limit
 * and custom class fields keep their empty defaults there.
 */
package com.huawei.trans.ptn.vmtperformance.impl.objtype;

public class TEPfObjDescData {
	
	private String instanceTypeName = "";
 	
	private String instanceNameDesc = "";
	
	private String portLimit = "";
	
	private String pathLimit = "";
	
	private String customClass = "";
	
	/**
	 * Defaults to SDH, so an instance whose setObjType is never called is reported as SDH by
	 * ObjTypeParser.
	 */
	private String objType = "SDH";


	public String getInstanceTypeName() {
		return instanceTypeName;
	}
	
	public String getInstanceNameDesc() {
		return instanceNameDesc;
	}
	
	public String getPortLimit() {
		return portLimit;
	}

	
	public String getPathLimit() {
		return pathLimit;
	}
	
	public String getCustomClass() {
		return customClass;
	}

	
	public String getObjType() {
		return objType;
	}


	public void setInstanceTypeName(String instanceTypeName) {
		this.instanceTypeName = instanceTypeName;
	}
	
	public void setInstanceNameDesc(String instanceNameDesc) {
		this.instanceNameDesc = instanceNameDesc;
	}
	
	public void setPortLimit(String portLimit) {
		this.portLimit = portLimit;
	}

	
	public void setPathLimit(String pathLimit) {
		this.pathLimit = pathLimit;
	}
	
	public void setCustomClass(String customClass) {
		this.customClass = customClass;
	}
	
	public void setObjType(String objType) {
		this.objType = objType;
	}

}
