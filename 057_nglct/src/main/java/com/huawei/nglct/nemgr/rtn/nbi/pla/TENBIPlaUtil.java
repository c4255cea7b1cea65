package com.huawei.nglct.nemgr.rtn.nbi.pla;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEPortDescription;
import com.huawei.nglct.nelist.model.TEQueryPortForDataMgr;
import com.huawei.nglct.nelist.model.datamgr.TEBoardConfigurationDataMgr;
import com.huawei.nglct.nelist.model.datamgr.TEPortModelConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.fdn.FDNBuilder;
import com.huawei.nglct.util.fdn.FDNParser;
import com.huawei.nglct.util.fdn.FDNTypeEnum;
import com.huawei.nglct.util.fdn.FDNUtil;
import com.huawei.nglct.util.fdn.PortFDNValue;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.nglct.wnemgrprocess.TEWNEMgrBussinessProcess;

import java.util.Enumeration;

import org.slf4j.Logger;

/**
 * TE PLA Utility
 *
 */
public final class TENBIPlaUtil {
    
    /**
     * logger
     */
    private static final Logger E2ELOGGER = TELogFactory.getE2ELogger();

    // - Fields -------------------------------------------------------------

    /*
     * QNBI Commands definition
     */
    /** Method: Get the specified PLA port information */
    public static final int QCMD_GET_PLA_PORT_INFO = 11546026;

    /** Method: Create a PLA port */
    public static final int QCMD_CREAT_PLA_PORT = 11546027;

    /** Method: Delete the specified PLA port */
    public static final int QCMD_DELETE_PLA_PORT = 11546028;

    /** Method: Obtain information about the member ports bound to the specified PLA port */
    public static final int QCMD_GET_PLA_PORT_MEMBER = 11546029;

    /** Method: Add the member port on the specified PLA port */
    public static final int QCMD_ADD_PLA_PORT_MEMBER = 11546030;

    /** Method: Delete the member port bound to the specified PLA port */
    public static final int QCMD_DELETE_PLA_PORT_MEMBER = 11546031;

    /** Method: Modify the member port on the specified PLA port */
    public static final int QCMD_MODIFY_PLA_PORT_MEMBER = 11546032;

    /** Minimum number of active links */
    public static final int DEFAULT_PLA_MINACTIVELINKS = 0;

    /** The port type is pla 65568 */
    public static final int NBI_E2E_PORT_TYPE_PLA = 65568;

    // The PLA type is as follows:
    // PLA
    public static final int PLA_TYPE = 0;

    // ePLA
    public static final int EPLA_TYPE = 1;

    // PLA CASCADE
    public static final int CASCADE_PLA_TYPE = 2;

    // ePLA CASCADE
    public static final int CASCADE_EPLA_TYPE = 3;

    // ePLA PLUS
    public static final int EPLA_PLUS_TYPE = 4;

    // s-ePLA_master
    public static final int S_EPLA_TYPE = 5;

    // s-ePLA_Slave
    public static final int S_EPLA_SLAVE_TYPE = 6;

    // s-ePLA_group_master
    public static final int S_EPLA_GENERATION_TYPE = 7;

    // s-ePLA_group_Slave
    public static final int S_EPLA_SLAVE_GENERATION_TYPE = 8;

    // NE role is as follows:
    // primary
    public static final int NESTATUS_MASTER = 1;

    // standby
    public static final int NESTATUS_SLAVE = 0;

    // The attribute value memberrole is as follows:
    // active
    public static final int MEMEBERROLE_MASTER = 1;

    // standby
    public static final int MEMEBERROLE_SLAVE = 0;

    /** Northward attribute value memberrole, adjacent end */
    public static final int MEMEBERROLE_ADJACENT = 2;

    /** Northward attribute value memberrole, local end */
    public static final int MEMEBERROLE_LOCAL = 3;

    /** Northward attribute value memberrole, SVC end */
    public static final int MEMEBERROLE_SVC = 4;

    /** Northward attribute value memberrole, traffic channel */
    public static final int MEMEBERROLE_SERVICE_CHANNEL = 5;

    // cascade type is as follows:
    // YES
    public static final int CASCADETYPE_YES = 1;

    // NO
    public static final int CASCADETYPE_NO = 1;

    // moc
    /**
     * MOC Logical port
     */
    public static final String STR_MOC = "LP";

    // The modifiable field
    // groupid
    public static final String GROUPID = "ggroupid";

    /**
     * Group type, which is southbound attribute
     */
    public static final String GROUPTYPE = "ggrouptype";

