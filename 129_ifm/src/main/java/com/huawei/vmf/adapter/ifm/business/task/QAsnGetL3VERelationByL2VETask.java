/*
 * Answers a query that, given layer-2 VE sub-interfaces identified by FDN, returns the layer-3 VE
 * sub-interfaces they are related to. executeTask runs a fixed pipeline. The requested FDNs and
 * their parent FDNs are loaded as Interface records, and the L2 sub-interfaces' VLAN data is read.
 * Each L2 main VE is paired with the L3 VE of the same device and VE group, the sub-interfaces
 * under those L3 mains are read, and L2 and L3 sub-interfaces whose VLANs overlap are paired.
 * mainL3VElist is filled by queryL3VEByL2VE as an output parameter before queryL3VeVlanId reads
 * it, and the pairs are reloaded by name to fill the response.
 */
package com.huawei.vmf.adapter.ifm.business.task;

import com.huawei.commextend.frameutil.uid.StrUIDParser;
import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_interface_model.QAsnL3VERelationInfo;
import com.huawei.network.qasn.m_q_interface_model.QAsnL3VERelationInfoList;
import com.huawei.network.qasn.m_q_interface_op.QAsnGetL3VERelationByL2VEReq;
import com.huawei.network.qasn.m_q_interface_op.QAsnGetL3VERelationByL2VERsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.extendpoint.ifm.task.IQAsnGetPortDetailInfoTaskExtPoint;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.ifm.model.EthSubIf;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.Ipv4Address;
import com.huawei.vmf.adapter.fservice.ifm.model.ethernet.FlowDot1q;
import com.huawei.vmf.adapter.ifm.common.InterfaceUtil;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * Each call keeps all its state in locals handed between the protected steps, so the class holds
 * no fields and one instance can serve several calls.
 */
