/*
 * Answers a request for function URLs by giving each requested function resource one URL entry in
 * the response, in request order. A resource on a known NE gets a success entry whose URL starts
 * with the port chosen from the server SSL mode and then the page path, followed by the query
 * parameters. A resource on an unknown NE gets a failure code and an empty URL. The IDs of these
 * unknown NEs are logged together at the end. The method returns 0 in every case, so failures are
 * reported per entry.
 */
package com.huawei.nglct.nemgr.ip.e2e.url;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.fdn.FDNUtil;
import com.huawei.nglct.util.system.TESystemUtil;
import com.huawei.trans.asn.e2e.QAsnFuncResInfo;
import com.huawei.trans.asn.e2e.QAsnFuncResInfoList;
import com.huawei.trans.asn.e2e.QAsnFuncURLInfo;
import com.huawei.trans.asn.e2e.QAsnGetFuncURLReq;
import com.huawei.trans.asn.e2e.QAsnGetFuncURLRsp;
import com.huawei.trans.asn.e2e.QAsnUniResID;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

public class TEE2EGetURLHandler
{
    private static Logger normalLogger = TELogFactory.getNormalLogger();

    /**
     * The page path that every URL is built on; the query parameters are appended after its
     * trailing "?".
     */
    private static String DISPATCH_SERVERLET_NAME = "/weblct/nemgr/ip/e2e/page/ethinterface/ethinterface.html?";

    private static String FDN_NAME = "fdn";

    private static String FUNCTION_NAME = "functionid";

    private static String NEID_NAME = "neid";

    public int handleRequest(FStruct req, FStruct rsp, TaskMgr tm)
    {
        normalLogger.info(TEAsn1Util.getAsn1String(req));
        QAsnGetFuncURLReq cReq = (QAsnGetFuncURLReq) req;
        QAsnGetFuncURLRsp cRsp = (QAsnGetFuncURLRsp) rsp;
        QAsnFuncResInfoList funcResList = cReq.funcResList;
        
        
        // Mode 1 selects port 443, any other value port 80; the same mode is also stored as the
        // protocol of each success entry.
        int mode = TESysManagerBean.getInstance().getServerSSLMode();
        String port = "80";
        if (mode == 1)
        {
            port = "443";
        }
        List<Integer> neIDInfoLogs = new ArrayList<Integer>();
        Iterator<QAsnFuncResInfo> itor = funcResList.iterator();
        while (itor.hasNext())
        {
            QAsnFuncResInfo requestResInfo = itor.next();
            // Only the FDN of the last resource ID is kept; an empty list leaves "" to be passed
            // to FDNUtil.
            String strFDN = "";
            Iterator<QAsnUniResID> innerItor = requestResInfo.uniResIDList.iterator();
            // 取最后一个资源的FDN
            while (innerItor.hasNext())
            {
                QAsnUniResID uniRes = innerItor.next();
                strFDN = new String(uniRes.strFDN);
            }

            QAsnFuncURLInfo urlInfo = new QAsnFuncURLInfo();
            urlInfo.funcRes = requestResInfo;

            TENE ne = TENEListMgr.getInstance().getNE(requestResInfo.neID);
            if (ne == null)
            {
                neIDInfoLogs.add(requestResInfo.neID);
                urlInfo.result.isSuccess = false;
                // Failure entries get a fixed return code and an empty URL, and their protocol is
                // not set.
                urlInfo.result.retCode = BigInteger.valueOf(0x41012e21);
                urlInfo.url = "".getBytes();
            }
            else
            {
                // The port is placed directly in front of the path as returned by
                // addProcInfoToUrl, for example "443" and then "/weblct/...".
                StringBuilder sb = new StringBuilder(port + TESystemUtil.addProcInfoToUrl(DISPATCH_SERVERLET_NAME));
                int slotid = FDNUtil.getSlotID(strFDN);
                int portid = FDNUtil.getPortID(strFDN);
                // With funcID 3, neID 9, slot 2 and port 1 this builds
                // functionid=3&neid=9&netype=...&slotid=2&boardtype=...&portid=1, and portid comes
                // last, so there is no trailing "&".
                sb.append(FUNCTION_NAME).append("=").append(requestResInfo.funcID).append("&");
                sb.append(NEID_NAME).append("=").append(requestResInfo.neID).append("&");
                sb.append("netype").append("=").append(ne.getNEType()).append("&");
                sb.append("slotid").append("=").append(slotid).append("&");
                sb.append("boardtype").append("=").append(TEConfigurationDataMgr.getInstance().getBoardType(requestResInfo.neID, slotid)).append("&");
                sb.append("portid").append("=").append(portid);
                
                
                
                urlInfo.result.isSuccess = true;
                urlInfo.result.retCode = BigInteger.valueOf(0);
                // getBytes uses the platform default charset.
                urlInfo.url = sb.toString().getBytes();
                urlInfo.protocol = mode;
            }
            cRsp.urlList.add(urlInfo);
        }
        // 查询失败的neID信息
        if (neIDInfoLogs.size() > 0)
        {
            // All unknown NE IDs go into one log line rather than one line per resource.
            normalLogger.info("get ne fail!--->" + neIDInfoLogs);
        }

        normalLogger.info(TEAsn1Util.getAsn1String(rsp));
        return 0;
    }
}
