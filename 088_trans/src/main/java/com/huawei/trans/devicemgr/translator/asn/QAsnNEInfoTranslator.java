/*
 * Converts between the device model DevSysInfo and the ASN record QAsnNEInfo in both directions.
 * Decoding copies the name, memo, owner and user label from the record onto the cached device for
 * the record's neID, and logs each change in the transaction's change record. Encoding fills the
 * record through one helper per field. Most helpers write only when no template is supplied or
 * when the template's matching field is non-null, so a template chooses which optional fields come
 * back. The last helper builds the extended name/value list from the device, its NE object, its
 * project objects and its communication parameters.
 */
package com.huawei.trans.devicemgr.translator.asn;

import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.string.StringUtil;
import com.huawei.network.qasn.m_q_common.QAsnNEIDList;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnNEInfo;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnNEInfoTemplate;
import com.huawei.nglct.bscfg.equipment.TEEquipmentDescription;
import com.huawei.nglct.bscfg.equipment.TEEquipmentRecord;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.common.devicecache.TEDeviceCache;
import com.huawei.trans.devadp.util.TEDaoUtility;
import com.huawei.trans.devicemgr.TEServiceCenter;
import com.huawei.trans.devicemgr.common.TEV8CommunicateArg;
import com.huawei.trans.devicemgr.common.TEV8CommunicateArgMgr;
import com.huawei.trans.devicemgr.service.TEServiceFactory;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevGlobalPara;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.inventory.projectobj.model.ProjectObj;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The ASN side is QAsnNEInfo and the model side is DevSysInfo; getAsnClass and getMoClass report
 * these two types to the framework.
 */
public class QAsnNEInfoTranslator extends AbstractAsnTranslator<QAsnNEInfo, DevSysInfo> {
	private final Logger logger = LoggerFactory.getLogger(QAsnNEInfoTranslator.class);
    /**
     * Created with the translator and returned as is by getNmContext; no method here replaces or
     * changes it.
     */
    private final Context context = new Context();
    private DevSysInfo nmUpdateData;
    /**
     * Used as a plain zero: for the emsID, the default oneID, preconfig, and the error code given
     * to a matched maintenance status.
     */
    public static final int SUCCESS = 0;

    private static final String MAINTANCE_STATUS = "16";

	/**
	 * Writes to the device held in TEDeviceCache under asn.neID, not to the mo argument, so the
	 * cached entry itself changes. The name is copied every time. Memo, owner and userLabel are
	 * copied only when present, so an absent field leaves the cached value as it was. Byte arrays
	 * become strings through new String, which uses the platform default charset.
	 */
	@Override
    public void decode(QAsnNEInfo asn, DevSysInfo mo,
            IAsnTranslationContext context) throws VMFException {
        IMOChangeRecord<DevSysInfo> recorder = context
                .getTransactionContext().addChangeRecord(DevSysInfo.class);
        DevSysInfo updateData = TEDeviceCache.getInstance().getDevice(asn.neID);

        updateData.setDevName(new String(asn.name));
        addChangeRecord("devName", asn.name, recorder, updateData);

        if (null != asn.memo) {
            updateData.setMemo(new String(asn.memo));
            addChangeRecord("memo", asn.memo, recorder, updateData);
        }

        if (null != asn.owner) {
            updateData.setOwner(new String(asn.owner));
            addChangeRecord("owner", asn.owner, recorder, updateData);
        }

        if (null != asn.userLabel) {
            updateData.setUserLabel(new String(asn.userLabel));
            addChangeRecord("userLabel", asn.userLabel, recorder, updateData);
        }

    }

    /**
     * Records a modify of mo whose property item holds the raw ASN bytes, not the decoded string,
     * as the new value and null as the old value.
     */
    private void addChangeRecord(String attrName, byte[] attrValue,
            IMOChangeRecord<DevSysInfo> recorder, DevSysInfo mo) {

        recorder.addModify(mo, new PropertyChangeItem(attrName, attrValue, null));
    }

    public DevSysInfo getNmUpdateData() {

        return nmUpdateData;
    }

