/*
 * Filters CES-PW performance objects on the PW management node by PW ID. It first asks the default
 * DAO for the VpwsPw records of each selected instance name on the current device and collects
 * their PW IDs as strings. It then walks the objects, cuts the digits after PW= from each resource
 * ID, and removes any object whose ID is not in that set.
 */
package com.huawei.trans.ptn.vmtcustom.performance.impl;

import com.huawei.trans.ptn.vmtcustom.performance.AbstractPerfObjTypeHandle;
import com.huawei.trans.ptn.vmtcustom.performance.Identifier;
import com.huawei.trans.ptn.vmtcustom.performance.PerfObj;
import com.huawei.trans.ptn.vmtcustom.performance.PerfObjContext;
import com.huawei.trans.ptn.vmtcustom.performance.PerfObjType;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsPw;
import com.huawei.vmf.qat.service.domain.Attribute;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class L2vpnPwPerfObjTypeHandle extends AbstractPerfObjTypeHandle {

    @Override
    public PerfObjType supportPerfObjType() {
        return new PerfObjType("pwManagement]l2vpn]/l2vpn/l2vpnvpws/vpwsInstances/vpwsInstance/vpwsPws/vpwsPw", 30006,
                "PTN CES-PW",7, 3);
    }

    /**
     * 过滤出所需要的PerfObj（根据实现类不同需进行不同的实现）
     * @param iter
     * @param context
     */
    @Override
    public void filter(Iterator<PerfObj> iter, PerfObjContext context) {

        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        Class<VpwsPw> portClazz = VpwsPw.class;
        String[] portFieldNames = {"devID","instanceName"};
        Identifier identifier = getIdentifier();
        List<Attribute> attrList = context.getSelectRowKeyAttr();
        // A single criteria list is reused for each instance. It is cleared and refilled so that
        // each query holds one probe, with devID and instanceName set.
        List<VpwsPw> portMos = new ArrayList<VpwsPw>(attrList.size());
        Set<String> pwIdSet = new HashSet<String>();
        for(Attribute attr : attrList){
            String instanceId = attr.getValue();
            VpwsPw portIndex = new VpwsPw();
            //设置Device ID
            portIndex.setDevID(identifier.getNeId());
            portIndex.setInstanceName(instanceId);
            //根据查询条件，利用MO模型的getter方法取值
            portMos.clear();
            portMos.add(portIndex);
            try {
                // Every PW of each instance is taken, so all PWs of a multi-PW instance
                // are kept.
                Collection<VpwsPw> leftPhyPort = dao.queryByFields(portClazz, portFieldNames, portMos, false);
                if(leftPhyPort == null || leftPhyPort.isEmpty()){
                    continue;
                }else{
                    for (VpwsPw wpwsPw : leftPhyPort) {
                        // Appending an empty string turns the PW ID into text, so it compares
                        // equal to the digits cut from the resource ID; for example, 42 becomes
                        // "42".
                        pwIdSet.add(wpwsPw.getPwId() + "");
                    }
                }

            } catch (VMFException e) {
                // A failed lookup is logged and that instance contributes no IDs, so its objects
                // are removed in the loop below.
                logger.error(e.getMessage(), e);
            }
        }

        while (iter.hasNext()) {
            PerfObj perfObj = iter.next();
            String resId = perfObj.getResId();

            // 从资源ID中提取PW ID
            String bussiessId = resId.replaceFirst(".*PW=(\\d+)\\|.*", "$1");
            // For example, "a,PW=42|b" yields "42"; the greedy lead takes the last PW=digits| in
            // the ID. When nothing matches, replaceFirst returns the whole ID unchanged, so the
            // object is dropped unless that whole ID equals a collected PW ID.
            if (!pwIdSet.contains(bussiessId)) {
                iter.remove();
                logger.info("remve res["+perfObj.getResName()+"]");
            }
        }
    }

}
