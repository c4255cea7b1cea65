/*
 * Operational states with no string values; use name() for text.
 */
package com.huawei.vmf.adapter.panel.data;

public enum EntityOperStatus {
	UNKNOW, NORMAL, FAULT, UP, DOWN, OFFLINE;
}
