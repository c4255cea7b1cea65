/*
 * Answers a request for the stored DC user accounts of a list of network elements, returning one
 * entry per requested element. The accounts are read from the database in one query, and elements
 * without a stored account get an empty, successful entry. The stored password is decrypted and
 * re-encrypted with the frame cipher before it is put into the response.
 */
package com.huawei.trans.security.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.trans.asn.nesecurity.AsnBulkRequest;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnDCUserInfo;
import com.huawei.trans.asn.nesecurity.nesecurityasn.AsnSecurityGetDCUserRsp;
import com.huawei.trans.security.common.TENEUserCommonUtil;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.aaa.model.DCUser;
import com.huawei.vmf.common.tool.PlatformCipherTool;
import com.huawei.vmf.common.tool.StringUtil;
import com.huawei.vmf.qat.security.util.FrameCipherUtil;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;

public class GetDCUserTask extends
        AbstractQTask<AsnBulkRequest, AsnSecurityGetDCUserRsp> {
    private static final int DC_CONNMODE_INVALID = 0;
    /**
     * Default DAO, created when the task is built and reused for every query this task makes.
     */
    private IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);

    @Override
    protected void executeTask(AsnBulkRequest req, AsnSecurityGetDCUserRsp rsp,
            Task task) {
        queryDCUser(req, rsp);
    }

    private void queryDCUser(AsnBulkRequest req, AsnSecurityGetDCUserRsp rsp) {
        int neId = 0;
        int size = req.neIdList.size();

        // Doubles as the list of devices not yet answered: each found account removes its device
        // ID below.
        ArrayList<Integer> neIdList = new ArrayList<Integer>(size);
        for (int i = 0; i < size; i++) {
            neId = AsnUtil.intValue((BigInteger) req.neIdList.get(i));
            neIdList.add(neId);
        }

        Collection<DCUser> mos = new ArrayList<DCUser>();
        try {
            mos = dao.queryByNeID(DCUser.class, neIdList, false);
        } catch (VMFException e) {
            // A failed query sets only the overall result from the error code and adds no
            // per-device entries.
            getLogger().error("Error message->query DCUser mo info error", e);
            rsp.result = TENEUserCommonUtil.getAsnRet(e.getErrorCode());
            return;
        }

        AsnDCUserInfo asn = null;
        for (DCUser mo : mos) {
            asn = new AsnDCUserInfo();
            encodeMo(asn, mo);
            // getDevID returns an Integer, so this removes the first matching ID by value, not by
            // index.
            neIdList.remove(mo.getDevID());
            rsp.userInfoList.add(asn);
        }

        // Devices left in the list have no stored account and get an empty entry, so every
        // requested ID gets an entry.
        for (Integer integer : neIdList) {
            int devID = integer.intValue();
            rsp.userInfoList.add(constructEmptyDCUserRet(devID));
        }

        rsp.result = TENEUserCommonUtil.getAsnRet(0);
    }

    private void encodeMo(AsnDCUserInfo asn, DCUser mo) {
        asn.neID = BigInteger.valueOf(mo.getDevID().intValue());

        // The user name is sent only when a non-empty password is stored; otherwise an empty name
        // is sent.
        if ((mo.getNeUser() != null) && (mo.getPassword() != null)
                && (!mo.getPassword().isEmpty())) {
            asn.userName = AsnUtil.getBytes(mo.getNeUser());
        } else {
            asn.userName = AsnUtil.getBytes("");
        }

        // The stored password is decrypted with the platform cipher, then encrypted with the frame
        // cipher for the response. The decrypted bytes go to StringUtil.clearBytes right after
        // that.
        byte[] tmpPassword = PlatformCipherTool.decrypt(mo.getPassword());

        String encryNEPWD = FrameCipherUtil.encrypt(tmpPassword);
        StringUtil.clearBytes(tmpPassword);

        asn.psd = AsnUtil.getBytes(encryNEPWD);
        // Both connection-mode fields are always set to the constant 0.
        asn.connMode = DC_CONNMODE_INVALID;
        asn.supportedConnMode = DC_CONNMODE_INVALID;

        asn.result = TENEUserCommonUtil.getAsnRet(0);
    }

    /**
     * Placeholder for a device without a stored account: empty name and password, constant
     * connection modes and a success result.
     */
    private AsnDCUserInfo constructEmptyDCUserRet(int devID) {
        AsnDCUserInfo asn = new AsnDCUserInfo();
        asn.neID = BigInteger.valueOf(devID);
        asn.userName = AsnUtil.getBytes("");
        asn.psd = AsnUtil.getBytes("");

        asn.connMode = DC_CONNMODE_INVALID;
        asn.supportedConnMode = DC_CONNMODE_INVALID;

        asn.result = TENEUserCommonUtil.getAsnRet(0);

        return asn;
    }
}
