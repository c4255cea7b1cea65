/*
 * Gives static helpers for sending commands to network elements through the dispatch layer and for
 * fetching an SBI comm string. The ASN path serializes both request and response into a
 * JniAsnDataType, dispatches it, then decodes whatever response bytes come back into the caller's
 * response object. Failures are turned into return values, null for the comm string and 2 for send
 * errors, with exceptions only logged. registerCmd builds a registration request for all network
 * elements on top of the general-request path.
 */
package com.huawei.nglct.jni;

import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.MSGPacketExt;
import com.huawei.communicate.util.asn.AsnCoder;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.startup.TEWNEMgrJniDllLoader;
import com.huawei.nglct.db.jni.dbservice.bean.TEJNICommonRsp;
import com.huawei.nglct.jni.struct.JniAsnDataType;
import com.huawei.nglct.jni.struct.TEJNIDefaultRsp;
import com.huawei.nglct.jni.struct.TEJNIGnlReq;
import com.huawei.nglct.jni.struct.TEJNIGnlRsp;
import com.huawei.nglct.jni.struct.TEJNIRegCmdReqData;
import com.huawei.nglct.neobj.TEAsnNeInfo;
import com.huawei.trans.util.sysmanager.TESysManagerBean;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

/**
 * 
 * <br>
 *      Facade util class for the WNEMgr JNI interface. Includes: get
 * sbicommstr; send JNI messages; register commands
 */
public final class TEJNIFacadeUtil {

    /**
     * Used for the request, response, return-code and error logs.
     */
    private static Logger embededWnemgrlog = TELogFactory
            .getembededWnemgrLogger();

    static {
        // Runs the native-library loader when the class is first initialized, before any helper
        // here can be called.
        TEWNEMgrJniDllLoader.loadWNEMgrDll();
    }

    private TEJNIFacadeUtil() {
    }

    /**
     * 
     * <br>
     * 
     * @return String the SBI comm string, or null on failure
     */
    public static String getSBICommStr(int neID) {
        String commStr = null;
        TEJNICommonRsp rsp = new TEJNICommonRsp();

        try {
            TEJNIService.getSBICommStr(neID, rsp);
        } catch (Exception e) {
            embededWnemgrlog.error("Get sbi info fail!", e);
            return commStr;
        }

        int result = rsp.getResult();
        // Only result 0 yields the data; any other value, like a thrown exception, makes the
        // method return null.
        if (0 == result) {
            commStr = rsp.getData();
        } else if (0 != result) {
            embededWnemgrlog.error("Get sbi info fail. result->" + result);
        }

        return commStr;
    }

    /**
     * 
     * <br>
     * 
     * @return long result code, 2 on exception
     */
    public static long sendJNIMessage_TEJNIGnl(TEAsnNeInfo neInfo,
            int cMethodCmd, TEJNIGnlReq req, TEJNIGnlRsp rsp) {
        int retCode;
        try {
            // The long result is cast to int; a missing web transport service comes back as -1
            // here.
            retCode = (int) TECNEMgrService.dispatch(neInfo, cMethodCmd, req,
                    rsp);
        } catch (Exception e) {
            embededWnemgrlog.error("Send message fail!", e);
            // Code 2 stands for any exception thrown while dispatching.
            retCode = 2;
        }

        return retCode;
    }

    public static long sendJNIMessage(int neId, int cMethodCmd, FStruct req,
            FStruct rsp) {
        TEAsnNeInfo neInfo = new TEAsnNeInfo();
        // Wraps the bare id in a new TEAsnNeInfo with only the id set and delegates to the ASN
        // overload.
        neInfo.setNeid(neId);

        return sendJNIMessage(neInfo, cMethodCmd, req, rsp);
    }

