package com.huawei.trans.util.fservice.security.service;

import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.exception.NemgrException;
import com.huawei.uflight.security.operlogmgr.api.OperLogInfo;

import java.util.List;
import java.util.Map;

/**
 * 
 * Title: IOperCmdService Description: IOperCmdService 
 *  
 */
public interface IOperCmdService
{
    /**
     * 根据操作命令获取对应的操作对象ID
     * @param aCmdID int
     * @return String 成功为操作对象ID，失败为null
     */
    String getCmdSID(int aCmdID);

    /**
     * 根据操作命令获取对应的模块ID
     * @param aCmdID int
     * @return int,成功模块ID，失败为-1
     */
    int getCmdTID(int aCmdID);
    /**
     * 根据操作命令获取对应的操作子id
     * @param aCmdID int
     * @return int,成功：操作子ID，失败：0
     */
    int getCmdOSID(int aCmdID);
    /**
     * 写操作日志
     * @param aLogInfo OperLogInfo
     */
    void writeOperLog(OperLogInfo aLogInfo);

    /**
     * 批量检查用户是否有权限执行该操作,接口调用序列：TT_reqAuthAll->authorize()
     * @param aUser String
     * @param aList List
     * @param aOperCmdID int
     * @return Result List中对应元素对应ID的结果放在index位置上
     * @throws NemgrException 异常定义
     */
    Result<Map<Long, Boolean>> authorize(String aUser, List<Integer> aList, int aOperCmdID,boolean aCheckingSelf)
            throws NemgrException;

    /**
     * 检查用户是否有权限执行该操作
     * @param aUser String
     * @param aSubjectID int
     * @param aOperCmdID int
     * @return Result 检查结果
     */
    Result<Boolean> authorize(String aUser, int aSubjectID, int aOperCmdID,boolean aCheckingSelf);

}
