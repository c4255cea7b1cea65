/*
 * Adjusts the time slots of OTN electrical cross-connects for one request, choosing the action
 * from a numeric phase from 1 to 7 read from each cross-connect's extended attributes. executeTask
 * picks one of two routes. If any request pair carries both a protection cross-connect and a
 * protection group ID, every pair is grouped by network element and handled by
 * adjustFunc4SncpForOneNe. Otherwise cross-connects are grouped through processBidirectionXc and
 * each group goes through adjustTsFunc. Outcomes are written onto the request's QAsnOTNXC objects
 * as errCode values and named extended attributes, which then fill the response. Commands are
 * built and sent through TEV8GhaoCmdMgr, several of them receiving the isGhao flag set by the
 * constructor.
 */
package com.huawei.trans.inv_qlayer.handler;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.string.StringUtil;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_common.QAsnOTNLevelPath;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_otnxc.QAsnGetStationXCByCPXcReq;
import com.huawei.network.qasn.m_q_otnxc.QAsnGetStationXCByCPXcRsp;
import com.huawei.network.qasn.m_q_otnxc.QAsnOTNXC;
import com.huawei.network.qasn.m_q_otnxc.QAsnOTNXCPair;
import com.huawei.network.qasn.m_q_otnxc.QAsnOTNXCPairList;
import com.huawei.network.qasn.m_q_otnxc.QAsnOTNXCTP;
import com.huawei.nglct.nemgr.otn.service.exc.fservice.model.TEWDMEXC;
import com.huawei.nglct.nemgr.otn.service.exc.impl.TESncpAttrObj;
import com.huawei.nglct.nemgr.otn.service.pub.impl.TEMoToQAsnObjConvertor;
import com.huawei.trans.inv_qlayer.common.QAsnInvCommonUtil;
import com.huawei.trans.util.convert.TEDomainMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.transaction.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Extends the base bandwidth handler and overrides executeTask, regroupSncp and getExcFromReq so
 * that every adjustment phase is routed through TEV8GhaoCmdMgr.
 */
public class TEAdjustOtnXCBandWidthGhaoHandler extends TEAdjustOtnXCBandWidthHandler
{
    private static final Logger LOGGER = LoggerFactory
            .getLogger(TEAdjustOtnXCBandWidthGhaoHandler.class);
    
    /**
     * 调整ODUflex时隙
     */
    private static final int QCMD_ADJUST_VIRTUALPORT_ODUFLEX_TS_GHAO = 11545882;
    
    /**
     * True only when the handler was built for QCMD_ADJUST_VIRTUALPORT_ODUFLEX_TS_GHAO. It is
     * forwarded to the reserve, adjust, abort, status and SNCP finish commands, but not to the
     * ability, idle time-slot or non-SNCP finish commands.
     */
    protected boolean isGhao = false;
    
    public TEAdjustOtnXCBandWidthGhaoHandler(int cmdcode)
    {
        // The base class receives the command code first; only afterwards is it compared with the
        // local constant to set isGhao.
        super(cmdcode);
        if (cmdcode == QCMD_ADJUST_VIRTUALPORT_ODUFLEX_TS_GHAO) {
            isGhao = true;
        }
    }
    
    /**
     * Always returns Result.SUCESS(). Failure is reported only through rsp.errorInfo.result and
     * the errCode on each returned cross-connect, so callers must inspect those fields rather than
     * the Result.
     */
    @SuppressWarnings({ "rawtypes", "unused", "unchecked" })
    @Override
    protected Result<?> executeTask(QAsnGetStationXCByCPXcReq req, QAsnGetStationXCByCPXcRsp rsp,
            Task task)
    {
        // Filled only by processBidirectionXc, which receives this map. Its groups are what the
        // non-SNCP branch iterates.
        Map<Integer, List<QAsnOTNXC>> convertInversMap = new HashMap<Integer, List<QAsnOTNXC>>();
        Map<Integer, Integer> sncpWorkMap = new HashMap<Integer, Integer>();
        Map<Integer, Integer> sncpPctMap = new HashMap<Integer, Integer>();
        
        // A single pair with both relatedXC and sncpPGID set sends the whole request, unprotected
        // pairs included, down the per-network-element path.
        boolean isIncludeSNCP = false;
        for (Object obj : req.xcList)
        {
            QAsnOTNXCPair excPair = (QAsnOTNXCPair) obj;
            int workGroupKey = processBidirectionXc(excPair.workXC, convertInversMap);
            // Both fields must be present. A relatedXC without a group ID is handled like an
            // unprotected cross-connect.
            if ((excPair.relatedXC != null) && (excPair.sncpPGID != null))
            {
                int pctGroupKey = processBidirectionXc(excPair.relatedXC, convertInversMap);
                sncpWorkMap.put(workGroupKey, excPair.sncpPGID);
                sncpPctMap.put(pctGroupKey, excPair.sncpPGID);
                isIncludeSNCP = true;
            }
        }
        int errCount = 0;
        int retCode = 0;
        if (isIncludeSNCP)
        {
            // 对于包含SNCP的情况，以网元为单位，分指令群发送。
            Map<Integer, Collection<QAsnOTNXCPair>> neGroupedXcList = new HashMap<Integer, Collection<QAsnOTNXCPair>>();
            for (Object obj : req.xcList)
            {
                QAsnOTNXCPair xctmp = (QAsnOTNXCPair) obj;
                // Pairs are grouped by the network element of their working cross-connect. The
                // related cross-connect's neID is not consulted, so both sides of a pair are sent
                // to the same element.
                int neid = xctmp.workXC.neID;
                Collection<QAsnOTNXCPair> tmpXcPair = neGroupedXcList.get(neid);
                if (tmpXcPair == null)
                {
                    tmpXcPair = new ArrayList<QAsnOTNXCPair>();
                    neGroupedXcList.put(neid, tmpXcPair);
                }
                tmpXcPair.add(xctmp);
            }
            
            // HashMap iteration order is unspecified. When several elements fail, retCode keeps
            // whichever failing code is seen last, not the first one.
            for (Map.Entry<Integer, Collection<QAsnOTNXCPair>> ety : neGroupedXcList.entrySet())
            {
                int neRetCode = adjustFunc4SncpForOneNe(ety.getKey(), ety.getValue());
                LOGGER.info("Ghao adjustFunc4Sncp neid={}, retCode={}", ety.getKey(), neRetCode);
                if (neRetCode != 0)
                {
                    retCode = neRetCode;
                }
            }
            // The request pairs are returned as they are. By this point adjustFunc4SncpForOneNe
            // has already written errCode and extended attributes onto their cross-connects.
            rsp.xcList.addAll(req.xcList);
        }
        else
        {
            // 以错误计数的方式给出结果。
            for (Map.Entry<Integer, List<QAsnOTNXC>> pairs : convertInversMap.entrySet())
            {
                // A failed group is counted and the loop goes on, so every group is attempted and
                // returned even after an earlier failure.
                if (!adjustTsFunc(pairs.getValue()))
                {
                    errCount++;
                }
                for (QAsnOTNXC otnxc : pairs.getValue())
                {
                    // Each cross-connect is returned as its own pair with only workXC set, which
                    // flattens the bidirectional grouping in the response.
                    QAsnOTNXCPair result = new QAsnOTNXCPair();
                    result.workXC = otnxc;
                    rsp.xcList.add(result);
                }
            }
        }
        
        // Success needs both counters to be zero. errCount only grows in the non-SNCP branch and
        // retCode only changes in the SNCP branch.
        if ((0 == errCount) && (retCode == 0))
        {
            rsp.errorInfo.result = 0;
        }
        else
        {
            rsp.errorInfo.result = 1107329312;
        }
        return Result.SUCESS();
    }
    
