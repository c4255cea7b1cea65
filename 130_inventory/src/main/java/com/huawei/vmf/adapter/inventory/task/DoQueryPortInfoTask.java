/*
 * Answers a port inventory query by filling a caller-supplied response in place. query builds a
 * Port key from the request's device, frame, slot, subslot and port numbers, looks it up through
 * the default DAO, and encodes the first match into the response, passing the device name as
 * translation context. The response's error code starts at zero and is overwritten when no port is
 * found or a VMFException is thrown.
 */
package com.huawei.vmf.adapter.inventory.task;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.inventory.InventoryVmfActivator;
import com.huawei.vmf.adapter.inventory.translation.asn.FInventoryAsnPortInfoTranslator;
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

public class DoQueryPortInfoTask {

    /**
     * Encodes a stored Port into the ASN resource-info structure; it is created once, in the
     * constructor.
     */
    private IAsnTranslator<AsnEmlEntityInvResInfo, Port> translator;

    private static Logger logger = LoggerFactory.getLogger(DoQueryPortInfoTask.class);

    private IDeviceService deviceService;
    
    private AsnEntityGetEntityResInfoReq req = null;

    private AsnEmlEntityGetInvResInfoRsp rsp = null;

    public DoQueryPortInfoTask(AsnEntityGetEntityResInfoReq req,
            AsnEmlEntityGetInvResInfoRsp rsp) {
        super();
        this.req = req;
        this.rsp = rsp;
        this.translator = new FInventoryAsnPortInfoTranslator();
    }

    public void query() {

        // Zero is set first, so it stays only when every later step succeeds; each failure path
        // replaces it.
        rsp.iErrCode = BigInteger.valueOf(0);

        try {

            Port portIndex = new Port();

            portIndex.setDevID(req.iDevID.intValue());
            portIndex.setChassisID(req.iFrameNum.intValue());
            portIndex.setSlotID(req.iSlotNum.intValue());
            portIndex.setSubSlotID(req.iSubSlotNum.intValue());
            // The request's port number fills the key's parent relative position field.
            portIndex.setParentRelPosition(req.iPortNum.intValue());

            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);

            Collection<Port> ports = dao.queryByKeyNoCheck(Port.class,
                    Arrays.asList(portIndex), false);

            // When no port matches, the response gets a fixed error code and oEntityResInfo stays
            // unset.
            if (ports.isEmpty()) {
                rsp.iErrCode = BigInteger.valueOf(1107498871);
                return;
            }

            portIndex = (Port) ports.iterator().next();

            Map<String, Object> properties = new HashMap<String, Object>();
            // The device name reaches the translator under the key devTypeName; this lookup can
            // throw VMFException, which the catch below handles.
            properties.put("devTypeName", this.getDeviceService().getDevNameByID(req.iDevID.intValue()));
            IAsnTranslationContext context = new AsnTranslationContext(properties);
            
            AsnEmlEntityInvResInfo resInfo = new AsnEmlEntityInvResInfo();
            
            translator.encode(portIndex, resInfo, context);
            // This is assigned only after encode returns, so a failed encode leaves the response
            // without resource info.
            rsp.oEntityResInfo = resInfo;
        } catch (VMFException e) {
            rsp.iErrCode = BigInteger.valueOf(e.getErrorCode());
            logger.error("inventory query port info failed :", e);
        }

    }
    
    /**
     * Fetches the device service from the activator on first use and caches it for later calls on
     * this task.
     */
    private IDeviceService getDeviceService() throws VMFException{
        if (null == deviceService){
            deviceService = InventoryVmfActivator.getDeviceService();
        }
        
        return deviceService;
    }
}
