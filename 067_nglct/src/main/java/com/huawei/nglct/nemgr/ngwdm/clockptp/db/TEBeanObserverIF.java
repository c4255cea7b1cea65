package com.huawei.nglct.nemgr.ngwdm.clockptp.db;

import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TEWNEMgrBusinessInterface;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.List;

/**
 * Observer that persists data after a command is sent successfully to an NE and registers the
 * command-to-subfunction mapping.
 */
public interface TEBeanObserverIF extends TEWNEMgrBusinessInterface
{
    
    /**
     * 发送消息给网元成功后保存DB
     * @param neID   网元ID
     * @param cmdID  命令ID
     * @param operationList 操作集合
     */
    void operSaveDBAfterSendMessage(int neID, int cmdID, List<Operation> operationList);
    
    /**
     * 向业务类映射map中添加相应的命令号到子功能实例的映射。
     * 
     * @param subFunc 子功能对象
     */
    void addWnemgrBusClassMapping(SubFunc subFunc);
}
