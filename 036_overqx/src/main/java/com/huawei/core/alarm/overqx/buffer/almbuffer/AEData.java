/*
 * Holds one alarm or event record: identity, level, location and time fields, plus an ordered list
 * of typed TLV parameters. Parameters arrive in one of two ways. setParam takes a whole binary
 * block and ItutTLVVectorParser splits it into ItutTLV entries; addParam takes one string or
 * integer at a time and encodes it as a TLV. The getParam* readers take a 1-based index, check it
 * with isParamInvalid, and decode the chosen entries by their type through ItutTLV. getTrapTime is
 * a separate static helper that turns an SNMP OctetString timestamp into a GMT calendar.
 */
package com.huawei.core.alarm.overqx.buffer.almbuffer;

import com.huawei.core.util.exception.NemgrException;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.Variable;

/**
 * 保存alarm&event的基类，封装alarm&event数据及其附加参数
 */
public abstract class AEData implements IAEData
{
    
    protected static final int ADDIINFO_INTTYPE = 6;
    
    protected static final int ADDIINFO_VARCHARTYPE = 7;
    
    private int sendingSN;
    
    private long sendingTime;
    
    /**
     * other info
     */
    List<ItutTLV> param;
    
    private int aeID;
    
    private int aeGroup;
    
    private byte aeType;
    
    private int neID;
    
    /**
     * Exposed as the AE parameter text through getAEParam and setAEParam.
     */
    private String aeDetail;
    
    private String aeFDN;
    
    private String aeLocation;
    
    private int eqSerial;
    
    private byte aeLevel;
    
    private Calendar aeTime;
    
    private int cpType;
    
    /* 日志对象 */
    private static final Logger logger = LoggerFactory.getLogger(AEData.class);
    
    // 一个int类型的字节长度
    private static final int IntValueLen = 4;
    
    /**
     * Each concrete subclass decides which levels count as critical.
     */
    @Override
    public abstract boolean isCriticalLevel();
    
    /**
     * @param index , 从1开始
     * @return int 如果数据不存在，返回-1
     */
    public int getParamInt(int index)
    {
        // Decodes the entry's bytes as a big-endian int. -1 marks a missing entry, but a stored
        // entry can also decode to -1, for example bytes FF FF FF FF.
        if (isParamInvalid(index))
        {
            // 需要从0索引
            return param.get(index - 1).getIntValue();
        }
        else
        {
            logger.error(String.format("invalid index for param: %d, %d", aeID, index));
            return -1;
        }
    }
    
    /**
     * Same 1-based lookup as getParamInt, but decodes as an unsigned long, so bytes FF FF FF FF
     * give 4294967295 instead of -1. A missing entry still yields -1.
     */
    public long getParamLong(int index)
    {
        if (isParamInvalid(index))
        {
            // 需要从0索引
            return param.get(index - 1).getLongValue();
        }
        else
        {
            logger.error(String.format("invalid index for param: %d, %d", aeID, index));
            return -1;
        }
    }
    
    /**
     * @param index , 从1开始
     * @return byte[], 返回一个字节数组，如果数据不存在，比如param=null或者超过了索引，返回null
     */
    public byte[] getParam(int index)
    {
        if (isParamInvalid(index))
        {
            // Hands back the entry's own data array rather than a copy, so a caller that changes
            // it changes the stored parameter.
            return param.get(index - 1).data;
        }
        return null;
    }
    
    /**
     * 索引是否合法
     * 
     * @param index , 从1开始
     * @return boolean 合法返回true
     */
    public boolean isParamInvalid(int index)
    {
        // True means the index is in range: param exists and holds at least index entries. With 3
        // entries, index 3 gives true and index 4 gives false. Callers then read position index -
        // 1.
        if (param != null)
        {
            if (param.size() >= index)
            {
                return true;
            }
        }
        
        return false;
    }
    
