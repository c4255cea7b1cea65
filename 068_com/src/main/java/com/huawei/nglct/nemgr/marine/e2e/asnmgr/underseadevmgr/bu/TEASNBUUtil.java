/*
 * Converts BU records between the persistence objects (TEASNBUPO with its port, amplifier and
 * additional-amplifier children) and the interface structures carried in requests and responses,
 * in both directions. Scalar fields are copied one by one: strings become byte arrays in the
 * platform default charset and back, and int fields become BigInteger and back. Child collections
 * are handed element by element to TEASNBUPortUtil, TEASNBUAmpUtil and TEASNBUAddAmpUtil. The list
 * variants only loop over the single-object converters, so every rule of those holds per element.
 */
package com.huawei.nglct.nemgr.marine.e2e.asnmgr.underseadevmgr.bu;

import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNBU;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNBUAddAmp;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNBUAddAmpList;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNBUAmp;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNBUAmpList;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNBUList;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNBUPort;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNBUPortList;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEASNBUAddAmpPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEASNBUAmpPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEASNBUPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEASNBUPortPO;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

/**
 * Holds only static converters and keeps no state; the private constructor stops instantiation.
 */
public class TEASNBUUtil {
    /** 
     * 私有构造函数
     */ 
    private TEASNBUUtil() {   
    }
    
    /** 
     * 将BUPO转换为内部接口的数据结构
     * 
     * @param bu
     * @return
     */
    public static AsnASNBU createAsnFromPo(TEASNBUPO bu) {
        // Every String getter must return non-null, because getBytes is called on it directly. The
        // bytes use the platform default charset, which is the same charset that new String uses
        // in createPoFromAsn, so text round-trips within one JVM.
        AsnASNBU asnASNBU = new AsnASNBU();
        asnASNBU.buID = BigInteger.valueOf(bu.getBuID());
        asnASNBU.name = bu.getName().getBytes();
        asnASNBU.version = bu.getVersion().getBytes();   
        asnASNBU.switchAddr = bu.getSwitchAddr().getBytes();
        asnASNBU.spurLatchAddr = bu.getSpurLatchAddr().getBytes();
        asnASNBU.trunkLatchAddr = bu.getTrunkLatchAddr().getBytes();
        asnASNBU.primaryLine = BigInteger.valueOf(bu.getPrimaryLine());
        asnASNBU.memo = bu.getMemo().getBytes();
        
        // Children are appended in the Set's iteration order, so the order inside the ASN lists
        // follows that Set and not any index.
        Set<TEASNBUPortPO> buPortPOList = bu.getPortList();
        for (TEASNBUPortPO asnBUPortPO : buPortPOList) {
            AsnASNBUPort asnAsnBUPort =  TEASNBUPortUtil.createAsnFromPo(asnBUPortPO);
            
            asnASNBU.asnBUPortList.add(asnAsnBUPort);
        }
        
        Set<TEASNBUAmpPO> buAmpPOList = bu.getAmpList();
        for (TEASNBUAmpPO asnBUAmpPO : buAmpPOList) {
            AsnASNBUAmp asnAsnBUAmp =  TEASNBUAmpUtil.createAsnFromPo(asnBUAmpPO);
            
            asnASNBU.asnBUAmpList.add(asnAsnBUAmp);
        }
        
        Set<TEASNBUAddAmpPO> buAddAmpPOList = bu.getAddAmpList();
        for (TEASNBUAddAmpPO asnBUAddAmpPO : buAddAmpPOList) {
            AsnASNBUAddAmp asnAsnBUAddAmp =  TEASNBUAddAmpUtil.createAsnFromPo(asnBUAddAmpPO);
            
            asnASNBU.asnBUAddAmpList.add(asnAsnBUAddAmp);
        }
        
        return asnASNBU;
    }
    
