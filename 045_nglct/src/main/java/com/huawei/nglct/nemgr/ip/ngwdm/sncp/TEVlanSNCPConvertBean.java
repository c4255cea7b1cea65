/*
 * Creates a VLAN SNCP protection for each request row in three NE round trips. It sends the
 * link-creation commands for the row's service type, queries existing links to find the protect
 * link ID, and then sends the SNCP add command. Fields such as neid, slotID, serviceType and
 * errorCode are shared between methods. getLinkOperations must run before getVlanSNCPOpers,
 * because it sets the serviceType that the query and matching depend on. Row failures become error
 * output rows, and the overall error message depends on how many rows failed.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.sncp;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TEWriteLogCommonImpl;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

public class TEVlanSNCPConvertBean implements TENEMgrInterface {

    /**
     * 超时时间
     */
    private static final int TIME_OUT = 10;

    /***
     * 用户界面的网元名称
     */
    private String neName = null;

    /**
     * 双向
     */
    private static final String DIRECTION_BI = "1";

    /**
     * 操作后的数据
     */
    private Datainterface outputData = null;

    private String operObj = "";

    private int neid = -1;

    /**
     * Overwritten for each row, so after processing it holds the last row's slot, which the log
     * description parses as an int.
     */
    private String slotID = "";

    /**
     * 服务类型,透传类型
     */
    private static final int EPL_SERVICE = 0;

    /**
     * The service-type constants are matched against the request's numeric serviceType; each
     * selects a link command in getLinkOperations.
     */
    private static final int TRANSLAT_CVLAN = 20;

    private static final int ADD_SERVICE = 6;

    private static final int STRIP_SERVICE = 8;

    private static final int TRANSLAT_SERVICE = 10;

    /**
     * 服务类型
     */
    private int serviceType = EPL_SERVICE;

    /**
     * Shared result code: set from sendMessage, and also set inside getVlanSNCPOpers when its link
     * query fails.
     */
    int errorCode = 0;

    @Override
    public Datainterface performBussinessProcess(final int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        this.neid = neid;
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        neName = ne.getNEName();
        outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());
        BussinessParams businessparams = inputData.getBussinessParams();
        RowParams rowparams = null;
        Param rowparam = null;
        int count = 0;
        int rowlen = businessparams.getRowParamsCount();
        for (int row = 0; row < rowlen; row++) {
            rowparams = businessparams.getRowParams(row);
            rowparam = rowparams.getParam("slotID");
            slotID = rowparam.getValue();
            // Must come first, because it sets serviceType, which getVlanSNCPOpers reads.
            ArrayList linkOpers = getLinkOperations(rowparams);
            RowParams rowparamsoutput = new RowParams();
            errorCode = sendMessage(neid, linkOpers);
            if (0 == errorCode) {
                // getVlanSNCPOpers can set errorCode and return null when its query fails, which
                // is why errorCode is checked again before sending.
                ArrayList vlansncpOpers = getVlanSNCPOpers(rowparams);
                if (0 == errorCode) {
                    errorCode = sendMessage(neid, vlansncpOpers);
                }
            }

            // Failed rows get an error entry plus neName; successful rows add an empty RowParams,
            // so output rows line up one-to-one with input rows.
            if (0 != errorCode) {
                RowErrors rowError = new RowErrors();
                ErrorMessage errorMessage = new ErrorMessage();
                errorMessage.setErrorcode("" + errorCode);
                errorMessage.setErrorinfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                rowError.setErrorMessage(errorMessage);
                rowparamsoutput.addRowErrors(rowError);
                Param param = null;
                param = new Param("neName", neName);
                rowparamsoutput.addParam(param);
                count++;
            }
            outputData.getBussinessParams().addRowParams(rowparamsoutput);
        }
        outputData.setErrorMessage(new ErrorMessage());
        // Overall code 0 when no row failed, 2 when every row failed, and 1 otherwise; for
        // example, 3 rows with 1 failure give 1. neName is added to the last input row held in
        // rowparams.
        if (0 == count) {
            outputData.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(neid, 0));
        } else if (businessparams.getRowParamsCount() == count) {
            outputData.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(neid, 2));
            Param param = null;
            param = new Param("neName", neName);
            rowparams.addParam(param);
        } else {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid,
                    1));
            Param param = null;
            param = new Param("neName", neName);
            rowparams.addParam(param);
        }

        // isNeedOperationlog always returns true, so each call writes an operation log.
        if (isNeedOperationlog()) {
            writeLog(neid, subFunc, inputData, user, ipAddress, outputData);
        }
        return outputData;
    }

    /**
     * 发送网元消息
     * 
     * @param neid 网元ID
     * @param operationList 待发送的操作
     * @return 错误码，0表示成功
     */
    private int sendMessage(int neid, ArrayList operationList) {
        // Returns the transport retCode if it is non-zero. Otherwise it checks each operation's
        // first fault code in order and returns the first that is not "0", parsed as an int, or 0
        // if all are "0".
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operationList, TIME_OUT);
        if (0 == result.retCode) {
            int len = operationList.size();
            for (int i = 0; i < len; i++) {
                Operation operation = (Operation) operationList.get(i);
                TEDataConverter.handleSpecialStr(operation);
                if (!"0".equals(operation.getOutput(0).getFault(0).getCode())) {
                    return Integer.parseInt(operation.getOutput(0).getFault(0).getCode());
                }
            }

        }
        return result.retCode;
    }

    private ArrayList getVlanSNCPOpers(RowParams rowparams) {
        ArrayList queryEtherList = new ArrayList();
        Operation oper = null;
        // EPL and C-VLAN translation query vlan-switch links; the other types query QinQ links.
        if ((EPL_SERVICE == serviceType) || (TRANSLAT_CVLAN == serviceType)) {
            oper = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_GET_VLANSWITCHLINK");
        }
        else {
            oper = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_GET_QINQLINK");
        }

        Input input = oper.getInput();
        input.setPartValue("slotID", slotID);
        input.setPartValue("linkID", "0");
        queryEtherList.add(oper);
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid, queryEtherList, TIME_OUT);
        if (result.retCode != 0) {
            errorCode = result.retCode;
            return null;
        }
        Operation tmpOper = (Operation) queryEtherList.get(0);
        Output[] outputArr = tmpOper.getOutput();
        // If no queried link matches the row, protectLinkID is sent as "0"; if several match, the
        // last match wins.
        String linkid = "0";
        int len = outputArr.length;

        for (int i = 0; i < len; i++) {

            Output output = outputArr[i];
            if ((EPL_SERVICE == serviceType) || (TRANSLAT_CVLAN == serviceType)) {
                // 服务类型为链路透传、C-VLAN转换时，使用vlanswitchvlan匹配来进行判定
                if (output.getPartValue("srcPort").equals(rowparams.getParam("srcPort").getValue())
                        && output.getPartValue("srcVlan").equals(rowparams.getParam("srcVlan").getValue())
                        && output.getPartValue("snkPort").equals(rowparams.getParam("snkPort").getValue())
                        && output.getPartValue("snkVlan").equals(rowparams.getParam("snkVlan").getValue())) {
                    linkid = output.getPartValue("linkID");
                }
            }
            else {
                // 服务类型为加Tag、去Tag、STAG转换时，使用qinqlink匹配来进行判定
                if (output.getPartValue("linkType").equals(serviceType+"")
                        && output.getPartValue("srcPort").equals(rowparams.getParam("srcPort").getValue())
                        && output.getPartValue("srcVlan").equals(rowparams.getParam("srcVlan").getValue())
                        && output.getPartValue("srcSVlan").equals(rowparams.getParam("srcSVlan").getValue())
                        && output.getPartValue("snkPort").equals(rowparams.getParam("snkPort").getValue())
                        && output.getPartValue("snkVlan").equals(rowparams.getParam("snkVlan").getValue())
                        && output.getPartValue("snkSVlan").equals(rowparams.getParam("snkSVlan").getValue())) {
                    linkid = output.getPartValue("linkID");
                }
            }
        }
        ArrayList operList = new ArrayList();
        // The work link comes straight from the request, while the protect link is the one found
        // by the query above.
        Operation vlansncpOperation = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_ADD_VLANSNCP");
        input = vlansncpOperation.getInput();
        input.setPartValue("slotID", rowparams.getParam("slotID").getValue());
        input.setPartValue("vlansncpID", rowparams.getParam("vlansncpID").getValue());
        input.setPartValue("sncpIndentifier", rowparams.getParam("sncpIndentifier").getValue());
        input.setPartValue("workLinkID", rowparams.getParam("workLinkID").getValue());
        input.setPartValue("protectLinkID", linkid);
        operList.add(vlansncpOperation);
        return operList;
    }

    private ArrayList getLinkOperations(RowParams rowparams) {
        ArrayList operList = new ArrayList();
        String direction = rowparams.getParam("direction").getValue();
        // Sets the shared serviceType field; Integer.parseInt throws on a non-numeric value.
        serviceType = Integer.parseInt(rowparams.getParam("serviceType").getValue());
        Operation linkOperation = null;
        switch (serviceType) {

        case EPL_SERVICE:
        case TRANSLAT_CVLAN:
            linkOperation = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_ADD_VLANSWITCHLINK");
            break;
        case ADD_SERVICE:
            linkOperation = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_ADD_QINQINLINK_SINGLEVLAN");
            break;
        case STRIP_SERVICE:
            linkOperation = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_ADD_QINQELINK_SINGLEVLAN");
            break;
        case TRANSLAT_SERVICE:
            linkOperation = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_ADD_QINQ_TRANSITLINK");
            break;
        default:
            // For an unrecognised service type this logs the error and returns an empty list, so
            // no link command is built.
            TELogFactory.getNormalLogger().error(
                    "TEVlanSNCPConvertBean getLinkOperations get error serviceType=" + serviceType);
            return operList;
        }
        // The forward link uses a clone, so the untouched template can be cloned again for the
        // reverse link.
        Operation pLinkOperation = (Operation) linkOperation.clone();
        Input input = pLinkOperation.getInput();
        input.setPartValue("slotid", rowparams.getParam("slotID").getValue());
        input.setPartValue("linkID", "0");
        input.setPartValue("srcPort", rowparams.getParam("srcPort").getValue());
        input.setPartValue("srcCVlan", rowparams.getParam("srcVlan").getValue());
        input.setPartValue("snkPort", rowparams.getParam("snkPort").getValue());
        input.setPartValue("snkCVlan", rowparams.getParam("snkVlan").getValue());
        
        // 服务类型为加Tag、去Tag、STAG转换时，有STag配置信息
        if ((EPL_SERVICE != serviceType) && (TRANSLAT_CVLAN != serviceType)) {
            input.setPartValue("srcSVlan", rowparams.getParam("srcSVlan").getValue());
            input.setPartValue("snkSVlan", rowparams.getParam("snkSVlan").getValue());
        }
        operList.add(pLinkOperation);
        // For a bidirectional request ("1"), a reverse link is added with source and sink ports,
        // VLANs and S-VLANs swapped. ADD_SERVICE uses the QINQELINK command for its reverse link,
        // the same command as STRIP_SERVICE, instead of a clone.
        if (DIRECTION_BI.equals(direction)) {
            Operation pLinkOperation1 = null;
            if (ADD_SERVICE == serviceType) {
                pLinkOperation1 = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_ADD_QINQELINK_SINGLEVLAN");
            } else {
                pLinkOperation1 = (Operation) linkOperation.clone();
            }
            input = pLinkOperation1.getInput();
            input.setPartValue("slotid", rowparams.getParam("slotID").getValue());
            input.setPartValue("linkID", "0");
            input.setPartValue("srcPort", rowparams.getParam("snkPort").getValue());
            input.setPartValue("srcCVlan", rowparams.getParam("snkVlan").getValue());
            input.setPartValue("snkPort", rowparams.getParam("srcPort").getValue());
            input.setPartValue("snkCVlan", rowparams.getParam("srcVlan").getValue());
            
            // 服务类型为加Tag、去Tag、STAG转换时，有STag配置信息
            if ((EPL_SERVICE != serviceType) && (TRANSLAT_CVLAN != serviceType)) {
                input.setPartValue("srcSVlan", rowparams.getParam("snkSVlan").getValue());
                input.setPartValue("snkSVlan", rowparams.getParam("srcSVlan").getValue());
            }
            operList.add(pLinkOperation1);
        }
        return operList;
    }

    /**
     * 判断是否需要记日志
     */
    public boolean isNeedOperationlog() {

        return true;
    }

    /**
     * 用户记录日志
     */
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress,
            Datainterface outputData) {

        new TEWriteLogCommonImpl() {
            @Override
            public String getOperationDescribtion() {
                return TEVlanSNCPConvertBean.this.operationDescribtion();
            }
        }.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);

    }

    /**
     * 构建日志描述中的"操作对象"字段
     */
    private String operationDescribtion() {
        StringBuffer operDesc = new StringBuffer();
        // Uses slotID from the last processed row, parsed as an int, to look up the shelf and
        // board name.
        operDesc.append(operObj).append("-").append(
                TEBoardUtil.getShelfBoardName(neid, Integer.parseInt(slotID)));
        return operDesc.toString();
    }
}