public class QAsnGetL3VERelationByL2VETask extends
        AbstractQTask<QAsnGetL3VERelationByL2VEReq, QAsnGetL3VERelationByL2VERsp>
{
    @Override
    public void executeTask(QAsnGetL3VERelationByL2VEReq req,
            QAsnGetL3VERelationByL2VERsp resp, Task task)
    {
        // An empty request returns without touching resp.result, so the result code keeps whatever
        // value the response already held.
        if (null == req || CollectionUtils.isEmpty(req.lstL2VE)) {
            getLogger().error("req or req.lst is null. execute Qtask error, taskName="
                    + this.getClass().getName() + ", req=" + req);
            return;
        }
        
        // 预处理请求中的IFM_INTERFACE的MO，索引的MO列表和主接口列表
        Collection<Interface> indexMos = preProcessReq(req);
        try
        {
            // 查询请求中IFM_INTERFACE的MO的详细信息
            Collection<Interface> l2VElist = queryInterfaceByFDN(indexMos);
            
            // 查询二层sub VE的类型VLAN和端口类型VLAN
            Collection<EthSubIf> subL2VEVlanList = queryL2veVlanId(l2VElist);
            
            // Filled by queryL3VEByL2VE as a side output, so that call must come before
            // queryL3VeVlanId reads this list.
            Collection<Interface> mainL3VElist = new ArrayList<Interface>();
            // 查询L3父接口
            Map<Interface, Interface> l2VETol3VEMap = queryL3VEByL2VE(l2VElist, mainL3VElist);
            
            // 查询L3主接口下sub VE的FDN和Vlan信息
            Collection<EthSubIf> subL3VEVlanList = queryL3VeVlanId(mainL3VElist);
            
            // 根据二层sub VE接口和三层sub VE接口vlan匹配，获取剩余的三层sub VE信息
            Collection<Interface> subL3VEInfolist = getsubL3VEInfo(l2VElist,
                    subL2VEVlanList,
                    l2VETol3VEMap,
                    subL3VEVlanList);
            
            // 根据sub VE接口名查询L3VE的信息
            Collection<Interface> subL3VEAllInfolist = queryL3VEByIfName(subL3VEInfolist);
            
            // 填充应答消息
            setL3VERelationByL2VEResponse(resp, subL3VEInfolist, subL3VEAllInfolist);
            
            // Zero is set only after every step above has completed without throwing.
            resp.result.result = 0;
        }
        catch (VMFException e)
        {
            getLogger().error("QAsnGetL3VERelationTask fail.", e);
            // Storage and framework failures report the error code carried by the exception.
            resp.result.result = e.getErrorCode();
        }
        catch (Exception e)
        {
            getLogger().error("QAsnGetL3VERelationTask fail.", e);
            // Any other exception, including runtime ones such as a NumberFormatException from
            // VLAN string parsing, is reported with this fixed code.
            resp.result.result = 1107499878;
        }
        return;
    }

    /**
     * Builds one lookup entry per requested FDN, then appends one entry per distinct parent FDN;
     * both carry the request's neID as devID.
     */
    protected Collection<Interface> preProcessReq(QAsnGetL3VERelationByL2VEReq req)
    {
        StrUIDParser fdnParser = new StrUIDParser();
        Collection<Interface> indexMos = new ArrayList<Interface>();
        Collection<Interface> mainIfMos = new ArrayList<Interface>();
        
        Collection<QAsnUniResID> ifFdns = req.lstL2VE;
        for (QAsnUniResID ifResID : ifFdns)
        {
            // Null or zero-length FDNs are skipped entirely, adding neither the interface nor its
            // parent.
            if (null == ifResID.strFDN || (0 == ifResID.strFDN.length))
            {
                continue;
            }
            Interface indexMo = new Interface();
            indexMo.setDevID(ifResID.neID);
            indexMo.setFdn(new String(ifResID.strFDN, StandardCharsets.UTF_8));
            indexMos.add(indexMo);
            
            // For example, two requested sub-interfaces under the same parent give two index
            // entries and one parent entry.
            String strParentFDN = fdnParser.getParentFDN(new String(ifResID.strFDN,
                    StandardCharsets.UTF_8));
            Interface mainIfMo = new Interface();
            mainIfMo.setDevID(ifResID.neID);
            mainIfMo.setFdn(strParentFDN);
            
            // 判断请求的IFM接口是否包含已经保存的主接口
            if (!isContainInList(mainIfMo, mainIfMos))
            {
                mainIfMos.add(mainIfMo);
            }
        }
        // Parents are appended after all requested entries.
        indexMos.addAll(mainIfMos);
        return indexMos;
    }
    
    /**
     * Linear scan by FDN string equality; mainIfMo must have a non-null FDN, or equals throws.
     */
    protected boolean isContainInList(Interface mainIfMo, Collection<Interface> mainIfMos)
    {
        for (Interface flow : mainIfMos)
        {
            if (mainIfMo.getFdn().equals(flow.getFdn()))
            {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Loads full Interface records keyed on each entry's fdn; returns null, not an empty
     * collection, when there is nothing to look up.
     */
    protected Collection<Interface> queryInterfaceByFDN(Collection<Interface> indexMos)
            throws VMFException
    {
        Collection<Interface> collection = null;
        if (null != indexMos && !CollectionUtils.isEmpty(indexMos))
        {
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
            String[] fieldNames = { "fdn" };
            collection = dao.queryByFields(Interface.class, fieldNames, indexMos, false);
        }
        return collection;
    }
    
    /**
     * Loads full Interface records by devID plus ifName; returns null when the input is null or
     * empty.
     */
    protected Collection<Interface> queryL3VEByIfName(Collection<Interface> indexMos)
            throws VMFException
    {
        Collection<Interface> collection = null;
        if (null != indexMos && !CollectionUtils.isEmpty(indexMos))
        {
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
            String[] fieldNames = { "devID", "ifName" };
            collection = dao.queryByFields(Interface.class, fieldNames, indexMos, true);
        }
        return collection;
    }
    
    /**
     * Builds EthSubIf conditions from the sub-interfaces in indexMos and loads their VLAN records
     * by devID and ifName; returns null for null or empty input.
     */
    protected Collection<EthSubIf> queryL2veVlanId(Collection<Interface> indexMos)
            throws VMFException
    {
        Collection<EthSubIf> collection = null;
        if (null != indexMos && !CollectionUtils.isEmpty(indexMos))
        {
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
            String[] fieldNames = { "devID", "ifName" };
            List<EthSubIf> list = new ArrayList<EthSubIf>(indexMos.size());
            for (Interface indexMo : indexMos)
            {
                // Main interfaces have no parent name and carry no sub-interface VLAN data.
                if (null == indexMo.getIfParentIfName())
                {
                    // 主接口直接continue
                    continue;
                }
                // 转换为EthSubIf
                EthSubIf flow = new EthSubIf();
                flow.setDevID(indexMo.getDevID());
                flow.setIfName(indexMo.getIfName());
                list.add(flow);
            }
            // The returned records supply the single VLAN id, dot1q ranges and bitmap string read
            // by the VLAN comparison methods.
            collection = dao.queryByFields(EthSubIf.class, fieldNames, list, true);
        }
        return collection;
    }
    
    /**
     * Collects the EthSubIf records that sit directly under any of the given L3 main VEs; empty
     * input gives an empty list, and a null query result is returned as null.
     */
    protected Collection<EthSubIf> queryL3VeVlanId(Collection<Interface> mainL3VEIndexMos)
            throws VMFException
    {
        Collection<EthSubIf> l3VeVlanIDLst = new ArrayList<EthSubIf>();
        if (null != mainL3VEIndexMos && !CollectionUtils.isEmpty(mainL3VEIndexMos))
        {
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
            // Only devID is a condition, so the query returns every EthSubIf on each L3 VE's
            // device; the loop below narrows them to the right parent.
            String[] fieldNames = { "devID" };
            List<EthSubIf> list = new ArrayList<EthSubIf>(mainL3VEIndexMos.size());
            for (Interface indexMo : mainL3VEIndexMos)
            {
                // 转换为EthSubIf
                EthSubIf flow = new EthSubIf();
                flow.setDevID(indexMo.getDevID());
                list.add(flow);
            }
            Collection<EthSubIf> collection = dao.queryByFields(EthSubIf.class,
                    fieldNames,
                    list,
                    true);
            // Logged and returned as null; getsubL3VEInfo reads this collection only when an L2
            // sub-interface has VLAN data.
            if (null == collection)
            {
                getLogger().error(
                        "QAsnGetL3VERelationByL2VETask queryByFields error, collection is null.");
                return collection;
            }
            // A record is kept when its device matches and the parent name derived from its ifName
            // equals the L3 main's ifName; e.g. on the same device, a sub-interface named under
            // main "X" is kept for "X" but not for "Y".
            for (EthSubIf flow : collection)
            {
                for (Interface mainL3VE : mainL3VEIndexMos)
                {
                    // 按设备和父接口名精确匹配
                    if (flow.getDevID().equals(mainL3VE.getDevID())
                            && InterfaceUtil.getIfParentName(flow.getIfName()).equals(
                                    mainL3VE.getIfName()))
                    {
                        l3VeVlanIDLst.add(flow);
                    }
                }
            }
        }
        return l3VeVlanIDLst;
    }
    
    /**
     * <br>
     * 查询L3VE<br>
     */
    protected Map<Interface, Interface> queryL3VEByL2VE(Collection<Interface> lstL2VE,
            Collection<Interface> mainL3VElist)
            throws VMFException
    {
        // Takes the main interfaces from lstL2VE, which are the parents added by preProcessReq,
        // and queries every Interface sharing their device and VE group id. It maps each L2 VE
        // found to the first L3 VE with the same devID and veGroupId. Every result that is not an
        // L2 VE is appended to mainL3VElist. Empty input gives an empty map and leaves
        // mainL3VElist unchanged.
        if (null != lstL2VE && !CollectionUtils.isEmpty(lstL2VE))
        {
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
            String[] fieldNames = { "devID", "veGroupId" };
            
            List<Interface> list = new ArrayList<Interface>();
            for (Interface indexMo : lstL2VE)
            {
                if (null != indexMo.getIfParentIfName())
                {
                    // 子接口直接continue
                    continue;
                }
                // 转换为查询条件
                Interface flow = new Interface();
                flow.setDevID(indexMo.getDevID());
                flow.setVeGroupId(indexMo.getVeGroupId());
                list.add(flow);
            }
            
            Collection<Interface> collection = dao.queryByFields(Interface.class,
                    fieldNames,
                    list,
                    true);
            // Keys are the L2 VE records from the query result, not the condition objects built
            // above.
            Map<Interface, Interface> l2VETol3VEMap = new HashMap<Interface, Interface>();
            
            for (Interface indexL2Mo : collection)
            {
                // Anything not typed L2_VE, including L3 VEs and records whose type is null, is
                // treated as an L3 main and added to the side output.
                if (!Interface.VE_TYPE_ENUM.L2_VE.equals(indexL2Mo.getVeType()))
                {
                    // 加入三层VE
                    mainL3VElist.add(indexL2Mo);
                    continue;
                }
                // 从查询结果中循环查找indexL2Mo对应的L3VE
                for (Interface indexL3Mo : collection)
                {
                    if (Interface.VE_TYPE_ENUM.L3_VE.equals(indexL3Mo.getVeType())
                            && indexL2Mo.getDevID().equals(indexL3Mo.getDevID())
                            && indexL2Mo.getVeGroupId().equals(indexL3Mo.getVeGroupId()))
                    {
                        // 加入二层VE和三层VE已经匹配的MAP
                        l2VETol3VEMap.put(indexL2Mo, indexL3Mo);
                        // Only the first matching L3 VE in the result order is kept.
                        break;
                    }
                }
            }
            
            return l2VETol3VEMap;
        }
        
        return new HashMap<Interface, Interface>();
    }
    
    protected Collection<Interface> getsubL3VEInfo(Collection<Interface> l2VElist,
            Collection<EthSubIf> subL2VEVlanList,
            Map<Interface, Interface> l2VETol3VEMap,
            Collection<EthSubIf> subL3VEVlanList)
    {
        Collection<Interface> subL3VEInfolist = new ArrayList<Interface>();
        Collection<EthSubIf> subL3Dot1qMoList = new ArrayList<EthSubIf>();
        
        // Looked up once per call: if any IQAsnGetPortDetailInfoTaskExtPoint service is
        // registered, every comparison below uses the string-based isVlanIdMixedPTN79; otherwise
        // it uses isVlanIdMixedRouter.
        Object extendPoint = ExtendPointServiceMgr.getInstance().getExtendPoitService(
                IQAsnGetPortDetailInfoTaskExtPoint.class);
        
        for (Interface subL2VeIfMo : l2VElist)
        {
            // Main interfaces are skipped; only sub-interfaces are paired.
            if (null == subL2VeIfMo.getIfParentIfName())
            {
                continue;
            }
            
            Interface oL2MainIfMo = new Interface();
            oL2MainIfMo.setDevID(subL2VeIfMo.getDevID());
            // 获取父亲接口名称
            String strL2MainIfName = InterfaceUtil.getIfParentName(subL2VeIfMo.getIfName());
            oL2MainIfMo.setIfName(strL2MainIfName);
            
            // The key holds only devID and the parent name derived from the sub-interface name, so
            // a hit relies on Interface equality and hashing treating it like the stored L2 VE
            // record.
            Interface oL3MainIfMo = l2VETol3VEMap.get(oL2MainIfMo);
            
            if (null == oL3MainIfMo)
            {
                continue;
            }
            
            // 取出二层的Vlan类型接口详细信息
            EthSubIf subL2Dot1qMo = null;
            // The first EthSubIf with the same device and name supplies the L2 VLAN data; a
            // sub-interface without one is not paired.
            for (EthSubIf tmpSubL2Dot1qMo : subL2VEVlanList)
            {
                if (tmpSubL2Dot1qMo.getDevID().equals(subL2VeIfMo.getDevID())
                        && tmpSubL2Dot1qMo.getIfName().equals(subL2VeIfMo.getIfName()))
                {
                    subL2Dot1qMo = tmpSubL2Dot1qMo;
                    break;
                }
            }
            if (null != subL2Dot1qMo)
            {
                // 取出三层的Vlan类型接口
                subL3Dot1qMoList.clear();
                for (EthSubIf subL3Dot1qMo : subL3VEVlanList)
                {
                    String strL3MainIfName = InterfaceUtil.getIfParentName(subL3Dot1qMo.getIfName());
                    if (subL3Dot1qMo.getDevID().equals(oL3MainIfMo.getDevID())
                            && strL3MainIfName.equals(oL3MainIfMo.getIfName()))
                    {
                        subL3Dot1qMoList.add(subL3Dot1qMo);
                    }
                }
                // 二层和三层的接口Vlan比较
                for (EthSubIf subL3Dot1qMo : subL3Dot1qMoList)
                {
                    boolean isPTN79 = false;
                    if (null != extendPoint) {
                        isPTN79 = true;
                    }
                    
                    if (isPTN79) {
                        if (isVlanIdMixedPTN79(subL2Dot1qMo, subL3Dot1qMo)) {
                            Interface oL3SubIfMo = new Interface();
                            oL3SubIfMo.setDevID(subL3Dot1qMo.getDevID());
                            oL3SubIfMo.setIfName(subL3Dot1qMo.getIfName());
                            // The L2 sub-interface rides along as a key reference so the response
                            // builder can recover which L2 VE each L3 entry belongs to.
                            oL3SubIfMo.addKeyRefMo(subL2VeIfMo);
                            subL3VEInfolist.add(oL3SubIfMo);
                        }
                    } else {
                        if (isVlanIdMixedRouter(subL2Dot1qMo, subL3Dot1qMo)) {
                            Interface oL3SubIfMo = new Interface();
                            oL3SubIfMo.setDevID(subL3Dot1qMo.getDevID());
                            oL3SubIfMo.setIfName(subL3Dot1qMo.getIfName());
                            oL3SubIfMo.addKeyRefMo(subL2VeIfMo);
                            subL3VEInfolist.add(oL3SubIfMo);
                        }
                    }
                }
            }
        }
        
        return subL3VEInfolist;
    }

    /**
     * <br>
     * 填充应答数据<br>
     */
    protected void setL3VERelationByL2VEResponse(QAsnGetL3VERelationByL2VERsp resp,
            Collection<Interface> subL3VEInfolist,
            Collection<Interface> subL3VEAllInfolist)
    {
        // Replaces any existing list. For each paired L3 sub-interface it finds the first reloaded
        // record with the same devID and ifName, and adds an entry only when one is found. When
        // subL3VEInfolist is empty, subL3VEAllInfolist, which is null then, is never read.
        resp.lstVEGpInfo = new QAsnL3VERelationInfoList();
        for (Interface subL3VEMo : subL3VEInfolist)
        {
            Interface subL2VeIfMo = null;
            // Uses the first key reference; without one, l2VE keeps the default field values of a
            // new QAsnUniResID.
            if (!CollectionUtils.isEmpty(subL3VEMo.getKeyRefMos(Interface.class)))
            {
                subL2VeIfMo = (Interface) subL3VEMo.getKeyRefMos(Interface.class).iterator().next();
            }
            QAsnL3VERelationInfo asnVERelation = new QAsnL3VERelationInfo();
            asnVERelation.l2VE = new QAsnUniResID();
            if (null != subL2VeIfMo)
            {
                asnVERelation.l2VE.neID = subL2VeIfMo.getDevID();
                asnVERelation.l2VE.strFDN = subL2VeIfMo.getFdn().getBytes(
                        StandardCharsets.UTF_8);
            }

            // strMOC is always sent as an empty byte array, for l2VE here and for l3VE below.
            asnVERelation.l2VE.strMOC = new byte[0];
            for (Interface subL3VEAllInfo : subL3VEAllInfolist)
            {
                if (subL3VEAllInfo.getDevID().equals(subL3VEMo.getDevID())
                        && subL3VEAllInfo.getIfName().equals(subL3VEMo.getIfName()))
                {
                    asnVERelation.l3VE = new QAsnUniResID();
                    asnVERelation.l3VE.neID = subL3VEAllInfo.getDevID();
                    asnVERelation.l3VE.strFDN = subL3VEAllInfo.getFdn().getBytes();
                    asnVERelation.l3VE.strMOC = new byte[0];
                    asnVERelation.l3VEName = subL3VEAllInfo.getIfName().getBytes();
                    Collection<Ipv4Address> ipv4 = subL3VEAllInfo.getIpv4Addresss();
                    // Only the first IPv4 address is reported; no address gives an empty byte
                    // array.
                    if (null == ipv4 || CollectionUtils.isEmpty(ipv4))
                    {
                        asnVERelation.l3VEIpAddress = "".getBytes();
                    }
                    else
                    {
                        asnVERelation.l3VEIpAddress = ipv4.iterator().next()
                                .getIpAddr()
                                .getBytes();
                    }
                    resp.lstVEGpInfo.add(asnVERelation);
                    break;
                }
            }
        }
    }
    
    /**
     * Decides whether two sub-interfaces share a VLAN from their numeric fields. The checks run in
     * order: equal positive single ids, A's single id inside a B range, B's single id inside an A
     * range, and any overlap of an A range with a B range. A null port gives false.
     */
    protected static boolean isVlanIdMixedRouter(EthSubIf portA, EthSubIf portB)
    {
        if (null == portA || null == portB)
        {
            return false;
        }
        
        Integer singleVlanA = portA.getVlanTypeVid();
        Integer singleVlanB = portB.getVlanTypeVid();
        // Null single ids become 0 so the comparisons below cannot unbox null; the > 0 test keeps
        // two missing ids from matching. E.g. A=100, B=100 gives true, while A=0, B=0 falls
        // through.
        singleVlanA = null == singleVlanA ? 0 : singleVlanA;
        singleVlanB = null == singleVlanB ? 0 : singleVlanB;
        if (singleVlanA > 0 && singleVlanA.equals(singleVlanB))
        {
            return true;
        }
        
        Collection<FlowDot1q> areaVlanAs = portA.getFlowDot1qs();
        Collection<FlowDot1q> areaVlanBs = portB.getFlowDot1qs();
        // Also match when A's single VLAN falls inside one of B's ranges.
        if (null != areaVlanBs)
        {
            // E.g. A's single id 150 against a B range 100-200 gives true here; when A has no
            // single id, 0 is what gets compared.
            for (FlowDot1q areaVlanB : areaVlanBs)
            {
                if (singleVlanA >= areaVlanB.getVlanIdBgn() && singleVlanA <= areaVlanB.getVlanIdEnd())
                {
                    return true;
                }
            }
        }
        // From here on both sides need range lists; a port with only a single id that has not
        // matched yet yields false.
        if (null == areaVlanAs || null == areaVlanBs)
        {
            return false;
        }

        for (FlowDot1q areaVlanA : areaVlanAs)
        {
            long vlanABegin = areaVlanA.getVlanIdBgn();
            int vlanAEnd = areaVlanA.getVlanIdEnd();
            // E.g. B's single id 120 inside an A range 100-200 gives true before any
            // range-to-range check.
            if (singleVlanB >= vlanABegin && singleVlanB <= vlanAEnd)
            {
                return true;
            }

            for (FlowDot1q areaVlanB : areaVlanBs)
            {
                long vlanBBegin = areaVlanB.getVlanIdBgn();
                int vlanBEnd = areaVlanB.getVlanIdEnd();
                // Ranges overlap if either end of B lies inside A, or if A's start lies inside B,
                // which also covers a B range that fully contains A, e.g. A=100-200 with B=50-300.
                if (vlanBBegin >= vlanABegin && vlanBBegin <= vlanAEnd)
                {
                    return true;
                }

                if (vlanABegin >= vlanBBegin && vlanABegin <= vlanBEnd)
                {
                    return true;
                }

                if (vlanBEnd >= vlanABegin && vlanBEnd <= vlanAEnd)
                {
                    return true;
                }
            }
        }
        
        return false;
    }

    /**
     * Returns the VLAN string that isVlanIdMixedPTN79 parses for a port.
     */
    protected static String getPortVLAN(EthSubIf portA)
    {
        // A plain VLAN-type port with no bitmap string uses its single VLAN id; otherwise the
        // bitmap string, such as "10,20-30", is used. A null single id gives null, so the port
        // matches nothing.
        String strPortVlanIdA = EthSubIf.FLOW_TYPE_ENUM.VLAN_TYPE.equals(portA.getFlowType())
                        && StringUtils.isEmpty(portA.getDot1qBitMapValue())
                        ? (null == portA.getVlanTypeVid() ? null : String.valueOf(portA.getVlanTypeVid()))
                        : portA.getDot1qBitMapValue();

        return strPortVlanIdA;
    }

    /**
     * Compares the VLAN strings from getPortVLAN in two passes. First, A is parsed into single ids
     * and valid ranges, and every number in B, single ids and range ends alike, is tested against
     * them. Then the roles are swapped. Two ranges overlap exactly when an end of one lies inside
     * the other, so testing endpoints both ways finds every overlap.
     */
    protected static boolean isVlanIdMixedPTN79(EthSubIf portA, EthSubIf portB)
    {
        if (null == portA || null == portB) {
            return false;
        }
        
        String strPortVlanIdA = getPortVLAN(portA);
        // A port with no VLAN string cannot match anything.
        if (StringUtils.isEmpty(strPortVlanIdA)) {
            return false;
        }
        
        Set<Integer> singleVlanSet = new HashSet<Integer>();
        List<AreaVlan> areaVlanList = new ArrayList<AreaVlan>();
        // E.g. "10,20-30" parses into single ids {10} and one range 20-30; empty tokens between
        // commas are skipped.
        String[] strAVlanArray = strPortVlanIdA.split(",");
        for (String strA : strAVlanArray)
        {
            if (null == strA || "".equals(strA))
            {
                continue;
            }
            
            int index = strA.indexOf('-');
            if (index < 0)
            {
                singleVlanSet.add(Integer.valueOf(strA));
            }
            else
            {
                int begin = Integer.parseInt(strA.substring(0, index));
                int end = Integer.parseInt(strA.substring(index +1));
                // Ranges with begin 0 or end below begin are left out of the lookup ranges.
                if (begin > 0 && end >= begin)
                {
                    AreaVlan area = new  AreaVlan();
                    area.begin = begin;
                    area.end = end;
                    areaVlanList.add(area);
                }
            }
        }
        
        String strPortVlanIdB = getPortVLAN(portB);
        if (StringUtils.isEmpty(strPortVlanIdB)) {
            return false;
        }
        
        // Splitting on both commas and hyphens yields every number in B, so "15-40" gives 15 and
        // 40. Any token that is not an integer throws NumberFormatException out of this method.
        String[] strBVlanArray = strPortVlanIdB.split("[,-]");
        for (String str : strBVlanArray)
        {
            int vlanID = Integer.parseInt(str);
            // A zero is never matched.
            if (vlanID > 0)
            {
                if (singleVlanSet.contains(vlanID))
                {
                    return true;
                }
                else
                {
                    for (AreaVlan area : areaVlanList)
                    {
                        if (vlanID >= area.begin && vlanID <= area.end)
                        {
                            return true;
                        }
                    }
                }
            }
        }
        
        // The same collections are reused to hold B's parsed single ids and ranges for the reverse
        // pass.
        singleVlanSet.clear();
        areaVlanList.clear();
        strBVlanArray = strPortVlanIdB.split(",");
        for (String strB : strBVlanArray) {
            if (null == strB || "".equals(strB)) {
                continue;
            }
            
            int index = strB.indexOf('-');
            if (index < 0) {
                singleVlanSet.add(Integer.valueOf(strB));
            } else {
                int begin = Integer.parseInt(strB.substring(0, index));
                int end = Integer.parseInt(strB.substring(index +1));
                if (begin > 0 && end >= begin) {
                    AreaVlan area = new AreaVlan();
                    area.begin = begin;
                    area.end = end;
                    areaVlanList.add(area);
                }
            }
        }
        
        strPortVlanIdA = getPortVLAN(portA);
        if (StringUtils.isEmpty(strPortVlanIdA)) {
            return false;
        }
        
        // E.g. A "20-30" against B "15-40": the first pass tests 15 and 40, which miss A's range,
        // but here A's 20 falls inside 15-40 and gives true.
        strAVlanArray = strPortVlanIdA.split("[,-]");
        for (String str : strAVlanArray) {
            int vlanID = Integer.parseInt(str);
            if (vlanID > 0) {
                if (singleVlanSet.contains(vlanID)) {
                    return true;
                } else {
                    for (AreaVlan area : areaVlanList) {
                        if (vlanID >= area.begin && vlanID <= area.end) {
                            return true;
                        }
                    }
                }
            }
        }

        // No number of either side fell inside the other side's single ids or ranges.
        return false;
    }
}
