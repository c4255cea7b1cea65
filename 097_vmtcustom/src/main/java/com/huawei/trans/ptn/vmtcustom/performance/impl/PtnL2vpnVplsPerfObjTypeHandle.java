/*
 * Filters L2VPN VPLS performance objects by PW ID. For each selected VPLS instance name, it
 * queries the default DAO for VplsLdpPw records on the current device and records the negotiation
 * PW ID of the first record. It then removes every object whose resource ID does not carry one of
 * those IDs after PW=.
 */
package com.huawei.trans.ptn.vmtcustom.performance.impl;

import com.huawei.trans.ptn.vmtcustom.performance.AbstractPerfObjTypeHandle;
import com.huawei.trans.ptn.vmtcustom.performance.Identifier;
import com.huawei.trans.ptn.vmtcustom.performance.PerfObj;
import com.huawei.trans.ptn.vmtcustom.performance.PerfObjContext;
import com.huawei.trans.ptn.vmtcustom.performance.PerfObjType;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsLdpPw;
import com.huawei.vmf.qat.service.domain.Attribute;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class PtnL2vpnVplsPerfObjTypeHandle extends AbstractPerfObjTypeHandle {

    @Override
    public PerfObjType supportPerfObjType() {
        return new PerfObjType("vpls]l2vpn]/l2vpn/l2vpnvpls/vplsInstances/vplsInstance",4144,"L2VPN VPLS", 7, 4);
    }
    
    /**
     * 直接过滤资源名是否存在当前设备上
     * 
     * 
     * @param iter
     * @param context
     */
    @Override
    public void filter(Iterator<PerfObj> iter, PerfObjContext context) {
        Identifier identifier = getIdentifier();

        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        Class<VplsLdpPw> portClazz = VplsLdpPw.class;
        //设置查询条件属性
        String[] portFieldNames = {"devID","instanceName"};
        List<Attribute> attrList = context.getSelectRowKeyAttr();
        // The criteria list is reused: it is cleared and refilled so that each query carries one
        // probe with devID and instanceName set.
        List<VplsLdpPw> portMos = new ArrayList<VplsLdpPw>(attrList.size());
        Set<String> bussiessIdSet = new HashSet<String>();
        for(Attribute attr : attrList){
            String bussiessId = attr.getValue();
            VplsLdpPw portIndex = new VplsLdpPw();
            //设置Device ID
            portIndex.setDevID(identifier.getNeId());
            portIndex.setInstanceName(bussiessId);
            //根据查询条件，利用MO模型的getter方法取值
            portMos.clear();
            portMos.add(portIndex);
            try {
                Collection<VplsLdpPw> leftPhyPort = dao.queryByFields(portClazz, portFieldNames, portMos, false);
                if(leftPhyPort == null || leftPhyPort.isEmpty()){
                    continue;
                }else{
                    VplsLdpPw ifBean = leftPhyPort.iterator().next();
                    // Only the first record of each instance counts. Its negotiation PW ID becomes
                    // text so it can be compared with the digits cut from resource IDs.
                    bussiessIdSet.add(ifBean.getNegotiationPwId() + "");
                }

            } catch (Exception e) {
                // Any exception, not only VMFException, is logged here and skips just that
                // instance.
                logger.error(e.getMessage(), e);
            }
        }
        
        while (iter.hasNext()) {
            PerfObj perfObj = iter.next();
            String resId = perfObj.getResId();

            // For example, "a,PW=7|b" yields "7". An ID with no PW=digits| comes back whole and is
            // normally removed.
            String bussiessId = resId.replaceFirst(".*PW=(\\d+)\\|.*", "$1");
            if (!bussiessIdSet.contains(bussiessId)) {
                iter.remove();
                logger.info("remve res["+perfObj.getResName()+"]");
            }
        }
    }

}
