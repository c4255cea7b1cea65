/*
 * Sorts TETL1AbNormalEvent rows by one column, in ascending or descending order. setSortCol picks
 * the column and setSortBy picks the direction; both are stored in fields that every later compare
 * call reads, so set them before sorting. compare casts both arguments and dispatches on sortcol
 * to one per-field helper, and any unknown column falls back to the rise-time helper. Text fields
 * are ordered with String.compareTo, and numeric fields by the sign of a subtraction.
 */
package com.huawei.nglct.nemgr.tl1necommon.fault;

import com.huawei.nglct.nelist.model.TETL1AbNormalEvent;

import java.util.Comparator;

/**
 * 
 * 这个comparator用来排序
 */
public class TETL1AbnormalComparator implements Comparator
{
    

    private static final long serialVersionUID = -1537310835273380402L;
    
    /**
     * Column codes that setSortCol takes as decimal text. The values do not follow declaration
     * order: "6" selects EVENT_LOCATION and "10" selects EVENT_EVENTTYPE (0x000A).
     */
    public static final int EVENT_ID          = 0x0001;
    public static final int EVENT_NAME        = 0x0002;
    public static final int EVENT_LOCATION    = 0x0006;
    public static final int EVENT_DIRECTION   = 0x0004;
    public static final int EVENT_LEVEL       = 0x0005;
    public static final int EVENT_MONOBJ      = 0x0003;
    public static final int EVENT_NODETYPE    = 0x0007;
    public static final int EVENT_RISEDTIME   = 0x0008;
    public static final int EVENT_DESCRIPTION = 0x0009;
    public static final int EVENT_EVENTTYPE   = 0x000A;
    
    
    //默认是升序
    private int sortBy = 0; 

    //默认是计时排序
    private int sortcol = 8; 

    /**
     * Integer.parseInt throws NumberFormatException for null or non-numeric text, which leaves
     * sortcol unchanged. Any integer is accepted, and codes outside 1 to 10 sort by rise time.
     */
    public void setSortCol( String sortCol )
    {
        sortcol = Integer.parseInt( sortCol );
    }

    public int getSortCol()
    {
        return sortcol;
    }
    
    /**
     * Stores 0 only for the exact text "asc"; any other text, such as "ASC" or "desc", stores 1
     * (descending).
     */
    public void setSortBy( String sortBy )
    {
        this.sortBy = convertSortBy( sortBy );
    }

    public int getSortBy()
    {
        return sortBy;
    }
    
    /**
     * Both arguments must be TETL1AbNormalEvent, or the casts throw ClassCastException. The result
     * depends on the current sortcol and sortBy, so changing either one during a sort mixes two
     * orders.
     */
    public int compare( Object arg0, Object arg1 )
    {
        TETL1AbNormalEvent event1 = (TETL1AbNormalEvent) arg0;
        TETL1AbNormalEvent event2 = (TETL1AbNormalEvent) arg1;

        switch ( sortcol )
        {            
            case EVENT_ID:
                return eventIDCompare( event1, event2 );
            case EVENT_NAME:
                return eventNameCompare( event1, event2 );
            case EVENT_MONOBJ:
                return eventMonObjCompare( event1, event2 );
            case TETL1AbnormalComparator.EVENT_DIRECTION:
                return eventDirectionCompare( event1, event2 );
            case TETL1AbnormalComparator.EVENT_LEVEL:
                return eventLevelCompare( event1, event2 );
            case TETL1AbnormalComparator.EVENT_LOCATION:
                return eventLocationCompare( event1, event2 );
            case TETL1AbnormalComparator.EVENT_NODETYPE:
                return eventNodeTypeCompare( event1, event2 );
            case TETL1AbnormalComparator.EVENT_RISEDTIME:
                return eventRisedTimeCompare( event1, event2 );
            case TETL1AbnormalComparator.EVENT_DESCRIPTION:
                return eventDescriptionCompare( event1, event2 );
            case TETL1AbnormalComparator.EVENT_EVENTTYPE:
                return eventEventTypecompare( event1, event2 );
            // Same result as case EVENT_RISEDTIME, which is also the default column 8.
            default:
                return eventRisedTimeCompare( event1, event2 );
            
        }
    }
    
