/*
 * Builds a network element attribute result and its one-line summary text. handleMessage starts a
 * background refresh of the NE's attributes, appends four locally built operations reporting
 * gateway address, gateway type, gateway port and baud rate from the NE object, and converts the
 * whole operation list into outputData. It then promotes a not-logged-in row error to the
 * top-level message and rewrites row 0's shelf type and device type into display values.
 * getDetailStr reads the outputData that handleMessage sets and formats labelled fields from a
 * language-specific resource file.
 */
package com.huawei.nglct.nemgr.rtn.neattribute;

import com.huawei.nglct.bscfg.equipment.TEEquipmentDescription;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;

public class TENEAttribute extends TENEExplorerBean {
    /**
     * 网关类型
     */
    private static final String GNG_TYPE_PARAM = "gnetype";
    /**
     * 网关地址
     */
    private static final String GNG_ADDRESS_PARAM = "gneAddress";
    /**
     * 网关端口
     */
    private static final String GNG_PORT_PARAM = "gnePort";
    /**
     * 波特率
     */
    private static final String BAUD_RATE_PARAM = "baudRate";
    /**
     * 网元未登录错误码
     */
    private static final String NE_NOT_LOGIN = "37926";

    /**
     * handle message
     *
     * @param neid
     *            neid
     * @param operationList
     *            operationlist
     * @param subfunc
     *            subfunc
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        final TENE neObj = TENEListMgr.getInstance().getNE(neid);
        String tmpHostVersion = neObj.getHostVersion();
        // queryNEAttribute runs on its own thread and is not awaited, so values read from neObj
        // below may come from before or after the refresh.
        new Thread() {
            public void run() {
                neObj.queryNEAttribute();
            }
        }.start();
        // If the host version reads empty once the refresh has started, the version captured
        // beforehand is put back.
        if ("".equals(neObj.getHostVersion())) {
            // 如果此时neobject为空，则把原来的版本赋给neObject
            neObj.setHostVersion(tmpHostVersion);
        }

        // operation 1 创建
        Operation operation = new Operation();
        // Input
        operation.setInput(new Input());
        // out
        Output output = new Output();
        // part
        Part part = new Part();
        // fault
        Fault fault = new Fault();
        // 设置故障码
        fault.setCode("0");
        // 修改参数
        part.setName(GNG_ADDRESS_PARAM);
        // Gateway type 3 reports the address as a COM port name, e.g. port "1" becomes "COM1";
        // other types use the gateway address.
        if (neObj.getNEGWType() == 3) {
            part.setValue("COM" + neObj.getPort());
        } else {
            part.setValue(neObj.getNEGWAddress());
        }
        // One Fault with code "0" is created once and added to all four outputs, so each synthetic
        // operation reads as successful.
        output.addPart(part);
        // 放入操作
        operation.addOutput(output);
        // 打包
        output.addFault(fault);
        // 放入 结果集合
        operationList.add(operation);

        // operation 2 创建
        operation = new Operation();
        // Input
        operation.setInput(new Input());
        // out
        output = new Output();
        // part
        part = new Part();
        // 设置gnetype 参数
        part.setName(GNG_TYPE_PARAM);
        // Gateway type is stored as a decimal string, which getDetailStr parses back to pick a
        // label.
        part.setValue(String.valueOf(neObj.getNEGWType()));
        // 修改参数
        output.addPart(part);
        // 打包到fault
        output.addFault(fault);
        // 放入操作
        operation.addOutput(output);
        // 放入 结果集合
        operationList.add(operation);

        // operation 3 创建
        operation = new Operation();
        // Input
        operation.setInput(new Input());
        // out
        output = new Output();
        // part
        part = new Part();
        // 设置gnePort参数
        part.setName(GNG_PORT_PARAM);
        part.setValue(neObj.getPort());
        // 修改参数
        output.addPart(part);
        // 放入操作
        operation.addOutput(output);
        // 打包fault
        output.addFault(fault);
        // 结果集合
        operationList.add(operation);

        // operation 4 创建
        operation = new Operation();
        // Input
        operation.setInput(new Input());
        // out
        output = new Output();
        // part
        part = new Part();
        // 设置baudRate参数
        part.setName(BAUD_RATE_PARAM);
        part.setValue(neObj.getBaudRate());
        // 修改参数
        output.addPart(part);
        // 放入操作
        operation.addOutput(output);
        // 打包到fault中
        output.addFault(fault);
        // 结果集合
        operationList.add(operation);
        // 转换
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);
        // On a nonzero overall code, the first error of row 1 is inspected; only NE_NOT_LOGIN is
        // handled, other codes stay as converted.
        if (!outputData.getErrorMessage().getErrorcode().equals("0")) {
            BussinessParams bussinessParams = outputData.getBussinessParams();
            RowParams rowparams = bussinessParams.getRowParams(1);
            RowErrors rowErrors = rowparams.getRowErrors(0);
            if (rowErrors.getErrorMessage().getErrorcode().equals(NE_NOT_LOGIN)) {
                // The not-logged-in message becomes the top-level error, and row 1's own errors
                // are removed so the condition is reported once.
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(Integer.parseInt(NE_NOT_LOGIN)));
                // 删除该行的错误信息，使其不显示
                for (int i = rowparams.getRowErrorsCount() - 1; i >= 0; i--) {
                    // Removal runs from the last index down so removing one entry does not shift
                    // the ones still to be removed.
                    rowparams.removeRowErrors(rowparams.getRowErrors(i));
                }
            }
        }
        // 获取结果集合
        RowParams rowparm = outputData.getBussinessParams().getRowParams(0);
        // shelfType and deviceType in row 0 are parsed with Integer.valueOf and throw
        // NumberFormatException if not numeric.
        int shelfType = Integer.valueOf(rowparm.getParam("shelfType").getValue());
        // shelfType is rewritten through shelfTypeQ2E using the NE type, e.g. 4 becomes 25 on NE
        // type 95.
        rowparm.getParam("shelfType").setValue(String.valueOf(shelfTypeQ2E(neObj.getNEType(), shelfType)));
        int neType = Integer.valueOf(rowparm.getParam("deviceType").getValue());
        int devType = TEGetNEDomainVersion.getInstance().getDevType(neType);

        if (rowparm.getParam("deviceType") == null) {
            rowparm.addParam(new Param("deviceType", ""));
        }
        // After this, deviceType holds a type name rather than a number, which getDetailStr prints
        // as is.
        rowparm.getParam("deviceType").setValue(TEEquipmentDescription.getInstance().getTypeName(devType));
    }

    /**
     * Returns the sub-function description when outputData carries a nonzero error code; otherwise
     * a string of "label:value;" pairs whose labels come from rtn/<profile
     * path>neattribute/neattrres_<language>.ini.
     */
    public String getDetailStr(RowParams rowparams) {
        int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        String returnStr = "";
        if (errorCode != 0) {
            returnStr = subfunc.getSubFuncDes(neid);
        } else {
            StringBuffer strBuf = new StringBuffer();
            StringBuffer filePath = new StringBuffer();
            // logicNeId keeps the ID the NE was created with, used below for the power mode
            // support check.
            int logicNeId = neid;// NE创建所用的logicneid
            TENE ne = TENEListMgr.getInstance().getNE(neid);
            // This assigns the inherited neid field, so it holds the real NE ID after the call and
            // every ID printed below is the real one.
            neid = ne.getRealNEID();// NE中关联的真实realneid
            // Splits the ID at 65536: 65538 shows as "1-2", extend ID 1 and base ID 2.
            String neidShow = ((neid - (neid % 65536)) / 65536)
                    + "-" + (neid % 65536);
            filePath.append("rtn").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH)
                    .append("neattribute").append(File.separator)
                    .append("neattrres_").append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
            TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);
            // 网元ID
            strBuf.append(res.getString("NEID")).append(":").append(neidShow)
                    .append(";");
            // 里面是一个RowParam 只有一个
            RowParams rowparm = outputData.getBussinessParams().getRowParams(0);

