/*
 * Comparator for TEPathObj that orders by NePathID, then TtpId, then Fbtype, all in one direction
 * chosen at construction, descending by default. Null objects sort after all non-null ones in both
 * directions.
 */
package com.huawei.trans.ptn.vmtperformance.impl.common;

import com.huawei.trans.ptn.vmtperformance.impl.TEPathObj;

import java.util.Comparator;

/**
 * 对PathObj对象进行排序的比较器类
 * <li>支持按PathID的升序和降序进行排序，先升序/降序排序，在TtpId的升序/降序
 * <li>再在FabricType的升序/降序
 */
public class PathSorter implements Comparator<TEPathObj>
{
    /*
     * 当前是否是升序排序
     */
    private boolean ascending = false;

    @Override
    public int compare(TEPathObj pathObjA, TEPathObj pathObjB)
    {
        if (null == pathObjA && null == pathObjB)
        {
            return 0;
        }

        if (null == pathObjA)
        {
            return 1;
        }

        if (null == pathObjB)
        {
            return -1;
        }

        if (this.ascending)
        {
            // The IDs are boxed, so equals compares values where == would compare references.
            if (!pathObjA.getNePathID().equals(pathObjB.getNePathID()))
            {
                // The difference of the values gives the sign: path 3 against 5 gives -2, so A
                // comes first.
                return pathObjA.getNePathID() - pathObjB.getNePathID();
            }
            if (!pathObjA.getTtpId().equals(pathObjB.getTtpId()))
            {
                return pathObjA.getTtpId() - pathObjB.getTtpId();
            }
            return pathObjA.getFbtype() - pathObjB.getFbtype();
        }
        else
        {
            if (!pathObjA.getNePathID().equals(pathObjB.getNePathID()))
            {
                // The operands are swapped for descending order: path 3 against 5 gives 2, so A
                // sorts after B.
                return pathObjB.getNePathID() - pathObjA.getNePathID();
            }
            if (!pathObjA.getTtpId().equals(pathObjB.getTtpId()))
            {
                return pathObjB.getTtpId() - pathObjA.getTtpId();
            }
            return pathObjB.getFbtype() - pathObjA.getFbtype();
        }
    }

    /**
     * 默认降序排序
     */
    public PathSorter()
    {}

    /**
     * @param ascending</br> true 升序排序</br> false 降序排序
     */
    public PathSorter(boolean ascending)
    {
        this.ascending = ascending;
    }
}
