/*
 * Builds TEJniDEObj request and response records from caller data, serializes FStruct payloads
 * with AsnCoder, and sends them either to one NE chosen by neID or to a process addressed by an
 * MSGHead. Each sender hands its record to a private dispatcher that checks TESysManagerBean's
 * web-transport flag on every call. When the flag is set, the dispatcher forwards to the web
 * transport service from CommonBundleActivator, returning -1 if that service is absent; otherwise
 * it calls the matching native method, whose library the static initializer loads. Synchronous
 * senders read rsp.result after the call and, on 0, either decode rsp.data into a caller FStruct
 * or wrap it in an MSGPacketExt for a listener. Inbound requests and responses enter through
 * requestReceived and responseReceived, which pass them to the TEJniCommService singleton.
 */
package com.huawei.nglct.core.communication;

import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.MSGListener;
import com.huawei.communicate.core.MSGPacketExt;
import com.huawei.communicate.util.asn.AsnCoder;
import com.huawei.nglct.bundleactivator.CommonBundleActivator;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.mdp.TEMultiPkgMsgSyncReceiver;
import com.huawei.nglct.core.neproxy.TENEMgrProxy;
import com.huawei.nglct.core.startup.TEWNEMgrJniDllLoader;
import com.huawei.nglct.core.startup.TEWNEMgrJniLogFactory;
import com.huawei.nglct.jni.struct.TEJniDEObj;
import com.huawei.nglct.sysmanager.TESysManagerBean;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

public final class TEJniCommUtil
{
    /**
     * Shared logger for every send and receive path; nearly every step logs at info, including the
     * full request and response text from printJniDEObj.
     */
    private static Logger embededWnemgrlog = TEWNEMgrJniLogFactory.getLogger(TEJniCommUtil.class.getName());
    
    static
    {
        // Runs once, when the class is first initialized, so the native library is loaded before
        // any of the jni* native methods below can be reached.
        TEWNEMgrJniDllLoader.loadWNEMgrDll();
    }
    
    /**
     * Blocks instantiation; every member is static.
     */
    private TEJniCommUtil()
    {
        
    }
    
    /**
     * Handles an inbound request. When req.needResponse() is true, rsp goes to the service's
     * synchronous handler together with req and is logged after that handler returns. Otherwise
     * only req is passed to the asynchronous handler and rsp is left untouched. It returns 0
     * whatever the service does.
     */
    public static int requestReceived(TEJniDEObj req, TEJniDEObj rsp)
    {
        embededWnemgrlog.debug("--------" + printJniDEObj(req));
        if (req.needResponse())
        {
            TEJniCommService.getInstance().receiveSyncMessageResponse(req, rsp);
            embededWnemgrlog.debug("--------" + printJniDEObj(rsp));
        }
        else
        {
            
            TEJniCommService.getInstance().receiveAsyncMessageResponse(req);
        }
        
        return 0;
    }
    
    /**
     * Null-tolerant toString for logging, so a missing record logs a fixed text instead of
     * throwing.
     */
    private static String printJniDEObj(TEJniDEObj de)
    {
        String deStr = null;
        if (null == de)
        {
            deStr = "TEJniDEObj  is NULL";
        }
        else
        {
            deStr = de.toString();
        }
        return deStr;
    }
    
    /**
     * Delivers an asynchronous response to the TEJniCommService singleton; it returns 0 in every
     * case.
     */
    public static int responseReceived(TEJniDEObj rsp)
    {
        embededWnemgrlog.info("---responseReceived(TEJniDEObj rsp)-----receive response");
        embededWnemgrlog.info("---responseReceived(TEJniDEObj rsp)-----" + printJniDEObj(rsp));
        TEJniCommService.getInstance().receiveAsyncMessageResponse(rsp);
        return 0;
    }
    
