/*
 * Saves to the database the attributes the network manager keeps, taken from the outputs of an
 * Ethernet interface query. doAfterQuery first calls filterNEQuerySaveDBOper to pick the
 * operations. It then calls saveAttrInfoToDBOnQuery, which turns each key attribute into a value
 * element mapped to its operation and saves the whole map in one call. Two commands get extra
 * records: a fcmodeauto query on port 4 of board type 1067 is also stored for port 3, and a failed
 * loopback query stores 255 for both loopback attributes.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethinterface;

import com.huawei.nglct.db.jni.dbservice.bean.TEGnlValueElement;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.ip.ngwdm.ethinterface.objtypeid.TEPartSource;
import com.huawei.trans.gnlcfg.frame.cmd.TEGenCfgFunCmd;
import com.huawei.trans.gnlcfg.service.TEGnlAttrMgr;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TEQueryEthInfOnIBean extends TEQueryEthInfBean {

    @Override
    protected void doBeforeQuery(TEGenCfgFunCmd funCmd, final int boardType) {

    }

    @Override
    protected void doAfterQuery(TEGenCfgFunCmd funCmd, final int boardType) {
        // Uses the inherited operationList, slotId and neid; the database is touched only when at
        // least one operation qualifies.
        List<Operation> nmOperList = filterNEQuerySaveDBOper(operationList, slotId, boardType);
        if (!nmOperList.isEmpty()) // if there are some attributes that need to save into DB, call the
        // method
        {
            saveAttrInfoToDBOnQuery(neid, funCmd, nmOperList);
        }
    }

    /**
     * Walks the list from last to first, so the returned list holds matching operations in reverse
     * of their input order; an empty input gives an empty list.
     */
    public static List<Operation> filterNEQuerySaveDBOper(
            List operationList, final int slotId, final int boardType) {
        List<Operation> nmOperList = new ArrayList<Operation>();

        Operation oper = null;

        for (int i = operationList.size() - 1; i >= 0; i--) {
            oper = (Operation) operationList.get(i);
            if (TEEthInfUtil.isOutputContainNMQueryAttr(oper)) // whether Output contains the nm attr,
            // from where offer the list that need to
            // be saved to DB.
            {
                nmOperList.add(oper);
            }
        }
        return nmOperList;
    }

    /**
     * Builds all elements into elementOperMap and writes them with a single saveAttrInfoToDB call
     * at the end; being a HashMap, an element equal to an earlier one replaces that entry.
     */
    public static void saveAttrInfoToDBOnQuery(final int neid, TEGenCfgFunCmd funCmd, List<Operation> nmOperList) {
        Output output = null;
        Part part = null;
        String attrName = null;
        TEPartSource partSource = null;
        String valueStr = null;
        Map<TEGnlValueElement, Operation> elementOperMap = new HashMap<TEGnlValueElement, Operation>();
        TEGnlValueElement element = null;
        Fault fault = null;
        int errorCode = -1;

        for (Operation oper : nmOperList) {
            int len = oper.getOutputCount();

            for (int i = 0; i < len; i++) {
                output = oper.getOutput(i);
                String operName = oper.getName();

                /*
                 * For board type 1067, the fcmodeauto queried on port 4 is additionally recorded as the
                 * MAC attr "ATTR_ETHOVERSDH_MAC_FCMODEAUTO" of port 3.
                 */
                if ("NSCMD_ETHN_GET_FCMODEAUTO".equals(operName))
                {
                    // Slot and board type come from the operation's own input; parseInt throws
                    // NumberFormatException if slotid is not a numeric string.
                    int slotID = Integer.parseInt(oper.getInput().getPartValue("slotid"));
                    final int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotID);
                    if (1067 == boardType)
                    {
                        String portID = oper.getInput().getPartValue("port");
                        if ("4".equals(portID))
                        {
                            // The extra port 3 element is sourced from a clone of the input with
                            // port rewritten to 3 and a MAC fcmodeauto part of value -1 added; the
                            // normal output handling below still runs for port 4.
                            Input input = (Input) oper.getInput().clone();
                            input.setPartValue("port", "3");

                            part = new Part();
                            part.setName("ATTR_ETHOVERSDH_MAC_FCMODEAUTO"); // recode fcmodeauto of the port 4 to the attr
                            // of MAC
                            part.setValue("-1");
                            input.addPart(part);
                            element = TEEthInfUtil.constructElement(neid, funCmd, new TEPartSource(input),
                                    "ATTR_ETHOVERSDH_MAC_FCMODEAUTO", valueStr);
                            elementOperMap.put(element, oper);
                        }
                    }
                }

                fault = output.getFault(0);
                if (null != fault)
                {
                    // A non-numeric fault code makes parseInt throw, which ends the whole save
                    // before anything is written.
                    errorCode = Integer.parseInt(fault.getCode());
                    if ((0 != errorCode)
                            && ("NSCMD_ETHN_GET_ETHLOOP".equals(operName) || "NSCMD_ETHN_GET_ETHLOOP_EX"
                            .equals(operName)))
                    {
                        // When a loopback query fails, both MAC and PHY loopback attributes are
                        // recorded with value 255 from a cloned input carrying both parts, and
                        // continue skips this output's parts.
                        Input input = (Input) oper.getInput().clone();

                        part = new Part();
                        part.setName("ATTR_ETHOVERSDH_MAC_MAC_LOOPBACK"); // recode loopmode of MAC and PHY to
                        // MAC
                        part.setValue("255");
                        input.addPart(part);

                        part = new Part();
                        part.setName("ATTR_ETHOVERSDH_MAC_PHY_LOOPBACK");
                        part.setValue("255");
                        input.addPart(part);

                        element = TEEthInfUtil.constructElement(neid, funCmd, new TEPartSource(input),
                                "ATTR_ETHOVERSDH_MAC_MAC_LOOPBACK", valueStr);
                        elementOperMap.put(element, oper);
                        element = TEEthInfUtil.constructElement(neid, funCmd, new TEPartSource(input),
                                "ATTR_ETHOVERSDH_MAC_PHY_LOOPBACK", valueStr);
                        elementOperMap.put(element, oper);
                        continue;
                    }
                }
                // Values are written into this clone by consturctPartSource, so later passes of
                // the part loop read parts already filled.
                Output cloneOutput = (Output) output.clone();
                int jLen = cloneOutput.getPartCount();
                for (int j = 0; j < jLen; j++) {
                    part = cloneOutput.getPart(j);
                    attrName = part.getName();
                    // Only attributes in the static key set are saved; a null or empty value falls
                    // back to the part's default.
                    if (TEEthInfStaticData.getKeySets().contains(attrName)) {
                        valueStr = part.getValue();
                        if ((null == valueStr) || valueStr.isEmpty()) {
                            valueStr = part.getDefault();
                        }

                        /* for none value attr ,set the default value to "-1". */
                        if ((null == valueStr) || valueStr.isEmpty()) {
                            // If value and default are both empty and the attribute's value type
                            // is 0, the value becomes "-1"; for any other type valueStr stays null
                            // or empty.
                            final int attrID = (Integer) TEEthInfStaticData.getAttrNameIDMap().get(attrName);
                            final int valueType = TEGnlAttrMgr.getInstance()
                                    .getAttrValueType(attrID);
                            if (0 == valueType) { // type of attr is none value
                                valueStr = "-1";
                                part.setValue("-1");
                            }
                        }

                        // Each key attribute's source is the whole filled output, so the element
                        // carries the output's other parts too.
                        partSource = consturctPartSource(oper.getInput(), cloneOutput);
                        element = TEEthInfUtil
                                .constructElement(neid, funCmd, partSource, attrName, valueStr);
                        elementOperMap.put(element, oper);
                    }
                }
            }
        }

        TEEthInfUtil.saveAttrInfoToDB(elementOperMap);
    }

    /**
     * Fills each part of the clone in place from its value, then its default, then the same-named
     * input part, then "-1"; only null counts as missing here, so an empty string is kept.
     * Example: part "port" with null value and default and input port "3" becomes "3".
     */
    private static TEPartSource consturctPartSource(Input input, Output cloneOutput) {
        Part part = null;
        String attrName = null;
        String attrValue = null;

        int jLen = cloneOutput.getPartCount();

        for (int j = 0; j < jLen; j++) {
            part = cloneOutput.getPart(j);
            attrName = part.getName();
            attrValue = part.getValue();
            if (null == attrValue) {
                attrValue = part.getDefault();
            }
            if (null == attrValue) {
                attrValue = input.getPartValue(attrName);
            }

            if (null == attrValue) {
                attrValue = "-1";
            }

            part.setValue(attrValue);
        }

        TEPartSource partSource = new TEPartSource(cloneOutput);

        return partSource;
    }

}
