/*
 * Static helpers for a network-element topology model. They read and write bit fields in ints,
 * parse and check dotted IPv4 address and mask strings, expand slot expressions such as "1-4,6"
 * into number lists and collapse sorted numbers back into that form, and build display names for
 * boards, ports and function blocks. Most methods keep no state. The one shared mutable value is
 * the public static flag isOverRange: parseSlot1 and parseSlot2 reset it on each call and
 * parseSlot2 sets it, so callers must read it straight after the call and concurrent parses share
 * it. The name builders take their lookups from TEConfigurationDataMgr.getInstance() and
 * TESysManagerBean.getInstance().
 */
package com.huawei.nglct.nelist.model;

import com.huawei.nglct.sysmanager.TESysManagerBean;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.Vector;

/**
 *  <p>类名：TopoUtility</p>
 *  TopologyMG项目中通用工具类.<br>
 */
public class TopoUtility
{
    
    /**
     * LOWBYTE_PORT
     */
    public static final int LOWBYTE_PORT = 255;
   
    /**
     * Created lazily by getInstance and never replaced afterwards; the instance is only needed to
     * call getNEBoardPortFunBlockName, the one non-static method.
     */
    private static TopoUtility instance = null;
    
    /**
     * Shared across all callers and threads. parseSlot1 and parseSlot2 both reset it to false, but
     * only parseSlot2 ever sets it to true, when a number passes its maxValue.
     */
    public static boolean isOverRange = false;

    /**
     * <Disclaimer>
     *     default constructor
     * <Description>
     *     初始化
     * </Description>
     */
    private TopoUtility()
    {
        super();
    }

    /**
     * Description：返回TopoUtility实例，如果没有则创建
     * <br>
     * 
     * @return TopoUtility - 实例
     */
    public static synchronized TopoUtility getInstance()
    {
        // Because the method is synchronized, two threads making the first call at the same time
        // cannot each create an instance.
        if (instance == null)
        {
            instance = new TopoUtility();
        }
        return instance;
    }
   
    /**
     * 
     * @param srcint
     * @param value
     * @return
     */
    public static boolean isBitValueSet(int srcint, int value)
    {
        // The shift uses the index of value's highest set bit and a one-bit mask; for value 8
        // (index 3) only bit 3 is read.
        return ((srcint >> getHighBit(value)) & 1) == 1;
    }
    
    /**
     * 
     * @param srcint
     * @param fromIndex
     * @return
     */
    public static boolean isBitSet(int srcint, int fromIndex)
    {
        // Width 1 gives mask 1, so only one bit is read; for srcint 10 (binary 1010) and fromIndex
        // 1, (10 >> 1) & 1 = 1 and the result is true.
        return getBitsValue(srcint, fromIndex, 1) == 1;
    }
    
    /**
     * 
     * @param srcint
     * @param fromIndex
     * @return
     */
    public static int setBit(int srcint, int fromIndex)
    {
        // Writes a single 1 bit at fromIndex and keeps every other bit; setBit(8, 1) gives 10.
        return  setBitsValue(srcint, 1, fromIndex, 1);
    }
    
    /**
     * 
     * @param srcint
     * @param fromIndex
     * @return
     */
    public static int clearBit(int srcint, int fromIndex)
    {
        // Writes a single 0 bit at fromIndex; clearBit(10, 1) clears bit 1 and gives 8.
        return setBitsValue(srcint, 0, fromIndex, 1);
    }
    
    /**
     * 
     * @param srcint
     * @param fromIndex
     * @param width
     * @return
     */
    public static int getBitsValue(int srcint, int fromIndex, int width)
    {
        
        // (1 << width) - 1 builds width low one-bits, and the shift moves the field down to bit 0;
        // for srcint 52 (110100), fromIndex 2 and width 3, 52 >> 2 = 13 (1101), and 13 & 7 = 5.
        // The mask removes the sign bits that >> copies in for a negative srcint, as long as width
        // is below 32.
        return (srcint >> fromIndex) & ((1 << width) - 1);
    }
    
    /**
     * 
     * @param srcint
     * @param desint
     * @param fromIndex
     * @param width
     * @return
     */
    public static int setBitsValue(int srcint, int desint, int fromIndex, int width)
    {
        // The mask is all ones with the field's bits taken out, built as -1 - 2^(fromIndex+width)
        // + 2^fromIndex; for fromIndex 1 and width 2 that is -1 - 8 + 2 = -7, binary ...11111001,
        // so bits 1 and 2 are cleared.
        int mask = 0xFFFFFFFF - (1 << (fromIndex + width)) + (1 << fromIndex);
        // The field is zero after masking, so adding the shifted desint works like OR, but only
        // while desint fits in width bits; a larger value carries into higher bits. Example:
        // setBitsValue(15, 1, 1, 2) masks 15 to 9 (1001) and adds 2, giving 11 (1011).
        return (desint << fromIndex) + (srcint & mask);
    }
    
    /**
     * 
     * @param srcint
     * @return
     */
    public static int getHighBit(int srcint)
    {
        // Counts how many right shifts bring the value down to 1 or less, which is the index of
        // the highest set bit; 8 gives 3 (8, 4, 2, 1) and 12 also gives 3 (12, 6, 3, 1).
        int i = 0;
        // Zero, one and any negative number skip the loop and return 0.
        while (srcint > 1)
        {
            srcint = srcint >> 1;
            i++;
        }
        return i;
    }
    
