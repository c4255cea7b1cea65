/*
 * Applies heart-detect settings (enable status and period for the east and west ring ports) to the
 * ERPS instances named in a modify request. handleRequestImpl checks that each element's NE exists
 * and is connected. setErpsHeartDetect then builds parameter rows from the element's port FDNs and
 * extra attributes, resolves a sub-function and its manager bean, and runs the business process on
 * the device. Errors pass through two instance lists: errInfo holds the row errors of the latest
 * call, and errInfoList gathers every error of the request for the overall response result.
 */
package com.huawei.nglct.nemgr.ip.ptn.e2e.erps;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSDetail;
import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSModifyReq;
import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSModifyRsp;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.explorer.beanplugin.TEBeanPluginIF;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.ip.ptn.e2e.erps.util.TEE2EErpsUtil;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.sysmanager.TESysManagerBean;

import java.util.ArrayList;
import java.util.List;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;


public class TEE2EERPSHeartDetectSetHandler extends TEWNEMgrHandler {
    private static final Logger LOG = TELogFactory.getE2ELogger();

    /**
     * Gathers errors for the whole request: missing or unconnected NEs from handleRequestImpl and
     * every device row error from setErpsHeartDetect. When it is non-empty it becomes the
     * response's top-level error list.
     */
    private QAsnErrInfoList errInfoList = new QAsnErrInfoList();

    /**
     * Holds only the row errors of the most recent setErpsHeartDetect call, so handleRequestImpl
     * can copy them into that element's own result.
     */
    private QAsnErrInfoList errInfo = new QAsnErrInfoList();


    private static final String EAST_ENABLE_STATUS = "eastTestEnableStatus";

    private static final String EAST_PERIOD = "eastTestPeriod";

    private static final String WEST_ENABLE_STATUS = "westTestEnableStatus";

    private static final String WEST_PERIOD = "westTestPeriod";

    /**
     * Always returns 0, and reports success or failure through rsp.result and each element's
     * poResult. Elements whose NE is missing or not connected are recorded in errInfoList and
     * skipped, so they never appear in rsp.erpsList. Every processed element is returned with its
     * own result.
     */
    public int handleRequestImpl(FStruct qReq, FStruct qRsp, TaskMgr tm) {
        LOG.info("handleRequestImpl: handle QAsnERPSModifyReq heart detect begin.");

        QAsnERPSModifyReq req = (QAsnERPSModifyReq) qReq;
        QAsnERPSModifyRsp rsp = (QAsnERPSModifyRsp) qRsp;

        // Starts as success and is overwritten after the loop only if some error was gathered.
        rsp.result.result = 0;
        if (req == null || req.erpsList.isEmpty()) {
            LOG.info("handleRequestImpl: QAsnERPSModifyReq.heartdetect is empty!");
            return 0;
        }

        List<Integer> notExistNeIdLogList = new ArrayList<Integer>();
        List<Integer> notConnectNeIdLogList = new ArrayList<Integer>();

        int size = req.erpsList.size();
        for (int i = 0; i < size; i++) {
            QAsnERPSDetail erpsDetail = (QAsnERPSDetail) req.erpsList.get(i);
            // Each element gets a fresh result and error list, so entries from an earlier element
            // cannot show up in this one.
            erpsDetail.poResult = new QAsnErrInfoReturn();
            erpsDetail.poResult.errList = new QAsnErrInfoList();
            int neID = erpsDetail.neID;
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            if (null == ne) {
                QAsnErrInfo errorInfos = new QAsnErrInfo();
                errorInfos.objID.add(neID);
                errorInfos.errCode = 1090596385;
                errInfoList.add(errorInfos);
                notExistNeIdLogList.add(neID);
                continue;
            }

            // A non-zero connection result is passed on unchanged as the error code for this NE.
            int colresult = TEHandleSbiInfo.getInstance().handleSBIConnectOnInter2(neID);
            if (colresult != 0) {
                QAsnErrInfo errorInfos = new QAsnErrInfo();
                errorInfos.objID.add(neID);
                errorInfos.errCode = colresult;
                errInfoList.add(errorInfos);
                notConnectNeIdLogList.add(neID);
                continue;
            }

            // The ERPS ID is parsed from the instance's FDN. Together with the NE ID it keys every
            // parameter row sent to the device.
            int erpsid = TEE2EErpsUtil.getErpsID(new String(erpsDetail.erpsKey.strFDN));
            int result = setErpsHeartDetect(neID, erpsid, erpsDetail);
            erpsDetail.poResult.result = 0;
            if (result != 0) {
                erpsDetail.poResult.result = 1090650122;
                // errInfo was filled by the setErpsHeartDetect call just above, so only this
                // element's row errors are attached.
                erpsDetail.poResult.errList.addAll(errInfo);
            }
            rsp.erpsList.add(erpsDetail);
        }


        // The overall result becomes an error if any element failed, even when other elements
        // succeeded.
        if (errInfoList.size() > 0) {
            rsp.result.errList = errInfoList;
            rsp.result.result = 1090650122;
        }

        LOG.info("handleRequestImpl: handle QAsnERPSModifyReq heart detect end.");

        return 0;
    }

