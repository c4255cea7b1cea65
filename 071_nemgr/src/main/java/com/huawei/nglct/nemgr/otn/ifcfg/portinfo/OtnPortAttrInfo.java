/*
 * Describes one OTN port: common fields such as laser status, loopback mode, names and signal
 * type, plus a nested OtnClientPortAttr and OtnLinePortAttr that every instance creates, so
 * neither is null after construction. portKind defaults to 2, the client kind, and laserAutoShut
 * defaults to -1. The ATTRTemplate constants are single-bit flags in bits 0 to 15 that name
 * attribute groups. ATTRTemplate_client is 0xF0, covering bits 4 to 7, ATTRTemplate_line ORs bits
 * 8 to 11 into 0xF00, and ATTRTemplate_ALL is -1, so every bit is set.
 */
package com.huawei.nglct.nemgr.otn.ifcfg.portinfo;

import java.util.Map;

//-------------------------------------------------------------------------------------------------
//
//      class name: struct_TE_PortAttrInfo
//      usage:      端口属性信息
//      n/a
//
//-------------------------------------------------------------------------------------------------
public class OtnPortAttrInfo {
    //端口ID,1～255。self_id
    public int portID = 0;
    //激光器开启或关闭，参见常量 ATTRTemplate_laserStatus
    public int laserStatus = 0;
    //光口支持环回类型，参见常量ATTRTemplate_loopBackMode
    public int loopBackMode = 0;
    //是否支持自动协商，参见常量ATTRTemplate_autoNegotiation
    public int autoNegotiation = 0;
    //端口ID： 1.OTN_LINE;2.OTN_CLIENT,参见常量ATTRTemplate_portKind
    public int portKind = /*TE_Connect_OTN_CLIENT*/2;
    //客户侧端口属性，参见常数ATTRTemplate_client
    public OtnClientPortAttr clientAttr = new OtnClientPortAttr();
    //线路侧端口属性，参见常数ATTRTemplate_line
    public OtnLinePortAttr lineAttr = new OtnLinePortAttr();
    //输入名称
    public String inName;
    //输出名称
    public String outName;
    //支持激光器自动关闭，参见常量ATTRTemplate_laserAutoShut
    public int laserAutoShut = -1;
    //业务类型/光信号类型
    public int signalType = 0;

    //扩展属性
    public Map<String/*attrName*/, String/*attrValue*/> exAttrib;

    //常数和宏定义
    //激光器开启或关闭
    public final static int ATTRTemplate_laserStatus = 1 << 0;
    //光口支持环回类型
    public final static int ATTRTemplate_loopBackMode = 1 << 1;
    //是否支持自动协商
    public final static int ATTRTemplate_autoNegotiation = 1 << 2;
    //端口ID： 1.OTN_LINE;2.OTN_CLIENT
    public final static int ATTRTemplate_portKind = 1 << 3;
    //CLIENT端口速率类型
    public final static int ATTRTemplate_client_attr = 1 << 4;
    //客户侧端口属性
    public final static int ATTRTemplate_client_outAttr = 1 << 5;
    //客户侧端口业务方向
    public final static int ATTRTemplate_client_direction = 1 << 6;
    //客户侧端口属性集合
    public final static int ATTRTemplate_client = 0xF0;
    //OTN线路侧板支持的业务波段集合
    public final static int ATTRTemplate_line_workBand = 1 << 8;
    //线路侧端口奇偶波属性
    public final static int ATTRTemplate_line_oddeven = 1 << 9;
    //OTN_LINE最大的光通道数
    public final static int ATTRTemplate_line_maxOCh = 1 << 10;
    //OTN_LINE波长编号
    public final static int ATTRTemplate_line_waveNum = 1 << 11;
    //线路侧端口属性集合
    public final static int ATTRTemplate_line = ((ATTRTemplate_line_workBand) | (ATTRTemplate_line_oddeven)
            | (ATTRTemplate_line_maxOCh) | (ATTRTemplate_line_waveNum));
    //自定义的端口输入名称
    public final static int ATTRTemplate_inName = 1 << 12;
    //自定义的端口输出名称
    public final static int ATTRTemplate_outName = 1 << 13;
    //支持激光器是否自动关闭
    public final static int ATTRTemplate_laserAutoShut = 1 << 14;
    //扩展属性
    public final static int ATTRTemplate_exAttrib = 1 << 15;
    //所有
    public final static int ATTRTemplate_ALL = -1;

    //构造函数
    public OtnPortAttrInfo() {

    }

    /**
     * Also writes the same id into the nested client and line attributes, which works because
     * their field initializers create both before this body runs; the no-argument constructor
     * leaves all three ids at 0.
     */
    public OtnPortAttrInfo(int portid) {
        portID = portid;
        clientAttr.portID = portid;
        lineAttr.portID = portid;
    }
}