    public Context getNmContext() {

        return context;
    }

    public Class<QAsnNEInfo> getAsnClass() {

        return QAsnNEInfo.class;
    }

    public Class<DevSysInfo> getMoClass() {

        return DevSysInfo.class;
    }

    /**
     * Returns without writing anything when either argument is null. Each helper writes only its
     * own fields of asn, and none reads a field another helper wrote, so each field's result does
     * not depend on its place in this sequence.
     */
    @Override
    public void encode(DevSysInfo mo, QAsnNEInfo asn,
            IAsnTranslationContext context) throws VMFException {
        if ((null == asn) || (null == mo)) {
            return;
        }

        DevSysInfo devInfo = mo;
        QAsnNEInfo asnObj = asn;

        encodeEmsID(asnObj, devInfo, context);
        encodeOneID(asnObj, devInfo, context);
        encodeNeID(asnObj, devInfo, context);
        encodePhyID(asnObj, devInfo, context);
        encodeShelfTypeAndDomainList(asnObj, devInfo, context);
        encodeNeType(asnObj, devInfo, context);
        encodeName(asnObj, devInfo, context);
        encodeVersion(asnObj, devInfo, context);
        encodePreconfig(asnObj, devInfo, context);
        encodeConfigState(asnObj, devInfo, context);
        encodeMemo(asnObj, devInfo, context);
        encodeLocation(asnObj, devInfo, context);
        encodeVendor(asnObj, devInfo, context);
        encodeAddress(asnObj, devInfo, context);
        encodeUserLabel(asnObj, devInfo, context);
        encodeOwner(asnObj, devInfo, context);
        encodeExAttrib(asnObj, devInfo, context);

    }

    /**
     * Template gate shared by the optional fields: with no context or no template the field is
     * always written; with a template it is written only if the template's address is non-null,
     * and otherwise it keeps whatever value it had.
     */
    private void encodeAddress(QAsnNEInfo asnObj, DevSysInfo devInfo,
            IAsnTranslationContext context) {
        if ((null == context) || (null == context.getTemplate())
                || (null != ((QAsnNEInfoTemplate) context.getTemplate()).address)) {
            asnObj.address = getBytes(devInfo.getDevIP());
        }
    }

    /**
     * Sets the fixed value 2 whenever the gate allows; the device is not consulted.
     */
    private void encodeConfigState(QAsnNEInfo asnObj, DevSysInfo devInfo,
            IAsnTranslationContext context) {
        if ((null == context) || (null == context.getTemplate())
                || (null != ((QAsnNEInfoTemplate) context.getTemplate()).configState)) {
            asnObj.configState = 2;
        }
    }

    /**
     * emsID is set to 0 unconditionally, with no template check.
     */
    private void encodeEmsID(QAsnNEInfo asnObj, DevSysInfo devInfo,
            IAsnTranslationContext context) {
        asnObj.emsID = SUCCESS;
    }

    /**
     * Location, owner, user label, vendor and version follow the same gate, each copying the
     * matching device string.
     */
    private void encodeLocation(QAsnNEInfo asnObj, DevSysInfo devInfo,
            IAsnTranslationContext context) {
        if ((null == context) || (null == context.getTemplate())
                || (null != ((QAsnNEInfoTemplate) context.getTemplate()).location)) {
            asnObj.location = getBytes(devInfo.getDevLocation());
        }
    }

    /**
     * The memo comes from the global parameter row looked up by device ID, not from DevSysInfo.
     * When that row or its memo is missing, the field stays as it was.
     */
    private void encodeMemo(QAsnNEInfo asnObj, DevSysInfo devInfo,
            IAsnTranslationContext context) {
        if ((null == context) || (null == context.getTemplate())
                || (null != ((QAsnNEInfoTemplate) context.getTemplate()).memo)) {
            DevGlobalPara mo = TEDaoUtility.doGetDevGlobalParaByNeid(devInfo.getDevID());
            if (mo != null && mo.getDevMemo() != null) {
                asnObj.memo = getBytes(mo.getDevMemo());
            }
        }
    }

