/*
 * Builds lists of TEOTNSingleXC records for a board's static connections, driven either by a board
 * mode or by one port's mode. getStaticXcByBDType and getStaticXcByBDTypeAndPT choose a level and
 * path for each port. The default comes from the board's interface level in
 * TEConfigurationDataMgr, and a rate from getPortRate can override it. The chosen values go to
 * small builders that fill in neID, subrack, slot, offset port ids, path, level and mode 1. The
 * class is a lazily created singleton whose shared state is a per-board-type cache recording
 * whether rate attributes are supported.
 */
package com.huawei.nglct.nemgr.otn.handler.exc;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.otn.core.fservice.TEOTNPathIF;
import com.huawei.nglct.nemgr.otn.core.fservice.TEOTNSingleXC;
import com.huawei.trans.basemoadapter.impl.cache.TEPortCacheMgr;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransPort;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TEStaticXcHolder{
    /**
     * Port-mode codes are matched against ptMode in getStaticXcByBDTypeAndPT, and the board-mode
     * codes below are matched against bdmode in getStaticXcByBDType; the BIDIRECTTIONAL variants
     * select the paired-port builders.
     */
    private static final int PORTMODE_OPTICALRELAYMODE = 0xE002;
    
    private static final int PORTMODE_ELECTRICALMODE = 0xE003;

    private static final int BDMODE_OPTICALRELAYMODE = 0xAA;

    private static final int BDMODE_ELECTRICALMODE = 0xA9;
    
    /**
     * Level codes are written into both xcLevel and ifLevel of each record, and each is paired
     * with a fixed path number in the switch and rate branches, e.g. ODU4 with 2177.
     */
    private static final int ODU1 = 0x3029;
    
    private static final int ODU2 = 0x3027;
    
    private static final int ODU3 = 0x3026;
    
    private static final int ODU4 = 0x3025;
    
    private static final int Client = 0x3036;
    
    /**
     * Interface-level codes returned by getBoardPortSpeed; only these four choose a board default
     * level, and any other value leaves level 0, so a port then gets a record only if its rate
     * maps.
     */
    private static final int IL_WDM_OTU2 = 0x3017;
    
    private static final int IL_WDM_OTU3 = 0x3016;
    
    private static final int IL_WDM_OTU4 = 0x3015;
    
    private static final int IL_WDM_OTUCn = 0x3014;
    
    private static final int ODUCn = 0x3024;
    
    private static final int OCH = 0x3004;

    private static final int BDMODE_ELECTRICALMODE_BIDIRECTTIONAL = 0xB5;

    private static final int BDMODE_OPTICALRELAYMODE_BIDIRECTTIONAL = 0xB6;

    private static final int PORTMODE_OPTICALRELAYMODE_BIDIRECTTIONAL = 0xE013;
    
    private static final int PORTMODE_ELECTRICALMODE_BIDIRECTTIONAL = 0xE012;
    
    /**光口端口号的偏移量*/
    private static final int DEFAULT_ADD_PORTID = 196608;
    
    /**
     * Keyed by board type, it records whether the type supports the flex-rate or absolute-rate
     * port attribute, so getStaticXcByBDType asks TESpecialAttrMgr once per type.
     */
    private Map<Integer, Boolean> isSupportAbsoluteOrFlexRateCache;
    
    private Map<String, List<TEOTNSingleXC>> staticXcMap = new HashMap<String, List<TEOTNSingleXC>>();

    private static TEStaticXcHolder uniqueInstance = null;
    private TEStaticXcHolder(){
        isSupportAbsoluteOrFlexRateCache = new HashMap<Integer, Boolean>();
    }

    /**
     * Creates the single instance on the first call; synchronized so that concurrent first calls
     * cannot build two instances.
     */
    public static synchronized TEStaticXcHolder getInstance(){
        if (null == uniqueInstance){
            uniqueInstance = new TEStaticXcHolder();
        }
        return uniqueInstance;
    }
    
    /**
     * Description: 根据付波板获取静态相关XC
     * @param board 单板对象
     * @param bdmode 单板模式
     * @return
     */
    public List<TEOTNSingleXC> getStaticXcByBDType(TETransBoard board,int bdmode){
        // A null lookup means the type has not been checked yet; the computed result, true or
        // false, is then stored, so later calls skip both attribute queries.
        Boolean isSupportRate = isSupportAbsoluteOrFlexRateCache.get(board.getType());
        if (isSupportRate == null) {
            isSupportRate = TESpecialAttrMgr.getInstance().isCPSupportByType(board.getType(), "TE_FUNC_CFG_WDM_UNIT",
                    "PORT_ATTR_SURPPORT_FLEXRATE")
                    || TESpecialAttrMgr.getInstance().isCPSupportByType(board.getType(), "TE_FUNC_CFG_WDM_UNIT",
                            "PORT_ATTR_SURPPORT_ABSOLUTE_RATE");
            isSupportAbsoluteOrFlexRateCache.put(board.getType(), isSupportRate);
        }
        // The value stays -1 when rates are unsupported, which never equals 4, so the electrical
        // modes then take the per-port branch.
        int rate = -1;
        if (isSupportRate) {
            /* 根据单板号获取板光口速率 */
            rate = getPortRate(board, 1);    
        }
        List<TEOTNSingleXC> xcList = new ArrayList<TEOTNSingleXC>(); 
        // The mode checks are independent, but bdmode can equal only one code, so at most one
        // branch adds records.
        if(bdmode == BDMODE_OPTICALRELAYMODE){//导静态1-》0
            //Och路径
           xcList.addAll(getFullPortsXC(board, 1, OCH));

        }
        // Bidirectional optical relay pairs ports 1 and 2 with each other on path 1 at OCH level.
        if(bdmode == BDMODE_OPTICALRELAYMODE_BIDIRECTTIONAL){//导静态1-》0
            //Och路径
           xcList.addAll(getReverFullPortsXC(board, 1, OCH));

        }
        if(bdmode == BDMODE_ELECTRICALMODE || bdmode == BDMODE_ELECTRICALMODE_BIDIRECTTIONAL){//导静态0-》1
            // Port 1's rate decides for the whole board: when it maps to 4 (for example
            // cPortFlexrate 4, 5 or 7), a single ODUCn record on port 1 with path 2433 is the
            // entire result, and no other port is visited.
            if(rate == 4){
                xcList.add(getOnePortsXC(board, 1, 2433, ODUCn));
            }else{
               // The board's interface level gives a default level and path. Each port's own rate
               // can override it. A port whose rate maps to nothing keeps the board default,
               // because level and path are reset inside the loop.
               int interfacelevel = TEConfigurationDataMgr.getInstance().getBoardPortSpeed(board.getDevID(), board.getType());
               int level = 0;
               int path = 0;
               switch(interfacelevel){
                   case IL_WDM_OTUCn:
                       level = ODUCn; 
                       path = 2433;
                       break;
                   case IL_WDM_OTU4:
                       level = ODU4; 
                       path = 2177;
                       break;
                   case IL_WDM_OTU3:
                       level = ODU3; 
                       path = 1921;
                       break;
                   case IL_WDM_OTU2:
                       level = ODU2; 
                       path = 1665;
                       break;
                   default:
                       break;
               }
               final int defaultLevel = level;
               final int defaultPath = path;
               //下发所有光口
               Result<List<TETransPort>> ret =
                   TEPortCacheMgr.getInstance().getPortBySlot(board.getNeid(), board.getSubrackid(), 255,
                           board.getSlotid());
               // Ports come from the port cache for the board's slot with subslot 255; a failed or
               // null result leaves this branch with no records.
               if(ret.isSucess() && ret.getResultObj() != null){
                   for(TETransPort tp : ret.getResultObj()){
                       if(!TEOTNPathIF.isOtnPort(tp)){
                           continue;
                       }
                       // Rate codes map as follows: 1 to ODU4/2177, 2 to ODUCn/2433, 32 to
                       // ODU2/1665, 33 to ODU1/1409. Any other rate, including 4 and 6, keeps the
                       // board default level and path.
                       level = defaultLevel;
                       path = defaultPath;
                       // The variable rate is reused here, overwriting the port 1 value read
                       // before the loop.
                       rate = getPortRate(board, tp.getPortid());
                       if(rate == 1){
                           level = ODU4; 
                           path = 2177;
                       }else if(rate == 2){
                           level = ODUCn; 
                           path = 2433;
                       }else if(rate == 32){
                           level = ODU2; 
                           path = 1665;
                       }else if(rate == 33){
                           level = ODU1; 
                           path = 1409;
                       }
                       // Level 0 remains only when neither the board interface level nor the port
                       // rate gave a mapping, and such ports get no record.
                       if (level != 0) {
                           // In bidirectional mode each port yields a record toward its odd/even
                           // neighbour; e.g. port 1 with path 2177 gives source 196609 and sink
                           // 196610.
                           if (bdmode == BDMODE_ELECTRICALMODE_BIDIRECTTIONAL) {
                               xcList.add(getReverPortsXC(board, tp.getPortid(), path,
                                       level));
                           }else{
                               xcList.add(getOnePortsXC(board, tp.getPortid(), path, level));
                           }
                       }
                   } 
               }
            }
        }
        return xcList;
    }
    
    /**
     * Description: 根据单板型号和端口模式导出相关XC
     * @param board 单板对象
     * @param portID 端口号
     * @param ptMode 端口模式
     * @return
     */
    public List<TEOTNSingleXC> getStaticXcByBDTypeAndPT(TETransBoard board,int portID,int ptMode){
        // Works on a single port and returns at most one record, since ptMode can match only one
        // of the codes below.
        List<TEOTNSingleXC> xcList = new ArrayList<TEOTNSingleXC>(); 

        if(ptMode == PORTMODE_OPTICALRELAYMODE){
            //导静态1-》0
            //OCh路径
            xcList.add(getOnePortsXC(board, portID, 1, OCH));

        }
        // The bidirectional port modes apply only when the low byte of the board mode is at most
        // 0xa8; otherwise they add nothing.
        if(ptMode == PORTMODE_OPTICALRELAYMODE_BIDIRECTTIONAL && (board.getMode() & 0xff) <= 0xa8){
            xcList.add(getReverPortsXC(board, portID, 1, OCH));
        }
        if(ptMode == PORTMODE_ELECTRICALMODE_BIDIRECTTIONAL && (board.getMode() & 0xff) <= 0xa8){
            Map<String,Integer> levelAndPathMap = getLlevelbyBD(board,portID);
            // getLlevelbyBD always stores both keys, so this unboxing never sees null; level 0
            // means no mapping and no record.
            if (levelAndPathMap.get("level") != 0) {
               xcList.add(getReverPortsXC(board, portID, levelAndPathMap.get("path"), levelAndPathMap.get("level")));
            }
        }
        if(ptMode == PORTMODE_ELECTRICALMODE){
            Map<String,Integer> levelAndPathMap = getLlevelbyBD(board,portID);
            if (levelAndPathMap.get("level") != 0) {
                xcList.add(getOnePortsXC(board, portID, levelAndPathMap.get("path"),
                        levelAndPathMap.get("level")));
            }
        }
        return xcList;
    }
    
    /**
     * Same mapping as the per-port loop in getStaticXcByBDType: the interface-level default first,
     * then the port rate override. Example: a board at IL_WDM_OTU3 whose port rate is 33 gives
     * ODU1 and path 1409, and with rate 0 it keeps ODU3 and 1921.
     */
    private Map<String,Integer> getLlevelbyBD(TETransBoard board,int portID){
        Map<String,Integer> levelAndPathMap = new HashMap<String,Integer>();
        int interfacelevel = TEConfigurationDataMgr.getInstance().getBoardPortSpeed(board.getDevID(), board.getType());
        int level = 0;
        int path = 0;
        switch(interfacelevel){
            case IL_WDM_OTUCn:
                level = ODUCn; 
                path = 2433;
                break;
            case IL_WDM_OTU4:
                level = ODU4; 
                path = 2177;
                break;
            case IL_WDM_OTU3:
                level = ODU3; 
                path = 1921;
                break;
            case IL_WDM_OTU2:
                level = ODU2; 
                path = 1665;
                break;    
            default:
                level = 0; 
                path = 0;
                break;
        }
        int rate = getPortRate(board, portID);
        if(rate == 1){
            level = ODU4; 
            path = 2177;
        }else if(rate == 2){
            level = ODUCn; 
            path = 2433;
        }else if(rate == 32){
            level = ODU2; 
            path = 1665;
        }else if(rate == 33){
            level = ODU1; 
            path = 1409;
        }
        levelAndPathMap.put("level", level);
        levelAndPathMap.put("path", path);
        return levelAndPathMap;
    }

    /**
     * Description: 获取光口速率 
     * @param board
     * @param portID
     * @return
     */
    private int getPortRate(TETransBoard board, int portID) {
        // 查询静态属性变量
        if (TESpecialAttrMgr.getInstance().isCPSupportByType(board.getType(), "TE_FUNC_CFG_WDM_UNIT",
                "PORT_ATTR_SURPPORT_ABSOLUTE_RATE")) {
            // When the board type carries the absolute-rate attribute, its static value is the
            // rate for every port of the board and portID is ignored; Integer.parseInt throws
            // NumberFormatException on a non-numeric value.
            return Integer.parseInt(TESpecialAttrMgr.getInstance().getCPAttrValueByType(board.getType(),
                    "TE_FUNC_CFG_WDM_UNIT", "PORT_ATTR_SURPPORT_ABSOLUTE_RATE"));
        }

        // 根据动态属性cPortFlexrate 获取光口速率
        TETransPort tp = new TETransPort(board.getNeid(), board.getSubrackid(), board.getSlotid(),
                255, portID);
        // Otherwise the port's dynamic cPortFlexrate value is folded into the rate codes callers
        // test, e.g. 9 becomes 2, 5 becomes 4 and 10 becomes 6.
        Result<String> ret = tp.getDynamicAttr("cPortFlexrate");
        if (ret.isSucess() && ret.getResultObj() != null) {
            // A non-numeric attribute makes parseInt throw NumberFormatException, which is not
            // caught here.
            int dbNum = Integer.parseInt(ret.getResultObj());
            switch (dbNum) {
            case 1:
                return 1;
            case 2:
            case 3:
            case 6:
            case 9:
            case 11:
                return 2;
            case 4:
            case 5:
            case 7:
                return 4;
            case 10:
                return 6;
            case 32:
                return 32;
            case 33:
                return 33;
            default:
                break;
            }
        }
        // 0 covers a failed or empty query and any unlisted value, and callers then keep the
        // default level and path.
        return 0;
    }
    
    /**
     * Description: 当板卡工作在O-E模式下，电业务与全部光口的交叉
     * @param board 板卡对象
     * @param pathID 路径
     * @param lev  层次
     * @return
     */
    private List<TEOTNSingleXC> getFullPortsXC(TETransBoard board, int pathID, int lev){
        // Each OTN port of the slot gets one record whose source and sink are the same port offset
        // by DEFAULT_ADD_PORTID, e.g. port 2 becomes 196610 at both ends.
        List<TEOTNSingleXC> xcList = new ArrayList<TEOTNSingleXC>();
        //下发所有光口
        Result<List<TETransPort>> ret =
            TEPortCacheMgr.getInstance().getPortBySlot(board.getNeid(), board.getSubrackid(), 255,
                    board.getSlotid());
        if(ret.isSucess() && ret.getResultObj() != null){
            for(TETransPort tp : ret.getResultObj()){
                if(!TEOTNPathIF.isOtnPort(tp)){
                    continue;
                }
                TEOTNSingleXC xc = new TEOTNSingleXC(); 
                xc.setNeID(board.getNeid());
                xc.setSubrackID(board.getSubrackid());
                xc.setSrcSlotID(board.getSlotid());
                xc.setSrcPortID(tp.getPortid() + DEFAULT_ADD_PORTID);
                xc.setSrcPathID(pathID);
                xc.setSnkSlotID(board.getSlotid());
                xc.setSnkPortID(tp.getPortid() + DEFAULT_ADD_PORTID);
                xc.setSnkPathID(pathID);
                xc.setXcLevel(lev);
                xc.setIfLevel(lev);
                xc.setXcMode(1);
                xcList.add(xc);
            }

        }
        return xcList;
    }
    /**
     * 
     * Description: 单板工作在光中继模式下双向电业务反向交叉
     * @param board
     * @param pathID
     * @param lev
     * @return
     */
    private List<TEOTNSingleXC> getReverFullPortsXC(TETransBoard board, int pathID, int lev) {
        // Builds records for ports 1 and 2 crossing to each other: port 1 gives source 196609 and
        // sink 196610, and port 2 the reverse.
        List<TEOTNSingleXC> xcList = new ArrayList<TEOTNSingleXC>();
        // 下发所有光口
        Result<List<TETransPort>> ret = TEPortCacheMgr.getInstance().getPortBySlot(board.getNeid(),
                board.getSubrackid(), 255, board.getSlotid());
        if (ret.isSucess() && ret.getResultObj() != null) {
            for (TETransPort tp : ret.getResultObj()) {
                if (!TEOTNPathIF.isOtnPort(tp)) {
                    continue;
                }
                TEOTNSingleXC xc = new TEOTNSingleXC();
                xc.setNeID(board.getNeid());
                xc.setSubrackID(board.getSubrackid());
                xc.setSrcSlotID(board.getSlotid());
                if (tp.getPortid() == 1) {
                    xc.setSrcPortID(DEFAULT_ADD_PORTID + 1);
                } else if (tp.getPortid() == 2) {
                    xc.setSrcPortID(DEFAULT_ADD_PORTID + 2);
                }
                
                xc.setSrcPathID(pathID);
                xc.setSnkSlotID(board.getSlotid());
                if (tp.getPortid() == 1) {
                    xc.setSnkPortID(DEFAULT_ADD_PORTID + 2);
                } else if (tp.getPortid()  == 2) {
                    xc.setSnkPortID(DEFAULT_ADD_PORTID + 1);
                }
                xc.setSnkPathID(pathID);
                xc.setXcLevel(lev);
                xc.setIfLevel(lev);
                xc.setXcMode(1);
                xcList.add(xc);
            }
        }
        return xcList;
    }

    /**
     * Single-port record whose source and sink are the same offset port, e.g. portID 3 gives
     * 196611 at both ends with the given path and level.
     */
    private TEOTNSingleXC getOnePortsXC(TETransBoard board, int portID, int pathID, int lev){
        TEOTNSingleXC xc = new TEOTNSingleXC(); 
        xc.setNeID(board.getNeid());
        xc.setSubrackID(board.getSubrackid());
        xc.setSrcSlotID(board.getSlotid());
        xc.setSrcPortID(portID + DEFAULT_ADD_PORTID);
        xc.setSrcPathID(pathID);
        xc.setSnkSlotID(board.getSlotid());
        xc.setSnkPortID(portID + DEFAULT_ADD_PORTID);
        xc.setSnkPathID(pathID);
        xc.setXcLevel(lev);
        xc.setIfLevel(lev);
        xc.setXcMode(1);
        return xc;
    }
    
    
    
    
    /**
     * 
     * Description: 获取端口与其+150号端口之间的正反向XC
     * @param board
     * @param portID
     * @param pathID
     * @param lev
     * @return
     */
    public List<TEOTNSingleXC> getOneImpPortXCs(TETransBoard board, int portID, int pathID,
            int lev) {
        // Unlike the other builders, this one uses portID without DEFAULT_ADD_PORTID, and the pair
        // runs between portID and portID + 150, e.g. 5 to 155 and 155 to 5.
        List<TEOTNSingleXC> xcList = new ArrayList<TEOTNSingleXC>();
        // 端口与其+150号端口交叉
        TEOTNSingleXC forwardXc = new TEOTNSingleXC();
        forwardXc.setNeID(board.getNeid());
        forwardXc.setSubrackID(board.getSubrackid());
        forwardXc.setSrcSlotID(board.getSlotid());
        forwardXc.setSrcPortID(portID);
        forwardXc.setSrcPathID(pathID);
        forwardXc.setSnkSlotID(board.getSlotid());
        forwardXc.setSnkPortID(portID + 150);
        forwardXc.setSnkPathID(pathID);
        forwardXc.setXcLevel(lev);
        forwardXc.setIfLevel(lev);
        forwardXc.setXcMode(1);
        xcList.add(forwardXc);
        
        TEOTNSingleXC reverseXc = new TEOTNSingleXC();
        reverseXc.setNeID(board.getNeid());
        reverseXc.setSubrackID(board.getSubrackid());
        reverseXc.setSrcSlotID(board.getSlotid());
        reverseXc.setSrcPortID(portID + 150);  
        reverseXc.setSrcPathID(pathID);
        reverseXc.setSnkSlotID(board.getSlotid());
        reverseXc.setSnkPortID(portID);
        reverseXc.setSnkPathID(pathID);
        reverseXc.setXcLevel(lev);
        reverseXc.setIfLevel(lev);
        reverseXc.setXcMode(1);
        xcList.add(reverseXc);
        return xcList;
    }
    
    /**
     * Pairs each odd port with the next even one and each even port with the previous odd one,
     * with the port itself as source; e.g. port 3 gives 196611 to 196612, and port 4 gives 196612
     * to 196611.
     */
    private TEOTNSingleXC getReverPortsXC(TETransBoard board, int portID, int pathID, int lev){
        TEOTNSingleXC xc = new TEOTNSingleXC(); 
        xc.setNeID(board.getNeid());
        xc.setSubrackID(board.getSubrackid());
        xc.setSrcSlotID(board.getSlotid());
        if(portID % 2 != 0){//奇数
            xc.setSrcPortID(portID + DEFAULT_ADD_PORTID);
        }else{
            xc.setSrcPortID(portID + DEFAULT_ADD_PORTID );
        }
        xc.setSrcPathID(pathID);
        xc.setSnkSlotID(board.getSlotid());
        if(portID % 2 != 0){//奇数
            xc.setSnkPortID(portID + 1 + DEFAULT_ADD_PORTID);
        }else{
            xc.setSnkPortID(portID - 1 + DEFAULT_ADD_PORTID);
        }
        xc.setSnkPathID(pathID);
        xc.setXcLevel(lev);
        xc.setIfLevel(lev);
        xc.setXcMode(1);
        return xc;
    }

}
