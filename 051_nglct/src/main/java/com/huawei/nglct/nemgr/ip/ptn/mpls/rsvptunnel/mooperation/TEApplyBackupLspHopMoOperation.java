/*
 * Replaces a tunnel's stored type-2 route restriction entries after an apply command. The reply is
 * checked first, then the element's dynamic-tunnel container is loaded. Tunnel identity and a
 * packed list of hop restrictions are read from the first input row. The tunnel's existing type-2
 * entries are removed, one new entry is added per decoded hop, and the container is written back.
 * Exceptions from the container lookup through the write are caught and logged.
 */
package com.huawei.nglct.nemgr.ip.ptn.mpls.rsvptunnel.mooperation;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TEWNEMgrBusinessInterface;
import com.huawei.nglct.po.embeddednemgrmo.rtn.rsvp.TEDynRouteResObjMOPO;
import com.huawei.nglct.po.embeddednemgrmo.rtn.rsvp.TEDynamicTunnelMoContainer;
import com.huawei.nglct.util.convertor.IPAddressUtil;
import com.huawei.nglct.util.string.TEStringUtils;

import java.util.Iterator;
import java.util.Set;

public class TEApplyBackupLspHopMoOperation implements TEWNEMgrBusinessInterface {

    /**
     * Width of one restriction entry in restrictvalueB: a 2-character type followed by an
     * 8-character address field.
     */
    private int RESTRICT_INFO_LEN = 10;
    
    private int ROUTR_TYPE_LEN = 2;
    
    private int IP_INFO_SECTION_LEN = 2;
    
    public void perfomWNEMgrBussinessProcess(int neID, Datainterface inputData, Datainterface outputData)
    {
    	//输出参数校验判定
        if(isInalidOutput(outputData))
        {
            return;
        }
        
        try
        {
            
            TEDynamicTunnelMoContainer dynamicTunnelMoContainer = TERsvpTunnelDBMgr.getContainer(neID);
            if(null == dynamicTunnelMoContainer)
            {
                return;
            }
            BussinessParams businessparams = inputData.getBussinessParams();
            // Only the first input row is read; any further rows are ignored.
            RowParams rowparams = businessparams.getRowParams(0);
            int num = 0;
            long tunnelindex = 0;
            long srcnode = 0;
            long snknode = 0;
            int tunnelid = 0;
            int nodetype= 0;
    
            Param restrictnumAParam = rowparams.getParam("restrictnumB");
            Param restrictvalueAParam = rowparams.getParam("restrictvalueB");
            // Returns without changing stored data when the count or the packed values are
            // missing.
            if(isRouteNotExis(restrictnumAParam, restrictvalueAParam))
            {
                return ;
            }
            
            String restrictvalueAStr = restrictvalueAParam.getValue();
            num = Integer.parseInt(restrictnumAParam.getValue());
            
            Param tunnelindexParam = rowparams.getParam("tunnelindex");
            // Identity fields left empty keep their default of 0, so an empty tunnelindex makes
            // both the delete and the new entries use index 0.
            if(!(TEStringUtils.isParamEmpty(tunnelindexParam)))
            {
                tunnelindex = Long.parseLong(tunnelindexParam.getValue());
            }
            
            Param tunnelidParam = rowparams.getParam("tunnelid");
            if(!(TEStringUtils.isParamEmpty(tunnelidParam)))
            {
                tunnelid = Integer.parseInt(tunnelidParam.getValue());
            }
            
            Param nodetypeParam = rowparams.getParam("nodetype");
            if(!(TEStringUtils.isParamEmpty(nodetypeParam)))
            {
                nodetype = Short.parseShort(nodetypeParam.getValue());
            }
            
            
            Param srcnodeParam = rowparams.getParam("srcnode");
            if(!(TEStringUtils.isParamEmpty(srcnodeParam)))
            {
                // Node ids are accepted either as an IP address string, converted by
                // IPAddressUtil, or as a plain decimal number.
                srcnode = IPAddressUtil.isValidIP(srcnodeParam.getValue()) ? IPAddressUtil.convertIPStrToLong(srcnodeParam
                        .getValue()) : Long.parseLong(srcnodeParam.getValue());
            }
            
            Param snknodeParam = rowparams.getParam("snknode");
            if(!(TEStringUtils.isParamEmpty(snknodeParam)))
            {
                snknode = IPAddressUtil.isValidIP(snknodeParam.getValue()) ? IPAddressUtil.convertIPStrToLong(snknodeParam
                        .getValue()) : Long.parseLong(snknodeParam.getValue());
            }
                        
            Set<TEDynRouteResObjMOPO> dynTunnelHopObjList = dynamicTunnelMoContainer.getRouteRestrictList();    
            
            // Deleting before adding makes the apply a full replace: the tunnel's previous type-2
            // entries are gone even when the new list is shorter.
            deleteExistMo(tunnelindex, dynTunnelHopObjList);
            
            for(int j = 0 ;j < num; j++)
            {
                // Entry j spans characters 10j to 10j+10: for j = 1 the type is characters 10..12
                // and the address field 12..20. If the string holds fewer than num entries,
                // substring throws and the catch below logs it before anything is written to the
                // database.
                String routeType = restrictvalueAStr.substring(RESTRICT_INFO_LEN * j,RESTRICT_INFO_LEN * j
                        + ROUTR_TYPE_LEN);
                String routeIpStr = restrictvalueAStr.substring(RESTRICT_INFO_LEN * j + ROUTR_TYPE_LEN,RESTRICT_INFO_LEN * j
                        + RESTRICT_INFO_LEN);
                
                if(TEStringUtils.isEmpty(routeType) || TEStringUtils.isEmpty(routeIpStr))
                {
                    continue;
                }
                
                // The address field goes through convertIPPrototypeToStr and then
                // convertIPStrToLong to get the numeric form stored on the entry.
                long routeIp = IPAddressUtil.convertIPStrToLong(IPAddressUtil.convertIPPrototypeToStr(routeIpStr));
                
                TEDynRouteResObjMOPO dynTunnelHopObjMoo = new TEDynRouteResObjMOPO();
                dynTunnelHopObjMoo.setEgressNode(snknode);
                dynTunnelHopObjMoo.setIngressNode(srcnode);
                dynTunnelHopObjMoo.setPosition((short)nodetype);
                dynTunnelHopObjMoo.setTunnelID(tunnelid);
                dynTunnelHopObjMoo.setTunnelIndex(tunnelindex);
                // Type 2 is the same value deleteExistMo matches, so the next apply for this
                // tunnel replaces these entries.
                dynTunnelHopObjMoo.setLspType((short)2);
                dynTunnelHopObjMoo.setRestrictType(Short.parseShort(routeType));
                dynTunnelHopObjMoo.setRestrictIpAdderss(routeIp);
                
                dynTunnelHopObjList.add(dynTunnelHopObjMoo);   
            }
            
            // A single write after the loop stores all deletions and additions together.
            TERsvpTunnelDBMgr.updateContainerToDB(neID,dynamicTunnelMoContainer);
    
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("operate rsvp Tunnel DB: apply Tunnel route failed!");
        }
    }

