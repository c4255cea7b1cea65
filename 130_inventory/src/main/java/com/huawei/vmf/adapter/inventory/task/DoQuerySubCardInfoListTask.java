/*
 * Lists the sub-cards in one slot of a device, each tagged with a serial number, for an ASN
 * response. getCardList queries the VMF DAO with the key that decode builds from the request's
 * device, frame and slot. addSerialNumToCards then matches the results against RuModuleInfo
 * records from the default DAO by device ID and physical index. query filters the surviving cards,
 * encodes them through FInventoryAsnCardInfoTranslator into rsp.lstEntityInfo, and reports
 * failures through rsp.iErrCode.
 */
package com.huawei.vmf.adapter.inventory.task;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.adapter.fservice.inventory.model.RuModuleInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Card;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.SubCard;
import com.huawei.vmf.adapter.inventory.Activator;
import com.huawei.vmf.adapter.inventory.translation.asn.FInventoryAsnCardInfoTranslator;
import com.huawei.vmf.adaptor.inventory.asn.AsnEmlEntityGetInvResInfoListRsp;
import com.huawei.vmf.adaptor.inventory.asn.AsnEmlEntityInvResInfo;
import com.huawei.vmf.adaptor.inventory.asn.AsnEntityGetEntityResInfoReq;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class DoQuerySubCardInfoListTask
{
    private Logger logger = LoggerFactory.getLogger(DoQuerySubCardInfoListTask.class);
    private AsnEntityGetEntityResInfoReq req;

    private AsnEmlEntityGetInvResInfoListRsp rsp;

    private IAsnTranslator<AsnEmlEntityInvResInfo, Card> translator;

    private IDeviceService deviceService;

    public DoQuerySubCardInfoListTask(AsnEntityGetEntityResInfoReq req, AsnEmlEntityGetInvResInfoListRsp rsp)
    {
        this.req = req;
        this.rsp = rsp;
        this.translator = new FInventoryAsnCardInfoTranslator();
    }

    public SubCard decode()
    {
        // No sub-slot is set, so the key covers the whole slot, not a single sub-slot.
        SubCard card = new SubCard();
        card.setDevID(req.iDevID.intValue());
        card.setChassisID(req.iFrameNum.intValue());
        card.setSlotID(req.iSlotNum.intValue());

        return card;
    }

    public Collection<SubCard> getCardList() throws VMFException
    {
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        return dao.queryByKeyNoCheck(SubCard.class, Arrays.asList(new SubCard[] {decode()}), false);
    }

    /**
     * Returns null for null or empty input. If no module record matches at all, the input comes
     * back unchanged and without serial numbers. Otherwise only sub-cards that found a module are
     * returned, so those with a null device ID or index, or with no matching module, are dropped.
     */
    public Collection<SubCard> addSerialNumToCards(Collection<SubCard> subcards) throws VMFException
    {
        if (CollectionUtils.isEmpty(subcards))
        {
            return null;
        }
        String[] fieldName = {"devID", "phyIndex"};
        List<RuModuleInfo> criterials = new ArrayList<RuModuleInfo>(subcards.size());
        for (SubCard subcard : subcards)
        {
            RuModuleInfo ruModuInfo = new RuModuleInfo();
            ruModuInfo.setDevID(subcard.getDevID());
            // The sub-card's entity index serves as the module's physical index; this is the field
            // the two records are joined on below.
            ruModuInfo.setPhyIndex(subcard.getEntIndex());
            criterials.add(ruModuInfo);
        }
        // Module records come from the default DAO, not from the VMF DAO used for the cards.
        IDao dao = DaoFactory.getInstance().getDefaultDao(null);

        Collection<RuModuleInfo> ruModuleInfos = dao.queryByFields(RuModuleInfo.class, fieldName, criterials, false);
        if (CollectionUtils.isEmpty(ruModuleInfos))
        {
            return subcards;
        }
        Collection<SubCard> subCardList = new ArrayList<SubCard>();
        for (SubCard subCard : subcards)
        {
            Integer devID = subCard.getDevID();
            Integer entIndex = subCard.getEntIndex();
            if (null == devID || null == entIndex)
            {
                continue;
            }

            // Each sub-card scans all modules, and the first one with an equal device ID and
            // physical index wins; later duplicates are ignored.
            for (RuModuleInfo ruModuleInfo : ruModuleInfos)
            {
                if (devID.equals(ruModuleInfo.getDevID()) && entIndex.equals(ruModuleInfo.getPhyIndex()))
                {
                    subCard.setSerialNum(ruModuleInfo.getSerialNum());
                    subCardList.add(subCard);
                    break;
                }
            }
        }
        return subCardList;
    }

    public void query()
    {
        rsp.iErrCode = BigInteger.valueOf(0L);
        try
        {
            Collection<SubCard> cards = getCardList();
            // cards can be null or empty at this point, and isEmpty below treats both as "nothing
            // to report" with error code 0.
            cards = addSerialNumToCards(cards);

            if (CollectionUtils.isEmpty(cards))
            {
                return;
            }

            Map<String, Object> properties = new HashMap<String, Object>();
            properties.put("devTypeName", getDeviceService().getDevNameByID(req.iDevID.intValue()));
            IAsnTranslationContext context = new AsnTranslationContext(properties);

            List<AsnEmlEntityInvResInfo> oEntityResInfoLst = new ArrayList<AsnEmlEntityInvResInfo>();
            AsnEmlEntityInvResInfo oEntityResInfo = null;
            // Iterating as Card compiles because SubCard is assignable to Card, which is also the
            // type the translator accepts.
            for (Card card : cards)
            {
                if (4 == card.getOperStatus().intValue())
                {
                    continue;
                }

                // The slot is checked again against the request, even though it was already part
                // of the lookup key.
                if (req.iSlotNum.intValue() != card.getSlotID().intValue())
                {
                    continue;
                }

                oEntityResInfo = new AsnEmlEntityInvResInfo();
                translator.encode(card, oEntityResInfo, context);
                oEntityResInfoLst.add(oEntityResInfo);
            }
            // Entries are added only after the loop finishes, so rsp gets either all encoded cards
            // from this call or none.
            rsp.lstEntityInfo.addAll(oEntityResInfoLst);
        }
        catch (VMFException e)
        {
            rsp.iErrCode = BigInteger.valueOf(e.getErrorCode());
            logger.error("query subcardinfoLst failed:", e);
        }
    }

    /**
     * Fetched from Activator on first use and cached for the rest of this task's life.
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
