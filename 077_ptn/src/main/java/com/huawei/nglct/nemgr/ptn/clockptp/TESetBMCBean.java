/*
 * Produces the operation-log text for a PTP clock settings row. The text starts with a
 * slot-board-port location and then adds labelled values for whichever clock fields the row
 * carries. Labels and enumerated values come from a per-language clock_ptp resource file, and
 * board names come from the configuration data manager.
 */
package com.huawei.nglct.nemgr.ptn.clockptp;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * TESetBMCBean
 */
public class TESetBMCBean extends TENEExplorerBean {
	/**
	 * 语言信息
	 */
	private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
	/**
	 * 线时钟资源文件
	 */
	private static final String CLOCKPTP_RES = "ptn"+File.separator+"res"+File.separator+"clock_ptp"+File.separator+"clockptp_"+LANGUAGE+".ini";
	/**
	 * OUTER_PARA_1
	 */
    private static final int OUTER_PARA_1 = 1;
    /**
     * OUTER_PARA_2
     */
    private static final int OUTER_PARA_2 = 2;
    /**
     * 无效值
     */
    private static final int INVALID_VALUE = 0xFF;

	/**
	 * 生成操作描述字符串
	 * 
	 * @param rowparams 参数
	 * @return 操作描述字符串
	 */
	@Override
	public String getDetailStr(RowParams rowparams) {
		// The resource file is looked up on every call, per NE, using the language fixed when the
		// class loaded.
		TEResourceUtil resourceUtil = TEGetFilePath.getResource(this.neid,CLOCKPTP_RES);
        StringBuffer operDesc = new StringBuffer();
        TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();
        // The slotid, subslotid and port params must be present and numeric, or the parse fails;
        // board and port names are resolved from the NE's configuration data.
        int slotid = Integer.parseInt(rowparams.getParam("slotid").getValue());
        int boardType = configurDataMgr.getBoardType(this.neid, slotid);
        String boardName = configurDataMgr.getBoardTypeName(this.neid, boardType);
        // Slots 1 and 2 name their port with the "externalTime" label plus the raw port number;
        // other slots ask the configuration manager for the port name.
        if (OUTER_PARA_1==slotid || OUTER_PARA_2==slotid){
        	int subslotid = Integer.parseInt(rowparams.getParam("subslotid").getValue());
	        // Subslot 0xFF means no subboard, so the subslot and subboard name are left out, as in
	        // "1-<board>-<externalTime>3 ".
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
        }else{
        	int subslotid = Integer.parseInt(rowparams.getParam("subslotid").getValue());
            if(INVALID_VALUE == subslotid){
        	    String port = rowparams.getParam("port").getValue();
            	// The port value must parse as an integer here, because getPortName takes a
            	// numeric port.
            	String portName = configurDataMgr.getPortName(this.neid, slotid,boardType,Integer.parseInt(port));
            	operDesc.append(slotid).append("-").append(boardName).append("-").append(portName).append(" ");
            }else{
                int subboardType = configurDataMgr.getSubboardType(this.neid,slotid,subslotid);
                String subboardName = configurDataMgr.getBoardTypeName(this.neid,subboardType);
			
			String port = rowparams.getParam("port").getValue();
			String portName = configurDataMgr.getPortName(this.neid,slotid,boardType,Integer.parseInt(port));
            operDesc.append(slotid).append("-").append(boardName).append("-").append(subslotid).append("-")
			.append(subboardName).append("-").append(portName).append(" ");
            }
        }

        // Each optional param is skipped when absent; timelevelmode and clocktype are shown
        // through resource keys built from their values (for example "clocktype_2"), while the
        // other fields are appended as raw values.
        Param param = rowparams.getParam("timelevelmode");
        if(null != param){
            operDesc.append(resourceUtil.getString("timelevelmode")).append(":").append(resourceUtil.getString("timelevelmode_"+param.getValue())).append(" ");
        }

        param = rowparams.getParam("timelevel");
        if(null != param){
            operDesc.append(resourceUtil.getString("timelevel")).append(":").append(param.getValue()).append(" ");
        }

        param = rowparams.getParam("timeprecision");
        if(null != param){
            operDesc.append(resourceUtil.getString("timeprecision")).append(":").append(param.getValue()).append(" ");
        }

        param = rowparams.getParam("clocktype");
        if(null != param){
            operDesc.append(resourceUtil.getString("clocktype")).append(":").append(resourceUtil.getString("clocktype_"+param.getValue())).append(" ");
        }
        
        param = rowparams.getParam("clockpri1");
        if(null != param){
            operDesc.append(resourceUtil.getString("clockpri1")).append(":").append(param.getValue()).append(" ");
        }
        
        param = rowparams.getParam("clockpri2");
        if(null != param){
            operDesc.append(resourceUtil.getString("clockpri2")).append(":").append(param.getValue()).append(" ");
        }

        // Every fragment ends with a space, so the text carries a trailing space.
        return operDesc.toString();
	}

}
