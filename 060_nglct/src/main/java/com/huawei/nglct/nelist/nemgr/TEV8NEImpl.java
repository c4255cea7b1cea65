/*
 * Represents one network element through the TENE interface, holding only identity, gateway and
 * credential fields and passing most work to shared services. Board and subrack lists are fetched
 * from the MO service on each call and wrapped through TEBoardFactory and TESubrackFactory. Login
 * and communication status are kept by the NE list manager when it is a TEV8NEListMgrImpl, not by
 * this object. login builds QX operations from the description file, sends them through the
 * communication facade, resends empty replies, reads the fault codes and on success refreshes the
 * stored NE version through queryNEVersion. Many interface methods are no-ops or return fixed
 * values such as null, 0 or false.
 */
package com.huawei.nglct.nelist.nemgr;

import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.string.StringUtil;
import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEAlarmAnalyse;
import com.huawei.nglct.nelist.TENECommMgrFacade;
import com.huawei.nglct.nelist.TENEImplInterface;
import com.huawei.nglct.nelist.TENEListConstant;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.po.TESubrackTypes;
import com.huawei.nglct.security.EncryptUtils;
import com.huawei.nglct.security.TEDesEnc;
import com.huawei.nglct.servicemgr.TEServiceFactory;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.tl1.TETL1DBCHGData;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.login.TELoginNEManager;
import com.huawei.nglct.util.string.TEConvertUtil;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.basemoadapter.mo.TETransSubrack;
import com.huawei.trans.communication.para.service.ITECommuNEService;
import com.huawei.trans.util.neutil.TENEVersionUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;
import com.huawei.vmf.netconf.common.tool.PlatformCipherTool;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.Vector;

public class TEV8NEImpl implements TENE {
    // 定义域文件的路径
    private static final String QX_DES_PATH = "conf" + File.separator + "qxdescrib.xml";

    /**
     * Logical NE ID: the key for status lookups in the NE list manager, for MO service queries and
     * for every command sent.
     */
    private int neID;
    
    private String name;
    
    private int neGWType;
    
    /**
     * Returned by getGateNeIp as the fallback when the communication service reports no Ethernet
     * gateway entry for this NE.
     */
    private String neGWAddress;
    
    private String port;
    
    /**
     * Physical NE ID; login fills it from the communication manager and getRealNEID returns it.
     */
    private int phyId;
    
    /**
     * Numeric NE type, used by getDeviceType and by getClonedSubrackList to pick a default
     * chassis.
     */
    private int neType;
    
    /**
     * Host version string; getNEVersion converts it to an int and getShowNEVersion returns it as
     * is.
     */
    private String version;
    
    private String userName;
    
    /**
     * Expected to hold cipher text: getCurUserPassword turns it into a String and decrypts it with
     * PlatformCipherTool before returning.
     */
    private byte[] userPassword;
    
    /**
     * The baud rate argument is not stored; name, type, physical ID and version keep their
     * defaults until setters fill them.
     */
    public TEV8NEImpl(int neID, int neGWType, String neGWAddress, String port, String bautRate) {
        this.neID = neID;
        this.neGWType = neGWType;
        this.neGWAddress = neGWAddress;
        this.port = port;
    }

    /**
     * Leaves every field at its default, so callers must set at least the NE ID before any service
     * lookup is useful.
     */
    public TEV8NEImpl() {
        
    }

    /**
     * Stores the password array as given (no copy), so the caller should not clear it while this
     * object still needs it.
     */
    public TEV8NEImpl(int logicNEID, int neGWType, String neGWAddress, String port, String baudRate, String userName,
        byte[] userPassword) {
        this.neID = logicNEID;
        this.neGWType = neGWType;
        this.neGWAddress = neGWAddress;
        this.port = port;
        this.userName = userName;
        this.userPassword = userPassword;
    }

    /**
     * Builds an NE from listing data; gateway fields and credentials stay null, and
     * productTypeName is not stored.
     */
    public TEV8NEImpl(int neID, String name, int neType, int phyId, String version, String productTypeName) {
        this.neID = neID;
        this.name = name;
        this.neType = neType;
        this.phyId = phyId;
        this.version = version;
    }

    public TEV8NEImpl(int neGWType, String neGWAddress, String port, String baudRate, String userName,
            byte[] userPassword) {
        // Takes a new ID from the NE list service's allocator, so each call to this constructor
        // consumes one ID.
        this.neID = (int)TEServiceFactory.getTENEListIF().allocatNEID();
        this.neGWType = neGWType;
        this.neGWAddress = neGWAddress;
        this.port = port;
        this.userName = userName;
        this.userPassword = userPassword;
    }

    @Override
    public void afterCloseNEMgr() {
    }

    @Override
    public void afterLogoutNE() {
        // Removes this NE from the login manager; logout calls this after marking the NE logged
        // out.
        TELoginNEManager.getInstance().removeNe(this);
    }

    @Override
    public int[] deleteAlm(int[] evtSerialNums) {
        // Returns null rather than the list of deleted serial numbers.
        return null;
    }

    @Override
    public void deleteNE() {
    }

    @Override
    public TENEAlarmAnalyse getAlarmAnalyse() {
        return null;
    }

    @Override
    public Vector getAlarmList() {
        return null;
    }

    @Override
    public Vector getBackupSubrackList() {
        return new Vector();
    }

    @Override
    public String getBaudRate() {
        return null;
    }

