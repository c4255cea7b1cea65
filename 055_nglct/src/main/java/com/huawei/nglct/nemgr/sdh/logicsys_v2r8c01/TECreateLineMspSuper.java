/*
 * Builds the operation lists that create a linear multiplex section protection group on a network
 * element, in either 1+1 or N+M form. getOperation reads row 0 of the input, converts three
 * creation commands, then fills in or adds port-map operations. Their au4Used values are
 * hexadecimal bitmasks of used AU4 positions: getPrototypeAu4Used builds one from an index,
 * joinAu4 merges two, and getAu4UsedByPort derives one from a port's rate. A second batch of
 * timing and signal-degrade commands follows, and both batches are kept in protected fields and
 * returned together. verfifyboard separately checks that every work port and the protect port
 * report the same interface level.
 */
package com.huawei.nglct.nemgr.sdh.logicsys_v2r8c01;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nelist.model.datamgr.TEPortModelConfigurationDataMgr;
import com.huawei.nglct.util.device.port.TEVirtualPortUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

/**
 * 线性复用段保护组的新建以及修改基类。
 */
public class TECreateLineMspSuper extends TENEExplorerBean {

    /**
     * 1+1保护类型。
     */
    protected static final String ONE_ADD_ONE_TYPE = "0";

    /**
     * 资源文件。
     */
    protected TEResourceUtil res = null;


    /**
     * 获得关联VC4的Au4Used。
     * 
     * @param neid 网元Id
     * @param slotid 单板槽位号
     * @param port 端口号
     * @return 关联VC4的Au4Used
     */
    public String getAu4UsedByPort(int neid, int slotid, String port) {
        // The port must be a decimal string; a non-numeric value throws NumberFormatException out
        // of this method.
        int portid = Integer.parseInt(port);
        String au4Used = "";
        //根据port获得关联的au4 , 目前关联是以port划分
        int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
        // The level starts from the configuration table and may be replaced by the two overrides
        // below; when both apply, the later one wins.
        int level = TEConfigurationDataMgr.getInstance().getPortIterfaceLevel(neid, boardtype, portid);
        /*****虚拟逻辑口的速率从端口缓存中获取*****/
        if (TEVirtualPortUtil.isMSOTNBoard(boardtype)
            && TEVirtualPortUtil.getVPortsByPortType(boardtype, 63210).contains(portid)) {
            // For a virtual port of that type on this board family, the cached speed replaces the
            // configured level; only speeds 3 and 4 map to a recognised level, and anything else
            // becomes 0 and falls to the default mask.
            int cacheSpeed = TEPortModelConfigurationDataMgr.getInstance().getCacheSpeed(neid, slotid, portid);
            level = convertLogicPortSpeedLevelToVC4Num(cacheSpeed);
        }
        // For these board types the rate is queried from the element itself; a failed query yields
        // -1, which matches no branch below and so gives the default mask.
        if(boardtype==0x8d8||boardtype==0x629||boardtype==0xbe6||boardtype==0x1099) {
            //8MA口速率从NE获取
            level=getLogicalPortSpeed(neid,slotid,portid);
        }
        // Each rate is accepted in both the 64xx encoding and the small 1 to 4 encoding. The VC4
        // mask is 16 hex digits with all 64 bits set, lower rates set fewer leading bits (level 3
        // or 6416 gives FFFF), and any unrecognised level, including 0 and -1, gives 1.
        if (level == 6464 || level == 4) {
            //VC4
            au4Used = "FFFFFFFFFFFFFFFF";
        } else if (level == 6416 || level == 3) {
            //VC3
            au4Used = "FFFF";
        } else if (level == 6401 || level == 1) {
            //VC12--tu 12
             au4Used = "80";
        } else if (level == 6404 || level == 2) {
            //vc11-tu 11
            au4Used = "F0";
        } else {
            au4Used = "1";
        }
        return au4Used;
    }