    /**
     * 将从index开始的useNextSize + 1个参数依次按字节拼接成一个int
     * 
     * @param index , 从1开始
     * @param useNextSize , 额外拼接的后续参数个数
     * @return int 如果数据不存在，返回0
     */
    public int getParamInt(int index, int useNextSize)
    {
        // The last entry read is index + useNextSize, so that is the value checked against the
        // list size.
        if (isParamInvalid(index + useNextSize))
        {
            long value = 0;
            int pos = 0;
            do
            {
                // Each entry's value is shifted in one byte at a time. Entries {0x01} and {0x02}
                // with index 1 and useNextSize 1 give 0x0102 = 258. The long is narrowed to int on
                // return.
                value = (value << 8) | param.get(index - 1 + pos).getIntValue();
                pos++;
            }
            while (pos < useNextSize + 1);
            return (int)value;
        }
        else
        {
            logger.error(String.format("invalid index for param: %d, %d", aeID, index));
            return 0;
        }
    }
    
    /**
     * @param index , 从1开始
     * @return String 如果数据不存在，返回 "" 。
     */
    public String getParamString(int index)
    {
        if (isParamInvalid(index))
        {
            // The text depends on the entry's type, as chosen in ItutTLV.toString.
            return param.get(index - 1).toString();
        }
        else
        {
            logger.error(String.format("invalid index for param: %d, %d", aeID, index));
            return "";
        }
    }
    
    public Calendar getParamCalendar(int index)
    {
        if (isParamInvalid(index))
        {
            // Can itself return null when the entry's data is neither 8 nor 12 bytes long. An
            // out-of-range index instead yields the current time.
            return param.get(index - 1).getCalendarValue();
        }
        else
        {
            logger.error(String.format("invalid index for param: %d, %d", aeID, index));
            return Calendar.getInstance();
        }
    }
    
    /**
     * useNextSize为0时返回参数的字符串形式，否则返回拼接后整数的十进制字符串
     * 
     * @param index , 从1开始
     * @param useNextSize 额外拼接的后续参数个数
     * @return String
     * @throws NemgrException 如果索引不合法抛出异常
     */
    public String getParamString(int index, int useNextSize) throws NemgrException
    {
        if (0 != useNextSize)
        {
            // A non-zero useNextSize goes to the combining getParamInt, which returns 0 rather
            // than throwing on a bad index. The exception below therefore only covers the
            // single-entry case.
            return String.format("%d", this.getParamInt(index, useNextSize));
        }
        
        if (isParamInvalid(index + useNextSize))
        {
            return param.get(index - 1).toString().trim();
        }
        else
        {
            logger.error(String.format("invalid index for param: %d, %d", aeID, index + useNextSize));
            throw new NemgrException(String.format("invalid index for param: %d, %d", aeID, index + useNextSize));
        }
    }
    
    public String getParamHexString(int index, int useNextSize)
    {
        StringBuilder hexString = new StringBuilder();
        
        if (isParamInvalid(index + useNextSize))
        {
            int pos = 0;
            do
            {
                // Each entry is rendered by getHexValue and followed by a space. For example,
                // {0x01} and {0x0A,0x0B} build "0x01 0x0A0B " before trimming.
                hexString.append(param.get(index - 1 + pos).getHexValue() + " ");
                pos++;
            }
            while (pos < useNextSize + 1);
            
            // Drops the trailing separator. The do-while body runs at least once, so at least one
            // space is present here.
            if (hexString.length() > 0)
            {
                hexString.deleteCharAt(hexString.length() - 1);
            }
            
            return hexString.toString();
        }
        else
        {
            logger.error(String.format("invalid index for param: %d, %d", aeID, index));
            return "";
        }
    }
    
    /**
     * 从网管解析消息添加,添加alarm&Event的附加信息
     * 
     * @param param byte数组
     */
    public void setParam(byte[] param)
    {
        // Replaces the whole list. The parser returns an empty list when the header length does
        // not match and null when the bytes cannot be read, so param may be null afterwards.
        this.param = ItutTLVVectorParser.parseItutTLVVector(param);
    }
    
