/*
 * Runs as the doTransact step of AbstractNECfgItemTask, copying the configuration from RDB to
 * STARTUP for the current device. It builds and executes a copy-config job, then stores the
 * service's error list so encodeRsp reports the first error. Progress goes out at 20 percent
 * before execution, 80 after success and 90 when the step ends.
 */
package com.huawei.trans.devadp.task;

import com.huawei.trans.asn.config.configdatamgnt.AsnCfgDMCfgMgrSubTaskReq;
import com.huawei.trans.asn.config.configdatamgnt.AsnCfgDMCfgMgrSubTaskRsp;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.service.CopyConfigObj;
import com.huawei.vmf.adapter.framework.service.CopyConfigService;
import com.huawei.vmf.netconf.common.service.TargetType;

/**
 * 备份数据库
 * 
 */
public class BackupNEDatabaseTask extends AbstractNECfgItemTask
{
    
    @Override
    protected void doTransact(AsnCfgDMCfgMgrSubTaskReq req,
            AsnCfgDMCfgMgrSubTaskRsp rsp)
    {
        /*
         * 调用南向copy-config rdb startup
         */
        CopyConfigObj cfgObj = getCopyCfgObj(getDevID());
        sendNotifyMsg(getDevID(), getOperType(), null,
                65542, 20, queryFromDB);
        sendCopyConfigCmd(cfgObj);
        sendNotifyMsg(getDevID(), getOperType(), null,
                65542, 90, queryFromDB);
    }
    
    /**
     * 南向下发copy-config命令
     * 
     * @param cfgObj
     *            南向所需参数
     */
    private void sendCopyConfigCmd(CopyConfigObj cfgObj)
    {
        CopyConfigService service = new CopyConfigService();
        service.addCopyConfigJob(cfgObj);
        try
        {
            service.execute();
            sendNotifyMsg(getDevID(), getOperType(), null,
                    65542, 80, queryFromDB);
        }
        catch (VMFException e)
        {
            // The exception's code and message are appended to the service's own error list, so
            // the stored list holds this failure too, and the 80 percent notice is skipped.
            ErrorInfo err =
                    new ErrorInfo(e.getErrorCode(), e.getErrorMessage());
            service.getErrorInfos().add(err);
            getLogger().error("Error message-> fail to excute copy-config action",
                    e);
        }
        setErrorInfos(service.getErrorInfos());
    }
    
    private CopyConfigObj getCopyCfgObj(int devID)
    {
        CopyConfigObj cfgObj =
                new CopyConfigObj(TargetType.RDB, TargetType.STARTUP);
        cfgObj.setDevID(devID);
        return cfgObj;
    }
    
}
