/*
 * Handles long-parameter performance threshold-crossing notices for one network element and keeps
 * a list of the crossings in that element's cached threshold list. handleNotice reads each
 * Output's parts into instance fields and parses the monitored object from the object type and
 * parameter bytes. It then builds a record. Object types 7 to 15 take the ASON path and produce a
 * TECPPfmThrCrsData. Other types are handled only in single-machine status and produce a
 * TEThrshPfmRecord. Status 1 opens a crossing and status 3 closes it. addRecordToThrshList caps
 * the shared list at the newest 100 entries. The parsed fields live on the handler and carry over
 * from one notice to the next.
 */
package com.huawei.nglct.nemgr.eventinterpret;

import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.TENEPartitionMgr;
import com.huawei.nglct.nelist.lpara.TEAlmObjTypeData;
import com.huawei.nglct.nelist.lpara.TEAlmObjTypeMgr;
import com.huawei.nglct.nelist.lpara.TEAlmReturnParamParse;
import com.huawei.nglct.nelist.model.TEPfmUtility;
import com.huawei.nglct.nelist.model.performance.TEPerformModel;
import com.huawei.nglct.nelist.model.performance.TEPfmBsEvent;
import com.huawei.nglct.nelist.model.performance.TEPfmMonObjID;
import com.huawei.nglct.nemgr.necommon.performance.TECPPfmThrCrsData;
import com.huawei.nglct.nemgr.necommon.performance.pfmbrowse.TEThrshPfmRecord;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.uflight.qxprotocol.NoticeHandler;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.Vector;

/**
 * Long Para 性能越限处理类
 */
public class TELPThrshNoticeHandler implements NoticeHandler {

    /**
     * slotID
     */
    private int slotID = -1;

    /**
     * peID 事件源
     */
    private int peID = -1;

    /**
     * eventStatus 状态
     */
    private int eventStatus = -1;

    /**
     * period 采集周期
     */
    private int period = -1;

    /**
     * peValue 性能值
     */
    private double peValue = -1;

    /**
     * peTime 发生时间
     */
    private String peTime = null;

    /**
     * paralen 取参参数长度
     */
    private int paralen = 0;

    /**
     * objtype 取参对象类型
     */
    private int objtype = 0;

    /**
     * 性能越限信息中，保留的最大记录数
     */
    private static final int RETAINED_MAX_RECORDS = 100;

    /**
     *判断是否为ASON光口
     * @param objtype 取参对象类型
     * @return bool
     */
    private boolean bIsASONObjType(int objtype) {
        // The bounds are inclusive, so object types 7 through 15 count as ASON and 6 or 16 do not.
        if ((objtype >= 7) && (objtype <= 15)) {
            return true;
        }
        return false;
    }

