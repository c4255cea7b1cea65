/*
 * Serves Ethernet private-line query, delete and description requests for one board, on top of the
 * superclass request flow. For the query code, a request with fromNE "0" that names the same neID
 * and slotID as the last device query is answered from the static link lists, paired by
 * coupleEvplList, without calling the superclass. Any other query records the new board, empties
 * those lists and then delegates. After delegation, query results can be saved to a database and
 * successful deletes removed from it, but only while the system reports integrated status;
 * isCoupleQinQEvpl decides which two links form a pair.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.service_v2r6c01;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.ip.ngwdm.service.TEEVPL;
import com.huawei.nglct.nemgr.ip.ngwdm.service.TEEVPLMgmtSuper;
import com.huawei.nglct.nemgr.ip.ngwdm.service.TEIPUtils;
import com.huawei.nglct.nemgr.ip.ngwdm.service.db.TEEVPLMgmtDBHander;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.io.File;
import java.util.ArrayList;

public class TEEVPLMgmt extends TEEVPLMgmtSuper // NOPMD
{
    /**
     * qinqELinkSL
     */
    public static final int TYPE_QINQELINKSL = 8;

    /**
     * qinqELinkDL
     */
    public static final int TYPE_QINQELINKDL = 9;

    /**
     * qinqTransit
     */
    public static final int TYPE_QINQTRANSIT = 10;

    /**
     * 正向直接转发
     */
    public static final int TYPE_LINK = 0;

    /**
     * 6、qinqInLinkSL
     */
    public static final int TYPE_QINQINLINKSL = 6;

    /**
     * 7、qinqInLinkDL
     */
    public static final int TYPE_QINQINLINKDL = 7;

    /**
     * Static, so every instance shares one cache of links for the board recorded in neID and
     * slotID; it is cleared before each device query.
     */
    private static ArrayList eplList = new ArrayList();

    private static ArrayList evplList = new ArrayList();

    /**
     * Both start at -1, so a fromNE "0" request that omits neID and slotID (its own values also
     * stay -1) matches the initial state and gets whatever the empty lists pair into.
     */
    private static int neID = -1;

    private static int slotID = -1;
    
    /**
     * Read once when the class loads, so a later language change does not alter SERVICE_RES.
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();

    /**
     * With '/' as separator this is ip/ngwdm/res/ipservice/ethernetInfo_ followed by the language
     * and ".ini".
     */
    private static final String SERVICE_RES = "ip" + File.separator + "ngwdm" + File.separator + 
            "res" + File.separator + "ipservice" + File.separator + "ethernetInfo_"+ LANGUAGE + ".ini";
    
    /**
     * Reloaded on every operationDescribtion call.
     */
    private TEResourceUtil resourceUtil = null;

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memoryData, String user,
            String ipAddress)
    {
        // Tracks the board for the database save or delete after delegation; it stays -1 when no
        // slotID parameter arrives.
        int slotid = -1;
        Datainterface outData = null;
        // Only the query code with at least one row reaches the cache check; other codes and empty
        // queries go straight to the superclass.
        if (subFunc.getCode() == 2108702
                && inputData.getBussinessParams().getRowParams().length > 0)
        {
            int tneid = -1;
            int tslotid = -1;
            boolean fromNE = true;

            // Only the first row is read; parameters in later rows are ignored here.
            RowParams rowParams = inputData.getBussinessParams().getRowParams()[0];

            Param[] tParams = rowParams.getParam();
            int size = tParams.length;
            for (int i = 0; i < size; ++i)
            {
                if ("showCouple".equalsIgnoreCase(tParams[i]
                        .getName()))
                {
                    // Any value other than "0" turns the flag on, so a missing or misspelled value
                    // never turns it off.
                    showCouple = "0".equalsIgnoreCase(tParams[i]
                            .getValue()) ? false : true;
                }
                else if ("showShared"
                        .equalsIgnoreCase(tParams[i].getName()))
                {
                    showShared = "0".equalsIgnoreCase(tParams[i]
                            .getValue()) ? false : true;
                }
                else if ("fromNE".equalsIgnoreCase(tParams[i]
                        .getName()))
                {
                    fromNE = "0".equalsIgnoreCase(tParams[i]
                            .getValue()) ? false : true;
                }
                else if ("neID"
                        .equalsIgnoreCase(tParams[i].getName()))
                {
                    // A non-numeric value throws NumberFormatException out of this method.
                    tneid = Integer.parseInt(tParams[i].getValue());
                }
                else if ("slotID"
                        .equalsIgnoreCase(tParams[i].getName()))
                {
                    tslotid = Integer.parseInt(tParams[i].getValue());
                    // The local slotid is set only when slotID is present; it stays -1 otherwise,
                    // and the database save below is then skipped.
                    slotid = Integer.parseInt(tParams[i].getValue());
                }
            }
            // Cache hit: the caller asks not to read the device and names the board of the
            // previous device query.
            if (!fromNE && tneid == neID && tslotid == slotID)
            {

                TEEVPL tLink = null;
                ArrayList rList = coupleEvplList(eplList, evplList);

                // The reply is built in the inherited outputData field and returned at once, so
                // the database steps below never run for a cache hit.
                outputData = new Datainterface();
                BussinessParams bussinessParams = new BussinessParams();
                outputData.setBussinessParams(bussinessParams);
                RowParams rowparams = null;
                int size1 = rList.size();
                for (int i = 0; i < size1; ++i)
                {
                    tLink = (TEEVPL) rList.get(i);
                    rowparams = tLink.toRowParams();
                    bussinessParams.addRowParams(rowparams);
                }

                rList.clear();
                outputData.setErrorMessage(new ErrorMessage());
                // Replaces the empty ErrorMessage set just above with the one TEErrorResourceUtil
                // gives for code 0 on this neid.
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(
                        neid, 0));
                return outputData;
            }
            // The cache key is updated and the cached lists are emptied before the device query, so
            // the next request for this board with fromNE "0" reuses its result only.
            slotID = tslotid;
            neID = tneid;
            eplList.clear();
            evplList.clear();
        }
        // Cache misses and all other function codes reach the superclass here.
        outData = super.performBussinessProcess(neid, subFunc, inputData,
                memoryData, user, ipAddress);
        int funCode = subFunc.getCode();
        if (2108702 == funCode)
        {
            if (isSaveEVPLToDB() && (slotid != -1))
            {
                TEEVPLMgmtDBHander.saveEVPLToDB(neid, slotid, inputData,
                        outData);
            }
        }
        else if (2108700 == funCode)
        {
            // The delete code reads slotID from the first row; if several slotID parameters
            // appear, the last one wins.
            if (inputData.getBussinessParams().getRowParams().length > 0)
            {
                for (Param param : inputData.getBussinessParams().getRowParams()[0].getParam())
                {
                    if ("slotID".equalsIgnoreCase(param.getName()))
                    {
                        slotid = Integer.parseInt(param.getValue());
                    }
                }
            }
            // The OAM data of the links is cleared only when every link was deleted.
            if (isDelEVPLFromDB() && slotid != -1 && null != outData
                    && "0".equals(outData.getErrorMessage().getErrorcode()))
            {
                TEEVPLMgmtDBHander.delEVPLFromDB(neid, slotid, inputData,
                        outData);
            }
        }

        return outData;
    }

    @Override
    protected boolean isDelEVPLFromDB()
    {
        // Both database hooks follow the same integrated-status flag, so saving and deleting
        // switch on and off together.
        return TESysManagerBean.getInstance().isIntegratedStatus();
    }

    protected boolean isSaveEVPLToDB()
    {
        return TESysManagerBean.getInstance().isIntegratedStatus();
    }

    /**
     * Appends a link to the given list for each output that TEIPUtils.handleRowError accepts and
     * returns the rejected outputs as error rows. Each link gets direction 0 and TYPE_LINK
     * whatever its parts said, and one with upLinkID 0 or below is only logged. With three
     * outputs, one rejected and one with upLinkID 0, the list gains one link and the error list
     * has one row.
     */
    protected ArrayList parseVlanSwitchLink(Operation operation, ArrayList eplList)
    {
        // output a result
        ArrayList errList = new ArrayList();
        Output output = null;
        TEEVPL link = null;
        RowParams errRow = null;
        int linkNum = operation.getOutputCount();
        // parse every result
        for (int j = 0; j < linkNum; j++) // NOPMD
        {
            // there is more than one output result
            output = operation.getOutput(j);
            errRow = TEIPUtils.handleRowError(output);
            if (errRow != null)
            {
                errList.add(errRow);
            }
            else
            {
                link = new TEEVPL();
                // parse every link property in a output
                int partNum = output.getPartCount();
                for (int k = 0; k < partNum; k++) // NOPMD
                {
                    // Each part sets one property on the link through setPropValue.
                    link.setPropValue(output.getPart(k));
                }

                link.direction = 0;
                link.linkType = TEEVPLMgmt.TYPE_LINK;
                if (link.upLinkID > 0)
                {
                    eplList.add(link);
                }
                else
                {
                    TELogFactory.getNormalLogger().error("parseVlanSwitchLink() invalid link=" + link);
                }
            }
        }
        return errList;
    }

    @Override
    protected boolean isCoupleQinQEvpl(TEEVPL evpl1, TEEVPL evpl2)
    {
        // The port and OAM tests apply to every type: evpl1 with srcPort 1 and snkPort 2 can pair
        // only with a link whose srcPort is 2 and snkPort is 1 and whose oamEnable is equal.
        if (evpl1.srcPort != evpl2.snkPort || evpl1.snkPort != evpl2.srcPort
                || evpl1.oamEnable != evpl2.oamEnable)
        {
            return false;
        }

        int firstType = evpl1.linkType;
        int secondType = evpl2.linkType;

        // qinqinlinkSL 与qinqelinkSL
        if (((secondType == TYPE_QINQINLINKSL) && (firstType == TYPE_QINQELINKSL))
                || ((secondType == TYPE_QINQELINKSL) && (firstType == TYPE_QINQINLINKSL)))
        {
            // qinqExLinkSL
            if (TEEVPLMgmt.TYPE_QINQELINKSL == firstType)
            {
                // evpl1 is the E-link here: if evpl2 changes VLAN, its S-VLAN fields must mirror
                // evpl1's and its srcVlan must equal evpl1's snkVlan and differ from evpl1's
                // srcVlan; e.g. evpl1 (srcSVlan 100, snkSVlan 200, srcVlan 10, snkVlan 20) pairs
                // with evpl2 (200, 100, 20, 30).
                if (evpl2.srcVlan != evpl2.snkVlan
                        && evpl2.srcSVlan == evpl1.snkSVlan
                        && evpl2.snkSVlan == evpl1.srcSVlan
                        && evpl2.srcVlan == evpl1.snkVlan
                        && evpl2.srcVlan != evpl1.srcVlan)
                {
                    return true;
                }
                else if (evpl2.srcVlan == evpl2.snkVlan
                        && (evpl2.snkSVlan == evpl1.srcSVlan
                                && (0xFFFF == evpl1.snkSVlan)
                                && (0xFFFF == evpl1.srcVlan) && (0xFFFF == evpl1.snkVlan))
                        && ((0xFFFF == evpl1.srcVlan && 0xFFFF == evpl2.srcVlan) || evpl2.srcVlan != evpl1.srcVlan))
                {
                    // When evpl2 keeps one VLAN, evpl2.snkSVlan must equal evpl1.srcSVlan and
                    // evpl1's snkSVlan, srcVlan and snkVlan must all be 0xFFFF; with evpl1.srcVlan
                    // at 0xFFFF the last clause holds for any evpl2.srcVlan.
                    return true;
                }
            }
            else if (TEEVPLMgmt.TYPE_QINQELINKSL == secondType)
            {
                // The same test with the roles swapped, evpl2 being the E-link, so the argument
                // order does not change the result.
                if (evpl1.srcVlan != evpl1.snkVlan
                        && evpl2.srcSVlan == evpl1.snkSVlan
                        && evpl2.snkSVlan == evpl1.srcSVlan
                        && evpl2.snkVlan == evpl1.srcVlan
                        && evpl2.srcVlan != evpl1.srcVlan)
                {
                    return true;
                }
                else if (evpl1.srcVlan == evpl1.snkVlan
                        && (evpl2.srcSVlan == evpl1.snkSVlan
                                && (0xFFFF == evpl2.snkSVlan)
                                && (0xFFFF == evpl2.srcVlan) && (0xFFFF == evpl2.snkVlan))
                        && ((0xFFFF == evpl2.srcVlan && 0xFFFF == evpl1.srcVlan) || evpl2.srcVlan != evpl1.srcVlan))
                {
                    // Mirror of the evpl2-keeps-one-VLAN case: evpl2's snkSVlan, srcVlan and
                    // snkVlan must be 0xFFFF, and the last clause then holds for any
                    // evpl1.srcVlan.
                    return true;
                }
            }
            else
            {
                if (evpl2.srcSVlan == evpl1.snkSVlan
                        && evpl2.snkSVlan == evpl1.srcSVlan)
                {
                    return true;
                }
            }
        }
        // qinqInLinkDL与qinqELinkDL
        else if (((secondType == TEEVPLMgmt.TYPE_QINQINLINKDL) && (firstType == TEEVPLMgmt.TYPE_QINQELINKDL))
                || ((secondType == TEEVPLMgmt.TYPE_QINQELINKDL) && (firstType == TEEVPLMgmt.TYPE_QINQINLINKDL)))
        {
            // For the DL pair only the mirrored S-VLAN fields are compared; srcVlan and snkVlan
            // are not checked.
            if (evpl2.srcSVlan == evpl1.snkSVlan
                    && evpl2.snkSVlan == evpl1.srcSVlan)
            {
                return true;
            }
        }
        else
            if (secondType == TEEVPLMgmt.TYPE_LINK
                    && firstType == TEEVPLMgmt.TYPE_LINK)
        {
            // Two plain links pair when their VLANs mirror, e.g. 10→20 with 20→10, and both have
            // the same isActive value.
            if (evpl2.srcVlan == evpl1.snkVlan && evpl2.snkVlan == evpl1.srcVlan)
            {
                if (evpl1.isActive == evpl2.isActive)
                {
                    return true;
                }
            }
        }
        else if (secondType == 1
                && firstType == 1)
        {
            // Type 1, which has no named constant here, uses the same mirrored-VLAN and isActive
            // test as TYPE_LINK.
            if (evpl2.srcVlan == evpl1.snkVlan && evpl2.snkVlan == evpl1.srcVlan)
            {
                if (evpl1.isActive == evpl2.isActive)
                {
                    return true;
                }
            }
        }
        else
        {
            // Any other type combination, two links of the same QinQ type among them, is rejected.
            return false;
        }
        // Reached when a matching type pair fails its VLAN test.
        return false;
    }

    /**
     * Builds text such as "<board word>:<subrack>-<slot>-<board name>" for the board cached in
     * neID and slotID; the subrack part and its dash are left out when getSubrackNameFromSlot
     * returns an empty string. getBoard must find a board there, or getBoardType throws
     * NullPointerException.
     */
    @Override
    protected String operationDescribtion()
    {
        StringBuffer desSb = new StringBuffer();
        TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();
        String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slotID);
        int boardType = configurDataMgr.getBoard(neID, slotID).getBoardType();
        String boardName = configurDataMgr.getBoardTypeName(neID, boardType);
        resourceUtil = TEGetFilePath.getResource(neID, SERVICE_RES);
        desSb.append(resourceUtil.getString("board")).append(":");
        if (!"".equals(subrackName))
        {
            desSb.append(subrackName).append("-");
        }
        desSb.append(TEBoardUtil.getSlotIDFromSlot(neid, slotID)).append("-").append(boardName);
        return desSb.toString();
    }
    
}