    @Override
    public TEBoard getBoard(int slotID) {
        // A board placed in the task context under "TEBoard" plus the NE ID (NE 5 gives
        // "TEBoard5") is reused, but only when its slot matches the one requested.
        Object boardobj = TaskContext.getObject("TEBoard" + neID);
        if (boardobj instanceof TEBoard) {
            TEBoard board = (TEBoard)boardobj;
            if (board.getSlotID() == slotID) {
                return board;
            }
        }
        
        try {
            // Otherwise the board record is read from the MO service, with the subrack worked out
            // from the slot; a failed or empty result returns null.
            Result<TETransBoard> iRet = TEServiceFactory.getTEMOService().getBoardBySlot(this.getNEID(),
                    TEBoardUtil.subrackGetSubrackIDOfSlot(this.getNEID(), slotID), slotID);
            if (!iRet.isSucess() || null == iRet.getResultObj()) {
                return null;
            }
            // The board is built from the stored record's NE ID, slot and type, and it is not
            // written back to the task context.
            TEBoard board = TEBoardFactory.getInstance().buildBoard(iRet.getResultObj().getNeid(),
                    iRet.getResultObj().getSlotid(), iRet.getResultObj().getType());
            return board;
        }
        catch (Exception e) {
            // Any exception from the lookup is logged and turned into null, so callers cannot tell
            // "no board" apart from a service failure.
            TELogFactory.getNormalLogger().info("TEV8NEImpl : getBoard is null");
            return null;
        }
    }

    @Override
    public Vector getBoardList() {
        // Delegates to getClonedBoardList, so each call queries the MO service again and returns a
        // new Vector.
        return getClonedBoardList();
    }

    @Override
    public Timer getBoardTimer() {
        return null;
    }

    @Override
    public boolean getBoardUpdateFlag() {
        return false;
    }

    @Override
    public Vector getClonedBoardList() {
        Result<List<TETransBoard>> result = TEServiceFactory.getTEMOService().getBoardByNe(getNEID());
        // Returns null, not an empty Vector, when the service gives no list; an empty list gives
        // an empty Vector.
        if(result.getResultObj()==null){
            return null;
        }else{
            List<TETransBoard> boardList = result.getResultObj();
            Vector boardVector = new Vector();
            for(TETransBoard teboard : boardList) {
                // The slot ID is combined from subrack and slot with neToSlotIDNM, so these boards
                // carry the NM slot numbering.
                TEBoard board = TEBoardFactory.getInstance().buildBoard(teboard.getNeid(),
                        TEBoardUtil.neToSlotIDNM(teboard.getSubrackid(), teboard.getSlotid()),teboard.getType());
                boardVector.add(board);
            }
            return boardVector;
        }
    }
    
    @Override
    public Vector getClonedPhyBoardList() {
        Result<List<TETransBoard>> result = TEServiceFactory.getTEMOService().getBoardByNe(getNEID());
        if(result.getResultObj()==null){
            return null;
        }else{
            List<TETransBoard> boardList = result.getResultObj();
            Vector boardVector = new Vector();
            for(TETransBoard teboard : boardList) {
                // Same as getClonedBoardList, but keeps only records flagged as physical boards.
                if(teboard.isPhyicBoardState()){
                    TEBoard board = TEBoardFactory.getInstance().buildBoard(teboard.getNeid(),
                            TEBoardUtil.neToSlotIDNM(teboard.getSubrackid(), teboard.getSlotid()),teboard.getType());
                    boardVector.add(board);
                }
            }
            return boardVector;
        }
    }

    @Override
    public Vector getClonedSubrackList() {
        List<TETransSubrack> subrackList = TEServiceFactory.getTEMOService().getSubrackByNe(getNEID());
        Vector subrackVector = new Vector();
        // The subrack type defaults to the NE type. It is not reset inside the loop, so once one
        // subrack maps to a type, later unmapped subracks reuse it: if the first maps to "7" and
        // the second maps to null, both are built with 7.
        int subrackType = getNEType();
        String cSubrackType="";

        for(TETransSubrack subrack : subrackList) {
            cSubrackType = TESubrackTypes.getInstance().getSubrackType(subrack.getType());
            if(null != cSubrackType) {
                subrackType = Integer.parseInt(cSubrackType);
            }
            // Integer.parseInt throws on a non-numeric mapped type, and nothing here catches it.
            subrackVector.add(TESubrackFactory.getInstance().buildSubrack(subrack.getNeid(), subrack.getSubrackid(), subrackType, subrack.getMemo()));
        }
        // no subrack known yet: create the default chassis for the NE types that have one
        if(subrackVector.isEmpty()) {
            // Subrack 0 is created for the NE only when the MO service returned none.
            TETransSubrack subrack = new TETransSubrack(getNEID(),0);
            int nNEType = getNEType();
            int nChasissisType = 0;
            // Only the six NE types listed have a default chassis type; any other type leaves it 0
            // and the empty Vector is returned without calling the MO service.
            switch(nNEType) {
            case 1907:
                nChasissisType = 124977288;
                break;
            case 1915:
                nChasissisType = 125501576;
                break;
            case 1921:
                nChasissisType = 125894792;
                break;
            case 1922:
                nChasissisType = 125960328;
                break;
            case 1992:
                nChasissisType = 130547848;
                break;
            case 1993:
                nChasissisType = 130613384;
                break;
            }
            if(nChasissisType == 0) {
                return subrackVector;
            }
            subrack.setType(nChasissisType);
            subrack.setName("");
            // The new subrack is saved to the MO service first. The returned entry is built with
            // subrackType, which here still equals the NE type, not the chassis type; if the save
            // fails the Vector stays empty.
            Result result = TEServiceFactory.getTEMOService().addSubrack(subrack);
            if(result.isSucess()) {
                subrackVector.add(TESubrackFactory.getInstance().buildSubrack(getNEID(), 0, subrackType, ""));
            }
        }
        return subrackVector;
    }

