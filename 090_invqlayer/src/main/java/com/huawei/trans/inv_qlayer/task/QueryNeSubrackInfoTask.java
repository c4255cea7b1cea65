/*
 * Answers a network-element-domain request for the subrack information of a list of elements, as a
 * task built on AbstractQQueryTask. queryMoInfo loads each element's subracks and encodes each one
 * into a new QAsnShelfInfo through one shared translator and translation context. setQueryResults
 * then appends the list to rsp.shelfInfoList. An element with no subracks gets an error entry in
 * rsp.result.errList when its type supports slave shelves, or a placeholder shelf numbered 0
 * otherwise. Error handling and initial result setup delegate to base-class overloads that take
 * rsp.result.
 */
package com.huawei.trans.inv_qlayer.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_inventory_shelf.QAsnShelfInfo;
import com.huawei.network.qasn.m_q_trans_inventory_shelf.QAsnGetNESubrackInfoReq;
import com.huawei.network.qasn.m_q_trans_inventory_shelf.QAsnGetNESubrackInfoRsp;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;
import com.huawei.nglct.util.device.ne.TENETypeUtil;
import com.huawei.trans.basemoadapter.mo.TETransSubrack;
import com.huawei.trans.inv_qlayer.servicemgr.TEServiceCenter;
import com.huawei.trans.inv_qlayer.translator.QAsnSubrackInfoTranslator;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.exception.AsnTransformException;
import com.huawei.vmf.adapter.framework.task.AbstractQQueryTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;

import java.util.ArrayList;
import java.util.Collection;

import net.quarania.fstru.FStruct;

/**
 * 网元域查询网元下子架信息
 */
public class QueryNeSubrackInfoTask
    extends AbstractQQueryTask<QAsnGetNESubrackInfoReq, QAsnGetNESubrackInfoRsp>
{
    
    /**
     * One translator instance is shared by every encode call on this task.
     */
    private IAsnTranslator asnTranslator = new QAsnSubrackInfoTranslator();
    
    protected QueryNeSubrackInfoTask()
    {
    }
    
    @Override
    protected void handleErrorResult(VMFException e, QAsnGetNESubrackInfoRsp rsp)
    {
        handleErrorResult(e, rsp.result);
    }
    
    @Override
    protected void initRspResult(QAsnGetNESubrackInfoRsp rsp)
    {
        initRspResult(rsp.result);
    }
    
    /**
     * Reads every subrack through the default VMF DAO; queryMoInfo here does not call it.
     */
    protected Collection<TETransSubrack> queryAll(Class<TETransSubrack> moClazz)
        throws VMFException
    {
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        return dao.queryAll(moClazz, false);
    }
    
    protected FStruct createQueryAsnTypeInstance()
        throws AsnTransformException
    {
        try
        {
            // Created by reflection from getQueryAsnType, and each failure is wrapped in an
            // AsnTransformException naming the type.
            return getQueryAsnType().newInstance();
        }
        catch (InstantiationException e)
        {
            throw new AsnTransformException("Create ASN Object error. ASNType="
                + getQueryAsnType().getName(), e);
        }
        catch (IllegalAccessException e)
        {
            throw new AsnTransformException("Create ASN Object error. ASNType="
                + getQueryAsnType().getName(), e);
        }
        catch (Exception e)
        {
            throw new AsnTransformException(
                "Create ASN Object error. ASNType=" + getQueryAsnType(), e);
        }
    }
    
    protected Class<? extends FStruct> getQueryAsnType()
    {
        return QAsnShelfInfo.class;
    }
    
    protected Collection<?> encode(Collection<TETransSubrack> mos, IAsnTranslationContext context)
        throws VMFException
    {
        // Each subrack gets its own fresh ASN object, so no encoded entry shares an instance with
        // another.
        Collection<FStruct> destAsns = new ArrayList<FStruct>(mos.size());
        for (TETransSubrack mo : mos)
        {
            FStruct asn = createQueryAsnTypeInstance();
            asnTranslator.encode(mo, asn, context);
            destAsns.add(asn);
        }
        return destAsns;
    }
    
    @Override
    protected Collection<?> queryMoInfo(QAsnGetNESubrackInfoReq req, QAsnGetNESubrackInfoRsp rsp,
        Task task)
        throws VMFException
    {
        
        // A single context is shared across all elements in the request.
        AsnTranslationContext context = new AsnTranslationContext();
        // 查询指定的网元下面所有的子架信息
        Collection<FStruct> destAsns = new ArrayList<FStruct>();
        // Each ID is cast to Integer, and results are appended in the order of neIDList.
        for (Object neid : req.neIDList)
        {
            Collection<TETransSubrack> mos = null;
            mos = TEServiceCenter.getTEMOService().getSubrackByNe((Integer) neid);
            if (null != mos && !mos.isEmpty())
            {
                destAsns.addAll((Collection<? extends FStruct>) encode(mos, context));
            }
            // 未找到,但是网元支持从子架,则构造有错误信息的响应
            else if (TEGetNEDomainVersion.getInstance()
                .isSupportSlaveShelf(TENETypeUtil.getNEType((Integer) neid)))
            {
                // The error list is created only if still null, so a response with no failing
                // element keeps the list it started with.
                if (rsp.result.errList == null)
                {
                    rsp.result.errList = new QAsnErrInfoList();
                }
                QAsnErrInfo errorInfo = new QAsnErrInfo();
                // The fixed error code is paired with the element ID in objID, so the caller can
                // tell which element had no subracks.
                errorInfo.errCode = 1090584582;
                errorInfo.objID.add(neid);
                rsp.result.errList.add(errorInfo);
            }
            else
            {
              // 未找到,构造一个子架号为0的空的上报对象，只带neid
              TETransSubrack tmpSubrackInfo = new TETransSubrack(((Integer) neid).intValue(), 
                  0);
              // The placeholder carries the element ID, subrack 0, an empty name and type 0, and
              // is encoded like real records so the element still appears.
              tmpSubrackInfo.setName("");
              tmpSubrackInfo.setType(0);
              mos = new ArrayList<TETransSubrack>();
              mos.add(tmpSubrackInfo);
              destAsns.addAll((Collection<? extends FStruct>) encode(mos, context));
            }
        }
        return destAsns;
    }
    
    @Override
    protected void setQueryResults(Collection<?> queryAsns, QAsnGetNESubrackInfoRsp rsp)
    {
        // Appends the encoded shelves to any entries already present.
        rsp.shelfInfoList.addAll(queryAsns);
    }
}