    /**
     * 
     * @param srcint
     * @param fromIndex
     * @param toIndex
     * @return
     */
    public static int getBitsIntValueFromSrcint(int srcint, int fromIndex, int toIndex)
    {
        // Works on the decimal digits, not on bits: for 12345 with fromIndex 1 and toIndex 3 the
        // substring is "23" and the result is 23. A minus sign counts as character 0.
        String srcStr = Integer.toString(srcint);
        try
        {
            Integer retInt = new Integer(srcStr.substring(fromIndex, toIndex));
            return retInt.intValue();
        }
        catch (Exception ex)
        {
           // Both an out-of-range substring and text that does not parse, such as "-" alone, end
           // here as -1.
           return -1;
        }
    }
    
    /**
     * 
     * @param ipStr
     * @return
     */
    public static long convertIPStrToLong(String ipStr)
    {
        // Every rejected input returns 0, so a caller cannot tell a rejected string from one whose
        // value is 0.
        if(null == ipStr)
        {
            return 0;
        }
        char[] ch = ipStr.toCharArray();
        long result = 0;
        long sum = 0;
        int TCount = 0;
        boolean frontIsPoint = true;
        // Weights 2^24, 2^16 and 2^8 for the first three octets; the fourth octet is added
        // unweighted at the end.
        int[] T = {16777216,65536,256};  
        
        // Upper limit for each octet in order; the first octet may not pass 223, the others may
        // not pass 255.
        int[] nMax = {223,255,255,255};
     
        for(int i=0; i<ipStr.length(); i++)
        {
           if(ch[i]<='9'&&ch[i]>='0')
           { 
                // ch[i] - 48 is the digit's value, because '0' is code 48.
                sum=sum*10+(ch[i]-48); 
                frontIsPoint = false;              
           } 
           else if(ch[i] == '.')
           {
               // frontIsPoint starts true, so a leading dot or two dots in a row reject the
               // string.
               if(frontIsPoint)
               {
                    return 0;
               }
               frontIsPoint = true;
               // A fourth dot would need a fifth octet, so it rejects the string.
               if(TCount >= 3)
               { 
                   return 0;
               }               
               if(sum > nMax[TCount])
               {
                   return 0;
               }                              
               result += sum * T[TCount++];
               sum = 0;
               
           }
           else if(ch[i] != ' ')
           {
               return 0;
           }
           
        }
        
        // A trailing dot leaves frontIsPoint true and rejects the string; an empty string is
        // rejected here too.
        if(frontIsPoint)
        {
            return 0;
        }
        
        // Exactly three dots, and so four octets, are required.
        if(TCount != 3)
        {
            return 0;
        }
       
        // The fourth octet has not been checked yet; TCount is 3 here, so nMax[3] applies.
        if(sum > nMax[TCount])
        {
            return 0;
        }
        
        return result + sum;
    }
    
    /**
     * 
     * @param ipStr
     * @return
     */
    public static long convertIPStrToLong(String ipStr, boolean flag)
    {
        // Same parser as the one-argument form, except that flag adds three rules: the last octet
        // may not pass 254, and neither the first nor the last octet may be 0.
        if(null == ipStr)
        {
            return 0;
        }
        char[] ch = ipStr.toCharArray();
        long result = 0;
        long sum = 0;
        int TCount = 0;
        boolean frontIsPoint = true;
        int[] T = {16777216,65536,256};  
         
        int[] nMax;
        if(flag)
        {
            int[] max = {223,255,255,254};
            nMax = max;
        }
        else
        {
              int[] max = {223,255,255,255};
              nMax = max;
        }
    
        for(int i=0; i<ipStr.length(); i++)
        {
            if(ch[i]<='9' && ch[i]>='0')
            {
                sum = sum * 10 + (ch[i] - 48);
                frontIsPoint = false;
            } 
            else if(ch[i] == '.')
            {
                if(frontIsPoint)
                {
                    return 0;
                }
                frontIsPoint = true;
                if(flag && sum == 0 && TCount == 0)
                {
                    return 0;
                }
                if(TCount >= 3)
                { 
                    return 0;
                }
                              
                if(sum > nMax[TCount])
                {
                    return 0;
                }                              
                  
                result += sum * T[TCount++];
                sum = 0;
               
            }
            else if(ch[i] != ' ')
            {
                return 0;
            }
           
        }
        
        if(frontIsPoint)
        {
            return 0;
        }
        
        if(TCount != 3)
        {
            return 0;
        }
       
       
        if(flag && sum == 0 && TCount == 3)
        {
            return 0;
        }

        if(sum > nMax[TCount])
        {
            return 0;
        }
        
        return result + sum;
    }
    
