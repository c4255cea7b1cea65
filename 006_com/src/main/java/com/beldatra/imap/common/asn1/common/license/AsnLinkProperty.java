/*
 * Property record of a link keyed by strLinkID, its only field without an @Optional tag. The other
 * twelve fields carry tags 0 to 11 and stay null unless set. They cover label, both endpoint port
 * IDs and types, line width, type and direction, status DMPID, traffic collection mode, comment
 * and view. AsnLinkTab holds many of these same values as required fields.
 */
package com.beldatra.imap.common.asn1.common.license;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * 链路属性信息
 */
@NiClass
public class AsnLinkProperty extends BaseFStruct {

/**
 * 链路ID
 */
    public byte[]     strLinkID;
    
    /**
	 * 链路标签。
	 */
    @Optional(0)
    public byte[]     strLabel;
    
    /**
	 * 起始端点物理口ID
	 */
    @Optional(1)
    public byte[]     strLeftPortID;
    
    /**
	 * 起始端点物理口类型：类型：0：网络物理口；1：SDH物理口；2：ATM物理口
	 */
    @Optional(2)
    public BigInteger iLeftPortType;
    
    /**
	 * 目的端点物理口ID
	 */
    @Optional(3)
    public byte[]     strRightPortID;
    
    /**
	 * 目的端点物理口类型：类型：0：网络物理口；1：SDH物理口；2：ATM物理口
	 */
    @Optional(4)
    public BigInteger iRightPortType;
    
    /**
	 * 链路线宽。
	 */
    @Optional(5)
    public BigInteger iLineWidth;
    
    /**
	 * 链路线型：0：直线型。
	 */
    @Optional(6)
    public BigInteger iLineType;
    
    /**
	 * 链路方向：OspfExistedList.noBit – 无方向（没有箭头）；Ospf FlowRateMap.ospfFirstBit–
	 * 起始箭头；OspfExistedList.ospfSecondBit – 结束箭头；
	 * OspfExistedList.ospfFirstAndSecondBit–起始箭头和结束箭头
	 */
    @Optional(7)
    public BigInteger iDirection;
    
    /**
	 * 链路状态DMPID。
	 */
    @Optional(8)
    public BigInteger iStatusDmPID;
    
    /**
	 * 流量采集方式 0：不处理链路流量
	 * 1：合并端口流量为链路流量，异步采集 2：合并端口流量为链路流量，同步采集
	 */
    @Optional(9)
    public BigInteger iAppProcID;
    
    /**
	 * 链路注释。
	 */
    @Optional(10)
    public byte[]     strComment;
    
    /**
	 * 链路所属的视图。
	 */
    @Optional(11)
    public BigInteger iViewID;
    
    public AsnLinkProperty() {
    }
    
    /**
     * Copy constructor that fills the new record from __val through the inherited copy method.
     */
    public AsnLinkProperty(final AsnLinkProperty __val) {
        copy(__val);
    }
}
