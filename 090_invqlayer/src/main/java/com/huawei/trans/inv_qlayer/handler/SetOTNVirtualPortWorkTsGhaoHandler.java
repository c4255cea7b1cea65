/*
 * Drives virtual OTN ports through a G.HAO time-slot adjustment, handling each port pair in the
 * request on its own. executeTask turns each pair into a TEPort2TimeSlotGroup with
 * getPortGroupFromReq. That step reads the device location from the TTP index, and the phase,
 * mode, finish flag and time slots from name/value extension attributes. adjustTsFunc picks a
 * handler by phase (1 to 7); the handler makes one TEV8GhaoCmdMgr call, writes the pair's error
 * fields and appends the pair to the response list. Phases 3 and 5 can also write the port's time
 * slot to the database, and executeTask sets an overall result code from the failure count.
 */
package com.huawei.trans.inv_qlayer.handler;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_trans_inventory_ttp.QAsnCreateOTNVirtualPortReq;
import com.huawei.network.qasn.m_q_trans_inventory_ttp.QAsnCreateOTNVirtualPortRsp;
import com.huawei.network.qasn.m_q_trans_inventory_ttp.QAsnOTNTTPVirtualPortPair;
import com.huawei.network.qasn.m_q_trans_inventory_ttp.QAsnOTNVirtualPortExInfo;
import com.huawei.network.qasn.m_q_trans_inventory_ttp.QAsnOTNVirtualPortExInfoList;
import com.huawei.nglct.nemgr.otn.service.vpportmapping.TEPort2TimeSlotGroup;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.device.port.TEPortUtil;
import com.huawei.trans.cpportmgr.model.TETTPObject;
import com.huawei.trans.inv_qlayer.common.QAsnInvCommonUtil;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.transaction.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * G.HAO 虚拟端口时隙调整处理
 */

public class SetOTNVirtualPortWorkTsGhaoHandler extends SetOTNVirtualPortWorkTsHandler
{
    private static final Logger LOGGER = LoggerFactory.getLogger(SetOTNVirtualPortWorkTsGhaoHandler.class);
    
    /**
     * <默认构造函数>
     * 
     * @param cmdcode
     */
    public SetOTNVirtualPortWorkTsGhaoHandler(int cmdcode)
    {
        // Passes the command code unchanged to the parent handler.
        super(cmdcode);
    }
    
    /**
     * ghao 时隙调整处理
     * 
     * @param req
     *            -
     * @param rsp
     *            -
     * @param task
     *            -
     */
    @Override
    protected Result<?> executeTask(QAsnCreateOTNVirtualPortReq req, QAsnCreateOTNVirtualPortRsp rsp, Task task)
    {
        // Overwritten for every pair; only errorCount carries information across the loop.
        int errCode = 0;
        // Set once any pair is in phase 4; it then forces the overall result to 0 below, however
        // many pairs failed.
        boolean isPHASE_STATUS = false;
        int errorCount = 0;
        for (Object obj : req.otnVirtualPortList)
        {
            // Each request element is cast, so an element of another type throws
            // ClassCastException and stops the whole batch.
            QAsnOTNTTPVirtualPortPair portPair = (QAsnOTNTTPVirtualPortPair)obj;
            // Phase, mode and finish come back as -1 when their attributes are absent.
            TEPort2TimeSlotGroup portInfo = getPortGroupFromReq(portPair);
            // For phases 1 to 7 the chosen handler has already filled the pair's error fields and
            // appended it to rsp.
            errCode = adjustTsFunc(portInfo, portPair, rsp);
            int phase = portInfo.getAdjustTsPhase();
            // 4: 状态查询阶段
            if (4 == phase)
            {
                isPHASE_STATUS = true;
            }
            if (0 != errCode)
            {
                errorCount++;
                // For phases 1 to 7 these assignments repeat what the handler wrote; for any other
                // phase this is the only place the error is recorded on the pair.
                portPair.error.isSuccess = false;
                portPair.error.retCode = errCode;
                // 阶段处理函数已添加端口，仅未处理的阶段在此添加
                if (phase < 1 || phase > 7)
                {
                    // A pair with phase -1 (no AdjustTsPhase attribute, or a board without G.HAO
                    // support) or phase 9 gets error 1090614027 from adjustTsFunc and is appended
                    // only here. This way each request pair ends up in the response exactly once.
                    rsp.otnVirtualPortList.add(portPair);
                }
            }
        }
        // With a status query in the batch, each failed pair still carries its own error code, but
        // the failure count is ignored.
        if (isPHASE_STATUS)
        {
            // 状态查询阶段总返回码置0
            rsp.errInfo.result = 0;
            // SUCESS is returned on every path; outcomes reach the caller only through rsp.
            return Result.SUCESS();
        }
        // Empty only when the request list was empty, because each pair is appended once.
        if (0 == rsp.otnVirtualPortList.size())
        {
            // 无端口返回
            rsp.errInfo.result = 0;
        }
        else
        {
            //部分端口成功失败或者全部端口失败
            int portListSize = rsp.otnVirtualPortList.size();
            // Every phase handler adds its pair to rsp.otnVirtualPortList whether it succeeds or
            // fails, and the loop adds only pairs whose phase no handler took. So portListSize
            // equals the number of request pairs. For example, with 3 pairs of which 1 fails, the
            // list holds 3 entries and errorCount is 1, which is partial.
            if (errorCount == 0)
            {
                // 无失败
                rsp.errInfo.result = 0;
            }
            else if (errorCount > 0 && errorCount < portListSize)
            {
                //部分失败
                rsp.errInfo.result = 1107329312;
            }
            else
            {
                //全部失败
                rsp.errInfo.result = 1107329313;
            }
        }
        // Returned even when every pair failed; callers must read rsp.errInfo.result and the
        // per-pair error fields.
        return Result.SUCESS();
    }
    
