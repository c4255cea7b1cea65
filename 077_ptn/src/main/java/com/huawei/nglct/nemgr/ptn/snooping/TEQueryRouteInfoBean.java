/*
 * Adds each multicast route row's service ID through a second query. When the conversion
 * succeeded, handleMessage parses the NE description file and reuses operationList for the ELAN
 * info query, plus the ETREE query when the NE supports it. It sends them and requires at least
 * one reply fault code of 0. Each reply output's indexID is then matched against the converted
 * rows' indexID, and every match gets that output's serviceID.
 */
package com.huawei.nglct.nemgr.ptn.snooping;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

/**
 * 获取组播路由信息 处理类。
 * 
 */
public class TEQueryRouteInfoBean extends TENEExplorerBean {

    /**
     * Parsed again by each handleMessage call whose conversion succeeded; set to null after a
     * parse failure.
     */
    private Definitions definitions = null;

    /**
     * 查询ELAN（及支持时的ETREE）业务信息，并为每行补充业务ID。
     * 
     * @param neid 网元ID
     * @param operationList 需要处理的操作集合
     * @param subfunc 请求处理的功能编号
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);
        // Only a zero converter error code leads to the service lookup; otherwise the converted
        // result is returned as it is.
        if (0 == Integer.parseInt(outputData.getErrorMessage().getErrorcode())) {
            try {
                definitions = TECreateObjectFactory.parseQxDesFile(neid);
            } catch (Exception e) {
                TELogFactory.getNormalLogger().error("Parse QxDesFile fail!", e);
                definitions = null;
            }
            // A description file that fails to parse (exception or null result) is reported as an
            // error; no queries are sent.
            if (null == definitions) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1));
                return;
            }
            // operationList is emptied and refilled, so it holds only the lookup queries when
            // sendMessage is called. The rows are taken from outputData, so clearing the list does
            // not touch them.
            operationList.clear();
            RowParams[] rowparams = this.outputData.getBussinessParams().getRowParams();
            Operation oper = definitions.getOperation("NSCMD_SERVICE_GET_ELANINFO");
            Input input = oper.getInput();
            // indexID "0" is set on the ELAN query, and on the ETREE query below when that query
            // is added.
            input.setPartValue("indexID", "0");
            operationList.add(oper);

            boolean isSupportEtree = TESpecialAttrMgr.getInstance().isNESupport(neid,
                    "TE_FUNC_IGMPSNOOPING",
                    "TE_ATTR_SUPPORT_IGMPV3_ETREE");
            if (isSupportEtree) {
                Operation etreeOper = definitions.getOperation("NSCMD_SERVICE_GET_ETREEINFO");
                Input etreeInput = etreeOper.getInput();
                etreeInput.setPartValue("indexID", "0");
                operationList.add(etreeOper);
            }

            // A non-zero send result is turned into its error message, and the rows get no
            // serviceID.
            int result = sendMessage(neid);
            if (result != 0) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
                return;
            }

            boolean isSuccess = false;
            // Success needs any fault code of 0 in the first output of any operation. For example,
            // ELAN failing while ETREE returns 0 still counts as success.
            for (int i = operationList.size() - 1; i >= 0; i--) {
                Operation tmpOper = (Operation) operationList.get(i);
                Output[] outputs = tmpOper.getOutput();
                Fault[] faultArr = outputs[0].getFault();
                for (int j = 0, faultLen = faultArr.length; j < faultLen; j++) {
                    Fault fault = faultArr[j];
                    int code = Integer.parseInt(fault.getCode());
                    if (code == 0) {
                        isSuccess = true;
                        break;
                    }
                }
            }

            if (!isSuccess) {
                ErrorMessage bigErr = TEErrorResourceUtil.getErrorMessage(1);
                outputData.setErrorMessage(bigErr);
                return;
            }

            // Matching compares string values. Rows without indexID are skipped, and a row gets
            // serviceID added once for each output it matches.
            for (int i = 0, size = operationList.size(); i < size; i++) {
                Operation tmpOper = (Operation) operationList.get(i);
                Output[] outputs = tmpOper.getOutput();
                for (int k = 0, len = outputs.length; k < len; k++) {
                    String indexID = outputs[k].getPartValue("indexID");
                    for (int j = 0, rowCount = rowparams.length; j < rowCount; j++) {
                        if (rowparams[j].getParam("indexID") != null) {
                            if (rowparams[j].getParam("indexID").getValue().equals(indexID)) {
                                rowparams[j].addParam("serviceID", outputs[k].getPartValue("serviceID"));
                            }
                        }
                    }
                }
            }

        }
    }
}
