/*
 * Builds the TL1 commands that create a port protection group on one NE. getTL1Operation takes the
 * commands built by the inherited bean and appends one ED-WDM command for each delay time present
 * in the first input row. Each delay command is aimed at a port AID read back from the first base
 * command. convertPartValue turns row parameters into FAC AIDs and plain values, and changeMod2
 * picks mod2 from the protection type and the port types in aidAndTypeList. ctrlBoardMod2 is
 * shared: changeMod2 writes it for INNER1+1 and getDelayOperation reads it, so it stays "OCH"
 * unless changeMod2 ran first.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.portprotection;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.StringTokenizer;

public class TECreatePortProtectionGroup extends TETL1NEExplorerBean {

    /**
     * 机框位置.索引值
     */
    private static final int SHELFPOS = 1;
    /**
     * slotid索引
     */
    private static final int SLOTIDPOS = 2;
	/**
	 * 根据保护类型设置保护组的Mod2
	 */
	private HashMap protectionTypeToMod2 = null;
	
	/**
	 * inner1+1保护类型中控制板MOD2
	 */
    private String ctrlBoardMod2 = "OCH";
	
	/**
	 * Fills the protection-type-to-mod2 table that changeMod2 uses for every type except CLIENT1+1
	 * and INNER1+1; a type missing from the table becomes the literal string "null" there, through
	 * String.valueOf.
	 */
	public TECreatePortProtectionGroup() {
		super();
        bQueryAidAndType = true;
		protectionTypeToMod2 = new HashMap();
		protectionTypeToMod2.put("OLP1+1", "WDM");
		protectionTypeToMod2.put("OLP1V1", "WDM");
		protectionTypeToMod2.put("INNER1+1", "OCH");
		protectionTypeToMod2.put("CLIENT1+1", "OC");
	}
	
	/**
	 * Starts from the base command list and appends the delay commands when this NE's TL1
	 * definitions include ED-WDM. Any exception while parsing or building is logged, and the base
	 * list comes back without delay commands. An empty base list makes getEntWDMOperList return
	 * null, and the exception from addAll is handled the same way.
	 */
	public ArrayList getTL1Operation(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData) {

        ArrayList tl1OList = super.getTL1Operation(neid, subFunc, inputData,
                memeryData);

        try {
            TL1Definitions tl1definitions = TECreateObjectFactory
                    .parseTL1DesFile(neid);
            TL1Operation tl1Operation = null;

            // NEs whose definitions lack ED-WDM get only the base commands.
            tl1Operation = tl1definitions.getTL1Operation("ED-WDM");
            if (tl1Operation == null) {
                return tl1OList;
            }
            ArrayList entwdmOperList = getEntWDMOperList( tl1OList, tl1Operation , inputData);
            tl1OList.addAll(entwdmOperList);

        } catch (Exception e) {
        	TELogFactory.getNormalLogger().error("getOperation fail!",e);           
        }

        return tl1OList;

    }

    /**
     * Uses the first base command as the source of AIDs: cdelaytime targets its DETECT part,
     * wdelaytime its second AID part and pdelaytime its first AID part. Each delay present in row
     * 0 adds one command, in the order control, work, protect. The protect delay is skipped when
     * pneId is missing or equals 4294967295, the same value convertPartValue checks before writing
     * a fixed PROTECT AID.
     */
    private ArrayList getEntWDMOperList(ArrayList tl1OList,
            TL1Operation tl1Operation, Datainterface inputData) {

    	ArrayList entwdmOperList = new ArrayList();
    	
        if (tl1OList == null || tl1OList.size() == 0) {
            return null;
        }

        TL1Operation groupTl1Oper = (TL1Operation)tl1OList.get(0);

        String aid = null;

        Param param = inputData.getBussinessParams().getRowParams(0).getParam("cdelaytime");
        if (param != null && param.getValue() != null) {
        	aid =groupTl1Oper.getInMsg().getPart("DETECT").getValue();
            getDelayOperation(tl1Operation, inputData, entwdmOperList, aid, "cdelaytime");
        }

        param = inputData.getBussinessParams().getRowParams(0).getParam("wdelaytime");
        if (param != null && param.getValue() != null) {
        	aid = groupTl1Oper.getInMsg().getStagBlock().getAID().getPart(1).getValue();
            getDelayOperation(tl1Operation, inputData, entwdmOperList, aid, "wdelaytime");
        }

        param = inputData.getBussinessParams().getRowParams(0).getParam("pdelaytime");
        if (param != null && param.getValue() != null) {
            param = inputData.getBussinessParams().getRowParams(0).getParam("pneId");
            if (param != null && !param.getValue().equals("4294967295")) {
            	aid = groupTl1Oper.getInMsg().getStagBlock().getAID().getPart(0).getValue();
                getDelayOperation(tl1Operation, inputData, entwdmOperList, aid,
                        "pdelaytime");
            }
        }

        return entwdmOperList;

    }

    /**
     * Turns one delay value into an ED-WDM command aimed at aid, choosing mod1 from the board in
     * that slot. It rewrites the shared template on every call, and a null aid adds nothing.
     */
    private void getDelayOperation(TL1Operation tl1Operation,
			Datainterface inputData, ArrayList entwdmOperList, String aid,
			String delayType) {

    	String[] infoStrArr = null;
    	String mod = "WDM";
    	int pslotid;
    	if(aid == null){
    		return;
    	}
    	// The aid is split as convertPartValue wrote it: index 0 is the FAC prefix, then shelf and
    	// slot on shelf NEs, or just the slot otherwise. For example, FAC-1-3-2 on a shelf NE
    	// gives shelf 1 and slot 3.
    	infoStrArr = aid.split("-");
    	pslotid = getSlotID(infoStrArr);
    	//查询端口所属的板名和板下端口的信息
		String proType = inputData.getBussinessParams().getRowParams(0)
				.getParam("protectionType").getValue();
		
		// The board type is looked up by the slot from getNMSlotStr, while the port mod2 lookup
		// below uses pslotid from getSlotID.
		int slotID = TETL1CommonUtil.getNMSlotStr(aid, neid);
		int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid,
				slotID);
		int wdmType = TEConfigurationDataMgr.getInstance().getBoardWDMFunType(
				neid, boardType);
		// A WDM function type of 16384 selects WDM, or, for INNER1+1, the control board mod2 saved
		// by changeMod2; other boards take the port's own mod2 list.
		if (wdmType == 16384
				&& !proType.equals("INNER1+1")) {
			mod = "WDM";
		} else if (wdmType == 16384
				&& proType.equals("INNER1+1")) {
			mod = ctrlBoardMod2;
		} else {
				// 根据单板WDM分析功能，选择相应的单板
			mod = aidAndTypeList.getMod2(neid, pslotid,
					TETL1CommonUtil.getNMPortNOFromAidStruct(aid, neid));
			// mod2 lists are separated by |, and the first token containing WDM or OC wins (every
			// token containing OCH also contains OC). For ETH|OCH|OC the result is OCH; with no
			// match, the whole list stays as the modifier.
			StringTokenizer st = new StringTokenizer(mod, "|");
			String strMod2;
			while (st.hasMoreTokens()) {
				strMod2 = st.nextToken();
				if (-1 != strMod2.indexOf("WDM") || -1 != strMod2.indexOf("OC")
						|| -1 != strMod2.indexOf("OCH")) {
					mod = strMod2;
					break;
				}
			}
		}
		
		tl1Operation.setMod1(mod);
		tl1Operation.getInMsg().getStagBlock().getAID().getPart(0).setValue(aid);
		// The name is the command code plus mod1, so a mod1 of OCH appends -OCH.
		tl1Operation.setName(tl1Operation.getCmdCode() + "-"+ tl1Operation.getMod1());

        Param param = inputData.getBussinessParams().getRowParams(0).getParam(delayType);
        // The caller has already checked that this delay parameter exists in row 0, so param is
        // not null here.
        tl1Operation.getInMsg().getMsgBlock().getPart("DELAYTIME").setValue(param.getValue());

        // A clone is stored because the same template object is rewritten for the next delay.
        entwdmOperList.add(tl1Operation.clone());

    }

    /**
     * Fills one part of a create command from the row. AID parts are built from FAC-, the NE
     * shelf/slot form of an NM slot id, a dash and the port id; with slotid 5 and wportId 2, WORK
     * becomes FAC-<shelf/slot of 5>-2. Returns false when a parameter the part needs is missing,
     * and part names not handled here go to the superclass.
     */
    protected boolean convertPartValue(Part part, RowParams rowparams) {
        Param tmpParam = null;
        StringBuffer sb = null;

        if (part.getName().equalsIgnoreCase("PROTECT")) {
            sb = new StringBuffer();
            sb.append("FAC-");
            tmpParam = rowparams.getParam("pneId");
            // A pneId of 4294967295 gives a fixed protect AID instead of one built from pslotId
            // and pportId: FAC-1-1-1 on shelf NEs and FAC-1-1 otherwise.
            if (tmpParam != null && tmpParam.getValue().equals("4294967295")) {
                if( TETL1CommonUtil.hasShelfNE(neid) ) {
                    sb.append("1-1");
                }else {
                    sb.append("1");
                }
                sb.append("-1");
            } else {
                tmpParam = rowparams.getParam("pslotId");
                if (tmpParam == null) {
                    return false;
                }
                // Integer.parseInt throws NumberFormatException for a non-numeric slot value; only
                // a missing parameter yields false.
                sb.append( TETL1CommonUtil.slotIDNMToNEShelfIDSlotID( neid, Integer.parseInt( tmpParam.getValue() )));
                //添加机框号和槽位号转换
                tmpParam = rowparams.getParam("pportId");
                if (tmpParam == null) {
                    return false;
                }
                sb.append("-").append(tmpParam.getValue());
            }
            part.setValue(sb.toString());
            return true;
        } else if (part.getName().equalsIgnoreCase("WORK")) {
            sb = new StringBuffer();
            sb.append("FAC-");
            // Unlike PROTECT and CTRL, the work port has no fixed fallback, so slotid and wportId
            // are both required.
            tmpParam = rowparams.getParam("slotid");
            if (tmpParam == null) {
                return false;
            }
            sb.append(TETL1CommonUtil.slotIDNMToNEShelfIDSlotID( neid, Integer.parseInt( tmpParam.getValue() )));
            //添加机框号和槽位号转换
            tmpParam = rowparams.getParam("wportId");
            if (tmpParam == null) {
                return false;
            }
            sb.append("-").append(tmpParam.getValue());
            part.setValue(sb.toString());
            return true;
        } else if (part.getName().equalsIgnoreCase("CTRL")) {
            sb = new StringBuffer();
            sb.append("FAC-");
            tmpParam = rowparams.getParam("cwneId");
            // Same scheme as PROTECT but keyed on cwneId; the fixed control AID is FAC-1-3-1 on
            // shelf NEs and FAC-1-1 otherwise.
            if (tmpParam != null && tmpParam.getValue().equals("4294967295")) {
                if( TETL1CommonUtil.hasShelfNE(neid) ) {
                    sb.append("1-3");
                }else {
                    sb.append("1");
                }
                sb.append("-1");
            } else {
                tmpParam = rowparams.getParam("cwslotId");
                if (tmpParam == null) {
                    return false;
                }
                sb.append( TETL1CommonUtil.slotIDNMToNEShelfIDSlotID( neid, Integer.parseInt( tmpParam.getValue() )));
                //添加机框号和槽位号转换
                tmpParam = rowparams.getParam("cwportId");
                if (tmpParam == null) {
                    return false;
                }
                sb.append("-").append(tmpParam.getValue());
            }
            part.setValue(sb.toString());
            return true;
        } else if (part.getName().equalsIgnoreCase("CTRLNE")) {
        	// Only the 4294967295 case sets a value, a generated EBM name with the current time in
        	// milliseconds. Any other cwneId falls out of the chain, and the method returns false
        	// without consulting the superclass.
        	tmpParam = rowparams.getParam("cwneId");
            if (tmpParam == null) {
                return false;
            }
            if (tmpParam.getValue().equals("4294967295")) {
                part.setValue("EBM" + System.currentTimeMillis());
                return true;
            }
        } else if (part.getName().equalsIgnoreCase("PROTNE")) {
            // Same rule as CTRLNE, keyed on pneId.
            tmpParam = rowparams.getParam("pneId");
            if (tmpParam == null) {
                return false;
            }
            if (tmpParam.getValue().equals("4294967295")) {
                part.setValue("EBM" + System.currentTimeMillis());
                return true;
            }
        } else if (part.getName().equalsIgnoreCase("DETECT")) {
            sb = new StringBuffer();
            sb.append("FAC-");
            // The detect AID built here is what getEntWDMOperList later reads back as the target
            // of cdelaytime.
            tmpParam = rowparams.getParam("dwslotId");
            if (tmpParam == null) {
                return false;
            }
            sb.append( TETL1CommonUtil.slotIDNMToNEShelfIDSlotID( neid, Integer.parseInt(tmpParam.getValue() )));
            //添加机框号和槽位号转换
            tmpParam = rowparams.getParam("dwportId");
            if (tmpParam == null) {
                return false;
            }
            sb.append("-").append(tmpParam.getValue());
            part.setValue(sb.toString());
            return true;
        }else if (part.getName().equalsIgnoreCase("APSCHN")) {
            sb = new StringBuffer();
            sb.append("FAC-");
            //此处是监控通道
            tmpParam = rowparams.getParam("neWithMonitorChannel");
            if (tmpParam == null) {
                return false;
            }
            sb.append( TETL1CommonUtil.slotIDNMToNEShelfIDSlotID( neid, Integer.parseInt( tmpParam.getValue() )));
            //添加机框号和槽位号转换
            tmpParam = rowparams.getParam("neWithMonitorPort");
            if (tmpParam == null) {
                return false;
            }
            sb.append("-").append(tmpParam.getValue());
            part.setValue(sb.toString());
            return true;
        }else if( part.getName().equalsIgnoreCase("CONFRIMTIME")) {
        	// Copies the detection time as it is; a missing or null value returns false.
        	tmpParam = rowparams.getParam("switchDectTime");
        	if(tmpParam != null && tmpParam.getValue() != null){
        		part.setValue(tmpParam.getValue());
        		return true;
        	}else{
        		return false;
        	}
        	
        }else if( part.getName().equalsIgnoreCase("PSDIRN")) {
        	tmpParam = rowparams.getParam("switchType");
        	if(tmpParam != null && tmpParam.getValue() != null){
        		// A switchType of 0 or 1 becomes UNI or BI through convertToNAValue.
        		part.setValue(convertToNAValue(tmpParam.getValue()));
        		return true;
        	}else{
        		return false;
        	}
        }else if( part.getName().equalsIgnoreCase("PSDIRN")) {
        	tmpParam = rowparams.getParam("switchType");
        	if(tmpParam != null && tmpParam.getValue() != null){
        		part.setValue(convertToNAValue(tmpParam.getValue()));
        		return true;
        	}else{
        		return false;
        	}
        }else if( part.getName().equalsIgnoreCase("APSMFIDX")) {
        	tmpParam = rowparams.getParam("apsChannel");
        	if(tmpParam != null && tmpParam.getValue() != null){
        		part.setValue(tmpParam.getValue());
        		return true;
        	}else{
        		return false;
        	}
        	
        }else {
            return super.convertPartValue(part, rowparams);
        }

        // Reached only from CTRLNE or PROTNE when the NE id is present but is not 4294967295.
        return false;
    }

    /**
	 * 将GUI中显示的单向、双向转换成NMS需要的值.
	 * @param value 表格中显示的list值
	 * @return 程序存储的名称
	 */
	private String convertToNAValue(String value) {
	    // Any value other than 0 or 1 also maps to UNI; the caller passes only non-null values.
	    String tmpValue = "UNI";
		if(value.equals("0")) {
			tmpValue = "UNI";
		} else if(value.equals("1")) {
			tmpValue = "BI";
		}
		return tmpValue;
	}
	
    /**
     * Sets mod2, and a name of the form cmd-mod1-mod2, from the row's protection type. Leaves the
     * operation unchanged when aidAndTypeList is null or empty, or when protectionType, slotid or
     * wportId is missing or null. CLIENT1+1 takes the work port's mod2 from aidAndTypeList.
     * INNER1+1 takes the detect port's mod2 when dwslotId exists, and also saves it in
     * ctrlBoardMod2; other types use the fixed table.
     */
    protected void changeMod2(TL1Operation tl1Operation, RowParams rowparams) {

        String protectionType = null;
        String mod2 = null;
        Param pTypeParam = null;
        Param nmSlotIdParam = null;
        Param nmPortIdParam = null;
        int nmSlotId = -1;
        int nmPortId = -1;
        StringTokenizer st = null;
        String strMod2 = null;

        if( null == aidAndTypeList  || 0 == aidAndTypeList.size() ){
            return;
        }

        pTypeParam = rowparams.getParam("protectionType");
        nmSlotIdParam = rowparams.getParam("slotid");
        //此处的端口为工作端口
        nmPortIdParam = rowparams.getParam("wportId");
		if( null == pTypeParam || null == pTypeParam.getValue() || null == nmSlotIdParam
		   || null == nmSlotIdParam.getValue() || null == nmPortIdParam || null == nmPortIdParam.getValue() ) {
			return;
		}
		// Slot and port values must be numeric, or parseInt throws.
		nmSlotId = Integer.parseInt(nmSlotIdParam.getValue());
		nmPortId = Integer.parseInt(nmPortIdParam.getValue());
		protectionType = pTypeParam.getValue();
        
        if( "CLIENT1+1".equalsIgnoreCase(protectionType) ) {
        	mod2 = aidAndTypeList.getMod2( neid, nmSlotId, nmPortId );
	        st = new StringTokenizer(mod2, "|");
	        while (st.hasMoreTokens()) {
	            strMod2 = st.nextToken();
	            if (-1 != strMod2.indexOf("WDM") || -1 != strMod2.indexOf("OC")
	                    || -1 != strMod2.indexOf("OCH")) {
	                mod2 = strMod2;
	                break;                    
	            } 
	        }
        } else if( "INNER1+1".equalsIgnoreCase(protectionType) ) {
        	// dwportId is read without a check, so it must accompany dwslotId.
        	if(rowparams.getParam("dwslotId")!=null){
        		nmSlotId = Integer.parseInt(rowparams.getParam("dwslotId").getValue());
                nmPortId = Integer.parseInt(rowparams.getParam("dwportId").getValue());
        	}
        	mod2 = aidAndTypeList.getMod2( neid, nmSlotId, nmPortId );
                // ctrlBoardMod2 gets the full list first and is narrowed to the matching token
                // below, so getDelayOperation later sees the same mod2 as this command.
                ctrlBoardMod2 = mod2;
	        st = new StringTokenizer(mod2, "|");
	        while (st.hasMoreTokens()) {
	            strMod2 = st.nextToken();
	            if (-1 != strMod2.indexOf("WDM") || -1 != strMod2.indexOf("OC")
	                    || -1 != strMod2.indexOf("OCH")) {
	                mod2 = strMod2;
                        ctrlBoardMod2 = strMod2;
	                break;                    
	            } 
	        }
        } else {
        	mod2 = String.valueOf(protectionTypeToMod2.get(protectionType));
        }
        
        tl1Operation.setMod2( mod2 );        
        tl1Operation.setName( tl1Operation.getCmdCode() + "-" 
        			+ tl1Operation.getMod1()+ "-" + mod2 );
        
    }
    
    /**
     * Collects every slot id named in any row, from slotid, pslotId and dwslotId, as Integers.
     * Repeats collapse in the set, and non-numeric values throw NumberFormatException.
     */
    protected HashSet getSlotIDFromInputDdata(Datainterface inputData) {
        
        HashSet set = new HashSet();
        BussinessParams businessparams = inputData.getBussinessParams();
        RowParams rowparams = null;
        int rowlen = businessparams.getRowParamsCount();
        for (int i = 0; i < rowlen; i++) {
            rowparams = businessparams.getRowParams(i);
            Param tmpParam = rowparams.getParam("slotid");
            if (tmpParam != null) {
                set.add(new Integer(tmpParam.getValue()));
            }
            tmpParam = rowparams.getParam("pslotId");
            if (tmpParam != null) {
                set.add(new Integer(tmpParam.getValue()));
            }
            tmpParam = rowparams.getParam("dwslotId");
            if (tmpParam != null) {
                set.add(new Integer(tmpParam.getValue()));
            }
        }

        return set;
    }

    /**
     * Returns the NM slot for an aid split on dashes: on shelf NEs the shelf and slot entries are
     * joined as shelf-slot and converted, otherwise entry 1 is the slot itself. For example,
     * FAC-3-2 on an NE without shelves gives 3.
     */
    private int getSlotID(String[] infoStrArr) {
		int slotid;
		if (TETL1CommonUtil.hasShelfNE(neid)) {
			slotid = TETL1CommonUtil
					.neShelfIDSlotIDToSlotIDNM(infoStrArr[SHELFPOS]
							+ "-"
							+ infoStrArr[SLOTIDPOS]);
		} else {
			slotid = Integer.parseInt(infoStrArr[SHELFPOS]);
		}
		return slotid;
	}	
}
