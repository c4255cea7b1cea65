/*
 * Handles a time-slot bandwidth adjustment request for OTN cross-connects by merging each forward
 * cross with its reverse into one group, running the requested adjustment phase per group, and
 * writing per-cross results into the response. executeTask drives the flow: processBidirectionXc
 * groups the crosses by computed keys, plain groups go through adjustTsFunc, and SNCP-protected
 * groups are paired up by device and protection group ID and sent through adjustSncpFunc. The
 * phase number carried in each cross's extended attributes picks which TEV8GhaoCmdMgr call is
 * made. Per-cross outcomes go back through each cross's errCode and exAttrList, and the response's
 * overall result reflects the failure count.
 */
package com.huawei.trans.inv_qlayer.handler;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_otnxc.QAsnGetStationXCByCPXcReq;
import com.huawei.network.qasn.m_q_otnxc.QAsnGetStationXCByCPXcRsp;
import com.huawei.network.qasn.m_q_otnxc.QAsnOTNXC;
import com.huawei.network.qasn.m_q_otnxc.QAsnOTNXCPair;
import com.huawei.network.qasn.m_q_otnxc.QAsnOTNXCPairList;
import com.huawei.network.qasn.m_q_otnxc.QAsnOTNXCTP;
import com.huawei.nglct.nemgr.otn.service.exc.impl.TESncpAttrObj;
import com.huawei.nglct.nemgr.otn.service.pub.impl.TEMoToQAsnObjConvertor;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.trans.util.convert.TEDomainMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * OTN扩缩带处理
 * 
 */
