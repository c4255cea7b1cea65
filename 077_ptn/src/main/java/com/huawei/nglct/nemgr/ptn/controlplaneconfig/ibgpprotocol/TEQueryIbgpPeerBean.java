/*
 * Queries the IBGP peers of the public-network BGP instance. Before the base flow runs,
 * performBussinessProcess sends NSCMD_PTN_BGP_GET_BGPINSTANCE with ibgpID "0" to list all BGP
 * instances. It takes the ibgpID of the first fault-free instance whose serviceID is 4294967295
 * (TEPTNConstants.INVALID_LONG) and writes it into the first input row. If no such instance is
 * found, it returns an empty Datainterface carrying error message 0 and skips the base flow.
 * Replies to the peer query have their md5 value replaced by "*" before the base class converts
 * them into the response.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.ibgpprotocol;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.ptn.consts.TEPTNConstants;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

/**
 *
 * 查询公网BGP实例的IBGP对等体.
 * 
 */
public class TEQueryIbgpPeerBean extends TENEExplorerBean {

    /**
     * Parsed on each call in performBussinessProcess and read by getIbgpID to build the instance
     * query.
     */
    private Definitions definitions = null;

    /**
     * performBussinessProcess.<br>
     *
     * @param neid neid
     * @param subFunc sub function
     * @param inputData input data
     * @param memeryData memery data
     * @param user user
     * @param ipAddress ipAddress
     * @return Datainterface
     * @see com.huawei.nglct.explorer.TENEExplorerBean#performBussinessProcess(int,
     *      com.huawei.nglct.common.functions.SubFunc,
     *      com.huawei.nglct.common.datainterface.Datainterface,
     *      com.huawei.nglct.common.datainterface.Datainterface, java.lang.String,
     *      java.lang.String)
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user, String ipAddress) {
        // Set first because getIbgpID sends with the neid field, not the parameter.
        this.neid = neid;
        // 解析Defintions文件
        try {
            definitions = TECreateObjectFactory.parseQxDesFile(this.neid);
        }
        catch (Exception e) {
            // The failure is only logged; processing goes on to getIbgpID with whatever
            // definitions now holds.
            TELogFactory.getNormalLogger().error("getOperation fail!", e);

        }

        String ibgpID = getIbgpID();
        // No public instance was found, so a response is built here and the base flow, including
        // the peer query, is skipped.
        if ("".equals(ibgpID)) {
            outputData = new Datainterface();
            outputData.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(0));
            return outputData;
        }
        // The first input row must already carry an ibgpID param; its value is replaced with the
        // one found.
        inputData.getBussinessParams().getRowParams()[0].getParam("ibgpID").setValue(ibgpID);
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }

    /**
     * sendMessage.<br>
     *
     * @param neid neid
     * @param operationList operationList
     * @return int
     * @see com.huawei.nglct.explorer.TENEExplorerBean#sendMessage(int, java.util.ArrayList)
     */
    @Override
    public int sendMessage(int neid, ArrayList operationList) {
        int retCode = 0;
        OperationResult result =
                        TENECommMgr.getInstance().sendCommandNoLog(neid, operationList,
                                getTimeOut());
        if (null != result) {
            // The code comes from sendCommandNoLog; a null result yields 0, the same value callers
            // treat as success.
            retCode = result.retCode;
        }
        return retCode;
    }

    /**
     * handleMessage.<br>
     *
     * @param neid neid
     * @param operationList operationList
     * @param subfunc subfunc
     * @see com.huawei.nglct.explorer.TENEExplorerBean#handleMessage(int, java.util.ArrayList,
     *      com.huawei.nglct.common.functions.SubFunc)
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        int size = operationList.size();
        for (int i = 0; i < size; i++) {
            Operation opertion = (Operation) operationList.get(i);
            if ("NSCMD_PTN_BGP_GET_PEER_EX".equals(opertion.getName())) {
                Output[] outputArr = opertion.getOutput();
                // 隐藏md5密码
                for (int j = 0, len = outputArr.length; j < len; j++) {
                    Output output = outputArr[j];
                    // Masking happens on the raw operations before super.handleMessage converts
                    // them, so the response carries "*" instead of the md5 value.
                    Definitions.getParam(output.getPart(), "md5").setValue("*");
                }
            }
        }
        super.handleMessage(neid, operationList, subfunc);
    }

    private String getIbgpID() {
        String ibgpID = "";

        // 构造操作消息
        ArrayList<Operation> ibgpIdList = new ArrayList<Operation>();
        Operation oper = definitions.getOperation("NSCMD_PTN_BGP_GET_BGPINSTANCE");
        Input input = oper.getInput();
        input.setPartValue("ibgpID", "0");
        ibgpIdList.add(oper);
        int result = sendMessage(neid, ibgpIdList);
        if (result == 0) {
            // 从操作中获取响应信息
            Operation tempOper = ibgpIdList.get(0);
            Output[] outputArr = tempOper.getOutput();
            for (int i = 0, len = outputArr.length; i < len; i++) {
                // 得到一组的应答消息，判断是否有异常
                boolean empttyFlag = false;
                Output output = outputArr[i];
                Fault[] faultArr = output.getFault();
                // An output passes only if every fault code is non-null and parses to 0; an output
                // with no faults also passes, since the flag stays false.
                for (int j = 0, len2 = faultArr.length; j < len2; j++) {
                    empttyFlag = false;
                    Fault fault = faultArr[j];
                    String code = fault.getCode();
                    if ((null != code) && Integer.parseInt(code) == 0) {
                        continue;
                    }
                    else {
                        empttyFlag = true;
                        break;
                    }
                }

                if (!empttyFlag) {
                    // serviceID is parsed as a long because 4294967295 exceeds int range; e.g.
                    // "4294967295" selects this instance, while "100" is skipped.
                    long vpnId = Long.parseLong(output.getPartValue("serviceID"));
                    if (vpnId == TEPTNConstants.INVALID_LONG) {
                        ibgpID = output.getPartValue("ibgpID");
                        // The first matching output wins; later instances are not examined.
                        break;
                    }
                }
            }
        }
        // Stays empty when the send fails or no output matches.
        return ibgpID;
    }
}
