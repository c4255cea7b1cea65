/*
 * Sends a user's changes to the MAC tag, VLAN and VLAN priority settings of Ethernet interfaces to
 * an NE with one GCF command. apply first builds the request from the rows of inputData through
 * getModifyReq, then looks up the NE's proxy process and sends the request with timeout 240. When
 * InfUtil.proccessRsp reports success, it keeps the parsed apply result for getConfigInfData.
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

public class TESecondLayerSetBean extends TEEthInterfaceSetBean {

    /**
     * Null until the first successful apply; a failed apply leaves the previous value in place.
     */
    private List<Map<String, Object>> configData = null;

    /**
     * The request is built before the proxy lookup, so a failed lookup returns false, sets no
     * error message and discards the request. Field values come from the inherited neid and
     * slotId, not the parameters.
     */
    @Override
    public boolean apply(int neID, int slotID, int userID, Datainterface inputData, Datainterface outputData) {
        InmAsnContent req = getModifyReq(inputData);
        int cmdCode = 2106247;
        ProcessInfo processInfo = new ProcessInfo();
        int result = TEProxyUtil.getProcessInfoFromNEID(neID, processInfo);
        if (result != 0) {
            return false;
        }
        log.info("TESecondLayerSetBean() req finish");
        log.info(TEAsn1Util.getAsn1String(req));
        InmAsnContent rsp = InfUtil.sendGCFCmd(req, cmdCode, 240, processInfo);
        if (rsp != null) {
            log.info("TESecondLayerSetBean receive finish");
            log.info(TEAsn1Util.getAsn1String(rsp));
            boolean isSuccSecond = InfUtil.proccessRsp(rsp, outputData, neid);
            if (isSuccSecond) {
                configData = InfUtil.processApplyRsp(rsp, neid);
            }
            return isSuccSecond;
        } else {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(37926));
            return false;
        }
    }

    /**
     * Each input row becomes one element of sequence field 5, even a row without a "port" param.
     * Params are read in row order and attributes go into field 6, which exists only once "port"
     * has been seen. Tag or priority values listed before "port" are therefore dropped.
     */
    private InmAsnContent getModifyReq(Datainterface inputData) {
        InmAsnContent reqSecond = new InmAsnContent();

        reqSecond.addIntField(10, userID);
        reqSecond.addIntField(65281, neid);
        AsnContentSQ sq = reqSecond.addAsnSQField(5);
        // 从bussinessparams中获取结果
        BussinessParams bussinessparams = inputData.getBussinessParams();
        RowParams rowparams = null;
        Param param = null;
        int len = bussinessparams.getRowParamsCount();
        for (int i = 0; i < len; i++) {
            rowparams = bussinessparams.getRowParams(i);
            TEPTNPort port = null;
            InmAsnContent modifiedRowContent = new InmAsnContent();
            AsnContentSQ attList = null;
            boolean addVLANID = false;
            // The VLAN ID and its modified flag are reset for each row. The VLAN is written only
            // together with a later priority param, so a VLAN param placed after the priority
            // param is not sent.
            int VLANID = -1;
            int size = rowparams.getParamCount();
            for (int j = 0; j < size; j++) {
                param = rowparams.getParam(j);
                if (param.getName().equalsIgnoreCase("port")) {
                    port = new TEPTNPort(neid, slotId, Integer.parseInt(param.getValue()));
                    InfUtil.savePort(modifiedRowContent, port, 1799);
                    attList = modifiedRowContent.addAsnSQField(6);
                }
                if (param.getName().equalsIgnoreCase("ATTR_ETHOVERPTN_MAC_TAG") && param.getModifyFlag()) {
                    if (attList != null) {
                        attList.add(InfUtil.saveIntAtt(1301, Integer.parseInt(param.getValue())));
                    }
                } else if (param.getName().equalsIgnoreCase("ATTR_ETHOVERPTN_MAC_VLAN")) {
                    VLANID = Integer.parseInt(param.getValue());
                    if (param.getModifyFlag()) {
                        addVLANID = true;
                    }
                } else if (param.getName().equalsIgnoreCase("ATTR_ETHOVERPTN_MAC_VLANPRIORITY")
                        && (param.getModifyFlag() || addVLANID && !param.getModifyFlag())) {
                    // The condition reduces to "priority modified or VLAN modified", and either
                    // way both attributes are sent together. Example: port=3, VLAN=100 (modified),
                    // priority=5 (unmodified) gives 13021=100 and 13022=5. If no VLAN param came
                    // first, VLANID is still -1 and -1 is sent.
                    if (attList != null) {
                        attList.add(InfUtil.saveIntAtt(13021, VLANID));
                        attList.add(InfUtil.saveIntAtt(13022,
                                Integer.parseInt(param.getValue())));
                    }

                    // Clearing the flag keeps a later unmodified priority param in the same row
                    // from sending the VLAN again.
                    addVLANID = false;
                }
            }
            sq.add(modifiedRowContent);
        }
        return reqSecond;
    }

    /**
     * Returns the result kept by the last successful apply, or null if none has succeeded yet.
     */
    public List<Map<String, Object>> getConfigInfData() {
        return configData;
    }

}
