/*
 * Resolves which IP address a network element should use to reach this host's FTP or SFTP service.
 * It asks FTPAgent to fill an FTPSvcInfo for the element's IP. It then narrows
 * ftpNatInfo.ipAddress by comparing candidate addresses with the IPv4 addresses of the local
 * network interfaces: first the NAT address list, then the NMS-to-NAT pairs.
 */
package com.huawei.vmf.common.ftpagent;

import com.huawei.commextend.necoordinator.FTPAgent;
import com.huawei.commextend.necoordinator.FTPSvcInfo;
import com.huawei.vmf.netconf.datadefination.FTPType;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class FTPIpMgr
{
    private static final int SUCCESS = 0;
    
    private static final Logger LOG = LoggerFactory.getLogger(FTPIpMgr.class);
    
    /**
     * <br>
     * 功能简述：根据网元IP查询FTP/SFTP NAT的IP地址，结果写入ftpNatInfo<br>
     * 
     * @param ftpNatInfo 查询结果
     * @param neIP 网元IP
     * @param ftpType FTP或SFTP
     * @param neID 网元ID
     * @return 始终返回SUCCESS
     */
    public int getFtpSFTPInfoByNEIP(FTPSvcInfo ftpNatInfo, String neIP, FTPType ftpType, int neID)
    {
        // The FTPAgent result only decides whether matching is attempted. The method returns
        // SUCCESS on every path and leaves ipAddress as FTPAgent set it when nothing matches.
        int result = SUCCESS;
        if (FTPType.FTP == ftpType)
        {
            // FTP
            result = FTPAgent.getFTPSvcByNEIP(ftpNatInfo, neIP);
        }
        else
        {
            // SFTP
            result = FTPAgent.getSFTPSvcByNEIP(ftpNatInfo, neIP);
        }
        LOG.info(
            "query form com.huawei.commextend.necoordinator.FTPAgent result is : {}, "
                + "FTPSvcInfo path : {}, FTPSvcInfo ip address : {}",
            result,
            ftpNatInfo.path,
            ftpNatInfo.ipAddress);
        Set<String> allLocalIP = new HashSet<>(getAllLocalHostIP());
        
        // 如果是有多个NAT IP，则需要集合的交集
        if (result == SUCCESS && ftpNatInfo.ipAddressList != null)
        {
            // The first listed NAT address that is also a local address wins.
            for (String ip : ftpNatInfo.ipAddressList)
            {
                if (allLocalIP.contains(ip))
                {
                    ftpNatInfo.ipAddress = ip;
                    return SUCCESS;
                }
            }
        }
        
        List<String> nmsip2NatipList = ftpNatInfo.nmsip2NatipList;
        LOG.info("match NAT IP failed, start match southbound IP : {}", nmsip2NatipList);
        
        // nmsip,natip
        if (result == SUCCESS && nmsip2NatipList != null)
        {
            Map<String, String> natMap = new HashMap<>(nmsip2NatipList.size());
            for (String ip : nmsip2NatipList)
            {
                // Entries are read as "nmsip,natip". Entries without a comma or with an empty
                // first part are skipped, extra parts are ignored, and a repeated nmsip keeps its
                // last NAT address.
                String[] ipArr = ip.split(",");
                if (ipArr.length > 1 && !ipArr[0].isEmpty())
                {
                    natMap.put(ipArr[0], ipArr[1]);
                }
            }
            Set<Map.Entry<String, String>> natEntrys = natMap.entrySet();
            for (Map.Entry<String, String> natEntry : natEntrys)
            {
                if (allLocalIP.contains(natEntry.getKey()))
                {
                    ftpNatInfo.ipAddress = natEntry.getValue();
                    return SUCCESS;
                }
            }
        }
        return SUCCESS;
    }
    
    /**
     * Collects local IPv4 addresses from every network interface. A SocketException is logged, and
     * the method returns whatever was gathered so far, which may be an empty list.
     */
    private List<String> getAllLocalHostIP()
    {
        List<String> res = new ArrayList<String>();
        try
        {
            Enumeration<NetworkInterface> netInterfaces = NetworkInterface.getNetworkInterfaces();
            InetAddress ip = null;
            while (null != netInterfaces && netInterfaces.hasMoreElements())
            {
                NetworkInterface ni = netInterfaces.nextElement();
                Enumeration<InetAddress> nii = ni.getInetAddresses();
                while (nii.hasMoreElements())
                {
                    ip = nii.nextElement();
                    // 只保留IPv4地址
                    if (ip.getHostAddress().indexOf(":") == -1)
                    {
                        res.add(ip.getHostAddress().trim());
                    }
                }
            }
        }
        catch (SocketException e)
        {
            LOG.error("getAllLocalHostIP failed. {}", e.getMessage());
        }
        return res;
    }
}
