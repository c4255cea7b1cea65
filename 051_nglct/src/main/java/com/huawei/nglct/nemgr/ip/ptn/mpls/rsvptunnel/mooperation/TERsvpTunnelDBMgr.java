/*
 * Copies request row parameters onto dynamic RSVP tunnel and route-hop records, and loads,
 * filters, creates, updates and deletes the per-NE dynamic tunnel container through
 * TECommonDaoService. Row setters parse each present parameter to a number and write it to the
 * record, leaving fields untouched when their parameter is absent. The DB methods all key the
 * container by the NE ID, passed both as the first argument and as a one-element int array. Read
 * methods return null or an empty result on failure and log the cause, so callers must null-check.
 * Write methods only log the DAO return code and report nothing back to the caller.
 */
package com.huawei.nglct.nemgr.ip.ptn.mpls.rsvptunnel.mooperation;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.po.embeddednemgrmo.rtn.rsvp.TEDynRouteResObjMOPO;
import com.huawei.nglct.po.embeddednemgrmo.rtn.rsvp.TEDynTunnelObjMOPO;
import com.huawei.nglct.po.embeddednemgrmo.rtn.rsvp.TEDynamicTunnelMoContainer;
import com.huawei.nglct.util.string.TEStringUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;

/**
 * <动态tunnel相关DB操作管理类>
 * 
 *
 */
public class TERsvpTunnelDBMgr {

    // 日志
    private static final Logger logger = TELogFactory.getNormalLogger();

    /**
     * LSP type code for the main path, paired with LSPTYPE_BACKUP below.
     */
    public static final short LSPTYPE_MAIN = 1;
    
    public static final short LSPTYPE_BACKUP = 2;

    /**
     * All members are static, so the class is never instantiated.
     */
    private TERsvpTunnelDBMgr() {
    }

    /**
     * Fills a tunnel record from one row. When isContainKey is true the key fields (index, ID,
     * ingress, egress, node position) are not touched, so an existing record keeps its identity
     * and only its attributes change. Fields whose parameters are absent keep their prior values.
     * A value that is not a valid number throws NumberFormatException, because nothing here
     * catches it.
     */
    public static void setDynTunnelObj(
            final TEDynTunnelObjMOPO dynTunnelObjMO, RowParams row,boolean isContainKey) {
    	if(!isContainKey){
    		setDynTunnelKeyParam(dynTunnelObjMO, row);
    	}
    	// Both helpers write CosEx from the same "cos" value, so their order does not change the
    	// result.
    	setDynTunnelParaOne(dynTunnelObjMO, row);
        setDynTunnelParaTwo(dynTunnelObjMO, row);
    }

