/*
 * Queries the QinQ links of a network element with one qx operation and indexes them by link ID,
 * so callers can resolve a QinQ carrier to slot, port and S-VLAN. Every early exit (operation not
 * built, no result, nonzero return code) yields an empty map, so callers cannot tell a failure
 * from a device with no links.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon.ethoam;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.eline.TELogInfQinq;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TEEthOAMUtils {
    
    /**
     * Passed as the timeout argument of TENECommMgr.sendCommand.
     */
    private static final int TIME_OUT = 20;
    
    /**
     * 
     * 载体类型 3-物理端口
     */
    public static final String CARRIER_TYPE_PORT = "3";
    
    /**
     * 
     * 载体类型 4-qinq链路
     */
    public static final String CARRIER_TYPE_QINQ = "4";

    /**
     * Private constructor; the class only offers static helpers.
     */
    private TEEthOAMUtils() {

    }
    
    /**
     * 获取Qinq链路信息
     * @param neid 网元id
     * @return Map<String, TELogInfQinq> return
     */
    public static Map<String, TELogInfQinq> getQinqLink(int neid){
        
        Map<String, TELogInfQinq> qinqmap = new HashMap<String, TELogInfQinq>();
        
        ArrayList operationList = new ArrayList();
        
        int errorcode = 0;
        
        Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_SERVICE_GET_QINQLINK_EX");
        if (oper != null) {
            oper.getInput().setPartValue("linkid", "0");
        } else {
            //不进行处理的情况下，也算成功
            return qinqmap;
        }       
        
        operationList.add(oper);
        // 发送命令执行

        OperationResult result =  TENECommMgr.getInstance().sendCommand(neid, operationList,
                TIME_OUT);
        // A null result returns the empty map, just as when no links exist.
        if (null == result) {
            return qinqmap;
        } else {
            errorcode = result.retCode;
        }
        
        String linkid = "";
        String slotid = "";
        String subslotid = "";
        String portid = "";
        String svlanid = "";
        
        // A nonzero retCode skips parsing and returns the empty map.
        if (errorcode == 0) {
            int outputs = oper.getOutputCount();
            for (int j = 0; j < outputs; j++) {
                // Only outputs whose first fault code is "0" are used; others are ignored.
                if(oper.getOutput(j).getFault(0).getCode().equals(String.valueOf(0))){
                    linkid = oper.getOutput(j).getPartValue("linkid");
                    slotid = oper.getOutput(j).getPartValue("slotid");
                    subslotid = oper.getOutput(j).getPartValue("subslotid");
                    portid = oper.getOutput(j).getPartValue("portid");
                    svlanid = oper.getOutput(j).getPartValue("svlanid");
                    // The first output for a link ID wins and later duplicates are ignored;
                    // Integer.parseInt throws if slotid, subslotid, portid or svlanid is not
                    // numeric.
                    if(!qinqmap.containsKey(linkid)){
                        TELogInfQinq qinq = new TELogInfQinq(neid, "",linkid,Integer.parseInt(slotid),Integer.parseInt(subslotid),Integer.parseInt(portid),Integer.parseInt(svlanid));
                        qinqmap.put(linkid, qinq);

                    }
                }
            }
        }
        return qinqmap;
    }
}
