/*
 * Lists a network element's Ethernet ports of interface type 1025 as performance instance records,
 * and recognises FDNs that belong to such ports. getPmsResouceInfoList first fills the shared
 * boardMap and subrackname fields, then queries the ports and sorts them by slot and port. It
 * skips the port at GigabitEthernet0/0/0/0 and the GE port of a standby board, and turns each
 * remaining port into a record through getPmsResData. getResName reads both shared fields, so
 * records can only be built after the listing method has set them for the same NE. isSupportType
 * claims main type 9 with sub type 0.
 */
package com.huawei.trans.adapter.inventory.pmsplugin;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.trans.adapter.inventory.TEServiceCenter;
import com.huawei.trans.adapter.inventory.util.InventoryUtilExtPoint;
import com.huawei.trans.basemoadapter.mo.TETransSubrack;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.FDNUtil;
import com.huawei.vmf.adapter.common.fdn.PortUniResIDParser;
import com.huawei.vmf.adapter.common.global.U2KInterfaceTypeMapping;
import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.extendpoint.ifm.util.IInterfaceUtilExtPoint;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.PhyEntity;
import com.huawei.vmf.adapter.fservice.ptnperformance.model.PmsInstanceResData;
import com.huawei.vmf.adapter.fservice.ptnperformance.service.IFGetPmsResouceInfo;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.springframework.util.CollectionUtils;

/**
 * <br/>
 * 类描述: 以太接口资源
 * <br/>
 * 功能详细描述：
 * <br/>
 */
public class EthPortRes implements IFGetPmsResouceInfo 
{
    /**
     * Main type stamped into every record and matched by isSupportType; the sub type below pairs
     * with it.
     */
    private static final int ETH_PORT_MAIN_TYPE_ID = 9;

    private static final int ETH_PORT_SUB_TYPE_ID = 0;

    /**
     * Extended-attribute key whose value is "1" when the port is in the used list and has a
     * related logical interface, otherwise "0".
     */
    private String SERVICE_STATUS = "SERVICE_STATUS";

    /**
     * Extended-attribute key whose value is one of the two mode strings below: "2" for layer 2 and
     * "3" for layer 3.
     */
    private String PORT_MODE = "PORT_MODE";

    private String PORT_MODE_Layer_TWO = "2";

    private String PORT_MODE_Layer_THREE = "3";

    private static final String LINE = "-";

    /**
     * Rebuilt on every listing call as "devID_chassisID_slotID" to vendor type, and handed to the
     * extension point in getResName.
     */
    Map<String, String> boardMap = new HashMap<String, String>();
    
    private final Logger logger = RunLogger.getLogger(getClass());
    
    /**
     * Used only by isServiceFDN to turn an FDN back into an Interface.
     */
    private final InterfaceFdnParser ifmFdnParser = new InterfaceFdnParser();
    
    /**
     * Middle part of every resource name, set per listing call from subrack 0 of the NE; for
     * example, subrack ID 0 with memo "A" gives the shelf label followed by "0(A)".
     */
    String subrackname = "";
    
    /**
     * The string resource file is chosen once, at construction, from the system language, as
     * "res/stringresource_" + language + ".ini".
     */
    private TEResourceUtil res = TEResourceUtil.getInstance("res/stringresource_"
            + TESysManagerBean.getInstance().getlanguage() + ".ini");
    
