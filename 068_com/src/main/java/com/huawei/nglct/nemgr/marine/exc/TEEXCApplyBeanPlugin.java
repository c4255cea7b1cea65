/*
 * Merges one time-slot group from each request row into the two time-slot positions stored for
 * each TS path in the NE's database. Every stored TS path is read, all of them are deleted, and
 * each one is written back after the rows with the same sink slot, port and path have updated its
 * mode, position1 or position2. Paths that match no row are re-created unchanged.
 */
package com.huawei.nglct.nemgr.marine.exc;

import com.huawei.nglct.nemgr.ngwdm.exc.TETsPathDBMgr;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TEWNEMgrBusinessInterface;
import com.huawei.nglct.po.embeddednemgrmo.otn.TETsPathMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import java.util.List;

/**
 *配置时隙插件，上层只收发一组时隙，底层下发两组时隙，该插件将上层的一组时隙封装到底层结构当中
 *
 */
public class TEEXCApplyBeanPlugin implements TEWNEMgrBusinessInterface {

    public void perfomWNEMgrBussinessProcess(int neID, Datainterface inputData, Datainterface outputData) {
        TEErrInfoReturn errRet = new TEErrInfoReturn();
        // Missing input returns before any database access, so nothing is deleted.
        if( inputData == null ||  inputData.getBussinessParams() == null 
                || inputData.getBussinessParams().getRowParams() == null) {
            return ;
        }
        
        // The records are read before they are deleted; the loop below re-creates each one from
        // this in-memory list.
        List<TETsPathMOPO> shapingMOList = TETsPathDBMgr.getTsPathFromDB(neID, errRet);
        TETsPathDBMgr.delAllTsPathsFromDB(neID, errRet);
        
        for(TETsPathMOPO tsMO :shapingMOList){
            //从下发数据中获取相同的ts路径，设置其时隙信息，和时隙的下发模式。
            for(RowParams row : inputData.getBussinessParams().getRowParams()) {
                // Each row must carry numeric sinkSlot, sinkPort and sinkPath parameters, even
                // rows that match no stored path.
                int slotid = Integer.parseInt(row.getParam("sinkSlot").getValue());
                int portid = Integer.parseInt(row.getParam("sinkPort").getValue());
                int pathid = Integer.parseInt(row.getParam("sinkPath").getValue());
                
                Param tsParam = row.getParam("timeSlotList"); //获取时隙
                Param tsModeParam = row.getParam("timeSlotsMode");//获取时隙模式
                Param tsDirParam = row.getParam("timeSlotDirction");//获取时隙方向
                
                if(slotid == tsMO.getSlotID() && portid == tsMO.getPortID() && pathid == tsMO.getPathID()){
                    if(tsModeParam != null && tsModeParam.getValue() != null && !tsModeParam.getValue().isEmpty()){
                        int tsMode = Integer.parseInt(tsModeParam.getValue());
                        tsMO.setTsmode(tsMode);
                        //如果是自动模式，相应的position应该是为空。
                        if(tsMode == 1){
                            tsMO.setPosition1(null);
                            tsMO.setPosition2(null);
                        }
                    }
                    if(tsDirParam != null && tsDirParam.getValue() != null && !tsDirParam.getValue().isEmpty()){
                        int dir = Integer.parseInt(tsDirParam.getValue());
                        // Direction 1 stores the time-slot list in position1, and any other
                        // direction, such as 2, stores it in position2.
                        if(dir == 1){
                            tsMO.setPosition1(tsParam.getValue());
                        } else {
                            tsMO.setPosition2(tsParam.getValue());
                        }
                    }
                }
            }
            // Each record is written back once, after all rows have been applied, whether or not
            // any row matched it.
            TETsPathDBMgr.createtsPathToDB(neID, tsMO, errRet);
        }
        
        
        
    }
}
