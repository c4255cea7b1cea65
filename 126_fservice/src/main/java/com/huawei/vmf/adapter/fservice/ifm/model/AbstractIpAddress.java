/*
 * Holds an interface name and an IP address string, and turns IPv6 text into a full, fixed-width
 * form. Equality takes the interface name exactly and the address without regard to case, and
 * hashCode lowercases the address so that both agree. getStandardIPV6 passes ipAddr to
 * getComposeFullIPV6, which picks one of three expansion helpers. It then rewrites any dotted IPv4
 * tail as two hex groups. The helpers keep no state between calls: each one only reads its
 * argument and the constants.
 */
package com.huawei.vmf.adapter.fservice.ifm.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Locale;

/**
 * 资源名字:AbstractIpAddress 资源描述:Ip地址的抽象实体基类
 */
public abstract class AbstractIpAddress extends VmfMO {
    
    /**
     * Fixed version number for serialized forms of this class.
     */
    private static final long serialVersionUID = 6100313916100482566L;

    /**
     * 单冒号总长度
     */
    private static final int SINGLE_COLN_ALL_LEN = 39;
    
    /**
     * IPV6地址段数
     */
    private static final int IPV6_ADDR_SEGMENT_LENGTH = 8;
    
    /**
     * IPV6每段长度
     */
    private static final int IPV6_ADDR_EVERY_SEGMENT_LENGTH = 4;
    
    /**
     * Length of a segment that needs one leading zero to reach four digits.
     */
    private static final int IPV6_ADDR_EVERY_SEGMENT_LENGTH_LEFT_3 = 3;
    
    private static final int IPV6_ADDR_EVERY_SEGMENT_LENGTH_LEFT_2 = 2;
    /**
     * 包含IPv4的IPV6第一部分
     */
    private static final String IPV6_LAST_FFFF_UPPER = "::FFFF";
    
    /**
     * 包含IPv4的IPV6第一部分
     */
    private static final String IPV6_LAST_FFFF_LOWER = "::ffff";
    
    /**
     * 数字转十六进制格式
     */
    private static final String IPV4_FORMAT = "%02x";
    
    /**
     * IPV6分隔符
     */
    private static final String IPV6_SPILT = ":";
    
    /**
     * IPV4分隔符
     */
    private static final String IPV4_SPILT = ".";
    
    /**
     * IPV4排序1
     */
    private static final int IPV4_FIRST = 0;
    
    /**
     * IPV4排序2
     */
    private static final int IPV4_SECOND = 1;
    
    /**
     * IPV4排序3
     */
    private static final int IPV4_THREE = 2;
    
    /**
     * IPV4排序4
     */
    private static final int IPV4_FOUR = 3;
    
    /**
     * IPV4分割长度
     */
    private static final int IPV4_SPLIT_SIZE = 4;
    
    /**
     * IPADDR
     */
    public static final String IP_ADDR = "ipAddr";
    
    /**
     * IFNAME
     */
    public static final String MO_IFNAME = "ifName";
    
    /**
     * 接口名称
     */
    private String ifName;
    
    /**
     * IP地址值
     */
    protected String ipAddr;

    /**
     * Checks identity first, then the parent's equality, then the type. The instanceof test lets
     * any subclass instance pass. A null ifName matches only a null ifName, and the same holds for
     * ipAddr.
     */
    @Override
    public boolean equals( final Object obj )
    {
        if( this == obj )
        {
            return true;
        }
        if( !super.equals( obj ) )
        {
            return false;
        }
        // Addresses compare without regard to case, so "FE80::1" equals "fe80::1".
        if( !( obj instanceof AbstractIpAddress ) )
        {
            return false;
        }
        AbstractIpAddress other = ( AbstractIpAddress )obj;
        if( ifName == null )
        {
            if( other.ifName != null )
            {
                return false;
            }
        }
        else if( !ifName.equals( other.ifName ) )
        {
            return false;
        }
        if( ipAddr == null )
        {
            if( other.ipAddr != null )
            {
                return false;
            }
        }
        else if( !ipAddr.equalsIgnoreCase( other.ipAddr ) )
        {
            return false;
        }
        return true;
    }

