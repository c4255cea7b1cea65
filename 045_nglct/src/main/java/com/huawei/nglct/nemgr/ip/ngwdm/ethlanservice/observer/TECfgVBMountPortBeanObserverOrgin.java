/*
 * Runs before the VB mount-port business process, and only in integrated status. It finds the
 * request rows that delete a port and collects the VB link IDs of inactive ports already linked to
 * those VB logical ports. If any are found, those links are removed from the VB in the database
 * through delVBLinkFromDB, and a modify-VB message is sent for that NE, slot and VB.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.observer;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.TELinkPortInfo;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.TENEVBContainer;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.TEVBInfoList;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.db.TECfgVBMountPortDBHandler;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.db.TEVBInfoListUtil;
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
public class TECfgVBMountPortBeanObserverOrgin extends TECfgVBMountPortBeanObserver {
    
    @Override
    public void doBeforePerfomBussinessProcess(int neID, SubFunc subFunc, Datainterface inputData,
            Datainterface outputData) {
        if (!TESysManagerBean.getInstance().isIntegratedStatus()) {
            return;
        }
        
        // The slot ID is -1 when no slot parameter is usable, and the VB ID is 1 when vbid is
        // absent.
        int slotID = TEVBInfoListUtil.getSlotID(inputData);
        int vbIDs = getVBID(inputData);
        
        // Link-port data comes from the VB list held for this NE and slot.
        TEVBInfoList vbInfoList = TENEVBContainer.getInstance(neID, slotID).getVBList(neID);
        Map<Integer, List<TELinkPortInfo>> linkPortMap = new HashMap<Integer, List<TELinkPortInfo>>();
        boolean isLinkPortMapInit = false;
        RowParams rowParas = null;
        BussinessParams bussiness = inputData.getBussinessParams();
        Set<Integer> vbLinkIDSets = new HashSet<Integer>();
        Param changeLinkFlgParam = null;
        Param linkidParam = null;
        List<RowParams> rowparamsList = bussiness.getRowParamList();
        Iterator<RowParams> iter = rowparamsList.iterator();
        boolean isDelLinkFlag = false;
        while (iter.hasNext()) {
            rowParas = iter.next();
            changeLinkFlgParam = rowParas.getParam("changeLinkFlg");
            linkidParam = rowParas.getParam("linkid");
            // A row counts as a delete when changeLinkFlg is present and not "0" and linkid is
            // present and "0"; all other rows are skipped.
            if (null != changeLinkFlgParam && null != linkidParam && !"0".equals(changeLinkFlgParam.getValue())
                    && "0".equals(linkidParam.getValue())) {
                // 若变更端口为删除且vblinkID为0，则认为是删除操作
                if (!isLinkPortMapInit) {
                    // The link-port map is read from the database once, on the first delete row,
                    // so a request without delete rows causes no read.
                    vbInfoList.getTELinkPortInfoDB(neID, slotID, vbIDs, linkPortMap);
                    isLinkPortMapInit = true;
                }
                
                // 确认指定的VBLink号是否已关联端口
                int lpNo = Integer.parseInt(rowParas.getParam("vbport").getValue());
                List<TELinkPortInfo> linkPortInfoList = linkPortMap.get(lpNo);
                if (null == linkPortInfoList || linkPortInfoList.isEmpty()) {
                    // 未关联端口，正常情况
                    continue;
                }
                
                // 已关联端口，获取已关联端口对应的VBLink号，并保存，以便后面从DB删除VBLink
                // 只处理未激活的端口
                TELinkPortInfo linkPortInf = linkPortInfoList.get(0);
                // 0表示端口未激活
                if (null == linkPortInf || 0 != linkPortInf.getIsActive()) {
                    continue;
                }
                // The link ID string must parse as an int, and duplicate IDs collapse in the set.
                vbLinkIDSets.add(Integer.parseInt(linkPortInf.getLinkid()));
                isDelLinkFlag = true;
            }
        }
        
        // The error list is created fresh for this call.
        if (isDelLinkFlag) {
            TEErrInfoReturn rspErrList = new TEErrInfoReturn();
            delVBLinkFromDB(neID, slotID, vbIDs, vbLinkIDSets, rspErrList);
            TECfgVBMountPortDBHandler.sendModifyVBMessage(neID, slotID, vbIDs);
        }
    }
}
