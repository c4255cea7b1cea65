/*
 * Handles a request to switch port lasers. Each requested NE, slot and port becomes a key, and its
 * state becomes the value. All pairs are written in one batch through WdmCP_IF.setPortListAttr
 * with attribute 270393, and each port's outcome is copied into the response list. Progress is
 * reported against the request's mission ID. If the batch write fails as a whole, the overall
 * result becomes failure with the write's error code and the response list stays empty.
 */
package com.huawei.nglct.nemgr.otn.flayer.ngwdm;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.db.jni.dbservice.bean.TEGnlValueElement;
import com.huawei.nglct.nemgr.otn.ifcfg.portinfo.WdmCP_IF;
import com.huawei.trans.common.progressmgr.TETaskProgressMgr;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_maintainstate.AsnGetLaserswitchStateRsp;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_maintainstate.AsnLaserswitchState;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_maintainstate.AsnLaserswitchStateList;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_maintainstate.AsnSetLaserswitchStateReq;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * 设置端口激光器开关状态的处理类
 */
public class TESetLaserStateHandler extends TEAbstractTaskHandler<AsnSetLaserswitchStateReq, AsnGetLaserswitchStateRsp>{
    
    public TESetLaserStateHandler(int cmdcode){
        super(cmdcode);
    }

    @Override
    protected Result<?> executeTask(AsnSetLaserswitchStateReq req, AsnGetLaserswitchStateRsp rsp, Task task){
        // The list is attached first, so the response carries a list even when the write fails.
        AsnLaserswitchStateList rspLaserswitchStateList = new AsnLaserswitchStateList();
        rsp.laserswitchStateList = rspLaserswitchStateList;
        // All results go in this one reply, so the serial number and last-packet field are both 1.
        rsp.bLastPack = BigInteger.valueOf(1);
        rsp.serialNo = BigInteger.valueOf(1);
        rsp.result.isSuccess = true;
        
        // The progress manager and the cancel registration both use the request's mission ID, and
        // both are set up before the first progress report.
        TETaskProgressMgr tETaskProgressMgr = TETaskProgressMgr.getTaskProgressMgr(req.missionID.intValue(), task);
        tETaskProgressMgr.registerProgressCancel(task, req.missionID.intValue());
        
        tETaskProgressMgr.sendProgress(null, 10, 0, 0);
        AsnLaserswitchStateList laserswitchStateList = req.laserswitchStateList;
        
        int size = laserswitchStateList.size();
        // Keys and values are appended in the same iteration, so objList.get(i) and
        // valueList.get(i) always describe the same port.
        ArrayList<int[]> objList = new ArrayList<int[]>(size);
        ArrayList<Integer> valueList = new ArrayList<Integer>(size);
        for (int i = 0; i< size; i++){
            AsnLaserswitchState laserState = laserswitchStateList.get(i);
            // Each key is exactly neID, slotID, portID, in that order.
            int[] objectID = new int[3];
            objectID[0] = laserState.neID.intValue();
            objectID[1] = laserState.slotID.intValue();
            objectID[2] = laserState.portID.intValue();
            objList.add(objectID);

            Integer value = laserState.state.intValue();
            valueList.add(value);
        }

        tETaskProgressMgr.sendProgress(null, 30, 0, 0);
        
        // A single batched write for all ports; the per-port outcome comes back as one element
        // each.
        Result<List<TEGnlValueElement>> resultList = 
                WdmCP_IF.setPortListAttr(objList, valueList, 270393);
        
        tETaskProgressMgr.sendProgress(null, 80, 0, 0);
        
        // This only tells whether the batch ran; a single port's failure shows up in its own
        // element's error code.
        if (resultList.isSucess()){
            List<TEGnlValueElement> portinfoList = resultList.getResultObj();
            
            int size1 = portinfoList.size();
            for (int index = 0; index < size1; index++){
                TEGnlValueElement portInfo =  portinfoList.get(index);
                AsnLaserswitchState rspLaserState = new AsnLaserswitchState();

                int[] targetObj = portInfo.getGnlKeyValue().getTeObjectID();
                // The key the port write returns is the object type, then NE, slot and port;
                // shorter keys are skipped, so the reply can hold fewer entries than the request.
                if (null == targetObj || targetObj.length < 4) {
                    continue;
                }
                rspLaserState.neID = BigInteger.valueOf(targetObj[1]);
                rspLaserState.slotID = BigInteger.valueOf(targetObj[2]);
                rspLaserState.portID = BigInteger.valueOf(targetObj[3]);
                // Laser state is keyed by port only, so the reply always reports path 0.
                rspLaserState.pathID = BigInteger.valueOf(0);
                // The reported state is the value returned by the write, not the value that was
                // requested.
                rspLaserState.state = BigInteger.valueOf(portInfo.getGnlValue().getiValue());
                int errorcode = portInfo.getGnlValue().getErrCode();
                // A nonzero code fails only this entry; the overall result set below stays
                // successful.
                if (0 != errorcode){
                    rspLaserState.result.isSuccess = false;
                    rspLaserState.result.retCode = BigInteger.valueOf(errorcode);
                }
                else{
                    rspLaserState.result.isSuccess = true;                    
                }
                rspLaserswitchStateList.add(rspLaserState);
            }
            
            rsp.result.isSuccess = true;
            return Result.SUCESS();
        }

        // The whole write failed, so no per-port entries are added.
        rsp.result.isSuccess = false;
        rsp.result.retCode = BigInteger.valueOf(resultList.getErrcode());

        return Result.FAILED();
    }  
}
