/*
 * Converts between ASN performance monitor objects and device performance instances for threshold
 * setting. encode expands one instance parameter set and converts each result into PfmInstanceInfo
 * records, dropping duplicates. decode goes back from one instance to a monitor object by decoding
 * its type and name into location fields.
 */
package com.huawei.trans.ptn.vmtperformance.impl.otne2e.thresholdset;

import com.huawei.network.qasn.m_q_performance.QAsnExPfmMonObj;
import com.huawei.trans.ptn.vmtperformance.impl.common.FBUtil;
import com.huawei.trans.ptn.vmtperformance.impl.convert.InstanceConvert;
import com.huawei.trans.ptn.vmtperformance.impl.convert.InstanceExpand;
import com.huawei.trans.ptn.vmtperformance.impl.instance.InstancePara;
import com.huawei.trans.ptn.vmtperformance.impl.manager.InsManager;
import com.huawei.trans.ptn.vmtperformance.model.PerformData;
import com.huawei.trans.ptn.vmtperformance.model.PfmInstanceInfo;

import java.util.ArrayList;
import java.util.List;

public class ThresholdMoTranslator
{

    /**
     * Shelf ID that decode uses when the decoded subrack ID is -1.
     */
    private static int defaultSubrackID = 0;
   
    /**
     * Assigned as oneID to every monitor object that decode builds.
     */
    private static int defaultOneID = -1;

    public static List<PfmInstanceInfo> encode(InstancePara insPara)
    {
        List<InstancePara> objs = new ArrayList<InstancePara>();
        // One parameter set may expand into several, and each is converted on its own.
        InstanceExpand.expandInsPara(insPara, objs);
        List<PfmInstanceInfo> result = new ArrayList<PfmInstanceInfo>(objs.size());
        for (InstancePara obj : objs)
        {
            List<PerformData> tmpList = InstanceConvert.encode(obj);
            for (PerformData tmp : tmpList)
            {
                PfmInstanceInfo insInfo = new PfmInstanceInfo();
                insInfo.setInstanceTypeName(tmp.getInstanceTypeName());// 实例类型名
                insInfo.setInstanceName(tmp.getInstanceName());// 实例名
                insInfo.neid = obj.neID;
                insInfo.setDevID(obj.neID);
                insInfo.setPort(obj.portID);
                // Duplicates are judged by PfmInstanceInfo's equals, so an instance produced by
                // two expanded sets is kept once.
                if (!result.contains(insInfo))
                {
                    result.add(insInfo);
                }
            }
        }
        return result;
    }
    
    public static QAsnExPfmMonObj decode(int neid, PfmInstanceInfo mo)
    {
        QAsnExPfmMonObj result = new QAsnExPfmMonObj();
        String insType = mo.getInstanceTypeName();
        String insName = mo.getInstanceName();
        InstancePara para = InsManager.decode(insType, insName);
        // fbType is derived from the instance record itself, not from the decoded parameters.
        final int fbtype = FBUtil.getFB(mo);
        
        int subrackID = defaultSubrackID;
        if (para.subrackID != -1)
        {
            subrackID = para.subrackID;
        }
        result.oneID = defaultOneID;
        result.neID = neid;
        result.shelfID = subrackID;
        result.slotID = para.slotID;
        result.subSlotID = para.subcardID;
        result.portID = para.portID;
        result.location1 = para.nmPathID;
        result.fbType = fbtype;
        return result;
    }
    

}
