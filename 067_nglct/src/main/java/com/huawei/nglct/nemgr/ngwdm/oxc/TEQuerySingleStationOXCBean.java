/*
 * Fills the parent's lookup maps in the constructor. Band codes "0" to "10" map to band names,
 * mode codes map to resource keys, and service-source codes map to resource keys.
 */
package com.huawei.nglct.nemgr.ngwdm.oxc;

/**
 * 查询单站小交叉连接处理
 * 
 * 
 */
public class TEQuerySingleStationOXCBean extends TEQuerySingleStationOXCSuperBean
{
    /*
    * 构造函数
    */
    public TEQuerySingleStationOXCBean()
    {
        bandMap.put("0", "CAndL");
        
        bandMap.put("1", "C");
        
        bandMap.put("2", "L");
        
        bandMap.put("3", "C32");
        
        bandMap.put("4", "RAMANC");
        
        bandMap.put("5", "RAMANL");
        
        bandMap.put("6", "CWDM");
        
        bandMap.put("7", "SMC");
        
        bandMap.put("8", "C96A");
        
        bandMap.put("9", "C96B");
        
        bandMap.put("10", "C192");
        
        // Codes "0" and "2" both map to manualmodel, and only "1" maps to automodel.
        manualMap.put("2", "manualmodel");
        
        manualMap.put("1", "automodel");
        
        manualMap.put("0", "manualmodel");
        
        // "0" maps to the hand key and "1" to the itg key.
        ssMap.put("0", "hand");
        
        ssMap.put("1", "itg");
    }
}
