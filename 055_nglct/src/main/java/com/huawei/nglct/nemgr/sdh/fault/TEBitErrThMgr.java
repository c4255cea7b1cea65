/*
 * Maps bit-error threshold codes to bit-type categories, and bit types to the request field names
 * that hold their exceed and degrade values. Plain threshold codes are 1–10 and 19–21; B1, B2, B3
 * and BIP also have a second family shifted by OFFSET (50). TEApplyBitErrorBean calls getBitType
 * on each threshold and builds field names with the same numbering. A single lazily created
 * instance also holds a settable support-attribute list, checks for IF boards, and filters
 * threshold lists by a code limit of 100.
 */
package com.huawei.nglct.nemgr.sdh.fault;

import com.huawei.nglct.nelist.model.alarm.TEBitErrorTh;

import java.util.ArrayList;

/**
 * <实现功能描述>:误码门限类型管理
 * 
 */
public class TEBitErrThMgr {

    /**
     * 单实例
     * 
     */
    private static TEBitErrThMgr instance = null;

    /**
     * 设备支持属性列表
     * 
     */
    private ArrayList supportAttrList = null;
    
    /**
     * IF1A单板类型
     * 
     */
    public static final int RTN_BAD_IF1A = 1032;
    
    /**
     * IF1B单板类型
     * 
     */
    public static final int RTN_BAD_IF1B = 1033;
    
    
    /**
     * 误码门限字段名
     * 
     */
    public static final String BIT_NAME_B1_EXC = "biterr_type_1";

    /**
     * Each field name is BIT_NAME_HEAD plus the matching threshold code, so B1_SD (2) pairs with
     * "biterr_type_2".
     */
    public static final String BIT_NAME_B1_SD = "biterr_type_2";

    public static final String BIT_NAME_B2_EXC = "biterr_type_3";
    
    public static final String BIT_NAME_B2_SD = "biterr_type_4";
    
    public static final String BIT_NAME_B3_EXC = "biterr_type_5";
    
    public static final String BIT_NAME_B3_SD = "biterr_type_6";

    public static final String BIT_NAME_VC3B3_EXC = "biterr_type_7";
    
    public static final String BIT_NAME_VC3B3_SD = "biterr_type_8";
    
    public static final String BIT_NAME_BIP_EXC = "biterr_type_9";
    
    public static final String BIT_NAME_BIP_SD = "biterr_type_10";

    public static final String BIT_NAME_IF_EXC = "biterr_type_19";
	
    public static final String BIT_NAME_IF_SD = "biterr_type_20";
    
    public static final String BIT_NAME_CPRI_SD = "biterr_type_21";  
    
    public static final String BIT_NAME_HEAD = "biterr_type_";
    
    /**
     * Threshold codes as returned by TEBitErrorTh.getThtype. Each EXC/SD pair maps to one bit type
     * in getBitType.
     */
    public static final int B1_EXC = 1;

    public static final int B1_SD = 2;

    public static final int B2_EXC = 3;
    
    public static final int B2_SD = 4;
    
    public static final int B3_EXC = 5;
    
    public static final int B3_SD = 6;

    public static final int VC3B3_EXC = 7;
    
    public static final int VC3B3_SD = 8;
    
    public static final int BIP_EXC = 9;
    
    public static final int BIP_SD = 10;

    public static final int IF_EXC = 19;

    public static final int IF_SD = 20;
    
    public static final int CPRI_SD = 21;
    
    /**
     * 误码类型常量
     * 
     */
    public static final int BITE_TYPE_B1 = 1;
    
    /**
     * Bit types 1–7. B1, B2, B3 and BIP also appear as bit type + OFFSET, for example 52 for
     * offset B2.
     */
    public static final int BITE_TYPE_B2 = 2;
    
    public static final int BITE_TYPE_B3 = 3;
    
    public static final int BIT_TYPE_VC3B3 = 4;
    
    public static final int BITE_TYPE_BIP = 5;
    
    public static final int BITE_TYPE_IF = 6;
    
    public static final int BITE_TYPE_CPRI= 7;
    
    /**
     * 误码类型偏移量
     * 
     */
    public static final int OFFSET = 50;
    
	
    /**
     * 构造函数
     * 
     */
    private TEBitErrThMgr() {
    }

