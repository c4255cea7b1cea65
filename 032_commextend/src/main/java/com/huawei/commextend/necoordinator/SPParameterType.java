package com.huawei.commextend.necoordinator;

/**
 * 存储过程参数的传递方向:输入、输出、输入输出
 *
 */
public enum SPParameterType {
	/**
	 * 输入
	 */
    IN,
    /**
	 * 输出
	 */
    OUT,
    /**
	 * 输入输出
	 */
    IN_OUT
}
