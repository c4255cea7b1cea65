/*
 * Checks, before deployment, whether an Ethernet sub-interface referenced by an interface would
 * clash with VLANs already used by sibling sub-interfaces under the same main interface, and
 * records any clash in the OperResult. A registered extension point takes over the whole check
 * when present. Otherwise the flow type of the referenced EthSubIf chooses between a single dot1q
 * VLAN ID comparison and a QinQ CE VLAN range overlap check. Each path keys its InterfaceDao query
 * on the device ID, VR ID and parent interface name of the interface, and a failed query is logged
 * and treated as having found no siblings.
 */
package com.huawei.vmf.adapter.ifm.business.sap;

import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.uflight.VMFResourceManger;
import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.common.utilty.Pair;
import com.huawei.vmf.adapter.extendpoint.ifm.sap.IEthKeyRefConflictCheckerExtPoint;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.fservice.ifm.model.EthSubIf;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.ethernet.QinqTerminate;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.ifm.common.ErrorCode;
import com.huawei.vmf.adapter.ifm.common.InterfaceUtil;
import com.huawei.vmf.adapter.ifm.dao.InterfaceDao;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class EthKeyRefConflictChecker implements IKeyRefMoConflictChecker
{
    private static final Logger logger = LoggerFactory.getLogger(EthKeyRefConflictChecker.class);

    /**
     * Resource key whose localized text is put in front of the conflicting sub-interface name in
     * the dot1q VLAN conflict reason.
     */
    public static final String VLAN_CONFLICT_DESCRIPTION = "VLAN_CONFLICT_DESCRIPTION";

    /**
     * A null keyRefMo ends the check with nothing recorded. Without an extension point, keyRefMo
     * must be an EthSubIf because it is cast before its flow type is read. Any flow type other
     * than VLAN_TYPE, including null, goes to the QinQ check.
     */
    @Override
    public void checkPreDeploy(final Interface mo, final VmfMO keyRefMo, final OperResult operResult)
    {
        if (null == keyRefMo)
        {
            logger.debug("keyRef Mo is null!");
            return;
        }
        
        // The extension point is looked up on every call. When one is registered, it replaces both
        // built-in checks and receives the sibling sub-interfaces fetched by
        // getSubIfsUnderOneMainIf.
        IEthKeyRefConflictCheckerExtPoint ethKeyRefConflictCheckerExtPoint = (IEthKeyRefConflictCheckerExtPoint) ExtendPointServiceMgr.getInstance()
        .getExtendPoitService(IEthKeyRefConflictCheckerExtPoint.class);
        if(null!=ethKeyRefConflictCheckerExtPoint){
           
           Collection<Interface> subIfs = getSubIfsUnderOneMainIf(mo);
           ethKeyRefConflictCheckerExtPoint.checkConflict(mo,keyRefMo,subIfs,operResult);
        }else
        {
        	if(EthSubIf.FLOW_TYPE_ENUM.VLAN_TYPE.equals(((EthSubIf) keyRefMo).getFlowType()))
        	{
        		checkVlanIDConflict(mo, keyRefMo, operResult);
        	}else
        	{
        		checkQinqConflict(mo, keyRefMo, operResult);
        	}
        }
    }

    /**
     * Compares the CE VLAN ranges of the referenced EthSubIf's QinQ terminations with those
     * already configured under the main interface, grouped by PE VLAN. It returns without
     * recording anything when either side is null or empty, which also covers a failed query.
     */
    private void checkQinqConflict(final Interface mo, final VmfMO keyRefMo, final OperResult operResult)
    {

        // Only the device, the VR and the interface's parent name are set, so the query is keyed
        // on the main interface rather than on mo itself.
        QinqTerminate parentMo = new QinqTerminate();
        parentMo.setDevID(mo.getDevID());
        parentMo.setVrID(mo.getVrID());
        parentMo.setIfName(mo.getIfParentIfName());
        List<QinqTerminate> index = new ArrayList<QinqTerminate>();
        index.add(parentMo);

        Collection<QinqTerminate> flowIdentifys = new ArrayList<QinqTerminate>();
        InterfaceDao dao = (InterfaceDao) DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, null,
            InterfaceDao.class);
        try
        {
            flowIdentifys = dao.querySubIfQinqByMainIf(index);
        }
        catch (VMFException e1)
        {
            logger.error("failed to querySubIfByMainIf!", e1);
        }
        if (CollectionUtils.isEmpty(flowIdentifys))
        {
            return;
        }
        Collection<QinqTerminate> flows = ((EthSubIf) keyRefMo).getQinqTerminates();

        if (CollectionUtils.isEmpty(flows))
        {
            return;
        }
        // Both sides are turned into PE VLAN to CE range lists in the same way, so checkVlanBound
        // can match them key by key.
        Map<Integer, List<Pair<Integer, Integer>>> srcVlans = new HashMap<Integer, List<Pair<Integer, Integer>>>();
        getVlansMap(flows, srcVlans);

        Map<Integer, List<Pair<Integer, Integer>>> vlanSets = new HashMap<Integer, List<Pair<Integer, Integer>>>();
        getVlansMap(flowIdentifys, vlanSets);

        checkVlanBound(mo, (EthSubIf) keyRefMo, srcVlans, vlanSets, operResult);

    }

    /**
     * Only PE VLANs present on both sides are compared. The first overlapping CE range records one
     * error and stops, so at most one result is added per call. Terminations without a valid PE
     * VLAN share key -1 on both sides and are compared with each other.
     */
    private void checkVlanBound(final Interface mo, final EthSubIf keyRefMo, final Map<Integer, List<Pair<Integer, Integer>>> srcVlans,
        final Map<Integer, List<Pair<Integer, Integer>>> vlanSets, final OperResult operResult)
    {
        for (Map.Entry<Integer, List<Pair<Integer, Integer>>> entry : srcVlans.entrySet())
        {
            Integer peVlan = entry.getKey();
            if (!vlanSets.containsKey(peVlan))
            {
                continue;
            }
            List<Pair<Integer, Integer>> value = entry.getValue();

            List<Pair<Integer, Integer>> list = vlanSets.get(peVlan);
            if (isCeVlanConflict(value, list))
            {
                // The error code follows the flow type of the referenced sub-interface, not that
                // of the existing termination it overlaps.
                Integer err = getConflictErrorCode(keyRefMo.getFlowType());
                operResult.addMoOperResult(mo, err.intValue());
                return;
            }
        }
    }

	/**
	 * Reports a conflict when the dot1q VLAN ID of the referenced sub-interface equals the VLAN ID
	 * of any dot1q sub-interface under the same main interface. A null VLAN ID skips the check.
	 */
	private void checkVlanIDConflict(final Interface mo, final VmfMO keyRefMo, final OperResult operResult) {
		EthSubIf eth = (EthSubIf) keyRefMo;
		Integer iVlan = eth.getVlanTypeVid();
		if(null == iVlan){
			logger.debug("vlan ID is null!");
			return;
		}
		
	    EthSubIf parentMo = new EthSubIf();
	    parentMo.setDevID(mo.getDevID());
	    parentMo.setVrID(mo.getVrID());
	    parentMo.setIfName(mo.getIfParentIfName());
	    List<EthSubIf> index = new ArrayList<EthSubIf>();
	    index.add(parentMo);

	    Collection<EthSubIf> subIfs = new ArrayList<EthSubIf>();
	    InterfaceDao dao = (InterfaceDao) DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, null,
	        InterfaceDao.class);
	    try
	    {
	    	subIfs = dao.querySubIfDot1qByMainIf(index);
	    }
	    catch (VMFException e1)
	    {
	        logger.error("failed to querySubIfByMainIf!", e1);
	    }
	    
	    // Maps each VLAN ID to a sub-interface. When two siblings share an ID the later one wins,
	    // so the reason names only one of them. Siblings without a VLAN ID are left out.
	    Map<Integer, EthSubIf> vlan_ifms = new HashMap<Integer, EthSubIf>();
	    for(EthSubIf iter : subIfs)
	    {
	    	Integer iDot1q = ((EthSubIf) iter).getVlanTypeVid();
	    	if(null != iDot1q)
	    	{
	    		vlan_ifms.put(iDot1q, iter);
	    	}
	    }
	    if(vlan_ifms.get(iVlan) != null)
	    {
            // The reason is the localized text for VLAN_CONFLICT_DESCRIPTION with the conflicting
            // sub-interface name appended directly; no separator is added here.
            String reason = VMFResourceManger.getResString(VLAN_CONFLICT_DESCRIPTION) + vlan_ifms.get(iVlan).getIfName();
            ErrorInfo error = new ErrorInfo(ErrorCode.EML_NEIF_ERROR_SAPVERIFY_VLANID_CONFLICT.intValue(), reason);
            operResult.addMoOperResult(mo, error);
	    }
	}

    /**
     * Maps a flow type to an error code: QIN_QTERM gives the QinQ CE VLAN code, DOT1Q_TERM gives
     * the dot1q code, and null, STACKING or any other value gives the stacking code.
     */
    private Integer getConflictErrorCode(final Integer integer)
    {
        if (null != integer && !EthSubIf.FLOW_TYPE_ENUM.STACKING.equals(integer))
        {
            if (EthSubIf.FLOW_TYPE_ENUM.QIN_QTERM.equals(integer))
            {
                return ErrorCode.EML_NEIF_ERROR_SAPVERIFY_QINQCVLANID_CONFLICT;
            }
            else if(EthSubIf.FLOW_TYPE_ENUM.DOT1Q_TERM.equals(integer)){
            	return ErrorCode.EML_NEIF_ERROR_SAPVERIFY_DOT1QVLANID_CONFLICT;
            }
        }
        return ErrorCode.EML_NEIF_ERROR_SAPVERIFY_STACKVLANID_CONFLICT;
    }

    /**
     * Returns the sub-interfaces queried under mo's parent interface, or an empty list when the
     * query throws.
     */
    private Collection<Interface> getSubIfsUnderOneMainIf(final Interface mo)
    {
        Interface parentMo = new Interface();
        parentMo.setDevID(mo.getDevID());
        parentMo.setVrID(mo.getVrID());
        parentMo.setIfName(mo.getIfParentIfName());
        List<Interface> index = new ArrayList<Interface>();
        index.add(parentMo);

        Collection<Interface> subIfs = new ArrayList<Interface>();
        InterfaceDao dao = (InterfaceDao) DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, null,
            InterfaceDao.class);
        try
        {
            subIfs = dao.querySubIfByMainIf(index);
        }
        catch (VMFException e1)
        {
            logger.error("failed to querySubIfByMainIf!", e1);
        }
        return subIfs;
    }

    /**
     * Adds each termination's CE VLAN begin-end pair to the list for its PE VLAN begin, creating
     * the list on first use. Terminations whose CE begin or end fails InterfaceUtil.isValid are
     * skipped, and a PE begin that fails it is filed under -1. The map is filled in place, so
     * callers pass a fresh one for each side.
     */
    private void getVlansMap(final Collection<QinqTerminate> flows, final Map<Integer, List<Pair<Integer, Integer>>> srcVlans)
    {
        for (QinqTerminate flow : flows)
        {
            if (InterfaceUtil.isValid(Integer.valueOf(flow.getCeVlanIdBgn().intValue())) && InterfaceUtil.isValid(flow.getCeVlanIdEnd()))
            {
                Pair<Integer, Integer> ceVlan = new Pair<Integer, Integer>(flow.getCeVlanIdBgn().intValue(), flow
                    .getCeVlanIdEnd());

                Integer peVid = -1;
                if (InterfaceUtil.isValid((flow.getPeVlanIdBgn())))
                {
                    peVid = flow.getPeVlanIdBgn();
                }
                if (srcVlans.containsKey(peVid))
                {
                    srcVlans.get(peVid).add(ceVlan);
                }
                else
                {
                    srcVlans.put(peVid, CommonUtil.<Pair<Integer, Integer>> genList(ceVlan));
                }
            }
        }
    }

    /**
     * Returns true if any range in value overlaps any range in list, with both ends inclusive. The
     * first clause catches a source range that starts at or before the other's start and reaches
     * it. The second catches a source start lying inside the other range. Example: 100-200 against
     * 150-300 matches the first clause (100 <= 150, 200 >= 150), while 10-20 against 30-40 matches
     * neither.
     */
    private boolean isCeVlanConflict(final List<Pair<Integer, Integer>> value, final List<Pair<Integer, Integer>> list)
    {
        for (Pair<Integer, Integer> cevlan : value)
        {
            for (Pair<Integer, Integer> dst : list)
            {
                if ( ((cevlan.getKey() <= dst.getKey()) && (cevlan.getValue() >= dst.getKey()))
                    || ((cevlan.getKey() >= dst.getKey()) && (cevlan.getKey() <= dst.getValue())))
                {
                    return true;
                }
            }
        }
        return false;
    }

}
