package com.huawei.trans.common.util;

/**
 * 定义U2000 Server 的端口类型
 * 
 */
public class TEPortUtil
{
    /**
     * 不区分端口类型
     */
    public static final int PORT_INOUT = 65535;

    /**
     * OTN 端口类型：通道电处理单元(TXTX)
     */
    public static final int PORT_TXTX = 63064;

    /**
     * OTN 端口类型：电层处理单元(CONV)
     */
    public static final int PORT_CONV = 63110;

    /**
     * 端口类型: GE
     */
    public static final int PORT_GE = 1025;

    /**
     * 端口类型: LAG
     */
    public static final int PORT_VP = 63213;

    /**
     * 端口类型: POS
     */
    public static final int PORT_POS = 1798;

    /**
     * 端口类型: SDH 
     */
    public static final int PORT_SDH = 256;

    /**
     * 是否是OTN端口
     * 
     * @param porttype
     *            端口类型
     * @return true 是 false 否
     */
    public static boolean isOtnPort(int porttype)
    {
        // PORT_INOUT (any direction) also counts as an OTN port.
        if (porttype != TEPortUtil.PORT_INOUT && porttype != TEPortUtil.PORT_TXTX && porttype != TEPortUtil.PORT_CONV)
        {
            return false;
        }

        return true;
    }

    /**
     * 是否是Pkt端口
     * 
     * @param porttype
     *            端口类型
     * @return true 是 false 否
     */
    public static boolean isPktPort(int porttype)
    {
        // GE, VP and POS are the only packet port types. PORT_INOUT is not one of them.
        if (porttype != TEPortUtil.PORT_GE && porttype != TEPortUtil.PORT_VP && porttype != TEPortUtil.PORT_POS)
        {
            return false;
        }

        return true;
    }
    
    /**
     * 是否是SDH端口
     * 
     * @param porttype
     *            端口类型
     * @return true 是 false 否
     */
    public static boolean isSDHPort(int porttype)
    {
        if (porttype != TEPortUtil.PORT_SDH)
        {
            return false;
        }

        return true;
    }

    /**
     * 获取双向端口的描述字符串
     * 
     * @return 描述字符串
     */
    public static String getInOutPortStr()
    {
        return Integer.toString(PORT_INOUT);
    }

    /**
     * 获取TX端口的描述字符串
     * 
     * @return 描述字符串
     */
    public static String getTXPortStr()
    {
        return Integer.toString(PORT_TXTX);
    }

    /**
     * 获取电层端口的描述字符串
     * 
     * @return 描述字符串
     */
    public static String getConvPortStr()
    {
        return Integer.toString(PORT_CONV);
    }

    /**
     * 获取GE端口的描述字符串
     * 
     * @return 描述字符串
     */
    public static String getGePortStr()
    {
        return Integer.toString(PORT_GE);
    }
    
    /**
     * 获取VP端口的描述字符串
     * 
     * @return 描述字符串
     */
    public static String getVpPortStr()
    {
        return Integer.toString(PORT_VP);
    }
    
    /**
     * 获取POS端口的描述字符串
     * 
     * @return 描述字符串
     */
    public static String getPosPortStr()
    {
        return Integer.toString(PORT_POS);
    }    

    /**
     * 判断端口类型是否为双向
     * 
     * @param portType
     *            端口类型
     * @return 是否为双向
     */
    public static boolean isInOutPort(int portType)
    {
        return portType == PORT_INOUT;
    }

    /**
     * 判断端口类型是否为TX
     * 
     * @param portType
     *            端口类型
     * @return 是否为TX
     */
    public static boolean isTxPort(int portType)
    {
        return portType == PORT_TXTX;
    }

    /**
     * 判断端口类型是否为GE
     * 
     * @param portType
     *            端口类型
     * @return 是否为GE
     */
    public static boolean isGePort(int portType)
    {
        return portType == PORT_GE;
    }
    
    /**
     * 判断端口类型是否为VP
     * 
     * @param portType
     *            端口类型
     * @return 是否为VP
     */
    public static boolean isVpPort(int portType)
    {
        return portType == PORT_VP;
    } 
    
    /**
     * 判断端口类型是否为Pos
     * 
     * @param portType
     *            端口类型
     * @return 是否为Pos
     */
    public static boolean isPosPort(int portType)
    {
        return portType == PORT_POS;
    }      

    /**
     * from int portID, to get the domain information（高16位）
     * 
     * @param portID
     *            端口ID
     * @return the domain information （高16位）
     */
    public static int getDomain(int portID)
    {
        // The mask drops sign extension, so the domain is always 0 to 65535. Example: 0xFFFF0003
        // gives 65535.
        return (portID >> 16) & 0x0000ffff;
    }

    /**
     * from int portID, to get the PortNo information（低16位）
     * 
     * @param portID
     *            端口ID
     * @return the port information
     */
    public static int getPortNo(int portID)
    {
        // The low 16 bits hold the port number. Example: 0x00020003 gives 3.
        return portID & 0x0000ffff;
    }
    
    

    /**
     * 根据Domain和端口号获取端口ID
     * @param domain 域
     * @param portNo 端口号
     * @return 端口ID
     */
    public static int getPortID(int domain, int portNo)
    {
        
        // Each part is masked to 16 bits, so extra bits are dropped, not overlapped. Example:
        // domain 2, port 3 gives 0x00020003 = 131075.
        return ((domain << 16) & 0xffff0000) + (portNo & 0x0000ffff);
    }
    
    /**
     * from int portID, to get the subCard information（最高8位）
     * 
     * @param portID
     *            端口ID
     * @return the subCard information
     */
    public static int getSubCardID(int portID)
    {
        // The subcard is the top 8 bits of the port ID, which is also the top half of the domain.
        // Example: 0x05010003 gives subcard 5 and domain 0x0501.
        return (portID >> 24) & 0x000000ff;
    }
    
}
