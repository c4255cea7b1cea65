/*
 * Builds the list of device query commands needed to read a pseudowire's advanced attributes,
 * chosen by the pwdomain value of the first input row. The basic PW query always comes first. ATM,
 * CES and ETH each add their own follow-up queries, and any other non-empty domain gets only the
 * basic one. The command names are then converted into protocol operations for the given NE.
 */
package com.huawei.nglct.nemgr.ip.ptn.mpls;

import com.huawei.core.util.string.StringUtil;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;

import java.util.ArrayList;

/**
 * 查询PWAdvancedInfo
 */
public class TEQueryPWAdvancedAttrBean extends TENEExplorerBean {
    private static final String PW_DOMAIN_ATM = "ATM";

    private static final String PW_DOMAIN_CES = "CES";

    private static final String PW_DOMAIN_ETH = "ETH";

    /**
     * getOperation
     *
     * @param neid
     *            neid
     * @param subFunc
     *            subFunc
     * @param inputData
     *            inputData
     * @param memeryData
     *            memeryData
     * @return ArrayList
     */
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData) {
        ArrayList operList = new ArrayList();
        // Only row 0 is read, and its domain string decides which follow-up commands are added
        // below.
        String cipherDomain = inputData.getBussinessParams().getRowParams(0).getParam("pwdomain").getValue();
        // With no domain the empty list is returned at once and no conversion is attempted, so
        // nothing is queried.
        if (cipherDomain == null || cipherDomain.equals("")) {
            return operList;
        }
        // 所有域共有，获取PW基本数据
        operList.add("NSCMD_PTN_MPLS_PW_GET_PW");
        if (PW_DOMAIN_ATM.equals(cipherDomain)) {
            // 获取PW域为ATM时，需要获取PWCW、PWVCCV、ATM_CONCAT
            operList.add("NSCMD_PTN_MPLS_PW_GET_CW");
            operList.add("NSCMD_PTN_MPLS_PW_GET_VCCV");
            operList.add("NSCMD_PTN_MPLS_PW_GET_ATM_CONCAT");
        } else if (PW_DOMAIN_CES.equals(cipherDomain)) {
            // 获取PW域为CES时，需要获取CES_RTPEN、CES_JITTER、CES_LOADTIME、ENCAPCES_CLKMODE、CES_EMULPARA
            TENE ne = TENEListMgr.getInstance().getNE(neid);
            String neVersion = ne.getHostVersion();
            operList.add("NSCMD_PTN_MPLS_PW_GET_CES_RTPEN");
            operList.add("NSCMD_PTN_MPLS_PW_GET_CES_JITTER");
            operList.add("NSCMD_PTN_MPLS_PW_GET_CES_LOADTIME");
            operList.add("NSCMD_PTN_MPLS_PW_GET_ENCAPCES_CLKMODE");
            operList.add("NSCMD_PTN_MPLS_PW_GET_CES_EMULPARA");
            // String.compareTo compares character by character, not numerically, so VCCV is added
            // only when the host version string sorts at or after the bound built from 5, 76, 01
            // and 40, and strictly before the bound ending in 99.
            if (neVersion.compareTo(StringUtil.concatStringWithDot("5", "76", "01", "40")) >= 0
                    && neVersion.compareTo(StringUtil.concatStringWithDot("5", "76", "01", "99")) < 0) {
                operList.add("NSCMD_PTN_MPLS_PW_GET_VCCV");
            }

        } else if (PW_DOMAIN_ETH.equals(cipherDomain)) {
            // 获取PW域为Ethernet时，需要获取PWCW、PWVCCV、ETH_REQVLAN
            operList.add("NSCMD_PTN_MPLS_PW_GET_CW");
            operList.add("NSCMD_PTN_MPLS_PW_GET_VCCV");
            operList.add("NSCMD_PTN_MPLS_PW_GET_ETH_REQVLAN");
        }

        try {
            // Any failure during conversion is logged and returns an empty list instead of
            // reaching the caller.
            return TEDataConverter.convertToOperation(subfunc, inputData, neid, operList);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            return new ArrayList();
        }
    }

}
