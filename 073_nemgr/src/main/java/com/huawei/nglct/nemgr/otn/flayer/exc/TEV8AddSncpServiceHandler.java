/*
 * Creates SNCP protection groups on one network element from a request that carries working and
 * protection cross-connections. It checks the caller's right, pairs each working and protection
 * connection that share a sink into one group with a newly allocated PG ID, and drops groups whose
 * board cannot take their switch mode. It then activates the groups when asked, saves them, and
 * fills the response, logs and events. The direction field set by setCreateByBiSncp is read by
 * executeTask, so the setter must run first. The exclist field is written by doSave and read back
 * by executeTask within the same call.
 */
package com.huawei.nglct.nemgr.otn.flayer.exc;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.asn.AsnUtil;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.otn.service.exc.fservice.model.TEWDMEXC;
import com.huawei.nglct.nemgr.otn.service.exc.impl.TESncpAttrObj;
import com.huawei.nglct.nemgr.otn.service.exc.impl.mo.TEExcIDMgr;
import com.huawei.nglct.nemgr.otn.service.exc.impl.mo.TEOTNExcMo;
import com.huawei.nglct.nemgr.servicemgr.TEOtnFlayerServiceCenter;
import com.huawei.nglct.security.TESecurityVerifyNCEUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.trans.fasn.asn_otn.ems_wdm_exc.AsnCreateSWSNCPReq;
import com.huawei.trans.fasn.asn_otn.ems_wdm_exc.AsnCreateSWSNCPRsp;
import com.huawei.trans.fasn.asn_otn.ems_wdm_exc.AsnSWSNCPResult;
import com.huawei.trans.fasn.asn_otn.ems_wdm_exc.AsnWDMEXC;
import com.huawei.trans.fasn.asn_otn.ems_wdm_exc.AsnWDMEXCList;
import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.trans.util.neutil.TEIPUtil;
import com.huawei.uflight.event.client.MapEvent;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TEV8AddSncpServiceHandler extends TEAbstractTaskHandler<AsnCreateSWSNCPReq, AsnCreateSWSNCPRsp>
{
    /**
     * 是否通过双向创建子网
     */
    protected boolean createByBiSncp = false;
    
    /**
     * Is 0 for bidirectional and 1 for one-way. It is stamped on every converted cross-connection,
     * and doSave reads it back to decide whether to add reverse channels.
     */
    private int direction;
    
    /**
     * Keeps the flag and direction in step; calling it after executeTask has no effect on that
     * call.
     */
    public void setCreateByBiSncp(boolean createByBiSncp)
    {
        this.createByBiSncp = createByBiSncp;
        if (this.createByBiSncp)
        {
            this.direction = 0;
        }
        else
        {
            this.direction = 1;
        }
    }
    
    /**
     * Holds the list last saved by doSave. It is not cleared per call, so it is read only after a
     * save that returned 0.
     */
    private List<TEWDMEXC> exclist = null;
    
    /**
     * Starts one-way (direction 1) until setCreateByBiSncp says otherwise.
     */
    public TEV8AddSncpServiceHandler(int cmdcode)
    {
        super(cmdcode);
        this.cmdCode = cmdcode;
        this.direction = 1;
    }
    
    /**
     * Is only passed on to the per-group log writer.
     */
    private int cmdCode;
    
    @Override
    protected Result<?> executeTask(AsnCreateSWSNCPReq req, AsnCreateSWSNCPRsp rsp, Task task)
    {
        // Fills rsp.result with defaults so the early returns below can set just isSuccess and
        // retCode.
        AsnUtil.setDefaultAsnValue(rsp.result);
        int neid = req.shelfID.intValue();
        int action = req.action.intValue();
        int user = req.userID.intValue();
        String callerIp = TEIPUtil.conversion(task.getMsg().mheader.getSenderIP());
        // On a failed right check the failure travels inside rsp.result; the returned Result is
        // still success, as on every other path.
        if (!TESecurityVerifyNCEUtil.checkRight(neid, task.getMsg().mheader.getTokenString(),
            2105989))
        {
            int errorcode = 1090615377;
            AsnSingleReturn result = new AsnSingleReturn();
            AsnUtil.setDefaultAsnValue(result);
            rsp.result = result;
            result.isSuccess = false;
            result.retCode = BigInteger.valueOf(errorcode);
            result.reason = TEErrorResourceUtil.getErrCodeResWithDot(errorcode).getBytes();
            rsp.result = result;
            return Result.SUCESS();
        }
        
        AsnWDMEXCList workXCList = req.workXCList;
        AsnWDMEXCList pctXCList = req.protectXCList;
        // A request without protection connections cannot form any group.
        if (pctXCList.isEmpty())// 无保护通道
        {
            rsp.result.isSuccess = false;
            rsp.result.retCode = BigInteger.valueOf(1107427165L);
            return Result.SUCESS();
        }
        // Appends to the request's own working list, so the loop below sees both kinds of
        // connection.
        workXCList.addAll(pctXCList);
        
        // 预检查
        Map<Integer, TESncpAttrObj> sncpMap = new HashMap<>();
        // Working and protection connections with the same sink hash share one PG ID. For example,
        // if a working connection gets PG 5, the protection connection with the same sink reuses
        // 5, and both land in the same TESncpAttrObj.
        Map<Integer, Integer> sinkHashMap = new HashMap<>();// source和sink的hash和PGID的映射
        List<Integer> tmp = new ArrayList<>();
        for (Object o : workXCList)
        {
            AsnWDMEXC tmpasn = (AsnWDMEXC)o;
            // Connections of type 0 are not group members and are skipped.
            if (tmpasn.xcType.intValue() == 0)
            {
                continue;
            }
            TEWDMEXC tmpexc = TEExcUtil.convertAsnWDMEXC2TEWDMEXC(neid, tmpasn);
            int sinkHash = tmpexc.sinkHash();
            Integer pgID = sinkHashMap.get(sinkHash);
            if (null == pgID)
            {
                pgID = TEExcIDMgr.getInstance().getUsablePGID(neid);
                sinkHashMap.put(sinkHash, pgID);
            }
            // Records the PG ID of every connection, so they can all be released if allocation
            // fails partway.
            tmp.add(pgID);
            tmpexc.setXCID(null);
            tmpexc.setPGID(pgID);
            tmpexc.setDirection(direction);
            // A value of -1 means no PG ID is left; all IDs recorded so far are released before
            // returning the error.
            if (pgID.intValue() == -1)
            {// 没有可用的PGID，释放已分配的PGID
                for (int todel : tmp)
                {
                    TEExcIDMgr.getInstance().setSpecPGIDFree(neid, todel);
                }
                rsp.result.isSuccess = false;
                rsp.result.retCode = BigInteger.valueOf(24935L);
                return Result.SUCESS();
            }
            
            TESncpAttrObj sncp = sncpMap.get(pgID);
            if (null == sncp)
            {
                sncp = new TESncpAttrObj();
                sncpMap.put(pgID, sncp);
            }
            // Type 2 is treated as working and any other non-zero type as protection. A later
            // connection of the same kind and sink replaces the earlier one in the group.
            if (tmpexc.getXCType().intValue() == 2)
            {
                sncp.setWorkEXC(tmpexc);
            }
            else
            {
                sncp.setPctEXC(tmpexc);
            }
        }
        List<TESncpAttrObj> succSncpList = new ArrayList<>();
        Map<TESncpAttrObj, Integer> failedSncpList = new HashMap<>();
        // Filtering runs before activation, so unsupported groups are neither activated nor saved.
        filterSupportSwitchMode(sncpMap, failedSncpList);
        int mainRet = 0;
        // With action 1 the activation helper sorts the groups into succeeded and failed. With any
        // other action every group left after filtering counts as succeeded.
        if (action == 1)// 要求激活
        {
            TEV8ActiveExcServiceHandler.activSncp(neid, sncpMap, succSncpList, failedSncpList, null, 0, 0);
        }
        else
        {// 不激活时不做检查
            succSncpList.addAll(sncpMap.values());
        }
        
        if (!failedSncpList.isEmpty())
        {
            // Each failed group is reported with pgID zero, its PG ID is released, and it is
            // logged with its own error code.
            for (Map.Entry<TESncpAttrObj, Integer> ety : failedSncpList.entrySet())
            {
                AsnSWSNCPResult ret = new AsnSWSNCPResult();
                ret.pgID = BigInteger.ZERO;
                ret.errCode = BigInteger.valueOf(ety.getValue());
                ret.workXC = TEExcUtil.convertTEWDMEXC2AsnWDMEXC(ety.getKey().getWorkEXC());
                ret.protectXC = TEExcUtil.convertTEWDMEXC2AsnWDMEXC(ety.getKey().getPctEXC());
                rsp.failSWSNCPList.add(ret);
                TEExcIDMgr.getInstance().setSpecPGIDFree(neid, ety.getKey().getWorkEXC().getPGID());
                TEExcUtil.writeSingleSncpLog(neid,
                    cmdCode,
                    user,
                    callerIp,
                    ety.getKey(),
                    ety.getValue(),
                    direction);
            }
        }
        
        // When no group succeeded, the first failure found in HashMap order gives the overall
        // code. If there are no failures either, control falls through to the success result with
        // code 0.
        if (succSncpList.isEmpty())// 验证一条都没成功
        {
            Iterator iterator = failedSncpList.entrySet().iterator();
            if (iterator.hasNext())
            {
                Map.Entry<TESncpAttrObj, Integer> ety = (Map.Entry<TESncpAttrObj, Integer>)iterator.next();
                rsp.result.isSuccess = false;
                rsp.result.retCode = BigInteger.valueOf(ety.getValue());
                return Result.SUCESS();
            }
        }
        else
        {
            for (TESncpAttrObj snc : succSncpList)
            {
                TEWDMEXC tmpexc = snc.getWorkEXC();
                // The requested action value is stored as the active state of both members of the
                // group.
                tmpexc.setActiveState(action);
                tmpexc = snc.getPctEXC();
                tmpexc.setActiveState(action);
            }
            mainRet = doSave(neid, succSncpList);
            if (mainRet == 0)
            {
                // The response is filled from the saved list, including any reverse copies. Type 1
                // goes to the protection list and every other type to the working list.
                for (TEWDMEXC exc : getXCListFromLocal())
                {
                    if (exc.getXCType().intValue() == 1)
                    {
                        rsp.protectXCList.add(TEExcUtil.convertTEWDMEXC2AsnWDMEXC(exc));
                    }
                    else
                    {
                        rsp.workXCList.add(TEExcUtil.convertTEWDMEXC2AsnWDMEXC(exc));
                    }
                }
            }
            
            // Successful groups are logged with code 0 whatever doSave returned.
            for (TESncpAttrObj snc : succSncpList)
            {
                TEExcUtil.writeSingleSncpLog(neid, cmdCode, user, callerIp, snc, 0, direction);
            }
        }
        rsp.result.isSuccess = mainRet == 0;
        rsp.result.retCode = BigInteger.valueOf(mainRet);
        return Result.SUCESS();
    }
    
    /**
     * Returns the store's error code, or 0 after storing the list locally, updating path capacity
     * and sending the creation events.
     */
    private int doSave(int neid, List<TESncpAttrObj> succSncpList)
    {
        List<TEWDMEXC> exclist = new ArrayList<>(succSncpList.size());
        for (TESncpAttrObj sncp : succSncpList)
        {
            // For a bidirectional group, type-0 copies with PGID 0 are reversed and placed before
            // the originals. One such group thus yields four entries: reverse work, reverse
            // protection, work, protection.
            if (sncp.getWorkEXC().getDirection() == 0)
            {// 双向，需要创建反向通道
                TEWDMEXC workEXCCpy = (TEWDMEXC)sncp.getWorkEXC().clone();
                TEWDMEXC pctEXCCpy = (TEWDMEXC)sncp.getPctEXC().clone();
                workEXCCpy.setXCType(0);
                pctEXCCpy.setXCType(0);
                workEXCCpy.setPGID(0);
                pctEXCCpy.setPGID(0);
                exclist.add(TEExcUtil.reverseExc(workEXCCpy));
                exclist.add(TEExcUtil.reverseExc(pctEXCCpy));
            }
            exclist.add(sncp.getWorkEXC());
            exclist.add(sncp.getPctEXC());
        }
        // 执行保存
        Result<?> ret = TEOTNExcMo.getInstance().addExcList(neid, exclist);
        // On failure nothing is stored locally and no events are sent.
        if (ret.isFailed())
        {
            return ret.getErrcode();
        }
        
        // 记下刚创建的通道
        saveXCListToLocal(exclist);
        TEOTNExcMo.getInstance().updateExcPathCapacity(exclist, 1);
        // 发送创建后的事件
        MapEvent event = new MapEvent("com.huawei.weblct.otn_service.AFTER_EXC_EVENT");
        event.setObject("createEXC", exclist);
        TEOtnFlayerServiceCenter.getNemgrEventService().sendAsyncEvent(event);
        MapEvent afterCreateEvent = new MapEvent("com.huawei.weblct.otn_service.AFTER_CREATE_PG_EVENT");
        afterCreateEvent.setObject("pgObj", succSncpList);
        // The same PG-created event is sent once synchronously and then once asynchronously.
        TEOtnFlayerServiceCenter.getNemgrEventService().sendSyncEvent(afterCreateEvent);
        TEOtnFlayerServiceCenter.getNemgrEventService().sendAsyncEvent(afterCreateEvent);
        
        return 0;
    }
    
    private void saveXCListToLocal(List<TEWDMEXC> exclist)
    {
        this.exclist = exclist;
    }
    
    private List<TEWDMEXC> getXCListFromLocal()
    {
        return exclist;
    }
    
    /**
     * 过滤掉不支持本PG保护倒换方式的sncp.
     * 
     * @param sncpMap sncp map
     * @param failedSncpList 失败的sncplist
     */
    private void filterSupportSwitchMode(Map<Integer, TESncpAttrObj> sncpMap,
        Map<TESncpAttrObj, Integer> failedSncpList)
    {
        // An explicit iterator is used so entries can be removed from sncpMap during the loop.
        Iterator<Map.Entry<Integer, TESncpAttrObj>> it = sncpMap.entrySet().iterator();
        while (it.hasNext())
        {
            Map.Entry<Integer, TESncpAttrObj> entry = it.next();
            TESncpAttrObj sncpAttr = entry.getValue();
            TEWDMEXC pctExc = sncpAttr.getPctEXC();
            // Groups with no switch mode, or with mode 0, pass. Only other modes are checked
            // against the board in the source slot of the protection connection.
            if (null == pctExc.getSwitchMode())
            {
                continue;
            }
            if (null == pctExc.getSwitchMode()
                || pctExc.getSwitchMode().intValue() != 0)
            {
                TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();
                TEBoard board = configurDataMgr.getBoard(pctExc.getDevID(), pctExc.getSrcSlotID());
                if (!TESpecialAttrMgr.getInstance()
                    .isCPSupportByType(board.getBoardType(), "TE_FUNC_CFG_WDM_UNIT",
                        "W32PORT_ATTR_OTN_SWITCH_MODE"))
                {
                    // 单板不支持，则记录错误码
                    failedSncpList.put(sncpAttr, 1090613252);
                    it.remove();
                }
            }
        }
    }
}
