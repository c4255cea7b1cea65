/*
 * Builds the management-side fiber record for one source and sink port pair, which TEFiberMgrBean
 * uses as entries of its create and delete requests. encode sets fixed type, direction, level,
 * state and medium values, derives the name from the element name and physical id, stamps the
 * current user as builder, maintainer and owner, and encodes both ports last. The class is a
 * lazily created singleton, so its port translator field is shared by every caller of encode.
 */
package com.huawei.trans.adapter.inventory.impl.fiber;

import com.huawei.core.util.asn.AsnUtil;
import com.huawei.core.util.exception.NemgrException;
import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.network.qasn.m_q_inventory_fiber.QAsnFiberInfo;
import com.huawei.trans.adapter.inventory.TEServiceCenter;
import com.huawei.trans.adapter.inventory.translation.asn.QAsnPortIndexForTETranslator;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.Pair;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEFiberQAsnTranslator
{
    /**
     * volatile together with the double check in getInstance gives other threads a fully built
     * instance without locking on every call.
     */
    private volatile static TEFiberQAsnTranslator uniqueInstance = null;
    private final Logger logger = LoggerFactory.getLogger(TEFiberQAsnTranslator.class);
    
    QAsnPortIndexForTETranslator translator = new QAsnPortIndexForTETranslator();
    
    private static final int FIBER_DIRECTION_UI=2;
    private static final int TE_TYPE_FIBER=310;
    private static final int IL_WDM_CORD_FIBER=12295;
    
    private TEFiberQAsnTranslator()
    {
        
    }
    
    public static TEFiberQAsnTranslator getInstance()
    {
        if (null == uniqueInstance)
        {
            synchronized (TEFiberQAsnTranslator.class)
            {
                if (null == uniqueInstance)
                {
                    uniqueInstance = new TEFiberQAsnTranslator();
                }
            }
        }
        return uniqueInstance;
    }
    
    /**
     * 由两个TETransPort组成的Pair来初始化QAsnFiberInfo,适用于在U2000创建光纤
     * 
     * @param fiberPair
     * @param phyFiberID
     * @param neID
     * @return
     * @throws VMFException
     */
    public QAsnFiberInfo encode(Pair<TETransPort, TETransPort> fiberPair, int phyFiberID,int neID)
            throws VMFException
    {

        QAsnFiberInfo fiberInfo = new QAsnFiberInfo();
        // Defaults go in first so fields not set below, including the user fields when the user
        // lookup fails, still carry values.
        AsnUtil.setDefaultAsnValue(fiberInfo);
        fiberInfo.fiberPhyID = phyFiberID;
        fiberInfo.direction=FIBER_DIRECTION_UI;
        fiberInfo.type=TE_TYPE_FIBER;
        fiberInfo.level=IL_WDM_CORD_FIBER;
        // Length is sent as the text "-1" in the platform default charset, not as a number.
        fiberInfo.length="-1".getBytes();
        fiberInfo.state=0;
        fiberInfo.mediumType=1;

        // 更新其他信息
        encodeFiberName(fiberInfo, neID, phyFiberID);
        encodeFiberUserInfo(fiberInfo);

        // The pair's key becomes the source port and its value the sink port.
        translator.encode(fiberPair.getKey(), fiberInfo.srcPort, null);
        translator.encode(fiberPair.getValue(), fiberInfo.snkPort, null);

        return fiberInfo;
    }

   

    
    /**
     * 用网元名称和光纤物理编号初始化光纤的名称
     * 
     * @param fiberInfo
     * @param neID
     * @param phyFiberID
     */
    public void encodeFiberName(QAsnFiberInfo fiberInfo, int neID, int phyFiberID)
    {
        StringBuffer sb = new StringBuffer();
        // An element missing from the list leaves the prefix empty: element "A" with phyFiberID 3
        // gives "A-f-3", an unknown element gives "-f-3".
        TETransNE ne = TEServiceCenter.getTENEListIF().getNE(neID);
        if (ne != null)
        {
            sb.append(ne.getName());
        }
        sb.append("-f-");
        sb.append(phyFiberID);
        fiberInfo.name = sb.toString().getBytes();
    }

    /**
     * 用当前用户名更新光纤的创建者、维护者和所有者
     * 
     * @param fiberInfo
     */
    public void encodeFiberUserInfo(QAsnFiberInfo fiberInfo)
    {
        try
        {
            // The user id comes from the calling thread's task context, and the same name bytes go
            // into all three fields.
            String userName = TEServiceCenter.getISmService().getUserName(TaskContext.getUserID());
            fiberInfo.builder = userName.getBytes();
            fiberInfo.maintain = userName.getBytes();
            fiberInfo.owner = userName.getBytes();
        }
        catch(NemgrException e)
        {
            // On lookup failure the three fields keep whatever they held before, and encoding
            // carries on.
            logger.error("encodeFiberUserInfo:",e);
        }

    }
}
