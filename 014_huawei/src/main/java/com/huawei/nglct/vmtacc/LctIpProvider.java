package com.huawei.nglct.vmtacc;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

/**
 * NE供ID，IP映射关系类<br>
 * 
 * 
 */
public class LctIpProvider
{
    /**
     * <p>
     * The instance of LctIpProvider.
     * </p>
     */
    private static LctIpProvider instance = null;

    /**
     * <p>
     * The IP pool of LctIpProvider.
     * </p>
     */
    private static Map<String, Integer> ipPool;

    /**
     * <p>
     * The numeric value of the last generated IP.
     * </p>
     */
    private static long ipLongValueTemp;

    /**
     * constructor without any argument.
     */
    private LctIpProvider()
    {

    }

    /**
     * 
     * Get the instance of LctIpProvider.
     * 
     * @return LctIpProvider The instance of LctIpProvider
     */
    public static synchronized LctIpProvider getInstance()
    {
        // Pool and counter are reset only on first creation; later calls share the one pool, so
        // identity IPs stay stable for the life of the process.
        if (instance == null)
        {
            instance = new LctIpProvider();
            ipPool = new Hashtable<String, Integer>();
            ipLongValueTemp = 0;
        }

        return instance;
    }

    /**
     * 通过ne id获取一个身份IP地址.
     * 
     * @param neID
     *            ne id
     * @return String identity ip
     */
    public synchronized String getIdentityIpString(int neID)
    {
        String ip = "";

        // Linear scan by value: the pool is keyed by IP, so finding an NE's IP costs one pass over
        // all entries.
        Iterator<Map.Entry<String, Integer>> it = ipPool.entrySet().iterator();
        while (it.hasNext())
        {
            Map.Entry<String, Integer> ipPare = it.next();
            if (ipPare.getValue().intValue() == neID)
            {
                ip = ipPare.getKey();
                break;
            }
        }

        // An empty string marks "not found"; only then is a new address generated, so an NE that
        // already has an IP keeps it.
        if ("".equals(ip))
        {
            ip = ipGenerator();
        }

        // Re-putting an existing pair is harmless; for a new IP this records the mapping so later
        // lookups in both directions see it.
        ipPool.put(ip, neID);

        return ip;
    }

    /**
     * 把已知IP地址添加至IP池中.
     * 
     * @param ip
     *            to be added
     * @param neID
     *            ne id
     */
    public synchronized void addIpToIpPool(String ip, int neID)
    {
        // An IP already in the pool keeps its first NE; a second caller with the same IP is
        // ignored without error.
        if (!ipPool.containsKey(ip))
        {
            ipPool.put(ip, Integer.valueOf(neID));
        }
    }

    /**
     * 通过身份IP地址获取ne id.
     * 
     * @param ip
     *            identity ip
     * @return int ne id
     */
    public synchronized int getNeIdByIdentityIp(String ip)
    {
        // Returns -1 when the IP is unknown; callers must treat -1 as "no NE".
        int neID = -1;

        if (ipPool.containsKey(ip))
        {
            neID = ipPool.get(ip).intValue();
        }

        return neID;
    }

    /**
     * 通过ne id删除身份IP地址.
     * 
     * @param neID
     *            ne id
     */
    public synchronized void removeIdentityIp(int neID)
    {
        Iterator<Map.Entry<String, Integer>> it = ipPool.entrySet().iterator();
        while (it.hasNext())
        {
            Map.Entry<String, Integer> ipPare = it.next();
            if (ipPare.getValue().intValue() == neID)
            {
                // Removing through the map during iteration is only safe because the loop breaks
                // right after; only the first matching entry is removed.
                ipPool.remove(ipPare.getKey());
                break;
            }
        }
    }

    /**
     * 生成数字形式的IP并转换为字符串格式.
     * 
     * @return String identity ip
     */
    private String ipGenerator()
    {
        // Wraps the counter back to 0 at this bound, so generated addresses can repeat after that
        // many calls and may collide with IPs still in the pool.
        if (ipLongValueTemp == (new Long("4228250625").longValue()))
        {
            ipLongValueTemp = 0;
        }

        return longToIP(++ipLongValueTemp);
    }

    /**
     * 通过无符号整形生成字符串格式IP地址.
     * 
     * @param longIp
     *            the long value of ip
     * @return String the ip string
     */
    private String longToIP(long longIp)
    {
        StringBuffer sb = new StringBuffer(15);

        sb.append(String.valueOf(longIp >>> 24));
        sb.append(".");
        sb.append(String.valueOf((longIp & 0x00FFFFFF) >>> 16));
        sb.append(".");
        sb.append(String.valueOf((longIp & 0x0000FFFF) >>> 8));
        sb.append(".");
        sb.append(String.valueOf(longIp & 0x000000FF));

        return sb.toString();
    }

}
