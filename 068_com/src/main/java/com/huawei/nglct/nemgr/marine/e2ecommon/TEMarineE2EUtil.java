/*
 * Helpers for the marine end-to-end features: pick source or sink display names of a cable, load
 * the quick-fault resource file lazily, format a server time with an optional DST tag, and send
 * quick-fault messages. The send methods share one shape: fill an ASN request, dispatch it with an
 * NE info object through TECNEMgrService, then fold the dispatch result and the reply's success
 * flag into one int, 0 on success. Two sends come in two forms, one encoding by hand through
 * JniAsnDataType and AsnCoder and a _JNI form that passes request and response objects straight to
 * TECNEMgrService.dispatch. sendQFLampStatusToClient instead posts an event to clients.
 */
package com.huawei.nglct.nemgr.marine.e2ecommon;

import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.MSGPacketExt;
import com.huawei.communicate.util.asn.AsnCoder;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.mdp.TEASN1CommMgr;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.jni.TECNEMgrService;
import com.huawei.nglct.jni.struct.JniAsnDataType;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnMarineQuickFaultLampNtfToC;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnSendFaultMessageReq;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnSendFaultMessageRsp;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnSetFaultSentFlagReq;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnSetFaultSentFlagRsp;
import com.huawei.nglct.neobj.TEAsnNeInfo;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineCablePO;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 海缆E2E公共工具类
 * 
 */
public final class TEMarineE2EUtil
{
    
    /**
     * Cached by getQuickFaultResourceUtil and built only on its first call; access goes through
     * that synchronized method.
     */
    private static TEResourceUtil quickFaultRes;
    
    private TEMarineE2EUtil()
    {
        
    }
    
    /**
     * 返回海缆源端名称，源端为站点时返回站点名称
     */
    public static String getCableSrcNodeName(TEMarineCablePO cable)
    {
        // An empty string, not null, is returned for a null cable.
        String srcName = "";
        if(null != cable)
        {
            // A type of 0 marks a station end, so its station name is used; any other type uses
            // the node name.
            srcName = (0 == cable.SrcType) ? cable.SrcStationName : cable.SrcNodeName;
        }
        return srcName;
    }
    
    /**
     * 返回海缆宿端名称，宿端为站点时返回站点名称
     */
    public static String getCableSinkNodeName(TEMarineCablePO cable)
    {
        String sinkName = "";
        if(null != cable)
        {
            sinkName = (0 == cable.SinkType) ? cable.SinkStationName : cable.SinkNodeName;
        }
        return sinkName;
    }
    
    public static synchronized TEResourceUtil getQuickFaultResourceUtil()
    {
        // The class lock makes this check-and-set happen once even when several threads call at
        // the same time.
        if(quickFaultRes == null)
        {
            StringBuffer  filePath = new StringBuffer();
            filePath.append("marine")
                .append(File.separator)
                .append(TEPathManager.RESOURCE_PROFILE_PATH)
                .append("quickfault")
                .append(File.separator)
                .append("quickfault_")
                .append(TESysManagerBean.getInstance().getlanguage())
                .append(".ini");
            quickFaultRes = TEGetFilePath.getResource(0, filePath);
        }
        return quickFaultRes;
    }
    
    /**
     * 返回指定时间格式化后的时间
     * @param time
     * @return
     */
    public static String formatTimeInServer(long time)
    {
        
        // The calendar is needed for the DST check below, and its Date is what the formatter
        // prints.
        Calendar cal = Calendar.getInstance(Locale.getDefault());
        cal.setTimeInMillis(time);
        /**按照配置的日期格式显示日期，时间**/
        SimpleDateFormat formatter = new SimpleDateFormat(TETimeTocalizationSwitchBean.getDateFormat(),Locale.getDefault());
        
        String time_instance = "";
        /**记录服务器的DST**/
        boolean isDST = TETimeTocalizationSwitchBean.getServerTimeParams().isDST(cal);
        
        // 格式化时间
        time_instance = formatter.format(cal.getTime());
        
        // " DST" is appended only when the server is in daylight time at that instant and the
        // show-DST switch equals 1; for example, a summer time with the switch at 0 gets no
        // suffix.
        if(isDST && (TETimeTocalizationSwitchBean.getIsShowDST() == 1))
        {
            time_instance += " DST";
        }
        
        return time_instance;
    }
    
