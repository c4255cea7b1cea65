/*
 * Holds the available ODU resources of one port: fbPathMap maps each FB type to the set of its
 * free path numbers. addFbPath fills the map, and the getters format it as strings, turning FB
 * types into ODU names through TEObjTypeMgr.getODUFromFB. Grades appear in HashMap iteration
 * order, while paths within a grade are always ascending. equals and hashCode use both port and
 * map, but compareTo uses only the port, so two objects on the same port compare as 0 even when
 * their maps differ.
 */
package com.huawei.nglct.nemgr.ngwdm.ophbyte.otn;

import com.huawei.trans.gnlcfg.frame.model.TEObjTypeMgr;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * 可用ODU等级，ODU等级可用的通道号信息
 */
public class TEOtnAvailableResObject implements Comparable<Object> {
    /**
     * Stays -1 unless a port is passed in or set.
     */
    private int port = -1;
    /**
     * The TreeSet values keep each grade's paths sorted and free of duplicates.
     */
    private Map<Integer, TreeSet<Integer>> fbPathMap = new HashMap<Integer, TreeSet<Integer>>();

    /**
     * 构造函数
     * @param port 端口号
     */
    public TEOtnAvailableResObject(int port) {
        this.port = port;
    }

    /**
     * @return the port
     */
    public int getPort() {
        return port;
    }

    /**
     * @param port the port to set
     */
    public void setPort(int port) {
        this.port = port;
    }

    /**
     * @return the fbPathMap
     */
    public Map<Integer, TreeSet<Integer>> getFbPathMap() {
        // Returns the live map, so changes through it alter this object.
        return fbPathMap;
    }

    /**
     * @param fbPathMap the fbPathMap to set
     */
    public void setFbPathMap(Map<Integer, TreeSet<Integer>> fbPathMap) {
        // equals and hashCode accept a null map, but addFbPath and the string getters need a
        // non-null one.
        this.fbPathMap = fbPathMap;
    }

    /**
     * 添加FB的可用通道,从小到大排列
     * @param fbtype fb类型
     * @param pathid 通道号
     */
    public void addFbPath(int fbtype, int pathid) {
        // Creates the set on first use. For example, adding (5,3), (5,1) and (5,3) leaves
        // {5=[1,3]}.
        TreeSet<Integer> paths = fbPathMap.get(fbtype);
        if (paths == null) {
            paths = new TreeSet<Integer>();
            fbPathMap.put(fbtype, paths);
        }
        paths.add(pathid);
    }

    /**
     * 获取可用的FB列表
     *
     * @return fb列表
     */
    public Set<Integer> getFbList() {
        // The keys are copied into a new set, so changing the result does not touch fbPathMap.
        Iterator<Map.Entry<Integer, TreeSet<Integer>>> iterator = fbPathMap.entrySet().iterator();
        Set<Integer> result = new HashSet<Integer>();
        while (iterator.hasNext()) {
            Map.Entry<Integer, TreeSet<Integer>> entry = iterator.next();
            result.add(entry.getKey());
        }
        return result;
    }

    /**
     * 获取可用的FB等级及使用的通道
     * @return 字符串形式的fb通道信息
     */
    public String getFBPathStr() {
        // Produces entries like "5[1,3];7[2]" and drops the last semicolon. An empty map gives "".
        Iterator<Map.Entry<Integer, TreeSet<Integer>>> iterator = fbPathMap.entrySet().iterator();
        StringBuilder grades =  new StringBuilder();
        while (iterator.hasNext()) {
            Map.Entry<Integer, TreeSet<Integer>> entry = iterator.next();
            grades.append(entry.getKey()).append("[").append(convertPathList2Str(entry.getValue())).append("];");
        }
        String result = "";
        if (grades.length() > 0) {
            result = grades.substring(0, grades.length() - 1);
        } else {
            result = grades.toString();
        }
        return result;
    }