    /**
     *
     * 方法描述: 获取ID和描述（资源路径）的映射关系
     * @param neID 网元ID
     * @param resList 实例资源数据结果
     */
    @Override
    public void getPmsResouceInfoList(int neID, List<PmsInstanceResData> resList) 
    {
        if (null == resList)
        {
            resList = new ArrayList<PmsInstanceResData>();
        }
        // Must run before any record is built, because getResName passes this map to the extension
        // point.
        boardMap = getBoardInfoList(neID);
        // Only subrack 0 of the NE is looked up; its ID and memo label every port name produced by
        // this call.
        Result<TETransSubrack> subrack = TEServiceCenter.getTEMOService().getSubrackById(neID, 0);
        // A missing result, a null memo, or a memo of "--" all fall back to subrack 0 with empty
        // brackets.
        if (subrack != null && subrack.getResultObj() != null
                && subrack.getResultObj().getMemo() != null && !subrack.getResultObj().getMemo().equals("--"))
        {
            subrackname = res.getString("shelf") + subrack.getResultObj().getSubrackid() + "(" + subrack.getResultObj().getMemo() + ")";
        }
        else
        {
            subrackname = res.getString("shelf") + 0 + "()";
        }
        // The same default DAO serves the interface query below.
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        List<Interface> portIndexs = new ArrayList<Interface>(1);
        List<Interface> sortPorts = null;
        Collection<Interface> ifms = null;
        try 
        {
            // Query by example: the template carries the NE ID and interface type 1025, and
            // fieldNames names the fields to match, so only that NE's ports of this type come
            // back.
            Interface port = new Interface();

            port.setDevID(neID);
            port.setiQIfType(1025);
            portIndexs.add(port);

            String[] fieldNames = { "devID", "iQIfType" };
            ifms = dao.queryByFields(Interface.class,
                    fieldNames, portIndexs, false);
            // The query result is copied into a list so it can be sorted.
            sortPorts = new ArrayList<Interface>(ifms);
            
            // Orders ports by the slot ID and then the port ID that PortUniResIDParser reads from
            // the device ID and interface name. For example, slot 1 port 5 comes before slot 2
            // port 0, and slot 2 port 0 comes before slot 2 port 3.
            Collections.sort(sortPorts, new Comparator<Interface>() {
                @Override
                public int compare(Interface arg0, Interface arg1) {
                    PortUniResIDParser physicalParser0 = new PortUniResIDParser(
                            arg0.getDevID(), arg0.getIfName());
                    PortUniResIDParser physicalParser1 = new PortUniResIDParser(
                            arg1.getDevID(), arg1.getIfName());
                    int flag = physicalParser0.getSlotID()
                            - physicalParser1.getSlotID();
                    if (flag == 0) {
                        return physicalParser0.getPortID()
                                - physicalParser1.getPortID();
                    } else {
                        return flag;
                    }
                }
            });
            // The port name is null when there is no standby board or the board query fails, and
            // then only the fixed management port is skipped.
            String slavePortName = getSlaveGE(neID);
            logger.info("slavePortName = " + slavePortName);
            // 获取已经使用的逻辑接口列表 
            InventoryUtilExtPoint util = new InventoryUtilExtPoint();
            // The names in this list decide the SERVICE_STATUS value set in getPmsResData.
            List<String> apiList = util.getOperationUsedPortList(neID);
            for (Interface ifm : sortPorts) 
            {
                // 跳过管理网口和备板上的网口
                if (ifm.getIfName().equals("GigabitEthernet0/0/0/0") || (!StringUtil.isEmpty(slavePortName) && slavePortName.equals(ifm.getIfName())))
                {
                    continue;
                }
                logger.info("ifm.getIfName() = " + ifm.getIfName());
                // 判断接口是否在已经使用的接口列表中
                boolean isUsed = false;
                // A null or empty used list leaves every port marked unused.
                if (!CollectionUtils.isEmpty(apiList)) {
                    isUsed = apiList.contains(ifm.getIfName());
                }
                // Records are appended in the sorted slot and port order.
                PmsInstanceResData data = getPmsResData(ifm, isUsed);
                resList.add(data);
            }
        } 
        catch (VMFException e) 
        {
            // If the query fails, resList is left as it was before this call.
            logger.error("query ethernet port by devID failed", e);
        }           
        
    }

