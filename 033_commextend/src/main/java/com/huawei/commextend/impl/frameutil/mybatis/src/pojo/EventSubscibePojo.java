/*
 * Holds one event subscription as six int fields. FrameMCDBDao.convertResponse fills each field
 * from the JSON key of the same name in a ProcessEvent element. Unset fields default to 0, so a
 * zero can mean either a missing assignment or a real value of 0.
 */
package com.huawei.commextend.impl.frameutil.mybatis.src.pojo;

/**
 * TBL_EVENTSUBSCIBE表实体类.
 *
 */
public class EventSubscibePojo {
    private int iEventID;

    private int iProcID;

    private int iProcHandle;

    private int iHandlerID;

    private int iModule;

    private int iPriority;

    public int getiEventID() {
        return iEventID;
    }

    public void setiEventID(int iEventID) {
        this.iEventID = iEventID;
    }

    public int getiProcID() {
        return iProcID;
    }

    public void setiProcID(int iProcID) {
        this.iProcID = iProcID;
    }

    public int getiProcHandle() {
        return iProcHandle;
    }

    public void setiProcHandle(int iProcHandle) {
        this.iProcHandle = iProcHandle;
    }

    public int getiHandlerID() {
        return iHandlerID;
    }

    public void setiHandlerID(int iHandlerID) {
        this.iHandlerID = iHandlerID;
    }

    public int getiModule() {
        return iModule;
    }

    public void setiModule(int iModule) {
        this.iModule = iModule;
    }

    public int getiPriority() {
        return iPriority;
    }

    public void setiPriority(int iPriority) {
        this.iPriority = iPriority;
    }
}
