/*
 * Holds one MergeToken per event ID and uses it to decide whether an event may be merged and
 * whether two events count as the same. An event ID without a token is never mergeable and never
 * the same as another event.
 */
package com.huawei.core.alarm.overqx.filter;

import com.huawei.core.alarm.overqx.buffer.almbuffer.EventData;

import java.util.HashMap;
import java.util.Map;

public class EventMergeTokenMgr {
    //0：不过滤；1：全部过滤；2：匹配部分参数；3：匹配全部参数；
    static int NO_MERGE = 0;
    static int ALWAYS_MERGE = 1;
    static int MATCH_PART = 2;
    static int MATCH_ALL = 3;
    private final Map<Integer, MergeToken> mergeTokenList = new HashMap<Integer, MergeToken>();
    private static final EventMergeTokenMgr INSTANCE = new EventMergeTokenMgr();

    private EventMergeTokenMgr(){

    }

    public static EventMergeTokenMgr getInstance() {
        return INSTANCE;
    }

    public void addMergeToken(MergeToken mergeToken){
        mergeTokenList.put(mergeToken.eventID,mergeToken);
    }

    /**
     * 判断是不同一件事件
     *@param curValue 当前事件
     *@param followValue 事件队列的某一件事件
     */
    public boolean isSameEvent(EventData curValue,EventData followValue){
        // Events from different NEs or with different IDs are never the same; the token is looked
        // up by the shared ID.
        if((curValue.getNeID() != followValue.getNeID())||
                (curValue.getAEID() != followValue.getAEID())){
           return false;
        }
        boolean isSame = false;
        final MergeToken mergetoken = mergeTokenList.get(curValue.getAEID());
        if (mergetoken != null){
            isSame = isSameParam(mergetoken,curValue,followValue);
        }
        return isSame;
    }

    /**
     * True for any registered level other than 0, including levels isSameParam does not know, such
     * as 4.
     */
    public boolean isEventCanMerge(EventData event){
        final MergeToken eventmerge = mergeTokenList.get(event.getAEID());
        if( null ==eventmerge || eventmerge.mergeLevel == NO_MERGE){
            return false;
        }
        return true;
    }


    private boolean isSameParam(MergeToken mergetoken,EventData curValue,EventData followValue){
        // Level 1 treats matching ID and NE as enough, level 2 compares only the parameters from
        // mergeTokenMin to mergeTokenMax, level 3 compares all; any other level, 0 included, is
        // not the same.
        switch(mergetoken.mergeLevel){
            case 1:
                return true;
            case 2:
                return curValue.isSameParam(mergetoken.mergeTokenMin,mergetoken.mergeTokenMax,followValue);
            case 3:
                return curValue.isSameParam(followValue);
            default:
                return false;
        }
    }
}