    public static long convertIPMaskStrToLong(String ipStr)
    {
        if(null == ipStr)
        {
            return 0;
        }
        char[] ch = ipStr.toCharArray();
        long result = 0;
        long sum = 0;
        int TCount = 0;
        boolean frontIsPoint = true;
        int[] T = {16777216,65536,256};  
        for(int i=0; i<ipStr.length(); i++)
        {
            if(ch[i]<='9' && ch[i]>='0')
            {
                sum = sum * 10 + (ch[i] - 48);
                frontIsPoint = false;
            } 
            else if(ch[i] == '.')
            {
                if(frontIsPoint)
                {
                    return 0;
                }
                frontIsPoint = true;
                if(TCount >= 3)
                { 
                    return 0;
                }
                               
                // The same 255 limit holds for all four octets, so no per-position limit table is
                // needed.
                if(sum > 255)
                {
                    return 0;
                }
                result += sum * T[TCount++];

                sum = 0;
               
            }
            else if(ch[i] != ' ')
            {
                return 0;
            }
           
        }
        
        if(frontIsPoint)
        {
            return 0;
        }
        
        if(TCount != 3)
        {
            return 0;
        }
                
        if(sum > 255)
        {
            return 0;
        }
        
        return result + sum;
    }
    
    /**
     * 
     * @param ipMask
     * @return
     */
    public static boolean isValidIpMask(long ipMask)
    {
        // intValue keeps the low 32 bits, and Integer.toBinaryString drops leading zeros, so the
        // string has 32 characters only when bit 31 is set. A mask of 0 becomes "0" and is
        // refused.
        String sIpMask = Integer.toBinaryString(BigInteger.valueOf(ipMask).intValue());
        
        int pos = 0;
        
        // Example 0xFFFFFF00: 24 ones, then 8 zeros, length 32, no 1 after the first 0, so it is
        // valid. 0xFF00FF00 has a 1 after its first 0 and is refused. 0xFFFFFFFF has no 0 and is
        // valid.
        if(sIpMask.length() == 32)
        {
            pos = sIpMask.indexOf("0");
            if(pos != -1)
            {
                // Everything after the first 0 must be zeros; any later 1 means the ones are not
                // contiguous.
                sIpMask = sIpMask.substring(pos+1,sIpMask.length());
                pos = sIpMask.indexOf("1");
                if(pos != -1)
                {
                    return false;
                }
            }
              
        }
        else
        {
            return false;
        }
        
        return true;        
    }
    
    /**
     * 
     * @param ip
     * @return
     */
    public static String ipToString(long ip)
    {
        long ip1= ((ip >> 24) & 0xff);
        long ip2= ((ip >> 16) & 0xff);
        long ip3= ((ip >> 8) & 0xff);
        long ip4= ((ip) & 0xff);
        
        return "" + ip1 + "." + ip2 + "." + ip3 + "." + ip4;
        
    }
    
    /**
     * 
     * @param s
     * @return
     */
    public static ArrayList parseSlot(String s)
    {
        if (s == null)
        {
         // A null input gives null rather than an empty list.
         return null;
        }
        
        char[] ch = s.toCharArray();
        
        int len = ch.length;
        
        // For strings longer than one character, the last character must be a digit, so "1-", "1,"
        // and "1-3]" are refused here even though parseSlot1 would accept some of them. A single
        // character and the empty string go straight to parseSlot1.
        if((len>1) && ((ch[len-1] < '0') || (ch[len-1] > '9')))
        {
            return null;
        }
        
        return parseSlot1(s);
    }
    
    /**
     * 
     * @param s
     * @return
     */
    public static ArrayList parseSlot1(String s)
    {
        // Grammar: comma-separated numbers or "a-b" ranges, with '[' and ']' ignored wherever they
        // stand. cur is -1 while no digit of the current token has been read, and last1 holds the
        // start of a pending range. Duplicates are kept, so "1,1" gives [1, 1].
        ArrayList hs1 = new ArrayList();
        isOverRange = false;
        int cur = -1;
        int last1 = -1;
        int number1 = 0;
        char[] ch = s.toCharArray();
        
        for (int i = 0; i < ch.length; i++)
        {
            if ((ch[i] >= '0') && (ch[i] <= '9'))
            {
                if (cur == -1)
                {
                    cur = 0;
                }
                // Builds the decimal value one digit at a time, with no upper limit.
                cur = cur * 10 + (ch[i] - 48);
                number1 = number1 + 1;
            }
            else if (ch[i] == ',')
            {
                if ((last1 != -1) && (cur != -1))
                {
                    int min = last1;
                    int max = cur;
                    // A reversed range is listed from high to low: "5-3" gives 5, 4, 3, while
                    // "3-5" gives 3, 4, 5.
                    if (last1 > cur)
                    {
                        min = cur;
                        max = last1;
                        for (int j = max; j >= min; j--)
                        {
                            hs1.add(Integer.valueOf(j));
                        }
                    }
                    else
                    {
                        for (int j = min; j <= max; j++)
                        {
                            hs1.add(Integer.valueOf(j));
                        }
                    }
                }
                else
                {
                    // A comma with no number before it refuses the whole string, whether the comma
                    // leads, doubles or follows a dash as in "3-,5".
                    if (cur == -1)
                    {
                        return null;
                    }
                    hs1.add(Integer.valueOf(cur));
                }
                last1 = -1;
                cur = -1;
                number1 = 0;
            }
            else if (ch[i] == '-')
            {
                // A second dash inside one token, or a dash with no number before it, refuses the
                // string.
                if ((last1 != -1) || (cur == -1))
                {
                    return null;
                }
                if (cur != -1)
                {
                    last1 = cur;
                }
                cur = -1;
                number1 = 0;
            }
            else if ((ch[i] == '[') || (ch[i] == ']'))
            {
                // 方括号直接跳过
            }
            else
            {
                return null;
            }
        }
        // Handles the token left at the end of the string. A trailing comma leaves nothing
        // pending, so "1,2," gives [1, 2]. A trailing "3-" leaves last1 set with cur -1, so
        // neither branch runs and "1,3-" gives [1].
        if ((last1 != -1) && (cur != -1))
        {
            int min = last1;
            int max = cur;
            if (last1 > cur)
            {
                min = cur;
                max = last1;
                for (int j = max; j >= min; j--)
                {
                    hs1.add(Integer.valueOf(j));
                }
            }
            else
            {
                for (int j = min; j <= max; j++)
                {
                    hs1.add(Integer.valueOf(j));
                }
            }
        }
        else if (cur != -1)
        {
            hs1.add(Integer.valueOf(cur));
        }
        return hs1;
    }
    