    @Override
    public int getComStarus() {
            // Returns -1 when the list manager is not the V8 implementation, since only that one
            // tracks per-NE status.
            if (TENEListMgr.getInstance() instanceof TEV8NEListMgrImpl) {
                TEV8NEListMgrImpl nelistMgr = (TEV8NEListMgrImpl) TENEListMgr.getInstance();
                return nelistMgr.getNEComStatus(neID);
            }
            else {
                return -1;
            }
    }

    @Override
    public int getConfiged() {
        return 0;
    }

    @Override
    public Vector getCpThrshDataList() {
        return null;
    }

    @Override
    public int getCurTopLevelAlm(int slotID) {
        return 0;
    }

    @Override
    public TENEAlarmAnalyse getCurTopLevelAlmOnSubrack(int subrackID) {
        return new TENEAlarmAnalyse();
    }

    @Override
    public String getCurUser() {
        return userName;
    }

    @Override
    public byte[] getCurUserPassword() {
        // The stored bytes are turned into a String with the platform default charset before
        // decryption; a null password gives null.
        return null == userPassword ? null : PlatformCipherTool.decrypt(new String(userPassword));
    }

    @Override
    public String getDevPkgVersion() {
        return null;
    }

    @Override
    public String getDeviceType() {
        // Maps the raw NE type to a domain NE type, then that type to its display name.
        int netype = TEGetNEDomainVersion.getInstance().getNeType(neType);
        return TEGetNEDomainVersion.getInstance().getNETypeName(netype);
    }

    @Override
    public String getEncPswStr() {
        return null;
    }

    @Override
    public String getGateNeIp() {
        // The communication service fills this map with gateway IP to connection info for this NE
        // across all NE managers.
        Map<String, ITECommuNEService.CommuInfo> mapGneInfo = new HashMap<String, ITECommuNEService.CommuInfo>();
        TEServiceFactory.getTECommuParaService().getEthGneIpAddrInAllNemgr(neID, mapGneInfo);
        if(mapGneInfo.isEmpty()) {
            return neGWAddress;
        }
        // Only the first entry's key is used; HashMap iteration order is not defined, so with
        // several gateways the IP returned is not fixed.
        Iterator iterator = mapGneInfo.entrySet().iterator();
        if(iterator.hasNext()) {
            Map.Entry<String, ITECommuNEService.CommuInfo> entry = (Map.Entry<String, ITECommuNEService.CommuInfo>)iterator.next();
            return entry.getKey();
        }
        return neGWAddress;
    }

    @Override
    public String getGatePort() {
        return null;
    }

    @Override
    public Vector getHistoryAlarmList() {
        return null;
    }

    @Override
    public String getHostVer(String showNEVer) {
        // Null, empty or any-case "NULL" input returns an empty string.
        if(null == showNEVer || showNEVer.equals("") || showNEVer.equalsIgnoreCase("NULL")) {
            return "";
        }
        String[] showNEVerArr = showNEVer.split("\\p{Punct}");
        showNEVer = showNEVerArr[0]+"."+showNEVerArr[1]+"."+showNEVerArr[2]+"."+showNEVerArr[3].substring(0, 2);
        return showNEVer;
    }

    @Override
    public String getHostVersion() {
        return version;
    }

    @Override
    public boolean getIsSchedule() {
        return false;
    }

    @Override
    public int getIsTL1OrQX() {
        return 0;
    }

    @Override
    public Vector getLastQueryAlarmList() {
        return null;
    }

    @Override
    public Vector getLastQueryHisAlarmList() {
        return null;
    }

    @Override
    public int getLogStatus() {
            // Same delegation as getComStarus, reading the login status; -1 when the manager is
            // not the V8 one.
            if (TENEListMgr.getInstance() instanceof TEV8NEListMgrImpl) {
                TEV8NEListMgrImpl nelistMgr = (TEV8NEListMgrImpl) TENEListMgr.getInstance();
                return nelistMgr.getNELoginStatus(neID);
            }else{
                return -1;
            }
    }

    @Override
    public String getNEGWAddress() {
        return neGWAddress;
    }

    @Override
    public int getNEGWType() {
        return neGWType;
    }

    @Override
    public int getNEGateWay() {
        return 0;
    }

    @Override
    public int getNEID() {
        return neID;
    }

    @Override
    public String getNEName() {
        return name;
    }

    @Override
    public String getNEState() {
        return null;
    }

    @Override
    public int getNEType() {
        return neType;
    }

    @Override
    public int getNEVersion() {
        // Converted from the version string on each call, so it follows setHostVersion at once.
        return TEConvertUtil.convertVerStrToInt(this.version);
    }

    @Override
    public String getNeGlobalSign() {
        return "0";
    }

    @Override
    public TENEImplInterface getNeImplInterface() {
        return null;
    }

