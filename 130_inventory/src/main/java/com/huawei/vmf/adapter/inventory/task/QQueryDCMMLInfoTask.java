/*
 * Answers a device-properties request for one device ID with that device's MML connection
 * settings. execute first refreshes the communicate-info view through a stored procedure when the
 * application is nemgr_vmf. It then queries DeviceMMLInfo records keyed by the requested device ID
 * and converts each one into a QAsnDeviceProperties entry, formatting the stored numeric gateway
 * address as dotted IPv4 text.
 */
package com.huawei.vmf.adapter.inventory.task;

import com.huawei.commextend.dbpool.DBPoolByName;
import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_inventory_dctools.QAsnDeviceProperties;
import com.huawei.network.qasn.m_q_inventory_dctools.QAsnDevicePropertiesLstReq;
import com.huawei.network.qasn.m_q_inventory_dctools.QAsnDevicePropertiesLstRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.fservice.inventory.model.DeviceMMLInfo;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Queries the MML communication properties of a device.
 */
public class QQueryDCMMLInfoTask
{
    /**
     * Protocol value placed in every returned entry.
     */
    public static final int MML_DEV_PROTOCOL = 2;
    
    private static final Logger LOGGER = LoggerFactory.getLogger(QQueryDCMMLInfoTask.class);
    
    public void execute(QAsnDevicePropertiesLstReq req, QAsnDevicePropertiesLstRsp rsp, Task task)
    {
        // The view refresh runs before the query on every request; if it fails, the failure is
        // only logged and the query still runs.
        initNeCommuInfoView();
        List<DeviceMMLInfo> indexMos = new ArrayList<DeviceMMLInfo>();
        DeviceMMLInfo oDeviceIndex = new DeviceMMLInfo();
        oDeviceIndex.setDevID(req.lDevID.intValue());
        indexMos.add(oDeviceIndex);
        Collection<DeviceMMLInfo> dbMos = queryMoInfos(indexMos);
        for (DeviceMMLInfo dbInfo : dbMos)
        {
            QAsnDeviceProperties asnDevInfo = new QAsnDeviceProperties();
            // Null numeric fields become zero and null strings become empty byte arrays; the
            // device ID is also used as the gateway device ID.
            asnDevInfo.iDevID = null != dbInfo.getDevID() ? BigInteger.valueOf(dbInfo.getDevID()) : BigInteger.ZERO;
            asnDevInfo.iGatewayDevID =
                    null != dbInfo.getDevID() ? BigInteger.valueOf(dbInfo.getDevID()) : BigInteger.ZERO;
            asnDevInfo.iNeID = null != dbInfo.getNeid() ? BigInteger.valueOf(dbInfo.getNeid()) : BigInteger.ZERO;
            asnDevInfo.iDevProtocol = BigInteger.valueOf(MML_DEV_PROTOCOL);
            asnDevInfo.iIPPort =
                    null != dbInfo.getiPPort() ? BigInteger.valueOf(dbInfo.getiPPort()) : BigInteger.ZERO;
            asnDevInfo.strNeName =
                    null != dbInfo.getNeName() ? dbInfo.getNeName().getBytes(StandardCharsets.UTF_8) : "".getBytes(StandardCharsets.UTF_8);
            asnDevInfo.strUserName =
                    null != dbInfo.getUserName() ? dbInfo.getUserName().getBytes(StandardCharsets.UTF_8) : "".getBytes(StandardCharsets.UTF_8);
            asnDevInfo.strPassword =
                    null != dbInfo.getPassword() ? dbInfo.getPassword().getBytes(StandardCharsets.UTF_8) : "".getBytes(StandardCharsets.UTF_8);
            // A null gateway address becomes 0, which int2IpAddr turns into an empty string.
            long iIpAddrNum = null != dbInfo.getGatewayIP() ? dbInfo.getGatewayIP().longValue() : 0;
            asnDevInfo.strGatewayIP = int2IpAddr(iIpAddrNum).getBytes(StandardCharsets.UTF_8);
            // Gateway type, gateway flag and the SSH and TP4 fields get the same fixed values in
            // every entry.
            asnDevInfo.oGatewayType = BigInteger.ONE;
            asnDevInfo.bIsGateway = true;
            asnDevInfo.bUseSSH = false;
            asnDevInfo.bUsePassPhrase = false;
            asnDevInfo.iSSHLoginMode = BigInteger.ZERO;
            asnDevInfo.strTP4Address = "".getBytes(StandardCharsets.UTF_8);
            asnDevInfo.strTP4Port = "".getBytes(StandardCharsets.UTF_8);
            asnDevInfo.strSSHLoginKey = "".getBytes(StandardCharsets.UTF_8);
            asnDevInfo.strPassPhrasePassWord = "".getBytes(StandardCharsets.UTF_8);
            rsp.oDevicePropertiesLst.add(asnDevInfo);
        }
        // The error code is zero even when the query failed or found nothing, in which case the
        // list gains no entries.
        rsp.iErrorCode = BigInteger.ZERO;
    }

