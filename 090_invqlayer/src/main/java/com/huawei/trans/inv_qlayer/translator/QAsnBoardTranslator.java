/*
 * Converts between board records (TETransBoard) and their ASN forms (QAsnCPInfo, QAsnCPIndex), and
 * looks boards up for an ASN index. In the encode direction the target QAsnCPInfo is filled in
 * place: the index comes from buildQAsnCpIndex, then the OTN type, the name, remark and owner are
 * set, and the slot's ports are translated through buildQAsnPortList. A multi-wave tag is added
 * last, because that check reads the port list just produced. The buildBoard overloads go the
 * other way for one board. buildBoards queries the MO service by NE, subrack or slot, depending on
 * which index fields are set. Only encode fills data; decode leaves the MO as it is.
 */
package com.huawei.trans.inv_qlayer.translator;

import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.m_q_common.QAsnCPIndex;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_inventory_cp.QAsnCPInfo;
import com.huawei.network.qasn.m_q_inventory_port.QAsnPortInfo;
import com.huawei.network.qasn.m_q_inventory_port.QAsnPortInfoList;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.otn.service.vpportmapping.TEVPortMappingDBMgr;
import com.huawei.nglct.ngwdm_pub.TEOTNModelDataMgr;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.inv_qlayer.servicemgr.TEServiceCenter;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import gnu.trove.list.array.TIntArrayList;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 板卡asn层与mo层转换
 *
 */
public class QAsnBoardTranslator extends AbstractAsnTranslator<QAsnCPInfo, TETransBoard> {
    private final Logger logger = LoggerFactory.getLogger(QAsnBoardTranslator.class);

    /**
     * asn to mo 转换
     *
     * @param asn asn 对象
     * @param mo mo 对象
     * @param context 转换上下文
     *
     * @throws VMFException 业务异常
     */
    @Override
    public void decode(QAsnCPInfo asn, TETransBoard mo, IAsnTranslationContext context) throws VMFException {
    }

    /**
     * Tboard信息建模
     *
     * @param asn 板卡的QAsnCPInfo对象
     * @return TETransBoard
     */
    public TETransBoard buildBoard(QAsnCPInfo asn) {
        // A missing shelf ID is written back into the caller's index as 0. After this call the
        // passed QAsnCPInfo no longer has a null shelf, and the board is built in shelf 0.
        if (asn.cpIndex.shelfID == null) {
            asn.cpIndex.shelfID = 0;
        }
        TETransBoard teboard = new TETransBoard(asn.cpIndex.neID, asn.cpIndex.shelfID.intValue(), asn.cpIndex.slotID);
        teboard.setType(asn.type);
        // Each text field is copied only when present, so an absent owner, memo or label becomes
        // null on the board. tempAttr is reset before each field so one field's value cannot carry
        // over into the next.
        String tempAttr = null;
        if (asn.owner != null) {
            tempAttr = new String(asn.owner);
        }
        teboard.setOwner(tempAttr);
        tempAttr = null;
        if (asn.memo != null) {
            tempAttr = new String(asn.memo);
        }
        teboard.setRemark(tempAttr);
        tempAttr = null;
        if (asn.userLabel != null) {
            tempAttr = new String(asn.userLabel);
        }
        teboard.setUserLabel(tempAttr);
        // The ONE ID is kept only when positive, as a name/value pair under ONE_neID. For example,
        // oneID 7 stores "7", while 0 or a negative value adds nothing.
        if (asn.cpIndex.oneID > 0) {
            teboard.addNeedSaveNV("ONE_neID", String.valueOf(asn.cpIndex.oneID));
        }
        return teboard;
    }

    /**
     * Tboard信息建模
     *
     * @param asn cpindex
     * @return TETransBoard
     */
    public TETransBoard buildBoard(QAsnCPIndex asn) {
        // This applies the same shelf defaulting as the other overload and also modifies the
        // passed index. No type, owner or labels are set, since an index carries none.
        if (asn.shelfID == null) {
            asn.shelfID = 0;
        }
        TETransBoard teboard = new TETransBoard(asn.neID, asn.shelfID.intValue(), asn.slotID);
        if (asn.oneID > 0) {
            teboard.addNeedSaveNV("ONE_neID", String.valueOf(asn.oneID));
        }
        return teboard;
    }

