/*
 * Queries the BFD sessions of one NE and turns the raw rows into display rows. handleMessage keeps
 * only rows that have a source board and a front port. It then adds a port name, a board name, a
 * readable VRF text and tunnel binding columns to each row. The added data comes from the NE board
 * list and from extra per-row requests built from the parsed Qx description. queryVrfInfo and
 * queryTunnelInfo send their own operations through sendMessage and share the inherited neid and
 * outputData, so a failed per-row request stores its error in outputData.
 */
package com.huawei.nglct.nemgr.ptn.bfdmanagement;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.ptn.model.ptn_pub.TEPTNUtil;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Vector;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;

/*****************************************************************************/
// Class Name   : Provide ethernet bfd bussiness service
// Project      : NGLCT
/*****************************************************************************/
public class TEQueryBFD extends TENEExplorerBean
{
    /**
     * Tunnel index ranges used by getTunnelType: [1, 0x1000001) is MPLS, [0x1000001, 0x2000001) is
     * GRE, and everything else, including 0 and negatives, is IP.
     */
    public static final long MPLSTUNNELSTARTINDEX = 1;
    public static final long GRETUNNELSTARTINDEX = 0x1000001;
    public static final long IPTUNNELSTARTINDEX = 0x2000001;
    
    /**
     * Tunnel type codes returned by getTunnelType.
     */
    public static final int MPLS = 0;
    public static final int GRE = 1;
    public static final int IP = 2;
    
    public static final String SINGLE_HOP = "0";
    public static final String MULTI_HOP = "1";
    
    /**
     * 4294967295 (2^32-1) marks the public VRF in vrfIndex and is also checked as a special
     * tunnelindex that gives bindtype 1.
     */
    private static final String PUBLIC_VRFINDEX = "4294967295";
    /**
     * Dynamic VRF query command, tried first; STATICVRFINFO_QUERYSTRING is tried only when this
     * one fails and static VRF is supported.
     */
    private static final String VRFINFO_QUERYSTRING = "NSCMD_PTN_L3VPN_GET_VRF_INSTANCE";
    private static final String STATICVRFINFO_QUERYSTRING = "NSCMD_PTN_L3VPN_GET_STATIC_VRF_INSTANCE";
	
