/*
 * Holds shared ARP helpers that queue MO changes into a transaction Context and then flush them.
 * addMo2Context picks, for each operation type, whether a change goes to the device change record
 * or only to the database record, and whether the deploy status is flipped. It then links the MO
 * to a main MO. Other helpers convert MAC formats and save ArpInterface proxy flags through the
 * DAO, deploying them to the device where needed. They also check per device whether ARP is
 * supported, using a Spring bean found through Activator, and decide whether an interface name can
 * be deleted on the device. Changes only take effect when the DAO or device merge is called on the
 * Context.
 */
package com.huawei.vmf.adapter.arp.common;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.vmf.adapter.arp.Activator;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.global.U2KInterfaceTypeMapping;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.device.DeviceAccessorFactory;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.syncdata.ISyncFeatureInfoMgr;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.arp.model.ArpInterface;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.common.mediation.AdapterInfo;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The utility class of arp.
 */
public final class Utility 
{
    /**
     * Instance methods are reached through this singleton; the static helpers are called directly
     * on the class.
     */
    public static final Utility INSTANCE = new Utility();
    
    public static final int MO_ARP_ARLEAY_EXIST = 1107498873;
    public static final int TE_ERR_NE_NOTSUPPORT_FUNC = 1090646028;
    
    /**
     * The two mask values sit on different bits, so they can be combined, for example 1 | 2 = 3
     * for both add and delete.
     */
    public static final int SAP_ADD_MASK = 1;
    public static final int SAP_DEL_MASK = 2;

    private static final Logger LOGGER = LoggerFactory.getLogger(Utility.class);

    /**
     * Used with MAC_THREE_SEGMENT as substring bounds in format3MacTo6Mac: characters [0,2) and
     * [2,4) of each group.
     */
    private static final int MAC_SIX_SEGMENT = 2;

    private static final int MAC_THREE_SEGMENT = 4;

    /**
     * The private constructor.
     */
    private Utility()
    {

    }

    /**
     * add Mo to context
     * 
     * @param cxt
     *            | context|
     * @param operType
     *            | operation type|
     * @param clazz
     *            | specified mo class|
     * @param mo
     *            | mo|
     * @param mainMo
     *            | main mo vmo|
     * @param <T> the template class
     */
    public <T extends VmfMO> void addMo2Context(Context cxt, EOperationType operType, Class<T> clazz, T mo,
            VmfMO mainMo)
    {
        switch (operType)
        {
            // CREATE and PREDEPLOY both queue a create in the device change record; no deploy
            // status is touched.
            case CREATE:
            case PREDEPLOY:
                cxt.addChangeRecord(clazz).addCreate(mo);
                break;
            case DEPLOY:
                if (mo instanceof DeployableMO)
                {
                	// A deployable MO that already has status 1 is skipped entirely. Because break
                	// only leaves the switch, the key-reference step at the end still runs.
                	if (Integer.valueOf(1).equals(((DeployableMO) mo).getDeployStatus())){
                		break;
                	}
                    ((DeployableMO) mo).setDeployStatus(1);
                    // The database record stores the status change as new value 1, old value 0,
                    // and the device create follows below.
                    cxt.addDBChangeRecord(clazz).addModify(mo,
                            new PropertyChangeItem("deployStatus", Integer.valueOf(1),
                                    Integer.valueOf(0)));
                }
                cxt.addChangeRecord(clazz).addCreate(mo);
                break;
            case UNDEPLOY:
                if (mo instanceof DeployableMO)
                {
                    // Only MOs currently at status 1 are undeployed; any other status leaves the
                    // switch without queuing a delete.
                    if (!((DeployableMO) mo).getDeployStatus().equals(1))
                    {
                        break;
                    }
                    ((DeployableMO) mo).setDeployStatus(0);
                    cxt.addDBChangeRecord(clazz)
                            .addModify(mo,
                                    new PropertyChangeItem("deployStatus", Integer.valueOf(0),
                                            Integer.valueOf(1)));
                }
                // The undeploy delete goes to the device or only to the database depending on
                // addArpDelChangeRecord's interface-name check.
                addArpDelChangeRecord(clazz, mo, cxt);
                break;
            case DELETE:
                addArpDelChangeRecord(clazz, mo, cxt);
                break;
            // GET queues no change but still falls through to the key-reference step.
            case GET:
                break;
            default:
                // Unknown operation types return here, so no key reference is added to the main
                // MO.
                LOGGER.error("unsupported oper-type: {} ", operType.name());
                return;
        }
        // Reached after every handled case, including the skipped deploy and undeploy branches.
        addKeyRef2MainMo(mainMo, mo, operType, cxt);
    }