    /**
     * Sends one get-port query for the slot and port and returns its speedLevel output. It returns
     * -1 when the send gives a nonzero code, when the first fault code is not 0, or on any
     * exception such as a missing part or a non-numeric speed.
     */
    private int  getLogicalPortSpeed(int neid, int slotid, int portNo) {
        // 然后，发送下发命令报文
        try {
            Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_PORT");
            Input input = oper.getInput();
            Part part = input.getPart("slotID");
            part.setValue(String.valueOf(slotid));

            part = input.getPart("portID");
            part.setValue(String.valueOf(portNo));

            ArrayList operationList = new ArrayList();
            operationList.add(oper);

            // 发送下发命令
            int resualt = TENECommMgr.getInstance().sendCommand(neid, operationList, 10).retCode;

            // 第五步：根据发送的结果，返回操作结果
            if (resualt != 0) {
                return -1;
            }
            // 第六步：通用成功与失败的处理 如果所有规则都验证通过了，则成功，否则就是失败
            if (!(oper.getOutput()[0].getFault()[0].getCode().equals(String.valueOf(0)))) {
                return -1;
            }
            int speedLevel = Integer.parseInt(oper.getOutput()[0].getPartValue("speedLevel"));
            return speedLevel;
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("Parse Qx description file fail!", e);
            return -1;
        }
    }

    /**
     * Maps a cached logical-port speed to the 64xx level encoding used by getAu4UsedByPort: 3
     * becomes 6416, 4 becomes 6464, and every other value becomes 0.
     */
    private int convertLogicPortSpeedLevelToVC4Num(int level) {
        int num = 0;
        switch (level) {
            case 3:
                num = 6416;
                break;
            case 4:
                num = 6464;
                break;
            default:
                num = 0;
                break;
        }
        return num;
    }

    /**
    * 基于输入的au4se二进制位按位或操作.
    * 
    * @param au1 au1
    * @param au2 au2
    * @return 结果
    */
    public static String joinAu4(String au1, String au2) {
        // "0" is the starting value of the accumulators in getOperation, so it acts as an empty
        // mask and the first join simply returns au2.
        if (ONE_ADD_ONE_TYPE.equals(au1)) {
            return au2;
        }
        // ORs the two masks one hex digit at a time over the length of au1, so au2 must be at
        // least that long; for example, 8000000000000000 joined with 4000000000000000 gives
        // c000000000000000, in the lowercase digits of Integer.toHexString.
        StringBuffer au = new StringBuffer();
        for (int i = 0; i < au1.length(); i++) {
            au.append(Integer.toHexString(
                Integer.parseInt(au1.substring(i, i + 1), 16) | Integer.parseInt(au2.substring(i, i + 1), 16)));
        }
        return au.toString();
    }


    /**
     * 根据输入的AU4生成AU4used查询串，输入为1，返回值首位为8，输入为2，返回值首位为4，以此类推。
     * @param au4 AU4的序号
     * @return AU4used查询串
     */
    public static String getPrototypeAu4Used(int au4) {
        StringBuffer au4Used = new StringBuffer();
        // 根据输入的AU4生成AU4used查询串
        String binau4Used = "";
        // The loop runs 65 times, but a nibble is flushed only when four bits are collected, so
        // the result is always 16 hex digits and the 65th bit is dropped. For example, au4 = 1
        // gives 8000000000000000, au4 = 5 gives 0800000000000000, and au4 below 1 or above 64
        // gives all zeros.
        for (int i = 0; i <= 64; i++) {
            if ((i + 1) == au4) {
                binau4Used += "1";
            } else {
                binau4Used += "0";
            }
            if (binau4Used.length() == 4) {
                au4Used.append(Integer.toHexString(Integer.parseInt(binau4Used, 2)));
                binau4Used = "";
            }
        }

        return au4Used.toString();
    }

