package com.huawei.u2020.u2020ipcommon.cbb.inventory;

/**
 * 清单对象的Util类抽象类
 */
public abstract class AbstractUtil implements Const {
    /**
     * 覆盖默认的构造方法
     */
    protected AbstractUtil() {
    }
}
