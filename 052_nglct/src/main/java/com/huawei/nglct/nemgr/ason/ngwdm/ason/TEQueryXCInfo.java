/*
 * Queries cross-connection information and shapes its rows for display, switching to a
 * flexible-grid command when the NE reports that work mode. modifyInputParams records the mode in
 * isFlexMode and, in flex mode, rewrites the sub-function's command and output columns.
 * handleMessage fills the sink board, port and subrack names from the shared configuration data.
 * modifyOutputParams puts "-" into whichever frequency or wavelength columns the current mode does
 * not supply.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.Param;
import com.huawei.nglct.common.functions.QxMapping;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;

import java.util.ArrayList;

public class TEQueryXCInfo extends TENEExplorerBean {
    /**
     * Set by modifyInputParams; until that runs it stays false and modifyOutputParams takes the
     * fixed-grid branch.
     */
    boolean isFlexMode = false;

    public TEQueryXCInfo() {
    }

    protected void modifyInputParams() {
        isFlexMode = TEAsonGetWorkModeBean.queryWorkMode(neid);
        if (isFlexMode) {
            // The existing command mappings are dropped so the flex command is the only one sent;
            // its serial number is one past whatever count remains after the clear.
            subfunc.clearQxMapping();
            QxMapping qxMapping = new QxMapping();
            qxMapping.setContent("NSCMD_ION_LIBM_GET_OCH_INFO_FLEX");
            int cnt = subfunc.getQxMappingCount();
            qxMapping.setSerialno(cnt + 1);
            subfunc.addQxMapping(qxMapping);

            // The four long outputs carry the centre and width of the source and the sink.
            Param param = new Param();
            param.setType("long");
            param.setName("srcCenter");
            subfunc.getOutput().addParam(param);
            param = new Param();
            param.setType("long");
            param.setName("srcWidth");
            subfunc.getOutput().addParam(param);
            param = new Param();
            param.setType("long");
            param.setName("sinkCenter");
            subfunc.getOutput().addParam(param);
            param = new Param();
            param.setType("long");
            param.setName("sinkWidth");
            subfunc.getOutput().addParam(param);
        }
    }

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        RowParams rowparams = null;
        // The parent call fills outputData from the reply; the sink names below are derived from
        // it afterwards.
        super.handleMessage(neid, operationList, subfunc);

        int sinkSlotid = 0;
        int sinkPort = 0;
        int boardtype = 0;

        String sinkBoardname = "";
        String sinkPortname = "";
        String sinksubrackname = "";

        int rowlen = outputData.getBussinessParams().getRowParamsCount();

        for (int i = 0; i < rowlen; i++) {
            rowparams = outputData.getBussinessParams().getRowParams(i);

            // Rows that are null or empty are left as they are, and so is every row when the NE is
            // absent from the NE list.
            if (null != rowparams && 0 != rowparams.getParamCount()) {
                TENE neObj = TENEListMgr.getInstance().getNE(neid);

                if (neObj != null) {
                    sinkSlotid = Integer.parseInt(rowparams.getParam("sinkSlotid").getValue());
                    sinkPort = Integer.parseInt(rowparams.getParam("sinkPort").getValue());
                    boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, sinkSlotid);
                    sinkBoardname = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype);
                    sinkPortname = TEConfigurationDataMgr.getInstance().getPortName(neid, sinkSlotid, boardtype,
                            sinkPort);

                    // The row must already carry sinkBoardname and sinkPortname params, since
                    // their values are overwritten rather than added.
                    rowparams.getParam("sinkBoardname").setValue(sinkBoardname);
                    rowparams.getParam("sinkPortname").setValue(sinkPortname);
                    sinksubrackname = TEBoardUtil.getSubrackNameFromSlot(neObj.getNEID(), sinkSlotid);

                    // The subrack name is added only when it is non-empty, so a slot without a
                    // subrack name gets no sinksubrackname column.
                    if (!"".equals(sinksubrackname)) {
                        rowparams.addParam(new com.huawei.nglct.common.datainterface.Param("sinksubrackname",
                                sinksubrackname));
                    }
                }
            }
        }
    }

    protected void modifyOutputParams() {
        int len = outputData.getBussinessParams().getRowParamsCount();

        for (int i = 0; i < len; i++) {
            RowParams rowparam = outputData.getBussinessParams().getRowParams(i);
            if (isFlexMode) {
                if (null != rowparam.getParam("srcWavlen")) {
                    rowparam.getParam("srcWavlen").setValue("-");
                }
                else {
                    rowparam.addParam("srcWavlen", "-");
                }
                if (null != rowparam.getParam("sinkWavlen")) {
                    rowparam.getParam("sinkWavlen").setValue("-");
                }
                else {
                    rowparam.addParam("sinkWavlen", "-");
                }
            }
            else {
                rowparam.addParam("srcCenter", "-");
                rowparam.addParam("srcWidth", "-");
                rowparam.addParam("sinkCenter", "-");
                rowparam.addParam("sinkWidth", "-");
            }
        }
    }
}
