/*
 * Supplies two parts of a board's ASN record. getProtectionType looks up the boards that share the
 * card's device and chassis through the default DAO, and reports "1p1" once two of them are in a
 * master or slave standby state, otherwise null. encodeCPInfo sets the OTN type from the board
 * type, using a fixed code when the special-attribute manager reports the checked attribute for
 * that type. It also builds the name from slot and type name when the template asks for a name.
 * Neither method keeps state between calls.
 */
package com.huawei.trans.adapter.inventory.translation.asn;

import com.huawei.network.qasn.m_q_inventory_cp.QAsnCPInfo;
import com.huawei.network.qasn.m_q_inventory_cp.QAsnCPInfoTemplate;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.extendpoint.inventory.translation.asn.IQAsnCPInfoTranslatorExtPoint;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Card;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.PhyEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * 板卡信息转换扩展点
 */
public class QAsnCPInfoTranslatorExtPoint implements IQAsnCPInfoTranslatorExtPoint
{
    private Logger logger = LoggerFactory.getLogger(QAsnCPInfoTranslatorExtPoint.class);
    
    @Override
    public String getProtectionType(Card mo)
    {

        String protectType = null;
        // Only a Board whose standby status is known and not NOT_SUPPORTED is examined; any other
        // card gives null.
        if (null != mo && mo instanceof Board && null != mo.getStandbyStatus()
            && PhyEntity.ENT_STANDBY_STATE_ENUM.NOT_SUPPORTED.intValue() != mo.getStandbyStatus().intValue())
        {
            // The lookup key carries only device and chassis IDs, so the query covers the boards
            // of that chassis rather than just this board.
            Board boardIndex = new Board();
            boardIndex.setDevID(mo.getDevID());
            boardIndex.setChassisID(mo.getChassisID());
            
            List<Board> boardIndexs = new ArrayList<Board>();
            boardIndexs.add(boardIndex);
            int count = 0;
            Collection<Board> boards = null;
            try
            {
                boards = queryMoInfos(boardIndexs);
                if (null != boards)
                {
                    for (Board obj : boards)
                    {
                        // Boards with a null status, or any state besides MASTER and SLAVE, don't
                        // count. Example: statuses MASTER, NOT_SUPPORTED, SLAVE give counts 1, 1,
                        // 2, and the loop stops at the third board with "1p1".
                        if (null != obj.getStandbyStatus()
                            && (PhyEntity.ENT_STANDBY_STATE_ENUM.MASTER.intValue() == obj.getStandbyStatus().intValue()
                            || PhyEntity.ENT_STANDBY_STATE_ENUM.SLAVE.intValue() == obj.getStandbyStatus().intValue()))
                        {
                            count++;
                        }
                        if (2 == count)
                        {
                            protectType = "1p1";
                            break;
                        }
                    }
                }
            }
            catch (VMFException e)
            {
                // A DAO failure is logged and the method returns null, the same result as no
                // protection.
                logger.info("getProtectionType failed : " + e);
            }
        }

        return protectType;
    }
    
    /**
     * 
     * 按索引查询单板
     * 
     * @param moIndexes List
     * @return Collection
     * @throws VMFException VMFException
     */
    private Collection<Board> queryMoInfos(List<Board> moIndexes)
        throws VMFException
    {
        // A null or empty index list returns an empty list without touching the DAO.
        if (CollectionUtils.isEmpty(moIndexes))
        {
            return Collections.emptyList();
        }
        
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        // The entity class is taken from the first index, so every index is expected to be of that
        // class.
        Class<Board> clazz = (Class<Board>)moIndexes.iterator().next().getClass();
        return dao.queryByKeyNoCheck(clazz, moIndexes, false);
    }
    
    /**
     * 填充板卡的OTN类型和名称
     * 
     * @param mo Card
     * @param asn QAsnCPInfo
     * @param context IAsnTranslationContext
     */
    public void encodeCPInfo(Card mo, QAsnCPInfo asn, IAsnTranslationContext context)
    {
        TECircuitPackDescription instance = TECircuitPackDescription.getInstance();
        // asn.type must already be set, since both the OTN type and the name depend on it.
        boolean isMSOTNSupportTBoard =
            TESpecialAttrMgr.getInstance().isCPSupportByType(asn.type,
                "TE_FUNC_CFG_WDM_UNIT",
                "W32BRD_ATTR_MSOTN_SUPPORT_TBOARD");
        if (isMSOTNSupportTBoard)
        {
            asn.otnType = 14680068;
        }
        else
        {
            asn.otnType = instance.getCPWDMType(asn.type);
        }
        FStruct template = context.getTemplate();
        // The name is filled when no template is given, or when a QAsnCPInfoTemplate has its name
        // field set; any other template type leaves the name alone.
        if (template == null || ((template instanceof QAsnCPInfoTemplate)
            && ((QAsnCPInfoTemplate)template).name != null))
        {
            StringBuilder bdName = new StringBuilder();
            // mo.getSlotID() must be non-null here. For slot 5 and type name X the name becomes
            // "5-X", stored as bytes through AsnUtil.
            bdName.append(mo.getSlotID().intValue())
                .append('-')
                .append(instance.getTypeName(asn.type));
            asn.name = AsnUtil.getBytes(bdName.toString());
        }
    }
}
