/*
 * Direction of a stored-procedure parameter, which chooses how SPHelper binds it.
 */
package com.huawei.nglct.core.necoordinator;

public enum SPParameterType {
	
	IN,
	
	OUT,
	
	IN_OUT
}
