/*
 * Handles the port-mirror query reply. handleMessage converts the raw operations with
 * TEDataConverter and the filter codes below. It then decorates each row that has no leading
 * nonzero error, adding srcbdname and desbdname for the source and destination boards.
 * mirrorPortName and obsPortName are rebuilt for each such row, so after the loop they hold the
 * names for the last processed row; they are not added to the rows.
 */
package com.huawei.nglct.nemgr.ip.ptn.portmirror;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;

import java.util.ArrayList;

/**
 * PTN 端口镜像查询类
 */
public class TEQueryPortMirrorBean extends TENEExplorerBean {
    
    protected String operObj = "";
    
    protected String mirrorPortName = "";
    
    protected String obsPortName = "";
    
    /** {@inheritDoc} */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList) {
        
        this.outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);
        
        // If conversion returns null, outputData stays null and no row is decorated.
        if (null == this.outputData) {
            return;
        }
        RowParams rowParams = null;
        int size = outputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < size; i++) {
            rowParams = this.outputData.getBussinessParams().getRowParams(i);
            // A row is skipped only when its first row error has a code other than "0"; rows with
            // no errors are processed.
            if (rowParams.getRowErrorsCount() > 0
                    && !(rowParams.getRowErrors(0).getErrorMessage().getErrorcode().equalsIgnoreCase("0"))) {
                continue;
            }
            
            // srcparam1 and srcparam3 are parsed with parseInt, so a missing or non-numeric value
            // throws out of handleMessage.
            int srcSlotid = Integer.parseInt(rowParams.getParam("srcparam1").getValue());
            int srcPortid = Integer.parseInt(rowParams.getParam("srcparam3").getValue());
            String srcSubrackName = TEBoardUtil.getSubrackNameFromSlot(neid, srcSlotid);
            // 获取板卡名称
            TEBoard srcBoard = TEConfigurationDataMgr.getInstance().getBoard(neid, srcSlotid);
            String srcBoardName = "";
            if (null != srcBoard) {
                srcBoardName = srcBoard.getBoardName();
            }
            // The port name part is left empty when srcBoard is missing.
            mirrorPortName = TEBoardUtil.getSlotIDFromSlot(neid, srcSlotid) + "-" + srcBoardName + "-"
                    + (null != srcBoard ? TEConfigurationDataMgr.getInstance().getPortNameForPTN(neid, srcSlotid, srcBoard.getBoardType(), srcPortid , 16) : "");
            // The subrack name is prefixed only when it is non-empty; for example, subrack SR1
            // turns "3-B-P" into "SR1-3-B-P".
            if (!srcSubrackName.equals("")) {
                mirrorPortName = srcSubrackName + "-" + mirrorPortName;
            }
            rowParams.addParam("srcbdname", srcBoardName);
            
            int dstSlotid = Integer.parseInt(rowParams.getParam("desparam1").getValue());
            int dstPortid = Integer.parseInt(rowParams.getParam("srcparam3").getValue());
            String dstSubrackName = TEBoardUtil.getSubrackNameFromSlot(neid, dstSlotid);
            
            // As on the source side, if the board is not found the board name stays empty and the
            // port part of obsPortName is left empty.
            TEBoard dstboard = TEConfigurationDataMgr.getInstance().getBoard(neid, dstSlotid);
            String dstBoardName = "";
            if (null != dstboard) {
                dstBoardName = dstboard.getBoardName();
            }
            obsPortName = TEBoardUtil.getSlotIDFromSlot(neid, dstSlotid) + "-" + dstBoardName + "-"
                    + (null != dstboard ? TEConfigurationDataMgr.getInstance().getPortNameForPTN(neid, dstSlotid, dstboard.getBoardType(), dstPortid, 16) : "");
            if (!dstSubrackName.equals("")) {
                obsPortName = dstSubrackName + "-" + obsPortName;
            }
            rowParams.addParam("desbdname", dstBoardName);
        }
        
    }
    
    /** {@inheritDoc} */
    @Override
    public ArrayList getFilterErrorCodeList() {
        // These three codes are passed to the converter as the filter list, so they are not
        // returned to the page.
        ArrayList codeList = new ArrayList();
        codeList.add(38662);
        codeList.add(41874);
        codeList.add(39170);
        return codeList;
    }
}
