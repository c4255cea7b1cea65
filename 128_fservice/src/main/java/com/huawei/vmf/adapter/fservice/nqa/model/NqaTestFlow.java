/*
 * Describes one NQA test flow: its ID and serial number, a name, begin and end values for
 * destination and source MAC and IP addresses, for UDP ports and for CE-side VIDs, and a single
 * PE-side VID. It also holds the CIR, EIR, FLR, FTD and FDV parameters and a few Boolean switches
 * with a color mode. Every instance reports the NQA feature, string constants name the properties,
 * and getAllProperties gathers every name except the color mode into one collection. Equality and
 * hashing rest on the superclass comparison plus testFlowId only, so two flows with the same ID
 * compare equal even when every other field differs.
 */
package com.huawei.vmf.adapter.fservice.nqa.model;

import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Collection;
import java.util.Objects;

/**
 * 测试流概要信息查询
 *  
 */

public class NqaTestFlow extends VmfMO {

    private static final long serialVersionUID = 6788464099127985837L;

    // 测试流ID
	public static final String TEST_FLOW_ID = "testFlowId";
	/**
	 * 流序列号
	 */
	public static final String FLOW_SERIAL_NUM = "flowSerialNum";

	// 测试流名字 
	public static final String TEST_NAME = "testName";
	
	// 测试起始目的MAC
	public static final String BRGIN_DST_MAC = "beginDstMac";
	
	// 测试结束目的MAC
	public static final String END_DST_MAC = "endDstMac";
	
	// 测试起始源MAC
	public static final String BEGIN_SRC_MAC = "beginSrcMac";
	
	// 测试结束源MAC
	public static final String END_SRC_MAC = "endSrcMac";
	
	// 测试起始目的IP
	public static final String BEGIN_DST_IP = "beginDstIp";
	
	// 测试结束目的IP
	public static final String END_DST_IP = "endDstIp";
	
	// 测试起始源IP
	public static final String BEGIN_SRC_IP = "beginSrcIp";
	
	// 测试结束源IP
	public static final String END_SRC_IP = "endSrcIp";
	
	// PE侧VID
	public static final String PE_VID = "peVid";
	
	// CE侧VID
	public static final String CE_VID = "ceVid";
	
	// CE侧结束VID
	public static final String END_CE_VID = "endCeVid";
	
	// 起始目的UDP端口号
	public static final String BEGIN_UDP_DST_PORT = "beginUdpDstPort";
	
	// 结束目的UDP端口号
	public static final String END_UDP_DST_PORT = "endUdpDstPort";
	
	// 起始源UDP端口号
	public static final String BEGIN_UDP_SRC_PORT = "beginUdpSrcPort";
	
	// 结束源UDP端口号
	public static final String END_UDP_SRC_PORT = "endUdpSrcPort";
	
	// CIR参数
	public static final String CIR = "cir";
	
	// EIR参数
	public static final String EIR = "eir";
	
	// FLR参数
	public static final String FLR = "flr";

	// FTD参数
	public static final String FTD = "ftd";

	// FDV参数
	public static final String FDV = "fdv";

	// cir简化测试 
	public static final String CIR_SIMPLE_TEST = "cirSimpleTest";

	// 是否启动增强性
	public static final String TRAFFIC_POLICING = "trafficPolicing";

	// 描述 
	public static final String DESCRIPTION = "description";
	
	// 是否颜色感知
	public static final String IS_COLOR_AWARE = "isColorAware";

	/**
	 * This property name is the one constant left out of getAllProperties, and its field holds an
	 * NqaColorMode object rather than a plain value.
	 */
	public static final String NQA_COLOR_MODE = "nqaColorMode";

	/**
	 * The only field of this class that equals and hashCode compare.
	 */
	private Long testFlowId; // 测试流ID

	private Long flowSerialNum;

	private String testName; // 测试流名字

	/**
	 * Each begin and end pair, here and below, for MACs, IPs, UDP ports and the CE VID, is stored
	 * as two independent fields. The class checks neither that both fields are set nor that the
	 * begin value comes before the end value.
	 */
	private String beginDstMac; // 测试起始目的MAC

	private String endDstMac; //  测试结束目的MAC

