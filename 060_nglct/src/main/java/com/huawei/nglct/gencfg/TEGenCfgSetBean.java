/*
 * Applies a generic configuration change to one board of a network element.
 * performBussinessProcess finds the element and board, loads a language resource file of attribute
 * display names, and turns each modified input parameter into protocol operations through a
 * function-command mapping file. It then sends those operations to the element and converts the
 * reply into output data. While the operations are built, getSetAttrOperationList fills
 * logInfoList with attribute descriptions and inputList with command inputs, and writeLog later
 * reads both to record operation log entries. performBussinessProcess sets neid, subFunc and res
 * first, so it must run before the methods that read those fields. Subclasses change behaviour by
 * overriding hooks such as getDoadjustForwardOperations, isNeedHandle, specialHandle,
 * isThisAttrNeedLog, getFilterErrorCodeList and getTimeOut.
 */
package com.huawei.nglct.gencfg;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.gencfg.TEGenCfgDataMgr;
import com.huawei.nglct.nelist.model.gencfg.TEGenCfgModel;
import com.huawei.nglct.nelist.model.gencfg.TEGencfgConvertQxFile;
import com.huawei.nglct.nelist.pnp.gencfg.TEPNPGenCfgAttrMgr;
import com.huawei.nglct.nelist.pnp.gencfg.TEPNPGenCfgAttrObj;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.device.port.TEPortUtil;
import com.huawei.nglct.util.io.TEFileUtil;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.nglct.util.xml.TEResourceManager;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

public class TEGenCfgSetBean implements TENEMgrInterface
{
    /**
     * Passed to every sendCommand call through getTimeOut; a subclass can assign a different
     * value.
     */
    protected int TIME_OUT = 20;
    private static Logger log = TELogFactory.getNormalLogger();
    
    /**
     * Replaced at the start of each performBussinessProcess call, and again by handleMessage or
     * handleOperationListEmpty, so it always holds the current call's result.
     */
    protected Datainterface outputData = null;
    
    /**
     * Set by performBussinessProcess; getSetAttrOperationList, isEqualsParams and getOperObjStr
     * read it instead of taking it as a parameter.
     */
    protected int neid;// 网元ID，表示是哪个网元发
    
    protected SubFunc subFunc = null;//子功能
    
    protected List<TELogInfo> logInfoList =  new ArrayList<TELogInfo>();
    
    // 用于获取资源文件信息
    public TEResourceUtil res = null;
    
    /**
     * 配置命令项，需要保存日志
     */
    protected List<Part[]>  inputList = new ArrayList<Part[]>();
    
    //磐石单板板ID集合
    protected static List<Integer> romanBds = new ArrayList<Integer>();
    
    static
    {
        romanBds.add(Integer.valueOf(942));
        romanBds.add(Integer.valueOf(1382));
        romanBds.add(Integer.valueOf(2318));
        romanBds.add(Integer.valueOf(2335));
    }
    
