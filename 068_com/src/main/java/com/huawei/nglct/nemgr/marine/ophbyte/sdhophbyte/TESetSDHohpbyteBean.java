/*
 * Builds operation-log entries for SDH path overhead byte settings, using a language-specific XML
 * resource that maps operation and parameter names to display labels. getSetAttrOperationList
 * turns one attribute set request into operations appended to the caller's list. It also records
 * the first operation's input parts and queues a "object:label:value" description in logInfoList.
 * writeLog takes executed operations and writes one log record per reply output, while
 * handleMessage converts the replies into outputData.
 */
package com.huawei.nglct.nemgr.marine.ophbyte.sdhophbyte;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.xml.TEResourceManager;
import com.huawei.trans.gnlcfg.frame.cmd.TEGenCfgFunCmd;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgFunAttr;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgDataConvertor;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgSetBean;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.io.File;
import java.util.ArrayList;

import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkUtil;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/*
 * @ClassName TESetSDHohpbyteBean
 * @Description SDH路径级开销字节业务的处理类
 */
public class TESetSDHohpbyteBean extends TEGenCfgSetBean {
	/**
	 * Read once when the class loads, so FILEPATH keeps the language in effect at that moment even
	 * if it changes later.
	 */
	private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();

	/**
	 * Resolves to the resource root followed by
	 * nemgr/marine/res/ophbyte/sdhoverhead_<language>.xml; writeLog parses it on every call.
	 */
	private static final String FILEPATH = TEResourceManager.getPath() + File.separator + "nemgr" + File.separator + "marine"
			+ File.separator + "res" + File.separator + "ophbyte" + File.separator + "sdhoverhead_" + LANGUAGE + ".xml";

	
	public void writeLog(int neid, SubFunc subfunc, ArrayList operationList) {
		Bundle bundle = FrameworkUtil.getBundle(TESetSDHohpbyteBean.class);

		Document doc = null;
		// A parse failure is only logged; doc stays null and the method returns below without
		// writing any record.
		try {
			doc = TEParseXMLFile.parseFile(bundle, FILEPATH);
		} catch (Exception e) {
			TELogFactory.getNormalLogger().error("Parse file fail！");
		}

		if (doc == null) {
			return;
		}

		Element element = null;

		// Nothing is logged for a null or empty list.
		if (null == operationList || 0 == operationList.size()) {
			return;
		}

		Operation operation = null;
		Input input = null;
		Output output = null;
		// One TELogInfo is reused for every record written below; command, user and object are set
		// once, while result, error and description are overwritten for each output.
		TELogInfo loginfo = new TELogInfo();
		loginfo.setCmdID(subfunc.getCode());
		loginfo.setLocation("");
		loginfo.setUserID(0);
		loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());

		String operationName = subfunc.getDes();

		// The operation label comes from the first element whose tag equals the subfunction
		// description; getAttribute throws if no such element exists.
		element = (Element) doc.getElementsByTagName(operationName).item(0);
		loginfo.setOperateName(element.getAttribute("value"));

		TENE neObj = TENEListMgr.getInstance().getNE(neid);

		// An NE missing from the NE list is logged by its numeric id instead.
		if (null == neObj) {
			loginfo.setOperateObject(String.valueOf(neid));
		} else {
			loginfo.setOperateObject(neObj.toString());
		}

		int errorCode = 0;
		StringBuffer des = new StringBuffer();

		String partName = "";

		int len = operationList.size();

