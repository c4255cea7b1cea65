package com.huawei.nglct.nemgr.ngwdm.bd05boardgrah;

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
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.convertor.IPAddressUtil;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * <Description> get the subboard menus<br>
 */
public class TEGetSubBoardMenuBean implements TENEMgrInterface
{

    /**
     * output data
     */
    private Datainterface outputData = null;
    
    /**
     * menu ids excluded from the sub board menu list
     */
    private final int[] filterMenuIDs = { 101, 104, 134, 204, 500 };

    /**
     * Board remark key name
     */
    private static final String BOARD_REMARK = "boardRemark";

    /**
     * sub board menu id key name
     */
    private static final String BOARD_MENU = "boardMenu";

    /**
     * <Description> performBussinessProcess getSubBoardMenuBean bussiness Process<br>
     * 
     * <Detail description> get the board remark and, in integration status, the sub board menus
     * 
     * @param neid the network element id
     * @param subFunc submodule function
     * @param inputData input data
     * @param memeryData memery data
     * @param user current user id
     * @param ipAddress current user IP
     * @return outputData output data
     */
    @Override
    public Datainterface performBussinessProcess(final int neid, final SubFunc subFunc,
            final Datainterface inputData, final Datainterface memeryData, final String user,
            final String ipAddress)
    {
        // binarySearch below needs a sorted array; sorting on every call is harmless because the
        // sort gives the same order each time.
        Arrays.sort(filterMenuIDs);
        outputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        outputData.setBussinessParams(bussiness);
        // Only the first input row is used; "slotID", "subSlotID" and "subBoardType" have to be
        // present and numeric, or parseInt throws.
        RowParams inputRowParams = inputData.getBussinessParams().getRowParams(0);
        int slotID = Integer.parseInt(inputRowParams.getParam("slotID").getValue());
        int subSlotID = Integer.parseInt(inputRowParams.getParam("subSlotID").getValue());
        int subBoardType = Integer.parseInt(inputRowParams.getParam("subBoardType").getValue());
        int ipAddr = IPAddressUtil.convertIPStrToInt(ipAddress);
        // The remark is read using the main slot; the menu request further down sends subSlotID as
        // its slot.
        String boardmark = getBoardRemark(neid, ipAddr, user, slotID);
        RowParams firstRowparams = new RowParams();
        firstRowparams.addParam(BOARD_REMARK, boardmark);
        // Menus are fetched only in integration status; in any other status the row carries the
        // remark but no menu key.
        if (TESysManagerConstants.SYS_INTEGRATION_STATUS == TESysManagerBean.getInstance()
                .getSysStauts())
        {
            String interBoardmenu = getInterBoardMenuID(ipAddr, neid, subSlotID, subBoardType);
            firstRowparams.addParam(BOARD_MENU, interBoardmenu);
        }
        outputData.getBussinessParams().addRowParams(firstRowparams);
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        return outputData;
    }

    /**
     * <Description> get Inter board menu Input and output interface<br>
     * 
     * <Detail description> get Inter board menu<br>
     *
     * @param ipAddr destination IP addr 
     * @param neID the network element id
     * @param slotID current boardid
     * @param subBoardType current board type
     * @return the string of menu id
     */
    private String getInterBoardMenuID(final int ipAddr, final int neID, final int slotID,
            final int subBoardType)
    {
        // new request and response
        AsnGetCpMenuReq req = new AsnGetCpMenuReq();
        req.neID = BigInteger.valueOf(neID);
        req.slotID = BigInteger.valueOf(slotID);
        req.cpType = BigInteger.valueOf(subBoardType);
        StringBuilder menuIDs = new StringBuilder();
        // The NE has to be in the configuration data, or getNE returns nothing to read the type
        // from.
        int neType = TEGetNEDomainVersion.getInstance().getDevType(
                TEConfigurationDataMgr.getInstance().getNE(neID).getNEType());
        req.neType = BigInteger.valueOf(neType);
        Map<String, String> menuMap = new HashMap<String, String>();
        String temMenu = "";
        boolean isContains = false;
        AsnGetCpMenuRsp rsp = new AsnGetCpMenuRsp();
        int result = TEBD05FInterUtil.sendCommand(neID, ipAddr, req, rsp,
                2257248, 90);
        if (result == 0)
        {
            int size = rsp.menuList.size();
            for (int i = 0; i < size; i++)
            {
                // splice the result
                int boardMenuID = ((BigInteger) rsp.menuList.get(i)).intValue();
                temMenu = String.valueOf(boardMenuID);
                // Menu IDs in the filter list are left out; the others are kept once each, in
                // response order.
                if ((Arrays.binarySearch(filterMenuIDs, boardMenuID) < 0))
                {
                    // The map is used only as a seen-set, so a repeated ID is appended only once;
                    // for example 3,5,3 gives "3,5".
                    isContains = menuMap.containsKey(temMenu);
                    if (!isContains)
                    {
                        menuIDs = menuIDs.append(boardMenuID).append(',');
                    }
                    menuMap.put(temMenu, "in");
                }
            }

        }
        // Removes the trailing comma; when no IDs are kept, or the request fails, the result is an
        // empty string.
        if (menuIDs.length() > 0)
        {
            menuIDs = menuIDs.deleteCharAt(menuIDs.length() - 1);
        }
        return menuIDs.toString();
    }

    /**
     * <Description> get board remark<br>
     * 
     * <Detail description> get Board remark.<br>
     * 
     * @param neid the network element id
     * @param ipAddr destination Ip addr
     * @param user login userid
     * @param slotID the board slot id
     * @return the board mark string
     */
    private String getBoardRemark(final int neid, final int ipAddr, final String user, final int slotID)
    {
        // In single status no remark request is sent and the remark is empty.
        if (TESysManagerConstants.SYS_SINGLE_STATUS == TESysManagerBean.getInstance().getSysStauts())
        {
            return "";
        }
        AsnGetNeCPRemarkReq req = new AsnGetNeCPRemarkReq();
        // The user value has to be a numeric string, or parseInt throws.
        req.userID = Integer.parseInt(user);
        req.neID = neid;
        req.slotID = slotID;
        AsnGetNeCPRemarkRsp rsp = new AsnGetNeCPRemarkRsp();
        int result = TEBD05FInterUtil.sendCommand(neid, ipAddr, req, rsp,
                2105666, 90);
        // Only the first remark in the list is used; a failed request or an empty list gives "".
        if (result == 0 && (rsp.cpRemarkList != null) && !rsp.cpRemarkList.isEmpty())
        {
            AsnNECPRemark asnRemark = (AsnNECPRemark) rsp.cpRemarkList.get(0);
            // The remark bytes are decoded with the platform default charset.
            String boardmark = new String(asnRemark.cpRemark);
            return boardmark;
        }
        return "";
    }

    /**
     * <Description> is need operation log<br>
     * 
     * <Detail description> not need write this operation log.<br>
     * 
     * @return false
     */
    public boolean isNeedOperationlog()
    {
        return false;
    }
}
