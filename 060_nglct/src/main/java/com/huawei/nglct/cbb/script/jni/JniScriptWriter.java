/*
 * Implements the script writer contract by forwarding each call, with the same arguments and
 * return value, to the matching static method of TEScriptJniUtil, which chooses between the web
 * transfer service and native code.
 */
package com.huawei.nglct.cbb.script.jni;

import com.huawei.nglct.cbb.script.IScriptWriter;
import com.huawei.nglct.cbb.script.TEScriptCmd;

import java.util.List;

class JniScriptWriter implements IScriptWriter {

    /**
     * 函数功能: 脚本写入
     */
    @Override
    public int writeCommand(int neID, int item, TEScriptCmd cs) {
        return TEScriptJniUtil.writeCommand(neID, item, cs);
    }
    
    @Override
    public int writeCommandList(int neID, int item, List<TEScriptCmd> cs) {
        return TEScriptJniUtil.writeCommandList(neID, item, cs);
    }

    @Override
    public int writeComment(int neID, int item, String cs) {
        return TEScriptJniUtil.writeComment(neID, item, cs);
    }

}
