/*
 * Handles QinQ service requests on one NE slot. performBussinessProcess first reads slotID,
 * srcPort and snkPort from the first row into inherited fields. When that row has an operateType
 * param, it builds one double-VLAN command itself, sends it through the inherited sendMessage and
 * handleMessage, and writes the log. Otherwise it hands the request to the superclass.
 * getOperation overrides the superclass list of operations, splitting comma and range CVLAN
 * strings into one operation per VLAN by way of paresVlan. After either path ends with error code
 * "0" and a non-empty cVlanPri, setVlanPri matches the slot's QinQ links to the request rows and
 * sends one priority command per matched link.
 */
package com.huawei.nglct.nemgr.ip.sdh.service_v2r6c03;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 以太网业务管理：处理QinQ业务.<br>
 */

public class TECreateEVPLBean extends TEETHServiceCommonLogBean {
	
	/**
	 * Gets a RowErrors entry for each fault met while querying links or setting priorities.
	 */
	private ArrayList rowErrorList = new ArrayList();
	public static final String TYPE_QINQINLINKSL = "6";
    public static final String QINQINLINKSL_DOUBLE = "7";
	/**
	 * Value that paresVlan returns for an empty or "-" VLAN, and the highest range end it accepts.
	 */
	private static final String FFFF = "65535";
	