    /** 
     * 将BUPO列表转换为内部接口的数据结构，调用上面的函数实现
     * 
     * @param buList
     * @return
     */
    public static AsnASNBUList createAsnListFromPoList(Collection<TEASNBUPO> buList) {
        AsnASNBUList asnASNBUList = new AsnASNBUList();
        
        // Output order follows the collection's iteration order; an empty collection yields an
        // empty AsnASNBUList.
        for (TEASNBUPO bu : buList) {
            asnASNBUList.add(TEASNBUUtil.createAsnFromPo(bu));
        }
        
        return asnASNBUList;
    }
    
    /** 
     * 将内部接口的BU数据结构转换为PO
     * 
     * @param asnASNBU
     * @return
     */
    public static TEASNBUPO createPoFromAsn(AsnASNBU asnASNBU) {
        TEASNBUPO bu = new TEASNBUPO();

        // BigInteger.intValue keeps only the low 32 bits, so a buID or primaryLine outside int
        // range arrives changed rather than rejected.
        bu.setBuID(asnASNBU.buID.intValue());
        bu.setName(new String(asnASNBU.name));
        bu.setVersion(new String(asnASNBU.version));
        bu.setSwitchAddr(new String(asnASNBU.switchAddr));
        bu.setSpurLatchAddr(new String(asnASNBU.spurLatchAddr));
        bu.setTrunkLatchAddr(new String(asnASNBU.trunkLatchAddr));
        bu.setPrimaryLine(asnASNBU.primaryLine.intValue());
        bu.setMemo(new String(asnASNBU.memo));
        
        // 端口
        AsnASNBUPortList asnBUPortList = asnASNBU.asnBUPortList;
        // Children are added into the Sets that the new PO's getters return. Elements those Sets
        // consider equal end up as a single entry.
        Set<TEASNBUPortPO> buPortPOList = bu.getPortList();
        int size = asnBUPortList.size();
        for (int i = 0; i < size; i++) {
            // Each element is fetched by index and cast, so an element of any other type throws
            // ClassCastException and the conversion stops.
            AsnASNBUPort asnASNBUPort = (AsnASNBUPort)asnBUPortList.get(i);
            
            buPortPOList.add(TEASNBUPortUtil.createPoFromAsn(asnASNBUPort));
        }
        
        // 放大器
        AsnASNBUAmpList asnBUAmpList = asnASNBU.asnBUAmpList;
        Set<TEASNBUAmpPO> buAmpPOList = bu.getAmpList();
        int size1 = asnBUAmpList.size();
        for (int i = 0; i < size1; i++) {
            AsnASNBUAmp asnASNBUAmp = (AsnASNBUAmp)asnBUAmpList.get(i);
            
            buAmpPOList.add(TEASNBUAmpUtil.createPoFromAsn(asnASNBUAmp));
        }
        
        // 附加放大器
        AsnASNBUAddAmpList asnBUAddAmpList = asnASNBU.asnBUAddAmpList;
        Set<TEASNBUAddAmpPO> buAddAmpPOList = bu.getAddAmpList();
        int size2 = asnBUAddAmpList.size();
        for (int i = 0; i < size2; i++) {
            AsnASNBUAddAmp asnASNBUAddAmp = (AsnASNBUAddAmp)asnBUAddAmpList.get(i);

            buAddAmpPOList.add(TEASNBUAddAmpUtil.createPoFromAsn(asnASNBUAddAmp));
        }
        
        return bu;
    }
    
    /** 
     * 将内部接口的BU列表数据结构转换为PO列表，调用上面的函数实现
     * 
     * @param asnASNBUList
     * @return
     */
    public static List<TEASNBUPO> createPoListFromAsnList(AsnASNBUList asnASNBUList) {   
        // The list is pre-sized to the input size. Each element is cast to AsnASNBU, and the
        // output order matches the ASN list's iteration order.
        List<TEASNBUPO> buList = new ArrayList<TEASNBUPO>(asnASNBUList.size());
                                                     
        for (Object asnASNBU : asnASNBUList) {
            buList.add(TEASNBUUtil.createPoFromAsn((AsnASNBU)asnASNBU));
        }
        
        return buList;
    }
}
