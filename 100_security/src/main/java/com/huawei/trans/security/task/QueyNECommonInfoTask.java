/*
 * Builds the communication details for each requested NE: physical ID, name, gateway IP, port and
 * device ID, and login credentials. For each NE ID the device info and the communication record
 * are looked up; an NE missing either one is skipped and gets no response entry. fillNEGateWay
 * fills the gateway fields first, because the SSH flag set afterwards depends on the port it
 * writes. queryDCUser supplies the stored user, whose password is re-encrypted for the response.
 * The response reports success however many NEs were skipped.
 */
package com.huawei.trans.security.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnGetNeComInfo;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnGetNeComInfoReq;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnGetNeComInfoRsp;
import com.huawei.trans.security.TEServiceCenter;
import com.huawei.trans.security.common.TENEUserLoginUtil;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.aaa.model.DCUser;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.model.TECommuNE;
import com.huawei.vmf.adapter.fservice.devicemgr.model.TEEthGne;
import com.huawei.vmf.common.tool.PlatformCipherTool;
import com.huawei.vmf.common.tool.StringUtil;
import com.huawei.vmf.qat.security.util.FrameCipherUtil;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

import org.springframework.util.CollectionUtils;

public class QueyNECommonInfoTask extends AbstractQTask<AsnGetNeComInfoReq, AsnGetNeComInfoRsp>
{
    /**
     * PWD_AUTHEN_TYPE is the only login mode written below, in both credential branches.
     */
    public static final int PWD_AUTHEN_TYPE = 1;

    public static final int KEY_AUTHEN_TYPE = 2;

    public static final int TL1NE_PROTOCOL = 1;

    public static final int NOT_TL1NE_PROTOCOL = 2;

