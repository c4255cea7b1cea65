/*
 * Creates an IS-IS instance and then configures its area and LSP timers in a second exchange with
 * the network element. handleMessage first sends the create operations with a filtered error-code
 * list. Only when the resulting error code is 0 does it continue: it reads the new instance ID
 * from the first operation's reply and builds the area-ID and LSP-parameter operations from the
 * first input row. A failed area-ID step is added to the output as an error row. getDetailStr
 * produces comma-separated log text for the create request.
 */
package com.huawei.nglct.nemgr.ip.ptn.controlplaneconfig.isisprotocol;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;

/**
 * <br>
 * 类功能描述: 创建ISIS实例Bean类<br>
 */
public class TEcreateISISBean extends TENEExplorerBean {
    
    /**
     * 国际化
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    
    /**
     * 记录日志的国际化文件路径
     */
    private static final String ISIS_PROTOCOL_RES = "ip"
            + File.separator + "ptn" + File.separator + "res" + File.separator 
            + "controlplaneconfig" + File.separator + "isisprotocol_" + LANGUAGE + ".ini";
    
    /**
     * 资源文件类的对象
     */
    private TEResourceUtil resourceUtil = null;
	/**
	 * outputData must hold an error message after the first send, because its error code is parsed
	 * as an integer to decide whether to continue.
	 */
	@Override
	public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
			
		/**
		 * 下发创建ISIS实例，并过滤指定的错误码。
		 */
		handleMessage(neid, operationList, subfunc, getFilterErrorCodeList());

		/**
		 *  如果ISIS实例创建成功，则继续下发设置指定区域、LSP配置。
		 */
		if(0 == Integer.parseInt(outputData.getErrorMessage().getErrorcode())){
			
			/**
			 *  保存ISIS实例的标识。
			 */
			ArrayList attrList = new ArrayList();
			Operation oper = (Operation) operationList.get(0);
			// The instance ID comes from the reply to the first create operation, not from the
			// request row.
			String isisID = oper.getOutput(0).getPartValue("isisID");

			try {
				/**
				 * 取出输入数据，从中读取区域ID和LSP参数。
				 */
				RowParams rowParams  = inputData.getBussinessParams().getRowParams(0);
				   
				//根据创建ISIS公共参数，构造要下发的设置区域信息。
				Definitions definitions = TECreateObjectFactory.parseQxDesFile(neid);
		
				// Both follow-up operations come from the device description parsed for this
				// network element. Each carries flag 0, the instance ID, and values copied from
				// the first input row.
				Operation operation = definitions.getOperation("NSCMD_IP_ISIS_SET_AREAID");
				Input input = operation.getInput();
				input.setPartValue("flag", "0");
				input.setPartValue("isisID", isisID);
				input.setPartValue("regionID",rowParams.getParam("regionID").getValue());
				attrList.add(operation);
				
				//根据创建ISIS公共参数，构造要下发的LSP参数信息。
				operation = definitions.getOperation("NSCMD_IP_ISIS_SET_LSPPARA");
				input = operation.getInput();
				input.setPartValue("flag", "0");
				input.setPartValue("isisID", isisID);
				input.setPartValue("lspFreshTime",rowParams.getParam("lspFreshTime").getValue());
				input.setPartValue("lspMaxTime",rowParams.getParam("lspMaxTime").getValue());
				attrList.add(operation);
				
				/**
				 * 下发设置区域信息以及LSP参数信息。
				 */
				sendMessage(neid, attrList);
				/**
				 * 设置区域信息失败时，向前台返回相关的错误结果。
				 */
				Operation areaIDOper = (Operation)attrList.get(0);						
				// Only the area-ID result is inspected here; the LSP-parameter result is not
				// checked. A non-zero fault code becomes a new error row, and the overall error
				// message is replaced with error 1.
				if (!"0".equals(areaIDOper.getOutput(0).getFault(0).getCode())) {					
					RowParams rowparams = new RowParams();
					RowErrors rowErrors = TEDataConverter.handleErrorData(neid, subfunc, areaIDOper.getInput(), areaIDOper.getOutput(0));
					rowparams.addRowErrors(rowErrors);
					outputData.getBussinessParams().addRowParams(rowparams);			
					outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 1));					
				} 

		} catch (Exception e) {
			// Any exception while building or sending the follow-up operations is only logged, and
			// the create result already in outputData stays as it is.
			TELogFactory.getNormalLogger().error("getOperation fail!",e);
		}
	}
}
    /**
     * 详细描述
     *
     * @param rowparams 类型:RowParams
     * @return 类型:返回值原生类型:String
     */
    @Override
    public String getDetailStr(RowParams rowparams) {
        resourceUtil = TEGetFilePath.getResource(neid, ISIS_PROTOCOL_RES);
        StringBuffer operDesc = new StringBuffer();
        String isisID = rowparams.getParam("isisID").getValue();
        // An isisID of 0 is logged as an empty value.
        if ("0".equals(isisID)) {
        	isisID = "";
        }
        String strLevel = "nodeLevel" + rowparams.getParam("nodeLevel").getValue();
        // Fields are joined with commas in a fixed order: instance, translated node level, region,
        // LSP refresh time and LSP max time. All five parameters must be present in the row.
        operDesc.append(resourceUtil.getString("isisID")).append(":").append(isisID).append(",")
                .append(resourceUtil.getString("nodeLevel")).append(":")
                .append(resourceUtil.getString(strLevel)).append(",")
                .append(resourceUtil.getString("regionID")).append(":")
                .append(rowparams.getParam("regionID").getValue()).append(",")
                .append(resourceUtil.getString("lspFreshTime")).append(":")
                .append(rowparams.getParam("lspFreshTime").getValue()).append(",")
                .append(resourceUtil.getString("lspMaxTime")).append(":")
                .append(rowparams.getParam("lspMaxTime").getValue());
        return operDesc.toString();
    }
}
