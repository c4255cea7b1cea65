/*
 * Answers a single-card inventory request. It builds a lookup key from the request's device, frame
 * and slot numbers, fetches the matching board through the default VMF DAO, and encodes it with
 * the card translator into the response's single record. query runs decode, then getCard, then the
 * translator. A board that is not found gives a default-filled record instead of an error, and a
 * VMFException sets the response error code.
 */
package com.huawei.vmf.adapter.inventory.task;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Card;
import com.huawei.vmf.adapter.inventory.Activator;
import com.huawei.vmf.adapter.inventory.translation.asn.FInventoryAsnCardInfoTranslator;
import com.huawei.vmf.adapter.inventory.util.EntityInfoUtil;
import com.huawei.vmf.adaptor.inventory.asn.AsnEmlEntityGetInvResInfoRsp;
import com.huawei.vmf.adaptor.inventory.asn.AsnEmlEntityInvResInfo;
import com.huawei.vmf.adaptor.inventory.asn.AsnEntityGetEntityResInfoReq;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DoQueryCardInfoTask
{
    private static Logger logger = LoggerFactory.getLogger(DoQueryCardInfoTask.class);

    private AsnEntityGetEntityResInfoReq req;

    private AsnEmlEntityGetInvResInfoRsp rsp;

    private IAsnTranslator<AsnEmlEntityInvResInfo, Card> translator;

    private IDeviceService deviceService;

    public DoQueryCardInfoTask(AsnEntityGetEntityResInfoReq req, AsnEmlEntityGetInvResInfoRsp rsp)
    {
        this.req = req;
        this.rsp = rsp;
        this.translator = new FInventoryAsnCardInfoTranslator();
    }

    public void query()
    {
        // Reset to 0 first; a caught VMFException is the only thing that changes it.
        rsp.iErrCode = BigInteger.valueOf(0);

        // A Board is passed because getCard casts the key back to Board for the DAO; any other
        // kind of Card would fail that cast. This call runs outside the try block.
        Card cardIndex = decode(new Board());

        Card card = null;
        try
        {
            card = getCard(cardIndex);

            if (null == card)
            {
                // A missing card is not treated as an error. The response gets a new record filled
                // by setDefaultAsnValue, and the error code stays 0.
                rsp.oEntityResInfo = new AsnEmlEntityInvResInfo();
                EntityInfoUtil.getInstance().setDefaultAsnValue(rsp.oEntityResInfo);
                return;
            }
            Map<String, Object> properties = new HashMap<String, Object>();
            properties.put("devTypeName", getDeviceService().getDevNameByID(
                    req.iDevID.intValue()));
            IAsnTranslationContext context = new AsnTranslationContext(properties);
            AsnEmlEntityInvResInfo oEntityResInfo = new AsnEmlEntityInvResInfo();
            translator.encode(card, oEntityResInfo, context);

            // Assigned only after encode returns, so a failed encode leaves oEntityResInfo as it
            // was before query ran.
            rsp.oEntityResInfo = oEntityResInfo;
        }
        catch (VMFException e)
        {
            logger.error("inventory query cardinfo failed:", e);

            rsp.iErrCode = BigInteger.valueOf(e.getErrorCode());
        }
    }

    /**
     * Copies the device, frame and slot numbers from the request onto the given card and returns
     * that same object. Unlike the list task, a negative frame number is copied as it is.
     */
    private Card decode(Card card)
    {
        card.setDevID(req.iDevID.intValue());
        card.setChassisID(req.iFrameNum.intValue());
        card.setSlotID(req.iSlotNum.intValue());

        return card;
    }

    private Card getCard(Card card) throws VMFException
    {
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        Collection<Board> boards = dao.queryByKeyNoCheck(Board.class, Arrays.asList((Board)card), false);
        // Only the first element in iteration order is used, and an empty result becomes null.
        return boards.isEmpty() ? null : boards.iterator().next();
    }

    /**
     * Fetched from the Activator on first use and reused for the rest of this task's life.
     */
    private IDeviceService getDeviceService() throws VMFException
    {
        if (null == deviceService)
        {
            deviceService = Activator.getDeviceService();
        }
        return deviceService;
    }

}
