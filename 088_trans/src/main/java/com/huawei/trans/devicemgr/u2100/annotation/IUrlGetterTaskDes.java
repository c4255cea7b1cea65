/*
 * Annotation with one required int element, cmdCode, plus one String constant.
 */
package com.huawei.trans.devicemgr.u2100.annotation;

public @interface IUrlGetterTaskDes {
	String CONSTANT_STR = "";
	
	/** 操作类型 */
	int cmdCode();

}
