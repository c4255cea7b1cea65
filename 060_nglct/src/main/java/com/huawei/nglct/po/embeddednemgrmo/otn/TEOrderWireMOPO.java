/*
 * Holds one record of settings as many primitive fields and several sets, with a plain getter and
 * setter for each field and value-based equality over all of them. Callers fill an instance
 * through the setters, or by adding to the live sets the getters return, and then compare
 * instances with equals or use them as hash keys. hashCode and equals both cover every field in
 * the same case-sensitive name order, so instances with identical contents are equal and hash the
 * same. No field is validated and nothing is copied, so an instance reflects exactly what callers
 * last stored or added.
 */
package com.huawei.nglct.po.embeddednemgrmo.otn;

import com.huawei.nglct.po.embeddednemgrmo.marine.TEUnsignedLong;

/**
 * Mutable with only the default no-argument constructor, so every value comes from the setters or
 * from edits to the returned sets. Instances are not synchronized, so threads that share one must
 * coordinate outside this class.
 */
public class TEOrderWireMOPO {
	/**
	 * Short fields start at 0 until set. Their setters take a short, so a caller holding an int
	 * must narrow it with a cast, and anything outside -32768..32767 wraps before it reaches the
	 * field.
	 */
	private short BaudRate0;
	private short BaudRate1;
	/**
	 * This field is an int, unlike the short fields around it; hashCode adds its value to the
	 * running result directly with no narrowing.
	 */
	private int BroadcastDataPortNum;
	private short ClearHotLine1;
	private short ClearHotLine2;
	private short ClearHotLine3;
	private short ClearSpecialLine2;
	private short ClearSpecialLine3;
	private short Com1Enabled;
	private short Com2Enabled;
	private short ComPort0;
	private short ComPort1;
	/**
	 * Long fields start at 0 and are compared exactly in equals; hashCode folds each one into 32
	 * bits because it is wider than an int.
	 */
	private long ConfPhoneNum;
	private short DataBitLen0;
	private short DataBitLen1;
	private short DataPort0;
	private short DataPort1;
	private short DataPort2;
	private short DataPort3;
	private short DataPort4;
	private short DataPort5;
	private short DestinationCom0;
	private short DestinationCom1;
	/**
	 * Long like the other number-holding fields, so any 64-bit value can be stored without
	 * narrowing.
	 */
	private long DestinationNe0;
	private long DestinationNe1;
	private long DialDelay;
	private short DialMode;
	private short F1Direction1;
	private short F1Direction2;
	private short F1UseMode;
	private long HotLine1Num;
	private long HotLine2Num;
	private long HotLine3Num;
	private short MainLu1;
	private short MainLu2;
	private short OfficialByte;
	private short OfficialPhone1Accroach;
	private short OfficialPhone2Accroach;
	private short OfficialPhone3Accroach;
	/**
	 * Int field: equals compares it directly, and hashCode adds it to the running result just as
	 * it adds the shorts.
	 */
	private int OhpType;
	private short OutSNConCom1;
	private short OutSNConCom2;
	private short OutSNConPhone1;
	private short OutSNConPhone2;
	private long Phone1Num;
	private long Phone2Num;
	private long Phone3Num;
	private int RS422Out;
	/**
	 * Stored as a long even though its name suggests a length; its hash goes through the same
	 * high-half and low-half fold as the other longs.
	 */
	private long RingIdLen;
	private short S1Mode;
	private short S2Mode;
	private short SNConfPhonePurview;
	private long SpecialLine2Num;
	private long SpecialLine3Num;
	private short StopBitLen0;
	private short StopBitLen1;
	/**
	 * Unlike RingIdLen, this length-style field is a short, so its setter narrows and its hash
	 * contribution is the sign-extended short.
	 */
	private short SubnetIDLen;
	/**
	 * Int field; equalsThree compares it between TuB and VerifyMode0, following the name order the
	 * helpers use.
	 */
	private int TypeID;
	private short VerifyMode0;
	private short VerifyMode1;
	private short WNConfPhonePurview;
	private short WorkMode0;
	private short WorkMode1;
	private short WorkMode2;
	private short WorkMode3;
	private short WorkMode4;
	private short WorkMode5;
	/**
	 * Each set field starts as an empty HashSet, so a fresh instance has no null sets and callers
	 * can add to what the getter returns without calling a setter first. A set only becomes null
	 * if a caller passes null to its setter.
	 */
	private java.util.Set<TELUMOPO> PortPermitted = new java.util.HashSet<TELUMOPO>();
	private java.util.Set<TELUMOPO> DigitalSignalingBoardList = new java.util.HashSet<TELUMOPO>();
	private java.util.Set<TELUMOPO> AnalogSignalingBoardList = new java.util.HashSet<TELUMOPO>();
	private java.util.Set<TELUMOPO> PermittedLUList = new java.util.HashSet<TELUMOPO>();
	private java.util.Set<TELUMOPO> F1ChannelList = new java.util.HashSet<TELUMOPO>();
	/**
	 * Each of the six Src and six Snk sets, indexed 0 to 5, is an independent HashSet; equals and
	 * hashCode treat each one separately and never compare one index with another.
	 */
	private java.util.Set<TELUMOPO> SrcBCDP0 = new java.util.HashSet<TELUMOPO>();
	private java.util.Set<TELUMOPO> SnkBCDPList0 = new java.util.HashSet<TELUMOPO>();
	private java.util.Set<TELUMOPO> SrcBCDP1 = new java.util.HashSet<TELUMOPO>();
	private java.util.Set<TELUMOPO> SnkBCDPList1 = new java.util.HashSet<TELUMOPO>();
	private java.util.Set<TELUMOPO> SrcBCDP2 = new java.util.HashSet<TELUMOPO>();
	private java.util.Set<TELUMOPO> SnkBCDPList2 = new java.util.HashSet<TELUMOPO>();
	private java.util.Set<TELUMOPO> SrcBCDP3 = new java.util.HashSet<TELUMOPO>();
	private java.util.Set<TELUMOPO> SnkBCDPList3 = new java.util.HashSet<TELUMOPO>();
	private java.util.Set<TELUMOPO> SrcBCDP4 = new java.util.HashSet<TELUMOPO>();
	private java.util.Set<TELUMOPO> SnkBCDPList4 = new java.util.HashSet<TELUMOPO>();
	private java.util.Set<TELUMOPO> SrcBCDP5 = new java.util.HashSet<TELUMOPO>();
	private java.util.Set<TELUMOPO> SnkBCDPList5 = new java.util.HashSet<TELUMOPO>();
	private java.util.Set<TELUMOPO> TuA = new java.util.HashSet<TELUMOPO>();
	private java.util.Set<TELUMOPO> TuB = new java.util.HashSet<TELUMOPO>();
	private java.util.Set<TELUMOPO> OpticalPortVector = new java.util.HashSet<TELUMOPO>();
	/**
	 * Set membership and set equality for these elements depend on the element classes' own equals
	 * and hashCode, which HashSet calls.
	 */
	private java.util.Set<TEOhpRouteMOPO> RouteAddedList = new java.util.HashSet<TEOhpRouteMOPO>();
	private java.util.Set<TEUnsignedCharMOPO> OHPBdVector = new java.util.HashSet<TEUnsignedCharMOPO>();
	/**
	 * Element type comes from another package; as with the other sets, its equals and hashCode
	 * decide duplicates and set equality.
	 */
	private java.util.Set<TEUnsignedLong> SubnetIDVector = new java.util.HashSet<TEUnsignedLong>();

