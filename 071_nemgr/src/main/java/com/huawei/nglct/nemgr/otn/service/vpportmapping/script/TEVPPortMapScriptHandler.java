/*
 * Exports the stored virtual port mappings of an NE as NE-configuration script commands; import
 * does nothing. doExport sends item 131087 to exportCPDynPort, which reads all mappings through
 * TEVPortMappingDBMgr and resolves each mapping's board. It writes one command per resolved
 * mapping. The stored type becomes a script port type. The level comes from the stored type for
 * SDH ports and from the operating speed of the matching interface, read through the DAO, for
 * Ethernet ports. The mapping string is built from port, bind object and time slot.
 * getSupportCmdList advertises the same command code, but only for NE-configuration scripts.
 */
package com.huawei.nglct.nemgr.otn.service.vpportmapping.script;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.nemgr.otn.service.TEOtnServiceCenter;
import com.huawei.nglct.nemgr.otn.service.vpportmapping.TEPort2TimeSlotGroup;
import com.huawei.nglct.nemgr.otn.service.vpportmapping.TEVPortMappingDBMgr;
import com.huawei.nglct.ngwdm_pub.TEOTNModelDataMgr;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.scriptservice.impl.TEBoardIndexScriptHandler;
import com.huawei.trans.scriptservice.inf.TECmdIndex;
import com.huawei.trans.scriptservice.inf.TEScriptHandlerInf;
import com.huawei.trans.scriptservice.model.TEScriptCmd;
import com.huawei.trans.scriptservice.model.TEScriptFile;
import com.huawei.trans.scriptservice.util.TEScriptDataConstants;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.Pair;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * 虚端口导出、导入到脚本的实现类<br/>
 */
public class TEVPPortMapScriptHandler implements TEScriptHandlerInf {
    /**
     * Default_Sign_Type and Default_VPPORT are written unchanged into every exported command, and
     * Default_Level_Type is the level used when no rule applies.
     */
    private static final int Default_Sign_Type = 1;
    
    private static final int Default_Level_Type = 0xff;
    
    private static final int Default_VPPORT = 1;
    
    /**
     * Stored virtual port type codes; getVPPortType maps 1 and 2 to the SDH script type and 3 to
     * the PTN Ethernet type.
     */
    private static final int VALUE_VIRPORT_TYPE_STM16 = 1;
    
    private static final int VALUE_VIRPORT_TYPE_STM64 = 2;
    
    private static final int VALUE_VIRPORT_TYPE_ETH = 3;
    
    private static final int PORTTYPE_SDH_V = 0x107;// 263,SDH虚端口
    
    private static final int PORTTYPE_PTN_ETH_V = 0x70c;// 1804,PTN以太虚端口
    
    /**
     * Divisor that turns an interface speed in b/s into Mb/s before it is compared with SPEED_100M
     * and SPEED_GE.
     */
    private static final int M_Module = 1000000;
    
    private static final int SPEED_GE = 1000;// GE的速率
    
    private static final int SPEED_100M = 100;// 100M的速率
    
    private static final int IL_ETH_10_100M = 0x4003;// 802.3-2002以太网10M/100M速率
    
    private static final int IL_ETH_1000M = 0x4004;// 802.3-2002以太网1Gbps速率
    
    private static final int IL_ETH_10GE_LAN = 0x4005;// 802.3-2002以太网10GBps速率
    
    private static final int IL_ETH_40GE = 0x4007;
    
    private static final int IL_ETH_100GE = 0x4008;
    
    private final Logger logger = LoggerFactory.getLogger(TEVPPortMapScriptHandler.class);
    
    /**
     * 导出到脚本 <br/>
     * 
     * @param neID
     * @param item
     * @param scriptFile
     * @return
     */
    @Override
    public int doExport(int neID, int item, TEScriptFile scriptFile) {
        int result = 0;
        // Only item 131087 is exported; any other item returns 0 without writing to the script.
        switch (item) {
            // 虚端口映射配置项
            case 131087: {
                result = exportCPDynPort(neID, scriptFile);
            }
                break;
            default:
                break;
        }
        return result;
    }
    
