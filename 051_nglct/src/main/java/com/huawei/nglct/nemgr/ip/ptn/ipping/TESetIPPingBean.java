/*
 * Prepares IP ping settings before the base class builds operations. For each input row, a status
 * value is turned into localized text from a language-specific ini resource and stored as
 * statuslog. Each of ip, mask, nextip and nextmask is copied into a "<name>log" param and then
 * replaced by its integer form.
 */
package com.huawei.nglct.nemgr.ip.ptn.ipping;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.convertor.IPAddressUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;

public class TESetIPPingBean extends TECommonWriteLogBean {

    /**
     * Read once when the class loads, so later language changes do not affect the resource path.
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();

    private static final String BASE_PATH = "ip" + File.separator + "ptn" + File.separator +
            "res" + File.separator;

    /**
     * With LANGUAGE "en", this resolves to ip/ptn/res/ipping/ippingres_en.ini, using the platform
     * separator.
     */
    private static final String STRING_SOURCE = BASE_PATH + "ipping" + File.separator + "ippingres_" +
            LANGUAGE + ".ini";

    /**
     * Reassigned on every getOperation call for the given neid, so it reflects the most recent
     * call.
     */
    TEResourceUtil resourceUtil;

    @Override
    public ArrayList getOperation(final int neid, final SubFunc subFunc,
            final Datainterface inputData, final Datainterface memeryData) {
        BussinessParams business = inputData.getBussinessParams();
        RowParams row = null;
        resourceUtil = TEGetFilePath.getResource(neid, STRING_SOURCE);

        int len = business.getRowParamsCount();
        for (int i = 0; i < len; i++) {
            row = business.getRowParams(i);

            // The lookup key is "status_" plus the value; for example, status "1" looks up
            // "status_1".
            if (null != row.getParam("status")) {
                String status = "status_" + row.getParam("status").getValue();
                row.addParam("statuslog", resourceUtil.getString(status));
            }

            // 分别转换IP和MASK
            refreshIPAddressParam(row, "ip");
            refreshIPAddressParam(row, "mask");
            refreshIPAddressParam(row, "nextip");
            refreshIPAddressParam(row, "nextmask");
        }

        // The base class receives the rows with their log params added and their addresses in
        // integer form.
        return super.getOperation(neid, subFunc, inputData, memeryData);
    }

    private void refreshIPAddressParam(final RowParams row, final String name) {
        Param ipParam = row.getParam(name);
        if (ipParam != null && ipParam.getValue() != null) {
            // The readable string is copied before setValue, so the log param keeps the text form
            // and not the converted integer.
            row.addParam(name + "log", ipParam.getValue());
            ipParam.setValue(String.valueOf(IPAddressUtil.convertIPStrToInt(ipParam.getValue())));
        }
    }
}
