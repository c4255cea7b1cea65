/*
 * Applies protection-group parameter changes from a set request to network elements and gathers
 * every failure into a per-thread error context that becomes the response. executeTask walks the
 * request's group list and hands each group to doSetPGPara, which routes it by pgType. Types 8 and
 * 14 build batches of protocol Operations and send them through sendCommand. The fault code of
 * each operation is then checked, and on full success the values are written through the
 * service-center interface and a change notification is sent. Type 20 builds Datainterface rows
 * and runs them through explorer beans instead. Reported errors are added to the context rather
 * than ending the loop.
 */
package com.huawei.nglct.nemgr.otn.handler.pg;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errinfo.TaskQAsnErrorInfoContext;
import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.asnotnpg.QAsnOTNPG;
import com.huawei.network.qasn.asnotnpg.QAsnOTNPGAndNEID;
import com.huawei.network.qasn.asnotnpg.QAsnOTNPGList;
import com.huawei.network.qasn.asnotnpg.QAsnOTNPGPara;
import com.huawei.network.qasn.asnotnpg.QAsnOTNPGParaChangeNtf;
import com.huawei.network.qasn.asnotnpg.QAsnOTNPGUnit;
import com.huawei.network.qasn.asnotnpg.QAsnOTNPGUnitList;
import com.huawei.network.qasn.asnotnpg.QAsnQAsnOTNPGParaTemplate;
import com.huawei.network.qasn.asnotnpg.QAsnSetOTNPGParaReq;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.otn.TEOtnQLayerServiceCenter;
import com.huawei.nglct.nemgr.otn.notice.TEEventSender;
import com.huawei.nglct.nemgr.otn.service.pathmnprotection.impl.TEModifyPathMNPGBean;
import com.huawei.nglct.nemgr.otn.service.pathmnprotection.impl.TEModifyPathMNPUBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Task handler built with a command code, taking a QAsnSetOTNPGParaReq and filling a
 * QAsnErrInfoReturn with the accumulated per-group errors.
 */
public class TEOTNPGParaServiceHandler extends TEAbstractTaskHandler<QAsnSetOTNPGParaReq, QAsnErrInfoReturn>
{
    
    /**
     * Command code for the change notification that both the setParaToSNCP and setParaToOPPG paths
     * send after a successful database update.
     */
    private static final int TECMDCODE_OTNPGPARA_NOTIFY = 2191392;

    /**
     * Read once when the handler is constructed; every sendCommand call passes this same value to
     * the communication manager.
     */
    protected int TIME_OUT = TESysManagerBean.getInstance().getExplorerBeanTimeout();
    
    public TEOTNPGParaServiceHandler(int cmdcode)
    {
        super(cmdcode);
    }
    
    @Override
    protected Result<?> executeTask(QAsnSetOTNPGParaReq req, QAsnErrInfoReturn rsp, Task task)
    {
        // Prepares the per-thread error context that every helper below writes into; getQAsnErrRsp
        // reads it back at the end, so this call has to come before any group is processed.
        TaskQAsnErrorInfoContext.initThisThread();
        
        // 设置PG参数
        Iterator<?> pgIt = req.pgList.iterator();
        QAsnOTNPGAndNEID ob;
        QAsnOTNPG pg;
        while (pgIt.hasNext())
        {
            ob = (QAsnOTNPGAndNEID)pgIt.next();
            pg = ob.pg;
            // modifyAttr is the same for every group. It stays null when the template or its
            // pgPara is absent, and a null template makes the pgType 14 path set every parameter
            // that has a value. The other paths ignore it.
            QAsnQAsnOTNPGParaTemplate modifyAttr = null;
            if (req.attrTemplate != null && req.attrTemplate.pgPara != null)
            {
                modifyAttr = req.attrTemplate.pgPara;
            }
            
            doSetPGPara(pg, modifyAttr);
        }
        
        // Copies the accumulated error list and overall result into rsp; the method itself always
        // returns success, so the outcome of the request is carried only by rsp.
        QAsnErrInfoReturn tmpRsp = TaskQAsnErrorInfoContext.getQAsnErrRsp();
        rsp.errList = tmpRsp.errList;
        rsp.result = tmpRsp.result;
        
        return Result.SUCESS();
    }
    
