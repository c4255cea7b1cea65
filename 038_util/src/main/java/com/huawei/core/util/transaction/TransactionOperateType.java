/*
 * Lists the three operation kinds a transaction context can report: create, delete and modify.
 */
package com.huawei.core.util.transaction;

/** 
 * 事务操作类型
 */
public enum TransactionOperateType {
	CREATE, DELETE, MODIFY;
}
