/*
 * Answers a request that maps OTN termination points (TTPs) to virtual ports. For each requested
 * TTP index, the task converts it to a TETTPObject and then produces one or more
 * QAsnOTNTTPVirtualPortPair entries in the response list. Board type 2220 takes a short path that
 * builds the virtual port identifier straight from the port number. Every other board goes through
 * getVirtualPortByTTP. That method fetches the slot's virtual-port mapping, rewrites each vport ID
 * into a PP port ID, and filters the results by the TTP's path and port. It then fills the OTN
 * index, the virtual-port FDN and the per-domain extended info for each match.
 */
package com.huawei.trans.inv_qlayer.task;

import com.huawei.commextend.frameutil.uid.StrLinker;
import com.huawei.commextend.frameutil.uid.StrUIDFactory;
import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_inventory_ttp.QAsnTTPIndex;
import com.huawei.network.qasn.m_q_trans_inventory_ttp.QAsnGetOTNVirtualPortReq;
import com.huawei.network.qasn.m_q_trans_inventory_ttp.QAsnGetOTNVirtualPortRsp;
import com.huawei.network.qasn.m_q_trans_inventory_ttp.QAsnOTNTTPVirtualPortPair;
import com.huawei.network.qasn.m_q_trans_inventory_ttp.QAsnOTNTTPVirtualPortPairList;
import com.huawei.network.qasn.m_q_trans_inventory_ttp.QAsnOTNVirtualPortExInfo;
import com.huawei.network.qasn.m_q_trans_inventory_ttp.QAsnOTNVirtualPortExInfoList;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.otn.service.vpportmapping.TEPort2TimeSlotGroup;
import com.huawei.nglct.ngwdm_pub.TEOTNModelShowPathMgr;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;
import com.huawei.nglct.util.device.ne.TENETypeUtil;
import com.huawei.nglct.util.device.port.TEPortUtil;
import com.huawei.trans.cpportmgr.model.TETTPObject;
import com.huawei.trans.inv_qlayer.common.QAsnInvCommonUtil;
import com.huawei.trans.inv_qlayer.servicemgr.TEServiceCenter;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 查询虚拟端口与OTN端口双向映射关系消息的处理
 */
