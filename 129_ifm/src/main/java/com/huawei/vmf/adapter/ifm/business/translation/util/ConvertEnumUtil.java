/*
 * Translates between the integer enum values of the internal trunk, Ethernet, POS and port models
 * and the integer codes of an external interface, in both directions. The get methods each take
 * one internal value and return an external code, or take an external code and return the internal
 * constant. Unknown input gives null or a fixed default. The set methods write the internal value
 * for an external code onto an EthernetPort or EthernetIf, then add the names of the written
 * attributes to a collection the caller passes in, so the caller can tell what was set. The only
 * shared state is the static ethWorkMode table. The class initializer fills it, and getEthWorkMode
 * reads it. Every method is static and stateless apart from that table, so no call order is
 * needed.
 */
package com.huawei.vmf.adapter.ifm.business.translation.util;

import com.huawei.vmf.adapter.common.utilty.Pair;
import com.huawei.vmf.adapter.fservice.ifm.model.EthernetPort;
import com.huawei.vmf.adapter.fservice.ifm.model.PosPort;
import com.huawei.vmf.adapter.fservice.ifm.model.TrunkIf;
import com.huawei.vmf.adapter.fservice.ifm.model.ethernet.EthernetIf;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * 对外接口枚举值转换客户化类
 * 
 */
public class ConvertEnumUtil
{

    //10M半双工
    private final static int TEN_M_HALF_DUPLEX = 1;
    
    //10M全双工
    private final static int TEN_M_FULL_DUPLEX = 2;
    
    //100M半双工
    private final static int HUNDRED_M_HALF_DUPLEX = 3;
    
    //100M全双工
    private final static int HUNDRED_M_FULL_DUPLEX = 4;
    
    //1000M半双工
    private final static int THOUSAND_M_HALF_DUPLEX = 5;
    
    //1000M全双工
    private final static int THOUSAND_M_FULL_DUPLEX = 6;
    
    //10G全双工lan模式
    private final static int TEN_G_FULL_DUPLEX_LAN = 7;
    
    //10G全双工wan模式
    private final static int TEN_G_FULL_DUPLEX_WAN = 8;
    
    //自协商模式
    private final static int SELF_NEGOTIATE = 9;
    
    /**
     * Maps an internal (speed, duplex) pair to one of the external work-mode codes 1–6. A lookup
     * builds a new Pair, so it finds an entry only if Pair matches keys by their two values.
     */
    private static Map<Pair<Integer, Integer>, Integer> ethWorkMode 
        = new HashMap<Pair<Integer, Integer>, Integer>();
    
    /**
     * Runs once when the class is initialized, before any method can read the table. The shown
     * code never changes the table afterwards.
     */
    static 
    {
        // Only the six 10M/100M/1000M speed and duplex combinations are entered. Codes 7–9 for 10G
        // LAN, 10G WAN and auto-negotiation are decided in getEthWorkMode before the table is
        // consulted.
        ethWorkMode.put(new Pair<Integer, Integer>(
                EthernetPort.SPEED_ENUM.SPEED_ENUM_10_M, 
                EthernetPort.DUPLEX_ENUM.HALF), 
                TEN_M_HALF_DUPLEX);
        ethWorkMode.put(new Pair<Integer, Integer>(
                EthernetPort.SPEED_ENUM.SPEED_ENUM_10_M, 
                EthernetPort.DUPLEX_ENUM.FULL), 
                TEN_M_FULL_DUPLEX);
        ethWorkMode.put(new Pair<Integer, Integer>(
                EthernetPort.SPEED_ENUM.SPEED_ENUM_100_M, 
                EthernetPort.DUPLEX_ENUM.HALF), 
                HUNDRED_M_HALF_DUPLEX);
        ethWorkMode.put(new Pair<Integer, Integer>(
                EthernetPort.SPEED_ENUM.SPEED_ENUM_100_M, 
                EthernetPort.DUPLEX_ENUM.FULL), 
                HUNDRED_M_FULL_DUPLEX);
        ethWorkMode.put(new Pair<Integer, Integer>(
                EthernetPort.SPEED_ENUM.SPEED_ENUM_1000_M, 
                EthernetPort.DUPLEX_ENUM.HALF), 
                THOUSAND_M_HALF_DUPLEX);
        ethWorkMode.put(new Pair<Integer, Integer>(
                EthernetPort.SPEED_ENUM.SPEED_ENUM_1000_M, 
                EthernetPort.DUPLEX_ENUM.FULL), 
                THOUSAND_M_FULL_DUPLEX);
    }
    
