package com.huawei.nglct.common;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;

import java.util.concurrent.Callable;

/**
 * <p>
 * Description:注册网元管理部件接口
 * </p>
 */
public interface TENERegisterInterface extends Callable<Datainterface>
{
    /**
     * <p>
     * Description:注册业务处理对象，在调用call方法前调用本方法
     * </p>
     * 
     * @param commandcode
     * @param subfunc
     * @param datainterface
     * @param request
     * @param neLabel
     * @param target
     */
    public void registerBussinessProcess(int commandcode, SubFunc subfunc, Datainterface datainterface,
        Datainterface request, String neLabel, String target);
}
