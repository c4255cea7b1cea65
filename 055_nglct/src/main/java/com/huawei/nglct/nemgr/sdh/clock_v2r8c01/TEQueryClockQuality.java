/*
 * Runs a clock-quality query for one clock slot and turns the replies into rows with normalised
 * quality values. performBussinessProcess adds to the input a row with the slot number and clockid
 * "0", builds the base operations, then adds zero, one or two 2M S1 queries (clocktype 1 and 2),
 * depending on NE type, special attributes and, for the second query, the host version. After a
 * successful send, handleMessage converts the replies to rows. For NE types 89 and 90 it first
 * removes rows named as external sources. It then adds a clock name to each row and replaces
 * quality values outside the accepted set with fixed defaults.
 */
package com.huawei.nglct.nemgr.sdh.clock_v2r8c01;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.sdh.clock.TEClockUtility;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TEQueryClockQuality extends TENEExplorerBean {

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        this.neid = neid;
        subfunc = subFunc;
        outputData = new Datainterface();

        RowParams rowpara = inputData.getBussinessParams().getRowParams(0);
        Param slotParam = rowpara.getParam("clockslotno");
        String slotno = slotParam.getValue();

        RowParams rowparam = new RowParams();
        Param para = new Param();
        para.setName("clockslotno");
        // Concatenating a null slot value gives the string "null".
        para.setValue(slotno + "");
        para.setModifyFlag(false);
        rowparam.addParam(para); // 填充槽位参数
        rowparam.addParam("clockid", "0");
        inputData.getBussinessParams().addRowParams(rowparam);

        // The base operations are built from inputData, which now includes the added slot row.
        operationList = getOperation(neid, subFunc, inputData, memeryData);
        // 按网元类型添加第一路、第二路2M S1查询协议
        Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_ALL_2MS1_EX2");
        Input input = oper.getInput();
        Part[] partArr = input.getPart();
        for (Part part : partArr) {
            if (part.getName().equals("clockslotno")) {
                // Each query is aimed at the requested slot; clocktype 1 selects the first 2M S1
                // path.
                part.setValue(slotno);
            }
            if (part.getName().equals("clocktype")) {
                part.setValue("1");
            }
        }

        TENE ne = TENEListMgr.getInstance().getNE(neid);
        // The first 2M S1 query is left out for the five listed NE types and whenever the special
        // attribute marks CLOCKPRI_SUPPORT_FIRST2M as unsupported.
        if (ne.getNEType() != 92
                && ne.getNEType() != 95
                && ne.getNEType() != 183
                && ne.getNEType() != 115
                && ne.getNEType() != 138
                && !TESpecialAttrMgr.getInstance().isNENotSupport(neid, "TE_FUNC_CFG_STG_SUBNET",
                "CLOCKPRI_SUPPORT_FIRST2M")) {
            // A clone is added, so the two queries do not share one object even though both come
            // from the same command name.
            operationList.add(oper.clone());

        }

        oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_ALL_2MS1_EX2");
        input = oper.getInput();
        partArr = input.getPart();
        for (Part part : partArr) {
            if (part.getName().equals("clockslotno")) {
                part.setValue(slotno);
            }
            if (part.getName().equals("clocktype")) {
                part.setValue("2");
            }
        }
        if (isSupport2MS1()) {
            operationList.add(oper.clone());
        }

        // Replies are only processed on success; otherwise the result code alone sets the error
        // message and the output has no rows.
        int result = sendMessage(neid);
        if (result == 0) {
            // 有数据返回时，处理返回结果
            handleMessage(neid, operationList, subFunc);
        } else {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        }
        // When enabled, the operation log gets the final outputData, whether it holds rows or only
        // an error.
        if (isNeedOperationlog()) {
            writeLog(neid, subFunc, inputData, user, ipAddress, outputData);
        }

        return outputData;
    }

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        // Rows are rebuilt from all replies, and any earlier outputData is discarded.
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        int devicetype = neObj.getNEType();
        if (devicetype == 89 || devicetype == 90) {
            // 过滤掉外部时钟源，这些时钟源不支持查询质量因素/配置质量因素
            fillterOutputData();
        }
        Operation operation = (Operation) operationList.get(0);
        Output output = operation.getOutput(0);
        // Only the first fault of the first output of reply 0 decides whether the rows are
        // normalised; on failure the converted rows are returned as they are.
        int faultCode = Integer.parseInt(output.getFault(0).getCode());
        if (faultCode == 0 && outputData.getBussinessParams().getRowParamsCount() > 0) {
            handleData(outputData);
        }
    }

    /**
     * Works on a snapshot of the rows and clears the table, then adds back the rows to keep, in
     * their original order.
     */
    private void fillterOutputData() {
        RowParams[] tmpRows = outputData.getBussinessParams().getRowParams();
        outputData.getBussinessParams().clearRowParams();
        List<Integer> clockIDList = new ArrayList();
        for (int i = 0; i < tmpRows.length; i++) {
            RowParams rowpara = tmpRows[i];
            Param tmppara = rowpara.getParam("clockid");
            int clockid = -1;
            if((tmppara != null) && (tmppara.getValue() != null) && !tmppara.getValue().isEmpty()) {
                clockid = Integer.parseInt(tmppara.getValue());
            }
            if(clockid != -1){
                clockIDList.add(Integer.parseInt(tmppara.getValue()));
            }
        }
        // The port-domain map covers only rows with a non-empty clockid, because only those rows
        // are named.
        Map<String, Integer> portDomainMap = TEClockUtility.getPortDomainList(neid, clockIDList);
        for (int i = 0; i < tmpRows.length; i++) {
            RowParams rowpara = tmpRows[i];
            Param tmppara = rowpara.getParam("clockid");
            int clockid = -1;
            if((tmppara != null) && (tmppara.getValue() != null) && !tmppara.getValue().isEmpty()) {
                clockid = Integer.parseInt(tmppara.getValue());
            }
            String clockname = "";
            if (clockid != -1) {
                clockname = TEClockUtility.getClockSourceNameExForPTN(neid, clockid,TEClockUtility.getPortDomainType(clockid,portDomainMap));
            } else {
                // A row with a missing or empty clockid cannot be named, so it is kept without a
                // check.
                outputData.getBussinessParams().addRowParams(rowpara);
                continue;
            }
            // A row is dropped only when its resolved name contains "External".
            if (clockname.indexOf("External") == -1) {
                outputData.getBussinessParams().addRowParams(rowpara);
            }
        }
    }

    private void handleData(Datainterface outputData) {
        RowParams[] rowdatas = outputData.getBussinessParams().getRowParams();
        Param para;
        List<Integer> clockIDList = new ArrayList<>();
        // Both loops walk the rows from last to first; each row is handled on its own, so the
        // order does not change the result.
        for (int i = rowdatas.length - 1; i >= 0; i--) {
            para = rowdatas[i].getParam("clockid");
            if(para != null) {
                clockIDList.add(Integer.parseInt(para.getValue()));
            }
        }
        Map<String, Integer> portDomainMap = TEClockUtility.getPortDomainList(neid, clockIDList);
        for (int i = rowdatas.length - 1; i >= 0; i--) {
            para = rowdatas[i].getParam("clockid");
            if (null != para) {
                int clockid = Integer.parseInt(para.getValue());

                String clockName = TEClockUtility.getClockSourceNameExForPTN(neid, clockid,
                        TEClockUtility.getPortDomainType(clockid, portDomainMap));
                rowdatas[i].addParam("clockname", clockName);

                para = rowdatas[i].getParam("configquality");

                int quality = 0;
                // An empty configquality becomes 0. A value outside 0, 2, 4, 8, 11, 15 and 255 is
                // also reset to 0; for example, 3 becomes "0" and 255 is kept.
                if (para.getValue().equals("")) {
                    para.setValue("0");
                } else {
                    quality = Integer.parseInt(para.getValue());
                    if (quality != 0 && quality != 2
                            && quality != 4 && quality != 8
                            && quality != 11 && quality != 15
                            && quality != 255) {
                        para.setValue("0");
                    }
                }

                para = rowdatas[i].getParam("clockquality");
                if ("".equals(para.getValue())) {
                    para.setValue("16");
                } else {
                    quality = Integer.parseInt(para.getValue());
                    // Only the low four bits count: 27 (0x1B) & 0xf gives 11, which is kept, and
                    // 19 & 0xf gives 3, which is not allowed and becomes 16. An empty value also
                    // becomes 16. Unlike configquality, 255 is not accepted here.
                    quality = quality & 0xf;
                    para.setValue(String.valueOf(quality));
                    if (quality != 0 && quality != 2
                            && quality != 4 && quality != 8
                            && quality != 11 && quality != 15) {
                        para.setValue("16");
                    }
                }
            }
        }
    }

    private boolean isSupport2MS1() {
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        String hostVersion = ne.getHostVersion();
        // The host version is split on dots. Fields 2 and 3 are read only for the
        // type-76/77/114/83 check below, so those NE types need at least four fields.
        String[] neVersions = hostVersion.split("\\.");

        // The same five NE types that skip the first 2M query skip this one, as does an NE whose
        // special attribute marks CLOCKPRI_SUPPORT_SECOND2M as unsupported.
        if (ne.getNEType() == 92 || ne.getNEType() == 95
                || ne.getNEType() == 183 || ne.getNEType() == 115
                || ne.getNEType() == 138
                ||TESpecialAttrMgr.getInstance().isNENotSupport(neid, "TE_FUNC_CFG_STG_SUBNET", "CLOCKPRI_SUPPORT_SECOND2M")) {
            return false;
        } else if ((ne.getNEType() == 76
                || ne.getNEType() == 77 || ne.getNEType() == 114
                || ne.getNEType() == 83)
                && (neVersions[2].compareTo("03") > 0 || (neVersions[2].equals("03") && Integer.parseInt(neVersions[3]) >= 40))) {
            return false;
        } else {
            if (TESpecialAttrMgr.getInstance().isNENotSupport(neid, "TE_FUNC_CFG_STG_SUBNET", "CLOCKPRI_SUPPORT_SECOND2M")) {
                return false;
            }
            return true;
        }
    }
}
