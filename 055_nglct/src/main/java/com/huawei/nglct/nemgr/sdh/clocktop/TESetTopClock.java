/*
 * Builds the localized operation-log detail text for one clock setting row, using an ini resource
 * whose file name carries the system language. A row with a slotid is a clock-domain setting and
 * is described by slot, board, optional subboard, port and domain. A row without it is a system
 * clock setting and is described by its commonClock value. No error codes are filtered for this
 * operation.
 */
package com.huawei.nglct.nemgr.sdh.clocktop;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;

public class TESetTopClock extends TENEExplorerBean{
	/**
	 * The language is read once, when the class loads, so the resource file name is fixed from
	 * then on.
	 */
	private static final String LANGUAGE=TESysManagerBean.getInstance().getlanguage();
	/**
	 * Path parts are joined with File.separator, so the separator follows the host platform.
	 */
	private static final String RES = "sdh"+File.separator+"res"+File.separator+"clock_top"
	+File.separator+"clock_" +LANGUAGE+ ".ini";  //clock_zh.ini
	/**
	 * A subslotid equal to this value means the port has no subboard.
	 */
	private static final int INVALID_VALUE = 255;
	
	@Override
	public String getDetailStr(RowParams rowparams) {
		TEResourceUtil resourceUtil = TEGetFilePath.getResource(neid, RES);
		StringBuffer operDesc = new StringBuffer();

        //设置时钟域，分配置时钟源和非配置时钟分别进行处理
        TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();
        Param param = rowparams.getParam("slotid");
        if(null != param)
        {
            // 单板槽号
            int slotid = Integer.parseInt(rowparams.getParam("slotid").getValue());
            int boardType = configurDataMgr.getBoardType(neid, slotid);
            String boardName = configurDataMgr.getBoardTypeName(neid, boardType);

            // 子板槽号
            int subslotid = Integer.parseInt(rowparams.getParam("subslotid").getValue());
            // With a subboard the text is "slot-board-subslot-subboard-port " with no VC suffix;
            // without one it is "slot-board-port", optionally followed by -VC4 and -VC12 parts.
            if(INVALID_VALUE != subslotid)
            {
                int subboardType = configurDataMgr.getSubboardType(neid, slotid, subslotid);
                String subboardName = configurDataMgr.getBoardTypeName(neid, subboardType);
                // 端口号
                String port = rowparams.getParam("port").getValue();
                String portName = configurDataMgr.getPortNameForPTN(neid, slotid, boardType, Integer.parseInt(port));

                operDesc.append(slotid).append("-").append(boardName)
                        .append("-").append(subslotid).append("-").append(subboardName)
                        .append("-").append(portName).append(" ");
            }
            else
            {
                // 端口号
                String port = rowparams.getParam("port").getValue();
                String portName = configurDataMgr.getPortNameForPTN(neid, slotid, boardType, Integer.parseInt(port));
                // A missing path param or a value of -1 leaves the port name unchanged. Example:
                // highpath "2" with lowpath "-1" gives "port-VC4:2".
                if (null != rowparams.getParam("highpath") 
                        && Integer.valueOf(rowparams.getParam("highpath").getValue()).intValue() != -1)
                {
                    portName = portName + "-VC4:" + rowparams.getParam("highpath").getValue();
                }
                if (null != rowparams.getParam("lowpath") 
                        && Integer.valueOf(rowparams.getParam("lowpath").getValue()).intValue() != -1)
                {
                    portName = portName + "-VC12:" + rowparams.getParam("lowpath").getValue();
                }

                operDesc.append(slotid).append("-").append(boardName)
                        .append("-").append(portName).append(" ");
            }
            String clockDomain = rowparams.getParam("clockDomain").getValue();
            
            // The domain label is looked up under key "clockDomain_" plus the raw value, so
            // clockDomain "2" reads key clockDomain_2.
            operDesc.append(resourceUtil.getString("clockDomain")).append(":")
                    .append(resourceUtil.getString("clockDomain_" + clockDomain)).append(" ");
        }
        else
        {
            //设置非时钟域，属于系统时钟的配置
            String commonClock = rowparams.getParam("commonClock").getValue();
            // The label key is built the same way, "commonClock_" plus the row's commonClock
            // value.
            operDesc.append(resourceUtil.getString("commonClock")).append(":")
                    .append(resourceUtil.getString("commonClock_" + commonClock)).append(" ");

        }
        return operDesc.toString();
	}

    /**
     * Returns a new empty list on each call, so no reply error codes are filtered for this
     * operation.
     */
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        ArrayList list = new ArrayList();
        return list;
    }
	
	
}
