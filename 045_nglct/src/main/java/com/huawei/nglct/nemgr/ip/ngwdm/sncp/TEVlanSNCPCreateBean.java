/*
 * Creates VLAN SNCP protection groups on a network element, one group per input row. For each row
 * it first sends the Ethernet link-creation commands for the working and protection paths, plus
 * their reverse paths when the row is bidirectional. It then queries the board's links to find the
 * IDs the element assigned, and sends an add-VLAN-SNCP command naming those two IDs. Per-row state
 * (slot, service type, last error code) is kept in fields, so getLinkOperations must run before
 * getVlanSNCPOpers for the same row. Failures are collected per row, an overall result message is
 * set, and an operation log entry is written.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.sncp;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TEWriteLogCommonImpl;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.io.File;
import java.util.ArrayList;

/**
 * Holds per-call state in instance fields, so each performBussinessProcess call overwrites what
 * the previous call left there.
 */
public class TEVlanSNCPCreateBean extends TENEExplorerBean{
	
	/**
	 * Passed as the timeout argument to every sendCommand call in this class, for both the create
	 * commands and the link query.
	 */
	private static final int TIME_OUT = 10;
	
	// 网元名称
	private String neName = null;
	
	//双向
	private static final String DIRECTION_BI = "1";
	
	// 输出结构体
    private Datainterface outputData = null;
    
    // neid
    private int neid = -1;
    
    // 操作类型
    protected SubFunc subfunc = null;
    
	//操作对象名
	private String operObj = ""; 

    /**
     * First input row, kept only so operationDescribtion can build the log text; the log therefore
     * describes row 0 even when several rows are processed.
     */
    private RowParams rowData = null;
    
    // 操作以太网成帧方式：1为EVPL操作；0为EPL操作；
    private static final String EPL = "0";
    /**
     * This is the same value the code tests as the literal "1" elsewhere when deciding whether
     * S-VLAN parts are filled in.
     */
    private static final String EVPL = "1";
    
    // 业务处理：0为增加带宽；1为透传；2为VLAN translat；3为VLAN strip；4VLAN to VLAN
    private static final int ADD_SERVICE = 0;
    private static final int TRANSPARENT_SERVICE = 1;
    private static final int TRANSLAT_SERVICE = 2;
    private static final int STRIP_SERVICE = 3;
    /**
     * Code 4 is the VLAN-to-VLAN case: it is created and queried with the VLAN switch link
     * commands like EPL, not with the QinQ ones.
     */
    private static final int TRANCLAT_SERVICE = 4;
    
    /**
     * Sent to the element wherever the user entered "-" for a VLAN, so a missing VLAN is encoded
     * as 65535 rather than left blank.
     */
    private static final String INVALID_VALUE = "65535";
    
    // 以太网成帧方式
    private String serviceType = "";
    
    // 设备返回结果
    int errorCode = 0;
    
    /**
     * Slot of the row being processed, set at the start of each loop pass and read by
     * getVlanSNCPOpers to address its link query.
     */
    private String slotID = "";
    
    
	/**
	 * 功能描述：入口函数
	 * 
	 * @param inputData
	 *            输入
	 */
	@Override
	public Datainterface performBussinessProcess(int neid,SubFunc subFunc, Datainterface inputData,
			Datainterface memeryData, String user, String ipAddress) {
		
		// neid and subfunc are kept in fields because getVlanSNCPOpers, getLinkOperations and the
		// doAfterSendMessage call in sendMessage read them from there rather than taking
		// parameters.
		this.neid = neid;
		this.subfunc = subFunc;
		TENE ne = TENEListMgr.getInstance().getNE(neid);
        this.neName = ne.getNEName();
		
		// 用于存放输出信息
        outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());
        
        // 解析输入
        BussinessParams business = inputData.getBussinessParams();
        rowData = business.getRowParams(0);
        // 每行输入参数集
        RowParams rowparams = null;
        
        // Counts failed rows; it is compared with the row total at the end to choose the overall
        // result.
        int count = 0;
        
        // 申请的业务数量
        int rowlen = business.getRowParamsCount();