    /**
     * 从文件或者数据库数添加 字符串是括号内输出的附加参数，变成list的时候，没有括号这里已经去除掉，可以断定里面字符串都是整型
     * Integer.parseInt 如果是fmlog用字符串按单板槽位添加的，里面可能包含整数，也可能不包含，需要容错
     * 
     * @param aParam
     */
    public void addParam(String aParam)
    {
        // A null string is stored as an empty octet-string entry, so later parameters keep their
        // positions.
        if (null == aParam)
        {
            // 空参数按空字符串保存
            if (null == param)
            {
                param = new ArrayList<ItutTLV>();
            }
            param.add(getStringByte(""));
            return;
        }
        
        if (null == param)
        {
            param = new ArrayList<ItutTLV>();
        }
        
        // 目前外部模块传入的字符串类型限定为整型
        try
        {
            if (aParam.contains("-"))
            {
                // Only a two-part value such as "17-4" is taken as a shelf/slot pair, while
                // "1-2-3" is kept as text. A leading minus also lands here: "-5" splits into ""
                // and "5", parseInt("") fails, and the text is stored as a string.
                String[] slotPortPair = aParam.split("-");
                if (slotPortPair.length != 2)
                {
                    // 段数不为2时按字符串保存
                    param.add(getStringByte(aParam));
                }
                else
                {
                    // 格式如 17-4，按多框槽位规则转换为整数
                    Integer intValue =
                        MultiShelfSlotUtil.getMultiShelfSlotID(Integer.parseInt(slotPortPair[0]),
                            Integer.parseInt(slotPortPair[1]));
                    param.add(getIntegerByte(intValue));
                }
            }
            else
            {
                int value = 0;
                // 网元下发的字符串有0x前缀表示16进制，没有前缀表示10进制
                if (aParam.startsWith("0x") || aParam.startsWith("0X"))
                {
                    // "0x1F" parses in base 16 to 31, and "12" parses in decimal to 12.
                    value = Integer.parseInt(aParam.substring(2), 16);
                }
                else
                {
                    value = Integer.parseInt(aParam);
                }
                param.add(getIntegerByte(value));
            }
        }
        catch (NumberFormatException e)
        {
            // Catches any non-numeric input, so the value is still kept, only as an octet-string
            // entry instead of an integer.
            param.add(getStringByte(aParam));
        }
    }
    
    /**
     * 附加信息添加
     * 
     * @param aParam
     */
    public void addParam(Integer aParam)
    {
        if (null == param)
        {
            param = new ArrayList<ItutTLV>();
            
        }
        // aParam is unboxed inside getIntegerByte, so a null Integer throws NullPointerException
        // there.
        param.add(getIntegerByte(aParam));
    }
    
    private ItutTLV getStringByte(String stringVal)
    {
        ItutTLV tlv = new ItutTLV();
        tlv.type = ItutTLV.SNMP_TYPEID_OCTETSTRING;
        // Encodes with the platform default charset.
        tlv.data = stringVal.getBytes();
        return tlv;
    }
    
    /**
     * Stores the value big-endian with leading zero bytes removed. 300 (0x0000012C) becomes
     * {0x01,0x2C} and 0 becomes {0x00}. A negative value keeps all four bytes because its top byte
     * is non-zero.
     */
    private ItutTLV getIntegerByte(Integer intValue)
    {
        ItutTLV tlv = new ItutTLV();
        tlv.type = ItutTLV.SNMP_TYPEID_UINTEGER;
        
        final byte byte1 = (byte)(intValue >> 24 & 0xff);
        final byte byte2 = (byte)(intValue >> 16 & 0xff);
        final byte byte3 = (byte)(intValue >> 8 & 0xff);
        final byte byte4 = (byte)(intValue & 0xff);
        
        if (0 != byte1)
        {
            tlv.data = new byte[] {byte1, byte2, byte3, byte4};
        }
        else if (0 != byte2)
        {
            tlv.data = new byte[] {byte2, byte3, byte4};
        }
        else if (0 != byte3)
        {
            tlv.data = new byte[] {byte3, byte4};
        }
        else
        {
            tlv.data = new byte[] {byte4};
        }
        return tlv;
    }
    
