/*
 * Prepares set operations for resource parameters. getOperation first rewrites each input row's
 * tagID from a number list into 8-character hex fields, with a matching tagNum count. A row with
 * more than 250 VLANs keeps the first 250, and further rows carrying tagNumAdd and tagIDAdd are
 * appended to inputData. The rows are then converted to operations. Work mode, port enable and
 * default VLAN operations are dropped when their value is "undefined", "-" or empty.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.eline;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置资源参数,VLAN列表每行最多下发MAX_VLANS个,超出部分拆分为附加行
 */
public class TESetResParaBean extends TENEExplorerBean {

	//变量
	private static final String tmpID = "00000000";
	
	/**
	 * Each VLAN takes 8 characters, so a full row's tagID is 2000 characters.
	 */
	private static final int MAX_VLANS = 250;
	
	/**
	 * 获取操作列表 
	 */
	@Override
	public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData,
			Datainterface memeryData) {
		//变量
		Operation oper = null;
		String operName = null;
		Input input = null;
		
		try {			
			// 先拆分业务实例参数
			RowParams[] rowParam = inputData.getBussinessParams().getRowParams();
			// len is captured before the loop, so rows appended by insertRowParams are not split
			// again.
			int len = rowParam.length;
			
			for(int rowIndex = 0; rowIndex < len; rowIndex++) {
				// Must run before convertToOperation, because the converter reads the rewritten
				// tagNum and tagID values and the appended rows.
				modifyInputDataRows(rowParam[rowIndex], inputData);
			}
			
			// 构造设置参数操作
			ArrayList operationList = TEDataConverter.convertToOperation(subFunc, inputData, neid);
			
			// 倒序遍历,便于删除无效操作
			for(int i = operationList.size() - 1 ; i >= 0; i--){
				//初始化参数
				oper = (Operation)operationList.get(i);
				input= oper.getInput();
				operName = oper.getName();
				if ("NSCMD_PTNETY_SET_WORKMODE_EX".equals(operName)) {
					//如果工作模式无效，此处跳过工作模式的设置
					String workmode = input.getPartValue("workMode");
					if ("undefined".equalsIgnoreCase(workmode) ||
						"-".equals(workmode) ||
						"".equals(workmode))
					{
						operationList.remove(i);
					}
				}

				//如果不是所有端口都启禁用，此处跳过端口启用禁用的设置
				if ("NSCMD_PTNETH_SET_ENABLE_EX".equals(operName)) {
					String portEnable = input.getPartValue("portEnable");
					
					// Unlike the work mode check, equalsIgnoreCase is called on the value itself,
					// so a null portEnable throws and getOperation returns null.
					if(portEnable.equalsIgnoreCase("undefined") ||
					   "-".equals(portEnable) ||
					   "".equals(portEnable))
					{
						operationList.remove(i);
					}
				}

				//如果不是所有端口都设置缺省VLAN，此处跳过缺省VLAN的设置
				if ("NSCMD_PTNETH_SET_DEFVLANID_EX".equals(operName)) {
					String vlanID = input.getPartValue("vlanID");
					
					if(vlanID.equalsIgnoreCase("undefined") ||
					   "-".equals(vlanID) ||
					   "".equals(vlanID))
					{
						operationList.remove(i);
					}
				}
			}
			
			return operationList;
		} catch (Exception e) {
			TELogFactory.getNormalLogger().error("getOperation fail!", e);
			return null;
		}
	}
	
	/**
	 * 修改单行输入数据(RowParams)的VLAN参数,
	 * Vlan ID超过MAX_VLANS个时，拆分为多行
	 * @param row
	 */
	public static void modifyInputDataRows(RowParams row, Datainterface inputData) {
		// Rows without a tagID param pass through unchanged.
		if (null == row.getParam("tagID")) {
			// 没有tagID数组，不做处理
			return;
		}
		List <Integer> vlans = new ArrayList <Integer>(0);
		String tempIDStr = "";
		// Fills vlans from the tagID text; an empty list leads to the zero branch below.
		TEStringUtils.strToNumList(row.getParam("tagID").getValue(),vlans);
		Integer [] tagArray = new Integer[vlans.size()];
		vlans.toArray(tagArray);
		int tag_num = tagArray.length;
		//vlanID存在
		if(tag_num >= 1)
		{
			StringBuffer tagbuffer = new StringBuffer();
			//每个Vlan占8个字符
			if(tag_num<=MAX_VLANS){
				for(int i = 0;i < tagArray.length ;i++)
				{ 
					// For example, VLAN 100 becomes "64", which convertStringToProtolType turns
					// into an 8-character field.
					tempIDStr = Integer.toHexString(tagArray[i]);
					tagbuffer.append(TEStringUtils.convertStringToProtolType(tempIDStr,8));
				}
				row.getParam("tagNum").setValue(String.valueOf(tag_num));
				row.getParam("tagID").setValue(tagbuffer.toString());
			}else{
				for(int i = 0;i < MAX_VLANS ;i++)
				{ 
					tempIDStr = Integer.toHexString(tagArray[i]);
					tagbuffer.append(TEStringUtils.convertStringToProtolType(tempIDStr,8));
				}
				row.getParam("tagNum").setValue(String.valueOf(MAX_VLANS));
				row.getParam("tagID").setValue(tagbuffer.toString());
				// Only reached when tag_num exceeds MAX_VLANS, which insertRowParams requires.
				insertRowParams(row,tagArray,inputData);
				
			}
		} else {
			// With no VLANs, the count is "0" and tagID is a single 8-character zero field, the
			// same text as tmpID.
			row.getParam("tagNum").setValue("0");
			row.getParam("tagID").setValue("00000000");
		}
	}
	
	
	/**
	 * Requires more than MAX_VLANS entries in additionalstr, because todeal's size is length minus
	 * MAX_VLANS. For example, 600 VLANs leave 350 in todeal, so reg2=1 gives one full row of 250
	 * and reg1=100 gives one remainder row. Together with the original row, that covers
	 * 250+250+100.
	 */
	public static void insertRowParams(RowParams row, Integer[] additionalstr, Datainterface inputData) {

		if(null == additionalstr)return;
		if(0 == additionalstr.length)return;

		RowParams rowParams = null;

		//	取出前MAX_VLANS个之后的Vlan
		Integer[] todeal = new Integer [additionalstr.length - MAX_VLANS];
		System.arraycopy(additionalstr, MAX_VLANS, todeal, 0, todeal.length);
		//	求模，求商:满行的个数、最后一行的余数
		int reg1 = todeal.length%MAX_VLANS;
		int reg2 = todeal.length/MAX_VLANS;
		for (int reg2index = 0; reg2index < reg2; reg2index++ ) {
			StringBuffer tagbuffer = new StringBuffer();
			for (int k = MAX_VLANS* reg2index; k < MAX_VLANS*reg2index + MAX_VLANS;k++) {
				String tempID = Integer.toHexString(todeal[k]);
				tagbuffer.append(TEStringUtils.convertStringToProtolType(tempID,8));
			}
			// The copy starts from the rewritten original row, so its other params match that row;
			// its count and list are then replaced under new names.
			rowParams = copyRowParams(row);
			//Vlan个数
			rowParams.getParam("tagNum").setName("tagNumAdd");
			//Vlan列表(取值)
			rowParams.getParam("tagID").setName("tagIDAdd");
			rowParams.getParam("tagNumAdd").setValue(String.valueOf(MAX_VLANS));
			rowParams.getParam("tagIDAdd").setValue(tagbuffer.toString());
			inputData.getBussinessParams().addRowParams(rowParams);
		}
		//	剩余不足MAX_VLANS个的Vlan
		if (0 != reg1) {
			StringBuffer tagbuffer = new StringBuffer();
			for (int k = MAX_VLANS* reg2; k < MAX_VLANS*reg2 + reg1;k++) {
				String tempID = Integer.toHexString(todeal[k]);
				tagbuffer.append(TEStringUtils.convertStringToProtolType(tempID,8));
			}
			rowParams = copyRowParams(row);
			//Vlan个数
			rowParams.getParam("tagNum").setName("tagNumAdd");
			//Vlan列表(取值)
			rowParams.getParam("tagID").setName("tagIDAdd");
			rowParams.getParam("tagNumAdd").setValue(String.valueOf(reg1));
			rowParams.getParam("tagIDAdd").setValue(tagbuffer.toString());
			inputData.getBussinessParams().addRowParams(rowParams);
		}
	}
	
	/**
	 * Builds a new RowParams by adding each name and value pair of srcRow, in order.
	 */
	public static RowParams copyRowParams(RowParams srcRow) {
		RowParams rowParams = new RowParams();
		int len = srcRow.getParamCount();
		for (int i=0; i< len; i++) {
			rowParams.addParam(srcRow.getParam(i).getName(), srcRow.getParam(i).getValue());
		}
		
		return rowParams;
	}
}
