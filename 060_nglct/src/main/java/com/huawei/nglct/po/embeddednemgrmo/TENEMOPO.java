/*
 * Serializable record for one network element: identifiers, naming and ownership strings, version
 * and sync bookkeeping, 15-minute and 24-hour performance monitoring settings, shelf and rack
 * data, and a set of subrack records. The constructor runs after the field initializers and sets
 * the starting state, in particular a device Type of 0x07FF and a ShelfType of 0xFF. Most members
 * are plain getters and setters over those fields. isPreConfig reads the short PreConfig flag as a
 * boolean. toString formats a selected subset of fields and asks the TEGetNEDomainVersion
 * singleton to translate Type into a type name.
 */
package com.huawei.nglct.po.embeddednemgrmo;

import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

public class TENEMOPO implements Serializable ,Cloneable{
	/**
	 * cid and oid get no initializer and are not set by the constructor, so they are 0 until their
	 * setters run.
	 */
	private long cid;

	private long oid;

	private String Name = "";

	private String Memo = "";

	private int Type;

	private String UserLabel = "";

	private String Owner = "";

	private long NEID = 0;

	private long PhyID = 0;

	private long Version = 0;

	private short AutoSync = 0;

	private long SyncNumber = 0;

	private short EnableIntelligence = 0;

	private short PreConfig = 0;

	private short ConfigState = 0;

	private long LastDBCHGSEQ = 0;

	private long SyncState;
	private long LastSyncTime;
	private long BuildTime;
	private short PfmMonitor15m;
	private short PfmMonNeverStop15m;
	private int PfmMonStartTime15m;
	private int PfmMonEndTime15m;
	private short PfmMonitor24h;
	private short PfmMonNeverStop24h;
	private int PfmMonStartTime24h;
	private int PfmMonEndTime24h;
	/**
	 * The initializer gives 255, and the constructor assigns 0xFF again, so a new instance reports
	 * 255 until setShelfType is called.
	 */
	private int ShelfType = (int) (0xFF);
	private int NE_ATTRIB_TimeDivision;
	private short SCBMode;
	/**
	 * The set is serialized together with this object, so serialization succeeds only when every
	 * element in it is itself serializable.
	 */
	private Set<TESubrackMOPO> SubrackVec = new HashSet<TESubrackMOPO>();

	/**
	 * These two strings are null by field declaration; the constructor replaces them with empty
	 * strings. CodeSet is not touched there and stays 0.
	 */
	private String VRCBVer;
	private String PatchVerList;
	private short CodeSet;
	private int RackType;

	/**
	 * Name, Memo, UserLabel and Owner start as empty strings, but their setters store whatever is
	 * passed, null included.
	 */
	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public String getMemo() {
		return Memo;
	}

	public void setMemo(String memo) {
		Memo = memo;
	}

	/**
	 * A new instance returns 0x07FF (2047), the value the constructor assigns, not the int default
	 * of 0.
	 */
	public int getType() {
		return Type;
	}

	public void setType(int type) {
		Type = type;
	}

	public String getUserLabel() {
		return UserLabel;
	}

	public void setUserLabel(String userLabel) {
		UserLabel = userLabel;
	}

	public long getNEID() {
		return NEID;
	}

	public void setNEID(long nEID) {
		NEID = nEID;
	}

	public long getPhyID() {
		return PhyID;
	}

	public void setPhyID(long phyID) {
		PhyID = phyID;
	}

	public long getVersion() {
		return Version;
	}

	public void setVersion(long version) {
		Version = version;
	}

	public short getAutoSync() {
		return AutoSync;
	}

	public void setAutoSync(short autoSync) {
		AutoSync = autoSync;
	}

	public long getSyncNumber() {
		return SyncNumber;
	}

	public void setSyncNumber(long syncNumber) {
		SyncNumber = syncNumber;
	}

	public short getEnableIntelligence() {
		return EnableIntelligence;
	}

