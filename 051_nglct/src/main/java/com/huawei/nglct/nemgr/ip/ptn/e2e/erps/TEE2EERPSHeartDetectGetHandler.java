/*
 * Answers a request for ERPS heart-detect settings, producing one detail entry for each ERPS index
 * in the request. handleRequestImpl checks that each network element exists and is connected. It
 * then calls getErpsHeartDetect, which sends a neid/erpsid parameter row through a sub-function's
 * manager bean, optionally fitted with a bean plugin by setBeanPlugin and praseBeanPlugin. The
 * returned rows become a QAsnERPSDetail with east and west port indexes and detect attributes.
 * Both methods append failures to the errInfoList field, which handleRequestImpl copies into the
 * response once all indexes are processed.
 */
package com.huawei.nglct.nemgr.ip.ptn.e2e.erps;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSDetail;
import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSIndex;
import com.huawei.network.qasn.m_q_nml_erps.QAsnGetERPSInsDetailsReq;
import com.huawei.network.qasn.m_q_nml_erps.QAsnGetERPSInsDetailsRsp;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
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

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

/**
 * 描述：查询ERPS心跳检测信息处理类
 *
 */
public class TEE2EERPSHeartDetectGetHandler extends TEWNEMgrHandler {

	/**
	 * 日志
	 */
    private static final Logger LOG = TELogFactory.getE2ELogger();

    /**
     * 错误列表数组
     */
    private QAsnErrInfoList errInfoList = new QAsnErrInfoList();
    
    /**
     * Names of the extended attributes put into poExAttrList; the east pair comes from the first
     * returned row and the west pair from later rows.
     */
    private static final String EAST_ENABLE_STATUS = "eastTestEnableStatus" ;
    
    private static final String EAST_PERIOD = "eastTestPeriod";
    
    private static final String WEST_ENABLE_STATUS = "westTestEnableStatus";
    
    private static final String WEST_PERIOD = "westTestPeriod";
    
    /**
     * 
     * 这里简单解析参数信息。然后被handle函数调用
     * 
     */
    public int handleRequestImpl(FStruct qReq, FStruct qRsp, TaskMgr tm) {
    	LOG.info("handleRequestImpl: handle QAsnGetERPSInsDetailsReq heart detect begin.");    	
        QAsnGetERPSInsDetailsReq req = (QAsnGetERPSInsDetailsReq) qReq;
        QAsnGetERPSInsDetailsRsp rsp = (QAsnGetERPSInsDetailsRsp) qRsp;
        // The result starts as success and is replaced only when at least one error has been
        // collected.
        rsp.result.result = 0;
        // A null request or an empty index list returns at once with success and no details.
        if (null == req || req.erpsIndexList.isEmpty()) {
        	LOG.info("handleRequestImpl:req.erpsIndexList is empty."); 
        	return 0;
        }
        List<Integer> notExistNeIdLogList = new ArrayList<Integer>();
        List<Integer> notConnectNeIdLogList = new ArrayList<Integer>();
        int size = req.erpsIndexList.size();

        for (int i = 0; i < size; i++) {
            QAsnERPSIndex erpsIndex = (QAsnERPSIndex) req.erpsIndexList.get(i);
            int neid = erpsIndex.neID;
            // 判断网元是否为空
            TENE ne = TENEListMgr.getInstance().getNE(neid);
            // An unknown element gets a fixed error code, and its id is also kept for the single
            // summary log after the loop.
            if (null == ne) {
                QAsnErrInfo errorInfo = new QAsnErrInfo();
                errorInfo.objID.add(neid);
                errorInfo.errCode = 1090596385;
                errInfoList.add(errorInfo);
                notExistNeIdLogList.add(neid);
                continue;
            }
            // 处理连接并且判断
            int colresult = TEHandleSbiInfo.getInstance().handleSBIConnectOnInter2(neid);
            // A nonzero connection result is used directly as the error code for that element, and
            // its ERPS query is skipped.
            if (0 != colresult) {
                QAsnErrInfo errorInfos = new QAsnErrInfo();
                errorInfos.objID.add(neid);
                errorInfos.errCode = colresult;
                errInfoList.add(errorInfos);
                notConnectNeIdLogList.add(neid);
                continue;
            }
            // 获取遍历每个ERPS的ID
            int erpsid = TEE2EErpsUtil.getErpsID(new String(erpsIndex.erpsKey.strFDN));
            // The ERPS id is parsed from the FDN string of the index key; a null detail means no
            // sub-function was found or the device reported an error.
            QAsnERPSDetail erpsDetail = getErpsHeartDetect(neid, erpsid, erpsIndex);
            if (null != erpsDetail) {
                rsp.erpsDetailList.add(erpsDetail);
            }
        }

        // Missing and unreachable ids are logged once each as lists rather than once per index.
        if (notExistNeIdLogList.size() > 0) {
            LOG.info("The neid is not exist! --->" + notExistNeIdLogList);
        }
        if (notConnectNeIdLogList.size() > 0) {
            LOG.info("The neid is can not connect! --->" + notConnectNeIdLogList);
        }
        // Any collected error, including ones added inside getErpsHeartDetect, marks the whole
        // response as failed, while details that succeeded stay in the list.
        if (errInfoList.size() > 0) {
            rsp.result.errList = errInfoList;
            rsp.result.result = 1090650122;
        }
        LOG.info("handleRequestImpl: handle QAsnGetERPSInsDetailsReq heart detect end.");
        // Always returns 0; the real outcome is carried in rsp.result.
        return 0;
    }

