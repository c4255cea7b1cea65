/*
 * Attribute record of a topology link. It holds the link ID and the IDs and BigInteger types of
 * its source and sink nodes. Seven optional display fields carry tags 0 to 6: label, comment,
 * view, line width, line type, direction and status DMPID.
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
public class AsnLinkAttr extends BaseFStruct {
    
/**
 * 链路ID
 */
    public byte[] strLinkID;
    
    /**
	 * 源节点
	 */
    public byte[] strLeftObjID;
    
/**
 * 源节点类型。
 */
    public BigInteger iLeftObjType;
    
    /**
	 * 宿节点
	 */
    public byte[] strRightObjID;
    
    /**
	 * 宿节点类型。
	 */
    public BigInteger iRightObjType;
    
    /**
	 * 链路标签
	 */
    @Optional(0)
    public byte[] strLabel;
    
    /**
	 * 链路注释。
	 */
    @Optional(1)
    public byte[] strComment;
    
    /**
	 * 链路所属的视图。
	 */
    @Optional(2)
    public BigInteger iViewID;
    
    /**
	 * 链路线宽。
	 */
    @Optional(3)
    public BigInteger iLineWidth;
    
    /**
	 * 链路线型：0：直线型。
	 */
    @Optional(4)
    public BigInteger iLineType;
    
    /**
	 * 链路方向：OspfExistedList.noBit – 无方向（没有箭头）；Ospf FlowRateMap.ospfFirstBit–起始箭头；
	 */
    @Optional(5)
    public BigInteger iDirection;
    
    /**
	 * 链路状态DMPID。
	 */
    @Optional(6)
    public BigInteger iStatusDmPID;
    
    /**
     * Leaves every field null, since all of them are object references with no initializer.
     */
    public AsnLinkAttr() {
    }
    
    /**
     * Copy constructor that copies __val into the new record through the inherited copy method.
     */
    public AsnLinkAttr(final AsnLinkAttr __val) {
        copy(__val);
    }
}