	public void setEnableIntelligence(short enableIntelligence) {
		EnableIntelligence = enableIntelligence;
	}

	public short getPreConfig() {
		return PreConfig;
	}

	public void setPreConfig(short preConfig) {
		PreConfig = preConfig;
	}

	public short getConfigState() {
		return ConfigState;
	}

	public void setConfigState(short configState) {
		ConfigState = configState;
	}

	public long getLastDBCHGSEQ() {
		return LastDBCHGSEQ;
	}

	public void setLastDBCHGSEQ(long lastDBCHGSEQ) {
		LastDBCHGSEQ = lastDBCHGSEQ;
	}

	public long getSyncState() {
		return SyncState;
	}

	public void setSyncState(long syncState) {
		SyncState = syncState;
	}

	public long getLastSyncTime() {
		return LastSyncTime;
	}

	public void setLastSyncTime(long lastSyncTime) {
		LastSyncTime = lastSyncTime;
	}

	public long getBuildTime() {
		return BuildTime;
	}

	public void setBuildTime(long buildTime) {
		BuildTime = buildTime;
	}

	/**
	 * None of the Pfm monitoring fields is set by the constructor, so flags and start and end
	 * times all read 0 until assigned.
	 */
	public short getPfmMonitor15m() {
		return PfmMonitor15m;
	}

	public void setPfmMonitor15m(short pfmMonitor15m) {
		PfmMonitor15m = pfmMonitor15m;
	}

	public short getPfmMonNeverStop15m() {
		return PfmMonNeverStop15m;
	}

	public void setPfmMonNeverStop15m(short pfmMonNeverStop15m) {
		PfmMonNeverStop15m = pfmMonNeverStop15m;
	}

	public int getPfmMonStartTime15m() {
		return PfmMonStartTime15m;
	}

	public void setPfmMonStartTime15m(int pfmMonStartTime15m) {
		PfmMonStartTime15m = pfmMonStartTime15m;
	}

	public int getPfmMonEndTime15m() {
		return PfmMonEndTime15m;
	}

	public void setPfmMonEndTime15m(int pfmMonEndTime15m) {
		PfmMonEndTime15m = pfmMonEndTime15m;
	}

	public short getPfmMonitor24h() {
		return PfmMonitor24h;
	}

	public void setPfmMonitor24h(short pfmMonitor24h) {
		PfmMonitor24h = pfmMonitor24h;
	}

	public short getPfmMonNeverStop24h() {
		return PfmMonNeverStop24h;
	}

	public void setPfmMonNeverStop24h(short pfmMonNeverStop24h) {
		PfmMonNeverStop24h = pfmMonNeverStop24h;
	}

	public int getPfmMonStartTime24h() {
		return PfmMonStartTime24h;
	}

	public void setPfmMonStartTime24h(int pfmMonStartTime24h) {
		PfmMonStartTime24h = pfmMonStartTime24h;
	}

	public int getPfmMonEndTime24h() {
		return PfmMonEndTime24h;
	}

	public void setPfmMonEndTime24h(int pfmMonEndTime24h) {
		PfmMonEndTime24h = pfmMonEndTime24h;
	}

	public int getShelfType() {
		return ShelfType;
	}

	public void setShelfType(int shelfType) {
		ShelfType = shelfType;
	}

	public int getNE_ATTRIB_TimeDivision() {
		return NE_ATTRIB_TimeDivision;
	}

	public void setNE_ATTRIB_TimeDivision(int nEATTRIBTimeDivision) {
		NE_ATTRIB_TimeDivision = nEATTRIBTimeDivision;
	}

	public short getSCBMode() {
		return SCBMode;
	}

	public void setSCBMode(short sCBMode) {
		SCBMode = sCBMode;
	}

	public String getVRCBVer() {
		return VRCBVer;
	}

	public void setVRCBVer(String vRCBVer) {
		VRCBVer = vRCBVer;
	}

	public String getPatchVerList() {
		return PatchVerList;
	}

