/*
 * Lists the performance monitoring objects of one board: it resolves the device from the cache,
 * builds one template InstancePara for the board's subrack and slot, lets InstanceExpand expand
 * it, and turns each expanded instance into ComObjType entries through InstanceConvert and
 * ObjDescConvert. getNEName delegates to NeUtil.
 */
package com.huawei.trans.ptn.vmtperformance.common;

import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.trans.common.devicecache.TEDeviceCache;
import com.huawei.trans.ptn.vmtperformance.impl.common.BoardUtil;
import com.huawei.trans.ptn.vmtperformance.impl.common.NeUtil;
import com.huawei.trans.ptn.vmtperformance.impl.convert.InstanceConvert;
import com.huawei.trans.ptn.vmtperformance.impl.convert.InstanceExpand;
import com.huawei.trans.ptn.vmtperformance.impl.convert.ObjDescConvert;
import com.huawei.trans.ptn.vmtperformance.impl.instance.InstancePara;
import com.huawei.trans.ptn.vmtperformance.impl.objtype.ComObjType;
import com.huawei.trans.ptn.vmtperformance.inf.TEMonitorObjMgrInf;
import com.huawei.trans.ptn.vmtperformance.model.PerformData;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.qat.common.log.RunLogger;
import com.huawei.vmf.qat.service.domain.DeviceForm;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

/**
 * 性能模块监控对象的相关实现
 */
public class TEMonitorObjMgr implements TEMonitorObjMgrInf {

    private Logger logger = RunLogger.getRunLogger();
    private static final int PFOBJTYPE_SDH	= 1;
    /**
     * devID and slotID are overwritten by each getMonitorObjs call, so an instance keeps only the
     * last call's values and concurrent calls share them.
     */
    private int devID = -1;
    private String slotID = "";

    @Override
    public List<ComObjType> getMonitorObjs( DeviceForm deviceForm, String slotID, String boardCapType, int pfObjType){

        DevSysInfo devInfo = TEDeviceCache.getInstance().getDevice(Integer.parseInt(deviceForm.getDevId()));
        devID = devInfo.getDevID();
        this.slotID = slotID;
        TaskContext.setNEObject(TENEListMgr.getInstance().getTransNE(devID));
        InstancePara para = new InstancePara();
        para.neID 		    = devID;
        // slotID must be a decimal string, or parseInt throws NumberFormatException; both slot
        // number and subrack ID are derived from it by BoardUtil.
        int bigSlotID = Integer.parseInt(this.slotID);
        para.slotID			= BoardUtil.getSlotNo(bigSlotID);
        para.subrackID		= BoardUtil.getSubRackID(bigSlotID);
        para.portID			= 0;
        para.nePathID 		= 0;
        para.nmPathID 		= 0;
        para.ttpId 		    = 0;
        // pfObjType 1 selects SDH; every other value, including 0 or negatives, selects RMON.
        if(pfObjType == PFOBJTYPE_SDH){
            para.mode    = "SDH";
        }else{
            para.mode = "RMON";
        }


        List<InstancePara> objs = new ArrayList<>();
        InstanceExpand.expandInsPara(para, objs);

        List<ComObjType> rst = new ArrayList<>(objs.size());
        for (InstancePara obj : objs)
        {
            List<PerformData> tmpList = InstanceConvert.encode(obj);
            String desc = ObjDescConvert.encode(obj);
            for(PerformData tmp : tmpList)
            {
                // One expanded instance can yield several PerformData entries; each becomes its
                // own ComObjType, and all of them share that instance's description.
                ComObjType comobj = new ComObjType(tmp.getInstanceTypeName(),tmp.getInstanceName(),desc);
                rst.add(comobj);
            }
        }

        logger.info("PFM | TEMonitorObjMgr::getMonitorObjs | rst size = " + rst.size());
        return rst;
    }

    /**
     * 获取网元名称.
     * @param deviceForm    网元数据。
     * @return        网元名称。
     */
    @Override
    public String getNEName(DeviceForm deviceForm)
    {
        return NeUtil.getNEName(deviceForm);
    }
}