    /**
     * 设置PG参数针对具体pg类型分类处理
     * 
     * @param pg
     * @param modifyAttr
     */
    private void doSetPGPara(QAsnOTNPG pg, QAsnQAsnOTNPGParaTemplate modifyAttr)
    {
        // Routes on the numeric group type; each case uses different parameter fields and a
        // different way of reaching the network element.
        switch (pg.pgType)
        {
            case 8:
                setParaToSNCP(pg.neID, pg);
                break;
            case 14:
                Iterator<?> unitIt = pg.unitList.iterator();
                QAsnOTNPGUnit unit;
                while (unitIt.hasNext())
                {
                    unit = (QAsnOTNPGUnit)unitIt.next();
                    // Units with neID -1 are skipped; every other unit's element receives the same
                    // pgID and parameters, so one group can produce several command batches and
                    // several error entries.
                    if (unit.neID == -1)
                    {
                        continue;
                    }
                    setParaToOPPG(unit.neID, pg.pgID, pg, pg.pgPara, modifyAttr);
                }
                break;
            case 20:
                setParaToMNPathProtection(pg.neID, pg);
                break;
            default:
                List<Integer> objIDList = new ArrayList<Integer>();
                objIDList.add(pg.neID);
                // An unsupported type is reported against the group's neID with a fixed error code
                // and no command is sent for that group.
                TaskQAsnErrorInfoContext.addErrorInfo(objIDList, null, 1090593955, null);
                return;
        }
    }
    
    /**
     * The group-level row is sent first. After it, one delay-time command goes out for each unit
     * that has a non-empty extended-attribute list. The unit commands run whether or not the group
     * command failed, because failures are only recorded.
     */
    private void setParaToMNPathProtection(int neID, QAsnOTNPG pg)
    {
        setParaToMNPG(neID, pg);
        
        QAsnOTNPGUnitList unitList = pg.unitList;
        if (unitList != null) {
            for (final Object unitObj : unitList) {
                final QAsnOTNPGUnit unit = (QAsnOTNPGUnit) unitObj;
                if (null != unit.nExAttrList && !unit.nExAttrList.isEmpty()) {
                    setParaToMNPU(neID, pg, unit);
                }
            }
        }
    }
    
    private void setParaToMNPU(int neID, QAsnOTNPG pg, QAsnOTNPGUnit unit)
    {
        // Every attribute named exactly "delayTime" triggers its own command with that attribute's
        // value; attributes with other names are ignored.
        for (final Object nvObj : unit.nExAttrList) {
            // 取Name和Value
            final QAsnNameAndValueString attrMap = (QAsnNameAndValueString) nvObj;
            if (new String(attrMap.name).equals("delayTime")) {
                // 站内拖延时间
                String value = new String(attrMap.value);
                Datainterface inputData = createModifyMNPUInputByAsnPG(pg, unit, value);
                TEModifyPathMNPUBean svcBean = new TEModifyPathMNPUBean();
                setMNPGParaByExplorerBean(svcBean, 2191279, inputData, pg);
            }
        }
    }
    
    /**
     * Builds one row of four string params: pgid, putype from the unit's roleType, puid from
     * unitID, and delaytime as given.
     */
    private Datainterface createModifyMNPUInputByAsnPG(QAsnOTNPG pg, QAsnOTNPGUnit unit, String delayTime)
    {
        Datainterface inputData = new Datainterface();
        BussinessParams bp = new BussinessParams();
        RowParams rp = new RowParams();
        Param para = new Param();
        
        para.setName("pgid");
        para.setValue(String.valueOf(pg.pgID));
        rp.addParam(para);
        
        para = new Param();
        para.setName("putype");
        para.setValue(String.valueOf(unit.roleType));
        rp.addParam(para);
        
        para = new Param();
        para.setName("puid");
        para.setValue(String.valueOf(unit.unitID));
        rp.addParam(para);
        
        para = new Param();
        para.setName("delaytime");
        para.setValue(String.valueOf(delayTime));
        rp.addParam(para);
       
        bp.addRowParams(rp);
        inputData.setBussinessParams(bp);
        return inputData;
    }
    
