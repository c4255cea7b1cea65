/*
 * Holds one SLM line record: the local slots and ports of its boards, probe and compensating wave
 * settings, the opposite element's LMI slot and port, direction, test schedule values, and two
 * hash sets of fibre spans and devices. Values are plain data set through public fields or
 * accessors. None of the setters check ranges or keep fields consistent with each other. The two
 * InOrder methods return sorted copies of the sets for callers that need a fixed sequence, and
 * hasDevice searches device remarks.
 */
package com.huawei.nglct.po.embeddednemgrmo.marine;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * SLM线路配置
 * 
 */
public class TESLMLinePO {

	/** 线路编号 */
	public int LineID;

	/** 网元编号 */
	public long NeID;

	/** LMU槽位 */
	public long LMUSlot;

	/** LMU端口 */
	public long LMUPort;

	/** LAS槽位 */
	public long LASSlot;

	/** LAS端口 */
	public long LASPort;

	/** LMI槽位 */
	public long LMISlot;

	/** LMI端口 */
	public long LMIPort;

	/** 探测波波段 */
	public int ProbeWaveBand;

	/** 探测波波长 */
	public int ProbeWaveLenth;

	/** 补偿波波段 */
	public int CompensatoryWaveBand;

	/** 补偿波波长 */
	public int CompensatoryWaveLenth;

	/** 是否是R3线路 */
	public int IsR3;

	/** PLU槽位 */
	public long PLUSlot;

	/** PLU端口 */
	public long PLUPort;

	/** LDU槽位 */
	public long LDUSlot;

	/** LDU端口 */
	public long LDUPort;

	/** RAU槽位 */
	public long RAUSlot;

	/** RAU端口 */
	public long RAUPort;

	/** 补偿波波长2 */
	public int CompensatoryWaveLenth2;

	/** 补偿波波长3 */
	public int CompensatoryWaveLenth3;

	/** 补偿波波长4 */
	public int CompensatoryWaveLenth4;

	/** 对端网元编号 */
	public long OppositeNEID;

	/** 对端LMI槽位 */
	public long OppositeLMISlot;

	/** 对端LMI端口 */
	public long OppositeLMIPort;

	/** 线路方向 */
	public int Direction;

	/** 备注 */
	public String Remark;

	/** 光纤段数量 */
	public int SpanNum;

	/** 线路下器件数量 */
	public int EqptNum;

	/** 线路下网元光纤段信息集合 */
	public Set<TELineSpanPO> SpanList = new HashSet<TELineSpanPO>();

	/** 线路下网元设备信息集合 */
	public Set<TELineDevicePO> DeviceList = new HashSet<TELineDevicePO>();

	// getters and setters
	public int getLineID() {
		return LineID;
	}

	public void setLineID(int lineID) {
		LineID = lineID;
	}

	public long getNeID() {
		return NeID;
	}

	public void setNeID(long neID) {
		NeID = neID;
	}

	public long getLMUSlot() {
		return LMUSlot;
	}

	public void setLMUSlot(long lMUSlot) {
		LMUSlot = lMUSlot;
	}

	public long getLMUPort() {
		return LMUPort;
	}

	public void setLMUPort(long lMUPort) {
		LMUPort = lMUPort;
	}

	public long getLASSlot() {
		return LASSlot;
	}

	public void setLASSlot(long lASSlot) {
		LASSlot = lASSlot;
	}

	public long getLASPort() {
		return LASPort;
	}

	public void setLASPort(long lASPort) {
		LASPort = lASPort;
	}

	public long getLMISlot() {
		return LMISlot;
	}

	public void setLMISlot(long lMISlot) {
		LMISlot = lMISlot;
	}

	public long getLMIPort() {
		return LMIPort;
	}

	public void setLMIPort(long lMIPort) {
		LMIPort = lMIPort;
	}

	public int getProbeWaveBand() {
		return ProbeWaveBand;
	}

	public void setProbeWaveBand(int probeWaveBand) {
		ProbeWaveBand = probeWaveBand;
	}

