/*
 * Answers a request for ERPS VLAN switch tables by walking the requested ring keys, checking that
 * each key's NE exists and is connected, and then querying that NE for rows. handleRequestImpl
 * drives the loop and decides the overall result from the shared errList field. getErpsVlanSwitch
 * builds a one-row query, resolves a sub-function, creates a manager bean by reflection, and turns
 * each returned row into a table entry. setBeanPlugin and praseBeanPlugin attach an optional
 * plugin to that bean before the query runs, and only in integrated status.
 */
package com.huawei.nglct.nemgr.ip.ptn.e2e.erps;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSIndex;
import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSVlanSwitchTable;
import com.huawei.network.qasn.m_q_nml_erps.QAsnGetERPSVlanSwitchTableReq;
import com.huawei.network.qasn.m_q_nml_erps.QAsnGetERPSVlanSwitchTableRsp;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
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

public class TEE2EErpsGetVlanSwitchTableHandler extends TEWNEMgrHandler {
    private static final Logger e2eLogger = TELogFactory.getE2ELogger();

    /**
     * Gets one entry for each key whose NE is missing or unreachable. handleRequestImpl attaches
     * it to the response when it is non-empty, and the shown code only ever adds to it.
     */
    private QAsnErrInfoList errList = new QAsnErrInfoList();

    /**
     * 处理请求入口
     * @param qReq QAsnGetERPSVlanSwitchTableReq
     * @param qRsp QAsnGetERPSVlanSwitchTableRsp
     * @return 处理结果
     */
    public int handleRequestImpl(FStruct qReq, FStruct qRsp, TaskMgr tm) {
		e2eLogger.info("handleRequestImpl: handle QAsnGetERPSVlanSwitchTableReq begin.");
        QAsnGetERPSVlanSwitchTableReq req = (QAsnGetERPSVlanSwitchTableReq)qReq;
        QAsnGetERPSVlanSwitchTableRsp rsp = (QAsnGetERPSVlanSwitchTableRsp)qRsp;
        // The response is reset to an empty table with result 0 before any check, so an empty
        // request still returns a clean success.
        rsp.vlanSwitchTable.clear();
        rsp.result.result = 0;
        
        // A null request or an empty key list returns at once with that reset response.
        if(null == req || req.erpsKeyList.isEmpty()){
        	e2eLogger.info("handleRequestImpl: QAsnGetERPSVlanSwitchTableReq.erpsKeyList is empty!");
        	return 0;
        }
        
        // These lists only feed the two summary log lines after the loop, so failing NE IDs are
        // logged once per request rather than once per key.
        List<Integer> notExistNeIdLogs = new ArrayList<Integer>();
        List<Integer> notConnectNeIdLogs = new ArrayList<Integer>();
        int size = req.erpsKeyList.size();
        for (int i = 0; i < size; ++i){
        	QAsnERPSIndex erpsIndex = (QAsnERPSIndex) req.erpsKeyList.get(i);
        	
        	int neid = erpsIndex.erpsKey.neID;
        	// The ERPS ID is derived from the key's FDN bytes, while the NE ID is read directly
        	// from the key.
        	int erpsid = TEE2EErpsUtil.getErpsID(new String(erpsIndex.erpsKey.strFDN));
        	// 找不到网元
        	TENE tene = TENEListMgr.getInstance().getNE(neid);
        	// A missing NE records an error with the NE ID as its object ID and then skips to the
        	// next key, so the remaining keys are still served.
        	if (null == tene) {
            	QAsnErrInfo errorInfos =  new QAsnErrInfo();
            	errorInfos.objID.add(neid);
            	errorInfos.errCode = 1090596385;
            	errList.add(errorInfos);
            	
            	notExistNeIdLogs.add(neid);
                continue;
        	}
        	// 网管和网元失联
        	int colresult = TEHandleSbiInfo.getInstance().handleSBIConnectOnInter2(neid);
        	if(colresult != 0){
        		QAsnErrInfo errorInfos =  new QAsnErrInfo();
            	errorInfos.objID.add(neid);
            	errorInfos.errCode = colresult;
            	errList.add(errorInfos);
            	
            	notConnectNeIdLogs.add(neid);
            	continue;
        	}
        	
            // Rows are appended in key order. A key whose query yields nothing adds no rows and no
            // error entry.
            List<QAsnERPSVlanSwitchTable> switchTableList = this.getErpsVlanSwitch(neid, erpsid, erpsIndex);
            rsp.vlanSwitchTable.addAll(switchTableList);
        }
        if(notExistNeIdLogs.size() > 0){
        	e2eLogger.info("The neid is not exist! --->" + notExistNeIdLogs);
        }
        if(notConnectNeIdLogs.size() > 0){
        	e2eLogger.info("The neid is can not connect! --->" + notConnectNeIdLogs);
        }
        // Even a single failed key sets the failure code, but rows already gathered for other keys
        // stay in the table, so the caller gets a partial result.
        if (errList.size() > 0) {
	    	rsp.result.errList = errList;
			rsp.result.result = 1090650122;
		}
        e2eLogger.info("handleRequestImpl: handle QAsnGetERPSVlanSwitchTableReq end.");
        // This method always returns 0, and the real outcome travels in rsp.result.
        return 0;
    }
    
