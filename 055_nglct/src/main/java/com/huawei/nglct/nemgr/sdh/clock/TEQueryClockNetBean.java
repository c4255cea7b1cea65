/*
 * Builds a list of clock sources with their clock network numbers. handleMessage converts the
 * first reply, which may carry the filtered code 38662, into otheroutputData, whose rows hold
 * clockid, clocknetid and clocknetno. On fault 0 or 38662, handleData sends
 * NSCMD_CFG_GET_SYN_CLASS for the clockslotno given in the input and decodes the hex-packed IDs it
 * returns. handleClockiddata then makes one row per ID with its name, the clocknetid looked up in
 * otheroutputData and the clocknetno of the first converted row. Any other fault returns the
 * converted first reply unchanged.
 */
package com.huawei.nglct.nemgr.sdh.clock;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

/**
 * 查询时钟网络列表
 */
public class TEQueryClockNetBean extends TENEExplorerBean {
    /**
     * Must be set by handleMessage before handleData runs, because handleClockiddata and
     * getClockNetNo read it.
     */
    private Datainterface otheroutputData = null;

    @Override
    public void handleMessage(final int neid, final ArrayList operationList, final SubFunc subfunc,
        final ArrayList filterErrorCodeList) {
        otheroutputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);

        final Operation operation = (Operation) operationList.get(0);
        final Output output = operation.getOutput(0);
        // Only the fault code of the first output of the first operation decides which path is
        // taken.
        final int faultCode = Integer.parseInt(output.getFault(0).getCode());
        // 成功或被过滤的错误码时继续查询时钟源列表
        if (faultCode == 38662 || faultCode == 0) {
            handleData(otheroutputData);
        } else {
            outputData = otheroutputData;
        }
    }

    /**
     * 这个步骤是解析返回的clockid列表
     * @param operationList ArrayList
     * @return int
     */
    private int handleclockidlist(final ArrayList operationList) {
        final Operation operation = (Operation) operationList.get(0);
        final Output[] outputArr = operation.getOutput();
        int[] clockid = new int[0];
        int clocknum = 0;
        int retCode = 0;
        // Any nonzero fault returns before handleClockiddata, so outputData is not replaced by
        // this method.
        for (int j = 0, len = outputArr.length; j < len; j++) {
            final Output output = outputArr[j];
            retCode = new Integer(output.getFault()[0].getCode()).intValue();
            if (retCode != 0) {
                return retCode;
            }
            final Part[] partArr = output.getPart();
            for (int k = 0, len2 = partArr.length; k < len2; k++) {
                final Part part = partArr[k];
                final String name = part.getName();
                final String value = part.getValue();
                if (name.equalsIgnoreCase("clocknum") && value != null) {
                    clocknum = new Integer(value).intValue();
                } else if (name.equalsIgnoreCase("clockdata") && value != null) {
                    final int strlen = 4;
                    // Each clockdata part replaces the array rather than appending to it, sized by
                    // the clocknum seen so far. For example, clocknum 3 with "0001000200F0" gives
                    // 1, 2 and 240, and clockdata before clocknum gives an empty array.
                    clockid = new int[clocknum];
                    int index = 0;

                    for (int i = 0; i < clocknum; i++) {
                        clockid[i] = Integer.parseInt(value.substring(index, index + strlen), 16);
                        index = index + strlen;
                    }
                }
            }
        }

        // If no clockdata part came back, clockid stays empty and an empty list is produced.
        handleClockiddata(clockid);
        return 0;
    }

    // 这个步骤是解析返回的clockid列表
    private void handleClockiddata(final int[] clockid) {
        // A fresh Datainterface replaces outputData, so only the rows built here are returned.
        outputData = new Datainterface();
        final BussinessParams businessParam = new BussinessParams();
        for (int i = 0; i < clockid.length; i++) {

            final RowParams rtnRowParams = new RowParams();
            rtnRowParams.addParam("clockid", clockid[i] + "");

            rtnRowParams.addParam("clockname", TEClockUtility.getClockSourceName(neid, clockid[i]));
            final int clocknetid = getClockNetNo(clockid[i]);
            rtnRowParams.addParam("clocknetid", clocknetid + "");

            businessParam.addRowParams(rtnRowParams);

        }
        // The clocknetno of the first converted row, or 0 when there are no rows, is copied onto
        // every new row.
        int clocknetno = 0;
        if (otheroutputData.getBussinessParams().getRowParamsCount() > 0) {
            final RowParams rowpara = otheroutputData.getBussinessParams().getRowParams(0);
            final Param p = rowpara.getParam("clocknetno");
            clocknetno = Integer.parseInt(p.getValue());
        }
        for (int i = 0, len = businessParam.getRowParamsCount(); i < len; i++) {
            final RowParams rowpara = businessParam.getRowParams(i);
            rowpara.addParam("clocknetno", clocknetno + "");
        }
        outputData.setBussinessParams(businessParam);

        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
    }

    // 查找时钟ID对应的时钟网络号，找不到时返回0
    private int getClockNetNo(final int clockid) {
        if (otheroutputData.getBussinessParams().getRowParamsCount() <= 0) {
            return 0;
        }
        final RowParams[] rowparam = otheroutputData.getBussinessParams().getRowParams();
        // The first row with a matching clockid wins.
        for (int j = 0, len = rowparam.length; j < len; j++) {
            final Param para = rowparam[j].getParam("clockid");
            final int clockidvalue = Integer.parseInt(para.getValue());
            if (clockidvalue == clockid) {
                final Param p = rowparam[j].getParam("clocknetid");
                return Integer.parseInt(p.getValue());
            }
        }
        return 0;
    }

    private void handleData(final Datainterface otheroutputData) {
        // Reads the slot from the first input row; the value may come from TEQueryClockBoardSlot's
        // clockslotno output.
        final Param clockpara = inputData.getBussinessParams().getRowParams(0).getParam("clockslotno");

        final ArrayList operationList = new ArrayList();
        final Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_SYN_CLASS");
        final Input input = oper.getInput();
        Part[] partArr = input.getPart();
        for (int k = 0, len3 = partArr.length; k < len3; k++) {
            final Part part = partArr[k];
            // Only an input part named exactly clockslotno receives the value.
            if (part.getName().equals("clockslotno")) {
                part.setValue(clockpara.getValue());
            }
        }
        operationList.add(oper.clone());
        // The command is sent directly through TENECommMgr with the argument 10, and the replies
        // are then read back from operationList.
        final OperationResult result = TENECommMgr.getInstance().sendCommand(neid,
            operationList, 10);
        // A send failure sets the error message on the current outputData, and no clock rows are
        // built.
        if (result.retCode != 0) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, result.retCode));
            return;
        }
        final int retCode = handleclockidlist(operationList);
        if (retCode != 0) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, retCode));
            return;
        }
    }

    @Override
    public ArrayList getFilterErrorCodeList() {
        final ArrayList list = new ArrayList();
        // 38662 is passed to the converter as a filtered code, and handleMessage then treats it
        // like success.
        list.add(new Integer(38662));
        return list;
    }

}
