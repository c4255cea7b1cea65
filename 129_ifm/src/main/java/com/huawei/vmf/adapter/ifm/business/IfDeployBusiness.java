/*
 * Pushes serial (TDM) interface configuration to a device through the CPOS port, CPOS trunk or
 * E1/T1 port that a serial interface is derived from, then mirrors the result into the local
 * database. deployInterfaces is the entry point. It classifies the requested interface and either
 * configures an existing serial directly, or first creates the channel on its parent port through
 * deployCopsOrE1, re-queries the device for the resulting serial, and then sets its link protocol
 * and TDM attributes. Each deploy method builds a NestingContext of change records, hands it to a
 * fresh DefaultMOService, deploys it, and turns the first per-MO error into a VMFException. On
 * success, created serials are re-read from the device by updateInterfaceFromNE before mergeMos2DB
 * writes the creations and deletions.
 */
package com.huawei.vmf.adapter.ifm.business;

import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.global.U2KInterfaceTypeMapping;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.transaction.NestingContext;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.ifm.model.ChannelSet;
import com.huawei.vmf.adapter.fservice.ifm.model.CposChannel;
import com.huawei.vmf.adapter.fservice.ifm.model.CposPort;
import com.huawei.vmf.adapter.fservice.ifm.model.E1t1;
import com.huawei.vmf.adapter.fservice.ifm.model.E1t1Port;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.TdmIf;
import com.huawei.vmf.adapter.fservice.ifm.model.cpostrunk.CposTrunkChannelSet;
import com.huawei.vmf.adapter.fservice.ifm.model.cpostrunk.CposTrunkIf;
import com.huawei.vmf.adapter.fservice.ifm.model.cpostrunk.E1t1Info;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.ifm.common.ErrorCode;
import com.huawei.vmf.adapter.ifm.common.InterfaceUtil;
import com.huawei.vmf.adapter.ifm.common.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * Static-only helper; the private constructor keeps it from being instantiated.
 */
public final class IfDeployBusiness
{
    private static final Logger LOGGER = LoggerFactory.getLogger(IfDeployBusiness.class);
    private IfDeployBusiness()
    {}
    
