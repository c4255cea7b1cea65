/*
 * Helpers for answering a GetTTPInfo request. They pull NE IDs and requested attribute IDs out of
 * the ASN request, pick the permitted attribute IDs for an fbType, and split the requested IDs
 * into valid and invalid ones. They then encode each attribute read from a StmPort, Vc4 or Vc12
 * object as a QAsnTTPAttrValue, or emit placeholder entries for invalid IDs. The class has no
 * fields, so calls share no state: data moves only through arguments, the caller-supplied output
 * lists and the response object. The ID sets returned for fbType 1, 4 and 92 are exactly the case
 * labels of the StmPort, Vc4 and Vc12 encoders, so an ID passed by splitValidAttr always reaches a
 * real case in the matching encoder.
 */
package com.huawei.trans.devicemgr.devimpl;

import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_inventory_ttp.QAsnGetTTPInfoReq;
import com.huawei.network.qasn.m_q_inventory_ttp.QAsnGetTTPInfoRsp;
import com.huawei.network.qasn.m_q_inventory_ttp.QAsnTTPAttrValue;
import com.huawei.network.qasn.m_q_inventory_ttp.QAsnTTPAttrValueList;
import com.huawei.network.qasn.m_q_inventory_ttp.QAsnTTPIndex;
import com.huawei.network.qasn.m_q_inventory_ttp.QAsnTTPInfo;
import com.huawei.trans.devadp.util.TEDaoUtility;
import com.huawei.trans.devicemgr.common.TENECommonUtil;
import com.huawei.vmf.adapter.fservice.ifm.model.StmPort;
import com.huawei.vmf.adapter.fservice.ifm.model.Vc12;
import com.huawei.vmf.adapter.fservice.ifm.model.Vc4;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * <TTP信息功能  -- GetTTPInfo通用操作 >
 *
 */
public class TTPInfoMgr {
    /**
     * 获取网元ID列表
     * 
     * @param req
     *            GetTTPInfo的请求ASN结构体
     * @return-网元ID列表
     */
    public List<Integer> getNeIDList(QAsnGetTTPInfoReq req) {
        // The list is presized to the index count, and gets one entry per TTP index in request
        // order; duplicate NE IDs are kept, not merged.
        List<Integer> neIDList = new ArrayList<Integer>(req.ttpIndexList.size());

        for (Iterator<?> iterator = req.ttpIndexList.iterator(); iterator.hasNext(); ) {
            // The raw iterator forces a cast; an element that is not a QAsnTTPIndex would throw
            // ClassCastException here.
            QAsnTTPIndex asnTTPIndex = (QAsnTTPIndex)iterator.next();
            neIDList.add(asnTTPIndex.neID);
        }

        return neIDList;
    }

    /**
     * 从请求ASN结构体的attribList属性中读取用户设定的属性范围信息,并更新到attrList中
     * 
     * @param reqAttrList
     *            ASN结构体的attribList属性范围
     * @return-属性ID列表
     */
    public List<Integer> convertAttrList(QAsnTinyIntList reqAttrList) {
        // Copies the ASN tiny-int list into a plain java.util list in the same order, keeping
        // duplicates; every element must be an Integer or the cast below fails.
        List<Integer> attrList = new ArrayList<Integer>(reqAttrList.size());

        for (Iterator<?> iterator = reqAttrList.iterator(); iterator.hasNext(); ) {
            Integer attrID = (Integer)iterator.next();
            attrList.add(attrID);
        }
        return attrList;
    }

    /**
     * 获取全量属性字段列表
     * 
     * @param fbType
     *            输入参数, boar板的类型
     * @return-属性ID列表
     */
    public List<Integer> generateAllValidAttrList(int fbType) {
        // Unknown fbType values fall through every branch and return this list empty, so
        // splitValidAttr would then mark every requested ID invalid, or return nothing valid when
        // the request names no IDs.
        List<Integer> allValidAttrList = new ArrayList<Integer>();
        // The six IDs for fbType 1 are exactly the cases handled by
        // getAttrValueFromStmPortQueryResults.
        if (fbType == 1) {
            allValidAttrList.add(Integer.valueOf(778));
            allValidAttrList.add(Integer.valueOf(787));
            allValidAttrList.add(Integer.valueOf(777));

            allValidAttrList.add(Integer.valueOf(792));
            allValidAttrList.add(Integer.valueOf(793));
            allValidAttrList.add(Integer.valueOf(795));
        } else if (fbType == 4) {
            allValidAttrList.add(Integer.valueOf(780));
            allValidAttrList.add(Integer.valueOf(788));
            allValidAttrList.add(Integer.valueOf(779));

            allValidAttrList.add(Integer.valueOf(790));
            allValidAttrList.add(Integer.valueOf(782));

            allValidAttrList.add(Integer.valueOf(781));
            allValidAttrList.add(Integer.valueOf(799));

            allValidAttrList.add(Integer.valueOf(801));
            allValidAttrList.add(Integer.valueOf(800));
        } else if (fbType == 92) {
            allValidAttrList.add(Integer.valueOf(784));
            allValidAttrList.add(Integer.valueOf(789));
            allValidAttrList.add(Integer.valueOf(783));

            allValidAttrList.add(Integer.valueOf(802));
            allValidAttrList.add(Integer.valueOf(804));
            allValidAttrList.add(Integer.valueOf(803));
        }
        return allValidAttrList;
    }