    /**
     * Logs and returns null when the factory throws, so callers must treat null as a failed
     * lookup.
     */
    private SubFunc createSubFunc(int neID, int sfid)
    {
        SubFunc subFunc = null;
        try
        {
            subFunc = TECreateObjectFactory.getSubFunc(neID, sfid);
        }
        catch (Exception e)
        {
            getLogger().error("createSubFunc: Get SubFunc fail!",e);
        }
        return subFunc;
    }
    
    /**
     * Shared reporting path for both explorer-bean commands. A null output adds one generic entry.
     * An error code of "0" adds nothing. Any other code adds one entry per row error on the first
     * returned row when those exist. Otherwise it adds a single entry with the top-level code.
     * Each entry carries the group's serialID and the element name looked up from the NE list.
     */
    private void setMNPGParaByExplorerBean(TENEExplorerBean svcBean,int commandCode,Datainterface inputData,QAsnOTNPG pg)
    {
        if (inputData == null)
        {
            TaskQAsnErrorInfoContext.addErrorInfo(pg.serialID,
                    TENEListMgr.getInstance().getNE(pg.neID).getNEName(), 1090592822,
                    TEErrorResourceUtil.getErrCodeResWithDot(1090592822));
        }
        
        SubFunc subFunc = createSubFunc(pg.neID, commandCode);
        if (subFunc == null)
        {
            TaskQAsnErrorInfoContext.addErrorInfo(pg.serialID,
                    TENEListMgr.getInstance().getNE(pg.neID).getNEName(), 1090646019,
                    TEErrorResourceUtil.getErrCodeResWithDot(1090646019));
        }
        
        Datainterface output = svcBean.performBussinessProcess(pg.neID, subFunc, inputData, null, null, null);
        if(output == null)
        {
            TaskQAsnErrorInfoContext.addErrorInfo(pg.serialID,
                    TENEListMgr.getInstance().getNE(pg.neID).getNEName(), 1091092493,
                    TEErrorResourceUtil.getErrCodeResWithDot(1091092493));
        }
        
        else if (!output.getErrorMessage().getErrorcode().equals(String.valueOf(0)))// 如果错误码不是0，则是基础层错误                 
        {
            // The error code string is parsed as an int, so a non-numeric code throws
            // NumberFormatException here instead of being recorded.
            int retCode = Integer.parseInt(output.getErrorMessage().getErrorcode());                       
            if (output.getBussinessParams().getRowParams() == null)
            {
                TaskQAsnErrorInfoContext.addErrorInfo(pg.serialID,
                        TENEListMgr.getInstance().getNE(pg.neID).getNEName(), retCode,
                        TEErrorResourceUtil.getErrCodeResWithDot(retCode));
            }else{
                RowParams[] rp = output.getBussinessParams().getRowParams();
                if(rp.length==0||rp[0].getRowErrors()==null)
                {
                    TaskQAsnErrorInfoContext.addErrorInfo(pg.serialID,
                            TENEListMgr.getInstance().getNE(pg.neID).getNEName(), retCode,
                            TEErrorResourceUtil.getErrCodeResWithDot(retCode));
                }else
                {
                    // Only the first row's errors are reported, each with its own parsed code.
                    for(RowErrors rw:rp[0].getRowErrors())
                    {
                        int code = Integer.parseInt(rw.getErrorMessage().getErrorcode());
                        TaskQAsnErrorInfoContext.addErrorInfo(pg.serialID,
                                TENEListMgr.getInstance().getNE(pg.neID).getNEName(), code,
                                TEErrorResourceUtil.getErrCodeResWithDot(code));
                    }
                }
            }
        }
    }   
    
