/*
 * Adds to the common write-log bean's operations one NSCMD_CFG_SET_RPE command for each
 * polarization direction that has RPE data. getOperation takes the first business row and asks
 * getRpeOperation for the V, H and X directions, in that order. getRpeOperation parses the
 * bracketed angle:isolation list stored under the direction code. It then encodes every point
 * through convertString as fixed-width hexadecimal.
 */
package com.huawei.nglct.nemgr.rtn.networkatpc;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

public class TEAddAntennaBean extends TECommonWriteLogBean {
    // 极化方向常量 V极化:1,H极化:2,X极化3
    private static final String POLAR_DIRECTION_V = "1";
    private static final String POLAR_DIRECTION_H = "2";
    private static final String POLAR_DIRECTION_X = "3";
    // 角度和隔离度放大100倍后以4位十六进制字符下发
    private static final int RADIX = 100;
    private static final int INT_LENGTH = 4;

    /**
     * {@inheritDoc}
     */
    @Override
    public ArrayList<Operation> getOperation(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData) {
        // Parent operations come first; RPE commands are appended after them, V then H then X,
        // skipping any direction that yields null.
        ArrayList<Operation> operList = super.getOperation(neid, subFunc, inputData, memeryData);
        RowParams rowparams = inputData.getBussinessParams().getRowParams(0);
        Operation rpeVOper = getRpeOperation(neid, rowparams, POLAR_DIRECTION_V);
        if (rpeVOper != null) {
            operList.add(rpeVOper);
        }
        Operation rpeHOper = getRpeOperation(neid, rowparams, POLAR_DIRECTION_H);
        if (rpeHOper != null) {
            operList.add(rpeHOper);
        }
        Operation rpeXOper = getRpeOperation(neid, rowparams, POLAR_DIRECTION_X);
        if (rpeXOper != null) {
            operList.add(rpeXOper);
        }
        return operList;
    }

    /**
     * 下发rpe的操作
     *
     * @param neid 网元id
     * @param rowparams 下发内容
     * @param polarDirection 极化方向
     * @return operation 具体操作
     */
    private Operation getRpeOperation(int neid, RowParams rowparams, String polarDirection) {
        // The row parameter is keyed by the direction code itself ("1", "2" or "3"); a missing or
        // empty parameter means no command for that direction.
        Param rpeParam = rowparams.getParam(polarDirection);
        if (rpeParam == null || "".equals(rpeParam.getValue())) {
            return null;
        }
        // Double quotes are stripped before parsing, so a value made only of quotes is also
        // treated as empty.
        String rpe = rpeParam.getValue().replace("\"", "");
        if ("".equals(rpe)) {
            return null;
        }
        // Slot, subslot and port are read only once RPE data exists, and the row is expected to
        // carry all three.
        String slotId = rowparams.getParam("slotid").getValue();
        String subSlotId = rowparams.getParam("subslotid").getValue();
        String port = rowparams.getParam("port").getValue();

        Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SET_RPE");
        Input input = operation.getInput();
        input.setPartValue("slotid", slotId);
        input.setPartValue("subslotid", subSlotId);
        input.setPartValue("port", port);
        input.setPartValue("polardirection", polarDirection);
        // The first and last characters are dropped as the list's enclosing brackets, then the
        // items are split on commas, so an item must not contain a comma itself.
        String rpeList = rpe.substring(1, rpe.length() - 1);
        String[] angleIsoations = rpeList.isEmpty() ? new String[0] : rpeList.split(",");
        int rpeNum = angleIsoations.length;
        // An empty bracketed list gives no items, so that direction adds no RPE.
        if (rpeNum == 0) {
            return null;
        }
        input.setPartValue("rpenum", String.valueOf(rpeNum));
        StringBuilder sb = new StringBuilder();
        String[] angleIsoation = null;
        for (int j = 0; j < rpeNum; j++) {
            // Each item likewise loses its first and last character and splits at the colon into
            // angle and isolation; for example, angle 2.5 and isolation 40 append "00fa" then
            // "0fa0".
            angleIsoation = angleIsoations[j].substring(1, angleIsoations[j].length() - 1)
                    .split(":");
            sb.append(convertString(angleIsoation[0]));
            sb.append(convertString(angleIsoation[1]));
        }
        // The string holds eight hex digits per point, in list order, matching the count sent in
        // rpenum.
        input.setPartValue("rpeinfos", sb.toString());
        return operation;
    }

    /**
     * 将数转换称16进制并保留4位
     *
     * @param value 角度或者隔离度
     * @return 将入参转换为16进制的字符串
     */
    private String convertString(String value) {
        // Scaling by 100 and rounding keeps two decimal places: 2.5 becomes 250, hex "fa".
        int intValue = Math.round(Float.parseFloat(value) * RADIX);
        String valueStr = Integer.toHexString(intValue);
        int length = valueStr.length();
        // Longer strings keep only their last four digits, the low 16 bits; for example, -1.5
        // gives -150, "ffffff6a", sent as "ff6a".
        if (length > INT_LENGTH) {
            return valueStr.substring(length - INT_LENGTH);
        } else {
            // Shorter strings are left-padded with zeros to exactly four digits, so "fa" becomes
            // "00fa".
            while (valueStr.length() < INT_LENGTH) {
                valueStr = "0" + valueStr;
            }
        }

        return valueStr;
    }
}
