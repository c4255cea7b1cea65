/*
 * Queries submarine line (SLM) data from a network element in two batches and turns the replies
 * into business rows. getOperation builds the candidate operations from the input row's version
 * and type. sendMessage sends only the first of them; when it succeeds, sendSecondCmd takes the
 * wavelength, remark and count queries out of the same operationList and adds span and equipment
 * queries for every lineID the first reply returned. operationList, neVersion and neType are
 * shared across these calls, so getOperation must run before sendMessage, and the list the send
 * step leaves in operationList is the one meant for handleMessage to parse.
 */
package com.huawei.nglct.nemgr.marine.slmnewlinemgr;

import com.huawei.nglct.common.TECreateObjectFactory;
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
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 新版SLM专用查询对象
 */
public class QueryMarineNewLineBean extends TENEExplorerBean{
	// 定义获取资源超时的时间(s)
	private int THIS_TIME_OUT = 100;
	// 本对象接口的数据长度
	private static final int QXDATALENTH = 2;
	// 查询时，定义要过滤的错误码
    private final static int NO_SUBMARINE_EQM = 44753;
    private final static int NSERR_SLM_IDX_NOTEXIST = 42781;
    private final static int NSERR_CFG_GET_NULL = 38662;
    private static final String QX_DES_FILE_NAME = "qxdescrib.xml";
    private static String QX_DESCRIPTION_FILE = TEPathManager.CONFIG_PROFILE_PATH + QX_DES_FILE_NAME;  
    /**
     * handleMessage drops failed commands whose code is in this set without a word: they add no
     * error row and do not set the fail flag. getFiltrateErrorCodes fills it on every
     * handleMessage call, and because it is a set, repeated fills leave it at three entries.
     */
    private final Set<Integer> filtrateErrCodeSet = new HashSet<Integer>();
    
    // 默认无参数能力
    private final static int ZERO_PARAM = 0;
    
    // 设备版本
    private String neVersion = "0";
    
    // 设备类型
    private int neType;
    
