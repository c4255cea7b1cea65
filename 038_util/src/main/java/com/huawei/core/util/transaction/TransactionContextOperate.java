/*
 * Pairs a context class with an operation type as a value key; two instances are equal only when
 * both fields are equal.
 */
package com.huawei.core.util.transaction;

/** 
 * 事务操作类型
 */
class TransactionContextOperate {
	Class<?> contextClass;
	TransactionOperateType operateType;

	@Override
	public int hashCode() {
		// The product of the two field hashes, so equal instances share a hash code.
		return this.contextClass.hashCode() * this.operateType.hashCode();
	}

	@Override
	public boolean equals(Object o) {
		if ((o instanceof TransactionContextOperate)) {
			TransactionContextOperate operate = (TransactionContextOperate) o;
			if (!(this.contextClass.equals(operate.contextClass)))
				return false;
			return (this.operateType.equals(operate.operateType));
		}

		return false;
	}

	TransactionContextOperate(Class<?> contextClass,
			TransactionOperateType operateType) {
		this.contextClass = contextClass;
		this.operateType = operateType;
	}
}