	private String beginSrcMac; //  测试起始源MAC

	private String endSrcMac; //  测试结束源MAC

	private String beginDstIp; // 测试起始目的IP
	
	private String endDstIp; // 测试结束目的IP

	private String beginSrcIp; // 测试起始源IP
	
	private String endSrcIp; // 测试结束源IP

	/**
	 * Unlike the CE side, the PE side has a single VID field with no end value.
	 */
	private Long peVid; // PE侧VID

	private Long ceVid; // CE侧VID

	private Long endCeVid; // CE侧结束VID

	private Long beginUdpDstPort; // 起始目的UDP端口号

	private Long endUdpDstPort; // 结束目的UDP端口号
	
	private Long beginUdpSrcPort; // 起始源UDP端口号

	private Long endUdpSrcPort; // 结束源UDP端口号

	/**
	 * The CIR, EIR, FLR, FTD and FDV values are plain nullable Longs, and this class enforces no
	 * unit or range on them.
	 */
	private Long cir; // CIR 参数

	private Long eir; // EIR 参数

	private Long flr;  // FLR参数

	private Long ftd; // FTD参数
	
	private Long fdv; // FDV参数
	
	/**
	 * cirSimpleTest and trafficPolicing are Booleans, while CIRSIMPLETEST_TYPE_ENUM and
	 * TRAFFICPOLICING_TYPE_ENUM below give Integer codes 0 and 1. The fields can also be null,
	 * which gives them a third state.
	 */
	private Boolean cirSimpleTest; // cir简化测试 
	
	private Boolean trafficPolicing; // 是否启动增强性 
	
	private String description; // 描述

	/**
	 * Read and written only through getNqaColorMode and setNqaColorMode, and it takes no part in
	 * equality or in getAllProperties.
	 */
	private NqaColorMode nqaColorMode;

	/**
	 * Boxed, so callers of getIsColorAware must allow for null as well as true and false.
	 */
	private Boolean isColorAware;

    /**
     * Returns FeatureName.NQA for every instance.
     */
    public FeatureName getFeatureName()
	{
		return FeatureName.NQA;
	}
	
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        // With a superclass hash h and testFlowId 7, the result is 31*h + 7; a null ID adds 0,
        // which leaves 31*h.
        result = prime * result + ((testFlowId == null) ? 0 : testFlowId.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (!super.equals(obj))
            return false;
        // Comparing exact classes means an NqaTestFlow never equals a subclass instance.
        if (getClass() != obj.getClass())
            return false;
        NqaTestFlow other = (NqaTestFlow) obj;
        // Objects.equals treats two null IDs as equal. Because only testFlowId is compared, a
        // HashSet given two flows with the same ID and equal superclass parts keeps only the
        // first. Changing testFlowId while an instance sits in a hashed collection leaves it filed
        // under its old hash.
        return Objects.equals(testFlowId, other.testFlowId);
    }
	
    public static final class CIRSIMPLETEST_TYPE_ENUM
    {

        private static final long serialVersionUID = 1L;

        public static final Integer DISABLE_CIRSIMPLETEST_ENUM = 0; // 关闭

        public static final Integer ENABLE_CIRSIMPLETEST_ENUM = 1;  // 打开
    }

    public static final class TRAFFICPOLICING_TYPE_ENUM
    {

        private static final long serialVersionUID = 1L;

        public static final Integer DISABLE_TRAFFICPOLICING_ENUM = 0; // 关闭

        public static final Integer ENABLE_TRAFFICPOLICING_ENUM = 1; // 打开
    }

    public static final class PRIORITY_TYPE_ENUM
    {

        private static final long serialVersionUID = 1L;

        public static final Integer PRIORITY_TYPE_ENUM_8021P = 0; // 8021p

