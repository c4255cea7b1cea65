/*
 * Post-processes the VB MAC capacity query reply. handleMessage converts the reply into outputData
 * and then checks the first fault code of the first output. On success it shifts each vbport back
 * by 0x7000 and shows an empty or "-1" macrealcapacity as "/". Otherwise it calls
 * DistinctErrorCodeItemFilter to drop repeated error codes from the last row. The constructor sets
 * the TIME_OUT field to 60, which getTimeOut returns.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice_v2r8c01;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.TEVBMgrSuperBean;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

/**
 * <b>查询VB MAC容量返回消息处理。</b>
 *
 */
public class TEQueryVBMACCapacityBean extends TEVBMgrSuperBean {
    private static final String QUERYRESULT_EMPTY = "38662";

    /**
     * 没有可用的VLAN
     */
    private static final String QUERYRESULT_VLAN_EMPTY = "38900";

    /**
     * 0x7000: a reply vbport of 28675 is displayed as 3.
     */
    private static final int VBPORT_FLG = 28672;

    /**
     * 超时时间
     */
    public TEQueryVBMACCapacityBean() {
        // TIME_OUT is not declared in this class. Setting it here gives the 60-second value that
        // getTimeOut below returns.
        TIME_OUT = 60;
    }

    @Override
    public ArrayList getFilterErrorCodeList() {

        ArrayList errList = new ArrayList();

        errList.add(new Integer(QUERYRESULT_EMPTY));
        errList.add(new Integer(QUERYRESULT_VLAN_EMPTY));
        errList.add(new Integer(38669));
        errList.add(Integer.valueOf(38751));

        return errList;
    }

    @Override
    public void handleMessage(int neid, ArrayList operationList,
            SubFunc subfunc, ArrayList filterErrorCodeList) {

        this.outputData = TEDataConverter.convertToDatainterface(neid, subfunc,
                operationList, filterErrorCodeList);
        Operation operation = (Operation) operationList.get(0);
        Output output = operation.getOutput(0);
        // Only the first fault of the first output decides the branch. A non-numeric code makes
        // parseInt throw NumberFormatException, and an empty operationList fails at get(0).
        int faultCode = Integer.parseInt(output.getFault(0).getCode());
        if (faultCode == 0) {
            int rowlen = this.outputData.getBussinessParams()
                    .getRowParamsCount();
            if (rowlen > 0) {
                for (int i = 0; i < rowlen; i++) {
                    // 将返回参数中的vbport减去0x7000，跟网管显示一致
                    RowParams rowdata = this.outputData.getBussinessParams()
                            .getRowParams(i);
                    Param param = rowdata.getParam("vbport");
                    if (null != param) {
                        // vbport must be a decimal integer string, otherwise parseInt throws.
                        int vbport = Integer.parseInt(param.getValue());
                        rowdata.getParam("vbport").setValue(
                                String.valueOf(vbport - VBPORT_FLG));
                        // This check is nested inside the vbport check, so a row without vbport
                        // keeps its macrealcapacity exactly as returned.
                        if ((rowdata.getParam("macrealcapacity") != null)
                                && (rowdata.getParam("macrealcapacity")
                                        .getValue().equals("")
                                        || rowdata.getParam("macrealcapacity")
                                                .getValue().equals("-1"))) {
                            rowdata.getParam("macrealcapacity").setValue("/");
                        }
                    }

                }
            }
        } else {
            //当不为0时，多块板无vlan资源，剔除相同错误码
            DistinctErrorCodeItemFilter(this.outputData);
        }
    }

    /**
     * Works only on the last row of the output, removing error entries whose code repeats one
     * found earlier in that row. With no rows, Paramscount - 1 is -1 and the array access throws.
     */
    public void DistinctErrorCodeItemFilter(Datainterface output) {
        int Paramscount = output.getBussinessParams().getRowParamsCount();

        RowParams rowParams = output.getBussinessParams().getRowParams()[Paramscount - 1];

        RowErrors[] rowErrors = rowParams.getRowErrors();
        int len = rowErrors.length;

        RowErrors tmp_rowerrors = null;
        RowErrors tmp_rowerrors_1 = null;

        for (int i = 0; i < len; i++) {
            tmp_rowerrors = rowErrors[i];

            // Scans j downward from the end so that later duplicates of rowErrors[i] are removed.
            // For example, codes A, B, A remove the entry at index 2 and leave A, B.
            for (int j = len - 1; j > i; j--) {
                tmp_rowerrors_1 = rowErrors[j];
                if (tmp_rowerrors.getErrorMessage().getErrorcode()
                        .equals(tmp_rowerrors_1.getErrorMessage().getErrorcode())) {
                    rowParams.removeRowErrors(rowErrors[j]);
                    len--;
                }
            }
        }
    }

    @Override
    public int getTimeOut() {
        // Returns TIME_OUT, which is 60 after construction.
        return TIME_OUT;
    }

}