    /**
     * 调整ODUFlex时隙
     * 
     * @param asnXcs 调整的客户侧交叉列表
     * @return 是否调整成功
     */
    private boolean adjustTsFunc(List<QAsnOTNXC> asnXcs)
    {
        // Every cross-connect in the group overwrites phase, so the last element's AdjustTsPhase
        // decides the action for the whole group. An empty list leaves phase at -1 and falls to
        // the default error code.
        int phase = -1, retCode;
        List<TEExcAdjustObj> excNmlist = new ArrayList<TEExcAdjustObj>(asnXcs.size());
        for (QAsnOTNXC asnXc : asnXcs)
        {
            TEExcAdjustObj exc = getExcFromReq(asnXc);
            phase = exc.getAdjustTsPhase();
            excNmlist.add(exc);
        }
        
        switch (phase)
        {
            case 1: // 资源预留
                retCode = resvProccess(excNmlist, asnXcs);
                break;
            case 2: // 调整中
                retCode = adjustProccess(excNmlist);
                break;
            case 3: // 中止预留资源
                retCode = abtProccess(excNmlist);
                break;
            case 4: // 查询调整状态
                retCode = statusProccess(excNmlist, asnXcs);
                break;
            case 5: // 调整结束
                retCode = finishProccess(excNmlist, asnXcs);
                break;
            case 6:
                retCode = queryXcAbility(excNmlist, asnXcs);
                break;
            case 7:
                retCode = queryXcIdleTS(excNmlist, asnXcs);
                break;
            default:
                retCode = 1090614027;
                break;
        }
        
        // Phase 7 success also depends on the per-cross-connect error codes, because queryXcIdleTS
        // returns only the transport error code.
        return fillEXCRspErrorCode(asnXcs, phase, retCode);
    }
    
    /**
     *   检查设置的错误码的正确性，如果设置的不是成功，则不允许修改为成功。
     */
    protected boolean fillEXCRspErrorCode(List<QAsnOTNXC> asnXcs, int phase, int retCode)
    {
        // For phases 4, 5 and 6 the result is just retCode == 0. The errCode values already set on
        // each cross-connect by the query methods are left as they are.
        boolean result = (retCode == 0);
        // Phase 7 can fail even when retCode is 0. This happens when the device reported a nonzero
        // fault for any cross-connect, which queryXcIdleTS recorded on asnXc.errCode.
        if (7 == phase)
        {
            for (QAsnOTNXC asnXc : asnXcs)
            {
                if (asnXc.errCode.retCode.intValue() != 0)
                {
                    result = false;
                    break;
                }
            }
        }
        
        // Phases 1 to 3 set no per-cross-connect code of their own. All cross-connects in the
        // group share one QAsnSingleReturn instance carrying the group's retCode.
        if ((3 == phase)
                || (1 == phase)
                || (2 == phase))
        {
            QAsnSingleReturn errCode = new QAsnSingleReturn();
            errCode.isSuccess = result;
            errCode.retCode = retCode;
            
            for (QAsnOTNXC asnXc : asnXcs)
            {
                asnXc.errCode = errCode;
            }
        }
        
        return result;
    }
    
