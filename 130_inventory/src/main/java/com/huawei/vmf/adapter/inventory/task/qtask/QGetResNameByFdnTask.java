/*
 * Turns FDN strings into readable resource names and returns each name paired with its FDN. Each
 * FDN is parsed, its network element name is read from the device service, and checkObjType picks
 * a type from the markers the string contains. Depending on the type, the frame, card and
 * interface names are fetched through other query tasks and joined with '-'. An FDN that cannot be
 * parsed or whose parts cannot be resolved is skipped, while a failed device-name lookup ends the
 * whole call. rsp.result.result is set to 0 only when at least one name is added.
 */
package com.huawei.vmf.adapter.inventory.task.qtask;

import com.huawei.commextend.frameutil.uid.StrUIDParser;
import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnCPIndex;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnGetCPInfoReq;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnGetCPInfoRsp;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnGetShelfInfoReq;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnGetShelfInfoRsp;
import com.huawei.network.qasn.m_q_inventory_cp.QAsnCPInfo;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortDetailInfo;
import com.huawei.network.qasn.m_q_inventory_interface_op.QAsnGetPortDetailInfoReq;
import com.huawei.network.qasn.m_q_inventory_interface_op.QAsnGetPortDetailInfoRsp;
import com.huawei.network.qasn.m_q_inventory_shelf.QAsnShelfInfo;
import com.huawei.network.qasn.m_q_unitedmgr_ne.QAsnGetResNameByFdnReq;
import com.huawei.network.qasn.m_q_unitedmgr_ne.QAsnGetResNameByFdnRsp;
import com.huawei.network.qasn.m_q_unitedmgr_ne.QAsnResNameAndFdn;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.task.IQTask;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.ifm.business.task.ftask.QAsnGetPortDetailInfoTask;
import com.huawei.vmf.adapter.inventory.Activator;

import java.nio.charset.StandardCharsets;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Get resource name by fdn
 */
public class QGetResNameByFdnTask {

    /**
     * 资源名字的各元素之间的分交字符
     */
    private static final char RES_JOINER = '-';

    /**
     * eml中定义的FDN的树标志
     */
    private static final String EML_ALARM_OBJTREE_STR_FRAME = "FR=";

    /**
     * These markers, like FR= above, are matched as plain substrings anywhere in the FDN by
     * checkObjType.
     */
    private static final String EML_ALARM_OBJTREE_STR_SLOT = "S=";

    private static final String EML_ALARM_OBJTREE_STR_SUBSLOT = "SS=";

    private static final String EML_ALARM_OBJTREE_STR_PP = "PP=";

    private static final String EML_ALARM_OBJTREE_STR_LP = "LP=";

    private static final String EML_ALARM_OBJTREE_STR_SUBIF = "SUBIF=";

    /**
     * Alarm:objtree类型 告警对象的类型：设备
     *
     * <p>The class constant <code>EML_ALARM_OBJTREE_TYPE_DEVICE</code>
     */
    private static final int EML_ALARM_OBJTREE_TYPE_DEVICE = 6;

    /**
     * Alarm:objtree类型 告警对象的类型：框
     *
     * <p>The class constant <code>EML_ALARM_OBJTREE_TYPE_FRAME</code>
     */
    private static final int EML_ALARM_OBJTREE_TYPE_FRAME = 9;

    /**
     * Alarm:objtree类型 告警对象的类型：槽位
     *
     * <p>The class constant <code>EML_ALARM_OBJTREE_TYPE_SLOT</code>
     */
    private static final int EML_ALARM_OBJTREE_TYPE_SLOT = 2;

    /**
     * Alarm:objtree类型 告警对象的类型：子槽位
     *
     * <p>The class constant <code>EML_ALARM_OBJTREE_TYPE_SUBSLOT</code>
     */
    private static final int EML_ALARM_OBJTREE_TYPE_SUBSLOT = 3;

    /**
     * Alarm:objtree类型 告警对象的类型：物理端口
     *
     * <p>The class constant <code>EML_ALARM_OBJTREE_TYPE_PP_PORT</code>
     */
    private static final int EML_ALARM_OBJTREE_TYPE_PP_PORT = 4;

    /**
     * Alarm:objtree类型 告警对象的类型：逻辑端口
     *
     * <p>The class constant <code>EML_ALARM_OBJTREE_TYPE_LP_PORT</code>
     */
    private static final int EML_ALARM_OBJTREE_TYPE_LP_PORT = 5;

    /**
     * Alarm:objtree类型 告警对象的类型：Pport逻辑子接口
     *
     * <p>The class constant <code>EML_ALARM_OBJTREE_TYPE_PP_SUBIF</code>
     */
    private static final int EML_ALARM_OBJTREE_TYPE_PP_SUBIF = 7;