    @Override
    public void handleNotice(int cmdKey, int neID, Operation oper) {
        // Notices for elements served by another instance are ignored.
        if (!TENEPartitionMgr.isCurrentWebtransInstanceNE(neID)) {
            return;
        }

        // Only the cached element is used here, and its threshold list is the one every record
        // below is added to or updated in.
        TENE neObj = TENEListMgr.getInstance().getNEFromCache(neID);
        if (neObj == null) {
            return;
        }
        Vector<Object> cpThrshList = neObj.getCpThrshDataList();

        if (cpThrshList == null) {
            return;
        }

        Output[] outputArr = oper.getOutput();

        TECPPfmThrCrsData record;
        TEThrshPfmRecord record2;
        TEPfmMonObjID monObj = null;

        TEAlmObjTypeData almObjTypeObj = null;
        // One object-type manager is built per notice for this element, and the objtype part looks
        // up the type data through it.
        TEAlmObjTypeMgr almObjTypeMgr = new TEAlmObjTypeMgr(neID);

        // These locals sit outside the Output loop, so a monitored object or type data parsed for
        // one Output stays in effect for the next Output unless that Output sets its own.
        Part[] partArr = null;
        int j = 0;
        Part part = null;

        int len = outputArr.length;
        for (int i = 0; i < len; i++) {
            partArr = outputArr[i].getPart();
            int len2 = partArr.length;
            for (j = 0; j < len2; j++) {
                part = partArr[j];
                if (part.getName().equals("peid")) {
                    // slotID here is whatever an earlier notice left in the field, or -1 if none
                    // has yet set it, because it is only assigned further down from the parsed
                    // object.
                    this.peID = TEPfmUtility.qx5Eid2PfmEid(neID, this.slotID, Integer.parseInt(part.getValue()));
                } else if (part.getName().equals("eventStatus")) {
                    this.eventStatus = Integer.parseInt(part.getValue());
                } else if (part.getName().equals("period")) {
                    this.period = Integer.parseInt(part.getValue());
                } else if (part.getName().equals("peValue")) {
                    // The eight bytes read from the string are converted using this.peID, so the
                    // peid part must come before peValue in the part array, or the value is scaled
                    // for a stale event ID.
                    this.peValue = TEPfmUtility
                            .qx5ValuePfmValue(neID,
                                    IOStreamConvertor.readLong(IOStreamConvertor.getByteArrayFromString(part.getValue()),
                                            0), peID);
                } else if (part.getName().equals("peTime")) {
                    // A missing, empty or "-1" time becomes an empty string, and any other value
                    // is converted from its byte-string form.
                    if ((null == part.getValue()) || ("".equals(part.getValue())) || ("-1".equals(part.getValue()))) {
                        this.peTime = "";
                    } else {
                        this.peTime = TEDateUtils.byteStrToDateStr(part.getValue());
                    }
                } else if (TEPfmUtility.validatePart(part, "objtype")) {
                    this.objtype = Integer.parseInt(part.getValue());
                    // The type data must be found before objpara arrives, because objpara is
                    // parsed only when almObjTypeObj is non-null.
                    almObjTypeObj = almObjTypeMgr.getAlmObjTypeData(this.objtype);
                } else if (TEPfmUtility.validatePart(part, "paralen")) {
                    this.paralen = Integer.parseInt(part.getValue());
                } else if (TEPfmUtility.validatePart(part, "objpara")) {
                    // String.getBytes() encodes with the platform default charset before the bytes
                    // are handed to the parameter parser.
                    byte[] objByte = part.getValue().getBytes();
                    if (almObjTypeObj != null) {
                        monObj = TEAlmReturnParamParse.getInstance().parseObjParam(objByte,
                                almObjTypeObj);
                    }
                }
            }

            // The record is built once per Output, after all of its parts are read.
            if (bIsASONObjType(this.objtype)) {
                record = new TECPPfmThrCrsData();
                record.setPeid(this.peID);
                record.setPeriod(this.period);
                record.setPeValue(peValue);
                record.setObjType(this.objtype);
                record.setTextLen(this.paralen);
                if (null != monObj) {
                    record.setTextParam(monObj.asonString);
                }

                // Status 1 opens a crossing. The peName falls back to the numeric event ID as text
                // when no base event is found for slot 0.
                if (this.eventStatus == 1) {
                    TEPfmBsEvent event = TEPfmUtility.getPfmBsEvent(neID, 0, this.peID);
                    if (null == event) {
                        record.setPeName(this.peID + "");
                    } else {
                        record.setPeName(event.getPeName());
                    }
                    record.setUcType(this.eventStatus);
                    record.setStartTime(peTime);
                    // The record is added only if the list holds no equal entry, so how equal is
                    // decided depends on TECPPfmThrCrsData.equals.
                    int index = cpThrshList.indexOf(record);
                    if (index < 0) {
                        addRecordToThrshList(cpThrshList, record);
                    }

                } else if (this.eventStatus == 3)
                {
                    // For status 3 the fresh record is only a lookup key. A matching stored entry
                    // is fetched and closed in place, and if none matches, nothing is stored.
                    int index = cpThrshList.indexOf(record);
                    if (index >= 0) {
                        record = (TECPPfmThrCrsData) cpThrshList.get(index);
                        record.setEndTime(peTime);
                        record.setUcType(this.eventStatus);
                        record.setFinishFlg(true);
                    }
                }
            } else if (TESysManagerConstants.SYS_SINGLE_STATUS == TESysManagerBean
                    .getInstance().getSysStauts()) {
                record2 = new TEThrshPfmRecord();
                record2.pfmmonobj.m_ulNEID = neID;
                if (monObj != null) {
                    // The slot from the parsed object is written back to the field, where it also
                    // feeds the event-ID conversion of the next notice.
                    this.slotID = monObj.getSlotID();
                    record2.pfmmonobj.m_usSlotID = monObj.getSlotID();
                    record2.pfmmonobj.m_usPortID = monObj.getPortID();
                    record2.pfmmonobj.m_usPathID = monObj.getPathID();
                    // The path ID is adjusted by decPathID after the raw value is copied.
                    record2.pfmmonobj.decPathID();
                }

                // This return leaves handleNotice completely, so any Outputs after this one are
                // not processed when the element has no board in that slot.
                if (!isThisSlotAlm(neID, this.slotID)) {
                    return;
                }

                record2.peid = this.peID;
                record2.period = this.period;
                record2.peValue = this.peValue;

                // Records whose base event cannot be found for this slot are dropped, because
                // everything below depends on the event.
                TEPfmBsEvent event = TEPfmUtility.getPfmBsEvent(neID, this.slotID, record2.peid);

                if (null != event) {
                    TEPerformModel model = TEPfmUtility.getPfmModel(neID, this.slotID);

                    if (almObjTypeObj != null) {
                        // The function-block type comes from the slot's performance model, port,
                        // path, event and object type, and it is only filled in when the type data
                        // is known.
                        int m_usFBType = TEPfmUtility.getFbTypeFromModel(model, record2.pfmmonobj.m_usPortID,
                                record2.pfmmonobj.m_usPathID, this.peID, event, almObjTypeObj.getObjType());
                        record2.peName = event.getPeName();
                        record2.pfmmonobj.m_usFBType = m_usFBType;
                    }

                    if (this.eventStatus == 1) {
                        record2.startTime = this.peTime;
                        record2.ucType = this.eventStatus;
                        // Unlike the ASON path, an opening record here is appended without first
                        // checking for an equal entry.
                        addRecordToThrshList(cpThrshList, record2);
                    } else if (this.eventStatus == 3) {
                        record2.endTime = this.peTime;
                        // A closing notice is stored with ucType 2, not the incoming status 3.
                        record2.ucType = 2;
                        record2.finished = true;
                        // When a matching open record exists, only its end time and finished flag
                        // are updated. Otherwise the closing record is appended as a new entry.
                        boolean bExsisted = false;
                        int size = cpThrshList.size();
                        // Entries that are not TEThrshPfmRecord, such as TECPPfmThrCrsData from
                        // the ASON path, are skipped.
                        for (int k = 0; k < size; k++) {
                            if (!(cpThrshList.get(k) instanceof TEThrshPfmRecord)) {
                                continue;
                            }
                            TEThrshPfmRecord tmpObj = (TEThrshPfmRecord) cpThrshList.get(k);
                            if (tmpObj.equals(record2)) {
                                tmpObj.endTime = record2.endTime;
                                tmpObj.finished = true;
                                bExsisted = true;
                                break;
                            }
                        }
                        if (!bExsisted) {
                            addRecordToThrshList(cpThrshList, record2);
                        }
                    }
                }
            }
        }

    }

