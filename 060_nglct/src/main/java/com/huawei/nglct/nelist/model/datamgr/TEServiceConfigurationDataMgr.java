/*
 * Answers which cross-connect levels, service types and function blocks a board port supports,
 * mostly by asking the circuit-pack, port and function-block description singletons. It also keeps
 * two lookup tables that callers fill beforehand: TL1 AID type lists keyed "neid-slot", and
 * payload type lists keyed "neid-slot-port-path". The lookups for board type 1573 read these
 * tables before, or instead of, the port parameter record. Port lookups fetch a TEPortParaRecord
 * and copy its level list only when the record has an in or out name. Function block lists merge
 * the blocks configured in the board description with static blocks generated for each installed
 * port.
 */
package com.huawei.nglct.nelist.model.datamgr;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.xmlinterpreter.SDXMLInterpreterMgr;
import com.huawei.nglct.mo.CfgDataMgr;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEFunBlockID;
import com.huawei.nglct.nelist.model.TEFunBlockProperty;
import com.huawei.nglct.nelist.model.TEFuncBlockDescription;
import com.huawei.nglct.nelist.model.TEFunctionBlock;
import com.huawei.nglct.nelist.model.TEPortDescription;
import com.huawei.nglct.nelist.model.TEPortFBModel;
import com.huawei.nglct.nelist.model.TEReadServiceTypeUtil;
import com.huawei.nglct.nelist.model.TESpecialBoardData;
import com.huawei.nglct.nelist.model.TEStaticFBCount;
import com.huawei.nglct.nelist.model.TopoUtility;
import com.huawei.nglct.nelist.model.circuitpack.TEInstallCPPortRecord;
import com.huawei.nglct.nelist.model.circuitpack.TEPortParaRecord;
import com.huawei.nglct.tl1.TEAIDAndTypeList;
import com.huawei.nglct.util.device.board.TEQueryBoardInfoBean;

import gnu.trove.list.array.TIntArrayList;
import gnu.trove.set.hash.TIntHashSet;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

public class TEServiceConfigurationDataMgr {
    /**
     * 单例实例.
     */
    private static TEServiceConfigurationDataMgr instance = null;


    /**
     * 以"neid-slotid"为键保存的TL1 AID类型列表.
     */
    private Hashtable<String, TEAIDAndTypeList> supportTL1PayloadType;

    /**
     * Payload type lists keyed "neid-slot-port-path", with path -1 always stored as 1.
     * addddPayloadTypeList writes them, removePayloadTypeList deletes them, and the 1573 branches
     * of getSupportXCLevelList and getXCLevelList read them. Hashtable makes each single get or
     * put synchronized.
     */
    private Hashtable<String, ArrayList<Integer>> supportPayloadTye;

    private TEServiceConfigurationDataMgr() {
        supportTL1PayloadType = new Hashtable<String, TEAIDAndTypeList>();
        supportPayloadTye = new Hashtable<String, ArrayList<Integer>>();
    }

    /**
     * Lazy creation is guarded by the class lock, so concurrent first callers share one instance
     * and one pair of tables.
     */
    public static synchronized TEServiceConfigurationDataMgr getInstance() {
        if (instance == null) {
            instance = new TEServiceConfigurationDataMgr();
        }
        return instance;
    }