	public void setPatchVerList(String patchVerList) {
		PatchVerList = patchVerList;
	}

	public short getCodeSet() {
		return CodeSet;
	}

	public void setCodeSet(short codeSet) {
		CodeSet = codeSet;
	}

	public int getRackType() {
		return RackType;
	}

	public void setRackType(int rackType) {
		RackType = rackType;
	}

	public long getCid() {
		return cid;
	}

	public void setCid(long cid) {
		this.cid = cid;
	}

	public long getOid() {
		return oid;
	}

	public void setOid(long oid) {
		this.oid = oid;
	}

	public String getOwner() {
		return Owner;
	}

	public void setOwner(String owner) {
		Owner = owner;
	}

	/**
	 * Returns the live set, so changes made by callers land directly in this object; after
	 * setSubrackVec(null) it returns null.
	 */
	public Set<TESubrackMOPO> getSubrackVec() {
		return SubrackVec;
	}

	public void setSubrackVec(Set<TESubrackMOPO> subrackVec) {
		SubrackVec = subrackVec;
	}

	/**
	 * Any nonzero value counts as true, so a PreConfig of 2 gives true just as 1 does.
	 */
	public boolean isPreConfig() {
		return PreConfig != 0;
	}

	/**
	 * Although declared below the methods, this field and the Creater, locationName and NEMac
	 * initializers still run before the constructor body, so those strings are already "" when it
	 * executes.
	 */
	private int NamingRuleType;
	
	/**
	 * Most of these assignments repeat values the field initializers already gave. The ones that
	 * change the initial state are Type set to 0x07FF and VRCBVer and PatchVerList set to ""
	 * instead of null.
	 */
	public TENEMOPO() {
		NEID = 0;
		PhyID = 0;
		Version = 0;
		AutoSync = 0;
		SyncNumber = 0;
		EnableIntelligence = 0;
		Type = 0x07FF;
		ShelfType = 0xFF;
		PreConfig = 0;
		ConfigState = 0;
		LastDBCHGSEQ = 0;
		SyncState = 0;
		LastSyncTime = 0;
		NE_ATTRIB_TimeDivision = 0;
		BuildTime = 0;
		SCBMode = 0;
		VRCBVer = "";
		PatchVerList = "";
		RackType = 0;
		NamingRuleType = 0;
		
	}

	public int getNamingRuleType() {
		return NamingRuleType;
	}

	public void setNamingRuleType(int namingRuleType) {
		NamingRuleType = namingRuleType;
	}
	
	private String Creater = "";

	public String getCreater() {
		return Creater;
	}

	public void setCreater(String creater) {
		Creater = creater;
	}

	private String locationName = "";

	public String getLocationName() {
		return locationName;
	}

	public void setLocationName(String locationName) {
		this.locationName = locationName;
	}


	private String NEMac = "";

	
	public String getNEMac() {
		return NEMac;
	}

	public void setNEMac(String nEMac) {
		NEMac = nEMac;
	}

	/**
	 * Each call looks up the type name from the TEGetNEDomainVersion singleton using the current
	 * Type, so building the string depends on that singleton. Fields not listed, such as sync,
	 * monitoring and subrack data, are left out of the output.
	 */
	@Override
	public String toString(){
		StringBuilder sb=new StringBuilder();
		sb.append("TENEMOPO :{\n ");
		sb.append("Name->"+Name).append(", \n");
		sb.append("devType->"+Type).append(", \n");
		sb.append("NEID->"+NEID).append(", \n");
		sb.append("PhyID->"+PhyID).append(", \n");
		sb.append("Version->"+Version).append(", \n");
		sb.append("ShelfType->"+ShelfType).append(", \n");
		sb.append("neType->"+TEGetNEDomainVersion.getInstance().getNeType(Type)+"}\n");
		sb.append("Creater->"+Creater).append(", \n");
		sb.append("locationName->"+locationName).append(", \n");
		sb.append("NEMac->"+NEMac).append(", \n\n");
		return sb.toString();
	}
}