    /**
     * Remote read attribute physical port status
     */
    public static final String PORTHDSTATUS = "portHDStatus";

    /**
     * Remote read attribute, line port status
     */
    public static final String PORTLINESTATUS = "portLineStatus";

    /**
     * Remote read attribute, working status of logical port
     */
    public static final String PORTWORKSTATUS = "portWorkStatus";

    /**
     * Member role attribute
     */
    public static final String MEMBERROLE = "memberrole";

    /**
     * Channel ID attribute
     */
    public static final String CHANNELID = "channelid";

    /**
     * Channel priority attribute
     */
    public static final String MEMBERPRI = "memberpri";

    /**
     * Attribute of member working priority
     */
    public static final String MEMBERWORKPRI = "memberworkpri";

    // Flag passed to performWNEMgrBussinessProcess
    private static final int GET_DATA_FROM_NE = 1;

    /**
     * The error text file is chosen by the system language once, when the class loads; a later
     * change of language does not reload it.
     */
    private static String filePath = TEPathManager.RESOURCE_PROFILE_PATH + "errcode_"
            + TESysManagerBean.getInstance().getlanguage() + ".ini";
    private static TEResourceUtil res = TEResourceUtil.getInstance(filePath);

    /**
     * TE PLA Utility -- private constructor
     */
    private TENBIPlaUtil() {

    }

