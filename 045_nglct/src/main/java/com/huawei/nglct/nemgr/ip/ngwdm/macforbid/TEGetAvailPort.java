/*
 * Builds the list of ports offered for one board slot: logical ports whose port type equals 0x401
 * become PORT rows, and the board's VC trunk ports become VCTRUNK rows. performBussinessProcess
 * stores the NE id and slot id in the neID and slotID fields and then calls constructPortData,
 * which reads them, so constructPortData gives correct results only after those fields are set.
 * Board and port data come from the TEConfigurationDataMgr instance and TENGWDMIPUtil, and board
 * type 2272 also needs its board mode from TEGetBoardMode. The rows, or an error message when the
 * board is absent, are returned in one Datainterface.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.macforbid;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.ip.ngwdm.TENGWDMIPUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.gnlcfg.fservice.workmode.TEGetBoardMode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import org.slf4j.Logger;

public class TEGetAvailPort implements TENEMgrInterface {
    private Datainterface datainterface = null;
    Vector boardList = null;
    
    int neID = 0;
    int slotID = 0;
    
    /**
     * VC trunk numbers are offset by this base, e.g. port 0x8003 (32771) is named VCTRUNK3.
     */
    int VCTRUNK_BASIC = 0x8000;   //VCTRUNK端口编号起始值
    int OTNMODE = 12;
    
    private Logger log = TELogFactory.getNormalLogger();
    
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user, String ipAddress) {
        neID = neid;
        // 获取槽位ID
        Param slotidParam = Datainterface.getParam(inputData.getBussinessParams().getRowParams(0).getParam(), "slotid");
        // Only the first input row is read; a non-numeric slotid makes Integer.parseInt throw
        // NumberFormatException before any lookup.
        slotID = Integer.parseInt(slotidParam.getValue());
        
        // 构造转换后的回参Datainterface组
        datainterface = constructPortData();
        // A null result means the slot holds no board in the configuration data, so a fresh
        // Datainterface carries only the error message.
        if (null == datainterface) {
            log.error("Get BoardInfo Fail!\n");
            datainterface = new Datainterface();
            datainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0x4101343F));
        } else if (null == datainterface.getBussinessParams()) {
            log.error("Get BoardInfo Fail!\n");
            datainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0x0002));
        } else {
            // Error resource 0x0000 is attached on success, so every branch leaves an error
            // message set on the returned object.
            datainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0x0000));
        }
        
        return datainterface;
    }
    
    // 返回可用端口列表
    public Datainterface constructPortData() {
        Datainterface data = new Datainterface();
        BussinessParams bParams = new BussinessParams();
        Param param = null;
        TEConfigurationDataMgr cfgMgr = TEConfigurationDataMgr.getInstance();
        
        // Returning null here, not an empty result, lets performBussinessProcess tell a missing
        // board apart from a board with no available ports.
        if (null == cfgMgr.getBoard(neID, slotID)) {
            return null;
        }
        int boardType = cfgMgr.getBoard(neID, slotID).getBoardType();
        ArrayList boardPortList = cfgMgr.getLogicPortList(neID, slotID);
        
        int boardMode = -1;
        // Only board type 2272 queries its mode; other types keep -1 and use the three-argument
        // getPortType below.
        if (boardType == 2272) {
            boardMode = TEGetBoardMode.queryBoardMode(neID, slotID);
        }
        int len = boardPortList.size();
        for (int j = 0; j < len; j++) {
            int portID = (Integer) boardPortList.get(j);
            // Each matching row holds portname then port, e.g. logical port 3 gives portname PORT3
            // and port 3.
            if (boardType == 2272 ? cfgMgr.getPortType(neID, boardType, portID, boardMode) == 0x401 : cfgMgr.getPortType(neID, boardType, portID) == 0x401) {
                RowParams rParams = new RowParams();
                String portname = "PORT" + portID;
                param = new Param("portname", portname);
                rParams.addParam(param);
                param = new Param("port", portID + "");
                rParams.addParam(param);
                bParams.addRowParams(rParams);
            }
        }
      
        ArrayList vcTrunckPortList = TENGWDMIPUtil.getVCTrunkPortList(neID, slotID, boardType, boardMode);
        // On board type 2272, when logical port 5 exists, VC trunk port 0x8003 (VCTRUNK3) is
        // dropped from the list; removing through the Iterator avoids the
        // ConcurrentModificationException a direct list removal would cause mid-iteration.
        if (boardType == 2272) {
            boolean IP5Exist = false;
            for (int i = 0; i < boardPortList.size(); i++) {
                Integer portId = (Integer) boardPortList.get(i);
                if (portId == 5) {
                    IP5Exist = true;
                }
            }
            if (IP5Exist == true) {
                for (Iterator iterator = vcTrunckPortList.iterator(); iterator.hasNext();) {
                    Integer port = (Integer) iterator.next();
                    if (port == VCTRUNK_BASIC + 3) {
                        iterator.remove();
                    }
                }
            }
        }
        
        int len1 = vcTrunckPortList.size();
        for (int j = 0; j < len1; j++) {
            int portID = (Integer) vcTrunckPortList.get(j);
            RowParams rParams = new RowParams();
            
            param = new Param("port", portID + "");
            rParams.addParam(param);
            
            String portname = "";
            // Port numbers at or below the base get an empty portname; these rows put port before
            // portname.
            if (portID > VCTRUNK_BASIC) {
                portname = "VCTRUNK" + (portID - VCTRUNK_BASIC);
            }
            param = new Param("portname", portname);
            rParams.addParam(param);
            
            bParams.addRowParams(rParams);
        }
        
        data.setBussinessParams(bParams);
        return data;
    }
    
    public boolean isNeedOperationlog() {
        return false;
    }
}
