/*
 * Lists the ports of one board for a selection screen. performBussinessProcess stores the NE and
 * slot in instance fields, and constructPortData reads those fields to build one row per port with
 * a "portname" and a "port" param. The result then gets an error message chosen by how the build
 * went. Ordinary logical ports come first, followed by the Ethernet VCTRUNK ports for the board
 * type. Because constructPortData depends on neID and slotID, it must run after
 * performBussinessProcess has set them.
 */
package com.huawei.nglct.nemgr.ip.sdh.macforbid;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

public class TEGetAvailPort implements TENEMgrInterface {
    private Datainterface datainterface = null;

    int neID = 0;

    int slotID = 0;

    /**
     * Port IDs above 0x8000 (32768) are left out of the first loop and named from their offset in
     * the second, so 0x8003 gives VCTRUNK3. 0x8000 itself counts as an ordinary port.
     */
    int VCTRUNK_BASIC = 0x8000;

    // 日志对象
    private Logger log = TELogFactory.getNormalLogger();

    /**
     * {@inheritDoc}
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        neID = neid;
        Param slotidParam = Datainterface.getParam(inputData.getBussinessParams().getRowParams(0)
                .getParam(), "slotid");
        // Row 0 must carry slotid as a numeric string, or Integer.parseInt throws
        // NumberFormatException.
        slotID = Integer.parseInt(slotidParam.getValue());
        // 获取单板信息
        datainterface = constructPortData();
        // A null result only comes from constructPortData finding no board in the slot, and it is
        // answered with error code 1090597951.
        if (null == datainterface) {
            log.error("Get BoardInfo Fail!\n");
            datainterface = new Datainterface();
            datainterface.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(1090597951));
        } else if (null == datainterface.getBussinessParams()) {
            log.error("Get BoardInfo Fail!\n");
            datainterface.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(2));
        } else {
            // 成功
            datainterface.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(0));
        }
        return datainterface;
    }

    /**
     * 拼接到界面中需要的数据
     * 
     * @return 拼接好的数据
     */
    public Datainterface constructPortData() {

        Datainterface data = new Datainterface();
        BussinessParams bParams = new BussinessParams();
        Param param = null;
        // 获取单板信息
        if (null == TEConfigurationDataMgr.getInstance().getBoard(neID, slotID)) {
            return null;
        }
        int boardType = TEConfigurationDataMgr.getInstance().getBoard(neID, slotID).getBoardType();
        // 获取单板所有的端口
        ArrayList boardPortList = TEConfigurationDataMgr.getInstance()
                .getLogicPortList(neID, slotID);
        // 处理VCTRUNK以外的端口
        List portTmp = new ArrayList();
        int len = boardPortList.size();
        for (int j = 0; j < len; j++) {
            String portname = "";
            int portID = ((Integer) boardPortList.get(j)).intValue();
            if (portID > VCTRUNK_BASIC) {
                continue;
            }
            // Skips repeats so each port ID appears once; contains compares the boxed Integer
            // values with equals.
            if (portTmp.contains(portID)) {
                continue;
            }
            portTmp.add(portID);
            // ADD ROW
            RowParams rParams = new RowParams();
            portname = "PORT" + portID;
            // 设置portname
            param = new Param("portname", portname);
            rParams.addParam(param);
            // 设置port
            param = new Param("port", portID + "");
            rParams.addParam(param);
            bParams.addRowParams(rParams);
        }
        boardPortList.clear();
        // 处理VCTRUNK
        boardPortList = TEConfigurationDataMgr.getInstance()
                .getETHVCTrunkPort(neID, boardType);
        int vcTrunkLen = boardPortList.size();
        // No duplicate check is made in this loop. A port ID at or below 0x8000 is still listed,
        // but with an empty portname.
        for (int j = 0; j < vcTrunkLen; j++) {
            int portID = ((Integer) boardPortList.get(j)).intValue();
            RowParams rParams = new RowParams();
            // 设置port
            param = new Param("port", portID + "");
            rParams.addParam(param);
            String portname = "";
            if (portID > VCTRUNK_BASIC) {
                portname = "VCTRUNK" + (portID - VCTRUNK_BASIC);
            }
            // 设置vcname
            param = new Param("portname", portname);
            rParams.addParam(param);
            bParams.addRowParams(rParams);
        }
        data.setBussinessParams(bParams);
        return data;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isNeedOperationlog() {
        return false;
    }

}