    /**
     * ne<--->board
     * subrack<--->board
     * board <--->board
     *
     * @param asn asn
     * @return Result<List<TETransBoard>>
     */
    public Result<List<TETransBoard>> buildBoards(QAsnCPIndex asn) {
        // The query scope follows the index. A null shelf means the whole NE, optionally narrowed
        // to one slot. A shelf with slot 0 means the whole subrack, and a shelf with a nonzero
        // slot means a single board. For example, neID 5, shelf null and slot 3 fetches every
        // board of NE 5 and keeps those in slot 3.
        Result<List<TETransBoard>> result = Result.SUCESS();
        if (asn.shelfID == null) {
            result =
                TEServiceCenter.getTEMOService().getBoardByNe(asn.neID);
            // Filtering runs only on a valid NE result and compares only the slot, so boards in
            // the same slot of different subracks all match.
            if (result.isValid() && asn.slotID != 0) {
                result.setResultObj(getBoardBySlotID(result.getResultObj(), asn.slotID));
            }
        } else {
            if (asn.slotID == 0) {
                result = TEServiceCenter.getTEMOService().getBoardBySubrack(
                    asn.neID, asn.shelfID);
            } else {
                Result<TETransBoard> ret =
                    TEServiceCenter.getTEMOService().getBoardBySlot(asn.neID, asn.shelfID, asn.slotID);
                // The list is set even when the slot lookup fails, so callers get an empty list
                // rather than null. The slot lookup's error code is then carried into the returned
                // result.
                result.setResultObj(new ArrayList<>());
                if (ret.isValid()) {
                    result.getResultObj().add(ret.getResultObj());
                }
                result.setErrcode(ret.getErrcode());
            }
        }
        return result;
    }

    /**
     * Returns a new list of the boards whose slot equals slotid, in input order; an empty input
     * gives an empty list.
     */
    public List<TETransBoard> getBoardBySlotID(List<TETransBoard> allboard, int slotid) {
        List<TETransBoard> resultboard = new ArrayList<TETransBoard>();
        for (TETransBoard teboard : allboard) {
            if (teboard.getSlotid() == slotid) {
                resultboard.add(teboard);
            }
        }
        return resultboard;
    }

    /**
     * Tboard信息建模--- MIB-Model
     *
     * @param board TETransBoard对象
     * @return QAsnCPIndex
     */
    public QAsnCPIndex buildQAsnCpIndex(TETransBoard board) {
        QAsnCPIndex qAsnCPIndex = new QAsnCPIndex();
        // The ONE ID is fetched from the MO service by NE, subrack and slot; it is not read from
        // the board object.
        qAsnCPIndex.oneID = TEServiceCenter.getTEMOService().getOneID(board.getDevID().intValue(), board.getSubrackid(),
            board.getSlotid());
        qAsnCPIndex.neID = board.getDevID();
        qAsnCPIndex.shelfID = board.getSubrackid();
        qAsnCPIndex.slotID = board.getSlotid();
        return qAsnCPIndex;
    }

    /**
     * TboardTport建模<Model><---><MIB-Model>
     *
     * @param ports Collection<TETransPort>
     * @param boardType boardType
     * @param context 转换上下文
     * @return QAsnPortInfoList
     */
    private QAsnPortInfoList buildQAsnPortList(Collection<TETransPort> ports, int boardType, IAsnTranslationContext context) {
        // Each port gets its own QAsnPortInfo and a fresh QAsnTransPortInfoTranslator for the
        // board type. Ports that isSDHVport accepts are dropped unless a virtual-port mapping
        // exists for their NE, subrack, slot and port, so the returned list can be shorter than
        // the input.
        QAsnPortInfoList qAsnPortInfoList = new QAsnPortInfoList();
        QAsnPortInfo qAsnPortInfo = null;
        TETransPort port = null;
        QAsnTransPortInfoTranslator portTransLator = null;
        Iterator<TETransPort> iter = ports.iterator();
        boolean isSdhVPort = false;
        while (iter.hasNext()) {
            qAsnPortInfo = new QAsnPortInfo();
            port = iter.next();
            isSdhVPort = isSDHVport(port.getPortType());
            if (isSdhVPort
                && !TEVPortMappingDBMgr.isVPortMappingByPort(port.getDevID(), port.getSubrackid(), port.getSlotid(),
                    port.getPortid())) {
                continue;
            }
            portTransLator = new QAsnTransPortInfoTranslator(boardType);
            portTransLator.encodePortInfo(qAsnPortInfo, port, context);
            qAsnPortInfoList.add(qAsnPortInfo);
        }
        return qAsnPortInfoList;
    }

