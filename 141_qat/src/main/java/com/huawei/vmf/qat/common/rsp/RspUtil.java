/*
 * Builds the fixed-layout XML fragments returned as proxy responses. Each response starts with one
 * operResultType element, OPER_OK or OPER_NOK. A failure that carries an error code also gets an
 * errorMessages block holding one errorMessage with the operated object and the code. All methods
 * are static and keep no state.
 */
package com.huawei.vmf.qat.common.rsp;

public class RspUtil
{
    /**
     * @return String
     *        返回失败的proxy响应字符串
     */
    public static String getFailRspStr()
    {
        // The no-argument forms end with a plain "\n", while the error-code forms use
        // System.lineSeparator(), so their line endings differ on Windows.
        return "<operResultType resultType=\"OPER_NOK\"/>\n";
    }
    
    /**
     * @param errCode 异常错误码
     * @return String
     *        返回失败的proxy响应字符串
     */
    public static String getFailRspStr(int errCode)
    {
        // This variant reports the operated object as "Void", unlike the two-argument
        // overload.
        StringBuffer sbRSP = new StringBuffer();
        sbRSP.append("<operResultType resultType=\"OPER_NOK\"/>").append(System.lineSeparator());
        sbRSP.append("<errorMessages>").append(System.lineSeparator());
        sbRSP.append("<errorMessage operatedObject=\"" + "Void" + "\" errorCode=\""
            + Integer.toString(errCode) + "\" />").append(System.lineSeparator());
        sbRSP.append("</errorMessages>").append(System.lineSeparator());
        return sbRSP.toString();
    }
    
    /**
     * @param errCode 异常错误码
     * @param operObj 操作对象
     * @return String
     *        返回失败的proxy响应字符串
     */
    public static String getFailRspStr(int errCode, Object operObj)
    {
        StringBuffer sbRSP = new StringBuffer();
        sbRSP.append("<operResultType resultType=\"OPER_NOK\"/>").append(System.lineSeparator());
        sbRSP.append("<errorMessages>").append(System.lineSeparator());
        // operObj is joined in by string concatenation, so its toString is used and a null object
        // prints as null; for example, 1001 and "vm1" give operatedObject="vm1" errorCode="1001".
        sbRSP.append("<errorMessage operatedObject=\"" + operObj + "\" errorCode=\""
            + Integer.toString(errCode) + "\" />").append(System.lineSeparator());
        sbRSP.append("</errorMessages>").append(System.lineSeparator());
        return sbRSP.toString();
    }
    
    /**
     * @return String
     *         返回成功的proxy响应字符串
     */
    public static String getSuccessRspStr()
    {
        return "<operResultType resultType=\"OPER_OK\"/>\n";
    }
}
