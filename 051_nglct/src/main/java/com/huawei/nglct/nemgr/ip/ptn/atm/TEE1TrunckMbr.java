/*
 * Represents one E1 trunk member: the slot it is bound to (boundSlotID) and a list of bound path
 * ids (boundPaths), both inherited from TETrunckMbr along with neid and slotid. addPathList parses
 * "(…)" text into more ids, and buildBoundPathString sorts that same list in place before printing
 * it as "slot-boardName-(ranges)". The two diff methods compare boundPaths with another member's
 * list and wrap each differing id in its own TEQxTrunckMbr. getQxTrunckPathList instead wraps the
 * whole list in a single TEQxTrunckMbr.
 */
package com.huawei.nglct.nemgr.ip.ptn.atm;

import java.util.ArrayList;
import java.util.Collections;

/**
 * <p>
 * E1,VC12，FRACTION E1带子链路板卡的处理 
 * desc-boardslot(index,...,indx)
 * </p>
 * File:TEE1TrunckMbr.java
 * 
 */
public class TEE1TrunckMbr extends TETrunckMbr {

    /**
     * 构造函数，传入参数neid,slotid,trunckid,level,direction,boundSlotID,boundPaths
     * 
     * @param neid
     *            网元ID
     * @param slotid
     *            板卡slot
     * @param trunckid
     *            绑定的trunckid
     * @param level
     *            等级属性
     * @param direction
     *            方向属性
     * @param boundSlotID
     *            绑定的SLOTID
     * @param boundPaths
     *            绑定端口列表
     */
    public TEE1TrunckMbr(int neid,int slotid, int trunckid,String level,String direction,int boundSlotID,ArrayList<Integer>  boundPaths) {
        super(neid,slotid, trunckid,level,direction,boundSlotID,boundPaths);
    }
    
    /**
     * 构造函数，传入参数neid,slotid,trunckid,level,direction
     * 
     * @param neid
     *            网元ID
     * @param slotid
     *            板卡slot
     * @param trunckid
     *            绑定的trunckid
     * @param level
     *            等级属性
     * @param direction
     *            方向属性
     */
    public TEE1TrunckMbr(int neid,int slotid, int trunckid,String level,String direction) {
        super(neid,slotid, trunckid,level,direction);
    }

    /**
     * 构建绑定属性
     * 
     */
    public String buildBoundPathString(){
        // The sort is done in place on the member's own list, so its order stays changed
        // afterwards; buildIntStrFromList only merges neighbours that differ by one, e.g. unsorted
        // [3,1,2] gives "3,1-2" while sorted [1,2,3] gives "1-3".
        Collections.sort(boundPaths);
        // buildBoardDes returns null when no board exists at boundSlotID, and Java string
        // concatenation then puts the text "null" in front of "-(…)".
        String boundBoardDes = TEImamgrUtils.buildBoardDes(neid,boundSlotID);
        boundBoardDes += "-(" + TEImamgrUtils.buildIntStrFromList(boundPaths) + ")";
        return boundBoardDes;
    }
    
    /**
     * 判断指定的目的端口是否配置在该trunck中
     * 
     * @param desBoardSlotID
     *            目的槽位
     * @param desPortID
     *            目的端口
     * @param upChainID
     *            未使用
     * @return
     *        true：已配置    false：未配置
     */
    public boolean isEqualPort(int desBoardSlotID,int desPortID, int upChainID){
        // upChainID plays no part; a match needs both the same slot and the port id in boundPaths,
        // and contains compares the autoboxed desPortID by Integer value.
        if (this.boundSlotID == desBoardSlotID && boundPaths.contains(desPortID)) return true;
        return false;
    }
    
