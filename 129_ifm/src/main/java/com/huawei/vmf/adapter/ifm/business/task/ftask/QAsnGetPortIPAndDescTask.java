/*
 * Answers a port query with each matching interface's IP and description, as produced by the
 * shared translator. executeTask turns the request's port indexes into Interface keys and loads
 * the rows that match on devID and ifName. For each row it restores the original port index and
 * lets the translator fill in the rest. The finally block always writes the result status, whether
 * the query succeeds or fails.
 */
package com.huawei.vmf.adapter.ifm.business.task.ftask;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnPortIndex;
import com.huawei.network.qasn.m_q_inventory_port.QAsnGetPortIpAndDescReq;
import com.huawei.network.qasn.m_q_inventory_port.QAsnGetPortIpAndDescRsp;
import com.huawei.network.qasn.m_q_inventory_port.QAsnPortIpAndDesc;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.ifm.business.translation.ifm.QAsnPortIpAndDescTranslator;
import com.huawei.vmf.adapter.ifm.common.InterfaceUtil;

import java.util.Collection;
import java.util.Map;

/**
 * 查询端口IP/描述 请求处理
 */
public class QAsnGetPortIPAndDescTask
    extends AbstractQTask<QAsnGetPortIpAndDescReq, QAsnGetPortIpAndDescRsp>{

    /**
     * 接口IP地址转换器
     */
    private final QAsnPortIpAndDescTranslator translator = new QAsnPortIpAndDescTranslator();

    /**
     * The arguments are not stored; the request and response arrive again through executeTask.
     */
    public QAsnGetPortIPAndDescTask( QAsnGetPortIpAndDescReq req, QAsnGetPortIpAndDescRsp rsp){
    }

    @Override
    protected void executeTask(QAsnGetPortIpAndDescReq req, QAsnGetPortIpAndDescRsp rsp, Task task) {
        int errorCode = 0;
        try{
            // The same map later maps each returned row back to its port index, so that lookup
            // relies on Interface equals and hashCode for these keys.
            Map<Interface,QAsnPortIndex>  indexesMap =  InterfaceUtil.getPortIndexMap(req.portIndexList);
            Collection<Interface>  indexes=  indexesMap.keySet();
            IAsnTranslationContext context = new AsnTranslationContext();
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
            Collection<Interface> interfaces = dao.queryByFields(Interface.class,
                new String[]{"devID","ifName"},
                indexes, true);
            // Only interfaces found in the database produce an entry, so the list can be shorter
            // than portIndexList; a row with no matching key keeps the default portIndex.
            for(Interface inf:interfaces){
                QAsnPortIpAndDesc asn = new QAsnPortIpAndDesc();
                QAsnPortIndex qasnPort = indexesMap.get(inf);
                if(null != qasnPort){
                    asn.portIndex = qasnPort;
                }
                this.translator.encode(inf,asn,context);
                rsp.portIpAndDescList.add(asn);
            }
        }catch (VMFException e) {
            getLogger().error("query QAsnGetPortIpAndDescReq status exception.", e);
            errorCode = e.getErrorCode();
        } finally {
            // This runs on success and on VMFException alike: retCode carries the exception's
            // error code or 0, and reason is always empty.
            rsp.result.isSuccess = errorCode == 0;
            rsp.result.retCode = errorCode;
            rsp.result.reason = new byte[0];
        }
    }
}