    public int getAEID()
    {
        return aeID;
    }
    
    public void setAEID(int aeID)
    {
        this.aeID = aeID;
    }
    
    public byte getAEType()
    {
        return aeType;
    }
    
    public void setAEType(byte alarmType)
    {
        this.aeType = alarmType;
    }
    
    public String getAEParam()
    {
        return aeDetail;
    }
    
    public String getAEFDN()
    {
        return aeFDN;
    }
    
    public String getAELocation()
    {
        return aeLocation;
    }
    
    public void setAEParam(String aeParam)
    {
        this.aeDetail = aeParam;
    }
    
    public void setAEFDN(String aeFDN)
    {
        this.aeFDN = aeFDN;
    }
    
    public void setAELocation(String aeLocation)
    {
        this.aeLocation = aeLocation;
    }
    
    public byte getAELevel()
    {
        return aeLevel;
    }
    
    public void setAELevel(byte alarmLevel)
    {
        this.aeLevel = alarmLevel;
    }
    
    public Calendar getAETime()
    {
        return aeTime;
    }
    
    public void setAETime(Calendar aeTime)
    {
        this.aeTime = aeTime;
    }
    
    /**
     * Minimum trap time length: 2 year bytes, 5 one-byte fields for month to second, 1 tenths byte
     * and 3 UTC bytes, which is 11.
     */
    private static int TIME_TOTALSIZE = 11;
    
    /**
     * The 11-byte form plus two millisecond bytes after the UTC fields.
     */
    private static int TIMEWITHMILLISECOND_TOTALSIZE = 13;
    
    /**
     * Direction, hours and minutes of the UTC offset.
     */
    private static int UTCFIELDSIZE = 3;
    
    /**
     * 解析rfc3416的时间格式，2字节 年(+UTC)2，1字节 月，1字节 日，1字节 小时，1字节 分钟，1字节 秒，1字节 十分之一秒，1字节 UTC方向，1字节 UTC小时数，1字节
     * UTC十分钟数。
     * 
     * @param vb
     * @return 转换为GMT时区的时间，格式错误时返回null
     */
    public static Calendar getTrapTime(final Variable vb)
    {
        // Variables of any other type yield null.
        if (!(vb instanceof OctetString))
        {
            logger.error(String.format("The param is error type. %s", vb.getClass().getName()));
            return null;
        }
        
        final byte[] snmpval = ((OctetString)vb).getValue();
        if (snmpval.length < TIME_TOTALSIZE)
        {
            logger.error(String.format("Invalid format for trap time. %s", new String(snmpval)));
            return null;
        }
        
        int iIndex = 0;
        int yearHigh = snmpval[iIndex++] & 0xFF;
        int yearLow = snmpval[iIndex++] & 0xFF;
        // The year is two unsigned bytes, big-endian: 0x01,0x02 give 258.
        final int year = (yearHigh << 8) + yearLow;
        final int month = snmpval[iIndex++];
        final int date = snmpval[iIndex++];
        final int hourOfDay = snmpval[iIndex++];
        final int minute = snmpval[iIndex++];
        final int second = snmpval[iIndex++];
        iIndex++; // 跳过十分之一秒字段
        
        // The offset bytes start at position 8, right after the skipped tenths byte.
        final TimeZone sDevTimeZone = getTrapTimeZone(snmpval, iIndex);
        iIndex += UTCFIELDSIZE;
        
        if (null == sDevTimeZone)
        {
            logger.error("sDevTimeZone is null");
            return null;
        }
        
        // The fields are set in the device's own zone so the resulting instant includes its UTC
        // offset. The message's month is 1-based and Calendar's is 0-based. The calendar keeps its
        // current milliseconds unless the 13-byte form sets them below.
        final Calendar otime = Calendar.getInstance(sDevTimeZone);
        otime.set(year, month - 1, date, hourOfDay, minute, second);
        
        // The millisecond bytes follow the three UTC bytes, at positions 11 and 12.
        if (snmpval.length >= TIMEWITHMILLISECOND_TOTALSIZE)
        {
            int millisecondHigh = snmpval[iIndex++] & 0xFF;
            int millisecondLow = snmpval[iIndex++] & 0xFF;
            // 报文中的毫秒格式为MillisecondHigh+ MillisecondLow，0x27,0x0e=9998ms
            final int millisecond = (millisecondHigh << 8) + millisecondLow;
            otime.set(Calendar.MILLISECOND, millisecond);
        }
        // 统一系统时区至GMT/UTC
        final Calendar utctime = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        // Copies the same instant into a GMT calendar, so fields read from the result are in GMT:
        // 10:00 at +08:00 becomes 02:00.
        utctime.setTime(otime.getTime());
        
        return utctime;
        
    }
    
