package com.huawei.trans.ptn.vmtperformance.netconf.exception;

import com.huawei.vmf.adapter.framework.exception.DeviceOperationException;
import com.huawei.vmf.netconf.common.service.IRpcReply;
import com.huawei.vmf.netconf.datadefination.RpcErrorInfo;
import com.huawei.vmf.netconf.service.IChildRpcReply;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.springframework.util.CollectionUtils;

/**
 * 设备操作异常类<br/>
 * 
 */
public class DevOperException extends DeviceOperationException {
    
    private static final long serialVersionUID = 1L;
    
    /**
     * Maps a device errAppTag to the adapter error code that is reported in its place.
     */
    private static Map<String, Integer> adapterErrCodeMap = new HashMap<String, Integer>();
    
    static {
        adapterErrCodeMap.put("5672", 1090588721);
        adapterErrCodeMap.put("5720", 1090646016);
    }
    
    /**
     * 构造函数
     * 
     * @param devId  网元id
     * @param errorInfo  netconf异常消息
     */
    public DevOperException(int devId, IRpcReply errorInfo) {
        super(devId, errorInfo);
        setErrorCode(getAdapterErrCode(errorInfo));
    }
    
    /**
     * 获取出错信息
     * 
     * @param rpcReply netconf应答
     * @return  异常代码
     */
    public final Integer getAdapterErrCode(IRpcReply rpcReply) {
        // A null reply, an OK reply or an empty error list all map to 0; the cast assumes every
        // reply passed in implements IChildRpcReply.
        if (null == rpcReply || rpcReply.isOK()
                || CollectionUtils.isEmpty(((IChildRpcReply) rpcReply).getErrorInfos())) {
            return 0x00;
        }
        
        // Only the first error info decides the code, and any later errors in the reply are
        // ignored.
        Iterator<RpcErrorInfo> iter = ((IChildRpcReply) rpcReply).getErrorInfos().iterator();
        if (iter.hasNext()) {
            RpcErrorInfo info = iter.next();
            String errAppTag = info.getErrAppTag();
            Integer errCode = adapterErrCodeMap.get(errAppTag);
            if (null != errCode) {
                return errCode;
            }
            // A tag that is absent from the map is parsed as a decimal integer; a tag that is not
            // numeric or is null keeps the code already set on this exception.
            try {
                errCode = Integer.valueOf(errAppTag);
            } catch (NumberFormatException e) {
                return getErrorCode();
            }
            return errCode;
        }
        return 0x00;
    }
}
