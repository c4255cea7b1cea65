/*
 * Reads each network element's maximum output optical power per port and stores it as path
 * attributes. upLoad takes the NE's ports and keeps those that pass both isOtnPort and isPyPort.
 * It builds one NSCMD_CFG_GET_ALM_TH_OOP query per kept port and sends them all in a single batch.
 * It then reads the results back from the same Operation objects, so result order follows the port
 * order. Replies that succeed become TEOTNPathAttr records, which replace the stored ones in one
 * merge.
 */
package com.huawei.nglct.nemgr.otn.service.opticalpower;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.cbb.datamanage.integration.handler.TECIUpLoadHandler;
import com.huawei.nglct.cbb.datamanage.integration.handler.TECfgItem;
import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgNEInfo;
import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgUploadPara;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.nelist.TENECommMgrFacade;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathAttr;
import com.huawei.nglct.nemgr.otn.service.TEOtnServiceCenter;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.transaction.Context;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEOpticalPowerUploadHandler implements TECIUpLoadHandler {
    public static final int CFG_ITEM_OPTICALPOWER = 65588;
    
    public static final int NSCMD_CFG_GET_ALM_TH_OOP = 0x7771;
    
	/**
	 * Passed to sendCommand doubled, so the batch gets a limit of 120 units.
	 */
	public static final int TIME_OUT = 60;   // 超时时间
	public static final int PORTTYPE_WDM = 0x301;     // WDM侧光板
    public static final int PORTTYPE_SDH_V = 0xf6ea;
    public static final int PORTTYPE_PTN_ETH_V = 0xf6ed;
    public static final int PORTTYPE_SDH_V1 = 0x107;
    public static final int PORTTYPE_PTN_ETH_V1 = 0x70c;
    public static final int PORTTYPE_ETH_MAC = 0x401;	
    public static final int PORTTYPE_WDM_COM = 0xf938;	
    public static final int INVALID_NUM = 0x7fffffff;
    
    private static final Logger logger = LoggerFactory.getLogger(TEOpticalPowerUploadHandler.class);
    
    /**
     * No config-item operation interface is offered; every operType yields null.
     */
    public TECfgItem getOperIF(int operType) {
        return null;
    }
    
    public String getItemName() {
        return "opticalpower";
    }
    
    public int getItemID() {
        return CFG_ITEM_OPTICALPOWER;
    }
    
    /**
     * Returns the NE's nonzero retCode when the batch fails, and then nothing is written.
     * Otherwise it returns 0, even when the merge fails, because a merge error is only logged.
     */
    public int upLoad(TEDataCfgUploadPara para) {
        TEDataCfgNEInfo neInfo = para.getOldNEInfo();
        int neID = neInfo.getNeID();
        logger.info("Upload ne opticalpower info to DB begin." + "neID->" + neID);
        Result<List<TETransPort>> ports = TEOtnServiceCenter.getTEMOService().getPortByNe(neID);
        List<TETransPort> tmpports = new ArrayList<TETransPort>();
        
        for (TETransPort port : ports.getResultObj()) {
            if (isOtnPort(port) && isPyPort(port)) {
                tmpports.add(port);
            }
        }
        
        // Sized to the filtered ports, since exactly one operation is added per kept port.
        ArrayList<Operation> operationList = new ArrayList<Operation>(tmpports.size());
        
        for (TETransPort port : tmpports) {
            // Each query addresses the port's own slot and port ID. The subcard, path and
            // report-type values are fixed for every port.
            Operation oper = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_GET_ALM_TH_OOP");
            oper.getInput().setPartValue("slotid", String.valueOf(port.getSlotid()));
            oper.getInput().setPartValue("subCardId", "255");
            oper.getInput().setPartValue("port", String.valueOf(port.getPortid()));
            oper.getInput().setPartValue("path", "1");
            oper.getInput().setPartValue("reptype","145");
            operationList.add(oper);
        }
        
         // All queries go in one call, so a failure in the whole batch aborts the upload before
         // any database change.
         OperationResult result = TENECommMgrFacade.getInstance().sendCommand(neID, operationList, TIME_OUT * 2);
        if (result.retCode != 0) {
            logger.error("send QX command to ne is failed!");
            return result.retCode;
        }
        
        TEOTNPathAttr pathAttr = null;
        ArrayList<TEOTNPathAttr> mos = new ArrayList<TEOTNPathAttr>();
        for (int i = 0; i < operationList.size(); i++) {
            // Only operations whose first fault code parses to 0 are stored. A non-numeric code
            // makes parseInt throw NumberFormatException out of upLoad.
            if (operationList.get(i) != null && operationList.get(i).getOutput(0) != null
                    && operationList.get(i).getOutput(0).getFault(0) != null
                    && Integer.parseInt(operationList.get(i).getOutput(0).getFault(0).getCode()) == 0) {
                pathAttr = new TEOTNPathAttr();
                pathAttr.setDevID(neID);
                pathAttr.setSubrackID(0);
                // Slot and port are taken from the reply's output parts rather than from the
                // TETransPort that built the query.
                pathAttr.setSlotID(Integer.parseInt(operationList.get(i).getOutput(0).getPartValue("slotid")));
                pathAttr.setSubSlotID(255);
                pathAttr.setPortID(Integer.parseInt(operationList.get(i).getOutput(0).getPartValue("port")));
                pathAttr.setPathID(0x01);
                pathAttr.setName("W32PORT_ATTR_MAXOUTPOW");
                String outvalue = operationList.get(i).getOutput(0).getPartValue("W32PORT_ATTR_MAXOUTPOW");
                // A value equal to the text of Integer.MAX_VALUE, "/" or an empty string leaves
                // the value unset. The record is still added below, without a value.
                if (outvalue != null && !outvalue.equals(String.valueOf(Integer.MAX_VALUE)) && !outvalue.equals("/") && !outvalue.equals(""))
                {
					long longValue = Long.parseLong(outvalue);
					// The device reports tenths. For example, "25" becomes 2.5 and "-35" becomes
					// -3.5.
					float floatValue = longValue / 10f;
					pathAttr.setValue(String.valueOf(floatValue));
				}
                mos.add(pathAttr);
            }            
        }
        if (!mos.isEmpty()) {
            Context ctx = new Context();
            IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
            // Deleting and then creating the same records in one context replaces any stored
            // attributes for these ports when merge runs.
            ctx.addChangeRecord(TEOTNPathAttr.class).addDelete(mos);
            ctx.addChangeRecord(TEOTNPathAttr.class).addCreate(mos);
            try {
                dao.merge(TEOTNPathAttr.class, false);
            } catch (VMFException e) {
                logger.error("[TEOpticalPowerUploadHandler , merge error]", e);
            }
        }
        return 0;
    }
        
    // WDM ports count as OTN; other ports only if above 60000 and not one of the excluded types
    private boolean isOtnPort(TETransPort port) {
        // Worked values: PORTTYPE_WDM is 0x301 = 769, which is under 60000 yet passes through the
        // first test. 0xf6ea = 63210 and 0xf938 = 63800 are excluded by name. 0x107, 0x70c and
        // 0x401 already fall at or below 60000, so their explicit checks do not change the
        // outcome.
        if ((port.getPortType() != PORTTYPE_WDM)
                && (port.getPortType() == PORTTYPE_SDH_V || port.getPortType() == PORTTYPE_PTN_ETH_V || port.getPortType() == PORTTYPE_SDH_V1
                        || port.getPortType() == PORTTYPE_PTN_ETH_V1 || port.getPortType() == PORTTYPE_ETH_MAC || port.getPortType() == PORTTYPE_WDM_COM || port.getPortType() <= 60000)) {
            return false;
        } else {
            return true;
        }
    }
    
    // Port number (low 16 bits of the port ID) must not exceed 50
    private boolean isPyPort(TETransPort port) {
        // For example, portID 0x00020005 gives 5 and is kept, while 0x0033 gives 51 and is
        // dropped.
        if (getPortNo(port.getPortid()) <= 50) {
            return true;
        } else {
            return false;
        }
    }
    
    /**
     * Masks off the upper half. For example, 0x10032 gives 0x32 = 50.
     */
    public static int getPortNo(int portID) {
        return portID & 0xFFFF;
    }
}
