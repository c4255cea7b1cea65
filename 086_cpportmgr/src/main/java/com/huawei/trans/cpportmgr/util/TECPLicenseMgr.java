/*
 * Builds license-calculation requests for a network element (NE) and its boards, sends each one
 * synchronously to a separate service, and returns that service's status code. For
 * pre-calculations it also returns a parsed equivalent value. Every applyLicense path first checks
 * isSlotSolution, which is read once from task configuration when the instance is built; when it
 * is 0, nothing is sent and 0 is returned. fillNeInfo writes the NE header. For each board,
 * getOccupySlotIDList and fillSlotList add a slot group. sendToSvcApplyLicense sends the request
 * and puts any returned value into the caller's list. calcNELicenseEqu runs this for the boards
 * stored in the DAO for one NE.
 */
package com.huawei.trans.cpportmgr.util;

import com.huawei.core.util.asn.AsnUtil;
import com.huawei.nglct.bscfg.equipment.TEEquipmentDescription;
import com.huawei.nglct.bscfg.installcp.TECPOccupySlot;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.cpportmgr.TEServiceCenter;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_nelicense.AsnCPSlot;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_nelicense.AsnCPSlotList;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_nelicense.AsnCalcLicenseForVRPReq;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_nelicense.AsnCalcLicenseForVRPRsp;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_nelicense.AsnNECP;
import com.huawei.trans.util.cfg.TaskConfigMgr;
import com.huawei.trans.util.convert.TESlotUtil;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TECPLicenseMgr {
    /**
     * Set by the constructor from the IsSlotSolution configuration key, or 0 when the key is
     * absent; 0 turns every applyLicense overload into a no-op that returns 0.
     */
    private int isSlotSolution =0;
    /**
     * Command code and timeout given to sendSyncMessage for every license request this class
     * sends.
     */
    private final int TECMDCODE_CALC_LICENSE_FORVRP = 0x214CAC;
    private final int LICENSE_TIMEOUT = 40;
    private final String ISSLOTSOLUTION = "IsSlotSolution";
    private final int ISSLOTSOLUTION_DEFAULT = 0;

    /**
     * Operation types copied into req.operType; calcNELicenseEqu uses the add type and
     * applyLicense(int, float) uses the NE-specify type.
     */
    public static final int CP_ADD_LICENSE_OPER_TYPE = 2;
    public static final int CP_DELETE_LICENSE_OPER_TYPE = 3;
    public static final int NE_SPECIFY_LICENSE_OPER_TYPE = 4;

    private static final Logger logger = LoggerFactory.getLogger(TECPLicenseMgr.class);
    /**
     * Fetched when the singleton is created; calcNELicenseEqu reads the board inventory through
     * it.
     */
    private IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);

    /**
     * Created eagerly when the class loads, so the configuration flag is read at that moment.
     */
    private static TECPLicenseMgr instance = new TECPLicenseMgr();

	private TECPLicenseMgr(){
        isSlotSolution = TaskConfigMgr.getInt(ISSLOTSOLUTION).orElse(0);

    }


    
	public static TECPLicenseMgr getInstance() {
		return instance;
	}


    /**
     * Builds the slot list for one board, starting with the board's own slot. For each install
     * entry whose slot matches the board's, it adds either the board slot again (when the entry
     * has no occupy list) or every slot in the entry's occupy list. Example: a board in slot 5
     * whose matching entry occupies [5, 6] gives [5, 5, 6]. With no matching entry the result is
     * just [5].
     */
    private List<Integer> getOccupySlotIDList(int neType,int subrackType,TETransBoard board){
        List<TECPOccupySlot> occupySlotList = new ArrayList<TECPOccupySlot>();
        List<Integer> occupySlotIDList = new ArrayList<Integer>();
        // Fills occupySlotList as an output parameter with the install slots for this NE type,
        // subrack type and board type.
        TEEquipmentDescription.getInstance().getInstallSlotByCPType(neType,subrackType,board.getType(),occupySlotList);
        occupySlotIDList.add(board.getSlotid());
        for(TECPOccupySlot occupySlot:occupySlotList){
            if (occupySlot.getM_SlotID() == board.getSlotid()){
                if(occupySlot.getM_OccupySlotList() == null){
                    occupySlotIDList.add(board.getSlotid());
                }else {
                    int len = occupySlot.getM_OccupySlotList().size();
                    for (int i =0;i<len;i++){
                        occupySlotIDList.add(occupySlot.getM_OccupySlotList().get(i));
                    }
                }
            }
        }
        return occupySlotIDList;
    }

    /**
     * Copies the chassis, slot and board type of each inventory Board into a new TETransBoard and
     * appends it to boardList. A null or empty collection leaves boardList unchanged.
     */
    private void convertBoard(Collection<Board> mos, List<TETransBoard> boardList) {
        if (null == mos || mos.isEmpty()) {
            return;
        }

        for (Board bd : mos) {
            TETransBoard board = new TETransBoard(0, 0, 0);
            board.setSubrackid(bd.getChassisID());
            board.setSlotid(bd.getSlotID());
            board.setType(bd.getBoardType());
            boardList.add(board);
        }
    }


    /**
     * Runs an add-type pre-calculation over every stored board of the NE and returns the first
     * value the service reports. It returns 0 when the DAO query throws, when the request returns
     * a nonzero code, or when no value comes back. No value comes back, for example, when
     * isSlotSolution is 0.
     */
    public float calcNELicenseEqu(Integer neID) {
        Collection<Board> mos = null;
        List<Integer> neIDList = new ArrayList<Integer>();
        neIDList.add(neID);

        List<TETransBoard> boardList = new ArrayList<TETransBoard>();

        try {
            mos = dao.queryByNeID(Board.class, neIDList, false);
        } catch (VMFException e) {
            logger.error("dao:queryByNeID exception", e);
            return 0;
        }

        convertBoard(mos, boardList);
        List<Float> neEqu = new ArrayList<Float>();

        if (0 != applyLicense(neID, boardList, true, CP_ADD_LICENSE_OPER_TYPE, neEqu)) {
            return 0f;
        } else {
            if (!neEqu.isEmpty()) {
                return neEqu.get(0);
            } else {
                return 0f;
            }
        }
    }
    /**
     * Sets calcType to 0 for a pre-calculation and to 1 otherwise. The shelf id is fixed at 0, and
     * the shelf type is read for slot 0 of the NE.
     */
    private void fillNeInfo(AsnCalcLicenseForVRPReq req,boolean preCalc,int operType,int neID,int neType){
        req.calcType = BigInteger.valueOf(preCalc? 0:1);
        req.operType = BigInteger.valueOf(operType);
        req.neCPInfo = new AsnNECP();
        req.neCPInfo.neID = new BigInteger(String.valueOf(neID));
        req.neCPInfo.shelfId = new BigInteger(String.valueOf(0));
        req.neCPInfo.neShelfType.neType = BigInteger.valueOf(neType);
        int subrackType = TEBoardUtil.getShelfType(neID, 0);
        req.neCPInfo.neShelfType.shelfType=BigInteger.valueOf(subrackType);
    }
    /**
     * Adds one AsnCPSlot per board, holding every occupied slot id and the board type. cpList must
     * already exist; applyLicense creates it only when there is at least one board.
     */
    private  void fillSlotList(AsnCPSlotList cpList,TETransBoard board,List<Integer> occupySlotIdList){
        AsnCPSlot cpSlot = new AsnCPSlot();
        for (Integer slotId:occupySlotIdList){
            cpSlot.slotList.add(BigInteger.valueOf(slotId));
        }
        cpSlot.cpType = BigInteger.valueOf(board.getType());
        cpList.add(cpSlot);
    }

    /**
     * Applies a license for a single board, using the board's own NE id. Any pre-calculated value
     * is put in a local list and dropped, so only the status code reaches the caller.
     */
    public int applyLicense(TETransBoard board,boolean preCalc,int operType) {
        List<TETransBoard> boardList = new ArrayList<TETransBoard>();
        boardList.add(board);
        List<Float> preCalcEqu = new ArrayList<Float>();
        return applyLicense(board.getNeid(),boardList,preCalc,operType,preCalcEqu);
    }


    /**
     * Sends a non-pre-calculation NE-specify request with no slot list. The given equivalent
     * travels as the bytes of its decimal string, for example 1.5f becomes "1.5". getBytes uses
     * the platform default charset.
     */
    public int applyLicense(int neID,float specifyEqu){
        if (0 == isSlotSolution){
            return 0;
        }

        TETransNE neobj = null;
        if (neobj == null) {
            // The NE's type, read from the service center's NE list, fills neType in the request
            // header.
            neobj = TEServiceCenter.getTENEListIF().getNE(neID);
        }

        AsnCalcLicenseForVRPReq req = new AsnCalcLicenseForVRPReq();
        fillNeInfo(req,false,NE_SPECIFY_LICENSE_OPER_TYPE,neID,neobj.getNeType());
        String equString = Float.toString(specifyEqu);
        req.coeff = new byte[equString.getBytes().length];
        req.coeff = equString.getBytes();

        List<Float> preCalcEqu = new ArrayList<Float>();
        return sendToSvcApplyLicense(req,preCalcEqu);
    }



    /**
     * Builds one request holding every board in boardList and returns the service status. At most
     * one value is appended to preCalcEqu, and only for a successful pre-calculation.
     */
    public int applyLicense(int neID,List<TETransBoard> boardList,boolean preCalc,int operType,List<Float> preCalcEqu) {

        if (0 == isSlotSolution){
            return 0;
        }

        TETransNE neobj = null;
        if (neobj == null) {
            neobj = TEServiceCenter.getTENEListIF().getNE(neID);
        }

        AsnCalcLicenseForVRPReq req = new AsnCalcLicenseForVRPReq();
        fillNeInfo(req,preCalc,operType,neID,neobj.getNeType());

        // For an empty board list, cpSlotList is left as the request object sets it by default.
        if (boardList.size()>0){
            req.neCPInfo.cpSlotList = new AsnCPSlotList();
        }

        for (TETransBoard board:boardList){
            // Each board's shelf type is looked up from its subrack and slot, after they are
            // converted to the NM slot id.
            int subrackType = TEBoardUtil.getShelfType(neID, TESlotUtil.neToSlotIDNM(board.getSubrackid(),
                    board.getSlotid()));
            List<Integer> occupySlotIdList = getOccupySlotIDList(neobj.getNeType(),subrackType,board);
            fillSlotList(req.neCPInfo.cpSlotList,board,occupySlotIdList);
        }

        return sendToSvcApplyLicense(req,preCalcEqu);
    }


    /**
     * Logs the request and sends it synchronously; a nonzero transport code is returned at once. A
     * reply flagged unsuccessful returns its retCode when present. Without a retCode, the failure
     * is only logged and processing goes on to the value parsing.
     */
    private int sendToSvcApplyLicense(AsnCalcLicenseForVRPReq req,List<Float> preCalcEqu){
        AsnCalcLicenseForVRPRsp rsp = new AsnCalcLicenseForVRPRsp();
        logger.info("Req={},Content={}",req.getClass().getName(),AsnUtil.toString(req,AsnUtil.getRequestAsnPrintTruncateSize()));
        IMessageSession session = new MdpSessionImpl();
        int ret = session.sendSyncMessage('\u0fc9', (byte) 0x00, TECMDCODE_CALC_LICENSE_FORVRP, req, rsp, LICENSE_TIMEOUT);
        if (0 != ret)
        {
            logger.error("Send apply license to nesvc process failed:" + ret);
            return ret;
        }
        logger.info("Rsp={},Content={}",rsp.getClass().getName(),AsnUtil.toString(rsp,AsnUtil.getRequestAsnPrintTruncateSize()));
        if (!rsp.result.isSuccess) {
            if (rsp.result.retCode != null) {
                logger.error("Recive apply license to nesvc failed:" + rsp.result.retCode);
                return rsp.result.retCode.intValue();
            } else {
                logger.error("Recive apply license to nesvc failed:no errcode");
            }

        }

        // calcType holds the BigInteger.valueOf(0) set by fillNeInfo for pre-calculations; only
        // then, and only with a non-empty coeff, is a value parsed.
        if((req.calcType == BigInteger.valueOf(0))&&(rsp.coeff.length > 0)){
            // The reply bytes are decoded with the default charset. Text that is not a float makes
            // parseFloat throw NumberFormatException out of this method.
            String strFloatEqu = new String(rsp.coeff);
            preCalcEqu.add(Float.parseFloat(strFloatEqu));

        }

        return 0;
    }
}
