/*
 * Holds an IPv4 address as a long restricted to its low 32 bits, so it is always in the range 0 to
 * 4294967295. Every constructor call and setValue pass through convertToIPValue, and toString
 * formats the stored value as dotted decimal. Equality, hashing and ordering all use that one
 * masked number.
 */
package com.huawei.nglct.nemgr.necommon.infconfig;

import com.huawei.core.util.collection.InmEntry;

/**
 * IP地址封装类
 */
public class TEIPValue implements InmEntry
{
    /**
     * IP地址值
     */
    private long ipValue = 0;

    /**
     * 构造函数 输入参数是long型的数值
     * 
     * @param ipValue IP地址值
     */
    public TEIPValue(long ipValue)
    {
        // setValue is final, so a subclass cannot change this masking step during construction.
        setValue(ipValue);
    }

    /**
     * 将网元输入的long型数据转换为string返回
     * 
     * @return IP地址字符串
     */
    public String toString()
    {
        return ipToString(ipValue);
    }

    /**
     * 将long型IP地址值拆分为点分十进制字符串
     * 
     * @param ip ip地址
     * @return IP地址字符串
     */
    public String ipToString(long ip)
    {
        long ip1 = ((ip >> 24) & 0xFF);
        long ip2 = ((ip >> 16) & 0xFF);
        long ip3 = ((ip >> 8) & 0xFF);
        long ip4 = (ip & 0xFF);
        return "" + ip1 + "." + ip2 + "." + ip3 + "." + ip4;
    }

    /**
     * 将输入的参数设置到变量中，不对输入的参数做校验
     * 
     * @param value IP地址值
     */
    public final void setValue(long value)
    {
        this.ipValue = convertToIPValue(value);
    }

    /**
     * 截取输入值的低32位作为IP地址值，不对输入的参数做校验
     * 
     * @param value IP地址值
     * @return IP地址值
     */
    public static long convertToIPValue(long value)
    {
        // Only the low 32 bits survive. For example 0x10A000001L becomes 0x0A000001, and -1
        // becomes 0xFFFFFFFF (4294967295).
        long ip1 = ((value >> 24) & 0xFF);
        long ip2 = ((value >> 16) & 0xFF);
        long ip3 = ((value >> 8) & 0xFF);
        long ip4 = (value & 0xFF);
        return ((ip1 << 24) | (ip2 << 16) | (ip3 << 8) | ip4);
    }

    /**
     * 获取IP地址值
     * 
     * @return IP地址值
     */
    public long getValue()
    {
        return ipValue;
    }

    /**
     * 用于判断两个IP地址是否相等，由于IP地址是无符号的整形，将obj强制转换后得到long型数值
     * 
     * @param obj 参数对象
     * @return 是否相等
     */
    public boolean equals(Object obj)
    {
        if (obj instanceof TEIPValue)
        {
            return (ipValue == ((TEIPValue) obj).getValue());
        }
        else
        {
            return false;
        }
    }

    /**
     * 获取hash值
     * 
     * @return hash值
     */
    public int hashCode()
    {
        // The stored value has no bits above 32, so the hash is just those 32 bits cast to int;
        // addresses above 0x7FFFFFFF give negative hashes.
        return (int) (ipValue ^ (ipValue >> 32));
    }

    /**
     * 比较大小
     * 
     * @param o 待比较对象
     * @return 比较结果
     */
    public int compare(Object o)
    {
        // Both values are non-negative 32-bit numbers, so this long difference cannot overflow.
        // The cast throws ClassCastException for a non-TEIPValue and NullPointerException for
        // null.
        long compareValue = this.ipValue - ((TEIPValue) o).ipValue;
        int retValue = 0;
        if (compareValue > 0)
        {
            retValue = 1;
        }
        else if (compareValue < 0)
        {
            retValue = -1;
        }
        return retValue;
    }
}