    /**
     * 获取单板端口上能够显示的TL1 XC级别列表.
     *
     * @param neID
     * @param boardType
     * @param portID
     * @param slotID
     * @return
     */
    public ArrayList getSupportTLlXCLevelList(int neID, int boardType, int portID, int slotID) {
        // For board type 1573, the fixed list for ports 3-10 does not include 65535, unlike the
        // one in getXCLevelList. Every other port goes to the stored TL1 AID type list for the
        // slot.
        if (boardType == 1573) {
            ArrayList<Integer> xcLevelList = new ArrayList<Integer>();
            if (3 <= portID && portID <= 10) {
                // 端口3-10支持的固定XC级别列表
                int[] xcLevelArr = new int[]{
                        257, 260, 513, 769, 770, 771, 1025, 1026, 1027, 1282, 1283, 1537, 1538, 1793, 2049,
                        2050, 2305, 2561
                };

                int size = xcLevelArr.length;
                for (int i = 0; i < size; i++) {
                    xcLevelList.add(xcLevelArr[i]);
                }
                return xcLevelList;
            }
            return getTL1PayLoadTypeList(neID, slotID, portID);
        } else {
            ArrayList xcLevelList = new ArrayList();

            // A port with no parameter record yields null, not an empty list, so callers must
            // check for both.
            TEPortParaRecord portParaRecord =
                    TECircuitPackDescription.getInstance().getCPPortPara(
                            boardType, portID);
            if (portParaRecord == null) {
                return null;
            }
            String inName = portParaRecord.inName;
            String outName = portParaRecord.outName;
            // The TL1 level list is taken only when the port has an in or out name. If that gives
            // nothing, the result falls back to the three-argument getSupportXCLevelList, which
            // itself prefers TL1 levels for TL1 network elements.
            if ((inName) != null || (outName) != null) {
                ArrayList supxcLevelList = portParaRecord.supTl1XCLevelList;
                if (supxcLevelList.size() > 0) {
                    xcLevelList.addAll(supxcLevelList);
                }
            }
            if (xcLevelList.size() == 0) {
                xcLevelList.addAll(getSupportXCLevelList(neID, boardType, portID));
            }
            return xcLevelList;
        }

    }

    /**
     * 根据已保存的TL1 AID类型列表获取端口的XC业务类型
     *
     * @param neid
     * @param slotid
     * @param portid
     */
    public ArrayList getTL1PayLoadTypeList(int neid, int slotid, int portid) {
        // Looks up by "neid-slot" only. The port filter is applied by getPortPayloadMod2, and an
        // unknown slot gives an empty list.
        String key = String.valueOf(neid) + "-" + slotid;
        TEAIDAndTypeList typeListAID = (TEAIDAndTypeList) supportTL1PayloadType.get(key);
        ArrayList<Integer> tempList = new ArrayList<Integer>();
        if (typeListAID == null) {
            return tempList;
        }

        ArrayList<String> payLoadList = typeListAID.getPortPayloadMod2(neid, slotid, portid);
        String value = "";
        int size = payLoadList.size();
        for (int i = 0; i < size; i++) {
            String payload = (String) payLoadList.get(i);
            // Three payload names are rewritten before the prefix is added. For example,
            // ["GETH","STM16"] becomes "XC_LEVEL_GE,XC_LEVEL_STM16". The joined string is then
            // parsed by parseIntList.
            if (payload.equals("GETH")) {
                payload = "GE";
            } else if (payload.equals("FETH")) {
                payload = "FE";
            } else if (payload.equals("FICONEXP")) {
                payload = "FICONEXPESS";
            }
            payload = "XC_LEVEL_" + payload;
            // The comma goes before every item except the first, so an empty payload list leaves
            // value as "" and no types are added.
            if (i > 0) {
                value += ("," + payload);
            } else {
                value = payload;
            }
        }

        TIntArrayList iList = new TIntArrayList();
        SDXMLInterpreterMgr.getInstance().parseIntList(value, iList);
        CfgDataMgr dataMgr = CfgDataMgr.getInstance();
        int size1 = iList.size();
        // 将网管业务类型转换为网元业务类型
        for (int i = 0; i < size1; i++) {
            int nmServiceType = iList.get(i);
            // Each parsed value is treated as a network-management service type and converted one
            // to one. The output therefore keeps the parsed order and any duplicates.
            int neServiceType = dataMgr.getNESerTypeByNM(nmServiceType);
            tempList.add(neServiceType);
        }
        return tempList;
    }

