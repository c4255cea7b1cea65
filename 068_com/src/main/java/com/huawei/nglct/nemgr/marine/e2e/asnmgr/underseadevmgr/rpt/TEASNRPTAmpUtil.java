/*
 * Converts repeater amplifier records in both directions between the stored PO form and the ASN
 * message form. Text fields go from String to bytes with the platform default charset and back
 * with the same default, and the ID goes between int and BigInteger. The list methods apply the
 * single-record methods to each element in turn. The handlers in this package use it to build
 * query responses and to turn modify requests into POs.
 */
package com.huawei.nglct.nemgr.marine.e2e.asnmgr.underseadevmgr.rpt;

import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNRPTAmp;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNRPTAmpList;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEASNRPTAmpPO;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class TEASNRPTAmpUtil
{
    /**
     * The private constructor keeps other classes from creating instances, and all members are
     * static.
     */
    private TEASNRPTAmpUtil()
    {
    }
    
    /**
     * Every string getter of the PO must return non-null, because getBytes is called directly on
     * each result. A null field ends in a NullPointerException.
     */
    public static AsnASNRPTAmp createAsnFromPo(TEASNRPTAmpPO rptAmp)
    {
        AsnASNRPTAmp asnASNRPTAmp = new AsnASNRPTAmp();
        
        asnASNRPTAmp.rptAmpID = BigInteger.valueOf(rptAmp.getRptAmpID());
        asnASNRPTAmp.name = rptAmp.getName().getBytes();
        asnASNRPTAmp.addr = rptAmp.getAddr().getBytes();
        asnASNRPTAmp.conversParaA1 = rptAmp.getConversParaA1().getBytes();
        asnASNRPTAmp.conversParaA2 = rptAmp.getConversParaA2().getBytes();
        asnASNRPTAmp.conversParaB1 = rptAmp.getConversParaB1().getBytes();
        asnASNRPTAmp.conversParaB2 = rptAmp.getConversParaB2().getBytes();
        asnASNRPTAmp.conversParaC1 = rptAmp.getConversParaC1().getBytes();
        asnASNRPTAmp.conversParaC2 = rptAmp.getConversParaC2().getBytes();
        asnASNRPTAmp.conversParaA1Ret = rptAmp.getConversParaA1Ret().getBytes();
        asnASNRPTAmp.conversParaA2Ret = rptAmp.getConversParaA2Ret().getBytes();
        asnASNRPTAmp.conversParaB1Ret = rptAmp.getConversParaB1Ret().getBytes();
        asnASNRPTAmp.conversParaB2Ret = rptAmp.getConversParaB2Ret().getBytes();
        asnASNRPTAmp.conversParaC1Ret = rptAmp.getConversParaC1Ret().getBytes();
        asnASNRPTAmp.conversParaC2Ret = rptAmp.getConversParaC2Ret().getBytes();
        asnASNRPTAmp.memo = rptAmp.getMemo().getBytes();

        return asnASNRPTAmp;
    }
    
    /**
     * Keeps the iteration order of the given collection. An empty collection yields an empty list.
     */
    public static AsnASNRPTAmpList createAsnListFromPoList(Collection<TEASNRPTAmpPO> rptAmpList)
    {
        AsnASNRPTAmpList asnASNRPTAmpList = new AsnASNRPTAmpList();
        for (TEASNRPTAmpPO rptAmp : rptAmpList)
        {
            asnASNRPTAmpList.add(createAsnFromPo(rptAmp));
        }
        return asnASNRPTAmpList;
    }
    
    /**
     * Every byte field of the ASN record must be non-null. rptAmpID goes through
     * BigInteger.intValue, which keeps only the low 32 bits, so a value of 2^32 + 5 becomes 5.
     */
    public static TEASNRPTAmpPO createPoFromAsn(AsnASNRPTAmp asnASNRPTAmp)
    {
        TEASNRPTAmpPO rptAmp = new TEASNRPTAmpPO();

        rptAmp.setRptAmpID(asnASNRPTAmp.rptAmpID.intValue());
        rptAmp.setName(new String(asnASNRPTAmp.name));
        rptAmp.setAddr(new String(asnASNRPTAmp.addr));
        rptAmp.setConversParaA1(new String(asnASNRPTAmp.conversParaA1));
        rptAmp.setConversParaA2(new String(asnASNRPTAmp.conversParaA2));
        rptAmp.setConversParaB1(new String(asnASNRPTAmp.conversParaB1));
        rptAmp.setConversParaB2(new String(asnASNRPTAmp.conversParaB2));
        rptAmp.setConversParaC1(new String(asnASNRPTAmp.conversParaC1));
        rptAmp.setConversParaC2(new String(asnASNRPTAmp.conversParaC2));
        rptAmp.setConversParaA1Ret(new String(asnASNRPTAmp.conversParaA1Ret));
        rptAmp.setConversParaA2Ret(new String(asnASNRPTAmp.conversParaA2Ret));
        rptAmp.setConversParaB1Ret(new String(asnASNRPTAmp.conversParaB1Ret));
        rptAmp.setConversParaB2Ret(new String(asnASNRPTAmp.conversParaB2Ret));
        rptAmp.setConversParaC1Ret(new String(asnASNRPTAmp.conversParaC1Ret));
        rptAmp.setConversParaC2Ret(new String(asnASNRPTAmp.conversParaC2Ret));
        rptAmp.setMemo(new String(asnASNRPTAmp.memo));
        
        return rptAmp;
    }
    
    public static List<TEASNRPTAmpPO> createPoListFromAsnList(AsnASNRPTAmpList asnASNRPTAmpList)
    {
        // The list is presized to the request count. Elements arrive as Object and are cast, so an
        // element of any other type throws ClassCastException.
        List<TEASNRPTAmpPO> rptAmpList = new ArrayList<TEASNRPTAmpPO>(asnASNRPTAmpList.size());
        for (Object asnASNRPTAmp : asnASNRPTAmpList)
        {
            rptAmpList.add(createPoFromAsn((AsnASNRPTAmp)asnASNRPTAmp));
        }
        return rptAmpList;
    }
}
