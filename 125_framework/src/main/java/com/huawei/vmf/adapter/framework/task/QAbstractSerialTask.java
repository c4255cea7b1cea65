/*
 * Runs the same decode, service and encode steps as the parallel variant, but passes all MOs to
 * service in one call on the calling thread. A default result of 0 is written first. Any
 * VMFException overwrites it with its error code, including the ones raised here for an empty
 * decode or a null service result.
 */
package com.huawei.vmf.adapter.framework.task;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.fservice.model.VmfMO;

import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public abstract class QAbstractSerialTask<ASNReq extends FStruct, ASNRsp extends FStruct, T extends VmfMO> extends QAbstractTask<ASNReq, ASNRsp>
{
	protected final static Logger logger = LoggerFactory.getLogger(QAbstractSerialTask.class);
	
	@Override
	public void task(ASNReq req, ASNRsp rsp)
	{
		logger.info(req.getClass().getName() + req.toString());
		
		try
		{
			//写入缺省Result信息
			handleAsnRspResult(0, rsp);
			
			//解码
			List<T> mos = this.decode(req);

			if(CollectionUtils.isEmpty(mos))
			{
				throw new VMFException(1107499888);
			}
			
			// 执行
			Map<T,Integer> resultMap = service(mos);
			// A null map is treated as a failure with its own error code. An empty map simply
			// encodes nothing and leaves the result at 0.
			if(null == resultMap)
			{
				throw new VMFException(1107499878);
			}
			
			// 编码
			encode(resultMap, rsp);
		
		}catch(VMFException e)
		{
			logger.error("task(ASNReq req, ASNRsp rsp) exception", e);
			
			handleAsnRspResult(e.getErrorCode(), rsp);
		}
		
		logger.info(rsp.getClass().getName() + rsp.toString());
	}
	
	private void encode(Map<T,Integer> resultMap, ASNRsp rsp) throws VMFException
	{
		// Encoding follows the iteration order of the map that service returned.
		for(Entry<T,Integer> entry : resultMap.entrySet())
		{
			T mo = entry.getKey();
			int ret = entry.getValue();
			this.encode(mo, ret, rsp);
		}
	}
	/**
	 * 解码
	 * @param req
	 * @return
	 * @throws VMFException
	 */
	protected abstract List<T> decode(ASNReq req) throws VMFException;
	
	/**
	 * 执行对链表中的MO进行业务操作
	 * @param mos
	 * @return 每个mo的执行结果，key为mo；value为结果
	 * @throws VMFException
	 */
	protected abstract Map<T,Integer> service(List<T> mos) throws VMFException;
	/**
	 * 编码
	 * @param mo
	 * @param result
	 * @param rsp
	 * @throws VMFException
	 */
	protected abstract void encode(T mo, int result, ASNRsp rsp) throws VMFException;

	/*
	 * 写入结果错误码到rsp
	 */
	protected abstract void handleAsnRspResult(int errCode, ASNRsp rsp);
}