    /**
     * covert 6 bytes mac to 3 bytes.
     * 
     * @param str6Mac
     *            | six-bytes-mac|
     * @return -three bytes mac.
     */
    public String formate6MacTo3Mac(String str6Mac)
    {
        // Single-character groups get a leading zero, and groups are joined in pairs. For example
        // "0-11-22-33-44-55" becomes "0011-2233-4455": dashes are added only after odd indexes 1
        // and 3, never after the last group.
        String[] strArry = str6Mac.split("-");
        StringBuffer strbuffer = new StringBuffer();
        int n = strArry.length;
        for (int m = 0; m < n; m++)
        {
            if (1 == strArry[m].length())
            {
                strbuffer.append('0');
            }
            strbuffer.append(strArry[m]);
            if (m != n - 1 && m % 2 != 0)
            {
                strbuffer.append('-');
            }
        }

        return strbuffer.toString();
    }

    /**
     * covert 3 bytes mac to 6 bytes.
     * 
     * @param str3Mac
     *            | three-bytes-mac|
     * @return six bytes mac.
     */
    public String format3MacTo6Mac(String str3Mac)
    {
        // Null or empty input is returned unchanged.
        if (str3Mac == null || str3Mac.isEmpty())
        {
            return str3Mac;
        }
        String[] strArry = str3Mac.toUpperCase(Locale.ENGLISH).split("-");
        StringBuilder strbuffer = new StringBuilder();
        int size = strArry.length;
        // Each group must have at least four characters or append throws; anything past the fourth
        // is dropped. For example "00e0-fc12-3456" becomes "00-E0-FC-12-34-56".
        for (int j = 0; j < size; j++)
        {
            strbuffer.append(strArry[j], 0, MAC_SIX_SEGMENT);
            strbuffer.append('-');
            strbuffer.append(strArry[j], MAC_SIX_SEGMENT, MAC_THREE_SEGMENT);
            if (j != size - 1)
            {
                strbuffer.append('-');
            }
        }
        return strbuffer.toString();
    }

    /**
     * modify ArpAgent Mo.
     * 
     * @param mo
     *            | ArpInterface |
     * @param newValue
     *            | true or false |
     * @param oldValue
     *            | true or false |
     * @throws VMFException
     *             | local exception |
     */
    public void modifyArpAgentMo(ArpInterface mo, boolean newValue, boolean oldValue) throws VMFException
    {

        Context cxt = new Context(false);
        IMOChangeRecord<ArpInterface> rcd = cxt.addChangeRecord(ArpInterface.class);
        IMOChangeRecord<ArpInterface> dbRcd = cxt.addDBChangeRecord(ArpInterface.class);

        // The device record always carries the interProxyEnable change; the database record below
        // is a modify or a create depending on whether the row exists.
        rcd.addModify(mo, new PropertyChangeItem("interProxyEnable", newValue, oldValue));
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(cxt);
        if (!dao.exists(ArpInterface.class, Arrays.asList(mo)).isEmpty())
        {
            dbRcd.addModify(mo, new PropertyChangeItem("interProxyEnable", newValue, oldValue));
        }
        else
        {
            dbRcd.addCreate(mo);
        }

        Map<FeatureName, Collection<Class<? extends VmfMO>>> features = new HashMap<>();
        features.put(mo.getFeatureName(), Arrays.asList( (Class<? extends VmfMO>) ArpInterface.class));
        // Deploys only ArpInterface for the MO's feature. If this throws, the database merge below
        // is never reached.
        DeviceAccessorFactory.getDefaultNetconfDeployer(mo.getDevID(), cxt).merge(features);
        dao.merge(ArpInterface.class, true);      
    }

