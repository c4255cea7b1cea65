/*
 * Applies an IPv4 address change to a device interface by turning the request into change records
 * and deploying them. inputIpv4Para packs its arguments into an Ipv4Parameter and turns the type
 * string into a numeric code. ipv4Modify then uses modifyIpMaskPara when the address is unchanged,
 * or modifyIpv4Para when it differs. Both helpers build Interface and Ipv4Address objects on
 * virtual router 0, register them in a NestingContext and run a DefaultMOService deployment. Each
 * returns a single-entry map of code to message, which ipv4Modify turns into an OperResult. Change
 * listeners are notified only after a deployment reports no errors.
 */
package com.huawei.vmf.adapter.ifm.service.vmtservice;

import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.transaction.NestingContext;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.Ipv4Address;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.qat.common.domain.ErrorTypeInfo;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.common.rsp.OperResultType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * Concrete implementation of the interface.
 */
public class Ipv4ModifyImpl implements IIpv4Modify
{
    /**
     * Log
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(Ipv4ModifyImpl.class);

    /**
     * Success key
     */
    private static final Integer SUCCESS_KEY = 0;

    /**
     *  Success message
     */
    private static final String SUCCESS_MESSAGE = "Deploy Success!";

    /**
     * IP TYPE ENUM
     *
     */
    public static final class IPADDRESS_TYPE_ENUM
    {
        /**
         * These numeric codes are what reach Ipv4Address.setAddrType, and INVALID is used for any
         * unrecognised type string.
         */
        private static int MAIN = 1;
        private static int SUB = 2;
        public static final int INVALID = -1;
    }

    /**
     * IP TYPE
     *
     */
    public static final class IPADDRESS_TYPE
    {
        /**
         * Matched case-sensitively against the ipAddrType argument, so "Main" maps to INVALID.
         */
        private static String MAIN = "main";
        private static String SUB = "sub";
    }

    @Override
    public OperResult<Boolean, ErrorTypeInfo> inputIpv4Para(int devID, String ifName,
            String preIpv4Addr, String newIpv4Addr, String newIpv4Mask, String ipAddrType)
    {
        Ipv4Parameter ipv4Para = new Ipv4Parameter();
        ipv4Para.setDevID(devID);
        ipv4Para.setIfName(ifName);
        ipv4Para.setNewIpv4Address(newIpv4Addr);
        ipv4Para.setPreIpv4Address(preIpv4Addr);
        ipv4Para.setNewIpv4Mask(newIpv4Mask);
        int iipAddrType;
        // For example, "main" gives 1, "sub" gives 2, and anything else gives -1, which is still
        // passed on rather than rejected.
        if (ipAddrType.equals(IPADDRESS_TYPE.MAIN))
        {
            iipAddrType = IPADDRESS_TYPE_ENUM.MAIN;
        }
        else if (ipAddrType.equals(IPADDRESS_TYPE.SUB))
        {
            iipAddrType = IPADDRESS_TYPE_ENUM.SUB;
        }
        else
        {
            iipAddrType = IPADDRESS_TYPE_ENUM.INVALID;
        }
        ipv4Para.setipAddrTpye(iipAddrType);
        return ipv4Modify(ipv4Para);
    }

    /**
     *
     * Call service and return result.
     *
     * @param ipv4Parameter Ipv4Parameter
     * @return OperResult
     *
     */
    public OperResult<Boolean, ErrorTypeInfo> ipv4Modify(Ipv4Parameter ipv4Parameter)
    {
        OperResult<Boolean, ErrorTypeInfo> result = new OperResult<Boolean, ErrorTypeInfo>();

        // Create errTypeInfo
        ErrorTypeInfo errTypeInfo = new ErrorTypeInfo();
        // This label names the interface and the previous address, and it is attached to any error
        // reported below.
        errTypeInfo.setOperObject("IPv4 Address(Interface Name=" + ipv4Parameter.getIfName()
                + ")(Address=" + ipv4Parameter.getPreIpv4Address() + ")");

        Map<Integer, String> deployResult;

        // Call service and return result
        if (ipv4Parameter.getNewIpv4Address().equals(ipv4Parameter.getPreIpv4Address()))
        {
            // The address is unchanged, so only the mask and type are modified, with the MO
            // identified by the previous address.
            deployResult = this.modifyIpMaskPara(ipv4Parameter.getDevID(),
                    ipv4Parameter.getIfName(), ipv4Parameter.getPreIpv4Address(),
                    ipv4Parameter.getNewIpv4Mask(), ipv4Parameter.getipAddrTpye());
        }
        else
        {
            // The address itself changes, so the old address is deleted and the new one is created
            // in a single deployment.
            deployResult = this.modifyIpv4Para(ipv4Parameter.getDevID(), ipv4Parameter.getIfName(),
                    ipv4Parameter.getNewIpv4Address(), ipv4Parameter.getPreIpv4Address(),
                    ipv4Parameter.getNewIpv4Mask(), ipv4Parameter.getipAddrTpye());
        }

        // Check if it is successful
        for (Map.Entry<Integer, String> entry : deployResult.entrySet())
        {
            // Both helpers return exactly one entry, so this loop decides on that entry. Key 0 or
            // a null key counts as success, and any other key yields OPER_NOK with that key as the
            // error code.
            if (entry.getKey() != null && entry.getKey().intValue() != SUCCESS_KEY)
            {
                // Get error message
                String errorMsg = deployResult.get(entry.getKey());
                LOGGER.error("Deploy Failed! key: {}, value: {}", entry.getKey(), entry.getValue());
                // Set return
                result.setReturnObj(false);
                result.setResultType(OperResultType.OPER_NOK);
                result.addError(entry.getKey(), errTypeInfo, errorMsg);
                return result;
            }
        }

        // Set return
        result.setReturnObj(true);
        // This point is reached only when no entry carried a non-zero key.
        result.setResultType(OperResultType.OPER_OK);

        return result;

    }

