/*
 * Turns a hex bitmap from the element into a readable list of set bit positions: convert expands
 * the hex text into a binary string, chunk by chunk, and genNMSValue collapses runs of set bits
 * into ranges. revert always returns null.
 */
package com.huawei.vmf.qat.xmlprocessor.convert.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.xmlprocessor.convert.ValueConvert;

/**
 * Converter of bitmap values.
 */
public class BitMapConvert implements ValueConvert {
    public static final String OPER_FLAG = ":";

    private static final String COMMA = ",";

    private static final String CONTINUEFLAG = "-";

    private static final int STEP = 4;

    private static final int HEX = 16;

    private static final String ZERO = "0";

    /**
     * Converts a hex bitmap value into the list of set bit indexes, such as "0-3,7".
     * Null or empty values are returned unchanged.
     * @param attribute attribute
     * @param neValue value
     * @return String
     */
    @Override
    public String convert(AttributeType attribute, String neValue) {
        if (CommonUtil.isEmpty(neValue)) {
            return neValue;
        }
        // Number of 4-hex-digit (16-bit) chunks to read; a bitmap length of 64 gives 4, and any
        // length below 16 gives 0, so the whole text before ":" is parsed in one go.
        int circleNum = (int) attribute.getBitMapLength() / STEP / STEP;
        StringBuffer binaryValue = new StringBuffer();
        int index = 0;
        String hexStr;
        do {
            hexStr = circleNum > 0 ? neValue.substring(index * STEP, index * STEP + STEP) : neValue.split(OPER_FLAG)[0];
            Integer hexNum = Integer.parseInt(hexStr, HEX);
            String binaryStr = Integer.toBinaryString(hexNum);
            // Left-pad each chunk to 4 bits per hex digit so leading zero bits keep their
            // positions; "1" becomes "0001".
            int shouldStrLen = hexStr.length() * STEP;
            int addZeroNum = shouldStrLen - binaryStr.length();
            for (int z = 0; z < addZeroNum; z++) {
                binaryValue.append(ZERO);
            }
            binaryValue.append(binaryStr);
            index++;
        } while (--circleNum > 0);
        return genNMSValue(binaryValue.toString());
    }

    /**
     * note,this method is not implemented.
     * @param nmsValue nmsValue
     * @return null
     */
    @Override
    public String revert(String nmsValue) {
        return null;
    }

    /**
     * Bit j counts from the left, starting at 0; "11110001" gives "0-3,7".
     */
    private String genNMSValue(String binaryStrValue) {
        Integer lastId = null;
        boolean hasContinue = false;
        StringBuffer displayBuffer = new StringBuffer();
        for (int j = 0; j < binaryStrValue.length(); j++) {
            String vlanId = binaryStrValue.substring(j, j + 1);
            if (Integer.parseInt(vlanId) > 0) {
                // The bit is next to the previous set bit, so it extends a run; the "-" is written
                // once and the run's end is written later.
                if (null != lastId && j - 1 == lastId) {
                    if (!hasContinue) {
                        displayBuffer.append(CONTINUEFLAG);
                        hasContinue = true;
                    }
                } else {
                    hasContinue = false;
                    String addValue =
                        0 == displayBuffer.length() ? String.valueOf(j) : COMMA + String.valueOf(j);
                    displayBuffer.append(addValue);
                }
                lastId = j;
            } else if (hasContinue) {
                displayBuffer.append(lastId);
                hasContinue = false;
            }
        }
        // Closes a run that reaches the last bit.
        if (hasContinue) {
            displayBuffer.append(lastId);
        }
        return displayBuffer.toString();
    }
}
