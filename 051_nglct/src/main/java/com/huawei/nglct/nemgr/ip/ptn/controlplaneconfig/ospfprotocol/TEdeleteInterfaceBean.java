/*
 * Builds the one-line description shown for an OSPF interface deletion. It starts with the
 * localized OSPF ID label, a colon and the row's ospfID, then describes the port by its numeric
 * range. Ports from 4096 to 6143 are shown as MP-n and ports from 10240 up as VEther-n. Every
 * other port, including 6144 to 10239, is described as slot-board(-subslot-subboard)-portname
 * using names looked up in the NE's configuration data.
 */
package com.huawei.nglct.nemgr.ip.ptn.controlplaneconfig.ospfprotocol;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * OSPF删除接口业务bean类
 */

public class TEdeleteInterfaceBean extends TENEExplorerBean
{
    /**
     * 当前语言
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    
    /**
     * OSPF 资源文件路径
     */
    private static final String ISIS_PROTOCOL_RES = "ip" + File.separator + "ptn" + File.separator + "res"
    	+ File.separator + "controlplaneconfig" + File.separator + "ospfprotocol_" + LANGUAGE + ".ini";
    
    private TEResourceUtil resourceUtil = null;
    
    private static final int INVALID_VALUE = 255;
    
    private static final int MLPPP = 4096;
    
    private static final int SERIALPORT = 6144;
    
    private static final int VIRTUALPORT = 10240;
    
	/* (non-Javadoc)
	 * @see com.huawei.nglct.explorer.TENEExplorerBean#getDetailStr(com.huawei.nglct.common.datainterface.RowParams)
	 */
	@Override
	public String getDetailStr(RowParams rowparams)
	{
		
		// The resource is reloaded on every call for the inherited neid. Its file path uses the
		// language read once at class load.
		resourceUtil = TEGetFilePath.getResource(neid, ISIS_PROTOCOL_RES);
		TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr
				.getInstance();
		
		StringBuffer operDesc = new StringBuffer();
		operDesc.append(resourceUtil.getString("OSPFID")).append(":").append(rowparams.getParam("ospfID").getValue())
				.append(" ");
		// The port value is parsed as a decimal int, so a non-numeric value throws
		// NumberFormatException.
		int portid = Integer.parseInt(rowparams.getParam("port").getValue());
		// Example: port 4100 gives "4(MP-4)", the offset from 4096 repeated inside the brackets.
		if ( MLPPP <= portid && SERIALPORT > portid) {
			operDesc.append((portid - MLPPP)).append("(MP-")
					.append((portid - MLPPP)).append(")");
		} else if (VIRTUALPORT <= portid) {
			// Example: port 10245 gives "5(VEther-5)".
			operDesc.append((portid - VIRTUALPORT)).append("(VEther-")
					.append((portid - VIRTUALPORT)).append(")");
		} else {
			// Physical port: the slot's board type is read from configuration data and then turned
			// into a board name.
			int slotid00 = Integer.parseInt(rowparams.getParam("slotid").getValue());
			int boardType = configurDataMgr.getBoardType(neid, slotid00);
			String boardName = configurDataMgr.getBoardTypeName(neid, boardType);
			int subslotid = Integer.parseInt(rowparams.getParam("subslotid").getValue());
			// A subslot of 255 means no subboard. Otherwise the port name is resolved against the
			// subboard type, giving for example "3-<board>-1-<subboard>-<port> ".
			if (INVALID_VALUE != subslotid) {
				int subboardType = configurDataMgr.getSubboardType(neid, slotid00, subslotid);
				String subboardName = configurDataMgr.getBoardTypeName(neid, subboardType);
				String port = rowparams.getParam("port").getValue();
				String portName = configurDataMgr.getPortNameForPTN(neid, slotid00,
						subboardType, Integer.parseInt(port));
				
				operDesc.append(slotid00).append("-").append(boardName)
						.append("-").append(subslotid).append("-")
						.append(subboardName).append("-").append(portName)
						.append(" ");
			} else {
				String port = rowparams.getParam("port").getValue();
				// Without a subboard, the port name is resolved against the main board's type
				// instead.
				String portNameea = configurDataMgr.getPortNameForPTN(neid,
						slotid00, boardType, Integer.parseInt(port));
				operDesc.append(slotid00).append("-").append(boardName)
						.append("-").append(portNameea).append(" ");
			}
		}
		return operDesc.toString();
	}
}
