/*
 * Builds the integer object-type ID for a board port as an array of [61443, NE ID, slot ID] with a
 * logical port number appended when a "port" part is present. The first overload reads slot and
 * port from the part source, looks up the board type and the port object, and hands them to the
 * second overload. The second overload turns the physical port number into an abstract port
 * number. Which conversion it uses depends on the board's capabilities, the port type and the port
 * domain. getDynamicPortDomain supplies the domain for slots whose port domains are dynamic, with
 * 255 as its default.
 */
package com.huawei.nglct.nemgr.ngwdm.wdminterface.objtypeid;

import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPort;
import com.huawei.nglct.nelist.model.TEQueryPortForDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nelist.model.datamgr.TEPortModelConfigurationDataMgr;
import com.huawei.uflight.qxprotocol.definitions.Part;

import gnu.trove.list.array.TIntArrayList;

import java.util.ArrayList;
import java.util.List;

public class TEPortObjTypeIDCreator extends TEObjTypeIDCreator
{
    /**
     * First element of every array this class returns, placed ahead of the NE, slot and optional
     * port numbers.
     */
    private static int ID_OBJECT_TYPE_NE_BOARD_PORT = 61443;
    
    private TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
    
    @Override
    protected int[] createObjTypeIDImpl(int neID, TEPartSource partSource)
    {
    	// The "slotid" part must hold a decimal integer, since Integer.parseInt throws
    	// NumberFormatException otherwise.
    	Part part = partSource.getPart("slotid");
        int slotID = Integer.parseInt(part.getValue());
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neID, slotID);

        // vPort stays null when there is no "port" part, which keeps the second overload out of
        // its per-port-object branch.
        TEPort vPort = null;
        part = partSource.getPart("port");
        if (null != part)
        {
            int portID = Integer.parseInt(part.getValue());
            vPort = TEConfigurationDataMgr.getInstance().getPort(neID, slotID, portID);
        }
        return createObjTypeIDImpl(neID, partSource, boardType, vPort);
    }

    @Override
    protected int[] createObjTypeIDImpl(int neID, TEPartSource partSource, int boardType, TEPort vPort)
    {
    	// The array is built in a fixed order: type value, NE, slot, then port if present, so
    	// callers can read it positionally.
    	TIntArrayList objIDList = new TIntArrayList();
        objIDList.add(ID_OBJECT_TYPE_NE_BOARD_PORT);
        objIDList.add(neID);
        Part part = partSource.getPart("slotid");
        int slotID = Integer.parseInt(part.getValue());
        objIDList.add(slotID);
        int portID;
        
        part = partSource.getPart("port");
        // With no "port" part the result has only three elements.
        if (null != part)
        {
            portID = Integer.parseInt(part.getValue());
            int portType = TEConfigurationDataMgr.getInstance().getPortType(neID, boardType, portID);
            // 同一槽位上可能同时存在离散PORT和通用PORT，此时逻辑端口号按单独的方式获取
            if (TESpecialAttrMgr.getInstance().isCPSupportByType(boardType,
                "TE_FUNC_CFG_PATH_GRAPH",
                "ATTR_CP_SUPPORT_ADD_SDH_AND_ETH_PORT") && null != vPort)
            {
                // On such boards the board-level port type read just above is replaced by the port
                // object's own type, and this branch always returns early.
                portType = vPort.getPortType();
                
                // Type 1025 goes through getAbsolutPort with domain 4 here, while the general path
                // below uses getAbstractPortID for the same type.
                if (portType == 1025)
                {
                    portID = TEConfigurationDataMgr.getAbsolutPort(4, portID);
                }
                else
                {
                    int portDomain = vPort.getPortDomainType();
                    // Domains 0, -1 and 255 all count as having no specific domain, so the
                    // board-wide abstract ID is used.
                    if (portDomain == 0 || portDomain == -1 || portDomain == 255)
                    {
                        portID = TEQueryPortForDataMgr.getBoardAbstractPortID(neID, boardType, portID);
                    }
                    else
                    {
                        portID = TEQueryPortForDataMgr.getAbstractPortID(neID, portID, portDomain);
                    }
                }
                
                objIDList.add(portID);
                return objIDList.toArray();
            }
            
            // Port types 256 and 259 map through domain 1 and type 1025 through domain 4. Every
            // other type depends on whether the slot reports dynamic port domains.
            if (portType == 256 || portType == 259)
                portID = TEQueryPortForDataMgr.getAbstractPortID(neID, portID, 1);
            else if (portType == 1025)
            {
                portID = TEQueryPortForDataMgr.getAbstractPortID(neID, portID, 4);
            }
            else
            {
            	boolean isPortDomainDynamic = false;   //是否动态端口域标识，此处默认为非动态
            	isPortDomainDynamic = TESpecialAttrMgr.getInstance().isCPSupport(neID, slotID, "TECMDCODE_GET_CPOBJINFO", "CPATTR_PORT_DOAMIN_DYNAMIC");
            	if(isPortDomainDynamic)
            	{
            		List<TEPort> vLogicPortInfoList = new ArrayList<TEPort>();
                    vLogicPortInfoList = TEPortModelConfigurationDataMgr.getInstance().geLogicPortInfoList(neID, slotID, boardType);
                    // For example, if the list holds port 3 with domain 2, portID 3 is converted
                    // with domain 2. If port 3 is absent, 255 comes back and the board-level
                    // conversion is used.
                    int portDomain = getDynamicPortDomain(vLogicPortInfoList, portID);
                    if(portDomain == 255)
            		{
            			portID = TEQueryPortForDataMgr.getBoardAbstractPortID(neID, boardType, portID);
            		}
            		else
            		{
            			portID = TEQueryPortForDataMgr.getAbstractPortID(neID, portID, portDomain);
            		}
            	}
            	else
            	{
            		portID = TEQueryPortForDataMgr.getBoardAbstractPortID(neID, boardType, portID);
            	}
            }
            
            objIDList.add(portID);
        }
        
        return objIDList.toArray();
    }
    
    /**
     * Scans linearly and returns the domain of the first entry whose port number matches. It
     * returns 255 for a null or empty list or when no entry matches.
     */
    private int getDynamicPortDomain(List<TEPort> vLogicPortInfoList, int portId)
    {
    	int portDomain = 255;
    	if(null == vLogicPortInfoList || vLogicPortInfoList.isEmpty())
    		return portDomain;
    	
    	int len = vLogicPortInfoList.size();
    	for(int i=0; i<len; i++)
    	{
    		if(vLogicPortInfoList.get(i).getPortNo() == portId)
    		{
    			portDomain = vLogicPortInfoList.get(i).getPortDomainType();
    			return portDomain;
    		}
    	}
    	return portDomain;
    }
}
