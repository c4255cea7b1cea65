package com.huawei.vmf.qat.service.cache.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.qat.service.cache.SequenceProvider;
import com.huawei.vmf.qat.service.cache.dao.SortInfo;
import com.huawei.vmf.qat.service.domain.NodeContent;
import com.huawei.vmf.qat.service.domain.cache.PageInfo;
import com.huawei.vmf.qat.service.domain.enumeration.DataOperType;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.LoggerFactory;

/**
 * 
 * 数据表管理
 * 
 */

public class DBTable implements Cloneable
{
    /**
     * 查询条件
     */
    private LightMO condition;
    
    /**
     * 是否是停止稍后再来的状态
     */
    private boolean isStop = false;
    
    /**
     * 配置类别
     */
    private MOType moType;
    
    /**
     * 下一个序号
     */
    private int nextID;
    
    /**
     * 操作类别
     */
    private DataOperType operType;
    
    /**
     * 页面信息
     */
    private PageInfo pageInfo;
    
    /**
     * 序号生成器
     */
    private SequenceProvider seqProvider;
    
    /**
     * 排序信息
     */
    private SortInfo sortInfo;
    
    /**
     * 表名（查询的scheme路径）
     */
    private String tableName;
    
    /**
     * sqlite创建表的sql
     */
    private String strCreateTableSql;
    
    /**
     * sqlite批量插入数据的sql语句
     */
    private String strBatchInsertSQL;
    
    /**
     * 表所有字段的属性
     */
    private List<AttributeType> lstAllAttr;
    
    /**
     * 表index和LightMO对应关系 以index为key
     */
    private Map<String, LightMO> indexToLightMoMap = new HashMap<String, LightMO>();
    
    /**
     * 存放mpName到前台显示字段名的对应关系
     */
    private Map<String, String> displayValueMap = new HashMap<String, String>();
    
    /**
     * 所有过滤条件
     */
    private List<List<NodeContent>> fiterNodes;
    
    /**
     * 是否走gui过滤
     */
    private String isGUIFilter;
    
    /**
     * 过滤条件
     */
    private String filterValue;
    
    /**
     * 构造函数
     * 
     * @param strTableName  表名
     * @param oLightMO      查询条件
     * @param enOperType    操作类型
     * @param nPageSize     页面大小
     */
    public DBTable(String strTableName, LightMO oLightMO, DataOperType enOperType, int nPageSize)
    {
        // Only the table name, condition, type, operation kind, page info and sequence provider
        // are set here; the SQL strings, attribute list, sort info and filter fields stay null
        // until their setters run.
        this.tableName = strTableName;
        this.condition = oLightMO;
        // A null condition is accepted and leaves moType null, so callers of getMoType must handle
        // null.
        if (null != oLightMO)
        {
            this.moType = oLightMO.getMOType();
        }
        else
        {
            this.moType = null;
        }
        this.operType = enOperType;
        // The page info is keyed by the same table name; a later setTableName does not rename it.
        this.pageInfo = new PageInfo(nPageSize, strTableName);
        // Each table gets its own sequence provider, so sequence numbers are unique per table, not
        // across tables.
        this.seqProvider = new SequenceProviderImpl();
    }
    
    /**
     * 构造函数
     * 
     * @param strTableName  表名
     * @param enOperType    操作类型
     * @param nPageSize     页面大小
     */
    public DBTable(String strTableName, DataOperType enOperType, int nPageSize)
    {
        // This constructor leaves condition and moType null; getCondition and getMoType return
        // null until setMoType is called.
        this.tableName = strTableName;
        this.operType = enOperType;
        this.pageInfo = new PageInfo(nPageSize, strTableName);
        this.seqProvider = new SequenceProviderImpl();
    }
    
    /**
     * 增加数据行数
     * 
     * @param nNum 增加的行数
     */
    public void add(int nNum)
    {
        // No bounds check: a negative nNum lowers the row count, and a large one can overflow int.
        this.pageInfo.setRowCount(this.pageInfo.getRowCount() + nNum);
    }
    
