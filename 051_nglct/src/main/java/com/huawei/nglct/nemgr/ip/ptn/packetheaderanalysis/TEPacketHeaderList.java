/*
 * Holds one capture's results for a single NE, slot, port and direction: the raw records, the
 * latest formatted packet strings, the stop flag and the accumulated count. Fields are reached
 * through normal accessors or through string-keyed getters and updaters. The string-keyed methods
 * act only on the exact names they test; for any other name they return a default or do nothing.
 */
package com.huawei.nglct.nemgr.ip.ptn.packetheaderanalysis;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class TEPacketHeaderList {

	/**
	 * Raw TEPacketHeaderData records, in arrival order.
	 */
	private List   resultList = null;
	/**
	 * Spaced hex strings of the latest packets, capped by the notice handler.
	 */
	private List   packetHeaderResultList=null;
	/**
	 * Stays 0 until a notice or clear sets it.
	 */
	private int isstop;
	private BigInteger dxnum;
	
	/**
	 * Keeps the given lists themselves, so the caller and this object share them.
	 */
	public TEPacketHeaderList(List rltList,List latestList,BigInteger maxNum) {
		resultList = rltList;
		packetHeaderResultList = latestList;
		dxnum = maxNum;
	}
	
	public BigInteger getDxnum() {
		return dxnum;
	}

	public void setDxnum(BigInteger dxnum) {
		this.dxnum = dxnum;
	}

	public int getIsstop() {
		return isstop;
	}

	public void setIsstop(int isstop) {
		this.isstop = isstop;
	}

	public List getPacketHeaderResultList() {
		return packetHeaderResultList;
	}

	public void setPacketHeaderResultList(List packetHeaderResultList) {
		this.packetHeaderResultList = packetHeaderResultList;
	}

	public List getResultList() {
		return resultList;
	}

	public void setResultList(List<String> list) {
		this.resultList = list;
	}
	
	/**
	 * Returns the live list for a known name. Any other name gets a fresh empty ArrayList, so
	 * items added to it are lost.
	 */
	public List getListPrpVlaue(String name)
	  {
	    if ("packetHeaderResultList".equals(name)) {
	      return packetHeaderResultList;
	    }else if ("resultList".equals(name)) {
		      return resultList;
		    }
	    
	    return new ArrayList(); 	   
	  }
	
	  public BigInteger getBigIntPrpValue(String name)
	  {
	    if ("dxnum".equals(name)) {
	      return dxnum;
	    }

	    return BigInteger.ZERO;
	  }
	  
	  /**
	   * Returns -1 for any name other than "isstop".
	   */
	  public int getIntPrpValue(String name)
	  {
	    if ("isstop".equals(name)) {
	      return isstop;
	    }

	    return -1;
	  }

	  /**
	   * Only "dxnum" is honored, and any other name is ignored without error.
	   */
	  public void updateFiledValue(String name, BigInteger value){
	      if ("dxnum".equals(name)) {
	    	  dxnum = value;
		    }	    
	  }
	  public void updateFiledValue(String name, int value){
	      if ("isstop".equals(name)) {
	    	  isstop = value;
		    }	    
	  }
	  /**
	   * Empties both lists in place, so every holder of them sees the change. It then sets isstop
	   * to 1 and resets dxnum to zero unless dxnum is null. Both lists must be non-null.
	   */
	  public void clear()
	  {
		  resultList.clear();
		  packetHeaderResultList.clear();
		  isstop = 1;
		  if (dxnum != null)
		  {
			  dxnum  = BigInteger.ZERO;
		  }
	  }
}
