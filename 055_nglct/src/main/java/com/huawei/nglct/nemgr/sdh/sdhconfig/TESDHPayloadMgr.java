/*
 * Validates SDH payload cross-connects for one network element and keeps a record of which
 * timeslots they use. checkTTPValid looks up the board and port of a termination point in the
 * database and checks its VC4 number against the line port's capacity. isDisconflictEx compares
 * the sink timeslots of two cross-connects and returns a nonzero code when they overlap.
 * updateSDHXCTTPInfo sorts the source and sink termination points of a batch into PPI and
 * VC4-level lists and passes them to the shared TESDHTTPUsedInfoMgr singleton, which adds or
 * removes the used-timeslot records. The int results use 0 for valid or no conflict. The methods
 * are static and keep no instance state.
 */
package com.huawei.nglct.nemgr.sdh.sdhconfig;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.CommonDaoService;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.model.TESDHTTPUsedInfoMgr;
import com.huawei.nglct.nelist.model.TESDHTs;
import com.huawei.nglct.nelist.model.TESDHXCTTp;
import com.huawei.nglct.po.TECircuitPack;
import com.huawei.nglct.po.TEPortPO;
import com.huawei.nglct.util.device.port.TEPortUtil;

import java.util.ArrayList;
import java.util.List;

/**
 *负荷交叉关联管理
 *
 */
public class TESDHPayloadMgr
{
    

    // 交叉标志位
    private static int XCFLAGBIT_PGXC_PROTECT = 1;
    
    private static int XCFLAGBIT_SNCMPXC = 2;
    
    private static int XCFLAGBIT_SNCXC_PP = 3;
    
    private static int XCFLAGBIT_EXTRA_SUPPORT = 4;
    
    /**
     * Level code for a single VC4. isDisconflictEx reads any higher level as a run of consecutive
     * VC4s: level minus this value is the number of extra VC4s after the first. updateSDHXCTTPInfo
     * sets multi-VC4 levels to this value.
     */
    private static int IL_SDH_VC4 = 4865;
    
    public TESDHPayloadMgr()
    {
    }
    
    /**
     * <pre>
     * 功能:
     * 		检测sdh端口ttp是否有效
     * 输入：
     * 		neID 网元ID, xcTTp 交叉TTP
     * 返回：
     * 		0表示有效，其他为错误码
     * 其他说明：
     * </pre>
     */
    public static int checkTTPValid(final int neID,
            final TESDHXCTTp xcTTp)
    {
        int slotID = xcTTp.getSlotID();
        int portID = xcTTp.getPortID();
        
        //单板不存在
        TECircuitPack pCP = new TECircuitPack(neID, slotID);
        // The board must exist before the port lookup is tried, so a missing slot gives the first
        // error code even if the port record is also absent.
        pCP = (TECircuitPack) CommonDaoService.getById(TECircuitPack.class, pCP);
        if (pCP == null)
        {
            return 1090594139;
        }
        
        // The port is looked up by NE, slot and port together, and its absence has its own code.
        TEPortPO pPort = new TEPortPO(neID, slotID, portID);
        pPort = (TEPortPO) CommonDaoService.getById(TEPortPO.class, pPort);
        if (pPort == null)
        {
            return 1090596477;
        }
        
        //判断传入的ts是否在线路端口能传入的范围内
        if (TEPortUtil.isLinePort(pPort)
                && (xcTTp.getTs().m_usVC4 > pPort.getFBCount(43) || xcTTp.getTs().m_usVC4 <= 0))
        {
            // Only line ports are range-checked, and their VC4 number must lie in
            // 1..getFBCount(43). For example, with a count of 16, VC4 0 or 17 returns this code
            // and 16 passes. Other port types skip the check.
            return 1090596478;
        }
        
        return 0;
    }
    
    /**
     * <pre>
     * 功能:
     * 		该交叉源是否被MSP保护
     * 输入：
     * 		
     * 返回：
     * 		
     * 其他说明：
     * </pre>
     * @param pNE
     * @param sdhTTP
     * @return  0表示都保护
     */
    public static int isXcFullProtectedByMsp(TENE pNE,
            TESDHXCTTp sdhTTP)
    {
        // TODO msp组
        int errCode = 0;
        return errCode;
    }
    
