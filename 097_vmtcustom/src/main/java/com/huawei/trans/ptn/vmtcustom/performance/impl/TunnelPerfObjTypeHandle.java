package com.huawei.trans.ptn.vmtcustom.performance.impl;

import com.huawei.trans.ptn.vmtcustom.performance.AbstractPerfObjTypeHandle;
import com.huawei.trans.ptn.vmtcustom.performance.PerfObj;
import com.huawei.trans.ptn.vmtcustom.performance.PerfObjContext;
import com.huawei.trans.ptn.vmtcustom.performance.PerfObjType;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Tunnel
 * performance type: 3004
 * model_node_name: staticTunnel]mpls]/mpls/mplsTe/staticTunnels/staticTunnel
 */
public class TunnelPerfObjTypeHandle extends AbstractPerfObjTypeHandle {

    @Override
    public PerfObjType supportPerfObjType() {
        return new PerfObjType("staticTunnel]mpls]/mpls/mplsTe/staticTunnels/staticTunnel", 3004, "Tunnel", 7, 1);
    }

    /**
     * Keeps only the objects whose TUNNEL index carries, as its fifth field,
     * the tunnel number taken from one of the selected interface names.
     */
    @Override
    public void filter(Iterator<PerfObj> iter, PerfObjContext context) {
        //从数据库里提取出索引名称
        Set<String> ifNameSet = context.getSelectRowKeyFirstAttrValue();
        Set<String> tunnelIdSet  = new HashSet<>();
        for(String ifName : ifNameSet) {
            // Keeps only the trailing number without its leading zeros, e.g. "Tunnel0/0/5"
            // gives "5" and "Tunnel007" gives "7". A name not ending in a digit is kept whole.
            String tunnelId = ifName.replaceFirst(".*?0*(\\d+)$", "$1");
            // The tunnel number is placed unescaped into the regex and must be the fifth
            // '|'-separated field after TUNNEL=. "5" builds ".*,TUNNEL=(.*?\|){4}5\|.*".
            String regex = ".*,TUNNEL=(.*?\\|){4}" + tunnelId + "\\|.*";
            // The set holds whole regexes, not bare ids, despite its name.
            tunnelIdSet.add(regex);
        }

        while (iter.hasNext()) {
            PerfObj perfObj = iter.next();
            String resId = perfObj.getResId();
            boolean find = false;
            for(String tunnelId : tunnelIdSet) {
                // matches needs the whole id to fit, which the leading and trailing .* allow.
                if (resId.matches(tunnelId)) {
                    find = true;
                    break;
                }
            }

            if (!find) {
                iter.remove();
                logger.info("remve res[" + perfObj.getResName() + "]");
            }
        }
    }
}
