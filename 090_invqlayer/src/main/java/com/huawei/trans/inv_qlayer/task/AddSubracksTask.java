/*
 * Adds several subracks to one network element in three passes and reports one result per subrack.
 * The first pass builds a TETransSubrack for each requested subrack. It adds an unnamed subrack 0
 * straight to the MO service and queues every other subrack for a single addLogicShelf call. The
 * second pass adds the MOs for the queued subracks that the device accepted. The third pass
 * applies each added subrack's cross-connect licence through the NE's subrack adapter and stores
 * the licence values on the MO. The request's limit lists are remembered by subrack ID so the
 * third pass can find them.
 */
package com.huawei.trans.inv_qlayer.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.asn.AsnUtil;
import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.nglct.nemgr.neadapter.TENEFuntionAdapterMgr;
import com.huawei.nglct.nemgr.neadapter.functionadapter.subrack.SubrackLicenseObj;
import com.huawei.nglct.nemgr.neadapter.functionadapter.subrack.TESubrackSectionIF;
import com.huawei.trans.asn.base.data.configuration.AsnSubrackInfo;
import com.huawei.trans.asn.base.data.configuration.AsnSubrackXClimitInfo;
import com.huawei.trans.asn.base.data.configuration.AsnSubrackXClimitInfoList;
import com.huawei.trans.asn.topo.chassisview.AsnAddSubracksReq;
import com.huawei.trans.asn.topo.chassisview.AsnAddSubracksRsp;
import com.huawei.trans.asn.topo.chassisview.AsnSubrackErrInfo;
import com.huawei.trans.basemoadapter.mo.TETransSubrack;
import com.huawei.trans.inv_qlayer.servicemgr.TEServiceCenter;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 批量添加子架任务
 *
 */
public class AddSubracksTask extends AbstractQTask<AsnAddSubracksReq, AsnAddSubracksRsp> {
    private static final Logger logger = LoggerFactory.getLogger(AddSubracksTask.class);       
    @Override
    protected void executeTask(AsnAddSubracksReq req, AsnAddSubracksRsp rsp, Task task) {
        // The user and sender task go into thread-local context before any service call, so work
        // done further down can read them.
        TaskContext.setUserID(req.userID.intValue());
        TaskContext.setSenderTask(task);
        
        int devID = req.neID.intValue();
        int subrackID = 0;
        AsnSubrackInfo asnSubrack = null;
        AsnSubrackErrInfo asnOne = null;
        TETransSubrack subrackMo = null;
        // This map is keyed by subrack ID. If the request repeats an ID, the later entry's limit
        // list replaces the earlier one.
        Map<Integer, AsnSubrackXClimitInfoList> subrackXCMap = new HashMap<Integer, AsnSubrackXClimitInfoList>();
        List<TETransSubrack> subrackMos = new ArrayList<TETransSubrack>();
        List<TETransSubrack> sucessSubrackMos = new ArrayList<TETransSubrack>();
        boolean hasSucess = false;
        Result<?> ret = null;
        String memo = null;
        int size = req.subrackInfoList.size();
        for(int i = 0; i < size; i++) {
            asnSubrack = req.subrackInfoList.get(i);
            subrackID = asnSubrack.subrackID;
            subrackXCMap.put(subrackID, asnSubrack.subrackXClimitInfoList);
            
            
            memo = new String(asnSubrack.subrackName);
            subrackMo = new TETransSubrack(devID, subrackID);
            subrackMo.setPosition("shelf" + subrackID);
            subrackMo.setType(asnSubrack.subrackType);
            subrackMo.setMemo(memo);
            // Only subrack 0 with an empty or all-blank name skips addLogicShelf. A named subrack
            // 0 is batched like any other ID.
            if(0 == subrackID && (memo.equals("") || memo.trim().equals(""))) {
                ret = TEServiceCenter.getTEMOService().addSubrack(subrackMo);
                if(ret.isFailed()) {
                    //TODO 错误待改造
                    asnOne = new AsnSubrackErrInfo();
                    asnOne.subrackID = BigInteger.valueOf(subrackID);
                    asnOne.errCode.isSuccess = false;
                    asnOne.errCode.retCode = BigInteger.valueOf(ret.getErrcode());                    
                    rsp.errInfoList.add(asnOne);
                }
                else {
                    sucessSubrackMos.add(subrackMo);
                }
            }
            else {
                subrackMos.add(subrackMo);
            }
        }
        
        // The whole batch goes to the device in one call. If that call throws or fails, the task
        // returns with a single overall error. Subrack 0 may already have been added by then, and
        // it gets no licence step.
        if(!subrackMos.isEmpty()) {
            Result<Map<TETransSubrack, ErrorInfo>> result = null;
            try {
                result = TEServiceCenter.getSubrackService().addLogicShelf(devID, subrackMos);
            }
            catch(VMFException e) {
                logger.error("Fail to add logic subracks for ne " + devID, e);
                rsp.result.isSuccess = false;
                rsp.result.retCode = BigInteger.valueOf(e.getErrorCode());
                return;               
            }
            if(result.isFailed()) {
                logger.error("Fail to add logic subracks for ne " + devID);
                rsp.result.isSuccess = false;
                rsp.result.retCode = BigInteger.valueOf(result.getErrcode());
                return;
            }
            
            Map<TETransSubrack, ErrorInfo> errorMap = result.getResultObj();
            for (TETransSubrack mo : subrackMos) {
                subrackID = mo.getSubrackid();
                asnOne = new AsnSubrackErrInfo();
                asnOne.subrackID = BigInteger.valueOf(subrackID);
                // Treated as accepted when the service returned no map, an empty map, no entry for
                // this MO, or an entry with error code 0. The lookup relies on TETransSubrack keys
                // matching the very objects that were passed in.
                if(null == errorMap || errorMap.isEmpty() || null == errorMap.get(mo)
                    || 0 == errorMap.get(mo).getErrorCode()) {
                    subrackID = mo.getSubrackid();
                    ret = TEServiceCenter.getTEMOService().addSubrack(mo);
                    if(ret.isFailed()) {
                        //TODO 错误待改造
                        asnOne = new AsnSubrackErrInfo();
                        asnOne.subrackID = BigInteger.valueOf(subrackID);
                        asnOne.errCode.isSuccess = false;
                        asnOne.errCode.retCode = BigInteger.valueOf(ret.getErrcode());                       
                        rsp.errInfoList.add(asnOne);
                    }
                    else {
                        sucessSubrackMos.add(mo);
                    }
                }
                else {
                    // On rejection, the device's error code and message are copied into this
                    // subrack's entry, and no MO is added.
                    asnOne.subrackID = BigInteger.valueOf(subrackID);
                    asnOne.errCode.isSuccess = false;
                    asnOne.errCode.retCode = BigInteger.valueOf(errorMap.get(mo).getErrorCode());  
                    asnOne.errCode.reason = AsnUtil.getBytes(errorMap.get(mo).getErrorMessage());
                }
                // This entry is appended on every path through the loop body.
                rsp.errInfoList.add(asnOne);
            }
        }
        
        if(!sucessSubrackMos.isEmpty()) {
            SubrackLicenseObj licenseObj = null;
            // The adapter is looked up once per NE and shared by every subrack in the licence
            // pass.
            TESubrackSectionIF adapter = this.getNESubrackApater(devID);
            for (TETransSubrack mo : sucessSubrackMos) {
                subrackID = mo.getSubrackid();
                licenseObj = this.getLicenseObj(subrackXCMap.get(subrackID));
                ret = adapter.setSubrackLicense(devID, licenseObj);
                asnOne = new AsnSubrackErrInfo();
                asnOne.subrackID = BigInteger.valueOf(subrackID);
                if(ret.isSucess()) {
                    // startModify comes before the setters so the attribute changes are collected
                    // and then written by save.
                    mo.startModify();
                    mo.setServiceType(licenseObj.getLicenseType());
                    mo.setDynamicAttr("cXCCapacity", String.valueOf(licenseObj.getLicenseCapacity()));
                    mo.setDynamicAttr("cLicense1588", String.valueOf(licenseObj.getLicense1588()));
                    ret = mo.save();           
                    if(ret.isFailed()) {
                        // A failed save is only logged. The subrack still counts as successful
                        // because the device accepted the licence.
                        logger.error("Fail to save subrak license attr for ne:" + mo.getNeid());
                    }
                    hasSucess = true;
                    asnOne.errCode.isSuccess = true;
                    asnOne.errCode.retCode = BigInteger.valueOf(0);
                }
                else {
                    asnOne.errCode.isSuccess = false;
                    asnOne.errCode.retCode = BigInteger.valueOf(ret.getErrcode());                 
                }
                rsp.errInfoList.add(asnOne);
            }
        }
        
        rsp.result.isSuccess = hasSucess;
        // The overall result succeeds if at least one licence was set. For example, if three
        // subracks are requested and all three licence calls fail, the result is false with code
        // 2. An empty request also gives false with code 2.
        rsp.result.retCode = hasSucess ? BigInteger.valueOf(0) : BigInteger.valueOf(2) ; 
    }
    
