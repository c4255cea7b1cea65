/*
 * Turns tunnel configuration received as JSON from TSDN into Interface and StaticTunnel managed
 * objects, writes them to the VMF database through IDao and publishes the changes with
 * MOChangePublisher. handler parses the payload into tunnel entries. For each entry,
 * handelTpTunnelCfg stores the tunnel-wide LSR IDs and operation type in instance fields, and
 * handelNodeList builds one Interface and one StaticTunnel per node. handelByPosistion fills in
 * the role-specific ports, labels and next hops. saveOrDelete then dispatches on the operation
 * type to syncAdd, syncModify or syncDelete. After each successful add, handler appends one
 * neID/strMOC/strFDN record per collected tunnel to the public static sb.
 */
package com.huawei.vmf.adapter.inventory.tsdndatasync;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.basemoadapter.tsdndatasync.ITETsdnDataSyncHandler;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.service.TunnelUniResIDForPtnParser;
import com.huawei.vmf.adapter.common.global.U2KInterfaceTypeMapping;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.inventory.TEServiceCenter;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** 
 * 同步Tp Tunnel信息
 *
 */
public class TETpTnlSyncHandler implements ITETsdnDataSyncHandler
{
    private static final Logger logger = LoggerFactory.getLogger(TETpTnlSyncHandler.class);
    
    /**
     * Starting value of operType before any entry is read; handelTpTunnelCfg overwrites it from
     * incremental_oper_type before saveOrDelete reads it.
     */
    private static final int INVALID_VALUE = -1;    
    
    /**
     * Values of incremental_oper_type as dispatched in saveOrDelete: 0 is accepted but writes
     * nothing, 1 creates (replacing any stored copy), 2 updates CIR and PIR only, 3 deletes; any
     * other value fails with 1090646019.
     */
    private static final int FULL_SYNC_MODIFY = 0;
    private static final int INCR_SYNC_ADD = 1;
    private static final int INCR_SYNC_MODIFY = 2;
    private static final int INCR_SYNC_DELETE = 3;
    
    /**
     * Segment threshold in spellTunnelFdn: a tunnel name with at least this many '/'-separated
     * parts gets the long FDN form, which embeds the full name.
     */
    private static final int TUNNEL_NAME_SPLIT_LENGTH = 4;
    
    
    /**
     * Fixed type values handed to TunnelUniResIDForPtnParser in getFdn.
     */
    private static final int PROTOCOL_TYPE_STCR_LSP = 1;
    private static final int TRANSPORT_TYPE_MPLS_TE = 1;
    /** 操作类型 */
    int operType = INVALID_VALUE; 
    /** 隧道入节点LSR ID(全局唯一) */
    String ingressLsrId = null;
    /** 隧道出节点LSR ID(全局唯一) */
    String egressLsrId = null;
    
    /** 用来保存Interface信息 */
    private Collection<Interface> interfaceMos = new ArrayList<Interface>();
    /** 用来保存StaticTunnel信息 */
    private Collection<StaticTunnel> staticTunnels = new ArrayList<StaticTunnel>();
    
    /**
     * 用来保存TUNNEL对象与网元之间的映射，用于隧道的入网格;所有实例共享同一个sb
     */
    public static final StringBuffer  sb = new StringBuffer();
    
    /**
    * TP层的Tunnel处理的主方法
    *
    * @param neid 物理网元ID
    * @param detailInfo 详细信息
    * @return 定义的错误码
     */
    
    @Override
    public int handler(int neid, String detailInfo)
    {
        logger.info("Start TETpTnlSyncHandler!");
        
        if(sb != null)
        {
            // Cleared at the start of every call, so afterwards sb holds only the records appended
            // during the latest call.
            sb.delete(0, sb.length());
        }
        
		int errCode = 0;
        // 遍历detailInfo，进行MO层对象组装
    	try
    	{
            // A lone JSON object is wrapped in brackets so that a single tunnel and a list of
            // tunnels both parse as an array, e.g. {...} becomes [{...}].
            if (!detailInfo.startsWith("[")) 
            {
                detailInfo = "[" + detailInfo + "]";
            }
    		
        	JSONArray tpTunnelCfgList = JSON.parseArray(detailInfo);
			
			// 遍历tpTunnelCfgList
        	for (int i = 0; i < tpTunnelCfgList.size(); i++) {        		
        		// 将tpTunnelCfgList的每个元素分别转换为JSONObject对象处理
        		JSONObject tpTunnelCfg = tpTunnelCfgList.getJSONObject(i);
        		
                // Loads one entry into operType, the LSR ID fields and the two MO collections. A
                // nonzero code from any node returns at once, so later entries are not processed
                // and nothing is saved for this one. The collections are only appended to in this
                // class, so each save receives every MO this instance has gathered so far.
                int result = handelTpTunnelCfg(tpTunnelCfg);
                if (result != 0)
                {
                    return result;
                }
                
                // 隧道同步处理
                errCode = saveOrDelete(operType, interfaceMos, staticTunnels);
                
                // errCode is overwritten by each entry's save, so the method returns the last
                // entry's result; a failing save does not stop the loop.
                if (operType == INCR_SYNC_ADD && errCode == 0)
                {
                	// Records are appended back to back with no separator or enclosing brackets,
                	// e.g. {"neID":12,"strMOC":"TUNNEL","strFDN":"..."}{...} for two tunnels. The
                	// neID written is the device ID from the MO, not the physical NE ID.
                	StringBuffer s = new StringBuffer();
                    
                    for(StaticTunnel mo : staticTunnels)
                	{
                    	int neID =  mo.getDevID();
                        String strMOC = "TUNNEL";
                        String strFDN = getFdn(mo);                    
                        
                        s.append("{")
    					.append("\"neID\":").append(neID).append(",")
    					.append("\"strMOC\":").append("\"").append(strMOC).append("\"").append(",")
    					.append("\"strFDN\":").append("\"").append(strFDN).append("\"")
    					.append("}");
                	}
                    sb.append(s);
                }  
        	}
		}
        catch (JSONException | ClassCastException e)
        {
            // Malformed JSON or a value of the wrong JSON type ends the call with 1107329312. A
            // NumberFormatException from a non-numeric field is not caught here and reaches the
            // caller.
            logger.info("Json String is detailInfo = {}", detailInfo, e);
            logger.error("TETpTnlSyncHandler.handler is fail: ", e);
            return 1107329312;
        }
        logger.info("TETpTnlSyncHandler.handler end!");
        return errCode;
    }

