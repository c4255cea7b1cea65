/*
 * Works out which wavelengths are still free for an optical cross-connect on one board port and
 * returns them to the page. performBussinessProcess reads slot, port and connection flags from the
 * first input row. getWaveLengthList then builds the candidate list, either from the static
 * wavelength table or from a TL1 query: RTRV-WDM gives the band parity through getBandParity, and
 * RTRV-OCH gives the port's own wavelength through getOCHWaveinfo. Entries of usedWaveLengthNoSet
 * that isFilterWaveNo accepts are removed, and the rest are sorted and packed as one parameter
 * with options. getWaveLengthList must run first, because it sets the portexist and cmdid fields
 * that both TL1 helpers read.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.oxc;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Option;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEWaveLengthInfoStaticData;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 功能描述：光交叉获取没有使用过的波长列表工具类。
 */
public class TEWDMGetUnusedWaveLengthNoListBean extends TETL1NEExplorerBean {

    /**
     * 所有波长。
     */
    private static final int ALL_PARITY = 0;

    /**
     * 奇波。
     */
    private static final int ODD_PARITY = 1;

    /**
     * 偶波。
     */
    private static final int EVEN_PARITY = 2;


    /**
     * plus所有波长。
     */
    private static final int ALL_PARITY_PLUS = 3;

    /**
     * plus奇波。
     */
    private static final int ODD_PARITY_PLUS = 4;

    /**
     * plus偶波。
     */
    private static final int EVEN_PARITY_PLUS = 5;

    /**
     * 最大波长编号。
     */
    private static final int MAX_WAVELENGTH_NO = 80;

    /**
     * 最大波长编号默认带宽。
     */
    private static final int MAX_WAVELENGTH_NO_DEFAULT = 1;

    /**
     * C-BAND扩展波长最大条目。
     */
    private static final int MAX_WAVELENGTH_NO_PLUS = 96;

    /**
     * 默认波长。
     */
    private static final String DEFAULT_WAVLENGTH = "2/1529.55/196.000";

    /**
     * 正在使用该波长的集合。
     */
    private Set usedWaveLengthNoSet = new LinkedHashSet();

    /**
     * 波长信息静态数据。
     */
    private TEWaveLengthInfoStaticData waveLengthInfoStaticData = TEWaveLengthInfoStaticData
            .getInstance();

    /**
     * 配置数据管理器。
     */
    private TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();


    /**
     * Second half of the command string from TEWDMOXCCommon.getFindWaveBandCmd, rewritten on each
     * getWaveLengthList call; the values 60000, 60001 and 60002 choose how the candidate list is
     * built, and any other value falls through to the board-type checks.
     */
    private String cmdid = "";

    /**
     * First half of the same command string; the code compares it with "true" and "false" to tell
     * whether the board has a port to query. getOCHWaveinfo and getBandParity read it, so it only
     * holds this request's value after getWaveLengthList has run.
     */
    private String portexist = "";

    /**
     * 是否记录操作日志。
     *
     * @return true表示记录
     */
    @Override
    public boolean isNeedOperationlog() {
        return true;
    }

