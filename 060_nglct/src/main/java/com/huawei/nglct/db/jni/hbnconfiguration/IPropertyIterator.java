/*
 * Forward-only cursor over properties; call hasNext before each next.
 */
package com.huawei.nglct.db.jni.hbnconfiguration;

public interface IPropertyIterator {

	boolean hasNext();

	IProperty next();

}
