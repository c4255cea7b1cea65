/*
 * Decides whether one real-time performance record should be shown, by comparing it with a
 * monitored object, a period and type lists held in this object. Callers set these through the
 * setters first. filter then checks slot, event ID, optionally the monitored object, then the
 * period, the main type and the extension type, in that order, and returns false at the first
 * check that fails. On simple-model boards, path IDs above 1200 are translated before comparing,
 * and on a match the record's path ID is overwritten, so filter can change the record it is given.
 */
package com.huawei.nglct.nemgr.tl1necommon.performance.pfmbrowse;

import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.tl1necommon.performance.TEPfmUtility;
import com.huawei.nglct.nemgr.tl1necommon.performance.model.TETL1PfmMonObjID;
import com.huawei.nglct.ngwdm_pub.TEOTNModelDataMgr;
import com.huawei.nglct.ngwdm_pub.TETL1AIDTranslateRuleMgr;
import com.huawei.nglct.tl1.nemanager.TETL1PfmBsEvent;

import java.util.ArrayList;

/**
 * 实时性能过滤器类
 */
public class TECurPfmFilter
{
    /**
     * Monitored Object Identifier TETL1PfmMonObjID 对象
     * 
     * @see TETL1PfmMonObjID
     */
    private TETL1PfmMonObjID pfmmonobj = new TETL1PfmMonObjID();

    /**
     * 监测周期（"1"表示15分钟，其他表示1天）
     */
    private String periodStr = null;

    /**
     * 电信性能事件主类型TETL1PfmBsEvent 事件类型列表
     * 
     * @see TETL1PfmBsEvent
     */
    private ArrayList mainTypeList = null;

    /**
     * 电信性能事件扩展类型TETL1PfmBsEvent 事件类型列表
     * 
     * @see TETL1PfmBsEvent
     */
    private ArrayList extTypeList = null;

    /**
     * 电信性能事件子类型TETL1PfmBsEvent 事件类型列表
     * 
     * @see TETL1PfmBsEvent
     */
    private ArrayList subTypeList = null;

    /**
     * fb仿真标识
     */
    private boolean isFb = false;

    /**
     * 获得监视周期字符串
     * 
     * @return String
     */
    public String getPeriodList()
    {
        return periodStr;
    }

    /**
     * 设置监视周期字符串
     * 
     * @param str
     *            periodStr
     */
    public void setPeriodList(String str)
    {
        // Any value other than "1", including an empty string, later filters on "1-DAY"; null
        // turns period filtering off.
        this.periodStr = str;
    }

    /**
     * 获取扩展类型列表
     * 
     * @return ArrayList
     */
    public ArrayList getExtTypeList()
    {
        return extTypeList;
    }

    /**
     * 设置扩展类型列表
     * 
     * @param str
     *            String 字符串
     */
    public void setExtTypeList(String str)
    {
        // filter parses each token with Integer.parseInt, so each one must be a decimal integer.
        this.extTypeList = TEPfmUtility.getTokensFromStr(str);
    }

    /**
     * 获取主类型列表
     * 
     * @return ArrayList
     */
    public ArrayList getMainTypeList()
    {
        return mainTypeList;
    }

    /**
     * 设置性能主类型列表
     * 
     * @param str
     *            String 字符串
     */
    public void setMainTypeList(String str)
    {
        // Until this is called, the list stays null and filter skips the main type check.
        this.mainTypeList = TEPfmUtility.getTokensFromStr(str);
    }

    /**
     * 获取性能子类型列表
     * 
     * @return ArrayList
     */
    public ArrayList getSubTypeList()
    {
        return subTypeList;
    }

    /**
     * 设置性能子类型列表
     * 
     * @param str
     *            String 字符串
     */
    public void setSubTypeList(String str)
    {
        this.subTypeList = TEPfmUtility.getTokensFromStr(str);
    }

