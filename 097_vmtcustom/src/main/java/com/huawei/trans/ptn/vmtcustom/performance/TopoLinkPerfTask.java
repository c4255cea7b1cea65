/*
 * Answers a request for link performance resources. Incoming monitored objects are read in pairs
 * as the two ends of links, each end is looked up in the inventory as a physical port and then as
 * an interface to get an FDN, and the FDNs are grouped by NE ID. For each NE, resource types from
 * a fixed table are queried one at a time over a synchronous message session until a reply holds
 * resources whose IDs contain one of that NE's FDNs; those resources become one group in the
 * response. The first type that matches narrows which types later NEs try, so the order in which
 * NEs are visited affects the result.
 */
package com.huawei.trans.ptn.vmtcustom.performance;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.trans.asn.performance.AsnPtnPmsGetResListByNEIDReq;
import com.huawei.trans.asn.performance.AsnPtnPmsGetResListByNEIDRsp;
import com.huawei.trans.asn.performance.AsnPtnPmsRes;
import com.huawei.trans.asn.performance.AsnPtnPmsResList;
import com.huawei.trans.asn.performance.AsnPtnPmsResType;
import com.huawei.trans.ptn.vmtcustom.performance.asn.AsnGetPtnPmsObjReq;
import com.huawei.trans.ptn.vmtcustom.performance.asn.AsnGetPtnPmsObjRsp;
import com.huawei.trans.ptn.vmtcustom.performance.asn.AsnMonObjectID;
import com.huawei.trans.ptn.vmtcustom.performance.asn.AsnMonObjectIDList;
import com.huawei.trans.ptn.vmtcustom.performance.asn.AsnPtnPmsResGrp;
import com.huawei.trans.ptn.vmtcustom.performance.asn.AsnPtnPmsResGrpList;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 单拉起一个ASN从ifm查询指定的链路性能接口协议逻辑
 *
 */
public class TopoLinkPerfTask {

    protected static final Logger logger = LoggerFactory.getLogger(TopoLinkPerfTask.class);

    public static final int DOUBLE = 2;

