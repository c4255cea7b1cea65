/*
 * Applies Q-interface change requests for OTN cross-connections. For each old/new pair it picks a
 * scenario: plain to SNCP, SNCP to plain, delete, plain change or SNCP change. It then sends the
 * matching commands to the network element and updates the stored cross-connection records and PG
 * events. executeTask walks the pairs in order and stops at the first failed one; proccessChange
 * parses both sides into TESncpAttrObj models and dispatches. Each step records per-serial-ID
 * error codes in operResultMap and successes in succesXCSerialIDs, which are read after the loop
 * to build the response, while tmpExcForSncpAttrs carries the requested SNCP attributes of the
 * current pair to the database write.
 */
package com.huawei.nglct.nemgr.otn.handler.exc;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_otnxc.QAsnChangeOTNXCInfo;
import com.huawei.network.qasn.m_q_otnxc.QAsnChangeOTNXCInfoList;
import com.huawei.network.qasn.m_q_otnxc.QAsnChangeOTNXCReq;
import com.huawei.network.qasn.m_q_otnxc.QAsnChangeOTNXCRsp;
import com.huawei.network.qasn.m_q_otnxc.QAsnOTNXC;
import com.huawei.network.qasn.m_q_otnxc.QAsnOTNXCPair;
import com.huawei.network.qasn.m_q_otnxc.QAsnOTNXCTP;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.otn.service.exc.fservice.model.TEWDMEXC;
import com.huawei.nglct.nemgr.otn.service.exc.impl.TEExcMgrUtil;
import com.huawei.nglct.nemgr.otn.service.exc.impl.TESncpAttrObj;
import com.huawei.nglct.nemgr.otn.service.exc.impl.mo.TEOTNExcMo;
import com.huawei.nglct.nemgr.otn.util.TEMoToQAsnObjConvertor;
import com.huawei.nglct.nemgr.otn.util.TEOAsnValueConvert;
import com.huawei.nglct.nemgr.otn.util.TEQErrorInfoUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.trans.util.convert.TEDomainMgr;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 用于处理q口拨叉修改交叉业务的消息.<br/>
 * <p>可处理的类型为:交叉改SNCP;SNCP改交叉;SNCP改回SNCP;单向交叉改SNCP;单向交叉改回单向交叉.</p>
 * 
 * <p>可处理的类型不支持:源(宿)端没有修改,修改(创建 删除)另一端类型.</p>
 * 
 */
public class TEChangeExcServiceHandler extends TEAbstractTaskHandler<QAsnChangeOTNXCReq, QAsnChangeOTNXCRsp>
{
    private final Logger logger = LoggerFactory.getLogger(TEChangeExcServiceHandler.class); // 日志

    /**
     * Timeout value passed to every sendCommand call in this class.
     */
    private static final int TIME_OUT = 20; // 等待时间

    /**
     * 消息处理出错码:其他错误
     */
    public static final int TE_ERR_OPERERROR_FAILED = 1107329312;
    /**
     * 消息处理出错码:部分修改成功
     */
    public static final int TE_ERR_OPERERROR_PART_SUCCESS = 1107329313;

    /**
     * Snapshot of the new pair's SNCP attributes taken by fillSncpAttrsTmp. proccessChange resets
     * it to null for each pair, so refillSncpAttrs changes anything only for a pair whose dispatch
     * branch called fillSncpAttrsTmp.
     */
    private TESncpAttrObj tmpExcForSncpAttrs;

    /**
     * Field names used as the sample filter in getAllBySample to find the stored record of a
     * cross-connection by device, subrack, both endpoints, level, service type and time slots;
     * every lookup here counts as found only when it returns exactly one record.
     */
    private static final List<String> QUERYPARAM = new ArrayList<String>();

    /**
     * Columns written through modifyRecords when an existing record is switched into or out of an
     * SNCP protection group.
     */
    private static final List<String> MODIFYPARAM_EXC_TO_SNCP = new ArrayList<String>();

    /**
     * Error codes keyed first by NE ID, then by the message serial ID of a cross-connection;
     * fillErrorCode writes it and getErrInfos turns each entry into one QAsnErrInfo.
     */
    private Map<Integer, Map<Integer, Integer>> operResultMap = new HashMap<Integer, Map<Integer, Integer>>();

    /**
     * Serial IDs whose NE command succeeded; a scenario with several steps can add the same serial
     * ID more than once. getGlobalErrorCode reads it together with operResultMap.
     */
    private List<Integer> succesXCSerialIDs = new ArrayList<Integer>();

    /**
     * 构造函数
     * 
     * @param cmdcode 消息ID
     */
    public TEChangeExcServiceHandler(int cmdcode)
    {
        super(cmdcode);
    }

    static
    {
        QUERYPARAM.add("devID");
        QUERYPARAM.add("subrackID");
        QUERYPARAM.add("srcSlotID");
        QUERYPARAM.add("srcPortID");
        QUERYPARAM.add("srcPathID");
        QUERYPARAM.add("snkSlotID");
        QUERYPARAM.add("snkPortID");
        QUERYPARAM.add("snkPathID");
        QUERYPARAM.add("XCLevel");
        QUERYPARAM.add("svcType");
        QUERYPARAM.add("timeSlots");

        MODIFYPARAM_EXC_TO_SNCP.add("PGID");
        MODIFYPARAM_EXC_TO_SNCP.add("PGType");
        MODIFYPARAM_EXC_TO_SNCP.add("XCType");
        MODIFYPARAM_EXC_TO_SNCP.add("otnlevel");
        MODIFYPARAM_EXC_TO_SNCP.add("retMode");
        MODIFYPARAM_EXC_TO_SNCP.add("WTRTime");
        MODIFYPARAM_EXC_TO_SNCP.add("SDFlag");
        MODIFYPARAM_EXC_TO_SNCP.add("delayTime");
    }

    /**
     * Pairs are handled in request order, and the loop stops at the first pair whose Result
     * failed, so later pairs are neither sent nor reported. The returned task Result is always 0;
     * success or failure reaches the caller only through rsp.errorInfo, built from the shared maps
     * after the loop.
     */
    @Override
    protected Result<?> executeTask(QAsnChangeOTNXCReq req, QAsnChangeOTNXCRsp rsp, Task task)
    {
        // An errorInfo already on the response is reused and its result and errList are
        // overwritten; otherwise a new one is attached.
        QAsnErrInfoReturn ret = rsp.errorInfo;
        if (ret == null)
        {
            ret = new QAsnErrInfoReturn();
        }
        QAsnChangeOTNXCInfoList reqList = req.xcChangeList;
        if (reqList != null)
        {
            for (Object obj : reqList)
            {
                Result<?> proccessResult;
                QAsnChangeOTNXCInfo changeInfo = (QAsnChangeOTNXCInfo) obj;
                proccessResult = proccessChange(changeInfo.oldXC, changeInfo.newXC);
                if (proccessResult.isFailed())
                {
                    break;
                }
            }
        }
        ret.result = getGlobalErrorCode();
        ret.errList = getErrInfos();
        rsp.errorInfo = ret;
        return new Result<Void>(0);
    }