    /**
     * 过滤实时性能
     * 
     * @param event
     *            TETL1PfmBsEvent对象
     * @param tECurPfmRecord
     *            TECurPfmRecord 对象
     * @param pfmMonObjIDs
     *            TETL1PfmMonObjID对象的List
     * @param eventList
     *            性能事件类型List
     * @param neValueFlag
     *            是否按监视对象过滤
     * @return true 成功
     * @see TETL1PfmBsEvent
     * @see TETL1PfmMonObjID
     * @see TECurPfmRecord
     */
    public boolean filter(TETL1PfmBsEvent event, TECurPfmRecord tECurPfmRecord,
            ArrayList pfmMonObjIDs, ArrayList eventList, boolean neValueFlag)
    {

        // The slot must match first; this is checked even when neValueFlag is false.
        if ( (tECurPfmRecord.pfmmonobj.m_usSlotID != getPfmmonobj().m_usSlotID))
        {
            return false;
        }
        // peid is an int, so it is boxed to Integer here; eventList must hold Integer values for
        // contains to find it.
        if (!eventList.contains(tECurPfmRecord.peid))
        {
            return false;
        }
        // When false, every monitored object check is skipped, and only slot, event, period and
        // types decide.
        if (neValueFlag)
        {
            // The board type comes from the filter's NE and slot, not from the record; the slot is
            // already known to be equal.
            int boardType = TEConfigurationDataMgr.getInstance().getBoardType(
                    getPfmmonobj().m_ulNEID, getPfmmonobj().m_usSlotID);
            if (isFb)
            {
                // Boards that are not simple-model need full equality between the filter's object
                // and the record's.
                if (!TEOTNModelDataMgr.getInstance().isSimpleModelBoard(boardType))
                {
                    if (!getPfmmonobj().equals(tECurPfmRecord.pfmmonobj))
                    {
                        return false;
                    }
                }
                else
                {
                    // A clone is edited so that the filter's own object keeps its path ID for
                    // later calls and for the copy-back below.
                    TETL1PfmMonObjID pfmMonObjIDClone = (TETL1PfmMonObjID) getPfmmonobj().clone();
                    String showPath = String.valueOf(pfmMonObjIDClone.m_usPathID);
                    // Only path IDs above 1200 go through translation; lower IDs keep their
                    // numeric text, which is never empty, so they are compared unchanged.
                    if (pfmMonObjIDClone.m_usPathID > 1200)
                    {
                        showPath = TETL1AIDTranslateRuleMgr.getInstance().getTL1Path(boardType,
                                String.valueOf(pfmMonObjIDClone.m_usPathID));
                    }
                    // A failed translation (empty text) means the record is expected to carry path
                    // 0.
                    if (showPath.isEmpty())
                    {
                        pfmMonObjIDClone.m_usPathID = 0;
                    }
                    if (!tECurPfmRecord.pfmmonobj.equals(pfmMonObjIDClone))
                    {
                        return false;
                    }
                    // On a match, the record takes the filter's untranslated path ID. For example,
                    // a record path of 0 becomes 1305 if the filter's path 1305 had no
                    // translation.
                    tECurPfmRecord.pfmmonobj.m_usPathID = getPfmmonobj().m_usPathID;
                }
            }
            else
            {
                // 简单模型板卡的路径ID需要转换后再比较
                boolean isFilter = false;
                // Here the record is matched against the list of objects instead of the single
                // filter object.
                if (TEOTNModelDataMgr.getInstance().isSimpleModelBoard(boardType))
                {
                    // Walks from the end, so if two entries translate to the same object, the
                    // later one in the list wins.
                    for (int i = pfmMonObjIDs.size() - 1; i >= 0; i--)
                    {
                        // 性能上报的路径号，需要做转换
                        TETL1PfmMonObjID pfmMonObjClone = (TETL1PfmMonObjID) ((TETL1PfmMonObjID) pfmMonObjIDs
                                .get(i)).clone();
                        String showPath = String.valueOf(pfmMonObjClone.m_usPathID);
                        if (pfmMonObjClone.m_usPathID > 1200)
                        {
                            showPath = TETL1AIDTranslateRuleMgr.getInstance().getTL1Path(boardType,
                                    String.valueOf(pfmMonObjClone.m_usPathID));
                        }
                        if (showPath.isEmpty())
                        {
                            // 路径转换失败时使用默认路径0
                            pfmMonObjClone.m_usPathID = 0;
                        }
                        if (pfmMonObjClone.equals(tECurPfmRecord.pfmmonobj))
                        {
                            isFilter = true;
                            // 恢复为原始路径ID
                            tECurPfmRecord.pfmmonobj.m_usPathID = ((TETL1PfmMonObjID) pfmMonObjIDs.get(i)).m_usPathID;
                            break;
                        }
                    }
                    if (!isFilter)
                    {
                        return false;
                    }
                }
                else if (!pfmMonObjIDs.contains(tECurPfmRecord.pfmmonobj))
                {
                    return false;
                }
            }
        }
        // 按照周期过滤
        if (null != periodStr && !tECurPfmRecord.period.equals(convertPfmPer(periodStr)))
        {
            // A record whose period differs from the converted periodStr is dropped; for example,
            // "1" keeps only records with period "15-MIN".
            return false;
        }
        // 按照主类型过滤
        if (null != mainTypeList && !mainTypeList.isEmpty())
        {
            boolean bContains = false;
            int size = mainTypeList.size();
            for (int i = 0; i < size; i++)
            {
                // Integer.parseInt throws NumberFormatException for any token that is not a
                // decimal integer, and that exception leaves filter.
                int tmp = Integer.parseInt( (String) mainTypeList.get(i));
                if (event.getEventType() == tmp)
                {
                    bContains = true;
                    break;
                }
            }
            if (!bContains)
            {
                return false;
            }
        }
        // 按扩展类型过滤。extTypeList不为空且event的valueType不为0
        if (null != extTypeList && !extTypeList.isEmpty() && event.getValueType() != 0)
        {
            // Reached only when valueType is non-zero; events with valueType 0 pass this stage
            // whatever extTypeList holds.
            boolean bContains = false;
            int size = extTypeList.size();
            for (int i = 0; i < size; i++)
            {
                int tmp = Integer.parseInt( (String) extTypeList.get(i));
                if (event.getValueType() == tmp)
                {
                    bContains = true;
                    break;
                }
            }
            if (!bContains)
            {
                return false;
            }
        }
        // Null or empty type lists add no restriction, so with neValueFlag false and no period
        // set, every record of the slot and event list passes.
        return true;
    }