	/**
	 * Reads the tunnel-level fields into state shared with later steps. The LSR IDs arrive as
	 * decimal strings; longToIP turns them into dotted IPv4, and initStaticTunnel later copies
	 * them into each StaticTunnel. handler reads operType after this method returns.
	 */
	private int handelTpTunnelCfg(JSONObject tpTunnelCfg) throws NumberFormatException, JSONException {
		int errCode = 0;
		
		// 将long型的LSR ID转换为IPv4格式
		long ingresslsrid = Long.parseLong(tpTunnelCfg.getString("ingress_lsr_id"));
		long egresslsrid = Long.parseLong(tpTunnelCfg.getString("egress_lsr_id"));
		ingressLsrId = longToIP(ingresslsrid);
		egressLsrId = longToIP(egresslsrid);
		
		// Parsed as an int from its string form; see FULL_SYNC_MODIFY and the constants after it
		// for the accepted values.
		operType = Integer.parseInt(tpTunnelCfg.getString("incremental_oper_type"));
		
		// node_list arrives as a JSON string inside the entry, so it is parsed a second time; its
		// tp_tunnel_node array holds one object per node.
		String node_list = tpTunnelCfg.getString("node_list");	
		
		// 将node_list再转换为标准的jsonObject
		JSONObject object = JSON.parseObject(node_list);
		JSONArray tpTunnelNode = object.getJSONArray("tp_tunnel_node");
		
		// 循环遍历tpTunelNode,对每个网元的信息进行处理
		for (int i = 0; i < tpTunnelNode.size(); i++)
    	{
            // 将node转换为方便处理的JSONObject对象
        	JSONObject node = tpTunnelNode.getJSONObject(i);
        	// Stops at the first failing node; nodes before it have already added their MOs to the
        	// collections.
        	int result = handelNodeList(node);
        	if (result != 0)
            {
                return result;
            }
    	}		
		return errCode;
	}

	/**
	 * Builds one Interface and one StaticTunnel on the device that the node's physical ne_id maps
	 * to. Common fields are set first, then the Interface is completed and stored, then the
	 * position-specific fields are filled and the StaticTunnel is stored.
	 */
	private int handelNodeList(JSONObject node) throws NumberFormatException, JSONException {
		int errCode = 0;
		
		// ne_id is the physical NE ID; the stored MOs carry the device ID it maps to, taken from
		// getNEID.
		int phyNEID = Integer.parseInt(node.getString("ne_id"));
    	TETransNE ne = getTransNE(phyNEID);
    	// An unknown physical NE skips the node with code 0, so no MOs are created for it and
    	// processing continues with the next node.
    	if(ne == null) {
    		logger.error("TETpTnlSyncHandler the ne is null !");
    		return 0;
    	}
		int devID = ne.getNEID();
		
		Interface interfaceMo = new Interface();
		StaticTunnel staticTunnel = new StaticTunnel();
		interfaceMo.setDevID(devID);
		staticTunnel.setDevID(devID);
		
		// 获取tunnel_name
		String tunnelName = node.getString("tunnel_name");
		// The tunnel name serves as both the interface name and the tunnel name. initInterfaceMo
		// derives the interface type and FDN from the name and devID, so both must be set before
		// it runs.
		interfaceMo.setIfName(tunnelName);
		staticTunnel.setTunnelName(tunnelName);
		
		// 获取ifNumber,即从tunnelName获取ifNumber
		String ifNumber = tunnelName.substring(6);
		// ifNumber is the name with its first six characters dropped, e.g. Tunnel15 gives 15. A
		// name shorter than six characters throws StringIndexOutOfBoundsException, which handler
		// does not catch.
		interfaceMo.setIfNumber(ifNumber);
		
		// 获取tunnelId
		int tunnelId = Integer.parseInt(node.getString("tunnel_id"));
		staticTunnel.setTunnelId(tunnelId);
		
		// 获取tunnelIndex
		long tunnelIndex = Long.parseLong(node.getString("tunnel_index"));
		interfaceMo.setIfIndex(tunnelIndex);
		
		// 获取posistion，不同的节点选择不同的处理
		int posistion = Integer.parseInt(node.getString("position"));		
		// position is stored as the LSR role and also selects the role handler; its values are
		// those in LSRROLE_ENUM.
		staticTunnel.setLsrRole(posistion);
		
		// 获取方向direction
		int direction = Integer.parseInt(node.getString("direction"));
		staticTunnel.setDirection(direction);
		
		// 获取CIR , PIR
		long cir = Long.parseLong(node.getString("cir"));
		long pir = Long.parseLong(node.getString("pir"));
		// Each role handler reads cir and pir again from the same node keys, so these values are
		// overwritten with identical ones.
		staticTunnel.setCir(cir);
		staticTunnel.setPir(pir);
		
		// 获取 EXP
		int expValue = Integer.parseInt(node.getString("exp"));
		staticTunnel.setExpValue(expValue);
		
		// 获取模式
		int expMode = Integer.parseInt(node.getString("lsp_mode"));
		staticTunnel.setExpMode(expMode);
		
		// 初始化InterfaceMo对象的其他字段		
		initInterfaceMo(interfaceMo);
		
		// 将初始化好的对象加入到定义好的集合中
		interfaceMos.add(interfaceMo);		
		
		// 根据posistion不同预先处理获取IfName,统一后续处理:入节点 1 ,中间节点 2 ,出节点 3
		errCode = handelByPosistion(posistion, node, staticTunnel);
		// The Interface is already in interfaceMos at this point, so a role failure leaves it
		// there without a matching StaticTunnel.
		if (errCode != 0)
        {
            return errCode;
        }
		
		// 初始化StaticTunnel对象其他字段
		initStaticTunnel(staticTunnel);
        
		// 将初始化好的对象加入到定义好的集合中
		staticTunnels.add(staticTunnel);
		
		return errCode;
	}

