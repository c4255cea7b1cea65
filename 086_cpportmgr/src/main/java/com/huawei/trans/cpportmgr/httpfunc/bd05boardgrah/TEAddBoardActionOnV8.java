/*
 * Adds a board on a V8 NE through the CP service while holding a per-board function mutex, then
 * reports the outcome. doBussinessProcess builds the attribute map, locks on the board's subrack
 * and slot, calls the service and unlocks on every path. On success it fills one output row and
 * sends a create-board notification when one can be built. For two board type names it also writes
 * flex-rate port attributes. The inherited fields neid, slotID, teboard, subfunc, inputData and
 * outputData are shared by all of these steps.
 */
package com.huawei.trans.cpportmgr.httpfunc.bd05boardgrah;

import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.funcmutex.FunctionMutexUtil;
import com.huawei.core.util.funcmutex.LockServiceException;
import com.huawei.core.util.funcmutex.MutexObject;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.trans.asn.base.data.configuration.AsnCreateCPsNtfToC;
import com.huawei.trans.asn.base.data.configuration.AsnCreateCircuitPack;
import com.huawei.trans.asn.base.data.configuration.AsnCreateCircuitPackList;
import com.huawei.trans.basemoadapter.fservice.model.TEPortAttr;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.cpportmgr.impl.TEBoardActionOnV8SuperBean;
import com.huawei.trans.cpportmgr.service.ICPService;
import com.huawei.trans.cpportmgr.service.impl.TECPServiceImpl;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgAttribute;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgModel;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.transaction.Context;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEAddBoardActionOnV8 extends TEBoardActionOnV8SuperBean
{
    
    public static final String SUB_BOARD_LIST_PARAM = "subBoardList";
    
    private static final String SUB_CARD_SUPPORT = "issupportsubcard";
    
    private static final String SUB_BOARD_NUM = "subboardnum";
    
    public static final String SUB_CARD_ID = "subcardid";
    
    public static final String SUB_CARD_TYPE = "subcardtype";
    
    public static final String BD_MODE = "W32BD_ATTR_SUBBDTYPE";
    
    private final Logger logger = LoggerFactory.getLogger(TEAddBoardActionOnV8.class);
    
    @Override
    protected Result<?> doBussinessProcess()
    {
        ICPService cpService = TECPServiceImpl.getInstance();
        Map<String, String> attrMap = buildBoardAttrMap();
        // The mutex object is built from the NE, subrack and slot, so the lock is scoped to this
        // one board.
        MutexObject lockObj = FunctionMutexUtil.buildBoardMutexObject(neid, teboard.getSubrackid(), teboard.getSlotid());
        Result<?> result = Result.SUCESS();
        try
        {
            // 申请锁服务
            FunctionMutexUtil.lock(String.valueOf(super.subfunc.getFunID()), lockObj);
            result = cpService.addBoard(teboard, attrMap);
        }
        catch (LockServiceException ex)
        {
            logger.info("performBussinessProcess failed for FunctionMutexUtil.lock failed", ex);
            // A lock failure keeps the lock service's own error code, and any other exception
            // becomes 1090646019. Both are logged at info level, and the method still returns
            // normally with that code.
            result.setErrcode(ex.getErrorCode());
        }
        catch (Exception ex)
        {
            logger.info("Add board failed for http", ex);
            result.setErrcode(1090646019);
        }
        finally
        {
            // Unlock runs on every path, including when lock itself threw.
            FunctionMutexUtil.unlock(String.valueOf(super.subfunc.getFunID()), lockObj);
        }
        if (result.isSucess())
        {
            RowParams rowparams = new RowParams();
            // Every column here comes from teboard. The port list is the fixed list for the board
            // type, with no adjustment for sub-cards.
            String boardTypeName = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, teboard.getType());
            rowparams.addParam(new Param("slotID", String.valueOf(slotID)));
            rowparams.addParam(new Param("boardType", String.valueOf(teboard.getType())));

            // 单板名称
            rowparams.addParam(new Param("boardName", boardTypeName));
            // 板状态
            rowparams.addParam(new Param("boardState", String.valueOf(teboard.getCpOpState())));
            // 占用槽位列表
            TEAddBoardActionOnSingle.getOccupySlotList(neid, slotID, teboard.getType(), rowparams);

            // 端口列表
            List<Integer> portList = TEBD05FInterUtil.getInstallCPPort(teboard.getType());
            rowparams.addParam(new Param("portList", TEBD05FInterUtil.buildJsonPortList(portList)));
            
            // 子卡支持
            boolean isSupport = TEBD05FInterUtil.isSupportSubCard(teboard.getType());
            rowparams.addParam(new Param(SUB_CARD_SUPPORT, String.valueOf(isSupport)));
            if (isSupport)
            {
                int subBoardNum = TEBD05FInterUtil.getSubBoardNum(teboard.getType());
                rowparams.addParam(new Param(SUB_BOARD_NUM, String.valueOf(subBoardNum)));
                rowparams.addParam(new Param(SUB_BOARD_LIST_PARAM, "[]"));
            }
            
            outputData.getBussinessParams().addRowParams(rowparams);
            // 发出板卡上板的主动通知
            IMessageSession session = new MdpSessionImpl();
            AsnCreateCPsNtfToC notifyToClientAsn = createBoardNtf(teboard);
            byte deskID = 0;
            if (notifyToClientAsn != null)
            {
                session.sendAyncMessage('\u0bbb',
                    deskID,
                    2109582,
                    notifyToClientAsn);
            }

            // Only these two type names get flex-rate data. It is written after the notification,
            // and the name comes from the configuration lookup above.
            if (boardTypeName.equals("U2N402P") || boardTypeName.equals("U1N402P"))
            {
                addFlexRateData(boardTypeName);
            }

        }
        return result;
    }

    /**
     * Writes cPortFlexrate = "1" for ports 1 and 2 on chassis 0, sub-slot 255, of this slot.
     */
    private void addFlexRateData(String boardTypeName)
    {
        ArrayList<TEPortAttr> mos = new ArrayList<TEPortAttr>();
        ArrayList<TEPortAttr> mos2 = new ArrayList<TEPortAttr>();
        TEPortAttr tEPortAttr = new TEPortAttr();
        TEPortAttr tEPortAttr_2 = new TEPortAttr();
        tEPortAttr.setDevID(neid);
        tEPortAttr.setChassisID(0);
        tEPortAttr.setSlotID(slotID);
        tEPortAttr.setSubSlotID(255);
        tEPortAttr.setPortID(1);
        tEPortAttr.setName("cPortFlexrate");
        tEPortAttr.setValue("1");

        tEPortAttr_2.setDevID(neid);
        tEPortAttr_2.setChassisID(0);
        tEPortAttr_2.setSlotID(slotID);
        tEPortAttr_2.setSubSlotID(255);
        tEPortAttr_2.setPortID(2);
        tEPortAttr_2.setName("cPortFlexrate");
        tEPortAttr_2.setValue("1");

        mos.add(tEPortAttr);
        mos2.add(tEPortAttr_2);

        if (!mos.isEmpty() && !mos2.isEmpty())
        {
            Context ctx = new Context();
            IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);

            // Each record is queued as a delete followed by a create of the same object in one
            // context, and both are applied by the single merge below.
            ctx.addChangeRecord(TEPortAttr.class).addDelete(mos);
            ctx.addChangeRecord(TEPortAttr.class).addCreate(mos);
            ctx.addChangeRecord(TEPortAttr.class).addDelete(mos2);
            ctx.addChangeRecord(TEPortAttr.class).addCreate(mos2);

            try
            {
                // A merge failure is only logged; the board add has already succeeded, and its
                // result is not changed.
                dao.merge(TEPortAttr.class, false);
            }
            catch (VMFException e)
            {
                logger.error("[TEAddBoardActionOnV8 , merge error]", e);
            }
        }
    }
    
    private AsnCreateCPsNtfToC createBoardNtf(TETransBoard board)
    {
        AsnCreateCircuitPackList createCPSlotTypeList = new AsnCreateCircuitPackList();

        // A board not in logic board state gets no notification: null is returned and the caller
        // skips sending.
        if (!board.isLogicBoardState())
        {
            return null;
        }
        // A zero neid is filled in from the board. This also changes the field for the rest of
        // this instance.
        if (neid == 0)
        {
            neid = board.getNeid();
        }

        AsnCreateCircuitPack cp = new AsnCreateCircuitPack();

        cp.slotID = BigInteger.valueOf(board.getNMSlot());
        cp.circuitPackType = BigInteger.valueOf(board.getType());
        // Defaults are applied first, so the cpmode and pcpSlotID values assigned after this call
        // are the ones that stay in cp.
        AsnUtil.setDefaultAsnValue(cp);
        cp.cpmode = BigInteger.valueOf(0);
        cp.pcpSlotID = BigInteger.valueOf(0);

        // When the board has a sub-board type attribute such as "3", cpmode becomes 259. A
        // non-numeric value is logged and cpmode stays 0.
        Result<String> iret = board.getDynamicAttr(BD_MODE);
        if (iret.isSucess())
        {
            String subbdType = iret.getResultObj();
            if (subbdType != null)
            {
                try
                {
                    // 子板类型叠加在基础模式值256之上
                    int cpmode = 256 + Integer.parseInt(subbdType);
                    cp.cpmode = BigInteger.valueOf(cpmode);
                }
                catch (NumberFormatException ex)
                {
                    logger.error("Unkown cpmode", ex);
                }
            }
        }
        createCPSlotTypeList.add(cp);

        AsnCreateCPsNtfToC notifyToClientAsn = new AsnCreateCPsNtfToC();
        notifyToClientAsn.userID = BigInteger.valueOf(0);
        notifyToClientAsn.neID = BigInteger.valueOf(neid);
        notifyToClientAsn.createCPSlotTypeList = createCPSlotTypeList;

        return notifyToClientAsn;
    }
    
    /**
     * The BD_MODE attribute defaults to the first entry of the board type's domain list, so a
     * domain of [2, 5] gives "2". With no model, attribute or domain, the map is returned empty.
     */
    private Map<String, String> buildBoardAttrMap()
    {
        Map<String, String> attrMap = new HashMap<String, String>();
        TEGenCfgModel cfgmodel = TEGenCfgDataMgr.getInstance().getGenCfgMode(teboard.getType());
        if (cfgmodel != null)
        {
            TEGenCfgAttribute cfgatt = cfgmodel.getAttrFromId(BD_MODE);
            if (cfgatt != null)
            {
                ArrayList<Integer> domainList = cfgatt.getDomainList();
                if (domainList != null && !domainList.isEmpty())
                {
                    attrMap.put(BD_MODE, String.valueOf(domainList.get(0)));
                }
            }
        }
        RowParams rowParams = inputData.getBussinessParams().getRowParams(0);
        // ONE_neID from the first input row, when present, is recorded on teboard as a value to
        // save.
        Param param = rowParams.getParam("ONE_neID");
        if (param != null)
        {
            teboard.addNeedSaveNV("ONE_neID", param.getValue());
        }
        return attrMap;
    }
    
    
}
