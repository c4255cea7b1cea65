/*
 * Builds framework inventory objects (DevSysInfo or DevTypeInfo) from the network element records
 * read with TECommonDaoService. getTransInv routes on the requested class to one of two builders.
 * Both builders read all TENEMOPO rows, skip rows whose device type has no name or whose version
 * gives no R version, and return an empty list when the read reports a non-zero result.
 */
package com.huawei.nglct.dao;

import com.huawei.core.util.string.StringUtil;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.db.jni.dbservice.bean.TEDaoNameValuePair;
import com.huawei.nglct.po.embeddednemgrmo.TEEthGneMOPO;
import com.huawei.nglct.po.embeddednemgrmo.TENEMOPO;
import com.huawei.nglct.util.TENeConvertor;
import com.huawei.nglct.util.string.TEConvertUtil;
import com.huawei.nglct.vmtacc.LctIpProvider;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevTypeInfo;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class TETransInvMgr {
	
	
	/**
	 * isAssignableFrom is true when mo is one of the three classes or a supertype of one, so
	 * Object.class also returns true.
	 */
	public static boolean isTransMo(Class<?> mo){
		
		if(mo.isAssignableFrom(DevSysInfo.class) ||
			mo.isAssignableFrom(DevTypeInfo.class ) ||
			mo.isAssignableFrom(Interface.class)		
				) 
			return true;
		return false;
	}
	
	/**
	 * Checks DevSysInfo first, so Object.class gets DevSysInfo objects. Interface passes isTransMo
	 * but falls through here and gets null, as does any other class.
	 */
	public static <T> Collection<T> getTransInv(Class<T> moClazz){
		if(moClazz.isAssignableFrom(DevSysInfo.class)){
			return getDevSysInfos(moClazz);
		}
		else if(moClazz.isAssignableFrom(DevTypeInfo.class)){
			return getDevTypeInfos(moClazz);
		}
		
		return null;
	}
	
	

	
	
	/**
	 * When an exception occurs, the objects built before it are still returned, and the log names
	 * the NEID of the last row that reached setup.
	 */
	public static <T> Collection<T> getDevSysInfos(Class<T> moClazz){
		Collection<T> rs = new ArrayList<>();
		// Updated per row just before the risky conversions, so the catch block can report which
		// NE failed.
		String tempErrDevid = "";
		try {
			TEDaoOperationResult drb = TECommonDaoService.findAll_NonLock( TENEMOPO.class);
			if (0 != drb.getResult()) {
				TELogFactory.getembededWnemgrLogger().error("Get all ne mo failed!");
				return rs ;
			}
			
			List<Object> cmgrNEList = drb.getData();
			if (cmgrNEList.isEmpty()) {
				TELogFactory.getembededWnemgrLogger().info("The size of neList is 0.");
			}
			for (Object obj : cmgrNEList) {
				TENEMOPO nepo = (TENEMOPO)obj;
				String devTypeName = TENeConvertor.getInstance().getNeTypeNameByDevType(nepo.getType());
				String rVersion = TENeConvertor.getInstance().getRVersion(nepo.getVersion());
				if(null == devTypeName || "".equals(devTypeName)
						|| null == rVersion)
					continue;
				DevSysInfo devSysInfo = new DevSysInfo();										
				tempErrDevid = String.valueOf(nepo.getNEID());
				// The long NEID is narrowed with intValue, so an id above Integer.MAX_VALUE wraps
				// to a different int for both the IP lookup and devID.
				String ip = LctIpProvider.getInstance().getIdentityIpString(Long.valueOf(nepo.getNEID()).intValue());
				devSysInfo.setDevIP(ip);
				devSysInfo.setDevID(Long.valueOf(nepo.getNEID()).intValue());
				devSysInfo.setDevProductName(devTypeName);
				devSysInfo.setDevProductVersion(rVersion);
				// The physical id is stored twice, as a string in the OID field and as an int cast
				// in devPhyID.
				devSysInfo.setDevSysOID(String.valueOf(nepo.getPhyID()));
				devSysInfo.setDevPhyID((int) nepo.getPhyID());
				devSysInfo.setDevTypeID(nepo.getType());
				devSysInfo.setDevRole(0);																		
				devSysInfo.setDevName(nepo.getName());
				devSysInfo.setRealProductVersion(rVersion);
				// The unchecked cast works because getTransInv only routes here when moClazz is
				// DevSysInfo or one of its supertypes.
				rs.add ((T)devSysInfo);
			}
		} catch (Exception e) {
			TELogFactory.getNormalLogger().error("query dev inventory failed! err neid:{}", tempErrDevid);
			return rs;
		}
		return rs;
	}
	
	
	
	/**
	 * Produces one DevTypeInfo per NE row, not per distinct type, so two NEs of the same type give
	 * two entries.
	 */
	public static <T> Collection<T> getDevTypeInfos(Class<T> moClazz){
		Collection<T> rs = new ArrayList<>();
		try {
			TEDaoOperationResult drb = TECommonDaoService.findAll_NonLock( TENEMOPO.class);
			if (0 != drb.getResult()) {
				TELogFactory.getembededWnemgrLogger().error("Get all ne mo failed!");
				return rs ;
			}
			
			List<Object> cmgrNEList = drb.getData();
			if (cmgrNEList.isEmpty()) {
				TELogFactory.getembededWnemgrLogger().info("The size of neList is 0.");
			}
			for (Object obj : cmgrNEList) {
				TENEMOPO nepo = (TENEMOPO)obj;
				String devTypeName = TENeConvertor.getInstance().getNeTypeNameByDevType(nepo.getType());
				String rVersion = TENeConvertor.getInstance().getRVersion(nepo.getVersion());
				if(null == devTypeName || "".equals(devTypeName)
						|| null == rVersion)
					continue;
				DevTypeInfo  devTypeInfo = new DevTypeInfo();
				devTypeInfo.setDevTypeID(nepo.getType());
				// The version id is the same fixed value for every NE, whatever its real version.
				devTypeInfo.setDevVersionID(6);
				devTypeInfo.setDevTypeName(devTypeName);
				// The version name is filled with the type name, not rVersion.
				devTypeInfo.setDevVersionName(devTypeName);
				devTypeInfo.setSupPortLic(0);
				devTypeInfo.setDevSysOID(String.valueOf(nepo.getPhyID()));
				rs.add ((T)devTypeInfo);
			}
		} catch (Exception e) {
			// Unlike getDevSysInfos, this path logs the exception itself and still returns the
			// entries built before the failure.
			TELogFactory.getNormalLogger().error("query dev inventory failed!" ,e);
			return rs;
		}
		return rs;
	}
	
	
	
	/**
	 * Looks up the gateway record whose LogicNeId matches neid and converts its first row's IP to
	 * text. A non-zero result or no rows gives the four "0" parts joined by concatStringWithDot.
	 */
	private static String getIPFromTrans(long neid) {
		List<TEDaoNameValuePair>cr = new ArrayList<>();
		TEDaoNameValuePair p = new TEDaoNameValuePair();
		p.setName("LogicNeId");  	
		p.setValue(String.valueOf(neid));
		cr.add(p);
		TEDaoOperationResult  drb = TECommonDaoService.findByID(TEEthGneMOPO.class, cr);
		if (drb.getResult() ==0  && !drb.getData().isEmpty() ){
			TEEthGneMOPO gne = (TEEthGneMOPO) drb.getData().get(0);
			return TEConvertUtil.ipToString(gne.getIp());
		}
		return StringUtil.concatStringWithDot("0", "0", "0", "0");
	}
		
}