    /**
     * 分拣出请求参数中合法的和非法的属性的id
     * 
     * @param attrList
     *            输入参数, 属性范围列表
     * @param allValidAttrList
     *            输入参数, 所有合法属性列表
     * @param validAttrList
     *            输出参数, 合法属性列表
     * @param invalidAttrList
     *            输出参数, 非法属性列表
     * @return-void
     */
    public void splitValidAttr(List<Integer> attrList, List<Integer> allValidAttrList, List<Integer> validAttrList,
        List<Integer> invalidAttrList) {

        // A null or empty request means every permitted attribute is asked for; invalidAttrList is
        // left untouched in that case.
        if ((attrList == null) || (attrList.isEmpty())) {
            validAttrList.addAll(allValidAttrList);
        } else {
            // 对比属性列表是否合法
            for (Integer attrID : attrList) {
                // Membership uses Integer.equals, and order and duplicates from the request
                // survive. Example: allowed [778, 787], requested [787, 5, 787] gives valid [787,
                // 787] and invalid [5].
                if (allValidAttrList.contains(attrID)) {
                    validAttrList.add(attrID);
                } else {
                    invalidAttrList.add(attrID);
                }
            }
        }
    }

    /**
     * 把非法的属性id和“不存在的TTP”信息挂到GetTTPinfo响应结构中去
     * 
     * @param req
     *            输入参数, 请求ASN结构体
     * @param reqAttrList
     *            输入参数, 请求ASN结构体中属性范围表
     * @param rsp
     *            输出参数, GetTTPinfo响应ASN结构体
     */
    public void buildInvalidAttrRsp(QAsnGetTTPInfoReq req, List<Integer> reqAttrList, QAsnGetTTPInfoRsp rsp) {

        // Appends one QAsnTTPInfo per requested TTP index, after whatever the response list
        // already holds. An empty reqAttrList still adds one entry per index, each with an empty
        // attribute list.
        for (Iterator<?> iterator = req.ttpIndexList.iterator(); iterator.hasNext(); ) {
            QAsnTTPIndex reqAsnTTPIndex = (QAsnTTPIndex)iterator.next();
            QAsnTTPInfo asn = new QAsnTTPInfo();
            // The request's index object itself is placed in the response, not a copy, so later
            // changes to either are seen by both.
            asn.ttpIndex = reqAsnTTPIndex;
            asn.attribList = new QAsnTTPAttrValueList();
            for (Integer attrID : reqAttrList) {
                QAsnTTPAttrValue asnTTPAttrValue = new QAsnTTPAttrValue();
                asnTTPAttrValue.attrAccess = 0x2; // 属性访问能力: invalid
                // Each invalid attribute carries the bytes of the string "0" as its value; errCode
                // is not set here, unlike in the three encoders below.
                asnTTPAttrValue.attrValue = "0".getBytes();
                asnTTPAttrValue.attrId = attrID; // 属性ID
                asn.attribList.add(asnTTPAttrValue);
            }
            rsp.ttpInfoList.add(asn);
        }
    }

