/*
 * Post-processes the XPIC modify command list that the parent class builds. getOperation may first
 * register the hop source-power command mapping, then asks the parent for commands and drops those
 * that do not fit each board type. It then queries each input slot's IF service type from the NE
 * into serviceTypeMap and drops E1 commands that the slot's type rules out. Finally it moves the
 * listed commands into a block at the tail of the list, wrapped by transaction begin and end
 * commands. serviceTypeMap is instance state rebuilt on every call, so the query must run before
 * the E1 filter.
 */
package com.huawei.nglct.nemgr.rtn.xpic_u2kv1r2c01;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.Param;
import com.huawei.nglct.common.functions.QxMapping;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.rtn.ifoduconfig_u2kv1r5global.TEIFODUCommonBean;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TEModifyXPIC extends com.huawei.nglct.nemgr.rtn.xpic_u2kv1r2c00.TEModifyXPIC {

    /**
     * Commands taken out of their original positions and grouped between TRASN_START and TRASN_END
     * by processAfterGetOpers.
     */
    private static final List<String> OPERS_NEDDING_ADD_TRANS = new ArrayList<String>();

    private static final String TRASN_START = "NSCMD_CFG_TRANSACTION_BEGIN";

    private static final String TRASN_END = "NSCMD_CFG_TRANSACTION_END";

    /**
     * 根据单板ID，查询单板关联的各IF的绑定类型。
     * key： ifslotid === 单板ID。
     * value： serviceType === IF的绑定类型
     */
    private Map<String, String> serviceTypeMap = new HashMap<String, String>();

    // 需要根据无线板包板类型判断是否执行的E1命令
    private static final List<String> OPERS_E1_RELATION_PACK =
        new ArrayList<String>();

    /**
     * Service type that keeps an E1 command in isNoNeedPackE1; any other recorded value gets the
     * command removed.
     */
    private static final String ETH_TYPE = "1";

    /**
     * Commands that filterOpertion removes for MODU RF unit boards.
     */
    private static final Set<String> oduCmdSet =
        new HashSet<String>();

    /**
     * Commands that filterOpertion removes for every board that is not a MODU RF unit.
     */
    private static final Set<String> moduCmdSet =
        new HashSet<String>();

    static {
        OPERS_NEDDING_ADD_TRANS.add("NSCMD_CFG_SET_XPIC_BANDWIDTH");
        OPERS_NEDDING_ADD_TRANS.add("NSCMD_CFG_SET_XPIC_ACM_PARAM");
        OPERS_NEDDING_ADD_TRANS.add("NSCMD_RTN_CFG_SET_ACM_E1NUM_XPIC");

        OPERS_NEDDING_ADD_TRANS.add("NSCMD_CFG_SET_HYBRID_STM1CAPACITY_WBID");
        OPERS_NEDDING_ADD_TRANS.add("NSCMD_RTN_CFG_SET_ACM_E1NUM_FORHOP");

        OPERS_NEDDING_ADD_TRANS.add("NSCMD_CFG_SET_E1PRIENABLE_CFG");

        oduCmdSet.add("NSCMD_CFG_SET_ODU_SRSL");
        moduCmdSet.add("NSCMD_RTN_CFG_SET_ODU_CHN_SRPOWER_HOP");

        OPERS_E1_RELATION_PACK.add("NSCMD_RTN_CFG_SET_ACM_E1NUM_XPIC");
        OPERS_E1_RELATION_PACK.add("NSCMD_RTN_CFG_SET_ACM_E1NUM_FORHOP");
        OPERS_E1_RELATION_PACK.add("NSCMD_CFG_SET_E1PRIENABLE_CFG");
    }

    @Override
    public ArrayList getOperation(
        int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData) {

        // Only NEs with this attribute get the hop source-power mapping and a byte "path" input
        // parameter; filterOpertion still removes that command on non-MODU boards.
        boolean isSupportQueryIFRFMap =
            TESpecialAttrMgr.getInstance().isNESupport(
                neid, "TE_FUNC_RTN_CFG_HOPMGR", "ATTR_NE_SUPPORT_QUERY_IF_RF_MAP");
        if (isSupportQueryIFRFMap) {
            QxMapping vQxMapping = new QxMapping("NSCMD_RTN_CFG_SET_ODU_CHN_SRPOWER_HOP");
            subFunc.addQxMapping(vQxMapping);

            if (subfunc.getInput() != null) {
                Param vParam = new Param();
                vParam.setName("path");
                vParam.setType("byte");

                subfunc.getInput().addParam(vParam);
            }
        }

        // 清空map中原有的数据
        this.serviceTypeMap.clear();

        // serviceTypeMap is cleared just before this call so slot types from an earlier call
        // cannot decide this call's E1 filtering.
        ArrayList<Operation> opers = super.getOperation(neid, subFunc, inputData, memeryData);

        // 根据单板类型过滤掉不需要执行的命令
        this.filterOpertion(neid, opers);

        // 查询各IF的业务类型
        this.queryIFServiceTypeMap(inputData);

        // 根据无线板包板，处理E1
        this.hanleE1ByServiceType(opers);

        // 事务处理
        this.processAfterGetOpers(opers);

        return opers;
    }

    /**
     * 根据单板类型，过滤掉不需要的命令
     *
     * @param neid neid
     * @param operList List<Operation>
     */
    private void filterOpertion(int neid, List<Operation> operList) {
        // The board is looked up per command; a command with no input board is kept as it is.
        Iterator<Operation> iterator = operList.iterator();
        while (iterator.hasNext()) {
            Operation oper = iterator.next();
            TEBoard board = TEIFODUCommonBean.getInputBoard(neid, oper);
            if (board == null) {
                continue;
            }

            String cmdName = oper.getName();
            int bdType = board.getBoardType();

            if (TEIFODUCommonBean.isMODURFUnitByBoardType(neid, bdType)) {

                // 筛选MODU不需要的命令
                if (oduCmdSet.contains(cmdName)) {
                    iterator.remove();
                }

                continue;
            }

            // 其它型号单板，不需要设置跳频参数
            if (moduCmdSet.contains(cmdName)) {
                iterator.remove();
            }
        }
    }

    /**
     * 根据无线板选包的结果，处理无线板上的E1
     *
     * @param opers List<Operation>
     */
    private void hanleE1ByServiceType(List<Operation> opers) {
        Iterator<Operation> iter = opers.iterator();
        while (iter.hasNext()) {
            Operation oper = iter.next();

            // 过滤掉不需要根据无线板类型选包的命令
            if (this.isNoNeedPackE1(oper)) {
                iter.remove();
            }
        }
    }

    /**
     * 如果需要根据包板类型来判断是否执行该命令，根据该命令对应的无线板选包的结果
     * 判断是否需要将该命令过滤掉(E1)
     *
     * @param oper Operation
     * @return boolean true：需要过滤掉，false：不需要过滤掉
     */
    private boolean isNoNeedPackE1(Operation oper) {
        // Commands outside OPERS_E1_RELATION_PACK are never removed here.
        if (!OPERS_E1_RELATION_PACK.contains(oper.getName())) {
            return false;
        }

        // A missing or empty slotid falls through to true, so that E1 command is removed. A slot
        // with no recorded type keeps the command, type "1" keeps it, and any other type removes
        // it.
        if (oper.getInput().getPart("slotid") != null
            && !"".equals(oper.getInput().getPart("slotid").getValue())) {
            String serviceType = this.serviceTypeMap.get(oper.getInput().getPart("slotid").getValue());
            if (serviceType == null) {
                return false;
            }

            if (ETH_TYPE.equals(serviceType)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Builds one service-type query for each business row with a non-empty slotid and sends them
     * all in one batch through sendMessage. For each reply whose first fault code parses as 0, it
     * records ifslotid mapped to serviceType. Uses the inherited neid field.
     */
    private void queryIFServiceTypeMap(Datainterface inputData) {
        ArrayList operaList = new ArrayList();
        BussinessParams businessparams = inputData.getBussinessParams();
        RowParams rowparams = null;
        com.huawei.nglct.common.datainterface.Param rowparam = null;
        int rowlen = businessparams.getRowParamsCount();
        for (int row = 0; row < rowlen; row++) {
            rowparams = businessparams.getRowParams(row);
            rowparam = rowparams.getParam("slotid");
            if (rowparam != null
                    && !"".equals(rowparam.getValue())) {
                String soltid = rowparam.getValue();

                Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_RADIO_SERVICETYPE_WBID_IF");
                // Returns without sending anything collected so far, so serviceTypeMap stays empty
                // and isNoNeedPackE1 keeps E1 commands that carry a slotid.
                if (null == oper) {
                    return;
                }

                // 根据单板：slotid
                Operation operation = (Operation) oper.clone();
                operation.getInput().getPart("ifslotid").setValue(soltid);
                operation.getInput().getPart("subslotid").setValue("255");
                operation.getInput().getPart("port").setValue("1");
                operaList.add(operation);
            }
        }

        if (operaList.isEmpty()) {
            return;
        }

        // A nonzero batch result leaves the map empty, so every E1 command that has a slotid is
        // kept.
        int result = sendMessage(neid, operaList);
        if (0 == result) {
            // 0的情况下解析结果
            for (int i = 0; i < operaList.size(); i++) {
                Operation operation = (Operation) operaList.get(i);
                // Replies for duplicate slots overwrite each other in the map, so the last
                // successful reply wins.
                int errorCode = Integer.parseInt(operation.getOutput(0).getFault(0).getCode());
                if (0 == errorCode) {
                    String solt = operation.getOutput(0).getPartValue("ifslotid");
                    String serviceType = operation.getOutput(0).getPartValue("serviceType");
                    this.serviceTypeMap.put(solt, serviceType);
                }
            }
        }
    }

    /**
     * 获取operations后，分拣出哪些需要添加事务，哪些不用添加事务
     *
     * @param opers List<Operation>
     */
    private void processAfterGetOpers(List<Operation> opers) {
        // With fewer than two commands no transaction is added, even when the single command is in
        // the list.
        if (opers == null || opers.size() < 2) {
            return;
        }

        List<Operation> tmpOpers = new ArrayList<Operation>();

        Iterator<Operation> iter = opers.iterator();
        while (iter.hasNext()) {
            Operation oper = iter.next();

            // For example, [A, X, B, Y] with X and Y listed becomes [A, B] here and finally [A, B,
            // begin, X, Y, end]; X and Y keep their relative order.
            if (OPERS_NEDDING_ADD_TRANS.contains(oper.getName())) {
                tmpOpers.add(oper);
                iter.remove();
            }
        }

        if (tmpOpers.isEmpty()) {
            return;
        }

        // 需要添加事务的命令
        Operation trans_start_oper =
            TECreateObjectFactory.getOperation(neid, TRASN_START);
        Operation trans_end_oper =
            TECreateObjectFactory.getOperation(neid, TRASN_END);
        // Begin goes first and end goes last, so the grouped commands run inside one transaction
        // at the tail of the list.
        tmpOpers.add(0, trans_start_oper);
        tmpOpers.add(trans_end_oper);

        opers.addAll(tmpOpers);
    }
}
