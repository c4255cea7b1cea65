/*
 * Holds a port's name, numeric id and bound flag. Equality and hashCode use only portName, while
 * the raw Comparable compareTo(Object), which Collections.sort calls, orders by portid.
 */
package com.huawei.nglct.nemgr.ip.ptn.imamgr;

class AvailPort implements Comparable {
	/**
	 * 使用这个port的trunck的名字
	 */
	String portName;// 使用这个port的trunck的名字
	/**
	 * portid
	 */
	int portid;
	/**
	 * 是否绑定
	 */
	boolean isBound = false;

	public int compareTo(AvailPort o) {
		return this.portName.compareTo(o.portName);
	}

	@Override
	public int compareTo(Object o) {
		if (o instanceof AvailPort) {
			AvailPort other = (AvailPort) o;// 需要比较的对象
			// Example: portid 5 against portid 3 gives 2, so the lower id sorts first.
			return this.portid - other.portid;
		} else {
			return 0;
		}
	}

	@Override
	public boolean equals(Object anObject) {
		if (anObject == null) {
			return false;
		}
		if (anObject instanceof AvailPort) {
			return this.portName.equals(((AvailPort) anObject).portName);
		}
		return false;
	}

	@Override
	public int hashCode() {
		return this.portName.hashCode();
	}
}