    /**
     * <br>
     * 删除现存的 TEDynRouteResObjMOPO 对象
     * <br>
     */
    private void deleteExistMo(long tunnelindex,
            Set<TEDynRouteResObjMOPO> dynTunnelHopObjList)
    {
        // The iterator's own remove is used because removing through the set while iterating it
        // would throw ConcurrentModificationException.
        Iterator<TEDynRouteResObjMOPO> iterr = dynTunnelHopObjList.iterator();
        while(iterr.hasNext())
        {
            TEDynRouteResObjMOPO tmpMoo = iterr.next();
            // Entries of other tunnels, or of this tunnel with another LSP type, are kept.
            if(tmpMoo.getTunnelIndex() == tunnelindex && tmpMoo.getLspType() == 2)
            {
                iterr.remove();
            }
        }
    }
    
    /**
     * <br>
     * 路由是否存在
     * <br>
     *
     * @param restrictnumAParam
     * @param restrictvalueAParam
     * @return
     */
    private boolean isRouteNotExis(Param restrictnumAParam, Param restrictvalueAParam)
    {
    	return TEStringUtils.isParamEmpty(restrictnumAParam) || restrictnumAParam.getValue().equals(0) 
		|| TEStringUtils.isParamEmpty(restrictvalueAParam);
    }

    /**
     * <br>
     * 针对返回值results的输出参数验证
     * <br>
     *
     * @param outputData
     * @return
     */
    private boolean isInalidOutput(Datainterface outputData)
    {
        // 1. 输出参数和其bussinessparams值判定
        if (outputData == null || outputData.getBussinessParams() == null
                || outputData.getBussinessParams().getRowParams() == null)
        {
            return true;
        }
        // 2. 输出参数的错误码判定
        int errorCodee = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        // An error code of 2 in the reply is treated like missing output, so the caller stores
        // nothing.
        if (errorCodee == 2) 
        {
            return true;
        }

        return false;
    }
}
