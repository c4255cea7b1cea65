package com.huawei.nglct.nemgr.marine.clockptp.db;

import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TEWNEMgrBusinessInterface;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.List;

/**
 * <p>
 * 处理相关命令入库接口类
 * </p>
 */
public interface TEBeanObserverIF extends TEWNEMgrBusinessInterface
{
    /**
     * 处理入库操作
     * @param neID 网元ID
     * @param nCmd 指令ID
     * @param operationList 操作集合
     */
    public void operSaveDB(int neID, int nCmd, List<Operation> operationList);
    
    /**
     * 功能描述 添加自定义的业务操作类映射
     * @param func 功能子项
     */
    public void addWnemgrBusClassMapping(SubFunc func);
}
