/*
 * Builds configuration set operations for interface attributes, writes a readable log entry for
 * each attribute set, and reorders the operations before they are sent. getSetOperationList takes
 * the superclass's operations and passes them to processAfterGetOpers. That method wraps certain
 * operations between transaction begin and end markers, orders some of them by old versus new
 * value, and moves others into three instance lists. handleMessage sends two of those lists
 * itself, removes the markers after copying the end marker's fault code to the operations between
 * them, and then hands over to the superclass. Because the lists are shared instance state,
 * getSetOperationList must run before handleMessage on the same instance.
 */
package com.huawei.nglct.nemgr.rtn.interfreinterface_u2kv1r3c00;

import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.gnlcfg.frame.cmd.TEGenCfgFunCmd;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgFunAttr;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgDataConvertor;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgSetBean;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TESetIFInterfaceBean extends TEGenCfgSetBean {

    /**
     * Returned by getFilterErrorCodeList together with 37898.
     */
    protected static final int NSERR_CFG_WS2M_SERVICE_NOT_EXIST = 41684;

    /**
     * Names of operations that processAfterGetOpers takes out of the main list and groups. When
     * the group has more than one operation, it is wrapped in a transaction.
     */
    private final static List<String> OPERS_OF_NEDDING_ADD_TRANS = new ArrayList();
    static {
        OPERS_OF_NEDDING_ADD_TRANS.add("NSCMD_PTN_CFG_SET_IF_CHANNELSPACE");
        OPERS_OF_NEDDING_ADD_TRANS.add("NSCMD_PTN_CFG_SET_ACM_PARAM");
        OPERS_OF_NEDDING_ADD_TRANS.add("NSCMD_CFG_SET_E1PRIENABLE_CFG");
        OPERS_OF_NEDDING_ADD_TRANS.add("NSCMD_RTN_CFG_SET_ACM_E1NUM");
    }

    /**
     * Marker operations placed around a group of two or more operations. processPreHandleMessage
     * removes them again before the superclass handles the list.
     */
    private final static String TRASN_START = "NSCMD_CFG_TRANSACTION_BEGIN";
    private final static String TRASN_END = "NSCMD_CFG_TRANSACTION_END";

    private final static String NSCMD_CFG_SET_IF_RUNNINGMODE = "NSCMD_CFG_SET_IF_RUNNINGMODE";
    private final static String W32PORT_ATTR_IFRUNNINGMODE = "W32PORT_ATTR_IFRUNNINGMODE";

    private final static String NSCMD_CFG_SET_AMBOOST_ENABLE = "NSCMD_CFG_SET_AMBOOST_ENABLE";

    private final static String NSCMD_CFG_SET_LINK_DELAY_LOW_ENABLE = "NSCMD_RTN_CFG_SET_LINK_DELAY_LOW";

    private final static String W32PORT_ATTR_AMBOOSTSTATUS = "W32PORT_ATTR_AMBOOSTSTATUS";

    private final static String W32PORT_ATTR_LINK_DELAY_LOW = "W32PORT_ATTR_LINK_DELAY_LOW";

    private final static String NSCMD_CFG_SET_RADIO_SERVICETYPE_WBID = "NSCMD_CFG_SET_RADIO_SERVICETYPE_WBID";

    private final static String NSCMD_CFG_SET_HYBRID_STM1CAPACITY_WBID = "NSCMD_CFG_SET_HYBRID_STM1CAPACITY_WBID";

    /**
     * Passed as the timeout to each sendCommand call in handleMessage, and returned by getTimeOut.
     */
    protected int TIME_OUT = 60;

    private final static String IFPORT_ATTR_SERVICETYPE = "IFPORT_ATTR_SERVICETYPE";

    /**
     * A service type equal to this value sends the radio service type operation to the forward
     * list, and any other value sends it to the backward list.
     */
    private final static String IFPORT_ATTR_SERVICETYPE_1 = "1";

    /**
     * Each instance has its own lists, and each call to processAfterGetOpers clears what the last
     * one left.
     */
    private final List<Operation> OPERS_OF_ADJUST_FORWARD = new ArrayList();
    /**
     * Sent by handleMessage in its own command, before the superclass handles the rest.
     */
    private final List<Operation> OPERS_OF_ADJUST_BACKWARD = new ArrayList();
    /**
     * Sent after the backward list. Whenever the backward list is non-empty, processAfterGetOpers
     * also puts the whole main list at the front of this list.
     */
    private final List<Operation> OPERS_OF_ADJUST_BACKWARD_NEXT = new ArrayList();

    /**
     * Adds the set operations for one attribute to operationList and records a log entry of the
     * form "object:label:value,label:value" for it and its group attributes. It returns without
     * adding anything when funCmd is null or no set attribute is found for attrId.
     */
    public void getSetAttrOperationList(TEGenCfgFunCmd funCmd, ArrayList operationList, String attrId, Datainterface inputData) {

        int neType = TEConfigurationDataMgr.getInstance().getNE(neid).getNEType();

        subFunc.setPortType(String.valueOf(11));

        String detailDes = "";

        if (null == funCmd) {
            return;
        }

        TEGenCfgFunAttr funAttr_rtn = funCmd.getGenCfgFunAttr(attrId, "set");
        if (null == funAttr_rtn) {
            return;
        }

        ArrayList<String> operationNameList_rtn = new ArrayList<String>();
        String operationName = funAttr_rtn.getPtcode();
        // The main protocol code comes first, followed by the optional addition command when it is
        // not blank.
        operationNameList_rtn.add(operationName);

        String additioncmd = funAttr_rtn.getAdditionCmd();
        if (null != additioncmd && !"".equals(additioncmd.trim())) {
            operationNameList_rtn.add(additioncmd);
        }

        ArrayList subOperationList_rtn = TEGenCfgDataConvertor.convertToOperation(funAttr_rtn, inputData, neid, operationNameList_rtn);
        if ((null != subOperationList_rtn) && (0 != subOperationList_rtn.size())) {
            operationList.addAll(subOperationList_rtn);
            // Only the input parts of the first converted operation are recorded.
            inputList.add(((Operation) subOperationList_rtn.get(0)).getInput().getPart());

            String value = inputData.getBussinessParams().getRowParams(0).getParam(attrId).getValue();
            // Looks for display text for this value. When the lookup returns the key itself, for
            // example "X_3" for value 3, the raw value is used instead.
            String attrValue_rtn = res.getString(attrId + "_" + value);
            if (attrValue_rtn.equalsIgnoreCase(attrId + "_" + value)) {
                attrValue_rtn = value;
            }
            if (isNeedHandle(attrId, attrValue_rtn)) {
                attrValue_rtn = specialHandle(attrId, attrValue_rtn, inputData);
            }

            // On NE type 115 these three attributes take their label from the "_EBAND" resource
            // key instead of the plain key.
            if (neType == 115 && (attrId.equals("W32PORT_ATTR_ACMENABLESTATUS") || attrId.equals("W32PORT_ATTR_ENSURECALMODE") || attrId.equals("W32PORT_ATTR_ALLCALMODE"))){
                String attrId_eband = attrId + "_EBAND";
                detailDes = detailDes + res.getString(attrId_eband) + ":" + attrValue_rtn;
            }
            else {
                detailDes = detailDes + res.getString(attrId) + ":" + attrValue_rtn;
            }
        }

        String groupAttr_rtn = "";
        Param param_rtn = null;

        StringBuffer detailDesSB = new StringBuffer(detailDes);
        // Each other attribute in the group that is present in row 0 is added to the log. Its
        // modify flag is cleared first, even for the attributes that are then left out of the log.
        int size = funAttr_rtn.getGroupAttrList().size();
        for (int i = 0; i < size; i++) {
            groupAttr_rtn = (String) funAttr_rtn.getGroupAttrList().get(i);
            if (groupAttr_rtn.equalsIgnoreCase(attrId)) {
                // dont deal with attrId exist in groupAttrList
                continue;
            }
            param_rtn = Datainterface.getParam(inputData.getBussinessParams().getRowParams(0).getParam(), groupAttr_rtn);
            if (null == param_rtn) {
                continue;
            }
            param_rtn.setModifyFlag(false);

            if (param_rtn.getName().equals("W32PORT_ATTR_CAPRPTSLOTID") || param_rtn.getName().equals("W32PORT_ATTR_CAPLINKAGEENABLE")) {
                // capacity linkage report slot and enable flag are not logged
                continue;
            }

            String attrValue1 = res.getString(param_rtn.getName() + "_" + param_rtn.getValue());
            if (attrValue1.equalsIgnoreCase(param_rtn.getName() + "_" + param_rtn.getValue())) {
                // The ATPC bounds are scaled by specialHandle only when no display text is found
                // for them. For example, a raw value of "125" is logged as "12".
                if (param_rtn.getName().equals("W32PORT_ATTR_ATPCLOWER") || param_rtn.getName().equals("W32PORT_ATTR_ATPCUPPER")) {
                    attrValue1 = specialHandle(param_rtn.getName(), param_rtn.getValue(), inputData);
                }
                else {
                    attrValue1 = param_rtn.getValue();
                }
            }
            String opString = param_rtn.getName();

            if (neType == 115 && (opString.equals("W32PORT_ATTR_ACMENABLESTATUS") || opString.equals("W32PORT_ATTR_ENSURECALMODE") || opString.equals("W32PORT_ATTR_ALLCALMODE"))) {
                String attrId_eband = opString + "_EBAND";
                detailDesSB.append(",").append(res.getString(attrId_eband)).append(":").append(attrValue1);
            } else {

                detailDesSB.append(",").append(res.getString(opString)).append(":").append(attrValue1);
            }
        }

        detailDes = detailDesSB.toString();

        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        String operObj = this.getOperObjStr(neObj, inputData);

        // No log entry is added when neither the main attribute nor any group attribute added
        // text.
        if (!detailDes.equals("")) {
            TELogInfo loginfo = new TELogInfo();
            loginfo.setOperateDesc(operObj + ":" + detailDes);
            logInfoList.add(loginfo);
        }

    }

    /**
     * Returns a new output object carrying the error message for code 0. The parameters are
     * ignored.
     */
    protected Datainterface handleOperationListEmpty(int neid, SubFunc subFunc, ArrayList operationList) {
        outputData = new Datainterface();
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        return outputData;
    }

    /**
     * A new list is built on each call, so callers may change it.
     */
    public ArrayList getFilterErrorCodeList() {
        ArrayList list = new ArrayList();
        list.add(Integer.valueOf(NSERR_CFG_WS2M_SERVICE_NOT_EXIST));
        list.add(Integer.valueOf(37898));
        return list;
    }

    /**
     * For the ATPC attributes, the value is divided by 10 using integer division, which truncates
     * toward zero. For example, "125" becomes "12" and "-35" becomes "-3". Empty and null values
     * are returned unchanged. For the capacity report attributes, the value is replaced by the
     * CAPRPTPORT value from the input.
     */
    public String specialHandle(String attrId, String attrValue, Datainterface inputData) {

        if (attrId.equalsIgnoreCase("W32PORT_ATTR_ATPCUPPER") || attrId.equalsIgnoreCase("W32PORT_ATTR_ATPCLOWER") || attrId.equalsIgnoreCase("W32PORT_ATTR_ATPCADJUSTMENT")) {
            if (null == attrValue || attrValue.equalsIgnoreCase("")) {
                return attrValue;
            }
            // A value that is not an integer throws NumberFormatException.
            short value = (short) ((short) Integer.parseInt(attrValue) / 10);
            return Short.toString(value);
        }

        if (attrId.equalsIgnoreCase("W32PORT_ATTR_CAPRPTSLOTID") || attrId.equalsIgnoreCase("W32PORT_ATTR_CAPRPTPORTID") || attrId.equalsIgnoreCase("W32PORT_ATTR_CAPLINKAGEENABLE")) {
            return this.getParamValueInDatainterface(inputData, "W32PORT_ATTR_CAPRPTPORT");
        }

        return attrValue;

    }

    @Override
    public boolean isNeedHandle(String attrId, String attrValue) {
        if (attrId.equalsIgnoreCase("W32PORT_ATTR_ATPCUPPER") || attrId.equalsIgnoreCase("W32PORT_ATTR_ATPCLOWER") || attrId.equalsIgnoreCase("W32PORT_ATTR_ATPCADJUSTMENT")) {
            return true;
        }
        if (attrId.equalsIgnoreCase("W32PORT_ATTR_CAPRPTSLOTID") || attrId.equalsIgnoreCase("W32PORT_ATTR_CAPRPTPORTID") || attrId.equalsIgnoreCase("W32PORT_ATTR_CAPLINKAGEENABLE")) {
            return true;
        }
        return false;
    }

    /**
     * Reorders opers in place and refills the three adjust lists. Operations that match none of
     * the names below stay where they are. The regrouped operations are appended after them.
     */
    private void processAfterGetOpers(List<Operation> opers, Datainterface data) {
        OPERS_OF_ADJUST_FORWARD.clear();
        OPERS_OF_ADJUST_BACKWARD.clear();
        // These lists are cleared here, so they only hold the result of the latest call.
        OPERS_OF_ADJUST_BACKWARD_NEXT.clear();

        List<Operation> tmp_opers = new ArrayList();

        List<Operation> last_opers = new ArrayList();
        List<Operation> first_opers = new ArrayList();
        List<Operation> adjustOpers_forward = new ArrayList();
        List<Operation> adjustOpers_backward = new ArrayList();
        List<Operation> adjustOpers_backward_next = new ArrayList();
        for (Iterator iter = opers.iterator(); iter.hasNext();) {
            Operation oper = (Operation) iter.next();
            if ("NSCMD_RTN_CFG_SET_ACM_E1NUM".equals(oper.getName())) {
                // This runs before the grouping below, so the E1 numbers it adjusts are the ones
                // that get grouped.
                this.checkE1Num(oper, data);
            }

            if (OPERS_OF_NEDDING_ADD_TRANS.contains(oper.getName())) {
                tmp_opers.add(oper);
                iter.remove();
            }

            if ("NSCMD_CFG_SET_RADIO_SERVICETYPE_WBID".equals(oper.getName())) {
                String serviceType = oper.getInput().getPart(IFPORT_ATTR_SERVICETYPE).getValue();
                if (IFPORT_ATTR_SERVICETYPE_1.equals(serviceType)) {
                    adjustOpers_forward.add(oper);
                } else {
                    adjustOpers_backward.add(oper);
                }
                iter.remove();
            }

            if (NSCMD_CFG_SET_LINK_DELAY_LOW_ENABLE.equals(oper.getName())) {
                String linkDelayLow = oper.getInput().getPart(W32PORT_ATTR_LINK_DELAY_LOW).getValue();
                // A value of "0" sends the operation to the forward list, and any other value
                // sends it to the backward list.
                if (DISABLED.equals(linkDelayLow)) {
                    adjustOpers_forward.add(oper);
                } else {
                    adjustOpers_backward.add(oper);
                }
                iter.remove();
            }

            if (NSCMD_CFG_SET_HYBRID_STM1CAPACITY_WBID.equals(oper.getName())) {
                adjustOpers_backward_next.add(oper);
                iter.remove();
            }

            if (NSCMD_CFG_SET_AMBOOST_ENABLE.equals(oper.getName())) {
                String amboost = oper.getInput().getPart(W32PORT_ATTR_AMBOOSTSTATUS).getValue();
                // A value of "1" places the operation after the grouped operations, and "0" places
                // it before them. Any other value removes it without adding it back anywhere.
                if (ENABLED.equals(amboost)) {
                    last_opers.add(oper);
                } else if (DISABLED.equals(amboost)) {
                    first_opers.add(oper);
                }
                iter.remove();
            }

            if (NSCMD_CFG_SET_IF_RUNNINGMODE.equals(oper.getName())) {
                String oldRunmode = getParamValueInDatainterface(data, "runmodeold");
                String runmode = oper.getInput().getPart(W32PORT_ATTR_IFRUNNINGMODE).getValue();
                // Compares the values as integers. For example, old "3" and new "1" places the
                // operation last, while old "1" and new "3" places it first. When the two values
                // are equal, the operation is placed first.
                if (Integer.valueOf(oldRunmode) > Integer.valueOf(runmode)) {
                    last_opers.add(oper);
                } else {
                    first_opers.add(oper);
                }
                iter.remove();
            }

            // The original operation stays in opers. When linkage is being turned on and the old
            // report port is not 255, an extra operation is added to the forward list. It sets
            // enable to "0" using the old report slot and port.
            if ("NSCMD_CFG_SET_RADIO_CAPACITY_LINKAGE_ENABLE".equals(oper.getName())) {
                Part statusPart = oper.getInput().getPart("W32PORT_ATTR_CAPLINKAGEENABLE");
                if (statusPart.getModifyFlag()) {
                    if (ENABLED.equals(statusPart.getValue())) {
                        String ifslotid = getParamValueInDatainterface(data, "slotid");
                        String ifportid = getParamValueInDatainterface(data, "port");

                        String rptslotid = getParamValueInDatainterface(data, "W32PORT_ATTR_CAPRPTSLOTID_OLD");
                        String rptportid = getParamValueInDatainterface(data, "W32PORT_ATTR_CAPRPTPORTID_OLD");
                        if (!rptportid.equals(INVALDE1NUM)) {

                            Operation tmpOper = TECreateObjectFactory.getOperation(neid, oper.getName());
                            tmpOper.getInput().setPartValue("slotid", ifslotid);
                            tmpOper.getInput().setPartValue("port", ifportid);
                            tmpOper.getInput().setPartValue("W32PORT_ATTR_CAPRPTSLOTID", rptslotid);
                            tmpOper.getInput().setPartValue("W32PORT_ATTR_CAPRPTPORTID", rptportid);
                            tmpOper.getInput().setPartValue("W32PORT_ATTR_CAPLINKAGEENABLE", "0");

                            OPERS_OF_ADJUST_FORWARD.add(tmpOper);
                        }
                    }
                }

            }

        }

        // The final order is the first operations, then the grouped names in the order they were
        // met, then the last operations.
        tmp_opers.addAll(0, first_opers);
        tmp_opers.addAll(last_opers);

        OPERS_OF_ADJUST_FORWARD.addAll(adjustOpers_forward);
        OPERS_OF_ADJUST_BACKWARD.addAll(adjustOpers_backward);
        OPERS_OF_ADJUST_BACKWARD_NEXT.addAll(adjustOpers_backward_next);

        // For example, with [BEGIN, A, B] and an empty backward list, the backward-next operations
        // move inside the transaction, giving [BEGIN, A, B, next..., END], and the backward-next
        // list is emptied.
        if (tmp_opers.size() > 1) {
            Operation trans_start_oper = TECreateObjectFactory.getOperation(neid, TRASN_START);
            Operation trans_end_oper = TECreateObjectFactory.getOperation(neid, TRASN_END);

            tmp_opers.add(0, trans_start_oper);

            if (OPERS_OF_ADJUST_BACKWARD.isEmpty()) {
                tmp_opers.addAll(OPERS_OF_ADJUST_BACKWARD_NEXT);
                OPERS_OF_ADJUST_BACKWARD_NEXT.clear();
            }

            tmp_opers.add(trans_end_oper);
            opers.addAll(tmp_opers);
        } else if (1 == tmp_opers.size()) {
            opers.addAll(tmp_opers);
        } else if (0 == tmp_opers.size()) {
            opers.addAll(OPERS_OF_ADJUST_BACKWARD);
            if (!OPERS_OF_ADJUST_BACKWARD.isEmpty()) {
                OPERS_OF_ADJUST_BACKWARD_NEXT.addAll(0, opers);
            }
            OPERS_OF_ADJUST_BACKWARD.clear();
            if (opers.isEmpty()) {
                opers.addAll(OPERS_OF_ADJUST_BACKWARD_NEXT);
                OPERS_OF_ADJUST_BACKWARD_NEXT.clear();

                if (opers.isEmpty()) {
                    opers.addAll(OPERS_OF_ADJUST_FORWARD);
                    OPERS_OF_ADJUST_FORWARD.clear();
                }
            }
        }

        // This can only be true after the first two branches, because the third branch has already
        // cleared the backward list.
        if (!OPERS_OF_ADJUST_BACKWARD.isEmpty()) {
            OPERS_OF_ADJUST_BACKWARD_NEXT.addAll(0, opers);
        }

    }

    /**
     * When AM is "1" and E1 status is "0", the full E1 number is copied from the ensure E1 number.
     * When both are "0", it is set to 255. In every other case, including when either value is
     * null, the operation is left unchanged.
     */
    private void checkE1Num(Operation oper, Datainterface data) {
        String amStatus = getParamValueInDatainterface(data, "W32PORT_ATTR_ACMENABLESTATUS");
        String e1Status = getParamValueInDatainterface(data, "IFPORT_ATTR_E1STATUS");
        if (amStatus == null || e1Status == null) {
            return;
        }

        if (ENABLED.equals(amStatus) && DISABLED.equals(e1Status)) {
            oper.getInput().setPartValue("IFPORT_ATTR_FULLE1NUM", oper.getInput().getPartValue("IFPORT_ATTR_ENSUREE1NUM"));
        } else if (DISABLED.equals(amStatus) && DISABLED.equals(e1Status)) {
            oper.getInput().setPartValue("IFPORT_ATTR_FULLE1NUM", INVALDE1NUM);
        }
    }

    /**
     * Looks at every row and keeps the value from the last one. It returns null when there are no
     * rows.
     */
    private String getParamValueInDatainterface(Datainterface data, String attrid) {
        String res = null;
        RowParams row;
        int len = data.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < len; i++) {
            row = data.getBussinessParams().getRowParams(i);
            res = row.getParam(attrid).getValue();
        }
        return res;
    }

    @Override
    public ArrayList getSetOperationList(TEGenCfgFunCmd funCmd, Datainterface inputData) {
        ArrayList opers = super.getSetOperationList(funCmd, inputData);
        // This call also resets the adjust lists that handleMessage later reads.
        processAfterGetOpers(opers, inputData);
        return opers;
    }

    @Override
    public void handleMessage(int neid, SubFunc subfunc, ArrayList operationList, ArrayList filterErrorCodeList) {
        processPreHandleMessage(operationList);
        int result = 0;
        if (!OPERS_OF_ADJUST_BACKWARD.isEmpty()) {
            result = TENECommMgr.getInstance().sendCommand(neid, OPERS_OF_ADJUST_BACKWARD, TIME_OUT).retCode;
        }
        if (!OPERS_OF_ADJUST_BACKWARD_NEXT.isEmpty()) {
            result = TENECommMgr.getInstance().sendCommand(neid, OPERS_OF_ADJUST_BACKWARD_NEXT, TIME_OUT).retCode;
            OPERS_OF_ADJUST_BACKWARD.addAll(OPERS_OF_ADJUST_BACKWARD_NEXT);
        }

        if (0 == result) {
            operationList.addAll(OPERS_OF_ADJUST_BACKWARD);
        }
        super.handleMessage(neid, subfunc, operationList, filterErrorCodeList);
    }

    /**
     * The fault code has to be copied before the markers are removed, because the copy step finds
     * the transaction span by the markers' positions.
     */
    private void processPreHandleMessage(ArrayList opers) {
        fillTransErrCodeToNoramlOper(opers);
        for (Iterator iter = opers.iterator(); iter.hasNext();) {
            Operation oper = (Operation) iter.next();
            if (TRASN_START.equals(oper.getName()) || TRASN_END.equals(oper.getName())) {
                iter.remove();
                continue;
            }
        }

    }

    /**
     * For example, with [BEGIN, A, B, END] and an END fault code of "5", A and B get code "5".
     * When END's code is "0", or either marker is missing, nothing changes. If there are several
     * markers, the last position of each is used.
     */
    private void fillTransErrCodeToNoramlOper(List<Operation> opers) {
        int start = -1;
        int end = -1;
        String trans_errCode = String.valueOf(0);
        int len = opers.size();
        for (int i = 0; i < len; i++) {
            Operation oper = opers.get(i);
            if (TRASN_START.equals(oper.getName())) {
                start = opers.indexOf(oper);
            }
            if (TRASN_END.equals(oper.getName())) {
                end = opers.indexOf(oper);
                trans_errCode = oper.getOutput(0).getFault(0).getCode();
            }
        }
        List tmpList = null;
        if (start >= 0 && end >= 0) {
            if (!String.valueOf(0).equals(trans_errCode)) {
                // subList is a view of opers, so setting codes through it changes the operations
                // in opers itself.
                tmpList = opers.subList(start + 1, end);
            }
        }
        if (tmpList == null) {
            return;
        }
        for (Iterator iter = tmpList.iterator(); iter.hasNext();) {
            Operation oper = (Operation) iter.next();
            oper.getOutput(0).getFault(0).setCode(trans_errCode);
        }
    }

    /**
     * Returns this instance's list itself, so callers see later changes and can change it.
     */
    public List<Operation> getDoadjustForwardOperations() {
        return OPERS_OF_ADJUST_FORWARD;
    }

    public int getTimeOut() {
        return TIME_OUT;
    }

    /**
     * Part and parameter values are compared with these as strings.
     */
    private final static String ENABLED = "1";
    private final static String DISABLED = "0";

    /**
     * Set as the full E1 number when both AM and E1 status are "0". Also, an old report port with
     * this value stops the extra linkage operation from being created.
     */
    private final static String INVALDE1NUM = "255";
}