    /**
     * Returns the device's error code, or 0 for a null element, or a fixed error code when no
     * sub-function can be created. A non-numeric error code from the device makes Integer.parseInt
     * throw NumberFormatException.
     */
    private int setErpsHeartDetect(int neID, int erpsID, QAsnERPSDetail erpsDetail) {
        int error = 0;
        if (null == erpsDetail) {
            return error;
        }

        Datainterface din = new Datainterface();
        BussinessParams bus = new BussinessParams();
        din.setBussinessParams(bus);

        boolean isEastPortFlag = true;

        // each port carries two extra attributes: enable status and period
        int size = erpsDetail.poExAttrList.size() / 2;
        // Example: with four extra attributes, two rows are built. The first row carries the east
        // port's parameters followed by the west port's, and the second carries only the west
        // port's, because isEastPortFlag is cleared after the first pass. With no extra attributes
        // no row is built, yet the business process still runs.
        for (int i = 0; i < size; i++) {
            RowParams rowParam = new RowParams();
            bus.addRowParams(rowParam);
            Param param = null;
            param = new Param("neid", String.valueOf(neID));
            rowParam.addParam(param);
            param = new Param("erpsid", String.valueOf(erpsID));
            rowParam.addParam(param);

            String portIndexFdn = null;
            String slotID = null;
            String portID = null;
            if (erpsDetail.poEastPortIndex != null && isEastPortFlag) {
                portIndexFdn = new String(erpsDetail.poEastPortIndex.strFDN);
                // An empty FDN adds no port parameters, which leaves the row with only the NE and
                // ERPS IDs.
                if (!portIndexFdn.isEmpty()) {
                    slotID = String.valueOf(TEE2EErpsUtil.getSlotIDFormPortIndex(portIndexFdn));
                    portID = TEE2EErpsUtil.getFdnPortIDFormPortIndex(erpsDetail.poEastPortIndex.strFDN);

                    param = new Param("slotid", slotID);
                    rowParam.addParam(param);
                    param = new Param("subslotid", String.valueOf(255));
                    rowParam.addParam(param);
                    param = new Param("portid", portID);
                    rowParam.addParam(param);
                    // If no extra attribute has this name, the parameter value is null.
                    param = new Param("detecteable", getHeartDetect(EAST_ENABLE_STATUS, erpsDetail));
                    rowParam.addParam(param);
                    param = new Param("detectperiod", getHeartDetect(EAST_PERIOD, erpsDetail));
                    rowParam.addParam(param);
                }
                isEastPortFlag = false;
            }

            if (erpsDetail.poWestPortIndex != null) {
                portIndexFdn = new String(erpsDetail.poWestPortIndex.strFDN);
                if (!portIndexFdn.isEmpty()) {
                    slotID = String.valueOf(TEE2EErpsUtil.getSlotIDFormPortIndex(portIndexFdn));
                    portID = TEE2EErpsUtil.getFdnPortIDFormPortIndex(erpsDetail.poWestPortIndex.strFDN);

                    param = new Param("slotid", slotID);
                    rowParam.addParam(param);
                    param = new Param("subslotid", String.valueOf(255));
                    rowParam.addParam(param);
                    param = new Param("portid", portID);
                    rowParam.addParam(param);
                    param = new Param("detecteable", getHeartDetect(WEST_ENABLE_STATUS, erpsDetail));
                    rowParam.addParam(param);
                    param = new Param("detectperiod", getHeartDetect(WEST_PERIOD, erpsDetail));
                    rowParam.addParam(param);
                }
            }
        }

        int sfid = 2182319;

        SubFunc subFunc = null;
        try {
            subFunc = TECreateObjectFactory.getSubFunc(neID, sfid);
        } catch (Exception e1) {
            TELogFactory.getE2ELogger().info(e1.getMessage());
        }
        // Clearing errInfo here means the caller reports the error code with an empty per-element
        // error list.
        if (null == subFunc) {
            errInfo.clear();
            return 1090650122;
        }

        TENEMgrInterface neMgrBean = null;
        try {
            // Without a class mapping the default explorer bean class is instantiated. Either
            // class must implement TENEMgrInterface and have a public no-argument constructor;
            // otherwise the exception is logged, neMgrBean stays null and the method returns 0.
            if (null == subFunc.getClassMapping()) {
                neMgrBean = (TENEMgrInterface) Class.forName("com.huawei.nglct.explorer.TENEExplorerBean")
                        .newInstance();
            }
            else {
                neMgrBean = (TENEMgrInterface) Class.forName(subFunc.getClassMapping()).newInstance();
            }
        }
        catch (Exception e) {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
        }

        Datainterface allData = null;
        if (null != neMgrBean) {
            setBeanPlugin(neMgrBean, subFunc);
            allData = neMgrBean.performBussinessProcess(neID, subFunc, din, null, null, null);
            // The error code in allData's error message is the result of the whole call.
            error = Integer.parseInt(allData.getErrorMessage().getErrorcode());
            errInfo.clear();
            // Row errors are read only on failure. Rows whose error code is null or empty are
            // skipped, and each remaining one is added both to errInfo for this element and to
            // errInfoList for the whole response.
            if (0 != error && null != allData.getBussinessParams()
                    && allData.getBussinessParams().getRowParamsCount() > 0) {
                int len = allData.getBussinessParams().getRowParamsCount();
                for (int i = 0; i < len; i++) {
                    RowParams rowParams = allData.getBussinessParams().getRowParams(i);
                    int jLen = rowParams.getRowErrorsCount();
                    for (int j = 0; j < jLen; j++) {
                        RowErrors rowError = rowParams.getRowErrors(j);
                        ErrorMessage errorMessage = rowError.getErrorMessage();
                        if (null == errorMessage.getErrorcode() || "".equals(errorMessage.getErrorcode())) {
                            continue;
                        }
                        QAsnErrInfo errResult = new QAsnErrInfo();
                        errResult.objID.add(neID);
                        errResult.errCode = Integer.parseInt(errorMessage.getErrorcode());
                        errResult.strOperDesc = errorMessage.getErrorinfo().getBytes();

                        errInfo.add(errResult);
                        errInfoList.add(errResult);
                    }
                }
            }
        }
        return error;
    }