    /**
     * 根据"单板类型,端口号,单板模式,单板索引,路径"来获取XC的业务
     *
     * @param neID
     * @param boardType
     * @param portID
     * @param boardMode
     * @param slotID
     * @param path
     * @return
     */
    public ArrayList getSupportXCLevelList(int neID, int boardType,
                                           int portID, int boardMode, int slotID, int path) {
        // For board type 1573, a stored payload list for the port path wins and is returned as the
        // stored object itself. A caller that changes it therefore changes the table. On a miss,
        // the generic port-record logic below runs.
        if (boardType == 1573) {
            if (path == -1) {
                path = 1;
            }
            String key = neID + "-" +
                    slotID + "-" + portID +
                    "-" + path;

            if (supportPayloadTye.containsKey(key)) {
                return ((ArrayList<Integer>) supportPayloadTye.get(key));
            }
            new ArrayList<Integer>();

        }


        ArrayList xcLevelList = new ArrayList();


        boolean checkBoardMode = false;
        TEPortParaRecord portParaRecord =
                TECircuitPackDescription.getInstance().getCPPortPara(
                        boardType, portID);
        if (portParaRecord == null) {
            return null;
        }
        String inName = portParaRecord.inName;
        String outName = portParaRecord.outName;

        // A record with no mode list accepts any board mode. Otherwise boardMode must appear in
        // the list for the record's levels to be returned.
        if (portParaRecord.boardModeList == null
                || portParaRecord.boardModeList.contains(boardMode)) {
            checkBoardMode = true;
        }

        // The board types listed in isActuallyNoBoardModeBoard skip the mode check, and each such
        // call writes an info log line.
        if (isActuallyNoBoardModeBoard(boardType)) {
            String tipStr = "The board is actually no board mode. ";
            tipStr = tipStr + String.format(
                    "neID:%d, slotID:%d, boardType:%d",
                    neID, slotID, boardType
            );
            TELogFactory.getNormalLogger().info(tipStr);
            checkBoardMode = true;
        }


        int BOARD_ODU0_ODU1_MODE = 20;
        // This override comes after the others, so it decides the result for its case. For
        // example, board 1620, port 51, mode 5 sets the flag to false and returns an empty list
        // even when the record has levels.
        if (boardType == 1620 && portID == 51
                && boardMode != BOARD_ODU0_ODU1_MODE) {
            checkBoardMode = false;
        }

        if (((inName) != null || (outName) != null) && checkBoardMode == true) {
            ArrayList supxcLevelList = portParaRecord.supXCLevelList;
            if (supxcLevelList.size() > 0) {
                xcLevelList.addAll(supxcLevelList);
            }
        }
        return xcLevelList;
    }

    /**
     * 真无单板模式单板类型，并在方法外层进行日志记录
     *
     * @param boardType 单板类型
     * @return 是否是真无单板模式
     */
    private boolean isActuallyNoBoardModeBoard(int boardType) {
        // The list is rebuilt on every call, and contains autoboxes boardType for the comparison.
        List<Integer> actuallyNoModeBdList = new ArrayList<Integer>();
        actuallyNoModeBdList.add(2109);
        actuallyNoModeBdList.add(2110);

        return actuallyNoModeBdList.contains(boardType);
    }

    /**
     * 获取单板端口上的ServiceTypeList
     *
     * @param neID
     * @param boardType
     * @param portID
     * @return
     */
    public ArrayList getSupportXCLevelList(int neID, int boardType, int portID) {


        ArrayList xcLevelList = new ArrayList();

        TEPortParaRecord portParaRecord =
                TECircuitPackDescription.getInstance().getCPPortPara(
                        boardType, portID);
        if (portParaRecord == null) {
            return null;
        }
        // The network element is looked up by neID only to decide between the TL1 and the ordinary
        // level list.
        TENE ne = TENEListUtils.getNEObj(neID);
        String inName = portParaRecord.inName;
        String outName = portParaRecord.outName;
        if ((inName) != null || (outName) != null) {

            ArrayList supxcLevelList = new ArrayList();
            // TL1网元优先使用TL1的XC级别列表
            if (ne.getIsTL1OrQX() == 1) {
                supxcLevelList = portParaRecord.supTl1XCLevelList;
            }


            if (supxcLevelList.size() == 0) {
                // 没有TL1列表时使用普通XC级别列表
                supxcLevelList = portParaRecord.supXCLevelList;
            }

            if (supxcLevelList.size() > 0) {
                xcLevelList.addAll(supxcLevelList);
            }
        }
        return xcLevelList;
    }

