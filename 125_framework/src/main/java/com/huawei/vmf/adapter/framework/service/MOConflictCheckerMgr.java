/*
 * Finds the conflict checker for an MO class among the registered checker services, and falls back
 * to a new default checker when none matches.
 */
package com.huawei.vmf.adapter.framework.service;

import com.huawei.vmf.adapter.framework.Activator;
import com.huawei.vmf.adapter.fservice.model.VmfMO;

import java.util.List;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

/**
 * 功能说明：负责实例化MO级冲突检测器<br>
 */
public class MOConflictCheckerMgr {
    /**
     * moConflictCheckers
     */
    private static List<IMOConflictChecker<?>> moConflictCheckers;
    
    /**
     * 获取指定MO类型的冲突检测器，未注册时返回默认检测器
     *
     * @param moClazz moClazz
     * @param <T> T
     * @return 冲突检测器
     */
    @SuppressWarnings("unchecked")
    public static <T extends VmfMO> IMOConflictChecker<T> getMOConflictChecker(Class<T> moClazz) {
        // The static list is loaded lazily and reloaded whenever it is null or empty, so an empty
        // list set through the setter is replaced on the next lookup.
        if (CollectionUtils.isEmpty(moConflictCheckers)) {
            moConflictCheckers = (List)Activator.getServiceList(IMOConflictChecker.class);
        }
        
        if (!CollectionUtils.isEmpty(moConflictCheckers)) {
            for (IMOConflictChecker<?> moConflictChecker : moConflictCheckers) {
                // The first checker whose MO class equals moClazz wins. A fallback is built anew
                // on every miss and is never cached.
                if (Objects.equals(moClazz, moConflictChecker.getMoClazz())) {
                    return (IMOConflictChecker<T>)moConflictChecker;
                }
            }
        }
        
        return new DefaultMOConflictChecker<T>(moClazz);
    }
    
    /**
     * @param moConflictCheckers the moConflictCheckers to set
     */
    public static void setMoConflictCheckers(List<IMOConflictChecker<?>> moConflictCheckers) {
        MOConflictCheckerMgr.moConflictCheckers = moConflictCheckers;
    }
    
}
