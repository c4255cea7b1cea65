/*
 * Plain holder for a board's PST and SST strings; both start empty and change only through their
 * setters.
 */
package com.huawei.nglct.tl1.nemanager;

public class TEState
{
    private String PST = "";
    
    private String SST = "";

    public String getPST()
    {
        return PST;
    }

    public void setPST(String pST)
    {
        PST = pST;
    }

    public String getSST()
    {
        return SST;
    }

    public void setSST(String sST)
    {
        SST = sST;
    }

}
