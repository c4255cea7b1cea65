/*
 * Post-processes the replies of a board attribute query read from the device, using the
 * operationList, neid and currentNE it inherits. When TESysManagerBean reports V8 status, each
 * successful NSCMD_CFG_GET_PORT_NAME reply yields a port name, which is written to the stored port
 * when it differs from the name already there. If the device returns no name, the name comes from
 * the MO port or from a configured default. When integrated status is on and there are operations,
 * the key attribute parts of each successful reply become value elements. These are saved in one
 * batch through TEWDMInfUtil.
 */
package com.huawei.nglct.nemgr.ngwdm.wdminterface.shelfboardattribute;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.db.jni.dbservice.bean.TEGnlValueElement;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nelist.model.datamgr.TEPortModelConfigurationDataMgr;
import com.huawei.nglct.nemgr.ngwdm.wdminterface.TEWDMInfStaticData;
import com.huawei.nglct.nemgr.ngwdm.wdminterface.TEWDMInfUtil;
import com.huawei.nglct.nemgr.ngwdm.wdminterface.objtypeid.TEPartSource;
import com.huawei.nglct.nemgr.servicemgr.TEServiceCenter;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.gnlcfg.frame.cmd.TEGenCfgFunCmd;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.HashMap;
import java.util.Map;

public class TEQueryWDMBoardAttributeFromDevice extends TEQueryWDMBoardAttributeBasicBean {

    @Override
    protected void doAfterQuery(TEGenCfgFunCmd funCmd) {
        if(TESysManagerBean.getInstance().isV8Status()) {
            for (Object currentObject : operationList) {
                Operation currentOperation = (Operation)currentObject;
                // Only port-name replies are handled in this loop; every operation still takes
                // part in the integrated-status step below.
                if (!currentOperation.getName().equals("NSCMD_CFG_GET_PORT_NAME")) {
                    continue;
                }
                for (Output currentOutput : currentOperation.getOutput()) {
                    // A reply whose first fault has no code is skipped. Only the code "0" counts
                    // as success, and any other code leaves the stored name untouched.
                    if (currentOutput.getFault(0).getCode() == null) {
                        continue;
                    }
                    if (currentOutput.getFault(0).getCode().equals(String.valueOf(0))) {
                        int slot;
                        int port;
                        int currentBoardType;
                        String portName = currentOutput.getPart("W32PORT_ATTR_NAME").getValue();
                        portName = IOStreamConvertor.replaceSpecialStr(portName);
                        slot = Integer.parseInt(currentOutput.getPart("slotid").getValue());
                        port = Integer.parseInt(currentOutput.getPart("port").getValue());
                        // The board is looked up by the reply's slot, and its type selects both
                        // the capability check and the default name.
                        currentBoardType = currentNE.getBoard(slot).getBoardType();
                        
                        // An empty device name is replaced. If the board type has the
                        // removable-port capability, the name comes from the MO port found with
                        // subrack 0 and path 255, and it stays empty when that lookup fails or
                        // returns no object. Otherwise the configured default name for the port
                        // type is used.
                        if (portName.isEmpty()) {
                            if (TESpecialAttrMgr.getInstance().isCPSupportByType(currentBoardType,
                                "TE_FUNC_CFG_WDM_OPPG",
                                "OTN_ATTR_SUPPORT_PORT_REMOVABLE_FOR_LINE_OR_CLIENT_SWITCH")) {
                                TETransPort vport = new TETransPort(neid, 0 , slot, 255, port);
                                Result<TETransPort> portres = TEServiceCenter.getTEMOService().getPortByNO(vport);
                                if (portres.isSucess() && portres.getResultObj() != null) {
                                    portName = (portres.getResultObj()).getName();
                                }
                            }
                            else{
                                portName = getDefaultPtName(neid, port, currentBoardType);
                            }
                        } else {
                            // A name from the device only has characters invalid in XML removed.
                            portName = TEStringUtils.removeInvalidXMLChar(portName);
                        }
                        // Called for every successful reply, including when the name is still
                        // empty.
                        savePortNameToDataBase(neid, slot, port, portName);
                    }
                }
            }
        }
         
        // Runs whether or not V8 status is set, and only when the query produced operations.
        if (!operationList.isEmpty() && TESysManagerBean.getInstance().isIntegratedStatus()) {
            saveAttrInfoToDBOnQuery(neid, funCmd);
        }
    }
    
