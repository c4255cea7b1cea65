/*
 * Parses a test file name of the form lineID_testMode_neID_slot_port_name.ext into five BigInteger
 * fields and a name, and gives these parsed names value equality and a sort order. The constructor
 * does all parsing once. Later setters each change one field, and setFileName does not parse
 * again, so getFileName and toString can then disagree with the fields. equals, hashCode and
 * compareTo use only the five numbers and the name, never fileName, so names that differ only in
 * extension count as equal.
 */
package com.huawei.nglct.otdr.filedata;

import java.math.BigInteger;

public class TESLMTestFileName implements Comparable<Object> {

	/**
	 * 格式为“线路ID_测试模式_网元ID_槽位_端口_名称.扩展名”
	 */
	private String fileName =null;
	private BigInteger lineID ;
	private BigInteger testMode; // 1 testin, 2 testOut
	private BigInteger neID;
	private BigInteger lmiSlot;
	private BigInteger lmiPort;
	private String name="";
	private static final String SIGN = "_";
	
	public TESLMTestFileName( String fName ) {
		fileName = fName;
		// Everything from the last dot on is dropped. A name with no dot makes lastIndexOf return
		// -1, and substring then throws StringIndexOutOfBoundsException.
		String strTemp = fileName.substring(0, fileName.lastIndexOf("."));
		// split drops trailing empty parts, so an empty name part such as "1_1_1_1_1_.x" leaves
		// five items and reading ss[5] throws ArrayIndexOutOfBoundsException. Parts after the
		// sixth are ignored, so a name that itself contains "_" keeps only its first piece.
		String[] ss = strTemp.split(SIGN);
		
		// Example: "12_1_3_4_5_abc.x" gives lineID 12, testMode 1, neID 3, slot 4, port 5 and name
		// "abc". The numeric parts are trimmed but the name is not, and a non-numeric part throws
		// NumberFormatException.
		lineID = new BigInteger( ss[0].trim() );
		testMode = new BigInteger( ss[1].trim() );
		neID = new BigInteger( ss[2].trim() );
		lmiSlot =  new BigInteger( ss[3].trim() );
		lmiPort = new BigInteger(ss[4].trim());
		name = ss[5];
	}

	
	public String toString() {
		return fileName;
	}

	/**
	 * @return the fileName
	 */
	public String getFileName() {
		return fileName;
	}

	/**
	 * @param fileName the fileName to set
	 */
	public void setFileName(String fileName) {
		// Only the stored string changes; the parsed fields keep their old values.
		this.fileName = fileName;
	}

	/**
	 * @return the lineID
	 */
	public BigInteger getLineID() {
		return lineID;
	}

	/**
	 * @param lineID the lineID to set
	 */
	public void setLineID(BigInteger lineID) {
		this.lineID = lineID;
	}

	/**
	 * @return the testMode
	 */
	public BigInteger getTestMode() {
		return testMode;
	}

	/**
	 * @param testMode the testMode to set
	 */
	public void setTestMode(BigInteger testMode) {
		this.testMode = testMode;
	}

	/**
	 * @return the neID
	 */
	public BigInteger getNeID() {
		return neID;
	}

	/**
	 * @param neID the neID to set
	 */
	public void setNeID(BigInteger neID) {
		this.neID = neID;
	}

	/**
	 * @return the lmiSlot
	 */
	public BigInteger getLmiSlot() {
		return lmiSlot;
	}

	/**
	 * @param lmiSlot the lmiSlot to set
	 */
	public void setLmiSlot(BigInteger lmiSlot) {
		this.lmiSlot = lmiSlot;
	}

	/**
	 * @return the lmiPort
	 */
	public BigInteger getLmiPort() {
		return lmiPort;
	}

	/**
	 * @param lmiPort the lmiPort to set
	 */
	public void setLmiPort(BigInteger lmiPort) {
		this.lmiPort = lmiPort;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Uses the same six fields as equals, so equal objects hash alike.
		result = prime * result + ((lineID == null) ? 0 : lineID.hashCode());
		result = prime * result + ((lmiPort == null) ? 0 : lmiPort.hashCode());
		result = prime * result + ((lmiSlot == null) ? 0 : lmiSlot.hashCode());
		result = prime * result + ((name == null) ? 0 : name.hashCode());
		result = prime * result + ((neID == null) ? 0 : neID.hashCode());
		result = prime * result + ((testMode == null) ? 0 : testMode.hashCode());
		return result;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		TESLMTestFileName other = (TESLMTestFileName) obj;
		if (lineID == null) {
			if (other.lineID != null)
				return false;
		} else if (!lineID.equals(other.lineID))
			return false;
		if (lmiPort == null) {
			if (other.lmiPort != null)
				return false;
		} else if (!lmiPort.equals(other.lmiPort))
			return false;
		if (lmiSlot == null) {
			if (other.lmiSlot != null)
				return false;
		} else if (!lmiSlot.equals(other.lmiSlot))
			return false;
		if (name == null) {
			if (other.name != null)
				return false;
		} else if (!name.equals(other.name))
			return false;
		if (neID == null) {
			if (other.neID != null)
				return false;
		} else if (!neID.equals(other.neID))
			return false;
		if (testMode == null) {
			if (other.testMode != null)
				return false;
		} else if (!testMode.equals(other.testMode))
			return false;
		return true;
	}

	/* (non-Javadoc)
	 * @see java.lang.Comparable#compareTo(java.lang.Object)
	 */
	@Override
	public int compareTo(Object o) {
		if (this == o)  // 地址相同，引用同一个对象
			return 0;
		 if (o == null) // 不为空
			 return 1;
		 // A null or an object of another class gives 1, so this object counts as the greater one.
		 if (getClass() != o.getClass()) // 是同一个类
			 return 1;
		 if (!(o instanceof TESLMTestFileName)) // 注：instanceof若o为null，返回false
			 return 1;
		 
		 TESLMTestFileName other = (TESLMTestFileName)o;
		 
		 // BigInteger.compareTo gives 0 exactly when equals is true, so the chain below returns 0
		 // only for objects that are equal.
		 if (this.equals(other))
			 return 0;
		 
		 // Sort keys in order are lineID, testMode, neID, then name in String order, then slot and
		 // port. For example, two names equal up to neID with names "a" and "b" order by name even
		 // when their slots differ.
		 if ( 0 != lineID.compareTo(other.lineID) )
			 return lineID.compareTo(other.lineID);
		 if ( 0 != testMode.compareTo(other.testMode) )
			 return testMode.compareTo(other.testMode);
		 if ( 0 != neID.compareTo(other.neID) )
			 return neID.compareTo(other.neID);
		 if ( 0 != name.compareTo( other.name) )
			 return name.compareTo(other.name);
		 if ( 0 != lmiSlot.compareTo(other.lmiSlot) )
			 return lmiSlot.compareTo(other.lmiSlot);
		 if ( 0 != lmiPort.compareTo( other.lmiPort) )
			 return lmiPort.compareTo(other.lmiPort);
		 
		return 0;
	}
 

}