    /**
     * Only the first adjust object is sent to the device, but its outcome is written to every
     * cross-connect in asnXcs.
     */
    private int queryXcIdleTS(List<TEExcAdjustObj> excNmlist, List<QAsnOTNXC> asnXcs)
    {
        
        Result<ArrayList<Operation>> statusRet = TEV8GhaoCmdMgr.getIdleTSNum(
                excNmlist.get(0).getDevID(),
                excNmlist.get(0));
        int minIdleTs = -1;
        int xcReturnCode = -1;
        // Two operations are expected: index 0 for the current side and index 1 for the next side.
        // Fewer than two, or a failed call, leaves both values at -1.
        if ((!statusRet.isFailed()) && (statusRet.getResultObj().size() >= 2))
        {
            Operation srcOpr = statusRet.getResultObj().get(0);
            Operation dstOpr = statusRet.getResultObj().get(1);
            int currentReturnedCode = Integer.parseInt(srcOpr.getOutput(0).getFault(0).getCode());
            int nextReturnedCode = Integer.parseInt(dstOpr.getOutput(0).getFault(0).getCode());
            // OR-ing the two fault codes gives zero only when both sides report zero. For example,
            // codes 0 and 0 give 0, while 0 and 5 give 5.
            xcReturnCode = currentReturnedCode | nextReturnedCode;
            
            LOGGER.error("xcReturnCode,{}", xcReturnCode);
            if (xcReturnCode == 0)
            {
                int currentLeftValue = Integer.parseInt(srcOpr.getOutput(0).getPartValue("tsleft"));
                int nextLeftValue = Integer.parseInt(dstOpr.getOutput(0).getPartValue("tsleft"));
                // The smaller free count limits the adjustment. For example, tsleft values of 8
                // and 3 give minIdleTs = 3, which is returned as AdjustIdelWorkTs "3".
                minIdleTs = Math.min(currentLeftValue, nextLeftValue);
                LOGGER.error("{},{},{}", currentLeftValue, nextLeftValue, minIdleTs);
            }
        }
        else
        {
            LOGGER.error("queryXcIdleTS fail, exc:{}", excNmlist.get(0).toString());
        }
        
        for (QAsnOTNXC asnXc : asnXcs)
        {
            // When the query failed, xcReturnCode is still -1. Each cross-connect then gets a
            // failure errCode and no AdjustIdelWorkTs attribute.
            fillQAsnOTNXCErrorCode(asnXc, xcReturnCode);// 错误码
            fillIdelTS2RspExAttrs(minIdleTs, xcReturnCode, asnXc);
        }
        // This returns the call-level error code, not xcReturnCode. Device faults therefore show
        // up only in the errCode written above.
        return statusRet.getErrcode();
    }
    
    /**
     * Operations are matched to cross-connects by index, so asnXcs must hold at least as many
     * entries as the returned operation list.
     */
    private int queryXcAbility(List<TEExcAdjustObj> excNmlist, List<QAsnOTNXC> asnXcs)
    {
        Result<ArrayList<Operation>> statusRet = TEV8GhaoCmdMgr.getXcAbility(excNmlist.get(0)
                .getDevID(), excNmlist);
        int retCode = statusRet.getErrcode();
        String adjStatus = String.valueOf(-1);
        LOGGER.error("queryXcAbility qx asnXc size:{}", statusRet.getResultObj().size());
        LOGGER.error("queryXcAbility qx opr size:{}", statusRet.getResultObj().size());
        for (int n = 0, len = statusRet.getResultObj().size(); n < len; n++)
        {
            Operation opr = statusRet.getResultObj().get(n);
            QAsnOTNXC asnXc = asnXcs.get(n);
            
            // The device fault code replaces the call's error code only when the call itself
            // succeeded. Otherwise each cross-connect gets the call's code and AdjustTsMode "-1".
            if (statusRet.isSucess())
            {
                retCode = Integer.parseInt(opr.getOutput(0).getFault(0).getCode());
                if (retCode == 0)
                {
                    adjStatus = opr.getOutput(0).getPartValue("ifloss");
                }
            }
            fillReturnExAttrs(asnXc, "AdjustTsMode", adjStatus);
            fillQAsnOTNXCErrorCode(asnXc, retCode);// 错误码
        }
        return statusRet.getErrcode();
    }
    
    /**
     * A new QAsnSingleReturn is created on each call, so no two cross-connects share an instance
     * through this method.
     */
    protected void fillQAsnOTNXCErrorCode(QAsnOTNXC asnXc, int retCode)
    {
        asnXc.errCode = new QAsnSingleReturn();
        asnXc.errCode.isSuccess = (retCode == 0);
        asnXc.errCode.retCode = retCode;
    }
    
    /**
     * The network element comes from the first request cross-connect, while the other phase
     * methods take it from the first adjust object's device ID.
     */
    private int resvProccess(List<TEExcAdjustObj> excNmlist, List<QAsnOTNXC> asnXcs)
    {
        Result<?> resvRet = TEV8GhaoCmdMgr.resvXc(asnXcs.get(0).neID, excNmlist, isGhao);
        return resvRet.getErrcode();
    }
    
    /**
     * Uses the first object's device ID for the whole list. This assumes all objects in a group
     * belong to one network element.
     */
    protected int adjustProccess(List<TEExcAdjustObj> excNmlist)
    {
        Result<?> resvRet = TEV8GhaoCmdMgr.adjXc(excNmlist.get(0).getDevID(), excNmlist, isGhao);
        return resvRet.getErrcode();
    }
    
    protected int abtProccess(List<TEExcAdjustObj> excNmlist)
    {
        Result<?> resvRet = TEV8GhaoCmdMgr.abortXcResv(excNmlist.get(0).getDevID(), excNmlist,
                isGhao);
        return resvRet.getErrcode();
    }
    
    /**
     * Follows the same index pairing as queryXcAbility, writing the device "status" part as
     * AdjustTsStatus and "-1" when the call or the fault code is not zero.
     */
    protected int statusProccess(List<TEExcAdjustObj> excNmlist, List<QAsnOTNXC> asnXcs)
    {
        Result<ArrayList<Operation>> statusRet = TEV8GhaoCmdMgr.getXcAdjStatus(excNmlist.get(0)
                .getDevID(), excNmlist, isGhao);
        int retCode = statusRet.getErrcode();
        String stat = String.valueOf(-1);
        for (int n = 0, len = statusRet.getResultObj().size(); n < len; n++)
        {
            Operation op = statusRet.getResultObj().get(n);
            QAsnOTNXC asnXc = asnXcs.get(n);
            
            if (statusRet.isSucess())
            {
                retCode = Integer.parseInt(op.getOutput(0).getFault(0).getCode());
                if (retCode == 0)
                {
                    stat = op.getOutput(0).getPartValue("status");
                }
            }
            fillReturnExAttrs(asnXc, "AdjustTsStatus", stat);
            fillQAsnOTNXCErrorCode(asnXc, retCode);// 错误码
        }
        return statusRet.getErrcode();
    }
    
