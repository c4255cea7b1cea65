/*
 * Answers a VE relation request by parsing the requested FDNs into interface keys and keeping only
 * VE interfaces. Each remaining key is loaded from the database and linked to its partner VE
 * interfaces of the opposite layer type. A sub-interface key is first renamed to its main
 * interface, so it resolves to the main VE interface. Partners come from one batched query by
 * device, VR ID, VE group and opposite VE type, are matched back to each interface in memory, and
 * are attached with addKeyRefMo to the collection that queryFromDB returns.
 */
package com.huawei.vmf.adapter.ifm.business.task.qtask;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_interface_op.QAsnGetVERelationReq;
import com.huawei.network.qasn.m_q_interface_op.QAsnGetVERelationRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.global.U2KInterfaceTypeMapping;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.task.DefaultQueryByFDNTask;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.ifm.business.translation.ifm.QAsnVERelationTranslator;
import com.huawei.vmf.adapter.ifm.common.InterfaceUtil;
import com.huawei.vmf.adapter.ifm.dao.InterfaceDao;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

public class QAsnGetVERelationTask extends
        DefaultQueryByFDNTask<QAsnGetVERelationReq, QAsnGetVERelationRsp, Interface> {

    /**
     * Used only to check that lstVE is present before querying.
     */
    private QAsnGetVERelationReq req = null;

    /**
     * 构造函数<br>
     * 依次设置fdn列表，fdn解析器，filter，translator，pair类型数据结果，返回值结果
     *
     * @param req 请求值
     * @param rsp 返回值
     */
    public QAsnGetVERelationTask(final QAsnGetVERelationReq req, final QAsnGetVERelationRsp rsp) {
        // The request's VE FDN list and the response's VE group list and result go to the
        // superclass, with QAsnVERelationTranslator and no filter.
        super(req.lstVE, new InterfaceFdnParser(), null,
                new QAsnVERelationTranslator(), rsp.lstVEGp, rsp.result, true, true);
        //设置dao
        setDao(DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB,
                null, InterfaceDao.class));
        this.req = req;
    }

    @Override
    protected List<Interface> decodeFdns(final Collection<QAsnUniResID> fdns) {
        InterfaceFdnParser ifmFdnPaser = new InterfaceFdnParser();
        Assert.notNull(ifmFdnPaser, "fdnPaser must not be null!");

        List<Interface> filterMos = new ArrayList<Interface>();
        // getIndexMos parses the whole FDN collection in one call; its result is copied into a new
        // mutable list.
        filterMos.addAll(ifmFdnPaser.getIndexMos(fdns));
        getLogger().info("QAsnGetVERelationTask decodeFdns filterMos.size() is  {}.", filterMos.size());
        return filterMos;
    }

    /**
     * Failures are logged inside queryPortInfoFromDB, so a VMFException yields an empty collection
     * rather than propagating.
     */
    protected Collection<Interface> queryFromDB() throws VMFException {
        //根据VE接口查询其它VE接口
        return queryPortInfoFromDB(getFilterMos());
    }

    /**
     * 根据VE接口，查询对应VE接口信息
     *
     * @param indexes 接口索引
     * @return 查询到的VE接口
     */
    private Collection<Interface> queryPortInfoFromDB(final Collection<Interface> indexes) {

        Collection<Interface> interfaces = new ArrayList<Interface>();
        if(null == req.lstVE || CollectionUtils.isEmpty(indexes)){
             return interfaces;
        }

        final IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        try {
            //获取VE接口
            Collection<Interface> fiterIndexs = new ArrayList<Interface>();
            for (Interface index : indexes) {
                int type = U2KInterfaceTypeMapping.getInterfaceTypeFromIfName(index.getIfName());
                // Only two cases pass: a sub-interface whose name maps to type code 65570, or a
                // main interface with type code 65549; every other index is dropped.
                if (!InterfaceUtil.isMainInterface(index.getIfName()) && 65570 == type) {
                    //子接口取其主接口名称
                    String subIfName = index.getIfName();

                    // The index is changed in place: a name "A.100" becomes "A", the text before
                    // the first dot, so the key lookup finds the main interface.
                    index.setIfName(subIfName.substring(0, subIfName.indexOf(".")));
                    fiterIndexs.add(index);
                }else if (InterfaceUtil.isMainInterface(index.getIfName()) && 65549 == type) {
                    fiterIndexs.add(index);
                }
            }

           // Full records are loaded for the filtered keys; if none are found, the empty result
           // returns before any partner lookup.
           interfaces = dao.queryByKey(Interface.class, fiterIndexs, false);
           if(CollectionUtils.isEmpty(interfaces)){
               return interfaces;
           }
            getLogger().info("queryPortInfoFromDB interfaces.size() is {}.", interfaces.size());
            //根据VE接口查询对应VE接口（根据devID，vrID，veGroup查询其他VE接口，根据VE类型）
            encodeVEIfByVE(interfaces);

        } catch (VMFException e) {
            // The exception is logged and swallowed; whatever interfaces holds at that point is
            // returned.
            getLogger().error("QAsnGetVERelationTask queryPortInfoFromDB error.", e);
        }
        return interfaces;
    }

    /**
     * 根据VE接口查询VE接口
     *
     * @param interfaces VE接口列表
     */
    private void encodeVEIfByVE(final Collection<Interface> interfaces) {


        // When the partner lookup fails or finds nothing, the interfaces stay unlinked.
        Collection<Interface> veIfs = queryVEIfsByVE(interfaces);
        if(CollectionUtils.isEmpty(veIfs)){
            getLogger().info("encodeVEIfByVE veIfs is null.");
            return;
        }

        for(Interface ifm : interfaces){
            // The partner type is the opposite: L2_VE pairs with L3_VE, and any other value,
            // including L3_VE, pairs with L2_VE.
            Integer ifmVeType = Interface.VE_TYPE_ENUM.L2_VE.equals(ifm.getVeType()) ? Interface.VE_TYPE_ENUM.L3_VE : Interface.VE_TYPE_ENUM.L2_VE;
            for(Interface veIf : veIfs){
                // The batch holds partners for all interfaces at once, so each candidate is
                // matched on device, VE group, VR ID and opposite type; every match is attached,
                // not just the first.
                if(ifm.getDevID().equals(veIf.getDevID()) && ifm.getVeGroupId().equals(veIf.getVeGroupId())
                        && ifm.getVrID().equals(veIf.getVrID()) && veIf.getVeType().equals(ifmVeType)){
                    ifm.addKeyRefMo(veIf);
                    getLogger().info("encodeVEIfByVE veIf is valid.");
                }
            }
        }

    }

    /**
     * 根据VE接口在数据库查询VE接口
     *
     * @param interfaces VE接口列表
     * @return 对端VE接口，失败时为null
     */
    private Collection<Interface> queryVEIfsByVE(final Collection<Interface> interfaces){

        // Returns null rather than an empty collection for empty input or a query failure;
        // encodeVEIfByVE treats both as having no partners.
        if(CollectionUtils.isEmpty(interfaces)){
            getLogger().info("queryVEIfsByVE interfaces is null.");
            return null;
        }

        List<Interface> ifmMos = new ArrayList<Interface>();
        Interface otherVEIf;
        for(Interface veIfm : interfaces){
            // Each probe copies the VE's device, VR ID and group and flips the type; e.g. an L2_VE
            // on device 7, group 2 yields a probe for an L3_VE on device 7, group 2.
            otherVEIf = new Interface();
            otherVEIf.setDevID(veIfm.getDevID());
            otherVEIf.setVrID(veIfm.getVrID());
            otherVEIf.setVeGroupId(veIfm.getVeGroupId());
            //对方veType
            Integer veType = Interface.VE_TYPE_ENUM.L2_VE.equals(veIfm.getVeType()) ? Interface.VE_TYPE_ENUM.L3_VE : Interface.VE_TYPE_ENUM.L2_VE;
            otherVEIf.setVeType(veType);
            ifmMos.add(otherVEIf);
        }

        // These four names pick which probe values form the query condition; other probe fields
        // are ignored.
        String[] fieldNames = {"devID","vrID","veGroupId","veType"};
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        try {
            final Collection<Interface> resIfms = dao.queryByFields(
                    Interface.class, fieldNames, ifmMos, false);
            return resIfms;
        } catch (VMFException e) {
            getLogger().error("QAsnGetVERelationTask queryVEIfsByVE exception {}.", e);
        }
        return null;
    }


}
