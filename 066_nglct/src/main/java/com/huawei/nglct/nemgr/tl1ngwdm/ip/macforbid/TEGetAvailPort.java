/*
 * Lists the ports of one board that can be offered for MAC forbidding. performBussinessProcess
 * records the NE and the slotid from the first input row, then queries port AIDs and types into
 * aidAndTypeList. constructPortData then builds one row per usable port. VCTRUNK ports come first,
 * named from their internal IDs, followed by MAC ports with a set payload mode; both portname and
 * port carry the same name.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.macforbid;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.tl1.nemanager.TETL1NE;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;

import org.slf4j.Logger;

public class TEGetAvailPort extends TETL1NEExplorerBean {

    private Datainterface datainterface = null;

    /**
     * neID and slotID are set in performBussinessProcess and read in constructPortData, so
     * performBussinessProcess must run first.
     */
    int neID = 0;

    int slotID = 0;

    /**
     * Internal VCTRUNK port IDs are this base plus the trunk number. For example, ID 32770 is
     * shown as VCTRUNK2.
     */
    int VCTRUNK_BASIC = 32768;

    private Logger log = TELogFactory.getNormalLogger();

    public TEGetAvailPort() {
        // Enables the AID and port-type query that performBussinessProcess runs before building
        // the port list.
        bQueryAidAndType = true;
    }

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user, String ipAddress) {
        this.neID = neid;
        // Only the first input row is read, and a non-numeric slotid throws NumberFormatException.
        Param slotid = Datainterface.getParam(inputData.getBussinessParams().getRowParams(0).getParam(), "slotid");
        this.slotID = Integer.parseInt(slotid.getValue());
        TETL1NE ne = (TETL1NE) TENEListUtils.getNEObj(neid);
        
        if (this.bQueryAidAndType) {
            slotIDList = getSlotIDFromInputDdata(inputData);
            if (slotIDList.size() > 0) {
                this.aidAndTypeList = TETL1CommonUtil.queryPortType(neid, this.slotIDList);
                // A null query result, or an empty one with recorded errors, stops early with an
                // error on outputData instead of building the port list.
                if (this.aidAndTypeList == null) {
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
                    return outputData;
                }
                if (this.aidAndTypeList.size() == 0 && this.aidAndTypeList.getErrorCount() > 0) {
                    addRTRVPORTError(neid, ne);
                    return outputData;
                }
            }
        }

        datainterface = constructPortData();
        if (null != this.datainterface && null != this.datainterface.getBussinessParams()) {
            this.datainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        } else {
            log.error("Get BoardInfo Fail!\n");
            this.datainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
        }
        return this.datainterface;
    }

    public Datainterface constructPortData() {
        Datainterface data = new Datainterface();
        BussinessParams bParams = new BussinessParams();
        Param param = null;

        int boardType = 0;
        int portID = 0;
        String mod1 = "";

        boardType = TEConfigurationDataMgr.getInstance().getBoard(neID, slotID).getBoardType();
        ArrayList boardPortList = TETL1CommonUtil.getVCTrunkPortList(this.neID, this.slotID, this.aidAndTypeList);
        int len = boardPortList.size();
        for (int j = 0; j < len; j++) {
            portID = ((Integer) boardPortList.get(j)).intValue();
            if (TETL1CommonUtil.isFilterVCTrunkPort(neID, boardType, slotID, portID)) {
                continue;
            }

            RowParams rParams = new RowParams();
            String portname = "";
            // A port ID that is not above the base keeps an empty name but still produces a row.
            if (portID > this.VCTRUNK_BASIC) {
                portname = "VCTRUNK" + (portID - this.VCTRUNK_BASIC);
            }
            param = new Param("portname", portname);
            rParams.addParam(param);
            param = new Param("port", portname);
            rParams.addParam(param);
            bParams.addRowParams(rParams);
        }
        boardPortList.clear();

        boardPortList = TETL1CommonUtil.getMacPortList(this.neID, this.slotID, this.aidAndTypeList);

        int len1 = boardPortList.size();
        for (int j = 0; j < len1; j++) {
            portID = ((Integer) boardPortList.get(j)).intValue();
            // MAC ports are named PORTn straight from their ID. Those whose payload mode is UNEQ
            // or NA produce no row.
            mod1 = aidAndTypeList.getPayLoadMod2(this.neID, this.slotID, portID);
            if (mod1.equalsIgnoreCase("UNEQ") || mod1.equalsIgnoreCase("NA")) {
                continue;
            }

            RowParams rParams = new RowParams();
            String portname = "PORT" + portID;
            param = new Param("portname", portname);
            rParams.addParam(param);
            param = new Param("port", portname);
            rParams.addParam(param);
            bParams.addRowParams(rParams);
        }

        data.setBussinessParams(bParams);
        return data;
    }

    @Override
    public boolean isNeedOperationlog() {
        return false;
    }

}