    /**
     * 按调整阶段分发处理
     * 
     * @param vPort
     *            -
     * @param portPair
     *            -
     * @param rsp
     *            -
     * @return integer
     */
    private int adjustTsFunc(TEPort2TimeSlotGroup vPort, QAsnOTNTTPVirtualPortPair portPair,
        QAsnCreateOTNVirtualPortRsp rsp)
    {
        // Taken from the AdjustTsPhase attribute; -1 when it was missing or not read.
        int phase = vPort.getAdjustTsPhase();
        int retCode = 0;
        
        // Phases 1 to 5 are the reserve, adjust, abort, status and finish steps named in the
        // handler comments; 6 and 7 only query the device.
        switch (phase)
        {
            case 1:
                retCode = resvProccess(vPort, portPair, rsp);
                break;
            case 2:
                retCode = adjustProccess(vPort, portPair, rsp);
                break;
            case 3:
                retCode = abtProccess(vPort, portPair, rsp);
                break;
            case 4:
                retCode = statusProccess(vPort, portPair, rsp);
                break;
            case 5:
                retCode = finishProccess(vPort, portPair, rsp);
                break;
            // query info process
            case 6:
                retCode = queryVpAbility(vPort, portPair, rsp);
                break;
            case 7:
                retCode = queryVpIdleTS(vPort, portPair, rsp);
                break;
            default:
                // Any other phase makes no device call and leaves rsp untouched, so executeTask
                // appends the pair.
                return 1090614027;
        }
        
        // The handler's device error code, with 0 meaning success.
        return retCode;
    }
    
    /**
     * 空闲时隙查询处理
     * 
     * @param vPort
     *            -
     * @param portPair
     *            -
     * @param rsp
     *            -
     * @return -
     */
    private int queryVpIdleTS(TEPort2TimeSlotGroup vPort, QAsnOTNTTPVirtualPortPair portPair,
        QAsnCreateOTNVirtualPortRsp rsp)
    {
        int neid = vPort.getDevID();
        // Every phase handler combines chassis and slot with TEBoardUtil.neToSlotIDNM in the same
        // way before calling the command layer.
        int slotid = TEBoardUtil.neToSlotIDNM(vPort.getChassisID(), vPort.getSlotID());
        int portid = vPort.getPhyPortID();
        int pathid = 1; // 固定通道号1
        // The result map may lack either key, so each key is checked before use.
        Result<Map<String, Integer>> result = TEV8GhaoCmdMgr.getVpIdleTS(neid, slotid, portid, pathid);
        if (result.getErrcode() == 0)
        {
            Map<String, Integer> paras = result.getResultObj();
            int idelTs = -1;
            // "num" is echoed as AdjustIdelWorkTs and "ifloss" as AdjustTsMode; a missing key adds
            // no attribute, so the -1 defaults are never sent.
            if (null != paras.get("num"))
            {
                idelTs = paras.get("num");
                fillReturnExAttrs(portPair, "AdjustIdelWorkTs", String.valueOf(idelTs));
            }
            int ability = -1;
            if (null != paras.get("ifloss"))
            {
                ability = paras.get("ifloss");
                fillReturnExAttrs(portPair, "AdjustTsMode", String.valueOf(ability));
            }
        }
        // The pair is appended even on failure, with the raw error code, so executeTask sees it
        // once.
        portPair.error.isSuccess = (result.getErrcode() == 0) ? true : false;
        portPair.error.retCode = result.getErrcode();
        rsp.otnVirtualPortList.add(portPair);
        return result.getErrcode();
    }
    