    /**
     * 
     * ERPS链路心跳检测组装方法
     * 
     * @param neID
     * @param erpsID
     * @param erpsIndex
     * @return
     */
    private QAsnERPSDetail getErpsHeartDetect(int neID, int erpsID, QAsnERPSIndex erpsIndex) {

        // Created up front so that paths with no business data still return a non-null but
        // unfilled detail, which the caller adds to the response.
        QAsnERPSDetail erpsDetail = new QAsnERPSDetail();
        // CALLBack所需参数
        int error = 0;
        // Builds the request as Datainterface, then BussinessParams, then a single RowParams row
        // holding neid and erpsid as strings.
        Datainterface din = new Datainterface();
        BussinessParams bus = new BussinessParams();
        din.setBussinessParams(bus);
        RowParams rowParam = new RowParams();
        bus.addRowParams(rowParam);
        Param param = null;

        param = new Param("neid", String.valueOf(neID));
        rowParam.addParam(param);
        param = new Param("erpsid", String.valueOf(erpsID));
        rowParam.addParam(param);
        int sfid = 2182318;

        // 功能模块接口
        SubFunc subFunc = null;
        try {
            // A lookup exception is only logged; a null sub-function returns null without adding
            // an error, so that index is left out silently.
            subFunc = TECreateObjectFactory.getSubFunc(neID, sfid);
        } catch (Exception e1) {
            TELogFactory.getE2ELogger().info(e1.getMessage());
        }
        if (null == subFunc) {
            return null;
        }

        // 对象方法接口获取
        TENEMgrInterface neMgrBean = null;
        try {
            // When the sub-function has no class mapping, the explorer bean is loaded by name as
            // the default implementation.
            if (null == subFunc.getClassMapping()) {
                neMgrBean = (TENEMgrInterface) Class.forName("com.huawei.nglct.explorer.TENEExplorerBean").newInstance();
            } else {
                neMgrBean = (TENEMgrInterface) Class.forName(subFunc.getClassMapping()).newInstance();
            }
        } catch (Exception e) {
            // If instantiation fails, neMgrBean stays null and the method falls through to return
            // the empty detail.
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
        }
        Datainterface allData = null;
        if (null != neMgrBean) {
            // The plugin must be attached before performBussinessProcess so that the query runs
            // with it.
            setBeanPlugin(neMgrBean, subFunc);
            allData = neMgrBean.performBussinessProcess(neID, subFunc, din, null, null, null);
            // 解析获取的参数
            if (null != allData.getErrorMessage()) {
                error = Integer.parseInt(allData.getErrorMessage().getErrorcode());
            } else if (null != allData.getBussinessParams()) {
                RowParams rowParams = allData.getBussinessParams().getRowParams(0);
                RowErrors rowErrors = rowParams.getRowErrors(0);
                error = Integer.parseInt(rowErrors.getErrorMessage().getErrorcode());
            }
            // A nonzero code is recorded against the element, and null tells the caller to add no
            // detail.
            if (0 != error) {
                QAsnErrInfo errorInfos = new QAsnErrInfo();
                errorInfos.objID.add(neID);
                errorInfos.errCode = error;
                errInfoList.add(errorInfos);
                return null;
            }
            if (null == allData.getBussinessParams()) {
                return erpsDetail;
            }
            // Identity fields, defaults and attributes are filled only when the device returned at
            // least one row.
            if (allData.getBussinessParams().getRowParamsCount() > 0) {
                erpsDetail.neID = neID;
                erpsDetail.erpsKey = TEE2EErpsUtil.constructERPSUniResID(neID, 0, erpsID);
                erpsDetail.erpsID = BigInteger.valueOf(erpsID);
                // 扩展属性列表
                erpsDetail.poExAttrList = new QAsnNVSList();

                // 组装JavaBean取值
                fillErpsDetailDefaultValue(erpsDetail);
                // Row order decides the side: row 0 is treated as the east port and every later
                // row as the west port.
                boolean isEastPortFlag = true;
                int size = allData.getBussinessParams().getRowParamsCount();
                for (int i = 0; i < size; i++) {
                    // 获取参数
                    RowParams rowParams = allData.getBussinessParams().getRowParams(i);
                    // 槽位ID
                    Param param1 = rowParams.getParam("slotid");
                    // slotID is overwritten on each row, so each port index uses its own row's
                    // slot; for example, row 0 with slot 3 and port 1 gives an east index built
                    // from (neID, 3, 1).
                    erpsDetail.slotID = Integer.parseInt(param1.getValue());
                    // 组装RPL节点east端的信息
                    if (isEastPortFlag) {
                        // 获取端口ID
                        param1 = rowParams.getParam("portid");
                        erpsDetail.poEastPortIndex = TEE2EErpsUtil.constructPortUniResID(neID, erpsDetail.slotID,
                                Integer.parseInt(param1.getValue()));

                        // 用于存储评估心跳检测属性
                        // detectEnable和detectPeriod是用于rpl节点设置east端的心跳检测使能和心跳报文发送周期
                        param1 = rowParams.getParam("detectenable");
                        QAsnNameAndValueString nameAndValue = new QAsnNameAndValueString();
                        nameAndValue.name = EAST_ENABLE_STATUS.getBytes();
                        // Enable and period values are copied as the raw strings returned by the
                        // device, without parsing.
                        nameAndValue.value = param1.getValue().getBytes();
                        erpsDetail.poExAttrList.add(nameAndValue);

                        param1 = rowParams.getParam("detectperiod");
                        nameAndValue = new QAsnNameAndValueString();
                        nameAndValue.name = EAST_PERIOD.getBytes();
                        nameAndValue.value = param1.getValue().getBytes();
                        erpsDetail.poExAttrList.add(nameAndValue);
                        // Clearing the flag sends each remaining row to the west branch.
                        isEastPortFlag = false;
                        // 组装RPL节点west端的信息
                    } else {
                        // 获取端口ID
                        param1 = rowParams.getParam("portid");
                        // Each later row replaces the west index and appends another pair of west
                        // attributes.
                        erpsDetail.poWestPortIndex = TEE2EErpsUtil.constructPortUniResID(neID, erpsDetail.slotID,
                                Integer.parseInt(param1.getValue()));

                        // 用于存储评估心跳检测属性
                        // detectEnable和detectPeriod是用于rpl节点设置west端的心跳检测使能和心跳报文发送周期
                        param1 = rowParams.getParam("detectenable");
                        QAsnNameAndValueString nameAndValue = new QAsnNameAndValueString();
                        nameAndValue.name = WEST_ENABLE_STATUS.getBytes();
                        nameAndValue.value = param1.getValue().getBytes();
                        erpsDetail.poExAttrList.add(nameAndValue);

                        param1 = rowParams.getParam("detectperiod");
                        nameAndValue = new QAsnNameAndValueString();
                        nameAndValue.name = WEST_PERIOD.getBytes();
                        nameAndValue.value = param1.getValue().getBytes();
                        erpsDetail.poExAttrList.add(nameAndValue);
                    }
                }
            }
        }
        return erpsDetail;
    }