    /**
     * 临时保存新交叉对的SNCP属性,供入库时回填.
     * 
     * @param newPair 交叉对
     */
    private void fillSncpAttrsTmp(TESncpAttrObj newPair)
    {
        // The copy is held in a field and is cleared at the start of each pair.
        tmpExcForSncpAttrs = new TESncpAttrObj();
        // Values are copied field by field into fresh TEWDMEXC objects, so later changes to
        // newPair, such as proccessExcToSncp replacing its work record, do not alter the snapshot.
        // PGID, XCID, SwitchMode and endpoints are not copied. Both callers reach it only when
        // newPair has a protection record, which the pct copies require.
        TEWDMEXC work = new TEWDMEXC();
        TEWDMEXC pct = new TEWDMEXC();
        work.setDelayTime(newPair.getWorkEXC().getDelayTime());
        work.setOtnlevel(newPair.getWorkEXC().getOtnlevel());
        work.setPGDescription(newPair.getWorkEXC().getPGDescription());
        work.setPGType(newPair.getWorkEXC().getPGType());
        work.setRetMode(newPair.getWorkEXC().getRetMode());
        work.setWTRTime(newPair.getWorkEXC().getWTRTime());
        work.setSDFlag(newPair.getWorkEXC().getSDFlag());
        work.setSvcRate(newPair.getWorkEXC().getSvcRate());
        work.setSvcType(newPair.getWorkEXC().getSvcType());
        work.setTimeSlots(newPair.getWorkEXC().getTimeSlots());
        work.setXCType(newPair.getWorkEXC().getXCType());
        pct.setDelayTime(newPair.getPctEXC().getDelayTime());
        pct.setOtnlevel(newPair.getPctEXC().getOtnlevel());
        pct.setPGDescription(newPair.getPctEXC().getPGDescription());
        pct.setPGType(newPair.getPctEXC().getPGType());
        pct.setRetMode(newPair.getPctEXC().getRetMode());
        pct.setWTRTime(newPair.getPctEXC().getWTRTime());
        pct.setSDFlag(newPair.getPctEXC().getSDFlag());
        pct.setSvcRate(newPair.getPctEXC().getSvcRate());
        pct.setSvcType(newPair.getPctEXC().getSvcType());
        pct.setTimeSlots(newPair.getPctEXC().getTimeSlots());
        pct.setXCType(newPair.getPctEXC().getXCType());
        tmpExcForSncpAttrs.setWorkEXC(work);
        tmpExcForSncpAttrs.setPctEXC(pct);
    }

    /**
     * 针对每个修改交叉对完成网元指令下发，保存mo，记录重要操作。
     * 
     * @param oldXC 旧交叉对 
     * @param newXC 新交叉对
     * @return 处理结果
     */
    private Result<?> proccessChange(QAsnOTNXCPair oldXC, QAsnOTNXCPair newXC)
    {
        // err keeps code 0 unless a branch replaces it or no branch matches.
        Result<?> err = new Result<Void>(0);
        // Cleared first so a snapshot left from an earlier pair cannot be written into this pair's
        // records.
        tmpExcForSncpAttrs = null;
        // A null message pair parses to a model with neither work nor protection record; the
        // branches below read that as the new side removing the cross-connection.
        TESncpAttrObj oldPair = parseQInterfaceXcPair(oldXC);
        TESncpAttrObj newPair = parseQInterfaceXcPair(newXC);
        // The NE ID comes from the old work record, so the old side must be present; commands and
        // the error map both use this ID.
        int neID = oldPair.getWorkEXC().getDevID();
        // Old plain, new SNCP. After success the stored new work record is queried again to read
        // the PGID that proccessExcToSncp allocated, and the after-create event is sent only when
        // that query finds exactly one record.
        if (oldPair.getPctEXC() == null && newPair.getPctEXC() != null)
        {
            fillSncpAttrsTmp(newPair);
            err = proccessExcToSncp(neID, oldPair, newPair, true);
            if (err.isSucess())
            {
                Result<List<TEWDMEXC>> workRes = TEOTNExcMo.getInstance().getAllBySample(newPair.getWorkEXC(),
                        QUERYPARAM);
                if (workRes.isSucess() && workRes.getResultObj().size() == 1)
                {
                    List<Integer> succPGIDs = new ArrayList<Integer>();
                    succPGIDs.add(workRes.getResultObj().get(0).getPGID());
                    TEExcMgrUtil.doSendAfterCreateEvent(neID, succPGIDs, logger, null);
                }
            }
        }
        else if (oldPair.getPctEXC() != null && newPair.getPctEXC() == null && newPair.getWorkEXC() != null)
        {
            // Old SNCP, new plain cross: the protection group is converted, then its delete event
            // is sent for the old pair.
            err = proccessSncpToEXC(neID, oldPair, newPair);
            if (err.isSucess())
            {
                TEExcMgrUtil.getInstance().doSendDeletePGEvent(oldPair, logger, null);
            }
        }
        else if (oldPair.getPctEXC() == null && newPair.getWorkEXC() == null)
        {
            // Old plain cross and no new pair: the cross-connection is deleted.
            err = proccessDeleteEXC(neID, oldPair);
        }
        else if (oldPair.getPctEXC() != null && newPair.getWorkEXC() == null && newPair.getPctEXC() == null)
        {
            // Old SNCP and no new pair: the whole SNCP is deleted and its PG delete event sent.
            err = proccessDeleteSncp(neID, oldPair);
            if (err.isSucess())
            {
                TEExcMgrUtil.getInstance().doSendDeletePGEvent(oldPair, logger, null);
            }
        }
        else if (oldPair.getPctEXC() == null && newPair.getWorkEXC() != null && newPair.getPctEXC() == null)
        {
            // Both sides plain: proccessChangeEXC chooses the order of create and delete from
            // which end stays the same.
            err = proccessChangeEXC(neID, oldPair, newPair);
        }
        else if (oldPair.getPctEXC() != null && newPair.getPctEXC() != null)
        {
            fillSncpAttrsTmp(newPair);
            // Both sides SNCP: the old SNCP is deleted and the new one created.
            err = proccessChangeSncp(neID, oldPair, newPair);
        }
        else
        {
            // A combination not matched above records error 1090646019 against the old work serial
            // ID and fails the pair, which stops executeTask's loop.
            logger.error("TEChangeExcServiceHandler request param unsupported.");
            logger.debug("oldXcPair:" + oldXC.toString());
            logger.debug("newXcPair:" + newXC.toString());
            fillErrorCode(neID, oldPair.getWorkSerialID(), 1090646019);
            err.setErrcode(TE_ERR_OPERERROR_FAILED);
        }
        return err;
    }

    /**
     * 修改SNCP双向余下的场景都是删除旧创建新的SNCP<br/>
     * 
     * @param neID 网元ID
     * @param oldPair 旧交叉对
     * @param newPair 新交叉对
     * @return 错误码
     */
    private Result<?> proccessChangeSncp(int neID, TESncpAttrObj oldPair, TESncpAttrObj newPair)
    {
        // Deletion and its PG event come first; a failed delete returns at once, leaving the old
        // SNCP in place and creating nothing. If the later create fails, its codes go to the new
        // serial IDs and the old SNCP stays deleted.
        Result<?> err = new Result<Void>(0);
        err = proccessDeleteSncp(neID, oldPair);
        logger.info("Delete SNCP return " + err.getErrcode() + " " + oldPair.getWorkEXC().toString());
        if (err.isFailed())
        {
            return err; // 删除SNCP失败,后面的操作全部fail退出
        }
        TEExcMgrUtil.getInstance().doSendDeletePGEvent(oldPair, logger, null);
        err = proccessCreateSncp(neID, newPair);
        logger.info("Create SNCP return " + err.getErrcode() + " " + newPair.getWorkEXC().toString());
        if (err.isSucess())
        {
            List<Integer> succPGIDs = new ArrayList<Integer>();
            // This PGID is the one proccessCreateSncp wrote onto the new work record before
            // sending.
            int pgID = newPair.getWorkEXC().getPGID();
            succPGIDs.add(pgID);
            TEExcMgrUtil.doSendAfterCreateEvent(neID, succPGIDs, logger, null);
        }
        return err;
    }

