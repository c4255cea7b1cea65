/*
 * Sorts web MOs by the string value of one named parameter, read through getPara. The order is
 * ascending when the order flag is 0 and descending otherwise.
 */
package com.huawei.trans.ptn.vmtperformance.webimpl.comparator;

import com.huawei.trans.ptn.vmtperformance.webimpl.model.AbstractWebMo;

import java.util.Comparator;

public class StringComparator < T extends AbstractWebMo > implements Comparator<T> {  
	  
    /** 
     * 比较的域名名称 
     */  
    private String name = ""; 
    
    /** 
     * 比较的顺序0正序 1倒叙
     */  
    private Integer order = 0; 
    
    public StringComparator(String name, Integer order)  
    {
        this.name = name;
        this.order = order;
    }  
  
    @Override  
    public int compare(T o1, T o2)  
    {  
    	// Any order value other than 0, not just 1, swaps the operands and so gives descending
    	// order.
    	if(0 == order)
    	{
            return o1.getPara(name).compareTo(o2.getPara(name));
    	}
    	else
    	{
    		return o2.getPara(name).compareTo(o1.getPara(name));
    	}
    }  
}
