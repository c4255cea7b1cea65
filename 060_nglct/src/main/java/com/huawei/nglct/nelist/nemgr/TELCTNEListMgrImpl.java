/*
 * Keeps the in-memory registry of network elements, keyed by logical ID in a concurrent map, and
 * drives connecting, deleting and ID mapping through the QX and TL1 communication managers. In
 * standalone mode the private constructor builds elements from the XML list file, creating an
 * empty file when it is missing or empty. getInstance then starts a background thread that
 * connects to every listed element. In integrated mode the map starts empty and is filled from
 * database records: through getNEFromCache misses, JNI add and remove messages, and the event
 * handlers that initIntegrationData registers. Adding an element puts it in the map, records its
 * logical-to-physical or logical-to-name mapping and connects it; deleting closes the link, runs
 * delete handlers, removes it from the map and notifies delete observers.
 */
package com.huawei.nglct.nelist.nemgr;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.nglct.bscfg.equipment.TEEquipmentDescription;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.event.Event;
import com.huawei.nglct.core.event.EventHandler;
import com.huawei.nglct.core.event.EventManager;
import com.huawei.nglct.core.startup.TEWNEMgrJniDllLoader;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.jni.TEJNINeCfgChgNtf;
import com.huawei.nglct.nelist.NECommuStateNoticeReceiver;
import com.huawei.nglct.nelist.NECommuStateReceiverQxOnI;
import com.huawei.nglct.nelist.NECommuStateReceiverTL1OnI;
import com.huawei.nglct.nelist.TEIProcessOnReceiveNeMsg;
import com.huawei.nglct.nelist.TEJNIModifyNEIDNameObj;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENELdDevPkgNoticeReceiver;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.TENEListMgrIF;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.TENEStatusMgr;
import com.huawei.nglct.nelist.handler.TENEHandlerMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nelistxml.TENEListXMLManager;
import com.huawei.nglct.netable.NeSubareaTable;
import com.huawei.nglct.po.embeddednemgrmo.TENEMOPO;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.tl1.nemanager.TETL1NE;
import com.huawei.nglct.tl1.nemanager.TETL1NEBuildFactory;
import com.huawei.nglct.tl1.nemanager.TETL1NEStateNoticeReceiver;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;
import com.huawei.nglct.util.innerevent.delneevent.TEInnerDelNEEventCenter;
import com.huawei.nglct.util.innerevent.delneevent.TEInnerDelNEEventMsg;
import com.huawei.nglct.util.system.TESystemUtil;
import com.huawei.nglct.util.threadmanager.TEThreadPool;
import com.huawei.nglct.util.xml.TERWCfgFile;
import com.huawei.nglct.util.xml.TEResourceManager;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.uflight.qxprotocol.NENMIDHandle;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.tl1.TETL1NECommMgr;

import gnu.trove.list.array.TIntArrayList;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;

public class TELCTNEListMgrImpl implements TENEListMgrIF {

    /**
     * Upper bound used by isLogMaxNumNE: it counts elements whose login status is 1, and the limit
     * counts as reached once that count is 32 or more.
     */
    private static final int MAX_LOGIN_NUM = 32;

    /**
     * 线程安全的map
     */
    private Map<Integer, TENE> neMap = new ConcurrentHashMap<Integer, TENE>();

    /**
     * NENList文件所在路径
     */
    public static String NELIST_PATH = TERWCfgFile.getBundleRWCfgFilePath(
        TEResourceManager.class,
        "conf" + File.separator + "nelistinfo.xml");

    /**
     * Monitor shared by both addNE overloads and NENENMIDNoticeReceiver. addNE holds it while
     * connecting and then waits on it for 20 or 30 ms. A successful NMID notice calls notifyAll on
     * it, which ends the wait early; otherwise the wait ends at its timeout.
     */
    private Object sendNMIDObject = new Object();

    /**
     * Logger for the integrated-mode paths; static methods use it as well as instance methods, so
     * it has to be static.
     */
    private static Logger embededWnemgrlog = TELogFactory.getembededWnemgrLogger();

    // wenemgr JNI事件
    protected static final int TEEVENT_CFG_MODIFY_PHYNEID = 71;
    /**
     * Event ID under which initIntegrationData registers TEJNIModifyNENameHandler; the physical-ID
     * handler uses TEEVENT_CFG_MODIFY_PHYNEID and the upload handler uses the literal 514.
     */
    protected static final int TEEVENT_CFG_NEATTR_CHANGED = 6;
    // TL1网元物理ID标记
    private static final int TL1NEID_MASK = 0x04000000;

    // 上传事件
    private static final int OPERATION_UPLOAD = 0x03;

    static {
        // Runs once, when the class is initialized and before any instance exists, so the native
        // library is loaded before the constructor or any connect call reaches the communication
        // managers.
        TEWNEMgrJniDllLoader.loadWNEMgrDll();

        // Static initializers run in textual order, so NELIST_PATH already holds the bundle path
        // here; it is replaced only when a user-writable directory is configured, i.e. the
        // returned directory string is not empty.
        if (!TESystemUtil.getUserSpecifedWritableDir().isEmpty()) {
            NELIST_PATH = TESystemUtil.getUserSpecifedWritablePath("weblct" + File.separator + "plugins"
                + File.separator + "com.huawei.weblct.rwcfgfile" + File.separator + "common"
                + File.separator + "conf" + File.separator + "nelistinfo.xml");
        }
    }

    /**
     * Lazily created singleton; it is only read or written inside the synchronized getInstance.
     */
    private static TELCTNEListMgrImpl instance = null;

    /**
     * Registers the three JNI event handlers only in integrated mode; in standalone mode this
     * method does nothing. The handlers are inner classes, so they act on this instance's map.
     */
    @Override
    public void initIntegrationData() {
        if (TESysManagerBean.getInstance().isIntegratedStatus()) {
            EventManager.getInstance().registerEventHandler(TEEVENT_CFG_MODIFY_PHYNEID,
                new TEJNIModifyNEIDHandler());
            EventManager.getInstance().registerEventHandler(TEEVENT_CFG_NEATTR_CHANGED,
                new TEJNIModifyNENameHandler());
            // 网元上传结束事件
            EventManager.getInstance().registerEventHandler(514,
                new TEJNINeUploadEndHandler());
        }
    }

