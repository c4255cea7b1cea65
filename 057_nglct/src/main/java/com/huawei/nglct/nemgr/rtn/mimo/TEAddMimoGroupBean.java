/*
 * Builds the request that creates a MIMO group from the first input row and reports on it.
 * modifyInputParams encodes each member that the MIMO type uses into one hex string,
 * "mimocontent", and writes it back into that row. getOperation wraps the inherited operations and
 * one link-id operation per member between transaction begin and end commands. handleMessage turns
 * the replies into outputData and drops repeated error codes. writeLog must run before
 * getOperaStr, because only writeLog loads resourceUtil, which the description builders read.
 */
package com.huawei.nglct.nemgr.rtn.mimo;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.necommon.TEOperationLogUtility;
import com.huawei.nglct.nemgr.necommon.necommunication.TENECommLogInfoBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;

public class TEAddMimoGroupBean extends TENECommLogInfoBean {
    /**
     * Read once when the class loads, so for a language value L the resource path stays
     * rtn<sep>res<sep>mimo<sep>mimores_L.ini for the life of the class.
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    private static final String BASE_PATH = "rtn" + File.separator + "res" + File.separator;
    private static final String STRING_SOURCE = BASE_PATH + "mimo" + File.separator + "mimores_" + LANGUAGE + ".ini";
    /**
     * Stays null until writeLog assigns it; getOperaStr and getPolarOperaStr dereference it.
     */
    protected TEResourceUtil resourceUtil = null;
    private final static int TIME_OUT = 180;

	/**
	 * mimoType picks the members: "0" uses localOne and adjoinOne, "1" uses localOne, localTwo,
	 * adjoinOne and adjoinTwo, "2" uses localOne and localTwo, and "3" uses localOne through
	 * localFour. Each member adds 12 hex characters, so type "1" yields 48. An unknown type is
	 * only logged, and an empty mimocontent is still written.
	 */
	protected void modifyInputParams() {
		RowParams rowParams = inputData.getBussinessParams().getRowParams(0);
		StringBuilder mimocontent = new StringBuilder();

		String mimoType = rowParams.getParam("mimoType").getValue();
		if ("0".equals(mimoType)) {
			mimocontent.append(genMimoContent("localOne"));
			mimocontent.append(genMimoContent("adjoinOne"));
		} else if ("1".equals(mimoType)) {
			mimocontent.append(genMimoContent("localOne"));
			mimocontent.append(genMimoContent("localTwo"));
			mimocontent.append(genMimoContent("adjoinOne"));
			mimocontent.append(genMimoContent("adjoinTwo"));
		} else if ("2".equals(mimoType)) {
			mimocontent.append(genMimoContent("localOne"));
			mimocontent.append(genMimoContent("localTwo"));
		} else if ("3".equals(mimoType)) {
			mimocontent.append(genMimoContent("localOne"));
			mimocontent.append(genMimoContent("localTwo"));
			mimocontent.append(genMimoContent("localThree"));
			mimocontent.append(genMimoContent("localFour"));
		} else {
			TELogFactory.getNormalLogger().error("create mimocontent error , mimo type is " + mimoType);
		}
		// Updates the existing parameter when there is one, so repeated calls leave a single
		// "mimocontent" entry.
		if (rowParams.getParam("mimocontent") == null) {
			rowParams.addParam("mimocontent", mimocontent.toString());
		} else {
			rowParams.getParam("mimocontent").setValue(mimocontent.toString());
		}
	}
	
