/*
 * Handles a request that removes AddAmp entries from a BU by their IDs. Duplicate IDs are
 * collapsed, and the request fails with no change unless every ID exists in the BU. Matching
 * entries are taken out of the BU's collection and collected in poList, then the BU is saved
 * through modifyPO. getDetailStr names the removed entries from poList, so it has to run after the
 * removal loop.
 */
package com.huawei.nglct.nemgr.marine.e2e.asnmgr.underseadevmgr.bu;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnIntList;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnDeleteASNBUAddAmpReq;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnDeleteASNBUAddAmpRsp;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.TEASNDataMgr;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.underseadevmgr.TEASNHandlerAbstract;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEASNBUAddAmpPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEASNBUPO;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import net.quarania.fstru.FStruct;

public class TEASNBUAddAmpHandlerDelete extends TEASNHandlerAbstract {

    /**
     * Holds the removed entries for getDetailStr; it is filled during handleRequestImpl and not
     * cleared in this class.
     */
    private List<TEASNBUAddAmpPO> poList = new ArrayList<>();

    @SuppressWarnings("Duplicates")
    @Override
    public int handleRequestImpl(FStruct request, FStruct response, TaskMgr tm, TETaskInfo info) {
        AsnDeleteASNBUAddAmpReq req = (AsnDeleteASNBUAddAmpReq) request;
        AsnDeleteASNBUAddAmpRsp rsp = (AsnDeleteASNBUAddAmpRsp) (Object) response;

        marineLogInfo.setOperateName(res.getString("asn_delete_buaddamp"));
        marineLogInfo.setOperateObject(res.getString("asn_delete_buaddamp"));
        marineLogInfo.setUserID(req.userID.intValue());

        int rtpID = req.buID.intValue();
        TEASNBUPO orgBUPO = TEASNDataMgr.getInstance().getPOByID(TEASNBUPO.class, rtpID);
        if (null == orgBUPO) {
            return writeLogSetRsp(1092743443, rsp.result);
        }
        AsnIntList idList = req.idList;
        if (idList.isEmpty()) {
            return writeLogSetRsp(0, rsp.result);
        }

        // The set drops repeated IDs, so a request of [3, 3, 5] becomes {3, 5}.
        Set<Integer> idSet = new HashSet<>();
        int len = idList.size();
        for (int i = 0; i < len; i++) {
            int buID = idList.get(i);
            idSet.add(buID);
        }

        List<Integer> delIDList = new ArrayList<>(idSet);
        List<Integer> oldIDList = new ArrayList<>(orgBUPO.getAddAmpList().size());
        for (TEASNBUAddAmpPO buAddAmpPO : orgBUPO.getAddAmpList()) {
            oldIDList.add(buAddAmpPO.getBuAddAmpID());
        }
        // All-or-nothing: one unknown ID rejects the whole request before any entry is removed.
        if (!oldIDList.containsAll(delIDList)) {
            return writeLogSetRsp(1090615466, rsp.result);
        }

        // Removing through the iterator lets entries leave the live collection during the walk
        // without a ConcurrentModificationException.
        Iterator<TEASNBUAddAmpPO> buAddAmpPOIter = orgBUPO.getAddAmpList().iterator();
        while (buAddAmpPOIter.hasNext()) {
            TEASNBUAddAmpPO buAddAmpPO = buAddAmpPOIter.next();
            if (idSet.contains(buAddAmpPO.getBuAddAmpID())) {
                poList.add(buAddAmpPO);
                buAddAmpPOIter.remove();
            }
        }

        // This must come after the loop so that poList already holds the removed entries.
        marineLogInfo.setOperateDesc(getDetailStr(req));

        int retCode = TEASNDataMgr.getInstance().modifyPO(orgBUPO);

        return writeLogSetRsp(retCode, rsp.result);
    }

    @Override
    public String getDetailStr(FStruct request) {
        // Builds the name label followed by each removed name and a '/': names A and B give
        // "<name>:A/B/" before the last character is cut.
        StringBuilder sb = new StringBuilder();
        sb.append(res.getString("name_str")).append(':');

        for (TEASNBUAddAmpPO teasnbuAddAmppo : poList) {
            sb.append(teasnbuAddAmppo.getName()).append('/');
        }
        // 删除末尾多加的一个'/'
        sb.setLength(sb.length() - 1);
        return sb.toString();
    }

}
