/*
 * Builds, for each SDH cross-connect level requested in the input (VC4, VC12 or VC3), the list of
 * boards on one NE that can carry that level, and returns them as flat rows.
 * performBussinessProcess walks the NE's board list once per requested level and keeps boards
 * whose type supports the level. It sends line boards to getSDHLineBoardResource, which uses logic
 * ports queried from the NE and cached per slot, and branch boards to getBranchBoardResource,
 * which numbers ports 1 to N. Radio IF boards are skipped in that walk; getIF1BoardRes queries
 * their work mode and appends them to the level entries already held in sdhLevelList. Only after
 * that, fliter1Plus1Port removes slots used by 1+1 or linear MS protection, and
 * constructsdhBoardList sorts and flattens the result. The helpers share neid, sdhLevelList, the
 * inherited operationList and isConvertSNCP, so they depend on performBussinessProcess setting
 * these first.
 */
package com.huawei.nglct.nemgr.sdh.sdhconfig;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Option;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEQueryLogicPort;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgModel;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.slf4j.Logger;

/**
 * 获取可以用来作为SDH交叉板的列表
 */
public class TEGetAvaliableSDHXCBoard extends TENEExplorerBean
{
    /**
     * 器件输出结果
     */
    private Datainterface output;

    /**
     * 存放单板资源对象的列表
     */
    private ArrayList usableResourceList = new ArrayList();

    /**
     * 存放单板资源和电路层级对应关系的列表
     */
    private ArrayList sdhLevelList = null;

    /**
     * log日志
     */
    private Logger log = TELogFactory.getNormalLogger();

    /**
     * IF1工作模式1
     */
    private static final int IF1MODE1 = 1;

    /**
     * IF1工作模式2
     */
    private static final int IF1MODE2 = 2;

    /**
     * IF1工作模式3
     */
    private static final int IF1MODE3 = 3;

    /**
     * IF1工作模式4
     */
    private static final int IF1MODE4 = 4;

    /**
     * IF1工作模式5
     */
    private static final int IF1MODE5 = 5;

    /**
     * IF1工作模式6
     */
    private static final int IF1MODE6 = 6;

    /**
     * IF1工作模式7
     */
    private static final int IF1MODE7 = 7;

    /**
     * IF1工作模式8
     */
    private static final int IF1MODE8 = 8;

    /**
     * IF1工作模式9
     */
    private static final int IF1MODE9 = 9;

    /**
     * IF1工作模式10
     */
    private static final int IF1MODE10 = 10;

    /**
     * IF1工作模式11
     */
    private static final int IF1MODE11 = 11;

    /**
     * IF1工作模式12
     */
    private static final int IF1MODE12 = 12;

    /**
     * IF1工作模式13
     */
    private static final int IF1MODE13 = 13;

    /**
     * IF1工作模式14
     */
    private static final int IF1MODE14 = 14;

    /**
     * IF1工作模式15
     */
    private static final int IF1MODE15 = 15;

    /**
     * IF1工作模式16
     */
    private static final int IF1MODE16 = 16;

    /**
     * IF1工作模式17
     */
    private static final int IF1MODE17 = 17;

    /**
     * IF1工作模式18
     */
    private static final int IF1MODE18 = 18;

    /**
     * IF1工作模式19
     */
    private static final int IF1MODE19 = 19;

    /**
     * IF1工作模式20
     */
    private static final int IF1MODE20 = 20;

    /**
     * XC level VC4
     */
    private static final int XCLEVEL_VC4 = 1;

    /**
     * XC level VC3
     */
    private static final int XCLEVEL_VC3 = 7;

    /**
     * XC level VC12
     */
    private static final int XCLEVEL_VC12 = 6;

    /**
     * 通道数 0
     */
    private static final int IF1MAX0 = 0;

    /**
     * 通道数 1
     */
    private static final int IF1MAX1 = 1;

    /**
     * 通道数 3
     */
    private static final int IF1MAX2 = 3;

    /**
     * 通道数 63
     */
    private static final int IF1MAX6 = 63;

    /**
     * LMS_TYPE_1BN
     */
    private static final int LMS_TYPE_1BN = 1;

    /**
     * 配置数据管理器
     */
    private TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();

    /**
     * CES的单板列表
     */
    private static final List<Integer> CES_BOARDS = new ArrayList<Integer>();

    /**
     * CES_BOARDS holds two board type codes that getBranchBoardResource always drops from the VC12
     * list, whatever isConvertSNCP says; the set is filled once, when the class loads.
     */
    static
    {
        CES_BOARDS.add(Integer.valueOf(2274));
        CES_BOARDS.add(Integer.valueOf(2273));
    }

    /**
     * isConvertSNCP
     */
    private boolean isConvertSNCP = false;

    /**
     * 查询全部保护组
     */
    private static final int ALL_GROUP = 0;

