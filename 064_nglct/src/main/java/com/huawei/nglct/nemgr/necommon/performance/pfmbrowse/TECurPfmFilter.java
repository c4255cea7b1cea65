/*
 * Filters current-performance records against one monitor object held by the parent PfmFilter, a
 * list of event IDs, and optional period, main-type and extension-type lists. Each list setter
 * turns a string into its token list through TEPfmUtility.getTokensFromStr. The filter method
 * checks, in order, the slot, event-list membership and a monitor-object match, and only then the
 * period, main-type and extension-type lists, stopping at the first failure. A record that gets
 * past the monitor-object match has its fbID1/fbID2 overwritten from the matched object, so
 * filtering changes the record passed in.
 */
package com.huawei.nglct.nemgr.necommon.performance.pfmbrowse;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nelist.lpara.TELParamMgr;
import com.huawei.nglct.nelist.model.TEPfmUtility;
import com.huawei.nglct.nelist.model.performance.PfmFilter;
import com.huawei.nglct.nelist.model.performance.TEPfmBsEvent;
import com.huawei.nglct.nelist.model.performance.TEPfmMonObjID;

import java.util.ArrayList;

/**
 * 
 * <查询当前性能的过滤器>
 * 
 */
public class TECurPfmFilter extends PfmFilter implements Cloneable
{
    /**
     * 性能周期的队列
     */
    private ArrayList<String> periodList = null;
    
    /**
     * 性能事件的主类型的队列 
     */
    private ArrayList<String> mainTypeList = null;
    
    /**
     * 性能事件扩展的队列
     */
    private ArrayList<String> extTypeList = null;
    
    /**
     * 性能事件子类型的队列
     */
    private ArrayList<String> subTypeList = null;
    
    /**
     * 是否以FB模式查询当前性能的标志,true:FB模式; false:缺省，普通模式
     */
    private boolean isFb = false;

    /**
     * @return 返回 periodList
     */
    public ArrayList<String> getPeriodList()
    {
        return periodList;
    }

    /**
     * @param periodList 对periodList进行赋值
     */
    public void setPeriodList(String periodList)
    {
        this.periodList = TEPfmUtility.getTokensFromStr(periodList);
    }

    /**
     * @return 返回 extTypeList
     */
    public ArrayList<String> getExtTypeList()
    {
        return extTypeList;
    }

    /**
     * @param extTypeList 对extTypeList进行赋值
     */
    public void setExtTypeList(String extTypeList)
    {
        this.extTypeList = TEPfmUtility.getTokensFromStr(extTypeList);
    }

    /**
     * @return 返回 mainTypeList
     */
    public ArrayList<String> getMainTypeList()
    {
        return mainTypeList;
    }

    /**
     * @param mainTypeList 对mainTypeList进行赋值
     */
    public void setMainTypeList(String mainTypeList)
    {
        this.mainTypeList = TEPfmUtility.getTokensFromStr(mainTypeList);
    }

    /**
     * @return 返回 subTypeList
     */
    public ArrayList<String> getSubTypeList()
    {
        return subTypeList;
    }

    /**
     * @param subTypeList 对subTypeList进行赋值
     */
    public void setSubTypeList(String subTypeList)
    {
        this.subTypeList = TEPfmUtility.getTokensFromStr(subTypeList);
    }


    /**
     * 不带对象类型管理器的过滤
     */
    public boolean filter(TEPfmBsEvent eventCur, TECurPfmRecord currentPfm, ArrayList<TEPfmMonObjID> pfmMonObjList,
            ArrayList<Integer> eventList)
    {
        // Passes a null manager, so the business-event branch never runs and FB mode compares
        // monitor objects with equals alone.
        return filter(null,eventCur,currentPfm,pfmMonObjList,eventList);
    }
    
