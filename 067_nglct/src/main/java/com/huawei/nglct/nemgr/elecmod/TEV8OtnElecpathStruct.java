/*
 * Holds one block of consecutive path ids that share a single signal chain: the leaf fb type, the
 * first path id, how many ids the block covers, and the chain of element names from root to leaf.
 */
package com.huawei.nglct.nemgr.elecmod;

import java.util.ArrayList;
import java.util.List;

/**
 * 电性能路径映射值的数据结构：
 * <br/>   fbtype ,startpath_id , block_capacity    ODUk   null
 * <br/>                                           |
 * <br/>                                          ODUflex
 */
public class TEV8OtnElecpathStruct
{
    
	/**
	 * 该block路径的叶子节点类型
	 */
	private int fbType;
	
	/**
	 * 电性能同路径结构,如ODUk、ODU3
	 */
	private List<String> elecStruct;
	
	/**
	 * 起始pathid
	 */
	private int startPathID;
	
	/**
	 * 路径的容量，一般为1
	 * 如：ODU0:1-ODU0:3 
	 */
	private int blockCapacity;
	
   /**
    * The chain starts empty; the parsers fill it through getElecStruct after construction.
    */
   public TEV8OtnElecpathStruct(int fbType, int startPathID, int blockCap)
    {
        this.fbType = fbType;
        this.startPathID = startPathID;
        this.blockCapacity = blockCap;
        this.elecStruct = new ArrayList<String>();
    }
    
    public int getFbType()
    {
        return fbType;
    }
    
    public void setFbType(int fbType)
    {
        this.fbType = fbType;
    }
    
    /**
     * Returns the field itself, so adding to the list changes this block's chain.
     */
    public List<String> getElecStruct()
    {
        return elecStruct;
    }
    
    public int getStartPathID() {
		return startPathID;
	}

	public void setStartPathID(int startPathID) {
		this.startPathID = startPathID;
	}

	public int getBlockCapacity() {
		return blockCapacity;
	}

	public void setBlockCapacity(int blockCapacity) {
		this.blockCapacity = blockCapacity;
	}

}
