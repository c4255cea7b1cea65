/*
 * Formats a numeric string as a dotted IPv4 address and returns any non-numeric value unchanged.
 */
package com.huawei.nglct.nemgr.rtn.eventconvertor;

import com.huawei.nglct.nelist.model.eventinterpret.frame.IEventCommentConvert;
import com.huawei.nglct.util.string.TEStringUtils;

public class TEIpAddrConvertor implements IEventCommentConvert {

    @Override
    public String convertValue(String partVal, int neid) {
        if(! TEStringUtils.isNumeric(partVal))
        {
            return partVal;
        }
        long ipAddr = Long.parseLong(partVal);
        return ipToString(ipAddr);
    }
    
   public String ipToString(long ip)
   {
      // Each octet is shifted down and masked to 8 bits, so bits above 32 are ignored; for
      // example, 3232235777 becomes 192.168.1.1.
      long ip1 = (ip >> 24) & 0xFF;
      long ip2 = (ip >> 16) & 0xFF;
      long ip3 = (ip >> 8) & 0xFF;
      long ip4 = ip & 0xFF;
      
      return ip1 + "." + ip2 + "." + ip3 + "." + ip4 ;
   }

}
