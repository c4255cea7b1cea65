package com.huawei.nglct.util.device.ne;

import com.huawei.nglct.bscfg.TEIndexOfNEID;
import com.huawei.nglct.core.mdp.TEASN1CommMgr;
import com.huawei.nglct.db.CommonDaoService;
import com.huawei.nglct.nemgr.f_interface.asnbaseequipmentinfo.AsnGetShelfControlONEReq;
import com.huawei.nglct.nemgr.f_interface.asnbaseequipmentinfo.AsnGetShelfControlONERsp;
import com.huawei.nglct.nemgr.f_interface.asnbaseequipmentinfo.AsnShelfOne;
import com.huawei.nglct.po.TENEPO;
import com.huawei.nglct.util.datastruct.TEReturnValue;

import java.util.List;

/**
 * NE相关接口工具类 <br>
 */
public class TENEUtils {

    /**
     * 功能描述 通过指定的网元ID获取网元名称
     * @param neID 输入参数：neID <br>
     * @param name 输出参数：name <br>
     * @param needLock 输入参数：needLock <br>
     * @return int <br>
     */
    public static int getNEName(int neID, StringBuffer name,
            boolean needLock)
    {
        // Parameter needLock is never read; the lookup goes straight to the DAO by primary key.
        TENEPO nePO = (TENEPO)(CommonDaoService
                .getById(TENEPO.class,neID));
        // On a hit the name is appended, so the caller's existing buffer content is kept in front
        // of it.
        if (nePO != null) {
            name.append(nePO.getName());
            return 0;
        }
        // Returns -1 and leaves the buffer untouched when no record exists for neID.
        return -1;
    }

    /**
     * 功能描述 是否虚拟网元
     * @param ne 输入参数：ne <br>
     * @return <br>
     */
    public static boolean isVNE(TENEPO ne) {
        // Throws NullPointerException when ne is null; there is no guard here.
        return isVNE(ne.getType());
    }

    /**
     * 功能描述 是否虚拟网元
     * @param neType 输入参数：neType <br>
     * @return <br>
     */
    public static boolean isVNE(int neType) {
        // Only type 1894 counts as a virtual NE.
        return (neType == 1894);
    }

    /**
     * 功能描述 获取网元参数,依次添加到hook中,主要有：NEType、ShelfType、version
     * @param neID 输入参数：neID <br>
     * @param hook 输出参数：hook <br>
     * @param needLock 输入参数：needLock <br>
     * @return int <br>
     */
    public static int getNEPara(int neID, List<Integer> hook, boolean needLock) {

        int retCode = 0;
        TENEPO nePO = (TENEPO)(CommonDaoService.getById(TENEPO.class,
                neID));
        // On a miss nothing is added to hook, so callers must check the return code before
        // indexing it.
        if (nePO == null) {
            return -1;
        }

        // Order is fixed: index 0 type, 1 shelf type, 2 version; items are appended after whatever
        // hook already holds.
        hook.add(nePO.getType());
        hook.add(nePO.getShelfType());
        hook.add(nePO.getVersion());

        return retCode;

    }

    /** DWDM ID起始 */
    private static final int DWDM_NE_ID_BEGIN = 0x3E0000;

    /** DWDM ID结束 */
    private static final int DWDM_NE_ID_END = 0x3F7FFF;

    /**
     * 功能描述 判断是否DWDM网元
     * @param neID 输入参数：neID <br>
     * @return <br>
     */
    public static boolean isDWDMNE(int neID) {
        // Inclusive range check on the full 32-bit ID, e.g. 0x3E0000 and 0x3F7FFF are both DWDM.
        return ((neID >= DWDM_NE_ID_BEGIN) && (neID <= DWDM_NE_ID_END));
    }

    /**
     * 功能描述 获取DWDM网元名称
     * @param dwdmNEID 输入参数：dwdmNEID <br>
     * @param oneName 输出参数：oneName <br>
     * @return int <br>
     */
    public static int getDWDMNEName(int dwdmNEID, String[] oneName) {

        int retCode = 0;
        // Always yields an empty name and success, whatever dwdmNEID is; oneName must have length
        // at least 1.
        oneName[0] = "";

        return retCode;
    }

    /**
     * 功能描述 获取DWDM网元名称
     * @param dwdmNEID dwdmNEID <br>
     * @return TEReturnValue <br>
     */
    public static TEReturnValue getDWDMNEName(int dwdmNEID) {

        TEReturnValue retValue = new TEReturnValue();
        // Always returns an empty name with default fields; the ID is not read.
        retValue.strValue = "";
        return retValue;

    }

    /**
     * 功能描述 网元ID格式化为标准的格式
     * @param phyNeID 物理网元ID <br>
     * @return 物理网元ID转换成的标准格式的NeID <br>
     */
    public static String formatNEID(int phyNeID) {
        StringBuffer buf = new StringBuffer();
        // Splits into high and low 16 bits: 0x00090003 becomes "9-3". The arithmetic shift makes a
        // negative ID give a negative first part.
        buf.append(phyNeID >> 16);
        buf.append("-");
        buf.append(phyNeID & 0xFFFF);
        return buf.toString();
    }

