/*
 * Holds a board type, port, path, work mode and board mode as a cloneable value whose equals and
 * hashCode let it act as a hash key. Equality needs the first four to match, and an empty board
 * mode on either side matches any board mode. hashCode leaves board mode out, so keys that are
 * equal through that wildcard still hash alike. Every field can be changed through setters, so a
 * key must not be changed while it is stored in a hash-based collection.
 */
package com.huawei.nglct.nemgr.necommon.fault;

/**
 * 描述一个Key实体类
 * 
 * 
 */
public class TEAlmFBKey implements Cloneable {
    
    /**
     * 0x21 (33) is both the seed and the multiplier in hashCode.
     */
    private static final int HASHCODE_INITVALUE = 0x21;
    
    /**
     * pos
     */
    private int port = 0;
    
    /**
     * pos
     */
    private int path = 0;
    
    private int boadType = 0;
    
    /**
     * Must stay non-null: equals and hashCode call methods on it, and every constructor and setter
     * stores its argument as given.
     */
    private String workmode = "";
    
    /**
     * An empty value matches any board mode in equals; this field is never hashed.
     */
    private String boardMode = "";
    
    /**
     * Work mode and board mode stay empty, so this key matches stored keys of any board mode but
     * only an empty work mode.
     */
    public TEAlmFBKey(int boardType,int port, int path) {
        this.boadType = boardType;
        this.port = port;
        this.path = path;
        
    }
    
    public TEAlmFBKey(int boardType,int port, int path, String workmode) {
        super();
        this.boadType = boardType;
        this.port = port;
        this.path = path;
        this.workmode = workmode;
     
    }
    
    public TEAlmFBKey(int boardType,int port, int path, String workmode,String boardmode) {
        super();
        this.boadType = boardType;
        this.port = port;
        this.path = path;
        this.workmode = workmode;
        this.boardMode = boardmode;
    }
    
    /**
     * <br>
     * workmode
     */
    public void setWorkMode(String workmode) {
        this.workmode = workmode;
    }
    
    /**
     * <br>
     * workmode
     */
    public String getWorkMode() {
        return workmode;
    }
    
    /**
     * <br>
     * workmode
     */
    public String getWorkmode() {
        return workmode;
    }
    
    /**
     * <br>
     * workmode
     */
    public void setWorkmode(String workmode) {
        this.workmode = workmode;
    }
    
    /**
     * 复制
     */
    public Object clone() {
        TEAlmFBKey cloneKey = null;
        try {
            // A shallow copy from Object.clone; all fields are ints or immutable Strings, so the
            // copy shares nothing that can change.
            cloneKey = (TEAlmFBKey) super.clone();
        } catch (CloneNotSupportedException e) {
            // Cannot happen while the class implements Cloneable; it is rethrown unchecked so
            // clone needs no throws clause.
            throw new InternalError();
        }
        return cloneKey;
    }
    
    /**
     * 重写equals方法
     */
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TEAlmFBKey)) {
            return false;
        }
        TEAlmFBKey key = (TEAlmFBKey) obj;
        // Example: board mode "" equals "M1", and "M1" equals "M1", but "M1" does not equal "M2".
        return key.boadType == this.boadType && key.port == this.port && key.path == this.path
                && key.workmode.equals(this.workmode) && (key.boardMode.equals("") || this.boardMode.equals("") || key.boardMode.equals(this.boardMode)
                        );
    }
    
    /**
     * 重写hashcode方法
     */
    public int hashCode() {
        // Example: boadType 1, path 2, port 3 and workmode "" give 33*33+1=1090, then
        // 1090*33+2=35972, then 35972*33+3=1187079, then 1187079*33+0=39173607. Path goes in
        // before port, and int overflow wraps silently.
        int result = HASHCODE_INITVALUE;
        result = result * HASHCODE_INITVALUE + this.boadType;
        result = result * HASHCODE_INITVALUE + this.path;
        result = result * HASHCODE_INITVALUE + this.port;
        result = result * HASHCODE_INITVALUE + workmode.hashCode();
        return result;
    }
    
    /**
     * port获取
     * 
     * @return port
     */
    public int getPort() {
        return port;
    }
    
    /**
     * <br>
     * port
     */
    public void setPort(int port) {
        this.port = port;
    }
    
    /**
     * path获取
     * 
     * @return path
     */
    public int getPath() {
        return path;
    }
    
    /**
     * <br>
     * path
     */
    public void setPath(int path) {
        this.path = path;
    }
    
    /**
     * @return boadType
     */
    public int getBoadType() {
        return boadType;
    }
    
    /**
     * 源单板桩的单板类型
     */
    public void setBoadType(int boadType) {
        this.boadType = boadType;
    }
    
    /**
     * 源单板的工作模式
     * 
     * @return boardMode
     */
    public String getBoardMode() {
        return boardMode;
    }

    public void setBoardMode(String boardMode) {
        this.boardMode = boardMode;
    }


    
}