    /**
     * The gate is reversed here so that name is never left null. With a template whose name is
     * null, name becomes an empty array; in every other case it holds the device name.
     */
    private void encodeName(QAsnNEInfo asnObj, DevSysInfo devInfo,
            IAsnTranslationContext context) {
        if ((null != context) && (null != context.getTemplate())
                && (null == ((QAsnNEInfoTemplate) context.getTemplate()).name)) {
            asnObj.name = new byte[0];
        } else {
            asnObj.name = getBytes(devInfo.getDevName());
        }
    }

    /**
     * Copied with no template check, as are neType, oneID and phyID. neType and phyID keep their
     * previous values when the device value is null.
     */
    private void encodeNeID(QAsnNEInfo asnObj, DevSysInfo devInfo,
            IAsnTranslationContext context) {
        asnObj.neID = devInfo.getDevID();
    }

    private void encodeNeType(QAsnNEInfo asnObj, DevSysInfo devInfo,
            IAsnTranslationContext context) {
        if ((null != asnObj) && (null != devInfo)
                && (null != devInfo.getDevTypeID())) {
            asnObj.neType = devInfo.getDevTypeID();
        }

    }

    /**
     * Looks the one ID up through the MO service; a null device ID gives 0.
     */
    private void encodeOneID(QAsnNEInfo asnObj, DevSysInfo devInfo,
            IAsnTranslationContext context) {
        Integer devid = devInfo.getDevID();
        asnObj.oneID = (null != devid ? TEServiceFactory.getTEMOService().getOneID(devid) : SUCCESS);
    }

    private void encodeOwner(QAsnNEInfo asnObj, DevSysInfo devInfo,
            IAsnTranslationContext context) {
        if ((null == context) || (null == context.getTemplate())
                || (null != ((QAsnNEInfoTemplate) context.getTemplate()).owner)) {
            asnObj.owner = getBytes(devInfo.getOwner());
        }
    }

    private void encodePhyID(QAsnNEInfo asnObj, DevSysInfo devInfo,
            IAsnTranslationContext context) {
        if (null != devInfo.getDevPhyID()) {
            asnObj.phyID = devInfo.getDevPhyID();
        }
    }

    /**
     * preconfig is set to 0 whenever the gate allows.
     */
    private void encodePreconfig(QAsnNEInfo asnObj, DevSysInfo devInfo,
            IAsnTranslationContext context) {
        if ((null == context) || (null == context.getTemplate())
                || (null != ((QAsnNEInfoTemplate) context.getTemplate()).preconfig)) {
            asnObj.preconfig = SUCCESS;
        }
    }

    /**
     * Fills shelfType and domainList from the equipment description record for the device type. A
     * null type returns with both untouched. A type with no record gives shelf type 16 and no
     * domains. Domains are appended to any existing list, and the list is created only when at
     * least one domain is added, so an empty domain list leaves the field null.
     */
    private void encodeShelfTypeAndDomainList(QAsnNEInfo asnObj, DevSysInfo devInfo,
            IAsnTranslationContext context) {
        if (devInfo == null || devInfo.getDevTypeID() == null) {
            return;
        }

        int neType = devInfo.getDevTypeID();
        TEEquipmentRecord record = TEEquipmentDescription.getInstance().getNERecord(neType);
        if (record != null) {
            asnObj.shelfType = record.getM_DefaultShelf();
            if (record.getM_DomainList() != null) {
                int size = record.getM_DomainList().size();
                for (int i = 0; i < size; i++) {
                    if (asnObj.domainList == null) {
                        asnObj.domainList = new QAsnTinyIntList();
                    }

                    asnObj.domainList.add(record.getM_DomainList().get(i));
                }
            }
        } else {
            asnObj.shelfType = 16;
        }
    }

    private void encodeUserLabel(QAsnNEInfo asnObj, DevSysInfo devInfo,
            IAsnTranslationContext context) {
        if ((null == context) || (null == context.getTemplate())
                || (null != ((QAsnNEInfoTemplate) context.getTemplate()).userLabel)) {
            asnObj.userLabel = getBytes(devInfo.getUserLabel());
        }
    }

