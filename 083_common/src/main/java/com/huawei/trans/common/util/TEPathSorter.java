/*
 * Orders TEPathObj instances: null objects go last, then the rest compare by nePathID, ttpId and
 * fbtype in turn. The order is descending unless the object is constructed with true.
 */
package com.huawei.trans.common.util;

import java.util.Comparator;

public class TEPathSorter implements Comparator<TEPathObj>
{

    /**
     * False by default, so the no-argument constructor puts the largest values first.
     */
    private boolean ascending = false;
    
    /**
     * 按nePathID、ttpId、fbtype依次比较，null排在最后
     */
    @Override
    public int compare(TEPathObj o1,TEPathObj o2)
    {
        // Null objects sort after non-null ones in both directions.
        if( o1==null && o2==null)
            return 0;
        if(o1==null)
            return 1;
        if(o2==null)
            return -1;
        
        
        if(ascending){
            // Keys are compared with equals and then subtracted, and a null key field throws
            // NullPointerException. In ascending order, nePathID 3 against 5 returns -2, so 3
            // comes first.
            if(! o1.getNePathID().equals(o2.getNePathID()))
                return o1.getNePathID()-o2.getNePathID();  
            else{
                if(!o1.getTtpId().equals(o2.getTtpId()))
                    return o1.getTtpId()-o2.getTtpId();
                else
                    return o1.getFbtype()-o2.getFbtype();
            }
            
          }else{
            if(!o1.getNePathID().equals(o2.getNePathID()))
               return o2.getNePathID()-o1.getNePathID();
            else{
                if(!o1.getTtpId().equals(o2.getTtpId()))
                    return o2.getTtpId()-o1.getTtpId();
                else
                    return o2.getFbtype()-o1.getFbtype();
            }
            
         
          }
          
        
    }
    
    public TEPathSorter() {
        super();
    }
    
    public TEPathSorter(boolean ascending){
        super();
        this.ascending=ascending;
        
        
    }
}