    /**
     * 
     * @param s
     * @param maxValue
     * @return
     */
    public static ArrayList parseSlot2(String s,int maxValue)
    {
        // Same grammar as parseSlot1, plus a maxValue limit that sets isOverRange, and a more
        // lenient rule for a comma directly after a dash.
        ArrayList hs = new ArrayList();
        isOverRange = false;
        int cur = -1;
        int last = -1;
        int number = 0;
        char[] ch = s.toCharArray();
        for (int i = 0; i < ch.length; i++)
        {
            if ((ch[i] >= '0') && (ch[i] <= '9'))
            {
                if (cur == -1)
                {
                    cur = 0;
                }
                cur = cur * 10 + (ch[i] - 48);
                number = number + 1;
                // Checked after every digit against the partial value; with maxValue 20, "25"
                // passes at 2 and fails at 25. The null result and the isOverRange flag together
                // tell the caller that the limit was passed.
                if (cur > maxValue)
                {
                    isOverRange = true;
                    return null;
                }
            }
            else if (ch[i] == ',')
            {
                if ((last != -1) && (cur != -1))
                {
                    int min = last;
                    int max = cur;
                    if (last > cur)
                    {
                        min = cur;
                        max = last;
                        for (int j = max; j >= min; j--)
                        {
                            hs.add(Integer.valueOf(j));
                        }
                    }
                    else
                    {
                        for (int j = min; j <= max; j++)
                        {
                            hs.add(Integer.valueOf(j));
                        }
                    }

                }
                else
                {
                    if (cur != -1)
                    {
                        hs.add(Integer.valueOf(cur));
                    }
                    else
                    {
                        // A comma with no current number is accepted only straight after a dash,
                        // and the range start is dropped: "3-,5" gives [5]. A leading comma, or
                        // one after a bracket or another comma, returns null without setting
                        // isOverRange.
                        if ((i == 0) || (ch[i - 1] != '-'))
                        {
                            return null;
                        }
                    }
                }
                last = -1;
                cur = -1;
                number = 0;
            }
            else if (ch[i] == '-')
            {
                if ((last != -1) || (cur == -1))
                {
                    return null;
                }
                if (cur != -1)
                {
                    last = cur;
                }
                cur = -1;
                number = 0;
            }
            else if ((ch[i] == '[') || (ch[i] == ']'))
            {
                // Brackets are skipped, but they still count as the previous character for the
                // comma check above.
                continue;
            }
            else
            {
                return null;
            }
        }
        if ((last != -1) && (cur != -1))
        {
            int min = last;
            int max = cur;
            if (last > cur)
            {
                min = cur;
                max = last;
                for (int j = max; j >= min; j--)
                {
                    hs.add(Integer.valueOf(j));
                }
            }
            else
            {
                for (int j = min; j <= max; j++)
                {
                    hs.add(Integer.valueOf(j));
                }
            }

        }
        else if (cur != -1)
        {
            hs.add(Integer.valueOf(cur));
        }
        return hs;
    }
    
