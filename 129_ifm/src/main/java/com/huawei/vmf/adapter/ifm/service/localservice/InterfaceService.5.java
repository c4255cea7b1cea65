package com.huawei.vmf.adapter.ifm.service.localservice;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnCesCtp;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnCesLbl;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnLinkProtocol;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAP;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAPList;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.global.U2KInterfaceTypeMapping;
import com.huawei.vmf.adapter.framework.common.AbstractBundleActivator;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.transaction.NestingContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.ifm.model.BundleIf;
import com.huawei.vmf.adapter.fservice.ifm.model.BundleMember;
import com.huawei.vmf.adapter.fservice.ifm.model.ChannelSet;
import com.huawei.vmf.adapter.fservice.ifm.model.CposChannel;
import com.huawei.vmf.adapter.fservice.ifm.model.CposPort;
import com.huawei.vmf.adapter.fservice.ifm.model.E1t1;
import com.huawei.vmf.adapter.fservice.ifm.model.E1t1Port;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.atm.AtmInterface;
import com.huawei.vmf.adapter.fservice.ifm.model.cpostrunk.CposTrunkChannelSet;
import com.huawei.vmf.adapter.fservice.ifm.model.cpostrunk.CposTrunkIf;
import com.huawei.vmf.adapter.fservice.ifm.model.cpostrunk.E1t1Info;
import com.huawei.vmf.adapter.fservice.ifm.service.IInterfaceService;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.ifm.business.IfDeployBusiness;
import com.huawei.vmf.adapter.ifm.business.InterfaceBusiness;
import com.huawei.vmf.adapter.ifm.common.InterfaceUtil;
import com.huawei.vmf.adapter.ifm.common.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class InterfaceService implements IInterfaceService
{
    private static final Logger LOGGER = LoggerFactory.getLogger(InterfaceService.class);
	
    private Interface deleteInterfaces(final Interface mo) throws VMFException
    {
        // Non-serial interfaces come back unchanged. For serial ones, the CPOS or E1 port is
        // deleted before the serial interface record.
        final Interface serialMo = getSerialMo(mo);
        if (null == serialMo)
        {
            return mo;
        }
        
        // 删除对应的CPOS或E1端口实例
        final VmfMO cposOrE1Mo = InterfaceUtil.transSerialToCposOrE1(serialMo);
        IfDeployBusiness.deployCopsOrE1(cposOrE1Mo, EOperationType.DELETE);
        
        // 删除串行口实例
        InterfaceBusiness.updateSerialMo(serialMo, EOperationType.DELETE);
        return mo;
    }
    
    public boolean isSupportShutDown(Interface mo)
    {
        return Utils.isSupportShutDown(mo);
    }
    
    /**
     * 根据ATM Bundle接口查询其成员接口，并转换为SAP列表
     * @param oAtmBundleIf ATM Bundle接口
     * @param ctx ASN转换上下文
     * @return 返回sap
     * @throws VMFException
     */
    @Override
    public QAsnSAPList getQAsnSAPByAtmBundle(final Interface oAtmBundleIf,Object ctx) throws VMFException
    {
    	IAsnTranslationContext  asnTranslatorContext = (IAsnTranslationContext )ctx;
        QAsnSAPList sapList = new QAsnSAPList();
        
        final Collection<BundleIf> bundleIfKeys = new ArrayList<BundleIf>();
        final Collection<Interface> serialIfKeys = new ArrayList<>();
        final Collection<AtmInterface> atmIfKeys = new ArrayList<>();
        
        final BundleIf bundleIfKey = new BundleIf();
        bundleIfKey.setDevID(oAtmBundleIf.getDevID());
        bundleIfKey.setVrID(oAtmBundleIf.getVrID());
        bundleIfKey.setIfName(oAtmBundleIf.getIfName());
        bundleIfKeys.add(bundleIfKey);
        
        final Collection<BundleIf>    bundleIfs = DaoFactory.getInstance().getDefaultVmfDao(null)
                .queryByKey(BundleIf.class, bundleIfKeys, true);
        
        if (CollectionUtils.isEmpty(bundleIfs))
        {
            return sapList;
        }
        
        for(BundleIf bundleIf : bundleIfs)
        {
        	// A bundle with no member list adds no keys. It is skipped instead of failing.
        	if(null==bundleIf.getBundleMembers())
        	{
        		 continue;
        	}
        	
        	for(BundleMember bundleMember : bundleIf.getBundleMembers())
        	{
        		final Interface serialSubIf = new Interface();
        		serialSubIf.setDevID(bundleMember.getDevID());
        		serialSubIf.setVrID(bundleMember.getVrID());
        		serialSubIf.setIfName(bundleMember.getMemberIfName());
        		serialIfKeys.add(serialSubIf);
        		
        		AtmInterface atmInterface = new AtmInterface();
        		atmInterface.setDevID(bundleMember.getDevID());
        		atmInterface.setVrID(bundleMember.getVrID());
        		atmInterface.setIfName(bundleMember.getMemberIfName());
        		atmIfKeys.add(atmInterface);
        	}
        }
        
        final IAsnTranslator<QAsnSAP, Interface> ifTranslator = AbstractBundleActivator
                .getAsnTranslator(QAsnSAP.class, Interface.class);
        // With no registered translator the result is an empty list, even when members exist.
        if (null == ifTranslator)
        {
            return sapList;
        }
        
        final Collection<Interface>  iInterfaces = DaoFactory.getInstance().getDefaultVmfDao(null)
                .queryByKey(Interface.class, serialIfKeys, true);
        // If none of the member interfaces are found, the result is an empty list. If no ATM
        // records are found, the SAPs are still encoded but without any ATM references attached.
        if (!CollectionUtils.isEmpty(iInterfaces))
        {
        	Collection<AtmInterface>  atmInterfaces = DaoFactory.getInstance().getDefaultVmfDao(null)
                    .queryByKey(AtmInterface.class, atmIfKeys, true);
        	if(!CollectionUtils.isEmpty(atmInterfaces))
        	{
        		for(AtmInterface atmifm : atmInterfaces)
        		{
        			for(Interface iInterface : iInterfaces)
        			{
        				// Members are matched on device ID and interface name only, not on VR ID.
        				// The loop stops at the first match, so each ATM record is attached to at
        				// most one interface.
        				if ((iInterface.getDevID().intValue() == atmifm.getDevID().intValue())
                                && iInterface.getIfName().equals(atmifm.getIfName()))
        				{
        					iInterface.addKeyRefMo(atmifm);
        					break;
        				}
        			}
        		}
        	}
        	
        	for(Interface iInterface : iInterfaces)
        	{
        		  final QAsnSAP sap = ifTranslator.encode(iInterface, asnTranslatorContext);
        		  if (null == sap)
                  {
                      LOGGER.error("No sap converted for mo {}",
                              iInterface.getIfName());
                      continue;
                  }
                  sapList.add(sap);
        	}
        }
        return sapList;
    }
    
    /**
     * 从设备查询接口状态
     * @param ifs 接口模型
     * @return 设备的接口状态
     * @throws VMFException 异常
     */
    private Collection<Interface> queryIfFromDev(Collection<Interface> ifs) throws VMFException
    {
    	// Empty or null input returns an empty list and no device poll is made.
    	if (CollectionUtils.isEmpty(ifs))
    	{
    		return Collections.emptyList();
    	}
    	
    	// Interfaces are grouped by device ID so that each device gets a single query context and
    	// a single query job.
    	Map<Integer, List<Interface>> ifMap = new HashMap<Integer, List<Interface>>();
    	for ( Interface iIf : ifs )
    	{
    		List<Interface> interfaces = ifMap.computeIfAbsent(iIf.getDevID(), k -> new ArrayList<>());
    		interfaces.add(iIf);
    	}
    	
    	final IMOService moService = new DefaultMOService();
    	for (Map.Entry<Integer, List<Interface>> entry : ifMap.entrySet())
        {
        	final QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(entry.getKey());
        	for(Interface iInterface : entry.getValue())
            {
        		queryContext.addQueryAttributes(FeatureName.IFM, iInterface, null);
            }
        	
        	moService.addQueryJob(queryContext);
        }
    	
    	// poll() runs all queued jobs before any results are read. Results are then collected per
    	// device through the same keys used to queue the jobs.
    	moService.poll();
    	
    	List<Interface> resultList = new LinkedList<Interface>();
    	for (Map.Entry<Integer, List<Interface>> entry : ifMap.entrySet())
        {
    		final QuerySchemaTranslatorContext queryContext = moService.getQueryContext(entry.getKey());
    		resultList.addAll(queryContext.getQueryResult(Interface.class));
        }
    	return resultList;
    }

    /**
     * 从设备刷新接口状态
     * @param ifs 接口模型
     * @return 设备的接口状态
     * @throws VMFException 异常
     */
    public Collection<Interface> syncIfStatusFromDev(Collection<Interface> ifs) throws VMFException
    {
        // The device answer, not the caller's collection, is written back to the database and
        // returned.
        Collection<Interface> resultList = queryIfFromDev(ifs);

        if (CollectionUtils.isEmpty(resultList))
        {
            return resultList;
        }

        final Map<Integer, List<Interface>> ifMap = new HashMap<>();
        for(Interface iIf : resultList)
        {
            ifMap.computeIfAbsent(iIf.getDevID(), k -> new ArrayList<>()).add(iIf);
        }

        final IMOService deployService = new DefaultMOService();
        for (Map.Entry<Integer, List<Interface>> entry : ifMap.entrySet())
        {
            final NestingContext context = new NestingContext(entry.getKey(), true);
            for(Interface iInterface : entry.getValue())
            {
                // A change record is taken for every interface. Only the status and index
                // properties that the device actually returned (non-null) are marked modified, so
                // a missing value cannot overwrite the stored one.
                final IMOChangeRecord<Interface> dbChangeRecord = context.addDBChangeRecord(Interface.class);
                if (iInterface.getIfAdminStatus() != null)
                {
                    dbChangeRecord.addModify(iInterface, new PropertyChangeItem("ifAdminStatus"));
                }

                if (iInterface.getIfOperStatus() != null)
                {
                    dbChangeRecord.addModify(iInterface, new PropertyChangeItem("ifOperStatus"));
                }

                if (iInterface.getIfIndex() != null)
                {
                    dbChangeRecord.addModify(iInterface, new PropertyChangeItem("ifIndex"));
                }
            }

            context.addFeatureMoType(FeatureName.IFM, Interface.class);
            deployService.addDeployJob(context);
        }

        // All per-device deploy jobs are committed together in this one call.
        deployService.deploy();

        return resultList;
    }

    /**
	 * 根据CES类型的串行口SAP创建对应的CPOS-Trunk、CPOS或E1端口实例
	 * @param sap 设备上报的串行口sap信息
	 * @param context ASN转换上下文
	 */
	@Override
	public void decodeAndCreateSerial(final QAsnSAP sap, final Object context)
	{
		if (null == sap || context == null)
		{
			LOGGER.info("The sap or context is null.");
			return ;
		}
		
		Context ctx = ((IAsnTranslationContext)context).getTransactionContext();
		IMOChangeRecord<Interface> ifmRecord = ctx.getChangeRecord(Interface.class);
		final IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
		QAsnLinkProtocol linkProtocol = sap.poLinkProtocol;
		
		// 仅处理CES类型的链路协议
		int cesType = 4;
		if (null == linkProtocol || linkProtocol.type != cesType)	
		{
			LOGGER.info("Is not CES_TYPE link protocol.");
			return ;
		}
		
		QAsnCesCtp cesCtp = sap.poLinkProtocol.poCesCtp;
		if (null == cesCtp || null == cesCtp.cesLbl)
		{
			LOGGER.info("The cesCtp or cesCtp.cesLbl is null.");
			return ;
		}
		QAsnCesLbl cesLbl = sap.poLinkProtocol.poCesCtp.cesLbl;
		QAsnUniResID ctpKey = sap.ctpKey;
		
		Interface ifMo = InterfaceBusiness.INTERFACE_FDN_PARSER.getIndexMo(ctpKey);
		// Only serial interfaces are handled. The key must resolve to an interface whose name
		// contains "Serial"; anything else is skipped without logging.
		if (null == ifMo || null == ifMo.getIfName() || !ifMo.getIfName().contains("Serial"))
		{
			return ;
		}

		try
		{
			// This is a lookup by key only. An interface that already exists is left untouched, so
			// repeated reports of the same SAP do not create its ports again.
			Collection<Interface> findIfList = dao.queryByKey(Interface.class, Collections.singleton(ifMo), false);
			/** 查询接口是否已存在，不存在时才创建 */
			if (CollectionUtils.isEmpty(findIfList))
			{
				String ifName = ifMo.getIfName();
				if (ifName.startsWith("Trunk-Serial"))
				{
					// CPOS-Trunk串行口
					final String trunkSerialIfReg = "Trunk-Serial\\s*(\\d{1,5})/(\\d{1,5}):(\\d{1,5})";
					// The Trunk-Serial name must match trunkSerialIfReg in full; if it does not,
					// replaceFirst returns the name unchanged and parseInt throws
					// NumberFormatException, which the Exception branch logs rather than rethrows.
					// Example: "Trunk-Serial3/5:1" gives trunk 3 and E1 number 5.
					int cposTrunkId = Integer.parseInt(ifName.replaceFirst(trunkSerialIfReg, "$1"));
					int e1Number = Integer.parseInt(ifName.replaceFirst(trunkSerialIfReg, "$2"));
					String cposTrunkIfName = "Cpos-Trunk"+cposTrunkId;
					CposTrunkIf cposTrunkIf = new CposTrunkIf();
					cposTrunkIf.setDevID(ifMo.getDevID());
					cposTrunkIf.setVrID(ifMo.getVrID());
					cposTrunkIf.setIfName(cposTrunkIfName);
					E1t1Info e1t1Info = new E1t1Info();
					e1t1Info.setDevID(ifMo.getDevID());
					e1t1Info.setVrID(ifMo.getVrID());
					e1t1Info.setIfName(cposTrunkIfName);
					e1t1Info.setE1t1Number(e1Number);
					
					CposTrunkChannelSet cposChannel = new CposTrunkChannelSet();
					cposChannel.setDevID(ifMo.getDevID());
					cposChannel.setVrID(ifMo.getVrID());
					cposChannel.setIfName(cposTrunkIfName);
					cposChannel.setE1t1Number(e1Number);
					cposChannel.setSetNumber(cesLbl.channelSetID);
					
					// 时隙信息
					String timeslotList = InterfaceUtil.getStringFromSequenceOfInt(cesLbl.timeSlotList);
					// A timeslot list that does not pass isFrame is replaced by the full range
					// "0-31". That range then fails isFrame as well, so the port ends up in
					// UNFRAMED work mode.
					timeslotList = InterfaceUtil.isFrame(timeslotList) ? timeslotList : "0-31";
					cposChannel.setTimeSlot(timeslotList);
					Integer workMode = InterfaceUtil.isFrame(timeslotList) ? E1t1.WORK_MODE_ENUM.FRAMED : E1t1.WORK_MODE_ENUM.UNFRAMED;
					e1t1Info.setWorkMode(workMode);
					
					e1t1Info.addCposTrunkChannelSets(Arrays.asList(cposChannel));
					cposTrunkIf.addE1t1Infos(Arrays.asList(e1t1Info));
					IfDeployBusiness.deployCopsTrunk(cposTrunkIf, EOperationType.CREATE);
					
					// 取消变更记录中该串行口的创建
					Interface ifm = InterfaceUtil.transCposOrE1ToSerial(cposTrunkIf);
					// The deploy above has created the parent Cpos-Trunk, so the serial interface
					// record derived from it is taken out of the change record to keep it from
					// being created a second time in this transaction.
					ifmRecord.cancelCreate(ifm);
				}
				else if (ifName.startsWith("Serial") && ifName.contains(":"))
				{
					final String serialIfReg = "Serial\\s*(\\d{1,5}/\\d{1,5}/\\d{1,5})/(\\d{1,5}):(\\d{1,5})";
					final String e1SerialIfReg = "Serial\\s*(\\d{1,5}/\\d{1,5}/\\d{1,5}):(\\d{1,5})(.(\\d{1,5}))?";
					// The CPOS form needs three slash-separated position numbers before the E1
					// number, e.g. "Serial1/0/0/2:0" gives position "1/0/0" and E1 number 2. It is
					// tested first because the E1 pattern cannot match a fourth slash segment.
					if (ifName.matches(serialIfReg))
					{
						// CPOS串行口
						String cposId = ifName.replaceFirst(serialIfReg, "$1");
						int e1Number = Integer.parseInt(ifName.replaceFirst(serialIfReg, "$2"));
						
						// 构造CPOS端口信息
						CposPort cpos = new CposPort();
						cpos.setDevID(ifMo.getDevID());
						cpos.setVrID(ifMo.getVrID());
						cpos.setPosition(cposId);
						
						E1t1 e1t1 = new E1t1();
						e1t1.setDevID(ifMo.getDevID());
						e1t1.setVrID(ifMo.getVrID());
						e1t1.setPosition(cposId);
						e1t1.setE1t1Number((long)e1Number);
						
						CposChannel cposChannel = new CposChannel();
						cposChannel.setDevID(ifMo.getDevID());
						cposChannel.setVrID(ifMo.getVrID());
						cposChannel.setPosition(cposId);
						cposChannel.setE1t1Number(e1t1.getE1t1Number());
						cposChannel.setSetNumber((long)cesLbl.channelSetID);
						// 时隙信息
						String timeslotList = InterfaceUtil.getStringFromSequenceOfInt(cesLbl.timeSlotList);
						timeslotList = InterfaceUtil.isFrame(timeslotList) ? timeslotList : "0-31";
						cposChannel.setTimeslotList(timeslotList);
						Integer workMode = InterfaceUtil.isFrame(timeslotList) ? E1t1.WORK_MODE_ENUM.FRAMED : E1t1.WORK_MODE_ENUM.UNFRAMED;
						e1t1.setWorkMode(workMode);
						
						e1t1.addCposChannels(Arrays.asList(cposChannel));
						cpos.addE1t1s(Arrays.asList(e1t1));
						
						IfDeployBusiness.deployCops(cpos, EOperationType.CREATE);
						
						// 取消变更记录中该串行口的创建
						Interface ifm = InterfaceUtil.transCposOrE1ToSerial(cpos);
						ifmRecord.cancelCreate(ifm);
					}
					else if (ifName.matches(e1SerialIfReg))
					{
						// E1串行口
						String cposId = ifName.replaceFirst(e1SerialIfReg, "$1");
						E1t1Port e1t1Port = new E1t1Port();
						e1t1Port.setDevID(ifMo.getDevID());
						e1t1Port.setVrID(ifMo.getVrID());
						e1t1Port.setPosition(cposId);
						
						ChannelSet channelSet = new ChannelSet();
						channelSet.setDevID(ifMo.getDevID());
						channelSet.setVrID(ifMo.getVrID());
						channelSet.setPosition(e1t1Port.getPosition());
						channelSet.setSetNumber((long)cesLbl.channelSetID);
						// 时隙信息
						String timeslotList = InterfaceUtil.getStringFromSequenceOfInt(cesLbl.timeSlotList);
						timeslotList = InterfaceUtil.isFrame(timeslotList) ? timeslotList : "0-31";
						channelSet.setTimeslotList(timeslotList);
						Integer workMode = InterfaceUtil.isFrame(timeslotList) ? E1t1Port.WORK_MODE_ENUM.FRAMED : E1t1Port.WORK_MODE_ENUM.UNFRAMED;
						e1t1Port.setIntWorkMode(workMode);
						
						e1t1Port.addChannelSets(Arrays.asList(channelSet));
						IfDeployBusiness.deployE1(e1t1Port, EOperationType.CREATE);
						// 取消变更记录中该串行口的创建
						Interface ifm = InterfaceUtil.transCposOrE1ToSerial(e1t1Port);
						ifmRecord.cancelCreate(ifm);
					}
				}
			}
		}catch (RuntimeException e)
		{
			throw e;
		}catch (Exception e)
		{
			LOGGER.error("create pwe3 interface exception is",e);
		}
	}

	@Override
	public boolean isCESPort(String interfaceName)
	{
		int type = U2KInterfaceTypeMapping.getInterfaceTypeFromIfName(interfaceName);
		// An interface counts as a CES port only when its name maps to one of these three type
		// codes.
		return ((2049 == type)
				|| (65543 == type)
				|| (128 == type));
	}

}
