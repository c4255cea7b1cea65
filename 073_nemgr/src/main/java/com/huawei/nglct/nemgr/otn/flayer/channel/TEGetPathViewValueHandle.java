/*
 * Answers a query for one path-view attribute value. After the rights check, the request's itemID
 * selects one attribute action, which fills rsp, and that action's Result is returned. An
 * unrecognized item yields Result.FAILED().
 */
package com.huawei.nglct.nemgr.otn.flayer.channel;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.asn.AsnUtil;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.nemgr.f_interface.bscfg.port.AsnGetPathViewValueReq;
import com.huawei.nglct.nemgr.f_interface.bscfg.port.AsnGetPathViewValueRsp;
import com.huawei.nglct.nemgr.otn.flayer.portattr.TELoopbackAttributeAction;
import com.huawei.nglct.nemgr.otn.flayer.portattr.TEOpticModeAttributeAction;
import com.huawei.nglct.nemgr.otn.flayer.portattr.TEServiceTypeAttributeAction;
import com.huawei.nglct.nemgr.otn.flayer.portattr.TETerminalStatusAction;
import com.huawei.nglct.nemgr.otn.flayer.portattr.TEWavelengthAttributeAction;
import com.huawei.nglct.security.TESecurityVerifyNCEUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.math.BigInteger;

public class TEGetPathViewValueHandle
        extends TEAbstractTaskHandler<AsnGetPathViewValueReq, AsnGetPathViewValueRsp> {
    
    /**
     * Item IDs are single-bit values but the switch matches them by equality, so a request with
     * two bits set, such as 0x000C, matches no case and goes to default.
     */
    private static final int ITEMID_OPTIC_MODE = 0x0004;
    private static final int ITEMID_WAVE_LENGTH = 0x0008;
    private static final int ITEMID_SERVICE_TYPE = 0x0010;
    private static final int ITEMID_LOOPBACK = 0x0020;
    
    public static final int ITEM_TERMINALTSATUS = 0x0400;

    public TEGetPathViewValueHandle(int cmdcode) {
        super(cmdcode);
    }

    @Override
    protected Result<?> executeTask(AsnGetPathViewValueReq req, AsnGetPathViewValueRsp rsp, Task task) {
        
        final int neid = req.neID;
        final int userid = req.userID;
        
        // On a denied right the method returns Result.SUCESS(), and the refusal is held only in
        // rsp.result.
        if (!TESecurityVerifyNCEUtil.checkRight(neid, task.getMsg().mheader.getTokenString(),
                2179550)) {
            
            int errorcode = 1090615377;
            AsnSingleReturn result = new AsnSingleReturn();
            AsnUtil.setDefaultAsnValue(result);
            result.isSuccess = false;
            result.retCode = BigInteger.valueOf(errorcode);
            
            result.reason = TEErrorResourceUtil.getErrCodeResWithDot(errorcode).getBytes();
            rsp.result = result;
            return Result.SUCESS();
        }

        // Starts as a zero-code Result so that the terminal-status case, which assigns nothing,
        // still has a Result to return.
        Result<?> result = new Result<>(0);
        switch (req.itemID) {
        case ITEMID_OPTIC_MODE:
            result = new TEOpticModeAttributeAction(req, task).getPathViewValue(rsp);
            break;
        case ITEMID_WAVE_LENGTH:
            result = new TEWavelengthAttributeAction(req, task).getPathViewValue(rsp);
            break;
        case ITEMID_SERVICE_TYPE:
            result = new TEServiceTypeAttributeAction(req, task).getPathViewValue(rsp);
            break;
        case ITEMID_LOOPBACK:
            // Only the loopback action takes the extra true argument.
            result = new TELoopbackAttributeAction(req, task, true).getPathViewValue(rsp);
            break;
        case ITEM_TERMINALTSATUS:
            // Terminal status is filled straight into rsp from the element and slot, with no
            // action object.
            TETerminalStatusAction.getAndfillRsp(req.neID, req.slotID, rsp);
            break;
        default:
            result = Result.FAILED();
            break;
        }
        // The response flag is set on every path past the rights check; the outcome of the chosen
        // branch is carried by the returned Result.
        rsp.result.isSuccess = true;
        return result;
    }
}