    private void encodeVendor(QAsnNEInfo asnObj, DevSysInfo devInfo,
            IAsnTranslationContext context) {
        if ((null == context) || (null == context.getTemplate())
                || (null != ((QAsnNEInfoTemplate) context.getTemplate()).vendor)) {
            asnObj.vendor = getBytes(devInfo.getVendor());
        }

    }

    /**
     * The product version also appears as the NeHardVer extended attribute.
     */
    private void encodeVersion(QAsnNEInfo asnObj, DevSysInfo devInfo,
            IAsnTranslationContext context) {
        if ((null == context) || (null == context.getTemplate())
                || (null != ((QAsnNEInfoTemplate) context.getTemplate()).version)) {
            asnObj.version = getBytes(devInfo.getDevProductVersion());
        }
    }

    /**
     * Appends name/value pairs to exAttribList, creating the list if absent, in this order:
     * DeviceType, CreateUser, BuildTime, Maintainstatus, asonEnabledFlag, EnableIntelligence,
     * CodeSetType, NeHardVer, PatchVer, VRCBVer, CommunicationGatewayIPAddress,
     * CommunicationIPMask, CommunicationIPAddress. BuildTime, CodeSetType, NeHardVer, VRCBVer, the
     * two gateway entries and CommunicationIPAddress depend on conditions; the rest are always
     * added.
     */
    private void encodeExAttrib(QAsnNEInfo asnObj, DevSysInfo devInfo,
            IAsnTranslationContext context) {

    	if (asnObj.exAttribList == null) {
    		asnObj.exAttribList = new QAsnNVSList();
    	}
    	
        QAsnNameAndValueString totalSeverity = new QAsnNameAndValueString();
        totalSeverity.name = getBytes("DeviceType");
        totalSeverity.value = getBytes(devInfo.getDevProductName());
        asnObj.exAttribList.add(totalSeverity);
        
        QAsnNameAndValueString owner = new QAsnNameAndValueString();
        owner.name = getBytes("CreateUser");
        owner.value = getBytes(devInfo.getOwner());
        asnObj.exAttribList.add(owner);
        
        QAsnNameAndValueString devGroupID = new QAsnNameAndValueString();
        
        devGroupID.name = getBytes("BuildTime");
        // The creation time's calendar fields are copied into a UTC calendar, so its wall-clock
        // reading is taken as UTC. Fields reading 1970-01-01 00:01:40 give 100000 ms, sent as 100
        // seconds. The division also drops the current milliseconds, which this set call leaves in
        // place.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        if (devInfo.getCreateTime() !=null) {
            calendar.set(devInfo.getCreateTime().get(Calendar.YEAR), devInfo.getCreateTime().get(Calendar.MONTH), devInfo.getCreateTime().get(Calendar.DAY_OF_MONTH), devInfo.getCreateTime().get(Calendar.HOUR_OF_DAY), devInfo.getCreateTime().get(Calendar.MINUTE), devInfo.getCreateTime().get(Calendar.SECOND));
        	devGroupID.value = getBytes(Long.valueOf(calendar.getTimeInMillis() / 1000));
        	asnObj.exAttribList.add(devGroupID);  
        } else {
        	// Without a creation time no BuildTime entry is added.
        	logger.error("ne create time is null for neid=" + devInfo.getDevID());       	
        }

        // The NE object may be null. Each later use is guarded, so without it the maintenance
        // status, ason flag and patch version fall back to defaults and the gateway and mask
        // entries are skipped.
        TETransNE NeTemp = TEServiceFactory.getTENEListIF().getNE(devInfo.getDevID());
        Result<String> maintStatus = null;       
           
