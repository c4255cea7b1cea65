/*
 * Answers a request for the L3 VE relations of Ethernet trunks by chaining DAO queries. Requested
 * FDNs and their parent FDNs are resolved to interfaces; main trunks lead to trunk member rows,
 * those lead to L2 VE interfaces, and those lead to main L3 VEs and their VLAN sub-interfaces.
 * Sub-trunks and L3 VE sub-interfaces are linked through key references: a sub-trunk stores its
 * main L2 VE, a matched L3 VE sub-interface stores its sub-trunk, and the response builder reads
 * these back. Query helpers not defined here are inherited from the parent task, and failures
 * inside the query chain become a result code.
 */
package com.huawei.vmf.adapter.ifm.business.task;

import com.huawei.commextend.frameutil.uid.StrUIDParser;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_interface_model.QAsnL3VERelationInfo;
import com.huawei.network.qasn.m_q_interface_model.QAsnL3VERelationInfoList;
import com.huawei.network.qasn.m_q_interface_op.QAsnGetL3VERelationByEthTrunkReq;
import com.huawei.network.qasn.m_q_interface_op.QAsnGetL3VERelationByEthTrunkRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.extendpoint.ifm.task.IQAsnGetPortDetailInfoTaskExtPoint;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.fservice.ifm.model.EthSubIf;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.Ipv4Address;
import com.huawei.vmf.adapter.fservice.ifm.model.TrunkMemberIf;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.springframework.util.CollectionUtils;

/**
 * QAsn接口L3VE与L2VE关系查询
 * <p>
 * 按以太通道查询L3VE与L2VE关系
 *
 */
public class QAsnGetL3VERelationByEthTrunkTask extends QAsnGetL3VERelationByL2VETask {

    public void executeTask(QAsnGetL3VERelationByEthTrunkReq req, QAsnGetL3VERelationByEthTrunkRsp resp) {
        // A null request or an empty trunk list returns without touching resp, so resp.result
        // keeps whatever value the caller gave it.
        if ((null == req) || (CollectionUtils.isEmpty(req.lstEthTrunk))) {
            getLogger().error("req or req.lst is null. execute Qtask error, taskName=" + getClass().getName() +
                    ", req=" + req);
            return;
        }

        // This runs outside the try block, so anything it throws reaches the caller instead of
        // being turned into a result code.
        Collection<Interface> indexMos = preProcessReq(req);

        try {
            // 根据fdn查询EthTrunkIF列表
            Collection<Interface> ethTrunkList = queryInterfaceByFDN(indexMos);

            // 查询子接口（子以太通道）对应的vlan link
            Collection<EthSubIf> subEthTrunkVlanList = queryL2veVlanId(ethTrunkList);

            // 查询以太通道对应的主二层VEIF为L2VE的物理端口（TrunkMember）
            Collection<TrunkMemberIf> memberVeList = queryEthTrunkMember(ethTrunkList);

            // 查询物理端口以太通道对应的L2VEIF
            Collection<Interface> mainL2veList = queryL2veByIfName(memberVeList);

            // 查询L2VE对应的主L3VEIF
            Collection<Interface> mainL3VElist = new ArrayList<>();
            // mainL3VElist is passed in empty and is read by the next step, so this call also
            // fills it with the main L3 VEs found. The returned map is keyed by L2 VE and is used
            // later to go from a sub-trunk's main L2 VE to its L3 VE.
            Map<Interface, Interface> l2VETol3VEMap = queryL3VEByL2VE(mainL2veList, mainL3VElist);

            // 查询L3VE对应的VlanLink
            Collection<EthSubIf> subL3VEVlanList = queryL3VeVlanId(mainL3VElist);

            // 端口的子接口与主L2VE形成映射
            Collection<Interface> subEthTrunkLinkLst = getSubEthTrunkLinkToL2VE(ethTrunkList, memberVeList);

            // 子以太通道与子L3VE链路
            Collection<Interface> subL3VEInfolist = getSubEthTrunkLinkToSubL3VE(subEthTrunkLinkLst, subEthTrunkVlanList,
                l2VETol3VEMap, subL3VEVlanList);

            // 获取子L3VE相关接口信息
            Collection<Interface> subL3VEAllInfolist = queryL3VEByIfName(subL3VEInfolist);

            // 填充响应
            setL3VERelationByL2VEResponse(resp, subL3VEInfolist, subL3VEAllInfolist);
            // Zero marks success and is set only after the response has been filled in full.
            resp.result.result = 0;
        } catch (VMFException e) {
            getLogger().error("QAsnGetL3VERelationTask fail.", e);
            // A VMFException passes its own error code to the caller. Any other exception gets the
            // fixed code below.
            resp.result.result =  e.getErrorCode();
        } catch (Exception e) {
            getLogger().error("QAsnGetL3VERelationTask fail.", e);
            resp.result.result =  1107499878;
        }
    }

