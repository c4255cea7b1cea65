/*
 * Maps a VPLS NNI port record to an Interface and back. Decoding first resolves the port FDN to
 * its main interface. If the record carries a VLAN, it allocates a sub-interface named after the
 * parent and the first VLAN ID. It then merges state already in the database and stores the result
 * in the context under Interface's class name. The second step of decode reads that context entry
 * back. For three interface type codes it decodes VLAN data into a new EthSubIf and links that
 * sub-interface and its flow groups to the port as key references. Encoding writes the port key
 * from the interface's FDN, plus VLAN data from the first referenced EthSubIf.
 */
package com.huawei.vmf.adapter.ifm.service.localservice;

import com.huawei.network.qasn.m_q_ip_vpls_model.QAsnVplsNNIPort;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.FDNUtil;
import com.huawei.vmf.adapter.common.global.U2KInterfaceTypeMapping;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.EthSubIf;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.ethernet.FlowGroup;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.ifm.business.InterfaceBusiness;
import com.huawei.vmf.adapter.ifm.business.translation.ethernet.QAsnVplsNNIPortVlanTranslator;
import com.huawei.vmf.adapter.ifm.common.InterfaceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class QAsnVplsNNIPortTranslator extends AbstractAsnTranslator<QAsnVplsNNIPort,Interface> {

    /**
     * Handles the VLAN part of the record in both directions. One instance is created per
     * translator object.
     */
    private QAsnVplsNNIPortVlanTranslator vplsNNIPortVlanTranslator = new QAsnVplsNNIPortVlanTranslator();
    
    private static final Logger logger = LoggerFactory
	    .getLogger(QAsnVplsNNIPortTranslator.class);
    
    @Override
    public void decode(QAsnVplsNNIPort asn, Interface mo, IAsnTranslationContext context) throws VMFException {
    	// Must run first, because it puts the resolved interface into the context that is read
    	// just below.
    	decodeInterface(asn, mo, context);
        
        // An undeploy needs only the interface itself, so no sub-interface or flow-group
        // references are built.
        if(EOperationType.UNDEPLOY == context.getOperType()) {
            return;
        }
        
        EthSubIf subIfmo = new EthSubIf();
        Object obj = context.getProperty(Interface.class.getName());
        // The entry is missing if decodeInterface returned early on a null record or interface and
        // no earlier call had stored one.
        if(null == obj) {
            return;
        }
        Interface ifmo = (Interface)obj;
        int type = U2KInterfaceTypeMapping.getInterfaceTypeFromIfName(ifmo.getIfName());
        // Only these three type codes, taken from the resolved interface's name, get a
        // sub-interface and VLAN decoding. For any other type the method ends without adding
        // references or change records.
        if((65559 == type) 
                || (65570 == type)
                || (65636 == type)) {
            vplsNNIPortVlanTranslator.decode(asn, subIfmo, context);
            
            //增加子接口对流组以及子接口的引用
            if(!CollectionUtils.isEmpty(subIfmo.getFlowGroups())) {
                // The flow groups decoded into the sub-interface become key references of the
                // port.
                mo.addKeyRefMos(subIfmo.getFlowGroups());
                
                // On create, each flow group points at the sub-interface. On any other operation
                // the port also references the sub-interface directly.
                if(EOperationType.CREATE == context.getOperType()) {
                    //创建时，流组引用子接口
                    Collection<FlowGroup> groups = subIfmo.getFlowGroups();
                    for(FlowGroup group:groups) {
                        group.addKeyRefMo(subIfmo);
                    }
                } else {
                    //update时，流组和子接口都和vplsnni引用
                    mo.addKeyRefMo(subIfmo);
                }
                
                // The groups are cleared from the sub-interface only after they are attached
                // elsewhere, so it no longer carries them itself.
                subIfmo.getFlowGroups().clear();
            } else {
                //SAP只和子接口生成KeyReference
                mo.addKeyRefMo(subIfmo);
            }
            
            // Records a change for Interface in the transaction context after the references are
            // built. This happens only on the sub-interface branch.
            context.getTransactionContext().addChangeRecord(Interface.class);
        }
    }

    /**
     * Passes the port's current EthSubIf key references under EthSubIf's class name to the
     * inherited setChanged. The ethsub argument is not used.
     */
    public void setChanged(Interface ifm,EthSubIf ethsub,IAsnTranslationContext context) {
        setChanged(ifm,EthSubIf.class.getName(), ifm.getKeyRefMos(EthSubIf.class), context);
    }

    
    /**
     * Fills the interface's identity from the record's port FDN, then overlays state already
     * stored for the same key, and finally publishes the interface in the context for decode.
     */
    public void decodeInterface(QAsnVplsNNIPort asn, Interface mo, IAsnTranslationContext context) throws VMFException {
	if(null == asn || null == mo){
            logger.error("can't decode! asn or mo is null!");
            return;
	}
	
	InterfaceFdnParser fdnParser = new InterfaceFdnParser();
	// Looks up the interface indexed by the port FDN in the record. A null result leaves the
	// identity fields of the interface unset.
	Interface moMainPort = fdnParser.getIndexMo(StringUtil.globalString(asn.portIndex.strFDN));

	// Only a main interface goes through sub-interface resolution. A non-main interface just
	// copies device, VR and name.
	if(null != moMainPort && null != moMainPort.getIfName()
		&& InterfaceUtil.isMainInterface(moMainPort.getIfName())) {
	    Interface newSubIf = null;
	    String ifName = moMainPort.getIfName();
	    try {
		// If the record carries a VLAN this returns a newly allocated sub-interface, otherwise the
		// main port itself.
		Interface subIf = getSubIF(asn, moMainPort,context);
		newSubIf = subIf;
		if(null != subIf) {
		    ifName = subIf.getIfName();
		}
	    } catch (VMFException e) {
		getLogger().debug("QAsnSAPSpecTranslator decodeKeyProperties getSubIfNo failed : " + e);
		throw e;
	    }
	    // A key-only interface with the resolved name produces the FDN that is looked up next.
	    Interface tmpMo = new Interface();
	    tmpMo.setDevID(moMainPort.getDevID());
	    tmpMo.setVrID(moMainPort.getVrID());
	    tmpMo.setIfName(ifName);
	    String fdn = fdnParser.getFdn(tmpMo);
	    Interface subIfMo = fdnParser.getIndexMo(fdn);

	    // A resolved sub-interface takes the computed FDN and replaces the indexed lookup as the
	    // source of the copied fields.
	    if(null != newSubIf) {
		newSubIf.setFdn(fdn);
		subIfMo = newSubIf;
	    } 
	    mo.setDevID(subIfMo.getDevID());
	    mo.setVrID(subIfMo.getVrID());
	    mo.setIfName(subIfMo.getIfName());
	    mo.setIfPhyType(subIfMo.getIfPhyType());
	    mo.setiQIfType(subIfMo.getiQIfType());
	    mo.setIfParentIfName(subIfMo.getIfParentIfName());
	    mo.setIfNumber(subIfMo.getIfNumber());
	    mo.setFdn(subIfMo.getFdn());

	} else if(null != moMainPort){
	    mo.setDevID(moMainPort.getDevID());
	    mo.setVrID(moMainPort.getVrID());
	    mo.setIfName(moMainPort.getIfName());
	}
	// The deploy status is reset to 0 whatever was decoded.
	mo.setDeployStatus(0);
	Interface dbInterface = null;
	try {
	    // Queries the database by the key fields just set. The first match supplies the stored
	    // values.
	    Collection<Interface> dbInterfaces = DaoFactory.getInstance()
		    .getDefaultVmfDao(null).queryByKey(Interface.class,
			    Arrays.asList(mo), false);

	    if (!CollectionUtils.isEmpty(dbInterfaces)) {
		// When the interface already exists, its pending create is cancelled in the Interface
		// change record, and its oper and admin status are taken from the stored row.
		context.getTransactionContext().getChangeRecord(Interface.class)
			.cancelCreate(mo);
		dbInterface = dbInterfaces.iterator().next();
		mo.setIfOperStatus(dbInterface.getIfOperStatus());
		mo.setIfAdminStatus(dbInterface.getIfAdminStatus());
		
		// 对这两类接口沿用库中的描述和MTU
		Integer ifType = U2KInterfaceTypeMapping
			.getInterfaceTypeFromIfName(mo.getIfName());
		if (1025 == ifType
			|| 65539 == ifType) {
		    mo.setIfDescr(dbInterface.getIfDescr());
                    mo.setIfMtu(dbInterface.getIfMtu());
		}
	    }
	} catch (IllegalArgumentException e) {
	    // Only IllegalArgumentException is caught here. A VMFException from the query reaches the
	    // caller.
	    getLogger().error("queryMoInfos is fail.", e);
	}
	context.addProperty(Interface.class.getName(), mo);
    }
    
    /**
     * Returns the first sub-interface allocated for the main port when the record has a VLAN list,
     * or the main port unchanged when it does not.
     */
    private Interface getSubIF(QAsnVplsNNIPort asn, Interface moMainPort,IAsnTranslationContext context) throws VMFException {
	Collection<Interface> mainMos = new ArrayList<Interface>();
	mainMos.add(moMainPort);
	
	if(isHasVlanID(asn)) {
	    Collection<Interface> subMos = InterfaceBusiness.allocSubIf(mainMos,context);
	    // The loop returns on the first allocated entry, so any further entries are ignored. If
	    // allocation yields nothing, the main port is returned.
	    for (Interface subIf : subMos) {
		subIf = getSubIfInfoForVlanID(subIf, asn);
		Integer iIfType = U2KInterfaceTypeMapping.getInterfaceTypeFromIfName(subIf.getIfName());
		subIf.setiQIfType(iIfType);
		return subIf;
	    }
	} 
	return moMainPort;
    }
    
    private Interface getSubIfInfoForVlanID(Interface subIf, QAsnVplsNNIPort asn){
	Integer vlanID = getVlanID(asn);
	if(null == vlanID){
	    return subIf;
	}
	
	Interface mo = new Interface();
	mo.setDevID(subIf.getDevID());
	mo.setVrID(subIf.getVrID());
	// The name is the parent name, a dot, and the VLAN ID. For example, a parent of GE0/0/1 with
	// VLAN 100 gives GE0/0/1.100.
	String ifName = subIf.getIfParentIfName() + "." + vlanID;
	mo.setIfName(ifName);
	
	Collection<Interface> ifMos = new ArrayList<Interface>();
	ifMos.add(mo);
	IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
	Class<Interface> ifClazz = (Class<Interface>) ifMos.iterator().next().getClass();
	Collection<Interface> resIfs = null;
	try {
	    // A VMFException is logged at debug and leaves resIfs null, which counts as not found
	    // below.
	    resIfs = dao.queryByKey(ifClazz, ifMos, false);
	    
	} catch (VMFException e) {
	    getLogger().debug("QAsnSAPSpecTranslator getSubIfInfoForVlanID query subIf fail: " + e);
	}
	// Only when no stored interface has that name is the allocated sub-interface renamed to it,
	// with the VLAN ID as its number. If one exists, the allocated name stays.
	if(CollectionUtils.isEmpty(resIfs)){
	    subIf.setIfName(ifName);
	    subIf.setIfNumber(vlanID.toString());
	}
	
	return subIf;
    }
    
    private Integer getVlanID(QAsnVplsNNIPort asn){
	Integer vlanID = null;
	if(null == asn || CollectionUtils.isEmpty(asn.poVlanList)){
	    return vlanID;
	}
	// Only the first VLAN in the list is used, read by parsing its string form as an integer.
	vlanID = Integer.valueOf(asn.poVlanList.iterator().next().toString());
	return vlanID;
    }
    
    private boolean isHasVlanID(QAsnVplsNNIPort asn){
	if(CollectionUtils.isEmpty(asn.poVlanList)){
	    return false;
	}
	return true;
    }

    @Override
    public void encode(Interface mo, QAsnVplsNNIPort asn ,IAsnTranslationContext context) throws VMFException {
        // Any null argument makes the method log and return without writing anything to the
        // record.
        if(null == asn || null == mo  || null == context) {
            logger.error("can't encode! asn or mo is null!");
            return;
        }
        
        //设置QAsnVplsNNIPort的keyproperties
        encodeKeyProperties(asn,mo,context);
        
        // Without an EthSubIf key reference only the port key is encoded. With an empty list the
        // method returns after the key.
        Map<Class<? extends VmfMO>,List<? extends VmfMO>> mapRefMo = mo.getKeyRefMos();
        if(mapRefMo.containsKey(EthSubIf.class)) {
            List<EthSubIf> subifs = (List<EthSubIf>)mapRefMo.get(EthSubIf.class);
            if(CollectionUtils.isEmpty(subifs)) {
                return;
            }
            // Only the first referenced sub-interface provides the VLAN fields.
            EthSubIf subif = subifs.iterator().next();
            //vlan属性
            vplsNNIPortVlanTranslator.encode(subif,asn,context);
        }
    }
    
    //设置QAsnVplsNNIPort的keyproperties
    public void encodeKeyProperties(QAsnVplsNNIPort asn, Interface mo,IAsnTranslationContext context) {
        //设置fdn
        InterfaceFdnParser fdnParser = new InterfaceFdnParser();
        // The FDN is derived from the interface itself, and its type gives the MOC. Both are
        // converted with StringUtil.globalByte, while the serial number goes through
        // AsnUtil.getBytes.
        String strFdn = fdnParser.getFdn(mo);
        asn.portIndex.strFDN = StringUtil.globalByte(strFdn);
        asn.portIndex.strMOC = StringUtil.globalByte(FDNUtil.getFdnType(strFdn));
        asn.portIndex.neID = mo.getDevID();
        asn.portIndex.poSerialNum = AsnUtil.getBytes(mo.getSerialNum());
    }
    
    public Class<QAsnVplsNNIPort> getAsnClass() {
        return QAsnVplsNNIPort.class;
    }

    public Class<Interface> getMoClass() {
        return Interface.class;
    }

}
