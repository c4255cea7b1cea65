/*
 * Describes one table as a name, ordered column names with parallel column types, and a constraint
 * list holding at most one key. It also offers static helpers that convert between absolute and
 * relative slash-separated paths. Columns are appended through addCols, which rejects duplicates
 * and lists of unequal length. addKey checks each key name against the current columns, so it must
 * come after those columns are added. The path helpers split on "/", skip empty segments and treat
 * each leading ".." as one step up.
 */
package com.huawei.vmf.qat.persistence.domain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  表描述信息
 *  
 */
public class TableDesc {
    
    /**
     * 得到相对路径fromXpath指定的节点的绝对路径
     * 
     * @param fromXpath fromXpath
     * @param objXpath obejctXpath
     * @return relaviate xpath to abstrat xpath
     */
    public static String getAbsXpathFromRelXpath(String fromXpath, String objXpath) {
        // Counts the leading ".." segments of the relative path; firstNotDot ends at the first
        // real segment, so "../../d" gives 2 for both counters.
        String[] splitRelS = fromXpath.split("/");
        int firstNotDot = 0;
        int dotDotNum = 0;
        while ((firstNotDot < splitRelS.length) && splitRelS[firstNotDot].equals("..")) {
            firstNotDot++;
            dotDotNum++;
        }
        
        StringBuilder sb = new StringBuilder();
        String[] splitObjS = objXpath.split("/");
        int lastNotNull;
        // Walks back from the end of the base path, consuming one non-empty segment per "..";
        // empty segments from leading or doubled slashes do not count. lastNotNull is decremented
        // after the last consumed segment, so it ends just before it. For base "/a/b/c" and
        // "../d", "c" is consumed, lastNotNull stops at 2, and the result is "/a/b/d". Extra ".."
        // beyond the base depth are ignored once the index reaches -1.
        for (lastNotNull = (splitObjS.length - 1); (lastNotNull >= 0) && (dotDotNum > 0); lastNotNull--) {
            if (!splitObjS[lastNotNull].equals("")) {
                dotDotNum--;
            }
        }
        sb.append('/');
        for (int i = 0; i <= lastNotNull; i++) {
            if (!splitObjS[i].equals("")) {
                sb.append(splitObjS[i]);
                sb.append('/');
            }
        }
        
        for (int i = firstNotDot; i < splitRelS.length; i++) {
            if (!splitRelS[i].equals("")) {
                sb.append(splitRelS[i]);
                sb.append('/');
            }
        }
        // Drops the trailing slash; if only the root slash was appended, the result is the empty
        // string.
        return sb.substring(0, (sb.length() - 1));
    }
    
    /**
     * 根据objXpathy与absXpath构造一个相对路径 relXpath.relXpath是absXpath相对于ojbXpath的路径
     * 
     * @param absXpath absXpath
     * @param objXpath objxpath
     * @return AbstractXpath to RelaviateXpath
     */
    public static String getRelXpathFromAbsXpath(String absXpath, String objXpath) {
        // Segment-aware prefix test: ("/a/b/c", "/a/b") returns "c"; a sibling such as
        // ("/a/bc", "/a/b") falls through to the general branch.
        if (absXpath.equals(objXpath)) {
            return "";
        }
        if (absXpath.startsWith(objXpath + "/")) {
            return absXpath.substring(objXpath.length() + 1);
        }
        
        // General case: find the length of the common segment prefix, then climb out of the rest
        // of objXpath and descend into the rest of absXpath.
        String[] splitAbsS = absXpath.split("/");
        String[] splitObjS = objXpath.split("/");
        
        int idx;
        for (idx = 0; (idx < splitAbsS.length) && (idx < splitObjS.length); idx++) {
            if (!splitAbsS[idx].equals(splitObjS[idx])) {
                break;
            }
        }
        
        StringBuilder sb = new StringBuilder(30);
        
        // Adds one "../" per non-empty remaining base segment. For example, abs "/a/x/y" and obj
        // "/a/b/c" share indexes 0 and 1, so idx is 2 and the result is "../../x/y".
        for (int i = idx; i < splitObjS.length; i++) {
            if (!splitObjS[i].equals("")) {
                sb.append("../");
            }
        }
        
        for (int i = idx; i < splitAbsS.length; i++) {
            if (!splitAbsS[i].equals("")) {
                sb.append(splitAbsS[i]);
                sb.append('/');
            }
        }
        // At least one segment must have been appended; with an empty builder this substring call
        // throws StringIndexOutOfBoundsException.
        return sb.substring(0, (sb.length() - 1));
    }
    
    /**
     * 得到绝对路径absXpath的父节点相对于absXpath的相对路径
     * 
     * @param absXpath absXpath
     * @param objXpath objXpath
     * @return AbstractXpath to RelaviateXpath   
     */
    public static String getParentRelXpathFromAbsXpath(String absXpath, String objXpath) {
        String[] splitAbsS = absXpath.split("/");
        String[] splitObjS = objXpath.split("/");
        
        StringBuilder sb = new StringBuilder(30);
        
        // Climbs out of every non-empty segment of objXpath, not only the differing ones, then
        // names the last segment of absXpath; abs "/a/b/c" with obj "/x/y" gives "../../c".
        for (int i = 0; i < splitObjS.length; i++) {
            if (!splitObjS[i].equals("")) {
                sb.append("../");
            }
        }
        sb.append(splitAbsS[splitAbsS.length - 1]);
        return sb.toString();
    }
    
    private String name;
    
    /**
     * Index i here pairs with index i in colTypes, so the two lists must only grow together.
     */
    private List<String> cols = new ArrayList<String>();
    
    private List<ColType> colTypes = new ArrayList<ColType>();
    