    /**
     * @param devID device ID
     * @param ifName interface name
     * @param newIpAddr new ip address
     * @param preIpAddr preious ip address
     * @param subnetMask subnet mask
     * @param ipAddrType ip address type
     * @return Operation result
     */
    public Map<Integer, String> modifyIpv4Para(int devID, String ifName, String newIpAddr,
            String preIpAddr, String subnetMask, int ipAddrType)
    {

        Map<Integer, String> result = new HashMap<>();

        Interface newIf = new Interface();
        newIf.setDevID(devID);
        // Every object built here uses virtual router 0, so only addresses on that router can be
        // addressed.
        newIf.setVrID(0);
        newIf.setIfName(ifName);

        Ipv4Address deleteMo = new Ipv4Address();
        Ipv4Address createMo = new Ipv4Address();
        deleteMo.setDevID(devID);
        deleteMo.setVrID(0);
        deleteMo.setIfName(ifName);
        // The MO to delete is identified only by device, router, interface and previous address,
        // with no mask or type set.
        deleteMo.setIpAddr(preIpAddr);

        createMo.setDevID(devID);
        createMo.setVrID(0);
        createMo.setIfName(ifName);
        createMo.setSubnetMask(subnetMask);
        createMo.setIpAddr(newIpAddr);
        createMo.setAddrType(ipAddrType);

        List<Ipv4Address> list = new ArrayList<Ipv4Address>(2);
        list.add(deleteMo);
        list.add(createMo);
        // The interface's ipv4Addresss list holds both the address being removed and the one being
        // added, matching the modify record on that property below.
        newIf.setIpv4Addresss(list);

        // NestingContext external service interface
        IMOService deployService = new DefaultMOService();
        NestingContext context = new NestingContext(deleteMo.getDevID(), true);

        try
        {
            // The change is recorded at two levels: as a modification of the interface's
            // ipv4Addresss property, and as address-level records where the delete is added before
            // the create.
            context.addChangeRecord(Interface.class)
                    .addModify(newIf, new PropertyChangeItem("ipv4Addresss"));

            IMOChangeRecord<Ipv4Address> ipv4AddrChange = context
                    .addChangeRecord(Ipv4Address.class);
            ipv4AddrChange.addDelete(deleteMo);
            ipv4AddrChange.addCreate(createMo);

            // Registers Interface under the IFM feature for this context before the job is handed
            // to the deploy service.
            context.addFeatureMoType(FeatureName.IFM, Interface.class);

            // Add deploy service info
            deployService.addDeployJob(context);

            // Execute to deploy services to entities
            deployService.deploy();
        }
        catch (VMFException e)
        {
            LOGGER.error("Deploy failed! ", e);
            // An exception returns at once with its code and message, skipping the error-info
            // check and the change notification.
            result.put(e.getErrorCode(), e.getErrorMessage());
            return result;

        }

        // judge whether the device deploy success or not.
        Map<VmfMO, ErrorInfo> errorInfos = deployService.getAllErrorInfos();

        if (!CollectionUtils.isEmpty(errorInfos))
        {
            // deploy error.
            LOGGER.error("deploy Ipv4Para error!!!!");
            // When several objects failed, only the first error in the map's iteration order is
            // reported.
            ErrorInfo errorInfo = errorInfos.values().iterator().next();
            result.put(errorInfo.getErrorCode(), errorInfo.getErrorMessage());
        }
        else
        {
            // Listeners are told of the changes only after a deployment with no recorded errors,
            // and the success entry uses key 0.
            MOChangePublisher.getInstance().notifyChanges(context);
            result.put(SUCCESS_KEY, SUCCESS_MESSAGE);
        }

        return result;
    }

