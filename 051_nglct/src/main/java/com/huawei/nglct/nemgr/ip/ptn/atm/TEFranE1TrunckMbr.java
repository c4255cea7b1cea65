/*
 * Handles Fractional E1 trunk members. Path ids below 4096 are stored with 6144 added, and ids
 * above 4096 have 6144 subtracted when they are printed. The constructor that takes paths, and
 * addPathList, both call rebuidPathList after the parent has filled boundPaths, so new raw ids get
 * shifted on the way in. buildBoundPathList and buildBoundPathString undo the shift only for
 * output, while getQxTrunckPathList hands over shifted ids.
 */
package com.huawei.nglct.nemgr.ip.ptn.atm;

import java.util.ArrayList;
import java.util.Collections;

/**
 * <p>
 * Fraction E1(板卡PORT类型为ATME1)的trunck处理
 * 小于4096的端口全部转换为6144+boardPort
 * </p>
 * File:TEFranE1TrunckMbr.java
 * 
 */
public class TEFranE1TrunckMbr extends TEE1TrunckMbr {

    /**
     * 构造函数，传入参数neid,slotid,trunckid,level，direction
     * 
     * @param neid
     *            网元ID
     * @param slotid
     *            板卡槽位ID
     * @param trunckid
     *            tunckid
     * @param level
     *            级别
     * @param direction
     *            方向 
     */
    public TEFranE1TrunckMbr(int neid,int slotid, int trunckid,
            String level, String direction) {
        super(neid,slotid, trunckid, level, direction);
    }

    /**
     * 构造函数，传入参数neid,slotid,trunckid,level,direction,boudslotid,boundPaths 
     * 
     * @param neid
     *            网元ID
     * @param slotid
     *            板卡槽位ID
     * @param trunckid
     *            tunck的编号
     * 
     * @param level
     *            级别
     * @param direction
     *            方向            
     * @param boundSlotID
     *            绑定的槽位
     * @param boundPaths
     *            绑定的端口列表
     */
    public TEFranE1TrunckMbr(int neid,int slotid, int trunckid, String level, String direction,
                            int boundSlotID, ArrayList<Integer> boundPaths) {
        super(neid,slotid, trunckid, level, direction, boundSlotID, boundPaths);
        // The shift runs after super has stored the list, e.g. [1,2] becomes [6145,6146].
        rebuidPathList();    
    }
    
    /**
     * 添加一些子绑定端口到trunck,boundPaths保存下来之后小于4096的全部+6144 
     * 
     * @param pathListStr 端口列表字符串 
     *          格式如下desBoardDes(1,2,3,4,5,6,7,8,10,11,12,34,33,31,31,31-33,13,10)  
     */
    public void addPathList(String pathListStr){
        super.addPathList(pathListStr);
        // The parent appends raw parsed ids; rebuidPathList then shifts only entries below 4096,
        // so entries already shifted stay as they are.
        rebuidPathList();
    }
    
    /**
     * 构建端口列表字符串，大于4096的端口还原为实际端口(减去6144)
     * 
     */
    protected String buildBoundPathList(){
        StringBuffer pathList = new StringBuffer("");
        for(int i = 0 ; i < boundPaths.size(); i++){
            int pathId = boundPaths.get(i);
            // The reverse shift applies only to values strictly above 4096, e.g. 6145 prints as 1,
            // while a stored 4096 prints unchanged.
            if (pathId > 4096) {
                pathId = pathId - 6144;
            } 
            
            pathList = pathList.append(pathId);
            // Commas go between items with none after the last; unlike buildBoundPathString, runs
            // are not merged into ranges.
            if(i != boundPaths.size()-1){
                pathList = pathList.append(",");
            }
        }
        return pathList.toString();
    }
    
    /**
     * 构建绑定属性,显示的时候用实际的端口值，实际<4096，内部为实际值+6144
     * 
     */
    public String buildBoundPathString(){
        // The stored shifted values are sorted first, then 6144 is subtracted into a separate
        // list, e.g. [6147,6145,6146] prints as "1-3".
        Collections.sort(boundPaths);
        String boundBoardDes = TEImamgrUtils.buildBoardDes(neid,boundSlotID);
        int size = boundPaths.size();
    
        ArrayList<Integer> boundidList = new ArrayList<Integer>(size);
        for(int i = 0 ; i <size; i++) {
            int boundpath = boundPaths.get(i);
            if(boundPaths.get(i) > 4096) {
                boundpath = boundPaths.get(i) - 6144;
            }
            boundidList.add(boundpath);
        }
        boundBoardDes += "-(" + TEImamgrUtils.buildIntStrFromList(boundidList) + ")";
        return boundBoardDes;
    }
    
    /**
     * 获取trunck的端ID 
     * 
     *  @return
     *        trunck的端口
     *        
     */
    public int getTrunckid(){
        // Returns the inherited trunckid field directly.
        return trunckid;
    }
    
    /**
     * 调整绑定数据列表，小于4096的端口加上6144 
     *          
     */
    private void rebuidPathList(){
        for(int i = 0; i < boundPaths.size();i++){
            // Strictly below 4096, so a stored 4096 is left as is.
            if(boundPaths.get(i) < 4096) {
                int value = boundPaths.get(i)+ 6144;
                boundPaths.set(i, value);
            }
        }    
    }
    
    /**
     * 获取QX的绑定列表
     * 
     *  @return
     *       返回绑定之后的绑定端口列表
     *       
     */
    public ArrayList<TEQxTrunckMbr> getQxTrunckPathList(){
        ArrayList<Integer> boundidList = new ArrayList<Integer>();
        for(int i = 0 ; i <boundPaths.size(); i++) {
            // The shift is applied to a new list, so boundPaths itself is not changed, and ids
            // already at or above 4096 are passed through unchanged.
            if(boundPaths.get(i) < 4096) {
                boundidList.add(boundPaths.get(i)+6144);
            } else {
                boundidList.add(boundPaths.get(i));
            }
        }
        
        ArrayList<TEQxTrunckMbr> qxTrunckList = new ArrayList<TEQxTrunckMbr>();
        TEQxTrunckMbr qxTrunck= new TEQxTrunckMbr(slotid,getTrunckid(),parserDirection()
                ,boundSlotID,65535,65535,boundidList);
        qxTrunckList.add(qxTrunck);
        return qxTrunckList;
    }
    
}
