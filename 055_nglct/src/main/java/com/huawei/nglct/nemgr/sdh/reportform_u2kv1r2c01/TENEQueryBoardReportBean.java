/*
 * Builds the ordered list of query operations that reports one board's version and board
 * information. getOperation starts a new operationList on each call and appends clones of
 * operations in a fixed order. That order is board version for non-SCC boards, version info
 * always, both NE software versions for an SCC board while sccFlg is false, and board info last
 * unless the type is filtered or unsupported.
 */
package com.huawei.nglct.nemgr.sdh.reportform_u2kv1r2c01;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import gnu.trove.list.array.TIntArrayList;

import java.util.ArrayList;

public class TENEQueryBoardReportBean extends com.huawei.nglct.nemgr.sdh.reportform.TENEQueryBoardReportBean{
	public ArrayList getOperation(int neid, SubFunc subFun, Datainterface datain,
            Datainterface dataMem, TEBoard teboard, int slotID)
    {
        // Assigning a new list instead of clearing the inherited one leaves any list returned by
        // an earlier call intact.
        operationList = new ArrayList();
        Operation operation = null;
        Input input = null;
        Part part = null;
        
        if(!TEConfigurationDataMgr.getInstance().isSCCBoard(neid,teboard.getBoardType()))
        {
            operation =
                TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_BD_VER");
            
            input = operation.getInput();
            part = input.getPart("slotID");
            part.setValue(java.lang.Integer.toString(slotID));
            operationList.add(operation.clone());
        }
        
        // This query is added for every board, SCC or not, so the returned list always holds at
        // least one operation.
        operation =
            TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_BD_VERINFO");
        
        input = operation.getInput();
        part = input.getPart("slotID");
        part.setValue(java.lang.Integer.toString(slotID));
        operationList.add(operation.clone());
        
        int boardType = teboard.getBoardType();
        
        // The software version queries need both an SCC board and sccFlg set to false; sccFlg is
        // inherited and is not changed here.
        if(TEConfigurationDataMgr.getInstance().isSCCBoard(neid, boardType)
                    && !sccFlg)
        {
            operation =
                TECreateObjectFactory.getOperation(neid, "NSCMD_SYS_GET_NESOFT_VER");
            operationList.add(operation.clone());
            
            // Unlike every other operation in this method, this one is created without neid.
            operation =
                TECreateObjectFactory.getOperation("NSCMD_SFTM_GET_NESOFT_VER_BID_WEX");
            
            input = operation.getInput();
            part = input.getPart("slotID");
            part.setValue(java.lang.Integer.toString(slotID));
            operationList.add(operation.clone());

            
        }

        boolean isBDsp = TESpecialAttrMgr
                .getInstance()
                .isCPNotSupportByType(boardType, "TE_FUNC_CFG_BOARDINFO_REPORT", "SDH_ATTR_NOTSUPPORT_BOARDINFO_SPBD_NEW");
        
        // filtered or unsupported boards get no board info query
        if (filterBdTypeList.contains(boardType) || isBDsp)
        {
            // Returning early keeps the version queries already collected and omits only the board
            // info query.
            return operationList;
        }
        
        operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_BDINFO");
        input = operation.getInput();
        input.getPart("slotID").setValue(java.lang.Integer.toString(slotID));
        input.getPart("bagNum").setValue("0");
        operationList.add(operation.clone());

        return operationList;
    }   
    
    /**
     * Returns a new list on each call, holding the four filter types used by the board detail bean
     * plus 2087, 2088 and 2102.
     */
    protected TIntArrayList getFilterBoardTypeList()
    {
    	TIntArrayList bdTypeList = new TIntArrayList();
        
        bdTypeList.add(1024);
        bdTypeList.add(1216);
        bdTypeList.add(1035);
        bdTypeList.add(1220);
        bdTypeList.add(2087);
        bdTypeList.add(2088);
        bdTypeList.add(2102);
        
        return bdTypeList;
    }
}