    /**
     * Builds the name of the GE port on the first board whose standby status is SLAVE, so that
     * port can be left out of the listing. Returns null when no such board exists or the query
     * fails. For example, slot 3 gives "GigabitEthernet0/3/0/0".
     */
    private String getSlaveGE(int neID) {
        List<Board> lstBoard = new ArrayList<Board>();
        Board board = new Board();
        board.setDevID(neID);
        board.setStandbyStatus(PhyEntity.ENT_STANDBY_STATE_ENUM.SLAVE);
        lstBoard.add(board);
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        String[] fieldNames = {"devID", "standbyStatus"};
        Collection<Board> boardList;
        try {
            boardList = dao.queryByFields(Board.class,
                    fieldNames, lstBoard, false);
            if (CollectionUtils.isEmpty(boardList)) {
                return null;
            }
            // When several boards are SLAVE, only the first one the collection yields is used.
            String slotID = boardList.iterator().next().getSlotID().toString();
            String portName = "GigabitEthernet0/" + slotID
                    + "/0/0";
            return portName;
        } catch (VMFException e) {
            logger.error("getSlaveGE", e);
            return null;
        }
    }

    /**
     *
     * 方法描述: 判断是否是该类型 
     * @param mainType 主类型
     * @param subType 子类型
     * @return boolean 是否是该类型 
     */
    @Override
    public boolean isSupportType(int mainType, int subType) 
    {
        // True only for the pair 9 and 0.
        return (ETH_PORT_MAIN_TYPE_ID == mainType
                && ETH_PORT_SUB_TYPE_ID == subType);
    }
    
    /**
     *
     * 方法描述: 获取收集实例HOSTNAME名称
     * @param ifName 接口索引
     * @return String 返回的实例名称
     */
    private String getHostName(Interface ifName)
    {
        // The interface name is stored under the mib_index attribute key.
        return ifName.getIfName();
    }
    
    /**
     *
     * 方法描述: 获取映射资源信息
     * @param ifName 接口索引
     * @param isUsed 是否在已使用的接口列表中
     * @return PmsInstanceResData 实例资源数据
     */
    private PmsInstanceResData getPmsResData(Interface ifName, boolean isUsed)
    {
        // Builds one record: the FDN as resource ID, the interface name under mib_index, the
        // service status and port mode attributes, the composed name, and type 9 with sub type 0.
        PmsInstanceResData pmsData = new PmsInstanceResData();
        /**设置RESID**/
        pmsData.setResID(getResID(ifName));
        /**扩展信息 EXTEND_ATRRIBUTER_ID**/
        pmsData.setExtendAtrributer(InventoryPMSUtil.EXTEND_ATRRIBUTER_ID, getHostName(ifName));
        // 寻找关联的逻辑接口
        Collection<Interface> ifmKeyRefs = (Collection<Interface>) ifName.getKeyRefMos(Interface.class);
        if (!CollectionUtils.isEmpty(ifmKeyRefs))
        {
            // Only the first related logical interface is consulted for the layer mode.
            Interface ifm = ifmKeyRefs.iterator().next();
            if (isUsed) 
            {
                pmsData.setExtendAtrributer(SERVICE_STATUS, BigInteger.ONE.toString());
            }
            else
            {
                pmsData.setExtendAtrributer(SERVICE_STATUS, BigInteger.ZERO.toString());
            }
            if (null == ifm.getIsL2SwitchPort() || ifm.getIsL2SwitchPort()) //为null或者为真，都是二层接口
            {
                pmsData.setExtendAtrributer(PORT_MODE, PORT_MODE_Layer_TWO);
            } 
            else 
            {
                pmsData.setExtendAtrributer(PORT_MODE, PORT_MODE_Layer_THREE);
            }
        } 
        
        else 
        {
            // Without a related logical interface, the port is reported as "0" and layer "3", even
            // when isUsed is true.
            pmsData.setExtendAtrributer(SERVICE_STATUS, BigInteger.ZERO.toString());
            pmsData.setExtendAtrributer(PORT_MODE, PORT_MODE_Layer_THREE);

        }
        /**设置名称**/
        pmsData.setResName(getResName(ifName));
        /**设置主类型**/
        pmsData.setMainType(ETH_PORT_MAIN_TYPE_ID);
        /**设置子类型**/
        pmsData.setSubType(ETH_PORT_SUB_TYPE_ID);
        return pmsData;
    }
    
