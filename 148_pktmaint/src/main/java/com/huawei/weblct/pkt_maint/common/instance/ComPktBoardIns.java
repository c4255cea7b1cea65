/*
 * Converts between a board's subrack and slot numbers and a text instance of the form "subrack
 * slot", and accepts only the "board" instance type in any letter case. One eagerly created
 * instance is shared through getInstance. For non-negative IDs, decoding an encoded string gives
 * back the same subrack and slot.
 */
package com.huawei.weblct.pkt_maint.common.instance;

import com.huawei.trans.common.util.IComInstance;
import com.huawei.trans.common.util.InstancePara;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ComPktBoardIns implements IComInstance {
    private static final String instanceName = "$subrackID$ $slotID$";
    private static Pattern p = Pattern.compile("(\\d+)\\s+(\\d+)");
    private final static ArrayList<String> insTypeList = new ArrayList<String>();  
    private static final String REPLACE_SUBRACKID = "$subrackID$";
    private static final String REPLACE_SLOTID = "$slotID$";
    
    static {  
        insTypeList.add("board");  
    } 
    
    private static final ComPktBoardIns instance = new ComPktBoardIns();  
    
    public static synchronized ComPktBoardIns getInstance() {  
        return instance;  
    }
    
    @Override
    public String encode(InstancePara para) {
        String result="";
        // A slot of -1 yields an empty string; otherwise subrack 0 and slot 5 give "0 5".
        if(para.slotID!=-1){
            result=instanceName.replace(REPLACE_SLOTID, String.valueOf(para.slotID));
            result=result.replace(REPLACE_SUBRACKID, String.valueOf(para.subrackID));
        }
        return result;
    }

    @Override
    public InstancePara decode(String ins) {
        InstancePara para=new InstancePara();
        Matcher m = p.matcher(ins);
        // Only the first run of digits, whitespace and digits is used, so "NE 0 5 7" gives subrack
        // 0 and slot 5. With no match, the two IDs keep the values the new InstancePara starts
        // with.
        if (m.find()) {
           para.subrackID = Integer.parseInt(m.group(1));
           para.slotID = Integer.parseInt(m.group(2));
        }
        para.nePathID = -1;
        para.nmPathID = -1;
        para.portID = -1;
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
