/*
 * Answers a query for usable cross-connect resources. The input names an NE id and one or more
 * service types, and the NE is looked up through the configuration data manager after that manager
 * is set to NE type 1. For each board and service type, the board's sorted ports are kept when the
 * supported level list for the port contains the service type. Boards of type 1573 first have
 * their port payload types queried once per slot and stored, and their level lists come from
 * TEWDMEXCUtil. Matching ports become graded TEWDMUsableResource entries, which constructRtnData
 * turns into rows with subrack, slot, grade and sink path data, sharing neID, the resource list
 * and hasXCboard as instance state.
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
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.circuitpack.TEPortParaRecord;
import com.huawei.nglct.ngwdm_pub.TEOTNModelDataMgr;
import com.huawei.nglct.tl1.TEAIDAndTypeList;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * Collects the boards and ports of an NE that support the requested
 * service types, including grade and path information.
 */
public class TEWDMGetUsableResourceBean implements TENEMgrInterface
{
    
    /**
     * This one object is used for both the empty result and constructRtnData's result, so repeated
     * calls on one instance return the same object.
     */
    private Datainterface datainterface = new Datainterface();    
    /**
     * Set from the neID input parameter, not from the neid argument; it stays -1 if the input has
     * no neID.
     */
    private int neID = -1;
    private ArrayList usableResourceList = new ArrayList();
    // 1 once a cross-connect board has been found on the NE
    private int hasXCboard = -1;
    private TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
    
    private static final int XC_BOARD = 0;
    
