/*
 * Queries VPWS instances for the given devices through DefaultQueryByDevIDAndAttributesTask,
 * restricted by getFilterFieldNames and getFilterMos to instanceType VPWS_LOCALCCC.
 * doExtendedProcAfterQuery then enriches each returned instance: it looks up the Interface of each
 * of the instance's L2vpnAcs and attaches those interfaces as key reference objects. It then
 * attaches the matching VPWS_LOCALCCC SvrQosVuni records to each interface. The helper methods log
 * their own failures and return normally, so a missing interface or QoS record leaves that
 * reference out without failing the task. processError turns exceptions that reach it into a
 * result code.
 */
package com.huawei.trans.nativeeth.task;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_nativeethsrv_model.QAsnNativeEthSrvList;
import com.huawei.network.qasn.m_q_ip_nativeethsrv_op.QAsnGetNeNativeEthSrvReq;
import com.huawei.network.qasn.m_q_ip_nativeethsrv_op.QAsnGetNeNativeEthSrvRsp;
import com.huawei.trans.nativeeth.translation.asn.TEQAsnNativeEthSrvTranslator;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.common.EOperResultType;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.service.QueryResult;
import com.huawei.vmf.adapter.framework.task.DefaultQueryByDevIDAndAttributesTask;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ptnqos.model.SvrQosVuni;
import com.huawei.vmf.adapter.fservice.pwe3.model.L2vpnAc;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsInstance;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEGetNativeEthSrvByNEIDTask extends
   DefaultQueryByDevIDAndAttributesTask<QAsnGetNeNativeEthSrvReq, QAsnGetNeNativeEthSrvRsp, VpwsInstance>
{
    
    private static final Logger LOGGER = LoggerFactory.getLogger(TEGetNativeEthSrvByNEIDTask.class);
    
    /**
     * VMF database DAO used by the two reference lookups.
     */
    private final IDao DAO = DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, null);
    
    public TEGetNativeEthSrvByNEIDTask(Collection<Integer> devIDs, QAsnNativeEthSrvList srvList,
            QAsnErrInfoReturn operResult)
    {
        // Passes the device IDs, the VpwsInstance model class, the translator, the output list and
        // the result holder to the base task.
        super(devIDs, VpwsInstance.class, new TEQAsnNativeEthSrvTranslator(), srvList, operResult, true, true);
    }
    
    @Override
    protected void doExtendedProcAfterQuery(QAsnGetNeNativeEthSrvReq req, QAsnGetNeNativeEthSrvRsp rsp,
            QueryResult result) throws VMFException
    {
        // Success is set before the enrichment, and the enrichment steps catch their own errors,
        // so they cannot change this outcome.
        result.setOperResult(EOperResultType.SUCCESS);
        
        Collection<VpwsInstance> vpwsInstances = result.<VpwsInstance>getQueryResult(VpwsInstance.class);
        for (VpwsInstance vpwsInstance : vpwsInstances)
        {
            Collection<L2vpnAc> l2vpnAcs = vpwsInstance.getL2vpnAcs();
            // An instance without ACs gets no interface or QoS references.
            if (CollectionUtils.isEmpty(l2vpnAcs))
            {
                LOGGER.warn("[TEGetNativeElineSrvInfoTask]no l2vpnac in this vpwsinstance!");
                continue;
            }
            //添加参考AC
            List<Interface> ifObjs = addRefMoForVpwsInstance(l2vpnAcs);
            // Interfaces are attached only when at least one was found, and only then are their
            // QoS records looked up.
            if (!CollectionUtils.isEmpty(ifObjs))
            {
                vpwsInstance.addKeyRefMos(ifObjs);
                //添加saptag
                addRefMoForSap(ifObjs);
            }
            else
            {
                LOGGER.warn("[TEGetNativeEthSrvByNEIDTask]get the interface object failed by l2vpnac!");
            }
            
        }
    }

        /**
         * 添加参考对象，vpwsinstance：interface = 1：n
         * @param l2vpnAcs
         * @return
         */
        private List<Interface> addRefMoForVpwsInstance(Collection<L2vpnAc> l2vpnAcs)
        {
            // Returns an empty list when no Interface matches or the lookup throws, and never
            // returns null.
            List<Interface> ifObjs = new ArrayList<Interface>();
            try
            {
                List<Interface> ifKeys = new ArrayList<Interface>(l2vpnAcs.size());
                for (L2vpnAc l2vpnAc : l2vpnAcs)
                {
                    String ifName = l2vpnAc.getInterfaceName();
                    Interface ifKey = new Interface();
                    ifKey.setDevID(l2vpnAc.getDevID());
                    ifKey.setVrID(l2vpnAc.getVrID());
                    ifKey.setIfName(ifName);
                    ifKeys.add(ifKey);
                }
                // One batched key lookup by devID, vrID and interface name for all ACs; an AC with
                // no Interface contributes nothing.
                Collection<Interface> ifMos = DAO.queryByKey(Interface.class, ifKeys, false);
                if (!CollectionUtils.isEmpty(ifMos))
                {
                    ifObjs.addAll(ifMos);
                }
                else
                {
                    LOGGER.warn("[TEGetNativeEthSrvByNEIDTask]no interface mo on this l2vpn ac!");
                }
            }
            catch (Exception e)
            {
                LOGGER.error("[TEGetNativeEthSrvByNEIDTask]get interface mo by l2vpn ac falied!", e);
            }
            
            return ifObjs;
        }
        
        private void addRefMoForSap(List<Interface> ifMos)
        {
            try
            {
                for (Interface inf : ifMos)
                {
                    // The template matches QoS records of this interface's device and name with
                    // service type VPWS_LOCALCCC.
                    SvrQosVuni qosVuniCondition = new SvrQosVuni();
                    qosVuniCondition.setDevID(inf.getDevID());
                    qosVuniCondition.setIfName(inf.getIfName());
                    qosVuniCondition.setServiceType(SvrQosVuni.SERVICE_TYPE_ENUM.VPWS_LOCALCCC);
                    
                    Collection<SvrQosVuni> qosVuniMos =
                        DAO.queryByFields(SvrQosVuni.class, new String[]{"devID", "ifName", "serviceType"}, Arrays.asList(qosVuniCondition), true);
                    if (CollectionUtils.isEmpty(qosVuniMos))
                    {
                        LOGGER.warn("[TEDelNativeElineSrvTask]there is no svrqosvuni! for " + inf);
                        // An interface without QoS records is skipped, and the remaining
                        // interfaces are still processed.
                        continue;
                    }
                    inf.addKeyRefMos(qosVuniMos);
                }
            }
            catch (Exception e)
            {
                // A query exception stops the loop, so interfaces after the failing one get no QoS
                // references.
                LOGGER.error("[TEDelNativeElineSrvTask]query svrqosvuni faild!", e);
            }
        }
    
    @Override
    protected void processError(Exception ex, QAsnGetNeNativeEthSrvRsp rsp)
    {

        // A new result object carries the VMFException's code, or a fixed code for any other
        // exception.
        rsp.result = new QAsnErrInfoReturn();

        if (ex instanceof VMFException)
        {
            rsp.result.result = ((VMFException)ex).getErrorCode();
        }
        else
        { // 其他未知异常统一打印
            rsp.result.result = 1107498880;
        }

        LOGGER.error("[TEGetNativeEthSrvByNEIDTask]create native eth failed!", ex);
    }


    protected String[] getFilterFieldNames()
    {        
        // The name matches the instanceType field set on each template in getFilterMos.
        return new String[]{"instanceType"};
    }
    
    protected Collection<VpwsInstance> getFilterMos()
    {
        // Builds one template per device ID. For example, devIDs 10 and 11 give two VpwsInstance
        // templates, each with instanceType VPWS_LOCALCCC.
        Collection<VpwsInstance> vpwsInts = new ArrayList<VpwsInstance>();
        Collection<Integer> devIDTemp = getDevIDs();
        for (Integer devID : devIDTemp) {
            VpwsInstance vpwsInt = new VpwsInstance(); 
            vpwsInt.setInstanceType(VpwsInstance.INSTANCE_TYPE_ENUM.VPWS_LOCALCCC);
            vpwsInt.setDevID(devID);
            vpwsInts.add(vpwsInt);
        }
        return vpwsInts;
    }
}
