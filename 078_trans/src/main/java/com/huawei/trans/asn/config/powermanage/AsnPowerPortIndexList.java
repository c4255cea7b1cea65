/*
 * Typed list of port identifiers whose getObjList returns the elements with any List-valued
 * entries expanded one level, for callers using the AsnMultiNEUtil interface.
 */
package com.huawei.trans.asn.config.powermanage;

import com.huawei.trans.asn.common.AsnMultiNEUtil;
import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

import java.util.List;
import java.util.Vector;

/**
 * 端口标识数组
 */
@NiClass
public class AsnPowerPortIndexList extends BaseFStructList<AsnPowerPortIndex> implements AsnMultiNEUtil {

    private static final long serialVersionUID = 5412637377475837964L;

    /**
     * Default constructor
     */
    public AsnPowerPortIndexList() {
    }

    /**
     * Copy constructor.
     *
     * @param arg
     *            AsnPowerPortIndexList
     */
    public AsnPowerPortIndexList(AsnPowerPortIndexList arg) {
        copy(arg);
    }

    @Override
    public Vector<Object> getObjList() {
        return getPowerPortIndexList();
    }

    /**
     * 获取整理过后的数组，嵌套的列表会被展开
     *
     * @return 展开后的元素数组
     */
    @SuppressWarnings("unchecked")
    private Vector<Object> getPowerPortIndexList() {
        // Builds a fresh Vector, so the expansion leaves this list itself unchanged.
        Vector<Object> portIndexList = new Vector<Object>();

        int size = size();
        for (int i = 0; i < size; i++) {
            Object obj = get(i);
            // An element that is itself a List contributes its members rather than itself; only
            // one level is expanded, so a list inside that list is added as a single element.
            if (obj instanceof List) {
                // An empty nested list contributes no entries and is not added itself.
                if (((List<Object>) obj).size() > 0) {
                    portIndexList.addAll((List<Object>) obj);
                }
            } else {
                portIndexList.add(obj);
            }
        }

        return portIndexList;
    }

}