	/**
	 * mimocontent格式说明（每个成员6字节，成员不存在时为01FFFFFFFFFF）
	 * 1、第1个字节            MIMO方向
	 * 2、第2到第3个字节       单板槽位号 
	 * 3、第4个字节		         虚拟子槽位号（固定为FF）
	 * 4、第5个字节		         端口号
	 * 5、第6个字节		         极化方向
	 */
	private Object genMimoContent(String prefix) {
		// The return type is Object but the value is always a String, and
		// StringBuilder.append(Object) appends its text.
		RowParams rowParams = inputData.getBussinessParams().getRowParams(0);
		
		// Only MimoDir is checked for presence. When it exists, SlotId, PortId and PolarDirHV are
		// dereferenced without checks, so they must exist too.
		if (rowParams.getParam(prefix+"MimoDir") == null) {
			// A member that is not present is encoded as this fixed 6-byte, 12-character
			// placeholder.
			return "01FFFFFFFFFF";
		}
		StringBuilder mimoData = new StringBuilder();
		String mimoDir = rowParams.getParam(prefix+"MimoDir").getValue();
		String slotid = rowParams.getParam(prefix+"SlotId").getValue();
		// Fixed at 255, which Integer.toHexString renders as "ff", for the one-byte virtual
		// sub-slot.
		int subSlotId = 255;
		String portid = rowParams.getParam(prefix+"PortId").getValue();
		String polarDirHV = rowParams.getParam(prefix+"PolarDirHV").getValue();
		// Each value is parsed as decimal, so Integer.valueOf throws on non-numeric text. It is
		// then turned into lowercase hex and fitted to a width of 2, 4, 2, 2 and 2 characters,
		// which adds up to the 12 characters of the placeholder. For example, slot 20 becomes "14"
		// before it is fitted to 4 characters.
		mimoData.append(TEStringUtils.convertStringToProtolType(Integer.toHexString(Integer.valueOf(mimoDir).intValue()), 2));
		mimoData.append(TEStringUtils.convertStringToProtolType(Integer.toHexString(Integer.valueOf(slotid).intValue()), 4));
		mimoData.append(TEStringUtils.convertStringToProtolType(Integer.toHexString(subSlotId), 2));
		mimoData.append(TEStringUtils.convertStringToProtolType(Integer.toHexString(Integer.valueOf(portid).intValue()), 2));
		mimoData.append(TEStringUtils.convertStringToProtolType(Integer.toHexString(Integer.valueOf(polarDirHV).intValue()), 2));
		
		return mimoData.toString();
	}
	
