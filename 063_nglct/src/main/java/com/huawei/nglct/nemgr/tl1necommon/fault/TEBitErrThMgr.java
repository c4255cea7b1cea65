/*
 * Shared helper for bit-error threshold settings: a lazily created singleton holds a support
 * attribute list and an aid-to-mod2 map that callers set and read back. It also provides
 * conversions used when building threshold commands. These map UI ratio strings 1E-9 to 1E-1 to NE
 * codes 1 to 9 and back, threshold type numbers to the layer (mod2) values OCN/OTU, and threshold
 * column ids to TL1 parameter names. It also builds line-rate-to-layer maps and copies threshold
 * lists element by element.
 */
package com.huawei.nglct.nemgr.tl1necommon.fault;

import com.huawei.nglct.nelist.model.alarm.TEBitErrorTh;

import java.util.ArrayList;
import java.util.HashMap;

public class TEBitErrThMgr
{
    /**
     * Created on first getInstance call and then reused by every caller, so the list and map below
     * are shared state.
     */
    private static TEBitErrThMgr instance = null;
    
    /**
     * Stays null until setSupportAttrList is called; the getter returns the stored reference
     * itself.
     */
    private ArrayList supportAttrList = null;
    
    public static final int RTN_BAD_IF1A = 1032;
    
    public static final int RTN_BAD_IF1B = 1033;
    
    /**
     * Column ids whose numeric suffixes match the threshold type numbers below; getParamFromCol
     * turns them into TL1 parameter names.
     */
    public static final String BIT_BEFORCE_FEC = "biterr_type_135";
    
    public static final String BIT_B1_SFBER = "biterr_type_101";
    
    public static final String BIT_B1_SDBER = "biterr_type_102";
    
    public static final String BIT_B2_SFBER = "biterr_type_103";
    
    public static final String BIT_B2_SDBER = "biterr_type_104";
    
    /**
     * Threshold type numbers read from TEBitErrorTh.getThtype and switched on in
     * convertBitTypeToModList.
     */
    public static final int BEFORCE_FEC = 135;
    
    public static final int B1_SFBER = 101;
    
    public static final int B1_SDBER = 102;
    
    public static final int B2_SFBER = 103;
    
    public static final int B2_SDBER = 104;
    
    /**
     * Layer codes returned by getBitType.
     */
    public static final int MOD2_OTU = 1;
    
    public static final int MOD2_OCN = 9;
    
    /**
     * Starts as an empty map; setAidMod2Map replaces the whole map rather than merging.
     */
    private HashMap aidMod2Map = new HashMap();
    
    /**
     * UI ratio strings; the exponent and the NE code add up to 10, so 1E-9 pairs with 1 and 1E-1
     * with 9.
     */
    public static final String ONE_E_9 = "1E-9";

    public static final String ONE_E_8 = "1E-8";

    public static final String ONE_E_7 = "1E-7";

    public static final String ONE_E_6 = "1E-6";

    public static final String ONE_E_5 = "1E-5";

    public static final String ONE_E_4 = "1E-4";

    public static final String ONE_E_3 = "1E-3";

    public static final String ONE_E_2 = "1E-2";

    public static final String ONE_E_1 = "1E-1";

    public static final String STR_VALUE_9 = "9";

    public static final String STR_VALUE_8 = "8";

    public static final String STR_VALUE_7 = "7";

    public static final String STR_VALUE_6 = "6";

    public static final String STR_VALUE_5 = "5";

    public static final String STR_VALUE_4 = "4";

    public static final String STR_VALUE_3 = "3";

    public static final String STR_VALUE_2 = "2";

    public static final String STR_VALUE_1 = "1";
    
    public static final String STR_SDBER = "SDBER";

    public static final String STR_SFBER = "SFBER";

    public static final String STR_B1SDBER = "B1SDBER";

    public static final String STR_B1SFBER = "B1SFBER";

    public static final String STR_B2SDBER = "B2SDBER";

    public static final String STR_B2SFBER = "B2SFBER";

    public static final String STR_BEFECSDBER = "BEFECSDBER";
    
    private TEBitErrThMgr()
    {
        
    }
    
    /**
     * Synchronized so concurrent first calls still create a single instance.
     */
    public static synchronized TEBitErrThMgr getInstance()
    {
        
        if (instance == null)
        {
            instance = new TEBitErrThMgr();
        }
        
        return instance;
    }
    
    /**
     * Bit types 1 to 4 give MOD2_OCN (9) and 35 gives MOD2_OTU (1); every other type gives -1.
     */
    public int getBitType(int bitType)
    {
        int value = -1;
        
        switch (bitType)
        {
        
            case 1:
            case 2:
            case 3:
            case 4:
                value = MOD2_OCN;
                break;
            
            case 35:
                value = MOD2_OTU;
                break;
            
            default:
                break;
        
        }
        
        return value;
    }
    
    public ArrayList getSupportAttrList()
    {
        return supportAttrList;
    }
    
    public void setSupportAttrList(ArrayList supportAttrList)
    {
        this.supportAttrList = supportAttrList;
    }
    
    public HashMap getAidMod2Map()
    {
        return aidMod2Map;
    }
    
    public void setAidMod2Map(HashMap aidMod2Map)
    {
        this.aidMod2Map = aidMod2Map;
    }
    