    /**
     * 业务处理接口。
     *
     * @param neid       网元ID
     * @param subFunc    子功能
     * @param inputData  输入参数
     * @param memeryData 中间数据
     * @param user       字符串用户
     * @param ipAddress  IP地址
     *
     * @return Datainterface
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
                                                 Datainterface inputData, Datainterface memeryData, String user, String ipAddress) {
        // Stored in the inherited field because getWaveLengthList and isFilterWaveNo read neid
        // from the instance, not from a parameter.
        this.neid = neid;
        // 获取从页面传进来的参数放在传向网元的参数里面
        RowParams rowParams = inputData.getBussinessParams().getRowParams(0);
        // Only row 0 of the input is read; Integer.parseInt throws NumberFormatException when
        // slotid, oxcflag, portid or srcflag is not a decimal number.
        int slotid = Integer.parseInt(rowParams.getParam("slotid").getValue());
        int boardType = mgr.getBoardType(neid, slotid);
        // 获取光交叉标志1是光交叉使用，0是解除
        int oxcflag = Integer.parseInt(rowParams.getParam("oxcflag")
                .getValue());
        int portid = Integer.parseInt(rowParams.getParam("portid").getValue());

        String bandid = rowParams.getParam("bandid").getValue();
        int srcFlag = Integer.parseInt(rowParams.getParam("srcflag").getValue());

        // Source and sink coordinates keep -1 unless oxcflag is 1, and these values are what
        // isFilterWaveNo looks up and compares against each used entry.
        int srcslotid = -1;
        int sinkslotid = -1;
        int srcport = -1;
        int sinkport = -1;
        if (oxcflag == 1) {
            srcslotid = Integer.parseInt(rowParams.getParam("srcslotid")
                    .getValue());
            sinkslotid = Integer.parseInt(rowParams.getParam("sinkslotid")
                    .getValue());
            srcport = Integer
                    .parseInt(rowParams.getParam("srcport").getValue());
            sinkport = Integer.parseInt(rowParams.getParam("sinkport")
                    .getValue());

        }

        // 根据单板类型和端口ID得到波长列表
        List waveLengthList = getWaveLengthList(slotid, boardType, portid,
                bandid);
        // A null list is reported with error code 2, and the inherited outputData, not the new
        // object built below, is what gets returned.
        if (waveLengthList == null) {
            TELogFactory.getNormalLogger().error(
                    "Get Unused WaveLengthNo failed!",
                    new Exception("Get Unused WaveLengthNo failed!"));
            outputData.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(2));
            return this.outputData;
        }

        if (waveLengthList.size() > 0) {

            // 循环取得该OXC已经使用过的波长集合
            Iterator iter = usedWaveLengthNoSet.iterator();
            while (iter.hasNext()) {

                TEOXCUsedWaveAndPort tempOxcObj = (TEOXCUsedWaveAndPort) iter
                        .next();

                int waveNo = tempOxcObj.getWaveLenNO();
                // An entry is removed only when isFilterWaveNo returns true, and removal matches
                // by string equality. The string built from band 1 and the used number must
                // therefore equal a candidate entry exactly, or nothing is removed.
                if (isFilterWaveNo(tempOxcObj, srcslotid, srcport, sinkslotid,
                        sinkport, srcFlag, usedWaveLengthNoSet)) {
                    // 从列表中去掉已使用的波长
                    String wavelength = waveLengthInfoStaticData
                            .getNumberWaveLengthFrequency(
                                    1, waveNo);
                    waveLengthList.remove(wavelength);
                }
            }
        }
        Datainterface outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());
        // 设置返回到页面的参数集合
        RowParams newRowParams = new RowParams();
        // 对波长进行排序
        Collections.sort(waveLengthList, new WaveLengthComparetor());

        String unusedWaveLength;
        // An empty list still produces one row, but that row has no wavelength parameter.
        if (waveLengthList.size() > 0) {
            // 得到未使用波长
            unusedWaveLength = (String) waveLengthList.get(0);
            // The first wavelength becomes the parameter value and the loop from index 1 adds the
            // rest as options, so the first is not repeated among them; for entries A, B, C the
            // value is A with options B and C.
            Param param = new Param("wavelength", unusedWaveLength);
            int m = waveLengthList.size();
            for (int j = 1; j < m; j++) {
                unusedWaveLength = (String) waveLengthList.get(j);

                Option option = new Option(unusedWaveLength);
                param.addOption(option);
            }
            newRowParams.addParam(param);
        }

        // 设置返回到页面的数据参数集合
        outputData.getBussinessParams().addRowParams(newRowParams);
        return outputData;
    }

    /**
     * @param curWaveAndPort
     *        TEOXCUsedWaveAndPort
     * @param srcSlotID
     *        源端板卡ID
     * @param srcPort
     *        源端端口ID
     * @param sinkSlotID
     *        宿端板卡ID
     * @param sinkPort
     *        宿端端口ID
     * @param srcFlag
     *        源端广播标识
     * @param usedWaveLengthNo
     *        Set
     * @return boolean标识
     */
    private boolean isFilterWaveNo(TEOXCUsedWaveAndPort curWaveAndPort,
                                   int srcSlotID, int srcPort, int sinkSlotID, int sinkPort,
                                   int srcFlag, Set usedWaveLengthNo) {
        // Returns false, keeping the wavelength available, in one case only: srcFlag is 0, and the
        // sink board type has a broadcast port list that contains sinkPort. In addition, fewer
        // used entries than that list has ports share curWaveAndPort's wave number, the source
        // slot and port, and the sink slot. Every other path returns true. Example: a list of 4
        // broadcast ports with 2 matching entries gives 2 < 4, so false.
        Map boardCast = TEWDMOXCCommon.getBoardcastPort(neid);
        int bdtype = mgr.getBoardType(neid, sinkSlotID);
        // The map is keyed by board type as a decimal string, hence bdtype + ""; a board type with
        // no broadcast list always filters.
        if (boardCast.get(bdtype + "") == null) {
            return true;
        }
        if (srcFlag == 0) {
            int counter = 0;
            boolean isBoardcastPort = false;
            ArrayList portlist = (ArrayList) boardCast.get(bdtype + "");
            int boardcastsize = portlist.size();
            for (int i = 0; i < boardcastsize; i++) {
                // Each port entry is compared through toString and parseInt, so the list may hold
                // either strings or numbers of the port.
                int port = Integer.parseInt(portlist.get(i).toString());
                if (port == sinkPort) {
                    isBoardcastPort = true;
                    break;
                }
            }
            if (isBoardcastPort) {
                Iterator iter = usedWaveLengthNo.iterator();
                while (iter.hasNext()) {
                    TEOXCUsedWaveAndPort tempWaveAndP = (TEOXCUsedWaveAndPort) iter
                            .next();
                    // The sink port is not compared, so entries on any sink port of the same sink
                    // slot all add to the counter.
                    if (tempWaveAndP.getSrcSlotID() == srcSlotID
                            && tempWaveAndP.getSrcPortID() == srcPort
                            && tempWaveAndP.getSinkSlotID() == sinkSlotID) {
                        if (tempWaveAndP.getWaveLenNO() == (curWaveAndPort
                                .getWaveLenNO())) {
                            counter++;
                        }
                    }
                }

                // 如果所有广播端口都连接在一起需要过滤，不足就不过滤
                if (counter < boardcastsize) {
                    return false;
                }
                return true;
            }
            return true;
        } else if (srcFlag == 1) {
            return true;
        }

        return true;
    }