    /**
     * Synchronous send to one NE, decoding the reply into response. It returns rsp.result, except
     * that a serialize failure returns 0. response stays untouched when no decode happens.
     */
    static int sendSingleNEMessage_SYNC(int cmdCode, int neID, FStruct request, FStruct response, int timeOut)
    {
        TEJniDEObj req = new TEJniDEObj();
        req.cmdCode = cmdCode;
        req.neID = neID;
        try
        {
            // Serialization comes before the timeout and response setup; if it throws, the method
            // returns before anything is sent.
            req.data = AsnCoder.serialize(request);
        }
        catch (Exception e)
        {
            
            embededWnemgrlog.info(e.toString(), e);
            return 0;
        }
        req.timeout = timeOut;
        
        // rsp starts with the same cmdCode and neID as req; result and data are read back from
        // this same object after the call.
        TEJniDEObj rsp = new TEJniDEObj();
        rsp.cmdCode = cmdCode;
        rsp.neID = neID;
        embededWnemgrlog.info("send requese");
        embededWnemgrlog.info(printJniDEObj(req));
        embededWnemgrlog.info("BEGIN TO CALL JNI METHOD---  sendNEMsgSync(TEJniDEObj req, TEJniDEObj rsp)");
        try
        {
            // The dispatcher's int return is ignored, and the outcome comes from rsp.result below.
            // An exception here is only logged, so rsp.result then keeps whatever value it held
            // before the call.
            sendNEMsgSync(req, rsp);
        }
        catch (Exception e)
        {
            embededWnemgrlog.info(e.toString(), e);
        }
        embededWnemgrlog.info("END TO CALL JNI METHOD---  sendNEMsgSync(TEJniDEObj req, TEJniDEObj rsp)");
        embededWnemgrlog.info("----sendSingleNEMessage_SYNC()----receive response");
        embededWnemgrlog.info("----sendSingleNEMessage_SYNC()----" + printJniDEObj(rsp));
        
        int result = rsp.result;
        if (0 == result)
        {
            boolean decodeResult;
            // A decode failure is only logged and does not change the returned result, so a 0
            // return alone does not show that response was filled.
            decodeResult = AsnCoder.deserialize(rsp.data, response);
            if (!decodeResult)
            {
                embededWnemgrlog.info("decode failed...");
            }
        }
        
        return result;
    }
    
    /**
     * Asynchronous send to one NE, tagged with cmdHandle. It returns 0 on every path, including a
     * serialization failure, a negative dispatcher result or a thrown exception, so callers cannot
     * tell a failed send from the return value.
     */
    static int sendSingleNEMessage_ASYNC(char cmdHandle, int cmdCode, int neID, FStruct request, int timeOut)
    {
        
        TEJniDEObj req = new TEJniDEObj();
        req.cmdCode = cmdCode;
        req.neID = neID;
        
        try
        {
            req.data = AsnCoder.serialize(request);
        }
        catch (Exception e)
        {
            // Unlike the other senders, this failure is logged at error level through the normal
            // application logger rather than the embedded one.
            TELogFactory.getNormalLogger().error("TEJniCommUtil.sendSingleNEMessage_ASYNC() fail!", e);
            return 0;
        }
        req.cmdHandle = cmdHandle;
        req.timeout = timeOut;
        
        embededWnemgrlog.info("---sendSingleNEMessage_ASYNC()-----send message");
        embededWnemgrlog.info("---sendSingleNEMessage_ASYNC()-----" + printJniDEObj(req));
        embededWnemgrlog.info("BEGIN TO CALL JNI METHOD---  sendNEMsgAsync(TEJniDEObj req)");
        try
        {
            // The dispatcher result is only logged and never returned.
            int result = sendNEMsgAsync(req);
            embededWnemgrlog.info("sendNEMsgAsync(TEJniDEObj req)=" + result);
        }
        catch (Exception e)
        {
            embededWnemgrlog.info(e.toString(), e);
        }
        embededWnemgrlog.info("END TO CALL JNI METHOD---  sendNEMsgAsync(TEJniDEObj req)=");
        
        return 0;
    }
    
    /**
     * Dispatcher for asynchronous NE sends. The flag is read on every call, so changing it
     * reroutes the next message without any reinitialization.
     */
    private static int sendNEMsgAsync(TEJniDEObj req)
    {
        if (TESysManagerBean.getInstance().isWebTransStatus())
        {
            if (CommonBundleActivator.getWebTransService() == null)
            {
                embededWnemgrlog.info("sendNEMsgAsync(TEJniDEObj req)---getWebTransService is null");
                // -1 marks a missing web service; the native path is not tried in its place.
                return -1;
            }
            return CommonBundleActivator.getWebTransService().sendNEMsgAsync(req);
        }
        return jnisendNEMsgAsync(req);
    }
    
    private static native int jnisendNEMsgAsync(TEJniDEObj req);
    