    /**
     * Group-level modification uses subfunction 2191274 with TEModifyPathMNPGBean; the unit-level
     * path uses 2191279 with TEModifyPathMNPUBean.
     */
    private void setParaToMNPG(int neID, QAsnOTNPG pg)
    {
        Datainterface inputData = createModifyMNPGInputByAsnPG(pg);
        TEModifyPathMNPGBean svcBean = new TEModifyPathMNPGBean();
        setMNPGParaByExplorerBean(svcBean, 2191274, inputData, pg);
    }
    
    /**
     * Always emits neid, pgid, managedNode (1 when isMasterNode, else 0) and switchMode. The
     * recoverMode, sdtriggerflag, avoidshaketime and wtrtime params are added only when pgPara is
     * present.
     */
    private Datainterface createModifyMNPGInputByAsnPG(QAsnOTNPG pg)
    {
        Datainterface inputData = new Datainterface();
        BussinessParams bp = new BussinessParams();
        RowParams rp = new RowParams();
        Param para = new Param();
        
        para.setName("neid");
        para.setValue(String.valueOf(pg.neID));
        rp.addParam(para);
        
        para = new Param();
        para.setName("pgid");
        para.setValue(String.valueOf(pg.pgID));
        rp.addParam(para);
        
        para = new Param();
        para.setName("managedNode");
        para.setValue(String.valueOf(pg.isMasterNode ? 1 : 0));
        rp.addParam(para);        
        
        if (pg.pgPara != null)
        {
            if (pg.pgPara.sdFlag != null)
            {
                para = new Param();
                para.setName("sdtriggerflag");
                para.setValue(String.valueOf(pg.pgPara.sdFlag));
                rp.addParam(para);
            }
            
            // restoreWay defaults to 1 when the value is absent or does not parse. It decides
            // which of avoidshaketime and wtrtime carries a real value. For example, restoreWay 2
            // with restoreWTTime 300 gives avoidshaketime "0" and wtrtime "00-05-00". restoreWay 1
            // with preJitterTime 10 gives avoidshaketime "10" and wtrtime "0".
            int restoreWay = 1;
            if (pg.pgPara.restoreWay != null)
            {
                para = new Param();
                para.setName("recoverMode");
                para.setValue(String.valueOf(pg.pgPara.restoreWay));
                
                try
                {
                    // Parses through its string form; if that fails, restoreWay stays 1 but
                    // recoverMode is still added with the raw value.
                    restoreWay = Integer.valueOf(String.valueOf(pg.pgPara.restoreWay)).intValue();
                }
                catch (NumberFormatException e)
                {
                    getLogger().error("QAsnOTNPG param resotreWay is error, asnPara.restoreWay= " + pg.pgPara.restoreWay + ", the exception is " + e);
                }
                rp.addParam(para);                
            }
            
            // avoidshaketime is always added. It carries preJitterTime only when restoreWay is 1
            // and that value exists, and "0" otherwise.
            if (pg.pgPara.preJitterTime != null && restoreWay == 1)
            {
                para = new Param();
                para.setName("avoidshaketime");
                para.setValue(String.valueOf(pg.pgPara.preJitterTime));
                rp.addParam(para);
            }
            else
            {
                para = new Param();
                para.setName("avoidshaketime");
                para.setValue("0");
                rp.addParam(para);
            }
            
            // wtrtime is always added as well. It is the formatted restoreWTTime only when
            // restoreWay is 2 and the value exists, and the plain string "0" otherwise, not
            // "00-00-00".
            if (pg.pgPara.restoreWTTime != null && restoreWay == 2)
            {
                para = new Param();
                para.setName("wtrtime");
                para.setValue(parseHMSTime(pg.pgPara.restoreWTTime));
                rp.addParam(para);
            }else{
                para = new Param();
                para.setName("wtrtime");
                para.setValue("0");
                rp.addParam(para);
            }
        }
        
        // Added even when pgPara is null, so every group-level row ends with switchMode set to 1.
        para = new Param();
        para.setName("switchMode");
        // 0—网络抗锁死；1—单向切换,此处默认单项切换
        para.setValue("1");
        rp.addParam(para);     
        
        bp.addRowParams(rp);
        inputData.setBussinessParams(bp);
        return inputData;
    }
    