    /**
     * In integrated mode this returns before touching the list file, which leaves the map empty
     * until database-driven adds fill it.
     */
    private TELCTNEListMgrImpl() {
        // 集成态不载入nelistinfo.xml中的网元信息
        if (TESysManagerBean.getInstance().isIntegratedStatus()) {
            return;
        }

        TENE ne = null;

        int realNEID = -1;
        int neGWType = -1; // 网元网关类型
        String neGWAddress = null; // 网元所在网关IP地址
        String port = null;
        String bautRate = null;
        int isQXOrTL1 = 0; // 0代表是QX网元, 1代表TL1网元
        int neType = -1; // 网元类型
        String neVersion = ""; // 网元软件版本号
        String userName = "";
        String showNEVersion = ""; // 显示的网元版本号
        String neName = ""; // 网元名称
        InputStream in = null;
        ArrayList nelistinfo = null;
        // Holds in.available() and serves only as a non-empty test: a zero-length file takes the
        // same branch as a missing one and is rewritten with an empty root.
        int ini = 0;
        try {
            File nelistFileObj = new File(NELIST_PATH);
            // When the file does not exist, in stays null, so the creation branch below runs and
            // nelistinfo stays null, giving an empty map.
            if (nelistFileObj.exists()) {
                in = nelistFileObj.toURI().toURL().openStream();
                ini = in.available();
            }
        } catch (MalformedURLException ex) {
            TELogFactory.getNormalLogger().error(NELIST_PATH + " toURL() fail", ex);
        } catch (IOException ex) {
            TELogFactory.getNormalLogger().error(NELIST_PATH + " openStream() fail", ex);
        }

        // 读取网元信息到内存,如果nelistinfo.xml不存在或为空则创建新的
        if (null != in && ini > 0) {
            // The XML manager re-reads the file by path and returns one HashMap per element, with
            // every value held as a String; the numeric fields are parsed below.
            nelistinfo = TENEListXMLManager.getNeListInfo(NELIST_PATH);
        }
        else {
            try {
                // Writes a minimal document with an empty root element, so later add and delete
                // calls on the XML manager have a file to edit. An IOException is only logged, and
                // construction continues with an empty map.
                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(
                    NELIST_PATH), "utf-8"));
                writer.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
                writer.write("<nelist></nelist>");

                writer.flush();
                writer.close();
            } catch (IOException e) {
                TELogFactory.getNormalLogger().error("Create nelist.xml fail", e);
            }
        }

        // 遍历网元信息并构建网元对象
        if (null != nelistinfo && !nelistinfo.isEmpty()) {

            int size = nelistinfo.size();

            for (int i = 0; i < size; i++) {
                HashMap htneinfo = (HashMap) nelistinfo.get(i);

                // The logical ID is not read from the record; each entry gets a new one from
                // getLogicNEID on every load, and that ID keys the map and the
                // communication-manager mappings.
                int neID = TENEListUtils.getLogicNEID();

                // Integer.parseInt throws NumberFormatException for a missing or non-numeric
                // field. Nothing here catches it, so such a record ends the constructor, and with
                // it the getInstance call.
                realNEID = Integer.parseInt((String) htneinfo.get("realNEID"));
                neType = Integer.parseInt((String) htneinfo.get("neType"));
                neVersion = (String) htneinfo.get("neVersion");
                neGWType = Integer.parseInt((String) htneinfo.get("neGWType"));
                neGWAddress = (String) htneinfo.get("neGWAddress");
                port = (String) htneinfo.get("port");
                bautRate = (String) htneinfo.get("baudRate");

                // The connection type is optional. When the key is absent, isQXOrTL1 keeps its
                // current value, which is 0 (QX) until some record sets it.
                if (htneinfo.containsKey("neConnectType")) {
                    isQXOrTL1 = Integer.parseInt((String) htneinfo.get("neConnectType"));
                }

                if (0 == isQXOrTL1) {
                    // A QX element is built by TENEFactory from the gateway fields; its physical
                    // ID, type, device type and version are set afterwards. The
                    // physical-to-logical pairing is stored in TENECommMgr.
                    ne = TENEFactory.getInstance().buildTENE(neID, neGWType, neGWAddress, port,
                        bautRate);
                    ne.setRealNEID(realNEID);
                    ne.setNEType(neType);
                    ne.setDeviceType(TEEquipmentDescription.getInstance().getDeviceTypeName(neType));
                    ne.setHostVersion(neVersion);
                    ne.setIsTL1OrQX(0);
                    // 将网元ID(UI) 和 实际的网元ID写入详细对応关系
                    TENECommMgr.getInstance().putLogicNEID(realNEID, neID);
                }
                else {
                    neName = (String) htneinfo.get("neName");
                    userName = (String) htneinfo.get("loginName");
                    showNEVersion = (String) htneinfo.get("showNEVersion");
                    // A TL1 element's concrete class is picked from neType by TETL1NEBuildFactory.
                    // Name, login user and display version come only from TL1 records, and
                    // TETL1NECommMgr maps the logical ID to the name instead of to a physical ID.
                    ne = TETL1NEBuildFactory.bulidNE(neType); // 根据网元类型创建实际的网元
                    ne.setNEID(neID);
                    ne.setNEName(neName);
                    ne.setNEGWType(neGWType);
                    ne.setDeviceType(TEEquipmentDescription.getInstance().getDeviceTypeName(neType));
                    ne.setNEGWAddress(neGWAddress);
                    ne.setPort(port);
                    ne.setHostVersion(neVersion);
                    ne.setBaudRate(bautRate);
                    ne.setNEType(neType);
                    ne.setCurUser(userName);
                    ne.setShowNEVersion(showNEVersion);
                    ne.setIsTL1OrQX(1);
                    // 将网元ID(UI) 和 网元名称写入详细对応关系
                    TETL1NECommMgr.getInstance().putLogicNEIDName(neID, neName);
                }
                // Only the map is updated here; the entries came from the file, so nothing is
                // written back.
                addNEToNEListOnly(ne); // 将网元添加到网元列表中

                // Only QX elements are registered with TENEStatusMgr here; TL1 elements loaded
                // from the file are not.
                if (isQXOrTL1 == 0) {
                    // 在NE状态管理类中注册
                    TENEStatusMgr.getInstance().registerNe(ne);
                }
            }
        }

    }

    /**
     * 启动线程与列表中的所有网元建链
     */
    private void startConnectionNeThread() {

        // Uses a plain new thread, so getInstance returns before any link is up. Elements are
        // connected one after another, in ascending logical-ID order.
        new Thread(new Runnable() {

            @Override
            public void run() {
                // Takes a sorted snapshot of the IDs. An element deleted meanwhile yields null
                // from getNE in standalone mode and is skipped.
                TIntArrayList neids = getNEIDList();
                for (int i = 0; i < neids.size(); i++) { // 遍历neList数据
                    TENE tmpNE = getNE(neids.get(i));
                    if (null != tmpNE) {
                        int tmpNEID = tmpNE.getNEID(); // 逻辑网元ID
                        // A non-numeric port throws NumberFormatException, which ends this thread
                        // and leaves the remaining elements unconnected.
                        int tmpPort = Integer.parseInt(tmpNE.getPort());
                        int neConnectType = tmpNE.getIsTL1OrQX();
                        String tmpNEGWAddress = tmpNE.getNEGWAddress(); // 地址和串口名
                        int tmpNEGWType = tmpNE.getNEGWType();
                        String baudrate = tmpNE.getBaudRate();

                        TELogFactory.getInterfaceLogger().info(
                            "NE:" + tmpNE.toString() + ",begin to connect/n");
                        int result = -1;
                        // 串口网关
                        if (tmpNEGWType == 5) tmpNEGWType = 3;
                        if (tmpNEGWType != 3) baudrate = null;
                        // The state listener is registered before createConect is called, for both
                        // QX and TL1 elements.
                        if (neConnectType == 0) {// QX网元
                            TENECommMgr.getInstance().registerNEStateListener(tmpNEID,
                                new NECommuStateNoticeReceiver());
                            TELogFactory.getNormalLogger().info(
                                "create connect qx NEStateListener,ne: " + tmpNE.toString());

                            // 与网元连接
                            result = TENECommMgr.getInstance().createConect(tmpNEID, tmpPort,
                                tmpNEGWAddress, tmpNEGWType, baudrate);
                        }
                        else {// TL1网元
                            TETL1NECommMgr.getInstance().registerNEStateListener(tmpNEID,
                                new TETL1NEStateNoticeReceiver());
                            TELogFactory.getNormalLogger().info(
                                "create connect TL1 NEStateListener,NE: " + tmpNE.toString());
                            result = TETL1NECommMgr.getInstance().createConect(tmpNEID, tmpPort,
                                tmpNEGWAddress, tmpNEGWType, baudrate);
                        }
                        // A result of 0 means the connect call succeeded and sets communication
                        // status 1; any other result sets 0. Failures are not retried.
                        if (result != 0) {
                            TELogFactory.getInterfaceLogger().info(
                                "NE:" + tmpNE.toString() + "connect failed/n");
                            tmpNE.setComStatus(0);
                        }
                        else {
                            TELogFactory.getInterfaceLogger().info(
                                "NE:" + tmpNE.toString() + "connect successed/n");
                            tmpNE.setComStatus(1);
                        }
                    }
                }
            }
        }).start();

    }

    /**
     * The constructor, including the file read, runs while the class lock is held. The connection
     * thread is started only on the first call and only in standalone mode.
     */
    public static synchronized TENEListMgrIF getInstance() {
        if (instance == null) {
            instance = new TELCTNEListMgrImpl();
            if (TESysManagerBean.getInstance().isIntegratedStatus()) {
                // 集成态无需主动建链
            }
            else {
                instance.startConnectionNeThread();
            }
        }
        return instance;
    }

    @Override
    public String getNEListLogInfo() {
        StringBuilder nelistStr = new StringBuilder();

        nelistStr.append("nelsit->");

        Set<Map.Entry<Integer, TENE>> entrySet = neMap.entrySet();

        Iterator<Map.Entry<Integer, TENE>> serIT = entrySet.iterator();

        int iNECount = 0;
        // After every 400th entry a line separator is appended and the counter resets; with 401
        // elements, one separator follows the 400th entry.
        final int iMaxNECount = 400;
        String nextLine = System.getProperty("line.separator");
        while (serIT.hasNext()) {
            Map.Entry<Integer, TENE> entry = serIT.next();
            nelistStr.append(entry.getValue().toString());
            nelistStr.append(";");
            if (++iNECount == iMaxNECount) {
                nelistStr.append(nextLine);
                iNECount = 0;
            }
        }
        return nelistStr.toString();
    }

    @Override
    public TIntArrayList getNEIDList() {
        TIntArrayList neIDList = new TIntArrayList();
        Set<Integer> kets = neMap.keySet();
        Iterator<Integer> it = kets.iterator();
        while (it.hasNext()) {
            neIDList.add(it.next());
        }

        if (neIDList.isEmpty()) {
            TELogFactory.getNormalLogger().info("ne id list is empty");
        }

        neIDList.sort(0, neIDList.size());

        return neIDList;
    }

    @Override
    public TENE getGateWayNEByIP(String ip) {
        Collection<TENE> teneCollections = neMap.values();
        Iterator<TENE> it = teneCollections.iterator();
        while (it.hasNext()) {
            TENE ne = it.next();
            if (ne.getNEGWAddress().equalsIgnoreCase(ip)
                && ne.getNEGateWay() == 1) {
                return ne;
            }
        }

        TELogFactory.getNormalLogger().info("get gateway ne by ip failed. neip->" + ip);
        return null;
    }

    @Override
    public TENE getNE(int neID) {

        if (TESysManagerBean.getInstance().isIntegratedStatus()) {
            return getInterNE(neID);
        }
        else {
            return getNEFromCache(neID);
        }

    }

    /**
     * 从缓存获取网元,缓存中不存在时尝试按集成态加载
     * 
     * @param neID 逻辑网元ID
     * @return 网元对象,获取失败返回null
     */
    public TENE getNEFromCache(int neID) {

        // -1 is the "no element" ID and returns null at once, without a map lookup or a database
        // load.
        if (neID == -1) {
            return null;
        }
        TENE returnNE = null;

        if (neMap.containsKey(neID)) {
            returnNE = neMap.get(neID);
        }

        // On a miss, addInterNE tries to load the element from the database, which only happens in
        // integrated mode. On success, loginInterNE only queues the login on the thread pool, so
        // the element returned here may not be logged in yet.
        if (null == returnNE) {
            boolean isAddSucceed = addInterNE(neID);
            if (isAddSucceed) {
                loginInterNE(neID);
            }

            returnNE = neMap.get(neID);
        }

        if (returnNE == null) {
            TELogFactory.getNormalLogger().info("get ne failed. neid->" + neID);
        }

        return returnNE;
    }

    @Override
    public TENE getInterNE(int neID) {
        if (neID == -1) {
            return null;
        }
        return getNEFromCache(neID);
    }

    @Override
    public TENE getNE(String nodeID) {
        Collection<TENE> allNe = neMap.values();
        Iterator<TENE> it = allNe.iterator();
        TENE returnNE = null;
        while (it.hasNext()) {
            TENE ne = it.next();
            if (ne.getNodeID() != null && ne.getNodeID().equals(nodeID)) {
                returnNE = ne;
                break;
            }
        }
        if (null == returnNE) {
            TELogFactory.getNormalLogger().info("get ne failed. nodeID->" + nodeID);
        }
        return returnNE;
    }

    @Override
    public TENE getPhyNE(int realNEID) {
        Collection<TENE> allNe = neMap.values();
        Iterator<TENE> it = allNe.iterator();
        TENE returnNE = null;
        while (it.hasNext()) {
            TENE ne = it.next();
            if (ne.getRealNEID() == realNEID) {
                returnNE = ne;
                break;
            }
        }
        if (null == returnNE) {
            TELogFactory.getNormalLogger().info("get ne failed. realNEID->" + realNEID);
        }
        return returnNE;
    }

    @Override
    /* 用获取到实际类型的网元对象替换网元列表中的旧对象 */
    public void replaceNEAfterNEGetRealType(TENE oldNE, TENE newNE) {

        delNEFromNEListOnly(oldNE);
        addNEToNEListOnly(newNE);
    }

    /**
     * 添加网元对象
     *
     * @param ne 待新增网元
     * @return 0表示成功,否则为错误码
     */
    @Override
    public int addNE(TENE ne) {
        int neGWType = ne.getNEGWType();
        String neGWAddress = ne.getNEGWAddress();
        String port = ne.getPort();
        int neConnectType = ne.getIsTL1OrQX();

        // Set when any existing element already uses the same gateway address, compared
        // case-insensitively. This decides below whether the NMID wait is skipped.
        boolean gneok = false;
        Collection<TENE> allNe = neMap.values();
        Iterator<TENE> it = allNe.iterator();
        while (it.hasNext()) {
            TENE tmpNE = it.next();
            if (tmpNE.getNEGWAddress().equalsIgnoreCase(ne.getNEGWAddress())) gneok = true;
        }

        // 新加LCT不能添加重复网元
        int errorCode = isNeCanBeAdd(ne);
        // Returns the duplicate error code before any map, file or link change, so a rejected
        // element leaves no trace.
        if (errorCode != 0) return errorCode;

        // The physical-to-logical pairing goes into TENECommMgr for every added element, TL1
        // elements included.
        addNEToNEListOnly(ne);
        // 将网元(UI) ID 和 实际的网元ID写入详细对应关系
        TENECommMgr.getInstance().putLogicNEID(ne.getRealNEID(), ne.getNEID());

        // Only standalone mode persists the element to the list file and registers its state
        // listener; integrated mode does neither here.
        if (!TESysManagerBean.getInstance().isIntegratedStatus()) {
            TENEListXMLManager.addNeListInfoNENode(NELIST_PATH, ne, true);
            registerNEStateListener(ne);
        }

        // When the gateway is already shared, or the gateway type is a serial port, the element is
        // connected straight away, without the NMID listener or the wait.
        if (gneok
            || TESysManagerConstants.isSerialPort(neGWType)) {
            int result = createConectWithNe(ne, Integer.parseInt(port), neGWAddress);
            if (result != 0) {// 与网元连接
                ne.setComStatus(0);
            }
            else {
                ne.setComStatus(1);
            }

        }
        else {
            // Holding the monitor serializes concurrent adds through new gateways. The NMID
            // listener is keyed by this element's logical ID and is registered before connecting.
            synchronized (sendNMIDObject) {
                TENECommMgr.getInstance().registerNENMIDListener(ne.getNEID(),
                    new NENENMIDNoticeReceiver());
                int result = -1;
                result = createConectWithNe(ne, Integer.parseInt(port), neGWAddress);
                if (result != 0) {// 与网元连接
                    ne.setComStatus(0);
                }
                else {
                    ne.setComStatus(1);
                    try {
                        // wait releases the monitor, so the receiver's notifyAll can run. It
                        // returns on notify, after 20 ms, or on a spurious wakeup; in every case
                        // the method goes on to return 0.
                        sendNMIDObject.wait(20);
                    } catch (InterruptedException ex) {
                        TELogFactory.getNormalLogger().info("wait lock sendNMIDObject exception!",
                            ex);
                    }
                }
            }
        }

        // QX网元在NE状态管理类中注册
        if (!TESysManagerBean.getInstance().isIntegratedStatus() && neConnectType == 0) {
            // Only QX elements are registered with TENEStatusMgr, and only in standalone mode.
            TENEStatusMgr.getInstance().registerNe(ne);
        }

        // Returns 0 even when the connection failed; that failure shows only in the element's
        // communication status.
        return 0;
    }

    /**
     * Reacts only to a successful NMID application. The neID argument is not checked, so any
     * success wakes every waiter on sendNMIDObject; a failed application wakes none, and the
     * waiter runs until its timeout.
     */
    class NENENMIDNoticeReceiver implements NENMIDHandle {

        public void handleNoticeNeNMID(int neID, boolean succToApplyNMID) {
            if (succToApplyNMID) {
                synchronized (sendNMIDObject) {
                    sendNMIDObject.notifyAll();
                }
            }
        }

    }

    @Override
    public int addNE(TENE ne, String sbiAddress, String sbiPort) {
        int neGWType = ne.getNEGWType();

        // 避免重复添加
        Collection<TENE> allNe = neMap.values();
        Iterator<TENE> it = allNe.iterator();
        while (it.hasNext()) {
            TENE tmpNE = it.next();
            // Counts as a duplicate only when both the logical and physical IDs match and the
            // physical ID is nonzero. A duplicate returns 0, the same value as a successful add.
            if (tmpNE.getNEID() == ne.getNEID()
                && tmpNE.getRealNEID() == ne.getRealNEID()
                && ne.getRealNEID() != 0) return 0;
        }

        // An element with a physical ID of 0 passes the check above; putting it again replaces the
        // existing entry under the same logical ID.
        addNEToNEListOnly(ne);
        if (!TESysManagerBean.getInstance().isIntegratedStatus()) {
            registerNEStateListener(ne);
        }

        int result = 0;

        if (TESysManagerConstants.isSerialPort(neGWType)) {
            // 与网元连接
            result = createConectWithNe(ne, Integer.parseInt(sbiPort), sbiAddress);
            if (result != 0) {
                TELogFactory.getNormalLogger().debug("Connect NE Fail!");
                ne.setComStatus(0);
            }
            else {
                TELogFactory.getNormalLogger().debug("Connect NE Success!");
                ne.setComStatus(1);
            }
        }
        else {
            synchronized (sendNMIDObject) {
                // Here the NMID listener is registered under ID 0 rather than the element's ID,
                // and the wait below lasts up to 30 ms.
                TENECommMgr.getInstance().registerNENMIDListener(0,
                    new NENENMIDNoticeReceiver());
                // 与网元连接
                TELogFactory.getNormalLogger().debug(
                    "The SBI address = " + sbiAddress + "  port = " + sbiPort);
                result = createConectWithNe(ne, Integer.parseInt(sbiPort), sbiAddress);
                if (result != 0) {
                    TELogFactory.getNormalLogger().debug("Connect NE Fail!");
                    ne.setComStatus(0);
                }
                else {
                    TELogFactory.getNormalLogger().debug("Connect NE Success!");
                    ne.setComStatus(1);
                    try {
                        sendNMIDObject.wait(30);
                    } catch (InterruptedException ex) {
                        TELogFactory.getNormalLogger().info(
                            "wait lock sendNMIDObject exception!" + ex);
                    }
                }
            }
        }
        // Always returns 0; the connect result is visible only through setComStatus.
        return 0;
    }

    @Override
    public int createConectWithNe(TENE neobj, int port, String ipAddress) {
        int result = 0;
        if (neobj == null) return -1;
        TELogFactory.getNormalLogger().info(
            "Begin to connect ne: " + neobj.toString() + ", time:" + System.currentTimeMillis());
        long neID = neobj.getNEID();
        int isTL1OrQX = neobj.getIsTL1OrQX();
        int neGWType = neobj.getNEGWType();

        // Records the ID mapping before connecting if it is missing: for TL1, the name when none
        // is stored for the logical ID; for QX, the physical-to-logical pairing when getNEID
        // returns -1.
        if (isTL1OrQX == 1) {// 1 : TL1
            if (null == TETL1NECommMgr.getInstance().getTL1NEName(neID)) {
                TETL1NECommMgr.getInstance().putLogicNEIDName(neID, neobj.getNEName());
            }
        }
        else {
            if (-1 == TENECommMgr.getInstance().getNEID(neID)) {
                TENECommMgr.getInstance().putLogicNEID(neobj.getRealNEID(), neID);
            }

        }

        // Serial type 5 is handled as 3. Only type 3 uses the overload with a baud rate; every
        // other type uses the four-argument overload.
        if (neGWType == 5) { // SERIAL:5
            neGWType = 3;
        }
        if (neGWType == 3) {
            String baudRate = neobj.getBaudRate();
            // 串口需要波特率
            if (isTL1OrQX == 1) {
                result = TETL1NECommMgr.getInstance().createConect(neID, port, ipAddress, neGWType,
                    baudRate);
            }
            else {
                result = TENECommMgr.getInstance().createConect(neID, port, ipAddress, neGWType,
                    baudRate);
            }
        }
        else {
            if (isTL1OrQX == 1) {// 1 : TL1
                result = TETL1NECommMgr.getInstance().createConect(neID, port, ipAddress, neGWType);
            }
            else {
                result = TENECommMgr.getInstance().createConect(neID, port, ipAddress, neGWType);
            }
        }
        TELogFactory.getNormalLogger().info(
            "End to connect ne: " + neobj.toString() + ", time:" + System.currentTimeMillis());
        return result;
    }

    @Override
    public int createConectWithNe(long neID, String neName, int isTL1OrQX, int port,
        String ipAddress, int neGWType, String baudRate) {

        int result = 0;
        TELogFactory.getNormalLogger().info(
            "Begin to connect ne: (neid:" + neID + ",NeName: " + neName + ")");

        if (neGWType == 5) { // SERIAL:5
            neGWType = 3;
        }
        if (neGWType == 3) {
            // 串口需要波特率
            if (isTL1OrQX == 1) {// 1 : TL1
                result = TETL1NECommMgr.getInstance().createConect(neID, port, ipAddress, neGWType,
                    baudRate);
            }
            else {
                result = TENECommMgr.getInstance().createConect(neID, port, ipAddress, neGWType,
                    baudRate);
            }
        }
        else {
            if (isTL1OrQX == 1) {// 1 : TL1
                result = TETL1NECommMgr.getInstance().createConect(neID, port, ipAddress, neGWType);
            }
            else {
                result = TENECommMgr.getInstance().createConect(neID, port, ipAddress, neGWType);
            }
        }
        TELogFactory.getNormalLogger().info(
            "End to connect ne: (neid:" + neID + ",NeName: " + neName + ")");
        return result;
    }

    @Override
    public void registerNEStateListener(long neID, String neName, int isTL1OrQX) {
        // 按连接类型注册对应的STATELISTENER
        if (isTL1OrQX == 1) {// 1 : TL1
            TETL1NECommMgr.getInstance().registerNEStateListener(neID,
                new TETL1NEStateNoticeReceiver());
            TELogFactory.getNormalLogger().info(
                "register add TL1NE NEStateListener,NE:(neid:" + neID + ",NeName: " + neName + ")");
        }
        else {
            int neIDInt = (int) neID;
            TENECommMgr.getInstance()
                .registerNEStateListener(neIDInt, new NECommuStateNoticeReceiver());
            TELogFactory.getNormalLogger().info(
                "register add QXNE  NEStateListener,NE: (neid:" + neID + ",NeName: " + neName
                    + ")");
        }

    }

    @Override
    public void registerNEStateListener(TENE neobj) {
        if (neobj == null) {
            return;
        }
        long neID = neobj.getNEID();
        // 按连接类型注册对应的STATELISTENER
        if (neobj.getIsTL1OrQX() == 1) {// 1 : TL1
            TETL1NECommMgr.getInstance().registerNEStateListener(neID,
                new TETL1NEStateNoticeReceiver());
            TELogFactory.getNormalLogger().info(
                "register add TL1NE NEStateListener,NE: " + neobj.toString());
        }
        else {
            TENECommMgr.getInstance().registerNEStateListener(neobj.getNEID(),
                new NECommuStateNoticeReceiver());
            TELogFactory.getNormalLogger().info(
                "register add QXNE  NEStateListener,NE: " + neobj.toString());
        }
    }

    @Override
    public int closeConectWithNe(TENE neobj) {
        int result = 0;
        if (neobj == null) {
            return -1;
        }
        TELogFactory.getNormalLogger().info(
            "begin to close connect with ne: " + neobj.toString());
        long neID = neobj.getNEID();
        int isTL1OrQX = neobj.getIsTL1OrQX();

        String ipAddress = neobj.getNEGWAddress();
        int port = Integer.parseInt(neobj.getPort());
        int neGWType = neobj.getNEGWType();

        if (isTL1OrQX == 0) {
            // 关闭建链
            result = TENECommMgr.getInstance().closeConnect(neID, port, ipAddress, neGWType);
            TENECommMgr.getInstance().unregisterNEStateListener(neobj.getNEID());
            TENECommMgr.getInstance().deleteNEID(neID);

            // 从NE状态管理类中移除
            TENEStatusMgr.getInstance().removeNe(neobj);
        }
        else {
            result = TETL1NECommMgr.getInstance().closeConnect(neID, port, ipAddress, neGWType);
            TETL1NECommMgr.getInstance().unregisterNEStateListener(neID);
            TETL1NECommMgr.getInstance().deleteTL1NEID(neID);
        }
        TELogFactory.getNormalLogger().info("end to close connect with ne: " + neobj.toString());
        return result;

    }

    @Override
    public int deleteNE(int neID, int phyNEID) {
        TENE tmpNE = null;
        boolean found = false;

        tmpNE = neMap.get(neID);
        if (tmpNE != null && tmpNE.getRealNEID() != phyNEID) {
            // 将该网元从当前有效网元ID集合中删除
            delNEFromNEListOnly(tmpNE);
            found = true;
        }

        if (found) {
            // 关闭建链
            closeConectWithNe(tmpNE);
            TEInnerDelNEEventMsg eventMsg = new TEInnerDelNEEventMsg(neID, phyNEID);
            // 通知该网元为删除动作(发送给订阅删除消息的自定义属性)
            TEInnerDelNEEventCenter.getInstance().notifyObservers(eventMsg);
        }

        return 0;
    }

    @Override
    public int deleteIntergrationNE(int neID, int phyNEID) {
        embededWnemgrlog.info("deleteIntergrationNE begin. neID->" + neID + "phyNEID->" + phyNEID);
        TENE tmpNE = null;
        boolean found = false;

        tmpNE = neMap.get(neID);// 集成是按网元处理,逻辑网元ID
        if (tmpNE != null
            && tmpNE.getRealNEID() == phyNEID) {
            TENEHandlerMgr.getInstance().doNEDeleteHandle(neID);

            delNEFromNEListOnly(tmpNE);
            found = true;
        }

        if (found) {
            // 关闭建链
            closeConectWithNe(tmpNE);
            TEInnerDelNEEventMsg eventMsg = new TEInnerDelNEEventMsg(neID, phyNEID);
            // 通知该网元为删除动作(发送给订阅删除消息的自定义属性)
            TEInnerDelNEEventCenter.getInstance().notifyObservers(eventMsg);
        }
        else {
            embededWnemgrlog.error("ne not found.");
        }
        TELogFactory.getembededWnemgrLogger().info("deleteIntergrationNE end.");
        return 0;
    }

    @Override
    public int deleteNE(TENE ne) {
        int neID = ne.getNEID();
        int phyNEID = ne.getRealNEID();

        // 集成态网元的信息不保存在NEListinfo.xml中
        if (TESysManagerConstants.SYS_INTEGRATION_STATUS != TESysManagerBean.getInstance()
            .getSysStauts()) {
            // 单个网元从列表上删除
            boolean delSucess = TENEListXMLManager.deleteNeListInfoNENode(NELIST_PATH, neID);
            if (!delSucess && phyNEID != 0) {
                return 2;
            }
        }
        // 关闭建链
        closeConectWithNe(ne);

        // Order: link closed, delete handlers, map removal, then observer notification with both
        // IDs.
        TENEHandlerMgr.getInstance().doNEDeleteHandle(neID);
        // 将该网元从当前有效网元ID集合删除
        delNEFromNEListOnly(ne);
        // 通知该网元为删除动作(发送给订阅删除消息的自定义属性)
        TEInnerDelNEEventMsg eventMsg = new TEInnerDelNEEventMsg(neID, phyNEID);
        TEInnerDelNEEventCenter.getInstance().notifyObservers(eventMsg);

        return 0;
    }

    @Override
    public int deleteNE(int neID, String neName) {
        TETL1NE tmpNE = null;
        boolean found = false;

        TENE ne = neMap.get(neID);
        if (ne != null && ne.getIsTL1OrQX() == 1) {
            tmpNE = (TETL1NE) ne;
            if (tmpNE.getNEName().equals(neName)) {
                // 将该网元从当前有效网元ID集合删除
                delNEFromNEListOnly(tmpNE);
                found = true;
            }
        }

        if (found) {
            // 关闭建链
            closeConectWithNe(ne);
            TEInnerDelNEEventMsg eventMsg = new TEInnerDelNEEventMsg(neID);
            // 通知该网元为删除动作(发送给订阅删除消息的自定义属性)
            TEInnerDelNEEventCenter.getInstance().notifyObservers(eventMsg);
        }

        return 0;
    }

    @Override
    public TENE getNEByNEName(String neName) {
        try {
            TEDaoOperationResult drb = TECommonDaoService.findAll(TENEMOPO.class);

            int errCode = drb.getResult();

            if (0 == errCode) {
                List<Object> cmgrNEList = drb.getData();
                TENEMOPO nepo = null;
                if (cmgrNEList.isEmpty()) {
                    embededWnemgrlog.info("getNEByNEName The size of neList is 0.");
                }
                TENE subNE = null;
                // Names are compared with exact equals. A record with a null name throws, and the
                // outer catch logs it and falls through to the null return.
                for (Object obj : cmgrNEList) {
                    nepo = (TENEMOPO) obj;
                    if (nepo.getName().equals(neName)) {
                        subNE = convertTENEPO2TENE(nepo);
                        cmgrNEList.clear();

                        return subNE;
                    }
                }
                cmgrNEList.clear();
            }
            else {
                embededWnemgrlog.error("getNEByNEName Get all ne mo failed!");
            }
        } catch (Exception e1) {
            embededWnemgrlog.error("getNEByNEName addInterNEOnStart error", e1);
        }

        TELogFactory.getNormalLogger().info("get ne failed. neName->" + neName);
        TELogFactory.getNormalLogger().info("neid list ->" + getNEListLogInfo());
        return null;
    }

    @Override
    public TENE getTL1NEByNEName(String neName) {
        TENE ne = getNEByNEName(neName);

        if (ne != null && ne.getIsTL1OrQX() == 1) {
            return ne;
        }

        TELogFactory.getNormalLogger().info("get TL1 ne failed. neName->" + neName);
        TELogFactory.getNormalLogger().info("neid list ->" + getNEListLogInfo());
        return null;
    }

    @Override
    public boolean isAddedNE(int neID) {
        return neMap.containsKey(neID);
    }

    @Override
    public boolean isAddedNE(String neName) {
        Collection<TENE> allNe = neMap.values();
        Iterator<TENE> it = allNe.iterator();
        while (it.hasNext()) {
            TENE tmpNE = it.next();
            if (tmpNE.getNEName().equalsIgnoreCase(neName)) return true;
        }
        return false;
    }

    @Override
    public boolean isLogMaxNumNE() {
        int count = 0;

        Collection<TENE> allNe = neMap.values();
        Iterator<TENE> it = allNe.iterator();
        while (it.hasNext()) {
            TENE tmpNE = it.next();
            if (1 == tmpNE.getLogStatus()) count++;
        }

        return count >= MAX_LOGIN_NUM;
    }

    /* 集成态从数据库刷新网元列表 */
    @Override
    public void refreshInterNE() {
        if (!TESysManagerBean.getInstance().isIntegratedStatus()) return;
        try {
            TEDaoOperationResult drb = TECommonDaoService.findAll(TENEMOPO.class);

            int errCode = drb.getResult();

            if (0 == errCode) {
                List<Object> cmgrNEList = drb.getData();
                TENEMOPO nepo = null;
                if (cmgrNEList.isEmpty()) {
                    embededWnemgrlog.info("refreshInterNE The size of neList is 0.");
                }
                TENE subNE = null;
                for (Object obj : cmgrNEList) {
                    nepo = (TENEMOPO) obj;
                    subNE = convertTENEPO2TENE(nepo);
                    if (null != subNE && !isNEExist(subNE)) {
                        // Unlike addInterNE, this path does not call initInterNEDataAfterCreate,
                        // trigger IP processing or queue a login; it only adds the element, its ID
                        // mapping and its state listener.
                        TENEListMgr.getInstance().addNEToNEListOnly(subNE);
                        regeisterNEStateListener(subNE);
                    }
                }
                cmgrNEList.clear();
            }
            else {
                embededWnemgrlog.error("refreshInterNE Get all ne mo failed!");
            }
        } catch (Exception e1) {
            embededWnemgrlog.error("refreshInterNE addInterNEOnStart error", e1);
        }
    }

    /**
     * Maps the record's logical type to a physical type, then to a class name, and instantiates
     * that class by reflection, which needs a public no-argument constructor. It returns null for
     * a physical type of 0 or less, an unknown class or a failed instantiation.
     */
    private static TENE convertTENEPO2TENE(TENEMOPO nepo) {
        int neID = (int) nepo.getNEID();
        int phyID = (int) nepo.getPhyID();
        int logicNEType = nepo.getType();
        int phyNEType = TEGetNEDomainVersion.getInstance().getNeType(logicNEType);
        if (phyNEType <= 0) {
            return null;
        }
        String subClassName = TENELdDevPkgNoticeReceiver.getSubNEClass(phyNEType);
        String neName = nepo.getName();

        embededWnemgrlog.info("TENEListMgr.addInterNEOnStart().subClassName is:" + subClassName);
        TENE subNE = null;
        if (null == subClassName) {
            // 无对应网元类,舍弃该网元
            embededWnemgrlog.info("TENEListMgr:subClassName is null! neid is: " + neID
                + "logicNEType: " + logicNEType);
        }
        else {
            try {
                subNE = (TENE) Class.forName(subClassName).newInstance();
            } catch (Exception e) {
                embededWnemgrlog.error("Class.forName error", e);
            }
            if (null != subNE) {
                subNE.setNEID(neID);
                subNE.setRealNEID(phyID);
                subNE.setNEType(phyNEType);
                subNE.setNEName(neName);

            }
        }
        return subNE;
    }

    /**
     * The mask bit in the physical ID decides the protocol: 0x04000001 & 0x04000000 is nonzero,
     * giving TL1 with a name mapping, while 0x00000001 gives QX with a physical-ID mapping. Both
     * branches register the integrated-mode receivers.
     */
    private static void regeisterNEStateListener(TENE ne) {
        int phyID = ne.getRealNEID();
        int neID = ne.getNEID();
        if (0 != (phyID & TL1NEID_MASK)) {
            String neName = ne.getNEName();
            // 将网元(UI) ID 和 实际的TL1网元name写入详细对応关系
            TETL1NECommMgr.getInstance().putLogicNEIDName(neID, neName);
            embededWnemgrlog.info("TENEListMgr:addInterNEOnStart: neID = " + neID + "neName = "
                + neName);
            TETL1NECommMgr.getInstance()
                .registerNEStateListener(neID, new NECommuStateReceiverTL1OnI());
        }
        else {
            // 将网元(UI) ID 和 实际的网元ID写入详细对応关系
            TENECommMgr.getInstance().putLogicNEID(phyID, neID);
            embededWnemgrlog.info("TENEListMgr:addInterNEOnStart: neID = " + neID + "phyID = "
                + phyID);
            TENECommMgr.getInstance()
                .registerNEStateListener(neID, new NECommuStateReceiverQxOnI());
        }
    }

    @Override
    public void registerNewNeToList(TENE ne) {
        addNEToNEListOnly(ne);
        regeisterNEStateListener(ne);
    }

    @Override
    public final void addNEToNEListOnly(TENE ne) {
        TELogFactory.getNormalLogger().info("add ne from nemap->ne" + ne.toString());
        neMap.put(ne.getNEID(), ne);
    }

    private boolean isNEExist(TENE ne) {
        return neMap.containsKey(ne.getNEID());
    }

    /**
     * 收到添加网元消息,记录发送进程信息后添加网元
     *
     * @param neID 逻辑网元ID
     * @param task 消息任务
     */
    public static void receiveJNIAddNEMessage(int neID, Task task) {
        // Stores the sender's process ID and handle in NeSubareaTable under the logical ID before
        // adding the element, so receiveJNIRemoveNEMessage has an entry to delete later.
        ProcessInfo pInfo = new ProcessInfo();
        pInfo.setProcID(task.getMsg().mheader.senderProcID);
        pInfo.setProcHandle(task.getMsg().mheader.senderProcHandle);
        NeSubareaTable.getInstance().addNe(neID, pInfo);

        receiveJNIAddNEMessage(neID);
    }

    /**
     * Outside web-trans mode, a successful addInterNE also reaches addNEToIPProces, so IP
     * processing runs in both modes whenever the add succeeds; in web-trans mode, IP processing is
     * the only step.
     */
    public static void receiveJNIAddNEMessage(int neID) {
        TELogFactory.getInterfaceLogger().info(
            "TENEListMgr:receiveJNIAddNEMessage. neID is: " + neID);
        if (!TESysManagerBean.getInstance().isWebTransStatus()) {
            boolean isAddSucceed = addInterNE(neID);
            if (isAddSucceed) {
                loginInterNE(neID);
            }
        }
        else {
            // L3VPN网元增加到inventory表
            addNEToIPProces(neID);
        }

    }

    /**
     * Runs the southbound connect on the shared thread pool, so callers do not block. A nonzero
     * return code is only logged; the element stays in the map either way.
     */
    private static void loginInterNE(final int neID) {
        TEThreadPool.getInstance().executeRunner(new Thread() {
            @Override
            public void run() {
                int retCode = TEHandleSbiInfo.getInstance().handleSBIConnectOnInter2(neID);
                if (0 != retCode) {
                    String tipStr = String.format("connect ne fail! neID:%d,retCode:%d",
                        new Object[] { neID, retCode });
                    embededWnemgrlog.error(tipStr);
                }
            }
        });
    }

    /**
     * 收到删除网元消息,清理网元相关数据并从网元列表删除
     *
     * @param neID 逻辑网元ID
     */
    public static void receiveJNIRemoveNEMessage(int neID) {

        TELogFactory.getInterfaceLogger().info(
            "TENEListMgr:receiveJNIRemoveNEMessage. neID is: " + neID);

        if (TESpecialAttrMgr.getInstance().isNESupport(neID, "TE_FUNC_CFG_NE_L3ATTR",
            "NE_ATTR_SUPPORT_PROCESS_ONRECEIVENEMSG")) {
            try {
                // 销毁IP相关数据结构
                String proClass =
                    TESpecialAttrMgr.getInstance().getNEAttrValue(neID,
                        "TE_FUNC_CFG_NE_L3ATTR",
                        "NE_ATTR_SUPPORT_PROCESS_ONRECEIVENEMSG");
                // A null or empty class name is logged as a failure. Any exception from reflection
                // or from processOnRemove is logged without its stack trace, and removal continues
                // either way.
                if (null == proClass || "".equals(proClass)) {
                    TELogFactory.getNormalLogger().error(
                        "fail remove l3vpn data of ne on removing ne event! " + neID);
                }
                else {
                    TELogFactory.getNormalLogger().info(
                        "Object of ne on removing ne event ====> " + proClass + " , ne = " + neID);
                    TEIProcessOnReceiveNeMsg pro =
                        (TEIProcessOnReceiveNeMsg) Class.forName(proClass).newInstance();
                    TELogFactory.getNormalLogger().info(
                        "start remove l3vpn data of ne on removing ne event!" + neID);
                    pro.processOnRemove(neID);
                }
            } catch (Exception e) {
                TELogFactory.getNormalLogger().error(
                    "construct process on remove ne failed! " + neID);
            }
        }
        else {
            TELogFactory.getNormalLogger().info("this ne do not support l3vpn! " + neID);
        }

        try {
            removeInterNEDataOnDel(neID);

            TENEHandlerMgr.getInstance().doNEDeleteHandle(neID);
        } catch (Exception e) {
            embededWnemgrlog.error("exception before del ne.", e);
        }

        // 从网元列表删除该网元
        TENE ne = getInstance().getNE(neID);
        if (null != ne) {
            getInstance().deleteIntergrationNE(ne.getNEID(), ne.getRealNEID());
        }

        // Runs even when the element was not found, so the sub-area entry is always cleared.
        NeSubareaTable.getInstance().delNe(neID);
    }

    // 删除网元前清理集成态网元数据
    private static void removeInterNEDataOnDel(int neID) {
        try {
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            if (null != ne) {
                ne.removeInterNEDataBeforeDel();
            }
        } catch (Exception e) {
            embededWnemgrlog.info("TENEListMgr:removeInterNEDataOnDel. neID is: " + neID);
        }
    }

    /** 将网元从当前有效网元ID集合删除 */
    protected void delNEFromNEListOnly(TENE ne) {
        TELogFactory.getNormalLogger().info("remove ne from nemap->ne" + ne.toString());
        neMap.remove(ne.getNEID());
    }

    /**
     * 集成态从数据库读取网元信息并添加到网元列表
     *
     * @param neID 逻辑网元ID
     * @return 添加成功返回true
     */
    protected static boolean addInterNE(int neID) {
        if (!TESysManagerBean.getInstance().isIntegratedStatus()) return false;

        if (TENEListMgr.getInstance().isAddedNE(neID)) {
            embededWnemgrlog.info("ne already exists.... neID->" + neID);
            return false;
        }

        // 获取网元信息表(TENEMOPO)数据
        TEDaoOperationResult drb = null;
        try {
            // An exception leaves drb null, which falls through to the failure log at the end and
            // returns false.
            drb = TECommonDaoService.findNE_NonLock(new int[] { neID });
        } catch (Exception e1) {
            embededWnemgrlog.info("", e1);
        }

        if (null != drb && 0 == drb.getResult()) {
            List<Object> cmgrNEList = drb.getData();// List<TENEMOPO>

            if (cmgrNEList.isEmpty()) {
                embededWnemgrlog.error("addInterNE ---Get ne mo failed! neID->" + neID);
                embededWnemgrlog.info("The size of neList is 0.");
                return false;
            }

            TENEMOPO nepo = (TENEMOPO) cmgrNEList.get(0);
            int phyID = -1;
            int logicNEType = -1;
            int phyNEType = -1;
            String neName = null;
            String subClassName = null;
            TENE subNE = null;
            phyID = (int) nepo.getPhyID();
            logicNEType = nepo.getType();
            phyNEType = TEGetNEDomainVersion.getInstance().getNeType(logicNEType); // 要获取实体网元
            subClassName = TENELdDevPkgNoticeReceiver.getSubNEClass(phyNEType);
            neName = nepo.getName();

            embededWnemgrlog.info("addInterNE().subClassName is:" + subClassName);
            if (null == subClassName) {
                // 无对应网元类,舍弃该网元
                embededWnemgrlog.info("TENEListMgr:subClassName is null! neid is: " + neID
                    + "logicNEType: " + logicNEType);
                cmgrNEList.clear();
                return false;
            }
            else {
                try {
                    subNE = (TENE) Class.forName(subClassName).newInstance();
                } catch (Exception e) {
                    embededWnemgrlog.error("Class.forName error class is " + subClassName);
                }
            }
            if (null != subNE) {
                subNE.setNEID(neID);
                subNE.setRealNEID(phyID);
                subNE.setNEType(phyNEType);
                subNE.setNEName(neName);

                TENEListMgr.getInstance().addNEToNEListOnly(subNE);

                // Same mask test as regeisterNEStateListener. After the mapping and listener are
                // set, initInterNEDataAfterCreate runs, and IP processing follows only outside
                // web-trans mode.
                if (0 != (phyID & TL1NEID_MASK)) {
                    // 将网元(UI) ID 和 实际的TL1网元name写入详细对応关系
                    neName = nepo.getName();
                    TETL1NECommMgr.getInstance().putLogicNEIDName(neID, neName);
                    embededWnemgrlog.info("TENEListMgr:addInterNE: neID = " + neID + "neName = "
                        + neName);
                    TETL1NECommMgr.getInstance().registerNEStateListener(neID,
                        new NECommuStateReceiverTL1OnI());
                }
                else {
                    // 将网元(UI) ID 和 实际的网元ID写入详细对応关系
                    TENECommMgr.getInstance().putLogicNEID(phyID, neID);
                    embededWnemgrlog.info("TENEListMgr:addInterNE: neID = " + neID + "phyID = "
                        + phyID);
                    TENECommMgr.getInstance().registerNEStateListener(neID,
                        new NECommuStateReceiverQxOnI());
                }

                subNE.initInterNEDataAfterCreate();
                if (!TESysManagerBean.getInstance().isWebTransStatus()) {
                    addNEToIPProces(neID);
                }

                cmgrNEList.clear();

                return true;
            }
            cmgrNEList.clear();
            return false;
        }
        embededWnemgrlog.error("addInterNE ---Get ne mo failed! neID->" + neID);
        return false;
    }

    /**
     * Skips when the notSupportFeatureList property is present at all, whatever its value.
     * Otherwise it instantiates the named processor by reflection, and any failure is only logged.
     */
    private static void addNEToIPProces(int neID) {
        // 不支持的特性列表存在时不加载L3处理类
        if (TESysManagerBean.getInstance().getProperty(
            "notSupportFeatureList") != null) {
            TELogFactory.getNormalLogger().info("【TELCTNEListMgrImpl】L3 is not opend.");
            return;
        }
        try {
            TEIProcessOnReceiveNeMsg pro =
                (TEIProcessOnReceiveNeMsg) Class.forName(
                    "com.huawei.trans.nglct.impl_adapter.TEVmfProcessOnReceiveNEMsg").newInstance();
            TELogFactory.getNormalLogger().info(
                "start add l3vpn ne to inventory table on adding ne event!" + neID);
            pro.processOnAdd(neID);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error(
                "construct process on adding ne failed! " + neID + e.getMessage());
        }

    }

    /**
     * Records only the ID mapping, chosen by the same physical-ID mask bit; unlike
     * regeisterNEStateListener, it registers no state listener.
     */
    public static void registerLogicNEID(TENE ne) {
        int phyID = -1;
        int neID = -1;
        neID = ne.getNEID();
        phyID = ne.getRealNEID();
        if (0 != (phyID & TL1NEID_MASK)) {
            String neName = ne.getNEName();
            // 将网元(UI) ID 和 实际的TL1网元name写入详细对応关系
            TETL1NECommMgr.getInstance().putLogicNEIDName(neID, neName);
            embededWnemgrlog.info("TENEListMgr:addInterNEOnStart: neID = " + neID + "neName = "
                + neName);
        }
        else {
            // 将网元(UI) ID 和 实际的网元ID写入详细对応关系
            TENECommMgr.getInstance().putLogicNEID(phyID, neID);
            embededWnemgrlog.info("TENEListMgr:addInterNEOnStart: neID = " + neID + "phyID = "
                + phyID);
        }

    }

    /**
     * Picks the manager from the element's connection-type field (0 for QX), not from the
     * physical-ID mask bit that registerLogicNEID uses.
     */
    public static void unregisterLogicNEID(TENE ne) {
        int isQXOrTL1 = ne.getIsTL1OrQX();
        TELogFactory.getNormalLogger().info("unregister LogicNEID,ne->" + ne.toString());
        if (isQXOrTL1 == 0) {
            TENECommMgr.getInstance().deleteNEID(ne.getNEID());
        }
        else {
            TETL1NECommMgr.getInstance().deleteTL1NEID(ne.getNEID());
        }
    }

    /**
     * A new physical ID of 0 is ignored. TL1 elements only get the new physical ID; QX elements
     * also have their login status reset and their mapping replaced: the old pairing is deleted by
     * logical ID, then the new pairing is put.
     */
    class TEJNIModifyNEIDHandler implements EventHandler {

        @Override
        public void handleEvent(Event event) {
            TEJNIModifyNEIDNameObj eventContext =
                (TEJNIModifyNEIDNameObj) event.getEventContext();
            int logicNeID = eventContext.logicNEID;
            int nePhyID = eventContext.nePhyID;
            if (0 == nePhyID) {
                embededWnemgrlog.info("new nePhyID is: " + nePhyID);
                return;
            }

            TENE ne = getNE(logicNeID);
            if (null == ne) {
                embededWnemgrlog.info("modify nePhyID. ne is null!. logicNeID->" + logicNeID);
                embededWnemgrlog.info("new nePhyID is: " + nePhyID);
                return;
            }
            ne.getNeImplInterface().setPhyID(nePhyID);

            boolean isQx = (0 == ne.getIsTL1OrQX());

            // QX网元重置登录状态并更新逻辑ID与物理ID的对应关系
            if (isQx) {
                ne.setLogStatus(0);
                TENECommMgr.getInstance().deleteNEID(logicNeID);
                TENECommMgr.getInstance().putLogicNEID(nePhyID, logicNeID);
            }

            embededWnemgrlog.info("new nePhyID is: " + nePhyID);
        }

    }

    /**
     * A nonzero new logical type rebuilds the element as the mapped class, copying the logical ID,
     * physical ID and old name, and swaps it into the map. A type with no class, or a failed
     * instantiation, ends the handler before the name update.
     */
    class TEJNIModifyNENameHandler implements EventHandler {

        @Override
        public void handleEvent(Event event) {
            TEJNIModifyNEIDNameObj eventContext =
                (TEJNIModifyNEIDNameObj) event.getEventContext();
            int logicNeID = eventContext.logicNEID;
            TENE ne = getNE(logicNeID);
            if (null == ne) {
                TELogFactory.getNormalLogger().info("get ne failed, neid->" + logicNeID);
                return;
            }

            // Computed from the element as it was before any rebuild; it decides whether the TL1
            // name mapping is replaced.
            boolean isTL1 = (1 == ne.getIsTL1OrQX());
            String newNEName = eventContext.neName;
            int newLogicType = eventContext.logicNEType;
            TELogFactory.getNormalLogger().info("receive ne type name changed event");
            TELogFactory.getNormalLogger().info("new name->" + newNEName);
            TELogFactory.getNormalLogger().info("new netype->" + newLogicType);

            // 网元类型变化时按实际类型重建网元对象
            if (0 != newLogicType) {
                ne = getNE(logicNeID);
                if (null == ne) {
                    embededWnemgrlog.info("modify ne name. ne is null!. logicNeID->" + logicNeID);
                    return;
                }

                int phyType = TEGetNEDomainVersion.getInstance().getNeType(newLogicType);
                String subClassName = TENELdDevPkgNoticeReceiver.getSubNEClass(phyType);

                TENE subNE = null;

                if (null == subClassName) {
                    // 无对应网元类,舍弃该网元
                    embededWnemgrlog.info("TENEListMgr:subClassName is null! neid is: "
                        + ne.getNEID() + "logicNEType: " + newLogicType);
                    return;
                }
                else {
                    try {
                        subNE = (TENE) Class.forName(subClassName).newInstance();
                    } catch (Exception e) {
                        embededWnemgrlog.error("Class.forName", e);
                    }
                }

                if (subNE == null) {
                    embededWnemgrlog.error("Refactor Class.forName=" + subClassName + " failed!");
                    return;
                }
                else {
                    subNE.setNEID(logicNeID);
                    subNE.setRealNEID(ne.getRealNEID());
                    subNE.setNEType(phyType);
                    subNE.setNEName(ne.getNEName());
                    replaceNEAfterNEGetRealType(ne, subNE);
                }
            }

            if (null != newNEName && !newNEName.isEmpty()) {
                // Re-reads the map so the name is set on the rebuilt object when a type change
                // happened. For TL1 elements the old name mapping is deleted and the new one
                // added.
                ne = getNE(logicNeID);
                if (null == ne) {
                    embededWnemgrlog.info("modify ne name. ne is null!. logicNeID->" + logicNeID);
                    return;
                }
                if (isTL1) {
                    TETL1NECommMgr.getInstance().deleteTL1NEID(logicNeID);
                    TETL1NECommMgr.getInstance().putLogicNEIDName(logicNeID, newNEName);
                }
                ne.setNEName(newNEName);
            }
            else {
                embededWnemgrlog.info("failed to modify ne name. nename is null!. logicNeID->"
                    + logicNeID);
            }

        }

    }

    /**
     * Acts only on events whose operation type is upload (0x03), and only adds elements that are
     * missing.
     */
    class TEJNINeUploadEndHandler implements EventHandler {

        @Override
        public void handleEvent(Event event) {
            TEJNINeCfgChgNtf eventContext = (TEJNINeCfgChgNtf) event.getEventContext();
            embededWnemgrlog.info("Receive Ne Upload End Event." + eventContext.toString());
            if (eventContext.getOperType() != OPERATION_UPLOAD) {
                return;
            }
            int logicNeID = eventContext.getNeID();
            TENE ne = getNE(logicNeID);
            // In integrated mode, getNE already attempts addInterNE and login on a miss, so
            // reaching this branch means that attempt produced no element; the add is tried once
            // more here.
            if (null == ne) {
                embededWnemgrlog.info("Ne is not exist,it will be add.neID->" + logicNeID);
                boolean isAddSucceed = addInterNE(logicNeID);
                if (isAddSucceed) {
                    loginInterNE(logicNeID);
                }
            }
        }

    }

    @Override
    public void clearAllNePassWord() {
        Collection<TENE> allNe = neMap.values();
        Iterator<TENE> it = allNe.iterator();

        while (it.hasNext()) {
            TENE tmpNE = it.next();
            if (1 == tmpNE.getLogStatus()) {
                tmpNE.logout();
            }
            byte[] clearPwd = new byte[0];
            tmpNE.setCurUserPassword(clearPwd);
        }
    }

    @Override
    public TETransNE getTransNE(int neID) {
        return null;
    }

    /**
     * 判断新加LCT不能添加重复网元
     *
     * @param ne 待添加网元
     * @return 0表示可以添加,否则为错误码
     */
    public int isNeCanBeAdd(TENE ne) {

        int neConnectType = ne.getIsTL1OrQX(); // 0：QX网元 1：TL1网元

        Collection<TENE> allNe = neMap.values();
        Iterator<TENE> it = allNe.iterator();

        while (it.hasNext()) {
            TENE tmpNE = it.next();
            if (neConnectType == 0) { // QX网元判断逻辑网元ID+实体网元ID
                if ( (tmpNE.getNEID() == ne.getNEID())
                    || ( (tmpNE.getRealNEID() == ne.getRealNEID()) && (ne.getRealNEID() != 0))) {
                    return 1090781210;
                }
            }
            else { // TL1网元判断逻辑网元ID+逻辑网元名
                if ( (tmpNE.getNEID() == ne.getNEID()) || (tmpNE.getNEName().equals(ne.getNEName()))) {
                    return 1090781210;
                }
            }
        }

        // 0 means no conflict was found; the only other value this method returns is the error
        // code above.
        return 0;
    }
}
