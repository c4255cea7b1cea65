/*
 * Implements the NE list manager on top of the INEListService from TEServiceFactory, turning its
 * TETransNE records into TENE objects on demand. TENE lookups go through a TETimeBuffer whose
 * refresher builds each TENE from the service record, filling communication parameters and
 * encrypting the device password. Two Hashtables record per-NE login and communication outcomes as
 * 1 or 0, and the getters read an absent entry as -1. Unless the system is in integrated status,
 * the constructor starts a background thread that connects each listed NE over QX or TL1 and
 * writes the login table. addNE and deleteNE keep the connection, listeners, status registration
 * and service record in step.
 */
package com.huawei.nglct.nelist.nemgr;

import com.huawei.core.util.buffer.RefreshTimeBufferIF;
import com.huawei.core.util.buffer.TETimeBuffer;
import com.huawei.core.util.buffer.TEUnknowmKeyTypeException;
import com.huawei.core.util.buffer.UnkownRefresherException;
import com.huawei.nglct.bscfg.equipment.TEEquipmentDescription;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nelist.NECommuStateNoticeReceiver;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgrIF;
import com.huawei.nglct.nelist.TENEStatusMgr;
import com.huawei.nglct.servicemgr.TEServiceFactory;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.tl1.nemanager.TETL1NEStateNoticeReceiver;
import com.huawei.nglct.util.device.ne.TENEUtils;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.basemoadapter.service.INEListService;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.tl1.TETL1NECommMgr;
import com.huawei.vmf.netconf.common.tool.PlatformCipherTool;