    /**
     * 根据汇聚工作模式获取对外接口聚合类型
     * 
     * @param iWorkMode 汇聚工作模式
     * @return 对外接口聚合类型
     */
    public static Integer getAutoLAGType(Integer iWorkMode)
    {
        // A null work mode passes straight through as null, so an unset attribute stays unset in
        // the external view.
        if (null == iWorkMode)
        {
            return null;
        }
        
        // MANUAL gives 1, BACKUP gives 3 and STATIC gives 4. Code 2 is never produced.
        // getTrunkWorkMode turns 1, 3 and 4 back into these same work modes.
        if (TrunkIf.WORK_MODE_ENUM.MANUAL.equals(iWorkMode))
        {
            return 1;
        }
        else if (TrunkIf.WORK_MODE_ENUM.STATIC.equals(iWorkMode))
        {
            return 4;
        }
        else if (TrunkIf.WORK_MODE_ENUM.BACKUP.equals(iWorkMode))
        {
            return 3;
        }
        
        // Any other non-null work mode has no external aggregation type and yields null.
        return null;
    }
    
    /**
     * 获取对外接口Ethernet接口工作模式
     * 
     * @param pPort Ethernet接口对象
     * @return 工作模式
     */
    public static Integer getEthWorkMode(EthernetPort pPort)
    {
        // 1）	Ethernet接口自协商模式为Enabled
        Integer eNegotiate = pPort.getNegotiation();
        // pPort must not be null, because it is dereferenced without a check. A null or -1
        // negotiation value returns -1, which lies outside the 1–9 code range, so callers can tell
        // an unknown negotiation state apart from a real mode.
        if (null == eNegotiate || -1 == eNegotiate)
        {
            return -1;
        }
        
        // Enabled negotiation takes precedence: the port reports 9 whatever its speed, duplex or
        // transmission mode holds.
        if (EthernetPort.NEGOTIATION_ENUM.ENABLED.equals(eNegotiate))
        {
            return SELF_NEGOTIATE;
        }
        
        // 2）	Ethernet接口传输模式为LAN_MODE 10G全双工lan模式
        Integer eTransMode = pPort.getTransMode();
        Integer eSpeed = pPort.getSpeed();
        // Code 7 needs both LAN transmission mode and 10G speed. A LAN-mode port at any other
        // speed falls through to the table lookup below.
        if (EthernetPort.TRANS_MODE_ENUM.LAN_MODE.equals(eTransMode)
                && EthernetPort.SPEED_ENUM.SPEED_ENUM_10_G.equals(eSpeed))
        {
            return TEN_G_FULL_DUPLEX_LAN;
        }
        
        // 3）	Ethernet接口传输模式为WAN_MODE 10G全双工WAN模式
        if (EthernetPort.TRANS_MODE_ENUM.WAN_MODE.equals(eTransMode)
                && EthernetPort.SPEED_ENUM.SPEED_ENUM_10_G.equals(eSpeed))
        {
            return TEN_G_FULL_DUPLEX_WAN;
        }
        
        // 4）	以上三种都不是 其他
        Integer eDuplex = pPort.getDuplex();
        // The duplex is only read in this last step. For example, speed SPEED_ENUM_100_M with
        // duplex FULL finds the entry put in the initializer and returns 4, HUNDRED_M_FULL_DUPLEX.
        Integer eWorkMode = ethWorkMode.get(new Pair<Integer, Integer>(eSpeed, eDuplex));
        // A pair missing from the table falls back to 9, the auto-negotiation code. This covers a
        // null speed or duplex, a 10G speed with neither LAN nor WAN mode, and any speed the table
        // lacks.
        if (null == eWorkMode)
        {
            eWorkMode = SELF_NEGOTIATE;
        }
        return eWorkMode;
    }
    
    /**
     *将内部接口Loopback Mode转换为对外接口Loopback Mode
     * 
     * @param iLoopBackMode 内部对象Loopback Mode
     * @return 外部接口loopBack模式属性
     */
    public static Integer getQLoopbackMode(Integer iLoopBackMode)
    {
        // Null passes through as null rather than being treated as "no loopback".
        if (null == iLoopBackMode)
        {
            return null;
        }
            
        // REMOTE_LOOPBACK maps to 2 and LOCAL_LOOPBACK to 3, the inverse of getFLoopbackMode.
        if (Port.LOOPBACK_MODE_ENUM.REMOTE_LOOPBACK.equals(iLoopBackMode))
        {
            return 2;
        }
        else if (Port.LOOPBACK_MODE_ENUM.LOCAL_LOOPBACK.equals(iLoopBackMode))
        {
            return 3;
        }
        
        // Every other non-null loopback value collapses to 1. A round trip through
        // getFLoopbackMode therefore turns such a value into NO_LOOPBACK.
        return 1;
    }
    
    /**
     *将对外接口Loopback Mode转换为内部接口Loopback Mode
     * 
     * @param iLoopBack 外部Loopback Mode属性
     * @return 内部接口loopBack模式属性
     */
    public static Integer getFLoopbackMode(Integer iLoopBack)
    {
        if (null == iLoopBack)
        {
            return null;
        }
        
        // Switching on an Integer unboxes it, so the null check above is what stops a
        // NullPointerException here.
        switch (iLoopBack)
        {
            case 2:
            {
                return Port.LOOPBACK_MODE_ENUM.REMOTE_LOOPBACK;
            }
            case 3:
            {
                return Port.LOOPBACK_MODE_ENUM.LOCAL_LOOPBACK;
            }
            default:
            {
                break;
            }
        }
        
        // Any code other than 2 or 3 means no loopback. This includes 1 and out-of-range values
        // such as 0 or 99.
        return Port.LOOPBACK_MODE_ENUM.NO_LOOPBACK;
    }
    
