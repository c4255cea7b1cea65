/*
 * Resolves port data for network-element boards, either from a shared static time buffer keyed by
 * NE, slot, port number and domain type, or from the port database through TECommonDaoService.
 * Lookups by relative port number first settle on a port domain, then try the buffer, then fall
 * back to a single-port query by the absolute port number built from that domain and the port
 * number. The domain comes from the port type's description, or from the NE's own domain when that
 * gives 255, or from the logic-port list when the board supports dynamic port domains. startBuffer
 * fills the buffer slot by slot from whole-slot queries, and clearBuffer removes those slots'
 * entries again. Every database row becomes a TEPort through convertPortFromPO.
 */
package com.huawei.nglct.nelist.model;

import com.huawei.core.util.buffer.RefreshTimeBufferIF;
import com.huawei.core.util.buffer.TETimeBufferByLoadTimes;
import com.huawei.core.util.buffer.TEUnknowmKeyTypeException;
import com.huawei.core.util.buffer.UnkownRefresherException;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nelist.model.datamgr.TEBoardConfigurationDataMgr;
import com.huawei.nglct.nelist.model.datamgr.TENEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.datamgr.TEPortModelConfigurationDataMgr;
import com.huawei.nglct.po.embeddednemgrmo.TEPortMOPO;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;
import com.huawei.nglct.util.system.TEClassRuntime;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

/**
 * 端子数据管理
 * 
 */
public final class TEQueryPortForDataMgr
{
    
    /**
     * Shared cache for every caller of this class. Entries are put by startBuffer, read by both
     * getPortOnInter variants that take a domain and by the map-based getPortListOnInter, and
     * removed by clearBuffer, so the key fields must be built the same way in each place.
     */
    private static TETimeBufferByLoadTimes<TEPortBufferKey, TEPort> portBuffer =
        new TETimeBufferByLoadTimes<TEPortBufferKey, TEPort>();
    
    /**
     * Configures the buffer once, when the class loads: a capacity of 50000 entries, a period of
     * 30*1000 (30000), and a refresh callback that rebuilds a single port from its key.
     */
    static
    {
        portBuffer.setBufferCapacity(50000);
        portBuffer.setPeriodTime(30*1000);
        
        portBuffer.setRefreshTimeBuffer(new RefreshTimeBufferIF(){
            @Override
            public Object refreshTimeBuffer(Object key)
                throws TEUnknowmKeyTypeException
            {
                
                // Keys of any other type are not handled, and the callback returns null for them.
                if (key instanceof TEPortBufferKey)
                {
                    TEPortBufferKey idkey = (TEPortBufferKey)key;
                    // The board type is not part of the key, so it is looked up again from the
                    // board configuration before the port is rebuilt.
                    int cptype =
                        TEBoardConfigurationDataMgr.getInstance()
                            .getBoardType(idkey.getNeid(), idkey.getSlotid());
                    
                    // Goes straight to the database query, not through getPortOnInter, so a
                    // refresh never reads the buffer it is refreshing.
                    TEPort port = getPortOnInterNoByBuffer(idkey.getNeid(), idkey.getSlotid(), cptype,idkey.getPortid(),idkey.getDomainType());
                    if (port != null)
                    {
                        return port;
                    }
                    else
                    {
                        TELogFactory.getNormalLogger()
                            .error("refreshTimeBuffer but gei port failed on \n" + TEClassRuntime.getCaller());
                    }
                }
                
                // Also reached when the query found no port; null is then handed back to the
                // buffer.
                return null;
            }
        });
    }
    