    /**
     * 获取Erps VLAN切换表信息
     * @param neID 网元ID
     * @param erpsID ERPS ID
     * @param erpsIndex 子环索引
     * @return VLAN切换表列表
     */
    private List<QAsnERPSVlanSwitchTable> getErpsVlanSwitch(int neID, int erpsID, QAsnERPSIndex erpsIndex){
        // This empty list is returned on every failure path: no SubFunc, no bean, a nonzero error
        // code, or no rows.
        List<QAsnERPSVlanSwitchTable> result = new ArrayList<QAsnERPSVlanSwitchTable>();
        int err = 0;
        Datainterface din = new Datainterface();
        BussinessParams bus = new BussinessParams();
        din.setBussinessParams(bus);
        // The query is a single row with string values. For example, NE 5 and ring 3 send neid "5"
        // and erpsid "3".
        RowParams rowParam = new RowParams();
        bus.addRowParams(rowParam);
        Param ppa = null;
        ppa = new Param("neid",String.valueOf(neID));
        rowParam.addParam(ppa);
        ppa = new Param("erpsid",String.valueOf(erpsID));
        rowParam.addParam(ppa);
    
        //从统一资源建模映射表中获得功能列表
        final int sfid = 2180213;
        SubFunc subFunc = null;
        try
        {
            // A lookup exception is logged and then handled the same way as a null SubFunc.
            subFunc = TECreateObjectFactory.getSubFunc(neID, sfid);
        }catch (Exception e1) {
            TELogFactory.getE2ELogger().info(e1.getMessage());
        }
        // 找不到功能,不为查询
        if (null == subFunc) {
            return result;
        }
        // setBeanPlugin below reads subFunc.getBeanPlugin(), so it sees the SubFunc as it stands
        // after this call.
        subFunc.setBeanPlugin(null);

        // 获取网元处理器
        TENEMgrInterface teneMgrBean = null;
        try {
            // With no class mapping, the explorer bean is the default. A reflection failure leaves
            // teneMgrBean null, which leads to an empty list.
            if (null == subFunc.getClassMapping()) {
                teneMgrBean = (TENEMgrInterface)Class.forName("com.huawei.nglct.explorer.TENEExplorerBean").newInstance();
            } else {
            	teneMgrBean = (TENEMgrInterface) Class.forName(subFunc.getClassMapping()).newInstance();
            }
        } catch (Exception e) {
    		TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
        }

        Datainterface   allData = null;
        if(null != teneMgrBean){
	        // 集成融合
	        setBeanPlugin(teneMgrBean, subFunc);
	        allData = teneMgrBean.performBussinessProcess(neID, subFunc, din, null, null, null);
	        // Only an error code that parses to 0 lets rows be read. Any other code returns the
	        // empty list.
	        err = Integer.parseInt(allData.getErrorMessage().getErrorcode());
	        if(0 == err){
	            if((null != allData.getBussinessParams()) && (allData.getBussinessParams().getRowParamsCount() > 0)){
	                int len = allData.getBussinessParams().getRowParamsCount();
	                for (int i = 0; i<len; i++)
	                {
	                    QAsnERPSVlanSwitchTable switchTable = new QAsnERPSVlanSwitchTable();
	                    int mastererpsid = 0;
	                    RowParams vRowParams = allData.getBussinessParams().getRowParams(i);
	                    // Every row produced for this key points to the same request index object.
	                    switchTable.subErpsKey = erpsIndex;
	                    Param masterErpsIdParam =  vRowParams.getParam("mastererpsid");
	                    // When mastererpsid is missing or empty, mainErpsKey keeps its defaults.
	                    // Otherwise it is built for this NE with slot 0 and the parsed master ring
	                    // ID.
	                    if(null!= masterErpsIdParam &&
	                    		null != masterErpsIdParam.getValue() && 
	                    		!("".equals(masterErpsIdParam.getValue()))){
	                    	mastererpsid = Integer.parseInt(masterErpsIdParam.getValue());
	                        
	                        // 组fdn串
	        	            QAsnUniResID uniResID = TEE2EErpsUtil.constructERPSUniResID(neID, 0, mastererpsid);

	                        // Each byte field is copied by decoding and re-encoding with the
	                        // platform default charset.
	                        switchTable.mainErpsKey.erpsKey.strFDN = new String(uniResID.strFDN).getBytes();
	                        switchTable.mainErpsKey.erpsKey.strMOC = new String(uniResID.strMOC).getBytes();
	                        switchTable.mainErpsKey.erpsKey.neID = neID;
	                        switchTable.mainErpsKey.neID = neID;
	                        switchTable.mainErpsKey.slotID = 0;
	                        switchTable.mainErpsKey.erpsID = BigInteger.valueOf(mastererpsid);
	                        // 拼poSrialNum
	                        switchTable.mainErpsKey.erpsKey.poSerialNum = new String(uniResID.poSerialNum).getBytes();
	                    }
	                    // subVlan is set only when virtualVlanID has a non-empty value, and the
	                    // value must parse as an int.
	                    Param virtualVlanIDParam =  vRowParams.getParam("virtualVlanID");
	                    if(null != virtualVlanIDParam &&
	                    		null != virtualVlanIDParam.getValue() && 
	                    		!("".equals(virtualVlanIDParam.getValue()))){
	                        switchTable.subVlan = BigInteger.valueOf(Integer.parseInt(virtualVlanIDParam.getValue()));
	                    }
	                    // mainVlan follows the same rule, using mastervirtualVlanID.
	                    Param mastervirtualVlanIDParam =  vRowParams.getParam("mastervirtualVlanID");
	                    if(null != mastervirtualVlanIDParam &&
	                    		null != mastervirtualVlanIDParam.getValue() &&
	                    		!("".equals(mastervirtualVlanIDParam.getValue()))){
	                        switchTable.mainVlan = BigInteger.valueOf(Integer.parseInt(mastervirtualVlanIDParam.getValue()));
	                    }

	                    result.add(switchTable);
	                }
	            }
	        }
        }
 
        return result;
    }
    /**
     * bean plugin设置
     */
    private static void setBeanPlugin(TENEMgrInterface neMgrBean, SubFunc subFunc) {
        // Outside integrated status, or when the SubFunc names no plugin, the bean is left
        // unchanged.
        if (!TESysManagerBean.getInstance().isIntegratedStatus()) {
            return;
        }

        String beanPluginStr = subFunc.getBeanPlugin();
        if ((null == beanPluginStr) || (beanPluginStr.isEmpty())) {
            return;
        }

        try {
            // Only an explorer bean can take a plugin. Other mapped bean classes skip this step
            // silently.
            if (neMgrBean instanceof TENEExplorerBean) {
                TENEExplorerBean bean = (TENEExplorerBean)neMgrBean;
                TEBeanPluginIF beanPlugin = praseBeanPlugin(beanPluginStr);
                bean.setBeanPluginIF(beanPlugin);
            }

        } catch (Exception e) {
        	TELogFactory.getNormalLogger().error("Bean Plugin init fail: " + beanPluginStr, e);

        }
    }

    /**
     * beanPlugin解析
     * 
     * @param beanPluginStr beanPluginStr
     * @return TEBeanPluginIF beanPlugin
     */
    private static TEBeanPluginIF praseBeanPlugin(String beanPluginStr) {
        TEBeanPluginIF beanPlugin = null;
        try {
            // The class name is trimmed before loading. Any failure is logged and returns null,
            // and that null is then passed to setBeanPluginIF.
            beanPlugin = (TEBeanPluginIF)Class.forName(beanPluginStr.trim()).newInstance();
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("Bean Plugin init fail: " + beanPluginStr, e);
        }
        return beanPlugin;
    }
}
