/*
 * Answers Ethernet service OAM queries for one network element, picking the query by the integer
 * "queryFlg" in the first input row. performBussinessProcess fills the md and ma name caches and
 * stores the query code in queryKey. Code 8 returns board port rows built locally; any other code
 * rebuilds the SubFunc's parameters and command mappings in refactorSubFunc, then passes control
 * to the parent flow. handleMessage later uses the same queryKey to drop or enrich each successful
 * reply row, issuing extra NE commands per row for names, CC status, service data and port labels.
 * queryKey and serviceType are per-call state, so both must be set before handleMessage runs.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethoam.serviceoam;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.ErrorCode;
import com.huawei.nglct.common.functions.FilterErrorCode;
import com.huawei.nglct.common.functions.OperObject;
import com.huawei.nglct.common.functions.Param;
import com.huawei.nglct.common.functions.QxMapping;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each instance keeps state set by one performBussinessProcess call: the name caches, the query
 * code, the AIS flags and, for query 2, the service type; handleMessage depends on that state from
 * the same request.
 */
public class TEOamQueryInfoBean extends TECommonWriteLogBean
{ 
    /**
     * Maps an md id to its md name. queryName fills it and getMdName reads it; the map is never
     * cleared, so entries persist across calls and a repeated mdid overwrites the older name.
     */
    private Map<String, String> mdNameMap = new HashMap<String, String>();
    /**
     * Maps a composite key of md id and ma id to the ma name. For example, md 3 with ma 7 is
     * stored under "3_7"; handleMessage builds the same key for the maname column of query 2.
     */
    private Map<String, String> maNameMap = new HashMap<String, String>();
    /**
     * Holds the "servicetype" value of the first input row; it is set only when queryKey is 2 and
     * is then passed to getSupplier as the ethType of the VUNI/VNNI lookups.
     */
    private String serviceType;
    /**
     * Result of the special-attribute lookup for the AIS attribute; when true, query 2 adds no AIS
     * status or AIS period mapping.
     */
    private boolean isNotSupportAis = false;
    /**
     * Checked only when isNotSupportAis is false; when this is true, query 2 adds the AIS status
     * mapping but leaves out the AIS period mapping.
     */
    private boolean isNotSupportAisPeriod = false;
	/**
	 * Query code parsed from the "queryFlg" input parameter; refactorSubFunc and handleMessage
	 * both switch on it, so it must be set before either runs.
	 */
	protected int queryKey;

    @Override
    public Datainterface performBussinessProcess(int neid,
            SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress)
    {
        // Stores the element id in the inherited field, which every helper below uses when it
        // builds or sends a command.
        this.neid = neid;
        // The two flags are recomputed on each call, so a later request for another element does
        // not reuse the values from an earlier one.
        isNotSupportAis = TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_PTN_CFG_ETHOAM", "TE_ATTR_NOTSUPPORT_AIS");
        isNotSupportAisPeriod = TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_PTN_CFG_ETHOAM", "TE_ATTR_NOTSUPPORT_AISPERIOD");
        
        //查询mdname和maname信息
        queryName();
        
        //获取查询类型
        queryKey = Integer.valueOf(inputData.getBussinessParams().getRowParams()[0].getParam("queryFlg")
            .getValue());
        
        //如果查询MIP资源，则直接返回
        if (8 == queryKey)
        {
            // Code 8 skips refactorSubFunc and the parent flow entirely and returns rows built
            // from the local board list; the name queries above have already run, but this path
            // does not use them.
            return getMipResource(neid);
        }        
        
        // Changes subFunc in place, replacing its operation object, input, output, mapping list
        // and filter codes, so the parent flow sees only the parameters built for the current
        // queryKey.
        refactorSubFunc(subFunc, inputData);
        // The parent flow carries out the rebuilt SubFunc; the reply rows are then post-processed
        // through the overridden handleMessage below.
        return super.performBussinessProcess(neid, subFunc, inputData,
                memeryData, user, ipAddress);
    }
    
    /*************************************************************************************
     * Function Name: queryName
     * Description :根据网元ID查询所有md的id和名称以及ma的id和名称
     * Return Type: void
     *************************************************************************************/
    private void queryName()
    {
        // 组织查询命令
        ArrayList tmpList = new ArrayList();

        // 查询md名称
        Operation mdoper = TECreateObjectFactory.getOperation(neid,
                "NSCMD_ETHN_GET_ETHSRVOAM_MD");
        // Both name queries go out in one batch with "0" in their id inputs, and each reply is
        // read as a list of outputs, one per record.
        Input input = mdoper.getInput();
        input.setPartValue("mdid", "0");
        tmpList.add(mdoper);

        // 查询ma名称
        Operation maoper = TECreateObjectFactory.getOperation(neid,
                "NSCMD_ETHN_GET_ETHSRVOAM_MA");
        input = maoper.getInput();
        input.setPartValue("mdid", "0");
        input.setPartValue("maid", "0");
        tmpList.add(maoper);

        // 执行操作
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid,
                tmpList, TIME_OUT);

