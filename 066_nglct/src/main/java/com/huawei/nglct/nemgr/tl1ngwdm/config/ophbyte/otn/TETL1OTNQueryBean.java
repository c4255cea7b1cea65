/*
 * Builds TL1 query operations for OTN overhead attributes and turns the network element's replies
 * into GUI rows. getQueryOperationList creates operations for each input row and attribute group,
 * then keeps only those whose port and path were requested. handleMessage converts the replies,
 * then rewrites each row's AID, mode2 string, quoted trace fields and PST/SST values. The
 * inherited subfunc code picks the sink object type, the PST/SST attribute names and how mod2 is
 * cut out of a payload string. Inherited state (funCmd, aidAndTypeList, bdtype, boardMode, neType)
 * is read throughout, and handleMessage refills attrIDList before anything reads it.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.ophbyte.otn;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.ngwdm_pub.TETL1SimpleAID;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1DataConverter;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgModel;
import com.huawei.trans.gnlcfg.tl1.TETL1GenCfgCmdFactory;
import com.huawei.trans.gnlcfg.tl1.TETL1GenCfgFunAttr;
import com.huawei.trans.gnlcfg.tl1.TETL1GenCfgFunCmd;
import com.huawei.trans.gnlcfg.tl1.TETL1GenCfgQueryBean;
import com.huawei.uflight.tl1.tl1operation.DataBlock;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * OTN开销配置查询
 */
public class TETL1OTNQueryBean extends TETL1GenCfgQueryBean
{
    
    /**
     * Port number that filter1800OldVersionPort tests for board type 1310 in AP8MODE; other port
     * checks in this class write the value 2 literally.
     */
    private static final int LQM2_PORT2 = 2;
    /**
     * 定义的设置属性参数列表
     */
    private ArrayList attrIDList = null;
    /**
     * 非法mod2值
     */
    private static final String UNKNOWN="UNKNOWN";
    /**
     * 查询操作时获取要去执行的操作列表数据
     * 
     * @param funCmd
     *            TL1GenCfgFunCmd 功能
     * @param definitions
     *            TL1Definitions Groups相关
     * @param inputData
     *            Datainterface 输入的查询数据
     * @return ArrayList
     */
    public ArrayList getQueryOperationList(TETL1GenCfgFunCmd funCmd,
        TL1Definitions definitions, Datainterface inputData) 
    {
        // Operations from every input row collect in this one list, so the port/path filter at the
        // end runs once over all of them.
        ArrayList operationList = new ArrayList();
        // tmpData is reused: each pass gives it fresh business params holding only the current
        // row, which is what getQueryAttrOperationList reads.
        Datainterface tmpData = new Datainterface();
        int size = inputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < size; i++)
        {
            RowParams rowparams = inputData.getBussinessParams()
                .getRowParams(i);

            // 获取该行要查询的属性列表
            supportAttrList = getQueryAttrList(rowparams);

            // 将当前行放入新的输入数据中
            tmpData.setBussinessParams(new BussinessParams());
            tmpData.getBussinessParams().addRowParams(rowparams);

            // 属性描述
            String attrId = "";

            // 组属性
            ArrayList groupAttr = null;
            // Walks the supported attributes from last to first. groupAttr is fixed by the first
            // attribute that has a query definition, and later attributes in that group are
            // skipped. Example: for [A, B, C] where C's group is {B, C}, operations are fetched
            // for C and A only. groupAttr is declared inside the row loop, so it starts again at
            // null for every row.
            for (int j = supportAttrList.size() - 1; j >= 0; j--)
            {
                attrId = (String) supportAttrList.get(j);
                // A null funAttr means the attribute has no query definition, and it adds no
                // operation.
                TETL1GenCfgFunAttr funAttr = funCmd.getGenCfgFunAttr(attrId,
                    "query");

                if (null != funAttr)
                {
                    if (null == groupAttr)
                    {

                        // 记录第一个属性所在的属性组，组内其他属性不再重复获取操作
                        groupAttr = funAttr.getGroupAttrList();
                    }
                    else
                    {
                        if (groupAttr.contains(attrId))
                        {
                            continue;
                        }
                    }

                    // 取得操作列表
                    getQueryAttrOperationList(definitions, funAttr,
                        operationList, attrId, tmpData);
                }
            }
        }
        
        filterOperationByInput(operationList,inputData);