    /**
     * 更改本端交叉对.<br/>
     * 
     * @param neID 网元ID
     * @param oldPair 旧交叉对
     * @param newPair 新交叉对
     * @return 错误码
     */
    private Result<?> proccessChangeEXC(int neID, TESncpAttrObj oldPair, TESncpAttrObj newPair)
    {
        // The sink end is compared first. Example: old 1→5 and new 2→5 share sink 5, so the
        // same-sink route is taken; if only the sources match, the new cross is created before the
        // old is deleted; otherwise delete-then-create. All six endpoint getters are unboxed, so
        // they must be non-null.
        Result<?> finalRes = new Result<Void>(0);
        TEWDMEXC oldXc = oldPair.getWorkEXC();
        TEWDMEXC newXc = newPair.getWorkEXC();
        if (oldXc.getSnkSlotID().intValue() == newXc.getSnkSlotID().intValue()
                && oldXc.getSnkPortID().intValue() == newXc.getSnkPortID().intValue()
                && oldXc.getSnkPathID().intValue() == newXc.getSnkPathID().intValue())
        {
            // A matching sink whose path ID is above 1280 skips the temporary-SNCP route and uses
            // delete-then-create.
            if (oldXc.getSnkPathID().intValue() > 1280)
            {
                finalRes = proccessChangeEXCAllDiffrent(neID, oldPair, newPair);
            }
            else
            {
                finalRes = proccessChangeEXCSameSnk(neID, oldPair, newPair);
            }
        }
        else if (oldXc.getSrcSlotID().intValue() == newXc.getSrcSlotID().intValue()
                && oldXc.getSrcPortID().intValue() == newXc.getSrcPortID().intValue()
                && oldXc.getSrcPathID().intValue() == newXc.getSrcPathID().intValue())
        {
            finalRes = proccessChangeEXCSameSrc(neID, oldPair, newPair);
        }
        else
        {
            finalRes = proccessChangeEXCAllDiffrent(neID, oldPair, newPair);
        }
        return finalRes;
    }

    /**
     * 宿端相同时,先把新交叉作为保护临时组成SNCP,再转回只保留新交叉的单向交叉;组成SNCP失败则删旧建新
     * 
     * @param neID 网元ID
     * @param oldPair 旧交叉对
     * @param newPair 新交叉对
     * @return 错误码
     */
    private Result<?> proccessChangeEXCSameSnk(int neID, TESncpAttrObj oldPair, TESncpAttrObj newPair)
    {
        logger.info("begin proccessChangeEXCSameSnk");
        Result<?> finalRes = new Result<Void>(0);
        TEWDMEXC oldXc = oldPair.getWorkEXC(); // MO交叉
        TEWDMEXC newXc = newPair.getWorkEXC(); // MO交叉
        TESncpAttrObj oldPairTmp = new TESncpAttrObj(); // 中间交叉对模型
        oldPairTmp.setWorkEXC(oldXc);
        oldPairTmp.setWorkSerialID(oldPair.getWorkSerialID());
        // newPairTmp holds the same oldXc and newXc objects, so the PGID and XCType that
        // proccessExcToSncp sets land on them directly; the four values saved just below allow
        // that to be undone.
        TESncpAttrObj newPairTmp = new TESncpAttrObj(); // 中间交叉对模型,表示临时组成的SNCP
        newPairTmp.setWorkEXC(oldXc);
        newPairTmp.setWorkSerialID(oldPair.getWorkSerialID());
        newPairTmp.setPctEXC(newXc);
        newPairTmp.setPctSerialID(newPair.getWorkSerialID());
        Integer oldXcPgID = oldXc.getPGID();
        Integer oldXcType = oldXc.getXCType();
        Integer newXcPgID = newXc.getPGID();
        Integer newXcType = newXc.getXCType();
        // Passing false keeps this temporary step's command failures out of operResultMap, so if
        // it fails only the fallback's codes are reported.
        Result<?> firstop = proccessExcToSncp(neID, oldPairTmp, newPairTmp, false);
        if (firstop.isSucess())
        {
            // 查询刚作为保护创建的新交叉，用于后续转换
            Result<List<TEWDMEXC>> queryRes = TEOTNExcMo.getInstance().getAllBySample(newXc, QUERYPARAM);
            // The stored new cross must be found exactly once; otherwise both serial IDs get
            // 1090584577 and the pair fails.
            if (queryRes.isFailed() || queryRes.getResultObj().size() != 1)
            {
                fillErrorCode(neID, oldPair.getWorkSerialID(), 1090584577); // 查找交叉失败
                fillErrorCode(neID, newPair.getWorkSerialID(), 1090584577); // 查找交叉失败
                finalRes.setErrcode(TE_ERR_OPERERROR_FAILED);
                return finalRes;
            }
            else
            {
                // The stored record of the new cross, with the new serial ID, is the record that
                // proccessSncpToEXC resets to plain-cross values when it converts the temporary
                // SNCP back.
                TESncpAttrObj newPairTmpSecond = new TESncpAttrObj();
                newPairTmpSecond.setWorkEXC(queryRes.getResultObj().get(0));
                newPairTmpSecond.setWorkSerialID(newPair.getWorkSerialID());
                Result<?> secondop = proccessSncpToEXC(neID, newPairTmp, newPairTmpSecond);
                if (secondop.isFailed())
                {
                    return secondop;
                }
            }
        }
        else
        {
            // 组成SNCP失败,改为删除旧交叉再创建新交叉
            oldXc.setPGID(oldXcPgID);
            oldXc.setXCType(oldXcType);
            newXc.setPGID(newXcPgID);
            newXc.setXCType(newXcType);
            return proccessChangeEXCAllDiffrent(neID, oldPair, newPair);
        }
        return finalRes;
    }

    /**
     * 源端相同时,先创建新交叉,成功后再删除旧交叉
     * 
     * @param neID 网元ID
     * @param oldPair 旧交叉对
     * @param newPair 新交叉对
     * @return 错误码
     */
    private Result<?> proccessChangeEXCSameSrc(int neID, TESncpAttrObj oldPair, TESncpAttrObj newPair)
    {
        logger.info("begin proccessChangeEXCSameSrc");
        Result<?> finalRes = new Result<Void>(0);
        // If creating the new cross fails, the old one is left untouched; if the later delete
        // fails, both crosses remain on the NE and the new one is already saved.
        finalRes = proccessCreateEXC(neID, newPair); // 新的创建起来
        if (finalRes.isSucess())
        {
            // 删除老的交叉
            finalRes = proccessDeleteEXC(neID, oldPair);
        }
        return finalRes;
    }

    /**
     * 先删除旧交叉再创建新交叉,创建失败时恢复旧交叉
     * 
     * @param neID 网元ID
     * @param oldPair 旧交叉对
     * @param newPair 新交叉对
     * @return 错误码
     */
    private Result<?> proccessChangeEXCAllDiffrent(int neID, TESncpAttrObj oldPair, TESncpAttrObj newPair)
    {
        logger.info("begin proccessChangeEXCAllDiffrent");
        Result<?> finalRes = new Result<Void>(0);
        // A failed delete returns at once without creating anything.
        finalRes = proccessDeleteEXC(neID, oldPair); // 先删除老的
        if (finalRes.isSucess())
        {
            finalRes = proccessCreateEXC(neID, newPair); // 再创建新的
            // 老的删了,新的创不起来,把老的还给它创起来
            if (finalRes.isFailed())
            {
                // The restore's result is not used, so finalRes still reports the failed create; a
                // successful restore also adds the old serial ID to succesXCSerialIDs and saves
                // the old record again.
                proccessCreateEXC(neID, oldPair);
            }
        }
        return finalRes;
    }

