/*
 * Converts between a port name and its subrack, slot, subcard and port numbers, and accepts the
 * "laser" and "ethport" instance types in any letter case. Encoding returns the stored port name
 * unchanged. Decoding parses the numbers out of the name and keeps the full input as the name. One
 * eagerly created instance is shared through getInstance.
 */
package com.huawei.weblct.pkt_maint.common.instance;

import com.huawei.trans.common.util.IComInstance;
import com.huawei.trans.common.util.InstancePara;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ComPktPortIns implements IComInstance {
    private static final String instanceName = "$portName$";
    /**
     * The optional greedy prefix, which ends on a non-digit, lets any prefix come before the last
     * four slash-separated numbers, e.g. "GE 0/3/1/2" gives subrack 0, slot 3, subcard 1, port 2.
     */
    private static Pattern p = Pattern.compile("(?:.*\\D)?(\\d+)/(\\d+)/(\\d+)/(\\d+)");
    private static final String REPLACE_PORTNAME = "$portName$";
    private final static ArrayList<String> insTypeList = new ArrayList<String>();  
    
    static {  
        insTypeList.add("laser");  
        insTypeList.add("ethport");  
    } 
    
    private static final ComPktPortIns instance = new ComPktPortIns();  
    
    public static synchronized ComPktPortIns getInstance() {  
        return instance;  
    } 
    
    @Override
    public String encode(InstancePara para) {
        String result="";
        // An empty name gives an empty result, and a non-empty name comes back as is, since the
        // template is only the placeholder.
        if(!para.portName.equals("")){
            result=instanceName.replace(REPLACE_PORTNAME, para.portName);
        }
        return result;
    }

    @Override
    public InstancePara decode(String ins) {
        InstancePara para=new InstancePara();
        Matcher m = p.matcher(ins);
        // Text after the fourth number is ignored, so "GE 0/3/1/2.100" still gives port 2. With no
        // match, the four IDs stay as the new InstancePara sets them.
        if (m.find()) {
            para.subrackID = Integer.parseInt(m.group(1));
            para.slotID = Integer.parseInt(m.group(2));
            para.subcardID = Integer.parseInt(m.group(3));
            para.portID = Integer.parseInt(m.group(4));
        }
        para.nePathID = -1;
        para.portName = ins;
        return para;
    }

    @Override
    public String getSupport() {
        return instanceName;
    }

    @Override
    public boolean isSupportObject(String insType) {
        if(insTypeList.contains(insType.toLowerCase())){
            return true;
        }
        return false;
    }

}
