/*
 * Answers a board view request with one row holding a board remark and, on an integrated system,
 * the board's menu list as a string. performBussinessProcess reads slotID, subSlotID and
 * subBoardType from the first input row and stores neid, user and the numeric client address in
 * fields. It then asks the NE for the remark and the menus through TEBD05FInterUtil.sendCommand.
 * Menu IDs in filterMenuIDs are dropped, and each remaining ID becomes a TEMenuObj whose right
 * flag comes from a security check for the current user. Because the helpers read the stored
 * fields, they rely on performBussinessProcess having set them first.
 */
package com.huawei.trans.cpportmgr.httpfunc.bd05boardgrah;

import com.huawei.nglct.boardview.TEBoardMenuFactory;
import com.huawei.nglct.boardview.TEMenuItem;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.f_interface.bscfg.AsnGetCpMenuReq;
import com.huawei.nglct.nemgr.f_interface.bscfg.AsnGetCpMenuRsp;
import com.huawei.nglct.nemgr.f_interface.bscfg.AsnGetNeCPRemarkReq;
import com.huawei.nglct.nemgr.f_interface.bscfg.AsnGetNeCPRemarkRsp;
import com.huawei.nglct.nemgr.f_interface.bscfg.AsnNECPRemark;
import com.huawei.nglct.security.TESecurityVerify;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.convertor.IPAddressUtil;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.cpportmgr.httpfunc.bd05boardgrah.json.TEMenuObj;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * <一句话功能简述> 获取单板备注和菜单
 * 
 */
public class TEGetSubBoardMenuBean implements TENEMgrInterface
{
    
    /**
     * Rebuilt on every call to performBussinessProcess and returned to the caller.
     */
    private Datainterface outputData = null;

    /**
     * Menu IDs left out of the returned menu; Arrays.binarySearch in getBoardMenuID needs this
     * array sorted.
     */
    private final int[] filterMenuIDs = {101,104,134,204};
    
    /**
     * Set from the client address string in performBussinessProcess and read by getBoardMenuID,
     * which has no address parameter.
     */
    private int ipAddr ;
    
    private String user;
    
    private int neid;
    