	/**
	 * Dispatches on the operation type; each sync branch opens its own Context and DAO.
	 * FULL_SYNC_MODIFY returns 0 without touching the database.
	 */
	private int saveOrDelete(int operType, Collection<Interface> interfaceMos, Collection<StaticTunnel> staticTunnels) {
		logger.info("TETpTnlSyncHandler.saveOrDelete start!");
		int errCode = 0; 
		switch (operType)
		{
		case FULL_SYNC_MODIFY:
                        break;
		case INCR_SYNC_MODIFY:
			errCode = syncModify(interfaceMos, staticTunnels);
			break;
		case INCR_SYNC_ADD:
			errCode = syncAdd(interfaceMos, staticTunnels);
			break;
		case INCR_SYNC_DELETE:
			errCode = syncDelete(interfaceMos, staticTunnels);
			break;
		default:
	        logger.error("TETpTnlSyncHandler.saveOrDelete failed!");
	        return 1090646019;
		}
		logger.info("TETpTnlSyncHandler.saveOrDelete end!");
		return errCode;
	}

	/**
	 * Creates the collected tunnels and interfaces. Any stored copy with the same keys is removed
	 * first, so adding an existing tunnel acts as a replacement.
	 */
	private int syncAdd(Collection<Interface> interfaceMos, Collection<StaticTunnel> staticTunnels) {
		logger.info("Enter TETpTnlSyncHandler.syncAdd.");
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
        
        try
        {
        	// Both lookups use the newly built MOs as keys. If either type already exists, both
        	// types go through deleteExistTunnel before being recreated.
        	Collection<Interface> ifmMos =  dao.queryByKey(Interface.class, interfaceMos, true);
        	Collection<StaticTunnel> tnlMos = dao.queryByKey(StaticTunnel.class, staticTunnels, true);
        	
        	// 如果存在隧道,则先将该隧道删除,相当于隧道的修改
        	if(!CollectionUtils.isEmpty(ifmMos) || !CollectionUtils.isEmpty(tnlMos)) {
        		
        		// deleteExistTunnel uses its own Context, so its deletions are merged but not
        		// published by the notifyChanges call below. A failure there is only logged, and
        		// the creates still go ahead.
        		deleteExistTunnel(interfaceMos, staticTunnels);
        	}
            // StaticTunnel creates are merged before Interface creates; both change records stay
            // in ctx, and a single notifyChanges call publishes them.
            ctx.addChangeRecord(StaticTunnel.class).addCreate(staticTunnels);
            dao.merge(StaticTunnel.class, false);
            ctx.addChangeRecord(Interface.class).addCreate(interfaceMos);
            dao.merge(Interface.class, false);
            
            // 设置taskFlag,标记数据来自TSDN
    		ctx.setTaskFlag("dataFromTSDN");

            // Runs after the task flag is set and after both merges. A VMFException from any query
            // or merge returns 1107329312 and skips publishing.
            MOChangePublisher.getInstance().notifyChanges(ctx);
        } catch (VMFException e)
        {
            logger.error("TETpTnlSyncHandler.syncAdd is fail: " + e);
            return 1107329312;
        }
        logger.info("End TETpTnlSyncHandler.syncAdd.");
        return 0;
	}