    /**
     * 普通交叉改为SNCP
     * 
     * @param neID 网元ID
     * @param oldPair 旧交叉对
     * @param newPair 新交叉对
     * @param isNeedRecordErr  是否需要记录错误
     * @return 错误码
     */
    private Result<?> proccessExcToSncp(int neID, TESncpAttrObj oldPair, TESncpAttrObj newPair, boolean isNeedRecordErr)
    {
        Result<?> finalRes = new Result<Void>(0);
        TEWDMEXC oldXc = oldPair.getWorkEXC(); // old
        // The old work XCID is unboxed here, so the old cross must have been found in storage by
        // parseQInterfaceXcPair.
        int oldXcID = oldXc.getXCID();
        // 判断旧交叉是否作为新的保护
        boolean flag = true; // 默认新工作交叉作为工作
        // flag false means the old cross becomes the protection, which swaps the argument order of
        // transExcToSncpMain and doSendSncpAttr below.
        if (newPair.getPctEXC().getXCID() != null && oldXcID == newPair.getPctEXC().getXCID())
        {
            flag = false;
        }
        // When the old cross is neither the new work nor the new protection, it is first moved to
        // the new work endpoints. This method then runs again with the stored new work as both old
        // and new work, so its XCID matches and the conversion is sent. Example: old 1→2, new work
        // 1→3 with protection 4→3; 1→3 is created and 1→2 deleted, then 1→3 becomes the SNCP work.
        if ((newPair.getWorkEXC().getXCID() == null && newPair.getPctEXC().getXCID() == null)
                || ((newPair.getWorkEXC().getXCID() == null || newPair.getWorkEXC().getXCID() != oldXcID) && (newPair
                        .getPctEXC().getXCID() == null || newPair.getPctEXC().getXCID() != oldXcID)))
        { // 新工作和新保护都不是旧交叉,先修改普通交叉
            finalRes = proccessChangeEXC(neID, oldPair, newPair); // 修改普通交叉
            if (finalRes.isSucess())
            {
                Result<List<TEWDMEXC>> workRes = TEOTNExcMo.getInstance().getAllBySample(newPair.getWorkEXC(),
                        QUERYPARAM);
                if (workRes.isSucess() && workRes.getResultObj().size() == 1)
                {
                    oldPair.setWorkEXC(workRes.getResultObj().get(0));
                    oldPair.setWorkSerialID(newPair.getWorkSerialID());
                    newPair.setWorkEXC(oldPair.getWorkEXC());
                    finalRes = proccessExcToSncp(neID, oldPair, newPair, true);
                }
                else
                {
                    // 0x401 is recorded for all three serial IDs when the changed cross is not
                    // found exactly once in storage.
                    fillErrorCode(neID, oldPair.getWorkSerialID(), 0x401);
                    fillErrorCode(neID, newPair.getWorkSerialID(), 0x401);
                    fillErrorCode(neID, newPair.getPctSerialID(), 0x401);
                    finalRes.setErrcode(TE_ERR_OPERERROR_FAILED);
                }
            }
            return finalRes;
        }
        // The PG ID is taken from TEExcOperBaseUtil and released again on each command failure
        // path below, so a failed attempt does not keep it.
        int pgID = TEExcOperBaseUtil.getAvailSncpPGID(neID);
        newPair.getWorkEXC().setPGID(pgID);
        newPair.getPctEXC().setPGID(pgID);
        // XCType 2 marks the work record and 1 the protection record, the same values
        // parseQInterfaceXcPair assigns.
        newPair.getWorkEXC().setXCType(2);
        newPair.getPctEXC().setXCType(1);
        ArrayList<Operation> operList = new ArrayList<Operation>();
        ArrayList<Operation> attrOperList = new ArrayList<Operation>();
        operList.addAll(flag ? TEExcOperBaseUtil.transExcToSncpMain(newPair.getWorkEXC(), newPair.getPctEXC()) : TEExcOperBaseUtil
                .transExcToSncpMain(newPair.getPctEXC(), newPair.getWorkEXC()));
        List<Operation> tmpAttr = flag ? TEExcOperBaseUtil.doSendSncpAttr(newPair.getWorkEXC(), newPair.getPctEXC())
                : TEExcOperBaseUtil.doSendSncpAttr(newPair.getPctEXC(), newPair.getWorkEXC());
        if (!tmpAttr.isEmpty())
        {
            attrOperList.addAll(tmpAttr);
        }
        TEDataConverter.addTRANSOper(neID, null, null, operList);
        OperationResult result = TECommuNEMgr.getInstance().sendCommand(neID, operList, TIME_OUT, null);
        // A non-zero retCode is a failure of the whole exchange and is itself recorded as the
        // error code; with retCode 0 each operation's own fault code is checked.
        if (result.retCode == 0)
        { // FM返回
            // 逐个检查Operation的错误码
            for (Operation oper : operList)
            {
                // A fault code string of "0" means the operation succeeded; the first other code
                // is parsed to int, recorded, and ends the check.
                if (oper.getOutput()[0].getFault(0).getCode().equals(String.valueOf(0)))
                    continue; // 成功返回
                int eCode = Integer.parseInt(oper.getOutput()[0].getFault(0).getCode());
                if (isNeedRecordErr)
                {
                    fillErrorCode(neID, oldPair.getWorkSerialID(), eCode);
                    fillErrorCode(neID, newPair.getWorkSerialID(), eCode);
                    fillErrorCode(neID, newPair.getPctSerialID(), eCode);
                }
                finalRes.setErrcode(TE_ERR_OPERERROR_FAILED);
                TEExcOperBaseUtil.releaseSncpPGID(neID, pgID); // 失败让释放出来给后续业务使用
                break;
            }
            // Attribute operations are sent only after every main operation reported 0, and their
            // reply does not change finalRes.
            if (finalRes.isSucess() && !attrOperList.isEmpty())
            {
                TECommuNEMgr.getInstance().sendCommand(neID, attrOperList, TIME_OUT, null); // 名字描述下发
            }
        }
        else
        {
            if (isNeedRecordErr)
            {
                fillErrorCode(neID, oldPair.getWorkSerialID(), result.retCode);
                fillErrorCode(neID, newPair.getWorkSerialID(), result.retCode);
                fillErrorCode(neID, newPair.getPctSerialID(), result.retCode);
            }
            finalRes.setErrcode(TE_ERR_OPERERROR_FAILED);
            TEExcOperBaseUtil.releaseSncpPGID(neID, pgID); // 失败让释放出来给后续业务使用
        }
        if (finalRes.isSucess())
        {
            // On success all three serial IDs count as succeeded. The snapshot then overrides the
            // requested attributes, records that already have an XCID are updated in the
            // MODIFYPARAM_EXC_TO_SNCP columns, and the others are inserted.
            succesXCSerialIDs.add(oldPair.getWorkSerialID());
            succesXCSerialIDs.add(newPair.getWorkSerialID());
            succesXCSerialIDs.add(newPair.getPctSerialID());
            List<TEWDMEXC> tomodify = new ArrayList<TEWDMEXC>();
            List<TEWDMEXC> tosave = new ArrayList<TEWDMEXC>();
            refillSncpAttrs(newPair.getWorkEXC(), newPair.getPctEXC());
            // 入库:已有XCID的修改,否则新增
            if (newPair.getWorkEXC().getXCID() != null)
            {
                tomodify.add(newPair.getWorkEXC());
            }
            else
            {
                tosave.add(newPair.getWorkEXC());
            }
            if (newPair.getPctEXC().getXCID() != null)
            {
                tomodify.add(newPair.getPctEXC());
            }
            else
            {
                tosave.add(newPair.getPctEXC());
            }
            modifyMo(tomodify, MODIFYPARAM_EXC_TO_SNCP);
            saveMo(neID, tosave);
        }
        return finalRes;
    }

