/*
 * Asks a network element (NE) for board and chassis manufacture data and for first power-on dates.
 * Both QueryBoardRuModuleAndSave overloads build the same ASN.1 board-config request, for a whole
 * NE or for the physically present boards in a list, and send it to one fixed process ID.
 * QueryNeAndBoardfirston calls QueryfirstOnByqx once for the NE and once per board. Each call
 * sends a Qx command, turns the returned year, month and day parts into a "yyyy-MM-dd" string, and
 * stores it as the "firstPowerOnDate" dynamic attribute. QueryChassisRuModuleAndSave reads slot 0
 * manufacture data, parses it against the NE's first subrack and saves the result.
 */
package com.huawei.trans.inv_qlayer.handler;

import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.asn1invnentorydefinition.AsnGetBoardCfgReq;
import com.huawei.network.qasn.asn1invnentorydefinition.AsnSlots;
import com.huawei.vmf.adapter.asn.common.AsnErrInfoReturn;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.core.mdp.TEASN1CommMgr;
import com.huawei.nglct.core.neproxy.TEProcID;
import com.huawei.nglct.servicemgr.TEServiceFactory;
import com.huawei.trans.asn.base.data.configuration.AsnSlotManufactureInfo;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.basemoadapter.mo.TETransSubrack;
import com.huawei.trans.basemoadapter.service.TEMOServiceFactory;
import com.huawei.trans.inv_qlayer.servicemgr.TEServiceCenter;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.vmf.adapter.fservice.inventory.model.RuModuleInfo;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TERuModuleUtil {
    /**
     * Combined with NEMGR_V8_TRANS_PROC_HANDLE into the TEProcID that both board requests are sent
     * to; both are narrowed to char for the TEProcID constructor.
     */
    private static final int NEMGR_V8_TRANS_PROC_ID = 0x0fbb;

    private static final int NEMGR_V8_TRANS_PROC_HANDLE = 1;

    private static final int NE_ADMIN_USER_ID = 1;

    /**
     * Offset added to the raw year from the device, so a firstonyear of 30 becomes 2020.
     */
    private static final int YEAR = 1990;

    private static final int ONE = 1;

    /**
     * Returned instead of a computed date when the device reports a year part of "0".
     */
    private static final String DefaultDate = "1990-01-01";

    /**
     * cpOpState value a board must have to be included in the list-based board query.
     */
    private static final int BOARD_STATUS_PHY_IN = 3;

    private static final Logger logger = LoggerFactory.getLogger(TERuModuleUtil.class);

    /**
     * Timeout handed to TENECommMgr.sendCommand for the power-on date command.
     */
    private static int QX_CMD_TIME_OUT = 60;

    private static final String NSCMD_CFG_GET_POWERON_DATE = "NSCMD_CFG_GET_POWERON_DATE";

    /**
     * Sends a board-config request covering the whole NE; the response object is created but its
     * contents are not examined here.
     */
    public static void QueryBoardRuModuleAndSave(int neid) {

        AsnGetBoardCfgReq req = new AsnGetBoardCfgReq();
        req.iUserID = BigInteger.valueOf(NE_ADMIN_USER_ID);
        req.iMissionId = BigInteger.valueOf(11535604L);
        AsnSlots asnNESlots = new AsnSlots();
        asnNESlots.neID = BigInteger.valueOf(neid);
        // The slot entry carries only the NE ID and no slot IDs, unlike the list overload, which
        // fills slotIDList.
        req.neSlotIDList.add(asnNESlots);
        AsnErrInfoReturn rsp = new AsnErrInfoReturn();
        TEProcID procID = new TEProcID((char) NEMGR_V8_TRANS_PROC_ID, (char) NEMGR_V8_TRANS_PROC_HANDLE);
        TEASN1CommMgr.sendCommand(procID, req, rsp, 11535604);
    }

    /**
     * 通过qx接口查询单板的首次上电日期,查询枫框的首次上电日期
     *
     * @param neid
     */
    public static void QueryNeAndBoardfirston(int neid)
    {
        // Slot 254 is queried for the NE-level date; a failure stores "--" rather than skipping
        // the attribute.
        String nedate = QueryfirstOnByqx(neid, 254);

        TETransNE teNe = TEServiceFactory.getTENEListIF().getNE(neid);
        teNe.setDynamicAttr("firstPowerOnDate",nedate);

        // getResultObj is iterated directly, so the board result must hold a non-null list.
        Result<List<TETransBoard>> bdresult =  TEServiceCenter.getTEMOService().getBoardByNe(neid);

        for(TETransBoard board : bdresult.getResultObj())
        {
            int slotid = board.getSlotid();
            String bddate = QueryfirstOnByqx(neid,slotid);

            board.setDynamicAttr("firstPowerOnDate",bddate);
        }


    }

    /**
     * Returns "--" if the operation cannot be created, the send fails, the reply's first fault
     * code is non-zero, or any exception is thrown. Otherwise it returns DefaultDate or a
     * zero-padded "yyyy-MM-dd" string.
     */
    public static String QueryfirstOnByqx(int neid,int slotid)
    {
        String ret = "--";
        try{
            List <Operation> operationList = new ArrayList <Operation>();
            Operation operation = TECreateObjectFactory.getOperation(neid, NSCMD_CFG_GET_POWERON_DATE);
            if (null == operation) {
                return ret;
            }
            Input input = operation.getInput();
            input.setPartValue("slotid", String.valueOf(slotid));
            operationList.add(operation);
            OperationResult result = TENECommMgr.getInstance().sendCommand(neid,
                    operationList, QX_CMD_TIME_OUT);
            // A non-zero retCode means the send itself failed, so the output is never read.
            if (0 != result.retCode) {
                return ret;
            }
            operation = operationList.get(0);
            Output output = operation.getOutput(0);
            // The fault code must parse as an integer; a non-numeric code throws, and the catch
            // turns that into "--".
            int qxResult = Integer.parseInt(operation.getOutput(0).
                    getFault(0).getCode());
            if (0 != qxResult) {
                return ret;
            }
            Integer.parseInt(output.getPartValue("slotID"));
            String firstonyear = output.getPartValue("firstonyear").toString();
            // A year part of "0" short-circuits before the month and day are read.
            if(firstonyear.equals("0"))
            {
                return DefaultDate;
            }
            firstonyear = String.valueOf(Integer.valueOf(firstonyear) + YEAR);
            String firstonmonth = output.getPartValue("firstonmonth").toString();
            // Single-digit parts are left-padded, so month 7 and day 4 give "07" and "04". Longer
            // values are kept as they are.
            if(firstonmonth.length() == 1)
            {
                firstonmonth = "0"+firstonmonth;
            }
            String firstonday =  output.getPartValue("firstonday").toString();
            if(firstonday.length() == 1)
            {
                firstonday = "0"+firstonday;
            }

            String date =firstonyear+"-"+firstonmonth+"-"+firstonday;
            return date;
        }catch (Exception e) {
            logger.error("QueryfirstOn fail");
        }
        return ret;
    }

    /**
     * The NE ID is taken from the first board, so every board in the list is expected to belong to
     * the same NE. A null or empty list, or a list with no board in state BOARD_STATUS_PHY_IN,
     * sends nothing.
     */
    public static void QueryBoardRuModuleAndSave(List<TETransBoard> boardList) {
        if (boardList == null || boardList.isEmpty()) {
            return;
        }
        Vector<BigInteger> phyBoardList = new Vector<BigInteger>();
        for (TETransBoard board : boardList) {
            // Boards in any other cpOpState are skipped.
            if (board.getCpOpState() == BOARD_STATUS_PHY_IN) {
                phyBoardList.add(BigInteger.valueOf(board.getSlotid()));
            }
        }
        if (phyBoardList.isEmpty()) {
            return;
        }

        AsnGetBoardCfgReq req = new AsnGetBoardCfgReq();
        req.iUserID = BigInteger.valueOf(NE_ADMIN_USER_ID);
        req.iMissionId = BigInteger.valueOf(11535604L);
        AsnSlots asnNESlots = new AsnSlots();
        asnNESlots.neID = BigInteger.valueOf(boardList.get(0).getDevID());
        asnNESlots.slotIDList.addAll(phyBoardList);
        req.neSlotIDList.add(asnNESlots);
        AsnErrInfoReturn rsp = new AsnErrInfoReturn();
        TEProcID procID = new TEProcID((char) NEMGR_V8_TRANS_PROC_ID, (char) NEMGR_V8_TRANS_PROC_HANDLE);
        TEASN1CommMgr.sendCommand(procID, req, rsp, 11535604);
    }

    // query chassis ruModuleInfo from dev and save it
    public static void QueryChassisRuModuleAndSave(int neid) {
        // Slot 0 is requested. Process fills slotManufactureInfo, and its length is checked
        // afterwards to tell whether any data came back.
        AsnSlotManufactureInfo asnSlotManu = new AsnSlotManufactureInfo();
        asnSlotManu.slotManufactureInfo = "".getBytes();
        asnSlotManu.slotID = 0;

        int result = TEQueryBoardOtherManuImpl.getInstance().process(neid, asnSlotManu);

        // A non-zero result or an empty byte array both count as failure, and nothing is saved.
        if (result != 0 || asnSlotManu.slotManufactureInfo.length <= 0) {
            logger.error("Query chassis manu info form dev failed, neid={}", neid);
            return;
        }

        List<TETransSubrack> subrackList = TEMOServiceFactory.getInstance().getTEMOServiceImpl().getSubrackByNe(neid);
        // Only the first subrack is used for parsing, so at least one subrack is needed.
        if (null == subrackList || subrackList.size() < 1) {
            logger.error("Get chassis info failed, neid={}", neid);
            return;
        }

        Collection<RuModuleInfo> ruQueryResult = new ArrayList<RuModuleInfo>();
        // The bytes are decoded with the platform default charset before parsing.
        RuModuleInfo ruMO = TEQueryBoardManuImpl.getInstance().parseChassisRuModuleInfo(subrackList.get(0), new String(
                asnSlotManu.slotManufactureInfo));
        ruQueryResult.add(ruMO);
        TEQueryBoardManuImpl.getInstance().saveRumodule(ruQueryResult);
    }
}