    /**
     * Wraps one object and one cross-connect into single-element lists so the list version can be
     * reused.
     */
    protected int statusProccess(TEExcAdjustObj exc, QAsnOTNXC asnXcs)
    {
        List<TEExcAdjustObj> list = new ArrayList<TEExcAdjustObj>();
        list.add(exc);
        List<QAsnOTNXC> asnlist = new ArrayList<QAsnOTNXC>();
        asnlist.add(asnXcs);
        return statusProccess(list, asnlist);
    }
    
    /**
     * The database is updated before the finish command is sent, and only when the request's
     * AdjustTsFinish attribute parsed to 0. A missing attribute stays -1 and skips the update.
     */
    protected int finishProccess(List<TEExcAdjustObj> excNmlist, List<QAsnOTNXC> asnXcs)
    {
        if (0 == excNmlist.get(0).getFinishTsCode())
        {
            LOGGER.info("neid: {}, finishcode {}", excNmlist.get(0).getDevID(), excNmlist.get(0)
                    .getFinishTsCode());
            updateExcTimeSlotToDB(excNmlist.get(0).getDevID(), excNmlist, asnXcs);
        }
        Result<ArrayList<Operation>> statusRet = TEV8GhaoCmdMgr.sendXcAdjFinishGhao(excNmlist
                .get(0).getDevID(), excNmlist);
        return statusRet.getErrcode();
    }
    
    /**
     * Opens its own transaction. On VMFException it rolls back and returns that error code, and
     * endTransaction runs in the finally block whether or not the commit succeeded.
     */
    private Result<?> updateExcTimeSlotToDB(int devID, List<TEExcAdjustObj> excList,
            List<QAsnOTNXC> asnXcs)
    {
        Context ctx = new Context(true);
        Collection<String> changedItem = new ArrayList<String>();
        changedItem.add("timeSlots");
        
        // The first request cross-connect's client velocity becomes the time-slot value for every
        // object in excList.
        QAsnOTNXC asnXc = asnXcs.get(0);
        
        for (TEWDMEXC exc : excList)
        {
            // 仅在客户侧速率有效时更新时隙
            if (null != asnXc.clientXCAttr && -1 != asnXc.clientXCAttr.clientVelocity)
            {
                exc.setTimeSlots(asnXc.clientXCAttr.clientVelocity);
                // Only the timeSlots column is marked as changed, so other fields of the adjust
                // object are not written back.
                ctx.addDBChangeRecord(TEWDMEXC.class).addModify(exc, changedItem);
            }
        }
        // 保存到数据库
        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
        try
        {
            dao.merge(TEWDMEXC.class, true);
            ctx.commit();
        }
        catch (VMFException e)
        {
            ctx.rollback();
            LOGGER.error("Update exc timeslot fail.", e);
            return new Result<Object>(e.getErrorCode());
        }
        finally
        {
            ctx.endTransaction();
        }
        LOGGER.info("Update exc timeslot = {}", StringUtil.getLogStr(excList));
        return Result.SUCESS();
    }
    
    /**
     * 调整SNCP保护组内的电交叉
     * 
     * @param sncps 调整的SNCP电交叉
     * @param xcList 回复的电交叉列表
     * @return 失败的个数
     */
    private int adjustSncpFunc(Collection<QAsnOTNXCPair> sncps, QAsnOTNXCPairList xcList)
    {
        // Returns the number of pairs that failed; an empty collection gives 0.
        LOGGER.info("Enter ghao sncp process.");
        int errorCount = 0;
        if (sncps.isEmpty())
        {
            return errorCount;
        }
        
        // The phase comes from the first pair's working cross-connect and is applied to every pair
        // in the collection.
        int phase = getAdjustPhase(sncps.toArray(new QAsnOTNXCPair[] {})[0].workXC);
        
        int retCode = 0;
        for (QAsnOTNXCPair pair : sncps)
        {
            TESncpAttrObj sncp = regroupSncp(pair);
            
            switch (phase)
            {
                case 1: // 资源预留
                    retCode = resvProccessSncp(sncp, pair);
                    break;
                case 2: // 调整中
                    retCode = adjustProccessSncp(sncp);
                    break;
                case 3: // 中止预留资源
                    retCode = abtProccessSncp(sncp);
                    break;
                case 4: // 查询调整状态
                    retCode = statusProccessSncp(sncp, pair);
                    break;
                case 5: // 调整结束
                    retCode = finishProccessSncp(sncp, pair);
                    break;
                case 6:
                    retCode = querySncpAbility(sncp, pair);
                    break;
                case 7:
                    retCode = querySncpcIdleTS(sncp, pair);
                    break;
                default:
                    retCode = 1090614027;
                    break;
            }
            // Working and protection cross-connects share one QAsnSingleReturn, so a failure on
            // either branch marks both.
            QAsnSingleReturn errCode = new QAsnSingleReturn();
            errCode.isSuccess = (retCode == 0);
            errCode.retCode = retCode;
            
            if (!errCode.isSuccess)
            {
                errorCount++;
            }
            pair.workXC.errCode = errCode;
            // relatedXC is dereferenced without a check, so every pair passed here must carry a
            // protection cross-connect.
            pair.relatedXC.errCode = errCode;
            
            // Each pair contributes three entries to xcList: the pair itself, then the results of
            // cloneInversXc for its working and its protection cross-connects.
            xcList.add(pair);
            xcList.add(cloneInversXc(pair.workXC));
            xcList.add(cloneInversXc(pair.relatedXC));
        }
        return errorCount;
    }
    
