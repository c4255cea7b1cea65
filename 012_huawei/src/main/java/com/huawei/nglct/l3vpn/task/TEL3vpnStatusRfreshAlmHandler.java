/*
 * Processes forwarded fault reports and acts only on the VRF-down fault ID; every other ID is just
 * logged. For a VRF alarm, it builds the VRF instance FDN, adding the VRF name from the report
 * parameter when the FDN names only an NE. It then checks NE-type support and the L3VPN feature.
 * The VRF's IPv4 unicast address family gets status UP when the alarm ends and DOWN otherwise.
 * Finally a background thread re-reads the VRF and its bound interfaces from the device.
 */
package com.huawei.nglct.l3vpn.task;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nelist.model.configmodel.TEConfigModelUtil;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.f_interface.emf.common.AsnForwardFaultRptList;
import com.huawei.nglct.nemgr.f_interface.emf.common.AsnForwardFaultRptStrc;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.l3vpn.fdn.L3vpnInstanceFdnParser;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.l3vpn.model.VpnInstAF;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.regex.Pattern;

import org.slf4j.Logger;

public class TEL3vpnStatusRfreshAlmHandler {

    private static final Logger LOGGER = TELogFactory.getNormalLogger();

    /**
     * A fault flag of 2 means the alarm has ended and maps to UP; any other flag value maps to
     * DOWN.
     */
    private static final int ALARM_END = 2;

    //13563    L3_VPN_INSTANCE_DOWN    VRF实例DOWN
    private static final int VRF_DOWN_FLAUTID = 13563;

    //13564    PORT_DOWN    接口DOWN
    private static final int PORT_DOWN_FLAUTID = 13564;

    /**
     * Pattern.matches needs the whole string to match, so "NE=12" matches but "NE=12,VRF=|vpnA"
     * does not.
     */
    private static final String PART_VRF_FDN_REG = "^NE=\\d+";

    /**
     * 处理告警实体，目前只处理VRF状态
     * @param req 告警实体
     */
    public void handleAlarm(AsnForwardFaultRptList req) {
        // Entries are handled one at a time in report order, each with its own database
        // transaction.
        Iterator<AsnForwardFaultRptStrc> iter = req.iterator();
        while (iter.hasNext()) {
            AsnForwardFaultRptStrc unitData = iter.next();
            int faultId = unitData.sFaultID.intValue();
            switch (faultId) {
                //处理VRFDown
                case VRF_DOWN_FLAUTID:
                    procesVrfStatusChg(unitData);
                    break;
                default:
                    LOGGER.info("is not correct alarm!" + faultId);
                    break;
            }
        }
    }

    /**
     * 处理VRF实例的DOWN与UP
     * @param rptData VRF的告警包含VRF的名称及告警标识
     */
    private void procesVrfStatusChg(AsnForwardFaultRptStrc rptData) {
        LOGGER.info("start process vrf status change!");
        Collection<VpnInstAF> vrfAFs = new LinkedList<>();
        L3vpnInstanceFdnParser parser = new L3vpnInstanceFdnParser();
        String l3vpnFdn = StringUtil.globalString(rptData.strFdn);
        // For example, strFdn "NE=12" with strPara "vpnA" becomes "NE=12,VRF=|vpnA".
        if (Pattern.matches(PART_VRF_FDN_REG, l3vpnFdn)) {
            String str1 = ",VRF=|";
            l3vpnFdn = l3vpnFdn + str1
                + StringUtil.globalString(rptData.strPara);
        }
        // The parsed instance supplies the device ID for both support checks and the keys for the
        // address family below.
        L3vpnInstance vrf = parser.getIndexMo(l3vpnFdn);
        if (!TESpecialAttrMgr.getInstance().isNESupport(vrf.getDevID(), "TE_FUNC_CFG_NE_L3ATTR",
            "NE_ATTR_SUPPORT_PROCESS_ONRECEIVENEMSG")) {
            LOGGER.info("this ne type do not support!" + vrf.getDevID());
            return;
        }
        boolean l3vpnSupport = TEConfigModelUtil.isSupportFeature(vrf.getDevID(), "FEATURE_ATTR_L3VPN");
        if (!l3vpnSupport) {
            TELogFactory.getNormalLogger().info("device don't support L3VPN yet:{}", vrf.getDevID());
            return;
        }
        LOGGER.info("the vrf fdn is " + l3vpnFdn);
        int faultFlag = rptData.cFaultFlag.intValue();
        LOGGER.info("the vrf alarm status is " + faultFlag);
        VpnInstAF vrfAF = new VpnInstAF();
        TETransL3StatusPublicProc stausPbulcProc = new TETransL3StatusPublicProc();
        // Copies the VRF's keys onto the new address-family MO so it identifies that VRF's child;
        // only the IPv4 unicast family is updated.
        stausPbulcProc.setChildMoKeyByParentMo(vrfAF, vrf);
        vrfAF.setAfType(VpnInstAF.AF_TYPE_ENUM.IPV4UNI);
        vrf.addVpnInstAFs(Arrays.asList(vrfAF));
        vrfAF.setVrfStatus(
            (faultFlag == ALARM_END) ? VpnInstAF.VRF_STATUS_ENUM.UP : VpnInstAF.VRF_STATUS_ENUM.DOWN);
        vrfAFs.add(vrfAF);
        if (vrfAFs.isEmpty()) {
            return;
        }
        // updateStatusByMoType commits this context on success, rolls it back on failure, and ends
        // the transaction on every path.
        Context context = new Context();
        IMOChangeRecord<VpnInstAF> record = context.addChangeRecord(VpnInstAF.class);
        for (VpnInstAF tempVrfAF : vrfAFs) {
            record.addModify(tempVrfAF, Arrays.asList("vrfStatus"));
        }
        stausPbulcProc.updateStatusByMoType(VpnInstAF.class, context);
        //异步从设备刷新VRF及其绑定接口的状态
        stausPbulcProc.new RreshL3vpnStatusThread(l3vpnFdn).start();
        LOGGER.info("end process vrf status change!");
    }

}
