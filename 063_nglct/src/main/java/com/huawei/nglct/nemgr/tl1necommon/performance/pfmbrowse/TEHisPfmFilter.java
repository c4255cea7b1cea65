package com.huawei.nglct.nemgr.tl1necommon.performance.pfmbrowse;

import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.tl1necommon.performance.TEPfmUtility;
import com.huawei.nglct.nemgr.tl1necommon.performance.model.TETL1PfmMonObjID;
import com.huawei.nglct.ngwdm_pub.TEOTNModelDataMgr;
import com.huawei.nglct.ngwdm_pub.TETL1AIDTranslateRuleMgr;
import com.huawei.nglct.tl1.nemanager.TETL1PfmBsEvent;

import java.util.ArrayList;

/**
 * Filter for history performance records: checks a record and its event against
 * the monitor object, period, time range and type lists set on this filter.
 */
public class TEHisPfmFilter
{
    /**
     * pfm  monitor object id
     */
    private TETL1PfmMonObjID pfmmonobj = new TETL1PfmMonObjID();

    /**
     * pfm period
     */
    private int period = 0;

    /**
     * type list  
     */
    private ArrayList mainTypeList = null;

    /**
     * ext type list 
     */
    private ArrayList  extTypeList = null;

    /**
     * sub type list 
     */
    private ArrayList subTypeList = null;

    /**
     * whether the filter is for a single function block monitor object
     */
    private boolean isFb = false;

    /**
     *  start time
     */
    private String startTime = null;

    /**
     * end time
     */
    private String endTime = null;

    /**
     * pfm offset
     */
    private long offset = 0;

    /**
     * ne id of pfm object
     */
    private int neid = -1;

    /**
     * construct of TEHisPfmFilter  
     */
    public TEHisPfmFilter( )
    {

    }

    /**
     * to get ne id of pfm object
     * @return the ne id
     */
    public int getNeid( )
    {
        return neid;
    }

    /**
     * to set ne id of pfm object
     * @param neid 
     */
    public void setNeid( int neid)
    {
        this.neid = neid;
    }

    /**
     * get offset of pfm object
     * @return the offset
     */
    public long getOffset( )
    {
        return offset;
    }
    public void setExtTypeList(String typeStr)
    {
        extTypeList = TEPfmUtility.getTokensFromStr(typeStr);
    }

    /**
     * @param offset the offset to set
     */
    public void setOffset( long offset )
    {
        this.offset = offset;
    }

    /**
     * get the extTypeList.
     *
     * @return the extTypeList 
     */
    public ArrayList getExtTypeList( )
    {
        return extTypeList;
    }

    /**
     * get the mainTypeList. 
     * @return the mainTypeList
     */
    public ArrayList getMainTypeList( )
    {
        return mainTypeList;
    }

   /**
    * set the mainTypeList  
    * @param typeStr the mainType to set
    */
    public void setMainTypeList( String typeStr)
    {
        mainTypeList = TEPfmUtility.getTokensFromStr(typeStr);
    }

    /**
     * get the period
     * @return the period
     */
    public int getPeriod()
    {
        return period;
    }

    /**
     * to set pfm period
     * @param period 
     */
    public void setPeriod(int period)
    {
        this.period = period;
    }

    /**
     * @return the subTypeList
     */
    public ArrayList getSubTypeList( )
    {
        return subTypeList;
    }

    /**
     * set the subTypeList 
     * @param subtype the subTypeList to set
     */
    public void setSubTypeList(String subtype)
    {
        subTypeList = TEPfmUtility.getTokensFromStr(subtype);
    }

    /**
     * to get the end time
     * @return end time
     */
    public String getEndTime()
    {
        return endTime;
    }

    /**
     * to set the end time
     * @param endTime
     */
    public void setEndTime(String endTime)
    {
        this.endTime = endTime;
    }

    /**
     * to get the start time
     * @return the startTime
     */
    public String getStartTime()
    {
        return startTime;
    }

    /**
     * to set the start time
     * @param startTime 
     */
    public void setStartTime(String startTime)
    {
        this.startTime = startTime;
    }