    /**
     * 添加一些子绑定端口到trunck
     * 
     * @param pathListStr 端口列表字符串 
     *          格式如下desBoardDes(1,2,3,4,5,6,7,8,10,11,12,34,33,31,31,31-33,13,10)  
     */
    public void addPathList(String pathListStr){
        if(pathListStr != null){
            int startPos = pathListStr.indexOf('(');
            int endPos = pathListStr.indexOf(')');
            // Leaves the list unchanged when either parenthesis is missing or '(' is the last
            // character.
            if(startPos == pathListStr.length()-1 || startPos == -1 || endPos == -1){
                return ;
            }
            
            // Only the text between the first '(' and the first ')' is parsed, e.g.
            // "3-ATME1(1,2,5-7)" adds [1,2,5,6,7]; the ids are appended, so ids already present
            // are kept and duplicates are not removed.
            ArrayList<Integer> pathList = TEImamgrUtils.parserIntegerList(pathListStr.substring(startPos+1, endPos));
            boundPaths.addAll(pathList);
        }
    }
    
    /**
     * 获取失去的绑定端口，即被删除的绑定端口
     * 
     * @param desTrunck 目的trunck
     *                  
     * @return
     *       失去的绑定端口列表，每个端口一个QX trunck，没有则为空列表
     */
    public ArrayList<TEQxTrunckMbr> getLoseBoundPathList(TETrunckMbr desTrunck){
        // getDiference(first, second) keeps the ids of first that are missing from second, so this
        // yields ids that desTrunck has and this member lacks, e.g. desTrunck [1,2,3] and this
        // [2,3] give [1].
        ArrayList<Integer> loseboundids = TEImamgrUtils.getDiference(desTrunck.boundPaths, boundPaths);
        
        int size = loseboundids.size();
        ArrayList<TEQxTrunckMbr> qxTrunckList = new ArrayList<TEQxTrunckMbr>(size);
        for(int i = 0; i < size ; i++) {
            ArrayList<Integer> linktable = new ArrayList<Integer>();
            linktable.add(loseboundids.get(i));
            // Each id gets its own single-element link table; every TEQxTrunckMbr built in this
            // file passes the same two 65535 arguments.
            TEQxTrunckMbr qxTrunck= new TEQxTrunckMbr(slotid, getTrunckid(), parserDirection(),
                    boundSlotID, 65535, 65535, linktable);
            qxTrunckList.add(qxTrunck);
        }
        
        return qxTrunckList;
    }
    
    /**
     * 获取增加的绑定端口，即新增加的绑定端口
     * 
     * @param desTrunck desTrunck 目的trunck
     *                                  
     * @return
     *          增加的绑定端口列表，每个端口一个QX trunck，没有则为空列表
     */
    public ArrayList<TEQxTrunckMbr> getMoreBoundPathList(TETrunckMbr desTrunck){
        // The reverse of the lost-path case: ids this member has and desTrunck lacks, e.g. this
        // [1,4] and desTrunck [1] give [4].
        ArrayList<Integer> moreBoundids = TEImamgrUtils.getDiference(boundPaths,desTrunck.boundPaths);
        
        int size = moreBoundids.size();
        ArrayList<TEQxTrunckMbr> qxTrunckList = new ArrayList<TEQxTrunckMbr>(size);
        for(int i = 0; i< size ; i++) {
            ArrayList<Integer> linktable = new ArrayList<Integer>();
            linktable.add(moreBoundids.get(i));
            TEQxTrunckMbr qxTrunck= new TEQxTrunckMbr(slotid,getTrunckid(),parserDirection()
                                              ,boundSlotID, 65535, 65535,linktable);
            qxTrunckList.add(qxTrunck);
        }
       
        return qxTrunckList;
    }

    /**
     * 获取QX的绑定列表
     * 
     *  @return
     *       返回绑定之后的绑定端口列表
     *       
     */
    public ArrayList<TEQxTrunckMbr> getQxTrunckPathList(){
        ArrayList<TEQxTrunckMbr> qxTrunckList = new ArrayList<TEQxTrunckMbr>();
        // One TEQxTrunckMbr carries the whole boundPaths list, handed over as the same list object
        // rather than a copy.
        TEQxTrunckMbr qxTrunck= new TEQxTrunckMbr(slotid,getTrunckid(),parserDirection()
                ,boundSlotID, 65535, 65535,boundPaths);
        qxTrunckList.add(qxTrunck);
        return qxTrunckList;
    }

}
