/*
 * Holds one script command passed to the native NE manager: its command code, the script line it
 * came from, its parameters as name and value groups, and a processed flag. The parameter list is
 * stored and returned by reference, so changes made through the getter or to the list given to the
 * setter are shared.
 */
package com.huawei.nglct.jni.struct;

import java.util.List;

/**
 * A script command as passed to the native NE manager: command code, script line, parameters and whether it has been processed.
 */
public class TEScriptCmdRpc
{
    private int cmdCode;

    private int lineNo;

    /**
     * Null until setParams is called; toString then prints "null" for it.
     */
    private List<TEMMLParaStruct> params;

    private boolean processed;

    public int getCmdCode()
    {
        return cmdCode;
    }

    public void setCmdCode(int cmdCode)
    {
        this.cmdCode = cmdCode;
    }

    public int getLineNo()
    {
        return lineNo;
    }

    public void setLineNo(int lineNo)
    {
        this.lineNo = lineNo;
    }

    public List<TEMMLParaStruct> getParams()
    {
        return params;
    }

    public void setParams(List<TEMMLParaStruct> params)
    {
        this.params = params;
    }

    public boolean isProcessed()
    {
        return processed;
    }

    public void setProcessed(boolean processed)
    {
        this.processed = processed;
    }

    @Override
    public String toString()
    {
        // The list prints each TEMMLParaStruct through Object.toString, since that class defines
        // none, so parameters show as class name and hash rather than their values.
        return "TEScriptCmdRpc [cmdCode=" + cmdCode + ", lineNo=" + lineNo + ", params=" + params + ", processed=" + processed + "]";
    }
}
