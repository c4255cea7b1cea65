/*
 * Uploads ODUk virtual interface band records from an NE into the local store as a
 * configuration-upload item. upLoad picks the temporary NE if it is listed and otherwise the old
 * NE id. It sends one QX query with boundtype 0 and turns each successful output into an
 * ODUKVIFBandInfo. The stored records are then replaced by deleting and re-adding the parsed list.
 * A fault code other than 0 or the empty-result code ends the upload before anything is stored.
 */
package com.huawei.nglct.nemgr.otn.service.exc.script;

import com.huawei.nglct.cbb.datamanage.integration.handler.TECIUpLoadHandler;
import com.huawei.nglct.cbb.datamanage.integration.handler.TECfgItem;
import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgNEInfo;
import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgUploadPara;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENECommMgrFacade;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.otn.service.exc.fservice.model.ODUKVIFBandInfo;
import com.huawei.nglct.nemgr.otn.service.exc.impl.mo.TEODUKBandInfoMo;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEODUKVIFBandInfoUploadHandler implements TECIUpLoadHandler {

    /**
     * The item id that getItemID reports.
     */
    public final static int CFG_ITEM_ODUKVIFBANDINFO = 65537;

    // 查询QX命令
    public final static int NSCMD_ION_LIBM_OTN_GET_ODUK_VIF_BANDINFO = 0x6D9B; // 查询ODUK虚拟级联RECORD

    private static final Logger logger = LoggerFactory.getLogger(TEODUKVIFBandInfoUploadHandler.class);

    // Fault表示结果为空时，返回结果码
    private static final int resultEmpty = 0x9706;

    private static final int TIME_OUT = 60; // 超时时间

    /**
     * No operation interface is offered for any operation type; callers always get null.
     */
    @Override
    public TECfgItem getOperIF(int OperType) {
        return null;
    }

    @Override
    public String getItemName() {
        return "oduk band info";
    }

    @Override
    public int getItemID() {
        return CFG_ITEM_ODUKVIFBANDINFO;
    }

    /**
     * Returns 1090600985 for a null parameter. It returns 0 when no listed NE is found, when the
     * QX operation cannot be created, or after a successful save.
     */
    public int upLoad(TEDataCfgUploadPara pPara) {
        if (null == pPara) {
            logger.error("the param is null!");
            return 1090600985;
        }

        // 获取网元id
        TEDataCfgNEInfo neInfo = pPara.getTmpNEInfo();
        // The temporary NE is used only when its info is present and the NE is listed. Otherwise
        // the old NE id is tried, and if that is not listed either the upload ends with 0 without
        // sending anything.
        int neID = 0;
        if (neInfo != null && isNEExist(neInfo.getNeID())) {
            neID = neInfo.getNeID();
        } else {
            logger.info("temp ne is not exist");
            // 不存在临时网元，则使用老网元id查询
            neID = pPara.getOldNEID();
            if (!isNEExist(neID)) {
                logger.info("old ne is not exist");
                return 0;
            }
        }

        logger.info("Upload ne odukvif band info to DB begin.neID->" + neID);
        Operation oper = TECreateObjectFactory.getOperation(neID, NSCMD_ION_LIBM_OTN_GET_ODUK_VIF_BANDINFO);
        if (oper == null) {
            logger.error("QX operation  of oduk vif bandinfo is null!");
            return 0;
        }

        oper.getInput().setPartValue("boundtype", "0");

        ArrayList<Operation> operationList = new ArrayList<>();
        operationList.add(oper);

        // A nonzero return code from sending the command is passed to the caller unchanged.
        OperationResult result = TENECommMgrFacade.getInstance().sendCommand(neID, operationList, TIME_OUT);
        if (result.retCode != 0) {
            logger.error("send QX command to ne is failed!");
            return result.retCode;
        }

        ODUKVIFBandInfo bandInfo = null;
        ArrayList<ODUKVIFBandInfo> mos = new ArrayList<>();
        // Each output is judged by its first fault. Outputs with no fault, or with the
        // empty-result code, are skipped. A fault code of 0 yields a record, and any other code
        // returns that code at once, discarding the records already parsed.
        for (int i = 0; i < oper.getOutputCount(); i++) {
            // 结果不为空
            if (null != oper.getOutput(i).getFault(0) && (Integer.parseInt(oper.getOutput(i).getFault(0).getCode()) != resultEmpty)) {
                if (Integer.parseInt(oper.getOutput(i).getFault(0).getCode()) != 0) {
                    logger.error("query oduk vif band info from ne partially successed,errorCode is" + oper.getOutput(i).getFault(0).getCode());
                    return Integer.parseInt(oper.getOutput(i).getFault(0).getCode());
                }

                bandInfo = new ODUKVIFBandInfo(neID);
                bandInfo.setDevID(neID);
                // The interface name is trimmed. The tunnel first node, end node and index are
                // parsed as Long, and the other fields as int.
                bandInfo.setVifName(oper.getOutput(i).getPartValue("W32NE_ATTR_ODUK_VIRSUALBOUND_NAME").trim());
                bandInfo.setBoundType(Integer.parseInt(oper.getOutput(i).getPartValue("W32NE_ATTR_ODUK_VIRSUALBOUND_TYPE")));
                bandInfo.setTunnelFirstNode(Long.valueOf(oper.getOutput(i).getPartValue("W32NE_ATTR_ODUK_TUNNEL_FIRSTNODE")));
                bandInfo.setTunnelEndNode(Long.valueOf(oper.getOutput(i).getPartValue("W32NE_ATTR_ODUK_TUNNEL_ENDNODE")));
                bandInfo.setTunnelIndex(Long.valueOf(oper.getOutput(i).getPartValue("W32NE_ATTR_ODUK_TUNNEL_INDEX")));
                bandInfo.setBoardid(Integer.parseInt(oper.getOutput(i).getPartValue("boardid")));
                bandInfo.setSubcardid(Integer.parseInt(oper.getOutput(i).getPartValue("subcardid")));
                bandInfo.setPortid(Integer.parseInt(oper.getOutput(i).getPartValue("portid")));
                bandInfo.setPathid(Integer.parseInt(oper.getOutput(i).getPartValue("pathid")));
                bandInfo.setTimeslotNumber(Integer.parseInt(oper.getOutput(i).getPartValue("W32NE_ATTR_ODUK_TIMESLOT_NUMBER")));
                mos.add(bandInfo);
            }
        }

        // When no record was parsed, the stored records stay as they are. Otherwise
        // deleteODUKBandInfo runs before addODUKBandInfo on the same list.
        if (!mos.isEmpty()) {
            TEODUKBandInfoMo odukBandInfoMo = TEODUKBandInfoMo.getInstance();
            odukBandInfoMo.deleteODUKBandInfo(mos);
            odukBandInfoMo.addODUKBandInfo(mos);
        }
        return 0;
    }

    /**
     * 判断网元是否存在
     * 
     * @param neID 网元id
     * @return boolean
     */
    private boolean isNEExist(int neID) {
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        return null != ne;
    }
}