    /**
     * 根据neID,单板类型,端口号,单板索引路径来获取XC
     *
     * @param neID
     * @param boardType
     * @param portID
     * @param slotID
     * @param path
     * @return
     */
    public ArrayList getXCLevelList(int neID, int boardType, int portID, int slotID,
                                    int path) {
        // Board type 1573 returns before the port-record logic below. Its levels come from a fixed
        // list or from the slot's function-block models.
        if (boardType == 1573) {
            if (path == -1) {
                path = 1;
            }
            // 获取NE
            TENE tene = TEConfigurationDataMgr.getInstance().getNE(neID);
            // When the slot has no function-block list yet, a board-info query is made for that
            // one slot and the list is read again. This happens even when the port is 3-10, whose
            // result does not use it.
            List fbList =
                    TESpecialBoardData.getInstance().getFBList(neID, slotID);

            if (fbList == null) {
                List tmpL = new ArrayList();
                tmpL.add(Integer.valueOf(slotID));

                TEQueryBoardInfoBean.queryBoardInfo(neID, tmpL);
                fbList = TESpecialBoardData.getInstance().getFBList(neID, slotID);
            }


            ArrayList<Integer> xcLevelList = new ArrayList<Integer>();
            // Ports 3-10 get a fixed list whose first entry is 65535, followed by the same values
            // getSupportTLlXCLevelList returns.
            if (3 <= portID && portID <= 10) {
                int[] xcLevelArr = new int[]{
                        65535, 257, 260, 513, 769, 770, 771, 1025, 1026, 1027, 1282, 1283, 1537, 1538, 1793,
                        2049, 2050, 2305, 2561
                };

                int size = xcLevelArr.length;
                for (int i = 0; i < size; i++) {
                    xcLevelList.add(xcLevelArr[i]);
                }
                return xcLevelList;
            }

            if (null != fbList) {
                int size = fbList.size();
                for (int i = 0; i < size; i++) {
                    int[] array = getTEPortFBModel(fbList.get(i), tene);
                    // 匹配端口号和路径
                    if ((array[0] == portID) && array[1] == path) {
                        ArrayList<Integer> payloadTyes = supportPayloadTye.get("" + neID + "-" + slotID + "-" + portID + "-" + path);
                        // 65535表示全部业务类型，使用已保存的业务类型列表
                        if (array[2] == 65535 && null != payloadTyes) {
                            xcLevelList.addAll(payloadTyes);
                        } else {
                            xcLevelList.add(array[2]);
                        }
                    }
                }
            }
            return xcLevelList;

        }

        ArrayList xcLevelList = new ArrayList();

        TEPortParaRecord portParaRecord =
                TECircuitPackDescription.getInstance().getCPPortPara(
                        boardType, portID);
        // Here a missing record yields an empty list, unlike the null returned by the
        // getSupportXCLevelList overloads.
        if (portParaRecord == null) {
            return xcLevelList;
        }
        String inName = portParaRecord.inName;
        String outName = portParaRecord.outName;
        if ((null != inName) || (null != outName)) {
            ArrayList supxcLevelList = portParaRecord.supXCLevelList;
            if (supxcLevelList.size() > 0) {
                xcLevelList.addAll(supxcLevelList);
            }
        }
        return xcLevelList;

    }

    /**
     * 将端口功能块模型转换为[端口号, 路径, 路径类型]数组.
     *
     * @param obj
     * @param ne
     * @return
     */
    public int[] getTEPortFBModel(Object obj, TENE ne) {
        int[] array = new int[3];
        // The object must be a TEPortFBModel, or the cast throws ClassCastException. The result is
        // always three ints: port, path and path type, in that order.
        TEPortFBModel fbModel = (TEPortFBModel) obj;
        array[0] = fbModel.getPortId();
        array[1] = fbModel.getPath();
        array[2] = fbModel.getPathType();
        return array;
    }