    /**
     * 预处理请求
     * <p>预处理请求消息，拆出需要查询的以太通道名和FDN</p>
     *
     * @param req 请求消息
     * @return 以太通道名列表，其parentFDN为主Interface的FDN
     */
    protected Collection<Interface> preProcessReq(QAsnGetL3VERelationByEthTrunkReq req) {
        // Each usable entry adds its own FDN to indexMos. Its parent FDN is collected separately
        // in mainIfMos, so the query also returns the main trunk that sub-trunks need.
        StrUIDParser fdnParser = new StrUIDParser();
        Collection<Interface> indexMos = new ArrayList<>();
        Collection<Interface> mainIfMos = new ArrayList<>();
        Collection<QAsnUniResID> ifFdns = req.lstEthTrunk;

        for (QAsnUniResID ifResID : ifFdns) {
            // Entries with a null or zero-length FDN are skipped, so they add neither an index
            // object nor a parent.
            if ((null == ifResID.strFDN) || (0 == ifResID.strFDN.length)) {
                continue;
            }

            Interface indexMo = new Interface();
            indexMo.setDevID(ifResID.neID);
            indexMo.setFdn(new String(ifResID.strFDN, StandardCharsets.UTF_8));
            indexMos.add(indexMo);
            // For example, two requested sub-trunks under the same main trunk give two index
            // objects and one parent, when isContainInList reports the second parent as a
            // duplicate.
            String strParentFDN = fdnParser.getParentFDN(new String(ifResID.strFDN, StandardCharsets.UTF_8));

            Interface mainIfMo = new Interface();
            mainIfMo.setDevID(ifResID.neID);
            mainIfMo.setFdn(strParentFDN);
            if (!isContainInList(mainIfMo, mainIfMos)) {
                mainIfMos.add(mainIfMo);
            }

        }
        // Parents are appended after all requested FDNs, so the list holds the requested entries
        // first and the distinct parents last.
        indexMos.addAll(mainIfMos);

        return indexMos;
    }

    /**
     * 查询以太通道对应的主二层VEIF为L2VE的物理端口（TrunkMember）
     *
     * @param ethTrunkList 以太接口列表
     * @return {@link Collection< TrunkMemberIf >} 表示物理端口的集合
     * @throws VMFException 异常
     */
    private Collection<TrunkMemberIf> queryEthTrunkMember(Collection<Interface> ethTrunkList) throws VMFException {
        // Member rows are queried by devID and ifName, using one template object per main trunk.
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        String[] fieldNames = {"devID", "ifName"};
        List<TrunkMemberIf> list = new ArrayList<>();

        for (Interface indexMo : ethTrunkList) {
            // 过滤出主接口
            if (null != indexMo.getIfParentIfName()) {
                continue;
            }

            TrunkMemberIf flow = new TrunkMemberIf();
            flow.setDevID(indexMo.getDevID());
            flow.setIfName(indexMo.getIfName());
            list.add(flow);
        }

        return dao.queryByFields(TrunkMemberIf.class, fieldNames, list, false);
    }

    /**
     * 查询物理端口以太通道对应的L2VEIF
     *
     * @param mainVEList 主接口列表
     * @return {@link Collection< Interface >} 表示接口的集合
     * @throws VMFException 异常
     */
    private Collection<Interface> queryL2veByIfName(Collection<TrunkMemberIf> mainVEList) throws VMFException {
        // Each member row turns into an L2 VE lookup key. The row's memberIfName becomes the
        // ifName, and veType is fixed to L2_VE, so only interfaces of that VE type come back.
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        String[] fieldNames = {"devID", "ifName", "veType"};
        List<Interface> l2veList = new ArrayList<>(mainVEList.size());
        for (TrunkMemberIf indexMo : mainVEList) {
            Interface flow = new Interface();
            flow.setDevID(indexMo.getDevID());
            flow.setIfName(indexMo.getMemberIfName());
            flow.setVeType(Interface.VE_TYPE_ENUM.L2_VE);
            l2veList.add(flow);
        }

        return dao.queryByFields(Interface.class, fieldNames, l2veList, false);
    }