    /**
     * 处理单个网元的交叉调整请求。
     * 
     * @param neID 网元ID
     * 
     * @param xcPair 条目集合
     * 
     * @return 错误码
     */
    private int adjustFunc4SncpForOneNe(final int neID, final Collection<QAsnOTNXCPair> xcPair)
    {
        // SNCP多指令群发
        int phase, retCode;
        // Phases 1 to 3 only build operations and send them as one batch per element. Phases 4 to
        // 7 run their queries one pair at a time. The return value is 0 on success or an error
        // code.
        LOGGER.info("Enter ghao sncp new process.");
        if (xcPair.isEmpty())
        {
            // An empty group returns a fixed error code without logging a phase or sending
            // anything.
            return 1090646019;
        }
        
        phase = getAdjustPhase(xcPair.toArray(new QAsnOTNXCPair[] {})[0].workXC);
        
        ArrayList<Operation> toSendOpers = new ArrayList<Operation>();
        int queryErrCount = 0;
        Set<Integer> sncpXcKeys = new HashSet<Integer>();
        // This first pass gathers the keys of both cross-connects of every protected pair. The
        // second pass needs the full set to recognise a reverse-direction cross-connect that
        // already belongs to some protected pair.
        for (QAsnOTNXCPair excPair : xcPair)
        {
            if ((excPair.relatedXC != null) && (excPair.sncpPGID != null))
            {
                sncpXcKeys.add(getXcKey(excPair.workXC));
                sncpXcKeys.add(getXcKey(excPair.relatedXC));
            }
        }
        for (QAsnOTNXCPair pair : xcPair)
        {
            List<TEExcAdjustObj> excNmlist = new ArrayList<TEExcAdjustObj>(1);
            List<QAsnOTNXC> asnList = new ArrayList<QAsnOTNXC>(1);
            int statusCode = 0;
            // regroupSncp leaves pctEXC null when the pair has no relatedXC. That null is how the
            // cases below tell unprotected pairs from protected ones.
            TESncpAttrObj sncp = regroupSncp(pair);
            
            switch (phase)
            {
                case 1: // 资源预留
                    // Only the operation is collected here. Nothing reaches the device until
                    // sendCmdXc after the loop.
                    toSendOpers.add(TEV8GhaoCmdMgr.getResvProcessOp(neID, sncp));
                    break;
                case 2: // 调整中
                    toSendOpers.add(TEV8GhaoCmdMgr.getAdjustProcessOp(neID, sncp));
                    break;
                case 3:
                    // 中止预留资源
                    toSendOpers.add(TEV8GhaoCmdMgr.getAbtProcessOp(neID, sncp));
                    break;
                case 6:
                    // 反向交叉属于SNCP时不单独查询
                    if (sncp.getPctEXC() != null || !sncpXcKeys.contains(getInversXcKey(pair.workXC)))
                    {
                        if (sncp.getPctEXC() == null)
                        {
                            TEExcAdjustObj exc = getExcFromReq(pair.workXC);
                            excNmlist.add(exc);
                            asnList.add(pair.workXC);
                            statusCode = queryXcAbility(excNmlist, asnList);
                        }
                        else
                        {
                            statusCode = querySncpAbility(sncp, pair);
                        }
                    }
                    // The pair's errCode is overwritten here with the single statusCode, replacing
                    // any per-cross-connect code the query method has just set.
                    fillErrCodeToPair(statusCode, pair);
                    if (statusCode != 0)
                    {
                        queryErrCount++;
                    }
                    break;
                case 7:
                    // 反向交叉属于SNCP时不单独查询
                    if (sncp.getPctEXC() != null || !sncpXcKeys.contains(getInversXcKey(pair.workXC)))
                    {
                        if (sncp.getPctEXC() == null)
                        {
                            TEExcAdjustObj exc = getExcFromReq(pair.workXC);
                            excNmlist.add(exc);
                            asnList.add(pair.workXC);
                            statusCode = queryXcIdleTS(excNmlist, asnList);
                        }
                        else
                        {
                            statusCode = querySncpcIdleTS(sncp, pair);
                        }
                    }
                    fillErrCodeToPair(statusCode, pair);
                    if (statusCode != 0)
                    {
                        queryErrCount++;
                    }
                    break;
                case 4: // 查询调整状态
                    // 反向交叉属于SNCP时不单独查询
                    if (sncp.getPctEXC() != null || !sncpXcKeys.contains(getInversXcKey(pair.workXC)))
                    {
                        if (sncp.getPctEXC() == null)
                        {
                            TEExcAdjustObj exc = getExcFromReq(pair.workXC);
                            excNmlist.add(exc);
                            asnList.add(pair.workXC);
                            statusCode = statusProccess(excNmlist, asnList);
                        }
                        else
                        {
                            statusCode = statusProccessSncp(sncp, pair);
                        }
                    }
                    fillErrCodeToPair(statusCode, pair);
                    if (statusCode != 0)
                    {
                        queryErrCount++;
                    }
                    break;
                case 5: // 调整结束
                    // 反向交叉属于SNCP时不单独处理
                    if (sncp.getPctEXC() != null || !sncpXcKeys.contains(getInversXcKey(pair.workXC)))
                    {
                        if (sncp.getPctEXC() == null)
                        {
                            TEExcAdjustObj exc = getExcFromReq(pair.workXC);
                            excNmlist.add(exc);
                            asnList.add(pair.workXC);
                            statusCode = finishProccess(excNmlist, asnList);
                        }
                        else
                        {
                            statusCode = finishProccessSncp(sncp, pair);
                        }
                    }
                    fillErrCodeToPair(statusCode, pair);
                    if (statusCode != 0)
                    {
                        queryErrCount++;
                    }
                    break;
                default:
                    // An unknown phase returns immediately, before any batched send, and leaves
                    // errCode unset on the remaining pairs.
                    return 1090614027;
            }
        }
        retCode = 0;
        // The list is non-empty only for phases 1 to 3, and with at least one pair each of those
        // phases adds one operation per pair.
        if (!toSendOpers.isEmpty())
        {
            Result<Integer> sendResult = TEV8GhaoCmdMgr.sendCmdXc(neID, toSendOpers);
            if (sendResult.isSucess())
            {
                // When the send succeeds, the Integer it carries is taken as the device return
                // code, so a successful send can still yield a nonzero retCode.
                retCode = sendResult.getResultObj();
            }
            else
            {
                retCode = sendResult.getErrcode();
            }
            
            // One shared QAsnSingleReturn is written to every cross-connect of every pair in the
            // batch, because the whole batch succeeds or fails together.
            QAsnSingleReturn errCode = new QAsnSingleReturn();
            errCode.isSuccess = (retCode == 0);
            errCode.retCode = retCode;
            
            for (Object o : xcPair)
            {
                QAsnOTNXCPair pair = (QAsnOTNXCPair) o;
                pair.workXC.errCode = errCode;
                if (pair.relatedXC != null)
                {
                    pair.relatedXC.errCode = errCode;
                }
            }
        }
        else
        {
            // Query phases report only a fixed error code, not the first failing code. For
            // example, three pairs with one failed query give queryErrCount 1 and return
            // 1090605056.
            retCode = (queryErrCount == 0) ? 0 : 1090605056;
        }
        return retCode;
    }
    