	/**
	 * Returns the stored short unchanged; a value narrowed by a cast in an earlier setter call
	 * comes back in its narrowed form.
	 */
	public short getBaudRate0() {
		return this.BaudRate0;
	}

	/**
	 * Stores the value as given with no range check, so any short, negative ones included, is
	 * accepted.
	 */
	public void setBaudRate0(short baudRate0) {
		this.BaudRate0 = baudRate0;
	}

	public short getBaudRate1() {
		return this.BaudRate1;
	}

	public void setBaudRate1(short baudRate1) {
		this.BaudRate1 = baudRate1;
	}

	public int getBroadcastDataPortNum() {
		return this.BroadcastDataPortNum;
	}

	public void setBroadcastDataPortNum(int broadcastDataPortNum) {
		this.BroadcastDataPortNum = broadcastDataPortNum;
	}

	public short getClearHotLine1() {
		return this.ClearHotLine1;
	}

	public void setClearHotLine1(short clearHotLine1) {
		this.ClearHotLine1 = clearHotLine1;
	}

	public short getClearHotLine2() {
		return this.ClearHotLine2;
	}

	public void setClearHotLine2(short clearHotLine2) {
		this.ClearHotLine2 = clearHotLine2;
	}

	public short getClearHotLine3() {
		return this.ClearHotLine3;
	}

	public void setClearHotLine3(short clearHotLine3) {
		this.ClearHotLine3 = clearHotLine3;
	}

	public short getClearSpecialLine2() {
		return this.ClearSpecialLine2;
	}

	public void setClearSpecialLine2(short clearSpecialLine2) {
		this.ClearSpecialLine2 = clearSpecialLine2;
	}

	public short getClearSpecialLine3() {
		return this.ClearSpecialLine3;
	}

	public void setClearSpecialLine3(short clearSpecialLine3) {
		this.ClearSpecialLine3 = clearSpecialLine3;
	}

	public short getCom1Enabled() {
		return this.Com1Enabled;
	}

	public void setCom1Enabled(short com1Enabled) {
		this.Com1Enabled = com1Enabled;
	}

	public short getCom2Enabled() {
		return this.Com2Enabled;
	}

	public void setCom2Enabled(short com2Enabled) {
		this.Com2Enabled = com2Enabled;
	}

	public short getComPort0() {
		return this.ComPort0;
	}

	public void setComPort0(short comPort0) {
		this.ComPort0 = comPort0;
	}

	public short getComPort1() {
		return this.ComPort1;
	}

	public void setComPort1(short comPort1) {
		this.ComPort1 = comPort1;
	}

	/**
	 * Returns the exact 64-bit value; equalsOne compares this field by value, not by its folded
	 * hash.
	 */
	public long getConfPhoneNum() {
		return this.ConfPhoneNum;
	}

	public void setConfPhoneNum(long confPhoneNum) {
		this.ConfPhoneNum = confPhoneNum;
	}

	public short getDataBitLen0() {
		return this.DataBitLen0;
	}

	public void setDataBitLen0(short dataBitLen0) {
		this.DataBitLen0 = dataBitLen0;
	}

	public short getDataBitLen1() {
		return this.DataBitLen1;
	}

	public void setDataBitLen1(short dataBitLen1) {
		this.DataBitLen1 = dataBitLen1;
	}

	public short getDataPort0() {
		return this.DataPort0;
	}

	public void setDataPort0(short dataPort0) {
		this.DataPort0 = dataPort0;
	}

	public short getDataPort1() {
		return this.DataPort1;
	}

	public void setDataPort1(short dataPort1) {
		this.DataPort1 = dataPort1;
	}

	public short getDataPort2() {
		return this.DataPort2;
	}

	public void setDataPort2(short dataPort2) {
		this.DataPort2 = dataPort2;
	}

	public short getDataPort3() {
		return this.DataPort3;
	}

	public void setDataPort3(short dataPort3) {
		this.DataPort3 = dataPort3;
	}

	public short getDataPort4() {
		return this.DataPort4;
	}

	public void setDataPort4(short dataPort4) {
		this.DataPort4 = dataPort4;
	}

	public short getDataPort5() {
		return this.DataPort5;
	}

	public void setDataPort5(short dataPort5) {
		this.DataPort5 = dataPort5;
	}

	public short getDestinationCom0() {
		return this.DestinationCom0;
	}

	public void setDestinationCom0(short destinationCom0) {
		this.DestinationCom0 = destinationCom0;
	}

	public short getDestinationCom1() {
		return this.DestinationCom1;
	}

	public void setDestinationCom1(short destinationCom1) {
		this.DestinationCom1 = destinationCom1;
	}

	/**
	 * Long getter with no conversion; the stored value is returned as the setter received it.
	 */
	public long getDestinationNe0() {
		return this.DestinationNe0;
	}

