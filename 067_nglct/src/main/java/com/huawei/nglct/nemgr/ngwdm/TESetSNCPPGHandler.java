/*
 * Applies SNCP protection-group parameter changes from a request that lists one or more groups,
 * each with its NE ID. For each group, createSNCPPGInputByAsnPG turns the parameters into a
 * Datainterface with up to two rows. TESNCApplyBean then runs that data under a sub-function, and
 * doSetSNCPpg turns any failure codes into entries in the thread's error context. saveToDB then
 * stores the group's user label. The conversion step also writes the static SLOT, PORT and PATH
 * fields, which saveToDB reads afterwards, so the two calls must run in that order under one lock.
 * At the end, the errors gathered for all groups become the response's error list.
 */
package com.huawei.nglct.nemgr.ngwdm;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.core.util.asn.AsnUtil;
import com.huawei.core.util.errinfo.TaskQAsnErrorInfoContext;
import com.huawei.network.qasn.asnotnpg.QAsnOTNPG;
import com.huawei.network.qasn.asnotnpg.QAsnOTNPGAndNEID;
import com.huawei.network.qasn.asnotnpg.QAsnOTNPGAndNEIDList;
import com.huawei.network.qasn.asnotnpg.QAsnOTNPGUnit;
import com.huawei.network.qasn.asnotnpg.QAsnSetOTNPGParaReq;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;
import com.huawei.nglct.db.jni.dbservice.bean.TEGeneralKeyValue;
import com.huawei.nglct.db.jni.dbservice.bean.TEGeneralValue;
import com.huawei.nglct.db.jni.dbservice.bean.TEGnlValueElement;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEQueryPortForDataMgr;
import com.huawei.nglct.nemgr.ngwdm.excotnp.impl.adj.TEPExcAdjustServiceHandler;
import com.huawei.nglct.nemgr.ngwdm.exc_v2r16c50.TESNCApplyBean;
import com.huawei.nglct.nemgr.ngwdm.wdminterface.TEWDMInfUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

/**
 * SNCPpg业务设置处理类。
 */
public class TESetSNCPPGHandler extends TEWNEMgrHandler
{
    /**
     * logger
     */
    protected static final Logger LOGGER = TELogFactory.getE2ELogger();
    
    /**
     * slot
     */
    public static int SLOT = -1;
    
    /**
     * 端口
     */
    public static int PORT = -1;
    
    /**
     * PATH
     */
    public static int PATH = -1;
    
    /**
     * SNCP用户标签属性ID
     */
    public static final int W32PORT_ATTR_SNCP_USERLABER = 11009999;
    
