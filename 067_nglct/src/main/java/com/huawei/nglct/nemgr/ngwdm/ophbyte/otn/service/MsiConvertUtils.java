package com.huawei.nglct.nemgr.ngwdm.ophbyte.otn.service;

import com.huawei.nglct.nemgr.ngwdm.ophbyte.otn.domain.MsiOverHeadGraphPerSlot;
import com.huawei.nglct.nemgr.ngwdm.ophbyte.otn.domain.MsiPathDomain;
import com.huawei.nglct.nemgr.ngwdm.ophbyte.otn.domain.MsiSupportPort;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;

/**
 * The Class MsiConvertUtils.
 *
 */
public final class MsiConvertUtils {

    private MsiConvertUtils() {

    }

    /**
     * 累计默认路径:默认路径是指第一条路径.
     *
     * @param msiOverHeadGraphPerSlotList the msi over head graph per slot list
     * @return the msi over head graph per slot
     */
    public static MsiOverHeadGraphPerSlot accumulativeDefaultPath(List<MsiOverHeadGraphPerSlot> msiOverHeadGraphPerSlotList) {

        if (msiOverHeadGraphPerSlotList == null || msiOverHeadGraphPerSlotList.isEmpty()) {
            return new MsiOverHeadGraphPerSlot();
        }

        // The first element is changed in place and returned; it is not copied.
        MsiOverHeadGraphPerSlot msiOverHeadGraphPerSlot = msiOverHeadGraphPerSlotList.get(0);

        for (int i = 1; i < msiOverHeadGraphPerSlotList.size(); i++) {
            // The slot lists of later entries are appended in order, so duplicates are kept.
            msiOverHeadGraphPerSlot = mergeTwoMsiOverHeadGraphPerSlot(msiOverHeadGraphPerSlot,
                    msiOverHeadGraphPerSlotList.get(i));
        }

        return msiOverHeadGraphPerSlot;
    }

    /**
     * Merge two msi over head graph per slot: the time slots of sink are appended to source.
     *
     * @param source the source
     * @param sink the sink
     * @return the msi over head graph per slot
     */
    private static MsiOverHeadGraphPerSlot mergeTwoMsiOverHeadGraphPerSlot(MsiOverHeadGraphPerSlot source,
            MsiOverHeadGraphPerSlot sink) {

        MsiOverHeadGraphPerSlot res = source;

        if (source == null) {
            res = new MsiOverHeadGraphPerSlot();
        }

        // Empty lists are created up front so the addAll calls below never hit null.
        if (res.getStTimeSlotsNumber() == null) {
            res.setStTimeSlotsNumber(new ArrayList<>());
        }

        if (res.getSrTimeSlotsNumber() == null) {
            res.setSrTimeSlotsNumber(new ArrayList<>());
        }

        if (sink == null) {
            return res;
        }

        if (sink.getSrTimeSlotsNumber() != null) {
            res.getSrTimeSlotsNumber().addAll(sink.getSrTimeSlotsNumber());
        }

        if (sink.getStTimeSlotsNumber() != null) {
            res.getStTimeSlotsNumber().addAll(sink.getStTimeSlotsNumber());
        }

        // Path is set to 1 only when a sink was merged, so a single-element list keeps its
        // original path.
        res.setPath(1);

        return res;
    }

    /**
     * Parse domains.
     *
     * @param msiOverHeadGraphPerSlotList the msi over head graph per slot list
     * @return the msi path domain list
     */
    public static List<MsiPathDomain> parseDomains(List<MsiOverHeadGraphPerSlot> msiOverHeadGraphPerSlotList) {

        List<MsiPathDomain> msiPathDomainList = new ArrayList<>();
        // A null list throws here; properties are copied by matching name from each item.
        msiOverHeadGraphPerSlotList.forEach(item -> {
            MsiSupportPort msiSupportPort = new MsiSupportPort();
            BeanUtils.copyProperties(item, msiSupportPort);
            msiPathDomainList.add(new MsiPathDomain(msiSupportPort));
        });

        return msiPathDomainList;
    }
}
