/*
 * Resolves tunnel names on one device to their resource IDs and names. Each request name is
 * decoded from UTF-8 into an RSVP-TE condition carrying the request's device ID; stored tunnels
 * matching on devID and userDefinedName are then encoded into the response list. The response
 * result code starts at zero and is overwritten by any query or encode failure.
 */
package com.huawei.vmf.adapter.mpls.task.tnlcommon;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnUniResIDAndName;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnUniResIDAndNameList;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryTunnelFDNByNameReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryTunnelFDNByNameRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnUniResIDAndNameTranslator;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;

public class QueryTunnelFDNByNameTask extends AbstractQTask<QAsnQueryTunnelFDNByNameReq,QAsnQueryTunnelFDNByNameRsp>{

    @Override
    protected void executeTask(QAsnQueryTunnelFDNByNameReq req, QAsnQueryTunnelFDNByNameRsp rsp,
            Task task) {
        Collection<RsvpTeTunnel> tunnelList = new ArrayList<RsvpTeTunnel>(req.nameList.size());
        for(Object nameBytes : req.nameList)
        {
            // Every list element is cast to byte[], so any other element type throws
            // ClassCastException before the query runs.
            String userDefinedName = new String((byte[]) nameBytes,StandardCharsets.UTF_8);
            RsvpTeTunnel tunnel = new RsvpTeTunnel();
            tunnel.setDevID(req.neID);
            tunnel.setUserDefinedName(userDefinedName);
            tunnelList.add(tunnel);
        }
        // rsp.result is passed in so the helper writes its error codes straight into the response.
        rsp.resIDAndNameList = queryTunnelByDevIdAndNameList(new String[]{"devID","userDefinedName"}, tunnelList, rsp.result);
    }
    
    private QAsnUniResIDAndNameList queryTunnelByDevIdAndNameList(
            String[] fieldNames,
            Collection<RsvpTeTunnel> conditions, QAsnErrInfoReturn result) {
        MplsDao dao = MplsDao.newInstance();
        QAsnUniResIDAndNameList resIDAndNameList = new QAsnUniResIDAndNameList();
        // Reset to success first; later failures overwrite it, and when several encodes fail, the
        // last code is the one kept.
        result.result = 0;
        try {
            Collection<RsvpTeTunnel> tunnels = dao.queryByFields(RsvpTeTunnel.class,fieldNames, conditions,false);
          
            QAsnUniResIDAndNameTranslator translator = new QAsnUniResIDAndNameTranslator();
            for (RsvpTeTunnel mo : tunnels) {
                QAsnUniResIDAndName asnUniResIDAndName = new QAsnUniResIDAndName();
                try
                {
                    // A failing encode still lets the entry be appended below, so the list holds
                    // one entry per matched tunnel either way.
                    translator.encode(mo, asnUniResIDAndName, null);
                }
                catch(VMFException e)
                {
                    result.result = e.getErrorCode();
                    getLogger().error("DeleteTunnleTask encode exception.", e);
                }
                resIDAndNameList.add(asnUniResIDAndName);
            }
            return resIDAndNameList;
        } catch (VMFException e) {
            result.result = e.getErrorCode();
            getLogger().error("queryTunnelByDevIdAndNameList failed!", e);
            // On a query failure the response list is null rather than empty, and the error code
            // is set.
            return null;
        }
    }

}