	/**
	 * Updates only the CIR and PIR of tunnels already in the database. Incoming tunnels with no
	 * stored match are ignored, and interfaces are never changed.
	 */
	private int syncModify(Collection<Interface> interfaceMos, Collection<StaticTunnel> staticTunnels) {
		logger.info("Enter TETpTnlSyncHandler.syncModify.");
		
		// 判断同步下来的隧道是否已存在于数据库中,如果没有不做处理
		// 只同步CIR,PIR
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
        
        try
        {
            // 修改的时候只需要修改StaticTunnel的CIR,PIR
            // 需要已有的tunnel作为模版
        	Collection<StaticTunnel> tnlMos = dao.queryByKey(StaticTunnel.class, staticTunnels, true);

        	if (!CollectionUtils.isEmpty(tnlMos))
            {
        		for (StaticTunnel tnl : tnlMos) {
            		
            		Collection<String> changes = new ArrayList<String>();
            		int devID = tnl.getDevID();
            		for(StaticTunnel mo :staticTunnels) {
            			// Stored and incoming tunnels are paired by devID alone, so every incoming
            			// tunnel of a device is compared with every stored tunnel found for that
            			// device.
            			if (devID == mo.getDevID())
    					     {
                			// The stored copy is updated only to detect differences, e.g. stored
                			// CIR 1000 and incoming CIR 2000 adds "cir" to changes.
                			if (!tnl.getCir().equals(mo.getCir()))
                            {
                                tnl.setCir(mo.getCir());
                                changes.add("cir");
                            }
                			
                			if (!tnl.getPir().equals(mo.getPir()))
                            {
                                tnl.setPir(mo.getPir());                   
                                changes.add("pir");
                            }
                			// The modify record carries the incoming MO plus the names of the
                			// changed fields. It is added even when changes is empty, and changes
                			// is shared by all incoming MOs matched to the same stored tunnel.
                			ctx.addChangeRecord(StaticTunnel.class).addModify(mo, changes);
                			dao.merge(StaticTunnel.class, false);
    					}            			
            		} 
				}
            }            
            // Publishes once after all merges, even when no stored tunnel matched.
            MOChangePublisher.getInstance().notifyChanges(ctx);
        } catch (VMFException e)
        {
            logger.error("TETpTnlSyncHandler.syncModify is fail: ", e);
            return 1107329312;
        }
        logger.info("End TETpTnlSyncHandler.syncModify.");
        return 0;
	}

	/**
	 * Deletes the stored copies found by key rather than the incoming objects. Each type is
	 * removed only if a stored copy exists, and the change set is published even when neither type
	 * was found.
	 */
	private int syncDelete(Collection<Interface> interfaceMos, Collection<StaticTunnel> staticTunnels) {
		logger.info("Enter TETpTnlSyncHandler.syncDelete.");
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
        
        try
        {
        	Collection<Interface> ifmMos =  dao.queryByKey(Interface.class, interfaceMos, true);
        	Collection<StaticTunnel> tnlMos = dao.queryByKey(StaticTunnel.class, staticTunnels, true);
        	
        	if(!CollectionUtils.isEmpty(ifmMos)) {
        		ctx.addChangeRecord(Interface.class).addDelete(ifmMos);
                dao.merge(Interface.class, false);
        	}
        	
        	if(!CollectionUtils.isEmpty(tnlMos)) {
        		ctx.addChangeRecord(StaticTunnel.class).addDelete(tnlMos);
                dao.merge(StaticTunnel.class, false);
        	}
        	
        	MOChangePublisher.getInstance().notifyChanges(ctx);
        } catch (VMFException e)
        {
            logger.error("TETpTnlSyncHandler.syncDelete is fail: ", e);
            return 1107329312;
        }
        logger.info("End TETpTnlSyncHandler.syncDelete.");
        return 0;
	}
	
	/**
	 * Same lookup and delete as syncDelete, but it does not publish and returns nothing; a
	 * VMFException is only logged. The log lines reuse the syncDelete text.
	 */
	private void deleteExistTunnel(Collection<Interface> interfaceMos, Collection<StaticTunnel> staticTunnels) {
		logger.info("Enter TETpTnlSyncHandler.syncDelete.");
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
        
        try
        {
        	Collection<Interface> ifmMos =  dao.queryByKey(Interface.class, interfaceMos, true);
        	Collection<StaticTunnel> tnlMos = dao.queryByKey(StaticTunnel.class, staticTunnels, true);
        	
        	if(!CollectionUtils.isEmpty(ifmMos)) {
        		ctx.addChangeRecord(Interface.class).addDelete(ifmMos);
                dao.merge(Interface.class, false);
        	}
        	
        	if(!CollectionUtils.isEmpty(tnlMos)) {
        		ctx.addChangeRecord(StaticTunnel.class).addDelete(tnlMos);
                dao.merge(StaticTunnel.class, false);
        	}
        	
        } catch (VMFException e)
        {
            logger.error("TETpTnlSyncHandler.syncDelete is fail: ", e);
        }
        logger.info("End TETpTnlSyncHandler.syncDelete.");
	}