    /**
     * 获取单实例
     * 
     */
    public static synchronized TEBitErrThMgr getInstance() {
        // Synchronized, so concurrent first callers share one instance.
        if (null == instance) {
            instance = new TEBitErrThMgr();
        }
        return instance;
    }
    
    /**
     * 根据门限类型获取误码类型
     * 
     */
    public int getBitType(int bitType) {
        int value = -1;
        // Both codes of a pair give one bit type: 3 or 4 gives 2 (B2). Codes with no case, such as
        // 57, 69 or 100, give -1.
        switch (bitType) {
            case TEBitErrThMgr.B1_EXC:
            case TEBitErrThMgr.B1_SD:
                value = BITE_TYPE_B1;
                break;
            case TEBitErrThMgr.B2_EXC:
            case TEBitErrThMgr.B2_SD:
                value = BITE_TYPE_B2;
                break;
            case TEBitErrThMgr.B3_EXC:
            case TEBitErrThMgr.B3_SD:
                value = BITE_TYPE_B3;
                break;
            case TEBitErrThMgr.VC3B3_EXC:
            case TEBitErrThMgr.VC3B3_SD:
                value = BIT_TYPE_VC3B3;
                break;
            case TEBitErrThMgr.BIP_EXC:
            case TEBitErrThMgr.BIP_SD:
                value = BITE_TYPE_BIP;
                break;
            case TEBitErrThMgr.IF_EXC:
            case TEBitErrThMgr.IF_SD:
            	value = BITE_TYPE_IF;
            	break;
            case TEBitErrThMgr.CPRI_SD:
                 value = BITE_TYPE_CPRI;
                break; 
            // Offset codes keep the pairing: 51/52 give 51, 53/54 give 52, 55/56 give 53, and
            // 59/60 give 55.
            case B1_EXC+OFFSET:
            case B1_SD+OFFSET:
                value = BITE_TYPE_B1+OFFSET;
                break;
            case B2_EXC+OFFSET:
            case B2_SD+OFFSET:
                value = BITE_TYPE_B2+OFFSET;
                break;
            case B3_EXC+OFFSET:
            case B3_SD+OFFSET:
                value = BITE_TYPE_B3+OFFSET;
                break;
            case BIP_EXC+OFFSET:
            case BIP_SD+OFFSET:
                value = BITE_TYPE_BIP+OFFSET;
                break;
            default:
                break;
        }

        return value;
    }
    
    /**
     * 获取下发误码门限->越限字段名
     * 
     */
    public String getExceedType(int bitType) {
        // Unmatched bit types get "biterr_type_-1". CPRI (7) has no case here and also gets this
        // default.
        String value = "biterr_type_" + -1;
        switch (bitType) {
            case TEBitErrThMgr.BITE_TYPE_B1:
                value = TEBitErrThMgr.BIT_NAME_B1_EXC;
                break;
            case TEBitErrThMgr.BITE_TYPE_B2:
                value = TEBitErrThMgr.BIT_NAME_B2_EXC;
                break;
            case TEBitErrThMgr.BITE_TYPE_B3:
                value = TEBitErrThMgr.BIT_NAME_B3_EXC;
                break;
            case TEBitErrThMgr.BIT_TYPE_VC3B3:
                value = TEBitErrThMgr.BIT_NAME_VC3B3_EXC;
                break;
            case TEBitErrThMgr.BITE_TYPE_BIP:
                value = TEBitErrThMgr.BIT_NAME_BIP_EXC;
                break;
            case TEBitErrThMgr.BITE_TYPE_IF:
            	 value = TEBitErrThMgr.BIT_NAME_IF_EXC;
            break;
            // Offset exceed names equal the exceed code plus 50: 51 gives _51, 52 gives _53, 53
            // gives _55, and 55 gives _59. These are the same keys applyBitError reads.
            case BITE_TYPE_B1+OFFSET:
                value = TEBitErrThMgr.BIT_NAME_HEAD+bitType;
                break;
            case BITE_TYPE_B2+OFFSET:
                value = TEBitErrThMgr.BIT_NAME_HEAD+(bitType+1);
                break;
            case BITE_TYPE_B3+OFFSET:
                value = TEBitErrThMgr.BIT_NAME_HEAD+(bitType+2);
                break;
            case BITE_TYPE_BIP+OFFSET:
                value = TEBitErrThMgr.BIT_NAME_HEAD+(bitType+4);
                break;
            default:
                break;
        }

        return value;
    }
    
