/*
 * Turns forwarded L2/L3 no-reply fault reports into QAsnL2L3NoReplyPTNRpt objects and stores them
 * in the TpoamTestNoReplyCache singleton. handle walks the batch and passes each report's fault
 * ID, positional parameters and device ID to parseAlarm. parseAlarm fills the report and hands it
 * to sendNoReplyRpt under a key built from the source LSR ID and the source MEP ID.
 */
package com.huawei.vmf.adapter.tpoam.nofaulttrap;

import com.huawei.network.qasn.m_q_ip_tpoam_op.QAsnL2L3NoReplyPTNRpt;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.IpAddressUtil;
import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.framework.trapadmin.FaultUtil;
import com.huawei.vmf.adapter.framework.trapadmin.IFaultListener;
import com.huawei.vmf.adapter.fservice.tpoam.model.IpMe;
import com.huawei.vmf.adapter.tpoam.service.TpoamTestNoReplyCache;
import com.huawei.vmf.adapter.tpoam.util.L2L3Utils;
import com.beldatra.imap.common.asn1.common.update.AsnForwardFaultRptStrc;

import java.net.UnknownHostException;
import java.util.List;

import org.slf4j.Logger;

/**
 * 处理L2/L3 NOREPLY告警上报
 */
public class TpOamNoFaultTrap implements IFaultListener
{
	/**
	 * log
	 */
	private static final Logger LOGGER = RunLogger.getLogger(TpOamNoFaultTrap.class);
	
	/**
	 * 
	 * 子类处理handle函数
	 * @param alarms
	 */
	public void handle(List<AsnForwardFaultRptStrc> alarms)
    {
        // alarms must not be null, because its size is read before the empty check.
        LOGGER.info("Enter into NoReplyL2L3AlarmHandle handle()" + alarms.size());
        if (alarms.isEmpty())
        {
            return;
        }
        for (AsnForwardFaultRptStrc trap : alarms)
        {
            int faultId = AsnUtil.intValue((trap).sFaultID);
            List<String> paramList = FaultUtil.getParaList(trap);
            int iDevID = FaultUtil.getDevIdFromAlarm(trap);
            LOGGER.info("The NoreplyL2L3Alarm datail is:" +paramList);
            if (paramList.isEmpty())
            {
                continue;
            }
            // parseAlarm reads positions 1 to 6, and also 7 for non-L2UNI services, so a shorter
            // list throws IndexOutOfBoundsException out of handle and the rest of the batch is not
            // processed.
            parseAlarm(faultId, paramList, iDevID);
        }
    }

	/**
	 * 解析上报的数据，填充PTN网管接口对象
	 * @param faultId
	 * @param paramList
	 * @param iDevID
	 */
    private void parseAlarm(int faultId, List<String> paramList, int iDevID)
    {
        String strSrcMepId = "";
        String strReplyMepId = "";
        String strSrcLsrID = "";
        String strTtl = "";
        String strServiceType = "";
        String strIfIndex = "";
        String strVpnName = "";
        // 参数顺序：1应答MEP ID，2 TTL，3源MEP ID，4源LSR ID，5服务类型，6端口索引，7 VPN名（仅L3UNI）
        strReplyMepId = paramList.get(1);
        strTtl = paramList.get(2);
        strSrcMepId = paramList.get(3);
        strSrcLsrID = paramList.get(4);
        strServiceType = paramList.get(5);
        // Only the exact string L2UNI maps to the L2UNI type. Any other value is treated as L3UNI
        // and needs a VPN name at position 7, while L2UNI leaves the VPN name empty.
        if ("L2UNI".equals(strServiceType))
        {
        	strServiceType = String.valueOf(IpMe.IP_TYPE_ENUM.L2UNI);
        }
        else
        {
        	strServiceType = String.valueOf(IpMe.IP_TYPE_ENUM.L3UNI);
        	strVpnName = paramList.get(7);
        }
        strIfIndex = paramList.get(6);
        //构造异步对象    
        QAsnL2L3NoReplyPTNRpt noReplyRpt = new QAsnL2L3NoReplyPTNRpt();
        // The fault ID alone picks the diagnosis type: this one value gives 1, and every other
        // fault ID gives 2.
        if (164171778 == faultId)
        {
        	noReplyRpt.iDiagType = 1;
        }
        else
        {
        	noReplyRpt.iDiagType = 2;
        }
        noReplyRpt.iReplyMepID = L2L3Utils.converString(strReplyMepId);
        noReplyRpt.iSourceMepID = L2L3Utils.converString(strSrcMepId);
        noReplyRpt.iReplySrvType = L2L3Utils.converString(strServiceType);
        // Long.valueOf runs outside the try block below, so a non-numeric interface index throws
        // NumberFormatException out of handle.
        noReplyRpt.oReplySrvFDN = L2L3Utils.getResFromLocal(iDevID, noReplyRpt.iReplySrvType, Long.valueOf(strIfIndex), strVpnName);
        noReplyRpt.iTtl = L2L3Utils.converString(strTtl);
        noReplyRpt.iReplyNeID = iDevID;
        String strKey = strSrcLsrID + "," + strSrcMepId;
        LOGGER.info("The strKey is:" + strKey);
        try
        {
        	// The long is narrowed to its low 32 bits. If parsing fails, the error is only logged
        	// and the report is still cached with iSourceLsrID left as it was initialised.
        	noReplyRpt.iSourceLsrID = (int) IpAddressUtil.ipAsLong(strSrcLsrID);
        }
        catch (NumberFormatException e1)
        {
        	LOGGER.error("NoReplyL2L3AlarmHandle handle() IpAddressUtil.ipAsLong error" + e1);
        }
        catch (UnknownHostException e1)
        {
        	LOGGER.error("NoReplyL2L3AlarmHandle handle() IpAddressUtil.ipAsLong error" + e1);
        } 
        LOGGER.info("The QAsnL2L3NoReplyPTNRpt datail is:" + noReplyRpt);
        sendNoReplyRpt(noReplyRpt, strKey);
    }
    
	/**
	 * 更新L2/L3 NOREPLY结果缓存
	 * @param noReplyRpt
	 * @param strKey
	 */
    private void sendNoReplyRpt(QAsnL2L3NoReplyPTNRpt noReplyRpt, String strKey)
    {
        TpoamTestNoReplyCache.getInstance().upadteL2L3Result(noReplyRpt, strKey);
    }
   
}
