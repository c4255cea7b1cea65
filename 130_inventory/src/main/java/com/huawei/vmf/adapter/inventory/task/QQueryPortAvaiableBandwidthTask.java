/*
 * Answers a port available-bandwidth request. Each requested resource ID is resolved to an
 * interface and turned into a Port keyed by device and interface name, and ports without a name or
 * device ID are dropped. For the kept ports it builds Interface and TeLink keys, stores them in
 * teLst and ifmLst, and looks both up in the default DAO. Found TE links are attached to their
 * port, and the ports paired with the found interfaces are encoded and appended to the response.
 * The two lookup methods read those fields, so queryMoInfo must fill them first, and each call
 * replaces them.
 */
package com.huawei.vmf.adapter.inventory.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_inventory_link_ne.QAsnPortAvaiBandInfo;
import com.huawei.network.qasn.m_q_inventory_link_ne.QAsnPortAvaiableBandwidthReq;
import com.huawei.network.qasn.m_q_inventory_link_ne.QAsnPortAvaiableBandwidthRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.Pair;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TeLink;
import com.huawei.vmf.adapter.inventory.translation.asn.QAsnPortAvaiBandInfoTranslator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.quarania.fstru.FStruct;

import org.apache.commons.lang3.StringUtils;
import org.springframework.util.CollectionUtils;

/**
 *
 * 查询端口信息的Task类
 *
 */
public class QQueryPortAvaiableBandwidthTask extends AbstractQQueryMoTypeWithInterfaceTask<QAsnPortAvaiableBandwidthReq, QAsnPortAvaiableBandwidthRsp, Port> {

    /**
     * Key lists are rebuilt per request in queryMoInfo and read by queryTEByPortName and
     * queryMotypeWithInterface. They stay null until the first queryMoInfo call, and the lookup
     * methods treat null the same as empty.
     */
    private List<TeLink> teLst = null;
    private List<Interface> ifmLst = null;

    QQueryPortAvaiableBandwidthTask() {
        super(new QAsnPortAvaiBandInfoTranslator());
    }

    /**
     * 函数功能说明 : 返回ASN查询结构体的类型
     *
     * @return  ASN查询结构体的类型
     */
    protected Class<? extends FStruct> getQueryAsnType()
    {
        return QAsnPortAvaiBandInfo.class;
    }

    /**
     * 函数功能说明 : 处理错误消息
     *
     * @param e 异常
     * @param rsp 待检查消息
     */
    @Override
    protected void handleErrorResult(VMFException e, QAsnPortAvaiableBandwidthRsp rsp)
    {
        handleErrorResult(e, rsp.result);
    }

    /**
     * 函数功能说明 : 初始化响应结构
     *
     * @param rsp 响应消息
     */
    @Override
    protected void initRspResult(QAsnPortAvaiableBandwidthRsp rsp)
    {
        initRspResult(rsp.result);
    }

