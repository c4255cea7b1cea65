package com.huawei.trans.gnlcfg.frame.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Save the auto configuration's port attribute.
 * 
 */
public class TEGenCfgPortPathAttribute implements Comparable<Object>, Cloneable
{

    /**
     * value 30.
     */
    private static final int FB_OTHER = 30;

    /**
     * id of the attribute.
     */
    private String attrId = "";

    /**
     * list of ports.
     */
    private List<Integer> portList = new ArrayList<>();

    /**
     * fb type.
     */
    private int fbtype = FB_OTHER;

    /**
     * List of pathes.
     */
    private List<Integer> pathList = new ArrayList<>();

    /**
     * tl1Port mode.
     */
    private String tl1PortMode = "";

    /**
     * list of tl1BoardMode.
     */
    private List<String> tl1boardModeList = new ArrayList<>();

    /**
     * unsupported map.
     */
    private HashMap<Integer, String[]> unSupportMap;

    /**
     * mod2.
     */
    private String mod2 = "";

    /**
     * get the tl1BoardMode list.
     * 
     * @return list of tl1BoardModes.
     */
    public List<String> getTl1BoardModeList()
    {
        return this.tl1boardModeList;
    }

    /**
     * set tl1BoardMode.
     * 
     * @param tl1boardModeList list of tl1boardgModes to be set.
     */
    public void setTl1BoardMode(List<String> tl1boardModeList)
    {
        // Unlike TEGenCfgPortAttribute, null or empty lists are stored as given.
        this.tl1boardModeList = tl1boardModeList;
    }

    /**
     * gets for unSupportMap.
     * 
     * @return map unSupportMap.
     */
    public HashMap<Integer, String[]> getUnSupportMap()
    {
        return this.unSupportMap;
    }

    /**
     * sets for unSupportMap.
     * 
     * @param unSupportMap2 unSupportMap to be set.
     */
    public void setUnSupportMap(HashMap<Integer, String[]> unSupportMap2)
    {
        // A null or empty map is stored as given; either one makes isSupportNE return true.
        this.unSupportMap = unSupportMap2;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((attrId == null) ? 0 : attrId.hashCode());
        result = prime * result + fbtype;
        // The lists are hashed by content, so changing a list after the object is put in a hash
        // set breaks lookup.
        result = prime * result + ((pathList == null) ? 0 : pathList.hashCode());
        result = prime * result + ((portList == null) ? 0 : portList.hashCode());
        return result;
    }

    /**
     * {@inheritDoc}
     */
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
        // The getClass test means a subclass instance never equals a base instance.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        TEGenCfgPortPathAttribute other = (TEGenCfgPortPathAttribute) obj;
        if (attrId == null)
        {
            if (other.attrId != null)
            {
                return false;
            }
        }
        else if (!attrId.equals(other.attrId))
        {
            return false;
        }
        if (fbtype != other.fbtype)
        {
            return false;
        }
        if (pathList == null)
        {
            if (other.pathList != null)
            {
                return false;
            }
        }
        else if (!pathList.equals(other.pathList))
        {
            return false;
        }
        if (portList == null)
        {
            if (other.portList != null)
            {
                return false;
            }
        }
        else if (!portList.equals(other.portList))
        {
            return false;
        }
        return true;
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
            return 1;
        }
        TEGenCfgPortPathAttribute portAttrObj = (TEGenCfgPortPathAttribute) o;
        // Only fbtype is compared, so objects with the same fbtype compare as 0.
        return Integer.compare(this.fbtype, portAttrObj.fbtype);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object clone()
    {

        try
        {
            // This is a shallow copy, so portList, pathList and tl1boardModeList are shared with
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
            // The exact neType entry takes precedence over the entry under key 0.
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
                // Range bounds are compared as strings, not as numbers, and the bounds are
                // inclusive.
                if ((neVersion.compareTo(minVer) >= 0) && (neVersion.compareTo(maxVer) <= 0))
                {
                    isSupport = false;
                    break;
                }
            }
        }
        return isSupport;

    }

    /**
     * gets the id of the attribute.
     * 
     * @return attrId string
     */
    public String getAttrId()
    {
        return this.attrId;
    }

    /**
     * sets the id of the attribute.
     * 
     * @param attrId2 string
     */
    public void setAttrId(String attrId2)
    {
        this.attrId = attrId2;
    }

    /**
     * gets for list of ports.
     * 
     * @return list of ports.
     */
    public List<Integer> getPortList()
    {
        return this.portList;
    }

    /**
     * sets for list of ports.
     * 
     * @param portList2 list of ports to be set
     */
    public void setPortList(List<Integer> portList2)
    {
        this.portList = portList2;
    }

    /**
     * gets for FBType.
     * 
     * @return fbtype.
     */
    public int getFbtype()
    {
        return this.fbtype;
    }

    /**
     * sets for FBType.
     * 
     * @param fbtype2 fbtype to be set
     */
    public void setFbtype(int fbtype2)
    {
        this.fbtype = fbtype2;
    }

    /**
     * gets for list of pathes.
     * 
     * @return pathList.
     */
    public List<Integer> getPathList()
    {
        return this.pathList;
    }

    /**
     * sets for list of pathes.
     * 
     * @param pathList2 list of pathes to be set
     */
    public void setPathList(List<Integer> pathList2)
    {
        this.pathList = pathList2;
    }

    /**
     * gets for tl1Port mode.
     * 
     * @return tl1portmode
     */
    public String getTl1PortMode()
    {
        return this.tl1PortMode;
    }

    /**
     * sets for tl1Portmode.
     * 
     * @param tl1PortMode2 tl1PortMode string to be set
     */
    public void setTl1PortMode(String tl1PortMode2)
    {
        this.tl1PortMode = tl1PortMode2;
    }

    /**
     * gets for mod2.
     * 
     * @return mod2 string
     */
    public String getMod2()
    {
        return this.mod2;
    }

    /**
     * sets for mod2.
     * 
     * @param mod22 mod2 string to be set
     */
    public void setMod2(String mod22)
    {
        this.mod2 = mod22;
    }
}
