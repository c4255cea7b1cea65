/*
 * Resets a list of boards on one NE in a single framework run and reports a result per slot plus
 * an overall result. execute builds one ResetBoard action per requested slot, each in its own
 * action context, queues them all on one MO service and executes once. If that run throws, the
 * whole request fails with the framework's code. Otherwise dealErrorMessage maps the service's
 * per-MO errors back to slot IDs, and encodeRsp turns them into per-slot results and an overall
 * success level.
 */
package com.huawei.trans.inv_qlayer.task;

import com.huawei.core.util.posparser.SlotPositionParser;
import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.trans.asn.config.boardreset.AsnBoardResetResult;
import com.huawei.trans.asn.config.boardreset.AsnResetBoardReq;
import com.huawei.trans.asn.config.boardreset.AsnResetBoardRsp;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.translation.schema.ActionSchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.devicemgr.model.ResetBoard;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class ResetBoardTask
{

    /**
     * Only the catch block in execute writes this; its code then chooses between per-slot results
     * and a whole-request failure.
     */
    private ErrorInfo erroInfo = new ErrorInfo();

    public void execute(AsnResetBoardReq req, AsnResetBoardRsp rsp)
    {
        int devID = req.neID.intValue();
        int type = req.resetType.intValue();
        int slotID = 0;
        IMOService moService = new DefaultMOService();
        ActionSchemaTranslatorContext actionContext = null;
        ResetBoard mo = null;
        SlotPositionParser parser = null;
        int size = req.slotIDList.size();
        // Every built MO is kept so that per-MO errors can be mapped back to slots after the run.
        Collection<ResetBoard> mos = new ArrayList<>(size);
        for (int i = 0; i < size; i++)
        {
            slotID = req.slotIDList.get(i);
            // The position is built from the NE, a fixed 1 and the slot ID; dealErrorMessage later
            // reads the slot back out of this position.
            parser = new SlotPositionParser(devID, 1, slotID);
            mo = new ResetBoard();
            mo.setDevID(devID);
            mo.setBoardPosition(parser.getPostion());
            mo.setResetType(type);
            mos.add(mo);

            // Each slot gets its own action context, so the single execute call below runs one
            // reset action per slot.
            actionContext = new ActionSchemaTranslatorContext(devID);
            actionContext.addAction(FeatureName.DEVM, mo);
            moService.addActionJob(actionContext);
        }
        try
        {
            moService.execute();
        }
        catch (VMFException e)
        {
            erroInfo.setErrorCode(e.getErrorCode());
            erroInfo.setErrorMessage(e.getErrorMessage());
        }
        // A nonzero stored code means execute threw, so no per-slot results are built and
        // rsp.result alone carries that code.
        if (0 == erroInfo.getErrorCode())
        {
            Map<Integer, AsnSingleReturn> boardErrorMap = dealErrorMessage(mos, moService.getAllErrorInfos());
            encodeRsp(req, rsp, boardErrorMap);
        }
        else
        {
            rsp.result.isSuccess = false;
            rsp.result.retCode = BigInteger.valueOf(erroInfo.getErrorCode());
        }
        // authResult mirrors the stored error code whichever branch ran.
        rsp.authResult = BigInteger.valueOf(erroInfo.getErrorCode());

    }

    /**
     * Writes one result per requested slot, in request order. A slot found in the map takes that
     * return; a slot absent from the map counts as reset. The overall result is recomputed after
     * each slot, so the last pass reflects all of them. For slots 3, 4 and 5 where only 4 has a
     * nonzero code, hasSucess and hasFail both end true, giving isSuccess true with retCode 1. All
     * failing gives false and 2; none failing gives true and 0. An empty slot list leaves
     * rsp.result untouched.
     */
    private void encodeRsp(AsnResetBoardReq req, AsnResetBoardRsp rsp, Map<Integer, AsnSingleReturn> boardErrorMap)
    {
        int slotID = 0;
        AsnBoardResetResult asnResult = null;
        boolean hasSucess = false;
        boolean hasFail = false;
        int size = req.slotIDList.size();
        for (int i = 0; i < size; i++)
        {
            slotID = req.slotIDList.get(i);
            asnResult = new AsnBoardResetResult();
            asnResult.slotID = BigInteger.valueOf(slotID);
            if (null != boardErrorMap.get(slotID))
            {
                asnResult.result = boardErrorMap.get(slotID);
                if (0 == asnResult.result.retCode.intValue())
                {
                    hasSucess = true;
                }
                else
                {
                    hasFail = true;
                }
            }
            else
            {
                hasSucess = true;
                asnResult.result.isSuccess = true;
                asnResult.result.retCode = BigInteger.valueOf(0);
            }
            rsp.resetResultList.add(asnResult);
            if (hasSucess && !hasFail)
            {
                rsp.result.isSuccess = true;
                rsp.result.retCode = BigInteger.valueOf(0);
            }
            else if (hasSucess)
            {
                rsp.result.isSuccess = true;
                rsp.result.retCode = BigInteger.valueOf(1);
            }
            else
            {
                rsp.result.isSuccess = false;
                rsp.result.retCode = BigInteger.valueOf(2);
            }
        }

    }

    /**
     * Inverts the framework's MO-to-error map into a slot-to-return map. Only MOs that have an
     * error entry are added, including entries whose code is 0. A null collection or map yields an
     * empty map, which encodeRsp reads as every slot succeeding. If two MOs resolve to the same
     * slot, the later one in iteration order wins.
     */
    private Map<Integer, AsnSingleReturn> dealErrorMessage(Collection<ResetBoard> mos,
        Map<VmfMO, ErrorInfo> moErrorMap)
    {

        Map<Integer, AsnSingleReturn> slotErrMap = new HashMap<Integer, AsnSingleReturn>();

        if (null == mos || null == moErrorMap)
        {
            return slotErrMap;
        }

        AsnSingleReturn singleRet = null;
        ErrorInfo err = null;
        // One parser is reused and repositioned for each MO.
        SlotPositionParser parser = new SlotPositionParser();
        int slotID = 0;
        for (ResetBoard mo : mos)
        {
            parser.setPostion(mo.getBoardPosition());
            slotID = parser.getSlotID();
            singleRet = new AsnSingleReturn();
            err = moErrorMap.get(mo);
            if (null != err)
            {
                singleRet.retCode = BigInteger.valueOf(err.getErrorCode());
                singleRet.isSuccess = (err.getErrorCode() == 0);
                slotErrMap.put(slotID, singleRet);
            }
        }
        return slotErrMap;
    }

}