    /**
     *  将恢复等待时间转换为以“-”分隔的时间字符串，上限为 99-59-59
     * @param restoreWTTime 恢复等待时间
     * @return 格式化后的时间字符串
     */
    private String parseHMSTime(Integer restoreWTTime)
    {
        // Unboxes without a null check; the only caller passes a value it has already checked for
        // null.
        int time = restoreWTTime.intValue();
        String timeStr = null;
        int second, minute, hour;
        hour = minute = second = 0;
        // Zero or negative input returns "00-00-00" right away.
        if(time<=0)
        {
            return "00-00-00";
        }
        // Under one hour, the minutes and seconds come straight from division and remainder: 125
        // gives minute 2, second 5, "00-02-05".
        minute = time / 60;
        if (minute < 60)
        {
            second = time % 60;
            timeStr = unitFormat(hour) + "-" + unitFormat(minute) + "-" + unitFormat(second);
        }
        else 
        {
            // Hours above 99 (time of 360000 seconds or more) are clamped to "99-59-59" without
            // padding, since every part already has two digits.
            hour = minute / 60;
            if (hour > 99)
            {
                return ""+(99) + "-" + 59 + "-" + 59;
            }
            minute = minute % 60;
            // Seconds are what remains after whole hours and minutes: 3725 gives hour 1, minute 62
            // % 60 = 2, second 3725 - 3600 - 120 = 5, "01-02-05".
            second = time - hour * 3600 - minute * 60;
            timeStr = unitFormat(hour) + "-" + unitFormat(minute) + "-" + unitFormat(second);
        }
        return timeStr;
    }
    
    /**
     * Pads 0 to 9 with one leading zero (7 becomes "07"); negatives and values of 10 or more are
     * returned as they are (42 stays "42").
     */
    private String unitFormat(int i)
    {
        String retStr = null;
        if (i >= 0 && i < 10)
        {
            retStr = "0" + Integer.toString(i);
        }
        else
        {
            retStr = "" + i;
        }
        return retStr;
    }
    