    /**
     * 为了不影响原有的查询数据,给QAsnERPSDetail中成员赋默认值
     * 
     * @param erpsDetail 需要赋值的ERPS数据
     */
    private void fillErpsDetailDefaultValue(QAsnERPSDetail erpsDetail) {

        // 此处给定默认值为0,主要是其他属性不会跟着cli返回数据变化的属性赋默认值,用于刷新成员的值
        BigInteger defaultValue = BigInteger.valueOf(0);
        // 整个包初始化为默认值0
        erpsDetail.holdOffTime = defaultValue;
        // These fields are not supplied by this query, so they are set to zero to give them
        // defined values.
        erpsDetail.wrtTime = defaultValue;
        erpsDetail.guardTime = defaultValue;
        erpsDetail.packetTranInterval = defaultValue;
        erpsDetail.entityLevel = defaultValue;
        erpsDetail.lastSwitchRequest = defaultValue;
        erpsDetail.rbStatus = defaultValue;
        erpsDetail.dnfStatus = defaultValue;
        erpsDetail.stateMachineStatus = defaultValue;
        // This field is a byte array, so the default is the bytes of the string "0".
        erpsDetail.nodeCarryPackCurr = "0".getBytes();
        erpsDetail.eastPortStatus = defaultValue;
        erpsDetail.westPortStatus = defaultValue;

    }
    