    /**
     * 
     * <br>
     * 
     * @return long result code, 2 on exception
     */
    public static long sendJNIMessage(TEAsnNeInfo neInfo, int cMethodCmd,
            FStruct req, FStruct rsp) {
        embededWnemgrlog.info("Send asn message. cMethodCmd->" + cMethodCmd);
        embededWnemgrlog.info("req->" + TEAsn1Util.getAsn1String(req));

        int retCode;
        try {
            JniAsnDataType asnDataType = new JniAsnDataType();
            asnDataType.setFuncID(cMethodCmd);
            asnDataType.setDataReq(AsnCoder
                    .serialize(req));
            // The response is encoded too, so dataRsp holds the caller's response encoding when
            // dispatch starts.
            asnDataType.setDataRsp(AsnCoder
                    .serialize(rsp));

            retCode = (int) TECNEMgrService.dispatchAsn(neInfo, asnDataType);

            MSGHead mh = new MSGHead();
            mh.cmdCode = cMethodCmd;
            // The returned response bytes are wrapped in a packet whose header carries the command
            // code, the form AsnCoder.deserialize takes here.
            MSGPacketExt msg = new MSGPacketExt(mh, asnDataType.getDataRsp());

            // Decoding runs whatever retCode dispatch returned, and a decode exception turns a
            // successful dispatch into code 2.
            AsnCoder.deserialize(msg, rsp);

        } catch (Exception e) {
            embededWnemgrlog.error("Send asn message fail!", e);
            retCode = 2;
        }

        // Logged after the catch, so a failed call logs rsp in whatever state it was left.
        embededWnemgrlog.info("rsp->" + TEAsn1Util.getAsn1String(rsp));
        embededWnemgrlog.info("retCode->" + retCode);

        return retCode;
    }

    /**
     * 
     * <br>
     *      Same as sendJNIMessage, but without logging the response.
     * 
     * @return long result code, 2 on exception
     */
    public static long sendJNIMessage_noRspLog(TEAsnNeInfo neInfo,
            int cMethodCmd, FStruct req, FStruct rsp) {
        embededWnemgrlog.info("Send asn message. cMethodCmd->" + cMethodCmd);
        embededWnemgrlog.info("req->" + TEAsn1Util.getAsn1String(req));

        int retCode;
        try {
            JniAsnDataType asnDataType = new JniAsnDataType();
            asnDataType.setFuncID(cMethodCmd);
            asnDataType.setDataReq(AsnCoder
                    .serialize(req));
            asnDataType.setDataRsp(AsnCoder
                    .serialize(rsp));

            retCode = (int) TECNEMgrService.dispatchAsn(neInfo, asnDataType);

            MSGHead mh = new MSGHead();
            mh.cmdCode = cMethodCmd;
            MSGPacketExt msg = new MSGPacketExt(mh, asnDataType.getDataRsp());

            AsnCoder.deserialize(msg, rsp);

        } catch (Exception e) {
            embededWnemgrlog.error("Send asn message fail!", e);
            retCode = 2;
        }
        // Only the return code is logged after the call, never the decoded response.
        embededWnemgrlog.info("retCode->" + retCode);

        return retCode;
    }

    /**
     * 
     * <br>
     * 
     * @return long result code, 0 when registration is skipped
     */
    public static long registerCmd(int[] cmdArr) {
        // No registration in V8 or web transport mode
        if (TESysManagerBean.getInstance().isV8Status()
                || com.huawei.nglct.sysmanager.TESysManagerBean.getInstance()
                        .isWebTransStatus()) {
            // Returning 0 reports success to callers even though nothing is sent.
            return 0;
        }

        TEJNIGnlReq req = new TEJNIRegCmdReqData(cmdArr);
        TEJNIGnlRsp rsp = new TEJNIDefaultRsp();

        TEAsnNeInfo neInfo = new TEAsnNeInfo();
        // Targets all network elements instead of a single id.
        neInfo.setAllNe(true);

        long retCode = sendJNIMessage_TEJNIGnl(neInfo, TEJNICMethodID.JNI_REG_CMD,
                req, rsp);

        return retCode;
    }
}