    @Override
    public String getNeIp() {
        try {
            // Only a gateway NE reports a real address, taken from getGateNeIp; non-gateway NEs
            // and any exception give the four "255" parts joined by concatStringWithDot.
            return TEServiceFactory.getTECommuParaService().isGNE(neID) ? getGateNeIp() 
                                    : StringUtil.concatStringWithDot("255", "255", "255", "255");
        } catch (Exception e) {
            return StringUtil.concatStringWithDot("255", "255", "255", "255");
        }
    }

    @Override
    public String getNePort() {
        return null;
    }

    @Override
    public String getNodeID() {
        return null;
    }

    @Override
    public int getONEID() {
        return 0;
    }

    @Override
    public Vector getOldBoardList() {
        return getBoardList();
    }

    @Override
    public TEBoard getPhyBoard(int slotID) {
        // The combined slot ID is split into subrack and slot for the query, and a board is
        // returned only if its record is flagged physical; otherwise null.
        Result<TETransBoard> result = TEServiceFactory.getTEMOService().getBoardBySlot(neID, TEBoardUtil.getSubrackIDFromSlot(slotID), TEBoardUtil.getSlotIDFromSlot(neID , slotID));
        if(result.getResultObj()==null){
            return null;
        }
        TETransBoard teboard=result.getResultObj();
        if(teboard.isPhyicBoardState()) {
            return TEBoardFactory.getInstance().buildBoard(teboard.getNeid(),
                        TEBoardUtil.neToSlotIDNM(teboard.getSubrackid(), teboard.getSlotid()),teboard.getType());
        }
        return null;
    }

    @Override
    public Vector getPhyBoardList() {
        return getClonedPhyBoardList();
    }

    @Override
    public String getPort() {
        return port;
    }

    @Override
    public int getRealNEID() {
        return phyId;
    }

    @Override
    public int getSCCSlot() {
        // Picks the slot of a board whose supported FB types include 26 and whose slot ID is below
        // 65536, taken from a fresh board list.
        TEBoard board = null;
        List fbTypeList = null;
        List boardList = getBoardList();
        List<TEBoard> sccList = new ArrayList<TEBoard>();
        int sccSlotID = 0;
        TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
        for(int i = 0, size = boardList.size();i < size;i++) {
            board = (TEBoard)boardList.get(i);
            fbTypeList = mgr.getBoardSupportFBTypeList(neID, board.getBoardType());
            // contains(26) autoboxes to Integer, so the list must hold Integer values for the
            // match to work.
            if(fbTypeList.contains(26) && board.getSlotID() < 65536) {
                sccList.add(board);
            }
        }
        // prefer the SCC board whose DPS status is 0; otherwise the last one found
        Iterator iterator = sccList.iterator();
        TEBoard sccBoard = null;
        while(iterator.hasNext()) {
            sccBoard = (TEBoard)iterator.next();
            sccSlotID = sccBoard.getSlotID();
            if(sccBoard.getDpsStatus() == 0) {
                break;
            }
        }
        // 0 when no board qualifies.
        return sccSlotID;
    }

    @Override
    public boolean getServerOrClient() {
        return false;
    }

    @Override
    public int getShelfType() {
        return 0;
    }

    @Override
    public String getShowNEVersion() {
        // The shown version is the host version string; setShowNEVersion does not change it.
        return getHostVersion();
    }

    @Override
    public long getShowOrHostVersion() {
        return 0;
    }

    @Override
    public Vector getSubrackList() {
        return getClonedSubrackList();
    }

    @Override
    public int getTERMINAL_TYPE() {
        // The terminal type is global to the system manager, not per NE, so setTERMINAL_TYPE has
        // nothing to store.
        return TESysManagerBean.getInstance().getNEUserTerminalType();
    }

    @Override
    public Vector getThrshData() {
        return null;
    }

    @Override
    public String getTimeZome() {
        return null;
    }

    @Override
    public void initInterNEDataAfterCreate() {
        
    }

    @Override
    public void initInterNEDataAfterLogin() {
        
    }

    @Override
    public void initNEData() {
        
    }

    @Override
    public boolean isAlarmChanged() {
        return false;
    }

    @Override
    public boolean isAutoLoginNE() {
        return false;
    }

    @Override
    public boolean isCanUpdateBoardList() {
        return false;
    }

    @Override
    public boolean isDataCfgStausNeedLock() {
        return false;
    }

    @Override
    public boolean isInterrationStatus() {
        return false;
    }

    @Override
    public boolean isPreConfig() {
        return false;
    }

    @Override
    public boolean isSupportGlobal() {
        return false;
    }

    @Override
    public boolean isSupportFeature(long featureID) {
        return false;
    }

    @Override
    public Set<Long> getFeatureList() {
        return null;
    }

    @Override
    public void setFeatureList(Set<Long> featureList) {
        
    }

    @Override
    public void queryNEPNPFeatureList() {
        
    }

    @Override
    public String toString() {
        // For NE 5 named "NE-5" this gives "TENE[5,NE-5]".
        return "TENE[" + getNEID() + "," + getNEName() + "]";
    }

    @Override
    public Vector getBoardListForWDMASON() {
        return null;
    }

    @Override
    public String getNEAttributeByName(String name){
    return null;
    }
    
    @Override
    public void setNEAttributeByName(String name, String value) {
        
    }
    