    /**
     * @param neid
     *        网元ID
     * @param slotid
     *        单板ID
     * @param portid
     *        端口ID
     * @return 波长信息列表，查询失败时为默认值列表
     */
    private List getOCHWaveinfo(int neid, int slotid, int portid) {
        // The list starts with DEFAULT_WAVLENGTH. That single default is what comes back when
        // there is no port, when sendMessage returns non-zero, when the operation list is empty,
        // when there is a fault description, when BANDTYPE or WVNUM is empty, and when an
        // exception is caught.
        List waveLengthInfoList = new ArrayList();
        // 默认值
        waveLengthInfoList.add(DEFAULT_WAVLENGTH);
        // 如果没有端口直接返回默认值。
        if (!portexist.equalsIgnoreCase("true")) {
            return waveLengthInfoList;
        }
        String cmdvar = "RTRV-OCH";
        try { // 构建TL1操作对象
            ArrayList clntOperList = new ArrayList();
            TL1Definitions definitions = com.huawei.nglct.common.TECreateObjectFactory
                    .parseTL1DesFile(neid);
            TL1Operation operation = definitions.getTL1Operation(cmdvar);
            String aid = TETL1CommonUtil
                    .getAIDFromPort(neid, slotid + "", portid + "", "");
            // The access identifier built from slot and port is written into the first AID part of
            // the request before it is sent.
            operation.getInMsg().getStagBlock().getAID().getPart(0)
                    .setValue(aid);
            clntOperList.add(operation);
            int result = sendMessage(neid, clntOperList);
            if (result != 0) {
                // 发送指令失败时：返回默认值
                return waveLengthInfoList;
            } else {
                if (clntOperList == null || clntOperList.size() <= 0) {
                    return waveLengthInfoList;
                }

                operation = (TL1Operation) clntOperList.get(0);
                // 有错误描述时返回默认值
                if (!(operation.getOutMsg(0).getFault().getErrDesc()
                        .equals(""))) {
                    return waveLengthInfoList;
                }
                // 正确返回取得波长
                String workbandtype = operation.getOutMsg(0).getMsgBlock()
                        .getPart("BANDTYPE").getValue();
                String workwvinfo = operation.getOutMsg(0).getMsgBlock()
                        .getPart("WVNUM").getValue();
                if (workbandtype == null || workbandtype.equals("")
                        || workwvinfo == null || workwvinfo.equals("")) {
                    return waveLengthInfoList;
                }
                // BANDTYPE CBAND maps to band 1, CWDMBAND to 6, and any other text keeps 1; band 1
                // is also the band every static-table lookup in this class passes.
                int bdtype = 1;
                if (workbandtype.equalsIgnoreCase("CBAND")) {
                    bdtype = 1;
                } else if (workbandtype.equalsIgnoreCase("CWDMBAND")) {
                    bdtype = 6;
                }
                // The default is replaced only here, so a successful reply yields exactly one
                // entry built from the band and the WVNUM number.
                waveLengthInfoList.clear();
                String wvinfo = waveLengthInfoStaticData
                        .getNumberWaveLengthFrequency(bdtype,
                                Integer.parseInt(workwvinfo));
                waveLengthInfoList.add(wvinfo);
                return waveLengthInfoList;
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("getOCHWaveinfo Exception!");
            return waveLengthInfoList;
        }

    }

    /**
     * @param neid
     *        网元ID
     * @param slotid
     *        单板ID
     * @param portid
     *        端口ID
     * @return 波段奇偶属性，查询失败时为偶波
     */
    private int getBandParity(int neid, int slotid, int portid) {
        // 默认偶波
        int parity = EVEN_PARITY;
        // Sends RTRV-WDM for the port and maps its PROWORKBAND text through getRtrvWdmParity. A
        // send failure, an empty reply, a fault description, an empty band value or any exception
        // yields EVEN_PARITY.
        String cmdvar = "RTRV-WDM";

        try { // 构建TL1操作对象
            ArrayList clntOperList = new ArrayList();
            TL1Definitions definitions = com.huawei.nglct.common.TECreateObjectFactory
                    .parseTL1DesFile(neid);
            // When portexist is not "true", the query is addressed to port 1 of the slot instead
            // of the requested port.
            portid = (!portexist.equalsIgnoreCase("true")) ? 1
                    : portid;

            TL1Operation operation = definitions.getTL1Operation(cmdvar);
            String aid = TETL1CommonUtil
                    .getAIDFromPort(neid, slotid + "", portid + "", "");
            operation.getInMsg().getStagBlock().getAID().getPart(0)
                    .setValue(aid);

            clntOperList.add(operation);

            int result = sendMessage(neid, clntOperList);
            if (result != 0) {
                // 发送指令失败时：返回默认值
                return EVEN_PARITY;
            }

            if (clntOperList == null || clntOperList.size() <= 0) {
                return EVEN_PARITY;

            }
            operation = (TL1Operation) clntOperList.get(0);
            // 有错误描述时返回默认值
            if (!(operation.getOutMsg(0).getFault().getErrDesc().equals(""))) {
                return EVEN_PARITY;

            }
            String workbandtype = operation.getOutMsg(0).getMsgBlock()
                    .getPart("PROWORKBAND").getValue();// 获取TL1返回的波段值
            if (workbandtype == null || workbandtype.equals("")) {
                return EVEN_PARITY;

            } else {
                return getRtrvWdmParity(workbandtype);
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error(
                    "TEWDMGetUnusedWaveLengthNoListBean.getBandParity() fail!",
                    e);
            return parity;
        }
    }

    /**
     * 转换指定单板的带宽到成TE中定义的奇、偶、全波。
     *
     * @param workbandtype
     *        String
     * @return 返回奇、偶、全波
     */
    private int getRtrvWdmParity(String workbandtype) {
        // Matching ignores case. C-ALL, C-ODD and C-EVEN give 0, 1 and 2, the CPLUS forms give 3,
        // 4 and 5, and any other text gives 0, the same as ALL_PARITY.
        int parity = 0;
        if (workbandtype.equalsIgnoreCase("C-ALL")) {
            parity = ALL_PARITY;
            return parity;
        }
        if (workbandtype.equalsIgnoreCase("C-ODD")) {
            parity = ODD_PARITY;
            return parity;
        }
        if (workbandtype.equalsIgnoreCase("C-EVEN")) {
            parity = EVEN_PARITY;
            return parity;
        }
        if (workbandtype.equalsIgnoreCase("CPLUS-ALL")) {
            parity = ALL_PARITY_PLUS;
            return parity;
        }
        if (workbandtype.equalsIgnoreCase("CPLUS-ODD")) {
            parity = ODD_PARITY_PLUS;
            return parity;
        }
        if (workbandtype.equalsIgnoreCase("CPLUS-EVEN")) {
            parity = EVEN_PARITY_PLUS;
            return parity;
        }
        return parity;
    }

    /**
     * 根据单板类型、端口和查询方式得到可用波长列表。
     *
     * @param slotid
     *        单板ID
     * @param boardType
     *        单板类型
     * @param portid
     *        端口ID
     * @param bandid
     *        带宽ID
     * @return List
     */
    private List getWaveLengthList(int slotid, int boardType, int portid,
                                   String bandid) {
        List waveLengthList = null;
        int parity = ALL_PARITY;
        String cmdidvar = TEWDMOXCCommon.getFindWaveBandCmd(neid, boardType,
                portid);
        // The command string is split at "-": for "true-60000", portexist becomes "true" and cmdid
        // becomes "60000". A string with no "-" throws ArrayIndexOutOfBoundsException at index 1.
        portexist = cmdidvar.split("-")[0];
        cmdid = cmdidvar.split("-")[1];
        // For board type 1542 on port 1, the port type is queried into the inherited
        // aidAndTypeList. If mod2 contains "WDM", all 80 band-1 wavelengths are returned before
        // cmdid is checked.
        if (1542 == boardType && portid == 1) {
            HashSet slotIDSet = new HashSet();
            slotIDSet.add(slotid);
            aidAndTypeList = TETL1CommonUtil.queryPortType(neid, slotIDSet);
            String mode2 = "";
            mode2 = aidAndTypeList.getMod2(neid, slotid, portid);
            if (mode2.indexOf("WDM") != -1) {
                waveLengthList = waveLengthInfoStaticData.getWaveLengthInfoList(
                        1, ALL_PARITY,
                        MAX_WAVELENGTH_NO);
                return waveLengthList;
            }
        }
        // Only cmdid 60000 falls through with a queried parity; 60001 and 60002 return at once,
        // and an unknown cmdid falls through with parity still ALL_PARITY.
        if (cmdid.equals("60000")) {
            // 查询单板的波段奇偶属性
            parity = getBandParity(neid, slotid, portid);
        } else if (cmdid.equals("60001") && portexist.equals("false")) {
            // 如果该单板无端口，则取得默认带宽集合
            waveLengthList = waveLengthInfoStaticData.getWaveLengthInfoList(
                    1, parity,
                    MAX_WAVELENGTH_NO_DEFAULT);
            return waveLengthList;
        } else if (cmdid.equals("60001") && portexist.equals("true")) {
            waveLengthList = getOCHWaveinfo(neid, slotid, portid);
            return waveLengthList;
        } else if (cmdid.equals("60002")) {
            waveLengthList = waveLengthInfoStaticData.getWaveLengthInfoList(
                    1, ALL_PARITY, MAX_WAVELENGTH_NO);
            return waveLengthList;
        }

        // Board-type branches are checked before the parity branches, so these board types ignore
        // the parity read through RTRV-WDM.
        if (951 == boardType
                || 952 == boardType
                || 1091 == boardType) {
            // 这些单板直接获取全部波长
            waveLengthList = waveLengthInfoStaticData.getWaveLengthInfoList(
                    1, ALL_PARITY, MAX_WAVELENGTH_NO);
        } else if (1119 == boardType) {
            int bandRang = 80;
            waveLengthList = waveLengthInfoStaticData.getWaveLengthInfoList(
                    1, ALL_PARITY, bandRang);
        } else if (60027 == boardType && portid >= 6) {
            // 端口6及以上按端口号计算固定波长
            int tempwvno = 0;
            // Ports 6 and up map to one fixed number. Odd parity gives (portid-5)*2-1, so port 6
            // gives 1 and port 7 gives 3; any other parity gives portid*2-10, so port 6 gives 2
            // and port 7 gives 4.
            if (parity == 1) {
                tempwvno = (portid - 5) * 2 - 1;
            } else {
                tempwvno = portid * 2 - 10;
            }
            String wavelen = TEWaveLengthInfoStaticData.getInstance().getWaveLengthInfo(
                    1, tempwvno);
            String wavefre = TEWaveLengthInfoStaticData.getInstance().getFrequency(
                    1, tempwvno);

            // The entry uses the same number/wavelength/frequency form as DEFAULT_WAVLENGTH.
            String tempwvleninfo = tempwvno + "/"
                    + wavelen + "/" + wavefre;
            waveLengthList = new ArrayList();
            waveLengthList.add(tempwvleninfo);
        } else if (parity == ALL_PARITY_PLUS) {
            waveLengthList = waveLengthInfoStaticData.getWaveLengthInfoList(
                    1, ALL_PARITY,
                    MAX_WAVELENGTH_NO_PLUS);
        } else if (parity == ODD_PARITY_PLUS) {
            waveLengthList = waveLengthInfoStaticData.getWaveLengthInfoList(
                    1, ODD_PARITY,
                    MAX_WAVELENGTH_NO_PLUS);
        } else if (parity == EVEN_PARITY_PLUS) {
            waveLengthList = waveLengthInfoStaticData.getWaveLengthInfoList(
                    1, EVEN_PARITY,
                    MAX_WAVELENGTH_NO_PLUS);
        } else {
            // Remaining cases use the parity as read (0, 1 or 2) with 80 numbers, raised to 96
            // when the slot reports the W32PORT_ATTR_OTN_SUPPORT_96WAVELEN capability.
            int maxvave = MAX_WAVELENGTH_NO;
            if ((TESpecialAttrMgr.getInstance().isCPSupport(neid, slotid, "TE_FUNC_CFG_WDM_UNIT"
                    , "W32PORT_ATTR_OTN_SUPPORT_96WAVELEN"))) {
                // 单板支持96波时使用扩展波长数
                maxvave = MAX_WAVELENGTH_NO_PLUS;
            }
            waveLengthList = waveLengthInfoStaticData.getWaveLengthInfoList(
                    1, parity, maxvave);
        }
        return waveLengthList;
    }

}