    /**
     * 处理QinQ业务.
     *
     * @param neid				NE的ID
     * @param subFunc			子集合
     * @param inputData			界面传入的参数
     * @param memeryData		系统自行动态生成的或从数据缓存取得的参数
     * @param user              用户名
     * @param ipAddress         用户IP地址
     * 
     * @return outputData 作为响应返回给界面的数据(对象)
     */
    @Override
    @SuppressWarnings({ "unchecked" })
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
    		Datainterface inputData, Datainterface memeryData, String user, String ipAddress) {
    
    	this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;
        RowParams[] rowParams = inputData.getBussinessParams().getRowParams();
        { // 填充slotID srcPort snkPort 等公有参数
        	Param[] paramArray = rowParams[0].getParam();
        	// Every parameter of the row is scanned, including the first one.
        	// A non-numeric value throws NumberFormatException, and nothing here
        	// catches it.
        	for (int i=0; i < paramArray.length; i++) {
        		String name = paramArray[i].getName();
        		String value = paramArray[i].getValue();
        		// Names match case-insensitively, and a later param of the same name overwrites
        		// the value taken from an earlier one.
        		if (name.equalsIgnoreCase("slotID"))
                    slotID = Integer.valueOf(value).intValue();
        		if (name.equalsIgnoreCase("srcPort"))
                    srcPort = Integer.valueOf(value).intValue();
        		if (name.equalsIgnoreCase("snkPort"))
                    snkPort = Integer.valueOf(value).intValue();
	        }
        }
        // Any operateType selects the double-VLAN path; only the exact value "AddDouble" uses
        // getAddDoubleOperation, and every other value uses getDeleteDoubleOperation.
        Param operateType = rowParams[0].getParam("operateType");
        if (null != operateType) { // 针对双VLAN 操作的支持
        	 // The inherited operationList is replaced with a new list, so only the command built
        	 // below is sent.
        	 operationList = new ArrayList();
        	 if ("AddDouble".equals(operateType.getValue()))
	         	getAddDoubleOperation(rowParams[0]);
	         else
	         	getDeleteDoubleOperation(rowParams[0]);
        	 // An empty list returns the code 0 message without contacting the NE or writing the
        	 // log.
        	 if (null == operationList || operationList.size() == 0) {
        		 outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                 return outputData;
             }
             // A nonzero result from sendMessage becomes the overall error and handleMessage is
             // skipped; the log is written in both cases.
             int result = sendMessage(neid);
             if (result == 0)   // 如果SendMessage 失败, 就结束处理，记录错误信息
            	 handleMessage(neid,operationList, subFunc, getFilterErrorCodeList());
             else
            	 outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
             if(this.isNeedOperationlog())
             {
            	writeLog(neid,subfunc,inputData,user,ipAddress,outputData);
             }
        } else {  // 单VLAN 添加和禁用按基类的处理
	    // 1. 调用父类处理（创建业务）
            outputData = super.performBussinessProcess(neid, subFunc,
                                                       inputData, memeryData, user, ipAddress);
        }
        // The priority step follows both paths, but only when the overall error code is still "0"
        // and cVlanPri is present and non-empty.
        Param cVlanPri = rowParams[0].getParam("cVlanPri");
        if (outputData.getErrorMessage().getErrorcode().equals("0") &&
        		null != cVlanPri && !"".equals(cVlanPri.getValue())) { // 调用父类之后接着调用设置优先级
        	setVlanPri(rowParams);
        }
        return outputData;
    }
    
    
    /**
     * 重载父类方法，返回操作列表.
     * @param neid NE的ID
     * @param subFunc 子集合
     * @param inputData 界面传入的参数
     * @param memeryData 系统自行动态生成的或从数据缓存取得的参数
     * @return 操作列表
     */
    @Override
    @SuppressWarnings("unchecked")
	public ArrayList getOperation(int neid, SubFunc subFunc,
			Datainterface inputData, Datainterface memeryData) {
    	ArrayList result = new ArrayList();
    	// Each base operation is split into one clone per client VLAN; operations with neither a
    	// srcCVlan nor a snkCVlan part pass through unchanged.
    	ArrayList<Operation> opers = super.getOperation(neid, subFunc, inputData, memeryData);
		Iterator<Operation> iter = opers.iterator();
		while(iter.hasNext()) {
			Operation oper = iter.next();
			Input input = oper.getInput();
			Part srcCVlanP = input.getPart("srcCVlan");
			Part snkCVlanP = input.getPart("snkCVlan");
			if (srcCVlanP == null && snkCVlanP == null) {
				result.add(oper);
				continue;
			}
			// With only one side set, each VLAN gets its own clone: snkCVlan "5,8-9" gives three
			// clones with snkCVlan 5, 8 and 9.
			if (srcCVlanP == null && snkCVlanP != null) {
				List<String> snkCVlans = paresVlan(input.getPartValue("snkCVlan"));
				for(String snkCVlan:snkCVlans) {
					Operation tempOper = (Operation) oper.clone();
					tempOper.getInput().setPartValue("snkCVlan", snkCVlan);
					result.add(tempOper);
				}
			}
			if (srcCVlanP != null && snkCVlanP == null) {
				List<String> srcCVlans = paresVlan(input.getPartValue("srcCVlan"));
				for(String srcCVlan:srcCVlans) {
					Operation tempOper = (Operation) oper.clone();
					tempOper.getInput().setPartValue("srcCVlan", srcCVlan);
					result.add(tempOper);
				}
			}
			// With both sides set, the lists are paired by index, so srcCVlan "1-3" with snkCVlan
			// "7-9" gives clones (1,7), (2,8) and (3,9); the count follows srcCVlans, so snkCVlans
			// must hold at least as many entries or get throws IndexOutOfBoundsException.
			if (srcCVlanP != null && snkCVlanP != null) {
				List<String> srcCVlans = paresVlan(input.getPartValue("srcCVlan"));
				List<String> snkCVlans = paresVlan(input.getPartValue("snkCVlan"));
				int len = srcCVlans.size();
				for(int i=0;i<len;i++) {
					Operation tempOper = (Operation) oper.clone();
					tempOper.getInput().setPartValue("srcCVlan", srcCVlans.get(i));
					tempOper.getInput().setPartValue("snkCVlan", snkCVlans.get(i));
					result.add(tempOper);
				}
			}
		}
    	return result;
    }

    /**
     * 解析vlan ID，-代表ffff，*代表具体数字.
     * @param vlan 前台传入的VlanID
     * @return 解析出的VlanID列表
     */
    private List<String> paresVlan(String vlan) {
    	// Entries are split on commas, and ranges expand inclusively, so "10-12,20" yields "10",
    	// "11", "12", "20".
    	List<String> vlans = new ArrayList<String>();
    	if ("".equals(vlan) || "-".equals(vlan)) {
    		vlans.add(vlans.size(), FFFF);
            return vlans;
    	} else {
    		String[] parts = vlan.split(",");
        	int len = parts.length;
        	int rangeStart,rangeEnd,j,dashIndex;
        	for(int i=0;i<len;i++) {
        		dashIndex = parts[i].indexOf("-");
        		// Only a dash after the first character marks a range, so a part like "-5" is
        		// added as written; a range whose start exceeds its end adds nothing.
        		if (0 < dashIndex) {
                    String[] range = parts[i].split("-");
                    rangeStart = Integer.valueOf(range[0]).intValue();
                    rangeEnd = Integer.valueOf(range[1]).intValue();
                    // Only the range end is checked against 65535; a larger end throws
                    // NumberFormatException, as does any non-numeric bound.
                    if (rangeEnd > Integer.valueOf(FFFF).intValue())
                        throw new NumberFormatException("VLAN range out of bounds: " + parts[i]);
                    for (j = rangeStart; j <= rangeEnd; j++)
                      vlans.add(vlans.size(), "" + j);
                } else {
                    // Single values are kept as given, with no parsing or bounds check.
                    vlans.add(vlans.size(), parts[i]);
                }
        	}
        	return vlans;
    	}
    }
    
    /**
     * 添加双Vlan 操作.
     * @param rowParam 前台传入的参数构成的表
     */
    @SuppressWarnings("unchecked")
	private void getAddDoubleOperation(RowParams rowParam) {
    	
    	// The double-VLAN inlink goes out with linkID 0 and carries only the sink-side CVLAN and
    	// SVLAN; the source side gets just its port from the field.
    	Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_ADD_QINQINLINK_DOUBLEVLAN");
        Input input=oper.getInput();
	    input.setPartValue("slotid","" + slotID);
        input.setPartValue("linkID","0");
        input.setPartValue("srcPort","" + srcPort);
        input.setPartValue("snkPort","" + snkPort);
        input.setPartValue("snkCVlan",rowParam.getParam("snkCVlan").getValue());
        input.setPartValue("snkSVlan",rowParam.getParam("snkSVlan").getValue());
        operationList.add(oper);
    } 
    
    /**
     * 删除双Vlan 操作.
     * @param rowParam 前台传入的参数构成的表
     */
    @SuppressWarnings("unchecked")
	private void getDeleteDoubleOperation(RowParams rowParam) {
    
    	// Builds NSCMD_ETHN_ADD_QINQELINK_DOUBLEVLAN with linkID 0 and only the source-side CVLAN
    	// and SVLAN, taking both ports from the fields.
    	Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_ADD_QINQELINK_DOUBLEVLAN");
        Input input=oper.getInput();
	    input.setPartValue("slotid","" + slotID);
        input.setPartValue("linkID","0");
        input.setPartValue("srcPort","" + srcPort);
        input.setPartValue("srcCVlan",rowParam.getParam("srcCVlan").getValue());
        input.setPartValue("srcSVlan",rowParam.getParam("srcSVlan").getValue());
        input.setPartValue("snkPort","" + snkPort);
        operationList.add(oper);
    }
    
    /**
     * 添加设置优先级操作.
     * @param linkID 	链路ID
     * @param rowParam	前台传入的参数
     * @param operListPri 设置优先级的操作列表
     */
    @SuppressWarnings("unchecked")
	private void addVlanPriOper(String linkID,RowParams rowParam,List operListPri)
    {
        // Appends to the caller's list rather than sending, so setVlanPri can batch one command
        // per matched link with that row's cVlanPri and sVlanPri.
        Operation operPri1 = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_SET_QINQINLINKDEFVLANPRI");
        Input inputPri1 = operPri1.getInput();
        inputPri1.setPartValue("slotid","" + this.slotID);
        inputPri1.setPartValue("linkID",linkID);
        inputPri1.setPartValue("cVlanPri",rowParam.getParam("cVlanPri").getValue());
        inputPri1.setPartValue("sVlanPri",rowParam.getParam("sVlanPri").getValue());
        
        operListPri.add(operPri1);       
    }
    
    /**
     * 设置VLAN 优先级.
     * @param rowParams 前台传入的参数
     */
    @SuppressWarnings("unchecked")
	private void setVlanPri(RowParams[] rowParams)
    {
        ArrayList operList = new ArrayList();
        // Lists the slot's QinQ links by sending linkID 0; a nonzero return code ends the method
        // quietly with outputData unchanged.
        Operation oper  = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_GET_QINQLINK");
        Input input = oper.getInput();
        input.setPartValue("slotID",""+this.slotID);
        input.setPartValue("linkID","0");
        operList.add(oper);
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operList, 10);
        if(0 != result.retCode){
            return ;
        }
       
        Operation tmpOper = (Operation)operList.get(0);
        Output[] outputArr = tmpOper.getOutput();

        ArrayList operListPri = new ArrayList();
        int len = outputArr.length;
        for(int i=0;i<len;i++){
            Output output = outputArr[i];
            Fault[] faultArr = output.getFault();
            int len2 = faultArr.length;
            for(int j=0;j<len2;j++){
                Fault fault = faultArr[j];
                int code = Integer.parseInt(fault.getCode());
                // A fault in the query records an "ADD SVLAN" row error but leaves the overall
                // message at success.
                if(code != 0){
                    TELogFactory.getNormalLogger().info(TEErrorResourceUtil.getErrCodeResWithDot(neid, code));
                    RowErrors rowError = new RowErrors();
                    Param errorParam = new Param("errorBbj",neid + "ADD SVLAN");
                    rowError.addParam(errorParam);
                    rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid,code));
                    this.rowErrorList.add(rowError);
                    return ;
                }
            }
            Part[] partArr = output.getPart();
            
            String linkType = Definitions.getParam(partArr,"linkType").getValue();
            // Matching is directional: the link's srcPort, snkPort, srcSVlan and snkSVlan must
            // equal the same-named row values as strings, and the first matching row yields one
            // priority command, so each link gets at most one.
            if(TYPE_QINQINLINKSL.equals(linkType) || QINQINLINKSL_DOUBLE.equals(linkType)){
                int lenRow = rowParams.length;
                for(int j=0;j<lenRow;j++){
                	RowParams rowParam = rowParams[j];
                    String srcPort = Definitions.getParam(partArr,"srcPort").getValue();
                    if(!rowParam.getParam("srcPort").getValue().equals(srcPort)){
                        continue;
                    }
                    String snkPort = Definitions.getParam(partArr,"snkPort").getValue();
                    if(!rowParam.getParam("snkPort").getValue().equals(snkPort)){
                        continue;
                    }
                    String srcSVlan = Definitions.getParam(partArr,"srcSVlan").getValue();
                    if(!rowParam.getParam("srcSVlan").getValue().equals(srcSVlan)){
                        continue;
                    }
                    String snkSVlan = Definitions.getParam(partArr,"snkSVlan").getValue();
                    if(!rowParam.getParam("snkSVlan").getValue().equals(snkSVlan)){
                        continue;
                    }
                    String linkId = Definitions.getParam(partArr, "linkID").getValue();
                    addVlanPriOper(linkId,rowParams[j],operListPri);
                    break;
                }
            }
        }
        // With no matched link there is no priority to set, and the result stays as the add left
        // it.
        if(operListPri.isEmpty()){
            return ;
        }

        // All priority commands go in one call; a transport failure sets the overall error from
        // its return code.
        OperationResult resultPri = TENECommMgr.getInstance().sendCommand(neid, operListPri, 10);
        if(resultPri.retCode != 0){
        	outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(resultPri.retCode));
            return ;
        }
        int size =operListPri.size();
        // Faults are checked per command in list order, and the first nonzero code ends the scan,
        // so faults on later commands are not recorded.
        for(int n=0;n<size;n++){
            Operation tmpOperPri=(Operation)operListPri.get(n);
            outputArr = tmpOperPri.getOutput();
            int len1 = outputArr.length;
            for(int i=0;i<len1;i++){
                Output outputPri = outputArr[i];
                Fault[] faultArrPri = outputPri.getFault();
                int jlen2 = faultArrPri.length;
                for (int j = 0; j < jlen2; j++) {
                    Fault faultPri = faultArrPri[j];
                    int rstCode = Integer.parseInt(faultPri.getCode());
                    if (rstCode != 0) {
                        TELogFactory.getNormalLogger().info(TEErrorResourceUtil.getErrCodeResWithDot(neid,
                                                                                                     rstCode));
                        RowErrors rowError = new RowErrors();
                        Param errorParam = new Param("errorBbj",neid + "Set Priority");
                        rowError.addParam(errorParam);
                        rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid,rstCode));
                        this.rowErrorList.add(rowError);
                       
                        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(rstCode));
                        return ;
                    }
                }
            }
        }

    }
    
    
}
