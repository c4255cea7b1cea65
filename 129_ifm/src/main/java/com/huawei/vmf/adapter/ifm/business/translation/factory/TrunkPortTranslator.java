/*
 * Translates trunk and aggregated ports, interface types 65539 and 65540, between the Interface
 * model with its linked TrunkIf and EthernetIf objects and the ASN port detail structure. decode
 * reads the integer attribute list and the string extension list, writes each value onto the
 * interface, trunk or Ethernet object, and collects the names of changed trunk and Ethernet
 * properties. Only when a list of names is non-empty is the matching object linked to the
 * interface, published in the context and recorded as modified. encode does the reverse, building
 * fresh attribute lists from the first linked TrunkIf and EthernetIf. Both directions finish by
 * passing the same arguments to an optional extension point service when one is registered.
 */
package com.huawei.vmf.adapter.ifm.business.translation.factory;

import com.huawei.network.qasn.m_q_common.QAsnIDAndValueInt;
import com.huawei.network.qasn.m_q_common.QAsnIDAndValueString;
import com.huawei.network.qasn.m_q_common.QAsnIVIList;
import com.huawei.network.qasn.m_q_common.QAsnIVSList;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortDetailInfo;
import com.huawei.vmf.adapter.extendpoint.ifm.util.IPortTranslatorFunctionExtPoint;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.TrunkIf;
import com.huawei.vmf.adapter.fservice.ifm.model.ethernet.EthernetIf;
import com.huawei.vmf.adapter.fservice.ifm.model.ethernet.L2MappingPort;
import com.huawei.vmf.adapter.fservice.ifm.model.ethernet.L2StackPort;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.ifm.business.translation.util.ConvertEnumUtil;
import com.huawei.vmf.adapter.ifm.business.translation.util.TranslatorUtil;
import com.huawei.vmf.adapter.ifm.common.InterfaceUtil;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;
import com.huawei.vmf.common.tool.BitMapUtil;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * [结构功能描述]<Trunk接口和聚合口转换器>.
 * <Trunk接口和聚合口转换器>
 * 
 */
public class TrunkPortTranslator implements IPortTranslator
{
    private final Logger logger = LoggerFactory.getLogger(TrunkPortTranslator.class);
    