        if (null != NeTemp) {
        	
            // Project objects of this NE are scanned for one whose FDN, after removing any leading
            // ONE segment up to the first comma, occurs as a substring of "NE=<id>". For device 5,
            // "ONE=1,NE=5" becomes "NE=5" and matches; the first match supplies the status.
            String nbiNeFdn = "NE=" + devInfo.getDevID();
            List<Integer> moIndexs = new ArrayList<Integer>();
            moIndexs.add(devInfo.getDevID());
            Collection<ProjectObj> mos = queryMoInfosByNeId(moIndexs);
            for (ProjectObj proj : mos ) {
                // Objects without an FDN cannot match and are skipped.
                if (proj.getObjIndexFdn() == null) {
                    continue;
                }
                String dbFDN = proj.getObjIndexFdn();
                if (dbFDN.startsWith("ONE")) {
                    dbFDN = dbFDN.substring(dbFDN.indexOf(",") + 1);
                }
                
                if (nbiNeFdn.contains(dbFDN)) {                  
                	// The error code is set to SUCCESS so the check below accepts the found
                	// status.
                	maintStatus = new Result<String>();
                	maintStatus.setErrcode(SUCCESS);
                	maintStatus.setResultObj(proj.getMaStatus().toString());
                    break;
                }
            }
        } else {
        	logger.error("encodeExAttrib NeTemp is null for neid=" + devInfo.getDevID());
        }
        QAsnNameAndValueString isMaintainstatus = new QAsnNameAndValueString();
        
        isMaintainstatus.name = getBytes("Maintainstatus");
        // Without a matching project object the status sent is "0".
        if (maintStatus != null && maintStatus.getErrcode() == SUCCESS) {
        	isMaintainstatus.value = getBytes(maintStatus.getResultObj());
        } else {
        	isMaintainstatus.value = getBytes("0");
        }
        
        asnObj.exAttribList.add(isMaintainstatus);
        Result<String> asonEnableFlag = null;
        if (null != NeTemp) {
        	asonEnableFlag = NeTemp.getDynamicAttr("asonEnabledFlag");
        }
        
        QAsnNameAndValueString asonFeatureNBI = new QAsnNameAndValueString();
        asonFeatureNBI.name = getBytes("EnableIntelligence");
        //asonEnabledFlag
        QAsnNameAndValueString asonFeature = new QAsnNameAndValueString();
        asonFeature.name = getBytes("asonEnabledFlag");
        
        // Both entries carry the same value: the asonEnabledFlag dynamic attribute when it has a
        // result, else "0".
        if(asonEnableFlag != null && asonEnableFlag.getResultObj() != null) {
        	
        	asonFeature.value = getBytes(asonEnableFlag.getResultObj());
        	asonFeatureNBI.value = getBytes(asonEnableFlag.getResultObj());
        } else {
        	
        	asonFeature.value = getBytes("0");
            asonFeatureNBI.value = getBytes("0");
        }
        asnObj.exAttribList.add(asonFeature);
        asnObj.exAttribList.add(asonFeatureNBI);
        // Charset names map case-insensitively: GBK to 2, ISO-8859-1 to 3, UTF-8 to 4, and any
        // other non-null name to 1. No entry is added when the charset is null.
        if (devInfo.getCharset() !=null) {

            QAsnNameAndValueString mptpList = new QAsnNameAndValueString();
            mptpList.name = getBytes("CodeSetType");

            mptpList.value = getBytes("1");
            if (devInfo.getCharset().equalsIgnoreCase("GBK")) {
                mptpList.value = getBytes("2");
            } else if (devInfo.getCharset().equalsIgnoreCase("ISO-8859-1")) {
                mptpList.value = getBytes("3");
            } else if (devInfo.getCharset().equalsIgnoreCase("UTF-8")) {
                mptpList.value = getBytes("4");
            }

            asnObj.exAttribList.add(mptpList);       	
        }
        if (devInfo.getDevProductVersion() != null) {
        	QAsnNameAndValueString neHardVer = new QAsnNameAndValueString();
        	neHardVer.name = getBytes("NeHardVer");
        	neHardVer.value = getBytes(devInfo.getDevProductVersion());
        	asnObj.exAttribList.add(neHardVer);
        }

