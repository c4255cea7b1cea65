/*
 * Static and singleton helpers for NE handling: building ASN.1 return and error objects,
 * converting between dotted IPv4 strings and longs, reading values from ASN maps and attribute
 * lists, and telling topology that a device's name or memo changed. The static helpers keep no
 * state. getParaFromAsnMap, getIntParaFromAsnMap and notifyTopoUpdateNeNameAndMemo are instance
 * methods reached through getInstance, and they use the instance logger.
 * notifyTopoUpdateNeNameAndMemo sends a sync update to the topology process using
 * TEDeviceConstants codes and may relay it between the EM and NM sides. It throws VMFException
 * when the topology reply is not success.
 */
package com.huawei.trans.devicemgr.common;

import com.huawei.commextend.frameutil.CommonUtil;
import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.nglct.core.mdp.TEASN1CommMgr;
import com.huawei.nglct.core.neproxy.TEProcID;
import com.huawei.trans.asn.common.AsnNVSList;
import com.huawei.trans.asn.common.AsnNameAndValueString;
import com.huawei.uflight.platformadapter.EncapImapUtil;
import com.huawei.uflight.platformadapter.NodeStruct;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.beldatra.imap.common.asn1.common.license.AsnMap;
import com.beldatra.imap.common.asn1.common.oper.AsnNodeAttr;
import com.beldatra.imap.common.asn1.common.query.AsnMapItem;
import com.beldatra.imap.common.asn1.common.topo.AsnTopoRespMsg;
import com.beldatra.imap.common.asn1.common.update.AsnEmsIfUpdateDevReq;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class TENECommonUtil
{
    private final Logger logger = LoggerFactory.getLogger(TENECommonUtil.class);

    /**
     * Created lazily by getInstance, which is synchronized, so concurrent first calls still
     * produce a single instance.
     */
    private static TENECommonUtil instance = null;
    
    private static final TEProcID NM_TRANSNMCOMMON_PROCID = new TEProcID('\u0fda', '\0');

    private TENECommonUtil()
    {
    }
    
    /**
     * <pre> 
     * 函数：buildAsnSingleReturn
     * 功能: 构建AsnSingleReturn
     *参数
     * @param isSuccess true表示成功，false表示失败
     * @param retCode 错误码
     * @param reason 错误原因
     * @return
     * </pre>
    */
    public static AsnSingleReturn buildAsnSingleReturn(boolean isSuccess, int retCode, byte[] reason)
    {
        AsnSingleReturn asnSingleReturn = new AsnSingleReturn();
        asnSingleReturn.isSuccess = isSuccess;
        // reason is stored as the same array reference, so later changes to that array show in the
        // result; retCode is widened to BigInteger.
        asnSingleReturn.reason = reason;
        asnSingleReturn.retCode = BigInteger.valueOf(retCode);
        return asnSingleReturn;
    }

    public static long convertIPStrToLong(String ipStr)
    {
        if(null == ipStr)
        {
            return 0;
        }
        char[] ch = ipStr.toCharArray();
        long result = 0, sum = 0;
        int TCount = 0;
        // Starts true so that a leading dot is rejected at once; every digit clears it and every
        // dot sets it, which also rejects doubled dots.
        boolean frontIsPoint = true;

        // 分别是2^24=16777216,2^16=65536,2^8=256
        int[] T = { 16777216, 65536, 256 };
        int[] nMax = { 223, 255, 255, 255 };

        for (int i = 0; i < ipStr.length(); i++)
        {
            if (ch[i] >= '0' && ch[i] <= '9')
            {
                sum = sum * 10 + (ch[i] - '0');
                frontIsPoint = false;
            }
            else if (ch[i] == '.')
            {
                if (frontIsPoint)
                    return 0;
                frontIsPoint = true;
                // A fourth dot would index past T, so it is rejected here.
                if (TCount >= 3)
                    return 0;
                if (sum > nMax[TCount])
                    return 0;
                result += sum * T[TCount++];
                sum = 0;
            }
            else if (ch[i] == ' ')
                continue;
            else
                return 0;
        }
        // Catches a trailing dot as well as an empty or all-space string, since each leaves
        // frontIsPoint true.
        if (frontIsPoint)
            return 0;
        if (TCount != 3)
            return 0;
        // The last octet has no dot after it, so it is checked against nMax[3] = 255 here, after
        // the loop.
        if (sum > nMax[TCount])
            return 0;
        
        return result + sum;
    }
    
    /*****************************************************************
     * 功能描述: 以单例方式获取实例
     ******************************************************************/
    public synchronized static TENECommonUtil getInstance()
    {
        if (null == instance)
        {
            instance = new TENECommonUtil();
        }

        return instance;
    }

    /**
     * 将长整型IP转换为点分十进制字符串
     *
     */
    public static String ipToString(long ip)
    {
        long ip1 = (ip >> 24) & 0xFF;
        long ip2 = (ip >> 16) & 0xFF;
        long ip3 = (ip >> 8) & 0xFF;
        long ip4 = ip & 0xFF;
        return (ip1 + "." + ip2 + "." + ip3 + "." + ip4).toLowerCase(Locale.ENGLISH);
    }
    
    public int getIntParaFromAsnMap(AsnMap asnMap,String field)
    {
        // An empty map or a missing field yields "", which Integer.parseInt rejects with
        // NumberFormatException.
        return Integer.parseInt(getParaFromAsnMap(asnMap, field));
    }
    
    public String getParaFromAsnMap(AsnMap asnMap,String field)
    {
        if(asnMap.isEmpty())
        {
            logger.error(String.format("can not get %s,asnmap is empty",field));
            return ""; //$NON-NLS-1$
        }
        
        try
        {
            AsnMapItem asnMapItem = null;
            // The first item whose key equals field, ignoring case, wins; keys and values are
            // decoded with the platform default charset.
            for (Object item : asnMap)
            {
                asnMapItem = (AsnMapItem)item;
                if (field.equalsIgnoreCase(new String(asnMapItem.key)))
                {
                    return new String(asnMapItem.strValue);
                }
            }
        }
        catch(Exception e)
        {
            // Any exception while scanning, such as an item that is not an AsnMapItem, is only
            // logged, and the method then returns "" as for a missing field.
            logger.error(String.format("can not get %s,asnMap is %s",field,asnMap));
        }
        return ""; //$NON-NLS-1$
    }
    
    public static Map<String, String> parsenExAttribList(AsnNVSList attrList) 
    {
        // Spring's isEmpty is true for null as well as for an empty list, so both return null
        // rather than an empty map.
        if (CollectionUtils.isEmpty(attrList)) 
        {
            return null;
        }
        Map<String, String> attrMap = new HashMap<String, String>();
        Iterator<?> iter = attrList.iterator();
        while (iter.hasNext()) 
        {
            AsnNameAndValueString item = (AsnNameAndValueString) iter.next();
            // A repeated name keeps the last value.
            attrMap.put(new String(item.name), new String(item.value));
        }
        return attrMap;
    }
    
    /**
     * send sync message to uf to refresh node name & memo 
     */
    public void notifyTopoUpdateNeNameAndMemo(Integer devId, String neName, String memo) throws VMFException 
    {
        AsnEmsIfUpdateDevReq req = new AsnEmsIfUpdateDevReq();
        // A memo is sent with empty parent submap and node ids; a null memo leaves aNodeAttr
        // unset.
        if (memo != null) 
        {
            req.aNodeAttr = new AsnNodeAttr();
            req.aNodeAttr.strParentSubmapID = "".getBytes();
            req.aNodeAttr.strNodeID = "".getBytes();
            req.aNodeAttr.strComment = memo.getBytes();
        }


        // A null name only logs and returns, so no topology message is sent and no exception
        // reaches the caller.
        if(neName == null)
        {
            logger.error("DevName is NULL, devId: {}.", devId);
            return;
        }

        // update the dev name
        req.iDevID = BigInteger.valueOf(devId);
        req.strDevName = neName.getBytes();
        AsnTopoRespMsg rsp = new AsnTopoRespMsg();
        IMessageSession session = new MdpSessionImpl();
        // The result is checked only after the EM-side relay below, so the relay runs even when
        // this send failed.
        int ret = session.sendSyncMessage(TEDeviceConstants.TOPO_PROCID, TEDeviceConstants.TOPO_RECEIVERMODULT,
                TEDeviceConstants.TOPO_CMD_UPDATE_DEVICE_BY_EMS, req, rsp);

    	if (CommonUtil.isNodeInEMSide()) 
        {
            List<NodeStruct> listNode = new ArrayList<NodeStruct>();
            boolean isInHideSubnet = false;
            // Rebuilt empty for the relay, replacing any memo attributes set above.
            req.aNodeAttr = new AsnNodeAttr();
            // Nodes are read only when the lookup returns 0. When several nodes have parent submap
            // "S13", the last one's values remain.
            if (0 == EncapImapUtil.getNodesByDevID(devId, listNode))
            {
                for (NodeStruct nodeStruct : listNode)
                {
                    if ("S13".equals(nodeStruct.strParentSubmapID))
                    {
                        isInHideSubnet = true;
                        req.aNodeAttr.strParentSubmapID = nodeStruct.strParentSubmapID.getBytes();
                        req.aNodeAttr.strNodeID = ("NE="+devId).getBytes();
                        req.aNodeAttr.strComment = memo != null ? memo.getBytes() : "".getBytes();
                    }
                }
            }
            if(isInHideSubnet)
            {
                TEASN1CommMgr.sendMsgCrossEMandNM(11537822, req, null, 
                        BaseOper.getNMUUID(), NM_TRANSNMCOMMON_PROCID);          
            }
        }

        // Success needs both a 0 send result and a 0 iReturnCode in the reply; anything else logs
        // the request and throws.
        if (0 == ret) 
        {
            ret = rsp.iReturnCode.intValue();
            if( ret == 0)
                return ;
        }
        logger.info(req.getClass().getName() + "=" + AsnUtil.toString(req, AsnUtil.getRequestAsnPrintTruncateSize()));
        throw new VMFException(1107498880, "send sync message error.");
    }
    
    /*****************************************************************
     * 功能描述: 构建QAsnErrInfoReturn
     ******************************************************************/
    public static QAsnErrInfoReturn buildQAsnErrInfoReturn(int ret,int errCode)
    {
        QAsnErrInfoReturn errReturn = new QAsnErrInfoReturn();
        QAsnErrInfo err = new QAsnErrInfo();
        err.errCode = errCode;
        // Covers a fresh QAsnErrInfoReturn whose errList starts null, so the result holds exactly
        // one error entry.
        if(errReturn.errList == null)
        {
            errReturn.errList = new QAsnErrInfoList();
        }
        errReturn.result = ret;
        errReturn.errList.add(err);
        return errReturn;
    }

    public static  int getPortNum(int portID)
    {
        // Keeps the low 16 bits, e.g. 0x00030005 gives 5.
        int portNum = portID & 0xffff;

        return portNum;
    }
    
    public static int intValue(Integer i,int defaultValue)
    {
        return (null == i) ? defaultValue : i.intValue();
    }
}
