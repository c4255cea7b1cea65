/*
 * Resets one sub-board card. It builds a single ResetCard action at the card position derived from
 * the NE, a fixed 1, the slot and the sub-slot. It runs that action through a fresh MO service and
 * turns the outcome into one success flag and return code.
 */
package com.huawei.trans.inv_qlayer.task;

import com.huawei.core.util.posparser.CardPositionParser;
import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.trans.asn.config.boardreset.AsnResetSubBoardReq;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.translation.schema.ActionSchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.devicemgr.model.ResetCard;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.math.BigInteger;

public class ResetSubBoardTask
{

    public void execute(AsnResetSubBoardReq req, AsnSingleReturn rsp)
    {
        int devID = req.neID.intValue();
        int slotID = req.slotID.intValue();
        int subSlotID = req.subSlotID.intValue();
        IMOService moService = new DefaultMOService();
        ActionSchemaTranslatorContext actionContext = null;

        CardPositionParser parser = new CardPositionParser(devID, 1, slotID,
            subSlotID);
        ResetCard mo = new ResetCard();
        mo.setDevID(devID);
        mo.setCardPosition(parser.getPostion());
        actionContext = new ActionSchemaTranslatorContext(devID);
        actionContext.addAction(FeatureName.DEVM, mo);
        moService.addActionJob(actionContext);

        ErrorInfo errInfo = new ErrorInfo();
        try
        {
            moService.execute();
            // On a normal run the error comes from the service's entry for this MO; buidRsp treats
            // a null entry as success.
            errInfo = moService.getErrorInfo(mo);
        }
        catch (VMFException e)
        {
            // If execute throws, the locally created ErrorInfo carries the exception's code
            // instead.
            errInfo.setErrorCode(e.getErrorCode());
        }
        buidRsp(rsp, errInfo);

    }

    private void buidRsp(AsnSingleReturn rsp, ErrorInfo errInfo)
    {
        if (null == errInfo)
        {
            rsp.isSuccess = true;
            rsp.retCode = BigInteger.valueOf(0);
        }
        else
        {
            // Any nonzero code counts as failure and is passed through unchanged as retCode.
            rsp.isSuccess = (errInfo.getErrorCode() == 0);
            rsp.retCode = BigInteger.valueOf(errInfo.getErrorCode());
        }

    }

}