    /**
     * 
     * @param minValue
     * @param maxValue
     * @param s
     * @return
     */
    public static ArrayList parseValidSlotValue(String s, int minValue, int maxValue)
    {
        // s must not be null. Unlike the other slot parsers, brackets are refused, both maxValue
        // and minValue are enforced, and ranges are always listed from low to high. With min 1 and
        // max 10, "2-4,7" gives [2, 3, 4, 7] and "0,3" gives null.
        ArrayList valueList = new ArrayList();
        int cur = -1;
        int last = -1;
        char[] ch = s.toCharArray();
        if (ch.length == 0)
        {
            // 如果传入空字串，直接返回一个空的整型List，方便进行该传入条件的分析
            return valueList;
        }

        // 为了解决最后的数字作为Range中结果的问题，使用了<=通过i==strLength能够进入到取Range结果中，但是
        // 为响应该需求带来了i != strLength判断是否为','的操作
        int strLength = ch.length;
        // The loop runs once past the end so that the last token is handled as if a comma followed
        // it.
        for (int i = 0; i <= strLength; i++)
        {
            // i == strLength is tested first, so ch[strLength] is never read.
            if ((i == strLength) || (ch[i] == ','))
            {
                if ((last != -1) && (cur != -1))
                {
                    // maxValue has already been enforced digit by digit, so here only the two
                    // range ends are checked against minValue.
                    if ((last < minValue) || (cur < minValue))
                    {
                        return null;
                    }
                    int min = last;
                    int max = cur;
                    // Swapping the ends means "5-3" yields 3, 4, 5 in ascending order.
                    if (last > cur)
                    {
                        min = cur;
                        max = last;
                    }
                    for (int j = min; j <= max; j++)
                    {
                        valueList.add(Integer.valueOf(j));
                    }

                }
                else
                {
                    // Because the end of the string also lands here, a trailing comma or a
                    // trailing "3-" gives null rather than a shorter list.
                    if (cur == -1)
                    {
                        return null;
                    }
                    if (cur < minValue)
                    {
                        return null;
                    }
                    valueList.add(Integer.valueOf(cur));
                }
                last = -1;
                cur = -1;
            }
            else if (ch[i] == '-')
            {
                if ((last != -1) || (cur == -1))
                {
                    return null;
                }
                last = cur;
                cur = -1;
            }
            else if ((ch[i] >= '0') && (ch[i] <= '9'))
            {
                if (cur == -1)
                {
                    cur = 0;
                }
                cur = cur * 10 + (ch[i] - 48);
                if (cur > maxValue)
                {
                    return null;
                }
            }
            else
            {
                return null;
            }
        }
        return valueList;
    }
    
    
    /**
     * 
     * @param interfaceLevel
     * @param xcLevel
     * @return
     */
    public static boolean isXCLevelOK(int interfaceLevel, int xcLevel)
    {
        // Each interface level allows either exact cross-connect levels or everything up to a
        // bound; any level with no case returns false.
        boolean result = false;
        switch (interfaceLevel)
        {
            case 4097:
            {
                result = xcLevel == 4097;
                break;
            }
            case 4099:
            {
                result = xcLevel == 4099;
                break;
            }
            case 4100:
            {
                // This case accepts a value different from its own key, unlike the exact-match
                // cases above it.
                result = xcLevel == 4865;
                break;
            }
            case 4868:
            {
                result = xcLevel == 4868;
                break;
            }
            case 4872:
            {
                result = xcLevel == 4872
                        || xcLevel == 4868;
                break;
            }
            case 6401:
            case 6402:
            {
                // The bounds 4865, 4868, 4872, 4880 and 4928 used in this switch are the level
                // values that getVC4Number maps to 1, 4, 8, 16 and 64; so 6404 with 4865 is true
                // and with 4872 is false.
                result = xcLevel >= 0 && xcLevel <= 4865;
                break;
            }
            case 6404:
            {
                result = xcLevel >= 0 && xcLevel <= 4868;
                break;
            }
            case 6408:
            {
                // This case, and the 20482/20483 case, have no lower bound, so a negative xcLevel
                // passes.
                result = xcLevel <= 4872;
                break;
            }
            case 6416:
            {
                result = xcLevel >= 0 && xcLevel <= 4880;
                break;
            }
            case 6448:
            {
                result = xcLevel == 4865;
                break;
            }
            case 6464:
            {
                result = xcLevel >= 0 && xcLevel <= 4928;
                break;
            }
            case 16387:
            {
                result = xcLevel == 4097;
                break;
            }
            case 16388:
            {
                result = xcLevel == 4872
                        || xcLevel == 4868;
                break;
            }
            case 20482:
            case 20483:
            {
                result = xcLevel <= 4865;
                break;
            }
            default:
            {
                break;
            }
        }
        return result;
    }
    
    /**
     * 
     * @param level
     * @return
     */
    public static int getVC4Number(int level)
    {
        // Unknown levels fall to the default and count as a single VC4, the same as 4864 and 4865.
        switch (level)
        {
            case 4864:
            case 4865:
            {
                return 1; // VC4
            }
           
            case 4868:
            {
                return 4; // 4VC4
            }
            case 4872:
            {
                return 8; // 8VC4
            }
            case 4880:
            {
                return 16; // 16VC4
            }
            case 4928:
            {
                return 64; // 64VC4
            }
            default:
            {
                return 1;
            }
        }
    }
    
    
    /**
     * Description：获取当前时间。
     * <br>
     * 
     * @return String - 当前时间字串
     */
    public static String getCurrentTime()
    {
        // Picks zone IDs whose raw offset is minus eight hours; if none exist, an empty string is
        // returned.
        String[] ids = TimeZone.getAvailableIDs(-8 * 60 * 60 * 1000);
        if (ids.length == 0)
        {
            return "";
        }
        // The ID found above only names the zone; the offset in use is the +28800000 ms (+8 hours)
        // passed in, and no daylight-saving rules apply.
        Calendar calendar = new GregorianCalendar(new SimpleTimeZone(28800000, ids[0]));
        // Calendar.HOUR is the 12-hour field (0 to 11) and no AM/PM is added; no field is
        // zero-padded, so the output looks like "3:5:7:42".
        int value = calendar.get(Calendar.HOUR);
        String temp = String.valueOf(value);
        temp += ":";
        value = calendar.get(Calendar.MINUTE);
        temp += String.valueOf(value);
        temp += ":";
        value = calendar.get(Calendar.SECOND);
        temp += String.valueOf(value);
        temp += ":";
        value = calendar.get(Calendar.MILLISECOND);
        temp += String.valueOf(value);
        return temp;
    }
    
