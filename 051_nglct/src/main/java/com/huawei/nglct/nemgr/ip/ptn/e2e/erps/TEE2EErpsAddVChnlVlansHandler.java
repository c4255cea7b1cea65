/*
 * Adds VLANs to the virtual channel of ERPS rings on one or more NEs, and writes a result for each
 * request entry into the response. For each entry, handleRequestImpl checks that the NE is known
 * and that its SBI connection succeeds. It then reads the ERPS ID from the key's FDN and turns the
 * VLAN list into integers. addVChnlVlans merges those VLANs with the ones already stored for that
 * ERPS via getVChnlVlans, builds a one-row Datainterface, and runs it through the business bean
 * chosen by sub-function 2180619, which setBeanPlugin may first give a plugin. Row errors from the
 * bean go into errInfo, which the loop reads right after each call, and into errList, which
 * collects them for the whole response.
 */
package com.huawei.nglct.nemgr.ip.ptn.e2e.erps;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSAddVChnlVlansReq;
import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSAddVChnlVlansRsp;
import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSInfo;
import com.huawei.network.qasn.m_q_nml_erps.QAsnErpsVlans;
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
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.explorer.beanplugin.TEBeanPluginIF;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.ip.ptn.e2e.erps.util.TEE2EErpsUtil;
import com.huawei.nglct.nemgr.ip.ptn.erps.beanplugin.TENEERPSBeanPluginUtil;
import com.huawei.nglct.po.embeddednemgrmo.ptn.TEPTNERPSMOPO;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.string.TEStringUtils;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

/**
 * 添加ERPS的VChannel的Vlan
 *
 */
public class TEE2EErpsAddVChnlVlansHandler extends TEWNEMgrHandler {
    private static final Logger e2eLogger = (Logger)TELogFactory.getE2ELogger();
    
    /**
     * Largest merged VLAN count that is sent; a merged list longer than this gets neither a
     * vlanidcount nor a vlanidlist parameter.
     */
    private static final int MAX_VLANS = 255;
    
    /**
     * 错误列表
     */
    private QAsnErrInfoList errList = new QAsnErrInfoList();
    
    /**
     * Holds errors from the latest addVChnlVlans call only, because that call clears it before
     * filling it; handleRequestImpl must read it right after each call, before the next entry
     * runs.
     */
    private QAsnErrInfoList errInfo = new QAsnErrInfoList();
    