    /**
     * 主函数
     *
     * @param acReq    request
     * @param aducResp response
     * @param task     task
     */
    @TaskDes(taskmgrID = 1, cmdCode = 2180738)
    public void doTopoLinkPerf(AsnGetPtnPmsObjReq acReq, AsnGetPtnPmsObjRsp aducResp, Task task) {
        // The response is marked successful with code zero before any check, so the early return
        // below and NEs without a match still produce a success reply with nothing added to
        // typeList.
        aducResp.result.isSuccess = true;
        aducResp.result.reason = "".getBytes();
        aducResp.result.retCode = BigInteger.ZERO;

        AsnMonObjectIDList asnMonObjectIDList = acReq.objList;
        int n = asnMonObjectIDList.size();
        // 必须传递两个一组的链路数据
        if (n % 2 != 0) {
            // An odd count, e.g. 5 objects, drops the whole request rather than pairing the first
            // four; an empty list (n = 0) passes and leads to no queries.
            return;
        }

        List<Link> linkList = new LinkedList<Link>();
        // Entries i and i+1 form one link: with six objects the links are (0,1), (2,3) and (4,5).
        for (int i = 0; i < n; i = i + 2) {
            AsnMonObjectID leftObjId = (AsnMonObjectID) asnMonObjectIDList.get(i);
            AsnMonObjectID rightObjId = (AsnMonObjectID) asnMonObjectIDList.get(i + 1);
            Link link = new Link();
            Link.Port leftPort = getPort(leftObjId);
            Link.Port rightPort = getPort(rightObjId);
            link.setLeftPort(leftPort);
            link.setRightPort(rightPort);
            linkList.add(link);
        }

        // 集合map为NEID-->Set(接口FDN)
        Map<Integer, Set<String>> neIdIfFdnMap = new HashMap<Integer, Set<String>>();
        for (Link link : linkList) {
            Link.Port leftPort = link.getLeftPort();
            // Each end is resolved through the inventory and may be null when no port matches or
            // the DAO fails.
            Port leftPhyPort = getPhyPort(leftPort);
            Link.Port rightPort = link.getRightPort();
            Port rightPhyPort = getPhyPort(rightPort);

            // An NE entry is created even when its port lookup failed, so that NE is still queried
            // below, but with an empty FDN set it can never produce a match.
            int leftNeId = leftPort.getNeId();
            Set<String> portList = neIdIfFdnMap.get(leftNeId);
            if (null == portList) {
                portList = new HashSet<String>();
                neIdIfFdnMap.put(leftNeId, portList);
            }

            if (leftPhyPort != null) {
                // The set removes duplicate FDNs when two links share a port; the FDN is the
                // interface FDN that getPhyPort copied in when it found the interface.
                portList.add(leftPhyPort.getFdn());
            }

            int rightNeId = rightPort.getNeId();
            portList = neIdIfFdnMap.get(rightNeId);
            if (null == portList) {
                portList = new HashSet<String>();
                neIdIfFdnMap.put(rightNeId, portList);
            }

            if (rightPhyPort != null) {
                portList.add(rightPhyPort.getFdn());
            }
        }

        // MainSubType does not override equals or hashCode, so this HashSet iterates in
        // identity-hash order, which can differ between runs and decides which type is tried
        // first.
        Set<MainSubType> mainSubTypeSet = mainSubTypeSet();

        IMessageSession mdpSession = new MdpSessionImpl();

        Set<Map.Entry<Integer, Set<String>>> entrySet = neIdIfFdnMap.entrySet();
        // These carry across NEs: zero means no type has matched yet; after the first match they
        // hold that type's main and sub type.
        int firstMainType = 0;
        int firstSubType = 0;
        for (Map.Entry<Integer, Set<String>> entry : entrySet) {
            int neId = entry.getKey();
            AsnPtnPmsGetResListByNEIDReq resReq = new AsnPtnPmsGetResListByNEIDReq();
            resReq.neID = BigInteger.valueOf(neId);
            for (MainSubType mainSubType : mainSubTypeSet) {
                int mainType = mainSubType.getMainType();
                int subType = mainSubType.getSubType();
                // Once a type has matched, a later type is skipped only when both its main and sub
                // type differ from the first match. Example: after (6, 10001) matches, (6, 10002)
                // is still tried because the main type is equal, while (7, 1) is skipped.
                if (firstMainType != 0 && mainType != firstMainType && subType != firstSubType) {
                    continue;
                }
                AsnPtnPmsResType resType = new AsnPtnPmsResType();
                resType.mainType = BigInteger.valueOf(mainSubType.getMainType());
                resType.subType = BigInteger.valueOf(mainSubType.getSubType());
                // The request object is reused for every type of this NE, so the list is cleared
                // to send exactly one type per message.
                resReq.restypelist.clear();
                resReq.restypelist.add(resType);
                AsnPtnPmsGetResListByNEIDRsp rsp = new AsnPtnPmsGetResListByNEIDRsp();
                int ret = mdpSession.sendSyncMessage('\u0fba', (byte) 0,
                        11538506, resReq, rsp);
                // Resources are examined only when the transport returns 0, the reply's own result
                // is 0 and the list is not empty; any other outcome moves on to the next type.
                if (ret == 0 && rsp.result.intValue() == 0 && !rsp.reslist.isEmpty()) {
                    AsnPtnPmsResGrpList typeList = aducResp.typeList;
                    // The group is built before it is known whether anything matches, with objType
                    // and perfType fixed at zero, and is dropped if no resource matches.
                    AsnPtnPmsResGrp resGrp = new AsnPtnPmsResGrp();
                    resGrp.objType = BigInteger.ZERO;
                    resGrp.perfType = BigInteger.ZERO;
                    resGrp.resList = new AsnPtnPmsResList();
                    Set<String> fdnSet = entry.getValue();
                    boolean find = false;
                    AsnPtnPmsResList rsLst = rsp.reslist;
                    for (Object rs : rsLst) {
                        AsnPtnPmsRes oldAnsRes = AsnPtnPmsRes.class.cast(rs);
                        // 这里的resID包含了对应的FDN的串
                        String resId = new String(oldAnsRes.resID);
                        logger.error(resId + ":" + new String(oldAnsRes.resName));
                        // A resource is kept when its resID text, decoded with the platform
                        // default charset, contains any FDN of this NE; the break stops after the
                        // first matching FDN so a resource is added at most once.
                        for (String fdn : fdnSet) {
                            if (resId.contains(fdn)) {
                                find = true;
                                resGrp.resList.add(oldAnsRes);
                                break;
                            }
                        }
                    }
                    // The first type with at least one matching resource ends the loop for this
                    // NE, so each NE contributes at most one group to typeList.
                    if (find) {
                        typeList.add(resGrp);
                        firstMainType = mainSubType.getMainType();
                        firstSubType = mainSubType.getSubType();
                        break;
                    }
                }
            }
        }

    }

