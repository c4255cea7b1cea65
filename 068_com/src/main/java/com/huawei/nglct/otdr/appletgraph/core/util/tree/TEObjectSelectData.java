package com.huawei.nglct.otdr.appletgraph.core.util.tree;

import java.util.List;

/**
 * Tree node payload. objType -1 means neither folder nor file, and the name defaults to
 * value.toString() or "" when value is null.
 */
public class TEObjectSelectData implements Comparable {
    private Object value;
    private TEObjectSelectData parent;
    private int neID; // 所属网元id
    private boolean hasChildren;
    private List<TEObjectSelectData> children;
    private int objType = -1;
    private String name;

    /**
     * 数据类型
     */
    public static class DataType {
        /**
         * 树节点文件夹
         */
        public static final int TREE_NODE_FODER = 0;

        /**
         * 树结点文件
         */
        public static final int TREE_NODE_FILE = 1;
    }

    /**
     * 构造
     * 
     * @param value 数据
     */
    public TEObjectSelectData(Object value) {
        this(-1, value);
    }

    /**
     * 构造
     * 
     * @param id id
     * @param value 数据
     */
    public TEObjectSelectData(int id, Object value) {
        this(id, value, null);
    }

    /**
     * 定制的构造方法
     * 
     * @param value 节点值
     * @param children 孩子节点
     */
    public TEObjectSelectData(Object value, List<TEObjectSelectData> children) {
        this(-1, value, null, children);
    }

    /**
     * 定制的构造方法
     * 
     * @param value 节点
     * @param name 节点名
     * @param children 孩子
     */
    public TEObjectSelectData(Object value, String name, List<TEObjectSelectData> children) {
        this(-1, value, name, children);
    }

    /**
     * 定制的构造方法
     * 
     * @param neID 网元id
     * @param value 值
     * @param children 孩子节点
     */
    public TEObjectSelectData(int neID, Object value, List<TEObjectSelectData> children) {
        this(neID, value, null, children);
    }

    /**
     * 定制的构造方法
     * 
     * @param name 节点名
     * @param neID 网元id
     * @param value 值
     * @param children 孩子节点
     */
    public TEObjectSelectData(int neID, Object value, String name, List<TEObjectSelectData> children) {
        this.neID = neID;
        this.value = value;
        this.children = children;
        this.name = name;
        if (this.name == null) {
            this.name = getName();
        }
        // An empty list leaves hasChildren false, whereas setChildren sets it true for any
        // non-null list, empty or not.
        if (children != null && !children.isEmpty()) {
            hasChildren = true;
        }
    }

    /**
     * 取得显示的名字
     * 
     * @return 名字
     */
    private final String getName() {
        String result = "";
        if (value != null) {
            result = value.toString();
        }
        return result;
    }

    /**
     * 取得孩子
     * 
     * @return 数据列表
     */
    public List<TEObjectSelectData> getChildren() {
        return children;
    }

    /**
     * 设定孩子节点
     * 
     * @param children 孩子节点
     */
    public void setChildren(List<TEObjectSelectData> children) {
        this.children = children;
        if (children != null) {
            hasChildren = true;
        }
    }

    public void setObjType(int type) {
        objType = type;
    }

    public int getObjType() {
        return objType;
    }

    /**
     * 设定是否有孩子节点，用于延时加载
     * 
     * @param hasChildren 是否有孩子
     */
    public void setHasChildren(boolean hasChildren) {
        this.hasChildren = hasChildren;
    }

    /**
     * 判断是否有孩子节点，用于延时加载
     * 
     * @return true or false
     */
    public boolean hasChildren() {
        return hasChildren;
    }

    /**
     * 取得值
     * 
     * @return 值
     */
    public Object getValue() {
        return value;
    }

    /**
     * set the value
     * 
     * @param value the value information
     */
    public void setValue(Object value) {
        this.value = value;
    }

    /**
     * 取得网元ID
     * 
     * @return 网元ID
     */
    public int getNeID() {
        return neID;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }

    @Override
    public int compareTo(Object o) {
        if (this == o) {
            return 0;
        }
        if (!(o instanceof TEObjectSelectData)) {
            return 1;
        }
        TEObjectSelectData tmp = (TEObjectSelectData) o;
        // Values of the same Comparable class are compared directly; otherwise names are compared.
        // A null value on either side falls back to names.
        if (value != null && tmp.getValue() != null && (value.getClass() == tmp.getValue().getClass())
            && value instanceof Comparable) {
            return ((Comparable) value).compareTo(tmp.getValue());
        }
        String lname = toString();
        String rname = tmp.toString();
        // A null name sorts as greater in either direction, so the ordering is not symmetric.
        if (lname == null || rname == null) {
            return 1;
        }
        return lname.compareTo(rname);
    }

    public TEObjectSelectData getParent() {
        return parent;
    }

    public void setParent(TEObjectSelectData parent) {
        this.parent = parent;
    }

}