	public void setDestinationNe0(long destinationNe0) {
		this.DestinationNe0 = destinationNe0;
	}

	public long getDestinationNe1() {
		return this.DestinationNe1;
	}

	public void setDestinationNe1(long destinationNe1) {
		this.DestinationNe1 = destinationNe1;
	}

	public long getDialDelay() {
		return this.DialDelay;
	}

	public void setDialDelay(long dialDelay) {
		this.DialDelay = dialDelay;
	}

	public short getDialMode() {
		return this.DialMode;
	}

	public void setDialMode(short dialMode) {
		this.DialMode = dialMode;
	}

	public short getF1Direction1() {
		return this.F1Direction1;
	}

	public void setF1Direction1(short f1Direction1) {
		this.F1Direction1 = f1Direction1;
	}

	public short getF1Direction2() {
		return this.F1Direction2;
	}

	public void setF1Direction2(short f1Direction2) {
		this.F1Direction2 = f1Direction2;
	}

	public short getF1UseMode() {
		return this.F1UseMode;
	}

	public void setF1UseMode(short f1UseMode) {
		this.F1UseMode = f1UseMode;
	}

	public long getHotLine1Num() {
		return this.HotLine1Num;
	}

	public void setHotLine1Num(long hotLine1Num) {
		this.HotLine1Num = hotLine1Num;
	}

	public long getHotLine2Num() {
		return this.HotLine2Num;
	}

	public void setHotLine2Num(long hotLine2Num) {
		this.HotLine2Num = hotLine2Num;
	}

	public long getHotLine3Num() {
		return this.HotLine3Num;
	}

	public void setHotLine3Num(long hotLine3Num) {
		this.HotLine3Num = hotLine3Num;
	}

	public short getMainLu1() {
		return this.MainLu1;
	}

	public void setMainLu1(short mainLu1) {
		this.MainLu1 = mainLu1;
	}

	public short getMainLu2() {
		return this.MainLu2;
	}

	public void setMainLu2(short mainLu2) {
		this.MainLu2 = mainLu2;
	}

	public short getOfficialByte() {
		return this.OfficialByte;
	}

	public void setOfficialByte(short officialByte) {
		this.OfficialByte = officialByte;
	}

	public short getOfficialPhone1Accroach() {
		return this.OfficialPhone1Accroach;
	}

	public void setOfficialPhone1Accroach(short officialPhone1Accroach) {
		this.OfficialPhone1Accroach = officialPhone1Accroach;
	}

	public short getOfficialPhone2Accroach() {
		return this.OfficialPhone2Accroach;
	}

	public void setOfficialPhone2Accroach(short officialPhone2Accroach) {
		this.OfficialPhone2Accroach = officialPhone2Accroach;
	}

	public short getOfficialPhone3Accroach() {
		return this.OfficialPhone3Accroach;
	}

	public void setOfficialPhone3Accroach(short officialPhone3Accroach) {
		this.OfficialPhone3Accroach = officialPhone3Accroach;
	}

	/**
	 * Int getter; the value feeds hashCode directly, so changing it through the setter changes the
	 * instance's hash.
	 */
	public int getOhpType() {
		return this.OhpType;
	}

	public void setOhpType(int ohpType) {
		this.OhpType = ohpType;
	}

	public short getOutSNConCom1() {
		return this.OutSNConCom1;
	}

	public void setOutSNConCom1(short outSNConCom1) {
		this.OutSNConCom1 = outSNConCom1;
	}

	public short getOutSNConCom2() {
		return this.OutSNConCom2;
	}

	public void setOutSNConCom2(short outSNConCom2) {
		this.OutSNConCom2 = outSNConCom2;
	}

	public short getOutSNConPhone1() {
		return this.OutSNConPhone1;
	}

	public void setOutSNConPhone1(short outSNConPhone1) {
		this.OutSNConPhone1 = outSNConPhone1;
	}

	public short getOutSNConPhone2() {
		return this.OutSNConPhone2;
	}

	public void setOutSNConPhone2(short outSNConPhone2) {
		this.OutSNConPhone2 = outSNConPhone2;
	}

	public long getPhone1Num() {
		return this.Phone1Num;
	}

	public void setPhone1Num(long phone1Num) {
		this.Phone1Num = phone1Num;
	}

	public long getPhone2Num() {
		return this.Phone2Num;
	}

	public void setPhone2Num(long phone2Num) {
		this.Phone2Num = phone2Num;
	}

	public long getPhone3Num() {
		return this.Phone3Num;
	}

	public void setPhone3Num(long phone3Num) {
		this.Phone3Num = phone3Num;
	}

	public int getRS422Out() {
		return this.RS422Out;
	}

	/**
	 * The parameter name keeps the field's capitalisation with only the first letter lowered; the
	 * setter stores the value as given.
	 */
	public void setRS422Out(int rS422Out) {
		this.RS422Out = rS422Out;
	}

	public long getRingIdLen() {
		return this.RingIdLen;
	}

	public void setRingIdLen(long ringIdLen) {
		this.RingIdLen = ringIdLen;
	}

	public short getS1Mode() {
		return this.S1Mode;
	}

	public void setS1Mode(short s1Mode) {
		this.S1Mode = s1Mode;
	}

	public short getS2Mode() {
		return this.S2Mode;
	}

	public void setS2Mode(short s2Mode) {
		this.S2Mode = s2Mode;
	}

	public short getSNConfPhonePurview() {
		return this.SNConfPhonePurview;
	}

	public void setSNConfPhonePurview(short sNConfPhonePurview) {
		this.SNConfPhonePurview = sNConfPhonePurview;
	}

	public long getSpecialLine2Num() {
		return this.SpecialLine2Num;
	}

	public void setSpecialLine2Num(long specialLine2Num) {
		this.SpecialLine2Num = specialLine2Num;
	}

	public long getSpecialLine3Num() {
		return this.SpecialLine3Num;
	}

	public void setSpecialLine3Num(long specialLine3Num) {
		this.SpecialLine3Num = specialLine3Num;
	}

	public short getStopBitLen0() {
		return this.StopBitLen0;
	}

	public void setStopBitLen0(short stopBitLen0) {
		this.StopBitLen0 = stopBitLen0;
	}