    /**
     * Casts the generic structures to the set request and error-return response, then processes
     * every group in the request. Finally it copies the thread's accumulated error response into
     * rsp.errList. rsp.result is assigned once per group, so it holds the value for the last group
     * processed. With an empty group list it is never assigned.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected int handleRequestImpl(FStruct qReq, FStruct qRsp, TaskMgr taskMgr)
    {
        
        QAsnSetOTNPGParaReq req = (QAsnSetOTNPGParaReq)qReq;
        QAsnErrInfoReturn rsp = (QAsnErrInfoReturn)qRsp;
        // The error context is initialised before any group is processed, so the addErrorInfo
        // calls in doSetSNCPpg and the getQAsnErrRsp read below use the same per-thread context.
        TaskQAsnErrorInfoContext.initThisThread();
        TaskQAsnErrorInfoContext.initThisThread();
        TELogFactory.getNormalLogger().error(req.getClass().getName() + "=" + AsnUtil.toString(req, AsnUtil.getAsnPrintTruncateSize()));
        
        // The return value is always 0 whatever the outcome.
        QAsnOTNPGAndNEIDList pg = req.pgList;
        // The list is read through a raw Iterator, so each element must be cast to
        // QAsnOTNPGAndNEID.
        Iterator itPG = pg.iterator();
        while (itPG.hasNext())
        {
            QAsnOTNPGAndNEID neidobj = (QAsnOTNPGAndNEID)itPG.next();
            // saveToDB runs even when doSetSNCPpg has recorded an error for this group, so the
            // user label is stored regardless of whether the apply succeeded.
            synchronized (TESetSNCPPGHandler.class)
            {
                rsp.result = doSetSNCPpg(neidobj);
                saveToDB(neidobj.pg);
            }
        }
        // The list always holds exactly one entry: the combined error response built from every
        // addErrorInfo call made while handling all groups.
        QAsnErrInfoList list = new QAsnErrInfoList();
        list.add(TaskQAsnErrorInfoContext.getQAsnErrRsp());
        rsp.errList = list;
        
        TELogFactory.getNormalLogger().error(rsp.getClass().getName() + "=" + AsnUtil.toString(rsp, AsnUtil.getAsnPrintTruncateSize()));
        return 0;
    }
    
    /**
     * Does nothing when the group has no user label. Otherwise it builds one attribute element and
     * passes it to saveAttrInfoToDB with true. The element uses attribute ID
     * W32PORT_ATTR_SNCP_USERLABER and a five-int object key built from the static SLOT, PORT and
     * PATH. If the request had no unit with unitID 1, those fields keep the values from an earlier
     * request, or -1 if none has set them.
     */
    private void saveToDB(QAsnOTNPG pg)
    {
        if (pg.userLabel != null)
        {
            List<TEGnlValueElement> elementList = new ArrayList<TEGnlValueElement>();
            TEGeneralKeyValue genkey = new TEGeneralKeyValue();
            genkey.setAttrID(W32PORT_ATTR_SNCP_USERLABER);
            
            // The board type is looked up for the NE at SLOT and turned into an abstract port ID
            // together with PORT. The key therefore depends on the board currently known for that
            // slot.
            final int portid =
                    TEQueryPortForDataMgr.getBoardAbstractPortID(pg.neID,
                            TEConfigurationDataMgr.getInstance().getBoardType(pg.neID, SLOT), PORT);
            
            // The key order is a fixed first element, the group's neID, the packed shelf/slot
            // value, the abstract port ID, then the NE path. The key uses pg.neID, while the apply
            // rows use the outer neidobj.neID.
            genkey.setTeObjectID(new int[] {61509, pg.neID, SLOT, portid, PATH});
            TEGnlValueElement gnlElement = new TEGnlValueElement();
            gnlElement.setGnlKeyValue(genkey);
            TEGeneralValue value = new TEGeneralValue();
            value.setsValue(new String(pg.userLabel));
            gnlElement.setGnlValue(value);
            elementList.add(gnlElement);
            TEWDMInfUtil.saveAttrInfoToDB(elementList, true);
        }
    }
    