    /**
     * <pre>
     * 功能:
     * 		判断是否存在 选路保护/入向保护时是否存在预留交叉（正向）
     * 输入：
     * 		
     * 返回：
     * 		
     * 其他说明：
     * </pre>
     * @param pNE
     * @param singleXC
     */
    public static int ifHaveExtraXC(TENE pNE,
            com.huawei.nglct.nemgr.sdh.sdhconfig.po.TESDHSingleXC singleXC)
    {
        int errCode = 0;
        
        if (singleXC.getXcflag() != XCFLAGBIT_PGXC_PROTECT
                && singleXC.getXcflag() != XCFLAGBIT_EXTRA_SUPPORT)
        {
            return errCode;
        }
        
        return errCode;
    }
    
    /**
     * <pre>
     * 功能:
     * 		判断是否两个交叉关联冲突
     * 输入：
     * 		
     * 返回：
     * 		
     * 其他说明：
     * </pre>
     * @param originXC
     * @param singleXC
     */
    public static int isDisconflictEx(com.huawei.nglct.nemgr.sdh.sdhconfig.po.TESDHSingleXC originXC,
            com.huawei.nglct.nemgr.sdh.sdhconfig.po.TESDHSingleXC singleXC)
    {
        int errCode = 0;
        
        TESDHXCTTp originSnkTTp = originXC.getSnkTTp();
        TESDHXCTTp singleSnkTTp = singleXC.getSnkTTp();
        // 当前原交叉为 vc4合并的下路交叉
        if (originSnkTTp.getLevel() > IL_SDH_VC4)
        {
            // The original sink spans several VC4s, so every VC4 number it occupies is collected,
            // from its first VC4 up to first plus (level − IL_SDH_VC4).
            List<Integer> originVcNoList = new ArrayList<Integer>();
            int bgnTTPVC4No = originSnkTTp.getTs().m_usVC4;
            int endTTpVC4No = bgnTTPVC4No + originSnkTTp.getLevel()
                    - IL_SDH_VC4;
            for (; bgnTTPVC4No <= endTTpVC4No; bgnTTPVC4No++)
            {
                originVcNoList.add(bgnTTPVC4No);
            }
            
            // The new sink's VC4 run is walked the same way, and the first shared VC4 ends the
            // check with a conflict. For example, an original at VC4 5 with level IL_SDH_VC4+3
            // covers 5..8, and a new sink at 7 with level IL_SDH_VC4+1 covers 7..8 and hits 7. If
            // the new level is below IL_SDH_VC4, the end comes before the start and no VC4 is
            // checked.
            bgnTTPVC4No = singleSnkTTp.getTs().m_usVC4;
            endTTpVC4No = bgnTTPVC4No + singleSnkTTp.getLevel() - IL_SDH_VC4;
            for (; bgnTTPVC4No <= endTTpVC4No; bgnTTPVC4No++)
            {
                if (originVcNoList.contains(((Integer) bgnTTPVC4No)))
                {
                    return 1090594069;
                }
            }
        }
        else
        {
            // The original is at VC4 level or lower, so only a sink in the same VC4 can conflict.
            // Different VC4 numbers fall through to 0.
            TESDHTs originSnkTs = originSnkTTp.getTs();
            TESDHTs singleSnkTs = singleSnkTTp.getTs();
            // 若源交叉与目的交叉在同一VC4中
            if (originSnkTs.m_usVC4 == singleSnkTs.m_usVC4)
            {
                // 若源交叉为 tug2及以下，目的交叉为整个vc4原交叉存在,则冲突
                if ((0 == originSnkTs.m_ucTug3 && 0 == singleSnkTs.m_ucTug3)
                        || (0 == originSnkTs.m_ucTug3 && singleSnkTs.m_ucTug3 != 0))
                {
                    // Together the two alternatives amount to originSnkTs.m_ucTug3 == 0, so the
                    // new sink conflicts whatever its own TUG-3 number.
                    return 1090594069;
                }
                // 若源交叉与目的Tug3号相同 则确认tug2级别
                else if ((0 != originSnkTs.m_ucTug3)
                        && (originSnkTs.m_ucTug3 == singleSnkTs.m_ucTug3)
                        && (0 == originSnkTs.m_ucTug2)
                        && ((singleSnkTs.m_ucTug2) != 0))
                {
                    // A conflict needs the same nonzero TUG-3, TUG-2 0 on the original and a
                    // nonzero TUG-2 on the new sink. Different TUG-3s, or two nonzero TUG-2s,
                    // return 0.
                    return 1090594069;
                }
            }
        }
        return errCode;
    }
    