    private int exportCPDynPort(int neID, TEScriptFile scriptFile) {
        int result = 0x00000000;
        Result<List<TEPort2TimeSlotGroup>> mapResult =
            TEVPortMappingDBMgr.getVPortMappingByNe(neID);
        // A failed mapping read returns its error code before any command is written; later board
        // lookup failures are only logged, and the method still returns 0.
        if (mapResult.isFailed()) {
            return mapResult.getErrcode();
        }
        for (TEPort2TimeSlotGroup vpmap : mapResult.getResultObj()) {
            logger.debug("Export script for " + vpmap.toString());
            Result<TETransBoard> boardResult =
                TEOtnServiceCenter.getTEMOService().getBoardBySlot(neID, vpmap.getChassisID(),
                    vpmap.getSlotID());
            // Mappings whose board cannot be resolved are skipped, so the script can hold fewer
            // commands than there are mappings.
            if (boardResult.isSucess()) {
                TEScriptCmd cmd = new TEScriptCmd();
                // 添加虚端口命令
                cmd.setCmdCode(131087);
                // 插入board参数
                Pair<String, String> boardPara =
                    TEBoardIndexScriptHandler.getInstance().getBoardParam(boardResult.getResultObj());
                cmd.addPara(boardPara.getKey(), boardPara.getValue(), true, true);
                
                cmd.addPara("portno",
                    String.valueOf(vpmap.getvPortID()), true, true);
                // porttype is the translated script type, not the stored one; e.g. stored 2
                // (STM64) is written as 263.
                cmd.addPara("porttype",
                    String.valueOf(getVPPortType(vpmap.getvPortType())), true, true);
                cmd.addPara("signaltype",
                    String.valueOf(Default_Sign_Type), true, true);
                
                // Level stays 0xFF for types that are neither SDH nor PTN Ethernet; SDH level
                // comes from the stored type, while Ethernet level needs an interface query for
                // its speed.
                int portLevel = Default_Level_Type;
                if (getVPPortType(vpmap.getvPortType()) == PORTTYPE_SDH_V) {
                    portLevel = getVPPortLevel(vpmap.getvPortType());
                }
                else if (getVPPortType(vpmap.getvPortType()) == PORTTYPE_PTN_ETH_V) {
                    portLevel = getVPPortSpeed(vpmap);
                }
                cmd.addPara("level", String.valueOf(portLevel), true,
                    true);
                cmd.addPara("vport", Default_VPPORT, true, false);
                
                TETransBoard board = boardResult.getResultObj();
                int grade = TEOTNModelDataMgr.getInstance().getGradeFromBoard(board.getType());
                // This check uses the stored type, not the translated one. For grade-2 boards with
                // STM64 mappings, the bind object is first converted through getNePath with the
                // board type. Every other mapping writes the stored bind object through
                // getVpportMapStr, and both forms read port-0x<hex>-timeSlot.
                if (grade == 2 && vpmap.getvPortType() == VALUE_VIRPORT_TYPE_STM64) {
                    StringBuilder sb = new StringBuilder();
                    int nePath = TEOTNModelDataMgr.getInstance().getNePath(1, grade,
                        vpmap.getBingObj(), board.getType());
                    String bindObj = Integer.toString(nePath, 16);
                    sb.append(vpmap.getPhyPortID()).append("-")
                        .append("0x").append(bindObj).append("-")
                        .append(vpmap.getTimeSlot());
                    
                    cmd.addPara("vportmap", sb.toString(), true, true);
                }
                else {
                    cmd.addPara("vportmap", getVpportMapStr(vpmap), true, true);
                }
                scriptFile.writeCommand(cmd);
                cmd.deleteAllPara();
            }
            else {
                logger.error("Get board failed for vp port:" + boardResult.toString());
            }
        }
        return result;
    }
    
    /**
     * 数据库中保存的虚端口类型，包含了虚端口所属的时隙值，脚本下发时需要筛选出正确的虚端口类型 <br/>
     * 
     * @param dbVportType
     * @return
     */
    private int getVPPortType(int dbVportType) {
        // Stored types 1, 2 and 3 are translated; any other value passes through unchanged, is
        // written as porttype as stored, and gets level 0xFF.
        int vporttype = dbVportType;
        switch (vporttype) {
            case VALUE_VIRPORT_TYPE_STM16:
                vporttype = PORTTYPE_SDH_V;
                break;
            case VALUE_VIRPORT_TYPE_STM64:
                vporttype = PORTTYPE_SDH_V;
                break;
            case VALUE_VIRPORT_TYPE_ETH:
                vporttype = PORTTYPE_PTN_ETH_V;
                break;
            default:
                break;
        }
        return vporttype;
    }
    
    /**
     * 获取SDH虚端口的级别 <br/>
     * 
     * @param vporttype
     * @return
     */
    private int getVPPortLevel(int vporttype) {
        // Only stored types 1 (STM16) and 2 (STM64) have SDH levels, 0x1910 and 0x1940; any other
        // type returns 0xFF.
        int level = 0xFF;
        
        if (vporttype == VALUE_VIRPORT_TYPE_STM16) {
            level = 0x1910;
        }
        else if (vporttype == VALUE_VIRPORT_TYPE_STM64) {
            level = 0x1940;
        }
        return level;
    }
    
