/*
 * Builds, for each "sdhlevel" value in a request, the list of boards of one network element that
 * can carry that level, with each board's port list, per-port VC4 values and a per-level count,
 * and returns the lists as parameter rows. performBussinessProcess walks the element's boards once
 * per requested level. A board's entry comes from one or more of these sources: its dynamic port
 * property records, its TU port records, its virtual or logic SDH ports, or its logical port list
 * adjusted by work mode and service type. Entries for the same slot and level are merged, and
 * constructsdhBoardList then turns each level into sorted rows. The neid field is set by
 * performBussinessProcess and read by the helpers, so they must run within or after that call.
 */
package com.huawei.nglct.nemgr.sdh.sdhconfig_v2r8c01;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Option;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPort;
import com.huawei.nglct.nelist.model.TEQueryLogicPort;
import com.huawei.nglct.nelist.model.circuitpack.TEInstallCPPortRecord;
import com.huawei.nglct.nelist.model.circuitpack.TEPortProperty;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nelist.model.datamgr.TEPortModelConfigurationDataMgr;
import com.huawei.nglct.nemgr.sdh.sdhconfig.TESDHBoardResource;
import com.huawei.nglct.nemgr.sdh.sdhconfig.TESDHLevelResource;
import com.huawei.nglct.nemgr.sdh.sdhconfig.TESDHUseableReource;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.device.port.TEVirtualPortUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.fservice.workmode.TEGetBoardMode;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.slf4j.Logger;

/**
 * Request handler that answers from configuration data already held for the element and from two
 * encapsulation queries sent to it; fields are overwritten by each call, so overlapping calls on
 * one instance would share them.
 */
public class TEGetAvaliableSDHXCBoard extends TENEExplorerBean
{

    /**
     * Element id for the current request, stored at the start of performBussinessProcess and read
     * by constructsdhBoardList and the two add helpers, which pass it to every lookup.
     */
    private int neid;

    /**
     * Result of the current request; replaced with a fresh object at the start of each call and
     * again by constructsdhBoardList once every level has been handled.
     */
    private Datainterface output;

    /**
     * Source of the rows built by constructRtnData; each element is cast to TESDHUseableReource
     * there, so only that type may be stored in it.
     */
    private ArrayList usableResourceList = new ArrayList();

    /**
     * One TESDHLevelResource per "sdhlevel" parameter, in parameter order; recreated inside the
     * try block of each call and handed to constructsdhBoardList.
     */
    private ArrayList sdhLevelList = null;

    private Logger log = TELogFactory.getNormalLogger();

    /**
     * Level codes matched against the integer value of each "sdhlevel" parameter; a value that
     * matches none of them only reaches the default branches, which log it and add nothing.
     */
    private static final int XCLEVEL_VC4 = 1;

    private static final int XCLEVEL_VC3 = 7;

    private static final int XCLEVEL_VC4_4C = 2;

    private static final int XCLEVEL_VC4_8C = 3;

    private static final int XCLEVEL_VC4_16C = 4;

    private static final int XCLEVEL_VC4_64C = 5;

    private static final int XCLEVEL_VC12 = 6;

    /**
     * Service type strings compared with what getTSPServiceType and getTSPServiceTypeNew return;
     * those return "0" when no type was read, which equals none of these, so the port list is then
     * left as it is.
     */
    private static final String SERVICE_TYPE_STM1 = "769";

    private static final String SERVICE_TYPE_STM4 = "770";

    private static final String SERVICE_TYPE_STM16 = "771";

    private static final int IF1MAX0 = 0;

    /**
     * Counts passed as the fifth constructor argument of TESDHBoardResource: IF1MAX1 for the VC4
     * family on line boards, IF1MAX2 for VC3, and IF1MAX6 for VC12 and for the VC4-8C to 64C
     * levels on the first path.
     */
    private static final int IF1MAX1 = 1;

    private static final int IF1MAX2 = 3;

    private static final int IF1MAX6 = 63;