    /** {@inheritDoc} */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress)
    {
        // Sorting on each call guarantees the precondition of binarySearch; the array belongs to
        // the instance, so every call sorts the same array.
        Arrays.sort(filterMenuIDs);
        this.neid = neid;
        this.user = user;
        outputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        outputData.setBussinessParams(bussiness);
        // Only the first input row is read.
        RowParams inputRowParams = inputData.getBussinessParams().getRowParams(0);
        
        int slotID = Integer.parseInt(inputRowParams.getParam("slotID").getValue());
        int subSlotID = Integer.parseInt(inputRowParams.getParam("subSlotID").getValue());
        int subBoardType = Integer.parseInt(inputRowParams.getParam("subBoardType").getValue());
        ipAddr = IPAddressUtil.convertIPStrToInt(ipAddress);
        String boardmark = getBoardRemark(neid, ipAddr, user, slotID);
        
        RowParams firstRowparams = new RowParams();
        firstRowparams.addParam(BOARD_REMARK, boardmark);
        
        // Outside integrated status no menu key is added, and getBoardRemark returns an empty
        // string, so the row carries only an empty remark.
        if(TESysManagerBean.getInstance().isIntegratedStatus())
        {
            // The sub-slot ID, not slotID, is passed as the slot of the menu request.
            String interBoardmenu = getBoardMenuID(neid, subSlotID, subBoardType);
            firstRowparams.addParam(BOARD_MENU, interBoardmenu);
        }
        
        outputData.getBussinessParams().addRowParams(firstRowparams);
        
        // Error code 0 is set for every request, even when the remark or menu query failed and an
        // empty default was returned.
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        return outputData;
    }
    
    /** {@inheritDoc} */
    @Override
    public boolean isNeedOperationlog()
    {
        // Returns false, so no operation log entry is requested for this query.
        return false;
    }
    
    private String getBoardMenuID(int neID, int slotID, int subBoardType)
    {
        // Returned unchanged when the NE command fails, so the caller always receives a list
        // string.
        String strMenuID = "[]";
        AsnGetCpMenuReq req = new AsnGetCpMenuReq();
        req.neID = BigInteger.valueOf(neID);
        req.slotID = BigInteger.valueOf(slotID);
        req.cpType = BigInteger.valueOf(subBoardType);
        int neType = TEGetNEDomainVersion.getInstance().getDevType(
                (TEConfigurationDataMgr.getInstance().getNE(neID).getNEType()));
        req.neType = BigInteger.valueOf(neType);
        AsnGetCpMenuRsp rsp = new AsnGetCpMenuRsp();
        // A zero return means the request succeeded and rsp.menuList has been filled.
        int result = TEBD05FInterUtil.sendCommand(neID, ipAddr, req, rsp,
                2257248, 90);
        
        if (result == 0)
        {
            
            List<TEMenuObj> menuIDList = new ArrayList<TEMenuObj>();
            
            int boardMenuID = 0;
            int size = rsp.menuList.size();
            for (int i = 0; i < size; i++)
            {
                boardMenuID = ((BigInteger) rsp.menuList.get(i)).intValue();
                
                // binarySearch returns a negative value when the ID is absent, so only IDs outside
                // filterMenuIDs are kept; for example, a reply of 101 and 150 keeps only 150.
                boolean need = (Arrays.binarySearch(filterMenuIDs, boardMenuID) < 0);
                if (need)
                {
                    TEMenuObj menuObj = getMenuJsonObj(boardMenuID);
                    if (menuObj != null)
                    {
                        menuIDList.add(menuObj);
                    }
                }
                
            }
            // ArrayList.toString joins the entries as [a, b], using each TEMenuObj's own toString.
            strMenuID = menuIDList.toString();
        }
        
        return strMenuID;
    }
    
    /**
     * A menu ID with no known menu item is still returned and marked as permitted; a known item is
     * checked against the user's right for the item's command code.
     */
    protected TEMenuObj getMenuJsonObj(int menuID)
    {
        TEMenuItem menuItem = TEBoardMenuFactory.getInstance().getBoardMenuItem(neid, menuID);
        if (menuItem != null)
        {
            TESecurityVerify securityVerify = new TESecurityVerify();
            // Uses the neid and user fields stored by performBussinessProcess.
            boolean hasRight = securityVerify.checkRight(neid, user, menuItem.getCheckRightCmdCode());
            return new TEMenuObj(menuID, hasRight);
        }
        
        return new TEMenuObj(menuID, true);
    }
    
    private static final String BOARD_REMARK = "boardRemark";
    
    private static final String BOARD_MENU = "boardMenu";
    
    private String getBoardRemark(int neid, int ipAddr, String user, int slotID)
    {
        // Remarks are queried only on an integrated system.
        if (!TESysManagerBean.getInstance().isIntegratedStatus())
        {
            return "";
        }
        
        AsnGetNeCPRemarkReq req = new AsnGetNeCPRemarkReq();
        // The user string must hold an integer, or parseInt throws NumberFormatException.
        req.userID = Integer.parseInt(user);
        req.neID = neid;
        req.slotID = slotID;
        AsnGetNeCPRemarkRsp rsp = new AsnGetNeCPRemarkRsp();
        int ret = TEBD05FInterUtil.sendCommand(neid, ipAddr, req, rsp,
                2105666, 90);
        // A failed command, a null list or an empty list all yield an empty remark.
        if (ret == 0
                && rsp.cpRemarkList != null
                && !rsp.cpRemarkList.isEmpty())
        {
            // Only the first remark in the reply is used.
            AsnNECPRemark asnRemark = (AsnNECPRemark) rsp.cpRemarkList.get(0);
            return new String(asnRemark.cpRemark);
        }
        else
        {
            return "";
        }
    }
    
}