    /**
     * 保存端口路径对应的业务类型列表.
     *
     * @param neid
     * @param slotid
     * @param portId
     * @param path
     * @param payloadTypeList
     */
    public void addddPayloadTypeList(int neid, int slotid, int portId, int path, ArrayList<Integer> payloadTypeList) {
        // The key has the form "neid-slot-port-path". Like the readers and
        // removePayloadTypeList, this method maps path -1 to 1, so they find the stored list.
        // A second put for the same key replaces the earlier list.
        if (path == -1) {
            path = 1;
        }
        String key = "" + neid + "-" +
                slotid + "-" + portId +
                "-" + path;
        supportPayloadTye.put(key, payloadTypeList);
    }


    /**
     * 根据参数移除相应的ArrayList<Integer>
     *
     * @param neid   neid
     * @param slotid slotid
     * @param portid portid
     * @param path   path
     */
    public void removePayloadTypeList(int neid, int slotid, int portid, int path) {
        if (path == -1) {
            path = 1;
        }
        // The key must be built the same way as in addddPayloadTypeList, including the path -1 to
        // 1 mapping, or the entry is not found. Removing a missing key does nothing.
        String key = "" + neid + "-" +
                slotid + "-" +
                portid + "-" + path;
        supportPayloadTye.remove(key);
    }

    /**
     * 将TEAIDAndTypeList存储在本管理器内部.
     *
     * @param neid         neid
     * @param slotid       slotid
     * @param aidTypeList  aidTypeList
     */
    public void addTL1PayloadTypeList(int neid, int slotid, TEAIDAndTypeList aidTypeList) {
        // A null list is ignored, so an entry already stored for the slot is left in place rather
        // than cleared.
        if (aidTypeList != null) {
            String key = neid + "-" + slotid;
            supportTL1PayloadType.put(key, aidTypeList);
        }
    }

    /**
     * Returns null when nothing was stored for the slot.
     */
    public TEAIDAndTypeList getTL1AIDTypeList(int neid, int slotid) {
        String key = neid + "-" + slotid;
        return (TEAIDAndTypeList) supportTL1PayloadType.get(key);
    }

    /**
     * Returns the removed list, or null when the slot had none.
     */
    public TEAIDAndTypeList removeTL1AIDTypeList(int neid, int slotid) {
        String key = neid + "-" + slotid;
        return (TEAIDAndTypeList) supportTL1PayloadType.remove(key);
    }

    /**
     * 获取功能块名称.
     */
    public String getFunBlockName(TEFunctionBlock funblock) {
        // The name is built from the block's own ten fields, passed in the order the topology
        // utility expects.
        String funblockName =
                TopoUtility.getInstance().getNEBoardPortFunBlockName(
                        funblock.getNEID(),
                        funblock.getSlotID(),
                        funblock.getBoardType(),
                        funblock.getFunctionBlockType(),
                        funblock.getPortID(),
                        funblock.getFunctionBlockID(),
                        funblock.getOffsetID(),
                        funblock.getFunBlockID4(),
                        funblock.getFunBlockID5(),
                        funblock.getFunBlockID6()
                );
        return funblockName;
    }

    public String getPortFunBlockName(int neID, int slotID,
                                      int iFunblockType, int iLocation1, int iLocation2,
                                      int iLocation3, int iLocation4, int iLocation5, int iLocation6) {
        // The board type is looked up from the board configuration for the slot and then passed
        // with the six location values to the same name builder getFunBlockName uses.
        int boardType =
                TEBoardConfigurationDataMgr.getInstance().getBoardType(neID, slotID);
        String FbName =
                TopoUtility.getInstance().getNEBoardPortFunBlockName(
                        neID, slotID, boardType, iFunblockType, iLocation1,
                        iLocation2, iLocation3, iLocation4, iLocation5, iLocation6
                );
        return FbName;
    }

    /**
     * Function getFunBlockTypeName.
     */
    public String getFunBlockTypeName(int iFunblockType) {
        return TEFuncBlockDescription.getInstance().
                getFBTypeName(iFunblockType);
    }