    /**
     * 查询支持能力
     * 
     * @param vPort
     *            -
     * @param portPair
     *            -
     * @param rsp
     *            -
     * @return -
     */
    private int queryVpAbility(TEPort2TimeSlotGroup vPort, QAsnOTNTTPVirtualPortPair portPair,
        QAsnCreateOTNVirtualPortRsp rsp)
    {
        int neid = vPort.getDevID();
        int slotid = TEBoardUtil.neToSlotIDNM(vPort.getChassisID(), vPort.getSlotID());
        int portid = vPort.getPhyPortID();
        int pathid = vPort.getBingObj();
        Result<Integer> result =
            TEV8GhaoCmdMgr.getVpAdjAbility(neid,
                slotid,
                portid,
                pathid);
        
        // Unlike the idle-slot query, AdjustTsMode is always added here; -1 is sent when the query
        // fails.
        int ability = -1;
        if (result.isSucess())
        {
            ability = result.getResultObj();
        }
        fillReturnExAttrs(portPair, "AdjustTsMode", String.valueOf(ability));
        portPair.error.isSuccess = (result.getErrcode() == 0) ? true : false;
        portPair.error.retCode = result.getErrcode();
        rsp.otnVirtualPortList.add(portPair);
        return result.getErrcode();
    }
    
    /**
     * 调整结束处理
     * 
     * @param vPort
     *            -
     * @param portPair
     *            -
     * @param rsp
     *            -
     * @return -
     */
    private int finishProccess(TEPort2TimeSlotGroup vPort, QAsnOTNTTPVirtualPortPair portPair,
        QAsnCreateOTNVirtualPortRsp rsp)
    {
        int neid = vPort.getDevID();
        int slotid = TEBoardUtil.neToSlotIDNM(vPort.getChassisID(), vPort.getSlotID());
        int portid = vPort.getPhyPortID();
        int pathid = vPort.getBingObj();
        // -1 when the request has no AdjustTsFinish; that skips the database write, but the value
        // is still passed on in the finish call below.
        int adjusetResult = vPort.getAdjustTsFinish();
        
        LOGGER.info("Ghao adjust port: {}, {}, {}, {}, timeslot: {}, AdjustTsFinish: {}",
            neid,
            slotid,
            portid,
            pathid,
            vPort.getTimeSlot(),
            adjusetResult);
        
        // 调整成功时将时隙保存到数据库
        if (0 == adjusetResult)
        {
            // Stores vPort.getTimeSlot(), which is the request's oduflexTs and not its
            // ODUFlexWorkTS. The returned Result is dropped, so a database failure does not change
            // this pair's outcome.
            updateVPortTimeSlotToDB(vPort);
        }
        // Issued whether or not the database write ran; only this call's error code decides the
        // pair's success.
        Result<?> result = TEV8GhaoCmdMgr.finishVpAdjustGhao(neid,
                slotid,
                portid,
                pathid,
                adjusetResult);
        portPair.error.isSuccess = (result.getErrcode() == 0) ? true : false;
        portPair.error.retCode = result.getErrcode();
        rsp.otnVirtualPortList.add(portPair);
        return result.getErrcode();
    }
    