    /**
     * Returns 0 on every path; success or failure shows only in rsp.result and in each entry's
     * poResult. Each request entry object is itself given a result and added to rsp.erpsVlanInfo,
     * so the response holds one entry per request entry, in request order, including entries that
     * failed.
     */
    @Override
    public int handleRequestImpl(FStruct qReq, FStruct qRsp, TaskMgr tm) {
        e2eLogger.info("handleRequestImpl: handle QAsnERPSAddVChnlVlansReq begin.");
        
        QAsnERPSAddVChnlVlansReq req = (QAsnERPSAddVChnlVlansReq) qReq;
        QAsnERPSAddVChnlVlansRsp rsp = (QAsnERPSAddVChnlVlansRsp) qRsp;
        
        // Resets the response so it holds only entries from this request and the overall result
        // starts at 0.
        rsp.erpsVlanInfo.clear();
        rsp.result.result = 0;
        
        // 入参不能为空
        if (req == null || req.erpsVlanInfo.isEmpty()) {
            // A null request or an empty entry list leaves the response empty with result 0.
            e2eLogger.info("handleRequestImpl: QAsnERPSAddVChnlVlansReq.erpsVlanInfo is empty!");
            return 0;
        }
        
        int size = req.erpsVlanInfo.size();
        for (int i = 0; i < size; ++i) {
            QAsnErpsVlans erpsVlan = (QAsnErpsVlans) req.erpsVlanInfo.get(i);
            // A fresh result object and error list for each entry, so errors never carry from one
            // entry to the next.
            erpsVlan.poResult = new QAsnErrInfoReturn();
            erpsVlan.poResult.errList = new QAsnErrInfoList();
            int neID = erpsVlan.erpskey.neID;
            
            /**
             * 如果找不到该NE,对该NE跳过
             */
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            // Unknown NE: the entry gets 1090596385 both as its result and as a single error
            // naming the NE, and no device work is done for it.
            if (null == ne) {
                erpsVlan.poResult.result = 1090596385;
                QAsnErrInfo errResult = new QAsnErrInfo();
                errResult.objID.add(neID);
                errResult.errCode = 1090596385;
                erpsVlan.poResult.errList.add(errResult);
                rsp.erpsVlanInfo.add(erpsVlan);
                continue;
            }
           
            /**
             * SBI先与网管侧建立连接
             */
            int colresult = TEHandleSbiInfo.getInstance().handleSBIConnectOnInter2(neID);
            // A nonzero SBI connection result is passed through unchanged as the entry's result
            // and error code.
            if (colresult != 0) {
                erpsVlan.poResult.result = colresult;
                QAsnErrInfo errResult = new QAsnErrInfo();
                errResult.objID.add(neID);
                errResult.errCode = colresult;
                erpsVlan.poResult.errList.add(errResult);
                rsp.erpsVlanInfo.add(erpsVlan);
                continue;
            }
            
            // The FDN bytes are decoded with the platform default charset before the ERPS ID is
            // read from them.
            int erpsid = TEE2EErpsUtil.getErpsID(new String(erpsVlan.erpskey.erpsKey.strFDN));
            List<Integer> vlans = new ArrayList<>(erpsVlan.vlanlist.size());
            
            int kSize = erpsVlan.vlanlist.size();
            for (int k = 0; k < kSize; ++k) {
                // intValue keeps only the low 32 bits of each BigInteger VLAN value.
                vlans.add(((BigInteger) erpsVlan.vlanlist.get(k)).intValue());
            }
            
            int result = this.addVChnlVlans(neID, erpsid, vlans);
            
            // Any nonzero code from addVChnlVlans becomes 1090650122 for the entry, and the
            // detailed errors come from errInfo, which that call filled for this NE alone.
            erpsVlan.poResult.result = 0;
            if (result != 0) {
                erpsVlan.poResult.result = 1090650122;
                erpsVlan.poResult.errList.addAll(errInfo);
            }
            rsp.erpsVlanInfo.add(erpsVlan);
        }
        
        // errList gathers row errors from every entry, so one failing entry gives the whole
        // response 1090650122 even when others succeed. Entries that stopped at NE lookup or SBI
        // connection add nothing to it.
        if (errList.size() > 0) {
            rsp.result.errList = errList; // 汇总所有网元的错误信息
            rsp.result.result = 1090650122;
        }
        
        e2eLogger.info("handleRequestImpl: handle QAsnERPSAddVChnlVlansReq end.");
        return 0;
    }
    