	public short getStopBitLen1() {
		return this.StopBitLen1;
	}

	public void setStopBitLen1(short stopBitLen1) {
		this.StopBitLen1 = stopBitLen1;
	}

	public short getSubnetIDLen() {
		return this.SubnetIDLen;
	}

	public void setSubnetIDLen(short subnetIDLen) {
		this.SubnetIDLen = subnetIDLen;
	}

	public int getTypeID() {
		return this.TypeID;
	}

	public void setTypeID(int typeID) {
		this.TypeID = typeID;
	}

	public short getVerifyMode0() {
		return this.VerifyMode0;
	}

	public void setVerifyMode0(short verifyMode0) {
		this.VerifyMode0 = verifyMode0;
	}

	public short getVerifyMode1() {
		return this.VerifyMode1;
	}

	public void setVerifyMode1(short verifyMode1) {
		this.VerifyMode1 = verifyMode1;
	}

	public short getWNConfPhonePurview() {
		return this.WNConfPhonePurview;
	}

	public void setWNConfPhonePurview(short wNConfPhonePurview) {
		this.WNConfPhonePurview = wNConfPhonePurview;
	}

	public short getWorkMode0() {
		return this.WorkMode0;
	}

	public void setWorkMode0(short workMode0) {
		this.WorkMode0 = workMode0;
	}

	public short getWorkMode1() {
		return this.WorkMode1;
	}

	public void setWorkMode1(short workMode1) {
		this.WorkMode1 = workMode1;
	}

	public short getWorkMode2() {
		return this.WorkMode2;
	}

	public void setWorkMode2(short workMode2) {
		this.WorkMode2 = workMode2;
	}

	public short getWorkMode3() {
		return this.WorkMode3;
	}

	public void setWorkMode3(short workMode3) {
		this.WorkMode3 = workMode3;
	}

	public short getWorkMode4() {
		return this.WorkMode4;
	}

	public void setWorkMode4(short workMode4) {
		this.WorkMode4 = workMode4;
	}

	public short getWorkMode5() {
		return this.WorkMode5;
	}

	public void setWorkMode5(short workMode5) {
		this.WorkMode5 = workMode5;
	}

	/**
	 * Returns the live set, not a copy. Adding or removing elements through it changes this
	 * object's equality and its hashCode, so an instance already stored in a HashSet or used as a
	 * HashMap key can no longer be found after such an edit.
	 */
	public java.util.Set<TELUMOPO> getPortPermitted() {
		return PortPermitted;
	}

	/**
	 * Keeps the given reference without copying, so a set shared by two instances shows edits in
	 * both. Passing null is allowed: equals treats a null set as equal only to another null, and
	 * hashCode counts it as 0.
	 */
	public void setPortPermitted(java.util.Set<TELUMOPO> portPermitted) {
		this.PortPermitted = portPermitted;
	}

	public java.util.Set<TELUMOPO> getDigitalSignalingBoardList() {
		return DigitalSignalingBoardList;
	}

	public void setDigitalSignalingBoardList(java.util.Set<TELUMOPO> digitalSignalingBoardList) {
		this.DigitalSignalingBoardList = digitalSignalingBoardList;
	}

	public java.util.Set<TELUMOPO> getAnalogSignalingBoardList() {
		return AnalogSignalingBoardList;
	}

	public void setAnalogSignalingBoardList(java.util.Set<TELUMOPO> analogSignalingBoardList) {
		this.AnalogSignalingBoardList = analogSignalingBoardList;
	}

	public java.util.Set<TELUMOPO> getPermittedLUList() {
		return PermittedLUList;
	}

	public void setPermittedLUList(java.util.Set<TELUMOPO> permittedLUList) {
		this.PermittedLUList = permittedLUList;
	}

	public java.util.Set<TELUMOPO> getF1ChannelList() {
		return F1ChannelList;
	}

	public void setF1ChannelList(java.util.Set<TELUMOPO> f1ChannelList) {
		this.F1ChannelList = f1ChannelList;
	}

	/**
	 * Like the other set getters, this returns the field itself; if a setter stored null, it
	 * returns null and the caller must check before adding.
	 */
	public java.util.Set<TELUMOPO> getSrcBCDP0() {
		return SrcBCDP0;
	}

	/**
	 * Replaces the whole set; elements added to the previous set object are no longer part of this
	 * instance's state.
	 */
	public void setSrcBCDP0(java.util.Set<TELUMOPO> srcBCDP0) {
		this.SrcBCDP0 = srcBCDP0;
	}

	public java.util.Set<TELUMOPO> getSnkBCDPList0() {
		return SnkBCDPList0;
	}

	public void setSnkBCDPList0(java.util.Set<TELUMOPO> snkBCDPList0) {
		this.SnkBCDPList0 = snkBCDPList0;
	}

	public java.util.Set<TELUMOPO> getSrcBCDP1() {
		return SrcBCDP1;
	}

	public void setSrcBCDP1(java.util.Set<TELUMOPO> srcBCDP1) {
		this.SrcBCDP1 = srcBCDP1;
	}

	public java.util.Set<TELUMOPO> getSnkBCDPList1() {
		return SnkBCDPList1;
	}

	public void setSnkBCDPList1(java.util.Set<TELUMOPO> snkBCDPList1) {
		this.SnkBCDPList1 = snkBCDPList1;
	}

	public java.util.Set<TELUMOPO> getSrcBCDP2() {
		return SrcBCDP2;
	}

	public void setSrcBCDP2(java.util.Set<TELUMOPO> srcBCDP2) {
		this.SrcBCDP2 = srcBCDP2;
	}

	public java.util.Set<TELUMOPO> getSnkBCDPList2() {
		return SnkBCDPList2;
	}

	public void setSnkBCDPList2(java.util.Set<TELUMOPO> snkBCDPList2) {
		this.SnkBCDPList2 = snkBCDPList2;
	}

	public java.util.Set<TELUMOPO> getSrcBCDP3() {
		return SrcBCDP3;
	}

	public void setSrcBCDP3(java.util.Set<TELUMOPO> srcBCDP3) {
		this.SrcBCDP3 = srcBCDP3;
	}

