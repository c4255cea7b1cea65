/*
 * Fills in the far fiber end of each clock source. Each source's NE, slot and port are turned into
 * a TEFiberEnd, and the whole list goes to TEGetOtherFiberEnd.getOtherEnd together with an empty
 * map. The map is then read back with the same key objects to write each source's otherFiberEnd
 * text. The list overload only copies into an array, so both entry points change the caller's
 * TEClockSource objects in place. contructErrorMessage separately turns the error list of a
 * TEErrInfoReturn into client rows tagged with an NE ID.
 */
package com.huawei.nglct.nemgr.ngwdm.clock_v2r7c03.jni;

import com.huawei.core.util.errinfo.ErrInfo;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.nemgr.necommon.otherfiberend.TEFiberEnd;
import com.huawei.nglct.nemgr.necommon.otherfiberend.TEGetOtherFiberEnd;
import com.huawei.nglct.nemgr.ngwdm.clock_v2r7c03.TEClockSource;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Resolves the other fiber ends of clock sources
 *
 */
public final class TEGetOtherFiberEndAdapter {

    private TEGetOtherFiberEndAdapter() {
    }

    /**
     * Query other fiber ends of the specified "clockSource"
     * 
     * @param clockSourceList Clock source list
     * @return "ErrInfoReturn" Operation result
     */
    public static TEErrInfoReturn getOtherEnd(List<TEClockSource> clockSourceList) {
        TEClockSource clocksource = null;
        // The list is copied in order, so the array index, and later the fiber-end list index,
        // matches each source's position in the caller's list.
        TEClockSource[] clocksourceArr = new TEClockSource[clockSourceList.size()];
        int len = clockSourceList.size();
        for (int i = 0; i < len; i++) {
            clocksource = clockSourceList.get(i);
            clocksourceArr[i] = clocksource;
        }
        return getOtherEnd(clocksourceArr);
    }

    /**
     * Query other fiber ends of the specified "clockSource"
     * 
     * @param clocksourceArr Clock source list
     * @return ErrInfoReturn Operation result
     */
    public static TEErrInfoReturn getOtherEnd(final TEClockSource[] clocksourceArr) {
        TEErrInfoReturn errInfoRet = null;
        try {
            List<TEFiberEnd> currEndList = consturctCurrEndList(clocksourceArr);
            Map<TEFiberEnd, TEFiberEnd> endMap = new HashMap<>();
            // The lookups below use the TEFiberEnd objects built here as keys, so whether a pair
            // is found depends on how TEFiberEnd defines equals and hashCode.
            errInfoRet = TEGetOtherFiberEnd.getOtherEnd(currEndList, endMap);
            // With no pairs at all, no source is touched, so earlier otherFiberEnd values stay as
            // they were instead of being set to "/".
            if (endMap.isEmpty()) {
                return errInfoRet;
            }
            TEFiberEnd otherEnd = null;
            int len = currEndList.size();
            // currEndList was built in array order, so index i refers to clocksourceArr[i]; a
            // source without a matching pair gets "/".
            for (int i = 0; i < len; i++) {
                otherEnd = endMap.get(currEndList.get(i));
                if (null != otherEnd) {
                    clocksourceArr[i].setOtherFiberEnd(otherEnd.toClientString());
                } else {
                    clocksourceArr[i].setOtherFiberEnd("/");
                }
            }
        } catch (Exception e) {
            // Failures are logged, not rethrown. The caller then receives errInfoRet as last
            // assigned, which is null if the exception came before the lookup returned.
            TELogFactory.getNormalLogger().error("get otherEnd fail!", e);
        }
        return errInfoRet;
    }
    
    private static List<TEFiberEnd> consturctCurrEndList(final TEClockSource[] clocksourceArr) {
        List<TEFiberEnd> currEndList = new ArrayList<TEFiberEnd>(clocksourceArr.length);
        for (TEClockSource clock : clocksourceArr) {
            currEndList.add(constructFiberEnd(clock));
        }
        return currEndList;
    }
    
    /**
     * Names are left blank, so only NE, subrack, slot and port identify the end. The subrack is
     * derived from the slot as given, while the stored slot is first converted with
     * bigSlotToSmall.
     */
    private static TEFiberEnd constructFiberEnd(final TEClockSource clock) {
        TEFiberEnd fiberEnd = new TEFiberEnd();
        int neID = clock.getNeID();
        int slotID = clock.getSlotID();
        int portID = clock.getPortID();
        int subrackID = TEBoardUtil.getSubrackIDFromSlot(neID, slotID);
        fiberEnd.setBoardName("");
        fiberEnd.setNeid(neID);
        fiberEnd.setNeName("");
        fiberEnd.setPortID(portID);
        fiberEnd.setPortName("");
        fiberEnd.setSlotID(TEBoardUtil.bigSlotToSmall(slotID));
        fiberEnd.setSubrackID(subrackID);
        fiberEnd.setSubrackName("");
        return fiberEnd;
    }
    
    /**
     * Builds one RowErrors per ErrInfo, each with the message looked up by its error code and a
     * single "neid" param holding the given NE ID; an empty error list yields an empty list.
     */
    public static List<RowErrors> contructErrorMessage(int neid, TEErrInfoReturn errInfoRet) {
        List<RowErrors> rowErrorList = new ArrayList<RowErrors>(errInfoRet.getErrList().size());
        for (ErrInfo errInfo : errInfoRet.getErrList()) {
            ErrorMessage newErrMsg = TEErrorResourceUtil.getErrorMessage(errInfo.getErrorCode());
            Param param = new Param();
            param.setName("neid");
            param.setValue(String.valueOf(neid));
            RowErrors rowError = new RowErrors();
            rowError.addParam(param);
            rowError.setErrorMessage(newErrMsg);
            rowErrorList.add(rowError);
        }
        return rowErrorList;
    }

}
