/*
 * Extends the set-baseline flow so that, once the NE accepts the new baseline, the chosen test
 * record is first marked as saved and then the same NM baseline steps as the parent's run. It
 * relies on the fields that the parent's performBussinessProcess filled in for this request. It
 * replaces the response with a single row carrying the client-form baseline file name.
 */
package com.huawei.nglct.nemgr.marine.linemonitor;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.otdr.TESLMOTDRDataMgr;

/**
 * 保存并设置为基准曲线功能实现
 * 
 */
public class TESLMSaveAndModifyBaseLineBean extends TESLMSetBaseLineBean {
    

    /**
     * 操作成功
     */
    @Override
    protected void operSuccess() {
        // The record is marked saved before the old baseline is deleted, using the NM-form
        // fileName converted earlier in the parent's request handling.
        TESLMOTDRDataMgr.makeTestRecordSaved(neid, indexID, testMode, fileName);
        
        log.info("MARINE ---- ne responds. succeeded to set base line");
        log.info("MARINE ---- delete current base line");
        TESLMOTDRDataMgr.deleteBaseLine(neid, indexID, testMode);
        
        log.info("MARINE ---- MAKE new base line file name for nm");
        String newBLName1 = 
                TESLMOTDRDataMgr.makeBaseLineName(indexID,
                                     testMode, lmiNEID, 
                                     lmiSlotID, lmiPortID,
                                     fileName);
        log.info("MARINE ---- newBLName->" + newBLName1);
        
        // The copy that was sent to the NE is copied again under the new baseline name and then
        // deleted; a failed delete is only logged.
        TESLMOTDRDataMgr.copyNewFile(neid, sendToNEFile.getName(), newBLName1);
        try {
            sendToNEFile.delete();
        } catch (Exception e1) {
            log.error("TESLMSaveAndModifyBaseLineBean.operSuccess() fail!", e1);
        }
        
        log.info("MARINE ---- SET NEW BASELINE ON NM");
        TESLMOTDRDataMgr.updateBaseLine(neid, indexID, testMode, 
                newBLName1);

        //将OTDR文件名转换为前台所见文件名
        String clientBLName =
                TESLMOTDRDataMgr.convertNMUTCFileNameToAppletFileName(newBLName1, neid);   
            //构造响应包
        BussinessParams obus = new BussinessParams();
        // Any business params left by the parent call are replaced by this single-row response.
        outputData.setBussinessParams(obus);
            
        RowParams orow = new RowParams();
        Param oparam = new Param();
        oparam.setName("newBaseLineFileName");
        oparam.setValue(clientBLName);
        orow.addParam(oparam);
        
        obus.addRowParams(orow);
    }
}