    private Collection<DeviceMMLInfo> queryMoInfos(List<DeviceMMLInfo> moIndexes)
    {
        if (CollectionUtils.isEmpty(moIndexes))
        {
            return Collections.emptyList();
        }

        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        // The query class is the runtime class of the first index, so every index is expected to
        // be of that class.
        Class<DeviceMMLInfo> clazz = (Class<DeviceMMLInfo>)((DeviceMMLInfo)moIndexes.iterator().next()).getClass();

        try
        {
            return dao.queryByKey(clazz, moIndexes, false);
        }
        catch (VMFException e)
        {
            // A query failure is logged and treated as an empty result.
            LOGGER.error("queryMoInfos info fail, e = ", e);
            return Collections.emptyList();
        }
    }
    
    private String int2IpAddr(long iIpAddrNum)
    {
        StringBuffer strIpAddr = new StringBuffer();
        StringBuffer strSubIP = new StringBuffer();
        String strHexIP = Long.toHexString(iIpAddrNum);
        // Only the last 8 hex digits are used. Shorter values are padded with leading zeros; a
        // null gateway (0) gives an empty string.
        if (0 != iIpAddrNum && strHexIP.length() < 8)
        {
            strHexIP = ("00000000" + strHexIP).substring(strHexIP.length());
        }
        int iLent = (strHexIP.length() - 8);
        if (iLent < 0)
        {
            LOGGER.error("strHexIP convert fail, strHexIP = {}", strHexIP);
            return "";
        }
        char[] ipChars = strHexIP.toCharArray();
        // every two hex digits of the last eight form one dotted octet
        for (int i = 0; i < 8; i++)
        {
            // Digits are collected in pairs; after the 2nd, 4th and 6th digit the pair is parsed
            // as one octet followed by a dot, and the last pair ends the address without one.
            strSubIP.append(ipChars[iLent + i]);
            if (1 == i || 3 == i || 5 == i)
            {
                strIpAddr.append(Long.parseLong(strSubIP.toString(), 16)).append(".");
                strSubIP = new StringBuffer();
            }
            if (7 == i)
            {
                strIpAddr.append(Long.parseLong(strSubIP.toString(), 16));
            }
        }
        return strIpAddr.toString();
    }
    
    private void initNeCommuInfoView()
    {
        // The refresh runs only when the appName system property is nemgr_vmf, and the dbName
        // property selects the connection pool.
        if("nemgr_vmf".equals(System.getProperty("appName")))
        {
            LOGGER.info("Start init ne communicate info view.");
            try (Connection conn = DBPoolByName.getInstance(System.getProperty("dbName")).getConnection();
                    CallableStatement cstmt = (conn == null ? null : conn.prepareCall("{call pro_NE_CommunicateInfo}"));){
                // A null connection skips the call, yet the success message is still logged.
                if (cstmt != null) {
                    cstmt.execute();
                }
                LOGGER.info("Init ne communicate info view success.");
            }
            catch (SQLException e)
            {
                // An SQLException is logged without its cause and not rethrown.
                LOGGER.error("Init view_ne_communicateinfo failed.");
            }
        }
        
    }
    
}