    /**
     * Alarm:objtree类型 告警对象的类型：Lport逻辑子接口
     *
     * <p>The class constant <code>EML_ALARM_OBJTREE_TYPE_LP_SUBIF</code>
     */
    private static final int EML_ALARM_OBJTREE_TYPE_LP_SUBIF = 8;

    private static Logger log = LoggerFactory.getLogger(QGetResNameByFdnTask.class);

    /**
     * Returns the most specific type whose marker occurs in the string, so the order of tests
     * matters. A string containing "SS=" also contains "S=", so the sub-slot test must precede the
     * slot test. A SUBIF= string is told apart only by whether it also holds LP=. Strings with
     * none of the markers count as a device.
     */
    private static int checkObjType(String strFdnInfo) {

        if (strFdnInfo.contains(EML_ALARM_OBJTREE_STR_SUBIF)) {
            if (strFdnInfo.contains(EML_ALARM_OBJTREE_STR_LP)) {
                return EML_ALARM_OBJTREE_TYPE_LP_SUBIF;
            } else {
                return EML_ALARM_OBJTREE_TYPE_PP_SUBIF;
            }

        } else {
            if (strFdnInfo.contains(EML_ALARM_OBJTREE_STR_LP)) {
                return EML_ALARM_OBJTREE_TYPE_LP_PORT;

            } else {
                if (strFdnInfo.contains(EML_ALARM_OBJTREE_STR_PP)) {
                    return EML_ALARM_OBJTREE_TYPE_PP_PORT;
                } else {
                    if (strFdnInfo.contains(EML_ALARM_OBJTREE_STR_SUBSLOT)) {
                        return EML_ALARM_OBJTREE_TYPE_SUBSLOT;
                    } else {
                        if (strFdnInfo.contains(EML_ALARM_OBJTREE_STR_SLOT)) {
                            return EML_ALARM_OBJTREE_TYPE_SLOT;
                        } else {
                            if (strFdnInfo.contains(EML_ALARM_OBJTREE_STR_FRAME)) {
                                return EML_ALARM_OBJTREE_TYPE_FRAME;
                            } else {
                                return EML_ALARM_OBJTREE_TYPE_DEVICE;
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Queries card information for the slot, or sub-slot, given by the parsed FDN. Two query tasks
     * run in turn on the same request and response objects, and the first entry's name is decoded
     * as UTF-8. Returns null when either step fails or returns no entries.
     */
    private static String getCardName(StrUIDParser fdnParser, int iResType, Task task) {
        int neID = (int) fdnParser.intValue("NE");
        int iFrameNum = (int) fdnParser.intValue("FR");
        int iSlotNum = (int) fdnParser.intValue("S");
        int iSubSlotNum = (int) fdnParser.intValue("SS");

        QAsnGetCPInfoReq oAsnReq = new QAsnGetCPInfoReq();

        QAsnCPIndex cpInfo = new QAsnCPIndex();
        cpInfo.neID = neID;
        cpInfo.shelfID = iFrameNum;
        cpInfo.slotID = iSlotNum;

        // subSlotID is filled only for the sub-slot type; a slot query leaves it at its default,
        // so the same FDN yields the slot card first and the sub-card on a second call.
        if (EML_ALARM_OBJTREE_TYPE_SUBSLOT == iResType) {
            cpInfo.subSlotID = iSubSlotNum;
        }
        oAsnReq.cpIndexList.add(cpInfo);

        QAsnGetCPInfoRsp oAsnRsp = new QAsnGetCPInfoRsp();
        IQTask<QAsnGetCPInfoReq, QAsnGetCPInfoRsp> querycPInfoTask = new QQueryCPInfoTask();
        querycPInfoTask.execute(oAsnReq, oAsnRsp, task);
        // Also stops when the request carries an attribute template without a port list.
        if ((0 != oAsnRsp.result.result) || ((null != oAsnReq.attrTemplate) && (null == oAsnReq.attrTemplate.portList))) {
            log.info("getCardName querycPInfoTask return");
            return null;
        }

        // 下面去查询端口名称
        IQTask<QAsnGetCPInfoReq, QAsnGetCPInfoRsp> queryPortInfoListInCardTask = new QQueryPortInfoListInCardTask();
        // The response from the first task is passed in again, so the result code and cpInfoList
        // checked below come from whatever this second task leaves there.
        queryPortInfoListInCardTask.execute(oAsnReq, oAsnRsp, task);
        if ((0 == oAsnRsp.result.result) && (oAsnRsp.cpInfoList.size() > 0)) {
            QAsnCPInfo oInfo = (QAsnCPInfo) oAsnRsp.cpInfoList.get(0);
            String cardName = new String(oInfo.name, StandardCharsets.UTF_8);
            log.info("getCardName queryPortInfoListInCardTask return cardName = {}", cardName);
            return cardName;
        } else {
            return null;
        }

    }

    /**
     * Queries the single shelf named by the FR value and returns its name as UTF-8. Returns null
     * when the result is absent, nonzero, or lists no shelves.
     */
    private static String getFrameName(StrUIDParser fdnParser, Task task) {
        int neID = (int) fdnParser.intValue("NE");
        int iFrameNum = (int) fdnParser.intValue("FR");

        QAsnGetShelfInfoReq oAsnReq = new QAsnGetShelfInfoReq();
        oAsnReq.neID = neID;

        oAsnReq.shelfList.add(iFrameNum);

        QAsnGetShelfInfoRsp oAsnRsp = new QAsnGetShelfInfoRsp();
        IQTask<QAsnGetShelfInfoReq, QAsnGetShelfInfoRsp> queryChassisTask = new QQueryChassisTask();
        queryChassisTask.execute(oAsnReq, oAsnRsp, task);
        if ((null == oAsnRsp.result) || (0 != oAsnRsp.result.result) || (oAsnRsp.shelfInfoList.size() <= 0)) {
            return null;
        }

        QAsnShelfInfo oInfo = (QAsnShelfInfo) oAsnRsp.shelfInfoList.get(0);
        String strFrameName = new String(oInfo.shelfName, StandardCharsets.UTF_8);
        log.info("getFrameName queryChassisTask return strFrameName = {}", strFrameName);

        return strFrameName;

    }

    /**
     * Fetches port details by the full FDN and builds the display name as the name followed by the
     * description in parentheses. For example, name "A" and description "B" give "A(B)". Returns
     * null on failure or an empty result.
     */
    private static String getIfName(String strFdn, StrUIDParser fdnParser, Task task) {

        QAsnGetPortDetailInfoReq req = new QAsnGetPortDetailInfoReq();
        QAsnUniResID ifInfo = new QAsnUniResID();

        ifInfo.neID = (int) fdnParser.intValue("NE");
        ifInfo.strFDN = strFdn.getBytes(StandardCharsets.UTF_8);
        ifInfo.strMOC = "".getBytes(StandardCharsets.UTF_8);
        req.portIndexList.add(ifInfo);

        req.operationType = 0;
        QAsnGetPortDetailInfoRsp resp = new QAsnGetPortDetailInfoRsp();
        QAsnGetPortDetailInfoTask getPortDetailInfoTask = new QAsnGetPortDetailInfoTask(req, resp);
        getPortDetailInfoTask.execute(req, resp, task);
        if (resp.result.isSuccess && resp.portInfoList.size() > 0) {

            QAsnPortDetailInfo oInfo = (QAsnPortDetailInfo) resp.portInfoList.get(0);
            return new String(oInfo.name, StandardCharsets.UTF_8) + "(" + new String(oInfo.description, StandardCharsets.UTF_8) + ")";
        } else {
            return null;
        }
    }

    /**
     * Q3定制 查询fdn对应的资源
     *
     * @param req request holding the FDN list
     * @param rsp response receiving the resource names
     * @param task current task
     */
    public void execute(QAsnGetResNameByFdnReq req, QAsnGetResNameByFdnRsp rsp, Task task) {

        // A null request returns without touching rsp.
        if (null == req) {
            return;
        }

        for (Object obj : req.fdnList) {
            QAsnUniResID resID = (QAsnUniResID) obj;

            // The original FDN bytes are reused unchanged as the fdn of each result entry below.
            String strFdn = new String(resID.strFDN, StandardCharsets.UTF_8);
            StrUIDParser fdnParser = new StrUIDParser();

            // An FDN the parser rejects is skipped without any entry or error in the response.
            if (!fdnParser.parse(strFdn)) {
                continue;
            }

            // 获取网元名称
            int neId = (int) fdnParser.intValue("NE");
            String devName;
            try {
                // Every FDN type, including the device type itself, needs this name, so it is
                // fetched before the type is checked.
                DevSysInfo devSysInfo = Activator.getDeviceService().getDevSysInfo(neId);
                devName = devSysInfo.getDevName();
            } catch (VMFException e) {
                log.error("getDevSysInfo fail ", e);
                // Returns instead of continuing, so later FDNs are not processed; entries already
                // added stay in rsp.
                return;
            }
            int iResType = checkObjType(strFdn);
            switch (iResType) {
                case EML_ALARM_OBJTREE_TYPE_SLOT:
                case EML_ALARM_OBJTREE_TYPE_SUBSLOT: {
                    // 获取网元名-框名-槽位名-【子槽位名】
                    String strFrameName = getFrameName(fdnParser, task);
                    // Unlike the frame-only case, an empty frame name is also skipped here.
                    if (null == strFrameName || "".equals(strFrameName)) {
                        continue;
                    }

                    // The slot type is passed even for a sub-slot FDN so that this call names the
                    // parent card; the sub-card is fetched separately below.
                    String strCardname = getCardName(fdnParser, EML_ALARM_OBJTREE_TYPE_SLOT, task);
                    if (null == strCardname) {
                        continue;
                    }

                    StringBuilder strResName = new StringBuilder();
                    // For device "D", frame "F" and card "C" this gives "D-F-C"; a sub-slot with
                    // sub-card "X" extends it to "D-F-C-X".
                    strResName.append(devName).append(RES_JOINER).append(strFrameName).append(RES_JOINER).append(strCardname);

                    if (EML_ALARM_OBJTREE_TYPE_SUBSLOT == iResType) {
                        String strSubCardname = getCardName(fdnParser, iResType, task);
                        if (null == strSubCardname) {
                            // If the sub-card cannot be named, the whole FDN is dropped rather
                            // than reported as the slot name alone.
                            continue;
                        }
                        strResName.append(RES_JOINER).append(strSubCardname);
                    }

                    QAsnResNameAndFdn resNameAndFdn = new QAsnResNameAndFdn();
                    resNameAndFdn.fdn = resID.strFDN;
                    resNameAndFdn.resName = strResName.toString().getBytes(StandardCharsets.UTF_8);
                    rsp.resNameAndFdnList.add(resNameAndFdn);

                    // Only success is ever written here; when every FDN is skipped, rsp.result
                    // keeps whatever value it had on entry.
                    rsp.result.result = 0;
                    break;
                }
                case EML_ALARM_OBJTREE_TYPE_DEVICE: {
                    QAsnResNameAndFdn resNameAndFdn = new QAsnResNameAndFdn();
                    resNameAndFdn.fdn = resID.strFDN;
                    resNameAndFdn.resName = devName.getBytes(StandardCharsets.UTF_8);
                    rsp.resNameAndFdnList.add(resNameAndFdn);

                    rsp.result.result = 0;
                    break;
                }
                case EML_ALARM_OBJTREE_TYPE_FRAME: {
                    String strFrameName = getFrameName(fdnParser, task);
                    // Only null is rejected here, so an empty frame name gives "D-".
                    if (null == strFrameName) {
                        continue;
                    }
                    QAsnResNameAndFdn resNameAndFdn = new QAsnResNameAndFdn();
                    resNameAndFdn.fdn = resID.strFDN;
                    // The literal "-" is the same separator as RES_JOINER.
                    resNameAndFdn.resName = (devName + "-" + strFrameName).getBytes(StandardCharsets.UTF_8);
                    rsp.resNameAndFdnList.add(resNameAndFdn);
                    rsp.result.result = 0;
                    break;
                }
                // 端口名称查询
                case EML_ALARM_OBJTREE_TYPE_PP_PORT:
                case EML_ALARM_OBJTREE_TYPE_LP_PORT:
                case EML_ALARM_OBJTREE_TYPE_PP_SUBIF:
                case EML_ALARM_OBJTREE_TYPE_LP_SUBIF: {
                    StringBuffer strResName = new StringBuffer();
                    strResName.append(devName);
                    // 物理口查询需要添加框名
                    if ((EML_ALARM_OBJTREE_TYPE_PP_PORT == iResType) || (EML_ALARM_OBJTREE_TYPE_PP_SUBIF == iResType)) {
                        String strFraname = getFrameName(fdnParser, task);
                        if (null != strFraname) {
                            strResName.append(RES_JOINER).append(strFraname);
                        }
                    }
                    String strIfname = getIfName(strFdn, fdnParser, task);
                    if (null == strIfname) {
                        // An unnamed interface drops the FDN even if the frame name was already
                        // appended.
                        continue;
                    }
                    strResName.append(RES_JOINER).append(strIfname);

                    QAsnResNameAndFdn resNameAndFdn = new QAsnResNameAndFdn();
                    resNameAndFdn.fdn = resID.strFDN;
                    resNameAndFdn.resName = strResName.toString().getBytes(StandardCharsets.UTF_8);
                    rsp.resNameAndFdnList.add(resNameAndFdn);

                    rsp.result.result = 0;
                    break;
                }
                default:
                    break;
            }
        }
    }
}
