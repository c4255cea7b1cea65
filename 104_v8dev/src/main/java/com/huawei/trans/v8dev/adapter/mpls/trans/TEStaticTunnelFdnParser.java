/*
 * Converts between StaticTunnel MOs and FDN strings for TE devices, using
 * TunnelUniResIDForPtnParser to serialize the index fields (device, VR, ingress and egress LSR
 * IDs, tunnel ID, LSR role) and to parse them back. getIndexMo rebuilds an index MO from one FDN,
 * then fills name, direction and stacking flag from a caller map or the VMF database, and falls
 * back to a computed name. getIndexMos parses many FDNs and returns the matching database records
 * from one batched query. calStaticTunnelName and ipToNumber derive that fallback name from the
 * LSR IDs and the tunnel ID.
 */
package com.huawei.trans.v8dev.adapter.mpls.trans;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.FDNUtil;
import com.huawei.vmf.adapter.common.fdn.service.TunnelUniResIDForPtnParser;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.fservice.mpls.fdn.IStaticTunnelFdnParserExtPoint;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * TE 设备中tunnel的类
 *
 */
public class TEStaticTunnelFdnParser implements IStaticTunnelFdnParserExtPoint {
    /**
     * 日志
     */
    private final Logger logger = LoggerFactory.getLogger(TEStaticTunnelFdnParser.class);
    
    /**
     * Fixed protocol and transport codes written into every FDN that getFdn produces; their
     * meaning is defined by the parser.
     */
    private static final int PROTOCOL_TYPE_STCR_LSP = 1;
    
    private static final int TRANSPORT_TYPE_MPLS_TE = 1;
    
    private static final String TUNNEL = "Tunnel";
	
	/**
	 * Only the index fields set here feed serialize, so tunnel name, direction and stacking flag
	 * are not encoded in the FDN.
	 */
	public String getFdn(StaticTunnel mo) {
		TunnelUniResIDForPtnParser parser = new TunnelUniResIDForPtnParser();
		parser.setDevID(mo.getDevID());
		parser.setVrID(mo.getVrID());
		parser.setTransportType(TRANSPORT_TYPE_MPLS_TE);
		parser.setProtocolType(PROTOCOL_TYPE_STCR_LSP);
		parser.setEgressLsrId(mo.getEgressLsrId());
		parser.setIngressLsrId(mo.getIngressLsrId());
		parser.setTunnelID(mo.getTunnelId());
		
		parser.setLsrRole(mo.getLsrRole());
		parser.setProtocolType(PROTOCOL_TYPE_STCR_LSP);
		return parser.serialize();
	}

    /**
     * 根据fdn值获取静态隧道索引 Mo
     *
     * @param fdn 名字
     * @return 静态隧道索引 Mo
     */
    @Deprecated
    public StaticTunnel getIndexMo(String fdn) {
    	// Passes no cache map, so queryStaticTunnel always queries the database.
    	return getIndexMo(fdn,null);
    }
	
	/**
     * 根据fdn值获取静态隧道索引 Mo
     *
     * @param fdn 名字
     * @return 静态隧道索引 Mo
     */
    private StaticTunnel getIndexMo(String fdn, Map<String, StaticTunnel> staticTunnelMap) {
        // Returns an empty StaticTunnel, not null, when the FDN type is not TUNNEL. It returns
        // null only when a TUNNEL FDN lacks one of its index fields.
        StaticTunnel tunnel = new StaticTunnel();
        String moType = FDNUtil.getFdnType(fdn);
        if ("TUNNEL".equals(moType)) {
        	TunnelUniResIDForPtnParser parser = new TunnelUniResIDForPtnParser();
			parser.deserialize(fdn);
            tunnel.setDevID(parser.getDevID());
            tunnel.setVrID(parser.getVrID());
            tunnel.setFdn(fdn);
            tunnel.setIngressLsrId(parser.getIngressLsrId());
            tunnel.setEgressLsrId(parser.getEgressLsrId());
            tunnel.setTunnelId(parser.getTunnelID());
			tunnel.setLsrRole(parser.getLsrRole());
			
			// devID and vrID are not checked here; if any of the four LSR and tunnel fields is
			// null, the FDN is rejected.
			boolean flag = null == tunnel.getIngressLsrId() || null == tunnel.getEgressLsrId()
					|| null == tunnel.getTunnelId() || null == tunnel.getLsrRole(); 
			if (flag) {
				logger.error("TEStaticTunnelFdnParser getIndexMo tunnel.getIngressLsrId() = " + tunnel.getIngressLsrId() + ", tunnel.getEgressLsrId() = "+ tunnel.getEgressLsrId() 
						+ ", tunnel.getTunnelId() = " + tunnel.getTunnelId() + ", tunnel.getLsrRole() = " + tunnel.getLsrRole());
				return null;
			}
			
			StaticTunnel tunnelDB = queryStaticTunnel(tunnel, fdn, staticTunnelMap);
			if (null != tunnelDB) {
				 tunnel.setTunnelName(tunnelDB.getTunnelName());
				 tunnel.setDirection(tunnelDB.getDirection());
				 tunnel.setStackableFlag(tunnelDB.getStackableFlag());
			}else {
				tunnel.setTunnelName(calStaticTunnelName(parser.getIngressLsrId(), parser.getTunnelID(), parser.getEgressLsrId()));
			}

        }
        return tunnel;
    }
    
    
    /**
     * 根据fdn值获取静态隧道索引 Mo并查最终数据库 获取更多信息
     *
     * @param fdn 名字
     * @return 静态隧道索引 Mo
     */
	private StaticTunnel queryStaticTunnel(StaticTunnel staticTunnelIndex, String fdn, Map<String, StaticTunnel> staticTunnelMap) {
		// A non-empty map is treated as the only source: a miss returns null without a database
		// query. A null or empty map leads to the database query.
		if (!CollectionUtils.isEmpty(staticTunnelMap)) {
			return staticTunnelMap.get(fdn);
		}
		
		// These six fields form the lookup key and mirror the FDN contents; if several records
		// match, the first one returned is used.
		String[] fieldNames = new String[] {"devID", "vrID", "tunnelId", "ingressLsrId", "egressLsrId", "lsrRole"};
		try {
			Collection<StaticTunnel> tunnels = DaoFactory.getInstance()
					.getDefaultDao(DaoFactory.VMF_DB, null).queryByFields(
							StaticTunnel.class, fieldNames, Arrays.asList(staticTunnelIndex), true);
			if (CollectionUtils.isEmpty(tunnels)) {
				return null;
			}
			return tunnels.iterator().next();
		} catch (VMFException e) {
			logger.error("StaticTunnel getIndexMo.queryTunnels failed!", e);
			return null;
		}
	}

    