    /**
     * 设置SNCP保护组件的参数
     * 
     * @param neid 网元ID
     * @param pg 待设置参数的保护组
     */
    private void setParaToSNCP(int neid, QAsnOTNPG pg)
    {
        // Parts are filled by position, and each command is built only for a parameter that has a
        // value. For example, a pgPara with only sdFlag set yields a single SDFLAG operation.
        int pgid = pg.pgID;
        QAsnOTNPGPara para = pg.pgPara;
        
        ArrayList<Operation> oplist = new ArrayList<Operation>();
        
        // 恢复模式
        if (para.restoreWTTime != null)
        {
            // The restore-mode command is gated only on restoreWTTime, yet it also sends
            // restoreMode in part 1 alongside it.
            Operation operRev = TECreateObjectFactory.getOperation(neid, "NSCMD_OPS_SET_WXCPS_REVPARA");
            operRev.getInput().getPart(0).setValue(String.valueOf(pgid));
            operRev.getInput().getPart(1).setValue(String.valueOf(para.restoreMode));
            operRev.getInput().getPart(2).setValue(String.valueOf(para.restoreWTTime));
            oplist.add(operRev);
        }
        
        // SDFlag
        if (para.sdFlag != null)
        {
            Operation operSD = TECreateObjectFactory.getOperation(neid, "NSCMD_OPS_SET_WXCPS_SDFLAG");
            operSD.getInput().getPart(0).setValue(String.valueOf(pgid));
            operSD.getInput().getPart(1).setValue(String.valueOf(para.sdFlag));
            oplist.add(operSD);
        }
        
        // workunitdelaytime
        if (para.workUnitDelayTime != null)
        {
            Operation operRev = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SET_SNCPS_DELAYTIME_1");
            operRev.getInput().getPart(0).setValue(String.valueOf(pgid));
            // Both delay-time commands share one command name; part 1 is 2 for the work-unit delay
            // and 1 for the protect-unit delay.
            operRev.getInput().getPart(1).setValue(String.valueOf(2));
            operRev.getInput().getPart(2).setValue(String.valueOf(para.workUnitDelayTime));
            oplist.add(operRev);
        }
        
        // protectunitdelaytime
        if (para.protectUnitDelayTime != null)
        {
            Operation operRev = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SET_SNCPS_DELAYTIME_1");
            operRev.getInput().getPart(0).setValue(String.valueOf(pgid));
            operRev.getInput().getPart(1).setValue(String.valueOf(1));
            operRev.getInput().getPart(2).setValue(String.valueOf(para.protectUnitDelayTime));
            oplist.add(operRev);
        }
        
        // PG描述
        if (null != pg.nExAttrList && !pg.nExAttrList.isEmpty()) {
            // 取值
            for (final Object nvObj : pg.nExAttrList) {
                // 取Name和Value
                final QAsnNameAndValueString attrMap = (QAsnNameAndValueString) nvObj;
                // Each "PGDescription" attribute is written straight through the service interface
                // with the other arguments null. This happens outside the command batch, so it
                // runs even when no operation is built.
                if (new String(attrMap.name).equals("PGDescription")) {
                    // 保护组描述处理
                    TEOtnQLayerServiceCenter.getTEOTNMoServiceIF().setSncpPara(neid, pgid,null,null,null,new String(attrMap.value));
                }
            }
        }
        
        // 如果没有参数修改，则不下发命令
        if (!oplist.isEmpty())
        {
            // The batch goes out in one call. The database is updated only when the transport code
            // is 0 and fillQueryResult finds every operation's fault code to be "0". Per-operation
            // failures are recorded by fillQueryResult itself, so this branch adds nothing more
            // for them.
            int result = sendCommand(neid, oplist);
            if (result == 0 && fillQueryResult(pg, oplist))
            {
                // Every field is passed, including ones that were null and so produced no command.
                Result<?> dbResult =  TEOtnQLayerServiceCenter.getTEOTNMoServiceIF().setSncpPara(neid, pgid, Integer.valueOf(para.restoreMode), para.restoreWTTime, para.sdFlag, null, 
                        para.workUnitDelayTime, para.protectUnitDelayTime);
                if(dbResult.getErrcode() != 0)
                {
                    List<Integer> objIDList = new ArrayList<Integer>();
                    objIDList.add(neid);
                    TaskQAsnErrorInfoContext.addErrorInfo(objIDList, null,
                            dbResult.getErrcode(), null);
                }
                else
                {
                    // 发通知
                    QAsnOTNPGParaChangeNtf asnNotify = new QAsnOTNPGParaChangeNtf();
                    // The notification carries the whole group object as received, with procID
                    // 4027 and the shared notify command code.
                    asnNotify.procID = new Integer(4027);
                    asnNotify.pgList = new QAsnOTNPGList();
                    asnNotify.pgList.add(pg);
                    TEEventSender.sendReliableEvent(asnNotify, TECMDCODE_OTNPGPARA_NOTIFY);
                }
            }
            else if (result != 0)
            {
                // A nonzero transport code is reported against the element's ID without reading
                // any operation results.
                List<Integer> objIDList = new ArrayList<Integer>();
                objIDList.add(neid);
                TaskQAsnErrorInfoContext.addErrorInfo(objIDList, null, result, null);
            }
        }
    }
    