    /**
     * Every address entity reports the IFM feature.
     */
    public FeatureName getFeatureName()
    {
        return FeatureName.IFM;
    }

    /**
     * Mixes the parent hash, ifName and the lowercased ipAddr with the prime 31, so objects that
     * are equal also hash the same.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ( ( ifName == null ) ? 0 : ifName.hashCode() );
        // equals compares the address case-insensitively
        result = prime * result + ( ( ipAddr == null ) ? 0 : ipAddr.toLowerCase( Locale.ENGLISH ).hashCode() );
        return result;
    }

    /**
     * 获取完整IPV6地址
     * 
     * @param ipv6addr：待处理IPV6地址
     * @return：转换后的完整IPV6地址
     */
    public String getComposeFullIPV6( final String ipv6addr )
    {
        // A null input gives an empty string and not an exception.
        String result = "";
        if( null == ipv6addr )
        {
            return result;
        }
        // The trimmed copy is used for every test below; its length and its colon split are
        // computed once, before the branch is chosen.
        String sipAddr = ipv6addr.trim( );
        final int len = sipAddr.length( );
        final String[] ipv6AddrCol = sipAddr.split( IPV6_SPILT );
        final int sizeM = ipv6AddrCol.length;
        // Scratch array that only the single-colon helper fills.
        String[] ipv6AddrColNew = new String[sizeM];
        if( sipAddr.contains( IPV4_SPILT ) )
        {
            result = getFullIPV6FromDoubleColnContainIPV4( sipAddr );
        }
        else if( sipAddr.contains( "::" ) && !sipAddr.contains( IPV4_SPILT ) )
        {
            // For example, "fe80::1" becomes "fe80:0000:0000:0000:0000:0000:0000:0001".
            result = getFullIPV6FromDoubleColn( sipAddr );
        }
        else if( ( sizeM == IPV6_ADDR_SEGMENT_LENGTH ) && ( SINGLE_COLN_ALL_LEN != len ) )
        {
            result = getFullIPV6FromSingleColn( ipv6AddrCol, ipv6AddrColNew );
        }
        else
        {
            // Any other form is returned trimmed and otherwise as given.
            result = sipAddr;
        }
        return result;
    }

    /**
     * 获取完整IPV6地址
     * 
     * @param sColn：待处理IPV6地址
     * @param sColnNew：转换后的完整IPV6地址
     * @return：转换后的完整IPV6地址
     */
    private String getFullIPV6FromSingleColn( final String[] sColn, final String[] sColnNew )
    {
        
        String result = "";
        StringBuilder sb = new StringBuilder( );
        // Reads exactly eight groups; the caller makes sure the split produced eight.
        for( int j = 0; j < IPV6_ADDR_SEGMENT_LENGTH; j++ )
        {
            final int szM = sColn[j].length( );
            // For example, "1:2:3:4:5:6:7:8" becomes "0001:0002:0003:0004:0005:0006:0007:0008".
            if( szM < IPV6_ADDR_EVERY_SEGMENT_LENGTH )
            {
                if( 1 == szM )
                {
                    sColnNew[j] = "000" + sColn[j];
                }
                else if( 2 == szM )
                {
                    sColnNew[j] = "00" + sColn[j];
                }
                else if( 3 == szM )
                {
                    sColnNew[j] = "0" + sColn[j];
                }
            }
            else
            {
                sColnNew[j] = sColn[j];
            }
            sb.append( sColnNew[j] ).append( ':' );
        }
        // Cuts off the colon appended after the last group.
        result = String.valueOf( sb ).substring( 0, sb.lastIndexOf( ":" ) );
        return result;
    }

