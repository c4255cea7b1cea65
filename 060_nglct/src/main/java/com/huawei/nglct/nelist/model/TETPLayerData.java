/*
 * Describes one layer as a layer number, a build flag, an FB type, a sub inner FB type and a list
 * of FBIDs. The copy constructors and clone give the copy its own FBID list object. equals and
 * hashCode look only at m_FBType, so two layers with the same FB type are equal whatever their
 * layer number, build flag or list.
 */
package com.huawei.nglct.nelist.model;

import com.huawei.core.util.collection.CollectionUtil;
import com.huawei.nglct.cbb.log.TELogFactory;

import gnu.trove.list.array.TIntArrayList;

public class TETPLayerData implements Cloneable
{
    public int m_iLayer;
    
    public boolean m_IsBuild;
    
    /**FB类型*/
    public int m_FBType;
    
    public int m_SubInnerFBType;
    
    /**FBID列表*/
    public TIntArrayList m_FBIDList;
    
    public TETPLayerData()
    {
        this.m_iLayer = 1;
        this.m_IsBuild = true;
        // Both type fields start at 255, the layer at 1 and the build flag at true, with an empty
        // FBID list.
        this.m_FBType = 255;
        this.m_SubInnerFBType=255;
        this.m_FBIDList = new TIntArrayList();
    }
    
    /**
     * The copy constructor copies m_SubInnerFBType along with the other fields from the source.
     */
    public TETPLayerData(TETPLayerData source)
    {
        this.m_iLayer = source.m_iLayer;
        this.m_IsBuild = source.m_IsBuild;
        this.m_FBType = source.m_FBType;
        this.m_SubInnerFBType = source.m_SubInnerFBType;
        // The list is copied through CollectionUtil.clone and cast back, so a null source list
        // would reach that call.
        this.m_FBIDList = (TIntArrayList) CollectionUtil.clone(source.m_FBIDList);
    }
    
    /**
     * This constructor does not set m_SubInnerFBType, so it keeps the int default of 0 rather than
     * the 255 that the no-argument constructor gives.
     */
    public TETPLayerData(int layer, int fb, boolean isBuild, TIntArrayList fbidList)
    {
        this.m_iLayer = layer;
        this.m_IsBuild = isBuild;
        this.m_FBType = fb;
        this.m_FBIDList = (TIntArrayList) CollectionUtil.clone(fbidList);
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        // Only m_FBType feeds the hash, matching equals; for example, FB type 5 hashes to 31 + 5 =
        // 36.
        result = prime * result + m_FBType;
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
        TETPLayerData other = (TETPLayerData) obj;
        if (m_FBType != other.m_FBType)
        {
            return false;
        }
        return true;
    }
    
    /**
     * Object Clone 方法<br>
     * 重写Object 的Clone 方法
     *
     * @return Object 返回本Object 的克隆对象
     */
    @Override
    public Object clone()
    {
        TETPLayerData obj = null;
        try
        {
            // super.clone copies every field, including the list reference, so the list is rebuilt
            // below to keep the two objects from sharing it.
            obj = (TETPLayerData) super.clone();
            if (this.m_FBIDList != null)
            {
                // A fresh list is filled element by element in order; a null list stays null in
                // the clone.
                obj.m_FBIDList = new TIntArrayList();
                for (int i = 0; i < this.m_FBIDList.size(); i++)
                {
                    obj.m_FBIDList.add(m_FBIDList.get(i));
                }
            }
        }
        catch (CloneNotSupportedException e)
        {
            // On failure the error is logged and null is returned to the caller.
            TELogFactory.getNormalLogger().error("clone() failed!", e);
        }
        return obj;
    }
}