    /**
     * 对中间模型填充的数据进行一次重填
     * @param work 工作
     * @param pct 保护
     */
    private void refillSncpAttrs(TEWDMEXC work, TEWDMEXC pct)
    {
        // A null snapshot makes this a no-op. Otherwise it writes back the message values copied
        // by fillSncpAttrsTmp, which matters after the recursive step in proccessExcToSncp
        // replaced the new work record with the one read from storage. XCType is restored too, as
        // the 2 or 1 that parseQInterfaceXcPair set before the snapshot.
        if (tmpExcForSncpAttrs != null)
        {
            work.setDelayTime(tmpExcForSncpAttrs.getWorkEXC().getDelayTime());
            work.setOtnlevel(tmpExcForSncpAttrs.getWorkEXC().getOtnlevel());
            work.setPGDescription(tmpExcForSncpAttrs.getWorkEXC().getPGDescription());
            work.setPGType(tmpExcForSncpAttrs.getWorkEXC().getPGType());
            work.setRetMode(tmpExcForSncpAttrs.getWorkEXC().getRetMode());
            work.setWTRTime(tmpExcForSncpAttrs.getWorkEXC().getWTRTime());
            work.setSDFlag(tmpExcForSncpAttrs.getWorkEXC().getSDFlag());
            work.setSvcRate(tmpExcForSncpAttrs.getWorkEXC().getSvcRate());
            work.setSvcType(tmpExcForSncpAttrs.getWorkEXC().getSvcType());
            work.setTimeSlots(tmpExcForSncpAttrs.getWorkEXC().getTimeSlots());
            work.setXCType(tmpExcForSncpAttrs.getWorkEXC().getXCType());
            pct.setDelayTime(tmpExcForSncpAttrs.getPctEXC().getDelayTime());
            pct.setOtnlevel(tmpExcForSncpAttrs.getPctEXC().getOtnlevel());
            pct.setPGDescription(tmpExcForSncpAttrs.getPctEXC().getPGDescription());
            pct.setPGType(tmpExcForSncpAttrs.getPctEXC().getPGType());
            pct.setRetMode(tmpExcForSncpAttrs.getPctEXC().getRetMode());
            pct.setWTRTime(tmpExcForSncpAttrs.getPctEXC().getWTRTime());
            pct.setSDFlag(tmpExcForSncpAttrs.getPctEXC().getSDFlag());
            pct.setSvcRate(tmpExcForSncpAttrs.getPctEXC().getSvcRate());
            pct.setSvcType(tmpExcForSncpAttrs.getPctEXC().getSvcType());
            pct.setTimeSlots(tmpExcForSncpAttrs.getPctEXC().getTimeSlots());
            pct.setXCType(tmpExcForSncpAttrs.getPctEXC().getXCType());
        }
    }

    /**
     * 删除普通交叉<br/>
     * 
     * @param neID 网元ID
     * @param oldPair 旧模型
     * @return 处理结果
     */
    private Result<?> proccessDeleteEXC(int neID, TESncpAttrObj oldPair)
    {
        Result<?> finalRes = new Result<Void>(0);
        TEWDMEXC workxc = oldPair.getWorkEXC(); // old
        ArrayList<Operation> operList = new ArrayList<Operation>();
        // Only the work record is deleted; on success it is removed from storage and its path
        // capacity lowered, unless neID is 0.
        operList.add(TEExcOperBaseUtil.doDeleteXc(workxc));
        OperationResult result = TECommuNEMgr.getInstance().sendCommand(neID, operList, TIME_OUT, null);
        if (result.retCode == 0)
        { // FM返回
            // 此处因为目前操作都是1对1的,所以直接用下标0
            if (!operList.get(0).getOutput()[0].getFault(0).getCode().equals(String.valueOf(0)))
            {
                int eCode = Integer.parseInt(operList.get(0).getOutput()[0].getFault(0).getCode());
                fillErrorCode(neID, oldPair.getWorkSerialID(), eCode);
                finalRes.setErrcode(TE_ERR_OPERERROR_FAILED);
            }
        }
        else
        {
            fillErrorCode(neID, oldPair.getWorkSerialID(), result.retCode);
            finalRes.setErrcode(TE_ERR_OPERERROR_FAILED);
        }
        // 总体操作 成功，删除MO
        if (finalRes.isSucess())
        {
            succesXCSerialIDs.add(oldPair.getWorkSerialID());
            List<TEWDMEXC> toDel = new ArrayList<TEWDMEXC>();
            toDel.add(workxc);
            deleteMo(neID, toDel);
        }
        return finalRes;
    }

    /**
     * 删除SNCP<br/>
     * 
     * @param neID 网元ID
     * @param oldPair 旧模型
     * @return 处理结果
     */
    private Result<?> proccessDeleteSncp(int neID, TESncpAttrObj oldPair)
    {
        Result<?> finalRes = new Result<Void>(0);
        TEWDMEXC workxc = oldPair.getWorkEXC(); // old
        ArrayList<Operation> operList = new ArrayList<Operation>();
        // A single delete operation built from the work record removes the whole SNCP; results are
        // recorded for both the work and protection serial IDs, and both records are deleted from
        // storage.
        operList.add(TEExcOperBaseUtil.doDeleteSncp(workxc));
        OperationResult result = TECommuNEMgr.getInstance().sendCommand(neID, operList, TIME_OUT, null);// 总的返回
        if (result.retCode == 0)
        { // FM返回
            // 此处因为目前操作都是1对1的,所以直接用下标0
            if (!operList.get(0).getOutput()[0].getFault(0).getCode().equals(String.valueOf(0)))
            {
                int eCode = Integer.parseInt(operList.get(0).getOutput()[0].getFault(0).getCode());
                fillErrorCode(neID, oldPair.getWorkSerialID(), eCode);
                fillErrorCode(neID, oldPair.getPctSerialID(), eCode);
                finalRes.setErrcode(TE_ERR_OPERERROR_FAILED);
            }
        }
        else
        {
            fillErrorCode(neID, oldPair.getWorkSerialID(), result.retCode);
            fillErrorCode(neID, oldPair.getPctSerialID(), result.retCode);
            finalRes.setErrcode(TE_ERR_OPERERROR_FAILED);
        }
        // 总体操作 成功，删除MO
        if (finalRes.isSucess())
        {
            succesXCSerialIDs.add(oldPair.getWorkSerialID());
            succesXCSerialIDs.add(oldPair.getPctSerialID());
            List<TEWDMEXC> toDel = new ArrayList<TEWDMEXC>();
            toDel.add(workxc);
            toDel.add(oldPair.getPctEXC());
            deleteMo(neID, toDel);
        }
        return finalRes;
    }

    /**
     * 创建交叉.<br/>
     * 
     * @param neID 网元ID
     * @param newPair 新模型
     * @return 处理结果
     */
    private Result<?> proccessCreateEXC(int neID, TESncpAttrObj newPair)
    {
        Result<?> finalRes = new Result<Void>(0);
        TEWDMEXC workxc = newPair.getWorkEXC(); // new
        ArrayList<Operation> operList = new ArrayList<Operation>();
        // The serial ID counts as succeeded and the record is saved only after the NE reports
        // fault code 0 for the create.
        operList.add(TEExcOperBaseUtil.doCreateXc(workxc));
        OperationResult result = TECommuNEMgr.getInstance().sendCommand(neID, operList, TIME_OUT, null);
        if (result.retCode == 0)
        { // FM返回
            // 此处因为目前操作都是1对1的,所以直接用下标0
            if (!operList.get(0).getOutput()[0].getFault(0).getCode().equals(String.valueOf(0)))
            {
                int eCode = Integer.parseInt(operList.get(0).getOutput()[0].getFault(0).getCode());
                fillErrorCode(neID, newPair.getWorkSerialID(), eCode);
                finalRes.setErrcode(TE_ERR_OPERERROR_FAILED);
            }
        }
        else
        {
            fillErrorCode(neID, newPair.getWorkSerialID(), result.retCode);
            finalRes.setErrcode(TE_ERR_OPERERROR_FAILED);
        }
        if (finalRes.isSucess())
        {
            succesXCSerialIDs.add(newPair.getWorkSerialID());
            List<TEWDMEXC> toAdd = new ArrayList<TEWDMEXC>();
            toAdd.add(workxc);
            saveMo(neID, toAdd);
        }
        return finalRes;
    }

