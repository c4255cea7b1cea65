/*
 * Builds the operations and log text for setting the basic attributes of a PTP external time
 * interface. getOperation keeps the base operations from the superclass and, on NEs that support
 * standard time testing, appends one NSCMD_CFG_SET_1588_STD_TIME_TEST operation per input row that
 * carries stdTimeTestStatus. getDetailStr turns a row into a location plus labelled values from
 * the per-language clock_ptp resource file.
 */
package com.huawei.nglct.nemgr.ptn.clockptp;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;

/**
 * TESetBasicAttributeBean 设置线时钟基本属性
 */
public class TESetBasicAttributeBean extends TENEExplorerBean {
	/**
	 * 语言信息
	 */
	private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
	/**
	 * 线时钟资源文件
	 */
	private static final String CLOCKPTP_RES = "ptn"+File.separator+"res"+File.separator+"clock_ptp"+File.separator+"clockptp_"+LANGUAGE+".ini";
    /**
     * 无效值
     */
    private static final int INVALID_VALUE = 0xFF;
    /**
     * 归零参数
     */
    private static final String ZERO_PARA = "0";
    /**
     * 使能开启
     */
    private static final String ENABLE = "1";

    /* (non-Javadoc)
     * @see com.huawei.nglct.explorer.TENEExplorerBean#getOperation(int, com.huawei.nglct.common.functions.SubFunc, com.huawei.nglct.common.datainterface.Datainterface, com.huawei.nglct.common.datainterface.Datainterface)
     */
    @Override
    public ArrayList getOperation(int neid,SubFunc subFunc,Datainterface inputData,Datainterface memeryData){
    	// The superclass operations come first; the std-time-test operations are only appended
    	// after them, so the order sent is base settings, then test settings.
    	ArrayList oldList = super.getOperation(neid, subFunc,inputData, memeryData);

        TESpecialAttrMgr att = TESpecialAttrMgr.getInstance();
        boolean isContainsStdTimeTest = att.isNESupport(neid, "TE_FUNC_CFG_PTPCLOCK_EXTERN_TIME", "PTN_ATTR_SUPPORT_STD_TIME_TEST");
        // On NEs without the PTN_ATTR_SUPPORT_STD_TIME_TEST attribute, the base list is returned
        // unchanged.
        if(!isContainsStdTimeTest){
        	return oldList;
        }
    	
        // This first lookup only checks that the NE's definitions contain the command; each row
        // then fetches its own instance.
        Operation operStdTimeTest = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SET_1588_STD_TIME_TEST");
        if(operStdTimeTest != null){
        	Input operInput = operStdTimeTest.getInput();
        	RowParams[] inputRows = inputData.getBussinessParams().getRowParams();
        	// Every row that has stdTimeTestStatus adds its own operation object, so each row
        	// keeps its own values.
        	for(int i = 0; i < inputRows.length; i++){
        		RowParams tempRow = inputRows[i];
        		if((tempRow.getParam("stdTimeTestStatus") != null)){
        			operStdTimeTest = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SET_1588_STD_TIME_TEST");
        			operInput = operStdTimeTest.getInput();
        			// A status of "1" copies the row's slot, subslot and port, and "0" zeroes all
        			// three. Any other value still adds an operation, with the input left as the
        			// factory returned it.
        			String stdTimeTestStatus = tempRow.getParam("stdTimeTestStatus").getValue();
        			if(stdTimeTestStatus.equals(ENABLE)){//如果使能开启
        				operInput.setPartValue("slotid", tempRow.getParam("slotid").getValue());
        				operInput.setPartValue("subslotid", tempRow.getParam("subslotid").getValue());
        				operInput.setPartValue("port", tempRow.getParam("port").getValue());
        			}else if(stdTimeTestStatus.equals(ZERO_PARA)){//如果使能关闭
        				operInput.setPartValue("slotid", ZERO_PARA);
        				operInput.setPartValue("subslotid", ZERO_PARA);
        				operInput.setPartValue("port", ZERO_PARA);
        			}
        			oldList.add(operStdTimeTest);
        		}
        	}
        }
        
        return oldList;
    }

	/**
	 * 生成操作描述字符串
	 * 
	 * @param rowparams
	 *            参数
	 * @return 操作描述字符串
	 */
    @Override
	public String getDetailStr(RowParams rowparams) {
		// The resource file is looked up per NE on each call.
		TEResourceUtil resourceUtil = TEGetFilePath.getResource(this.neid,CLOCKPTP_RES);
        StringBuffer operDesc = new StringBuffer();
        TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();
        // The slotid, subslotid and port params must exist and slot and subslot must be numeric.
        // Unlike the BMC text, the port is always named with "externalTime" plus its number,
        // whatever the slot.
        int slotid = Integer.parseInt(rowparams.getParam("slotid").getValue());
        int boardType = configurDataMgr.getBoardType(this.neid, slotid);
        String boardName = configurDataMgr.getBoardTypeName(this.neid, boardType);
        int subslotid = Integer.parseInt(rowparams.getParam("subslotid").getValue());
        // 0xFF marks no subboard, so the subslot and subboard name appear only for other values.
        if(INVALID_VALUE != subslotid){
            int subboardType = configurDataMgr.getSubboardType(this.neid,slotid,subslotid);
            String subboardName = configurDataMgr.getBoardTypeName(this.neid, subboardType);
            String port = rowparams.getParam("port").getValue();
            String portName = resourceUtil.getString("externalTime")+port;
            operDesc.append(slotid).append("-").append(boardName).append("-").append(subslotid).append("-")
                    .append(subboardName).append("-").append(portName).append(" ");
        }else{
            String port = rowparams.getParam("port").getValue();
            String portName = resourceUtil.getString("externalTime")+port;
            operDesc.append(slotid).append("-").append(boardName).append("-").append(portName).append(" ");
        }

        // Each of the four optional params is translated through a key made of its name and value,
        // for example extinterfacemode=1 reads "extinterfacemode_1"; absent params add nothing.
        Param param = rowparams.getParam("extinterfacemode");
        if(null != param){
            operDesc.append(resourceUtil.getString("extinterfacemode")).append(":").append(resourceUtil.getString("extinterfacemode_"+param.getValue())).append(" ");
        }

        param = rowparams.getParam("interfacedirection");
        if(null != param){
            operDesc.append(resourceUtil.getString("interfacedirection")).append(":").append(resourceUtil.getString("interfacedirection_"+param.getValue())).append(" ");
        }

        param = rowparams.getParam("protocoltype");
        if(null != param){
            operDesc.append(resourceUtil.getString("protocoltype")).append(":").append(resourceUtil.getString("protocoltype_"+param.getValue())).append(" ");
        }

        param = rowparams.getParam("interfaceletricity");
        if(null != param){
            operDesc.append(resourceUtil.getString("interfaceletricity")).append(":").append(resourceUtil.getString("interfaceletricity_"+param.getValue())).append(" ");
        }

        return operDesc.toString();
	}
}