    /**
     * Builds an ID such as "GMT+08:00" from the bytes '+', 8, 0. Any direction byte other than '-'
     * counts as '+'. Any throwable while reading is logged and gives null, which getTrapTime
     * treats as a format error.
     */
    private static TimeZone getTrapTimeZone(final byte[] value, int iIndex)
    {
        TimeZone sDevTimeZone = null;
        try
        {
            final char chrTimeZone = (char)(value[iIndex++] == '-' ? '-' : '+');
            final int chrHourValue = value[iIndex++];
            final int chrMinuteValue = value[iIndex++];
            sDevTimeZone =
                TimeZone.getTimeZone(String.format("GMT%s%02d:%02d",
                    chrTimeZone,
                    chrHourValue,
                    chrMinuteValue));
        }
        catch (Throwable ex)
        {
            logger.error("", ex);
        }
        return sDevTimeZone;
    }
    
    /**
     * 返回DELFDN的格式
     * 
     * @return String
     */
    public String getDelFDNTemplate()
    {
        // The base implementation returns an empty template.
        return "";
    }
    
    /**
     * @return the sendingSN
     */
    @Override
    public int getSendingSN()
    {
        return sendingSN;
    }
    
    /**
     * @param sendingSN the sendingSN to set
     */
    @Override
    public void setSendingSN(int sendingSN)
    {
        this.sendingSN = sendingSN;
    }
    
    /**
     * @return the sendingTime
     */
    @Override
    public long getSendingTime()
    {
        return sendingTime;
    }
    
    /**
     * @param sendingTime the sendingTime to set
     */
    @Override
    public void setSendingTime(long sendingTime)
    {
        this.sendingTime = sendingTime;
    }
    
    public int getAeGroup()
    {
        return aeGroup;
    }
    
    public void setAeGroup(int aeGroup)
    {
        this.aeGroup = aeGroup;
    }
    
    public int getNeID()
    {
        return neID;
    }
    
    public void setNeID(int neID)
    {
        this.neID = neID;
    }
    
    public int getEqSerial()
    {
        return eqSerial;
    }
    
    public void setEqSerial(int eqSerial)
    {
        this.eqSerial = eqSerial;
    }
    
    public int getCpType()
    {
        return cpType;
    }
    
    public void setCpType(int cpType)
    {
        this.cpType = cpType;
    }
    
    /**
     * One typed parameter. type holds an SNMP-style type code and data holds the raw big-endian
     * bytes. type defaults to unsigned integer, and data stays null until the addParam helpers or
     * the parser fill it.
     */
    public static class ItutTLV
    {
        
        static final int SNMP_TYPEID_INTEGER = 2;
        
        static final int SNMP_TYPEID_UINTEGER = 71;
        
