/*
 * Orders indicators by real indicator ID: descending with the no-arg constructor, ascending when
 * true is passed. Nulls sort after every non-null entry in both directions, and two nulls count as
 * equal.
 */
package com.huawei.trans.ptn.vmtperformance.impl.common;

import com.huawei.nglct.nemgr.ason.ngwdm.ason.performance.IndicatorData;

import java.util.Comparator;

public class IndicatorSorter implements Comparator<IndicatorData>{
	   private boolean ascending = false;
	   public IndicatorSorter()
	   {}
    public IndicatorSorter(boolean ascending)
    {
    	this.ascending = ascending;
    }
        @Override
        public int compare(IndicatorData a, IndicatorData b) {
            if (a == null && b == null) {
                return 0;
            }
            if (a == null) {
                return 1; 
            }
            if (b == null) {
                return -1;
            }
            if(ascending)
            {
            	// The result is a plain subtraction, so its sign gives the order and its size is
            	// just the ID gap.
            	return a.getRealIndicatorID() - b.getRealIndicatorID();
            } else {
            	return b.getRealIndicatorID() - a.getRealIndicatorID();
            }
        }
}
