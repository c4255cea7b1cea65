/*
 * Maps physical NE IDs to logical ones and looks up NE process details. getLogicNEID asks the
 * server over JNI. getNE uses it only in integrated status, when the local physical list has no
 * match. getProcInfo first confirms through getNEProccID that the NE is in the interface list,
 * then queries NE parameters and takes a trailing number/number pair from the returned web server
 * connection string.
 */
package com.huawei.nglct.jni.nelist;

import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.mdp.TEASN1CommMgr;
import com.huawei.nglct.core.neproxy.TEProcID;
import com.huawei.nglct.jni.TEJNIFacadeUtil;
import com.huawei.nglct.jni.struct.TEJNIGetLogicNEIDReq;
import com.huawei.nglct.jni.struct.TEJNIGetLogicNEIDRsp;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.f_interface.neexplorer.AsnGetNGLCTParaReq;
import com.huawei.nglct.nemgr.f_interface.neexplorer.AsnGetNGLCTParaRsp;
import com.huawei.nglct.neobj.TEAsnNeInfo;
import com.huawei.nglct.sysmanager.TESysManagerBean;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TEGetLogicNEIDService
{

    /**
     * 获取物理NeID的逻辑NeID
     * 
     * @param _phyneid  物理网元ID
     * @return 逻辑网元ID，-1为获取失败
     */
    public static int getLogicNEID(int _phyneid)
    {
        int logicNEID = -1;

        TEJNIGetLogicNEIDReq reqJni = new TEJNIGetLogicNEIDReq(_phyneid);

        TEJNIGetLogicNEIDRsp respJni = new TEJNIGetLogicNEIDRsp();

        TELogFactory.getNormalLogger().info("Begin to call jni that provided by U2000 server." + reqJni.toString());

        TEAsnNeInfo neInfo = new TEAsnNeInfo();

        // 掉jni时，先构建一个随机ne的ne对象传入，使其能发送命令

        neInfo.setRandomNe(true);

        // Command code 7 on a random NE; the logical ID is used only when both the transport code
        // and the response's error code are zero, otherwise -1 is kept.
        long errcode = TEJNIFacadeUtil.sendJNIMessage_TEJNIGnl(neInfo,

        7, reqJni, respJni);

        TELogFactory.getNormalLogger().info("U2000 Server has return the result:" + errcode + ", " + respJni.toString());

        if (0L == errcode && 0L == respJni.getErrcode())
        {
            logicNEID = respJni.getLogicNeID();
        }

        return logicNEID;
    }

    /**
     * 根据物理网元ID获取网元对象，集成状态下找不到时获取逻辑网元对象。
     * 
     * @param _phyneid
     * @return TENE网元对象
     */
    public static TENE getNE(int _phyneid)
    {
        // 根据物理网元ID获取网元对象
        TENE ne = TENEListMgr.getInstance().getPhyNE(_phyneid);
        if (ne == null && TESysManagerBean.getInstance().isIntegratedStatus())
        {
            // 到U2000后台获取逻辑网元ID
            int logicNeId = getLogicNEID(_phyneid);

            // A failed lookup yields -1, which is passed to getInterNE as is.
            return TENEListMgr.getInstance().getInterNE(logicNeId);
        }
        return ne;
    }

    /**
     * 根据neID获取网元的procinfo(procNumber,procInstance)
     * @param neID
     * @return 返回 procNumber,procInstance ，错误返回null
     */
    public static String[] getProcInfo(int neID)
    {
        // -1 means the NE is not in the interface list, so no command is sent and null is
        // returned.
        int destProcID = getNEProccID(neID);

        if (destProcID == -1)
        {
            return null;
        }

        String[] procArr = null;

        // 获取NE信息（比如ProcessNumber、ProcessInstance、NE类型、NE名称、NE位置）
        AsnGetNGLCTParaReq req = new AsnGetNGLCTParaReq();
        req.userID = 386;
        req.neID = neID;
        TELogFactory.getNormalLogger().info(TEAsn1Util.getAsn1String(req));
        AsnGetNGLCTParaRsp rsp = new AsnGetNGLCTParaRsp();
        int cmdCode = 0x00202211;
        TEProcID procID = new TEProcID();
        // The cast to char is lossless here, since getNEProccID returns only -1 or 4025 and -1 was
        // rejected above.
        procID.setProcID((char) destProcID);

        int result = TEASN1CommMgr.sendCommand(procID, req, rsp, cmdCode);

        if (result != 0)
        {
            TELogFactory.getNormalLogger().error("Send query procinfo cmd fail! errorCode:" + result);
            return procArr;
        }
        
        // Matches digits, a slash and digits at the very end of the string; a string ending in
        // "12/3" gives {"12", "3"}. A null field or no match leaves the result null.
        final String procReg = "[0-9]+/[0-9]+$";
        if(null != rsp.webServerConnStr){
            Matcher matcher = Pattern.compile(procReg).matcher(new String(rsp.webServerConnStr));
            
            if(matcher.find()){
                procArr = matcher.group(0).split("/");
            }
        }

        return procArr;
    }

    /**
     * Returns -1 when getInterNE finds no NE for neID; otherwise the ID is the same for every NE,
     * as set below.
     */
    public static int getNEProccID(int neID)
    {
        int procID = -1;

        TENE ne = TENEListMgr.getInstance().getInterNE(neID);
        if (ne == null)
        {
            return procID;
        }

        procID = 4025; // 网元存在时procID固定为4025
        return procID;
    }
}
