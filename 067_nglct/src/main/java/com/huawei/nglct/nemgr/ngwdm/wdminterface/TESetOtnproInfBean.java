/*
 * Sets OTN protocol attributes on board ports. Each input row becomes a general key/value element,
 * and each element is mapped through a command definition file to a protocol operation. The
 * operations are sent, and each reply's fault code is written back onto its element. Elements that
 * succeeded are saved to the database, failures are returned as row errors, and an operation log
 * is written if needed. The fields neid, slotId, operationList, outputData and boardType carry
 * state between the steps, so performBussinessProcess has to call them in its fixed order.
 */
package com.huawei.nglct.nemgr.ngwdm.wdminterface;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.db.jni.dbservice.bean.TEGeneralKeyValue;
import com.huawei.nglct.db.jni.dbservice.bean.TEGeneralValue;
import com.huawei.nglct.db.jni.dbservice.bean.TEGnlValueElement;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.datamgr.TEBoardConfigurationDataMgr;
import com.huawei.nglct.nemgr.necommon.gencfg.TEOTNProAttrUtils;
import com.huawei.nglct.nemgr.ngwdm.exc.TEWDMEXCUtil;
import com.huawei.nglct.ngwdm_pub.TEOTNModelShowPathMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.device.port.TEPortUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.nglct.util.xml.TEResourceManager;
import com.huawei.trans.gnlcfg.frame.cmd.TEGenCfgCmdFactory;
import com.huawei.trans.gnlcfg.frame.cmd.TEGenCfgFunCmd;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgFunAttr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * set OTN PRO
 * 
 *
 */
public class TESetOtnproInfBean extends TEQueryOtnproInfBean {

    /**
     * Subtracted from an operation's "port" input part to get the port index used for the
     * port-name lookup in handleResult.
     */
    private static final int PORT_NUM_START = 196608;

    /**
     * In getObjStr, ports numbered at or below this show a mapped display path, and higher ports
     * show the raw domain number.
     */
    private static final int LP_PORT_NUM_START = 10000;