        // The caches are updated only when the whole batch returns code 0; otherwise they keep
        // whatever an earlier call stored.
        if (result.retCode == 0)
        {
            // 更新md名称列表
            int iLength = mdoper.getOutputCount();
            Output output = null;
            for (int i = 0; i < iLength; i++)
            {
                output = mdoper.getOutput()[i];
                // Only an output whose first fault code parses to 0 is recorded, so failed records
                // never enter the cache.
                if (0 == Integer.valueOf(output.getFault()[0].getCode())
                        .intValue())
                {
                    // The md id string is the key exactly as the element returns it; getMdName
                    // looks it up with the mdid part of a reply row.
                    mdNameMap.put(output.getPartValue("mdid"),
                            output.getPartValue("mdname"));
                }
            }

            // 更新ma名称列表
            int iLength1 = maoper.getOutputCount();
            Output outputma = null;
            for (int i = 0; i < iLength1; i++)
            {
                outputma = maoper.getOutput()[i];
                if (0 == Integer.valueOf(outputma.getFault()[0].getCode())
                        .intValue())
                {
                    // The key joins mdid and maid with an underscore, the same form handleMessage
                    // builds for the maname column.
                    maNameMap.put(outputma.getPartValue("mdid") + "_"
                            + outputma.getPartValue("maid"),
                            outputma.getPartValue("maname"));
                }
            }
        }
    }
    
    
    /*************************************************************************************
     * Function Name: refactorSubFunc
     * Description :重置subFunc
     * @param  subFunc
     * @param  inputData
     * Return Type: void
     *************************************************************************************/
	protected void refactorSubFunc(SubFunc subFunc, Datainterface inputData)
    {
	    // One mdid Param instance is added to the operation object, the input and the output, so
	    // every query starts with mdid as a key and output column unless a case clears it.
	    Param param = new Param();
	    param.setName("mdid");
	    param.setType("long");
        
		// The first QxMapping is element 0 of the list, and each case sets its command content;
		// cases 2 and 9 append further mappings after it.
		ArrayList qxMappingList = new ArrayList();
		QxMapping qxMapping = new QxMapping();
		qxMappingList.add(qxMapping);
        
		//初始化operObj、input、output、filtercode
		OperObject operObj = new OperObject();
	    operObj.addParam(param);
	    
	    com.huawei.nglct.common.functions.Input input = new com.huawei.nglct.common.functions.Input();
	    input.addParam(param);
	    
	    com.huawei.nglct.common.functions.Output output = new com.huawei.nglct.common.functions.Output();
	    output.addParam(param);
	    
		// New objects replace whatever the SubFunc held before, so parameters from a previous
		// query code do not carry over.
		subFunc.setOperObject(operObj);
		subFunc.setInput(input);
		subFunc.setOutput(output);
		
		// The filter holds only the single code set here; getFilterErrorCodeList adds a separate
		// list of codes on top of the parent's.
		ErrorCode code = new ErrorCode();
		code.setValue(0x9706);
		FilterErrorCode filtercode = new FilterErrorCode();
		filtercode.addErrorCode(code);
		subFunc.setFilterErrorCode(filtercode);
		  
		//根据查询接口码分别进行处理
        switch (queryKey)
        {
            // Query 0 lists md entries: mdid stays the only key, and the output gains the mdname
            // and mdlevel columns taken from the reply.
            case 0:
                //查询服务层mdid列表
				//填充QxMapping
				qxMapping.setContent("NSCMD_ETHN_GET_ETHSRVOAM_MD");
				
				//根据查询接口码不同填充operObj、output、input
				param = new Param();
	            param.setName("mdname");
	            param.setType("string");
	            output.addParam(param);
	            
	            param = new Param();
	            param.setName("mdlevel");
	            param.setType("byte");
	            output.addParam(param);
				break;
            case 1:
                //根据mdid查询服务层下级maid列表
                addGetMAQxOperation(qxMappingList,qxMapping,operObj,input,output);
                // Query 1 builds its MA mapping and columns in addGetMAQxOperation, which receives
                // the same list, mapping and parameter holders.
                break;
            // Query 2 lists MEPs. The service type from the first input row is saved here because
            // getSupplier later needs it for every MEP row.
            case 2:
                //根据maid，mdid查询服务MEP列表
				serviceType = inputData.getBussinessParams().getRowParams(0)
		                .getParam("servicetype").getValue();
			    //填充QxMapping
				qxMapping.setContent("NSCMD_ETHN_GET_ETHSRVOAM_MEP");
				
			    // Mappings are appended in order MEP, AIS status, AIS period. For example,
			    // isNotSupportAis false with isNotSupportAisPeriod true yields two mappings, MEP
			    // and AIS status; isNotSupportAis true yields the MEP mapping alone.
			    if(!isNotSupportAis){
			        ///填充QxMapping
	        		qxMapping = new QxMapping();
					qxMapping.setContent("NSCMD_CFG_ETHN_GET_ETHSRVOAM_ETHAIS_STATUS");
	        		qxMappingList.add(qxMapping);
        			if(!isNotSupportAisPeriod){
			            qxMapping = new QxMapping();
    					qxMapping.setContent("NSCMD_CFG_ETHN_GET_ETHSRVOAM_ETHAIS_PERIOD");
    		            qxMappingList.add(qxMapping);
			        }
			    }
				
				//根据查询接口码不同填充operObj、output、input
				param = new Param();
			    param.setName("maid");
			    param.setType("long");
			    output.addParam(param);
			    operObj.addParam(param);
			    input.addParam(param);

				param = new Param();
			    param.setName("mepid");
			    param.setType("int");
			    output.addParam(param);
			    operObj.addParam(param);
			    input.addParam(param);
		            			    
				param = new Param();
			    param.setName("direction");
			    param.setType("byte");
			    output.addParam(param);
			    
				param = new Param();
			    param.setName("serviceid");
			    param.setType("long");
			    output.addParam(param);
			    
			    param = new Param();
			    param.setName("porttype");
			    param.setType("byte");
			    output.addParam(param);
			    
			    param = new Param();
			    param.setName("niid");
			    param.setType("int");
			    output.addParam(param);
			    
			    param = new Param();
			    param.setName("vid");
			    param.setType("int");
			    output.addParam(param);
			    
			    // node, ccstatus, mdname, maname, servicetype and serviceid1 are declared as
			    // output columns here, but handleMessage fills their values for each MEP reply
			    // row.
			    param = new Param();
			    param.setName("node");
			    param.setType("string");
			    output.addParam(param);
			    
			    param = new Param();
			    param.setName("ccstatus");
			    param.setType("byte");
			    output.addParam(param);
			    
			    param = new Param();
			    param.setName("aisstatus");
			    param.setType("byte");
			    output.addParam(param);
			    
			    param = new Param();
			    param.setName("clientlevel");
			    param.setType("byte");
			    output.addParam(param);
			    
			    param = new Param();
			    param.setName("mdname");
			    param.setType("string");
			    output.addParam(param);
			    
			    param = new Param();
			    param.setName("maname");
			    param.setType("string");
			    output.addParam(param);
			    
			    param = new Param();
			    param.setName("servicetype");
			    param.setType("byte");
			    output.addParam(param);
			    
			    param = new Param();
			    param.setName("serviceid1");
			    param.setType("long");
			    output.addParam(param);
			    
			    param = new Param();
			    param.setName("aisperiod");
			    param.setType("byte");
			    output.addParam(param); 
			    
				break;
            // Query 4 lists VUNIs and clears the base mdid from all three holders, so this query's
            // key is servIndex plus vuniId.
            case 4:
                //查询业务VUNI列表
                qxMapping.setContent("NSCMD_SERVICE_GET_ETHVUNI");
			    
			    operObj.clearParam();
			    input.clearParam();
			    output.clearParam();
			    
				// servType goes to input and output but not to the operation object, so it is sent
				// and shown without being part of the row key.
				param = new Param();
			    param.setName("servType");
			    param.setType("byte");
			    input.addParam(param);
			    output.addParam(param);
			    
				param = new Param();
			    param.setName("servIndex");
			    param.setType("long");
			    input.addParam(param);
			    output.addParam(param);
			    operObj.addParam(param);
			    
				param = new Param();
			    param.setName("vuniId");
			    param.setType("int");
			    input.addParam(param);
			    output.addParam(param);
			    operObj.addParam(param);
			    
			    
				param = new Param();
			    param.setName("slotid");
			    param.setType("int");
			    output.addParam(param);
			    
				param = new Param();
			    param.setName("boardtype");
			    param.setType("int");
			    output.addParam(param);
			    
				param = new Param();
			    param.setName("port");
			    param.setType("int");
			    output.addParam(param);
			    
				// The vlan column is filled in handleMessage by getVlan, which converts the
				// reply's tagIds part.
				param = new Param();
			    param.setName("vlan");
			    param.setType("string");
			    output.addParam(param);
			    
            	break;
            // Query 5 lists MAs. handleMessage then drops rows whose mdid or rmmepnum is "0" and
            // fills mdname from the cache.
            case 5:
                //查询服务层MA列表
                qxMapping.setContent("NSCMD_ETHN_GET_ETHSRVOAM_MA");
            	
                param = new Param();
			    param.setName("maid");
			    param.setType("long");
			    output.addParam(param);
			    operObj.addParam(param);
			    input.addParam(param);
			    
			    param = new Param();
			    param.setName("mdname");
			    param.setType("string");
			    output.addParam(param);
			    
			    param = new Param();
			    param.setName("maname");
			    param.setType("string");
			    output.addParam(param);
			    
			    param = new Param();
			    param.setName("rmmepnum");
			    param.setType("int");
			    output.addParam(param);
			    
			    param = new Param();
			    param.setName("rmmepid");
			    // rmmepid carries the type string "prototype" rather than a scalar type name; the
			    // same pairing appears in queries 1 and 6.
			    param.setType("prototype");
			    output.addParam(param);
        		break;
            // Query 6 uses the same MA command as query 5, with the columns in a different order;
            // handleMessage drops only rows whose mdid is "0".
            case 6:
                //查询所有ma列表
                qxMapping.setContent("NSCMD_ETHN_GET_ETHSRVOAM_MA");
            	
			    param = new Param();
			    param.setName("maid");
			    param.setType("long");
			    output.addParam(param);
			    operObj.addParam(param);
			    input.addParam(param);
			    
			    param = new Param();
			    param.setName("maname");
			    param.setType("string");
			    output.addParam(param);
			    
			    param = new Param();
			    param.setName("mdname");
			    param.setType("string");
			    output.addParam(param);
			    
			    param = new Param();
			    param.setName("rmmepid");
			    param.setType("prototype");
			    output.addParam(param);
			    
			    param = new Param();
			    param.setName("rmmepnum");
			    param.setType("int");
			    output.addParam(param);
            	break;
            // Query 7 lists MIPs; mipid and node are output-only, and node is built in
            // handleMessage from the row's slotid and port.
            case 7:
                //查询mip列表
                qxMapping.setContent("NSCMD_ETHN_GET_ETHSRVOAM_MIP_EX");
			    
				param = new Param();
                param.setName("mipid");
                param.setType("int");
            	output.addParam(param);
                
                param = new Param();
                param.setName("node");
                param.setType("string");
                output.addParam(param);
				break;
            // Query 9 uses two mappings, the test id command and its mode command, in that order.
            case 9:
  				//填充Qxmapping
				qxMapping.setContent("NSCMD_ETHN_ETHSRVOAM_GET_TESTID");
				qxMapping = new QxMapping();
        		qxMapping.setContent("NSCMD_ETHN_ETHSRVOAM_GET_TESTID_MODE");
        		qxMappingList.add(qxMapping);

  				//根据查询接口码不同填充operObj、output、input
  				
 				operObj.clearParam();
                // The operation object is cleared and rebuilt with mdid, maid, mepid and testid,
                // so these four form the row key for this query.
                param = new Param();
                param.setName("mdid");
                param.setType("long");
                input.addParam(param);
                output.addParam(param);
                operObj.addParam(param);     
                
                param = new Param();
                param.setName("maid");
                param.setType("long");
                input.addParam(param);
                output.addParam(param);
                operObj.addParam(param);     
                
                param = new Param();
                param.setName("mepid");
                param.setType("int");
                input.addParam(param);
                output.addParam(param);
                operObj.addParam(param);     
                
                param = new Param();
                param.setName("testid");
                param.setType("long");
                input.addParam(param);
                output.addParam(param);
                operObj.addParam(param);    
                
                param = new Param();
                param.setName("rmepid");
                param.setType("int");
                output.addParam(param);
                
                param = new Param();
                param.setName("ingresspri");
                param.setType("byte");
                output.addParam(param);
                
                param = new Param();
                param.setName("egresspri");
                param.setType("byte");
                output.addParam(param);
                
                param = new Param();
                param.setName("forwardmacself");
                param.setType("byte");
                output.addParam(param);
                
                param = new Param();
                param.setName("forwardmac");
                param.setType("String");
                output.addParam(param);
                
                param = new Param();
                param.setName("backwardmacself");
                param.setType("byte");
                output.addParam(param);
                
                param = new Param();
                param.setName("backwardmac");
                param.setType("String");
                output.addParam(param);
                
                param = new Param();
                param.setName("testidmode");
                param.setType("byte");
                output.addParam(param);
                
				break;
            // Any other code, such as 3, leaves the first mapping's content unset and keeps only
            // the base mdid parameter.
            default:
                break;
        }
		// The list is attached last so that mappings appended inside the cases are included.
		subFunc.setQxMapping(qxMappingList);
    }
	
    
    /**
     * Builds query 1: the MA command keyed by mdid and maid. servicename, serviceid, servicetype,
     * serviceid1 and mdname are declared here, and handleMessage fills them per row from
     * getService and the md name cache.
     */
    protected void addGetMAQxOperation(ArrayList qxMappingList,QxMapping qxMapping,OperObject operObj,
            com.huawei.nglct.common.functions.Input input,com.huawei.nglct.common.functions.Output output)
    {
      //填充QxMapping
		qxMapping.setContent("NSCMD_ETHN_GET_ETHSRVOAM_MA");
		
        Param param = new Param();
		param.setName("maid");
		param.setType("long");
		output.addParam(param);
		operObj.addParam(param);
		input.addParam(param);
		
        param = new Param();
        param.setName("maname");
        param.setType("string");
		output.addParam(param);
		
        param = new Param();
        param.setName("serviceid");
        param.setType("long");
		output.addParam(param);
		
        param = new Param();
        param.setName("servicetype");
        param.setType("byte");
		output.addParam(param);
		
        param = new Param();
        param.setName("serviceid1");
        param.setType("long");
		output.addParam(param);
		
        param = new Param();
        param.setName("servicename");
        param.setType("string");
		output.addParam(param);
		
		param = new Param();
		param.setName("ccperiod");
		param.setType("byte");
		output.addParam(param);
		
        param = new Param();
        param.setName("rmmepnum");
        param.setType("int");
		output.addParam(param);
		
        param = new Param();
        param.setName("rmmepid");
        param.setType("prototype");
		output.addParam(param);
		
        param = new Param();
        param.setName("mdname");
        param.setType("string");
		output.addParam(param);
		
    }

    /*************************************************************************************
     * Function Name: handleMessage
     * Description :处理操作入口
     * @param  neid
     * @param  operationList
     * @param  subfunc
     * Return Type: void
     *************************************************************************************/
    @SuppressWarnings("rawtypes")
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        // Every operation returned for the SubFunc is examined, including the AIS and test-id
        // companion operations; queryKey picks what is done with each row.
        int operlen = operationList.size(); // 查询命令总数
        int len;
        int i;
        int j;
        Operation oper;
        
		//根据查询接口码分别进行处理
        for (j = 0; j < operlen; j++)
        {
            oper = (Operation)operationList.get(j);
            // Rows are visited from last to first, so removeOutput(i) in cases 5 and 6 shifts only
            // rows already visited. For example, with 3 rows, removing index 2 leaves indexes 1
            // and 0 pointing at the same rows as before.
            len = oper.getOutputCount();
            //遍历每条结果
            for (i = len - 1; i >= 0; i--)
            {
                // Only rows whose first fault code is 0 are enriched or filtered; other rows go to
                // the parent untouched.
                if (0 == Integer.valueOf(oper.getOutput()[i].getFault()[0].getCode())
                        .intValue())
                {
                    Part part;
                    switch (queryKey)
                    {
                        // Only rows of the MEP command get the extra columns; AIS status and
                        // period rows pass through unchanged. Each MEP row triggers separate round
                        // trips in getSupplier, getCCStatus and getService, so the number of
                        // commands grows with the number of rows.
                        case 2:
                            //查询服务MEP列表
                            if ("NSCMD_ETHN_GET_ETHSRVOAM_MEP".equals(oper
                                    .getName()))
                            {
                                //查询结果处理

                                //填充列node
                                part = new Part();
                                part.setName("node");
                                part.setType("string");
                                // porttype is passed as the flag that chooses the VUNI or VNNI
                                // lookup, and niid is passed as the interface id; the result is a
                                // "slot-board-port" label or "default".
                                part.setValue(getSupplier(oper.getOutput()[i]
                                        .getPartValue("serviceid"), oper
                                        .getOutput()[i].getPartValue("niid"), oper
                                        .getOutput()[i].getPartValue("porttype")));
                                oper.getOutput()[i].addPart(part);

                                //填充列ccstatus cc状态查询
                                part = new Part();
                                part.setName("ccstatus");
                                part.setType("byte");
                                // getCCStatus sends one CC status query keyed by the row's mdid,
                                // maid and mepid, and returns "0" if that query fails.
                                part.setValue(getCCStatus(oper.getOutput(i)));
                                oper.getOutput()[i].addPart(part);

                                //填充列mdname
                                part = new Part();
                                part.setName("mdname");
                                part.setType("string");
                                // Falls back to "default" when the cache has no entry for the
                                // row's mdid.
                                part.setValue(getMdName(oper.getOutput()[i]));
    							oper.getOutput()[i].addPart(part);

                                //填充列maname
                                part = new Part();
                                part.setName("maname");
                                part.setType("string");
    							// Uses the same "mdid_maid" key form as queryName; a missing entry
    							// sets a null value, because no fallback is applied here as it is
    							// for mdname.
    							part.setValue(maNameMap.get(oper.getOutput(i).getPartValue("mdid")
                                        + "_"
                                        + oper.getOutput(i).getPartValue("maid")));
                                oper.getOutput()[i].addPart(part);
                                
                                //查询业务信息
                                Service service = getService(oper.getOutput()[i]
                                        .getPartValue("serviceid"));
                                
                                //填充列servicetype
                                part = new Part();
                                part.setName("servicetype");
                                part.setType("byte");
                                // If no service query succeeds, servicetype and serviceid1 keep
                                // the Service defaults of "0".
                                part.setValue(service.ServiceType);
                                oper.getOutput()[i].addPart(part);

                                //填充列serviceid1
                                part = new Part();
                                part.setName("serviceid1");
                                part.setType("long");
                                part.setValue(service.ServiceID);
                                oper.getOutput()[i].addPart(part);
                                
                            }
                            break;
                            
                        // Query 6 hides rows whose mdid is "0"; continue skips the mdname step for
                        // the removed row.
                        case 6:
    						//mdid为0的结果不展示
    						if("0".equals(oper.getOutput(i).getPart("mdid").getValue())){
    							// After removal, index i holds the next later row, which has
    							// already been visited, so going on to i - 1 skips nothing.
    							oper.removeOutput(i);
    							continue;
    						}
                            //填充列mdname
                            part = new Part();
                            part.setName("mdname");
                            part.setType("string");
                            part.setValue(getMdName(oper.getOutput()[i]));
    						oper.getOutput()[i].addPart(part);
                            break;
							
                        // Query 5 hides rows whose mdid is "0" or whose remote MEP count is "0";
                        // the remaining rows get an mdname column.
                        case 5:
                            //mdid或rmmepnum为0的结果不展示

    						if (("0".equals(oper.getOutput(i).getPart("mdid").getValue()))
                                    || ("0".equals(oper.getOutput(i).getPart("rmmepnum").getValue()))){
    							oper.removeOutput(i);
    							// The loop index still counts down from its current value, so the
    							// new count does not change which rows are left to visit.
    							len = oper.getOutputCount();
    							continue;
    						} 
                            //填充列mdname
                            part = new Part();
                            part.setName("mdname");
                            part.setType("string");
                            part.setValue(getMdName(oper.getOutput()[i]));
    						oper.getOutput()[i].addPart(part);
                            		

                            break;
                            
                        // Query 1 enriches only rows that carry a serviceid; for the others, no
                        // service lookup is made and no columns are added.
                        case 1:
                            //查询业务信息
    						if (oper.getOutput()[i].getPartValue("serviceid") != null){

                                Service service = getService(oper.getOutput()[i]
                                        .getPartValue("serviceid"));
    							
                                //填充列serviceName
    							part = new Part();
                                part.setName("servicename");
    							part.setType("string");
    							part.setValue(service.ServiceName);
                                oper.getOutput()[i].addPart(part);
                                
                                //填充列serviceid
    							part = new Part();
                                part.setName("serviceid");
    							part.setType("long");
    							// The serviceid column is filled with the index that getService
    							// read back, or "0" if every service query failed.
    							part.setValue(service.indexID);
    							oper.getOutput()[i].addPart(part);

                                //填充列ServiceType
    							part = new Part();
                                part.setName("servicetype");
    							part.setType("byte");
    							part.setValue(service.ServiceType);
                                oper.getOutput()[i].addPart(part);

                                //填充列ServiceID
    							part = new Part();
                                part.setName("serviceid1");
    							part.setType("long");
    							part.setValue(service.ServiceID);
                                oper.getOutput()[i].addPart(part);

                                //填充列mdname
                                part = new Part();
                                part.setName("mdname");
                                part.setType("string");
                                part.setValue(getMdName(oper.getOutput()[i]));
    							oper.getOutput()[i].addPart(part);
                            }
                            break;
                            
                        // Query 4 adds a comma-separated vlan list decoded from the row's tagIds.
                        case 4:
                            // 填充列vlan
                            part = new Part();
                            part.setName("vlan");
                            part.setType("string");
                            part.setValue(getVlan(oper.getOutput()[i]));
                            oper.getOutput()[i].addPart(part);
                            break;
                        // Query 7 builds the node label directly from the row's slotid and port,
                        // with no extra command.
                        case 7:
                            // 填充列node
                            part = new Part();
                            part.setName("node");
                            part.setType("string");
                            part.setValue(convertNodeStr(oper.getOutput()[i]));
                            oper.getOutput()[i].addPart(part);
                            break;
                        // Queries 0 and 9 need no post-processing, so their rows reach the parent
                        // as the element returned them.
                        default:
                            break;
                    }
                }
            }
        }
        
        // 交给框架层统一处理
        super.handleMessage(neid, operationList, subfunc);
    }
    
    /*************************************************************************************
     * Function Name: getService
     * Description :根据serviceid查询业务名称、业务类型等信息
     * @param  serviceid
     * @return Service
     *************************************************************************************/
    private Service getService(String serviceid)
    {
        // Starts with defaults: index, ID and type "0", name "default"; these are returned
        // unchanged when every query fails.
        Service service = new Service();
        ArrayList tmpList = new ArrayList();
        
        //查询elan业务信息
        Operation elanInfoOp = TECreateObjectFactory.getOperation(neid,
                "NSCMD_SERVICE_GET_ELANINFO_EX");
        Input elanInfoInput = elanInfoOp.getInput();
        elanInfoInput.setPartValue("serviceIndex", serviceid);
        // Clones go into the batch, so replies are read from the list entries and not from the
        // operations built here.
        tmpList.add(elanInfoOp.clone());
        
        //查询eline业务信息
        Operation elineInfoOp = TECreateObjectFactory.getOperation(neid,
                "NSCMD_SERVICE_GET_ELINEINFO");
        Input elineInfoInput = elineInfoOp.getInput();
        elineInfoInput.setPartValue("serviceIndex", serviceid);
        tmpList.add(elineInfoOp.clone());
        
        //查询eagg业务信息
        Operation eAgressInfoOp = TECreateObjectFactory.getOperation(neid,
                "NSCMD_SERVICE_GET_EAGGRINFO");
        // The EAGGR command is added only when the factory returns an operation for it; the ELAN
        // and ELINE operations are used without this check.
        if(eAgressInfoOp != null)
        {
            Input eAgressInfoInput = eAgressInfoOp.getInput();
            eAgressInfoInput.setPartValue("serviceIndex", serviceid);
            tmpList.add(eAgressInfoOp.clone());
        }
        
        //执行查询
        OperationResult result = TENECommMgr.getInstance()
                .sendCommand(neid, tmpList, TIME_OUT);
        // Results are read only when the whole batch returns code 0; otherwise the defaults are
        // returned.
        if (result.retCode == 0)
        {
            int len = tmpList.size();
            // The operations are read in order ELAN, ELINE, EAGGR. Each one that succeeds
            // overwrites the fields it returns, so the last successful one wins. For example, if
            // ELAN and ELINE both succeed, the type ends as "1".
            for (int i = 0; i < len; i++)
            {
                if (0 == Integer.valueOf(
                        ((Operation)tmpList.get(i)).getOutput()[0].getFault()[0]
                                .getCode()).intValue())
                {
                    //获取业务ID
                    if (((Operation)tmpList.get(i)).getOutput()[0]
                            .getPartValue("serviceID")!= null)
                    {
                        // Each field is copied only when the reply carries it, so a successful
                        // reply missing a part keeps the earlier value.
                        service.ServiceID = ((Operation)tmpList.get(i)).getOutput()[0]
                                .getPartValue("serviceID");
                    }
                    
                    //获取业务名称
                    if (((Operation)tmpList.get(i)).getOutput()[0]
                            .getPartValue("serviceName")!= null)
                    {
                        service.ServiceName = ((Operation)tmpList.get(i)).getOutput()[0]
                                .getPartValue("serviceName");
                    }
                    
                    //获取ServiceIndex
                    if (((Operation)tmpList.get(i)).getOutput()[0]
                            .getPartValue("serviceIndex") != null)
                    {
                        service.indexID = ((Operation)tmpList.get(i)).getOutput()[0]
                                .getPartValue("serviceIndex");
                    }

                    //获取ServiceType
                    if ("NSCMD_SERVICE_GET_ELANINFO_EX"
                            .equals(((Operation)tmpList.get(i)).getName()))
                    {
                        // The type number comes from which command succeeded: "2" for ELAN, "1"
                        // for ELINE and "4" for EAGGR.
                        service.ServiceType = String
                            .valueOf(2);
                    }
                    else if ("NSCMD_SERVICE_GET_ELINEINFO"
                            .equals(((Operation)tmpList.get(i)).getName()))
                    {
                        service.ServiceType = String
                            .valueOf(1);
                    }
                    else if ("NSCMD_SERVICE_GET_EAGGRINFO"
                            .equals(((Operation)tmpList.get(i)).getName()))
                    {
                        service.ServiceType = String
                            .valueOf(4);
                    }
                    
                    
                }
            }
        }

        return service;
    }
    
    
    /*************************************************************************************
     * Function Name: getSupplier
     * Description :查询业务归属
     * @param  serviceid
     * @param  vid
     * @param  flg
     * @return String
     *************************************************************************************/
    @SuppressWarnings("rawtypes")
    private String getSupplier(String serviceid, String vid, String flg)
    {
        // The flag "1" takes the VUNI path and any other flag the VNNI path; the parameter vid is
        // sent as vuniID or vnniID accordingly.
        ArrayList tmpList = new ArrayList();
        Operation oper = null;
        if (String.valueOf(1).equals(flg))
        {
            // When the saved service type is "2", the PBVUNI lookup is placed first, ahead of the
            // ETHVUNI lookup added below, and the result handling then falls back from one to the
            // other.
            if (serviceType.equals(String.valueOf(2)))
            {
                oper = TECreateObjectFactory.getOperation(neid,
                        "NSCMD_CFG_SERVICE_GET_ETHPBVUNI_EX");
                Input input = oper.getInput();
                input.setPartValue("ethType", serviceType);
                input.setPartValue("serviceIndex", serviceid);
                input.setPartValue("vuniID", vid);
                tmpList.add(oper.clone());
            }
            
            oper = TECreateObjectFactory.getOperation(neid,
                    "NSCMD_SERVICE_GET_ETHVUNI_EX");
            Input input = oper.getInput();
            input.setPartValue("ethType", serviceType);
            input.setPartValue("serviceIndex", serviceid);
            input.setPartValue("vuniID", vid);
        }
        else
        {
            oper = TECreateObjectFactory.getOperation(neid,
                    "NSCMD_SERVICE_GET_EVNNI_EX");
            Input input = oper.getInput();
            input.setPartValue("ethType", serviceType);
            input.setPartValue("serviceIndex", serviceid);
            input.setPartValue("vnniID", vid); 
        }
        // The VUNI or VNNI operation is always the last element: at index 0 when alone, at index 1
        // after PBVUNI.
        tmpList.add(oper.clone());

        String tmpStr;
        OperationResult result = TENECommMgr.getInstance()
                .sendCommand(neid, tmpList, TIME_OUT);
        if (result.retCode == 0)
        {
            // For flag "2", when the first reply's carrierType is "4", a second query for the QinQ
            // link is sent, using that reply's carrierID3 as qinqIndex; the list is replaced so
            // index 0 then holds the QinQ operation.
            if(String.valueOf(2).equals(flg) 
        			&& ((Operation)tmpList.get(0)).getOutput()[0].getPartValue("carrierType").equals(String.valueOf(4))){
        		oper = TECreateObjectFactory.getOperation(neid,
                        "NSCMD_SERVICE_GET_QINQLINK");
                Input input = oper.getInput();
                input.setPartValue("qinqIndex", ((Operation)tmpList.get(0)).getOutput()[0].getPartValue("carrierID3"));
                tmpList.clear();
                tmpList.add(oper.clone());
                
                result=TENECommMgr.getInstance()
                .sendCommand(neid, tmpList, TIME_OUT);
                if (result.retCode == 0){
                	//设置slotid,qinq查询本身未提供slotid
                	Part part = new Part();
					part.setName("slotid");
					part.setType("int");
					part.setValue(((Operation)tmpList.get(0)).getOutput(0).getPartValue("board"));
					((Operation)tmpList.get(0)).getOutput()[0].addPart(part);
					
                	return convertNodeStr((Operation)tmpList.get(0),flg);
                }
        		// Returns "default" when the QinQ link query fails.
        		return "default";
        	}else{
        		// convertNodeStr returns null when the first operation's fault code is not 0, and
        		// the code then tries the second operation if there is one. For example, if PBVUNI
        		// fails, the ETHVUNI result is used.
        		tmpStr = convertNodeStr((Operation)tmpList.get(0),flg);
                	if (tmpStr == null && tmpList.size() > 1)
                	{
                    	return convertNodeStr((Operation)tmpList.get(1),flg);
                	}
                	return tmpStr;
        	} 
        	
           
        }
        // Returns "default" when the batch itself fails, matching the fallback label used
        // elsewhere.
        return "default";
    }
    
    /*************************************************************************************
     * Function Name: getCCStatus
     * Description :查询CC状态
     * @param  output
     * @return String
     *************************************************************************************/
    private String getCCStatus(Output output)
    {
        // Sends one query per MEP row; the keys are copied from the reply row as strings.
        ArrayList tmpList = new ArrayList();
        Operation oper = TECreateObjectFactory.getOperation(neid,
                "NSCMD_ETHN_GET_ETHSRVOAM_CCSTATUS");
        Input input = oper.getInput();
        input.setPartValue("mdid", output.getPartValue("mdid"));
        input.setPartValue("maid", output.getPartValue("maid"));
        input.setPartValue("mepid", output.getPartValue("mepid"));
        tmpList.add(oper.clone());

        OperationResult result = TENECommMgr.getInstance()
                .sendCommand(neid, tmpList, TIME_OUT);
        if (result.retCode == 0)
        {
            // Only the batch return code is checked, not the fault code of the single output,
            // before ccstatus is read.
            return ((Operation)tmpList.get(0)).getOutput(0)
                    .getPartValue("ccstatus");
        }
        // Returns "0" when the batch fails, which then appears as the row's CC status.
        return "0";
    }
    
    /*************************************************************************************
     * Function Name: convertNodeStr
     * Description : 转换板位信息
     * @param  oper
     * @param  flg
     * @return String
     *************************************************************************************/
    private String convertNodeStr(Operation oper,String flg)
    {
        // A non-zero fault code makes this return null, which getSupplier treats as the signal to
        // try its second operation.
        int errCode = Integer.valueOf(oper.getOutput(0).getFault(0).getCode());
        if (errCode != 0)
        {
            return null;
        }
        
        StringBuilder node = new StringBuilder("");
        int slotid = 0;
        int port = 0;
        // The part names differ by command: the VNNI reply uses slotid and port, the QinQ link
        // reply uses slotid (copied in getSupplier) and port, and every other reply uses slotid
        // and portid.
        if(oper.getName().equals("NSCMD_SERVICE_GET_EVNNI_EX"))
        {
        	String carrierType = oper.getOutput(0).getPartValue("carrierType");
        	// For any other carrierType, slot and port stay 0, and the label is still built from
        	// slot 0 and port 0.
        	if(carrierType.equals("3"))     //carrierType为3时才取slotid和port
        	{
        		
				slotid=Integer.valueOf(oper.getOutput(0).getPartValue("slotid"));
				port =Integer.valueOf(oper.getOutput(0).getPartValue("port"));
			}
        }
        else if(oper.getName().equals("NSCMD_SERVICE_GET_QINQLINK")){
        	slotid=Integer.valueOf(oper.getOutput()[0].getPartValue("slotid"));
			port =Integer.valueOf(oper.getOutput()[0].getPartValue("port"));
		}
        else
        {
             slotid = Integer.valueOf(oper.getOutput()[0].getPartValue("slotid"));
			 port = Integer.valueOf(oper.getOutput()[0].getPartValue("portid"));
		}
			 
        // The board type is looked up for the slot because the port name depends on both slot and
        // board type.
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid,
                slotid);
        // Builds "slot-boardName-portName"; for example, slot 5 gives "5-<board name of slot
        // 5>-<port name of that port>".
        node.append(slotid)
                .append("-")
            .append(
                    TEConfigurationDataMgr.getInstance()
                            .getBoard(neid, slotid).getBoardName())
                    .append("-")
                    .append(TEConfigurationDataMgr.getInstance()
                            .getPortNameForPTN(neid, slotid, boardType, port));
        return node.toString();
    }
    
    /*************************************************************************************
     * Function Name: convertNodeStr
     * Description :转换MIP板位信息
     * @param  output
     * @return String
     *************************************************************************************/
    private String convertNodeStr(Output output)
    {
        StringBuilder node = new StringBuilder("");
        // A MIP reply row provides slotid and port directly, and both must parse as integers.
        int slotid = Integer.valueOf(output.getPartValue("slotid"));
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid,
                slotid);
        int port = Integer.valueOf(output.getPartValue("port"));
        // Produces the same "slot-boardName-portName" form as the other convertNodeStr, so MIP and
        // MEP node columns look alike.
        node.append(slotid)
                .append("-")
                .append(TEConfigurationDataMgr.getInstance().getBoard(neid, slotid).getBoardName())
                .append("-")
                .append(TEConfigurationDataMgr.getInstance().getPortNameForPTN(neid, slotid, boardType, port));
        return node.toString();
    }
    
    /*************************************************************************************
     * Function Name: getVlan
     * Description :转换VLAN，tagIds每8位十六进制为一个VLAN ID
     * @param  output
     * @return String
     *************************************************************************************/
	private String getVlan(Output output){
		// The trimmed tagIds string is read as a run of 8-character hexadecimal fields, and each
		// substring takes exactly 8 characters, so the length is expected to be a multiple of 8.
		String tagIds = output.getPart("tagIds").getValue().trim();
		StringBuilder vlanid = new StringBuilder("");
		
		int len = tagIds.length();
		for ( int i = 0 ; i < len; i += 8)
		{
			// Each field becomes a decimal number followed by a comma; for example,
			// "0000000A00000064" yields "10,100," before the last comma is removed.
			vlanid.append(Long.valueOf(tagIds.substring(i,i + 8), 16)).append(",");
		}
		// This strips the trailing comma. If tagIds is empty the builder is empty, and an
		// empty string is returned.
		if (vlanid.length() == 0)
		{
			return "";
		}
		return vlanid.substring(0, vlanid.length() - 1);
	}
	
    /*************************************************************************************
     * 类名称：Service
     * 类描述：业务信息
     *************************************************************************************/
    private static class Service
    {
        /**
         * Defaults returned by getService when no query succeeds or a reply lacks the part;
         * handleMessage writes these values into the row as they are.
         */
        public String indexID = "0";
        public String ServiceID = "0";
        public String ServiceType = "0";
        public String ServiceName = "default";
    }
	
	 /*************************************************************************************
     * Function Name: getMdName
     * Description :根据mdid获取mdname
     * @param output
     * @return String
     *************************************************************************************/
	private String getMdName(Output output)
	{
        // The lookup key is the row's mdid string exactly as returned, the same form queryName
        // used when it filled the cache.
        String mdid = output.getPartValue("mdid");
        String mdName = mdNameMap.get(mdid);
		return mdName == null ? "default" : mdName;
	}
    
	 /*************************************************************************************
     * MIP资源
	  * @param neid
     * @return 各MIP板端口的行数据
     *************************************************************************************/
	private Datainterface getMipResource(int neid)
    {
        // Builds the reply directly, one row per port of each matching board, without sending any
        // NE command; an element with no matching boards yields an empty row list.
        Datainterface out = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        out.setBussinessParams(bussiness);
        // The board list comes from the local NE list manager for this element id.
        List boards = TENEListMgr.getInstance().getNE(neid).getBoardList();
		com.huawei.nglct.common.datainterface.Param param = null;
		RowParams row = null;
		int iLen = boards.size();
		for(int i=0; i<iLen; i++ )
		{
			TEBoard board =(TEBoard)boards.get(i);
			// Only boards whose type is one of the three listed codes contribute rows.
			if ((board.getBoardType() == 0x630) || (board.getBoardType() == 0x633) || (board.getBoardType() == 0x631))
			{
				// The port list is looked up by board type, so two boards of the same type get the
				// same port numbers, with different slot ids.
				List ports = TEConfigurationDataMgr.getInstance().getBoardPortList(neid, board.getBoardType());
				int jLen = ports.size();
				for(int j=0; j<jLen; j++)
				{
					row = new RowParams();
					param = new com.huawei.nglct.common.datainterface.Param();
					param.setName("slotid");
					param.setValue(String.valueOf(board.getSlotID()));
					row.addParam(param);
					param = new com.huawei.nglct.common.datainterface.Param();
					param.setName("boardname");
					param.setValue(board.getBoardName());
					row.addParam(param);
					param = new com.huawei.nglct.common.datainterface.Param();
					param.setName("port");
					param.setValue(ports.get(j).toString());
					row.addParam(param);
					param = new com.huawei.nglct.common.datainterface.Param();
					param.setName("portname");
					// The port name comes from getMACName applied to the port number, which must
					// parse as an integer.
					param.setValue(TEConfigurationDataMgr.getMACName(Integer
                            .valueOf(ports.get(j).toString())));
					row.addParam(param);
					// Each row holds slotid, boardname, port and portname, in that order.
					bussiness.addRowParams(row);
				}
			}
		}
		return out;
	}

    @SuppressWarnings({ "rawtypes", "unchecked" })
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        // Starts from the parent's list and appends three more codes; the list returned by the
        // parent is changed in place and returned.
        ArrayList errList = super.getFilterErrorCodeList();
      
        //追加需过滤的错误码
        errList.add(Integer.valueOf(37898));
		errList.add(Integer.valueOf(36994));
		errList.add(Integer.valueOf(38737));
        return errList;
    }
}
