/*
 * Holds the TEAppMgr given to its constructor; putq stores nothing and always returns 0, and
 * release does nothing.
 */
package com.huawei.nglct.core.taskmgr;


public class TESysTask {

    protected TEAppMgr appMgr;

    public TESysTask(TEAppMgr appGw) throws Exception{
        this.appMgr = appGw;
    }

    public int putq(TEMessageBlock mb, long timeout){
        return 0;
    }

    public void release(){
    }
}
