/*
 * Logs a TL1 network element in, learns its type and software version, and keeps the NE list and
 * connection map in step. login(TETL1NE, ...) opens a connection for an NE of unknown type (-1)
 * and calls sendLoginCmd. On success with an unknown type, the other login overload runs
 * queryNESoftVer and queryNeType to build a typed node, which replaces the old NE list entry
 * before the login is resent. Results travel in a Fault, and each query returns early if the Fault
 * it gets already holds a nonzero code. After a successful login, non-PFE types get setDBCHG and
 * the node reads its system data.
 */
package com.huawei.nglct.tl1.nemanager;

import com.huawei.core.util.string.StringUtil;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.nemgr.TELCTNEListMgrImpl;
import com.huawei.nglct.nelistxml.TENEListXMLManager;
import com.huawei.nglct.security.EncryptUtils;
import com.huawei.nglct.security.TEDesEnc;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.tl1.TENETypeConvertUtil;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.util.device.ne.TENETypeUtil;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.string.TEConvertUtil;
import com.huawei.uflight.tl1.OperationResult;
import com.huawei.uflight.tl1.TETL1NECommMgr;
import com.huawei.uflight.tl1.tl1operation.DataBlock;
import com.huawei.uflight.tl1.tl1operation.InMsg;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

public class TETL1NELoginMgr
{

    public static final int TL1_COMPLD = 0;

    public static final int TL1_DENY = 1;

    /**
     * Number of ACT-USER-EMS attempts sendLoginCmd makes before it gives up and keeps the last
     * transport code.
     */
    public static final int LOGIN_MAXNUM = 3;

    private static TETL1NELoginMgr instance = null;

    // 加密密钥
    protected String key = "CHANGEME";

    private TETL1NELoginMgr()
    {

    }

    /**
     * Lazily creates the single shared instance; the method is synchronized so two concurrent
     * first calls cannot each create one.
     */
    public static synchronized TETL1NELoginMgr getInstance()
    {
        if (null == instance)
        {
            instance = new TETL1NELoginMgr();
        }
        return instance;
    }

    /**
     * Carries the outcome of one TL1 exchange between the methods here. A new Fault has retCode 0,
     * which these methods treat as success, so queries given a fresh Fault go ahead, and any
     * nonzero code makes later queries on the same Fault return early. Here errorCode and errorDes
     * are set only when the NE reports a failure with a completion code other than 0 or 1. As a
     * non-static inner class it can only be created through a manager instance.
     */
    public class Fault
    {
        int retCode;

        String errorCode;

        String errorDes;

        public int getRetCode()
        {
            return retCode;
        }

        public void setRetCode(int retCode)
        {
            this.retCode = retCode;
        }

        public String getErrorCode()
        {
            return errorCode;
        }

        public void setErrorCode(String errorCode)
        {
            this.errorCode = errorCode;
        }

        public String getErrorDes()
        {
            return errorDes;
        }

        public void setErrorDes(String errorDes)
        {
            this.errorDes = errorDes;
        }
    }

