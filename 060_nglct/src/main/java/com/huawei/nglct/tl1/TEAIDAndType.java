/*
 * Holds one board's AID, its NE AID and three type strings, all exactly as passed to the
 * constructor. The board AID is split on '-' so callers can read its parts. getPort parses the
 * fourth part of that AID, and getTypeList splits the OTN type on '|'.
 */
package com.huawei.nglct.tl1;

import java.util.ArrayList;
import java.util.StringTokenizer;

/**
 * 
 * 单板AID和它的系统类型, 单板的PldType ,单板的Otn Type
 * 
 */
public class TEAIDAndType {
	private String actType = "";
	private String pldType = "";
	private String type = "";
	private String[] aidArr = null;
	private String neAid = "";
	
	public TEAIDAndType(String aid, String neAid, String actType, String pldType, String type){
		this.actType = actType;
		this.pldType = pldType;	
		this.type = type;
		// aid must not be null. For example, "a-1-2-7" splits into four parts.
		this.aidArr = aid.split("-");	
		this.neAid = neAid;
	}	
	
	/**
	 * @return aid
	 */
	public String getAid() {
		// This returns the separately passed neAid, not the split board aid.
		return neAid;
	}
	
	public String getType() {
		return actType;
	}
	
	public String getPldType() {
		return pldType;
	}
	
	public String getOtnType() {
		return type;
	}
	
	public void setType(String acttype) {
			this.actType = acttype;
	}
	
	public void setpldType(String pldtype) {
		this.pldType = pldtype;
	}

	public String[] getAidArr() {
			return aidArr;
	}
	
	/**
	 * 
	 * @return port
	 */
	public int getPort(){
		// For "a-1-2-7", aidArr[3] is "7", so the result is 7. With fewer than four parts the
		// result is -1, and a non-numeric fourth part throws NumberFormatException.
		if(aidArr.length > 3){
			return new Integer(aidArr[3]).intValue();
		}
		return -1;
	}
	
	public ArrayList getTypeList(){
		ArrayList<String> list = new ArrayList<String>();
		if(this.type.equals("")){
			return list;
		}
		// For "A|B|A" the list is [A, B]: duplicates are dropped and order of first appearance is
		// kept. StringTokenizer skips empty tokens, so "A||B" also gives [A, B].
		StringTokenizer st = new StringTokenizer(this.type, "|") ;
		while(st.hasMoreTokens()){
			String modifier = st.nextToken();
			if(!list.contains(modifier)){
			    list.add(modifier);
            }
		}
		return list;
	}
}
