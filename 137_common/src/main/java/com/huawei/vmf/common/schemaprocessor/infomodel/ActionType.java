package com.huawei.vmf.common.schemaprocessor.infomodel;

public enum ActionType
{
	/**
	 * The kinds of command operation: execute, mapping-type and test-type.
	 */
	ACTION, //执行命令操作
	MAPPING,//投影类型命令操作
	PINGTRACE //测试类型命令操作
}
