/*
 * After a PLA group query is sent to an NE, this compares the groups the NE returned with those
 * stored in the NE's PLA container. It reports the returned groups as created and the stored
 * groups missing from the reply as deleted, then writes the merged container back. SFID_GGROUPID
 * ties each query command code to the group types that query covers. On NEs with the SEPLA
 * features, only groups of the queried types are judged deleted or cleared. doAfterSendMessage
 * does the work, and clearContainerByggroupType is its helper for the type-limited clear.
 */
package com.huawei.nglct.nemgr.rtn.pla.plugin;

import com.huawei.network.qasn.m_q_ip_nativeethsrv_model.QAsnVlanPGInfo;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.beanplugin.TEBeanPlugin;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.necommon.rtn.pla.TERtnPlaUtil;
import com.huawei.nglct.po.embeddednemgrmo.rtn.pla.TEPTNPLAContainerMOPO;
import com.huawei.nglct.po.embeddednemgrmo.rtn.pla.TEPTNPLAGroupMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * PLA查询插件类
 *
 */
public class TEQueryPLABeanPlugin extends TEBeanPlugin {
    /**
     * 需要对查询指令进行过滤的功能性指令
     */
    public static final int TECMDCODE_RTN_QUERY_PLA_GROUP = 0x002142C1;

    /**
     * These are the command codes of the SEPLA slave and master group queries; together with
     * TECMDCODE_RTN_QUERY_PLA_GROUP they are the keys of SFID_GGROUPID.
     */
    public static final int TECMDCODE_RTN_QUERY_PLA_GROUP_SEPLA_SLAVE = 0x002149D3;
    public static final int TECMDCODE_RTN_QUERY_PLA_GROUP_SEPLA_MASTER = 0x002149DD;

    /** AnyTunnel保护属性表-> GgroupType 保护组类型 */
    public static final int GGROUPTYPE_PLA = 0;

    /** AnyTunnel增强保护属性表-> GgroupType 保护组类型 */
    public static final int GGROUPTYPE_EPLA = 1;

    /** AnyTunnel级联保护属性表-> GgroupType 保护组类型 */
    public static final int GGROUPTYPE_CASCADE_PLA = 2;

    /** AnyTunnel级联增强保护属性表-> GgroupType 保护组类型 */
    public static final int GGROUPTYPE_CASCADE_EPLA = 3;

    /** PLA PLUS(负载分担PLA) */
    public static final int GGROUPTYPE_PLA_PLUS = 4;

    /** 增强单板保护EPLA->GgroupType 保护组类型 */
    public static final int GGROUPTYPE_S_EPLA = 5;

    /** 12411 接口单板-Slave->GgroupType 保护组类型 */
    public static final int GGROUPTYPE_S_EPLA_SLAVE = 6;

    /** S-EPLA 二代->GgroupType 保护组类型 */
    public static final int GGROUPTYPE_S_EPLA_Generation2 = 7;

    /** SEPLA SLAVE 二代->GgroupType 保护组类型 */
    public static final int GGROUPTYPE_S_EPLA_SLAVE_Generation2 = 8;

    /** 根据功能性指令ID映射保护组类型 **/
    public static final Map<Integer, List<Integer>> SFID_GGROUPID = new HashMap<Integer, List<Integer>>();

    static {
        // The codes map to disjoint type sets: the general query covers types 0 to 4, the slave
        // query types 6 and 8, and the master query types 5 and 7. A code not in the map puts no
        // type limit on the delete check or the clearing.
        SFID_GGROUPID.put(TECMDCODE_RTN_QUERY_PLA_GROUP,
                Arrays.asList(GGROUPTYPE_PLA, GGROUPTYPE_EPLA, GGROUPTYPE_CASCADE_PLA, GGROUPTYPE_CASCADE_EPLA,
                        GGROUPTYPE_PLA_PLUS));
        SFID_GGROUPID.put(TECMDCODE_RTN_QUERY_PLA_GROUP_SEPLA_SLAVE,
                Arrays.asList(GGROUPTYPE_S_EPLA_SLAVE, GGROUPTYPE_S_EPLA_SLAVE_Generation2));
        SFID_GGROUPID.put(TECMDCODE_RTN_QUERY_PLA_GROUP_SEPLA_MASTER,
                Arrays.asList(GGROUPTYPE_S_EPLA, GGROUPTYPE_S_EPLA_Generation2));
    }

