/*
 * Decides whether a ComContent should be left out of collection. It uses three lists of type codes
 * read from ASN.1 BigInteger sequences of either a history-data or a current-data filter, plus an
 * object-filter value. filterPfmData first asks ObjFilterUtil whether the instance's fbtype must
 * be erased under objFilter, then falls back to isDiscard. isDiscard looks up the indicator's main
 * and extended types and matches them against the lists. A code of 0 in a list lets every type of
 * that kind through.
 */
package com.huawei.trans.ptn.vmtperformance.impl.task.common.filter;

import com.huawei.trans.fasn.asn_perform.ems_perform.AsnPfmBsCurDataFilterSeqOf1;
import com.huawei.trans.fasn.asn_perform.ems_perform.AsnPfmBsCurDataFilterSeqOf2;
import com.huawei.trans.fasn.asn_perform.ems_perform.AsnPfmBsCurDataFilterSeqOf3;
import com.huawei.trans.fasn.asn_perform.ems_perform.AsnPfmBsHisDataFilterSeqOf1;
import com.huawei.trans.fasn.asn_perform.ems_perform.AsnPfmBsHisDataFilterSeqOf2;
import com.huawei.trans.fasn.asn_perform.ems_perform.AsnPfmBsHisDataFilterSeqOf3;
import com.huawei.nglct.nemgr.ason.ngwdm.ason.performance.IndicatorData;
import com.huawei.trans.ptn.vmtperformance.impl.indicator.IndicatorParser;
import com.huawei.trans.ptn.vmtperformance.impl.task.common.ObjFilterUtil;
import com.huawei.trans.ptn.vmtperformance.impl.task.common.addzero.ComContent;
import com.huawei.vmf.qat.common.log.RunLogger;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

/**
 * sdh event filter
 * 
 * 
 */
public class ComFilter implements IFilter
{
    
    private static final Logger logger = RunLogger.getRunLogger();
    
    // event filter
    private List<Integer> mainTypeList = new ArrayList<Integer>();
    
    private List<Integer> subTypeList = new ArrayList<Integer>();
    
    private List<Integer> exTypeList = new ArrayList<Integer>();
    
    /**
     * Passed with the content's fbtype to ObjFilterUtil.isNeedErase; it stays 0 unless
     * setObjFilter is called.
     */
    private int objFilter = 0; // object filter
    
    public ComFilter(AsnPfmBsHisDataFilterSeqOf1 mainType,
            AsnPfmBsHisDataFilterSeqOf2 subType,
            AsnPfmBsHisDataFilterSeqOf3 exType)
    {
        
        int size = mainType.size();
        for (int i = 0; i < size; i++)
        {
            // Each element must be a BigInteger or a ClassCastException is thrown; intValue keeps
            // only the low 32 bits of larger values.
            this.mainTypeList.add(((BigInteger) (mainType.get(i))).intValue());
        }
        
        size = subType.size();
        for (int i = 0; i < size; i++)
        {
            this.subTypeList.add(((BigInteger) (subType.get(i))).intValue());
        }
        
        size = exType.size();
        for (int i = 0; i < size; i++)
        {
            this.exTypeList.add(((BigInteger) (exType.get(i))).intValue());
        }
        
    }
    
    /**
     * Same filling as the history-data constructor, reading the current-data sequence types
     * instead.
     */
    public ComFilter(AsnPfmBsCurDataFilterSeqOf1 mainType,
            AsnPfmBsCurDataFilterSeqOf2 subType,
            AsnPfmBsCurDataFilterSeqOf3 exType)
    {
        
        int size = mainType.size();
        for (int i = 0; i < size; i++)
        {
            this.mainTypeList.add(((BigInteger) (mainType.get(i))).intValue());
        }
        
        size = subType.size();
        for (int i = 0; i < size; i++)
        {
            this.subTypeList.add(((BigInteger) (subType.get(i))).intValue());
        }
        
        size = exType.size();
        for (int i = 0; i < size; i++)
        {
            this.exTypeList.add(((BigInteger) (exType.get(i))).intValue());
        }
    }
    
    /**
     * Determine whether the sdh event can be achieved
     * 
     * @param obj
     *        the content to check
     * @return true - ignore,false - obtained
     */
    @Override
    public boolean isDiscard(final ComContent obj)
    {
        
        boolean rst = false;
        try
        {
            // Any exception in this block, from the lookup or from reading its result, is caught
            // below and the content is kept.
            IndicatorData data =
                    IndicatorParser.getSdhEventByID(obj.getIndicatorID());
            
            // Comparisons against 0 unbox these Integer values, while contains matches them by
            // Integer equality against the list entries.
            Integer mainType = data.getIndicatorMainType();
            Integer exType = data.getIndicatorExType();
            
            // 1.main type( not none)
            if (mainType != 0)
            {
                // not contains the main event and does not contain the NONE,return true
                if ((!mainTypeList.contains(mainType))
                        && (!mainTypeList.contains(0)))
                {
                    // Example: with mainTypeList [3, 7], main type 5 is discarded; with [0] or
                    // [5], it is kept. A main type of 0 skips this check entirely.
                    return true;
                }
            }
            
            // 2.ex type(not none & not reserved event(99))
            if (exType != 0)
            {
                // Here both 0 and 99 in the list admit every extended type; with exTypeList [4],
                // type 6 is discarded but type 4 passes.
                if ((!exTypeList.contains(exType)) && (!exTypeList.contains(0))
                        && (!exTypeList.contains(99)))
                {
                    return true;
                }
            }
            
        }
        catch (Exception e)
        {
            // After logging, control reaches the return of rst, which is still false, so a failed
            // check keeps the content.
            logger.error("PFM | ComFilter::isDiscard | catch an exception."
                    + e.toString());
        }
        
        return rst;
    }
    
    /**
     * Determine whether the data is collected
     * 
     * @param obj
     *        the content to check
     * @return true - ignore,false - obtained
     */
    public boolean filterPfmData(final ComContent obj)
    {
        
        // The erase test runs first, so erased objects never reach the indicator lookup;
        // obj.getObj() must be non-null here.
        if (ObjFilterUtil.isNeedErase(objFilter, obj.getObj().fbtype))
        {
            // erase objects
            return true;
        }
        
        // Determine whether SDH event can be achieved
        return isDiscard(obj);
        
    }
    
    /**
     * All lists start empty, so any content with a nonzero main type is discarded until
     * setMainTypeList supplies codes.
     */
    public ComFilter()
    {
        super();
    }
    
    
    public List<Integer> getMainTypeList()
    {
        return mainTypeList;
    }
    
    public List<Integer> getSubTypeList()
    {
        return subTypeList;
    }
    
    public List<Integer> getExTypeList()
    {
        return exTypeList;
    }
    
    public int getObjFilter()
    {
        return objFilter;
    }
    
    /**
     * The given list is stored by reference, and the getters return the stored lists, so outside
     * changes to them alter this filter's decisions.
     */
    public void setMainTypeList(List<Integer> mainTypeList)
    {
        this.mainTypeList = mainTypeList;
    }
    
    public void setSubTypeList(List<Integer> subTypeList)
    {
        this.subTypeList = subTypeList;
    }
    
    public void setExTypeList(List<Integer> exTypeList)
    {
        this.exTypeList = exTypeList;
    }
    
    public void setObjFilter(int objFilter)
    {
        this.objFilter = objFilter;
    }
    
    
}