	/**
	 * Fills the constant interface fields. The interface type comes from the name via
	 * U2KInterfaceTypeMapping, and the port type name from that type, so ifName must already be
	 * set; spellTunnelFdn also needs devID.
	 */
	private void initInterfaceMo(Interface interfaceMo) {
		// 设置除IfName, ifNumber, ifIndex, devID以外的一些固定字段
		interfaceMo.setVrID(0);
		int iQIfType = U2KInterfaceTypeMapping.getInterfaceTypeFromIfName(interfaceMo.getIfName());
		interfaceMo.setiQIfType(iQIfType);
		
		String ifPhyType = U2KInterfaceTypeMapping.getPortTypeName(iQIfType);
		interfaceMo.setIfPhyType(ifPhyType);
		
		interfaceMo.setIfAdminStatus(1);
		interfaceMo.setIfLinkProtocol(99);
		interfaceMo.setIfRouterType(0);
		interfaceMo.setIfMtu(1500);
		interfaceMo.setIfMac("0000-0000-0000");
		interfaceMo.setIfOperSpeed(BigInteger.ZERO);
		interfaceMo.setDeployStatus(1);
		
		spellTunnelFdn(interfaceMo);
	}
	
	/**
	 * Builds the FDN from devID and the tunnel name. With fewer than four '/' parts it uses the
	 * first part minus its first six characters, e.g. devID 7 and Tunnel20 give
	 * NE=7,LP=16|65547|20|. With four or more parts it uses the fourth part plus the full name,
	 * e.g. Tunnel0/1/2/5 gives NE=7,LP=16|65547|5|Tunnel0/1/2/5.
	 */
	private void spellTunnelFdn(Interface interfaceMo) {
		// 根据tunnelName按"/"分段的个数拼装FDN
		if(interfaceMo.getIfName().split("/").length < TUNNEL_NAME_SPLIT_LENGTH) {
			// This local sb hides the static field of the same name, so building the FDN does not
			// touch the shared record buffer.
			StringBuffer sb = new StringBuffer();
			sb.append("NE=");
			sb.append(interfaceMo.getDevID());
			sb.append(",");
			sb.append("LP=");
			sb.append("16|65547|");
			sb.append(interfaceMo.getIfName().split("/")[0].substring(6));
			sb.append("|");
			interfaceMo.setFdn(sb.toString());
		} else {
			StringBuffer sb = new StringBuffer();
			sb.append("NE=");
			sb.append(interfaceMo.getDevID());
			sb.append(",");
			sb.append("LP=");
			sb.append("16|65547|");
			sb.append(interfaceMo.getIfName().split("/")[3]);
			sb.append("|");
			sb.append(interfaceMo.getIfName());
			interfaceMo.setFdn(sb.toString());
		}

	}

	/**
	 * Copies the LSR IDs read by handelTpTunnelCfg for the current entry, so it must run after
	 * that method and before the next entry overwrites them; the other values are fixed.
	 */
	private void initStaticTunnel(StaticTunnel staticTunnel) {
		staticTunnel.setVrID(0);
		staticTunnel.setIngressLsrId(ingressLsrId);
		staticTunnel.setEgressLsrId(egressLsrId);
		staticTunnel.setMtu(0L);
		staticTunnel.setStackableFlag(false);
		staticTunnel.setDeployStatus(1);
	}

	/**
	 * Routes the node by position to the ingress, transit or egress handler; each sets only the
	 * port, label and next-hop fields for its role. An unknown position fails with 1090646019.
	 */
	private int handelByPosistion(int posistion, JSONObject node, StaticTunnel staticTunnel) throws JSONException
    {
		int errCode = 0;
		switch (posistion)
		{
		case LSRROLE_ENUM.INGRESS:
			errCode = handelIngress(node, staticTunnel);
			break;
		case LSRROLE_ENUM.TRANSIT:
			errCode = handelTransit(node, staticTunnel);
			break;
		case LSRROLE_ENUM.EGRESS:
			errCode = handelEgress(node, staticTunnel);
			break;
		default:
			errCode = 1090646019;
			break;
		}		
		return errCode;
	}

	/**
	 * An ingress node has only an outgoing side: output port, forward out label, forward next hop
	 * and backward in label, plus CIR, PIR, CBS and PBS.
	 */
	private int handelIngress(JSONObject node, StaticTunnel staticTunnel) throws JSONException
    {
        // 获取IfName--出端口
        String outGoingIfName = queryIfName(node);
        if (null == outGoingIfName)
        {
        	logger.error("The data does not exist. Operation failed.");
        	return 1107329312;
        }
        staticTunnel.setOutgoingIfName(outGoingIfName);
		
		// setOutBearerType
		staticTunnel.setOutBearerType(0);
		
		// setForwardOutLabel--正向出标签
		long forwardegresslabel = Long.parseLong(node.getString("forward_egress_label"));
		staticTunnel.setForwardOutLabel(forwardegresslabel);

		// setForwardNextHop
		long forwardnexthop = Long.parseLong(node.getString("forward_next_hop"));
		// Next hops arrive as decimal numbers and are stored in dotted form via longToIP.
		String forwardNextHop = longToIP(forwardnexthop);
		staticTunnel.setForwardNextHop(forwardNextHop);

		// setBackwardInLabel--反向进标签，全局
		long reverseingresslabel = Long.parseLong(node.getString("reverse_ingress_label"));
		staticTunnel.setBackwardInLabel(reverseingresslabel);

		// setCir
		long cir = Long.parseLong(node.getString("cir"));
		staticTunnel.setCir(cir);

		// setPir
		long pir = Long.parseLong(node.getString("pir"));
		staticTunnel.setPir(pir);

		// setCbs
		long cbs = Long.parseLong(node.getString("cbs"));
		staticTunnel.setCbs(cbs);

		// setPbs
		long pbs = Long.parseLong(node.getString("pbs"));
		staticTunnel.setPbs(pbs);
		
		return 0;
	}

