/*
 * Handles a WDM interface query request by picking a query bean from the request parameters and
 * passing the whole request on to it unchanged. createBean reads neid and slotid from the first
 * parameter row. In integrated status, a DT-version request, a board type that supports sub cards,
 * or a query flag of 1 selects TEQueryWDMInfOnIBean, any other query flag selects TEGetWDMInfBean,
 * and outside integrated status the plain TEQueryWDMInfBean is used.
 */
package com.huawei.nglct.nemgr.ngwdm.wdminterface;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.trans.cpportmgr.httpfunc.bd05boardgrah.TEBD05FInterUtil;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgQueryBean;

/**
 * a bean of query wdmpi
 */
public class TEQueryWDMInterBean extends TEGenCfgQueryBean {
    /* queryflag为 1 表示从网元查询 */
    private static final int QUERY_FROM_NE = 1;

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
                                                 Datainterface inputData, Datainterface memeryData, String user,
                                                 String ipAddress) {
        // A new bean is created for every request, so no query state is shared between calls.
        TEQueryWDMInfBean bean = createBean(inputData);
        return bean.performBussinessProcess(neid, subFunc, inputData,
                memeryData, user, ipAddress);
    }

    private TEQueryWDMInfBean createBean(Datainterface inputData) {
        TEQueryWDMInfBean bean = null;
        // First parameter row must carry numeric neid and slotid values; a missing or non-numeric
        // value makes this throw before any bean is chosen.
        int tmpNeId = Integer.parseInt(
                inputData.getBussinessParams()
                        .getRowParams(0)
                        .getParam("neid")
                        .getValue());
        int tmpSlotId = Integer.parseInt(
                inputData.getBussinessParams()
                        .getRowParams(0)
                        .getParam("slotid")
                        .getValue());
        if (TESysManagerBean.getInstance()
                .isIntegratedStatus()) {
            boolean isDTVersion = validateIsDTVersion(inputData);
            // Board type comes from the configuration data for the parsed NE and slot; the
            // DT-version flag is checked first, so it alone is enough to pick the on-NE query
            // bean.
            if ((isDTVersion) || (TEBD05FInterUtil.isSupportSubCard(
                    TEConfigurationDataMgr.getInstance()
                            .getBoardType(tmpNeId, tmpSlotId)))) {
                bean = new TEQueryWDMInfOnIBean();
            } else if (QUERY_FROM_NE == getQueryFlag(inputData)) {
                bean = new TEQueryWDMInfOnIBean();
            } else {
                bean = new TEGetWDMInfBean();
            }
        } else {
            bean = new TEQueryWDMInfBean();
        }

        return bean;
    }

    /**
     * Only the exact string "true" gives true; a null input, no rows, a missing parameter, a null
     * value, "undefined" or any other text all give false.
     */
    private boolean validateIsDTVersion(Datainterface inputData) {
        boolean isDTVersion = false;
        if (null != inputData) {
            BussinessParams bussiness = inputData
                    .getBussinessParams();
            if ((null != bussiness) && (0 < bussiness.getRowParamsCount())) {
                Param param = bussiness.getRowParams(0)
                        .getParam("isDTVersion");
                if (null != param) {
                    String flagStr = param.getValue();
                    if (flagStr != null && !flagStr.equals("undefined")) {
                        isDTVersion = flagStr.equals("true");
                    }
                }
            }
        }
        return isDTVersion;
    }

    /**
     * get the queryflag from the first row of the input params, 1 if it is
     * not given.
     */
    protected int getQueryFlag(Datainterface inputData) {
        // Defaults to 1, the from-NE value, when the input, its parameters, its first row or the
        // queryflag parameter is missing.
        int queryFlag = 1;
        if (null != inputData) {
            BussinessParams bussiness = inputData
                    .getBussinessParams();
            if ((null != bussiness) && (0 < bussiness.getRowParamsCount())) {
                Param param = bussiness.getRowParams(0)
                        .getParam("queryflag");
                if (null != param) {
                    String flagStr = param.getValue();
                    // A present but non-numeric or null value makes parseInt throw rather than
                    // fall back to the default.
                    queryFlag = Integer.parseInt(flagStr);
                }
            }
        }
        return queryFlag;
    }
}
