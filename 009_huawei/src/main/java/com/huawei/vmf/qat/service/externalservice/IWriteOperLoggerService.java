package com.huawei.vmf.qat.service.externalservice;

import com.huawei.vmf.qat.common.rsp.OperErrorInfo;
import com.huawei.vmf.qat.common.rsp.OperResultType;
import com.huawei.vmf.qat.service.domain.dangerousoper.SecondAuthResultInfo;
import com.huawei.vmf.qat.service.domain.enumeration.LRVRType;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.List;

/**
 * VMT写操作日志时对GUI中获取的MO进行处理
 */
public interface IWriteOperLoggerService
{
    /**
     * 对多选场景下获取的MO进行处理
     * 
     * @param mos mo集合
     * @param funcnodeName 功能node名称
     * @param tableName 子特性名
     * @param featureXpath 特性xpath
     * @param operType 操作类型
     * @param operResultType 新增修改返回结果类型
     * @param operErrorInfos 提交配置结果对象列表
     * @param secondAuthResult 危险操作结果
     * @param operTimeStamp  操作生成的时间戳
     * @param operUsername  操作用户名称
     * @param ipAddress IP地址
     */
    void writeOperlogger(List<LightMO> mos, String funcnodeName, String tableName, String featureXpath,
            LRVRType operType, OperResultType operResultType, List<? extends OperErrorInfo<?>> operErrorInfos,
            SecondAuthResultInfo secondAuthResult, long operTimeStamp, String operUsername, String ipAddress);
}
