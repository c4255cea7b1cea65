/*
 * Writes the external clock interface settings just sent to the device into the per-port database,
 * once the device reports success. doAfterSendMessage skips failed operations and passes each
 * interface-mode or interface-parameter set command to its handler. Unlike the query plugins, each
 * handler takes its values from the operation's input parts. Each operation therefore yields one
 * port record, found by slot, subcard and port, which is then updated or created.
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

import java.util.List;

import org.slf4j.Logger;

public class TESetBasicAttributeBeanPlugin extends TEBeanPlugin {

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
            if("NSCMD_CFG_SET_PTPEXTINTERFACEMODE".equals(operName)) {//时钟外接接口工作模式
            	TEErrInfoReturn tempErrRet = new TEErrInfoReturn();
            	handleNSCMD_CFG_SET_PTPEXTINTERFACEMODE(neid, oper, tempErrRet);
            } else if("NSCMD_CFG_SET_PTPEXTTIMEINTERFACEPARA".equals(operName)) {//外接时钟接口参数设置
            	TEErrInfoReturn tempErrRet = new TEErrInfoReturn();
            	handleNSCMD_CFG_SET_PTPEXTTIMEINTERFACEPARA(neid, oper, tempErrRet);
            }
        }
        return errRet;
    } 
    
    /**
     * 时钟外接接口工作模式
     * @param neID
     * @param oper
     * @param errRet
     */
    private void handleNSCMD_CFG_SET_PTPEXTINTERFACEMODE(int neID, Operation oper, TEErrInfoReturn errRet) {
    	 // The check is repeated inside the handler, so no database work is done for an operation
    	 // that did not succeed.
    	 if(!TEBeanPluginUtil.isOperSuccess(oper)) {
             TEBeanPluginUtil.fillErrorToOperation(oper, errRet);
             return;
         }
    	
        // Input parts hold the values that were sent. -1 is the default for a missing part.
        int slotid = TEBeanPluginUtil.getInputPartValueInt(oper, "slotid", -1);

        int subslotid = TEBeanPluginUtil.getInputPartValueInt(oper, "subslotid", -1);

        int port = TEBeanPluginUtil.getInputPartValueInt(oper, "port", -1);
        
        int extinterfacemode = TEBeanPluginUtil.getInputPartValueInt(oper, "extinterfacemode", -1);
        
        // Only slot and port must be present; a missing subcard is matched and stored as -1, and
        // so is a missing mode.
        if(-1 == slotid || -1 == port) {
            logger.info("slotid or port is invalid! will not set to db!");
            return;
        }
        
        // A failed load returns with the error left in errRet and no write.
        List<TEExtClockPortMOPO> extClockPortMOList = TEPTPExtClockDbMgr.getExtClockPortMOFromDB(neID , errRet);
    	if(0 != errRet.getResult()) {
    		return ;
    	}
    	TEExtClockPortMOPO clockPortMO = null;
    	// The first record matching all three keys is the one updated.
    	for(TEExtClockPortMOPO tempMO : extClockPortMOList) {
    		if((tempMO.getSlotID() == slotid) && (tempMO.getSubCardID() == subslotid) && (tempMO.getPortID() == port)) {
    			//时钟源相同的
    			clockPortMO = tempMO;
    			break;
    		}
    	}
    	// No record exists for this port yet, so one is inserted with the keys and the sent mode.
    	if(null == clockPortMO) {
    		clockPortMO = new TEExtClockPortMOPO();
    		clockPortMO.setSlotID(slotid);//槽位号
    		clockPortMO.setSubCardID(subslotid);//子卡号
    		clockPortMO.setPortID(port);//端口号
    		clockPortMO.setExtInfMode(extinterfacemode);//外接时钟接口工作模式
    		TEPTPExtClockDbMgr.createExtClockPortMOToDB(neID , clockPortMO , errRet);
    	} else {
    		// On an existing record only the interface mode is changed before the update.
    		clockPortMO.setExtInfMode(extinterfacemode);//外接时钟接口工作模式
    		TEPTPExtClockDbMgr.updateExtClockPortMOToDB(neID , clockPortMO , errRet);
    	}
    	TEBeanPluginUtil.fillErrorToOperation(oper, errRet);
    }
    
    /**
     * 外接时钟接口参数设置
     * @param neID
     * @param oper
     * @param errRet
     */
    private void handleNSCMD_CFG_SET_PTPEXTTIMEINTERFACEPARA(int neID, Operation oper, TEErrInfoReturn errRet) {
    	 if(!TEBeanPluginUtil.isOperSuccess(oper)) {
             TEBeanPluginUtil.fillErrorToOperation(oper, errRet);
             return;
         }
    	
        // Same flow as the interface mode handler, but it carries direction, protocol type and
        // voltage level instead of the mode. For example, sending slot 3, subslot 1, port 2 with
        // protocol type 1 updates or creates the 3/1/2 record with setIfptlMode(1).
        int slotid = TEBeanPluginUtil.getInputPartValueInt(oper, "slotid", -1);

        int subslotid = TEBeanPluginUtil.getInputPartValueInt(oper, "subslotid", -1);

        int port = TEBeanPluginUtil.getInputPartValueInt(oper, "port", -1);
        
        int interfacedirection = TEBeanPluginUtil.getInputPartValueInt(oper, "interfacedirection", -1);
        
        int protocoltype = TEBeanPluginUtil.getInputPartValueInt(oper, "protocoltype", -1);
        
        int interfaceletricity = TEBeanPluginUtil.getInputPartValueInt(oper, "interfaceletricity", -1);
        
        // Direction, protocol type and voltage are not checked, so a missing one is stored as -1.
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
    	// A new record gets the keys and the three sent parameters.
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
    		// An existing record keeps its loaded interface mode and cable fields; only these
    		// three are replaced.
    		clockPortMO.setInOutputMode(interfacedirection);//输入输出方向
    		clockPortMO.setIfptlMode(protocoltype);//接口协议类型
    		clockPortMO.setIfvoltage(interfaceletricity);//接口命令电平
    		TEPTPExtClockDbMgr.updateExtClockPortMOToDB(neID , clockPortMO , errRet);
    	}
    	TEBeanPluginUtil.fillErrorToOperation(oper, errRet);
    }

}
