/*
 * Builds the query operations for a board's VC4 path-overhead attributes, then post-processes the
 * results and writes an operation log. performBussinessProcess looks up the board model and stores
 * it in genCfgModel before handing the request to the base class. getQueryOperationList and
 * getQueryAttrOperationList turn the requested attributes into operations and collect attribute
 * labels in the inherited queryAttrListBuff. handleMessage trims the returned trace values
 * according to their byte mode and adds per-port capability flags taken from genCfgModel. writeLog
 * reads queryAttrListBuff to describe what was queried.
 */
package com.huawei.nglct.nemgr.sdh.ohpbytemgr;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.gnlcfg.frame.cmd.TEGenCfgFunCmd;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgAttribute;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgFunAttr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgModel;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgPortAttribute;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgDataConvertor;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgQueryBean;

import java.util.ArrayList;
import java.util.List;

public class TEQueryVc4OhpbyteBean extends TEGenCfgQueryBean{
    /**
     * Error code kept as a string; getFilterErrorCodeList parses it with Integer.valueOf, as it
     * does PATHPASS, so both must stay numeric text.
     */
    private static final String NOTSUPPORTBOARD = "38664";
	
	/**
	 * Instance state set by performBussinessProcess and read by isSupportByte while handleMessage
	 * builds the flags; when the NE or board lookup fails it is not reassigned, so it keeps its
	 * previous value.
	 */
	private TEGenCfgModel genCfgModel = null;
    
	/**
	 * Names of the 13 capability flags handleMessage adds to each result row; each is also looked
	 * up as an attribute id in genCfgModel, and the flag is "1" when the row's port is listed for
	 * it.
	 */
	private static final String ATTR_STJ1_1BYTEMODE = "ATTR_STJ1_1BYTEMODE";
	private static final String ATTR_STJ1_16BYTEMODE = "ATTR_STJ1_16BYTEMODE";
	private static final String ATTR_STJ1_62BYTEMODE = "ATTR_STJ1_62BYTEMODE";
	private static final String ATTR_STJ1_64BYTEMODE = "ATTR_STJ1_64BYTEMODE";
	private static final String ATTR_SRJ1_1BYTEMODE = "ATTR_SRJ1_1BYTEMODE";
	private static final String ATTR_SRJ1_16BYTEMODE = "ATTR_SRJ1_16BYTEMODE";
	private static final String ATTR_SRJ1_62BYTEMODE = "ATTR_SRJ1_62BYTEMODE";
	private static final String ATTR_RJ1_1BYTEMODE = "ATTR_RJ1_1BYTEMODE";
	private static final String ATTR_SRJ1_64BYTEMODE = "ATTR_SRJ1_64BYTEMODE";
	private static final String ATTR_RJ1_16BYTEMODE = "ATTR_RJ1_16BYTEMODE";
	private static final String ATTR_STJ1_FORBIDMODE = "ATTR_STJ1_FORBIDMODE";
	private static final String ATTR_SRJ1_DISABLE_MODE = "ATTR_SRJ1_DISABLE_MODE";
	private static final String ATTR_SRJ0_FORBIDMODE = "ATTR_SRJ0_FORBIDMODE";
	/**
	 * Mode/value attribute id pairs: processByte rewrites the value according to the mode, and
	 * isNeedExpandOperObj and getQueryOperationList treat these ids specially.
	 */
	private static final String SDHVC4_ATTR_STJ1BYTEMODE = "SDHVC4_ATTR_STJ1BYTEMODE";
	private static final String SDHVC4_ATTR_STJ1 = "SDHVC4_ATTR_STJ1";
	private static final String SDHVC4_ATTR_SRJ1BYTEMODE = "SDHVC4_ATTR_SRJ1BYTEMODE";
	private static final String SDHVC4_ATTR_SRJ1 = "SDHVC4_ATTR_SRJ1";
	private static final String ETHVC4_ATTR_SRJ1BYTEMODE = "ETHVC4_ATTR_SRJ1BYTEMODE";
	private static final String ETHVC4_ATTR_SRJ1 = "ETHVC4_ATTR_SRJ1";
	/**
	 * Despite the prefix, these two constants hold the SDHVC4 RJ1 ids and serve as the SDH RJ1
	 * pair in handleMessage, in the expansion check and in group removal.
	 */
	private static final String W32PORT_ATTR_RJ1BYTEMODE = "SDHVC4_ATTR_RJ1BYTEMODE";
	private static final String W32PORT_ATTR_RJ1 = "SDHVC4_ATTR_RJ1";
    private static final String PATHPASS = "39171";
    private static final String SUPPORT = "1";
	private static final String NOTSUPPORT = "0";
	/**
	 * Mode codes compared in processByte: "3" keeps two characters, "1" uses the 16-byte form and
	 * "2" keeps up to 124 characters, while "-1" (like "/") leaves the value untouched.
	 */
	private static final String J0MODESINGLE = "3";
	private static final String J0MODE16 = "1";
	private static final String J0MODE64 = "2";
	private static final String INVAILABLEVALUE = "-1";
    
