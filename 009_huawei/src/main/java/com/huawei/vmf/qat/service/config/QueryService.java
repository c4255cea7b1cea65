package com.huawei.vmf.qat.service.config;

import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.service.cache.dao.SortType;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.cache.DataPage;
import com.huawei.vmf.qat.service.domain.cache.TableId;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.List;

/** 
 * 查询服务接口 <br> 
 *<p> 
 */
public interface QueryService
{
    /**
     * 根据请求的命令获得对应的存储的结果的key值
     * 
     * @param dataKey    请求命令对应的缓存id
     * @param deviceForm        设备
     * @param featureForm      特性
     * @param xpath      类型
     * @param attrName   属性
     * @param attrValue  属性值
     */
    public TableId getKeyRefTableId(TableId dataKey, DeviceForm deviceForm,
            FeatureForm featureForm, String xpath, String attrName,
            String attrValue);

    /**
     * 根据请求的命令获得对应的存储的结果的key值
     * 
     * @param dataKey    请求命令对应的缓存id
     * @param deviceForm        设备
     * @param featureForm      特性
     * @param xpath      类型
     * @param attrName   属性
     * @param attrValue  属性值
     * @param featureForm2  用于获取少数jar包引用value值的迂回办法，如果featureId为9999说明jar包要用
     */
    public TableId getKeyRefTableId(TableId dataKey, DeviceForm deviceForm,
            FeatureForm featureForm, String xpath, String attrName,
            String attrValue, FeatureForm featureForm2);

    /**
     * 根据请求命令生成的缓存id获取可用的一页数据
     * 
     * @param tableId  当前请求命令结果的缓存id
     * @param pageNum  当前请求的页索引
     * @throws QatOperException 结果信息
     */
    public DataPage getPageByIndex(TableId tableId, int pageNum)
            throws QatOperException;

    /**
     * getQueryConditonMO get the query cmddata by type MO.
     * @param cmdId TableId
     * @param sId SchemaId
     * @param xpath String
     * @param fullAttr List<String>
     * @return LightMO
     */
    public LightMO getQueryConditonMO(TableId cmdId, SchemaId sId, String xpath,
    		List<String> fullAttr);
    
    /**
     * getQueryChildConditonMO get the query cmddata of the child by condition.
     * @param cmdId TableId
     * @param qcond String
     * @param xpath String
     * @return LightMO
     */
    public LightMO getQueryChildConditonMO(TableId cmdId, String qcond, String xpath);
    
    /**
     * 根据请求命令生成的缓存id获取可排序的一页数据
     * 
     * @param cmdId   当前请求命令结果的缓存id
     * @param pageNum 当前的请求页索引
     * @param sortName  需要排序的属性值
     * @param sorttype  排序的方式，增序还是降序
     * @throws QatOperException
     */
    public DataPage getSortedPageByIndex(TableId cmdId, int pageNum, String sortName, 
    		SortType sorttype) throws QatOperException;
    
    /**
     * getPageAllRecords;get page all records.
     * @param cmdId TableId
     * @param sortName String
     * @param sorttype SortType
     * @return DataPage
     * @throws QatOperException QatOperException
     */
    public DataPage getPageAllRecords(TableId cmdId, String sortName, SortType sorttype) throws QatOperException;
    
    /**
     *  根据命令信息与过滤xml开始检索
     * 
     * @param dataKey    当前请求命令结果的缓存id
     * @param schemaId   当前请求所对应的schema
     * @param xmlCmd     检索条件过滤的xml命令
     * @param querysucessNum          当前的页指数
     * @param flag
     * @throws QatOperException
     */
    public DataPage startQuery(TableId dataKey, SchemaId schemaId,
            String xmlCmd,String querysucessNum, boolean flag) throws QatOperException;

    
    /**
     * 根据DataKey删除cache
     * @param dataKey 请求命令对应的缓存id
     */
    public void deleteCacheByTableId(TableId dataKey);
    
    
    /**
     * 根据sessionId删除cache
     * @param sessionId CM提供的session id
     */
    public void deleteCacheBySessionId(String sessionId);


	/**
	 * @param cmdId
	 * @param sId
	 * @param xpath
	 * @param fullAttr
	 * @param flag
	 * @throws QatOperException
	 */
	public DataPage startQuerySpecifyProperties(TableId cmdId, SchemaId sId,
			String xpath, List<String> fullAttr,boolean flag)
			throws QatOperException;


}