    /**
     * 打包STMport的相关属性
     * 
     * @param attrID
     *            输入参数, 合法属性列表
     * @param mo
     *            输入参数, STMport的MO表
     * @return-asnTTPAttrValue
     */
    public QAsnTTPAttrValue getAttrValueFromStmPortQueryResults(int attrID, StmPort mo) {
        // The returned value is always freshly built; a null mo is allowed and yields empty byte
        // arrays instead of an exception.
        QAsnTTPAttrValue asnTTPAttrValue = new QAsnTTPAttrValue();

        asnTTPAttrValue.attrId = attrID; // 属性ID
        // Success is marked before the switch, so it stays true even when attrID matches no case,
        // or mo is null and the value is empty.
        asnTTPAttrValue.errCode.isSuccess = true; // 完成情况:全部完成/部分完成/全部失败

        // The string IDs (778, 787, 777) are encoded directly with String.getBytes, which uses the
        // platform default charset; the mode IDs (793, 795, 792) go through toString first. Access
        // is 1 for the two real-receive IDs (787, 793) and 0 for the other four.
        switch (attrID) {
            case 778:
                // Both mo and the getter's result are null-checked, so a missing object and a
                // missing field encode alike as an empty value.
                if ((mo != null) && (mo.getShouldRecvJ0Value() != null)) {
                    asnTTPAttrValue.attrValue = mo.getShouldRecvJ0Value().getBytes();
                } else {
                    asnTTPAttrValue.attrValue = "".getBytes();
                }
                asnTTPAttrValue.attrAccess = 0; // 属性访问能力: R&W
                break;

            case 787:
                if ((mo != null) && (mo.getRealRecvJ0Value() != null)) {
                    asnTTPAttrValue.attrValue = mo.getRealRecvJ0Value().getBytes();
                } else {
                    asnTTPAttrValue.attrValue = "".getBytes();
                }
                asnTTPAttrValue.attrAccess = 1; // 属性访问能力: ReadOnly
                break;

            case 777:
                if ((mo != null) && (mo.getSendJ0Value() != null)) {
                    asnTTPAttrValue.attrValue = mo.getSendJ0Value().getBytes();
                } else {
                    asnTTPAttrValue.attrValue = "".getBytes();
                }
                asnTTPAttrValue.attrAccess = 0; // 属性访问能力: R&W

                break;

            case 793:
                if ((mo != null) && (mo.getRealRecvJ0Mode() != null)) {
                    asnTTPAttrValue.attrValue = mo.getRealRecvJ0Mode().toString().getBytes();
                } else {
                    asnTTPAttrValue.attrValue = "".getBytes();
                }
                asnTTPAttrValue.attrAccess = 0x1; // 属性访问能力: ReadOnly
                break;

            case 795:
                if ((mo != null) && (mo.getShouldRecvJ0Mode() != null)) {
                    asnTTPAttrValue.attrValue = mo.getShouldRecvJ0Mode().toString().getBytes();
                } else {
                    asnTTPAttrValue.attrValue = "".getBytes();
                }
                asnTTPAttrValue.attrAccess = 0x0; // 属性访问能力:  R&W
                break;

            case 792:
                if ((mo != null) && (mo.getSendJ0Mode() != null)) {
                    asnTTPAttrValue.attrValue = mo.getSendJ0Mode().toString().getBytes();
                } else {
                    asnTTPAttrValue.attrValue = "".getBytes();
                }
                asnTTPAttrValue.attrAccess = 0x0; // 属性访问能力:  R&W
                break;

            // An unlisted ID returns with only attrId and the success flag set; attrValue and
            // attrAccess keep whatever the QAsnTTPAttrValue constructor gave them.
            default:
                break;
        }
        return asnTTPAttrValue;
    }

