/*
 * Reacts to modified DevSysInfo objects in a transaction context and reports each one as a
 * set-NE-info request sent as reliable events. handleChanges calls doChange, which passes each
 * modified device to notifyDeviceInfoChange. That method encodes the whole device into one
 * QAsnNEInfo and allocates a template column only for each changed attribute. It then sends the
 * request under event code 2191377 and again under TE_RELIEVENT_NE_ATTR_CHG_RPT_CORBA. Before the
 * second send, addExAttribListForNBI appends state and gateway-role name/value pairs. Created and
 * deleted devices are not reported, and a charset change also updates the per-device charset held
 * by TENECommMgr.
 */
package com.huawei.trans.inv_qlayer.notify;

import com.huawei.core.util.imap.ConfigureUtil;
import com.huawei.network.qasn.m_q_common.QAsnColumn;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnNEInfo;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnNEInfoTemplate;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnSetNEInfoReq;
import com.huawei.trans.devicemgr.common.TEV8CommunicateArg;
import com.huawei.trans.devicemgr.common.TEV8CommunicateArgMgr;
import com.huawei.trans.devicemgr.translator.asn.QAsnNEInfoTranslator;
import com.huawei.uflight.neframe.mo.MO;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.notify.AbstractMOChangeListener;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;

import java.util.Arrays;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

/*
 * 功能描述：设备通知
 */
public class DeviceChangeTransListener extends AbstractMOChangeListener {
	
    /**
     * Event code for the second reliable send; unlike 2191377, it is sent even when devPhyID is
     * -1.
     */
    public final static int TE_RELIEVENT_NE_ATTR_CHG_RPT_CORBA = 0xef9;
    /**
     * These five strings are the values written as protectionRole by addExAttribListForNBI: "0"
     * when the device is its own gateway or no gateway ID is set, "1" to "3" when it matches
     * backup gateway 1 to 3, and "4" otherwise.
     */
    private final static String CURRENT_CFG_DEVMAINGNE = "0";
    private final static String CURRENT_CFG_DEVBACKUP1GNE = "1";
    private final static String CURRENT_CFG_DEVBACKUP2GNE = "2";
    private final static String CURRENT_CFG_DEVBACKUP3GNE = "3";
    private final static String CURRENT_NOT_CFG_DEVGNE = "4";


    @Override
    public Collection<Class<? extends MO>> getTrackMoType() {
        // Only DevSysInfo changes reach this listener.
        return Arrays.<Class<? extends MO>>asList(DevSysInfo.class);
    }

    @Override
    public void handleChanges(Context context) throws VMFException {
        // A VMFException from doChange is logged and swallowed, so it never leaves handleChanges
        // despite the throws clause.
        try {
            doChange(context);
        }catch (VMFException e){
        	logger.error("notify change report error. ",e);
        }
    }


    public void doChange(Context context) throws VMFException{
        IMOChangeRecord<DevSysInfo> moChangeRecord =context.getChangeRecord(DevSysInfo.class);
        // Only modifications are read from the change record; creates and deletes in the same
        // record are ignored.
        if(moChangeRecord.hasChanges()){
            Set<DevSysInfo> modifies = moChangeRecord.getModifies();
            for(DevSysInfo dev:modifies){
            	notifyDeviceInfoChange(dev,moChangeRecord);
            }
        }
    }



