/*
 * Answers a query for the boards on one network element that can take part in an IPA setup.
 * performBussinessProcess stores the NE id and a fresh output, then collects candidate boards for
 * five roles: alarm, control, raman, raman_aux and raman_rop. A board qualifies for a role when
 * the general configuration model for its board type defines that role's attribute id. Raman
 * candidates whose slots TENEIpaContainer already lists as used are removed. Each list then
 * becomes rows tagged with its role: alarm and control boards produce one row per port, raman
 * boards one row per board, and all rows are kept ordered by slot and then port.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.ipa;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.tl1necommon.TETL1NecommonUtil;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgModel;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgPortAttribute;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Vector;

import org.slf4j.Logger;

/**
 * <IPA 资源提供Bean>.
 */
public class TEIPAAvailabeResQueryBean implements TENEMgrInterface {
    /** 找出支持IPA 的板卡属性 */
    private static final String W32PORT_ATTR_IPA_ALM = "DWDMW32PORT_ATTR_IPA_ALM";

    /** 找出支持IPA 的board 的控制板属性. */
    private static final String W32PORT_ATTR_IPA_CTRL = "DWDMW32PORT_ATTR_IPA_CTRL";

    /** 找出支持IPA 的board 的Raman板属性. */
    private static final String W32PORT_ATTR_IPA_RAMAN = "DWDMW32PORT_ATTR_IPA_RAMAN";

    /** 找出支持IPA 的board 的Raman从板属性. */
    private static final String W32PORT_ATTR_IPA_RAMAN_AUX = "DWDMW32PORT_ATTR_IPA_RAMAN_AUX";

    /** 找出支持IPA 的board 的Raman正向板. */
    private static final String W32PORT_ATTR_IPA_RAMAN_ROP = "DWDMW32PORT_ATTR_IPA_RAMAN_ROP";

    /**
     * Overwritten at the start of each performBussinessProcess call, and read while that call
     * collects boards.
     */
    private int neid;

    /**
     * Replaced on each call. convertToDatainterface appends rows to its business params.
     */
    private Datainterface output;

    /** 日志类. */
    private Logger log = TELogFactory.getNormalLogger();

