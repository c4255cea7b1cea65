package com.huawei.trans.gnlcfg.frame.model;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.apache.commons.collections.CollectionUtils;

/**
 * Save the auto configuration's port attribute.
 * 
 */
public class TEGenCfgPortAttribute implements Comparable<Object>, Cloneable
{
    /**
     * value 30.
     */
    private static final int FB_OTHER = 30;

    /**
     * attribute id.
     */
    private String attrId = "";

    /**
     * port number.
     */
    private int port = 1;

    /**
     * function block type.
     */
    private int fbtype = FB_OTHER;

    /**
     * path.
     */
    private int path = 1;

    /**
     * tl1 port mode.
     */
    private String tl1PortMode;

    /**
     * tl1 board mode list.
     */
    private List<String> tl1BoardModeList;

    /**
     * unsupported map.
     */
    private HashMap<Integer, String[]> unSupportMap;

    /**
     * mod2.
     */
    private String mod2;

    /**
     * gets the tl1 port mode.
     * 
     * @return tl1PortMode string
     */
    public String getTl1PortMode()
    {
        // A null mode is returned as the empty string, so callers never get null here.
        if (tl1PortMode == null)
        {
            return "".intern();
        }
        else
        {
            return tl1PortMode.intern();
        }
    }
    /**
     * gets the mod2.
     * 
     * @return mod2 string
     */
    public String getMod2()
    {
        if (mod2 == null)
        {
            return "".intern();
        }
        else
        {
            return mod2.intern();
        }
    }
    /**
     * method for set attr id.
     * 
     * @param attr string
     */
    public void setAttrId(String attr)
    {
        if (attr != null)
        {
            // The id is interned, but equals still compares with Objects.equals, so interning is
            // not needed for correctness.
            this.attrId = attr.intern();
        }
        else
        {
            this.attrId = null;
        }
    }

    /**
     * Set the parameter {@code tl1BoardMode} and check its validity.
     */
    public void setTl1BoardMode(List<String> tl1BoardModeList)
    {
        // An empty list is stored as null, so the getter returns null for both a null and an empty
        // input.
        if (CollectionUtils.isEmpty(tl1BoardModeList))
        {
            this.tl1BoardModeList = null;
        }
        else {
            this.tl1BoardModeList = tl1BoardModeList;
        }
    }
    /**
     * Set the parameter {@code unSupportMap} and check its validity.
     * 
     * 
     * @param unSupportMap ne type-unsupported version map
     */
    public void setUnSupportMap(HashMap<Integer, String[]> unSupportMap)
    {
        // An empty map is stored as null, which makes isSupportNE skip the version check and
        // return true.
        if (unSupportMap == null || unSupportMap.isEmpty())
        {
            this.unSupportMap = null;
        }
        else
        {
            this.unSupportMap = unSupportMap;
        }
    }

    /**
     * Checks whether this {@code TEGenCfgPortAttribute} is same.
     * 
     * @param obj {@code TEGenCfgPortAttribute} to check for equality
     * @return true if this {@code TEGenCfgPortAttribute} is same as the argument {@code obj}
     */
    @Override
    public boolean equals(Object obj)
    {
        if (obj == null)
        {
            return false;
        }
        // The instanceof test lets subclasses compare equal, unlike the getClass test in
        // TEGenCfgPortPathAttribute.
        if (!(obj instanceof TEGenCfgPortAttribute))
        {
            return false;
        }
        if (this == obj)
        {
            return true;
        }
        TEGenCfgPortAttribute tmpObj = (TEGenCfgPortAttribute) obj;
        // equals and hashCode use the same four fields; the modes, unSupportMap and mod2 are left
        // out of both.
        return (this.port == tmpObj.port) && (this.path == tmpObj.path) && Objects.equals(this.attrId, tmpObj.attrId)
            && (this.fbtype == tmpObj.fbtype);
    }