        static final int SNMP_TYPEID_COUNTER = 65;
        
        static final int SNMP_TYPEID_GAUGE = 66;
        
        static final int SNMP_TYPEID_TIMERTICKS = 67;
        
        static final int SNMP_TYPEID_COUNTER64 = 70;
        
        static final int SNMP_TYPEID_OCTETSTRING = 4;
        
        static final int SNMP_TYPEID_OPAQUE = 68;
        
        static final int SNMP_TYPEID_BITS = 3;
        
        static final int SNMP_TYPEID_OID = 6;
        
        static final int SNMP_TYPEID_NULL = 5;
        
        static final int SNMP_TYPEID_IPADDRESS = 64;
        
        // Y.1731的MEP方向数值型枚举型
        static final int SNMP_TYPEID_Y1731_MEPDIR = SNMP_TYPEID_COUNTER;
        
        static final int SNMP_TYPEID_SEQ = 0x30;
        
        static final int SNMP_TYPEID_HEX = 0x10; // 16
        
        static final int SNMP_TYPEID_IPV4IPV6 = 129;
        
        static final int SNMP_TYPEID_IPV6 = 130;
        
        static final int SNMP_TYPEID_MAC = 131;
        
        static final int SNMP_TYPEID_SYSTIME = 132;
        
        static final int SNMP_TYPEID_LDPPEER = 133;
        
        static final int SNMP_TYPEID_VRRP_ENUM_AUTHERROR = 160;
        
        static final int SNMP_TYPEID_VRRP_ENUM_OPERSTATEMIB = 161;
        
        static final int SNMP_TYPEID_FMCOMM_ENUM_IFADMINSTATUS = 162;
        
        static final int SNMP_TYPEID_P2PTE_ENUM_ADMINSTATUS = 163;
        
        static final int SNMP_TYPEID_RMON_ENUM_SAMPLEDATATYPE = 164;
        
        // Y1731 MEP方向
        static final String SNMP_DIR_INWARD = "Inward";
        
        static final String SNMP_DIR_OUTWARD = "Outward";
        
        int type = SNMP_TYPEID_UINTEGER;
        
        byte[] data;
        
        /*
         * @see java.lang.Object#toString()
         */
        @Override
        public String toString()
        {
            String ret;
            // Types without a case, such as OID or IPV6, give an empty string and are logged.
            switch (type)
            {
                case SNMP_TYPEID_INTEGER:
                    ret = String.format("%d", getIntValue());
                    break;
                case SNMP_TYPEID_UINTEGER:
                    ret = String.valueOf(getLongValue());
                    break;
                case SNMP_TYPEID_BITS:
                    ret = String.valueOf(getLongValue());
                    break;
                
                case SNMP_TYPEID_OCTETSTRING:
                    // Decoded with the platform default charset and trimmed of surrounding
                    // whitespace.
                    ret = new String(data);
                    ret = ret.trim();
                    break;
                case SNMP_TYPEID_IPADDRESS:
                    ret = getIpString();
                    break;
                // This constant has the same value, 65, as SNMP_TYPEID_COUNTER, so counter entries
                // are also printed as Inward or Outward.
                case SNMP_TYPEID_Y1731_MEPDIR:
                    ret = getY1731String();
                    break;
                case SNMP_TYPEID_IPV4IPV6:
                    ret = getIPV4IPV6String(data);
                    break;
                case SNMP_TYPEID_MAC:
                    ret = getMacString();
                    break;
                case SNMP_TYPEID_SYSTIME:
                    ret = getSysTimeString();
                    break;
                default:
                    ret = "";
                    logger.error(String.format("Not support parameter type: %d.", type), new String(data));
                    break;
            }
            return ret;
        }
        