         // 从dynamic attribute里面获取patch_version信息
        String patchVersion = "";
        Result<String> res = null;
        if (null != NeTemp) {
        	res = NeTemp.getDynamicAttr("devPatchVersion");
        }
    	 
    	// PatchVer is always added. Its value is the devPatchVersion dynamic attribute if that
    	// lookup succeeded with a value, else the device's own patch version unless it is "--",
    	// else an empty string.
    	if (null != res && res.isSucess() && (null != res.getResultObj())) {
         	 patchVersion = res.getResultObj();
        } else {
            if (devInfo.getDevPatchVersion() != null && !devInfo.getDevPatchVersion().equals("--")) {
         	    patchVersion = devInfo.getDevPatchVersion();
            } 
        }
    	QAsnNameAndValueString PatchVer = new QAsnNameAndValueString();
 		PatchVer.name = getBytes("PatchVer");
 		PatchVer.value = getBytes(patchVersion);
         asnObj.exAttribList.add(PatchVer);      
        
         // VRCBVer uses the real product version, which may differ from the product version sent
         // as NeHardVer.
         if (devInfo.getRealProductVersion() != null) {
        	QAsnNameAndValueString neVRCBVer = new QAsnNameAndValueString();
        	neVRCBVer.name = getBytes("VRCBVer");
        	neVRCBVer.value = getBytes(devInfo.getRealProductVersion());    
            asnObj.exAttribList.add(neVRCBVer);
        }
 		
 		// Gateway address and IP mask come from dynamic attributes; a failed lookup logs its error
 		// code and sends 0.0.0.0. These two entries are converted with StringUtil.globalByte
 		// rather than getBytes.
 		if(NeTemp != null ) {
 			
 			// 获取网关设备的ipaddress
 			Result<String> rtn  = NeTemp.getDynamicAttr("gatewayIpAddress");
 			QAsnNameAndValueString communicationGatewayIPAddress = new QAsnNameAndValueString();
 			communicationGatewayIPAddress.name = StringUtil.globalByte("CommunicationGatewayIPAddress"); //通信网关地址
 	        if(rtn.isSucess()) {
 	        	communicationGatewayIPAddress.value = StringUtil.globalByte(rtn.getResultObj());
 	        }else {
 	        	logger.error("get gatewayIpAddress failed. errcode = " + rtn.getErrcode());
 	        	communicationGatewayIPAddress.value = StringUtil.globalByte("0.0.0.0");
 	        }
 			asnObj.exAttribList.add(communicationGatewayIPAddress);
 			
 			// 获取网元的IP掩码
 			rtn  = NeTemp.getDynamicAttr("neIpMask");
 			QAsnNameAndValueString communicationIPMask = new QAsnNameAndValueString();
 			communicationIPMask.name = StringUtil.globalByte("CommunicationIPMask");
 	        if(rtn.isSucess()) {
 	        	communicationIPMask.value = StringUtil.globalByte(rtn.getResultObj());
 	        }else {
 	        	logger.error("get neIpMask failed. errcode = " + rtn.getErrcode());
 	        	communicationIPMask.value = StringUtil.globalByte("0.0.0.0");
 	        }
 			asnObj.exAttribList.add(communicationIPMask);
 		}


		
		// CommunicationIPAddress starts from the NE's dynamic attribute, or an empty string when
		// there is no NE. It is added only when communication parameters exist for the device and
		// the chosen gateway NE is found.
		QAsnNameAndValueString thisIsWhat = new QAsnNameAndValueString();
		thisIsWhat.name = getBytes("CommunicationIPAddress");
		
		String realIp = "";
		if(null != NeTemp) {
		    realIp = (String) NeTemp.getDynamicAttr("CommunicationIPAddress").getResultObj();
		}
		thisIsWhat.value =  getBytes(realIp);

