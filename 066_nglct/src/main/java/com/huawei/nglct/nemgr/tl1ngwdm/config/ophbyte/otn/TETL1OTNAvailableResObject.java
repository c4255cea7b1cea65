/*
 * Records, for one port number, which path ids are available under each string key (the fb type),
 * and turns that record into the strings that callers put into output rows. Callers create one
 * object per port and call addFbPath once for each (key, path) pair they find. They then read
 * getFBPathStr for a "key[paths]" list and getAvailableFBStr for the keys alone. Path ids within a
 * key come out in ascending order without duplicates. Keys come out in the iteration order of the
 * HashMap, which is not defined. equals and hashCode use both the port and the map, while
 * compareTo orders by port only.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.ophbyte.otn;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.TreeSet;

public class TETL1OTNAvailableResObject implements Comparable<Object>
{
    /**
     * Starts at -1, but the only constructor always overwrites it.
     */
    private int port = -1;
    
    /**
     * Each TreeSet keeps its path ids sorted ascending and drops repeats, so adding path 3 twice
     * still prints it once.
     */
    private Map<String, TreeSet<Integer>> fbPathMap = new HashMap<String, TreeSet<Integer>>();

    /**
     * <构造函数>
     * @param port
     */
    public TETL1OTNAvailableResObject(int port)
    {
        this.port = port;
    }

    public int getPort()
    {
        return port;
    }

    public void setPort(int port)
    {
        this.port = port;
    }

    /**
     * Returns the live map rather than a copy, so callers that change it change this object; the
     * other bean tests isEmpty() on it to find ports with no entries.
     */
    public Map<String, TreeSet<Integer>> getFbPathMap()
    {
        return fbPathMap;
    }

    public void setFbPathMap(Map<String, TreeSet<Integer>> fbPathMap)
    {
        this.fbPathMap = fbPathMap;
    }

    /**
     * 添加可用的fb和pathid
     * @param fbtype
     * @param pathid
     */
    public void addFbPath(String fbtype ,int pathid)
    {
        // The set for a key is created on first use, so any key that is present holds at least one
        // path unless a map given through setFbPathMap has empty sets.
        TreeSet<Integer> paths = fbPathMap.get(fbtype);
        if (paths == null)
        {
            paths = new TreeSet<Integer>();
            fbPathMap.put(fbtype, paths);
        }

        paths.add(pathid);
    }
    /**
     * 返回fb列表
     * @return
     */
    public Set<String> getFbList()
    {
        // Builds a new HashSet of the keys, so changes to the returned set do not reach fbPathMap.
        Iterator<Entry<String, TreeSet<Integer>>> iterator = fbPathMap.entrySet()
            .iterator();
        Set<String> result = new HashSet<String>();
        while (iterator.hasNext())
        {
            Entry<String, TreeSet<Integer>> entry = iterator.next();
            result.add(entry.getKey());
        }

        return result;
    }
    /**
     * 组装 fbtype[paths,]; 
     * @return
     */
    public String getFBPathStr()
    {
        Iterator<Entry<String, TreeSet<Integer>>> iterator = fbPathMap.entrySet()
            .iterator();
        StringBuilder grades = new StringBuilder();
        while (iterator.hasNext())
        {
            Entry<String, TreeSet<Integer>> entry = iterator.next();
            // Example: A mapped to {3,1} and B mapped to {2} gives "A[1,3];B[2];" here, with the
            // key order following the HashMap.
            grades.append(entry.getKey()).append("[").append(convertPathList2Str(entry.getValue())).append("];");
        }

        String result = "";
        // Drops the final ';' so the result becomes "A[1,3];B[2]"; an empty map yields "".
        if (grades.length() > 0)
        {
            result = grades.substring(0, grades.length() - 1);
        }
        else
        {
            result = grades.toString();
        }

        return result;
    }
    /**
     * 组装fbtype
     * @return
     */
    public String getAvailableFBStr()
    {
        Iterator<Entry<String, TreeSet<Integer>>> iterator = fbPathMap.entrySet()
            .iterator();
        // The separator is empty before the first key and ',' afterwards, so {A,B} gives "A,B"
        // with no leading comma.
        String sp = "";
        StringBuilder fbs = new StringBuilder();
        while (iterator.hasNext())
        {
            Entry<String, TreeSet<Integer>> entry = iterator.next();
            fbs.append(sp).append(entry.getKey());
            sp = ",";
        }
        return fbs.toString();
    }
    
    /**
     * 将pathlist转为字符串
     * @param paths
     * @return
     */
    private String convertPathList2Str(TreeSet<Integer> paths)
    {
        Iterator<Integer> iterator = paths.iterator();
        StringBuilder pathstr = new StringBuilder();
        while (iterator.hasNext())
        {
            pathstr.append(iterator.next()).append(",");
        }

        String result = "";
        // Removes the trailing ',' so {1,3} becomes "1,3"; an empty set gives "", which prints as
        // "key[]".
        if (pathstr.length() > 0)
        {
            result = pathstr.substring(0, pathstr.length() - 1);
        }
        else
        {
            result = pathstr.toString();
        }
        return result;
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        // Uses the same two fields as equals, so equal objects produce equal hash codes.
        result = prime * result + ((fbPathMap == null) ? 0 : fbPathMap.hashCode());
        result = prime * result + port;
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        
        TETL1OTNAvailableResObject other = (TETL1OTNAvailableResObject)obj;
        if (fbPathMap == null)
        {
            if (other.fbPathMap != null)
                return false;
        }
        else if (!fbPathMap.equals(other.fbPathMap))
            return false;
        if (port != other.port)
            return false;
        return true;
    }

    @Override
    public int compareTo(Object o)
    {
        // A null argument ranks below this object; an argument of another type fails the cast
        // below with ClassCastException.
        if(null == o)
        {
            return 1;
        }
        
        TETL1OTNAvailableResObject resObject = (TETL1OTNAvailableResObject)o;
        // Ordering looks only at port, so a sorted collection treats two objects with the same
        // port as one element even when their maps differ.
        if(this.port > resObject.port)
        {
            return 1;
        }
        else if(this.port < resObject.port)
        {
            return -1;
        }
        else
        {
            return 0;
        }
    }

}