    public static final int IP_GATEWAY_TYPE = 1;
    /**
     * A gateway port equal to this value turns bUseSSH on.
     */
    private static final int SSH_PORT = 22;
    /**
     * Created along with the task instance; queryDCUser uses it to look up the user for each NE.
     */
    private IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);

    @Override
    protected void executeTask(AsnGetNeComInfoReq req, AsnGetNeComInfoRsp rsp, Task task)
    {
        getDCNECommuInfo(req, rsp);
    }

    private void getDCNECommuInfo(AsnGetNeComInfoReq req, AsnGetNeComInfoRsp rsp)
    {
        int neId = 0;
        DCUser dcUser = null;
        AsnGetNeComInfo neCommuInfo = null;
        int size = req.neIDList.size();
        for (int i = 0; i < size; i++)
        {
            neId = AsnUtil.intValue((BigInteger) req.neIDList.get(i));
            neCommuInfo = new AsnGetNeComInfo();
            neCommuInfo.lDevID = (BigInteger) req.neIDList.get(i);
            // Every entry is marked NOT_TL1NE_PROTOCOL.
            neCommuInfo.iDevProtocol = BigInteger.valueOf(NOT_TL1NE_PROTOCOL);

            Collection<DevSysInfo> devInfos = TENEUserLoginUtil.getDevSysInfos(neId);
            Collection<TECommuNE> commuNEs = TENEUserLoginUtil.getCommuNEs(Arrays.asList(neId));
            if (CollectionUtils.isEmpty(devInfos) || null == commuNEs || CollectionUtils.isEmpty(commuNEs))
            {
                continue;
            }
            // Only the first element of each collection is used.
            DevSysInfo devInfo = devInfos.iterator().next();
            TECommuNE commuNE = commuNEs.iterator().next();
            neCommuInfo.iNeID = BigInteger.valueOf(devInfo.getDevPhyID());
            neCommuInfo.strNeName = devInfo.getDevName().getBytes();

            // A main gateway ID of 0 is replaced, in place, by the NE's own physical ID.
            // fillNEGateWay then marks the NE as its own gateway and looks up its own Ethernet
            // gateway record.
            if (0 == commuNE.getDevMainGneId())
            {
                commuNE.setDevMainGneId(commuNE.getDevPhyID());
            }

            fillNEGateWay(commuNE, neCommuInfo);
            dcUser = queryDCUser(neId);
            if (null != dcUser && dcUser.getNeUser() != null)
            {
                neCommuInfo.strUserName = dcUser.getNeUser().getBytes();
                // The stored password is decrypted with the platform cipher and re-encrypted with
                // FrameCipherUtil, and the decrypted array is passed to StringUtil.clearBytes
                // right after.
                byte[] tmpPassword = PlatformCipherTool.decrypt(dcUser.getPassword());
                String encryNEPWD = FrameCipherUtil.encrypt(tmpPassword);
                StringUtil.clearBytes(tmpPassword);
                neCommuInfo.strPassword = encryNEPWD.getBytes();
                
                // iIPPort is null when fillNEGateWay found no gateway record, which leaves bUseSSH
                // false. Port 22 gives true, and any other port, such as 23, gives false.
                if(neCommuInfo.iIPPort != null && neCommuInfo.iIPPort.intValue() == SSH_PORT)
                {
                    neCommuInfo.bUseSSH = true;
                }
                else
                {
                    neCommuInfo.bUseSSH = false;
                }

                neCommuInfo.iSSHLoginMode = BigInteger.valueOf(PWD_AUTHEN_TYPE);
                neCommuInfo.strSSHLoginKey = "".getBytes();
                neCommuInfo.bUsePassPhrase = false;
                neCommuInfo.strPassPhrase = "".getBytes();
                neCommuInfo.iTelnetMode = BigInteger.valueOf(0);
            }
            else
            {
                // With no user record, or one whose NE user is null, the credentials are empty and
                // SSH is off.
                neCommuInfo.strUserName = "".getBytes();
                neCommuInfo.strPassword = "".getBytes();
                neCommuInfo.bUseSSH = false;
                neCommuInfo.iSSHLoginMode = BigInteger.valueOf(PWD_AUTHEN_TYPE);
                neCommuInfo.strSSHLoginKey = "".getBytes();
                neCommuInfo.bUsePassPhrase = false;
                neCommuInfo.strPassPhrase = "".getBytes();
                neCommuInfo.iTelnetMode = BigInteger.valueOf(0);
            }
            rsp.neComInfoList.add(neCommuInfo);
        }
        rsp.errCode.isSuccess = true;
        rsp.errCode.retCode = BigInteger.valueOf(0L);
    }

    /**
     * Returns the first user found for the NE, or null. A VMFException is logged and leaves the
     * list empty, which also yields null.
     */
    private DCUser queryDCUser(int devID)
    {
        Collection<DCUser> mos = new ArrayList<DCUser>();
        try
        {
            mos = dao.queryByNeID(DCUser.class, Arrays.asList(devID), false);
        }
        catch (VMFException e)
        {
            getLogger().error("Error message->query DCUser mo info error", e);
        }
        return CollectionUtils.isEmpty(mos) ? null : mos.iterator().next();
    }

    /**
     * bIsGateway is true exactly when the main gateway ID equals the NE's physical ID. The gateway
     * IP, port and device ID are set only when the communication-parameter service exists and
     * returns a record for gNEId; otherwise they stay unset and an info line is logged.
     */
    private void fillNEGateWay(TECommuNE commuNE, AsnGetNeComInfo neCommuInfo)
    {
        int gNEId = commuNE.getDevMainGneId();
        if (commuNE.getDevPhyID() == gNEId)
        {
            neCommuInfo.bIsGateway = true;
        }
        else
        {
            neCommuInfo.bIsGateway = false;
        }

        neCommuInfo.oGatewayType = BigInteger.valueOf(commuNE.getDevGneType());

        TEEthGne ethGne = null;
        if (null != TEServiceCenter.getCommuParaService())
        {
            ethGne = TEServiceCenter.getCommuParaService().getEthGneByPhyID(gNEId);
        }

        if (ethGne != null)
        {
            neCommuInfo.strGatewayIP = ethGne.getDevIP().getBytes();
            neCommuInfo.iIPPort = BigInteger.valueOf(ethGne.getDevPort());
            neCommuInfo.iGatewayDevID = BigInteger.valueOf(ethGne.getDevID());
        }
        else
        {
            getLogger().info("fillNEGateWay get ethGNE fail");
        }

        // The TP4 address and port are always sent as empty byte arrays.
        neCommuInfo.strTP4Address = "".getBytes();
        neCommuInfo.strTP4Port = "".getBytes();
    }
}