    /**
     * 登录网元 return TETL1NE 网元节点
     */
    public TETL1NE login(int neID, String neName, int neType, int neGWType, String neGWAddress, String port,
            String baudRate, String userName, byte[] userPassword, Fault fault)
    {
        String hostVersion = "";
        TETL1NE ne = null;
        // The version and type are queried only for an NE whose type is still unknown (-1) and
        // whose Fault shows success; otherwise a plain node just records the Fault's code and
        // error texts.
        if (0 == fault.getRetCode() && -1 == neType)
        {
            // queryNESoftVer may put a nonzero code into fault, which is checked only after the
            // version string has been normalised through the internal version number.
            hostVersion = queryNESoftVer(neID, fault);
            int neVersion = TEConvertUtil.convertVerStrToInt(hostVersion);// 将网元版本号转换为内部版本号
            hostVersion = TEConvertUtil.neVersionToString(neVersion);
            // A failed version query ends here with a plain untyped node carrying the failure
            // code, and no system data is read.
            if (fault.getRetCode() != 0)
            {
                ne = new TETL1NE();
                ne.setNEID(neID);
                ne.setLoginCode(fault.getRetCode());
                ne.setNEGWAddress(neGWAddress);
                ne.setNEGWType(neGWType);
                ne.setNEName(neName);
                ne.setNEType(neType);
                ne.setPort(port);
                ne.setIsTL1OrQX(1);
                return ne;
            }
            // A "NULL" version string is replaced by a fixed four-part dotted version, which
            // passes the part count check below.
            if (hostVersion.equals("NULL"))
            {
                hostVersion = StringUtil.concatStringWithDot("5", "51", "05", "21");
            }
            // queryNeType returns "-1" on any failure, so a failed type query leaves neType
            // unknown.
            neType = Integer.parseInt(queryNeType(neID, fault));
            // A version with at least three dot-separated parts, such as "a.b.c" (3 parts), builds
            // a typed node; one like "ab" (1 part) takes the else branch, where the whole version
            // string is parsed as an integer and stored as the login code.
            if (2 < hostVersion.split("\\.").length)
            {
                ne = TETL1NEBuildFactory.bulidNE(neType);
                ne.setHostVersion(hostVersion);
                ne.setShowNEVersion(hostVersion);
                ne.setLoginCode(fault.getRetCode());
                ne.setNEGWAddress(neGWAddress);
                ne.setNEID(neID);
                ne.setNEName(neName);
                ne.setCurUser(userName);
                ne.setCurUserPassword(userPassword);
                ne.setNEGWType(neGWType);
                ne.setPort(port);
                ne.setBaudRate(baudRate);
                ne.setIsTL1OrQX(1);
                ne.setNEType(neType);
                ne.setDeviceType(neType);
                // A failed type query returns the typed node here, before the log status is set
                // and before system data is read.
                if (fault.getRetCode() != 0)
                {
                    return ne;
                }
                // Only reached with retCode 0, so the log status set here is 1.
                ne.setLogStatus(fault.getRetCode() == 0 ? 1 : 0);
            }
            else
            {
                ne = new TETL1NE();
                ne.setNEID(neID);
                ne.setLoginCode(Integer.parseInt(hostVersion));
                ne.setNEGWAddress(neGWAddress);
                ne.setNEName(neName);
                ne.setNEType(neType);
                ne.setNEGWType(neGWType);
                ne.setPort(port);
                ne.setIsTL1OrQX(1);
            }
        }
        else
        {
            // Also covers any known neType, recording the given Fault without contacting the NE.
            ne = new TETL1NE();
            ne.setNEID(neID);
            ne.setNEGWAddress(neGWAddress);
            ne.setLoginCode(fault.getRetCode());
            ne.setErrorDes(fault.getErrorDes());
            ne.setErrorCode(fault.getErrorCode());
            ne.setNEName(neName);
            ne.setNEType(neType);
            ne.setPort(port);
            ne.setNEGWType(neGWType);
            ne.setIsTL1OrQX(1);
        }
        // Runs for every path that did not return early, including the plain node built from a
        // failed Fault.
        ne.queryNESysInfo();// 读取网元的数据
        return ne;
    }

