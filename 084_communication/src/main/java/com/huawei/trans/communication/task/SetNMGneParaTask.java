/*
 * Applies a bulk request that changes gateway NE connection settings (IP, port, SSL directory and
 * an optional SSH port), one entry at a time, and adds one result per entry to the response. For
 * each entry, checkParamValid validates it against the stored Ethernet GNE record and sets the
 * four instance flags; modifySshPort then updates the NetConf port; changeMO finally writes the
 * IP-related records and, when needed, the port and SSL directory. The flags are shared between
 * these steps and are overwritten by each entry's validation, so one entry's steps must finish
 * before the next entry is checked.
 */
package com.huawei.trans.communication.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.trans.asn.common.AsnBulkReturn;
import com.huawei.trans.asn.common.AsnOneReturn;
import com.huawei.trans.asn.dcn.AsnNMGnePara;
import com.huawei.trans.asn.dcn.AsnSetNMGneParaReq;
import com.huawei.trans.common.util.TECommonUtils;
import com.huawei.trans.communication.common.TECommunicationUtil;
import com.huawei.vmf.adapter.common.utilty.IpAddressUtil;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.devicemgr.model.TEEthGne;
import com.huawei.vmf.adapter.fservice.netconf.para.model.NetConfPara;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SetNMGneParaTask extends
        AbstractQTask<AsnSetNMGneParaReq, AsnBulkReturn> {
    /**
     * The change flags are set by checkParamValid for the current entry and read by changeMO and
     * changeEthGneMO.
     */
    private boolean isIPChanged = false;

    private boolean isPortChanged = false;

    private boolean isSSLChanged = false;

    /**
     * True when IP, port and SSL directory all match the stored record. modifyGneParam then
     * returns 0 without writing IP records, though modifySshPort has already run by then.
     */
    private boolean isParamNotChanged = false;

    @Override
    protected void executeTask(AsnSetNMGneParaReq req,
            AsnBulkReturn rsp, Task task) {
        modifyGneParam(req, rsp);
    }

    /**
     * Entries are handled in request order, and a failing entry does not stop the loop. The
     * response therefore holds one AsnOneReturn per entry: isSuccess is true only for code 0, and
     * retCode carries the code either way.
     */
    private void modifyGneParam(AsnSetNMGneParaReq req,
            AsnBulkReturn rsp) {
        AsnNMGnePara asnPara = null;
        AsnOneReturn asnRet = null;
        int errorCode = 0;
        int size = req.gneParaList.size();

        for (int i = 0; i < size; i++) {
            asnPara = (AsnNMGnePara) req.gneParaList.get(i);
            errorCode = modifyGneParam(asnPara);

            asnRet = new AsnOneReturn();
            asnRet.id = asnPara.neId;
            asnRet.ret.isSuccess = (errorCode == 0);
            asnRet.ret.retCode = BigInteger.valueOf(errorCode);
            rsp.add(asnRet);
        }
    }

    /**
     * The SSH port changes only after validation passes, and the IP, port and SSL writes happen
     * only if that SSH step also returned 0. An entry whose other values are unchanged can still
     * change the SSH port.
     */
    private int modifyGneParam(AsnNMGnePara asn) {
        int errorCode = checkParamValid(asn);
        if (0 == errorCode) {
            errorCode = modifySshPort(asn);
        }
        if (0 != errorCode) { return errorCode; }
        if (isParamNotChanged) { return 0; }

        int neId = asn.getNEID();
        // Uses the same conversion to a dotted string as checkParamValid, so the IP that gets
        // written is the one that was checked.
        String ip = IpAddressUtil.longAsIp(asn.ip.intValue());
        int port = asn.port.intValue();
        // A null certificate stays null; otherwise the bytes are decoded with the platform default
        // charset, as in isSSLDirSame.
        String sslDir = null == asn.sslCerti ? null : new String(
                asn.sslCerti);
        errorCode = changeMO(neId, ip, port, sslDir);

        return errorCode;
    }

    /**
     * Returns 0 when the entry may be applied, including when nothing differs from the stored
     * record; otherwise it returns the code of the first failing check.
     */
    private int checkParamValid(AsnNMGnePara asn) {
        int neId = asn.getNEID();
        int ip = 0;
        String ipStr = "";
        int port = 0;
        TEEthGne ethGne = null;

        // only Ethernet GNEs are supported
        if (asn.gneType.value != 1) { return 1090609165; }

        ip = asn.ip.intValue();
        port = asn.port.intValue();
        ipStr = IpAddressUtil.longAsIp(ip);
        // A zero address, a zero port or an address rejected by checkIPAddr all give the same
        // code, 1090609165, as a wrong GNE type.
        if (0 == ip || 0 == port || 0 != TECommonUtils.checkIPAddr(ipStr)) {
            return 1090609165;
        }

        ethGne = TECommunicationUtil.getEthGne(neId);
        if (null == ethGne) { return 1090609157; }

        // Each flag compares the request with the stored record. E.g. same IP, port 830 against a
        // stored 22 and the same SSL directory give isPortChanged true and isParamNotChanged
        // false.
        isIPChanged = !ipStr.equals(ethGne.getDevIP());
        isPortChanged = (port != ethGne.getDevPort().intValue());
        isSSLChanged = !isSSLDirSame(asn.sslCerti, ethGne.getDevSSLDir());
        isParamNotChanged = (!isIPChanged && !isPortChanged && !isSSLChanged);
        if (isParamNotChanged) { return 0; }

        // another GNE already uses the new address
        if ((isIPChanged && TECommunicationUtil.isGneExsits(ipStr))
                || (!isIPChanged && isPortChanged && TECommunicationUtil.isGneExsits(ipStr,
                        port))) { return 1090609155; }
        // Reached when no other GNE uses the new IP, or, with the IP unchanged, the IP plus new
        // port. A change to the SSL directory alone skips both conflict checks.
        return 0;
    }

    private int modifySshPort(AsnNMGnePara asn) {
        // A null gneSshPort means the SSH port is not part of the request, so this step succeeds
        // without reading the NetConf record.
        if (null == asn.gneSshPort) { return 0; }

        // update ssh port param
        NetConfPara mo = TECommunicationUtil.getNetConfParamMo(asn
                .getNEID());
        // A missing NetConf record is an error; asking for the port already stored writes nothing.
        if (null == mo) { return 1090609157; }
        if (asn.gneSshPort.intValue() == mo.getPort().intValue()) { return 0; }

        // The field list passed along names only port.
        mo.setPort(asn.gneSshPort.intValue());
        return TECommunicationUtil.modifyNetconfMO(mo, Arrays
                .asList(new String[] {"port"}));
    }

    /**
     * Builds a fresh TEEthGne holding only the device ID and the values to write. The port is
     * always set and listed; the SSL directory is set and listed only when isSSLChanged.
     */
    private int changeEthGneMO(int devID, int port, String sslDir) {
        TEEthGne mo = new TEEthGne();
        mo.setDevID(devID);
        mo.setDevPort(port);
        List<String> fields = new ArrayList<String>();
        fields.add("devPort");
        if (isSSLChanged) {
            mo.setDevSSLDir(sslDir);
            fields.add("devSSLDir");
        }
        return TECommunicationUtil.modifyMOParamDBOper(Arrays.asList(mo),
                TEEthGne.class, fields);
    }

    private int changeMO(int devID, String ip, int port, String sslDir) {
        int errorCode = 0;

        // The IP update runs for every entry that reaches this method, even when only the port or
        // SSL directory changed. If it fails, the port and SSL write is skipped.
        errorCode = TECommunicationUtil.updateIPRelatedMOs(devID, ip);
        if (0 == errorCode && (isPortChanged || isSSLChanged)) {
            // The result of this write reaches the caller when the IP update succeeded.
            errorCode = changeEthGneMO(devID, port, sslDir);
        }
        return errorCode;
    }

    /**
     * Two nulls match, and a null never matches a non-null. Otherwise the decoded bytes must equal
     * the stored string exactly.
     */
    private boolean isSSLDirSame(byte[] sslCerti, String devSSLDir) {
        if (null == sslCerti && null == devSSLDir) { return true; }
        if (null != sslCerti && null != devSSLDir
                && devSSLDir.equals(new String(sslCerti))) { return true; }

        return false;
    }
}