    /**
     * Synchronous send addressed by MSGHead instead of neID. On result 0 the raw reply bytes are
     * wrapped with a newly constructed MSGHead and handed to recv on this thread before the method
     * returns.
     */
    static int sendMessage_SYNC(MSGHead msgHead, FStruct request, MSGListener recv, int timeOut)
    {
        TEJniDEObj req = new TEJniDEObj();
        req.cmdCode = msgHead.cmdCode;
        
        // Only the receiver process ID, process handle, module and sender IP are copied from
        // msgHead; cmdHandle is not carried on this path.
        req.procID = msgHead.receiverProcID;
        req.procHandle = msgHead.receiverProcHandle;
        req.receiverModule = msgHead.receiverModule;
        req.senderProcIP = msgHead.senderProcIP;
        try
        {
            req.data = AsnCoder.serialize(request);
        }
        catch (Exception e)
        {
            
            embededWnemgrlog.info(e.toString(), e);
            return 0;
        }
        req.timeout = timeOut;
        
        TEJniDEObj rsp = new TEJniDEObj();
        rsp.cmdCode = msgHead.cmdCode;
        embededWnemgrlog.info("--sendMessage_SYNC()------send requese");
        
        embededWnemgrlog.info("--sendMessage_SYNC()------" + printJniDEObj(req));
        embededWnemgrlog.info("BEGIN TO CALL JNI METHOD---  sendNoNEMsgSync(TEJniDEObj req, TEJniDEObj rsp)");
        try
        {
            sendNoNEMsgSync(req, rsp);
        }
        catch (Exception e)
        {
            embededWnemgrlog.info(e.toString(), e);
        }
        embededWnemgrlog.info("END TO CALL JNI METHOD---  sendNoNEMsgSync(TEJniDEObj req, TEJniDEObj rsp)");
        embededWnemgrlog.info("--sendMessage_SYNC()------receive response");
        embededWnemgrlog.info("--sendMessage_SYNC()------" + printJniDEObj(rsp));
        
        int result = rsp.result;
        if (0 == result)
        {
            MSGHead mh = new MSGHead();
            MSGPacketExt msg = new MSGPacketExt(mh, rsp.data);
            recv.receiveMessage(msg);
        }
        return result;
    }
    
    /**
     * Asynchronous MSGHead-addressed send. It returns the dispatcher result, 0 on serialization
     * failure, and -1 when dispatch throws, because result starts at -1.
     */
    static int sendMessage_ASYNC(char chandle, MSGHead msgHead, FStruct request, int timeOut)
    {
        
        TEJniDEObj req = new TEJniDEObj();
        req.cmdCode = msgHead.cmdCode;
        
        req.procID = msgHead.receiverProcID;
        req.procHandle = msgHead.receiverProcHandle;
        req.receiverModule = msgHead.receiverModule;
        req.senderProcIP = msgHead.senderProcIP;
        try
        {
            req.data = AsnCoder.serialize(request);
        }
        catch (Exception e)
        {
            
            embededWnemgrlog.info("--sendMessage_ASYNC()------cause a exception" + e.getMessage());
            return 0;
        }
        req.timeout = timeOut;
        req.cmdHandle = chandle;
        
        embededWnemgrlog.info("--sendMessage_ASYNC()------send message");
        embededWnemgrlog.info("--sendMessage_ASYNC()------" + printJniDEObj(req));
        embededWnemgrlog.info("BEGIN TO CALL JNI METHOD---  snedNoNEMsgAsync(TEJniDEObj req)");
        int result = -1;
        try
        {
            result = snedNoNEMsgAsync(req);
        }
        catch (Exception e)
        {
            embededWnemgrlog.info(e.toString(), e);
        }
        embededWnemgrlog.info("END TO CALL JNI METHOD---  snedNoNEMsgAsync(TEJniDEObj req)");
        
        return result;
    }
    
    /**
     * Being static synchronized, this method and jnisnedNoNEMsgAsync share the TEJniCommUtil.class
     * monitor. Concurrent asynchronous non-NE sends therefore run one at a time, while the other
     * dispatchers take no lock.
     */
    private static synchronized int snedNoNEMsgAsync(TEJniDEObj req)
    {
        if (TESysManagerBean.getInstance().isWebTransStatus())
        {
            if (CommonBundleActivator.getWebTransService() == null)
            {
                embededWnemgrlog.info("snedNoNEMsgAsync(TEJniDEObj req)---getWebTransService is null");
                return -1;
            }
            return CommonBundleActivator.getWebTransService().snedNoNEMsgAsync(req);
        }
        return jnisnedNoNEMsgAsync(req);
    }
    
