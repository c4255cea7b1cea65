/*
 * Helpers that convert between form text and the fixed-width byte fields exchanged with a network
 * element. getNECode asks the element which character set it uses and maps the answer to a Java
 * charset name. joinCompleteStr pads or front-trims a value to an exact byte width in that
 * charset, and encode turns joined text into uppercase hex for sending. getParamValue decodes a
 * byte slice of a reply back into text, so callers fetch the charset first and pass it to the
 * other three methods.
 */
package com.huawei.nglct.nemgr.necommon.visualmanagement;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

public class TEProcessVisualParam {

    private static final int SEND_TIME_OUT = 40;

    /**
     * Digit table for encode: index n gives the uppercase hex digit for a nibble of value n.
     */
    private static String hexString = "0123456789ABCDEF";

    /**
     * 获取设备编码格式的方法
     */
    public static String getNECode(int neid) {
        String language = TESysManagerBean.getInstance().getlanguage();
        String charset = "0";
        Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_MON_GET_LANGUAGE_CODE");
        if (operation != null) {
            ArrayList<Operation> operationList = new ArrayList<Operation>();
            operationList.add(operation);
            OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operationList, SEND_TIME_OUT);
            // Only a zero return code leads to a charset being chosen; a failed command, a missing
            // operation or an unrecognised charset code all fall through to return null.
            if (result.retCode == 0) {
                Operation oper = operationList.get(0);
                // With no output the charset stays "0", so the system language decides the result.
                if (oper.getOutput(0) != null) {
                    charset = oper.getOutput(0).getPartValue("charset");
                }
                // 0.按系统语言; 1.GBK; 2.ISO-8859-1; 3.UTF-8
                if (charset == null || charset.equals("0")) {
                    return language.equals("zh") ? "GBK" : "ISO-8859-1";
                } else if (charset.equals("1")) {
                    return "GBK";
                } else if (charset.equals("2")) {
                    return "ISO-8859-1";
                } else if (charset.equals("3")) {
                    return "UTF-8";
                }
            }
        }
        return null;
    }

    /**
     * 将参数string按length和code做处理，不足的补空格，超出的从前面截掉
     */
    public static String joinCompleteStr(String Str, int length, String neCode) {
        StringBuffer buffer = new StringBuffer();
        try {
            // 按编码后的字节长度比较
            int len = Str.getBytes(neCode).length;
            // Example in UTF-8 with length 4: "ab" is 2 bytes, so two spaces are appended, giving
            // "ab  ".
            if (len < length) {
                buffer.append(Str);
                int count = length - len;
                for (int i = 0; i < count; i++) {
                    buffer.append(" ");
                }
            } else if (len == length) {
                buffer.append(Str);
            } else {
                // Over-long input is cut from the front by chars until it fits the width in
                // bytes, then padded with spaces if a multi-byte character left it short.
                int start = 0;
                // Example in UTF-8 with length 2: "中a" is 4 bytes, dropping 中 (3 bytes) leaves "a"
                // at 1 byte, so one space is added to give "a ".
                while (Str.substring(start).getBytes(neCode).length > length) {
                    // Advancing by code point keeps surrogate pairs together, so no character is
                    // split in half.
                    start = Str.offsetByCodePoints(start, 1);
                }
                buffer.append(Str.substring(start));
                for (int i = Str.substring(start).getBytes(neCode).length; i < length; i++) {
                    buffer.append(" ");
                }
            }
            return buffer.toString();
        } catch (Exception e) {
            // A null value or an unsupported charset name lands here, and the method returns null.
            TELogFactory.getNormalLogger().error("convert visual param failed!", e);
        }
        return null;
    }

    /**
     * Each byte becomes two hex digits, high nibble first, e.g. "A" (0x41) becomes "41" in an
     * ASCII-compatible charset. The builder is sized to twice the byte count, and an unsupported
     * charset or null input yields null.
     */
    public static StringBuilder encode(String str, String neCode) {
        try {
            byte[] bytes = str.getBytes(neCode);
            StringBuilder sb = new StringBuilder(bytes.length * 2);
            for (int i = 0; i < bytes.length; i++) {
                sb.append( hexString.charAt((bytes[i] & 0xf0) >> 4));
                sb.append( hexString.charAt((bytes[i] & 0x0f) >> 0));
            }
            return sb;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Decodes up to len bytes from offset; when fewer than len bytes remain after offset, the
     * bytes remaining after offset are used.
     */
    public static String getParamValue(byte[] bytes,int offset,int len,String charset){
        String value = "";
        try {
            // If offset lies beyond the end of the array, the String constructor throws and the
            // catch returns the empty string.
            if (bytes.length - offset >= len) {
                value = new String(bytes, offset,len,charset);
            } else {
                value = new String(bytes, offset,bytes.length - offset,charset);
            }
        } catch (Exception e) {
            return value;
        }
        return value;
    }
}
