/*
 * Picks the concrete multi-package handle for a command strategy. Strategies 0 and 1 both give an
 * order handle, 2 gives a collateral handle, and any other value throws IllegalArgumentException.
 * All other arguments go to the chosen constructor unchanged.
 */
package com.huawei.nglct.core.communication;

import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.multipkg.AbstractMultiPkgCommHandle;
import com.huawei.communicate.multipkg.AbstractMultiPkgReceiver;
import com.huawei.communicate.multipkg.MultiPkgRequest;
import com.huawei.communicate.proxy.ICommServiceAdapter;

import java.util.List;

/**
 * 多包处理类的工厂
 *
 */
final class TEJniMultiPkgCommHandleFactory {

    
    /**
     * @param commService
     *        TE的通信服务对象
     * @param msgHead
     *       实际由CommService赋值
     * @param subReqList
     *        由CommService生成
     * @param receiver
     *        TE实现，向应用层报告处理结果
     * @param waitStrategy
     *        等待策略，同步还是异步
     * @param cmdStrategy
     *        命令码处理策略（顺序，关联，等）   
     * @return 多包处理类
     */
    public static AbstractMultiPkgCommHandle getCommHandle(ICommServiceAdapter commService, MSGHead msgHead, 
            List<MultiPkgRequest> subReqList, AbstractMultiPkgReceiver receiver, int waitStrategy, int cmdStrategy) {

        
        // The public entry only delegates; the selection happens in getCommHandle_Jni.
        return getCommHandle_Jni(commService, msgHead, subReqList, receiver, waitStrategy, cmdStrategy);
        
        
    }
    
    private static AbstractMultiPkgCommHandle getCommHandle_Jni(ICommServiceAdapter commService, 
            MSGHead msgHead, List<MultiPkgRequest> subReqList, 
            AbstractMultiPkgReceiver receiver, int waitStrategy, int cmdStrategy) {
        
        AbstractMultiPkgCommHandle commHandle = null;
        
        switch (cmdStrategy) {
            // Case 0 has no break, so it falls through to case 1 and yields the same order handle.
            case 0:
                ; //do nothing and flow into the next, namely, order handle.
            case 1:
                commHandle = new TEJniMultiPkgOrderCommHandle(commService, msgHead, subReqList, receiver, waitStrategy);
                break;
            case 2:
                commHandle = new TEJniMultiPkgCollateralCommHandle(commService, msgHead, subReqList, receiver, waitStrategy);
                break;
            // Unknown strategies fail at once instead of returning null; for example, cmdStrategy
            // 3 throws with the value in the message.
            default:
                throw new IllegalArgumentException("cmdStrategy not supported, cmdStratety = " + cmdStrategy);
        }
        return commHandle;
    }
}