    /**
     * 单网元登录 return TETL1NE 网元节点
     */
    public TETL1NE login(TETL1NE ne, String userName, byte[] userPassword)
    {
        // subNE is built only when an unknown type gets resolved, and it then replaces ne as the
        // returned node.
        TETL1NE subNE = null;

        // For an NE of unknown type, the ID-to-name mapping is added if absent and a connection is
        // opened before the login command is sent; the port string must parse as an integer or
        // parseInt throws.
        if (ne.getNEType() == -1)
        {
            if (null == TETL1NECommMgr.getInstance().getTL1NEName(ne.getNEID()))
            {
                TETL1NECommMgr.getInstance().putLogicNEIDName(ne.getNEID(), ne.getNEName());
            }
            TETL1NECommMgr.getInstance().createConect(ne.getNEID(), Integer.parseInt(ne.getPort()),
                    ne.getNEGWAddress(), ne.getNEGWType(), ne.getBaudRate());
        }
        // Every later step reads this Fault, and the version and type queries do nothing if its
        // code is nonzero.
        Fault fault = sendLoginCmd(ne.getNEID(), userName, userPassword);
        int neType = ne.getNEType();
        String hostVersion = "";
        if (0 == fault.getRetCode() && -1 == neType)
        {
            // Re-enters the first overload with neType -1 so it queries the version and type;
            // fault is shared, so a failed query shows up in it.
            ne = TETL1NELoginMgr.getInstance().login(ne.getNEID(), ne.getNEName(), -1,
                    ne.getNEGWType(), ne.getNEGWAddress(), ne.getPort(), ne.getBaudRate(), userName, userPassword, fault);
            hostVersion = ne.getHostVersion();
            neType = ne.getNEType();
            // A failed version or type query returns the untyped node with that code.
            if (fault.getRetCode() != 0)
            {
                ne.setLoginCode(fault.getRetCode());
                return ne;
            }
            // If the type is still unknown, the untyped node from the overload is returned and,
            // since the login succeeded, reads its system data below.
            if (-1 != neType)
            {
                subNE = TETL1NEBuildFactory.bulidNE(neType);
                // 设置其它值
                subNE.setNEID(ne.getNEID());
                subNE.setNEGWType(ne.getNEGWType());
                subNE.setNEGWAddress(ne.getNEGWAddress());
                subNE.setPort(ne.getPort());
                subNE.setBaudRate(ne.getBaudRate());
                subNE.setHostVersion(hostVersion);
                subNE.setShowNEVersion(hostVersion);
                subNE.setNEType(neType);
                subNE.setDeviceType(neType);
                subNE.setCurUser(userName);
                subNE.setCurUserPassword(userPassword);
                subNE.setLoginCode(fault.getRetCode());
                subNE.setLogStatus(fault.getRetCode() == 0 ? 1 : 0);
                subNE.setNEName(ne.getNEName());
                subNE.setIsTL1OrQX(1);
                // In single status mode the NE's node is removed from the NE list XML at
                // NELIST_PATH.
                if (TESysManagerConstants.SYS_SINGLE_STATUS == TESysManagerBean.getInstance().getSysStauts())
                {
                    TENEListXMLManager.deleteNeListInfoNENode(TELCTNEListMgrImpl.NELIST_PATH, subNE.getNEID());
                }
                ne = subNE;
                ne.setComStatus(1);
                ne.setDeviceType(neType);
                ne.setLoginCode(fault.getRetCode());
                ne.setErrorDes(fault.getErrorDes());
                ne.setErrorCode(fault.getErrorCode());
                ne.setLogStatus(fault.getRetCode() == 0 ? 1 : 0);
                // The old entry is removed and the typed node is added under the same ID and name,
                // so the list holds the typed object; the name map is refreshed in between.
                TENEListMgr.getInstance().deleteNE(ne.getNEID(), ne.getNEName());
                TETL1NECommMgr.getInstance().putLogicNEIDName(ne.getNEID(), ne.getNEName());// 修改map数据
                TENEListMgr.getInstance().addNE(ne);
                // The Fault of this second login is discarded, so the first login's result decides
                // the outcome.
                sendLoginCmd(ne.getNEID(), userName, userPassword);// 重新发送登录命令
                if (!isPFE(neType))
                {// 判断是否为非PFE单板
                    setDBCHG(ne.getNEID());// 设置Dbchg命令
                }
            }
        }
        else
        {
            // Known type, or a failed login; queryNESoftVer returns "" at once when the login
            // failed, so the version is blank in that case.
            ne.setCurUser(userName);
            ne.setCurUserPassword(userPassword);
            hostVersion = queryNESoftVer(ne.getNEID(), fault);
            ne.setHostVersion(hostVersion);
            ne.setShowNEVersion(hostVersion);
            ne.setDeviceType(neType);
            ne.setLoginCode(fault.getRetCode());
            ne.setErrorDes(fault.getErrorDes());
            ne.setErrorCode(fault.getErrorCode());
            ne.setLogStatus(fault.getRetCode() == 0 ? 1 : 0);
            // ALW-MSG-DBCHG is sent only after a successful login and only for non-PFE types, and
            // its result is ignored.
            if (fault.getRetCode() == 0 && !isPFE(neType))
            {// 判断是否为非PFE单板
                setDBCHG(ne.getNEID());// 设置Dbchg命令
            }
        }
        // System data is read only after a successful login, in either branch.
        if (fault.getRetCode() == 0)
        {
            ne.queryNESysInfo();// 读取网元的数据
        }
        return ne;
    }

