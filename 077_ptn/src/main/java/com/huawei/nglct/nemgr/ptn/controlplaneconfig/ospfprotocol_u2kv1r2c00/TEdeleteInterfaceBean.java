/*
 * Builds the operation log description for deleting an OSPF interface: the OSPF ID followed by a
 * label for the port. The label depends on the port number's range. Ports from 0x1000 up to 0x17FF
 * show as MLPPP-n, for example 0x1005 gives "MLPPP-5". Ports 0x2800 and above show as VEther-n,
 * for example 0x2803 gives "VEther-3". Any other port is described through the board configuration
 * data as slot-board-[subslot-subboard-]port.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.ospfprotocol_u2kv1r2c00;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TEdeleteInterfaceBean extends TENEExplorerBean
{
	private static final String LANGUAGE = (TESysManagerBean.getInstance()).getlanguage();

	private static final String OSPF_PROTOCOL_RES = "ptn" + File.separator + "res" + File.separator
	+ "controlplaneconfig" + File.separator  + "ospfprotocol_" + LANGUAGE + ".ini";
	
	/**
	 * 资源声明类
	 */
	private TEResourceUtil  resourceUtil = null;

    private static final int INVALID_VALUE = 255;

    //多链接PPP
	private static final int MLPPP = 0x1000;

    //虚拟端口VEther
	private static final int VIRTUAL_PORT = 0x2800;

    //串行端口
	private static final int SERIALPORT = 0x1800;


	@Override
	public String getDetailStr(RowParams rowparams)
	{
		resourceUtil = TEGetFilePath.getResource(neid,OSPF_PROTOCOL_RES);
        TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();
		StringBuffer operDesc=new StringBuffer();
        operDesc.append(resourceUtil.getString("OSPFID")).append(":").append(rowparams.getParam("ospfID").getValue()).append(" ");
        
    
        // A missing or blank port leaves port at 0, which falls through to the board branch.
        int port = 0;
        if((null == rowparams.getParam("port")) || (null == rowparams.getParam("port").getValue())
          || (rowparams.getParam("port").getValue().trim().equals("")))
        {
            
        }
        else
        {
            port = Integer.parseInt(rowparams.getParam("port").getValue());
        }

        if((MLPPP <= port) && (SERIALPORT > port))
        {
            //-进行字符串的处理
            operDesc.append("MLPPP-").append(port-MLPPP);
        }
        else if(VIRTUAL_PORT <= port)
        {
            operDesc.append("VEther-").append(port-VIRTUAL_PORT);
        }
        else
        {
            // A missing or blank slot leaves slotid at -1 for the board lookup.
            int slotid = -1;
            if((null == rowparams.getParam("slotid")) || (null == rowparams.getParam("slotid").getValue())
              || (rowparams.getParam("slotid").getValue().trim().equals("")))
            {
                
            }
            else
            {
                slotid = Integer.parseInt(rowparams.getParam("slotid").getValue());
            }

            TEBoard boardData = configurDataMgr.getBoard(neid, slotid);

            // When no board is found, nothing is appended after the OSPF ID.
            if(boardData != null)
            {
                int boardType = boardData.getBoardType();
                String boardName =  configurDataMgr.getBoardTypeName(neid, boardType);
  
                //-进行字符串的处理
                operDesc.append(slotid).append("-").append(boardName).append("-");
    
                String subBaordid = rowparams.getParam("subSlotid").getValue();
                String portName = "";

                // A sub-slot of "255" means the port sits directly on the board, so the board type
                // names the port; any other value is parsed and its sub-board type is used
                // instead.
                if("255".equals(subBaordid))
                {
                    portName = configurDataMgr.getPortName(neid, slotid, boardType, port);
                }
                else
                {
                    int subBoardType = configurDataMgr.getSubboardType(neid, slotid, Integer.parseInt(subBaordid));
                    String subBoardName = configurDataMgr.getBoardTypeName(neid, subBoardType);
                    portName = configurDataMgr.getPortName(neid, slotid, subBoardType, port);

                    //插入子板间隔符
                    operDesc.append(subBaordid).append("-").append(subBoardName).append("-");
                }

                // Only ports from 0x1800 up to 0x27FF reach this check, because higher ports took
                // the VEther branch; for example, 0x1802 gives "2(Serial-Port-2)" in place of the
                // looked-up name.
                if(SERIALPORT <= port)
                {
                    int serialPort = port-SERIALPORT;
                    portName = serialPort + "(Serial-Port-" + serialPort + ")" ;                    
                }

                operDesc.append(portName);
            }
		
        }

		return operDesc.toString();
	}
}
