/*
 * Returns the remaining reservable bandwidth of physical ports. queryMoInfo chooses between two
 * lookups. If any requested index has no FDN but has an NE id, every entry is read as an NE id and
 * all TE links of those NEs are loaded; otherwise each FDN is parsed into a port and the matching
 * interfaces and TE links are loaded by key. Both paths build Port objects carrying their TE links
 * as key-ref MOs and pass them, with the loaded Interface records, to the inherited genPairs, and
 * encode writes the pairs into rsp.portRemainBwList. The FDN path stores its keys in ifmLst and
 * teLst, which queryMotypeWithInterface and queryTEByPortName read, so those fields must be filled
 * first; DAO failures are logged at debug level and treated as no rows.
 */
package com.huawei.vmf.adapter.inventory.task.qtask;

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
import com.huawei.vmf.adapter.inventory.task.AbstractQQueryMoTypeWithInterfaceTask;
import com.huawei.vmf.adapter.inventory.translation.asn.QAsnPortAvaiBandInfoTranslator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import net.quarania.fstru.FStruct;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * 查询物理端口剩余可预留带宽信息
 */
public class QQueryPortAvaiableBandwidthTask
	extends AbstractQQueryMoTypeWithInterfaceTask<QAsnPortAvaiableBandwidthReq, QAsnPortAvaiableBandwidthRsp, Port>
{
    /**
     * Lookup keys built by queryMOInfoByPortList for the interface and TE link queries;
     * per-instance state, null until that method runs and rebuilt on each call.
     */
    private List<TeLink> teLst;
    private List<Interface> ifmLst;
	private static final Logger LOGGER = LoggerFactory.getLogger(QQueryPortAvaiableBandwidthTask.class);
    /**
     * 构造子
     */
    QQueryPortAvaiableBandwidthTask()
    {
        // The translator handed to the base class is what encode uses to turn each port/interface
        // pair into a QAsnPortAvaiBandInfo.
        super(new QAsnPortAvaiBandInfoTranslator());
    }

    /**
     * 获取返回对象类型
     * 
     * @return FStruct类型
     */
    protected Class<? extends FStruct> getQueryAsnType()
    {
        return QAsnPortAvaiBandInfo.class;
    }

    /**
     * 错误处理函数
     * 
     * @param e
     *            错误信息
     * @param rsp
     *            返回对象
     */
    @Override
    protected void handleErrorResult(VMFException e, QAsnPortAvaiableBandwidthRsp rsp)
    {
        handleErrorResult(e, rsp.result);
    }

    /**
     * 初始化返回对象
     * 
     * @param rsp
     *            返回对象
     */
    @Override
    protected void initRspResult(QAsnPortAvaiableBandwidthRsp rsp)
    {
        initRspResult(rsp.result);
    }

    /**
     * 查询端口可用带宽信息
     * 
     * @param req
     *            端口可用带宽查询请求信息
     * @param rsp
     *            端口可用带宽查询返回值
     * @param task
     *            当前任务对象
     * @return Mo对象集合
     * @exception VMFException
     *             业务异常
     */
    @Override
    protected Collection<?> queryMoInfo(QAsnPortAvaiableBandwidthReq req, QAsnPortAvaiableBandwidthRsp rsp, Task task)
        throws VMFException
    {
        IAsnTranslationContext context = new AsnTranslationContext();
        // Example: for [{no FDN, neID 5}, {FDN of a port}] the first entry sets the flag, so the
        // whole request, second entry included, is handled as NE ids; the FDN path runs only when
        // no entry qualifies, an empty list included.
        boolean queryByNeListFlag = false;
        for(Object asn : req.portIndexList) {
            QAsnUniResID asnData = (QAsnUniResID)asn;
            if (ArrayUtils.isEmpty(asnData.strFDN) && Objects.nonNull(asnData.neID)) {
                queryByNeListFlag = true;
                break;
            }
        }
        List<Pair<Port, Interface>> pairs = null;
        if (queryByNeListFlag) {
            pairs = queryMOInfoByNeId(req);
        } else {
            pairs = queryMOInfoByPortList(req);
        }
        return encode(pairs, context);
    }
    
    private List<Pair<Port, Interface>> queryMOInfoByNeId(QAsnPortAvaiableBandwidthReq req) throws VMFException {
        List<Integer> neList = new ArrayList<>(req.portIndexList.size());
        // Every entry's neID is collected, also for entries that carry an FDN.
        for(Object asn : req.portIndexList) {
            QAsnUniResID asnData = (QAsnUniResID)asn;
            neList.add(Integer.valueOf(asnData.neID));
        }
        if (CollectionUtils.isEmpty(neList)) {
            return new ArrayList<>();
        }
        // An empty TE link result, including one caused by a swallowed DAO failure, ends in an
        // empty answer.
        Collection<TeLink> teLinks = queryTEByNeID(neList);
        if (CollectionUtils.isEmpty(teLinks)) {
            return new ArrayList<>();
        }
        List<Interface> tempInterfaceList = new ArrayList<>(teLinks.size());
        List<Port> portList = new ArrayList<>(teLinks.size());
        // Each TE link yields an interface key and a port with the same device, VR and name, added
        // in the same order; the port holds the link itself as a key-ref MO.
        for (TeLink link : teLinks) {
            Interface ifm = new Interface();
            ifm.setDevID(link.getDevID());
            ifm.setVrID(link.getVrID());
            ifm.setIfName(link.getInterfaceName());
            tempInterfaceList.add(ifm);

            Port port = new Port();
            port.setName(link.getInterfaceName());
            port.setVrID(link.getVrID());
            port.setDevID(link.getDevID());
            port.addKeyRefMo(link);
            portList.add(port);
        }
        // A DAO failure here returns an empty collection instead of throwing.
        Collection<Interface> interfaceList = queryInterfaceByKey(tempInterfaceList);
        // Copied into List<Object>, the type queryMotypeWithInterface also returns, since both are
        // passed to genPairs.
        List<Object> interfaceObjList = new ArrayList<>(interfaceList.size());
        for (Interface interfaceItem : interfaceList) {
            interfaceObjList.add(interfaceItem);
        }
        // Without any interface record the result is empty even when TE links were found.
        if (CollectionUtils.isEmpty(interfaceList)) {
            return new ArrayList<>();
        }
        return genPairs(portList, interfaceObjList);
    }
    
    private List<Pair<Port, Interface>> queryMOInfoByPortList(QAsnPortAvaiableBandwidthReq req) throws VMFException {
      //1. 对portIndexList进行解析
        List<Port> portList = new ArrayList<>(req.portIndexList.size());
        InterfaceFdnParser ifmFdnParser = new InterfaceFdnParser();
        for(Object asn : req.portIndexList) {
            QAsnUniResID asnData = (QAsnUniResID)asn;
            // The FDN parser yields an Interface whose name and device id become the port key;
            // vrID is never set on these ports, so the keys built below copy whatever the Port
            // reports by default.
            Interface ifmMo = ifmFdnParser.getIndexMo(asnData);

            Port port = new Port();
            port.setName(ifmMo.getIfName());
            port.setDevID(ifmMo.getDevID());
            // Entries whose FDN gives no interface name are logged and skipped, so the port list
            // can be shorter than the request.
            if (StringUtils.isEmpty(port.getName())) {
                LOGGER.info("no port selected on creating virtual link. fdn = {}", StringUtil.globalString(asnData.strFDN));
                continue;
            }
            portList.add(port);
        }
        // Reset on every call so keys from an earlier call are never queried again.
        ifmLst = new ArrayList<>();
        teLst = new ArrayList<>();
        // Links loaded from the DAO are matched back to ports by TeLink equality with these key
        // objects; two ports with equal keys leave only the later one in the map.
        Map<TeLink, Port> teAndPortMap = new HashMap<>();
        if (!CollectionUtils.isEmpty(portList)) {
            for(Port port : portList) {
                Interface ifm = new Interface();
                ifm.setDevID(port.getDevID());
                ifm.setVrID(port.getVrID());
                ifm.setIfName(port.getName());
                ifmLst.add(ifm);
                TeLink telink = new TeLink();
                telink.setDevID(port.getDevID());
                telink.setVrID(port.getVrID());
                telink.setInterfaceName(port.getName());
                teLst.add(telink);
                teAndPortMap.put(telink,port);
            }
        }
        //2.1 根据portIndexList关联至interface的model中查询对应带宽信息
        List<Object> motypeWithInterface = queryMotypeWithInterface();
        //2.2 查询interface对应的TE
        Collection<TeLink> teDBLst = queryTEByPortName();
        if (!CollectionUtils.isEmpty(teDBLst)) {
            for (TeLink teData : teDBLst) {
                Port port = teAndPortMap.get(teData);
                port.addKeyRefMo(teData);
            }
        }
        return genPairs(portList, motypeWithInterface);
    }

    /**
     * Loads interfaces by the keys set on the given objects; a VMFException is logged at debug
     * level and an empty collection returned.
     */
    protected Collection<Interface> queryInterfaceByKey(List<Interface> interfaces) throws VMFException {
        Collection<Interface> resIfms = new ArrayList<>();
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        try {
            resIfms = dao.queryByKey(Interface.class, interfaces, false);
        } catch (VMFException e) {
            getLogger().debug("query interfaceInfo by queryInterfaceByKey is fail: " + e);
        }
        return resIfms;
    }
    
    /**
     * Loads every TE link of the listed NEs; a failure is logged and gives an empty collection.
     */
    protected Collection<TeLink> queryTEByNeID(List<Integer> neList) throws VMFException {
        Collection<TeLink> resIfms = new ArrayList<>();
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        try {
            resIfms = dao.queryByNeID(TeLink.class, neList, false);
        } catch (VMFException e) {
            getLogger().debug("query interfaceInfo by queryTEByNeID is fail: " + e);
        }
        return resIfms;
    }
    
    /**
     * Reads teLst, so an unset or empty list returns at once without touching the DAO.
     */
    protected Collection<TeLink> queryTEByPortName() throws VMFException {
        Collection<TeLink> resIfms = new ArrayList<>();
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
     * Base-class hook reading ifmLst; rows are copied into a List<Object>, and a DAO failure
     * leaves that list empty.
     */
    @Override
    protected List<Object> queryMotypeWithInterface() throws VMFException {
        List<Object> resIfms = new ArrayList<>();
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

    /**
     * 把MOs结果填入返回对象
     * 
     * @param queryAsns
     *            端口可用带宽集合
     * @param rsp
     *            返回对象
     */
    @Override
    protected void setQueryResults(Collection<?> queryAsns, QAsnPortAvaiableBandwidthRsp rsp)
    {
        // Appends the encoded records after any entries already in the response list.
        rsp.portRemainBwList.addAll(queryAsns);
    }
}
