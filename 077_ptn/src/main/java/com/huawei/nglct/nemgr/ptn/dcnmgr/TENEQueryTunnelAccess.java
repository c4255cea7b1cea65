/*
 * Queries a network element for its IP or GRE tunnels and reports which of them have DCN enabled.
 * performBussinessProcess reads the requested access type from the caller's first input row, sends
 * a fixed query built from a fresh input, and on success hands the replies to handleMessage.
 * handleMessage sorts each successful reply into one of three maps keyed by tunnel index.
 * handleOutData then merges the DCN map into the IP or GRE map chosen by the access type and
 * writes one output row per tunnel. accesstype and outputData must be set by
 * performBussinessProcess before handleMessage runs.
 */
package com.huawei.nglct.nemgr.ptn.dcnmgr;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * <p>
 * 功能描述: 查询DCN的TUNNEL类型
 */
public class TENEQueryTunnelAccess extends TENEExplorerBean {
	
	
	/**
	 * Query input sent to the element in place of the caller's input; it holds only the single row
	 * built by handleInputData.
	 */
	private Datainterface newinput = null;
	
	/**
	 * Set from the caller's input before any reply is handled; 1 selects the IP map and 2 the GRE
	 * map in handleOutData, and any other value yields no rows.
	 */
	public int accesstype = 0;
	
	/**
	 * Maps from a boxed Long tunnel index to TETunnelInfo for IP and GRE tunnels, and to
	 * EnableDcnTunnel for DCN replies; every key must be a Long so that lookups across the maps
	 * match.
	 */
	private HashMap ipTunnelMap = new HashMap();
	private HashMap greTunnelMap = new HashMap();
	private HashMap dcnEnableTunelMap = new HashMap();
	
	/**
	 * Command ids compared with each reply's getCmdid(); the plain and EX forms of a query are
	 * stored the same way.
	 */
	private static final int NSCMD_CFG_IP_TNL_GET_TUNNEL = 0x7f6e;
	private static final int NSCMD_CFG_IP_TNL_GET_TUNNEL_EX = 0x8414;
	private static final int NSCMD_CFG_GRE_TNL_GET_TUNNEL = 0x7f6b;
	private static final int NSCMD_CFG_GRE_TNL_GET_TUNNEL_EX = 0x8412;
	
	/**
	 * Replies carrying this command id feed dcnEnableTunelMap rather than the tunnel maps.
	 */
	private static final int NSCMD_DCN_GET_DCN_TUNNEL = 34521 ;

	public Datainterface performBussinessProcess(final int neid, final SubFunc subFunc, final Datainterface inputData,
            final Datainterface memeryData, final String user, final String ipAddress) {
        this.subfunc = subFunc;
        this.inputData = inputData;
        this.neid = neid;
        newinput = new Datainterface();
        final BussinessParams businessParam = new BussinessParams();
        newinput.setBussinessParams(businessParam);
        outputData = new Datainterface();
        accesstype = getaccesstype();
        //构造查询输入，tunnelindex填0
        handleInputData();
        
        // The operations are built from newinput, not inputData, so only the tunnelindex row is
        // sent; inputData is still the one written to the operation log.
        operationList = getOperation(neid, subFunc, newinput, memeryData);
        final int result = sendMessage(neid);
        // A non-zero send result skips reply handling, so the output carries only the error
        // message and no rows.
        if (result == 0) {
            handleMessage(neid, operationList, subFunc);
        } else {
        	outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        }

        if (isNeedOperationlog()) {
            writeLog(neid, subFunc, inputData, user, ipAddress, outputData);
        }
        return this.outputData;
    }
	
	/**
	 * 功能描述: 获取登陆DCN的接口类型
	 * @return 接口类型 1:ip 2:gre
	 */
	private int getaccesstype()
	{
		// Only the first row is read; an empty row array, a missing accesstype param or a
		// non-numeric value makes this throw instead of returning.
		RowParams[] rowparas = inputData.getBussinessParams().getRowParams();
		Param para = rowparas[0].getParam("accesstype");
		
		return Integer.valueOf(para.getValue()).intValue();
	}
	
	/**
	 * 功能描述: 处理输入数据
	 */
	private void handleInputData()
	{
		RowParams rowParams = new RowParams();
    	rowParams.addParam("tunnelindex", "0");
    	newinput.getBussinessParams().addRowParams(rowParams);
	}
	
	/**
	 * This Method is Used To Process the message received from the network
	 * element.
	 * 
	 * @param neid
	 *            int
	 * @param operationList
	 *            ArrayList
	 * @param subfunc
	 *            SubFunc
	 */
	
