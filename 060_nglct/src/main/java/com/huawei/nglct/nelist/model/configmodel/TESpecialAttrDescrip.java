/*
 * Describes one special attribute of a board: an id, a name, a type tag and a string value, plus a
 * start/end version range, an option feature id and a list of integers. The typed getters parse
 * the string value only when the type tag matches their constant and return -1 otherwise, while
 * getListValue splits it on commas whatever the type. Equality and hashing use only id,
 * startVersion and endVersion, and list checks such as containsAll on these objects rely on that.
 */
package com.huawei.nglct.nelist.model.configmodel;

import java.util.ArrayList;
import java.util.List;

/**
 * 单板特殊属性描述信息
 * 
 */
public class TESpecialAttrDescrip {

    private int id;

    private String name;

    /**
     * type and value stay null until set; the typed getters call type.equals, so type must be set
     * before any of them is used.
     */
    private String type = null;

    private String value = null;

    /**
     * -1 is the value both version bounds and the feature id keep when never set.
     */
    private int startVersion = -1;

    private int endVersion = -1;

    private long neOptFeatureId = -1;

    /**
     * Starts as an empty list; setDependExistBd replaces it with the caller's list object.
     */
    private List<Integer> dependExistBd = new ArrayList<Integer>();

    /**
     * Type tags compared against type by the typed getters; LIST, STRING and INTLIST have no
     * parsing getter here.
     */
    public static final String INT_TYPE = "INT";

    public static final String LONG_TYPE = "LONG";

    public static final String FLOAT_TYPE = "FLOAT";

    public static final String LIST_TYPE = "LIST";

    public static final String STRING_TYPE = "STRING";

    public static final String INTLIST_TYPE = "INTLIST";

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public int getStartVersion() {
        return startVersion;
    }

    public void setStartVersion(int startVersion) {
        this.startVersion = startVersion;
    }

    public int getEndVersion() {
        return endVersion;
    }

    public void setEndVersion(int endVersion) {
        this.endVersion = endVersion;
    }

    public long getNeOptFeatureId() {
        return neOptFeatureId;
    }

    public void setNeOptFeatureId(long neOptFeatureId) {
        this.neOptFeatureId = neOptFeatureId;
    }

    public int getIntValue()
    {
        // -1 comes back when type is not INT or value is null or empty, so a stored "-1" can't be
        // told apart from a missing value; a non-numeric value throws NumberFormatException from
        // Integer.parseInt.
        int result = -1;
        if (type.equals(INT_TYPE) && (value != null) && !value.isEmpty())
        {
            result = Integer.parseInt(value);
        }
        return result;
    }

    public long getLongValue()
    {
        // Same rule as getIntValue with the LONG tag: "123" with type LONG gives 123L, but with
        // type INT it gives -1.
        long result = -1;
        if (type.equals(LONG_TYPE) && (value != null) && !value.isEmpty())
        {

            result = Long.parseLong(value);
        }
        return result;
    }

    public float getFloatValue()
    {
        // Same rule with the FLOAT tag; a missing or mismatched value gives -1.0f.
        float result = -1;
        if (type.equals(FLOAT_TYPE) && (value != null) && !value.isEmpty())
        {

            result = Float.parseFloat(value);
        }
        return result;
    }

    public List<String> getListValue()
    {
        List<String> list = new ArrayList<String>();
        // The type tag is not checked here; a null or empty value gives an empty list.
        if ((value != null) && !value.isEmpty())
        {
            // Each piece is trimmed, so "a, b ,c" yields [a, b, c]; String.split drops trailing
            // empty pieces, so "a,b," yields [a, b], while "a,,b" keeps an empty middle entry.
            String[] tempArr = value.split(",");
            int len = tempArr.length;
            for (int i = 0; i < len; i++)
            {
                list.add(tempArr[i].trim());
            }
        }
        return list;
    }

    public List<Integer> getDependExistBd() {
        return dependExistBd;
    }

    public void setDependExistBd(List<Integer> dependExistBd) {
        this.dependExistBd = dependExistBd;
    }

    public String toJSString()
    {
        // Joins name, type and value with "|", e.g. "gain|INT|5"; a null field appears as the text
        // "null".
        String json = "";
        json += this.name;
        json += "|" + this.type;
        json += "|" + this.value;
        return json;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal objects get equal hashes;
        // name, type, value and the feature id are ignored by both.
        final int prime = 31;
        int result = 1;
        result = prime * result + endVersion;
        result = prime * result + id;
        result = prime * result + startVersion;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }
        if(obj == null) {
            return false;
        }
        if(getClass() != obj.getClass()) {
            return false;
        }
        TESpecialAttrDescrip other = (TESpecialAttrDescrip) obj;
        if(endVersion != other.endVersion) {
            return false;
        }
        if(id != other.id) {
            return false;
        }
        if(startVersion != other.startVersion) {
            return false;
        }
        return true;
    }

}
