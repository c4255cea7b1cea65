/*
 * Reads every pctLevel value from the first input row, then walks the NE's boards. For each board
 * and level it keeps the sorted ports whose cross-connect level list, taken from the configuration
 * data manager, contains that level. Each board and level pair with at least one matching port is
 * stored once as a TEWDMUsableResource in the instance list, and constructRtnData turns that list
 * into one output row per resource. The list and the hasXCboard flag are instance fields, so
 * constructRtnData reads what performBussinessProcess left there, and entries from earlier calls
 * on the same instance stay in the list.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.exc;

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
 * Collects the boards and ports of an NE that support the requested
 * cross-connect levels.
 */
public class TEWDMGetResourceBean implements TENEMgrInterface
{

    private Datainterface datainterface = null;    
    /**
     * Resources found so far. Duplicates are kept out through TEWDMUsableResource.equals, which
     * compares slot, board type, service type and grade.
     */
    private ArrayList usableResourceList = new ArrayList();
    // 1 once a cross-connect board has been found on the NE
    private int hasXCboard = -1;
    /**
     * Board type value that marks a cross-connect board.
     */
    private static final int XC_BOARD = 0;
    private Logger log = TELogFactory.getNormalLogger();  

    /**
     * Returns an error-only result with empty business params when the NE is unknown or has no
     * boards. Otherwise it fills usableResourceList and returns constructRtnData's result with a
     * success message. Only the first input row is read, so that row must exist.
     */
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress)
    {
      
        String name = null;
        String value = null;
        int neID = neid;
        RowParams rParams = inputData.getBussinessParams().getRowParams()[0];
        Param[] paramArr = rParams.getParam();
        ArrayList pctLevelList = new ArrayList();
        int len = paramArr.length;
        // Parameter names are matched case-insensitively. Each repeated pctLevel parameter adds
        // one level, in input order, and other names are ignored.
        for (int i = 0; i < len; i++)
        {
        	name = paramArr[i].getName();
            value = paramArr[i].getValue();
            if(name.equalsIgnoreCase("pctLevel")) {
                pctLevelList.add(value);
            }
        }
        
        TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        Vector boardList = null;
        if (ne != null)
        {
            boardList = ne.getBoardList();
            
        }
        if (null == boardList || 0 == boardList.size())
        {
            datainterface = new Datainterface();
            datainterface.setBussinessParams(new BussinessParams());
            datainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 0));
            return datainterface;
        }
        
        int size = boardList.size();
        for (int i = 0; i < size; i++)
        {
            TEBoard board = (TEBoard) boardList.get(i);
            // The flag is only ever set to 1 here and never reset in this method, so one
            // cross-connect board anywhere on the NE sets it.
            if (board.getBoardType() == XC_BOARD)
            {
                this.hasXCboard = 1;
                
            }
            int size2 = pctLevelList.size();
            for (int j = 0; j < size2; j++)
            {
                // Levels arrive as strings, so each one is parsed again for every board; a
                // non-numeric pctLevel throws NumberFormatException here.
                Integer sevType = Integer.valueOf(pctLevelList.get(j).toString());
                int bdType = board.getBoardType();
                int slotID = board.getSlotID();
                ArrayList portList = mgr.getBoardPortList(neID, bdType);
                // boards with dynamic ports use their logical ports instead of the supported dynamic ones
                if(mgr.isDynPortBoardType(neid, bdType)){
                    // Example: if the board type lists ports 1, 2 and 3, port 3 is a supported
                    // dynamic port and the slot has logical port 201, the list becomes 1, 2, 201.
                    portList.removeAll(mgr.getSupportedDynPortList(neid, bdType));
                    portList.addAll(mgr.getLogicPortList(neid, slotID));
            	}
                // Sorting after the merge puts logical ports in numeric order with the rest, and
                // that order becomes the order of the port value and options in the output.
                Collections.sort(portList);
                ArrayList usablePortList = new ArrayList();
                int size3 = portList.size();
                for (int k = 0; k < size3; k++)
                {
                    int portID = ((Integer) portList.get(k)).intValue();
                    ArrayList tmpSevTypeList = mgr.getXCLevelList(neID, bdType, portID);
                    if (tmpSevTypeList != null && tmpSevTypeList.size() > 0)
                    {
                        if (tmpSevTypeList.contains(sevType))
                        {
                            
                            String portName = mgr.getPortName(neID, slotID, bdType, portID);
                            // Each usable port is encoded as "portID,portName", for example
                            // "3,name"; constructRtnData passes these strings through unchanged.
                            usablePortList.add(portID + "," + portName);
                        }
                    }
                }
                if (usablePortList.size() > 0)
                {
                    String bdName = board.getBoardName(); 
                    TEWDMUsableResource usableRes = new TEWDMUsableResource(slotID,
                            bdType,
                            bdName,
                            usablePortList,
                            sevType.intValue());
                    // contains uses TEWDMUsableResource.equals, which ignores the port list. A
                    // second resource for the same slot, board type and level is therefore
                    // dropped, not merged.
                    if (!this.usableResourceList.contains(usableRes))
                    {
                        this.usableResourceList.add(usableRes);
                    }
                }
            }
        }
        this.datainterface = constructRtnData();
        if (null == this.datainterface
                || null == this.datainterface.getBussinessParams())
        {
            log.error("Get BoardInfo Fail!\n");
            this.datainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
            return this.datainterface;
            
        }
        // The success message carries no NE id, unlike the empty-board result.
        this.datainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        return this.datainterface;
    }
    /**
     *
     * Description: Construct the return datainterface
     */
    public Datainterface constructRtnData()
    {
        // Builds a new Datainterface with no error message set; performBussinessProcess adds the
        // message afterwards.
        Datainterface data = new Datainterface();
        BussinessParams bParams = new BussinessParams();
        
        int size = usableResourceList.size();
        for (int i = 0; i < size; i++)
        {
            TEWDMUsableResource res = (TEWDMUsableResource) usableResourceList.get(i);
            
            RowParams rParams = new RowParams();
            Param param = null;
            
            // Every row repeats the same hasXCboard flag. It reads 1 on all rows if any board was
            // a cross-connect board, even when that board has no usable ports.
            param = new Param("hasXCboard", new Integer(hasXCboard).toString());
            rParams.addParam(param);
            
            param = new Param("level", new Integer(res.getSevType()).toString());
            rParams.addParam(param);
            param = new Param("slotID", new Integer(res.getSlotID()).toString());
            rParams.addParam(param);
            param = new Param("bdType", new Integer(res.getBoardType()).toString());
            rParams.addParam(param);
            param = new Param("bdName", res.getBoardName());
            rParams.addParam(param);
            
            // first port is the value, the remaining ports become options
            param = new Param("port", (String) res.getPorts().get(0));
            
            // Example: ports ["1,a","2,b","3,c"] give the value "1,a" with options "2,b" and
            // "3,c". get(0) is reached only for non-empty lists, because performBussinessProcess
            // stores a resource only when its port list has entries.
            int size1 = res.getPorts().size();
            for (int j = 1; j < size1; j++)
            {
                Option option = new Option((String) res.getPorts().get(j));
                param.addOption(option);
            }
            rParams.addParam(param);
            
            bParams.addRowParams(rParams);
            
        }
        
        data.setBussinessParams(bParams);
        
        return data;
    }

    /**
     * No operation log entry is requested for this query.
     */
    public boolean isNeedOperationlog()
    {
        return false;
    }
    
	
}
