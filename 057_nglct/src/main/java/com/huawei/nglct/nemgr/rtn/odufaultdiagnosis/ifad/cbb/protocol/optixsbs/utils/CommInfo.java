package com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.optixsbs.utils;

/**
 * 通信及注册报文类 SBS:封装NE通信所需要的信息.
 * 
 */
public class CommInfo {

    /**
     * TCP通信
     */
    public static final int COMM_TCP_TYPE = 0;

    /**
     * TP4通信
     */
    public static final int COMM_TP4_TYPE = 1;

    /**
     * 串口通信
     */
    public static final int COMM_SERIAL_TYPE = 2;

    /**
     * UDP通信
     */
    public static final int COMM_UDP_TYPE = 3;

    /**
     * SSL加密通信
     */
    public static final int COMM_SSLTCP_TYPE = 4;

    /**
     * 通信方式 0 TCP 1 TP4 2 串口 3 UDP
     */
    private int commType = COMM_TCP_TYPE;

    /**
     * 通信地址 1 TCP/TP4通信:网元IP地址 2 串口通信:连接串口名 3 UDP:地址
     */
    private String address = null;

    /**
     * 端口号 0 UDP通信:地址 1 TCP/TP4:连接端口
     */
    private int port = -1;

    /**
     * 自定义参数
     */
    private String[][] params = null;

    /**
     * 构造函数.
     * 
     * @param commType commType 连接方式 0 TCP 1 TP4 2 串口 3 UDP
     * @param address address 串口名、IP地址
     */
    public CommInfo(int commType, String address) {
        // A port of -1 means no port was given; for serial links equals and hashCode ignore the
        // port.
        this(commType, address, -1);
    }

    /**
     * 构造函数.
     * 
     * @param commType commType 连接方式 0 TCP 1 TP4 2 串口 3 UDP
     * @param address address 串口名、IP地址
     * @param port port 串口、TCP等端口
     */
    public CommInfo(int commType, String address, int port) {
        this.commType = commType;
        // A null address becomes "", so equals and hashCode can call methods on address without a
        // null check.
        if (null == address) {
            address = "";
        }
        this.address = address;
        this.port = port;
    }

    /**
     * 构造函数.
     * 
     * @param commType commType 连接方式 0 TCP 1 TP4 2 串口 3 UDP
     * @param address address 串口名、IP地址
     * @param port port 串口、TCP等端口
     * @param params params 自定义参数
     */
    public CommInfo(int commType, String address, int port, String[][] params) {
        this.commType = commType;
        if (null == address) {
            address = "";
        }
        this.address = address;
        this.port = port;
        // The array is kept by reference, not copied, so later changes by the caller show through
        // getParamValue.
        this.params = params;
    }

    /**
     * 拷贝构造函数.
     * 
     * @param info info 节点相关信息
     */
    CommInfo(CommInfo info) {
        // Only commType, address and port are copied; params stays null in the new object.
        this.commType = info.commType;
        this.address = info.address;
        this.port = info.port;
    }

    /**
     * 获取网元连接方式.
     * 
     * @return int
     */
    public int getCommType() {
        return this.commType;
    }

    /**
     * 设置网元连接方式.
     * 
     * @param commType commType
     */
    public void setCommType(int commType) {
        this.commType = commType;
    }

    /**
     * 获取网元地址.
     * 
     * @return String
     */
    public String getAddress() {
        return this.address;
    }

    /**
     * 设置网元地址.
     * 
     * @param address address
     */
    public void setAddress(String address) {
        // Unlike the constructors, this stores null as given instead of replacing it with "".
        this.address = address;
    }

    /**
     * 设置自定义参数.
     * 
     * @param params params
     */
    public void setParams(String[][] params) {
        this.params = params;
    }

    /**
     * 获取网元端口号.
     * 
     * @return int
     */
    public int getPort() {
        return this.port;
    }

    /**
     * 设置网元端口号.
     * 
     * @param port port
     */
    public void setPort(int port) {
        this.port = port;
    }

    /**
     * 获取自定义参数.
     * 
     * @return String[][]
     */
    public String[][] getParams() {
        return this.params;
    }

    /**
     * 获取参数名对应值.
     * 
     * @param key key
     * @return String
     */
    public String getParamValue(String key) {
        // 初始化
        String value = null;

        // 判断参数Key是否合法
        if (null == params || null == key) {
            // 不合法返回null
            return value;
        }

        // Key合法,遍历参数
        for (int i = params.length - 1; i >= 0; i--) {
            // 跳过无效的参数
            if (params[i] == null || params[i].length <= 1) {
                // A row needs at least a key at index 0 and a value at index 1; columns after that
                // are ignored.
                continue;
            }

            // 忽略大小写比较
            if (key.equalsIgnoreCase(params[i][0])) {
                // 匹配参数,记录Value值
                value = params[i][1];
                // 退出循环
                break;
            }
        }

        // The result is null when params or key is null or no row matches. The scan runs from the
        // last row, ignoring case, so a later duplicate wins: {{"a","1"},{"A","2"}} gives "2" for
        // "a".
        return value;
    }

    /**
     * 比较类是否相等.
     * 
     * @param obj obj CommInfo
     * @return boolean
     */
    public boolean equals(Object obj) {
        // instanceof is false for null, so null returns false here.
        if (!(obj instanceof CommInfo)) {
            return false;
        }

        CommInfo commObj = (CommInfo) obj;
        if (commType != commObj.commType) {
            return false;
        }

        // Serial links match on address alone. Every other type, including SSL (4), falls to the
        // default and must also match the port.
        switch (commType) {
            case COMM_SERIAL_TYPE: // 串口 比较地址
                return address.equals(commObj.address);
            default:// TCP,TP4和UDP比较地址和端口
                return ( (address.equals(commObj.address)) && (port == commObj.port));
        }
    }

    /**
     * 获取哈希值.
     * 
     * @return int
     */
    @Override
    public int hashCode() {
        // This mirrors equals: the port is mixed in only for non-serial types, so two serial
        // objects that differ only in port are equal and hash the same.
        int result = 17;

        result = 37 * result + commType;
        result = 37 * result + address.hashCode();
        if (commType != COMM_SERIAL_TYPE) {
            result = 37 * result + port;
        }

        return result;
    }
}
