/*
 * Keeps custom column trees in one in-memory map and fills it on demand. Subclasses supply the
 * load and save steps through the abstract methods. On a read, the map is checked first; on a
 * miss, the subclass loader runs and its result is stored under the same key. On an update, the
 * subclass writes the data first. The given LightMO is then turned into XML and rebuilt as a tree
 * against customColumnSchema, and that tree replaces the cache entry. Feature entries and tab
 * entries share the map, so a featureName and a funcnodeName with the same text hit the same
 * entry. moXMLBuilder and customColumnSchema must be injected before any update.
 */
package com.huawei.vmf.qat.service.infomgr.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.Schema;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaBuilder;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.extendpoint.columnmgr.external.ICustomColumnService;
import com.huawei.vmf.qat.service.infomgr.CustomColumnMgr;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMOTree;
import com.huawei.vmf.qat.xmlprocessor.infomodel.MOXMLBuilder;

import java.util.HashMap;
import java.util.Map;

/**
 * 查询自定义列操作接口<br>
 *
 */

public abstract class AbstractCustomColumnMgr implements CustomColumnMgr
{
    //自定义列schema定义
    private Schema customColumnSchema;
    
    private MOXMLBuilder moXMLBuilder;
    
    private SchemaBuilder schemaBuilder;
    
    ICustomColumnService customColumnService;
    
    //自定义列MO对象缓存
    //key:featureName,value:对应功能对应的自定义列缓存MO对象
    protected Map<String, LightMOTree> customColumnCacheInfo = new HashMap<String, LightMOTree>();

    @Override
    public LightMOTree getCustomColumnData(String featureName) throws QatOperException
    {
        // 先从缓存取，取到后即返回
        LightMOTree customInfo = customColumnCacheInfo.get(featureName);
        // A non-null cached tree is returned without calling the loader. An entry holding null
        // fails this check, so its loader runs again on every call.
        if (null != customInfo)
        {
            return customInfo;
        }

        // 缓存中没有取到，则从配置文件中取出
        customInfo = getCustomColumnDataFromLocal(featureName);

        // 把取到customInfo，放入缓存中
        customColumnCacheInfo.put(featureName, customInfo);

        return customInfo;
    }
    
    @Override
    public LightMOTree getTabCustomColumnData(String funcnodeName) throws QatOperException
    {
        // 先从缓存取，取到后即返回
        LightMOTree customInfo = customColumnCacheInfo.get(funcnodeName);
        // Same read-through rule as the feature lookup, keyed by funcnodeName in the same map.
        if (null != customInfo)
        {
            return customInfo;
        }

        // 缓存中没有取到，则从配置文件中取出
        customInfo = getCustomTabColumnDataFromLocal(funcnodeName);

        // 把取到customInfo，放入缓存中
        customColumnCacheInfo.put(funcnodeName, customInfo);

        return customInfo;
    }
    
    
    /**
     * 更新自定义列数据到xml文件中<br>
     * @param featureName
     * @param customColumnData
     * @throws QatOperException
     */
    @Override
    public synchronized void updateCustomColumnData(String featureName, LightMO customColumnData) throws QatOperException
    {

        // The local write comes first. If it throws, the method exits and the cached entry keeps
        // its old value.
        updateCustomColumnDataToLocal(featureName, customColumnData);
        
        // The cache stores a tree rebuilt from the MO's XML against customColumnSchema, not the
        // given LightMO itself. Later reads therefore get the same tree type the loader returns.
        LightMOTree customInfo = moXMLBuilder.buildMOXML(
                moXMLBuilder.parseMOToXML(customColumnData), customColumnSchema);
        
        customColumnCacheInfo.put(featureName, customInfo);
        
    }
    
    
    /** 
     * 更新自定义列数据到xml文件中
     * @throws QatOperException 
     */ 
    @Override
    public synchronized void updateCustomTabColumnData(String funcnodeName, LightMO customColumnData) throws QatOperException
    {
        // The tab data is saved locally before the cache changes. A failed save leaves the old
        // entry in place.
        updateCustomTabColumnDataToLocal(funcnodeName, customColumnData);
        
        LightMOTree customInfo = moXMLBuilder.buildMOXML(
                moXMLBuilder.parseMOToXML(customColumnData), customColumnSchema);
        
        customColumnCacheInfo.put(funcnodeName, customInfo);
    }
    
    
    /**
     * Called only on a cache miss in getCustomColumnData. Its result is cached under featureName.
     */
    protected abstract LightMOTree getCustomColumnDataFromLocal(String featureName)
            throws QatOperException;

    
    /**
     * Called only on a cache miss in getTabCustomColumnData. Its result is cached under
     * funcnodeName.
     */
    protected abstract LightMOTree getCustomTabColumnDataFromLocal(String funcnodeName)
                throws QatOperException;
    
    /**
     * 更新自定义列数据至底层配置文件中<br>
     * @param featureName
     * @param customColumnData
     * @throws QatOperException
     */
    protected abstract void updateCustomColumnDataToLocal(String featureName, LightMO customColumnData)
            throws QatOperException;
    
    
    /**
     * 保存签页表格行自定义列的排序结果
     * @param funcnodeName
     * @param customColumnData
     * @throws QatOperException
     */
    protected abstract void updateCustomTabColumnDataToLocal(String funcnodeName, LightMO customColumnData)
            throws QatOperException;


    public Schema getCustomColumnSchema()
    {
        return customColumnSchema;
    }


    public void setCustomColumnSchema(Schema customColumnSchema)
    {
        this.customColumnSchema = customColumnSchema;
    }


    public MOXMLBuilder getMoXMLBuilder()
    {
        return moXMLBuilder;
    }


    public void setMoXMLBuilder(MOXMLBuilder moXMLBuilder)
    {
        this.moXMLBuilder = moXMLBuilder;
    }


    public SchemaBuilder getSchemaBuilder()
    {
        return schemaBuilder;
    }


    public void setSchemaBuilder(SchemaBuilder schemaBuilder)
    {
        this.schemaBuilder = schemaBuilder;
    }


    public ICustomColumnService getCustomColumnService()
    {
        return customColumnService;
    }


    public void setCustomColumnService(ICustomColumnService customColumnService)
    {
        this.customColumnService = customColumnService;
    }


    public Map<String, LightMOTree> getCustomColumnCacheInfo()
    {
        return customColumnCacheInfo;
    }


    /**
     * Replacing the map discards every tree cached so far. The next reads go back to the loaders.
     */
    public void setCustomColumnCacheInfo(Map<String, LightMOTree> customColumnCacheInfo)
    {
        this.customColumnCacheInfo = customColumnCacheInfo;
    }
    
    
    
}