	/**
	 * Sets state, protection and naming attributes. Each numeric field is parsed only when
	 * isParamEmpty is false; for example "runstat"="1" becomes setRunState((short) 1).
	 */
	private static void setDynTunnelParaTwo(final TEDynTunnelObjMOPO dynTunnelObjMO, RowParams row) {
		Param enabelStateParam = row.getParam("enablestatus");
        if (!TEStringUtils.isParamEmpty(enabelStateParam)) {
            short enabelState = Short.parseShort(enabelStateParam
                    .getValue());
            dynTunnelObjMO.setEnabelState(enabelState);
        }
        
        // The "cos" value goes to CosEx here and also in setDynTunnelParaOne. An absent or empty
        // value is skipped, as it is there.
        Param expParam =row.getParam("cos");
    	if(!TEStringUtils.isParamEmpty(expParam)){
    		short cosEx = Short.parseShort(expParam
                    .getValue());
    		dynTunnelObjMO.setCosEx(cosEx);
    	}
    	
        Param fRREnableParam = row.getParam("fastrerouteenable");
        if (!TEStringUtils.isParamEmpty(fRREnableParam)) {
            short fRREnable = Short.parseShort(fRREnableParam.getValue());
            dynTunnelObjMO.setFRREnable(fRREnable);
        }

        Param rREnableParam = row.getParam("rerouteenable");
        if (!TEStringUtils.isParamEmpty(rREnableParam)) {
            short rREnable = Short.parseShort(rREnableParam.getValue());
            dynTunnelObjMO.setRREnable(rREnable);
        }

        Param runStateParam = row.getParam("runstat");
        if (!TEStringUtils.isParamEmpty(runStateParam)) {
            short runState = Short.parseShort(runStateParam.getValue());
            dynTunnelObjMO.setRunState(runState);
        }

        Param tunnelNameParam = row.getParam("tunnelname");
        // Unlike the other fields, the name is checked only for a null param and a null value, not
        // with isParamEmpty, so any non-null string is stored.
        if (null != tunnelNameParam && null != tunnelNameParam.getValue()) {
            String tunnelName = tunnelNameParam.getValue();
            dynTunnelObjMO.setTunnelName(tunnelName);
        }
        Param tunnelTypeParam = row.getParam("tunneltype");
        if (!TEStringUtils
                .isParamEmpty(tunnelTypeParam)) {
            short tunnelType = Short.parseShort(tunnelTypeParam
                    .getValue());
            dynTunnelObjMO.setTunnelType(tunnelType);
        }

        Param tunnelBackupType = row
                .getParam("protype");
        if (!TEStringUtils.isParamEmpty(tunnelBackupType)) {
            short backupType = Short.parseShort(tunnelBackupType
                    .getValue());
            dynTunnelObjMO.setBackupType(backupType);
        }
        // The bandwidth-limit flag is stored as the record's bandwidth mode.
        Param tnlLimitParam = row.getParam("tunnelBandwidthLimitEnable");
        if (!TEStringUtils.isParamEmpty(tnlLimitParam)) {
            short tnlLimit = Short.parseShort(tnlLimitParam.getValue());
            dynTunnelObjMO.setBandWidthMode(tnlLimit);
        }
	}

	/**
	 * Sets path-constraint attributes: affinity, bandwidth, priorities, class of service,
	 * direction, scheduling type, auto-optimisation and binding reservation. Affinity, mask,
	 * bandwidth and optimisation period are parsed as long, and the rest as short. For example,
	 * "bandwidth"="1000" gives setBandwidth(1000L).
	 */
	private static void setDynTunnelParaOne(final TEDynTunnelObjMOPO dynTunnelObjMO, RowParams row) {
		Param affinityParam = row.getParam("affinityattr");
        if (!TEStringUtils.isParamEmpty(affinityParam)) {
            long affinity = Long.parseLong(affinityParam.getValue());
            dynTunnelObjMO.setAffinity(affinity);
        }

        Param affinityMaskParam = row
                .getParam("affinityattrmask");
        if (!TEStringUtils.isParamEmpty(affinityMaskParam)) {
            long affinityMask = Long.parseLong(affinityMaskParam.getValue());
            dynTunnelObjMO.setAffinityMask(affinityMask);
        }

        Param bandwidthParam = row.getParam("bandwidth");
        if (!TEStringUtils.isParamEmpty(bandwidthParam)) {
            long bandwidth = Long.parseLong(bandwidthParam.getValue());
            dynTunnelObjMO.setBandwidth(bandwidth);
        }

        Param buildPrioParam = row.getParam("createpri");
        if (!TEStringUtils
                .isParamEmpty(buildPrioParam)) {
            short buildPrio = Short.parseShort(buildPrioParam.getValue());
            dynTunnelObjMO.setBuildPrio(buildPrio);

        }

        Param containPrioParam = row.getParam("keeppri");
        if (!TEStringUtils.isParamEmpty(containPrioParam)) {
            short containPrio = Short.parseShort(containPrioParam.getValue());
            dynTunnelObjMO.setContainPrio(containPrio);
        }

        // The row key "exp" feeds the Cos field, while "cos" below feeds CosEx.
        Param cosParam = row.getParam("exp");
        if (!TEStringUtils.isParamEmpty(cosParam)) {
            short cos = Short.parseShort(cosParam.getValue());
            dynTunnelObjMO.setCos(cos);
        }

        Param expParam =row.getParam("cos");
    	if(!TEStringUtils.isParamEmpty(expParam)){
    		short exp = Short.parseShort(expParam.getValue());
    		dynTunnelObjMO.setCosEx(exp);
    	}
        
        Param directionParam = row
                .getParam("direction");
        if (!TEStringUtils.isParamEmpty(directionParam)) {
            short direction = Short.parseShort(directionParam
                    .getValue());
            dynTunnelObjMO.setDirection(direction);
        }
        Param dSTypeParam = row.getParam("schedutype");
        if (!TEStringUtils.isParamEmpty(dSTypeParam)) {
            short dSType = Short.parseShort(dSTypeParam.getValue());
            dynTunnelObjMO.setDSType(dSType);
        }

        Param autooptenParam = row.getParam("autoopten");
        if (!TEStringUtils.isParamEmpty(autooptenParam)) {
            short autoopten = Short.parseShort(autooptenParam.getValue());
            dynTunnelObjMO.setAutoOptEnable(autoopten);
        }
        Param autooptperiodParam = row.getParam("autooptperiod");
        if (!TEStringUtils.isParamEmpty(autooptperiodParam)) {
            long autooptperiod = Long.parseLong(autooptperiodParam.getValue());
            dynTunnelObjMO.setAutoOptPeriod(autooptperiod);
        }
        Param rsvforbindingParam = row.getParam("rsvforbinding");
        if (!TEStringUtils.isParamEmpty(rsvforbindingParam)) {
        	short rsvforbinding = Short.parseShort(rsvforbindingParam.getValue());
        	dynTunnelObjMO.setBindingResvType(rsvforbinding);
        }
	}

