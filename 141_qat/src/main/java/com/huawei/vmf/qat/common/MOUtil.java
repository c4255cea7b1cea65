/*
 * Merges LightMO nodes from separate trees into one tree and finds ancestors by type xpath. Each
 * routine works on root-first ancestor chains from getAncesstorMOList; combineMOs(List) pairs
 * nodes recursively, and the two-argument form grafts the second node's branch into the first
 * node's tree where their keyed ancestors diverge, changing that tree in place.
 */
package com.huawei.vmf.qat.common;

import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MOUtil {
	/**
	 * Searches from the root down to mo itself and returns null when no ancestor's type xpath
	 * equals newXpath.
	 */
	public static LightMO resetMo(LightMO mo, String newXpath) {
		List<LightMO> ancesstorMOList = getAncesstorMOList(mo);
		for (LightMO ancesstorMO : ancesstorMOList) {
			if (ancesstorMO.getMOType().getXPath().equals(newXpath)) {
				return ancesstorMO;
			}
		}
		
		return null;
	}
	
	/**
	 * The list must not be empty, since only a single element ends the recursion. Five nodes
	 * become pairs (0,1) and (2,3) plus node 4, then three nodes, then two, then one.
	 */
	public static LightMO combineMOs(List<LightMO> mos) {
		if (mos.size() == 1) return mos.get(0);
		int group = mos.size()/2;
		int mod = mos.size()%2;
		List<LightMO> newMOs = new ArrayList<LightMO>(group);
		LightMO srcMO = null;
		LightMO destMO = null;
		
		for (int i = 0; i < group; i++) {
			srcMO = mos.get(i*2);
			destMO = mos.get(i*2+1);
			newMOs.add(combineMOs(srcMO, destMO));
		}

		if (mod == 1) {
			newMOs.add(mos.get(mos.size()-1));
		}
		
		return combineMOs(newMOs);
	}
	
    private static LightMO combineMOs(LightMO srcMO, LightMO destMO) {
    	List<LightMO> destAncesstorMOList = getAncesstorMOList(destMO);
    	
    	if (srcMO.getParent() == null) {
    		srcMO.addChildren(destAncesstorMOList.get(0).getAllChildren());
    		return srcMO;
    	}
    	
    	List<LightMO> srcAncesstorMOList = getAncesstorMOList(srcMO);
    	LightMO srcAncesstorMO = null;
    	LightMO destAncesstorMO = null;
    	int min = srcAncesstorMOList.size() >= destAncesstorMOList.size()
    	        ? destAncesstorMOList.size() : srcAncesstorMOList.size();
    	
    	// Stops at the first depth where keys differ, or at the shorter chain's end; dest's
    	// ancestor there is attached under src's ancestor's parent, or, at the root, hands over
    	// its children.
    	for (int i = 0; i < min; i++) {
    		srcAncesstorMO = srcAncesstorMOList.get(i);
    		destAncesstorMO = destAncesstorMOList.get(i);
    		if (!srcAncesstorMO.isEqualsByKey(destAncesstorMO, false)) {
    			break;
    		}
    	}

        LightMO commonParentMO = null;
        if (srcAncesstorMO != null) {
            LightMO srcParent = srcAncesstorMO.getParent();
            commonParentMO = (srcParent == null) ? srcAncesstorMO : srcParent;
            if (srcParent == null) {
                commonParentMO.addChildren(destAncesstorMO.getAllChildren());
            } else {
                commonParentMO.addChild(destAncesstorMO);
            }
        }
    	
        return commonParentMO;
    }
    
    private static List<LightMO> getAncesstorMOList(LightMO mo) {
        List<LightMO> ancesstorMOList = new ArrayList<LightMO>();
        ancesstorMOList.add(mo);
        // Index 0 ends up as the root and the last entry as mo.
        for(LightMO parentMO = mo.getParent(); null != parentMO; parentMO = mo.getParent()) {
            ancesstorMOList.add(parentMO);
            mo = parentMO;
        }
        Collections.reverse(ancesstorMOList);
        return ancesstorMOList;
    }
}