    /**
     * Used by handleOperationListEmpty as the fallback operations when no others were built; this
     * class never adds to it.
     */
    protected List<Operation> LaserCfgOpers_need_refactor = new ArrayList<Operation>();
    
    
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
        Datainterface inputData, Datainterface memeryData, String user,
        String ipAddress)
    {
        // These fields are stored first because getSetOperationList and the description helpers
        // read them rather than receiving them as arguments.
        this.neid = neid;
        this.subFunc = subFunc;
        this.outputData = new Datainterface();
        
        // If the element is unknown, an error is returned before anything is sent or logged.
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        if(null == neObj)
        {
            log.info("Get ne object fail!");
            outputData.setErrorMessage(TEErrorResourceUtil
            		.getErrorMessage(1090596385));
            return this.outputData;
        }
        
        // 获取板卡类型
        int slotid = Integer.parseInt(inputData.getBussinessParams()
            .getRowParams(0).getParam("slotid").getValue());
        
        // The board type selects the conversion model in getSetOperationList and, for type 2085,
        // the batch size below.
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid,
            slotid);
        
        //根据单板类型获取对应的解析文件
        String fileName=subFunc.getGenCfgAttrDesPath().getContent();
        
        
        //取解析文件的上三级目录
		String parentPath = TEFileUtil.getParentPath(TEFileUtil.getParentPath(TEFileUtil.getParentPath(fileName)));
		// 获取语言资源文件
		StringBuffer filePath1 = new StringBuffer("nemgr")
				.append(File.separator)
				.append(parentPath)
				.append(File.separator)
				.append(TEPathManager.RESOURCE_PROFILE_PATH)
				.append("gencfg")
				.append(File.separator)
				.append("attribres_" + TESysManagerBean.getInstance().getlanguage())
				.append(".ini");
		// res must be loaded before getSetOperationList runs, because getSetAttrOperationList uses
		// it to look up display names. The file is named attribres_<language>.ini and sits under
		// nemgr, then the mapping file's third-level parent, then RESOURCE_PROFILE_PATH and
		// gencfg.
		res = TEResourceUtil.getInstance(filePath1.toString());
        
        
        // Besides returning the operations, this call fills logInfoList and inputList as a side
        // effect.
        ArrayList operationList = (ArrayList) this.getSetOperationList(inputData, slotid, boardType);
        
        //校验命令放到最后一条命令下发
        boolean verifyFlag=false;
        // The loop walks backwards so that remove(i) does not shift elements that are still
        // unchecked. Every verify operation is dropped, and at most one fresh one is appended at
        // the end. For example, [A, VERIFY, B, VERIFY] becomes [A, B, VERIFY].
        for (int i=operationList.size()-1;i>=0;i--)
        {
        	Operation oper=(Operation)operationList.get(i);
        	if ("NSCMD_CFG_VERIFY".equals(oper.getName()))
			{
				operationList.remove(i);
				verifyFlag=true;
			}

        }
        // If the factory returns no verify operation for this element, the verify step is left out
        // entirely.
        if (verifyFlag&&TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_VERIFY")!=null) {
        	operationList.add(TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_VERIFY"));
		}
        
        // With nothing to send, handleOperationListEmpty produces the output, and this path writes
        // no operation log.
        if (null == operationList || operationList.isEmpty())
        {
        	return handleOperationListEmpty(neid, subFunc, operationList);
        }
        
        OperationResult result = null;
        
        // When the element supports this attribute, operations are sent in batches. For example,
        // with n = 45 and m = 20 the batches cover indexes 0-20, 20-40 and 40-45.
        if (TEGenCfgDataMgr.isSupportAttr(neid, slotid, "W32PORT_ATTR_ATTENUATION"))
        {
            // 分批下发接收端衰减设置命令功能
            ArrayList operList = null;
            
            int m = 20;
            // Board type 2085 sends one operation per batch.
            if(2085 == boardType)
             {
             	m = 1;
             }
            int i = 0;
            int n = operationList.size();
            while(i < n)
            {
                operList = new ArrayList(); 
                // The last batch takes whatever remains, so it can be shorter than m.
                if(i + m >n)
                {
                    operList.addAll(operationList.subList(i, n));
                }
                else
                {
                   operList.addAll(operationList.subList(i, i + m));
                }
                // The first failing batch's result is kept, so any failed batch decides failure
                // below.
                OperationResult batchResult = TECommuNEMgr.getInstance().sendCommand(
                        neid, operList, getTimeOut(), subFunc);
                if (null == result || 0 == result.retCode)
                {
                    result = batchResult;
                }
                i = i + m;
            }
            
        }
        else
        {
            // The default hook returns null, so the pre-send step only runs when a subclass
            // supplies operations.
            List<Operation> OPERS_OF_DOADJUSTBEFORE = getDoadjustForwardOperations();
            
            if(null != OPERS_OF_DOADJUSTBEFORE && !OPERS_OF_DOADJUSTBEFORE.isEmpty())
            {
                 //下发前处理
                result = TECommuNEMgr.getInstance().sendCommand(
                        neid, (ArrayList)OPERS_OF_DOADJUSTBEFORE, getTimeOut(), subFunc);
                
            }
            
            // This assignment replaces any result from the pre-send step, so only the main send's
            // result decides success below.
            result = TECommuNEMgr.getInstance().sendCommand(
                neid, operationList, getTimeOut(), subFunc);
            
            if(null != OPERS_OF_DOADJUSTBEFORE && !OPERS_OF_DOADJUSTBEFORE.isEmpty())
            {
                 operationList.addAll(OPERS_OF_DOADJUSTBEFORE);//下发完再加入到list中，与入参返回保证一致
            }
        }
        
        // On success, handleMessage turns the replies into outputData, optionally filtered by
        // getFilterErrorCodeList. On failure, only an error message built from retCode is set.
        if (0 == result.retCode)
        {
            log.debug("Send command success!");
            ArrayList filterErrorCodeList = this.getFilterErrorCodeList();
            handleMessage(neid, subFunc, operationList,
            		filterErrorCodeList);
        }
        else
        {
            log.debug("Send command fail!");
            outputData.setErrorMessage(TEErrorResourceUtil
            		.getErrorMessage(result.retCode));
        }
        
        // The log is written on both success and failure; writeLog decides each entry's result
        // from outputData.
        if(isNeedOperationlog())
        {
            writeLog(neid, subFunc, inputData, user, ipAddress, outputData);
        }
        
        return outputData;
    }
    
    /**
     * 获取生成配置功能命令对象
     * 
     * @param fileName
     *            生成配置资源文件名称
     * @return 生成配置功能命令对象
     */
    protected TEGenCfgFunCmd getGenCfgFunCmd(String fileName)
    {
        // 属性标识对应的配置资源文件路径
        StringBuffer funCmdFilePath = new StringBuffer("nemgr")
            .append(File.separator).append(fileName);
        
        // getPath() is concatenated directly with "nemgr", with no separator inserted between
        // them.
        String path = TEResourceManager.getPath() + funCmdFilePath.toString();
        
        return TEGenCfgCmdFactory.getInstance().getFunCmd(path);
    }
    
    /**
     * 生成配置命令内容对多条TL1命令的处理
     * @param inputData 入参
     * @param slotid  槽位ID
     * @param boardType 板卡类型
     * @return List<Operation>
     */
    protected List<Operation>  getSetOperationList(Datainterface inputData,int slotid, int boardType)
    {
        List<Operation> operList =null;
        
        //根据单板类型获取对应的解析文件
        String fileName=subFunc.getGenCfgAttrDesPath().getContent();
        
        // The board type's model can redirect this subfunction's mapping file to a different file.
        // When it does, operations are built from that converted file instead.
        TEGenCfgModel genCfgModel = TEGenCfgDataMgr.getGenCfgMode(boardType);
        
        if(null != genCfgModel && genCfgModel.isContainFunattrFilePath(fileName))
        {
            TEGencfgConvertQxFile qxfile  = genCfgModel.getTEGenCfgFunCmd(fileName);
            
            //对于CES类型的接口，直接转成SPI界面去解析
            TEGenCfgFunCmd convertFunCmd = this.getGenCfgFunCmd(qxfile.getFileName());
            operList = this.getSetOperationList(convertFunCmd,inputData);
            
            // In the CES case, operations from the converted file are filtered against the
            // CES-mode port list. Operations from the board's own file are filtered against
            // portList. The two sets are then merged into one list.
            if(qxfile.isCes())
            {
                // The logic port list is cloned so that the filtering steps below work on a copy,
                // not on the list held by TEConfigurationDataMgr.
                List<Integer> portList = (List<Integer>)TEConfigurationDataMgr.getInstance()
                        .getLogicPortList(this.neid, slotid).clone();
                List<Integer> cesPortList = TEPortUtil
                        .getCESModePortList(neid, slotid, portList);
                
                //去掉cesPortList中 那些非WDMPPI端口的配置命令[SPI/er]
                TEGenCfgDataConvertor.filterOperation(operList, cesPortList);
                
                //解析完专用之后，再解析通用，只下发剩余的端口
                TEGenCfgFunCmd funCmd =  this.getGenCfgFunCmd(fileName);
                ArrayList lastOperList = this.getSetOperationList(funCmd,inputData);
                TEGenCfgDataConvertor.filterOperation(lastOperList, portList);
                
                operList.addAll(lastOperList);
            }
            
            log.info("boardType(" + boardType + ") gencfg file("
                +subFunc.getGenCfgAttrDesPath().getContent()+") convert to"+ qxfile.getFileName());
        }
        else
        {
            // With no model or no redirect, the subfunction's own mapping file is used as it
            // stands.
            TEGenCfgFunCmd funCmd =  this.getGenCfgFunCmd(fileName);
            
            operList = this.getSetOperationList(funCmd,inputData);
        }
        return operList;
    }
    
    /**
     * <SUBFUNC,F,PS,生成配置,TLGencfg> 中无命令，直接解析生成下发报文
     * @param neid 网元ID
     * @param subFunc 执行子功能
     * @param operationList 操作列表
     * @return 下发报文
     */
    protected Datainterface handleOperationListEmpty(int neid, SubFunc subFunc,
    		ArrayList operationList) 
    {
    	// Replaces any earlier outputData. Nothing is sent to the element on this path.
    	outputData = new Datainterface();

    	// When there are no fallback operations, an error is reported. Otherwise the fallback
    	// operations are converted straight into output data.
    	if (LaserCfgOpers_need_refactor.size() == 0)
    	{
            outputData.setErrorMessage(TEErrorResourceUtil
            	.getErrorMessage(1090646019));
        }
        else
        {
            operationList.addAll(LaserCfgOpers_need_refactor);
            outputData = TEGenCfgDataConvertor.convertToDatainterface(neid,
        			subFunc, operationList, null);        	
        }

        return outputData;
    }
    
    /**
     *  下发前命令处理(【下发后命令处理handleMessage】)
     *
     * @return List<Operation>
     */
    public List<Operation> getDoadjustForwardOperations()
    {
        // A null return tells performBussinessProcess to skip the pre-send step.
        return null;
    }
    
	/**
	 * 根据参数传递的字符串生成QX命令对象
	 * 
	 * @param funCmd 生成配置功能命令对象
	 * @return 生成的Operation对象集合
	 */
	public ArrayList getSetOperationList(TEGenCfgFunCmd funCmd, Datainterface inputData)

	{
		ArrayList operationList = new ArrayList();

		// A null mapping yields an empty list, which leads performBussinessProcess into
		// handleOperationListEmpty.
		if (null == funCmd)
		{
			log.info("Parse atrribute To qx mapping file fail!");
			return operationList;
		}

		// 初始化操作集合
		BussinessParams bussinessparams = inputData.getBussinessParams();
		RowParams rowparams = null;
		Param param = null;

		// tmp is a one-row view of the input. Each row in turn is placed at index 0, so code that
		// reads row 0 sees the current row; with three rows, row 2 sits at index 0 while its
		// parameters are processed.
		Datainterface tmp = new Datainterface();// *存放循环中临时参数
		tmp.setBussinessParams(new BussinessParams());
		tmp.getBussinessParams().addRowParams(0, new RowParams());

		int len = bussinessparams.getRowParamsCount();
		for (int i = 0; i < len; i++)
		{
			rowparams = bussinessparams.getRowParams(i);
			tmp.getBussinessParams().setRowParams(0, rowparams);
			int size = rowparams.getParamCount();
			for (int j = 0; j < size; j++)

			{
				param = rowparams.getParam(j);
				// Only modified parameters produce operations. getSetAttrOperationList clears the
				// flag on group members it has already described, so if such a member comes later
				// in the row it produces nothing of its own.
				if (param.getModifyFlag())
				{

					getSetAttrOperationList(funCmd, operationList, param
							.getName(), tmp);
				}
			}
		}
		return operationList;
	}

	/**
	 * 根据参数传递的字符串生成QX命令对象
	 * 
	 * @param funCmd
	 *            生成配置功能命令对象
	 * @param operationList
	 *            输出参数，操作列表
	 * @param attrId
	 *            属性标识
	 * @param inputData
	 *            输入参数，界面数据
	 */
	public void getSetAttrOperationList(TEGenCfgFunCmd funCmd, ArrayList operationList, String attrId, Datainterface inputData)

	{
		// 获取日志描述
		if (!isThisAttrNeedLog(attrId))
		{
			return;
		}
		String detailDes = "";
		TENE neObj = TENEListMgr.getInstance().getNE(neid);

		if (null == funCmd)
			return;

		// The "set" mapping in funCmd is tried first; if it is absent, the attribute's mapping is
		// taken from TEPNPGenCfgAttrMgr for this element.
		TEGenCfgFunAttr funAttr = funCmd.getGenCfgFunAttr(attrId,"set");
		
		if (null == funAttr)
		{
		    TEPNPGenCfgAttrMgr attrMgr = TEPNPGenCfgAttrMgr.getInstance();
		    TEPNPGenCfgAttrObj pnpAttr = attrMgr.getAttrById(neid, attrId);
		    if(pnpAttr == null)
		    {
		        return;
		    }
		    funAttr = pnpAttr.getFunCmd().getGenCfgFunAttr(attrId, "set");
		    if (null == funAttr)
	        {
	            return;
	        }
		}
		
		ArrayList operationNameList = new ArrayList();

		// The primary command comes first and the optional additional command second; both are
		// passed to convertToOperation together.
		String operationName = funAttr.getPtcode();
		operationNameList.add(operationName);

		String additioncmd = funAttr.getAdditionCmd();
		
		//不支持附加命令的网元类型，不下发附加命令
		ArrayList notSpNETypeList=funAttr.getNotSupportNETypeList();
		// The additional command is suppressed for element types listed by the attribute, and also
		// when it is blank.
		if (notSpNETypeList.size()>0)
		{
			if (notSpNETypeList.contains(neObj.getNEType()))
			{
				additioncmd=null;
			}
		}
		if (null != additioncmd && !"".equals(additioncmd.trim()))

		{
			operationNameList.add(additioncmd);
		}

		// 获取操作列表
		ArrayList subOperationList = TEGenCfgDataConvertor.convertToOperation(
				funAttr, inputData, neid, operationNameList);
		if (null != subOperationList && !subOperationList.isEmpty())
		{
			operationList.addAll(subOperationList);
			// Only the first sub-operation's input parts are kept. writeLog later pairs inputList
			// with logInfoList by index to find each entry's error row.
			inputList.add(((Operation)subOperationList.get(0)).getInput().getPart());
			// *******************描述格式处理**************************
			String value = inputData.getBussinessParams().getRowParams(0)
					.getParam(attrId).getValue();
			//该网元类型的TIM模式属性，取描述前值加1
			if (neObj.getNEType()==67 && (attrId.equalsIgnoreCase("PM_TIM_MODEL") || attrId.equalsIgnoreCase("SM_TIM_MODEL") || attrId.equalsIgnoreCase("TCM_TIM_MODEL")))
			{
				int iValue=Integer.parseInt(value);
				iValue=iValue+1;
				value=String.valueOf(iValue);
			}
			
			//显示值可能由资源文件中找到，也可能为原始值Param.getValue()
			String attrValue=res.getString(attrId+"_"+value);
			if (attrValue.equalsIgnoreCase(attrId+"_"+value))
			{
				attrValue = value;
			}

			// 第一步：判断是否需要特殊处理
			if (isNeedHandle(attrId, attrValue))
			{
				// 第二步：进行特殊处理
				attrValue = specialHandle(attrId, attrValue, inputData, value,
						res);
			}

			detailDes += getAttrDescribe(attrId, attrValue);
		}

		// 获取分组属性的描述
		String groupAttr ="";
		Param param = null;
		StringBuffer sbAttr = new StringBuffer();
		// The other attributes in the same group are appended as ",name:value" pairs and their
		// modify flags are cleared, so they are not logged twice.
		int size = funAttr.getGroupAttrList().size();
		for(int i = 0; i < size; i++)
		{
		    groupAttr=(String)funAttr.getGroupAttrList().get(i);
		    if (!groupAttr.equalsIgnoreCase(attrId))

			{
				param = Datainterface.getParam(inputData.getBussinessParams()
						.getRowParams(0).getParam(), groupAttr);

				if (null != param)
				{
				    String attrValue1 = res
                            .getString(param.getName()
                                + "_" + param.getValue());
	                if (attrValue1.equalsIgnoreCase(param.getName()
	                    + "_" + param.getValue()) )
	                {
	                	attrValue1 = param.getValue();
	                }
					sbAttr.append(',').append(getAttrDescribe(
									param.getName(), attrValue1));

					param.setModifyFlag(false);//修改标志置为false，下面循环不再保存日志
				}
			}
		}

		// 增加描述到总描述中
		detailDes += sbAttr.toString();

		// 写日志
		String operObj = getOperObjStr(neObj, inputData);

		// A log entry is created only when some description was built. Its text is the operation
		// object, a colon, then the description.
		if (!"".equals(detailDes))
		{
			TELogInfo loginfo = new TELogInfo();
			loginfo.setOperateDesc(operObj+":"+detailDes);
			logInfoList.add(loginfo);
		}
	}

	/**
	 * 根据不同的属性获取描述
	 * 
	 * @param attrId
	 *            属性标识
	 * @param attrValue
	 *            属性值
	 * @return String 描述符
	 */
	protected String getAttrDescribe(String attrId, String attrValue)

	{
		// Combines the display name from res with the value, producing name:value.
		return res.getString(attrId) + ":" + attrValue;
	}

	/**
	 * 特殊处理
	 * 
	 * @param attrId
	 *            属性标识
	 * @param attrValue
	 *            属性值
	 * @param inputData
	 *            输入参数
	 * @param value
	 *            属性代码
	 * @param res
	 *            资源文件处理类
	 * @return 修改后的属性值
	 */
	public String specialHandle(String attrId, String attrValue,
			Datainterface inputData, String value, TEResourceUtil res)

	{
		// Default: the display value is kept unchanged. Override together with isNeedHandle.
		return attrValue;
	}

	/**
	 * 判断是否需要特殊处理
	 * 
	 * @param attrId
	 *            属性标识
	 * @param attrValue
	 *            属性值
	 * @return true 需要特殊处理 false 不需要特殊处理
	 */
	public boolean isNeedHandle(String attrId, String attrValue)

	{
		// Default: no attribute needs special handling.
		return false;
	}

	/**
	 * 判断属性是否需要做日志
	 * 
	 * @param attrId
	 *            属性id
	 * @return true 日志要做日志, false 不需要做日志
	 */
	public boolean isThisAttrNeedLog(String attrId)

	{
		// Default: every attribute is processed and logged.
		return true;
	}

	/**
	 * 命令下发后处理
	 * 
	 * @param neid
	 *            网元id
	 * @param subfunc
	 *            子功能
	 * @param operationList
	 *            操作列表
	 * @param filterErrorCodeList
	 *            异常码列表
	 */
	public void handleMessage(int neid, SubFunc subfunc,
			ArrayList operationList, ArrayList filterErrorCodeList)

	{
		// Replaces outputData with the converted reply data. The operation list passed in already
		// includes any pre-send operations.
		this.outputData = TEGenCfgDataConvertor.convertToDatainterface(neid,
				subfunc, operationList, filterErrorCodeList);
	}

	/**
	 * @return ArrayList 返回的错误异常码列表
	 * 实现类可以重写此方法，返回错误异常码列表
	 * 默认返回空
	 */
	public ArrayList getFilterErrorCodeList()
	{
		// A null return means the reply conversion applies no error-code filter.
		return null;
	}
	
	/**
     * 获取是否需要进行日志记录，默认为需要进行日志记录
     * @return 是true，否false
     */
	@Override
	public boolean isNeedOperationlog()
	{
		return true;
	}
	
	/**
	 * 写日志
	 * @param neid 网元id
	 * @param subfunc 子功能
	 * @param inputData 入参
	 * @param user 用户
	 * @param ipAddress ip地址
	 * @param outputData 出参
	 */
	public void writeLog(int neid,SubFunc subfunc,Datainterface inputData,String user,String ipAddress,
			Datainterface outputData)
	{
		try
		{
			// Exceptions raised here, such as from a non-numeric error code, are caught at the end
			// and only logged.
			int errorCode = Integer.parseInt(outputData.getErrorMessage()
					.getErrorcode());
			TELogInfo loginfo=null;
			
			int userID = 0;
			// The user string is parsed as an ID only when the system is not in single status. A
			// value that is not a number, or single status, leaves the ID at 0.
			if(TESysManagerConstants.SYS_SINGLE_STATUS != 
				TESysManagerBean.getInstance().getSysStauts())
			{
				try
				{
					userID = Integer.parseInt(user);
				}
				catch(Exception e){
					userID = 0;
				}
			}

			TENE neObj = TENEListMgr.getInstance().getNE(neid);
			String operObj="";
			if(null==neObj)
			{
				operObj=String.valueOf(neid);
			}
			else
			{
				operObj=neObj.getNEName();
			}
			
			// For codes other than 1 and 2, every entry gets the same outcome: result 2 for any
			// nonzero code, or 0. For codes 1 and 2, each entry's outcome is looked up separately
			// in the reply rows.
			if(errorCode != 2 && errorCode != 1)
			{
				int size=logInfoList.size();
				for (int i=0;i<size;i++)
				{
					loginfo=(TELogInfo)logInfoList.get(i);
					loginfo.setCmdID(subfunc.getCode());
					loginfo.setLocation(ipAddress);
					loginfo.setUserID(userID);
					loginfo.setUserName(TESysManagerBean.getInstance()
							.getSysUser());
					loginfo.setOperateName(subfunc.getSubFuncDes(neid));
					loginfo.setOperateObject(operObj);
					if(errorCode!=0)
					{
						loginfo.setResult(2);
					}
					else
					{
						loginfo.setResult(errorCode);
					}
					loginfo.setErrCode(errorCode);
					loginfo.setErrInfo(TEErrorResourceUtil
							.getErrCodeResWithDot(errorCode));
					TELogMgr.writeLog(loginfo);
				}
			}
			else
			{
				int size=logInfoList.size();
				
				for (int i=0;i<size;i++)
				{
					loginfo=(TELogInfo)logInfoList.get(i);
					loginfo.setCmdID(subfunc.getCode());
					loginfo.setLocation(ipAddress);
					loginfo.setUserID(userID);
					loginfo.setUserName(TESysManagerBean.getInstance()
							.getSysUser());
					loginfo.setOperateName(subfunc.getSubFuncDes(neid));
					loginfo.setOperateObject(operObj);
					// Each entry starts as a success and is marked failed only when one of the
					// error rows matches its command input.
					errorCode = 0;
					loginfo.setResult(errorCode);
					//给日志赋错误码，主要针对只有命令编码和槽位编号这两个必选项命令，
					//在获取该命令的返回码时，提取出错误码。
					RowParams rowparams = outputData.getBussinessParams()
							.getRowParams(outputData.getBussinessParams().getRowParamsCount() -1);
					
						for (int index = 0; index < rowparams
								.getRowErrorsCount(); index++)
						{
							if (isEqualsParams(inputList.get(i), rowparams
									.getRowErrors(index).getParam()))
							{
								loginfo.setResult(2);
								errorCode = Integer.parseInt(rowparams
										.getRowErrors(index).getErrorMessage()
										.getErrorcode());
								break;
							}
						}
					//设置错误码
					loginfo.setErrCode(errorCode);
					loginfo.setErrInfo(TEErrorResourceUtil
							.getErrCodeResWithDot(errorCode));
					TELogMgr.writeLog(loginfo);
				}
			}
		}
		catch (Exception e)
		{
			TELogFactory.getNormalLogger().error("Writer Log Fault:\n", e);
		}
	}

	/**
	 * 判断两个参数集合是否一致，只比较parts中所有的名称一致的参数值，如果类型不一致，返回否
	 * @param parts
	 * @param otherParams
	 * @return true、false
	 */
	protected boolean isEqualsParams(Part[] parts , Param[] otherParams)
	{
		Param otherParam=null;
		// Every part must have a parameter with the same name. For slotid, the part's value is
		// converted with getSlotIDFromSlot before comparing. Any other parameter with a null value
		// counts as a match.
		for (int i=0; i<parts.length;i++)
		{
			otherParam=Datainterface.getParam(otherParams, parts[i].getName());
			if (null==otherParam)
				return false;
			
           if (otherParam.getName().equalsIgnoreCase("slotid"))
            {
               int slotid = Integer.parseInt(parts[i].getValue());
               {
            	   if(!otherParam.getValue().equals(String.valueOf(TEBoardUtil.getSlotIDFromSlot(neid, slotid))))
            	   {
            		   return false;
            	   }
               }
            }
            else
            {
                if (null != otherParam.getValue())
                {
                    if (!otherParam.getValue().equals(parts[i].getValue()))
                    {
                        return false;
                    }
                }
            }
			
		}
		return true;
	}
	
	/**
	 * 获取日志描述字符串
	 * @param neObj
	 * @param inputData
	 * @return 操作对象描述
	 */
	public String getOperObjStr(TENE neObj,Datainterface inputData)
	{
		// Builds a label such as NEName-subrack-slot-boardTypeName-port-path-switch. The subrack
		// is omitted when empty, and all board details are omitted when there is no slotid.
		String operObj="";
		if(null==neObj)
		{
			operObj=String.valueOf(neid);
		}
		else
		{
			operObj=neObj.getNEName();
		}
			
		if(null != inputData.getBussinessParams().getRowParams(0)
				.getParam("slotid"))
		{
			int slotid = Integer.parseInt(inputData.getBussinessParams()
					.getRowParams(0).getParam("slotid").getValue());
			
			int boardtype=TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
			String subrackname = TEBoardUtil.getSubrackNameFromSlot(neid, slotid);
			if(!"".equals(subrackname))
			{
				operObj += "-"+subrackname;
			}
			operObj += "-"+TEBoardUtil.getSlotIDFromSlot(neid, slotid);
			operObj += "-"+TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype);
			
			Param portParam=inputData.getBussinessParams()
			.getRowParams(0).getParam("port");
			if (null != portParam)
			{
				String portName="";
				int portNO=Integer.parseInt(portParam.getValue());
				// Port numbers of 32768 and above are shown as a VCTRUNK index; for example, 32770
				// becomes VCTRUNK2.
				if (32768>portNO)
				{
					portName=TEGenCfgDataConvertor.getPortName(neid, slotid, boardtype, portNO, subFunc.getPortType());
				}
				else
				{
					portName="VCTRUNK"+(portNO-32768);
				}
				operObj += "-"+portName;
			}
			
			Param path=inputData.getBussinessParams()
			.getRowParams(0).getParam("path");
			// Path values of undefined, 0 or -1 are left out of the label.
			if (null != path && !"undefined".equalsIgnoreCase(path.getValue().trim())
					&& !"0".equalsIgnoreCase(path.getValue().trim())
					&& !"-1".equalsIgnoreCase(path.getValue().trim()))
			{
				operObj += "-"+path.getValue();
			}
			
			Param switchParam=inputData.getBussinessParams()
			.getRowParams(0).getParam("switch");
			if (null != switchParam)
			{
				operObj += "-"+switchParam.getValue();
			}
		}
		
		return operObj;
	}
    
    /**
     * 获取超时时间,默认为20
     * @return 超时时间
     */    
    public int getTimeOut()
    {
    	// Returns TIME_OUT, which defaults to 20 unless a subclass changes the field or overrides
    	// this method.
    	return TIME_OUT;
    }

        
}