    /**
     * Copies vPort's timeSlot onto every stored TEPort2TimeSlotGroup with the same devID, slotID,
     * phyPortID and bingObj, then commits in one transaction. On a VMFException it rolls back and
     * returns that exception's error code; otherwise it returns SUCESS. If no rows match, nothing
     * is modified, but merge and commit still run.
     */
    private Result<?> updateVPortTimeSlotToDB(TEPort2TimeSlotGroup vPort)
    {
        LOGGER.info("Update vp timeslot,{},{},{}",
            vPort.getDevID(),
            vPort.getSlotID(),
            vPort.getPhyPortID(),
            vPort.getTimeSlot());
        Context ctx = new Context();
        // This DAO has no transaction context and serves only the query; a second DAO bound to ctx
        // does the write.
        IDao dao = DaoFactory.getInstance().getDefaultDao(null);
        Collection<TEPort2TimeSlotGroup> conditions = new ArrayList<TEPort2TimeSlotGroup>();
        // vPort itself serves as the query template, so its four key fields select the rows.
        conditions.add(vPort);
        try
        {
            Collection<TEPort2TimeSlotGroup> vps =
                dao.queryByFields(TEPort2TimeSlotGroup.class, new String[] {"devID", "slotID",
                    "phyPortID", "bingObj"}, conditions, false);
            for (TEPort2TimeSlotGroup vpDB : vps)
            {
                LOGGER.info("Update vp timeslot, req.pre.db.slot = {}", vpDB.getTimeSlot());
                vpDB.setTimeSlot(vPort.getTimeSlot());
                // Only the timeSlot column is marked as modified, so the row's other fields are
                // not written back.
                ctx.addChangeRecord(TEPort2TimeSlotGroup.class).addModify(vpDB, Arrays.asList("timeSlot"));
            }
            // Rebinding to ctx makes the merge use the change records collected in the loop above.
            dao = DaoFactory.getInstance().getDefaultDao(ctx);
            dao.merge(TEPort2TimeSlotGroup.class, true);
            ctx.commit();
        }
        catch (VMFException e)
        {
            // Discards the modifications recorded so far, so no partial update is committed.
            ctx.rollback();
            LOGGER.error("Update vp timeslot fail.", e);
            return new Result<Object>(e.getErrorCode());
            
        }
        finally
        {
            // Runs after both the commit and the rollback path.
            ctx.endTransaction();
        }
        return Result.SUCESS();
    }
    
    /**
     * 预占处理
     * 
     * @param vPort
     *            -
     * @param portPair
     *            -
     * @param rsp
     *            -
     * @return -
     */
    private int resvProccess(TEPort2TimeSlotGroup vPort, QAsnOTNTTPVirtualPortPair portPair,
        QAsnCreateOTNVirtualPortRsp rsp)
    {
        int neid = vPort.getDevID();
        int slotid = TEBoardUtil.neToSlotIDNM(vPort.getChassisID(), vPort.getSlotID());
        int portid = vPort.getPhyPortID();
        int pathid = vPort.getBingObj();
        // The reserve call gets the work time slot (ODUFlexWorkTS), not the current oduflexTs.
        int timeslot = vPort.getWorkTimeSlot();
        int mode = vPort.getAdjustTsMode();
        // Added before the device call, so the mode is echoed back even when the reservation
        // fails.
        fillReturnExAttrs(portPair, "AdjustTsMode", String.valueOf(mode));
        Result<?> resvRet = TEV8GhaoCmdMgr.resvVpServiceGhao(neid,
            slotid,
            portid,
            pathid,
            timeslot,
            mode);
        portPair.error.isSuccess = (resvRet.getErrcode() == 0) ? true : false;
        portPair.error.retCode = resvRet.getErrcode();
        rsp.otnVirtualPortList.add(portPair);
        return resvRet.getErrcode();
    }
    
