/*
 * Builds VE group records for one device for a query task. queryMoInfo loads the device's stored
 * interfaces whose type code is 65549 and buckets them by VE group ID. Each group with exactly two
 * interfaces becomes one QAsnVeGroup, whose source and sink port indexes come from
 * InterfaceFdnParser. setQueryResults appends the built list to the response's veGroupList. Error
 * handling and result setup are passed to the base overloads that take the response's result
 * field.
 */
package com.huawei.vmf.adapter.ifm.business.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_interface_model.QAsnVeGroup;
import com.huawei.network.qasn.m_q_interface_op.QAsnGetAllBridgesByNeIDReq;
import com.huawei.network.qasn.m_q_interface_op.QAsnGetAllBridgesByNeIDRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.task.AbstractQQuerySingleMoTypeTask;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.quarania.fstru.FStruct;

import org.springframework.util.CollectionUtils;

/**
 * 根据neID获取NE上所有网桥信息
 */
public class GetAllBridgesByNEIDTask
    extends
    AbstractQQuerySingleMoTypeTask<QAsnGetAllBridgesByNeIDReq, QAsnGetAllBridgesByNeIDRsp, Interface> {
    
    /**
     * Serves as the userLabel prefix, the MOC string and the group RDN name in the built FDN.
     */
    private static final String VEGROUP = "VEGROUP";
    
    public GetAllBridgesByNEIDTask() {
        super(null);
    }
    
    /**
     * The element type matches the QAsnVeGroup objects that queryMoInfo builds.
     */
    protected Class<? extends FStruct> getQueryAsnType() {
        return QAsnVeGroup.class;
    }
    
    @Override
    protected void handleErrorResult(VMFException e, QAsnGetAllBridgesByNeIDRsp rsp) {
        // Forwards to the base overload with rsp.result, so error details end up in the response's
        // result field.
        handleErrorResult(e, rsp.result);
    }
    
    @Override
    protected void initRspResult(QAsnGetAllBridgesByNeIDRsp rsp) {
        initRspResult(rsp.result);
    }
    
    @Override
    protected Collection<?> queryMoInfo(QAsnGetAllBridgesByNeIDReq req, QAsnGetAllBridgesByNeIDRsp rsp,
        Task task) throws VMFException {
        int devID = req.neID;
        // One index object with devID and the type code set; fieldNames below make the DAO match
        // on just those two fields.
        Collection<Interface> indexList = new ArrayList<Interface>();
        Interface index = new Interface();
        index.setDevID(devID);
        index.setiQIfType(65549);     // 查询VE
        indexList.add(index);
        String[] fieldNames = {"devID", "iQIfType"};
        Collection<QAsnVeGroup> resAsnList = new ArrayList<QAsnVeGroup>();
        Collection<Interface> resList = null;
        
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        InterfaceFdnParser fdnParser = new InterfaceFdnParser();
        try {
            resList = dao.queryByFields(Interface.class, fieldNames, indexList, false);
            
            // Returning here skips setDefaultAsnValue, so the response is not given defaults when
            // the device has no such interfaces.
            if (CollectionUtils.isEmpty(resList)) {         // 未查到
                return resAsnList;
            }
            
            AsnUtil.setDefaultAsnValue(rsp);
            
            HashMap<Integer, List<Interface>> map = new HashMap<Integer, List<Interface>>();
            List<Interface> list = null;
            for (Interface ifm : resList) {
                // Interfaces with no group (null or -1) cannot form a pair and are dropped before
                // grouping.
                if (null == ifm.getVeGroupId() || -1 == ifm.getVeGroupId()) {
                    continue;
                }
                
                // 将VE根据组ID的不同分组
                if (!map.containsKey(ifm.getVeGroupId())) {
                    list = new ArrayList<Interface>();
                    list.add(ifm);
                    map.put(ifm.getVeGroupId(), list);
                } else {
                    list = map.get(ifm.getVeGroupId());
                    list.add(ifm);
                }
            }
            
            // Reached when every interface was ungrouped; the defaults have already been set on
            // rsp by this point.
            if (map.isEmpty()) {
                return resAsnList;
            }
            
            Integer first = null;   // 组ID
            List<Interface> second = null;  // 组中的接口
            QAsnVeGroup asn = null;
            
            for (Map.Entry<Integer, List<Interface>> entry : map.entrySet()) {
                first = entry.getKey();
                second = entry.getValue();
                
                // Only a group with exactly two members becomes a record; a group ID holding one
                // or three VEs is skipped without logging.
                if (CollectionUtils.isEmpty(second) || 2 != second.size()) {
                    continue;
                }
                
                asn = new QAsnVeGroup();
                for (Interface ifm : second) {
                    // An L2_VE member fills the source index and any other type fills the sink
                    // index; if both members are L2_VE, the one iterated later holds the source
                    // slot.
                    if (Interface.VE_TYPE_ENUM.L2_VE.intValue() == ifm.getVeType().intValue()) {
                        asn.srcPortIndex = fdnParser.getUniResID(ifm);      // uniPort
                    } else {
                        asn.snkPortIndex = fdnParser.getUniResID(ifm);      // netPort
                    }
                }
                
                // For group ID 7 on device 12 this gives nativeEmsName "7", userLabel "VEGROUP7",
                // MOC "VEGROUP" and FDN "NE=12,VEGROUP=7".
                asn.nativeEmsName = StringUtil.globalByte(first.toString());
                asn.userLabel = StringUtil.globalByte(VEGROUP + first.toString());
                asn.veGroupIndex.neID = devID;
                asn.veGroupIndex.strMOC = StringUtil.globalByte(VEGROUP);
                asn.veGroupIndex.strFDN =
                    StringUtil.globalByte(
                        new StringBuilder().append("NE=")
                            .append(devID).append(",").append(VEGROUP).append("=")
                            .append(first.toString()).toString());
                resAsnList.add(asn);
            }
            
        } catch (VMFException e) {
            getLogger().error("GetAllBridgesByNEIDTask queryMoInfo error.", e);
        }
        
        return resAsnList;
    }
    
    @Override
    protected void setQueryResults(Collection<?> queryAsns, QAsnGetAllBridgesByNeIDRsp rsp) {
        // Appends rather than replaces, so entries already in veGroupList stay ahead of the new
        // ones.
        rsp.veGroupList.addAll(queryAsns);
    }
    
}
