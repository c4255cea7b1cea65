/*
 * Answers a scan state query from the TEScanStateEventMgr cache without calling the base
 * processing. The slot id from the first input row selects the cached entries for that NE slot.
 * Each entry becomes one row holding slotid, port, path and state.
 */
package com.huawei.nglct.nemgr.ngwdm.tdc;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;

import java.util.List;

/**
 * This class is quest bean for query dispersive compensate scan state report<br>.<br> <p>   
 *
 */
public class TEQueryStateReportBean extends TENEExplorerBean
{

    /**
     * override performBussinessProcess
     * @param neid
     * @param subFunc
     * @param inputData
     * @param memeryData
     * @param user
     * @param subnetsCookieStr
     * @return
     */
	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user, String subnetsCookieStr){
		// Only the first input row is read, and it must hold a numeric slotid or parseInt throws.
		String slotidParam = inputData.getBussinessParams().getRowParams(0).getParam("slotid").getValue();
		int slotID = Integer.parseInt(slotidParam);
		// Gets the cache's own list for the key, or null when nothing has been reported for this
		// slot.
		List<TEScanStateData> list = TEScanStateEventMgr.getInstance().getScanStateData(neid, slotID);
		return convertToDatainterface(list);
	}
	/**
	 * convertToDatainterface
	 * @param list
	 * @return
	 */
    private Datainterface convertToDatainterface(List<TEScanStateData> list){
        Datainterface returnReportData = new Datainterface();
        BussinessParams bussinessParams = new BussinessParams();
        returnReportData.setBussinessParams(bussinessParams);
        // A null list yields an empty result that still has BussinessParams set, rather than null.
        if(list == null){
            return returnReportData;
        }
        RowParams vRowParams = null;
        Param param = null;
        int len = list.size();
        // Each cached entry gives one row, in cache order. For example, an entry for slot 3, port
        // 1, path 0 and state 2 becomes the row slotid=3, port=1, path=0, state=2.
        for(int i = 0; i < len; i++){
            vRowParams = new RowParams();
            TEScanStateData element = list.get(i);
            param = new Param("slotid", String.valueOf(element.getSlotid()));
            vRowParams.addParam(param);
            param = new Param("port", String.valueOf(element.getPortid()));
            vRowParams.addParam(param);
            param = new Param("path", String.valueOf(element.getPathid()));
            vRowParams.addParam(param);
            param = new Param("state", String.valueOf(element.getState()));
            vRowParams.addParam(param);
            bussinessParams.addRowParams(vRowParams);
        }
        return returnReportData;
    }
}
