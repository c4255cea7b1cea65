/*
 * Answers an IPA query for one network element, turning each returned row's output parts into
 * display parameters chosen by name in convertParamValue. Before a row is handled, handleRowData
 * sends an extra RTRV-IPA-ASTDECT query for the row's DECT and OPRT AIDs and caches the formatted
 * auxiliary detection boards per pair in auxCheckBoardMap. Alarm-side columns are derived from the
 * DECT AID and control-side columns from the OPRT AID, giving slot IDs, board type names, port
 * names and subrack names. The ramanBoard conversion may send an ALMTH query and stores its result
 * in almth and isHaveRamanBoard, which the ramanThreshold and enableAls conversions read
 * afterwards, so ramanBoard has to be converted first within a row. Raman candidate board lists
 * and used slots are recorded in the TENEIpaContainer singleton, which is cleared when the bean is
 * built.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.ipa;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.tl1.TEAIDAndType;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.tl1.nemanager.TETL1NE;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgModel;
import com.huawei.uflight.tl1.tl1operation.AID;
import com.huawei.uflight.tl1.tl1operation.InMsg;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class TEIPAQueryBean extends TETL1NEExplorerBean{
	
	/**
	 * Clearing the shared container here drops board-slot entries and used-slot marks left by an
	 * earlier query, because the conversions below only ever add to it.
	 */
	public TEIPAQueryBean() {
        super();
        TENEIpaContainer.getInstance().clear();
    }

    /**
     * Threshold shown in the ramanThreshold column, rewritten by dealRamanBoard and getAlmthValue
     * for the current row; "-" when there is no Raman board or its type does not qualify for the
     * threshold query.
     */
    String almth = "-";
    
    /**
     * Raman board name from the most recent ramanBoard conversion, "NULL" when RAMANBID carried no
     * board; enableAls reads it to decide whether to show "-".
     */
    private String isHaveRamanBoard = "";
    
    /**
     * Keys are "DECT&OPRT" AID pairs and values are comma-separated auxiliary detection boards;
     * calOut fills it during handleRowData and dealAuxDectectBoard reads it during conversion.
     */
    private HashMap auxCheckBoardMap = new HashMap();

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subfunc, Datainterface input, Datainterface memery,
        String objectID, String objectType) {
    	
    	// Emptied before each business process so pairs cached by a previous query cannot leak
    	// into the new result.
    	auxCheckBoardMap.clear();
        return super.performBussinessProcess(neid, subfunc, input, memery, objectID, objectType);
    }
    
    @Override
    public Param convertParamValue(Param param, HashMap partmap) 
    {
    	// Dispatches on the parameter name, ignoring case; any name not matched here is converted
    	// by the superclass. Several handlers replace param with null and that null is returned as
    	// is.
    	if(param.getName().equalsIgnoreCase("alarmSubrackName"))
    	{
    		param = dealAlarmSubrackName(param,partmap);
    		return param;
    	}
    	else if(param.getName().equalsIgnoreCase("alarmSlotid"))
    	{
    		param = dealAlarmSlotid(param,partmap);
    		return param;
    	}
    	else if(param.getName().equalsIgnoreCase("alarmBoardName"))
    	{
    		param = dealalarmBoardName(param,partmap);
    		return param;
    	}
    	else if(param.getName().equalsIgnoreCase("alarmPortName"))
    	{
    		param = dealAlarmPortName(param,partmap);
    		return param;
    	}
    	else if(param.getName().equalsIgnoreCase("alarmPort"))
    	{
    		param = dealAlarmPort(param,partmap);
    		return param;
    	}
    	else if(param.getName().equalsIgnoreCase("ctlSubrackName"))
    	{
    		param = dealCtlSubrackName(param,partmap);
    		return param;
    	}
    	else if(param.getName().equalsIgnoreCase("ctlSlotid"))
    	{
    		param = dealCtlSlotid(param,partmap);
    		return param;
    	}
    	else if(param.getName().equalsIgnoreCase("ctlBoardName"))
    	{
    		param = dealCtlBoardName(param,partmap);
    		return param;
    	}
    	else if(param.getName().equalsIgnoreCase("ctlPortName"))
    	{
    		param = dealCtlPortName(param,partmap);
    		return param;
    	}
    	else if(param.getName().equalsIgnoreCase("ctlPort"))
    	{
    		param = dealCtlPort(param,partmap);
    		return param;
    	}
    	else if(param.getName().equalsIgnoreCase("ipaID"))
    	{
    		param = dealIpaID(param,partmap);
    		return param;
    	}
    	else if(param.getName().equalsIgnoreCase("ramanBoard"))
    	{
    		dealRamanBoard(param, partmap);
    		return param;
    	}
    	else if (param.getName().equalsIgnoreCase("ramanBoardSlot")) 
    	{
        	//拉曼板为空时槽位号为-1
        	Part temp = (Part)partmap.get("RAMANBID");
        	int slotID = -1;
        	if(temp.getValue() != null && !temp.getValue().equals("NULL"))
        		slotID = TETL1CommonUtil.getNMSlotStr(temp.getValue(), neid);
        	param.setValue(String.valueOf(slotID));
        	return param;
        } 
    	else if(param.getName().equalsIgnoreCase("ramanThreshold"))
    	{
    		param.setValue(almth);
    		return param;
    	} 
    	else if(param.getName().equalsIgnoreCase("ropCard"))
    	{
    		// ROPOPRT names the ROP Raman board; when present its slot is recorded as ROP-used in
    		// the container, otherwise the column shows the literal "NULL".
    		Part temp = (Part)partmap.get("ROPOPRT");
    		String ramanBoardName = "";
    		if(temp.getValue() != null && !temp.getValue().equals("NULL")) {
    			ramanBoardName = TETL1CommonUtil.getBoardStructFromAID(temp.getValue(), neid, true);
    			int slotID = TETL1CommonUtil.getNMSlotStr(temp.getValue(), neid);
    			TENEIpaContainer.getInstance().addRamanRopUsedBoard(String.valueOf(slotID));
    		}else {
    			ramanBoardName = "NULL";
    		}
    		param.setValue(ramanBoardName);
    		return param;
    	} 
    	else if(param.getName().equalsIgnoreCase("auxiliaryRamanCard"))
    	{
    		dealAuxiliaryRamanCard(param, partmap);
    		return param;
    	}        
    	else if (param.getName().equalsIgnoreCase("auxRamanList"))
    	{
    		// Lists every board of the element whose generic configuration model has the IPA Raman
    		// auxiliary attribute, each as "neId-neName-shelfSlot-boardName" followed by a comma,
    		// so the value ends with a comma and is empty when no board qualifies. For example NE
    		// 5 named A with shelf-slot text S and board X yields "5-A-S-X,". Each name is also
    		// mapped to its slot ID in the container.
    		TENE ne = TENEListUtils.getNEObj(neid);
    		StringBuffer sb = new StringBuffer();
    		Vector boardList = ne.getBoardList();
    		TEBoard board = null;
    		TEGenCfgModel genCfgMode = null;
    		int len = boardList.size();
    		for (int i = 0; i < len; i++)
    		{
    			board = (TEBoard)boardList.get(i);
    			genCfgMode = TEGenCfgDataMgr.getInstance().getGenCfgMode(board.getBoardType());
    			// Boards whose type has no generic configuration model cannot carry the attribute
    			// and are skipped.
    			if(null ==  genCfgMode) {
    				continue;
    			}
    			if ( null != genCfgMode.getAttrFromId("DWDMW32PORT_ATTR_IPA_RAMAN_AUX")) {
    				String showSlot = TETL1CommonUtil.getShelfSlotName(neid, board.getSlotID());
    				String boardName = ne.getNEID() + "-" + ne.getNEName() + "-" + showSlot + "-" + board.getBoardName();
    				sb.append(boardName);
    				sb.append(",");
    				TENEIpaContainer.getInstance().putipaBoardStuctSlotMap(boardName, String.valueOf(board.getSlotID()));
    			}
    		}
    		param.setValue(sb.toString());
    		return param;
    	} 
    	else if (param.getName().equalsIgnoreCase("ropRamanList"))
    	{
    		// Same construction as auxRamanList, but selecting boards that have the IPA Raman ROP
    		// attribute.
    		TENE ne = TENEListUtils.getNEObj(neid);
    		StringBuffer sb = new StringBuffer();
    		Vector boardList = ne.getBoardList();
    		TEBoard board = null;
    		TEGenCfgModel genCfgMode = null;
    		int len = boardList.size();
    		for (int i = 0; i < len; i++)
    		{
    			board = (TEBoard)boardList.get(i);
    			genCfgMode = TEGenCfgDataMgr.getInstance().getGenCfgMode(board.getBoardType());
    			if(null ==  genCfgMode) {
    				continue;
    			}
    			if ( null != genCfgMode.getAttrFromId("DWDMW32PORT_ATTR_IPA_RAMAN_ROP"))
    			{
    				String showSlot = TETL1CommonUtil.getShelfSlotName(neid, board.getSlotID());
    				String boardName = ne.getNEID() + "-" + ne.getNEName() + "-" + showSlot + "-" + board.getBoardName();
    				sb.append(boardName);
    				sb.append(",");
    				TENEIpaContainer.getInstance().putipaBoardStuctSlotMap(boardName, String.valueOf(board.getSlotID()));
    			}
    		}
    		param.setValue(sb.toString());
    		return param;
    	}
    	else if (param.getName().equalsIgnoreCase("enableAls"))
    	{
    		// Shows "-" when the row has no Raman board; otherwise "Disabled" only when almth
    		// equals "INVALID", and "Enabled" for any other threshold text.
    		String temvar = "";
                if(isHaveRamanBoard.equalsIgnoreCase("NULL"))
                {
                	temvar = "-";
                }
                else
                {
                	if(almth.equalsIgnoreCase("INVALID"))
                    		temvar = "Disabled";
                    	else
                    		temvar = "Enabled";
                }
                param.setValue(temvar);
                return param;
    	}
    	else if(param.getName().equalsIgnoreCase("auxDectectBoard")){
    		dealAuxDectectBoard(param,partmap);
    		return param; 
    	}
        return super.convertParamValue(param, partmap);
    }

	/**
	 * Looks up the auxiliary boards cached by calOut, building the key the same way from DECT and
	 * OPRT; a missing part contributes an empty string, and an unknown pair yields an empty value.
	 */
	private void dealAuxDectectBoard(Param param, HashMap partmap) {
		String dectStr = "";
		String oprtStr = "";
		Part dectPart = (Part)partmap.get("DECT");
		if(dectPart != null && dectPart.getValue() != null) {
			dectStr = dectPart.getValue();
		}
		Part oprtPart = (Part)partmap.get("OPRT");
		if(oprtPart != null && oprtPart.getValue() != null) {
			oprtStr = oprtPart.getValue();
		}
		String ipaPair = dectStr + "&" + oprtStr;
		String auxboardStr = (String)auxCheckBoardMap.get(ipaPair);
		if(auxboardStr == null) {
			auxboardStr = "";
		}
		param.setValue(auxboardStr);
	}

	/**
	 * RAMANOPRT names the auxiliary Raman board; when present its slot is recorded as
	 * auxiliary-used in the container, otherwise the column shows "NULL".
	 */
	private void dealAuxiliaryRamanCard(Param param, HashMap partmap) {
		Part temp = (Part)partmap.get("RAMANOPRT");
		String ramanBoardName = "";
		if(temp.getValue() != null && !temp.getValue().equals("NULL")) {
			ramanBoardName = TETL1CommonUtil.getBoardStructFromAID(temp.getValue(), neid, true);
			int slotID = TETL1CommonUtil.getNMSlotStr(temp.getValue(), neid);
			TENEIpaContainer.getInstance().addRamanAuxUsedBoard(String.valueOf(slotID));
		}else {
			ramanBoardName = "NULL";
		}
		param.setValue(ramanBoardName);
	}

	/**
	 * Resolves the Raman board from RAMANBID and records its slot as used. The ALMTH threshold is
	 * queried only when the board type supports the IPA threshold attribute or equals 60003; any
	 * other type, or no board at all, resets almth to "-". The AID passed on is "FAC-" plus the NE
	 * shelf-slot text.
	 */
	private void dealRamanBoard(Param param, HashMap partmap) {
		Part temp = (Part)partmap.get("RAMANBID");
		String ramanBoardName = "";
		if (temp.getValue() != null && !temp.getValue().equals("NULL")) {
			ramanBoardName = TETL1CommonUtil.getBoardStructFromAID(temp.getValue(), neid, true);
			int slotID = TETL1CommonUtil.getNMSlotStr(temp.getValue(), neid);
			TENEIpaContainer.getInstance().addRamanUsedBoard(String.valueOf(slotID));
		    int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotID);
		    boolean isCPSupport  = TESpecialAttrMgr.getInstance().isCPSupportByType(boardType, "TE_FUNC_CFG_APSD", "OTN_ATTR_SUPPORT_TL1_IPA_THRESHOLD") ;
		    if(isCPSupport || boardType == 60003) {
		    	getAlmth(slotID, writeAidFormat(String.valueOf(slotID), "FAC"));
		    }else {
		    	almth = "-";
		    }
		} else {
			ramanBoardName = "NULL";
			almth = "-";
		}
		// Stored for enableAls, which treats "NULL" as no Raman board.
		isHaveRamanBoard = ramanBoardName;
		param.setValue(ramanBoardName);
	}

	/**
     * 对查询IPA的返回消息进行处理，层源端和宿端的盘和纤芯
     * 参数直接返回给界面。
     * @param param Param
     * @param partmap 输出消息part
     * @return Param
     */
    private Param dealIpaID(Param param, HashMap partmap)
    {
        Part dect = (Part) partmap.get("DECT");
        Part oprt = (Part) partmap.get("OPRT");

        // Both values null means the row has no IPA pair and null is returned; otherwise the value
        // is "dectSlot-port&oprtSlot-port", with "0" for a "NULL" side. For example DECT in slot
        // 12 with port field 3 and OPRT "NULL" gives "12-3&0".
        if((dect.getValue() == null) && (oprt.getValue() == null))
        {
            param = null;
        }
        else
        {
            String dectTemp = "";
            if(dect.getValue().equals("NULL"))
            {
                dectTemp = "0";
            }
            else
            {
                String[] dectStr = TETL1CommonUtil.parseAID(dect.getValue(), neid);
                int dectSlotid = TETL1CommonUtil.getNMSlotStr(dect.getValue(), neid);
                dectTemp = dectSlotid + "-" + dectStr[3];
            }
            
            String oprtTemp ="";
            // OPRT is also treated as empty when it is "0", a case DECT does not have.
            if(oprt.getValue().equalsIgnoreCase("0") || oprt.getValue().equals("NULL"))
            {
                oprtTemp ="0";
            }
            else
            {
                // The fourth AID field is the same field dealCtlPortName parses as the port
                // number.
                String[] oprtStr = TETL1CommonUtil.parseAID(oprt.getValue(), neid);
                int oprtSlotid = TETL1CommonUtil.getNMSlotStr(oprt.getValue(), neid);
                oprtTemp = oprtSlotid + "-" + oprtStr[3];
            }

            param.setValue(dectTemp + "&" + oprtTemp);
        }
        return param;
    }
    
    private Param dealCtlPortName(Param param, HashMap partmap)
    {
        // Control-side port name from OPRT: a null value returns null, "NULL" gives an empty name,
        // and otherwise the configured name is looked up by slot, board type and the fourth AID
        // field parsed as an integer.
        Part AID = (Part) partmap.get("OPRT");
		if(AID.getValue() == null) {
			param = null;
		} else if(AID.getValue().equals("NULL")) {
			param.setValue("");
		}
		else
		{
			String[] str = TETL1CommonUtil.parseAID(AID.getValue(), neid);
			int slotid = TETL1CommonUtil.getNMSlotStr(AID.getValue(), neid);
			int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
			int portid = Integer.parseInt(str[3]);
			param.setValue(TEConfigurationDataMgr.getInstance().getPortName(neid,
					slotid, boardtype, portid));
		}
		return param;
    }
    
    private Param dealCtlBoardName(Param param, HashMap partmap)
    {
        // Control-side board type name from OPRT, resolved through the board type configured in
        // the NM slot; "NULL" gives an empty name.
        Part AID = (Part) partmap.get("OPRT");
        if (AID.getValue() == null)
        {
            param = null;
        }
        else if (AID.getValue().equals("NULL"))
        {
            param.setValue("");
        }
        else
        {
            int slotid = TETL1CommonUtil.getNMSlotStr(AID.getValue(), neid);
            int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
            param.setValue(TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype));
        }
		return param;
    }
    
    private Param dealCtlSlotid(Param param, HashMap partmap)
    {
    	// Control-side NM slot ID from OPRT, with "0" standing for a "NULL" AID.
    	Part AID = (Part) partmap.get("OPRT");
		if(AID.getValue() == null)
		{
			param = null;
		}
		else if(AID.getValue().equals("NULL"))
		{
			param.setValue("0");
		}
		else
		{
			int slotid = TETL1CommonUtil.getNMSlotStr(AID.getValue(), neid);
			param.setValue(String.valueOf(slotid));
		}
		return param;
    }
    
    private Param dealCtlSubrackName(Param param, HashMap partmap)
    {
		// Unlike the other control-side handlers, a "NULL" AID returns null here instead of an
		// empty value, as does a slot whose subrack name is empty.
		Part AID = (Part) partmap.get("OPRT");
		
		if(AID.getValue() == null || AID.getValue().equals("NULL") ) {
			param = null;
		} else {
			//NM SLOTID
			int slotid = TETL1CommonUtil.getNMSlotStr(AID.getValue(), neid);
			//设备SubrackName
			String subrackName = TEBoardUtil.getSubrackNameFromSlot( neid, slotid );
			
			if (subrackName.equals("")) {
				param = null;
			} 
			else {
				param.setValue(String.valueOf(subrackName));
			}
		}
		return param;
	}

	private Param dealCtlPort(Param param, HashMap partmap)
	{
		// Returns the fourth AID field as raw text, without parsing it as a number or looking up a
		// port name.
		Part AID = (Part) partmap.get("OPRT");
		if (AID.getValue() == null)
		{
			param = null;
		}
		else if (AID.getValue().equals("NULL"))
		{
			param.setValue("");
		}
		else
		{
			String[] str = TETL1CommonUtil.parseAID(AID.getValue(), neid);
			param.setValue(str[3]);
		}
		return param;
	}

	private Param dealAlarmPort(Param param, HashMap partmap)
	{
		// Alarm-side counterpart of dealCtlPort, reading the DECT AID instead of OPRT.
		Part AID = (Part) partmap.get("DECT");
		if (AID.getValue() == null)
		{
			param = null;
		}
		else if (AID.getValue().equals("NULL"))
		{
			param.setValue("");
		}
		else
		{
			String[] str = TETL1CommonUtil.parseAID(AID.getValue(), neid);
			param.setValue(str[3]);
		}
		return param;
	}
    
    /**
     * 获取PortName
     * @param param Param
     * @param partmap 输出消息part
     * @return Param
     */
    private Param dealAlarmPortName(Param param, HashMap partmap)
	{
		// DECT mirror of dealCtlPortName: null value returns null, "NULL" gives an empty name,
		// otherwise the configured port name for slot, board type and parsed port.
		Part AID = (Part) partmap.get("DECT");
		if (AID.getValue() == null)
		{
			param = null;
		}
		else if (AID.getValue().equals("NULL"))
		{
			param.setValue("");
		}
		else
		{
			String[] str = TETL1CommonUtil.parseAID(AID.getValue(), neid);
			int slotid = TETL1CommonUtil.getNMSlotStr(AID.getValue(), neid);
			int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
			int portid = Integer.parseInt(str[3]);
			param.setValue(TEConfigurationDataMgr.getInstance().getPortName(neid,
					slotid, boardtype, portid));
		}
		return param;
	}
    
    /**
     * 获取告警板卡名称
     * @param param Param
     * @param partmap 输出消息part
     * @return Param
     */
    private Param dealalarmBoardName(Param param, HashMap partmap)
    {
        // DECT mirror of dealCtlBoardName, returning the board type name configured for the
        // detected slot.
        Part AID = (Part) partmap.get("DECT");
        if (AID.getValue() == null)
        {
            param = null;
        }
        else if (AID.getValue().equals("NULL"))
        {
            param.setValue("");
        }
        else
        {
            int slotid = TETL1CommonUtil.getNMSlotStr(AID.getValue(), neid);
            int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
            param.setValue(TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype));
        }
		return param;
    }
    
    /**
     * 获取slotid
     * @param param Param
     * @param partmap 输出消息part
     * @return Param
     */
    private Param dealAlarmSlotid(Param param, HashMap partmap)
    {
        // DECT mirror of dealCtlSlotid, using "0" for a "NULL" AID.
        Part AID = (Part) partmap.get("DECT");
        if(AID.getValue() == null)
        {
            param = null;
        }
        else if(AID.getValue().equals("NULL"))
        {
            param.setValue("0");
        }
        else
        {
            int slotid = TETL1CommonUtil.getNMSlotStr(AID.getValue(), neid);
            param.setValue(String.valueOf(slotid));
        }
		return param;
    }
    
    /**
     * 设置AlarmSubrackName。
     * @param param Param
     * @param partmap 输出消息中part的值
     * @return Param
     */
    private Param dealAlarmSubrackName(Param param, HashMap partmap)
	{
		// DECT mirror of dealCtlSubrackName; a "NULL" AID or an empty subrack name returns null.
		Part AID = (Part) partmap.get("DECT");
		
		if(AID.getValue() == null || AID.getValue().equals("NULL") ) {
			param = null;
		} else {
			//NM SLOTID
			int slotid = TETL1CommonUtil.getNMSlotStr(AID.getValue(), neid);
			//设备SubrackName
			String subrackName = TEBoardUtil.getSubrackNameFromSlot( neid, slotid );
			
			if (subrackName.equals("")) {
				param = null;
			} 
			else {
				param.setValue(String.valueOf(subrackName));
			}
		}
		return param;
	}
    
	/**
	 * 处理表格中的一行数据。<br>
	 */
	@Override
	protected boolean handleRowData(int neid, SubFunc subfunc, RowParams rowparams, InMsg inmsg,
			OutMsg outmsg)
	{
		// Sends one extra query per row and fills auxCheckBoardMap before the superclass handles
		// the row. A missing DECT or OPRT value is sent as the literal "NULL".
		HashMap partmap = TETL1CommonUtil.getOutMsgPart(outmsg);
		
		Part dectPart = (Part) partmap.get("DECT");
		Part oprtPart = (Part) partmap.get("OPRT");
		
		String dectStr = "NULL";
		String oprtStr = "NULL";
		if(dectPart.getValue() != null) {
			dectStr = dectPart.getValue();
		}
		
		if(oprtPart.getValue() != null) {
			oprtStr = oprtPart.getValue();
		}
		
		ArrayList operationList = createQueryIPAAuxCheckBoardTL1Operation(dectStr,oprtStr);
		int result = sendMessage(neid, operationList); 
		
		// Zero is the success result; otherwise nothing is cached for this pair and its
		// auxDectectBoard column stays empty.
		if(result == 0) {
			handleIPAAuxCheckBoard(operationList);
		}
		
		return super.handleRowData(neid, subfunc, rowparams, inmsg, outmsg);
	}

	/**
	 * Walks every output message of each sent operation and passes only those with completion code
	 * 0 to calOut; null messages are skipped.
	 */
	private void handleIPAAuxCheckBoard(ArrayList operationList) {
		int size = operationList.size();
		
		for(int i =0;i < size;i++) {
			TL1Operation operation = (TL1Operation)operationList.get(i);
			int count = operation.getOutMsgCount();
			for(int row = 0 ; row < count ; row ++) 
			{
				OutMsg output = operation.getOutMsg(row);
				if(null != output){
					if(output.getFault().getCompletionCode() == 0)
					{
						calOut(neid,output);
					}
				}
			}
		}
		
	}
	
	/**
	 * The cache key comes from the first two parts of the first data block of the response, joined
	 * with "&" like the row key read by dealAuxDectectBoard.
	 */
	private void calOut(int neid, OutMsg output) {
		HashMap hm = TETL1CommonUtil.getOutMsgPart(output);
		Iterator it = hm.entrySet().iterator();
		StringBuffer auxBoardSb = new StringBuffer();
		String dectStr = "";
		String oprtStr = "";
		Part dectPart = output.getMsgBlock().getDataBlock(0).getPart(0);
		if(dectPart != null && dectPart.getValue() != null) {
			dectStr = dectPart.getValue();
		}
		Part oprtPart = output.getMsgBlock().getDataBlock(0).getPart(1);
		if(oprtPart != null && oprtPart.getValue() != null) {
			oprtStr = oprtPart.getValue();
		}
		String ipaPair = dectStr + "&" + oprtStr;
		
		// Only the parts named ASTDECT1 to ASTDECT4 count, and each adds a comma-terminated entry
		// when it resolves to a board. The order follows HashMap iteration, not the number in the
		// part name.
		while (it.hasNext()) {
			Map.Entry entry = (Map.Entry) it.next();
			String name = (String) entry.getKey();
			Part value = (Part) entry.getValue();
			if(name.equals("ASTDECT1") || name.equals("ASTDECT2") || name.equals("ASTDECT3") || name.equals("ASTDECT4")) {
				String tmp = setOutputParam(neid,value);
				if(!tmp.equals("")) {
					auxBoardSb.append(tmp).append(",");
				}
			}
		}
		
		String auxBoard = auxBoardSb.toString();
		// Removes the trailing comma; for example entries "S-B-P1," and "S-B-P3," become
		// "S-B-P1,S-B-P3".
		if(auxBoard.length() > 0) {
			auxBoard = auxBoard.substring(0,(auxBoard.length()-1));
		}
		
		// A pair with no resolvable board is still stored, with an empty string.
		auxCheckBoardMap.put(ipaPair, auxBoard);
		
	}

	/**
	 * Formats one ASTDECT value as "shelfSlot-boardName-portName". Only values containing "-" are
	 * treated as AIDs, and the board must exist in the configuration for that slot; any other case
	 * returns an empty string, which calOut skips.
	 */
	private String setOutputParam(int neid, Part value) {
		String astdect = value.getValue();
		if(astdect != null && astdect.indexOf("-") != -1) {
			int slotid = TETL1CommonUtil.getNMSlotStr(astdect, neid);
			int port = TETL1CommonUtil.getNMPortNOFromAidStruct(
					astdect, neid);
			TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(neid,slotid);
			if(board != null) {
				int boardid = board.getBoardType();
				String portName = TEConfigurationDataMgr.getInstance().getPortName(neid, slotid,
						boardid, port);
				String showSlot = TETL1CommonUtil.getShelfSlotName(neid, slotid);
				return (showSlot + "-" + board.getBoardName() + "-" + portName);
			}
		}
		
		return "";
	}

	/**
	 * Builds a single RTRV-IPA-ASTDECT query whose first and second AID parts are the DECT and
	 * OPRT AIDs. Returns null when the TL1 definitions for the element cannot be parsed, after
	 * logging the error.
	 */
	private ArrayList createQueryIPAAuxCheckBoardTL1Operation(String dectAid,
			String oprtAid) {
		TL1Definitions tl1definitions = null;
		ArrayList tl1List = null;
		try {
			tl1definitions = TECreateObjectFactory.parseTL1DesFile(neid);
		} catch (Exception e) {
			TELogFactory.getNormalLogger().error("getOperation fail!", e);
			return null;
		}

		tl1List = new ArrayList();
		TL1Operation tl1Op = tl1definitions.getTL1Operation("RTRV-IPA-ASTDECT");
		// Cloning the template keeps the AID values set below out of the shared definition.
		TL1Operation operation = (TL1Operation) tl1Op.clone();

		AID aid = operation.getInMsg().getStagBlock().getAID();
		Part part = aid.getPart(0);
		part.setValue(dectAid);

		Part oprtpart = aid.getPart(1);
		oprtpart.setValue(oprtAid);
		
		tl1List.add(operation);
		// The operation is also registered in the inherited cloneTL1OperationList.
		cloneTL1OperationList.add(operation);
		
		return tl1List;
	}

	/**
	 * 查询指定槽位板卡的端口类型，对WDM类型下发ALMTH查询并保存结果
	 * @param slotid 网管槽位号
	 * @param value AID前缀
	 */
	private void getAlmth(int slotid, String value)
	{
		// Queries port types for the single given slot, replacing the inherited aidAndTypeList.
		// Only the first TEAIDAndType of each AID entry is read; its "|"-separated types are
		// checked, and every "WDM" type adds an RTRV-ALMTH-WDM query.
		HashSet set = new HashSet();
		set.add(slotid);
		
		aidAndTypeList = TETL1CommonUtil.queryPortType(neid, set);
		HashMap aidMap = aidAndTypeList.getAidAndTypeMap();
		Iterator it = aidMap.entrySet().iterator();
        ArrayList queryTypeOperList = new ArrayList();
        try
        {
            TL1Definitions definitions = TECreateObjectFactory.parseTL1DesFile(neid);
        Map.Entry entry;
		while (it.hasNext())
		{
			entry = (Map.Entry) it.next();
			ArrayList list = (ArrayList) entry.getValue();
			TEAIDAndType aidAndType = (TEAIDAndType) list.get(0);
			List actTypesList = TETL1CommonUtil.parseString(aidAndType.getType(), "|");
			for(int i = 0, n = actTypesList.size(); i < n; i++)
			{
				String mod2 = String.valueOf(actTypesList.get(i));
				
				if(mod2.equals("WDM"))
				{
				    TL1Operation queryOper = definitions.getTL1Operation("RTRV-ALMTH-MOD2");
				    InMsg input = queryOper.getInMsg();
				    // The suffix makes the AID one level deeper than the prefix; for example
				    // prefix "FAC-1-3" becomes "FAC-1-3-1".
				    input.getPart("AID").setValue(value + "-1");
				    queryOper.setCmdCode("RTRV");
				    queryOper.setMod1("ALMTH");
				    queryOper.setMod2(mod2);
				    queryOper.setName("RTRV-ALMTH-" + mod2);
					queryTypeOperList.add(queryOper);
				}
			}
			}
		// All collected queries go out in one call, and their values are read only on result 0. If
		// parsing or sending throws, the error is logged and almth keeps its previous value.
		int result = sendMessage(neid, queryTypeOperList);
		if(result == 0)
			getAlmthValue(queryTypeOperList);
        }
        catch(Exception e)
        {
            TELogFactory.getNormalLogger().error("Search TOM Port Fail!",e);
        }
	}

	/**
	 * 根据返回消息中DOWNTH的值，设置RamanThreshold
	 * @param queryTypeOperList 已下发的ALMTH查询命令
	 */
	private void getAlmthValue(ArrayList queryTypeOperList)
	{
		OutMsg[] outs = null;
		OutMsg out = null;
		HashMap hm = null;
		Part almthTmp = null;
		TL1Operation tl1Operation = null;	
		// Every output message overwrites almth, so the last message with a DOWNTH part decides
		// the value.
		for(int i = 0, n = queryTypeOperList.size(); i<n ; i++)
		{
			tl1Operation = (TL1Operation) queryTypeOperList.get(i);
			outs = tl1Operation.getOutMsg();
			for(int j = 0, m = outs.length; j<m ; j++)
			{
				out = outs[j];
				hm = TETL1CommonUtil.getOutMsgPart(out);
				almthTmp = (Part) hm.get("DOWNTH");
				if(almthTmp.getValue() != null)
				{
					// "INVALID" is replaced by "-60.0"; a null DOWNTH value resets almth to "-".
					almth = almthTmp.getValue();	
					if(almth.equalsIgnoreCase("INVALID"))
						almth = "-60.0";
				}
				else
				{
					almth = "-";
				}		
			}
		}

	}

	/**
	 * 处理异常数据<br>
	 */
	@Override
	public void addErrorParam(int neid, RowErrors errorrows)
	{
		// Adds display columns to an error row from its DECT AID: NE name, subrack, board type and
		// name, port ID and port name.
		int slotid = 0;
		int boardtype = 0;
		int port = 0;
		Param param = null;
		int shelfID = 0;
		TETL1NE neObj = (TETL1NE) TENEListUtils.getNEObj(neid);
		// The NE name is added only when the error row carries a neid parameter.
		if (null != errorrows.getParam("neid"))
		{
			param = new Param("nename", neObj.getNEName());
			errorrows.addParam(param);
		}
		
		if (null != errorrows.getParam("DECT"))
		{
		    try
            {
		        // The second AID field is the shelf number; shelf 2, for example, gives
		        // "Subrack2". An unparsable field sets -1, and the subrack column is then skipped.
		        String[] aid = TETL1CommonUtil.parseAID(errorrows.getParam("DECT").getValue(), neid);
	            shelfID = Integer.parseInt(aid[1]);
            }
            catch (NumberFormatException e)
            {
                TELogFactory.getNormalLogger().error("Format Port Fail!", e);
                shelfID = -1;
            }
		    //取到Subrack
            if(shelfID != -1)
            {
            	param = new Param("subrackID", "Subrack"+ shelfID);
    			errorrows.addParam(param);
            }
			
			try
			{
				//取得插槽号信息
				slotid = TETL1CommonUtil.getNMSlotStr(errorrows.getParam("DECT").getValue(), neid);
			}
			catch (NumberFormatException e)
			{
				TELogFactory.getNormalLogger().error("Format Port Fail!", e);
				slotid = -1;
			}
			
			//取到板卡号和板卡名称信息
			if (slotid != -1)
			{
				// An existing boardtype that does not parse as an integer is overwritten with the
				// type configured for the slot; a missing one is taken from the configuration and
				// added.
				if (null != errorrows.getParam("boardtype"))
				{
					try
					{
						boardtype = Integer.parseInt(errorrows.getParam("boardtype").getValue());
					}
					catch (NumberFormatException e)
					{
						boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
						errorrows.getParam("boardtype").setValue(boardtype + "");
					}
				}
				else
				{
					boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
					param = new Param("boardtype", boardtype + "");
					errorrows.addParam(param);
				}
				// The board name is prefixed with the NM slot, for example "7-" followed by the
				// type name.
				param = new Param("boardname",slotid + "-" + TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype));
				errorrows.addParam(param);
			}

			try
			{
				String[] str = TETL1CommonUtil.parseAID(errorrows.getParam("DECT").getValue(), neid);				
				// The port field is read only when the AID has more than three fields; otherwise
				// port stays 0 and is still added as portid.
				if (str.length > 3)
				{
					port = Integer.parseInt(str[3]);
				}
			}
			catch (Exception e)
			{
				TELogFactory.getNormalLogger().error("Format Port Fail!", e);
				port = -1;
			}
			
			//取到端口号和端口名称信息
			if (port != -1)
			{
				param = new Param("portid", String.valueOf(port));
				errorrows.addParam(param);

				param = new Param("portname", TEConfigurationDataMgr
						.getInstance().getPortName(neid, slotid, boardtype,
								port));
				errorrows.addParam(param);
			}
			
		}


	}
	
	/**
     * 根据传入的参数构建AID字串
     * @param slotID String
     * @param index  AID前缀
     * @return AID
     */
    private String writeAidFormat(String slotID, String index) 
    {
        // Builds "prefix-shelfSlot", where shelfSlot is the element's own form of the NM slot;
        // prefix "FAC" with shelf-slot text "1-3" gives "FAC-1-3". slotID must be a decimal
        // integer string, or parseInt throws.
        StringBuffer sb = new StringBuffer();
        sb.append(index);
        sb.append("-");
    	String shelfSlotID = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, Integer.parseInt(slotID));
       	sb.append(shelfSlotID);
        return sb.toString();
    }

}
