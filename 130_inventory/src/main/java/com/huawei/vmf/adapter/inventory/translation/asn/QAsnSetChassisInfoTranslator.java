/*
 * Turns a request that sets shelf attributes into Chassis entities, one per entry in
 * shelfInfoList, in the same order. The two-argument decode stores the request and then calls the
 * no-argument decode. That decode builds an index from the NE and shelf IDs and, through
 * getEntIndex, replaces it with the stored record when the DAO finds one. It then copies memo,
 * owner and user label from the entry whenever the entry carries them, with no template check.
 */
package com.huawei.vmf.adapter.inventory.translation.asn;

import com.huawei.network.qasn.m_q_inventory_shelf.QAsnSetShelfInfoReq;
import com.huawei.network.qasn.m_q_inventory_shelf.QAsnShelfInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Chassis;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.PhyEntity;
import com.huawei.vmf.adapter.inventory.fault.ChassisFault;
import com.huawei.vmf.adapter.inventory.translation.abstrct.AbstractQAsnSetTranslator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 将设置机框信息的ASN请求转换为机框对象
 */
public class QAsnSetChassisInfoTranslator extends AbstractQAsnSetTranslator<QAsnSetShelfInfoReq>
{
    /**
     * 日志
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(ChassisFault.class);

    /**
     * ASN对象，一般是从客户端收到或要发往客户端的对象，例如XXX_ASN_NEInfo
     */
    private QAsnSetShelfInfoReq asnReq;

    public List<Chassis> decode()
    {
        // A null request yields an empty list after logging, rather than an exception.
        if (asnReq == null)
        {
            LOGGER.error("decode(): asnReq is null");
            return Collections.emptyList();
        }

        List<QAsnShelfInfo> asnShelfLst = asnReq.shelfInfoList;
        List<Chassis> chassisList = new ArrayList<Chassis>(asnShelfLst.size());
        for (QAsnShelfInfo asnShelfInfo : asnShelfLst)
        {
            Chassis chassis = new Chassis();
            chassis.setDevID(asnShelfInfo.neID);
            // Only the device ID and the shelf ID, stored as the position under the parent, are
            // set before the lookup, so these two values are all the index the query can match on.
            chassis.setParentRelPosition(asnShelfInfo.shelfID);

            // Must run before the attribute decoders, because it may return a different object,
            // and the attributes are written onto whichever object it returns.
            chassis = getEntIndex(chassis);
            decodeMemo(asnShelfInfo, chassis);
            decodeOwner(asnShelfInfo, chassis);
            decodeUserLabel(asnShelfInfo, chassis);

            chassisList.add(chassis);
        }

        return chassisList;
    }

    @Override
    public List<? extends PhyEntity> decode(QAsnSetShelfInfoReq asnReq, IAsnTranslationContext context)
    {
        this.asnReq = asnReq;
        return decode();
    }

    public void decodeMemo(QAsnShelfInfo asnShelfInfo, Chassis chassis)
    {
        // A null field leaves the value on the looked-up record unchanged. Owner and user label
        // behave the same way.
        if (null != asnShelfInfo.memo)
        {
            String value = StringUtil.globalString(asnShelfInfo.memo);
            chassis.setMemo(value);
        }
    }

    public void decodeOwner(QAsnShelfInfo asnShelfInfo, Chassis chassis)
    {
        if (null != asnShelfInfo.owner)
        {
            String value = StringUtil.globalString(asnShelfInfo.owner);
            chassis.setOwner(value);
        }
    }

    public void decodeUserLabel(QAsnShelfInfo asnShelfInfo, Chassis chassis)
    {
        if (null != asnShelfInfo.userLabel)
        {
            String value = StringUtil.globalString(asnShelfInfo.userLabel);
            chassis.setUserLabel(value);
        }
    }

    /**
     * 按索引从数据库查询已有的对象
     */
    protected Collection<Chassis> queryMoInfos(List<Chassis> moIndexes) throws VMFException
    {
        // A null or empty list returns an empty list without touching the DAO.
        if (CollectionUtils.isEmpty(moIndexes))
        {
            return Collections.emptyList();
        }

        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        @SuppressWarnings("unchecked")
        Class<Chassis> clazz = (Class<Chassis>)moIndexes.iterator().next().getClass();
        return dao.queryByKeyNoCheck(clazz, moIndexes, false);
    }

    /**
     * 查询已存在的机框，查不到或查询失败时返回传入的对象
     */
    private Chassis getEntIndex(Chassis shelf)
    {
        List<Chassis> mos = new ArrayList<Chassis>();

        try
        {
            mos.add(shelf);
            Collection<Chassis> chassiss = queryMoInfos(mos);
            // Returns the first record found. If none is found, or the query throws VMFException,
            // the passed-in object comes back, so decode always gets a non-null chassis.
            if (null == chassiss || chassiss.isEmpty())
            {
                return shelf;
            }
            else
            {
                Chassis retChassis = chassiss.iterator().next();
                return retChassis;
            }
        }
        catch (VMFException e)
        {
            LOGGER.error("Set QAsnSetChassisInfoTranslator getEntIndex failed ", e);
            return shelf;
        }
    }
}