    /**
     * neidobj与Datainterface转换
     * 
     * @param neidobj 入参 int 接口设置的业务
     */
    private int doSetSNCPpg(QAsnOTNPGAndNEID neidobj)
    {
        // Every path returns 0. Failures return the initial 0 after recording an error, and the
        // success branch parses the code "0". Callers therefore learn of failures only through
        // TaskQAsnErrorInfoContext.
        int result = 0;
        Datainterface inputData = createSNCPPGInputByAsnPG(neidobj);
        TELogFactory.getNormalLogger().error("createSNCPPGInputByAsnPG");
        if (inputData == null)
        {
            TaskQAsnErrorInfoContext.addErrorInfo(neidobj.pg.serialID,
                    TENEListMgr.getInstance().getNE(neidobj.pg.neID).getNEName(),
                    1090592822,
                    TEErrorResourceUtil.getErrCodeResWithDot(1090592822));
            return result;
        }
        
        TESNCApplyBean svcBean = new TESNCApplyBean();
        // createSubFunc returns null only when the factory throws. That case is reported with its
        // own error code and the bean is not called.
        SubFunc subFunc = createSubFunc(neidobj.pg.neID, 2181541);
        if (subFunc == null)
        {
            TaskQAsnErrorInfoContext.addErrorInfo(neidobj.pg.serialID,
                    TENEListMgr.getInstance().getNE(neidobj.pg.neID).getNEName(),
                    1090646019, TEErrorResourceUtil.getErrCodeResWithDot(1090646019));
            return result;
        }
        
        Datainterface output = svcBean.performBussinessProcess(neidobj.pg.neID, subFunc, inputData, null, null, null);
        TELogFactory.getNormalLogger().error("performBussinessProcess");
        // 服务执行 - 失败
        if (!(output.getErrorMessage().getErrorcode().equals(String.valueOf(0))))
        {
            // 提取错误码
            int retCode = Integer.parseInt(output.getErrorMessage().getErrorcode());
            
            // 检查是否含有返回行
            if (output.getBussinessParams().getRowParams() == null)
            {
                // 没有返回行 - 取总错误码
                TaskQAsnErrorInfoContext.addErrorInfo(neidobj.pg.serialID, TENEListMgr.getInstance()
                        .getNE(neidobj.pg.neID).getNEName(), retCode,
                        TEErrorResourceUtil.getErrCodeResWithDot(retCode));
                
            }
            else
            {
                // 有返回行 -- 取行的错误码
                RowParams[] rp = output.getBussinessParams().getRowParams();
                // Falls back to the overall error code when the reply has an empty row array or
                // when its first row carries no row errors. Only the first row's errors are used,
                // even if later rows have some.
                if (rp.length == 0 || rp[0].getRowErrors() == null)
                {
                    // 无返回行或行错误码不存在 -- 取总错误码
                    TaskQAsnErrorInfoContext.addErrorInfo(neidobj.pg.serialID, TENEListMgr.getInstance()
                            .getNE(neidobj.pg.neID).getNEName(), retCode,
                            TEErrorResourceUtil.getErrCodeResWithDot(retCode));
                }
                else
                {
                    // Each row error adds a separate entry with its own code. For example, a first
                    // row holding two errors yields two entries, and the overall code is not
                    // added.
                    for (RowErrors rw : rp[0].getRowErrors())
                    {
                        int code = Integer.parseInt(rw.getErrorMessage().getErrorcode());
                        TaskQAsnErrorInfoContext.addErrorInfo(neidobj.pg.serialID, TENEListMgr.getInstance()
                                .getNE(neidobj.pg.neID).getNEName(), code,
                                TEErrorResourceUtil.getErrCodeResWithDot(code));
                    }
                }
            }
        }
        else
        {
            // Reached only when the error code string equals "0", so the result parses to 0.
            result = Integer.parseInt(output.getErrorMessage().getErrorcode());
        }
        return result;
    }
    
    /**
     * 创建功能点
     * 
     * @param neID NE标识 int
     * @param sfid 功能点ID int
     * @return SubFunc 功能点
     */
    private SubFunc createSubFunc(int neID, int sfid)
    {
        // Any exception from the factory is logged and converted to null. Callers treat null as
        // "sub-function unavailable" rather than letting the exception propagate.
        SubFunc subFunc = null;
        try
        {
            subFunc = TECreateObjectFactory.getSubFunc(neID, sfid);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("createSubFunc: Get SubFunc fail!", e);
            return null;
        }
        return subFunc;
    }
    
