/*
 * Eager singleton that hands out one IScriptWriter adapter, created once when the class is
 * initialized, so every caller writes through the same JniScriptWriterAdapter instance.
 */
package com.huawei.nglct.cbb.script.jni;

import com.huawei.nglct.cbb.script.IScriptWriter;

public class TEScriptJniMgr {
    
    private static TEScriptJniMgr instance = new TEScriptJniMgr();
    
    private TEScriptJniMgr(){
        
    }
    
    public static TEScriptJniMgr getInstance(){
        return instance;
    }
    
    private static IScriptWriter writer = new JniScriptWriterAdapter();
    
    /**
     * 获取脚本写入适配器，提供以下方法对脚本进行处理
     * writeCommand,
     * writeCommandList,
     * writeComment 
     */
    public IScriptWriter getJniScriptWriterAdapter() {
        return writer;
    }
}