    /**
     * 
     * @param s
     * @param maxValue
     * @return
     */
    public static ArrayList parseSlotValue(String s, int maxValue)
    {
        // Same grammar as parseSlot1, but elements are BigInteger, brackets are refused, and
        // passing maxValue returns null without touching isOverRange. A comma with no number
        // before it also returns null.
        ArrayList hs = new ArrayList();
        int cur = -1;
        int last = -1;
        int number = 0;
        char[] ch = s.toCharArray();
        
        for (int i = 0; i < ch.length; i++)
        {
            if ((ch[i] >= '0') && (ch[i] <= '9'))
            {
                if (cur == -1)
                {
                    cur = 0;
                }
                cur = cur * 10 + (ch[i] - 48);
                number = number + 1;
                if (cur > maxValue)
                {
                    return null;
                }
            }
            else if (ch[i] == ',')
            {
                if ((last != -1) && (cur != -1))
                {
                    int min = last;
                    int max = cur;
                    if (last > cur)
                    {
                        min = cur;
                        max = last;
                        for (int j = max; j >= min; j--)
                        {
                            // Reversed ranges come out high to low here too, so callers that need
                            // order must sort the list.
                            hs.add(BigInteger.valueOf(j));
                        }
                    }
                    else
                    {
                        for (int j = min; j <= max; j++)
                        {
                            hs.add(BigInteger.valueOf(j));
                        }
                    }
                }
                else
                {
                    if (cur == -1)
                    {
                        return null;
                    }
                    hs.add(BigInteger.valueOf(cur));
                }
                last = -1;
                cur = -1;
                number = 0;
            }
            else if (ch[i] == '-')
            {
                if ((last != -1) || (cur == -1))
                {
                    return null;
                }
                if (cur != -1)
                {
                    last = cur;
                }
                cur = -1;
                number = 0;
            }
            else
            {
                return null;
            }
        }
        if ((last != -1) && (cur != -1))
        {
            int min = last;
            int max = cur;
            if (last > cur)
            {
                min = cur;
                max = last;
                for (int j = max; j >= min; j--)
                {
                    hs.add(BigInteger.valueOf(j));
                }
            }
            else
            {
                for (int j = min; j <= max; j++)
                {
                    hs.add(BigInteger.valueOf(j));
                }
            }

        }
        else if (cur != -1)
        {
            hs.add(BigInteger.valueOf(cur));
        }
        return hs;
    }

    /**
     * Description：将用于表示slot的整型数据组成的序列转换成slot的表达式。
     * 例如{1,2,3,4,6,9,11,12,13,14,15}=====>1-4,6,9,11-15
     * <br>
     * 
     * @param src - 整型数据序列
     * @return String - 转换成slot表达式后的字串
     */
    public static String getStringFromSequenceOfInt(ArrayList src)
    {

        String result = "";
        if (src != null)
        {
            // Sorts the caller's list in place, so the caller sees the reordered list afterwards.
            // Every element must be an Integer, or the casts below throw.
            Collections.sort(src);
            StringBuffer result1 = new StringBuffer();
            boolean bneedAddDelim = false;

            // start is the index of the first element in the current run; end advances while each
            // next value is exactly one more than the one before.
            int start = 0, end = 0;
            int startTemp, endTemp, endTempX;
            int size = src.size();
            // After each run start is set to end, so the loop goes on while start is below size;
            // an empty list never enters it and gives "".
            while (start != end || start != size)
            {
                end = end + 1;
                endTempX = ((Integer)src.get(end - 1)).intValue();
                startTemp = ((Integer)src.get(start)).intValue();
                if (end < src.size())
                {
                    endTemp = ((Integer)src.get(end)).intValue();
                    // Trace of {1,2,3,6}: 2 and 3 each continue the run, 6 breaks it, so "1-3" is
                    // written and start becomes 3. At the end, 6 stands alone and ",6" is added.
                    // Equal duplicates differ by 0, so {2,2} gives "2,2".
                    if (endTemp - endTempX == 1)
                    {
                        continue;
                    }
                }
                if (bneedAddDelim)
                {
                    result1.append(",");
                }
                // A run of one element is written as a single number, not as "n-n".
                if (start == end - 1)
                {
                    result1.append(startTemp);
                }
                else
                {
                    result1.append(startTemp).append('-').append(endTempX);
                }
                bneedAddDelim = true;
                start = end;
                
            }
            return new String(result1);
        }
        return result;

    }
    
    /**
     * 
     * @param src
     * @return
     */
    public static String getStringFromSequenceOfInt(Vector src)
    {

        String result = "";
        if (src != null)
        {
            // Same run-collapsing as the ArrayList form, but the Vector must hold BigInteger
            // values; they are sorted by BigInteger order and narrowed with intValue.
            Collections.sort(src);
            StringBuffer result1 = new StringBuffer();
            boolean bneedAddDelim = false;

            int start = 0, end = 0;
            int startTemp, endTemp, endTempX;
            int size = src.size();
            while (start != end || start != size)
            {
                end = end + 1;
                endTempX = ((BigInteger)src.get(end - 1)).intValue();
                startTemp = ((BigInteger)src.get(start)).intValue();
                if (end < src.size())
                {
                    endTemp = ((BigInteger)src.get(end)).intValue();
                    if (endTemp - endTempX == 1)
                    {
                        continue;
                    }
                }
                if (bneedAddDelim == true)
                {
                    result1.append(",");
                }
                if (start == end - 1)
                {
                    result1.append(startTemp);
                }
                else
                {
                    result1.append(startTemp).append('-').append(endTempX);
                }
                bneedAddDelim = true;
                start = end;
            }
            return new String(result1);
        }
        return result;

    }
    