    /**
     * 填充返回的扩展属性
     * 
     * @param portPair
     *            -
     * @param name
     *            -
     * @param value
     *            -
     */
    private void fillReturnExAttrs(QAsnOTNTTPVirtualPortPair portPair, String name, String value)
    {
        // The list is created when absent and given a first entry when empty, so later steps can
        // always use element 0.
        if (portPair.exInfoList == null)
        {
            portPair.exInfoList = new QAsnOTNVirtualPortExInfoList();
        }
        if (portPair.exInfoList.isEmpty())
        {
            portPair.exInfoList.add(new QAsnOTNVirtualPortExInfo());
        }
        // For a request pair, entry 0 is the same object getPortGroupFromReq read, so new
        // attributes are appended after the incoming ones. If the request already had
        // AdjustTsMode, the response carries two such entries, because calls append rather than
        // replace.
        QAsnOTNVirtualPortExInfo exinf = (QAsnOTNVirtualPortExInfo)portPair.exInfoList.get(0);
        if (exinf.exAttribList == null)
        {
            exinf.exAttribList = new QAsnNVSList();
        }
        QAsnNameAndValueString nv = new QAsnNameAndValueString();
        // getBytes uses the platform default charset; getPortGroupFromReq decodes with new
        // String(bytes), which uses the same charset within one JVM.
        nv.name = name.getBytes();
        nv.value = value.getBytes();
        exinf.exAttribList.add(nv);
    }
    
    /**
     * 调整处理
     * 
     * @param vPort
     *            -
     * @param portPair
     *            -
     * @param rsp
     *            -
     * @return -
     */
    private int adjustProccess(TEPort2TimeSlotGroup vPort, QAsnOTNTTPVirtualPortPair portPair,
        QAsnCreateOTNVirtualPortRsp rsp)
    {
        int neid = vPort.getDevID();
        int slotid = TEBoardUtil.neToSlotIDNM(vPort.getChassisID(), vPort.getSlotID());
        int portid = vPort.getPhyPortID();
        int pathid = vPort.getBingObj();
        int mode = vPort.getAdjustTsMode();
        // Same arguments as the reserve step: the work time slot and the mode.
        int timeslot = vPort.getWorkTimeSlot();
        Result<?> resvRet =
            TEV8GhaoCmdMgr.adjVpServiceGhao(neid,
                slotid,
                portid,
                pathid,
                timeslot,
                mode);
        portPair.error.isSuccess = (resvRet.getErrcode() == 0) ? true : false;
        portPair.error.retCode = resvRet.getErrcode();
        rsp.otnVirtualPortList.add(portPair);
        return resvRet.getErrcode();
    }
    
    /**
     * 终止处理
     * 
     * @param vPort
     *            -
     * @param portPair
     *            -
     * @param rsp
     *            -
     * @return -
     */
    private int abtProccess(TEPort2TimeSlotGroup vPort, QAsnOTNTTPVirtualPortPair portPair,
        QAsnCreateOTNVirtualPortRsp rsp)
    {
        int neid = vPort.getDevID();
        int slotid = TEBoardUtil.neToSlotIDNM(vPort.getChassisID(), vPort.getSlotID());
        int portid = vPort.getPhyPortID();
        int pathid = vPort.getBingObj();
        // Abort passes the current oduflexTs rather than the work slot, and after a successful
        // abort that same value is the one written to the database.
        int targetTS = vPort.getTimeSlot();
        Result<?> resvRet = TEV8GhaoCmdMgr.abortVpResvGhao(neid, slotid, portid, pathid, targetTS);
        LOGGER.info("Enter Ghao resvVportAdjust: {}, {}, {}, {}, timeslot: {}, AdjustTsFinish: {}",
            neid,
            slotid,
            portid,
            pathid,
            targetTS,
            resvRet.getErrcode());
        // TS回滚成功后，需将原始TS保存到数据库
        if (0 == resvRet.getErrcode())
        {
            // The write's Result is dropped; the pair's outcome follows only the abort call.
            updateVPortTimeSlotToDB(vPort);
        }
        portPair.error.isSuccess = (resvRet.getErrcode() == 0) ? true : false;
        portPair.error.retCode = resvRet.getErrcode();
        rsp.otnVirtualPortList.add(portPair);
        return resvRet.getErrcode();
    }
    
