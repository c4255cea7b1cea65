/*
 * Maps each ATM flow type to the positional parameters param1 to param4. Row n of Items describes
 * flowtype n, from 0 to 18. Its entries 1 to 4 name the field carried in param1 to param4, and "0"
 * marks an unused slot.
 */
package com.huawei.nglct.nemgr.ip.ptn.policy.atmpolicy;

public class Items {
	public static String[][] Items = {
		{"0","0","0","0","0"},
		{"1","0","0","0","0"},
		{"2","Clp01Pcr","0","0","0"},
		{"3","Clp01Pcr","Clp0Pcr","0","0"},
		{"4","Clp01Pcr","Clp0Pcr","0","0"},
		{"5","Clp01Pcr","Clp01Scr","xytfcc","xyycbhrx"},
		{"6","Clp01Pcr","Clp0Scr","xytfcc","xyycbhrx"},
		{"7","Clp01Pcr","Clp0Scr","xytfcc","xyycbhrx"},
		{"8","0","0","0","0"},
		{"9","Clp01Pcr","xyycbhrx","0","0"},
		{"10","Clp01Pcr","Clp01Scr","xytfcc","xyycbhrx"},
		{"11","Clp01Pcr","xyycbhrx","0","0"},
		{"12","Clp01Pcr","xyycbhrx","0","0"},
		{"13","Clp01Pcr","Clp01Scr","xytfcc","xyycbhrx"},
		{"14","Clp01Pcr","Clp0Scr","xytfcc","xyycbhrx"},
		{"15","Clp01Pcr","Clp0Scr","xytfcc","xyycbhrx"},
		{"16","Clp01Mcr","0","0","0"},
		{"17","Clp01Pcr","Clp01Mcr","0","0"},
		{"18","Clp01Pcr","Clp01Mcr","xyycbhrx","0"}
	};
	
	public static String[] colnames = {"Clp01Pcr","Clp01Scr","Clp0Pcr","Clp0Scr","Clp01Mcr","xytfcc","xyycbhrx"};
	
	/**
	 * Returns "param" plus the first slot that holds colname, or "0" if no slot does. For example,
	 * flowtype "3" with "Clp0Pcr" matches slot 2 and gives "param2". A flowtype that is not an int
	 * from 0 to 18 throws.
	 */
	public static String getParamname(String flowtype, String colname) {
		for (int i = 1; i < 5; i++) {
			if (Items[Integer.parseInt(flowtype)][i].equals(colname)) {
				return "param" + i;
			}
		}
		return "0";
	}
}