    /**
     * 设置OPPG的参数
     * 
     * @param neid 网元ID
     * @param pgid PGID
     * @param pg 保护组
     * @param para PG参数
     * @param modifyAttr PG参数修改标记集，表示哪些参数需要修改. 如果为空，则默认都修改(设置).
     */
    private void setParaToOPPG(int neid, int pgid, QAsnOTNPG pg, QAsnOTNPGPara para, 
            QAsnQAsnOTNPGParaTemplate modifyAttr)
    {
        // A parameter is sent only when the template allows it (a null template allows all) and
        // the value exists. With a template that marks only sdFlag, a pgPara holding restoreWTTime
        // and sdFlag yields one SDFLAG operation.
        ArrayList<Operation> oplist = new ArrayList<Operation>();
        
        // 恢复模式
        if ((modifyAttr == null || modifyAttr.restoreWTTime != null) && para.restoreWTTime != null)
        {
            Operation operRev = TECreateObjectFactory.getOperation(neid, "NSCMD_PPS_SET_RESTORE_MODE");
            operRev.getInput().getPart("neId").setValue(String.valueOf(neid));
            operRev.getInput().getPart("groupId").setValue(String.valueOf(pgid));
            operRev.getInput().getPart("revertiveMode").setValue(String.valueOf(para.restoreMode));
            operRev.getInput().getPart("wtrTime").setValue(String.valueOf(para.restoreWTTime));
            oplist.add(operRev);
        }
        
        // SDFlag
        if ((modifyAttr == null || modifyAttr.sdFlag != null) && para.sdFlag != null)
        {
            Operation operSD = TECreateObjectFactory.getOperation(neid, "NSCMD_PPS_SET_SDFLAG");
            operSD.getInput().getPart("neId").setValue(String.valueOf(neid));
            operSD.getInput().getPart("groupId").setValue(String.valueOf(pgid));
            operSD.getInput().getPart("SDEnable").setValue(String.valueOf(para.sdFlag));
            oplist.add(operSD);
        }
        
        // remaintime
        if ((modifyAttr == null || modifyAttr.remainTime != null) && para.remainTime != null)
        {
            Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_PPS_SET_DELAYTIME");
            oper.getInput().getPart("neId").setValue(String.valueOf(neid));
            oper.getInput().getPart("groupId").setValue(String.valueOf(pgid));
            // protectionUnit is always 2 on this path, so remainTime is applied to that one unit
            // only.
            oper.getInput().getPart("protectionUnit").setValue(String.valueOf(2));
            oper.getInput().getPart("delayTime").setValue(String.valueOf(para.remainTime));
            oplist.add(oper);
        }
        
        // pg protection switch mode/防止锁死修改
        if ((modifyAttr == null || modifyAttr.switchMode != null) && para.switchMode != null)
        {
            Operation operSM = TECreateObjectFactory.getOperation(neid, "NSCMD_PPS_SET_ANTILOCK");
            operSM.getInput().getPart("neId").setValue(String.valueOf(neid));
            operSM.getInput().getPart("groupId").setValue(String.valueOf(pgid));
            // The switch mode goes through convertSwitchMode, which swaps 0 and 1 for pgType 14.
            operSM.getInput().getPart("v8switchMode")
                    .setValue(String.valueOf(convertSwitchMode(pg.pgType,para.switchMode.intValue())));
            oplist.add(operSM);
        }
        
        // 如果没有参数修改，则不下发命令
        boolean isSuccess = false;
        if (!oplist.isEmpty())
        {
            // fillQueryResult runs even when result is nonzero, so per-operation faults are
            // recorded either way, while the transport code itself is not added to the context on
            // this path.
            int result = sendCommand(neid, oplist);
            isSuccess = fillQueryResult(pg, oplist);
            if (result == 0 && isSuccess)
            {
                // The database write passes restoreMode, restoreWTTime, sdFlag and remainTime;
                // switchMode is sent to the element but is not part of this call.
                Result<?> dbResult =  TEOtnQLayerServiceCenter.getTEOTNMoServiceIF().setOppgPara(neid, pgid, 
                        para.restoreMode, para.restoreWTTime, para.sdFlag, para.remainTime);
                if(dbResult.getErrcode() != 0)
                {
                    List<Integer> objIDList = new ArrayList<Integer>();
                    objIDList.add(neid);
                    TaskQAsnErrorInfoContext.addErrorInfo(objIDList, null,
                            dbResult.getErrcode(), null);
                }
                else
                {
                    // 发通知
                    QAsnOTNPGParaChangeNtf asnNotify = new QAsnOTNPGParaChangeNtf();
                    asnNotify.procID = new Integer(4027);
                    asnNotify.pgList = new QAsnOTNPGList();
                    asnNotify.pgList.add(pg);
                    TEEventSender.sendReliableEvent(asnNotify, TECMDCODE_OTNPGPARA_NOTIFY);
                }
            }
            
        }
    }
    