    /**
     * 根据fdn集合获取静态隧道索引 Mo
     *
     * @param fdns 名字
     * @return 静态隧道索引 Mo集合
     */
    public Collection<StaticTunnel> getIndexMos(Collection<String> fdns) {
    	// Null or empty input returns null rather than an empty collection.
    	if (CollectionUtils.isEmpty(fdns)) {
    		return null;
    	}
    	
    	Collection<StaticTunnel> staticTunnelIndexs = new ArrayList<StaticTunnel>(fdns.size());
    	for (String fdn : fdns) {
    		StaticTunnel tunnel = new StaticTunnel();
    		String moType = FDNUtil.getFdnType(fdn);
    		// Non-tunnel FDNs are skipped silently, while tunnel FDNs missing an index field are
    		// skipped with an error log.
    		if (!"TUNNEL".equals(moType)) {
    			continue;
    		}
    		
    		TunnelUniResIDForPtnParser parser = new TunnelUniResIDForPtnParser();
			parser.deserialize(fdn);
    		tunnel.setDevID(parser.getDevID());
    		tunnel.setVrID(parser.getVrID());
    		tunnel.setFdn(fdn);
    		tunnel.setIngressLsrId(parser.getIngressLsrId());
    		tunnel.setEgressLsrId(parser.getEgressLsrId());
    		tunnel.setTunnelId(parser.getTunnelID());
			tunnel.setLsrRole(parser.getLsrRole());
			
			boolean flag = null == tunnel.getIngressLsrId() || null == tunnel.getEgressLsrId()
					|| null == tunnel.getTunnelId() || null == tunnel.getLsrRole(); 
			if (flag) {
				logger.error("PtnStaticTunnelFdnParser getIndexMo tunnel.getIngressLsrId() = " + tunnel.getIngressLsrId() + ", tunnel.getEgressLsrId() = "+ tunnel.getEgressLsrId() 
						+ ", tunnel.getTunnelId() = " + tunnel.getTunnelId() + ", tunnel.getLsrRole() = " + tunnel.getLsrRole());
				continue;
			}
			
			staticTunnelIndexs.add(tunnel);
    	}
    	
    	if (!CollectionUtils.isEmpty(staticTunnelIndexs)) {
    		String[] fieldNames = new String[] {"devID", "vrID", "tunnelId", "ingressLsrId", "egressLsrId", "lsrRole"};
    		try {
				// One batched query covers all parsed indexes. The result is the database records,
				// not the parsed index MOs, so an FDN with no stored tunnel simply has no entry.
				Collection<StaticTunnel> tunnelDBs = DaoFactory.getInstance().
						getDefaultDao(DaoFactory.VMF_DB, null).queryByFields(StaticTunnel.class, fieldNames, staticTunnelIndexs, true);
				return tunnelDBs;			
			} catch (VMFException e) {
				logger.error("StaticTunnel getIndexMos failed!", e);
			}
    	}
    	
    	// Reached when no FDN parsed into a valid index or when the query threw.
    	logger.error("getIndexMos error, query tunnel is empty.");
    	return null;
    }
    
    /**
     * Returns null when either LSR ID is empty or tunnelId is null. Otherwise it formats
     * Tunnel0/<tunnelId>/<ingress as number>/<egress as number>.
     */
    public String calStaticTunnelName(String ingressLsrId, Integer tunnelId, String egressLsrId) {
   	    String tunnelName = null;
   	    
   	    if (StringUtil.isEmpty(ingressLsrId) || tunnelId == null || StringUtil.isEmpty(egressLsrId)) {
			return tunnelName;
   	    }
   	    
		StringBuilder sb = new StringBuilder();
	    sb.append(TUNNEL);
	    sb.append(0);
	    sb.append("/");
	    sb.append(tunnelId);
	    
	    sb.append("/");
	    sb.append(ipToNumber(ingressLsrId));
	    sb.append("/");
	    sb.append(ipToNumber(egressLsrId));
	    return sb.toString();
	}

	public static long ipToNumber(String strIPAddress) {  
	    String[] ipArray = strIPAddress.split("\\.");  
	    long[] ipNum = new long[4];  
	    for (int i = 0; i < 4; i++)  
	        ipNum[i] = Long.parseLong(ipArray[i].trim());  
	  
	    long ipNumTotal = ipNum[0] * 256L * 256L * 256L + ipNum[1] * 256L * 256L + ipNum[2] * 256L + ipNum[3];  
	    return ipNumTotal;  
	}
	
}
