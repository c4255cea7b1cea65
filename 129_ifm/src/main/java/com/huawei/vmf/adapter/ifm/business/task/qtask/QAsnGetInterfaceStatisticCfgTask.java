/*
 * Returns, for each requested port, the VLAN statistics-enable setting stored for it. Every port
 * FDN is parsed into a devID, vrID and ifName key, all keys are fetched in one query from the
 * default DAO, and each row found becomes a response entry holding the VLAN value and a port
 * resource ID rebuilt from the key. Whether the stored value is sent unchanged or converted
 * through BitMapUtil depends on whether the row's device supports YANG.
 */
package com.huawei.vmf.adapter.ifm.business.task.qtask;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.ethernet.StatsEnableVlan;
import com.huawei.vmf.adapter.ifm.business.translation.util.TranslatorUtil;
import com.huawei.vmf.adapter.ifm.common.InterfaceUtil;
import com.huawei.vmf.adapter.ifm.model.asn.QAsnGetInterfaceStatisticCfgReq;
import com.huawei.vmf.adapter.ifm.model.asn.QAsnGetInterfaceStatisticCfgRsp;
import com.huawei.vmf.adapter.ifm.model.asn.QAsnInterfaceStatisticCfg;
import com.huawei.vmf.common.tool.BitMapUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.springframework.util.CollectionUtils;

/**
 * 获取使能统计功能的VLAN列表
 * 
 */
public class QAsnGetInterfaceStatisticCfgTask extends
    AbstractQTask<QAsnGetInterfaceStatisticCfgReq, QAsnGetInterfaceStatisticCfgRsp>
{
    
    @Override
    protected void executeTask(QAsnGetInterfaceStatisticCfgReq req, QAsnGetInterfaceStatisticCfgRsp rsp,
        Task task)
    {
        // Success is preset, so an empty port list, a failed query or no stored rows all end with
        // result 0 and no entries.
        rsp.result.result = 0;
        
        if(CollectionUtils.isEmpty(req.portIndexList))
        {
            getLogger().error("QAsnGetInterfaceStatisticCfgReq.portIndexList is empty");
            return;
        }
        
        // Shared across rows: when a row has no devID, the flag keeps the value from the previous
        // row, starting at false.
        boolean isSupportYang = false;
        Integer devID = null;
        InterfaceFdnParser fdnPaser = new InterfaceFdnParser();
        // Each key carries only the devID, vrID and ifName taken from the parsed interface.
        List<StatsEnableVlan> conditions = new ArrayList<>(req.portIndexList.size());
        for (Object obj : req.portIndexList)
        {
            QAsnUniResID asn = (QAsnUniResID) obj;
            // An FDN that does not parse to an interface fails the whole request before any
            // query runs.
            Interface ifm = fdnPaser.getIndexMo(StringUtil.globalString(asn.strFDN));
            if (null == ifm)
            {
                rsp.result.result = 1107499878;
                getLogger().error("QAsnGetInterfaceStatisticCfgReq contains a port that can not be parsed");
                return;
            }
            StatsEnableVlan vlan = new StatsEnableVlan();
            vlan.setDevID(ifm.getDevID());
            vlan.setVrID(ifm.getVrID());
            vlan.setIfName(ifm.getIfName());
            conditions.add(vlan);
        }
        
        IDao dao = DaoFactory.getInstance().getDefaultDao(null);
        Collection<StatsEnableVlan> enableVlans = null;
        try
        {
            // A VMFException leaves enableVlans null, which the empty check below turns into a
            // plain return with result 0.
            enableVlans = dao.queryByKey(StatsEnableVlan.class, conditions, false);
        }
        catch (VMFException e)
        {
            getLogger().error("query EthernetIf by key has error");
        }
        
        if(CollectionUtils.isEmpty(enableVlans))
        {
            getLogger().error("query EthernetIf by key is null");
            return;
        }
        
        try
        {
            for (StatsEnableVlan enableVlan : enableVlans)
            {
                QAsnInterfaceStatisticCfg statisticCfg = new QAsnInterfaceStatisticCfg();
                
                devID = enableVlan.getDevID();
                if(null != devID)
                {
                    isSupportYang = InterfaceUtil.isSupportYang(devID, null);
                }
                
                if(isSupportYang)
                {
                    // YANG devices get the stored value unchanged; other devices get it converted
                    // by BitMapUtil with a size of 4096 before encoding.
                    statisticCfg.vlanID = StringUtil.globalByte(enableVlan.getStatisEnable());
                }
                else
                {
                    statisticCfg.vlanID =
                        StringUtil.globalByte(BitMapUtil.convertToNmsValue(enableVlan.getStatisEnable(), 4096));
                }
                
                Interface ifm = new Interface();
                ifm.setDevID(enableVlan.getDevID());
                ifm.setVrID(enableVlan.getVrID());
                ifm.setIfName(enableVlan.getIfName());
                // The port ID is rebuilt from the row's own key fields, so it reflects what was
                // stored rather than the request FDN text.
                TranslatorUtil.encodePortUniResID(ifm, statisticCfg.portIndex);

                statisticCfg.operResult.isSuccess = true;
                statisticCfg.operResult.retCode = 0;
                
                rsp.statisticInfoList.add(statisticCfg);
            }
        }
        catch (Exception e)
        {
            // Any exception here marks the whole response failed, but entries already added to
            // statisticInfoList remain.
            rsp.result.result = 1107499878;
            getLogger().error("QAsnGetInterfaceStatisticCfgTask has Exception ", e);
        }
        
    }
    
}