    /*
     * (non-Javadoc)
     * @see com.huawei.nglct.common.TENEMgrInterface#performBussinessProcess(int,
     * com.huawei.nglct.common.functions.SubFunc,
     * com.huawei.nglct.common.datainterface.Datainterface,
     * com.huawei.nglct.common.datainterface.Datainterface,
     * java.lang.String, java.lang.String)
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {

        this.neid = neid;
        output = new Datainterface();
        // If the NE is missing, the output holds only an error message and no business params.
        TENE neObj = TENEListUtils.getNEObj(neid);

        try {
            if (null != neObj) {
                getAvaliableIPABoard();
            } else {
                output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090596385));
            }
        } catch (Exception e) {
            log.error("Get Avaliable IPA Board Fail!\n", e);
            output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
        }

        return output;
    }

    // 查询可用于IPA的告警板、控制板及Raman相关单板，已被使用的Raman单板不再返回
    private void getAvaliableIPABoard() {

        // Must be set before the first convertToDatainterface call, because that method appends
        // rows to these business params.
        output.setBussinessParams(new BussinessParams());

        // 告警板列表
        ArrayList almBoardList = getAttrSupportCPs(neid, W32PORT_ATTR_IPA_ALM);
        convertToDatainterface(neid, W32PORT_ATTR_IPA_ALM, almBoardList, "alarm");

        // 控制板列表
        ArrayList ctrlBoardList = getAttrSupportCPs(neid, W32PORT_ATTR_IPA_CTRL);
        convertToDatainterface(neid, W32PORT_ATTR_IPA_CTRL, ctrlBoardList, "control");

        // 泵浦板列表
        ArrayList ramanBoardList = null;
        int ramanNeId = neid;

        ramanBoardList = getAttrSupportCPs(ramanNeId, W32PORT_ATTR_IPA_RAMAN);
        // Main raman candidates exclude slots already used as main, aux or rop boards.
        filterList(ramanBoardList, TENEIpaContainer.getInstance().getRamanUsedBoard());
        filterList(ramanBoardList, TENEIpaContainer.getInstance().getRamanAuxUsedBoard());
        filterList(ramanBoardList, TENEIpaContainer.getInstance().getRamanRopUsedBoard());
        convertToDatainterface(ramanNeId, W32PORT_ATTR_IPA_RAMAN, ramanBoardList, "raman");

        // 泵浦从板列表
        ArrayList ramanAuxBoardList = null;
        ramanAuxBoardList = getAttrSupportCPs(ramanNeId, W32PORT_ATTR_IPA_RAMAN_AUX);
        // Aux candidates exclude slots already used as main or aux boards, but not slots used as
        // rop boards.
        filterList(ramanAuxBoardList, TENEIpaContainer.getInstance().getRamanUsedBoard());
        filterList(ramanAuxBoardList, TENEIpaContainer.getInstance().getRamanAuxUsedBoard());
        convertToDatainterface(ramanNeId, W32PORT_ATTR_IPA_RAMAN_AUX, ramanAuxBoardList, "raman_aux");

        // 泵浦正向板列表
        ArrayList ramanRopBoardList = null;
        ramanRopBoardList = getAttrSupportCPs(ramanNeId, W32PORT_ATTR_IPA_RAMAN_ROP);
        // Rop candidates exclude slots already used as main or rop boards, but not slots used as
        // aux boards.
        filterList(ramanRopBoardList, TENEIpaContainer.getInstance().getRamanUsedBoard());
        filterList(ramanRopBoardList, TENEIpaContainer.getInstance().getRamanRopUsedBoard());
        convertToDatainterface(ramanNeId, W32PORT_ATTR_IPA_RAMAN_ROP, ramanRopBoardList, "raman_rop");
        // Code 0 is set last, so it is reached only when every list was built without an
        // exception.
        output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
    }

    /**
     * 从单板列表中移除槽位已被使用的单板.
     * @param ramanBoardList 候选单板列表
     * @param ramanUsedBoard 已使用的槽位列表
     */
    private void filterList(ArrayList ramanBoardList, List ramanUsedBoard) {
        // Removes candidates in place. After a removal, n and i step back so the board that
        // shifted into slot i is checked next; for example, with [slot 2, slot 3] and used ["2"],
        // slot 2 is removed and slot 3 is then checked at index 0. Used entries are slot strings
        // parsed as integers.
        int n = ramanBoardList.size();
        for (int i = 0; i < n; i++) {
            TEBoard board = (TEBoard) ramanBoardList.get(i);

            int nn = ramanUsedBoard.size();
            for (int ii = 0; ii < nn; ii++) {

                String slotID = (String) ramanUsedBoard.get(ii);
                if (board.getSlotID() == Integer.parseInt(slotID)) {
                    ramanBoardList.remove(board);

                    n--;
                    i--;
                    break;
                }
            }
        }
    }

