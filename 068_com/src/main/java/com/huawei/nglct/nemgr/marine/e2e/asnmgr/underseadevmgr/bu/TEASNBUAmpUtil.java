/*
 * Converts optical amplifier group records between the stored PO form and the wire form, one at a
 * time or as lists. Text fields become byte arrays through String.getBytes and are rebuilt with
 * new String(byte[]). Both use the platform default charset, so a round trip keeps the text when
 * both sides run with the same default. The ID is a BigInteger on the wire and an int in the PO.
 */
package com.huawei.nglct.nemgr.marine.e2e.asnmgr.underseadevmgr.bu;

import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNBUAmp;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNBUAmpList;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEASNBUAmpPO;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Description: 光放组工具类
 * PackageName: com.huawei.nglct.nemgr.marine.e2e.asnmgr.underseadevmgr.bu
 */
public class TEASNBUAmpUtil {
    /**
     * Private constructor, so the class cannot be instantiated; only its static methods are used.
     */
    private TEASNBUAmpUtil() {
    }

    /**
     * 将光放组PO对象转换为Asn对象
     * @param buAmp PO对象
     * @return 返回Asn对象
     */
    public static AsnASNBUAmp createAsnFromPo(TEASNBUAmpPO buAmp) {
        // Each string getter must return a non-null value, because getBytes is called on it; a
        // null field ends in a NullPointerException.
        AsnASNBUAmp asnASNBUAmp = new AsnASNBUAmp();
        // The int is widened into a BigInteger, so any int ID is carried exactly.
        asnASNBUAmp.buAmpID = BigInteger.valueOf(buAmp.getBuAmpID());
        asnASNBUAmp.name = buAmp.getName().getBytes();
        asnASNBUAmp.addr = buAmp.getAddr().getBytes();
        asnASNBUAmp.conversParaA1 = buAmp.getConversParaA1().getBytes();
        asnASNBUAmp.conversParaA2 = buAmp.getConversParaA2().getBytes();
        asnASNBUAmp.conversParaB1 = buAmp.getConversParaB1().getBytes();
        asnASNBUAmp.conversParaB2 = buAmp.getConversParaB2().getBytes();
        asnASNBUAmp.conversParaC1 = buAmp.getConversParaC1().getBytes();
        asnASNBUAmp.conversParaC2 = buAmp.getConversParaC2().getBytes();
        asnASNBUAmp.conversParaA1Ret = buAmp.getConversParaA1Ret().getBytes();
        asnASNBUAmp.conversParaA2Ret = buAmp.getConversParaA2Ret().getBytes();
        asnASNBUAmp.conversParaB1Ret = buAmp.getConversParaB1Ret().getBytes();
        asnASNBUAmp.conversParaB2Ret = buAmp.getConversParaB2Ret().getBytes();
        asnASNBUAmp.conversParaC1Ret = buAmp.getConversParaC1Ret().getBytes();
        asnASNBUAmp.conversParaC2Ret = buAmp.getConversParaC2Ret().getBytes();
        asnASNBUAmp.memo = buAmp.getMemo().getBytes();
        return asnASNBUAmp;
    }

    /**
     * 将PO对象集合转换为Asn对象集合
     * @param buAmpList PO对象集合
     * @return 返回Asn对象集合
     */
    public static AsnASNBUAmpList createAsnListFromPoList(Collection<TEASNBUAmpPO> buAmpList) {
        // Returns a new list whose entries keep the iteration order of the given collection.
        AsnASNBUAmpList asnASNBUAmpList = new AsnASNBUAmpList();
        for (TEASNBUAmpPO buAmp : buAmpList) {
            asnASNBUAmpList.add(createAsnFromPo(buAmp));
        }
        return asnASNBUAmpList;
    }

    /**
     * 将Asn对象转换为光放组PO对象
     * @param asnASNBUAmp Asn对象
     * @return 返回PO对象
     */
    public static TEASNBUAmpPO createPoFromAsn(AsnASNBUAmp asnASNBUAmp) {
        // Every byte array in the input must be non-null, because each one is passed to new
        // String.
        TEASNBUAmpPO buAmp = new TEASNBUAmpPO();
        // BigInteger.intValue keeps only the low 32 bits, so an ID outside the int range does not
        // come through unchanged.
        buAmp.setBuAmpID(asnASNBUAmp.buAmpID.intValue());// 设置BU下的光放组标识
        buAmp.setName(new String(asnASNBUAmp.name));// 设置BU下的光放组名称
        buAmp.setAddr(new String(asnASNBUAmp.addr));// 设置BU下的光放组器件地址
        buAmp.setConversParaA1(new String(asnASNBUAmp.conversParaA1));// 设置BU下的光放组A1转换参数
        buAmp.setConversParaA2(new String(asnASNBUAmp.conversParaA2));// 设置BU下的光放组A2转换参数
        buAmp.setConversParaB1(new String(asnASNBUAmp.conversParaB1));// 设置BU下的光放组B1转换参数
        buAmp.setConversParaB2(new String(asnASNBUAmp.conversParaB2));// 设置BU下的光放组B2转换参数
        buAmp.setConversParaC1(new String(asnASNBUAmp.conversParaC1));// 设置BU下的光放组C1转换参数
        buAmp.setConversParaC2(new String(asnASNBUAmp.conversParaC2));// 设置BU下的光放组C2转换参数
        buAmp.setConversParaA1Ret(new String(asnASNBUAmp.conversParaA1Ret));// 设置BU下的光放组A1反转换参数
        buAmp.setConversParaA2Ret(new String(asnASNBUAmp.conversParaA2Ret));// 设置BU下的光放组A2反转换参数
        buAmp.setConversParaB1Ret(new String(asnASNBUAmp.conversParaB1Ret));// 设置BU下的光放组B1反转换参数
        buAmp.setConversParaB2Ret(new String(asnASNBUAmp.conversParaB2Ret));// 设置BU下的光放组B2反转换参数
        buAmp.setConversParaC1Ret(new String(asnASNBUAmp.conversParaC1Ret));// 设置BU下的光放组C1反转换参数
        buAmp.setConversParaC2Ret(new String(asnASNBUAmp.conversParaC2Ret));// 设置BU下的光放组C2反转换参数
        buAmp.setMemo(new String(asnASNBUAmp.memo));// 设置备注
        return buAmp;
    }

    /**
     * 将Asn对象集合转换为PO对象集合
     * @param asnASNBUAmpList Asn对象集合
     * @return 返回PO对象集合
     */
    public static List<TEASNBUAmpPO> createPoListFromAsnList(AsnASNBUAmpList asnASNBUAmpList) {
        // Sized to the input; the result keeps the input order, and the modify handler's indexOf
        // lookup follows that order.
        List<TEASNBUAmpPO> buAmpList = new ArrayList<TEASNBUAmpPO>(asnASNBUAmpList.size());
        for (Object asnASNBUAmp : asnASNBUAmpList) {
            // Elements are read as Object and cast, so any element that is not an AsnASNBUAmp
            // throws ClassCastException.
            buAmpList.add(createPoFromAsn((AsnASNBUAmp) asnASNBUAmp));
        }
        return buAmpList;
    }
}