    /**
     * Walks the vector from the end so that removals do not shift elements still to be checked;
     * every element with the same ID and an equal name is removed, and 0 is returned whether or
     * not any matched.
     */
    public int deleteNE(int neID, String neName, Vector neList)
    {
        for (int i = neList.size() - 1; i >= 0; i--)
        {
            TETL1NE tmpNE = (TETL1NE) neList.get(i);
            if (tmpNE.getNEID() == neID && tmpNE.getNEName().equals(neName))
            {
                neList.remove(i);
            }
        }
        return 0;
    }

    public Fault sendLoginCmd(int neID, String userName, byte[] userPassword)
    {
        // Sends ACT-USER-EMS to the NE and turns the transport result and the NE's reply into a
        // Fault.
        Fault fault = new Fault();
        // In single status mode, once the NE list reports the log maximum, the login is refused
        // with code 1203 and nothing is sent.
        if (TESysManagerConstants.SYS_SINGLE_STATUS == TESysManagerBean.getInstance().getSysStauts()
                && TENEListMgr.getInstance().isLogMaxNumNE())
        {
            fault.setRetCode(1203);
            return fault;
        }
        ArrayList operationList = new ArrayList();
        TL1Operation oper = null;
        // This default code is kept only if no result is obtained.
        int retCode = 1090650120;
        try
        {
            // isEncrypt returns false, so getLoginOper sends the user name as given and
            // AES-converts the password.
            if (isEncrypt())
            {
                oper = getLoginOper("ACT-USER-EMS", userName, userPassword, true);
            }
            else
            {
                oper = getLoginOper("ACT-USER-EMS", userName, userPassword, false);
            }
            operationList.add(oper);
            int loginIndex = 0;
            OperationResult result = null;
            // Tries up to LOGIN_MAXNUM (3) times and stops at the first transport code 0; failures
            // on attempts one and two followed by success leave loginIndex at 2 and retCode 0,
            // while three failures keep the third attempt's code.
            while (loginIndex < LOGIN_MAXNUM)
            {
                result = TETL1NECommMgr.getInstance().sendCommand(neID, operationList, 30);
                if (result.retCode == 0)
                {
                    break;
                }
                loginIndex++;
                 TELogFactory.getNormalLogger().info("login ne failed,error:" + result.retCode +
                 " at " + loginIndex);
            }
            
            if( null != result )
            {
                retCode = result.retCode;
            }
            
            fault.setRetCode(retCode);
            TL1Operation operation = (TL1Operation) operationList.get(0);
            // No output message means the NE gave no fault, so the login result follows the
            // transport code.
            if (operation.getOutMsgCount() == 0)
            {
                fault.setRetCode(retCode);
                return fault;
            }
            OutMsg outMsg = operation.getOutMsg(0);
            // An NE fault overrides the transport code only when it has both a nonzero completion
            // code and an error code; completion code 1 becomes 20489, and any other keeps its
            // value together with the NE's error code and text.
            if (0 != outMsg.getFault().getCompletionCode() && null != outMsg.getFault().getErrCode())
            {
                fault.setRetCode(outMsg.getFault().getCompletionCode());
                if (outMsg.getFault().getCompletionCode() == 1)
                {
                    // 将TL1错误码转换为UMG错误码
                    fault.setRetCode(20489);
                }
                else
                {
                    fault.setErrorCode(outMsg.getFault().getErrCode());
                    fault.setErrorDes(outMsg.getFault().getErrDesc());
                }
            }
            TELogFactory.getNormalLogger().info("login ne has finished,error:" + retCode);
            return fault;
        }
        catch (Exception e)
        {
            // Any exception, including a failure to build the command, yields 1090646019.
            TELogFactory.getNormalLogger().info("login ne failed", e);
            fault.setRetCode(1090646019);
            return fault;
        }
    }

