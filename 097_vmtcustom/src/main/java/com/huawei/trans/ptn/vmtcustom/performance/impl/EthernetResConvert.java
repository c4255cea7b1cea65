/*
 * Turns the interface names selected in the context into the FDNs of the matching interfaces on
 * the current device, querying the default DAO once per name. supportFuncNodeName returns the same
 * node string that the Ethernet handlers declare in their PerfObjType, and those handlers cast
 * their converted resources to a Set of Strings like the one returned here.
 */
package com.huawei.trans.ptn.vmtcustom.performance.impl;

import com.huawei.trans.ptn.vmtcustom.performance.AbstractResConvert;
import com.huawei.trans.ptn.vmtcustom.performance.DefaultPerfObjQuery;
import com.huawei.trans.ptn.vmtcustom.performance.Identifier;
import com.huawei.trans.ptn.vmtcustom.performance.PerfObjContext;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 以太网口的转换器
 * 
 *
 */
public class EthernetResConvert extends AbstractResConvert {
    private final Logger logger = LoggerFactory.getLogger(EthernetResConvert.class);

    /**
     * {@inheritDoc}
     */
    @Override
    public String supportFuncNodeName() {
        return "ethernetIf]ifm]/ifm/interfaces/interface";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Set<?> convert(DefaultPerfObjQuery defaultPerfObjQuery, Identifier identifier, PerfObjContext context) {
        Set<String> ifNameSet = context.getSelectRowKeyFirstAttrValue();

        Set<String> fdnSet = new HashSet<String>();
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        // One criteria list is reused: it is cleared and refilled on each pass so that every query
        // carries exactly one probe object.
        List<Interface> portMos = new ArrayList<Interface>(ifNameSet.size());
        Class<Interface> portClazz = Interface.class;
        String[] portFieldNames = {"devID", "ifName"};
        for (String ifName : ifNameSet) {

            Interface portIndex = new Interface();
            // The probe sets only devID and ifName, the two fields named in portFieldNames, so the
            // query matches on device and interface name.
            portIndex.setDevID(identifier.getNeId());
            portIndex.setIfName(ifName);

            portMos.clear();
            portMos.add(portIndex);

            try {
                Collection<Interface> leftPhyPort = dao.queryByFields(portClazz, portFieldNames, portMos, false);
                if (leftPhyPort == null || leftPhyPort.isEmpty()) {
                    continue;
                } else {
                    // Only the first returned interface is used. A name with no match adds
                    // nothing.
                    Interface ifBean = leftPhyPort.iterator().next();
                    fdnSet.add(ifBean.getFdn());
                }

            } catch (VMFException e) {
                // A failed query is logged and that name is skipped; the loop goes on with the
                // next name.
                logger.info("#####convert(): start check->" + e);
            }

        }
        // Duplicate FDNs collapse in the set, and an empty name set yields an empty result.
        return fdnSet;
    }

}
