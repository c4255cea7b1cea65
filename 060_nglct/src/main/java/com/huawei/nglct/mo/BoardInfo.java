/*
 * Describes one board position by slot, board type and port, with lists of VC4 numbers and time
 * slots, and supplies an ordering and an equality check that ignores board type.
 */
package com.huawei.nglct.mo;

import gnu.trove.TIntArrayList;

public class BoardInfo implements Comparable <BoardInfo> {
    public int slot;                 //槽位号
    public int bdtype;               //板卡格式
    public int port;
    public TIntArrayList vc4vec = new TIntArrayList();
    public TIntArrayList timeSlots = new TIntArrayList();
    /**
     * 排序优先级为 槽位号 > 板卡格式 -> 端口号
     */
    @Override
    public int compareTo(BoardInfo rhs) {
        if (this.slot != rhs.slot) {
            // Differences are taken as rhs minus this, so the order is descending: slot 3 against
            // slot 5 gives 2, which places slot 3 after slot 5.
            return rhs.slot - this.slot;
        }
        if (this.bdtype != rhs.bdtype) {
            return rhs.bdtype - this.bdtype;
        }
        return rhs.port - this.port;
    }
    public boolean equWithoutType(BoardInfo rhs) {
        // Matches slot, port and the VC4 list element by element in order; board type and time
        // slots are not compared.
        if(this.slot == rhs.slot && this.port == rhs.port && this.vc4vec.size() == rhs.vc4vec.size()) {
            int m = this.vc4vec.size();
            for(int i=0;i<m;i++) {
                if(this.vc4vec.get(i) != rhs.vc4vec.get(i)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }
}