	public int getProbeWaveLenth() {
		return ProbeWaveLenth;
	}

	public void setProbeWaveLenth(int probeWaveLenth) {
		ProbeWaveLenth = probeWaveLenth;
	}

	public int getCompensatoryWaveBand() {
		return CompensatoryWaveBand;
	}

	public void setCompensatoryWaveBand(int compensatoryWaveBand) {
		CompensatoryWaveBand = compensatoryWaveBand;
	}

	public int getCompensatoryWaveLenth() {
		return CompensatoryWaveLenth;
	}

	public void setCompensatoryWaveLenth(int compensatoryWaveLenth) {
		CompensatoryWaveLenth = compensatoryWaveLenth;
	}

	public int getIsR3() {
		return IsR3;
	}

	public void setIsR3(int isR3) {
		IsR3 = isR3;
	}

	public long getPLUSlot() {
		return PLUSlot;
	}

	public void setPLUSlot(long pLUSlot) {
		PLUSlot = pLUSlot;
	}

	public long getPLUPort() {
		return PLUPort;
	}

	public void setPLUPort(long pLUPort) {
		PLUPort = pLUPort;
	}

	public long getLDUSlot() {
		return LDUSlot;
	}

	public void setLDUSlot(long lDUSlot) {
		LDUSlot = lDUSlot;
	}

	public long getLDUPort() {
		return LDUPort;
	}

	public void setLDUPort(long lDUPort) {
		LDUPort = lDUPort;
	}

	public long getRAUSlot() {
		return RAUSlot;
	}

	public void setRAUSlot(long rAUSlot) {
		RAUSlot = rAUSlot;
	}

	public long getRAUPort() {
		return RAUPort;
	}

	public void setRAUPort(long rAUPort) {
		RAUPort = rAUPort;
	}

	/**
	 * The second to fourth compensating wavelengths have no band fields of their own; only
	 * CompensatoryWaveBand exists alongside the first.
	 */
	public int getCompensatoryWaveLenth2() {
		return CompensatoryWaveLenth2;
	}

	public void setCompensatoryWaveLenth2(int compensatoryWaveLenth2) {
		CompensatoryWaveLenth2 = compensatoryWaveLenth2;
	}

	public int getCompensatoryWaveLenth3() {
		return CompensatoryWaveLenth3;
	}

	public void setCompensatoryWaveLenth3(int compensatoryWaveLenth3) {
		CompensatoryWaveLenth3 = compensatoryWaveLenth3;
	}

	public int getCompensatoryWaveLenth4() {
		return CompensatoryWaveLenth4;
	}

	public void setCompensatoryWaveLenth4(int compensatoryWaveLenth4) {
		CompensatoryWaveLenth4 = compensatoryWaveLenth4;
	}

	public long getOppositeNEID() {
		return OppositeNEID;
	}

	public void setOppositeNEID(long oppositeNEID) {
		OppositeNEID = oppositeNEID;
	}

	public long getOppositeLMISlot() {
		return OppositeLMISlot;
	}

	public void setOppositeLMISlot(long oppositeLMISlot) {
		OppositeLMISlot = oppositeLMISlot;
	}

	public long getOppositeLMIPort() {
		return OppositeLMIPort;
	}

	public void setOppositeLMIPort(long oppositeLMIPort) {
		OppositeLMIPort = oppositeLMIPort;
	}

	public int getDirection() {
		return Direction;
	}

	public void setDirection(int direction) {
		Direction = direction;
	}

	public String getRemark() {
		return Remark;
	}

	public void setRemark(String remark) {
		Remark = remark;
	}

	public int getSpanNum() {
		return SpanNum;
	}

	/**
	 * SpanNum is stored on its own. Neither setSpanList nor changes to the span set update it, so
	 * it can differ from SpanList.size().
	 */
	public void setSpanNum(int spanNum) {
		SpanNum = spanNum;
	}

	public int getEqptNum() {
		return EqptNum;
	}