        public static final Integer DSCP = 1; // dscp
    }

 
   /**
    * Builds a new array of the property-name constants on each call, in declaration order apart
    * from NQA_COLOR_MODE, and passes it to CommonUtil.genList to produce the returned collection.
    * The array holds 27 names, one for each field except nqaColorMode. The constant for the begin
    * destination MAC is BRGIN_DST_MAC, but its value is beginDstMac, which matches the field.
    */
   public static Collection<String> getAllProperties() {
       String[] propertyList = new String[] {
               TEST_FLOW_ID,
               FLOW_SERIAL_NUM,
               TEST_NAME,
               BRGIN_DST_MAC, END_DST_MAC,
               BEGIN_SRC_MAC, END_SRC_MAC,
               BEGIN_DST_IP, END_DST_IP,
               BEGIN_SRC_IP, END_SRC_IP,
               PE_VID, CE_VID, END_CE_VID,
               BEGIN_UDP_DST_PORT, END_UDP_DST_PORT,
               BEGIN_UDP_SRC_PORT, END_UDP_SRC_PORT,
               CIR, EIR, FLR, FTD, FDV,
               CIR_SIMPLE_TEST,
               TRAFFIC_POLICING,
               DESCRIPTION,IS_COLOR_AWARE
       };

       return  CommonUtil.genList(propertyList);
       
   };
	/**
	 * 测试流ID
	 * 
	 * @return 测试流ID
	 */
	public Long getTestFlowId() {
		return testFlowId;
	}

	/**
	 * The serial number is part of getAllProperties but not of equality, so flows that differ only
	 * in serial number are equal.
	 */
	public Long getFlowSerialNum() {
		return flowSerialNum;
	}

	/**
	 * 测试名字
	 * 
	 * @return 测试名字
	 */
	public String getTestName() {
		return testName;
	}

	/**
	 * 测试起始目的MAC
	 * 
	 * @return 测试起始目的MAC
	 */
	public String getBeginDstMac() {
		return beginDstMac;
	}

	/**
	 * 测试结束目的MAC
	 * 
	 * @return 测试结束目的MAC
	 */
	public String getEndDstMac() {
		return endDstMac;
	}

	/**
	 * 测试起始源MAC
	 * 
	 * @return 测试起始源MAC
	 */
	public String getBeginSrcMac() {
		return beginSrcMac;
	}

	/**
	 * 测试结束源MAC
	 * 
	 * @return 测试结束源MAC
	 */
	public String getEndSrcMac() {
		return endSrcMac;
	}

	/**
	 * 测试起始目的IP
	 * 
	 * @return 测试起始目的IP
	 */
	public String getBeginDstIp() {
		return beginDstIp;
	}

	/**
	 * 测试结束目的IP
	 * 
	 * @return 测试结束目的IP
	 */
	public String getEndDstIp() {
		return endDstIp;
	}

	/**
	 * 测试起始源IP
	 * 
	 * @return 测试起始源IP
	 */
	public String getBeginSrcIp() {
		return beginSrcIp;
	}

	/**
	 * 测试结束源IP
	 * 
	 * @return 测试结束源IP
	 */
	public String getEndSrcIp() {
		return endSrcIp;
	}

	/**
	 * PE侧VID
	 * 
	 * @return PE侧VID
	 */
	public Long getPeVid() {
		return peVid;
	}

	/**
	 * CE侧VID
	 * 
	 * @return CE侧VID
	 */
	public Long getCeVid() {
		return ceVid;
	}

	/**
	 * CE侧结束VID
	 * 
	 * @return CE侧结束VID
	 */
	public Long getEndCeVid() {
		return endCeVid;
	}

	/**
	 * 起始目的UDP端口号
	 * 
	 * @return 起始目的UDP端口号
	 */
	public Long getBeginUdpDstPort() {
		return beginUdpDstPort;
	}

	/**
	 * 结束目的UDP端口号
	 * 
	 * @return 结束目的UDP端口号
	 */
	public Long getEndUdpDstPort() {
		return endUdpDstPort;
	}

	/**
	 * 起始源UDP端口号
	 * 
	 * @return 起始源UDP端口号
	 */
	public Long getBeginUdpSrcPort() {
		return beginUdpSrcPort;
	}

	/**
	 * 结束源UDP端口号
	 * 
	 * @return 结束源UDP端口号
	 */
	public Long getEndUdpSrcPort() {
		return endUdpSrcPort;
	}

	/**
	 * CIR参数
	 * 
	 * @return CIR参数
	 */
	public Long getCir() {
		return cir;
	}

