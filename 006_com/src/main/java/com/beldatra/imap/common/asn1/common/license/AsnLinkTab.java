/*
 * Full attribute table of one link and the element type of AsnLinkInfoList. Its required fields
 * are an object ID, the link ID, label and type, a running status as an AsnTopoStatus, both end
 * nodes with their kind and port, the traffic collection mode and a comment. Seven optional fields
 * tagged 0 to 6 follow: the view, a list of AsnTopoObjAttrTab extension attributes in
 * AsnLinkTabSeqOf, line width, line type, direction, status DMPID and link class. iObjID is a Java
 * int, while every other number here is a BigInteger.
 */
package com.beldatra.imap.common.asn1.common.license;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.beldatra.imap.common.asn1.common.topo.AsnTopoStatus;

import java.math.BigInteger;

/**
 * 链路属性信息表
 */
@NiClass
public class AsnLinkTab extends BaseFStruct {
    
/**
 * 对象ID
 */
    public int        iObjID;
    
/**
 * 链路ID
 */
    public byte[]     strLinkID;
    
    /**
	 * 链路标签。
	 */
    public byte[]     strLabel;
    
    /**
     * 链路类型。
     */
    public BigInteger iLinkType;
    
    /**
	 * 链路运行状态
	 */
    public AsnTopoStatus	   	   oStatus      = new AsnTopoStatus();;
    
    /**
	 * 起始节点ID
	 */
    public byte[]     strLeftObjID;
    
    /**
	 * 0:物理节点，1:虚拟节点
	 */
    public BigInteger iLeftObjType;
    
    /**
	 * 起始物理口ID
	 */
    public byte[]     strLeftPortID;
    
    /**
     * 起始物理口类型：类型：已知：0：网络物理口；1：SDH物理口；2：ATM物理口；
     */
    public BigInteger iLeftPortType;
    
    /**
	 * 目的节点ID
	 */
    public byte[]     strRightObjID;
    
    /**
	 * 0:物理节点，1:虚拟节点
	 */
    public BigInteger iRightObjType;
    
    /**
	 * 目的物理口ID
	 */
    public byte[]     strRightPortID;
    
    /**
	 * 目的物理口类型：类型：已知：0：网络物理口；1：SDH物理口；2：ATM物理口；
	 */
    public BigInteger iRightPortType;
    
    /**
	 * 该链路是否参与流量采集 0：不处理 1：异步采集 2：同步采集
	 */
    public BigInteger iAppProcID;
	
	/**
	 * 链路注释。
	 */
    public byte[]     strComment;
	
    /**
     * 链路所属的视图。
     */
    @Optional(0)
    public BigInteger iViewID;
    
    /**
	 * 额外的任意条扩展属性。
	 */
    @Optional(1)
    public AsnLinkTabSeqOf lstAttr;
    
    /**
	 * 链路线宽。
	 */
    @Optional(2)
    public BigInteger iLineWidth;
    
    /**
	 * 链路线型：0：直线型。
	 */
    @Optional(3)
    public BigInteger iLineType;
    
    /**
	 * 链路方向：OspfExistedList.noBit – 无方向（没有箭头）；OspfFlowRateMap.
	 * ospfFirstBit–起始箭头；
	 * OspfExistedList.ospfSecondBit–结束箭头；OspfExistedList.ospfFirstAndSecondBit
	 * –起始箭头和结束箭头；
	 */
    @Optional(4)
    public BigInteger iDirection;
    
    /**
	 * 链路状态DMPID。
	 */
    @Optional(5)
    public BigInteger iStatusDmPID;

	/**
	 * 链路的种类
	 */
    @Optional(6)
    public BigInteger iLinkClass;

    /**
     * oStatus starts as a new AsnTopoStatus and iObjID starts at 0; every other field starts null
     * until set or copied.
     */
    public AsnLinkTab() {
    }
    
    public AsnLinkTab(final AsnLinkTab __val) {
        copy(__val);
    }
}