    /**
     * 获取可用的SDH交叉板
     * 
     * @param neid : NE EID
     * @param subFunc : subFunc
     * @param inputData : inputData
     * @param memeryData : memeryData
     * @param user : logined user
     * @param ipAddress : provided by client
     * @return :the result of the appliance manner
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, final String user, final String ipAddress)
    {
        // Resets the per-call state that the helpers read: every NE query uses neid, and
        // operationList must start empty because getIF1BoardRes appends its radio mode commands to
        // it and later reads back every entry it holds.
        this.neid = neid;
        this.inputData = inputData;
        this.output = new Datainterface();
        this.operationList = new ArrayList();
        this.TIME_OUT = 60;

        // 获取需要查询的层级参数
        RowParams rParams = inputData.getBussinessParams().getRowParams()[0];
        // Only the first input row is read, and each of its params is treated as one request; an
        // empty param array ends the call at once with the code-0 message and no rows.
        Param[] paramArr = rParams.getParam();

        if (paramArr.length <= 0)
        {
            output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            return output;
        }

        // Only the presence of isconvertsncp matters, not its value; once set, the flag makes
        // getBranchBoardResource drop board type 2269 from the VC12 list.
        Param isconvertsncp = rParams.getParam("isconvertsncp");
        if (null != isconvertsncp)
        {
            isConvertSNCP = true;
        }

        try
        {
            // 初始化SDH层级列表
            sdhLevelList = new ArrayList();

            // 根据需求设置的层级，查找满足条件的XC单板列表
            TESDHLevelResource sdhResource = null;
            // usedSlotID maps a slot ID to the logic-port list already fetched for it, so a line
            // board that qualifies for two requested levels is queried from the NE only once.
            HashMap usedSlotID = new HashMap(); // 记录已经查询到端口资源的槽位信息
            Vector boardList = TENEListMgr.getInstance().getNE(neid).getBoardList();
            // Each sdhlevel param yields one TESDHLevelResource, in request order; a level
            // requested twice gets two entries, each with its own board list.
            for (int i = 0, len = paramArr.length; i < len; i++)
            {

                // 获取层级名称及取值
                String sdhname = paramArr[i].getName();
                // Every param's value, isconvertsncp included, goes through Integer.parseInt
                // before its name is checked; a non-numeric value throws, lands in the catch
                // below, and the call returns the 1090646019 error with no rows.
                int sdhvalue = Integer.parseInt(paramArr[i].getValue());
                if (sdhname.equalsIgnoreCase("sdhlevel"))
                {

                    // 满足需求层级的XC单板列表
                    ArrayList usableBoardList = new ArrayList();

                    // 遍历所有单板，查询所有支持SDH XC层级的单板
                    int size = boardList.size();
                    for (int j = 0; j < size; j++)
                    {
                        TEBoard board = (TEBoard) boardList.get(j);

                        // 判断单板是否支持对应层级
                        if (isBoradSupportLevel(sdhvalue, board))
                        {
                            int bdType = board.getBoardType();
                            int slotID = board.getSlotID();

                            // 过滤混合FE的接口板
                            if (mgr.isIFboard(bdType))
                            {
                                // 获取混合FE的接口板
                                TEGenCfgModel cfgModel = TEGenCfgDataMgr.getInstance().getGenCfgMode(bdType);
                                // Radio IF boards whose config model carries
                                // W32PORT_ATTR_RADIOWORKMODE are skipped here, because which
                                // levels they serve depends on a work mode that is read from the
                                // NE later, in getIF1BoardRes.
                                if (null != cfgModel && null != cfgModel.getAttrFromId("W32PORT_ATTR_RADIOWORKMODE"))
                                {
                                    continue;
                                }
                            }

                            // 区分线路板与支路板
                            if (mgr.isSDHLineBoard(neid, slotID))
                            {
                                // The line board test comes first, so a slot the manager reports
                                // as both line and branch board is handled only as a line board; a
                                // board that is neither adds nothing, even when it supports the
                                // level.
                                getSDHLineBoardResource(sdhvalue, board, usableBoardList, usedSlotID);
                            }
                            else if (mgr.isBranchBoard(neid, slotID))
                            {
                                getBranchBoardResource(sdhvalue, board, usableBoardList);
                            }
                        }
                    }

                    // The level entry is stored even when no board qualified; it then simply
                    // contributes no rows to the output.
                    sdhResource = new TESDHLevelResource(sdhvalue, sdhname, usableBoardList);
                    sdhLevelList.add(sdhResource);
                }
            }

            // 单独查询混合接口板的信息
            List<Integer> iF1board = getIF1BoardList(boardList);
            // Must run after the level loop because it adds radio IF boards into the level entries
            // already in sdhLevelList; with no sdhlevel params that list is empty, and the queried
            // modes add nothing.
            getIF1BoardRes(iF1board, sdhResource);

            // 过滤掉1+1和LMS保护使用的端口
            fliter1Plus1Port(sdhLevelList);

            // 构建board List
            output = constructsdhBoardList(sdhLevelList);
            // Replaces the NE-scoped code-0 message set by constructsdhBoardList with the general
            // code-0 message.
            output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        }
        catch (Exception e)
        {
            // Any exception from the scan, the NE queries or the parsing ends up here; output is
            // then still the empty Datainterface created at entry unless constructsdhBoardList had
            // already returned.
            log.error("Get Avaliable SDH XC Board Fail!\n", e);
            output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
        }
        return output;
    }

    /**
     * 将满足需求的单板列表排序，并设置输出结构体
     * 
     * @param BoardList : 满足需求的单板列表
     * @return output : 输出结构体
     */
    public Datainterface constructsdhBoardList(ArrayList BoardList)
    {
        // Flattens the level entries into one row per board resource, in level order and, within a
        // level, in the natural order of TESDHBoardResource; every row repeats the level name and
        // value so the caller can group rows back by level.
        Datainterface data = new Datainterface();
        BussinessParams bParams = new BussinessParams();

        for (int i = 0, size = BoardList.size(); i < size; i++)
        {
            TESDHLevelResource sdhLevel = (TESDHLevelResource) BoardList.get(i);
            ArrayList boardList = sdhLevel.getusableList();

            // 单板资源对象排序
            Collections.sort(boardList);

            for (int j = 0, bdsize = boardList.size(); j < bdsize; j++)
            {
                TESDHBoardResource board = (TESDHBoardResource) boardList.get(j);

                RowParams rParams = new RowParams();
                Param param = null;

                // set xc level sdhName
                param = new Param("sdhName", sdhLevel.getsdhName());
                rParams.addParam(param);

                // set sdhLevel
                param = new Param("sdhLevel", String.valueOf(sdhLevel.getsdhLevel()));
                rParams.addParam(param);

                // set slotID
                int slotid = board.getSlotID();
                param = new Param("slotID", String.valueOf(slotid));
                rParams.addParam(param);

                // set Subrack ID
                param = new Param("subrackid", String.valueOf(TEBoardUtil.getSubrackIDFromSlot(neid, slotid)));
                rParams.addParam(param);

                // set Subrack name
                param = new Param("subrackname", TEBoardUtil.getSubrackNameFromSlot(neid, slotid));
                rParams.addParam(param);

                // set showslotid
                param = new Param("showslotid", String.valueOf(TEBoardUtil.getSlotIDFromSlot(neid, slotid)));
                rParams.addParam(param);

                // set board type
                param = new Param("bdType", String.valueOf(board.getBoardType()));
                rParams.addParam(param);

                // set board name
                param = new Param("bdName", board.getBoardName());
                rParams.addParam(param);

                // set vc4 string
                if ("".equals(board.getVC4String()))
                {
                    // When the resource has no VC4 string, the numeric VC4 value goes into the
                    // same bdVC4 field, so the caller sees either a list such as "1,3" or a single
                    // number.
                    param = new Param("bdVC4", String.valueOf(board.getVC4num()));
                }
                else
                {
                    param = new Param("bdVC4", board.getVC4String());
                }

                rParams.addParam(param);

                // set board ports string
                param = new Param("bdPort", board.getPortString());
                rParams.addParam(param);

                // set path string
                param = new Param("bdPath", String.valueOf(board.getPathNumber()));
                rParams.addParam(param);

                // set isPDHboard
                param = new Param("isPDHBoard", String.valueOf(board.isBranchBoard()));
                // getBranchBoardResource sets this flag to true on its resources, and no other
                // code here sets it.
                rParams.addParam(param);

                bParams.addRowParams(rParams);
            }

        }

        data.setBussinessParams(bParams);
        // Built from this NE's ID and code 0; performBussinessProcess overwrites it after this
        // returns.
        data.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
        return data;
    }

