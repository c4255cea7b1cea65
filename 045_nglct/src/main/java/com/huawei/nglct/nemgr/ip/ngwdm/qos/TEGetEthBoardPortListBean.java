/*
 * Lists the Ethernet ports of the board in the requested slot as rows holding a port ID and a port
 * name. The board type is taken from the configuration data and used to fetch the port list. Each
 * port is then named through TENGWDMIPUtil. The call only reads configuration and does not send
 * anything to the NE.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.qos;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.ip.ngwdm.TENGWDMIPUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.List;

public class TEGetEthBoardPortListBean extends TENEExplorerBean{

    public Datainterface performBussinessProcess( int neid, SubFunc subfunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress )
    {
        this.neid = neid;
        this.subfunc = subfunc;
        this.inputData = inputData;
        outputData = new Datainterface();
        BussinessParams bussinessParams = new BussinessParams();
        RowParams rowParams = null;
        // The slot comes from the slotid parameter of the first input row. A missing or
        // non-numeric value throws, because no exception is caught here.
        int slotid = Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("slotid").getValue());
        
        TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();
        
        TEBoard board = configurDataMgr.getBoard(neid, slotid);
        // When the slot holds no board, the output carries only this error code and no rows.
        if(null == board){
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090597951));
            return outputData;
        }
        int boardType = board.getBoardType();
        List<Integer> ethportList = TENGWDMIPUtil.getEthPortList(neid, slotid, boardType);
        
        int portid = 0;
        String portname = "";
        int listlen = ethportList.size();        
        // Builds one row per port in list order, each with portid and portname. An empty port list
        // gives a success result with no rows.
        for(int i = 0;i < listlen;i++){
            portid = ethportList.get(i);
            rowParams = new RowParams();
            rowParams.addParam("portid", String.valueOf(portid));
            portname = TENGWDMIPUtil.getPortName(neid, slotid, portid);
            rowParams.addParam("portname",portname );
            bussinessParams.addRowParams(rowParams);
        }
        outputData.setBussinessParams(bussinessParams);
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        return outputData;
    }
    
    /**
     * Turns off the operation log for this query.
     */
    public boolean isNeedOperationlog()
    {
        return false;
    }
}