    /**
     * 构建并发送快速故障定位结果
     */
    public static int sendQFResultMsgToC_Mgr(int retCode, int isStop)
    {
        AsnSetFaultSentFlagReq req = new AsnSetFaultSentFlagReq();
        AsnSetFaultSentFlagRsp rsp = new AsnSetFaultSentFlagRsp();
        
        // isStop and retCode go out as BigInteger because the ASN fields are typed that way.
        req.isStop = BigInteger.valueOf(isStop);
        
        AsnSingleReturn ret = new AsnSingleReturn();
        // A retCode of 0 marks the location as successful; any other value is sent as a failure
        // carrying that code.
        ret.isSuccess = (0 == retCode) ? true : false;
        ret.retCode = BigInteger.valueOf(retCode);
        req.locateErrorCode = ret;
        
        //send message to C
        long result = 0L;
        try
        {
            JniAsnDataType asnDataType = new JniAsnDataType();
            // The same function id is used for the dispatch and as the command code when decoding
            // the reply below, so the two must match.
            asnDataType.setFuncID(2180343);
            
            asnDataType.setDataReq(AsnCoder.serialize(req));
            // The response is serialized and set as well; after dispatch the reply is decoded from
            // getDataRsp back into rsp.
            asnDataType.setDataRsp(AsnCoder.serialize(rsp));
            TEAsnNeInfo neinfo = new TEAsnNeInfo();
            // The target is marked marine rather than given an NE id, unlike the fault message
            // send.
            neinfo.setMarine(true);
            result = TECNEMgrService.dispatchAsn(neinfo, asnDataType);
            
            MSGHead mh = new MSGHead();
            mh.cmdCode = 2180343;
            MSGPacketExt msg = new MSGPacketExt(mh, asnDataType.getDataRsp());
            AsnCoder.deserialize(msg, rsp);
        }
        catch(Exception e)
        {
            TELogFactory.getNormalLogger().error("Send asn message fail!", e);
            // Any exception in encoding, dispatch or decoding becomes result 2 so the failure
            // branch below runs.
            result = 2L;
        }
        
        long errorCode = 0L;
        // Failure is either a nonzero dispatch result or a reply whose success flag is false.
        if(0L != result || !rsp.result.isSuccess)
        {
            // With no reply code the method returns 2.
            if(null == rsp.result.retCode)
            {
                errorCode = 2L;
                TELogFactory.getNormalLogger().error("Send message to CMgr fail! The error code is null.");
            }
            else
            {
                // A nonzero dispatch result wins over the reply code; for example, result 5 with
                // reply code 7 returns 5, while result 0 with reply code 7 returns 7.
                errorCode = 0L == result ? rsp.result.retCode.intValue() : result;
                TELogFactory.getNormalLogger().error("Send message to CMgr fail! The error code is "+ errorCode);
            }
        }
        
        // The long is narrowed to int, and 0 means success.
        return (int)errorCode;
    }

    public static int sendQFResultMsgToC_Mgr_JNI(int retCode, int isStop)
    {
        com.huawei.nglct.nemgr.marine.e2ecommon.jni_inf.AsnSetFaultSentFlagReq req =
                new com.huawei.nglct.nemgr.marine.e2ecommon.jni_inf.AsnSetFaultSentFlagReq();
        com.huawei.nglct.nemgr.marine.e2ecommon.jni_inf.AsnSetFaultSentFlagRsp rsp =
                new com.huawei.nglct.nemgr.marine.e2ecommon.jni_inf.AsnSetFaultSentFlagRsp();
        
        req.isStop = BigInteger.valueOf(isStop);
        
        AsnSingleReturn ret = new AsnSingleReturn();
        ret.isSuccess = (0 == retCode) ? true : false;
        ret.retCode = BigInteger.valueOf(retCode);
        req.locateErrorCode = ret;
        
        //send message to C
        TEAsnNeInfo neinfo = new TEAsnNeInfo();
        neinfo.setMarine(true);
        long result = 0L;
        // Same request as above, but dispatch fills rsp itself with no explicit encode or decode,
        // and no exception is caught here.
        result = TECNEMgrService.dispatch(neinfo, 2180343, req, rsp);
        
        long errorCode = 0L;
        if(0L != result || !rsp.result.isSuccess)
        {
            // Same priority rule: a nonzero dispatch result is returned over the reply code.
            errorCode = 0L == result ? rsp.result.retCode.intValue() : result;
            TELogFactory.getNormalLogger().error("Send message to CMgr fail! The error code is "+ errorCode);
        }
        
        return (int)errorCode;
    }
    
