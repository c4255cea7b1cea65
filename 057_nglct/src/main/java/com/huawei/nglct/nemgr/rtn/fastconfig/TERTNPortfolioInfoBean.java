package com.huawei.nglct.nemgr.rtn.fastconfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 微波配制信息的Bean<br> 
 *
 */
public class TERTNPortfolioInfoBean {
    
    /** 微波链路信息 */
    private int portfolio = 0;

    /**配置详细值*/
    private List<String> details = null;
    
    /**
     * 添加配置详细值<br> 
     *
     * @param detail 详细值
     */
    public void addDetails(final String detail) {
        // details stays null until the first add or set, so getDetails can return null.
        if (details == null) {
            details = new ArrayList<String>();
        }
        details.add(detail);
    }
    
    /**
     * portfolio的Getter方法<br> 
     * @return portfolio 
     */
    public int getPortfolio() {
        return portfolio;
    }

    /**
     * details的Getter方法<br> 
     * @return details
     */
    public List<String> getDetails() {
        return details;
    }

    /**
     * portfolio的Setter方法<br> 
     * @param portfolio2 portfolio
     */
    public void setPortfolio(int portfolio2) {
        this.portfolio = portfolio2;
    }

    /**
     * details的Setter方法<br> 
     * @param details2 details
     */
    public void setDetails(List<String> details2) {
        // The list passed in is stored by reference, not copied.
        this.details = details2;
    }

}