    /**
     * Creates or removes the channel behind the serial derived from a CPOS port. CREATE adds the
     * channel; any other operation shuts the serial and deletes the channel. The serial itself is
     * collected into ifm2Create or ifm2Del, so that when the device reports no per-MO error the DB
     * is synced after the deploy.
     */
    public static void deployCops(CposPort cposMo, EOperationType operationType) throws VMFException
    {
        IMOService deployService = new DefaultMOService();
        Collection<VmfMO> ifm2Create = new HashSet<VmfMO>();
        Collection<VmfMO> ifm2Del = new HashSet<VmfMO>();
        
        // ifm is the serial matching the port; its name selects the special case below, and it is
        // the MO later added to or removed from the DB.
        Interface ifm = InterfaceUtil.transCposOrE1ToSerial(cposMo);
        // A serial name ending in /0:0 only gets the port's high-order mapping mode switched to
        // VC4 on CREATE. No channel is created or deleted and the DB is not touched. Any other
        // operation on such a name returns without deploying.
        if (ifm.getIfName().endsWith("/0:0"))
        {
            if (operationType == EOperationType.CREATE)
            {
                NestingContext context = new NestingContext(cposMo.getDevID(), true);
                cposMo.setHpMappingMode(CposPort.HP_MAPPING_MODE_ENUM.VC4);
                // hpMappingMode is the only property named in the change record, so only that
                // attribute is sent.
                context.addChangeRecord(CposPort.class).addModify(cposMo, new PropertyChangeItem("hpMappingMode"));
                context.addFeatureMoType(FeatureName.DEVM, CposPort.class);
                deployService.addDeployJob(context);
                try 
                {
                    deployService.deploy();
                }
                catch (VMFException e) 
                {
                    LOGGER.error("deploy CposPort HpMappingMode service error. ", e);
                    // Rethrown as a new VMFException with the same code and message, after logging
                    // the original with its stack trace.
                    throw new VMFException(e.getErrorCode(), e.getErrorMessage());
                }
            }
            
            return;
        }
        
        try 
        {
            NestingContext context = new NestingContext(cposMo.getDevID(), true);

            // Only the first E1/T1 of the port and its first channel are used. With no E1/T1 the
            // unframed branch is taken but finds nothing, so the job carries only the feature
            // registrations and the DB step sees empty sets.
            E1t1 e1t1 = null;
            if (!CollectionUtils.isEmpty(cposMo.getE1t1s()))
            {
                e1t1 = cposMo.getE1t1s().iterator().next();
            }
            
            // A non-null E1/T1 whose workMode equals FRAMED takes the framed path; every other
            // case, including a null workMode, goes to the unframed path.
            if ((null != e1t1) && E1t1.WORK_MODE_ENUM.FRAMED.equals(e1t1.getWorkMode()))
            {
                //deploy a framed CPOS
                if (!CollectionUtils.isEmpty(e1t1.getCposChannels()))
                {
                    CposChannel cposChannel = e1t1.getCposChannels().iterator().next();
                    // Position and e1t1Number are marked as changed on both create and delete,
                    // alongside the channel operation.
                    context.addChangeRecord(CposPort.class).addModify(cposMo, 
                            new PropertyChangeItem("position"));
                    context.addChangeRecord(E1t1.class).addModify(e1t1, 
                            new PropertyChangeItem("e1t1Number"));
                    if (operationType == EOperationType.CREATE)
                    {
                        context.addChangeRecord(CposChannel.class).addCreate(cposChannel);
                        ifm2Create.add(ifm);
                    }
                    else
                    {
                        // The serial is shut down in the same context before its channel is
                        // deleted, so both changes travel in one deploy job.
                        InterfaceBusiness.shutdownSerial(cposMo, context);
                        context.addChangeRecord(CposChannel.class).addDelete(cposChannel);
                        
                        // When the name is a serial type and the device supports IFM TDM, a
                        // matching TdmIf key is also queued for DB deletion.
                        addTdmIftoifm2Del(ifm, ifm2Del);
                        
                        ifm2Del.add(ifm);
                    }
                }
            }
            else
            {
                //deploy an unframed CPOS
                if ((e1t1 != null) && !CollectionUtils.isEmpty(e1t1.getCposChannels()))
                {
                    CposChannel cposChannel = e1t1.getCposChannels().iterator().next();
                    context.addChangeRecord(CposPort.class).addModify(cposMo,
                            new PropertyChangeItem("position"));
                    context.addChangeRecord(E1t1.class).addModify(e1t1,
                            new PropertyChangeItem("e1t1Number"));
                    if (operationType == EOperationType.CREATE)
                    {
                        // On an unframed create, the E1/T1 workMode is sent as well, using the
                        // value currently held on the object.
                        context.getChangeRecord(E1t1.class).addModify(e1t1,
                            new PropertyChangeItem("workMode"));
                        context.addChangeRecord(CposChannel.class).addCreate(cposChannel);
                        ifm2Create.add(ifm);
                    }
                    else
                    {
                        InterfaceBusiness.shutdownSerial(cposMo, context);
                        
                        // On delete the E1/T1 is set back to FRAMED and workMode is sent, so
                        // removing the channel leaves the E1/T1 in framed mode.
                        e1t1.setWorkMode(E1t1.WORK_MODE_ENUM.FRAMED);
                        context.getChangeRecord(E1t1.class).addModify(e1t1,
                                new PropertyChangeItem("workMode"));
                        context.addChangeRecord(CposChannel.class).addDelete(cposChannel);
                        
                        addTdmIftoifm2Del(ifm, ifm2Del);
                        
                        ifm2Del.add(ifm);
                    }
                }
            }
            // Both features are registered so this one job translates the DEVM port and channel
            // records and the IFMTDM TdmIf records.
            context.addFeatureMoType(FeatureName.DEVM, CposPort.class);
            context.addFeatureMoType(FeatureName.IFMTDM, TdmIf.class);

            deployService.addDeployJob(context);

            deployService.deploy();
        }
        catch (VMFException e) 
        {
            LOGGER.error("deploy service error. ", e);
            throw new VMFException(e.getErrorCode(), e.getErrorMessage());
        }
        // Errors that did not raise an exception are reported per MO. With none, the created
        // serial is refreshed from the device and both sets are merged into the DB. Otherwise the
        // first entry in the map's iteration order supplies the thrown code and message.
        Map<VmfMO, ErrorInfo> errorInfos = deployService.getAllErrorInfos();
        if (CollectionUtils.isEmpty(errorInfos) || CollectionUtils.isEmpty(errorInfos.entrySet()))
        {
            updateInterfaceFromNE(ifm2Create);
            mergeMos2DB(ifm2Create, ifm2Del);
        }
        else
        {
            Map.Entry<VmfMO, ErrorInfo> errorInfo = errorInfos.entrySet().iterator().next();
            throw new VMFException(errorInfo.getValue().getErrorCode(), errorInfo.getValue().getErrorMessage());
        }
    }
    
