/*
 * Declares and exports port-level script commands for a network element. For the NE configuration
 * script type it declares five PTN port commands, and for the port-name script type one port-name
 * command. Export acts only on the port-name command. That export queries all ports of the element
 * and writes an annotation line. It then writes one command per port with a slot-type-position
 * board string, a port name and the interface speed as layer rate, reusing a single command object
 * whose parameters are cleared after each write.
 */
package com.huawei.trans.adapter.inventory.script;

import com.huawei.trans.scriptservice.inf.TECmdIndex;
import com.huawei.trans.scriptservice.inf.TEScriptHandlerInf;
import com.huawei.trans.scriptservice.model.TEScriptCmd;
import com.huawei.trans.scriptservice.model.TEScriptFile;
import com.huawei.trans.scriptservice.util.TEScriptDataConstants;
import com.huawei.trans.scriptservice.util.TEScriptMgrUtil;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEPortScriptHandler implements TEScriptHandlerInf {
    private static final Logger logger = LoggerFactory.getLogger(TEPortScriptHandler.class);

    /**
     * Index values passed to TECmdIndex: 21 for every PTN command and 33 for the port-name
     * command.
     */
    public static final int FI_IPPTNPAYLOAD = 21;
    public static final int FI_PORTNAME = 33;

	/**
	 * Script command: Ptn port
	 */
	public static final int SC_PTNPORT = 0x150065;
	
    /**
     * Scripting command: Ethernet port
     */
    public static final int SC_PTNETYPORT = 0x150066;

    /**
     * Scripting command: L2 attribute
     */
    public static final int SC_PTNL2PORT = 0x150067;

    /**
     * Scripting command: POS Ethernet port
     */
    public static final int SC_PTNETHPORT = 0x150068;

    /**
     * Scripting Command: L3 Attributes
     */
    public static final int SC_PTNL3PORT = 0x150069;


	/**
	 * Script command: port name
	 */
    public static final int SC_PORTNAME = 0x210001;

    /**
     * Prefix for a generated name when a port has none, as used in exportPortNameAttr.
     */
    public static final String STR_PORTNAME = "PORT";

	/**
	 * Script types other than NE configuration and port name are logged and get an empty list.
	 */
	@Override
	public List<TECmdIndex> getSupportCmdList(int scriptType) {
		List<TECmdIndex> cmdList = new ArrayList<TECmdIndex>();

		if (TEScriptDataConstants.SCRIPT_TYPE.ST_NECFG.getValue() == scriptType) {
			TECmdIndex cmdIndex = new TECmdIndex(SC_PTNPORT, FI_IPPTNPAYLOAD, scriptType);
			cmdList.add(cmdIndex);

            cmdIndex = new TECmdIndex(SC_PTNETYPORT, FI_IPPTNPAYLOAD, scriptType);
            cmdList.add(cmdIndex);

            cmdIndex = new TECmdIndex(SC_PTNL2PORT, FI_IPPTNPAYLOAD, scriptType);
            cmdList.add(cmdIndex);

            cmdIndex = new TECmdIndex(SC_PTNETHPORT, FI_IPPTNPAYLOAD, scriptType);
            cmdList.add(cmdIndex);

            cmdIndex = new TECmdIndex(SC_PTNL3PORT, FI_IPPTNPAYLOAD, scriptType);
            cmdList.add(cmdIndex);
        } else if (TEScriptDataConstants.SCRIPT_TYPE.ST_PORTNAME.getValue() == scriptType) {
            TECmdIndex cmdIndex = new TECmdIndex(SC_PORTNAME, FI_PORTNAME, scriptType);
            cmdList.add(cmdIndex);
        } else {
            logger.error("invalid script type!");
        }

		return cmdList;
	}

	@Override
	public int doImport(int neID, int item, TEScriptFile scriptFile) {
		int result = 0;

		return result;
	}

	/**
	 * Only SC_PORTNAME is exported; every other item, including the five PTN commands, returns 0
	 * without writing.
	 */
	@Override
	public int doExport(int neID, int item, TEScriptFile scriptFile) {

		int result = 0;

		switch (item) {
        case SC_PORTNAME: {
                result = exportPortNameAttr(neID, scriptFile);
                break;
            }

		default: {
			return 0;
		}

		}

		return result;
    }

	/**
	 * 导出单板PTN口数据
	 */
	private int exportPortBasicAttr(int neID, TEScriptFile scriptFile) {
		// A null port list is logged and returns 0 before the annotation is written. A port with
		// no sub-slot is written with subbd 255, and name and entdesc are taken from the port as
		// they are.
		int result = 0;

		//获取该网元下所有port
		Collection<Port> portList = TEScriptMgrUtil.doQueryPortsInfo(neID);
		if (null == portList) {
			logger.error("gen port list is null,neID:" + neID);
			return result;
		}

        TEScriptCmd cmd = new TEScriptCmd();
        cmd.setCmdCode(-1);
		cmd.addPara("annotation", getComment(SC_PTNPORT),
				false, true);
		scriptFile.writeAnnotationCommand(cmd);
		// deleteAllPara runs after each write so that the reused command starts each port with no
		// parameters.
		cmd.deleteAllPara();

		for (Port port : portList) {
			cmd.setCmdCode(SC_PTNPORT);
			int subcard = 255;
			if (null!=port.getSubSlotID()) {
				subcard = port.getSubSlotID();
			}
				cmd.addPara("board", port.getSlotID().intValue(),
				false,
				true);
			cmd.addPara("subbd",subcard,
				false, true);			
			cmd.addPara("port", port.getParentRelPosition().intValue(), false,
					true);
			cmd.addPara("name", port.getName(),
					true, true);
			cmd.addPara("entdesc", port.getDescription(), true,
					true);
			scriptFile.writeCommand(cmd);
			cmd.deleteAllPara();
		}

		return result;
	}


    /**
     * Returns 0 on every path; a null port list only logs, and nothing is written for it.
     */
    private int exportPortNameAttr(int neID, TEScriptFile scriptFile) {
        int result = 0;

        // Get all ports under the network element
        Collection<Port> portList = TEScriptMgrUtil.doQueryPortsInfo(neID);
        if (null == portList) {
            logger.error("gen port list is null,neID:" + neID);
            return result;
        }

        TEScriptCmd cmd = new TEScriptCmd();
        cmd.setCmdCode(-1);
        cmd.addPara("annotation", getComment(SC_PORTNAME),
                false, true);
        scriptFile.writeAnnotationCommand(cmd);
        cmd.deleteAllPara();

        // Slot-to-board-type names are fetched once per export, and a slot missing from the map
        // gets "UNKOWN". Example: slot 3 with type name X and position 4 gives the board string
        // "3-X-4".
        Map<Integer, String> bordTypAndSlotMap = TEScriptMgrUtil.getBoardTypeBySlotID(neID);
        for (Port port : portList) {
            cmd.setCmdCode(SC_PORTNAME);
            String boardTypeName = bordTypAndSlotMap.get(port.getSlotID());
            if (null == boardTypeName) {
                boardTypeName = "UNKOWN";
            }

            StringBuilder boardStr = new StringBuilder();
            boardStr.append(port.getSlotID()).append("-").append(boardTypeName).append("-")
                    .append(port.getParentRelPosition());

            cmd.addPara("board", boardStr.toString(),
                    true, true);
            // The port name is exported, and it is replaced by "PORT" plus the position
            // only when getName() is null; for example, position 4 gives "PORT4".
            String portName = port.getName();
            if (null == port.getName()) {
                portName = STR_PORTNAME + port.getParentRelPosition();
            }
            cmd.addPara("name", portName, true, true);

            // The interface is looked up by the port's entity position; when it or its operating
            // speed is null, layerrate is written as an empty string.
            Interface inf = TEScriptMgrUtil.doQueryInterfaceByPort(neID, port.getEntPosition());

            String layerRate = (null == inf || null == inf.getIfOperSpeed()) ? "" : String
                    .valueOf(inf.getIfOperSpeed());
            cmd.addPara("layerrate", layerRate, false, true);

            scriptFile.writeCommand(cmd);
            cmd.deleteAllPara();
        }

        return result;
    }


    /**
     * Annotation text per command: only SC_PTNPORT and SC_PORTNAME have one, and other items get
     * an empty string.
     */
    private String getComment(int item) {
        switch (item) {
        case SC_PTNPORT:
            return "// Ptn Port Attribute";
        case SC_PORTNAME:
            return "// Port Name";
        default:
            return "";
        }
    }

	/**
	 * Fixed value 30, one below the 31 returned by TEDynPortScriptHandler.
	 */
	@Override
    public int getSequence() {
        return 30;
	}

}