	public void handleMessage(final int neid,
            final ArrayList operationList, final SubFunc subfunc) {
        // A fresh BussinessParams is set here so that handleOutData can append rows to it.
        this.outputData.setBussinessParams(new BussinessParams());
        TETunnelInfo tunnelInfo = null;

        for (int i = 0; i < operationList.size(); i++) {
            final Operation operation = (Operation) operationList.get(i);
            final int cmdid = operation.getCmdid();
            final Output[] outputArr = operation.getOutput();
            for (int j = 0, len = outputArr.length; j < len; j++) {
                final Output output = outputArr[j];

                // Only the first fault code decides success; an output whose first code is
                // non-zero is skipped without adding anything or reporting an error.
                final int retCode = new Integer(output.getFault()[0].getCode())
                        .intValue();

                if (retCode == 0) {
                    // A tunnel starts as DCN disabled, MPLS type and invalid port; handleOutData
                    // overwrites these only when a DCN reply shares its index.
                    if ((cmdid == NSCMD_CFG_GRE_TNL_GET_TUNNEL)
                            || (cmdid == NSCMD_CFG_GRE_TNL_GET_TUNNEL_EX)) {
                        final Part idPart = output.getPart("tunnelid");
                        final Part indexPart = output.getPart("tunnelindex");
                        final long tunnelID = Long.parseLong(idPart.getValue());
                        final long tunnelIndex = Long.parseLong(indexPart
                                .getValue());

                        tunnelInfo = new TETunnelInfo(tunnelID, TETunnelInfo.DCN_DISABLE,
                                TETunnelInfo.TUNNEL_TYPE_MPLS,
                                TETunnelInfo.INVALID_PORTID, tunnelIndex);
                        // Boxing the index as Long matches the Long keys of dcnEnableTunelMap; a
                        // repeated index replaces the earlier tunnel.
                        greTunnelMap.put(Long.valueOf(String.valueOf(tunnelInfo.getTunnelIndex())), tunnelInfo);
                    }
                    
                    if ((cmdid == NSCMD_CFG_IP_TNL_GET_TUNNEL)
                            || (cmdid == NSCMD_CFG_IP_TNL_GET_TUNNEL_EX)) {
                        final Part idPart = output.getPart("tunnelid");
                        final Part indexPart = output.getPart("tunnelindex");
                        final long tunnelID = Long.parseLong(idPart.getValue());
                        final long tunnelIndex = Long.parseLong(indexPart
                                .getValue());

                        tunnelInfo = new TETunnelInfo(tunnelID, TETunnelInfo.DCN_DISABLE,
                                TETunnelInfo.TUNNEL_TYPE_MPLS,
                                TETunnelInfo.INVALID_PORTID, tunnelIndex);
                        ipTunnelMap.put(Long.valueOf(String.valueOf(tunnelInfo.getTunnelIndex())), tunnelInfo);
                    }
                    
                    if ((cmdid == NSCMD_DCN_GET_DCN_TUNNEL)) 
                    {
                    	// All three parts are parsed as numbers, so a non-numeric value throws and
                    	// stops handling of the remaining replies.
                    	String indexPart = output.getPartValue("tunnelindex");
                    	String tunnelType = output.getPartValue("dcnformat");
                    	String udpportid = output.getPartValue("udpportid");
                    	EnableDcnTunnel tunnel = new EnableDcnTunnel(Long.parseLong(indexPart), 
                    			Integer.parseInt(tunnelType), Integer.parseInt(udpportid));
                    	
                    	dcnEnableTunelMap.put(Long.valueOf(indexPart), tunnel);
                    	
                    }
                }

               
            }

        }
        
        // Called once after every operation is processed, so all three maps are complete before
        // merging.
        handleOutData(accesstype);        
    }
	
