/*
 * Copies the results of two external clock interface queries into the local per-port database.
 * doAfterSendMessage goes through the operations returned by the device, skips failed ones, and
 * sends each successful operation to a handler chosen by its name. Each handler goes through the
 * operation's output entries. For each entry it finds the stored port record by slot, subcard and
 * port, then either updates that record or creates a new one with the reported fields. Each
 * handler reports into its own error holder; a nonzero result there sets the overall return to
 * result 2 and copies that handler's error list across, and the loop goes on to the next
 * operation.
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

public class TEQueryOuterBaseAttrBeanPlugin extends TEBeanPlugin {

    private static final Logger logger = TELogFactory.getNormalLogger();

    /**
     * Operation names other than the two query commands have no effect. The returned holder keeps
     * its constructed state unless some handler reports a nonzero result.
     */
    @Override
    public TEErrInfoReturn doAfterSendMessage(int neid, SubFunc subFunc, List<Operation> operationList) {
        TEErrInfoReturn errRet = new TEErrInfoReturn();
        String operName = null;
        for(Operation oper : operationList) {
            operName = oper.getName();
            if(!TEBeanPluginUtil.isOperSuccess(oper)) {//如果失败，跳过
                continue;
            }
            
            
    		if("NSCMD_CFG_GET_PTPEXTINTERFACEMODE".equals(operName)) {//时钟外接接口工作模式查询
    			// A fresh holder for each operation means the nonzero check below sees only this
    			// command's errors, not errors from earlier commands.
    			TEErrInfoReturn tempErrRet = new TEErrInfoReturn();
    			handleNSCMD_CFG_GET_PTPEXTINTERFACEMODE(neid , oper , tempErrRet);
    			if(0 != tempErrRet.getResult()) {
    				// Result 2 is set for each failing command, and a later success does not reset
    				// it, so the return shows whether any command in the list failed.
    				errRet.setResult(2);
    				errRet.addErrInfo(tempErrRet.getErrList());
    			}
        	} else if("NSCMD_CFG_GET_PTPEXTTIMEINTERFACEPARA".equals(operName)) {//外接时钟接口参数配置 查询
        		TEErrInfoReturn tempErrRet = new TEErrInfoReturn();
    			handleNSCMD_CFG_GET_PTPEXTTIMEINTERFACEPARA(neid , oper , tempErrRet);
    			if(0 != tempErrRet.getResult()) {
    				errRet.setResult(2);
    				errRet.addErrInfo(tempErrRet.getErrList());
    			}
        	}
           
        }
        return errRet;
    }
    
    /**
     * 时钟外接接口工作模式查询
     * @param neID 网元
     * @param oper 当前的指令
     * @param errRet 错误信息
     */
    private void handleNSCMD_CFG_GET_PTPEXTINTERFACEMODE(int neID,Operation oper,TEErrInfoReturn errRet) {
    	if(!TEBeanPluginUtil.isOperSuccess(oper)) {//如果失败，直接返回
            TEBeanPluginUtil.fillErrorToOperation(oper, errRet);
            return;
        }
    	
    	// Each output entry describes one port. For example, three entries for slots 2, 2 and 5
    	// lead to three lookups and three create-or-update writes.
    	Output[] outputArr = oper.getOutput();
    	int len = outputArr.length;
    	for(int i = 0; i < len; i++) {
    		Output output = outputArr[i];
    		// -1 is the default passed for a missing part. Only slot and port are checked for it
    		// below, so a missing subcard or mode is stored as -1.
    		int slotid = TEBeanPluginUtil.getOutputPartValueInt(output, "slotid", -1);//槽位号
    		int subslotid = TEBeanPluginUtil.getOutputPartValueInt(output, "subslotid", -1);//子卡号
    		int port = TEBeanPluginUtil.getOutputPartValueInt(output, "port", -1);//端口号
    		int extinterfacemode = TEBeanPluginUtil.getOutputPartValueInt(output, "extinterfacemode", -1);//外接时钟接口工作模式
    		
    		// The return leaves the whole method, not just this entry, so later entries are not
    		// processed and fillErrorToOperation is not reached for this operation.
    		if(-1 == slotid || -1 == port) {
    			logger.info("slotid or port is invalid! will not set to db!");
    			return;
    		}
    		
    		// The port list is loaded again for each entry. If the load fails, the method stops
    		// with the error already held in errRet and writes nothing.
    		List<TEExtClockPortMOPO> extClockPortMOList = TEPTPExtClockDbMgr.getExtClockPortMOFromDB(neID , errRet);
        	if(0 != errRet.getResult()) {
        		return ;
        	}
        	TEExtClockPortMOPO clockPortMO = null;
        	// A record matches only when all three keys are equal, so a stored subcard 1 does not
        	// match a reported subcard 0 on the same slot and port. The first match wins.
        	for(TEExtClockPortMOPO tempMO : extClockPortMOList) {
        		if((tempMO.getSlotID() == slotid) && (tempMO.getSubCardID() == subslotid) && (tempMO.getPortID() == port)) {
        			//时钟源相同的
        			clockPortMO = tempMO;
        			break;
        		}
        	}
        	// No stored record exists for this port yet, so one is built from the reported keys
        	// and mode and then inserted.
        	if(null == clockPortMO) {
        		clockPortMO = new TEExtClockPortMOPO();
        		clockPortMO.setSlotID(slotid);//槽位号
        		clockPortMO.setSubCardID(subslotid);//子卡号
        		clockPortMO.setPortID(port);//端口号
        		clockPortMO.setExtInfMode(extinterfacemode);//外接时钟接口工作模式
        		TEPTPExtClockDbMgr.createExtClockPortMOToDB(neID , clockPortMO , errRet);
        	} else {
        		// On an existing record only the interface mode is changed before the record is
        		// written back; its other loaded fields are left as loaded.
        		clockPortMO.setExtInfMode(extinterfacemode);//外接时钟接口工作模式
        		TEPTPExtClockDbMgr.updateExtClockPortMOToDB(neID , clockPortMO , errRet);
        	}
        	
        	TEBeanPluginUtil.fillErrorToOperation(oper, errRet);
    	}
    }

    /**
     * 外接时钟接口参数配置 查询
     * @param neID 网元
     * @param oper 当前操作指令
     * @param errRet 错误信息
     */
	private void handleNSCMD_CFG_GET_PTPEXTTIMEINTERFACEPARA(int neID, Operation oper, TEErrInfoReturn errRet) {
		if(!TEBeanPluginUtil.isOperSuccess(oper)) {//如果失败，直接返回
            TEBeanPluginUtil.fillErrorToOperation(oper, errRet);
            return;
        }
    	
    	// Same lookup and write flow as the interface mode handler, but it carries three fields:
    	// direction, protocol type and voltage level. For example, an entry with slot 4, subslot
    	// 0, port 1 and direction 1 leads to setInOutputMode(1) on the record for 4/0/1.
    	Output[] outputArr = oper.getOutput();
    	int len = outputArr.length;
    	for(int i = 0; i < len; i++) {
    		Output output = outputArr[i];
    		int slotid = TEBeanPluginUtil.getOutputPartValueInt(output, "slotid", -1);//槽位号
    		int subslotid = TEBeanPluginUtil.getOutputPartValueInt(output, "subslotid", -1);//子卡号
    		int port = TEBeanPluginUtil.getOutputPartValueInt(output, "port", -1);//端口号
    		int interfacedirection = TEBeanPluginUtil.getOutputPartValueInt(output, "interfacedirection", -1);//输入输出方向
    		int protocoltype = TEBeanPluginUtil.getOutputPartValueInt(output, "protocoltype", -1);//接口协议类型
    		int interfaceletricity = TEBeanPluginUtil.getOutputPartValueInt(output, "interfaceletricity", -1);//接口命令电平
    		
    		// As in the other handler, an entry with no slot or port ends the whole method, so the
    		// remaining entries are skipped.
    		if(-1 == slotid || -1 == port) {
    			logger.info("slotid or port is invalid! will not set to db!");
    			return;
    		}
    		
    		List<TEExtClockPortMOPO> extClockPortMOList = TEPTPExtClockDbMgr.getExtClockPortMOFromDB(neID , errRet);
        	if(0 != errRet.getResult()) {
        		return ;
        	}
        	TEExtClockPortMOPO clockPortMO = null;
        	for(TEExtClockPortMOPO tempMO : extClockPortMOList) {
        		if((tempMO.getSlotID() == slotid) && (tempMO.getSubCardID() == subslotid) && (tempMO.getPortID() == port)) {
        			//时钟源相同的
        			clockPortMO = tempMO;
        			break;
        		}
        	}
        	// A new record gets the keys plus the three interface parameters; its mode and cable
        	// fields stay at whatever the new object holds.
        	if(null == clockPortMO) {
        		clockPortMO = new TEExtClockPortMOPO();
        		clockPortMO.setSlotID(slotid);//槽位号
        		clockPortMO.setSubCardID(subslotid);//子卡号
        		clockPortMO.setPortID(port);//端口号
        		clockPortMO.setInOutputMode(interfacedirection);//输入输出方向
        		clockPortMO.setIfptlMode(protocoltype);//接口协议类型
        		clockPortMO.setIfvoltage(interfaceletricity);//接口命令电平
        		TEPTPExtClockDbMgr.createExtClockPortMOToDB(neID , clockPortMO , errRet);
        	} else {
        		// An existing record keeps its loaded interface mode and cable settings; only
        		// these three fields are replaced.
        		clockPortMO.setInOutputMode(interfacedirection);//输入输出方向
        		clockPortMO.setIfptlMode(protocoltype);//接口协议类型
        		clockPortMO.setIfvoltage(interfaceletricity);//接口命令电平
        		TEPTPExtClockDbMgr.updateExtClockPortMOToDB(neID , clockPortMO , errRet);
        	}
        	
        	TEBeanPluginUtil.fillErrorToOperation(oper, errRet);
    	}
	}
    

}