    /**
     * 该方法是BIFB类型的判断.
     */
    public boolean isBIFBType(int fb) {
        return TEFuncBlockDescription.getInstance().isBiFBType(fb);
    }

    /**
     * 通过BIFBType来查找对应的FBType.
     *
     * @param biType 双向类型
     * @return 类型
     */
    public TIntHashSet getFBTypeByBiType(final int biType) {
        // A fresh set is created on every call and filled by the description, so callers may keep
        // or change it.
        final TIntHashSet fbs = new TIntHashSet();
        TEFuncBlockDescription.getInstance().getFBTypeByBiType(biType, fbs);
        return fbs;
    }

    /**
     * 该方法是根据FBTpe获取BifbType.
     */
    public int getBidirFBType(int fbType) {
        return TEFuncBlockDescription.getInstance().getBidirFBType(fbType);
    }

    /**
     * Function getFunBlockList. 重载.
     */
    public List getFunBlockList(int neID, int slotID, int iBoardType) {
        // Configured blocks come first. Each function-block ID in each property of the board
        // description becomes one TEFunctionBlock. Properties with a null or empty ID list are
        // skipped.
        ArrayList result = new ArrayList();
        TECircuitPackDescription cpDesc = TECircuitPackDescription.getInstance();
        List<TEFunBlockProperty> boardFunPropertyList = cpDesc.getCPFunBlockList(iBoardType);
        if (boardFunPropertyList != null && boardFunPropertyList.size() > 0) {
            int size = boardFunPropertyList.size();
            for (int i = 0; i < size; i++) {
                TEFunBlockProperty fbproperty = boardFunPropertyList.get(i);
                List fbNoList = fbproperty.getFunctionBlockNoList();
                if (fbNoList == null || fbNoList.size() <= 0) {
                    continue;
                }
                int length = fbNoList.size();
                for (int j = 0; j < length; j++) {
                    TEFunBlockID funblockID = (TEFunBlockID) fbNoList.get(j);
                    // The arguments are placed differently from the static blocks below. Here
                    // TTPID1 and TTPID2 come before the block type, while the static blocks pass
                    // port type and port ID in those positions.
                    result.add(new TEFunctionBlock(neID, slotID, iBoardType,
                            funblockID.getTTPID1(), funblockID.getTTPID2(),
                            fbproperty.getFuctionBlockType(), funblockID.getTTPID3(),
                            funblockID.getTTPID4(), funblockID.getTTPID5()));
                }
            }
        }

        // 静态功能块列表.
        int portID = 0;
        TEStaticFBCount fbcount = null;
        TEInstallCPPortRecord portRecord = null;
        // Static blocks: for every installed port record and every port ID in it, each static
        // count entry adds that many blocks numbered from 1.
        List<TEInstallCPPortRecord> portRecordList = cpDesc.getInstallCPPort(iBoardType);
        int m = portRecordList.size();
        for (int i = 0; i < m; i++) {
            portRecord = portRecordList.get(i);
            List tmpFBList = getStaticFBCountList(portRecord.portType,
                    portRecord.interfaceLevel,
                    TEPortDescription.getInstance().getPortFBList(
                            portRecord.portType, portRecord.interfaceLevel, true)
            );
            int n = portRecord.portIDList.size();
            for (int j = 0; j < n; j++) {
                portID = ((Integer) portRecord.portIDList.get(j)).intValue();
                int mn = tmpFBList.size();
                for (int k = 0; k < mn; k++) {
                    fbcount = (TEStaticFBCount) tmpFBList.get(k);
                    int t = fbcount.getFunBlockTypeCount();
                    for (int s = 0; s < t; s++) {
                        // For example, a count of 3 on port 2 produces blocks with first ID values
                        // 1, 2 and 3, each with a second ID of 0.
                        TEFunBlockID tmpfunID = new TEFunBlockID(s + 1, 0);
                        result.add(new TEFunctionBlock(neID, slotID, iBoardType,
                                portRecord.portType, portID,
                                fbcount.getFuctionBlockType(), tmpfunID.getTTPID1(),
                                tmpfunID.getTTPID2(), tmpfunID.getTTPID3(),
                                tmpfunID.getTTPID4(), tmpfunID.getTTPID5()));
                    }
                }
            }
        }
        return result;
    }


