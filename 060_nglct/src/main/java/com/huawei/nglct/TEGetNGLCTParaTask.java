/*
 * Answers a request for the web client connection parameters of a network element. handleMessage
 * passes the request and the task's current message to onTaskExecuting, which sends the reply
 * itself through TEASN1CommMgr rather than filling the rsp array. The reply carries the request's
 * neID and a connection string built from the host's first non-loopback address, the HTTP port and
 * the system context path. It also carries a string made of four separately encrypted fixed
 * values. getIpAddress walks the host's network interfaces; sortNEIDByName and byte2hex are not
 * called on this path.
 */
package com.huawei.nglct;

import com.huawei.communicate.core.MSGPacketExt;
import com.huawei.core.util.string.StringUtil;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.objselect.TENEIDAndName;
import com.huawei.nglct.consts.system.Environment;
import com.huawei.nglct.core.mdp.TEASN1CommMgr;
import com.huawei.nglct.core.taskmgr.TEExtMsgHandler;
import com.huawei.nglct.core.taskmgr.TEGnlTask;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.f_interface.neexplorer.AsnGetNGLCTParaReq;
import com.huawei.nglct.nemgr.f_interface.neexplorer.AsnGetNGLCTParaRsp;
import com.huawei.nglct.security.EncryptUtils;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.datastruct.TEASNConvertor;
import com.huawei.nglct.util.system.TESystemUtil;

import java.math.BigInteger;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import net.quarania.fstru.FStruct;

public class TEGetNGLCTParaTask implements TEExtMsgHandler
{
    /**
     * @see com.huawei.nglct.core.taskmgr.TEExtMsgHandler#handleMessage(net.quarania.fstru.FStruct,
     *      net.quarania.fstru.FStruct[],
     *      com.huawei.nglct.core.taskmgr.TEGnlTask)
     */
    @Override
    public int handleMessage(FStruct req, FStruct[] rsp, TEGnlTask task)
    {
        // The result of onTaskExecuting is dropped, so this handler returns 0 whether or not a
        // reply was sent.
        MSGPacketExt data = task.getCurReqMsg();
        onTaskExecuting(req, rsp, data);
        return 0;
    }
    
    public boolean onTaskExecuting(FStruct reqAsn, FStruct[] rspAsn,
            MSGPacketExt data)
    {
        AsnGetNGLCTParaReq req = (AsnGetNGLCTParaReq) reqAsn;
        AsnGetNGLCTParaRsp rsp = new AsnGetNGLCTParaRsp();
        // On this path the failure code is written into a response that is never passed to
        // sendMessage, so the requester gets no reply from this handler.
        if (Environment.g_WebServerPort == -1) // web设置失败，服务器起不来
        {
            TEASNConvertor.cfgFillRspRslt(1090609684, rsp.result);
            return false; // 操作失败
        }
        // Takes the first non-loopback address found; throws IndexOutOfBoundsException if
        // getIpAddress returns an empty list. The port is the HTTP port the web server listens
        // on, 8080 when none is configured.
        String webServerConnStr = getIpAddress().get(0) + ":" + TESystemUtil.getHTTPPort() + "/"
                + TESysManagerBean.getInstance().getContext();
        // The result is marked as success before the encryption step, so the reply goes out as
        // successful even when that step fails.
        rsp.result.retCode = BigInteger.valueOf(0L);
        rsp.neID = req.neID;
        rsp.webServerConnStr = webServerConnStr.getBytes();
        String commStr = "";
        try
        {
            // Each value is encrypted on its own and the results are joined with no separator. Any
            // exception leaves commStr as the empty string, because the assignment happens only
            // after all four calls return.
            commStr = EncryptUtils.encrypt("lct1")
                    + EncryptUtils.encrypt("PASSWORD_PLACEHOLDER")
                    + EncryptUtils.encrypt(StringUtil.concatStringWithDot("127", "0", "0", "1"))
                    + EncryptUtils.encrypt("11021");
        }
        catch (Exception e) // 加密异常
        {
            TELogFactory.getNormalLogger().error(
                    "TEGetNGLCTParaTask.onTaskExecuting() fail!", e);
        }
        rsp.commStr = commStr.getBytes();
        rsp.result.isSuccess = true;
        // 发送响应信息
        
        TEASN1CommMgr
                .sendMessage(rsp,
                        TEASN1CommMgr.CreateMsgHead(data),
                        2105873);
        return true;
    }