	public java.util.Set<TELUMOPO> getSnkBCDPList3() {
		return SnkBCDPList3;
	}

	public void setSnkBCDPList3(java.util.Set<TELUMOPO> snkBCDPList3) {
		this.SnkBCDPList3 = snkBCDPList3;
	}

	public java.util.Set<TELUMOPO> getSrcBCDP4() {
		return SrcBCDP4;
	}

	public void setSrcBCDP4(java.util.Set<TELUMOPO> srcBCDP4) {
		this.SrcBCDP4 = srcBCDP4;
	}

	public java.util.Set<TELUMOPO> getSnkBCDPList4() {
		return SnkBCDPList4;
	}

	public void setSnkBCDPList4(java.util.Set<TELUMOPO> snkBCDPList4) {
		this.SnkBCDPList4 = snkBCDPList4;
	}

	public java.util.Set<TELUMOPO> getSrcBCDP5() {
		return SrcBCDP5;
	}

	public void setSrcBCDP5(java.util.Set<TELUMOPO> srcBCDP5) {
		this.SrcBCDP5 = srcBCDP5;
	}

	public java.util.Set<TELUMOPO> getSnkBCDPList5() {
		return SnkBCDPList5;
	}

	public void setSnkBCDPList5(java.util.Set<TELUMOPO> snkBCDPList5) {
		this.SnkBCDPList5 = snkBCDPList5;
	}

	public java.util.Set<TELUMOPO> getTuA() {
		return TuA;
	}

	public void setTuA(java.util.Set<TELUMOPO> tuA) {
		this.TuA = tuA;
	}

	public java.util.Set<TELUMOPO> getTuB() {
		return TuB;
	}

	public void setTuB(java.util.Set<TELUMOPO> tuB) {
		this.TuB = tuB;
	}

	public java.util.Set<TELUMOPO> getOpticalPortVector() {
		return OpticalPortVector;
	}

	public void setOpticalPortVector(java.util.Set<TELUMOPO> opticalPortVector) {
		this.OpticalPortVector = opticalPortVector;
	}

	/**
	 * Returns the live set of route elements; duplicates within it are decided by the element
	 * class's equals and hashCode.
	 */
	public java.util.Set<TEOhpRouteMOPO> getRouteAddedList() {
		return RouteAddedList;
	}

	public void setRouteAddedList(java.util.Set<TEOhpRouteMOPO> routeAddedList) {
		this.RouteAddedList = routeAddedList;
	}

	/**
	 * The getter name keeps the field's capitalised prefix, so tools that derive property names
	 * from getters will not lower its first letter.
	 */
	public java.util.Set<TEUnsignedCharMOPO> getOHPBdVector() {
		return OHPBdVector;
	}

	public void setOHPBdVector(java.util.Set<TEUnsignedCharMOPO> oHPBdVector) {
		this.OHPBdVector = oHPBdVector;
	}

	public java.util.Set<TEUnsignedLong> getSubnetIDVector() {
		return SubnetIDVector;
	}

	/**
	 * Same reference-storing contract as the other set setters: no copy, and null accepted.
	 */
	public void setSubnetIDVector(java.util.Set<TEUnsignedLong> subnetIDVector) {
		this.SubnetIDVector = subnetIDVector;
	}