    /**
     * Builds a TdmIf key from the serial's device, VR and name, but only when the name is a serial
     * type and the device supports IFM TDM; otherwise ifm2Del is left unchanged.
     */
    private static void addTdmIftoifm2Del(Interface ifm , Collection<VmfMO> ifm2Del)
    {
        if (InterfaceUtil.isSerialIfType(ifm.getIfName()) && InterfaceUtil.checkDevSupportIfmTdm(ifm.getDevID()))
        {
            TdmIf tdmif = new TdmIf();
            tdmif.setDevID(ifm.getDevID());
            tdmif.setVrID(ifm.getVrID());
            tdmif.setIfName(ifm.getIfName());
            ifm2Del.add(tdmif);
        }
    }
    
    /**
     * Same flow as deployCops for a CPOS trunk, using E1t1Info and CposTrunkChannelSet and
     * registering only the IFMCPOSTRUNK feature. The /0:0 case changes channelMode instead of the
     * mapping mode. Unlike deployCops, no TdmIf is queued for DB deletion.
     */
    public static void deployCopsTrunk(CposTrunkIf cposMo, EOperationType operationType) throws VMFException
    {
        IMOService deployService = new DefaultMOService();
        Collection<VmfMO> ifm2Create = new HashSet<VmfMO>();
        Collection<VmfMO> ifm2Del = new HashSet<VmfMO>();
        
        Interface ifm = InterfaceUtil.transCposOrE1ToSerial(cposMo);
        if (ifm.getIfName().endsWith("/0:0"))
        {
            if (operationType == EOperationType.CREATE)
            {
                NestingContext context = new NestingContext(cposMo.getDevID(), true);
                cposMo.setChannelMode(CposTrunkIf.CHANNEL_MODE_ENUM.VC4);
                context.addChangeRecord(CposTrunkIf.class).addModify(cposMo, new PropertyChangeItem("channelMode"));
                context.addFeatureMoType(FeatureName.IFMCPOSTRUNK, CposTrunkIf.class);
                deployService.addDeployJob(context);
                try 
                {
                    deployService.deploy();
                }
                catch (VMFException e) 
                {
                    LOGGER.error("deploy CposTrunkIf ChannelMode service error. ", e);
                    throw new VMFException(e.getErrorCode(), e.getErrorMessage());
                }
            }
            
            return;
        }
        
        try 
        {
            NestingContext context = new NestingContext(cposMo.getDevID(), true);

            // With no E1t1Info the job still deploys with only the feature registration, and the
            // DB step runs on empty sets, which updateInterfaceFromNE and mergeMos2DB both ignore.
            if (!CollectionUtils.isEmpty(cposMo.getE1t1Infos()))
            {
                E1t1Info e1t1 = cposMo.getE1t1Infos().iterator().next();
                if (e1t1.isFrameMode())
                {
                    if (!CollectionUtils.isEmpty(e1t1.getCposTrunkChannelSets()))
                    {
                        CposTrunkChannelSet cposChannel = e1t1.getCposTrunkChannelSets().iterator().next();
                        // The trunk's ifName is marked as changed where the CPOS port path uses
                        // position.
                        context.addChangeRecord(CposTrunkIf.class).addModify(cposMo, 
                                new PropertyChangeItem("ifName"));
                        context.addChangeRecord(E1t1Info.class).addModify(e1t1, 
                                new PropertyChangeItem("e1t1Number"));
                        if (operationType == EOperationType.CREATE)
                        {
                            context.addChangeRecord(CposTrunkChannelSet.class).addCreate(cposChannel);
                            ifm2Create.add(ifm);
                        }
                        else
                        {
                            InterfaceBusiness.shutdownSerial(cposMo, context);
                            context.addChangeRecord(CposTrunkChannelSet.class).addDelete(cposChannel);
                            ifm2Del.add(ifm);
                        }
                    }
                }
                else
                {
                    // Unframed: no channel set is sent. The trunk name and E1/T1 number are marked
                    // as changed for both create and delete.
                    context.addChangeRecord(CposTrunkIf.class).addModify(cposMo, new PropertyChangeItem("ifName"));
                    context.addChangeRecord(E1t1Info.class).addModify(e1t1, 
                            new PropertyChangeItem("e1t1Number"));
                    if (operationType == EOperationType.CREATE)
                    {
                        Collection<CposTrunkChannelSet> cposTrunkChannelSets = e1t1.getCposTrunkChannelSets();
                        //the CPOS is unframed,should remove the CposTrunkChannelSets;
                        if (null != cposTrunkChannelSets)
                        {
                            // The collection returned by getCposTrunkChannelSets is cleared before
                            // workMode is sent; a null collection is skipped.
                            cposTrunkChannelSets.clear();
                        }
                        context.getChangeRecord(E1t1Info.class).addModify(e1t1, 
                                new PropertyChangeItem("workMode"));
                        ifm2Create.add(ifm);
                    }
                    else
                    {
                        InterfaceBusiness.shutdownSerial(cposMo, context);
                        
                        // As with the port, delete resets the E1/T1 to FRAMED and sends workMode.
                        e1t1.setWorkMode(E1t1.WORK_MODE_ENUM.FRAMED);
                        context.getChangeRecord(E1t1Info.class).addModify(e1t1, new PropertyChangeItem("workMode"));
                        ifm2Del.add(ifm);
                    }
                }
            }
            context.addFeatureMoType(FeatureName.IFMCPOSTRUNK, CposTrunkIf.class);
            deployService.addDeployJob(context);
            deployService.deploy();
        }
        catch (VMFException e) 
        {
            LOGGER.error("deploy service error. ", e);
            throw new VMFException(e.getErrorCode(), e.getErrorMessage());
        }
        Map<VmfMO, ErrorInfo> errorInfos = deployService.getAllErrorInfos();
        if (CollectionUtils.isEmpty(errorInfos) || CollectionUtils.isEmpty(errorInfos.entrySet()))
        {
            updateInterfaceFromNE(ifm2Create);
            mergeMos2DB(ifm2Create, ifm2Del);
        }
        else
        {
            Map.Entry<VmfMO, ErrorInfo> errorInfo = errorInfos.entrySet().iterator().next();
            throw new VMFException(errorInfo.getValue().getErrorCode(), errorInfo.getValue().getErrorMessage());
        }
    }
    
