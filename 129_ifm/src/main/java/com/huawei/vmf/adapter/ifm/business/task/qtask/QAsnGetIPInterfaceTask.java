/*
 * Answers a get-IP-interface query from the local interface store: executeTask copies the NE ID
 * into the response, getInterfaces fills a list with physical-type interfaces chosen by the
 * request, and encodeRsp translates each one into the response list and writes the result fields.
 * The DAO, FDN parser and translator are built once in the constructor and reused on every run;
 * the request and response passed to the constructor are not kept. Query or encoding failures are
 * only logged, so the response carries whatever was gathered before the failure.
 */
package com.huawei.vmf.adapter.ifm.business.task.qtask;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_link_model.QAsnIPInterface;
import com.huawei.network.qasn.m_q_ip_link_model.QAsnIpInterfaceList;
import com.huawei.network.qasn.m_q_ip_link_op.QAsnGetIPInterfaceReq;
import com.huawei.network.qasn.m_q_ip_link_op.QAsnGetIPInterfaceRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.global.U2KInterfaceTypeMapping;
import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.ifm.business.translation.ifm.spec.QAsnGetIPInterfaceTranslator;
import com.huawei.vmf.adapter.ifm.dao.InterfaceDao;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.springframework.util.CollectionUtils;

/**
 * 获取IP接口对象列表信息
 * 
 */
public class QAsnGetIPInterfaceTask extends AbstractQTask<QAsnGetIPInterfaceReq, QAsnGetIPInterfaceRsp>
{
    
    /**
     * Extended interface DAO on the VMF database, used by both the NE-ID and the FDN filtered
     * queries.
     */
    private final InterfaceDao dao;
    
    private final InterfaceFdnParser parser;
    
    /**
     * 接口的应答译码器
     */
    private final QAsnGetIPInterfaceTranslator translator;
    
    /**
     * The req and rsp arguments are not stored; executeTask receives them again when the task
     * runs.
     */
    public QAsnGetIPInterfaceTask(QAsnGetIPInterfaceReq req, QAsnGetIPInterfaceRsp rsp)
    {
        this.dao = (InterfaceDao) DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, null, InterfaceDao.class);
        parser = new InterfaceFdnParser();
        translator = new QAsnGetIPInterfaceTranslator();
    }
    
    @Override
    protected void executeTask(QAsnGetIPInterfaceReq req, QAsnGetIPInterfaceRsp rsp, Task task)
    {
        // 填充neId
        rsp.neID = req.neID;
        
        // Filled in place by getInterfaces; it stays empty if the query throws.
        List<Interface> interfaces = new ArrayList<>();
        // 查询物理类型的接口
        getInterfaces(req, interfaces);
        // 编译响应
        encodeRsp(interfaces, rsp);
    }
    
    private void encodeRsp(List<Interface> interfaces, QAsnGetIPInterfaceRsp rsp)
    {
        // 成功时为0,失败时为错误码码
        int errorCode = 0;
        // Neither errorCode nor reason is changed in this method, so the finally block writes
        // isSuccess true in every case, including after a caught encoding error.
        byte[] reason = new byte[0];
        // 检查结果字段
        if (null == rsp.polstIpInterface)
        {
            // Created only when absent, so entries are appended to any list the response already
            // holds.
            rsp.polstIpInterface = new QAsnIpInterfaceList();
        }
        
        IAsnTranslationContext context = new AsnTranslationContext();
        try
        {
            // 填充接口信息
            if (!CollectionUtils.isEmpty(interfaces))
            {
                for (Interface inf : interfaces)
                {
                    QAsnIPInterface asn = new QAsnIPInterface();
                    // A VMFException from one interface ends the loop; entries added before it
                    // stay in the response.
                    translator.encode(inf, asn, context);
                    rsp.polstIpInterface.add(asn);
                    getLogger().info("QAsnIPInterface is " + asn + " --fdn : "
                        + new String(asn.resID.strFDN, StandardCharsets.UTF_8));
                }
            }
        }
        catch (VMFException e)
        {
            getLogger().error("encode interface error.", e);
        }
        finally
        {
            // 设置结果及错误码
            rsp.result.isSuccess = errorCode == 0;
            rsp.result.retCode = errorCode;
            rsp.result.reason = reason;
        }
    }
    
    private void getInterfaces(QAsnGetIPInterfaceReq req, Collection<Interface> interfaces)
    {
        // 物理类型的接口类型
        Set<Integer> physicalTypes = new HashSet<>();
        // Copied into a HashSet that serves as the type filter for every query branch below.
        physicalTypes.addAll(U2KInterfaceTypeMapping.getPhysicalInterfaceType());
        try
        {
            Collection<Interface> tmpInterfaces = null;
            // With no resource IDs in the request, all physical interfaces of the request's NE are
            // returned.
            if (CollectionUtils.isEmpty(req.polstIfResID))
            {
                tmpInterfaces =
                    dao.queryByFilterAndNeID(CommonUtil.genSet(req.neID), physicalTypes, true);
            }
            else
            {
                // 解析Fdn,获取索引
                List<Interface> indexes = parser.getIndexMos(req.polstIfResID);
                // FDNs that resolve to interface indexes are queried by key; if none resolve, the
                // device IDs in the FDNs are used instead, returning every physical interface on
                // those devices.
                if (!indexes.isEmpty())
                {
                    tmpInterfaces = dao.queryByFilterAndFdn(indexes, physicalTypes, true);
                }
                else
                {
                    List<Integer> neIDs = parser.getDevIDList(req.polstIfResID);
                    tmpInterfaces = dao.queryByFilterAndNeID(neIDs, physicalTypes, true);
                }
            }
            interfaces.addAll(tmpInterfaces);
        }
        catch (VMFException e)
        {
            getLogger().error("get interfaces error.", e);
        }
    }
}