    /**
     * 构造公共返回列表
     * 
     * @return output
     */
    public Datainterface constructRtnData()
    {
        // Builds one row per TESDHUseableReource in usableResourceList. The port param takes the
        // first port as its value and every further port as an Option; for example, ports "1",
        // "3", "4" give value "1" with options "3" and "4". A resource with an empty port list
        // makes get(0) throw IndexOutOfBoundsException, and no error message is set on the result.
        Datainterface data = new Datainterface();
        BussinessParams bParams = new BussinessParams();

        for (int i = 0, size = usableResourceList.size(); i < size; i++)
        {
            TESDHUseableReource res = (TESDHUseableReource) usableResourceList.get(i);
            RowParams rParams = new RowParams();
            Param param = null;

            // set sdh level
            param = new Param("sdhLevel", String.valueOf(res.getSDHLevel()));
            rParams.addParam(param);

            // set slotID
            int slotid = res.getSlotID();
            param = new Param("slotID", String.valueOf(slotid));
            rParams.addParam(param);

            // set Subrack ID
            param = new Param("subrackid", String.valueOf(TEBoardUtil.getSubrackIDFromSlot(neid, slotid)));
            rParams.addParam(param);

            // set Subrack name
            param = new Param("subrackname", TEBoardUtil.getSubrackNameFromSlot(neid, slotid));
            rParams.addParam(param);

            // set showslotid
            param = new Param("showslotid", String.valueOf(TEBoardUtil.getSlotIDFromSlot(neid, slotid)));
            rParams.addParam(param);

            // set Board Type
            param = new Param("bdType", String.valueOf(res.getBoardType()));
            rParams.addParam(param);

            // set Board name
            param = new Param("bdName", res.getBoardName());
            rParams.addParam(param);

            // set port string
            param = new Param("port", (String) res.getPorts().get(0));
            // Starts at index 1 because index 0 already became the param's value.
            for (int j = 1, size1 = res.getPorts().size(); j < size1; j++)
            {
                Option option = new Option((String) res.getPorts().get(j));
                param.addOption(option);
            }
            rParams.addParam(param);

            bParams.addRowParams(rParams);
        }
        data.setBussinessParams(bParams);
        return data;
    }

    /**
     * 从槽位信息中获取混合FE的接口板
     * 
     * @param boardList : 槽位信息列表
     * @return IF1board : 满足要求的混合FE接口板列表
     */
    private List<Integer> getIF1BoardList(List<TEBoard> boardList)
    {

        // 混合FE的接口板列表
        List<Integer> IF1board = new ArrayList<Integer>();

        // Applies the same test that performBussinessProcess uses to skip boards, so the boards
        // skipped there are collected here by slot ID, in board-list order.
        for (int j = 0, size = boardList.size(); j < size; j++)
        {

            // 获取单板信息
            TEBoard board = boardList.get(j);
            int bdType = board.getBoardType();
            int slotID = board.getSlotID();

            // 获取混合FE的接口板
            if (mgr.isIFboard(bdType))
            {
                TEGenCfgModel cfgModel = TEGenCfgDataMgr.getInstance().getGenCfgMode(bdType);
                if (null != cfgModel && null != cfgModel.getAttrFromId("W32PORT_ATTR_RADIOWORKMODE"))
                {
                    IF1board.add(Integer.valueOf(slotID));
                }
            }
        }

        return IF1board;
    }

