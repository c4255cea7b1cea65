/*
 * RPC reply for one file-based full sync. RspCmd parses the reply text. The zip file path and
 * entry name are kept only so that toString can show which file the reply belongs to.
 */
package com.huawei.vmf.adapter.framework.syncdata.impl;

import com.huawei.vmf.common.commonutil.CommonUtil;
import com.huawei.vmf.netconf.common.error.BadMessageFormatException;
import com.huawei.vmf.netconf.datadefination.RspCmd;

/**
 * 
 * 文件同步的rpc响应
 * 
 */
public class FullSyncRpcReply extends RspCmd
{
	private String zipFilePath;

	private String zipEntryFileName;
	
	/**
	 * 
	 * 构造函数
	 * 
	 * @param rpcReply init
	 * @param zipFilePath zipfile path
	 * @param zipEntryFileName entry file name
	 */
	public FullSyncRpcReply(String rpcReply, String zipFilePath, String zipEntryFileName)
        throws BadMessageFormatException
	{
		// The base class parses the reply here and may throw BadMessageFormatException before
		// either field is set.
		super(rpcReply);
		
		this.zipFilePath = zipFilePath;
		this.zipEntryFileName = zipEntryFileName;
	}
	
    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        builder.append("FULL_SYNC FullSyncRpcReply [getMessageId()=");
        builder.append(getMessageId());
        builder.append(", zipFilePath=");
        // Only the relative form of the zip path is written, so the log text does not carry the
        // full location.
        builder.append(CommonUtil.getRelativePath(zipFilePath));
        builder.append(", zipEntryFileName=");
        builder.append(zipEntryFileName);
        builder.append("]");
        return builder.toString();
    }
}
