/*
 * Static helpers shared by the PRBS test code. getPortName builds the readable port label that
 * serves as the key into TEPRBSCache. The register and unregister methods keep one device event
 * listener per event type: the first port key added to a list registers the listener, and removing
 * the last key unregisters it. isNESupport64Prbs decides for each NE whether the extended event or
 * the normal event is used. The notice handler turns each report into a port key, drops ports
 * whose test has stopped, and refreshes cached counters for ports still under test.
 */
package com.huawei.nglct.nemgr.ngwdm.prbs;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.ngwdm_pub.TEOTNModelDataMgr;
import com.huawei.nglct.ngwdm_pub.TEOTNModelShowPathMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEConvertUtil;
import com.huawei.uflight.qxprotocol.NoticeHandler;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TEPRBSUtility
{
    /**
     * Port keys subscribed to the normal event. Equal keys are stored as separate entries and each
     * remove drops only one, so the listener stays registered until every add has been matched.
     */
    private static List<String> normalListeners =
            Collections.synchronizedList(new ArrayList());
    private static List<String> specialListeners =
            Collections.synchronizedList(new ArrayList());

    /**
     * Both handlers are of the same class, but a separate instance is kept for each event, so each
     * unregister call passes the handler that was registered for that event.
     */
    private static TENormalTestNoticeHandler normalNotice =
            new TENormalTestNoticeHandler();
    private static TENormalTestNoticeHandler specialNotice =
            new TENormalTestNoticeHandler();

    /**
     * START_ID and STOP_ID are the only action values valiedateIsOk accepts.
     */
    private static final String START_ID = "1";

    private static final String STOP_ID = "0";

    //902
    private static final int OSN_902 = 169;

    //1800
    private static final int OSN_1800 = 67;

    //1800II-E
    private static final int OSN1800IIE = 153;

    //1800II Pro
    private static final int OSN1800IIPRO = 65510;

    private static final int OSNE6608 = 65512;

    private static final int OSN1832X8E = 158;

    private static final int OSN1800IE = 65481;

    private static final int C08X2D = 65524;

    private static final int OSN1832X4E = 65482;

    /**
     * Y-order 到 x-order转换
     */
    public static Map<String, String> dirDes = new HashMap<String, String>();

    /**
     * Returned by both direction conversions whenever no mapping applies. It is public and not
     * final, so other code can reassign it.
     */
    public static String DEFAULT_DIRECTION = "255";

    /**
     * Fills the fixed five-entry mapping once, when the class loads. For example, key "3" maps to
     * "13".
     */
    static
    {
        dirDes.put("0", "17");
        dirDes.put("1", "15");
        dirDes.put("2", "16");
        dirDes.put("3", "13");
        dirDes.put("4", "14");
    }

    /**
     * <p>Description: 得到本地化对应的全局方向</p>
     * @param nmsDirection
     * @return
     */
    public static String convertToGlobalDirection(String nmsDirection)
    {
        // Looks the key up twice: "2" gives "16", while "9" or null (HashMap allows a null key)
        // gives DEFAULT_DIRECTION.
        return dirDes.get(nmsDirection) == null ? DEFAULT_DIRECTION : dirDes
                .get(nmsDirection);
    }

    /**
     * <p>Description: 得到全局方向对应的本地化的方向</p>
     * @param globalDirection
     * @return
     */
    public static String convertToNMSDirection(String globalDirection)
    {
        // Reverse lookup by linear scan. The five stored values are distinct, so at most one key
        // matches: "14" gives "4", and any unmapped value gives DEFAULT_DIRECTION.
        for (String key : dirDes.keySet())
        {
            if (dirDes.get(key).equals(globalDirection))
            {
                return key;
            }
        }

        return DEFAULT_DIRECTION;
    }

    /**
     * 获取端口名称
     * @param neid 网元ID
     * @param slotid 槽位ID
     * @param portid 端口ID
     * @param path 通道ID
     * @return String
     */
    public static String getPortName(int neid, int slotid, int portid, int path)
    {
        // An unknown NE or an empty slot yields the bare label "-" rather than null.
        TENE currentNe = TENEListMgr.getInstance().getNE(neid);
        if (currentNe == null)
        {
            return "-";
        }
        String nename = currentNe.getNEName();

        TEBoard board =
                TEConfigurationDataMgr.getInstance().getBoard(neid, slotid);
        if (board == null)
        {
            return "-";
        }

        //取单板类型
        int boardtype = board.getBoardType();

        //根据端口类型获取名字
        String portname = TEConfigurationDataMgr.getInstance().getPortName(
                neid, slotid, boardtype, portid);

        //取单板名称
        String boardname =
                TEConfigurationDataMgr.getInstance().getBoardTypeName(neid,
                        boardtype);

        // Label layout is NE name, optional subrack name, slot, board type name, port name and
        // optional path, joined by "-". For example, NE "A", no subrack, slot 3, board "B", port
        // "P" and path 0 give "A-3-B-P".
        StringBuffer name = new StringBuffer();

        //get the subrack name
        String subrackName =
                TEBoardUtil.getSubrackNameFromSlot(neid, slotid);

        name.append(nename);

        // only sub rack NE need to show rack name
        if (subrackName != null && !subrackName.equals(""))
        {
            name.append("-").append(subrackName);
            // With a subrack, the slot shown is the one TEBoardUtil derives for that slot, not the
            // raw slot id passed in.
            slotid = TEBoardUtil.getSlotIDFromSlot(neid, slotid);
        }

        name.append("-").append(slotid).append("-").append(boardname).append(
                "-").append(portname);

        // Paths of 0 or below, including the -1 used for "no path", add nothing to the label.
        if (path > 0)
        {
            String showPath = String.valueOf(path);
            // For ports that support the simple mode, the number is replaced by the display string
            // from the show-path manager.
            if (TEOTNModelDataMgr.getInstance().isSupportSimpleModePort(
                    boardtype, portid))
            {
                showPath =
                        TEOTNModelShowPathMgr.getInstance().getOTNModelShowPath(
                                path);
            }

            name.append("-").append(showPath);
        }

        return name.toString();
    }

    /**
     * 注册方法
     * @param neID 网元ID
     */
    public static synchronized void registerNormalListener(int neID, String hashvalue)
    {
        try
        {
            // The check and add run together under the class lock shared with unregister.
            if (normalListeners.isEmpty())
            {
                Operation oper =
                        TECreateObjectFactory.getOperation(neID,
                                "NSEVT_CFG_PRBS_AUTOREP");
                TENECommMgr.getInstance().registerListener(oper, normalNotice);

            }
            // The key is added even when the list was already non-empty, so each call adds one
            // subscription to be matched by one unregister.
            normalListeners.add(hashvalue);
        }
        catch (Exception e)
        {
            // Failures are logged and swallowed; the caller gets no indication, and if
            // registration itself threw, the key is not added.
            TELogFactory.getNormalLogger().error(
                    "TEBitTestCache registerNormalListener error", e);
        }
    }

    public static synchronized void registerSpecialListener(int neID, String hashvalue)
    {
        try
        {
            // When the extended operation cannot be created, no listener is registered but the key
            // is still recorded.
            if (specialListeners.isEmpty())
            {
                Operation oper =
                        TECreateObjectFactory.getOperation(neID,
                                "NSEVT_PRBS_TEST_RESULT_EX64");
                if (oper != null)
                {
                    TENECommMgr.getInstance().registerListener(oper,
                            specialNotice);
                }
            }
            specialListeners.add(hashvalue);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error(
                    "TEBitTestCache registerSpecialListener error",
                    e.getMessage());
        }
    }

    /**
     * 解除注册方法
     * @param neID 网元ID
     */
    public static void unregisterListener(int neID, String hashvalue)
    {
        // Picks the list with the same test as registerListener. If the NE's support result
        // changes between the two calls, the key is removed from a list that does not hold it.
        if (isNESupport64Prbs(neID) == true)
        {
            unregisterSpecialListener(neID, hashvalue);
        }
        else
        {
            unregisterNormalListener(neID, hashvalue);
        }
    }

    public static synchronized void unregisterNormalListener(int neID, String hashvalue)
    {
        try
        {
            // Removing a key that is absent leaves the list unchanged. If the list is then empty,
            // the unregister call is still made.
            normalListeners.remove(hashvalue);
            if (normalListeners.size() == 0)
            {
                Operation oper =
                        TECreateObjectFactory.getOperation(neID,
                                "NSEVT_CFG_PRBS_AUTOREP");
                TENECommMgr.getInstance().unregisterListener(oper,
                        normalNotice);
            }
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error(
                    "TEBitTestCache registerNormalListener error",
                    e.getMessage());
        }
    }

    public static synchronized void unregisterSpecialListener(int neID, String hashvalue)
    {
        try
        {
            specialListeners.remove(hashvalue);
            if (specialListeners.size() == 0)
            {
                Operation oper =
                        TECreateObjectFactory.getOperation(neID,
                                "NSEVT_PRBS_TEST_RESULT_EX64");
                TENECommMgr.getInstance().unregisterListener(oper,
                        specialNotice);
            }
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error(
                    "TEBitTestCache registerSpecialListener error", e);
        }
    }

    /**
     * Entry point for subscribing a port: NEs that pass isNESupport64Prbs use the extended event,
     * all others use the normal one.
     */
    public static void registerListener(int neID, String hashvalue)
    {
        if (isNESupport64Prbs(neID) == true)
        {
            registerSpecialListener(neID, hashvalue);
        }
        else
        {
            registerNormalListener(neID, hashvalue);
        }
    }

    /**
     * 注册方法
     * @param neID 网元ID
     */
    public static void registerNormalListener(int neID)
    {
        // Unlike the two-argument overload, this one is not synchronized, does not touch
        // normalListeners, and registers on every call.
        try
        {
            Operation oper =
                    TECreateObjectFactory.getOperation(neID,
                            "NSEVT_CFG_PRBS_AUTOREP");
            TENECommMgr.getInstance().registerListener(oper, normalNotice);

        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error(
                    "TEBitTestCache registerNormalListener error", e);
        }

    }

    /**
     * Same as the one-argument normal variant but for the extended event; no key is recorded, and
     * a null operation is not skipped here.
     */
    public static void registerSpecialListener(int neID)
    {
        try
        {
            Operation oper =
                    TECreateObjectFactory.getOperation(neID,
                            "NSEVT_PRBS_TEST_RESULT_EX64");
            TENECommMgr.getInstance().registerListener(oper, specialNotice);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error(
                    "TEBitTestCache registerSpecialListener error", e);
        }
    }

    static class TENormalTestNoticeHandler implements NoticeHandler
    {
        @Override
        public void handleNotice(int cmdkey, int neID, Operation operation)
        {
            // Defaults used if the output array is empty. The later parseInt calls then throw
            // NumberFormatException on the empty strings.
            String slotid = "";
            String portid = "";
            String path = "";
            int testtime = 0;
            long errnum = 0;
            long prbslosNum = 0;
            int testStatus = 0;

            Output[] outputArr = operation.getOutput();
            int len = outputArr.length;
            // Each pass overwrites the same locals, so after the loop they hold the values of the
            // last Output element only.
            for (int i = 0; i < len; i++)
            {
                Part part = outputArr[i].getPart("slotid");
                slotid = part.getValue();
                part = outputArr[i].getPart("portid");
                portid = part.getValue();
                part = outputArr[i].getPart("path");
                path = part.getValue();
                part = outputArr[i].getPart("periodNum");
                testtime = new Integer(part.getValue());
                part = outputArr[i].getPart("prbsLos");
                // prbsLos is optional: a missing or empty part leaves the loss count at 0.
                if ((null != part) && !part.getValue().equals(""))
                {
                    prbslosNum = Long.parseLong(part.getValue());
                }
                part = outputArr[i].getPart("incrementNum");
                errnum = Long.parseLong(part.getValue());
                // 获取测试状态
                part = outputArr[i].getPart("testStatus");
                testStatus = Integer.parseInt(part.getValue());
            }

            //获取标识
            String hashvalue =
                    TEPRBSUtility.getPortName(
                            neID,
                            Integer.parseInt(slotid),
                            Integer.parseInt(portid),
                            Integer.parseInt(path));

            // Status 0 drops this port's key from whichever list the NE uses and returns without
            // touching its cache entry.
            if (testStatus == 0)
            {
                //当收到一个测试状态为0的通知后，表示OSN认为该端口没有测试，那么GSE也
                //不再监听该端口的测试结果和增量值了
                if (isNESupport64Prbs(neID) == true)
                {
                    unregisterSpecialListener(neID, hashvalue);
                }
                else
                {
                    unregisterNormalListener(neID, hashvalue);
                }
                return;
            }

            //获取该端口的测试缓存
            TEPRBSCache testcache = TEPRBSCache.getInstance();
            TEPRBSData testdata = testcache.getCahce(hashvalue);

            // Reports for ports with no cache entry, or whose entry's test state is not 1, are
            // ignored.
            if (testdata == null)
            {
                return;
            }

            // 仅在测试状态时处理上报事件
            if (testdata.getTeststate() != 1)
            {
                return;
            }

            //收到的num如果是负数则改为0
            if (errnum <= 0)
            {
                errnum = 0;
            }

            //刷新数据
            testdata.refreshdata(testtime, errnum, prbslosNum);

        }
    }

    public static boolean isNESupport64Prbs(int neID)
    {
        boolean neSupport = TESpecialAttrMgr.getInstance().isNESupport(neID, "TE_FUNC_CFG_NE_ATTRIB", "ATTR_SUPPORT_PRBS_64");

        if (neSupport == true)
        {
            return true;
        }
        // Types 121 and 122 are matched by their decimal string and share one minimum version,
        // read from viesionType under the same key.
        Map<String, Integer> neTypeMap = new HashMap<String, Integer>();
        neTypeMap.put("121", 121);
        neTypeMap.put("122", 122);

        TENE ne = TENEListMgr.getInstance().getNE(neID);
        Map<String, Integer> viesionType = new HashMap<String, Integer>();
        viesionType.put("121", TEConvertUtil.neVersion(5, 67, 6, 10));
        viesionType.put("122", TEConvertUtil.neVersion(5, 67, 6, 10));
        
        // The host version string is turned into an int so it can be compared with the values
        // built by TEConvertUtil.neVersion.
        int currentVersion = TEConvertUtil.convertVerStrToInt(ne.getHostVersion());
        return (ne.getNEType() == OSN_902 ||
                ne.getNEType() == OSN1800IIE ||
                ne.getNEType() == OSN1800IIPRO ||
                ne.getNEType() == OSNE6608 ||
                ne.getNEType() == OSN1832X8E ||
                ne.getNEType() == OSN1800IE ||
                ne.getNEType() == OSN1832X4E ||
                ne.getNEType() == C08X2D) ||
                (neTypeMap.containsKey(String.valueOf(ne.getNEType())) && currentVersion >= viesionType.get(String.valueOf(ne.getNEType())))||
                (OSN_1800 == ne.getNEType() && 
                 currentVersion >= TEConvertUtil.neVersion(5, 141, 6, 10) &&
                 currentVersion <= TEConvertUtil.neVersion(5, 141, 99, 99));
    }
    
    /**
     * Accepts only "1" or "0"; any other string gives false, and a null actionName throws
     * NullPointerException.
     */
    public static boolean valiedateIsOk(String actionName)
    {
    	return actionName.equals(TEPRBSUtility.START_ID)||
    			actionName.equals(TEPRBSUtility.STOP_ID);
    }
}
