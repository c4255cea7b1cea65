/*
 * Stores the IGMP snooping base settings returned by a query for one network element.
 * perfomWNEMgrBussinessProcess turns the output rows into base objects through
 * constructIGMPBaseObj. It then loads that element's container through TEIGMPSnoopingDbMgr, or
 * makes a new one if none is stored, replaces the container's base list with the new objects and
 * writes it back. Any exception is caught and logged, so a failure before updateContainerToDB
 * leaves nothing written.
 */
package com.huawei.nglct.nemgr.ip.ptn.snooping.beanplugin;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TEWNEMgrBusinessInterface;
import com.huawei.nglct.po.embeddednemgrmo.ptn.TEEthPtnSrvContainer;
import com.huawei.nglct.po.embeddednemgrmo.ptn.TEPtnEtreeIGMPSnpBaseMOPO;
import com.huawei.nglct.util.string.TEStringUtils;

import java.util.ArrayList;
import java.util.List;

public class TEQueryIGMPBaseInfoBeanPlugin implements TEWNEMgrBusinessInterface {
    /**
     * Rows whose igmpversion differs from this value are dropped; for example, a row reporting 2
     * yields no object.
     */
    private static final int IGMPVERSION_V3 = 3;

    @Override
    public void perfomWNEMgrBussinessProcess(int neID, Datainterface inputData, Datainterface outputData) {
        // With no output or no rows there is nothing to store, so the stored container is left as
        // it is.
        if (outputData == null || outputData.getBussinessParams() == null
                || outputData.getBussinessParams().getRowParams() == null) {
            return;
        }

        try {
            // Rows are parsed before the container is read, so a row with a bad required value
            // throws here and nothing is written for this element.
            List<TEPtnEtreeIGMPSnpBaseMOPO> baseObjMOPO = constructIGMPBaseObj(outputData);
            TEEthPtnSrvContainer container = TEIGMPSnoopingDbMgr.getContainer(neID);
            if (null == container) {
                container = new TEEthPtnSrvContainer();
            }
            // Clearing before adding makes this a full replacement: base entries absent from this
            // query are removed, and a query with no version 3 rows stores an empty list.
            container.getPtnEtreeIGMPSnpBaseList().clear();
            container.getPtnEtreeIGMPSnpBaseList().addAll(baseObjMOPO);
            TEIGMPSnoopingDbMgr.updateContainerToDB(neID, container);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("operate igmpsnooping DB: delete igmpsnooping failed!");
        }
    }

    private List<TEPtnEtreeIGMPSnpBaseMOPO> constructIGMPBaseObj(Datainterface outputData) {
        List<TEPtnEtreeIGMPSnpBaseMOPO> baseMOList = new ArrayList<TEPtnEtreeIGMPSnpBaseMOPO>();
        for (RowParams row : outputData.getBussinessParams().getRowParams()) {
            TEPtnEtreeIGMPSnpBaseMOPO baseObj = new TEPtnEtreeIGMPSnpBaseMOPO();
            // The version is parsed first so that rows of other versions are skipped before their
            // other params are read.
            int version = Integer.valueOf(row.getParam("igmpversion").getValue()).intValue();
            if (version != IGMPVERSION_V3) {
                continue;
            }
            // These required values are parsed without an emptiness check, so a missing or
            // non-numeric value throws and discards the whole query result, not just this row.
            baseObj.setServiceID(Long.parseLong(row.getParam("serviceID").getValue()));
            baseObj.setMaxGroupAllowTime(Integer.valueOf(row.getParam("maxGrpNum").getValue())
                    .intValue());
            baseObj.setMaxMembAllowTime(Integer.valueOf(row.getParam("maxMemNum").getValue())
                    .intValue());
            baseObj.setEnableStatus(Integer.valueOf(row.getParam("enableState").getValue())
                    .intValue());

            // The interval, response interval, robustness and mapping fields are optional; when a
            // param is empty its setter is not called and the new object keeps its initial value.
            if (!TEStringUtils.isParamEmpty(row.getParam("interval"))) {
                baseObj.setQueryInterval(Integer.valueOf(row.getParam("interval")
                        .getValue()).intValue());
            }
            if (!TEStringUtils.isParamEmpty(row.getParam("rspinterval"))) {
                baseObj.setQueryRspInterval(Integer.valueOf(row.getParam("rspinterval")
                        .getValue()).intValue());
            }

            if (!TEStringUtils.isParamEmpty(row.getParam("robustnessvar"))) {
                baseObj.setRobustVariable(Integer.valueOf(row.getParam("robustnessvar")
                        .getValue()).intValue());
            }
            if (!TEStringUtils.isParamEmpty(row.getParam("mappingenable"))) {
                baseObj.setSSMMappingEn(Integer.valueOf(row.getParam("mappingenable")
                        .getValue()).intValue());
            }
            baseObj.setVersion(version);

            baseObj.setAgingTime(Integer.valueOf(row.getParam("rtAgeTime").getValue()).intValue());
            baseObj.setMaxNotRspTime(Integer.valueOf(row.getParam("maxNRSPTime").getValue()).intValue());
            baseObj.setRouterPortEn(baseObj.getRouterPortEn());

            baseMOList.add(baseObj);
        }
        return baseMOList;
    }
}