    /**
     * 打包VC4的相关属性
     * 
     * @param attrID
     *            输入参数, 合法的属性列表
     * @param mo
     *            输入参数, VC4的MO表
     * @return-asnTTPAttrValue
     */
    public QAsnTTPAttrValue getAttrValueFromVc4QueryResults(int attrID, Vc4 mo) {
        // Same pattern as the StmPort encoder: fresh value, success preset, null mo or null field
        // encoded as empty bytes.
        QAsnTTPAttrValue asnTTPAttrValue = new QAsnTTPAttrValue();

        asnTTPAttrValue.attrId = attrID; // 属性ID
        asnTTPAttrValue.errCode.isSuccess = true; // 完成情况:全部完成/部分完成/全部失败

        // Access is 1 for the real-receive IDs 788, 790 and 801 and 0 for the other six. The C2
        // and mode values are converted with toString before getBytes; the J1 strings are encoded
        // directly.
        switch (attrID) {
            case 780:
                if ((mo != null) && (mo.getShouldRecvJ1Value() != null)) {
                    asnTTPAttrValue.attrValue = mo.getShouldRecvJ1Value().getBytes();
                } else {
                    asnTTPAttrValue.attrValue = "".getBytes();
                }
                asnTTPAttrValue.attrAccess = 0; // 属性访问能力: R&W
                break;

            case 788:
                if ((mo != null) && (mo.getRealRecvJ1Value() != null)) {
                    asnTTPAttrValue.attrValue = mo.getRealRecvJ1Value().getBytes();
                } else {
                    asnTTPAttrValue.attrValue = "".getBytes();
                }
                asnTTPAttrValue.attrAccess = 1; // 属性访问能力: ReadOnly
                break;

            case 779:
                if ((mo != null) && (mo.getSendJ1Value() != null)) {
                    asnTTPAttrValue.attrValue = mo.getSendJ1Value().getBytes();
                } else {
                    asnTTPAttrValue.attrValue = "".getBytes();
                }
                asnTTPAttrValue.attrAccess = 0; // 属性访问能力: R&W
                break;

            case 790:
                if ((mo != null) && (mo.getRealRecvC2Value() != null)) {
                    asnTTPAttrValue.attrValue = mo.getRealRecvC2Value().toString().getBytes();
                } else {
                    asnTTPAttrValue.attrValue = "".getBytes();
                }
                asnTTPAttrValue.attrAccess = 1; // 属性访问能力: ReadOnly
                break;

            case 782:
                if ((mo != null) && (mo.getRecvC2Value() != null)) {
                    asnTTPAttrValue.attrValue = mo.getRecvC2Value().toString().getBytes();
                } else {
                    asnTTPAttrValue.attrValue = "".getBytes();
                }
                asnTTPAttrValue.attrAccess = 0; // 属性访问能力: R&W
                break;

            case 781:
                if ((mo != null) && (mo.getSendC2Value() != null)) {
                    asnTTPAttrValue.attrValue = mo.getSendC2Value().toString().getBytes();
                } else {
                    asnTTPAttrValue.attrValue = "".getBytes();
                }
                asnTTPAttrValue.attrAccess = 0; // 属性访问能力: R&W
                break;

            case 801:
                if ((mo != null) && (mo.getRealRecvJ1Mode() != null)) {
                    asnTTPAttrValue.attrValue = mo.getRealRecvJ1Mode().toString().getBytes();
                } else {
                    asnTTPAttrValue.attrValue = "".getBytes();
                }
                asnTTPAttrValue.attrAccess = 0x1; // 属性访问能力: ReadOnly
                break;
            case 800:
                if ((mo != null) && (mo.getShouldRecvJ1Mode() != null)) {
                    asnTTPAttrValue.attrValue = mo.getShouldRecvJ1Mode().toString().getBytes();
                } else {
                    asnTTPAttrValue.attrValue = "".getBytes();
                }
                asnTTPAttrValue.attrAccess = 0x0; // 属性访问能力: R&W
                break;
            case 799:
                if ((mo != null) && (mo.getSendJ1Mode() != null)) {
                    asnTTPAttrValue.attrValue = mo.getSendJ1Mode().toString().getBytes();
                } else {
                    asnTTPAttrValue.attrValue = "".getBytes();
                }
                asnTTPAttrValue.attrAccess = 0x0; // 属性访问能力: R&W
                break;

            // As in the other encoders, an ID outside the nine cases leaves value and access unset
            // but still reports success.
            default:
                break;
        }
        return asnTTPAttrValue;
    }

