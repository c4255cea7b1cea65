/*
 * Creates EVPL Ethernet services on one board of a network element from the request's row
 * parameters. A request is either a double-VLAN add or delete on a QinQ link, or a general create
 * built by the inherited getOperation plus any extra operations from getOtherOperation. The
 * resulting operations are sent in batches of at most 400 and the replies go to handleMessage; an
 * operation log may then be written. When the create succeeds and a cVlanPri is supplied,
 * setVlanPri runs a follow-up query and set-priority exchange. In integrated mode the link IDs
 * that exist before the create are captured first, so that only newly created EVPLs are read back
 * and announced in a create notification. slotID, srcPort and snkPort are parsed once from the
 * first row and shared by every later step, including the log text built in getDetailInfo.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.service_v2r6c01;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.ethxc.TEEthXCNoticeMgr;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.ethxc.TEEthXCUtil;
import com.huawei.nglct.nemgr.ip.ngwdm.service.TEIPUtils;
import com.huawei.nglct.nemgr.ip.ngwdm.service.db.TECreateEVPLDBHandler;
import com.huawei.nglct.nemgr.ip.ngwdm.service.db.TELinkIDGenerator;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEEtherEVPLMOPO;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 以太网方案中创建EVPL业务Bean类
 */
public class TECreateEVPLBean extends TECommonWriteLogBean {
	
	/**
     * 槽位ID
     */
    int slotID = -1;

    /**
     * 源端口号
     */
    int srcPort = -1;

    /**
     * 宿端口号
     */
    int snkPort = -1;

    /**
     * 记录下发命令返回错误码
     */
    private ArrayList rowErrorList = new ArrayList();

    /**
     * QinQ内部连接类型"6"的标识
     */
    public static final String TYPE_QINQINLINKSL = "6";
    
    /**
     * QinQ内部连接类型"7"的标识
     */
    public static final String QINQINLINKSL_DOUBLE = "7";
    
	/**
	 * EVPL业务每次下发的最大数量
	 */
	private static final int PER_OPER_COUNT = 400;
      
    /**
     * 当前系统语言
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    /**
     * Relative path of the resource file for the current language. It holds the log labels that
     * getDetailInfo looks up, such as board, srcPort and snk_CVlan. The language suffix is read
     * once, when the class loads.
     */
    private static final String SERVICE_RES = "ip" + File.separator + "ngwdm" + File.separator + "res"
            + File.separator + "ipservice" + File.separator + "ethernetInfo_" + LANGUAGE + ".ini";
        
    /**
     * Stays null until getDetailInfo loads it from SERVICE_RES for the current NE.
     */
    private TEResourceUtil resourceUtil = null;
    