    /**
     * Reads name/value pairs from the first row of the input and, for each pair named "sdhlevel",
     * checks every board of the element and collects the resources that board offers at that
     * level. A board can be handled first from its dynamic port property records and then by one
     * of four branches: branch board TU ports, dynamic port domain, MS OTN virtual ports, or
     * logical line ports. The per-level lists are merged by slot and converted into rows. Any
     * exception inside the try block turns into a failure message in place of rows.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress)
    {
        // Stored before any lookup, because the helpers and constructsdhBoardList read the field
        // rather than a parameter.
        this.neid = neid;
        output = new Datainterface();
        operationList = new ArrayList();

        // Only the first row of the input is used, and this runs before the try block, so a
        // failure here reaches the caller instead of becoming an error message.
        RowParams rParams = inputData.getBussinessParams().getRowParams()[0];
        Param[] paramArr = rParams.getParam();
        // With no parameters the method returns no rows, carrying the same message code 0 that a
        // successful call sets.
        if (paramArr.length <= 0)
        {
            output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            return output;
        }

        try
        {
            sdhLevelList = new ArrayList();
            // Cache of adjusted logical port lists, keyed "slot-level" such as "3-6"; it is
            // created once for the whole request, so a level that appears twice in the input
            // reuses the lists built the first time.
            HashMap usedSlotID = new HashMap();
            // The board list is read once and walked again for every "sdhlevel" parameter.
            Vector boardList = TENEListMgr.getInstance().getNE(neid).getBoardList();

            int len = paramArr.length;
            for (int i = 0; i < len; i++)
            {
                String sdhname = paramArr[i].getName();
                // The value is parsed before the name is checked, so a non-numeric value on any
                // parameter, even one not named "sdhlevel", throws and the whole request ends in
                // the catch block.
                int sdhvalue = Integer.parseInt(paramArr[i].getValue());
                // Parameters with other names are ignored, and a repeated "sdhlevel" value
                // produces a second, separate level entry in the output.
                if (sdhname.equalsIgnoreCase("sdhlevel"))
                {
                    // Collects every resource found for this level across all boards; one slot can
                    // add several entries here, and they are merged by slot and level after the
                    // board loop.
                    ArrayList usableBoardList = new ArrayList();

                    int size = boardList.size();
                    for (int j = 0; j < size; j++)
                    {
                        TEBoard board = (TEBoard) boardList.get(j);
                        int bdType = board.getBoardType();
                        int slotID = board.getSlotID();
                        String bdName = board.getBoardName();

                        // Boards whose type carries this attribute take the dynamic property path
                        // below, in addition to the two board types tested by number.
                        boolean isBDSupport = TESpecialAttrMgr.getInstance().
                        isCPSupportByType(bdType,
                                        "TE_FUNC_CFG_SDH_PAYLOAD",
                                        "SDH_ATTR_SUPPORT_VALIDATESDHXCBD");

                        // First path, built from dynamic port property records; unless it ends in
                        // the continue on an empty port string, the board also goes on to the
                        // classification that follows this block.
                        if (bdType == 1577 || bdType == 1576 || isBDSupport)
                        {
                            // Each record holds either a port number list or a single port number;
                            // the records are merged into one comma-separated port string for the
                            // board.
                            ArrayList portRecordList = TEConfigurationDataMgr
                                    .getInstance().getDynPropertyList(neid, bdType);

                            String portString = "";
                            String vc4String = "";

                            // Ports already taken from an earlier record of the same board, so a
                            // port listed twice is added only once and keeps its first position.
                            ArrayList tmpPors = new ArrayList();

                            int ksize = portRecordList.size();
                            for (int k = 0; k < ksize; k++)
                            {
                                TEPortProperty portRecord = (TEPortProperty) portRecordList
                                        .get(k);
                                ArrayList portList = portRecord.getPortNoList();

                                // 没有端口列表时使用单个端口号
                                if (portList == null)
                                {
                                    portList = new ArrayList();
                                    portList.add(Integer.valueOf(portRecord
                                            .getPortNo()));
                                }

                                // 确保端口列表从小到大
                                Collections.sort(portList);

                                // Worked example: records with port lists [3,1] and [1,2] are
                                // sorted to [1,3] and [1,2]; port 1 is skipped on its second
                                // appearance, so portString becomes "1,3,2".
                                int lLen = portList.size();
                                for (int l = 0; l < lLen; l++)
                                {
                                    Integer iportVc0 = (Integer) portList.get(l);

                                    String iportVc1 = "";
                                    // The VC4 value depends only on bdType, so every port of the
                                    // board gets the same number; with three ports and a value n,
                                    // vc4String is "n,n,n".
                                    iportVc1 = TEGenCfgDataMgr.getInstance().getGenCfgMode(bdType).getMaxFbid1_listSize() + "";

                                    if (tmpPors.contains(iportVc0))
                                    {
                                        continue;
                                    }
                                    else
                                    {
                                        tmpPors.add(iportVc0);

                                        if (portString.equals(""))
                                        {
                                            portString = String.valueOf(iportVc0);

                                            vc4String = iportVc1;
                                        }
                                        else
                                        {
                                            portString = portString + "," + iportVc0;

                                            vc4String = vc4String + "," + iportVc1;
                                        }
                                    }
                                }
                            }
                            // A board that yields no port here skips everything else in this
                            // iteration, including the branch, dynamic, MS OTN and line port
                            // handling below.
                            if (portString.equalsIgnoreCase(""))
                                continue;
                            // Chooses which boards qualify at the requested level and the count
                            // given to the resource: 1 for VC4 and VC4-4C, IF1MAX6 for
                            // VC4-8C/16C/64C and VC12, IF1MAX2 for VC3.
                            switch (sdhvalue)
                            {
                                case XCLEVEL_VC4:// vc4
                                case XCLEVEL_VC4_4C:// vc4-4c
                                {
                                    // Boards whose type carries the "not supported" VC4 attribute
                                    // get no entry at VC4 or VC4-4C.
                                    boolean isCPNotSupport = TESpecialAttrMgr.getInstance().
                                                                                isCPNotSupportByType(bdType,
                                                                                                         "TE_FUNC_CFG_SDH_PAYLOAD",
                                                                                                         "SDH_ATTR_SUPPORT_NOTSPXCVC4");
                                    if (!isCPNotSupport)
                                    {
                                        TESDHBoardResource bdResource = new TESDHBoardResource(
                                                slotID,
                                                bdType,
                                                portString,
                                                vc4String,
                                                1,
                                                bdName,
                                                sdhvalue);
                                        usableBoardList.add(bdResource);
                                    }
                                    break;
                                }
                                case XCLEVEL_VC4_8C:// vc4-8c
                                case XCLEVEL_VC4_16C:// vc4-16c
                                case XCLEVEL_VC4_64C:// vc4-64c
                                {

                                    boolean isCPNotSupport = TESpecialAttrMgr.getInstance().
                                                                                isCPNotSupportByType(bdType,
                                                                                                     "TE_FUNC_CFG_SDH_PAYLOAD",
                                                                                                     "SDH_ATTR_SUPPORT_NOTSPXCVC4");

                                    // Type 1577 is excluded from the concatenated levels from 8C
                                    // up, although it still gets entries at VC4 and VC4-4C.
                                    if (bdType != 1577 && !isCPNotSupport)
                                    {
                                        TESDHBoardResource bdResource = new TESDHBoardResource(
                                                slotID,
                                                bdType,
                                                portString,
                                                vc4String,
                                                IF1MAX6,
                                                bdName,
                                                sdhvalue);
                                        usableBoardList.add(bdResource);
                                    }
                                    break;
                                }
                                // On this path VC12 is added for every board that reached the
                                // switch, with no attribute check.
                                case XCLEVEL_VC12:
                                {
                                    TESDHBoardResource bdResource = new TESDHBoardResource(
                                            slotID,
                                            bdType,
                                            portString,
                                            vc4String,
                                            IF1MAX6,
                                            bdName,
                                            sdhvalue);
                                    usableBoardList.add(bdResource);
                                    break;

                                }

                                case XCLEVEL_VC3:// vc3
                                {
                                    boolean isCPNotSupport = TESpecialAttrMgr
                                            .getInstance().isCPNotSupportByType(
                                                    bdType,
                                                    "TE_FUNC_CFG_SDH_PAYLOAD",
                                                    "SDH_ATTR_SUPPORT_NOTSPXCVC3");

                                    // Type 1548 and boards flagged as not supporting VC3 are left
                                    // out at this level.
                                    if (bdType != 1548 && !isCPNotSupport)
                                    {
                                        TESDHBoardResource bdResource = new TESDHBoardResource(
                                                slotID,
                                                bdType,
                                                portString,
                                                vc4String,
                                                IF1MAX2,
                                                bdName,
                                                sdhvalue);
                                        usableBoardList.add(bdResource);
                                    }
                                    break;
                                } // case XCLEVEL_VC3

                                // An unknown level only writes a log line; the board still goes on
                                // to the classification below.
                                default:
                                {
                                    TELogFactory
                                            .getNormalLogger()
                                            .info(
                                                    "TEGetAvaliableSDHXCBoard.performBussinessProcess() sdhvalue:"
                                                            + sdhvalue
                                                            + " not in case!");

                                }
                                    break;
                            } // end of switch(sdhvalue)

                        }
                        // Boards flagged with this attribute are sent into the first branch below,
                        // whatever their line board status.
                        boolean isCPNotSupport = TESpecialAttrMgr.getInstance().
                        isCPNotSupportByType(bdType,
                                             "TE_FUNC_CFG_SDH_PAYLOAD",
                                             "SDH_ATTR_SUPPORT_NOTSPSDHLINEBD");
                        //是否动态级别sdh板卡
                        boolean isPortDomainDynamic = TESpecialAttrMgr.getInstance().
                        isCPSupport(this.neid, slotID, "TECMDCODE_GET_CPOBJINFO",
                                        "CPATTR_PORT_DOAMIN_DYNAMIC");
                        // Java binds && before ||, so this reads as (not a line board and not
                        // dynamic) or type 1576 or type 1577 or the attribute flag; boards
                        // matching it go only to the branch board handling and never to the later
                        // branches.
                        if (!TEConfigurationDataMgr.getInstance().isSDHLineBoard(this.neid, slotID)
                                && !isPortDomainDynamic || bdType == 1576 || bdType == 1577 || isCPNotSupport)
                        {
                            // 支路板按TU端口记录加入列表
                            if (TEConfigurationDataMgr.getInstance().isBranchBoard(this.neid, slotID))
                            {
                                // The TU port records are looked up by the type configured for
                                // this slot, while the resources below are still created with
                                // bdType and bdName from the board list.
                                int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotID);
                                List<TEInstallCPPortRecord> sdhTuPortList = TEPortModelConfigurationDataMgr.getInstance()
                                        .getSDHTuPort(neid, boardtype);
                                // An empty TU port list adds nothing; each record that is present
                                // can add its own resource, and those are merged with this slot's
                                // other entries later.
                                if (!sdhTuPortList.isEmpty())
                                {
                                    for (TEInstallCPPortRecord cpPortRecord : sdhTuPortList)
                                    {
                                        int iLevel = cpPortRecord.interfaceLevel;
                                        int portNum = cpPortRecord.getPortIDList().size();
                                        String portString = "";
                                        // Port IDs are joined in list order, so IDs [1,2,63] give
                                        // "1,2,63"; a record with no IDs gives an empty string.
                                        for (int k = 0; k < portNum; k++)
                                        {
                                            if (portString.equals(""))
                                            {
                                                portString = String.valueOf(cpPortRecord.getPortIDList().get(k));
                                            }
                                            else
                                            {
                                                portString = portString + "," + cpPortRecord.getPortIDList().get(k);
                                            }
                                        }
                                        // 路径数取最大端口号
                                        int maxPortNumber = 0;
                                        // Finds the largest port ID, which replaces the count in
                                        // portNum; for IDs [1,2,63] portNum goes from 3 to 63.
                                        for (Object obj : cpPortRecord.getPortIDList())
                                        {
                                            int portID = (Integer) obj;
                                            if (portID > maxPortNumber)
                                            {
                                                maxPortNumber = portID;
                                            }
                                        }
                                        portNum = maxPortNumber;
                                        // Branch boards only contribute at VC12 and VC3; every
                                        // other level leaves them out.
                                        switch (sdhvalue)
                                        {
                                            case XCLEVEL_VC12:
                                            {
                                                boolean isNotSPVC12 = TESpecialAttrMgr.getInstance()
                                                        .isCPNotSupportByType(bdType, "TE_FUNC_CFG_SDH_PAYLOAD",
                                                                "SDH_ATTR_SUPPORT_NOTSPXCVC12");
                                                if (!isNotSPVC12)
                                                {
                                                    // Passes 0 in place of a VC4 string;
                                                    // constructsdhBoardList prints getVC4num in the
                                                    // bdVC4 field when the VC4 string is empty.
                                                    TESDHBoardResource bdResource = new TESDHBoardResource(slotID,
                                                            bdType, portString, 0, portNum, bdName, sdhvalue);
                                                    usableBoardList.add(bdResource);
                                                }
                                                break;
                                            }
                                            case XCLEVEL_VC3:
                                            {
                                                // Only TU records whose interface level is 4099
                                                // qualify for VC3, and only these resources are
                                                // marked as branch board entries.
                                                if (iLevel == 4099)
                                                {
                                                    TESDHBoardResource bdResource = new TESDHBoardResource(slotID,
                                                            bdType, portString, 0, portNum, bdName, sdhvalue);
                                                    bdResource.setBranchBoard(true);
                                                    usableBoardList.add(bdResource);
                                                }
                                                break;
                                            }
                                            default:
                                                break;
                                        }
                                    }
                                }
                            }
                        }
                        //把sdh业务板的支持的业务和规格加入列表
                        else if (isPortDomainDynamic)
                        {
                            // Reached for boards that carry the dynamic port domain attribute and
                            // did not match the branch condition above.
                            addOTNBordDynamicPortSDHRes(sdhvalue, slotID, usableBoardList);
                        }
                        else if (TEVirtualPortUtil.isMSOTNBoard(bdType))
                        {
                            // Reached for MS OTN boards that are neither dynamic nor sent into the
                            // branch handling.
                            addMSOTNBordSDHRes(sdhvalue, slotID, usableBoardList);
                        }
                        else
                        {
                            // Remaining boards are handled from their logical port list, whose
                            // entries are "port-vc4" strings such as "201-4".
                            boolean isSdhPort = true;
                            // Port lists are cached per slot and level in this request. The mode
                            // and service-type edits below, including the VC12 extra ports, are
                            // applied when the slot is first seen at a level.
                            List portList = (ArrayList) usedSlotID.get(slotID + "-" + sdhvalue);
                            if (null == portList)
                            {
                                // The list is requested with the SDH port flag set, so it comes
                                // back with entries in "port-vc4" form; it is later split on "-".
                                portList = TEQueryLogicPort.getLogicPortList(this.neid, slotID, bdType, isSdhPort);
                                boolean isSdhPortBD = TESpecialAttrMgr.getInstance().
                                isCPSupportByType(bdType, "TE_FUNC_CFG_SDH_PAYLOAD",
                                                    "SDH_ATTR_SUPPORT_NEEDGETSDHPORT");
                                // 根据板卡工作模式和业务类型调整端口列表
                                if (bdType == 1622 || isSdhPortBD)
                                {
                                    // The work mode decides which queried service type is used and
                                    // which ports are swapped; List.remove(Object) drops only the
                                    // first equal entry and does nothing if it is absent.
                                    int boardMode = TEGetBoardMode
                                            .getBoardMode(neid, Integer.valueOf(slotID));
                                    // Mode 172: the port-1 and port-2 entries are dropped, then
                                    // the port-251 service type may replace "201-4"/"202-4" with
                                    // the STM1 or STM16 form; for STM16 the list ends with
                                    // "201-16" and "202-16".
                                    if (boardMode == 172)
                                    {
                                        portList.remove("1-1");
                                        portList.remove("2-1");

                                        String serviceType2 = getTSPServiceType(
                                                neid, slotID);
                                        if (SERVICE_TYPE_STM1.equals(serviceType2))
                                        {
                                            // STM1
                                            portList.remove("1-1");
                                            portList.remove("2-1");
                                            portList.remove("201-4");
                                            portList.remove("202-4");
                                            portList.add("201-1");
                                            portList.add("202-1");
                                        }
                                        else if (SERVICE_TYPE_STM16
                                                .equals(serviceType2))
                                        {
                                            // STM16
                                            portList.remove("1-1");
                                            portList.remove("2-1");
                                            portList.remove("201-4");
                                            portList.remove("202-4");
                                            portList.add("201-16");
                                            portList.add("202-16");
                                        }
                                    }
                                    else if (boardMode == 173)
                                    {

                                        // Mode 173 asks with the port-1 query instead of the
                                        // port-251 one and always drops "201-4" and "202-4",
                                        // whatever service type comes back.
                                        String serviceType = this
                                                .getTSPServiceTypeNew(neid, slotID);

                                        portList.remove("201-4");
                                        portList.remove("202-4");

                                        if (SERVICE_TYPE_STM4.equals(serviceType))
                                        {
                                            // STM4
                                            portList.remove("1-1");
                                            portList.remove("2-1");
                                            portList.add("1-4");
                                            portList.add("2-4");

                                            // Entries are strings, so the order is lexicographic;
                                            // "1-4" sorts before "2-1" and "10-0" before "2-1".
                                            Collections.sort(portList);

                                        }
                                        else if (SERVICE_TYPE_STM16
                                                .equals(serviceType))
                                        {
                                            // STM16
                                            portList.remove("1-1");
                                            portList.remove("2-1");
                                            portList.add("1-16");
                                            portList.add("2-16");
                                            Collections.sort(portList);
                                        }

                                    }
                                    else
                                    {

                                        // In any other mode only STM1 changes the list, replacing
                                        // "201-4" and "202-4" with "201-1" and "202-1".
                                        String serviceType = this
                                                .getTSPServiceType(neid, slotID);
                                        if (SERVICE_TYPE_STM1.equals(serviceType))
                                        {
                                            // STM1
                                            portList.remove("201-4");
                                            portList.remove("202-4");
                                            portList.add("201-1");
                                            portList.add("202-1");
                                        }
                                    }

                                    // VC12级别固定加入5-25端口
                                    if (XCLEVEL_VC12 == sdhvalue)
                                    {
                                        // Adds the 21 entries "5-0" to "25-0" with a VC4 part of
                                        // 0; this is inside the mode adjustment, so only type 1622
                                        // or boards with the SDH port attribute get them.
                                        for (int l = 5; l < 26; l++)
                                        {
                                            portList.add(l + "-0");
                                        }
                                    }

                                }

                                // Stored after the adjustments so that a later request for the
                                // same slot and level skips the query and the edits.
                                usedSlotID.put(slotID + "-" + sdhvalue, portList);
                            }

                            // Reuses the flag variable for a different attribute; from here on it
                            // means the board's list should keep its own order.
                            isCPNotSupport = TESpecialAttrMgr.getInstance().
                                                  isCPNotSupportByType(bdType,
                                                                        "TE_FUNC_CFG_SDH_PAYLOAD",
                                                                        "SDH_ATTR_SUPPORT_NOTNEEDSORT");
                            // Type 1622 and boards flagged this way keep the order from the query
                            // and the edits.
                            if (bdType != 1622 && !isCPNotSupport)
                            {
                                // This sorts the cached list in place, so the cached order also
                                // changes for this slot and level.
                                Collections.sort(portList);
                            }

                            String portString = "";
                            String vc4String = "";
                            // Boards with this attribute, like type 1557, are reduced to their
                            // first port entry.
                            boolean issublist = TESpecialAttrMgr.getInstance()
                                    .isCPSupportByType(bdType,
                                            "TE_FUNC_CFG_SDH_PAYLOAD",
                                            "SDH_ATTR_SUPPORT_PORTTOVC4");

                            // 只保留第一个端口
                            if (bdType == 1557 || issublist)
                            {
                                // The view is not written back to the cache; on an empty list
                                // subList(0, 1) throws, and the request ends in the catch block.
                                portList = portList.subList(0, 1);
                            }

                            int ksize = portList.size();
                            for (int k = 0; k < ksize; k++)
                            {
                                // Each entry splits into port and VC4 parts: ["1-1","2-16"] gives
                                // portString "1,2" and vc4String "1,16"; an entry without "-"
                                // throws on index 1.
                                String iportVcStr = (String) portList.get(k);
                                String[] iportVc = iportVcStr.split("-");
                                if (portString.equals(""))
                                {
                                    portString = iportVc[0];
                                    vc4String = iportVc[1];
                                }
                                else
                                {
                                    portString = portString + "," + iportVc[0];
                                    vc4String = vc4String + "," + iportVc[1];
                                }

                            }

                            // A board with no logical ports adds nothing at any level.
                            if (portString.equalsIgnoreCase(""))
                                continue;
                            // Each case that handles the level ends with continue, which skips the
                            // log line after the switch; only the default case and a VC12 board
                            // that was rejected reach that line.
                            switch (sdhvalue)
                            {

                                case XCLEVEL_VC4:// vc4
                                {
                                    // Despite its name, the flag is true when VC4 is marked as not
                                    // supported, and then no entry is added.
                                    boolean isSPVC4 = TESpecialAttrMgr.getInstance()
                                            .isCPNotSupportByType(bdType,
                                                    "TE_FUNC_CFG_SDH_PAYLOAD",
                                                    "SDH_ATTR_SUPPORT_NOTSPXCVC4");
                                    if (!isSPVC4)
                                    {
                                        TESDHBoardResource bdResource = new TESDHBoardResource(
                                                slotID,
                                                bdType,
                                                portString,
                                                vc4String,
                                                IF1MAX1,
                                                bdName,
                                                sdhvalue);
                                        usableBoardList.add(bdResource);
                                    }

                                    continue;
                                }
                                case XCLEVEL_VC4_4C:// vc4-4c
                                case XCLEVEL_VC4_8C:// vc4-8c
                                case XCLEVEL_VC4_16C:// vc4-16c
                                {
                                    boolean isSPVC416C = TESpecialAttrMgr.getInstance()
                                            .isCPNotSupportByType(
                                                    bdType,
                                                    "TE_FUNC_CFG_SDH_PAYLOAD",
                                                    "SDH_ATTR_SUPPORT_NOTSPXCVC4_16C");

                                    // Type 1557 is excluded at VC4-4C, 8C and 16C, on top of the
                                    // attribute check.
                                    if (bdType != 1557
                                            && !isSPVC416C)
                                    {
                                        TESDHBoardResource bdResource = new TESDHBoardResource(
                                                slotID,
                                                bdType,
                                                portString,
                                                vc4String,
                                                IF1MAX1,
                                                bdName,
                                                sdhvalue);
                                        usableBoardList.add(bdResource);
                                    }

                                    continue;
                                }
                                case XCLEVEL_VC4_64C:// vc4-64c
                                {
                                    boolean isSPVC464C = TESpecialAttrMgr.getInstance()
                                            .isCPNotSupportByType(
                                                    bdType,
                                                    "TE_FUNC_CFG_SDH_PAYLOAD",
                                                    "SDH_ATTR_SUPPORT_NOTSPXCVC4_64C");

                                    // Types 1579, 1557 and 2049 are excluded at VC4-64C, on top of
                                    // the attribute check.
                                    if (1579 != bdType && bdType != 1557 && bdType != 2049
                                            && !isSPVC464C)
                                    {
                                        TESDHBoardResource bdResource = new TESDHBoardResource(
                                                slotID,
                                                bdType,
                                                portString,
                                                vc4String,
                                                IF1MAX1,
                                                bdName,
                                                sdhvalue);
                                        usableBoardList.add(bdResource);
                                    }

                                    continue;
                                }

                                case XCLEVEL_VC12:
                                {
                                    boolean isNotSPVC12 = TESpecialAttrMgr.getInstance()
                                            .isCPNotSupportByType(
                                                    bdType,
                                                    "TE_FUNC_CFG_SDH_PAYLOAD",
                                                    "SDH_ATTR_SUPPORT_NOTSPXCVC12");

                                    // An accepted VC12 board continues at once; a rejected one
                                    // breaks out and reaches the log line below.
                                    if (bdType != 1557 && !isNotSPVC12)
                                    {
                                        TESDHBoardResource bdResource = new TESDHBoardResource(
                                                slotID,
                                                bdType,
                                                portString,
                                                vc4String,
                                                IF1MAX6,
                                                bdName,
                                                sdhvalue);
                                        usableBoardList.add(bdResource);
                                        continue;
                                    }
                                    break;

                                }
                                case XCLEVEL_VC3://vc3
                                {
                                    boolean isbdNotSupport = TESpecialAttrMgr
                                            .getInstance().isCPNotSupportByType(
                                                    bdType,
                                                    "TE_FUNC_CFG_SDH_PAYLOAD",
                                                    "SDH_ATTR_SUPPORT_NOTSPXCVC3");

                                    // As on the first path, type 1548 and boards flagged as not
                                    // supporting VC3 are left out.
                                    if (bdType != 1548 && !isbdNotSupport)
                                    {
                                        TESDHBoardResource bdResource = new TESDHBoardResource(
                                                slotID,
                                                bdType,
                                                portString,
                                                vc4String,
                                                IF1MAX2,
                                                bdName,
                                                sdhvalue);
                                        usableBoardList.add(bdResource);
                                    }
                                    continue;
                                } // case XCLEVEL_VC3

                                default:
                                    break;
                            } // end of switch(sdhvalue)

                            // For a rejected VC12 board this logs the level as not handled, even
                            // though it is a known level.
                            TELogFactory.getNormalLogger().info(
                                    "TEGetAvaliableSDHXCBoard.performBussinessProcess() sdhvalue:"
                                            + sdhvalue + " not in case!");
                        }
                    }

                    // 同一槽位同一级别的资源合并端口列表
                    HashMap<String, TESDHBoardResource> subTaskMap = new HashMap<String, TESDHBoardResource>();
                    ArrayList subTaskList = new ArrayList();
                    for (Object obj : usableBoardList)
                    {
                        TESDHBoardResource usableBd = (TESDHBoardResource) obj;
                        // The merge key is slot and level, for example "3-6" for slot 3 at VC12.
                        String key = ""
                                + usableBd.getSlotID()
                                + "-"
                                + usableBd.getSDHLevel();
                        // The first resource seen for a key is kept and changed in place; later
                        // ones only add their ports to it.
                        if (!subTaskMap.containsKey(key))
                        {
                            subTaskMap.put(key, usableBd);
                        }
                        else
                        {
                            TESDHBoardResource temprResource = subTaskMap
                                    .get(key);
                            // The port strings are joined, so "1,2" and "5" become "1,2,5"; the
                            // VC4 string and the other fields of the first resource are kept as
                            // they are.
                            temprResource.setPortString(temprResource
                                    .getPortString()
                                    + ","
                                    + usableBd.getPortString());
                            // Keeps the larger count, so merging 63 with 3 gives 63.
                            temprResource.setPathNumber(Math.max(
                                    temprResource.getPathNumber(),
                                    usableBd.getPathNumber()));
                        }
                    }

                    // HashMap order is not defined, so subTaskList is unordered here;
                    // constructsdhBoardList sorts each level before writing rows.
                    for (Map.Entry<String, TESDHBoardResource> entry : subTaskMap
                            .entrySet())
                    {
                        subTaskList.add(entry.getValue());
                    }

                    // One level entry is added for each "sdhlevel" parameter, even when no board
                    // qualified and its list is empty.
                    TESDHLevelResource sdhResource = new TESDHLevelResource(
                            sdhvalue, sdhname, subTaskList);

                    sdhLevelList.add(sdhResource);
                }

            }
            // Runs once, after every parameter, and replaces output; the next line then sets
            // message code 0, overwriting the one set inside constructsdhBoardList.
            output = constructsdhBoardList(sdhLevelList);
            output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));

        }
        catch (Exception e)
        {
            // Any failure inside the try block ends up here; output is then the empty object
            // created at the start, since it is only replaced after the loop.
            log.error("Get Avaliable SDH XC Board Fail!\n", e);
            output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
        }

        return output;
    }

    /**
     * Asks the element for the service type of port 1 on a slot through the EX2 encapsulation
     * command and returns the SERVICETYPE_3 value. It returns "0" when the send fails, when the
     * reply's first fault code is not "0", or when the value is empty, so callers can compare it
     * without a null check.
     */
    private String getTSPServiceTypeNew(int neid, int slotID)
    {
        String serviceType = "0";
        Operation oper = TECreateObjectFactory.getOperation(neid,
                "NSCMD_CFG_GET_ENCAPSULATION_EX2");
        ArrayList operationList = new ArrayList();
        Input input = oper.getInput();
        Part part = input.getPart("slotID");
        part.setValue(String.valueOf(slotID));
        // The slot is written into both the "slotID" and the "slotid" parts of the input.
        input.getPart("slotid").setValue(String.valueOf(slotID));
        input.getPart("port").setValue(String.valueOf(1));
        input.getPart("path").setValue("1");

        operationList.add(oper);
        // The command is sent synchronously with the TIME_OUT limit; only a return code of 0 leads
        // to the reply being read.
        int resualt = TENECommMgr.getInstance().sendCommand(neid, operationList,
                TIME_OUT).retCode;
        if (resualt == 0)
        {
            Output operationOutput = ((Operation) operationList.get(0))
                    .getOutput()[0];
            // The first fault entry of the first output must carry code "0" before the service
            // type part is read.
            if (operationOutput.getFault()[0].getCode()
                    .equals(String.valueOf(0)))
            {
                // oper is the same object that was put in operationList, so its output holds the
                // reply checked above.
                serviceType = oper.getOutput(0).getPartValue(
                        "W32PORT_ATTR_ST_SERVICETYPE_3");
                if (serviceType.equals(""))
                {
                    serviceType = "0";
                }
            }
        }
        return serviceType;
    }

