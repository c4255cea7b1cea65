/*
 * Lists the Ethernet ports of one board that can be used for an ERPS ring. performBussinessProcess
 * replaces the base flow entirely: it queries port types for the requested slot, gets the usable
 * port ids, sorts them and emits one row per port with portid, slotid and portname. Two port ids
 * are skipped on certain NE, shelf and board types. It fills the neid, subfunc, inputData,
 * outputData and aidAndTypeList fields held by the base class. An error message is set when the
 * port query returns null, the slot has no board, or no port is usable.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.erps;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.tl1.nemanager.TETL1NE;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

/**
 * ERPS获取端口列表的业务处理类Bean
 * 
 */
public class TEERPSGetPortListBean extends TETL1NEExplorerBean {
    
    /** 可用端口不足 */
    private static final int VB_AVAILPORT_NOT_ENOUGH = 140107;
    
    /** LSG命令端口ID的掩码值 */
    private static final int VCTRUNKFLG = 0x8000;
    
    /** 端口3 */
    private static final int AP3_PORT = 32771;
    
    /** 端口4 */
    private static final int AP4_PORT = 32772;
    
    /** 网元类型OSN8800A */
    private static final int OSN8800A = 0x49;
    
    /** 网元类型OSN8800AII  */
    private static final int OSN8800AII = 0x4B;
    
    /**
     * 重载业务处理
     * 
     * @param neid 网元ID
     * @param subFunc 子任务
     * @param inputData 输入数据
     * @param memeryData 内存中的数据
     * @param user 当前用户
     * @param ipAddress 客户端IP
     * @return 返回结果
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        
        // 输入数据初始化
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;
        
        // 获取网元对象
        TETL1NE ne = (TETL1NE)TENEListUtils.getNEObj(neid);
        
        // 构造输出结果
        outputData = new Datainterface();
        
        // 获取构造输出结果BussinessParams
        BussinessParams bussinessParams = new BussinessParams();
        
        // 获取构造输出结果RowParams
        RowParams rowParams = null;
        
        // Only the first input row is read. Its slotid is put into a one-element set because
        // queryPortType takes a set of slots.
        int slotid =
            Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("slotid")
                .getValue());
        HashSet set = new HashSet();
        set.add(slotid);
        aidAndTypeList = TETL1CommonUtil.queryPortType(neid, set);
        // A null port-type result ends the request with that error message and no rows.
        if (aidAndTypeList == null) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
            return outputData;
        }
        String portid = null;
        int portNo = -1;
        String portname = null;
        TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();
        TEBoard board = configurDataMgr.getBoard(neid, slotid);
        String shelfType =
            TEBoardUtil.getTl1SubrackType(neid, ne.getNEType(), slotid);
        // An empty slot is reported with the same not-enough-ports error as an empty port list.
        if (null == board) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(VB_AVAILPORT_NOT_ENOUGH));
            return outputData;
        }
        int boardType = board.getBoardType();
        
        ArrayList<String> ethportList = TETL1CommonUtil.getUsableEthPortList(neid, slotid, aidAndTypeList);
        // When no port is usable, only the error is set; bussinessParams is never attached, so the
        // output carries no rows.
        if(0 == ethportList.size()) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(VB_AVAILPORT_NOT_ENOUGH));
        } else {
            // The sort is on the String ids, so the order is lexical: "10" comes before "9", and
            // "32771" before "5".
            Collections.sort(ethportList);
            for (int i = 0,listlen = ethportList.size() ; i < listlen ; i = i + 1) {
                portid = String.valueOf(ethportList.get(i));
                
                /*
                 * OSN8800A、OSN8800AII网元的T32、T64子架上，以下单板的端口32771、32772
                 * 不支持做ERPS环，需要过滤掉。
                 */
                if (!((ne.getNEType() == OSN8800A || ne.getNEType() == OSN8800AII)
                    && (shelfType.equalsIgnoreCase("SHELF8800T32") || shelfType
                    .equalsIgnoreCase("SHELF8800T64")) && ((boardType == 0x83E) || (boardType == 0x83D))
                    && (Integer.parseInt(portid) == AP3_PORT || Integer.parseInt(portid) == AP4_PORT))) {
                    // A port is dropped only when all four conditions hold: the NE type is one of
                    // the two constants, the shelf type is one of the two named shelves, the board
                    // type is 0x83E or 0x83D, and the id is 32771 or 32772.
                    rowParams = new RowParams();
                    rowParams.addParam("portid", portid);
                    rowParams.addParam("slotid", String.valueOf(slotid));
                    // Ids above 0x8000 are named VCTRUNK with the base removed, so 32771 gives
                    // VCTRUNK3; others are named PORT plus the id, so 5 gives PORT5.
                    if(Integer.parseInt(portid) - VCTRUNKFLG > 0) {
                        portname = getVCTrunkName(Integer.parseInt(portid) - VCTRUNKFLG);
                    } else {
                        portNo = Integer.parseInt(portid);
                        portname = getMACName(portNo);
                    }
                    rowParams.addParam("portname", portname);
                    bussinessParams.addRowParams(rowParams);
                }
            }
            outputData.setBussinessParams(bussinessParams);
            // On success the rows are attached and the message for code 0 is set.
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        }
        // Every path returns outputData, which is also kept in the base class field.
        return outputData;
    }
    
    /**
     * 获取VCTRUNK的名称
     * 
     * @param vcTrunkID ID
     * @return 返回VCTRUNK名称
     */
    private String getVCTrunkName(int vcTrunkID) {
        StringBuffer vcTurnkStr = new StringBuffer("VCTRUNK");
        vcTurnkStr.append(vcTrunkID);
        return vcTurnkStr.toString();
    }
    
    /**
     * 获取物理端口的名称
     * 
     * @param portID ID
     * @return 返回物理端口的名称
     */
    private String getMACName(int portID) {
        StringBuffer portStr = new StringBuffer("PORT");
        portStr.append(portID);
        return portStr.toString();
    }
}
