/*
 * Configuration sub-task that overrides doTransact with an empty body, so it adds no request or
 * response handling of its own.
 */
package com.huawei.trans.devadp.task;

import com.huawei.trans.asn.config.configdatamgnt.AsnCfgDMCfgMgrSubTaskReq;
import com.huawei.trans.asn.config.configdatamgnt.AsnCfgDMCfgMgrSubTaskRsp;

public class InitNMDBCfgTask extends AbstractNECfgItemTask
{
    @Override
    protected void doTransact(AsnCfgDMCfgMgrSubTaskReq req, AsnCfgDMCfgMgrSubTaskRsp rsp)
    {
    }
    

}
