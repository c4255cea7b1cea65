/*
 * Answers a request for the boards on one network element that qualify for XPIC support, as one
 * row per board. performBussinessProcess goes to getAllResource, which scans the element's boards
 * in sorted order, keeps the qualifying ones and stores them in the availableResList field.
 * constructRtnData then turns that field into rows. No device message is sent, so the answer comes
 * only from board data the managers already hold.
 */
package com.huawei.nglct.nemgr.rtn.xpic_u2kv1r2c00;

import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.TENEListMgrIF;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Vector;

public class TEGetAvailableRes implements TENEMgrInterface {

    
    private TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
    
    private TENEListMgrIF neListMgr = TENEListMgr.getInstance();
    
    /**
     * Shared between the two private methods: getAllResource appends to it and constructRtnData
     * reads it, so they must run in that order.
     */
    private ArrayList availableResList = new ArrayList();

	
    /**
     * subFunc, the input and memory data, the user and the address are all ignored, so the result
     * depends only on neid.
     */
    public Datainterface performBussinessProcess(final int neid, final SubFunc subFunc, final Datainterface inputData,
        final Datainterface memeryData, final String user, final String ipAddress) {
        return getAllResource(neid);
    }

    private Datainterface getAllResource(int neid) {
        
    	TENE ne = neListMgr.getNE(neid);
       
        Vector boardList = ne.getClonedBoardList();
       
        Collections.sort(boardList);
        
        int len = boardList.size();
       
        for (int i = 0; i < len; i++) {
            
        	TEAvailableRes availableRes = null;
        	TEBoard board = (TEBoard) boardList.get(i);
            int slotId = board.getSlotID();
            int boardType = board.getBoardType();
            String boardName = board.getBoardTypeName();
            // A board qualifies when its type is one of five fixed codes or, failing that, when
            // the special-attribute manager reports support for the given function and attribute;
            // that lookup is reached only for types outside the five.
            if (1175  == boardType
                	|| 2080 == boardType
                	|| 2267 == boardType
                	|| 2475 == boardType
                	|| 2468 == boardType
                	|| TESpecialAttrMgr.getInstance().isCPSupportByType(boardType, "TE_FUNC_RTN_CFG_HOPMGR",
                          "TE_ATTR_RTN_HOPMGR_BOARD_SUPPORT_XPIC")) {
            	availableRes = new TEAvailableRes(neid,slotId,boardType,boardName);
            }
            // availableRes stays null for boards that fail the test, which keeps them out of the
            // list.
            if(null != availableRes){
            	availableResList.add(availableRes);
            } 
        }
        return constructRtnData();
    }
  
    private Datainterface constructRtnData() {
    	
    	Datainterface datainterface = new Datainterface();
        BussinessParams bParams = new BussinessParams();

        int size = availableResList.size();
        for (int i = 0; i < size; i++) {
        	TEAvailableRes res = (TEAvailableRes)availableResList .get(i);
            RowParams rParams = new RowParams();
            Param param = null;

            param = new Param("neId", new Integer(res.getNeid()).toString());
            rParams.addParam(param);

            // The element name is looked up per row through the configuration manager, not the NE
            // list manager used to find the boards.
            param = new Param("neName", mgr.getNE( res.getNeid() ).getNEName());
            rParams.addParam(param);

            param = new Param("slotId", new Integer(res.getSlotID()).toString());
            rParams.addParam(param);
            
            param = new Param("boardType", new Integer(res.getBoardType()).toString());
            rParams.addParam(param);
            
            param = new Param("boardName", res.getBoardName());
            rParams.addParam(param);

            bParams.addRowParams(rParams);
        }

        datainterface.setBussinessParams(bParams);
        // The message for code 0 is set on every call, including one that produced no rows.
        datainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        return datainterface;
    }

    /**
     * Returns false so this read-only query is not written to the operation log.
     */
    public boolean isNeedOperationlog() {
        return false;
    }
}