    @Override
    public TEErrInfoReturn doAfterSendMessage(final int neid, final SubFunc subFunc, final List<Operation> operationList) {
        TEErrInfoReturn resultInfo = new TEErrInfoReturn();

        // An empty operation list, or an NE for which TERtnPlaUtil.isRtn9051C is true, ends with
        // result 0 and leaves the container untouched.
        if (operationList.isEmpty() || TERtnPlaUtil.isRtn9051C(neid)) {
            resultInfo.setResult(0);
            return resultInfo;
        }

        // 对操作列表执行逆序遍历，查找PLA保护组相关的查询操作，找不到则不处理
        for (int i = operationList.size() -1; i >=0; i--) {
            Operation operation = operationList.get(i);
            if (operation.getName().equals("NSCMD_CFG_GET_PLA_GROUP")
                    || operation.getName().equals("NSCMD_CFG_GET_PLA_GROUP_EXT")
                    || operation.getName().equals("NSCMD_RTN_CFG_GET_PLA_GROUP_RTN900")
                    || operation.getName().equals("NSCMD_CFG_GET_EPLA_MEMBER_MAP")) {
                break;
            }
            // Each operation is tested before the index check, so a match at index 0 still breaks.
            // Reaching index 0 with no match returns resultInfo as constructed, with no result
            // set.
            if (i == 0) {
                return resultInfo;
            }
        }


        // 从返回消息中获取网元上查询到的PLA保护组
        final List<TEPTNPLAGroupMOPO> queryMoList = TEPLAMoDataMgr.getDBMOFromOperOutput(operationList);

        // getPLAContainer is passed resultInfo, and a null container returns resultInfo as that
        // call left it.
        final TEPTNPLAContainerMOPO container = TEPLAMoDataMgr.getPLAContainer(neid,resultInfo);
        if(container == null){
            return resultInfo;
        }

        final Set<TEPTNPLAGroupMOPO> plaGroupList = container.getGroupList();
        final List<QAsnVlanPGInfo> createVlanPGInfo = new ArrayList<QAsnVlanPGInfo>();
        final List<QAsnVlanPGInfo> delVlanPGInfo = new ArrayList<QAsnVlanPGInfo>();

        // The two feature flags read next decide whether deletions and clearing are limited by
        // group type. With neither flag set, every stored group is checked and the whole list is
        // cleared.
        final TENE ne = TENEListMgr.getInstance().getNE(neid);

        //支持一型一发二保护功能
        boolean isSupportSeplaNew = TESpecialAttrMgr.getInstance().isNESupport(ne.getNEID(), "TE_FUNC_PLA",
                "PLA_SUPPORT_SEPLA_NEW");
        // 12411接口板功能
        boolean isSupportSeplaSlave = TESpecialAttrMgr.getInstance().isNESupport(ne.getNEID(), "TE_FUNC_PLA",
                "PLA_SUPPORT_SEPLA_SLAVE");

        if (null != plaGroupList) {

            // 查询到的保护组均作为新增上报
            for (TEPTNPLAGroupMOPO pla : queryMoList) {
                // Every returned group is reported as created, including groups already stored,
                // because no comparison is made in this loop.
                createVlanPGInfo.add(TEPLABeanPluginUtil.covertDBToQinterface(neid, pla));
            }

            // 查询表中历史数据，在新的查询表中查找不到，为后新删除，需要上报
            for (TEPTNPLAGroupMOPO pla : plaGroupList) {
                // 只对当前功能性指令对应类型的保护组判断删除; like the clear below, only on SEPLA NEs
                if ((isSupportSeplaNew || isSupportSeplaSlave)
                        && subFunc != null && SFID_GGROUPID.containsKey(subFunc.getCode())
                        && !SFID_GGROUPID.get(subFunc.getCode()).contains(pla.getGroupType())) {
                    continue;
                }
                boolean isExist = false;
                // A stored group counts as still present when some returned group has the same
                // group ID; no other field is compared. Example: stored IDs 1 and 2 with returned
                // ID 2 give one delete report, for group 1.
                for (TEPTNPLAGroupMOPO plaQuery : queryMoList) {
                    if (plaQuery.getGroupID() == pla.getGroupID()) {
                        isExist = true;
                        break;
                    }
                }
                if (!isExist) {
                    delVlanPGInfo.add(TEPLABeanPluginUtil.covertDBToQinterface(neid, pla));
                }
            }
        }

        // 网元配置状态需要加锁时，清空container中保护组的记录
        // 增加对一发二需求的查询, 清空时需要清理SEPLA 主备接口cotainer中的信息
        if (ne.isDataCfgStausNeedLock()) {
            // Deletions were worked out above from the old contents, so clearing here does not
            // change the reports. Without the SEPLA flags the whole list is cleared. With them,
            // only the queried types are removed: a slave query removes types 6 and 8 and keeps
            // master groups of type 5.
            if (!isSupportSeplaNew && !isSupportSeplaSlave) {
                container.getGroupList().clear();
            } else {
                // 根据groupType清除对应多余的保护组信息
                clearContainerByggroupType(subFunc, plaGroupList, SFID_GGROUPID);
            }
        }
        // Returned groups are added after any clearing. When the NE status needs no lock, nothing
        // is cleared, so they are merged onto the stored groups instead of replacing them.
        container.getGroupList().addAll(queryMoList);

        // 更新到数据库中
        TEPLAMoDataMgr.updateMOToDB(neid, container, resultInfo);

        // 增加上报
        if (createVlanPGInfo.size() > 0) {
            // Created groups are sent under one report code and deleted groups under another, each
            // only when its list is non-empty.
            TEPLABeanPluginUtil.sendRpt(createVlanPGInfo, 11537606);
        }
        if (delVlanPGInfo.size() > 0) {
            TEPLABeanPluginUtil.sendRpt(delVlanPGInfo, 11537607);
        }

        return resultInfo;
    }

    /**
     * Removes from plaGroupList, through its iterator, each group whose type is listed for
     * subFunc's code. A null subFunc or an unmapped code removes nothing.
     */
    private void clearContainerByggroupType(final SubFunc subFunc, final Set<TEPTNPLAGroupMOPO> plaGroupList,
                                                   final Map<Integer, List<Integer>> sfidGgroupid) {
        final Iterator<TEPTNPLAGroupMOPO> plaGroupListIterator = plaGroupList.iterator();
        // 只清除当前功能性指令对应类型的保护组
        if (subFunc != null && sfidGgroupid.containsKey(subFunc.getCode())) {
            while (plaGroupListIterator.hasNext()) {
                final TEPTNPLAGroupMOPO nextPLA = plaGroupListIterator.next();
                if (sfidGgroupid.get(subFunc.getCode()).contains(nextPLA.getGroupType())) {
                    plaGroupListIterator.remove();
                }
            }
        }
    }

}
