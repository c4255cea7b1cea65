/*
 * Stores the signal source type from a successful source-type query as the network element's clock
 * basic-info record. doAfterSendMessage skips failed operations and passes each query with that
 * name to the handler. The handler first reads the existing record, then parses srcmode, then
 * replaces the record or creates a new one.
 */
package com.huawei.nglct.nemgr.sdh.clockptp.beanplugin;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.beanplugin.TEBeanPlugin;
import com.huawei.nglct.explorer.beanplugin.TEBeanPluginUtil;
import com.huawei.nglct.nemgr.sdh.clockptp.db.TESrcModeDbMgr;
import com.huawei.nglct.po.embeddednemgrmo.mstp.TEClockBasicInfoMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.List;

import org.slf4j.Logger;

public class TEQuerySourceModeBeanPlugin extends TEBeanPlugin {

    private static final Logger logger = TELogFactory.getNormalLogger();

    @Override
    public TEErrInfoReturn doAfterSendMessage(int neid, SubFunc subFunc, List<Operation> operationList) {
        TEErrInfoReturn errRet = new TEErrInfoReturn();
        String operName = null;
        for(Operation oper : operationList) {
            if(!TEBeanPluginUtil.isOperSuccess(oper)) {//如果失败，跳过
                continue;
            }

            operName = oper.getName();
            if("NSCMD_CFG_GET_PTPSRCTYPE".equals(operName)) {//查询信号源类型
            	TEErrInfoReturn tempErrRet = new TEErrInfoReturn();
                handleNSCMD_CFG_GET_PTPSRCTYPE(neid, oper, tempErrRet);
            }
        }
        return errRet;
    }
    
    
    /**
     * 查询信号源类型
     * @param neID
     * @param oper
     * @param errRet
     */
    private void handleNSCMD_CFG_GET_PTPSRCTYPE(int neID, Operation oper, TEErrInfoReturn errRet) {
        if(!TEBeanPluginUtil.isOperSuccess(oper)) {
        	TEBeanPluginUtil.fillErrorToOperation(oper, errRet);
            return;
        }
        
        // The existing record is read only to choose between replacing and creating. If the read
        // fails, the method stops before srcmode is parsed.
        TEClockBasicInfoMOPO mo = TESrcModeDbMgr.getMOFromDB(neID, errRet);
        if(0 != errRet.getResult()) {
        	return ;
        }
        
        int srcmode = TEBeanPluginUtil.getOutputPartValueInt(oper, "srcmode", -1);//信号源类型
        // -1 is the default passed when srcmode is missing; in that case nothing is written.
        if(-1 == srcmode) {
            logger.info("clockDomain is invalid! will not set to db!");
            return;
        }
        
        // The record to store is built from scratch with only the source mode set, so no other
        // field is copied from mo.
        TEClockBasicInfoMOPO clockDomainMO = new TEClockBasicInfoMOPO();
        clockDomainMO.setSrcMode(srcmode);
       
        // When a record already exists, the write is a delete followed by a create, and the create
        // is skipped if the delete reports an error. Example: srcmode 2 with a stored record calls
        // delMOToDB and then createMOToDB with srcMode 2.
        if(null != mo) {
        	TESrcModeDbMgr.delMOToDB(neID, clockDomainMO, errRet);
	        if(0 == errRet.getResult()) {//删除成功，然后再插入数据
	        	TESrcModeDbMgr.createMOToDB(neID, clockDomainMO, errRet);
	        }
        } else {
        	TESrcModeDbMgr.createMOToDB(neID, clockDomainMO, errRet);
        }
        
        TEBeanPluginUtil.fillErrorToOperation(oper, errRet);
    }

}
