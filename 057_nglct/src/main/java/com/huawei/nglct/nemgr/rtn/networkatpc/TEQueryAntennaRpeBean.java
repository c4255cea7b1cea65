/*
 * Post-processes the NE reply for antenna RPE data. The reply is converted to rows, and each row's
 * rpeinfos hex string is decoded into a JSON list of (angle, isolation) pairs that replaces the
 * original value. Each 8-character group holds four hex digits of angle followed by four of
 * isolation, both signed 16-bit values in hundredths.
 */
package com.huawei.nglct.nemgr.rtn.networkatpc;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.jsonbase.JSONUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.vmf.adapter.common.utilty.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TEQueryAntennaRpeBean extends TENEExplorerBean {
    private static final int ONE_RPE_LENGTH = 8;
    private static final int ONE_ANGLE_OR_ISOLATION_LENGTH = 4;
    private static final int RADIX = 16;
    private static final float ANGLE_ISOLATION_LENGTH_RATIO = 100.0f;

    @Override
    public void handleMessage(int neid, ArrayList<Operation> operationList, SubFunc subfunc, ArrayList<Integer> filterErrorCodeList) {
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);
        // Rows are decoded only when the converted error code is "0".
        if (!outputData.getErrorMessage().getErrorcode().equals(String.valueOf(0))) {
            return;
        }
        RowParams[] rows = outputData.getBussinessParams().getRowParams();
        for (RowParams row : rows) {
            String rpeInfo = row.getParam("rpeinfos").getValue();
            List<Pair<String, String>> rpeList = new ArrayList<>();
            // Integer division drops any trailing group shorter than ONE_RPE_LENGTH characters.
            int size = rpeInfo.length() / ONE_RPE_LENGTH;

            int beginIndex = 0;
            for (int j = 0; j < size; j++) {
                String angle = convertString(rpeInfo.substring(beginIndex, beginIndex + ONE_ANGLE_OR_ISOLATION_LENGTH));
                String isolation = convertString(
                     rpeInfo.substring(beginIndex + ONE_ANGLE_OR_ISOLATION_LENGTH, beginIndex + ONE_RPE_LENGTH));
                rpeList.add(new Pair<>(angle, isolation));
                beginIndex += ONE_RPE_LENGTH;
            }
            String rpeInfoResult = JSONUtil.getInstance().toJSONString(rpeList);
            row.getParam("rpeinfos").setValue(rpeInfoResult);
        }
    }

    /**
     * Decodes four hex digits as a signed 16-bit number divided by 100 and formats it with two
     * decimals; Locale.ROOT keeps the separator a dot. "0064" is 100 and gives "1.00". "FF38" is
     * 65336, which is above 32767, so it is negated, and the low 15 bits of the 32-bit binary form
     * (200) give "-2.00". Input that cannot be parsed is logged and gives an empty string.
     */
    private String convertString(String value) {
        try {
            int valueTemp = Integer.valueOf(value, RADIX);
            // 32767 is the largest positive value of a signed 16-bit number
            if (valueTemp > 32767) {
                String binaryStr = Integer.toBinaryString(~valueTemp + 1);
                // 17 means we eliminate the sign bit and only keep 15 bits
                float result = -Short.parseShort(binaryStr.substring(17), 2) / ANGLE_ISOLATION_LENGTH_RATIO;
                return String.format(Locale.ROOT, "%.2f", result);
            } else {
                return String.format(Locale.ROOT, "%.2f", valueTemp / ANGLE_ISOLATION_LENGTH_RATIO);
            }
        } catch (NumberFormatException e) {
            TELogFactory.getNormalLogger().error("String: {} to short failed. NumberFormatException: {}", value, e);
        }
        return "";
    }
}