    /**
     * 获取线路板资源
     * 
     * @param sdhvalue 层级
     * @param board 槽位信息
     * @param usableBoardList 业务板容器
     * @param usedSlotID 已经查询到端口的槽位信息
     */
    private void getSDHLineBoardResource(int sdhvalue, TEBoard board, ArrayList usableBoardList, Map usedSlotID)
    {
        // Builds at most one resource for this board at the given level, with its port and VC4
        // lists taken from the board's logic ports, and appends it to usableBoardList.
        TESDHBoardResource bdResource = null;
        int bdType = board.getBoardType();
        int slotID = board.getSlotID();
        String bdName = board.getBoardName();

        // 获取逻辑端口列表，已查询过的槽位直接复用
        boolean isSdhPort = true;
        // The key is the autoboxed slot ID; a cached list is reused, and is re-sorted in place for
        // each later level.
        ArrayList portList = (ArrayList) usedSlotID.get(slotID);
        if (null == portList)
        {
            portList = TEQueryLogicPort.getLogicPortList(neid, slotID, bdType, isSdhPort);
            usedSlotID.put(slotID, portList);
        }
        // Entries are strings of the form port-VC4, so the order is lexicographic: "10-1" sorts
        // before "2-1".
        Collections.sort(portList);
        String portString = "";
        String vc4String = "";
        for (int k = 0, ksize = portList.size(); k < ksize; k++)
        {
            String iportVcStr = (String) portList.get(k);
            // Example: sorted entries "1-1" and "2-3" give portString "1,2" and vc4String "1,3".
            // An entry without a dash makes iportVc[1] throw ArrayIndexOutOfBoundsException, which
            // performBussinessProcess turns into its error result.
            String[] iportVc = iportVcStr.split("-");
            if (portString.equals(""))
            {
                portString = iportVc[0];
                vc4String = iportVc[1];
            }
            else
            {
                portString += "," + iportVc[0];
                vc4String += "," + iportVc[1];
            }
        }

        // A board with no logic ports yields no resource at any level, and its empty list stays
        // cached for the other levels.
        if (portString.equalsIgnoreCase(""))
        {
            return;
        }

        // Only VC4, VC12 and VC3 produce a resource; any other value falls to default and adds
        // nothing. In each case a board is dropped if its type is in a fixed exclusion list or if
        // TESpecialAttrMgr flags it with that level's NOTSUPPORT attribute.
        switch (sdhvalue)
        {
            // vc4
            case XCLEVEL_VC4:
                // 通过技术手段废弃VC-4层级交叉的类型
                boolean isNotVC4 = TESpecialAttrMgr.getInstance().isCPNotSupportByType(bdType,
                        "TE_FUNC_CFG_SDH_PAYLOAD", "SDH_ATTR_NOTSUPPORT_SDHXC_VC4");

                // 以下单板类型不支持VC-4层级交叉
                if (bdType != 1210 && bdType != 2423
                        && bdType != 1548 && bdType != 2079
                        && bdType != 2080 && bdType != 2102
                        && bdType != 2469 && !isNotVC4)
                {

                    // VC4 resources pass IF1MAX1, which is 1, as the count argument.
                    bdResource = new TESDHBoardResource(slotID, bdType, portString, vc4String, IF1MAX1, bdName,
                            sdhvalue);
                    usableBoardList.add(bdResource);
                }
                break;
            // vc12
            case XCLEVEL_VC12:
                // 对于46*E1的单板，通道数设置为46
                int e1num = IF1MAX6;
                // Board type 2473 gets 46 instead of IF1MAX6 (63); every other type that passes
                // the checks gets 63.
                if (bdType == 2473)
                {
                    e1num = 46;
                }

                // 通过技术手段废弃VC-12层级交叉的类型
                boolean isNotVC12 = TESpecialAttrMgr.getInstance().isCPNotSupportByType(bdType,
                        "TE_FUNC_CFG_SDH_PAYLOAD", "SDH_ATTR_NOTSUPPORT_SDHXC_VC12");

                // For VC12 the fixed exclusion list holds only type 2469.
                if (bdType != 2469 && !isNotVC12)
                {
                    bdResource = new TESDHBoardResource(slotID, bdType, portString, vc4String, e1num, bdName, sdhvalue);
                    usableBoardList.add(bdResource);
                }
                break;
            // vc3
            case XCLEVEL_VC3:
                // 通过技术手段废弃VC-3层级交叉的类型
                boolean isNotVC3 = TESpecialAttrMgr.getInstance().isCPNotSupportByType(bdType,
                        "TE_FUNC_CFG_SDH_PAYLOAD", "SDH_ATTR_NOTSUPPORT_SDHXC_VC3");
                // 以下单板类型不支持VC-3层级交叉
                if (bdType != 1548 && bdType != 2079
                        && bdType != 2080 && bdType != 2102
                        && bdType != 2469
                        && !isNotVC3)
                {
                    // VC3 resources pass IF1MAX2, which holds 3.
                    bdResource = new TESDHBoardResource(slotID, bdType, portString, vc4String, IF1MAX2, bdName,
                            sdhvalue);
                    usableBoardList.add(bdResource);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 获取分支板资源
     * 
     * @param sdhvalue 层级
     * @param board 槽位对象
     * @param usableBoardList 可用的单板列表
     */
    private void getBranchBoardResource(int sdhvalue, TEBoard board, ArrayList usableBoardList)
    {
        // Branch boards have no logic-port query; their ports are numbered from 1 to the port
        // count given by the configuration manager.
        TESDHBoardResource bdResource = null;
        int bdType = board.getBoardType();
        int slotID = board.getSlotID();
        String bdName = board.getBoardName();

        // boardtype is read from the manager by slot and is used only to look up port 1's
        // interface level, while the port count is looked up with the TEBoard's own type.
        int boardtype = mgr.getBoardType(neid, slotID);
        int portNum = mgr.getBoardPortNum(neid, bdType);
        int iLevel = mgr.getPortIterfaceLevel(neid, boardtype, IF1MAX1);

        String portString = "";
        // Example: portNum 3 gives "1,2,3"; a portNum of 0 or less gives an empty string, and
        // unlike line boards the resource is still added.
        for (int k = 0; k < portNum; k++)
        {
            if (portString.equals(""))
            {
                portString = String.valueOf(k + 1);
            }
            else
            {
                portString += "," + (k + 1);
            }
        }

        // Branch boards serve only VC12 and VC3; a VC4 request adds nothing for them.
        switch (sdhvalue)
        {
            // vc12
            case XCLEVEL_VC12:
                // 提供SDH配置给CES使用后,需要过滤CES单板
                boolean isNotCES = TESpecialAttrMgr.getInstance().isCPNotSupportByType(bdType,
                        "TE_FUNC_CFG_SDH_PAYLOAD", "SDH_ATTR_NOTSUPPORT_SDHXC_CESBD");
                // 转换SNCP时过滤2269单板，CES单板始终过滤
                if ((isConvertSNCP && bdType == 2269)
                        || CES_BOARDS.contains(bdType) == true || isNotCES)
                {
                    // Type 2269 is dropped only while converting SNCP; CES_BOARDS types and types
                    // flagged by TESpecialAttrMgr are dropped on every call.
                    return;
                }
                // ALL_GROUP (0) takes the argument position where line boards pass their VC4
                // string, and portNum takes the position where they pass their count.
                bdResource = new TESDHBoardResource(slotID, bdType, portString, ALL_GROUP, portNum, bdName, sdhvalue);
                bdResource.setBranchBoard(true);
                usableBoardList.add(bdResource);
                break;
            // vc3
            case XCLEVEL_VC3:

                // A branch board qualifies for VC3 only when port 1's interface level is 4099, the
                // same value isBoradSupportLevel matches for VC3.
                if (iLevel == 4099)
                {
                    bdResource = new TESDHBoardResource(slotID, bdType, portString, ALL_GROUP, portNum, bdName, sdhvalue);
                    bdResource.setBranchBoard(true);
                    usableBoardList.add(bdResource);
                }
                break;
            default:
                break;
        }

    }

    /**
     * 获取混合FE的接口板资源List
     * 
     * @param if1board 混合FE的接口板列表
     * @param sdhResource 层级资源对象
     */
    private void getIF1BoardRes(List<Integer> if1board, TESDHLevelResource sdhResource)
    {
        // Queues one NSCMD_CFG_GET_RADIO_IFMODE command per radio IF slot, always for port 1, on
        // the inherited operationList. A single send covers them all, and the replies are read
        // back from the same Operation objects. When there are no radio slots, nothing is sent.
        TESDHBoardResource bdResource = null;
        if (!if1board.isEmpty())
        {

            // 根据槽位构建命令列表
            for (int k = 0, ksize = if1board.size(); k < ksize; k++)
            {
                int slotid = if1board.get(k).intValue();
                Operation operation0 = TECreateObjectFactory.getOperation(neid,
                        "NSCMD_CFG_GET_RADIO_IFMODE");
                operation0.getInput().setPartValue("slotid", String.valueOf(slotid));
                operation0.getInput().setPartValue("port", String.valueOf(IF1MAX1));
                operationList.add(operation0);
            }
            // A non-zero result drops every radio board without an error, and the caller still
            // receives the line and branch results.
            int result = super.sendMessage(neid);

            // 判断操作是否成功
            if (result == 0)
            {
                for (int k = 0, ksize = operationList.size(); k < ksize; k++)
                {
                    Operation optemp = (Operation) operationList.get(k);
                    Output[] output = optemp.getOutput();
                    for (int ki = 0, kisize = output.length; ki < kisize; ki++)
                    {
                        Fault[] faultArr = output[ki].getFault();
                        // code ends as the last fault's code, or -1 when the output has no faults,
                        // so only outputs whose last fault code is 0 are used.
                        int code = -1;
                        for (int j = 0, len2 = faultArr.length; j < len2; j++)
                        {
                            Fault fault = faultArr[j];
                            code = Integer.parseInt(fault.getCode());
                        }

                        if (code == 0)
                        {
                            // Slot and port come from the reply, not from the queued slot list, so
                            // each resource is placed by what the NE returned.
                            int slotid = Integer.parseInt(output[ki].getPartValue("slotid"));
                            int portid = Integer.parseInt(output[ki].getPartValue("port"));
                            int if1Mode = Integer.parseInt(output[ki].getPartValue("W32PORT_ATTR_RADIOWORKMODE"));

                            // The work mode decides which levels get the board. Modes 1 to 6 and
                            // 10 to 20 add one VC12 resource with count IF1MAX6 (63) to the first
                            // VC12 entry. Mode 7 adds to every VC12, VC4 and VC3 entry, with
                            // counts 63, 1 and 3. Modes 8 and 9 add one VC3 resource with count 1
                            // to the first VC3 entry. Any other mode adds nothing.
                            switch (if1Mode)
                            {
                                case IF1MODE1:
                                case IF1MODE2:
                                    int bdtype = mgr.getBoardType(neid, slotid);
                                    String bdname = mgr.getBoardTypeName(neid, bdtype);

                                    for (int i = 0, isize = sdhLevelList.size(); i < isize; i++)
                                    {
                                        TESDHLevelResource sdhResrc = (TESDHLevelResource) sdhLevelList.get(i);
                                        if (sdhResrc.getsdhLevel() == XCLEVEL_VC12)
                                        {
                                            ArrayList usableBoardList = sdhResrc.getusableList();
                                            bdResource = new TESDHBoardResource(slotid, bdtype, String.valueOf(portid),
                                                    IF1MAX1, IF1MAX6, bdname, sdhResrc.getsdhLevel());
                                            usableBoardList.add(bdResource);
                                            // break leaves only the level loop, so when VC12 was
                                            // requested twice, only its first entry gets the
                                            // board.
                                            break;
                                        }
                                    }
                                    break;
                                case IF1MODE3:
                                case IF1MODE4:
                                    bdtype = mgr.getBoardType(neid, slotid);
                                    bdname = mgr.getBoardTypeName(neid, bdtype);
                                    for (int i1 = 0, isize1 = sdhLevelList.size(); i1 < isize1; i1++)
                                    {
                                        sdhResource = (TESDHLevelResource) sdhLevelList.get(i1);
                                        if (sdhResource.getsdhLevel() == XCLEVEL_VC12)
                                        {
                                            ArrayList usableBoardList = sdhResource.getusableList();
                                            bdResource = new TESDHBoardResource(slotid, bdtype, String.valueOf(portid),
                                                    IF1MAX1, IF1MAX6, bdname, sdhResource.getsdhLevel());
                                            usableBoardList.add(bdResource);
                                            break;
                                        }
                                    }
                                    break;
                                case IF1MODE5:
                                case IF1MODE6:
                                    bdtype = mgr.getBoardType(neid, slotid);
                                    bdname = mgr.getBoardTypeName(neid, bdtype);
                                    for (int i1 = 0, isize1 = sdhLevelList.size(); i1 < isize1; i1++)
                                    {
                                        sdhResource = (TESDHLevelResource) sdhLevelList.get(i1);
                                        if (sdhResource.getsdhLevel() == XCLEVEL_VC12)
                                        {
                                            ArrayList usableBoardList = sdhResource.getusableList();
                                            bdResource = new TESDHBoardResource(slotid, bdtype, String.valueOf(portid),
                                                    IF1MAX1, IF1MAX6, bdname, sdhResource.getsdhLevel());
                                            usableBoardList.add(bdResource);
                                            break;
                                        }
                                    }
                                    break;
                                case IF1MODE7:
                                    bdtype = mgr.getBoardType(neid, slotid);
                                    bdname = mgr.getBoardTypeName(neid, bdtype);
                                    // This loop has no break, so when a level was requested twice,
                                    // each of its entries receives a resource.
                                    for (int i1 = 0, isize1 = sdhLevelList.size(); i1 < isize1; i1++)
                                    {
                                        sdhResource = (TESDHLevelResource) sdhLevelList.get(i1);
                                        if (sdhResource.getsdhLevel() == XCLEVEL_VC12)
                                        {
                                            ArrayList usableBoardList = sdhResource.getusableList();
                                            bdResource = new TESDHBoardResource(slotid, bdtype, String.valueOf(portid),
                                                    IF1MAX1, IF1MAX6, bdname, sdhResource.getsdhLevel());
                                            usableBoardList.add(bdResource);
                                        }
                                        if (sdhResource.getsdhLevel() == XCLEVEL_VC4)
                                        {
                                            ArrayList usableBoardList = sdhResource.getusableList();
                                            bdResource = new TESDHBoardResource(slotid, bdtype, String.valueOf(portid),
                                                    IF1MAX1, IF1MAX1, bdname, sdhResource.getsdhLevel());
                                            usableBoardList.add(bdResource);
                                        }
                                        if (sdhResource.getsdhLevel() == XCLEVEL_VC3)
                                        {
                                            ArrayList usableBoardList = sdhResource.getusableList();
                                            bdResource = new TESDHBoardResource(slotid, bdtype, String.valueOf(portid),
                                                    IF1MAX1, IF1MAX2, bdname, sdhResource.getsdhLevel());
                                            usableBoardList.add(bdResource);
                                        }
                                    }
                                    break;
                                case IF1MODE8:
                                case IF1MODE9:
                                    bdtype = mgr.getBoardType(neid, slotid);
                                    bdname = mgr.getBoardTypeName(neid, bdtype);
                                    for (int i1 = 0, isize1 = sdhLevelList.size(); i1 < isize1; i1++)
                                    {
                                        sdhResource = (TESDHLevelResource) sdhLevelList.get(i1);
                                        if (sdhResource.getsdhLevel() == XCLEVEL_VC3)
                                        {
                                            ArrayList usableBoardList = sdhResource.getusableList();
                                            // VC3 gets IF1MAX1 (1) here, unlike mode 7, which
                                            // passes IF1MAX2 (3).
                                            bdResource = new TESDHBoardResource(slotid, bdtype, String.valueOf(portid),
                                                    IF1MAX1, IF1MAX1, bdname, sdhResource.getsdhLevel());
                                            usableBoardList.add(bdResource);
                                            break;
                                        }
                                    }
                                    break;
                                case IF1MODE10:
                                case IF1MODE11:
                                case IF1MODE12:
                                case IF1MODE13:
                                case IF1MODE14:
                                case IF1MODE15:
                                case IF1MODE16:
                                case IF1MODE17:
                                case IF1MODE18:
                                case IF1MODE19:
                                case IF1MODE20:
                                    bdtype = mgr.getBoardType(neid, slotid);
                                    bdname = mgr.getBoardTypeName(neid, bdtype);
                                    for (int i1 = 0, isize1 = sdhLevelList.size(); i1 < isize1; i1++)
                                    {
                                        sdhResource = (TESDHLevelResource) sdhLevelList.get(i1);
                                        if (sdhResource.getsdhLevel() == XCLEVEL_VC12)
                                        {
                                            ArrayList usableBoardList = sdhResource.getusableList();
                                            bdResource = new TESDHBoardResource(slotid, bdtype, String.valueOf(portid),
                                                    IF1MAX1, IF1MAX6, bdname, sdhResource.getsdhLevel());
                                            usableBoardList.add(bdResource);
                                            break;
                                        }
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 判断某块单板是否支持对应的SDH交叉层级
     * 
     * @param sdhvalue : sdh层级枚举值
     * @param board : 槽位信息
     * @return hasLevel : 是否支持对应层级
     */
    private boolean isBoradSupportLevel(int sdhvalue, TEBoard board)
    {

        // 根据单板类型获取该单板支持的XC列表
        ArrayList supportLevel = TECircuitPackDescription.getInstance().getCPPortSupXCList(board.getBoardType(), 0);
        // Starts as true, so a board type whose supported XC list is null or empty counts as
        // supporting every level; otherwise the level is mapped to a code and searched for in the
        // list.
        boolean hasLevel = true;
        if (null != supportLevel && 0 < supportLevel.size())
        {
            int sdhlevel = 0;
            hasLevel = false;
            // Example: for a list holding only 4097, VC12 maps to 4097 and gives true, while VC3
            // maps to 4099 and gives false.
            switch (sdhvalue)
            {
            // vc12
                case XCLEVEL_VC12:
                    sdhlevel = 4097;
                    break;
                // vc3
                case XCLEVEL_VC3:
                    sdhlevel = 4099;
                    break;
                default:
                    // VC4 and any other value leave sdhlevel at 0, so such a level matches only if
                    // the list contains 0.
                    TELogFactory.getNormalLogger().info("TEGetAvaliableSDHXCBoard.performBussinessProcess() sdhvalue:"
                            + sdhvalue + " not in case!");
                    break;
            }

            // 遍历所有支持的XC列表，判断是否支持对应层级
            for (int k = 0, listlen = supportLevel.size(); k < listlen; k++)
            {
                if (sdhlevel == ((Integer) supportLevel.get(k)).intValue())
                {
                    hasLevel = true;
                    break;
                }
            }
        }
        return hasLevel;
    }

    /**
     * 过滤1+1保护和LMS保护使用的port
     * 
     * @param sdhLevelList 层级资源列表
     */
    public void fliter1Plus1Port(ArrayList sdhLevelList)
    {

        // 获取混合FE
        Map<Integer, List<String>> if1Plus1UsedPortMap = get1Plus1PGRes();

        // 获取线性复用段保护
        Map<Integer, List<String>> linearMSUsedResMap = getLineaMSPGRes();

        // Both protection maps are fetched once per call, each with its own NE query, before any
        // board is checked. Removal goes through the Iterator so the list can shrink while it is
        // walked. Example: if slot 5 is a 1+1 protection slot, every resource in slot 5 is removed
        // from every level.
        for (int i = 0, size = sdhLevelList.size(); i < size; i++)
        {
            TESDHLevelResource sdhLevel = (TESDHLevelResource) sdhLevelList.get(i);
            ArrayList boardList = sdhLevel.getusableList();
            for (Iterator iter = boardList.iterator(); iter.hasNext();)
            {
                TESDHBoardResource board = (TESDHBoardResource) iter.next();
                int bdType = board.getBoardType();

                // 如果某端口被1+1保护使用移出
                if (mgr.isIFboard(bdType) == true && is1Plus1BoradPort(board, if1Plus1UsedPortMap))
                {
                    // The 1+1 check applies only to IF boards; any board, IF or not, is removed
                    // when its slot appears in the linear MS map.
                    iter.remove();

                    // 如果有线性保护移出
                }
                else if (isLinearMSBoradPort(board, linearMSUsedResMap))
                {
                    iter.remove();
                }
            }
        }
    }

    /**
     * 检查单板所在槽位是否被某1+1保护组的保护port占用
     * 
     * @param board 当前需要判断的单板
     * @param if1Plus1UsedPortMap 混合接口板1+1保护组使用的端口
     * @return 是否有1+1使用
     */
    public boolean is1Plus1BoradPort(TESDHBoardResource board, Map<Integer, List<String>> if1Plus1UsedPortMap)
    {

        // 根据槽位ID判断
        int soltID = board.getSlotID();
        // Only the slot key is tested; the stored port list is not compared with the resource's
        // ports, so a slot with any protected port counts as fully used.
        return if1Plus1UsedPortMap.containsKey(soltID);
    }

    /**
     * 单板是否被线性保护占用
     * 
     * @param board 当前需要判断的单板
     * @param linearUsedPortMap 线性保护使用的端口
     * @return 是否被线性保护占用
     */
    public boolean isLinearMSBoradPort(TESDHBoardResource board, Map<Integer, List<String>> linearUsedPortMap)
    {

        // 根据槽位ID判断
        int soltID = board.getSlotID();
        // As in is1Plus1BoradPort, a slot with any linear MS port in use removes the whole
        // resource.
        return linearUsedPortMap.containsKey(soltID);
    }

    /**
     * 获取混合FE已被1+1保护使用的port
     * 
     * @return 保护槽位与端口列表的对应关系
     */
    private Map<Integer, List<String>> get1Plus1PGRes()
    {
        // Sends one NSCMD_CFG_GET_RADIO_1J1PG command for group ALL_GROUP (0) on its own list,
        // separate from operationList. A non-zero send result gives an empty map, so no board is
        // removed for 1+1.
        Map<Integer, List<String>> if1Plus1UsedPortMap = new HashMap<Integer, List<String>>();
        ArrayList operations = new ArrayList();
        Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_RADIO_1J1PG");
        operation.getInput().setPartValue("groupId", String.valueOf(ALL_GROUP));
        operations.add(operation);

        int result = super.sendMessage(neid, operations);
        if (result == 0)
        {
            Operation optemp = (Operation) operations.get(0);
            Output[] outputs = optemp.getOutput();
            for (int i = 0, len = outputs.length; i < len; i++)
            {
                Output output = outputs[i];
                Fault[] faultArr = output.getFault();
                // Fault codes are read as in getIF1BoardRes; outputs whose last fault code is not
                // 0, or that have no faults, are skipped.
                int code = -1;
                for (int j = 0, len2 = faultArr.length; j < len2; j++)
                {
                    Fault fault = faultArr[j];
                    code = Integer.parseInt(fault.getCode());
                }

                if (code == 0)
                {
                    int protectionSlotId = Integer.parseInt(output.getPartValue("protectionSlotId"));
                    String protectionport = output.getPartValue("protectionport");
                    // Only the protection slot and port are recorded, so the map is keyed by
                    // protection slot.
                    addIF1Plus1ProtectSlot(if1Plus1UsedPortMap, protectionSlotId, protectionport);
                }
            }
        }

        return if1Plus1UsedPortMap;
    }

    /**
     * 如果列表中已存在port则忽略，如果不存在则添加
     * 
     * @param IF1puls1PGSlotID 槽位信息
     * @param soltID : 槽位ID
     * @param port : 端口号
     */
    private void addIF1Plus1ProtectSlot(Map<Integer, List<String>> IF1puls1PGSlotID, int soltID, String port)
    {

        // 首先获取槽位的端口列表，如果不存在，则新建端口列表，并添加到槽位信息中
        List<String> portList = IF1puls1PGSlotID.get(soltID);
        // Example: adding (5, "1"), then (5, "1"), then (5, "2") leaves slot 5 with ["1", "2"].
        if (null == portList)
        {
            portList = new ArrayList<String>();
            portList.add(port);
            IF1puls1PGSlotID.put(soltID, portList);
        }
        else
        {
            if (!containsPort(portList, port))
            {
                portList.add(port);
            }
        }
    }

    /**
     * 获取线性保护组已经使用的端口
     * 
     * @return 槽位与被占用端口列表的对应关系
     */
    public Map<Integer, List<String>> getLineaMSPGRes()
    {
        // Sends the port-unit map command and the group list command together, both for ALL_GROUP,
        // through TECommuNEMgr with the explorer timeout from TESysManagerBean instead of the
        // inherited sendMessage. If either command object cannot be created, nothing is sent and
        // the map stays empty.
        Map<Integer, List<String>> linearMSResMap = new HashMap<Integer, List<String>>();
        ArrayList operationsList = new ArrayList();
        Operation operation1 = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_LMS_PUMAP_NEW");
        Operation operation2 = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_LMS_PG");
        if (operation1 != null && operation2 != null)
        {
            operation1.getInput().setPartValue("groupID", String.valueOf(ALL_GROUP));
            operationsList.add(operation1);
            operation2.getInput().setPartValue("groupID", String.valueOf(ALL_GROUP));
            operationsList.add(operation2);

            // 发送批量操作返回命令操作集合
            int timeout = TESysManagerBean.getInstance().getExplorerBeanTimeout();
            int result = TECommuNEMgr.getInstance().sendCommand(neid, operationsList, timeout, null).retCode;

            // 判断操作是否成功
            if (result != 0)
            {
                // Any non-zero return code leaves the map empty, so linear MS filtering then
                // removes nothing.
                return linearMSResMap;
            }
            // Group types are parsed before the port rows because each port row's group ID is
            // looked up in that map.
            Map<Integer, Integer> lmsGroupType = parseLMSGroupType(operationsList);

            for (int j = 0; j < operationsList.size(); j++)
            {
                Operation oper = (Operation) operationsList.get(j);

                if (oper.getName().equalsIgnoreCase("NSCMD_CFG_GET_LMS_PUMAP_NEW"))
                {
                    Output[] outputArray = oper.getOutput();
                    for (int i = 0; i < outputArray.length; i++)
                    {
                        // Unlike the radio queries, only the first fault's code is checked here.
                        int code = Integer.parseInt((outputArray[i]).getFault(0).getCode());
                        if (code == 0)
                        {
                            int slotid = Integer.parseInt(outputArray[i].getPartValue("slotid"));
                            String portid = outputArray[i].getPartValue("port");
                            String protectUnit = outputArray[i].getPartValue("protectUnit");
                            // Example: a port with protectUnit "0" in group "3" of protectionType
                            // 1 is not marked; the same port in a group of type 2, in a group
                            // missing from lmsGroupType, or with a null groupID is marked. A
                            // non-numeric groupID makes parseInt throw, which
                            // performBussinessProcess catches.
                            String groupID = outputArray[i].getPartValue("groupID");

                            // 保护单元为0且不属于1:N保护组的端口记为已占用
                            if ("0".equals(protectUnit)
                                    && (groupID == null || !lmsGroupType.containsKey(Integer.parseInt(groupID))
                                            || lmsGroupType.get(Integer.parseInt(groupID)) != LMS_TYPE_1BN))
                            {
                                List<String> portList = linearMSResMap.get(slotid);
                                // A new list is created for a slot's first port; put runs on every
                                // marked row and stores the same list again for later ports, and a
                                // port already in the list is not added twice.
                                if (linearMSResMap.get(slotid) == null)
                                {
                                    portList = new ArrayList<String>();
                                }
                                if (!portList.contains(portid))
                                {
                                    portList.add(portid);
                                }
                                linearMSResMap.put(slotid, portList);
                            }
                        }
                    }
                }
            }
        }
        return linearMSResMap;
    }

    /**
     * 解析出LMS GROUP ID 对应的group TYPE
     * 
     * @param operationsList 已执行的命令列表
     * @return map
     */
    private Map<Integer, Integer> parseLMSGroupType(ArrayList operationsList)
    {
        // Reads only NSCMD_CFG_GET_LMS_PG outputs whose first fault code is 0, and maps each
        // non-empty groupID to its protectionType; a repeated ID keeps the last value seen. A
        // non-numeric groupID or protectionType makes parseInt throw, which ends getLineaMSPGRes
        // and is caught in performBussinessProcess.
        Map<Integer, Integer> lmsGroupType = new HashMap<Integer, Integer>();
        for (int j = 0; j < operationsList.size(); j++)
        {
            Operation oper = (Operation) operationsList.get(j);
            if (oper.getName().equalsIgnoreCase("NSCMD_CFG_GET_LMS_PG"))
            {
                Output[] outputArray = oper.getOutput();
                for (int i = 0; i < outputArray.length; i++)
                {
                    Output output = outputArray[i];
                    int code = Integer.parseInt(output.getFault(0).getCode());
                    if (code == 0)
                    {
                        String groupID = output.getPartValue("groupID");
                        if (groupID != null && !groupID.isEmpty())
                        {
                            lmsGroupType.put(Integer.parseInt(groupID),
                                    Integer.parseInt(output.getPartValue("protectionType")));
                        }
                    }
                }
            }

        }
        return lmsGroupType;
    }

    /**
     * 判断port是否在链表中
     * 
     * @param portList :port 列表
     * @param port : 端口号
     * @return true: 如果在链表中 false:不在链表中
     */
    public boolean containsPort(List<String> portList, String port)
    {
        // A null list counts as not containing the port; otherwise List.contains decides, using
        // String equality.
        if (portList == null)
        {
            return false;
        }
        else
        {
            return portList.contains(port);
        }
    }

    @Override
    public boolean isNeedOperationlog()
    {
        // Fixed at false for every call, whatever the query's outcome.
        return false;
    }
}
