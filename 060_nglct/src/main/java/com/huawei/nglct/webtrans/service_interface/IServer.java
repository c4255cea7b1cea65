/*
 * Declares the operations a server component offers: reading, creating, modifying and deleting
 * sub-MOs, reading the current MO, saving and reading gnl values, dispatching general and ASN data
 * for an NE, sending events and messages, writing script commands and comments, and querying NE
 * managers. The interface holds no state and fixes no call order. Its void methods return results
 * only through the response object the caller passes in.
 */
package com.huawei.nglct.webtrans.service_interface;

import com.huawei.nglct.cbb.script.TEScriptCmd;
import com.huawei.nglct.db.jni.dbservice.bean.JniCreateSubMOReq;
import com.huawei.nglct.db.jni.dbservice.bean.JniCreateSubMORsp;
import com.huawei.nglct.db.jni.dbservice.bean.JniDeleteSubMOReq;
import com.huawei.nglct.db.jni.dbservice.bean.JniDeleteSubMORsp;
import com.huawei.nglct.db.jni.dbservice.bean.JniGetCurrentMOReq;
import com.huawei.nglct.db.jni.dbservice.bean.JniGetCurrentMORsp;
import com.huawei.nglct.db.jni.dbservice.bean.JniGetGnlValueReq;
import com.huawei.nglct.db.jni.dbservice.bean.JniGetGnlValueRsp;
import com.huawei.nglct.db.jni.dbservice.bean.JniGetSubMOReq;
import com.huawei.nglct.db.jni.dbservice.bean.JniGetSubMORsp;
import com.huawei.nglct.db.jni.dbservice.bean.JniModifySubMOReq;
import com.huawei.nglct.db.jni.dbservice.bean.JniModifySubMORsp;
import com.huawei.nglct.db.jni.dbservice.bean.JniSaveGnlValueReq;
import com.huawei.nglct.db.jni.dbservice.bean.JniSaveGnlValueRsp;
import com.huawei.nglct.db.jni.dbservice.bean.TEJNICommonRsp;
import com.huawei.nglct.jni.struct.JNIProcInfo;
import com.huawei.nglct.jni.struct.JniAsnDataType;
import com.huawei.nglct.jni.struct.TEEventExJniParaReq;
import com.huawei.nglct.jni.struct.TEEventExJniParaRsp;
import com.huawei.nglct.jni.struct.TEJNIGnlReq;
import com.huawei.nglct.jni.struct.TEJNIGnlRsp;
import com.huawei.nglct.jni.struct.TEJniDEObj;
import com.huawei.nglct.jni.struct.TEReliableEventJniParaReq;
import com.huawei.nglct.jni.struct.TEReliableEventJniParaRsp;
import com.huawei.nglct.neobj.TEAsnNeInfo;

import java.util.List;

public interface IServer {

    public void getSubMO(JniGetSubMOReq reqData, JniGetSubMORsp rspData);


    public void modifySubMO(JniModifySubMOReq reqData, JniModifySubMORsp rspData);

    public void deleteSubMO(JniDeleteSubMOReq reqData, JniDeleteSubMORsp rspData);

    public void createSubMO(JniCreateSubMOReq reqData, JniCreateSubMORsp rspData);

    public void getCurrentMO(JniGetCurrentMOReq reqData, JniGetCurrentMORsp rspData);

    public void saveGnlValue(JniSaveGnlValueReq reqData, JniSaveGnlValueRsp rspData);

    public void getGnlValue(JniGetGnlValueReq reqData, JniGetGnlValueRsp rspData);

    /**
     * Unlike the request/response pairs above, it also takes NE info and a device ID, and it
     * returns a long.
     */
    public long dispatch(TEAsnNeInfo neInfo, int nDeviceID, TEJNIGnlReq pstiGnlReq, TEJNIGnlRsp pstoGnlRsp);


    /**
     * Takes a single ASN data object in place of a separate request and response.
     */
    public long dispatchAsn(TEAsnNeInfo neInfo, JniAsnDataType jniAsnDataType);


    public String GetPortNameByVidPid(String strPortName);

    public void getSBICommStr(int interfaceType, TEJNICommonRsp data);

    public void sendEventMsgExEx(TEReliableEventJniParaReq reqData, TEReliableEventJniParaRsp rspData);

    public void sendEventMsgEx(TEEventExJniParaReq reqData, TEEventExJniParaRsp rspData);

    /**
     * msgOBJ is typed Object, so any payload compiles and each implementation decides which types
     * it handles.
     */
    public int sendEvent(int termID, Object msgOBJ);

    public int writeCommand(int command, int type, TEScriptCmd scriptCmdData);

    public int writeComment(int command, int type, String scriptCmdData);
    
    /**
     * The Sync variants take a response object for the reply, while the Async variants below take
     * only the data to send.
     */
    public int sendNoNEMsgSync(TEJniDEObj sendData, TEJniDEObj rspData);

    public int sendNEMsgSync(TEJniDEObj sendData, TEJniDEObj rspData);

    public int sendNEMsgAsync(TEJniDEObj sendData);

    /**
     * requestType is an extra argument that the plain synchronous sends lack.
     */
    public int sendMultiRspNoNEMsgSync(TEJniDEObj sendData, TEJniDEObj rspData, int requestType);

    public int snedNoNEMsgAsync(TEJniDEObj sendData);
    
    public int isSupportFunctionJNI(String recvData);
    
    /**
     * The caller supplies the list instead of receiving a new one.
     */
    public int getAllNEMgr(List<JNIProcInfo> data);
    
    /**
     * The selector here is a single char, unlike the String taken by isSupportFunctionJNI.
     */
    public int getAllNEMgrByProcID(char recvData, List<JNIProcInfo> data);
    
    public int getDevOwner(int objectID, JNIProcInfo data);
    
    /**
     * Although no public modifier is written, interface methods are implicitly public, so this
     * method is as visible as the others.
     */
    int writeCommandList(int command, int type, List<TEScriptCmd> scriptCmdData);

}