import gnu.trove.list.array.TIntArrayList;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class TEV8NEListMgrImpl implements TENEListMgrIF {
    /**
     * Holds the login outcome per logical NE id from the startup connection thread: 1 connected, 0
     * failed. Hashtable synchronizes each call, and this map is written from that thread.
     */
    private Map<Integer, Integer> neLoginStatus = new Hashtable<Integer, Integer>();
    /**
     * Holds the communication outcome per NE id recorded by addNE, using the same 1/0 coding. Both
     * tables lose an NE's entry in deleteNEForV8.
     */
    private Map<Integer, Integer> neComStatus = new Hashtable<Integer, Integer>();

    /**
     * Caches TENE objects by logical NE id; entries come from the refresher installed in
     * startBuffer.
     */
    private TETimeBuffer<Integer, TENE> neBuffer;

    public TEV8NEListMgrImpl() {
        neBuffer = new TETimeBuffer<Integer, TENE>();
        // 集成状态，不进行入网
        if (!TESysManagerBean.getInstance().isIntegratedStatus()) {
            startConnectionNeThread();
        }
        // 启动网元缓存
        startBuffer();
    }

    /**
     * 启动缓存
     */
    private void startBuffer() {
        neBuffer.setBufferLimit(2000);
        neBuffer.setPeriodTime(10000L);
        neBuffer.setRefreshTimeBuffer(new RefreshTimeBufferIF() {

            // Builds a TENE for an Integer key from the service record. It returns null for other
            // key types, a null service or an unknown id, and never throws the declared exception
            // itself.
            public Object refreshTimeBuffer(Object key) throws TEUnknowmKeyTypeException {
                TENE tempne = null;
                if (key instanceof Integer) {
                    int neID = (Integer) key;

                    INEListService iNEListService = TEServiceFactory.getTENEListIF();
                    TETransNE ne = null;
                    if (iNEListService != null) {
                        ne = iNEListService.getNE(neID);
                    }
                    if (ne != null) {
                        tempne = TENEFactory.getInstance().buildTENE(neID,
                            ne.getName(), ne.getNeType(), ne.getPhyId(),
                            ne.getVersion(),
                            ne.getProductTypeName());
                        tempne.setRealNEID(ne.getPhyId());
                        tempne.setHostVersion(ne.getVersion());
                        // 补充必要的通信参数信息
                        if (null != TEServiceFactory.getTECommuParaService()) {
                            TEServiceFactory.getTECommuParaService()
                                .filledTranseNEForCommuPara(ne);
                        }
                        else {
                            TELogFactory.getNormalLogger().error(
                                "TEServiceFactory.getTECommuParaService() == null" + ne.toString());
                        }
                        tempne.setNEGWAddress(ne.getNeGWAddress());
                        tempne.setPort(String.valueOf(ne.getPort()));
                        tempne.setNEGWType(ne.getNeGWType());
                        // Credentials are copied only when the record has a user. setCurUser runs
                        // before encrypt, so if encryption throws, the TENE keeps the user, the
                        // password stays unset and only the NE id is logged.
                        if (ne.getDevNEUser() != null) {
                            try {
                                tempne.setCurUser(ne.getDevNEUser());
                                tempne.setCurUserPassword(PlatformCipherTool
                                    .encrypt(ne.getDevEncryptPassword()).getBytes());
                            }
                            catch (Exception e) {
                                TELogFactory.getNormalLogger().error(
                                    "PlatformCipherTool.encrypt exception!" + neID);
                            }
                        }
                        return tempne;
                    }
                    else {
                        TELogFactory.getNormalLogger().info("Cannot find ne for neid=" + neID);
                    }
                }
                return tempne;
            }

        });
    }

    /**
     * Builds the service record from the TENE, registers the NE for status, attaches a listener,
     * connects, stores the com status and then adds the record to the service, returning the
     * service's result. The connection attempt and the stored status come before that result and
     * don't depend on it. A null name becomes the formatted real NE id, and version 0 becomes the
     * type's default version. Integer.parseInt throws NumberFormatException for a non-numeric port
     * before anything is registered.
     */
    @Override
    public int addNE(TENE ne) {

        // 把TENE转化成TETransNE
        TETransNE transNE =
            new TETransNE(ne.getNEID(), ne.getNEName() == null ? TENEUtils.formatNEID(ne
                .getRealNEID()) : ne.getNEName(), ne.getNEGWType(), ne.getNEGWAddress(), Integer
                .parseInt(ne.getPort()), ne.getNEType(),
                String.valueOf(ne.getNEVersion() == 0 ? TEEquipmentDescription.getInstance().getDefaultNEVer(
                    ne.getNEType()) : ne.getNEVersion()), String.valueOf(ne.getNEType()));
        transNE.setPhyId(ne.getRealNEID());
        transNE.setDevEncryptPassword(ne.getCurUserPassword());
        transNE.setNeGWAddress(ne.getNEGWAddress());
        // 向状态服务注册网元
        TENEStatusMgr.getInstance().registerNe(ne);

        // 增加登陆信息监听器
        registerNEStateListener(ne);

        // connect
        int result =
            TENECommMgr.getInstance().createConect(
                ne.getNEID(),
                transNE.getPort(),
                transNE.getNeGWAddress(),
                transNE.getNeGWType());
        // A nonzero connection code stores com status 0; zero stores 1.
        if (result != 0) {
            TELogFactory.getNormalLogger().debug("Connect NE Fail!");
            setNEComStatus(ne.getNEID(), 0);

        }
        else {
            TELogFactory.getNormalLogger().debug("Connect NE Success!");
            setNEComStatus(ne.getNEID(), 1);
        }

        // 调用基础服务的接口
        return TEServiceFactory.getTENEListIF().addNE(transNE);
    }

    @Override
    public int addNE(TENE ne, String sbiAddress, String sbiPort) {
        return 0;
    }

    @Override
    public void addNEToNEListOnly(TENE ne) {

    }

    @Override
    public void clearAllNePassWord() {

    }

    @Override
    public int closeConectWithNe(TENE neobj) {
        return 0;
    }

    @Override
    public int createConectWithNe(TENE neobj, int port, String ipAddress) {
        return 0;
    }

    @Override
    public int createConectWithNe(long neID, String neName, int isTL1OrQX, int port,
        String ipAddress, int neGWType, String baudRate) {
        return 0;
    }

    @Override
    public int deleteIntergrationNE(int neID, int phyNEID) {
        return 0;
    }

    @Override
    public int deleteNE(int neID, int phyNEID) {
        // getNE can return null; deleteNEForV8 then has nothing to delete.
        return deleteNEForV8(getNE(neID));
    }
    
    /**
     * The local status entries are removed even when the service delete fails; the connection,
     * listener, mapping and status registration are released only on errcode 0. A null NE, one
     * unknown to the service, is nothing to delete and gives 0, as in TELCTNEListMgrImpl.
     */
    private int deleteNEForV8(TENE ne) {
        if (ne == null) {
            return 0;
        }
        // 删除本地保存
        neLoginStatus.remove(ne.getNEID());
        neComStatus.remove(ne.getNEID());

        // 删除处理，错误码是成功的话就处理本地的资源
        int error = TEServiceFactory.getTENEListIF().deleteNE(ne.getNEID()).getErrcode();
        if (error == 0) {
            // 关闭通信链接
            TENECommMgr.getInstance().closeConnect(ne.getNEID(),
                Integer.parseInt(ne.getPort()),
                ne.getNEGWAddress(),
                ne.getNEGWType());
            // 取消连接状态监听
            TENECommMgr.getInstance().unregisterNEStateListener(ne.getNEID());
            // 从 缓存的nemgr的 实现类里面删除
            TENECommMgr.getInstance().deleteNEID(ne.getNEID());
            // 从状态服务中移除网元
            TENEStatusMgr.getInstance().removeNe(ne);
        }
        return error;
    }

    @Override
    public int deleteNE(TENE ne) {
        return deleteNEForV8(ne);

    }

    /**
     * The name is ignored; the NE is looked up by id only.
     */
    @Override
    public int deleteNE(int neID, String neName) {
        return deleteNEForV8(getNE(neID));
    }

    @Override
    public TENE getGateWayNEByIP(String ip) {
        return null;
    }

    @Override
    public TENE getInterNE(int neID) {
        return getNE(neID);
    }

    /**
     * Uses the same buffer lookup as getNE, so the refresher may build the TENE.
     */
    @Override
    public TENE getNEFromCache(int neID) {
        return getNE(neID);
    }

    /**
     * Returns what neBuffer gives for the id. Either buffer exception is logged and turned into
     * null, as is an id the refresher can't build.
     */
    @Override
    public TENE getNE(int neID) {
        try {
            return neBuffer.get(neID);
        }
        catch (TEUnknowmKeyTypeException e) {
            TELogFactory.getNormalLogger().error("", e);
        }
        catch (UnkownRefresherException e) {
            TELogFactory.getNormalLogger().error("", e);
        }
        return null;
    }

    @Override
    public TENE getNE(String nodeID) {
        return null;
    }

    @Override
    public TENE getNEByNEName(String neName) {
        return null;
    }

    /**
     * Copies the service's NE ids and sorts them ascending; for example, keys 7, 3 and 5 give 3,
     * 5, 7. With no service an empty list is returned, and an empty id set is logged but still
     * returned.
     */
    @Override
    public TIntArrayList getNEIDList() {
        if (TEServiceFactory.getTENEListIF() != null) {
            Map<Integer, TETransNE> allNeMap = TEServiceFactory.getTENEListIF().getAllNE();
            TIntArrayList neIDList = new TIntArrayList();
            Set<Integer> kets = allNeMap.keySet();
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

        return new TIntArrayList();
    }

    @Override
    public String getNEListLogInfo() {
        return null;
    }

    /**
     * Looks the NE up by physical id and builds a fresh TENE on each call without going through
     * neBuffer. Unlike the refresher, it copies user and password unconditionally and does not
     * catch an exception from encrypt.
     */
    @Override
    public TENE getPhyNE(int realNEID) {
        // A missing record is logged and gives null.
        TETransNE ne = TEServiceFactory.getTENEListIF().getNEByPhyID(realNEID);
        if (ne == null) {
            TELogFactory.getNormalLogger().error(
                "TEV8NEListMgrImpl | getPhyNE | ne get by phyID is null!");
            return null;
        }
        TENE tempne = TENEFactory.getInstance().buildTENE(ne.getNEID(),
            ne.getName(), ne.getNeType(), realNEID, ne.getVersion(),
            ne.getProductTypeName());

        tempne.setRealNEID(ne.getPhyId());
        tempne.setHostVersion(ne.getVersion());

        TEServiceFactory.getTECommuParaService().filledTranseNEForCommuPara(ne);

        tempne.setNEGWAddress(ne.getNeGWAddress());
        tempne.setPort(String.valueOf(ne.getPort()));
        tempne.setNEGWType(ne.getNeGWType());
        tempne.setCurUser(ne.getDevNEUser());
        tempne.setCurUserPassword(PlatformCipherTool.encrypt(ne.getDevEncryptPassword()).getBytes());
        return tempne;
    }

    @Override
    public TENE getTL1NEByNEName(String neName) {
        return null;
    }

    @Override
    public boolean isAddedNE(int neID) {
        return false;
    }

    @Override
    public boolean isAddedNE(String neName) {
        return false;
    }

    @Override
    public boolean isLogMaxNumNE() {
        return false;
    }

    @Override
    public void refreshInterNE() {

    }

    @Override
    public void registerNEStateListener(long neID, String neName, int isTL1OrQX) {

    }

    /**
     * Each call registers a new NECommuStateNoticeReceiver for the NE id.
     */
    @Override
    public void registerNEStateListener(TENE neobj) {
        TENECommMgr.getInstance().registerNEStateListener(neobj.getNEID(),
            new NECommuStateNoticeReceiver());// 注册通信变化的监听器
        TELogFactory.getNormalLogger().info(
            "register add QXNE  NEStateListener,NE: " + neobj.toString());

    }

    @Override
    public void registerNewNeToList(TENE ne) {

    }

    @Override
    public void replaceNEAfterNEGetRealType(TENE oldNE, TENE newNE) {

    }
    
    @Override
    public void initIntegrationData() {
        // V8 集成下未处理
    }

    /**
     * 登录网元线程，在map中记录登录结果。
     */
    private void startConnectionNeThread() {
        // Walks the ids in ascending order, skips ids the buffer can't resolve, and records each
        // connection outcome in neLoginStatus.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // connect登陆各个网元信息
                TIntArrayList neids = getNEIDList();
                for (int i = 0; i < neids.size(); i++) {
                    TENE tmpNE = getNE(neids.get(i));
                    if (null != tmpNE) {
                        int tmpNEID = tmpNE.getNEID();
                        int tmpPort;
                        try {
                            tmpPort = Integer.parseInt(tmpNE.getPort());
                        }
                        catch (NumberFormatException e) {
                            TELogFactory.getNormalLogger().info("", e);
                            // A non-numeric port returns from run, so NEs later in the list are
                            // not connected by this thread and get no login status.
                            return;
                        }
                        int neConnectType = tmpNE.getIsTL1OrQX();
                        String tmpNEGWAddress = tmpNE.getNEGWAddress();
                        int tmpNEGWType = tmpNE.getNEGWType();
                        String baudrate = tmpNE.getBaudRate();
                        TELogFactory.getInterfaceLogger().info(
                            "NE:" + tmpNE.toString() + ",begin to connect/n");
                        int result = -1;

                        // 网关类型5按类型3处理
                        if (tmpNEGWType == 5) {
                            tmpNEGWType = 3;
                        }
                        // 根据网元的网关类型设置网元波特率
                        if (tmpNEGWType != 3) {
                            baudrate = null;
                        }
                        // A value of 0 selects QX through TENECommMgr; any other value uses TL1
                        // through TETL1NECommMgr. In both cases the state listener is registered
                        // before connecting.
                        if (neConnectType == 0) {
                            TENECommMgr.getInstance().registerNEStateListener(tmpNEID,
                                new NECommuStateNoticeReceiver());
                            TELogFactory.getNormalLogger().info(
                                "create connect qx NEStateListener,ne: " + tmpNE.toString());
                            result =
                                TENECommMgr.getInstance().createConect(tmpNEID,
                                    tmpPort,
                                    tmpNEGWAddress,
                                    tmpNEGWType,
                                    baudrate);
                            // 创建连接
                        }
                        else {
                            TETL1NECommMgr.getInstance().registerNEStateListener(tmpNEID,
                                new TETL1NEStateNoticeReceiver()); // 注册通信变化的监听器
                            TELogFactory.getNormalLogger().info(
                                "create connect TL1 NEStateListener,NE: " + tmpNE.toString());
                            result =
                                TETL1NECommMgr.getInstance().createConect(tmpNEID,
                                    tmpPort,
                                    tmpNEGWAddress,
                                    tmpNEGWType,
                                    baudrate)
                                // 创建连接
                                ;
                        }
                        // Only a 0 result records login status 1.
                        if (result == 0) {
                            TELogFactory.getInterfaceLogger().info(
                                "NE:" + tmpNE.toString() + "connect successed/n");
                            setNELoginStatus(tmpNE.getNEID(), 1);
                        }
                        else {
                            TELogFactory.getInterfaceLogger().info(
                                "NE:" + tmpNE.toString() + "connect failed/n");
                            setNELoginStatus(tmpNE.getNEID(), 0);
                        }
                    }
                }
            }
        }).start();
    }

    public void setNELoginStatus(int neid, int loginStatus) {
        neLoginStatus.put(neid, loginStatus);
    }

    public void setNEComStatus(int neid, int comStatus) {
        neComStatus.put(neid, comStatus);
    }

    /**
     * The value -1 marks an NE with no recorded outcome, such as one never connected or already
     * deleted, so it differs from a failed 0.
     */
    public int getNELoginStatus(int neid) {
        if (neLoginStatus.containsKey(neid)) {
            return neLoginStatus.get(neid);
        }
        return -1;
    }

    public int getNEComStatus(int neid) {
        if (neComStatus.containsKey(neid)) {
            return neComStatus.get(neid);
        }
        return -1;
    }

    /**
     * Reads the service record directly, bypassing neBuffer and any TENE conversion.
     */
    @Override  
    public TETransNE getTransNE(int neID) {
        TETransNE ne = TEServiceFactory.getTENEListIF().getNE(neID);
        return ne;
    }

}