public class TEAdjustOtnXCBandWidthHandler
        extends TEAbstractTaskHandler<QAsnGetStationXCByCPXcReq, QAsnGetStationXCByCPXcRsp>
{
    private static final Logger LOGGER =
            LoggerFactory.getLogger(TEAdjustOtnXCBandWidthHandler.class);
    
    /**
     * The command code is handed to the base handler unchanged.
     */
    public TEAdjustOtnXCBandWidthHandler(int cmdcode)
    {
        super(cmdcode);
    }
    
    /**
     * @param req Q2接口请求参数
     * @param rsp Q2接口返回参数
     * @param task 任务管理对象
     * @return 返回结果
     * @see com.huawei.trans.common.util.TEAbstractTaskHandler
     *      ＃executeTask(com.huawei.network.qasn.m_q_common.QAsnBasicReq,
     *      com.huawei.network.qasn.m_q_common.QAsnBasicRsp,
     *      com.huawei.commextend.taskmgr.Task)
     */
    @Override
    protected Result<?> executeTask(QAsnGetStationXCByCPXcReq req, QAsnGetStationXCByCPXcRsp rsp,
            Task task)
    {
        
        // Group key to the crosses in that group: one cross, or a cross together with its reverse.
        Map<Integer, List<QAsnOTNXC>> convertInversMap = new HashMap<Integer, List<QAsnOTNXC>>();
        // 根据工作、保护级联关系，构造sncp的map
        Map<Integer, Integer> sncpWorkMap = new HashMap<>();
        // Both maps take a group key to the SNCP protection group ID of the request pair it came
        // from, one for work groups and one for protection groups.
        Map<Integer, Integer> sncpPctMap = new HashMap<>();
        
        for (Object obj : req.xcList)
        {
            QAsnOTNXCPair excPair = (QAsnOTNXCPair) obj;
            // The work cross always gets a group; the related cross is grouped only when it comes
            // with a protection group ID.
            int workGroupKey = processBidirectionXc(excPair.workXC, convertInversMap);
            if (excPair.relatedXC != null && excPair.sncpPGID != null)
            {
                int pctGroupKey = processBidirectionXc(excPair.relatedXC, convertInversMap);
                sncpWorkMap.put(workGroupKey, excPair.sncpPGID);
                sncpPctMap.put(pctGroupKey, excPair.sncpPGID);
            }
        }
        // key是设备ID + pgid (保护组在设备上的ID)
        Map<String, QAsnOTNXCPair> sncpPairs = new HashMap<>();
        int errCount = 0;
        // Each group is handled exactly once, so a bidirectional pair is adjusted once rather than
        // once per direction.
        for (Map.Entry<Integer, List<QAsnOTNXC>> pairs : convertInversMap.entrySet())
        {
            int key = pairs.getKey();
            // sncp交叉单独归组，跳过普通交叉处理
            if (sncpWorkMap.containsKey(key) || sncpPctMap.containsKey(key))
            {
                // Only the first cross of an SNCP group is kept in the pair; the reverse direction
                // is rebuilt later by cloneInversXc in adjustSncpFunc.
                int neid = convertInversMap.get(key).get(0).neID;
                // A group found in the work map is treated as work even if the same key also
                // appears in the protection map.
                Integer pgid =
                        sncpWorkMap.containsKey(key) ? sncpWorkMap.get(key) : sncpPctMap.get(key);
                // Work and protection groups of one protection group meet in the same pair under
                // key neid + "_" + pgid. For example, neid 5 and pgid 3 give "5_3".
                QAsnOTNXCPair pair = sncpPairs.get(neid + "_" + pgid);
                // The first of the two groups to arrive creates the pair with default ASN values;
                // the second one fills in its missing side.
                if (pair == null)
                {
                    pair = new QAsnOTNXCPair();
                    AsnUtil.setDefaultAsnValue(pair);
                    pair.sncpPGID = pgid;
                }
                if (sncpWorkMap.containsKey(key))
                {
                    pair.workXC = convertInversMap.get(key).get(0);
                }
                else
                {
                    pair.relatedXC = convertInversMap.get(key).get(0);
                }
                sncpPairs.put(neid + "_" + pgid, pair);
                continue;
            }
            // A plain group counts as at most one failure, however many crosses it holds.
            if (!adjustTsFunc(pairs.getValue()))
            {
                errCount++;
            }
            // Each cross in the group, forward and reverse alike, goes back as its own response
            // pair with only workXC set.
            for (QAsnOTNXC otnxc : pairs.getValue())
            {
                QAsnOTNXCPair result = new QAsnOTNXCPair();
                result.workXC = otnxc;
                rsp.xcList.add(result);
            }
        }
        // SNCP pairs are handled only after all plain groups, and each failed pair adds one to the
        // count.
        errCount += adjustSncpFunc(sncpPairs.values(), rsp.xcList);
        
        // The overall result is 0 only when no plain group and no SNCP pair failed; any failure
        // sets the fixed failure code.
        if (0 == errCount)
        {// 全成功
            rsp.errorInfo.result = 0;
        }
        else
        {
            rsp.errorInfo.result = 1107329312;
        }
        
        // The task itself always reports success; failures reach the caller only through
        // rsp.errorInfo and each cross's errCode.
        return Result.SUCESS();
    }
    
    /**
     * 目的是将入参中的双向交叉（正向和反向）合并成一条交叉发给网元
     * 
     * @param xc 交叉
     * @param convertInversMap 正反向交叉合并后的分组
     * @return 已排除反向交叉影响的唯一key
     */
    protected int processBidirectionXc(QAsnOTNXC xc, Map<Integer, List<QAsnOTNXC>> convertInversMap)
    {
        // 计算反向交叉hashcode
        int invsKey = getInversXcKey(xc);
        // If the reverse of this cross is already grouped, the inverse key equals that group's
        // forward key. For example, A runs src(1,1,1) to sink(2,2,2) and B runs src(2,2,2) to
        // sink(1,1,1); getInversXcKey(B) hashes 1,1,1 then 2,2,2, which is exactly getXcKey(A).
        if (convertInversMap.containsKey(invsKey))
        {
            // 存在反向交叉,加入该分组
            convertInversMap.get(invsKey).add(xc);
        }
        else
        {
            // 计算正向交叉hashcode，并将正向交叉放到分组中
            List<QAsnOTNXC> tmp = new ArrayList<>(2);
            tmp.add(xc);
            invsKey = getXcKey(xc);
            convertInversMap.put(invsKey, tmp);
        }
        
        // Returns the key of the group the cross landed in, so the caller can link that group to
        // an SNCP protection group ID.
        return invsKey;
    }
    
    /**
     * Builds a 31-based hash from device ID, level, then source slot, port and path, then sink
     * slot, port and path; int arithmetic wraps silently on overflow.
     */
    protected int getXcKey(QAsnOTNXC xc)
    {
        final QAsnOTNXCTP xcSrcTp = xc.srcTTP;
        int srcSlot = xcSrcTp.slotID;
        int srcPort = xcSrcTp.portID;
        // The path comes from the converted oPathIDList when present, otherwise from location1;
        // every key and hash method here and getExcFromReq resolve the path the same way.
        int srcPath = xcSrcTp.oPathIDList != null
                ? TEMoToQAsnObjConvertor.conertE2EOtnPathIDListToNePath(xcSrcTp.oPathIDList)
                : xcSrcTp.location1;
        
        final QAsnOTNXCTP xcSinkTp = xc.snkTTP;
        int snkSlot = xcSinkTp.slotID;
        int snkPort = xcSinkTp.portID;
        int snkPath = xcSinkTp.oPathIDList != null
                ? TEMoToQAsnObjConvertor.conertE2EOtnPathIDListToNePath(xcSinkTp.oPathIDList)
                : xcSinkTp.location1;
        
        final int prime = 31;
        int result = 1;
        result = prime * result + xc.neID;
        result = prime * result + xc.level;
        
        result = prime * result + srcSlot;
        result = prime * result + srcPort;
        result = prime * result + srcPath;
        
        result = prime * result + snkSlot;
        result = prime * result + snkPort;
        result = prime * result + snkPath;
        
        return result;
        
    }
    
    /**
     * Uses the same fields as getXcKey but hashes the sink end before the source end, so the
     * result matches the forward key of a cross running the other way.
     */
    protected int getInversXcKey(QAsnOTNXC xc)
    {
        final QAsnOTNXCTP xcSrcTp = xc.srcTTP;
        int srcSlot = xcSrcTp.slotID;
        int srcPort = xcSrcTp.portID;
        int srcPath = xcSrcTp.oPathIDList != null
                ? TEMoToQAsnObjConvertor.conertE2EOtnPathIDListToNePath(xcSrcTp.oPathIDList)
                : xcSrcTp.location1;
        
        final QAsnOTNXCTP xcSinkTp = xc.snkTTP;
        int snkSlot = xcSinkTp.slotID;
        int snkPort = xcSinkTp.portID;
        int snkPath = xcSinkTp.oPathIDList != null
                ? TEMoToQAsnObjConvertor.conertE2EOtnPathIDListToNePath(xcSinkTp.oPathIDList)
                : xcSinkTp.location1;
        
        final int prime = 31;
        int result = 1;
        result = prime * result + xc.neID;
        result = prime * result + xc.level;
        
        result = prime * result + snkSlot;
        result = prime * result + snkPort;
        result = prime * result + snkPath;
        
        result = prime * result + srcSlot;
        result = prime * result + srcPort;
        result = prime * result + srcPath;
        
        return result;
    }
    
    /**
     * 构造交叉寻址关键字
     * 
     * @param xc 交叉对象
     * @return 终端到该交叉的hashcode
     */
    private int getSinkHash(QAsnOTNXC xc)
    {
        // Hashes only device ID, level and the sink end, so two crosses sharing a sink termination
        // get equal values; regroupSncp relies on this.
        final QAsnOTNXCTP xcSinkTp = xc.snkTTP;
        int snkSlot = xcSinkTp.slotID;
        int snkPort = xcSinkTp.portID;
        int snkPath = xcSinkTp.oPathIDList != null
                ? TEMoToQAsnObjConvertor.conertE2EOtnPathIDListToNePath(xcSinkTp.oPathIDList)
                : xcSinkTp.location1;
        
        final int prime = 31;
        int result = 1;
        result = prime * result + xc.neID;
        result = prime * result + xc.level;
        result = prime * result + snkSlot;
        result = prime * result + snkPort;
        result = prime * result + snkPath;
        return result;
    }
    
    /**
     * 构造交叉寻址关键字
     * 
     * @param xc 交叉对象
     * @return 始端到该交叉的hashcode
     */
    private int getSrcHash(QAsnOTNXC xc)
    {
        // The source-end counterpart of getSinkHash, with the same prefix of device ID and level.
        final QAsnOTNXCTP xcSrcTp = xc.srcTTP;
        int srcSlot = xcSrcTp.slotID;
        int srcPort = xcSrcTp.portID;
        int srcPath = xcSrcTp.oPathIDList != null
                ? TEMoToQAsnObjConvertor.conertE2EOtnPathIDListToNePath(xcSrcTp.oPathIDList)
                : xcSrcTp.location1;
        
        final int prime = 31;
        int result = 1;
        result = prime * result + xc.neID;
        result = prime * result + xc.level;
        result = prime * result + srcSlot;
        result = prime * result + srcPort;
        result = prime * result + srcPath;
        return result;
    }
    
    /**
     * 扩缩带非级联交叉
     * 
     * @param asnXcs 同一个端口上的交叉
     * @return 成功/失败
     */
    private boolean adjustTsFunc(List<QAsnOTNXC> asnXcs)
    {
        // -1 stays in place only for an empty list, and then the default branch rejects the group.
        int phase = -1;
        boolean result = true;
        int retCode = 0;
        final List<TEExcAdjustObj> excNmlist = new ArrayList<TEExcAdjustObj>(asnXcs.size());
        
        for (QAsnOTNXC asnXc : asnXcs)
        {
            TEExcAdjustObj exc = getExcFromReq(asnXc);
            // The phase is overwritten on every pass, so the last cross in the group decides which
            // operation runs.
            phase = exc.getAdjustTsPhase();
            excNmlist.add(exc);
        }
        
        // Phases: 1 reserve, 2 adjust, 3 abort reservation, 4 query status, 5 finish, 6 query
        // ability; any other value gives a fixed error code.
        switch (phase)
        {
            case 1:
                retCode = resvProccess(excNmlist, asnXcs);
                break;
            case 2:
                retCode = adjustProccess(excNmlist);
                break;
            case 3:
                retCode = abtProccess(excNmlist);
                break;
            case 4:
                retCode = statusProccess(excNmlist, asnXcs);
                break;
            case 5:
                retCode = finishProccess(excNmlist, asnXcs);
                break;
            case 6:
                retCode = queryXcAbility(excNmlist, asnXcs);
                break;
            default:
                retCode = 1090614027;
                break;
        }
        result = (retCode == 0);
        
        // For phase 7, a non-zero retCode already present on any cross also marks the group as
        // failed.
        if (7 == phase)
        {
            for (QAsnOTNXC asnXc : asnXcs)
            {
                if (0 != asnXc.errCode.retCode)
                {
                    result = false;
                    break;
                }
            }
        }
        
        // status, finish and ability query phases fill in the result of each cross themselves
        if ((4 != phase) && (5 != phase) && (6 != phase) && (7 != phase))
        {
            // Reserve, adjust, abort and unknown phases share one errCode object across all
            // crosses in the group, so every cross reports the same outcome.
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
     * 查询扩缩带能力
     * 
     * @param excNmlist 扩缩带请求对象列表，包含查询的交叉2层
     *            参数
     * @param asnXcs 西向请求的2层交叉，将查询结果填充到其中的exAttrs的扩缩带状态中
     * @return 查询结果
     */
    private int queryXcAbility(List<TEExcAdjustObj> excNmlist, List<QAsnOTNXC> asnXcs)
    {
        // The device ID is taken from the first adjustment object; all crosses in a group share
        // neID because it is part of their key.
        final Result<ArrayList<Operation>> statusRet =
                TEV8GhaoCmdMgr.getXcAbility(excNmlist.get(0).getDevID(), excNmlist);
        
        int retCode = statusRet.getErrcode();
        String stat = String.valueOf(-1);
        int len = statusRet.getResultObj().size();
        // Operations are matched to crosses by index, so the nth returned operation describes the
        // nth cross in the group.
        for (int n = 0; n < len; n++)
        {
            Operation opr = statusRet.getResultObj().get(n);
            QAsnOTNXC asnXc = asnXcs.get(n);
            if (statusRet.isSucess())
            {
                // When the call succeeds, each cross's code is parsed from the first fault of the
                // operation's first output; otherwise every cross gets the call's own error code.
                retCode = Integer.parseInt(opr.getOutput(0).getFault(0).getCode());
                
                if (retCode == 0)
                {
                    stat = opr.getOutput(0).getPartValue("ifloss");
                }
            }
            fillReturnExAttrs(asnXc, "AdjustTsStatus", stat);
            asnXc.errCode = new QAsnSingleReturn();
            asnXc.errCode.isSuccess = (retCode == 0);
            asnXc.errCode.retCode = retCode;
        }
        
        // The group outcome depends only on the overall call's error code, not on the per-cross
        // fault codes written above.
        return statusRet.getErrcode();
    }
    
    /**
     * 扩缩带级联交叉
     * 
     * @param sncps sncp交叉对
     * @param xcList 交叉对列表
     * @return 失败数量
     */
    private int adjustSncpFunc(Collection<QAsnOTNXCPair> sncps, QAsnOTNXCPairList xcList)
    {
        int errorCount = 0;
        // Empty input makes no device calls and adds nothing to the response.
        if (sncps.isEmpty())
        {
            return errorCount;
        }
        int phase = 0;
        try
        {
            // The phase comes from the first pair's work cross in collection order, and every pair
            // uses it; a failed cast leaves phase 0, which falls to the default error branch.
            phase = getAdjustPhase(((QAsnOTNXCPair) sncps.toArray()[0]).workXC);
        }
        catch (ClassCastException e)
        {
            LOGGER.error(e.getMessage(), e);
        }
        int retCode = 0;
        for (QAsnOTNXCPair pair : sncps)
        {
            // regroupSncp may swap the ends of both crosses in place before the commands are
            // built.
            TESncpAttrObj sncp = regroupSncp(pair);

            switch (phase)
            {
                case 1:
                    retCode = resvProccessSncp(sncp, pair);
                    break;
                case 2:
                    retCode = adjustProccessSncp(sncp);
                    break;
                case 3:
                    retCode = abtProccessSncp(sncp);
                    break;
                case 4:
                    retCode = statusProccessSncp(sncp, pair);
                    break;
                case 5:
                    retCode = finishProccessSncp(sncp, pair);
                    break;
                case 6:
                    retCode = querySncpAbility(sncp, pair);
                    break;
                default:
                    retCode = 1090614027;
                    break;
            }
            
            // One errCode object is shared by the work and protection crosses, so each pair
            // reports a single outcome.
            QAsnSingleReturn errCode = new QAsnSingleReturn();
            errCode.isSuccess = (retCode == 0);
            errCode.retCode = retCode;
            if (!errCode.isSuccess)
            {
                errorCount++;
            }
            pair.workXC.errCode = errCode;
            pair.relatedXC.errCode = errCode;
            // Each pair adds three response entries: the pair itself, then a reversed copy of the
            // work cross, then a reversed copy of the protection cross, which restores the
            // directions dropped when the groups were merged.
            xcList.add(pair);
            xcList.add(cloneInversXc(pair.workXC));
            xcList.add(cloneInversXc(pair.relatedXC));
        }
        return errorCount;
    }
    
    /**
     * Copies every field of the cross into a new object with source and sink swapped, and wraps it
     * as the work cross of a new pair.
     */
    protected QAsnOTNXCPair cloneInversXc(final QAsnOTNXC xc)
    {
        final QAsnOTNXCPair pair = new QAsnOTNXCPair();
        final QAsnOTNXC xcnew = new QAsnOTNXC();
        xcnew.access = xc.access;
        xcnew.activeState = xc.activeState;
        xcnew.clientXCAttr = xc.clientXCAttr;
        xcnew.direction = xc.direction;
        // Field values are assigned by reference, so the clone shares errCode, exAttrList and the
        // termination point objects with the original.
        xcnew.errCode = xc.errCode;
        xcnew.exAttrList = xc.exAttrList;
        xcnew.level = xc.level;
        xcnew.neID = xc.neID;
        xcnew.oneID = xc.oneID;
        xcnew.serialID = xc.serialID;
        xcnew.snkTTP = xc.srcTTP;
        xcnew.srcTTP = xc.snkTTP;
        xcnew.wdmXCAttr = xc.wdmXCAttr;
        pair.workXC = xcnew;
        return pair;
    }
    
    /**
     * 拆分sncp，sncp有保护和工作之分
     * 
     * @param pair sncp的交叉对
     * @return 重新组合的sncp对象
     */
    protected TESncpAttrObj regroupSncp(QAsnOTNXCPair pair)
    {
        // The result carries the pair's protection group ID and one adjustment object each for the
        // work and protection crosses.
        final TESncpAttrObj sncp = new TESncpAttrObj();
        sncp.setPgid(pair.sncpPGID);
        final QAsnOTNXC workXc = pair.workXC;
        final QAsnOTNXC pctXc = pair.relatedXC;
        
        int workSrcHash = getSrcHash(workXc);
        int workSinkHash = getSinkHash(workXc);
        
        int pctSrcHash = getSrcHash(pctXc);
        int pctSinkHash = getSinkHash(pctXc);
        
        // The branches make the shared termination the sink of both crosses: with equal sources
        // both are swapped; when work source equals protection sink only work is swapped; when
        // work sink equals protection source only protection is swapped; otherwise nothing
        // changes.
        if (workSrcHash == pctSrcHash)
        {
            inversSrcSink(pair.workXC);
            inversSrcSink(pair.relatedXC);
        }
        else if (workSrcHash == pctSinkHash)
        {
            inversSrcSink(pair.workXC);
        }
        else if (workSinkHash == pctSrcHash)
        {
            inversSrcSink(pair.relatedXC);
        }
        
        // The adjustment objects are built after any swap, so they carry the new source and sink
        // order.
        final TEExcAdjustObj workXcObj = getExcFromReq(pair.workXC);
        sncp.setWorkEXC(workXcObj);
        sncp.setWorkXcAdjMode(workXcObj.getAdjustTsMode());
        
        final TEExcAdjustObj pctXcObj = getExcFromReq(pair.relatedXC);
        sncp.setPctEXC(pctXcObj);
        sncp.setPctXcAdjMode(pctXcObj.getAdjustTsMode());
        return sncp;
    }
    
    /**
     * 交换源终点
     * 
     * @param xc 交叉对象
     */
    private void inversSrcSink(QAsnOTNXC xc)
    {
        // Swaps the two termination point references in place, which also changes the cross
        // already held in the response list.
        final QAsnOTNXCTP xcSinkTp = xc.snkTTP;
        xc.snkTTP = xc.srcTTP;
        xc.srcTTP = xcSinkTp;
    }
    
    /**
     * 预占处理
     * 
     * @param excNmlist 扩缩带请求对象列表
     * @param asnXcs 西向接口请求中的交叉列表
     * @return 结果码
     */
    private int resvProccess(List<TEExcAdjustObj> excNmlist, List<QAsnOTNXC> asnXcs)
    {
        int returnMode = 0;
        int neid = 0;
        // Each cross is stamped with AdjustTsMode 0 before the device call, and neid ends up as
        // the last cross's device ID.
        for (QAsnOTNXC asnExc : asnXcs)
        {
            neid = asnExc.neID;
            fillReturnExAttrs(asnExc, "AdjustTsMode", String.valueOf(returnMode));
        }
        
        // The reservation result code becomes the group's return code.
        final Result<?> resvRet = TEV8GhaoCmdMgr.resvXc(neid, excNmlist, false);
        return resvRet.getErrcode();
    }
    
    protected void fillReturnExAttrs(QAsnOTNXC asnExc, String name, String value)
    {
        // The attribute list is created when missing, so callers can always attach a value.
        if (asnExc.exAttrList == null)
        {
            asnExc.exAttrList = new QAsnNVSList();
        }
        
        // The first attribute with the same name gets its value replaced; otherwise a new
        // name-value entry is appended.
        for (Object o : asnExc.exAttrList)
        {
            final QAsnNameAndValueString tmp = (QAsnNameAndValueString) o;
            if (new String(tmp.name).equals(name))
            {
                tmp.value = value.getBytes();
                return;
            }
        }
        
        final QAsnNameAndValueString nv = new QAsnNameAndValueString();
        nv.name = name.getBytes();
        nv.value = value.getBytes();
        asnExc.exAttrList.add(nv);
    }
    
    /**
     * 调整处理
     * 
     * @param excNmlist 扩缩带请求对象列表
     * @return 结果码
     */
    private int adjustProccess(List<TEExcAdjustObj> excNmlist)
    {
        // Sends the adjust command for the whole group to the device of the first cross and
        // returns its error code.
        final Result<?> resvRet =
                TEV8GhaoCmdMgr.adjXc(excNmlist.get(0).getDevID(), excNmlist, false);
        
        return resvRet.getErrcode();
    }
    
    /**
     * 撤消处理
     * 
     * @param excNmlist 扩缩带请求对象列表
     * @return 结果码
     */
    private int abtProccess(List<TEExcAdjustObj> excNmlist)
    {
        // Sends the abort-reservation command for the whole group and returns its error code.
        final Result<?> resvRet = TEV8GhaoCmdMgr.abortXcResv(excNmlist.get(0).getDevID(), excNmlist,
                false);
        
        return resvRet.getErrcode();
    }
    
    /**
     * 查询扩缩带状态处理
     * 
     * @param excNmlist 扩缩带请求对象列表
     * @param asnXcs 提交的参数
     * @return 结果码
     */
    private int statusProccess(List<TEExcAdjustObj> excNmlist, List<QAsnOTNXC> asnXcs)
    {
        // Works like queryXcAbility, but the value written to AdjustTsStatus comes from the
        // "status" part instead of "ifloss".
        final Result<ArrayList<Operation>> statusRet = TEV8GhaoCmdMgr
                .getXcAdjStatus(excNmlist.get(0).getDevID(), excNmlist, false);
        
        int retCode = statusRet.getErrcode();
        String stat = String.valueOf(-1);
        int len = statusRet.getResultObj().size();
        // Until a per-cross result parses as 0, the status written stays at -1.
        for (int n = 0; n < len; n++)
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
            asnXc.errCode = new QAsnSingleReturn();
            asnXc.errCode.isSuccess = (retCode == 0);
            asnXc.errCode.retCode = retCode;
        }
        
        return statusRet.getErrcode();
    }
    
    /**
     * 完成处理
     * 
     * @param excNmlist 扩缩带请求对象列表
     * @param asnXcs 提交的参数
     * @return 结果码
     */
    private int finishProccess(List<TEExcAdjustObj> excNmlist, List<QAsnOTNXC> asnXcs)
    {
        // Finish writes only per-cross errCode values and adds no status attribute.
        Result<ArrayList<Operation>> statusRet = TEV8GhaoCmdMgr
                .sendXcAdjFinish(excNmlist.get(0).getDevID(), excNmlist, false);
        
        int retCode = statusRet.getErrcode();
        int len = statusRet.getResultObj().size();
        for (int n = 0; n < len; n++)
        {
            Operation op = statusRet.getResultObj().get(n);
            QAsnOTNXC asnXc = asnXcs.get(n);
            if (statusRet.isSucess())
            {
                // Without a successful call, each cross keeps the call's overall error code.
                retCode = Integer.parseInt(op.getOutput(0).getFault(0).getCode());
            }
            asnXc.errCode = new QAsnSingleReturn();
            asnXc.errCode.isSuccess = (retCode == 0);
            asnXc.errCode.retCode = retCode;
        }
        
        return statusRet.getErrcode();
    }
    
    /**
     * Converts one request cross into an adjustment object: device ID, source and sink slot, port
     * and path, time slots from "ratelevel", direction and the four adjustment attributes.
     */
    protected TEExcAdjustObj getExcFromReq(QAsnOTNXC asnXc)
    {
        final TEExcAdjustObj exc = new TEExcAdjustObj();
        
        exc.setDevID(asnXc.neID);
        
        final QAsnOTNXCTP xcSrcTp = asnXc.srcTTP;
        exc.setSrcSlotID(xcSrcTp.slotID);
        // The sink's shelf ID is set last and so is the one kept; a missing shelf ID becomes 0.
        exc.setSubrackID(xcSrcTp.shelfID == null ? 0 : xcSrcTp.shelfID);
        // Port IDs are turned into relative port IDs with TEDomainMgr.getPortRelativeID, while key
        // and hash methods use the raw port IDs.
        exc.setSrcPortID(TEDomainMgr.getPortRelativeID(xcSrcTp.portID));
        exc.setSrcPathID(xcSrcTp.oPathIDList != null
                ? TEMoToQAsnObjConvertor.conertE2EOtnPathIDListToNePath(xcSrcTp.oPathIDList)
                : xcSrcTp.location1);
        
        final QAsnOTNXCTP xcSinkTp = asnXc.snkTTP;
        exc.setSnkSlotID(xcSinkTp.slotID);
        exc.setSubrackID(xcSinkTp.shelfID == null ? 0 : xcSinkTp.shelfID);
        exc.setSnkPortID(TEDomainMgr.getPortRelativeID(xcSinkTp.portID));
        exc.setSnkPathID(xcSinkTp.oPathIDList != null
                ? TEMoToQAsnObjConvertor.conertE2EOtnPathIDListToNePath(xcSinkTp.oPathIDList)
                : xcSinkTp.location1);
        
        // A missing or blank "ratelevel" becomes -1 through getExtAttrValue; a non-numeric value
        // makes parseInt throw NumberFormatException.
        int timeSlot = Integer.parseInt(getExtAttrValue(asnXc.exAttrList, "ratelevel"));
        exc.setTimeSlots(timeSlot);

        exc.setDirection(asnXc.direction);
        
        // Each adjustment attribute defaults to -1 when absent.
        int adjustPhase = -1;
        int adjustTsMode = -1;
        int finishTsCode = -1;
        int adjustObjectofSncp = -1;
        if (null != asnXc.exAttrList)
        {
            // No loop exit on a match, so when a name repeats, its last occurrence wins.
            for (Object o : asnXc.exAttrList)
            {
                QAsnNameAndValueString nv = (QAsnNameAndValueString) o;
                String name = new String(nv.name);
                String value = new String(nv.value);
                if (name.equals("AdjustTsPhase"))
                {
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
            }
        }
        exc.setAdjustTsPhase(adjustPhase);
        exc.setAdjustTsMode(adjustTsMode);
        exc.setFinishTsCode(finishTsCode);
        exc.setAdjustObjectofSncp(adjustObjectofSncp);
        
        return exc;
    }
    
    /**
     * Returns the first AdjustTsPhase value found, or -1 when the list is null or has no such
     * attribute.
     */
    protected int getAdjustPhase(QAsnOTNXC asnXc)
    {
        if (null != asnXc.exAttrList)
        {
            for (Object o : asnXc.exAttrList)
            {
                QAsnNameAndValueString nv = (QAsnNameAndValueString) o;
                String name = new String(nv.name);
                String value = new String(nv.value);
                if (name.equals("AdjustTsPhase"))
                {
                    return Integer.parseInt(value);
                }
            }
        }
        return -1;
    }
    
    private String getExtAttrValue(QAsnNVSList attrs, String name)
    {
        // Returns the first matching value, trimmed; a null list, a missing name or a blank value
        // all give "-1".
        String ret = "-1";
        if (attrs == null)
        {
            return ret;
        }
        Iterator<QAsnNameAndValueString> name_values = attrs.iterator();
        while (name_values.hasNext())
        {
            QAsnNameAndValueString name_value = (QAsnNameAndValueString) name_values.next();
            
            if (new String(name_value.name).equals(name))
            {
                ret = new String(name_value.value);
                break;
            }
        }
        return ret.trim().isEmpty() ? "-1" : ret.trim();
    }
    
    /**
     * Marks both crosses of the pair with AdjustTsMode 0, then reserves the SNCP on the work
     * cross's device and returns the call's error code.
     */
    private int resvProccessSncp(TESncpAttrObj sncp, QAsnOTNXCPair pair)
    {
        
        final int returnMode = 0;
        fillReturnExAttrs(pair.workXC, "AdjustTsMode", String.valueOf(returnMode));
        fillReturnExAttrs(pair.relatedXC, "AdjustTsMode", String.valueOf(returnMode));
        Result<?> resvRet = TEV8GhaoCmdMgr.resvSncp(sncp.getWorkEXC().getDevID(), sncp,
                false);
        return resvRet.getErrcode();
    }
    
    /**
     * The SNCP adjust result code comes straight from the call on the work cross's device.
     */
    private int adjustProccessSncp(TESncpAttrObj sncp)
    {
        Result<?> resvRet = TEV8GhaoCmdMgr.adjSncp(sncp.getWorkEXC().getDevID(), sncp);
        return resvRet.getErrcode();
    }
    
    /**
     * Aborts the SNCP reservation on the work cross's device and returns the call's error code.
     */
    private int abtProccessSncp(TESncpAttrObj sncp)
    {
        Result<?> resvRet = TEV8GhaoCmdMgr.abortSncpResv(sncp.getWorkEXC().getDevID(), sncp,
                false);
        return resvRet.getErrcode();
    }
    
    private int statusProccessSncp(TESncpAttrObj sncp, QAsnOTNXCPair pair)
    {
        Result<Integer> statusRet = TEV8GhaoCmdMgr.getSncpAdjStatus(sncp.getWorkEXC().getDevID(),
                sncp, false);
        int status = -1;
        // A null result object leaves status at -1; both crosses receive the same status value.
        if (statusRet.getResultObj() != null)
        {
            status = statusRet.getResultObj();
        }
        fillReturnExAttrs(pair.workXC, "AdjustTsStatus", String.valueOf(status));
        fillReturnExAttrs(pair.relatedXC, "AdjustTsStatus", String.valueOf(status));
        return statusRet.getErrcode();
    }
    
    /**
     * Sends the SNCP finish command and returns its error code; the pair is passed in but not
     * read.
     */
    private int finishProccessSncp(TESncpAttrObj sncp, QAsnOTNXCPair pair)
    {
        Result<?> statusRet = TEV8GhaoCmdMgr.sendSncpAdjFinish(sncp.getWorkEXC().getDevID(), sncp,
                false);
        return statusRet.getErrcode();
    }
    
    private int querySncpAbility(TESncpAttrObj sncp, QAsnOTNXCPair pair)
    {
        Result<Map<String, Integer>> statusRet = TEV8GhaoCmdMgr
                .querySncpAdjAbility(sncp.getWorkEXC().getDevID(), sncp, pair);
        int srcifloss = -1;
        int bakifloss = -1;
        // Each value stays at -1 when the result or its map entry is missing.
        if( statusRet.getResultObj() != null )
        {
            Map<String, Integer> values = statusRet.getResultObj();
            if(null != values.get("srcifloss"))
            {
                srcifloss = values.get("srcifloss");
            }
            if(null != values.get("bakifloss"))
            {
                bakifloss = values.get("bakifloss");
            }
        }
 
        // The work cross gets srcifloss and the protection cross gets bakifloss, both written
        // under the AdjustTsMode attribute.
        fillReturnExAttrs(pair.workXC, "AdjustTsMode", String.valueOf(srcifloss));
        fillReturnExAttrs(pair.relatedXC, "AdjustTsMode", String.valueOf(bakifloss));
        return statusRet.getErrcode();
    }
}
