/*
 * Answers a query for interfaces on given NEs that have MPLS records, or that could take MPLS.
 * executeTask reads the NE IDs and two status filters, loads matching MplsInterface records and
 * the MPLS-capable interfaces, and can filter out unavailable interfaces through an extension
 * point. It then merges both lists by device, VR and interface name. DAO errors are written into
 * rsp.oResult, which executeTask checks between steps. Two more extension points can adjust the
 * merged list before it is translated into the response.
 */
package com.huawei.vmf.adapter.mpls.task.mpls;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnMplsIfBaseInfo;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnGetMplsInOutIfReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnGetMplsInOutIfRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.extendpoint.ifm.task.IIsSurIsAvailbleInterfaceExtPoint;
import com.huawei.vmf.adapter.extendpoint.mpls.task.IGetMplsInOutIfTask;
import com.huawei.vmf.adapter.extendpoint.mpls.task.IGetMplsInOutIfTaskExtPoint;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.MplsInterface;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnMplsIfBaseInfoTranslator;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.util.CollectionUtils;

/**
 * 查询指定网元列表和绑定了MPLS属性的接口列表或者所有可绑定MPLS属性的接口列表.
 */
public class GetMplsInOutIfTask extends AbstractQTask<QAsnGetMplsInOutIfReq, QAsnGetMplsInOutIfRsp> {
    /**
     * Values of the request's iMplsStatus: 0 skips the MplsInterface query, 1 keeps only
     * interfaces that have records, and 2 also adds capable interfaces without records.
     */
    private static final int MPLS_STATUS_DISABLE = 0;
    
    private static final int MPLS_STATUS_ENABLE = 1;

    private static final int MPLS_STATUS_ALL = 2;

    /**
     * Values of iMplsTeStatus: 2 applies no TE filter, 1 keeps only TE-enabled records, and any
     * other value keeps only TE-disabled ones.
     */
    private static final int MPLS_TE_STATUS_ENABLE = 1;

    private static final int MPLS_TE_STATUS_ALL = 2;

    @Override
    protected void executeTask(QAsnGetMplsInOutIfReq req, QAsnGetMplsInOutIfRsp rsp, Task task) {
        // Each NE id is cast to Integer, so a list element of another type throws
        // ClassCastException.
        List<Integer> devIdList = new ArrayList<Integer>(req.lstNeID.size());
        for (Object id : req.lstNeID) {
            devIdList.add((Integer) id);
        }
        int mplsTeStatus = req.iMplsTeStatus;
        int mplsStatus = req.iMplsStatus;
        // The result is preset to 0 so the checks below can spot an error code written by a query
        // helper.
        rsp.oResult.result = 0;

        // Asking for TE-enabled interfaces while MPLS is disabled returns at once, with result 0
        // and no interfaces.
        if (mplsStatus == MPLS_STATUS_DISABLE && mplsTeStatus == MPLS_TE_STATUS_ENABLE) {
            getLogger().error("mplsStatus is invalid.");
            return;
        }
        // With MPLS disabled no records are loaded, so the merge yields only interfaces converted
        // from the capable-interface list.
        Collection<MplsInterface> mplsInterfaceList =
            mplsStatus == MPLS_STATUS_DISABLE ? null : queryMplsInterface(devIdList, mplsTeStatus, rsp.oResult);
        if (rsp.oResult.result != 0) {
            getLogger().error("result is fail.");
            return;
        }
        Collection<Interface> interfaceList = queryInterface(devIdList, rsp.oResult);
        // A failed interface query leaves its error code in the response but does not stop the
        // task; the merge then goes on without interfaces.
        if(rsp.oResult.result != 0){
            interfaceList = null;
        }
        // The availability filter is optional and receives the list as it stands, which may be
        // null.
        IIsSurIsAvailbleInterfaceExtPoint isSurpport = (IIsSurIsAvailbleInterfaceExtPoint) ExtendPointServiceMgr.getInstance().getExtendPoitService(IIsSurIsAvailbleInterfaceExtPoint.class);
        if(isSurpport != null){
            isSurpport.filterUnAvailable(interfaceList);
        }
        mplsInterfaceList = unionInterfaces(mplsInterfaceList, interfaceList, mplsStatus);
        try {
            ExtendPointServiceMgr extPointServiceMgr = ExtendPointServiceMgr.getInstance();
            IGetMplsInOutIfTaskExtPoint taskExtPoint = (IGetMplsInOutIfTaskExtPoint)extPointServiceMgr
                .getExtendPoitService(IGetMplsInOutIfTaskExtPoint.class);
            // The list-processing extension point is called only when one is registered and the
            // merged list is non-null.
            if (null != taskExtPoint && null != mplsInterfaceList) {
                taskExtPoint.dealMplsInterfaceList(mplsInterfaceList);
            }
        }
        catch (VMFException e) {
            getLogger().error("query MplsInterface ne slice failed!", e);
        }
        setMplsInterfaces2Rsp(mplsInterfaceList, rsp);
    }

