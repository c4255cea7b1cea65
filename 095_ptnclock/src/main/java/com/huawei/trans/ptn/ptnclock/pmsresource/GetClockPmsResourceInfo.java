/*
 * Registers a network element's system clock as one performance-monitoring resource. isSupportType
 * accepts only its fixed main/sub type pair. getPmsResouceInfoList appends one record whose ID is
 * the FDN built by getSysClockFdn. isServiceFDN recognises such IDs by the ",SYSTEMCLOCK=1"
 * segment.
 */
package com.huawei.trans.ptn.ptnclock.pmsresource;

import com.huawei.trans.ptn.ptnclock.common.ClockUtil;
import com.huawei.vmf.adapter.fservice.ptnperformance.model.PmsInstanceResData;
import com.huawei.vmf.adapter.fservice.ptnperformance.service.IFGetPmsResouceInfo;

import java.util.List;

public class GetClockPmsResourceInfo implements IFGetPmsResouceInfo {

    private static final int clockResMainType = 0x07;

    private static final int clockResSubType = 0x18;

    @Override
    public boolean isSupportType(int mainType, int subType) {

        if (clockResMainType == mainType && clockResSubType == subType) {
            return true;
        }
        return false;
    }

    @Override
    public void getPmsResouceInfoList(int neID, List<PmsInstanceResData> resList) {
        PmsInstanceResData resData = new PmsInstanceResData();

        // The resource ID is the same text that isServiceFDN matches, so both must keep the
        // ",SYSTEMCLOCK=1" segment in step.
        resData.setResID(getSysClockFdn(neID));
        resData.setResName(ClockUtil.getDevNameByID(neID));
        resData.setMainType(clockResMainType);
        resData.setSubType(clockResSubType);

        // 添加自定义属性
        resData.setExtendAtrributer("mib_index", "sys-clock");
        // Appends to the caller's list without clearing it, so calling twice for one NE adds the
        // record twice.
        resList.add(resData);

    }

    @Override
    public boolean isServiceFDN(String fdnInfo) {

        // A plain substring test: the marker may appear anywhere in the string, and a null fdnInfo
        // throws NullPointerException.
        if (fdnInfo.contains(",SYSTEMCLOCK=1")) {
            return true;
        }
        return false;
    }

    private String getSysClockFdn(int neID) {
        // For example, neID 5 gives "NE=5,SYSTEMCLOCK=1".
        StringBuffer fdn = new StringBuffer();
        fdn.append("NE").append("=");
        fdn.append(neID);
        fdn.append(",SYSTEMCLOCK=1");
        return fdn.toString();
    }
}
