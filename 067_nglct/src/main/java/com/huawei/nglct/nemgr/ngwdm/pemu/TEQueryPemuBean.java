/*
 * Runs a configuration query for one board slot and reshapes the NE replies into display rows.
 * performBussinessProcess records the requested slot and whether the relay-name attribute was
 * asked for, then hands off to the inherited query flow. handleMessage reads both fields, so they
 * must be set on the same instance before it runs. handleMessage merges relay states, strips slot
 * parts, converts the operations into outputData and can merge alarm columns from a second
 * relay-switch pass. It then adds slot and board name, turns temperature values into signed 16-bit
 * numbers or "/", and sends one temperature-range command per row.
 */
package com.huawei.nglct.nemgr.ngwdm.pemu;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEConvertUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgModel;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgDataConvertor;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgQueryBean;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Ö§³ÖPEMU¿É±ä°æ¸æ¾¯²éÑ¯
 *
 */
public class TEQueryPemuBean extends TEGenCfgQueryBean {

    /**
     * Marker value compared against the temperature limits and the working temperature. An
     * up-limit equal to it becomes a monitor flag of "0", and a down-limit or working temperature
     * equal to it is removed from the row.
     */
    private static final String NOTMONITOR = "32767";

    /**
     * Marker reply value: wherever a parameter equals it or INVALIDTEMPERATURE, the code shows "/"
     * instead of converting it.
     */
    private static final String NULLTEMPERATURE = "4294966026";

    /**
     * Second marker value, handled in every check exactly like NULLTEMPERATURE.
     */
    private static final String INVALIDTEMPERATURE = "2147483648";

    /**
     * Operation whose outputs lose their slotid part before conversion, so the slot added later
     * from the request is the only one in the row.
     */
    private static final String NSCMD_CFG_GET_BOARD_ENTTEMP_EX = "NSCMD_CFG_GET_BOARD_ENTTEMP_EX";

    /**
     * Compared against parameter values in the request; a match enables the extra relay-switch
     * merge in handleMessage.
     */
    private static final String OUTPUT_RELAY_ATTRIBUTE = "ENVCTRL_EMU_OUTCSK_NAME";

    /**
     * Name of the operation that is cloned and re-run alone to collect the alarm level, switch
     * mode and alarm status columns.
     */
    private static final String OUTPUT_RELAY_SWITCH_ATTRIBUTE = "NSCMD_CFG_GET_RELAY_SWITCH";

    /**
     * Set per request in performBussinessProcess and read in handleMessage.
     */
    protected boolean isContainsOutputRelayAttribute = false;

    /**
     * Slot number as a string from the first request row. handleMessage parses it with
     * Integer.parseInt, so it must be numeric and set before handleMessage runs.
     */
    protected String slotid = null;
    
    
    /**
     * NE type code compared with neObj.getNEType() before the switch-mode value is shifted.
     */
    private int NETYPE_1800=67; 

    /**
     * Expects the first request row to carry a slotid parameter; rows after the first are not
     * consulted for the slot.
     */
    @Override
    public Datainterface performBussinessProcess(int neid,
            SubFunc subFunc,
            Datainterface inputData,
            Datainterface memeryData,
            String user,
            String ipAddress) {
        Param slotidParam = Datainterface.getParam(inputData.getBussinessParams()
                .getRowParams(0)
                .getParam(), "slotid");

        this.isContainsOutputRelayAttribute = this.isContainsOutputRelayAttribute(inputData);

        this.slotid = slotidParam.getValue();

        // Both fields are stored before delegating, so the reply handling for this request sees
        // them.
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }

