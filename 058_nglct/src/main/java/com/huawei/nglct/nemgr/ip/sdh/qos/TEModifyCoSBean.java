/*
 * Sends a modify request for a class-of-service entry to one network element and, when operation
 * logging is on, writes a readable log line. performBussinessProcess stores neid, subFunc and
 * inputData on inherited fields and picks one command name from the first row's costype. It
 * converts the input into operationList, sends it, and then either hands the replies to
 * handleMessage or turns the send code into an error message. The log text is built afterwards by
 * addProtectionToString1, which reads those stored fields, so it only works after
 * performBussinessProcess has set them.
 */
package com.huawei.nglct.nemgr.ip.sdh.qos;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TEWriteLogCommonImpl;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;

/**
 * 修改服务类报文实体类。
 * 
 */
public class TEModifyCoSBean extends TENEExplorerBean {
    /**
     * 诸联报错提示文件对象
     */
    private TEResourceUtil res = null;

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        // Any exception below is caught and logged, and whatever outputData holds at that moment
        // is returned.
        try {
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;

            outputData = new Datainterface();

            // 获取需要转换成的各参数对应的操作码
            ArrayList operationNameList = new ArrayList();

            // Only the first row is read for costype, so one command covers the whole request.
            RowParams rowParam = inputData.getBussinessParams().getRowParams(0);
            // 获取服务类型
            int cosType = (new Integer(rowParam.getParam("costype").getValue())).intValue();
            // Maps costype to exactly one set-parameter command; for example costype "3" adds
            // NSCMD_ETHN_SET_COS_IPTOS_PARA. Values outside 1 to 5 leave the name list null, and
            // the converter receives that null. A non-numeric costype throws and ends in the
            // catch.
            switch (cosType) {
            case 1:
                operationNameList.add("NSCMD_ETHN_SET_COS_SIMPLE_PARA");
                break;
            case 2:
                operationNameList.add("NSCMD_ETHN_SET_COS_VLANPRI_PARA");
                break;
            case 3:
                operationNameList.add("NSCMD_ETHN_SET_COS_IPTOS_PARA");
                break;
            case 4:
                operationNameList.add("NSCMD_ETHN_SET_COS_MPLSEXP_PARA");
                break;
            case 5:
                operationNameList.add("NSCMD_ETHN_SET_COS_DSCP_PARA");
                break;
            default:
                operationNameList = null;
                break;
            }
            operationList = TEDataConverter.convertToOperation(subFunc, inputData, neid, operationNameList);

            // A non-zero code means the send itself failed, so the replies are not processed and
            // only the mapped error text is set.
            int result = sendMessage(neid);
            if (result == 0) {
                // 设置业务操作结果
                handleMessage(neid, operationList, subFunc);
            } else {
                // 错误码转换成错误信息
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }
            // 如果需要记录操作日志则记录日志。
            if (isNeedOperationlog()) {
                // The log is written whether the send succeeded or not, with the current
                // outputData passed along.
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }

        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("TEModifyCoSBean.performBussinessProcess() fail!", e);
        }

        return outputData;
    }

    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress,
            Datainterface outputData) {
        // The anonymous writer supplies only the description text; the rest of the log record
        // comes from TEWriteLogCommonImpl.
        new TEWriteLogCommonImpl() {
            @Override
            public String getOperationDescribtion() {
                return addProtectionToString1();
            }
        }.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);

    }

    /**
     * 修改服务类。
     * 
     * @return 记录日志的字符串。
     */
    private String addProtectionToString1() {
        StringBuffer strBuf = new StringBuffer();
        // Reads the stored inputData field, not the writeLog argument, so performBussinessProcess
        // must have run first.
        Param[] params = inputData.getBussinessParams().getRowParams(0).getParam();

        // 从输入参数获取网元id
        int neId = Integer.parseInt(Datainterface.getParam(params, "neId").getValue());

        // 根据网元id加载诸联异常提示文件。
        StringBuffer filePath = new StringBuffer();
        // Builds ip/sdh/, then the resource profile path, then qos/qosloginres_ followed by the
        // current language and .ini.
        filePath.append("ip").append(File.separator).append("sdh").append(File.separator)
                .append(TEPathManager.RESOURCE_PROFILE_PATH).append("qos").append(File.separator).append("qosloginres_")
                .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        res = TEGetFilePath.getResource(neId, filePath);

        RowParams[] rParams = inputData.getBussinessParams().getRowParams();

        String slotid1 = rParams[0].getParam("slotid").getValue();
        int slot = Integer.parseInt(slotid1);
        TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();
        // The board lookup uses the neid field set in performBussinessProcess, while the resource
        // file is chosen by the neId value in the row.
        int boardType = configurDataMgr.getBoard(neid, slot).getBoardType();
        String boardName = configurDataMgr.getBoardTypeName(neid, boardType);

        // For slot 3 this appends "<board label>:3-<board name>,".
        strBuf.append(res.getString("board")).append(":").append(slot).append("-").append(boardName).append(",");

        // 服务类信息
        String cosid = Datainterface.getParam(params, "cosid").getValue();
        String costype = Datainterface.getParam(params, "costype").getValue();
        String pri = Datainterface.getParam(params, "pri").getValue();

        // costype also picks a resource key, so costype 2 looks up costype_Type_2.
        strBuf.append(res.getString("cosid_ID")).append(":").append(cosid).append(",")
                .append(res.getString("costype_Type")).append(":").append(res.getString("costype_Type_" + costype))
                .append(",");

        // 服务优先级信息为数组 需遍历
        int size = rParams.length;
        // Each row adds a priority entry. A row with non-empty cospara uses cospara_<value>, and a
        // row with only dscp uses dscppriority_<value>; each is followed by that row's pri and
        // ';'. A row with neither appends the first row's pri.
        for (int i = 0; i < size; i++) {
            Param cospara = rParams[i].getParam("cospara");
            Param dscpPara = rParams[i].getParam("dscp");

            if (cospara != null && !cospara.getValue().equals("")) {
                strBuf.append(res.getString("cospara")).append(":")
                        .append(res.getString("cospara_" + cospara.getValue())).append(",")
                        .append(res.getString("pri_Pir")).append(":").append(rParams[i].getParam("pri").getValue())
                        .append(";");
            } else if (dscpPara != null && !dscpPara.getValue().equals("")) {
                strBuf.append(res.getString("cospara")).append(":")
                        .append(res.getString("dscppriority_" + dscpPara.getValue())).append(",")
                        .append(res.getString("pri_Pir")).append(":").append(rParams[i].getParam("pri").getValue())
                        .append(";");
            } else {
                strBuf.append(res.getString("pri_Pir")).append(":").append(pri);
            }
        }
        return strBuf.toString();
    }

}
