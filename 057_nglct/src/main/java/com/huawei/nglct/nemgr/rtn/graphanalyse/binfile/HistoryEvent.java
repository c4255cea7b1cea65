/*
 * Decodes one 11-byte event record made of a 2-byte event ID, an 8-byte value and a validity flag
 * byte. buildHistoryEvent returns null when an event filter is set and does not list the ID.
 */
package com.huawei.nglct.nemgr.rtn.graphanalyse.binfile;

public class HistoryEvent{
    int eventID;
    long value;
    byte validFlag;
    		
    protected HistoryEvent(){
    	
    }
    
    public String toString(){
		return "eventID=" + eventID + ",value=" + value + ",validFlag=" + validFlag;
	 }
    public static HistoryEvent buildHistoryEvent(byte[] bytes){
    	HistoryEvent event = new HistoryEvent();
    	// Any other length gives an event with all fields at 0.
    	if(bytes.length !=11){
    		return event;
    	}
    	event.eventID = BinfileUtil.getLongFromByteArray(bytes,0 , 2).intValue();
    	EventFilter filter = RtnHistoryData.getEventFilter();
    	if(null != filter && !filter.getSupportEvent().contains(event.eventID)){
    		return null;
    	}else{
    		event.value = BinfileUtil.getLongFromByteArray(bytes, 2, 8);
    		event.validFlag = bytes[10];
    	}
    	return event;
    }

	public long getValue() {
		return this.value;
	}
}