    public String queryNeType(int neID, Fault fault)
    {
        // Asks the NE for RTRV-SYS and maps its DEVICETYPE value to an internal type string,
        // returning "-1" on failure.
        ArrayList operationList = new ArrayList();
        TL1Operation oper = null;
        try
        {
            // Skips the query when an earlier step already failed.
            if (fault.getRetCode() != 0)
            {
                return "-1";
            }
            TL1Definitions definitions = TECreateObjectFactory.parseTL1DesFile();
            oper = definitions.getTL1Operation("RTRV-SYS");
            operationList.add(oper);
            OperationResult result = TETL1NECommMgr.getInstance().sendCommand(neID, operationList, 15);
            if (result.retCode != 0)
            {
                fault.setRetCode(result.retCode);
                return "-1";
            }
            oper = (TL1Operation) operationList.get(0);
            OutMsg outMsg = oper.getOutMsg(0);
            // An NE-reported failure sets 24633 rather than the NE's own code.
            if (0 != outMsg.getFault().getCompletionCode())
            {
                fault.setRetCode(24633);
                return "-1";
            }
            HashMap hm = TETL1CommonUtil.getOutMsgPart(outMsg);
            // 获取网元类型
            String device = ((Part) hm.get("DEVICETYPE")).getValue();
            TENETypeConvertUtil util = TENETypeConvertUtil.getInstance();
            String neTypeStr = util.getNEType(device);
            return neTypeStr;

        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("parse parse fail", e);
            return "-1";
        }
    }

    /**
     * Sends ALW-MSG-DBCHG with a timeout of 10 and reports the outcome in a new Fault, mapping NE
     * faults the same way sendLoginCmd does; an exception gives 1090646019.
     */
    public Fault setDBCHG(int neID)
    {
        Fault fault = new Fault();
        ArrayList operationList = new ArrayList();
        TL1Operation oper = null;
        int retCode = 1090650120;
        try
        {
            TL1Definitions definitions = TECreateObjectFactory.parseTL1DesFile();
            oper = definitions.getTL1Operation("ALW-MSG-DBCHG");
            operationList.add(oper);
            OperationResult result = TETL1NECommMgr.getInstance().sendCommand(neID, operationList, 10);
            // The transport code is overwritten with 0 when there is no output message.
            retCode = result.retCode;
            fault.setRetCode(retCode);
            TL1Operation operation = (TL1Operation) operationList.get(0);
            if (operation.getOutMsgCount() == 0)
            {
                fault.setRetCode(0);
                return fault;
            }
            OutMsg outMsg = operation.getOutMsg(0);
            if (0 != outMsg.getFault().getCompletionCode() && null != outMsg.getFault().getErrCode())
            {
                fault.setRetCode(outMsg.getFault().getCompletionCode());
                if (outMsg.getFault().getCompletionCode() == 1)
                {
                    // 将TL1错误码转换为UMG错误码
                    fault.setRetCode(20489);
                }
                else
                {
                    fault.setErrorCode(outMsg.getFault().getErrCode());
                    fault.setErrorDes(outMsg.getFault().getErrDesc());
                }
            }
            TELogFactory.getNormalLogger().info("set DBCHG fail:" + retCode);
            return fault;
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().info("login ne failed", e);
            fault.setRetCode(1090646019);
            return fault;
        }
    }

    /**
     * 查询网元软件版本号 return String 版本号
     */
    private String queryNESoftVer(int neID, Fault fault)
    {
        // Returns the version of the first active NSF1 or NSF2 software entry reported by
        // RTRV-NESOFT-VER, or "" when there is none.
        String hostVersion = "";
        try
        {
            // A prior failure returns "" without querying.
            if (fault.getRetCode() != 0)
            {
                return "";
            }
            TL1Definitions definitions = TECreateObjectFactory.parseTL1DesFile();
            ArrayList list = new ArrayList();
            TL1Operation oper = definitions.getTL1Operation("RTRV-NESOFT-VER");
            list.add(oper);
            OperationResult neverResult = TETL1NECommMgr.getInstance().sendCommand(neID, list, 30);
            // A transport failure copies its code into fault and returns "".
            if (neverResult.retCode != 0)
            {
                fault.setRetCode(neverResult.retCode);
                TELogFactory.getNormalLogger().info("query ne version fail");
                return hostVersion;
            }
            oper = (TL1Operation) list.get(0);
            OutMsg[] outMsgs = oper.getOutMsg();
            int bigErrorCode = -1;
            DataBlock dataBlock = null;
            String softName = "";
            String softStatus = "";
            int size = outMsgs.length;
            for (int i = 0; i < size; i++)
            {
                bigErrorCode = outMsgs[i].getFault().getCompletionCode();
                // Completion code 1 in any message returns "" at once without touching fault, so
                // the caller sees success with an empty version.
                if (1 == bigErrorCode)
                {
                    return hostVersion;
                }
                // Each message's first data block is read by position: part 0 is the software
                // name, part 3 its status and part 1 its version.
                dataBlock = outMsgs[i].getMsgBlock().getDataBlock(0);
                softName = dataBlock.getPart(0).getValue();
                softStatus = dataBlock.getPart(3).getValue();
                // NSF1或者NSF2的状态为active的版本号，用来作为网元的主版本号
                if (("NSF1".equals(softName) || "NSF2".equals(softName))
                        && "active".equals(softStatus))
                {
                    hostVersion = dataBlock.getPart(1).getValue();
                    TELogFactory.getNormalLogger().info("neID = " + neID + ": hostVersion = " + hostVersion);
                    return hostVersion;
                }
            }
        }
        catch (Exception ex)
        {
            // Exceptions return "" with fault unchanged.
            TELogFactory.getNormalLogger().error("parse xml fail.", ex);
            return hostVersion;
        }
        return hostVersion;
    }