    /**
     * Turns level entries into rows, one row per board resource in each level, writing the level
     * name and code, slot, subrack id and name, displayed slot, board type and name, VC4 values,
     * ports and count. It reads the neid field, so it must run after performBussinessProcess has
     * set it for the same element. Levels with no resources add no rows.
     */
    public Datainterface constructsdhBoardList(ArrayList BoardList)
    {
        Datainterface data_rtn = new Datainterface();
        BussinessParams bParams = new BussinessParams();

        int size = BoardList.size();
        for (int i = 0; i < size; i++)
        {
            TESDHLevelResource sdhLevel = (TESDHLevelResource) BoardList.get(i);
            ArrayList boardList = sdhLevel.getusableList();
            // Sorts each level's list in place with natural ordering, so the resources must be
            // mutually comparable; this also fixes the order left by the HashMap merge.
            Collections.sort(boardList);

            int bdsize = boardList.size();
            for (int j = 0; j < bdsize; j++)
            {
                TESDHBoardResource board = (TESDHBoardResource) boardList
                        .get(j);

                RowParams rParams = new RowParams();
                Param param_rtn7 = null;
                param_rtn7 = new Param("sdhName", sdhLevel.getsdhName());
                rParams.addParam(param_rtn7);

                param_rtn7 = new Param("sdhLevel", String.valueOf(sdhLevel
                        .getsdhLevel()));
                rParams.addParam(param_rtn7);

                int slotid = board.getSlotID();

                // parameters of boardResource
                param_rtn7 = new Param("slotID", String.valueOf(slotid));
                rParams.addParam(param_rtn7);
                // Subrack id, subrack name and displayed slot id are all derived from the internal
                // slot number through TEBoardUtil.
                param_rtn7 = new Param("subrackid", String
                        .valueOf(TEBoardUtil.getSubrackIDFromSlot(neid, slotid)));
                rParams.addParam(param_rtn7);
                param_rtn7 = new Param("subrackname", TEBoardUtil.getSubrackNameFromSlot(
                        neid, slotid));
                rParams.addParam(param_rtn7);
                param_rtn7 = new Param("showslotid", String.valueOf(TEBoardUtil
                        .getSlotIDFromSlot(neid, slotid)));
                rParams.addParam(param_rtn7);

                param_rtn7 = new Param("bdType", String.valueOf(board
                        .getBoardType()));
                rParams.addParam(param_rtn7);

                param_rtn7 = new Param("bdName", board.getBoardName());
                rParams.addParam(param_rtn7);
                // Resources built with an empty VC4 string report their integer VC4 number here
                // instead; the others report the comma-separated VC4 list, which lines up with the
                // entries of bdPort.
                if ("".equals(board.getVC4String()))
                {
                    param_rtn7 = new Param("bdVC4", Integer.valueOf(
                            board.getVC4num()).toString());
                }
                else
                {
                    param_rtn7 = new Param("bdVC4", board.getVC4String());
                }
                rParams.addParam(param_rtn7);

                param_rtn7 = new Param("bdPort", board.getPortString());
                rParams.addParam(param_rtn7);

                param_rtn7 = new Param("bdPath", Integer.valueOf(
                        board.getPathNumber()).toString());
                rParams.addParam(param_rtn7);
                bParams.addRowParams(rParams);
            }

        }

        data_rtn.setBussinessParams(bParams);
        // The neid-aware message lookup is used here; performBussinessProcess then overwrites this
        // message with its own code 0.
        data_rtn.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));

        return data_rtn;
    }

    /**
     * Builds one row per entry of usableResourceList, with the level, slot location, board type
     * and name, and a "port" parameter. The first port becomes the parameter value and every
     * further port is attached as an option, so each entry must hold at least one port, or get(0)
     * throws. Unlike constructsdhBoardList, it sets no error message.
     */
    public Datainterface constructRtnData()
    {

        Datainterface data = new Datainterface();
        BussinessParams bParams = new BussinessParams();

        int size = usableResourceList.size();

        for (int i = 0; i < size; i++)
        {

            TESDHUseableReource res = (TESDHUseableReource) usableResourceList
                    .get(i);
            RowParams rParams = new RowParams();
            Param param = null;

            param = new Param("sdhLevel", Integer.valueOf(res.getSDHLevel())
                    .toString());
            rParams.addParam(param);

            int slotid = res.getSlotID();
            param = new Param("slotID", String.valueOf(slotid));
            rParams.addParam(param);
            param = new Param("subrackid", String.valueOf(TEBoardUtil
                    .getSubrackIDFromSlot(neid, slotid)));
            rParams.addParam(param);

            param = new Param("subrackname", TEBoardUtil.getSubrackNameFromSlot(
                    neid, slotid));
            rParams.addParam(param);

            param = new Param("showslotid", String.valueOf(TEBoardUtil
                    .getSlotIDFromSlot(neid, slotid)));
            rParams.addParam(param);

            param = new Param("bdType", Integer.valueOf(res.getBoardType())
                    .toString());
            rParams.addParam(param);
            param = new Param("bdName", res.getBoardName());
            rParams.addParam(param);

            param = new Param("port", (String) res.getPorts().get(0));

            int size1 = res.getPorts().size();
            for (int j = 1; j < size1; j++)
            {
                Option option = new Option((String) res.getPorts().get(j));
                param.addOption(option);
            }
            rParams.addParam(param);
            bParams.addRowParams(rParams);

        }
        data.setBussinessParams(bParams);
        return data;
    }

    /**
     * Asks for the service type of port 251 on a slot through the EX encapsulation command and
     * returns the SERVICETYPE_2 value. It falls back to "0" in the same three cases as
     * getTSPServiceTypeNew: failed send, nonzero first fault code, or empty value.
     */
    private String getTSPServiceType(int neid, int slotId)
    {
        String serviceType = "0";
        Operation oper = TECreateObjectFactory.getOperation(neid,
                "NSCMD_CFG_GET_ENCAPSULATION_EX");
        ArrayList operationList = new ArrayList();
        Input input = oper.getInput();
        Part part = input.getPart("slotID");
        part.setValue(String.valueOf(slotId));
        input.getPart("slotid").setValue(String.valueOf(slotId));
        // Port 251 is queried here, while getTSPServiceTypeNew queries port 1 and reads a
        // different output part.
        input.getPart("port").setValue(String.valueOf(251));
        input.getPart("path").setValue("1");

        operationList.add(oper);

        int resualt = TENECommMgr.getInstance().sendCommand(neid, operationList,
                TIME_OUT).retCode;
        if (resualt == 0)
        {
            Output operationOutput = ((Operation) operationList.get(0))
                    .getOutput()[0];
            if (operationOutput.getFault()[0].getCode()
                    .equals(String.valueOf(0)))
            {
                serviceType = oper.getOutput(0).getPartValue(
                        "W32PORT_ATTR_ST_SERVICETYPE_2");
                if (serviceType.equals(""))
                {
                    serviceType = "0";
                }
            }
        }
        return serviceType;
    }

    /**
     * Like the override below, this always returns false.
     */
    public boolean isNeedOperationlog(String ipAddress)
    {
        return false;
    }

    @Override
    public boolean isNeedOperationlog()
    {
        return false;
    }

    /**
     * Adds one resource for an MS OTN board, built from its existing virtual ports in domain 1,
     * with each port's VC4 number read from its SDH port level. The count comes from the level in
     * the same way as on the logical port path, and a level not in the switch leaves it at 0 after
     * a log line. A resource is added even when the board has no such ports, with empty port and
     * VC4 strings.
     */
    private void addMSOTNBordSDHRes(int sdhLevel, int slotid, List<TESDHBoardResource> resList) {
        TEBoard board = TEConfigurationDataMgr.getInstance().
                getBoard(neid, slotid);
        // Only ports of domain 1 are taken; the list order is kept, and ports are not sorted or
        // checked for duplicates here.
        List<Integer> portList =
                TEVirtualPortUtil.getExistVPortsByDomain(neid, slotid, 1);
        StringBuilder portStr = new StringBuilder();
        StringBuilder vc4Str = new StringBuilder();

        // For ports [3,5] with VC4 numbers 1 and 4 this builds portStr "3,5" and vc4Str "1,4", one
        // VC4 value per port in the same positions.
        for (Integer port : portList) {
            if (portStr.length()<=0) {
                portStr.append(port);
            }else {
                portStr.append(",").append(port);
            }
            if (vc4Str.length()<=0) {
                vc4Str.append(TEVirtualPortUtil.getVC4NumByVSDHPortLevel(
                        neid, slotid, port));
            }else {
                vc4Str.append(",").append(TEVirtualPortUtil.getVC4NumByVSDHPortLevel(
                        neid, slotid, port));
            }
        }
        // All five VC4 levels map to IF1MAX1, VC12 to IF1MAX6 and VC3 to IF1MAX2; unlike the
        // logical port path, no board type or attribute exclusion is applied.
        int countSdhLevleNumByVc4=0;
        switch (sdhLevel)
        {

            case XCLEVEL_VC4:// vc4
            case XCLEVEL_VC4_4C:// vc4-4c
            case XCLEVEL_VC4_8C:// vc4-8c
            case XCLEVEL_VC4_16C:// vc4-16c
            case XCLEVEL_VC4_64C:// vc4-64c

                countSdhLevleNumByVc4 =IF1MAX1;
                break;
            case XCLEVEL_VC12:
                countSdhLevleNumByVc4 =IF1MAX6;
                break;
            case XCLEVEL_VC3:
                countSdhLevleNumByVc4 =IF1MAX2;
                break;
            default:
                TELogFactory.getNormalLogger().info(
                        "TEGetAvaliableSDHXCBoard.performBussinessProcess() sdhvalue:"
                                + sdhLevel + " not in case!");
                break;
        }

        // The board is read by slot from the configuration data, so a slot with no board there
        // makes board null and the call throws into performBussinessProcess's catch block.
        TESDHBoardResource bdResource = new TESDHBoardResource(
                slotid,
                board.getBoardType(),
                portStr.toString(),
                vc4Str.toString(),
                countSdhLevleNumByVc4,
                board.getBoardName(),
                sdhLevel);

        TELogFactory
        .getNormalLogger()
        .info(
                "addMSOTNBordSDHRes() neid:"
                        + neid + "slotid:"+ slotid + " portStr:" + portStr.toString());

        resList.add(bdResource);

    }
    /**
     * Adds one resource for a board whose port domain is dynamic, built from its logical ports of
     * domain type 1, with each port's VC4 number converted from that port's speed level. The count
     * comes from the level exactly as in addMSOTNBordSDHRes. A board with no matching ports still
     * adds a resource with empty strings.
     */
    private void addOTNBordDynamicPortSDHRes(int sdhLevel, int slotid, List<TESDHBoardResource> resList) {
        TEBoard board = TEConfigurationDataMgr.getInstance().
                getBoard(neid, slotid);
        List<TEPort> vLogicPortInfoList = TEPortModelConfigurationDataMgr.getInstance().
                geLogicPortInfoList(neid, slotid, board.getBoardType());
        StringBuilder portStr = new StringBuilder();
        StringBuilder vc4Str = new StringBuilder();
        for (TEPort vPort : vLogicPortInfoList) {
            // Ports of any other domain type are skipped, so they appear in neither the port
            // string nor the VC4 string.
            if (vPort.getPortDomainType()==1) {
                int port = vPort.getPortNo();
                // The VC4 value is taken from the port's own level, so ports of one board can
                // carry different values, for example "1,4,16".
                int vc4Mum= TEVirtualPortUtil.convertLogicPortSpeedLevelToVC4Num(vPort.getLevel());
                if (portStr.length()<=0) {
                    portStr.append(port);
                }else {
                    portStr.append(",").append(port);
                }
                if (vc4Str.length()<=0) {
                    vc4Str.append(vc4Mum);
                }else {
                    vc4Str.append(",").append(vc4Mum);
                }
            }
        }
        // Unknown levels leave the count at 0, and the resource is still added below.
        int countSdhLevleNumByVc4=0;
        switch (sdhLevel)
        {

            case XCLEVEL_VC4:// vc4
            case XCLEVEL_VC4_4C:// vc4-4c
            case XCLEVEL_VC4_8C:// vc4-8c
            case XCLEVEL_VC4_16C:// vc4-16c
            case XCLEVEL_VC4_64C:// vc4-64c

                countSdhLevleNumByVc4 =IF1MAX1;
                break;
            case XCLEVEL_VC12:
                countSdhLevleNumByVc4 =IF1MAX6;
                break;
            case XCLEVEL_VC3:
                countSdhLevleNumByVc4 =IF1MAX2;
                break;
            default:
                TELogFactory.getNormalLogger().info(
                        "TEGetAvaliableSDHXCBoard.performBussinessProcess() sdhvalue:"
                                + sdhLevel + " not in case!");
                break;
        }

        TESDHBoardResource bdResource = new TESDHBoardResource(
                slotid,
                board.getBoardType(),
                portStr.toString(),
                vc4Str.toString(),
                countSdhLevleNumByVc4,
                board.getBoardName(),
                sdhLevel);

        // The log names this method and records the port string that was built for the slot.
        TELogFactory
        .getNormalLogger()
        .info(
                "addOTNBordDynamicSDHRes() neid:"
                        + neid + "slotid:"+ slotid + " portStr:" + portStr.toString());

        resList.add(bdResource);

    }

}