        return operationList;
    }
    
    /**
     * 按输入的端口和通道过滤操作列表，输入中没有的端口通道对应的操作被删除
     * 
     * @param operationList
     *         操作列表
     * @param inputData
     *         输入的查询数据
     */
    protected void filterOperationByInput(ArrayList operationList, Datainterface inputData)
    {
    	// Keys have the form port-path; for example, port 3 and path 1 give "3-1".
    	Set<String> inputSet = new HashSet<String>();
    	
    	//获取输入的端口通道信息
    	int rowLength = inputData.getBussinessParams().getRowParamsCount();
        // Every row is read here, so each row's port and path enter the filter set.
        for (int i = 0; i < rowLength; i++)
        {
            RowParams row = inputData.getBussinessParams().getRowParams(i);
            
            // A row that lacks either param adds nothing. If no row has both, the set stays empty
            // and every operation is kept.
            if((row.getParam("changePort") != null)
            		&& (row.getParam("changePath") != null) )
            {
                String changePort = row.getParam("changePort").getValue();
                String changePath = row.getParam("changePath").getValue();
                inputSet.add(changePort + "-" + changePath);
            }
        }
        
        if(inputSet.isEmpty())
        {
        	return;
        }
        
        //删除输入中没有的端口通道对应的操作
    	for (int i = operationList.size() - 1; i >= 0; i--)
    	{
    		// The walk runs backward, so removing index i does not shift the operations still to
    		// be checked. Example: with {"3-1"} in the set, an operation with port part 3 and path
    		// part 1 stays, and one with path part 2 is removed.
    		TL1Operation oper = (TL1Operation) operationList.get(i);
    		
    		// The port and path parts of each operation's input message are read without a null
    		// check, so every operation in the list is expected to carry both.
    		String portId = oper.getInMsg().getPart("port").getValue();
    		String pathid = oper.getInMsg().getPart("path").getValue();
    		
    		if(!inputSet.contains(portId + "-" + pathid))
    		{
    			operationList.remove(i);
    		}
    	}
    	
    }
    
    /**
     * 将页面显示的关联表名修正为需要真正发送TL1通道对应的表名
     * @param srcObjType String 输入的原始对象名
     * @param sinkObjType String 输入的目标名
     * @param attrId String
     * @param inputData Datainterface
     * @return Datainterface
     */
    @Override
    public Datainterface expandOperObj(String srcObjType, String sinkObjType, 
    		String attrId, Datainterface inputData) 
    {    	
    	// Only the sub-function code decides the sink type. Codes not listed here leave the
    	// caller's sinkObjType as it is.
    	int method = subfunc.getCode();
        switch(method)
        {
        
        case 2105847:
            sinkObjType = "ID_OBJECT_TYPE_NE_BOARD_PORT_ODU_TCM";
            break;
        
        case 2105849:
        case 2105851:
        case 2105853:
            sinkObjType = "ID_OBJECT_TYPE_NE_BOARD_PORT_ODU";
            break;
        case 2106554:
        	sinkObjType = "ID_OBJECT_TYPE_NE_BOARD_PORT_ODU";
        	break;            
        case 2107500:
        	sinkObjType = "ID_OBJECT_TYPE_NE_BOARD_PORT_ODU_OTS";
            break;
        default:
        	break;
        }
    	// The source type, attribute ID and input data are passed to the superclass unchanged;
    	// only the sink type may have been replaced.
    	return super.expandOperObj(srcObjType, sinkObjType, attrId, inputData);
	}    
	
    /**
     * 处理从网管返回的TL1的事件
     * 
     * @param neid
     *            int 网元ID
     * @param subfunc
     *            SubFunc 子功能
     * @param operationList
     *            ArrayList 操作列表
     * @param filterErrorCodeList
     *            ArrayList 过滤错误CODE
     */
    public void handleMessage(int neid, SubFunc subfunc,
        ArrayList operationList, ArrayList filterErrorCodeList) 
    {
    	// attrIDList is refilled on every call, so notSupportSpecialCol, which reads it without a
    	// null check, always finds it built.
    	initSupportAttrIDList();
    	// For code 2105847, each operation gets a "level" part holding its mod1 value. The same
    	// DataBlock object goes into both the input message and the first output message. The TCM
    	// mode2 step further down reads "level" back from each converted row.
    	if (2105847 == subfunc.getCode())
        {
        	TL1Operation oper = null;
        	int m = operationList.size();
        	for (int i = 0; i < m; i++)
        	{
        		oper = (TL1Operation) operationList.get(i);
        		
        		// 将TCM级别作为level字段加入输入和输出消息
        		DataBlock db = new DataBlock();
        		Part part = new Part();
        		part.setName("level");
        		part.setValue(oper.getMod1());
        		db.addPart(part);
        		
        		oper.getInMsg().getMsgBlock().addDataBlock(db);
        		oper.getOutMsg(0).getMsgBlock().addDataBlock(db);
        	} 	
        }
        // The converted rows are stored in the inherited outputData. A null or empty result ends
        // the method with nothing rewritten.
        outputData = convertToDatainterface(neid, subfunc, operationList,
            filterErrorCodeList, aidAndTypeList);
       
        if (null == outputData || null == outputData.getBussinessParams())
        {
            return;
        }
        if (outputData.getBussinessParams().getRowParamsCount() == 0)
        {
            return;
        }
        
        RowParams rowparams = null;
        String aid = null;
        String pst = null;
        
        Param param = null;
        String value = "";
        
        // Rows are handled from last to first and edited in place; none are removed.
        for (int i = outputData.getBussinessParams().getRowParamsCount() - 1; i >= 0; i--)
        {
            rowparams = outputData.getBussinessParams().getRowParams(i);
            
            // 当用户输入时没有输入参数，然后按查询的时候，从网管收不到数据，会出现rowParamCount为1
            // 但是ParamCount为0的情况， 所以在此加以判断，去除null的错误
            if (rowparams.getParamCount() == 0)
            {
                continue;
            }
            // sAid is parsed from the AID as it was received, before the AID is rewritten below. A
            // row that has an AID is also expected to have a CurrentMOD2 param, because its value
            // is read without a check.
            if (null != rowparams.getParam("AID"))
            {
                aid = rowparams.getParam("AID").getValue();
                
                //获取简单AID类型相关信息(AID、AIDpre、mod2 、nl)
                TETL1SimpleAID sAid = new TETL1SimpleAID(aid, neid);
                
                String curMod2 = rowparams.getParam("CurrentMOD2").getValue();
                
                if (null != rowparams.getParam("mode2"))
                {
                    //需要将输入的mod2进行转换
                    String pstValue = rowparams.getParam("mode2").getValue();
                    // When mode2 is present, the mod2 stored after its OTNMODE2 tag, mapped by
                    // getRealMod2, is used to rebuild the AID. Without mode2, the AID alone
                    // decides the object.
                    String mod2 = getRealMod2(parseMode2Str(pstValue,"OTNMODE2"));
                    rowparams.getParam("AID").setValue(TETL1CommonUtil.getGencfgObjFromAID(neid,aid,mod2));                
                }
                else
                {
                    //根据输入的AID中包含的信息进行转换
                    rowparams.getParam("AID").setValue(TETL1CommonUtil.getGencfgObjFromAID(neid,aid));                
                }    

                // The port number is converted with the inherited nmCurrSlotID, not a slot taken
                // from the AID. The new param joins port and path with "&"; for example, port 3
                // and path 1 give "3&1".
                int portNMID = TETL1CommonUtil.getNMPortNOFromNEPort(sAid.getAidPre(),nmCurrSlotID,sAid.getPortID(),neid);
                String comparePortPath = portNMID + "&" + sAid.getNmPath(curMod2);
                
                Param portPathParam = new Param("comparePortPath",comparePortPath);
                rowparams.addParam(portPathParam);
            }
            
            // TCM查询时将level加入mode2中
            if (2105847 == subfunc
                .getCode())
            {
                // For code 2105847, the mode2 value is extended with its own prefix up to and
                // including its last comma, followed by the row's level. Example: with mode2
                // ",AID,X,OTNMODE2,M" and level "3", the result is
                // ",AID,X,OTNMODE2,M,AID,X,OTNMODE2,3".
                Param[] params = rowparams.getParam();
                int n = params.length;
                for (int j = 0; j < n; j++)
                {
                    if (params[j].getName().equals("mode2"))
                    {
                        String tmpStr = params[j].getValue();
                        tmpStr = tmpStr + tmpStr.substring(0, 
                            tmpStr.lastIndexOf(",") + 1)
                            + rowparams.getParam("level").getValue();
                        params[j].setValue(tmpStr);
                    }
                }
            }
            // 去除已有的双引号的值
            int m = rowparams.getParamCount();
            // Names are matched by substring, so any name containing one of these tokens
            // qualifies. A name containing "EXPTTISAPI" passes the first test and would also pass
            // the "TTISAPI" test.
            for (int j = 0; j < m; j++)
            {
                param = rowparams.getParam(j);
                if (param.getName().indexOf("EXPTTISAPI") != -1
                    || param.getName().indexOf("EXPTTIDAPI") != -1
                    || param.getName().indexOf("TTISAPI") != -1
                    || param.getName().indexOf("TTIDAPI") != -1
                    || param.getName().indexOf("TTIOPER") != -1
                    || param.getName().indexOf("INCTTISAPI") != -1
                    || param.getName().indexOf("INCTTIDAPI") != -1
                    || param.getName().indexOf("INCTTIOPER") != -1
                    || param.getName().indexOf("FTFLOPER") != -1
                    || param.getName().indexOf("INCFWOI") != -1
                    || param.getName().indexOf("INCFWOPER") != -1
                    || param.getName().indexOf("INCBWOI") != -1
                    || param.getName().indexOf("INCBWOPER") != -1)
                {
                    value = param.getValue();
                    value = removeQuotation(value);
                    param.setValue(value);
                }
            }
            // The PST and SST names depend on the code. Codes other than the five listed below
            // leave both names empty.
            String pstString = "";
            String sstString = "";
            
            if (2105847 == subfunc
                .getCode())
            {
                pstString = "DWDMTL1_ATTRTCM_PST";
                sstString = "DWDMTL1_ATTRTCM_SST";
            }
            else if (2105853 == subfunc
                .getCode())
            {
                pstString = "DWDMTL1_ATTRPM_PST";
                sstString = "DWDMTL1_ATTRPM_SST";
            }
            else if (2105849 == subfunc
                .getCode())
            {
                pstString = "DWDMTL1_ATTROPU_PST";
                sstString = "DWDMTL1_ATTROPU_SST";
            }
            else if (2106554 == subfunc
                .getCode())
            {
                pstString = "DWDMTL1_ATTRFTFL_PST";
                sstString = "DWDMTL1_ATTRFTFL_SST";
            }
            else if (2105851 == subfunc
                .getCode())
            {
                pstString = "DWDMTL1_ATTRSM_PST";
                sstString = "DWDMTL1_ATTRSM_SST";
            }
            
            // 处理PST和SST表现形式
            if (null != rowparams.getParam(pstString))
            {
                // The SST is appended after a comma: PST "A" and SST "B" become "A,B". An SST of
                // "" or "/" leaves the PST unchanged. The PST param is written back in both cases.
                pst = rowparams.getParam(pstString).getValue();
                
                if (null != rowparams.getParam(sstString))
                {
                    String sst = rowparams.getParam(sstString).getValue();
                    if (!sst.equals("") && !sst.equals("/"))
                    {
                        pst = pst + "," + sst;
                    }
                }
                rowparams.getParam(pstString).setValue(pst);
            }
        }
    }
    
    /**
     * 值为空时是否跳过该属性
     * @param newAttrID String
     * @return boolean
     */
    protected boolean notSupportSpecialCol(String newAttrID)
    {
    		// These fourteen IDs always return true, and so does any ID in attrIDList. True makes
    		// handleRowData drop a null-valued attribute instead of writing "/" for it.
    		if(newAttrID.equals("DWDMTL1_ATTRSM_TTISAPI") 
    				|| newAttrID.equals("DWDMTL1_ATTRSM_TTIDAPI") 
    				|| newAttrID.equals("DWDMTL1_ATTRSM_TTIOPER")
    				|| newAttrID.equals("DWDMTL1_ATTRPM_TTISAPI") 
    				|| newAttrID.equals("DWDMTL1_ATTRPM_TTIDAPI") 
    				|| newAttrID.equals("DWDMTL1_ATTRPM_TTIOPER")
    				|| newAttrID.equals("DWDMTL1_ATTRTCM_TTISAPI") 
    				|| newAttrID.equals("DWDMTL1_ATTRTCM_TTIDAPI") 
    				|| newAttrID.equals("DWDMTL1_ATTRTCM_TTIOPER")
    				|| newAttrID.equals("DWDMTL1_ATTRPM_INSODUMT")
    				|| newAttrID.equals("DWDMTL1_ATTRPM_TIMACT")
                    || newAttrID.equals("DWDMTL1_ATTRSM_TIMACT")
                    || newAttrID.equals("DWDMTL1_ATTRPM_SFBER")
                    || newAttrID.equals("DWDMTL1_ATTRPM_SDBER"))
    		{
    			return true;
    		}
    		else
    		{
    			// attrIDList must already be built by initSupportAttrIDList; handleMessage does
    			// this before converting replies.
    			if(attrIDList.contains(newAttrID))
    			{
    				return true;
    			}
    			
        		return false;
    		}
    }

    /**
     * 查询TCM时，根据输入的level将TCM级别加入到属性名的mod2部分
     * 
     * @param name
     *            String 待转换的属性名
     * @param rowparams
     *            RowParams 输入参数的所有参数
     * @return String 返回转换后的属性名
     */
    public String getExtendOperName(String name, RowParams rowparams)
    {
        // The level is added only when the row has a "level" param; any other name is returned
        // unchanged.
        if (null != rowparams.getParam("level"))
        {
            // Only the first dash-separated segment, the first "&&" piece of the last segment and
            // the adjusted last piece are kept. Example: "X-A&&B" with level "2" becomes
            // "X-A&&BTCM1", because the level is reduced by one.
            String[] arr = name.split("-");
            String[] modArr = arr[arr.length - 1].split("&&");
            String temp = modArr[modArr.length - 1];
            temp = temp + "TCM"
                + ((Integer.parseInt(rowparams.getParam("level").getValue()) - 1));
            return arr[0] + "-" + modArr[0] + "&&" + temp;
        }
        return name;
    }
    
    /**
     * 查询的时候返回的MOD2中可能包含一些特殊字符，比如ODU3|OTU3|OC768 此时需要进行去除
     * @param mode2 String
     * @return String
     */
    public String handleSpecialChar(String mode2)
    {
        // 取出第一个OTU类型
        if (2105851 == subfunc.getCode())
        {    
        	// For code 2105851, the result is the first OTU token. "ODU3|OTU3|OC768" becomes
        	// "OTU3|OC768", then "OTU3". A string with no OTU gives "UNKNOWN".
        	if( -1 == mode2.indexOf("OTU"))
        	{
        		return "UNKNOWN";
        	}
        	else
        	{
        		mode2 = mode2.substring(mode2.indexOf("OTU"));
        		if (-1 != mode2.indexOf("|"))
        		{
        			mode2 = mode2.substring(0, mode2.indexOf("|"));
        		}
        		else
        		{
        			mode2 = mode2.substring(0, mode2.length());
        		}    		
        	}    	
        }
        
        // 取出第一个ODU类型
        if (2105853 == subfunc.getCode())
        {
        	// For code 2105853, the first ODU token is cut out the same way: "ODU3|OTU3|OC768"
        	// becomes "ODU3". A string with no ODU gives "UNKNOWN".
        	if( -1 == mode2.indexOf("ODU"))
        	{
        		return "UNKNOWN";
        	}
        	else
        	{
        		mode2 = mode2.substring(mode2.indexOf("ODU"));
        		if (-1 != mode2.indexOf("|"))
        		{
        			mode2 = mode2.substring(0, mode2.indexOf("|"));
        		}
        		else
        		{
        			mode2 = mode2.substring(0, mode2.length());
        		}    	
        	}        	
        }
        
        // 取出第一个ODU类型
        if (2105849 == subfunc.getCode())
        {
        	// Code 2105849 uses the same first-ODU rule as the block above.
        	if( -1 == mode2.indexOf("ODU"))
        	{
        		return "UNKNOWN";
        	}
        	else
        	{
        		mode2 = mode2.substring(mode2.indexOf("ODU"));
        		if (-1 != mode2.indexOf("|"))
        		{
        			mode2 = mode2.substring(0, mode2.indexOf("|"));
        		}
        		else
        		{
        			mode2 = mode2.substring(0, mode2.length());
        		}
        	}
        }
   
        // 取出第一个ODU类型
        if (2105847 == subfunc.getCode())
        {
        	// Code 2105847 also uses the first-ODU rule.
        	if( -1 == mode2.indexOf("ODU"))
        	{
        		return "UNKNOWN";
        	}
        	else
        	{
        		mode2 = mode2.substring(mode2.indexOf("ODU"));
        		if (-1 != mode2.indexOf("|"))
        		{
        			mode2 = mode2.substring(0, mode2.indexOf("|"));
        		}
        		else
        		{
        			mode2 = mode2.substring(0, mode2.length());
        		}
        	}
        }
        // Codes other than these four return the string unchanged.
        return mode2;
    }
    
    /**
     * 获取端口通道对应的mod2，TCM属性查询的时候返回TCM级联方式
     * @param neid int
     * @param slotid int
     * @param portid int
     * @param pathid int
     * @param attrID String
     * @return String
     */
    protected String getMod2(int neid,int slotid,int portid, int pathid, String attrID)
    {
        // Port 7 on board type 1310 in AP8MODE gives UNKNOWN for codes 2105849, 2105851 and
        // 2105853, before any attribute lookup.
        if ((2105849 == subfunc.getCode() 
         		|| 2105851 == subfunc.getCode()
         		|| 2105853 == subfunc.getCode())
         		&& 1310 == bdtype && boardMode.equals("AP8MODE")
         		&& 7 == portid)
        {
        	return UNKNOWN;
        }
    	
    	TETL1GenCfgFunAttr attr = funCmd.getGenCfgFunAttr(attrID,
                "query");
        // TCM branch: it takes the payload mod2 of the port or path and checks it against the
        // attribute's modifier list.
        if (2105847 == subfunc.getCode())
        {
        	String mod2 = UNKNOWN;
        	// A positive path ID selects the path-level payload; zero or a negative value falls
        	// back to the port-level payload.
        	if(pathid>0)
        	{
        		mod2 = aidAndTypeList.getPayLoadMod2(neid, slotid, portid, pathid);
        	}
        	else
        	{
        		mod2 = aidAndTypeList.getPayLoadMod2(neid, slotid, portid);
        	}       
        	
        	// A multi-type string such as "OTU2|ODU2" is kept only if it contains OTU. A single
        	// type has OTU replaced by ODU, so "OTU2" becomes "ODU2".
        	if(-1 != mod2.indexOf("|"))
        	{
        		if(-1 == mod2.indexOf("OTU"))
        		{
        			return UNKNOWN;
        		}
        	}
        	else
        	{
        		mod2 = mod2.replaceAll("OTU", "ODU");
        	}
        	
        	// Any string containing ODU, except "ODUFLEX" in any letter case, is cut to its first
        	// ODU token: "OTU2|ODU2" becomes "ODU2".
        	if (-1 != mod2.indexOf("ODU") 
        			&& !mod2.equalsIgnoreCase("ODUFLEX"))
            {
        		mod2 = mod2.substring(mod2.indexOf("ODU"));
        		if (-1 != mod2.indexOf("|"))
        		{
        			mod2 = mod2.substring(0, mod2.indexOf("|"));
        		}
        		else
        		{
        			mod2 = mod2.substring(0, mod2.length());
        		}    
            }
        	
			// The match against the modifier list is exact and case-sensitive. A null attr leaves
			// isSupportTCM false, so the method returns UNKNOWN.
			boolean isSupportTCM = false;
			 if (null != attr)
		        {
		            // 判断属性支持的mod2中是否包含该mod2
		            ArrayList list = attr.getModifierList();		            
		            int size = list.size();
		            for (int j = 0; j < size; j++)
		            {
		                String tempMod2 = (String) list.get(j);

		                if (mod2.equals(tempMod2))
		                {
		                	isSupportTCM = true;
		                	break;
		                }
		            }
		        } 			
			if(isSupportTCM)
			{
				// For example, a supported "ODU2" is returned as "TCMMOD2&&ODU2".
				return "TCMMOD2" + "&&" + mod2;
			}
			else
			{
				return UNKNOWN;
			}
        }
        else
        {
        	// Non-TCM branch: every mod2 of the port or path is tried in the order aidAndTypeList
        	// gives, and the first one in the attribute's modifier list wins.
        	if (null != attr)
            {          
                // 获取支持的mod2级联，而对于属性而言支持一个ODU或者OTU的集合
                ArrayList list = attr.getModifierList();
                int len = 0;
                
                ArrayList mod2List = null;
                if(pathid>0)
                {
                	mod2List = aidAndTypeList.getAllMod2(neid, slotid, portid, pathid);
                }
                else
                {
                	mod2List = aidAndTypeList.getAllMod2(neid, slotid, portid);
                }            
               
                len = mod2List.size();
                
                for(int i = 0; i < len; i++)
                {
                	String mod2 = (String)mod2List.get(i);

                	int size = list.size();
                	for (int j = 0; j < size; j++)
                	{
                		String tempMod2 = (String) list.get(j);

                		if (mod2.equals(tempMod2))
                		{
                			// The result pairs the TL1 description of the mod2 with the mod2
                			// itself, joined by "&&", the same form handleSepicalCol builds.
                			String tl1Mod2 = TETL1GenCfgCmdFactory.getInstance().getTL1DescMod2(mod2);
                			return tl1Mod2 + "&&" + mod2;
                		}
                	}
                }
            }
        } 
        // Reached when attr is null or no mod2 of the port or path is in the attribute's modifier
        // list.
        return UNKNOWN;
    }  
    
    /**
     * 是否需要额外进行操作对象转换
     * 
     * @param attrId
     *            对象属性
     * @return 总是返回true
     */
    public boolean isNeedExpandOperObj(String attrId)
    {
        // Returns true for every attribute ID.
        return true;
    }
    
    /**
     * 将多层嵌套的TL1的消息结构中的成功和失败消息提出来放到同一个List序列中
     * 
     * @param neid
     *            网元ID
     * @param subfunc
     *            网元功能
     * @param tl1OperationList
     *            TL1的MSG操作列表
     * @param filterErrorCodeList
     *            过滤错误码List
     * @return ArrayList 整理后的错误建议列表
     */
    public ArrayList joinTL1Operation(
        int neid, SubFunc subfunc, 
        ArrayList tl1OperationList,
        ArrayList filterErrorCodeList) 
    {
        // A null filter list is treated as empty, so no error description is filtered.
        if (null == filterErrorCodeList)
        {
            filterErrorCodeList = new ArrayList();
        }
        // 错误列表
        ArrayList errorDataList = new ArrayList();
        TL1Operation tl1Oper = null;
        OutMsg curOutput = null;
        String errorCode = "OK";
        int i = 0;
        String errorinfo ;
        // 当结果集为空或者为0的情况，直接返回空错误数据列表
        if (null == tl1OperationList || 0 == tl1OperationList.size())
        {
            // A null or empty operation list gives an empty error list, and cloneTL1OperationList
            // is left as it was.
            return errorDataList;
        }
        // 提取操作列表
        cloneTL1OperationList.clear();
        
        // 将结果信息进行分析到同一个序列
        for (i = tl1OperationList.size() - 1; i >= 0; i--)
        {
            // cloneTL1OperationList was cleared just before this loop. Operations are walked from
            // last to first, so their clones are stored in reverse order.
            tl1Oper = (TL1Operation) tl1OperationList.get(i);
            
            // flag stays true unless one of the operation's error descriptions matches
            // containFilterErrorInfo; only then is the operation left out of the clone list.
            boolean flag = true;
            
            // 将每个执行操作的结果进行读取(每个操作下可能有多个记录)
            for (int j = tl1Oper.getOutMsgCount() - 1; j >= 0; j--)
            {
                curOutput = tl1Oper.getOutMsg(j);
                // A completion code of "0" counts as success. Any other code is recorded on the
                // operation with addCmdFault, even if that output is then removed as filtered.
                errorCode = String.valueOf(curOutput.getFault()
                    .getCompletionCode());
                if (! "0".equals(errorCode))
                {
                    // 将该错误码记录到操作中
                    tl1Oper.addCmdFault(curOutput.getFault());
                }
                if (this.isFilterErrorCode(filterErrorCodeList, curOutput
                    .getFault().getErrDesc()))
                {
                    // Out messages are walked from the end, so removing the current one keeps the
                    // indexes still to be visited valid.
                    tl1Oper.removeOutMsg(curOutput);
                }
                else
                {
                    if (! "0".equals(errorCode))
                    {
                         errorinfo = curOutput.getFault().getErrDesc();
                        if (! this.containFilterErrorInfo(errorinfo))
                        {   
                        	// Inserting at index 0 reverses the backward walk, so errors end up in
                        	// forward order. Example: if operations 0 and 1 both fail, error 1 is
                        	// added first and error 0 is put in front of it, giving [e0, e1].
                        	errorDataList.add(0, handleErrorData(neid, 
                        		subfunc, tl1Oper, curOutput));
                        }
                        else
                        {
                        	// 包含需过滤的错误信息时，该操作不加入结果序列
                            flag = false;
                        }
                    }
                }
            }
            if (flag)
            {
                cloneTL1OperationList.add(tl1Oper.clone());
            }
        }
        int operSize = tl1OperationList.size();
        if (0 == operSize)
        {
            return errorDataList;
        }
        
        return errorDataList;
    }
    
    /**
     * 处理返回数据中首尾的转义双引号
     * @param value 原始内容
     * @return java.lang.String 去除双引号后的内容
     */
    private String removeQuotation(String value)
    {
        if (value.length() >= 4)
        {
            String strFirst = value.substring(0, 2);
            String strLast = value.substring(value.length() - 2);
            if ("\\\"".equals(strFirst)
                && "\\\"".equals(strLast))
            {
                if (value.length() == 4)
                {
                    value = "";
                }
                else
                {
                    value = value.substring(2, value.length() - 2);
                }
            }
        }
        return value;
    }

    /**
     * 处理每条记录
     * 
     * @param neid
     *            网元ID
     * @param rowparams
     *            RowParams 某行的参数
     * @param output
     *            OutMsg 输出的信息
     * @param mode2
     *            模块
     * @return boolean 是否成功
     */
    public boolean handleRowData(int neid, RowParams rowparams,
        OutMsg output, String mode2)
    {
        String tmpValue = "";
        String tmpName = "";

        Param param = null;
        // partmap maps part names of the output message to their Part objects; the AID and
        // BIP8MODE lookups below read it.
        HashMap partmap = TETL1CommonUtil.getOutMsgPart(output);
        
        // For code 2105853, a row from the listed board types with no BIP8MODE value is dropped
        // here.
        if (isFilterRowData(partmap))
        {
            return false;
        }
        
        // 根据AID获取端口、通道及单板信息
        Part part = (Part) partmap.get("AID");
        // These stay at -1 or null when the output has no AID part, and isSupportAttr then
        // receives them as they are.
        int portNMID = -1;
        TEGenCfgModel genCfgModel = null;
        int pathID = -1;
        int brdType = -1;
        if (part != null && part.getValue() != null)
        {
            String aidStr = part.getValue();
            TETL1SimpleAID sAid = new TETL1SimpleAID(aidStr,neid);
            
            int slotNMID = sAid.getNmSlotID();
            int portID = sAid.getPortID();

            portNMID = TETL1CommonUtil.getNMPortNOFromNEPort(sAid.getAidPre(), slotNMID, portID,neid);
            brdType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotNMID);
            // The NM path is derived from the AID using the mod2 passed in, so the same AID can
            // give different paths for different mod2 values.
            pathID = sAid.getNmPath(mode2);
            
            genCfgModel = TEGenCfgDataMgr.getInstance().getGenCfgMode(brdType);

        }
        
        // Some ports of older network elements are dropped before anything is written to the row.
        if (filter1800OldVersionPort(portNMID))
        {
        	return false;
        }
        // neid is added before any attribute, so it is present even if no attribute passes
        // isSupportAttr.
        rowparams.addParam("neid", String.valueOf(neid));
        
        // 对返回的Part进行解析，往GUI中将属性值写入
        DataBlock dataBlock = null;
        int size = output.getMsgBlock().getDataBlockCount();
        // Data blocks are read in order, but parts within each block are read from last to first.
        for (int tmpCol = 0; tmpCol < size; tmpCol++)
        {
            dataBlock = output.getMsgBlock().getDataBlock(tmpCol);
            for (int index = dataBlock.getPartCount() - 1; index >= 0; index--)
            {
                tmpName = dataBlock.getPart(index).getName();
                tmpValue = dataBlock.getPart(index).getValue();
                
                String attrID = tmpName;
                // The attribute ID comes from the part's convert value when that is non-empty.
                // Otherwise it comes from funCmd's name mapping, or from the raw part name when
                // funCmd is null.
                String convertID = dataBlock.getPart(index).getConvert();
                if( (convertID != null && !convertID.equals("")))
                {
                    attrID = dataBlock.getPart(index).getConvert();
                }
                else if(null != funCmd)
                {
                    attrID = funCmd.getParamAttrID(tmpName);                    
                }
                
                String newAttrID = convertAttrID(attrID);
                if(isSupportAttr(newAttrID, genCfgModel, portNMID, pathID, mode2))
                {
                	// handleSepicalCol runs for every supported part, before the null-value check,
                	// and may add or extend the mode2 param.
                	rowparams = handleSepicalCol(newAttrID, tmpValue, rowparams,mode2);
                	
                    if (null == tmpValue)
                    {
                        // A null value is skipped when notSupportSpecialCol returns true. It is
                        // also skipped for the listed PM/SM attributes on port 2 of board type
                        // 1310 in AP8MODE. Any other null value is shown as "/".
                        if (notSupportSpecialCol(newAttrID)
                           || ((brdType == 1310 && boardMode.equals("AP8MODE") && portNMID == 2)
                        		&&(newAttrID.equals("DWDMTL1_ATTRPM_BIP8MODE") || newAttrID.equals("DWDMTL1_ATTRPM_DEGTH")
                                || newAttrID.equals("DWDMTL1_ATTRPM_DEGTIME") || newAttrID.equals("DWDMTL1_ATTRPM_STAT") 
                                || newAttrID.equals("DWDMTL1_ATTRPM_INSODUMT")
                                || newAttrID.equals("DWDMTL1_ATTRSM_BIP8MODE") || newAttrID.equals("DWDMTL1_ATTRSM_DEGTH")
                                || newAttrID.equals("DWDMTL1_ATTRSM_DEGTIME"))))
                        {
                            continue;
                        }
                        else 
                        {
                        	tmpValue = "/";
                        }
                    }
                 
                    // 已有同值的PST、SST或AID属性时不重复添加
                    if (null == rowparams.getParam(newAttrID))
                    {
                        // A PST, SST or AID param that is already present with the same value is
                        // not added again. Any other repeated ID is added again, so a row can hold
                        // several params with one name.
                        param = new Param(newAttrID, tmpValue);
                        rowparams.addParam(param);                        
                    }
                    else if (rowparams.getParam(newAttrID).getValue().equals(tmpValue)
                    		&& (newAttrID.indexOf("PST") != -1 || newAttrID.indexOf("SST") != -1
                    		|| newAttrID.equals("AID")))
                    {
                        continue;
                    }
                    else
                    {
                        param = new Param(newAttrID, tmpValue);
                        rowparams.addParam(param);                        
                    }               
                }	
            }
            
            // After the last data block, CLNTPLDTYPE is looked up from the first part of the first
            // block; a null result is stored as "". An output with no data blocks gets no
            // CLNTPLDTYPE.
            if (tmpCol == size - 1)
            {
                String clntAID = output.getMsgBlock().getDataBlock(0).getPart(0).getValue();
                String clntpayload = getClientPayload(clntAID);
                if (clntpayload == null)
                {
                    clntpayload = "";
                }
                param = new Param("CLNTPLDTYPE",clntpayload);
                rowparams.addParam(param);
            }
        }
        // TETL1DataConverter.addReturnParam adds its params to the finished row; true marks the
        // row as kept.
        TETL1DataConverter.addReturnParam(neid, rowparams);
        return true;
    }	
    
    /**
     * Applies only when neType is 66 and TETL1CommonUtil.isNewNeVersion returns false. It tests
     * the bean's bdtype field, not the board type read from the row's AID. Example: with bdtype
     * 1433, ports 2 and 4 are filtered and port 3 is kept.
     */
    private boolean filter1800OldVersionPort(int port)
    {
    	// 旧版本网元上过滤部分单板的端口
        if ( 66 == this.neType 
        	&& !TETL1CommonUtil.isNewNeVersion(neType,neVersion))
        {
        	if (1310 == bdtype &&  boardMode.equals("AP8MODE")
        		&& LQM2_PORT2 == port)
        	{
        		return true;
        	}
        	else if (1433 == bdtype
        		&& (port == 2 || port == 4))
        	{
        		return true;
        	}
        	else if( (1311 == bdtype
                		|| 1309 == bdtype
                		|| 1316 == bdtype
                		|| 1317 == bdtype)
        			&& port == 2)
        	{
        		return true;
        	}
        }
        
        return false;
    }

	/**
     * 按子功能将PM的PST、SST属性ID转换为对应的属性ID
     * @param attrID String
     * @return String
     */
    public String convertAttrID(String attrID)
    {
    	// A null ID is returned as null.
    	if(attrID == null)
    	{
    		return attrID;
    	}
    	
    	// Matching ignores case, and the returned names are upper case. Example: under code
    	// 2105849, "dwdmtl1_attrpm_pst" becomes "DWDMTL1_ATTROPU_PST".
    	if(subfunc.getCode() == 2106554)
    	{
    		if(attrID.equalsIgnoreCase("DWDMTL1_ATTRPM_PST"))
    		{
    			return "DWDMTL1_ATTRFTFL_PST";
    		}
    		if(attrID.equalsIgnoreCase("DWDMTL1_ATTRPM_SST"))
    		{
    			return "DWDMTL1_ATTRFTFL_SST";
    		}
    	}
    	if(subfunc.getCode() == 2105849)
    	{
    		if(attrID.equalsIgnoreCase("DWDMTL1_ATTRPM_PST"))
    		{
    			return "DWDMTL1_ATTROPU_PST";
    		}
    		if(attrID.equalsIgnoreCase("DWDMTL1_ATTRPM_SST"))
    		{
    			return "DWDMTL1_ATTROPU_SST";
    		}
    	}

        return attrID;
    }
    
    /**
     * 解析客户业务类型
     * @param aid String
     * @return String
     */
    private String getClientPayload(String aid)
    {
        // Only an AID whose first parsed field contains "CLNT" causes an extra RTRV-CLNT request;
        // any other AID gives "-" at once.
        String[] aidarr = TETL1CommonUtil.parseAID(aid,neid);
        if (aidarr.length > 0 && aidarr[0].indexOf("CLNT") != -1)
        {
            try
            {
                ArrayList clntOperList = new ArrayList();
                // The TL1 definitions are parsed again on each call, and the operation's first AID
                // part is set to the client AID.
                TL1Definitions definitions = TECreateObjectFactory
                    .parseTL1DesFile(neid);
                TL1Operation operation = definitions
                    .getTL1Operation("RTRV-CLNT");
                operation.getInMsg().getStagBlock().getAID().getPart(0)
                    .setValue(aid);
                clntOperList.add(operation);

                // The request is sent with the inherited sendMessage, which fills in the
                // operation's out messages. A non-zero result gives "-".
                int result = this.sendMessage(neid, clntOperList);
                if (result != 0)
                {
                    return "-";
                }

                if (clntOperList == null || clntOperList.size() <= 0)
                {
                    return "-";
                }

                operation = (TL1Operation) clntOperList.get(0);
                if (operation.getOutMsgCount() != 0)
                {
                    // The PLDTYPE value is returned only when the first out message has an empty
                    // error description; otherwise the result is "-".
                    if (operation.getOutMsg(0).getFault().getErrDesc()
                        .equals(""))
                    {
                        return operation.getOutMsg(0).getMsgBlock().getPart(
                            "PLDTYPE").getValue();
                    }
                }
                return "-";
            }
            catch(Exception e)
            {
            	// Any exception during the lookup is logged and gives "-", so one failed lookup
            	// does not stop the row from being built.
            	TELogFactory.getNormalLogger().error(
					"TETL1OTNQueryBean.getClientPayload() fail!", e);
                return "-";
            }
        }
        else
        {
            return "-";
        }
    }
    
    /**
     * 处理一些特殊的列名，将AID和mod2信息记录到mode2参数中
     * @param part String 
     * @param partValue String
     * @param rowparams RowParams
     * @param _mod2 String
     * @return RowParams
     */
    protected RowParams handleSepicalCol(String part, String partValue, RowParams rowparams,String _mod2)
    {   
         Param tmpParam = null;
         String tmpMode2 = "";
         
         // An AID part starts the mode2 param as ",AID,<value>", for example ",AID,X". An existing
         // mode2 is left as it is.
         if (part.equals("AID"))
         {
     			Param param = rowparams.getParam("mode2");
                 if (param == null)
                 {
                     StringBuffer tmpPart = new StringBuffer(",");
                     tmpPart.append(part).append(",").append(partValue);
                     
                     tmpParam = new Param("mode2",tmpPart.toString());
                     rowparams.addParam("mode2", tmpParam.getValue());
                 }
         }
         else
         {
             // Other parts only extend an existing mode2, so parts handled before the AID part
             // created mode2 add nothing.
             Param param = rowparams.getParam("mode2");
             if (null == param)
             {
                 return rowparams;
             }
             
             String tmpValue  = param.getValue();
             
             // 已加入过mod2时不再重复加入
             if(tmpValue.indexOf("OTNMODE2")!=-1)
             {
            	// The OTNMODE2 piece is added once per row; later parts find the tag and return.
            	return rowparams;
             }
             
             // Example: with mod2 "ODU2" and TL1 description D, mode2 ",AID,X" becomes
             // ",AID,X,OTNMODE2,D&&ODU2". Any mod2 containing "TCM" uses "TCMMOD2" as the
             // description instead.
             String tl1Mod2 = TETL1GenCfgCmdFactory.getInstance().getTL1DescMod2(_mod2);
             if (_mod2.indexOf("TCM") != -1)
             {
                 tl1Mod2 = "TCMMOD2";
             }

             tmpMode2 = tl1Mod2 + "&&" + _mod2;
             tmpValue  = tmpValue +","+"OTNMODE2"+","+tmpMode2;
             
             param.setValue(tmpValue);
         }
         return rowparams;
    }
    
    /**
     * 过滤OTN单板上OTU类型端口的部分通道
     * @param rowparams RowParams
     * @param funAttr TETL1GenCfgFunAttr
     * @return boolean
     */
    protected boolean isFilterParam(RowParams rowparams,TETL1GenCfgFunAttr funAttr )
    {       
        // Only code 2105853 filters; rows without a port param are never filtered.
        if (2105853 == subfunc.getCode())
        {
        	if(rowparams.getParam("port") == null)
        	{
        		return false;
        	}
        	
            // The slotid, port and neid params must hold whole numbers. The locals bdtype and neid
            // hide the fields of the same names for the rest of this block.
            int slotid = Integer.parseInt(rowparams.getParam("slotid").getValue());
            int bdtype = TEConfigurationDataMgr.getInstance().getBoardType(this.neid, slotid);
            if (this.isNotOTUBoard(bdtype))
            {
            	return false;
            }
            	
            int pathid = -1;
            int portid = Integer.parseInt(rowparams.getParam("port").getValue());
            int neid = Integer.parseInt(rowparams.getParam("neid").getValue());
            
            if(null != rowparams.getParam("path"))
            {
            	pathid = Integer.parseInt(rowparams.getParam("path").getValue());            
            }
            
            // On ports 201 to 204, the mod2 of path 1 decides for every path. If it contains OTU,
            // paths 2 through 8 are filtered: port 202 path 3 with "OTU2" gives true.
            if(portid == 201||portid == 202||portid == 203||portid == 204)
            {
                String mod = aidAndTypeList.getMod2(neid, slotid, portid, 1);
                
                if(mod.indexOf("OTU") != -1)
                {
                    if ( pathid == 2 || pathid == 3 ||pathid == 4 
                    	|| pathid == 5 || pathid == 6 || pathid == 7 || pathid == 8 )
                    {
                        return true;
                    }                     
                }               
            }
        }
        return false;
    }
    
    /**
     * 是否不是需要过滤通道的OTU单板
     * @param _bdtype int
     * @return boolean
     */
    private boolean isNotOTUBoard(int _bdtype)
    {
        // Returns false only for the six listed board types, so only those boards go on to the
        // port and path checks.
        return _bdtype != 60034 && _bdtype != 1185 && _bdtype != 1186 && _bdtype != 1187 && _bdtype != 1193
            && _bdtype != 1188;
    }
    
    /**
     * 部分单板上没有返回BIP8MODE的记录需要过滤
     * @param partmap HashMap
     * @return boolean
     */
    protected boolean isFilterRowData(HashMap partmap)
    {
        // Rows are only filtered for code 2105853.
        if (subfunc.getCode() != 2105853)
        {
            return false;
        }
        Part aidPart = (Part) partmap.get("BIP8MODE");
        // && binds tighter than ||, so the row is kept when bdtype is not 1573, 2280 or 2279, or
        // when BIP8MODE has a non-null value. Only a listed board with BIP8MODE missing or null is
        // filtered.
        if (bdtype != 1573 && bdtype != 2280 && bdtype != 2279
            || aidPart != null && aidPart.getValue() != null)
        {
            return false;
        }
        return true;
    }
    
    /**
     * 不加入考察范围的错误码列表
     * 
     * @return ArrayList 含有错误码
     */
    public ArrayList getFilterErrorCodeList()
    {
        // A new list is built on each call. The entries are error-description texts, the kind
        // joinTL1Operation compares out-message error descriptions against.
        ArrayList list = new ArrayList();
        list.add("INVALID ACCESS IDENTIFIER: OCP, NO REG ERROR");
        list.add("INVALID DATA PARAMETER, Path-id Parameter is invalid");
        list.add("COMMAND NOT VALID,UNSUPPORTED COMMAND:RTRV-UNEQTCM1");
        list.add("COMMAND NOT VALID,UNSUPPORTED COMMAND:RTRV-UNEQTCM2");
        list.add("COMMAND NOT VALID,UNSUPPORTED COMMAND:RTRV-UNEQTCM3");
        list.add("COMMAND NOT VALID,UNSUPPORTED COMMAND:RTRV-UNEQTCM4");
        list.add("COMMAND NOT VALID,UNSUPPORTED COMMAND:RTRV-UNEQTCM5");
        list.add("COMMAND NOT VALID,UNSUPPORTED COMMAND:RTRV-UNEQTCM6");
        list.add("REPLY TIMEOUT OCCURRED, REPLY TIMEOUT OCCURRED");
        return list;
    }
    
    /**
     * 初始化支持属性ID定义列表
     */
    private void initSupportAttrIDList()
	{
		// The existing list is cleared, not replaced, so repeated calls never add duplicates. It
		// always ends with 26 entries: 6 SM, 12 PM and 8 TCM.
		if (attrIDList == null)
		{
			attrIDList = new ArrayList();
		}
		else
		{
			attrIDList.clear();
		}
		
		//SM设置属性集
		attrIDList.add("DWDMTL1_ATTRSM_NONINTRMON");
		attrIDList.add("DWDMTL1_ATTRSM_SFBER");
		attrIDList.add("DWDMTL1_ATTRSM_SDBER");
		attrIDList.add("DWDMTL1_ATTRSM_DEGTH");
		attrIDList.add("DWDMTL1_ATTRSM_DEGTIME");
		attrIDList.add("DWDMTL1_ATTRSM_DEGINTERVAL");

		//PM设置属性集
		attrIDList.add("DWDMTL1_ATTRPM_LCKEN");
		attrIDList.add("DWDMTL1_ATTRPM_NONINTRMON");
		attrIDList.add("DWDMTL1_ATTRPM_PLM2AIS");
		attrIDList.add("DWDMTL1_ATTRPM_MSIM2AIS");
		attrIDList.add("DWDMTL1_ATTRPM_VCPLM2AIS");
		attrIDList.add("DWDMTL1_ATTRPM_GCCTRANS");
		attrIDList.add("DWDMTL1_ATTRPM_RESTRANS");
		attrIDList.add("DWDMTL1_ATTRPM_SFBER");
		attrIDList.add("DWDMTL1_ATTRPM_SDBER");
		attrIDList.add("DWDMTL1_ATTRPM_DEGTH");
		attrIDList.add("DWDMTL1_ATTRPM_DEGTIME");
		attrIDList.add("DWDMTL1_ATTRPM_DEGINTERVAL");

		//TCM设置属性集
		attrIDList.add("DWDMTL1_ATTRTCM_LTCACTEN");
		attrIDList.add("DWDMTL1_ATTRTCM_LCKEN");
		attrIDList.add("DWDMTL1_ATTRTCM_NONINTRMON");
		attrIDList.add("DWDMTL1_ATTRTCM_SFBER");
		attrIDList.add("DWDMTL1_ATTRTCM_SDBER");
		attrIDList.add("DWDMTL1_ATTRTCM_DEGTH");
		attrIDList.add("DWDMTL1_ATTRTCM_DEGTIME");
		attrIDList.add("DWDMTL1_ATTRTCM_DEGINTERVAL");
	}
}
