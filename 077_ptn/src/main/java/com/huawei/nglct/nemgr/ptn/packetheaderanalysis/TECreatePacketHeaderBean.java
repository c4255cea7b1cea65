/*
 * Prepares a packet header analysis create request for the device and builds its log text.
 * performBussinessProcess keeps the typed rule in rulePara and puts its hex form into the first
 * row before the parent class sends the request. handleMessage drops the first transaction-commit
 * operation before the parent handles the reply. getDetailStr prints the row's fields but shows
 * rulePara, so performBussinessProcess must run on the same instance first.
 */
package com.huawei.nglct.nemgr.ptn.packetheaderanalysis;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;

/**
 * 报文头分析创建实现类
 * 
 */
public class TECreatePacketHeaderBean extends TENEExplorerBean {
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    private StringBuffer filePath = new StringBuffer();
    /**
     * Resolved once per instance at field initialization from the inherited neid and the static
     * LANGUAGE: ptn, separator, the profile path constant, packetheaderanalysis, separator, then
     * packetheaderanalysis_ plus LANGUAGE plus .ini; filePath only assembles that path.
     */
    private TEResourceUtil res = TEGetFilePath.getResource(neid, filePath.append(
        "ptn").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH).append(
        "packetheaderanalysis").append(File.separator).append("packetheaderanalysis_")
        .append(LANGUAGE).append(".ini"));
    /**
     * Null until a request whose row 0 carries a rule arrives; each such request replaces it.
     */
    private String rulePara = null;

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user, String ipAddress) {
        // Only row 0 is read and rewritten; without a rule parameter the input goes to the parent
        // unchanged.
        Param ruleParam = inputData.getBussinessParams().getRowParams(0).getParam("rule");
        if (ruleParam != null) {
            /* 保留原始规则用于日志显示，下发给设备的规则转换为十六进制字符串 */
            String ruleStr = ruleParam.getValue();
            rulePara = ruleStr;
            // Uses the platform default charset; each byte becomes two lowercase hex digits, e.g.
            // "ab" gives "6162".
            byte[] ruleChar = ruleStr.getBytes();
            StringBuffer rule = new StringBuffer();
            for (int i = 0, length = ruleChar.length; i < length; i++) {
                // The 0xff mask maps a negative byte to 0–255 so two digits are printed, e.g. byte
                // -1 gives ff rather than a sign-extended value.
                rule.append(String.format("%02x", ruleChar[i] & 0xff));
            }
            inputData.getBussinessParams().getRowParams(0).getParam("rule").setValue(rule.toString());
        }

        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        /* 去掉事务提交操作后再交给父类处理 */
        Operation oper = null;
        // The size is cached and the loop breaks right after the removal, so only the first commit
        // operation goes and the shortened list is never indexed past its end.
        for (int i = 0, size = operationList.size(); i < size; i++) {
            oper = (Operation)operationList.get(i);
            String operName = oper.getName();
            if ("NSCMD_CFG_TRANSACTION_COMMIT".equals(operName)) {
                operationList.remove(oper);
                break;
            }
        }
        super.handleMessage(neid, operationList, subfunc);
    }

    @Override
    public String getDetailStr(RowParams rowparams) {
        StringBuffer strBuf = new StringBuffer();
        String id = rowparams.getParam("id").getValue();
        String name = rowparams.getParam("name").getValue();
        String slot = rowparams.getParam("slotid").getValue();
        String port = rowparams.getParam("port").getValue();
        String rule = rowparams.getParam("rule").getValue();
        // Besides null and empty, an id of 0 also leaves out the id line.
        if (id != null && !id.isEmpty() && !id.equals("0")) {
            strBuf.append(res.getString("id"));
            strBuf.append(":");
            strBuf.append(id);
            strBuf.append("\n");
        }
        if (name != null) {
            strBuf.append(res.getString("name"));
            strBuf.append(":");
            strBuf.append(name);
            strBuf.append("\n");
        }
        // Both values must parse as integers; the port line shows - when either equals 65535,
        // otherwise the name looked up for the inherited neid, slot and port.
        if (slot != null && port != null) {
            int slotId = Integer.parseInt(slot);
            int portId = Integer.parseInt(port);
            if (slotId != 65535 && portId != 65535) {
                String portName = TEConfigurationDataMgr.getInstance().getPortName(neid, slotId, portId);
                strBuf.append(res.getString("portname"));
                strBuf.append(":");
                strBuf.append(portName);
                strBuf.append("\n");
            } else {
                strBuf.append(res.getString("portname"));
                strBuf.append(":");
                strBuf.append("-");
                strBuf.append("\n");
            }
        }
        // The row's own rule value only decides whether the line appears; the text shown is the
        // unconverted rulePara, with no trailing newline as the last line.
        if (rule != null) {
            strBuf.append(res.getString("rule"));
            strBuf.append(":");
            strBuf.append(rulePara);
        }
        return strBuf.toString();
    }
}