public class GetOtnVirtualPortTask 
extends AbstractQTask<QAsnGetOTNVirtualPortReq, QAsnGetOTNVirtualPortRsp>
{
	private final Logger logger = LoggerFactory.getLogger(GetOtnVirtualPortTask.class); 
    //协议定义的 Domain 虚拟类别（下列域都属于VPort）
    public static final int DOMAIN_SDH = 1; //SDH域虚拟端口
    /**
     * Besides naming the PTN domain, this is the default domain that getVirtualPortByTTP gives any
     * vport type other than 1 or 2.
     */
    public static final int DOMAIN_PTN = 16; //Ptn域虚拟端口,包括VPGName和VPG
    public static final int STM_16 = 1;
    public static final int STM_64 = 2;

    
    @SuppressWarnings("unused")
	@Override
    protected void executeTask(QAsnGetOTNVirtualPortReq req,
                               QAsnGetOTNVirtualPortRsp rsp, Task task) {

        // The overall result is 0 whatever happens per TTP; a TTP whose mapping lookup fails
        // simply contributes no pair to ttpList.
        rsp.errorInfo.result = 0; //固定返回0，表明处理成功
        int iNeid;
        int iSlotID;
        int iPortID;
        
        for(Object obj : req.ttpIndexList){
            QAsnTTPIndex ttpIndex = (QAsnTTPIndex)obj;
            
            TETTPObject ttp = new TETTPObject();
            QAsnInvCommonUtil.convertTTPIndexToTTPObject(ttpIndex, ttp);

            iNeid = ttp.getDevID();
            iSlotID = ttp.getSlotID();
            iPortID = ttp.getPortID();

			int boardtype = 0;
			boardtype = TEConfigurationDataMgr.getInstance().getBoardType(iNeid, iSlotID);
            
            // Board type 2220 skips the mapping service: the response echoes the request's own TTP
            // index as the OTN side, and the port index is built from the port number alone.
            if (boardtype == 2220){ //该单板特殊处理，直接使用请求中的TTP索引
                QAsnOTNTTPVirtualPortPair oPair = new QAsnOTNTTPVirtualPortPair();
                getVirtualPortUniResID(iNeid, iSlotID, iPortID, oPair.portIndex);
                oPair.otnTTPIndex = ttpIndex;
                oPair.error.isSuccess = true;
                rsp.ttpList.add(oPair);

                continue;
            }
            
            // ttpIndex.fbTpye is passed along so that each generated OTN index carries the same
            // value as the request.
            getVirtualPortByTTP(ttpIndex.fbTpye, ttp, rsp.ttpList);
        }
    }
    
    public void getVirtualPortUniResID(int iDevID, int iSlotID, int iPortID, QAsnUniResID uniResid){   
        
        // Only the two port IDs GetPortID(3, 1) and GetPortID(3, 2) get an identifier; for any
        // other port, uniResid is left exactly as the caller passed it.
        if (QAsnInvCommonUtil.GetPortID(3, 1) != iPortID 
            && QAsnInvCommonUtil.GetPortID(3, 2) != iPortID){
                return;
           }
        
        StrUIDFactory factory = new StrUIDFactory();
        factory.append("NE", iDevID);
        // The FR (subrack) component is added only for NE types that support slave shelves; its
        // value is derived from the slot ID.
        if (TEGetNEDomainVersion.getInstance().isSupportSlaveShelf(TENETypeUtil.getNEType(iDevID))) {
        	factory.append("FR", QAsnInvCommonUtil.GetSubrackIDFromSlot(iSlotID));
        } 
        factory.append("S", iSlotID);
        factory.append("CP", -1L);

        StrLinker linker = new StrLinker();

        //domain   
        linker.append("16");
        linker.append("");  
        
        //取端口号的低16位
        linker.append(Integer.toString(iPortID & 0xFFFF));         
        linker.append("");         

        factory.append("PP", linker.getStr());
        String strMoc = "PP";

        // Converted with getBytes() and no argument, so the platform default charset applies.
        uniResid.strFDN = factory.getStr().getBytes();
        uniResid.strMOC = strMoc.getBytes();
        uniResid.neID = iDevID;
        
    }
    
    public void getVirtualPortByTTP(int fbType, TETTPObject ttp,
                                    QAsnOTNTTPVirtualPortPairList pairList) {
        
        // The mapping is fetched for the whole slot (NE, subrack, slot); the TTP's path and port
        // are applied afterwards as filters.
        Result<List<TEPort2TimeSlotGroup>> retTimeSlot = TEServiceCenter.getVirPortTimeSlotService()
                                                                         .getVPortMappingBySlot(ttp.getDevID(),
                                                                                                ttp.getSubrackID(),
                                                                                                ttp.getSlotID());
        
        // On failure or a null list, the error is logged and nothing is added to pairList.
        if (retTimeSlot.isFailed()
            || (null == retTimeSlot.getResultObj())) {
            logger.error("getVPortMapping return " + retTimeSlot.getErrcode() + ", slot="
                         + ttp.getDevID() + "-" + ttp.getSubrackID() + "-" + ttp.getSlotID());
            return;
        }
        
        //将查询结果的 vportid 转换为 PP 端口ID
        for(TEPort2TimeSlotGroup timeSlot : retTimeSlot.getResultObj()){
            
            // vPortType 1 (DOMAIN_SDH) and 2 (DOMAIN_SDH << 1) both map to the SDH domain; every
            // other type is treated as PTN.
            int domain = DOMAIN_PTN;
            
            //STM-16 和 STM-64 都属于SDH域
            if ((timeSlot.getvPortType() == DOMAIN_SDH) || (timeSlot.getvPortType() == (DOMAIN_SDH << 1) ) ) {
                
                domain = DOMAIN_SDH;
                
            }

            int portID = timeSlot.getvPortID();
            
            // The list elements are changed in place, so the second loop and TEPortUtil.getDomain
            // read the converted PP port IDs, not the raw vport IDs.
            timeSlot.setvPortID(TEPortUtil.getPortID(domain, portID)); 
            
        }

        //按TTP的通道和端口过滤
        for(TEPort2TimeSlotGroup timeSlot : retTimeSlot.getResultObj()){
            
            // A path ID or port ID of 0 on the TTP acts as a wildcard. For example, with pathID 0
            // and a non-zero port, every time-slot group on that physical port is kept whatever
            // its bound object.
            if ((0 != ttp.getPathID() && ttp.getPathID() != timeSlot.getBingObj())
                || ((0 != ttp.getPortID()) && (TEPortUtil.getPortNo(ttp.getPortID()) != timeSlot.getPhyPortID()))) {
                continue;            
            }

            // The setters below act on this new object rather than on ttp, whose path and port the
            // filter reads again on each iteration.
            TETTPObject tmpTtp = new TETTPObject(ttp);
            tmpTtp.setPortID(timeSlot.getPhyPortID());
            tmpTtp.setPathID(timeSlot.getBingObj());
            
            QAsnOTNTTPVirtualPortPair asnOtnVirPortPair = new QAsnOTNTTPVirtualPortPair(); 
            asnOtnVirPortPair.error.isSuccess = true;
            QAsnInvCommonUtil.combineTTPIndexResult(tmpTtp, asnOtnVirPortPair.otnTTPIndex);
            // combineTTPIndexResult runs while tmpTtp still holds the physical port and path, so
            // the OTN index reflects those values.
            asnOtnVirPortPair.otnTTPIndex.fbTpye = fbType;
            
            //set vport，修改tmpTtp
            tmpTtp.setPortID(timeSlot.getvPortID());            
            // The FDN is built only after the port is switched to the virtual port ID, so the
            // portIndex describes the virtual port.
            QAsnInvCommonUtil.getPortFdnByTtp(tmpTtp, asnOtnVirPortPair.portIndex); 
            
            //按vport的域添加扩展信息
            int extDomain = TEPortUtil.getDomain(timeSlot.getvPortID());
            
            // PTN vports get their extended info from fillExInfoList, SDH vports get one entry
            // built here, and any other domain gets none.
            if (extDomain == DOMAIN_PTN) {
                QAsnInvCommonUtil.fillExInfoList(timeSlot, asnOtnVirPortPair);
            } else if (extDomain == DOMAIN_SDH) {            

                // The list is created lazily, so an SDH pair ends up with a list holding exactly
                // one entry.
                if (null == asnOtnVirPortPair.exInfoList) {
                    asnOtnVirPortPair.exInfoList = new QAsnOTNVirtualPortExInfoList();
                }
                
                QAsnOTNVirtualPortExInfo exInfo = new QAsnOTNVirtualPortExInfo();
                exInfo.domainType = DOMAIN_SDH;
                exInfo.serviceLevel = getSDHServiceLevel(timeSlot.getBingObj());
                //时隙位图
                exInfo.oduflexTs = timeSlot.getTimeSlot();
                
                asnOtnVirPortPair.exInfoList.add(exInfo);                
            }  
            
            pairList.add(asnOtnVirPortPair);
        }
    }
    
    /**
     * Returns 6416 when the path's ODU level string is "ODU1", 6464 when it is "ODU2", and 0 for
     * any other level.
     */
    private int getSDHServiceLevel(int pathid) {
        // 根据通道的ODU级别区分SDH的STM-16和STM-64
        String strLevel = TEOTNModelShowPathMgr.getInstance().getODULevelFormPath(pathid);    
        
        if (strLevel.equals("ODU1")) {
            return 6416;
        } else if (strLevel.equals("ODU2")) {
            return 6464;
        } 
         
        return 0;
    }
    
}
