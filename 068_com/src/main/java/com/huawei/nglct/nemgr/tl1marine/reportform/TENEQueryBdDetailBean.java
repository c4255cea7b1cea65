/*
 * Builds a per-board report for one network element. performBussinessProcess looks the element up
 * by id and stops with the resource error 37926 when its log status is 0. Otherwise it fills
 * outputData with one row per board. Each row holds the slot, the element name, the board name and
 * an HTML text block from getBdDetailInfo that uses <br/> as its line break. Any exception is
 * logged and the whole call returns null instead of a partial result.
 */
package com.huawei.nglct.nemgr.tl1marine.reportform;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.Vector;

public class TENEQueryBdDetailBean extends TETL1NEExplorerBean {
    /**
     * Set by performBussinessProcess and then read by getBdDetailData, so it must be assigned
     * before the rows are built.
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
            // If this lookup yields null, the getLogStatus call below throws and the catch returns
            // null.
            ne = TENEListUtils.getNEObj(neid); // 获取网元
            // A log status of 0 returns at once with an error message and an empty row set.
            if (ne.getLogStatus() == 0) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 37926));
                return outputData;
        	}
            // Rows are built before the success message is set, so an exception while building
            // skips both and the caller gets null.
            getBdDetailData();
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return null;
        }
        return outputData;
    }
    
    /**
     * Replaces any business params set earlier, then adds one RowParams per board in board-list
     * order; an empty board list leaves zero rows.
     */
    private void getBdDetailData() {
        outputData.setBussinessParams(new BussinessParams());
        Vector<TEBoard> boardList = ne.getBoardList();
        int len = boardList.size();
        for (int i = 0; i < len; i++) {
            RowParams rowParam = new RowParams();
            TEBoard boardInfo = boardList.get(i);
            rowParam.addParam("slotID", String.valueOf(boardInfo.getSlotID()));
            rowParam.addParam("nename", ne.getNEName());
            rowParam.addParam("boardname", boardInfo.getBoardName());
            rowParam.addParam("bdDetailInfo", getBdDetailInfo(boardInfo,ne));
            outputData.getBussinessParams().addRowParams(rowParam);
        }
    }
    
    /**
     * Either argument null gives an empty string. For element N1 with board B in slot 3 the block
     * starts [NE:N1]<br/>[Board:N1-3-B]<br/>[Main_Board]<br/>. Only BoardType carries a value, and
     * the other property lines end right after the equals sign.
     */
    private String getBdDetailInfo(TEBoard boardInfo,TENE ne){
        if(null == ne || null == boardInfo){
            return "";
        }
        StringBuilder detail = new StringBuilder();
        detail.append("[NE:"+ne.getNEName()+"]<br/>");
        detail.append("[Board:");
        detail.append(ne.getNEName()+"-");
        detail.append(boardInfo.getSlotID()+"-");
        detail.append(boardInfo.getBoardName());
        detail.append("]<br/>");
        detail.append("[Main_Board]<br/>");
        detail.append("[Board Properties]<br/>");
        detail.append("BoardType="+boardInfo.getBoardType()+"<br/>");
        detail.append("BarCode=<br/>");
        detail.append("Item=<br/>");
        detail.append("Description=<br/>");
        detail.append("Manufactured=<br/>");
        detail.append("VendorName=<br/>");
        detail.append("IssueNumber=<br/>");
        detail.append("CLEICode=<br/>");
        detail.append("BOM=<br/>");
        return detail.toString();
    }
}