        /**
         * Prints every byte as an unsigned decimal joined by dots, whatever the length, so 16
         * bytes give 16 dotted numbers.
         */
        String getIPV4IPV6String(byte[] bytes)
        {
            StringBuffer IPV4IPV6buf = new StringBuffer();
            for (int i = 0; i < bytes.length; i++)
            {
                if (i == bytes.length - 1)
                {
                    IPV4IPV6buf.append((bytes[i] & 0xFF));
                }
                else
                {
                    IPV4IPV6buf.append((bytes[i] & 0xFF));
                    IPV4IPV6buf.append(".");
                }
            }
            String IPV4IPV6 = IPV4IPV6buf.toString();
            return IPV4IPV6;
        }
        
        String getY1731String()
        {
            // 目前值为INWARD 或 OUTWARD
            if (data.length == 1)
            {
                // Value 1 is Inward; any other single byte is Outward.
                if ((data[0] & 0xFF) == 1)
                {
                    return SNMP_DIR_INWARD;
                }
                else
                {
                    return SNMP_DIR_OUTWARD;
                }
            }
            else
            {
                logger.error(String.format("Invalid length of Y1731 data.%d", data.length));
                return "";
            }
            
        }
        
        String getIpString()
        {
            if (data.length == 4)
            {
                return String.format("%d.%d.%d.%d",
                    data[0] & 0xFF,
                    data[1] & 0xFF,
                    data[2] & 0xFF,
                    data[3] & 0xFF);
            }
            else
            {
                logger.error(String.format("Invalid length of IP address data.%d", data.length));
                return "";
            }
        }
        
        String getMacString()
        {
            if (data.length == 6)
            {
                // Hex without zero padding: byte 0x0A prints as A, not 0A.
                return String.format("%X-%X-%X-%X-%X-%X",
                    data[0] & 0xFF,
                    data[1] & 0xFF,
                    data[2] & 0xFF,
                    data[3] & 0xFF,
                    data[4] & 0xFF,
                    data[5] & 0xFF);
            }
            else
            {
                logger.error(String.format("Invalid length of MAC address data. %d", data.length));
                return "";
            }
        }
        
        /**
         * Big-endian fold of the bytes. With more than four bytes only the last four survive the
         * shifts, and four bytes with the top bit set give a negative int.
         */
        private int getIntValue()
        {
            int value = 0;
            for (int i = 0; i < data.length; i++)
            {
                value = value << 8 | data[i] & 0xFF;
            }
            return value;
        }
        
        /**
         * The same fold into a long, so up to eight bytes fit and four-byte values stay
         * non-negative.
         */
        private long getLongValue()
        {
            long value = 0;
            for (int i = 0; i < data.length; i++)
            {
                value = value << 8 | data[i] & 0xFF;
            }
            return value;
        }
        
        /**
         * For example, {0x01,0xAB} gives "0x01AB", and empty data gives "".
         */
        public String getHexValue()
        {
            final StringBuilder hexString = new StringBuilder();
            
            if (data.length > 0)
            {
                hexString.append("0x");
            }
            
            for (byte b : data)
            {
                hexString.append(String.format("%02X", b));
            }
            return hexString.toString();
        }
        
        /**
         * Both forms set the fields in UTC and convert the month from 1-based to 0-based. The
         * 8-byte form leaves the calendar's current milliseconds in place.
         */
        public Calendar getCalendarValue()
        {
            if (data.length == 12) // 2字节 年,1字节 月,1字节 日,1字节 小时,1字节 分钟,1字节 秒,data[7]~data[10]为毫秒
            {
                // 毫秒数需要特殊处理
                final Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                cal.set(data[0] << 8 | data[1] & 0xFF,
                    data[2] - 1,
                    data[3],
                    data[4],
                    data[5],
                    data[6]);
                cal.set(Calendar.MILLISECOND,
                    data[7] << 24 | data[8] << 16 | data[9] << 8 | (data[10] & 0xFF));
                return cal;
            }
            else if (data.length == 8) // 2字节 年,1字节 月,1字节 日,1字节 小时,1字节 分钟,1字节 秒
            {
                final Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                cal.set(data[0] << 8 | data[1] & 0xFF,
                    data[2] - 1,
                    data[3],
                    data[4],
                    data[5],
                    data[6]);
                return cal;
            }
            else
            {
                logger.error(String.format("Invalid length of SYSTIME data. %d", data.length));
                return null;
            }
        }
        