    /**
     * 上报 命名等信息
     * @param dev
     * @param moChangeRecord
     */
    private void notifyDeviceInfoChange(DevSysInfo dev,IMOChangeRecord<DevSysInfo> moChangeRecord) {
        QAsnSetNEInfoReq rpt = new QAsnSetNEInfoReq();
        QAsnNEInfo asn = new QAsnNEInfo();
        try{
	        Map<String, PropertyChangeItem> chgMap = moChangeRecord.getAllPropertyChanges(dev);
	        // A modified device with no recorded property changes produces no request.
	        if(chgMap.size() == 0){
	        	return;
	        }
	        // A change touching only operStatus is not reported, but operStatus changing together
	        // with any other property is.
	        if(chgMap.size() == 1 && chgMap.containsKey("operStatus")){
	        	return;
	        }
	        QAsnNEInfoTranslator translator = new QAsnNEInfoTranslator();
	        // The translator fills asn from the full device state, so unchanged attributes are
	        // carried too; the template built below is what records which ones changed.
	        translator.encode(dev,asn,null);
	        if(chgMap.containsKey("charset"))
			{
				// Product versions that support only UTF-8 get "UTF-8" regardless of the charset
				// stored on the device.
				if(ConfigureUtil.IsOnlySupportUTF8(dev.getDevProductVersion()))
				{
					TENECommMgr.getInstance().putCharset(dev.getDevID().intValue(), "UTF-8");
				}
				else
				{
					TENECommMgr.getInstance().putCharset(dev.getDevID().intValue(), dev.getCharset());
				}
			}
	        rpt.userID = 10;
	        rpt.attrTemplate = new QAsnNEInfoTemplate();
	        // Each changed property gets its own template column with a one-byte strCondition;
	        // columns for unchanged properties stay null.
	        if(chgMap.containsKey("devName")){
	        	rpt.attrTemplate.name = new QAsnColumn();
	        	rpt.attrTemplate.name.strCondition = new byte[1];
	        }
	        if(chgMap.containsKey("memo")){
	        	rpt.attrTemplate.memo = new QAsnColumn();
	        	rpt.attrTemplate.memo.strCondition = new byte[1];
	        }
	        if(chgMap.containsKey("devIP")){
	            rpt.attrTemplate.address = new QAsnColumn();
	        	rpt.attrTemplate.address.strCondition = new byte[1];
	        }
	        if(chgMap.containsKey("devProductVersion")){
	            rpt.attrTemplate.version = new QAsnColumn();
	        	rpt.attrTemplate.version.strCondition = new byte[1];
	        }
	        if(chgMap.containsKey("userLabel")){
	        	rpt.attrTemplate.userLabel = new QAsnColumn();
	        	rpt.attrTemplate.userLabel.strCondition = new byte[1];
	        }
	        if(chgMap.containsKey("owner")){
	            rpt.attrTemplate.owner = new QAsnColumn();
	        	rpt.attrTemplate.owner.strCondition = new byte[1];
	        }
	        if(chgMap.containsKey("devLocation")){
	            rpt.attrTemplate.location = new QAsnColumn();
	        	rpt.attrTemplate.location.strCondition = new byte[1];
	        }

	        // Either devTypeInfo or devTypeID changing marks the single neType column.
	        if(chgMap.containsKey("devTypeInfo") || chgMap.containsKey("devTypeID")){
	        	rpt.attrTemplate.neType = new QAsnColumn();
	        	rpt.attrTemplate.neType.strCondition = new byte[1];
	        }
	        // devPhyID has no template column, so its new value is sent as a name/value pair on
	        // asn; the pair is added only when both encodings are non-null.
	        if(chgMap.containsKey("devPhyID")){
		        QAsnNameAndValueString idChange = new QAsnNameAndValueString();
		        idChange.name = StringUtil.globalByte("devPhyID");
		        idChange.value = StringUtil.globalByte(dev.getDevPhyID().toString());;
		        if(idChange.name != null && idChange.value != null){
	            	asn.exAttribList.add(idChange);
		        }
	        }
	        // asn is put in the list by reference, so pairs appended to it later by
	        // addExAttribListForNBI are also part of rpt.
	        rpt.neInfoList.add(asn);
	        logger.info(rpt.getClass().getName()+"="+AsnUtil.toString(rpt, AsnUtil.getRequestAsnPrintTruncateSize()));
	        IMessageSession session = new MdpSessionImpl();
			if(null != rpt.attrTemplate || rpt.neInfoList.isEmpty() == false){
				// A devPhyID of -1 suppresses only the 2191377 event and logs an error; the CORBA
				// event below is still sent.
				if(dev != null && dev.getDevPhyID() != null && dev.getDevPhyID() == -1){
					logger.error("devPhyID is -1, need check moChangePublisher");
				}
				else{
					session.sendReliableEvent(2191377, rpt);
				}
	        	// The NBI pairs are appended after the 2191377 send and before the CORBA send, so
	        	// they are in place for the second event.
	        	addExAttribListForNBI(dev, asn);
				session.sendReliableEvent(TE_RELIEVENT_NE_ATTR_CHG_RPT_CORBA, rpt);
			}
        }catch(VMFException ve){
        	// Only VMFException is caught here; the device is then skipped after logging, and the
        	// remaining devices are still processed by doChange.
        	logger.error("QAsnNEInfoTranslator encode exception: "+ve);
        }
    }

