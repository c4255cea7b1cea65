/*
 * Stores the cable length settings from successful cable length queries in the per-port external
 * clock records. doAfterSendMessage skips failed operations and passes each matching query to the
 * handler. When the handler's own holder comes back nonzero, the return is marked with result 2
 * and gets a copy of the handler's error list. The handler goes through the output entries and
 * finds the port record by slot, subcard and port. It then writes either the receive or the send
 * cable mode and distance, depending on the reported direction, and creates the record when no
 * stored record matches.
 */
package com.huawei.nglct.nemgr.sdh.clockptp.beanplugin;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.beanplugin.TEBeanPlugin;
import com.huawei.nglct.explorer.beanplugin.TEBeanPluginUtil;
import com.huawei.nglct.nemgr.sdh.clockptp.db.TEPTPExtClockDbMgr;
import com.huawei.nglct.po.embeddednemgrmo.mstp.TEExtClockPortMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.List;

import org.slf4j.Logger;

public class TEQueryTransDistanceBeanPlugin extends TEBeanPlugin {

    private static final Logger logger = TELogFactory.getNormalLogger();

    @Override
    public TEErrInfoReturn doAfterSendMessage(int neid, SubFunc subFunc, List<Operation> operationList) {
        TEErrInfoReturn errRet = new TEErrInfoReturn();
        String operName = null;
        for(Operation oper : operationList) {
            operName = oper.getName();
            if(!TEBeanPluginUtil.isOperSuccess(oper)) {//如果失败，跳过
                continue;
            }
            
            if("NSCMD_CFG_GET_PTP_CABLELENGTH".equals(operName)) {//光缆、铜线控制功能配置查询
                // A holder for each operation means the nonzero check below reflects only this
                // command.
                TEErrInfoReturn tempErrRet = new TEErrInfoReturn();
                handleNSCMD_CFG_GET_PTP_CABLELENGTH(neid, oper, tempErrRet);
                if(0 != tempErrRet.getResult()) {
                    errRet.setResult(2);
                    errRet.addErrInfo(tempErrRet.getErrList());
                } 
            }
           
        }
        return errRet;
    }

    
    
    /**
     * 光缆、铜线控制功能配置查询
     * @param neID 
     * @param oper
     * @param errRet 错误信息
     */
    private void handleNSCMD_CFG_GET_PTP_CABLELENGTH(int neID, Operation oper, TEErrInfoReturn errRet) {
    	if(!TEBeanPluginUtil.isOperSuccess(oper)) {//如果失败，直接返回
            TEBeanPluginUtil.fillErrorToOperation(oper, errRet);
            return;
        }
    	
    	Output[] outputArr = oper.getOutput();
    	int len = outputArr.length;
    	for(int i = 0; i < len; i++) {
    		Output output = outputArr[i];

    		int slotid = TEBeanPluginUtil.getOutputPartValueInt(output, "slotid", -1);//槽位号
    		int subslotid = TEBeanPluginUtil.getOutputPartValueInt(output, "subslotid", -1);//子卡号
    		int port = TEBeanPluginUtil.getOutputPartValueInt(output, "port", -1);//端口号
    		// Each entry carries one direction; the mode and value that follow apply only to that
    		// direction.
    		int trandirection = TEBeanPluginUtil.getOutputPartValueInt(output, "trandirection", -1);//发送or接收
    		int tranmode = TEBeanPluginUtil.getOutputPartValueInt(output, "tranmode", -1);//模式
    		int tranvalue = TEBeanPluginUtil.getOutputPartValueInt(output, "tranvalue", -1);//值
    		
    		// A missing slot or port ends the method, which skips the remaining entries and the
    		// fillErrorToOperation call.
    		if(-1 == slotid || -1 == port) {
    			logger.info("slotid or port is invalid! will not set to db!");
    			return;
    		}
    		
    		// If loading the stored ports fails, the method stops with the error kept in errRet
    		// and writes nothing.
    		List<TEExtClockPortMOPO> extClockPortMOList = TEPTPExtClockDbMgr.getExtClockPortMOFromDB(neID , errRet);
        	if(0 != errRet.getResult()) {
        		return ;
        	}
        	TEExtClockPortMOPO clockPortMO = null;
        	// The first record whose slot, subcard and port all match is the one used.
        	for(TEExtClockPortMOPO tempMO : extClockPortMOList) {
        		if((tempMO.getSlotID() == slotid) && (tempMO.getSubCardID() == subslotid) && (tempMO.getPortID() == port)) {
        			//时钟源相同的
        			clockPortMO = tempMO;
        			break;
        		}
        	}
        	if(null == clockPortMO) {
        		clockPortMO = new TEExtClockPortMOPO();
        		clockPortMO.setSlotID(slotid);//槽位号
        		clockPortMO.setSubCardID(subslotid);//子卡号
        		clockPortMO.setPortID(port);//端口号
        		// Direction 0 selects the receive fields; any other value, including -1 when the
        		// part is missing, selects the send fields. Example: direction 1, mode 2, value
        		// 500 sets send mode 2 and send distance 500, and the receive pair stays at the
        		// new object's defaults.
        		if(0 == trandirection) {//接收
        			clockPortMO.setRCableMode(tranmode);//模式
        			clockPortMO.setRCableDistance(tranvalue);//值
        		} else {//发送
        			clockPortMO.setSCableMode(tranmode);//模式
        			clockPortMO.setSCableDistance(tranvalue);//值
        		}
        		TEPTPExtClockDbMgr.createExtClockPortMOToDB(neID , clockPortMO , errRet);
        	} else {
        		// On an existing record only the selected direction's pair is overwritten; the
        		// other direction's pair is kept as loaded.
        		if(0 == trandirection) {//接收
        			clockPortMO.setRCableMode(tranmode);//模式
        			clockPortMO.setRCableDistance(tranvalue);//值
        		} else {//发送
        			clockPortMO.setSCableMode(tranmode);//模式
        			clockPortMO.setSCableDistance(tranvalue);//值
        		}
        		TEPTPExtClockDbMgr.updateExtClockPortMOToDB(neID , clockPortMO , errRet);
        	}
        	
        	TEBeanPluginUtil.fillErrorToOperation(oper, errRet);
    	}
    }
}