    /**
     * 克隆
     * @return 克隆出的对象，失败时为null
     */
    public Object clone()
    {
        DBTable oDBTable = null;
        try
        {
            // super.clone already copies every field, including the maps, SQL strings and filter
            // fields, so the assignments below repeat work and do not deep-copy anything.
            oDBTable = (DBTable) super.clone();
            oDBTable.condition = this.condition;
            oDBTable.isStop = this.isStop;
            oDBTable.moType = this.moType;
            oDBTable.nextID = this.nextID;
            oDBTable.operType = this.operType;
            oDBTable.pageInfo = this.pageInfo;
            oDBTable.seqProvider = this.seqProvider;
            oDBTable.sortInfo = this.sortInfo;
            oDBTable.tableName = this.tableName;
        }
        catch (CloneNotSupportedException oExp)
        {
            // The class implements Cloneable, so this branch is not expected to run; if it does,
            // null is returned and callers must check for it.
            LoggerFactory.getLogger(DBTable.class).error("DBTable.clone", oExp);
        }
        return oDBTable;
    }
    
    /**
     * 减少数据
     * 
     * @param nNum 减少的行数
     */
    public void delete(int nNum)
    {
        // The row count is not clamped at zero; deleting more rows than exist makes getSize
        // negative.
        this.pageInfo.setRowCount(this.pageInfo.getRowCount() - nNum);
    }
    
    /**
     * 获取前的页号
     * 
     * @return 当前的页号
     */
    public int getCurrentPage()
    {
        return this.pageInfo.getCurrentPage();
    }
    
    /**
     * 获取下一个序号
     * 
     * @return 下一个序号
     */
    public long getNextSeqID()
    {
        // The value comes from the shared provider and wraps to 0 after Long.MAX_VALUE, so
        // uniqueness holds only until then.
        return this.seqProvider.getSequence();
    }
    
    /**
     * 获取页面数量
     * 
     * @return 页面数量
     */
    public int getPageCount()
    {
        return this.pageInfo.getPageCount();
    }
    
    /**
     * 获取页面大小
     * 
     * @return 页面大小
     */
    public int getPageSize()
    {
        return this.pageInfo.getPageSize();
    }
    
    /**
     * 获取表的数据大小
     * 
     * @return 数据大小
     */
    public int getSize()
    {
        return this.pageInfo.getRowCount();
    }
    
    /**
     * 是否有下一个包
     * @return ture 有
     */
    public boolean hasNextPackage()
    {
        // Any positive nextID means more device data packages remain; 0 or a negative value means
        // the last package was received.
        return nextID > 0;
    }
    
    /**
     * 是否查询完成
     * 
     * @return true 完毕，false 未完毕
     */
    public boolean isQueryComplete()
    {
        return this.pageInfo.isComplete();
    }
    
    /**
     * 是否是稍后再来，停止状态
     * 
     * @return true 停止，false 未停止
     */
    public boolean isStop()
    {
        return isStop;
    }
    
    /**
     * 设置前页页号
     * 
     * @param nCurrentPage 前页页号
     */
    public void setCurrentPage(int nCurrentPage)
    {
        this.pageInfo.setCurrentPage(nCurrentPage);
    }
    
    /**
     * 设置下一个包序号
     * 
     * @param nNextID 下一个序号
     */
    public void setNextID(int nNextID)
    {
        this.nextID = nNextID;
        // The completion flag is derived from nextID. For example, nextID 5 leaves the query
        // incomplete, and nextID 0 marks it complete.
        this.pageInfo.setComplete(!this.hasNextPackage());
    }
    
    /**
     * 设置下一个包序号，不用设表的完成标志
     * 
     * @param nNextID 下一个序号
     */
    public void setOnlyNextID(int nNextID)
    {
        // Unlike setNextID, this leaves the completion flag as it is, so hasNextPackage and
        // isQueryComplete can disagree until one of them is updated.
        this.nextID = nNextID;
    }
    
    /**
     * 设置查询是否完成标志，是否是最后一个包
     * 
     * @param isComplete true 是最后一个包
     */
    public void setQueryComplete(boolean isComplete)
    {
        // This sets the flag directly, independent of nextID, and can override what setNextID
        // derived.
        this.pageInfo.setComplete(isComplete);
    }
    
