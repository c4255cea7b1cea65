/*
 * Records user-entered optical power baselines for ports. For each port in the request, execute
 * builds a key from the device, frame, slot, subslot and port numbers and looks up the matching
 * OpticalInfo row through queryOpticalInfo. It reads the port's first user marker pair and passes
 * the value to setUserExpInfo, which writes either the receive or the transmit baseline plus the
 * input time through a new Context and a DAO merge. Lookup and merge failures are only logged, so
 * the response still reports error code 0 once the loop finishes.
 */
package com.huawei.vmf.adapter.inventory.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.task.IQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.inventory.model.OpticalInfo;
import com.huawei.vmf.adaptor.inventory.asn.AsnSetOpticalPowerBaseLineReq;
import com.huawei.vmf.adaptor.inventory.asn.AsnSetOpticalPowerBaseLineRsp;
import com.huawei.vmf.adaptor.inventory.asn.AsnSetPortInfo;
import com.huawei.vmf.adaptor.inventory.asn.AsnUserMarkerPair;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class OpticalModuleSetOpticalPowerBaseLine
        implements
        IQTask<AsnSetOpticalPowerBaseLineReq, AsnSetOpticalPowerBaseLineRsp>
{
    private final static Logger logger = LoggerFactory
            .getLogger(OpticalModuleSetOpticalPowerBaseLine.class);

    @Override
    public void execute(AsnSetOpticalPowerBaseLineReq req,
            AsnSetOpticalPowerBaseLineRsp rsp, Task task)
    {
        // The clock is taken in whole seconds so the value fits in an int. The same value is
        // stored on every port and returned in the response.
        int nowTime = (int) (System.currentTimeMillis() / 1000L);

        // 逐个端口设置光功率基线
        for (int i = 0; i < req.oSetPortInfoLst.size(); i++)
        {
            // The list elements are cast one by one because the list is not typed.
            AsnSetPortInfo asnSetPortInfo = (AsnSetPortInfo) req.oSetPortInfoLst.get(i);

            int devID = AsnUtil.intValue(asnSetPortInfo.iDevID);
            // The request carries no value for this key field, so every lookup uses 0.
            int vrID = 0;
            int chassisID = AsnUtil.intValue(asnSetPortInfo.iFrameNum);
            int slotID = AsnUtil.intValue(asnSetPortInfo.iSlotNum);
            int subSlotID = AsnUtil.intValue(asnSetPortInfo.iSubSlotNum);
            int portID = AsnUtil.intValue(asnSetPortInfo.iPortNum);

            OpticalInfo opticalInfo = queryOpticalInfo(devID, vrID, chassisID,
                    slotID, subSlotID, portID);

            boolean bRxUserValue = false;

            // Only the first marker pair is read, and any further pairs in the list are ignored.
            Iterator<?> asnUserMarkerPairs = asnSetPortInfo.oPortUserMarkerList
                    .iterator();
            AsnUserMarkerPair asnUserMarkerPair = (AsnUserMarkerPair) asnUserMarkerPairs.next();

            String fieldName = AsnUtil.strValue(asnUserMarkerPair.strFieldName);
            String fieldValue = AsnUtil
                    .strValue(asnUserMarkerPair.strFieldVaule);

            // Any other field name, including null, selects the transmit side. For example,
            // "RxUserBaseLine" writes the Rx fields, while "TxUserBaseLine" or "Foo" both write
            // the Tx fields.
            if ("RxUserBaseLine".equals(fieldName))
            {
                bRxUserValue = true;
            }

            // A port with no matching row, or whose lookup failed, is skipped without any entry in
            // the response.
            if (opticalInfo != null)
            {
                setUserExpInfo(opticalInfo, bRxUserValue, fieldValue, nowTime);
            }
        }

        rsp.iErrCode = AsnUtil.bigIntegerValue(0L);
        // The response carries the same int timestamp that was written to the rows.
        rsp.strSetBaseLineTime = AsnUtil.getBytes(Integer.valueOf(nowTime));
    }

    /**
     * Each call uses its own Context, so each port is merged separately. The baseline and its
     * input time are both registered as modified properties before the single merge.
     */
    private void setUserExpInfo(OpticalInfo opticalInfo, boolean bRxUserValue,
            String strUserValue, int now)
    {
        try
        {
            Context ctx = new Context();
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);

            if (bRxUserValue)
            {
                opticalInfo.setRxUserBaseLine(strUserValue);
                ctx.addDBChangeRecord(OpticalInfo.class).addModify(opticalInfo,
                        new PropertyChangeItem("RxUserBaseLine"));
                opticalInfo.setRxUserInputTime(now);
                ctx.addDBChangeRecord(OpticalInfo.class).addModify(opticalInfo,
                        new PropertyChangeItem("RxUserInputTime"));
            }
            else
            {
                opticalInfo.setTxUserBaseLine(strUserValue);
                ctx.addDBChangeRecord(OpticalInfo.class).addModify(opticalInfo,
                        new PropertyChangeItem("TxUserBaseLine"));
                opticalInfo.setTxUserInputTime(now);
                ctx.addDBChangeRecord(OpticalInfo.class).addModify(opticalInfo,
                        new PropertyChangeItem("TxUserInputTime"));
            }

            // The merge runs only after both change records are added to ctx, the Context the DAO
            // was obtained with.
            dao.merge(OpticalInfo.class, false);
        }
        catch (VMFException e)
        {
            // The exception is swallowed, so execute goes on with the next port.
            logger.error("setUserExpInfo() exception", e);
        }
    }

    /**
     * Builds a probe object that carries only key fields, with the port number stored as
     * ParentRelPosition. It returns the first row found, or null when there are no results or the
     * query throws.
     */
    private OpticalInfo queryOpticalInfo(int devID, int vrID, int chassisID,
            int slotID, int subSlotID, int portID)
    {
        OpticalInfo instance = null;
        try
        {
            instance = new OpticalInfo();
            instance.setDevID(devID);
            instance.setVrID(vrID);
            instance.setChassisID(chassisID);
            instance.setSlotID(slotID);
            instance.setSubSlotID(subSlotID);
            instance.setParentRelPosition(portID);

            Collection<OpticalInfo> results = DaoFactory.getInstance()
                    .getDefaultDao(DaoFactory.VMF_DB, null)
                    .queryByKeyNoCheck(OpticalInfo.class,
                            Arrays.asList(instance), true);

            // If the query matches more than one row, only the first one the iterator yields is
            // used.
            instance = CollectionUtils.isEmpty(results) ? null : results
                    .iterator().next();
        }
        catch (VMFException e)
        {
            logger.error("queryOpticalInfo failed", e);
            return null;
        }
        return instance;
    }
}
