/*
 * Queries the PLA and EPLA aggregation groups of one NE and builds a Datainterface with one
 * parameter row per group, which handleMessage stores in the inherited outputData field.
 * convertToDatainterface walks the raw operations and calls handleRowData for each usable output
 * row. handleRowData fills either a non-cascade or a cascade layout and sends extra per-group
 * queries through the inherited sendMessage. After conversion, handleMessage reads three NE
 * feature flags, and handlePrototypeArr uses them to drop some group types and add threshold,
 * bandwidth, switch, CC and WTR values to each remaining row. Port lists arrive as fixed-width hex
 * text records that are cut apart by character position.
 */
package com.huawei.nglct.nemgr.rtn.pla_u2kv2r1c00;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.necommon.rtn.pla.TERtnPlaUtil;
import com.huawei.nglct.nemgr.rtn.pla.TEQueryInterfreCapacity;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

public class TEQueryPLABean extends TENEExplorerBean {
    /**
     * Command names passed to TECreateObjectFactory.getOperation; each follow-up query builds one
     * operation from them and fills in the row's group id.
     */
    private static final String QUERY_STATUS = "NSCMD_CFG_GET_PLA_STATUS";
    
    private static final String QUERY_MINUPLINKTH = "NSCMD_CFG_GET_PLA_MINUPLINK_TH";
    
    private static final String QUERY_PORTSTATEATTR = "NSCMD_CFG_GET_NBPLA_STATE ";
    
    private static final String QUERY_BANDWIDTH = "NSCMD_CFG_GET_EPLA_GROUP_CAPACITY";
    
    private static final String QUERY_SWITCHSTATE = "NSCMD_CFG_GET_EPLA_SWITCH_EN";
    
    private static final String QUERY_CCSTATUS = "NSCMD_CFG_GET_EPLA_CC_STATE";
    
    /**
     * Row error code that marks a verification failure; any error row carrying it forces result
     * level 2 in convertToDatainterface, even when other rows succeeded.
     */
    private static final String VERIFY_FAILED = "42293";

    /**
     * Width in characters of one connection-port record in lcneports or nbneports: slot in chars 0
     * to 3 and port in chars 6 to 7, both read as hex, and path in char 9.
     */
    private static final int SLAVE_INFO_LENGTH = 10;
    
    /**
     * Width of one service-port record in svcports; only the slot (chars 0 to 3) and the port
     * (chars 6 to 7) are read from it.
     */
    private static final int SVC_INFO_LENGTH = 8;

    /**
     * Written as cascadetype: 1 for rows whose reply has an nestatus part, 0 for rows without one.
     */
    private static final int CASCADETYPE_YES = 1;

    private static final int CASCADETYPE_NO = 0;
    
    /**
     * Group type written for a cascade row: an even raw ggrouptype becomes TYPE_PLA and an odd one
     * becomes TYPE_EPLA.
     */
    private static final int TYPE_PLA = 0;
    
    private static final int TYPE_EPLA = 1;
    
    /**
     * nestatus value for which the main port is taken straight from the row instead of asking the
     * NE for its active port.
     */
    private static final int STATUS_SLAVE = 0;
    
    
    /**
     * NE feature flags refreshed on every handleMessage after the rows are converted; only
     * handlePrototypeArr reads them.
     */
    private boolean isSupportEPLASwitch;

    private boolean isSupportEPLACc;
    
    /**
     * When set, handlePrototypeArr removes group types 5 and 7 in addition to 6 and 8.
     */
    private boolean isSupportSEPLA_New = false;