    /**
     * 获取一般双冒号完整IPV6地址
     * 
     * @param ipv6addr：待处理IPV6地址
     * @return：转换后的完整IPV6地址
     */
    private String getFullIPV6FromDoubleColn( final String ipv6addr )
    {
        
        StringBuilder result = new StringBuilder( );
        if( null == ipv6addr )
        {
            return result.toString( );
        }
        String sipAddr = ipv6addr;
        // Padding a leading or trailing "::" with "0" keeps a group on both sides of the split, so
        // "::" becomes "0::0", which expands to eight "0000" groups.
        if( sipAddr.startsWith( "::" ) )
        {
            sipAddr = "0" + sipAddr;
        }
        if( sipAddr.endsWith( "::" ) )
        {
            sipAddr = sipAddr + "0";
        }
        final String[] arrs1 = sipAddr.split( "::" );
        // If the split yields fewer than two parts, the method returns an empty string.
        if( arrs1.length < 2 )
        {
            return result.toString( );
        }
        final String[] heads = arrs1[0].split( IPV6_SPILT );
        final String[] tails = arrs1[1].split( IPV6_SPILT );
        final int sizH = heads.length;
        final int sizT = tails.length;
        String[] headsN = new String[sizH];
        String[] tailsN = new String[sizT];
        fullSegmentTo4( heads, headsN );
        fullSegmentTo4( tails, tailsN );
        for( String s : headsN )
        {
            result.append( s ).append( ':' );
        }
        // Zero groups fill the gap left between head and tail. For "fe80::1" there is one head
        // group and one tail group, so 8 - 1 - 1 = 6.
        final int leftLength = IPV6_ADDR_SEGMENT_LENGTH - headsN.length - tailsN.length;
        for( int k1 = 0; k1 < leftLength; k1++ )
        {
            result.append( "0000:" );
        }
        for( String s : tailsN )
        {
            result.append( s ).append( ':' );
        }
        String result1 = String.valueOf( result ).substring( 0, result.lastIndexOf( ":" ) );
        return result1;
    }

    /**
     * 获取双冒号包含IPV4完整IPV6地址
     * 
     * @param ipv6addr：待处理IPV6地址
     * @return：转换后的完整IPV6地址
     */
    private String getFullIPV6FromDoubleColnContainIPV4( final String ipv6addr )
    {
        String result = "";
        if( null == ipv6addr )
        {
            return result;
        }
        String sipAddr = ipv6addr;
        if( ( ( sipAddr.indexOf( IPV6_LAST_FFFF_UPPER ) == 0 ) && sipAddr.contains( IPV4_SPILT ) )
                || ( ( sipAddr.indexOf( IPV6_LAST_FFFF_LOWER ) == 0 ) && sipAddr.contains( IPV4_SPILT ) ) )
        {
            sipAddr = sipAddr.replace( "::", "0000:0000:0000:0000:0000:" );
        }
        else if( ( sipAddr.indexOf( "0:0:0:0:0:FFFF" ) == 0 ) && sipAddr.contains( IPV4_SPILT )
                || ( ( sipAddr.indexOf( "0:0:0:0:0:ffff" ) == 0 ) && sipAddr.contains( IPV4_SPILT ) ) )
        {
            sipAddr = sipAddr.replace( "0:0:0:0:0:", "0000:0000:0000:0000:0000:" );
        }
        else if( ( sipAddr.indexOf( "::" ) == 0 ) && sipAddr.contains( IPV4_SPILT ) )
        {
            sipAddr = sipAddr.replace( "::", "0000:0000:0000:0000:0000:0000:" );
        }
        else if( ( sipAddr.indexOf( "0:0:0:0:0:0:" ) == 0 ) && sipAddr.contains( IPV4_SPILT ) )
        {
            sipAddr = sipAddr.replace( "0:0:0:0:0:0:", "0000:0000:0000:0000:0000:0000:" );
        }
        // Input that matches none of the four prefixes is returned unchanged.
        result = sipAddr;
        return result;
    }