    /**
     * Dispatches on the exact runtime class. CposPort and CposTrunkIf go to their own deployers.
     * Any other non-null MO, including a subclass of those two, is cast to E1t1Port, which throws
     * ClassCastException if it is not one. A null MO does nothing.
     */
    public static void deployCopsOrE1(VmfMO cposOrE1Mo, EOperationType operationType) throws VMFException
    {
        if (null == cposOrE1Mo)
        {
            return;
        }
        
        if (cposOrE1Mo.getClass().equals(CposPort.class))
        {
            deployCops((CposPort)cposOrE1Mo,operationType);
        }
        else if (cposOrE1Mo.getClass().equals(CposTrunkIf.class))
        {
            deployCopsTrunk((CposTrunkIf)cposOrE1Mo,operationType);
        }
        else
        {
            deployE1((E1t1Port)cposOrE1Mo,operationType);
        }
    }
    
    /**
     * Creates or removes the channel set behind the serial of an E1/T1 port. The port position is
     * always marked as changed. On CREATE, the first channel set (if any) is created and workMode
     * is sent when it is unframed. On any other operation the serial is shut down, the channel set
     * is deleted, and workMode is reset to FRAMED when it was unset or unframed.
     */
    public static void deployE1(E1t1Port e1t1Port, EOperationType operationType) throws VMFException
    {
        IMOService deployService = new DefaultMOService();
        Collection<VmfMO> ifm2Create = new HashSet<VmfMO>();
        Collection<VmfMO> ifm2Del = new HashSet<VmfMO>();
        
        Interface ifm = InterfaceUtil.transCposOrE1ToSerial(e1t1Port);
        
        try 
        {
            NestingContext context = new NestingContext(e1t1Port.getDevID(), true);

            Collection<ChannelSet> channelSets = e1t1Port.getChannelSets();
            ChannelSet channelSet = null;
            if (!CollectionUtils.isEmpty(channelSets))
            {
                channelSet = e1t1Port.getChannelSets().iterator().next();
            }
            
            Integer workMode = e1t1Port.getIntWorkMode();
            context.addChangeRecord(E1t1Port.class).addModify(e1t1Port,
                    new PropertyChangeItem("position"));
            if (operationType == EOperationType.CREATE)
            {

                if (null != channelSet)
                {
                    context.addChangeRecord(ChannelSet.class).addCreate(channelSet);
                }
                if (E1t1.WORK_MODE_ENUM.UNFRAMED.equals(workMode))
                {
                    context.getChangeRecord(E1t1Port.class).addModify(e1t1Port,
                        new PropertyChangeItem("workMode"));
                }
                
                ifm2Create.add(ifm);
            }
            else
            {
                InterfaceBusiness.shutdownSerial(e1t1Port, context);
                if (null != channelSet)
                {
                    context.addChangeRecord(ChannelSet.class).addDelete(channelSet);
                }
                // A null workMode is handled like unframed: it is set to FRAMED and sent, so after
                // a delete the port always ends up framed.
                if ((null == e1t1Port.getWorkMode())||
                        e1t1Port.getIntWorkMode().equals(E1t1.WORK_MODE_ENUM.UNFRAMED))
                {
                    e1t1Port.setIntWorkMode(E1t1.WORK_MODE_ENUM.FRAMED);
                    context.getChangeRecord(E1t1Port.class).addModify(e1t1Port,
                            new PropertyChangeItem("workMode"));
                }
                ifm2Del.add(ifm);
            }
            context.addFeatureMoType(FeatureName.DEVM, E1t1Port.class);
            deployService.addDeployJob(context);
            deployService.deploy();
        }
        catch (VMFException e) 
        {
            LOGGER.error("deploy service error. ", e);
            throw new VMFException(e.getErrorCode(), e.getErrorMessage());
        }
        Map<VmfMO, ErrorInfo> errorInfos = deployService.getAllErrorInfos();
        // Here only an empty map counts as success; the other deployers also accept a map with no
        // entries.
        if (CollectionUtils.isEmpty(errorInfos))
        {
            updateInterfaceFromNE(ifm2Create);
            mergeMos2DB(ifm2Create, ifm2Del);
        }
        else
        {
            Map.Entry<VmfMO, ErrorInfo> errorInfo = errorInfos.entrySet().iterator().next();
            throw new VMFException(errorInfo.getValue().getErrorCode(), errorInfo.getValue().getErrorMessage());
        }
    }
    
