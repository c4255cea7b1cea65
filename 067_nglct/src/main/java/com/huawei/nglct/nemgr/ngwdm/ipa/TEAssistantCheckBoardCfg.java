/*
 * Builds the device commands that add or delete auxiliary check board ports and writes the
 * operation log entry for that change. getOperation sorts the input rows by their "type" param
 * into an add group and a delete group. It converts each group into operations, using IPA or APR
 * command names depending on whether the NE supports the new auxiliary detection attribute.
 * writeLog reads the same rows and builds one description per port through getDetailDes. It then
 * maps the overall error code, or the first row error, onto a log record. The res field is
 * assigned inside writeLog before writeLog reads it, so it holds a value only after writeLog has
 * run.
 */
package com.huawei.nglct.nemgr.ngwdm.ipa;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;

/**
 * 辅助检测板管理业务执行类
 *
 */
public class TEAssistantCheckBoardCfg extends TENEExplorerBean {
    /**
     * 资源对象
     */
    private TEResourceUtil res = null;


    /**
     * 获取操作命令
     *
     * @param neid       网元id
     * @param subFunc    具体子功能
     * @param inputData  输入消息
     * @param memeryData 本地数据
     * @return 返回操作命令队列
     */
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData) {
        // One attribute check picks the command family for both groups: the IPA names when the NE
        // supports it, the APR names otherwise.
        boolean isNewAuxDetection = TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_CFG_WDM_UNIT", "ATTR_NEW_AUXILIARY_DETECTION");
        ArrayList operationlist = new ArrayList();
        try {
            // Each list holds the single command name that TEDataConverter.convertToOperation uses
            // for its group.
            ArrayList addCheckBoardCmd = new ArrayList();
            if (isNewAuxDetection) {
                addCheckBoardCmd.add("NSCMD_IPA_SET_MONPARA");
            } else {
                addCheckBoardCmd.add("NSCMD_APR_SET_MONPARA");
            }

            ArrayList delCheckBoardCmd = new ArrayList();
            if (isNewAuxDetection) {
                delCheckBoardCmd.add("NSCMD_IPA_DEL_MONPARA");
            } else {
                delCheckBoardCmd.add("NSCMD_APR_DEL_MONPARA");
            }
            String type = null;
            Datainterface addCheckBoardInputData = new Datainterface();
            addCheckBoardInputData.setBussinessParams(new BussinessParams());

            Datainterface delCheckBoardInputData = new Datainterface();
            delCheckBoardInputData.setBussinessParams(new BussinessParams());
            // Each row goes into exactly one group: only the exact value "add" goes to the add
            // group, and any other value goes to the delete group. If the type value is null,
            // equals throws and the catch returns null.
            int len = inputData.getBussinessParams().getRowParamsCount();
            for (int i = 0; i < len; i++) {
                type = inputData.getBussinessParams().getRowParams(i).getParam("type").getValue();
                if (type.equals("add")) {
                    addCheckBoardInputData.getBussinessParams().addRowParams(inputData.getBussinessParams().getRowParams(i));
                } else {
                    delCheckBoardInputData.getBussinessParams().addRowParams(inputData.getBussinessParams().getRowParams(i));
                }
            }
            // The delete operations are put into the list ahead of the add operations. A group
            // with no rows produces no operations at all.
            if (delCheckBoardInputData.getBussinessParams().getRowParamsCount() > 0) {
                operationlist.addAll(TEDataConverter.convertToOperation(subFunc, delCheckBoardInputData, neid, delCheckBoardCmd));
            }
            if (addCheckBoardInputData.getBussinessParams().getRowParamsCount() > 0) {
                operationlist.addAll(TEDataConverter.convertToOperation(subFunc, addCheckBoardInputData, neid, addCheckBoardCmd));
            }
        } catch (Exception e) {
            // Any failure while building gives null instead of a partly filled list.
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            return null;
        }
        return operationlist;
    }

    /**
     * 记录操作日志
     *
     * @param neid      网元ID
     * @param user      操作人员id
     * @param ipAddress 操作人员ip
     * @param subfunc   子功能健
     * @param inputData 界面输入数据
     * @param outputData output与execute之间传递的数据对象
     */
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress,
                         Datainterface outputData) {
        try {
            // The overall error code is text and must parse as an int. If it does not, the outer
            // catch logs the failure and no log entry is written.
            int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());

            StringBuffer filePath = new StringBuffer();
            // The resource path is "ngwdm", a separator, RESOURCE_PROFILE_PATH, "ipa", a
            // separator, then "ipamgrres_" plus the current language and ".ini". For language "en"
            // it ends in "ipamgrres_en.ini".
            filePath.append("ngwdm").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH)
                    .append("ipa").append(File.separator).append("ipamgrres_")
                    .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
            res = TEGetFilePath.getResource(neid, filePath);

            TELogInfo loginfo = new TELogInfo();
            // The user id stays 0 when the system is in single status. Otherwise the user string
            // is parsed, and a non-numeric user also falls back to 0.
            int userID = 0;
            if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance().getSysStauts()) {
                try {
                    userID = Integer.parseInt(user);
                } catch (Exception e) {
                    userID = 0;
                }
            }

            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            String operObj = "";
            // If the NE is not in the list, the numeric NE id is logged as the operated object
            // instead of its name.
            if (null == neObj) {
                operObj = String.valueOf(neid);
            } else {
                operObj = neObj.getNEName();
            }
            // 组装操作细节信息
            int slotid = 0;
            int port = 0;
            String type = null;
            StringBuffer addIPAInfor = new StringBuffer();
            StringBuffer delIPAInfor = new StringBuffer();
            StringBuffer detailInfor = new StringBuffer();
            boolean hasDelOper = false;
            boolean hasAddOper = false;
            // Each row must carry a slotid and a port that parse as integers. One bad value aborts
            // the whole log entry through the outer catch.
            for (int index = 0; index < inputData.getBussinessParams().getRowParamsCount(); index++) {
                slotid = Integer.parseInt(Datainterface.getParam(inputData.getBussinessParams().getRowParams(index).getParam(), "slotid").getValue());
                port = Integer.parseInt(Datainterface.getParam(inputData.getBussinessParams().getRowParams(index).getParam(), "port").getValue());
                type = Datainterface.getParam(inputData.getBussinessParams().getRowParams(index).getParam(), "type").getValue();

                // Entries are comma-joined within their group: the first entry only sets the flag,
                // and each later one is preceded by a comma. For example, two add rows give "A,B".
                if ("add".equals(type)) {
                    if (hasAddOper) {
                        addIPAInfor.append(",");
                    } else {
                        hasAddOper = true;
                    }
                    addIPAInfor.append(getDetailDes(neid, slotid, port));
                } else {
                    if (hasDelOper) {
                        delIPAInfor.append(",");
                    } else {
                        hasDelOper = true;
                    }

                    delIPAInfor.append(getDetailDes(neid, slotid, port));
                }
            }
            // The text is the delete part, then a space, then the add part, each with a localized
            // label from res. A group with no rows adds nothing.
            if (hasDelOper) {
                detailInfor.append(res.getString("ID_DEL_FUZHUJIANCEBAN")).append(":").append(delIPAInfor.toString()).append(" ");
            }
            if (hasAddOper) {
                detailInfor.append(res.getString("ID_ADD_FUZHUJIANCEBAN")).append(":").append(addIPAInfor.toString());
            }
            loginfo.setOperateDesc(detailInfor.toString());

            // Code 0 logs result 0. Codes 1 and 2 log that code as the result, with the error
            // taken from the rows. Any other code logs result 2 with the code itself as the error.
            if (errorCode == 0) {
                loginfo.setResult(0);
                loginfo.setErrCode(0);
                loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
            } else if ((errorCode == 2) || (errorCode == 1)) {
                loginfo.setResult(errorCode);
                int i = 0;
                int len = outputData.getBussinessParams().getRowParamsCount();
                // The loop stops at the first row that has any row errors, and the inner loop
                // breaks after that row's first error, so only one error is logged. If no row has
                // errors, the error code and info stay unset.
                while (i < len) {
                    RowErrors[] rowErrors = outputData.getBussinessParams().getRowParams(i).getRowErrors();
                    boolean flag = false;
                    for (int j = 0; j < rowErrors.length; j++) {
                        // 操作失败和部分失败的都记录
                        loginfo.setErrCode(Integer.parseInt(rowErrors[j].getErrorMessage().getErrorcode()));
                        loginfo.setErrInfo(rowErrors[j].getErrorMessage().getErrorinfo());
                        flag = true;
                        break;
                    }
                    if (flag) {
                        break;
                    }
                    i++;
                }
            } else {
                loginfo.setResult(2);
                loginfo.setErrCode(errorCode);
                loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
            }

            // These fields are set whatever the result. The user name comes from the system
            // manager; the user parameter only feeds the numeric id.
            loginfo.setCmdID(subfunc.getCode());
            loginfo.setLocation(ipAddress);
            loginfo.setUserID(userID);
            loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
            loginfo.setOperateName(subfunc.getSubFuncDes(neid));
            loginfo.setOperateObject(operObj);
            TELogMgr.writeLog(loginfo);
        } catch (Exception e) {
            // Any exception while building or writing the entry is logged here and not rethrown to
            // the caller.
            TELogFactory.getNormalLogger().error("Writer Log Fault:\n", e);
        }

    }

    /**
     * getDetailDes:(获取详细信息中使用的描述信息)
     *
     * @param neid   网元id
     * @param slotid 槽位id
     * @param port   端口号
     * @return 描述信息字符串
     */
    public String getDetailDes(int neid, int slotid, int port) {
        // Builds "<slot>-<board type name>-<port>", where the slot gets the subrack name and a
        // dash in front when that name is non-empty. For subrack "S1", slot 3 and port 2 this
        // gives "S1-3-<name>-2".
        StringBuffer detailDes = new StringBuffer();
        String boardTypeName = "";
        try {
            // If the board type lookup fails in any way, the name becomes "UNKNOWN" and the
            // description is still built.
            int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
            boardTypeName = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype);
        } catch (Exception e) {
            boardTypeName = "UNKNOWN";
        }
        String subrackName = "";
        subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slotid);
        String slotID = TEBoardUtil.getSlotIDFromSlot(neid, slotid) + "";
        if (null != subrackName && !subrackName.equals("")) {
            slotID = subrackName + "-" + slotID;
        }
        detailDes.append(slotID).append("-").append(boardTypeName)
                .append("-").append(port);

        return detailDes.toString();
    }
}