	/**
	 * Sets the fields that identify a tunnel. It is only called when the row is not already known
	 * to hold the key. The tunnel ID is parsed as int; index and both end nodes are parsed as
	 * long.
	 */
	private static void setDynTunnelKeyParam(final TEDynTunnelObjMOPO dynTunnelObjMO, RowParams row) {
		// tunnelIndex
        Param tunnelindexParam = row.getParam("tunnelindex");
        if (!TEStringUtils.isParamEmpty(tunnelindexParam)) {
            long tunnelIndex = Long.parseLong(tunnelindexParam.getValue());
            dynTunnelObjMO.setTunnelIndex(tunnelIndex);
        }

        Param tunnelIDParam = row.getParam("tunnelid");
        if (!TEStringUtils.isParamEmpty(tunnelIDParam)) {
            int tunnelID = Integer.parseInt(tunnelIDParam.getValue());
            dynTunnelObjMO.setTunnelID(tunnelID);
        }

        Param ingressNodeParam = row.getParam("srcnode");
        if (!TEStringUtils.isParamEmpty(ingressNodeParam)) {
            long ingressNode =  Long.parseLong(ingressNodeParam
                            .getValue());
            dynTunnelObjMO.setIngressNode(ingressNode);
        }

        Param egressNodeParam = row.getParam("snknode");
        if (!TEStringUtils.isParamEmpty(egressNodeParam)) {
            long egressNode = Long
                    .parseLong(egressNodeParam.getValue());
            dynTunnelObjMO.setEgressNode(egressNode);
        }
        
        Param positionParam = row.getParam("nodetype");
        if (!TEStringUtils.isParamEmpty(positionParam)) {
            short position = Short.parseShort(positionParam.getValue());
            dynTunnelObjMO.setPosition(position);
        }
	}
    