            // 设备型号
            String devicetype = rowparm.getParam("deviceType").getValue();
            strBuf.append(res.getString("deviceType")).append(":").append(devicetype)
                    .append(";");
            // Base ID
            strBuf.append(res.getString("baseid")).append(":").append(neid % 65536)
                    .append(";");
            // Extend ID
            strBuf.append(res.getString("eid")).append(":")
                    .append((neid - (neid % 65536)) / 65536)
                    .append(";");

            // 网元名称，为空时显示NE(扩展ID-基础ID)
            strBuf.append(res.getString("neName")).append(":");
            if (!rowparm.getParam("neName").getValue().trim().equals("")) {
                strBuf.append(rowparm.getParam("neName").getValue().trim())
                        .append(";");
            } else {
                // Example: a blank name with real ID 65538 prints "NE(1-2);".
                strBuf.append("NE(").append(neid / 65536).append("-").append(neid % 65536)
                        .append(");");
            }
            // 网元描述，为空时显示“-”
            strBuf.append(res.getString("neMeno")).append(":");
            if (!rowparm.getParam("neMeno").getValue().trim().equals("")) {
                strBuf.append(rowparm.getParam("neMeno").getValue().trim()).append(
                        ";");
            } else {
                strBuf.append("-").append(";");
            }
            // 顶级机框类型
            strBuf.append(res.getString("shelfType")).append(":");
            StringBuffer shelfTypeStr = new StringBuffer();
            String shlftTypeValue = rowparm.getParam("shelfType").getValue();
            // 为了显示OSN500II.不更改eid里的值
            if (ne.getNEType() == Integer.parseInt("3E", 16) && "150".equals(shlftTypeValue)) {
                shlftTypeValue = "OSN500II";
            }
            // The shelf label is looked up by key, e.g. value 16 reads "shelftype[16]".
            shelfTypeStr.append("shelftype[").append(shlftTypeValue).append("]");
            strBuf.append(res.getString(shelfTypeStr.toString())).append(";");
            // 归属网关设置类型
            strBuf.append(res.getString(GNG_TYPE_PARAM)).append(":");
            String gnetypeStr = "-";
            // Values 1, 2 and 3 map to the ip, iso and serial gateway labels, anything else to
            // "-"; a non-numeric value throws NumberFormatException.
            switch (Integer.parseInt(rowparm.getParam(GNG_TYPE_PARAM).getValue())) {
            case 1:
                gnetypeStr = res.getString("ipGate");
                break;
            case 2:
                gnetypeStr = res.getString("isoGate");
                break;
            case 3:
                gnetypeStr = res.getString("serialGate");
                break;
            default:
                gnetypeStr = "-";
            }
            strBuf.append(gnetypeStr).append(";");
            // 归属网关地址
            strBuf.append(res.getString(GNG_ADDRESS_PARAM)).append(":")
                    .append(rowparm.getParam(GNG_ADDRESS_PARAM).getValue()).append(";");
            // 归属网关端口
            strBuf.append(res.getString(GNG_PORT_PARAM)).append(":")
                    .append(rowparm.getParam(GNG_PORT_PARAM).getValue()).append(";");
            Param busModeParam = rowparm.getParam("busMode");
            // The bus mode part appears only when the row has a busMode param with a value; its
            // label key is "busMode[<value>]".
            if (busModeParam != null && busModeParam.getValue() != null) {
                strBuf.append(gnetypeStr).append(";");
                // 总线类型workingMode
                strBuf.append(res.getString("busMode")).append(":");
                StringBuffer busModeStr = new StringBuffer();
                busModeStr.append("busMode[").append(rowparm.getParam("busMode").getValue()).append("]");
                strBuf.append(res.getString(busModeStr.toString())).append(";");
            }
            // 电源工作模式(Power Mode)
            if (TESpecialAttrMgr.getInstance().isNESupport(logicNeId, "TE_FUNC_CFG_NE_ATTRIBUTE",
                    "TE_ATTR_SUUPORT_POWERMODE")) {
                // Printed only when the NE, checked by its logical ID, supports
                // TE_ATTR_SUUPORT_POWERMODE; a non-blank value v reads key "powerMode"+v, a blank
                // one prints "-".
                strBuf.append(res.getString("powerMode")).append(":");
                if (!rowparm.getParam("powerMode").getValue().trim().equals("")) {
                    strBuf.append(res.getString("powerMode" + rowparm.getParam("powerMode").getValue().trim())).append(
                            ";");
                } else {
                    strBuf.append("-").append(";");
                }
            }

            returnStr = strBuf.toString();
        }
        // 返回
        return returnStr;
    }

    /**
     * Maps shelf codes 1, 2, 3 and 5 to 16, 17, 18 and 26; code 4 gives 25 when eType is 95 and 24
     * otherwise; any other code, e.g. 7, is returned unchanged.
     */
    int shelfTypeQ2E(int eType, int qx) {
        int ems = qx;
        switch (qx) {
        case 1:
            ems = 16;
            break;
        case 2:
            ems = 17;
            break;
        case 3:
            ems = 18;
            break;
        case 4:
            if (95 == eType)
                ems = 25;
            else
                ems = 24;
            break;
        case 5:
            ems = 26;
            break;
        default:
            ems = qx;
        }
        return ems;
    }
}