    /**
     * 构建并发送快速故障信息
     */
    public static int sendQFMessageToC_Mgr(int neid, String faultMessage)
    {
        AsnSendFaultMessageReq req = new AsnSendFaultMessageReq();
        AsnSendFaultMessageRsp rsp = new AsnSendFaultMessageRsp();
        
        req.neid = BigInteger.valueOf(neid);
        // getBytes uses the platform default charset, so the bytes sent depend on the server's
        // encoding.
        req.faultmessage = faultMessage.getBytes();
        
        //send message to C
        long result = 0L;
        try
        {
            JniAsnDataType asnDataType = new JniAsnDataType();
            asnDataType.setFuncID(2180368);
            
            asnDataType.setDataReq(AsnCoder.serialize(req));
            asnDataType.setDataRsp(AsnCoder.serialize(rsp));
            TEAsnNeInfo neinfo = new TEAsnNeInfo();
            // The target NE is chosen by neid here, not by the marine flag.
            neinfo.setNeid(neid);
            result = TECNEMgrService.dispatchAsn(neinfo, asnDataType);
            
            MSGHead mh = new MSGHead();
            mh.cmdCode = 2180368;
            MSGPacketExt msg = new MSGPacketExt(mh, asnDataType.getDataRsp());
            AsnCoder.deserialize(msg, rsp);
        }
        catch(Exception e)
        {
            TELogFactory.getNormalLogger().error("Send asn message fail!", e);
            // Exceptions end as result 2, as in sendQFResultMsgToC_Mgr.
            result = 2L;
        }
        
        long errorCode = 0L;
        if(0L != result || !rsp.result.isSuccess)
        {
            // Dispatch result if nonzero, otherwise the reply code.
            errorCode = 0L == result ? rsp.result.retCode.intValue() : result;
            TELogFactory.getNormalLogger().error("Send message to CMgr fail! The error code is "+ errorCode);
        }

        return (int)errorCode;
    }

    public static int sendQFMessageToC_Mgr_JNI(int neid, String faultMessage)
    {
        com.huawei.nglct.nemgr.marine.e2ecommon.jni_inf.AsnSendFaultMessageReq req = 
                new com.huawei.nglct.nemgr.marine.e2ecommon.jni_inf.AsnSendFaultMessageReq();
        com.huawei.nglct.nemgr.marine.e2ecommon.jni_inf.AsnSendFaultMessageRsp rsp = 
                new com.huawei.nglct.nemgr.marine.e2ecommon.jni_inf.AsnSendFaultMessageRsp();
        
        req.neid = BigInteger.valueOf(neid);
        req.faultmessage = faultMessage.getBytes();
        
        //send message to C
        TEAsnNeInfo neinfo = new TEAsnNeInfo();
        neinfo.setNeid(neid);
        // Dispatch fills rsp directly; the error folding below matches the other send methods.
        long result = TECNEMgrService.dispatch(neinfo, 2180368, req, rsp);
        
        long errorCode = 0L;
        if(0L != result || !rsp.result.isSuccess)
        {
            errorCode = 0L == result ? rsp.result.retCode.intValue() : result;
            TELogFactory.getNormalLogger().error("Send message to CMgr fail! The error code is "+ errorCode);
        }

        return (int)errorCode;
    }

    
    public static void sendQFLampStatusToClient(int status)
    {
        AsnMarineQuickFaultLampNtfToC qfMsg = new AsnMarineQuickFaultLampNtfToC();
        // Unlike the other sends, this goes to clients as an event under
        // TECMDCODE_MARINEFAULT_LIGHT_EVENT and returns nothing, so no failure is reported back.
        qfMsg.status = BigInteger.valueOf(status);
        TEASN1CommMgr.sendEventClient(qfMsg,
                TEMarineE2EConstants.TECMDCODE_MARINEFAULT_LIGHT_EVENT);
    }
}
