package com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.util.common;

/**
 * 过滤条件
 * 
 */
public interface Condition<T> {
    /**
     * 判断是否满足条件<br>
     * 
     * @param t 判断对象
     */
    boolean judge(T t);
}
