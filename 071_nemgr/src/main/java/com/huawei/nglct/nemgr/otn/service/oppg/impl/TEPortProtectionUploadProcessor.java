/*
 * Runs the port protection group query for one NE and stores the groups the NE returns.
 * getInstance lazily creates one shared instance. upLoad builds a sub function from the command
 * code in getSfid and a one-row neId/groupId input, then calls performBussinessProcess. That
 * method delegates to the superclass query and calls doSave only when the reply's error code is 0.
 * doSave converts each returned row into a TEWDMPortProtectionGroup tagged with the neid field and
 * replaces that NE's stored list. Because the instance is shared, neid holds the NE of the most
 * recent call.
 */
package com.huawei.nglct.nemgr.otn.service.oppg.impl;

import com.huawei.core.util.errinfo.ErrInfoReturn;
import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgNEInfo;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEWDMPortProtectionGroup;
import com.huawei.nglct.nemgr.otn.service.oppg.impl.mo.TEOTNPortProtectionMo;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 端口保护组上载
 */
public class TEPortProtectionUploadProcessor
    extends com.huawei.nglct.nemgr.ngwdm.portprotection_v2r7c02.TEQueryPortProtectionGroup {
    
    protected int TIME_OUT = 60;
    
    private final static int DEFAULT_GROUP_ID = 0;
    
    // Datainterface for operate package
    protected Datainterface outputData = new Datainterface();
    
    /**
     * Written by upLoad and performBussinessProcess and read by doSave to tag each converted
     * record, so it must be set before doSave runs.
     */
    protected int neid;
    
    // function domain for this task
    protected SubFunc subfunc = null;
    
    // operlist input
    protected Datainterface inputData = null;
    
    private static final Logger logger = LoggerFactory.getLogger(TEPortProtectionUploadProcessor.class);
    
    private static TEPortProtectionUploadProcessor instance = null;
    
    /**
     * Synchronized, so concurrent first calls still create a single instance; later calls return
     * that same object.
     */
    public synchronized static TEPortProtectionUploadProcessor getInstance() {
        if (instance == null) {
            instance = new TEPortProtectionUploadProcessor();
        }
        return instance;
    }
    
    /**
     * Sets result 0 once the query has run; the query outcome only decides whether doSave stores
     * anything.
     */
    public TEErrInfoReturn upLoad(TEDataCfgNEInfo neInfo) {
        ErrInfoReturn errInfoReturn = new TEErrInfoReturn();
        int neID = neInfo.getNeID();
        this.neid = neID;
        int sfid = getSfid();
        // get sub func
        SubFunc subFunc = createSubFunc(neID, sfid);
        Datainterface inputData = null;
        
        // based on neid, create datainterface item
        inputData = createDataInterface(neID);
        
        logger.info("upLoad portprotect begin:", neID);
        performBussinessProcess(neID, subFunc, inputData, null, null, null);
        logger.info("upLoad portprotect end:");
        
        errInfoReturn.setResult(0);
        return (TEErrInfoReturn) errInfoReturn;
    }
    
    // assist to create sub func object
    private SubFunc createSubFunc(int neID, int sfid) {
        
        SubFunc subFunc = null;
        try {
            subFunc = TECreateObjectFactory.getSubFunc(neID, sfid);
        }
        catch (Exception e) {
            logger.error("createSubFunc: Get SubFunc fail!", e);
        }
        
        return subFunc;
    }
    
    // assist to get sfid
    private int getSfid() {
        // Same command code as TECMDCODE_WDM_OPPG_QUERY in TEPortProtectionUploadHandler.
        return 2105791;
    }
    
    // assist to create datainterface obj 
    private Datainterface createDataInterface(int neID) {
        
        Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        inputData.setBussinessParams(bussiness);
        RowParams rowparams = new RowParams();
        Param param = new Param("neId", String.valueOf(neID));
        
        rowparams.addParam(param);
        param = new Param("groupId", String.valueOf(DEFAULT_GROUP_ID));
        
        rowparams.addParam(param);
        bussiness.addRowParams(rowparams);
        return inputData;
    }
    
    /*
     * 不需要记录操作日志
     */
    public boolean isNeedOperationlog() {
        return false;
    }
    
    /** 
    * 执行查询，网元返回成功时保存结果
     */
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress) {
        this.neid = neid;
        // neid is set before this call so doSave, reached from here, tags records with the NE that
        // was queried.
        Datainterface output = super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
        if (output.getErrorMessage() != null) {
            logger.info("performBussinessProcess port protect exec result:"
                + output.getErrorMessage().getErrorcode());
        }
        // The code is parsed from its string form, and data is saved only when an error message
        // exists and its code is 0. For example, "0" saves, any other code skips the save, and a
        // reply with no error message also skips it.
        if ((output.getErrorMessage() != null)
            && (Integer.parseInt(output.getErrorMessage().getErrorcode()) == 0)) {
            doSave(output);
        }
        return output;
    }
    
    protected void doSave(Datainterface output) {
        
        // One group object is built per returned row, so the list size equals the number of rows.
        RowParams[] rp = output.getBussinessParams().getRowParams();
        List<TEWDMPortProtectionGroup> result = new ArrayList<TEWDMPortProtectionGroup>(rp.length);
        for (RowParams row : rp) {
            TEWDMPortProtectionGroup pg = TEPortProtectionConvertor.convertRowParamsToObject(this.neid, row);
            result.add(pg);
        }
        logger.info("doSave: the number of portprotectionrecord is !" + result.size());
        // The loop logs only the first record and then breaks, giving a sample rather than a full
        // dump.
        for (Iterator it = result.iterator(); it.hasNext();) {
            TEWDMPortProtectionGroup portPG = (TEWDMPortProtectionGroup) it.next();
            logger.info("doSave: first record is: !" + portPG.getDevID() + "_" + portPG.getIndexPGID() + "_"
                + portPG.getPgType() + "_" + portPG.getPgName());
            break;
        }
        // An empty reply skips the replace, so an NE that returns no rows keeps its previously
        // stored groups.
        if (!result.isEmpty()) {
            TEOTNPortProtectionMo.getInstance().replaceOppgListToDB(this.neid, result);
        }
    }
}