	private void handleOutData(int accessType)
	{
		// For type 1, DCN entries whose index has no IP tunnel are ignored. Example: an IP tunnel
		// at index 5 with id 100 and a DCN reply for index 5 with dcnformat 2 and udpportid 3 give
		// the row tunnelid=100, accesssta=1, tunnelindex=5, dcnformat=2, udpportid=3. An IP tunnel
		// at index 6 with no DCN reply gives accesssta=0, dcnformat=1, udpportid=65535.
		if(accessType == 1)
		{
			Iterator it = dcnEnableTunelMap.keySet().iterator();
	    	while(it.hasNext())
	    	{
	    		Long tunnelindex = (Long) it.next();
	    		if(ipTunnelMap.containsKey(tunnelindex))
	    		{
	    			TETunnelInfo tunnelInfo = (TETunnelInfo)ipTunnelMap.get(tunnelindex);
	            	tunnelInfo.setIsDcnEnabled(TETunnelInfo.DCN_ENABLE);
	            	tunnelInfo.setTunnelType(((EnableDcnTunnel)dcnEnableTunelMap.get(tunnelindex)).tunneltype);
	            	tunnelInfo.setUdpPortID(((EnableDcnTunnel)dcnEnableTunelMap.get(tunnelindex)).udpPortID);
	            	             
	    		}
	    	}
	    	
	    	// Rows come out in HashMap iteration order, not in the order the element reported
	    	// them.
	    	Iterator itIpTunnel = ipTunnelMap.keySet().iterator();
	    	TETunnelInfo tunnelInfo = null;
	    	while(itIpTunnel.hasNext())
	    	{
	    		Long tunnelindex = (Long) itIpTunnel.next();
	    		tunnelInfo = (TETunnelInfo)ipTunnelMap.get(tunnelindex);
	    		RowParams rtnRowParams = new RowParams();
                rtnRowParams.addParam("tunnelid", tunnelInfo.getTunnelID()
                        + "");
                rtnRowParams.addParam("accesssta", tunnelInfo.getIsDcnEnabled()
                        + "");
                rtnRowParams.addParam("tunnelindex", tunnelInfo.getTunnelIndex()
                        + "");
                rtnRowParams.addParam("dcnformat", tunnelInfo.getTunnelType()
                        + "");
                rtnRowParams.addParam("udpportid", tunnelInfo.getUdpPortID()
                        + "");
                outputData.getBussinessParams().addRowParams(rtnRowParams);
	    		
	    	} 
		}
		else if(accessType == 2)
		{
			// Same merge and row building as the IP branch, applied to the GRE map.
			Iterator it = dcnEnableTunelMap.keySet().iterator();
	    	while(it.hasNext())
	    	{
	    		Long tunnelindex = (Long) it.next();
	    		if(greTunnelMap.containsKey(tunnelindex))
	    		{
	    			TETunnelInfo tunnelInfo = (TETunnelInfo)greTunnelMap.get(tunnelindex);
	            	tunnelInfo.setIsDcnEnabled(TETunnelInfo.DCN_ENABLE);
	            	tunnelInfo.setTunnelType(((EnableDcnTunnel)dcnEnableTunelMap.get(tunnelindex)).tunneltype);
	            	tunnelInfo.setUdpPortID(((EnableDcnTunnel)dcnEnableTunelMap.get(tunnelindex)).udpPortID);
	          
	    		}
	    	}
	    	
	    	Iterator itIpTunnel = greTunnelMap.keySet().iterator();
	    	while(itIpTunnel.hasNext())
	    	{
	    		Long tunnelindex = (Long) itIpTunnel.next();
	    		TETunnelInfo tunnelInfo = (TETunnelInfo)greTunnelMap.get(tunnelindex);
	    		RowParams rtnRowParams = new RowParams();
                rtnRowParams.addParam("tunnelid", tunnelInfo.getTunnelID()
                        + "");
                rtnRowParams.addParam("accesssta", tunnelInfo.getIsDcnEnabled()
                        + "");
                rtnRowParams.addParam("tunnelindex", tunnelInfo.getTunnelIndex()
                        + "");
                rtnRowParams.addParam("dcnformat", tunnelInfo.getTunnelType()
                        + "");
                rtnRowParams.addParam("udpportid", tunnelInfo.getUdpPortID()
                        + "");
                outputData.getBussinessParams().addRowParams(rtnRowParams);
	    	} 
		}
		
		// Set even when the access type matched neither branch, so an unknown type yields a
		// successful, empty result.
		outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
	}
	
	/**
	 *  使能了DCN的TUNNEL
	 *
	 */
	public static class EnableDcnTunnel {
		
		public static final int INVALID_PORTID = 0XFFFF;
		public static final int TUNNEL_TYPE_MPLS = 1;
	    public static final int TUNNEL_TYPE_UDP = 2;
	    /**
	     * Fields are public and read directly by handleOutData; tunneltype holds the parsed
	     * dcnformat value and udpPortID the parsed udpportid, and the constructor always replaces
	     * the INVALID_PORTID default.
	     */
	    public int udpPortID = INVALID_PORTID;
	    public int tunneltype;
	    public long tunnelindex;
	    
		
		public EnableDcnTunnel(final long index, final int type, final int portid)
        {
        	this.tunnelindex = index;
        	this.tunneltype = type;
        	this.udpPortID = portid;
        }
	}
}
