/*
 * Routes a data-management request to a config-item worker chosen by its operation type: types 1
 * to 3 go to upload and type 8 to database backup. Types 4 to 7, 9, 10 and any unknown type get no
 * worker. For those, the response is filled with a fixed error code plus the element's real type,
 * read through TEDaoUtility.
 */
package com.huawei.trans.devadp.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.trans.asn.config.configdatamgnt.AsnCfgDMCfgMgrSubTaskReq;
import com.huawei.trans.asn.config.configdatamgnt.AsnCfgDMCfgMgrSubTaskRsp;
import com.huawei.trans.devadp.util.TEDaoUtility;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;

import java.math.BigInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 数据管理Task，按操作类型分发网元配置数据的处理任务
 *
 */
public class TENEDataManageTask 
{
	private static Logger logger = LoggerFactory
            .getLogger(TENEDataManageTask.class);

    /**
     * 构造函数
     */
    public TENEDataManageTask() 
    {
        
    }
    
    /**
     * 
     * 函数功能说明：响应网管的数据管理请求
     *
     * @param  req 请求的内容
     * @param  rsp 响应的内容
     * @param  task Task对象
     */
    public void executeTask(AsnCfgDMCfgMgrSubTaskReq req, AsnCfgDMCfgMgrSubTaskRsp rsp, Task task) {
        
        int operType = req.operationType;
        // A null worker means the type is either listed but not handled, or unknown; both go to
        // the error response below.
        AbstractNECfgItemTask cfgTask = getCfgItemClass(operType);
        if (null != cfgTask) {
            cfgTask.execute(req, rsp, task);
        } else {
            // The same error code is written at both the top level and the per-element level of
            // the response.
            encodeRsp(req.neID, 1090592771, rsp);
        }
    }
    
    /**
     * 
     * 函数功能说明：获取相应的处理类
     *
     * @param  operType 操作类型
     * @return AbstractNECfgItemTask 处理类超类
     */
    private AbstractNECfgItemTask getCfgItemClass(int operType) {
        switch (operType) {
        case 1:
        case 2:
        case 3:
            return new UploadNETask();
        case 4:
        case 5:
        case 6:
        case 7:
        case 9:
        case 10:
            //暂时未处理
            return null;
        case 8:
            //备份数据
            return new BackupNEDatabaseTask();
        default:
            // Only unknown types are logged as errors; listed but unhandled types return null
            // without a log line.
            logger.error("Error message->No event is found, the operate type is " + operType);
            return null;
        }
    }
    
    /**
     * 
     * 函数功能说明：响应网管消息编码
     *
     * @param  neId 网元ID
     * @param  errorCode 错误码
     * @param  rsp 响应内容
     */
    private void encodeRsp(int neId, int errorCode, AsnCfgDMCfgMgrSubTaskRsp rsp) {
        
        // Success is derived from the code: 0 means success. With the code passed from executeTask
        // it is always false.
        rsp.errorCode.isSuccess = (errorCode == 0);
        rsp.errorCode.retCode = BigInteger.valueOf(errorCode);
        rsp.retCode.neID = neId;
        rsp.retCode.errorCode.isSuccess = (errorCode == 0);
        rsp.retCode.errorCode.retCode = BigInteger.valueOf(errorCode);
        // The real element type comes from an element query and is dereferenced directly, so the
        // query must return an object for neId.
        DevSysInfo devInfo = TEDaoUtility.doQueryNeInfo(neId, true);
        rsp.realNeType = devInfo.getDevTypeID();
        
    }
    
}