    /**
     * Deploys a requested interface mo; ctx must be a Context because it is cast. Two interface
     * type codes derived from the name send the mo straight to deploySerial, and a third returns
     * it unchanged. Otherwise the parent port is found through key-refs and the serial read back
     * from the device is returned.
     */
    public static Interface deployInterfaces(Interface mo, Object ctx)throws VMFException
    {
        int ifType = U2KInterfaceTypeMapping.getInterfaceTypeFromIfName(mo.getIfName());
        // The type codes are compared exactly as given; ifType comes from the interface name
        // through U2KInterfaceTypeMapping.
        if (65543 == ifType || 3841 == ifType)
        {
            return deploySerial(mo);
        }
        else if (65633 ==  ifType)
        {
            return mo;
        }
        // With no parent key-ref MO, the mo is returned as is and ctx's pending Interface changes
        // are left in place.
        VmfMO cposOrE1Mo = getCposOrE1Mo(mo);
        if (null == cposOrE1Mo)
        {
            return mo;
        }
        
        //drop the pending Interface change operations, the serial is deployed through its key-ref mo
        ((Context)ctx).getChangeRecord(Interface.class).clear();
        
        // The key used to look the serial up on the device is derived from the parent port, not
        // from mo.
        Interface serialMoIndex = InterfaceUtil.transCposOrE1ToSerial(cposOrE1Mo);
        Collection<Interface> serialMoDevs = querySerialMos(serialMoIndex);
        // An existing serial skips channel creation. If checkPWIfs reports it in use by a PW, only
        // an operation result is recorded on ctx. Otherwise the description, TdmIf key-ref, TDM
        // protocol and DB record are updated. The device serial is returned in both cases.
        if (!CollectionUtils.isEmpty(serialMoDevs))
        {
            //serial already exists, the cpos channel is not deployed
            Interface serialMoDev = serialMoDevs.iterator().next();
            
            if (!Utils.MO_OK.equals(InterfaceBusiness.checkPWIfs(serialMoDevs)))
            {
                //serial is used by a PW
                ((Context)ctx).addMoOperResult(serialMoDev, Utils.MO_PW_UESED);
            }
            else
            {
                serialMoDev.setIfDescr(mo.getIfDescr());
                
                serialKeyRefTdm(serialMoDev, mo);
                
                // The device serial is passed as both arguments, so the TdmIf used for
                // fastAlarmFlag is the one serialKeyRefTdm just attached.
                deploySerialTdm(serialMoDev,serialMoDev);
                
                InterfaceBusiness.updateSerialMo(serialMoDev, EOperationType.CREATE);
            }
            
            return serialMoDev;
        }
        
        //deploy cpos channel 
        deployCopsOrE1(cposOrE1Mo, EOperationType.CREATE);
        //query the serial again
        serialMoDevs = querySerialMos(serialMoIndex);
        // If the serial is still missing after its channel has been created, the deploy fails with
        // the serial-not-exist code.
        if (CollectionUtils.isEmpty(serialMoDevs))
        {
            throw new VMFException(ErrorCode.EML_NEIF_ERROR_SERIAL_NOT_EXIST.intValue(),
                    "serial is not exist in the device.");
        }
        // Same steps as the existing-serial path, except the FDN is computed first because this
        // serial came fresh from the device.
        Interface serialMoDev = serialMoDevs.iterator().next();
        serialMoDev.setIfDescr(mo.getIfDescr());
        serialKeyRefTdm(serialMoDev, mo);
        deploySerialTdm(serialMoDev, serialMoDev);

        //set the FDN before the serial is updated
        serialMoDev.setFdn(InterfaceBusiness.INTERFACE_FDN_PARSER.getFdn(serialMoDev));
        InterfaceBusiness.updateSerialMo(serialMoDev, EOperationType.CREATE);
        return serialMoDev;
    }
    