    /**
	 * @param objTypeMgr 对象类型管理器，可为null
	 * @param eventCur 性能事件
	 * @param currentPfm 当前性能记录
	 * @param pfmMonObjList 监测点列表
	 * @param eventList 性能事件列表
	 * @return 记录是否通过过滤
	 */
	public boolean filter(TELParamMgr objTypeMgr,TEPfmBsEvent eventCur, TECurPfmRecord currentPfm, ArrayList<TEPfmMonObjID> pfmMonObjList,
			ArrayList<Integer> eventList) {
		boolean IsBusinessPfm = false;
		// The business case needs both a manager and an event whose FB type is one of the two
		// values tested here.
		if (objTypeMgr == null) {
			IsBusinessPfm = false;
		} else if (eventCur.m_usFBType == 4153 || eventCur.m_usFBType == 503) {
			IsBusinessPfm = true;
		}
		// For such events the record's monitor object is replaced by the filter's own instance, so
		// the slot check below passes and later writes to the record's fbID fields go into that
		// shared object.
		if (IsBusinessPfm) {
			currentPfm.pfmmonobj.m_usSlotID = getPfmmonobj().m_usSlotID;
			currentPfm.pfmmonobj = getPfmmonobj();
		}
		// Records from a different slot are rejected before any list lookup.
		if (currentPfm.pfmmonobj.m_usSlotID != getPfmmonobj().m_usSlotID) {
			return false;
		}

        // 性能事件列表中是否包含此pe点
        boolean isContains = eventList.contains(currentPfm.peid);
        if(!isContains)
        {
        	return false;
        }
        // FB mode matches against the single filter object instead of searching pfmMonObjList.
        if (isFb) {
        	if (null == objTypeMgr) {
        		if (!currentPfm.pfmmonobj.equals(getPfmmonobj()))
					return false;
        	} else {
        		// With a manager, the object type strings of the record and of the filter object
        		// must match, and the objects must also be equal.
        		String objType = objTypeMgr.getObjectType(currentPfm.pfmmonobj);
        		String filterType = objTypeMgr.getObjectType(getPfmmonobj());
        		if (!objType.equals(filterType) || !currentPfm.pfmmonobj.equals(getPfmmonobj()))
					return false;
        	}
			// Replaces the record's fbID1/fbID2 with those of the filter object.
			currentPfm.pfmmonobj.fbID1 = getPfmmonobj().fbID1;
			currentPfm.pfmmonobj.fbID2 = getPfmmonobj().fbID2;
		} else {
			// indexOf relies on TEPfmMonObjID.equals, and the first matching entry supplies the
			// fbID values; a record with no match is rejected.
			int index = pfmMonObjList.indexOf(currentPfm.pfmmonobj);
			if (index >= 0) {
				currentPfm.pfmmonobj.fbID1 = pfmMonObjList.get(index).fbID1;
				currentPfm.pfmmonobj.fbID2 = pfmMonObjList.get(index).fbID2;
			} else {
				return false;
			}
		}
        
        // 过滤周期
        boolean blResult = filterPeriodList(currentPfm, eventCur);
        if (!blResult)
        {
            return blResult;
        }

        // 过滤性能事件的主类型
        blResult = filterMainTypeList(eventCur);
        if (!blResult)
        {
            return blResult;
        }

        // 过滤性能事件的扩展类型
        blResult = filterExtTypeList(eventCur);
        if (!blResult)
        {
            return blResult;
        }

        // All checks passed, so this returns true.
        return blResult;
    }

    /**
     * 过滤周期
     * @param currentPfm 参数
     * @param eventCur 参数
     * @return boolean
     */
    private boolean filterPeriodList(TECurPfmRecord currentPfm, TEPfmBsEvent eventCur)
    {
        boolean blResult = true;

        // A null or empty period list lets every record through.
        if (null != periodList && !periodList.isEmpty())
        {
            boolean bContains = false;

            int size = periodList.size();
            int tmp = -1;
            for (int i = 0; i < size; i++)
            {
                // Tokens are parsed on each call, so a non-numeric token throws
                // NumberFormatException out of filter. Example: tokens "1","2" with period 2 pass,
                // and period 3 is rejected.
                tmp = Integer.parseInt(periodList.get(i));

                if (currentPfm.period == tmp)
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

        return blResult;
    }

    /**
     * 过滤主类型
     * @param eventCur 参数
     * @return boolean
     */
    private boolean filterMainTypeList(TEPfmBsEvent eventCur)
    {
        boolean blResult = true;

        // Same rule as the period check, applied to the event's main type: no list means pass,
        // otherwise an exact match with one token is required.
        if (null != mainTypeList && !mainTypeList.isEmpty())
        {
            boolean isContains = false;
            int tmp = -1;

            int size = mainTypeList.size();
            for (int i = 0; i < size; i++)
            {
                tmp = Integer.parseInt(mainTypeList.get(i));

                if (eventCur.m_usMainType == tmp)
                {
                    isContains = true;
                    break;
                }
            }

            if (!isContains)
            {
                return false;
            }
        }

        return blResult;
    }

    /**
     * 过滤扩展类型
     * @param eventCur 参数
     * @return boolean
     */
    private boolean filterExtTypeList(TEPfmBsEvent eventCur)
    {
        boolean blResult = true;

        // An extension type of 0 passes whatever the extension list holds.
        if (0 == eventCur.m_usExType)
        {
            return blResult;
        }

        if (null != extTypeList && !extTypeList.isEmpty())
        {
            boolean isContains = false;
            int tmp = -1;

            int size = extTypeList.size();
            for (int i = 0; i < size; i++)
            {
                tmp = Integer.parseInt(extTypeList.get(i));

                if (eventCur.m_usExType == tmp)
                {
                    isContains = true;
                    break;
                }
            }

            if (!isContains)
            {
                return false;
            }
        }

        return blResult;
    }

    /**
     * @param isFb 对isFb进行赋值
     */
    public void setFb(boolean isFb)
    {
        this.isFb = isFb;
    }

    /**
     * @return 返回 isFb
     */
    public boolean isFb()
    {
        return isFb;
    }

    /**
     * (non-Javadoc)
     * @return 对象
     * @see java.lang.Object#clone()
     */
    @Override
    public Object clone()
    {
        try
        {
            // super.clone already copies every field, and the assignments repeat it, so the clone
            // shares the token lists and the monitor object with the original.
            TECurPfmFilter para = (TECurPfmFilter)super.clone();
            para.extTypeList = extTypeList;
            para.isFb = isFb;
            para.mainTypeList = mainTypeList;
            para.periodList = periodList;
            para.pfmmonobj = pfmmonobj;
            para.subTypeList = subTypeList;
            return para;
        }
        catch (CloneNotSupportedException cpe)
        {
            TELogFactory.getNormalLogger().error("TECurPfmFilter.clone fail!", cpe);
        }

        // Reached only after a clone failure has been logged; the fresh filter has null lists and
        // FB mode off.
        return new TECurPfmFilter();
    }
}