	/**
	 * Mixes every field into one int with the multiply-by-31-and-add pattern, in the same name
	 * order the equality methods use. Equal instances always hash the same. Unequal ones may
	 * collide, for example one with a null set and one with an empty set, since both contribute 0.
	 */
	@Override
	public int hashCode()
	{
		// Result starts at 1 and is multiplied by 31 before each field is added, so each field's
		// position affects the final value. Reordering these lines changes every hash even when no
		// field value changes.
		final int prime = 31;
		int result = 1;
		// A null set contributes 0. A HashSet's hash is the sum of its element hashes, so an empty
		// set also contributes 0, and two sets with the same elements give the same value whatever
		// order they were added in.
		result = prime * result + ((AnalogSignalingBoardList == null) ? 0 : AnalogSignalingBoardList.hashCode());
		// The short is sign-extended to int before the addition: a stored -1 adds -1, and 5 adds
		// 5.
		result = prime * result + BaudRate0;
		result = prime * result + BaudRate1;
		result = prime * result + BroadcastDataPortNum;
		result = prime * result + ClearHotLine1;
		result = prime * result + ClearHotLine2;
		result = prime * result + ClearHotLine3;
		result = prime * result + ClearSpecialLine2;
		result = prime * result + ClearSpecialLine3;
		result = prime * result + Com1Enabled;
		result = prime * result + Com2Enabled;
		result = prime * result + ComPort0;
		result = prime * result + ComPort1;
		// Folds the long into an int by XOR-ing its high half into its low half. For 5 that is 5 ^
		// 0 = 5, but for 0x100000001 it is 0x100000001 ^ 0x1 = 0x100000000, which casts to 0, so
		// distinct longs can collide.
		result = prime * result + (int)(ConfPhoneNum ^ (ConfPhoneNum >>> 32));
		result = prime * result + DataBitLen0;
		result = prime * result + DataBitLen1;
		result = prime * result + DataPort0;
		result = prime * result + DataPort1;
		result = prime * result + DataPort2;
		result = prime * result + DataPort3;
		result = prime * result + DataPort4;
		result = prime * result + DataPort5;
		result = prime * result + DestinationCom0;
		result = prime * result + DestinationCom1;
		result = prime * result + (int)(DestinationNe0 ^ (DestinationNe0 >>> 32));
		result = prime * result + (int)(DestinationNe1 ^ (DestinationNe1 >>> 32));
		result = prime * result + (int)(DialDelay ^ (DialDelay >>> 32));
		result = prime * result + DialMode;
		result = prime * result + ((DigitalSignalingBoardList == null) ? 0 : DigitalSignalingBoardList.hashCode());
		result = prime * result + ((F1ChannelList == null) ? 0 : F1ChannelList.hashCode());
		result = prime * result + F1Direction1;
		result = prime * result + F1Direction2;
		result = prime * result + F1UseMode;
		result = prime * result + (int)(HotLine1Num ^ (HotLine1Num >>> 32));
		result = prime * result + (int)(HotLine2Num ^ (HotLine2Num >>> 32));
		result = prime * result + (int)(HotLine3Num ^ (HotLine3Num >>> 32));
		result = prime * result + MainLu1;
		result = prime * result + MainLu2;
		// This set sits between MainLu2 and OfficialByte because the name order is case-sensitive
		// and an uppercase letter sorts before a lowercase one. The same position is used in
		// equalsTwo.
		result = prime * result + ((OHPBdVector == null) ? 0 : OHPBdVector.hashCode());
		result = prime * result + OfficialByte;
		result = prime * result + OfficialPhone1Accroach;
		result = prime * result + OfficialPhone2Accroach;
		result = prime * result + OfficialPhone3Accroach;
		result = prime * result + OhpType;
		result = prime * result + ((OpticalPortVector == null) ? 0 : OpticalPortVector.hashCode());
		result = prime * result + OutSNConCom1;
		result = prime * result + OutSNConCom2;
		result = prime * result + OutSNConPhone1;
		result = prime * result + OutSNConPhone2;
		result = prime * result + ((PermittedLUList == null) ? 0 : PermittedLUList.hashCode());
		result = prime * result + (int)(Phone1Num ^ (Phone1Num >>> 32));
		result = prime * result + (int)(Phone2Num ^ (Phone2Num >>> 32));
		result = prime * result + (int)(Phone3Num ^ (Phone3Num >>> 32));
		// Reached after Phone3Num in the same alphabetical walk as equalsTwo, which ends with this
		// set.
		result = prime * result + ((PortPermitted == null) ? 0 : PortPermitted.hashCode());
		result = prime * result + RS422Out;
		result = prime * result + (int)(RingIdLen ^ (RingIdLen >>> 32));
		result = prime * result + ((RouteAddedList == null) ? 0 : RouteAddedList.hashCode());
		result = prime * result + S1Mode;
		result = prime * result + S2Mode;
		result = prime * result + SNConfPhonePurview;
		// The six Snk sets are mixed in one after another, before SpecialLine2Num, matching their
		// order in equalsThree.
		result = prime * result + ((SnkBCDPList0 == null) ? 0 : SnkBCDPList0.hashCode());
		result = prime * result + ((SnkBCDPList1 == null) ? 0 : SnkBCDPList1.hashCode());
		result = prime * result + ((SnkBCDPList2 == null) ? 0 : SnkBCDPList2.hashCode());
		result = prime * result + ((SnkBCDPList3 == null) ? 0 : SnkBCDPList3.hashCode());
		result = prime * result + ((SnkBCDPList4 == null) ? 0 : SnkBCDPList4.hashCode());
		result = prime * result + ((SnkBCDPList5 == null) ? 0 : SnkBCDPList5.hashCode());
		result = prime * result + (int)(SpecialLine2Num ^ (SpecialLine2Num >>> 32));
		result = prime * result + (int)(SpecialLine3Num ^ (SpecialLine3Num >>> 32));
		result = prime * result + ((SrcBCDP0 == null) ? 0 : SrcBCDP0.hashCode());
		result = prime * result + ((SrcBCDP1 == null) ? 0 : SrcBCDP1.hashCode());
		result = prime * result + ((SrcBCDP2 == null) ? 0 : SrcBCDP2.hashCode());
		result = prime * result + ((SrcBCDP3 == null) ? 0 : SrcBCDP3.hashCode());
		result = prime * result + ((SrcBCDP4 == null) ? 0 : SrcBCDP4.hashCode());
		result = prime * result + ((SrcBCDP5 == null) ? 0 : SrcBCDP5.hashCode());
		result = prime * result + StopBitLen0;
		result = prime * result + StopBitLen1;
		result = prime * result + SubnetIDLen;
		// Set hash contributions depend on the element classes' hashCode, so a change there
		// changes this object's hash as well.
		result = prime * result + ((SubnetIDVector == null) ? 0 : SubnetIDVector.hashCode());
		result = prime * result + ((TuA == null) ? 0 : TuA.hashCode());
		result = prime * result + ((TuB == null) ? 0 : TuB.hashCode());
		result = prime * result + TypeID;
		result = prime * result + VerifyMode0;
		result = prime * result + VerifyMode1;
		result = prime * result + WNConfPhonePurview;
		result = prime * result + WorkMode0;
		result = prime * result + WorkMode1;
		result = prime * result + WorkMode2;
		result = prime * result + WorkMode3;
		result = prime * result + WorkMode4;
		result = prime * result + WorkMode5;
		// Int overflow in the repeated multiply and add wraps silently, so the result can be any
		// int, negative ones included.
		return result;
	}

	/**
	 * Checks identity, then null, then exact class, then the AnalogSignalingBoardList set, and
	 * then hands the remaining fields to three private helpers in turn. It stops at the first
	 * mismatch.
	 */
	@Override
	public boolean equals(Object obj)
	{
		// Comparing an instance with itself returns at once without visiting any field.
		if (this == obj)
		{
			return true;
		}
		// Required by the equals contract: no instance equals null, and the check also keeps the
		// getClass call below from failing.
		if (obj == null)
		{
			return false;
		}
		// Requires the exact same runtime class, so an instance of a subclass is never equal to a
		// plain instance even when every field matches. This check also makes the cast below safe.
		if (getClass() != obj.getClass())
		{
			return false;
		}
		TEOrderWireMOPO other = (TEOrderWireMOPO)obj;
		// A null set matches only a null set. A non-null set is compared through its own equals,
		// which for a HashSet means the same size and every element contained, so element order
		// does not matter.
		if (AnalogSignalingBoardList == null)
		{
			if (other.AnalogSignalingBoardList != null)
			{
				return false;
			}
		}
		else if (!AnalogSignalingBoardList.equals(other.AnalogSignalingBoardList))
		{
			return false;
		}
		// Each helper assumes other is a non-null instance of this class; the checks above
		// guarantee that, so the helpers are private and called only from here.
		if(!equalsOne(other)){
			return false;
		}
		// Reached only when equalsOne found all its fields equal; an early false skips the
		// remaining comparisons.
		if(!equalsTwo(other)){
			return false;
		}
		// The last group; passing it means every field of both objects has been compared.
		if(!equalsThree(other)){
			return false;
		}

		// All fields matched, which is consistent with hashCode: both objects will also return the
		// same hash.
		return true;
	}