    /**
     * 填充错误码给请求的电交叉
     * 
     * @param statusCode 错误码
     * 
     * @param pair 电交叉对象
     */
    private void fillErrCodeToPair(int statusCode, QAsnOTNXCPair pair)
    {
        // Working and related cross-connects share one QAsnSingleReturn instance. A pair without
        // relatedXC gets a code on workXC only.
        QAsnSingleReturn errCode = new QAsnSingleReturn();
        errCode.isSuccess = (statusCode == 0);
        errCode.retCode = statusCode;
        pair.workXC.errCode = errCode;
        if (pair.relatedXC != null)
        {
            pair.relatedXC.errCode = errCode;
        }
    }
    
    /**
     * 查询SNCP空闲时隙
     * 
     * @param sncp SNCP电交叉
     * 
     * @param pair 环保请求的电交叉
     * 
     * @return 错误码
     */
    private int querySncpcIdleTS(TESncpAttrObj sncp, QAsnOTNXCPair pair)
    {
        // Both branches are always queried, and the OR of their error codes is nonzero when either
        // branch fails. Requires a pair with a protection cross-connect, since getPctEXC() is used
        // directly.
        int workEXCResult = queryXCIdelTS(sncp.getWorkEXC(), pair.workXC);
        int pctEXCResult = queryXCIdelTS(sncp.getPctEXC(), pair.relatedXC);
        return workEXCResult | pctEXCResult;
    }
    
    /**
     * 查询客户侧子速率可调时隙数
     * 
     * @param mo 电交叉对象
     * 
     * @param asnXc 环保请求的电交叉
     * 
     * @return 错误码
     */
    private int queryXCIdelTS(TEWDMEXC mo, QAsnOTNXC asnXc)
    {
        // Same two-operation check as queryXcIdleTS, but it takes one TEWDMEXC rather than the
        // first item of a list, so each branch of a protection pair is queried separately.
        Result<ArrayList<Operation>> statusRet = TEV8GhaoCmdMgr.getIdleTSNum(mo.getDevID(), mo);
        int minIdleTs = -1;
        int xcReturnCode = -1;
        if ((!statusRet.isFailed()) && (statusRet.getResultObj().size() >= 2))
        {
            Operation srcOpr = statusRet.getResultObj().get(0);
            int currentReturnedCode = Integer.parseInt(srcOpr.getOutput(0).getFault(0).getCode());
            
            Operation dstOpr = statusRet.getResultObj().get(1);
            int nextReturnedCode = Integer.parseInt(dstOpr.getOutput(0).getFault(0).getCode());
            
            xcReturnCode = currentReturnedCode | nextReturnedCode;
            LOGGER.info("Query exc idle timeslot for ghao adjust sncp, qx ReturnCode:{}",
                    xcReturnCode);
            if (xcReturnCode == 0)
            {
                int currentLeftValue = Integer.parseInt(srcOpr.getOutput(0)
                        .getPartValue("tsleft"));
                int nextLeftValue = Integer.parseInt(dstOpr.getOutput(0).getPartValue("tsleft"));
                minIdleTs = Math.min(currentLeftValue, nextLeftValue);
                LOGGER.info("Query exc idle timeslot for ghao adjust sncp, exc:{}, "
                        + "currentLeftValue:{}, nextLeftValue:{}, minIdleTs:{}", asnXc.toString(),
                        currentLeftValue, nextLeftValue, minIdleTs);
            }
        }
        else
        {
            LOGGER.error("Fail to query exc idle timeslot for ghao adjust sncp, exc:{}, "
                    + "error code:{}", asnXc.toString(), statusRet.getErrcode());
        }
        // Called after the check above, so a failed query writes only the -1 errCode and no idle
        // time-slot attribute.
        fillIdelTS2RspExAttrs(minIdleTs, xcReturnCode, asnXc);// 填充扩展属性
        fillQAsnOTNXCErrorCode(asnXc, xcReturnCode);// 错误码
        return statusRet.getErrcode();
    }
    