    /**
     * Every field helper works this way: when sortBy is 0 it compares the first event to the
     * second (ascending); any other value swaps the operands, which flips the sign and gives
     * descending order.
     */
    private int eventDirectionCompare( TETL1AbNormalEvent obj1,
                                   TETL1AbNormalEvent obj2 )
    {
        if ( 0 == sortBy )
        {
            return obj1.direction.compareTo( obj2.direction );
        }

        return obj2.direction.compareTo( obj1.direction );

    }
    
    private int eventLocationCompare( TETL1AbNormalEvent obj1,
                                       TETL1AbNormalEvent obj2 )
    {
       
        if ( 0 == sortBy )
        {
            return obj1.location.compareTo( obj2.location );
        }

        return obj2.location.compareTo( obj1.location );

    }

    private int eventDescriptionCompare( TETL1AbNormalEvent event1,
                                         TETL1AbNormalEvent event2 )
    {
        
        if ( 0 == sortBy )
        {
            return event1.comment.compareTo( event2.comment );
        }

        return event2.comment.compareTo( event1.comment );

    }
    
    /**
     * Rise time is compared as text, so the order follows the characters of timeRiseStr, not a
     * parsed time.
     */
    private int eventRisedTimeCompare( TETL1AbNormalEvent event1,
                                       TETL1AbNormalEvent event2 )
    {

        if ( 0 == sortBy )
        {
            return event1.timeRiseStr.compareTo( event2.timeRiseStr );
        }

        return event2.timeRiseStr.compareTo( event1.timeRiseStr );

    }
    
    /**
     * Monitored-object column: ordered by the objStr text.
     */
    private int eventMonObjCompare( TETL1AbNormalEvent event1,
                                        TETL1AbNormalEvent event2 )
    {
        if ( 0 == sortBy )
        {
            return event1.objStr.compareTo( event2.objStr );
        }

        return event2.objStr.compareTo( event1.objStr );
    }
    
    /**
     * Level column: ordered by the severityStr text, not by a numeric severity.
     */
    private int eventLevelCompare( TETL1AbNormalEvent event1,
                                        TETL1AbNormalEvent event2 )
    {
        if ( 0 == sortBy )
        {
            return event1.severityStr.compareTo( event2.severityStr );
        }

        return event2.severityStr.compareTo( event1.severityStr );
    }
    
    private int eventNameCompare( TETL1AbNormalEvent event1,
                                        TETL1AbNormalEvent event2 )
    {
        if ( 0 == sortBy )
        {
            return event1.eventName.compareTo( event2.eventName );
        }

        return event2.eventName.compareTo( event1.eventName );
    }
    
    
    /**
     * Only the sign of the difference matters: with IDs 7 and 3, ascending gives 7 - 3 = 4, so 7
     * sorts after 3, and descending gives -4.
     */
    private int eventIDCompare( TETL1AbNormalEvent event1,
                                TETL1AbNormalEvent event2 )
    {
        if ( 0 == sortBy )
        {
            return event1.eventID - event2.eventID;
        }

        return event2.eventID - event1.eventID;
    }
    
    private int eventNodeTypeCompare( TETL1AbNormalEvent event1,
                                TETL1AbNormalEvent event2 )
    {
        if ( 0 == sortBy )
        {
            return event1.nodeType - event2.nodeType;
        }

        return event2.nodeType - event1.nodeType;
    }
    
    
    private int eventEventTypecompare( TETL1AbNormalEvent event1,
                                TETL1AbNormalEvent event2 )
    {
        if ( 0 == sortBy )
        {
            return event1.evtType - event2.evtType;
        }

        return event2.evtType - event1.evtType;
    }
    

    /**
     * Case-sensitive match against "asc". A null argument throws NullPointerException because
     * compareTo is called on it.
     */
    private int convertSortBy( String sequense )
    {
        if ( 0 == sequense.compareTo( "asc" ) )
        {
            return 0;
        }

        return 1;
    }

}