    /**
     * 往性能列表中添加记录，只保留最近的记录
     * @param cpThrshList 性能越限记录
     * @param record 性能
     */
    private synchronized void addRecordToThrshList(Vector<Object> cpThrshList, Object record) {
        // The new record is appended first and the list is then rebuilt from its last 100 entries.
        // For example, with 100 entries already stored, the add makes 101, start becomes 1, and
        // index 0, the oldest, is dropped.
        cpThrshList.add(record);
        Vector<Object> tempVector = new Vector<Object>(RETAINED_MAX_RECORDS);
        int start = Math.max(0, cpThrshList.size() - RETAINED_MAX_RECORDS);
        for (int i = start; i < cpThrshList.size(); i++) {
            tempVector.add(cpThrshList.get(i));
        }
        if (tempVector.indexOf(record) < 0) {
            tempVector.remove(0);
            tempVector.add(record);
        }
        // Contents are replaced in the same Vector object, so the element keeps its reference to
        // the trimmed list.
        cpThrshList.clear();
        cpThrshList.addAll(tempVector);
        tempVector.clear();
    }

    /**
     * 判断网元上是否存在该槽位的单板
     * @param neID 网元ID
     * @param slotID 槽位
     * @return boolean
     */
    private boolean isThisSlotAlm(int neID, int slotID) {
        // Scans the element's board list for a board whose slot ID equals the given slot. This
        // uses getNE rather than the cache lookup used in handleNotice.
        TENE neObj = TENEListMgr.getInstance().getNE(neID);
        TEBoard board = null;
        Vector<TEBoard> boardList = neObj.getBoardList();
        int boardListSize = boardList.size();
        for (int k = 0; k < boardListSize; k++) {
            board = boardList.get(k);
            if (slotID == board.getSlotID()) {
                return true;
            }
        }
        return false;
    }
}
