/*
 * Fills a QAsnCPStaticInfo with static facts for a board type, taken from the circuit pack
 * description and configuration data. It sets the type and type name, then optionally the domain
 * tags the type belongs to and a count of ports per interface level. Port counts and the
 * electrical/optical flag come from both the addible and the installed port records, summed per
 * level in one map; the flag then selects one domain tag. A null target makes the call do nothing.
 */
package com.huawei.trans.inv_qlayer.translator;

import com.huawei.network.qasn.m_q_trans_inventory_cp.QAsnCPStaticInfo;
import com.huawei.network.qasn.m_q_trans_inventory_cp.QAsnStaticPortInfo;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.circuitpack.TECPAddiblePortRecord;
import com.huawei.nglct.nelist.model.circuitpack.TEInstallCPPortRecord;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * TeboardInfo信息建模TO MIB-Model
 */
public class QAsnCPStaticInfoTranslator {
    /**
     * TEQueryCpDomainInfo信息建模-- MIB-Model
     *
     * @param cpStaticInfo 目标静态信息对象
     * @param cptype 板卡类型
     * @param isQueryCpDomainInfo 是否查询板卡域信息
     * @param isQueryPortInfo 是否查询端口信息
     */
    public void encode(QAsnCPStaticInfo cpStaticInfo, int cptype, boolean isQueryCpDomainInfo,
        boolean isQueryPortInfo) {
        if (cpStaticInfo != null) {
            cpStaticInfo.type = cptype;
            // The record for cptype is dereferenced directly, so the type must be known to the
            // circuit pack description.
            cpStaticInfo.name = TECircuitPackDescription.getInstance().getCPRecord(cptype).cpTypeName.getBytes();
            // 0: 无端口, 1: 电口, 2: 光口
            int elecFlag = 0;
            // Maps each interface level to its total port count, summed over addible and installed
            // records. For example, an addible record at level 2 with 4 ports and an installed
            // record at level 2 with 2 ports give 2 -> 6.
            Map<Integer, Integer> portLevelNumberMap = new HashMap<>();
            List<TECPAddiblePortRecord> addiblePortlist =
                TECircuitPackDescription.getInstance().getAddibleCPPort(cptype);
            for (TECPAddiblePortRecord record : addiblePortlist) {
                int portnumber = 0;
                if (portLevelNumberMap.containsKey(record.m_interface)) {
                    portnumber = portLevelNumberMap.get(record.m_interface).intValue();
                }
                portLevelNumberMap.put(record.m_interface,
                    (portnumber + record.portNoList.size()));
                // The flag reflects only the last record seen: signal type 0 sets 1 and any other
                // sets 2. So the last installed record decides, or else the last addible one.
                if (record.signalType == 0) {
                    elecFlag = 1;
                } else {
                    elecFlag = 2;
                }
            }

            List<TEInstallCPPortRecord> installPortList =
                TECircuitPackDescription.getInstance().getInstallCPPort(cptype);
            for (TEInstallCPPortRecord record : installPortList) {
                int portnumber = 0;
                if (portLevelNumberMap.containsKey(record.interfaceLevel)) {
                    portnumber = portLevelNumberMap.get(record.interfaceLevel).intValue();
                }
                portLevelNumberMap.put(record.interfaceLevel,
                    (portnumber + record.portIDList.size()));
                if (record.signalType == 0) {
                    elecFlag = 1;
                } else {
                    elecFlag = 2;
                }
            }
            // Each feature check appends its tag on its own. The two domain checks are exclusive:
            // a type in domain 129 adds only the TU tag, even if it is also in 130.
            if (isQueryCpDomainInfo) {
                if (TEConfigurationDataMgr.getInstance().isCPHaveFB(cptype,
                    29)) {
                    cpStaticInfo.cptypelist.add(TECptypeDomain.CPTYPEDOMAIN_STG);
                }
                if (TEConfigurationDataMgr.getInstance().isCPHaveFB(cptype,
                    54)) {
                    cpStaticInfo.cptypelist.add(TECptypeDomain.CPTYPEDOMAIN_XC);
                }

                int lineFlag = 0;
                if (TECircuitPackDescription.getInstance().isCPInDomain(cptype,
                    129)) {
                    lineFlag = 1;
                    cpStaticInfo.cptypelist.add(TECptypeDomain.CPTYPEDOMAIN_TU);
                } else if (TECircuitPackDescription.getInstance().isCPInDomain(cptype,
                    130)) {
                    lineFlag = 1;
                    cpStaticInfo.cptypelist.add(TECptypeDomain.CPTYPEDOMAIN_LINE);
                }
                if (TECircuitPackDescription.getInstance().isSupportDynPortType(cptype)) {
                    cpStaticInfo.cptypelist.add(TECptypeDomain.CPTYPEDOMAIN_DYN);
                }
                // A type with no port records keeps flag 0 and adds neither the electrical nor the
                // optical tag.
                if (elecFlag == 1) {
                    cpStaticInfo.cptypelist.add(TECptypeDomain.CPTYPEDOMAIN_ELECTRICAL);
                } else if (elecFlag == 2) {
                    cpStaticInfo.cptypelist.add(TECptypeDomain.CPTYPEDOMAIN_OPTICAL);
                }
            }
            // One entry is appended per interface level. The order follows HashMap iteration, so
            // levels are not guaranteed to be sorted.
            if (isQueryPortInfo && !portLevelNumberMap.isEmpty()) {
                Set<Map.Entry<Integer, Integer>> portset = portLevelNumberMap.entrySet();
                for (Map.Entry<Integer, Integer> entry:portset){
                    QAsnStaticPortInfo portinfo = new QAsnStaticPortInfo();
                    portinfo.level = entry.getKey().intValue();
                    portinfo.portNumber = entry.getValue().intValue();
                    cpStaticInfo.portinfolist.add(portinfo);
                }
            }
        }

    }
}