    private void convertToDatainterface(int neid, String attrId, ArrayList boardList, String type) {
        // A null list, from a missing NE or board list, adds no rows.
        if (null == boardList) {
            return;
        }
        String nename = TENEListUtils.getNEObj(neid).getNEName();
        TEBoard board = null;
        RowParams rowparams = null;
        RowParams newrowparams = null;
        int len = boardList.size();
        for (int i = 0; i < len; i++) {

            rowparams = new RowParams();

            board = (TEBoard) boardList.get(i);
            rowparams.addParam("type", type);
            rowparams.addParam("neid", String.valueOf(neid));
            rowparams.addParam("nename", nename);
            rowparams.addParam("slotid", String.valueOf(board.getSlotID()));
            rowparams.addParam("boardid", String.valueOf(board.getBoardType()));
            rowparams.addParam("boardname", board.getBoardName());
            rowparams.addParam("subrackName", TEBoardUtil.getSubrackNameFromSlot(neid, board.getSlotID()));

            // Non-raman types (alarm and control) expand into one row per port listed for the
            // attribute, each row copying the board columns. A board whose attribute has no port
            // list adds no rows.
            if (type.indexOf("raman") < 0) {
                ArrayList portList =
                        TEGenCfgDataMgr.getInstance().getGenCfgMode(board.getBoardType()).getAttrFromId(attrId)
                                .getPortList();
                if (null == portList) {
                    continue;
                }

                int size = portList.size();
                for (int j = 0; j < size; j++) {
                    newrowparams = new RowParams();
                    TEGenCfgPortAttribute portObj = (TEGenCfgPortAttribute) portList.get(j);
                    newrowparams.setParam(rowparams.getParam());
                    newrowparams.addParam("port", String.valueOf(portObj.getPort()));
                    newrowparams.addParam(
                            "portname",
                            TEConfigurationDataMgr.getInstance().getPortName(neid, board.getSlotID(),
                                    board.getBoardType(), portObj.getPort()));
                    output.getBussinessParams().addRowParams(newrowparams);
                }
            } else {
                // Raman types add a single board row with no port column.
                output.getBussinessParams().addRowParams(rowparams);
            }
            // The row list is sorted after each board, not once at the end, so the ordering covers
            // rows of every type added so far.
            List sortList = output.getBussinessParams().getRowParamList();
            // 按照槽位升序排序
            Collections.sort(sortList, new Comparator<RowParams>() {
                @Override
                public int compare(RowParams rp1, RowParams rp2) {
                    // 按照槽位由小到大排序
                    int slotid1 = Integer.parseInt(rp1.getParam("slotid").getValue());
                    // Slot IDs must be numeric. For example, in slot 4 a raman row (port -1) sorts
                    // before the row for port 1.
                    int slotid2 = Integer.parseInt(rp2.getParam("slotid").getValue());
                    if (slotid1 > slotid2) {
                        return 1;
                    } else if (slotid1 < slotid2) {
                        return -1;
                    } else {
                        // Rows in the same slot are ordered by port. A row without a port sorts
                        // first.
                        int portid1 = null == rp1.getParam("port") ? -1
                                : Integer.parseInt(rp1.getParam("port").getValue());
                        int portid2 = null == rp2.getParam("port") ? -1
                                : Integer.parseInt(rp2.getParam("port").getValue());
                        return Integer.compare(portid1, portid2);
                    }
                }
            });

        }
    }

    /**
     * 获取支持某功能的所有槽位
     * 
     * @param neid 要获取的网元id
     * @param attrId 属性名
     * @return 候选槽位板卡对象列表
     */
    private ArrayList getAttrSupportCPs(int neid, String attrId) {
        // Returns null rather than an empty list when the NE or its board list is missing.
        // Otherwise it returns, in board-list order, every board whose type's model defines
        // attrId, which may be none.
        TENE neObj = TENEListUtils.getNEObj(neid);
        ArrayList supportCPs = new ArrayList();

        if (null == neObj) {
            return null;
        }

        Vector boardList = neObj.getBoardList();
        if (null == boardList) {
            return null;
        }

        TEBoard board = null;
        TEGenCfgModel genCfgMode = null;
        int len = boardList.size();
        for (int i = 0; i < len; i++) {
            board = (TEBoard) boardList.get(i);
            genCfgMode = TEGenCfgDataMgr.getInstance().getGenCfgMode(board.getBoardType());
            if (null != genCfgMode && null != genCfgMode.getAttrFromId(attrId)) {
                supportCPs.add(board);
            }
        }

        return supportCPs;
    }

    /*
     * (non-Javadoc)
     * @see com.huawei.nglct.common.TENEMgrInterface#isNeedOperationlog()
     */
    @Override
    public boolean isNeedOperationlog() {
        // This is a read-only query, so no operation log is requested.
        return false;
    }

    /*
     * (non-Javadoc)
     * @see com.huawei.nglct.common.TENEMgrInterface#addErrorParam(int,
     * com.huawei.nglct.common.datainterface.RowErrors)
     */
    public void addErrorParam(int neid, RowErrors rowError) {
        // Error parameters are filled by the same shared utility that the add bean uses.
        TETL1NecommonUtil.addErrorParam(neid, rowError);
    }

}