    /**
     * Returns the idName values of the input rows that the operation did not reject. The output
     * error code chooses the case: 2 returns an empty list at once; 1 collects the IDs named in
     * the output row errors and drops them; any other code keeps every input ID. Example: input
     * IDs "1","2","3" with code 1 and a row error naming "2" give ["1","3"]. Each input row must
     * carry the idName parameter, because its value is read without a null check.
     */
    public static List<String> getOpeDynTnlSuccessID(String idName,
            Datainterface inputData, Datainterface outputData) {
        List<String> errorIDList = new ArrayList<String>();
        List<String> operateIDList = new ArrayList<String>();

        // A non-numeric error code string throws NumberFormatException here.
        int errorCode = Integer.parseInt(outputData.getErrorMessage()
                .getErrorcode());

        /**
         * errorCode == 1: some errors errorCode == 2: all errors
         */
        if (errorCode == 2) {
            logger.error("operate ID:" + idName + "fail and not save data to DB");
            return operateIDList;
        } else if (errorCode == 1) {
            BussinessParams outBusinessparams = outputData.getBussinessParams();
            int errorRowLen = outBusinessparams.getRowParamsCount();
            for (int errorRow = 0; errorRow < errorRowLen; errorRow++) {
                RowErrors[] rowErrors = outputData.getBussinessParams()
                        .getRowParams(errorRow).getRowErrors();
                for (RowErrors rowError : rowErrors) {
                    // Row errors that lack the idName parameter are skipped and add no ID.
                    if (rowError.getParam(idName) != null) {
                        errorIDList.add(rowError.getParam(idName).getValue());
                    }
                }
            }
        }

        BussinessParams businessparams = inputData.getBussinessParams();
        String id = "";
        int rowlen = businessparams.getRowParamsCount();
        for (int row = 0; row < rowlen; row++) {
            RowParams rowparams = businessparams.getRowParams(row);

            id = rowparams.getParam(idName).getValue();
            // List.contains is a linear scan, so the cost grows with input rows times error IDs.
            // Repeated input IDs are each added again.
            if (!errorIDList.contains(id)) {
                operateIDList.add(id);
            }
        }
        return operateIDList;
    }
    
    /**
     * Loads the single dynamic tunnel container for an NE. It returns null when the DAO throws,
     * returns null, reports a non-zero code, or returns no data. When the result holds several
     * objects, only the first is used.
     */
    public static TEDynamicTunnelMoContainer getContainer(final int neID){
    	TEDynamicTunnelMoContainer container = null;
        TEDaoOperationResult dbResult = null;
        
        try {
            dbResult = TECommonDaoService.findAll(neID, new int[]{neID}, TEDynamicTunnelMoContainer.class);
            if (null == dbResult) {
                String tipStr = "Get DynamicTunnel container fail! The dbResult is null!! ";
                tipStr += String.format("[neID:%d]", neID);
                logger.error(tipStr);
                
                return container;
            }
        } catch (Exception e) {
            String tipStr = "Get DynamicTunnel container fail! DB oper error! ";
            tipStr += String.format("[neID:%d]", neID);
            logger.error(tipStr, e);
            
            return container;
        }
        int retCode = dbResult.getResult();
        
        if (0 == retCode) {
            List<Object> data = dbResult.getData();
            // The result code alone does not ensure data, so an empty or null list still leaves
            // the container null.
            if (null != data && !data.isEmpty()) {
                container = (TEDynamicTunnelMoContainer) data.get(0);
            }
        } else {
            String tipStr = "Get DynamicTunnel container fail! ";
            tipStr += String.format("[neID:%d, retCode:%d]", neID, retCode);
            
            logger.error(tipStr);
        }
        
        logger.error("get DynamicTunnel container from db end.");
        return container;
        
    }
	/**
	 * Finds a tunnel in the container by index with a linear scan and returns the first match, or
	 * null if none matches. The container must not be null.
	 */
	public static TEDynTunnelObjMOPO getDynTunnelObj(
			TEDynamicTunnelMoContainer dynamicTunnelMoContainer, long tunnelindex) {
		 Set<TEDynTunnelObjMOPO> dynTunnelObjList = dynamicTunnelMoContainer.getDynamicTunnelList();
		 Iterator<TEDynTunnelObjMOPO> dynTunnelObjIterator =  dynTunnelObjList.iterator();
		 TEDynTunnelObjMOPO dynTunnelObjMOPO = null;
		 TEDynTunnelObjMOPO dynTunnelObjMOPOTmp = null;
		 while(dynTunnelObjIterator.hasNext()){
			 dynTunnelObjMOPOTmp = dynTunnelObjIterator.next();
			 if(dynTunnelObjMOPOTmp.getTunnelIndex() == tunnelindex){
				 dynTunnelObjMOPO = dynTunnelObjMOPOTmp;
				 break;
			 }
		 }
		return dynTunnelObjMOPO;
	}
	