    /**
     * Matches on parameter values, not names, across every row. Returns true on the first match
     * and false when no value matches.
     */
    private boolean isContainsOutputRelayAttribute(Datainterface inputData){
        RowParams[] rowParams = inputData.getBussinessParams().getRowParams();

        for (RowParams currentRowParam : rowParams) {
            for (Param currentParam : currentRowParam.getParam()) {
                if (currentParam.getValue()
                        .equals(TEQueryPemuBean.OUTPUT_RELAY_ATTRIBUTE)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Order matters here: outputs are edited while still operations, then converted once into
     * outputData, and every later step edits the rows of outputData in place.
     */
    @Override
    public void handleMessage(int neid,
            SubFunc subfunc,
            ArrayList operationList,
            ArrayList filterErrorCodeList) {
        TENE neObj = TENEListMgr.getInstance().getNE(neid);

        Operation outputRelayNameOperation = null;

        // The relay-switch operation is cloned before anything else touches the list, so the later
        // re-run works from a copy taken at this point.
        if (this.isContainsOutputRelayAttribute && isR6C00NE(neObj)) {
            outputRelayNameOperation = this.findOutputRelayName(operationList);
        }

        // Merge the per-relay states into the first output and drop the other outputs
        if (operationList.size() == 1
                && ((Operation) operationList.get(0)).getName()
                        .equals("NSCMD_CFG_GET_EXT_RELAY_USE")) {
            Operation operation = (Operation) operationList.get(0);
            Output[] output = operation.getOutput();
            // Only acts when the first output reports fault code "0"; otherwise the outputs stay
            // as received.
            if (output != null && output[0].getFault(0).getCode().equals("0")) {
                // Walks from the last output down, so removing output i never shifts an output not
                // yet read. With three outputs, output 0 gains K2STATE, K1STATE and K0STATE, and
                // outputs 2 and 1 are removed.
                for (int i = output.length - 1; i >= 0; i--) {
                    String kstate = output[i].getPart("ENVCTRL_PMU_STATE").getValue();
                    setAttriValue(operation, "ENVCTRL_PMU_K" + i + "STATE", kstate);
                    if (i > 0) {
                        operation.removeOutput(i);
                    }
                }
            }
        }

        // Remove the slotid part from the board ambient temperature outputs
        int len = operationList.size();
        Operation operation;
        for (int i = 0; i < len; i++) {
            operation = (Operation) operationList.get(i);
            if (TEQueryPemuBean.NSCMD_CFG_GET_BOARD_ENTTEMP_EX.equals(operation.getName())) {
                int size = operation.getOutputCount();
                for (int row = 0; row < size; row++) {
                    Output output = operation.getOutput(row);
                    Part part = output.getPart("slotid");
                    if (part != null) {
                        output.removePart(part);
                    }
                }
            }
        }

        // Builds outputData from the edited operations; every step below works on this result.
        outputData = TEGenCfgDataConvertor.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);

        if (outputRelayNameOperation != null) {
            // Keeps a copy of the first conversion, because after the next call outputData is
            // re-read as the relay-switch result.
            Datainterface historyOutputData = (Datainterface) outputData.clone();
            ArrayList<Operation> nextOperationList = new ArrayList<>();

            nextOperationList.add(outputRelayNameOperation);
            
            // Re-runs the inherited handling with only the cloned relay-switch operation.
            super.handleMessage(neid, subfunc, nextOperationList, filterErrorCodeList);

            Datainterface currentOutputData = (Datainterface) outputData.clone();

            // Rows are paired by index, so the merge only happens when both results have the same
            // row count. Otherwise the saved first result is not restored.
            if ((historyOutputData != null) && (currentOutputData != null)
                    && (historyOutputData.getBussinessParams()
                            .getRowParamsCount() == currentOutputData.getBussinessParams()
                                    .getRowParamsCount())) {

                RowParams[] historyParams = historyOutputData.getBussinessParams()
                        .getRowParams();
                RowParams[] currentParams = currentOutputData.getBussinessParams()
                        .getRowParams();

                for (int index = 0; index < historyParams.length; index++) {
                    RowParams historyParam = historyParams[index];
                    RowParams currentParam = currentParams[index];

                    // Copies the three relay columns into a first-pass row only when that row
                    // lacks the alarm level and the paired row has it, so existing values are not
                    // overwritten.
                    if ((historyParam.getParam("ENVCTRL_COM_ALARMCSK_ALARMLEVEL") == null) && (currentParam.getParam("ENVCTRL_COM_ALARMCSK_ALARMLEVEL") != null)) {
                        historyParam.addParam(currentParam.getParam("ENVCTRL_COM_ALARMCSK_ALARMLEVEL"));
                        historyParam.addParam(currentParam.getParam("ENVCTRL_PMU_CSKCTRLSWMODE"));
                        historyParam.addParam(currentParam.getParam("ENVCTRL_COM_ALARMCSK_STATUS"));
                    }
                }

                // Puts the merged first result back as outputData.
                outputData = (Datainterface) historyOutputData.clone();
            }
        }

        //Ìí¼ÓboardnameÊôÐÔ
        TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(neid,Integer.parseInt(slotid));
        // A slot with no board record gets an empty board name rather than null.
        String boardname=null;
        if(null == board){
            boardname="";
        }else{
            boardname = board.getBoardName();
        }
        
        RowParams rowparams= null;
        Param param=null;
        
        int len1 = outputData.getBussinessParams().getRowParamsCount();
        Param paramrow=null;
        
        for (int i = 0; i < len1; i++) {
            rowparams = outputData.getBussinessParams().getRowParams(i);
            // Rows that carry errors are skipped, so they get no slotid or board name, and
            // handleBoardTempthRange later ignores them.
            if (rowparams.getRowErrorsCount() <= 0) {
                //Ìí¼Óboardslotid
                param = new Param("slotid",slotid);
                rowparams.addParam(param);
                //Ìí¼ÓboardnameÊôÐÔ
                param = new Param("boardname",boardname);
                rowparams.addParam(param);
                
                // The NE name becomes "NE name-subrack name" only when the slot maps to a
                // non-empty subrack name and the row already has a nename parameter.
                String subrackname = TEBoardUtil.getSubrackNameFromSlot(neid,Integer.parseInt(slotid));
                if(!subrackname.equals("") ) {
                    String nename = neObj.getNEName()+"-"+subrackname;
                    if(null != rowparams.getParam("nename")) {
                        Param param3 = rowparams.getParam("nename");
                        param3.setValue(nename);
                    }
                }
               
                
                //°åÎÂ¸ßÎÂ°æ±¾
                //ÎÂ¶ÈÉÏÏÞ¾²Ä¬Öµ32767 ±íÊ¾ÎÞÏÞ
                //ÏÞµÄÖµÒÔÉÏÊ±¿ª·¢¸ù¾Ý¶ÔÏóÊô=0 ÎÂ¶ÈÉÏÏÞ£¨¿Õ ·å ÖµÊ¾0.0 ÎÂ¶ÈÖµ£©
                // Ê¹ÓÃPEMU°å£¬ÉÏÏÂÏÞ²»¿ÉÉèÖÃ£¬Î¬»¤°æÊ±¹æ·¶ÐÔÅÅ²é£»ÉÏÏÞ²»¿ÉÉèÖÃ½Ó¿ÚÖµ0x7FFF£¬ÏÔÊ¾Îª¿Õ
                if (null != rowparams.getParam("ENVCTRL_COM_TEMPERUPLIMIT") && null != rowparams.getParam("ENVCTRL_COM_TEMPERUPLIMIT").getValue()
                        && !"/".equals(rowparams.getParam("ENVCTRL_COM_TEMPERUPLIMIT").getValue())) {
                    // The up-limit is only handled when present and not "/". A value equal to
                    // NOTMONITOR is replaced by a monitor flag of "0"; any other value is cut to
                    // 16 bits and gets the flag "1".
                    if(rowparams.getParam("ENVCTRL_COM_TEMPERUPLIMIT").getValue().equals(NOTMONITOR)){
                    	param = new Param("ENVCTRL_COM_TEMPEMONITOR","0");
                    	rowparams.addParam(param);
                    	rowparams.removeParam(rowparams.getParam("ENVCTRL_COM_TEMPERUPLIMIT"));
                    }else{
	                	paramrow = rowparams.getParam("ENVCTRL_COM_TEMPERUPLIMIT");
	                	String oldValue = paramrow.getValue();
	                    // Integer.valueOf followed by shortValue keeps the low 16 bits, so "65526"
	                    // becomes -10 while "250" stays 250.
	                    paramrow.setValue(String.valueOf(Integer.valueOf(oldValue).shortValue()));
	                    param = new Param("ENVCTRL_COM_TEMPEMONITOR","1");
	                    rowparams.addParam(param);
                    }
                    
                    // Assumes the down-limit parameter is present whenever the up-limit passed the
                    // check above. It is removed when equal to NOTMONITOR and otherwise cut to 16
                    // bits the same way.
                    if(rowparams.getParam("ENVCTRL_COM_TEMPERDOWNLIMIT").getValue().equals(NOTMONITOR)){
                    	rowparams.removeParam(rowparams.getParam("ENVCTRL_COM_TEMPERDOWNLIMIT"));
                    }else{
                    	paramrow = rowparams.getParam("ENVCTRL_COM_TEMPERDOWNLIMIT");
                    	String oldValue = paramrow.getValue();
                        paramrow.setValue(String.valueOf(Integer.valueOf(oldValue).shortValue()));
                    }
                }
                
                //Ê¹ÓÃPEMU°åÊ±£¬¹¤×÷ÎÂ¶È¹ý¸ß¸æ¾¯ ²»Ö§³Ö£»²»ÏÔÊ¾¹¤×÷ÎÂ¶È
                if(null != rowparams.getParam("ENVCTRL_COM_WORKTEMPER") && 
                		rowparams.getParam("ENVCTRL_COM_WORKTEMPER").getValue().equals(NOTMONITOR)){
                	// The working temperature is dropped when equal to NOTMONITOR; other values
                	// stay as received.
                	rowparams.removeParam(rowparams.getParam("ENVCTRL_COM_WORKTEMPER"));
                }
                
                if(null != rowparams.getParam("ENVCTRL_TCU_UNIT_TEMPER") && 
                		(rowparams.getParam("ENVCTRL_TCU_UNIT_TEMPER").getValue().equals(NULLTEMPERATURE) ||
                		rowparams.getParam("ENVCTRL_TCU_UNIT_TEMPER").getValue().equals(INVALIDTEMPERATURE))) {
                	// Unit and input temperatures equal to either marker show "/"; other values
                	// are not converted.
                	rowparams.getParam("ENVCTRL_TCU_UNIT_TEMPER").setValue("/");

                }
                if(null != rowparams.getParam("ENVCTRL_TCU_INPUT_TEMPER") && 
                		(rowparams.getParam("ENVCTRL_TCU_INPUT_TEMPER").getValue().equals(NULLTEMPERATURE) ||
                		rowparams.getParam("ENVCTRL_TCU_INPUT_TEMPER").getValue().equals(INVALIDTEMPERATURE))) {
                	rowparams.getParam("ENVCTRL_TCU_INPUT_TEMPER").setValue("/");
                }
                
                //·ÀÖ¹ÎÂ¶ÈÓÐ¸ºÊýÇé¿ö Èë¿âÎÂ¶ÈÐèÒª½øÐÐ½ØÈ¡¹æ·¶ ²Î¿¼ÎÂ¶È¹æ¸ñ
                if(null != rowparams.getParam("ENVCTRL_TCU_TEMPERUPLIMIT")) {
                	if(!rowparams.getParam("ENVCTRL_TCU_TEMPERUPLIMIT").getValue().equals(NULLTEMPERATURE) &&
                			!rowparams.getParam("ENVCTRL_TCU_TEMPERUPLIMIT").getValue().equals(INVALIDTEMPERATURE)) {
	                	paramrow = rowparams.getParam("ENVCTRL_TCU_TEMPERUPLIMIT");
	                	String oldValue = paramrow.getValue();
	                    // Parsing through Long accepts values beyond the int range:
	                    // Long.valueOf("4294967286").shortValue() yields -10.
	                    paramrow.setValue(String.valueOf(Long.valueOf(oldValue).shortValue()));
                	}
                	else {
                		rowparams.getParam("ENVCTRL_TCU_TEMPERUPLIMIT").setValue("/");
                	}
                }
                if(null != rowparams.getParam("ENVCTRL_TCU_TEMPERDOWNLIMIT")) {
                	if(!rowparams.getParam("ENVCTRL_TCU_TEMPERDOWNLIMIT").getValue().equals(NULLTEMPERATURE) &&
                			!rowparams.getParam("ENVCTRL_TCU_TEMPERDOWNLIMIT").getValue().equals(INVALIDTEMPERATURE)){
	                	paramrow = rowparams.getParam("ENVCTRL_TCU_TEMPERDOWNLIMIT");
	                	String oldValue = paramrow.getValue();
	                    paramrow.setValue(String.valueOf(Long.valueOf(oldValue).shortValue()));
                	}else {
                		rowparams.getParam("ENVCTRL_TCU_TEMPERDOWNLIMIT").setValue("/");
                	}
                	
                }
                if(null != rowparams.getParam("ENVCTRL_PMU_DOWNLIMIT")) {
                	if(!rowparams.getParam("ENVCTRL_PMU_DOWNLIMIT").getValue().equals(NULLTEMPERATURE) &&
                			!rowparams.getParam("ENVCTRL_PMU_DOWNLIMIT").getValue().equals(INVALIDTEMPERATURE)){
	                	paramrow = rowparams.getParam("ENVCTRL_PMU_DOWNLIMIT");
	                	String oldValue = paramrow.getValue();
	                	// The PMU down-limit may already be "/", which is left as it is instead of
	                	// being parsed.
	                	if(!"/".equals(oldValue)) {
	                		paramrow.setValue(String.valueOf(Long.valueOf(oldValue).shortValue()));
	                	}	                    
                	}else {
                		rowparams.getParam("ENVCTRL_PMU_DOWNLIMIT").setValue("/");
                	}
                }
                
                // Looks up the model for the inherited boardType. A null model, or one lacking the
                // sub-function's attribute file path, allows the shift below.
                TEGenCfgModel genCfgModel = TEGenCfgDataMgr.getInstance().getGenCfgMode(boardType);
                String fileName1 = subFunc.getGenCfgAttrDesPath().getContent();
                // Shift the switch mode value by one for NETYPE_1800 NEs in these host version ranges
				if (null != rowparams.getParam("ENVCTRL_PMU_CSKCTRLSWMODE") && neObj.getNEType() == NETYPE_1800
						&& (genCfgModel == null || !genCfgModel.isContainFunattrFilePath(fileName1))) {
                	int currentVersion = TEConvertUtil.convertVerStrToInt(neObj.getHostVersion());
					if (currentVersion < TEConvertUtil.neVersion(5, 141, 6, 10) || (currentVersion >= TEConvertUtil.neVersion(5, 153, 7, 10) && currentVersion <= TEConvertUtil.neVersion(5, 153, 99, 99)) ) {
						rowparams.getParam("ENVCTRL_PMU_CSKCTRLSWMODE").setValue(
								String.valueOf(Integer.valueOf(rowparams.getParam("ENVCTRL_PMU_CSKCTRLSWMODE").getValue()).intValue() + 1));
					}
				}
            }
        }
        
        // This final pass covers every row, error rows included. It turns any parameter equal to
        // either marker into "/", then queries the temperature range for the row.
        BussinessParams bus = outputData.getBussinessParams();
        RowParams row = null;
        int iLen = bus.getRowParamsCount();
        for (int i = 0; i < iLen; i++) {
            row = bus.getRowParams(i);
            paramrow=null;
            int jLen = row.getParamCount();
            for (int j = 0; j < jLen; j++) {
                paramrow = row.getParam(j);
                // Null entries are skipped so the marker check can read each value.
                if (paramrow == null ) {
                	continue;
                }
                if(null != paramrow.getValue() && (paramrow.getValue().equals(INVALIDTEMPERATURE) || paramrow.getValue().equals(NULLTEMPERATURE))){
                	paramrow.setValue("/");
                }	
            }
            // Issues one NE command per row, so the number of commands grows with the row count.
            handleBoardTempthRange(row);
        }
    }

    /**
     * Returns a clone of the first operation with the relay-switch name, or null when the list has
     * none.
     */
    public Operation findOutputRelayName(ArrayList<Operation> operationList) {
        for (Operation currentOperation : operationList) {
            if (currentOperation.getName().equals(TEQueryPemuBean.OUTPUT_RELAY_SWITCH_ATTRIBUTE)) {
                return (Operation) ((Operation) currentOperation).clone();
            }
        }

        return null;
    }

    public boolean isR6C00NE(TENE neObj) {
        boolean isV8 = TESysManagerBean.getInstance().isV8Status();
        int neVersion = TEConvertUtil.convertVerStrToInt(neObj.getHostVersion());

        if (isV8) {
            if (neVersion >= TEConvertUtil.neVersion(5, 111, 6, 10)) {
                return true;
            }
        }

        else {
            if (TESpecialAttrMgr.getInstance().isNESupport(this.neid, "TE_FUNC_CFG_WDM_UNIT", "ATTR_SUPPORT_OUTPUTRELAY_NAME")) {
                return true;
            }
        }

        return false;
    }

    /**
     * Adds a new named part to the first output, then sets its value through that name.
     */
    private void setAttriValue(Operation operation, String attri, String state) {
        Part part = new Part();
        part.setName(attri);
        operation.getOutput(0).addPart(part);
        operation.getOutput(0).setPartValue(attri, state);
    }

    /**
     * ÊÇ·ñÐèÒªÐ´²Ù×÷ÈÕÖ¾£¬Ä¬ÈÏÐ´
     * 
     */
    @Override
    public boolean isNeedOperationlog() {
        return true;
    }

    /**
     * Always asks for the query detail log, just as isNeedOperationlog always asks for the
     * operation log.
     */
    public boolean isNeedQeuryDetailLog() {
        return true;
    }

    // Ä¬ÈÏÊµÏÖ
    protected String getRowDetailInfo(TEResourceUtil res, RowParams rowparams, List<String> notLogAttrlist) {
        // Builds a comma-prefixed list in attrIdList order, but only the temperature down and up
        // limits are ever appended. Other attributes, excluded ones and empty values add nothing,
        // so the result can be an empty string.
        StringBuffer sbAttr = new StringBuffer();

        Param param = null;
        int size = this.attrIdList.size();
        String attrName;
        for (int i = 0; i < size; i++) {
            attrName = (String) this.attrIdList.get(i);
            if (notLogAttrlist.contains(attrName)) {
                continue;
            }
            param = rowparams.getParam(attrName);
            if (param != null && !("".equals(param.getValue()))) {
                // ´ý·­ÒëÍÆÀä
                if ("ENVCTRL_COM_TEMPERDOWNLIMIT".equalsIgnoreCase(attrName) || "ENVCTRL_COM_TEMPERUPLIMIT".equalsIgnoreCase(attrName)) {
                    // Looks up resource text for name_value. When it is missing or just echoes the
                    // key, a numeric value is shown in tenths with one decimal, so "-50" becomes
                    // "-5.0" and "255" becomes "25.5".
                    String attrValue = res.getString(param.getName() + "_" + param.getValue());
                    if ((attrValue.isEmpty()) || (attrValue.equalsIgnoreCase(param.getName() + "_" + param.getValue()))) {
                        attrValue = param.getValue();
                        DecimalFormat df = new DecimalFormat("0.0");
                        if (attrValue.matches("^-?[0-9]+\\.?[0-9]*$")) {
                            attrValue = df.format(Integer.parseInt(attrValue) / 10f);
                        }
                    }
                    sbAttr.append(',').append(getAttrDescribe(param.getName(), attrValue));
                }
            }
        }

        return sbAttr.toString();
    }
    
    public void handleEnviromentIntTemp(RowParams rowparams,String name) {
        // Leaves missing, empty and "/" values unchanged. Any other value is parsed as a long and
        // cut to 16 bits, so "65486" becomes -50.
        if(rowparams.getParam(name) == null || rowparams.getParam(name).getValue() == null || rowparams.getParam(name).getValue().equals("")){
            return;
        }
        
        if(rowparams.getParam(name).getValue().equals("/")){
            return;
        }
        
        Param tempParam = rowparams.getParam(name);
        String oldValue = tempParam.getValue();
        tempParam.setValue(String.valueOf(Long.valueOf(oldValue).shortValue()));
    }

    private void handleBoardTempthRange(RowParams rowparams) {
        // Rows without slotid, such as the error rows skipped earlier, are passed over, because
        // the command needs the slot as input.
        if (rowparams.getParam("slotid") == null) {
            return;
        }
        ArrayList operList = new ArrayList();
        // Creates the range query for this.neid and returns quietly when the factory supplies no
        // operation.
        Operation oper = TECreateObjectFactory.getOperation(this.neid, "NSCMD_CFG_GET_BD_TEMPTHRANGE");
        if (oper == null) {
            return;
        }
        oper.getInput().setPartValue("slotid", rowparams.getParam("slotid").getValue());
        operList.add(oper);

        // Sends the command synchronously with the inherited timeout; on a nonzero retCode the row
        // is left unchanged.
        OperationResult result = TENECommMgr.getInstance().sendCommand(this.neid, operList, getTimeOut());
        if (0 == result.retCode) {
            Operation operation = (Operation) operList.get(0);
            Output output = operation.getOutput(0);
            // Requires fault code "0" and a non-null up-limit-left value. The other five parts are
            // then read without checks, so the reply is expected to carry all six.
            if (output.getFault(0).getCode().equals(String.valueOf(0)) && output.getPart("ENVCTRL_COM_TEMPER_UPLIMIT_LEFT") != null
                    && output.getPartValue("ENVCTRL_COM_TEMPER_UPLIMIT_LEFT") != null) {
                rowparams.addParam("ENVCTRL_COM_TEMPER_DOWNLIMIT_LEFT", output.getPart("ENVCTRL_COM_TEMPER_DOWNLIMIT_LEFT").getValue());
                rowparams.addParam("ENVCTRL_COM_TEMPER_DOWNLIMIT_RIGHT", output.getPart("ENVCTRL_COM_TEMPER_DOWNLIMIT_RIGHT").getValue());
                rowparams.addParam("ENVCTRL_COM_TEMPER_DOWNLIMIT_DEFAULT", output.getPart("ENVCTRL_COM_TEMPER_DOWNLIMIT_DEFAULT").getValue());
                rowparams.addParam("ENVCTRL_COM_TEMPER_UPLIMIT_LEFT", output.getPart("ENVCTRL_COM_TEMPER_UPLIMIT_LEFT").getValue());
                rowparams.addParam("ENVCTRL_COM_TEMPER_UPLIMIT_RIGHT", output.getPart("ENVCTRL_COM_TEMPER_UPLIMIT_RIGHT").getValue());
                rowparams.addParam("ENVCTRL_COM_TEMPER_UPLIMIT_DEFAULT", output.getPart("ENVCTRL_COM_TEMPER_UPLIMIT_DEFAULT").getValue());
                // Each copied bound is then cut to a signed 16-bit value unless it is empty or
                // "/".
                handleEnviromentIntTemp(rowparams,"ENVCTRL_COM_TEMPER_DOWNLIMIT_LEFT");
                handleEnviromentIntTemp(rowparams,"ENVCTRL_COM_TEMPER_DOWNLIMIT_RIGHT");
                handleEnviromentIntTemp(rowparams,"ENVCTRL_COM_TEMPER_DOWNLIMIT_DEFAULT");
                handleEnviromentIntTemp(rowparams,"ENVCTRL_COM_TEMPER_UPLIMIT_LEFT");
                handleEnviromentIntTemp(rowparams,"ENVCTRL_COM_TEMPER_UPLIMIT_RIGHT");
                handleEnviromentIntTemp(rowparams,"ENVCTRL_COM_TEMPER_UPLIMIT_DEFAULT");
                
            }
        }
    }
}