    /**
     * A board counts as multi-wave only when its grade from the OTN model is 8, and either the
     * model lists more than one simple port or more than one port was encoded. For example, grade
     * 8 with one model port and two encoded ports gives true; any other grade gives false.
     */
    private boolean isCPMultiWave(int bdType, QAsnPortInfoList asnList) {
        int grade = TEOTNModelDataMgr.getInstance().getGradeFromBoard(bdType);
        if (8 == grade) {
            TIntArrayList portlist = TEOTNModelDataMgr.getInstance().getSimplePortList(bdType);
            if (portlist.size() > 1 || asnList.size() > 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * check port type
     *
     * @param porttype port type
     * @return true or false
     */
    private boolean isSDHVport(int porttype) {
        // buildQAsnPortList uses this to decide which ports need a virtual-port mapping before
        // they are encoded.
        if (porttype == 1 || porttype == 63210) {
            return true;
        }
        return false;
    }

    @Override
    public void encode(TETransBoard mo, QAsnCPInfo asn, IAsnTranslationContext context) throws VMFException {

        // A null asn or mo makes encode return with no change and no error. Any exception raised
        // inside is replaced by a VMFException with a fixed code and message, without the original
        // exception attached.
        if (null != asn && null != mo) {
            try {
                QAsnCPInfo qAsnCPInfo = asn;
                TETransBoard boardMo = mo;
                qAsnCPInfo.cpIndex = buildQAsnCpIndex(boardMo);
                // The support check reads the board's own type, which is copied into the target
                // below.
                boolean isMSOTNSupportTBoard = TESpecialAttrMgr.getInstance().
                    isCPSupportByType(mo.getType(),"TE_FUNC_CFG_WDM_UNIT", "W32BRD_ATTR_MSOTN_SUPPORT_TBOARD");
                // Boards with the MSOTN support attribute get a fixed OTN type. All others get the
                // WDM type that the circuit pack description gives for their type.
                if (isMSOTNSupportTBoard){
                    qAsnCPInfo.otnType = 14680068;
                }else{
                    qAsnCPInfo.otnType = TECircuitPackDescription.getInstance().getCPWDMType(mo.getType());
                }
                qAsnCPInfo.type = mo.getType();

                // The name joins slot and board type name with a dash; for example, slot 3 and
                // type name "ABC" give "3-ABC". When this NE has no type name, the board's own
                // name is used instead.
                String boardName = TEConfigurationDataMgr.getInstance().getBoardTypeName(mo.getDevID(), mo.getType());
                if (boardName != null) {
                    qAsnCPInfo.name = AsnUtil.getBytes(mo.getSlotid() + "-" + boardName);
                } else {
                    qAsnCPInfo.name = AsnUtil.getBytes(mo.getSlotid() + "-" + mo.getName());
                }

                // Remark and owner are copied only when present, so a null value leaves whatever
                // the target already held.
                if (boardMo.getRemark() != null) {
                    qAsnCPInfo.memo = AsnUtil.getBytes(boardMo.getRemark());
                }

                if (boardMo.getOwner() != null) {
                    qAsnCPInfo.owner = AsnUtil.getBytes(boardMo.getOwner());
                }
                // When the slot's port lookup fails or returns null, the target's portList is left
                // as it was and only an info line is logged.
                Result<List<TETransPort>> portListRet = TEServiceCenter.getTEMOService().getPortBySlot(boardMo);
                if (portListRet.isSucess() && portListRet.getResultObj() != null) {
                    qAsnCPInfo.portList = buildQAsnPortList(portListRet.getResultObj(), mo.getType(), context);
                } else {
                    logger.info("Build portlist null.");
                }
                // This check must come after the port list is built, because it counts the encoded
                // ports. The flag is appended as SupMultiWave = 1 to the extended attributes,
                // creating that list when absent.
                if (isCPMultiWave(qAsnCPInfo.type, qAsnCPInfo.portList)) {
                    if (qAsnCPInfo.exAttribList == null) {
                        qAsnCPInfo.exAttribList = new QAsnNVSList();
                    }
                    QAsnNameAndValueString nvs = new QAsnNameAndValueString();
                    nvs.name = "SupMultiWave".getBytes();
                    nvs.value = "1".getBytes();
                    qAsnCPInfo.exAttribList.add(nvs);
                }
            } catch (Exception e) {
                throw new VMFException(1090646019, "Encode board failed.");
            }

        }
    }

    /**
     * The two class getters tell the translation framework which ASN and MO types this translator
     * pairs.
     */
    public Class<QAsnCPInfo> getAsnClass() {
        return QAsnCPInfo.class;
    }

    public Class<TETransBoard> getMoClass() {
        return TETransBoard.class;
    }
}