    /**
     * 获取外部接口Port Mode
     * 
     * @param pPort Ethernet接口对象
     * @return 端口工作模式
     */
    public static Integer getPortMode(EthernetPort pPort)
    {
        // A non-null transmission mode takes priority. When it is set, the duplex is never
        // examined.
        Integer eTransMode = pPort.getTransMode();
        if (null != eTransMode)
        {
            if (EthernetPort.TRANS_MODE_ENUM.LAN_MODE.equals(eTransMode))
            {
                return 3;
            }
            if (EthernetPort.TRANS_MODE_ENUM.WAN_MODE.equals(eTransMode))
            {
                return 4;
            }
            // A transmission mode that is neither LAN nor WAN returns null right away, even if a
            // duplex value would have produced 1 or 2.
            return null;
        }
        
        // Only ports whose transmission mode is null get here. HALF gives 1 and FULL gives 2, so
        // the full code range 1–4 mirrors what setPortMode accepts.
        Integer eDuplex = pPort.getDuplex();
        if (EthernetPort.DUPLEX_ENUM.HALF.equals(eDuplex))
        {
            return 1;
        }
        if (EthernetPort.DUPLEX_ENUM.FULL.equals(eDuplex))
        {
            return 2;
        }

        return null;
    }
    
    /**
     * 根据外部负载均衡方式获取内部hashType
     * 
     * @param iLoadBalance 负载均衡方式
     * @return 接口负载分担算法
     */
    public static Integer getHashType(int iLoadBalance)
    {
        // External load-balance codes 2–8 are the exact inverse of getLoadBalanceMode. For
        // example, 6 selects SOURCEIP here, and SOURCEIP gives 6 there.
        switch (iLoadBalance)
        {
            case 2:
            {
                return TrunkIf.HASH_TYPE_ENUM.PACKET_ALL;
            }
            case 3:
            {
                return TrunkIf.HASH_TYPE_ENUM.SOURCEMAC;
            }
            case 4:
            {
                return TrunkIf.HASH_TYPE_ENUM.DESMAC;
            }
            case 5:
            {
                return TrunkIf.HASH_TYPE_ENUM.MAC;
            }
            case 6:
            {
                return TrunkIf.HASH_TYPE_ENUM.SOURCEIP;
            }
            case 7:
            {
                return TrunkIf.HASH_TYPE_ENUM.DESIP;
            }
            case 8:
            {
                return TrunkIf.HASH_TYPE_ENUM.IP;
            }
            // Code 1 and every value outside 2–8 has no hash type and returns null, which leaves
            // the choice to the caller.
            default:
            {
                return null;
            }
        }
    }
    
    /**
     * 获取介质类型
     * 
     * @param iType 内部lstport介质类型
     * @return 外部接口介质类型
     */
    public static Integer getMediumType(Integer iType)
    {
        if (null == iType)
        {
            return null;
        }
        
        // COPPER maps to 0 and FIBER to 1.
        if (Port.MEDIUM_TYPE_ENUM.COPPER.equals(iType))
        {
            return 0;
        }
        else if (Port.MEDIUM_TYPE_ENUM.FIBER.equals(iType))
        {
            return 1;
        }
        
        // Any other non-null medium type is reported as 0, the same as copper. Only null yields
        // null.
        return 0;
    }
    
    /**
     * 获取接口CRC类型
     * 
     * @param iCrc 内部接口CRC类型
     * @return 外部接口CRC类型
     */
    public static Integer getPosQCrc(Integer iCrc)
    {
        if (null == iCrc)
        {
            return null;
        }
        
        // CRC_ENUM_16 maps to 1 and CRC_ENUM_32 to 2, the inverse of getPosFCrc. Other values
        // yield null.
        if (PosPort.CRC_ENUM.CRC_ENUM_16.equals(iCrc))
        {
            return 1;
        }
        else if (PosPort.CRC_ENUM.CRC_ENUM_32.equals(iCrc))
        {
            return 2;
        }
        
        return null;
    }
    
    /**
     * 获取外部接口大小环时钟模式
     * 
     * @param iClock 内部接口大小环时钟模式
     * @return 外部接口大小环时钟模式
     */
    public static Integer getPosQClock(Integer iClock)
    {
        if (null == iClock)
        {
            return null;
        }
        
        // MASTER maps to 1 and SLAVE to 2, the inverse of getPosFClock.
        if (PosPort.CLOCK_ENUM.MASTER.equals(iClock))
        {
            return 1;
        }
        else if (PosPort.CLOCK_ENUM.SLAVE.equals(iClock))
        {
            return 2;
        }
        
        return null;
    }
    
