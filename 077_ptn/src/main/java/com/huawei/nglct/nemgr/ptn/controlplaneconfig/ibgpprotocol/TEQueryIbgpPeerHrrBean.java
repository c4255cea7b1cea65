/*
 * Queries the IBGP peers and the cluster ID of the public-network BGP instance.
 * performBussinessProcess finds that instance's ibgpID by the same instance query as the plain
 * peer query, stores it in the ibgpID field, writes it into the first input row and runs the base
 * flow; with no match it returns an empty Datainterface with error message 0. handleMessage masks
 * md5 values and converts the reply. Unless the overall error code is 2, it then sends a cluster
 * ID query for the stored ibgpID and inserts a row with clusterID and ibgpID at index 0 of the
 * response.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.ibgpprotocol;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.ptn.consts.TEPTNConstants;
import com.huawei.nglct.util.convertor.IPAddressUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

/**
 *
 * 查询公网BGP实例的IBGP对等体及集群ID.
 * 
 */
public class TEQueryIbgpPeerHrrBean extends TENEExplorerBean {
    private Definitions definitions = null;

    /**
     * Set by getIbgpID and read later by handleMessage and processClusterID; getIbgpID assigns it
     * only on a match, so it keeps any value from an earlier call on the same instance.
     */
    private String ibgpID = "";

    /**
     * performBussinessProcess.<br>
     * 
     * @param neid neid
     * @param subFunc subFunc
     * @param inputData inputData
     * @param memeryData memeryData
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
        // Set before parsing because getIbgpID sends with the neid field.
        this.neid = neid;
        // 解析Defintions文件
        try {
            definitions = TECreateObjectFactory.parseQxDesFile(this.neid);
        }
        catch (Exception e) {
            // Only logged; getIbgpID still runs with whatever definitions holds.
            TELogFactory.getNormalLogger().error("getOperation fail!", e);

        }

        getIbgpID();
        if ("".equals(ibgpID)) {
            outputData = new Datainterface();
            outputData.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(0));
            return outputData;
        }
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
            retCode = result.retCode;
        }
        return retCode;
    }

    private void getIbgpID() {
        // 构造操作消息
        ArrayList<Operation> ibgpIDList = new ArrayList<Operation>();
        Operation oper = definitions.getOperation("NSCMD_PTN_BGP_GET_BGPINSTANCE");
        Input input = oper.getInput();
        input.setPartValue("ibgpID", "0");
        ibgpIDList.add(oper);
        int result = sendMessage(neid, ibgpIDList);
        if (result == 0) {
            // 从操作中获取响应信息
            Operation tmpOper = ibgpIDList.get(0);
            Output[] outputArr = tmpOper.getOutput();
            for (int i = 0, len = outputArr.length; i < len; i++) {
                Output output = outputArr[i];

                // Unlike the plain peer query, only the first fault of each output is checked, and
                // a null or non-zero code ends the scan at once.
                String code = output.getFault()[0].getCode();
                if ((null != code) && Integer.parseInt(code) == 0) {
                    long vpnID = 0;
                    // A null or blank serviceID leaves vpnID at 0, which never equals
                    // INVALID_LONG, so such instances are skipped rather than failing to parse.
                    if ((output.getPartValue("serviceID") != null)
                                    && (!output.getPartValue("serviceID").trim().equals(""))) {
                        vpnID = Long.parseLong(output.getPartValue("serviceID"));
                    }

                    // serviceID为无效值的实例即为所需实例
                    if (vpnID == TEPTNConstants.INVALID_LONG) {
                        // The first instance whose serviceID is 4294967295 supplies the ID; e.g.
                        // serviceID "4294967295" with ibgpID "3" stores "3".
                        ibgpID = output.getPartValue("ibgpID");
                        break;
                    }
                }
                else {
                    return;
                }// 获取bgp instance 失败时，直接返回
            }
        }
    }

    /**
     * handleMessage.<br>
     * 
     * @param neid neid
     * @param operationList operationList
     * @param subfunc subfunc
     * @param filterErrorCodeList filterErrorCodeList
     * @see com.huawei.nglct.explorer.TENEExplorerBean#handleMessage(int, java.util.ArrayList,
     *      com.huawei.nglct.common.functions.SubFunc, java.util.ArrayList)
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc,
            ArrayList filterErrorCodeList) {
        int size = operationList.size();
        for (int i = 0; i < size; i++) {
            Operation opertion = (Operation) operationList.get(i);
            if ("NSCMD_PTN_BGP_GET_PEER_EX".equals(opertion.getName())) {
                Output[] outputArr = opertion.getOutput();
                // 隐藏md5密码
                for (int j = 0, len = outputArr.length; j < len; j++) {
                    Output output = outputArr[j];
                    // md5 is replaced with "*" on the raw operations before conversion, so the
                    // response never shows the real value.
                    Definitions.getParam(output.getPart(), "md5").setValue("*");
                }
            }
        }

        // Uses the four-argument converter so that filterErrorCodeList is applied.
        outputData =
                        TEDataConverter.convertToDatainterface(neid, subfunc, operationList,
                                filterErrorCodeList);
        // Empties the caller's operation list once outputData has been built; processClusterID
        // sends through its own new list.
        operationList.clear();

        // Overall code 2 ends here without the cluster ID row; any other code, including other
        // non-zero ones, still gets it. A non-numeric code throws.
        if (2 == Integer.parseInt(outputData.getErrorMessage()
                        .getErrorcode())) {
            return;
        }
        // 处理集群ID
        String clusterID = processClusterID();
        RowParams rowParams = new RowParams();
        rowParams.addParam(new Param("clusterID", clusterID));
        rowParams.addParam(new Param("ibgpID", ibgpID));
        // Index 0 puts the cluster row ahead of the peer rows; clusterID is "" when its query
        // fails.
        outputData.getBussinessParams().addRowParams(0, rowParams);
    }

    // 查询集群ID
    private String processClusterID() {
        // 构造操作消息
        ArrayList<Operation> tunnelInfoList =
                        new ArrayList<Operation>();
        // Taken from TECreateObjectFactory.getOperation rather than from the parsed definitions
        // field.
        Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_BGP_GET_CLUSTERID");
        Input input = oper.getInput();
        // Relies on ibgpID having been found in performBussinessProcess.
        input.setPartValue("ibgpID", this.ibgpID);
        tunnelInfoList.add(oper);
        // 发送消息
        int result = sendMessage(neid, tunnelInfoList);
        if (result == 0) {
            // 从操作中获取响应信息
            Operation tmpOper = tunnelInfoList.get(0);
            // Only the first output and its first fault are examined.
            Output output = tmpOper.getOutput()[0];
            // 解析Fault
            String code = output.getFault()[0].getCode();
            if ((null != code) && Integer.parseInt(code) == 0) {
                // clusterID arrives as a number, and IPAddressUtil turns it into the string placed
                // in the response.
                return IPAddressUtil.convertIPLongToStr(Long.valueOf(output
                        .getPartValue("clusterID")));
            }
        }
        // Empty when the send fails or the fault code is null or non-zero.
        return "";
    }
}