	/**
	 * Compares the primitive fields from BaudRate0 to DialMode in name order and returns false on
	 * the first difference. Shorts, ints and longs are compared by value with no tolerance.
	 */
	private boolean equalsOne(TEOrderWireMOPO other){
		if (BaudRate0 != other.BaudRate0)
		{
			return false;
		}
		if (BaudRate1 != other.BaudRate1)
		{
			return false;
		}
		if (BroadcastDataPortNum != other.BroadcastDataPortNum)
		{
			return false;
		}
		if (ClearHotLine1 != other.ClearHotLine1)
		{
			return false;
		}
		if (ClearHotLine2 != other.ClearHotLine2)
		{
			return false;
		}
		if (ClearHotLine3 != other.ClearHotLine3)
		{
			return false;
		}
		if (ClearSpecialLine2 != other.ClearSpecialLine2)
		{
			return false;
		}
		if (ClearSpecialLine3 != other.ClearSpecialLine3)
		{
			return false;
		}
		if (Com1Enabled != other.Com1Enabled)
		{
			return false;
		}
		if (Com2Enabled != other.Com2Enabled)
		{
			return false;
		}
		if (ComPort0 != other.ComPort0)
		{
			return false;
		}
		if (ComPort1 != other.ComPort1)
		{
			return false;
		}
		// Long fields are compared exactly, so two values that collide in hashCode, such as 0 and
		// 0x100000001, are still unequal here.
		if (ConfPhoneNum != other.ConfPhoneNum)
		{
			return false;
		}
		if (DataBitLen0 != other.DataBitLen0)
		{
			return false;
		}
		if (DataBitLen1 != other.DataBitLen1)
		{
			return false;
		}
		if (DataPort0 != other.DataPort0)
		{
			return false;
		}
		if (DataPort1 != other.DataPort1)
		{
			return false;
		}
		if (DataPort2 != other.DataPort2)
		{
			return false;
		}
		if (DataPort3 != other.DataPort3)
		{
			return false;
		}
		if (DataPort4 != other.DataPort4)
		{
			return false;
		}
		if (DataPort5 != other.DataPort5)
		{
			return false;
		}
		if (DestinationCom0 != other.DestinationCom0)
		{
			return false;
		}
		if (DestinationCom1 != other.DestinationCom1)
		{
			return false;
		}
		if (DestinationNe0 != other.DestinationNe0)
		{
			return false;
		}
		if (DestinationNe1 != other.DestinationNe1)
		{
			return false;
		}
		if (DialDelay != other.DialDelay)
		{
			return false;
		}
		if (DialMode != other.DialMode)
		{
			return false;
		}
		// True only means this group matched; equals still goes on to the other two helpers.
		return true;
	}
	/**
	 * Continues the name order from DigitalSignalingBoardList to PortPermitted, mixing set and
	 * primitive fields. Sets use the null-aware pattern, and primitives use direct comparison.
	 */
	private boolean equalsTwo(TEOrderWireMOPO other){
		// Same null-aware set comparison as in equals: null equals only null, and a non-null set
		// compares by contents.
		if (DigitalSignalingBoardList == null)
		{
			if (other.DigitalSignalingBoardList != null)
			{
				return false;
			}
		}
		else if (!DigitalSignalingBoardList.equals(other.DigitalSignalingBoardList))
		{
			return false;
		}
		if (F1ChannelList == null)
		{
			if (other.F1ChannelList != null)
			{
				return false;
			}
		}
		else if (!F1ChannelList.equals(other.F1ChannelList))
		{
			return false;
		}
		if (F1Direction1 != other.F1Direction1)
		{
			return false;
		}
		if (F1Direction2 != other.F1Direction2)
		{
			return false;
		}
		if (F1UseMode != other.F1UseMode)
		{
			return false;
		}
		if (HotLine1Num != other.HotLine1Num)
		{
			return false;
		}
		if (HotLine2Num != other.HotLine2Num)
		{
			return false;
		}
		if (HotLine3Num != other.HotLine3Num)
		{
			return false;
		}
		if (MainLu1 != other.MainLu1)
		{
			return false;
		}
		if (MainLu2 != other.MainLu2)
		{
			return false;
		}
		// Compared between MainLu2 and OfficialByte because of the case-sensitive name order, the
		// same position the field has in hashCode.
		if (OHPBdVector == null)
		{
			if (other.OHPBdVector != null)
			{
				return false;
			}
		}
		else if (!OHPBdVector.equals(other.OHPBdVector))
		{
			return false;
		}
		if (OfficialByte != other.OfficialByte)
		{
			return false;
		}
		if (OfficialPhone1Accroach != other.OfficialPhone1Accroach)
		{
			return false;
		}
		if (OfficialPhone2Accroach != other.OfficialPhone2Accroach)
		{
			return false;
		}
		if (OfficialPhone3Accroach != other.OfficialPhone3Accroach)
		{
			return false;
		}
		if (OhpType != other.OhpType)
		{
			return false;
		}
		if (OpticalPortVector == null)
		{
			if (other.OpticalPortVector != null)
			{
				return false;
			}
		}
		else if (!OpticalPortVector.equals(other.OpticalPortVector))
		{
			return false;
		}
		if (OutSNConCom1 != other.OutSNConCom1)
		{
			return false;
		}
		if (OutSNConCom2 != other.OutSNConCom2)
		{
			return false;
		}
		if (OutSNConPhone1 != other.OutSNConPhone1)
		{
			return false;
		}
		if (OutSNConPhone2 != other.OutSNConPhone2)
		{
			return false;
		}
		// A null set here is not equal to an empty set in the other object, even though both add 0
		// to hashCode.
		if (PermittedLUList == null)
		{
			if (other.PermittedLUList != null)
			{
				return false;
			}
		}
		else if (!PermittedLUList.equals(other.PermittedLUList))
		{
			return false;
		}
		if (Phone1Num != other.Phone1Num)
		{
			return false;
		}
		if (Phone2Num != other.Phone2Num)
		{
			return false;
		}
		if (Phone3Num != other.Phone3Num)
		{
			return false;
		}
		if (PortPermitted == null)
		{
			if (other.PortPermitted != null)
			{
				return false;
			}
		}
		else if (!PortPermitted.equals(other.PortPermitted))
		{
			return false;
		}
		// Fields that sort after PortPermitted are left to equalsThree, so a field added to the
		// class must go into both hashCode and exactly one of these helpers.
		return true;
	}

