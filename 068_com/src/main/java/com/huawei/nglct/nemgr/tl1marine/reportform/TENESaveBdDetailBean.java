/*
 * Produces board detail text for one network element in two ways. performBussinessProcess builds,
 * from the element's own board list, one bdDetailInfo row per board, with CRLF line breaks and a
 * closing dash line. handleMessage instead turns a batch of TL1 operations into boardDetail rows.
 * It keeps the raw TL1 text of each operation whose output messages all report completion code 0,
 * strips a few markup sequences and appends a dash separator. isNeedOperationlog returns false.
 */
package com.huawei.nglct.nemgr.tl1marine.reportform;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class TENESaveBdDetailBean extends TETL1NEExplorerBean {
    /**
     * Assigned by performBussinessProcess and read by getBdDetailData; handleMessage does not use
     * it.
     */
    TENE ne;
    private String neName = "";
    
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user, String ipAddress) {
        try {
            this.neid = neid;
            outputData = new Datainterface();
            outputData.setBussinessParams(new BussinessParams());
            ne = TENEListUtils.getNEObj(neid); // 获取网元
            // A log status of 0 ends the call with the resource error 37926 and no rows.
            if (ne.getLogStatus() == 0) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 37926));
                return outputData;
            }
            getBdDetailData();
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return null;
        }
        return outputData;
    }
    
    /**
     * Adds one row per board in list order, each holding only the text block; the slot and names
     * appear inside the block rather than as separate columns.
     */
    private void getBdDetailData() {
        outputData.setBussinessParams(new BussinessParams());
        Vector<TEBoard> boardList = ne.getBoardList();
        int len = boardList.size();
        for (int i = 0; i < len; i++) {
            RowParams rowParam = new RowParams();
            TEBoard boardInfo = boardList.get(i);
            rowParam.addParam("bdDetailInfo", getBdDetailInfo(boardInfo,ne));
            outputData.getBussinessParams().addRowParams(rowParam);
        }
    }
    
    /**
     * Null arguments give an empty string. The layout matches the report bean's, but each line
     * ends in CRLF and the block closes with a dash line that has no trailing break, so a caller
     * joining blocks must add its own separator.
     */
    private String getBdDetailInfo(TEBoard boardInfo,TENE ne){
        if(null == ne || null == boardInfo){
            return "";
        }
        StringBuilder detail = new StringBuilder();
        detail.append("[NE:"+ne.getNEName()+"]\r\n");
        detail.append("[Board:");
        detail.append(ne.getNEName()+"-");
        detail.append(boardInfo.getSlotID()+"-");
        detail.append(boardInfo.getBoardName());
        detail.append("]\r\n");
        detail.append("[Main_Board]\r\n");
        detail.append("[Board Properties]\r\n");
        detail.append("BoardType="+boardInfo.getBoardType()+"\r\n");
        detail.append("BarCode=\r\n");
        detail.append("Item=\r\n");
        detail.append("Description=\r\n");
        detail.append("Manufactured=\r\n");
        detail.append("VendorName=\r\n");
        detail.append("IssueNumber=\r\n");
        detail.append("CLEICode=\r\n");
        detail.append("BOM=\r\n");
        detail.append("---------------------------------------------------------------------------------------------------");
        return detail.toString();
    }
    
    /**
     * Rebuilds outputData from tl1OperList, whose elements are cast to TL1Operation, so any other
     * element type throws ClassCastException. It neither looks up the element nor checks its log
     * status.
     */
    public void handleMessage(int neid, ArrayList tl1OperList,SubFunc subfunc) {
        List errorDataList = new ArrayList();
        RowParams rowparams = null;
        outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());
        List boardDetailList = new ArrayList();
        for(int i = 0,n = tl1OperList.size(); i < n; i ++){
            // An operation is kept only if all its output messages have completion code 0; the
            // first nonzero code stops the inner scan. An operation with an empty OutMsg array
            // keeps flag true and is kept.
            boolean flag = true;
            TL1Operation tl1Operation = (TL1Operation)tl1OperList.get(i);
            OutMsg [] outs = tl1Operation.getOutMsg();
            for(int j = 0, m = outs.length; j < m; j ++){
                OutMsg out = outs[j];
                if(out.getFault().getCompletionCode() != 0){
                    flag = false;
                    break;
                }
            }
            if(flag){
                boardDetailList.add(tl1Operation.getStrTL1Info());
            }
        }
        
        for(int i = 0, n = boardDetailList.size(); i < n; i ++){
            String boardDetail = (String) boardDetailList.get(i);
            // Regex \> matches a literal greater-than sign, so every '>' is removed.
            boardDetail = boardDetail.replaceAll("\\>", "");
            // Removes each backslash followed by two double quotes.
            boardDetail = boardDetail.replaceAll("\\\\\"\"", "");
            // Removes each sequence of double quote, backslash, double quote.
            boardDetail = boardDetail.replaceAll("\"\\\\\"", "");
            // Removes each literal "/$" pair.
            boardDetail = boardDetail.replaceAll("\\/\\$", "");
            // CRLF, dash line, CRLF: unlike getBdDetailInfo's block, each row here ends with a
            // line break after the separator.
            boardDetail+="\r\n";
            boardDetail+="---------------------------------------------------------------------------------------------------";
            boardDetail+="\r\n";
            rowparams = new RowParams();
            rowparams.addParam(new Param("boardDetail",boardDetail));
            outputData.getBussinessParams().addRowParams(rowparams);
        }
        
        
        // Starts from a blank ErrorMessage that the branch below always replaces.
        outputData.setErrorMessage(new ErrorMessage());
        // Collected row errors replace all board rows with a single row of errors and select
        // resource code 1; otherwise the board rows stay and code 0 is set.
        if (errorDataList.size() != 0) {
            outputData.setBussinessParams(new BussinessParams());
            rowparams = new RowParams();
            for (int x = 0, y = errorDataList.size(); x < y; x++) {
                rowparams.addRowErrors((RowErrors) errorDataList.get(x));
            }
            outputData.getBussinessParams().addRowParams(rowparams);
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 1));
        } else {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
        }
    }
    
    /**
     * Reports that this bean needs no operation log entry.
     */
    @Override
    public boolean isNeedOperationlog(){
        return false;
    }
    
}
