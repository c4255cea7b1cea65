/*
 * Converts between device-style interface names (GigabitEthernet3/0/5, Vlanif100, Tunnel12,
 * LoopBack0) and framework identifiers assembled with StrUIDFactory and StrLinker. It also
 * rewrites numeric tunnelName values in outgoing XML. VLAN sub-port and VLANIF conversions ask the
 * NE for slot, port or VLAN data. Each such query builds an Operation, sends it through
 * TECommuNEMgr with timeout 20, then passes it to checkLogin, which may reconnect and resend
 * before the output fields are read. Tunnel identifiers come from the RSVP dynamic tunnel records
 * held by TERsvpTunnelDBMgr. The class keeps no instance state; it shares only static constants
 * and the logger.
 */
package com.huawei.trans.nglct.impl;

import com.huawei.commextend.frameutil.uid.StrLinker;
import com.huawei.commextend.frameutil.uid.StrUIDFactory;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nemgr.ip.ptn.mpls.rsvptunnel.mooperation.TERsvpTunnelDBMgr;
import com.huawei.nglct.po.embeddednemgrmo.rtn.rsvp.TEDynTunnelObjMOPO;
import com.huawei.nglct.po.embeddednemgrmo.rtn.rsvp.TEDynamicTunnelMoContainer;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.util.TENeConvertor;
import com.huawei.nglct.util.string.TEConvertUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.vmf.extendpoint.framework.ISwitchPortName;
import com.huawei.vmf.extendpoint.framework.ISwitchTunnelName;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.slf4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 指定名字之间的对应关系
 * 
 *
 */
public class TETransSwitchName implements ISwitchPortName,ISwitchTunnelName
{

    /**
     * Prefix of VLANIF interface names; convertToVrpVlanSubPortName appends the queried VLAN ID to
     * it, giving for example Vlanif100.
     */
    private static final String VLANIF_PORT_PFIX = "Vlanif";

    /**
     * GE类型的portfdn前缀.
     */
    private static final String GE_PORT_PFIX = "GigabitEthernet";
    
    /**
     * FE类型的portfdn前缀.
     */
    private static final String FE_PORT_PFIX = "Ethernet";
    
    /**
     * regex of a purely numeric tunnel name.
     */
    private static final String NM_TUNNEL_REG = "^[0-9]+$";
    
    /**
     * tunnel prix.
     */
    private static final String TUNNEL_PRIX = "Tunnel";
    
    private static Logger logger = TELogFactory.getNormalLogger();
    
    /** the value of vlansubport. */
    private static final int VLAN_PORT_GAP = 10240;
    
    /** the value of vlanifport. */
    private static final int VLANIF_PORT_GAP = 37119;
    
    /****VLANIF类型***/
    private static final int VLANIF_PORT_TYPE = 0x10008;
    
    /**
     * 不能登录的返回值
     */
    private static final String UN_LOGIN = "37889;37926;37126";
    
    /**
     * ptn ne level ptn ge.
     */
    private static final int NE_LEVEL_PTN_GE = 6;
    
    /**
     * 需要转换第一层发送xml的标签
     */
    private static final String FIRST_NODE_SEND = "tnlm";
    /**
     * xml 编码格式
     */
    private static final String XML_ENCODING = "UTF-8";
    /**
     * 需要转换的标签
     */
    private static final String XML_NODE_TUNNELNAME = "tunnelName";

    private static final String VMT_TUNNEL_REG = "^Tunnel[0-9]+$";
    
    /**
     * Matches a single-line <?...?> construct; used to strip the XML declaration that the
     * transformer writes when it serializes.
     */
    private static final String XML_HEAD_REG = "<\\?.*\\?>";
    