    private String getDefaultPtName(int neID, int portID, int boardType) {
        // The port type is resolved from the NE, board type and port number. Together with the
        // port and board type, it selects the default name.
        int portType = TEPortModelConfigurationDataMgr.getInstance().getPortType(neID, boardType, portID);
        return TEConfigurationDataMgr.getInstance().getPortDefaultName(portType, portID, boardType);
    }
    
    private void savePortNameToDataBase(int neId, int slotId, int portId, String portName) {
        // The subrack is derived from the slot here, and 255 is passed as the path.
        int subrackID = TEBoardUtil.getSubrackIDFromSlot(slotId);
        TETransPort transPort = new TETransPort(neId, subrackID, slotId, 255, portId);
        Result<TETransPort> result = TEServiceCenter.getTEMOService().getPortByNO(transPort);
        // Saves only when the name differs from the stored one, to avoid needless writes; a null
        // result object is skipped.
        if (null != result && result.isSucess() && null != result.getResultObj()
            && (!portName.equals((result.getResultObj()).getName()))) {
            transPort.setName(portName);
            transPort.save();
            transPort.setDynamicAttr("W32PORT_ATTR_NAME", portName);
        }
    }
    
    /**
     * Collects one value element for each key attribute part of every successful reply, mapped to
     * the operation it came from. All of them are saved in a single saveAttrInfoToDB call after
     * the loops.
     */
    protected void saveAttrInfoToDBOnQuery(int neid, TEGenCfgFunCmd funCmd) {
        Output output = null;
        Part part = null;
        String attrName = null, valueStr = null;
        Map<TEGnlValueElement, Operation> elementOperMap = new HashMap<>();
        TEGnlValueElement element = null;
        Fault fault = null;
        int errorCode = -1;
        for (Object currentObject : operationList) {
            Operation currentOperation = (Operation)currentObject;
            for (int index = 0; index < currentOperation.getOutputCount(); index++) {
                output = currentOperation.getOutput(index);
                fault = output.getFault(0);
                // An output without a fault counts as successful. A fault code that is not a
                // number makes Integer.parseInt throw NumberFormatException.
                if (null != fault) {
                    errorCode = Integer.parseInt(fault.getCode());
                    if (0 != errorCode) {
                        continue;
                    }
                }
                for (int nextIndex = 0; nextIndex < output.getPartCount(); nextIndex++) {
                    part = output.getPart(nextIndex);
                    attrName = TEWDMInfUtil.convertCfgAttrName(neid, part.getName(), false, false);
                    valueStr = part.getValue();
                    // A part with no value falls back to its default value.
                    if (null == valueStr) {
                        valueStr = part.getDefault();
                    }
                    // Only converted names found in the static key set become elements; other
                    // parts are ignored.
                    if (TEWDMInfStaticData.getKeySets().contains(attrName)) {
                        TEPartSource partSource = new TEPartSource(output);
                        partSource.setNeedConvertAttrName(false); // 已经转换过了属性名
                        partSource.setNeedConvertUpdownTypeAttrName(false);
                        element = TEWDMInfUtil.constructElement(neid, funCmd, partSource, attrName, valueStr);
                        // Elements are HashMap keys, so an element equal to one already stored
                        // replaces that entry's operation.
                        elementOperMap.put(element, currentOperation);
                    }
                }
            }
        }
        TEWDMInfUtil.saveAttrInfoToDB(elementOperMap);
    }
}
