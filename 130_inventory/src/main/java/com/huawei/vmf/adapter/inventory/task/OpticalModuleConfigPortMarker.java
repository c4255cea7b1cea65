/*
 * Sets a port's memo and, when asked, an optical module's user mark, as a config task built with
 * EOperationType.PREDEPLOY. decode reads the location ids from the ASN request and looks up the
 * matching OpticalInfo and Port records by key through the VMF DAO. It then writes the new value
 * to each record found, using a separate Context for each write. Lookups swallow VMFException and
 * return null, so a record that is missing or cannot be read is skipped. Write failures are
 * rethrown as IllegalStateException.
 */
package com.huawei.vmf.adapter.inventory.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.inventory.model.OpticalInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adaptor.inventory.asn.AsnAddPortMarkerFieldReq;
import com.huawei.vmf.adaptor.inventory.asn.AsnAddPortMarkerFieldRsp;
import com.huawei.vmf.adaptor.inventory.asn.AsnUserMarkerPair;

import java.util.Collection;
import java.util.Collections;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class OpticalModuleConfigPortMarker
        extends AbstractConfigQTask<AsnAddPortMarkerFieldReq, AsnAddPortMarkerFieldRsp>
{
    /**
     * 构造方法
     */
    public OpticalModuleConfigPortMarker()
    {
        // Registers a DefaultCompositeService for OpticalInfo with the base task immediately after
        // passing the operation type up.
        super(EOperationType.PREDEPLOY);

        // 注册代理到配置管理器中
        addMoCompositeService(OpticalInfo.class, new DefaultCompositeService(OpticalInfo.class));
    }
    private static final Logger LOGGER = LoggerFactory.getLogger(OpticalModuleConfigPortMarker.class);

    @Override
    protected void decode(AsnAddPortMarkerFieldReq req, Task task, IAsnTranslationContext asnTranslatorContext) {
        // The memo comes from strUserLabel and is written to the port below whatever its value; it
        // is logged at error level.
        String memo = AsnUtil.strValue(req.strUserLabel);
        LOGGER.error("memo:{}", memo);
        // Each id starts at 0 and is replaced only when its ASN field is present, so a missing
        // field is looked up as 0, not skipped. For example, iDevID 7, iSlotNum 3 and iPortNum 2
        // with the rest null gives the key (7, 0, 3, 0, 2) as dev, chassis, slot, subslot, port.
        int devID = 0;
        int chassisID = 0;
        int slotID = 0;
        int subSlotID = 0;
        int portID = 0;
        if (null != req.iDevID) {
            devID = AsnUtil.intValue(req.iDevID);
        }
        if (null != req.iFrameNum) {
            chassisID = AsnUtil.intValue(req.iFrameNum);
        }
        if (null != req.iSlotNum) {
            slotID = AsnUtil.intValue(req.iSlotNum);
        }
        if (null != req.iSubSlotNum) {
            subSlotID = AsnUtil.intValue(req.iSubSlotNum);
        }
        if (null != req.iPortNum) {
            portID = AsnUtil.intValue(req.iPortNum);
        }
        // Only the first pair in oPortUserMarkerList is used, and its strFieldVaule becomes the
        // user mark; further pairs are ignored. A null or empty list skips the optical lookup
        // entirely.
        if (!CollectionUtils.isEmpty(req.oPortUserMarkerList)) {
            AsnUserMarkerPair asnUserMarkerPair = req.oPortUserMarkerList.iterator().next();
            String strUserMask = AsnUtil.strValue(asnUserMarkerPair.strFieldVaule);
            // vrID is fixed at 0 for the optical lookup; the port lookup takes no vrID.
            int vrID = 0;
            OpticalInfo opticalInfo = queryOpticalInfo(devID, vrID, chassisID, slotID, subSlotID, portID);
            if (opticalInfo != null) {
                setOpticalInfoUserMask(opticalInfo, strUserMask);
            }
        }
        // The port memo is written whether or not a user-mark update was requested; a failed
        // user-mark write throws before it. The two writes use separate Contexts, so one can
        // succeed while the other fails.
        Port port = queryPort(devID, chassisID, slotID, subSlotID, portID);
        if(port != null) {
            setPortMemo(port, memo);
        }
    }

    @Override
    protected void encode(AsnAddPortMarkerFieldRsp iAsn, IAsnTranslationContext asnTranslatorContext) {
        // The response always reports code 0. Lookup failures in decode are only logged, so they
        // never reach the caller; write failures are thrown from decode.
        iAsn.iErrCode =AsnUtil.bigIntegerValue((long) 0);
    }

    /**
     * Supplies no best-effort value for any request.
     */
    @Override
    protected Integer getAsnBestEffort(AsnAddPortMarkerFieldReq req) {
        return null;
    }

    /**
     * Every request gets an empty task flag array.
     */
    @Override
    protected byte[] getAsnTaskFlag(AsnAddPortMarkerFieldReq req) {
        return new byte[0];
    }

    /**
     * Sets the memo on the in-memory Port first, so that object keeps the new memo even if
     * persisting fails. The DAO is bound to a fresh Context, and merge receives only Port.class
     * and false. The Port itself is handed over only as a modify record for the memo property on
     * that Context. A VMFException is logged and rethrown unchecked, which ends decode.
     */
    private void setPortMemo(Port port , String memo)
    {
        try {
            port.setMemo(memo);
            Context ctx = new Context();
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
            ctx.addDBChangeRecord(Port.class).addModify(port, new PropertyChangeItem("memo"));
            dao.merge(Port.class, false);
        } catch (VMFException e) {
            LOGGER.error("setPortMemo() exception", e);
            throw new IllegalStateException("setPortMemo() failed", e);
        }
    }

    /**
     * Same pattern as setPortMemo, for OpticalInfo and its strUserMark property. A failure here
     * throws out of decode before the port memo step runs.
     */
    private void setOpticalInfoUserMask(OpticalInfo opticalInfo , String userMask)
    {
        try {
            opticalInfo.setStrUserMark(userMask);
            Context ctx = new Context();
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
            ctx.addDBChangeRecord(OpticalInfo.class).addModify(opticalInfo, new PropertyChangeItem("strUserMark"));
            dao.merge(OpticalInfo.class, false);
        } catch (VMFException e) {
            LOGGER.error("setOpticalInfoUserMask() exception", e);
            throw new IllegalStateException("setOpticalInfoUserMask() failed", e);
        }
    }


    /**
     * Builds a key-only OpticalInfo probe from the six ids, with the port number stored as
     * parentRelPosition, and queries the VMF database by key with a null DAO context. Returns the
     * first match, or null when nothing matches or the query throws VMFException, so callers
     * cannot tell those two cases apart.
     */
    private OpticalInfo queryOpticalInfo(int devID, int vrID, int chassisID, int slotID, int subSlotID, int parentRelPosition) {
        try {
            OpticalInfo instance = new OpticalInfo();
            instance.setDevID(devID);
            instance.setVrID(vrID);
            instance.setChassisID(chassisID);
            instance.setSlotID(slotID);
            instance.setSubSlotID(subSlotID);
            instance.setParentRelPosition(parentRelPosition);
            Collection<OpticalInfo> results = DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, null).queryByKeyNoCheck(OpticalInfo.class, Collections.singletonList(instance), true);
            return CollectionUtils.isEmpty(results) ? null : results.iterator().next();
        } catch (VMFException e) {
            LOGGER.error("queryOpticalInfo failed", e);
            return null;
        }
    }

    /**
     * Port counterpart of queryOpticalInfo: the same probe-and-first-match lookup, using five ids
     * and no vrID.
     */
    private Port queryPort(int devID, int chassisID, int slotID, int subSlotID, int parentRelPosition) {
        try {
            Port instance = new Port();
            instance.setDevID(devID);
            instance.setChassisID(chassisID);
            instance.setSlotID(slotID);
            instance.setSubSlotID(subSlotID);
            instance.setParentRelPosition(parentRelPosition);
            Collection<Port> results = DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, null).queryByKeyNoCheck(Port.class, Collections.singletonList(instance), true);
            return CollectionUtils.isEmpty(results) ? null : results.iterator().next();
        } catch (VMFException e) {
            LOGGER.error("queryPort failed", e);
            return null;
        }
    }

}