    /**
     *
     * @param devID Device ID
     * @param ifName Interface name
     * @param preIpAddr Previous IP address
     * @param subnetMask Sub network mask address
     * @param ipAddrType IP address type
     * @return Result information
     */
    public Map<Integer, String> modifyIpMaskPara(int devID, String ifName, String preIpAddr,
            String subnetMask, int ipAddrType)
    {
        // Follows the same deploy-and-check sequence as modifyIpv4Para, but with a single modify
        // record instead of a delete and a create.
        Map<Integer, String> result = new HashMap<Integer, String>();

        Interface newIf = new Interface();
        newIf.setDevID(devID);
        newIf.setVrID(0);
        newIf.setIfName(ifName);

        Ipv4Address modifyMo = new Ipv4Address();
        modifyMo.setDevID(devID);
        modifyMo.setVrID(0);
        modifyMo.setIfName(ifName);
        // The previous address identifies the existing entry, whose mask and type are overwritten
        // with the new values.
        modifyMo.setIpAddr(preIpAddr);
        modifyMo.setAddrType(ipAddrType);
        modifyMo.setSubnetMask(subnetMask);

        // set attribute value for modify mo
        newIf.setIpv4Addresss(Arrays.asList(modifyMo));

        // NestingContext external service interface
        IMOService deployService = new DefaultMOService();
        NestingContext context = new NestingContext(devID, true);

        try
        {
            context.addChangeRecord(Interface.class)
                    .addModify(newIf, new PropertyChangeItem("ipv4Addresss"));

            // set change and deploy info for ipv4Address
            IMOChangeRecord<Ipv4Address> ipv4AddrChange = context
                    .addChangeRecord(Ipv4Address.class);
            // Only subnetMask is named as the changed property, even though the address type is
            // also set on the MO.
            ipv4AddrChange.addModify(modifyMo, new PropertyChangeItem("subnetMask"));

            context.addFeatureMoType(FeatureName.IFM, Interface.class);

            // deploy service info
            deployService.addDeployJob(context);

            // deploy service
            deployService.deploy();
        }
        catch (VMFException e)
        {
            // Unlike modifyIpv4Para, this path returns the exception's code and message without
            // logging it.
            result.put(e.getErrorCode(), e.getErrorMessage());
            return result;

        }

        Map<VmfMO, ErrorInfo> errorInfos = deployService.getAllErrorInfos();

        // judge whether the device deploy success or not.

        if (!CollectionUtils.isEmpty(errorInfos))
        {
            // deploy error.
            LOGGER.error("deploy Ipv4Para error!!!!");
            // Again, only the first reported error is passed back to the caller.
            ErrorInfo errorInfo = errorInfos.values().iterator().next();
            result.put(errorInfo.getErrorCode(), errorInfo.getErrorMessage());
        }
        else
        {
            MOChangePublisher.getInstance().notifyChanges(context);
            result.put(SUCCESS_KEY, SUCCESS_MESSAGE);
        }

        return result;

    }

    /**
     * Carries the caller's inputs from inputIpv4Para to ipv4Modify, with the address type already
     * converted to 1, 2 or -1.
     */
    static class Ipv4Parameter
    {
        private int devID;
        private String preIpv4Address;
        private String ifName;
        private String newIpv4Address;
        private String newIpv4Mask;
        private int ipAddrTpye;

        public int getipAddrTpye()
        {
            return ipAddrTpye;
        }

        public void setipAddrTpye(int ipAddrType)
        {
            this.ipAddrTpye = ipAddrType;
        }

        public int getDevID()
        {
            return devID;
        }

        public void setDevID(int devID)
        {
            this.devID = devID;
        }

        public String getPreIpv4Address()
        {
            return preIpv4Address;
        }

        public void setPreIpv4Address(String preIpv4Address)
        {
            this.preIpv4Address = preIpv4Address;
        }

        public String getIfName()
        {
            return ifName;
        }

        public void setIfName(String ifName)
        {
            this.ifName = ifName;
        }

        public String getNewIpv4Address()
        {
            return newIpv4Address;
        }

        public void setNewIpv4Address(String newIpv4Address)
        {
            this.newIpv4Address = newIpv4Address;
        }

        public String getNewIpv4Mask()
        {
            return newIpv4Mask;
        }

        public void setNewIpv4Mask(String newIpv4Mask)
        {
            this.newIpv4Mask = newIpv4Mask;
        }
    }

}