    /**
     * 登录时，加密用户名和密码 return String[] 用户名密码
     * [0]-用户名；[1]-密码
     */
    private String[] encUserOrPWD(String userName, byte[] userPassword) throws Exception
    {
        // Both values are copied into 16-byte buffers, so a user name or password longer than 16
        // bytes makes arraycopy throw; an empty value skips encryption, and its output buffer
        // stays as allocated before hex conversion.
        String[] userPWD = new String[2];
        TEDesEnc des = new TEDesEnc();
        byte[] inUser = new byte[16];
        byte[] inPsw = new byte[16];
        byte[] encUserByte = new byte[16];
        byte[] encPasswordByte = new byte[16];
        des.init(TEDesEnc.ENCRYPT_MODE, key.getBytes());
        if ((null != userName) && (!userName.equals("")))
        {
            System.arraycopy(userName.getBytes(), 0, inUser, 0, userName.getBytes().length);
            des.deNCBCEncrypt(userName.getBytes(), key.getBytes(), 0, inUser, 16, encUserByte);
        }
        if ((null != userPassword) && (0 < userPassword.length))
        {
            System.arraycopy(userPassword, 0, inPsw, 0, userPassword.length);
            des.deNCBCEncrypt(key.getBytes(), key.getBytes(), 0, inPsw, 16, encPasswordByte);
        }		
        // The plain password copy is wiped once encryption is done.
        EncryptUtils.clearByte(inPsw);
        userPWD[0] = IOStreamConvertor.hexChangToString(encUserByte);
        userPWD[1] = IOStreamConvertor.hexChangToString(encPasswordByte);
        return userPWD;
    }

    /**
     * 登录时，获取登录命令 return TL1Operation 返回登录命令
     */
    private TL1Operation getLoginOper(String loginCMD, String userName, byte[] userPassword, boolean isEncrypt)
            throws Exception
    {
        // Builds a fresh ACT-USER-EMS operation from the TL1 definitions and fills in its user and
        // password parts.
        TL1Definitions definitions = TECreateObjectFactory.parseTL1DesFile();
        String[] userPWD = null;
        String logUserName = userName;
        String logPWD = "";
        TL1Operation oper = definitions.getTL1Operation(loginCMD);
        InMsg inMsg = oper.getInMsg();
        // The password sits in part 0 of the input message's first data block, and the user name
        // in part 0 of the staging block's AID.
        Part pwdPart = inMsg.getMsgBlock().getDataBlock(0).getPart(0);
        // In encrypted mode both values come pre-encrypted from encUserOrPWD and the part's
        // encrypt flag is cleared; otherwise the flag is set, the password is AES-converted and
        // the user name is sent as given.
        if (isEncrypt)
        {
            pwdPart.setEncryptflag(false);
            userPWD = encUserOrPWD(userName, userPassword);
            logUserName = userPWD[0];
            logPWD = userPWD[1];
        }
        else
        {
            pwdPart.setEncryptflag(true);
            logPWD = EncryptUtils.encryptAESByte2Str(userPassword);
        }
        Part userPart = inMsg.getStagBlock().getAID().getPart(0);
        userPart.setValue(logUserName);
        pwdPart.setValue(logPWD);
        return oper;
    }

    private boolean isPFE(int neType)
    {

        return TENETypeUtil.isPFEDeviceType(neType);
    
    }

    private boolean isEncrypt()
    {
        // The value is a constant false, which selects the AES branch of getLoginOper.
        boolean encryLogin = false;
        return encryLogin;
    }
}