    /**
     * 下发。
     * @param neid 网元id
     * @param subFunc 功能块id
     * @param inputData 输入参数
     * @param memeryData 内存数据
     * @return 操作列表
     */
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData) {

        // Only row 0 of the business parameters is read; slotid stays 0 until it is set from
        // slotid in the 1+1 path or from slotidN in the N+M path.
        TEConfigurationDataMgr instace = TEConfigurationDataMgr.getInstance();
        RowParams rowparm = inputData.getBussinessParams().getRowParams(0);
        //启用事务支持
        subFunc.setTransSupport(true);
        this.subfunc = subFunc;
        int slotid = 0;

        //保护类型 0 表示1+1保护
        if (ONE_ADD_ONE_TYPE.equals(
            inputData.getBussinessParams().getRowParams(0).getParam("protectionType").getValue())) {

            slotid = Integer.parseInt(rowparm.getParam("slotid").getValue());
            int boardtype = instace.getBoardType(neid, slotid);
            // For this one board type, a 1+1 group gets au4Used F0 added to row 0 before
            // conversion, so the converted operations can pick it up.
            if (boardtype == 1178) {
                rowparm.addParam("au4Used", "F0");
            }
        }


        try {
            // The code below relies on the converted list following this order: index 0 is group
            // creation, index 1 the port map, index 2 the protection type.
            ArrayList operNameList = new ArrayList();
            operNameList.add("NSCMD_CFG_ADD_LMS_PG");
            operNameList.add("NSCMD_CFG_SET_LMS_PUMAP_NEW");
            operNameList.add("NSCMD_CFG_SET_LMS_PROTYPE");

            // 根据功能块信息、输入、指定操作名，生成操作
            firstOperationList = TEDataConverter.convertToOperation(subFunc, inputData, neid, operNameList);


            // Both counts must be numeric strings; a parse failure is caught below and the whole
            // method returns null.
            int workUnitNum =
                Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("workUnitNum").getValue());
            int protectUnitNum =
                    Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("protectUnitNum").getValue());
            //au4 的设置通过计算，因为目前是层次化的，所以需要算

            if (ONE_ADD_ONE_TYPE
                .equals(inputData.getBussinessParams().getRowParams(0).getParam("protectionType").getValue())) {
                //获得VC4的AU4use端口.工作单元

                Param au4Param = inputData.getBussinessParams().getRowParams(0).getParam("au4");
                Param au4Param_0 = inputData.getBussinessParams().getRowParams(0).getParam("au4_0");
                String au4Used = "0";
                String pau4Used = "0";
                Operation addLMSOper = (Operation) firstOperationList.get(0);
                //工作VC4
                addLMSOper.getInput().getPart("workUnitNum").setValue("1");

                // The work mask comes from one of three sources: a single au4 index, a series
                // au4_0 to au4_(workUnitNum-1) ORed together, or, when neither or both forms are
                // present, the rate of the work port. For example, au4_0 = 1 and au4_1 = 2 give
                // c000000000000000.
                if (au4Param != null && au4Param_0 == null) {
                    au4Used = getPrototypeAu4Used(Integer.valueOf(au4Param.getValue()));
                } else if (au4Param == null && au4Param_0 != null) {
                    for (int i = 0; i < workUnitNum; i++) {
                        Param tempAu4Param = inputData.getBussinessParams().getRowParams(0).getParam("au4_" + i);
                        au4Used = joinAu4(au4Used, getPrototypeAu4Used(Integer.valueOf(tempAu4Param.getValue())));
                    }
                } else {
                    au4Used = getAu4UsedByPort(neid, slotid,
                            inputData.getBussinessParams().getRowParams(0).getParam("port").getValue());
                }


                // Index 1 is the work port map; it keeps the work slot and port from conversion
                // and later receives the work mask.
                Operation BoardMap = (Operation) firstOperationList.get(1);

                //保护单元
                Param pau4Param = inputData.getBussinessParams().getRowParams(0).getParam("Pau4");
                Param pau4Param_0 = inputData.getBussinessParams().getRowParams(0).getParam("Pau4_0");
                if (pau4Param != null && pau4Param_0 == null) {
                    pau4Used = getPrototypeAu4Used(Integer.valueOf(pau4Param.getValue()));
                } else if (pau4Param == null && pau4Param_0 != null) { 
                    for (int i = 0; i < protectUnitNum; i++) {
                        Param tempAu4Param = inputData.getBussinessParams().getRowParams(0).getParam("Pau4_" + i);
                        pau4Used = joinAu4(pau4Used, getPrototypeAu4Used(Integer.valueOf(tempAu4Param.getValue())));
                    }
                } else {
                    int pslotID = Integer
                            .parseInt(inputData.getBussinessParams().getRowParams(0).getParam("Pslotid").getValue());
                    pau4Used = getAu4UsedByPort(neid, pslotID,
                            inputData.getBussinessParams().getRowParams(0).getParam("Pport").getValue());
                }
                //工作单元
                inputData.getBussinessParams().getRowParams(0).getParam("workUnitNum").setValue("1");

                // The protect port map is a copy of the work one with protectUnit 0 and the
                // protect slot and port, so both share the group settings filled in by conversion.
                Operation addBoardMapOper = (Operation) BoardMap.clone();
                addBoardMapOper.getInput().getPart("protectUnit").setValue("0");
                addBoardMapOper.getInput().getPart("slotid")
                        .setValue(inputData.getBussinessParams().getRowParams(0).getParam("Pslotid").getValue());

                addBoardMapOper.getInput().getPart("port")
                        .setValue(inputData.getBussinessParams().getRowParams(0).getParam("Pport").getValue());
                
                // The masks are written only when the operation defines an au4Used part; otherwise
                // both port maps keep what conversion produced.
                if (addBoardMapOper.getInput().getPart("au4Used") != null) {
                    addBoardMapOper.getInput().getPart("au4Used").setValue(pau4Used);
                    BoardMap.getInput().getPart("au4Used").setValue(au4Used);
                }
                

                // Inserting at index 2 places the protect map right after the work map and before
                // the protection-type command.
                firstOperationList.add(2, addBoardMapOper);
            } else {
                //N+M保护
                Map workUnitMap = new HashMap();
                Map protectUnitMap = new HashMap();
                String au4Used = "0";
                String pau4Used = "0";
                int protectUnit = 0;

                // Work units are grouped by a neid-slot-port key, so several au4_N entries on the
                // same port merge into one mask instead of giving duplicate port maps. A port with
                // no au4_N entry takes its rate mask, replacing any earlier mask for that key.
                String groupid = inputData.getBussinessParams().getRowParams(0).getParam("groupID").getValue();
                //保存所有的单板信息，防止添加保护组时也有同一个单板的vc12,所以要累加，检测是否重复
                for (int i = 0; i < workUnitNum; i++) {
                    Param au4Param = inputData.getBussinessParams().getRowParams(0).getParam("au4_" + i);
                    slotid = Integer.parseInt(rowparm.getParam("slotid" + i).getValue());
                    String porti = inputData.getBussinessParams().getRowParams(0).getParam("port" + i).getValue();
                    String key = neid + "-" + slotid + "-" + porti;
                    if (au4Param != null) {
                        if (!workUnitMap.containsKey(key)) {
                            au4Used = getPrototypeAu4Used(Integer.valueOf(au4Param.getValue()));
                        } else {
                            au4Used = joinAu4((String) workUnitMap.get(key),
                                    getPrototypeAu4Used(Integer.valueOf(au4Param.getValue())));
                        }
                        workUnitMap.put(key, au4Used);
                    } else {
                        workUnitMap.put(key, getAu4UsedByPort(neid, slotid, porti));
                    }
                }

                //构建最终的Au4used的串值
                for (int i = 0; i < protectUnitNum; i++) {
                    String pPort = inputData.getBussinessParams().getRowParams(0).getParam("Pport").getValue();
                    Param pau4Param = inputData.getBussinessParams().getRowParams(0).getParam("Pau4");
                    if (pau4Param == null) {
                        pau4Param = inputData.getBussinessParams().getRowParams(0).getParam("Pau4_" + i);
                    }
                    if (pau4Param != null) {
                        if (!protectUnitMap.containsKey(pPort)) {
                            pau4Used = getPrototypeAu4Used(Integer.valueOf(pau4Param.getValue()));
                        } else {
                            pau4Used = joinAu4(pau4Used, getPrototypeAu4Used(Integer.valueOf(pau4Param.getValue())));
                        }
                    } else {
                        int pslotID = Integer.parseInt(
                                inputData.getBussinessParams().getRowParams(0).getParam("Pslotid").getValue());
                        pau4Used = getAu4UsedByPort(neid, pslotID,
                                inputData.getBussinessParams().getRowParams(0).getParam("Pport").getValue());
                    }
                    protectUnitMap.put(pPort, pau4Used);
                }


                // One port-map command is appended per work key, numbered 1, 2 and so on in
                // HashMap iteration order; slot and port are recovered by splitting the key on
                // '-', where index 0 is the neid.
                Iterator it = workUnitMap.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry e = (Map.Entry) it.next();
                    Operation addWorkUnitOper =
                        TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SET_LMS_PUMAP_NEW");
                    String key = (String) e.getKey();
                    String value = (String) e.getValue();
                    String[] k = key.split("-");
                    addWorkUnitOper.getInput().getPart("groupID").setValue(groupid);
                    addWorkUnitOper.getInput().getPart("protectUnit").setValue(String.valueOf(++protectUnit));
                    //设置工作单元
                    addWorkUnitOper.getInput().getPart("slotid").setValue(k[1]);
                    addWorkUnitOper.getInput().getPart("port").setValue(k[2]);
                    addWorkUnitOper.getInput().getPart("au4Used").setValue(value);
                    firstOperationList.add(addWorkUnitOper);
                }

                // The protect map holds at most one entry, which becomes a port map with
                // protectUnit 0 on the Pslotid slot.
                Iterator it1 = protectUnitMap.entrySet().iterator();
                while (it1.hasNext()) {
                    Map.Entry e = (Map.Entry) it1.next();
                    Operation addWorkUnitOper =
                        TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SET_LMS_PUMAP_NEW");
                    String key = (String) e.getKey();
                    String value = (String) e.getValue();
                    addWorkUnitOper.getInput().getPart("groupID").setValue(groupid);
                    addWorkUnitOper.getInput().getPart("protectUnit").setValue("0");
                    addWorkUnitOper.getInput().getPart("slotid").setValue(rowparm.getParam("Pslotid").getValue());
                    addWorkUnitOper.getInput().getPart("port").setValue(key);
                    addWorkUnitOper.getInput().getPart("au4Used").setValue(value);
                    firstOperationList.add(addWorkUnitOper);
                }

                Operation addLMSOper = (Operation) firstOperationList.get(0);
                // The group creation command reports the number of distinct work ports rather than
                // the input workUnitNum.
                addLMSOper.getInput().getPart("workUnitNum").setValue(workUnitMap.size() + "");
            }

            // 生成第二组操作
            operNameList.clear();
            // 如果返回模式为非不返回模式，下发WTR
            if (!"0"
                .equals(inputData.getBussinessParams().getRowParams(0).getParam("revertiveMode").getValue())) {
                operNameList.add("NSCMD_CFG_SET_LMS_WTRTIME");
            }
            operNameList.add("NSCMD_CFG_SET_LMS_SDFLAG");//设置线性复用段信号劣化上报开关
            int neType = TEConfigurationDataMgr.getInstance().getNE(neid).getNEType();
            // These two NE types, or an element flagged with the hold-off attribute, get a
            // hold-off time command; all others get the K2 switch mode and SF/SD level commands
            // instead.
            if (neType == 0x79 || neType == 0x7a || TESpecialAttrMgr.getInstance().isNESupport(neid,"TE_FUNC_CFG_LINEMSP","SDH_ATTR_SUPPORT_LINEMSP_HOLDOFFTIME")) {
                operNameList.add("NSCMD_CFG_SET_LMS_HOLDOFFTIME_WPGID");//设置保护切换等待时间
            }else{
                operNameList.add("NSCMD_CFG_SET_LMS_K2SWMODE");
                operNameList.add("NSCMD_CFG_SET_LMS_SFSD_LEVEL");//设置信号失效劣化
            }
            

            // 根据功能块信息、输入、指定操作名，生成操作
            secendOperationList = TEDataConverter.convertToOperation(subFunc, inputData, neid, operNameList);

            // The result lists the first batch, including any port maps added above, before the
            // second batch; both batches also stay in the protected fields.
            ArrayList allOperList = new ArrayList();
            allOperList.addAll(firstOperationList);
            allOperList.addAll(secendOperationList);
            return allOperList;

        } catch (Exception e) {
            // Any failure, such as a missing parameter or a non-numeric value, is logged and
            // yields null instead of a partial list.
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            return null;
        }
    }
    
    /**
     * 校验工作和保护端口等级是否一致。
     * 
     * @return 一致返回0，否则返回错误码
     */
    public int verfifyboard() {
        // Reads row 0 from the bean's inputData and neid fields rather than from arguments.
        int protectionType =
            Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("protectionType").getValue());
        RowParams rowparams = inputData.getBussinessParams().getRowParams(0);
        // Collecting levels in a set makes equal levels collapse, so the check passes only when
        // every work port and the protect port share one level.
        HashSet leve = new HashSet();
        if (protectionType == 0) {
            int slotid = Integer.parseInt(rowparams.getParam("slotid").getValue());
            int portid = Integer.parseInt(rowparams.getParam("port").getValue());
            int level = getPortIterfaceLevel(neid, slotid, portid);
            leve.add(level);
        } else {
            int workUnitNum =
                Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("workUnitNum").getValue());
            for (int i = 0; i < workUnitNum; i++) {
                int slotid = Integer.parseInt(rowparams.getParam("slotid" + i).getValue());
                int portid = Integer.parseInt(rowparams.getParam("port" + i).getValue());
                int level = getPortIterfaceLevel(neid, slotid, portid);
                leve.add(level);
            }
        }

        int slotid = Integer.parseInt(rowparams.getParam("Pslotid").getValue());
        int portid = Integer.parseInt(rowparams.getParam("Pport").getValue());
        int level = getPortIterfaceLevel(neid, slotid, portid);
        leve.add(level);

        if (leve.size() == 1) {
            return 0; // 不显示错误码
        } else {
            return 1090593937; // 表示端口等级不一致
        }
    }

    /**
     * 获得端口等级。
     * 
     * @param neID 网元id
     * @param slotID 槽号
     * @param portID 端口号
     * @return 等级
     */
    private int getPortIterfaceLevel(int neID, int slotID, int portID) {

        // Virtual ports take their level from the virtual SDH port conversion; all other ports use
        // the configuration table for the board type.
        TEConfigurationDataMgr instace = TEConfigurationDataMgr.getInstance();
        int boardtype = instace.getBoardType(neid, slotID);
        if (TEVirtualPortUtil.isVirtualPort(boardtype, portID, 0)) {
            return TEVirtualPortUtil.getNMSLevlValueByVSDHPortLevel(neid, slotID, portID);
        } else {
            //获得端口的等级（VC4，VC3,VC12）
            int level = instace.getPortIterfaceLevel(neid, boardtype, portID);
            return level;
        }
    }

    /**
     * Returns a new list each call, holding the single error code 37898.
     */
    @Override
    public ArrayList getFilterErrorCodeList() {
        ArrayList list = new ArrayList();
        list.add(new Integer(37898));
        return list;
    }

    // 标识第一份Operation List
    protected ArrayList firstOperationList = new ArrayList();

    // 标识第二份Operation List
    protected ArrayList secendOperationList = new ArrayList();

    // 超时时间
    protected static final int TIME_OUT = 60;
}