	/**
	 * Covers the fields from RS422Out to WorkMode5, finishing the name-ordered walk over every
	 * field that equals and hashCode share.
	 */
	private boolean equalsThree(TEOrderWireMOPO other){

		if (RS422Out != other.RS422Out)
		{
			return false;
		}
		if (RingIdLen != other.RingIdLen)
		{
			return false;
		}
		if (RouteAddedList == null)
		{
			if (other.RouteAddedList != null)
			{
				return false;
			}
		}
		else if (!RouteAddedList.equals(other.RouteAddedList))
		{
			return false;
		}
		if (S1Mode != other.S1Mode)
		{
			return false;
		}
		if (S2Mode != other.S2Mode)
		{
			return false;
		}
		if (SNConfPhonePurview != other.SNConfPhonePurview)
		{
			return false;
		}
		// The six Snk sets are compared one by one against the set with the same index in the
		// other object; index 0 is never checked against index 1.
		if (SnkBCDPList0 == null)
		{
			if (other.SnkBCDPList0 != null)
			{
				return false;
			}
		}
		else if (!SnkBCDPList0.equals(other.SnkBCDPList0))
		{
			return false;
		}
		if (SnkBCDPList1 == null)
		{
			if (other.SnkBCDPList1 != null)
			{
				return false;
			}
		}
		else if (!SnkBCDPList1.equals(other.SnkBCDPList1))
		{
			return false;
		}
		if (SnkBCDPList2 == null)
		{
			if (other.SnkBCDPList2 != null)
			{
				return false;
			}
		}
		else if (!SnkBCDPList2.equals(other.SnkBCDPList2))
		{
			return false;
		}
		if (SnkBCDPList3 == null)
		{
			if (other.SnkBCDPList3 != null)
			{
				return false;
			}
		}
		else if (!SnkBCDPList3.equals(other.SnkBCDPList3))
		{
			return false;
		}
		if (SnkBCDPList4 == null)
		{
			if (other.SnkBCDPList4 != null)
			{
				return false;
			}
		}
		else if (!SnkBCDPList4.equals(other.SnkBCDPList4))
		{
			return false;
		}
		if (SnkBCDPList5 == null)
		{
			if (other.SnkBCDPList5 != null)
			{
				return false;
			}
		}
		else if (!SnkBCDPList5.equals(other.SnkBCDPList5))
		{
			return false;
		}
		if (SpecialLine2Num != other.SpecialLine2Num)
		{
			return false;
		}
		if (SpecialLine3Num != other.SpecialLine3Num)
		{
			return false;
		}
		// The six Src sets follow the same pattern: same index, null-aware, compared by contents.
		if (SrcBCDP0 == null)
		{
			if (other.SrcBCDP0 != null)
			{
				return false;
			}
		}
		else if (!SrcBCDP0.equals(other.SrcBCDP0))
		{
			return false;
		}
		if (SrcBCDP1 == null)
		{
			if (other.SrcBCDP1 != null)
			{
				return false;
			}
		}
		else if (!SrcBCDP1.equals(other.SrcBCDP1))
		{
			return false;
		}
		if (SrcBCDP2 == null)
		{
			if (other.SrcBCDP2 != null)
			{
				return false;
			}
		}
		else if (!SrcBCDP2.equals(other.SrcBCDP2))
		{
			return false;
		}
		if (SrcBCDP3 == null)
		{
			if (other.SrcBCDP3 != null)
			{
				return false;
			}
		}
		else if (!SrcBCDP3.equals(other.SrcBCDP3))
		{
			return false;
		}
		if (SrcBCDP4 == null)
		{
			if (other.SrcBCDP4 != null)
			{
				return false;
			}
		}
		else if (!SrcBCDP4.equals(other.SrcBCDP4))
		{
			return false;
		}
		if (SrcBCDP5 == null)
		{
			if (other.SrcBCDP5 != null)
			{
				return false;
			}
		}
		else if (!SrcBCDP5.equals(other.SrcBCDP5))
		{
			return false;
		}
		if (StopBitLen0 != other.StopBitLen0)
		{
			return false;
		}
		if (StopBitLen1 != other.StopBitLen1)
		{
			return false;
		}
		if (SubnetIDLen != other.SubnetIDLen)
		{
			return false;
		}
		// Set equality calls the element class's equals through the set, so its result depends on
		// how that class defines equality.
		if (SubnetIDVector == null)
		{
			if (other.SubnetIDVector != null)
			{
				return false;
			}
		}
		else if (!SubnetIDVector.equals(other.SubnetIDVector))
		{
			return false;
		}
		if (TuA == null)
		{
			if (other.TuA != null)
			{
				return false;
			}
		}
		else if (!TuA.equals(other.TuA))
		{
			return false;
		}
		if (TuB == null)
		{
			if (other.TuB != null)
			{
				return false;
			}
		}
		else if (!TuB.equals(other.TuB))
		{
			return false;
		}
		if (TypeID != other.TypeID)
		{
			return false;
		}
		if (VerifyMode0 != other.VerifyMode0)
		{
			return false;
		}
		if (VerifyMode1 != other.VerifyMode1)
		{
			return false;
		}
		if (WNConfPhonePurview != other.WNConfPhonePurview)
		{
			return false;
		}
		if (WorkMode0 != other.WorkMode0)
		{
			return false;
		}
		if (WorkMode1 != other.WorkMode1)
		{
			return false;
		}
		if (WorkMode2 != other.WorkMode2)
		{
			return false;
		}
		if (WorkMode3 != other.WorkMode3)
		{
			return false;
		}
		if (WorkMode4 != other.WorkMode4)
		{
			return false;
		}
		if (WorkMode5 != other.WorkMode5)
		{
			return false;
		}
		// Reached only when every field in this last group matches, which completes equals with
		// true.
		return true;
	}
}