	/**
	 * Resolves the port name for an edge node: the in port for EGRESS and the out port for
	 * INGRESS. It returns null for any other position, when the NE cannot be found, when no stored
	 * interface matches, or when the query fails.
	 */
	private String queryIfName(JSONObject node) throws JSONException {
		String ifName = null;
		
		int phyNEID = Integer.parseInt(node.getString("ne_id"));
    	TETransNE ne = getTransNE(phyNEID);
    	if (Objects.isNull(ne)) {
    		logger.error("getTransNE fail: phyNEID={}", phyNEID);
    		return null;
    	}
		int devID = ne.getNEID();
		Interface mo = new Interface();
		mo.setDevID(devID);
		mo.setVrID(0);
		
		int posistion = Integer.parseInt(node.getString("position"));	
		if(posistion == LSRROLE_ENUM.EGRESS) {
			// 入端口
	        String inportname = node.getString("in_port_name");
	        // A port name that contains Virtual-ODUk in any letter case is used as is, with no
	        // database lookup.
	        if (inportname.toLowerCase().contains("Virtual-ODUk".toLowerCase()))
	        {
	        	ifName = inportname;
	        }
	        else
	        {
	        	JSONObject inPhysicalPort = JSON.parseObject(node.getString("in_physical_port"));
        		
        		int shelfid =Integer.valueOf(inPhysicalPort.getString("shelf_id")); 
        		int boardid = Integer.valueOf(inPhysicalPort.getString("board_id"));
        		int subcardid = Integer.valueOf(inPhysicalPort.getString("sub_card_id"));
        		int portid = Integer.valueOf(inPhysicalPort.getString("port_id"));
        		
        		// 拼成ifPosition
            	String ifPosition = shelfid + "/" + boardid + "/" + subcardid + "/" + portid;
            	
            	// 按devID和ifPosition查询Interface
            	mo.setIfPosition(ifPosition);
            	
            	// The shelf, board, sub-card and port numbers form the lookup key, e.g. 1, 3, 0, 2
            	// give 1/3/0/2. This key is matched together with devID against stored Interface
            	// records.
            	List<Interface> ifmMoList = new ArrayList<Interface>();
            	ifmMoList.add(mo);
            	IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
                String[] fieldNames = { "devID", "ifPosition" };
                Collection<Interface> ifmMoCol = null ;
                try {
					ifmMoCol = dao.queryByFields(Interface.class, fieldNames, ifmMoList, false);
					
					if(!CollectionUtils.isEmpty(ifmMoCol)) {
						// If several interfaces match, the name of the last one iterated wins.
						for(Interface iter :ifmMoCol) {
							ifName = iter.getIfName();
						}
					}
				} catch (VMFException e) {
					logger.error("TETpTnlSyncHandler.queryIfName is fail: " + e);	
				}
	        	
	        }			
		} else if(posistion == LSRROLE_ENUM.INGRESS) {			
			// 出端口
	        String outportname = node.getString("out_port_name");
	        // Same resolution as the in-port branch, applied to the out_port_name and
	        // out_physical_port fields.
	        if (outportname.toLowerCase().contains("Virtual-ODUk".toLowerCase()))
	        {
	        	ifName = outportname;
	        }
	        else
	        {
	        	JSONObject outPhysicalPort = JSON.parseObject(node.getString("out_physical_port"));
        		
        		int shelfid =Integer.valueOf(outPhysicalPort.getString("shelf_id")); 
        		int boardid = Integer.valueOf(outPhysicalPort.getString("board_id"));
        		int subcardid = Integer.valueOf(outPhysicalPort.getString("sub_card_id"));
        		int portid = Integer.valueOf(outPhysicalPort.getString("port_id"));
        		
        		// 拼成ifPosition
            	String ifPosition = shelfid + "/" + boardid + "/" + subcardid + "/" + portid;
            	
            	// 按devID和ifPosition查询Interface
            	mo.setIfPosition(ifPosition);
            	
            	List<Interface> ifmMoList = new ArrayList<Interface>();
            	ifmMoList.add(mo);
            	IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
                String[] fieldNames = { "devID", "ifPosition" };
                Collection<Interface> ifmMoCol = null ;
                try {
					ifmMoCol = dao.queryByFields(Interface.class, fieldNames, ifmMoList, false);
					
					if(!CollectionUtils.isEmpty(ifmMoCol)) {
						for(Interface iter :ifmMoCol) {
							ifName = iter.getIfName();
						}
					}
				} catch (VMFException e) {
					logger.error("TETpTnlSyncHandler.queryIfName is fail: " + e);	
				}
	        	
	        }
		}		
		return ifName;		
	}