    @Override
    public int login(String userName, byte[] userPassword, int forceLogin) {
        // Fixed to true, so every fault code read below updates the login status.
        boolean isSetStatus = true;
        String KEY = "KEY_HERE";
        // DES-encrypts the user name and password into 16-byte buffers that only the encrypted
        // login command uses. Input longer than 16 bytes makes arraycopy throw; the exception is
        // logged and login goes on.
        TEDesEnc desEnc = new TEDesEnc();
        byte[] encUserByte = new byte[16];
        byte[] encPasswordByte = new byte[16];
        try {
            desEnc.init(TEDesEnc.ENCRYPT_MODE, KEY.getBytes());
            if (userName != null && !userName.equals("")) {
                byte[] inUser = new byte[16];
                System.arraycopy(userName.getBytes(), 0, inUser, 0, userName.getBytes().length);
                desEnc.deNCBCEncrypt(userName.getBytes(), KEY.getBytes(), 0, inUser, 16, encUserByte);
            }
            if (userPassword != null && userPassword.length != 0) {
                byte[] inPsw = new byte[16];
                System.arraycopy(userPassword, 0, inPsw, 0, userPassword.length);
                desEnc.deNCBCEncrypt(KEY.getBytes(), KEY.getBytes(), 0, inPsw, 16, encPasswordByte);
                // Clears the padded copy of the password once it has been encrypted.
                StringUtil.clearBytes(inPsw);
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("", e);
        }
        
        // The first list carries the force-login command sent only to older NEs; the second
        // carries the real login command whose reply is read.
        ArrayList operationList = new ArrayList();
        ArrayList operationList2 = new ArrayList();
        // Returned if the reply holds no fault at all; a "0" fault replaces it with 0.
        int retCode = 1090650120;
        String QX_DES_PATH = "conf" + File.separator + "qxdescrib.xml";
        int NE_VERSION_BASE = 67174400;
        try {
                // Fills terminal type, user name and AES-encrypted password into the
                // ForceLoginNEV01 parts, matched by part name; parts with other names are left
                // unchanged.
                Operation oper = TECreateObjectFactory.getOperation(QX_DES_PATH, "ForceLoginNEV01");
                Input input = oper.getInput();
                Part[] partArr = input.getPart();
                for(int k = 0, len3 = partArr.length;k < len3;k++) {
                    Part part = partArr[k];
                    if(part.getName().equals("terminalType")) {
                        part.setValue(String.valueOf(this.getTERMINAL_TYPE()));
                    } else if(part.getName().equals("userName")) {
                        part.setValue(userName);
                    } else if(part.getName().equals("userPassword")) {
                        part.setValue(EncryptUtils.encryptAESByte2Str(userPassword));
                    }
                }
                operationList.add(oper.clone());
                int ver = TENECommMgr.getInstance().getNeVersion(neID);
                // The force-login command is sent first only when the NE version is at or below
                // NE_VERSION_BASE, and its reply is not checked.
                if(ver <= NE_VERSION_BASE) {
                    TENECommMgrFacade.getInstance().sendCommand(neID, operationList, 10);
                }
            
            if (TENEListMgr.getInstance().getNE(neID) != null) {
                // The physical ID is refreshed only for an NE the list manager already knows.
                setRealNEID(TENECommMgr.getInstance().getNEID(neID));
            }
            
            long neVersionNum = TENECommMgr.getInstance().getNeVersion(neID); //获取版本号
            // these NE version ranges need the encrypted login command
            boolean encryLogin = false;
            // Bounds are inclusive; a version outside all three ranges uses the plain
            // ForceLoginNEV01 command.
            if ((neVersionNum >= 87229204 && neVersionNum <= 87253859) || 
                (neVersionNum >= 87294740 && neVersionNum <= 87319395) ||
                (neVersionNum >= 88277258 && neVersionNum <= 88302435)) {
                encryLogin = true;
            }
            
            Operation loginOper = null;
            TELogFactory.getNormalLogger().debug("TENE.login().encryLogin is:" + encryLogin);
            if (encryLogin) {
                loginOper = TECreateObjectFactory.getOperation(QX_DES_PATH, "NSCMD_SM_LOGIN_NEW_V01_ENCRY");
                Input input2 = loginOper.getInput();
                Part[] partArr2 = input2.getPart();
                for(int k = 0, partLen2 = partArr2.length;k < partLen2;k++) {
                    Part part = partArr2[k];
                    if(part.getName().equals("terminalType")) {
                        part.setValue(String.valueOf(this.getTERMINAL_TYPE()));
                    } else if(part.getName().equals("userName")) {
                        // The encrypted variant sends the DES buffers as hex strings instead of
                        // the clear user name and AES password.
                        part.setValue(IOStreamConvertor.hexChangToString(encUserByte));
                    } else if(part.getName().equals("userPassword")) {
                        part.setValue(IOStreamConvertor.hexChangToString(encPasswordByte));
                    }
                }
            } else {
                loginOper = TECreateObjectFactory.getOperation(QX_DES_PATH, "ForceLoginNEV01");
                Input input2 = loginOper.getInput();
                Part[] partArr2 = input2.getPart();
                for(int k = 0, partLen2 = partArr2.length;k < partLen2;k++) {
                    Part part = partArr2[k];
                    if(part.getName().equals("terminalType")) {
                        part.setValue(String.valueOf(this.getTERMINAL_TYPE()));
                    } else if(part.getName().equals("userName")) {
                        part.setValue(userName);
                    } else if(part.getName().equals("userPassword")) {
                        part.setValue(EncryptUtils.encryptAESByte2Str(userPassword));
                    }
                }
            }
            // A clone is queued, and the reply is written into the queued copy, which the loops
            // below read.
            operationList2.add(loginOper.clone());
            TELogFactory.getNormalLogger().debug("Ne start send login command in integrate!");
            OperationResult result = TENECommMgrFacade.getInstance().sendCommand(neID, operationList2, 10);
            TELogFactory.getNormalLogger().debug("Ne end send login command in integrate!");

            // resend the login command up to 3 times while the NE gives no output
            Operation op = null;
            // Each resend waits 500 ms, replaces the head of the list with a fresh clone of
            // loginOper and sends the whole list again; result always holds the latest send.
            for (int i = 0, size = operationList2.size(); i < size; i++) {
                int maxLoginNum = 3;
                op = (Operation)operationList2.get(i);
                while ((op.getOutput().length == 0 || op.getOutput()[0] == null) && maxLoginNum > 0) {
                    operationList2.remove(0);
                    operationList2.add(loginOper.clone());
                    Thread.sleep(500);
                    result = TENECommMgrFacade.getInstance().sendCommand(neID, operationList2, 10);
                    maxLoginNum--;
                    TELogFactory.getNormalLogger().info(
                        "outputArr.length: " + ((Operation)operationList2.get(i)).getOutput().length);
                }
            }
            TELogFactory.getNormalLogger().debug(toString()+" login result:" + TECommuNEMgr.printOperation(operationList2));
            // A transport-level failure returns its code directly after clearing the caller's
            // password array.
            if(result.retCode != 0) {
                StringUtil.clearBytes(userPassword);
                return result.retCode;
            }
            // Scans every fault of every output: code "0" marks the NE logged in; any other code
            // marks it logged out and is returned at once. A non-numeric code makes parseInt
            // throw, which leads to the fallback code at the end.
            for (int i = 0, size = operationList2.size(); i < size; i++) {
                Operation operation = (Operation)operationList2.get(i);
                Output[] outputArr = operation.getOutput();
                for (int j = 0, len = outputArr.length; j < len; j++) {
                    Output output = outputArr[j];
                    Fault[] faultArr = output.getFault();
                    for (int k = 0, len2 = faultArr.length; k < len2; k++) {
                        Fault fault = faultArr[k];
                        String code = fault.getCode();
                        if(code.equals("0")) {
                            if(isSetStatus) {
                                this.setLogStatus(1);
                                TETransNE neobj = TEServiceFactory.getTENEListIF().getNE(this.getNEID());
                                String verstr = TENEVersionUtil.getNEVer(this.getNEID());
                                String neverbyBuffer = "";
                                if(null!=neobj){
                                    // Reads the version buffered in the NE list manager under the
                                    // device ID; it stays empty when the NE service has no record.
                                    neverbyBuffer=TENEListMgr.getInstance().getNE(neobj.getDevID()).getHostVersion();
                                    TELogFactory.getNormalLogger().debug(toString()+"neobj.getVersion():"+neobj.getVersion()+" verstr:"+verstr+" neverbyBuffer:"+neverbyBuffer);
                                }else{
                                    neverbyBuffer = "";
                                }
                                
                                // refresh the stored version when it differs from the known one
                                if (neobj != null && neobj.getVersion() != null &&
                                        (!neobj.getVersion().equals(verstr) || !neobj.getVersion().equals(neverbyBuffer))) {
                                    // startModify, setVersion and save run in that order, and only
                                    // when the query succeeded and returned its map.
                                    Result verResult = queryNEVersion(neobj);
                                    if(verResult.isSucess() && verResult.getResultObj() != null) {
                                        String neVersion = (String)((Map)verResult.getResultObj()).get("hostVersion");
                                        neobj.startModify();
                                        neobj.setVersion(neVersion);
                                        TELogFactory.getNormalLogger().debug(toString()+"setQXdevInfo:"+neVersion);
                                        neobj.save();
                                    }
                                }
                            }
                            // Sets retCode to 0, which lets the RTU notifications below run.
                            retCode = Integer.parseInt(code);
                        } else {
                            TELogFactory.getNormalLogger().error("Login ne error code is " + code + ",user name is " +userName);
                            if(isSetStatus) {
                                this.setLogStatus(0);
                            }
                            StringUtil.clearBytes(userPassword);
                            return Integer.parseInt(code);
                        } 
                    }
                }
            }
            // Applied to the caller's array on each return inside the try, so the caller should
            // not reuse the password afterwards.
            StringUtil.clearBytes(userPassword);
            ITERTUService rtuService = TEServiceFactory.getRtuService();
            // The RTU service is told about the login only when a "0" fault was read.
            if(null != rtuService && retCode == 0) {
                rtuService.onNeloginSuccessSendNmsIDToNe(neID);
                rtuService.onNeloginSuccessSendRTUStateToNe(neID);
            }
            return retCode;
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("login ne failed", e);
        }
        // Reached only when an exception was caught anywhere in the command handling.
        return 1090646019;
    }

    /**
     * only be used after login request
     */
    @SuppressWarnings("rawtypes")
    private Result queryNEVersion(TETransNE neobj) {
        // Uses the explorer timeout from the system manager, unlike login, which passes a fixed
        // 10.
        int timeOut = TESysManagerBean.getInstance().getExplorerBeanTimeout();
        Result result = Result.SUCESS();
        Operation oper = TECreateObjectFactory.getOperation(QX_DES_PATH, "NSCMD_SYS_GET_NESOFT_VER");
        List neVersionOperationList = new ArrayList();          
        neVersionOperationList.add(oper.clone());
        // Sent through TENECommMgr directly rather than through the facade used by login.
        OperationResult operResult = TENECommMgr.getInstance().sendCommand(
                neobj.getNEID(), neVersionOperationList, timeOut);
        // On failure the error code is set and no result object is attached, so login's null check
        // skips the version update.
        if (operResult.retCode != 0) {
            TELogFactory.getNormalLogger().info("get Ne version fialed! result->" + operResult.retCode);
            result.setErrcode(operResult.retCode);
            return result;
        }
        TELogFactory.getNormalLogger().debug("NE[" + neobj.getNEID() + "] NSCMD_SYS_GET_NESOFT_VER  result:"
                     + TECommuNEMgr.printOperation(neVersionOperationList));
        Operation neVerOper = (Operation) neVersionOperationList.get(0);
        // The reply values are passed through handleSpecialStr before the parts are read.
        TEDataConverter.handleSpecialStr(neVerOper);
        Output[] neVerOutputArr = neVerOper.getOutput();
        // Kept as the result unless an active version entry is found below.
        String hostVersion = neobj.getHostVersion();
        for (int j = 0, len = neVerOutputArr.length; j < len; j++) {
            String tempVer = "";
            String tempactive = "";
            Output output = neVerOutputArr[j];
            Fault[] faultArr = output.getFault();
            String code = null;
            for (int k = 0, len2 = faultArr.length; k < len2; k++) {
                Fault fault = faultArr[k];
                code = fault.getCode();
                if ("0".equals(code)) {
                    Part[] partArr = output.getPart();
                    for (int k1 = 0, len3 = partArr.length; k1 < len3; k1++) {
                        Part part = partArr[k1];
                        if(part.getName().equals("verSignal")) {
                            // A verSignal other than NSF1 or NSF2 stops reading the rest of this
                            // output's parts.
                            if(!part.getValue().equals("NSF1") && !part.getValue().equals("NSF2")) break; 
                        } else if(part.getName().equals("versionStr")) { 
                            if(!part.getValue().equals("")) {
                                tempVer = part.getValue();
                            }
                        }else if(part.getName().equals("activeSignal")) { 
                            if(!part.getValue().equals("")) {
                                tempactive = part.getValue();
                            }
                        } 
                    }
                    if("active".equals(tempactive)&&!"".equals(tempVer)) {
                        String showNEVer = tempVer;
                        hostVersion = getHostVer(showNEVer);
                    }
                               
                }
            }
        }
        Map resultMap = new HashMap();
        // login reads the version from this map under the "hostVersion" key.
        resultMap.put("hostVersion", hostVersion);
        TELogFactory.getNormalLogger().info("hostVersion is " + hostVersion);
        result.setResultObj(resultMap);
        return result;
    }
    
    public int getAsonFeature() {
        TETransNE neobj = TEServiceFactory.getTENEListIF().getNE(this.getNEID());
        // Reads the dynamic attribute "asonEnabledFlag" from the NE service record. A trimmed
        // numeric value is returned as an int, a missing attribute gives -1, and a non-numeric
        // value makes Integer.valueOf throw.
        Result<String> asonEnableFlag = neobj.getDynamicAttr("asonEnabledFlag");
        if(asonEnableFlag!=null&&asonEnableFlag.getResultObj()!=null){
            String asonStr = asonEnableFlag.getResultObj();
            return Integer.valueOf(asonStr.trim());
        }else{
            return -1;
        }
    }
    
    @Override
    public int loginWithSetStatusFlag(String userName, byte[] userPassword, int forceLogin, boolean isSetStatus) {
        // Returns 0 without sending anything or touching the status.
        return 0;
    }

    @Override
    public int logout() {
        // Starts at -1, which is returned only if an exception is thrown.
        ArrayList operationList = new ArrayList();
        int retCode = -1;
        try {
            Operation oper = TECreateObjectFactory.getOperation(QX_DES_PATH, "LogoutNE");
            operationList.add(oper.clone());
            // The reply is only logged; whatever it contains, the NE is marked logged out, removed
            // from the login manager and 0 is returned.
            OperationResult result = TENECommMgr.getInstance().sendCommand(neID, operationList, 10);
            TELogFactory.getNormalLogger().error("logout ne failed for ne=" + neID + " ," + result);
            this.setLogStatus(0);
            this.afterLogoutNE();
            retCode = 0;
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("logout ne failed", e);
        }
        return retCode;
        
    }

    @Override
    public boolean modifyNEGWAddr(int neGWType, String neGWAddress, String gwPort) {
        return false;
    }

    @Override
    public void queryAlarm() {
    }

    @Override
    public void queryBoard() {
    }

    @Override
    public void queryHistoryAlarm() {
    }

    @Override
    public void queryNEAttribute() {
        // Sets the name from the NE ID through convertNEID rather than querying the NE.
        name = TENEListConstant.convertNEID(this.neID);
    }

    @Override
    public String queryNEIPForQx(int neLogicID) {
        return null;
    }

    @Override
    public void queryNETimeZone(int neid) {
        
    }

    @Override
    public void querySubrack() {
    }

    @Override
    public void removeAlarm(int slotID, int portID) {
    }

    @Override
    public void removeInterNEDataBeforeDel() {
    }

    @Override
    public void removeLogicPortBySlot(int neID, int slotID, int boardType) {
    }

    @Override
    public void setAlarmAnalyse(TENEAlarmAnalyse alarmAnalyse) {
    }

    @Override
    public void setAlarmChanged(boolean alarmChanged) {
    }

    @Override
    public void setAutoLoginNE(boolean autoLoginNE) {
    }

    @Override
    public void setBackupSubrackList(Vector newSubrackList) {
    }

    @Override
    public void setBaudRate(String baudRate) {
    }

    @Override
    public void setBoardList(Vector newBoardList) {
    }

    @Override
    public void setBoardTimer(Timer timer) {
    }

    @Override
    public void setBoardUpdateFlag(boolean boardUpdateFlag) {
    }

    @Override
    public void setComStatus(int status) {
            // Does nothing when the list manager is not the V8 implementation, so the status is
            // then lost.
            if (TENEListMgr.getInstance() instanceof TEV8NEListMgrImpl) {
                TEV8NEListMgrImpl nelistMgr = (TEV8NEListMgrImpl) TENEListMgr.getInstance();
                nelistMgr.setNEComStatus(neID, status);
            }
    }

    @Override
    public void setConfiged(int configed) {
    }

    @Override
    public void setCurTopLevelAlm(int almLevel) {
    }

    @Override
    public void setCurUser(String curUser) {
        this.userName = curUser;
    }

    @Override
    public void setCurUserPassword(byte[] password) {
        // Stored as given; getCurUserPassword expects cipher text here and decrypts it.
        this.userPassword = password;
    }

    @Override
    public void setDevPkgVersion(String devPkgVersion) {
    }

    @Override
    public void setDeviceType(String deviceType) {
        // Integer.parseInt throws on a non-numeric device type.
        this.neType = Integer.parseInt(deviceType);
    }

    @Override
    public void setHostVersion(String hostVersion) {
        this.version = hostVersion;
    }

    @Override
    public void setIsSchedule(boolean isSchedule) {
    }

    @Override
    public void setIsTL1OrQX(int isTL1OrQX) {
    }

    @Override
    public void setLastBoardModifyTime() {
    }

    @Override
    public void setLastQueryAlarmList(Vector lastQueryAlarmList) {
    }

    @Override
    public void setLastQueryHisAlarmList(Vector lastQueryHisAlarmList) {
    }

    @Override
    public void setLogStatus(int logStatus) {
            // Same delegation as setComStatus; login and logout set 1 or 0 through this method.
            if (TENEListMgr.getInstance() instanceof TEV8NEListMgrImpl) {
                TEV8NEListMgrImpl nelistMgr = (TEV8NEListMgrImpl) TENEListMgr.getInstance();
                nelistMgr.setNELoginStatus(neID, logStatus);
            }
    }

    @Override
    public void setNEGWAddress(String neGWAddress) {
            // Changes the fallback address returned by getGateNeIp.
            this.neGWAddress = neGWAddress;
    }

    @Override
    public void setNEGWType(int neGWType) {
        this.neGWType = neGWType;
    }

    @Override
    public void setNEGateWay(int neGateWay) {
        
    }

    @Override
    public void setNEID(int id) {
        // Changes the key for every later status, board and command lookup; status already stored
        // under the old ID is not moved.
        neID = id;
    }

    @Override
    public void setNEName(String name) {
        this.name = name;
    }

    @Override
    public void setNEState(String neState) {
    }

    @Override
    public void setNEType(int neType) {
        this.neType = neType;
    }

    @Override
    public void setNeGlobalSign(String neGlobalSign) {
    }

    @Override
    public void setNeImplInterface(TENEImplInterface neContent) {
    }

    @Override
    public void setNeIp(String neIp) {
    }

    @Override
    public void setNeVersion(int neVersion) {
    }

    @Override
    public void setNodeID(String nodeID) {
    }

    @Override
    public void setONEID(int id) {
    }

    @Override
    public void setOldBoardList(Vector list) {
    }

    @Override
    public void setPhyBoardList(Vector newBoardList) {
    }

    @Override
    public void setPort(String port) {
        this.port = port;
    }

    @Override
    public void setPreConfig(boolean preConfig) {
    }

    @Override
    public void setRealNEID(int realNEID) {
        // Also set by login from the communication manager, which can overwrite a value given
        // here.
        this.phyId = realNEID;
    }

    @Override
    public void setServerOrClient(boolean serverOrClient) {
    }

    @Override
    public void setShelfType(int shelfType) {
    }

    @Override
    public void setShowNEVersion(String showNEVersion) {
        
    }

    @Override
    public void setSubrackList(Vector newSubrackList) {
    }

    @Override
    public void setSupportGlobal(boolean isSupportGlobal) {
    }

    @Override
    public void setTERMINAL_TYPE(int type) {
    }

    @Override
    public void setTimeZome(String timeZome) {
    }

    @Override
    public int shelfTypeQ2E(int neType, int qx) {
        // Always 0 whatever the arguments.
        return 0;
    }

    /**
     * Database change data is ignored for this NE.
     */
    @Override
    public void update(TETL1DBCHGData data) {
    }
}