    /**
     * to filter according to pfm event message
     * @param  event the he parameter event
     * @param  record prm recode
     * @param pfmMonObjIDs monitor object id
     * @param eventList event list
     * @param neValueFlag neValueFlag flag
     * @return   truefor satisfication and vice versa
     */
    public boolean filter( TETL1PfmBsEvent event, TEHisPfmRecord record, ArrayList pfmMonObjIDs, ArrayList eventList, boolean neValueFlag )
    {
        // bContains is reset before the main type scan, so its starting value here is never read.
        boolean bContains = false;

        // Slot is compared first, before the event list and monitor object checks, so a record
        // from another slot is rejected without calling the configuration managers.
        if(record.pfmmonobj.m_usSlotID != getPfmmonobj().m_usSlotID )
        {
            return false;
        }

        // The record's peid must be one of the events the caller asked for. An empty eventList
        // rejects every record.
        if(!eventList.contains(record.peid ))
        {

            return false;
        }

        //use to check the monitor object
        if( neValueFlag )
        {
            // The board type for the filter's own NE and slot picks which matching rule applies:
            // an exact object match, or a match on the translated path.
            int boardType = TEConfigurationDataMgr.getInstance().getBoardType(
                    getPfmmonobj().m_ulNEID, getPfmmonobj().m_usSlotID);

            if( isFb)
            {
                if(!TEOTNModelDataMgr.getInstance().isSimpleModelBoard(boardType))
                {
                    //To check whether the pfm monitor object id is equalling , if not, return false
                    if(!getPfmmonobj().equals(record.pfmmonobj ))
                    {
                        return false;
                    }
                }
                else
                {
                    // A clone is used so that setting the path to 0 below never changes the
                    // filter's own monitor object.
                    TETL1PfmMonObjID pfmMonObjIDClone = (TETL1PfmMonObjID) getPfmmonobj().clone();
                    String showPath = String.valueOf(pfmMonObjIDClone.m_usPathID);
                    // Paths above 1200 go through the TL1 path translation. When that gives an
                    // empty string, the comparison treats the path as 0. At or below 1200,
                    // showPath is the number itself and is never empty.
                    if( pfmMonObjIDClone.m_usPathID > 1200 )
                    {
                        showPath = TETL1AIDTranslateRuleMgr.getInstance().getTL1Path(
                                boardType, String.valueOf(pfmMonObjIDClone.m_usPathID));
                    }
                    if(showPath.isEmpty())
                    {
                        pfmMonObjIDClone.m_usPathID = 0;
                    }
                    if(!record.pfmmonobj.equals( pfmMonObjIDClone))
                    {
                        return false;
                    }
                    else
                    {
                        // After a match, the record gets the filter's untranslated path. This
                        // changes the caller's record as a side effect.
                        record.pfmmonobj.m_usPathID = getPfmmonobj().m_usPathID;
                    }
                }
            }
            else
            {
                boolean isFilter = false;
                if(TEOTNModelDataMgr.getInstance().isSimpleModelBoard(boardType))
                {
                    // The loop runs down to index 0, so every element is compared.
                    // With an empty list, no record matches.
                    for(int i=pfmMonObjIDs.size()-1;i>=0;i--)
                    {
                        TETL1PfmMonObjID pfmMonObjClone = (TETL1PfmMonObjID) ((TETL1PfmMonObjID) pfmMonObjIDs.get(i)).clone();
                        String showPath = String.valueOf(pfmMonObjClone.m_usPathID);
                        if( pfmMonObjClone.m_usPathID > 1200 )
                        {
                            showPath = TETL1AIDTranslateRuleMgr.getInstance().getTL1Path(
                                    boardType, String.valueOf(pfmMonObjClone.m_usPathID));
                        }
                        if(showPath.isEmpty())
                        {
                            pfmMonObjClone.m_usPathID = 0;
                        }
                        if(pfmMonObjClone.equals(record.pfmmonobj))
                        {
                            isFilter = true;
                            // The record takes the path of the original list entry, not of the
                            // clone whose path may have been set to 0.
                            record.pfmmonobj.m_usPathID = ((TETL1PfmMonObjID) pfmMonObjIDs.get(i)).m_usPathID;
                            break;
                        }
                    }
                    // On a simple model board, a record that matches no listed object is rejected.
                    if( false == isFilter)
                    {
                        return false;
                    }
                }
                else if(!pfmMonObjIDs.contains(record.pfmmonobj))
                {
                    return false;
                }
            }
        }
        // The period must always match, whatever neValueFlag is.
        if(record.period != period)
        {
            return false;
        }

        //check the time with flag
        if( neValueFlag && null != startTime )
        {
            if( record.startTime.compareToIgnoreCase(startTime) < 0 )
            {
                return false;
            }
        }
        //to check the end time
        if( neValueFlag && null != endTime )
        {
            if(record.startTime.compareToIgnoreCase(endTime) > 0 )
            {
                return false;
            }
        }

        //check main type
        if(null != mainTypeList && !mainTypeList.isEmpty() )
        {
            bContains = false;
            int size = mainTypeList.size();
            for( int i = 0; i < size; i++ )
            {
                // Each entry is parsed on every call. A token that is not a number throws
                // NumberFormatException.
                int tmp = Integer.parseInt((String)mainTypeList.get(i));
                if(event.getEventType( ) == tmp )
                {
                    bContains = true;
                    break;
                }
            }
            if(!bContains )
            {
                return false;
            }
        }

        if(null != extTypeList && !extTypeList.isEmpty() ) 
        {
            boolean isContains = false;
            // An event with value type 0 returns true at once and skips the ext type check. No
            // check follows this block anyway.
            if( 0 == event.getValueType())
            {

                return true;
            }
            else
            {
                int size = extTypeList.size();
                for( int i = 0; i < size; i++ ) 
                {
                    int tmp = Integer.parseInt((String)extTypeList.get(i));
                    if(event.getValueType( ) == tmp )
                    {
                        isContains = true;
                        break;
                    }

                } 
                if( false == isContains)
                {

                    return false;
                }
            }

        }

        // Null or empty type lists do not restrict anything.
        return true;
    }

    /**
     * get the flag isFb
     * @return the isFb.
     */
    public boolean isFb( )
    {
        return isFb;
    }

    /**
     * set the flag isFb
     * @param isFb
     */
    public void setFb( boolean isFb )
    {
        this.isFb = isFb;
    }

    /**
     * get the pfm monitor object 
     * @return the pfmmonobj
     */
    public TETL1PfmMonObjID getPfmmonobj( )
    {
        return pfmmonobj;
    }

    /**
     * set the pfm monitor object 
     * @param pfmmonobj
     */
    public void setPfmmonobj( TETL1PfmMonObjID pfmmonobj )
    {
        this.pfmmonobj = pfmmonobj;
    }

}
