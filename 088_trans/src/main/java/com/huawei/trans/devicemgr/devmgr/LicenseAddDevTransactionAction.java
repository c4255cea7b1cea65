/*
 * Creation-transaction listener whose four lifecycle methods do no work and return success, with
 * rollback only logging an error. The protected helpers request license for a new device.
 * applyLicense first reads the device type from the cache, then applies the type's feature/item
 * license for its measure count, then applies management capacity for its equivalent count,
 * stopping at the first nonzero code. Each request builds one AsnApplyLicenseReq with forceApply
 * zero and sends it synchronously through a new message session.
 */
package com.huawei.trans.devicemgr.devmgr;

import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.transaction.ITransactionContext;
import com.huawei.core.util.transaction.ITransactionListener;
import com.huawei.core.util.transaction.TransactionListenerAnnotation;
import com.huawei.core.util.transaction.TransactionOperateType;
import com.huawei.trans.common.devicecache.TEDeviceCache;
import com.huawei.trans.devicemgr.context.TEDeviceContext;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevTypeInfo;
import com.beldatra.imap.common.asn1.common.add.AsnApplyLicenseReq;
import com.beldatra.imap.common.asn1.common.add.AsnApplyLicenseRsp;
import com.beldatra.imap.common.asn1.common.user.LicenseApplyInfo;

import java.math.BigInteger;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@TransactionListenerAnnotation(contextClass = TEDeviceContext.class, operateType = TransactionOperateType.CREATE)
public class LicenseAddDevTransactionAction implements ITransactionListener {

    private final Logger logger = LoggerFactory.getLogger(LicenseAddDevTransactionAction.class);

    @Override
    public Result<Object> prepare(ITransactionContext context) {
        return Result.SUCESS();
    }

    @Override
    public Result<Object> commit(ITransactionContext context) {
        return Result.SUCESS();
    }

    @Override
    public Result<Object> fire(ITransactionContext context) {
        return Result.SUCESS();
    }

    @Override
    public Result<Object> rollback(ITransactionContext context) {
        // Only logs; nothing applied by applyLicense is released here, and the result is still
        // success.
        logger.error("change license and management capacity failed.");
        return Result.SUCESS();
    }
    
    /**
     * Returns 0 only when both steps return 0; a nonzero license code is returned at once and the
     * capacity request is never sent.
     */
    protected int applyLicense(DevSysInfo devInfo) {
        TEDeviceCache deviceCache = TEDeviceCache.getInstance();
        // The cached entry, found by type id and version id, supplies the feature, item, measure
        // count and equivalent count.
        DevTypeInfo devTypeInfo = deviceCache.getDevTypeInfo(devInfo.getDevTypeID(),
            devInfo.getDevVersionID());

        // 1.申请license
        int result = changeLicense(devTypeInfo.getFeature(), devTypeInfo.getItem(),
            devTypeInfo.getDevMeasureNum());
        if (0 != result) {
            logger.error("change license failed.");
            return result;
        }

        // 2.申请管理容量
        result = changeManagementCapacity(devTypeInfo.getDevEquivalentNum());
        if (0 != result) {
            logger.error("change management capacity failed.");
            return result;
        }
        return 0;
    }
    
    /**
     * 申请license，组件名称或功能项为空时不申请
     * 
     * @param feature 组件名称
     * @param item 功能项
     * @param devMeasureNum license数
     * @return 0成功，其他失败（license返回错误）
     */
    protected int changeLicense(String feature, String item, Double devMeasureNum) {
        // Example: a device type with an empty feature or item returns 0 with no message sent, so
        // step 1 passes and applyLicense goes on to capacity.
        if (StringUtils.isEmpty(feature) || StringUtils.isEmpty(item)) {
            return 0;
        }

        logger.debug("begin to changeLicense");

        AsnApplyLicenseReq applyLisenceReq = new AsnApplyLicenseReq();
        applyLisenceReq.forceApply = BigInteger.ZERO;
        LicenseApplyInfo licenseApplyInfo = new LicenseApplyInfo();
        licenseApplyInfo.feature = feature.getBytes();
        licenseApplyInfo.item = item.getBytes();
        // String.valueOf on a Double gives decimal text, so 2.0 is sent as "2.0"; a null count
        // becomes the text "null".
        licenseApplyInfo.value = String.valueOf(devMeasureNum).getBytes();
        applyLisenceReq.oLicenseApplyInfo.add(licenseApplyInfo);

        AsnApplyLicenseRsp rsp = new AsnApplyLicenseRsp();

        IMessageSession session = new MdpSessionImpl();
        logger.debug("before sendSyncMessage to Security", applyLisenceReq);

        // Blocks until the reply fills rsp; a nonzero return here is a send failure and is
        // returned as is, without reading rsp.
        int result = session.sendSyncMessage('\u2707', (byte) 0,
            1180, applyLisenceReq, rsp);

        logger.debug("after sendSyncMessage to Security", rsp);

        // After a successful send the response's own result code decides the outcome, 0 meaning
        // success as the method comment states.
        if (0 == result) {
            int ret = rsp.result.intValue();
            if (0 == ret) {
                return 0;
            }
            return ret;
        }
        return result;

    }
    
    /**
     * 申请管理容量
     * 
     * @param number 扣减的license数
     * @return 0成功，其他失败（license返回错误）
     */
    protected int changeManagementCapacity(Double number) {
        logger.debug("begin to change management capacity");
        AsnApplyLicenseReq applyLisenceReq = new AsnApplyLicenseReq();
        applyLisenceReq.forceApply = BigInteger.ZERO;
        LicenseApplyInfo licenseApplyInfo = new LicenseApplyInfo();
        // The feature, item and subitem are fixed for every device; only the value changes, taken
        // from the type's equivalent count.
        licenseApplyInfo.feature = "COMMON".getBytes();
        licenseApplyInfo.item = "LSW1CAPA01".getBytes();
        licenseApplyInfo.subitem = "IP NetWork".getBytes();
        // Unlike changeLicense, toString needs a non-null number; 1.5 is sent as "1.5".
        licenseApplyInfo.value = number.toString().getBytes();
        applyLisenceReq.oLicenseApplyInfo.add(licenseApplyInfo);

        AsnApplyLicenseRsp rsp = new AsnApplyLicenseRsp();

        IMessageSession session = new MdpSessionImpl();
        logger.debug("before sendSyncMessage to Security", applyLisenceReq);

        int result = session.sendSyncMessage('\u2707', (byte) 0,
            1180, applyLisenceReq, rsp);

        logger.debug("after sendSyncMessage to Security", rsp);

        // Same result rule as changeLicense: a send failure code first, otherwise the response's
        // result.
        if (0 == result) {
            int ret = rsp.result.intValue();
            if (0 == ret) {
                return 0;
            }
            return ret;
        }
        return result;
    }
}