    /**
     * 函数功能说明 : 查询结果
     *
     * @param req  请求
     * @param rsp  响应
     * @param task 任务实例
     * @return 查询结果列表
     */
    @Override
    protected Collection<?> queryMoInfo(QAsnPortAvaiableBandwidthReq req, QAsnPortAvaiableBandwidthRsp rsp, Task task)
            throws VMFException {
        IAsnTranslationContext context = new AsnTranslationContext();
        List<Port> portList = new ArrayList<Port>(req.portIndexList.size());
        InterfaceFdnParser ifmFdnParser = new InterfaceFdnParser();
        // Each entry is cast to QAsnUniResID. A port is kept only if the resolved interface has a
        // non-empty name and a device ID; otherwise it is logged at info level and skipped, so
        // portList can be shorter than the request.
        for (Object asn : req.portIndexList) {
            QAsnUniResID asnData = (QAsnUniResID) asn;

            Interface ifmMo = ifmFdnParser.getIndexMo(asnData);
            Port port = new Port();
            port.setName(ifmMo.getIfName());
            port.setDevID(ifmMo.getDevID());
            if ((StringUtils.isEmpty(port.getName())) || (null == ifmMo.getDevID())) {
                getLogger().info("no port selected on creating virtual link. fdn = {}", StringUtil.globalString(asnData.strFDN));
            } else {
                portList.add(port);
            }
        }
        // New lists on each call keep keys from an earlier request out of the lookups. The map
        // lets each returned TE link be traced back to the Port whose key produced it.
        ifmLst = new ArrayList<Interface>();
        teLst = new ArrayList<TeLink>();
        Map<TeLink, Port> teAndPortMap = new HashMap<TeLink, Port>();
        if (!CollectionUtils.isEmpty(portList)) {
            for (Port port : portList) {
                Interface ifm = new Interface();
                ifm.setDevID(port.getDevID());
                ifm.setVrID(port.getVrID());
                ifm.setIfName(port.getName());
                ifmLst.add(ifm);
                
                // The TE link key uses the same device, VR and interface name as the Interface key
                // built just above.
                TeLink telink = new TeLink();
                telink.setDevID(port.getDevID());
                telink.setVrID(port.getVrID());
                telink.setInterfaceName(port.getName());
                teLst.add(telink);
                
                teAndPortMap.put(telink, port);
            }
        }
        // Both lookups must run after the key lists above are filled. Each returns an empty
        // collection instead of failing when the DAO throws.
        List<Object> motypeWithInterface = queryMotypeWithInterface();
        Collection<TeLink> teDBLst = queryTEByPortName();
        if (!CollectionUtils.isEmpty(teDBLst)) {
            for (TeLink teData : teDBLst) {
                // The HashMap lookup only finds the port if TeLink equals and hashCode treat a
                // stored link as equal to the key built above. Each matched link is attached to
                // its port with addKeyRefMo.
                Port port = teAndPortMap.get(teData);
                port.addKeyRefMo(teData);
            }
        }
        List<Pair<Port, Interface>> pairs = genPairs(portList, motypeWithInterface);
        return encode(pairs, context);
    }
    
    /**
     * 查询teLst中对应的mo对象
     * @throws VMFException VMFException
     */
    protected Collection<TeLink> queryTEByPortName() throws VMFException {
        // Returns this initial empty list when there are no keys, and also when the DAO throws,
        // because the exception is only logged at debug level.
        Collection<TeLink> resIfms = new ArrayList<TeLink>();
        if (CollectionUtils.isEmpty(teLst)) {
            return resIfms;
        }

        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        try {
            resIfms = dao.queryByKeyNoCheck(TeLink.class, teLst, false);
        } catch (VMFException e) {
            getLogger().debug("query interfaceInfo by queryTEByPortName is fail: " + e);
        }
        return resIfms;
    }

    /**
     * 查询ifmLst中对应的mo对象
     * @return 查询结果
     * @throws VMFException VMFException
     */
    @Override
    protected List<Object> queryMotypeWithInterface() throws VMFException {
        // Copies the found interfaces into a List of Object to fit the overridden signature. A DAO
        // failure is logged at debug level and yields an empty list.
        List<Object> resIfms = new ArrayList<Object>();
        if (CollectionUtils.isEmpty(ifmLst)) {
            return resIfms;
        }

        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        try {
            Collection<Interface> ifms = dao.queryByKeyNoCheck(Interface.class, ifmLst, false);
            if (!CollectionUtils.isEmpty(ifms)) {
                for (Interface ifm : ifms) {
                    resIfms.add(ifm);
                }
            }
        } catch (VMFException e) {
            getLogger().debug("query QQueryPortAvaiableBandwidthTask by queryMotypeWithInterface is fail: " + e);
        }
        return resIfms;
    }

    @Override
    protected void setQueryResults(Collection<?> queryAsns, QAsnPortAvaiableBandwidthRsp rsp) {
        // Appends the encoded bandwidth entries to whatever the list already holds rather than
        // replacing it.
        rsp.portRemainBwList.addAll(queryAsns);
    }
}