    /**
     * Preloads the buffer with every port of the listed slots. An NE unknown to
     * TENEConfigurationDataMgr, or a slot with no board, is skipped without any message.
     */
    public static void startBuffer(int neID, List<Integer> iSlotIDList)
    {
        TENE ne = TENEConfigurationDataMgr.getInstance().getNE(neID);
        if (ne != null)
        {
            for (int i = 0; i < iSlotIDList.size(); i++)
            {
                TEBoard board = TEConfigurationDataMgr.getInstance().getBoardRef(neID, iSlotIDList.get(i));
                if (board != null)
                {
                    int boardType = board.getBoardType();
                    // Whole-slot query. Each port comes back with its port number and domain type
                    // decoded from the stored absolute number, which are the same fields
                    // getPortOnInter uses to build its lookup key.
                    List<TEPort> portList =
                        getPortBySlotOnInterNoBuffer(neID, iSlotIDList.get(i), boardType);
                    for (int j = 0; j < portList.size(); j++)
                    {
                        TEPort port = portList.get(j);
                        try
                        {
                            // A failed put is logged and the loop moves on to the next port, so
                            // one bad entry does not stop the rest of the slot from loading.
                            portBuffer.put(new TEPortBufferKey(neID, iSlotIDList.get(i),  port.getPortNo(), port.getPortDomainType()), portList.get(j));
                        }
                        catch (TEUnknowmKeyTypeException e)
                        {
                            TELogFactory.getNormalLogger().error(e.toString());
                        }
                        catch (UnkownRefresherException e)
                        {
                            TELogFactory.getNormalLogger().error(e.toString());
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Drops every buffered port whose NE matches and whose slot is in the given list, whatever its
     * port number or domain. Slots that have nothing buffered are simply ignored.
     */
    public static void clearBuffer(int neID, List<Integer> iSlotIDList)
    {
        List<TEPortBufferKey> portList = new ArrayList<TEPortBufferKey>();
        Set<TEPortBufferKey> keySet = portBuffer.keySet();
        Iterator<TEPortBufferKey> keyIT = keySet.iterator();
        // Matching keys are gathered first and removed in a second pass, so the buffer's key set
        // is not changed while it is being iterated.
        while (keyIT.hasNext())
        {
            TEPortBufferKey key = keyIT.next();
            if (key.getNeid() == neID && iSlotIDList.contains(key.getSlotid()))
            {
                portList.add(key);
            }
        }
        for (TEPortBufferKey key : portList)
        {
            portBuffer.clearData(key);
        }
    }
    
    // 不用接口内序号查找,改用端口ID方式, 需要领域ID
    private static TEPort getPortOnInterNoByBuffer(int neID, int slotID, int boardType,int portID, int portDomainType)
    {
        TEPort port = null;
        TEDaoOperationResult dbResult = null;
        
        try
        {
            // The table is queried by absolute port number, built from the domain type and the
            // relative port. The neID argument plays no part in this conversion.
            int abstractPortID = getAbstractPortID(neID, portID, portDomainType);
            
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            if (null == ne)
            {
                TELogFactory.getNormalLogger().error("The ne is not exist! neID->" + neID);
                return port;
            }
            
            // The NE's configuration status decides between the locking and the non-locking DAO
            // query; both are given the same slot and port array.
            if (ne.isDataCfgStausNeedLock())
            {
                dbResult = TECommonDaoService.findPorts(neID, slotID, new int[] {abstractPortID});
            }
            else
            {
                dbResult = TECommonDaoService.findPorts_NonLock(neID, slotID, new int[] {abstractPortID});
            }
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("Get Port error!", e);
            return port;
        }
        if (null == dbResult)
        {
            TELogFactory.getNormalLogger().error("Get Port error! The dbResult is null.");
            return port;
        }
        
        if (0 != dbResult.getResult())
        {
            TELogFactory.getNormalLogger().error("Get Port error! The dbResult.result is: "
                + dbResult.getResult());
            return port;
        }
        
        List<Object> portList = dbResult.getData();
        
        if (0 != portList.size())
        {
            TEPortMOPO portPO = (TEPortMOPO)portList.get(0);
            
            // portID is passed through, not -1, so the port keeps the caller's number and its
            // domain type is not set from the row.
            port = convertPortFromPO(neID, slotID, boardType, portID, portPO);
        }
        else
        {
            TELogFactory.getNormalLogger().error("Get Port error! The portList is empty!" + slotID + '-'
                + portID);
        }
        return port;
    }
    
    /**
     * Turns a port type into a domain and fetches the port. For example, a type whose description
     * gives 255 takes the NE's domain from getCNEMgrDomainType, which may be -1 for an unknown NE.
     */
    public static TEPort getPortOnInterForType(int neID, int slotID, int boardType, int portID, int portType)
    {
        int portDomain =
            TEPortDescription.getInstance().getPortDomain(portType);
        
        if (portDomain == 255)
        {
            portDomain = getCNEMgrDomainType(neID);
        }
        
        
        //查询单板是否支持端口领域动态配置
        boolean isPortDomainDynamic =  TESpecialAttrMgr.getInstance().isCPSupport(neID, slotID, "TECMDCODE_GET_CPOBJINFO", "CPATTR_PORT_DOAMIN_DYNAMIC");
        List<TEPort> vLogicPortInfoList = new ArrayList<TEPort>();
        // On boards without dynamic port domains, the domain derived from the type is used as it
        // stands.
        if(!isPortDomainDynamic){
        	return getPortOnInter(neID, slotID, boardType, portID, portDomain);
        }else{
        	vLogicPortInfoList = 
                   TEPortModelConfigurationDataMgr.getInstance().geLogicPortInfoList(neID, slotID, boardType);
        	
         // On boards with dynamic port domains, the domain worked out from the type is set aside,
         // and the one found for this port in the slot's logic-port list is used instead.
         int vDomain = TEPortModelConfigurationDataMgr.getPortDomainType(vLogicPortInfoList,portID);
    		return getPortOnInter(neID, slotID, boardType, portID, vDomain);
        }
    }
    /**
     * Works out the port type from the board model and then defers to getPortOnInterForType. Ports
     * 1 and 2 on board type 1622 need the board's mode, which is read from the NE itself, so this
     * path costs a device command.
     */
    public static TEPort getPortOnInter(int neID, int slotID, int boardType, int portID)
    {
    	int portType = -1;
    	Map<String,String> boardModeCashe = new HashMap<String,String>();//key：slotID-boardType; value:boardMode
    	int boardMode = 0;
    	if(boardType == 1622 && (portID == 1 || portID == 2)){
    		if(!boardModeCashe.containsKey(slotID + "-" + boardType)){
    			boardMode = queryBoardMode(neID, slotID);
    			boardModeCashe.put(slotID + "-" + boardType, String.valueOf(boardMode));
    		}
        	// The mode-aware overload of getPortType. If the mode query fails, boardMode stays 0.
        	portType =
                    TEPortModelConfigurationDataMgr.getInstance().getPortType(neID, boardType, portID,boardMode);
        } else {
            //查询单板是否支持端口领域动态配置
            boolean isPortDomainDynamic =  TESpecialAttrMgr.getInstance().isCPSupport(neID, slotID, "TECMDCODE_GET_CPOBJINFO", "CPATTR_PORT_DOAMIN_DYNAMIC");
            
            if(!isPortDomainDynamic){
                portType =
                    TEPortModelConfigurationDataMgr.getInstance().getPortType(neID, boardType, portID);
            }else{
                portType =
                    TEPortModelConfigurationDataMgr.getInstance().getPortType(neID, slotID, boardType, portID,true);
            }
        }
       
        TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr
                .getInstance();
        // For boards that TEConfigurationDataMgr reports as IF boards, any type found above is
        // replaced by 1802.
        if(configurDataMgr.isIFboard(boardType)){
            portType = 1802;
        }
       
        return getPortOnInterForType(neID, slotID, boardType, portID, portType);
    }
    
    /**
     * Sends NSCMD_CFG_GET_SUBBDTYPE for one slot to the NE and returns the W32BD_ATTR_SUBBDTYPE
     * value as an int. It returns 0 when no operation can be created, the send return code is
     * non-zero, or the first fault code of the first output is non-zero.
     */
    public static int queryBoardMode(int neId, int slotId){
        Operation oper = TECreateObjectFactory.getOperation(neId,
				"NSCMD_CFG_GET_SUBBDTYPE");

		if (null != oper) {
			ArrayList<Operation> operationList = new ArrayList<Operation>();

			// The slot is passed as the decimal string of slotId.
			oper.getInput().setPartValue("slotid", String.valueOf(slotId));

			operationList.add(oper);

			// 从NE获取模式
			int result = TENECommMgr.getInstance().sendCommand(neId,
					operationList, 10).retCode;
			if (0 == result) {
				// The reply is read back from the same list that was sent, taking its first entry.
				oper = operationList.get(0);

				Output output = oper.getOutput(0);

				// Integer.valueOf throws NumberFormatException if the fault code is not a decimal
				// string; this method does not catch it.
				result = Integer.valueOf(output.getFault(0).getCode());

				if (0 == result) {

					// 解析模式
					return Integer.valueOf(output.getPartValue("W32BD_ATTR_SUBBDTYPE"));

				}
			}
		}
        return 0;
    }
    
    /**
     * With 255 the domain is unknown, so the type-based path works it out from the board model;
     * any other value is used as the domain directly.
     */
    public static TEPort getPortOnInterForDomainType(int neID, int slotID, int boardType, int portID, int portDomainType)
    {
      if (portDomainType == 255)
      {
       return getPortOnInter(neID, slotID, boardType, portID); 
      }
      
      return getPortOnInter(neID, slotID, boardType, portID, portDomainType);
    }
    
    /**
     * Only the 255 case is resolved, through getPortOnInter without a domain. For every other
     * domain type this returns null without looking anything up.
     */
    public static TEPort getPortOnInterForDomainTypeByBuffer(int neID, int slotID, int boardType, int portID, int portDomainType)
    {
      if (portDomainType == 255)
      {
       return getPortOnInter(neID, slotID, boardType, portID); 
      }

      return null;
    }
    
    /**
     * Buffer first, then the database. If reading a key that is present throws, the error is
     * logged and the database query below is used instead, so the caller still gets a result.
     */
    public static TEPort getPortOnInter(int neID, int slotID, int boardType,  int portID, int portDomainType)
    {
        TEPort port = null;
        TEPortBufferKey key = new TEPortBufferKey(neID, slotID, portID, portDomainType);
        if (portBuffer.containsKey(key))
        {
            try
            {
                port = portBuffer.get(key);
                return port;
            }
            catch (TEUnknowmKeyTypeException e)
            {
                TELogFactory.getNormalLogger().error(e.toString());
                
            }
            catch (UnkownRefresherException e)
            {
                TELogFactory.getNormalLogger().error(e.toString());
                
            }
            
        }
        
        // Reached on a buffer miss or a buffer error. The port found here is not put into the
        // buffer by this method.
        return getPortOnInterNoByBuffer(neID, slotID, boardType, portID, portDomainType);
    }
    
    /**
     * Absolute port number in the NE's own domain. If the NE is unknown, getAbsolutPort is given
     * domain -1.
     */
    public static int getAbstractPortID(int neID, int portID)
    {
        int domainType = getCNEMgrDomainType(neID);
        return TEConfigurationDataMgr.getAbsolutPort(domainType, portID);
    }
    
    /**
     * Uses only the domain type and the port number; neID is ignored.
     */
    public static int getAbstractPortID(int neID, int portID, int portDomainType)
    {
        return TEConfigurationDataMgr.getAbsolutPort(portDomainType, portID);
    }
    
    /**
     * Builds the domain from the board model's port type, falling back to the NE domain when the
     * type's domain is 255, and then combines it with portID.
     */
    public static int getBoardAbstractPortID(int neID,int boardType, int portID)
    {
      int portType = TEPortModelConfigurationDataMgr.getInstance().getPortType(neID, boardType, portID);
      int portDomain = TEPortDescription.getInstance().getPortDomain(portType);
      if (portDomain == 255)
      {
       portDomain = getCNEMgrDomainType(neID); 
      }
      return TEConfigurationDataMgr.getAbsolutPort(portDomain, portID);
    }

    /**
     * Same result as the three-argument form, except that dynamic-domain boards take their port
     * type from the slot-aware model lookup.
     */
    public static int getBoardAbstractPortID(int neID,int boardType, int slotID, int portID,boolean isDynamicPort)
    {
        int portType = -1;
      
        if(isDynamicPort){
            portType =
                TEPortModelConfigurationDataMgr.getInstance().getPortType(neID, slotID, boardType, portID,true);
        }else{
            portType =
                TEPortModelConfigurationDataMgr.getInstance().getPortType(neID, boardType, portID);
        }
        
      int portDomain = TEPortDescription.getInstance().getPortDomain(portType);
      if (portDomain == 255)
      {
       portDomain = getCNEMgrDomainType(neID); 
      }
      return TEConfigurationDataMgr.getAbsolutPort(portDomain, portID);
    }
    
    /**
    *计算对应的绝对端口值
    */
    public static int getV8AbsolutPortID(int neID,int boardType, int portID){
    	int BDTYPE_TNV2T220E = 0xE94;//3732 
    	int BDTYPE_TNY2T220E = 0xE95;//3733
    	// The bounds are exclusive. For example, portID 60 on any other board type is converted in
    	// domain 1, while portID 50 or 200, or any port on the two listed boards, goes through the
    	// board-model path.
    	if(portID > 50 && portID < 200 && !(boardType == BDTYPE_TNV2T220E || boardType == BDTYPE_TNY2T220E)){
    		return getAbstractPortID(neID, portID,1);
    	}else{
    		return getBoardAbstractPortID(neID, boardType,portID);
    	}
    }
    
    /**
    *带领域编码的端口号
    */
    public static int getPortIDWithDomain(int neID,int boardType, int portID){
        int portType = TEPortModelConfigurationDataMgr.getInstance().getPortType(neID, boardType, portID);
    	int portDomain = TEPortDescription.getInstance().getPortDomain(portType);
    	if (portDomain == 255)
    	{
    		portType = TEPortModelConfigurationDataMgr.getInstance().getAddiblePortType(neID, boardType, portID);
    		portDomain = TEPortDescription.getInstance().getPortDomain(portType);
    		if(portDomain == 255){
    	       	portDomain = getCNEMgrDomainType(neID);
    		}
    	}
    	return TEConfigurationDataMgr.getAbsolutPort(portDomain, portID);
    }
	
    /**
     * Variant for boards whose port type depends on a mode, such as the value returned by
     * queryBoardMode.
     */
    public static int getBoardAbstractPortID(int neID,int boardType, int portID,int boardMode)
    {
        int portType = TEPortModelConfigurationDataMgr.getInstance().getPortType(neID, boardType, portID,boardMode);
        int portDomain = TEPortDescription.getInstance().getPortDomain(portType);
        if (portDomain == 255)
        {
            portDomain = getCNEMgrDomainType(neID); 
        }
        return TEConfigurationDataMgr.getAbsolutPort(portDomain, portID);
    }
    /**
     * 根据端口类型获取绝对端口ID
    * getAbsPortID
    * @param neID
    * @param portType
    * @param portID
    * @return int
    *
     */
    public static int getAbsPortID(int neID, int portType, int portID)
    {
         int portDomain = TEPortDescription.getInstance().getPortDomain(portType);
         if (portDomain == 255)
         {
            portDomain = getCNEMgrDomainType(neID); 
         }
         
         return TEConfigurationDataMgr.getAbsolutPort(portDomain, portID);
    }
    
    /**
     * Maps the NE's domain name, from its NE type, to a numeric domain type. It returns -1 when
     * the NE is unknown or the name matches no branch, and only the second case is logged.
     */
    public static int getCNEMgrDomainType(int neID)
    {
      int domainType = -1;
      TENE ne = TENEListMgr.getInstance().getNE(neID);
      if(ne == null){
          return domainType; 
      }
      String domain = TEGetNEDomainVersion.getInstance().getCnemgrDomain(ne.getNEType());
      // NE type 0x4F always takes this first branch, whatever its domain name is.
      if (ne.getNEType() == 0x4F || "sdh".equals(domain))
      {
        domainType = 1;
      }
      else if (ne.getNEType() == 0x4F || "ngwdm".equals(domain))
      {
         domainType = 3;
      }
      else if ("rtn".equals(domain))
      {
         domainType = 11;
      }
      else if ("marine".equals(domain))
      {
        domainType = 3;
      }
      else if ("ptn".equals(domain))
      {
         domainType = 16;
      }
      else if ("tl1ngwdm".equals(domain))
      {
         domainType = 3;
      }
      else if ("wdm".equals(domain))
      {
         domainType = 3;
      }
      else
      {
        TELogFactory.getNormalLogger().error("Get domain type error!");
      }
      return domainType;
    }
    
    /**
     * 查询端口列表 获取接口板下的端口信息列表
     * 
     */
    public static List<TEPort> getPortListOnInter(int neID, int slotID, int boardType)
    {
        return getPortBySlotOnInterNoBuffer(neID, slotID, boardType);
    }
    
    /**
     * 获取指定端口号的端口数据
     * 
     * @param neID
     * @param boardType
     * @param portNo
     * @param slotID
     * @return 匹配端口号的端口列表
     */
    public static List<TEPort> getPortOnInterNoBuffer(int neID, int slotID, int boardType, int portNo)
    {
        List<TEPort> portList = new ArrayList<TEPort>();
        List<TEPort> slotPortList =
            TEQueryPortForDataMgr.getPortBySlotOnInterNoBuffer(neID, slotID, boardType);
        
        for (TEPort vPort : slotPortList)
        {
            if (vPort != null && vPort.getPortNo() == portNo)
            {
                portList.add(vPort);
            }
        }
        return portList;
    }
    
    /**
     * Every failure path returns a new empty list and logs why, so callers never receive null.
     */
    private static List<TEPort> getPortBySlotOnInterNoBuffer(int neID, int slotID, int boardType)
    {
        List<TEPort> emptyList = new ArrayList<TEPort>();
        
        TEDaoOperationResult dbResult = null;
        int result = -1;
        try
        {
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            if (null == ne)
            {
                TELogFactory.getNormalLogger().error("The ne is not exist! neID->" + neID);
                return emptyList;
            }
            
            if (ne.isDataCfgStausNeedLock())
            {
                dbResult = TECommonDaoService.findPorts(neID, slotID);
            }
            else
            {
                dbResult = TECommonDaoService.findPorts_NonLock(neID, slotID);
            }
            
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("Get Port List error!", e);
            return emptyList;
        }
        
        if (null == dbResult)
        {
            TELogFactory.getNormalLogger().error("Get Port List error! The dbResult is null.");
            return emptyList;
        }
        else
        {
            result = dbResult.getResult();
        }
        
        if (0 != result)
        {
            TELogFactory.getNormalLogger().error("Get Port List error! The dbResult.result is: "
                + dbResult.getResult());
            return emptyList;
        }
        
        List<Object> portPOList = dbResult.getData();
        if (null == portPOList)
        {
            TELogFactory.getNormalLogger().error("Get Port List error! The portPOList is null!");
            return emptyList;
        }
        TEPort port = null;
        TEPortMOPO portPO = null;
        List<TEPort> portList = new ArrayList<TEPort>(portPOList.size());
        for (int i = 0, len = portPOList.size(); i < len; i++)
        {
            portPO = (TEPortMOPO)portPOList.get(i);
            
            // -1 makes convertPortFromPO decode the port number and domain type from each row's
            // stored absolute number.
            port = convertPortFromPO(neID, slotID, boardType, -1, portPO);
            portList.add(port);
        }
        return portList;
        
    }
    
    /**
     * 获取接口板下的端口信息列表
     * 
     */
    public static List<TEPort> getPortListOnInter(int neID, int slotID, int boardType,
        Map<Integer, Integer> porttypes)
    {
        List<TEPort> portList = new ArrayList<TEPort>(porttypes.size());
        
        List<Integer> portIDList = new ArrayList<Integer>(porttypes.size());
        List<Integer> portNumList = new ArrayList<Integer>();
        Iterator<Entry<Integer, Integer>> iterator = porttypes.entrySet().iterator();
        while (iterator.hasNext())
        {
            Entry<Integer, Integer> porttype = iterator.next();
            portIDList.add(porttype.getKey());
            int portdomain = TEPortDescription.getInstance().getPortDomain(porttype.getValue());
            // The key uses the domain exactly as the type description gives it, with no NE-domain
            // fallback for 255, so such ports will usually miss the buffer and be queried.
            TEPortBufferKey key = new TEPortBufferKey(neID, slotID, porttype.getKey(), portdomain);
            if (portBuffer.containsKey(key))
            {
                try
                {
                    portList.add(portBuffer.get(key));
                    portNumList.add(porttype.getKey());
                }
                catch (TEUnknowmKeyTypeException e)
                {
                    TELogFactory.getNormalLogger().error(e.toString());
                }
                catch (UnkownRefresherException e)
                {
                    TELogFactory.getNormalLogger().error(e.toString());
                }
            }
        }
        // Leaves only the port numbers not found in the buffer. For example, with keys 1, 2 and 3
        // and only port 1 buffered, ports 2 and 3 remain to be queried.
        portIDList.removeAll(portNumList);
        if (!portIDList.isEmpty())
        {
            TEDaoOperationResult dbResult = null;
            int result = -1;
            
            try
            {
                // The query asks only for the ports missing from the buffer, so ports already
                // taken from the buffer are not added again.
                Map<Integer, Integer> missingPortTypes = new HashMap<Integer, Integer>(porttypes);
                missingPortTypes.keySet().retainAll(portIDList);
                // Unlike the buffer key above, the absolute numbers here do apply the NE-domain
                // fallback for 255.
                int[] abstractPortIDs = getAbstractPortIDs(neID, missingPortTypes);
                TENE ne = TENEListMgr.getInstance().getNE(neID);
                if (null == ne)
                {
                    TELogFactory.getNormalLogger().error("The ne is not exist! neID->" + neID);
                    return portList;
                }
                
                if (ne.isDataCfgStausNeedLock())
                {
                    dbResult = TECommonDaoService.findPorts(neID, slotID, abstractPortIDs);
                }
                else
                {
                    dbResult = TECommonDaoService.findPorts_NonLock(neID, slotID, abstractPortIDs);
                }
                  
            }
            catch (Exception e)
            {
                TELogFactory.getNormalLogger().error("Get Port List error!", e);
                return portList;
            }
            
            if (null == dbResult)
            {
                TELogFactory.getNormalLogger().error("Get Port List error! The dbResult is null.");
                return portList;
            }
            else
            {
                result = dbResult.getResult();
            }
            
            if (0 != result)
            {
                TELogFactory.getNormalLogger().error("Get Port List error! The dbResult.result is: "
                    + dbResult.getResult());
                return portList;
            }
            
            List<Object> portPOList = dbResult.getData();
            if (null == portPOList)
            {
                TELogFactory.getNormalLogger().error("Get Port List error! The portPOList is null!");
                return portList;
            }
            TEPort port = null;
            TEPortMOPO portPO = null;
            
            for (int i = 0, len = portPOList.size(); i < len; i++)
            {
                portPO = (TEPortMOPO)portPOList.get(i);
                
                port = convertPortFromPO(neID, slotID, boardType, -1, portPO);
                // Database ports follow the buffered ones, so the result is not ordered by port
                // number.
                portList.add(port);
                
            }
        }
        return portList;
    }
    /**
     * Fills the array in the map's iteration order, one absolute port number per entry. For an
     * empty map it returns an empty array.
     */
    private static int[] getAbstractPortIDs(int neID, Map<Integer, Integer> porttypes)
    {
        int[] abstractPortIDs = new int[porttypes.size()];
        Iterator<Entry<Integer, Integer>> iterator = porttypes.entrySet().iterator();
        int i = 0;
        TEPortDescription portDes = TEPortDescription.getInstance();
        while (iterator.hasNext())
        {
            Entry<Integer, Integer> porttype = iterator.next();
            int portDomain = portDes.getPortDomain(porttype.getValue());
            if (255 == portDomain) // 一块板可能存在不同的端口领域，需要获取绝对端口号
            {
                portDomain = getCNEMgrDomainType(neID);
            }
            abstractPortIDs[i++] = getAbstractPortID(neID, porttype.getKey(), portDomain);
        }
        return abstractPortIDs;
    }
    
    /**
     * Builds a TEPort from one database row. With portID -1, the port number and domain type are
     * split out of the row's absolute port number; otherwise the given number is kept and the
     * domain type is not set here.
     */
    private static TEPort convertPortFromPO(int neID, int slotID, int boardType, int portID,
        TEPortMOPO portPO)
    {
        TEPort port = new TEPort(neID, slotID, boardType, portID);
        port.setLevel(portPO.getInterfaceLevel());
        port.setPortAddibleType(portPO.getSignalType());
        port.setPortName(portPO.getName());
        
        if (-1 == portID)
        {
            int portNo = 
                TEConfigurationDataMgr.getPortRelativeID((int)portPO.getPortNo());
            port.setPortNo(portNo);
            
            int portDomainType =
                TEConfigurationDataMgr.getPortDomainType((int)portPO.getPortNo());
            port.setPortDomainType(portDomainType);
        }
        
        // The port type is always the row's inner type, whatever type the caller used to find the
        // port.
        port.setPortType(portPO.getPortInnerType());
        port.setSignalType(portPO.getSignalType());
        port.setPortMode(portPO.getPortMode());
        port.setPortName(portPO.getName());
        return port;
    }
    
}