    /**
     * 创建SNCP<br/>
     * 
     * @param neID 网元ID
     * @param newPair 新模型
     * @return 处理结果
     */
    private Result<?> proccessCreateSncp(int neID, TESncpAttrObj newPair)
    {
        Result<?> finalRes = new Result<Void>(0);
        // The PG ID is allocated before anything is sent and released if the create fails.
        int pgID = TEExcOperBaseUtil.getAvailSncpPGID(neID);
        TEWDMEXC workxc = newPair.getWorkEXC(); // new
        TEWDMEXC pctxc = newPair.getPctEXC(); // new
        workxc.setPGID(pgID);
        pctxc.setPGID(pgID);
        // Existing XCIDs are cleared so both records go to addExcList without the identifiers of
        // earlier records.
        if (workxc.getXCID() != null)
        {
            workxc.setXCID(null);
        }
        if (pctxc.getXCID() != null)
        {
            pctxc.setXCID(null);
        }
        ArrayList<Operation> operList = new ArrayList<Operation>();
        operList.addAll(TEExcOperBaseUtil.doCreateSncpMain(workxc, pctxc));
        TEDataConverter.addTRANSOper(neID, null, null, operList);
        OperationResult result = TECommuNEMgr.getInstance().sendCommand(neID, operList, TIME_OUT, null);
        // eCode starts as the transport code and is replaced by the first operation's parsed fault
        // code only when transport succeeded, so one check covers both kinds of failure.
        int eCode = result.retCode;
        if (result.retCode == 0)
        { // FM返回
            // 此处因为目前操作都是1对1的,所以直接用下标0
            eCode = Integer.parseInt(operList.get(0).getOutput()[0].getFault(0).getCode());
        }
        if (eCode != 0)
        {
            fillErrorCode(neID, newPair.getWorkSerialID(), eCode);
            fillErrorCode(neID, newPair.getPctSerialID(), eCode);
            finalRes.setErrcode(TE_ERR_OPERERROR_FAILED);
            TEExcOperBaseUtil.releaseSncpPGID(neID, pgID); // 失败让释放出来给后续业务使用
            return finalRes;
        }
        ArrayList<Operation> attrOperList = new ArrayList<Operation>();
        // Attribute operations follow only a successful create, and their reply does not affect
        // finalRes.
        attrOperList.addAll(TEExcOperBaseUtil.doSendSncpAttr(workxc, pctxc));
        if (!attrOperList.isEmpty())
        {
            TECommuNEMgr.getInstance().sendCommand(neID, attrOperList, TIME_OUT, null); // 名字描述下发
        }
        succesXCSerialIDs.add(newPair.getWorkSerialID());
        succesXCSerialIDs.add(newPair.getPctSerialID());
        List<TEWDMEXC> tosave = new ArrayList<TEWDMEXC>();
        tosave.add(workxc);
        tosave.add(pctxc);
        saveMo(neID, tosave);
        return finalRes;
    }

    /**
     * SNCP改为普通交叉<br/>
     * 
     * @param neID 网元ID
     * @param oldPair 旧模型
     * @param newPair 新模型
     * @return 处理结果
     */
    private Result<?> proccessSncpToEXC(int neID, TESncpAttrObj oldPair, TESncpAttrObj newPair)
    {
        Result<?> finalRes = new Result<Void>(0);
        TEWDMEXC newXc = newPair.getWorkEXC();
        // The conversion command is addressed by the old work record's PGID, which
        // parseQInterfaceXcPair filled from storage.
        int pgid = oldPair.getWorkEXC().getPGID();
        // 判断新交叉是否为旧的保护交叉
        boolean flag = true; // 默认保留旧工作交叉
        // flag true keeps the old work cross and removes the protection; it becomes false when the
        // new cross has the old protection's XCID. Example: old work XCID 10, protection 11, new
        // XCID 11 gives false, so record 10 is deleted.
        if (newXc.getXCID() != null && oldPair.getPctEXC().getXCID() == newXc.getXCID().intValue())
        {
            flag = false;
        }
        // A new cross without a stored XCID is reached in two steps: first keep the old work
        // cross, whose XCID is set so the recursive call sends directly; then re-read it and move
        // it to the new endpoints with proccessChangeEXC.
        if (newXc.getXCID() == null)
        { // 新交叉不存在,先转为只保留旧工作的普通交叉,再修改
            TESncpAttrObj newTmp = new TESncpAttrObj(); // 中间交叉对模型,表示临时由SNCP修改为单向
            newTmp.setWorkEXC(oldPair.getWorkEXC());
            newTmp.setWorkSerialID(oldPair.getWorkSerialID());
            finalRes = proccessSncpToEXC(neID, oldPair, newTmp); // 修改SNCP为普通交叉
            if (finalRes.isSucess())
            {
                Result<List<TEWDMEXC>> workRes = TEOTNExcMo.getInstance().getAllBySample(newTmp.getWorkEXC(),
                        QUERYPARAM);
                if (workRes.isSucess() && workRes.getResultObj().size() == 1)
                {
                    oldPair.setWorkEXC(workRes.getResultObj().get(0));
                    finalRes = proccessChangeEXC(neID, oldPair, newPair); // 修改普通交叉
                }
                else
                {
                    fillErrorCode(neID, oldPair.getWorkSerialID(), 0x401);
                    fillErrorCode(neID, oldPair.getPctSerialID(), 0x401);
                    fillErrorCode(neID, newPair.getWorkSerialID(), 0x401);
                    finalRes.setErrcode(TE_ERR_OPERERROR_FAILED);
                }
            }
            return finalRes;
        }
        ArrayList<Operation> operList = new ArrayList<Operation>();
        operList.add(TEExcOperBaseUtil.transSncpToExc(neID, pgid, flag));
        OperationResult result = TECommuNEMgr.getInstance().sendCommand(neID, operList, TIME_OUT, null);
        if (result.retCode == 0)
        { // FM返回
            // 此处因为目前操作都是1对1的,所以直接用下标0
            if (!operList.get(0).getOutput()[0].getFault(0).getCode().equals(String.valueOf(0)))
            {
                int eCode = Integer.parseInt(operList.get(0).getOutput()[0].getFault(0).getCode());
                fillErrorCode(neID, oldPair.getWorkSerialID(), eCode);
                fillErrorCode(neID, oldPair.getPctSerialID(), eCode);
                fillErrorCode(neID, newPair.getWorkSerialID(), eCode);
                finalRes.setErrcode(TE_ERR_OPERERROR_FAILED);
            }
        }
        else
        {
            fillErrorCode(neID, oldPair.getWorkSerialID(), result.retCode);
            fillErrorCode(neID, oldPair.getPctSerialID(), result.retCode);
            fillErrorCode(neID, newPair.getWorkSerialID(), result.retCode);
            finalRes.setErrcode(TE_ERR_OPERERROR_FAILED);
        }
        // 总体操作 成功，修改MO
        if (finalRes.isSucess())
        {
            succesXCSerialIDs.add(oldPair.getWorkSerialID());
            succesXCSerialIDs.add(oldPair.getPctSerialID());
            succesXCSerialIDs.add(newPair.getWorkSerialID());
            List<TEWDMEXC> tomodify = new ArrayList<TEWDMEXC>();
            // The record updated is newXc, reset to plain-cross values: PGID, PGType, XCType,
            // return mode, WTR time, SD flag and delay become 0, and otnlevel becomes -1.
            newXc.setPGID(0);
            newXc.setPGType(0);
            newXc.setXCType(0);
            newXc.setOtnlevel(-1);
            newXc.setRetMode(0);
            newXc.setWTRTime(0);
            newXc.setSDFlag(0);
            newXc.setDelayTime(0);
            tomodify.add(newXc);
            modifyMo(tomodify, MODIFYPARAM_EXC_TO_SNCP);
            // 根据标记判断删除
            List<TEWDMEXC> toDel = new ArrayList<TEWDMEXC>();
            // The side the NE dropped is deleted from storage: the old protection when flag is
            // true, the old work when it is false.
            if (flag)
            {
                toDel.add(oldPair.getPctEXC());
            }
            else
            {
                toDel.add(oldPair.getWorkEXC());
            }
            deleteMo(neID, toDel);
        }
        return finalRes;
    }

    /**
     * 修改MO<br/>
     * 
     * @param tosaveList 需要修改的MO
     * @param modifyParam 需用修改参数列表
     */
    private void modifyMo(List<TEWDMEXC> tosaveList, List<String> modifyParam)
    {
        // An empty list skips the database call.
        if (!tosaveList.isEmpty())
        {
            TEOTNExcMo.getInstance().modifyRecords(tosaveList, modifyParam);
        }
    }