    /**
     * 功能描述 网元ID反格式化
     * @param neIDstr 输入参数NeID <br>
     * @return int <br>
     */
    public static int deformatNEID(String neIDstr) {
        if (null == neIDstr) {
            return 0;
        }

        // Inverse of formatNEID: "9-3" gives (9 << 16) | 3 = 589827.
        String[] snippts = neIDstr.split("-");
        // Null, or a string without '-', gives 0 instead of an error.
        if (snippts == null || snippts.length < 2) {
            return 0;
        }
        // Non-numeric parts throw NumberFormatException; parts after the second are ignored, and a
        // second part above 0xFFFF spills into the high half.
        int neID = (Integer.parseInt(snippts[0])) << 16;
        neID |= Integer.parseInt(snippts[1]);
        return neID;
    }

    /**
     * 功能描述 获取真实网元ID
     * @param neID neID <br>
     * @return int <br>
     */
    public static int realNEID(int neID) {
        // DWDM IDs keep all bits; any other ID keeps only its low 16 bits, e.g. 0x00090003 becomes
        // 3.
        if(isDWDMNE(neID)) {
            return neID;
        }
        return neID  &  0xFFFF;
    }

    /**
     * 功能描述 根据网元ID 获取网元关联ONEID
     * @param dwdmNEID 输出参数：dwdmNEID <br>
     * @param shelfID 网元ID <br>
     * @return 错误码 <br>
     */
    public static int getDWDMNEIDByShelfID(int[] dwdmNEID, int shelfID) {
 
        int ret = 0;
        
        // The cached ONE ID is used first; 0 means no cached value and triggers a query to the
        // inventory server.
        dwdmNEID[0] = TEIndexOfNEID.getInstance().getValue(shelfID).getOneID();
        if  (0  != dwdmNEID[0])
            return  ret;
	    
        AsnGetShelfControlONEReq req = new AsnGetShelfControlONEReq();
        AsnGetShelfControlONERsp rsp  = new AsnGetShelfControlONERsp();
        
        req.neID  = shelfID;
        // A nonzero transport error is returned as is, and dwdmNEID[0] stays 0.
        ret = TEASN1CommMgr.sendCommand(TEASN1CommMgr.INVENTORY_SERVER_PROC_ID, req, rsp, 2171569);
        if  (0  != ret)
            return  ret;
        if  (!rsp.result.isSuccess){
            // When the server reports failure, its own return code is passed back.
            ret = rsp.result.getRetCode();
            return  ret;
        }
        int  m = rsp.oneList.size();
        // The first entry flagged as control ONE wins; if none is flagged, success is returned
        // with dwdmNEID[0] still 0.
        for  (int  i = 0; i < m; i++){
            AsnShelfOne pshelfone=(AsnShelfOne) rsp.oneList.get(i);
            if(pshelfone.isControlOne)
            {
                dwdmNEID[0] = pshelfone.oneID;
                return  ret;
            }
        }
	    
        return  ret;
    }
    
    /**
     * 功能描述 根据网元ID 获取网元关联ONEID
     * @param shelfID 网元ID <br>
     * @return dwdmNEID <br>
     */
    public static TEReturnValue getDWDMNEIDByShelfID(int shelfID) {
        TEReturnValue ret = new TEReturnValue();
        // Same lookup as the array variant, but errors go to errorCode and the ID goes to
        // intValue.
        int dwdmNEID = TEIndexOfNEID.getInstance().getValue(shelfID ).getOneID();
        if  (0  != dwdmNEID)
        {
            ret.intValue = dwdmNEID;
            return  ret;
        }
        int  errCode = 0;
        AsnGetShelfControlONEReq req = new AsnGetShelfControlONEReq();
        AsnGetShelfControlONERsp rsp  = new AsnGetShelfControlONERsp();
        
        req.neID  = shelfID;
        errCode = TEASN1CommMgr.sendCommand(TEASN1CommMgr.INVENTORY_SERVER_PROC_ID, req, rsp, 2171569);
        if  (0  != errCode)
        {
            ret.errorCode = errCode;
            return  ret;
        }
        if  (!rsp.result.isSuccess){
            ret.errorCode = rsp.result.getRetCode();
            return  ret;
        }
        int  m = rsp.oneList.size();
        for  (int  i = 0; i < m; i++){
            AsnShelfOne pshelfone=(AsnShelfOne) rsp.oneList.get(i);
            if(pshelfone.isControlOne)
            {
                dwdmNEID = pshelfone.oneID;
                ret.intValue = dwdmNEID;
                return  ret;
            }
        }
	    
        // No control ONE found: intValue stays at its default, and errorCode is not set.
        return  ret;
    }
}
