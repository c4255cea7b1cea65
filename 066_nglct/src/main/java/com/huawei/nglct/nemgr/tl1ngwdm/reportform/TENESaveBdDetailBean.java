package com.huawei.nglct.nemgr.tl1ngwdm.reportform;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

/**
 * Exports the board detail cached by the last TENEQueryBdDetailBean run for this NE, with no NE
 * query of its own.
 */
public class TENESaveBdDetailBean extends TETL1NEExplorerBean {

    /**
     * performBussinessProcess
     * 
     * @param neid int
     * @param subFunc subFunc
     * @param inputData inputData
     * @param memeryData memeryData
     * @param user user
     * @param ipAddress ipAddress
     * @return Datainterface
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress) {
        this.neid = neid;
        RowParams rowparams = null;
        outputData = new Datainterface();
        // 业务参数
        outputData.setBussinessParams(new BussinessParams());

        // -1 (no query yet) or 0 both give no rows and still report success.
        int n = TEBdDetailCache.getInstance().getSize(neid);
        // 设置行返回参数
        for (int i = 0; i < n; i++) {
            String boardDetail = TEBdDetailCache.getInstance().getCahce(neid, i);
            // Rtrv some board will himself result has unexpect mark "><", so do deal with
            boardDetail = boardDetail.replaceAll("\\>", "");
            // Rtrv some board will himself result has unexpect mark "\"\"", so do deal with
            boardDetail = boardDetail.replaceAll("\\\\\"\"", "");
            boardDetail = boardDetail.replaceAll("\"\\\\\"", "");
            // Rtrv some board will himself result has unexpect mark "/$", so do deal with
            boardDetail = boardDetail.replaceAll("\\/\\$", "");
            // 添加分隔线
            boardDetail = boardDetail
                + "\r\n---------------------------------------------------------------------------------------------------\r\n";
            rowparams = new RowParams();
            rowparams.addParam(new Param("boardDetail", boardDetail));
            outputData.getBussinessParams().addRowParams(rowparams);
        }

        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));

        return outputData;
    }

    /**
     * isNeedOperationlog,No need to write operation log
     * 
     * @return false
     */
    @Override
    public boolean isNeedOperationlog() {
        return false;
    }
}
