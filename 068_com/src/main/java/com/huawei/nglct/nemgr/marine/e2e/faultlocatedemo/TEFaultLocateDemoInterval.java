/*
 * Holds the channel events for one interval between a source and a sink station, ordered from
 * upstream to downstream, and finds which pair of adjacent events a fault distance falls between.
 * Events are supplied by setEvents, by setReverseEvents (which reverses them), or one at a time by
 * appendEvent and insertEventFirst, and must be in place before calculateIntervalDistance is
 * called. That method reads each event's cumulative distance string, stores the interval length,
 * and on a match records the event pair and the remaining offset. The two stations are only stored
 * and returned.
 */
package com.huawei.nglct.nemgr.marine.e2e.faultlocatedemo;

import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineEngineerInfoDetailPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineStationPO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TEFaultLocateDemoInterval {

	/**
	 * Order matters: calculateIntervalDistance treats index 0 as the interval start and each
	 * neighbouring pair as one span.
	 */
	private List<TEMarineEngineerInfoDetailPO> events = new ArrayList<TEMarineEngineerInfoDetailPO>();
	private TEMarineStationPO srcStation;
	private TEMarineStationPO sinkStation;
	/**
	 * After a successful calculateIntervalDistance this holds the offset past srcEvent, not the
	 * distance originally passed in.
	 */
	private double distance;
	private double intervalDistance;
	private TEMarineEngineerInfoDetailPO srcEvent;
	private TEMarineEngineerInfoDetailPO sinkEvent;

	/**
	 * @return the srcEvent
	 */
	public TEMarineEngineerInfoDetailPO getSrcEvent() {
		return srcEvent;
	}

	/**
	 * @param srcEvent
	 *            the srcEvent to set
	 */
	public void setSrcEvent(TEMarineEngineerInfoDetailPO srcEvent) {
		this.srcEvent = srcEvent;
	}

	/**
	 * @return the sinkEvent
	 */
	public TEMarineEngineerInfoDetailPO getSinkEvent() {
		return sinkEvent;
	}

	/**
	 * @param sinkEvent
	 *            the sinkEvent to set
	 */
	public void setSinkEvent(TEMarineEngineerInfoDetailPO sinkEvent) {
		this.sinkEvent = sinkEvent;
	}

	/**
	 * @return the intervalDistance
	 */
	public double getIntervalDistance() {
		return intervalDistance;
	}

	/**
	 * @param intervalDistance
	 *            the intervalDistance to set
	 */
	public void setIntervalDistance(double intervalDistance) {
		this.intervalDistance = intervalDistance;
	}

	/**
	 * @return the srcStation
	 */
	public TEMarineStationPO getSrcStation() {
		return srcStation;
	}

	/**
	 * @param srcStation
	 *            the srcStation to set
	 */
	public void setSrcStation(TEMarineStationPO srcStation) {
		this.srcStation = srcStation;
	}

	/**
	 * @return the sinkStation
	 */
	public TEMarineStationPO getSinkStation() {
		return sinkStation;
	}

	/**
	 * @param sinkStation
	 *            the sinkStation to set
	 */
	public void setSinkStation(TEMarineStationPO sinkStation) {
		this.sinkStation = sinkStation;
	}

	/**
	 * @return the distance
	 */
	public double getDistance() {
		return distance;
	}

	/**
	 * @param distance
	 *            the distance to set
	 */
	public void setDistance(double distance) {
		this.distance = distance;
	}

	/**
	 * 计算区间长度，并查找给定距离所落在的相邻事件对
	 * 
	 * @param distance 距区间起点的距离
	 * @return 找到相邻事件对时返回true
	 */
	public boolean calculateIntervalDistance(double distance) {
	    if (events.isEmpty()) {
	        setIntervalDistance(0);
	    }
	    else {
	        // Double.parseDouble throws NumberFormatException if a cumulative distance is not
	        // numeric; with one event the interval length is 0.
	        double srcDistance = Double.parseDouble(events.get(0).getCmlDst());
	        double sinkDistantce = Double.parseDouble(events.get(events.size() - 1).getCmlDst());
	        setIntervalDistance(Math.abs(sinkDistantce - srcDistance));
	    }
	    // The test is strict, so a distance equal to or beyond the interval length returns false
	    // and leaves srcEvent, sinkEvent and distance unchanged.
	    if (intervalDistance - distance > 0) {
	        int length = events.size();
	        for (int i = 0; i < length-1; i++) {
	            TEMarineEngineerInfoDetailPO src = events.get(i);
	            TEMarineEngineerInfoDetailPO sink = events.get(i+1);
	            double span = Math.abs(Double.parseDouble(src.getCmlDst()) - Double.parseDouble(sink.getCmlDst()));
	            // Example with distances 0, 10, 25 and input 12: the first span is 10, not above
	            // 12, so 2 remains; the next span is 15, above 2, so the pair (10, 25) is stored
	            // with distance 2. A remainder exactly equal to a span moves on to the next pair
	            // with 0.
	            if (span > distance) {
	                setSrcEvent(src);
	                setSinkEvent(sink);
	                setDistance(distance);
	                return true;
	            }
	            else {
	                distance = distance - span;
	            }
	        }
	    }
	    
		return false;
	}

	public void appendEvent(TEMarineEngineerInfoDetailPO event) {
		this.events.add(event);

	}

	public void insertEventFirst(TEMarineEngineerInfoDetailPO event) {
		this.events.add(0, event);

	}

	/**
	 * 按照从上行到下行的顺序设置channel events
	 * 
	 * @param events
	 */
	public void setEvents(List<TEMarineEngineerInfoDetailPO> events) {
	    // The list is stored by reference, so appendEvent and insertEventFirst also change the
	    // caller's list.
	    this.events = events;
	}

    /**
     * 按照从下行到上行的顺序传入channel events，反转后保存
     * 
     * @param events
     */
    public void setReverseEvents(List<TEMarineEngineerInfoDetailPO> events) {
        this.events = events;
        
        // Collections.reverse works in place, so the caller's list is reversed as well.
        Collections.reverse(this.events);
    }

}