    /**
     * Inserts the container for the NE. A null container is logged and skipped with no DB call.
     * The DAO return code is only logged, so callers cannot tell from this method whether the
     * insert worked.
     */
    public static void createContainerToDB(final int neID, TEDynamicTunnelMoContainer teDynamicTunnelMoContainer) {
        if (null == teDynamicTunnelMoContainer) {
            String tipStr = "The DynamicTunnelMoContainer is null! ";
            tipStr += String.format("[neID:%d]", neID);
            logger.info(tipStr);
            
            return;
        }
        
        TEDaoOperationResult dbResult = null;

        try {
            dbResult = TECommonDaoService.create(neID, new int[]{neID},
                    teDynamicTunnelMoContainer);
            
            if (null == dbResult) {
                String tipStr = "Save DynamicTunnelMoContainer result fail! The dbResult is null! ";
                tipStr += String.format("[neID:%d", neID);
                
                logger.error(tipStr);
                
                return;
            }
        } catch (Exception e) {
            logger.error("Save DynamicTunnelMoContainer result fail!", e);

            return;
        }

        int retCode = dbResult.getResult();
        
        String tipStr = "Save DynamicTunnelMoContainer result. ";
        tipStr += String.format("[neID:%d, retCode:%d]", neID, retCode);
        
        logger.info(tipStr);
        
        logger.info("save DynamicTunnelMoContainer to db end.");
    }

	/**
	 * Returns only the tunnels not yet deployed, or null when no container can be loaded. Deployed
	 * entries are removed in place through the iterator, so the returned set is the container's
	 * own set, now filtered.
	 */
	public static final Set<TEDynTunnelObjMOPO> getUnDeployDynamicTunnel(final int neID) {
		TEDynamicTunnelMoContainer dynamicTunnelMoContainer = getContainer(neID);
		if(null == dynamicTunnelMoContainer){
			return null;
		}
		Set<TEDynTunnelObjMOPO> dynTunnelMoPoSet = dynamicTunnelMoContainer.getDynamicTunnelList();
		// Iterator.remove is used because removing through the set while iterating would throw
		// ConcurrentModificationException.
		for(Iterator iterator = dynTunnelMoPoSet.iterator();iterator.hasNext();){
			TEDynTunnelObjMOPO teDynTunnelObjMOPO = (TEDynTunnelObjMOPO)iterator.next();
			if(teDynTunnelObjMOPO.isDeployment()){
				iterator.remove();
			}
		}
		return dynTunnelMoPoSet;
	}

	/**
	 * Loads every container for the NE and keeps only deployed tunnels in each, which is the
	 * reverse of getUnDeployDynamicTunnel. It returns null when the DAO throws or returns null.
	 * Containers left with no tunnels are still added to the list.
	 */
	public static List<TEDynamicTunnelMoContainer> getContainerFromDB(final int neID) {
		TEDynamicTunnelMoContainer container = null;
        TEDaoOperationResult dbResult = null;
        
        try {
            dbResult = TECommonDaoService.findAll(neID, new int[]{neID}, TEDynamicTunnelMoContainer.class);
            if (null == dbResult) {
                String tipStr = "Get DynamicTunnel container fail! The dbResult is null!! ";
                tipStr += String.format("[neID:%d]", neID);
                logger.error(tipStr);
                
                return null;
            }
        } catch (Exception e) {
            String tipStr = "Get DynamicTunnel container fail! DB oper error! ";
            tipStr += String.format("[neID:%d]", neID);
            logger.error(tipStr, e);
            
            return null;
        }
        // getData is used without a null check, so the DAO is expected to return a list here.
        List<Object> data = dbResult.getData();
        List<TEDynamicTunnelMoContainer> dynamicTnlContainerList = new ArrayList<TEDynamicTunnelMoContainer>(data.size());
        for( Object object : data){
        	 container = (TEDynamicTunnelMoContainer) object;
             Set<TEDynTunnelObjMOPO> dynTunnelMoPoSet = container.getDynamicTunnelList();
     		 for(Iterator iterator = dynTunnelMoPoSet.iterator();iterator.hasNext();){
     			TEDynTunnelObjMOPO teDynTunnelObjMOPO = (TEDynTunnelObjMOPO)iterator.next();
     			if(!teDynTunnelObjMOPO.isDeployment()){
     				iterator.remove();
     			}
 			}
     		dynamicTnlContainerList.add(container);
        }
        return dynamicTnlContainerList;
	}	
	