    /**
     * Resolves the board model before delegating: the NE comes from neid, the board from the first
     * input row's slotid, and the model from the board type. slotid is parsed only when the NE
     * exists, so a non-numeric slotid on a known NE throws NumberFormatException.
     */
    @Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
			Datainterface inputData, Datainterface memeryData, String user,
			String ipAddress) {
    	
    	TENE neObj = TENEListMgr.getInstance().getNE(neid);
		String slotid=inputData.getBussinessParams().getRowParams(0).getParam("slotid").getValue();
		
		if(null != neObj)
		{
			TEBoard boardObj = neObj.getBoard(Integer.parseInt(slotid));
			if(null != boardObj)
			{
				genCfgModel = TEGenCfgDataMgr.getInstance().getGenCfgMode(boardObj.getBoardType());
			}
		}
		
		return super.performBussinessProcess(neid,subFunc,  inputData,memeryData,  user, ipAddress);
	}
    
	/**
	 * Delegates to the static SDH-domain filter, passing the inherited neid field and not a method
	 * parameter.
	 */
	@Override
	public void filterOperationList(List operationList, int slotid,
			int boardType) {
		TEGenCfgQueryBean.filterOprationBySDHDomain(operationList, neid, slotid, boardType);
	}

	@Override
	public void handleMessage(int neid,  SubFunc subfunc,  ArrayList operationList,  ArrayList filterErrorCodeList) {
		
		// Results are converted into the inherited outputData; when it is null or has no rows the
		// method returns with it as converted.
		outputData = TEGenCfgDataConvertor.convertToDatainterface(neid,subfunc,operationList,filterErrorCodeList);
		String portname = null;
        if(null == outputData || null == outputData.getBussinessParams())
        {
        	return;
        }
        
        if(outputData.getBussinessParams().getRowParamsCount() == 0 )
    	{
    		return; 
    	}
        
        RowParams rowparams = null;
        RowErrors rowErrors = null;
        String portid = null;
        int len = outputData.getBussinessParams().getRowParamsCount();
        Param portNameParam = null;
        for(int i = 0; i < len; i++)
        {
        	rowparams = outputData.getBussinessParams().getRowParams(i);
        	// A row with no params carries only errors. Each error gets a "portname" param, taken
        	// from the row's "port" value or defaulting to "1(SDH-1)". The row then skips trimming
        	// and flags.
        	if(rowparams.getParamCount() == 0 )
        	{
        		if(rowparams.getRowErrorsCount() > 0)
        		{
        			for(int m = 0; m < rowparams.getRowErrorsCount(); m++)
            		{
        				rowErrors = rowparams.getRowErrors(m);
            			portname = null;
            			if(rowparams.getParam("port")!=null)
            			{
            				portname = rowparams.getParam("port").getValue();
            			}
            			else
            			{
            				portname = "1(SDH-1)";
            			}
            			portNameParam = new Param("portname",portname);
                    	rowErrors.addParam(portNameParam);
            		}
        		}
        		
        		continue;
        	}
        	
        	//sdhVC4
        	//STJ1
        	if(null != rowparams.getParam(SDHVC4_ATTR_STJ1BYTEMODE))
            {
            	// Each pair is trimmed only when its mode param is present; processByte then reads
            	// the value param of the same pair as well.
            	processByte(rowparams,SDHVC4_ATTR_STJ1BYTEMODE, SDHVC4_ATTR_STJ1);
            }
            //ethVC4
            //STJ1
            if(null != rowparams.getParam("ETHVC4_ATTR_STJ1BYTEMODE"))
            {
            	processByte(rowparams,"ETHVC4_ATTR_STJ1BYTEMODE", "ETHVC4_ATTR_STJ1");
            }
            //sdhVC4
            //SRJ1
            if(null != rowparams.getParam(SDHVC4_ATTR_SRJ1BYTEMODE))
            {
            	processByte(rowparams,SDHVC4_ATTR_SRJ1BYTEMODE, SDHVC4_ATTR_SRJ1);
            }
            //ethVC4
            //SRJ1
            if(null != rowparams.getParam(ETHVC4_ATTR_SRJ1BYTEMODE))
            {
            	processByte(rowparams,ETHVC4_ATTR_SRJ1BYTEMODE, ETHVC4_ATTR_SRJ1);
            }
            //sdhVC4
            //RJ1
            if(null != rowparams.getParam(W32PORT_ATTR_RJ1BYTEMODE))
            {
            	processByte(rowparams,W32PORT_ATTR_RJ1BYTEMODE, W32PORT_ATTR_RJ1);
            }
            //ethVC4
            //RJ1
            if(null != rowparams.getParam("ETHVC4_ATTR_RJ1BYTEMODE"))
            {
            	processByte(rowparams,"ETHVC4_ATTR_RJ1BYTEMODE", "ETHVC4_ATTR_RJ1");
            }
           // The port id must be numeric text because every flag check below parses it with
           // Integer.parseInt; a row without "port" is treated as port 1 and gets the same
           // "1(SDH-1)" portname that error rows get.
           if(rowparams.getParam("port")!=null)
			{
				portid = rowparams.getParam("port").getValue();
			}
			else
			{
				//no port in the row: default to port 1
				portid = "1";
				portNameParam = new Param("portname","1(SDH-1)");
				rowparams.addParam(portNameParam);
			}
            
            // A flag is "1" only when the board model lists this port for the attribute; a missing
            // model or attribute gives "0". Example: the model lists ports 1 and 2 for
            // ATTR_STJ1_16BYTEMODE, so a row for port 3 gets "0".
            if(isSupportByte(Integer.parseInt(portid), ATTR_STJ1_1BYTEMODE) ) 
            {
            	rowparams.addParam(ATTR_STJ1_1BYTEMODE, "1");
            }
            else
            {
            	rowparams.addParam(ATTR_STJ1_1BYTEMODE, "0");
            }
            
            if(isSupportByte(Integer.parseInt(portid), ATTR_STJ1_16BYTEMODE) ) 
            {
            	rowparams.addParam(ATTR_STJ1_16BYTEMODE, "1");
            }
            else
            {
            	rowparams.addParam(ATTR_STJ1_16BYTEMODE, "0");
            }
            
            if(isSupportByte(Integer.parseInt(portid), ATTR_STJ1_62BYTEMODE) ) 
            {
            	rowparams.addParam(ATTR_STJ1_62BYTEMODE, "1");
            }
            else
            {
            	rowparams.addParam(ATTR_STJ1_62BYTEMODE, "0");
            }
            
            if(isSupportByte(Integer.parseInt(portid), ATTR_STJ1_64BYTEMODE) ) 
            {
            	rowparams.addParam(ATTR_STJ1_64BYTEMODE, "1");
            }
            else
            {
            	rowparams.addParam(ATTR_STJ1_64BYTEMODE, "0");
            }
            if(isSupportByte(Integer.parseInt(portid), ATTR_SRJ1_1BYTEMODE) ) 
            {
            	rowparams.addParam(ATTR_SRJ1_1BYTEMODE, "1");
            }
            else
            {
            	rowparams.addParam(ATTR_SRJ1_1BYTEMODE, "0");
            } 
            
            if(isSupportByte(Integer.parseInt(portid), ATTR_SRJ1_16BYTEMODE) ) 
            {
            	rowparams.addParam(ATTR_SRJ1_16BYTEMODE, "1");
            }
            else
            {
            	rowparams.addParam(ATTR_SRJ1_16BYTEMODE, "0");
            }
            
            
            if(isSupportByte(Integer.parseInt(portid), ATTR_SRJ1_62BYTEMODE) ) 
            {
            	rowparams.addParam(ATTR_SRJ1_62BYTEMODE, "1");
            }
            else
            {
            	rowparams.addParam(ATTR_SRJ1_62BYTEMODE, "0");
            }
            
            if(isSupportByte(Integer.parseInt(portid), ATTR_SRJ1_64BYTEMODE) ) 
            {
            	rowparams.addParam(ATTR_SRJ1_64BYTEMODE, "1");
            }
            else
            {
            	rowparams.addParam(ATTR_SRJ1_64BYTEMODE, "0");
            }
            
            if(isSupportByte(Integer.parseInt(portid), ATTR_RJ1_1BYTEMODE) ) 
            {
            	rowparams.addParam(ATTR_RJ1_1BYTEMODE, "1");
            }
            else
            {
            	rowparams.addParam(ATTR_RJ1_1BYTEMODE, "0");
            }
            
            if(isSupportByte(Integer.parseInt(portid), ATTR_RJ1_16BYTEMODE) ) 
            {
            	rowparams.addParam(ATTR_RJ1_16BYTEMODE, "1");
            }
            else
            {
            	rowparams.addParam(ATTR_RJ1_16BYTEMODE, "0");
            }
            
            // The disable and forbid flags follow the same rule. All 13 flags are added to every
            // row that has params, whether or not it held any J1 values.
            if(isSupportByte(Integer.parseInt(portid), ATTR_SRJ1_DISABLE_MODE) ) 
            {
            	rowparams.addParam(ATTR_SRJ1_DISABLE_MODE, "1");
            }
            else
            {
            	rowparams.addParam(ATTR_SRJ1_DISABLE_MODE, "0");
            }
            if(isSupportByte(Integer.parseInt(portid), ATTR_STJ1_FORBIDMODE) ) 
            {
            	rowparams.addParam(ATTR_STJ1_FORBIDMODE, "1");
            }
            else
            {
            	rowparams.addParam(ATTR_STJ1_FORBIDMODE, "0");
            }
            
            if(isSupportByte(Integer.parseInt(portid), ATTR_SRJ0_FORBIDMODE) ) 
            {
            	rowparams.addParam(ATTR_SRJ0_FORBIDMODE, "1");
            }
            else
            {
            	rowparams.addParam(ATTR_SRJ0_FORBIDMODE, "0");
            }
        }
        
        return;
	}
	
	/**
	 * Rewrites the value param key2 in place according to the mode param key1; the caller has
	 * already checked that key1 exists.
	 */
	private void processByte(RowParams rowparams, String key1, String key2)
	{
		String temp = "";
		String J0byteMode = "";
		
        //get j0 byte length
        J0byteMode = rowparams.getParam(key1).getValue();
        //set j0 byte value
        if(INVAILABLEVALUE.equals(J0byteMode)||J0byteMode.equalsIgnoreCase("/"))
        {
        	return;
        }
        // The 16-byte, 64-byte and default branches work on the text after
        // IOStreamConvertor.replaceSpecialPrototype; the single-byte branch below reads the raw
        // value instead.
        String value = IOStreamConvertor.replaceSpecialPrototype(rowparams.getParam(key2).getValue());
        int offset = 0;
        if(J0byteMode.equals( J0MODE16) )
        {
        	offset = value.length()<32?value.length():32;
        	// In 16-byte mode the first two characters of the converted value are skipped and at
        	// most 30 follow; a value shorter than 2 characters is cleared.
        	if(offset > 1)
        	{
        		temp = value.substring(2, offset ); 
        	}
        }
        else if(J0byteMode.equals(J0MODE64))
        {
        	// 64-byte mode keeps the first min(length, 124) characters: a 130-character value
        	// keeps 124, and a 50-character value is kept whole.
        	offset = value.length()<124?value.length():124;
        	temp = value.substring(0, offset); 
        }
        else if(J0byteMode.equals( J0MODESINGLE) )
        {
        	// Single-byte mode keeps the first two characters of the unconverted value; a raw
        	// value shorter than two characters makes substring throw
        	// StringIndexOutOfBoundsException.
        	temp = rowparams.getParam(key2).getValue();
        	temp = temp.substring(0, 2); 
        }
        else
        {
        	// Any mode code not matched above keeps the first min(length, 32) characters, so a
        	// 40-character value becomes 32.
        	offset = value.length()<32?value.length():32;
        	temp = value.substring(0,offset); 
        }
        // The param object in the row is updated, so outputData carries the trimmed text.
        rowparams.getParam(key2).setValue(temp);
	}
	 
    /**
     * True only if the board model lists portid among the ports of the attribute byteMode. Relies
     * on genCfgModel set by performBussinessProcess; if no NE or board was found there, it is
     * still null and this returns false.
     */
    private boolean isSupportByte(int portid, String byteMode)
    {
    	TEGenCfgPortAttribute port = null;
    	// A null model and an attribute id the model does not define both count as unsupported.
    	TEGenCfgAttribute genCfgAttri = null == genCfgModel ? null : genCfgModel.getAttrFromId(byteMode);	
    	if(null == genCfgAttri)
    	{
    		return false;
    	}
    	
		ArrayList portList = genCfgAttri.getPortList();       
		int len = portList.size();
		// Linear scan comparing port numbers as ints; the first match returns true, so duplicate
		// port entries do no harm.
		for(int i = 0; i < len; i++)
		{
			port = (TEGenCfgPortAttribute)portList.get(i);
			if( portid == port.getPort())
			{
				return true;
			}

		}
    	
    	return false;
    }
    
    /**
     * True for exactly 13 ids, compared case-sensitively; the ETHVC4 J1 ids are not among them, so
     * they are converted from the input data as given.
     */
    @Override
    public boolean isNeedExpandOperObj(String attrId) 
    {
        if(!attrId.equals(SDHVC4_ATTR_STJ1) 
        		&& !attrId.equals(SDHVC4_ATTR_STJ1BYTEMODE) 
			&& !attrId.equals(SDHVC4_ATTR_SRJ1)
			&& !attrId.equals(SDHVC4_ATTR_SRJ1BYTEMODE)
			&& !attrId.equals(W32PORT_ATTR_RJ1)
			&& !attrId.equals(W32PORT_ATTR_RJ1BYTEMODE)
			&& !attrId.equals("SDHVC4_ATTR_STC2")
			&& !attrId.equals("SDHVC4_ATTR_SRC2")
			&& !attrId.equals("SDHVC4_ATTR_RC2")
			&& !attrId.equals("ETHVC4_ATTR_STC2")
			&& !attrId.equals("ETHVC4_ATTR_SRC2")
			&& !attrId.equals("ETHVC4_ATTR_RC2")
			&& !attrId.equals("SDHVC4_ATTR_VC4OHOVER")
			)
        {
            return false;
        }
        return true;
    }
    
	/**
	 * Builds a new list of 13 Integer codes on each call; 38671 and 38684 each appear twice.
	 */
	public ArrayList getFilterErrorCodeList() {
		ArrayList codeList = new ArrayList();
		codeList.add(Integer.valueOf(38662));
		codeList.add(Integer.valueOf(NOTSUPPORTBOARD));
		codeList.add(Integer.valueOf(38759));
		codeList.add(Integer.valueOf(38737));
		codeList.add(Integer.valueOf(40004));
		codeList.add(Integer.valueOf(41730));
		
		codeList.add(Integer.valueOf(38779));
		codeList.add(Integer.valueOf(38671));
		codeList.add(Integer.valueOf(38684));
		codeList.add(Integer.valueOf(38671));
		codeList.add(Integer.valueOf(38684));
		codeList.add(Integer.valueOf(38777));
		codeList.add(Integer.valueOf(PATHPASS));
		return codeList;
	}
	
	
	/**
	 * For every input row, walks the row's attributes from last to first and adds the query
	 * operations of each one that has a "query" function. Attributes in that function's group are
	 * then removed from the list, so they are not queried again. All rows add to the same
	 * operation list.
	 */
	@Override
	public ArrayList getQueryOperationList(TEGenCfgFunCmd funCmd,
			Datainterface inputData) {
	    
	    
	    ArrayList operationList=new ArrayList();
	    
	    for(int rowIndex=0;rowIndex<inputData.getBussinessParams().getRowParamsCount();rowIndex++)
	    {
	        RowParams rowparams=inputData.getBussinessParams().getRowParams(rowIndex);
	        
	        ArrayList attrList=getQueryAttrList(rowparams);
	        
	        String attrId="";
	        String groupAttr="";
	        
	        for(int i=attrList.size()-1;i>=0;i--)
	        {
	            attrId=(String)attrList.get(i);
	            
	            TEGenCfgFunAttr funAttr=funCmd.getGenCfgFunAttr(attrId, "query");
	            if(null==funAttr)
	            {
	                continue;
	            }
	            getQueryAttrOperationList(funAttr,operationList,attrId,inputData);
	            
	            // An attribute that is in its own group is skipped, so the attribute being
	            // processed is never removed.
	            for(int index=0,len=funAttr.getGroupAttrList().size();index<len;index++)
	            {
	                groupAttr=(String)funAttr.getGroupAttrList().get(index);
	                
	                if(groupAttr.equalsIgnoreCase(attrId))
	                {
	                    continue;
	                }
	                // Removing an entry below i shifts the current one down a slot, and the extra
	                // i-- keeps it from being visited twice. Example: for [A,B,C] at i=2 (C),
	                // removing A leaves [B,C]; i becomes 1, the loop step makes it 0, and B comes
	                // next.
	                if(attrList.remove(groupAttr))
	                {
	                	// The six J1 ids add no label to queryAttrListBuff; any other removed
	                	// group attribute adds its resource text for the log description.
	                	if(groupAttr.equalsIgnoreCase(W32PORT_ATTR_RJ1) ||
	                			groupAttr.equalsIgnoreCase(SDHVC4_ATTR_SRJ1) ||
	                			groupAttr.equalsIgnoreCase(SDHVC4_ATTR_STJ1) ||
	                			groupAttr.equalsIgnoreCase(SDHVC4_ATTR_STJ1BYTEMODE) ||
	                			groupAttr.equalsIgnoreCase(SDHVC4_ATTR_SRJ1BYTEMODE) ||
	                			groupAttr.equalsIgnoreCase(W32PORT_ATTR_RJ1BYTEMODE))
	                	{
	                		i--;
	                	}
	                	else
	                	{
		                    queryAttrListBuff.append(",").append(res.getString(groupAttr));
		                    
		                    i--;
	                	}
	                }
	                
	            }
	            
	        }
	    }
	    
	    return operationList;
	    
	}
	/**
	 * The operation names are the function's ptcode plus its additional command when that is
	 * non-blank.
	 */
	@Override
	public void getQueryAttrOperationList(TEGenCfgFunAttr funAttr,
			ArrayList operationList,String attrId,Datainterface inputData) {
	    
	    
	    if(null==funAttr)
	    {
	        return;
	    }
		String operationName=funAttr.getPtcode();
		ArrayList operationNameList=new ArrayList();
		operationNameList.add(operationName);
		
		String additioncmd=funAttr.getAdditionCmd();
		if(null!=additioncmd&&!"".equals(additioncmd.trim()))
		{
			operationNameList.add(additioncmd);
		}
	
		Datainterface convertData=inputData;
		
		if(isNeedExpandOperObj(attrId))
		{
			// For expanded attributes a null expansion result drops the attribute without adding
			// operations or a label.
			convertData=performExpandOperObj(attrId,funAttr,inputData);
			if(null==convertData)
			{
				return;
			}
		}
		
		ArrayList subOperationList=TEGenCfgDataConvertor.convertToOperation(funAttr, convertData, neid,operationNameList);
		
		// When conversion yields no operations, neither the label nor any operation is added.
		if(null == subOperationList||0==subOperationList.size())
		{
			return;
		}
		
		// Only these C2 and VC4OHOVER ids add their own label here, and J1 ids never do, so a
		// query that records no other label leaves the buffer empty and writeLog falls back to its
		// J1 labels.
		if(attrId.equalsIgnoreCase("SDHVC4_ATTR_STC2") || attrId.equalsIgnoreCase("SDHVC4_ATTR_SRC2") 
				||attrId.equalsIgnoreCase("SDHVC4_ATTR_RC2")  ||attrId.equalsIgnoreCase("SDHVC4_ATTR_VC4OHOVER")
				||attrId.equalsIgnoreCase("ETHVC4_ATTR_STC2")  ||attrId.equalsIgnoreCase("ETHVC4_ATTR_SRC2")
				||attrId.equalsIgnoreCase("ETHVC4_ATTR_RC2") )
		{
			queryAttrListBuff.append(",").append(res.getString(attrId));
		}
		
		operationList.addAll(subOperationList);
	}
	
	
	
	
	public void writeLog(int neid,  SubFunc subfunc,  Datainterface inputData, 
            String user,  String ipAddress,  Datainterface outputData)
	{
		try
		{
		// Any exception from here on, including a non-numeric error code, is caught at the end and
		// logged, and entries not yet written are not written.
		int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
		
		ArrayList loginfoList = new ArrayList();
		TELogInfo loginfo = null;
		
		int userID = 0;
		// The user id is parsed from the user string only when the system status is not
		// SYS_SINGLE_STATUS; otherwise, or when parsing fails, it is 0.
		if(TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance().getSysStauts())
		{
		    try
		    {
		        userID = Integer.parseInt(user);
		    }
		    catch(Exception e)
		    {
		        userID = 0;
		    }
		}

		//操作对象
		TENE neObj = TENEListMgr.getInstance().getNE(neid);
		String operObj = "";
		if(null == neObj)
		{
			operObj = String.valueOf(neid);
		}
		else
		{
			operObj = neObj.getNEName();
		}
		
		// Code 0 gives one success entry. Code 1 or 2 gives one entry per row that has errors,
		// carrying that code as its result and the first row error's code and info. Any other code
		// gives a single entry with result 2. Example: code 2 with three rows, two of them with
		// errors, gives two entries.
		if(errorCode == 0)
		{
			loginfo = new TELogInfo();
			loginfo.setResult(0);
			loginfo.setErrCode(0);
			loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
			loginfoList.add(loginfo);
		}
		else if(errorCode == 2||errorCode==1)
		{
			int len = outputData.getBussinessParams().getRowParamsCount();
			
			RowParams rowParams;
			
			for(int i = 0;i<len;i++)
			{
				
				rowParams = outputData.getBussinessParams().getRowParams(i);
			    RowErrors[] rowErrors = rowParams.getRowErrors();
			    
			    if(0 < rowErrors.length)
			    {
			    	loginfo = new TELogInfo();
			    	loginfo.setResult(errorCode);
			    	loginfo.setErrCode(Integer.parseInt(rowErrors[0].getErrorMessage().getErrorcode())); 
					loginfo.setErrInfo(rowErrors[0].getErrorMessage().getErrorinfo());
					loginfoList.add(loginfo);
			    }
			}
		}
		else
		{
			loginfo = new TELogInfo();
			loginfo.setResult(2);
			loginfo.setErrCode(errorCode);
			loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
			loginfoList.add(loginfo);
		}
		
       // Every entry gets the same command, user, object and description fields, even though the
       // description is rebuilt for each entry.
       int size=loginfoList.size();
       for(int i=0;i<size;i++)
       {
           loginfo=(TELogInfo)loginfoList.get(i);
           loginfo.setCmdID(subfunc.getCode());
           loginfo.setLocation(ipAddress);
           loginfo.setUserID(userID);
           loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
           
           loginfo.setOperateName(subfunc.getSubFuncDes(neid));
           loginfo.setOperateObject(operObj);
           
           //Set Operate Description Node
           
           String detailDes = operObj;
           String detailRes = "";
           
           // When the first input row has a slotid, the description becomes
           // "<object>-<slot>-<board type name>"; for example NE "NE1" and slot 3 give "NE1-3-"
           // followed by the type name.
           if(null != inputData.getBussinessParams().getRowParams(0).getParam("slotid"))
           {
        	   int slotid = Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("slotid").getValue());
        	   
        	   int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
        	   
        	   detailDes += "-" + slotid + "-" + TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype);
           }
           
           //Set Operate Description Resource Node
           boolean isNull = queryAttrListBuff.toString().equals("");
           // Every append to queryAttrListBuff in this class starts with a comma, which is cut
           // here, so ",A,B" gives "A,B"; an empty buffer falls back to the J1 byte and J1 mode
           // labels.
           if(!isNull)
           {
        	   String queryAttrList = queryAttrListBuff.toString();
        	   
        	   if(0 == queryAttrList.indexOf(","))
        	   {
        		   detailRes = queryAttrList.substring(1);
        	   }
           }
           else
           {
        	   detailRes = res.getString("SDHVC4_ATTR_J1BYTE_LOG") + "," + res.getString("SDHVC4_ATTR_J1MODE_LOG");
           }
           
           detailDes += ": " + detailRes;
           
           loginfo.setOperateDesc(detailDes);
           
           TELogMgr.writeLog((TELogInfo)loginfoList.get(i));
       }
       }catch (Exception e) {
    	   TELogFactory.getNormalLogger().error("Writer Log Fault:\n", e);
       }
       
	}
	
}