    /**
     * 
     * @param array
     * @return
     */
    public static String getStringFromSequenceOfInt(int[] array)
    {
        // No sorting is done here: runs are found only between neighbours, so the caller must pass
        // ascending values. {3,1,2} gives "3,1-2", and an empty array gives "".
        StringBuffer result = new StringBuffer();

        boolean bneedAddDelim = false;

        int start = 0, end = 0;
        int size = array.length;
        while (start != end || start != size)
        {
            end = end + 1;
            // end < size is tested first, so array[end] is never read past the last element.
            if (end < size && array[end] - array[end - 1] == 1)
            {
                continue;
            }

            if (bneedAddDelim == true)
            {
                result.append(",");
            }
            if (start == end - 1)
            {
                result.append(array[start]);
            }
            else
            {
                result.append(array[start] + "-" + array[end - 1]);
            }
            bneedAddDelim = true;
            start = end;
        }
        return new String(result);

    }
    
    
    /**
     * 
     * @param neId
     * @param slotID
     * @param boardType
     * @param iFunblockType
     * @param iLocation1
     * @param iLocation2
     * @param iLocation3
     * @param iLocation4
     * @param iLocation5
     * @param iLocation6
     * @return
     */
    public String getNEBoardPortFunBlockName(int neId, int slotID, int boardType, int iFunblockType, int iLocation1,
            int iLocation2, int iLocation3, int iLocation4, int iLocation5, int iLocation6)
    {
        // Joins slot, board type name and port/function-block name with '-', leaving out each part
        // that is absent. Slot 3, board name "X" and port part "P" give "3-X-P". With no slot the
        // text starts with "-".
        StringBuffer strbuff = new StringBuffer();
        // Slot 0, a negative slot or 255 (LOWBYTE_PORT) is treated as no slot.
        if (slotID > 0 && slotID != LOWBYTE_PORT)
        {
            strbuff.append(slotID);
        }
        /**
         * 取板类型名称
         */
        if (boardType > 0)
        {
            strbuff.append("-").append(TEConfigurationDataMgr.getInstance().getBoardTypeName(neId, boardType));
        }
        /**
         * 取端口及功能块名称
         */
        String portFunBlockName = getPortFunBlockName(neId, slotID, iFunblockType, iLocation1, iLocation2, iLocation3,
                iLocation4, iLocation5, iLocation6);
        // Checking for null and empty keeps the result from ending in a dash.
        if (null != portFunBlockName && !"".equals(portFunBlockName))
        {
            strbuff.append("-").append(portFunBlockName);
        }
        return strbuff.toString();
    }
    