	/**
	 * Language-specific resource file, read only for the DefaultVPNName text that is shown for the
	 * public VRF.
	 */
	private final String filePath = "ptn/res/bfdmanagement/bfdmanagement" + "_" + 
            TESysManagerBean.getInstance().getlanguage()+".ini";
    private final TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);
    
    /**
     * Recomputed for each row that has a vrfIndex, from the supportsvrf param of the first input
     * row; it is false when that param is absent.
     */
    private boolean issupportsvrf=false;
    /**************************************************************************/
    // Function Name    : handleMessage  
    // Description      : handle message 
    // Input Info       : int neid, ArrayList operationList, SubFunc subfunc,
    //                    ArrayList filterErrorCodeList
    // Output Info      : void
    // Return           : 
    /**************************************************************************/
    public void handleMessage(int neid, ArrayList operationList, 
            SubFunc subfunc, ArrayList filterErrorCodeList)
    {
        // Decoded operation results become outputData, and every later column is added to its
        // rows.
        outputData = TEDataConverter.convertToDatainterface(neid,
                subfunc, operationList, filterErrorCodeList);
        
        BussinessParams bussiness = outputData.getBussinessParams();
        
        boolean allFail = true;
        
        TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr.getInstance();
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        Vector logBoardList = neObj.getBoardList();
        
        String errorCode = outputData.getErrorMessage().getErrorcode();
        ArrayList rowList=new ArrayList();
        
        // Rows are processed only when the overall error code is "0"; otherwise the converted
        // output is left as it is.
        if("0".equals(errorCode))
        {
            allFail = false;
	        RowParams[] rowParams = bussiness.getRowParams();
	
	        // The loop runs backwards, so rowList holds the kept rows in reverse of their original
	        // order and they are re-added that way. A row is kept only if both sourceboard and
	        // frontport are non-empty, which Integer.parseInt below depends on.
	        for(int i = rowParams.length - 1; i >= 0;i--)
	        {
                RowParams rowParam = (RowParams)rowParams[i];
                if(!rowParam.getParam("sourceboard").getValue().equals("")&&!rowParam.getParam("frontport").getValue().equals(""))
                {
                    rowList.add(rowParam);
                }
	        }
	        
	        // Clears the old rows so that only the filtered rows, re-added one by one below,
	        // remain in the output.
	        outputData.getBussinessParams().clearRowParams();
	        int size=rowList.size();
	        for(int i=0;i<size;i++)
	        {
	            RowParams rowParam=(RowParams)rowList.get(i);
	            int slotId = Integer.parseInt(rowParam.getParam("sourceboard").getValue());
	            int portId = Integer.parseInt(rowParam.getParam("frontport").getValue());
	            
		        outputData.getBussinessParams().addRowParams(rowParam);
		        
		        // add front port name column
                if(rowParam.getParam("sessiontype").getValue().equals("0"))
                {
                    rowParam.addParam("frontportName",queryPortName(slotId, portId));
                }
	             /**
	             * add bdname column 
	             */
	            if((slotId != 0xff)&&(slotId !=0xffff))
	            {
		            for(int j = 0, boardCount = logBoardList.size(); j 
		            	        < boardCount; j++)
		            {
		            	TEBoard board = (TEBoard)logBoardList.get(j);
	                    int boardType = board.getBoardType();
	                    int boardSlot = board.getSlotID();
	
		                if(boardSlot == slotId)
		                {
		                    String boardName = cfgDataMgr.getBoardTypeName(neid,
		                            boardType);
		    
		                    rowParam.addParam("bdName", boardName);
		                
		                } 
		
		            }
	            }
	            else
	            {
	                rowParam.addParam("bdName", "-");
	            }
	            
	            /*
	             * process vrfIndex
	             */
	            Param vrfIndexParam = rowParam.getParam("vrfIndex");
	            if(null != vrfIndexParam)
	            {
	            	// getRowParams(0) expects the input to have at least one row.
	            	Param supportSVRFParam=inputData.getBussinessParams().getRowParams(0).getParam("supportsvrf");
	            	issupportsvrf=null!=supportSVRFParam?"1".equals(supportSVRFParam.getValue()):false;

	            	boolean isSupportSvrfInUpLoad=false;
	            	String versionNo = TENEListMgr.getInstance().getNE(neid).getHostVersion();
	            	// The last five characters of the host version are compared as text, e.g.
	            	// "...03.30" > "03.20", so later versions, or NEs with the
	            	// TE_ATTR_PTN_BFD_SUPPSVRF attribute, support static VRF.
	            	String lastNo = versionNo.substring(versionNo.length()-5, versionNo.length());
	            	if(lastNo.compareTo("03.20")>0||
	            			TESpecialAttrMgr.getInstance().isNESupport(neid, "PTN_FUNC_BFD", 
            								"TE_ATTR_PTN_BFD_SUPPSVRF"))
            			{
            				isSupportSvrfInUpLoad=true;
            			}

	        		// The static VRF command is sent only if the dynamic query returns false and
	        		// either support flag is set.
	        		if(!queryVrfInfo(vrfIndexParam, rowParam, VRFINFO_QUERYSTRING)&&(issupportsvrf||isSupportSvrfInUpLoad))
	        			queryVrfInfo(vrfIndexParam, rowParam, STATICVRFINFO_QUERYSTRING);
	            }
	            	
	            
	            /*
	             * process tunnelIndex
	             */
	           String tunnelIndex = rowParam.getParam("tunnelindex").getValue();	           
		        
		       // bindtype encoding: 3 when tunnelindex is empty, 1 for the public index or a GRE
		       // tunnel, 2 for any other tunnel (set in queryTunnelInfo).
		       if(tunnelIndex == null ||tunnelIndex.equals(""))
		       {
		           rowParam.addParam("bindtype","3");
		       }
		       else if(PUBLIC_VRFINDEX.equals(tunnelIndex))
		       {
		           rowParam.addParam("bindtype","1");
		       }
		       else
		       {
		           queryTunnelInfo(tunnelIndex,rowParam);
		       }
            }
	        
	        // Resets the message to success after all rows are done, replacing any error that a
	        // per-row query stored during the loop.
	        outputData.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(0));
        }
        
    }
    
    /**
     * Picks the GRE or IP tunnel query from the index range, sets bindtype, and copies tunnelid
     * and ip from the NE reply into the row. For example, "16777217" (0x1000001) is GRE, so it
     * gets bindtype 1 and NSCMD_CFG_GRE_TNL_GET_TUNNEL_EX.
     */
    private void queryTunnelInfo(String tunnelIndex,RowParams rowParam)
    {
        String cmdCode = "";
        Operation operation = null;
        try 
        {
            Definitions definitions = TECreateObjectFactory.parseQxDesFile(neid);
            
            // A non-numeric index throws here and lands in the catch, so operation stays null and
            // neither bindtype nor tunnel columns are added.
            if(getTunnelType(Long.parseLong(tunnelIndex)) == TEQueryBFD.GRE)
            {
                cmdCode = "NSCMD_CFG_GRE_TNL_GET_TUNNEL_EX";
                
                // bindtype is added before the operation lookup, so it stays set even if the
                // command is not in the description.
                rowParam.addParam("bindtype",String.valueOf(1));
            }
            else
            {
                cmdCode = "NSCMD_CFG_IP_TNL_GET_TUNNEL_EX";
                
                rowParam.addParam("bindtype",String.valueOf(2));
            }
            
           operation =  definitions.getOperation(cmdCode);
        } 
        catch (Exception ex)
        {
            TELogFactory.getNormalLogger().error("Parse QxDesFile fail!",ex);
        } 
        
        if(null == operation)
        {
            return;
        }
        
        operation.getInput().getPart("tunnelindex").setValue(tunnelIndex);
        
        ArrayList operationList = new ArrayList();
        operationList.add(operation);
        
        int result = sendMessage(neid,operationList);
        
        // On success only the first output is read; a non-zero result stores the mapped error in
        // outputData and adds no tunnelid or ip.
        if(result == 0)
        {
            rowParam.addParam("tunnelid",operation.getOutput(0).getPart("tunnelid").getValue());
            
            rowParam.addParam("ip", operation.getOutput(0).getPart("ip").getValue());	
        }
        else
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        }
    }
    
    
    /**
     * Maps an index to MPLS, GRE or IP by half-open ranges, e.g. 5 gives MPLS, 0x1000005 gives
     * GRE, 0x2000001 or 0 gives IP.
     */
    public int getTunnelType(long tunnelIndex)
    {
        int tunnelType = -1;
        
        if(TEQueryBFD.MPLSTUNNELSTARTINDEX <= tunnelIndex && 
                tunnelIndex < TEQueryBFD.GRETUNNELSTARTINDEX)
        {
            tunnelType = TEQueryBFD.MPLS;
        }
        else if(TEQueryBFD.GRETUNNELSTARTINDEX <= tunnelIndex && 
                tunnelIndex < TEQueryBFD.IPTUNNELSTARTINDEX)
        {
            tunnelType = TEQueryBFD.GRE;
        }
        else
        {
            tunnelType = TEQueryBFD.IP;  
        }
        
        return tunnelType;
    }

    /**************************************************************************/
    // Function Name	: getFilterErrorCodeList
    // Description	    : get filterErrorCodeList 
    // Input Info	    : 
    // Output Info	    : 
    // Return			: ArrayList
    /**************************************************************************/
    public ArrayList getFilterErrorCodeList()
    {
        // Builds a new list on each call with fault codes 38662 and 42707.
        ArrayList filterErrorCodeList = new ArrayList(1); 
        filterErrorCodeList.add(new Integer(38662));
        filterErrorCodeList.add(new Integer(42707));
        
        return filterErrorCodeList;
    }
    
    /**
     * For a physical slot the name is "port(<portname text>-port)", e.g. port 3 gives "3(<portname
     * text>-3)". For slot 0xff or 0xffff it asks TEPTNUtil for a logical port name, passing "" as
     * the default.
     */
    private String queryPortName(int slotid, int port)
    {
        String portName="";
        if((slotid!=0xff)&&(slotid!=0xffff))
        {
        	String resFilePath = "res" + File.separator
			+ "stringresource" + "_" + TESysManagerBean.getInstance().getlanguage()+".ini";
            portName = port +"("+TEResourceUtil.getInstance(resFilePath).getString(
            "portname")+"-"+port+")";
        }
        else
        {
            TEPTNUtil ptnUtil=TEPTNUtil.instance();
            portName=ptnUtil.getLogicPortName(port,portName);
        }
        return portName;
    }
    /**
     * Returns true after replacing vrfIndexParam's value with display text. That text is
     * DefaultVPNName for the public index, or "vrfId(vrfName)" from a successful query. It returns
     * false without changing the param on any parse, lookup, send or fault failure, and the caller
     * uses false to try the static command.
     */
    private boolean queryVrfInfo(Param vrfIndexParam,RowParams rowParam,String queryString)
    {
    	String vrfInfo = null;
		
        boolean boo = false;
        String vrfIndex = vrfIndexParam.getValue();
        Operation operation=null;
        Output output=null;
        String vrfId=null;
        String vrfName=null;
        
        // The public VRF needs no NE request; the row gets vrfindex 4294967295 and vrfid "0".
        if(PUBLIC_VRFINDEX.equals(vrfIndex))
        {
            vrfInfo = res.getString("DefaultVPNName");
            
    		rowParam.addParam("vrfindex",String.valueOf(PUBLIC_VRFINDEX));
    		
            rowParam.addParam("vrfid","0");
        }
        else
        {
            Definitions definitions = null;
            
            try 
            {
                definitions = TECreateObjectFactory.parseQxDesFile(neid);
            } 
            catch (MarshalException ex) 
            {
                TELogFactory.getNormalLogger().info("get qx desc file failed!",ex);
            } 
            catch (FileNotFoundException ex)
            {
                TELogFactory.getNormalLogger().info("get qx desc file failed!",ex);
            } 
            catch (ValidationException ex) 
            {
                TELogFactory.getNormalLogger().info("get qx desc file failed!",ex);
            }
            
            if(null == definitions)
            {
                return boo;
            }
                    
            operation = definitions.getOperation(queryString);
            if(null == operation)
            {
                return boo;
            }
                    
            operation.getInput().getPart("vrfIndex").setValue(vrfIndex);
            
            ArrayList opertList = new ArrayList();
            opertList.add(operation);
            
            int result = sendMessage(neid,opertList);

            // A send failure stores its error in outputData, and the static fallback may still run
            // afterwards.
            if(0 != result)
            {
                outputData.setErrorMessage(TEErrorResourceUtil
                        .getErrorMessage(result));
                
                return boo;
            }
        
            output = operation.getOutput()[0];
            // Only the first fault of the first output decides success; a null code counts as
            // failure.
            String code = output.getFault()[0].getCode();
            
            if(null == code)
                return boo;
            
            if(0 == Integer.parseInt(code))
            {
                 // A blank vrfID or name leaves its variable null, and string concatenation then
                 // prints it as "null".
                 if(null != output.getPart("vrfID").getValue() && !(output.getPart("vrfID").getValue().trim().equals("")))
                 {
                     vrfId = output.getPart("vrfID").getValue().trim();
                 }
                 
                 if(null != output.getPart("name").getValue()&& !(output.getPart("name").getValue().trim().equals("")))
                 {
                     vrfName = output.getPart("name").getValue().trim();
                 }
                 
                 vrfInfo = vrfId + "(" + vrfName + ")";
                 
                 // The raw index goes into a separate lowercase vrfindex column, because the
                 // vrfIndex param is overwritten with display text below.
                 if(null != output.getPart("vrfIndex").getValue()&& !(output.getPart("vrfIndex").getValue().trim().equals("")))
                 {
                     rowParam.addParam("vrfindex",
                     output.getPart("vrfIndex").getValue().trim());
                 }
                 rowParam.addParam("vrfid",vrfId);
            }  
            else
            {
                return boo;
            }   
        }
        
        vrfIndexParam.setValue(vrfInfo);
        
        return true;
    }
}