    /**
     * outputData must be assigned and the flags set before handlePrototypeArr runs, because it
     * reads the stored result and the flags; the conversion itself uses neither.
     */
    @Override
    public void handleMessage(final int neid, final ArrayList operationList, final SubFunc subfunc,
            final ArrayList filterErrorCodeList) {
        outputData = convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);
        this.isSupportEPLASwitch =
                TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_PTN_CFG_PLA", "RTN_ATTR_SUPPORT_EPLA_SWITCH");
        this.isSupportSEPLA_New =TESpecialAttrMgr.getInstance().isNESupport(neid,"TE_FUNC_PLA",
                "PLA_SUPPORT_SEPLA_NEW");
        this.isSupportEPLACc =
            TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_PTN_CFG_PLA", "RTN_ATTR_SUPPORT_EPLA_CCSTATE");
        handlePrototypeArr();
    }

    /**
     * Builds the result in a local that shadows the outputData field, so the field changes only
     * through the caller. Returns null when operationList is null or empty, but only after
     * joinOperation has already run. A null filter list is treated as empty, so that no fault code
     * is filtered.
     */
    public Datainterface convertToDatainterface(final int neid, final SubFunc subfunc, final ArrayList operationList,
            final ArrayList filterErrorCodeList) {
        ArrayList filterErrorCodeListTemp = filterErrorCodeList;
        
        if (null == filterErrorCodeListTemp) {
            filterErrorCodeListTemp = new ArrayList();
        }
        
        // errorData holds the RowErrors that joinOperation gathers across the operations; they are
        // appended as one extra row after the data rows.
        ArrayList errorData =
                TEDataConverter.joinOperation(neid, subfunc, operationList, filterErrorCodeListTemp);
        
        Operation operation = null;
        
        if (null == operationList || 0 == operationList.size()) {
            return null;
        }
        
        RowParams rowparams = null; // 输出参数中的一行参数值
        Input input = null; // 操作输入
        Output output = null; // 输出结果
        // succ is set by any operation without outputs or any row that handleRowError accepts;
        // fault is set by a non-empty errorData; verify_succ is cleared by a VERIFY_FAILED error
        // row.
        boolean succ = false; // 成功标识
        boolean fault = false; // 错误标识
        boolean row_succ = false; // 行成功标识
        boolean verify_succ = true; // 校验错误

        Datainterface outputData = new Datainterface();
        
        outputData.setBussinessParams(new BussinessParams());

        int len = operationList.size();
        int index;
        int size;

        for (int i = 0; i < len; i++) {
            operation = (Operation) operationList.get(i);
            
            TEDataConverter.handleSpecialStr(operation);
            input = operation.getInput();
            
            // An operation that returned no outputs still counts as a success for the result
            // level.
            if (0 == operation.getOutputCount()) {
                succ = true;
            }
            
            size = operation.getOutputCount();
            for (int row = 0; row < size; row++) {
                output = operation.getOutput(row);
                rowparams = new RowParams();

                row_succ = TEDataConverter.handleRowError(output, filterErrorCodeListTemp);

                if (row_succ) { // 如果行错误可以接受
                    succ = true;

                    boolean flag = false;
                    int errorSize = output.getFaultCount();
                    for (int errIndex = 0; errIndex < errorSize; errIndex++) {
                        if (!filterErrorCodeListTemp.contains(Integer.valueOf(output.getFault(errIndex).getCode()))) {
                            flag = true;
                            break;
                        }
                    }
                    if (!flag) {
                        break;
                    }
                    flag = false;
                    handleRowData(neid, subfunc, rowparams, input, output);

                } else {
                    // A rejected row is still read when its operation has exactly one output and
                    // hasDefault() is true for every part of it. A lone reply made entirely of
                    // defaults therefore still yields a row.
                    if (1 == operation.getOutputCount()) {
                        boolean hasDefault = true;
                        int count = operation.getOutput(0).getPartCount();
                        for (int index1 = 0; index1 < count; index1++) {
                            if (!operation.getOutput(0).getPart(index1).hasDefault()) {
                                hasDefault = false;
                                break;
                            }
                        }
                        if (hasDefault) {
                            handleRowData(neid, subfunc, rowparams, input, output);
                        }
                    }
                }
                // Rows that gained no parameters are not added, such as a row skipped for group id
                // -1.
                if (0 != rowparams.getParamCount()) {
                    outputData.getBussinessParams().addRowParams(rowparams);
                }

                row_succ = false;
            }
        }

        if (null != errorData && 0 != errorData.size()) {
            fault = true;
            rowparams = new RowParams();
            RowErrors rErrors1 = null;
            size = errorData.size();

            // All error rows go into one RowParams. A single 42293 among them is enough to clear
            // verify_succ.
            for (index = 0; index < size; index++) {
                rErrors1 = (RowErrors) errorData.get(index);
                rowparams.addRowErrors(rErrors1);
                if (rErrors1.getErrorMessage().getErrorcode().equals(VERIFY_FAILED)) {
                    verify_succ = false;
                }
            }
            outputData.getBussinessParams().addRowParams(rowparams);
        }

        // Result level: 0 when something succeeded and errorData is empty; 2 when nothing
        // succeeded but errors exist, or when any verification failed; 1 otherwise. Example: one
        // accepted row plus one ordinary error row gives succ true and fault true, so level 1; the
        // same case with a 42293 error gives level 2. Outputs that were all rejected with an empty
        // errorData give level 1.
        outputData.setErrorMessage(new ErrorMessage());
        if (succ && !fault) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
        } else if ((!succ && fault) || !verify_succ) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 2));
        } else {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 1));
        }

        return outputData;
    }

    /**
     * Adds one group's parameters to rowparams. The presence of an nestatus part picks the layout.
     * Without nestatus, the row is non-cascade and protecttype, nestatus and conport hold "-".
     * With nestatus, the row is a cascade row with connection ports and, where supported, service
     * ports. Both layouts end with the interface capacity query.
     */
    public void handleRowData(final int neid, final SubFunc subfunc, RowParams rowparams, final Input input,
            final Output output) {
    	String groupid = output.getPartValue("ggroupid");
    	
    	// The literal 0xFFFFFFFF is the int -1, so only a group id that parses to -1 matches. Such
    	// a row gets no parameters and convertToDatainterface does not add it.
    	if (Integer.valueOf(groupid).intValue() == 0xFFFFFFFF) {
    		return;           
        }
        
        if (output.getPartValue("nestatus") == null) {
            String cascadeTypeValue = String.valueOf(CASCADETYPE_NO);
            Param param = new Param();
            param.setName("cascadetype");
            param.setValue(cascadeTypeValue);
            rowparams.addParam(param);

            param = new Param();
            param.setName("ggroupid");
            param.setValue(output.getPartValue("ggroupid"));
            rowparams.addParam(param);

            param = new Param();
            param.setName("ggrouptype");
            param.setValue(output.getPartValue("ggrouptype"));
            rowparams.addParam(param);

            param = new Param();
            param.setName("protecttype");
            param.setValue("-");
            rowparams.addParam(param);

            param = new Param();
            param.setName("nestatus");
            param.setValue("-");
            rowparams.addParam(param);

            String mainslotid = output.getPartValue("mainslotid");
            param = new Param();
            param.setName("mainboardname");
            param.setValue(mainslotid + "-"
                    + TEConfigurationDataMgr.getInstance().getBoardName(neid, Integer.parseInt(mainslotid)));
            rowparams.addParam(param);

            String mainportid = output.getPartValue("mainportid");
            String mainportname = getPortShowName(Integer.parseInt(mainslotid), Integer.parseInt(mainportid));
            param = new Param();
            param.setName("mainportname");
            param.setValue(mainportname);
            rowparams.addParam(param);

            param = new Param();
            param.setName("mainslotid");
            param.setValue(mainslotid);
            rowparams.addParam(param);

            param = new Param();
            param.setName("mainportid");
            param.setValue(mainportid);
            rowparams.addParam(param);

            // 无级联口
            param = new Param();
            param.setName("conport");
            param.setValue("-");
            rowparams.addParam(param);

            // slaveportnum and slaveslotids default to "0" when the reply has no such part.
            String slaveportnum = "0";
            if (output.getPart("slaveportnum") != null) {
                slaveportnum = output.getPartValue("slaveportnum");
            }
            param = new Param();
            param.setName("slaveportnum");
            param.setValue(slaveportnum);
            rowparams.addParam(param);

            String slaveslotids = "0";
            if (output.getPart("slaveslotids") != null) {
                slaveslotids = output.getPartValue("slaveslotids");
            }
            param = new Param();
            param.setName("slaveslotids");
            param.setValue(slaveslotids);
            rowparams.addParam(param);
            
            // A separate status query for this group adds the main port's work, hardware and link
            // status to the row.
            queryPortStatus(rowparams);
        } else {
        	//有级联口
            String cascadeTypeValue = String.valueOf(CASCADETYPE_YES);
            Param param = new Param();
            param.setName("cascadetype");
            param.setValue(cascadeTypeValue);
            rowparams.addParam(param);

            param = new Param();
            param.setName("ggroupid");
            param.setValue(output.getPartValue("ggroupid"));
            rowparams.addParam(param);
            
            // Example: a raw type of 3 gives 1 (TYPE_EPLA) and a raw type of 4 gives 0 (TYPE_PLA).
            // Cascade rows therefore only carry 0 or 1, so the removal of types 5 to 8 in
            // handlePrototypeArr never hits them, and the switch and CC queries send this mapped
            // value.
            int aggtype = Integer.valueOf(output.getPartValue("ggrouptype"));
            String ggrouptype;
            if (aggtype % 2 == 0) {
            	ggrouptype = String.valueOf(TYPE_PLA);
            } else {
            	ggrouptype = String.valueOf(TYPE_EPLA);
            }

            param = new Param();
            param.setName("ggrouptype");
            param.setValue(ggrouptype);
            rowparams.addParam(param);

            param = new Param();
            param.setName("protecttype");
            param.setValue(output.getPartValue("protecttype"));
            rowparams.addParam(param);

            param = new Param();
            param.setName("nestatus");
            param.setValue(output.getPartValue("nestatus"));
            rowparams.addParam(param);

            Output stateOut = null;
            String mainslotid;
            String mainportid;
            String mainportname;
            // A slave NE reads the main port straight from the row. Any other status asks the NE
            // for the group's active port instead, and falls back to the row when none is found.
            if (Integer.valueOf(output.getPartValue("nestatus")).intValue() == STATUS_SLAVE) {
            	mainslotid = output.getPartValue("mainslotid");
            	mainportid = output.getPartValue("mainportid");
            } else {
                // stateOut is kept for later: mainportWorkStatus is taken from it, or becomes "0"
                // when it stays null.
                stateOut = queryPortStateAttr(rowparams, groupid);
                
                if (stateOut == null) {
                    mainslotid = output.getPartValue("mainslotid");
                    mainportid = output.getPartValue("mainportid");
                } else {
                    mainslotid = stateOut.getPartValue("slotid");
                    mainportid = stateOut.getPartValue("portid");
                }
            }

            mainportname = getPortShowName(Integer.parseInt(mainslotid), Integer.parseInt(mainportid));
            
            param = new Param();
            param.setName("mainportname");
            param.setValue(mainportname);
            rowparams.addParam(param);
            
            param = new Param();
            param.setName("mainslotid");
            param.setValue(mainslotid);
            rowparams.addParam(param);

            param = new Param();
            param.setName("mainportid");
            param.setValue(mainportid);
            rowparams.addParam(param);
            
            // Local-NE connection ports take precedence; the neighbour-NE list is used only when
            // lcneportnum is 0.
            int lcconportnum = Integer.parseInt(output.getPartValue("lcneportnum"));
            int nbneportnum = Integer.parseInt(output.getPartValue("nbneportnum"));
            
            String conports;
            int conportnum;
            if (lcconportnum != 0) {
            	conports = output.getPartValue("lcneports");
            	conportnum = lcconportnum;

            } else {
            	conports = output.getPartValue("nbneports");
            	conportnum = nbneportnum;
            }

            String eatchPortData = "";
            int conslotid = -1;
            int conportid = -1;
            StringBuffer conpathid = new StringBuffer();
            // Cuts conports into 10-character records. Example record "000b000301": slot "000b" is
            // 11, port "03" is 3 and path is "1". The slot and port are overwritten on each pass,
            // so only the last record's values survive, while every record's path is kept and
            // joined by commas, e.g. "1,2" for two records.
            for (int j = 1; j <= conportnum; j++) {
                eatchPortData = conports.substring((j - 1) * SLAVE_INFO_LENGTH, j * SLAVE_INFO_LENGTH);
                conslotid = Integer.parseInt(convertSlot(eatchPortData), 16);
                conportid = Integer.parseInt(convertPort(eatchPortData), 16);
                conpathid.append(convertPath(eatchPortData));
                if (j != conportnum) {
                	conpathid.append(",");
                }
            }
            // conport is the last port's show name plus its path list, e.g.
            // "11-<board>-<port>-1,2". With conportnum 0 the ids stay -1 and the path list is
            // empty.
            String conportname = getPortShowName(conslotid, conportid) + "-" + conpathid.toString();

            param = new Param();
            param.setName("conport");
            param.setValue(conportname);
            rowparams.addParam(param);

            param = new Param();
            param.setName("conslotid");
            param.setValue(conslotid + "");
            rowparams.addParam(param);

            param = new Param();
            param.setName("conportid");
            param.setValue(conportid + "");
            rowparams.addParam(param);
            
            int slaveportnum = 0;
            if (output.getPart("slaveportnum") != null) {
                slaveportnum = Integer.valueOf(output.getPartValue("slaveportnum"));
            }

            param = new Param();
            param.setName("slaveportnum");
            // The shown slave count includes the neighbour-NE ports: a reported 2 plus nbneportnum
            // 1 gives 3. nbneportnum is also stored on its own below.
            param.setValue(String.valueOf(slaveportnum + nbneportnum));
            rowparams.addParam(param);

            param = new Param();
            param.setName("nbneportnum");
            param.setValue(String.valueOf(nbneportnum));
            rowparams.addParam(param);

            String slaveslotids = "0";
            if (output.getPart("slaveslotids") != null) {
            	slaveslotids = output.getPartValue("slaveslotids");
            }
            param = new Param();
            param.setName("slaveslotids");
            param.setValue(slaveslotids);
            rowparams.addParam(param);

            // The value is "0" when the NE is a slave or no active port was found (stateOut is
            // null). Otherwise it is the active port's portWorkStatus.
            param = new Param();
            param.setName("mainportWorkStatus");
            String status;
            if (stateOut == null) {
            	status = String.valueOf(0);
            } else {
                status = stateOut.getPartValue("portWorkStatus");
            }
            param.setValue(status);
            rowparams.addParam(param);
            
            handleSvcData(neid, output, rowparams);
        }
        // Runs for both layouts, after all of the group's own parameters are in place.
        new TEQueryInterfreCapacity().queryCapacityAllPort(neid, rowparams);
    }

	/**
	 * Sends the status query for the row's group and adds the main port's status. Nothing is added
	 * when sendMessage returns non-zero. A reply whose name differs, or whose first fault code is
	 * not "0", adds only mainportWorkStatus with the value "-".
	 */
	private void queryPortStatus(RowParams row) {
		String groupid = row.getParam("ggroupid").getValue();
		ArrayList<Operation> operations = new ArrayList<Operation>();
		Operation operation = TECreateObjectFactory.getOperation(neid, QUERY_STATUS);
		Input input = operation.getInput();
		input.getPart("ggroupid").setValue(groupid);
		operations.add(operation);
		int result = sendMessage(neid, operations);
		
		if (result != 0) {
			return;
		}
		for (int i = 0; i < operations.size(); i++) {
			Operation oper = operations.get(i);
			Output out = oper.getOutput(0);
			String operName = oper.getName();
			
			if (!QUERY_STATUS.equals(operName) || !("0".equals(out.getFault(0).getCode()))) {
				Param portpar = new Param();
				portpar.setName("mainportWorkStatus");
				portpar.setValue("-");
				row.addParam(portpar);
				continue;
			}
			String mainportstut = out.getPartValue("mainportWorkStatus");
			
			Param portpar = new Param();
			portpar.setName("mainportWorkStatus");
			portpar.setValue(mainportstut);
			row.addParam(portpar);
			
			String mainportHardStatus = out.getPartValue("mainportHDStatus");

			portpar = new Param();
			portpar.setName("mainportHDStatus");
			portpar.setValue(mainportHardStatus);
			row.addParam(portpar);
			
			// The reply part mainportLineStatus is stored under the parameter name
			// mainportLinkStatus.
			String mainportLinkStatus = out.getPartValue("mainportLineStatus");

			portpar = new Param();
			portpar.setName("mainportLinkStatus");
			portpar.setValue(mainportLinkStatus);
			row.addParam(portpar);
		}
	}
	
	/**
	 * Acts only on NEs with the service-port feature. Each of the svcportnum 8-character records
	 * becomes a show name, and the names are joined by ";" into svcport. svcportobjs holds the
	 * text that TERtnPlaUtil decodes from the same count and record string.
	 */
	private void handleSvcData(final int neid, Output output, RowParams rowparams) {
		boolean isSupportSvc = TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_ADD_PLA", 
				"PLA_SUPPORT_SERVICEPORT");
		if (isSupportSvc) {
			int svcportnum = Integer.parseInt(output.getPartValue("svcportnum"));
			
			String eatchSvcPortData = "";
			StringBuffer svcportnamesb = new StringBuffer();
			String svcportname = "'";
            int svcslotid = -1;
            int svcportid = -1;
			
            String svcports = output.getPartValue("svcports");
            
            String  svcportObjs = TERtnPlaUtil.decodeSlaveObjs(svcportnum, svcports);
            
            for (int j = 1; j <= svcportnum; j++) {
                eatchSvcPortData = svcports.substring((j - 1) * SVC_INFO_LENGTH, j * SVC_INFO_LENGTH);
                svcslotid = Integer.parseInt(convertSlot(eatchSvcPortData), 16);
                svcportid = Integer.parseInt(convertPort(eatchSvcPortData), 16);
                // Each name gets a leading ";", and the first one is stripped below, so two ports
                // give "<name1>;<name2>".
                svcportnamesb.append(";");
                svcportnamesb.append(getPortShowName(svcslotid, svcportid));
            }
            
            // With no ports, or with one port whose show name is empty, svcport keeps its initial
            // value.
            if (svcportnamesb.length() > 1) {
            	svcportname = svcportnamesb.substring(1).toString();
            }
            
            Param param = new Param();
            param.setName("svcport");
            param.setValue(svcportname);
            rowparams.addParam(param);
            
            param = new Param();
            param.setName("svcportobjs");
            param.setValue(svcportObjs);
            rowparams.addParam(param);
		}
	}

    /**
     * Builds "slot-board-port", e.g. slot 3 on a board named B gives "3-B-" followed by the PTN
     * port name. Returns "" and logs an error when getBoard returns null for the slot.
     */
    private String getPortShowName(final int slotid, final int portid) {
        TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
        TEBoard board = mgr.getBoard(neid, slotid);
        if (board == null) {
            TELogFactory.getNormalLogger().error("TEQueryPLABean.getPortShowName() board is null,slotid: " + slotid);
            return "";
        }
        String bdname = board.getBoardName();

        String portname = mgr.getPortNameForPTN(neid, slotid, board.getBoardType(), portid);

        StringBuffer sb = new StringBuffer();
        sb.append(slotid).append("-");
        sb.append(bdname).append("-");
        sb.append(portname);

        return sb.toString();
    }

    /**
     * Post-processes the converted rows in place. Nothing happens unless the overall error code is
     * "0", at least one row exists and the first row carries no row errors.
     */
    private void handlePrototypeArr() {
        if (!"0".equals(outputData.getErrorMessage().getErrorcode())) {
            return; //异常，直接返回
        }

        BussinessParams data = outputData.getBussinessParams();
        int rowcount = data.getRowParamsCount();
        if (rowcount <= 0) {
            return;
        }

        RowParams row = data.getRowParams(0);
        if (row.getRowErrorsCount() != 0) {
            return;
        }
        RowParams rowParams0;
        // Walks from the last row down, so removeRowParams(i) does not shift rows that are still
        // to be visited.
        int len = data.getRowParamsCount() - 1;
        for (int i = len; i >= 0; i--) {
            rowParams0 = data.getRowParams(i);
            
            // && binds tighter than ||, so types 6 and 8 are always removed and types 5 and 7 only
            // when isSupportSEPLA_New is set. A row with no ggrouptype parameter is kept and
            // queried.
            if(null!=rowParams0.getParam("ggrouptype") && (isSupportSEPLA_New&&(rowParams0.getParam("ggrouptype").getValue().equals("5")||rowParams0.getParam("ggrouptype").getValue().equals("7"))
            		||rowParams0.getParam("ggrouptype").getValue().equals("6")||rowParams0.getParam("ggrouptype").getValue().equals("8"))){
            	data.removeRowParams(i);
            	
            }else{
                // Each remaining row gets one NE query per value. The switch and CC queries run
                // only on NEs flagged for them, and the WTR query runs for every kept row.
                queryMinLinkValue(rowParams0);

                queryBandwidth(rowParams0);

                if (isSupportEPLASwitch) {
                    queryEplaSwitchState(rowParams0);
                }

                if (isSupportEPLACc) {
                    queryEplaCcState(rowParams0);
                }

                TEQueryInterfreCapacity queryInterfreCapacity = new TEQueryInterfreCapacity();
                queryInterfreCapacity.queryEplaWtrState(neid, rowParams0);
            }
        }
    }
    
    /**
     * Asks the NE for the group's port state and returns the reply's first output when its
     * portWorkStatus is "1". Returns null when the send fails or that output is not active;
     * handleRowData then falls back to the row's own main port.
     */
    private Output queryPortStateAttr(RowParams row, String groupid) {
        ArrayList<Operation> operations = new ArrayList<Operation>();
        Operation operation = TECreateObjectFactory.getOperation(neid, QUERY_PORTSTATEATTR);
        Input input = operation.getInput();
        input.getPart("ggroupid").setValue(groupid);
        operations.add(operation);
        int result = sendMessage(neid, operations);
        if (result != 0) {
            return null;
        }
        for (int i = 0; i < operations.size(); i++) {
            Operation oper = operations.get(i);
            Output out = oper.getOutput(0);
            String portStatus = out.getPartValue("portWorkStatus");
            if ("1".equals(portStatus)) { //1表示活动端口
            	return out;
            }
        }
        return null;
    }
    
    /**
     * Adds bandwidth and maxbandwidth, using "-" for a part missing from the reply. Returns
     * without changes when getOperation returns null or the send fails.
     */
    private void queryBandwidth(RowParams row) {
        String groupid = row.getParam("ggroupid").getValue();
        
        ArrayList<Operation> operations = new ArrayList<Operation>();
        Operation operation = TECreateObjectFactory.getOperation(neid, QUERY_BANDWIDTH);
        if (operation == null) {
            return;
        }
        Input input = operation.getInput();
        input.getPart("ggroupid").setValue(groupid);
        operations.add(operation);
        int result = sendMessage(neid, operations);
        if (result != 0) {
            return;
        }
        for (int i = 0; i < operations.size(); i++) {
            Operation oper = operations.get(i);
            Output out = oper.getOutput(0);
            String bandwidth = out.getPartValue("bandwidth");
            
            Param portpar = new Param();
            portpar.setName("bandwidth");
            if (bandwidth != null) {
                portpar.setValue(bandwidth);
            } else {
            	portpar.setValue("-");
            }
            row.addParam(portpar);
            
            Param portpar2 = new Param();
            String maxbandwidth = out.getPartValue("maxbandwidth");
            portpar2.setName("maxbandwidth");
            if (maxbandwidth != null) {
            	portpar2.setValue(maxbandwidth);
            } else {
            	portpar2.setValue("-");
            }
            row.addParam(portpar2);
        }
    }
    
    /**
     * Adds minUpLinkTH for the row's group, or "-" when the reply lacks it. A failed send leaves
     * the row without the parameter.
     */
    private void queryMinLinkValue(RowParams row) {
        String groupid = row.getParam("ggroupid").getValue();
        
        ArrayList<Operation> operations = new ArrayList<Operation>();
        Operation operation = TECreateObjectFactory.getOperation(neid, QUERY_MINUPLINKTH);
        Input input = operation.getInput();
        input.getPart("ggroupid").setValue(groupid);
        operations.add(operation);
        int result = sendMessage(neid, operations);
        if (result != 0) {
            return;
        }
        for (int i = 0; i < operations.size(); i++) {
            Operation oper = operations.get(i);
            Output out = oper.getOutput(0);
            String minUpLinkTH = out.getPartValue("minUpLinkTH");
            
            Param portpar = new Param();
            portpar.setName("minUpLinkTH");
            if (minUpLinkTH != null) {
                portpar.setValue(minUpLinkTH);
            } else {
            	portpar.setValue("-");
            }
            row.addParam(portpar);
        }
    }

    /**
     * Sends the group id together with the row's ggrouptype, which on cascade rows is the mapped 0
     * or 1, and adds switchenable, or "-" when the reply lacks it. A failed send leaves the row
     * without it.
     */
    private void queryEplaSwitchState(RowParams row) {
        String groupid = row.getParam("ggroupid").getValue();

        String ggrouptype = row.getParam("ggrouptype").getValue();

        ArrayList<Operation> operations = new ArrayList<Operation>();
        Operation operation = TECreateObjectFactory.getOperation(neid, QUERY_SWITCHSTATE);

        Input input = operation.getInput();
        input.getPart("ggroupid").setValue(groupid);
        input.getPart("ggrouptype").setValue(ggrouptype);
        operations.add(operation);

        int result = sendMessage(neid, operations);
        if (result != 0) {
            return;
        }

        for (int i = 0; i < operations.size(); i++) {
            Operation oper = operations.get(i);
            Output out = oper.getOutput(0);
            String switchenable = out.getPartValue("switchenable");

            Param switchState = new Param();
            switchState.setName("switchenable");
            if (switchenable != null) {
                switchState.setValue(switchenable);
            } else {
                switchState.setValue("-");
            }
            row.addParam(switchState);
        }
    }


    /**
     * Works like queryEplaSwitchState but with the CC command, and adds cceplaenable, or "-" when
     * the reply lacks it.
     */
    private void queryEplaCcState(RowParams row) {
        String groupid = row.getParam("ggroupid").getValue();

        String ggrouptype = row.getParam("ggrouptype").getValue();

        ArrayList<Operation> operations = new ArrayList<Operation>();
        Operation operation = TECreateObjectFactory.getOperation(neid, QUERY_CCSTATUS);

        Input input = operation.getInput();
        input.getPart("ggroupid").setValue(groupid);
        input.getPart("ggrouptype").setValue(ggrouptype);
        operations.add(operation);

        int result = sendMessage(neid, operations);
        if (result != 0) {
            return;
        }

        for (int i = 0; i < operations.size(); i++) {
            Operation oper = operations.get(i);
            Output out = oper.getOutput(0);
            String cceplaenable = out.getPartValue("cceplaenable");

            Param ccEplaState = new Param();
            ccEplaState.setName("cceplaenable");
            if (cceplaenable != null) {
                ccEplaState.setValue(cceplaenable);
            } else {
                ccEplaState.setValue("-");
            }
            row.addParam(ccEplaState);
        }
    }
    
    /**
     * Returns chars 0 to 3 of a port record; callers parse them as hex.
     */
    private String convertSlot(final String arr) {
        String slaveslot;
        slaveslot = arr.substring(0, 4);
        return slaveslot;
    }

    /**
     * Returns chars 6 to 7 of a port record; callers parse them as hex.
     */
    private String convertPort(final String arr) {
        String slaveslot;
        slaveslot = arr.substring(6, 8);
        return slaveslot;
    }

    /**
     * Returns the single char at index 9; it is used only for 10-character connection-port
     * records.
     */
    private String convertPath(final String arr) {
        String path;
        path = arr.substring(9, 10);
        return path;
    }
    
    /**
     * Builds a new list on each call holding the three fault codes this bean treats as filtered.
     */
    @Override
    public ArrayList getFilterErrorCodeList() {        
        final ArrayList list = new ArrayList();
        
        list.add(Integer.valueOf(38662));
        list.add(Integer.valueOf(44941));
        list.add(Integer.valueOf(44936));
        return list;
    }
}