    /**
     * 获取接口帧格式
     * 
     * @param iFormat 内部接口帧格式
     * @return 外部接口帧格式
     */
    public static Integer getPosQFrameFormat(Integer iFormat)
    {
        if (null == iFormat)
        {
            return null;
        }
        
        // SDH maps to 1 and SONET to 2, the inverse of getPosFFrameFormat.
        if (PosPort.FRAME_FORMAT_ENUM.SDH.equals(iFormat))
        {
            return 1;
        }
        else if (PosPort.FRAME_FORMAT_ENUM.SONET.equals(iFormat))
        {
            return 2;
        }
        
        return null;
    }
    
    /**
     * 获取外部接口扰码
     * 
     * @param iScramble 内部接口扰码
     * @return 外部接口扰码
     */
    public static Integer getPosQScramble(Integer iScramble)
    {
        if (null == iScramble)
        {
            return null;
        }
        
        // ENABLED maps to 1 and DISABLED to 2, the inverse of getPosFScramble.
        if (PosPort.SCRAMBLE_ENUM.ENABLED.equals(iScramble))
        {
            return 1;
        }
        else if (PosPort.SCRAMBLE_ENUM.DISABLED.equals(iScramble))
        {
            return 2;
        }
        
        return null;
    }

    /**
     * 获取外部接口大小环时钟模式
     * 
     * @param iClock 外部接口大小环时钟模式
     * @return 内部接口大小环时钟模式
     */
    public static Integer getPosFClock(int iClock)
    {
        // The parameter is a primitive int. A caller passing a null Integer fails on unboxing
        // before this switch runs. Codes other than 1 and 2 yield null.
        switch (iClock)
        {
            case 1:
            {
                return PosPort.CLOCK_ENUM.MASTER;
            }
            case 2:
            {
                return PosPort.CLOCK_ENUM.SLAVE;
            }
            default:
            {
                return null;
            }
        }
    }
    
    /**
     * 获取接口CRC类型
     * 
     * @param iCrc 外部接口CRC类型
     * @return 内部接口CRC类型
     */
    public static Integer getPosFCrc(int iCrc)
    {
        // Code 1 selects CRC_ENUM_16 and code 2 selects CRC_ENUM_32. Anything else yields null.
        switch (iCrc)
        {
            case 1:
            {
                return PosPort.CRC_ENUM.CRC_ENUM_16;
            }
            case 2:
            {
                return PosPort.CRC_ENUM.CRC_ENUM_32;
            }
            default:
            {
                return null;
            }
        }
    }
    
    /**
     * 获取接口帧格式
     * 
     * @param iSds 外部接口SDS变量
     * @return 内部接口帧格式
     */
    public static Integer getPosFFrameFormat(int iSds)
    {
        // Code 1 selects SDH and code 2 selects SONET. Anything else yields null.
        switch (iSds)
        {
            case 1:
            {
                return PosPort.FRAME_FORMAT_ENUM.SDH;
            }
            case 2:
            {
                return PosPort.FRAME_FORMAT_ENUM.SONET;
            }
            default:
            {
                return null;
            }
        }
    }
    
    /**
     * 获取外部接口扰码
     * 
     * @param iScramble 外部接口扰码
     * @return 内部接口扰码
     */
    public static Integer getPosFScramble(int iScramble)
    {
        // Code 1 selects ENABLED and code 2 selects DISABLED. Anything else yields null.
        switch (iScramble)
        {
            case 1:
            {
                return PosPort.SCRAMBLE_ENUM.ENABLED;
            }
            case 2:
            {
                return PosPort.SCRAMBLE_ENUM.DISABLED;
            }
            default:
            {
                return null;
            }
        }
        
    }
    
    /**
     * 获取对外接口是否支持抢占式优先级
     * 
     * @param bSupportPrmpt 内部抢占式优先级
     * @return 外部抢占式优先级
     */
    public static Integer getQSupportPrmpt(Boolean bSupportPrmpt)
    {
        // Boolean.TRUE.equals and Boolean.FALSE.equals both accept null, so a null flag skips both
        // branches and returns null instead of throwing.
        if (Boolean.TRUE.equals(bSupportPrmpt))
        {
            return 1;
        }
        else if (Boolean.FALSE.equals(bSupportPrmpt))
        {
            return 2;
        }
        
        return null;
    }
    
    /**
     * 支持抢占式优先级
     * 
     * @param iSupportPrmpt 外部抢占式优先级
     * @return 内部接口是否支持抢占式优先级
     */
    public static Boolean getFSupportPrmpt(int iSupportPrmpt)
    {
        // Only 1 means true. Code 2, 0 and every other value become FALSE, so this is not a strict
        // inverse of getQSupportPrmpt, which can also return null.
        switch (iSupportPrmpt)
        {
            case 1:
            {
                return Boolean.TRUE;
            }
            default:
            {
                return Boolean.FALSE;
            }
        }
    }
    
