/*
 * Serves two task-manager commands that list network elements. query builds a flat object tree
 * with one leaf node for each cached device that the function-ID filter does not exclude.
 * queryAlarmTempNElist returns one slot and board record for each named board of each stored
 * device, but only for template type 1. The first path reads only the in-memory device cache. The
 * second loads all DevSysInfo rows through the shared DAO field, then loads the boards for each
 * device ID, and adds names from the one-ID caches, the configuration data and the subrack lookup.
 * Both handlers report success however many entries they add.
 */
package com.huawei.trans.devicemgr.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.core.util.asn.AsnUtil;
import com.huawei.network.qasn.asndatasource.AsnGetObjTreeDataSourceReq;
import com.huawei.network.qasn.asndatasource.AsnGetObjTreeDataSourceRsp;
import com.huawei.network.qasn.asndatasource.AsnNameAndValueStr;
import com.huawei.network.qasn.asndatasource.AsnNameValueStrList;
import com.huawei.network.qasn.asndatasource.AsnNameValueStruct;
import com.huawei.network.qasn.asndatasource.AsnObjTreeDataStruct;
import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.trans.basemoadapter.oneif.TEOneIDCache;
import com.huawei.trans.basemoadapter.oneif.TEOneInfoCache;
import com.huawei.trans.common.devicecache.TEDeviceCache;
import com.huawei.trans.devicemgr.inf.IFiterByFuncIdService;
import com.huawei.trans.devicemgr.service.FiterInfManager;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_circuitpack.AsnTransNEBoardListGetReq;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_circuitpack.AsnTransNEBoardListGetRsp;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_circuitpack.AsnTransSlotBoardInfo;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_circuitpack.AsnTransSlotBoardInfoList;
import com.huawei.uflight.platformadapter.EncapImapUtil;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.NEUniResIDParser;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevTypeInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Each public handler carries a TaskDes that binds it to task manager 0x05 and one command code.
 */
public class ObjectTreeTask {

    /**
     * Node type written into every tree node that query builds.
     */
    public static final BigInteger NORMAL_NE_TYPE = BigInteger.valueOf(5);

    public static final int OBJ_TREE_DELAY_LOAD_CMDID = 11534868;

    /**
     * Command code bound to query through its TaskDes.
     */
    public static final int OBJ_TREE_QUERY_CMDID = 11534867;

    /**
     * Command code bound to queryAlarmTempNElist through its TaskDes.
     */
    public static final int QCMD_GET_ALL_NE_BOARD_INFO = 11537523;

    // 模板类别的取值 OTN或SDH波分复用
    public static final int ALARM_TMPL_TYPE_SDHWDM_APPLY_FUNID = 1;