    /**
     * <pre>
     * 功能:
     * 		修改TTP信息表中相应port的已用vc信息。 会进行分条处理
     * 输入：
     * 		
     * 返回：
     * 		
     * 其他说明：
     * </pre>
     * @param xcList
     * @param isAdd true：添加，false：删除
     */
    public static void updateSDHXCTTPInfo(int neID,
            List<com.huawei.nglct.nemgr.sdh.sdhconfig.po.TESDHSingleXC> xcList, boolean isAdd)
    {
        // There are four buckets: source and sink, each split into type 1 (PPI) and the rest,
        // which are tracked at VC4 level. Each bucket goes to its own update call once the loop
        // ends.
        List<TESDHXCTTp> srcPPITTPList = new ArrayList<TESDHXCTTp>();
        List<TESDHXCTTp> snkPPITTPList = new ArrayList<TESDHXCTTp>();
        List<TESDHXCTTp> srcSPITTPList = new ArrayList<TESDHXCTTp>();
        List<TESDHXCTTp> snkSPITTPList = new ArrayList<TESDHXCTTp>();
        TESDHTTPUsedInfoMgr mgrInstance = TESDHTTPUsedInfoMgr.getInstance();
        
        try
        {
            com.huawei.nglct.nemgr.sdh.sdhconfig.po.TESDHSingleXC sdhXC;
            TESDHXCTTp sdhXCTTP;
            TESDHXCTTp tmpTTP;
            int vc4Num = 0;
            int srcVC4 = 0;
            int size = xcList.size();
            for (int index = 0; index < size; index++)
            {
                sdhXC = xcList.get(index);
                
                sdhXCTTP = sdhXC.getSrcTTp();
                if (1 == sdhXC.srcTtpType)
                {
                    srcPPITTPList.add(sdhXCTTP);
                }
                else
                {
                    // For non-PPI points the used-info manager gives how many VC4s the level
                    // occupies. Above one, the level is set to IL_SDH_VC4 and m_usVC4 is stepped
                    // up from its first value, with one list add per step. For example, first VC4
                    // 3 and vc4Num 4 set m_usVC4 to 3, 4, 5 and 6 in turn, with four adds.
                    vc4Num = mgrInstance.getUsedVC4Number(sdhXCTTP.m_TTpLevel);
                    if (vc4Num > 1)
                    {
                        tmpTTP = sdhXCTTP;
                        tmpTTP.m_TTpLevel = TESDHPayloadMgr.IL_SDH_VC4;
                        srcVC4 = tmpTTP.m_Ts.m_usVC4;
                        for (int i = 0; i < vc4Num; i++)
                        {
                            tmpTTP.m_Ts.m_usVC4 = srcVC4 + i;
                            srcSPITTPList.add(tmpTTP);
                        }
                    }
                    else
                    {
                        
                        srcSPITTPList.add(sdhXCTTP);
                    }
                }
                // The sink termination point goes through the same PPI/VC4 split as the source.
                sdhXCTTP = sdhXC.getSnkTTp();
                if (1 == sdhXC.srcTtpType)
                {
                    snkPPITTPList.add(sdhXCTTP);
                }
                else
                {
                    vc4Num = mgrInstance.getUsedVC4Number(sdhXCTTP.m_TTpLevel);
                    if (vc4Num > 1)
                    {
                        tmpTTP = sdhXCTTP;
                        tmpTTP.m_TTpLevel = TESDHPayloadMgr.IL_SDH_VC4;
                        
                        srcVC4 = tmpTTP.m_Ts.m_usVC4;
                        for (int i = 0; i < vc4Num; i++)
                        {
                            tmpTTP.m_Ts.m_usVC4 = srcVC4 + i;
                            snkSPITTPList.add(tmpTTP);
                        }
                    }
                    else
                    {
                        snkSPITTPList.add(sdhXCTTP);
                    }
                }
            }
            // The updates run only after the whole batch is split. The third argument marks source
            // (true) or sink (false), and isAdd chooses between adding and removing the used
            // records.
            mgrInstance.updatePPIUsedInfo(neID, srcPPITTPList, true, isAdd);
            mgrInstance.updatePPIUsedInfo(neID, snkPPITTPList, false, isAdd);
            mgrInstance.updateVC4TTPUsedInfo(neID, srcSPITTPList, true, isAdd);
            mgrInstance.updateVC4TTPUsedInfo(neID, snkSPITTPList, false, isAdd);
        }
        catch (Exception e)
        {
            // Any exception from the split or the updates is logged and not rethrown, so the
            // method returns normally either way.
            TELogFactory.getNormalLogger().error(
                    "TESDHPayloadMgr.updateSDHXCTTPInfo() fail!", e);
        }
        return;
    }
}
