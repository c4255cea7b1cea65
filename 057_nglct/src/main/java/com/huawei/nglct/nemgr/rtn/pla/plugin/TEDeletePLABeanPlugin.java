/*
 * After a delete command has been sent, removes the matching PLA groups from the NE's stored
 * container, writes the container back and raises a reliable delete notification. Group IDs come
 * from the operations that TEPLAMoDataMgr parses under the NSCMD_CFG_DEL_PLA_GROUP name, and every
 * stored group whose ID is in that set is dropped. The notification payload is built separately by
 * TEPLABeanPluginUtil from operations whose output fault code is "0".
 */
package com.huawei.nglct.nemgr.rtn.pla.plugin;

import com.huawei.network.qasn.m_q_ip_nativeethsrv_model.QAsnVlanPGInfo;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.beanplugin.TEBeanPlugin;
import com.huawei.nglct.nemgr.necommon.rtn.pla.TERtnPlaUtil;
import com.huawei.nglct.po.embeddednemgrmo.rtn.pla.TEPTNPLAContainerMOPO;
import com.huawei.nglct.po.embeddednemgrmo.rtn.pla.TEPTNPLAGroupMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 在删除操作下行后，去数据库中获取PLAGroup进行匹配，把匹配的对象删除后更新数据库，
 * 并上报删除通知。
 */
public class TEDeletePLABeanPlugin extends TEBeanPlugin {

    @Override
    public TEErrInfoReturn doAfterSendMessage(
            int neid, SubFunc subFunc, List<Operation> operationList) {
        TEErrInfoReturn resultInfo = new TEErrInfoReturn();
        // An empty batch or an RTN9051C NE returns result 0 with no database update and no
        // notification.
        if (operationList.isEmpty() || TERtnPlaUtil.isRtn9051C(neid)) {
            resultInfo.setResult(0);
            return resultInfo;
        }
        TEPTNPLAContainerMOPO plaContainerMO = TEPLAMoDataMgr.getPLAContainer(neid, resultInfo);
        // A missing container, or one with no groups, leaves nothing to delete, so the lookup's
        // result is returned and no notification is sent.
        if (null == plaContainerMO || plaContainerMO.getGroupList().isEmpty()) {
            return resultInfo;
        }
        // 提取出待匹配的GroupID列表,匹配数据库。找到需要删除的MO并进行删除
        List<TEPTNPLAGroupMOPO> optMoLists = TEPLAMoDataMgr.getDBMOFromOperInput(operationList,
                "NSCMD_CFG_DEL_PLA_GROUP");
        List<Integer> groupIdList = new ArrayList<>(optMoLists.size());
        for (TEPTNPLAGroupMOPO optMo : optMoLists) {
            groupIdList.add(optMo.getGroupID());
        }
        // Iterator.remove lets entries be dropped while walking the list; a group survives only if
        // its ID is absent from groupIdList.
        Iterator<TEPTNPLAGroupMOPO> iterator = plaContainerMO.getGroupList().iterator();
        while (iterator.hasNext()) {
            TEPTNPLAGroupMOPO teptnplaGroupMOPO = iterator.next();
            if (groupIdList.contains(teptnplaGroupMOPO.getGroupID())) {
                iterator.remove();
            }
        }
        TEPLAMoDataMgr.updateMOToDB(neid, plaContainerMO, resultInfo);
        List<QAsnVlanPGInfo> vlanPGInfo = TEPLABeanPluginUtil.getPlaInfoFromDelOperInput(neid, operationList);
        TEPLABeanPluginUtil.sendRpt(vlanPGInfo, TEPLABeanPluginUtil.QEVENT_PG_DELETE_NTF);
        return resultInfo;
    }

}
