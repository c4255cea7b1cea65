/*
 * Answers WSC configuration queries in one of two ways, chosen by the "queryFlag" parameter of the
 * first input row. Flag "2" builds a list of usable ports locally from the network element's
 * boards, one row per port. Flag "1", a missing flag or any other flag runs the parent's generic
 * query. The overrides modifyOutputParams and getFilterErrorCodeList add shelf, board and port
 * names to each returned row and give one return code that the doc comment says is not handled as
 * an error.
 */
package com.huawei.nglct.nemgr.ngwdm.wscconfig;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEStringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * <功能详细描述>WSC配置查询Bean
 */
public class TEQueryWscConfigBean extends TENEExplorerBean {

    //查询WSC配置
    private static final String queryFlag_WSC = "1";
    //查询有效资源
    private static final String queryFlag_RES = "2";

    //默认path id为1
    private static final String DEFAULT_PATH = "1";

    /**
     * <发送命令>
     */
    @Override
    public Datainterface performBussinessProcess(final int neid, final SubFunc subFunc, final Datainterface inputData, final Datainterface memeryData,
            final String user, final String ipAddress) {
        // queryFlag stays null when the params, the first row or the parameter are missing, and
        // that case falls through to the generic query.
        Datainterface outPut = null;
        String queryFlag = null;
        if (inputData.getBussinessParams() != null
                && inputData.getBussinessParams().getRowParams(0) != null
                && inputData.getBussinessParams().getRowParams(0).getParam("queryFlag") != null) {
            queryFlag = inputData.getBussinessParams().getRowParams(0).getParam("queryFlag").getValue();
        }
        if (queryFlag_WSC.equals(queryFlag)) {
            outPut = super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
        } else if (queryFlag_RES.equals(queryFlag)) {
            outPut = getValidRes(neid);
        } else {
            outPut = super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
        }
        return outPut;
    }

    /**
     *<获取有效资源端口>
     * @return Datainterface 所有有效资源端口
     */
    public Datainterface getValidRes(int neid) {
        // Builds a new result that does not depend on the input data; addBoardResToParams appends
        // the rows to its business params.
        Datainterface output = new Datainterface();
        BussinessParams busnessparams = new BussinessParams();
        output.setBussinessParams(busnessparams);
        TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
        Vector boardVec = mgr.getNE(neid).getClonedBoardList();
        TEBoard board = null;
        int m = boardVec.size();
        for (int i = 0; i < m; i++) {
            board = (TEBoard) boardVec.get(i);
            // Only boards that report support for the WSC configuration capability attribute add
            // rows. That attribute's list value gives the board's port numbers.
            if (TESpecialAttrMgr.getInstance().isCPSupport(neid, board.getSlotID(), "TE_FUN_OTN_WSC_CONFIG"
                    , "ATTR_OTN_SUPPORT_WSC_CONFIG")) {
                List portList = TESpecialAttrMgr.getInstance().getCPAttrListValue(neid, board.getSlotID(), "TE_FUN_OTN_WSC_CONFIG"
                        , "ATTR_OTN_SUPPORT_WSC_CONFIG");
                addBoardResToParams(neid, output, board, portList);
            }
        }
        return output;
    }