    /**
     *   填充空闲时隙到回复的扩展属性中
     * 
     * @param minIdleTs 空闲时隙数
     * @param xcReturnCode 调度QX的返回错误码
     * @param asnXc 要填充的对象
     */
    protected void fillIdelTS2RspExAttrs(int minIdleTs, int xcReturnCode, QAsnOTNXC asnXc)
    {
        // Without a zero return code the attribute is left out entirely rather than written as -1.
        if (xcReturnCode == 0)
        {
            fillReturnExAttrs(asnXc, "AdjustIdelWorkTs", String.valueOf(minIdleTs));// 空闲时隙
        }
    }
    
    /**
     * 预留SNCP电交叉资源
     * 
     * @param sncp SNCP电交叉
     * 
     * @param pair 环保请求的电交叉
     * 
     * @return 错误码
     */
    private int resvProccessSncp(TESncpAttrObj sncp, QAsnOTNXCPair pair)
    {
        // The reply attributes are written before the reservation is sent, so they are present
        // even when resvSncpGhao fails. Only the working adjust mode is passed to the command.
        fillReturnExAttrs(pair.workXC,
                "AdjustTsMode",
                String.valueOf(sncp.getWorkXcAdjMode()));// 填充工作调整模式到回复码
        fillReturnExAttrs(pair.relatedXC,
                "AdjustTsMode",
                String.valueOf(sncp.getPctXcAdjMode()));// 填充保护调整模式到回复码
        
        Result<?> resvRet = TEV8GhaoCmdMgr.resvSncpGhao(sncp.getWorkEXC().getDevID(),
                sncp,
                sncp.getWorkXcAdjMode());
        
        return resvRet.getErrcode();
    }
    
    /**
     * 根据请求转换为SNCP
     * 
     * @param pair 需要转换的电交叉
     * 
     * @return 转换后的SNCP
     */
    @Override
    protected TESncpAttrObj regroupSncp(QAsnOTNXCPair pair)
    {
        // TEExcAdjustObj is assigned to the TESncpAttrObj work and protection fields here. The
        // adjust modes are copied onto the SNCP object so the SNCP methods can read them without
        // reparsing attributes.
        TESncpAttrObj sncp = new TESncpAttrObj();
        sncp.setPgid(pair.sncpPGID);
        TEExcAdjustObj workXcObj = getExcFromReq(pair.workXC);
        sncp.setWorkEXC(workXcObj);
        sncp.setWorkXcAdjMode(workXcObj.getAdjustTsMode());
        if (pair.relatedXC != null)
        {
            TEExcAdjustObj pctXcObj = getExcFromReq(pair.relatedXC);
            sncp.setPctEXC(pctXcObj);
            sncp.setPctXcAdjMode(pctXcObj.getAdjustTsMode());
        }
        
        return sncp;
    }
    
    /**
     * 调整SNCP电交叉
     * 
     * @param sncp SNCP电交叉
     * 
     * @return 错误码
     */
    private int adjustProccessSncp(TESncpAttrObj sncp)
    {
        // The device ID comes from the working branch. isGhao is not passed to this command.
        Result<?> resvRet = TEV8GhaoCmdMgr.adjSncpGhao(sncp.getWorkEXC().getDevID(), sncp);
        return resvRet.getErrcode();
    }
    
    /**
     * 中止预留SNCP电交叉
     * 
     * @param sncp SNCP电交叉
     * 
     * @return 错误码
     */
    private int abtProccessSncp(TESncpAttrObj sncp)
    {
        // The abort is sent with the working branch's device ID for the whole protection group.
        Result<?> resvRet = TEV8GhaoCmdMgr.abortSncpResv(sncp.getWorkEXC().getDevID(),
                sncp,
                isGhao);
        return resvRet.getErrcode();
    }
    
    /**
     * 查询SNCP状态
     * 
     * @param sncp SNCP电交叉
     * 
     * @param pair 环保请求的电交叉
     * 
     * @return 错误码
     */
    private int statusProccessSncp(TESncpAttrObj sncp, QAsnOTNXCPair pair)
    {
        // One status value covers the whole group and is copied to both cross-connects. A null
        // result object yields "-1" even when the error code is zero.
        Result<Integer> statusRet = TEV8GhaoCmdMgr.getSncpAdjStatus(sncp.getWorkEXC().getDevID(),
                sncp,
                isGhao);
        int status = -1;
        if (statusRet.getResultObj() != null)
        {
            status = statusRet.getResultObj();
        }
        
        fillReturnExAttrs(pair.workXC, "AdjustTsStatus", String.valueOf(status));
        fillReturnExAttrs(pair.relatedXC, "AdjustTsStatus", String.valueOf(status));
        
        return statusRet.getErrcode();
    }
    
    /**
     * 完成SNCP电交叉
     * 
     * @param sncp SNCP电交叉
     * 
     * @param pair 环保请求的电交叉
     * 
     * @return 错误码
     */
    private int finishProccessSncp(TESncpAttrObj sncp, QAsnOTNXCPair pair)
    {
        // Unlike finishProccess, no time-slot update is written to the database before the finish
        // command is sent.
        Result<?> statusRet = TEV8GhaoCmdMgr.sendSncpAdjFinish(sncp.getWorkEXC().getDevID(),
                sncp,
                isGhao);
        return statusRet.getErrcode();
    }
    