	/**
	 * Deletes each container in the list for the NE. A null or empty list and a full pass both
	 * return a new empty container. A DAO exception stops the loop and returns null, leaving any
	 * later containers not deleted. A null DAO result is only logged and the loop goes on.
	 */
	public static TEDynamicTunnelMoContainer deleteContainerToDB(
			List<TEDynamicTunnelMoContainer> dynamicTunnelMoContainerList,
			final int neID) {
	
		if(null == dynamicTunnelMoContainerList || dynamicTunnelMoContainerList.isEmpty()){
			return new TEDynamicTunnelMoContainer();
		}
		TEDaoOperationResult delDbResult = null;
		for(TEDynamicTunnelMoContainer container : dynamicTunnelMoContainerList){
			try {
			   delDbResult = TECommonDaoService.delete(neID, new int[]{neID},container);
			  
	            if (null == delDbResult) {
	                logger.error("delDynamicTunnel container: Del DynamicTunnel container fail! The dbResult is null!");
	            }
          } catch (Exception e) {
	            String tipStr = "Get DynamicTunnel container fail! DB oper error! ";
	            tipStr += String.format("[neID:%d]", neID);
	            logger.error(tipStr, e);
	            
	            return null;
	        }
		}
		return new TEDynamicTunnelMoContainer();
	}

	/**
	 * Updates the stored container for the NE in the same way as createContainerToDB, using the
	 * DAO update call instead of create. A null container is logged and skipped, and the return
	 * code is only logged.
	 */
	public static void updateContainerToDB(final int neID, TEDynamicTunnelMoContainer teDynamicTunnelMoContainer) {
		
		 if (null == teDynamicTunnelMoContainer) {
	            String tipStr = "The DynamicTunnelMoContainer is null! ";
	            tipStr += String.format("[neID:%d]", neID);
	            logger.info(tipStr);
	            
	            return;
	        }
	        
	        TEDaoOperationResult dbResult = null;

	        try {
	            dbResult = TECommonDaoService.update(neID, new int[]{neID},
	                    teDynamicTunnelMoContainer);
	            
	            if (null == dbResult) {
	                String tipStr = "Save DynamicTunnelMoContainer result fail! The dbResult is null! ";
	                tipStr += String.format("[neID:%d", neID);
	                
	                logger.error(tipStr);
	                
	                return;
	            }
	        } catch (Exception e) {
	            logger.error("Save DynamicTunnelMoContainer result fail!", e);

	            return;
	        }

	        int retCode = dbResult.getResult();
	        
	        String tipStr = "Save DynamicTunnelMoContainer result. ";
	        tipStr += String.format("[neID:%d, retCode:%d]", neID, retCode);
	        
	        logger.error(tipStr);
	        
	        logger.info("save DynamicTunnelMoContainer to db end.");
		
	}

	/**
	 * Copies a route-hop constraint from a row: the restrict IP is parsed as long and the restrict
	 * type as short. Each is set only when its parameter is present, and a non-numeric value
	 * throws NumberFormatException.
	 */
	public static void setDynTunnelHopObj(
			TEDynRouteResObjMOPO dynTunnelHopObjMOPO, RowParams row) {
		Param RestrictIpAdderssParam = row.getParam("restrictip");
        if (!TEStringUtils.isParamEmpty(RestrictIpAdderssParam)) {
        	long RestrictIpAdderss = Long.parseLong(RestrictIpAdderssParam.getValue());
        	dynTunnelHopObjMOPO.setRestrictIpAdderss(RestrictIpAdderss);
        }

        Param RestrictTypeParam = row.getParam("restricttype");
        if (!TEStringUtils.isParamEmpty(RestrictTypeParam)) {
        	short RestrictType = Short.parseShort(RestrictTypeParam.getValue());
        	dynTunnelHopObjMOPO.setRestrictType(RestrictType);
        }
		
	}

}
