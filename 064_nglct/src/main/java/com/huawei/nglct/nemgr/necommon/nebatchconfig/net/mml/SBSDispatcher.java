/*
 * Routes frames from one shared connection to the channel registered for their NE, and tells the
 * connection manager whenever that set changes. touch registers a channel and distouch removes
 * one. Each fires a SubscriborChangedEvent with the remaining subscriber count and the connection
 * id, and a count of zero makes SBSChannelManager close the connection. dispatch drops cmd 1 and 2
 * frames; other frames are matched to a subscriber by source NE, then by an id parsed from the
 * text, then under key 0.
 */
package com.huawei.nglct.nemgr.necommon.nebatchconfig.net.mml;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nemgr.necommon.nebatchconfig.net.mml.listener.SubscriborChangedEvent;
import com.huawei.nglct.nemgr.necommon.nebatchconfig.net.mml.listener.SubscriborChangedListener;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;

public class SBSDispatcher {
    private static final Logger logger = TELogFactory.getNormalLogger();
    /** 未找到时返回 */
    private static final int NOTFUND = -1;
    /** SBS通道下判断#的特征值 */
    private static final char START_FLAG = '#';
    /** SBS通道下判断:的特征值 */
    private static final char END_FLAG = ':';
    /** SBS通道下判断-的特征值 */
    private static final char MIDDLE_FLAG = '-';
    /** 建立过联系的网元标识 */
    private static final int ASSOCIATION_FLAG = 0;
    /** 未建立过联系的网元标识 */
    private static final int UNASSOCIATION_FLAG = 1;
    /** 扩展网元号高于基础网元号的偏移量 */
    private static final int OFFSET = 16;

    /** key: neid, value: 订阅者。关联维护。 */
    private Map<Long, FrameSubscribor> subscribor;

    /**
     * Passed in every event so the manager can find the pooled connection.
     */
    private String cid;

    private SubscriborChangedListener listener;

    public SBSDispatcher(String connectionid) {
        this.cid = connectionid;
        // A plain HashMap; touch, distouch and dispatch do no locking of their own.
        this.subscribor = new HashMap<Long, FrameSubscribor>();
        // 订阅者变化时通知连接管理器
        setSubscriborChangedListener(SBSChannelManager.getInstance());
    }

    public Object dispatch(SBSFrame frame) {
        if (frame.getCmd() == 1) {
            logger.info("ne echo: LANCMD_OSLOOP, dwGatewayNeid: 0x%08X.\n", frame.getSrc());
            return null;
        }
        else if (frame.getCmd() == 2) {
            return null;
        }

        long neid = frame.getSrc();
        // 先按数据帧的源网元号查找订阅者。
        FrameSubscribor channel = subscribor.get(neid);
        if (null == channel) {
            // 从报文中的 #扩展网元号-基础网元号: 提取网元信息。
            String unknowMsg = frame.getDataString();
            if (unknowMsg.indexOf(START_FLAG) != NOTFUND) {
                // Expects text such as "#1-5:", with the extension id between '#' and '-' and the
                // base id between '-' and ':'. If '-' or ':' is missing, indexOf gives -1 and
                // substring throws, which the generic catch turns into a parse failure.
                int start = unknowMsg.indexOf(START_FLAG);
                int mid = unknowMsg.indexOf(MIDDLE_FLAG, start + 1);
                int end = unknowMsg.indexOf(END_FLAG, mid + 1);
                long extendid = 0;
                long baseid = 0;
                boolean parseflag = true;
                try {
                    extendid = Integer.parseInt(unknowMsg.substring(start + 1, mid));
                    baseid = Integer.parseInt(unknowMsg.substring(mid + 1, end));
                }
                catch (NumberFormatException e) {
                    logger.error("formate error", e);
                    parseflag = false;
                }
                catch (Exception ex) {
                    logger.error("formate error", ex);
                    parseflag = false;
                }
                if (parseflag) {
                    // 高16位为扩展网元号
                    long xneid = extendid << OFFSET;
                    // 低16位为基础网元号
                    xneid += baseid;
                    // For "#1-5:" the combined id is (1 << 16) + 5 = 65541; baseid is added rather
                    // than masked, so a base above 65535 reaches into the upper bits.
                    channel = subscribor.get(xneid);
                }
                else {
                    logger.info("");
                }
            }
            else {
                logger.info("");
            }
            // ASSOCIATION_FLAG supplies the numeric key 0 here, which is the channel bound with NE
            // 0.
            if (null == channel) {
                // 仍未找到时，交给网元号为0的订阅者处理。
                channel = subscribor.get((long) ASSOCIATION_FLAG);
            }
            else {
                logger.info("");
            }
        }
        else {
            logger.info("");
        }

        // A frame that no subscriber claims is logged with its text and then discarded.
        if (null == channel) {
            StringBuilder msg = new StringBuilder();
            msg.append("Receive Frame ,but Can't find subscribor");
            msg.append(System.getProperty("line.separator"));
            msg.append(frame.getDataString());
            logger.info(msg.toString());
        }
        else {
            channel.dePositFrame(frame);
        }
        // Always returns null; frames reach subscribers only through dePositFrame.
        return null;
    }

    /**
     * Replaces any channel already registered for this NE, so only the newest channel for an NE
     * receives frames.
     */
    public void touch(long neid, OptixSBSChannel channel) {
        subscribor.put(neid, channel);
        triggerEvent(ASSOCIATION_FLAG);
    }

    /**
     * The event is sent even when the NE was not registered, so a count of 0 still makes the
     * manager release the connection.
     */
    public void distouch(long neid) {
        subscribor.remove(neid);
        triggerEvent(UNASSOCIATION_FLAG);
    }

    public final void setSubscriborChangedListener(SubscriborChangedListener changedListener) {
        this.listener = changedListener;
    }

    /**
     * 触发事件
     * 
     * @param operationType
     *            操作类型
     */
    public void triggerEvent(int operationType) {
        // The listener runs synchronously on the caller's thread, so when the call comes from
        // SBSChannelManager.removeChannel the pool lock is already held.
        if (null != listener) {
            SubscriborChangedEvent event = new SubscriborChangedEvent(subscribor.size(), operationType, cid);
            listener.subscriborChanged(event);
        }
    }
}