    /*
     * 将界面转换成对应网元下发的value
     */
    public static String convertSDSFValue(String value)
    {
        // Exact, case-sensitive match. For example 1E-6 gives 4, and an unlisted string such as
        // 1e-6 gives 255.
        if (value.equals(ONE_E_9))
        {
            return STR_VALUE_1;
        }
        else if (value.equals(ONE_E_8))
        {
            return STR_VALUE_2;
        }
        else if (value.equals(ONE_E_7))
        {
            return STR_VALUE_3;
        }
        else if (value.equals(ONE_E_6))
        {
            return STR_VALUE_4;
        }
        else if (value.equals(ONE_E_5))
        {
            return STR_VALUE_5;
        }
        else if (value.equals(ONE_E_4))
        {
            return STR_VALUE_6;
        }
        else if (value.equals(ONE_E_3))
        {
            return STR_VALUE_7;
        }
        else if (value.equals(ONE_E_2))
        {
            return STR_VALUE_8;
        }
        else if (value.equals(ONE_E_1))
        {
            return STR_VALUE_9;
        }
        else
        {
            return "255";
        }
    }
    
    public static String convertNESDSFValue(String value)
    {
        
        // Inverse of convertSDSFValue. For example 4 gives 1E-6; anything outside 1 to 9 gives
        // 255, so 255 maps to 255 in both directions.
        if (value.equals("1"))
        {
            return "1E-9";
        }
        else if (value.equals("2"))
        {
            return "1E-8";
        }
        else if (value.equals("3"))
        {
            return "1E-7";
        }
        else if (value.equals("4"))
        {
            return "1E-6";
        }
        else if (value.equals("5"))
        {
            return "1E-5";
        }
        else if (value.equals("6"))
        {
            return "1E-4";
        }
        else if (value.equals("7"))
        {
            return "1E-3";
        }
        else if (value.equals("8"))
        {
            return "1E-2";
        }
        else if (value.equals("9"))
        {
            return "1E-1";
        }
        else
        {
            return "255";
        }
    }
    
    /**
     * @param bitTypeList
     *            :参数阀值bit的集合
     * @return HashMap：bit类型对应的分层层次的集合
     */
    public HashMap convertBitTypeToModList(ArrayList bitTypeList)
    {
        // OTU/OCN
        HashMap listMap = new HashMap();
        // Each flag makes its group of entries get written only on the first matching threshold
        // type, no matter how many such types the list holds.
        boolean ocFlag = true;
        boolean otuFlag = true;
        int size = bitTypeList.size();
        for (int i = 0; i < size; i++)
        {
            // 逐个判断bit类型的mod2值是什么
            TEBitErrorTh tEBitErrorTh = (TEBitErrorTh) bitTypeList.get(i);
            // Types 101 to 104 add the eleven OCN/XGETH entries and 135 adds the five OTUN
            // entries. Example: types 101, 104 and 135 give a sixteen-entry map, while other types
            // add nothing.
            int type = tEBitErrorTh.getThtype();
            switch (type)
            {
            
            // OCN
                case B1_SFBER:
                case B1_SDBER:
                case B2_SFBER:
                case B2_SDBER:
                    // 对于OC3、OC12、OC48、OC192、OC768、STM-1、STM-4、STM-16、
                    // STM-64、STM-256的均置为OCN，XGETH置为XGETH
                    if (ocFlag)
                    {
                        listMap.put("OC3", "OCN");
                        listMap.put("OC12", "OCN");
                        listMap.put("OC48", "OCN");
                        listMap.put("OC192", "OCN");
                        listMap.put("OC768", "OCN");
                        listMap.put("STM1", "OCN");
                        listMap.put("STM4", "OCN");
                        listMap.put("STM16", "OCN");
                        listMap.put("STM64", "OCN");
                        listMap.put("STM256", "OCN");
                        listMap.put("XGETH", "XGETH");
                        ocFlag = false;
                    }
                    break;
                // OTU
                case BEFORCE_FEC:
                    if (otuFlag)
                    {
                        listMap.put("OTU1", "OTUN");
                        listMap.put("OTU2", "OTUN");
                        listMap.put("OTU3", "OTUN");
                        listMap.put("OTU4", "OTUN");
                        listMap.put("OTU5G", "OTUN");
                        otuFlag = false;
                    }
                    break;
                default:
                    break;
            }
        }
        return listMap;
    }
    
    public String getParamFromCol(String col)
    {
        // The FEC column maps to BEFECSDBER and each B1/B2 column to its own name, for example
        // biterr_type_102 to B1SDBER; an unknown column gives an empty string.
        if (col.equals(TEBitErrThMgr.BIT_BEFORCE_FEC))
        {
            return TEBitErrThMgr.STR_BEFECSDBER;
        }
        else if (col.equals(TEBitErrThMgr.BIT_B1_SFBER))
        {
            return TEBitErrThMgr.STR_B1SFBER;
        }
        else if (col.equals(TEBitErrThMgr.BIT_B1_SDBER))
        {
            return TEBitErrThMgr.STR_B1SDBER;
        }
        else if (col.equals(TEBitErrThMgr.BIT_B2_SFBER))
        {
            return TEBitErrThMgr.STR_B2SFBER;
        }
        else if (col.equals(TEBitErrThMgr.BIT_B2_SDBER))
        {
            return TEBitErrThMgr.STR_B2SDBER;
        }
        else
        {
            return "";
        }
    }
    
    /**
     * @param bitList
     *            :bit参数的值的集合
     *@return ArrayList:bit参数值的副本集合
     */
    public ArrayList addAllTcmBER(ArrayList bitList)
    {
        // A new list holds the clone of each element in the same order; an empty input gives an
        // empty list.
        ArrayList newBitList = new ArrayList();
        int size = bitList.size();
        for (int i = 0; i < size; i++)
        {
            TEBitErrorTh th = (TEBitErrorTh) bitList.get(i);
            // 新建一个bit对象
            TEBitErrorTh newTh = (TEBitErrorTh) th.clone();
            newBitList.add(newTh);
        }
        return newBitList;
    }
}
