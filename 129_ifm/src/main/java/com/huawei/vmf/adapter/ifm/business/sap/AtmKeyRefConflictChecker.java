/*
 * Rejects an ATM sub-interface deployment whose PVC or PVP identifiers clash with those already
 * configured on other sub-interfaces of the same main interface. checkPreDeploy loads the sibling
 * sub-interfaces from the database. It gathers their PVC (VPI, VCI) pairs and PVP VPIs into lookup
 * maps. It then probes those maps with the new configuration's PVCs, or with its PVPs when it has
 * no PVCs. A clash is reported by adding an error code for the interface to the caller's
 * OperResult, not by throwing.
 */
package com.huawei.vmf.adapter.ifm.business.sap;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.common.utilty.Pair;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.atm.AtmInterface;
import com.huawei.vmf.adapter.fservice.ifm.model.atm.AtmPvc;
import com.huawei.vmf.adapter.fservice.ifm.model.atm.AtmPvp;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.ifm.common.ErrorCode;
import com.huawei.vmf.adapter.ifm.dao.InterfaceDao;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class AtmKeyRefConflictChecker implements IKeyRefMoConflictChecker
{
    private static final Logger logger = LoggerFactory.getLogger(AtmKeyRefConflictChecker.class);

    @Override
    public void checkPreDeploy(Interface mo, VmfMO keyRefMo, OperResult operResult)
    {
        // With no ATM key-ref object there is nothing to compare, so no result is recorded;
        // otherwise keyRefMo must be an AtmInterface or the cast below fails.
        if (null == keyRefMo)
        {
            logger.debug("keyRef mo is null");
            return;
        }

        AtmInterface refMo = (AtmInterface)keyRefMo;
        Collection<Interface> subIfs = getSubIfsUnderOneMainIf(mo);

        Map<Pair<Long, Long>, Boolean> mapPvcs = new HashMap<Pair<Long, Long>, Boolean>();
        Map<Long, Boolean> mapPvps = new HashMap<Long, Boolean>();
        // Both maps are filled in place by getPvcPvp; later checks consult only their keys, so the
        // stored Boolean values carry no meaning.
        getPvcPvp(subIfs, mapPvcs, mapPvps);

        // 已存在AtmPvc,优先比较PVC
        Collection<AtmPvc> curPvcs = refMo.getAtmPvcs();
        // When the new configuration has PVCs, the method returns after the PVC check whether or
        // not a clash was found, so its PVPs are not compared in that case. Example: a new PVC
        // 1/32 clashes if any sibling already has VPI 1, VCI 32.
        if (!CollectionUtils.isEmpty(curPvcs))
        {
            if (this.isPvcContainInMap(curPvcs, mapPvcs))
            {
                operResult.addMoOperResult(mo, ErrorCode.EML_NEIF_ERROR_SAPVERIFY_PVC_CONFLICT.intValue());
            }
            return;
        }

        // Reached only when there are no new PVCs; a new PVP with VPI 5 clashes only with a
        // sibling PVP of VPI 5, not with a sibling PVC on VPI 5.
        Collection<AtmPvp> curPvps = refMo.getAtmPvps();
        // 已存在AtmPvp，仅比较新配置PVP包含的VPI
        if (!CollectionUtils.isEmpty(curPvps) && this.isPvpContainInMap(curPvps, mapPvps))
        {
            operResult.addMoOperResult(mo, ErrorCode.EML_NEIF_ERROR_SAPVERIFY_PVP_CONFLICT.intValue());
        }
    }

    /**
     * 获取所有subIF配置的PVC、PVP信息
     */
    private void getPvcPvp(Collection<Interface> subIfs, Map<Pair<Long, Long>, Boolean> mapPvcs,
            Map<Long, Boolean> mapPvps)
    {
        if (CollectionUtils.isEmpty(subIfs))
        {
            return;
        }

        Boolean bUseless = true;
        for (Interface sub : subIfs)
        {
            List<? extends VmfMO> keyRefList = sub.getKeyRefMos(AtmInterface.class);
            if (CollectionUtils.isEmpty(keyRefList))
            {
                continue;
            }

            // Only the first ATM key-ref of each sub-interface is read; any further entries in
            // keyRefList are ignored.
            AtmInterface tempKeyRef = (AtmInterface)keyRefList.iterator().next();
            Collection<AtmPvc> pvcs = tempKeyRef.getAtmPvcs();
            if (!CollectionUtils.isEmpty(pvcs))
            {
                for (AtmPvc pvc : pvcs)
                {
                    Pair<Long, Long> key = new Pair<Long, Long>(pvc.getVpi(), pvc.getVci());
                    mapPvcs.put(key, bUseless);
                }
            }

            Collection<AtmPvp> pvps = tempKeyRef.getAtmPvps();
            if (!CollectionUtils.isEmpty(pvps))
            {
                for (AtmPvp pvp : pvps)
                {
                    mapPvps.put(pvp.getVpi(), bUseless);
                }
            }
        }

    }

    /**
     * 查询该主接口下所有子接口
     */
    private Collection<Interface> getSubIfsUnderOneMainIf(Interface mo)
    {
        // 查询该父接口下所有子口
        Collection<Interface> subIfs = new ArrayList<Interface>();
        // If the query fails, the error is logged and the empty list is returned, so the check
        // finds no siblings and reports no conflict.
        InterfaceDao dao = (InterfaceDao)DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, null,
                InterfaceDao.class);
        try
        {
            subIfs = dao.querySubIfByMainIf(CommonUtil.genList(mo));
        }
        catch (VMFException e)
        {
            logger.error("failed to querySubIfByMainIf!", e);
        }

        return subIfs;
    }

    /**
     * Returns true at the first PVC whose (VPI, VCI) pair is already a key in the map, and false
     * for an empty input.
     */
    private boolean isPvcContainInMap(Collection<AtmPvc> curPvcs, Map<Pair<Long, Long>, Boolean> mapPvcs)
    {
        if (CollectionUtils.isEmpty(curPvcs))
        {
            return false;
        }

        for (AtmPvc pvc : curPvcs)
        {
            Pair<Long, Long> key = new Pair<Long, Long>(pvc.getVpi(), pvc.getVci());
            if (mapPvcs.containsKey(key))
            {
                return true;
            }
        }

        return false;
    }

    /**
     * Same early-exit search as isPvcContainInMap, but keyed on VPI alone.
     */
    private boolean isPvpContainInMap(Collection<AtmPvp> curPvps, Map<Long, Boolean> mapPvps)
    {
        if (CollectionUtils.isEmpty(curPvps))
        {
            return false;
        }

        for (AtmPvp pvp : curPvps)
        {
            if (mapPvps.containsKey(pvp.getVpi()))
            {
                return true;
            }
        }

        return false;
    }

}