    /**
     * 内部汇聚接口工作模式
     * 
     * @param iLACPType 聚合类型
     * @return 汇聚工作模式
     */
    public static Integer getTrunkWorkMode(int iLACPType)
    {
        // Codes 1, 4 and 3 reverse the mapping in getAutoLAGType. Code 2 and any other value yield
        // null.
        switch (iLACPType)
        {
            case 1:
            {
                return TrunkIf.WORK_MODE_ENUM.MANUAL;
            }
            case 4:
            {
                return TrunkIf.WORK_MODE_ENUM.STATIC;
            }
            case 3:
            {
                return TrunkIf.WORK_MODE_ENUM.BACKUP;
            }
            default:
            {
                return null;
            }
        }
    }
    
    /**
     * 设置Ethernet接口工作模式时，修改接口属性
     * 
     * @param pEthernetPort Ethernet接口对象
     * @param iWorkMode 模式
     * @param lstEthPortChg 返回改变接口集合
     */
    public static void setEthWorkMode(EthernetPort pEthernetPort, 
            int iWorkMode, Collection<String> lstEthPortChg)
    {
        // A null port leaves the change collection untouched. lstEthPortChg itself is not checked,
        // so it must be non-null whenever a recognised mode is given.
        if (null == pEthernetPort)
        {
            return;
        }
        
        // The case labels are the work-mode constants 1–9, the same codes getEthWorkMode returns,
        // so reading a mode and writing it back chooses the matching branch.
        switch (iWorkMode)
        {
            case TEN_M_HALF_DUPLEX:
            {
                // Modes 1–6 write both speed and duplex and record both names. For example, mode 4
                // sets SPEED_ENUM_100_M and FULL and adds "speed" and "duplex".
                pEthernetPort.setSpeed(EthernetPort.SPEED_ENUM.SPEED_ENUM_10_M);
                pEthernetPort.setDuplex(EthernetPort.DUPLEX_ENUM.HALF);
                // Names are added with add, so a List reused across several calls can hold the
                // same name more than once, while a Set keeps one copy.
                lstEthPortChg.add("speed");
                lstEthPortChg.add("duplex");
                break;
            }
            case TEN_M_FULL_DUPLEX:
            {
                pEthernetPort.setSpeed(EthernetPort.SPEED_ENUM.SPEED_ENUM_10_M);
                pEthernetPort.setDuplex(EthernetPort.DUPLEX_ENUM.FULL);
                lstEthPortChg.add("speed");
                lstEthPortChg.add("duplex");
                break;
            }
            case HUNDRED_M_HALF_DUPLEX:
            {
                pEthernetPort.setSpeed(EthernetPort.SPEED_ENUM.SPEED_ENUM_100_M);
                pEthernetPort.setDuplex(EthernetPort.DUPLEX_ENUM.HALF);
                lstEthPortChg.add("speed");
                lstEthPortChg.add("duplex");
                break;
            }
            case HUNDRED_M_FULL_DUPLEX:
            {
                pEthernetPort.setSpeed(EthernetPort.SPEED_ENUM.SPEED_ENUM_100_M);
                pEthernetPort.setDuplex(EthernetPort.DUPLEX_ENUM.FULL);
                lstEthPortChg.add("speed");
                lstEthPortChg.add("duplex");
                break;
            }
            case THOUSAND_M_HALF_DUPLEX:
            {
                pEthernetPort.setSpeed(EthernetPort.SPEED_ENUM.SPEED_ENUM_1000_M);
                pEthernetPort.setDuplex(EthernetPort.DUPLEX_ENUM.HALF);
                lstEthPortChg.add("speed");
                lstEthPortChg.add("duplex");
                break;
            }
            case THOUSAND_M_FULL_DUPLEX:
            {
                pEthernetPort.setSpeed(EthernetPort.SPEED_ENUM.SPEED_ENUM_1000_M);
                pEthernetPort.setDuplex(EthernetPort.DUPLEX_ENUM.FULL);
                lstEthPortChg.add("speed");
                lstEthPortChg.add("duplex");
                break;
            }
            // The 10G modes set only the transmission mode. Speed and duplex stay as they were on
            // the port object.
            case TEN_G_FULL_DUPLEX_LAN:
            {
                pEthernetPort.setTransMode(EthernetPort.TRANS_MODE_ENUM.LAN_MODE);
                lstEthPortChg.add("transMode");
                break;
                
            }
            case TEN_G_FULL_DUPLEX_WAN:
            {
                pEthernetPort.setTransMode(EthernetPort.TRANS_MODE_ENUM.WAN_MODE);
                lstEthPortChg.add("transMode");
                break;
                
            }
            // Auto-negotiation only turns negotiation on. It never sets negotiation to disabled
            // for the fixed modes above.
            case SELF_NEGOTIATE:
            {
                pEthernetPort.setNegotiation(EthernetPort.NEGOTIATION_ENUM.ENABLED);
                lstEthPortChg.add("negotiation");
                break;
            }
            // An unknown mode changes nothing and adds no names.
            default:
            {
                break;
            }
        }
        
    }
    
