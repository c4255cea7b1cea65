/*
 * Hook that runs before the VB mount-port business process, built on the V2R7C01 VB container, VB
 * list and link-port types. In integrated status it collects the VB link IDs of inactive ports
 * linked to each deleted VB logical port, removes those links from the VB in the database and
 * sends a modify-VB message. Every entry linked to a logical port is checked, so several links per
 * port can go in one request, whereas TECfgVBMountPortBeanObserverOrgin looks only at the first.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.observer;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.db.TECfgVBMountPortDBHandler;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.db.TEVBInfoListUtil;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice_v2r7c01.TELinkPortInfo;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice_v2r7c01.TENEVBContainer;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice_v2r7c01.TEVBInfoList;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 处理以太VB关联端口在DB中的删除。<br/>
 * 以太VB的关联端口，实际就是VBLink。<br/>
 * 
 */
public class TECfgVBMountPortBeanObserverR7C01 extends TECfgVBMountPortBeanObserver {
    
    @Override
    public void doBeforePerfomBussinessProcess(int neID, SubFunc subFunc, Datainterface inputData,
            Datainterface outputData) {
        if (!TESysManagerBean.getInstance().isIntegratedStatus()) {
            return;
        }
        
        // The slot ID is -1 when no slot parameter is usable, and the VB ID is 1 when vbid is
        // absent.
        int slotID = TEVBInfoListUtil.getSlotID(inputData);
        int vbID = getVBID(inputData);
        
        TEVBInfoList vbInfoList = TENEVBContainer.getInstance(neID, slotID).getVBList(neID);
        Map<Integer, List<TELinkPortInfo>> linkPortMap = new HashMap<Integer, List<TELinkPortInfo>>();
        boolean isLinkPortMapInit = false;
        RowParams rowparams = null;
        BussinessParams bussiness = inputData.getBussinessParams();
        Set<Integer> vbLinkIDSet = new HashSet<Integer>();
        Param changeLinkFlgParam = null;
        Param linkidParam = null;
        List<RowParams> rowparamsList = bussiness.getRowParamList();
        Iterator<RowParams> iter = rowparamsList.iterator();
        boolean isDelLinkFlag = false;
        while (iter.hasNext()) {
            rowparams = iter.next();
            changeLinkFlgParam = rowparams.getParam("changeLinkFlg");
            linkidParam = rowparams.getParam("linkid");
            // A row counts as a delete when changeLinkFlg is present and not "0" and linkid is
            // present and "0".
            if (null != changeLinkFlgParam && null != linkidParam && !"0".equals(changeLinkFlgParam.getValue())
                    && "0".equals(linkidParam.getValue())) {
                // 若变更端口为删除且vblinkID为0，则认为是删除操作
                if (!isLinkPortMapInit) {
                    // The map is loaded from the database once, on the first delete row, and later
                    // rows reuse it.
                    vbInfoList.getTELinkPortInfoDB(neID, slotID, vbID, linkPortMap);
                    isLinkPortMapInit = true;
                }
                
                // 确认指定的VBLink号是否已关联端口
                int lpNo = Integer.parseInt(rowparams.getParam("vbport").getValue());
                List<TELinkPortInfo> linkPortInfoList = linkPortMap.get(lpNo);
                // Only a null list is tested here; an empty list just makes the loop below do
                // nothing.
                if (null == linkPortInfoList) {
                    // 未关联端口，正常情况
                    continue;
                }
                
                // 已关联端口，获取已关联端口对应的VBLink号，并保存，以便后面从DB删除VBLink
                // 只处理未激活的端口
                for (TELinkPortInfo linkPortInfo : linkPortInfoList) {
                    // 0表示端口未激活
                    if (null == linkPortInfo || 0 != linkPortInfo.getIsActive()) {
                        continue;
                    }
                    
                    // Each inactive entry (isActive 0) adds its link ID. For example, entries with
                    // link IDs 4 (active) and 6 (inactive) add only 6.
                    vbLinkIDSet.add(Integer.parseInt(linkPortInfo.getLinkid()));
                    isDelLinkFlag = true;
                }
            }
        }
        
        // Links are removed and the message is sent only when at least one ID was collected.
        if (isDelLinkFlag) {
            TEErrInfoReturn rspErrList = new TEErrInfoReturn();
            delVBLinkFromDB(neID, slotID, vbID, vbLinkIDSet, rspErrList);
            TECfgVBMountPortDBHandler.sendModifyVBMessage(neID, slotID, vbID);
        }
    }
}
