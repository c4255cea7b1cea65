/*
 * Holds one power cable of a station: ID, name, memo, the source and destination ends with their
 * IDs and names, and length, resistance and builder as text. equals and hashCode use EleCableID
 * alone, so cables sharing a name stay distinct while two records with the same ID count as one.
 * copyValuesFromOther overwrites an existing record in place.
 */
package com.huawei.nglct.po.embeddednemgrmo.marine;

public class TEMarineStnEleCablePO implements Comparable<TEMarineStnEleCablePO>{
	private int EleCableID;//电缆ID -ID不同，但是名字可以相同
	private int StationID;//归属站ID->电缆和变电站的关系是1：N的关系。
	private String EleCableName;//名称	
	private String EleCableMemo;//描述
	private int SrcOneID;//连接网源1
	private long SrcNEID;//网元编号 & 电源ID
	private String SrcNEName;//网元名称 & 电源输出名称
	private int DstOneID;//连接网源2
	private long DstNEID;//电源接收编号 & 电源接收ID
	private String DstNEName;//电源接收名称
	private String Length;//长度
	private String Resistance;//电阻
	private String BuildPerson;//建设负责人

	

	public int getEleCableID() {
		return EleCableID;
	}
	public void setEleCableID(int eleCableID) {
		EleCableID = eleCableID;
	}
	public int getStationID() {
		return StationID;
	}
	public void setStationID(int stationID) {
		StationID = stationID;
	}
	public String getEleCableName() {
		return EleCableName;
	}
	public void setEleCableName(String eleCableName) {
		EleCableName = eleCableName;
	}
	public String getEleCableMemo() {
		return EleCableMemo;
	}
	public void setEleCableMemo(String eleCableMemo) {
		EleCableMemo = eleCableMemo;
	}
	
	public int getSrcOneID() {
		return SrcOneID;
	}
	public void setSrcOneID(int srcOneID) {
		SrcOneID = srcOneID;
	}
	public long getSrcNEID() {
		return SrcNEID;
	}
	public void setSrcNEID(long srcNEID) {
		SrcNEID = srcNEID;
	}
	public String getSrcNEName() {
		return SrcNEName;
	}
	public void setSrcNEName(String srcNEName) {
		SrcNEName = srcNEName;
	}
	public int getDstOneID() {
		return DstOneID;
	}
	public void setDstOneID(int dstOneID) {
		DstOneID = dstOneID;
	}
	public long getDstNEID() {
		return DstNEID;
	}
	public void setDstNEID(long dstNEID) {
		DstNEID = dstNEID;
	}
	public String getDstNEName() {
		return DstNEName;
	}
	public void setDstNEName(String dstNEName) {
		DstNEName = dstNEName;
	}
	public String getLength() {
		return Length;
	}
	public void setLength(String length) {
		Length = length;
	}
	public String getResistance() {
		return Resistance;
	}
	public void setResistance(String resistance) {
		Resistance = resistance;
	}
	public String getBuildPerson() {
		return BuildPerson;
	}
	public void setBuildPerson(String buildPerson) {
		BuildPerson = buildPerson;
	}
	
	/**
	 * Copies all thirteen fields, the ID included, so afterwards this record equals the source and
	 * hashes like it. If it sits in a HashSet under a different ID, remove it before copying. A
	 * null source leaves every field unchanged.
	 */
	public void copyValuesFromOther(TEMarineStnEleCablePO fromECable){
		if(null==fromECable){
			return;
		}
		this.setEleCableID(fromECable.getEleCableID());
		this.setEleCableName(fromECable.getEleCableName());
		this.setEleCableMemo(fromECable.getEleCableMemo());
		this.setStationID(fromECable.getStationID());
		this.setSrcOneID(fromECable.getSrcOneID());
		this.setSrcNEID(fromECable.getSrcNEID());
		this.setSrcNEName(fromECable.getSrcNEName());
		this.setDstOneID(fromECable.getDstOneID());
		this.setDstNEID(fromECable.getDstNEID());
		this.setDstNEName(fromECable.getDstNEName());
		this.setLength(fromECable.getLength());
		this.setResistance(fromECable.getResistance());
		this.setBuildPerson(fromECable.getBuildPerson());
	}
	/**
	 * Hashes only EleCableID, matching equals, so two cables with equal names but different IDs
	 * land apart.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + EleCableID;
		return result;
	}
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		TEMarineStnEleCablePO other = (TEMarineStnEleCablePO) obj;
		if (EleCableID != other.EleCableID)
			return false;
		return true;
	}
	/**
	 * Sorts by EleCableID descending, since it computes other minus this: with this=3 and other=7
	 * it returns 4, so cable 7 sorts before cable 3. A null argument returns 0 and counts as
	 * equal.
	 */
	@Override
	public int compareTo(TEMarineStnEleCablePO arg0) {
		if(null==arg0){
			return 0;
		}
		return arg0.EleCableID-this.EleCableID;
	}
	
}
