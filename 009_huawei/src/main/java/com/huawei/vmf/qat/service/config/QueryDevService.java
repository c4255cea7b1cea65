package com.huawei.vmf.qat.service.config;

import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.service.domain.QueryResult;
import com.huawei.vmf.qat.service.domain.cache.TableId;
import com.huawei.vmf.qat.service.domain.enumeration.LRVRType;
import com.huawei.vmf.qat.service.infomgr.domain.DevInstanceLayerInfo;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

/** 
 * 查询数据相关服务接口类,通过该类可以发送查询相关请求命令 <br> 
 *<p> 
 */
public interface QueryDevService
{
    /**
     * 发送查询设备请求。
     * 
     * @param filterMo 过滤条件MO
     * @param dataKey 本次查询返回命令的缓存TableId
     * @param fuzzyCondit 是否模糊条件
     * @throws QatOperException 异常信息
     */
    public QueryResult queryData(LightMO filterMo, TableId dataKey,
            boolean fuzzyCondit) throws QatOperException;


	/**
	 * 
	 * @param filterMo
	 * @param tableId
	 * @param fuzzyCondit
	 * @throws QatOperException
	 */
    public QueryResult queryPanelData(LightMO filterMo, TableId tableId,
            boolean fuzzyCondit) throws QatOperException;
	
    /**
     * 
     * 获取下一个包数据
     * 
     * @param tableId
     * @param lightMo
     * @param isStart
     * @param pageSize
     * @throws QatOperException
     */
	public QueryResult getNextPackageData(TableId tableId, LightMO lightMo,boolean isStart,int pageSize)
			throws QatOperException;

	
	
	/**
	 * 获取这一对象其下一层对象的查出的第一包命令
	 * @param tableId 查询返回命令缓存的一个id
	 * @param parentMoType 上级对象的类型
	 * @param isStart 命令是否是第一次发送
	 * @param pageSize
	 * @return 第一包命令的查询结果
	 * @throws QatOperException 
	 */
	public QueryResult getNextPackageData(TableId tableId, MOType parentMoType,boolean isStart ,int pageSize) throws QatOperException;

    /**
     * Declared alongside the paged query methods but takes a device id and buffer id rather than a
     * TableId, so its cache is addressed separately from the query result cache closed by
     * closeGetNextCmdSession.
     */
    public boolean createCDB(String devId, String cdbName, LRVRType defsFlag,
            String buffId) throws QatOperException;//容错缓存相关接口

	/**
	 * 关闭一次查询时的返回命令缓存信息
	 * @param sessionId session信息
	 * @param devInfoLayer 设备信息模型
	 * @param xpath 当前返回命令类型
	 * @throws QatOperException QatOperException
	 */
	public void closeGetNextCmdSession(String sessionId, DevInstanceLayerInfo devInfoLayer, String xpath) throws QatOperException;
}