    /**
     * Converts the request's limit entries into one licence object. limitType 1 sets the licence
     * type, 2 sets the capacity and 3 sets the 1588 value. Other types are ignored, and if a type
     * repeats, the last value wins.
     */
    private SubrackLicenseObj getLicenseObj(AsnSubrackXClimitInfoList subrackXClimitInfoList){
        SubrackLicenseObj licenseObj = new SubrackLicenseObj();
        AsnSubrackXClimitInfo xcinfo = null;
        int size1 = subrackXClimitInfoList.size();
        for(int i = 0; i < size1; i++) {
            xcinfo = subrackXClimitInfoList.get(i);
            if(xcinfo.limitType == 1){
                licenseObj.setLicenseType(xcinfo.xclimitTypeValue);
            }else if(xcinfo.limitType == 2){
                licenseObj.setLicenseCapacity(xcinfo.xclimitTypeValue);
            }else if(xcinfo.limitType == 3){
                licenseObj.setLicense1588(xcinfo.xclimitTypeValue);
            }
        }
        return licenseObj;
    }
    
    /**
     * Returns null when the lookup throws or finds nothing. After an exception, both the catch
     * block and the finally block log, so two error lines are written.
     */
    private TESubrackSectionIF getNESubrackApater(int neID) {
        TESubrackSectionIF adpater = null;
        try {
            TENEFuntionAdapterMgr adapterMgr = TENEFuntionAdapterMgr.getInstance();
            String adapterName = TESubrackSectionIF.class.getName();
            adpater = (TESubrackSectionIF)adapterMgr.findFunctionInterface(neID, adapterName);
        } catch (Exception e) {
            logger.error("Not Find exception " + neID, e);
        }
        finally {
            if(null == adpater) {
                logger.error("Not Find exception " + neID);
            }
        }
        return adpater;
    }
}