    /**
     * modify ArpAgent Mo into db
     * 
     * @param mos
     *            | collection of ArpInterface|
     * @throws VMFException
     *             | local exception |
     */
    public void modifyArpAgentMoToDb(Collection<ArpInterface> mos) throws VMFException
    {
        // Null or empty input returns before any Context or DAO is created.
        if (CollectionUtils.isEmpty(mos))
        {
            return;
        }
        Context cxt = new Context();
        IMOChangeRecord<ArpInterface> dbRcd = cxt.addDBChangeRecord(ArpInterface.class);

        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(cxt);

        for (ArpInterface mo : mos)
        {
            Collection<ArpInterface> dbRecodes = dao.exists(ArpInterface.class, Arrays.asList(mo));
            if (!dbRecodes.isEmpty())
            {
                ArpInterface existRecd = dbRecodes.iterator().next();
                // Only flags that are set on the incoming MO are recorded; the old value is taken
                // from the stored row. An existing MO with both flags null queues nothing.
                if (null != mo.getInterProxyEnable())
                {
                    dbRcd.addModify(mo, new PropertyChangeItem("interProxyEnable", mo.getInterProxyEnable(), existRecd
                            .getInterProxyEnable()));
                }
                if (null != mo.getRouteProxyEnable())
                {
                    dbRcd.addModify(mo, new PropertyChangeItem("routeProxyEnable", mo.getRouteProxyEnable(), existRecd
                            .getRouteProxyEnable()));
                }
            }
            else
            {
                dbRcd.addCreate(mo);
            }
        }
        // A single merge at the end saves all the modifies and creates queued in the loop.
        dao.merge(ArpInterface.class, true);
        
    }

    /**
     * Deletes arp table entry Before create.
     * 
     * @param mo
     *            | the mo arp table entry|
     * @param operType
     *            | EOperationType |
     * @throws VMFException
     *             | local exception |
     * @param <T> the template class
     */
    public static <T extends VmfMO> void deleteBeforeCreate(T mo,
            EOperationType operType) 
                    throws VMFException
    {
        // Null MOs and any operation other than CREATE do nothing.
        if(mo == null)
        {
            return;
        }
        if (EOperationType.CREATE.equals(operType))
        {
            // Uses its own context and merges immediately, so the database delete is done before
            // the caller's create is processed.
            Context delContext = new Context(false);
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(delContext);
            IMOChangeRecord<VmfMO> chr = delContext.addDBChangeRecord((Class<VmfMO>) mo.getClass());
            chr.addDelete(mo);
            dao.merge(mo.getClass(), true);
        }

    }

    /**
     * Check the device whether support arp secu. 
     * @param iDevID The NE ID.
     * @return true/false
     */
    public static boolean checkDevSupportArpSecu(final int iDevID)
    {
        try
        {
            // Looks up the feature-info bean by name on every call; a VMFException is logged and
            // treated as unsupported.
            ISyncFeatureInfoMgr syncFeatureInfoMgr = Activator.getService("syncFeatureInfoMgrBean");
            Set<FeatureName> supportFeatures = syncFeatureInfoMgr.getSupportFeatures(new AdapterInfo(iDevID));
            return supportFeatures.contains(FeatureName.ARP);
        }
        catch(final VMFException e)
        {
            LOGGER.error("getSupportFeatures error, className={}, method=checkDevSupportArpSecu, iDevID={}", Utility.class, iDevID);
            return false;
        }
    } 
    
    /**
     * Batch check the devices whether support arp secu.
     * @param iDevIDs The set of devices.
     * @return the mapping from devId to bool in returned object.
     */
    public static Map<Integer, Boolean> batchCheckDevSupportArpSecu(final Set<Integer> iDevIDs)
    {
        Map<Integer, Boolean> checkResults = new HashMap<Integer, Boolean>();        
        // Null or empty input gives an empty map; otherwise each device ID maps to its own
        // separate support lookup.
        if ((iDevIDs == null) || iDevIDs.isEmpty())
        {
            return checkResults;
        }
        
        iDevIDs.forEach(devID -> {
            checkResults.put(devID, checkDevSupportArpSecu(devID));
        });
        
        return checkResults;
    }
    