    /**
     * 获取IPV6地址其中每一段的完整值
     * 
     * @param heads：待处理的IPV6的一段
     * @param headsN：处理完成的IPV6的一段
     */
    private void fullSegmentTo4( final String[] heads, final String[] headsN )
    {
        // Groups of one to three characters get leading zeros; groups of four or more characters
        // are copied as they are.
        for( int i = 0; i < heads.length; i++ )
        {
            if( heads[i].length( ) < IPV6_ADDR_EVERY_SEGMENT_LENGTH )
            {
                if( heads[i].length( ) == 1 )
                {
                    headsN[i] = "000" + heads[i];
                }
                else if( heads[i].length( ) == 2 )
                {
                    headsN[i] = "00" + heads[i];
                }
                else if( heads[i].length( ) == IPV6_ADDR_EVERY_SEGMENT_LENGTH_LEFT_3 )
                {
                    headsN[i] = "0" + heads[i];
                }
            }
            else
            {
                headsN[i] = heads[i];
            }
        }
    }

    /**
     * 获取标准IPV6地址
     * 
     * @return：转换后的标准IPV6地址
     */
    public String getStandardIPV6( )
    {
        String ipv6Temp = getComposeFullIPV6( this.ipAddr );
        if( ipv6Temp.contains( IPV4_SPILT ) )
        {
            final String ipv4 = getIpV4FormIpV6( ipv6Temp );
            ipv6Temp = ipv6Temp.replace( ipv4, changeIpV42IpV6( ipv4 ) );
        }
        return ipv6Temp;
    }

    /**
     * 获取IPV6地址包含的IPV4地址段
     * 
     * @param ipv6：待处理的IPV6地址
     * @return：IPV6中IPV4地址段
     */
    private static String getIpV4FormIpV6( final String ipv6 )
    {
        
        // The dotted part is taken to be whatever follows the last colon.
        String[] ipv6Spilt = ipv6.split( IPV6_SPILT );
        return ipv6Spilt[ipv6Spilt.length - 1];
    }

    /**
     * 把IPV6地址中IPV4地址段转成十六进制
     * 
     * @param ipv4：待处理的IPV6地址
     * @return：转换后的IPV6地址
     */
    private static String changeIpV42IpV6( final String ipv4 )
    {
        // The dot is escaped so that split treats it as a literal character and not as the regex
        // wildcard.
        String[] ipv4Spilt = ipv4.split( IPV4_SPILT.replace( ".", "\\." ) );
        // Text with fewer than four dotted parts is returned unchanged and so stays in the
        // address.
        if( ipv4Spilt.length < IPV4_SPLIT_SIZE )
        {
            return ipv4;
        }
        else
        {
            return ( format2Hex( ipv4Spilt[0] ) + format2Hex( ipv4Spilt[1] ) ) + IPV6_SPILT
                    + ( format2Hex( ipv4Spilt[IPV4_THREE] ) + format2Hex( ipv4Spilt[IPV4_FOUR] ) );
        }
    }

    /**
     * 十进制转十六进制
     * 
     * @param val：待处理的十进制数
     * @return：转换完成的两位十六进制数字
     */
    private static String format2Hex( final String val )
    {
        // Throws NumberFormatException for text that is not a number. "%02x" sets a minimum width,
        // so 5 becomes "05" and 256 becomes "100".
        final int value = Integer.parseInt( val );
        return String.format( Locale.ENGLISH, IPV4_FORMAT, value );
    }

    public String getIfName( )
    {
        return ifName;
    }

    public String getIpAddr( )
    {
        return ipAddr;
    }

    public void setIfName( final String ifName )
    {
        this.ifName = ifName;
    }

    public void setIpAddr( final String ipAddr )
    {
        this.ipAddr = ipAddr;
    }
}
