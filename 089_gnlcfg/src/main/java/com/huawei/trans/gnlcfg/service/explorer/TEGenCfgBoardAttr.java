/*
 * Answers a network-element request for the boards that support an attribute, as rows of slot ID
 * and board type name. performBussinessProcess checks that the NE exists, reads attrID from the
 * first input row and asks TEGenCfgCommon for the supporting boards, and convertToOutPutData turns
 * that list into a new outputData. outputData is a field that only convertToOutPutData replaces,
 * so when the NE or the parameter is missing the method returns whatever the field already holds,
 * which is null on the first call.
 */
package com.huawei.trans.gnlcfg.service.explorer;

import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.gnlcfg.frame.common.TEGenCfgCommon;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Description: 查询支持属性的单板槽位列表.<br>
 *
 */
public class TEGenCfgBoardAttr implements TENEMgrInterface {

    
    /**
     * Assigned at the start of each request.
     */
    protected int neID;

    
    /**
     * Replaced only by convertToOutPutData; otherwise it keeps its previous value.
     */
    protected Datainterface outputData = null;
    
    protected Logger log = LoggerFactory.getLogger(TEGenCfgBoardAttr.class);

    /**
     * {@inheritDoc}.
     */
    public boolean isNeedOperationlog() {
        return false;
    }

    /**
     * 查询支持此属性的单板槽位列表.
     * 返回： outputData
     */
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData,
            String user, String ipAddress) {
        this.neID = neid;
        // A missing NE is logged and no board lookup is made.
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        List<TEBoard> boardList = null;
        if (null != neObj) {
            // Only the first row's parameters are searched for attrID.
            Param attrIDParam = Datainterface.getParam(inputData.getBussinessParams().getRowParams(0).getParam(), "attrID");
            String attrId;
            if (attrIDParam != null) {
                attrId = attrIDParam.getValue();
                boardList = TEGenCfgCommon.getAttrSupportCPs(neid, attrId);
            } else {
                log.error("Input attrIDParam is null!");
            }
        } else {
            log.error("NE object not exist!");
        }
        // A null list skips conversion, so outputData is returned unchanged.
        if (boardList != null) {
            convertToOutPutData(boardList);
        }
        return outputData;
    }

    /**
     * 将支持此属性的单板列表转换为Datainterface结构并保存到outputData.
     */
    public void convertToOutPutData(List<TEBoard> boardList) {
        // Each conversion builds a new Datainterface with the error message for code 0, so an
        // empty board list still yields an output with no rows.
        outputData = new Datainterface();
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        BussinessParams bussinessParams = new BussinessParams();
        for (int i = 0, len = boardList.size(); i < len; ++i) {
            RowParams rowparams = new RowParams();
            int slotid = boardList.get(i).getSlotID();
            String boardName = boardList.get(i).getBoardTypeName();
            // Each board yields one row with the keys "slotID" and "boradName", in list order.
            rowparams.addParam("slotID", String.valueOf(slotid));
            rowparams.addParam("boradName", boardName);
            bussinessParams.addRowParams(rowparams);
        }
        outputData.setBussinessParams(bussinessParams);
    }
}