    /**
     * method for hash code.
     * 
     * @return int
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((attrId == null) ? 0 : attrId.hashCode());
        result = prime * result + fbtype;
        result = prime * result + path;
        result = prime * result + port;
        return result;
    }

    /*
     * added for sorting common objects.
     */
    /**
     * {@inheritDoc}
     */
    @Override
    public int compareTo(Object o)
    {
        if (null == o)
        {
            // A null argument sorts before this object rather than throwing.
            return 1;
        }
        // A non-TEGenCfgPortAttribute argument throws ClassCastException.
        TEGenCfgPortAttribute portAttrObj = (TEGenCfgPortAttribute) o;
        if (this.port > portAttrObj.port)
        {
            return 1;
        }
        if (this.port < portAttrObj.port)
        {
            return -1;
        }

        if (this.fbtype > portAttrObj.fbtype)
        {
            return 1;
        }
        if (this.fbtype < portAttrObj.fbtype)
        {
            return -1;
        }

        // The order is port, then fbtype, then path. Equal port, fbtype and path return 0.
        return Integer.compare(this.path, portAttrObj.path);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object clone()
    {

        try
        {
            // This is a shallow copy, so the clone shares tl1BoardModeList and unSupportMap with
            // the original.
            return super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            // should never happen
            throw new InternalError();
        }
    }

    /**
     * check whether the version support operation or not.
     * 
     * @param neType station type.
     * @param neVersion station version.
     * @return true if supported.
     */
    public boolean isSupportNE(int neType, String neVersion)
    {
        boolean isSupport = true;
        // key 0 applies to all ne types
        if (null != unSupportMap && (unSupportMap.containsKey(0) || unSupportMap.containsKey(neType)))
        {
            // An entry for the exact neType takes precedence; key 0 is used only when that entry
            // is absent or null.
            String[] allUnSupportVer = unSupportMap.get(neType);
            if (allUnSupportVer == null)
            {
                allUnSupportVer = unSupportMap.get(0);
            }
            isSupport = isSupportVer(allUnSupportVer, neVersion);
        }
        return isSupport;
    }

    /**
     * check the upon arguments.
     * 
     * @param allUnSupportVer array of station type.
     * @param neVersion station version.
     * @return true if supported.
     */
    private boolean isSupportVer(String[] allUnSupportVer, String neVersion)
    {
        boolean isSupport = true;
        if (null == allUnSupportVer)
        {
            return isSupport;
        }
        int len = allUnSupportVer.length;
        String tmpVer;
        for (int i = 0; i < len; i++)
        {
            tmpVer = allUnSupportVer[i];
            // An entry without '-' is an exact version match; an entry with '-' is an inclusive
            // range.
            if (tmpVer.indexOf('-') < 0)
            {
                if (tmpVer.equals(neVersion))
                {
                    isSupport = false;
                    break;
                }
            }
            else
            {
                String[] tmpVerList = tmpVer.split("-");
                String minVer = tmpVerList[0];
                String maxVer = tmpVerList[1];
                // The range test compares strings lexicographically, so "V10" sorts before "V9".
                // An entry like "A-" throws ArrayIndexOutOfBoundsException at tmpVerList[1].
                if ((neVersion.compareTo(minVer) >= 0) && (neVersion.compareTo(maxVer) <= 0))
                {
                    isSupport = false;
                    break;
                }
            }
        }
        // The result is false as soon as any entry matches; a null array means the version is
        // supported.
        return isSupport;

    }

    /**
     * gets the parameter {@code attrId}.
     * 
     * 
     * @return String
     */
    public String getAttrId()
    {
        return this.attrId;
    }

    /**
     * gets the parameter {@code port}.
     * 
     * 
     * @return port integer
     */
    public int getPort()
    {
        return this.port;
    }

    /**
     * set the parameter {@code port}.
     * 
     * 
     * @param port2 integer
     */
    public void setPort(int port2)
    {
        this.port = port2;
    }

    /**
     * gets the parameter {@code fbtype}.
     * 
     * 
     * @return fbtype integer
     */
    public int getFbtype()
    {
        return this.fbtype;
    }

    /**
     * set the parameter {@code fbtype}.
     * 
     * 
     * @param fbtype2 integer
     */
    public void setFbtype(int fbtype2)
    {
        this.fbtype = fbtype2;
    }

    /**
     * gets the parameter {@code path}.
     * 
     * 
     * @return path integer
     */
    public int getPath()
    {
        return this.path;
    }

    /**
     * set the parameter {@code path}.
     * 
     * 
     * @param path2 integer
     */
    public void setPath(int path2)
    {
        this.path = path2;
    }

    /**
     * set the parameter {@code tl1PortMode}.
     * 
     * 
     * @param tl1PortMode string
     */
    public void setTl1PortMode(String tl1PortMode)
    {
        this.tl1PortMode = tl1PortMode;
    }

    /**
     * gets the parameter {@code tl1boardModeList}.
     * 
     * 
     * @return tl1BoardModeList
     */
    public List<String> getTl1BoardModeList()
    {
        return this.tl1BoardModeList;
    }
    /**
     * gets the parameter {@code unSupportMap}.
     * 
     * @return unSupportMap
     */
    public HashMap<Integer, String[]> getUnSupportMap()
    {
        return this.unSupportMap;
    }

    /**
     * set the parameter {@code mod2}.
     *  
     * @param mod2 string
     */
    public void setMod2(String mod2)
    {
        this.mod2 = mod2;
    }
}
