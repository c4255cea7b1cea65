/*
 * Answers a card-list inventory request. It reads the device ID and frame number from the request,
 * loads the matching boards through the default VMF DAO, and adds serial numbers from module
 * records held in the default DAO. It then encodes each board into the list response with the card
 * translator. query is the entry point and runs getCardList, then addSerialNumToBoards, in that
 * order; both are public and can also be called on their own. The results and a numeric error code
 * go into the response object passed to the constructor.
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
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Card;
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

public class DoQueryCardInfoListTask
{
    private static Logger logger = LoggerFactory.getLogger(DoQueryCardInfoListTask.class);

    private AsnEntityGetEntityResInfoReq req;

    private AsnEmlEntityGetInvResInfoListRsp rsp;

    /**
     * Encodes a Card into an ASN entity record. Boards are handed to it directly because a Board
     * can be used as a Card. It is created once per task in the constructor.
     */
    private IAsnTranslator<AsnEmlEntityInvResInfo, Card> translator;

    /**
     * Filled on first use by getDeviceService and then reused for the rest of this task's life.
     */
    private IDeviceService deviceService;

    public DoQueryCardInfoListTask(AsnEntityGetEntityResInfoReq req, AsnEmlEntityGetInvResInfoListRsp rsp)
    {
        this.req = req;
        this.rsp = rsp;
        this.translator = new FInventoryAsnCardInfoTranslator();
    }

    public Collection<Board> getCardList() throws VMFException
    {
        int devID = req.iDevID.intValue();
        int chassisID = req.iFrameNum.intValue();

        Board board = new Board();
        board.setDevID(devID);
        // A negative frame number leaves the chassis unset, so the lookup key carries only the
        // device. For example, frame -1 on device 7 gives a key with devID 7 alone, while frame 2
        // adds chassisID 2.
        if (chassisID >= 0)
        {
            board.setChassisID(chassisID);
        }

        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);

        Collection<Board> cardList = dao.queryByKeyNoCheck(Board.class, Arrays.asList(board), false);

        return cardList;
    }

    public Collection<Board> addSerialNumToBoards(Collection<Board> boards) throws VMFException
    {
        // Null or empty input gives null, not an empty list. query treats both the same way
        // because CollectionUtils.isEmpty accepts null.
        if (CollectionUtils.isEmpty(boards))
        {
            return null;
        }
        // These names pair with the devID and phyIndex set on each probe below. A board's entIndex
        // is carried as the module's phyIndex.
        String[] fieldNames = new String[]{"devID", "phyIndex"};
        List<RuModuleInfo> list = new ArrayList<RuModuleInfo>(boards.size());
        for (Board board : boards)
        {
            RuModuleInfo ruModuInfo = new RuModuleInfo();
            ruModuInfo.setDevID(board.getDevID());
            ruModuInfo.setPhyIndex(board.getEntIndex());
            list.add(ruModuInfo);
        }
        // Module records come from the default DAO, while the boards themselves came from the
        // default VMF DAO.
        IDao dao = DaoFactory.getInstance().getDefaultDao(null);
        Collection<RuModuleInfo> ruModuleInfos = dao.queryByFields(RuModuleInfo.class, fieldNames, list, false);
        if (CollectionUtils.isEmpty(ruModuleInfos))
        {
            // When no module record comes back, the input collection is returned as it is,
            // including any board that lacks a device ID or index.
            return boards;
        }
        Collection<Board> boardList = new ArrayList<Board>();
        for (Board board : boards)
        {
            Integer devID = board.getDevID();
            Integer entIndex = board.getEntIndex();
            // A board missing either key is left out of the returned list. So, once at least one
            // module record exists, the result can be shorter than the input.
            if (null == devID || null == entIndex)
            {
                continue;
            }
            // Each board scans every module record, and the first record with an equal device ID
            // and physical index supplies the serial number. A board with no match keeps its
            // current serial number and is still returned.
            for (RuModuleInfo ruModuleInfo : ruModuleInfos)
            {
                if (devID.equals(ruModuleInfo.getDevID()) && entIndex.equals(ruModuleInfo.getPhyIndex()))
                {
                    board.setSerialNum(ruModuleInfo.getSerialNum());
                    break;
                }
            }
            boardList.add(board);
        }

        return boardList;
    }

    public void query()
    {
        // Set to 0 up front so that both success and an empty result report 0; only a VMFException
        // replaces it.
        rsp.iErrCode = BigInteger.valueOf(0);

        try
        {
            Collection<Board> cards = getCardList();
            cards = addSerialNumToBoards(cards);
            if (CollectionUtils.isEmpty(cards))
            {
                // With nothing found, query returns without adding entries and without looking up
                // the device service.
                return;
            }
            Map<String, Object> properties = new HashMap<String, Object>();
            // The device type name is fetched once per request and shared with every encode call
            // through the translation context.
            properties.put("devTypeName", getDeviceService().getDevNameByID(
                    req.iDevID.intValue()));
            IAsnTranslationContext context = new AsnTranslationContext(properties);
            List<AsnEmlEntityInvResInfo> oEntityResInfoLst = new ArrayList<AsnEmlEntityInvResInfo>();
            AsnEmlEntityInvResInfo oEntityResInfo = null;
            for (Card card : cards)
            {
                // cards with operational status 4 are left out of the response
                if (Integer.valueOf(4).equals(card.getOperStatus()))
                {
                    continue;
                }
                oEntityResInfo = new AsnEmlEntityInvResInfo();
                translator.encode(card, oEntityResInfo,context);
                oEntityResInfoLst.add(oEntityResInfo);
            }

            // Entries are collected locally and appended in one step. An exception thrown partway
            // through encoding therefore adds nothing to the response list.
            rsp.lstEntityInfo.addAll(oEntityResInfoLst);

        }
        catch (VMFException e)
        {
            logger.error("inventory query cardlist failed:", e);

            // Only VMFException is caught; any other exception reaches the caller with the error
            // code still at 0.
            rsp.iErrCode = BigInteger.valueOf(e.getErrorCode());
        }
    }

    private IDeviceService getDeviceService() throws VMFException
    {
        if (null == deviceService)
        {
            deviceService = Activator.getDeviceService();
        }
        return deviceService;
    }

}