    /**
     * 端口的子接口与主L2VE形成映射
     * <p>找到子以太通道接口对应的主接口并绑定在子接口的keyRefMos中（单向）</p>
     *
     * @param ethTrunkList 以太通道列表
     * @param memberVeList 物理端口列表
     * @return {@link Collection< Interface >} 表示接口的集合
     */
    private Collection<Interface> getSubEthTrunkLinkToL2VE(Collection<Interface> ethTrunkList,
                                                           Collection<TrunkMemberIf> memberVeList) {
        Collection<Interface> collection = new ArrayList<>();
        // Builds the sub-trunk list with each sub-trunk linked to its main L2 VE. It matches each
        // sub-trunk against the member rows on the same device.
        for (Interface ethTrunk : ethTrunkList) {
            // 过滤出子接口
            if (null == ethTrunk.getIfParentIfName()) {
                continue;
            }

            for (TrunkMemberIf trunkMem : memberVeList) {
                if (!ethTrunk.getDevID().equals(trunkMem.getDevID())) {
                    continue;
                }

                String subEthTrunk = ethTrunk.getIfName();
                // The name must contain a dot and start with the trunk name followed by a dot. For
                // example, "Trunk1.100" matches trunk "Trunk1" but not "Trunk10", because
                // "Trunk10." is not a prefix of it.
                if ((subEthTrunk.indexOf('.') < 0) ||
                        !subEthTrunk.startsWith(trunkMem.getIfName() + ".")) {
                    continue;
                }

                // This key holds only devID and the member interface name, the same fields
                // queryL2veByIfName used to find the L2 VE. Later it is the lookup key into
                // l2VETol3VEMap.
                Interface oMainL2ve = new Interface();
                oMainL2ve.setDevID(trunkMem.getDevID());
                oMainL2ve.setIfName(trunkMem.getMemberIfName());
                ethTrunk.addKeyRefMo(oMainL2ve);
                // The sub trunk is added only once, while its key refs accumulate per matching
                // member row. Later steps read only the first key ref.
                if (!collection.contains(ethTrunk)) {
                    collection.add(ethTrunk);
                }
            }
        }

        return collection;
    }

    /**
     * 子以太通道与子L3VE链路
     *
     * @param subEthTrunkLinkLst       子以太通道与主L2VE关系链表
     * @param subEthTrunkVlanList      子以太通道的VLAN链表
     * @param l2VETol3VEMap            主L2VE与L3VE关系map
     * @param subL3VEVlanList          子L3VE的VLAN链表
     * @return {@link Collection< Interface >} 表示接口的集合
     */
    private Collection<Interface> getSubEthTrunkLinkToSubL3VE(Collection<Interface> subEthTrunkLinkLst,
                                                              Collection<EthSubIf> subEthTrunkVlanList,
                                                              Map<Interface, Interface> l2VETol3VEMap,
                                                              Collection<EthSubIf> subL3VEVlanList) {
        // For each sub-trunk, builds one L3 VE sub-interface entry per VLAN row on the same device
        // that is a sub-interface of the matching main L3 VE and passes the VLAN check.
        Collection<Interface> collection = new ArrayList<>();

        // Whether this extension point is registered decides which inherited VLAN check is used.
        Object extendPoint = ExtendPointServiceMgr.getInstance()
            .getExtendPoitService(IQAsnGetPortDetailInfoTaskExtPoint.class);

        for (Interface subEthTrunkLink : subEthTrunkLinkLst) {
            EthSubIf oEthSubIf = null;

            // Takes the first VLAN row with the same device and interface name as the sub-trunk.
            // If none matches, oEthSubIf stays null and is passed as null to the VLAN checks.
            for (EthSubIf tempEthSubIf : subEthTrunkVlanList) {
                if (subEthTrunkLink.getDevID().equals(tempEthSubIf.getDevID()) &&
                        subEthTrunkLink.getIfName().equals(tempEthSubIf.getIfName())) {
                    oEthSubIf = tempEthSubIf;
                    break;
                }
            }

            Interface mainL2ve = null;
            if (!CollectionUtils.isEmpty(subEthTrunkLink.getKeyRefMos(Interface.class))) {
                // Only the first key ref is used, which is the first member row matched in
                // getSubEthTrunkLinkToL2VE.
                mainL2ve = subEthTrunkLink.getKeyRefMos(Interface.class).iterator().next();
            }

            Interface mainL3ve = l2VETol3VEMap.get(mainL2ve);
            if (null != mainL2ve) {
                for (EthSubIf subL3VEVlan : subL3VEVlanList) {
                    if (!subL3VEVlan.getDevID().equals(mainL3ve.getDevID())) {
                        continue;
                    }

                    String subL3VEIfName = subL3VEVlan.getIfName();
                    // The same dot-prefix rule as for sub-trunks picks the sub-interfaces of the
                    // main L3 VE, so "VE1.10" counts under "VE1" and "VE10.10" does not.
                    if ((subL3VEIfName.indexOf('.') < 0) ||
                            !subL3VEIfName.startsWith(mainL3ve.getIfName() + ".")) {
                        continue;
                    }

                    // 匹配VLANID
                    boolean isPTN79 = false;
                    if (null != extendPoint) {
                        isPTN79 = true;
                    }
                    // With no extension point, the router check decides the match. With one
                    // registered, the PTN79 check decides it. A failed check skips this VLAN row.
                    if (((!isPTN79) && (!isVlanIdMixedRouter(subL3VEVlan, oEthSubIf))) ||
                            ((isPTN79) && (!isVlanIdMixedPTN79(subL3VEVlan, oEthSubIf)))) {
                        continue;
                    }

                    Interface oL3SubIfMo = new Interface();
                    oL3SubIfMo.setDevID(subL3VEVlan.getDevID());
                    oL3SubIfMo.setIfName(subL3VEVlan.getIfName());
                    // The sub-trunk is stored as the key ref. setL3VERelationByL2VEResponse reads
                    // it back to fill the l2VE field.
                    oL3SubIfMo.addKeyRefMo(subEthTrunkLink);
                    collection.add(oL3SubIfMo);
                }
            }
        }

        return collection;
    }