    /**
     * Returns the first key-ref MO of the class InterfaceUtil.getCesClass picks for mo, or null
     * for a null mo or when there are no such key-refs.
     */
    private static VmfMO getCposOrE1Mo(Interface mo)
    {
        if (null == mo)
        {
            return null;
        }
        
        List<? extends VmfMO> keyRefMos = mo.getKeyRefMos(InterfaceUtil.getCesClass(mo));
        
        if (CollectionUtils.isEmpty(keyRefMos))
        {
            return null;
        }
         return keyRefMos.iterator().next();
    }
    
    /**
     * For a serial on a device that supports IFM TDM, renames mo's first TdmIf key-ref to the
     * device serial's name and attaches mo's TdmIf list to the device serial as key-refs;
     * otherwise nothing changes.
     */
    private static void serialKeyRefTdm(Interface serialMoDev, Interface mo)
    {
        if (InterfaceUtil.isSerialIfType(serialMoDev.getIfName())  && InterfaceUtil.checkDevSupportIfmTdm(serialMoDev.getDevID()))
        {
            List<TdmIf> keyReftdmifs = mo.getKeyRefMos(TdmIf.class);
            if (null != keyReftdmifs && !keyReftdmifs.isEmpty())
            {
                TdmIf keyReftdmif = keyReftdmifs.iterator().next();
                keyReftdmif.setIfName(serialMoDev.getIfName());
            }
            
            serialMoDev.addKeyRefMos(keyReftdmifs);
        } 
    }
    
