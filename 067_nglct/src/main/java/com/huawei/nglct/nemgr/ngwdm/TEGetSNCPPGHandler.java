/*
 * Answers a protection-group query for a list of NE pairs. For each pair it builds a one-row
 * business request, runs it through an SNC query bean with a sub-function made for that NE, and
 * turns every returned row into an ASN protection group with a working unit and a protection unit.
 * A failure at any step is recorded against the pair in the thread's error context and gives no
 * groups for that NE, while the other pairs still run. executeTask drives the loop and copies the
 * collected errors into the response at the end.
 */
package com.huawei.nglct.nemgr.ngwdm;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.asn.AsnUtil;
import com.huawei.core.util.errinfo.TaskQAsnErrorInfoContext;
import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.asnotnpg.QAsnGetOTNPGReq;
import com.huawei.network.qasn.asnotnpg.QAsnGetOTNPGRsp;
import com.huawei.network.qasn.asnotnpg.QAsnOTNPG;
import com.huawei.network.qasn.asnotnpg.QAsnOTNPGList;
import com.huawei.network.qasn.asnotnpg.QAsnOTNPGPara;
import com.huawei.network.qasn.asnotnpg.QAsnOTNPGUnit;
import com.huawei.network.qasn.asnotnpg.QAsnOTNPGUnitList;
import com.huawei.network.qasn.m_q_trans_common.QAsnNEPair;
import com.huawei.network.qasn.m_q_common.QAsnOTNLevelPath;
import com.huawei.network.qasn.m_q_common.QAsnOTNLevelPathList;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.ngwdm.exc_v2r16c50.TESNCQueryBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.util.task.TEAbstractTaskHandler;

import java.math.BigInteger;

import org.slf4j.Logger;

public class TEGetSNCPPGHandler extends TEAbstractTaskHandler<QAsnGetOTNPGReq, QAsnGetOTNPGRsp> {
    
    
    /**
     * Value of roleType for a group's working unit; ASN_UNIT_PCT marks its protection unit.
     */
    public static final int ASN_UNIT_WORK = 1;
    
    public static final int ASN_UNIT_PCT = 2;

    
    public TEGetSNCPPGHandler(int cmdcode) {
        super(cmdcode);
        
    }

    private final Logger logger = getLogger();
    
    /**
     * Always returns Result(0), so per-NE failures reach the caller only through rsp.errorInfo.
     * The error context is initialised before any error is added and read back after the loop. An
     * empty neIDList gives an empty pgList and no errors.
     */
    @Override
    protected Result executeTask(QAsnGetOTNPGReq req, QAsnGetOTNPGRsp rsp, Task task) {
        TaskQAsnErrorInfoContext.initThisThread();
        logger.info(req.getClass().getName() + "=" + AsnUtil.toString(req, AsnUtil.getAsnPrintTruncateSize()));
        
        rsp.pgList = new QAsnOTNPGList();
        Datainterface output = null;
        for (Object obj : req.neIDList) {
            QAsnNEPair pair = (QAsnNEPair) obj;
            // output is null when any step failed; convertAsnPGToOutput then returns an empty
            // list, so this pair adds nothing to the response.
            output = doGetSNCPpg(pair);
            QAsnOTNPGList pglist = convertAsnPGToOutput(output, pair);
            for (Object pgObj : pglist) {
                QAsnOTNPG pg = (QAsnOTNPG) pgObj;
                rsp.pgList.addElement(pg);
            }
            
        }
        rsp.errorInfo = TaskQAsnErrorInfoContext.getQAsnErrRsp();
        logger.info(rsp.getClass().getName() + "=" + AsnUtil.toString(rsp, AsnUtil.getAsnPrintTruncateSize()));
        return new Result(0);
    }
    

    /**
     * Three checks guard this method: request building, sub-function creation and business
     * processing. Each failed check adds an error for pair.oneID with the NE's name and returns
     * null; otherwise the bean's output is returned unchanged.
     */
    private Datainterface doGetSNCPpg(QAsnNEPair pair) {
        int returnPGID = 0;
        Datainterface inputData = convertGetSCNPPGInputByAsnPG(pair);
        if (inputData == null) {
            // The NE name is read from the NE list (empty for an NE the program doesn't hold).
            TaskQAsnErrorInfoContext.addErrorInfo(pair.oneID, 
                    neName(pair.neID),
                    1090592822,
                    TEErrorResourceUtil.getErrCodeResWithDot(1090592822));
            return null;
        }
        TESNCQueryBean svcBean = new TESNCQueryBean();
        // createSubFunc turns any exception into null, which the next check records as an error
        // entry.
        SubFunc subFunc = createSubFunc(pair.neID, 2181538);
        if (subFunc == null) {
            TaskQAsnErrorInfoContext.addErrorInfo(pair.oneID, 
                    neName(pair.neID),
                    1090646019,
                    TEErrorResourceUtil.getErrCodeResWithDot(1090646019));
            return null;
        }
        Datainterface output = svcBean.performBussinessProcess(pair.neID, subFunc, 
                inputData, null, null, null);
        if (output == null) {
            TaskQAsnErrorInfoContext.addErrorInfo(pair.oneID,
                    neName(pair.neID),
                    1091092493,
                    TEErrorResourceUtil.getErrCodeResWithDot(1091092493));
            return null;
        }
        return output;
    }
    /** The NE's name in the NE list; empty for an NE the program doesn't hold. */
    private static String neName(int neID) {
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        return ne == null ? "" : ne.getNEName();
    }