    /**
     * 保存MO<br/>
     * 
     * @param neID 网元ID
     * @param tosaveList 需要保存的MO
     */
    private void saveMo(int neID, List<TEWDMEXC> tosaveList)
    {
        // neID 0 skips both the insert and the capacity update; otherwise path capacity rises by 1
        // for the saved records, mirrored by -1 in deleteMo.
        if (neID == 0)
        {
            return;
        }
        TEOTNExcMo.getInstance().addExcList(neID, tosaveList);
        TEOTNExcMo.getInstance().updateExcPathCapacity(tosaveList, 1);
    }

    /**
     * 删除MO<br/>
     * 
     * @param neID 网元ID
     * @param todelList 需要删除的MO
     */
    private void deleteMo(int neID, List<TEWDMEXC> todelList)
    {
        if (neID == 0)
        {
            return;
        }
        TEOTNExcMo.getInstance().delExcList(neID, todelList);
        TEOTNExcMo.getInstance().updateExcPathCapacity(todelList, -1);
    }

    /**
     * 将消息的交叉对转换成mo对象<br/>
     * 
     * @param xc 交叉对
     * @return 交叉对模型
     */
    private TESncpAttrObj parseQInterfaceXcPair(QAsnOTNXCPair xc)
    {
        TESncpAttrObj sncpobj = new TESncpAttrObj();
        if (xc == null)
        {
            return sncpobj;
        }
        // workXC is used without a null check, so a non-null pair must carry a work cross;
        // relatedXC is optional, and its presence is what makes the model an SNCP.
        QAsnOTNXC wOtnXC = xc.workXC;
        QAsnOTNXC pOtnXC = xc.relatedXC;
        int neID = wOtnXC.neID;
        TEWDMEXC work = new TEWDMEXC(neID);
        fillData(wOtnXC, work, true);
        sncpobj.setWorkSerialID(wOtnXC.serialID);
        // XCID and PGID are copied from storage only on a unique match; otherwise this method does
        // not set them.
        Result<List<TEWDMEXC>> workRes = TEOTNExcMo.getInstance().getAllBySample(work, QUERYPARAM);
        if (workRes.isSucess() && workRes.getResultObj().size() == 1)
        {
            work.setXCID(workRes.getResultObj().get(0).getXCID());
            work.setPGID(workRes.getResultObj().get(0).getPGID());
        }
        sncpobj.setWorkEXC(work);
        if (pOtnXC != null)
        {
            TEWDMEXC pct = new TEWDMEXC(neID);
            fillData(pOtnXC, pct, false);
            sncpobj.setPctSerialID(pOtnXC.serialID);
            Result<List<TEWDMEXC>> pctRes = TEOTNExcMo.getInstance().getAllBySample(pct, QUERYPARAM);
            if (pctRes.isSucess() && pctRes.getResultObj().size() == 1)
            {
                pct.setXCID(pctRes.getResultObj().get(0).getXCID());
                pct.setPGID(pctRes.getResultObj().get(0).getPGID());
            }
            // Only a pair with a protection cross gets XCType 2 and 1; a single cross keeps the 0
            // that fillData leaves.
            work.setXCType(2); // SNCP工作
            pct.setXCType(1); // SNCP保护
            sncpobj.setPctEXC(pct);
        }
        return sncpobj;
    }

    /**
     * 将q口交叉填充到mo对象.<br/>
     * 
     * @param asnXC q口交叉基本信息
     * @param wdmXC wdm交叉基部分信息
     * @param isWork 是否是工作交叉
     */
    private void fillData(QAsnOTNXC asnXC, TEWDMEXC wdmXC, boolean isWork)
    {
        // XCMode 3, IsOsnExc 0 and ActiveState 1 are set for every cross parsed here.
        wdmXC.setXCMode(3); // 先填写适用于OTN的
        wdmXC.setIsOsnExc(0);
        wdmXC.setActiveState(1);
        // If the mapped line level is not one of the listed values, the client service level is
        // used instead, and 261 or 263 from it become 257. Example: level maps to 600 and client
        // service to 263, so XCLevel is 257. clientXCAttr must then be non-null.
        int serviceType = TEOAsnValueConvert.getNeLevelFromE2ELevel(asnXC.level);
        if (serviceType != 534 && serviceType != 257 && serviceType != 513 && serviceType != 528 && serviceType != 529
                && serviceType != 530 && serviceType != 531 && serviceType != 532 && serviceType != 533)
        {
            serviceType = TEOAsnValueConvert.getNeLevelFromE2ELevel(asnXC.clientXCAttr.clientService);
            if (serviceType == 261 || serviceType == 263)
            {
                serviceType = 257;
            }
        }
        wdmXC.setXCLevel(serviceType);
        // A missing or blank attribute yields "-1" from getExtAttrValue, so Integer.valueOf gives
        // -1, which translateWdmObj later turns into 0 for most fields; a non-numeric value throws
        // NumberFormatException.
        wdmXC.setPGType(Integer.valueOf(getExtAttrValue(asnXC.exAttrList, "PGType")));
        wdmXC.setOtnlevel(Integer.valueOf(getExtAttrValue(asnXC.exAttrList, "OtnLevel")));
        wdmXC.setRetMode(Integer.valueOf(getExtAttrValue(asnXC.exAttrList, "resumeMode")));
        wdmXC.setWTRTime(Integer.valueOf(getExtAttrValue(asnXC.exAttrList, "wtrTime")));
        wdmXC.setSDFlag(Integer.valueOf(getExtAttrValue(asnXC.exAttrList, "sdFlag")));
        // XCType is written as 0 and then -1, and translateWdmObj turns -1 into 0, so each parsed
        // cross leaves fillData with XCType 0.
        wdmXC.setXCType(0);
        wdmXC.setDelayTime(Integer.valueOf(getExtAttrValue(asnXC.exAttrList,
                isWork ? "wDelayTime" : "pDelayTime")));
        wdmXC.setXCType(-1);
        wdmXC.setSwitchMode(Integer.valueOf(getExtAttrValue(asnXC.exAttrList, "SwitchMode")));
        if (serviceType == 534)
        { // 只有ODUFLEX,有一些属性从拓展扩展属性里面转出来
            convertOduflexParamsToMo(wdmXC, asnXC);
        }
        else
        {
            // Levels other than 534 get service type 0, 0 time slots and rate "0".
            wdmXC.setSvcType(0);
            wdmXC.setTimeSlots(0);
            wdmXC.setSvcRate("0");
        }
        QAsnOTNXCTP xcSrcTp = asnXC.srcTTP;
        wdmXC.setSrcSlotID(xcSrcTp.slotID);
        wdmXC.setSubrackID(xcSrcTp.subSlotID == null ? 0 : xcSrcTp.subSlotID);
        wdmXC.setSrcPortID(TEDomainMgr.getPortRelativeID(xcSrcTp.portID));
        // The path ID comes from oPathIDList converted to the NE path when the list is present,
        // else from location1; the sink path below follows the same rule.
        wdmXC.setSrcPathID(xcSrcTp.oPathIDList != null ? TEMoToQAsnObjConvertor
                .conertE2EOtnPathIDListToNePath(xcSrcTp.oPathIDList) : xcSrcTp.location1);
        QAsnOTNXCTP xcSinkTp = asnXC.snkTTP;
        wdmXC.setSnkSlotID(xcSinkTp.slotID);
        // Subrack is set from the source and then overwritten from the sink, so the sink's
        // subSlotID is kept; a null subSlotID gives 0.
        wdmXC.setSubrackID(xcSinkTp.subSlotID == null ? 0 : xcSinkTp.subSlotID);
        wdmXC.setSnkPortID(TEDomainMgr.getPortRelativeID(xcSinkTp.portID));
        wdmXC.setSnkPathID(xcSinkTp.oPathIDList != null ? TEMoToQAsnObjConvertor
                .conertE2EOtnPathIDListToNePath(xcSinkTp.oPathIDList) : xcSinkTp.location1);
        translateWdmObj(wdmXC);
    }