    /**
     * Default VMF DAO, taken once per instance with a null context and shared by doQueryNEsInfo
     * and queryNEBoardList.
     */
    private IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);

    private static final Logger logger = LoggerFactory.getLogger(ObjectTreeTask.class);

    /**
     * Walks every device cache entry and appends one node per kept device. The node holds the
     * label (empty bytes when there is none), the NE ID as its value, netype and netypename
     * extensions, an FDN and hasChildren set to zero.
     */
    @TaskDes(taskmgrID = 0x05, cmdCode = OBJ_TREE_QUERY_CMDID)
    public void query(final AsnGetObjTreeDataSourceReq req, final AsnGetObjTreeDataSourceRsp resp, final Task task) {
        logger.info("Receive a query object tree req:" + req);
        Iterator<Map.Entry<Integer, DevSysInfo>> it = TEDeviceCache.getInstance().deviceDataIterator();
        // With no filter service for the request's funcId, nothing is excluded, so an empty list
        // is used.
        IFiterByFuncIdService service = FiterInfManager.getInstance().getFiterInfManager(req.funcId.longValue());
        List<Integer> unSupportNEs = null;
        if (null != service) {
            unSupportNEs = service.getUnSupportNE();
        } else {
            unSupportNEs = new ArrayList<Integer>();
        }
        // These three lists only feed the debug logs after the loop; the response is built from
        // the nodes alone.
        List<String> devSysInfoList = new ArrayList<String>();
        List<String> devNameList = new ArrayList<String>();
        List<AsnNameAndValueStr> devTypeIdList = new ArrayList<AsnNameAndValueStr>();
        while (it.hasNext()) {
            DevSysInfo obj = it.next().getValue();
            int neID = obj.getDevID();
            // The int is boxed for List.contains, so the check compares by value; for example, ID
            // 12 is skipped when the service returns [12].
            if (unSupportNEs.contains(neID)) {
                continue;
            }
            devSysInfoList.add(obj.toString());
            String labelName = EncapImapUtil.getDevName(neID);
            devNameList.add(labelName);
            AsnObjTreeDataStruct objTreeData = new AsnObjTreeDataStruct();
            AsnNameValueStruct vb = new AsnNameValueStruct();
            if (null != labelName) {
                vb.name = labelName.getBytes();
            } else {
                vb.name = "".getBytes();
            }
            vb.value = BigInteger.valueOf(neID);
            AsnNameValueStrList anvsList = new AsnNameValueStrList();

            // The same netype pair object is attached to the node and also recorded for the log.
            AsnNameAndValueStr neTypeId = new AsnNameAndValueStr();
            neTypeId.name = ("netype").getBytes();
            Integer typeId = obj.getDevTypeID();
            neTypeId.value = String.valueOf(typeId).getBytes();
            anvsList.add(neTypeId);
            devTypeIdList.add(neTypeId);

            AsnNameAndValueStr neTypeName = new AsnNameAndValueStr();
            neTypeName.name = ("netypename").getBytes();
            // The type name is looked up by the device's type and version pair, not by type alone.
            DevTypeInfo devTypeInfo = TEDeviceCache.getInstance().getDevTypeInfo(obj.getDevTypeID(),
                    obj.getDevVersionID());
            neTypeName.value = devTypeInfo.getDevTypeName().getBytes();
            anvsList.add(neTypeName);

            vb.extend = anvsList;

            vb.result = new AsnSingleReturn();
            vb.result.isSuccess = true;
            // The FDN is serialized from a parser that holds only the device ID.
            NEUniResIDParser parser = new NEUniResIDParser();
            parser.setDevID(neID);
            vb.fdn = parser.serialize().getBytes();
            objTreeData.node = vb;
            objTreeData.type = NORMAL_NE_TYPE;
            objTreeData.hasChildren = BigInteger.ZERO;
            resp.objTreeData.add(objTreeData);
        }
        if (!devSysInfoList.isEmpty()) {
            logger.debug("devSysInfoList={}", devSysInfoList);
        }
        if (!devNameList.isEmpty()) {
            logger.debug("devNameList={}", devNameList);
        }
        if (!devTypeIdList.isEmpty()) {
            logger.debug("dev tyep id list= {}", devTypeIdList);
        }
        // Success is set even when no node was added.
        resp.result.isSuccess = true;
        logger.info("query object tree resp:" + resp);
    }

    /*
     * ***************
     * 函 数 名： queryAlarmTempNElist
     * 功 能： 工具等获取告警模板时，查询网元列表接口
     * ****************
     */
    @TaskDes(taskmgrID = 0x05, cmdCode = QCMD_GET_ALL_NE_BOARD_INFO)
    public void queryAlarmTempNElist(final AsnTransNEBoardListGetReq req, final AsnTransNEBoardListGetRsp rsp,
            final Task task) {
        // Success is set first, so both early returns below still reply successful with an empty
        // slot list.
        rsp.result.isSuccess = true;
        logger.info("recive cmdcode=" + task.getMsg().getCmdCode());
        // Only template type 1 is served; any other value returns no boards.
        if (ALARM_TMPL_TYPE_SDHWDM_APPLY_FUNID != req.tempType) {
            logger.info("tempType is not sdhwdm type.");
            return;
        }
        // A null result here means the DAO query failed and was logged in doQueryNEsInfo.
        Collection<DevSysInfo> devList = doQueryNEsInfo();
        if ((null == devList) || (devList.isEmpty())) {
            logger.info("devList is is null or empty.");
            return;
        }
        Collection<Board> mos = null;
        Board mo = null;
        Iterator<Board> itr = null;
        int neID = -1;
        int oneID = -1;
        String oneName = "";
        String neTypeName = "";
        String shelfName = "subrack";
        for (DevSysInfo dev : devList) {
            mos = queryNEBoardList(dev.getDevID());
            // A null or empty board result skips the device, so no records are added for it.
            if (CollectionUtils.isEmpty(mos)) {
                continue;
            }
            AsnTransSlotBoardInfoList neInfoList = new AsnTransSlotBoardInfoList();
            itr = mos.iterator();
            while (itr.hasNext()) {
                mo = itr.next();
                AsnTransSlotBoardInfo neInfo = new AsnTransSlotBoardInfo();
                neID = dev.getDevID();
                // The NE ID maps to a one ID, which maps to a name that may be null; a null name
                // is sent as empty bytes.
                oneID = TEOneIDCache.getInstance().get(neID);
                oneName = TEOneInfoCache.getInstance().getOneNameByID(oneID);
                String bdName = TEConfigurationDataMgr.getInstance().getBoardName(dev.getDevID(), mo.getSlotID());
                // Boards whose configured name is empty are left out of the reply.
                if ("".equals(bdName)) {
                    continue;
                }
                neInfo.neSlotInfo.oneID = oneID;
                neInfo.neSlotInfo.neID = neID;
                neInfo.neSlotNameInfo.oneName = (null == oneName) ? "".getBytes() : oneName.getBytes();
                neInfo.neSlotNameInfo.neName = dev.getDevName().getBytes();
                neInfo.neSlotNameInfo.subBdName = "".getBytes(); // 子板的名称
                neInfo.neSlotInfo.slotID = mo.getSlotID();
                neInfo.neSlotInfo.shelfID = mo.getChassisID();
                // No sub-slot is reported, so subSlotID is -1 and the sub-board name is empty.
                neInfo.neSlotInfo.subSlotID = -1;
                // The label joins the slot and the name; for example, slot 3 with name ABC gives
                // 3-ABC.
                neInfo.neSlotNameInfo.bdName = (mo.getSlotID() + "-" + bdName).getBytes();

                // The shelf name is the text between the first '(' and the last ')' of the subrack
                // name; for example, Subrack(main) gives main. An empty subrack name falls back to
                // subrack.
                String subrack = TEBoardUtil.getSubrackNameFromSlot(dev.getDevID(), mo.getSlotID());
                if (!"".equals(subrack)) {
                    neInfo.neSlotNameInfo.shelfName = subrack.substring(subrack.indexOf("(") + 1,
                            subrack.lastIndexOf(")")).getBytes();
                } else {
                    neInfo.neSlotNameInfo.shelfName = shelfName.getBytes();
                }

                neTypeName = dev.getDevProductName();
                neInfo.neTypeName = (null == neTypeName) ? "".getBytes() : neTypeName.getBytes();
                neInfo.neTypeID = dev.getDevTypeID();
                // The one type fields stay empty, with ID -1.
                neInfo.oneTypeName = "".getBytes();
                neInfo.oneTypeID = -1;
                neInfoList.add(neInfo);
            }
            // Records for one device are gathered in their own list and appended once that
            // device's boards are done.
            rsp.slotBdList.addAll(neInfoList);
        }
        logger.info(rsp.getClass().getName() + "=" + AsnUtil.toString(rsp, AsnUtil.getAsnPrintTruncateSize()));
        return;
    }

    /*
     * *******************
     * 函 数 名： doQueryNEsInfo
     * 功 能： 查询网元列表
     * 返 回 值：Collection<DevSysInfo>
     * *********************
     */

    private Collection<DevSysInfo> doQueryNEsInfo() {
        Collection<DevSysInfo> mos = null;
        try {
            mos = dao.queryAll(DevSysInfo.class);
        } catch (VMFException e) {
            String errInfo = "query DevsysInfo mo info error.";
            logger.error(errInfo, e);
        }

        return mos;

    }

    /**
     * Queries Board rows for a single NE ID, passing the false flag as is. A failure is logged and
     * yields null, which the caller skips through CollectionUtils.isEmpty.
     */
    private Collection<Board> queryNEBoardList(int neID) {
        Collection<Board> mos = null;
        try {
            mos = dao.queryByNeID(Board.class, Arrays.asList(neID), false);
        } catch (VMFException e) {
            String errInfo = "query DevsysInfo mo info error.";
            logger.error(errInfo, e);
        }

        return mos;
    }

}