    /**
     * 下载脚本时需要，获取以太网虚端口对应物理端口的数据，在根据对应物理端口的速率判断虚端口速率 <br/>
     * 
     * @param vpmap
     * @return
     */
    private int getVPPortSpeed(TEPort2TimeSlotGroup vpmap) {
        // A null interface or a null operating speed gives 0xFF.
        Interface ifm_port = doQueryInterfaceByPort(vpmap);
        
        if (null != ifm_port && null != ifm_port.getIfOperSpeed()) {
            // 速率单位为b/s，换算为M
            BigInteger speed = ifm_port.getIfOperSpeed().divide(BigInteger.valueOf(M_Module));
            
            // Integer division truncates, so any speed under 1 Mb/s becomes 0 and returns 0xFF.
            if (speed.compareTo(BigInteger.ZERO) == 0) {
                return 0xFF;
            }
            // 端口速率不大于100M时
            else if (speed.compareTo(BigInteger.valueOf(SPEED_100M)) <= 0) {
                return IL_ETH_10_100M;
            }
            // 端口速率大于100M，并且不大于1G时
            else if (speed.compareTo(BigInteger.valueOf(SPEED_100M)) > 0
                && speed.compareTo(BigInteger.valueOf(SPEED_GE)) <= 0) {
                return IL_ETH_1000M;
            }
            else if (speed.compareTo(BigInteger.valueOf(SPEED_GE * 40L)) > 0) {
                return IL_ETH_100GE;
            }
            else if (speed.compareTo(BigInteger.valueOf(SPEED_GE * 10L)) > 0) {
                return IL_ETH_40GE;
            }
            // 端口速率大于1G时
            else if (speed.compareTo(BigInteger.valueOf(SPEED_GE)) > 0) {
                return IL_ETH_10GE_LAN;
            }
        }
        return 0xFF;
    }
    
    /**
     * 获取vport对应接口数据 <br/>
     * 
     * @param vpmap
     * @return
     */
    public Interface doQueryInterfaceByPort(TEPort2TimeSlotGroup vpmap) {
        // vport虚端口对应接口名字
        String ifmName =
            "Vp" + vpmap.getChassisID()
                + "/" + vpmap.getSlotID()
                + "/" + "0"
                + "/" + vpmap.getvPortID();
        
        Interface interResult = null;
        // 组装查询条件
        Interface interCond = new Interface();
        // The query key is the device ID, the built name and VR ID 0; e.g. chassis 1, slot 3 and
        // vport 5 give the name "Vp1/3/0/5".
        interCond.setDevID(vpmap.getDevID());
        interCond.setIfName(ifmName);
        interCond.setVrID(0);
        
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        try {
            Collection<Interface> interfaceList =
                dao.queryByKey(Interface.class, Arrays.asList(interCond), false);
            
            if (CollectionUtils.isEmpty(interfaceList)) {
                logger.error("get Interface failed! neid is :" + vpmap.getDevID());
                return interResult;
            }
            
            // If several interfaces match, the first one from the collection's iterator is used.
            interResult = interfaceList.iterator().next();
        }
        catch (VMFException e) {
            // A VMFException is logged with its error code, and the method returns null, the same
            // as an empty result.
            logger.error("get interface mo failed! Exception Occurs! devID is :"
                + vpmap.getDevID() + ";ifmName is:" + ifmName + ";errorCode is:"
                + e.getErrorCode());
        }
        return interResult;
    }
    
    private String getVpportMapStr(TEPort2TimeSlotGroup vpmap) {
        StringBuilder sb = new StringBuilder();
        // The bind object is written in lowercase hex without padding; e.g. port 2, bind object 26
        // and time slot 4 give "2-0x1a-4".
        String bindObj = Integer.toString(vpmap.getBingObj(), 16);
        sb.append(vpmap.getPhyPortID()).append("-").append("0x")
            .append(bindObj).append("-").append(vpmap.getTimeSlot());
        
        return sb.toString();
    }
    
    @Override
    public int doImport(int neID, int item, TEScriptFile scriptFile) {
        // Import does not read the script and reports 0 for every NE and item.
        return 0;
    }
    
    @Override
    public List<TECmdIndex> getSupportCmdList(int scriptType) {
        List<TECmdIndex> cmdList = new ArrayList<TECmdIndex>();
        // Only NE-configuration scripts get command 131087; any other script type gets an empty
        // list.
        if (TEScriptDataConstants.SCRIPT_TYPE.ST_NECFG.getValue() == scriptType) {
            TECmdIndex cmdIndex =
                new TECmdIndex(131087, 2, scriptType);
            cmdList.add(cmdIndex);
        }
        return cmdList;
    }
    
    @Override
    public int getSequence() {
        return 33;
    }
}