    /**
     * Puts the NE ID and a pgno of "0" into a single row, which forms the query's only parameters.
     */
    private Datainterface convertGetSCNPPGInputByAsnPG(QAsnNEPair pair) {
        Datainterface inputData = new Datainterface();
        BussinessParams bp = new BussinessParams();


        RowParams rp = new RowParams();
        Param para = new Param();
        
        para.setName("neid");
        para.setValue(String.valueOf(pair.neID));
        rp.addParam(para);
        
        para = new Param();
        para.setName("pgno");
        para.setValue("0");
        rp.addParam(para);
        
        bp.addRowParams(rp);
       
        
        inputData.setBussinessParams(bp);
        return inputData;
    }
    
    /**
     * Each row that has a pgno becomes one group. Every other field the row reads must be present
     * and hold numeric text, because getValue, parseInt and BigInteger throw otherwise.
     */
    private QAsnOTNPGList convertAsnPGToOutput(Datainterface output, QAsnNEPair pair) {
        QAsnOTNPGList pglist = new QAsnOTNPGList();
        if (output != null && output.getBussinessParams() != null) {
              
            RowParams[] rowdatas = output.getBussinessParams().getRowParams();    
            for (Object rowobj : rowdatas) {
                RowParams rowdata = (RowParams)rowobj;
                QAsnOTNPG pg = new QAsnOTNPG();
                pg.neID = pair.neID;
                int NEID = pair.neID;
                // pgno is the only field checked before parsing; rows without it are passed over.
                if (null == rowdata.getParam("pgno")) {
                    continue;
                }
                pg.pgID = Integer.parseInt(rowdata.getParam("pgno").getValue());
                pg.pgType = Integer.parseInt(rowdata.getParam("protectType").getValue());
                pg.pgLevel = Integer.parseInt(rowdata.getParam("serviceType").getValue());
                QAsnOTNPGPara asnPara = new QAsnOTNPGPara();
                asnPara.sdFlag = Integer.parseInt(rowdata.getParam("sdenablingflag").getValue());
                asnPara.restoreMode = Integer.parseInt(rowdata.getParam("revertivemode").getValue());
                asnPara.restoreWTTime = Integer.parseInt(rowdata.getParam("WTRtime").getValue());
                // The delay times are parsed as BigInteger rather than int, so values beyond the
                // int range are kept.
                asnPara.workUnitDelayTime = new BigInteger(rowdata.getParam("delayTime").getValue());
                asnPara.protectUnitDelayTime = new BigInteger(rowdata.getParam("pDelayTime").getValue());

                pg.pgPara = new QAsnOTNPGPara();
                pg.pgPara = asnPara;
                
                // The working unit takes the source slot, port and path. The protection unit below
                // takes the p-prefixed fields. Both units use the pair's NE.
                QAsnOTNPGUnit pgworkunit = new QAsnOTNPGUnit();
                pgworkunit.neID = NEID;
                pgworkunit.slotID = Integer.parseInt(rowdata.getParam("sourceSlot").getValue());
                pgworkunit.portID = Integer.parseInt(rowdata.getParam("sourcePort").getValue());
                pgworkunit.path = Integer.parseInt(rowdata.getParam("sourcePath").getValue());
                pgworkunit.roleType = ASN_UNIT_WORK;
                
                QAsnOTNPGUnit pgprotcunit = new QAsnOTNPGUnit();
                pgprotcunit.neID = NEID;
                pgprotcunit.slotID = Integer.parseInt(rowdata.getParam("pSourceSlot").getValue());
                pgprotcunit.portID = Integer.parseInt(rowdata.getParam("pSourcePort").getValue());
                pgprotcunit.path = Integer.parseInt(rowdata.getParam("pSourcePath").getValue());
                pgprotcunit.roleType = ASN_UNIT_PCT;

                // A null or empty OTNLevel leaves both units without a level list. Otherwise one
                // level entry with path -1 is built, and that same object goes into both units'
                // lists.
                if (rowdata.getParam("OTNLevel").getValue() != null && !"".equals(rowdata.getParam("OTNLevel").getValue())) {
                    QAsnOTNLevelPath worklevel = new QAsnOTNLevelPath();
                    worklevel.level = Integer.parseInt(rowdata.getParam("OTNLevel").getValue());
                    worklevel.path = new BigInteger("-1");
                    pgprotcunit.oPathIDList = new QAsnOTNLevelPathList();
                    pgworkunit.oPathIDList = new QAsnOTNLevelPathList();
                    pgprotcunit.oPathIDList.add(worklevel);
                    pgworkunit.oPathIDList.add(worklevel);
                }
                // The working unit is always first in unitList and the protection unit second.
                pg.unitList = new QAsnOTNPGUnitList();
                pg.unitList.add(pgworkunit);
                pg.unitList.add(pgprotcunit);
                pglist.addElement(pg);
            }
        } else {
            logger.info("getSNCP outputdata is null!");
        }
        return pglist;
    }

    /**
     * Any exception from the factory is logged, and null is returned in its place.
     */
    private SubFunc createSubFunc(int neID, int sfid) {
        SubFunc subFunc = null;

        try {
            subFunc = TECreateObjectFactory.getSubFunc(neID, sfid);
        } catch (Exception e) {
            getLogger().error("createSubFunc: Get SubFunc fail!", e);
           
        }
        return subFunc;
    }
}
