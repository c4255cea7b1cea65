/*
 * Manages HFCP file transfers for each network element: it records each NE's TECommInfo, starts
 * uploads and downloads, and checks incoming raw bytes before handing parsed frames to
 * TEHFCPTaskManager. sendFile and getFile look up the physical NE and its communication info,
 * register that info under the caller's NE ID, then send the first start-request packet through
 * TEHFCPUtil. checkMessageValid parses the packet head, then the packet, then the frame, and
 * returns either a negative code or the number of bytes in the packet. A static observer removes
 * an NE's communication entry when the NE is deleted.
 */
package com.huawei.nglct.neinterface.neadapter.hfcpadapter;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.util.innerevent.delneevent.TEInnerDelNEEventCenter;
import com.huawei.nglct.util.innerevent.delneevent.TEInnerDelNEEventMsg;
import com.huawei.nglct.util.innerevent.delneevent.TEInnerDelNEObserver;
import com.huawei.uflight.necomm.TECommInfo;
import com.huawei.uflight.necomm.TEMessageBlock;
import com.huawei.uflight.qxprotocol.TENECommMgr;

import gnu.trove.map.hash.TIntObjectHashMap;

import org.slf4j.Logger;

/**
 * HFCP 通信管理.<br/>
 * 
 */
public class TEHFCPCommuMgr {

    private static Logger log = TELogFactory.getHFCPFileTransferLogger();

    /**
     * Private copies of the transfer-type codes; their values match those in TEHFCPConstantData,
     * but the two sets of constants are separate.
     */
    private static final int BRBASE_UPLOAD_TYPE = 1;
    private static final int BRBASE_DOWNLOAD_TYPE = 2;
    /**
     * Returned by sendFile and getFile when either the NE or its communication info cannot be
     * found.
     */
    private static final int NE_NOT_EXIST = 0x4101B007;

    /**
     * Keyed by NE ID; registerFrameSet keeps the first frame set registered for an NE until
     * unregisterFrameSet removes it.
     */
    private TIntObjectHashMap<TEHFCPFrameSet> frameSetMap = new TIntObjectHashMap<TEHFCPFrameSet>();
    /**
     * Created eagerly when the class loads, before the static block registers the observer;
     * setHfcpCommuMgr can replace it later.
     */
    private static TEHFCPCommuMgr hfcpCommuMgr = new TEHFCPCommuMgr();
    /**
     * Keyed by the NE ID given to registerCommu; sendFile and getFile fill it, and NE deletion
     * removes entries.
     */
    private TIntObjectHashMap<TECommInfo> neCommuInfoMap = new TIntObjectHashMap<TECommInfo>();

    // 注册网元删除观察者
    static {
        // The observer calls instance() when the event arrives, so it reaches whichever instance
        // is current then, including one installed by setHfcpCommuMgr.
        TEInnerDelNEEventCenter.getInstance().addObserver(
                new TEInnerDelNEObserver() {

                    @Override
                    public void handleDelNEEvent(TEInnerDelNEEventMsg eventMsg) {
                        TEHFCPCommuMgr.instance().receiveNEDelEvent(eventMsg);
                    }
                });
    }

    public static TEHFCPCommuMgr instance() {
        return hfcpCommuMgr;
    }

    /**
     * Uses the physical NE ID from the event and drops only the communication entry; frameSetMap
     * is left as it is.
     */
    protected void receiveNEDelEvent(TEInnerDelNEEventMsg eventMsg) {
        int neID = eventMsg.getPhyNEID();
        unregisterCommu(neID);
    }

    /**
     * 发送文件
     * 
     * @param neFilePath
     *            网元上文件路径
     * @param localFilePath
     *            本地文件路径
     * @param fileName
     *            文件名称
     * @param neid
     *            网元NEID
     * @return 发送文件成功返回0
     */
    public int sendFile(String neFilePath, String localFilePath,
            String fileName, int neid) {
        log.info("<HFCP> HFCP Communication Manager ---- Send file "
                + fileName + " begin!");
        // Sending a file to the NE starts a download (type 2); getFile uses the upload type (1).
        int sendType = BRBASE_DOWNLOAD_TYPE;
        TENE neData = TENEListMgr.getInstance().getPhyNE(neid);
        if (null == neData) {
            log.info(
                    "<HFCP> HFCP Communication Manager ---- The ne does not exist! neid -> "
                            + neid);
            log.info("<HFCP> HFCP Communication Manager ---- Send file result is "
                    + NE_NOT_EXIST);
            return NE_NOT_EXIST;
        }

        // Communication info is looked up with the NE object's own getNEID() but stored under the
        // neid argument.
        TECommInfo commInfo = TENECommMgr.getInstance().getCommInfo(
                neData.getNEID());
        if (null == commInfo) {
            log.info("<HFCP> HFCP Communication Manager ---- necommInfo is NULL.");
            return NE_NOT_EXIST;
        }
        log.info("<HFCP> HFCP Communication Manager ---- neid is " + neid
                + "  ,TECommInfo is " + commInfo);
        registerCommu(commInfo, neid);

        // Returns the result of TEHFCPUtil's start request, where 0 means the first packet was
        // sent.
        int ret = sendFirstPacket(sendType, neid);
        return ret;
    }