    /**
     * Sends the complete VLAN set for one ERPS to the NE, not just the new VLANs, and returns the
     * bean's error code, or 1090650122 when no sub-function is found. Example: stored VLANs 10 and
     * 20 plus requested 20 and 30 give the list [10, 20, 30] and vlanidcount 3.
     */
    private int addVChnlVlans(int neID, int erpsID, List<Integer> vlanList) {
        int err = 0;
        List<Integer> vlanIdList = this.getVChnlVlans(neID, erpsID, vlanList);//获取需要发送的VChannel的Vlan
        
        // 组织数据接口的内部数据对象
        Datainterface din = new Datainterface();
        // 组织BussinessParams对象来放置用户输入的参数信息
        BussinessParams bus = new BussinessParams();
        din.setBussinessParams(bus);
        RowParams rowParam = new RowParams();
        bus.addRowParams(rowParam);
        Param pp = null;
        
        pp = new Param("neid", String.valueOf(neID));
        rowParam.addParam(pp);
        pp = new Param("erpsid", String.valueOf(erpsID));
        rowParam.addParam(pp);
        
        int vlanid_num = vlanIdList.size();
        // The count and list are added when the merged list holds 1 to MAX_VLANS IDs, and are sent
        // as 0 and an empty string when it holds none.
        if (vlanid_num >= 1) {
            StringBuffer vlanIdbuffer = new StringBuffer();
            String tempIDStr = "";
            if (vlanid_num <= MAX_VLANS) {
                for (int j = 0; j < vlanIdList.size(); j++) {
                    // Each ID is written as lowercase hex text without padding and passed with
                    // width 4 to convertStringToProtolType, then the pieces are joined in list
                    // order; VLAN 100 gives "64" here.
                    tempIDStr = Integer.toHexString(vlanIdList.get(j));
                    vlanIdbuffer.append(TEStringUtils.convertStringToProtolType(tempIDStr,4));
                }
                pp = new Param("vlanidcount", String.valueOf(vlanid_num));
                rowParam.addParam(pp);
                pp = new Param("vlanidlist", vlanIdbuffer.toString());
                rowParam.addParam(pp);
            }
        } else {
            pp = new Param("vlanidcount", "0");
            rowParam.addParam(pp);
            pp = new Param("vlanidlist", "");
            rowParam.addParam(pp);
        }
        
        // A failed sub-function lookup is only logged, and a null sub-function ends the call with
        // 1090650122 before any bean is made.
        int sfid = 2180619;
        SubFunc subFunc = null;
        try {
            subFunc = TECreateObjectFactory.getSubFunc(neID, sfid);
        } catch (Exception e1) {
            TELogFactory.getE2ELogger().info(e1.getMessage());
        }
        if (null == subFunc) {
            return 1090650122;
        }
        
        TENEMgrInterface neMgrBean = null;
        try {
            // With no class mapping the default explorer bean is used; otherwise the mapped class
            // is created by reflection through its no-argument constructor.
            if (null == subFunc.getClassMapping()) {
                neMgrBean = (TENEMgrInterface) Class.forName(
                        "com.huawei.nglct.explorer.TENEExplorerBean")
                        .newInstance();
            } else {
                neMgrBean = (TENEMgrInterface) Class.forName(
                        subFunc.getClassMapping()).newInstance();
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error(
                    "performBussinessProcess fail!", e);
            // Clears errInfo so the failure code goes back with no errors left over from an
            // earlier entry.
            errInfo.clear();
            err = 1090650122;
        }
        Datainterface allData = null;
        if (null != neMgrBean) {
            setBeanPlugin(neMgrBean, subFunc);
            
            allData = neMgrBean.performBussinessProcess(neID, subFunc, din, null, null,
                    null);
            
            errInfo.clear();
            // The top-level error code is parsed as a decimal integer; zero means success and
            // leaves errInfo empty.
            err = Integer.parseInt(allData.getErrorMessage().getErrorcode());
            if (0 != err) {
                if (null != allData.getBussinessParams()
                        && allData.getBussinessParams().getRowParamsCount() > 0) {
                    int len = allData.getBussinessParams().getRowParamsCount();
                    for (int i = 0; i < len; i++) {
                        RowParams vRowParams = allData.getBussinessParams()
                                .getRowParams(i);
                        int jLen = vRowParams.getRowErrorsCount();
                        for (int j = 0; j < jLen; j++) {
                            RowErrors vRowError = vRowParams.getRowErrors(j);
                            ErrorMessage errorMessage = vRowError
                                    .getErrorMessage();
                            
                            // Only row errors with a nonempty code become QAsnErrInfo entries, and
                            // each one goes both to errInfo for this entry and to errList for the
                            // response total.
                            if (null != errorMessage.getErrorcode()
                                    && !"".equals(errorMessage.getErrorcode())) {
                                QAsnErrInfo errResult = new QAsnErrInfo();
                                errResult.objID.add(neID);
                                errResult.errCode = Integer.parseInt(errorMessage
                                        .getErrorcode());
                                errResult.strOperDesc = errorMessage.getErrorinfo()
                                        .getBytes();
                                errInfo.add(errResult);
                                errList.add(errResult);
                            }
                        }
                    }
                }
            }
        }
        // Returns the failure code when the bean could not be created.
        return err;
    }
    
    /**
     * Returns the VLANs already stored for erpsID on the NE, then each requested VLAN not yet in
     * the list, keeping order. If the database lookup returns null or a nonzero result, only the
     * requested VLANs are returned, with repeats within the request dropped. Repeats among the
     * stored values are kept as parsed.
     */
    private List<Integer> getVChnlVlans(int neID, int erpsID, List<Integer> vlanList) {
        List<Integer> vlans = new ArrayList<>();
        TEDaoOperationResult dbResult = null;
        dbResult = TENEERPSBeanPluginUtil.findNEERpsFromDB(neID);
        if ((dbResult != null) && dbResult.getResult() == 0) {
            List<Object> dbDataList = dbResult.getData();
            int count = dbDataList.size();
            for (int j = 0; j < count; ++j) { 
                TEPTNERPSMOPO dataMO = (TEPTNERPSMOPO) dbDataList.get(j);               
                // Every stored row whose ERPS ID matches adds its virtual-channel VLANs, so
                // several matching rows are all merged.
                if (erpsID == dataMO.getErpsID()) {
                    /*PTN的erps mo转成网管侧的表示erps的结构*/
                    QAsnERPSInfo erpsInfo = TEE2EErpsUtil.convertPTNERPSMopotoQAsnErpsInfo(dataMO,neID);
                    /*获取erps中已存在的vlan*/
                    String virChannelVlans = new String(erpsInfo.virChannelVlans);
                    /*已存在的vlan放到vlans中*/
                    vlans.addAll(TEE2EErpsUtil.parseValidValue(virChannelVlans));
                }
            }
        }
        /*加入新的vlan，避免重复*/
        int kSize = vlanList.size();
        for (int k = 0; k < kSize; ++k) {
            Integer vlan = vlanList.get(k);
            // contains scans the list linearly, so the merge does about stored times requested
            // comparisons.
            if(!vlans.contains(vlan)) {
                vlans.add(vlan);
            }
        }
        return vlans;
    }
    
    /**
     * 设置BeanPlugin
     */
    private static void setBeanPlugin(TENEMgrInterface neMgrBean, SubFunc subFunc) {
        // Plugins are attached only in integrated mode and only to TENEExplorerBean instances; any
        // other bean, or a null or empty plugin name, leaves the bean as it is.
        if (!TESysManagerBean.getInstance().isIntegratedStatus()) {
            return;
        }
        String beanPluginStr = subFunc.getBeanPlugin();
        if (null != beanPluginStr && !beanPluginStr.isEmpty()) {
            try {
                if (neMgrBean instanceof TENEExplorerBean) {
                    TENEExplorerBean bean = (TENEExplorerBean) neMgrBean;
                    TEBeanPluginIF beanPlugin = praseBeanPlugin(beanPluginStr);
                    bean.setBeanPluginIF(beanPlugin);
                }
            } catch (Exception e) {
                TELogFactory.getNormalLogger().error(
                        "Bean Plugin init fail: " + beanPluginStr, e);
            }
            
        }
    }
    
    /**
     * Creates the class named by the trimmed string by reflection; any failure is logged and null
     * is returned, which setBeanPlugin then hands to setBeanPluginIF.
     */
    private static TEBeanPluginIF praseBeanPlugin(String beanPluginStr) {
        TEBeanPluginIF beanPlugin = null;
        try {
            beanPlugin = (TEBeanPluginIF) Class.forName(beanPluginStr.trim())
                    .newInstance();
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error(
                    "Bean Plugin init fail: " + beanPluginStr, e);
        }
        return beanPlugin;
    }
}
