/*
 * Converts supplementary amplifier records between the stored TEASNBUAddAmpPO form and the
 * AsnASNBUAddAmp message form, either one object at a time or as a whole list. Strings become byte
 * arrays with the platform default charset and are read back with the same default, so a round
 * trip keeps text only when both sides use the same default. The list methods just loop over the
 * single-object methods, so a change to the field set must be made in both createAsnFromPo and
 * createPoFromAsn.
 */
package com.huawei.nglct.nemgr.marine.e2e.asnmgr.underseadevmgr.bu;

import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNBUAddAmp;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNBUAddAmpList;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEASNBUAddAmpPO;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class TEASNBUAddAmpUtil
{

    /**
     * Private so the class is used only through its static methods.
     */
    private TEASNBUAddAmpUtil()
    {
        
    }
    
    /**
     * 获取补充放大器asn对象
     *
     * <p>本方法实现过程如下：
     * <ul>
     * <li>设置Id、名称、地址、参数配置。</li>
     * </ul>
     *
     * @param buAddAmp TEASNBUAddAmpPO
     * @return AsnASNBUAddAmp
     */
    public static AsnASNBUAddAmp createAsnFromPo(TEASNBUAddAmpPO buAddAmp) 
    {
        AsnASNBUAddAmp asnASNBUAddAmp = new AsnASNBUAddAmp();
        // The int ID is widened to BigInteger here; createPoFromAsn narrows it back with intValue.
        asnASNBUAddAmp.buAddAmpID = BigInteger.valueOf(buAddAmp.getBuAddAmpID());
        // Each string getter must return non-null, otherwise getBytes throws NullPointerException
        // and no object is returned.
        asnASNBUAddAmp.name = buAddAmp.getName().getBytes();
        asnASNBUAddAmp.addr = buAddAmp.getAddr().getBytes();
        
        asnASNBUAddAmp.conversParaA1 = buAddAmp.getConversParaA1().getBytes();
        asnASNBUAddAmp.conversParaA2 = buAddAmp.getConversParaA2().getBytes();
        asnASNBUAddAmp.conversParaB1 = buAddAmp.getConversParaB1().getBytes();
        asnASNBUAddAmp.conversParaB2 = buAddAmp.getConversParaB2().getBytes();
        asnASNBUAddAmp.conversParaC1 = buAddAmp.getConversParaC1().getBytes();
        asnASNBUAddAmp.conversParaC2 = buAddAmp.getConversParaC2().getBytes();
        asnASNBUAddAmp.conversParaA1Ret = buAddAmp.getConversParaA1Ret().getBytes();
        asnASNBUAddAmp.conversParaA2Ret = buAddAmp.getConversParaA2Ret().getBytes();
        asnASNBUAddAmp.conversParaB1Ret = buAddAmp.getConversParaB1Ret().getBytes();
        asnASNBUAddAmp.conversParaB2Ret = buAddAmp.getConversParaB2Ret().getBytes();
        asnASNBUAddAmp.conversParaC1Ret = buAddAmp.getConversParaC1Ret().getBytes();
        asnASNBUAddAmp.conversParaC2Ret = buAddAmp.getConversParaC2Ret().getBytes();
        
        asnASNBUAddAmp.memo = buAddAmp.getMemo().getBytes();
        return asnASNBUAddAmp;
    }
    
    /**
     * 转换补充放大器列表
     *
     * <p>本方法实现过程如下：
     * <ul>
     * <li>遍历补充放大器列表并转化。</li>
     * </ul>
     *
     * @param buAddAmpList Collection
     * @return AsnASNBUAddAmpList
     */
    public static AsnASNBUAddAmpList createAsnListFromPoList(Collection<TEASNBUAddAmpPO> buAddAmpList) 
    {
        AsnASNBUAddAmpList asnASNBUAddAmpList = new AsnASNBUAddAmpList();
        // Produces one output entry per input, in the collection's iteration order; an empty
        // collection gives an empty list.
        for (TEASNBUAddAmpPO buAddAmp: buAddAmpList)
        {
            asnASNBUAddAmpList.add(createAsnFromPo(buAddAmp));
        }
        return asnASNBUAddAmpList;
    }
    
    /**
     * 获取补充放大器对象
     *
     * <p>本方法实现过程如下：
     * <ul>
     * <li>设置Id、名称、地址、参数配置。</li>
     * </ul>
     *
     * @param asnASNBUAddAmp AsnASNBUAddAmp
     * @return TEASNBUAddAmpPO
     */
    public static TEASNBUAddAmpPO createPoFromAsn(AsnASNBUAddAmp asnASNBUAddAmp) 
    {
        TEASNBUAddAmpPO buAddAmp = new TEASNBUAddAmpPO();
        // intValue keeps only the low 32 bits, so an ID of 4294967301 (2^32 + 5) would become 5,
        // while IDs in int range come back unchanged.
        buAddAmp.setBuAddAmpID(asnASNBUAddAmp.buAddAmpID.intValue());
        // Every byte-array field must be non-null, because new String on a null array throws
        // NullPointerException.
        buAddAmp.setName(new String(asnASNBUAddAmp.name));
        buAddAmp.setAddr(new String(asnASNBUAddAmp.addr));
        buAddAmp.setConversParaA1(new String(asnASNBUAddAmp.conversParaA1));
        buAddAmp.setConversParaA2(new String(asnASNBUAddAmp.conversParaA2));
        buAddAmp.setConversParaB1(new String(asnASNBUAddAmp.conversParaB1));
        buAddAmp.setConversParaB2(new String(asnASNBUAddAmp.conversParaB2));
        buAddAmp.setConversParaC1(new String(asnASNBUAddAmp.conversParaC1));
        buAddAmp.setConversParaC2(new String(asnASNBUAddAmp.conversParaC2));
        buAddAmp.setConversParaA1Ret(new String(asnASNBUAddAmp.conversParaA1Ret));
        buAddAmp.setConversParaA2Ret(new String(asnASNBUAddAmp.conversParaA2Ret));
        buAddAmp.setConversParaB1Ret(new String(asnASNBUAddAmp.conversParaB1Ret));
        buAddAmp.setConversParaB2Ret(new String(asnASNBUAddAmp.conversParaB2Ret));
        buAddAmp.setConversParaC1Ret(new String(asnASNBUAddAmp.conversParaC1Ret));
        buAddAmp.setConversParaC2Ret(new String(asnASNBUAddAmp.conversParaC2Ret));
        buAddAmp.setMemo(new String(asnASNBUAddAmp.memo));
        return buAddAmp;
    }
    
    /**
     * 转换补充放大器列表
     *
     * <p>本方法实现过程如下：
     * <ul>
     * <li>遍历补充放大器列表并转化。</li>
     * </ul>
     *
     * @param asnASNBUAddAmpList AsnASNBUAddAmpList
     * @return List
     */
    public static List<TEASNBUAddAmpPO> createPoListFromAsnList(AsnASNBUAddAmpList asnASNBUAddAmpList) 
    {
    	// Pre-sized to the ASN list's size because exactly one record is added per entry.
    	List<TEASNBUAddAmpPO> buAddAmpList = new ArrayList<TEASNBUAddAmpPO>(asnASNBUAddAmpList.size());
        for (Object asnASNBUAddAmp: asnASNBUAddAmpList)
        {
            // Entries come back as Object and are cast, so an entry that is not an AsnASNBUAddAmp
            // raises ClassCastException.
            buAddAmpList.add(createPoFromAsn((AsnASNBUAddAmp)asnASNBUAddAmp));
        }
        return buAddAmpList;
    }
    
}