    /**
     * 获取文件
     * 
     * @param neFilePath
     *            网元上文件的路径
     * @param localFilePath
     *            本地文件的路径
     * @param fileName
     *            文件名
     * @param neid
     *            网元NEID
     * @return 获取成功返回0
     */
    public int getFile(String neFilePath, String localFilePath,
            String fileName, int neid) {
        log.info("<HFCP> HFCP Communication Manager ---- Get file "
                + fileName + " begin!");
        // Same flow as sendFile but with the upload type.
        int sendType = BRBASE_UPLOAD_TYPE;

        TENE neData = TENEListMgr.getInstance().getPhyNE(neid);
        if (null == neData) {
            log.info(
                    "<HFCP> HFCP Communication Manager ---- The ne does not exist! neid -> "
                            + neid);
            log.info("<HFCP> HFCP Communication Manager ---- Get file result is "
                    + NE_NOT_EXIST);
            return NE_NOT_EXIST;
        }

        TECommInfo commInfo = TENECommMgr.getInstance().getCommInfo(
                neData.getNEID());
        if (null == commInfo) {
            log.info("<HFCP> HFCP Communication Manager ---- necommInfo is NULL.");
            return NE_NOT_EXIST;
        }
        log.info("<HFCP> HFCP Communication Manager ---- neid is " + neid
                + "  ,TECommInfo is " + commInfo);
        registerCommu(commInfo, neid);
        int ret = sendFirstPacket(sendType, neid);
        return ret;
    }

    /**
     * 发送第一个报文
     * 
     * @param sendType
     *            发送类型:上传(BRBASE_UPLOAD_TYPE)或下载(BRBASE_DOWNLOAD_TYPE)
     * @param neid
     *            网元NEID
     * @return 发送成功返回0
     */
    private int sendFirstPacket(int sendType, int neid) {
        log.info("<HFCP> HFCP Communication Manager ---- The first HFCP packet send begin!");
        int ret = 0;

        // Any sendType other than the two transfer types sends nothing and returns 0.
        if (BRBASE_DOWNLOAD_TYPE == sendType) {
            ret = TEHFCPUtil.doSingleDownloadStartReq(neid);
        } else if (BRBASE_UPLOAD_TYPE == sendType) {
            ret = TEHFCPUtil.doSingleUploadStartReq(neid);
        }

        log.info("<HFCP> HFCP Communication Manager ---- The first HFCP packet send result is : "
                + ret);

        return ret;
    }

    /**
     * RB注册TECommInfo 注册通信管理器的 TECommInfo.<br/>
     * 
     * @param commInfo
     *            TECommInfo对象
     * @param neid
     *            neid
     * @return 成功返回0
     */
    public synchronized int registerCommu(TECommInfo commInfo, int neid) {
        // An existing entry with the same address and port is kept; otherwise the new info
        // replaces it. The method returns 0 in every case.
        if (neCommuInfoMap.containsKey(neid)) {
            TECommInfo comm = (TECommInfo) neCommuInfoMap.get(neid);
            if (comm.getAddress().equals(commInfo.getAddress())
                    && (comm.getPort() == commInfo.getPort())) {
                return 0;
            }
            neCommuInfoMap.remove(neid);
            neCommuInfoMap.put(neid, commInfo);
        }
        neCommuInfoMap.put(neid, commInfo);
        return 0;
    }

    /**
     * unregister
     * 
     * @param neid
     *            int neid
     * @return 成功返回0
     */
    public synchronized int unregisterCommu(int neid) {
        // Removing an NE that has no entry changes nothing; the method always returns 0.
        neCommuInfoMap.remove(neid);
        return 0;
    }

    /**
     * RB注册包帧关系类 注册TEHFCPFrameSet.<br/>
     * 
     * @param neid
     *            neid
     * @param frameSet
     *            TEHFCPFrameSet
     */
    public synchronized void registerFrameSet(int neid,
            TEHFCPFrameSet frameSet) {
        // The first registration wins: a later frame set for the same NE is ignored without notice
        // until unregisterFrameSet runs.
        if (!frameSetMap.containsKey(neid)) {
            frameSetMap.put(neid, frameSet);
        }
    }

    /**
     * 注销TEHFCPFrameSet 注册.<br/>
     * 
     * @param neid
     *            neid
     */
    public synchronized void unregisterFrameSet(int neid) {
        frameSetMap.remove(neid);
    }