    @Override
    public void decode(Interface inf, QAsnPortDetailInfo asn, IAsnTranslationContext context)
    {
        // With neither list present nothing is decoded, no TrunkIf or EthernetIf is created, and
        // the extension point is not called either.
        if (null == asn.poSpecialAttr && null == asn.poSpecialExtAttr)
        {
            return;
        }
        
        // Reuses the first TrunkIf already linked to the interface, or builds a new one keyed by
        // device, VR and interface name, with the trunk type copied from the interface type. A new
        // object is linked to the interface only if some trunk property changes below.
        List<TrunkIf> lstTrunk = inf.getKeyRefMos(TrunkIf.class);
        TrunkIf trunk = null;
        if (lstTrunk.isEmpty())
        {
            trunk = new TrunkIf();
            trunk.setDevID(inf.getDevID());
            trunk.setVrID(inf.getVrID());
            trunk.setIfName(inf.getIfName());
            trunk.setTrunkType(inf.getiQIfType());
        }
        else
        {
            trunk = lstTrunk.iterator().next();
        }
        
        // Same lookup for the EthernetIf, which is built with the key fields only and is linked
        // only if an Ethernet property changes.
        List<EthernetIf> lstEthIf = inf.getKeyRefMos(EthernetIf.class);
        EthernetIf ethIf = null;
        if (lstEthIf.isEmpty())
        {
            ethIf = new EthernetIf();
            ethIf.setDevID(inf.getDevID());
            ethIf.setVrID(inf.getVrID());
            ethIf.setIfName(inf.getIfName());
        }
        else
        {
            ethIf = lstEthIf.iterator().next();
        }
        
        // lstChg holds changed TrunkIf property names and lstEthIfChg changed EthernetIf property
        // names. They decide, after both attribute lists are read, whether each object is linked
        // and a modify record is added.
        List<String> lstChg = new ArrayList<String>();
        List<String> lstEthIfChg = new ArrayList<String>();
        if (null != asn.poSpecialAttr)
        {
        	for (Object obj : asn.poSpecialAttr)
                {
                    QAsnIDAndValueInt ivi = (QAsnIDAndValueInt)obj;
                    // A value of -1 means the attribute carries no value, so the property keeps
                    // its current value.
                    if (-1 == ivi.value)
                    {
                        continue;
                    }
                    
                    switch (ivi.id)
                    {
                        // The link type is written onto the Ethernet object, and the Ethernet
                        // change list is passed along with the value.
                        case 1306:// 链路类型
                            ConvertEnumUtil.setLinkType(ethIf, ivi.value, lstEthIfChg);
                            break;
                        // Both MTU ids, 2113 as encode writes it for type 65539 and 2203 for
                        // 65540, go straight onto the interface. They are recorded as an ifMtu
                        // modification at once, independently of lstChg.
                        case 2113:
                        case 2203:
                            inf.setIfMtu(ivi.value);
                            IMOChangeRecord<Interface> moChangeRecord =
                                context.getTransactionContext().addChangeRecord(Interface.class);
                            moChangeRecord.addModify(inf, new PropertyChangeItem("ifMtu", null, null));
                            break;
                        
                        // Each remaining id sets one TrunkIf property and adds its name to lstChg.
                        // The pairs 2103/2201 and 2104/2202 map the ids of the two interface types
                        // onto the same property, matching the ids encode writes for 65539 and
                        // 65540.
                        case 2101:
                            trunk.setWorkMode(ConvertEnumUtil.getTrunkWorkMode(ivi.value));
                            lstChg.add("workMode");
                            break;
                        case 2103:
                        case 2201:// 业务hashtype
                            trunk.setHashType(ConvertEnumUtil.getHashType(ivi.value));
                            lstChg.add("hashType");
                            break;
                        case 2104:
                        case 2202:
                            trunk.setMinUpNum(ivi.value);
                            lstChg.add("minUpNum");
                            break;
                        case 2105:
                            trunk.setMaxUpNum(ivi.value);
                            lstChg.add("maxUpNum");
                            break;
                        case 2108:
                            trunk.setSupportPrmpt(ConvertEnumUtil.getFSupportPrmpt(ivi.value));
                            lstChg.add("supportPrmpt");
                            break;
                        case 2109:
                            // The integer delay is widened to long for the trunk model.
                            trunk.setPromptDelay((long)ivi.value);
                            lstChg.add("promptDelay");
                            break;
                        case 2110:
                            trunk.setRcvTimeoutType(ConvertEnumUtil.getRcvTimeoutType(ivi.value));
                            lstChg.add("rcvTimeoutType");
                            break;
                        case 2111:
                            trunk.setMaxActiveNum(ivi.value);
                            lstChg.add("maxActiveNum");
                            break;
                        case 2116:
                            trunk.setSelectPortStd(ConvertEnumUtil.getSelectPortSTD(ivi.value));
                            lstChg.add("selectPortStd");
                            break;
                        // Ids not listed here are ignored without any change being recorded.
                        default:
                            break;
                    }
                }
        }
        // 处理扩展字段: 链路类型和Trunk VLAN
        if (null != asn.poSpecialExtAttr)
        {
            // 含有Trunk VLAN时，需要查询数据库中的旧值
            boolean needQuery = false;
            // This first pass only checks for id 7000, the trunk VLAN list, so the database is
            // queried at most once and only when a VLAN value is present.
            for (Object obj : asn.poSpecialExtAttr)
            {
                QAsnIDAndValueString ivi = (QAsnIDAndValueString)obj;
                if (7000 == ivi.id)
                {
                    needQuery = true;
                    break;
                }
            }
            EthernetIf ethIfDB = null;
            if (needQuery)
            {
            	// The Ethernet object serves as the key carrier for the query by primary key.
            	List<EthernetIf>  ethernetifIndexs = new ArrayList<EthernetIf>();
            	ethernetifIndexs.add(ethIf);
                // A failed query is only logged and ethIfDB stays null, so the 7000 case then
                // falls back to the in-memory old value.
                IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
                try
                {
                	// 按主键查询数据库中的EthernetIf
                	Collection<EthernetIf> queryEthernetIfs = dao.queryByKey(EthernetIf.class, ethernetifIndexs, true);
                	if(!CollectionUtils.isEmpty(queryEthernetIfs)){
                		ethIfDB = queryEthernetIfs.iterator().next();
                	}
                }
                catch (Exception e)
                {
                    this.logger.error("query EthernetIf error by key at decode poSpecialExtAttr", e);
                }
            }
            
            // An exception in this second pass is logged and stops the remaining entries. Names
            // already added to the change lists are still applied below.
            try
            {
                for (Object obj : asn.poSpecialExtAttr)
                {
                    QAsnIDAndValueString ivi = (QAsnIDAndValueString)obj;
                    
                    switch (ivi.id)
                    {
                        case 1306:// 链路类型
                            try
                            {
                                // The value bytes are decoded as UTF-8 and parsed as a decimal
                                // integer. A non-numeric value is logged and skipped without
                                // ending the loop.
                                int linkType = Integer.parseInt(new String(ivi.value, StandardCharsets.UTF_8));
                                ConvertEnumUtil.setLinkType(ethIf, linkType, lstEthIfChg);
                            }
                            catch (NumberFormatException e)
                            {
                                this.logger.error("poSpecialExtAttr Integer.parseInt error :", e);
                            }
                            break;
                        case 7000:// Trunkvlan
                            // 旧值优先取数据库中的值
                            String oldNmsValue = ethIf.getTrunkVlansToDb();
                            if(needQuery && null != ethIfDB){
                            	oldNmsValue = ethIfDB.getTrunkVlansBitMapValue();
                            }
                            String trunkVlanID = new String(ivi.value, StandardCharsets.UTF_8);
                                    // The received string is kept as trunkVlansToDb before the
                                    // device-side bitmap value is derived from it.
                                    ethIf.setTrunkVlansToDb(trunkVlanID);
                            
                            // Without a device ID the device is treated as not supporting YANG.
                            boolean isSupportYang = false;
                            Integer devID = ethIf.getDevID();
                            String trunkVlanIDBitMap ="";
                            if(null != devID){
                            	isSupportYang = InterfaceUtil.isSupportYang(devID, null);
                            }
                            // YANG devices take the received string unchanged. Other devices get
                            // the value BitMapUtil.convertToNeValue builds from the new and old
                            // strings with a size of 4096.
                            if(isSupportYang){
                            	trunkVlanIDBitMap = trunkVlanID;
                            }else{
                            	trunkVlanIDBitMap = BitMapUtil.convertToNeValue(trunkVlanID,oldNmsValue,4096);
                            }
                            // The same derived value goes to both trunkVlansBitMap and trunkVlans,
                            // and all three VLAN property names are recorded as changed.
                            ethIf.setTrunkVlansBitMap(trunkVlanIDBitMap);
                            ethIf.setTrunkVlans(trunkVlanIDBitMap);
                            lstEthIfChg.add("trunkVlans");
                            lstEthIfChg.add("trunkVlansBitMap");
                            lstEthIfChg.add("trunkVlansToDb");
                            break;
                        default:
                            break;
                    }
                }
            }
            catch (Exception e)
            {
                this.logger.error("decode poSpecialExtAttr error", e);
            }
        }
        
        // The trunk is linked to the interface and placed in the context under its class name only
        // when at least one trunk property changed.
        if (!lstChg.isEmpty())
        {
            inf.addKeyRefMo(trunk);
            context.addProperty(TrunkIf.class.getName(), trunk);
            IMOChangeRecord<TrunkIf> moChangeRecord = context.getTransactionContext().addChangeRecord(TrunkIf.class);
            moChangeRecord.addModify(trunk, lstChg);
            // 如果是创建事务，则记录创建并解析接口名称
            if (EOperationType.CREATE == context.getOperType())
            {
                // In a create transaction the trunk is also recorded as a database create, and the
                // interface name is split into physical type and number.
                IMOChangeRecord<TrunkIf> moDbChange = context.getTransactionContext().addDBChangeRecord(TrunkIf.class);
                moDbChange.addCreate(trunk);
                
                // 从接口名称中解析子节点
                String ifname = inf.getIfName();
                // Type 65539 uses the first nine characters as the physical type and type 65540
                // the first eight, with the rest as the number. For example, a 12-character name
                // of type 65539 yields a 9-character type and a 3-character number. A name shorter
                // than the prefix makes substring throw StringIndexOutOfBoundsException.
                if (65539 == inf.getiQIfType().intValue())
                {// 保存trunk口
                    inf.setIfPhyType(ifname.substring(0, 9));
                    inf.setIfNumber(ifname.substring(9));
                }
                else
                {// 保存聚合口
                    inf.setIfPhyType(ifname.substring(0, 8));
                    inf.setIfNumber(ifname.substring(8));
                }
            }
        }
        
        // The Ethernet object follows the same rule: it is linked, published and recorded as
        // modified only when an Ethernet property changed.
        if (!lstEthIfChg.isEmpty())
        {
            inf.addKeyRefMo(ethIf);
            context.addProperty(EthernetIf.class.getName(), ethIf);
            IMOChangeRecord<EthernetIf> moChangeRecord =
                context.getTransactionContext().addChangeRecord(EthernetIf.class);
            moChangeRecord.addModify(ethIf, lstEthIfChg);
        }
        
        // 调用扩展点解码
        IPortTranslatorFunctionExtPoint extPointService =
            (IPortTranslatorFunctionExtPoint)ExtendPointServiceMgr.getInstance().getExtendPoitService(
                IPortTranslatorFunctionExtPoint.class);
        // The extension point runs whenever both lists were not absent, even if nothing above
        // changed.
        if (null != extPointService)
        {
            extPointService.decodeForTrunk(inf, asn, context);
        }
    }
    