    /**
     * Configures an interface that is already a serial, or a sub-interface of one. It looks the
     * interface up on the device by device, VR and name, deploys the TDM protocol and the TdmIf
     * fastAlarmFlag, re-attaches the TdmIf key-refs and updates the DB with MODIFY. It throws if
     * the device has no such serial.
     */
    private static Interface deploySerial(Interface serialMo) throws VMFException
    {
        Interface serialMoIndex = new Interface();
        serialMoIndex.setDevID(serialMo.getDevID());
        serialMoIndex.setVrID(serialMo.getVrID());

        //the serialMo may be not the Interface mo, such as the subif
        int indexOf = serialMo.getIfName().indexOf(".");
        // indexOf > 0 means there is a dot after the first character; for example Serial1/0/0:1.5
        // yields the parent Serial1/0/0:1, which is looked up in the DB. If any matching DB record
        // runs ATM, the sub-interface is returned untouched and nothing is deployed.
        if (indexOf > 0)
        {
            serialMoIndex.setIfName(serialMo.getIfName().substring(0, indexOf));
            Collection<Interface> serialIfKeys = new ArrayList<Interface>();
            serialIfKeys.add(serialMoIndex);
            Collection<Interface> serialIfs = DaoFactory.getInstance().getDefaultVmfDao(null).queryByKey(Interface.class, serialIfKeys, true);
            //a subif of a serial running ATM is returned unchanged
            for (Interface dbIfMo : serialIfs)
            {			
                Integer ifLinkProtocol = dbIfMo.getIfLinkProtocol();
                if (null != ifLinkProtocol && Interface.IF_LINK_PROTOCOL_ENUM.ATM.equals(ifLinkProtocol))
                {
                    return serialMo;
                }
            }
        }
        
        // The key name is then reset to the full name, so a sub-interface that is not on ATM is
        // queried under its own name.
        serialMoIndex.setIfName(serialMo.getIfName());
        Collection<Interface> serialMoDevs = querySerialMos(serialMoIndex);
        if (CollectionUtils.isEmpty(serialMoDevs))
        {
            throw new VMFException(ErrorCode.EML_NEIF_ERROR_SERIAL_NOT_EXIST.intValue(),
                    "serial is not exist in the device.");
        }
        Interface serialMoDev = serialMoDevs.iterator().next();
        
        // TDM settings are deployed from serialMo's TdmIf key-refs before serialKeyRefTdm copies
        // them onto the device mo.
        deploySerialTdm(serialMoDev,serialMo);
        
        serialKeyRefTdm(serialMoDev, serialMo);
        InterfaceBusiness.updateSerialMo(serialMoDev, EOperationType.MODIFY);
        // The FDN is copied only when the device mo has none and the two names match exactly.
        if ((null == serialMoDev.getFdn()) && (serialMo.getIfName().equals(serialMoDev.getIfName())))
        {
            // reuse the FDN of the requested mo when the device mo has none
            serialMoDev.setFdn(serialMo.getFdn());
        }
        return serialMoDev;
    }
    
    /**
     * Sets the device serial's link protocol to TDM and deploys it under the IFM feature,
     * including ifDescr only when it has non-blank text. If serialMofromE2E carries a TdmIf
     * key-ref, the first one's fastAlarmFlag is also deployed under IFMTDM. Any per-MO error is
     * raised as a VMFException.
     */
    private static void deploySerialTdm(Interface serialDev, Interface serialMofromE2E) throws VMFException
    {
        IMOService deployService = new DefaultMOService();
        
        try 
        {
            NestingContext context = new NestingContext(serialDev.getDevID(), false);
            
            // This changes the caller's mo in place, so TDM stays set on it even if the deploy
            // later fails.
            serialDev.setIfLinkProtocol(Interface.IF_LINK_PROTOCOL_ENUM.TDM);
            String ifDesc = serialDev.getIfDescr();
            if (null !=ifDesc && !ifDesc.trim().isEmpty())
            {
                context.addChangeRecord(Interface.class).addModify(serialDev, Arrays.asList(new String[]{"ifLinkProtocol" ,"ifDescr"}));
            }
            else
            {
                context.addChangeRecord(Interface.class).addModify(serialDev, Collections.singletonList("ifLinkProtocol"));
            }
            
            
            context.addFeatureMoType(FeatureName.IFM, Interface.class);
            
            if (null != serialMofromE2E)
            {
                Collection<TdmIf> keyRefTdmIfs = serialMofromE2E.getKeyRefMos(TdmIf.class);
                if (null != keyRefTdmIfs && !keyRefTdmIfs.isEmpty())
                {
                    TdmIf tdmif = keyRefTdmIfs.iterator().next();
                    context.addChangeRecord(TdmIf.class).addModify(tdmif, Collections.singletonList("fastAlarmFlag"));
                    context.addFeatureMoType(FeatureName.IFMTDM, TdmIf.class);
                }
            }
            
            deployService.addDeployJob(context);
            
            deployService.deploy();
        }
        catch (VMFException e) 
        {
            LOGGER.error("deploy serial error. ", e);
            throw new VMFException(e.getErrorCode(), e.getErrorMessage());
        }
        Map<VmfMO, ErrorInfo> errorInfos = deployService.getAllErrorInfos();
        if (!CollectionUtils.isEmpty(errorInfos) && !CollectionUtils.isEmpty(errorInfos.entrySet()))
        {
            Map.Entry<VmfMO, ErrorInfo> errorInfo = errorInfos.entrySet().iterator().next();
            throw new VMFException(errorInfo.getValue().getErrorCode(), errorInfo.getValue().getErrorMessage());
        }

    }
    
