/*
 * Answers a shelf-information request for one network element by loading Chassis records and
 * encoding them as QAsnShelfInfo structures through QAsnShelfInfoTranslator. The framework base
 * class drives the steps: initRspResult and handleErrorResult set the response's result field,
 * queryMoInfo loads and encodes the records, and setQueryResults appends them to shelfInfoList.
 * queryMoInfo either reads every chassis of the element or looks up the requested shelves by
 * device and chassis ID. The request's attribute template is carried into encoding through the
 * translation context.
 */
package com.huawei.vmf.adapter.inventory.task.qtask;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnGetShelfInfoReq;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnGetShelfInfoRsp;
import com.huawei.network.qasn.m_q_inventory_shelf.QAsnShelfInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.task.AbstractQQuerySingleMoTypeTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Chassis;
import com.huawei.vmf.adapter.inventory.translation.asn.QAsnShelfInfoTranslator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import net.quarania.fstru.FStruct;

import org.apache.commons.collections4.CollectionUtils;

/**
 * QTask获取框信息请求处理
 * 
 */
public class QQueryChassisTask extends AbstractQQuerySingleMoTypeTask<QAsnGetShelfInfoReq, QAsnGetShelfInfoRsp, Chassis> {
    /**
     * 表述查询全部框的标志
     */
    public static final int ALL = Integer.MAX_VALUE;

    /**
     * Registers the translator that the base class uses in encode to turn each Chassis into a
     * QAsnShelfInfo.
     */
    QQueryChassisTask() {
        super(new QAsnShelfInfoTranslator());
    }

    protected Class<? extends FStruct> getQueryAsnType() {
        return QAsnShelfInfo.class;
    }

    @Override
    protected void handleErrorResult(VMFException e, QAsnGetShelfInfoRsp rsp) {
        handleErrorResult(e, rsp.result);
    }

    @Override
    protected void initRspResult(QAsnGetShelfInfoRsp rsp) {
        initRspResult(rsp.result);
    }

    @Override
    protected Collection<?> queryMoInfo(QAsnGetShelfInfoReq req, QAsnGetShelfInfoRsp rsp, Task task) throws VMFException {
        List<Chassis> chassisIds = new ArrayList<Chassis>();
        IAsnTranslationContext aContext = new AsnTranslationContext();

        // The attribute template travels with the context into encode, so the request decides
        // which shelf fields are filled.
        aContext.setTemplate(req.attrTemplate);
        // Set when the list is empty or names ALL; the per-shelf keys built below are then not
        // used and the whole element is read.
        boolean allChassis = false;

        int devID = req.neID;

        // 如果ShelfList为空，则获取指定NE全部框信息
        if (CollectionUtils.isEmpty(req.shelfList)) {
            // 查询指定NE下所有框数据，以列表方式返回
            Chassis chassisIndex = new Chassis();
            chassisIndex.setDevID(devID);
            chassisIds.add(chassisIndex);

            allChassis = true;

        } else {
            for (Object shelfID : req.shelfList) {
                // Each shelfList entry is cast to Integer; for shelfList [1, 2] this builds the
                // keys (neID, 1) and (neID, 2).
                int obj = (Integer) shelfID;
                Chassis chassisIndex = new Chassis();
                chassisIndex.setDevID(devID);
                chassisIndex.setChassisID(getChassisID(obj));
                chassisIds.add(chassisIndex);
                // 如果NE下的FrameID域为MAXVALUE，则表示该NE下所有FrameID
                if (ALL == obj) {
                    allChassis = true;
                    break;
                }
            }
        }

        IDao defaultVmfDao = DaoFactory.getInstance().getDefaultVmfDao(null);

        if (allChassis) {
            Collection<Chassis> mos = defaultVmfDao.queryByNeID(Chassis.class, Arrays.asList(devID), false);
            return encode(mos, aContext);
        } else {
            @SuppressWarnings("unchecked")
            String[] fields = { "devID", "chassisID" };
            // Matches stored chassis on both devID and chassisID, one pair for each key built
            // above.
            Collection<Chassis> mos = (Collection<Chassis>) defaultVmfDao.queryByFields(Chassis.class, fields, chassisIds, false);
            return encode(mos, aContext);
        }

    }

    @Override
    protected void setQueryResults(Collection<?> queryAsns, QAsnGetShelfInfoRsp rsp) {
        rsp.shelfInfoList.addAll(queryAsns);
    }
    
    /**
     * 获取网管传过来的chassisID，如果是ALL，转换为null，表示全部查询
     * 
     * @param chassisID
     *            网管上的chassisID
     * @return 框ID，查询全部时为null
     */
    private Integer getChassisID(Integer chassisID) {
        if (null != chassisID && ALL != chassisID) {
            return chassisID;
        }
        return null;
    }


}
