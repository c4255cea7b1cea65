package com.huawei.trans.common.nefileoper;

/**
 * Adapter contract for pulling a file from a network element; implementations are registered per
 * operation type in NeFileOperAdapterMgr, and a return of 0 means success.
 */
public interface NeFileOperAdaperInterface
{
	/**
	 * 获取接口类型
	 */
	public String getProtocolType();

	/**
	 * 下载文件
	 * @param ioperType 文件操作类型
	 * @param neID 网元ID
	 * @param strRemotePath 远端文件全路径
	 * @param strLocalPath 本地文件全路径
	 * @param userName
	 * @param password
	 * @return 错误码,>0为Error,0为成功
	 */
	public int getFileFromNe( int ioperType, int neID, String strRemotePath, String strLocalPath, String userName,
			String password );

    /**
     * 下载文件
     * @param ioperType 文件操作类型
     * @param iEntityID 网元ID
     * @param strRemotePath 远端文件全路径
     * @param strLocalPath 本地文件全路径
     * @param userName
     */
    public int getFileFromNe(int ioperType, int iEntityID, String strRemotePath,
    		String strLocalPath, String userName);

}
