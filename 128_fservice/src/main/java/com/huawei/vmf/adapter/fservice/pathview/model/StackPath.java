/*
 * Models a path discovered in stack mode. A stack description and an incoming interface identify
 * it, and a list of StackRelayInfo entries plus a processed stack layer describe its forwarding.
 * Callers fill it through setters and may append relay entries in batches with addStackRelayInfos,
 * which creates the list on first use. Equality adds stackInfo and inInterface to the base
 * comparison and ignores the relay list and the processed layer.
 */
package com.huawei.vmf.adapter.fservice.pathview.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

/**
 * 堆栈模式转发信息
 * 
 */
public class StackPath extends VmfMO {
    
    private static final long serialVersionUID = -2466733471412136108L;
    
    /**
     * 堆栈信息<br/>
     */
    public static final String STACK_INFO = "stackInfo";
    
    /**
     * 入局接口<br/>
     */
    public static final String IN_INTERFACE = "inInterface";
    
    /**
     * 堆栈转发信息<br/>
     */
    public static final String RELAY_INFOS = "relayInfos";
    
    /**
     * 堆栈协议层标识<br/>
     */
    public static final String PROCESSED_STACK_LAYER = "processedStackLayer";
    
    private String stackInfo;
    
    private String inInterface;
    
    /**
     * Null until relay entries are first added or set, so callers of the getter must expect null
     * rather than an empty collection.
     */
    private Collection<StackRelayInfo> stackRelayInfos;
    
    private String processedStackLayer;
    
    /**
     * 可以通过addStackRelayInfos()方法进行添加
     */
    public StackPath() {
    }
    
    /**
     * 添加堆栈转发信息，空集合时不做处理
     * 
     * @param stackRelayInfos
     *            堆栈转发信息
     */
    public void addStackRelayInfos(Collection<StackRelayInfo> stackRelayInfos) {
        // CollectionUtils.isEmpty is true for both null and empty input. Either one leaves the
        // list untouched, and a list that was never filled stays null.
        if (CollectionUtils.isEmpty(stackRelayInfos)) {
            return;
        }
        // Created lazily, so a path without relay entries keeps a null list. If setStackRelayInfos
        // installed a collection earlier, entries are appended to that collection instead, and it
        // must support addAll.
        if (null == this.stackRelayInfos) {
            this.stackRelayInfos = new ArrayList<StackRelayInfo>();
        }
        // Appends in the given order without checking against entries already present, so the
        // lazily created ArrayList keeps duplicates.
        this.stackRelayInfos.addAll(stackRelayInfos);
    }
    
    /**
     * 堆栈的基本参数等于基类VmfMO，并且本身的stackInfo和inInterface参数相等<br/>
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        
        if (!super.equals(obj)) {
            return false;
        }
        
        // getClass compares runtime classes, so a StackPath never equals a subclass instance even
        // when the fields match.
        if (getClass() != obj.getClass()) {
            return false;
        }
        
        StackPath other = (StackPath) obj;
        return Objects.equals(stackInfo, other.stackInfo) && Objects.equals(inInterface, other.inInterface);
        
    }
    
    @Override
    public FeatureName getFeatureName() {
        return FeatureName.PATHDISCOVER;
    }
    
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Hashes the same two fields as equals. With both null the result is 31 * (31 * base + 0)
        // + 0, which is 961 times the base hash, and int overflow wraps silently.
        result = prime * result + ((stackInfo == null) ? 0 : stackInfo.hashCode());
        result = prime * result + ((inInterface == null) ? 0 : inInterface.hashCode());
        return result;
    }
    
    /**
     * 获取堆栈信息<br/>
     * 
     * @return stackInfo 堆栈信息
     */
    public String getStackInfo() {
        return stackInfo;
    }
    
    /**
     * 获取入局接口<br/>
     * 
     * @return inInterface 入局接口
     */
    public String getInInterface() {
        return inInterface;
    }
    
    /**
     * 获取堆栈转发信息<br/>
     * 
     * @return stackRelayInfos 堆栈转发信息
     */
    public Collection<StackRelayInfo> getStackRelayInfos() {
        return stackRelayInfos;
    }
    
    /**
     * 获取堆栈协议层标识<br/>
     * 
     * @return processedStackLayer 堆栈协议层标识
     */
    public String getProcessedStackLayer() {
        return processedStackLayer;
    }
    
    /**
     * 设置堆栈信息<br/>
     * 
     * @param stackInfo
     *            堆栈信息
     */
    public void setStackInfo(String stackInfo) {
        this.stackInfo = stackInfo;
    }
    
    /**
     * 设置入局接口<br/>
     * 
     * @param inInterface
     *            入局接口
     */
    public void setInInterface(String inInterface) {
        this.inInterface = inInterface;
    }
    
    /**
     * 设置堆栈转发信息<br/>
     * 
     * @param stackRelayInfos
     *            堆栈转发信息
     */
    public void setStackRelayInfos(Collection<StackRelayInfo> stackRelayInfos) {
        this.stackRelayInfos = stackRelayInfos;
    }
    
    /**
     * 设置堆栈协议层标识<br/>
     * 
     * @param processedStackLayer
     *            堆栈协议层标识
     */
    public void setProcessedStackLayer(String processedStackLayer) {
        this.processedStackLayer = processedStackLayer;
    }
    
}
