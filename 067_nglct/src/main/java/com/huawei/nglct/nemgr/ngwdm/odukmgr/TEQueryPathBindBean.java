/*
 * Prepares the rows of a successful path binding query for display. Each row with a boardid has
 * that parameter renamed to slotid and gets NE, subrack, board and port names appended. Each row
 * with a pathid gets a bandwidth computed from the path and its timeslot count. Nothing is changed
 * when the base handling reports a nonzero error code.
 */
package com.huawei.nglct.nemgr.ngwdm.odukmgr;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.device.port.TEVirtualPortUtil;

import java.util.ArrayList;

/**
 * 路径绑定信息表查询接口
 */
public class TEQueryPathBindBean extends TENEExplorerBean {
    
    /**
     * 逻辑端口汇聚类型
     */
    private static final int VPORTTYPE_ETH = 3;
    
    @Override
    public void handleMessage(int neid, ArrayList operationlist, SubFunc subfunc, ArrayList filterErrorCodeList) {
        // Called first; the error code and rows read below come from outputData after this call.
        super.handleMessage(neid, operationlist, subfunc, filterErrorCodeList);
        
        if (!outputData.getErrorMessage().getErrorcode().equals("0")) {
            return;
        }
        
        TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
        Param par = null;
        String nename = mgr.getNE(neid).getNEName();
        String shelfname = "";
        String boardname = "";
        String portname = "";
        String slotid = "";
        String port = "";
        String path = "";
        
        RowParams[] rowParam = outputData.getBussinessParams().getRowParams();
        // The name variables persist across iterations, but each one is reassigned before it is
        // used in a row.
        for (int i = 0; i < rowParam.length; i++) {
            Param bparam = rowParam[i].getParam("boardid");
            Param pparam = rowParam[i].getParam("pathid");
            if (bparam != null) {
                slotid = bparam.getValue();
                boardname = mgr.getBoardName(neid, Integer.parseInt(slotid));
                // The subrack name is used as found, even when it is empty.
                shelfname = TEBoardUtil.getSubrackNameFromSlot(neid, Integer.parseInt(slotid));
                // A row with a boardid is expected to carry a portid as well.
                port = rowParam[i].getParam("portid").getValue();
                portname = mgr.getPortName(neid, Integer.parseInt(slotid), Integer.parseInt(port));
                bparam.setName("slotid");
                // Only the name changes; the value is written back as it was.
                bparam.setValue(slotid);
                par = new Param();
                par.setName("nename");
                par.setValue(nename);
                rowParam[i].addParam(par);
                
                par = new Param();
                par.setName("shelfname");
                par.setValue(shelfname);
                rowParam[i].addParam(par);
                
                par = new Param();
                par.setName("boardname");
                par.setValue(boardname);
                rowParam[i].addParam(par);
                
                par = new Param();
                par.setName("portname");
                par.setValue(portname);
                rowParam[i].addParam(par);
            }
            if (pparam != null) {
                // The path is used as reported, with no numbering conversion, and together with
                // the timeslot parameter it gives the bandwidth string for aggregation type
                // VPORTTYPE_ETH.
                path = pparam.getValue();
                String slottime = rowParam[i].getParam("timeslot").getValue();
                String bandWidth = TEVirtualPortUtil.getCapacity(VPORTTYPE_ETH,
                    Integer.parseInt(path),
                    Integer.parseInt(slottime));
                par = new Param();
                par.setName("bandWidth");
                par.setValue(bandWidth);
                rowParam[i].addParam(par);
            }
        }
        
    }
}
