/*
 * Holds one execution result: its result code, line number, command name and error text.
 * toRowParam turns it into a table row under the keys result, line, cmdname and errinfo. equals
 * and hashCode both use all four fields and treat two null strings as equal, so instances with
 * equal values match each other in hash collections.
 */
package com.huawei.nglct.nemgr.necommon.confscriptdw;

import com.huawei.nglct.common.datainterface.RowParams;

/**
 * 下载配置文件执行结果<br>
 */
public class TECamResult {
    private int result;
    private int lineNo;
    /**
     * The string fields start empty, but the constructor and setters accept null. toRowParam then
     * passes null on to addParam, while equals and hashCode handle null explicitly.
     */
    private String cmdName = "";
    private String errorInfo = "";
    
    /**
     * 构造函数
     * 
     * @param result 结果
     * @param lineNo 行号
     * @param cmdName 命令名称
     * @param errorInfo 错误信息
     */
    public TECamResult(int result, int lineNo, 
            String cmdName, String errorInfo) {
        this.result = result;
        this.lineNo = lineNo;
        this.cmdName = cmdName;
        this.errorInfo = errorInfo;
    }
    
    /**
     * 转为TABLE
     * @return 表格
     */
    public RowParams toRowParam() {
        RowParams row = new RowParams();
        row.addParam("result", String.valueOf(result));
        row.addParam("line", String.valueOf(lineNo));
        row.addParam("cmdname", cmdName);
        row.addParam("errinfo", errorInfo);
        return row;
    }

    @Override
    public int hashCode() {
        // Folds the fields with the multiplier 31 in the order cmdName, errorInfo, lineNo, result.
        // Null strings and zero ints give ((31*31)*31)*31 = 923521.
        final int prime = 31;
        int resulttmp = 1;
        resulttmp = prime * resulttmp
                + ((cmdName == null) ? 0 : cmdName.hashCode());
        resulttmp = prime * resulttmp
                + ((errorInfo == null) ? 0 : errorInfo.hashCode());
        resulttmp = prime * resulttmp + lineNo;
        resulttmp = prime * resulttmp + result;
        return resulttmp;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Comparing getClass rather than using instanceof means a subclass instance never equals a
        // plain TECamResult.
        if (getClass() != obj.getClass()) {
            return false;
        }
        TECamResult other = (TECamResult) obj;
        if (cmdName == null) {
            if (other.cmdName != null) {
                return false;
            }
        } else if (!cmdName.equals(other.cmdName)) {
            return false;
        }
        if (errorInfo == null) {
            if (other.errorInfo != null) {
                return false;
            }
        } else if (!errorInfo.equals(other.errorInfo)) {
            return false;
        }
        if (lineNo != other.lineNo) {
            return false;
        }
        if (result != other.result) {
            return false;
        }
        return true;
    }

    public int getResult() {
        return result;
    }

    public int getLineNo() {
        return lineNo;
    }

    public String getCmdName() {
        return cmdName;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    /**
     * The setters change fields that hashCode uses, so an instance changed while it sits in a hash
     * set, or serves as a map key, can no longer be found there.
     */
    public void setResult(int result) {
        this.result = result;
    }

    public void setLineNo(int lineNo) {
        this.lineNo = lineNo;
    }

    public void setCmdName(String cmdName) {
        this.cmdName = cmdName;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }
}