    /**
     * 查询SNCP可调性
     * 
     * @param sncp SNCP电交叉
     * 
     * @param pair 环保请求的电交叉
     * 
     * @return 错误码
     */
    private int querySncpAbility(TESncpAttrObj sncp, QAsnOTNXCPair pair)
    {
        // The pair itself is passed to the query. srcifloss becomes the working cross-connect's
        // AdjustTsMode and bakifloss the protection one's; a missing key leaves -1.
        Result<Map<String, Integer>> statusRet = TEV8GhaoCmdMgr.querySncpAdjAbility(sncp
                .getWorkEXC()
                .getDevID(), sncp, pair);
        int srcifloss = -1;
        int bakifloss = -1;
        if (statusRet.getResultObj() != null)
        {
            Map<String, Integer> values = statusRet.getResultObj();
            if (null != values.get("srcifloss"))
            {
                srcifloss = values.get("srcifloss");
            }
            
            if (null != values.get("bakifloss"))
            {
                bakifloss = values.get("bakifloss");
            }
        }
        
        fillReturnExAttrs(pair.workXC, "AdjustTsMode", String.valueOf(srcifloss));
        fillReturnExAttrs(pair.relatedXC, "AdjustTsMode", String.valueOf(bakifloss));
        
        return statusRet.getErrcode();
    }
    
    /**
     * 根据请求的电交叉，封装需要的实体对象
     * 
     * @param asnXc 电交叉对象
     * 
     * @return 封装后的对象
     */
    @Override
    protected TEExcAdjustObj getExcFromReq(QAsnOTNXC asnXc)
    {
        // Every recognised attribute defaults to -1 when absent. A non-numeric value makes
        // Integer.parseInt throw NumberFormatException, and when a name appears twice the later
        // value wins.
        int adjustPhase = -1;
        int adjustTsMode = -1;
        int finishTsCode = -1;
        int adjustObjectofSncp = -1;
        int timeSlotNum = -1;
        String name, value;
        if (null != asnXc.exAttrList)
        {
            for (Object o : asnXc.exAttrList)
            {
                QAsnNameAndValueString nv = (QAsnNameAndValueString) o;
                // Names and values are built as new strings from the attribute fields before
                // comparison; an unlisted name is ignored.
                name = new String(nv.name);
                value = new String(nv.value);
                if (name.equals("AdjustTsPhase"))
                {
                    // 请求的调整阶段
                    adjustPhase = Integer.parseInt(value);
                }
                if (name.equals("AdjustTsMode"))
                {
                    adjustTsMode = Integer.parseInt(value);
                }
                if (name.equals("AdjustTsFinish"))
                {
                    finishTsCode = Integer.parseInt(value);
                }
                if (name.equals("AdjustTsSncp"))
                {
                    adjustObjectofSncp = Integer.parseInt(value);
                }
                if (name.equals("AdjustIdelWorkTs"))
                {
                    timeSlotNum = Integer.parseInt(value);
                }
            }
        }
        
        TEExcAdjustObj exc = new TEExcAdjustObj();
        exc.setDevID(asnXc.neID);
        QAsnOTNXCTP xcSrcTp = asnXc.srcTTP;
        // srcTTP and snkTTP are dereferenced without checks, so both termination points must be
        // present in the request.
        exc.setSrcSlotID(xcSrcTp.slotID);
        // A null shelf ID maps to subrack 0.
        exc.setSubrackID((xcSrcTp.shelfID == null) ? 0 : xcSrcTp.shelfID.intValue());
        exc.setSrcPortID(TEDomainMgr.getPortRelativeID(xcSrcTp.portID));
        // The phase is passed on because dealPathID trims the path only during the phase 7 idle
        // time-slot query.
        exc.setSrcPathID(dealPathID(xcSrcTp, adjustPhase));
        
        QAsnOTNXCTP xcSinkTp = asnXc.snkTTP;
        exc.setSnkSlotID(xcSinkTp.slotID);
        exc.setSubrackID((xcSinkTp.shelfID == null) ? 0 : xcSinkTp.shelfID.intValue());
        exc.setSnkPortID(TEDomainMgr.getPortRelativeID(xcSinkTp.portID));
        exc.setSnkPathID(dealPathID(xcSinkTp, adjustPhase));
        
        exc.setDirection(asnXc.direction);
        
        exc.setAdjustTsPhase(adjustPhase);
        exc.setAdjustTsMode(adjustTsMode);
        exc.setFinishTsCode(finishTsCode);
        exc.setAdjustObjectofSncp(adjustObjectofSncp);
        exc.setTimeSlots(timeSlotNum);
        
        return exc;
    }
    
    /**
     * Returns the path ID from the multi-level path list when one is present, and falls back to
     * location1 otherwise.
     */
    protected int dealPathID(QAsnOTNXCTP xcSrcTp, int adjustPhase)
    {
        if (null != xcSrcTp.oPathIDList)
        {
            // Index 1 is read without checking the size, so a non-null oPathIDList must hold at
            // least two levels.
            QAsnOTNLevelPath levelPath = (QAsnOTNLevelPath) xcSrcTp.oPathIDList.get(1);
            LOGGER.info("xcSrcTp.oPathIDList {}", xcSrcTp.oPathIDList);
            // 查询空闲时隙时，去掉ODUCn四级路径的最后一级
            boolean isQueryIdelTS = (7 == adjustPhase)
                    && (QAsnInvCommonUtil.signalStrMap.get("ODUCn").intValue() == levelPath.level)
                    && (xcSrcTp.oPathIDList.size() == 4);
            if (isQueryIdelTS)
            {
                // The request's own list is shortened in place. For example, a four-level ODUCn
                // path at phase 7 reaches the converter with three levels, and any later call on
                // the same termination point sees three entries and does not trim again.
                xcSrcTp.oPathIDList.remove(xcSrcTp.oPathIDList.size() - 1);
            }
            return TEMoToQAsnObjConvertor.conertE2EOtnPathIDListToNePath(xcSrcTp.oPathIDList);
        }
        else
        {
            LOGGER.info("location1: {}", xcSrcTp.location1);
            // Used when no multi-level path list is given; the single location value serves
            // directly as the path ID.
            return xcSrcTp.location1;
        }
    }
}
