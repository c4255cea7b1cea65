/*
 * Holds one sort request: a column's SimpleType, its XPath copied into attrPath, the ASC or DESC
 * direction and a sorted flag. equals and hashCode use only attrPath and sortType. Two requests
 * with the same path and direction are therefore equal even if their types or sorted flags differ.
 */
package com.huawei.vmf.qat.service.cache.dao;

import com.huawei.vmf.common.schemaprocessor.infomodel.SimpleType;

import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

public class SortInfo {
	
	private String attrPath;
    
    private SimpleType attrType;
    
    private boolean sorted;
    
    private SortType sortType;
    
    /**
     * Reads the path from attrType, so a null attrType throws NullPointerException here.
     */
    public SortInfo(SimpleType attrType, SortType sortType)
    {
        this.attrType = attrType;
        this.sortType = sortType;
        this.attrPath = attrType.getXPath();
    }

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || getClass() != obj.getClass()) {
			return false;
		}
		SortInfo other = (SortInfo) obj;
		return Objects.equals(sortType, other.sortType) && StringUtils.equals(attrPath, other.attrPath);
	}

	@Override
	public int hashCode() {
		final int prime = 31;
        int result = 1;
        result = prime * result + ((attrPath == null) ? 0 : attrPath.hashCode());
        result = prime * result + ((sortType == null) ? 0 : sortType.hashCode());
        return result;
	}
	
	public SortInfo() {}

	public String getAttrPath() {
		return attrPath;
	}

	public SimpleType getAttrType() {
		return attrType;
	}

	public boolean isSorted() {
		return sorted;
	}

	public SortType getSortType() {
		return sortType;
	}

	public void setAttrPath(String attrPath) {
		this.attrPath = attrPath;
	}

	/**
	 * Does not update attrPath, so equals keeps comparing the old path.
	 */
	public void setAttrType(SimpleType attrType) {
		this.attrType = attrType;
	}

	public void setSorted(boolean sorted) {
		this.sorted = sorted;
	}

	public void setSortType(SortType sortType) {
		this.sortType = sortType;
	}
    
}