    /**
     * 打包VC12的相关属性
     * 
     * @param attrID
     *            输入参数, 合法的属性列表
     * @param mo
     *            输入参数, VC12的MO表
     * @return-asnTTPAttrValue
     */
    public QAsnTTPAttrValue getAttrValueFromVc12QueryResults(int attrID, Vc12 mo) {
        // Same pattern as the other two encoders, for the six IDs listed under fbType 92.
        QAsnTTPAttrValue asnTTPAttrValue = new QAsnTTPAttrValue();

        asnTTPAttrValue.attrId = attrID; // 属性ID
        asnTTPAttrValue.errCode.isSuccess = true; // 完成情况:全部完成/部分完成/全部失败

        // Access is 1 for the real-receive IDs 789 and 804 and 0 for the other four; mode values
        // go through toString, J2 strings are encoded directly.
        switch (attrID) {
            case 784:
                if ((mo != null) && (mo.getShouldRecvJ2Value() != null)) {
                    asnTTPAttrValue.attrValue = mo.getShouldRecvJ2Value().getBytes();
                } else {
                    asnTTPAttrValue.attrValue = "".getBytes();
                }
                asnTTPAttrValue.attrAccess = 0; // 属性访问能力: R&W
                break;

            case 789:
                if ((mo != null) && (mo.getRealRecvJ2Value() != null)) {
                    asnTTPAttrValue.attrValue = mo.getRealRecvJ2Value().getBytes();
                } else {
                    asnTTPAttrValue.attrValue = "".getBytes();
                }
                asnTTPAttrValue.attrAccess = 1; // 属性访问能力: ReadOnly
                break;

            case 783:
                if ((mo != null) && (mo.getSendJ2Value() != null)) {
                    asnTTPAttrValue.attrValue = mo.getSendJ2Value().getBytes();
                } else {
                    asnTTPAttrValue.attrValue = "".getBytes();
                }
                asnTTPAttrValue.attrAccess = 0; // 属性访问能力: R&W
                break;

            case 804:
                if ((mo != null) && (mo.getRealRecvJ2Mode() != null)) {
                    asnTTPAttrValue.attrValue = mo.getRealRecvJ2Mode().toString().getBytes();
                } else {
                    asnTTPAttrValue.attrValue = "".getBytes();
                }
                asnTTPAttrValue.attrAccess = 0x1; // 属性访问能力: ReadOnly
                break;

            case 803:
                if ((mo != null) && (mo.getShouldRecvJ2Mode() != null)) {
                    asnTTPAttrValue.attrValue = mo.getShouldRecvJ2Mode().toString().getBytes();
                } else {
                    asnTTPAttrValue.attrValue = "".getBytes();
                }
                asnTTPAttrValue.attrAccess = 0x0; // 属性访问能力: R&W
                break;

            case 802:
                if ((mo != null) && (mo.getSendJ2Mode() != null)) {
                    asnTTPAttrValue.attrValue = mo.getSendJ2Mode().toString().getBytes();
                } else {
                    asnTTPAttrValue.attrValue = "".getBytes();
                }
                asnTTPAttrValue.attrAccess = 0x0; // 属性访问能力: R&W
                break;

            default:
                break;
        }
        return asnTTPAttrValue;
    }

    /**
     * Port表里面的SUBSLOT_ID和PORT_NO截取出端口号
     * 
     * @param port
     *            输入参数, Port的MO表
     * @return portID 端口号
     */
    public int translatePortNumToPortID(Port port) {
        int portID;
        // The parent relative position becomes the low bits of the result; -1 is the fallback
        // passed to the helper.
        int portNum = TENECommonUtil.intValue(port.getParentRelPosition(), -1);
        if (null != port.getSubSlotID()) {
            // The subslot number is shifted into bits 24 and up and ORed in together with the
            // fixed 0x100000 bit. Example: portNum 3, subslot 2 gives 0x100000 | 3 | 0x2000000 =
            // 0x2100003.
            portID = 0x100000 | portNum | (port.getSubSlotID().intValue() << 24);
        } else {
            // With no subslot only the fixed bit and the port number remain, e.g. portNum 3 gives
            // 0x100003.
            portID = 0x100000 | portNum;
        }

        return portID;
    }

    /**
     * 检查用户配置的对象是否合法
     * 
     * @param req
     *            输入参数, 请求ASN结构体
     * @param rsp
     *            输出参数, 响应ASN结构体
     */
    public boolean checkParamValidation(QAsnGetTTPInfoReq req, QAsnGetTTPInfoRsp rsp) {
        //检查所有待查询的单板是否合法
        for (Iterator<?> iterator = req.ttpIndexList.iterator(); iterator.hasNext(); ) {
            // Each TTP index is checked on its own, and the first failing one stops the loop.
            QAsnTTPIndex reqAsnTTPIndex = (QAsnTTPIndex)iterator.next();
            Board boardMo = new Board();
            boardMo.setDevID(reqAsnTTPIndex.neID);
            boardMo.setSlotID(reqAsnTTPIndex.slotID);

            // slotID为0则跳过检查
            if (reqAsnTTPIndex.slotID == 0) {
                // Indexes with slotID 0 are not checked at all and cannot fail validation.
                continue;
            }

            //检查当前单板是否和Port配置匹配
            Port portMo = new Port();
            // This probe port holds the NE, the slot and the port number derived from the
            // requested portID; isPortContained compares it with the ports found on the device.
            portMo.setDevID(reqAsnTTPIndex.neID);
            portMo.setSlotID(reqAsnTTPIndex.slotID);
            portMo.setParentRelPosition(TENECommonUtil.getPortNum(reqAsnTTPIndex.portID));

            // Ports are fetched per index, so a request with n non-zero slots makes n queries.
            Collection<Port> ports = TEDaoUtility.doQueryPortInfoByNeIDAndSlotID(reqAsnTTPIndex.neID, reqAsnTTPIndex.slotID);

            // Only CPOS ports matter; a slot whose ports are all of other types passes unchecked.
            Collection<Port> cposPorts = filterCposPorts(ports);

            //如果不存在cpos port直接继续
            if (cposPorts.isEmpty())
            {
                // No CPOS port on this slot means nothing to match against, so the index is
                // accepted.
                continue;
            }
            else
            {
                //如果存在则判断待查询的port类型和TTP类型是否匹配
                if (reqAsnTTPIndex.portID == 0)
                {
                    // If the slot has CPOS ports, a portID of 0 is rejected: the result flag and
                    // error code are written into the caller's response before returning false.
                    rsp.result.isSuccess = false;
                    rsp.result.retCode = 1090593051;
                    return false;
                }
                else
                    if (!isPortContained(cposPorts, portMo))
                    {
                        // Same error code as for portID 0, used when the requested port number
                        // matches no CPOS port on that NE and slot.
                        rsp.result.isSuccess = false;
                        rsp.result.retCode = 1090593051;
                        return false;
                    }
            }
        }
        // Reaching here means every index was skipped or matched; rsp.result is not written on
        // success.
        return true;
    }

