/*
 * Handles a path-view value query by dispatching on req.itemID to one of four attribute actions
 * and returning that action's Result. Each action is built with the request, the task and a true
 * flag. A rights check runs first; on denial the handler puts a failure AsnSingleReturn into the
 * response and returns Result.SUCESS without dispatching.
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
import com.huawei.nglct.nemgr.otn.flayer.portattr.TEWavelengthAttributeAction;
import com.huawei.nglct.security.TESecurityVerifyNCEUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.math.BigInteger;

public class TEQueryPathViewValueHandle extends TEAbstractTaskHandler<AsnGetPathViewValueReq, AsnGetPathViewValueRsp> {

  /** Optic mode */
  private static final int ITEMID_OPTIC_MODE = 0x0004;

  /** Wavelength */
  private static final int ITEMID_WAVE_LENGTH = 0x0008;

  /** Service type */
  private static final int ITEMID_SERVICE_TYPE = 0x0010;

  /** Loopback */
  private static final int ITEMID_LOOPBACK = 0x0020;

  /**
   * Constructor.
   * @param cmdcode command code
   */
  public TEQueryPathViewValueHandle(int cmdcode) {
    super(cmdcode);
  }

  /** {@inheritDoc} */
  @Override
  protected Result<?> executeTask(AsnGetPathViewValueReq req, AsnGetPathViewValueRsp rsp, Task task) {
    // Here neID is a plain int, so no BigInteger conversion is needed.
    int neid = req.neID;

    // A denial leaves its failure only in rsp.result, and the task-level Result still reports
    // success.
    if (!TESecurityVerifyNCEUtil.checkRight(neid, task.getMsg().mheader.getTokenString(), 2179551)) {
      int errorcode = 1090615377;
      AsnSingleReturn result = new AsnSingleReturn();
      AsnUtil.setDefaultAsnValue(result);
      result.isSuccess = false;
      result.retCode = BigInteger.valueOf(errorcode);
      result.reason = TEErrorResourceUtil.getErrCodeResWithDot(errorcode).getBytes();
      rsp.result = result;
      return Result.SUCESS();
    }

    // Every branch of the switch overwrites this initial value.
    Result<?> result = new Result<Object>();
    // The item ids are single-bit values 0x4, 0x8, 0x10 and 0x20, and only an exact match
    // dispatches, so a combined value such as 0x0C falls to default.
    switch (req.itemID) {
    case ITEMID_OPTIC_MODE: {
      TEOpticModeAttributeAction opticModeAttributeAction =
          new TEOpticModeAttributeAction(req, task, true);
      result = opticModeAttributeAction.getPathViewValue(rsp);
      break;
    }
    case ITEMID_WAVE_LENGTH: {
      TEWavelengthAttributeAction opticModeAttributeAction =
          new TEWavelengthAttributeAction(req, task, true);
      result = opticModeAttributeAction.getPathViewValue(rsp);
      break;
    }
    case ITEMID_SERVICE_TYPE: {
      TEServiceTypeAttributeAction serviceTypeAttributeAction =
          new TEServiceTypeAttributeAction(req, task, true);
      result = serviceTypeAttributeAction.getPathViewValue(rsp);
      break;
    }
    case ITEMID_LOOPBACK: {
      TELoopbackAttributeAction serviceTypeAttributeAction =
          new TELoopbackAttributeAction(req, task, true);
      result = serviceTypeAttributeAction.getPathViewValue(rsp);
      break;
    }
    default:
      result = Result.FAILED();
    }
    // The response result is always marked as successful
    rsp.result.isSuccess = true;
    // Callers must read this Result, not rsp.result, to tell whether the item was handled, because
    // an unknown itemID still leaves isSuccess true.
    return result;
  }
}