    /**
     * 从入参中提取参数组建Datainterface对象
     * 
     * @param neidobj QAsnOTNPGAndNEID
     * @return Datainterface
     */
    private Datainterface createSNCPPGInputByAsnPG(QAsnOTNPGAndNEID neidobj)
    {
        // Never returns null. The first row, with protectUnit "2", is built when at least one of
        // restoreWTTime, workUnitDelayTime or sdFlag is set. The second row, with protectUnit "1",
        // is built when protectUnitDelayTime is set. With none of these set, the BussinessParams
        // has no rows but is still attached. The unit-list scan between the two rows runs in every
        // case.
        Datainterface inputData = new Datainterface();
        
        // 设置BussinessParams
        BussinessParams bp = new BussinessParams();
        // 设置RowParams
        if (neidobj.pg.pgPara.restoreWTTime != null || neidobj.pg.pgPara.workUnitDelayTime != null
                || neidobj.pg.pgPara.sdFlag != null)
        {
            RowParams rp = new RowParams();
            // 设置Param
            Param para = new Param();
            para.setName("neID");
            // The row's neID comes from the outer wrapper, not from the group's own neID field.
            para.setValue(String.valueOf(neidobj.neID));
            rp.addParam(para);
            
            para = new Param();
            para.setName("pgno");
            para.setValue(String.valueOf(neidobj.pg.pgID));
            rp.addParam(para);
            
            para = new Param();
            para.setName("revertivemode");
            // restoreMode is always sent as revertivemode, whereas the three optional fields below
            // are added only when non-null.
            para.setValue(String.valueOf(neidobj.pg.pgPara.restoreMode));
            rp.addParam(para);
            if (neidobj.pg.pgPara.restoreWTTime != null)
            {
                para = new Param();
                para.setName("WTRtime");
                para.setValue(String.valueOf(neidobj.pg.pgPara.restoreWTTime));
                rp.addParam(para);
            }
            if (neidobj.pg.pgPara.workUnitDelayTime != null)
            {
                para = new Param();
                para.setName("delayTime");
                para.setValue(String.valueOf(neidobj.pg.pgPara.workUnitDelayTime));
                rp.addParam(para);
            }
            if (neidobj.pg.pgPara.sdFlag != null)
            {
                para = new Param();
                para.setName("sdenablingflag");
                para.setValue(String.valueOf(neidobj.pg.pgPara.sdFlag));
                rp.addParam(para);
            }
            para = new Param();
            para.setName("protectUnit");
            // The value "2" here and "1" in the second row are how the bean tells apart the two
            // rows, which otherwise share neID and pgno.
            para.setValue(String.valueOf(2));
            rp.addParam(para);
            
            bp.addRowParams(rp);
            
        }
        
        // Only units with unitID 1 affect anything; other unit IDs are skipped by the default
        // branch.
        for (Object unitObj : neidobj.pg.unitList)
        {
            QAsnOTNPGUnit ou = (QAsnOTNPGUnit)unitObj;
            switch (ou.unitID)
            {
                case 1:
                    // SLOT, PORT and PATH are static and shared by every handler instance and
                    // thread, so the caller holds the class lock until saveToDB has read them;
                    // each unit with unitID 1 overwrites the previous one, so the last such unit
                    // wins.
                    SLOT = ou.shelfID.intValue() * 65536 + ou.slotID;
                    // Keeps only the low 16 bits of the port ID. For example, 0x00010005 becomes
                    // 5.
                    PORT = ou.portID & 0xffff;
                    // 转换QAsnOTNPathIDList为网元通道ID
                    PATH = TEPExcAdjustServiceHandler.conertE2EOtnPathIDListToNePath(ou.oPathIDList);
                    break;
                default:
                    break;
            }
        }
        
        // The protection-unit row is built only when protectUnitDelayTime is present.
        if (neidobj.pg.pgPara.protectUnitDelayTime != null)
        {
            RowParams rp = new RowParams();
            // 设置Param
            Param para = new Param();
            para.setName("neID");
            para.setValue(String.valueOf(neidobj.neID));
            rp.addParam(para);
            
            para = new Param();
            para.setName("pgno");
            para.setValue(String.valueOf(neidobj.pg.pgID));
            rp.addParam(para);
            
            para = new Param();
            para.setName("revertivemode");
            para.setValue(String.valueOf(neidobj.pg.pgPara.restoreMode));
            rp.addParam(para);
            // WTRtime is repeated in this row when present, while delayTime here carries
            // protectUnitDelayTime instead of workUnitDelayTime.
            if (neidobj.pg.pgPara.restoreWTTime != null)
            {
                para = new Param();
                para.setName("WTRtime");
                para.setValue(String.valueOf(neidobj.pg.pgPara.restoreWTTime));
                rp.addParam(para);
            }
            
            para = new Param();
            para.setName("delayTime");
            para.setValue(String.valueOf(neidobj.pg.pgPara.protectUnitDelayTime));
            rp.addParam(para);
            
            para = new Param();
            para.setName("protectUnit");
            para.setValue(String.valueOf(1));
            rp.addParam(para);
            
            // Only extra attributes named "switchDetectTime" are forwarded, under the parameter
            // name "switchDectTime" with their value unchanged. Other names are ignored. Duplicate
            // matches each add their own parameter.
            if (neidobj.pg.nExAttrList != null)
            {
                for (Object nvObj : neidobj.pg.nExAttrList)
                {
                    QAsnNameAndValueString nvs = (QAsnNameAndValueString)nvObj;
                    String nameTemp = AsnUtil.strValue(nvs.name);
                    String valueTemp = AsnUtil.strValue(nvs.value);
                    if ("switchDetectTime".equals(nameTemp))
                    {
                        para = new Param();
                        para.setName("switchDectTime");
                        para.setValue(valueTemp);
                        rp.addParam(para);
                    }
                }
            }
            
            bp.addRowParams(rp);
        }
        
        // The business params are attached even when neither row was added.
        inputData.setBussinessParams(bp);
        
        return inputData;
    }
}