	/**
	 * Checks whether the interface can be deleted on the device.
	 * @param ifName the interface name
	 * @return true/false
	 */
	public static boolean isSupportDelDev(final String ifName)
	{
	    if (ifName == null)
	    {
	        return false;
	    }
	    
	    // Any name containing a dot returns false before its type is looked up.
	    if (ifName.contains("."))
	    {
	        return false;
	    }
	    	    
	    Integer iType = U2KInterfaceTypeMapping.getInterfaceTypeFromIfName(ifName);
	    
	    // These three interface types return true before the logical-interface rule is checked.
	    if (AsnUtil.intValue(iType) == 65539
	            || AsnUtil.intValue(iType) == 65634
	            || AsnUtil.intValue(iType) == 65544 )
	    {
	        return true;
	    }
	    
	    // check whether logical interface can't delete by user
	    if (U2KInterfaceTypeMapping.getLogicalInterfaceType().contains(iType)
	            && !U2KInterfaceTypeMapping.getUndeleteableLogicIf().contains(iType))
	    {
	        return false;
	    }
	    
	    return true;
	}
	
	public QAsnSingleReturn encodeOperResut(Integer errorCode, String errorMessage)
	{
        // Always builds a failure result; the message is converted to bytes by
        // StringUtil.globalByte.
        QAsnSingleReturn result = new QAsnSingleReturn();
        result.isSuccess = false;
        result.retCode = errorCode;
        result.reason = StringUtil.globalByte(errorMessage);
        return result;
    }

	/**
	 *Gets ArpInterface map from imported arpInterface collection
	 * @param arpInterfaces input ArpInterface collection
	 * @return the map of ArpInterface
	 */
	public Map<Interface, ArpInterface> getArpInterfaceMap(Collection<ArpInterface> arpInterfaces) {
		Map<Interface, ArpInterface> arpInterfaceMap = new HashMap<>();
		for(ArpInterface arp:arpInterfaces) {
			// Keys hold only devID, vrID and ifName. If two keys are equal under Interface's
			// equals, the later ArpInterface replaces the earlier one.
			Interface ifm = new Interface();
			ifm.setDevID(arp.getDevID());
			ifm.setVrID(arp.getVrID());
			ifm.setIfName(arp.getIfName());
			arpInterfaceMap.put(ifm, arp);
		}
		return arpInterfaceMap; 
	}
	
    private <T extends VmfMO> void addArpDelChangeRecord(Class<T> clazz, T mo, Context cxt) {
        // ArpInterface deletes reach the device only when isSupportDelDev accepts the interface
        // name; every other MO type, and rejected names, are deleted from the database only.
        if (mo instanceof ArpInterface) {
            ArpInterface arpIfm = (ArpInterface) mo;
            if (isSupportDelDev(arpIfm.getIfName())) {
                cxt.addChangeRecord(clazz).addDelete(mo);
            } else {
                cxt.addDBChangeRecord(clazz).addDelete(mo);
            }
        } else {
            cxt.addDBChangeRecord(clazz).addDelete(mo);
        }
    }

    private void addKeyRef2MainMo(VmfMO mainMo, VmfMO mo, EOperationType operType, Context cxt) {
        // Without a main MO or a context, no reference is added.
        if (mainMo == null || cxt == null) {
            return;
        }
        mainMo.addKeyRefMo(mo);
        IMOChangeRecord<VmfMO> rcd = cxt.addChangeRecord((Class<VmfMO>) mainMo.getClass());
        switch (operType) {
        case DEPLOY:
            // The main MO gets a modify naming the child's class only when it is not already
            // created, or already modified for that class, in this record. This keeps repeated
            // calls from stacking duplicate entries; UNDEPLOY checks for deletion instead of
            // creation.
            if (!rcd.isCreated(mainMo) && !rcd.isModified(mainMo, mo.getClass().getName())) {
                rcd.addModify(mainMo, Arrays.asList(mo.getClass().getName()));
            }
            break;
        case UNDEPLOY:
            if (!rcd.isDeleted(mainMo) && !rcd.isModified(mainMo, mo.getClass().getName())) {
                rcd.addModify(mainMo, Arrays.asList(mo.getClass().getName()));
            }
            break;
        default:
            break;
        }
    }
}