    /**
     * The unified interface "performSubFunc" calls the sub-function in the TE SDK.
     * 
     * @param neID
     *            NEID
     * @param sfid
     *            Sub-domain ID
     * @param inputData
     *            Input Data
     * @return Description
     */
    public static Datainterface performSubFunc(int neID, int sfid, Datainterface inputData) {

        Datainterface allData = null;
        SubFunc subFunc = null;
        try {
            // The lookup for this specific network element is tried first, and the generic lookup
            // by sfid only if that one returns null.
            subFunc = TECreateObjectFactory.getSubFunc(neID, sfid);
            if (null == subFunc) {
                subFunc = TECreateObjectFactory.getSubFunc(sfid);
                if (null == subFunc) {
                    E2ELOGGER.info("Don't found subfunction(sfid = " + sfid + ") description in Functions description file!");
                    // Returning null here makes callers report their internal error code.
                    return null;
                }
            }
            Datainterface memeryData = new Datainterface();
            allData = TEWNEMgrBussinessProcess.performWNEMgrBussinessProcess(neID, subFunc,
                    inputData, memeryData, null, null, GET_DATA_FROM_NE);
        } catch (Exception e) {
            E2ELOGGER.error("performWNEMgrBussinessProcess Failed, function sfid:" + sfid + ",neid=" + neID, e);
            // Any exception becomes a non-null result with an empty business part and error code
            // 1090646019, so callers still parse an error code from it.
            allData = new Datainterface();
            allData.setBussinessParams(new BussinessParams());
            allData.setErrorMessage(new ErrorMessage());
            allData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID,
                    1090646019));
        }
        return allData;
    }

    /**
     * Set the return value result to the meta-structure updateResult.
     * 
     * @param result
     *            Result
     * @param singleReturn
     *            result
     */
    public static void fillQAsnSingleReturn(int result, QAsnSingleReturn singleReturn) {

        singleReturn.retCode = result;
        // The reason text is looked up from the error code file using the decimal form of the
        // code.
        singleReturn.reason = res.getString(String.valueOf(result)).getBytes();
        singleReturn.isSuccess = (result == 0 ? true : false);
    }

    /**
     * Set the return value result to the meta-structure updateResult.
     * 
     * @param result
     *            Result
     * @param singleReturn
     *            result
     */
    public static void fillQAsnSingleReturn(int result, QAsnErrInfoReturn singleReturn) {
        // A zero result sets success and leaves any existing error list as it is.
        if(result == 0){
            singleReturn.result = 0;
            return;
        }
        // Every nonzero code maps to the same overall result, 1090650122, and the specific code is
        // appended to errList, creating the list on first use.
        singleReturn.result = 1090650122;
        QAsnErrInfo errInfo = new QAsnErrInfo();
        errInfo.errCode = result;
        errInfo.strOperDesc = res.getString(String.valueOf(result)).getBytes();

        if (singleReturn.errList == null) {
            singleReturn.errList = new QAsnErrInfoList();
        }
        singleReturn.errList.add(errInfo);
    }

    /**
     * Get the value of param
     * 
     * @param param
     *            Database Parameters
     * @return -1 if you don't have this parameter return
     */
    public static int getIntParamValue(Param param) {

        int result = -1;
        // A null, empty or "-" value means the parameter is absent and returns -1; any other
        // non-numeric text throws NumberFormatException.
        if (null == param || null == param.getValue() || param.getValue().isEmpty() || param.getValue().equals("-")) {
            return result;
        }
        result = Integer.parseInt(param.getValue());
        return result;
    }

    /**
     * Create a logical port fdn
     * 
     * @param neID
     *            The network element ID.
     * @param plaID
     *            PLA ID
     * @return plaID Logical port fdn
     */
    public static byte[] constructPlaFdnID(int neID, int plaID) {

        FDNBuilder builder = new FDNBuilder();
        builder.append(FDNTypeEnum.NE, neID);
        // Logical port FDNs always use domain 16 and the PLA port type 65568, followed by the PLA
        // ID, with a trailing "|".
        int portDomain = 16;
        String fdn = FDNUtil.buildFDNValue(new String[] {String.valueOf(portDomain),
                String.valueOf(TENBIPlaUtil.NBI_E2E_PORT_TYPE_PLA), String.valueOf(plaID)})
                + "|";
        builder.append(FDNTypeEnum.LOGICAL_PORT, fdn);
        return convertToBytes(builder.getValue());
    }

    // Convert the byte [] encoding format.
    // input parameter: strObj The string that needs to be converted.
    // return parameter: byte [] The converted data.
    /**
     * @param strObj
     *            Convert the string fdn to byte []
     * @return byte byte array
     */

    public static byte[] convertToBytes(String strObj) {

        if (null == strObj) {
            return null;
        }
        // This uses the platform default charset, so it must match how the FDNs are decoded with
        // new String elsewhere in this file.
        return strObj.getBytes();
    }

    /**
     * Get the network element ID of the fdn
     * 
     * @param fdn
     *            The network element fdn.
     * @return If it is a valid neid, return the neid; otherwise, return -1
     */
    public static int getNEIDFromFdn(String fdn) {
        FDNParser parser = new FDNParser(fdn);
        String pla = parser.getValue(FDNTypeEnum.NE);
        // need to convert to neid
        String[] plainfo = FDNUtil.parseFDNValue(pla);
        // An NE value with an empty first field gives -1; a non-numeric first field still throws
        // NumberFormatException.
        if (plainfo[0].equals("")) {
            return -1;
        }
        return Integer.parseInt(plainfo[0]);
    }

    /**
     * @param fdn
     *            Logical port fdn
     * @return The PLA ID extracted from fdn, -1 if it is invalid
     */
    public static int getPlaIDFromFdn(String fdn) {
        FDNParser parser;
        String pla;
        String[] plainfo;
        try {
            parser = new FDNParser(fdn);
            pla = parser.getValue(FDNTypeEnum.LOGICAL_PORT);
            // need to convert to plaid
            plainfo = FDNUtil.parseFDNValue(pla);
            // This only guards against arrays shorter than 2; a length of exactly 2 throws an
            // index exception, which the catch turns into -1.
            if (plainfo.length < 2 || plainfo[2].equals("")) {
                return -1;
            }
        } catch (Exception e) {
            return -1;
        }
        // The parse happens outside the try, so a non-numeric PLA ID throws instead of returning
        // -1.
        return Integer.parseInt(plainfo[2]);
    }
    
    /**
     * @param strFDN
     *            Port fdn
     * @return The slot ID extracted from fdn, -1 if it is invalid
     */
    public static int getSlotIDFormPortIndex(byte[] strFDN) {

        final int INVALID_SLOTID = -1;
        final int SHIFT_FOR_SLOT_ID = 16;
        FDNParser parser = null;
        try {
            parser = new FDNParser(new String(strFDN));
        } catch (Exception ee) {
            return -1;
        }

        int shelfIDtmp = 0;
        String shelfIDStr = parser.getValue(FDNTypeEnum.FRAME);
        // A missing or non-numeric frame counts as frame 0.
        if ((null != shelfIDStr) && TEStringUtils.isNumber(shelfIDStr)) {
            shelfIDtmp = Integer.parseInt(shelfIDStr);
        }

        int relativeSlotIDtmp = INVALID_SLOTID;
        String relativeSlotIDStr = parser.getValue(FDNTypeEnum.SLOT);
        if ((null != relativeSlotIDStr) && TEStringUtils.isNumber(relativeSlotIDStr)) {
            relativeSlotIDtmp = Integer.parseInt(relativeSlotIDStr);
            // The frame goes into the high 16 bits and the relative slot into the low bits, for
            // example frame 2, slot 5 gives 131077.
            return (shelfIDtmp << SHIFT_FOR_SLOT_ID) + relativeSlotIDtmp;
        } else {
            return INVALID_SLOTID;
        }
    }
    
    /**
     * @param strFDN
     *            Port fdn
     * @return The port ID extracted from fdn, -1 if it is not found
     */
    public static int getFdnPortIDFormPortIndex(byte[] strFDN) {

        int portID = -1;
        // No exception is caught here, unlike in the slot lookup, so an FDN the parser rejects is
        // thrown to the caller.
        FDNParser parser = new FDNParser(new String(strFDN));
        String port = parser.getValue(FDNTypeEnum.PORT);
        // A physical port value is used first, and a logical port value only when there is no
        // physical port value.
        if (null != port) {
            portID = new PortFDNValue(port).getPortID();
        } else {
            String logicPort = parser.getValue(FDNTypeEnum.LOGICAL_PORT);
            if (null != logicPort) {
                portID = new PortFDNValue(logicPort).getPortID();
            }
        }
        return portID;
    }
    
    
    /**
     * Construct PortUniResID.
     * @param neID
     *            NEID
     * @param slotID
     *            Slot information
     * @param portID
     *            The port ID of the board
     * @return QAsnUniResID
     */
    public static QAsnUniResID constructPortUniResID(int neID, int slotID, int portID) {

        FDNBuilder builder = new FDNBuilder();

        builder.append(FDNTypeEnum.NE, neID);

        // FDN SlotValue
        int relativeSlotID = TEBoardUtil.bigSlotToSmall(slotID);
        builder.append(FDNTypeEnum.SLOT, relativeSlotID);

        // FDN CardValue is constant value
        builder.append(FDNTypeEnum.CARD, -1);

        // FDN portvalue
        int portDomain = 16;
        // Without a board reference, portDomain stays 16.
        int portType = -1;
        TEBoard boardref = TEBoardConfigurationDataMgr.getInstance().getBoardRef(neID, slotID);
        if (boardref != null) {
            portType = TEPortModelConfigurationDataMgr.getInstance().getPortType(neID,
                    boardref.getBoardType(), portID);
            if (portType == 1799
                    || portType == 1802
                    || portType == 63213
                    || portType == 1025
                    || portType == 61005
                    || portType == 1798) {
                // These two port types always use domain 4, and 1798 always uses domain 1, without
                // consulting the port description.
                if (portType == 61005 || portType == 1025) {
                    portDomain = 4;
                } else if (portType == 1798) {
                    portDomain = 1;
                } else {
                    portDomain = TEPortDescription.getInstance().getPortDomain(portType);
                    // A domain of 255 from the port description is replaced by the domain type for
                    // this network element.
                    if (portDomain == 255) {
                        portDomain = TEQueryPortForDataMgr.getCNEMgrDomainType(neID);
                    }
                }
            } else {
                portDomain = 16;
            }
        }
        // The port value has four fields: domain, empty, port ID, empty.
        String fdn = FDNUtil.buildFDNValue(new String[] {String.valueOf(portDomain), "",
                String.valueOf(portID), ""});

        builder.append(FDNTypeEnum.PORT, fdn);

        QAsnUniResID inPortID = new QAsnUniResID();
        inPortID.strFDN = convertToBytes(builder.getValue());
        inPortID.strMOC = convertToBytes("PP");
        inPortID.neID = (int)neID;
        inPortID.poSerialNum = convertToBytes("");
        return inPortID;
    }
    
    /**
     * @param poExAttrList
     *            QAsnNVSList
     * @param name
     *            name
     * @return String
     */
    public static String getAttriValueByName(QAsnNVSList poExAttrList, String name) {
        String value;
        // A null list or a null name gives null, just as a name that is not found does.
        if ((null == poExAttrList) || (null == name)) {
            return null;
        }
        Enumeration e = poExAttrList.elements();
        while (e.hasMoreElements()) {
            QAsnNameAndValueString nameandvalue = (QAsnNameAndValueString)e.nextElement();
            String nametemp = new String(nameandvalue.name);
            // Names are compared exactly and case-sensitively, and the first match wins when a
            // name appears more than once.
            if (name.equals(nametemp)) {
                value = new String(nameandvalue.value);
                return value;
            }
        }
        return null;

    }
}