    /**
     * 
     * @param neId
     * @param slotID
     * @param iFunblockType
     * @param iLocation1
     * @param iLocation2
     * @param iLocation3
     * @param iLocation4
     * @param iLocation5
     * @param iLocation6
     * @return
     */
    public final static String getPortFunBlockName(int neId, int slotID, int iFunblockType, int iLocation1,
            int iLocation2, int iLocation3, int iLocation4, int iLocation5, int iLocation6)
    {
        // If the function-block type is 0 or less, or 255, the result is just the port name for
        // iLocation1, or "" when that is not positive. Otherwise one of three forms is built: type
        // name alone, type name plus index, or port name followed by function-block parts.
        StringBuffer strbuff = new StringBuffer();
        TEConfigurationDataMgr cfgMgr = TEConfigurationDataMgr.getInstance();
        // The board type is looked up from neId and slotID, not taken from the caller.
        int boardType = cfgMgr.getBoardType(neId, slotID);
        /**
         * 取功能块名称
         */
        if (iFunblockType > 0 && iFunblockType != LOWBYTE_PORT)
        {
            if (iFunblockType == 30 || iFunblockType == 53
                    || iFunblockType == 500
                    || iFunblockType == 501
                    || iFunblockType == 502
                    || iFunblockType == 7
                    || iFunblockType == 4208
                    || iFunblockType == 4209)
            {
                /**
                 * 显示的是功能块类型，部分类型附加在板上的相对编号
                 */
                strbuff.append(cfgMgr.getFunBlockTypeName(iFunblockType));
                // Only these four of the eight listed types get a ":" suffix, and only when
                // iLocation1 is positive.
                if (iFunblockType == 500
                        || iFunblockType == 501
                        || iFunblockType == 502
                        || iFunblockType == 7)
                {
                    if (iLocation1 > 0)
                    {
                        strbuff.append(":").append(TEConfigurationDataMgr.getPortRelativeID(iLocation1));
                    }
                }
            }
            else if (iFunblockType == 122)
            {
                // Type 122 appends iLocation1 with '-' and as a raw number, not passed through
                // getPortRelativeID.
                strbuff.append(cfgMgr.getFunBlockTypeName(iFunblockType));
                if (iLocation1 > 0)
                {
                    strbuff.append("-").append(iLocation1);
                }
            }
            else
            {
                int portID = iLocation1;
                int funID1 = iLocation2;
                int funID2 = iLocation3;
                /**
                 * 先取端口名称，端口名称的取法由功能块类型决定
                 */
                if (portID > 0 && portID != 65535)
                {
                    String portName = "";
                    if (iFunblockType == 128 || iFunblockType == 129 || iFunblockType == 130
                            || iFunblockType == 919 || iFunblockType == 920 || iFunblockType == 921)
                    {
                        // The port type passed to the lookup is chosen by the function-block type
                        // group; any type not listed in this chain, including type 20 with portID
                        // 32768 or more, uses getPortNameForNARTN.
                        portName = cfgMgr.getPortNameByPortType(neId, slotID, boardType, portID, 1802);
                    }
                    else if (iFunblockType == 931 || iFunblockType == 932 || iFunblockType == 933)
                    {
                        portName = cfgMgr.getPortNameByPortType(neId, slotID, boardType, portID, 1803);
                    }
                    else if (iFunblockType == 19 || iFunblockType == 49 || iFunblockType == 50)
                    {
                        portName = cfgMgr.getPortNameByPortType(neId, slotID, boardType, portID, 1025);
                    }
                    else if (iFunblockType == 20 && portID < 32768)
                    {
                        portName = "VCTRUNK" + portID;
                    }
                    else if (iFunblockType == 92 || iFunblockType == 96 || iFunblockType == 95
                            || iFunblockType == 91 || iFunblockType == 94 || iFunblockType == 93
                            || iFunblockType == 4 || iFunblockType == 44 || iFunblockType == 43
                            || iFunblockType == 5 || iFunblockType == 46 || iFunblockType == 45
                            || iFunblockType == 2 || iFunblockType == 3)
                    {
                        portName = cfgMgr.getPortNameByPortType(neId, slotID, boardType, portID, 256);
                    }
                    else if (iFunblockType == 4153)
                    {
                        portName = String.valueOf(portID);
                    }
                    else
                    {
                        portName = cfgMgr.getPortNameForNARTN(neId, slotID, boardType, portID);
                    }
                    /**
                     * VCTRUNK端口只显示端口名称
                     */
                    if (portName.startsWith("VCTRUNK"))
                    {
                        // Any port name starting with "VCTRUNK", whether built here or returned by
                        // a lookup, ends the method, so no function-block part follows.
                        return strbuff.append(portName).toString();
                    }
                    /**
                     * V8状态下优先使用自定义的端口名称
                     */
                    if (TESysManagerBean.getInstance().isV8Status())
                    {
                        // A custom name replaces the looked-up one only when it is non-null and
                        // non-empty.
                        String customizedPortName = cfgMgr.getPortName(neId, slotID, portID);
                        if (customizedPortName != null && !customizedPortName.isEmpty())
                        {
                            portName = customizedPortName;
                        }
                    }
                    // The trailing dash separates the port part from the function-block text added
                    // below.
                    strbuff.append(portName).append("-");
                }
                if (iFunblockType == 91
                        || iFunblockType == 93
                        || iFunblockType == 94
                        || iFunblockType == 92
                        || iFunblockType == 95
                        || iFunblockType == 96)
                {
                    // A funID1 of 0 is shown as 1. The text is the name of type 4 with funID1,
                    // then this type's own name, with funID2 only when it is positive. Port "P1",
                    // funID1 0 and funID2 2 give "P1-<type 4 name>:1-<type name>:2".
                    if (funID1 == 0)
                    {
                        funID1 = 1;
                    }
                    strbuff.append(cfgMgr.getFunBlockTypeName(4));
                    strbuff.append(':').append(funID1).append('-');
                    strbuff.append(cfgMgr.getFunBlockTypeName(iFunblockType));
                    if (funID2 > 0)
                    {
                        strbuff.append(':').append(funID2);
                    }
                }
                else if (iFunblockType == 1
                        || iFunblockType == 33
                        || iFunblockType == 34)
                {
                    // Both 0 and -1 become 1, so these types always get a ":" suffix, unlike the
                    // general case below.
                    if (funID1 == 0 || funID1 == -1)
                    {
                        funID1 = 1;
                    }
                    String funName = cfgMgr.getFunBlockTypeName(iFunblockType);
                    strbuff.append(funName);
                    if (funID1 > 0)
                    {
                        // Values of 1000 or more are printed as they are; smaller ones go through
                        // getPortRelativeID.
                        if (1000 <= funID1)
                        {
                            strbuff.append(':').append(funID1);
                        }
                        else
                        {
                            strbuff.append(':')
                                    .append(TEConfigurationDataMgr.getPortRelativeID(funID1));
                        }
                    }
                }
                else
                {
                    String funName = cfgMgr.getFunBlockTypeName(iFunblockType);
                    strbuff.append(funName);
                    // The suffix is added only for a positive funID1; 0 or a negative value leaves
                    // just the type name.
                    if (funID1 > 0)
                    {
                        if (1000 <= funID1)
                        {
                            strbuff.append(':').append(funID1);
                        }
                        else
                        {
                            strbuff.append(':').append(
                                    TEConfigurationDataMgr.getPortRelativeID(funID1));
                        }
                    }
                }
            }
        }
        else if (iLocation1 > 0)
        {
            /**
             * 没有功能块时，显示端口名称
             */
            strbuff.append(cfgMgr.getPortNameForNARTN(neId, slotID, boardType, iLocation1));
        }
        return strbuff.toString();

    }
    
    
    
    public static boolean isLEM18Board(int boardType)
    {
        // Only board type 2272 gives true.
        if(boardType == 2272 )
        {
            return true;
        }
        else
        {
            return false;
        }
    }
    
}