    /**
     * Function getStaticFBCountList.
     */
    private List getStaticFBCountList(int portType, int level, List fbList) {
        int fbType = 0;
        int biFbType = 0;
        TEStaticFBCount fbCount = null;
        List portFBList = new ArrayList();
        TEPortDescription portDesc = TEPortDescription.getInstance();
        TEFuncBlockDescription fbDesc = TEFuncBlockDescription.getInstance();
        int m = fbList.size();
        for (int i = 0; i < m; i++) {
            fbType = ((Integer) fbList.get(i)).intValue();
            // Each port block type is replaced by its bidirectional type, so static blocks always
            // carry bidirectional types.
            biFbType = fbDesc.getBidirFBType(fbType);
            fbCount = new TEStaticFBCount(biFbType,
                    portDesc.getPortContainMONumByType(portType, level, fbType)
            );
            // Deduplication relies on TEStaticFBCount.equals. Two unidirectional types with the
            // same bidirectional type and the same count therefore collapse into one entry.
            if (!portFBList.contains(fbCount)) {
                portFBList.add(fbCount);
            }
        }
        return portFBList;
    }


    /**
     * 获取端口对应的功能块类型列表.
     */
    public List getFunBlockFromID(int iNEID, int iSlotID, int iPortID) {
        ArrayList result = new ArrayList();

        // An unknown board gives an empty list.
        TEBoard board =
                TEBoardConfigurationDataMgr.getInstance().getBoardRef(iNEID, iSlotID);
        if (board == null) {
            return result;
        }


        TEStaticFBCount fbcount = null;
        TEInstallCPPortRecord portRecord = null;
        List<TEInstallCPPortRecord> portRecordList = TECircuitPackDescription.getInstance().getInstallCPPort(board.getBoardType());
        int m = portRecordList.size();
        for (int i = 0; i < m; i++) {
            portRecord = portRecordList.get(i);
            // A port that appears in several installed-port records gets the block types of each
            // record appended, so the result can repeat types. Each value is a bidirectional type
            // taken from getStaticFBCountList.
            if (portRecord.portIDList.contains(iPortID)) {
                List tmpFBList = getStaticFBCountList(portRecord.portType,
                        portRecord.interfaceLevel,
                        TEPortDescription.getInstance().getPortFBList(
                                portRecord.portType, portRecord.interfaceLevel, true)
                );
                int mn = tmpFBList.size();
                for (int k = 0; k < mn; k++) {
                    fbcount = (TEStaticFBCount) tmpFBList.get(k);
                    result.add(fbcount.getFuctionBlockType());
                }
            }
        }

        return result;
    }


    /**
     * Function getFunBlockNumber.
     *
     * @param neID
     * @param slotID
     * @param fbType
     * @return
     */
    public int getFunBlockNumber(int neID, int slotID, int fbType) {
        int fbNumber = 0;

        // This counts configured and static blocks alike. getBoardRef may return null for an
        // unknown slot, and getFunBlockList(int, int) then returns an empty list.
        List fbList = getFunBlockList(neID, slotID);
        int size = fbList.size();
        for (int fbIndex = 0; fbIndex < size; fbIndex++) {
            TEFunctionBlock fb = (TEFunctionBlock) fbList.get(fbIndex);
            // Static blocks carry bidirectional types, so a unidirectional fbType matches only
            // configured blocks of that exact type.
            if (fb.getFunctionBlockType() == fbType) {
                fbNumber++;
            }
        }

        return fbNumber;
    }

    /**
     * Function getBoardFunBlockList.
     */
    public List getBoardFunBlockList(int cpType) {
        return TECircuitPackDescription.getInstance().getCPFunBlockList(cpType);
    }

