/*
 * Converts branching-unit port data in both directions between the persisted TEASNBUPortPO and the
 * ASN structures AsnASNBUPort and AsnASNBUPortList. The list methods only loop over their input
 * and apply the single-item conversions, keeping the input's iteration order. The private
 * constructor keeps the class as static helpers only.
 */
package com.huawei.nglct.nemgr.marine.e2e.asnmgr.underseadevmgr.bu;

import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNBUPort;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNBUPortList;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEASNBUPortPO;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * <p>Description: 海缆线路PO与ASN转换,分支单元端口参数转换</p>
 */
public class TEASNBUPortUtil {
    
    private TEASNBUPortUtil(){
        
    }
    
    /**
     * DESCRIPTION:从PO对象中生成ASN对象
     * @param buPort ASNBUPort数据信息
     * @return AsnASNBUPort 结构体
     */
    public static AsnASNBUPort createAsnFromPo(TEASNBUPortPO buPort) {
        AsnASNBUPort asnASNBUPort = new AsnASNBUPort();
        // getBytes and new String below both use the platform default charset, so names round-trip
        // only when both ends run with the same default. A null name throws NullPointerException
        // here.
        asnASNBUPort.name = buPort.getName().getBytes();
        // Each int is widened into a BigInteger. The reverse conversion uses intValue, which keeps
        // only the low 32 bits of a larger value.
        asnASNBUPort.elecDirection = BigInteger.valueOf(buPort.getElecDirection());
        asnASNBUPort.isEarth = BigInteger.valueOf(buPort.getIsEarth());
        return asnASNBUPort;
    }
    
    /**
     * DESCRIPTION:从PO对象中生成ASN对象LIST
     * @param buPortList ASNBUPortList 对象
     * @return  AsnASNBUPortList 结构体LIST
     */
    public static AsnASNBUPortList createAsnListFromPoList(Collection<TEASNBUPortPO> buPortList) {
        AsnASNBUPortList asnASNBUPortList = new AsnASNBUPortList();
        for (TEASNBUPortPO buPort : buPortList) {
            asnASNBUPortList.add(createAsnFromPo(buPort));
        }
        return asnASNBUPortList;
    }
    
    /**
     * DESCRIPTION:从ASN生成PO对象
     * @param asnASNBUPort AsnASNBUPort 结构体
     * @return  ASNBUPort
     */
    public static TEASNBUPortPO createPoFromAsn(AsnASNBUPort asnASNBUPort) {
        TEASNBUPortPO buPort = new TEASNBUPortPO();
        // Each call returns a new PO. It copies only name, electrical direction and earth flag,
        // and leaves every other PO field at its default.
        buPort.setName(new String(asnASNBUPort.name));
        buPort.setElecDirection(asnASNBUPort.elecDirection.intValue());
        buPort.setIsEarth(asnASNBUPort.isEarth.intValue());
        return buPort;
    }
    
    /**
     * DESCRIPTION:从ASN生成PO对象LIST
     * @param asnASNBUPortList ASNBUPortList 
     * @return  ASNBUPort LIST
     */
    public static List<TEASNBUPortPO> createPoListFromAsnList(AsnASNBUPortList asnASNBUPortList) {
        List<TEASNBUPortPO> buPortList = new ArrayList<TEASNBUPortPO>(asnASNBUPortList.size());
        // The ASN list yields plain Objects, so each element is cast. An element of another type
        // would throw ClassCastException.
        for (Object asnASNBUPort : asnASNBUPortList) {
            buPortList.add(createPoFromAsn((AsnASNBUPort) asnASNBUPort));
        }
        return buPortList;
    }
    
}
