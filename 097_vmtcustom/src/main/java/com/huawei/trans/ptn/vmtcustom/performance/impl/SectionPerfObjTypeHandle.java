/*
 * Keeps only Section performance objects whose SECTION number appears among the key values of the
 * rows selected in the context. Every other object is removed through the iterator. It also
 * declares the Section type on the MPLS-TP OAM MEG node.
 */
package com.huawei.trans.ptn.vmtcustom.performance.impl;

import com.huawei.trans.ptn.vmtcustom.performance.AbstractPerfObjTypeHandle;
import com.huawei.trans.ptn.vmtcustom.performance.PerfObj;
import com.huawei.trans.ptn.vmtcustom.performance.PerfObjContext;
import com.huawei.trans.ptn.vmtcustom.performance.PerfObjType;
import com.huawei.vmf.qat.service.domain.Attribute;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Section
 * performance type: 30046
 * model_node_name: 50;0]sectionOAM]mplstpoam]/mplstpoam/megs/meg
 */
public class SectionPerfObjTypeHandle extends AbstractPerfObjTypeHandle {
    @Override
    public PerfObjType supportPerfObjType() {
        return new PerfObjType("50;0]sectionOAM]mplstpoam]/mplstpoam/megs/meg", 30046, "Section", 7, 25);
    }

    @Override
    public void filter(Iterator<PerfObj> iter, PerfObjContext context) {
        //从数据库里提取出来的section的索引
        List<Attribute> attrList = context.getSelectRowKeyAttr();
        // Collects the selected row key values into a set for constant-time lookups. An empty
        // attribute list leaves the set empty, so every object is dropped.
        Set<String> sectionIdSet = new HashSet<>();
        for(Attribute attr : attrList) {
            String sectionId = attr.getValue();
            sectionIdSet.add(sectionId);
        }

        while (iter.hasNext()) {
            PerfObj perfObj = iter.next();
            String resId = perfObj.getResId();
            // Takes the digits after the last SECTION= that is followed by digits. For example,
            // "NE=1,SECTION=12,PORT=3" gives "12". If there is no match, the whole resId comes
            // back unchanged.
            String sectionId = resId.replaceFirst(".*SECTION=(\\d+).*", "$1");
            // Comparison is exact string equality, so "012" and "12" count as different sections.
            if (!sectionIdSet.contains(sectionId)) {
                iter.remove();
                logger.info("remve res[" + perfObj.getResName() + "]");
            }
        }

    }
}