    /**
     * Polls the IFM feature on the index's device, using the index's attributes as the query, and
     * returns the Interface results. A poll failure is logged and rethrown unchanged.
     */
    private static Collection<Interface> querySerialMos(Interface serialMoIndex) throws VMFException
    {
        IMOService pollService = new DefaultMOService();
        QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(serialMoIndex.getDevID());
        queryContext.addQueryAttributes(FeatureName.IFM, serialMoIndex, null);
        pollService.addQueryJob(queryContext);
        try {
            pollService.poll();
            return pollService.getQueryContext(serialMoIndex.getDevID()).getQueryResult(Interface.class);   
        }catch (VMFException e) {
            LOGGER.error("querySerialMos error. ", e);
            throw e;
        }
    }
    
    //This method is mainly to ensure DB is synced both NE after deploy is successful.
    public static void updateInterfaceFromNE(Collection<VmfMO> mos)
    {
        // A null or empty collection is a no-op.
        if (CollectionUtils.isEmpty(mos))
        {
            return;
        }
        
        IMOService pollService = new DefaultMOService();
        QuerySchemaTranslatorContext queryContext = null;
        for (VmfMO ifm : mos)
        {
            // A single query context is built for the device of the first MO and every MO is added
            // to it under its own feature name; results are read back only for that first device.
            if (null == queryContext)
            {
                queryContext = new QuerySchemaTranslatorContext(ifm.getDevID());
                pollService.addQueryJob(queryContext);
            }
            queryContext.addQueryAttributes(ifm.getFeatureName(), ifm, null);
        }
        
        try
        {
            // A failed poll is only logged; the results are still read and replace mos below.
            pollService.poll();
        }
        catch (VMFException e)
        {   //Query Interface List failed.
            LOGGER.error("InterfaceBusiness: query dev interface failed! Exception Occurs! errorCode is:{}",e.getErrorCode());
        }
        
        // Only Interface results are kept, each given its computed FDN. mos is then replaced in
        // place, so the caller's collection afterwards holds the device copies instead of the
        // originals.
        Collection<Interface> mosFromNE = pollService.getQueryContext(mos.iterator().next().getDevID()).getQueryResult(Interface.class);
        for (Interface ifm : mosFromNE)
        {
            //set fdn
            ifm.setFdn(InterfaceBusiness.INTERFACE_FDN_PARSER.getFdn(ifm));
        }
        mos.clear();
        mos.addAll(mosFromNE);
    }
    
    /**
     * Records deletions, then creations, as DB change records in one Context and merges them with
     * a single dao.merge call over the collected MO classes. It does nothing when both collections
     * are empty. A merge failure is logged and not rethrown, so callers are not informed.
     */
    public static void mergeMos2DB(Collection<VmfMO> addMos, Collection<VmfMO> delMos)
    {
        if (CollectionUtils.isEmpty(addMos) && CollectionUtils.isEmpty(delMos))
        {
            return;
        }
        
        Context context = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(context);
        List<Class<? extends VmfMO>> clazzs = new ArrayList<Class<? extends VmfMO>>();
        if (!CollectionUtils.isEmpty(delMos))
        {
            for(VmfMO vmfMO : delMos) 
            {
                // Each MO's runtime class keys its own change record, so Interface and TdmIf
                // deletions land in separate records.
                @SuppressWarnings("unchecked")
                Class<VmfMO> clzz = (Class<VmfMO>) vmfMO.getClass();
                clazzs.add(clzz);
                IMOChangeRecord<VmfMO> record = context.addDBChangeRecord(clzz);
                record.addDelete(vmfMO);
            }
        }
        if (!CollectionUtils.isEmpty(addMos))
        {
            for(VmfMO vmfMOAdd : addMos) 
            {
                @SuppressWarnings("unchecked")
                Class<VmfMO> clzz = (Class<VmfMO>) vmfMOAdd.getClass();
                clazzs.add(clzz);
                IMOChangeRecord<VmfMO> record = context.addDBChangeRecord(clzz);
                record.addCreate(vmfMOAdd);
            }
        }
        try 
        {
            dao.merge(true, clazzs.toArray(new Class[0]));
        } 
        catch (VMFException e) 
        {
            LOGGER.error("InterfaceBusiness: dao.merge {} to DB fail. {}", clazzs.toString(), e.getLocalizedMessage());
        }
    }
}