		// 通过网元的V8 参数获取对应的网关设备ip
		TEV8CommunicateArg  v8comm = TEV8CommunicateArgMgr.getInstance().getCommParaByLogicID(devInfo.getDevID());
		if(v8comm != null) {  
			// gateWayPhyID stays 0 unless a backup is chosen, and that alone decides below whether
			// the lookup is by physical or logical ID.
			int gateWayDevID = 0;
			int gateWayPhyID = 0;
			// 优先级：gateway > back1 > back2 > back3 > 设备本身
			if(v8comm.getgNeDevID() != 0) {
				gateWayDevID =   v8comm.getgNeDevID();			     			
			}else if(v8comm.getgNeBack1() != 0 && v8comm.getgNeBack1() != -1) {
				gateWayPhyID =   v8comm.getgNeBack1();			        				
			} else if(v8comm.getgNeBack2() != 0 && v8comm.getgNeBack2() != -1) {
				gateWayPhyID =   v8comm.getgNeBack2();			        				
			} else if(v8comm.getgNeBack3() != 0 && v8comm.getgNeBack3() != -1) {
				gateWayPhyID =   v8comm.getgNeBack3();			        				
			} else {
				//如果以上网关均未配置，说明就是直连的，取到的网关ip实际是自己
				gateWayDevID =   devInfo.getDevID();
			}
			// A zero ID means "not configured" here, and -1 too for backups. The first configured
			// gateway (logical ID) or backup (physical ID) is used, else the device itself.
			TETransNE teNE =  (gateWayPhyID != 0)
					? TEServiceCenter.getTENEListIF().getNEByPhyID(gateWayPhyID)
					: TEServiceCenter.getTENEListIF().getNE(gateWayDevID);
			if(teNE != null ) {
				// The gateway's IP is used only when the NE gave no address, so a device with no
				// gateway or backup configured reports its own IP.
				if(null == thisIsWhat.value || thisIsWhat.value.length == 0) {
					thisIsWhat.value = getBytes(teNE.getDevIP());
				}
				asnObj.exAttribList.add(thisIsWhat);
			}
		} 
         
    }

    /**
     * Returns the project objects for the given NE IDs from the default DAO. An empty input, a
     * missing DAO or a thrown query all give an empty list, so the caller can iterate without null
     * checks.
     */
    private Collection<ProjectObj> queryMoInfosByNeId(List<Integer> moIndexes) {
        if(CollectionUtils.isEmpty(moIndexes)) {
            return Collections.emptyList();
        }
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        if(null == dao) {
            return Collections.emptyList();
        }
        try {
            return dao.queryByNeID(ProjectObj.class, moIndexes, true);
        } catch (VMFException e) {
           logger.error("queryMoInfosByNeId is fail.", e);
           return Collections.emptyList();
        }
    }
    
    private void encodeDomainList(QAsnNEInfo asnObj, DevSysInfo devInfo,
            IAsnTranslationContext context) {
        if ((null == context) || (null == context.getTemplate())
                || (null != ((QAsnNEInfoTemplate) context.getTemplate()).domainList)) {
            asnObj.domainList = new QAsnTinyIntList();
            asnObj.domainList.add(Integer.valueOf(MAINTANCE_STATUS));
        }
    }
    private void getgNeBackWithNEList(QAsnNEIDList asnNEIDs,TEV8CommunicateArg v8comm) {

        TETransNE transNe =null;
        if(v8comm.getgNeBack1() != 0 && v8comm.getgNeBack1() != -1) {
            transNe = TEServiceCenter.getTENEListIF().getNEByPhyID(v8comm.getgNeBack1());
            if(transNe != null) {
                asnNEIDs.addElement(transNe.getDevID());
            }
        }
        if(v8comm.getgNeBack2() != 0 && v8comm.getgNeBack2() != -1) {
            transNe = TEServiceCenter.getTENEListIF().getNEByPhyID(v8comm.getgNeBack2());
            if(transNe != null) {
                asnNEIDs.addElement(transNe.getDevID());
            }
        }
        if(v8comm.getgNeBack3() != 0 && v8comm.getgNeBack3() != -1) {
            transNe = TEServiceCenter.getTENEListIF().getNEByPhyID(v8comm.getgNeBack3());
            if(transNe != null) {
                asnNEIDs.addElement(transNe.getDevID());
            }
        }
    }

}