        // 循环创建业务
        for (int rowIndex = 0; rowIndex < rowlen; rowIndex++)
        {
        	// 解析输入参数，封装下发设备报文
        	rowparams = business.getRowParams(rowIndex);
        	slotID = rowparams.getParam("slotID").getValue();
        	// 以太链路接口链表
        	ArrayList linkOpers = getLinkOperations(rowparams);
        	// One output row is added per input row, left empty on success, so output positions
        	// line up with input positions.
        	RowParams rowparamsoutput = new RowParams();       	
        	
            // 下发报文
        	errorCode = sendMessage(neid, linkOpers);
            if(0 == errorCode)
            {
            	// vlansncp接口链表
                ArrayList vlansncpOpers = getVlanSNCPOpers(rowparams);
                // Re-checked because getVlanSNCPOpers overwrites errorCode and returns null when
                // its link query fails; without this check that null list would be passed to
                // sendMessage.
                if(0 == errorCode)
                {
            		// 下发报文
                	errorCode = sendMessage(neid, vlansncpOpers);
                	
                }
            }
        	
            // 下发失败，输出设备NE及错误码
            if (0 != errorCode)
            {
            	RowErrors rowError = new RowErrors();
                ErrorMessage errorMsg = new ErrorMessage();
                // The numeric code is stored as text alongside a localized message looked up from
                // the same code.
                errorMsg.setErrorcode(errorCode + "");
                errorMsg.setErrorinfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                rowError.setErrorMessage(errorMsg);

                rowparamsoutput.addRowErrors(rowError);
                
                Param param = null;
                // The element name is added only to failed rows, so the caller can see which
                // element rejected the row.
                param = new Param("neName", neName);
                rowparamsoutput.addParam(param);
                count++;
            }
            outputData.getBussinessParams().addRowParams(rowparamsoutput);
        }
        
        outputData.setErrorMessage(new ErrorMessage());
        