    /**
     * 设置Port Mode时，修改接口属性
     * 
     * @param pEthernetPort Ethernet接口对象
     * @param iPortMode 端口工作模式
     * @param lstEthPortChg 返回已修改接口属性
     */
    public static void setPortMode(EthernetPort pEthernetPort, 
            int iPortMode, Collection<String> lstEthPortChg)
    {
        if (null == pEthernetPort)
        {
            return;
        }
        
        // The codes are the inverse of getPortMode: 1 gives HALF, 2 gives FULL, 3 gives LAN mode
        // and 4 gives WAN mode. Each case records the one attribute it wrote.
        switch (iPortMode)
        {
            case 1:
            {
                pEthernetPort.setDuplex(EthernetPort.DUPLEX_ENUM.HALF);
                lstEthPortChg.add("duplex");
                break;
            }
            case 2:
            {
                pEthernetPort.setDuplex(EthernetPort.DUPLEX_ENUM.FULL);
                lstEthPortChg.add("duplex");
                break;
            }
            case 3:
            {
                pEthernetPort.setTransMode(EthernetPort.TRANS_MODE_ENUM.LAN_MODE);
                lstEthPortChg.add("transMode");
                break;
                
            }
            case 4:
            {
                pEthernetPort.setTransMode(EthernetPort.TRANS_MODE_ENUM.WAN_MODE);
                lstEthPortChg.add("transMode");
                break;
                
            }
            // Any other port mode leaves the port and the collection unchanged.
            default:
            {
                break;
            }
        }
        
    }
    
    /**
     * 设置Ethernet接口工作模式时，修改接口属性
     * 双工与当前接口属性一致的，不下发
     * 
     * @param pEthernetPort Ethernet接口对象
     * @param pPort 当前接口属性
     * @param iWorkMode 模式
     * @param lstEthPortChg 返回改变接口集合
     * @param objOcProxy 不为空时不修改双工
     */
    public static void setEthWorkMode(EthernetPort pEthernetPort,
            Port pPort,
            int iWorkMode,
            Collection<String> lstEthPortChg,
            Object objOcProxy)
    {
        // Same null handling as the three-argument form. pPort is only dereferenced in the duplex
        // checks below.
        if (null == pEthernetPort)
        {
            return;
        }
        
        switch (iWorkMode)
        {
            case TEN_M_HALF_DUPLEX:
            {
                pEthernetPort.setSpeed(EthernetPort.SPEED_ENUM.SPEED_ENUM_10_M);
                lstEthPortChg.add("speed");
                // Speed is always written for modes 1–6. Duplex is written only when objOcProxy is
                // null and the current port's duplex is not the literal "half". Because &&
                // short-circuits, pPort may be null when objOcProxy is non-null.
                if (null == objOcProxy && !"half".equals(pPort.getDuplex()))
                {
                    pEthernetPort.setDuplex(EthernetPort.DUPLEX_ENUM.HALF);
                    lstEthPortChg.add("duplex");
                }
                break;
            }
            case TEN_M_FULL_DUPLEX:
            {
                pEthernetPort.setSpeed(EthernetPort.SPEED_ENUM.SPEED_ENUM_10_M);
                lstEthPortChg.add("speed");
                // Same rule as above with "full". If the current duplex already reads "full", only
                // "speed" is recorded.
                if (null == objOcProxy && !"full".equals(pPort.getDuplex()))
                {
                    pEthernetPort.setDuplex(EthernetPort.DUPLEX_ENUM.FULL);
                    lstEthPortChg.add("duplex");
                }
                break;
            }
            case HUNDRED_M_HALF_DUPLEX:
            {
                pEthernetPort.setSpeed(EthernetPort.SPEED_ENUM.SPEED_ENUM_100_M);
                lstEthPortChg.add("speed");
                if (null == objOcProxy && !"half".equals(pPort.getDuplex()))
                {
                    pEthernetPort.setDuplex(EthernetPort.DUPLEX_ENUM.HALF);
                    lstEthPortChg.add("duplex");
                }
                break;
            }
            case HUNDRED_M_FULL_DUPLEX:
            {
                pEthernetPort.setSpeed(EthernetPort.SPEED_ENUM.SPEED_ENUM_100_M);
                lstEthPortChg.add("speed");
                if (null == objOcProxy && !"full".equals(pPort.getDuplex()))
                {
                    pEthernetPort.setDuplex(EthernetPort.DUPLEX_ENUM.FULL);
                    lstEthPortChg.add("duplex");
                }
                break;
            }
            case THOUSAND_M_HALF_DUPLEX:
            {
                pEthernetPort.setSpeed(EthernetPort.SPEED_ENUM.SPEED_ENUM_1000_M);
                lstEthPortChg.add("speed");
                if (null == objOcProxy && !"half".equals(pPort.getDuplex()))
                {
                    pEthernetPort.setDuplex(EthernetPort.DUPLEX_ENUM.HALF);
                    lstEthPortChg.add("duplex");
                }
                break;
            }
            case THOUSAND_M_FULL_DUPLEX:
            {
                pEthernetPort.setSpeed(EthernetPort.SPEED_ENUM.SPEED_ENUM_1000_M);
                lstEthPortChg.add("speed");
                if (null == objOcProxy && !"full".equals(pPort.getDuplex()))
                {
                    pEthernetPort.setDuplex(EthernetPort.DUPLEX_ENUM.FULL);
                    lstEthPortChg.add("duplex");
                }
                break;
            }
            // The 10G and auto-negotiation cases ignore pPort and objOcProxy and behave exactly as
            // in the three-argument overload.
            case TEN_G_FULL_DUPLEX_LAN:
            {
                pEthernetPort.setTransMode(EthernetPort.TRANS_MODE_ENUM.LAN_MODE);
                lstEthPortChg.add("transMode");
                break;
           
            }
            case TEN_G_FULL_DUPLEX_WAN:
            {
                pEthernetPort.setTransMode(EthernetPort.TRANS_MODE_ENUM.WAN_MODE);
                lstEthPortChg.add("transMode");
                break;
                
            }
            case SELF_NEGOTIATE:
            {
                pEthernetPort.setNegotiation(EthernetPort.NEGOTIATION_ENUM.ENABLED);
                lstEthPortChg.add("negotiation");
                break;
            }
            default:
            {
                break;
            }
        }
        
    }
    
