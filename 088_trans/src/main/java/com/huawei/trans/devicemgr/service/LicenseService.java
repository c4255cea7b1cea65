/*
 * Builds licence-change requests for a device, persists the device's licence count and sends each
 * request synchronously to license management, returning the result code from its reply. Each
 * licence operation first looks the device up in TEDeviceCache. It then calls changeLicenseInfo to
 * turn the device type's feature and item plus a quantity into one or two LicenseApplyInfo
 * entries, and sendMessage to deliver them. applyLicense and releaseLicense persist before
 * sending, while updateLicenseItem only sends.
 */
package com.huawei.trans.devicemgr.service;

import com.huawei.trans.common.devicecache.TEDeviceCache;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevTypeInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.service.ILicenseService;
import com.beldatra.imap.common.asn1.common.add.AsnApplyLicenseReq;
import com.beldatra.imap.common.asn1.common.add.AsnApplyLicenseRsp;
import com.beldatra.imap.common.asn1.common.user.LicenseApplyInfo;

import java.math.BigInteger;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * LICENSE信息
 */
public class LicenseService implements ILicenseService
{
    private static final Logger log = LoggerFactory.getLogger(LicenseService.class);

    /**
     * Order matters here: persistData runs before the send, so when the merge throws, the
     * exception leaves this method and the final sendMessage call is never reached.
     */
    @Override
    public int applyLicense(int devID, int number) throws VMFException
    {
        log.debug("begin to applyLicense");

        // 获取设备信息
        DevSysInfo devSysInfo = TEDeviceCache.getInstance().getDevice(devID);
        // A device missing from the cache yields 0 and no request is sent; 0 is also the value
        // sendMessage returns on success.
        if (devSysInfo == null)
        {
            log.debug("device was deleted from cache:" + devID);
            return 0;
        }

        // 申请许可证的时候需要通知许可证管理
        AsnApplyLicenseReq applyLisenceReq = changeLicenseInfo(devSysInfo, number, true);

        // 持久化设备的许可证数量
        persistData(devSysInfo, number, true);
        // 向许可证管理发送申请消息
        return sendMessage(applyLisenceReq);
    }

    /**
     * Takes the same steps as applyLicense and passes the same flag to both helpers.
     */
    @Override
    public int releaseLicense(int devID, int number) throws VMFException
    {
        log.debug("begin to releaseLicense");

        // 获取设备信息
        DevSysInfo devSysInfo = TEDeviceCache.getInstance().getDevice(devID);
        if (devSysInfo == null)
        {
            log.debug("device was deleted from cache:" + devID);
            return 0;
        }
        // 构造许可证消息
        AsnApplyLicenseReq applyLisenceReq = changeLicenseInfo(devSysInfo, number, true);

        // 持久化设备的许可证数量
        persistData(devSysInfo, number, true);
        // 向许可证管理发送消息
        return sendMessage(applyLisenceReq);
    }

    /**
     * 通知设备被更新可用License数量
     * 
     */
    @Override
    public int updateLicenseItem(int devID, LicenseUpdate updator) throws VMFException
    {
        // 获取设备信息
        DevSysInfo devSysInfo = TEDeviceCache.getInstance().getDevice(devID);
        // The quantity is the cached licence count, not a caller value. It is sent as is only for
        // LicenseUpdate.ADD and negated for any other updater, so a count of 5 becomes "-5".
        if (devSysInfo == null)
        {
            log.debug("device was deleted from cache:" + devID);
            return 0;
        }

        // 申请许可证的时候需要通知许可证管理
        AsnApplyLicenseReq applyLisenceReq = changeLicenseInfo(devSysInfo, devSysInfo.getLcsNumber(),
                updator == LicenseUpdate.ADD);

        // update license deal is needn't modify the device master table
        // 向许可证管理发送申请消息
        return sendMessage(applyLisenceReq);
    }