	@Override
	public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData) {
		// Link-id operations are appended after the inherited ones, then the begin command is
		// inserted at index 0 and the end command appended. The final order is begin, inherited
		// operations, link-id operations, end. createSetLinkIdOpers reads the inherited inputData
		// field, not this parameter.
		ArrayList<Operation> opers = super.getOperation(neid, subFunc, inputData, memeryData);
        Operation trasn_start = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_TRANSACTION_BEGIN");
        Operation trasn_end = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_TRANSACTION_END");
        opers.addAll(createSetLinkIdOpers());
        opers.add(0,trasn_start);
        opers.add(trasn_end);
		return opers;
	}
	
	/**
	 * Any exception is logged and the list built so far is returned. A missing mimoType yields an
	 * empty list, while a failure inside a later member keeps the earlier members' operations.
	 */
	protected ArrayList createSetLinkIdOpers() {
		ArrayList setLinkIdOpers = new ArrayList();
		try {
			String mimoType = inputData.getBussinessParams().getRowParams(0).getParam("mimoType").getValue();
			// The member sets match modifyInputParams. Local members use the radio link-id command
			// with part W32PORT_ATTR_RADIOLINKID, and adjoin members use the adjoin command with
			// W32PORT_ATTR_ADJOINLINKID.
			if ("0".equals(mimoType)) {
				Operation  localOneOperation = createSetLinkIdOper("localOne","NSCMD_CFG_SET_RADIO_LINKID","W32PORT_ATTR_RADIOLINKID");
				if (localOneOperation != null) {
					setLinkIdOpers.add(localOneOperation);
				}
				Operation adjoinOneOperation = createSetLinkIdOper("adjoinOne","NSCMD_CFG_SET_RADIO_ADJOIN_LINKID","W32PORT_ATTR_ADJOINLINKID");
				if (adjoinOneOperation != null) {
					setLinkIdOpers.add(adjoinOneOperation);
				}
			} else if ("1".equals(mimoType)) {
				Operation localOneOperation = createSetLinkIdOper("localOne","NSCMD_CFG_SET_RADIO_LINKID","W32PORT_ATTR_RADIOLINKID");
				if (localOneOperation != null) {
					setLinkIdOpers.add(localOneOperation);
				}
				Operation localTwoOperation = createSetLinkIdOper("localTwo","NSCMD_CFG_SET_RADIO_LINKID","W32PORT_ATTR_RADIOLINKID");
				if (localTwoOperation != null) {
					setLinkIdOpers.add(localTwoOperation);
				}
				Operation  adjoinOneOperation = createSetLinkIdOper("adjoinOne","NSCMD_CFG_SET_RADIO_ADJOIN_LINKID","W32PORT_ATTR_ADJOINLINKID");
				if (adjoinOneOperation != null) {
					setLinkIdOpers.add(adjoinOneOperation);
				}
				Operation  adjoinTwoOperation = createSetLinkIdOper("adjoinTwo","NSCMD_CFG_SET_RADIO_ADJOIN_LINKID","W32PORT_ATTR_ADJOINLINKID");
				if (adjoinTwoOperation != null) {
					setLinkIdOpers.add(adjoinTwoOperation);
				}
			} else if ("2".equals(mimoType)) {
				Operation  localOneOperation = createSetLinkIdOper("localOne","NSCMD_CFG_SET_RADIO_LINKID","W32PORT_ATTR_RADIOLINKID");
				if (localOneOperation != null) {
					setLinkIdOpers.add(localOneOperation);
				}
				Operation  localTwoOperation = createSetLinkIdOper("localTwo","NSCMD_CFG_SET_RADIO_LINKID","W32PORT_ATTR_RADIOLINKID");
				if (localTwoOperation != null) {
					setLinkIdOpers.add(localTwoOperation);
				}
			} else if ("3".equals(mimoType)) {
				 Operation  localOneOperation = createSetLinkIdOper("localOne","NSCMD_CFG_SET_RADIO_LINKID","W32PORT_ATTR_RADIOLINKID");
				if (localOneOperation != null) {
					setLinkIdOpers.add(localOneOperation);
				}
				Operation  localTwoOperation = createSetLinkIdOper("localTwo","NSCMD_CFG_SET_RADIO_LINKID","W32PORT_ATTR_RADIOLINKID");
				if (localTwoOperation != null) {
					setLinkIdOpers.add(localTwoOperation);
				}
				Operation  localThreeOperation = createSetLinkIdOper("localThree","NSCMD_CFG_SET_RADIO_LINKID","W32PORT_ATTR_RADIOLINKID");
				if (localThreeOperation != null) {
					setLinkIdOpers.add(localThreeOperation);
				}
				Operation  localFourOperation = createSetLinkIdOper("localFour","NSCMD_CFG_SET_RADIO_LINKID","W32PORT_ATTR_RADIOLINKID");
				if (localFourOperation != null) {
					setLinkIdOpers.add(localFourOperation);
				}
			} else {
				TELogFactory.getNormalLogger().error("create mimo error , mimo type is " + mimoType);
			}
		} catch (Exception e) {
			TELogFactory.getNormalLogger().error("create mimo error , create set link id opers error", e);
		}
		return setLinkIdOpers;
	}
	
	/**
	 * Returns null when the member's SlotId is missing or empty, and the caller then skips that
	 * member. PortId and LinkId are dereferenced without checks, and the operation is built for
	 * the inherited neid field.
	 */
	protected Operation createSetLinkIdOper(String prefix,String qxName,String linkIdAttrName) {
		RowParams rowParams = inputData.getBussinessParams().getRowParams(0);
		if(rowParams.getParam(prefix+"SlotId") == null || TEStringUtils.isEmpty(rowParams.getParam(prefix+"SlotId").getValue())) {
			return null;
		}
		Operation oper = TECreateObjectFactory.getOperation(neid, qxName);
		String slotid = rowParams.getParam(prefix+"SlotId").getValue();
		String portid = rowParams.getParam(prefix+"PortId").getValue();
		String linkid = rowParams.getParam(prefix+"LinkId").getValue();
		oper.getInput().getPart("slotid").setValue(slotid);
		oper.getInput().getPart("port").setValue(portid);
		oper.getInput().getPart(linkIdAttrName).setValue(linkid);
		return oper;
	}
	
	/**
     * 将qx返回结果转换为输出数据，并过滤相同错误码
     *
     * @param neid
     *            网元ID
     * @param operationList
     *            qx返回参数
     * @param subfunc
     *            子功能
     */
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        // Error code 38669 from getFilterErrorCodeList is passed to the converter, and the result
        // replaces outputData.
        outputData = TEDataConverter.convertToDatainterface(neid,
                subfunc, operationList, getFilterErrorCodeList());

        // 过滤相同错误码的错误信息 
        if (outputData.getBussinessParams().getRowParamsCount() > 0) {
            try {
                distinctErrorCodeItemFilter(outputData);
            } catch (Exception e) {
                TELogFactory.getNormalLogger().error("handleMessage fail!", e);
            }
        }
    }
    
    /**
     * getFilterErrorCodeList
     * 
     * @return 返回一个包含所有需要过滤的错误码的ArrayList
     */
    public ArrayList getFilterErrorCodeList() {
        // A raw list holding the single autoboxed Integer 38669.
        ArrayList list = new ArrayList();
        list.add(38669);
        return list;
    }

    
    /**
     * 过滤相同的错误code
     */
    public void distinctErrorCodeItemFilter(Datainterface output) {
        // Only the last row is examined. For each error i, the inner loop scans from the end down
        // to i+1 and removes later errors with an equal code, so the first occurrence of each code
        // survives. For codes [A,B,A]: at i=0, j=2 matches and index 2 is removed (len becomes 2),
        // and j=1 does not match; at i=1 the inner loop does not run, which leaves A,B.
        int Paramscount = output.getBussinessParams().getRowParamsCount();
        RowParams rowParams = output.getBussinessParams().getRowParams()[Paramscount - 1];
        RowErrors[] rowErrors = rowParams.getRowErrors();
        int len = rowErrors.length;
        RowErrors tmp_rowerrors = null;
        RowErrors tmp_rowerrors_1 = null;
        for (int i = 0; i < len; i++) {
            tmp_rowerrors = rowErrors[i];
            for (int j = len - 1; j > i; j--) {
                tmp_rowerrors_1 = rowErrors[j];
                if (tmp_rowerrors.getErrorMessage().getErrorcode().equals(tmp_rowerrors_1.getErrorMessage().getErrorcode())) {
                    rowParams.removeRowErrors(rowErrors[j]);
                    len--;
                }
            }
        }
    }

	
	 /**
     * 记录日志
     * @param neid
     * @param subfunc
     * @param inputData
     * @param user
     * @param ipAddress
     * @param outputData
     */
     public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress,
             Datainterface outputData){
         // Must run before getOperaStr, which dereferences resourceUtil. The description is then
         // built from the inherited inputData field, not from this method's inputData parameter.
         resourceUtil = TEGetFilePath.getResource(neid, STRING_SOURCE);
         TEOperationLogUtility.setOperaStr(getOperaStr());
         TEOperationLogUtility.writeAllLog(neid, subfunc, inputData, user, ipAddress, outputData);
     }
     
     /**
      * 生成创建MIMO组的操作日志描述
     * @return
     */
    protected String getOperaStr(){
    	// Builds "label:value;" segments from the first input row, with labels and enum texts
    	// taken from resourceUtil. A missing numeric parameter becomes -1, so its lookup key ends
    	// in "_-1", for example "bandwidth_-1".
    	StringBuilder des = new StringBuilder();    	
        final String MIMOTYPE = "mimoType";
    	final String BANDWIDTH = "bandWidth";
    	final String AMSTATE = "amState";
    	final String GUARANTEEDAM = "guaranteedAm";
    	final String FULLAM = "fullAm";
    	final String MANUALAM = "manualAm";
    	final String ATPCSTATE = "atpcState";
    	final String MAXTXPOWER = "maxtxpower";
    	final String TXPOWER = "txpower";
    	final String TXFRE = "txfre";
    	final String TRSPACE = "trspace";
    	final String MUTESTATE = "muteState";
    	final String IFPORT_ATTR_E1STATUS="IFPORT_ATTR_E1STATUS";
    	final String IFPORT_ATTR_ENSUREE1NUM="IFPORT_ATTR_ENSUREE1NUM";
    	final String IFPORT_ATTR_FULLE1NUM="IFPORT_ATTR_FULLE1NUM";
    	final String IFPORT_ATTR_STM1NUM="IFPORT_ATTR_STM1NUM";
    	RowParams rowParams = null;
        rowParams = inputData.getBussinessParams().getRowParams(0);
        // Integer.parseInt throws NumberFormatException if the value is empty or not a decimal
        // number.
        int mimoType = rowParams.getParam(MIMOTYPE) == null ? -1 : Integer.parseInt(rowParams.getParam(MIMOTYPE).getValue());
        des.append(resourceUtil.getString(MIMOTYPE)).append(":").append(resourceUtil.getString(MIMOTYPE+"_" + mimoType)).append(";");
        
        // All six member prefixes are tried in this fixed order whatever the MIMO type; a member
        // that has no SlotId adds nothing.
        getPolarOperaStr(neid,"localOne", rowParams, des);
        getPolarOperaStr(neid,"localTwo", rowParams, des);
        getPolarOperaStr(neid,"localThree", rowParams, des);
        getPolarOperaStr(neid,"localFour", rowParams, des);
        getPolarOperaStr(neid,"adjoinOne", rowParams, des);
        getPolarOperaStr(neid,"adjoinTwo", rowParams, des);
        int bandwidth = rowParams.getParam(BANDWIDTH) == null ? -1 : Integer.parseInt(rowParams.getParam(BANDWIDTH).getValue());
        des.append(resourceUtil.getString("bandwidth")).append(":").append(resourceUtil.getString("bandwidth_" + bandwidth)).append(";");
        int amState = rowParams.getParam(AMSTATE) == null ? -1 : Integer.valueOf(rowParams.getParam(AMSTATE).getValue()).intValue();
        des.append(resourceUtil.getString(AMSTATE)).append(":").append(resourceUtil.getString("enableState_" + amState)).append(";");
        // Only amState 1 reports guaranteed and full AM. Any other value, including a missing one
        // (-1), reports manualAm instead.
        if (amState == 1) {
            int guaranteedAm = rowParams.getParam(GUARANTEEDAM) == null ? -1 : Integer.parseInt(rowParams.getParam(GUARANTEEDAM).getValue());
            des.append(resourceUtil.getString(GUARANTEEDAM)).append(":").append(resourceUtil.getString("amMode_" + guaranteedAm)).append(";");
            int fullAm = rowParams.getParam(FULLAM) == null ? -1 : Integer.parseInt(rowParams.getParam(FULLAM).getValue());
            des.append(resourceUtil.getString(FULLAM)).append(":").append(resourceUtil.getString("amMode_" + fullAm)).append(";");
        } else {
            int manualAm = rowParams.getParam(MANUALAM) == null ? -1 : Integer.parseInt(rowParams.getParam(MANUALAM).getValue());
            des.append(resourceUtil.getString(MANUALAM)).append(":").append(resourceUtil.getString("amMode_" + manualAm)).append(";");
        }
        int atpcState = rowParams.getParam(ATPCSTATE) == null ? -1 : Integer.valueOf(rowParams.getParam(ATPCSTATE).getValue()).intValue();
        des.append(resourceUtil.getString(ATPCSTATE)).append(":").append(resourceUtil.getString("enableState_" + atpcState)).append(";");
        // Powers are stored in tenths of a dBm: 125 prints as 12.5dBm, and a missing value prints
        // as -0.1dBm.
        long maxtxpower = rowParams.getParam(MAXTXPOWER) == null ? -1 : Long.valueOf(rowParams.getParam(MAXTXPOWER).getValue()).longValue();
        des.append(resourceUtil.getString(MAXTXPOWER)).append(":").append(maxtxpower / 10.0).append("dBm;");
        long txpower = rowParams.getParam(TXPOWER) == null ? -1 : Long.valueOf(rowParams.getParam(TXPOWER).getValue()).longValue();
        des.append(resourceUtil.getString(TXPOWER)).append(":").append(txpower / 10.0).append("dBm;");
        // These values are divided by 1000 before being printed as MHz: 7000000 prints as
        // 7000.0MHz, and a missing value prints as -0.001MHz.
        long txfre = rowParams.getParam(TXFRE) == null ? -1 : Long.valueOf(rowParams.getParam(TXFRE).getValue()).longValue();
        des.append(resourceUtil.getString(TXFRE)).append(":").append(txfre / 1000.0).append("MHz;");
        long trspace = rowParams.getParam(TRSPACE) == null ? -1 : Long.valueOf(rowParams.getParam(TRSPACE).getValue()).longValue();
        des.append(resourceUtil.getString(TRSPACE)).append(":").append(trspace / 1000.0).append("MHz;");
        int muteState = rowParams.getParam(MUTESTATE) == null ? -1 : Integer.valueOf(rowParams.getParam(MUTESTATE).getValue()).intValue();
        des.append(resourceUtil.getString(MUTESTATE)).append(":").append(resourceUtil.getString("muteState_" + muteState)).append(";");
        // The four port fields below are optional and are appended only when present and
        // non-empty. E1 status is translated through the resource file, while the counts are
        // appended as raw text.
        if (null != rowParams.getParam(IFPORT_ATTR_E1STATUS)) {
            String e1Status = rowParams.getParam(IFPORT_ATTR_E1STATUS).getValue();
            if (!"".equals(e1Status)) {
                des.append(resourceUtil.getString(IFPORT_ATTR_E1STATUS)+ ":" + resourceUtil.getString(IFPORT_ATTR_E1STATUS+"_"+e1Status)+ ";");
            }
        }
        if (null != rowParams.getParam(IFPORT_ATTR_ENSUREE1NUM)) {
            String ensureE1Num = rowParams.getParam(IFPORT_ATTR_ENSUREE1NUM).getValue();
            if (!"".equals(ensureE1Num)) {
                des.append(resourceUtil.getString(IFPORT_ATTR_ENSUREE1NUM)+ ":" + ensureE1Num+ ";");
            }
        }
        if (null != rowParams.getParam(IFPORT_ATTR_FULLE1NUM)) {
            String fullE1Num = rowParams.getParam(IFPORT_ATTR_FULLE1NUM).getValue();
            // A full E1 count of "255" is also left out of the description.
            if (!"".equals(fullE1Num) && !"255".equals(fullE1Num)) {
                des.append(resourceUtil.getString(IFPORT_ATTR_FULLE1NUM)+ ":"+ fullE1Num+ ";");
            }
        }
        if (null != rowParams.getParam(IFPORT_ATTR_STM1NUM)) {
            String stm1Num = rowParams.getParam(IFPORT_ATTR_STM1NUM).getValue();
            if (!"".equals(stm1Num)) {
                des.append(resourceUtil.getString(IFPORT_ATTR_STM1NUM)+ ":"+ stm1Num+ ";");
            }
        }
        return des.toString();
    }
    
    /**
     * Appends one member's polarization, slot-board-port and link id to des. Nothing is appended
     * when the member has no SlotId or no board is found in that slot.
     */
    protected String getPolarOperaStr(int neid,String prefix,RowParams rowParams, StringBuilder des) {
        String slotid = prefix+"SlotId";
        String portid = prefix+"PortId";
        String mimoHV = prefix+"PolarDirHV";
        String linkId = prefix+"LinkId";
    	if(rowParams.getParam(slotid) == null) {
    		return "";
    	}
		// A missing PolarDirHV gives the lookup key "mimoHV_" with nothing after the underscore.
		String mimoHV_Val = rowParams.getParam(mimoHV) == null ? "" : rowParams.getParam(mimoHV).getValue();
        // SlotId, PortId and LinkId are parsed as decimal, so non-numeric values throw
        // NumberFormatException.
        int slotid_Val = rowParams.getParam(slotid) == null ? -1 : Integer.valueOf(rowParams.getParam(slotid).getValue()).intValue();
        int portid_Val = rowParams.getParam(portid) == null ? -1 : Integer.valueOf(rowParams.getParam(portid).getValue()).intValue();
        int linkId_Val = rowParams.getParam(linkId) == null ? -1 : Integer.valueOf(rowParams.getParam(linkId).getValue()).intValue();
        
        TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(neid, slotid_Val);
		if (board == null) {
			return "";
		}
        des.append(resourceUtil.getString(prefix)).append(":").append(resourceUtil.getString("mimoHV_" + mimoHV_Val)).append(",");
        // For slot 3 this appends "3-<board name>-<port name>,", where the port name is looked up
        // from the board's type.
        des.append(slotid_Val).append("-").append(board.getBoardName()).append("-").append(getPortName(neid, slotid_Val, portid_Val, board)).append(",");
        des.append(resourceUtil.getString(linkId)).append(":").append(linkId_Val).append(";");
        return null;
    }

    
    private String getPortName(int neid, int slotid, int portid, TEBoard board) {
    	String portname = TEConfigurationDataMgr.getInstance().getPortNameByPortType(neid, slotid, board.getBoardType(), portid, 1802);
        return portname;
	}

	/**
	 * Returns the class constant 180 rather than any inherited value.
	 */
	public int getTimeOut() {
		return TIME_OUT;
	}
}