    /**
     * 应答处理函数
     * @param neid
     * @param subFunc
     * @param inputData
     * @param memeryData
     * @param user
     * @param ipAddress
     * @return 应答Datainterface
     */
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress) {
    	
        // NE-ID
        this.neid = neid;

        // SubFunc信息
        this.subfunc = subFunc;

        // SubFunc请求
        this.inputData = inputData;
        
        // 获取请求参数
        RowParams[] rowParams = inputData.getBussinessParams().getRowParams();

        //获得槽位ID，源端口，宿端口
        Param[] paramArr = rowParams[0].getParam();
        // The loop starts at index 0, so every parameter of the first row is read as slotID,
        // srcPort or snkPort.
        int len = paramArr.length;
        // When a name appears more than once, the later match overwrites the earlier one. A
        // non-numeric value for any of the three names makes Integer.parseInt throw
        // NumberFormatException before anything is sent. A name that is absent leaves its field at
        // its current value, which is -1 on a fresh bean.
        for(int i = 0; i < len; i++)
        {
            String name = paramArr[i].getName();
            String value = paramArr[i].getValue();

            if (name.equalsIgnoreCase("slotID"))
            {
            	slotID = Integer.parseInt(value);
            }

            if (name.equalsIgnoreCase("srcPort"))
            {
            	srcPort = Integer.parseInt(value);
            }

            if (name.equalsIgnoreCase("snkPort"))
            {
            	snkPort = Integer.parseInt(value);
            }
        }
        
        // 保存创建前的linkIDList，用于之后找出新创建的EVPL
        List<Integer> oldLinkIDList = new ArrayList<Integer>();
        // The generator is always created because later steps take it as an argument. It is
        // initialised with this NE and slot only when a create notification is needed.
        TELinkIDGenerator lineIDGenerator = new TELinkIDGenerator();
        if (this.isNeedSendCreateNtf()) { // 一体化模式才需要维护服务拓扑
            lineIDGenerator.init(neid, slotID);
            // In integrated mode this holds the IDs known before any command is sent; otherwise it
            // stays empty.
            oldLinkIDList = lineIDGenerator.getGeneratedLinkIDList();
        }

        // 根据请求指定的operateType参数的不同处理方法也不同
        Param operateType = rowParams[0].getParam("operateType");
        // A missing operateType, or addsvlanbi in any letter case, takes the general create path.
        // For any other value, exactly AddDouble (case-sensitive) adds, and every other value, for
        // example adddouble, deletes.
        if (null != operateType && !"addsvlanbi".equalsIgnoreCase(operateType.getValue())) {

            // 增加或删除双层vlan的处理
        	operationList = new ArrayList();

            if ("AddDouble".equals(operateType.getValue())) {
                // Each double-VLAN helper reads only the first row and appends one operation to
                // the fresh operationList.
                getAddDoubleOperation(rowParams[0], lineIDGenerator);
            } else {
                getDeleteDoubleOperation(rowParams[0], lineIDGenerator);
            }
        } else {
            // 对输入数据中的linkID进行处理
            Datainterface data = TEIPUtils.resetInputData(inputData, lineIDGenerator);

            // 得到创建EVPL的命令
            operationList = getOperation(neid, subFunc, data, memeryData);

            // 获取其他QinQ类型EVPL创建的Operation
            operationList.addAll(getOtherOperation(neid, data, lineIDGenerator));
        }
        
        // An empty or null list returns at once with the error message for code 0. Logging,
        // priority setting and notification are all skipped.
        if (null == operationList || operationList.size() == 0) {
        	outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            return outputData;
        }
        
		// Example with 950 operations: the batches cover indexes 0-399, 400-799 and 800-949. The
		// last batch is shortened because 800 + 400 exceeds 950.
		int result = 0;
		ArrayList operList = null;
		int m = PER_OPER_COUNT; // 每次下发的数量
		int n = operationList.size();
		for (int j=0; j < n; j += m) {
			operList = new ArrayList();
			// 若已无指定数量的数据则将剩余数据全部下发
			if (j+m > n) {
				operList.addAll(operationList.subList(j, n));
			} else { // 若还有指定数量的数据没下发则按照指定数量每次下发
				operList.addAll(operationList.subList(j, j+m));
			}
			
			// 发送命令
			int batchResult = sendMessage(neid, operList);
			if (result == 0) {
				result = batchResult;
			}
		}
		
		// The first failure code among all batches is kept and tested here; later batches do not
		// replace it.
		if (result == 0) {
	        // 处理信息
            ArrayList filterErrorCodeList = getFilterErrorCodeList();
            // handleMessage is given the full operationList rather than only the last batch.
            handleMessage(neid, operationList, subFunc, filterErrorCodeList);
        } else {
            // 通信出错直接设置错误码
        	outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        }
		
		// 记录操作日志
		if (this.isNeedOperationlog()) {
			// The log is written on success and on failure alike, after outputData already carries
			// its error message.
			writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
		}
        
        Param cVlanPri = rowParams[0].getParam("cVlanPri");
        // Success here means the error code string equals 0 exactly.
        if (outputData.getErrorMessage().getErrorcode().equals("0")) { //若命令执行成功
	        if (null != cVlanPri &&
	            !"".equals(cVlanPri.getValue())) { //设置默认优先级
	            this.setVlanPri(rowParams);
	        }
        }
		
        //非一体化模式不需要发送创建通知
        if (this.isNeedSendCreateNtf()) {
            //获取创建成功的EVPL数据
            List<TEEtherEVPLMOPO> evplMOList = TECreateEVPLDBHandler.getCreatedEVPL(neid, slotID, oldLinkIDList);
            //按照LinkID生成器对创建成功的数据进行整理
            evplMOList = TECreateEVPLDBHandler.sortByGenerator(evplMOList, lineIDGenerator);
            //发送通知
            if (!evplMOList.isEmpty()) {
            	// NE and slot come from the first row, so every created EVPL is reported on
            	// slotID.
            	TEEthXCNoticeMgr.sendCreateNtf(TEEthXCUtil.poEthXC2AsnEthXC(neid, slotID, evplMOList));
            }
        }

        return outputData;
    }
    
    /**
     * 获取其他类型的交叉类型Operation集合（默认返回空的Operation集合）
     * @param neid NE号
     * @param data Datainterface
     * @param lineIDGenerator TELinkIDGenerator 生成ID的类
     * @return Operation集合
     */
    protected List getOtherOperation(int neid, Datainterface data,
            TELinkIDGenerator lineIDGenerator) {
        // The base version contributes nothing. An override returns extra operations, which are
        // appended after the getOperation results and sent in the same batches.
        List<Operation> operList = new ArrayList<Operation>();
        return operList;
    }

    /**
     * 处理输入数据中的linkID，未指定或为0时由生成器生成
     * @param inputData Datainterface 输入的数据
     * @param lineIDGenerator TELinkIDGenerator 生成ID的类
     * @return 处理完的输入数据
     */ 
    protected Datainterface resetInputData(Datainterface inputData,
			TELinkIDGenerator lineIDGenerator) {

		// 对输入数据中的linkID进行处理
		int linkID = -1;

		RowParams rowParams = null;

		BussinessParams bussiness = inputData.getBussinessParams();

		// 设置参数
		int iSize = bussiness.getRowParamsCount();
		// Rows are handled in order, so generated IDs are drawn from the generator in row order.
		// The rows of the given inputData are changed in place, and that same object is returned.
		for (int i = 0; i < iSize; i++) {
			rowParams = bussiness.getRowParams(i);

			// 获取LinkID
			linkID = 0;

			// A non-zero value is kept. A null value or 0 makes the generator supply a new ID and
			// log it. A non-numeric value makes parseInt throw.
			Param param = rowParams.getParam("linkID");
			if (param == null) {

				// 生成LinkID
				linkID = lineIDGenerator.generateLinkID();
				TELogFactory.getE2ELogger().info("generate linkID->" + linkID);
			} else {
				String partValue = param.getValue();

				if (partValue != null && 0 != Integer.parseInt(partValue)) {
					linkID = Integer.parseInt(partValue);
				} else {

					// 生成LinkID
					linkID = lineIDGenerator.generateLinkID();
					TELogFactory.getE2ELogger().info("generate linkID->" + linkID);
				}
			}

			// 设置LinkID
			rowParams.getParam("linkID").setValue(String.valueOf(linkID));
		}

		return inputData;
	}
    
    /**
     * 是否在创建业务后发送创建通知，一体化模式下发送
     */
    protected boolean isNeedSendCreateNtf() {
		boolean isNeed = false;
		// The mode is read from the system manager on every call, so a mode change applies to the
		// next request.
		if (TESysManagerBean.getInstance().isIntegratedStatus()) {
			isNeed = true;
		}
		return isNeed;
	}	
    
    /**
     * 创建成功是否保存到数据库
     */
    protected boolean isNeedSaveDBOnCreate() {
        return false;
    }
    
    /**
     * 激活成功是否保存到数据库
     */
    protected boolean isNeedSaveDBOnActive() {
        return false;
    }
    /**
     * 获取增加双层vlan的Operation
     * @param rowParam 输入参数
     * @param lineIDGenerator TELinkIDGenerator LinkID生成器
     */
    private void getAddDoubleOperation(RowParams rowParam, TELinkIDGenerator lineIDGenerator) {
        // The add command carries the sink-side C-VLAN and S-VLAN. The linkID parameter must be
        // present, because getValue is called on it directly. A null value or 0 is replaced by a
        // generated ID; for example, linkID 0 becomes the next ID from the generator.
        Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_ADD_QINQINLINK_DOUBLEVLAN");
        Input input = oper.getInput();

        input.setPartValue("slotid", "" + slotID);

        int linkID = 0;

        //生成LinkID
        String addLinkIDStr = rowParam.getParam("linkID").getValue();
        if (null != addLinkIDStr) {
            linkID = Integer.parseInt(addLinkIDStr);
        }
        if (0 == linkID) {
            linkID = lineIDGenerator.generateLinkID();
            TELogFactory.getE2ELogger().info("generate linkID->" + linkID);
        }
        input.setPartValue("linkID", String.valueOf(linkID));
        input.setPartValue("srcPort", "" + srcPort);
        input.setPartValue("snkPort", "" + snkPort);
        input.setPartValue("snkCVlan", rowParam.getParam("snkCVlan").getValue());
        input.setPartValue("snkSVlan", rowParam.getParam("snkSVlan").getValue());

        operationList.add(oper);
    }

    /**
     * 获取删除双层vlan的Operation
     * @param rowParam 输入参数
     * @param lineIDGenerator TELinkIDGenerator linkID生成器
     */
    private void getDeleteDoubleOperation(RowParams rowParam,
            TELinkIDGenerator lineIDGenerator) {
        // Unlike getAddDoubleOperation, this path sends the source-side C-VLAN and S-VLAN in place
        // of the sink side. linkID is resolved the same way.
        Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_ADD_QINQELINK_DOUBLEVLAN");
        Input input = oper.getInput();

        input.setPartValue("slotid", "" + slotID);

        int linkID = 0;

        //生成LinkID
        String linkIDStr = rowParam.getParam("linkID").getValue();
        if (null != linkIDStr) {
            linkID = Integer.parseInt(linkIDStr);
        }
        if (0 == linkID) {
            linkID = lineIDGenerator.generateLinkID();
            TELogFactory.getE2ELogger().info("generate linkID->" + linkID);
        }
        input.setPartValue("linkID", String.valueOf(linkID));
        input.setPartValue("srcPort", "" + srcPort);
        input.setPartValue("srcCVlan", rowParam.getParam("srcCVlan").getValue());
        input.setPartValue("srcSVlan", rowParam.getParam("srcSVlan").getValue());
        input.setPartValue("snkPort", "" + snkPort);

        operationList.add(oper);
    }
    
    /**
     * 设置vlan优先级
     */
    private void setVlanPri(RowParams[] rowParams)
    {
        //查询链接ID
        String linkID = "";

        // count reaches 1 at most, once a QinQ link matching a request row is found; linkID then
        // holds that link's ID.
        int count = 0;

        ArrayList operList = new ArrayList();

        Operation qinqLinkOper = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_GET_QINQLINK");

        Input qinqLinkOperInput = qinqLinkOper.getInput();
        qinqLinkOperInput.setPartValue("slotID", "" + slotID);
        // The query is sent with link ID 0. Every output in the reply is then scanned for a
        // matching QinQ link.
        qinqLinkOperInput.setPartValue("linkID", "0");

        operList.add(qinqLinkOper);
        
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operList, 10);

		// A non-zero return code ends the priority step without touching outputData, so the
		// reported create result stays as it was.
		if (result.retCode != 0) {
        	return;
		}
        
        Operation tmpOper = (Operation)(operList.get(0));
        Output[] outputArr = tmpOper.getOutput();
        int len = outputArr.length;

        for (int i = 0; i < len; i++) {
            Output output = outputArr[i];

            // 检查返回的错误码
            Fault[] faultArr = output.getFault();
            int len2 = faultArr.length;

            for (int j = 0; j < len2; j++) {
                Fault setVlanPriFault = faultArr[j];

                // A non-zero fault code in any output records a row error tagged ADD SVLAN and
                // abandons the search, leaving outputData unchanged.
                int faultCode = Integer.parseInt(setVlanPriFault.getCode());
                if (faultCode != 0) {
                	TELogFactory.getNormalLogger().info(
                            TEErrorResourceUtil.getErrCodeResWithDot(neid, faultCode));

                    RowErrors rowError = new RowErrors();
                    Param errorParam = new Param("errorBbj", neid + "ADD SVLAN");
                    rowError.addParam(errorParam);
                    rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, faultCode));
                    rowErrorList.add(rowError);

                    return;
                }
            }

            Part[] partArr = output.getPart();

            // 检查是否为QinQ类型
            String linkType = Definitions.getParam(partArr, "linkType").getValue();

            // Only link types 6 and 7 are compared against the request rows; every other output is
            // skipped.
            if (TYPE_QINQINLINKSL.equals(linkType) || QINQINLINKSL_DOUBLE.equals(linkType)) {
                // 根据当前输入匹配源端口，宿端口，源vlan，宿vlan
                int lenRow = rowParams.length;

                // A row matches when source port, sink port, source S-VLAN and sink S-VLAN all
                // equal the reply's strings exactly. For example, reply srcPort 1 and row srcPort
                // 01 do not match. The first matching row ends this loop, and count 1 then ends
                // the output loop.
                for (int j = 0; j < lenRow; j++) {
                    RowParams rowParam = rowParams[j];

                    // 源端口
                    String srcPort = Definitions.getParam(partArr, "srcPort").getValue();
                    // Every row checked here must carry srcPort, snkPort, srcSVlan and snkSVlan
                    // with non-null values, because getValue and equals are called on them
                    // directly.
                    String tmpV = rowParam.getParam("srcPort").getValue();
                    if (!tmpV.equals(srcPort)) {
                        continue;
                    }

                    //宿端口
                    String snkPort = Definitions.getParam(partArr, "snkPort").getValue();
                    tmpV = rowParam.getParam("snkPort").getValue();
                    if (!tmpV.equals(snkPort)) {
                        continue;
                    }

                    //源vlan
                    String srcSVlan = Definitions.getParam(partArr, "srcSVlan").getValue();
                    tmpV = rowParam.getParam("srcSVlan").getValue();
                    if (!tmpV.equals(srcSVlan)) {
                        continue;
                    }

                    //宿vlan
                    String snkSVlan = Definitions.getParam(partArr, "snkSVlan").getValue();
                    tmpV = rowParam.getParam("snkSVlan").getValue();
                    if (!tmpV.equals(snkSVlan)) {
                        continue;
                    }

                    // 查到linkID
                    linkID = Definitions.getParam(partArr, "linkID").getValue();

                    count++;

                    break;
                }

                if (1 ==count)
                {
                    break;
                }
            }
        }

        //没找到匹配的交叉连接
        if (0 == count)
        {
            return;
        }

        //单板类型为1557和2217时不设置默认优先级
        if (TEConfigurationDataMgr.getInstance().getBoardType(neid, slotID) != 1557
                && TEConfigurationDataMgr.getInstance().getBoardType(neid, slotID) != 2217) {
            ArrayList operListPri = new ArrayList();

            // Only the one located linkID is set. cVlanPri and sVlanPri come from the first row,
            // whichever row matched.
            Operation operPri1 = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_SET_QINQINLINKDEFVLANPRI");

            Input inputPri1 = operPri1.getInput();
            inputPri1.setPartValue("slotid", "" + slotID);
            inputPri1.setPartValue("linkID", linkID);
            inputPri1.setPartValue("cVlanPri", rowParams[0].getParam("cVlanPri").getValue());
            inputPri1.setPartValue("sVlanPri", rowParams[0].getParam("sVlanPri").getValue());

            operListPri.add(operPri1);

            OperationResult resultPri = TENECommMgr.getInstance().sendCommand(neid, operListPri, 10);

            //判断有无直接返回的错误码
            if (resultPri.retCode != 0) {
                ErrorMessage bigErr = TEErrorResourceUtil.getErrorMessage(resultPri.retCode);
                outputData.setErrorMessage(bigErr);

                return;
            }

            int size = operListPri.size();

            for (int n = 0; n < size; n++) {
                tmpOper = (Operation)(operListPri.get(0));
                outputArr = tmpOper.getOutput();

                int len1 = outputArr.length;

                for (int i = 0; i < len1; i++) {
                    Output output = outputArr[i];

                    Fault[] faultArr = output.getFault();

                    int len2 = faultArr.length;

                    for (int j = 0; j < len2; j++) {
                        Fault fault = faultArr[j];

                        int code = Integer.parseInt(fault.getCode());

                        // The first non-zero fault adds a row error tagged Set Priority, replaces
                        // the message in outputData and ends the method.
                        if (code != 0) {
                        	TELogFactory.getNormalLogger().info(
                                    TEErrorResourceUtil.getErrCodeResWithDot(neid, code));

                            RowErrors evplRrowError = new RowErrors();
                            Param errorParam = new Param("errorBbj", neid + "Set Priority");
                            evplRrowError.addParam(errorParam);
                            evplRrowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, code));
                            rowErrorList.add(evplRrowError);

                            ErrorMessage bigErr = TEErrorResourceUtil.getErrorMessage(code);
                            outputData.setErrorMessage(bigErr);

                            return;
                        }
                    }
                }
            }
        }
    }
    
    /**
     * 子类重载实现
     * @return 是否是单一日志
     */
    protected boolean isSingletonLog() {
        return true;
    }

    /**
     * 获得记录日志的详细信息，方便用户查看， 由各子类根据特定的格式来实现
     * 
     * @param rParamsArr
     *            RowParams[] 传入的参数
     * @return String 返回结果，做为日志的详细信息记录
     */
    public String getDetailInfo(RowParams[] rParamsArr) {

		// Builds text of the form board label, optional subrack and dash, board name, source port,
		// sink port, any VLAN parts and an optional direction label. All labels come from the
		// language resource file.
		StringBuffer operDesc = new StringBuffer();

		// 源端口ID显示
		String srcPortName = "";
		// Ports below 32768 print as PORT plus the number; 32768 and above print as VCTRUNK plus
		// the offset from 32768. For example, 5 gives PORT5 and 32770 gives VCTRUNK2.
		if (32768 > srcPort) {
			srcPortName = "PORT" + srcPort;
		} else {
			srcPortName = "VCTRUNK"
			        + (srcPort - 32768);
		}

		// 宿端口ID显示
		String snkPortName = "";
		if (32768 > snkPort) {
			snkPortName = "PORT" + snkPort;
		} else {
			snkPortName = "VCTRUNK"
			        + (snkPort - 32768);
		}

		// The resource is reloaded on every call for the current NE, replacing the field.
		resourceUtil = TEGetFilePath.getResource(neid, SERVICE_RES);

		// 单板、源端口和宿端口描述
		operDesc.append(resourceUtil.getString("board")).append(':');
		
		String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slotID);
		// The subrack name and its dash are added only when the name is non-empty.
		if (!"".equals(subrackName)) {
			operDesc.append(subrackName).append('-');
		}
		
		operDesc.append(TEBoardUtil.getShelfBoardName(neid, slotID)).append(',').append(
		        resourceUtil.getString("srcPort")).append(':').append(srcPortName).append(',')
		        .append(resourceUtil.getString("snkPort")).append(':').append(snkPortName);

		// VLAN values come only from the first row. C-VLANs are printed from srcCVlanLog and
		// snkCVlanLog, so those parameters must exist whenever srcCVlan or snkCVlan does. S-VLANs
		// are printed from their own parameters.
		RowParams rowParams = inputData.getBussinessParams().getRowParams(0);

		String operationLog1 = "";
		String operationLog2 = "";
		String operationLog3 = "";
		String operationLog4 = "";

		// 源c-vlan
		if (null != rowParams.getParam("srcCVlan")) {
			operationLog1 = "," + resourceUtil.getString("src_CVlan") + ":"
			        + getVlanValue(rowParams.getParam("srcCVlanLog").getValue());
		}

		// 宿c-vlan
		if (null != rowParams.getParam("snkCVlan")) {
			operationLog2 = "," + resourceUtil.getString("snk_CVlan") + ":"
			        + getVlanValue(rowParams.getParam("snkCVlanLog").getValue());
		}

		// 源s-vlan
		if (null != rowParams.getParam("srcSVlan")) {
			operationLog3 = "," + resourceUtil.getString("src_SVlan") + ":"
			        + getVlanValue(rowParams.getParam("srcSVlan").getValue());
		}

		// 宿s-vlan
		if (null != rowParams.getParam("snkSVlan")) {
			operationLog4 = "," + resourceUtil.getString("snk_SVlan") + ":"
			        + getVlanValue(rowParams.getParam("snkSVlan").getValue());
		}

		// 第二行为反向业务时视为双向
		int len = 1;
		// The service counts as bidirectional when the second row's ports are the first row's
		// ports swapped. For example, a first row from 3 to 5 and a second row from 5 to 3 set len
		// to 2, and serviceDirection1 is then appended.
		if (len < inputData.getBussinessParams().getRowParamsCount()) {
			RowParams rowParams2 = inputData.getBussinessParams().getRowParams(1);

			if (srcPort == Integer.parseInt(rowParams2.getParam("snkPort").getValue())
			        && snkPort == Integer.parseInt(rowParams2.getParam("srcPort").getValue())) {
				len = 2;
			}
		}

		// In each part, the first ':,' sequence is reduced to ':', so a value that begins with a
		// comma is shown without that comma.
		operDesc.append(operationLog1.replaceFirst(":,", ":")).append(
		        operationLog2.replaceFirst(":,", ":")).append(operationLog3.replaceFirst(":,", ":"))
		        .append(operationLog4.replaceFirst(":,", ":"));

		if (2 == len) {
			operDesc.append(',').append(resourceUtil.getString("serviceDirection1"));
		}

		return operDesc.toString();
	}

	private String getVlanValue(String id) {
		// Null and 65535 both print as a dash; every other value is printed as given.
		if (id == null || id.equals("65535"))
			return "-";
		else
			return id;
	}
}
