/*
 * Wraps a JniScriptWriter and passes every write call straight through to it, returning its result
 * unchanged; outside this package it is reached through the IScriptWriter that TEScriptJniMgr
 * hands out.
 */
package com.huawei.nglct.cbb.script.jni;

import com.huawei.nglct.cbb.script.IScriptWriter;
import com.huawei.nglct.cbb.script.TEScriptCmd;

import java.util.List;

/**
 *适配器代理，底层接口指向JniScriptWriter类
 */
class JniScriptWriterAdapter implements IScriptWriter {
    private IScriptWriter writer = new JniScriptWriter();
    
    @Override
    public int writeCommand(int neID, int sbsID, TEScriptCmd scriptCmd) {
        return writer.writeCommand(neID, sbsID, scriptCmd);
    }

    @Override
    public int writeCommandList(int neID, int item, List<TEScriptCmd> cs) {
        return writer.writeCommandList(neID, item, cs);
    }

    @Override
    public int writeComment(int neID, int item, String cs) {
        return writer.writeComment(neID, item, cs);
    }
}