    /**
     * 设置是否是需要停止，稍后再来
     * 
     * @param isStop 是否是需要停止
     */
    public void setStop(boolean isStop)
    {
        this.isStop = isStop;
    }
    
    /**
     * @return the strCreateTableSql
     */
    public String getCreateTableSql()
    {
        return strCreateTableSql;
    }

    /**
     * @param strCreateTableSql the strCreateTableSql to set
     */
    public void setCreateTableSql(String strCreateTableSql)
    {
        this.strCreateTableSql = strCreateTableSql;
    }
    
    /**
     * @return the strBatchInsertSQL
     */
    public String getBatchInsertSQL()
    {
        return strBatchInsertSQL;
    }
    
    /**
     * @param strBatchInsertSQL the strBatchInsertSQL to set
     */
    public void setBatchInsertSQL(String strBatchInsertSQL)
    {
        this.strBatchInsertSQL = strBatchInsertSQL;
    }
    
    /**
     * Entries are merged into the existing map; a key that is already present takes the new
     * display name. A null argument throws NullPointerException.
     */
    public void addDisplayValueMap(Map<String, String> displayValueMap)
    {
        this.displayValueMap.putAll(displayValueMap);
    }
    
    /**
     * @return the condition
     */
    public LightMO getCondition()
    {
        return condition;
    }
    
    /**
     * @return the moType
     */
    public MOType getMoType()
    {
        return moType;
    }
    
    /**
     * @param moType the moType to set
     */
    public void setMoType(MOType moType)
    {
        this.moType = moType;
    }
    
    /**
     * @return the nextID
     */
    public int getNextID()
    {
        return nextID;
    }
    
    /**
     * @return the operType
     */
    public DataOperType getOperType()
    {
        return operType;
    }

    /**
     * @return the pageInfo
     */
    public PageInfo getPageInfo()
    {
        return pageInfo;
    }
    
    /**
     * @return the sortInfo
     */
    public SortInfo getSortInfo()
    {
        return sortInfo;
    }
    
    /**
     * @param sortInfo the sortInfo to set
     */
    public void setSortInfo(SortInfo sortInfo)
    {
        this.sortInfo = sortInfo;
    }
    
    /**
     * @return the tableName
     */
    public String getTableName()
    {
        return tableName;
    }
    
    
    /**
     * @param strTableName the strTableName to set
     */
    public void setTableName(String strTableName)
    {
        this.tableName = strTableName;
    }
    
    /**
     * @return the lstAllAttr
     */
    public List<AttributeType> getLstAllAttr()
    {
        return lstAllAttr;
    }
    
    /**
     * @param lstAllAttr the lstAllAttr to set
     */
    public void setLstAllAttr(List<AttributeType> lstAllAttr)
    {
        this.lstAllAttr = lstAllAttr;
    }
    
    /**
     * @return the indexToLightMoMap
     */
    public Map<String, LightMO> getIndexToLightMoMap()
    {
        return indexToLightMoMap;
    }
    
    /**
     * @param indexToLightMoMap the indexToLightMoMap to set
     */
    public void setIndexToLightMoMap(Map<String, LightMO> indexToLightMoMap)
    {
        // This replaces the map object itself, so a map obtained earlier from the getter no longer
        // reflects this table.
        this.indexToLightMoMap = indexToLightMoMap;
    }
    
    /**
     * @return the displayValueMap
     */
    public Map<String, String> getDisplayValueMap()
    {
        return displayValueMap;
    }

    public List<List<NodeContent>> getFiterNodes()
    {
        return fiterNodes;
    }

    public void setFiterNodes(List<List<NodeContent>> fiterNodes)
    {
        this.fiterNodes = fiterNodes;
    }

    public String getIsGUIFilter()
    {
        return isGUIFilter;
    }

    public void setIsGUIFilter(String isGUIFilter)
    {
        this.isGUIFilter = isGUIFilter;
    }

    public String getFilterValue()
    {
        return filterValue;
    }

    public void setFilterValue(String filterValue)
    {
        this.filterValue = filterValue;
    }
    
}