        public String getSysTimeString()
        {
            // SimpleDateFormat uses the JVM default time zone, so the UTC instant is printed in
            // local time.
            final SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            final Calendar systime = this.getCalendarValue();
            if (systime != null)
            {
                return df.format(systime.getTime());
            }
            else
            {
                logger.error(String.format("Invalid length of SYSTIME data. %d", data.length));
                return "";
            }
        }
        
    }
    
    /**
     * Reads the binary parameter block. It starts with a 12-byte header of three big-endian ints
     * (total TLV length, index, version). Entries follow, each a 4-byte type, a 4-byte data length
     * and then the data.
     */
    static class ItutTLVVectorParser
    {
        public static List<ItutTLV> parseItutTLVVector(byte[] value)
        {
            try
            {
                int pos = 0;
                int length = getIntValue(value, pos);
                
                // A block holding one entry with 2 data bytes has 4+4+2 = 10 in the length field
                // and 22 bytes in all.
                if ((length + 12) != value.length)
                {
                    // 前4字节为TLV总长度，应等于报文长度-12
                    logger.error(String.format("Wrong data length %d ", length));
                    return new ArrayList<AEData.ItutTLV>();
                }
                // Skips the length field. The index and version ints are read only to move pos
                // forward.
                pos += IntValueLen;
                
                // index，未使用
                getIntValue(value, pos);
                pos += IntValueLen;
                // version，未使用
                getIntValue(value, pos);
                pos += IntValueLen;
                
                return parseVector(value, pos, length);
            }
            catch (Exception e)
            {
                logger.error("Parse TLV data error.", e);
                // Any exception, such as an array shorter than the 4-byte length field, gives null
                // rather than an empty list.
                return null;
            }
        }
        
        private static List<ItutTLV> parseVector(byte[] value, int beginPos, int length)
        {
            // The capacity is the byte length, an upper bound on the number of entries.
            List<ItutTLV> tlvList = new ArrayList<ItutTLV>(length);
            
            int pos = 0;
            // pos counts from the start of the entries. A trailing fragment shorter than the
            // 8-byte entry header throws inside getIntValue, and the caller then returns null.
            while (pos < length)
            {
                ItutTLV tlv = new ItutTLV();
                
                tlv.type = getIntValue(value, pos + beginPos);
                pos += IntValueLen;
                
                int dataLen = getIntValue(value, pos + beginPos);
                pos += IntValueLen;
                
                // An entry whose data would run past the array stops parsing; the entries read
                // before it are kept.
                if (pos + beginPos + dataLen > value.length)
                {
                    // 数据长度超出报文范围
                    logger.error(String.format("Wrong data length %d", dataLen));
                    break;
                }
                
                tlv.data = get(value, pos + beginPos, dataLen);
                pos += dataLen;
                
                tlvList.add(tlv);
            }
            
            return tlvList;
        }
        
        /**
         * Reads the four bytes at pos as a big-endian int.
         */
        private static int getIntValue(byte[] value, int pos)
        {
            return (value[pos] & 0xFF) << 24 | (value[pos + 1] & 0xFF) << 16
                | (value[pos + 2] & 0xFF) << 8 | value[pos + 3] & 0xFF;
        }
        
        /**
         * 从数组中截取一段字节
         * 
         * @param array
         * @param offset
         * @param length
         * @return 截取的字节数组
         */
        public static byte[] get(byte[] array, int offset, int length)
        {
            // Returns a fresh copy, so the TLV does not share the message array.
            byte[] result = new byte[length];
            System.arraycopy(array, offset, result, 0, length);
            return result;
        }
    }
    
}