    /**
     * Collects host addresses in the order the JVM enumerates interfaces and their addresses. On
     * SocketException it logs and returns whatever was gathered so far, possibly an empty list.
     */
    private List getIpAddress()
    {
        List ipList = new ArrayList();
        Enumeration cardipaddress;
        Enumeration netInterfaces = null;
        try
        {
            netInterfaces = NetworkInterface.getNetworkInterfaces();
            while (netInterfaces.hasMoreElements())
            {
                NetworkInterface ni = (NetworkInterface) netInterfaces
                        .nextElement();
                InetAddress ip = null;
                cardipaddress = ni.getInetAddresses();
                while (cardipaddress.hasMoreElements())
                {
                    ip = (InetAddress) cardipaddress.nextElement();
                    if (ip.isLoopbackAddress() || ip.getHostAddress().equalsIgnoreCase(
                            StringUtil.concatStringWithDot("127", "0", "0", "1")))
                    {
                        // Loopback addresses, IPv4 and IPv6, are skipped.
                        continue;
                    }
                    else
                    {
                        ipList.add(ip.getHostAddress());
                        // After the first non-loopback address, the rest of this interface's
                        // non-loopback addresses are added.
                        while (cardipaddress.hasMoreElements())
                        {
                            ip = (InetAddress) cardipaddress.nextElement();
                            if (!ip.isLoopbackAddress())
                            {
                                ipList.add(ip.getHostAddress());
                            }
                        }
                    }
                }
            }
        }
        catch (SocketException ex)
        {
            TELogFactory.getNormalLogger().error("", ex);
        }
        return ipList;
    }

    /**
     * Reorders neIDs in place by the natural order of TENEIDAndName objects built from each ID and
     * its NE name. An NE with a null or empty name is sorted under "NE" plus its ID; for example,
     * ID 5 becomes "NE5". The list is cleared and refilled, so callers holding the same list see
     * the new order.
     */
    protected void sortNEIDByName(List<Integer> neIDs)
    {
        int neID;
        int size;
        List<TENEIDAndName> idNames = new ArrayList<TENEIDAndName>();
        size = neIDs.size();
        for (int i = 0; i < size; i++)
        {
            TENEIDAndName idName = new TENEIDAndName();
            neID = neIDs.get(i);
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            String neName = ne.getNEName();
            if (null == neName || "".equals(neName))
            {
                neName = "NE" + neID;
            }
            idName.neID = neID;
            idName.neName = neName;
            idNames.add(idName);
        }
        // Collections.sort is stable, so pairs that compare equal keep the input order of their
        // IDs.
        Collections.sort(idNames);
        neIDs.clear();
        int size1 = idNames.size();
        for (int i = 0; i < size1; i++)
        {
            neIDs.add(idNames.get(i).neID);
        }
    }
    
    /**
     * Renders bytes as two uppercase hex digits each. Masking with 0xFF turns a negative byte into
     * its unsigned value, and a single digit gets a leading zero: {0x0A, -1} gives "0a" and "ff",
     * returned as "0AFF".
     */
    private String byte2hex(byte[] b)
    { // 字节数组转十六进制字符串
        StringBuilder hs = new StringBuilder("");
        String stmp = "";
        for (int n = 0; n < b.length; n++)
        {
            stmp = (Integer.toHexString(b[n] & 0XFF));
            if (stmp.length() == 1)
            {
                hs.append('0').append(stmp);
            }
            else
            {
                hs.append(stmp);
            }
            if (n < b.length - 1)
            {
                // Appending the empty string adds nothing, so the digit pairs are joined directly.
                hs.append("");
            }
        }
        return hs.toString().toUpperCase();
    }
}
