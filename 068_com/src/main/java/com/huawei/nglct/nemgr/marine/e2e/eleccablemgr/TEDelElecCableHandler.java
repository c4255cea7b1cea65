/*
 * Deletes marine electric cable records by ID in a single database call. handleRequest turns each
 * requested ID into an "ElecCableID" name/value pair and passes the whole list to deleteByID. It
 * then copies the database result code into rsp. The method returns 2 only when the call throws or
 * yields null. In every other case it returns 0, even when the database reports a failure, which
 * then shows only in rsp.
 */
package com.huawei.nglct.nemgr.marine.e2e.eleccablemgr;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.db.jni.dbservice.bean.TEDaoNameValuePair;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnIntList;
import com.huawei.nglct.nemgr.f_interface.eleccablemgr.AsnDelMarineElecCableReq;
import com.huawei.nglct.nemgr.f_interface.eleccablemgr.AsnDelMarineElecCableRsp;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineElecCablePO;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

/**
 * 删除无电源电缆类
 *
 */
public class TEDelElecCableHandler {
    
    private static final Logger LOG = TELogFactory.getNormalLogger();
    
    public int handleRequest(AsnDelMarineElecCableReq req, AsnDelMarineElecCableRsp rsp, TaskMgr tm) {
        
        LOG.info(TEAsn1Util.getAsn1String(req));
        AsnIntList cableIDList = req.elecCableIDList;
        // Returns 0 without filling rsp, so the response result keeps the caller's initial values.
        if (cableIDList.isEmpty()) { // 删除电缆为空，则直接返回成功
            LOG.info("ElecCable: delete null success!");
            return 0;
        }
        
        List<TEDaoNameValuePair> deleteCriterion = new ArrayList<TEDaoNameValuePair>(cableIDList.size());
        int len = cableIDList.size();
        for (int i = 0; i < len; i++) {
            // The field name must match the column that TEGetElecCableHandler queries, and each ID
            // is passed as its decimal string.
            TEDaoNameValuePair aPair = new TEDaoNameValuePair("ElecCableID", String.valueOf(cableIDList.get(i)));
            deleteCriterion.add(aPair);
        }
        
        // 删除电缆数据库操作
        TEDaoOperationResult dbResult = null;
        try {
            // The delete goes through TEMarineElecCablePO, as the other handlers here do.
            dbResult = TECommonDaoService.deleteByID(TEMarineElecCablePO.class, deleteCriterion);
        } catch (Exception e) {
            LOG.error("ElecCable: Delete elec cable error!", e);
            // On an exception, rsp is marked failed with the fixed error code and the method
            // returns 2.
            rsp.result.isSuccess = false;
            rsp.result.setRetCode(1092743443);
            return 2;
        }
        if (null == dbResult) {
            LOG.error("ElecCable:The dbResult is null!");
            rsp.result.isSuccess = false;
            rsp.result.setRetCode(1092743443);
            return 2;            
        }
        
        // 获取删除电缆数据库操作结果
        int retCode = dbResult.getResult();
        // The database code is copied whether it signals success or failure; isSuccess is true
        // only for 0.
        rsp.result.setRetCode(retCode);
        if (0 == retCode) {
            rsp.result.isSuccess = true;
        } else {
            rsp.result.isSuccess = false;
        }
        
        LOG.info(TEAsn1Util.getAsn1String(rsp));
        // Returns 0 here even for a non-zero database code; callers must check rsp.result for the
        // outcome.
        return 0;
    }
}
