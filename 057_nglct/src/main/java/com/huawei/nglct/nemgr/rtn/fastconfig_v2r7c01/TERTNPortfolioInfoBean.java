package com.huawei.nglct.nemgr.rtn.fastconfig_v2r7c01;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 *write portfolio information into memory
 *
 */
public class TERTNPortfolioInfoBean // NOPMD
{
    /**
     * Portfolio selection plus one "used" entry per input row, kept in row order. details stays
     * null until the first entry is added.
     */
    private int portfolio = 0;
    
    private List  details = null;

    /**
     * @return the details
     */
    public List  getDetails()
    {
        return details;
    }

    /**
     * @param details the details to set
     */
    public void setDetails(List  details)
    {
        this.details = details;
    }

    /**
     * @return the portfolio
     */
    public int getPortfolio()
    {
        return portfolio;
    }
    
    /**
     * @param portfolio the portfolio to set
     */
    public void setPortfolio(int portfolio)
    {
        this.portfolio = portfolio;
    }
    
    /**
     * add the details of the portfolio
     * @param used
     */
    public void addDetails(String used)
    {
        // The list is created lazily, so getDetails returns null when no entry has been added.
        if (details == null)
        {
            details = new ArrayList();
        }
        details.add(used);
    }
}