    /**
     * 检查消息是否合法
     * 
     * @param data
     *            byte[] data
     * @param offset
     *            int offset
     * @param size
     *            int size
     * @return int 失败时返回的ERROR-代码，成功时返回的是收到整个消息的长度
     */
    public int checkMessageValid(byte[] data, int offset, int size) {
        // Return codes: -2 means the data is too short, cannot be parsed or is incomplete; -1
        // means the packet is too long or the frame is invalid; a positive value is the full
        // packet length, head size plus body length.
        TEHFCPPacketHead packetHead = new TEHFCPPacketHead();
        int packetHeadLength = packetHead.getHFCPPacketHeadSize();
        // size must be strictly greater than the head size, so a buffer that holds only a head
        // returns -2.
        if (size <= packetHeadLength) {
            return -2;
        }

        // 分析包头.
        packetHead.init();
        // The head and the packet are parsed from the start of data; offset is used only in the
        // completeness check below.
        int iRet = packetHead.readFromStream(data);
        if (0 != iRet) {
            log.info("<HFCP> HFCP Communication Manager ---- Get packet head error :"
                    + iRet);
            return -2;
        }
        // Example: if the head size were 16 and the body length 900, the total of 916 stays under
        // the 934 cap. A body length of 920 would give 936 and return -1.
        int usPacketLen = packetHeadLength + packetHead.getM_nLen();
        // 包长度超过最大值
        if (usPacketLen > 934) {
            log.info("<HFCP> HFCP Communication Manager ---- Packet data exceed: "
                    + usPacketLen);
            return -1;
        }
        // 包长度大于接收的包的总长度
        if ((offset + size) < usPacketLen) {
            log.info("<HFCP> HFCP Communication Manager ---- Packet data is not complete!");
            return -2;
        }

        // At most 848 bytes are copied into a buffer one byte longer. Java zero-fills new arrays,
        // so when data is shorter it is copied whole and the rest of the buffer stays zero.
        int bufsize = 848;
        byte[] dataByte = new byte[bufsize + 1];
        if (data.length < bufsize) {
            bufsize = data.length;
        }
        System.arraycopy(data, 0, dataByte, 0, bufsize);
        // 分析包.
        TEHFCPPacket packet = new TEHFCPPacket();
        if (packet.readFromStream(dataByte) < 0) {
            log.info("<HFCP> HFCP Communication Manager ---- Packet error!");
            return -2;
        }

        // 分析得到帧.
        TEHFCPFrame frame = new TEHFCPFrame();
        // Frame parsing errors are mapped this way: -1 stays -1, and any other negative result
        // becomes -2.
        int result = frame.readFromStream(packet.getM_BufVec());
        if (result == -1) {
            return -1;
        } else if (result < 0) {
            return -2;
        }

        // The frame head text must equal "@SBS" exactly; otherwise the method returns -1.
        if (!"@SBS".equals(frame.getM_FrameHead()
                .getSzHeader())) {
            log.info("<HFCP> HFCP Communication Manager ---- Frame error!The head of frame is not right!");
            return -1;
        }

        // 创建TEHFCPFrameSet
        TEHFCPFrameSet frameSet = new TEHFCPFrameSet(packet, frame);

        TEMessageBlock msgBolck = new TEMessageBlock(frameSet);
        TEHFCPTaskManager hfcpTask = TEHFCPTaskManager.instance();
        // Only messages that the task manager reports as being received are queued. Other messages
        // are still checked and their length is returned, but they go no further.
        if (hfcpTask.isReceive(msgBolck)) {
            log.info("<HFCP> HFCP Communication Manager ---- TEHFCPCommuMgr is receiving!");
            hfcpTask.enResponseQueue(msgBolck);
            // The response thread is started when it is missing, has finished, or was never
            // started.
            if (hfcpTask.getResponseProcessThread() == null
                    || hfcpTask.getResponseProcessThread().getState() == Thread.State.TERMINATED
                    || hfcpTask.getResponseProcessThread().getState() == Thread.State.NEW) {
                log.info("<HFCP> HFCP Now Restart HPCPRspThread!");
                hfcpTask.startHPCPRspProcessThread();
            }
        }

        // Same value as usPacketLen computed above.
        return packetHead.getHFCPPacketHeadSize() + packetHead.getM_nLen();
    }

    /**
     * @return the hfcpCommuMgr
     */
    public static TEHFCPCommuMgr getHfcpCommuMgr() {
        return hfcpCommuMgr;
    }

    /**
     * @param hfcpCommuMgr
     *            the hfcpCommuMgr to set
     */
    public static void setHfcpCommuMgr(TEHFCPCommuMgr hfcpCommuMgr) {
        // Replaces the instance that instance() and getHfcpCommuMgr return for all later callers,
        // including the deletion observer.
        TEHFCPCommuMgr.hfcpCommuMgr = hfcpCommuMgr;
    }

    /**
     * 根据NE ID 获取 TECommInfo<br/>
     * 
     * @param neID
     *            int
     * @return TECommInfo
     */
    public synchronized TECommInfo getNeCommuInfo(int neID) {
        // Returns null when no info is registered for neID.
        return (TECommInfo) neCommuInfoMap.get(neID);
    }

}