    /**
     *<功能简述>
     * 将单板信息放入output
     */
    public void addBoardResToParams(int neid, Datainterface output, TEBoard board, List portList) {
        // A null or empty port list adds no rows for that board.
        if (portList == null || portList.isEmpty()) {
            return;
        }

        BussinessParams bus = output.getBussinessParams();

        // The board type picks the key prefix. SCC boards fill the scc* parameters and all other
        // boards fill the bus* parameters, and both set the path id to "1". For example, an SCC
        // board in slot 5 with ports [1, 2] adds two rows with sccslotid "5", sccportid "1" and
        // "2", and sccpathid "1".
        if (TEConfigurationDataMgr.getInstance().isSCCBoard(neid, board.getBoardType())) {
            int k = portList.size();
            for (int i = 0; i < k; i++) {
                RowParams rowparam = new RowParams();
                rowparam.addParam(new Param(
                        "shelfname", TEBoardUtil.getSubrackNameFromSlot(neid, board.getSlotID())));
                rowparam.addParam(new Param("boardname", TEConfigurationDataMgr.getInstance().getBoardName(neid, board.getSlotID())));
                rowparam.addParam(new Param("sccslotid", board.getSlotID() + ""));
                rowparam.addParam(new Param("sccportid", portList.get(i) + ""));
                rowparam.addParam(new Param("sccportname",
                        TEConfigurationDataMgr.getInstance().getPortName(neid, board.getSlotID(), Integer.valueOf(portList.get(i) + ""))));
                rowparam.addParam(new Param("sccpathid", DEFAULT_PATH));
                bus.addRowParams(rowparam);
            }
        } else {
            int k = portList.size();
            for (int i = 0; i < k; i++) {
                RowParams rowparam = new RowParams();
                rowparam.addParam(new Param("shelfname", TEBoardUtil.getSubrackNameFromSlot(neid, board.getSlotID())));
                rowparam.addParam(new Param("boardname", TEConfigurationDataMgr.getInstance().getBoardName(neid, board.getSlotID())));
                rowparam.addParam(new Param("busslotid", board.getSlotID() + ""));
                rowparam.addParam(new Param("busportid", portList.get(i) + ""));
                rowparam.addParam(new Param("busportname",
                        TEConfigurationDataMgr.getInstance().getPortName(neid, board.getSlotID(), Integer.valueOf(portList.get(i) + ""))));
                rowparam.addParam(new Param("buspathid", DEFAULT_PATH));
                bus.addRowParams(rowparam);
            }
        }
    }
    
    /**
     * <更改输出参数>
     */
    @Override
    protected void modifyOutputParams() {
        // Leaves the output unchanged when there are no business params or no rows.
        if (this.outputData.getBussinessParams() == null || this.outputData.getBussinessParams().getRowParams() == null) {
            return;
        }
        RowParams[] rowparams = this.outputData.getBussinessParams().getRowParams();
        int rowLen = rowparams.length;
        for (int i = 0; i < rowLen; i++) {
            RowParams rowParam = rowparams[i];
            // Names are added only when both the slot and port values are present and non-empty. A
            // row can gain scc names, bus names, both or neither. The values are parsed as int, so
            // non-numeric text throws NumberFormatException.
            if (rowParam.getParam("sccslotid") != null && !TEStringUtils.isEmpty(rowParam.getParam("sccslotid").getValue())
                    && rowParam.getParam("sccportid") != null && !TEStringUtils.isEmpty(rowParam.getParam("sccportid").getValue())) {
                int sccslotid = Integer.valueOf(rowParam.getParam("sccslotid").getValue());
                int sccportid = Integer.valueOf(rowParam.getParam("sccportid").getValue());
                // neid here is the field inherited from the parent bean, not a method parameter.
                rowParam.addParam(new Param("sccshelfname", TEBoardUtil.getSubrackNameFromSlot(neid, sccslotid)));
                rowParam.addParam(new Param("sccboardname", TEConfigurationDataMgr.getInstance().getBoardName(neid, sccslotid)));
                rowParam.addParam(new Param("sccportname", TEConfigurationDataMgr.getInstance().getPortName(neid, sccslotid, sccportid)));
            }
            if (rowParam.getParam("busslotid") != null && !TEStringUtils.isEmpty(rowParam.getParam("busslotid").getValue())
                    && rowParam.getParam("busportid") != null && !TEStringUtils.isEmpty(rowParam.getParam("busportid").getValue())) {
                int busslotid = Integer.valueOf(rowParam.getParam("busslotid").getValue());
                int busportid = Integer.valueOf(rowParam.getParam("busportid").getValue());
                rowParam.addParam(new Param("busshelfname", TEBoardUtil.getSubrackNameFromSlot(neid, busslotid)));
                rowParam.addParam(new Param("busboardname", TEConfigurationDataMgr.getInstance().getBoardName(neid, busslotid)));
                rowParam.addParam(new Param("busportname", TEConfigurationDataMgr.getInstance().getPortName(neid, busslotid, busportid)));
            }
        }
    }
    
    /**
     * <功能简述>
     * 增加查询，当返回值为38662时不作为错误处理
     * @return ArrayList    返回装有过滤错误码的集合
     */
    @Override
    public ArrayList getFilterErrorCodeList() {
        // Returns a new list on each call that holds only the code 38662.
        ArrayList errorCodeList = new ArrayList();
        errorCodeList.add(38662);
        return errorCodeList;
    }
}
