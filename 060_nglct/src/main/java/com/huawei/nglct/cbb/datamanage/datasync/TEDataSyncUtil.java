/*
 * Holds data-sync constants and static helpers: packing a domain and port number into one int and
 * back, swapping the contents of two lists, reading a number from a byte buffer by a length code,
 * and a sorted-merge walk over two lists. compareRange steps through two lists ordered by a
 * CompareFunc and reports each pairing to an OpHandleType. It then hands both whole lists to the
 * remain callbacks. The helpers share no state.
 */
package com.huawei.nglct.cbb.datamanage.datasync;

import com.huawei.nglct.util.io.IOStreamConvertor;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 数据同步模块工具类
 *
 */
public class TEDataSyncUtil {
    /**
     * 无效的数据库版本号,此值代表全量同步
     */
    public static final int INVALID_DBCHG_SEQ = 0;
    /**
     * 全量同步
     */
    public static final int FULL_SYNC = 0;
    /**
     * 增量同步
     */
    public static final int INCR_SYNC = 1;
    /**
     * 已同步
     */
    public static final int SYNCHRONIZED = 0;
    /**
     * 已连接但未同步,不能参与操作
     */
    public static final int NOT_SYNCHRONIZED = 0xFE;
    /**
     * 需要进行全量同步
     */
    public static final int NEED_FULL_SYNC = 0xFF;
    
    /*同步类型*/
    /**
     * 同步类型,该整数基础
     */
    public static final int INTVALUE = 0;
    /**
     * 同步类型,该字符基础
     */
    public static final int STRVALUE = 1;
    
    /*常用到的数值*/
    /**
     * 无效的错误ID
     */
    public static final int INVALID_GROUPID = -1;
    /**
     * 无效的ID
     */
    public static final int INVALID_ID = -1;
    /**
     * 无效的偏移量
     */
    public static final int INVALID_OFFSET = 255;
    /**
     * 空对象
     */
    public static final int NULL_OBJECT_ID = 0;
    /**
     * 配置发现时,数据库里没有数据,认为是正常情况
     */
    public static final int NSERR_SM_QUERY_NULL = 37151;
    /**
     * 配置发现点
     */
    public static final int NSCMD_CFG_VERIFY = 26383;
    /**
     * 可能的最大网元版本
     */
    public static final int MAX_NE_VERSION = 0x99999999;
    /**
     * 字符串长度
     */
    public static final int VERSION_STR_LEN = 50;
    /**
     * 网元类型
     */
    public static final int ID_OBJECT_TYPE_NE = 0xF001;
    /**
     * 单板类型
     */
    public static final int ID_OBJECT_TYPE_SLOT = 0xF010;
    /**
     * 端口类型
     */
    public static final int ID_OBJECT_TYPE_PORT = 0xF011;
    /**
     * 保护组类型
     */
    public static final int ID_OBJECT_TYPE_PG = 0xF61A;
    
    /**
     * 中文表示
     */
    public static final int LANG_ZH = 0;
    /**
     * 英文表示
     */
    public static final int LANG_EN = 1;
    
    /**
     * 设置的失败对象的最大个数
     */
    public static final int MAX_FAILED_NUMBER = 100;
    /**
     * 最大连续失败次数，超过后将不再处理
     */
    public static final int MAX_FAILED_TIMES = 3;
    /**
     * 处理登录网元延迟的时间
     */
    public static final int HANDLE_LOGIN_NE_DELAY_TIME = 30;
    
    /**
     * 云E配置以整数表示的点
     */
    public static final int CFG_ITEM_LAST_DBCHG = 0x10014;
    
    /**
     * 不同语言html描述文件相对路径
     */
    public static String QX_DES_PATH_MAIN = "conf" + File.separator + "qxdescrib.xml";
    
    /**
     * Puts the domain in the high 16 bits and the port number in the low 16. Shift binds tighter
     * than &, so the domain is shifted before it is masked. Example: domain 2 and port 5 give
     * 0x00020005. Bits above 16 in either input are dropped.
     */
    public static int getPortId(final int domain, final int portNo) {
        return (domain << 16 & 0xFFFF0000) + (portNo & 0x0000FFFF);
    }

    /**
     * Keeps only the low 16 bits, so 0x00020005 gives port 5.
     */
    public static int getPortNo(final int portID) {        
        return (portID & 0x0000FFFF);
    }

