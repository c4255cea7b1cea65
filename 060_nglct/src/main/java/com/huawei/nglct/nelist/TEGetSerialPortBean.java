package com.huawei.nglct.nelist;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;

/**
 * Serial port query bean; currently returns no data.
 * 
 */
public class TEGetSerialPortBean
{

    /**
     * Always returns null and ignores its arguments.
     */
    public Datainterface subFuncProcessed(SubFunc subFunc, Datainterface inputData)
    {
        Datainterface datainterface = null;

        return datainterface;
    }

}
