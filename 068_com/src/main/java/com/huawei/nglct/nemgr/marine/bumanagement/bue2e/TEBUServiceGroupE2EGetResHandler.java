/*
 * Builds the end-to-end list of BU service groups from the marine NEs and returns it in the get
 * response. handleRequest first calls convertAsn1ToParam, which fills the per-NE map
 * neIDServiceGroupList, and then copies each NE's list into the response, so the conversion must
 * run before the copy. For each marine NE whose type is in a fixed set, each board whose supported
 * attributes include the OTN null-mapping flag adds one service group per port attribute. The
 * request only supplies the BU name that is echoed back, and the result is always marked
 * successful with code 0.
 */
package com.huawei.nglct.nemgr.marine.bumanagement.bue2e;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnGetBUServiceGroupReq;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnGetBUServiceGroupRsp;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnMarineBUServiceGroup;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnMarineBUServiceGroupList;
import com.huawei.nglct.nemgr.marine.bumanagement.util.TEMarineBUUtil;
import com.huawei.nglct.netable.NeSubareaTable;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgPortAttribute;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import net.quarania.fstru.FStruct;

public class TEBUServiceGroupE2EGetResHandler {

    /**
     * Key:neid;Value: Service List of Respective NE.
     */
    HashMap<String, AsnMarineBUServiceGroupList> neIDServiceGroupList =
        new HashMap<String, AsnMarineBUServiceGroupList>();

    /**
     * @param req
     *            request
     * @param rsp
     *            resonse
     * @param tm
     *            task manager
     * @param info
     *            task detial info
     * @return op result
     */
    public int handleRequest(final FStruct req, final FStruct rsp, final TaskMgr tm, final TETaskInfo info) {
        TELogFactory.getNormalLogger().info("TEBUServiceGroupE2EGetHandler begin !");
        AsnGetBUServiceGroupReq request = (AsnGetBUServiceGroupReq)req;
        AsnGetBUServiceGroupRsp response = (AsnGetBUServiceGroupRsp)rsp;
        convertAsn1ToParam(request);
        // Groups from all NEs are flattened into one response list, and HashMap iteration order,
        // not the order of the NE id list, sets their sequence.
        for (String neIDStr : neIDServiceGroupList.keySet()) {
            response.serviceGroupList.addAll((Collection)neIDServiceGroupList.get(neIDStr));
        }
        response.buName = request.buName;
        AsnSingleReturn singleRtn = response.result;
        singleRtn.isSuccess = true;
        // Success with code 0 is set even when no NE qualified; the response list is then empty.
        singleRtn.retCode = BigInteger.valueOf(0);

        return 0;
    }

    private void convertAsn1ToParam(final AsnGetBUServiceGroupReq req) {
        List<Integer> neidlist = NeSubareaTable.getInstance().getTransMarineNEIDList();
        // A null or empty NE list ends the conversion early and leaves the map empty, so the
        // response carries no groups but still reports success.
        if (null == neidlist || 0 == neidlist.size()) {
            TELogFactory.getNormalLogger().info("TEBUServiceGroupE2EGetHandler neidlist is null !");
            return;
        }
        TENE tmpNe = null;
        List<TEBoard> boardList = null;
        int boardType = -1;
        Set<String> supportAtrrs = null;
        // NE types that support service groups
        Integer[] neTypes = new Integer[12];
        neTypes[0] = 74;
        neTypes[1] = 68;
        neTypes[2] = 84;
        neTypes[3] = 75;
        neTypes[4] = 73;
        neTypes[5] = 85;
        neTypes[6] = 96;
        neTypes[7] = 161;
        neTypes[8] = 112;

        neTypes[9] = 111;
        neTypes[10] = 65493;

        neTypes[11] = 172;

        int length = neidlist.size();
        for (int i = 0; i < length; i++) {
            tmpNe = TENEListMgr.getInstance().getInterNE(neidlist.get(i).intValue());
            boolean temNetype = false;
            if (null != tmpNe) {
                // An id with no NE leaves temNetype false, so the NE is skipped; otherwise its
                // type must equal one of the twelve listed values.
                temNetype = Arrays.asList(neTypes).contains(tmpNe.getNEType());
            }
            if (temNetype) {
                boardList = TEConfigurationDataMgr.getInstance().getBoardList(tmpNe.getNEID());
                for (TEBoard board : boardList) {
                    boardType = board.getBoardType();
                    supportAtrrs = TEMarineBUUtil.getSupportAtrrs(tmpNe.getNEID(), boardType);
                    // Boards without the null-mapping attribute have no service groups and are
                    // skipped before any map entry is made, so an NE with no such board never gets
                    // a key.
                    if (!supportAtrrs.contains("W32PORT_ATTR_OTNNULL_FALG")) {
                        continue;
                    }
                    AsnMarineBUServiceGroupList serviceGroupList =
                        neIDServiceGroupList.get(String.valueOf(tmpNe.getNEID()));
                    // The entry is created on the NE's first qualifying board, and later boards of
                    // the same NE append to that same list.
                    if (serviceGroupList == null) {
                        serviceGroupList = new AsnMarineBUServiceGroupList();
                        neIDServiceGroupList.put(String.valueOf(tmpNe.getNEID()), serviceGroupList);
                    }
                    Set<TEGenCfgPortAttribute> portAttributeList =
                        TEMarineBUUtil.getPortAttrList(tmpNe.getNEID(), boardType,
                            "W32PORT_ATTR_OTNNULL_FALG");
                    for (TEGenCfgPortAttribute portAttribute : portAttributeList) {
                        AsnMarineBUServiceGroup serviceGroup = new AsnMarineBUServiceGroup();
                        // groupId and nullMappingStatus are set to -1; only NE, slot, port and
                        // path come from the device data. Example: a board in slot 5 with a port
                        // attribute of port 2, path 1 yields a group (neID, 5, 2, 1) with both
                        // other fields -1.
                        serviceGroup.groupId = BigInteger.valueOf(-1);
                        serviceGroup.neID = BigInteger.valueOf(tmpNe.getNEID());
                        serviceGroup.slotId = BigInteger.valueOf(board.getSlotID());
                        serviceGroup.portId = BigInteger.valueOf(portAttribute.getPort());
                        serviceGroup.pathId = BigInteger.valueOf(portAttribute.getPath());
                        serviceGroup.nullMappingStatus = BigInteger.valueOf(-1);
                        serviceGroupList.add(serviceGroup);
                    }

                }

            }
        }
    }

}