    /**
     * 调整状态查询处理
     * 
     * @param vPort
     *            -
     * @param portPair
     *            -
     * @param rsp
     *            -
     * @return -
     */
    private int statusProccess(TEPort2TimeSlotGroup vPort, QAsnOTNTTPVirtualPortPair portPair,
        QAsnCreateOTNVirtualPortRsp rsp)
    {
        int neid = vPort.getDevID();
        int slotid = TEBoardUtil.neToSlotIDNM(vPort.getChassisID(), vPort.getSlotID());
        int portid = vPort.getPhyPortID();
        int pathid = vPort.getBingObj();
        // Stays 0 when the query fails, so AdjustTsStatus is present in every response.
        int status = 0;
        Result<Integer> statusRet =
            TEV8GhaoCmdMgr.getVpAdjStatusGhao(neid, slotid, portid, pathid);
        
        if (statusRet.isSucess())
        {
            status = statusRet.getResultObj();
        }
        fillReturnExAttrs(portPair,
            "AdjustTsStatus",
            String.valueOf(status));
        portPair.error.isSuccess = (statusRet.getErrcode() == 0) ? true : false;
        portPair.error.retCode = statusRet.getErrcode();
        rsp.otnVirtualPortList.add(portPair);
        return statusRet.getErrcode();
    }
    
    /**
     * Builds the port record from a request pair: location from the TTP index and timeSlot from
     * oduflexTs, with 0 as the default for both time slots. Phase, mode and finish default to -1.
     * The named G.HAO attributes are read only when TEV8GhaoCmdMgr.isSurpportGhao returns true for
     * the board; otherwise phase stays -1 and adjustTsFunc rejects the pair.
     */
    private TEPort2TimeSlotGroup getPortGroupFromReq(QAsnOTNTTPVirtualPortPair pPair)
    {
        TEPort2TimeSlotGroup portInfo = new TEPort2TimeSlotGroup();
        // 获取所属设备ID
        TETTPObject ttpObj = new TETTPObject();
        // Fills ttpObj from the TTP index; the device, subrack, slot, port and location used below
        // all come from it.
        QAsnInvCommonUtil.convertTTPIndexToTTPObject(pPair.otnTTPIndex, ttpObj);
        portInfo.setDevID(ttpObj.getDevID());
        portInfo.setChassisID(ttpObj.getSubrackID());
        portInfo.setSlotID(ttpObj.getSlotID());
        
        int iOudFlex = 0;
        int workFlex = 0;
        int adjustPhase = -1;
        int adjustTsMode = -1;
        int adjustTsFinish = -1;
        // 从扩展信息中解析时隙和调整参数
        if (null != pPair.exInfoList)
        {
            // 端口信息包含OduflexTS
            if (null != pPair.exInfoList.firstElement())
            {
                QAsnOTNVirtualPortExInfo tmpInfo = (QAsnOTNVirtualPortExInfo)pPair.exInfoList.firstElement();
                if (null != tmpInfo.oduflexTs)
                {
                    // Kept at 0 when the first extension entry has no oduflexTs.
                    iOudFlex = tmpInfo.oduflexTs;
                }
                if (TEV8GhaoCmdMgr.isSurpportGhao(ttpObj.getDevID(),
                    ttpObj.getSubrackID(),
                    ttpObj.getSlotID()))
                {
                    // ghao
                    for (Object o : tmpInfo.exAttribList)
                    {
                        QAsnNameAndValueString nv = (QAsnNameAndValueString)o;
                        String name = new String(nv.name);
                        String value = new String(nv.value);
                        if (name.equals("ODUFlexWorkTS"))
                        {
                            // Integer.parseInt throws NumberFormatException on a non-numeric
                            // value, and nothing here catches it.
                            workFlex = Integer.parseInt(value);
                        }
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
                            adjustTsFinish = Integer.parseInt(value);
                        }
                    }
                }
            }
        }
        portInfo.setTimeSlot(iOudFlex);
        // The physical port number comes from m_portID through TEPortUtil.getPortNo.
        portInfo.setPhyPortID(TEPortUtil.getPortNo(ttpObj.m_portID));
        // bingObj takes m_loc, which most phase handlers pass as the path ID and
        // updateVPortTimeSlotToDB uses as a lookup key.
        portInfo.setBingObj(ttpObj.m_loc);
        portInfo.setWorkTimeSlot(workFlex);
        portInfo.setAdjustTsPhase(adjustPhase);
        portInfo.setAdjustTsMode(adjustTsMode);
        portInfo.setAdjustTsFinish(adjustTsFinish);
        return portInfo;
    }
    
}
