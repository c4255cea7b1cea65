/*
 * Collects one ErrorInfo per MO, keyed by MO equality in insertion order, and answers aggregate
 * questions about them. Non-zero codes are reported to the tracker and logged as they are added,
 * and a later result for an equal MO replaces the earlier one. getMoOperResults regroups the same
 * entries by MO class, and getOperResult rates a request's MOs as success, partial success or
 * failure.
 */
package com.huawei.vmf.adapter.framework.service;

import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.TrackerWrapper;
import com.huawei.vmf.adapter.common.uflight.VMFResourceManger;
import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.framework.common.EOperResultType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Map.Entry;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class OperResult implements ServiceResult {
    //保存每个MO的操作结果
    private Map<VmfMO, ErrorInfo> allMoOperResults = new LinkedHashMap<>();
    
    private static final Logger LOGGER = LoggerFactory.getLogger(OperResult.class);
    
    /**
     * 添加MO的操作结果对象
     */
    public void addMoOperResult(VmfMO mo, ErrorInfo operResult) {
        if (null == mo) {// 保护代码
            return;
        }
        
        // The tracker and the log receive the original message; the replacement below only changes
        // what is stored.
        if (operResult.getErrorCode() != 0) {
            TrackerWrapper.getInstance().addErrorInfo2ExtInfo(operResult.getErrorCode(), operResult.getErrorMessage());
            // 对于操作失败的记录对应的日志
            LOGGER.error(mo + "'s operResult is FAILED : error-code=" + operResult.getErrorCode() + " error-message="
                    + operResult.getErrorMessage());
        }
        //针对值域外和属性可空错误，需要封装详细的错误信息，替换掉ERR_CODE中的说明信息部分
        if (operResult.getErrorCode() == 1107499883) {
            // Two specific codes get their stored message replaced by a resource string; the error
            // code itself is kept.
            operResult.setErrorMessage(VMFResourceManger.getResString("VMF_ADP_FRAMEWORK_ATTR_VALUE_OUT_OF_RANGE"));
        } else if (operResult.getErrorCode() == 1107499882) {
            operResult.setErrorMessage(VMFResourceManger.getResString("VMF_ADP_FRAMEWORK_NO_OPTINAL_ATTR_VALUE_IS_NULL"));
        }
        allMoOperResults.put(mo, operResult);
    }
    
    /**
     * 添加MO的操作结果对象
     * 
     * @param mo
     * @param errorCode
     */
    public void addMoOperResult(VmfMO mo, int errorCode) {
        // Goes through the batch path, so a non-zero code is reported with a generic FAILED
        // message rather than a specific one.
        addMoOperResults(CommonUtil.genList(mo), errorCode);
    }
    
    /**
     * 添加MO的操作结果对象
     * 
     * @param mos
     * @param errorCode
     */
    public void addMoOperResults(Collection<? extends VmfMO> mos, int errorCode) {
        
        if (CollectionUtils.isEmpty(mos)) {
            return;
        }
        
        for (VmfMO mo : mos) {
            // Each MO gets its own new ErrorInfo. A zero code is stored too, which marks the MO as
            // handled.
            if (errorCode != 0) {
                TrackerWrapper.getInstance().addErrorInfo2ExtInfo(errorCode, mo + "'s operResult is FAILED");
                // 对于操作失败的记录对应的日志
                LOGGER.error(mo + "'s operResult is FAILED : " + errorCode);
            }
            
            allMoOperResults.put(mo, new ErrorInfo(errorCode));
        }
        
    }
    
    /**
     * 合并另一个结果对象中的MO操作结果
     * 
     * @param operResult
     */
    public void addMoOperResults(OperResult operResult) {
        if (null == operResult) {// 保护代码
            return;
        }
        
        // Entries of the other result overwrite equal MOs here and are not reported or logged
        // again; the ErrorInfo objects are shared, not copied.
        allMoOperResults.putAll(operResult.allMoOperResults);
        
    }
    
    /**
     * 获取指定MO的操作结果
     */
    public <T extends VmfMO> ErrorInfo getMoOperResult(T mo) {
        return allMoOperResults.get(mo);
    }
    
    /**
     * 清空
     */
    public void clear() {
        allMoOperResults.clear();
    }
    
    /**
     * 判断某个mo是否有对应的操作结果对象<br> 如果没有，则表示该对象没处理
     */
    public <T extends VmfMO> boolean hasHandled(T mo) {
        // An MO counts as handled as soon as any result is stored for it, including a success with
        // code 0.
        return null != getMoOperResult(mo);
    }
    
    /**
     * 获取按MO类型分组的mo操作结果对象
     */
    public Map<Class<? extends VmfMO>, Map<? extends VmfMO, ErrorInfo>> getMoOperResults() {
        if (CollectionUtils.isEmpty(allMoOperResults)) {
            return Collections.emptyMap();
        }
        
        Map<Class<? extends VmfMO>, Map<? extends VmfMO, ErrorInfo>> moOperResults = new LinkedHashMap<>();
        
        for (Entry<VmfMO, ErrorInfo> allMoOperResultsEntry : allMoOperResults.entrySet()) {
            VmfMO mo = allMoOperResultsEntry.getKey();
            
            @SuppressWarnings("unchecked")
            Map<VmfMO, ErrorInfo> tmpMoErrorInfos = (Map<VmfMO, ErrorInfo>)moOperResults.get(mo.getClass());
            if (null == tmpMoErrorInfos) {
                tmpMoErrorInfos = new LinkedHashMap<VmfMO, ErrorInfo>();
                moOperResults.put(mo.getClass(), tmpMoErrorInfos);
            }
            
            tmpMoErrorInfos.put(mo, allMoOperResultsEntry.getValue());
        }
        
        return moOperResults;
    }
    
    /**
     * 获取请求对象的对应操作结果类型
     */
    public EOperResultType getOperResult(Collection<? extends VmfMO> mos) {
        if (CollectionUtils.isEmpty(allMoOperResults) || CollectionUtils.isEmpty(mos)) {
            return EOperResultType.SUCCESS;
        }
        
        boolean hasSuccess = false;
        boolean hasFail = false;
        
        for (VmfMO mo : mos) {
            ErrorInfo errorInfo = allMoOperResults.get(mo);
            // An MO without a stored result counts as success. For example, A with code 0 and B
            // with code 5 give PARTLY_SUCCESS, and B alone gives FAILED; an empty request or an
            // empty store gives SUCCESS.
            if (null == errorInfo || 0 == errorInfo.getErrorCode()) {
                hasSuccess = true;
            } else {
                hasFail = true;
            }
        }
        
        if (hasSuccess && !hasFail) {
            return EOperResultType.SUCCESS;
        } else if (hasSuccess && hasFail) {
            return EOperResultType.PARTLY_SUCCESS;
        } else {
            return EOperResultType.FAILED;
        }
        
    }
    
    /**
     * 判断是否有对象操作失败
     */
    public boolean hasFailed() {
        if (CollectionUtils.isEmpty(allMoOperResults)) {
            return false;
        }
        
        for (ErrorInfo errorInfo : allMoOperResults.values()) {
            // Null entries are skipped, so only a stored non-zero code counts as a failure.
            if (null != errorInfo && 0 != errorInfo.getErrorCode()) {
                //有一个对象操作失败
                return true;
            }
        }
        
        return false;
        
    }
    
    /**
     * 判断指定的对象是否操作失败
     * 
     * @param mo
     *            指定的MO
     * @return 指定的对象是否操作失败
     */
    public boolean hasFailed(VmfMO mo) {
        ErrorInfo errorInfo = allMoOperResults.get(mo);
        if (errorInfo == null) {
            return false;
        }
        return errorInfo.getErrorCode() != 0;
    }
    
    public Map<VmfMO, ErrorInfo> getAllMoOperResults() {
        // Returns the internal map itself, so changes made through it change this result.
        return allMoOperResults;
    }
    
}