    /**
     * ODUFLEX参数单独转.有些是特殊值做了处理<br/>
     * 
     * @param wdmXC 商用设备特有的交叉部分参数
     * @param asnXC q口交叉
     */
    private void convertOduflexParamsToMo(TEWDMEXC wdmXC, QAsnOTNXC asnXC)
    {
        // A missing attribute gives -1 for svcType and ratelevel; a non-numeric value throws
        // NumberFormatException from parseInt or valueOf.
        int svcType = Integer.parseInt(getExtAttrValue(asnXC.exAttrList, "svcType"));
        int timeSlot = Integer.valueOf(getExtAttrValue(asnXC.exAttrList, "ratelevel"));
        String svcRate = getExtAttrValue(asnXC.exAttrList, "svcRate");
        if (timeSlot != 0)// 未给出速率时按时隙数计算
        {
            // A rate of "-1" (missing) or "00" is computed from the slot count only for the two
            // svcType values below; others keep the given rate. Example for 33791 with 2 slots:
            // 1249245569 × 2 = 2498491138.
            if (svcRate.equals(String.valueOf(-1))
                    || svcRate.equals("00"))
            {
                if (33777 == svcType)
                { // ODU2Flex-GFP-F
                    double odtu2 = 1.249409620246862E09;
                    // Adding 0.5 before longValue truncates to the nearest whole number for this
                    // positive rate.
                    Double rate = 0.9998686974789915 * odtu2 * timeSlot + 0.5; // 四舍五入
                    svcRate = String.valueOf(rate.longValue());
                }
                if (33791 == svcType)
                {// ODUflex-GFP-F
                    svcRate = String.valueOf(1249245569L * timeSlot);
                }
            }
        }
        else
        {
            // A slot count of 0 with this svcType becomes 8 slots with a fixed rate; other
            // svcTypes keep 0 slots and their given rate.
            if (33791 == svcType)
            {// ODUflex-GFP-F,默认8个时隙
                timeSlot = 8;
                svcRate = "9993964557";
            }
        }
        // A svcType found in TEExcUtil.ODUFLEX_TS_MAP overrides both the slot count and the rate
        // worked out above.
        if (TEExcUtil.ODUFLEX_TS_MAP.containsKey(svcType))
        {
            timeSlot = TEExcUtil.ODUFLEX_TS_MAP.get(svcType);
            svcRate = TEExcUtil.ODUFLEX_RATE_MAP.get(svcType);
        }
        // Service type is stored after mapping through getNeLevelFromE2ELevel, and the rate after
        // convertOduflexSvrRateToNe.
        wdmXC.setSvcType(TEOAsnValueConvert.getNeLevelFromE2ELevel(svcType));
        wdmXC.setTimeSlots(timeSlot);
        wdmXC.setSvcRate(TEMoToQAsnObjConvertor.convertOduflexSvrRateToNe(svcRate));
    }

    /**
     * 参数转届面参数.<br/>
     * 将所有单纯用-1判断不支持的字段-都转为0界面设置
     * 
     * @param wdmXC 商用设备特有的交叉部分参数
     */
    private void translateWdmObj(TEWDMEXC wdmXC)
    {
        // Sentinels are normalized: -1 becomes 0 for XCType, WTR time, return mode, delay, SD
        // flag, service type and time slots; otnlevel 255 becomes -1; and a rate of "00" or "-1"
        // becomes "0". Example: a missing wtrTime arrives as -1 and is stored as 0.
        if (wdmXC.getXCType().intValue() == -1)
        {
            wdmXC.setXCType(0);
        }
        if (wdmXC.getWTRTime().intValue() == -1)
        {
            wdmXC.setWTRTime(0);
        }
        if (wdmXC.getRetMode().intValue() == -1)
        {
            wdmXC.setRetMode(0);
        }
        if (wdmXC.getDelayTime().intValue() == -1)
        {
            wdmXC.setDelayTime(0);
        }
        if (wdmXC.getSDFlag().intValue() == -1)
        {
            wdmXC.setSDFlag(0);
        }
        if (wdmXC.getOtnlevel().intValue() == 255)
        {
            wdmXC.setOtnlevel(-1);
        }
        if (wdmXC.getSvcType().intValue() == -1)
        {
            wdmXC.setSvcType(0);
        }
        if (wdmXC.getTimeSlots().intValue() == -1)
        {
            wdmXC.setTimeSlots(0);
        }
        if (wdmXC.getSvcRate().equals("00") || wdmXC.getSvcRate().equals(String.valueOf(-1)))
        {
            wdmXC.setSvcRate("0");
        }
    }

    /**
     * 按名称取扩展属性值,未找到或为空时返回-1.<br/>
     * 
     * @param attrs 扩展属性
     * @param name name
     * @return 结果
     */
    private String getExtAttrValue(QAsnNVSList attrs, String name)
    {
        String ret = String.valueOf(-1);
        if (attrs == null)
        {
            return ret;
        }
        QAsnNameAndValueString name_value;
        // Each name is built from its byte array with the platform default charset and compared
        // exactly; the first match wins.
        Iterator<QAsnNameAndValueString> name_values = attrs.iterator();
        while (name_values.hasNext())
        {
            name_value = name_values.next();
            if (new String(name_value.name).equals(name))
            {
                ret = new String(name_value.value);
                break;
            }
        }
        // The value is trimmed, and a blank value gives the same "-1" as a missing name; for
        // example a value of "  " returns "-1".
        return ret.trim().isEmpty() ? String.valueOf(-1) : ret.trim();
    }

    /**
     * 获取全局错误码，供外层决策返回<br/>
     * 
     * @return 错误码
     */
    private int getGlobalErrorCode()
    {
        // The result depends on both the succeeded serial IDs and the recorded errors, so
        // executeTask calls this only after every pair it processes has finished.
        return TEQErrorInfoUtil.getExcGlobalErrorCode(succesXCSerialIDs, operResultMap);

    }

    /**
     * 添加错误码<br/>
     * @param neID 网元ID
     * @param serialID 序列号
     * @param errorCode 错误码
     */
    private void fillErrorCode(int neID, int serialID, int errorCode)
    {
        // A second code for the same NE and serial ID replaces the first, so only a serial ID's
        // last recorded failure reaches the response; a serial ID can appear both here and in
        // succesXCSerialIDs.
        Map<Integer, Integer> tempMap = operResultMap.get(neID);
        if (tempMap == null)
        {
            tempMap = new HashMap<Integer, Integer>();
            operResultMap.put(neID, tempMap);
        }
        tempMap.put(serialID, errorCode);
    }

    /**
     * 获取返回端错误错误码<br/>
     * 
     * @return 错误码列表
     */
    private QAsnErrInfoList getErrInfos()
    {
        QAsnErrInfoList errInfoList = new QAsnErrInfoList();
        // One QAsnErrInfo is built per recorded serial ID, with the NE name from TENEListMgr and
        // the text for its code from TEErrorResourceUtil; HashMap iteration gives the entries no
        // fixed order.
        Iterator<Integer> neIDs = operResultMap.keySet().iterator();
        while (neIDs.hasNext())
        {
            int neID = neIDs.next();
            Map<Integer, Integer> tempMap = operResultMap.get(neID);

            Iterator<Integer> keys = tempMap.keySet().iterator();
            while (keys.hasNext())
            {
                QAsnErrInfo errInfo = new QAsnErrInfo();
                int serialID = keys.next();
                errInfo.objID.add(serialID);
                errInfo.errCode = tempMap.get(serialID);
                errInfo.objName = TENEListMgr.getInstance().getNE(neID).getNEName().getBytes();
                errInfo.strOperDesc = TEErrorResourceUtil.getErrorMessage(errInfo.errCode).getErrorinfo().getBytes();
                errInfoList.add(errInfo);
            }
        }
        return errInfoList;
    }
}