    /**
     * 转换维护周期
     * 
     * @param periodStr2
     *            String
     * @return String
     */
    private String convertPfmPer(String periodStr2)
    {
        // Only the exact text "1" means 15 minutes; for example, "01" or "2" give "1-DAY".
        if (periodStr2.equals("1"))
        {
            return "15-MIN";
        }
        else
        {
            return "1-DAY";
        }
    }

    /**
     * 获取监视对象
     * 
     * @return TETL1PfmMonObjID
     */
    public TETL1PfmMonObjID getPfmmonobj()
    {
        return pfmmonobj;
    }

    /**
     * 设置监视对象
     * 
     * @param pfmmonobj
     *            TETL1PfmMonObjID
     */
    public void setPfmmonobj(TETL1PfmMonObjID pfmmonobj)
    {
        // The given object is kept and read on each filter call; filter never changes it, because
        // the fb path edits a clone.
        this.pfmmonobj = pfmmonobj;
    }

    /**
     * 是否是对板仿真上报的数据
     * 
     * @return boolean
     */
    public boolean isFb()
    {
        return isFb;
    }

    /**
     * 设置是否仿真上报的数据
     * 
     * @param isFb
     */
    public void setFb(boolean isFb)
    {
        // Chooses which of the two monitored object branches filter takes when neValueFlag is
        // true.
        this.isFb = isFb;
    }
}