    /**
     * 判断单板集合中是否存在网元ID和槽位号均相同的单板
     */
    public boolean isBoardContained(Collection<Board> boards, Board mo) {
        // Linear scan comparing NE ID and slot only; an empty collection yields false.
        for (Board board : boards) {
            // Both sides are unboxed with intValue, so every board and mo must have non-null devID
            // and slotID.
            if ((board.getDevID().intValue() == mo.getDevID().intValue()) && (board.getSlotID().intValue() == mo.getSlotID().intValue())) {
                return true;
            }

        }
        return false;
    }

    /**
     * 判断端口集合中是否存在网元ID、槽位号和端口号均相同的端口
     */
    public boolean isPortContained(Collection<Port> ports, Port mo) {
        // Linear scan; returns true at the first port matching all three keys, false for an empty
        // collection.
        for (Port port : ports) {
            // All three keys on every port and on mo are unboxed, so none may be null here.
            if ((port.getDevID().intValue() == mo.getDevID().intValue()) && (port.getSlotID().intValue() == mo.getSlotID().intValue()) &&
                (port.getParentRelPosition().intValue() == mo.getParentRelPosition().intValue())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 原对象拷贝到目的对象
     * 
     * @param src
     *            源
     * @param dst
     *            目的
     */
    public void copyQAsnTTPIndex(QAsnTTPIndex src, QAsnTTPIndex dst) {
        // Primitive-typed and non-optional fields are overwritten unconditionally; the references
        // are copied, not the objects behind them.
        dst.oneID = src.oneID;
        dst.neID = src.neID;
        // Nullable fields are copied only when the source has them, so a null in src leaves dst's
        // existing value in place instead of clearing it.
        if (src.shelfID != null) {
            dst.shelfID = src.shelfID;
        }
        dst.slotID = src.slotID;
        if (src.subSlotID != null) {
            dst.subSlotID = src.subSlotID;
        }
        dst.fbTpye = src.fbTpye;
        // fbTpye and portID are copied as is; the name fbTpye is the field's real name on
        // QAsnTTPIndex.
        dst.portID = src.portID;
        dst.location1 = src.location1;
        if (src.location2 != null) {
            dst.location2 = src.location2;
        }
    }

    /**
     * 从port的mo表筛选出cpos端口
     * 
     * @param source
     *            输入参数, 网元port的mo表
     * @return cposPorts, cpos类型的port列表
     */
    public Collection<Port> filterCposPorts(Collection<Port> source) {
        // Returns a new list every time, never null, so callers can call isEmpty without a null
        // check.
        Collection<Port> devCposPorts = new ArrayList<Port>();

        // 从网元上查到的所有板件中筛选出所有的cpos类型的端口
        if (null != source && !source.isEmpty()) {
            // A null or empty source skips the loop and yields the empty list.
            for (Port port : source) {
                // The port type is unboxed for the comparison, so every port in source must have a
                // non-null type.
                if (port.getPortType().intValue() == Port.PORT_TYPE_ENUM.CPOS.intValue()) {
                    devCposPorts.add(port);
                }
            }
        }
        return devCposPorts;
    }

}