	/**
	 * A transit node has both sides, so the in and out ports are both resolved with the same
	 * Virtual-ODUk or shelf/board/sub-card/port lookup used in queryIfName. Either one missing
	 * fails with 1107329312 before any label is set.
	 */
	private int handelTransit(JSONObject node, StaticTunnel staticTunnel) throws JSONException
    {
		int phyNEID = Integer.parseInt(node.getString("ne_id"));
    	TETransNE ne = getTransNE(phyNEID);
    	if (Objects.isNull(ne)) {
    		logger.error("getTransNE fail, phyNEID={}", phyNEID);
    		return 1107329312;
    	}
		int devID = ne.getNEID();
		Interface mo = new Interface();
		mo.setDevID(devID);
		mo.setVrID(0);
		
		String inIfName = null;
        // 入端口
        String inportname = node.getString("in_port_name");
        if (inportname.toLowerCase().contains("Virtual-ODUk".toLowerCase()))
        {
        	inIfName = inportname;
        }
        else
        {
        	JSONObject inPhysicalPort = JSON.parseObject(node.getString("in_physical_port"));
    		
    		int shelfid =Integer.parseInt(inPhysicalPort.getString("shelf_id")); 
    		int boardid = Integer.parseInt(inPhysicalPort.getString("board_id"));
    		int subcardid = Integer.parseInt(inPhysicalPort.getString("sub_card_id"));
    		int portid = Integer.parseInt(inPhysicalPort.getString("port_id"));
    		
    		// 拼成ifPosition
        	String ifPosition = shelfid + "/" + boardid + "/" + subcardid + "/" + portid;
        	
        	// 按devID和ifPosition查询Interface
        	mo.setIfPosition(ifPosition);
        	
        	List<Interface> ifmMoList = new ArrayList<Interface>();
        	ifmMoList.add(mo);
        	IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
            String[] fieldNames = { "devID", "ifPosition" };
            Collection<Interface> ifmMoCol = null ;
            try {
				ifmMoCol = dao.queryByFields(Interface.class, fieldNames, ifmMoList, false);
				
				if(!CollectionUtils.isEmpty(ifmMoCol)) {
					for(Interface iter :ifmMoCol) {
						inIfName = iter.getIfName();
					}
				}
			} catch (VMFException e) {
				logger.error("TETpTnlSyncHandler.queryIfName is fail: ", e);	
			}
        	
        }
        if (null == inIfName)
        {
        	logger.error("The data does not exist. Operation failed.");
        	return 1107329312;
        }
        staticTunnel.setIncomingIfName(inIfName);
		
		String outIfName = null;
        // 出端口
        String outportname = node.getString("out_port_name");
        if (outportname.toLowerCase().contains("Virtual-ODUk".toLowerCase()))
        {
        	outIfName = outportname;
        }
        else
        {
        	JSONObject outPhysicalPort = JSON.parseObject(node.getString("out_physical_port"));
    		
    		int shelfid =Integer.valueOf(outPhysicalPort.getString("shelf_id")); 
    		int boardid = Integer.valueOf(outPhysicalPort.getString("board_id"));
    		int subcardid = Integer.valueOf(outPhysicalPort.getString("sub_card_id"));
    		int portid = Integer.valueOf(outPhysicalPort.getString("port_id"));
    		
    		// 拼成ifPosition
        	String ifPosition = shelfid + "/" + boardid + "/" + subcardid + "/" + portid;
        	
        	// 按devID和ifPosition查询Interface
        	mo.setIfPosition(ifPosition);
        	
        	// The same Interface probe is reused with ifPosition overwritten for the out port;
        	// devID and vrID remain from the in-port lookup.
        	List<Interface> ifmMoList = new ArrayList<Interface>();
        	ifmMoList.add(mo);
        	IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
            String[] fieldNames = { "devID", "ifPosition" };
            Collection<Interface> ifmMoCol = null ;
            try {
				ifmMoCol = dao.queryByFields(Interface.class, fieldNames, ifmMoList, false);
				
				if(!CollectionUtils.isEmpty(ifmMoCol)) {
					for(Interface iter :ifmMoCol) {
						outIfName = iter.getIfName();
					}
				}
			} catch (VMFException e) {
				logger.error("TETpTnlSyncHandler.queryIfName is fail: " + e);	
			}
        	
        }
        if (null == outIfName)
        {
        	logger.error("The data does not exist. Operation failed.");
        	return 1107329312;
        }
        staticTunnel.setOutgoingIfName(outIfName);
		
		// setInBearerType
		staticTunnel.setInBearerType(0);
		
		// setForwardInLabel--正向进标签
		long forwardingresslabel = Long.parseLong(node.getString("forward_ingress_label"));
		// Unlike the ingress and egress handlers, which each set only their own direction's labels
		// and next hop, transit sets every forward and backward label and both next hops.
		staticTunnel.setForwardInLabel(forwardingresslabel);
		
		// setBackwardOutLabel--反向出标签
		long reverseegresslabel = Long.parseLong(node.getString("reverse_egress_label"));
		staticTunnel.setBackwardOutLabel(reverseegresslabel);	

		// setBackwardNextHop
		long reversenexthop = Long.parseLong(node.getString("reverse_next_hop"));
		String reverseNextHop = longToIP(reversenexthop);
		staticTunnel.setBackwardNextHop(reverseNextHop);

		// setOutBearerType
		staticTunnel.setOutBearerType(0);
		
		// setForwardOutLabel--正向出标签
		long forwardegresslabel = Long.parseLong(node.getString("forward_egress_label"));
		staticTunnel.setForwardOutLabel(forwardegresslabel);

		// setForwardNextHop
		long forwardnexthop = Long.parseLong(node.getString("forward_next_hop"));
		String forwardNextHop = longToIP(forwardnexthop);
		staticTunnel.setForwardNextHop(forwardNextHop);

		// setBackwardInLabel--反向进标签，全局
		long reverseingresslabel = Long.parseLong(node.getString("reverse_ingress_label"));
		staticTunnel.setBackwardInLabel(reverseingresslabel);

		// setCir
		long cir = Long.parseLong(node.getString("cir"));
		staticTunnel.setCir(cir);

		// setPir
		long pir = Long.parseLong(node.getString("pir"));
		staticTunnel.setPir(pir);

		// setCbs
		long cbs = Long.parseLong(node.getString("cbs"));
		staticTunnel.setCbs(cbs);

		// setPbs
		long pbs = Long.parseLong(node.getString("pbs"));
		staticTunnel.setPbs(pbs);
		return 0;
	}