    /**
     * Scans every extra attribute and returns the value of the last one whose trimmed name equals
     * name, or null when none matches. Values are returned as stored, without trimming.
     */
    private String getHeartDetect(String name, QAsnERPSDetail erpsDetail) {
        String valueStr = null;
        int size = erpsDetail.poExAttrList.size();

        for (int i = 0; i < size; i++) {
            QAsnNameAndValueString nameAndValue = (QAsnNameAndValueString) erpsDetail.poExAttrList.get(i);
            String nameTemp = new String(nameAndValue.name);
            if (name.equals(nameTemp.trim())) {
                valueStr = new String(nameAndValue.value);
            }
        }
        return valueStr;
    }

    /**
     * Attaches a bean plugin only when the system is in integrated status, the sub-function names
     * a non-empty plugin class, and the bean is a TENEExplorerBean. Any other bean is left
     * unchanged.
     */
    private static void setBeanPlugin(TENEMgrInterface neMgrBean, SubFunc subFunc) {
        if (!TESysManagerBean.getInstance().isIntegratedStatus()) {
            return;
        }
        String beanPluginStr = subFunc.getBeanPlugin();
        if ((null == beanPluginStr) || (beanPluginStr.isEmpty())) {
            return;
        }

        try {
            if (neMgrBean instanceof TENEExplorerBean) {
                TENEExplorerBean bean = (TENEExplorerBean) neMgrBean;
                // praseBeanPlugin returns null when the class cannot be loaded or instantiated, so
                // the bean may receive a null plugin.
                TEBeanPluginIF beanPlugin = praseBeanPlugin(beanPluginStr);
                bean.setBeanPluginIF(beanPlugin);
            }
        }
        catch (Exception e) {
            TELogFactory.getNormalLogger().error("Bean Plugin init fail: " + beanPluginStr, e);
        }
    }

    private static TEBeanPluginIF praseBeanPlugin(String beanPluginStr) {
        TEBeanPluginIF beanPlugin = null;
        try {
            // The class name is trimmed before loading and must name a TEBeanPluginIF with a
            // public no-argument constructor. Failures are logged and yield null.
            beanPlugin = (TEBeanPluginIF) Class.forName(beanPluginStr.trim()).newInstance();
        }
        catch (Exception e) {
            TELogFactory.getNormalLogger().error("Bean Plugin init fail: " + beanPluginStr, e);
        }
        return beanPlugin;
    }

}
