package com.huawei.nglct.explorer.beanplugin;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.List;

/*---------------------------
 * Bean插件功能性扩展接口
 *
 --------------------------*/
public interface TEBeanPluginIF {
    
    /*----------------------------------
     * Bean调用前扩展接口
     *---------------------------------*/
    TEErrInfoReturn 
    doBeforePerformBussiness(int neid,SubFunc subFunc,
            Datainterface inputData,Datainterface memeryData,
            String user,String ipAddress);
    
    /*----------------------------------
     * Bean调用后扩展接口
     *---------------------------------*/
    TEErrInfoReturn 
    doAfterPerformBussiness(int neid,SubFunc subFunc,
            Datainterface inputData,Datainterface memeryData,
            String user,String ipAddress);

    /*---------------------------------
     * 消息发送前扩展接口
     *---------------------------------*/
    TEErrInfoReturn 
    doBeforeSendMessage(int neid,SubFunc subFunc,
            List<Operation> operationList);
    
    /*--------------------------------
     * 消息发送后扩展接口
     *-------------------------------*/
    TEErrInfoReturn 
    doAfterSendMessage(int neid,SubFunc subFunc,
            List<Operation> operationList);

    /*--------------------------------
     * 消息处理前扩展接口
     *-------------------------------*/
    TEErrInfoReturn 
     doBeforeHandleMessage(int neid, ArrayList operationList,SubFunc subfunc,
             ArrayList filterErrorCodeList);

    /*--------------------------------
     * 消息处理后扩展接口
     *-------------------------------*/
    public TEErrInfoReturn 
     doAfterHandlerMessage(int neid, ArrayList operationList ,SubFunc subfunc,
             ArrayList filterErrorCodeList);

}
