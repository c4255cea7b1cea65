/*
 * Describes one set of conditions under which a board function is reported as unsupported, and
 * tests a network element against it. isFitConditions runs four checks in order: NE type, host
 * version ranges, shelf type and required boards present. It returns true only when all four pass.
 * Each check passes when its field keeps its unset value, which is 0 or a null or empty list. The
 * XML interpreter fills these objects, and TEPNPBDSupportFunObj groups them by function ID.
 */
package com.huawei.trans.gnlcfg.frame.pnp.boardmgr;

import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.model.configmodel.TEConfigModelUtil;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class TEFunConditions{
	
	/**
	 * A value of 0 or below means any NE type, so checkNEType passes without reading the NE.
	 */
	private int neType = 0;

	/**
	 * Each entry is a "low-high" range, and the host version is compared against both bounds as a
	 * string, ignoring case.
	 */
	private List<String> neversion = new ArrayList<String>();
	
	private List<Integer> shelftypes = new ArrayList<Integer>();
	
	private List<Integer> dependExistBd = new ArrayList<Integer>();
	
	public boolean isFitConditions(TENE ne){
		if(!checkNEType(ne)){
			return false;
		}
		if(!checkNeVersion(ne)){
			return false;
		}
		if(!checkShelfType(ne)){
			return false;
		}
		if(!checkDependExistBd(ne)){
			return false;
		}
		
		return true;
	}
	
	private boolean checkNEType(TENE ne) {
		if(neType>0){
			return neType==ne.getNEType();
		}
		return true;
	}

	private boolean checkNeVersion(TENE ne) {
		if(neversion==null||neversion.isEmpty()){
			return true;
		}
		
		String neVersion = ne.getHostVersion();
		int m = neversion.size();
		for (int i = 0 ; i < m ; i++){
			// Entries are trimmed and split on "-". With "V1-V3", host version "V2" matches. The
			// comparison is lexicographic, so "V10" sorts before "V2".
			String[] versions = neversion.get(i).trim().split("-");
			
			if (versions.length > 1 && neVersion.compareToIgnoreCase(versions[0]) >= 0
					&& neVersion.compareToIgnoreCase(versions[1]) <= 0)
			{//在某个版本范围内，则不支持此功能
				return true;
			}
		}
		
		return false;
	}

	private boolean checkShelfType(TENE ne) {
		if(shelftypes==null||shelftypes.isEmpty()){
			return true;
		}
		
		return shelftypes.contains(ne.getShelfType());
	}
	
	private boolean checkDependExistBd(TENE ne) {
		if(dependExistBd==null||dependExistBd.isEmpty()){
			return true;
		}
		
		// Passes when TEConfigModelUtil reports that the NE with this NE ID holds a board of the
		// listed types.
		return TEConfigModelUtil.isExistBoardType(ne.getNEID(), dependExistBd);
	}

	/**
	 * Combines the same four fields that equals compares, so equal conditions produce equal
	 * hashes.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((dependExistBd == null) ? 0 : dependExistBd.hashCode());
		result = prime * result + neType;
		result = prime * result + ((neversion == null) ? 0 : neversion.hashCode());
		result = prime * result + ((shelftypes == null) ? 0 : shelftypes.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		TEFunConditions other = (TEFunConditions) obj;
		if (neType != other.neType) {
			return false;
		}
		if (neversion == null) {
			if (other.neversion != null) {
				return false;
			}
		} else if (!neversion.equals(other.neversion)) {
			return false;
		}
		if (shelftypes == null) {
			if (other.shelftypes != null) {
				return false;
			}
		} else if (!shelftypes.equals(other.shelftypes)) {
			return false;
		}
		if (dependExistBd == null) {
			if (other.dependExistBd != null) {
				return false;
			}
		} else if (!dependExistBd.equals(other.dependExistBd)) {
			return false;
		}
		return true;
	}
}
