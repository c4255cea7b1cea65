/*
 * Annotation with one required element, moType, holding a Class reference.
 */
package com.huawei.trans.devicemgr.u2100.annotation;

public @interface ITaskDes {
	/** 该类型的NE 对应的moType */
	Class<?> moType();
}
