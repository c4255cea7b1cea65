/*
 * Reconciles an NE's fibers with the network manager's fiber records during an upload. upLoad
 * queries the NE's fibers and reads the manager's fibers for that NE. In EM-side mode it also
 * forwards cross-domain fibers to the NM as an ASN.1 create request. The manager list is stripped
 * of fibers whose two ends share a device. Both lists then go to ChangeItemFinder, and its add
 * items are created while conflicting delete items are removed only when the "bfiberuploadMode"
 * setting is "1".
 */
package com.huawei.trans.adapter.inventory.syncdata;

import com.huawei.core.util.asn.AsnUtil;
import com.huawei.core.util.collection.ChangeItemFinder;
import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.exception.NemgrException;
import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_inventory_fiber.QAsnCreateFibersReq;
import com.huawei.network.qasn.m_q_inventory_fiber.QAsnFiberInfo;
import com.huawei.nglct.cbb.datamanage.integration.handler.TECIUpLoadHandler;
import com.huawei.nglct.cbb.datamanage.integration.handler.TECfgItem;
import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgNEInfo;
import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgUploadPara;
import com.huawei.nglct.core.mdp.TEASN1CommMgr;
import com.huawei.nglct.core.neproxy.TEProcID;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.trans.adapter.inventory.TEServiceCenter;
import com.huawei.trans.adapter.inventory.impl.fiber.TEFiberMgrBean;
import com.huawei.trans.adapter.inventory.impl.fiber.TEFiberQAsnTranslator;
import com.huawei.trans.adapter.inventory.impl.fiber.TEQueryFiberOneNeTask;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.devicemgr.common.BaseOper;
import com.huawei.trans.util.sysmanager.TETransEmsCfgManagerBean;
import com.huawei.vmf.adapter.common.utilty.Pair;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class TEFiberUploadHandler implements TECIUpLoadHandler
{
    /**
     * Per-instance logger; every log call in upLoad and uploadAcrossEMFiber goes through it.
     */
    private final Logger logger = LoggerFactory.getLogger(TEFiberUploadHandler.class);

    /**
     * The next three constants fill every QAsnFiberInfo built in uploadAcrossEMFiber.
     */
    private static final int FIBER_DIRECTION_UI = 2;

    private static final int TE_TYPE_FIBER = 310;

    private static final int IL_WDM_CORD_FIBER = 12295;

    /**
     * Process ID passed as the destination when the cross-domain create request is sent.
     */
    private static final TEProcID NM_TRANSNMCOMMON_PROCID = new TEProcID('\u0fda', '\000');

    /**
     * 上送网元光纤：对比网元侧与网管侧的光纤，增量新建光纤，按配置删除冲突光纤
     * 
     * @param pPara 上送参数
     * @return 错误码
     */
    public int upLoad(TEDataCfgUploadPara pPara)
    {
        // The NE ID comes from the old NE info and keys every later query, create and delete.
        TEDataCfgNEInfo neInfo = pPara.getOldNEInfo();
        int neID = neInfo.getNeID();
        // 是光纤网元上送还是单个网元上送 true:光纤网元上送
        boolean bfiberNEupload = false;
        
       // 获取光纤上送配置信息
        String fiberMode = TETransEmsCfgManagerBean.getInstance().getValue("bfiberuploadMode");
        
        // Any value other than "1", null included, leaves bfiberNEupload false, so conflicting
        // fibers are counted and logged but never deleted.
        if("1".equals(fiberMode)){
        	//光纤网元上送
            bfiberNEupload = true;
        }

        TETransNE ne = TEServiceCenter.getTENEListIF().getNE(neID);
        // An unknown NE ends the upload with a fixed error code before the NE is queried.
        if (ne == null)
        {
            return 1090596385;
        }

        // 查询网元上的光纤
        TEQueryFiberOneNeTask queryTask = new TEQueryFiberOneNeTask();
        // A failed NE query returns its error code at once, so the manager side is never changed
        // on partial data.
        Result<List<Pair<TETransPort, TETransPort>>> queryFromNEResult = queryTask.sendFiberOperToNE(ne, false);

        if (queryFromNEResult.isFailed())
        {
            return queryFromNEResult.getErrcode();
        }

        // Cross-domain fibers are read only on the EM side with a non-empty NM UUID; that UUID
        // also addresses the request in uploadAcrossEMFiber.
        if (BaseOper.isEMSide() && !"".equals(BaseOper.getNMUUID()))
        {
            //查询跨域光纤
            Result<List<Pair<TETransPort, TETransPort>>> acrossEMFiberFromNE =
                    new TEQueryFiberOneNeTask().sendFiberOperToNE(ne, true);

            // Failure of this second query or of the create it triggers is not checked here, so it
            // never changes upLoad's return code.
            if (null != acrossEMFiberFromNE && !CollectionUtils.isEmpty(acrossEMFiberFromNE.getResultObj()))
            {
                //创建网管侧光纤
                uploadAcrossEMFiber(neID, acrossEMFiberFromNE.getResultObj());
            }
        }

        Result<List<Pair<TETransPort, TETransPort>>> queryFromNMResult =
                TEFiberMgrBean.getInstance().getFibersFromNM(neID);

        if (queryFromNMResult.isFailed())
        {
            return queryFromNMResult.getErrcode();
        }

        // eraseFiberBetweenNe removes entries from the result's own list in place, and that same
        // list becomes nmFiberlist below, so the comparison never sees same-device fibers.
        if (queryFromNMResult.getResultObj() != null)
        {
            eraseFiberBetweenNe(queryFromNMResult);
        }

        // 获取网元上查询到的光纤列表
        List<Pair<TETransPort, TETransPort>> neFiberlist = new ArrayList<Pair<TETransPort, TETransPort>>();
        // A null result list is replaced with an empty list, so ChangeItemFinder never gets null.
        if (queryFromNEResult.getResultObj() != null)
        {
            neFiberlist = queryFromNEResult.getResultObj();
        }

        // 获取网管中与NE相连的光纤列表
        List<Pair<TETransPort, TETransPort>> nmFiberlist = new ArrayList<Pair<TETransPort, TETransPort>>();
        if (queryFromNMResult.getResultObj() != null)
        {
            nmFiberlist = queryFromNMResult.getResultObj();
        }

        try
        {
            // 算法获取需要删除的光纤列表和新增的光纤列表
            ChangeItemFinder<Pair<TETransPort, TETransPort>> fiberFinder =
                    new ChangeItemFinder<Pair<TETransPort, TETransPort>>(neFiberlist, nmFiberlist);
            fiberFinder.calculate();

            // 删除实体冲突的老光纤
            Collection<Pair<TETransPort, TETransPort>> conflitFiber =
                    getConflitFiber(fiberFinder.getAddItemCollection(), fiberFinder.getDelItemCollection());
            logger.info("Query ne biber num:" + neFiberlist.size() + ", " + "Query nm fiber num:" + nmFiberlist.size()
                    + ", " + "To be delete:" + conflitFiber.size() + ", " + "To be create:"
                    + fiberFinder.getAddItemCollection().size() + ".");

            Result<Integer> result = Result.SUCESS();
            // Deletion runs before creation, so a port freed by an old fiber can be reused by the
            // new one in the same pass.
            if (conflitFiber.size()!=0 && bfiberNEupload )
            {
                result = TEFiberMgrBean.getInstance().deleteFibersFromNM(neID, conflitFiber);
            }
            
            // The create result replaces result only on failure, so a delete error survives a
            // successful create. Example: delete fails with code E and create succeeds, so E is
            // returned.
            if (!fiberFinder.getAddItemCollection().isEmpty())
            {
                Result<Integer> createResult =
                        TEFiberMgrBean.getInstance().createFibersFromNM(neID, fiberFinder.getAddItemCollection());//增量新建
                if (createResult.isFailed())
                {
                    result = createResult;
                }
            }

            return result.getErrcode();
        }
        catch (NemgrException e)
        {
            // NemgrException keeps its own error code, while any other exception maps to a fixed
            // generic code.
            logger.error("", e);
            return e.getErrorCode();
        }
        catch (Exception e)
        {
            logger.error("", e);
            return 1090646019;
        }
    }

    /**
     * 获取与待新增光纤的源端口或宿端口相同的待删除光纤
     * 
     * @param addFibers 待新增的光纤
     * @param delFibers 待删除的光纤
     * @return 冲突的光纤清单
     */
    private Collection<Pair<TETransPort, TETransPort>> getConflitFiber(Collection<Pair<TETransPort, TETransPort>> addFibers,
            Collection<Pair<TETransPort, TETransPort>> delFibers)
    {
        Collection<Pair<TETransPort, TETransPort>> conflitFiber = new ArrayList<Pair<TETransPort, TETransPort>>();
        // Nested loop, add count times delete count. A delete fiber matching two add fibers is
        // added twice. Example: adds (A,B) and (A,C) with delete (A,D) give two copies of (A,D).
        for (Pair<TETransPort, TETransPort> addFiber : addFibers)
        {
            for (Pair<TETransPort, TETransPort> delFiber : delFibers)
            {
                // Source is compared with source and sink with sink only, so a fiber with its ends
                // swapped is not treated as a conflict.
                if (addFiber.getKey().equals(delFiber.getKey())
                        || addFiber.getValue().equals(delFiber.getValue()))
                {
                    conflitFiber.add(delFiber);
                }
            }
        }

        return conflitFiber;
    }

    /**
     * 去掉两端位于同一网元的光纤
     * 
     * @param queryFromNMResult 网管侧查询到的光纤
     */
    private void eraseFiberBetweenNe(
            Result<List<Pair<TETransPort, TETransPort>>> queryFromNMResult)
    {
        // An explicit iterator is needed because entries are removed while walking the list, which
        // a for-each loop would reject.
        Iterator<Pair<TETransPort, TETransPort>> it = queryFromNMResult.getResultObj().iterator();
        while (it.hasNext())
        {
            Pair<TETransPort, TETransPort> pair = it.next();
            // getDevID() is compared with equals, so both ends must return a non-null ID.
            if (pair.getKey().getDevID().equals(pair.getValue().getDevID()))
            {
                it.remove();
            }
        }

    }

    /**
     * 创建网管侧光纤
     * @param neID
     * @param fiberList void
     */
    private void uploadAcrossEMFiber(int neID, List<Pair<TETransPort, TETransPort>> fiberList)
    {

        // All fibers go into one request, so a single send creates the whole batch and one result
        // covers it.
        QAsnCreateFibersReq req = new QAsnCreateFibersReq();

        QAsnErrInfoReturn rsp = new QAsnErrInfoReturn();
        req.userId = TaskContext.getUserID();
        req.operateOn = 1;
        // Numbering starts at 1 per request.
        int phyid = 1;
        for (Pair<TETransPort, TETransPort> pair : fiberList)
        {
            TETransPort srcPort = pair.getKey();
            TETransPort snkPort = pair.getValue();

            QAsnFiberInfo fiberinfo = new QAsnFiberInfo();

            // Defaults are written first, so any field not set below keeps its ASN default.
            AsnUtil.setDefaultAsnValue(fiberinfo);

            // phyid is post-incremented here, so encodeFiberName below gets the next number. The
            // first fiber gets fiberPhyID 1 and its name is encoded with 2.
            fiberinfo.fiberPhyID = phyid++;
            fiberinfo.direction = FIBER_DIRECTION_UI;
            fiberinfo.type = TE_TYPE_FIBER;
            fiberinfo.level = IL_WDM_CORD_FIBER;
            fiberinfo.length = "-1".getBytes();
            fiberinfo.state = 0;
            fiberinfo.mediumType = 1;

            // 光纤名称填充逻辑

            TEFiberQAsnTranslator.getInstance().encodeFiberName(fiberinfo, neID, phyid);

            TEFiberQAsnTranslator.getInstance().encodeFiberUserInfo(fiberinfo);
            fiberinfo.srcPort.neID = srcPort.getDevID();
            fiberinfo.srcPort.portID = srcPort.getPortid();
            // Slot IDs go through neToSlotIDNM with the subrack and slot, while NE and port IDs
            // are copied as they are.
            fiberinfo.srcPort.slotID = TEBoardUtil.neToSlotIDNM(srcPort.getSubrackid(),
                srcPort.getSlotid());
            fiberinfo.snkPort.neID = snkPort.getDevID();
            fiberinfo.snkPort.portID = snkPort.getPortid();
            fiberinfo.snkPort.slotID = TEBoardUtil.neToSlotIDNM(snkPort.getSubrackid(),
                snkPort.getSlotid());

            req.fiberInfoList.add(fiberinfo);
        }

        logger.info("AcrossEMFiber = "
                + AsnUtil.toString(req, AsnUtil.getRequestAsnPrintTruncateSize()));

        // A non-zero result is only logged and is not returned to the caller.
        int result =
                TEASN1CommMgr.sendMsgCrossEMandNM(11538304, req,
                    rsp, BaseOper.getNMUUID(), NM_TRANSNMCOMMON_PROCID);

        if (result != 0)
        {
            logger.info("Create Across EM fiber Failed, error is = " + result);
        }
        else
        {
            logger.info(rsp.getClass().getName()
                    + "="
                    + AsnUtil.toString(rsp, AsnUtil.getRequestAsnPrintTruncateSize()));
        }

    }

    /**
     * Fixed stub results: item ID 0, null name and null operation interface for every operation
     * type.
     */
    public int getItemID()
    {

        return 0;
    }

    public String getItemName()
    {

        return null;
    }

    public TECfgItem getOperIF(int OperType)
    {

        return null;
    }

}