    /**
     * @param [neid] mainframe id
     * @param [subFunc] subFunc
     * @param [inputData] input data
     * @param [memeryData] memory data
     * @param [user] user id
     * @param [ipAddress] ipAddress
     * @return returns output data
     */
    @SuppressWarnings("rawtypes")
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress) {
        // A new output object is made on every call. neid must be stored before the operation list
        // is built, because createOperByGnl reads the field and not a parameter.
        outputData = new Datainterface();
        this.neid = neid;
        List<TEGnlValueElement> paramList = getGnlTemplate(neid, inputData);
        TEGenCfgFunCmd funCmd = getFuncCmd();
        Result<ArrayList<Operation>> operList = getSetOperationList(paramList, funCmd);
        // This also stops when no element has a set command, because the list is then empty; the
        // message then comes from the result's own code.
        if (operList.isFailed() || operList.getResultObj().isEmpty()) {
            outputData.setErrorMessage(TEErrorResourceUtil
                            .getErrorMessage(operList.getErrcode()));
            return outputData;
        }
        // Kept in a field because handleResult walks operationList and matches it to paramList by
        // position.
        operationList = operList.getResultObj();

        // A non-zero send code returns at once, so nothing is saved or logged.
        int retCode = sendCmd();
        if (retCode != 0) {
            outputData.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(retCode));
            return outputData;
        }
        // handleResult writes each element's error code, and dbSave and writeLog read those codes,
        // so this call must come before them.
        int bigRet = handleResult(inputData, paramList);
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(bigRet));

        dbSave(paramList);
        // The user string is parsed as an integer user ID, and a non-numeric value throws
        // NumberFormatException.
        if (isNeedOperationlog() && null != user) {
            writeLog(Integer.parseInt(user), ipAddress, paramList, bigRet);
        }

        return outputData;

    }

    /**
     * operation result handle
     * 
     * @param inputData
     *            inputData
     * @param paramList
     *            paramList
     * @return errCode
     */
    private int handleResult(Datainterface inputData,
            List<TEGnlValueElement> paramList) {
        int count = 0;
        boolean hasFail = false;
        // Operations are matched to paramList and to input rows by position. Unmapped attributes
        // are skipped when the list is built and carry a non-zero error code, so they are passed
        // over here.
        for (Operation oper : operationList) {
            while (paramList.get(count).getGnlValue().getErrCode() != 0) {
                count++;
            }
            // The first fault of the first output holds the device's result code, parsed as a
            // decimal integer; 0 means success.
            int errCode = Integer.parseInt(oper.getOutput(0).getFault(0)
                    .getCode());
            paramList.get(count).getGnlValue().setErrCode(errCode);
            if (errCode == 0) {
                count++;
                continue;
            }
            hasFail = true;
            if (null == outputData.getBussinessParams()) {
                outputData.setBussinessParams(new BussinessParams());
            }
            RowParams row = new RowParams();
            row.addRowErrors(new RowErrors());
            row.getRowErrors(0)
                    .setErrorMessage(TEErrorResourceUtil.getErrorMessage(errCode));
            // The names are looked up from the slotId field, which holds the slot of the last
            // input row, so every error row names that one board.
            TEBoard bd = TEConfigurationDataMgr.getInstance().getBoard(neid, slotId);
            String boardName = bd.getBoardName();
            String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slotId);
            String neName = TENEListMgr.getInstance().getNE(neid).getNEName();
            int boardType = TEBoardConfigurationDataMgr.getInstance()
                    .getBoardType(neid, slotId);
            // For example, a "port" part of "196609" gives portId 1.
            int portId = Integer.valueOf(
                    oper.getInput().getPart("port")
                            .getValue()) - PORT_NUM_START;
            String portName = TEConfigurationDataMgr.getInstance().getPortName(
                    neid, slotId, boardType, portId);
            // Keeps the part of the port name from its first '(' onward, so the name must contain
            // '(' or substring throws.
            String port = portName.substring(portName.indexOf('('));
            // The input row is taken at the same index as the element. For each of its parameters,
            // the parameter itself and the four context parameters are appended.
            for (Param param : inputData.getBussinessParams().getRowParams(count)
                    .getParam()) {
                row.getRowErrors(0).addParam(param);
                row.getRowErrors(0)
                        .addParam(new Param("nename", neName + "-" + subrackName));
                row.getRowErrors(0).addParam(new Param("boardname", boardName));
                row.getRowErrors(0).addParam(
                        new Param("attrId", "OTNPRO_TCM_LOOP_MODE"));
                row.getRowErrors(0).addParam(new Param("portname", portId + port));
            }
            outputData.getBussinessParams().addRowParams(row);
            count++;
        }
        // Any failed operation makes the whole call return one fixed non-zero code; otherwise it
        // returns 0.
        return hasFail ? 1092743444 : 0;
    }

    /**
     * Only elements whose error code is 0 are saved: those the device accepted. Elements with no
     * set command keep 1090646019 and are skipped.
     */
    private void dbSave(List<TEGnlValueElement> paramList) {
        List<TEGnlValueElement> soSaveGnlList = new ArrayList<>();
        for (TEGnlValueElement gnl : paramList) {
            int code = gnl.getGnlValue().getErrCode();
            if (code != 0) {
                continue;
            }
            soSaveGnlList.add(gnl);
        }
        if (!soSaveGnlList.isEmpty()) {
            TEWDMInfUtil.saveAttrInfoToDB(soSaveGnlList, false);
        }
    }

    private Result<ArrayList<Operation>> getSetOperationList(
            List<TEGnlValueElement> paramList, TEGenCfgFunCmd funCmd) {

        ArrayList<Operation> operList = new ArrayList<>();
        // For an empty paramList the loop runs zero times, and the final return gives code 0 with
        // an empty list.
        if (paramList.isEmpty()) {
            new Result<ArrayList<Operation>>(0,operList);
        }
        for (TEGnlValueElement gnl : paramList) {
            // The attribute ID is turned into its name, and that name is looked up with the "set"
            // action in the command definition.
            TEGenCfgFunAttr funAttr = funCmd.getGenCfgFunAttr(
                    TEOTNProAttrUtils.getOtnproAttrName(
                            gnl.getGnlKeyValue().getAttrID()), "set");
            if (funAttr == null) {
                // The element is marked and left without an operation, which is why handleResult
                // skips non-zero elements to stay aligned.
                gnl.getGnlValue().setErrCode(1090646019);
                continue;
            }
            Operation tmpOper = TECreateObjectFactory.getOperation(neid,
                    funAttr.getPtcode());
            // A missing operation template aborts the whole list with this code, even when earlier
            // operations were built.
            if (tmpOper == null) {
                return new Result<ArrayList<Operation>>(1090646019,operList);
            }
            operList.add(createOperByGnl(gnl, tmpOper));
        }
        return new Result<ArrayList<Operation>>(0,operList);
    }

    private Operation createOperByGnl(TEGnlValueElement gnl, Operation tmpOper) {
        // Reads the object ID layout built by generateGnlElement: index 2 is the slot, 3 the
        // packed port, and 4 a packed path that TEPortUtil splits into domain and OSU number.
        int slotID = gnl.getGnlKeyValue().getTEOBJECTID()[2];
        int portID = gnl.getGnlKeyValue().getTEOBJECTID()[3];
        int convertedPath = gnl.getGnlKeyValue().getTEOBJECTID()[4];
        int oudkPath = TEPortUtil.getDomain(convertedPath);
        int osuNum = TEPortUtil.getPortNo(convertedPath);
        // The ODUk domain is converted from the manager's path numbering to the NE's numbering for
        // this slot.
        int nePath = TEWDMEXCUtil.convertPathIDNM2Ne(neid, slotID, oudkPath);
        // The template is cloned so that each element gets its own operation. Parts 0 to 4 are
        // then filled by position with slot, port, NE path, OSU number and the attribute value.
        Operation oper = (Operation) tmpOper.clone();
        oper.getInput().getPart(0).setValue(String.valueOf(slotID));
        oper.getInput().getPart(1).setValue(String.valueOf(portID));
        oper.getInput().getPart(2).setValue(String.valueOf(nePath));
        oper.getInput().getPart(3).setValue(String.valueOf(osuNum));
        oper.getInput().getPart(4)
                .setValue(String.valueOf(gnl.getGnlValue().getiValue()));
        return oper;
    }

    private List<TEGnlValueElement> getGnlTemplate(int neID,
            Datainterface inputData) {
        List<TEGnlValueElement> keyList = new ArrayList<>();
        // Each row must hold "slotid", "port", "path" and "osunum" parameters with integer values.
        for (RowParams row : inputData.getBussinessParams().getRowParams()) {
            int slotID = Integer
                    .parseInt(row.getParam("slotid").getValue());
            // Overwritten on every row, so the field ends up holding the last row's slot.
            slotId = slotID;
            int portID = Integer
                    .parseInt(row.getParam("port").getValue());
            int path = Integer
                    .parseInt(row.getParam("path").getValue());
            int osunum = Integer
                    .parseInt(row.getParam("osunum").getValue());
            // The row's last parameter is taken as the attribute, with its name and an integer
            // value.
            String attrName = row.getParam(row.getParamCount() - 1).getName();
            int attrValue = Integer
                    .parseInt(row.getParam(row.getParamCount() - 1).getValue());
            TEGnlValueElement ele = generateGnlElement(neID, slotID, portID,
                    path, osunum);
            ele.getGnlKeyValue()
                    .setAttrID(TEOTNProAttrUtils.getOtnproAttrIDByName(attrName));
            ele.getGnlValue().setiValue(attrValue);
            keyList.add(ele);
        }
        return keyList;
    }

    private TEGenCfgFunCmd getFuncCmd() {
        String fileName = TEOTNProAttrUtils.getOtnProCmdFilePath();
        // The command file is resolved under the "nemgr" folder of the resource path.
        String qxPath = TEResourceManager.getPath() + "nemgr" + File.separator
                + fileName;
        return TEGenCfgCmdFactory.getInstance()
                .getFunCmd(qxPath);
    }

    private TEGnlValueElement generateGnlElement(int neID, int slotID,
            int portID, int odukPath, int otnpPath) {
        TEGeneralKeyValue genKey = new TEGeneralKeyValue();
        // The attribute ID is filled in afterwards by getGnlTemplate.
        genKey.setAttrID(0);
        // The port is packed with getPortID(3, portID), and the path and OSU number with
        // getPortID. createOperByGnl and getObjStr unpack them with getDomain and getPortNo.
        genKey.setTeObjectID(new int[] {
            0x0000F045, neID, slotID, TEPortUtil.getPortID(3, portID),
            TEPortUtil.getPortID(odukPath, otnpPath)
        });
        TEGnlValueElement gnlElement = new TEGnlValueElement();
        gnlElement.setGnlKeyValue(genKey);
        gnlElement.setGnlValue(new TEGeneralValue());
        return gnlElement;
    }

    private void writeLog(int userID, String ipAddress,
            List<TEGnlValueElement> paramList, int bigret) {
        StringBuffer filePath = new StringBuffer();
        // Builds the resource file path ngwdm/<profile path>pathview/attribres_<language>.ini, so
        // log text follows the system language.
        filePath.append("ngwdm").append(File.separator)
                .append(TEPathManager.RESOURCE_PROFILE_PATH).append("pathview")
                .append(File.separator).append("attribres_")
                .append(TESysManagerBean.getInstance().getlanguage())
                .append(".ini");
        TEResourceUtil resngwdm = TEGetFilePath.getResource(neid, filePath);
        int cmdCode = 0x00202813;
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        TELogInfo loginfo = new TELogInfo();
        loginfo.setCmdID(cmdCode);
        loginfo.setLocation(ipAddress);
        loginfo.setUserID(userID);
        // The operation name is looked up by the command code written as a decimal string.
        loginfo.setOperateName(resngwdm.getString(String.valueOf(cmdCode)));
        loginfo.setOperateObject(neObj.getNEName());
        loginfo.setOperateDesc(
                getDetailStr(getCobBdName(), resngwdm, paramList));
        loginfo.setErrCode(bigret);
        // The log result is 0 on success and 2 when any operation failed.
        loginfo.setResult(
                bigret == 0 ? 0
                        : 2);
        TELogMgr.writeLog(loginfo);
    }

    private String getCobBdName() {
        TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr
                .getInstance();
        TEBoard bd = configurDataMgr.getBoard(neid, slotId);
        // Sets the boardType field that getObjStr reads. Because this method runs as an argument
        // before getDetailStr, the field is ready in time.
        boardType = bd.getBoardType();
        String boardName = bd.getBoardName();
        String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slotId);
        String neName = TENEListMgr.getInstance().getNE(neid).getNEName();
        // The slot is turned into its small-slot form. For example, NE "N1", subrack "S0", slot 3
        // and board "B" give "N1-S0-3-B" (the slot's small-slot form stands in the third
        // position).
        return neName + "-" + subrackName + "-" + TEBoardUtil.bigSlotToSmall(slotId) + "-"
                + boardName;
    }

    private String getDetailStr(String cobBdName, TEResourceUtil resngwdm,
            List<TEGnlValueElement> paramList) {
        StringBuilder sb = new StringBuilder();
        // Each element adds one line ending in ";\n". A success names the attribute and the text
        // for its value; a failure gives the error code and its resource text.
        for (TEGnlValueElement gnl : paramList) {
            sb.append(getObjStr(cobBdName, gnl));
            if (gnl.getGnlValue().getErrCode() == 0) {
                sb.append(':').append(resngwdm.getString("attrName")).append(':')
                        .append(resngwdm.getString(
                                "W32PORT_ATTR_PORTLOOPBACK_" + gnl.getGnlValue()
                                        .getiValue())).append(';').append('\n');
                continue;
            }
            sb.append(':').append(resngwdm.getString("errCode"))
                    .append(gnl.getGnlValue().getErrCode()).append(';')
                    .append(resngwdm.getString("errRet"))
                    .append(TEErrorResourceUtil.getErrCodeResWithDot(
                            gnl.getGnlValue().getErrCode()))
                    .append(';').append('\n');

        }
        return sb.toString();
    }

    private Object getObjStr(String cobBdName, TEGnlValueElement gnl) {
        // The port number is unpacked from object ID index 3; index 4 is split into domain and OSU
        // number.
        int portID = TEPortUtil
                .getPortNo(gnl.getGnlKeyValue().getTEOBJECTID()[3]);
        int convertedPath = gnl.getGnlKeyValue().getTEOBJECTID()[4];
        int oudkPath = TEPortUtil.getDomain(convertedPath);
        int osuNum = TEPortUtil.getPortNo(convertedPath);
        // The result is the board label, port name, "-", the path and "-OSUflex:" with the OSU
        // number.
        return cobBdName
                + TEConfigurationDataMgr.getInstance().getPortName(neid, slotId, boardType, portID)
                + '-'
                + (portID <= LP_PORT_NUM_START
                        ? TEOTNModelShowPathMgr.getInstance().getOTNModelShowPath(oudkPath)
                        : oudkPath)
                + "-OSUflex:" + osuNum;
    }
}
