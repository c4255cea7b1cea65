/*
 * Prepares and post-processes SDH path-configuration queries. handleMessage removes the low-path
 * loopback query when the board's special attributes mark loopback as unsupported, and the VC12
 * retiming query when the board lacks that attribute, then lets the base class handle the
 * remaining operations and fill outputData. Afterwards each result row with a slot id gets a port
 * name and VC4 or VC12 path prefixes. getFilterErrorCodeList extends the base filter list with one
 * more code.
 */
package com.huawei.nglct.nemgr.sdh.pathcfg;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

public class TEQueryPathCfgBean extends TECommonWriteLogBean {

    String NSCMD_CFG_GET_LOWPATH_LOOP_WBID = "NSCMD_CFG_GET_LOWPATH_LOOP_WBID";
    
    String NSCMD_CFG_GET_RETIMING_VC12 = "NSCMD_CFG_GET_RETIMING_VC12";
    
    /**
     * Drops query operations the board does not support, then fills in port names and path prefixes.
     */
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        TEConfigurationDataMgr cfgMgr = TEConfigurationDataMgr.getInstance();
        // Each loop removes at most one operation; the break right after remove keeps the loop
        // from reading past the shortened list with the stale size.
        int size1 = operationList.size();
        for(int j=0;j<size1;j++){
            Operation oper = (Operation)operationList.get(j);
            if(NSCMD_CFG_GET_LOWPATH_LOOP_WBID.equals(oper.getName())){
                int slotid = Integer.valueOf(oper.getInput().getPart("slotid").getValue());
                // A true result means the board does not support loopback, so the query is
                // dropped.
                boolean isBDNotSupportLoopback = TESpecialAttrMgr.getInstance().isCPSupport(neid,slotid,"TE_FUNC_SDH_PATH_CONFIG","ETH_ATTR_PATHCONFIG_NOT_SUPPORT_LOOPBACK");
                if(isBDNotSupportLoopback){
                    operationList.remove(j);
                    break;
                }
            }
        }
        
        int size11 = operationList.size();
        for(int j=0;j<size11;j++){
            Operation oper = (Operation)operationList.get(j);
            if(NSCMD_CFG_GET_RETIMING_VC12.equals(oper.getName())){
                int slotid = Integer.valueOf(oper.getInput().getPart("slotid").getValue());
                boolean isBDSupportClockMode = TESpecialAttrMgr.getInstance().isCPSupport(neid,slotid,"TE_FUNC_SDH_PATH_CONFIG","ETH_ATTR_PATHCONFIG_SUPPORT_RETIMING_VC12");
                // Here the attribute is positive, so the retiming query is dropped when it is
                // absent.
                if(!isBDSupportClockMode){
                    operationList.remove(j);
                    break;
                }
            }
        }
        // Must follow the filtering so removed queries are not issued; outputData is only read
        // after this call.
        super.handleMessage(neid, operationList, subfunc);
        RowParams rParamsArr[] = outputData.getBussinessParams().getRowParams();
        for(int i = 0;i<rParamsArr.length;i++){
            RowParams rParams = rParamsArr[i];
            // Rows whose slotid is missing, null or empty are left unchanged.
            if(rParams.getParam("slotid")!=null && rParams.getParam("slotid").getValue()!=null && !"".equals(rParams.getParam("slotid").getValue())){
                String slotId = rParams.getParam("slotid").getValue(); // 查询信息中有slotid字段
                String port = rParams.getParam("port").getValue();     // 查询信息中有port字段
                // Slot and port are parsed as decimal integers; a non-numeric value throws
                // NumberFormatException.
                int boardType = cfgMgr.getBoardType(neid, Integer.parseInt(slotId));
                String portName = cfgMgr.getPortNameForPTN(neid, Integer.parseInt(slotId), boardType, Integer.parseInt(port));
                rParams.getParam("portname").setValue(portName);
                String highPath = rParams.getParam("highpath").getValue();
                // For example highpath "2" becomes "VC4:2" and lowpath "15" becomes "VC12:15".
                rParams.getParam("highpath").setValue("VC4" + ":" + highPath);
                String lowPath = rParams.getParam("lowpath").getValue();
                rParams.getParam("lowpath").setValue("VC12" + ":" + lowPath);
            }
            
        }
        
    }
    public ArrayList getFilterErrorCodeList()
    {
        // Appends to the list returned by the base class, so its codes are kept and 38671 is
        // added.
        ArrayList<Integer> list = super.getFilterErrorCodeList();
        list.add(Integer.valueOf(38671));
        return list;
    }

}