    /**
     * For pgType 14, 0 becomes 1 and 1 becomes 0. Other values, and every other type, pass through
     * unchanged.
     */
    private static int convertSwitchMode(int pgType, int sm)
    {
        // 单向/双向转换
        // 单向： dual false
        // 双向：dual true
        if (pgType == 14)
        {
            if (sm == 0)
            {
                return 1; // true
            }
            else if (sm == 1)
            {
                return 0; // false
            }
            else
            {
                return sm;
            }
        }
        else
        {
            return sm;
        }
    }
    /**
     * 报文查询结果解析
     * @param pg 
     * 
     * @param oplist 操作
     * @return 所有操作都成功时返回true
     */
    private boolean fillQueryResult(QAsnOTNPG pg, ArrayList<Operation> oplist)
    {
        // Keeps checking after a failure, so each failing operation adds its own error entry
        // before false is returned.
        boolean isSuccess = true;
        for (Operation oper : oplist)
        {
            if (!fillResultByOperation(pg, oper))
            {
                isSuccess = false;
            }
        }        
        return isSuccess;

    }
    /**
     * 按照命令报文的返回结果
     * @param pg
     * 
     * @param oper
     * @return 处理失败返回false
     */
    private boolean fillResultByOperation(QAsnOTNPG pg, Operation oper)
    {
        // Success is judged only by the first fault of the first output part, where "0" means
        // success.
        String retCode = oper.getOutput()[0].getFault(0).getCode();
        if (!"0".equals(retCode))
        {
            // Fault "41183" is mapped to one fixed error code. Any other fault is parsed as an int
            // and reported as is, so a non-numeric code would throw.
            if (retCode.equals("41183"))
            {
                TaskQAsnErrorInfoContext.addErrorInfo(pg.serialID,
                        TENEListMgr.getInstance().getNE(pg.neID).getNEName(),
                        1090601156,
                        TEErrorResourceUtil
                                .getErrCodeResWithDot(1090601156));
            }
            else
            {
                TaskQAsnErrorInfoContext.addErrorInfo(pg.serialID,
                        TENEListMgr.getInstance().getNE(pg.neID).getNEName(),
                        Integer.parseInt(retCode),
                        TEErrorResourceUtil.getErrCodeResWithDot(Integer.parseInt(retCode)));
            }
            return false;
        }
        return true;
    }
    
    /**
     * 对外通讯设备接口
     * 
     * @param neid 网元ID
     * @param oplist 操作列表
     * @return 通讯返回码
     */
    private int sendCommand(int neid, ArrayList<Operation> oplist)
    {
        // 处理通讯接口调用
        OperationResult result;
        // The timeout read at construction is passed unchanged, and the fourth argument is null.
        result = TECommuNEMgr.getInstance().sendCommand(neid, oplist, TIME_OUT, null);      
        List<Integer> objIDList = new ArrayList<Integer>();
        objIDList.add(neid);
        // Falls back to this fixed code when the manager returns null. Otherwise the manager's
        // retCode is returned as is, and nonzero codes are also logged.
        int rtnCode = 1090646019;
        if (null != result) {
            if(result.retCode != 0){
                TELogFactory.getNormalLogger().info("end to call TECommuNEMgr.getInstance().sendCommand!" + " timeOut->" + TIME_OUT+
                        " OperationResult: retCode->" + result.retCode);
            }
            rtnCode = result.retCode;
        }     
        return rtnCode;
    }
}