    private static synchronized native int jnisnedNoNEMsgAsync(TEJniDEObj req);
    
    /**
     * Overload that takes a listener. It runs the same NE-addressed synchronous exchange, but on
     * result 0 the reply bytes go undecoded to asyncMultiRec as an MSGPacketExt. Dispatcher
     * exceptions log only their message, without the stack trace.
     */
    static int sendSingleNEMessage_SYNC(int cmdCode, int neID, FStruct asn1Req, MSGListener asyncMultiRec, int timeout)
    {
        TEJniDEObj req = new TEJniDEObj();
        req.cmdCode = cmdCode;
        req.neID = neID;
        try
        {
            req.data = AsnCoder.serialize(asn1Req);
        }
        catch (Exception e)
        {
            embededWnemgrlog.info(e.toString(), e);
            return 0;
        }
        req.timeout = timeout;
        TEJniDEObj rsp = new TEJniDEObj();
        rsp.cmdCode = cmdCode;
        rsp.neID = neID;
        embededWnemgrlog.info("--sendSingleNEMessage_SYNC()------send requese");
        embededWnemgrlog.info("--sendSingleNEMessage_SYNC()------" + printJniDEObj(req));
        embededWnemgrlog.info("BEGIN TO CALL JNI METHOD---  sendNEMsgSync(TEJniDEObj req, TEJniDEObj rsp)");
        try
        {
            sendNEMsgSync(req, rsp);
        }
        catch (Exception e)
        {
            embededWnemgrlog.info("-- sendNEMsgSync(TEJniDEObj req, TEJniDEObj rsp)------cause an exception"
                + e.getMessage());
        }
        embededWnemgrlog.info("END TO CALL JNI METHOD---  sendNEMsgSync(TEJniDEObj req, TEJniDEObj rsp)");
        embededWnemgrlog.info("--sendSingleNEMessage_SYNC()------receive response");
        embededWnemgrlog.info("--sendSingleNEMessage_SYNC()------" + printJniDEObj(rsp));
        int result = rsp.result;
        if (0 == result)
        {
            MSGHead msgHead = new MSGHead();
            MSGPacketExt msg = new MSGPacketExt(msgHead, rsp.data);
            asyncMultiRec.receiveMessage(msg);
        }
        return result;
        
    }
    
    /**
     * Dispatcher for synchronous NE sends, shared by both sendSingleNEMessage_SYNC overloads;
     * callers discard its return and read rsp.result.
     */
    private static int sendNEMsgSync(TEJniDEObj req, TEJniDEObj rsp)
    {
        if (TESysManagerBean.getInstance().isWebTransStatus())
        {
            if (CommonBundleActivator.getWebTransService() == null)
            {
                embededWnemgrlog.info("sendNEMsgSync(TEJniDEObj req)---getWebTransService is null");
                return -1;
            }
            return CommonBundleActivator.getWebTransService().sendNEMsgSync(req, rsp);
        }
        return jnisendNEMsgSync(req, rsp);
    }
    
    private static native int jnisendNEMsgSync(TEJniDEObj req, TEJniDEObj rsp);
    