        // 0：全部成功；2：全部失败；1：部分成功
        if (0 == count)
        {
            outputData
                    .setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
        }
        else if (business.getRowParamsCount() == count)
        {
            outputData
                    .setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 2));
        }
        else
        {
            // Example: 3 rows with 1 failure give count 1, which is neither 0 nor 3, so code 1
            // (partial success) is chosen.
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid,
                    1));
        }
        
        // 写日志
        if (isNeedOperationlog())
        {
            // The log text is produced later through operationDescribtion, which reads rowData and
            // neid from this call's fields.
            writeLog(neid, subFunc, inputData, user, ipAddress, outputData);
        }
        
        return outputData;
	}
	
	/**
	 * 下发消息函数
	 * @param neid
	 * @param linkOpers
	 * @return
	 */
	@Override
	public int sendMessage(int neid, ArrayList linkOpers) {
		// The whole list goes out in one sendCommand call; retCode covers the exchange, while each
		// Operation carries its own fault code in its first output.
		OperationResult result = TENECommMgr.getInstance().sendCommand(neid,
                linkOpers, TIME_OUT);
		
		// 无错误码,另外解析错误码
        if (0 == result.retCode)
        {
            int len = linkOpers.size();
            for (int i = 0; i < len; i++)
            {
                Operation operation = (Operation) linkOpers.get(i);
                TEDataConverter.handleSpecialStr(operation);

                // The first operation whose fault code is not "0" decides the result. Its code is
                // parsed to int and returned at once, so later operations are not inspected and
                // doAfterSendMessage is not reached on this path.
                if (!"0".equals(operation.getOutput(0).getFault(0).getCode()))
                {
                    return Integer.parseInt(operation.getOutput(0).getFault(0)
                            .getCode());
                }
            }
        }
        
        // Reached when the exchange itself failed, or when every operation reported fault "0"; in
        // the latter case 0 is returned.
        doAfterSendMessage(result.retCode, neid, subfunc, linkOpers);
        
        return result.retCode;
	}
	
	/**
	 * 封装下发报文
	 */
	private ArrayList getVlanSNCPOpers(RowParams rowparams) {
		// 查询以太link输出链表
		ArrayList queryEtherList = new ArrayList();
		// Stays -1 for EPL, which sends EPL rows into the port-and-C-VLAN matching branch below.
		int operationType = -1;
		Operation oper = null;
		// The query command follows the creation command family: switch links for EPL and
		// VLAN-to-VLAN, QinQ links for the other EVPL types, so the query lists the kind of link
		// just created.
		if (EPL.equals(serviceType))
		{
			oper = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_GET_VLANSWITCHLINK");
		}
		else
		{
			operationType = Integer.parseInt(rowparams.getParam("operationType").getValue());
			if (TRANCLAT_SERVICE == operationType)
			{
				oper = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_GET_VLANSWITCHLINK");
			}
			else
			{
				oper = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_GET_QINQLINK");
			}
		}
		
		Input input = oper.getInput();
		input.setPartValue("slotID", slotID);
		// The query is addressed by slot with linkID "0", the same placeholder ID the create
		// commands used.
		input.setPartValue("linkID", "0");

        queryEtherList.add(oper);
        
        OperationResult operRresult = TENECommMgr.getInstance().sendCommand(neid, queryEtherList, TIME_OUT);

        // On failure the error is handed back through the errorCode field, and the caller
        // re-checks that field before sending anything.
        if(operRresult.retCode != 0)
        {
        	errorCode = operRresult.retCode;
        	return null;
        }
        
        // 解析指令集
        Operation tmpOper = (Operation)queryEtherList.get(0);
        Output[] outputArr = tmpOper.getOutput();
        
        // These stay "0" if no returned link matches; when several links match, the last matching
        // output wins.
        String workLinkid = "0";
        String protectLinkid = "0";
        
        int len = outputArr.length;
        for(int i = 0; i < len; i++)
        {
        	Output output = outputArr[i];
        	// EVPL rows other than VLAN-to-VLAN also compare S-VLANs, because their links were
        	// created with S-VLAN parts.
        	if (!EPL.equals(serviceType) && TRANCLAT_SERVICE != operationType)
        	{
        		String srcCVlan = rowparams.getParam("workSrcVlan").getValue();
            	String snkCVlan = rowparams.getParam("workSnkVlan").getValue();
            	
            	// This uses the same "-" handling as constructVlanParam: a missing source C-VLAN
            	// replaces both C-VLANs with 65535, so the comparison uses the values that were
            	// actually sent.
            	if ("-".equals(srcCVlan))
            	{
            		srcCVlan = "65535";
                	snkCVlan = "65535";
            	}
            	
            	String srcSVlan = rowparams.getParam("srcSVlan").getValue();
            	
            	if ("-".equals(srcSVlan))
            	{
            		srcSVlan = "65535";
            	}
            	
            	String snkSVlan = rowparams.getParam("snkSVlan").getValue();
            	
            	if ("-".equals(snkSVlan))
            	{
            		snkSVlan= "65535";
            	}
            	
            	// A link matches the working path when its ports, C-VLANs and S-VLANs all equal
            	// the row's working-side values. The protection check below differs only in using
            	// the protect ports, since both paths were created with the same VLANs.
            	if (output.getPartValue("srcPort").equals(rowparams.getParam("workSrcPort").getValue()) 
            			&& output.getPartValue("srcVlan").equals(srcCVlan)
                		&& output.getPartValue("srcSVlan").equals(srcSVlan)
                		&& output.getPartValue("snkPort").equals(rowparams.getParam("workSnkPort").getValue()) 
                		&& output.getPartValue("snkVlan").equals(snkCVlan)
                		&& output.getPartValue("snkSVlan").equals(snkSVlan))
            	{
            		workLinkid = output.getPartValue("linkID");
            	}
                	
                if (output.getPartValue("srcPort").equals(rowparams.getParam("protectSrcPort").getValue()) 
                		&& output.getPartValue("srcVlan").equals(srcCVlan)
                		&& output.getPartValue("srcSVlan").equals(srcSVlan)
                		&& output.getPartValue("snkPort").equals(rowparams.getParam("protectSnkPort").getValue())
                		&& output.getPartValue("snkVlan").equals(snkCVlan)
                		&& output.getPartValue("snkSVlan").equals(snkSVlan))
                {
                	protectLinkid = output.getPartValue("linkID");
                }
        	}
        	else
        	{
        		// EPL and VLAN-to-VLAN links are matched on ports and C-VLANs only, with "-" read as
        		// 65535 as it was at creation time.
        		String srcCVlan = rowparams.getParam("workSrcVlan").getValue();
        		String snkCVlan = rowparams.getParam("workSnkVlan").getValue();
        		if ("-".equals(srcCVlan))
        		{
        			srcCVlan = INVALID_VALUE;
        			snkCVlan = INVALID_VALUE;
        		}
        		if (output.getPartValue("srcPort").equals(rowparams.getParam("workSrcPort").getValue()) 
                		&& output.getPartValue("srcVlan").equals(srcCVlan)
                		&& output.getPartValue("snkPort").equals(rowparams.getParam("workSnkPort").getValue()) 
                		&& output.getPartValue("snkVlan").equals(snkCVlan))
                	{
                		workLinkid = output.getPartValue("linkID");
                	}
                	
                    if (output.getPartValue("srcPort").equals(rowparams.getParam("protectSrcPort").getValue()) 
                    		&& output.getPartValue("srcVlan").equals(srcCVlan)
                    		&& output.getPartValue("snkPort").equals(rowparams.getParam("protectSnkPort").getValue())
                    		&& output.getPartValue("snkVlan").equals(snkCVlan))
                    {
                    	protectLinkid = output.getPartValue("linkID");
                    }
        	}
        }

        
		//链表
		ArrayList operList = new ArrayList();

		Operation vlansncpOperation = null;

		//添加sncp接口
		vlansncpOperation = TECreateObjectFactory.getOperation(neid,
				"NSCMD_ETHN_ADD_VLANSNCP");
		
		input = vlansncpOperation.getInput();
		//slot
		input.setPartValue("slotID", rowparams.getParam("slotID").getValue());
		//vlansncpID
		input.setPartValue("vlansncpID", rowparams.getParam("vlansncpID").getValue());
		//sncpIndentifier
		input.setPartValue("sncpIndentifier", rowparams.getParam("sncpIndentifier").getValue());
		// If no match was found these are still "0"; the command is sent with them and its fault
		// code decides the row's outcome.
		input.setPartValue("workLinkID", workLinkid);
		input.setPartValue("protectLinkID", protectLinkid);
        operList.add(vlansncpOperation);
		
		return operList;
	}
	
	/**
	 * 封装下发报文
	 */
	private ArrayList getLinkOperations(RowParams rowparams) {
		//链表
		ArrayList operList = new ArrayList();
		
		//业务方向
		String direction = rowparams.getParam("direction").getValue();
		
		Operation linkOperation = null;
		Operation wLinkOperation = null;
		Operation pLinkOperation = null;
		
		// 以太网成帧方式
		serviceType = rowparams.getParam("serviceType").getValue();
		
		// 业务处理类型
		int operationType = -1;
		// serviceType is stored in the field here, so constructVlanParam and the later
		// getVlanSNCPOpers call see the same value.
		if (EPL.equals(serviceType))
		{
			// 创建交换子接口链路
			linkOperation = TECreateObjectFactory.getOperation(neid,
					"NSCMD_ETHN_ADD_VLANSWITCHLINK");
		}
		else
		{
			operationType = Integer.parseInt(rowparams.getParam("operationType").getValue());
			// 普通QinQ
	        switch (operationType)
			{
			// Create commands by operationType: 0 uses the single-VLAN in-link, 1 and 2 the QinQ
			// transit link, 3 the single-VLAN e-link, and 4 the VLAN switch link.
			case ADD_SERVICE:
				// 创建透传链路（单Vlan转换）
				linkOperation = TECreateObjectFactory.getOperation(neid,
						"NSCMD_ETHN_ADD_QINQINLINK_SINGLEVLAN");
				break;
			case TRANSPARENT_SERVICE:
			case TRANSLAT_SERVICE:
				// 创建透传链路（双Vlan转换）
				linkOperation = TECreateObjectFactory.getOperation(neid,
						"NSCMD_ETHN_ADD_QINQ_TRANSITLINK");
				break;
			case STRIP_SERVICE:
				// 创建透传链路（单Vlan转换）
				linkOperation = TECreateObjectFactory.getOperation(neid,
						"NSCMD_ETHN_ADD_QINQELINK_SINGLEVLAN");
				break;
			case TRANCLAT_SERVICE:
				// 增加交换子接口链路
				linkOperation = TECreateObjectFactory.getOperation(neid,
						"NSCMD_ETHN_ADD_VLANSWITCHLINK");
				break;
			// An unknown code is only logged here; linkOperation stays null and the check below
			// throws.
			default:
				TELogFactory.getNormalLogger().info("TEVlanSNCPCreateBean.getLinkOperations() operationType:" +
			            operationType + " not in case!");
				break;
			}
			
		
		}
		

	    if(linkOperation == null)
	    {
	    	// This exception is not caught in this class, so an unknown operationType ends
	    	// performBussinessProcess without handling the remaining rows.
	    	throw new NullPointerException();
	    }
	    
	    Input inputTemp = linkOperation.getInput();
        //slot
        inputTemp.setPartValue("slotid", rowparams.getParam("slotID").getValue());
        //linkID
        inputTemp.setPartValue("linkID", "0");
        //源端口
        inputTemp.setPartValue("srcPort", rowparams.getParam("workSrcPort").getValue());    
        //接收端口
        inputTemp.setPartValue("snkPort", rowparams.getParam("workSnkPort").getValue());    
        //源C VLAN
        String srcCVlan = rowparams.getParam("workSrcVlan").getValue();
        //接收C VLAN
        String snkCVlan = rowparams.getParam("workSnkVlan").getValue();
        
        constructVlanParam(rowparams, inputTemp, srcCVlan, snkCVlan);
	    
		// List order is working forward, protection forward and then, when bidirectional, working
		// reverse and protection reverse.
		operList.add(linkOperation);
		
		//创建备端逻辑链路
		pLinkOperation = (Operation)linkOperation.clone();
		
	    inputTemp = pLinkOperation.getInput();
		//linkID
        inputTemp.setPartValue("linkID", "0");
        //源端口
        inputTemp.setPartValue("srcPort", rowparams.getParam("protectSrcPort").getValue());    
        //接收端口
        inputTemp.setPartValue("snkPort", rowparams.getParam("protectSnkPort").getValue());    
        
        constructVlanParam(rowparams, inputTemp, srcCVlan, snkCVlan);
	    
	    operList.add(pLinkOperation);
	    

		//判断业务方向
		if(DIRECTION_BI.equals(direction))
		{
			//创建工作端逻辑链路
			if ("1".equals(serviceType) && ADD_SERVICE == operationType)
			{
				wLinkOperation = TECreateObjectFactory.getOperation(neid,
						"NSCMD_ETHN_ADD_QINQELINK_SINGLEVLAN");
			}
			else
			{
				wLinkOperation = (Operation)linkOperation.clone();
			}
			
		    inputTemp = wLinkOperation.getInput();
	        //slot
	        inputTemp.setPartValue("slotid", rowparams.getParam("slotID").getValue());
	        //linkID
	        inputTemp.setPartValue("linkID", "0");
	        //源端口
	        inputTemp.setPartValue("srcPort", rowparams.getParam("workSnkPort").getValue());    
	        //接收端口
	        inputTemp.setPartValue("snkPort", rowparams.getParam("workSrcPort").getValue());  
            
	        constructVlanParam_BI(rowparams, inputTemp, srcCVlan, snkCVlan);
		    
		    operList.add(wLinkOperation);
		    
			//创建备端逻辑链路
			if ("1".equals(serviceType) && ADD_SERVICE == operationType)
			{
				pLinkOperation = TECreateObjectFactory.getOperation(neid,
						"NSCMD_ETHN_ADD_QINQELINK_SINGLEVLAN");
			}
			else
			{
				pLinkOperation =  (Operation)linkOperation.clone();
			}
			
		    inputTemp = pLinkOperation.getInput();
			//linkID
	        inputTemp.setPartValue("linkID", "0");
	        //slotid
	        inputTemp.setPartValue("slotid", rowparams.getParam("slotID").getValue());
	        //源端口
	        inputTemp.setPartValue("srcPort", rowparams.getParam("protectSnkPort").getValue());    
	        //接收端口
	        inputTemp.setPartValue("snkPort", rowparams.getParam("protectSrcPort").getValue());    
            
	        constructVlanParam_BI(rowparams, inputTemp, srcCVlan, snkCVlan);
		    
		    operList.add(pLinkOperation);
		}
		
		return operList;
	}

	/**
	 * Fills the forward C-VLAN parts and, for EVPL, the S-VLAN parts. A "-" source C-VLAN forces
	 * both C-VLANs to 65535 whatever the sink value is, while each S-VLAN is mapped to 65535 on
	 * its own.
	 */
	private void constructVlanParam(RowParams rowparams, Input inputTemp,
			String srcCVlan, String snkCVlan) {
		if ("-".equals(srcCVlan))
		{
			inputTemp.setPartValue("srcCVlan", INVALID_VALUE);
			inputTemp.setPartValue("snkCVlan", INVALID_VALUE);
		}
		else
		{
			inputTemp.setPartValue("srcCVlan", srcCVlan);
		    inputTemp.setPartValue("snkCVlan", snkCVlan);	
		}
	    
	    // 双Vlan转换
        if ("1".equals(serviceType))
        {
					    
		    // 源S VLAN
		    String srcSVlan = rowparams.getParam("srcSVlan").getValue();
		    
		    if ("-".equals(srcSVlan))
			{
        		inputTemp.setPartValue("srcSVlan", INVALID_VALUE);
			}
		    else
		    {
		    	inputTemp.setPartValue("srcSVlan", srcSVlan);
		    }
		    
		    // 接收S VLAN
		    String snkSVlan = rowparams.getParam("snkSVlan").getValue();
		    
		    if ("-".equals(snkSVlan))
			{
		    	inputTemp.setPartValue("snkSVlan", INVALID_VALUE);
			}
		    else
		    {
		    	inputTemp.setPartValue("snkSVlan", snkSVlan);
		    }
        }
	}
	
	/**
	 * Uses the same mapping as constructVlanParam but exchanges every source and sink VLAN.
	 * Example: source C-VLAN 10, sink 20, source S-VLAN 100 and sink 200 give reverse srcCVlan 20,
	 * snkCVlan 10, srcSVlan 200 and snkSVlan 100.
	 */
	private void constructVlanParam_BI(RowParams rowparams, Input inputTemp,
			String srcCVlan, String snkCVlan) {
	    //反向链路：源、接收VLAN互换
        
        if ("-".equals(srcCVlan))
		{
        	inputTemp.setPartValue("srcCVlan", INVALID_VALUE);
        	inputTemp.setPartValue("snkCVlan", INVALID_VALUE);
		}
		else
		{
			inputTemp.setPartValue("srcCVlan", snkCVlan);
	        inputTemp.setPartValue("snkCVlan", srcCVlan);
		}
        
        //双Vlan转换
        if ("1".equals(serviceType))
        {
        	String srcSVlan = rowparams.getParam("srcSVlan").getValue();
		    
		    if ("-".equals(srcSVlan))
			{
        		inputTemp.setPartValue("snkSVlan", INVALID_VALUE); 
			}
		    else
		    {
		    	inputTemp.setPartValue("snkSVlan", srcSVlan); 
		    }
		    
		    String snkSVlan = rowparams.getParam("snkSVlan").getValue();
		    
		    if ("-".equals(snkSVlan))
			{
		    	inputTemp.setPartValue("srcSVlan", INVALID_VALUE);
			}
		    else
		    {
		    	inputTemp.setPartValue("srcSVlan", snkSVlan);
		    }
        }
	}
	
	/**
	 * 功能描述：写日志
	 * 
	 * @param inputData
	 *            输入
	 */
	@Override
	public void writeLog(int neid, SubFunc subfunc, Datainterface inputData,
			String user, String ipAddress, Datainterface outputData) {
        // An anonymous subclass supplies the description, so the common logger builds its text
        // through operationDescribtion from this bean's fields.
        TEWriteLogCommonImpl tewritelogcommonimpl = new TEWriteLogCommonImpl(){
            public String getOperationDescribtion()
            {
                return TEVlanSNCPCreateBean.this.operationDescribtion();
            }
	      };
	      tewritelogcommonimpl.writeLog(neid, subfunc, inputData, user, ipAddress,
	          outputData);
	}
	
	/**
	 * 功能描述：操作日志描述
	 * 
	 * @return
	 */
	private String operationDescribtion() {
		
		// 返回值
		StringBuffer operDesc = new StringBuffer();

		// 配置数据管理
		TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr
				.getInstance();
		// 槽位号
		int slotID = Integer.parseInt(rowData.getParam("slotID").getValue());
		// 板卡槽位
		int slotIndex = TEBoardUtil.getSlotIDFromSlot(neid, slotID);
		// 板卡类型
		int boardType = configurDataMgr.getBoard(neid, slotID).getBoardType();
		// 板卡类型名称
		String boardName = configurDataMgr.getBoardTypeName(neid, boardType);
		// 子架名称
		String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slotID);
		// 共通路径
		StringBuffer filePath = new StringBuffer();

		// 拼接语言包路径
		filePath.append("ip").append(File.separator).append("ngwdm").append(File.separator).append(
				TEPathManager.RESOURCE_PROFILE_PATH).append("ipservice").append(File.separator).append(
				"ethernetInfo_").append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
		//得到语言包
		TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);


		// 保护组ID
		String protectGroupID = rowData.getParam("vlansncpID").getValue();
		// 业务方向
		String direction = rowData.getParam("direction").getValue();

		// 获取源端口信息
		int srcPort = Integer.parseInt(rowData.getParam("workSrcPort")
				.getValue());
		String workSrcPortName = "";
		// Port numbers at or above 0x8000 (32768) are shown as VCTRUNKs numbered from that offset:
		// 5 becomes PORT5 and 32769 becomes VCTRUNK1.
		if (0x8000 > srcPort)
		{
			workSrcPortName = "PORT" + srcPort;
		}
		else
		{
			workSrcPortName = "VCTRUNK" + (srcPort - 0x8000);
		}
		
		// 源Vlan值
		String workSrcVlan = rowData.getParam("workSrcVlan").getValue();

		// 接收端口信息
		int snkPort = Integer.parseInt(rowData.getParam("workSnkPort").getValue());
		String workSnkPortName = "";
		if (0x8000 > snkPort)
		{
			workSnkPortName = "PORT" + snkPort;
		}
		else
		{
			workSnkPortName = "VCTRUNK" + (snkPort - 0x8000);
		}

		// 接收Vlan值
		String snkVlan = rowData.getParam("workSnkVlan").getValue();

		// 源端口
		srcPort = Integer.parseInt(rowData.getParam("protectSrcPort").getValue());
		// Only the protection source port and VLAN go into the description; no protection sink
		// value is read.
		String protectSrcPortName = "";
		if (0x8000 > srcPort)
		{
			protectSrcPortName = "PORT" + srcPort;
		}
		else
		{
			protectSrcPortName = "VCTRUNK" + (srcPort - 0x8000);
		}
		
		// 源Vlan值
		String protectSrcVlan = rowData.getParam("protectSrcVlan").getValue();


		// 拼接描述
		operDesc.append(operObj).append("-");

		// The subrack segment and its dash are added only when the subrack name is non-empty.
		if (!"".equals(subrackName))
		{
			operDesc.append(subrackName).append("-");
		}

		// Field labels come from the language file, and the direction label key is built by
		// appending the direction code, so direction 1 looks up serviceDirection1; the service
		// type is written as the literal EPL.
		operDesc.append(slotIndex).append("-").append(boardName).append(":").append(
				res.getString("protectGroupID")).append(":").append(
				protectGroupID).append(",").append(res
				.getString("serviceType")).append(":").append("EPL").append(",").append(res.getString("serviceDirection")).append(":").append(
				res.getString("serviceDirection" + direction)).append(",").append(
				res.getString("workService")).append(":").append(
				res.getString("srcPort")).append(":").append(workSrcPortName).append(
				",").append(res.getString("srcVlan")).append(":").append(
				workSrcVlan).append(",").append(
				res.getString("snkPort")).append(":").append(workSnkPortName).append(
				",").append(
				res.getString("snkVlan")).append(":").append(
				snkVlan).append(";").append(
				res.getString("protectionService")).append(":").append(
				res.getString("srcPort")).append(":").append(protectSrcPortName).append(
				",").append(res.getString("srcVlan")).append(":").append(
				protectSrcVlan);
		return operDesc.toString();
	}
	
	/**
	 * 判断是否写操作日志的方法 是否写操作日志，true = 写日志，写操作记录
	 * 
	 * @return 是否写操作记录
	 */
	@Override
	public boolean isNeedOperationlog() {
		// Always true, so performBussinessProcess writes a log entry for every call, including
		// calls where every row failed.
		return true;
	}
}
