/*
 * Extends the OTU board wavelength handler by adding extra per-port attributes to the tip info it
 * returns. executeTask only delegates to the parent. queryExtendInfo takes tip info keyed by slot
 * and then by port, and reads five dynamic attributes for each port of the given slot in one
 * batch. It then appends each attribute's name and value, as bytes, to that port's name/value
 * list.
 */
package com.huawei.nglct.nemgr.otn.handler.wavelen;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.basemo.model.DynamicMOIF;
import com.huawei.core.util.errorcode.Result;
import com.huawei.trans.basemoadapter.fservice.model.TEPortAttr;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.fasn.asn_common.ems_common.AsnNameAndValueString;
import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_tipinfo.AsnGetWDMBoardInfoReq;
import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_tipinfo.AsnGetWDMBoardInfoRsp;
import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_tipinfo.AsnPortTipInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class TEGetOTUNEWInfoHandler extends TEGetOTUBoardWavelengthHandler {
    private static String REUSE = "W32PORT_ATTR_MULTIPLEXSECTION_EX";
    private static String DIRECTION = "W32PORT_ATTR_DIRECTION_EX";
    private static String CUSTOM1 = "W32PORT_ATTR_CUSTOM1_EX";
    private static String CUSTOM2 = "W32PORT_ATTR_CUSTOM2_EX";
    private static String CUSTOM3 = "W32PORT_ATTR_CUSTOM3_EX";
    /**
     * Public static list filled once by the static block below; each batch query in
     * queryExtendInfo requests these five attribute names in this order.
     */
    public static List<String> queryAttr = new ArrayList<String>();
    static {
        queryAttr.add(REUSE);
        queryAttr.add(DIRECTION);
        queryAttr.add(CUSTOM1);
        queryAttr.add(CUSTOM2);
        queryAttr.add(CUSTOM3);
    }
    public TEGetOTUNEWInfoHandler(int cmdcode) {
        super(cmdcode);
    }
    @Override
    protected Result<Object> executeTask(AsnGetWDMBoardInfoReq req, AsnGetWDMBoardInfoRsp rsp, Task task) {
        return super.executeTask(req, rsp, task);
        
    }
    @Override
    protected void queryExtendInfo(int neID, int slotID, Map<Integer, Map<Integer, AsnPortTipInfo>> boardTipInfoList) {
        TETransPort transPort = null;
        TEPortAttr portAttr = null;
        AsnPortTipInfo portInfo = null;
		AsnNameAndValueString nameValue=null;
        int portID =0;
        // Precondition: boardTipInfoList must hold an entry for slotID, and the keys of that inner
        // map are the port IDs to query.
        for(Integer integer : boardTipInfoList.get(slotID).keySet()){
            portID =integer;
            // A new port object is built for each port; subrack 0 and subslot 255 are fixed for
            // every port and only the port ID changes.
            transPort = new TETransPort();
            transPort.setDevID(neID);
            transPort.setSubrackid(0);
            transPort.setSlotid(slotID);
            transPort.setSubSlotid(255);
            transPort.setPortid(portID);
            Result<Collection<DynamicMOIF>> res = transPort.getBatchDynamicAttr(queryAttr);
            // A failed or null batch result skips the port silently, leaving its name/value list
            // as it was.
            if(res.isSucess() && res.getResultObj() != null){
				portInfo=boardTipInfoList.get(slotID).get(portID);
                for(DynamicMOIF mo : res.getResultObj()){
                    portAttr = (TEPortAttr)mo;
						nameValue=new AsnNameAndValueString();
						// getBytes() uses the platform default charset, and entries are appended
						// rather than replaced, so calling this twice on the same map adds each
						// attribute again.
						nameValue.name=portAttr.getName().getBytes();
						nameValue.value=portAttr.getValue().getBytes();
						portInfo.nvList.add(nameValue);
                }
            }
        }
    }
}