    /**
     * Synchronous MSGHead-addressed send that decodes the reply into response. A serialization
     * failure returns 1145 here rather than 0, so the caller sees a nonzero code in that case.
     */
    static int sendMessage_SYNC(MSGHead msgHead, FStruct request, FStruct response, int timeOut)
    {
        TEJniDEObj req = new TEJniDEObj();
        req.cmdCode = msgHead.cmdCode;
        
        req.procID = msgHead.receiverProcID;
        req.procHandle = msgHead.receiverProcHandle;
        req.receiverModule = msgHead.receiverModule;
        req.senderProcIP = msgHead.senderProcIP;
        try
        {
            req.data = AsnCoder.serialize(request);
        }
        catch (Exception e)
        {
            embededWnemgrlog.info(e.toString(), e);
            return 1145;
        }
        req.timeout = timeOut;
        
        // If the request payload carries an NE ID, it is copied into req.neID. A value of -1 from
        // TENEMgrProxy means none was found, and req.neID then keeps its default.
        int neID = TENEMgrProxy.getNEIDFromReq(request);
        
        if (neID != -1)
        {
            req.neID = neID;
        }
        
        TEJniDEObj rsp = new TEJniDEObj();
        rsp.cmdCode = msgHead.cmdCode;
        embededWnemgrlog.info("--sendMessage_SYNC()------send requese");
        embededWnemgrlog.info("--sendMessage_SYNC()------" + printJniDEObj(req));
        embededWnemgrlog.info("BEGIN TO CALL JNI METHOD---  sendNoNEMsgSync(TEJniDEObj req, TEJniDEObj rsp)");
        try
        {
            sendNoNEMsgSync(req, rsp);
        }
        catch (Exception e)
        {
            embededWnemgrlog.info(e.toString(), e);
        }
        embededWnemgrlog.info("END TO CALL JNI METHOD---  sendNoNEMsgSync(TEJniDEObj req, TEJniDEObj rsp)");
        embededWnemgrlog.info("--sendMessage_SYNC()------receive response");
        embededWnemgrlog.info("--sendMessage_SYNC()------" + printJniDEObj(rsp));
        
        int result = rsp.result;
        if (0 == result)
        {
            boolean decodeResult;
            decodeResult = AsnCoder.deserialize(rsp.data, response);
            if (!decodeResult)
            {
                embededWnemgrlog.info("decode failed...");
            }
        }
        return result;
    }
    
    static int sendMessage_SYNC(int neid, MSGHead msgHead, FStruct request, FStruct response, int timeOut)
    {
        TEJniDEObj req = new TEJniDEObj();
        req.cmdCode = msgHead.cmdCode;
        
        req.procID = msgHead.receiverProcID;
        req.procHandle = msgHead.receiverProcHandle;
        req.receiverModule = msgHead.receiverModule;
        req.senderProcIP = msgHead.senderProcIP;
        try
        {
            req.data = AsnCoder.serialize(request);
        }
        catch (Exception e)
        {
            embededWnemgrlog.info(e.toString(), e);
            return 1145;
        }
        req.timeout = timeOut;
        
        // The NE ID found in the request takes precedence, and the caller's neid is used only when
        // the lookup returns -1. For example, a lookup of 7 with neid 3 sends to 7, while a lookup
        // of -1 with neid 3 sends to 3.
        int neID = TENEMgrProxy.getNEIDFromReq(request);
        
        if (neID != -1)
        {
            req.neID = neID;
        }
        else
        {
            req.neID = neid;
        }
        
        TEJniDEObj rsp = new TEJniDEObj();
        rsp.cmdCode = msgHead.cmdCode;
        embededWnemgrlog.info("--sendMessage_SYNC()------send requese");
        embededWnemgrlog.info("--sendMessage_SYNC()------" + printJniDEObj(req));
        embededWnemgrlog.info("BEGIN TO CALL JNI METHOD---  sendNoNEMsgSync(TEJniDEObj req, TEJniDEObj rsp)");
        try
        {
            sendNoNEMsgSync(req, rsp);
        }
        catch (Exception e)
        {
            embededWnemgrlog.info(e.toString(), e);
        }
        embededWnemgrlog.info("END TO CALL JNI METHOD---  sendNoNEMsgSync(TEJniDEObj req, TEJniDEObj rsp)");
        embededWnemgrlog.info("--sendMessage_SYNC()------receive response");
        embededWnemgrlog.info("--sendMessage_SYNC()------" + printJniDEObj(rsp));
        
        int result = rsp.result;
        if (0 == result)
        {
            boolean decodeResult;
            decodeResult = AsnCoder.deserialize(rsp.data, response);
            if (!decodeResult)
            {
                embededWnemgrlog.info("decode failed...");
            }
        }
        return result;
    }
    
    /**
     * Dispatcher for synchronous non-NE sends, used by all three sendMessage_SYNC overloads.
     */
    private static int sendNoNEMsgSync(TEJniDEObj req, TEJniDEObj rsp)
    {
        if (TESysManagerBean.getInstance().isWebTransStatus())
        {
            if (CommonBundleActivator.getWebTransService() == null)
            {
                embededWnemgrlog.info("sendNoNEMsgSync(TEJniDEObj req)---getWebTransService is null");
                return -1;
            }
            return CommonBundleActivator.getWebTransService().sendNoNEMsgSync(req, rsp);
        }
        return jnisendNoNEMsgSync(req, rsp);
    }
    
