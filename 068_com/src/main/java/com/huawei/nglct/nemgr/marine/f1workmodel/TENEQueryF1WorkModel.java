/*
 * Builds one query operation per board of the configured EFI board type on a network element, each
 * carrying that board's slot id. getOperation sorts the element's board list in place and then
 * reuses a single operation template. getFilterErrorCodeList supplies three error codes to mask.
 */
package com.huawei.nglct.nemgr.marine.f1workmodel;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Vector;

/**
 * 查询EFI单板的工作模式
 */
public class TENEQueryF1WorkModel extends TENEExplorerBean {
    
    private static final Integer BDTYPE_TN96EFI = 2341;
    
    @Override
    public ArrayList getOperation(int neid, SubFunc sf, Datainterface di, Datainterface domaindi) {
        
        ArrayList operList = new ArrayList();
        Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_EFI_COMMODE");
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        Vector bdlist = ne.getBoardList();
        Collections.sort(bdlist);
        
        TEBoard bd = null;
        int len = bdlist.size();
        for (int i = 0; i < len; i++) {
            bd = (TEBoard) bdlist.get(i);
            if (BDTYPE_TN96EFI.intValue() == bd.getBoardType()) {
                oper.getInput().getPart("slotid").setValue(String.valueOf(bd.getSlotID()));
                // The template's slot id is overwritten on every match, so a clone is stored
                // rather than the template itself. With no matching boards the returned list is
                // empty.
                operList.add(oper.clone());
            }
        }
        return operList;
    }
    
    /**
     * 屏蔽错误码
     */
    @Override
    public ArrayList getFilterErrorCodeList() {
        ArrayList errorCode = new ArrayList();
        errorCode.add(Integer.valueOf(38662));
        errorCode.add(Integer.valueOf(38664));
        errorCode.add(Integer.valueOf(39183));
        return errorCode;
    }
    
}
