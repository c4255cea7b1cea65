/*
 * Returns, for one slot's Ethernet board, the board type name and the numbered names of its MAC
 * and VC trunk ports. performBussinessProcess reads slotID from the first input row and stores the
 * NE and slot in fields. It then calls getEthBoardInfo, which fills the shared output object. The
 * first output row holds only boardName; each later row holds a portNO and portName pair, with MAC
 * ports first and VC trunk ports after them. When the slot has no board, the output carries the
 * not-installed error instead of rows, and the fail field keeps the success message from
 * overwriting it.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.rsvpprotocol;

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

import org.slf4j.Logger;

public class TEGetPortInfoBean
        implements TENEMgrInterface {
    
    /**
     * NE and slot are copied from the call into fields so that getEthBoardInfo can read them
     * without parameters; -1 means not yet set.
     */
    private int neID = -1;
    
    private int boardType = -1;
    
    /**
     * slotid 
     */
    private int slotID = -1;
    
    /**
     * parse the output data struct  
     */
    private Datainterface output = null;
    
    /**
     * slotID
     */
    private static final String SLOT_ID_PARAM = "slotID";
    
    private static final String BOARD_NAME_PARAM = "boardName";
    
    private static final String PORT_NM_PARAM = "portName";
    
    private static final String PORT_NO_PARAM = "portNO";
    
    /**
     * log 
     */
    private Logger log = TELogFactory.getNormalLogger();
    
    /**
     * LGCBD_NOTINSTALL
     */
    private static final int LGCBD_NOTINSTALL = 24588;
    
    /**
     * boolean fail
     */
    private boolean fail = false; 
    
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress) {
        
        this.neID = neid;
        // A fresh output is built on each call, so rows from an earlier request are not carried
        // over.
        this.output = new Datainterface();

        try {
            Param param =
                    Datainterface.getParam(inputData.getBussinessParams()
                            .getRowParams(0).getParam(), SLOT_ID_PARAM);
            
            // A non-numeric slotID makes parseInt throw; the catch below logs it and the output is
            // returned as built so far, with no rows.
            this.slotID = Integer.parseInt(param.getValue());

            this.getEthBoardInfo(subFunc, memeryData);

            /**
             * if board not exist then the value of fail is true 
             */
            if (!fail) {
                // Error code 0 is set only when getEthBoardInfo did not raise fail, because on a
                // missing board it has already set the not-installed error.
                this.output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            }
        } catch (Exception e) {
            // Exceptions are logged and swallowed, so the caller gets the output object back
            // instead of an exception.
            this.log.error("Get BoardInfo Fail!\n", e);
        }

        return this.output;
    }

    /**
     * 获取单板MAC端口和VC_TRUNK端口的格式化名称
     */
    private void getEthBoardInfo(SubFunc subFunc, Datainterface memeryData) {
        int portNO = -1;
        String portName = "";
        Param param = null;
        RowParams rowParam = null;
        TEConfigurationDataMgr configurDataMgr = 
                TEConfigurationDataMgr.getInstance();
        
        /** check the board is null */
        if (null == configurDataMgr.getBoard(this.neID, this.slotID)) {
            // Raising fail stops performBussinessProcess from replacing this error with the
            // success message.
            this.fail = true;
            this.output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(LGCBD_NOTINSTALL));
            return;
        }
        
        // The board type, not the slot, selects the reported type name and which MAC and VC trunk
        // ports are listed.
        this.boardType = configurDataMgr.getBoard(this.neID, this.slotID).
                getBoardType();
 
        param = new Param(BOARD_NAME_PARAM, configurDataMgr.getBoardTypeName(
                this.neID, this.boardType));
        rowParam = new RowParams();
        rowParam.addParam(param);
        // The board name row is added before any port row, so on success row 0 carries boardName
        // and port rows start at index 1.
        this.output.setBussinessParams(new BussinessParams());
        this.output.getBussinessParams().addRowParams(rowParam);
        
        /** get MAC */
        ArrayList macPortList = configurDataMgr.getETHMACPort(this.neID, this.boardType);
        
        int len = macPortList.size();
        for (int i = 0;i < len; i++) {
            // Each list entry is converted through toString and parseInt, so it must print as a
            // decimal integer.
            portNO = Integer.parseInt(macPortList.get(i).toString());
            portName = TEConfigurationDataMgr.getMACName(portNO);
            rowParam = new RowParams();

            param = new Param(PORT_NO_PARAM, String.valueOf(portNO));
            rowParam.addParam(param);

            param = new Param(PORT_NM_PARAM, portName);
            rowParam.addParam(param);
            
            this.output.getBussinessParams().addRowParams(rowParam);
        }
        
        /** get VC_TRUNK*/
        ArrayList vcPortList = configurDataMgr.getETHVCTrunkPort(this.neID, this.boardType);
        
        int len1 = vcPortList.size();
        for (int i = 0;i < len1; i++) {
            portNO = Integer.parseInt(vcPortList.get(i).toString());
            // VC trunk numbers are reduced by 32768 before naming; for example, port 32770 is
            // named from index 2, while the row still stores 32770 as portNO.
            portName = TEConfigurationDataMgr.getVCTrunkName(portNO -
                    32768);
            rowParam = new RowParams();
            param = new Param(PORT_NO_PARAM, String.valueOf(portNO));
            rowParam.addParam(param);

            param = new Param(PORT_NM_PARAM, portName);
            rowParam.addParam(param);

            this.output.getBussinessParams().addRowParams(rowParam);
        }
    }

    @Override
    public boolean isNeedOperationlog() {
        // Returns false, so no operation log is requested for this port lookup.
        return false;
    }
}