    private static native int jnisendNoNEMsgSync(TEJniDEObj req, TEJniDEObj rsp);
    
    /**
     * Fetches a multi-package reply one package per exchange. After each successful exchange,
     * rsp.data goes to syncMultiRec; while it reports more, the request is rebuilt and resent with
     * reqType 2. Once none remain, a closing exchange with reqType 3 is sent. Only this exchange's
     * rsp.result is returned.
     */
    static int sendMessageMultiRsp_SYNC(MSGHead msgHead, FStruct request, TEMultiPkgMsgSyncReceiver syncMultiRec,
        int timeOut, int reqType)
    {
        TEJniDEObj req = new TEJniDEObj();
        req.cmdCode = msgHead.cmdCode;
        // Only this path copies msgHead.cmdHandle into the request.
        req.cmdHandle = msgHead.cmdHandle;
        req.procID = msgHead.receiverProcID;
        req.procHandle = msgHead.receiverProcHandle;
        req.receiverModule = msgHead.receiverModule;
        req.senderProcIP = msgHead.senderProcIP;
        try
        {
            req.data = AsnCoder.serialize(request);
        }
        catch (Exception e)
        {
            
            embededWnemgrlog.info(e.toString(), e);
            return 0;
        }
        req.timeout = timeOut;
        
        TEJniDEObj rsp = new TEJniDEObj();
        rsp.cmdCode = msgHead.cmdCode;
        embededWnemgrlog.info("--sendMessageMultiRsp_SYNC()------send requese");
        
        embededWnemgrlog.info("--sendMessageMultiRsp_SYNC()------" + printJniDEObj(req));
        embededWnemgrlog
            .info("BEGIN TO CALL JNI METHOD---  sendMultiRspNoNEMsgSync(TEJniDEObj req, TEJniDEObj rsp)");
        try
        {
            sendMultiRspNoNEMsgSync(req, rsp, reqType);
        }
        catch (Exception e)
        {
            embededWnemgrlog.info(e.toString(), e);
        }
        embededWnemgrlog.info("END TO CALL JNI METHOD---  sendMultiRspNoNEMsgSync(TEJniDEObj req, TEJniDEObj rsp)");
        embededWnemgrlog.info("--sendMessageMultiRsp_SYNC()------receive response");
        embededWnemgrlog.info("--sendMessageMultiRsp_SYNC()------" + printJniDEObj(rsp));
        
        int result = rsp.result;
        if (0 == result)
        {
            MSGHead mh = new MSGHead();
            MSGPacketExt msg = new MSGPacketExt(mh, rsp.data);
            syncMultiRec.receiveMessage(msg);
            // Trace with three packages: the caller's call receives package 1, then two recursive
            // calls with reqType 2 receive packages 2 and 3, and the innermost call then sends
            // reqType 3.
            if (syncMultiRec.hasNextRsp())
            {
                // Each further package reserializes request and adds one stack frame, so the
                // recursion depth grows with the package count; this call's result is not used.
                sendMessageMultiRsp_SYNC(msgHead, request, syncMultiRec, timeOut, 2);
            }
            else
            {
                // The closing exchange reuses req and rsp; its return is not checked, and rsp is
                // not read afterward.
                sendMultiRspNoNEMsgSync(req, rsp, 3);
            }
        }
        return result;
    }
    
    private static int sendMultiRspNoNEMsgSync(TEJniDEObj req, TEJniDEObj rsp, int reqType)
    {
        if (TESysManagerBean.getInstance().isWebTransStatus())
        {
            if (CommonBundleActivator.getWebTransService() == null)
            {
                embededWnemgrlog.info("sendMultiRspNoNEMsgSync(TEJniDEObj req)---getWebTransService is null");
                return -1;
            }
            return CommonBundleActivator.getWebTransService().sendMultiRspNoNEMsgSync(req, rsp, reqType);
        }
        return jnisendMultiRspNoNEMsgSync(req, rsp, reqType);
    }
    
    private static native int jnisendMultiRspNoNEMsgSync(TEJniDEObj req, TEJniDEObj rsp, int reqType);
}
