/*
 * Carries one attribute value in string and object form, together with an error code and
 * description, an access flag, the attribute name and an optional parser. getValue produces the
 * form used for persistent storage.
 */
package com.huawei.trans.gnlcfg.fservice.model;

import com.huawei.trans.gnlcfg.fservice.depinterface.ITEGenValueParser;

public class TEGenValue {
    /**
     * 操作失败错误码
     */
    private int errCode;
    /**
     * 操作失败错误描述
     */
    private String errorInfo;

    private int accessFlg;

    private String sValue;

    private Object oValue;

    private String attrName;

    /**
     * When this is null, getValue falls back to the raw string value.
     */
    private ITEGenValueParser valueParser;

    public String getsValue() {
        return sValue;
    }

    public void setsValue(String sValue) {
        this.sValue = sValue;
    }

    public Object getoValue() {
        return oValue;
    }

    public void setoValue(Object oValue) {
        this.oValue = oValue;
    }

    /**
     * 
     * Description:提供给外部持久化存储的value值
     */
    public String getValue() {
        if (valueParser == null) {
            return this.getsValue();
        }
        // The parser gets the whole object. The base-type parsers return sValue unchanged, so for
        // them both paths give the same result.
        return valueParser.buildPersisValue(this);
    }

    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    public int getAccessFlg() {
        return accessFlg;
    }

    public void setAccessFlg(int accessFlg) {
        this.accessFlg = accessFlg;
    }

    public String getAttrName() {
        return attrName;
    }

    public void setAttrName(String attrName) {
        this.attrName = attrName;
    }

    public ITEGenValueParser getValueParser() {
        return valueParser;
    }

    public void setValueParser(ITEGenValueParser valueParser) {
        this.valueParser = valueParser;
    }

}
