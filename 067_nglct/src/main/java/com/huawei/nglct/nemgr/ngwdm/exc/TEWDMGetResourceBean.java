/*
 * Answers a UI request for the boards and ports that can carry the requested protection levels on
 * an NGWDM NE. performBussinessProcess reads the pctLevel params from the first input row and
 * walks the NE's board list. For each board and level it collects the ports whose XC level list
 * contains that level and stores them as a TEWDMUsableResource in an instance list.
 * constructRtnData then turns that list into one response row per resource. usableResourceList and
 * hasXCboard are instance fields, so results accumulate across calls on the same object.
 */
package com.huawei.nglct.nemgr.ngwdm.exc;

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
import com.huawei.nglct.nemgr.ngwdm.TENE_NGWDM;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Vector;

import org.slf4j.Logger;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class TEWDMGetResourceBean implements TENEMgrInterface
{
    // Holds the response of the latest call and is replaced on every call.
    private Datainterface datainterface = null;
    
    // Accumulates resources across calls; a new entry is added only when contains, which relies on
    // TEWDMUsableResource equals, finds no match.
    private ArrayList usableResourceList = new ArrayList();
    
    // Stays -1 until any board of type XC_BOARD (0) is seen and then becomes 1; it is never reset,
    // and constructRtnData copies it into every row.
    private int hasXCboard = -1;
    
    private static final int XC_BOARD = 0;
    
    /**
     * Define the default logger for this class
     */
    private Logger log = TELogFactory.getNormalLogger();

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user, String ipAddress)
    {
        // only one row
        RowParams rParams = inputData.getBussinessParams().getRowParams()[0];
        // Levels are taken from every param named pctLevel, matched ignoring case; other params
        // are ignored and duplicate levels are kept.
        Param[] paramArr = rParams.getParam();
        int neID = neid;

        // get protection levels
        ArrayList pctLevelList = new ArrayList();
        int len=paramArr.length;
        for (int i = 0; i < len; i++)
        {
            String name = paramArr[i].getName();
            String value = paramArr[i].getValue();
            if (name.equalsIgnoreCase("pctLevel"))
            {
                pctLevelList.add(value);
            }
        }

        TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        Vector boardList = null;
        // Only TENE_NGWDM NEs supply boards; any other NE, or one with no boards, gets an empty
        // BussinessParams and the NE-specific error for code 0.
        if (ne instanceof TENE_NGWDM)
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
            TEBoard board = (TEBoard)boardList.get(i);

            // check that board be xcboard
            if (board.getBoardType() == XC_BOARD)
            {
                hasXCboard = 1;
            }

            int size2 = pctLevelList.size();
            for (int j = 0; j < size2; j++)
            {
                // Parsing to Integer makes contains on the port's XC level list compare Integer
                // values; a non-numeric level throws NumberFormatException out of this method.
                Integer sevType = Integer.valueOf(pctLevelList.get(j).toString());
                int bdType = board.getBoardType();
                int slotID = board.getSlotID();
                ArrayList portList = mgr.getBoardPortList(neID, bdType);
                // dynamic-port boards: replace the supported dynamic ports with the slot's logical ports
                if (mgr.isDynPortBoardType(neid, bdType))
                {
                    portList.removeAll(mgr.getSupportedDynPortList(neid, bdType));
                    portList.addAll(mgr.getLogicPortList(neid, slotID));
                }

                // Sorting makes the usable list, and so the first port shown in the UI, follow
                // ascending port ID.
                Collections.sort(portList);
                ArrayList usablePortList = new ArrayList();
                int size3 = portList.size();
                for (int k = 0; k < size3; k++)
                {
                    int portID = (Integer)portList.get(k);
                    ArrayList tmpSevTypeList = mgr.getXCLevelList(neID, bdType, portID);
                    // A port is usable only if its XC level list is non-null, non-empty and
                    // contains the level; each entry is "portID,portName", e.g. "3," followed by
                    // the port name.
                    if (tmpSevTypeList != null && tmpSevTypeList.size() > 0)
                    {
                        if (!tmpSevTypeList.contains(sevType))
                        {
                            continue;
                        }
                        else
                        {
                            String portName = mgr.getPortName(neID, slotID, bdType, portID);
                            usablePortList.add(portID + "," + portName);
                        }
                    }
                }
                // Only boards with at least one usable port for the level become resources, which
                // lets constructRtnData read getPorts().get(0) without a size check.
                if (usablePortList.size() > 0)
                {
                    String bdName = board.getBoardName();
                    // store the usable resource to global list
                    TEWDMUsableResource usableRes = new TEWDMUsableResource(slotID, bdType, bdName,
                            usablePortList, sevType);
                    if (!usableResourceList.contains(usableRes))
                    {
                        usableResourceList.add(usableRes);
                    }
                }
            }
        }
        // construct return data
        datainterface = constructRtnData();
        // Success message code 0 is set when the built data carries business params; otherwise the
        // failure is logged and code 2 is set.
        if (null != datainterface && null != datainterface.getBussinessParams())
        {
            // operation successful!
            datainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        }
        else
        {
            log.error("Get BoardInfo Fail!\n");
            // get boardInfo fail!
            datainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
        }
        return datainterface;
    }

    // construct the return data to UI
    public Datainterface constructRtnData()
    {
        // Collections.sort needs TEWDMUsableResource to be Comparable and reorders the shared list
        // in place; each resource becomes one row holding hasXCboard, level, slotID, bdType,
        // bdName and port params.
        Datainterface data = new Datainterface();
        BussinessParams bParams = new BussinessParams();
        // sort the list
        Collections.sort(usableResourceList);
        int size = usableResourceList.size();
        for (int i = 0; i < size; i++)
        {
            TEWDMUsableResource res = (TEWDMUsableResource)usableResourceList.get(i);
            RowParams rParams = new RowParams();
            Param param = null;
            // add hasXCBoard param
            param = new Param("hasXCboard", new Integer(hasXCboard).toString());
            rParams.addParam(param);
            // add Level Param
            param = new Param("level", new Integer(res.getSevType()).toString());
            rParams.addParam(param);
            // add slotID param
            param = new Param("slotID", new Integer(res.getSlotID()).toString());
            rParams.addParam(param);
            // add bdType param
            param = new Param("bdType", new Integer(res.getBoardType()).toString());
            rParams.addParam(param);
            // add bdName param
            param = new Param("bdName", res.getBoardName());
            rParams.addParam(param);
            // add port param, option is the rest ports.
            param = new Param("port", (String)res.getPorts().get(0));
            //add options
            int size1 = res.getPorts().size();
            // The first port is the param value and the rest become options, e.g. ports
            // ["1,a","2,b","5,c"] give value "1,a" with options "2,b" and "5,c".
            for (int j = 1; j < size1; j++)
            {
                Option option = new Option((String)res.getPorts().get(j));
                param.addOption(option);
            }
            rParams.addParam(param);
            bParams.addRowParams(rParams);
        }
        data.setBussinessParams(bParams);
        return data;
    }

    public boolean isNeedOperationlog()
    {
        // Returns false, so this query asks for no operation log entry.
        return false;
    }
}