		for (int i = 0; i < len; i++) {
			operation = (Operation) operationList.get(i);
			input = operation.getInput();
			int size = operation.getOutputCount();
			for (int j = 0; j < size; j++) {
				output = operation.getOutput(j);
				// Each output's result is the code of its first fault; a non-numeric code makes
				// parseInt throw.
				errorCode = Integer.parseInt(output.getFault(0).getCode());
				loginfo.setResult(errorCode);
				loginfo.setErrCode(errorCode);
				loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
				int partlen = input.getPartCount();
				// Each input part adds " label:value", using the XML label when a same-named
				// element exists, otherwise the raw part name; e.g. an unmapped part "j1" with
				// value "0A" adds " j1:0A".
				for (int part = 0; part < partlen; part++) {
					partName = input.getPart(part).getName();
					element = (Element) doc.getElementsByTagName(partName).item(0);
					if(null != element)
					{	
					    des.append(" ").append(element.getAttribute("value"));
					    des.append(":").append(input.getPart(part).getValue());
					}else
					{
						des.append(" ").append(partName);
						des.append(":").append(input.getPart(part).getValue());
					}
				}
				loginfo.setOperateDesc(des.toString());
				// Clearing the buffer stops one output's description from being prefixed onto the
				// next.
				des.delete(0, des.length());
				// One record per output, so an operation with two outputs logs twice with the same
				// input description.
				TELogMgr.writeLog(loginfo);
			}
		}
	}
	
	@Override
	public void handleMessage(int neid, SubFunc subfunc, ArrayList operationList, 
			ArrayList filterErrorCodeList) {
		outputData = TEGenCfgDataConvertor.convertToDatainterface(neid, subfunc, 
				operationList, filterErrorCodeList);
	}
		
	/**
	 * 获取一个SetAttr生成的指令
	 *
	 * @param funCmd             功能指令
	 * @param operationList      要返回的指令列表
	 * @param attrId             属性ID
	 * @param inputData          前台输入的写数据
	 */
	
	public void getSetAttrOperationList(TEGenCfgFunCmd funCmd, ArrayList operationList, 
			String attrId, Datainterface inputData) {
		// Attributes rejected here add neither operations nor a log line.
		if(!isThisAttrNeedLog(attrId)) {
			return ;
		}
		StringBuffer detailDes = new StringBuffer("");
	    if (null == funCmd) {
		   return;
	    }
	    TEGenCfgFunAttr funAttr = funCmd.getGenCfgFunAttr(attrId, "set");
	      if (null == funAttr) {
		      return;
	     } 
	    
	     ArrayList operationNameList = new ArrayList();
	  
	        
	   String operationName = funAttr.getPtcode();
	      operationNameList.add(operationName);
	   // 如果有一个关联指令需要生成，则也做相应处理；

		String additioncmd = funAttr.getAdditionCmd();
	      if (null != additioncmd && !"".equals(additioncmd.trim())) {
		    operationNameList.add(additioncmd);
	     }
	      
	   	   // The sub-list holds the operations for the attribute's protocol code plus its addition
	   	   // command, when one is set.
	   	   ArrayList subOperationList = TEGenCfgDataConvertor.convertToOperation(funAttr, inputData, neid, operationNameList);
	   //因为每个参数都对应这一个sub-operationlist,如果sub-operationlist为null证明这个参数信息出错	
	   //不是在填充的参数中，跳过
		if (null != subOperationList && 0 != subOperationList.size()) {
			operationList.addAll(subOperationList);
			// Only the first generated operation's input parts are recorded.
			inputList.add(((Operation) subOperationList.get(0)).getInput().getPart());
			// The value comes from the first business row; when that row's "textmode" is "text",
			// the hex string is turned into characters first.
			String value =  inputData.getBussinessParams().getRowParams(0).getParam(attrId).getValue();
			String textMode =  inputData.getBussinessParams().getRowParams(0).getParam("textmode").getValue();
			if("text".equals(textMode)){
				value = hexStringToCharArray(value);
			}
			String attrValue = res.getString(attrId + "_" + value);
			// A lookup that returns its own key ignoring case means no label exists, so the raw
			// value is logged.
			if(attrValue.equalsIgnoreCase(attrId + "_" + value))
			{
				attrValue = value;
			}
			if(isNeedHandle(attrId,attrValue)){
				attrValue = specialHandle(attrId, attrValue, inputData,value, res);
			}
			detailDes.append(res.getString(attrId)).append(":").append(attrValue);
		}
		// 如果有相关属性，将相关属性追加到日志描述中
		String groupAttr = "";
		Param param = null;
		// Group attributes other than attrId itself are appended as ",label:value" and their
		// modify flag is cleared.
		int size = funAttr.getGroupAttrList().size();
		for (int i = 0; i < size; i++) {
			groupAttr = (String) funAttr.getGroupAttrList().get(i);
			if (groupAttr.equalsIgnoreCase(attrId)) {
				continue;
	        }
			param = Datainterface.getParam(inputData.getBussinessParams().getRowParams(0).getParam(), groupAttr);
			if (null != param) {
				String attrValue1 = res.getString(param.getName() + "_" + param.getValue());
				if(attrValue1.equalsIgnoreCase(param.getName() + "_" + param.getValue()))
				{
					attrValue1 = param.getValue();
				}
				detailDes.append(",").append(res.getString(param.getName())).append(":").append(attrValue1);
	      param.setModifyFlag(false);
		}
	 }
                    
    
    //获取neobj字符串
		 TENE neObj =TENEListMgr.getInstance().getNE(neid);
		 String operObj = getOperObjStr(neObj, inputData);
		 // A log entry is queued only when some description text was built.
		 if(!detailDes.toString().equals(""))
   {
			 TELogInfo loginfo = new TELogInfo();
			 loginfo.setOperateDesc(operObj + ":" + detailDes.toString());
			 this.logInfoList.add(loginfo);
   }
  }
	
	/**
	 * Reads the string as hex pairs and drops NUL characters; e.g. "41004200" gives 'A', '\0',
	 * 'B', '\0' and returns "AB". The length must be even, because an odd trailing character makes
	 * substring throw.
	 */
	protected String hexStringToCharArray(String inputString){
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < inputString.length(); i += 2) {
			String tempString = inputString.substring(i, i + 2);
			int tempNum = Integer.parseInt(tempString, 16);
			char c = (char) tempNum;
			if (c == '\0') {
				continue;
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}
	
}