    /**
     * Appends state, isGatawayNE and protectionRole pairs to asn from the communication parameters
     * found by logical device ID; when none are found, nothing is appended and the caller still
     * sends the event.
     */
    private void addExAttribListForNBI(DevSysInfo mo, QAsnNEInfo asn)
    {
    	TEV8CommunicateArg teV8Comm =  TEV8CommunicateArgMgr.getInstance().getCommParaByLogicID(mo.getDevID());
    	if(teV8Comm == null)
    	{
    		logger.error("teV8Comm is null. DEVID {}",mo.getDevID());
    		return;
    	}
    	
    	QAsnNameAndValueString maintainstatusname = new QAsnNameAndValueString();
    	maintainstatusname.name = StringUtil.globalByte("state");
        maintainstatusname.value = StringUtil.globalByte(teV8Comm.getMaintanceStatus() + "");
        asn.exAttribList.add(maintainstatusname);
        
        QAsnNameAndValueString isGatawayNE = new QAsnNameAndValueString();
        isGatawayNE.name = StringUtil.globalByte("isGatawayNE");
        // Example: devID 7 with gNeDevID 7 or 0 gives "1"; devID 7 with gNeDevID 3 gives "0".
        isGatawayNE.value = StringUtil.globalByte(teV8Comm.getgNeDevID() == 0 || teV8Comm.getgNeDevID() == teV8Comm.getDevID()?"1":"0");
        asn.exAttribList.add(isGatawayNE);
        
        QAsnNameAndValueString productname = new QAsnNameAndValueString();
        productname.name = StringUtil.globalByte("protectionRole");
        // This initial value is overwritten on both branches below.
        productname.value = StringUtil.globalByte(CURRENT_CFG_DEVMAINGNE+"");
        // Example: devID 7, gNeDevID 3, gNeBack1 5, gNeBack2 7 gives "2"; if no backup slot equals
        // 7, the value is "4".
        if(teV8Comm.getgNeDevID() != 0 && teV8Comm.getDevID() != teV8Comm.getgNeDevID())
        {
        	if(teV8Comm.getDevID() == teV8Comm.getgNeBack1())
        	{
        		productname.value = StringUtil.globalByte(CURRENT_CFG_DEVBACKUP1GNE);
        	}
        	else if(teV8Comm.getDevID() == teV8Comm.getgNeBack2())
        	{
        		productname.value = StringUtil.globalByte(CURRENT_CFG_DEVBACKUP2GNE);
        	}
        	else if(teV8Comm.getDevID() == teV8Comm.getgNeBack3())
        	{
        		productname.value = StringUtil.globalByte(CURRENT_CFG_DEVBACKUP3GNE);
        	}
        	else
        	{
        		productname.value = StringUtil.globalByte(CURRENT_NOT_CFG_DEVGNE);
        	}
        }
        else
        {
        	// The device is its own gateway, or no gateway is set, which matches isGatawayNE "1".
        	productname.value = StringUtil.globalByte(CURRENT_CFG_DEVMAINGNE);
        }
        asn.exAttribList.add(productname);
    }
    
    
}
