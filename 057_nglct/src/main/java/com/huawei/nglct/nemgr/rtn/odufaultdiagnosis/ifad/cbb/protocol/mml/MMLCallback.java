package com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.mml;

import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.constants.Message;
import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.inf.ICallback;

/**
 * Description: default MML callback class.<br>
 *
 */
public class MMLCallback implements ICallback
{
    /**
     * invoke<br>
     * [Summary]<br>
     * invoke<br>
     * 
     * @param cmd
     * @param msg
     * @return always null
     * @see com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.inf.ICallback#invoke(java.lang.String, java.lang.String)
     */
    @Override
    public Message invoke(String cmd, String msg)
    {
        // Returns no reply message for any command, so callers must accept a null result.
        return null;
    }
}
