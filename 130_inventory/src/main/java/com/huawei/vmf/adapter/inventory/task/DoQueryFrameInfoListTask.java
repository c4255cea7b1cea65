/*
 * Answers a frame-list inventory request. It loads every chassis stored for the request's device
 * ID through the default VMF DAO, encodes each one with the frame translator, and appends the
 * results to the response list. query is the entry point and calls getChassisList first; only the
 * device ID is read from the request. The error code stays 0 unless a VMFException occurs, in
 * which case it takes that exception's error code.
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
import com.huawei.vmf.adaptor.inventory.asn.AsnEmlEntityGetInvResInfoListRsp;
import com.huawei.vmf.adaptor.inventory.asn.AsnEmlEntityInvResInfo;
import com.huawei.vmf.adaptor.inventory.asn.AsnEntityGetEntityResInfoReq;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class DoQueryFrameInfoListTask
{
    private static Logger logger = LoggerFactory.getLogger(DoQueryFrameInfoListTask.class);

    private AsnEntityGetEntityResInfoReq req;

    private AsnEmlEntityGetInvResInfoListRsp rsp;

    private IAsnTranslator<AsnEmlEntityInvResInfo, Chassis> translator;

    private IDeviceService deviceService;

    public DoQueryFrameInfoListTask(AsnEntityGetEntityResInfoReq req, AsnEmlEntityGetInvResInfoListRsp rsp)
    {
        this.req = req;
        this.rsp = rsp;
        this.translator = new FInventoryAsnFrameInfoTranslator();
    }

    public Collection<Chassis> getChassisList() throws VMFException
    {
        int devID = req.iDevID.intValue();

        Chassis chassis = new Chassis();
        chassis.setDevID(devID);

        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);

        // The lookup goes by network element ID alone, so the request's frame number has no effect
        // on which chassis are returned.
        Collection<Chassis> chassisList = dao.queryByNeID(Chassis.class, Arrays.asList(devID),
                false);

        return chassisList;
    }

    public void query()
    {
        rsp.iErrCode = BigInteger.valueOf(0);

        try
        {
            Collection<Chassis> chassises = getChassisList();

            // A null or empty result leaves the list untouched with code 0 and skips the device
            // service lookup.
            if (CollectionUtils.isEmpty(chassises))
            {
                return;
            }
            Map<String, Object> properties = new HashMap<String, Object>();
            // Looked up once and shared by every encode call through the context.
            properties.put("devTypeName", getDeviceService().getDevNameByID(
                    req.iDevID.intValue()));
            IAsnTranslationContext context = new AsnTranslationContext(properties);
            // Sized to the chassis count because each chassis becomes exactly one entry. Nothing
            // is filtered out here, unlike the card list.
            List<AsnEmlEntityInvResInfo> oEntityResInfoLst = new ArrayList<AsnEmlEntityInvResInfo>(chassises.size());
            AsnEmlEntityInvResInfo oEntityResInfo = null;
            for (Chassis chassis : chassises)
            {
                oEntityResInfo = new AsnEmlEntityInvResInfo();
                translator.encode(chassis, oEntityResInfo, context);
                oEntityResInfoLst.add(oEntityResInfo);
            }

            // Appended in one step, so a failure partway through encoding adds no entries.
            rsp.lstEntityInfo.addAll(oEntityResInfoLst);
        }
        catch (VMFException e)
        {
            // Only VMFException is caught; any other exception propagates with the code still at
            // 0.
            rsp.iErrCode = BigInteger.valueOf(e.getErrorCode());
            logger.error("Invertory query frameinfolist failed:", e);
        }
    }

    /**
     * Fetched from the Activator on first call and cached for this task's later calls.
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