    /**
     * Returns an empty list on failure and writes the exception's error code into oResult for the
     * caller to check.
     */
    private Collection<Interface> queryInterface(List<Integer> devIdList, QAsnErrInfoReturn oResult) {
        try {
            MplsDao dao = MplsDao.newInstance();
           return dao.queryMplsAbleInterfaces(devIdList);
        }
        catch (VMFException e) {
            oResult.result = e.getErrorCode();
            getLogger().error("query Interface failed!", e);
            return Collections.emptyList();
        }
        
    }

    /**
     * 查询MplsInterface.
     * 
     * @param devIdList
     * @param mplsTeStatus mplsTE特性使能状态
     * @param result OPER桢中的result
     * @return Collection<MplsInterface>
     */
    private Collection<MplsInterface> queryMplsInterface(List<Integer> devIdList, int mplsTeStatus,
        QAsnErrInfoReturn result) {
        // Unlike queryInterface, this returns null on failure; the caller relies on the error code
        // written into result.
        MplsDao dao = MplsDao.newInstance();
        try {
            if (MPLS_TE_STATUS_ALL == mplsTeStatus) {
                return dao.queryByNeID(MplsInterface.class, devIdList, true);
            }
            List<MplsInterface> conditions = new ArrayList<MplsInterface>();
            MplsInterface mif = new MplsInterface();
            // The condition object filters only on mplsTEEnable, because fieldNames names that
            // single field for matching.
            mif.setMplsTEEnable(MPLS_TE_STATUS_ENABLE == mplsTeStatus);
            conditions.add(mif);
            String[] fieldNames = {"mplsTEEnable"};
            return dao.queryByNeID(MplsInterface.class, devIdList, fieldNames, conditions, true);
        }
        catch (VMFException e) {
            result.result = e.getErrorCode();
            getLogger().error("query MplsInterface failed!", e);
            return null;
        }

    }

    /**
     * 往回复消息中填充接口列表.
     * 
     * @param mplsInterfaceList
     * @param rsp
     */
    private void setMplsInterfaces2Rsp(Collection<MplsInterface> mplsInterfaceList,
        QAsnGetMplsInOutIfRsp rsp) {
        // A null or empty list adds nothing to the response and leaves the result code unchanged.
        if (CollectionUtils.isEmpty(mplsInterfaceList)) {
            getLogger().error("mplsInterfaceList is empty.");
            return;
        }
        // An optional extension point may remove entries before they are translated.
        IGetMplsInOutIfTask extPoint = (IGetMplsInOutIfTask) ExtendPointServiceMgr.getInstance().getExtendPoitService(IGetMplsInOutIfTask.class);
        if(null != extPoint){
            extPoint.removeInterface(mplsInterfaceList);
        }
        IAsnTranslator<QAsnMplsIfBaseInfo, MplsInterface> translator = new QAsnMplsIfBaseInfoTranslator();
        try {
            Collection<QAsnMplsIfBaseInfo> asns = translator.encode(mplsInterfaceList, null);
            rsp.lstInterfaceBase.addAll(asns);
        }
        catch (VMFException e) {
            // A translation failure sets the error code, and no interfaces are added to the
            // response.
            rsp.oResult.result = e.getErrorCode();
            getLogger().error("translate MplsInterface to QAsnMplsIfBaseInfo fail", e);
        }

    }

