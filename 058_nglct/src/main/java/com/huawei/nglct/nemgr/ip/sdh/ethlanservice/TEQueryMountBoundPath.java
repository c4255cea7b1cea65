/*
 * Builds the path queries for one VB. Its link ports are looked up through TENEVBContainer for the
 * NE, and each port whose numeric id is at least 0x8000 yields one NSCMD_ETHN_GET_VCTRUNK_PATH
 * operation carrying the input slotID and that port id. Ports below the threshold add nothing, and
 * a missing first input row gives an empty list.
 */
package com.huawei.nglct.nemgr.ip.sdh.ethlanservice;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.ip.sdh.service.TEBoundPath;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

public class TEQueryMountBoundPath extends TEBoundPath {

	/**
	 * Equals 32768; port ids at or above it are treated as VCTRUNK ports.
	 */
	private final static int VCTRUNK_FLG = 0x8000;
    
    public ArrayList getOperation(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData) {
        
        ArrayList tempOperList = new ArrayList();
        
        RowParams inputrow = inputData.getBussinessParams().getRowParams(
                0);
        
        Operation operation = null;
        Input input = null;
                
        if(inputrow ==null){
            return tempOperList;
        }
        
        String vbid = inputrow.getParam("vbid").getValue();
        
        ArrayList linkportList = TENEVBContainer.getInstance(neid)
                                        .getVBList(neid).getLinkPorts(vbid);
        
        int listlen = linkportList.size();
        for(int i = 0;i<listlen;i++){
            // Port ids are parsed as decimal: "32769" passes the check below and is queried, "5"
            // is skipped, and a non-numeric id raises NumberFormatException.
            TELinkPortInfo linkport = (TELinkPortInfo)linkportList.get(i);
            // 只查询VCTRUNK端口的通道
            if(Integer.parseInt(linkport.getPortId())>= VCTRUNK_FLG){
                    
                operation = TECreateObjectFactory.getOperation(neid,
                        "NSCMD_ETHN_GET_VCTRUNK_PATH");
                input = operation.getInput();
                input.setPartValue("slotID", inputrow.getParam("slotID").getValue());
                input.setPartValue("vctrunk", linkport.getPortId());
                tempOperList.add(operation.clone());
            }

        }        
        
        return tempOperList;
    }
	
}