    /**
     * 构造许可证申请消息，apply为false时申请数量取负值
     * 
     */
    private AsnApplyLicenseReq changeLicenseInfo(DevSysInfo devInfo, int number, boolean apply)
    {
        // The device type entry is found by type ID and version ID, and its feature and item
        // strings label the main request entry.
        DevTypeInfo devTypeInfo = TEDeviceCache.getInstance().getDevTypeInfo(devInfo.getDevTypeID(),
                devInfo.getDevVersionID());
        // 设置相关信息
        String feature = devTypeInfo.getFeature();
        String item = devTypeInfo.getItem();

        AsnApplyLicenseReq applyLisenceReq = new AsnApplyLicenseReq();
        applyLisenceReq.forceApply = BigInteger.ZERO;
        LicenseApplyInfo licenseApplyInfo = new LicenseApplyInfo();

        licenseApplyInfo.feature = feature.getBytes();
        licenseApplyInfo.item = item.getBytes();

        // The quantity travels as decimal text: a number of 3 gives "3" when apply is true and
        // "-3" when it is false.
        licenseApplyInfo.value = apply ? String.valueOf(number).getBytes() : String.valueOf(0
                - number).getBytes();
        applyLisenceReq.oLicenseApplyInfo.add(licenseApplyInfo);

        // Capacity is the type's equivalent number times the quantity, for example 0.5 × 4 = 2.0,
        // which is sent as the text "2.0". A zero product skips the second entry.
        Double changeManagementCapacity = devTypeInfo.getDevEquivalentNum() * number;

        // 并非所有设备都带容量参数，因此，只有当带容量参数的时候容量参数才需要申请
        if (0.0 != changeManagementCapacity)
        {
            // 设置容量参数
            LicenseApplyInfo capabilityApplyInfo = new LicenseApplyInfo();

            // The capacity entry uses fixed feature, item and subitem literals instead of the
            // device type's own values.
            capabilityApplyInfo.feature = "COMMON".getBytes();
            capabilityApplyInfo.item = "LSW1CAPA01".getBytes();
            capabilityApplyInfo.subitem = "IP NetWork".getBytes();
            capabilityApplyInfo.value = changeManagementCapacity.toString().getBytes();
            applyLisenceReq.oLicenseApplyInfo.add(capabilityApplyInfo);
        }

        return applyLisenceReq;
    }

    /**
     * Marks only the licenseNumber property of the given device as modified in a fresh Context and
     * merges it through the default VMF DAO. The number and apply arguments are used only to
     * rebuild the request on failure.
     */
    private void persistData(DevSysInfo devSysInfo, int number, boolean apply) throws VMFException
    {
        Context ctx = new Context();

        // 数据库管理
        ctx.addChangeRecord(DevSysInfo.class).addModify(devSysInfo, new PropertyChangeItem("licenseNumber"));
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
        try
        {
            dao.merge(DevSysInfo.class, false);
        }
        catch (VMFException e)
        {
            // 持久化失败时，再发送一次许可证消息后抛出异常
            AsnApplyLicenseReq applyLisenceReq = changeLicenseInfo(devSysInfo, number, apply);
            sendMessage(applyLisenceReq);
            throw e;
        }
    }

    /**
     * 发送许可证消息，返回许可证管理的结果码
     * 
     */
    private int sendMessage(AsnApplyLicenseReq applyLisenceReq) throws VMFException
    {
        // 向许可证管理发送申请消息
        AsnApplyLicenseRsp rsp = new AsnApplyLicenseRsp();
        IMessageSession session = new MdpSessionImpl();
        // The call blocks until the reply arrives. The header values are fixed, and the reply is
        // decoded into rsp.
        int result = session.sendSyncMessage('\u2707', (byte) 0, 1180,
                applyLisenceReq, rsp);
        // Either way the returned code is read from rsp.result, so a non-zero send status still
        // reports the result field of the reply object.
        if (0 == result)
        {
            int ret = rsp.result.intValue();
            if (0 == ret)
            {
                return 0;
            }
            log.info(ret + "retreteretererer");
            return ret;
        }
        else
        {
            return rsp.result.intValue();
        }

    }

	public int applyMultiLicense(int devID, int number) throws VMFException {
		return 0;
	}

	@Override
	public int applyLicense(int nds_id, Map<String, Integer> licenseMap)
			throws VMFException {
		return 0;
	}

	@Override
	public int releaseLicense(int nds_id, Map<String, Integer> licenseMap)
			throws VMFException {
		return 0;
	}

}
