/*
 * Reports, for each board of an NE and each requested protection level, the ports that support
 * that level, as rows of slot, board and port choices. performBussinessProcess collects the
 * pctLevel values and scans the NE's boards into TEWDMUsableResource entries kept in the
 * usableResourceList field. constructRtnData then turns that list into one row per entry. The
 * hasXCboard field is set during the scan and copied into every row.
 */
package com.huawei.nglct.nemgr.wdm.exc;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Option;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Vector;

import org.slf4j.Logger;

/**
 * Queries the usable board and port resources for the requested protection levels.
 * 
 */
public class TEWDMGetResourceBean implements TENEMgrInterface{
    private Datainterface datainterface = null;
    private ArrayList usableResourceList = new ArrayList() ;
    /**
     * Stays -1 unless a board of type XC_BOARD is seen during the scan, after which it is 1.
     */
    private int hasXCboard = -1;
    private static final int XC_BOARD =0;
    private Logger log = TELogFactory.getNormalLogger();
    
    
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, 
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress) {
        RowParams rParams = inputData.getBussinessParams().getRowParams()[0];
        Param[] paramArr = rParams.getParam()    ;
        int neID = neid;
        
        ArrayList pctLevelList = new ArrayList();
        int len = paramArr.length;
        // Every param in the first row named pctLevel, in any letter case, is a requested level;
        // other params are ignored.
        for(int i = 0; i < len; i++) {
            String name = paramArr[i].getName();
            String value = paramArr[i].getValue();
            if(name.equalsIgnoreCase("pctLevel") ){
                pctLevelList.add(value);
            }
        }
        TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        Vector boardList =  null;
        if (ne!=null){
            boardList = ne.getBoardList();
        }
        
        // A missing NE or an NE without boards gives empty business params with code 0, not an
        // error.
        if ((null == boardList) || (0 == boardList.size())){
                datainterface = new Datainterface();
                datainterface.setBussinessParams(new BussinessParams());
                datainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID,
                        0));
                return datainterface;
                }
        
        int size = boardList.size();
        for (int i=0; i<size; i++){
            TEBoard board = (TEBoard) boardList.get(i);
             if(board.getBoardType() == XC_BOARD){
               hasXCboard = 1;
            }
            int levelCount = pctLevelList.size();
            for(int j = 0; j < levelCount; j++) {
                // The level is parsed to Integer for the contains check below; a non-numeric value
                // throws NumberFormatException.
                Integer sevType = Integer.valueOf(pctLevelList.get(j).toString());
                int bdType = board.getBoardType();
                int slotID = board.getSlotID();
                ArrayList portList = mgr.getBoardPortList(neID, bdType);
                // For dynamic-port boards, the supported dynamic ports are removed from the list
                // and the slot's logic ports are added in their place before sorting.
                if (mgr.isDynPortBoardType(neid, bdType)) { // dynamic port board: use the slot's logic ports instead
                    portList.removeAll(mgr.getSupportedDynPortList(neid, bdType));
                    portList.addAll(mgr.getLogicPortList(neid, slotID));
                }
                Collections.sort(portList);
                // collect the ports that support the requested level
                ArrayList usablePortList = new ArrayList();
                int portCount = portList.size();
                for (int k = 0; k <portCount; k++)
                {
                    int portID = (Integer) portList.get(k);
                    ArrayList tmpSevTypeList = mgr.getXCLevelList(neID, bdType, portID, -1, -1);
                    // A port qualifies only when its XC level list is non-null, not empty and
                    // contains the level; each qualifying port is stored as "portID,portName".
                    if ((tmpSevTypeList != null) && (tmpSevTypeList.size() > 0) && tmpSevTypeList.contains(sevType)){
                        String portName = mgr.getPortName(neID, slotID, bdType, portID);
                        usablePortList.add(portID + "," + portName);
                    }
                }
                if (usablePortList.size() > 0){
                    String bdName = board.getBoardName();
                    TEWDMUsableResource usableRes = new TEWDMUsableResource(slotID, bdType, bdName, usablePortList, sevType.intValue());
                    // Duplicates are skipped through contains, so what counts as a duplicate
                    // depends on TEWDMUsableResource.equals.
                    if (!usableResourceList.contains(usableRes)){
                        usableResourceList.add(usableRes);
                    }
                }
            }
        }
        
        datainterface = constructRtnData();
        if (null!= datainterface && null!= datainterface.getBussinessParams()) {
            datainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(
                                        0));
        }
        else {
            log.error("Get BoardInfo Fail!\n");
            datainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));   
        }        
        return datainterface;
    }

    
    /**
     * Makes one row per usable resource with hasXCboard, level, slotID, bdType and bdName. The
     * first port string becomes the port param's value and the rest become its options. Example:
     * ports "1,P1" and "3,P3" give value "1,P1" and one option "3,P3". Resources are only created
     * with at least one port, so get(0) has an element.
     */
    public Datainterface constructRtnData() {
        Datainterface data = new Datainterface();
        BussinessParams bParams = new BussinessParams();
        int size = usableResourceList.size();
        RowParams rParams = null;
        for (int i=0; i < size; i++){
            TEWDMUsableResource res = (TEWDMUsableResource) usableResourceList.get(i);
            rParams = new RowParams();
            Param param = null;
            param = new Param("hasXCboard",new Integer(hasXCboard).toString());
            rParams.addParam(param);
            param = new Param("level",new Integer(res.getSevType()).toString());
            rParams.addParam(param);
            param = new Param("slotID",new Integer(res.getSlotID()).toString());
            rParams.addParam(param);
            param = new Param("bdType",new Integer(res.getBoardType()).toString());
            rParams.addParam(param);
            param = new Param("bdName",res.getBoardName());
            rParams.addParam(param);
            param = new Param("port",(String)res.getPorts().get(0));
            int portCount = res.getPorts().size();
            for(int j = 1; j < portCount; j++) {
                Option option = new Option((String)res.getPorts().get(j));
                param.addOption(option);                
            }
            rParams.addParam(param);
            bParams.addRowParams(rParams);
        }
        data.setBussinessParams(bParams);

        return data;
    }
    
    /**
     * No operation log is written for this query.
     */
    public boolean isNeedOperationlog() {
        return false;
    }

}