    /**
     * 设置Port Mode时，修改接口属性
     * 当双工不需要设置时，不设置，减少无用下发
     * 
     * @param pEthernetPort Ethernet接口对象
     * @param pPort 当前接口属性
     * @param iPortMode 端口工作模式
     * @param lstEthPortChg 返回已修改接口属性
     */
    public static void setPortMode(EthernetPort pEthernetPort,
            Port pPort,
            int iPortMode,
            Collection<String> lstEthPortChg)
    {
        if (null == pEthernetPort)
        {
            return;
        }
        
        // Port modes 1 and 2 consult pPort, so it must be non-null for them. Modes 3 and 4 never
        // read it.
        switch (iPortMode)
        {
            case 1:
            {
                // The duplex is skipped when the current port already reports "half". In that case
                // nothing is added to the collection for this call.
                if (!"half".equals(pPort.getDuplex()))
                {
                    pEthernetPort.setDuplex(EthernetPort.DUPLEX_ENUM.HALF);
                    lstEthPortChg.add("duplex");
                }
                
                break;
            }
            case 2:
            {
                if (!"full".equals(pPort.getDuplex()))
                {
                    pEthernetPort.setDuplex(EthernetPort.DUPLEX_ENUM.FULL);
                    lstEthPortChg.add("duplex");
                }
                
                break;
            }
            // Transmission mode is written unconditionally, with no comparison against the current
            // port.
            case 3:
            {
                pEthernetPort.setTransMode(EthernetPort.TRANS_MODE_ENUM.LAN_MODE);
                lstEthPortChg.add("transMode");
                break;
                
            }
            case 4:
            {
                pEthernetPort.setTransMode(EthernetPort.TRANS_MODE_ENUM.WAN_MODE);
                lstEthPortChg.add("transMode");
                break;
                
            }
            default:
            {
                break;
            }
        }
        
    }
    
    /**
     * 设置接口的链路类型，返回修改接口集合
     * 
     * @param pEthernetPort Ethernet接口类型
     * @param iLinkType 链路类型
     * @param lstEthIfChg 修改接口集合
     */
    public static void setLinkType(EthernetIf pEthernetPort, 
            int iLinkType, 
            Collection<String> lstEthIfChg)
    {
        // A null interface returns before the collection is touched. Otherwise the collection must
        // be non-null for codes 1–4.
        if (null == pEthernetPort)
        {
            return;
        }
        
        // Code 1 gives TRUNK, 2 gives ACCESS, 3 gives HYBRID and 4 gives DOT1QTUNNEL, the inverse
        // of getEthLinkType. Other codes leave the link type as it was.
        switch (iLinkType)
        {
            case 1:
            {
                pEthernetPort.setLinkType(EthernetIf.LINK_TYPE_ENUM.TRUNK);
                lstEthIfChg.add("linkType");
                break;
             
            }
            case 2:
            {
                pEthernetPort.setLinkType(EthernetIf.LINK_TYPE_ENUM.ACCESS);
                lstEthIfChg.add("linkType");
                break;
                
            }
            case 3:
            {
                pEthernetPort.setLinkType(EthernetIf.LINK_TYPE_ENUM.HYBRID);
                lstEthIfChg.add("linkType");
                break;
                
            }
            case 4:
            {
                pEthernetPort.setLinkType(EthernetIf.LINK_TYPE_ENUM.DOT1QTUNNEL);
                lstEthIfChg.add("linkType");
                break;
            }
            default:
            {
                break;
            }
        }
         
    }
    
