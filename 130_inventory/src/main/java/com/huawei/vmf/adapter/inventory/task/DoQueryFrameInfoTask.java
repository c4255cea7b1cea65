/*
 * Answers a single-frame inventory request. It builds a chassis key from the device ID and frame
 * number, fetches the match through the default VMF DAO, and encodes it with the frame translator
 * into the response's single record. query runs decode, getChassis and encode in that order. A
 * frame that is not found gives a default-filled record with error code 0, while a VMFException
 * sets the error code instead.
 */
package com.huawei.vmf.adapter.inventory.task;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Chassis;
import com.huawei.vmf.adapter.inventory.Activator;
import com.huawei.vmf.adapter.inventory.translation.asn.FInventoryAsnFrameInfoTranslator;
import com.huawei.vmf.adapter.inventory.util.EntityInfoUtil;
import com.huawei.vmf.adaptor.inventory.asn.AsnEmlEntityGetInvResInfoRsp;
import com.huawei.vmf.adaptor.inventory.asn.AsnEmlEntityInvResInfo;
import com.huawei.vmf.adaptor.inventory.asn.AsnEntityGetEntityResInfoReq;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DoQueryFrameInfoTask
{
    private static Logger logger = LoggerFactory.getLogger(DoQueryFrameInfoTask.class);

    private AsnEntityGetEntityResInfoReq req;

    private AsnEmlEntityGetInvResInfoRsp rsp;

    private IAsnTranslator<AsnEmlEntityInvResInfo, Chassis> translator;

    private IDeviceService deviceService;

    public DoQueryFrameInfoTask(AsnEntityGetEntityResInfoReq req, AsnEmlEntityGetInvResInfoRsp rsp)
    {
        this.req = req;
        this.rsp = rsp;
        this.translator = new FInventoryAsnFrameInfoTranslator();
    }

    public Chassis decode()
    {
        Chassis chassis = new Chassis();
        chassis.setDevID(req.iDevID.intValue());
        // The frame number is matched against the chassis's parent relative position, not a
        // chassis ID. For example, frame 3 on device 12 builds the key devID 12, parentRelPosition
        // 3.
        chassis.setParentRelPosition(req.iFrameNum.intValue());

        return chassis;
    }

    public Chassis getChassis() throws VMFException
    {
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        Collection<Chassis> chassises = dao.queryByKeyNoCheck(Chassis.class, Arrays.asList(decode()),
                false);
        // Only the first match is used. No match gives null, which query turns into a default
        // record.
        return chassises.isEmpty() ? null : chassises.iterator().next();
    }

    public void query()
    {
        // Starts at 0; only a caught VMFException overwrites it.
        rsp.iErrCode = BigInteger.valueOf(0);

        try
        {
            Chassis chassis = getChassis();
            if (null == chassis)
            {
                // Not found is not an error. A new record is filled by setDefaultAsnValue, and the
                // code stays 0.
                rsp.oEntityResInfo = new AsnEmlEntityInvResInfo();
                EntityInfoUtil.getInstance().setDefaultAsnValue(rsp.oEntityResInfo);
                return;
            }
            Map<String, Object> properties = new HashMap<String, Object>();
            properties.put("devTypeName", getDeviceService().getDevNameByID(
                    req.iDevID.intValue()));
            IAsnTranslationContext context = new AsnTranslationContext(properties);

            AsnEmlEntityInvResInfo resInfo = new AsnEmlEntityInvResInfo();
            translator.encode(chassis, resInfo, context);

            // Assigned only after encode completes, so a failure leaves oEntityResInfo as it was
            // before query ran.
            rsp.oEntityResInfo = resInfo;
        }
        catch (VMFException e)
        {
            logger.error("invertory query frameinfo failed: ", e);

            // Other exception types are not caught here and reach the caller with the code still
            // at 0.
            rsp.iErrCode = BigInteger.valueOf(e.getErrorCode());
        }

    }

    /**
     * Fetched from the Activator on first call and kept for the rest of this task's life.
     */
    private IDeviceService getDeviceService() throws VMFException
    {
        if (null == deviceService)
        {
            deviceService = Activator.getDeviceService();
        }
        return deviceService;
    }

}