    /**
     * {@inheritDoc}
     */
    @Override
    public String convertToVrpPortName(final int neID, final int slotID, 
                                                final int subCard, final int port)
    {
        String preFix;
        // Example: a GE-level port 5 on slot 3 gives GigabitEthernet3/0/5, and any other port
        // gives Ethernet3/0/5; subCard is ignored and the middle field is fixed at 0.
        if (TENeConvertor.isGEPortLevel(neID, slotID, port))
        {
            preFix = GE_PORT_PFIX;
        }
        else
        {
            preFix = FE_PORT_PFIX;
        }
        
        return preFix + slotID + "/0/" + port;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public StrUIDFactory convertToPortFdnByDomain(final int neID, final int slotID, final int port)
    {
        final StrUIDFactory factory = new StrUIDFactory();
        StrLinker linker = new  StrLinker();
        // Port 0 is tested first, so port 0 yields the LP form even when slotID is -1.
        if (port == 0)
        {
            factory.append("NE", neID);
            linker.append("16");
            linker.append(65562L);
            linker.append(port);
            linker.append("");

            factory.append("LP", linker.getStr());
        }
        else if (-1 == slotID)
        {
            
            // Slot -1 treats the port as a tunnel number, so port 12 is resolved as Tunnel12; vrID
            // 0 keeps VR out of the identifier.
            return getTunnelFdnStrUIDFactory(neID, 0, TUNNEL_PRIX+port);
        }
        else
        {
            factory.append("NE", neID);
            factory.append("S", slotID);
            //外部给出的是GE端口本身的CP，可以忽略subcard
            factory.append("CP", -1L);
            // Physical port: NE, slot, CP -1 and a PP link of "16", an empty field, the port and
            // another empty field.
            linker.append("16");
            linker.append("");
            linker.append(port);
            linker.append("");
            factory.append("PP", linker.getStr());
        }
        return factory;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public StrUIDFactory convertToPortFdnByDomain(final int neID, final int slotID, 
    		final int port, final int porttype)
    {
    	// The VLANIF branch treats port as a VLAN ID and maps it back to a port number, and slotID
    	// is not used; every other type delegates to the three-argument overload.
    	if(porttype == VLANIF_PORT_TYPE)
    	{
    		StrUIDFactory factory = new StrUIDFactory();
    		StrLinker linker = new  StrLinker();
			factory.append("NE", neID);
			linker.append("16");
			linker.append(65544L);
			linker.append(convertVLANIDToPortID(neID, port));
	        linker.append("");
			factory.append("LP", linker.getStr());
	    	return factory;
    	}
    	return convertToPortFdnByDomain(neID, slotID, port);
    }
    
    /**
     * 
     * Description: convert vlanid to portid
     * @param neID neid
     * @param vlanid vlan id
     * @return port id
     */
    public int convertVLANIDToPortID(int neID, int vlanid){
		Operation oper = TECreateObjectFactory.getOperation(neID,
				"NSCMD_ETHN_PORT_GET_VLANIF_VLANID");
		
		// The query is sent with port "0", and every output it returns is scanned for the
		// requested VLAN.
		oper.getInput().setPartValue("port", "0");
		
		// 请求NE获取VLANIF端口与VLAN的对应关系
		ArrayList<Operation> opers = new ArrayList<Operation>();
		opers.add(oper);
		int result = TECommuNEMgr.getInstance().sendCommand(neID, opers,
				20, null).retCode;
		// checkLogin may reconnect and resend, and the outputs read below are whatever opers holds
		// afterwards.
		result = checkLogin(result, neID, opers);

		if (result == 0)
		{
			// 解析返回结果
			int length = opers.get(0).getOutput().length;
			for (int i = 0; i < length; i++)
			{
				Output output = opers.get(0).getOutput(i);
				// Only outputs whose first fault code is "0" are considered.
				if (String.valueOf(0).equals(output.getFault(0).getCode()))
				{
					// Example: a matching output with port 37120 returns 37120 - 37119 = 1. This
					// is the inverse of the VLANIF_PORT_GAP addition in
					// convertToVrpVlanSubPortName.
					if(vlanid == Integer.valueOf(output.getPartValue("vlan")))
						return Integer.valueOf(output.getPartValue("port"))-VLANIF_PORT_GAP;
				}
			}
		}
		// 0 is returned after a failed send and also when no output matches.
		logger.info("cannot find the vport by vlanID "+vlanid);
		return 0;
    }
    
    /**
     * {@inheritDoc}
     */
    public StrUIDFactory convertToPortFdnByDomain(final int neID, final int vrID, 
                                                           final int port, final String ifName)
    {
        final String VMT_TUNNEL_REG = "^Tunnel[0-9]+$";
        StrUIDFactory factory = null; 
        // Only names made of Tunnel followed by digits are converted, so Tunnel7 gets a tunnel
        // identifier while any other name returns null.
        if (ifName.matches(VMT_TUNNEL_REG))
        {
            factory = getTunnelFdnStrUIDFactory(neID, vrID, ifName);
        }
        return factory;
    }
    
    /**
     * {@inheritDoc}
     */
    public String convertToVrpVlanSubPortName(final int neID, final long vport)
    {
        StringBuilder portName = new StringBuilder();
        // Example: vport 5 is queried as 10245, and that offset value, not vport, becomes the
        // sub-interface number.
        int vlanSubPort = VLAN_PORT_GAP + (int)vport;
        logger.info("the vport is "+vport);
        int[] portAttr = getMacSlotAndPort(neID, vlanSubPort);
        // vport 0 always returns LoopBack0, even though the NE query above has already run.
        if ( 0L == vport)
        {
            //0号vlan子端口，认为是loopback 0
            return "LoopBack0";
        }
        else if ((portAttr != null) 
                && !((portAttr[0] == 0) && (portAttr[1] == 0)))
        {
            portName.append(convertToVrpPortName(neID, portAttr[0], 0, portAttr[1]));
            // Example: slot 2, port 1 on a GE-level port gives GigabitEthernet2/0/1.10245.
            portName.append(".").append(vlanSubPort);
        }
        //查询的vlan子端口属性回来不对，处理
        else
        {
            logger.info("query mac port attr failed!" + vport);
        }

        // An empty string is returned when the port attributes could not be read.
        return portName.toString();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String convertToVrpVlanSubPortName(final int neID, final long vport, final long vporttype)
    {
    	if(vporttype == VLANIF_PORT_TYPE)
    	{
    		StringBuilder portName = new StringBuilder();
	        // Example: vport 1 is queried as 37120; if the NE reports VLAN 100 the result is
	        // Vlanif100.
	        int vlanIFSubPort = VLANIF_PORT_GAP + (int)vport;
	        logger.info("the vport is VLANIF " + vport);
	        int vlanid = getVlanID(neID, vlanIFSubPort);
	        // A failed VLAN lookup returns an empty name rather than null.
	        if(vlanid == -1){
	        	logger.info("query  port attr vlanid failed!" + vport);
	        	return portName.toString();
	        }
	        portName.append(VLANIF_PORT_PFIX).append(vlanid);
	        return portName.toString();
    	}
    	return convertToVrpVlanSubPortName(neID, vport);
    }

    /**
     * 
     * Description: 获取槽号+端口号
     * @param neID ne id
     * @param vport port
     * @return slot+port
     */
    private int[] getMacSlotAndPort(final int neID, final int vport)
    {
        // Both entries stay 0 unless the query succeeds, and callers read {0,0} as failure.
        int[] res = new int[2];

        Operation oper = TECreateObjectFactory.getOperation(neID,
                "NSCMD_ETHN_PORT_GET_VLAN_VPORT");
        // With no operation or input, the NE is not contacted and {0,0} is returned.
        if ((oper != null) && (oper.getInput() != null))
        {
            oper.getInput().setPartValue("port", String.valueOf(vport));
            
            ArrayList<Operation> opers = new ArrayList<Operation>();
            opers.add(oper);
    
            int result =
                    TECommuNEMgr.getInstance().sendCommand(neID, opers,
                    		20, null).retCode;
            result = checkLogin(result, neID, opers);
            
            if (result == 0)
            {
                // Only the first output is read.
                Output output = opers.get(0).getOutput(0);
                if (String.valueOf(0).equals(output.getFault(0).getCode()))
                {
                    res[0] = Integer.valueOf(output.getPartValue("slot"));
                    res[1] = Integer.valueOf(output.getPartValue("portid"));
                    
                }
            }
        }
      
        return res;
    }
    /**
     * 
     * Description: get vlan  id
     * @param neid ne id
     * @param vport port
     * @return vlan id
     */
    private int getVlanID(int neid, int vport)
    {
    	// -1 marks a failed lookup; convertToVrpVlanSubPortName checks for it.
    	int vlanid = -1;
    	
    	Operation oper = TECreateObjectFactory.getOperation(neid, 
    			"NSCMD_ETHN_PORT_GET_VLANIF_VLANID");
    	
    	oper.getInput().setPartValue("port", String.valueOf(vport));
    	
    	ArrayList<Operation> opers = new ArrayList<Operation>();
    	opers.add(oper);
    	
    	int result =
    	        TECommuNEMgr.getInstance().sendCommand(neid, opers,
    	        		20, null).retCode;
    	result = checkLogin(result, neid, opers);
    	
    	if (result == 0)
    	{
    	    // Only the first output is read, and its VLAN is used only when the first fault code
    	    // is "0".
    	    Output output = opers.get(0).getOutput(0);
    	    if (String.valueOf(0).equals(output.getFault(0).getCode()))
    	    {
    	    	vlanid = Integer.valueOf(output.getPartValue("vlan"));
    	    }
    	}
    	
    	return vlanid;
    }
    /**
     * 
     * Description: 检查设备是在线
     * @param result 当前处理结果
     * @param neid ne id
     * @param opers operation information
     * @return 是否成功
     */
    private int checkLogin(int result, int neid, ArrayList<Operation> opers)
    {
        // A transport failure is passed through unchanged and the NE is not asked again.
        if (result != 0)
        {
           return result; 
        }
        Operation oper = opers.get(0);
        // Precondition: opers is non-empty and its first output carries at least one fault.
        String errCode =  oper.getOutput(0).getFault(0).getCode();
        // The fault code is matched against the semicolon-joined UN_LOGIN list by substring
        // search.
        if (!errCode.equals(0) && (UN_LOGIN.indexOf(errCode) >= 0))
        {
            // If reconnection fails, a fixed non-zero code is returned, so callers skip parsing
            // the output.
            if (!TEHandleSbiInfo.getInstance().handleSBIConnectOnInter(neid))
            {
                return 1090609665;
            }
            // Resends the same operations with timeout 10 and returns that send's code.
            return TECommuNEMgr.getInstance().sendCommand(neid, opers,10, null).retCode;
        }
        // A zero result is returned even when the fault code is a non-zero code outside the list;
        // callers check the fault code themselves.
        return result;
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public StrUIDFactory convertToVlanSubPortNameByDomain(final int neID, final int vrID, final long vport)
    {
        final StrUIDFactory factory = new StrUIDFactory();
        StrLinker linker = new  StrLinker();
        
        factory.append("NE", neID);
        // VR is added only for a non-zero vrID, whereas the tunnel identifier also omits it for
        // -1.
        if (vrID != 0)
        {
            factory.append("VR", vrID);
        }
        // vport 0 gets the same LP form that port 0 gets in convertToPortFdnByDomain.
        if (vport == 0L)
        {                       
            linker.append("16");
            linker.append(65562L);
            linker.append(vport);
            linker.append("");
            factory.append("LP", linker.getStr());
        }
        else
        {
            linker.append("16");
            linker.append(65550L);
            // Example: vport 10245 becomes 5, removing the offset that convertToVrpVlanSubPortName
            // adds.
            linker.append(vport - VLAN_PORT_GAP);
            linker.append("");
            factory.append("LP", linker.getStr());
        }
        return factory;
    }

    /**
     * {@inheritDoc}
     */
	public StrUIDFactory convertToVlanSubPortNameByDomain(final int neID, 
							final int vrID, final long vport , final long vpporttype)
	{
		if(vpporttype==VLANIF_PORT_TYPE)
		{
			final StrUIDFactory factory = new StrUIDFactory();
	        StrLinker linker = new  StrLinker();
	        
	        factory.append("NE", neID);
	        if (vrID != 0)
	        {
	            factory.append("VR", vrID);
	        }

	        linker.append("16");
	        linker.append(65544L);
	        // Example: vport 37120 becomes 1 after VLANIF_PORT_GAP is removed.
	        linker.append(vport - VLANIF_PORT_GAP);
	        linker.append("");
	        factory.append("LP", linker.getStr());
	        
	        return factory;	
		}
		return convertToVlanSubPortNameByDomain(neID, vrID, vport);
	}

    /**
     * 
     * @param tunnel tunnel
     * @return standard tunnel name
     */
    @Override
    public String convertToVrpTunnelName(String tunnel)
    {
        String res = tunnel;
        if (tunnel == null )
        {
        	return res;
        }
        	
    	// Examples: "12" becomes Tunnel12; Tunnel12 and "" are returned unchanged.
    	if(tunnel.matches(NM_TUNNEL_REG))
    	{
    		res = "Tunnel" + tunnel;
    	}
    	
    	return res;
    }
    
    @Override
	public String convertToTunnelFdnByDomain(int neID, int vrID, String tunnelName){
    	// The string is empty when the name lacks the Tunnel prefix, and holds only NE and VR when
    	// the tunnel record is not found.
    	StrUIDFactory factory= getTunnelFdnStrUIDFactory(neID, vrID, tunnelName);
	   return factory.getStr();	
    }
    
    private StrUIDFactory getTunnelFdnStrUIDFactory(int neID, int vrID, String tunnelName){
    	
    	logger.info("the tunnelName is " + tunnelName);
    	
    	StrUIDFactory factory = new StrUIDFactory();
   
    	int tunnelID = 0;
    	if(tunnelName.startsWith(TUNNEL_PRIX)){
    		// Example: Tunnel12 gives tunnelID 12; a non-numeric remainder makes Integer.valueOf
    		// throw NumberFormatException, which is not caught here.
    		tunnelID = Integer.valueOf(tunnelName.substring(tunnelName.indexOf(TUNNEL_PRIX)+TUNNEL_PRIX.length()));
    	}else{
    		return factory;
    	}
    	
    	factory.append("NE", neID);
    	
    	// VR is left out for both 0 and -1.
    	if((0 != vrID) && (-1 != vrID)){
    		factory.append("VR", vrID);
    	}
    	
    	StrLinker linker = new StrLinker();
    	linker.append(1L).append(4L);
    	TEDynTunnelObjMOPO dynTunnelObjMOPO = getDynTunnelObj(neID, tunnelID);
    	// Without a matching record, the factory is returned with only NE and VR.
    	if(dynTunnelObjMOPO == null){
    		logger.info("query dyntunnelmo is null! " + tunnelID);
    		return factory;
    	}
    	linker.append(TEConvertUtil.ipToString(dynTunnelObjMOPO.getIngressNode()));
    	linker.append(TEConvertUtil.ipToString(dynTunnelObjMOPO.getEgressNode()));
    	//一个隧道有两个节点，用tunnelid和tunneltype做区分
    	linker.append(tunnelID);
    	// An empty field and then the position; getDynTunnelObj returns only position-1 records,
    	// so this is always 1.
    	linker.append("").append(dynTunnelObjMOPO.getPosition());
    	factory.append("TUNNEL", linker.getStr());
    	
    	return factory;
    }
    
    /**
     * 
     * Description: get dyn tunnel obj
     * @param neID ne id
     * @param tunnelID tunnel id
     * @return dyntunnelobj
     */
    private TEDynTunnelObjMOPO getDynTunnelObj(int neID, int tunnelID)
    {
    	 TEDynTunnelObjMOPO resObj = null;
    	TEDynamicTunnelMoContainer dynamicTunnelMoContainer =
    			TERsvpTunnelDBMgr.getContainer(neID);
        // No container for the NE means no tunnel can be found.
        if (null == dynamicTunnelMoContainer)
        {
        	logger.info("query dyntunnelmocontainer is null! " + tunnelID);
            return null;
        }
       
        TEDynTunnelObjMOPO dynTunnelObjMOPO = null;
        Set<TEDynTunnelObjMOPO> dynTunnelObjList =
        		dynamicTunnelMoContainer.getDynamicTunnelList();
        Iterator<TEDynTunnelObjMOPO> dynTunnelObjIterator = null;
        // An empty set is only logged; the loop below then finds nothing and null is returned.
        if (dynTunnelObjList.isEmpty())
        {
        	logger.info("the dyntunnel records on dyntunnelmocontainer is 0! " + tunnelID);
        }
        dynTunnelObjIterator = dynTunnelObjList.iterator();

        while (dynTunnelObjIterator.hasNext())
        {
            dynTunnelObjMOPO = dynTunnelObjIterator.next();
            // Takes the first record in set iteration order that has the requested ID and position
            // 1.
            if (dynTunnelObjMOPO.getTunnelID() == tunnelID && dynTunnelObjMOPO.getPosition() == 1 )
            {
            	resObj = dynTunnelObjMOPO;
            	break;
            }
        }
		return resObj;
    }
    /**
     * 
     * @param vrpPortName vrpPortName
     * @return port rec
     */
    public static int[] getPortResByVRPPort(String vrpPortName)
    {
        try
        {
            int start;
            // Only GE and FE names are parsed; Vlanif, LoopBack or Tunnel names return null.
            if (vrpPortName.startsWith(GE_PORT_PFIX))
            {
                start = GE_PORT_PFIX.length();
            }
            else if (vrpPortName.startsWith(FE_PORT_PFIX))
            {
                start = FE_PORT_PFIX.length();
            }
            else
            {
                return null;
            }
            
            String tempStr = vrpPortName.substring(start);
            
            // Example: GigabitEthernet2/0/1.10245 leaves "2/0/1.10245", which gives {2, 0, 1} once
            // the text after the dot is dropped.
            String[] tempRes = tempStr.split("/");
            int[] res  = new int[tempRes.length]; 
            
            int len = res.length;
            
            for (int i = 0; i < len; i++)
            {
                if (tempRes[i].indexOf(".") < 0)
                {
                    res[i] = Integer.valueOf(tempRes[i]);
                }
                else
                {
                    res[i] = Integer.valueOf(tempRes[i]
                            .substring(0, tempRes[i].indexOf(".")));
                }
            }
            
            return res;
            
        }
        catch (Exception e)
        {
            // A null name or a non-numeric field lands here, is logged and yields null.
            TELogFactory.getNormalLogger().error("convert vrp port failed! " + vrpPortName,e);
            
            return null;
        }
    }

    /**
     * extent ISwitchTunnelName 
     */
	@Override
	public void convertToVrpTunnelNameByXmlStr(int neid, Map<Integer,Collection<String>> map){
		// Each collection is replaced in place by a new ArrayList of translated strings in
		// iteration order, so the map must support Entry.setValue.
		for (Map.Entry<Integer, Collection<String>> entry : map.entrySet())
		{
			Collection<String> tmpxmls = entry.getValue();
			Collection<String> xmls = new ArrayList<String>(tmpxmls.size());
			
			for(String tmpxml : tmpxmls){
				// Strings that need no translation come back unchanged.
				tmpxml = translatorSender(neid, tmpxml);
				xmls.add(tmpxml);
			}
			entry.setValue(xmls);	
		}
	}
	
	/**
	 * 解析并转换xml中需要处理的标签
	 * @param neid 设备|网元ID
	 * @param rpcSend 要解析的xml
	 * @return 组装好的xml
	 */
	public String translatorSender(int neid,String rpcSend)
	{
		String xmlStr="";
		if(rpcSend!=null && isNeedTranslator(rpcSend))
		{
			try
			{
				// The declaration is prepended before encoding; the regex below removes the one
				// the transformer writes.
				rpcSend = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+ rpcSend;
				byte[] bytes=rpcSend.getBytes(XML_ENCODING);
				ByteArrayInputStream bais=new ByteArrayInputStream(bytes);
				Document doc=TEParseXMLFile.parseFile(bais);
				// Only the first tnlm element is walked; without one the document is reserialized
				// with its content unchanged.
				NodeList nodeList=doc.getElementsByTagName(FIRST_NODE_SEND);
				if(nodeList.getLength()>0)
				{
					Node node=nodeList.item(0);
					translatorReceiveNode(node); //转换标签
				}
				TransformerFactory transFactory = TransformerFactory.newInstance();
	            transFactory.setAttribute("http://javax.xml.XMLConstants/property/accessExternalDTD", "");
	            transFactory.setAttribute("http://javax.xml.XMLConstants/property/accessExternalStylesheet", "");
				Transformer transformer = transFactory.newTransformer();
				transformer.setOutputProperty("encoding", XML_ENCODING);

				ByteArrayOutputStream bos = new ByteArrayOutputStream();
				transformer.transform(new DOMSource(doc), new StreamResult(bos));
				xmlStr=bos.toString(XML_ENCODING);
                xmlStr=xmlStr.replaceAll(XML_HEAD_REG,"");
			}
			catch(Exception ex)
			{
				TELogFactory.getNormalLogger().error("translatorSender fail!",ex);
				// On any failure the input is returned, already carrying the prepended
				// declaration.
				xmlStr=rpcSend;
			}
		}
		else
		{
			TELogFactory.getNormalLogger().info("translatorSender: rpcSend is null or isNeedTranslator "
					+ "is false! neid=",neid);
			xmlStr=rpcSend;
		}
		return xmlStr;
	}
	/**
	 * 判断是否需要转译发送xml，目前逻辑:只要当前xml包含tunnelName标签即可
	 * @param content xml 字符串
	 * @return 转译开关
	 */
	private boolean isNeedTranslator(String content)
	{
		// A plain substring test, so the word appearing in text or an attribute also triggers
		// parsing; only elements named tunnelName are changed.
		if(content.indexOf(XML_NODE_TUNNELNAME)>0)
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	
	/**
	 * 逐层便利xml节点，然后转换标签中的内容
	 * @param node xml节点
	 */
	public void translatorReceiveNode
	(Node node)
	{
		NodeList nodeList = node.getChildNodes();
		// Children are walked depth-first from last to first; only text content changes, so this
		// node's child list stays the same during the loop.
		for(int i = nodeList.getLength()-1;i >= 0;i--)
		{
			Node childNode = nodeList.item(i);
			if(XML_NODE_TUNNELNAME.equals(childNode.getNodeName()))//只对tunnelName字段进行转换
			{
				// Empty tunnelName elements are left alone.
				if(!childNode.getTextContent().equals(""))
				{
					String content=childNode.getTextContent();
					// Example: "12" becomes Tunnel12, while Tunnel12 or any non-numeric text is
					// written back unchanged.
					if(content.matches(NM_TUNNEL_REG))
			    	{
						content = TUNNEL_PRIX + content;
			    	}
					childNode.setTextContent(content);
				}
			}
			if(childNode.getChildNodes().getLength()>0)
			{
				translatorReceiveNode
	        	(childNode);
			}
		}
	}
	
}
