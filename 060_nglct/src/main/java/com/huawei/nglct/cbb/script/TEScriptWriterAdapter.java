/*
 * Forwards each script-writing call to a TEScriptWriter it creates itself, passing the NE ID, item
 * and command, command list or comment, and returns that writer's integer result unchanged.
 */
package com.huawei.nglct.cbb.script;

import java.util.List;

class TEScriptWriterAdapter implements IScriptWriter {

    private IScriptWriter writer = new TEScriptWriter();
    
    @Override
    public int writeCommand(int neID, int item, TEScriptCmd cs) {
        return writer.writeCommand(neID, item, cs);
    }

    @Override
    public int writeCommandList(int neID, int item, List<TEScriptCmd> list) {
        return writer.writeCommandList(neID, item, list);
    }

    @Override
    public int writeComment(int neID, int item, String comment) {
        return writer.writeComment(neID, item, comment);
    }

}
