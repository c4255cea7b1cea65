/*
 * Fills an SR-TE tunnel query template with empty info placeholders that choose which related VPN
 * and pseudowire objects get loaded with it. A single instance is reached through getInstance.
 */
package com.huawei.vmf.adapter.mpls.dao;

import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.srte.L3vpnInfo;
import com.huawei.vmf.adapter.fservice.mpls.model.srte.LdpPwInfo;
import com.huawei.vmf.adapter.fservice.mpls.model.srte.StaticPwInfo;
import com.huawei.vmf.adapter.fservice.mpls.model.srte.SwitchPwInfo;
import com.huawei.vmf.adapter.fservice.mpls.model.srte.VplsLdpPwInfo;

import java.util.Arrays;

public class MplsDevDaoExt {

    private MplsDevDaoExt() {};

    /**
     * 获取单例
     * 
     * @return 单例
     */
    public final static MplsDevDaoExt getInstance() {
        // The holder class is initialized only on the first call, so the instance is created
        // lazily and only once.
        return MplsDevDaoExtSingleton.INSTANCE;
    }

    /**
     * 单例持有类
     * 
     */
    private static final class MplsDevDaoExtSingleton {
        private static final MplsDevDaoExt INSTANCE = new MplsDevDaoExt();
    };

    /**
     * 组装LoadVpnTunnel 需要的load条件
     * 
     * @param temp
     * @param queryType 0-全部查询，1-查询L3vpn , 2-查询VsiPw,3-查询VcPw
     */
    public void buildLoadVpnTunnelCondition(SrTeTunnel temp, int queryType) {

        if (null == temp) {
            return;
        }

        // mpls隧道需要加载L3vpn
        if (queryType == 0 || queryType == 1) {
            L3vpnInfo info = new L3vpnInfo();
            // Only the L3VPN placeholder gets the device and VR IDs copied; the pseudowire
            // placeholders are left empty.
            AsnTranslatorUtil.copyDevAndVrId(temp, info);
            temp.addL3vpnInfos(Arrays.asList(info));
        }

        // mpls隧道需要查询vsilpw
        if (queryType == 0 || queryType == 2) {
            VplsLdpPwInfo pwInfo = new VplsLdpPwInfo();
            temp.addVplsLdpPwInfos(Arrays.asList(pwInfo));
        }

        // mpls隧道需要查询ldppw,switchpw,staticpw
        if (queryType == 0 || queryType == 3) {

            LdpPwInfo pwInfo = new LdpPwInfo();
            temp.addLdpPwInfos(Arrays.asList(pwInfo));

            SwitchPwInfo switchPwInfo = new SwitchPwInfo();
            temp.addSwitchPwInfos(Arrays.asList(switchPwInfo));

            StaticPwInfo staticPwInfo = new StaticPwInfo();
            temp.addStaticPwInfos(Arrays.asList(staticPwInfo));
        }

    }
}