	/**
	 * An egress node has only an incoming side: input port, forward in label, backward out label
	 * and backward next hop, plus the same four rate values.
	 */
	private int handelEgress(JSONObject node, StaticTunnel staticTunnel) throws JSONException
    {
        // 获取IfName--入端口
        String inComingIfName = queryIfName(node);
        if (null == inComingIfName)
        {
        	logger.error("The data does not exist. Operation failed.");
        	return 1107329312;
        }
        staticTunnel.setIncomingIfName(inComingIfName);
		
		// setInBearerType
		staticTunnel.setInBearerType(0);
		
		// setForwardInLabel--正向进标签
		long forwardingresslabel = Long.parseLong(node.getString("forward_ingress_label"));
		staticTunnel.setForwardInLabel(forwardingresslabel);
		
		// setBackwardOutLabel--反向出标签
		long reverseegresslabel = Long.parseLong(node.getString("reverse_egress_label"));
		staticTunnel.setBackwardOutLabel(reverseegresslabel);	

		// setBackwardNextHop
		long reversenexthop = Long.parseLong(node.getString("reverse_next_hop"));
		String reverseNextHop = longToIP(reversenexthop);
		staticTunnel.setBackwardNextHop(reverseNextHop);

		// setCir
		long cir = Long.parseLong(node.getString("cir"));
		staticTunnel.setCir(cir);

		// setPir
		long pir = Long.parseLong(node.getString("pir"));
		staticTunnel.setPir(pir);

		// setCbs
		long cbs = Long.parseLong(node.getString("cbs"));
		staticTunnel.setCbs(cbs);

		// setPbs
		long pbs = Long.parseLong(node.getString("pbs"));
		staticTunnel.setPbs(pbs);
        return 0;
	}	
    
    /**
     * position的枚举值
     * 
     *
     */
    public static final class LSRROLE_ENUM
    {
        /**
         * Values of a node's position field; they are also stored as the StaticTunnel LSR role,
         * which getFdn passes to the FDN parser.
         */
        public static final int INGRESS = 1;

        public static final int TRANSIT = 2;

        public static final int EGRESS = 3;
    }   
    
    /**
     * Maps a physical NE ID to the NE record from the TEServiceCenter NE list; callers treat a
     * null result as an unknown NE.
     */
    private TETransNE getTransNE(int phyNEID) {
		TETransNE ne = TEServiceCenter.getTENEListIF().getNEByPhyID(phyNEID);
		return ne;
	}
    
    /**
     * Formats the low 32 bits as four dotted decimal groups, most significant first, e.g.
     * 3232235777 gives 192.168.1.1. The first group is not masked, so a value above 4294967295, or
     * a negative one, yields a first group above 255.
     */
    private String longToIP(long longIp) {
        final StringBuffer sb = new StringBuffer(15);
        sb.append(String.valueOf(longIp >>> 24)); // 直接右移24位
        sb.append(".");
        sb.append(String.valueOf((longIp & 0x00FFFFFFL) >>> 16)); // 将高8位置0，然后右移16位
        sb.append(".");
        sb.append(String.valueOf((longIp & 0x0000FFFFL) >>> 8)); // 将高16位置0，然后右移8位
        sb.append(".");
        sb.append(String.valueOf(longIp & 0x000000FFL)); // 将高24位置0
        return sb.toString();
    }

    
    /**
     * Serializes the tunnel's unique resource ID from device, VR, LSR IDs, tunnel ID and role,
     * using TRANSPORT_TYPE_MPLS_TE; the protocol type ends as 1. handler uses the result as the
     * strFDN of each added tunnel, so those StaticTunnel fields must be filled before this is
     * called.
     */
    public String getFdn(StaticTunnel mo)
    {
        TunnelUniResIDForPtnParser parser = new TunnelUniResIDForPtnParser();
        parser.setDevID(mo.getDevID());
        parser.setVrID(mo.getVrID());
        parser.setTransportType(TRANSPORT_TYPE_MPLS_TE);
        parser.setProtocolType(PROTOCOL_TYPE_STCR_LSP);
        parser.setEgressLsrId(mo.getEgressLsrId());
        parser.setIngressLsrId(mo.getIngressLsrId());
        parser.setTunnelID(mo.getTunnelId());
        parser.setLsrRole(mo.getLsrRole());
        parser.setProtocolType(1);
        return parser.serialize();
    }

}