    @Override
    public void encode(Interface inf, QAsnPortDetailInfo asn, IAsnTranslationContext context)
    {
        // Encoding happens only when at least one TrunkIf is linked. Otherwise asn is left
        // untouched and the extension point is not called.
        if (inf.getKeyRefMos(TrunkIf.class) != null && !CollectionUtils.isEmpty(inf.getKeyRefMos(TrunkIf.class)))
        {
            TrunkIf trunk = inf.getKeyRefMos(TrunkIf.class).iterator().next();
            
            // A fresh list replaces any integer attributes already set on asn.
            asn.poSpecialAttr = new QAsnIVIList();
            Integer ifTypeId = inf.getiQIfType();
            // The interface type is unboxed for the switch. Type 65539 writes the full trunk id
            // set 2101 to 2116 and type 65540 writes only the 22xx ids.
            switch (ifTypeId)
            {
                case 65539:
                    if (null != trunk)
                    {
                        TranslatorUtil.encodePoSpecialAttr(2101,
                            ConvertEnumUtil.getAutoLAGType(trunk.getWorkMode()),
                            asn.poSpecialAttr);
                        TranslatorUtil.encodePoSpecialAttr(2103,
                            ConvertEnumUtil.getLoadBalanceMode(trunk.getHashType()),
                            asn.poSpecialAttr);
                        TranslatorUtil.encodePoSpecialAttr(2104, trunk.getMinUpNum(), asn.poSpecialAttr);
                        TranslatorUtil.encodePoSpecialAttr(2105, trunk.getMaxUpNum(), asn.poSpecialAttr);
                        TranslatorUtil.encodePoSpecialAttr(2108,
                            ConvertEnumUtil.getQSupportPrmpt(trunk.getSupportPrmpt()),
                            asn.poSpecialAttr);
                        TranslatorUtil.encodePoSpecialAttr(2109, trunk.getPromptDelay(), asn.poSpecialAttr);
                        TranslatorUtil.encodePoSpecialAttr(2110,
                            ConvertEnumUtil.getLacpTimeout(trunk.getRcvTimeoutType()),
                            asn.poSpecialAttr);
                        TranslatorUtil.encodePoSpecialAttr(2111, trunk.getMaxActiveNum(), asn.poSpecialAttr);
                        // The port selection standard is written only when set, so decode sees id
                        // 2116 only for trunks that have one.
                        if (null != (trunk.getSelectPortStd()))
                        {
                            TranslatorUtil.encodePoSpecialAttr(2116,
                                ConvertEnumUtil.getSelectPortSTD4NBI(trunk.getSelectPortStd()),
                                asn.poSpecialAttr);
                        }
                    }
                    // The MTU is written for type 65539 even when no trunk fields were encoded.
                    TranslatorUtil.encodePoSpecialAttr(2113, inf.getIfMtu(), asn.poSpecialAttr);
                    
                    // 处理Trunk相关扩展属性
                    if (!CollectionUtils.isEmpty(inf.getKeyRefMos(EthernetIf.class)))
                    {// 有以太网接口相关的数据, 则进行编码
                        EthernetIf ethIf = inf.getKeyRefMos(EthernetIf.class).iterator().next();
                        // The extension list is created before the switch-port check. A null flag
                        // therefore returns with an empty extension list and also skips the
                        // extension point.
                        asn.poSpecialExtAttr = new QAsnIVSList();
                        if(null == inf.getIsL2SwitchPort()){
                        	logger.error("isL2SwitchPort is null。");
                        	return;
                        }
                        
                        // Only layer-2 ports carry a link type, so the 1306 entry is left out for
                        // other ports.
                        if (inf.getIsL2SwitchPort())
                        {// 二层口才有链路类型， 如果不是二层口，即ASN编码时拒绝下发链路类型
                            // The link type is sent as a decimal string, with -1 when
                            // ConvertEnumUtil returns null.
                            TranslatorUtil.encodePoSpecialExtAttr(1306,
                                String.valueOf(null == ConvertEnumUtil.getEthLinkType(ethIf) ? -1
                                    : ConvertEnumUtil.getEthLinkType(ethIf).intValue()),
                                asn.poSpecialExtAttr);
                        }
                        
                        // A missing PVID and a PVID of -1 are both sent as -1.
                        Integer pvid = (null != ethIf.getPvid() && -1 != ethIf.getPvid()) ? ethIf.getPvid() : -1;
                        // pvid不存在时下发-1
                        TranslatorUtil.encodePoSpecialExtAttr(1307, String.valueOf(pvid), asn.poSpecialExtAttr);
                        
                        // Encode trunk vlanlist.
                        String strVlanIDLists;
						// A missing VLAN bitmap or the placeholder "--" is sent as a single space
						// instead.
						strVlanIDLists = ethIf.getTrunkVlansBitMapValue();
                        if (null == strVlanIDLists || "--".equals(strVlanIDLists))
                        {
                            strVlanIDLists = " ";
                        }
                        TranslatorUtil.encodePoSpecialExtAttr(7000, strVlanIDLists, asn.poSpecialExtAttr);
                        
                        // Encode vlan mapping entries.
                        if (!CollectionUtils.isEmpty(ethIf.getL2MappingPorts()))
                        {
                            // Each mapping adds its translated VLAN bitmap, with commas replaced
                            // by semicolons, to the internal list and its mapping VID to the
                            // external list. For example, bitmaps "1,2" and "5" with VIDs 100 and
                            // 200 give internal "1;2,5", external "100,200" and count 2.
                            Integer num = 0;
                            // 内部vlan(其中的逗号换成分号)和外部vlan分别拼装成一个用逗号隔开的字符串
                            StringBuffer mappingInternalBuf = new StringBuffer();
                            StringBuffer mappingExternalBuf = new StringBuffer();
                            Collection<L2MappingPort> mappings = ethIf.getL2MappingPorts();
                            String strkTemp;
                            for (L2MappingPort mapping : mappings)
                            {
								strkTemp = mapping.getTransVlansBitMapValue();
								if (strkTemp != null) {
									strkTemp = strkTemp.replace(',', ';');
								}
								mappingInternalBuf.append(strkTemp);
								mappingExternalBuf.append(mapping.getMappingVid().toString());
								mappingExternalBuf.append(",");
								mappingInternalBuf.append(",");
                                num++;
                            }
                            String mappingInternal = mappingInternalBuf.toString();
                            String mappingExternal = mappingExternalBuf.toString();
                            
                            // Each iteration appends a comma to both buffers, so both are
                            // non-empty after at least one entry and only the trailing comma needs
                            // removing.
                            if (!mappingExternal.isEmpty() && !mappingInternal.isEmpty())
                            {// 将最后一个多余的","去除
                                mappingExternal = mappingExternal.substring(0, mappingExternal.length() - 1);
                                mappingInternal = mappingInternal.substring(0, mappingInternal.length() - 1);
                                
                                // Ids 7002, 7003 and 7004 carry the count, internal list and
                                // external list of the VLAN mappings.
                                TranslatorUtil.encodePoSpecialExtAttr(7002, num.toString(), asn.poSpecialExtAttr);
                                TranslatorUtil.encodePoSpecialExtAttr(7003, mappingInternal, asn.poSpecialExtAttr);
                                TranslatorUtil.encodePoSpecialExtAttr(7004, mappingExternal, asn.poSpecialExtAttr);
                            }
                        }
                        else
                        {
                            // Without mappings, a zero count and empty lists are still sent.
                            TranslatorUtil.encodePoSpecialExtAttr(7002, "0", asn.poSpecialExtAttr);
                            TranslatorUtil.encodePoSpecialExtAttr(7003, "", asn.poSpecialExtAttr);
                            TranslatorUtil.encodePoSpecialExtAttr(7004, "", asn.poSpecialExtAttr);
                        }
                        
                        // Encode vlan stacking entries.
                        if (!CollectionUtils.isEmpty(ethIf.getL2StackPorts()))
                        {
                            // Stacking entries use the same layout under ids 7006 to 7008. Here a
                            // null bitmap adds nothing, leaving an empty slot between commas in
                            // the internal list.
                            Integer num = 0;
                            // 内部vlan(其中的逗号换成分号)和外部vlan分别拼装成一个用逗号隔开的字符串
                            StringBuffer stackInternalBuf = new StringBuffer();
                            StringBuffer stackExternalBuf = new StringBuffer();
                            Collection<L2StackPort> stacks = ethIf.getL2StackPorts();
                            String strkTemp;
                            for (L2StackPort stack : stacks)
                            {
								strkTemp = stack.getTransVlansBitMapValue();
								if (null != strkTemp) {
									strkTemp = strkTemp.replace(',', ';');
									stackInternalBuf.append(strkTemp);
								}
								stackExternalBuf.append(stack.getStackingVid());
								stackInternalBuf.append(",");
								stackExternalBuf.append(",");
                                num++;
                            }
                            String stackInternal = stackInternalBuf.toString();
                            String stackExternal = stackExternalBuf.toString();
                            
                            // The trailing comma is removed from both lists as for the mapping
                            // entries.
                            if (!stackInternal.isEmpty() && !stackExternal.isEmpty())
                            {// 将最后一个多余的","去除
                                stackExternal = stackExternal.substring(0, stackExternal.length() - 1);
                                stackInternal = stackInternal.substring(0, stackInternal.length() - 1);
                            
                                TranslatorUtil.encodePoSpecialExtAttr(7006, num.toString(), asn.poSpecialExtAttr);
                                TranslatorUtil.encodePoSpecialExtAttr(7007, stackInternal, asn.poSpecialExtAttr);
                                TranslatorUtil.encodePoSpecialExtAttr(7008, stackExternal, asn.poSpecialExtAttr);
                            }
                        }
                        else
                        {
                            // Without stacking entries, a zero count and empty lists are still
                            // sent.
                            TranslatorUtil.encodePoSpecialExtAttr(7006, "0", asn.poSpecialExtAttr);
                            TranslatorUtil.encodePoSpecialExtAttr(7007, "", asn.poSpecialExtAttr);
                            TranslatorUtil.encodePoSpecialExtAttr(7008, "", asn.poSpecialExtAttr);
                        }
                    }
                    break;
                // Type 65540 encodes only hash type, minimum up number and MTU, and builds no
                // extension list.
                case 65540:
                    if (null != trunk)
                    {
                        TranslatorUtil.encodePoSpecialAttr(2201,
                            ConvertEnumUtil.getLoadBalanceMode(trunk.getHashType()),
                            asn.poSpecialAttr);
                        TranslatorUtil.encodePoSpecialAttr(2202, trunk.getMinUpNum(), asn.poSpecialAttr);
                    }
                    TranslatorUtil.encodePoSpecialAttr(2203, inf.getIfMtu(), asn.poSpecialAttr);
                    break;
                default:
                    // For any other type poSpecialAttr stays an empty list, and the extension
                    // point is still called.
                    logger.info("interface type is invalidate, ifTypeId=" + ifTypeId);
                    break;
            }
            
            // 调用扩展点编码
            IPortTranslatorFunctionExtPoint extPointService =
                (IPortTranslatorFunctionExtPoint)ExtendPointServiceMgr.getInstance().getExtendPoitService(
                    IPortTranslatorFunctionExtPoint.class);
            if (null != extPointService)
            {
                extPointService.encodeForTrunk(inf, asn, context);
            }
        }
    }
    
    /**
     * Each call returns a new vector with the two interface type codes that decode and encode
     * handle.
     */
    @Override
    public Vector<Integer> getType()
    {
        Vector<Integer> types = new Vector<Integer>();
        types.add(65539);
        types.add(65540);
        
        return types;
    }
    
}