    /**
     *
     * 方法描述: 获取资源ID
     * @param ifm 接口索引
     * @return String 返回的资源ID
     */
    private String getResID (Interface ifm)
    {
        StringBuilder strRes = new StringBuilder();
        // The ID is exactly the FDN that InterfaceFdnParser produces for the interface.
        InterfaceFdnParser fdnParser = new InterfaceFdnParser();
        strRes.append(fdnParser.getFdn(ifm));
        return strRes.toString();
    }
    
    /**
     *
     * 方法描述:获取资源名称   
     * @param ifName 接口索引
     * @return String 返回的资源名称
     */
    private String getResName(Interface ifName)
    {
        // The extension point may be absent, and then the interface name is used as stored.
        IInterfaceUtilExtPoint interfaceUtilExtPoint =
                (IInterfaceUtilExtPoint) ExtendPointServiceMgr
                        .getInstance().getExtendPoitService(IInterfaceUtilExtPoint.class);
        if (null != interfaceUtilExtPoint)
        {
            // The interface name is read after this call, so any change the extension point makes
            // to the interface appears in the resource name.
            interfaceUtilExtPoint.packInterfaceNameForPTNAndBoard(ifName, boardMap);
        }
        StringBuilder strRes = new StringBuilder();
          // The name is NE name + "-" + subrackname + "-" + interface name; for example, NE "NE1"
          // with shelf label S0() and port GigabitEthernet0/1/0/2 gives
          // "NE1-S0()-GigabitEthernet0/1/0/2".
          strRes.append(InventoryPMSUtil.queryNeName(ifName.getDevID())).append(LINE)
                .append(subrackname).append(LINE)
                .append(ifName.getIfName());
        return strRes.toString();
    }
    
    /**
     * 
     * 方法描述: 查询网元下的单板信息
     * @param devID 网元ID
     * @return Map<String,String> 以"devID_chassisID_slotID"为key,单板厂商类型为值的map
     */
    private Map<String,String> getBoardInfoList(int devID){
        Map<String,String> map = new HashMap<String,String>();
        Collection<Integer> devIDLst = new ArrayList<Integer>();
        devIDLst.add(devID);
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        try {
            //根据网元查询单板信息
            Collection<Board> boardLst = dao.queryByNeID(Board.class, devIDLst, false);
            if (CollectionUtils.isEmpty(boardLst)) {
                // An NE without boards yields an empty map, and names are then built without board
                // data.
                return map;
            }
            for(Board board : boardLst){
                // Device 5, chassis 0 and slot 3 give the key "5_0_3"; boards with the same key
                // overwrite earlier entries.
                map.put(board.getDevID() + "_" +board.getChassisID() + "_" + board.getSlotID(),board.getVendorType());
            }
            return map;
            
        } catch (VMFException e) {
          logger.error("L2vpnVuniRes getBoardInfoList fail!"+e);
        }        
        // On a query failure the map returned is empty or only partly filled.
        return map;
    }

    @Override
    public boolean isServiceFDN(String fdnInfo) {
        // A null or empty FDN is rejected before parsing.
        if (StringUtil.isEmpty(fdnInfo)) {
            return false;
        }
        // Only FDNs of type "PP" or "LP" go on to the interface check.
        String moType = FDNUtil.getFdnType(fdnInfo);
        if (!("PP".equals(moType))
                && !("LP".equals(moType)))
        {
            return false;
        }
        // A null parse result or an empty interface name gives false.
        Interface ifm = ifmFdnParser.getIndexMo(fdnInfo);
        if (null != ifm && !StringUtil.isEmpty(ifm.getIfName())) {
            // The type is derived from the interface name alone and must be 1025, the same type
            // the listing query uses.
            int ifType =U2KInterfaceTypeMapping.getInterfaceTypeFromIfName(ifm.getIfName());
            if (1025 == ifType) {
                return true;
            }
            else {
                return false;
            }
        }
        else {
            return false;
        }
        
    }
    
}