    /**
     * The neid argument is used only for the type 1573 payload query. Board lookup, ports, names
     * and subrack data all use this.neID from the input.
     */
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user, String ipAddress)
    {
        String name = null;
        String value = null;
        RowParams rParams = inputData.getBussinessParams().getRowParams()[0];
        Param[] paramArr = rParams.getParam();
        ArrayList sevTypeList = new ArrayList();
        int len = paramArr.length;
        for (int i = 0; i < len; i++)
        {
        	name = paramArr[i].getName();
            value = paramArr[i].getValue();
            if(name.equalsIgnoreCase("neID")){
                // A non-numeric neID or sevType throws NumberFormatException from the parse.
                this.neID = Integer.parseInt(value);
            }else if(name.equalsIgnoreCase("sevType")){
                sevTypeList.add(new Integer(value));
            }
        }
        mgr.setNEType(1);
        TENE ne = mgr.getNE(neID);
        Vector boardList = null;
        if (ne != null)
        {
            boardList = ne.getBoardList();
        }
        // The empty case and the normal path both set getErrorMessage(neID, 0), so a caller tells
        // them apart only by whether any rows came back.
        if (null == boardList || 0 == boardList.size())
        {
            datainterface.setBussinessParams(new BussinessParams());
            datainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 0));
            return datainterface;
        }
        
        // Sorts the Vector returned by getBoardList in place using TEBoard's natural order, and
        // that order sets the order of the output rows.
        Collections.sort(boardList);
        // Slots of type 1573 already queried in this call. contains autoboxes the int slotID, so
        // slots are compared by value.
        List tomBoardList = new ArrayList();
        int size = boardList.size();
        for (int i = 0; i < size; i++)
        {
            TEBoard board = (TEBoard) boardList.get(i);
            int bdType = board.getBoardType();
            // The grade comes from the OTN model data, and type 1620 overrides it with 2. The
            // grade takes part in resource equality and decides whether a simple path is computed.
            int simpleGrade = TEOTNModelDataMgr.getInstance().getGradeFromBoard(bdType);
            if(bdType == 1620){
                simpleGrade = 2;
            }
            // Boards of type -1 are skipped before they can set hasXCboard or produce rows.
            if(bdType == -1){
                continue;
            }
            if (board.getBoardType() == XC_BOARD)
            {
                this.hasXCboard = 1;
                
            }
            int size2 = sevTypeList.size();
            for (int j = 0; j < size2; j++)
            {
                Integer sevType = (Integer) sevTypeList.get(j);
                int slotID = board.getSlotID();
                ArrayList portList = new ArrayList();
                // If the lookup throws, the error is logged and the board is treated as having no
                // ports for this service type.
                try{
                    portList = mgr.getBoardPortList(neID, bdType);
                }catch (Exception e) {
                    TELogFactory.getNormalLogger().error("getBoardPortList fail!boardType=" + bdType,e);
                }
                Collections.sort(portList);
                // query the payload types of a board of type 1573 once per slot
                if(1573 == bdType && !tomBoardList.contains(slotID)){
                    // Recording the slot before the query limits the query to the first service
                    // type processed for that slot.
                    tomBoardList.add(slotID);
                    HashSet slotIDSet = new HashSet();
                    slotIDSet.add(slotID);
                    TEAIDAndTypeList typeListAID = TETL1CommonUtil.queryPortType(neid,slotIDSet);
                    TEConfigurationDataMgr.getInstance().addTL1PayloadTypeList(neid, slotID, typeListAID);
                }
                ArrayList usablePortList = new ArrayList();
                int size3 = portList.size();
                for (int k = 0; k < size3; k++)
                {
                    int portID = ((Integer) portList.get(k)).intValue();
                    ArrayList tmpSevTypeList = getSupportXCLevelList(neID,bdType,portID,slotID);
                    // The service type is compared as an Integer, so contains matches by value.
                    if (tmpSevTypeList != null && tmpSevTypeList.size() > 0 && tmpSevTypeList.contains(sevType)){
                        String portName = mgr.getPortName(neID, slotID, bdType, portID);
                        usablePortList.add(portID + "," + portName);
                    }
                }
                if (usablePortList.size() > 0){
                    String bdName = board.getBoardName(); 
                    // This constructor includes the grade, so the same slot, board type and
                    // service type with a different grade would count as a distinct resource.
                    TEWDMUsableResource usableRes = new TEWDMUsableResource(slotID,bdType,bdName,usablePortList,sevType.intValue(), simpleGrade);
                    if (!this.usableResourceList.contains(usableRes)){
                        this.usableResourceList.add(usableRes);
                    }
                }
            }
        }

        // This path returns through constructRtnData, which also sets the message.
        return constructRtnData();
    }

    /**
     * Returns the sorted sink path IDs of the given ports as a comma-terminated list.
     */
    public String getSimplePath(int bdType, List portList){
        List<Integer> pathList = new ArrayList<Integer>();
        TEPortParaRecord paraRecod = null;
        String[] ports = null;
        int len = portList.size();
        for(int i = 0; i < len; i++){
            // Only the port ID before the comma is used. Each port's circuit pack record supplies
            // its sink path IDs.
            ports = ((String)portList.get(i)).split(",");
            paraRecod = TECircuitPackDescription.getInstance().getCPPortPara(bdType,Integer.parseInt(ports[0]));
            // A record's paths are added only if they are not all present already, so a partial
            // overlap adds duplicates: paths [1,2] and then [2,3] give [1,2,2,3].
            if(paraRecod.snkPathIDList!=null && !paraRecod.snkPathIDList.isEmpty() && !pathList.containsAll(paraRecod.snkPathIDList)){
                pathList.addAll(paraRecod.snkPathIDList);
            }
        }
        Collections.sort(pathList);
        StringBuffer sb = new StringBuffer();
        Iterator<Integer> iterator = pathList.iterator();
        while(iterator.hasNext()){
            // Each ID is followed by a comma, so [4,7] yields "4,7," and an empty path list yields
            // an empty string.
            sb.append(iterator.next()).append(",");
        }
        return sb.toString();
    }
    
    /**
     * Type 1573 takes its levels from TEWDMEXCUtil with the neID2 argument. Other types ask the
     * manager with the instance field neID, which is the value performBussinessProcess passes in
     * as neID2.
     */
    private ArrayList getSupportXCLevelList(int neID2, int bdType, int portID, int slotID)
    {
        if(1573 == bdType){
            return TEWDMEXCUtil.getInstance().get52TomXCLevelList(neID2,portID,slotID);
        }else{
            return mgr.getSupportTLlXCLevelList(neID, bdType,portID,slotID);
        }
    }
    /**
     *
     * Description: Construct the return datainterface
     */
    public Datainterface constructRtnData()
    {
        BussinessParams bParams = new BussinessParams();        
        int size = usableResourceList.size();
        for (int i = 0; i < size; i++)
        {
            TEWDMUsableResource res = (TEWDMUsableResource) usableResourceList.get(i);      
            // Skipping empty port lists keeps the get(0) below from running on an empty list.
            if(res.getPorts().size() < 1){
                continue;
            }
            RowParams rParams = new RowParams();
            Param param = null;          
            param = new Param("hasXCboard", String.valueOf(hasXCboard));
            rParams.addParam(param);
            param = new Param("sevType", String.valueOf(res.getSevType()));
            rParams.addParam(param);
            // Subrack ID, subrack name and the displayed slot ID are derived from the internal
            // slot ID through TEBoardUtil, while slotID keeps the raw value.
            param = new Param("subrackid", String.valueOf(TEBoardUtil.getSubrackIDFromSlot(neID,res.getSlotID())));
            rParams.addParam(param);
            param = new Param("subrackname", TEBoardUtil.getSubrackNameFromSlot(neID,res.getSlotID()));
            rParams.addParam(param);
            param = new Param("showslotid", String.valueOf(TEBoardUtil.getSlotIDFromSlot(neID,res.getSlotID())));
            rParams.addParam(param);
            param = new Param("slotID", String.valueOf(res.getSlotID()));
            rParams.addParam(param);
            param = new Param("bdType", String.valueOf(res.getBoardType()));
            rParams.addParam(param);
            param = new Param("bdName", res.getBoardName());
            rParams.addParam(param);
            param = new Param("simpleGrade", String.valueOf(res.getSimpleGrade()));
            rParams.addParam(param);
            // A grade of -1 gets an empty simple path; any other grade gets the joined sink path
            // IDs of its ports.
            if(res.getSimpleGrade() != -1){
                param = new Param("simplePath", getSimplePath(res.getBoardType(),res.getPorts()));               
            }else{
                param = new Param("simplePath",""); 
            }
            rParams.addParam(param);
            // first port is the value, the remaining ports become options
            if(null != res.getPorts() && res.getPorts().size() > 0){
                param = new Param("port", (String) res.getPorts().get(0));
                int size1 = res.getPorts().size();
                for (int j = 1; j < size1; j++)
                {
                    Option option = new Option((String) res.getPorts().get(j));
                    param.addOption(option);
                }
                rParams.addParam(param);
            }
            bParams.addRowParams(rParams);
            
        }
        
        datainterface.setBussinessParams(bParams);
        // The message is set with the NE id on every return through this method.
        datainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 0));
        return datainterface;
    }

    public boolean isNeedOperationlog()
    {
        // No operation log entry is requested for this query.
        return false;
    }
}