    /**
     * 组可用的等级+通道列表(ODUX等级[通道1,通道2,通道3];ODUY等级[通道1,通道2,通道3])
     * @return 可用的等级+通道列表
     */
    public String getAvailableGradePathStr() {
        // Same layout as getFBPathStr, but each FB type key is replaced by its ODU name.
        Iterator<Map.Entry<Integer, TreeSet<Integer>>> iterator = fbPathMap.entrySet().iterator();
        StringBuilder grades =  new StringBuilder();
        while (iterator.hasNext()) {
            Map.Entry<Integer, TreeSet<Integer>> entry = iterator.next();
            grades.append(TEObjTypeMgr.getODUFromFB(entry.getKey())).append("[")
                        .append(convertPathList2Str(entry.getValue())).append("];");
        }
        String result = "";
        if (grades.length() > 0) {
            result = grades.substring(0, grades.length() - 1);
        } else {
            result = grades.toString();
        }
        return result;
    }

    /**
     * 获取端口可用的分组类型列表(不带具体通道值)
     * @return 可用的等级(FB,ODU)二元组
     */
    public String[] getAvailableGradeStr() {
        Iterator<Map.Entry<Integer, TreeSet<Integer>>> iterator = fbPathMap.entrySet().iterator();

        // The separator is empty before the first entry and "," after it, so keys 5 and 7 give
        // "5,7".
        String sp = "";
        StringBuilder grades =  new StringBuilder();
        StringBuilder fbtypes = new StringBuilder();
        // 如果集合为空返回空字符串
        while (iterator.hasNext()) {
            Map.Entry<Integer, TreeSet<Integer>> entry = iterator.next();
            grades.append(sp).append(TEObjTypeMgr.getODUFromFB(entry.getKey()));
            fbtypes.append(sp).append(entry.getKey());
            sp = ",";
        }
        // Index 0 holds the FB types and index 1 the matching ODU names, in the same order. An
        // empty map gives two empty strings.
        String[] result = new String[2];

        result[0] = fbtypes.toString();
        result[1] = grades.toString();
        return result;
    }

    /**
     * 将pathList转换为string
     * @param paths 通道列表
     * @return 被转化为逗号分隔的字符串
     */
    private String convertPathList2Str(TreeSet<Integer> paths) {
        // Ascending TreeSet order gives "1,3" for paths {3,1}. An empty set gives "".
        Iterator<Integer> iterator = paths.iterator();
        StringBuilder pathstr  = new StringBuilder();
        while (iterator.hasNext()) {
            pathstr.append(iterator.next()).append(",");
        }
        String result = "";
        if (pathstr.length() > 0) {
            result = pathstr.substring(0, pathstr.length() - 1);
        } else {
            result = pathstr.toString();
        }
        return result;
    }

    /**
     * hashCode.
     *
     * @return int
     */
    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal objects get equal hash codes.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((fbPathMap == null) ? 0 : fbPathMap.hashCode());
        result = prime * result + port;
        return result;
    }

    /**
     * equals.
     *
     * @param obj
     * @return boolean
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        TEOtnAvailableResObject other = (TEOtnAvailableResObject) obj;
        if (fbPathMap == null) {
            if (other.fbPathMap != null) {
                return false;
            }
        } else if (!fbPathMap.equals(other.fbPathMap)) {
            return false;
        }
        if (port != other.port) {
            return false;
        }
        return true;
    }

    /**
     * 端口号排序<br>
     * {@inheritDoc}
     */
    @Override
    public int compareTo(Object o) {
        // Any object sorts after null. A non-null argument of another type throws
        // ClassCastException.
        if (null == o) {
            return 1;
        }
        TEOtnAvailableResObject resObject = (TEOtnAvailableResObject) o;
        if (port > resObject.port) {
            return 1;
        } else if (port < resObject.port) {
            return -1;
        } else {
            return 0;
        }
    }
}
