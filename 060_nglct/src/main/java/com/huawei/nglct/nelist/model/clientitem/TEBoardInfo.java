/*
 * Describes one board entry: its slot, type and port, with Chinese and English descriptions, VC-4
 * and time-slot lists, and a primitive int list of supported menu ids. Natural ordering is by
 * slot, then type, then port; equWithoutType gives a separate match that leaves out the type.
 */
package com.huawei.nglct.nelist.model.clientitem;

import gnu.trove.list.array.TIntArrayList;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class TEBoardInfo implements Comparable{
    public int slot;
    public int bdtype;
    public int port;
    public String boarddes_zh;
    public String boarddes_en;
    
    public List<Integer> vc4s = new ArrayList<Integer>();

    public List<Integer> timeSlots = new ArrayList<Integer>();
    
    public TIntArrayList supportMenuList = new TIntArrayList();
    
    public String getBoarddes_en() {
        return boarddes_en;
    }

    public void setBoarddes_en(String boarddes_en) {
        this.boarddes_en = boarddes_en;
    }

    public String getBoarddes_zh() {
        return boarddes_zh;
    }

    public void setBoarddes_zh(String boarddes_zh) {
        this.boarddes_zh = boarddes_zh;
    }

    public TIntArrayList getSupportMenuList() {
        return supportMenuList;
    }

    public void setSupportMenuList(TIntArrayList supportMenuList) {
        this.supportMenuList = supportMenuList;
    }

    /**
     * The raw Comparable means a non-TEBoardInfo argument throws ClassCastException. Differences
     * are returned directly, so slot 3 against slot 5 gives -2 before type or port are looked at.
     */
    @Override
    public int compareTo(Object o) {
        TEBoardInfo another = (TEBoardInfo)o;
        if(slot != another.slot){
            return slot - another.slot;
        }
        if(bdtype != another.bdtype){
            return bdtype - another.bdtype;
        }
        return port - another.port;
    }
    
    // Compare slot, port and vc4s, ignoring the board type
    public boolean equWithoutType(TEBoardInfo another){
        // The vc4s lists must match element by element in order, so [1,2] against [2,1] is false.
        // Objects.equals lets null entries match each other, and timeSlots, menus and descriptions
        // play no part.
        if((slot == another.slot) && (port == another.port) && vc4s.size() == another.vc4s.size()){
            for(int i=0; i<vc4s.size(); i++){
                if(!Objects.equals(vc4s.get(i), another.vc4s.get(i))){
                    return false;
                }
            }
            return true;
        }
        
        return false;
    }
}
