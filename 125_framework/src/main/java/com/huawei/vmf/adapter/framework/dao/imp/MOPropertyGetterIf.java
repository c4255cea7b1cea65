/*
 * Supplies the names of the properties to check for a given MO class.
 */
package com.huawei.vmf.adapter.framework.dao.imp;

import java.util.Collection;

/**
 * 获取MO类的属性名集合
 */
public interface MOPropertyGetterIf {

    public abstract Collection<String> getPropertyNames(Class<?> clazz);

}