    /**
     * 获取下发误码门限->劣化字段名
     * 
     */
    public String getBadType(int bitType) {
        // Same default as getExceedType. CPRI (7) has no case here either, even though
        // BIT_NAME_CPRI_SD exists.
        String value = "biterr_type_" + -1;
        switch (bitType) {
            case TEBitErrThMgr.BITE_TYPE_B1:
                value = TEBitErrThMgr.BIT_NAME_B1_SD;
                break;
            case TEBitErrThMgr.BITE_TYPE_B2:
                value = TEBitErrThMgr.BIT_NAME_B2_SD;
                break;
            case TEBitErrThMgr.BITE_TYPE_B3:
                value = TEBitErrThMgr.BIT_NAME_B3_SD;
                break;
            case TEBitErrThMgr.BIT_TYPE_VC3B3:
                value = TEBitErrThMgr.BIT_NAME_VC3B3_SD;
                break;
            case TEBitErrThMgr.BITE_TYPE_BIP:
                value = TEBitErrThMgr.BIT_NAME_BIP_SD;
                break;
            case TEBitErrThMgr.BITE_TYPE_IF:
            	value = TEBitErrThMgr.BIT_NAME_IF_SD;
            	break;
            case BITE_TYPE_B1+OFFSET:
                // Offset degrade names equal the degrade code plus 50: 51 gives _52, 52 gives _54,
                // 53 gives _56, and 55 gives _60.
                value = TEBitErrThMgr.BIT_NAME_HEAD+(bitType+1);
                break;
            case BITE_TYPE_B2+OFFSET:
                value = TEBitErrThMgr.BIT_NAME_HEAD+(bitType+2);
                break;
            case BITE_TYPE_B3+OFFSET:
                value = TEBitErrThMgr.BIT_NAME_HEAD+(bitType+3);
                break;
            case BITE_TYPE_BIP+OFFSET:
                value = TEBitErrThMgr.BIT_NAME_HEAD+(bitType+5);
                break;
            default:
                break;
        }

        return value;
    }

    /**
     * 获取设备支持属性列表
     * 
     */
    public ArrayList getSupportAttrList() {
        // Returns the stored reference as set; nothing in this class reads or changes it.
        return supportAttrList;
    }

    /**
     * 设置设备支持属性列表
     * 
     */
    public void setSupportAttrList(ArrayList supportAttrList) {
        // Stores the given list reference, replacing any earlier one; null is accepted.
        this.supportAttrList = supportAttrList;
    }
    
    /**
     * 判断当前板卡是否IF单板
     * 
     */
    public boolean IsIFBAD(int boardType)
    {
        boolean ret = false;
        
        // True only for board types 1032 and 1033.
        if((RTN_BAD_IF1A == boardType)||(RTN_BAD_IF1B == boardType))
        {
            ret = true;
        }
        
        return ret;
    }
    
    /**
     * 判断是否全部为NA误码
     *
     */
    public boolean isNABitError(ArrayList allBitList)
    {
    	// Returns false at the first entry whose code is below 100; an empty list yields true.
    	int size = allBitList.size();
    	for(int i = 0; i < size; i++)
    	{
    		TEBitErrorTh tEBitErrorTh = (TEBitErrorTh)allBitList.get(i);
    		if(tEBitErrorTh.getThtype() < 100)
    		{
    			return false;
    		}
    	}
    	return true;
    }
    
    /**
     * 去除掉NA的误码
     *
     */
    
    public ArrayList delNABitErrorList(ArrayList allBitList)
    {
    	// Builds a new list; the input list is left unchanged.
    	ArrayList list = new ArrayList();
    	int size = allBitList.size();
    	for(int i = 0; i < size; i++)
    	{
    		TEBitErrorTh tEBitErrorTh = (TEBitErrorTh)allBitList.get(i);
    		// Keeps entries with codes up to and including 100, in their original order.
    		if(tEBitErrorTh.getThtype() <= 100)
    		{
    			list.add(tEBitErrorTh);
    		}
    	}
    	return list;
    }  
}
