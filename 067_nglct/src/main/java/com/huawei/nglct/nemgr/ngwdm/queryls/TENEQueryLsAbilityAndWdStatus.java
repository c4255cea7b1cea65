/*
 * Queries a network element board's ports for line-side ability and wavelength-overhead data, and
 * turns the replies into display rows. getOperation reads the slot from the first input row,
 * stores NE, subrack and board names in fields, and builds one pair of ability and overhead
 * operations for each supported port and direction. convertToDatainterface builds one row from
 * each successful overhead reply and puts all row errors into one extra row, then picks an overall
 * result code. modifyOutputParams then adds readable local and far port paths using the names that
 * getOperation stored, so it relies on getOperation having run first on the same instance.
 */
package com.huawei.nglct.nemgr.ngwdm.queryls;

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
import com.huawei.nglct.gencfg.frame.attrvaluernge.ConditionInterface;
import com.huawei.nglct.gencfg.frame.attrvaluernge.MatchData;
import com.huawei.nglct.gencfg.frame.attrvaluernge.PortAndPathCondition;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.xml.TEXMLResourceUtil;
import com.huawei.trans.gnlcfg.frame.attrdes.valuerange.AttrValueRangeConditions;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.service.TEGnlAttrMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import gnu.trove.list.array.TIntArrayList;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class TENEQueryLsAbilityAndWdStatus extends TENEExplorerBean {
    /**
     * Context set by getOperation and read later by modifyOutputParams to build the portPath
     * string. These fields are not set anywhere else here, so a fresh instance has no names until
     * getOperation runs.
     */
    protected int neId;
    protected String neName;
    protected String bodardName;
    protected String subrackName;

    /**
     * Command names serve two purposes: they pick the operation templates in getOperation, and
     * convertToDatainterface compares reply names against them to sort the replies.
     */
    protected static String LS_ABILITY = "NSCMD_GET_PORT_LS_ABILITY_V2";
    protected static String WDOVERHEAD = "NSCMD_CFG_GET_WDOVERHEAD";

    /**
     * NULL is the numeric form of INVALID_VALUE. convertToDatainterface writes INVALID_VALUE for
     * any empty reply field, and modifyOutputParams treats a far NE ID equal to NULL as "no far
     * end". NULL is also the multiplier that turns a far shelf and slot into a single board slot
     * key.
     */
    protected static int NULL = 65536;
    protected static String INVALID_VALUE = "65536";
    /**
     * Far NE ID codes checked in modifyOutputParams: -1 gives an empty farPortPath, and 0 gives
     * "/" the same as NULL.
     */
    protected static int NONE = -1;
    protected static int NONENUKNOW = 0;

    /**
     * Path of the language-specific common resource file, fixed when the class loads.
     * modifyOutputParams reads the "shelf" and "PORT" labels from it.
     */
    protected static final String res = new StringBuffer(30).append(
            TEPathManager.RESOURCE_PROFILE_PATH).append("commonres_").append(
            TESysManagerBean.getInstance().getlanguage()).append(".xml")
                                                          .toString();

    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData) {

        this.neId = neid;
        neName = TENEListMgr.getInstance().getNE(neid).getNEName();
        // Only row 0 of the input is read, so one call covers one slot. A missing or non-numeric
        // slotid makes parseInt throw here.
        int slotId = Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("slotid").getValue());
        subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slotId);
        bodardName = TEConfigurationDataMgr.getInstance().getBoardName(neId, slotId);

        ArrayList operList = new ArrayList();
        // operLs and operWd are used as reusable templates. Their parts are overwritten for each
        // port and direction, and a clone is stored each time, so every entry in the list keeps
        // its own values.
        Operation operLs = TECreateObjectFactory.getOperation(neid, LS_ABILITY);
        Operation operWd = TECreateObjectFactory.getOperation(neid, WDOVERHEAD);

        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotId);
        operLs.getInput().getPart("slotid").setValue(String.valueOf(slotId));
        operWd.getInput().getPart("slotid").setValue(String.valueOf(slotId));

        // Two ways to find ports and directions. If the NE supports value-range conditions, they
        // come from the conditions that match the board type. Otherwise they come from the general
        // configuration port list and the special-attribute direction list.
        if(TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_CFG_PORT_ABILITY_V2", "ATTR_SUPPORT_LS_ABILITY_V2_RANGE")) {
            List<AttrValueRangeConditions> conditions = getMatchData(boardType);

            if(!conditions.isEmpty()) {
                int size = conditions.size();
                // find out all the matched condition objects
                for(int i = 0; i < size; i++) {
                    AttrValueRangeConditions condition = conditions.get(i);
                    List<ConditionInterface> conditionInter = condition.getConditions();
                    int len = conditionInter.size();
                    // The break below exits only this loop over one condition's sub-conditions.
                    // Each later matched condition is still checked and can add more operations.
                    for(int m = 0; m < len; m++) {
                        ConditionInterface conditionInterface = conditionInter.get(m);
                        if(null != conditionInterface && conditionInterface instanceof PortAndPathCondition) {
                            PortAndPathCondition portAndpathcon = (PortAndPathCondition) conditionInterface;
                            TIntArrayList supportPortList = portAndpathcon.getSupportPortList();
                            if(!supportPortList.isEmpty()) {
                                int size2 = supportPortList.size();
                                for(int j = 0; j < size2; j++) {
                                    operLs.getInput().getPart("port").setValue(String.valueOf(supportPortList.get(j)));
                                    operWd.getInput().getPart("port").setValue(String.valueOf(supportPortList.get(j)));
                                    // The same direction list is applied to every port of this
                                    // condition, so the operation count is ports × directions × 2.
                                    if(!condition.getAttrValueRageByList().isEmpty()) {
                                        setOperDirectList(condition.getAttrValueRageByList(), operLs, operWd, operList);
                                    }
                                }
                                // only the first port condition with supported ports is used
                                break;
                            }
                        }
                    }
                }
            }
        } else {
            // Both lists are de-duplicated so a repeated port or direction does not produce repeat
            // queries. For example, ports [1,1,2] and directions ["1","2"] become [1,2] and
            // ["1","2"], which gives 2×2 pairs, or 8 operations.
            List portList = TEGenCfgDataMgr.getInstance().getAttrSupportCPPorts(neid, "W32PORT_ATTR_PORT_LS_ABILITY_V2", boardType);
            portList = (List)portList.stream().distinct().collect(Collectors.toList());
            List<String> directionList = TESpecialAttrMgr.getInstance().getCPAttrListValue(neid, slotId, "TE_FUNC_CFG_PORT_ABILITY_V2", "ATTR_SUPPORT_LS_ABILITY_DIRECTION");
            directionList = (List)directionList.stream().distinct().collect(Collectors.toList());
            int size = portList.size();
            for(int i = 0; i < size; i++) {
                operLs.getInput().getPart("port").setValue(String.valueOf(portList.get(i)));
                operWd.getInput().getPart("port").setValue(String.valueOf(portList.get(i)));
                int size1 = directionList.size();
                for(int j = 0; j < size1; j++) {
                    operLs.getInput().getPart("direction").setValue(directionList.get(j));
                    operWd.getInput().getPart("direction").setValue(directionList.get(j));
                    // Each ability clone is added right before its overhead clone, so the list
                    // alternates ability, overhead for every (port, direction).
                    operList.add(operLs.clone());
                    operList.add(operWd.clone());
                }
            }
        }
        return operList;
    }

    /**
     * Filters all value-range conditions of the ability attribute down to those whose
     * isMatchCondition accepts a MatchData holding only the board type. It returns an empty list,
     * never null, when there are no conditions or none match.
     */
    public List<AttrValueRangeConditions> getMatchData(int bdType) {
        List<AttrValueRangeConditions> conditions = TEGnlAttrMgr.getInstance().getAttrValueRangeConditions("W32PORT_ATTR_PORT_LS_ABILITY_V2");
        List<AttrValueRangeConditions> macthConditions = new ArrayList();
        if(conditions != null && !conditions.isEmpty()) {
            MatchData data = new MatchData();
            data.setBoardType(bdType);
            int len = conditions.size();
            for(int i = 0; i < len; i++) {
                AttrValueRangeConditions condition = conditions.get(i);
                if(condition.isMatchCondition(data)) {
                    macthConditions.add(condition);
                }
            }
        }
        return macthConditions;
    }

    /**
     * Adds one ability and overhead clone pair for each direction in directList. The caller must
     * set the port on both templates before calling, because only the direction is written here.
     */
    public void setOperDirectList(List<Integer> directList, Operation operLs, Operation operWd, ArrayList operList) {
        int size = directList.size();
        for(int j = 0; j < size; j++) {
            operLs.getInput().getPart("direction").setValue(String.valueOf(directList.get(j)));
            operWd.getInput().getPart("direction").setValue(String.valueOf(directList.get(j)));
            operList.add(operLs.clone());
            operList.add(operWd.clone());
        }
    }

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList) {
        // The converted result is stored in the inherited outputData field, which
        // modifyOutputParams then reads.
        outputData = convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);

    }

    /**
     * Returns null when there are no replies at all. Otherwise it always returns a Datainterface
     * with business params and an error message set.
     */
    public static Datainterface convertToDatainterface(int neid, SubFunc subfunc, ArrayList operationList, ArrayList filterErrorCodeList) {
        if(null == filterErrorCodeList) {
            filterErrorCodeList = new ArrayList();
        }

        if((null == operationList) || (0 == operationList.size())) {
            return null;
        }

        ArrayList errorDataList = new ArrayList();
        RowParams rowParams = null;
        RowErrors rErrors = null;

        boolean succ = false;
        boolean fault = false;
        boolean rowWdSucc = false;
        boolean verifySucc = true;

        Datainterface outPutData = new Datainterface();
        outPutData.setBussinessParams(new BussinessParams());
        Operation oper = null;
        Operation operWd = null;
        Param param = null;
        String errWd;
        ArrayList lsOperationList = new ArrayList();
        ArrayList wdOperationList = new ArrayList();

        int len = operationList.size();
        for(int i = 0; i < len; i++) {
            oper = (Operation) operationList.get(i);

            // An operation with no outputs counts as a success.
            if(oper.getOutputCount() == 0) {
                succ = true;
            }

            TEDataConverter.handleSpecialStr(oper);

            // Replies are sorted by command name. Replies with any other name are ignored, and
            // only the overhead list is read below to build rows.
            if(oper.getName().equals(LS_ABILITY)) {
                lsOperationList.add(oper.clone());
            } else if(oper.getName().equals(WDOVERHEAD)) {
                wdOperationList.add(oper.clone());
            }
        }

        int size = wdOperationList.size();
        for(int k = 0; k < size; k++) {
            operWd = (Operation) wdOperationList.get(k);

            for(int index = 0; index < operWd.getOutput().length; index++) {
                // handleRowError decides, using the filter code list, whether an output row counts
                // as successful. A failed row is turned into RowErrors data for the error row
                // built later.
                rowWdSucc = TEDataConverter.handleRowError(operWd.getOutput(index), filterErrorCodeList);
                errWd = operWd.getOutput(index).getFault(0).getCode();
                if(!rowWdSucc) {
                    errWd = operWd.getOutput(index).getFault(0).getCode();
                    errorDataList.add(TEDataConverter.handleErrorData(neid, subfunc, operWd.getInput(), operWd.getOutput(index)));
                } else {
                    succ = true;
                    // Even when handleRowError accepts a row, a data row is built only if its
                    // fault code is 0. Otherwise it only sets succ.
                    if((Integer.parseInt(errWd)) == 0) {
                        rowParams = new RowParams();
                        param = new Param("slotid", operWd.getOutput(index).getPart("slotid").getValue());
                        rowParams.addParam(param);
                        param = new Param("port", operWd.getOutput(index).getPart("port").getValue());
                        rowParams.addParam(param);
                        param = new Param("direction", operWd.getOutput(index).getPart("direction").getValue());
                        rowParams.addParam(param);
                        param = new Param("path", operWd.getOutput(index).getPart("path").getValue());
                        rowParams.addParam(param);
                        // Every optional field follows the same rule: a null reply value becomes
                        // "65536". This keeps each row's parameter set complete, so
                        // modifyOutputParams can read farneid, farBoardPosition and farPort
                        // without null checks.
                        if(null == operWd.getOutput(index).getPart("centerFrequency").getValue()) {
                            param = new Param("centerFrequency", INVALID_VALUE);
                            rowParams.addParam(param);
                        } else {
                            param = new Param("centerFrequency", operWd.getOutput(index).getPart("centerFrequency").getValue());
                            rowParams.addParam(param);
                        }
                        if(null == operWd.getOutput(index).getPart("widthFrequency").getValue()) {
                            param = new Param("widthFrequency", INVALID_VALUE);
                            rowParams.addParam(param);
                        } else {
                            param = new Param("widthFrequency", operWd.getOutput(index).getPart("widthFrequency").getValue());
                            rowParams.addParam(param);
                        }

                        if(null == operWd.getOutput(index).getPart("speedMode").getValue()) {
                            param = new Param("speedMode", INVALID_VALUE);
                            rowParams.addParam(param);
                        } else {
                            param = new Param("speedMode", operWd.getOutput(index).getPart("speedMode").getValue());
                            rowParams.addParam(param);
                        }

                        if(null == operWd.getOutput(index).getPart("moduleType").getValue()) {
                            param = new Param("moduleType", INVALID_VALUE);
                            rowParams.addParam(param);
                        } else {
                            param = new Param("moduleType", operWd.getOutput(index).getPart("moduleType").getValue());
                            rowParams.addParam(param);
                        }

                        if(null == operWd.getOutput(index).getPart("fecType").getValue()) {
                            param = new Param("fecType", INVALID_VALUE);
                            rowParams.addParam(param);
                        } else {
                            param = new Param("fecType", operWd.getOutput(index).getPart("fecType").getValue());
                            rowParams.addParam(param);
                        }

                        if(null == operWd.getOutput(index).getPart("farneid").getValue()) {
                            param = new Param("farneid", INVALID_VALUE);
                            rowParams.addParam(param);
                        } else {
                            param = new Param("farneid", operWd.getOutput(index).getPart("farneid").getValue());
                            rowParams.addParam(param);
                        }

                        if(null == operWd.getOutput(index).getPart("farBoardPosition").getValue()) {
                            param = new Param("farBoardPosition", INVALID_VALUE);
                            rowParams.addParam(param);
                        } else {
                            param = new Param("farBoardPosition", operWd.getOutput(index).getPart("farBoardPosition").getValue());
                            rowParams.addParam(param);
                        }

                        if(null == operWd.getOutput(index).getPart("farPort").getValue()) {
                            param = new Param("farPort", INVALID_VALUE);
                            rowParams.addParam(param);
                        } else {
                            param = new Param("farPort", operWd.getOutput(index).getPart("farPort").getValue());
                            rowParams.addParam(param);
                        }

                        outPutData.getBussinessParams().addRowParams(rowParams);
                    }
                }
            }
        }

        // All row errors go into one extra RowParams appended after the data rows, instead of
        // being attached to the rows they came from.
        if((null != errorDataList) && (0 != errorDataList.size())) {
            fault = true;

            rowParams = new RowParams();
            int size1 = errorDataList.size();
            for(int i = 0; i < size1; i++) {
                rErrors = (RowErrors) errorDataList.get(i);
                rowParams.addRowErrors(rErrors);
                // One occurrence of error code "42293" is enough to force result code 2 below,
                // whatever else succeeded.
                if(rErrors.getErrorMessage().getErrorcode().equals("42293")) {
                    verifySucc = false;
                }

            }
            outPutData.getBussinessParams().addRowParams(rowParams);
        }

        outPutData.setErrorMessage(new ErrorMessage());
        // Result code selection. Success with no errors gives 0. Errors with no success, or any
        // "42293", gives 2. Everything else gives 1, including the mix of some successes and some
        // errors. Example: one good row and one failed row without "42293" sets succ=true and
        // fault=true, which gives code 1.
        if(succ && !fault) {
            outPutData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
        } else if((!succ && fault) || !verifySucc) {
            outPutData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 2));
        } else {
            outPutData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 1));
        }
        return outPutData;
    }

    @Override
    protected void modifyOutputParams() {
        if((null == outputData) || (null == outputData.getBussinessParams())) {
            return;
        }

        int length = outputData.getBussinessParams().getRowParamsCount();
        for(int i = 0; i < length; i++) {
            RowParams rowParams = outputData.getBussinessParams().getRowParams(i);
            if(null == rowParams) {
                continue;
            }

            // Rows without parameters are skipped, which is the case for a row that only holds
            // errors. This keeps the getParam calls below from failing on it.
            if( 0 == rowParams.getParamCount()) {
                continue;
            }
            String slotId = rowParams.getParam("slotid").getValue();
            String portParam = rowParams.getParam("port").getValue();
            String pathParam = rowParams.getParam("path").getValue();
            String portName = TEConfigurationDataMgr.getInstance().getPortName(neId, Integer.parseInt(slotId),
                    Integer.valueOf(portParam).intValue());
            // Local path format: NE-subrack-slot-board-port-path, built from the names that
            // getOperation stored and the port name looked up for this row's slot and port.
            String portPath = neName + "-" + subrackName + "-" + TEBoardUtil.getSlotIDFromSlot(Integer.parseInt(slotId)) + "-" + bodardName + "-" + portName + "-" + pathParam;
            rowParams.addParam("portPath", portPath);

            int farNeId = Integer.parseInt(rowParams.getParam("farneid").getValue());
            // Because convertToDatainterface fills a missing farneid with "65536", a reply with no
            // far NE ends up here and shows "/".
            if (NULL == farNeId || NONENUKNOW == farNeId) {
                rowParams.addParam("farPortPath", "/");
            } else if (NONE == farNeId) {
                rowParams.addParam("farPortPath", "");
            } else {
                int bigFarSlotId = Integer.parseInt(rowParams.getParam("farBoardPosition").getValue());
                int farPort = Integer.valueOf(rowParams.getParam("farPort").getValue());

                // farBoardPosition packs shelf and slot into one number, with base 256. For
                // example, 513 splits into shelf 2 and slot 1, and the board lookup key below is
                // 2×65536+1 = 131073.
                int farShelfId = getRelativeShelfID(bigFarSlotId);
                int farSlotId = bigSlotToSmall(bigFarSlotId);
                int neId = TENEListMgr.getInstance().getNE(neid).getRealNEID();
                String farNeName = "";
                // The local NE name is used only when the far NE is the same real NE. Any other NE
                // is shown as "NE(extended ID-base ID)".
                if (neId == farNeId) {
                    farNeName = neName;
                }else {
                    farNeName = "NE(" + TENEListUtils.getExtendID(farNeId) + "-" + TENEListUtils.getBaseID(farNeId) + ")";
                }

                int farBoardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, farShelfId * NULL + farSlotId);
                TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, farBoardtype);
                StringBuilder farPortPath = new StringBuilder();
                // Far path format: NE name-shelf label, shelf number, "(subrack)"-slot-port label,
                // port number. The labels come from the language resource file.
                farPortPath.append(farNeName)
                        .append("-").append(TEXMLResourceUtil.getString(res, "shelf")).append(farShelfId)
                        .append("(subrack)").append("-").append(farSlotId).append("-")
                        .append(TEXMLResourceUtil.getString(res, "PORT")).append(farPort);
                rowParams.addParam("farPortPath", farPortPath.toString());
            }
        }
    }
    /**
     * Shelf part of a packed slot number, found by integer division by 256, so values 0–255 give
     * shelf 0.
     */
    private int getRelativeShelfID(int cnemgrSlotId) {
        return cnemgrSlotId / 256;
    }

    /**
     * Slot part of a packed slot number, the remainder after division by 256, which is always in
     * the range 0–255 for non-negative input.
     */
    private int bigSlotToSmall(int slotId) {
        return slotId % 256;
    }

    @Override
    public ArrayList getFilterErrorCodeList() {
        // Builds a new list of four error codes on each call, so callers can change it freely.
        // convertToDatainterface passes such a list to handleRowError for every overhead reply
        // row.
        ArrayList errorCode = new ArrayList();
        errorCode.add(Integer.valueOf(0x9706));
        errorCode.add(Integer.valueOf(0x9902));
        errorCode.add(Integer.valueOf(0x975F));
        errorCode.add(Integer.valueOf(0x9760));
        return errorCode;
    }
}
