/*
 * Holds one VC trunk: its number, level, and the sets of uplink and downlink paths. toRowParams
 * splits the paths into bidirectional, uplink-only and downlink-only groups and renders each
 * non-empty group as one order row. The path key is prefixed by the level. Equality, hashing and
 * ordering look only at the trunk number, so trunks with the same number but different paths count
 * as the same in sets and sorts.
 */
package com.huawei.nglct.nemgr.ip.sdh.service_v2r6c03;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 
 * VCTrunk信息类
 *
 */
class TEVCTrunk implements Comparable
{
    /** 双向上 */
    static final int BIDIRECTIONAL = 0; 
    
    /** 上行 */
    static final int UPLINK = 1; 
    
    /** 下行 */
    static final int DOWNLINK = 2;
    
    /**
     * When level equals this value, getPathName writes "GE-" instead of the number.
     */
    static final int LEVEL_GE = 0x81;
    
    /**
     * INT_INVALID and BYTE_INVALID are the defaults for vctrunk and level until callers assign
     * real values.
     */
    static final int INT_INVALID = 0xffff;
    
    static final int BYTE_INVALID = 0xff;
    
    /** VCTrunk号 */
    int vctrunk = INT_INVALID; 
    
    /** 等级  */
    int level = BYTE_INVALID;
    
    /** 上行物理路径*/
    Set upLinkList = new HashSet(); 
    
    /** 下行物理路径*/
    Set downLinkList = new HashSet(); 
    

    /**
     * 默认构造函数
     */
    public TEVCTrunk()
    {
        super();
    }
    
    /**
     * 根据一个已有的VCTrunk构造一新的VCTrunk
     * @param other TEVCTrunk
     */
    public TEVCTrunk(TEVCTrunk other)
    {
        // The new trunk refers to the same Set objects as other, so adding a path through either
        // trunk is visible in both.
        this.vctrunk = other.vctrunk;
        this.upLinkList = other.upLinkList;
        this.downLinkList = other.downLinkList;
        this.level = other.level;
    }
    
    /**
     * 将自身转换为RowParams，以便填入order中
     * @return List
     */
    List toRowParams()
    {
        // With up {a,b} and down {b,c}, the groups are bidirectional {b}, up {a} and down {c},
        // giving three rows in that order. Empty groups produce no row, so the list has zero to
        // three entries.
        Set tempBiSet = new HashSet();
        Set tempUpSet = new HashSet();
        Set tempDownSet = new HashSet();
        
        tempBiSet.addAll(this.upLinkList);
        tempBiSet.retainAll(this.downLinkList);
        tempUpSet.addAll(this.upLinkList);
        tempUpSet.removeAll(tempBiSet);
        tempDownSet.addAll(this.downLinkList);
        tempDownSet.removeAll(tempBiSet);
        
        ArrayList rows = new ArrayList(3);
        
        if (tempBiSet.size() > 0)
        {
            rows.add(toOneRow(tempBiSet, BIDIRECTIONAL));
        }
        
        if (tempUpSet.size() > 0)
        {
            rows.add(toOneRow(tempUpSet, UPLINK));
        }
        
        if (tempDownSet.size() > 0)
        {
            rows.add(toOneRow(tempDownSet, DOWNLINK));
        }
        
        return rows;
    }
    
    /**
     * 行转换
     * 
     * @param pathList 路径 Set
     * @param direction 传输方向
     * @return RowParams行参数
     */
    private RowParams toOneRow(Set pathList, int direction)
    {
        RowParams rowParams = new RowParams();
        Param param = null;

        param = new Param("vctrunk",
                String.valueOf(this.vctrunk));
        rowParams.addParam(param);

        param = new Param("direction",
                String.valueOf(direction));
        rowParams.addParam(param);

        param = new Param("level", String.valueOf(this.level));
        rowParams.addParam(param);

        // pathNum is the size of this group only, not of the trunk's total paths.
        param = new Param("pathNum",
                String.valueOf(pathList.size()));
        rowParams.addParam(param);

        param = new Param("pathList", getPathName(pathList));
        rowParams.addParam(param);

        return rowParams;
    }
    
    /**
     * 获得路径关键字
     * @param pathList 路径
     * @return 路径关键字
     */
    private String getPathName(Set pathList)
    {
        // A null or empty set gives "", with no level prefix.
        if (null == pathList || pathList.size() <= 0)
        {
            return "";
        }
        
        StringBuffer pathName = new StringBuffer();

        // Level 0x81 gives the prefix "GE-"; any other level is written as a number with no
        // separator, so level 3 with paths {2,1} yields "312".
        if (LEVEL_GE == this.level)
        {
            pathName.append("GE").append("-");
        }
        else
        {
            pathName.append(this.level);
        }
        
        Object[] paths = pathList.toArray();

        if (1 == paths.length)
        {
            pathName.append(paths[0]);
        }
        else
        {
            // Sorting uses natural order, so every path in a multi-path set must be mutually
            // Comparable; a single path skips the sort.
            Arrays.sort(paths);

            for (int i = 0; i < paths.length; i++)
            {
                pathName.append(paths[i]);
            }
        }

        return pathName.toString();
    }
    
    /**
     * 打印日志使用的toString, 格式为 VCTrunk号-等级
     * @return String
     */
    @Override
    public String toString()
    {
        return vctrunk + "-" + level;
    }
    
    /**
     * 相等比较的函数
     * 
     * @param obj Object
     * @return true-相等，false-不等
     */
    @Override
    public boolean equals(Object obj)
    {
        // Only vctrunk is compared; level and paths are ignored, which matches hashCode.
        if (!(obj instanceof TEVCTrunk))
        {
            return false;
        }
        
        TEVCTrunk other = (TEVCTrunk)obj;
        
        return this.vctrunk == other.vctrunk;
    }
    
    /**
     * hashcode
     * @return int
     */
    @Override
    public int hashCode()
    {
        int result = 17;
        // 17 * 37 + vctrunk, so the hash depends only on the trunk number.
        result = 37 * result + this.vctrunk;
        
        return result;
    }
    
    /**
     * 比较两个VCTrunk号的函数
     * @param obj Object
     * @return 相等，大于，小于
     */
    @Override
    public int compareTo(Object obj)
    {
        // A non-TEVCTrunk argument compares as smaller (returns 1); otherwise the result is the
        // numeric difference, e.g. 5 vs 3 gives 2.
        if (!(obj instanceof TEVCTrunk))
        {
            return 1;
        }
        TEVCTrunk other = (TEVCTrunk)obj;

        return this.vctrunk - other.vctrunk;
    }
}
