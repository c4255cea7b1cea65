/*
 * Reads marine electric cable records and converts them into ASN form in rsp.elecCableList. A
 * requested ID of 0 reads every record through findAll; any other ID reads one record through
 * findByID on the ElecCableID field. The method returns 2 with the fixed error code when the read
 * throws or yields null. Otherwise it returns 0 and reports the database code in rsp.
 */
package com.huawei.nglct.nemgr.marine.e2e.eleccablemgr;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.db.jni.dbservice.bean.TEDaoNameValuePair;
import com.huawei.nglct.nemgr.f_interface.eleccablemgr.AsnGetMarineElecCableReq;
import com.huawei.nglct.nemgr.f_interface.eleccablemgr.AsnGetMarineElecCableRsp;
import com.huawei.nglct.nemgr.f_interface.eleccablemgr.AsnMarineElecCable;
import com.huawei.nglct.nemgr.f_interface.eleccablemgr.AsnMarineElecCableList;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineElecCablePO;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

/**
 * 查询舰载无电源电缆业务处理类
 *
 */
public class TEGetElecCableHandler {
    private static final Logger LOG = TELogFactory.getNormalLogger();
    /**
     * 0 cannot be an ID assigned by TECreateElecCableHandler, whose IDs start at 1, so it can
     * serve as the "all" marker.
     */
    private static final int GET_ALL_FLAG = 0; // 表示获取所有电缆的标识
    private static final String ELEC_CABLE_ID_STR = "ElecCableID"; // 电缆ID字段名

    public int handleRequest(AsnGetMarineElecCableReq req, AsnGetMarineElecCableRsp rsp, TaskMgr tm) {
        LOG.info(TEAsn1Util.getAsn1String(req));
                
        TEDaoOperationResult dbResult = null;
        try {
            // Reading the ID is inside the try block, so a null elecCableID raises
            // NullPointerException, which the catch turns into the fixed error code and a return
            // of 2.
            int elecCableID = req.elecCableID.intValue();
            if (GET_ALL_FLAG == elecCableID) {  // 获取所有电缆
                dbResult = TECommonDaoService.findAll(TEMarineElecCablePO.class);                
            } else {
                List<TEDaoNameValuePair> criteria = new ArrayList<TEDaoNameValuePair>();
                TEDaoNameValuePair aPair = new TEDaoNameValuePair(ELEC_CABLE_ID_STR, String.valueOf(elecCableID));
                criteria.add(aPair);
                dbResult = TECommonDaoService.findByID(TEMarineElecCablePO.class, criteria);
            }
        } catch (Exception e) {
            LOG.error("ElecCable:Get elec cable error!", e);
            rsp.result.isSuccess = false;
            rsp.result.setRetCode(1092743443);
            return 2;
        }
        if (null == dbResult) {
            LOG.error("The dbResult is null!");
            rsp.result.isSuccess = false;
            rsp.result.setRetCode(1092743443);
            return 2;            
        }
        
        // 设置电缆信息
        int retCode = dbResult.getResult();
        if (0 == retCode) {
            AsnMarineElecCableList asnStationList = rsp.elecCableList;            
            AsnMarineElecCable asnCable = null;
            TEMarineElecCablePO cablePO = null;
            List<Object> data = dbResult.getData();
            // Rows are converted in the order the database returns them and appended to the
            // response's existing list.
            for (Object obj : data) {
                cablePO = (TEMarineElecCablePO)obj;
                asnCable = TEMarineElecCableUtil.poCable2AsnCable(cablePO);
                asnStationList.add(asnCable);
            }
            
            rsp.result.isSuccess = true;
            rsp.result.setRetCode(retCode);
        } else {
            // On a database failure the list is left as it was and the database code is passed
            // through.
            rsp.result.isSuccess = false;
            rsp.result.setRetCode(retCode);
        }
        
        LOG.info(TEAsn1Util.getAsn1String(rsp));
        // Returns 0 whenever the database call produced a result, whatever its code.
        return 0;
    }
}
