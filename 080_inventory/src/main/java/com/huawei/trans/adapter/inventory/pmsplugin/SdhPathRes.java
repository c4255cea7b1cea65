/*
 * Lists, for one NE, the CLIENT paths with path ID 1 as PmsInstanceResData records with main type
 * 52 and sub type 0. getPmsResouceInfoList queries the default VMF DAO, then keeps only paths with
 * a port ID below 50 that sit on slots from its own getPhyBoardIdList. Each kept path is copied
 * into an InstancePara by the local initPara, and getPmsResData builds the record from it. Unlike
 * TEPathResUtil.initPara, the local initPara keeps the NE-side and management-side path IDs equal.
 * The FDN is built with a fixed zero as its first argument.
 */
package com.huawei.trans.adapter.inventory.pmsplugin;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathObj;
import com.huawei.nglct.util.fdn.FDNUtil;
import com.huawei.trans.adapter.inventory.TEServiceCenter;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.ptn.vmtperformance.impl.common.BoardUtil;
import com.huawei.trans.ptn.vmtperformance.impl.convert.ObjDescConvert;
import com.huawei.trans.ptn.vmtperformance.impl.instance.ComPathIns;
import com.huawei.trans.ptn.vmtperformance.impl.instance.InstancePara;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.fservice.ptnperformance.model.PmsInstanceResData;
import com.huawei.vmf.adapter.fservice.ptnperformance.service.IFGetPmsResouceInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.slf4j.Logger;

public class SdhPathRes implements IFGetPmsResouceInfo {
    private static final int SDH_PATH_MAIN_TYPE_ID = 52;
    private static final int SDH_PATH_SUB_TYPE_ID = 0;
    /**
     * A board's slot is kept only when its getCpOpState value equals this constant.
     */
    private static final int BOARD_IS_PHY = 3;
    public static final String LEFTLINE = "/";

    private final Logger logger = RunLogger.getLogger(getClass());


    @Override
    public void getPmsResouceInfoList(int neId, List<PmsInstanceResData> resList) {
        if (null == resList) {
            resList = new ArrayList<>();
        }
        try {
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
            // One template object carries all three values; the field names passed with it select
            // devID, pathID and pathObjType as the match keys, so only path ID 1 of type CLIENT
            // comes back.
            Collection<TEOTNPathObj> pathIndexs = new ArrayList<>(1);
            TEOTNPathObj pathObj = new TEOTNPathObj();
            pathObj.setDevID(neId);
            pathObj.setPathID(1);
            pathObj.setPathObjType("CLIENT");
            pathIndexs.add(pathObj);
            Collection<TEOTNPathObj> ifms = dao.queryByFields(TEOTNPathObj.class,
                    new String[]{"devID", "pathID", "pathObjType"}, pathIndexs, false);
            // The query result is copied into a list before iterating.
            List<TEOTNPathObj> sortpaths = new ArrayList<TEOTNPathObj>(ifms);
            List<Integer> boardIdList = getPhyBoardIdList(neId);
            for (TEOTNPathObj path : sortpaths) {
                // Port IDs of 50 or more are skipped; for example, a path on port 12 passes and
                // one on port 50 does not.
                if(path.getPortID().intValue()>=50){
                    continue;
                }
                // As in the port check, the raw slot ID from the path is compared, before
                // BoardUtil splits it.
                if(boardIdList.contains(path.getSlotID())==false){
                    continue;
                }
                InstancePara para = new InstancePara();
                initPara(path, para);
                PmsInstanceResData pmsData = getPmsResData(para);
                resList.add(pmsData);
            }
        } catch (VMFException e) {
            logger.error("query ethernet port by devID failed", e);
        }
    }

    /**
     * When getBoardByNe does not succeed, the list stays empty, and the caller then skips every
     * path.
     */
    private List<Integer> getPhyBoardIdList(int neId) {
        Result<List<TETransBoard>> boardResult = TEServiceCenter.getTEMOService().getBoardByNe(neId);
        List<Integer> boardIdList = new ArrayList<>();
        if (boardResult.isSucess()) {
            List<TETransBoard> boardList = boardResult.getResultObj();
            for (TETransBoard teboard : boardList) {
                if (teboard.getCpOpState() != BOARD_IS_PHY) {
                    continue;
                }
                boardIdList.add(teboard.getSlotid());
            }
        }
        return boardIdList;
    }

    private void initPara(TEOTNPathObj path, InstancePara para) {
        para.neID = path.getDevID();
        int bigSlotID = path.getSlotID();
        // BoardUtil splits the combined slot value into a slot number and a subrack ID.
        para.slotID = BoardUtil.getSlotNo(bigSlotID);
        para.subrackID = BoardUtil.getSubRackID(bigSlotID);
        para.subcardID = path.getSubSlotID();
        para.portID = path.getPortID();
        // Both path IDs take the stored path ID unchanged; no range mapping is applied here.
        para.nePathID = path.getPathID();
        para.nmPathID = path.getPathID();
        para.pathtype = path.getPathObjType();
        para.fbtype = path.getFbType();
    }


    @Override
    public boolean isSupportType(int mainType, int subType) {
        return (SDH_PATH_MAIN_TYPE_ID == mainType && SDH_PATH_SUB_TYPE_ID == subType);
    }

    /**
     * 获取主机Id
     */
    private String getHostName(InstancePara pathPara) {
        return ComPathIns.getInstance().encode(pathPara);
    }

    /**
     * 构造PmsInstanceResData
     */

    private PmsInstanceResData getPmsResData(InstancePara pathPara) {

        PmsInstanceResData pmsData = new PmsInstanceResData();
        pmsData.setResID(getResID(pathPara));
        pmsData.setExtendAtrributer("mib_index", getHostName(pathPara));
        pmsData.setResName(getResName(pathPara));
        pmsData.setMainType(SDH_PATH_MAIN_TYPE_ID);
        pmsData.setSubType(SDH_PATH_SUB_TYPE_ID);
        return pmsData;
    }

    /**
     * 获取人类FDN
     */
    private String getResID(InstancePara pathPara) {
        // The FDN uses zero where other classes pass the NE's one-ID, and it uses the NE-side path
        // ID with no ttpId argument.
        String funBlockId = Integer.valueOf(pathPara.fbtype).toString();
        return FDNUtil.getFdnStr(0, pathPara.neID, pathPara.slotID,
                pathPara.portID, pathPara.nePathID, funBlockId,
                pathPara.pathtype);

    }

    /**
     * 获取资源名称
     */

    private String getResName(InstancePara para) {
        return ObjDescConvert.encode(para);
    }

    @Override
    public boolean isServiceFDN(String fdnInfo) {
        // Every FDN is accepted; the argument is not inspected.
        return true;
    }

}
