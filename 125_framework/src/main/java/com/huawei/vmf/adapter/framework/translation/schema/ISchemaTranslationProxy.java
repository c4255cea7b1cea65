/*
 * Lets translation code reach the real object behind a proxy through getDelegate.
 */
package com.huawei.vmf.adapter.framework.translation.schema;

public interface ISchemaTranslationProxy {
    /**
     * 子类重写本方法返回实际对象
     * 
     * @return 实际对象
     */
    Object getDelegate();
}
