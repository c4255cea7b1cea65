/*
 * Builds and post-processes the set commands for OTN overhead configuration on one network
 * element, and builds the text that describes the object being set. Before sending,
 * handleOtnModelPath rewrites each input row's grade and path from management-side values to
 * element-side values, using the TEOTNModelDataMgr model and the layer chosen by getOtnLayer.
 * getSetOperationList then drops verify commands for some elements. After the commands run,
 * handleMessage can store the results of successful TTI set commands in the database, converts
 * SM-layer paths back to management-side values, and builds outputData. The inherited neid and
 * subFunc fields select the element and the management item throughout.
 */
package com.huawei.nglct.nemgr.marine.ophbyte.otn;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.db.jni.dbservice.bean.TEGnlValueElement;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.marine.wdminterface_u2kv1r7c00.objtypeid.TEPartSource;
import com.huawei.nglct.ngwdm_pub.TEOTNModelDataMgr;
import com.huawei.nglct.ngwdm_pub.TEOTNModelShowPathMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.nglct.util.xml.TEResourceManager;
import com.huawei.trans.gnlcfg.frame.cmd.TEGenCfgCmdFactory;
import com.huawei.trans.gnlcfg.frame.cmd.TEGenCfgFunCmd;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgDataConvertor;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgSetBean;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TEOTNSetBean extends TEGenCfgSetBean {
    /**
     * Sets the inherited TIME_OUT to 120 for every instance; its unit is defined by the base
     * class.
     */
    public TEOTNSetBean() {
    	TIME_OUT = 120;
	}

    // ODU颗粒度
    private static final String[][] ODUGRADE = {{"ODU1"}, {"ODU2"}, {"ODU3"}, {"ODU5g"},
            {"ODU0"}, {"ODU4"}, {"ODUFLEX"}};
    // OTU颗粒度
    private static final String[][] OTUGRADE = {{"OTU1"}, {"OTU2"}, {"OTU3"}, {"OTU5g"},
            {"OTU0"}, {"OTU4"}};
    /**
     * Indexed by level - 2 in getOperObjStr, so level 5 reads index 3, "TCM4".
     */
    private static final String[][] TCMLEVEL = {{"TCM1"}, {"TCM2"}, {"TCM3"}, {"TCM4"},
            {"TCM5"}, {"TCM6"}};
    /**
     * Levels are compared with the "level" param or with getOtnLayer: level 1 selects ODU names,
     * level 8 selects OTU names and is the only level hanldeOtnModelPath converts back, and level
     * 9 gets no TCM suffix.
     */
    private static final int PMLEVEL = 1;
    private static final int SMLEVEL = 8;
    private static final int OTSLEVEL = 9;
    /**
     * Marker value meaning that no path or no grade was given; nothing is appended for it in the
     * object string.
     */
    private static final int GRADE_NULL = 255;

    @Override
	public ArrayList getSetOperationList(TEGenCfgFunCmd funCmd, Datainterface inputData) {
    	// Must run before super builds the operations, because it rewrites grade and path in the
    	// input rows in place and the operations are built from those rows.
    	handleOtnModelPath(inputData);
		ArrayList operationList = super.getSetOperationList(funCmd, inputData);
		
		TENE ne = TENEListMgr.getInstance().getNE(neid);
		// 指定网元类型或不支持校验的网元，不发送校验命令
		if (null != ne &&
		        (112 == ne.getNEType()
		        || 111 == ne.getNEType()
		        || 117 == ne.getNEType()
		        || 118 == ne.getNEType()
		        || TESpecialAttrMgr.getInstance().isNENotSupport(neid, "TE_FUNC_CFG_OTN_OVERHEAD",
		                "NE_ATTR_NOSUPPORT_VERIFY"))) {
		    // Walks backward so that removing an entry does not shift entries not yet visited.
		    for (int i = operationList.size() - 1; i >= 0; i--) {
		        Operation oper = (Operation) operationList.get(i);
		        if ("NSCMD_CFG_VERIFY".equals(oper.getName())) {
		            operationList.remove(i);
		        }
		    }
		}
		
		return operationList;
	}

    /**
     * 下发前根据{@link TEOTNModelDataMgr}里维护的资源模型，将网管路径转换为网元路径
     * @param inputData
     */
	private void handleOtnModelPath(Datainterface inputData) {
		int len = inputData.getBussinessParams().getRowParamsCount();
		for (int i = 0; i < len; i++) {
			RowParams rowparams = inputData.getBussinessParams().getRowParams(i);
	   		// Every row must carry a numeric slotid; the board type is looked up from it.
	   		int slotId = Integer.parseInt(rowparams.getParam("slotid").getValue());
	   		int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotId);
	   		TEOTNModelDataMgr otnModelInstance = TEOTNModelDataMgr.getInstance();
	   		// The board's grade is used only when the row has no non-empty grade param.
	   		int grade = otnModelInstance.getGradeFromBoard(boardType);
	   		
	   		// 未带路径时默认为1
			int nmPath = 1;
			if (rowparams.getParam("path") != null && rowparams.getParam("path").getValue() != null) {
				nmPath = Integer.parseInt(rowparams.getParam("path").getValue());
			}
			
			// grade大于1200时减去1200，转为外部维度
			if (rowparams.getParam("grade") != null 
					&& rowparams.getParam("grade").getValue() != null
					&& !rowparams.getParam("grade").getValue().equals("")) {
				grade = Integer.parseInt(rowparams.getParam("grade").getValue());
				// Values above 1200 are shifted down, for example 1203 becomes 3, and the result
				// is written back so the row is sent with the shifted value.
				if (grade > 1200) {
					grade = grade - 1200;
				}
				rowparams.getParam("grade").setValue(String.valueOf(grade));
			}

			// This is -1 when the management item code is not in getOtnLayer's table, and it is
			// still passed to the model.
			int layer = getOtnLayer();

			int nePath = otnModelInstance.getNePath(layer, grade, nmPath, boardType);
			// -1 means the model has no mapping, and the row's path is left unchanged then, as it
			// is when the row has no "path" param.
			if (nePath != -1 && rowparams.getParam("path") != null) {
				// The row's path now holds the element-side path from the model, for example the
				// path that management path 1 maps to for this layer, grade and board.
				rowparams.getParam("path").setValue(String.valueOf(nePath));
			}
		}
	}

	/**
	 * 根据管理项获得otn层
	 * 
	 * @return int类型的层，未知时为-1
	 */
	private int getOtnLayer() {
	    int layer = -1;
        // Codes 2105848, 2105850, 2105854 and 2106555 give layer 1, codes 2105852 and 2180061 give
        // layer 8, and any other code leaves -1.
        switch (subFunc.getCode()) {
            case 2105848:
                layer = 1;
                break;
            case 2105850:
                layer = 1; 
                break;
            case 2105852:
            case 2180061:
                layer = 8;
                break;
            case 2105854:
                layer = 1; 
                break;
            case 2106555:
                layer = 1; 
                break;
            default:
                break;
        }
        
        return layer;
    }

    /**
     * 拼接操作对象描述：网元-子框-槽位-板卡-端口-颗粒度/路径-TCM
     */
    @Override
    public String getOperObjStr(TENE neObj, Datainterface inputData) {
        StringBuffer operObj = new StringBuffer();
        if (null == neObj) {
            operObj.append(String.valueOf(neid));
        } else {
            operObj.append(neObj.getNEName());
        }

        // Only row 0 is read, and it must carry numeric slotid and port params.
        int slotid = Integer.parseInt(inputData.getBussinessParams().getRowParams(0)
                .getParam("slotid").getValue());
        int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);

        int portID = Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam(
                "port").getValue());

        int path;
        Param param = inputData.getBussinessParams().getRowParams(0).getParam("path");
        // 此处采用255定义为0XFF
        path = GRADE_NULL;
        if (null != param) {
            path = Integer.parseInt(param.getValue());
        }
        
        operObj.append("-");
        
        // 添加框号
        String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slotid);
        // The subrack segment and its dash are added only when the name is non-empty.
        if (!"".equals(subrackName)) {
            operObj.append(subrackName).append("-");
        }

        operObj.append(TEBoardUtil.getSlotIDFromSlot(neid, slotid)) // 槽位号
               .append("-")
               .append(TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype)); // 板卡名称

        operObj.append("-").append(
                TEConfigurationDataMgr.getInstance().getPortName(neid, slotid, boardtype, portID));

        // 此处采用255定义为0XFF
        int grade = GRADE_NULL;
        param = inputData.getBussinessParams().getRowParams(0).getParam("grade");
        if (null != param && param.getValue() != null && !"".equals(param.getValue())) {
            grade = Integer.parseInt(param.getValue());
            // 是内部的则转为外部维度即网管的维度
            if (grade > 1200) {
                grade = grade - 1200;
            }
        }

        int level = -1;

        // An explicit level param takes precedence over the layer derived from the management
        // item.
        if (null != inputData.getBussinessParams().getRowParams(0).getParam("level")) {
            level = Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam(
                    "level").getValue());
        }
        else {
        	level = getOtnLayer();
        }

        int nmPath = -1;
        // A path above 1200 is already in management-side simple-mode numbering, so it is used as
        // is instead of being converted.
        if (path > 1200) {
            nmPath = path;
        }
        else {
        	nmPath = TEOTNModelDataMgr.getInstance().getNmPath(level, grade, path, boardtype);
        }
        
        // 添加简单维度特有的显示
        if (nmPath > 1200 && TEOTNModelDataMgr.getInstance().isSupportSimpleModePort(boardtype, portID)) {
        	operObj.append("-").append(TEOTNModelShowPathMgr.getInstance().getOTNModelShowPath(nmPath));
        }
        else {
	        // 颗粒度：PM层为ODU，SM层为OTU
	        if (255 != grade) {
	            if (level == PMLEVEL) {
	                operObj.append("-").append(ODUGRADE[grade - 1][0]);
	            }
	            else if (level == SMLEVEL) {
	                operObj.append("-").append(OTUGRADE[grade - 1][0]);
	            }
	        }
	
	        // 路径编号
	        if (255 != path) {
	            operObj.append("-").append(path);
	        }
        }


        // TCM1-6：当管理项所对应的重用区域为TCM1-6时，添加通道",TCMx"
        if (level != -1 && level != PMLEVEL && level != SMLEVEL && level != OTSLEVEL) {
            if (level - 2 > 0) {
                operObj.append("-").append(TCMLEVEL[level - 2][0]);
            }
        }

        return operObj.toString();
    }

    /**
     * 对取值范围内的保留值统一转换显示
     * 
     * @param Id
     *            枚举值
     * @param value
     *            显示的value值
     * @param dataInf
     *            下发的dataInf
     * @param result
     *            转码之后的结果
     * @param resmgr
     *            资源
     * @return 转码之后的值与显示值以"-"连接
     */
    @Override
    public String specialHandle(String Id, String value, Datainterface dataInf, String result,
            TEResourceUtil resmgr) {
        // result must be a decimal integer string, otherwise parseInt throws.
        int temp = Integer.parseInt(result);
        // For example "40" is 0x28, which lies in 0x12..0x7F and is neither 0x20 nor 0x21, so the
        // Id + "_18" text is used; "130" is 0x82 and uses Id + "_128"; "16" keeps the given
        // display value.
        if ((temp > 0x11 && temp < 0x80 && temp != 0x20 && temp != 0x21)
                || temp > 0x8F && temp < 0xFD) {
            value = result + "-" + resmgr.getString(Id + "_18");
        } 
        else if(temp > 0x7F && temp < 0x90) {
            value = result + "-" + resmgr.getString(Id + "_128");
        }
        else
        {
            value = result + "-" + value;
        }
        return value;
    }
    
    /**
     * 判断是否需要处理
     * @param actid
     * @param value
     * @return
     */
    @Override
    public boolean isNeedHandle(String actid, String value) {
        // Only the SR_OTN_OTN_PT and ST_OTN_OTN_PT items get the special value handling.
        if (!actid.equals("SR_OTN_OTN_PT") && !actid.equals("ST_OTN_OTN_PT"))// 要处理的管理项，可以按需扩充
        {
            return false;
        }
        return true;
    }
    
    @Override
    public void handleMessage(int neid, SubFunc subfunc, ArrayList operationList,
            ArrayList filterErrorCodeList) {
        // The database save runs only in integrated status, and it runs before paths are converted
        // back, so the saved operations still carry element-side paths.
        if (TESysManagerBean.getInstance().isIntegratedStatus())
        {
            doAfterSendCmd(operationList);
        }
        
        // SM层的网元路径转换回网管路径
        hanldeOtnModelPath(operationList);
        // outputData is built from the operations after their SM paths have been converted back.
        outputData = TEGenCfgDataConvertor.convertToDatainterface(neid, subfunc,
            operationList, filterErrorCodeList);
    }

    /**
     * 在协议执行完成以后，将SM层的网元路径转换为网管路径
     * @param operationList
     */
	private void hanldeOtnModelPath(List<Operation> operationList) {
	    Operation operation = null;
	    int len = operationList.size();
	    for (int i = 0; i < len; i++) {// 循环查找operations
	        operation = (Operation) operationList.get(i);
	        // Operations without a level part are left unchanged; SM-layer ones also need slotid,
	        // grade and path parts.
	        if (operation.getInput().getPart("level") != null) {
	            // 仅处理SM层
	            if (Integer.parseInt(operation.getInput().getPartValue("level")) == SMLEVEL) {
	                int slotid = Integer.parseInt(operation.getInput().getPartValue("slotid"));
	                int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
	                int grade = Integer.parseInt(operation.getInput().getPartValue("grade"));
	                int path = Integer.parseInt(operation.getInput().getPartValue("path"));
	                
	                // Reverses the getNePath mapping done before sending and writes the
	                // management-side path back into the operation's input.
	                int nmPath = TEOTNModelDataMgr.getInstance().getNmPath(SMLEVEL, grade, path, boardtype);
	                operation.getInput().getPart("path").setValue(String.valueOf(nmPath));
	            }
            }
        }
	}
    
    protected void doAfterSendCmd(List<Operation> operationList) {
        
        // The list must be non-empty, and the slot of the first operation is used to look up the
        // board type for the whole batch.
        Input input = operationList.get(0).getInput();
        int slotID = Integer.parseInt(input.getPartValue("slotid"));
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(this.neid, slotID);
            
        List<Operation> nmOperList = filterSetSaveDBOper(operationList, slotID, boardType);
        if (!nmOperList.isEmpty()) {
            // Loads the command definition from the management item's descriptor file under
            // "nemgr" in the resource path, and then passes it to the save.
            String fileName = this.subFunc.getGenCfgAttrDesPath().getContent();
            StringBuffer funCmdFilePath = new StringBuffer("nemgr").append(File.separator).append(fileName);
            String path = TEResourceManager.getPath() + funCmdFilePath.toString(); 
            TEGenCfgFunCmd funCmd = TEGenCfgCmdFactory.getInstance().getFunCmd(path);
            saveAttrInfoToDBOnSet(this.neid, funCmd, nmOperList);
        }
    }
    
    private List<Operation> filterSetSaveDBOper(List operationList, int slotId, int boardType){
        List<Operation> nmOperList = new ArrayList<Operation>();
        
        Operation oper = null;
        // Walking backward means the returned list is in reverse of the input order.
        for (int i = operationList.size() - 1; i >= 0; i--) {
            oper = (Operation) operationList.get(i);
            // Keeps only operations whose input TEOtnInfUtil reports as holding attributes to be
            // stored.
            if (TEOtnInfUtil.isInputContainNMQueryAttr(oper)) {
                nmOperList.add(oper);
            }
        }
        return nmOperList;
    }
    
    public static void saveAttrInfoToDBOnSet(int neid, TEGenCfgFunCmd funCmd, List<Operation> nmOperList)
    {
        Input input = null;
        String valueStr= null;
        Map<TEGnlValueElement, Operation> elementOperMap = new HashMap<TEGnlValueElement, Operation>();
        TEGnlValueElement element = null;
        Fault fault = null;
        int errorCode = -1;
        
        for (Operation oper : nmOperList) {
            input = oper.getInput();
            // Only the first fault of the first output is checked: a non-zero code skips the
            // operation, while a null fault or code 0 lets it be stored.
            fault = oper.getOutput(0).getFault(0);
            if (null != fault)
            {
                errorCode = Integer.parseInt(fault.getCode());
                if (0 != errorCode)
                {
                    continue;
                }
            }
            // Only TTI set commands produce database elements; any other filtered operation is
            // skipped here.
            if ("NSCMD_CFG_SET_ST_OTNTTI".equals(oper.getName())) {
                String srcflag = TEOtnInfUtil.addZero("ST_SRC_FLAG",
                    input.getPartValue("ST_SRC_FLAG"));
                // Each padded flag is written back into the operation's input before the element
                // is built from that input.
                input.setPartValue("ST_SRC_FLAG", srcflag);
                
                String sinkflag = TEOtnInfUtil.addZero("ST_SINK_FLAG",
                    input.getPartValue("ST_SINK_FLAG"));
                input.setPartValue("ST_SINK_FLAG", sinkflag);
                
                String usrflag = TEOtnInfUtil.addZero("ST_USER_FLAG",
                    input.getPartValue("ST_USER_FLAG"));
                input.setPartValue("ST_USER_FLAG", usrflag);
                
                // The stored value is the padded source flag, then the sink flag, then the user
                // flag, concatenated in that order.
                valueStr = srcflag + sinkflag + usrflag;
                element = TEOtnInfUtil.constructElement(neid, funCmd, new TEPartSource(
                    input), "OTN_SM_ST_TTI", valueStr);
                elementOperMap.put(element, oper);
            }
        }
        // Called even when no element was built, in which case the map is empty.
        TEOtnInfUtil.saveAttrInfoToDB(elementOperMap);
    }
}