    /**
     * 封装响应消息
     *
     * @param resp              响应消息
     * @param subL3VEInfolist   子接口（L3VE）简略信息列表
     * @param subL3VEAllInfolist 子接口（L3VE）具体信息列表
     */
    protected void setL3VERelationByL2VEResponse(QAsnGetL3VERelationByEthTrunkRsp resp,
                                                 Collection<Interface> subL3VEInfolist,
                                                 Collection<Interface> subL3VEAllInfolist) {
        // Replaces any list already in the response, so only the relations from this call are
        // returned.
        resp.lstVEGpInfo = new QAsnL3VERelationInfoList();
        for (Interface subL3VEMo : subL3VEInfolist) {
            Interface subL2VeIfMo = null;
            if (!CollectionUtils.isEmpty(subL3VEMo.getKeyRefMos(Interface.class))) {
                subL2VeIfMo = subL3VEMo.getKeyRefMos(Interface.class).iterator().next();
            }

            QAsnL3VERelationInfo asnVERelation = new QAsnL3VERelationInfo();

            asnVERelation.l2VE = new QAsnUniResID();
            // With no key ref, l2VE keeps its default neID and strFDN. Only strMOC is set, to an
            // empty array.
            if (null != subL2VeIfMo) {
                asnVERelation.l2VE.neID = subL2VeIfMo.getDevID();
                asnVERelation.l2VE.strFDN = subL2VeIfMo.getFdn().getBytes(StandardCharsets.UTF_8);
            }
            asnVERelation.l2VE.strMOC = new byte[0];

            // Takes the first detailed record with the same device and interface name. A brief
            // entry with no matching record adds nothing to the response, because the add happens
            // only inside this loop.
            for (Interface subL3VEAllInfo : subL3VEAllInfolist) {
                if (!subL3VEAllInfo.getDevID().equals(subL3VEMo.getDevID())
                        || !subL3VEAllInfo.getIfName().equals(subL3VEMo.getIfName())) {
                    continue;
                }

                asnVERelation.l3VE = new QAsnUniResID();
                asnVERelation.l3VE.neID = subL3VEAllInfo.getDevID();
                asnVERelation.l3VE.strFDN = subL3VEAllInfo.getFdn().getBytes();
                asnVERelation.l3VE.strMOC = new byte[0];
                asnVERelation.l3VEName = subL3VEAllInfo.getIfName().getBytes();
                Collection<Ipv4Address> ipv4 = subL3VEAllInfo.getIpv4Addresss();
                // Only the first IPv4 address is reported. With no addresses, the field becomes a
                // zero-length byte array.
                if ((null != ipv4) && (!CollectionUtils.isEmpty(ipv4))) {
                    asnVERelation.l3VEIpAddress = ipv4.iterator().next().getIpAddr().getBytes();
                } else {
                    asnVERelation.l3VEIpAddress = (new String("")).getBytes();
                }

                resp.lstVEGpInfo.add(asnVERelation);
                break;
            }
        }
    }
}