	/**
	 * EIR参数
	 * 
	 * @return EIR参数
	 */
	public Long getEir() {
		return eir;
	}

	/**
	 * FLR参数
	 * 
	 * @return FLR参数
	 */
	public Long getFlr() {
		return flr;
	}

	/**
	 * FTD参数
	 * 
	 * @return FTD参数
	 */
	public Long getFtd() {
		return ftd;
	}

	/**
	 * FDV参数
	 * 
	 * @return FDV参数
	 */
	public Long getFdv() {
		return fdv;
	}

	/**
	 * cir简化测试
	 * 
	 * @return cir简化测试
	 */
	public Boolean getCirSimpleTest() {
		return cirSimpleTest;
	}

	/**
	 * 是否启动增强性
	 * 
	 * @return 是否启动增强性
	 */
	public Boolean getTrafficPolicing() {
		return trafficPolicing;
	}

	/**
	 * 描述
	 * 
	 * @return 描述
	 */
	public String getDescription() {
		return description;
	}


	public NqaColorMode getNqaColorMode() {
		return nqaColorMode;
	}

	/**
	 * Stores the given object without copying it. Unlike the other properties, the color mode has
	 * no name in getAllProperties.
	 */
	public void setNqaColorMode(NqaColorMode nqaColorMode) {
		this.nqaColorMode = nqaColorMode;
	}

	public void setTestFlowId(Long testFlowId) {
		this.testFlowId = testFlowId;
	}

	public void setFlowSerialNum(Long flowSerialNum) {
		this.flowSerialNum = flowSerialNum;
	}

	public void setTestName(String testName) {
		this.testName = testName;
	}

	public void setBeginDstMac(String beginDstMac) {
		this.beginDstMac = beginDstMac;
	}

	public void setEndDstMac(String endDstMac) {
		this.endDstMac = endDstMac;
	}

	public void setBeginSrcMac(String beginSrcMac) {
		this.beginSrcMac = beginSrcMac;
	}

	public void setEndSrcMac(String endSrcMac) {
		this.endSrcMac = endSrcMac;
	}

	public void setBeginDstIp(String beginDstIp) {
		this.beginDstIp = beginDstIp;
	}

	public void setEndDstIp(String endDstIp) {
		this.endDstIp = endDstIp;
	}

	public void setBeginSrcIp(String beginSrcIp) {
		this.beginSrcIp = beginSrcIp;
	}

	public void setEndSrcIp(String endSrcIp) {
		this.endSrcIp = endSrcIp;
	}

	public void setPeVid(Long peVid) {
		this.peVid = peVid;
	}

	public void setCeVid(Long ceVid) {
		this.ceVid = ceVid;
	}

	public void setEndCeVid(Long endCeVid) {
		this.endCeVid = endCeVid;
	}

	public void setBeginUdpDstPort(Long beginUdpDstPort) {
		this.beginUdpDstPort = beginUdpDstPort;
	}

	public void setEndUdpDstPort(Long endUdpDstPort) {
		this.endUdpDstPort = endUdpDstPort;
	}

	public void setBeginUdpSrcPort(Long beginUdpSrcPort) {
		this.beginUdpSrcPort = beginUdpSrcPort;
	}

	public void setEndUdpSrcPort(Long endUdpSrcPort) {
		this.endUdpSrcPort = endUdpSrcPort;
	}

	public void setCir(Long cir) {
		this.cir = cir;
	}

	public void setEir(Long eir) {
		this.eir = eir;
	}

	public void setFlr(Long flr) {
		this.flr = flr;
	}

	public void setFtd(Long ftd) {
		this.ftd = ftd;
	}

	public void setFdv(Long fdv) {
		this.fdv = fdv;
	}

	public void setCirSimpleTest(Boolean cirSimpleTest) {
		this.cirSimpleTest = cirSimpleTest;
	}

	public void setTrafficPolicing(Boolean trafficPolicing) {
		this.trafficPolicing = trafficPolicing;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Boolean getIsColorAware() {
		return isColorAware;
	}

	public void setIsColorAware(Boolean isColorAware) {
		this.isColorAware = isColorAware;
	}
}