    /**
     * Looks up the inventory Port whose devID, slotID and parentRelPosition equal the link end's
     * NE ID, slot ID and port number, using one template object as the query. Only the first
     * result is used, and its FDN is replaced by the matching interface's FDN when getInterface
     * finds one. Returns null when nothing matches or the DAO throws VMFException, which is
     * logged.
     */
    private Port getPhyPort(Link.Port port) {
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);

        List<Port> portMos = new ArrayList<>();
        Class<Port> portClazz = Port.class;

        String[] portFieldNames = new String[] {"devID", "slotID", "parentRelPosition"};
        Port portIndex = new Port();
        portIndex.setDevID(port.getNeId());
        portIndex.setSlotID(port.getSlotId());
        portIndex.setParentRelPosition(port.getPortId());
        portMos.add(portIndex);
        try {
            Collection<Port> leftPhyPort = dao.queryByFields(portClazz, portFieldNames, portMos, false);
            if (null == leftPhyPort || leftPhyPort.isEmpty()) {
                return null;
            }

            // With several matches the collection's iteration order decides which port is
            // returned.
            Port result = leftPhyPort.iterator().next();
            Interface ifBean = getInterface(result);
            if (null != ifBean) {
                String fdn = ifBean.getFdn();
                result.setFdn(fdn);
            }
            return result;
        } catch (VMFException e) {
            logger.error("getPhyPort exception", e);
        }
        return null;
    }

    /**
     * Finds the interface on the same device whose ifName equals the port's name and returns the
     * first hit; a null port, no hit, or a logged VMFException gives null.
     */
    private Interface getInterface(Port port) {
        if (null == port) {
            return null;
        }
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);

        List<Interface> portMos = new ArrayList<>();
        Class<Interface> portClazz = Interface.class;

        String[] portFieldNames = new String[] {"devID", "ifName"};
        Interface portIndex = new Interface();
        portIndex.setDevID(port.getDevID());
        portIndex.setIfName(port.getName());
        portMos.add(portIndex);
        try {
            Collection<Interface> leftPhyPort = dao.queryByFields(portClazz, portFieldNames, portMos, false);
            if (null == leftPhyPort || leftPhyPort.isEmpty()) {
                return null;
            }

            return leftPhyPort.iterator().next();
        } catch (VMFException e) {
            logger.error("getInterface exception", e);
        }
        return null;
    }

    /**
     * Copies NE ID, slot ID and name from the ASN object into a link end; null input gives null.
     */
    private Link.Port getPort(AsnMonObjectID asnMonObjectID) {
        if (null == asnMonObjectID) {
            return null;
        }
        Link.Port port = new Link.Port();
        port.setNeId(asnMonObjectID.neID.intValue());
        port.setSlotId(asnMonObjectID.slotID.intValue());
        port.setName(new String(asnMonObjectID.lgcObjName));
        // Each lgcObjID element overwrites the port ID, so only the last element counts; with an
        // empty list setPortId is never called.
        for (Object asnIntObj : asnMonObjectID.lgcObjID) {
            BigInteger asnInt = BigInteger.class.cast(asnIntObj);
            port.setPortId(getPortNum(asnInt.intValue()));
        }

        return port;
    }

    /**
     * Keeps the low 16 bits of the ID: 0x00030005 (196613) gives 5, and -1 gives 65535.
     */
    public int getPortNum(int portID) {
        return (portID & 0x0000FFFF);
    }

    /**
     * Builds a new table of performance resource types on every call; each entry holds a group ID
     * plus a main and sub type, and only the main and sub type are put into the request in
     * doTopoLinkPerf.
     */
    private Set<MainSubType> mainSubTypeSet() {
        Set<MainSubType> mainSubTypeSet = new HashSet<MainSubType>();
        // 全网以太端口接收字节数
        mainSubTypeSet.add(new MainSubType(30001, 5, 99));
        // 全网出端口下行CAR计数丢弃报文数
        mainSubTypeSet.add(new MainSubType(30003, 6, 10001));
        // 全网出端口下行队列0发送字节数
        mainSubTypeSet.add(new MainSubType(30014, 6, 10002));
        // 全网出端口下行队列队尾丢弃报文数
        mainSubTypeSet.add(new MainSubType(30017, 6, 10003));
        // 全网出端口下行队列队尾丢弃字节数
        mainSubTypeSet.add(new MainSubType(30015, 6, 10004));
        // 全网出端口下行队列队尾丢弃字节数
        mainSubTypeSet.add(new MainSubType(30002, 6, 10006));
        // 全网以太端口入接口接收报文数
        mainSubTypeSet.add(new MainSubType(30027, 6, 10007));
        // 全网以太端口入接口接收字节数
        mainSubTypeSet.add(new MainSubType(30028, 6, 10008));
        // 全网以太端口出接口发送报文数
        mainSubTypeSet.add(new MainSubType(30029, 6, 10009));
        // 全网以太端口出接口发送字节数
        mainSubTypeSet.add(new MainSubType(30052, 6, 10010));
        // 全网以太端口接收正确包数
        mainSubTypeSet.add(new MainSubType(30053, 6, 10011));
        // 全网以太端口发送包数
        mainSubTypeSet.add(new MainSubType(30055, 6, 10012));
        mainSubTypeSet.add(new MainSubType(30227, 6, 10227));
        // 全网不同颜色满足承诺带宽的报文丢弃数据报文数
        mainSubTypeSet.add(new MainSubType(30004, 7, 1));
        // 全网不同颜色满足承诺带宽的RED颜色报文发送数据报文数
        mainSubTypeSet.add(new MainSubType(30005, 7, 2));
        // 全网不同颜色满足承诺带宽的Yellow颜色丢弃数据报文数
        mainSubTypeSet.add(new MainSubType(30006, 7, 3));
        // 全网不同颜色满足承诺带宽的Yellow颜色发送数据报文数
        mainSubTypeSet.add(new MainSubType(30007, 7, 4));
        // 全网不同颜色满足最大带宽Green颜色报文丢弃数据报文数
        mainSubTypeSet.add(new MainSubType(30008, 7, 5));
        // 全网不同颜色满足最大带宽Green颜色报文发送数据报文数
        mainSubTypeSet.add(new MainSubType(30009, 7, 6));
        // 全网出端口下行队列0丢弃报文数
        mainSubTypeSet.add(new MainSubType(30010, 7, 7));
        // 全网出端口下行队列0丢弃字节数
        mainSubTypeSet.add(new MainSubType(30011, 7, 8));
        // 全网出端口下行队列1发送报文数
        mainSubTypeSet.add(new MainSubType(30012, 7, 9));
        // 全网出端口下行队列1发送字节数
        mainSubTypeSet.add(new MainSubType(30013, 7, 10));
        // 全网出端口下行队列1丢弃报文数
        mainSubTypeSet.add(new MainSubType(30016, 7, 11));
        // 全网出端口下行队列2发送报文数
        mainSubTypeSet.add(new MainSubType(30018, 7, 12));
        // 全网端口已使用逻辑通道数
        mainSubTypeSet.add(new MainSubType(30022, 7, 15));
        // 全网端口最大可用逻辑通道数
        mainSubTypeSet.add(new MainSubType(30023, 7, 16));
        // 占用端口逻辑通道数的全网总端口数
        mainSubTypeSet.add(new MainSubType(30024, 7, 17));
        // 全网不同颜色满足承诺带宽的GREEN颜色报文发送数据报文数
        mainSubTypeSet.add(new MainSubType(30034, 7, 18));
        // 全网Yellow颜色满足带宽报文丢弃数据报文数
        mainSubTypeSet.add(new MainSubType(30047, 7, 19));
        // 全网Yellow颜色满足带宽报文发送数据报文数
        mainSubTypeSet.add(new MainSubType(30048, 7, 20));

        // 全网Green颜色满足带宽的报文丢弃数据报文数
        mainSubTypeSet.add(new MainSubType(30049, 7, 21));
        // 全网Green颜色满足带宽的报文发送数据报文数
        mainSubTypeSet.add(new MainSubType(30050, 7, 22));
        // 全网LSP的报文接收数据报文数
        mainSubTypeSet.add(new MainSubType(30037, 7, 23));
        // 全网出端口下行队列2发送字节数
        mainSubTypeSet.add(new MainSubType(30051, 7, 24));
        // 本端网元的出端口下行CAR绿色颜色丢弃数据报文数
        mainSubTypeSet.add(new MainSubType(30046, 7, 25));
        // 全网LSP的报文发送数据报文数
        mainSubTypeSet.add(new MainSubType(30057, 7, 26));
        // 全网PW的报文接收数据报文数
        mainSubTypeSet.add(new MainSubType(30058, 7, 27));

        // 仅STM-1，STM-4，STM-16支持，其他类型端口返回空 STM-1/STM-4/STM-16信号应用类型 7/30/63
        mainSubTypeSet.add(new MainSubType(30063, 7, 29));
        // 本端波长接口FEC纠错数据信息 7/30/64
        mainSubTypeSet.add(new MainSubType(30064, 7, 30));
        // 本端波长接口信号和SNC误码计数 7/30/65
        mainSubTypeSet.add(new MainSubType(30065, 7, 31));
        // 本端波长接口取样平均光功率 7/30/67
        mainSubTypeSet.add(new MainSubType(30067, 7, 33));
        // 光功率查询 7/30/114
        mainSubTypeSet.add(new MainSubType(30114, 7, 114));
        // 光功率查询7/30/215
        mainSubTypeSet.add(new MainSubType(30215, 7, 215));
        // 全网Linktrace节点信息
        mainSubTypeSet.add(new MainSubType(30032, 9, 1));
        // 全网Linktrace整条隧道路由信息
        mainSubTypeSet.add(new MainSubType(30033, 9, 2));
        // 获取最新的故障报警信息
        mainSubTypeSet.add(new MainSubType(30025, 9, 99));
        // Entries are added in a fixed sequence, but the returned HashSet does not keep that
        // sequence when iterated.
        return mainSubTypeSet;
    }

    /**
     * Holds one table entry; without equals or hashCode, two entries with equal values stay
     * distinct in a HashSet.
     */
    public static class MainSubType {
        private int groupId;
        private int mainType;
        private int subType;

        public MainSubType(int groupId, int mainType, int subType) {
            this.groupId = groupId;
            this.mainType = mainType;
            this.subType = subType;
        }

        public int getGroupId() {
            return groupId;
        }

        public int getMainType() {
            return mainType;
        }

        public int getSubType() {
            return subType;
        }

        public void setGroupId(int groupId) {
            this.groupId = groupId;
        }

        public void setMainType(int mainType) {
            this.mainType = mainType;
        }

        public void setSubType(int subType) {
            this.subType = subType;
        }

    }

    public static final int TE_ASN_CMD_GET_PMSNEINFO = 2180054;
}