	public void setEqptNum(int eqptNum) {
		EqptNum = eqptNum;
	}

	public Set<TELineSpanPO> getSpanList() {
		return SpanList;
	}

	/**
	 * Keeps the caller's set by reference. With null, getSpanListInOrder throws a
	 * NullPointerException, while hasDevice, which reads only DeviceList, is unaffected.
	 */
	public void setSpanList(Set<TELineSpanPO> spanList) {
		SpanList = spanList;
	}

	public Set<TELineDevicePO> getDeviceList() {
		return DeviceList;
	}

	public void setDeviceList(Set<TELineDevicePO> deviceList) {
		DeviceList = deviceList;
	}

	/**
	 * Copies SpanList into a new list and sorts it by TELineSpanPO's natural ordering. That class
	 * must implement Comparable, or Collections.sort throws ClassCastException, and the order
	 * itself comes from its compareTo. Ties keep the set's arbitrary iteration order because the
	 * sort is stable.
	 */
	public List<TELineSpanPO> getSpanListInOrder() {
		List<TELineSpanPO> orderSpanList = new ArrayList<TELineSpanPO>(
				SpanList.size());
		for (TELineSpanPO span : SpanList) {
			orderSpanList.add(span);
		}

		Collections.sort(orderSpanList);
		return orderSpanList;
	}

	/**
	 * Returns devices sorted by SpanID descending and, within one span, by Distance descending.
	 * For (span 1, distance 10), (span 2, distance 5) and (span 2, distance 20) the result is (2,
	 * 20), (2, 5), (1, 10). DeviceList must not be null.
	 */
	public List<TELineDevicePO> getDeviceListInOrder() {
		List<TELineDevicePO> orderDeviceList = new ArrayList<TELineDevicePO>(
				DeviceList.size());
		for (TELineDevicePO device : DeviceList) {
			orderDeviceList.add(device);
		}
		Collections.sort(orderDeviceList, new Comparator<TELineDevicePO>() {

			@Override
			public int compare(TELineDevicePO o1, TELineDevicePO o2) {
				// A null entry is ranked after all devices, so it sorts last.
				if (null == o1) {
					return 1;
				} else if (null == o2) {
					return -1;
				} else {
					// The Distance comparison is reached only when both devices share a SpanID;
					// otherwise the span difference alone decides the order.
					if ((o2.SpanID - o1.SpanID) == 0) {
						return o2.Distance - o1.Distance;
					} else {
						return o2.SpanID - o1.SpanID;
					}
				}
			}

		});
		return orderDeviceList;
	}

	/**
	 * Returns true when some device's remark equals deviceName exactly, and false for a null or
	 * empty DeviceList. A null deviceName throws a NullPointerException once the set holds a
	 * device.
	 */
	public boolean hasDevice(String deviceName) {
		if (DeviceList != null) {
			for (TELineDevicePO device : DeviceList) {
				if (deviceName.equals(device.getRemark())) {
					return true;
				}
			}

		}
		return false;
	}

	/**
	 * The four test fields below are private, unlike the fields above, so code outside the class
	 * reaches them only through their accessors.
	 */
	private int TestMode;
	
	private int TestPeriod;
	
	private long TestStartTime;
	private int TestType;

	public int getTestMode() {
		return TestMode;
	}

	/**
	 * The parameter shares the field's name, so this. is needed to assign the field rather than
	 * the parameter itself.
	 */
	public void setTestMode(int TestMode) {
		this.TestMode = TestMode;
	}

	public int getTestPeriod() {
		return TestPeriod;
	}

	public void setTestPeriod(int TestPeriod) {
		this.TestPeriod = TestPeriod;
	}


	public long getTestStartTime() {
		return TestStartTime;
	}

	public void setTestStartTime(long TestStartTime) {
		this.TestStartTime = TestStartTime;
	}

	public int getTestType() {
		return TestType;
	}

	public void setTestType(int TestType) {
		this.TestType = TestType;
	}

}