	/**
	 * Only row 0 of the input decides the path. When it carries a version, that version and its
	 * netype are kept in neVersion and neType for the later send and parse steps, and the
	 * operations are built for that version. Otherwise the base class builds them and neVersion
	 * stays "0".
	 */
	@Override
	public ArrayList getOperation(int neid, SubFunc subFunc,
			Datainterface inputData, Datainterface memeryData) {
	    
		if(null != inputData.getBussinessParams().getRowParams(0).getParam("version"))
		{
			neVersion = inputData.getBussinessParams().getRowParams(0).getParam("version").getValue();
			// When row 0 carries a version it must also carry a numeric netype, since
			// Integer.parseInt throws on anything else.
			neType = Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("netype").getValue());
			return getUpdateOperation(neid, inputData,neVersion,neType);
		}
		return super.getOperation(neid, subFunc, inputData, memeryData);
	}	

    /**
     * @param neid 网元ID
     * @param inputData 输入对象
     * @param sec 版本
     * @param nt 设备类型
     * @return 返回命令列表
     * @see 简要描述类方法的功能：根据设备类型和设备版本生成操作对象
     */
    protected ArrayList getUpdateOperation(int neid, Datainterface inputData,
            String sec, int nt) {
        BussinessParams businessparams = inputData.getBussinessParams();
        ArrayList operationList = new ArrayList();
        // 定义操作对象、输入对象、行参数、参数
        Operation operation = null;
        Input input = null;
        RowParams rowparams = null;
        Param rowparam = null;
        boolean modifyFlag = true;
        // 定义Part参数缺省个数
        int defaultPartCount = 0;

        // 获取外部能力对应用户侧数据映射列表的大小(等同于能力数量)
        ArrayList qxList = new ArrayList();
        // Each mapping content of the inherited subfunc is used below as a command name and looked
        // up with the given version.
        int len = subfunc.getQxMappingCount();
        for( int i = 0;i<len;i++ )
        {
            // 获取第i个元素的值并以字符串的形式加入qxlist列表中
            qxList.add(subfunc.getQxMapping(i).getContent());
        }
        
        int rowlen = businessparams.getRowParamsCount();
        // Every row is matched against every mapped command, so 2 rows and 3 commands can add up
        // to 6 operations.
        for( int row = 0;row<rowlen;row++ )
        {
            // 获取第row个行参数对象
            rowparams = businessparams.getRowParams(row);
            int size = qxList.size();
            for( int i = 0;i<size;i++ )
            {
                operation = TECreateObjectFactory.getOperationWithVer(neid, (String)(qxList.get(i)),sec);
                // A command the factory cannot build for this NE and version is skipped instead of
                // failing the whole list.
                if( null == operation )
                {
                    continue;
                }
                input = operation.getInput();
                // An operation with no input parts is always sent. Any other operation starts as
                // unsent and has to earn modifyFlag from a row param marked as modified.
                int partlen = input.getPartCount();
                // 如果没有参数，默认是没有参数的情况为真
                if (0 == input.getPartCount())
                {
                    modifyFlag = true;
                } else {
                    // 遍历该能力的各个参数
                    modifyFlag = false;
                }
                defaultPartCount = 0;
                for( int part = 0;part<partlen;part++ )
                {
                    // 如果参数为数组中匹配的参数名称，
                    rowparam = rowparams.getParam(input.getPart(part).getName());
                    if( null != rowparam )
                    {
                        if( null != rowparam.getValue() )
                        {
                            // 将参数的值加入part中
                            input.getPart(part).setValue(rowparam.getValue());
                        }
                        // A value alone is not enough: the param's own modify flag decides whether
                        // the operation counts as changed.
                        if( rowparam.getModifyFlag() )
                        {
                            modifyFlag = true;
                        }
                    }//如果参数和输入对象部分值中匹配的有设定值设定modifyFlag真,
                    else
                    {
                        // 如果不加入rowparam即使part有缺省值也认为设置成功
                        if(input.getPart(part).hasDefault())
                        {
                            defaultPartCount++;
                            // 没有rowparam，但有默认值，本轮有值要发送
                            continue;
                        }
                        // 缺少无默认值的参数，停止遍历
                        modifyFlag = false;
                        // A required part with neither a row value nor a default ends the scan
                        // with modifyFlag false. The operation is then dropped, even if an earlier
                        // part had been marked as modified.
                        break;
                    }
                }//end for
                // Example: three parts, all with defaults and none in the row, give
                // defaultPartCount 3 == partlen 3, so the operation is sent with its defaults. Two
                // defaults plus one unmodified row param give 2 != 3 with modifyFlag false, so the
                // operation is skipped.
                if( (true == modifyFlag) || (defaultPartCount == partlen ))
                {
                    operationList.add(operation);
                }
            }//end for
        }//end for
        return operationList;
    }
	
    /**
     * 获取外部接口超时时间.
     * @return THIS_TIME_OUT 返回设定的超时时间 单位s
     */
	@Override
	public int getTimeOut() {
		// Seconds allowed for each sendCommand; both batches, in sendMessage and in sendSecondCmd,
		// use this value.
		return THIS_TIME_OUT;
	}
	
	/**
	* QueryMarineNewLineBean发送报文信息
	* @param neid 网元ID
	* @return Cmd返回的错误码        
	*/
	@Override
	public int sendMessage(int neid) {
		//更新网元所在的SBI路由信息
		TEHandleSbiInfo.getInstance().handleSBIConnectOnInter(neid);

		int retCode = 0;
		//初始化Cmd列表
		ArrayList firstOperationList = new ArrayList();
		// Only the first prepared operation is sent here. The rest of operationList is kept so
		// that getSecondOpeList can later pick queries out of it by command id. operationList must
		// hold at least one operation.
		firstOperationList.add(operationList.get(0));
		// 调用发送报文接口
		OperationResult result = TENECommMgr.getInstance().sendCommand(neid,firstOperationList,getTimeOut());
		// A null result leaves retCode at 0, so the branch below then depends only on the fault
		// code stored in the operation.
		if(null != result)
		{	
			retCode = result.retCode;
		}
		
		//获取cmd执行错误码
		String errorCode = ((Operation) firstOperationList.get(0)).getOutput(0).getFault(0).getCode();

		//查询光路ID和查询光路方向资源成功时
		if(0 == retCode && 0 == Integer.parseInt(errorCode))
		{
			//发送第二批
			sendSecondCmd(neid,firstOperationList);
		}
		//查询光路命令执行失败
		else
		{
			// On failure the list is cut down to the first operation, so handleMessage reports
			// only that one and none of the unsent prepared queries.
			operationList.clear();
			operationList.addAll(firstOperationList);
			
		}
		// Only the first batch's transport code is returned; failures in the second batch show up
		// through their fault codes.
		return retCode;
	}
	/**
	 * 发送第二批命令
	 * @param neid 网元ID
	 * @param firstOperationList 第一批命令对象列表
	 */
	private void sendSecondCmd(int neid,List firstOperationList)
	{

		// getSecondOpeList reads the prepared operations from operationList, so it has to run
		// before operationList is cleared below.
		int retCode = 0;

		//第二批命令对象列表			
		List secondOperationList = getSecondOpeList(neid,firstOperationList);
		// With no second-batch operations nothing more is sent, and the list becomes the first
		// batch alone.
		if(secondOperationList.isEmpty())
		{
			operationList.clear();
			operationList.addAll(firstOperationList);
			return;
		}
		
		// 发送第二批命令
		retCode = TENECommMgr.getInstance().sendCommand(neid,secondOperationList,getTimeOut()).retCode;
		// A batch-level failure is copied into the first fault of every second-batch operation.
		// handleMessage then reports each of them as failed with that code instead of parsing
		// their outputs.
		if(0 != retCode){
			int len = secondOperationList.size();
			for(int i = 0;i < len;i++){
				((Operation)(secondOperationList.get(i))).getOutput(0).getFault(0).setCode(retCode + "");
			}
		}
		
		//将第一批命令对象和第二批命令对象放到operationList里面.供handleMessage使用
		operationList.clear();
		// The first batch stays ahead of the second in the merged list, so its rows come first in
		// the parsed output.
		operationList.addAll(firstOperationList);
		operationList.addAll(secondOperationList);
	}
	
	/**
	 * 获取第二批命令对象列表
	 * @param neid	网元ID
	 * @param firstOperationList	第一批命令对象列表
	 * @return		第二批命令对象列表
	 */
	private List getSecondOpeList(int neid,List firstOperationList)
	{		
		ArrayList secondOperationList = new ArrayList();
		//查询光路波长
        Operation operWavelen = addSecondOperation(30449);
        // Command 30449 is preferred; 40783 is taken only when the prepared list has no 30449
        // operation.
        if(null == operWavelen)
        {
        	operWavelen = addSecondOperation(40783);
        }
		addIfNotNull(secondOperationList, operWavelen);
		//查询光路备注
		addIfNotNull(secondOperationList, addSecondOperation(30405));
		//查询光跨总数
		addIfNotNull(secondOperationList, addSecondOperation(30409));
		
		//查询设备总数
		addIfNotNull(secondOperationList, addSecondOperation(30443));
		
		//NSCMD_SLM_GET_FIBERPARA  与NSCMD_SLM_GET_UNDERSEA_EQPTPOS  
		Operation operationSpan = null;
		Operation operationEqpt = null;
		Part part = null;

		Input inputSpan = null;
		Input inputEqpt = null;
		
		// The first batch normally holds one operation, but each of its outputs describes one
		// line. A reply with three outputs therefore yields six per-line queries, besides the up
		// to four looked-up ones.
		int len = firstOperationList.size();
		for(int i = 0;i < len;i++)
		{
			Operation oper = (Operation)(firstOperationList.get(i));
			//输出对象
			Output[] outputs = oper.getOutput();
			for(Output outPut : outputs)
			{
				// Every output must carry a lineID part, because that value keys both per-line
				// queries.
				String lineID = outPut.getPart("lineID").getValue();
				//获取对应输入、输出对象
				operationSpan = getSecondOperation(neid, "NSCMD_SLM_GET_FIBERPARA");     
				operationEqpt = getSecondOperation(neid, "NSCMD_SLM_GET_UNDERSEA_EQPTPOS");
									
				//设置命令ID和外部接口名 
				operationSpan.setCmdid(30411);
				operationSpan.setName("NSCMD_SLM_GET_FIBERPARA");
				operationEqpt.setCmdid(30445);
				operationEqpt.setName("NSCMD_SLM_GET_UNDERSEA_EQPTPOS");
				
				inputSpan = new Input();
				inputEqpt = new Input();
				//设置输入光路Id
				part = new Part();
				part.setName("lineID");
				part.setValue(lineID);
				part.setLength(QXDATALENTH);
				part.setType("int");
				inputSpan.addPart(part);
				// The same lineID Part instance is added to both inputs, so a later change to it
				// through one operation also shows in the other.
				inputEqpt.addPart(part);
				
				//设置重发第一个光跨
				part = new Part();
				part.setName("spanNo");	
				// A span number of 0 makes getIDfromInput return an empty label for 30411 errors
				// from these queries.
				part.setValue(String.valueOf(0));
				part.setLength(QXDATALENTH);
				part.setType("int");
				inputSpan.addPart(part);
				
				//设置重发第一个设备
	    		part = new Part();
				part.setName("eqptId");				
				part.setValue(String.valueOf(0));
				part.setLength(QXDATALENTH);
				part.setType("int");
				inputEqpt.addPart(part);
	    		
	    		operationSpan.setInput(inputSpan);
	    		operationEqpt.setInput(inputEqpt);
    			secondOperationList.add(operationSpan);  
    			secondOperationList.add(operationEqpt);						
				
			}
		}	
	
		return secondOperationList;
	}
	
	/**
	 * Keeps absent optional queries out of the batch, so the queries that were found are still
	 * sent.
	 */
	private void addIfNotNull(List list, Operation oper){
		if(null != oper)
		{
			list.add(oper);
		}
	}
	
	/**
	 * A neVersion of "0" means getOperation saw no version, so the unversioned factory lookup is
	 * used. Any other value selects that version's command definition.
	 */
	private Operation getSecondOperation(int neid,String cmdName){
		
		
		Operation operation = null;
		if("0".equals(neVersion)){
			operation = TECreateObjectFactory.getOperation(neid,cmdName);
		}
		else
		{
			operation = TECreateObjectFactory.getOperationWithVer(neid,cmdName,neVersion);
		}
		return operation;
	}
	
	/**
	 * 根据命令ID筛选相应的命令对象.
	 * @param cmdid 命令ID
	 * @return 根据命令取到的命令对象，没有则返回null
	 */
	private Operation addSecondOperation(int cmdid){
		// Returns the first operation in operationList with the given command id, or null, and
		// leaves operationList unchanged. It must be called while operationList still holds the
		// prepared operations.
		Operation oper = null;
		
		int len = operationList.size();
		for(int i = 0;i < len;i++)
		{
			oper = (Operation)operationList.get(i);
			int cmdCode = oper.getCmdid();
			if(cmdCode == cmdid)
			{
				return oper;
			}
		}
		
		return null;
	}
	
	/**
	* QueryMarineNewLineBean解析API接口返回值
	* @param neid 网元ID      
	* @param operationList ：命令列表
	* @param subfunc:external能力
	* @param filterErrorCodeList error_code列表
	*/
	@Override
	public void handleMessage(int neid,ArrayList operationList,SubFunc subfunc,ArrayList filterErrorCodeList) {
		
		//是否有错误上报标志
		boolean failFlag = false;
		//是否有成功上报标志
		boolean successFlag = false;
		//ID
		String id = "";
		// A fresh BussinessParams replaces the earlier output, so rows from a previous call are
		// not carried over.
		BussinessParams bus = new BussinessParams();
		outputData.setBussinessParams(bus);
		//声明参数对象并初始化Param列表
		Param param = null;	
		List<Param> paramList = null;
		
		//资源类初始化
		TEResourceUtil res = null;
		
		//获取当前语言的资源文件路径
		StringBuffer filePath = new StringBuffer(TEPathManager.RESOURCE_PROFILE_PATH).append("funcdesres_").append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
		//获取网元类型
		TENE ne = TENEListMgr.getInstance().getNE(neid);
		
		// The neType and neVersion kept by getOperation take priority. Values of 0 and "0" fall
		// back to the NE's own type and host version when the language resource file is chosen.
		int neType = 0==this.neType?ne.getNEType():this.neType;
		
		//版本号为0时使用网元主机版本
		String hostVersion = "0".equals(neVersion)?ne.getHostVersion():neVersion;
		
		String fileName = TEGetFilePath.getFilePath(neType, hostVersion, filePath.toString());
				
        res =TEResourceUtil.getInstance(fileName);
		
		//需过滤的错误码集合
		getFiltrateErrorCodes();
		
		//错误详细信息(cmdCode,id)
		RowParams row = null;
		RowErrors rowerror = null;
		ErrorMessage errorMessage = null;
		
		//遍历命令列表
		int len = operationList.size();
		// operationList here is the parameter, which hides the field of the same name.
		for(int i = 0;i < len;i++)
		{
			Operation oper = (Operation)operationList.get(i);
			
			//获取输出对象,命令码影响对象的输出
			Output out = oper.getOutput(0);			
			int cmdCode = oper.getCmdid();
			
			String errCode = out.getFault(0).getCode();
			// Only fault 0 of output 0 decides success. Once it is 0, every output of the
			// operation becomes its own row, one per line when the reply has several outputs.
			if(0 == Integer.valueOf(errCode))
				{
                //设置命令执行成功标志
				successFlag = true;
				
				//多输出场景
				int size = oper.getOutputCount();
				for(int j=0;j<size;j++)
				{
					//获取输出对象
					out = oper.getOutput(j);
					
					RowParams rowData = new RowParams();
					//获取对象列表
					paramList = getOutPutData(cmdCode,out);
					
					int size_p = paramList.size();
					for(int k=0;k<size_p;k++)
					{
						rowData.addParam(paramList.get(k));
					}
					outputData.getBussinessParams().addRowParams(rowData);
				}
				} 
			else if (!filtrateErrCodeSet.contains(Integer.parseInt(errCode))) // 需要上报的错误
				{
					// Failures whose code is in filtrateErrCodeSet fall through both branches and
					// leave no row and no flag. A batch whose only failures are filtered therefore
					// still reports 0.
					row = new RowParams();
					rowerror = new RowErrors();
					errorMessage = new ErrorMessage();
				    
					//设置错误码
					errorMessage.setErrorcode(errCode);
					rowerror.setErrorMessage(errorMessage);
					
					//设置命令码
					param = new Param("cmdCode",String.valueOf(cmdCode));
					rowerror.addParam(param);
					
					String lineID = oper.getInput().getPartValue("lineID");
					id = getIDfromInput(oper,neid);											
					
					//获取中文字符串组合(网元ID-光路ID-不同错误ID描述)
					String resKey = res.getString("QUERY_LINE_"+cmdCode);
					StringBuffer stringBuf = new StringBuffer();
					// Example: neid 5, lineID 3 and a 30411 query with spanNo 2 give "5-3-", then
					// the SPANNAME text and "2-", then the QUERY_LINE_30411 text. With spanNo 0
					// the middle label is empty.
					stringBuf.append(neid).append("-").append(lineID).append("-").append(id).append(resKey);
					
					//设置Param
					param = new Param(String.valueOf(cmdCode), stringBuf.toString());
					// The description is keyed by the command id itself, next to the cmdCode param
					// that holds the same id.
					rowerror.addParam(param);
					
					//向bussinessParams中添加数据
					row.addRowErrors(rowerror);						
					outputData.getBussinessParams().addRowParams(row);
					// 设置错误标志
					failFlag = true;
				}
			}
   			
		//如果有错误上报，命令执行状态设置为失败
		int err = getOutPutErr(successFlag,failFlag);

		//加入ErrorMessage
		errorMessage = new ErrorMessage();
		// getOutPutErr gives 0 when no failure was reported, 2 when failures were reported and
		// nothing succeeded, and 1 when successes and failures are mixed.
		errorMessage.setErrorcode(String.valueOf(err));
		outputData.setErrorMessage(errorMessage);
	}
	
	/**
	 * failFlag false returns 0 whether or not anything succeeded, including when every operation
	 * was filtered or the list was empty.
	 */
	private int getOutPutErr(boolean successFlag,boolean failFlag)
	{
		int error = 0;		
		if(!failFlag)
		{
			error = 0;
		}
		else
		{
			if(!successFlag)
			{
				error = 2;
			}
			else
			{
				// 部分成功
				error = 1;
			}
		}
		return error;
	}
	
	/**
	 * 根据命令码获取输出对象的值，存储至List,因为逻辑层需要针对前端要求的
	 * BUSSINESSPARAMS 参数进行转换.
	 * @param cmdID 命令ID 用以对应ROWPARAMS量纲
	 * @param out   输出对象
	 * @return List 存储输出对象值.
	 */
    private List<Param> getOutPutData(int cmdID,Output out)
    {
		// An unknown command id returns an empty list, and handleMessage still adds an empty row
		// for each of its outputs.
		List<Param> paramList = new ArrayList<Param>();	
			switch (cmdID) {
			    // 获取海缆光路光跨总数
			    case 30409:
			    paramList = getSpanNumParamList(out);
				break;
				// 获取海缆光路设备总数
				case 30443:
				paramList = getEqptNumParamList(out);
				break;
				// 获取海缆光路波长
				case 30449:
				case 40783:
				paramList = getWaveParamList(cmdID,out);
				break;
				// 获取海底设备位置
				case 30445:
				paramList = getEqptPosParamList(out);
				break;
				// 查询光路信息
				case 30440:
				paramList = getLineParamList(cmdID,out);
				break;
				// 查询光路信息(含PLU/LDU/RAU槽位)
				case 40780:
				paramList = getLineParamList(cmdID,out);
				break;
				//获取海缆光路光跨信息
				case 30411:
				paramList = getFiberParamList(out);
				break;
				//获取光路备注
				case 30405:
				paramList = getMemoParamList(out);
				break;
				default:
					break;			
			}
			return paramList;    
    }
    
    private List<Param> getLineParamList(int cmdID,Output out)
    {
        Param param = null;
		List<Param> paramList = new ArrayList<Param>();

		//设置命令码
		param = new Param("cmdCode",String.valueOf(cmdID));
		paramList.add(param);

		//设置光路ID
		param = new Param("lineID",out.getPart("lineID").getValue());
		paramList.add(param);

		//设置LMU槽位
		param = new Param("lmuSlot",out.getPart("lmuSlot").getValue());
		paramList.add(param);

		//设置LAS板位
		param = new Param("lasSlot",out.getPart("lasSlot").getValue());
		paramList.add(param);

		//设置LAS端口
		param = new Param("lasPort",out.getPart("lasPort").getValue());
		paramList.add(param);
		
		//设置LMI槽位
		param = new Param("lmiSlot",out.getPart("lmiSlot").getValue());
		paramList.add(param);
		
		//设置对端网元ID
		param = new Param("opNeID",out.getPart("opNeID").getValue());
		paramList.add(param);
		
		//设置对端LMI槽位
		param = new Param("opLmiSlot",out.getPart("opLmiSlot").getValue());
		paramList.add(param);
		
		//设置光路方向
		param = new Param("lineDirection",out.getPart("lineDirection").getValue());
		paramList.add(param);
		// A 40780 reply extends the 30440 layout with PLU, LDU and RAU slots, appended after the
		// shared fields.
		if(40780 == cmdID)
		{
			//设置PLU槽位
			param = new Param("pluSlot",out.getPart("pluSlot").getValue());
			paramList.add(param);
			
			//设置LDU槽位
			param = new Param("lduSlot",out.getPart("lduSlot").getValue());
			paramList.add(param);
			
			//设置RAU槽位
			param = new Param("rauSlot",out.getPart("rauSlot").getValue());
			paramList.add(param);
		}
		return paramList;	
    }
    
    private List<Param> getWaveParamList(int cmdID,Output out)
    {
        Param param = null;
		List<Param> paramList = new ArrayList<Param>();

		//设置命令码
		param = new Param("cmdCode",String.valueOf(cmdID));
		paramList.add(param);

		//设置光路ID
		param = new Param("lineID",out.getPart("lineID").getValue());
		paramList.add(param);
		
		//设置探测波段
		param = new Param("probeWaveBand",out.getPart("probeWaveBand").getValue());
		paramList.add(param);
		
		//设置探测波道
		param = new Param("probeWaveIndex",out.getPart("probeWaveIndex").getValue());
		paramList.add(param);
		
		//设置业务波段
		param = new Param("loadingWaveBand",out.getPart("loadingWaveBand").getValue());
		paramList.add(param);
		
		//设置业务波道
		param = new Param("loadingWaveIndex",out.getPart("loadingWaveIndex").getValue());
		paramList.add(param);
		
		// A 40783 reply extends the 30449 layout with three more loading wave indexes, appended
		// after the shared fields.
		if(40783 == cmdID)
		{
			//设置业务波道2
			param = new Param("loadingWaveIndex2",out.getPart("loadingWaveIndex2").getValue());
			paramList.add(param);
			
			//设置业务波道3
			param = new Param("loadingWaveIndex3",out.getPart("loadingWaveIndex3").getValue());
			paramList.add(param);
			
			//设置业务波道4
			param = new Param("loadingWaveIndex4",out.getPart("loadingWaveIndex4").getValue());
			paramList.add(param);
		}
		
		return paramList;	    
    }
    
    private List<Param> getMemoParamList(Output out)
    {
        Param param = null;
		List<Param> paramList = new ArrayList<Param>();

		//设置命令码
		param = new Param("cmdCode",String.valueOf(30405));
		paramList.add(param);

		//设置光路ID
		param = new Param("lineID",out.getPart("lineID").getValue());
		paramList.add(param);
		
		//设置备注
		param = new Param("lineRemark",out.getPart("lineRemark").getValue());
		paramList.add(param);

		return paramList;	    
    }
    
    private List<Param> getSpanNumParamList(Output out)
    {
        Param param = null;
		List<Param> paramList = new ArrayList<Param>();

		//设置命令码
		param = new Param("cmdCode",String.valueOf(30409));
		paramList.add(param);

		//设置光路ID
		param = new Param("lineID",out.getPart("lineID").getValue());
		paramList.add(param);
		
		//设置光跨总数
		param = new Param("spanNum",out.getPart("spanNum").getValue());
		paramList.add(param);

		return paramList;	    
    }
    
    private List<Param> getFiberParamList(Output out)
    {
        Param param = null;
		List<Param> paramList = new ArrayList<Param>();

		//设置命令码
		param = new Param("cmdCode",String.valueOf(30411));
		paramList.add(param);

		//设置光路ID
		param = new Param("lineID",out.getPart("lineID").getValue());
		paramList.add(param);
		
		//设置光跨编号
		param = new Param("spanNo",out.getPart("spanNo").getValue());
		paramList.add(param);
		
		//设置光纤类型
		param = new Param("fiberType",out.getPart("fiberType").getValue());
		paramList.add(param);
		
		//设置光纤折射率
		param = new Param("refraction",out.getPart("refractiveRate").getValue());
		// The output part refractiveRate is stored under the key refraction, and fiberLength under
		// fiberLenth, so readers of these rows must use those keys.
		paramList.add(param);
		
		//设置光纤长度
		param = new Param("fiberLenth",out.getPart("fiberLength").getValue());
		paramList.add(param);
		
		//设置全程衰耗
		param = new Param("attenuation",out.getPart("attenuation").getValue());
		paramList.add(param);
		return paramList;	    
    }
    
    private List<Param> getEqptNumParamList(Output out)
    {
        Param param = null;
		List<Param> paramList = new ArrayList<Param>();

		//设置命令码
		param = new Param("cmdCode",String.valueOf(30443));
		paramList.add(param);

		//设置光路ID
		param = new Param("lineID",out.getPart("lineID").getValue());
		paramList.add(param);
		
		//设置设备总数
		param = new Param("eqptNum",out.getPart("eqptNum").getValue());
		paramList.add(param);

		return paramList;	    
    }
    
    private List<Param> getEqptPosParamList(Output out)
    {
        Param param = null;
		List<Param> paramList = new ArrayList<Param>();

		//设置命令码
		param = new Param("cmdCode",String.valueOf(30445));
		paramList.add(param);

		//设置光路ID
		param = new Param("lineID",out.getPart("lineID").getValue());
		paramList.add(param);
		
		//设置设备编号
		param = new Param("eqptId",out.getPart("eqptId").getValue());
		paramList.add(param);
		
		//设置光跨编号
		param = new Param("spanId",out.getPart("spanId").getValue());
		paramList.add(param);
		
		//设置设备类型
		param = new Param("eqptType",out.getPart("eqptType").getValue());
		paramList.add(param);
		
		//设置设备位置
		param = new Param("eqptPos",out.getPart("eqptPos").getValue());
		paramList.add(param);
		
		//设置设备名称
		param = new Param("eqptName",out.getPart("eqptName").getValue());
		paramList.add(param);
		return paramList;	    	
    }
	
	/**
	 * 解析命令报文，获取其Input对象中的id部分,用以对应错误列表.
	 * @param oper 命令对象
	 * @param neid 网元ID
	 * @return 获取的ID值
	 */
	private String getIDfromInput(Operation oper,int neid)
	{
		//当前命令码
		int cmdCode = oper.getCmdid();
		String id = "";
		String resKey = "";
		
		//资源类初始化
		TEResourceUtil res = null;
		
		//获取当前语言的资源文件路径
		StringBuffer filePath = new StringBuffer(TEPathManager.RESOURCE_PROFILE_PATH).append("funcdesres_").append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
		//获取网元类型
		TENE ne = TENEListMgr.getInstance().getNE(neid);
		// Unlike handleMessage, this method always takes the resource file from the NE's own type
		// and host version and ignores the neType and neVersion kept by getOperation.
		int neType = ne.getNEType();
		
		String hostVersion = ne.getHostVersion();
		String fileName = TEGetFilePath.getFilePath(neType, hostVersion, filePath.toString());
				
        res =TEResourceUtil.getInstance(fileName);
		
		switch (cmdCode) {
		case 30411:
			// Span 0 yields an empty label. Any other span gives the SPANNAME text followed by the
			// number and a dash; spanNo 2, for example, gives that text plus "2-".
			int partValue = Integer.parseInt(oper.getInput().getPartValue("spanNo"));
			resKey = res.getString("SPANNAME");
			id = 0 == partValue ? "" : (resKey + oper.getInput().getPartValue("spanNo")+"-");
			break;

		case 30444:
		     // This case reads the part named eqptID and the key EQPTNAME followed by the command
		     // id, giving EQPTNAME30444.
		     partValue = Integer.parseInt(oper.getInput().getPartValue("eqptID"));
			resKey = res.getString("EQPTNAME"+cmdCode);
			id = 0 == partValue ? "" : (resKey + oper.getInput().getPartValue("eqptID")+"-");
			break;
			
		default:
			// Every other command id, including 30445 and the first-batch queries, gets an empty
			// label.
			break;
		}
		return id;
	}
	
	/**
	 * 获取要过滤的错误码(QX客户可选).
	 */
	private void getFiltrateErrorCodes()
	{ 
		// Runs on every handleMessage call; the set ignores the repeats.
		filtrateErrCodeSet.add(NO_SUBMARINE_EQM);
		filtrateErrCodeSet.add(NSERR_SLM_IDX_NOTEXIST);
		filtrateErrCodeSet.add(NSERR_CFG_GET_NULL);
	}
}
