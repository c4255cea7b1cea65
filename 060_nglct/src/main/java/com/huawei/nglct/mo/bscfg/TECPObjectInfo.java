/*
 * Describes one control-path object as a list of IDs, their location values, a map of attribute
 * values keyed by object ID, and a custom name. Identity comes from idList alone: equals and
 * hashCode ignore the locations, attributes and name. compareTo orders objects by list length
 * first and then element by element.
 */
package com.huawei.nglct.mo.bscfg;

import gnu.trove.list.array.TIntArrayList;
import gnu.trove.map.hash.TIntObjectHashMap;
import com.huawei.nglct.nemgr.otn.flayer.channel.TEValue;

public class TECPObjectInfo implements Comparable
{
	// 偶发数据管理通道，MAC对象或AS对象的ID
	public TIntArrayList idList;
	
	// 对象所在物理位置信息，MAC对象为光口对象的AIDLOC，AS对象为源场强或宿场强对象的AIDLOC
    public TIntArrayList aidLoc;
    
	// 对象参数，key : objectID value : TEValue
	public TIntObjectHashMap<TEValue> attr;
	
	// 自定义名称
	public String name;	

	public TECPObjectInfo()
	{
		name = "";
		idList = new TIntArrayList();
		aidLoc = new TIntArrayList();
		attr = new TIntObjectHashMap<TEValue>();
	}
	@Override
    public int hashCode()
    {
        final int PRIME = 31;
        int result = 1;
        result = PRIME * result + ((idList == null) ? 0 : idList.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        
        if (obj == null)
        {
            return false;
        }
        
        if (getClass() != obj.getClass())
        {
            return false;
        }
        
        TECPObjectInfo other = (TECPObjectInfo) obj;
        // A null idList matches only another null idList; the constructor never leaves it null.
        if (idList == null)
        {
            if (other.idList != null)
            {
                return false;
            }
        }
        else if (!idList.equals(other.idList))
        {
            return false;
        }
        
        return true;
    }

    @Override
    public int compareTo(Object o)
    {
        if (o == this)
        {
            return 0;
        }
        
        // A null argument and one that is not a TECPObjectInfo both give -1, so this object sorts
        // before them.
        if (null != o && o instanceof TECPObjectInfo)
        {
            TECPObjectInfo otherObj = (TECPObjectInfo) o;
            int ret = 0;
            // Example: IDs [7] sort before [1, 2], because the shorter list wins before any
            // element is looked at.
            ret = idList.size() - otherObj.idList.size();
            if (ret != 0)
            {
                return ret;
            }
            else
            {
                int size = idList.size();
                for(int i = 0; i < size; i++)
                {
                    // Example: [3, 9] against [3, 4] first differs at index 1 and returns 9 - 4 =
                    // 5.
                    ret = idList.get(i) - otherObj.idList.get(i);
                    if(ret != 0)
                    {
                        return ret;
                    }
                }
                return 0;
            }
        }
        else
        {
            return -1;
        }
    }
    
    
}
