package com.huawei.nglct.nemgr.necommon.fault;

import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.gencfg.TimeZoneDateBean;
import com.huawei.nglct.nelist.TEAlarm;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.Vector;

/**
 * print current alarm bean
 */
public class TEPrintCurrentAlarmBean implements TENEMgrInterface {
    
    /**
     * output data of the printed alarms
     */
    private Datainterface filterAlmDataInterface = new Datainterface();
    
    /**
     * the network element whose alarms are printed
     */
    private TENE ne = null;
    
    /**
     * time proccessor
     */
    private TimeZoneDateBean timeProccessor = null;

    /**
     * business process
     * @param neID netlement id
     * @param subFuc subfunc
     * @param inputData inputData
     * @param MemoryData MemoryData
     * @param user user
     * @param ipAddress ipAddress
     * @return Datainterface
     */
    @Override
    public Datainterface performBussinessProcess(int neID, SubFunc subFuc,
                    Datainterface inputData,
                    Datainterface MemoryData,
                    String user,
                    String ipAddress) {
        // get time zone proccessor
        timeProccessor = TETimeTocalizationSwitchBean
                        .getTimeZoneDateInstance(neID);
        
        // When the NE is not found, no alarms are printed.
        TENE tempNE = TENEListMgr.getInstance().getNE(neID);
        ne = tempNE;
        BussinessParams bParam = new BussinessParams();
        
        // get the last queried alarm list
        Vector<TEAlarm> filterAlarmList = (null != ne) ? ne.getLastQueryAlarmList() : null;
        
        // translate the data to datainterface
        TEAlarm.iniTimeProccessor(timeProccessor);
        if(null != filterAlarmList)
        {
            int size = filterAlarmList.size();
            for (int i = 0; i < size; ++i) {
                TEAlarm tempAlarm = filterAlarmList.get(i);
                bParam.addRowParams(tempAlarm.toPrintRow());
            }
        }
        
        // The same Datainterface instance is reused and returned on every call, so each call
        // replaces the business params of any earlier output.
        this.filterAlmDataInterface.setBussinessParams(bParam);
        this.filterAlmDataInterface.setErrorMessage(
                        TEErrorResourceUtil.getErrorMessage(neID, 0));
        return filterAlmDataInterface;
    }
    
    /**
     * overrite the writing operation log method
     * @return boolean flag to write operation log
     *
     */
    public boolean isNeedOperationlog(){
        return false;
    }
    
    /**
     * get current alarm list
     * @param tempNE tempNE
     * @return vector
     */
    public Vector<Object> getCurrentAlarmList(TENE tempNE) {
        return tempNE.getAlarmList();
    }


}
