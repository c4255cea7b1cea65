/*
 * Applies a successful IGMP snooping base-settings change to the stored service container of a
 * network element. perfomWNEMgrBussinessProcess first asks getOperSuccessIDList for the serviceIDs
 * the reply did not report as failed, then loads the container. For each request row with such an
 * ID it finds the base object through getIGMPBaseObj and copies the row's given fields into it
 * with processIGMPBaseMo. The whole container is then written back. Nothing is written when no
 * service succeeded or no container exists; an exception raised after the success list is built is
 * logged and swallowed.
 */
package com.huawei.nglct.nemgr.ip.ptn.snooping.beanplugin;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TEWNEMgrBusinessInterface;
import com.huawei.nglct.po.embeddednemgrmo.ptn.TEEthPtnSrvContainer;
import com.huawei.nglct.po.embeddednemgrmo.ptn.TEPtnEtreeIGMPSnpBaseMOPO;
import com.huawei.nglct.util.string.TEStringUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class TEModifyIGMPBaseInfoBeanPlugin implements TEWNEMgrBusinessInterface {

    @Override
    public void perfomWNEMgrBussinessProcess(final int neID, final Datainterface inputData,
            final Datainterface outputData) {
        // 获取操作成功的业务ID
        List<String> operSuccessSrvIDList = getOperSuccessIDList(inputData, outputData);
        // With no successful service, the container is neither loaded nor saved.
        if (operSuccessSrvIDList.isEmpty()) {
            return;
        }
        try {

            TEEthPtnSrvContainer container = TEIGMPSnoopingDbMgr.getContainer(neID);
            if (null == container) {
                return;
            }
            Set<TEPtnEtreeIGMPSnpBaseMOPO> igmpBaseObjList = container.getPtnEtreeIGMPSnpBaseList();

            // Rows are walked by index so that the same index can be passed to processIGMPBaseMo,
            // which fetches the row again itself.
            int size = inputData.getBussinessParams().getRowParamsCount();
            for (int i = 0; i < size; i++) {
                final RowParams rowParams = inputData.getBussinessParams().getRowParams(i);
                final Param indexIDParam = rowParams == null ? null : rowParams.getParam("serviceID");
                // 只更新操作成功的业务
                if (!TEStringUtils.isParamEmpty(indexIDParam)
                        && operSuccessSrvIDList.contains(indexIDParam.getValue())) {
                    long indexID = Long.parseLong(indexIDParam.getValue());
                    TEPtnEtreeIGMPSnpBaseMOPO igmpBaseMOPO = getIGMPBaseObj(igmpBaseObjList,
                            indexID);
                    // A successful service that has no base object in the container is skipped,
                    // and no object is created for it.
                    if (null != igmpBaseMOPO) {
                        processIGMPBaseMo(inputData, i, igmpBaseMOPO);
                    }
                }
            }
            // The container is saved whenever the success list was non-empty, even if no row found
            // a matching base object.
            TEIGMPSnoopingDbMgr.updateContainerToDB(neID, container);
        } catch (Exception e) {
            TELogFactory.getNormalLogger()
                    .error("operate igmpsnooping DB: delete igmpsnooping failed!");

        }

    }

    /**
     * Copies each parameter that is present and non-empty into its field of the base object, and
     * missing parameters leave the stored value. A row carrying only rtAgeTime changes just the
     * aging time. Values must be integers, otherwise Integer.valueOf throws and the caller's catch
     * skips the save.
     */
    private void processIGMPBaseMo(Datainterface inputData, int i,
            TEPtnEtreeIGMPSnpBaseMOPO igmpBaseMOPO) {
        RowParams rowParam = inputData.getBussinessParams().getRowParams(i);

        final Param enableStateParam = rowParam.getParam("enableState");
        if (!TEStringUtils.isParamEmpty(enableStateParam)) {
            igmpBaseMOPO.setEnableStatus(Integer.valueOf(enableStateParam.getValue()));

        }

        final Param rtAgeTimeParam = rowParam.getParam("rtAgeTime");
        if (!TEStringUtils.isParamEmpty(rtAgeTimeParam)) {
            igmpBaseMOPO.setAgingTime(Integer.valueOf(rtAgeTimeParam.getValue()));
        }

        final Param maxNRSPTimeParam = rowParam.getParam("maxNRSPTime");
        if (!TEStringUtils.isParamEmpty(maxNRSPTimeParam)) {
            igmpBaseMOPO.setMaxNotRspTime(Integer.valueOf(maxNRSPTimeParam.getValue()));

        }
        final Param maxGrpNumParam = rowParam.getParam("maxGrpNum");
        if (!TEStringUtils.isParamEmpty(maxGrpNumParam)) {
            igmpBaseMOPO.setMaxGroupAllowTime(Integer.valueOf(maxGrpNumParam.getValue()));
        }
        final Param maxMemNumParam = rowParam.getParam("maxMemNum");
        if (!TEStringUtils.isParamEmpty(maxMemNumParam)) {
            igmpBaseMOPO.setMaxMembAllowTime(Integer.valueOf(maxMemNumParam.getValue()));
        }
        final Param mappingenableParam = rowParam.getParam("mappingenable");
        if (!TEStringUtils.isParamEmpty(mappingenableParam)) {
            igmpBaseMOPO.setSSMMappingEn(Integer.valueOf(mappingenableParam.getValue()));

        }

        final Param robustnessvarParam = rowParam.getParam("robustnessvar");
        if (!TEStringUtils.isParamEmpty(robustnessvarParam)) {
            igmpBaseMOPO.setRobustVariable(Integer.valueOf(robustnessvarParam.getValue()));

        }

        final Param intervalParam = rowParam.getParam("interval");
        if (!TEStringUtils.isParamEmpty(intervalParam)) {
            igmpBaseMOPO.setQueryInterval(Integer.valueOf(intervalParam.getValue()));

        }

        final Param rspintervalParam = rowParam.getParam("rspinterval");
        if (!TEStringUtils.isParamEmpty(rspintervalParam)) {
            igmpBaseMOPO.setQueryRspInterval(Integer.valueOf(rspintervalParam.getValue()));
        }
    }

    /**
     * Returns the request's serviceID strings minus those named in the reply's row errors,
     * comparing exact text, so "07" and "7" count as different IDs. Code 2 gives an empty list,
     * which stops the caller. Code 1 collects the failures, and other codes treat every row with a
     * serviceID as successful. Request rows without a serviceID are logged and left out, and a
     * serviceID repeated in the request appears repeatedly in the result.
     */
    private static List<String> getOperSuccessIDList(final Datainterface inputData,
            final Datainterface outputData) {
        // 操作失败的业务ID列表
        List<String> errorIDList = new ArrayList<String>();
        // 操作成功的业务ID列表
        List<String> operateIDList = new ArrayList<String>();
        int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        if (errorCode == 2) {
            TEIGMPSnoopingDbMgr.normalLogger
                    .error("operate igmp base:fail and not save data to DB");
            return operateIDList;
        }
        if (errorCode == 1) {
            // 收集操作失败的业务ID
            BussinessParams outBusinessparams = outputData.getBussinessParams();

            int errorRowLen = outBusinessparams.getRowParamsCount();
            for (int errorRow = 0; errorRow < errorRowLen; errorRow++) {
                RowErrors[] rowErrors = outputData.getBussinessParams().getRowParams(errorRow)
                        .getRowErrors();
                for (RowErrors rowError : rowErrors) {
                    if (rowError.getParam("serviceID") != null) {
                        errorIDList.add(rowError.getParam("serviceID").getValue());
                    }
                }
            }
        }

        BussinessParams businessparams = inputData.getBussinessParams();
        String id = "";
        int rowlen = businessparams.getRowParamsCount();
        for (int row = 0; row < rowlen; row++) {
            RowParams rowparams = businessparams.getRowParams(row);
            if ((rowparams != null) && (rowparams.getParam("serviceID") != null)) {
                id = rowparams.getParam("serviceID").getValue();
                if (!errorIDList.contains(id)) {
                    operateIDList.add(id);
                }

            }
            else {
                TEIGMPSnoopingDbMgr.normalLogger.error("getOperSuccessIDList serviceID is null");
            }
        }

        return operateIDList;
    }

    /**
     * Scans the set in iteration order and returns the first object whose service ID equals
     * indexID, or null when none does.
     */
    private TEPtnEtreeIGMPSnpBaseMOPO getIGMPBaseObj(Set<TEPtnEtreeIGMPSnpBaseMOPO> igmpBaseObjList,
            long indexID) {
        Iterator<TEPtnEtreeIGMPSnpBaseMOPO> ssmObjIterator = igmpBaseObjList.iterator();
        TEPtnEtreeIGMPSnpBaseMOPO igmpBaseMOPO = null;
        TEPtnEtreeIGMPSnpBaseMOPO igmpBaseMOPOTemp = null;
        while (ssmObjIterator.hasNext()) {
            igmpBaseMOPOTemp = ssmObjIterator.next();
            if (igmpBaseMOPOTemp.getServiceID() == indexID) {
                igmpBaseMOPO = igmpBaseMOPOTemp;
                break;
            }
        }
        return igmpBaseMOPO;
    }

}
