package com.huawei.nglct.mo;

/**
 * One macro of a public static table (domain, shelf, gateway, speed level, link type): its value and
 * its name in the current language.
 */
public class TEMarcoTypeInfo
{
    public int marcoID;
    
    /**
     * Name in the current language; null until filled.
     */
    public String marcoName;
}