    /**
     * 替换BEANPLUGIN.
     * 
     * @param neMgrBean NEMGR类
     * @param subFunc   动作列表
     */
    private static void setBeanPlugin(TENEMgrInterface neMgrBean, SubFunc subFunc) {
        // Plugins are applied only in integrated status; otherwise the bean is used as is.
        if (!TESysManagerBean.getInstance().isIntegratedStatus()) {
            return;
        }

        String beanPluginStr = subFunc.getBeanPlugin();

        // A null or empty plugin class name means there is no plugin to install.
        if ((null == beanPluginStr) || beanPluginStr.isEmpty()) {
            return;
        }

        try {
            // Only the explorer bean can accept a plugin; other manager types are left unchanged.
            if (neMgrBean instanceof TENEExplorerBean) {
                TENEExplorerBean bean = (TENEExplorerBean) neMgrBean;
                TEBeanPluginIF beanPlugin = praseBeanPlugin(beanPluginStr);
                // praseBeanPlugin returns null if loading failed, so null may be set here.
                bean.setBeanPluginIF(beanPlugin);
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("Bean Plugin init fail: " + beanPluginStr, e);
        }
    }
    
    /**
     * 加载bean plugin接口实现.
     */
    private static TEBeanPluginIF praseBeanPlugin(String beanPluginStr) {
        TEBeanPluginIF beanPlugin = null;
        try {
            // The name is trimmed and the class is created through its no-argument constructor;
            // any failure is logged and null is returned.
            beanPlugin = (TEBeanPluginIF) Class.forName(beanPluginStr.trim()).newInstance();
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("Bean Plugin init fail: " + beanPluginStr, e);
        }
        return beanPlugin;
    }
}
