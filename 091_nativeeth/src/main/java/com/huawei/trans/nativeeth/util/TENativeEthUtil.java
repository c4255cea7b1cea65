/*
 * Static helpers for the native-eth service: allocating numeric VPWS instance names, reading
 * Interface, SvrQosVuni and EthSubIf records through one shared DAO, splitting interface names,
 * and resolving an ASN service port to its interface and optional sub-interface. The database
 * helpers catch exceptions, log them and return null, so callers check for null rather than catch.
 * getIfMoByUniAsn builds on getMainIfName and getFullIfMo.
 */
package com.huawei.trans.nativeeth.util;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_nativeethsrv_model.QAsnNativeEthSrvPort;
import com.huawei.trans.common.util.TECommonUtils;
import com.huawei.vmf.adapter.common.utilty.Pair;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.EthSubIf;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ptnqos.model.SvrQosVuni;
import com.huawei.vmf.adapter.fservice.pwe3.model.L2vpnAc;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsInstance;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TENativeEthUtil {

	private static final Logger LOGGER = LoggerFactory.getLogger(TENativeEthUtil.class);
	
	public static final String NBI_USER_LABEL = "poUserLabel";
	
	/**
	 * Obtained once when the class loads and shared by every method here and by callers of getDao.
	 */
	private static final IDao dao = DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, null);

	/**
	 * 在指定设备上分配一个未被占用的最小数字实例名
	 * @param devIDs
	 * @return 实例名，无可用值或查询失败时为null
	 */
	public static String genNewVpwsInstanceName(List<Integer> devIDs) {
		String id = null;
		try {
			// Each key sets only devID, and only instanceName is selected, so the query returns
			// the names of all VPWS instances on the given devices.
			List<VpwsInstance> indexs = new ArrayList<VpwsInstance>(devIDs.size());
			for(Integer devID : devIDs) {
				VpwsInstance index = new VpwsInstance();
				index.setDevID(devID);
				indexs.add(index);
			}
			ArrayList<String> selFileds = new ArrayList<String>();
			selFileds.add("instanceName");
			Collection<VpwsInstance> instances = dao.querySpecFieldsByKeyNoCheck(
                    VpwsInstance.class,
					indexs,
					false,
					selFileds);
			int maxID = Short.MAX_VALUE;
			Set<Long> idsUsed = new HashSet<Long>();
			for(VpwsInstance instance : instances) {
				// Only names made solely of ASCII digits count; one too large for a long makes
				// Long.valueOf throw, which the catch below logs, giving null.
				if(isNumric(instance.getInstanceName()))
					idsUsed.add(Long.valueOf(instance.getInstanceName()));
			}
			// Candidates run from 1 to 32766, so the search gives up once 32767 or more distinct
			// IDs are in use. With used IDs {1, 2, 4} the loop returns "3"; if 1 to 32766 are all
			// taken but fewer than 32767 IDs are used, the loop ends without a match and null is
			// returned.
			if(idsUsed.size() >= Short.MAX_VALUE) {
				LOGGER.warn("[TENativeEthUtil]no id for distributing.");
				return id;
			}
			long len = Short.MAX_VALUE;
			for(long i = 1; i < len; i++) {
				if(!idsUsed.contains(i)) {
					id = String.valueOf(i);
					return id;
				}
			}
		} catch(Exception e) {
			LOGGER.error("[TENativeEthUtil]query vpwsinstance mo failed!", e);
		}
		return id;
	}
	
	public static String genNewVpwsInstanceName(int devID) {
		List<Integer> devIDs = new ArrayList<Integer>();
		devIDs.add(devID);
		return genNewVpwsInstanceName(devIDs);
	}
	
	/**
	 * 判断字符串是否只包含数字
	 * @param str
	 * @return
	 */
	public static boolean isNumric(String str) {
		String numReg = "\\D+";
		Pattern pattern = Pattern.compile(numReg);
		Matcher matcher = pattern.matcher(str);
		// True when no non-digit character occurs: "123" gives true, "12a" false.
		return !matcher.find();
	}
	
	public static Interface getFullIfMo(Interface ifKey) {
		Interface ifMo = null;
		try {
			// Only the first record is returned; an empty result is logged as an error and gives
			// null, as does a query exception.
			Collection<Interface> ifs = dao.queryByKey(Interface.class, Arrays.asList(ifKey), false);
			
			if (CollectionUtils.isEmpty(ifs)) {
				LOGGER.error("[TENativeEthUtil]interface is null for " + ifKey);
				return ifMo;
			}
			
			ifMo = ifs.iterator().next(); 
		} catch(Exception e) {
			LOGGER.error("[TENativeEthUtil]query Interface mo by key failed!", e);
		}
		return ifMo;
	}
	
	/**
	 * 根据MoKey查询数据库中的qos对象
	 * @param qosKey
	 * @return
	 */
	public static SvrQosVuni getSvrUniQos(SvrQosVuni qosKey) {
		SvrQosVuni qosVUni = null;
		try {
			Collection<SvrQosVuni> qoss = dao.queryByKey(SvrQosVuni.class, Arrays.asList(qosKey), false);

			if (!CollectionUtils.isEmpty(qoss)) {
				qosVUni = qoss.iterator().next();
			}
		} catch(Exception e) {
			LOGGER.error("[TENativeEthUtil]query SvrQosVuni mo by key failed!", e);
		}
		return qosVUni;
	}
	
	public static boolean isSPort(int svlan) {
		// Only a positive S-VLAN counts, so the -1 that getIfMoByUniAsn uses for a missing S-VLAN
		// gives false.
		return (svlan > 0);
	}
	
	public static Interface getSubInterfaceByPIf(Interface pIfMo, Context context) {
		Interface resultIf = null;
		// Created interfaces come from the DB change record when the context has one, otherwise
		// from the plain change record. The first one on the same device whose parent name equals
		// pIfMo's name is returned, or null if none matches.
		Set<Interface> ifs = context.getDBChangeRecord(Interface.class) != null
				? context.getDBChangeRecord(Interface.class).getCreates()
				: context.getChangeRecord(Interface.class).getCreates();
		for(Interface ifMo : ifs) {
			if((ifMo.getDevID().intValue() == pIfMo.getDevID().intValue()) &&
					ifMo.getIfParentIfName().equals(pIfMo.getIfName())) {
				resultIf = ifMo;
				break;
			}
		}
		return resultIf;
	}
	
	public static boolean checkUniQosIsExist(SvrQosVuni uni) {
		return getSvrUniQos(uni) != null;
	}
	
	public static String getObjName(QAsnUniResID resID) {
        return getObjName(StringUtil.globalString(resID.strMOC), StringUtil.globalString(resID.strFDN));
    }
	
	public static String getObjName(String moType, String fdn){
        InterfaceFdnParser fdnParser = new InterfaceFdnParser();
        Interface ifm = fdnParser.getIndexMo(fdn);
        // The FDN is parsed into an interface index, whose device ID and interface name are
        // formatted through TECommonUtils with 0 as the middle argument.
        return TECommonUtils.getPTNFormatPortNamebyIfName(ifm.getDevID(), 0, ifm.getIfName());
    }
	
	public static Pair<Interface, EthSubIf> getIfMoByUniAsn(VpwsInstance vpwsInsKey, QAsnNativeEthSrvPort asnPort) {
        Pair<Interface, EthSubIf> result = null;
        InterfaceFdnParser ifParser = new InterfaceFdnParser();
        Interface ifKeyMo = (Interface) ifParser.getIndexMo(asnPort.ctpKey);
        // A missing S-VLAN becomes -1, which the test below treats as absent.
        int svlan = asnPort.svlanID == null ? -1 : asnPort.svlanID;

        // With an S-VLAN or VLAN list the full interface name is taken from the VPWS instance's
        // ACs; otherwise the parsed interface is used as is.
        if( svlan > 0 || !CollectionUtils.isEmpty(asnPort.vlanIDs)){
            try{
                List<VpwsInstance> conditions = new ArrayList<VpwsInstance>();
                conditions.add(vpwsInsKey);
                Collection<VpwsInstance> vpwsInss = dao.queryByKey(VpwsInstance.class, conditions, true);

                // An empty result makes next() throw, which the catch turns into a null result.
                VpwsInstance vpwsIns = vpwsInss.iterator().next();

                Collection<L2vpnAc> l2vpnAcs = vpwsIns.getL2vpnAcs();
                for(L2vpnAc l2vpnAc : l2vpnAcs) {
                	// The first AC whose main name matches the parsed name supplies the full name:
                	// an AC on "GE0/1/1.100" matches parsed "GE0/1/1", and the key becomes
                	// "GE0/1/1.100".
                	if(getMainIfName(l2vpnAc.getInterfaceName()).equals(ifKeyMo.getIfName())) {
                		ifKeyMo.setIfName(l2vpnAc.getInterfaceName());
                		LOGGER.info("[TENativeEthUtil]get Main interface for " + l2vpnAc);
                		break;
                	}
                }
                
                // If no interface record exists this returns null and the next line throws, so the
                // catch leaves result null.
                Interface tempIf = getFullIfMo(ifKeyMo);

                EthSubIf subIf = new EthSubIf();
                subIf.setDevID(tempIf.getDevID());
                subIf.setVrID(tempIf.getVrID());
                subIf.setIfName(tempIf.getIfName());
                
               	Collection<EthSubIf> tempSubifs = dao.queryByKey(EthSubIf.class, Arrays.asList(subIf), false);
                // No EthSubIf record for the interface gives a pair with a null second element.
                if(CollectionUtils.isEmpty(tempSubifs)){
                	result = new Pair<Interface, EthSubIf>(tempIf, null);
                	return result;
                }
                
                EthSubIf tempSubIf = tempSubifs.iterator().next();

                result = new Pair<Interface, EthSubIf>(tempIf, tempSubIf);

            }catch (Exception e){
            	LOGGER.error("[TENativeEthUtil]query real interface mo failed!", e);
            }

        }else {

            // The first element is null when getFullIfMo finds no record.
            result = new Pair<Interface, EthSubIf>(getFullIfMo(ifKeyMo), null);
        }


        return result;
    }
	
	/**
	 * 取子接口名中第一个"."之前的主接口名，无"."时返回空串
	 * @param subIfName
	 * @return
	 */
	public static String getMainIfName(String subIfName) {
		String result = "";
		// The leftmost match runs from the start to the first dot, which substring then drops:
		// "GE0/1/1.100" gives "GE0/1/1", and "a.b.c" gives "a".
		String reg = "[^\\.]*\\.";
		Pattern pattern = Pattern.compile(reg);
		Matcher matcher = pattern.matcher(subIfName);
		if (matcher.find()) {
			result = matcher.group();
			result = result.substring(0, result.length()-1);
		}
		return result;
	}

    public static IDao getDao(){
        return dao;
    }
}
