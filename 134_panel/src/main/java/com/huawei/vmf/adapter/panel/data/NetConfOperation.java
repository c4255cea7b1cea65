/*
 * Three operation constants, listed with a trailing comma, which Java allows.
 */
package com.huawei.vmf.adapter.panel.data;

/**
 * netconf操作枚举
 *
 */
public enum NetConfOperation {
	GET, GETCONFIG, ACTION,
	}