    /**
     * addKey replaces this whole list, so it holds at most one KEY entry.
     */
    private List<Constrain> conss = new ArrayList<Constrain>();
    
    
    /**
     * 添加列信息
     * 
     * @param cols cols
     * @param colTypes colTypes
     * @throws PersistenceException  PersistenceException
     */
    public void addCols(List<String> cols, List<ColType> colTypes) throws PersistenceException {
        if (cols.size() != colTypes.size()) {
            throw new PersistenceException("col.size != colsTypes.size");
        }
        Map<String, String> t = new HashMap<String, String>();

        // Seeds a name set with the existing columns; each accepted name is added to it, so
        // duplicates within the same call are caught too.
        for (String c : this.cols) {
            t.put(c, "");
        }
        
        int len = cols.size();
        for (int idx = 0; idx < len; idx++) {
            String c = cols.get(idx);
            ColType ct = colTypes.get(idx);
            // On a duplicate, the columns accepted earlier in this call stay in the table.
            if (t.containsKey(cols.get(idx))) {
                throw new PersistenceException("col [" + c + "] dunpliment");
            }
            this.cols.add(c);
            this.colTypes.add(ct);
            t.put(c, "");
        }
    }
    
    
    /**
     * 添加主键信息
     * 
     * @param cols cols
     * @throws PersistenceException    PersistenceException
     */
    public void addKey(List<String> cols) throws PersistenceException {
        // Clears constraints first, so if a key column is rejected below, the table is left with
        // no key at all.
        conss.clear();
        Map<String, String> t = lst2Map(this.cols);

        Constrain constrain = new Constrain(Constrain.Type.KEY);

        // Each key column must already exist; repeated key names are not checked and are added
        // again.
        for (String k : cols) {
            if (!t.containsKey(k)) {
                throw new PersistenceException("key is not all in cols. key=" + k);
            }
            constrain.cols.add(k);
        }
        conss.add(constrain);
    }
    
    
    /**
     * 返回所有列名称
     * 
     * @return List<String>    List<String>
     */
    public List<String> getAllCols() {
        // Returns a copy, so callers can change the list without touching the table's columns.
        List<String> r = new ArrayList<String>(cols.size());
        for (String c : cols) {
            r.add(c);
        }
        return r;
    }

    
    /**
     * toString
     * 
     * @return String   String
     */
    public String toString() {
        // Produces, for example, [tableName=t,cols(id=[INT32,0],),Constrains([KEY,(id,)],)]; each
        // entry keeps a trailing comma.
        StringBuilder sb = new StringBuilder(100);
        sb.append("[tableName=");
        sb.append(name);
        sb.append(",cols(");
        int colNum = cols.size();
        for (int idx = 0; idx < colNum; idx++) {
            sb.append(cols.get(idx));
            sb.append("=");
            sb.append(colTypes.get(idx));
            sb.append(",");
        }
        sb.append("),Constrains(");
        for (Constrain cons : conss) {
            sb.append(cons);
            sb.append(",");
        }
        sb.append(")]");
        return sb.toString();
    }

    /**
     * Used as a set: only the keys matter and every value is an empty string.
     */
    private Map<String, String> lst2Map(List<String> lst) {
        Map<String, String> r = new HashMap<String, String>();
        for (String c : lst) {
            r.put(c, "");
        }
        return r;
    }
    
    public TableDesc() {
    }
    
    public void setName(String name) {
        this.name = name;
    }
    
    /**
     * Holds a constraint type and its column names; addKey fills cols directly from the enclosing
     * class.
     */
    public static class Constrain {
        private enum  Type {
            KEY,
        }

        private List<String> cols = new ArrayList<String>();

        private Type type;

        Constrain(Type type) {
            this.type = type;
        }

        public String toString() {
            StringBuffer sb = new StringBuffer();
            sb.append("[");
            sb.append(type);
            sb.append(",(");
            for (String col : cols) {
                sb.append(col);
                sb.append(",");
            }
            sb.append(")]");
            return sb.toString();
        }
    }
    
    /**
     * 列类型数据
     *
     */
    public final static class ColType implements Cloneable {
        /**
         * TYPE is a private enum, so only code inside TableDesc can name the values passed to
         * setType.
         */
        private enum TYPE {
            INT32, STR, VARSTR,
        }

        private TYPE type;

        private int len;

        private ColType() {

        }

        private ColType(TYPE type, int len) {
            this.type = type;
            this.len = len;
        }

        /**
         * 生成INT32类型
         * 
         * @return ColType  ColType
         */
        public static ColType genINT32() {
            // len stays 0 for INT32.
            ColType ct = new ColType();
            ct.type = TYPE.INT32;
            return ct;
        }

        /**
         * 生成STR类型
         * 
         * @param len len
         * @return ColType  ColType
         */
        public static ColType genSTR(int len) {
            ColType ct = new ColType();
            ct.type = TYPE.STR;
            ct.len = len;
            return ct;
        }

        /**
         * 生成动态STR类型
         * 
         * @param len len
         * @return ColType  ColType
         */
        public static ColType genVARSTR(int len) {
            ColType ct = new ColType();
            ct.type = TYPE.VARSTR;
            ct.len = len;
            return ct;
        }

        /**
         * Builds a new instance from type and len instead of calling super.clone, so no
         * CloneNotSupportedException can arise.
         */
        @Override
        public Object clone() {
            return new ColType(type, len);
        }

        @Override
        public String toString() {
            return "[" + type + "," + len + "]";
        }

        public int getLen() {
            return len;
        }

        public TYPE getType() {
            return type;
        }

        public void setLen(int len) {
            this.len = len;
        }

        public void setType(TYPE type) {
            this.type = type;
        }
    }
}
