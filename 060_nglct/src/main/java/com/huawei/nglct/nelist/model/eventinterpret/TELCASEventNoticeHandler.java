/*
 * Turns LCAS notices into abnormal events, one per output entry, each labelled with the VC trunk,
 * direction and the VC4 paths it uses. For each entry the handler reads slot, trunk id, direction
 * and level from parts 0 to 3, and decodes the path list in part 5 into unsigned 16-bit values. It
 * looks up the board's bind cross-connect list through the NE, the board type and TEIPDescription.
 * getVCLevelStr matches the level against that list and, when a binding spans several server
 * numbers, splits the paths into one row per server. Each event then gets the current time, object
 * name, fixed severity and type, and is added to TEEventBrowseMgr.
 */
package com.huawei.nglct.nelist.model.eventinterpret;

import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEAbNormalEvent;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEEventBrowseMgr;
import com.huawei.nglct.nelist.model.ip.TEEthBindXc;
import com.huawei.nglct.nelist.model.ip.TEIPDescription;
import com.huawei.nglct.nelist.model.ip.TEIpModel;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.uflight.qxprotocol.NoticeHandler;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class TELCASEventNoticeHandler implements NoticeHandler {

    /**
     * 必须继承的回调接口
     * 
     * @param cmdKey
     *            主动上报事件操作码
     * @param neID
     *            网元ID
     * @param oper
     *            请求消息
     */
    @Override
    public synchronized void handleNotice(int cmdKey, int neID, Operation oper) {
        eventinterpretEvent(cmdKey, neID, oper);
    }

    /*
     * interpret 事件
     */
    private void eventinterpretEvent(int cmdKey, int neID, Operation oper) {
        int slotid = 0;
        int boardtype = 0;
        int vctrunkID = 0;
        int direction = 0;
        int level = 0;

        // 路由处理变量
        List pathList = null;

        String boardName = "";
        int portid = 0;
        TEAbNormalEvent lcasEvent = null;

        StringBuffer des = new StringBuffer(30);

        // 取事件数据对象
        Output[] outputArr = oper.getOutput();
        int len = outputArr.length;
        for (int i = 0; i < len; i++) {
            // Clears the text left by the previous entry, since one buffer serves the whole loop.
            des.setLength(0);
            // 拆解事件协议数据
            slotid = Integer.parseInt(outputArr[i].getPart(0).getValue());
            vctrunkID = Integer.parseInt(outputArr[i].getPart(1).getValue());
            direction = Integer.parseInt(outputArr[i].getPart(2).getValue());
            level = Integer.parseInt(outputArr[i].getPart(3).getValue());

            lcasEvent = new TEAbNormalEvent();
            lcasEvent.eventID = cmdKey;

            boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neID, slotid);
            boardName = TEConfigurationDataMgr.getInstance().getBoardTypeName(neID, boardtype);

            // 为加入描述文件，保存的是端口下标
            portid = vctrunkID - 32768;

            // portid is the trunk id minus 32768, so trunk id 32769 is shown as VCTRUNCK1;
            // direction selects the key DIRECTION_<n>.
            des.append("VCTRUNCK").append(portid).append(TENEListUtils.getString("DOT_FLAG"));
            des.append(TENEListUtils.getString("DIRECTION_" + direction)).append(
                    TENEListUtils.getString("DOT_FLAG"));

            // 路由处理
            pathList = handlePathList(outputArr[i].getPart(5).getValue());
            // getVCLevelStr removes entries from pathList in the multi-server case, so the list is
            // built fresh for each output entry.
            des.append(getVCLevelStr(neID, slotid, level, pathList));

            lcasEvent.comment = des.toString();

            // 产生事件 时间
            Calendar startTime = new GregorianCalendar(TimeZone.getDefault(), Locale.getDefault());
            lcasEvent.timeStr = startTime;
            lcasEvent.timeRiseStr = TEDateUtils.calendarToStr(startTime);

            // 产生事件 对象
            TENE ne = TENEListMgr.getInstance().getNE(neID);

            // The object name joins NE name, slot and board type name, for example NE1-3-B.
            lcasEvent.objStr = ne.getNEName() + "-" + slotid +
                    "-" + boardName;
            lcasEvent.nodeType = ne.getNEType();
            // The name key includes the notice code, for example LCAS_EVENT_28579, so each
            // registered code gets its own event name.
            lcasEvent.eventName = TENEListUtils.getString("LCAS_EVENT_" + cmdKey);
            lcasEvent.severityLevel = 4;
            lcasEvent.severityStr = TENEListUtils.getString(String.valueOf(lcasEvent.severityLevel),
                    TENEListUtils.ALARM_SOURCE_FILE);
            lcasEvent.eventType = 1;
            lcasEvent.typeStr = TENEListUtils.getString(("alarmType" + lcasEvent.eventType),
                    TENEListUtils.ALARM_SOURCE_FILE);
            TEEventBrowseMgr.getInstance().addAbNormalEvent(neID, lcasEvent);
        }
    }

    /*
     * 字符串类型pathlist转换成List类型
     */
    private List handlePathList(String pathListStr) {
        // Reads the byte form of the string two bytes at a time, and each pair becomes one
        // unsigned short from 0 to 65535; six bytes give three path numbers, kept in their order.
        ArrayList pathList = new ArrayList();
        byte[] pathListBytes = IOStreamConvertor.getByteArrayFromString(pathListStr);
        for (int pathIndex = 0; pathIndex < pathListBytes.length;) {
            byte[] pathBytes = new byte[2];
            System.arraycopy(pathListBytes, pathIndex, pathBytes, 0, 2);
            pathList.add(Integer.valueOf(IOStreamConvertor.readUnsignedShort(pathBytes, 0)));
            pathIndex += 2;
        }

        return pathList;
    }

    /*
     * 查询指定槽位单板的绑定交叉列表
     */
    private List createBindXcList(int neid, int slotID) {
        // Returns null when the NE is unknown, the slot is below 1, the slot has no board, or the
        // IP model for the board type lacks a VC trunk resource or bind list.
        List bindXcList = null;
        TENE neObj = TENEListMgr.getInstance().getNE(neid);

        TEBoard boardObj = null;
        TEIpModel getIpModel = null;
        if (null != neObj && slotID >= 1) {
            boardObj = neObj.getBoard(slotID);

            if (null != boardObj) {
                getIpModel = TEIPDescription.getInstance().getIPModel(boardObj.getBoardType());

                if (null != getIpModel && null != getIpModel.getEthVctrunkRes() && null != getIpModel.getEthVctrunkRes().getBindXcList()) {
                    bindXcList = getIpModel.getEthVctrunkRes().getBindXcList();
                }
            }
        }

        return bindXcList;
    }

    /*
     * 生成VC级别字符串
     */
    private String getVCLevelStr(int neid, int slotid, int level, List pathList) {
        List bindXcList = createBindXcList(neid, slotid);
        TEEthBindXc bindXc = null;

        StringBuffer vcLevelStr = new StringBuffer();

        // With no bind list the result is an empty string, so the description ends after the
        // direction text.
        if (null != bindXcList) {
            int len = bindXcList.size();
            for (int i = 0; i < len; ++i) {

                bindXc = (TEEthBindXc) bindXcList.get(i);
                int serverNolen = bindXc.getBindXcServerNO().size();

                // 找到对应的VCLevel
                if (level == bindXc.getVcLever()) {
                    // Only the first bind entry whose VC level equals the notice level is used,
                    // because of the break after this branch; with one server number, all paths
                    // form a single row such as VC4-<server>-<name>(paths).
                    if (1 == serverNolen) {
                        vcLevelStr.append("VC4-")
                                .append(bindXc.getBindXcServerNO().get(0))
                                .append('-').append(bindXc.getBindXcname())
                                .append(getPathListStr(pathList));
                    } else {
                        // The per-trunk maximum is split evenly among the server numbers, and row
                        // j takes paths up to (j+1) shares. For example, a maximum of 64 with two
                        // servers gives 32 per share; with paths [40,5,3], row 0 takes 3, then 5,
                        // and stops at 40, printed as (5,3), and row 1 then takes 40, giving
                        // VC4-s0-name(5,3), DOT_FLAG, VC4-s1-name(40).
                        int maxPerTrunk = bindXc.getMaxPerTrunk() / serverNolen;
                        int maxTrunkServeNo = 0;

                        for (int j = 0; j < serverNolen; j++) {
                            maxTrunkServeNo = (maxPerTrunk * j + maxPerTrunk);

                            ArrayList rowPaths = new ArrayList();
                            // 自然顺序倒序，倒序移出是为先高位再低位匹配。
                            for (int m = pathList.size() - 1; m >= 0; m--) {
                                // Scanning stops at the first value above the bound, so a row
                                // collects only values at the tail of the list; removed values
                                // cannot be matched again by later rows.
                                if (((Integer)pathList.get(m)).intValue() <= maxTrunkServeNo) {
                                    rowPaths.add(pathList.remove(m));
                                } else {
                                    break;
                                }
                            }

                            if (!rowPaths.isEmpty()) {
                                if (0 != vcLevelStr.length()) {
                                    vcLevelStr.append(TENEListUtils.getString("DOT_FLAG"));
                                }
                                // Each row is labelled with the server number for row j.
                                vcLevelStr.append("VC4-")
                                        .append(bindXc.getBindXcServerNO().get(j))
                                        .append('-')
                                        .append(bindXc.getBindXcname()).append(getPathListStr(rowPaths));
                            }
                        }
                    }

                    break;
                }
            }
        }

        return vcLevelStr.toString();
    }

    /*
     * list类型pathList转换成字符串类型
     */
    private String getPathListStr(List pathList) {
        // Prints the list from its last element to its first inside parentheses, so [3,5] becomes
        // (5,3) and an empty list becomes ().
        StringBuffer buf = new StringBuffer();
        buf.append('(');
        int len = pathList.size();
        for (int i = len - 1; i >= 0; i--) {
            buf.append(pathList.get(i).toString());
            if (0 != i) {
                buf.append(',');
            }
        }
        buf.append(')');

        return buf.toString();
    }

}