    /**
     * Signed shift followed by a mask, so the result is always 0 to 65535 even when the top bit of
     * portID is set. For example, 0x00020005 gives 2.
     */
    public static int getDomain(final int portID) {
        return (portID >> 16 & 0x0000FFFF);
    }
    
    /**
     * 交换两个序列list中的数据
     * 
     *
     */
    @SuppressWarnings("unchecked")
    public static void swap(final List list1, final List list2) {
        // Both arguments must really be ArrayList instances, or these casts throw
        // ClassCastException.
        ArrayList aList1 = (ArrayList) list1;
        ArrayList aList2 = (ArrayList) list2;
        // The contents pass through a temporary list so each list can be cleared before it
        // receives the other's elements. Passing the same list twice leaves it with its original
        // elements.
        final ArrayList tList = new ArrayList();
        tList.addAll((ArrayList) aList1.clone());
        aList1.clear();
        aList1.addAll((ArrayList) aList2.clone());
        aList2.clear();
        aList2.addAll((ArrayList) tList.clone());
        tList.clear();
    }

    /**
     * 从字节缓冲区读出整数
     * 
     *
     */
    public static int[] getIntValueFromBuf(final byte[] buf, final int length) {
        // value[0] is a status, 0 on success and -1 for an unsupported length. value[1] holds the
        // number read from offset 0 of buf.
        int[] value = new int[2];
        // The length is doubled before matching, so length 1 reads a short, 2 an int and 4 a long.
        // Any other length, including 0, falls to default.
        switch (length * 2) {
            case 2:
                value[0] = 0;
                value[1] = IOStreamConvertor.readPositiveShort(buf, 0);
                break;
            case 4:
                value[0] = 0;
                value[1] = IOStreamConvertor.readPositiveInt(buf, 0);
                break;
            case 8:
                value[0] = 0;
                value[1] = IOStreamConvertor.readPositiveLong(buf, 0);
                break;
            default:
                // On error, value[1] keeps its default of 0.
                value[0] = -1; // error
                return value;
        }
        return value;
    }
    /**
     * 按comp给出的大小关系逐个比较两个序列中的元素，并按比较结果回调opHandle；
     * 最后将两个序列分别交给opHandle处理剩余部分。
     *
     * @param list1 左区间序列
     * @param list2 右区间序列
     * @param comp  比较两个元素的大小
     * @param opHandle 比较结果的回调处理
     */
    public static void compareRange(final List list1, final List list2, final CompareFunc comp,
            final OpHandleType opHandle) {
        // Both lists must already be in ascending order under comp for equal elements to be
        // paired. Each step advances only the side that held the smaller element, or both sides on
        // a tie.
        Iterator iter1 = list1.iterator();
        Iterator iter2 = list2.iterator();
        // The first elements are fetched inside the loop so that an empty list skips fetching
        // entirely and goes straight to the remain callbacks.
        boolean first = true;// 标识第一次迭代
        Object event1 = null;
        Object event2 = null;
        // The walk ends as soon as either iterator has no more elements, whether that is seen here
        // or in one of the inner breaks.
        while (iter1.hasNext() && iter2.hasNext()) {
            if (first) {
                event1 = iter1.next();
                event2 = iter2.next();
                first = false;
            }
            // Less-than is tested both ways. comp(e1, e2) true means the left is smaller, comp(e2,
            // e1) true means the right is smaller, and neither means equal. Example with integers
            // 2 and 5: the first test is true, handleLess(2, 5) runs and only the left side
            // advances.
            if (comp.operator(event1, event2)) {
                opHandle.handleLess(event1, event2);
                if (!iter1.hasNext()) {
                    break;
                }
                event1 = iter1.next();
            } else if (comp.operator(event2, event1)) {
                opHandle.handleGreater(event1, event2);
                if (!iter2.hasNext()) {
                    break;
                }
                event2 = iter2.next();
            } else {
                opHandle.handleEqual(event1, event2);
                if (!iter1.hasNext() || !iter2.hasNext()) {
                    break;
                }
                event1 = iter1.next();
                event2 = iter2.next();
            }
        }
        // The remain callbacks receive the full lists, not just the unvisited tails, so handlers
        // have to track which elements were already paired.
        opHandle.handleRange1Remain(list1);
        opHandle.handleRange2Remain(list2);
    }
}
