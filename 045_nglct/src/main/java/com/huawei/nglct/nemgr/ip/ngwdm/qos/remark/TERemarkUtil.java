/*
 * Turns port identifiers into display names for remark modify and query handling. getAssoPortStr
 * reads the trimmed parameter value as bytes, decodes each 4-byte group with
 * IOStreamConvertor.readPositiveInt, and joins the names from getPortName with commas. It returns
 * null for a null or empty parameter.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.qos.remark;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.util.io.IOStreamConvertor;

/**
 * 重标记工具类
 *
 */

public class TERemarkUtil {

    /**
     * 取ASSOPORTSTR，供modify，query调用
     *
     * @param vParam
     *            入参
     * @return ASSOPORTSTR
     */
    public static String getAssoPortStr(Param vParam) {
        if (null == vParam || vParam.getValue().isEmpty()) {
            return null;
        }
        byte[] bValue = vParam.getValue().trim().getBytes();
        int portNum = bValue.length / 2;
        if (portNum > 0) {
            StringBuffer sb = new StringBuffer();
            int nParaSize = bValue.length;
            // Each 4-byte group becomes one port id, so 8 bytes give two names, such as
            // "port1,port2". If the length is not a multiple of 4, the last arraycopy throws
            // IndexOutOfBoundsException.
            for (int nPos = 0; nPos < nParaSize; nPos += 4) {
                byte[] bTmp = new byte[4];
                System.arraycopy(bValue, nPos, bTmp, 0, 4);
                int portId = IOStreamConvertor.readPositiveInt(bTmp, 0);
                sb.append(getPortName(portId)).append(","); //$NON-NLS-1$
            }
            // 去掉最后一个逗号
            return sb.substring(0, sb.length() - 1);
        }
        return null;
    }

    /**
     * The test is strictly greater than 32768. For example, 32769 gives "VCTRUNK1", 32768 gives
     * "port32768", and 5 gives "port5".
     */
    public static String getPortName(int port) {
        String portName = "";
        // 判断是不是VCTRUNK
        if (port > 32768) {
            portName = "VCTRUNK" + (port - 32768);
        } else {
            portName = "port" + port;
        }
        return portName;
    }

}
