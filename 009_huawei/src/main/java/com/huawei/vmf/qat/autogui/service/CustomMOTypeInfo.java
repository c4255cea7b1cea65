/*
 * Describes one MO type chosen for a custom template: its xpath, schema, tree-table parent id,
 * selected child MO types and content list, plus a mapping map, real MO type and root xpath that
 * are set later through setters. Equality and hashing use only the first five, so two objects that
 * differ only in the mapping map, real MO type or root xpath count as equal. The list getters hand
 * out copies, while the constructor and setters keep the caller's lists.
 */
package com.huawei.vmf.qat.autogui.service;

import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class CustomMOTypeInfo {
    /** 
     * content list.
     */
    private List<Content> contentList         = null;

    private Map<MOType, List<String>> mappingMOTypeMap = null;

    /**
     * property xpath.
     */
    private String moXpath            = null;

    private MOType realMOType = null;
    
    private String rootXpath = null;

    /**
     * SchemaName.
     */
    private String schemaName         = null;

    /**
    * selected child MO types.
    */
    private List<String> selChildMOTypeLst = null;

    /**
    * tree table Parent Id info.
    */
    private String treeTblParentId          = null;

    /**
     * @param moXpath
     * @param schemaName
     * @param treeTblParentId
     * @param selChildMOTypeLst
     * @param contentList
     */
    public CustomMOTypeInfo(String moXpath, String schemaName, String treeTblParentId,
            List<String> selChildMOTypeLst, List<Content> contentList) {
        this.moXpath = moXpath;
        this.schemaName = schemaName;
        this.treeTblParentId = treeTblParentId;
        this.selChildMOTypeLst = selChildMOTypeLst;
        this.contentList = contentList;
    }

    /**
     * Uses getClass rather than instanceof, so a subclass instance is never equal to a plain
     * CustomMOTypeInfo.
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

        CustomMOTypeInfo other = (CustomMOTypeInfo) obj;

        // StringUtils.equals treats two null strings as equal, matching the explicit null checks
        // on the two lists.
        return  StringUtils.equals(moXpath, other.moXpath)
                && StringUtils.equals(schemaName, other.schemaName)
                && StringUtils.equals(treeTblParentId, other.treeTblParentId)
                && (contentList == null ? other.contentList == null : contentList
                        .equals(other.contentList))
                && (selChildMOTypeLst == null ? other.selChildMOTypeLst == null
                        : selChildMOTypeLst.equals(other.selChildMOTypeLst));
    }

    /**
     * @return Returns the contentList.
     */
    public List<Content> getContentListt() {
        // Copies the list so callers cannot alter the stored one; contentList must be set first,
        // since new ArrayList(null) throws NullPointerException, as happens after the no-arg
        // constructor.
        return new ArrayList<Content>(contentList);
    }

    /**
     *get MOXpath
     *
     * @return String
     */
    public String getMOXpath() {
        return this.moXpath;
    }

    /**
     * @return Returns the selChildMOTypeList.
     */
    public List<String> getSelChildMOTypeLst() {
        // Same copy rule as getContentListt: selChildMOTypeLst must not be null here.
        return new ArrayList<String>(selChildMOTypeLst);
    }

    /**
     * Hashes the same five fields that equals compares; with all five null the result is 31^5 =
     * 28629151. Changing any of them through a setter changes the hash, so do so only while the
     * object is not a key in a hash-based collection.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((contentList == null) ? 0 : contentList.hashCode());
        result = prime * result + ((moXpath == null) ? 0 : moXpath.hashCode());
        result = prime * result + ((schemaName == null) ? 0 : schemaName.hashCode());
        result = prime * result + ((selChildMOTypeLst == null) ? 0 : selChildMOTypeLst.hashCode());
        result = prime * result + ((treeTblParentId == null) ? 0 : treeTblParentId.hashCode());
        return result;
    }

    /**
     * @param contentList The contentList to set.
     */
    public void setContentListt(List<Content> contentList) {
        // Stores the caller's list as given, unlike the getter, which returns a copy.
        this.contentList = contentList;
    }

    /**
     *set MO xpath.
     *
     * @param moXpath Xpath
     */
    public void setMOXpath(String moXpath) {
        this.moXpath = moXpath;
    }

    /**
     * Leaves every field null; set contentList and selChildMOTypeLst before calling their getters.
     */
    public CustomMOTypeInfo() {
       
    }

    public Map<MOType, List<String>> getMappingMOTypeMap() {
        return mappingMOTypeMap;
    }

    public void setMappingMOTypeMap(Map<MOType, List<String>> mappingMOTypeMap) {
        this.mappingMOTypeMap = mappingMOTypeMap;
    }

    public MOType getRealMOType() {
        return realMOType;
    }

    public void setRealMOType(MOType realMOType) {
        this.realMOType = realMOType;
    }

    public String getRootXpath() {
        return rootXpath;
    }

    public void setRootXpath(String rootXpath) {
        this.rootXpath = rootXpath;
    }

    public String getSchemaName() {
        return schemaName;
    }

    public void setSchemaName(String schemaName) {
        this.schemaName = schemaName;
    }

    public void setSelChildMOTypeLst(List<String> selChildMOTypeLst) {
        this.selChildMOTypeLst = selChildMOTypeLst;
    }

    public String getTreeTblParentId() {
        return treeTblParentId;
    }

    public void setTreeTblParentId(String treeTblParentId) {
        this.treeTblParentId = treeTblParentId;
    }
}
