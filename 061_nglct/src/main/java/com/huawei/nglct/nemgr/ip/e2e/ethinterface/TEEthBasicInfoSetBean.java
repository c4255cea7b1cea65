/*
 * Sends modified Ethernet port basic attributes to an NE. apply builds the request with
 * getModifyReq from the edited table rows and sends it through the NE's process with command
 * 2106247. It maps a missing reply to an error. On success it keeps the parsed reply as configData
 * for getConfigInfData.
 */
package com.huawei.nglct.nemgr.ip.e2e.ethinterface;

import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.core.neproxy.TEProxyUtil;
import com.huawei.nglct.nemgr.necommon.gencfg.InmAsnContent;
import com.huawei.nglct.nemgr.necommon.infconfig.InfUtil;
import com.huawei.nglct.nemgr.necommon.infconfig.TEPTNPort;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.fasn.asn_gencfg.ems_gencfg.AsnContentSQ;

import java.util.List;
import java.util.Map;

/**
 * 以太网端口管理接口，修改以太网端口的基本属性
 * 
 */
public class TEEthBasicInfoSetBean extends TEEthInterfaceSetBean {
    /**
     * 修改以后的表格数据
     */
    private List<Map<String, Object>> configData = null;

    /**
     * The request is built and logged before the process lookup, so it is logged even when the
     * lookup fails. That failure returns false with no error message.
     */
    public boolean apply(int neID, int slotID, int userID, Datainterface inputData,
        Datainterface outputData) {
        InmAsnContent req = getModifyReq(inputData);

        ProcessInfo processInfo = new ProcessInfo();
        int result = TEProxyUtil.getProcessInfoFromNEID(neID, processInfo);
        log.info("TEEthBasicInfoSetBean() req finish");
        log.info(TEAsn1Util.getAsn1String(req));
        if (result != 0) {
            return false;
        }
        int cmdCode = 2106247;
        InmAsnContent rsp = InfUtil.sendGCFCmd(req, cmdCode, 60 * 4,processInfo);
        // A missing reply sets error message 37926; the timeout passed is 240.
        if (rsp == null) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(37926));
            return false;
        }
        log.info("TEEthBasicInfoSetBean() receive finish");
        log.info(TEAsn1Util.getAsn1String(rsp));
        boolean isSuccEth = InfUtil.proccessRsp(rsp, outputData, neid);
        // configData is replaced only on success. After a failed apply it keeps the result of the
        // last successful one, or null if there was none.
        if (isSuccEth) {
            this.configData = InfUtil.processApplyRsp(rsp, neid);
        }

        return isSuccEth;
    }

    /**
     * Builds one SQ entry under field 5 per input row, even if none of that row's params is marked
     * modified. The user ID comes from the userID field, which the parent sets to the super user
     * ID.
     */
    private InmAsnContent getModifyReq(Datainterface inputData) {
        InmAsnContent reqEth = new InmAsnContent();
        reqEth.addIntField(10, userID);
        reqEth.addIntField(65281, this.neid);

        InmAsnContent modifiedRowContent = null;
        AsnContentSQ sq = reqEth.addAsnSQField(5);
        BussinessParams bussinessparams = inputData.getBussinessParams();
        RowParams rowparams = null;
        Param param = null;
        int len = bussinessparams.getRowParamsCount();
        for (int i = 0; i < len; ++i) {
            rowparams = bussinessparams.getRowParams(i);
            TEPTNPort port = null;
            modifiedRowContent = new InmAsnContent();
            AsnContentSQ attList = null;
            int size = rowparams.getParamCount();
            for (int j = 0; j < size; ++j) {
                param = rowparams.getParam(j);
                // The "port" param saves the port and opens the field-6 attribute list. Name,
                // enable, work mode and MTU params that come before it in the row are dropped,
                // because attList is still null. Mode and encapsulation type go onto the row
                // itself, so they are kept in any order.
                if (param.getName().equalsIgnoreCase("port")) {
                    port = new TEPTNPort(this.neid, this.slotId, Integer.parseInt(param.getValue()));
                    InfUtil.savePort(modifiedRowContent, port, 0x707);
                    attList = modifiedRowContent.addAsnSQField(6);
                }
                // Only params with the modify flag are sent, and names match ignoring case. For
                // example, a row with port=3 and a modified ATTR_ETHOVERPTN_MAC_MAXPKTLEN=1600
                // yields a row holding port 3 and a field-6 list with attribute 1102 set to 1600.
                if (param.getModifyFlag()) {
                    if ((null != attList) && param.getName().equalsIgnoreCase("PTNIF_PORT_ATTR_PORTNAME")) {
                        String name = param.getValue();
                        attList.add(InfUtil.saveStrAtt(TEAsnEthInterfaceConstants.PTNIF_ETHPORT_ATTR_NAME,
                            name));
                    } else if ((null != attList) && param.getName().equalsIgnoreCase("ATTR_ETHOVERPTN_MAC_ENABLE")) {
                        // Integer.parseInt throws NumberFormatException on a non-numeric value,
                        // and that exception propagates out of apply.
                        attList.add(InfUtil.saveIntAtt(TEAsnEthInterfaceConstants.PTNIF_ETHPORT_ATTR_ENABLE,
                            Integer.parseInt(param.getValue())));
                    } else if (param.getName().equalsIgnoreCase("SDHPORT_ATTR_MODE")) {
                        InfUtil.saveAsnContentInt(modifiedRowContent, TEAsnEthInterfaceConstants.PTNIF_ETHPORT_ATTR_MODE,
                            Integer.parseInt(param.getValue()));
                    } else if (param.getName().equalsIgnoreCase("ATTR_ETHOVERPTN_MAC_ENCAP_TYPE")) {
                        InfUtil.saveAsnContentInt(modifiedRowContent,
                            TEAsnEthInterfaceConstants.PTNIF_ETHPORT_ATTR_ENCAPTYPE,
                            Integer.parseInt(param.getValue()));
                    } else if ((null != attList) && param.getName().equalsIgnoreCase("ATTR_ETHOVERPTN_MAC_WORKMODE")) {
                        attList.add(InfUtil.saveIntAtt(TEAsnEthInterfaceConstants.PTNIF_ETHPORT_ATTR_WORKMODE,
                            Integer.parseInt(param.getValue())));
                    } else if ((null != attList) && param.getName().equalsIgnoreCase("ATTR_ETHOVERPTN_MAC_MAXPKTLEN")) {
                        attList.add(InfUtil.saveIntAtt(TEAsnEthInterfaceConstants.PTNIF_ETHPORT_ATTR_MTU,
                            Integer.parseInt(param.getValue())));
                    }
                }
            }
            sq.add(modifiedRowContent);
        }

        return reqEth;
    }

    /**
     * Returns null until an apply succeeds.
     */
    public List<Map<String, Object>> getConfigInfData() {
        return this.configData;
    }
}