    /**
     * 获取外部接口的链路类型
     * 
     * @param pEthernetPort Ethernet接口对象
     * @return 接口端口类型
     */
    public static Integer getEthLinkType(EthernetIf pEthernetPort)
    {
        // Unlike setLinkType, there is no null guard on the interface, so pEthernetPort must not
        // be null.
        if (null == pEthernetPort.getLinkType())
        {
            return null;
        }
        
        Integer iLinkType = pEthernetPort.getLinkType();
        if (null != iLinkType)
        {
            // ACCESS gives 2, HYBRID gives 3, TRUNK gives 1 and DOT1QTUNNEL gives 4. A link type
            // outside these four falls through to null.
            if (EthernetIf.LINK_TYPE_ENUM.ACCESS.equals(iLinkType))
            {
                return 2;
            }
            if (EthernetIf.LINK_TYPE_ENUM.HYBRID.equals(iLinkType))
            {
                return 3;
            }
            if (EthernetIf.LINK_TYPE_ENUM.TRUNK.equals(iLinkType))
            {
                return 1;
            }
            if (EthernetIf.LINK_TYPE_ENUM.DOT1QTUNNEL.equals(iLinkType))
            {
                return 4;
            }  
        }
        
        return null;
    }
    
    /**
     * 获取外部接口超时类型属性
     * 
     * @param iRcvTimeoutType 内部接口超时类型属性
     * @return 对外接口超时类型属性
     */
    public static Integer getLacpTimeout(Integer iRcvTimeoutType)
    {
        if (null == iRcvTimeoutType)
        {
            return null;
        }
        
        // FAST maps to 1 and SLOW to 2, the inverse of getRcvTimeoutType. Other values yield null.
        if (TrunkIf.RCV_TIMEOUT_TYPE_ENUM.FAST.equals(iRcvTimeoutType))
        {
            return 1;
        }
        else if (TrunkIf.RCV_TIMEOUT_TYPE_ENUM.SLOW.equals(iRcvTimeoutType))
        {
            return 2;
        }
        
        return null;
    }
    
    /**
     * 获取外部接口负载均衡方式
     * 
     * @param iHashType 内部负载分担算法
     * @return 外部负载均衡方式
     */
    public static Integer getLoadBalanceMode(Integer iHashType)
    {
        if (null == iHashType)
        {
            return null;
        }
        
        // This is the reverse of getHashType. For example, DESMAC gives 4, and getHashType(4)
        // gives DESMAC again. A hash type outside these seven yields null.
        if (TrunkIf.HASH_TYPE_ENUM.IP.equals(iHashType))
        {
            return 8;
        }
        else if (TrunkIf.HASH_TYPE_ENUM.MAC.equals(iHashType))
        {
            return 5;
        }
        else if (TrunkIf.HASH_TYPE_ENUM.PACKET_ALL.equals(iHashType))
        {
            return 2;
        }
        else if (TrunkIf.HASH_TYPE_ENUM.DESIP.equals(iHashType))
        {
            return 7;
        }
        else if (TrunkIf.HASH_TYPE_ENUM.DESMAC.equals(iHashType))
        {
            return 4;
        }
        else if (TrunkIf.HASH_TYPE_ENUM.SOURCEIP.equals(iHashType))
        {
            return 6;
        }
        else if (TrunkIf.HASH_TYPE_ENUM.SOURCEMAC.equals(iHashType))
        {
            return 3;
        }
        
        return null;
    }
    
    /**
     * 获取对外接口超时类型属性
     * 
     * @param iLacpTimeout 对外接口超时类型属性
     * @return 内部接口超时类型属性
     */
    public static Integer getRcvTimeoutType(int iLacpTimeout)
    {
        // Code 1 selects FAST and code 2 selects SLOW. Any other code yields null.
        switch (iLacpTimeout)
        {
            case 1:
            {
                return TrunkIf.RCV_TIMEOUT_TYPE_ENUM.FAST;
            }
            case 2:
            {
                return TrunkIf.RCV_TIMEOUT_TYPE_ENUM.SLOW;
            }
            default:
            {
                return null;
            }
        }
        
    }
    
    /**
     * 获取内部接口基准
     * 
     * @param selectPortSTD 对外接口基准
     * @return 内部接口基准
     */
    public static Integer getSelectPortSTD(int selectPortSTD)
    {
        // Code 0 and every unrecognised code give PRORITY. Only 1 selects SPEED, so this method
        // never returns null.
        switch (selectPortSTD)
        {
            case 0:
            {
                return TrunkIf.SELECT_PORT_STD_ENUM.PRORITY;
            }
            case 1:
            {
                return TrunkIf.SELECT_PORT_STD_ENUM.SPEED;
            }
            default:
            {
                return TrunkIf.SELECT_PORT_STD_ENUM.PRORITY;
            }
        }
    }
    
    /**
     * 获取对外接口基准
     * 
     * @param selectPortSTD 内部接口基准
     * @return 对外接口基准 
     */
    public static Integer getSelectPortSTD4NBI(int selectPortSTD)
    {
        // Input 0 gives the external SPEED constant. Input 1 and any other value give the external
        // PRORITY constant, so this method never returns null.
        switch (selectPortSTD)
        {
            case 0:
            {
                return TrunkIf.NBI_SELECT_PORT_STD_ENUM.SPEED;
            }
            case 1:
            {
                return TrunkIf.NBI_SELECT_PORT_STD_ENUM.PRORITY;
            }
            default:
            {
                return TrunkIf.NBI_SELECT_PORT_STD_ENUM.PRORITY;
            }
            
        }
    }
}