    /**
     * Builds a placeholder record with LDP, TE and RSVP-TE all false, which keeps the source
     * Interface as a key reference.
     */
    private MplsInterface translateIf2Mif(Interface intf) {
        MplsInterface mplsIf = new MplsInterface();
        mplsIf.setDevID(intf.getDevID());
        mplsIf.setFdn(intf.getFdn());
        mplsIf.setVrID(intf.getVrID());
        mplsIf.setInterfaceName(intf.getIfName());
        mplsIf.setLdpEnable(false);
        mplsIf.setMplsTEEnable(false);
        mplsIf.setRsvpTEEnable(false);
        mplsIf.addKeyRefMo(intf);
        return mplsIf;
    }
    
    /**
     * 将接口列表转换为MplsInterface列表
     * @param interfaceList
     * @return
     */
    private List<MplsInterface> translateIfs2Mif(Collection<Interface> interfaceList) {
        // Only deployed interfaces are converted, so undeployed ones never reach the response.
        List<MplsInterface> mplsIfList = new ArrayList<MplsInterface>();
        for(Interface intf:interfaceList){
            //判断是否开局，只有开局的接口才要上报
            boolean isDeployed = intf.isDeployed();
            if (isDeployed) {
                MplsInterface mplsIf = translateIf2Mif(intf);
                mplsIfList.add(mplsIf);
            }
        }
        return mplsIfList;
    }

    /**
     * Example: records for eth0 and interfaces eth0 and eth1, both deployed. eth0's record is kept
     * with eth0's Interface reference added, while eth1 is added only when mplsStatus is 2. The
     * output follows the interface-list order, and records without a matching deployed interface
     * are dropped.
     */
    private Collection<MplsInterface> unionInterfaces(Collection<MplsInterface> mplsInterfaceList,
        Collection<Interface> interfaceList, int mplsStatus) {
        // With no interfaces, the records are returned unchanged, which may be null.
        if (CollectionUtils.isEmpty(interfaceList)) {
            return mplsInterfaceList;
        }
        List<MplsInterface> mifList = translateIfs2Mif(interfaceList);
        // With no records, every deployed interface is returned as an all-disabled entry, whatever
        // mplsStatus is.
        if(CollectionUtils.isEmpty(mplsInterfaceList)){
            return mifList;
        }
        
        Map<String,MplsInterface> mplsIfmMap = new HashMap<String,MplsInterface>();
        for(MplsInterface ifm:mplsInterfaceList){
            String key = CommonUtil.composeTmpKey(ifm.getDevID(),ifm.getVrID(),ifm.getInterfaceName());
            mplsIfmMap.put(key, ifm);
        }
        List<MplsInterface> resultList = new ArrayList<MplsInterface>();
        for(MplsInterface ifm:mifList){
            String key = CommonUtil.composeTmpKey(ifm.getDevID(),ifm.getVrID(),ifm.getInterfaceName());
            MplsInterface mplsIfm = mplsIfmMap.get(key);
            if(mplsIfm == null){
                if(mplsStatus == MPLS_STATUS_ALL){
                    resultList.add(ifm);
                }
                continue;
            }
            
            mplsIfm.addKeyRefMo(mplsIfm);
            // The Interface references come from the converted entry, which links the stored
            // record to its interface.
            mplsIfm.addKeyRefMos(ifm.getKeyRefMos(Interface.class));
            resultList.add(mplsIfm);
        }
        return resultList;
    }
}