    /**
     * Function getBoardSupportFBTypeList.
     */
    public List getBoardSupportFBTypeList(int neID, int iBoardType) {
        // neID is not used. The result depends only on the board type.
        return TECircuitPackDescription.getInstance().getCPContainFBList(iBoardType, true);
    }

    /**
     * Function getFunBlockList.
     */
    public List getFunBlockList(int iNEID, int iSlotID) {
        TEBoard board =
                TEBoardConfigurationDataMgr.getInstance().getBoardRef(iNEID, iSlotID);
        if (board == null) {
            return new ArrayList();
        }
        return getFunBlockList(board);
    }

    /**
     * Function getFunBlockList.
     */
    public List getFunBlockList(TEBoard board) {
        return getFunBlockList(board.getNEID(), board.getSlotID(), board.getBoardType());
    }

    /**
     * 根据功能块从NE中获取已经安装的单板(注意:所获取出的单板是单板硬数据,其中不包含软性数据如数据一致性.
     * 所以再所用时要注意根据返回值结果在TEBoardConfigurationDataMgr中获取对应board
     *
     * @param neID
     * @param fbType
     * @return
     */
    public ArrayList getBoardFromFB(int neID, int fbType) {
        ArrayList avaliableBoardlist = new ArrayList();
        TENE neObj = TENEListMgr.getInstance().getNE(neID);
        // An unknown network element gives an empty list. Otherwise each board on it is checked by
        // its type alone, and the list holds board objects from the network element rather than
        // from the board configuration manager.
        if (null != neObj) {
            Vector boardList = neObj.getBoardList();
            int size = boardList.size();
            for (int i = 0; i < size; i++) {
                TEBoard board = (TEBoard) boardList.get(i);
                int boardType = board.getBoardType();
                ArrayList fbTypeList = (ArrayList) getBoardSupportFBTypeList(neID,
                        boardType);
                // contains autoboxes fbType, so a match needs the supported list to hold Integer
                // values.
                if (fbTypeList.contains(fbType)) {
                    avaliableBoardlist.add(board);
                }
            }
        }

        return avaliableBoardlist;
    }

    /**
     * 根据STM级别计算VC4数量.
     *
     * @param STMLevel
     * @return
     */
    public static final int getVC4Number(int STMLevel) {
        int num = -1;

        // The three ranges are tried from highest base to lowest, and the first positive result
        // wins. For example, 0x5003 gives 3. 0x1902 gives a negative first try and then 2. 0x1300
        // gives 1, and anything below 0x1300 returns the negative difference.
        num = STMLevel - 0x5002 + 2;
        if (num > 0) {
            return num;
        }

        num = STMLevel - 0x1901 + 1;
        if (num > 0) {
            return num;
        }

        num = STMLevel - 0x1300;
        if (num > 0) {
            return num;
        }
        if (num == 0) {
            return 1;
        }
        return num;
    }

    /**
     * 获取"neID,单板类型和端口ID"所支持的服务.
     *
     * @param neID      neID
     * @param boardType boardType
     * @param portID    portID
     * @param ver       ver
     * @return ArrayList
     */
    public ArrayList getSupportServiceType(int neID, int boardType, int portID, int ver) {
        ArrayList serviceTypeList = new ArrayList();
        TEPortParaRecord portParaRecord =
                TECircuitPackDescription.getInstance().getCPPortPara(
                        boardType, portID
                );
        // A missing port record gives null. A record with neither in nor out name gives an empty
        // list. Otherwise the result is whatever TEReadServiceTypeUtil reports for the network
        // element, board, port and ver.
        if (portParaRecord == null) {
            return null;
        }
        String inName = portParaRecord.inName;
        String outName = portParaRecord.outName;

        if ((inName) != null || (outName) != null) {
            // 由TEReadServiceTypeUtil获取支持的服务类型
            ArrayList supServiceTypeList = TEReadServiceTypeUtil.getInstance().getServiceTypeList(neID, boardType, portID, ver);

            if (supServiceTypeList.size() > 0) {
                serviceTypeList.addAll(supServiceTypeList);
            }
        }

        return serviceTypeList;
    }


}
