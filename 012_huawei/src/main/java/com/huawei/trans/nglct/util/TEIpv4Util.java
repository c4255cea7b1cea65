/*
 * Configures IPv4 addresses on the interfaces of L3VPN instances through device commands, then
 * writes per-address failures back into the L3VPN response. getIpv4RelationMap first lets
 * filterVpn drop VPNs that the response reports as failed or not deployed. It then picks one
 * address and an add or delete action for each interface from the transaction's change records,
 * grouped by device ID. constructSendObjMap turns one device's group into the address-to-action
 * map that configIfmIpv4Address takes; that method derives slot and port from each interface name,
 * sends all commands in one batch and returns per-address codes. isAllSuccess checks those codes
 * and refactVpnListOfRsp copies failures onto the matching response VPN and SAP; all members are
 * static and hold no mutable state between calls.
 */
package com.huawei.trans.nglct.util;

import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAP;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAPList;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnRoutingInstance;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnRoutingInstanceList;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.l3vpn.sync.FullSyncAFeature;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.util.convertor.IPAddressUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.Ipv4Address;
import com.huawei.vmf.adapter.fservice.l3vpn.fdn.L3vpnInstanceFdnParser;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnIf;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.model.EOperationType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;

/**
 * 本类提供L3VPN接口IPv4地址配置相关的公共函数
 *
 */
public class TEIpv4Util {
    /**
     * Command name used to build the IP configuration operations; each address that can be built
     * gets its own operation of this type.
     */
    private static final String NSCMD_PTN_PORT_L3_SET_IPPARA_EX = "NSCMD_PTN_PORT_L3_SET_IPPARA_EX";

    /**
     * 0xFFFF, written as the slot for VLAN and VLANIF interfaces and as both borrowed-address
     * fields of every operation.
     */
    private static final int DEFAULT_REMOTE_SLOTID_OR_PORT = 65535;

    /**
     * Sent as both IP and mask when an address is deleted; because the literal is a long,
     * String.valueOf gives the unsigned "4294967295" rather than "-1".
     */
    private static final long INVALID_IP_OR_MASK = 0xFFFFFFFFl;

    /**当type = 1： 表示IP地址是有效的.**/
    private static final String IP_SPECIFY_TYPE = "1";

    private static final Logger LOGGER = TELogFactory.getNormalLogger();

    /**
     * Physical ports such as "GigabitEthernet1/0/3": the name followed by exactly three
     * slash-separated numbers, anchored at both ends so sub-interfaces do not match.
     */
    private static final String MAC_PORT_REG = "(^(Ethernet)|^(GigabitEthernet))[0-9]+\\/[0-9]+\\/[0-9]+$";
    /**
     * Sub-interfaces such as "Ethernet1/0/3.100": the physical-port form followed by a dot and a
     * number.
     */
    private static final String VLAN_PORT_REG = "(^(Ethernet)|^(GigabitEthernet))[0-9]+\\/[0-9]+\\/[0-9]+\\.[0-9]+$";
    /**
     * Only the "Vlanif" prefix is checked here; the trailing VLAN ID is required later by
     * parseVlanIFPortAttr.
     */
    private static final String VLANIF_PORT_REG = "^(Vlanif)";
    //0-Eth1/1/1, 1-Eth1/1/1.1, 2-Vlanif4044
    private static final int MAC_PORT = 0;
    private static final int VLAN_PORT = 1;
    private static final int VLANIF_PORT = 2;

    //未登陆回执：0x9401--设备未登陆; 0x9426--设备没有连接上网管; 0x9106
    private static final String UN_LOGIN = "37889;37926;37126";

    //地址类型不正确
    private static final int INCORRECT_PORT = -1;

    /**
     * Action codes, used as values in the map passed to configIfmIpv4Address and, as the strings
     * "0" or "1", as the third element of the relation-map arrays.
     */
    public static final int DEL_ACTION = 0;
    public static final int ADD_ACTION = 1;
    /*当前超时时间，单位是秒*/
    private static final int TIME_OUT = 60;

    private static final int ONLEY_ONE = 1;

    /**
     * The deployStatus value that filterVpn treats as deployed; a response VPN with any other
     * value is dropped.
     */
    private static final int DEPLOY_STATUS = 1;
    private static final String INTERFACE_CMD_REG = "(<ifm xmlns=\"http://www.huawei.com/netconf/vrp\" format-version=\"1.0\" content-version=\"1.0\"><interfaces>)"
    + "(<interface>.*(<am4CfgAddr operation=\"(create)|(delete)\">.*</am4CfgAddr>).*</interface>)+"
    + "(</interfaces></ifm>)";
    /**
     * 配置IP地址的主方法
     * @param neID 设备ID
     * @param ipv4AddrsMap 需要进行IP地址配置或者删除的对象，1为配置命令，0为删除命令
     * @return IP地址与配置错误码的对应关系
     * 如果发送失败，则所有IP地址的值均为发送的错误码
     */
    public static Map<Ipv4Address, Integer> configIfmIpv4Address(int neID, Map<Ipv4Address, Integer> ipv4AddrsMap){

        /*以Map的形式返回结果*/
        Map<Ipv4Address, Integer> ipAdd2Errcode = new HashMap<Ipv4Address, Integer>();
        /*IP地址与Operation下标的对应关系*/
        Map<Ipv4Address, Integer> ipAdd2OperIndex = new HashMap<Ipv4Address, Integer>();
        //1. 将需要配置的IP address转化成 List<Operation>
        ArrayList<Operation> opers = new ArrayList<>();
        // constructOperations stores a fixed error code in ipAdd2Errcode for each address it
        // cannot build, and stores each built address's position in opers in ipAdd2OperIndex;
        // fillOperResult relies on both maps.
        opers.addAll(constructOperations(neID, ipv4AddrsMap, ipAdd2Errcode, ipAdd2OperIndex));
        //2. 发送下去
        OperationResult result = TECommuNEMgr.getInstance().sendCommand(neID, opers, TIME_OUT, null);
        //3. 是否发送成功
        if(result.retCode != 0){
            // When the batch send itself fails, the per-address codes from construction are
            // discarded and every requested address, built or not, gets the send's return code.
            Iterator<Ipv4Address> iter = ipv4AddrsMap.keySet().iterator();
            ipAdd2Errcode.clear();
            while(iter.hasNext()){
                ipAdd2Errcode.put(iter.next(), result.retCode);
            }

            return ipAdd2Errcode;
        }
        //4. 填充每个IP地址的错误码
        fillOperResult(opers, ipAdd2Errcode, ipAdd2OperIndex);
        //5. 添加拓扑同步上报
        new FullSyncAFeature().upload(neID, "ifm", false);
        ipAdd2OperIndex = null;
        opers = null;
        ipv4AddrsMap = null;
        // Addresses whose fault code was 47154 have no entry in the returned map, so isAllSuccess
        // does not count them as failures.
        return ipAdd2Errcode;
    }


    /**
     * 通过Map中的记录，构造出来Operation
     * @param neID
     * @param ipv4AddrsMap
     */
    private static List<Operation> constructOperations(int neID, Map<Ipv4Address, Integer> ipv4AddrsMap, Map<Ipv4Address, Integer> ipAdd2Errcode, Map<Ipv4Address, Integer> ipAdd2OperIndex ){
        //1.构建Operation
        List<Operation> opers = new ArrayList<Operation>();
        //2.填充数值
        int i = 0;
        for(Ipv4Address ipv4Addr : ipv4AddrsMap.keySet()){
            // The operation is created for the address's own device ID; neID is used only for the
            // VLANIF lookup and for sending.
            Operation oper = TECreateObjectFactory.getOperation(ipv4Addr.getDevID(), NSCMD_PTN_PORT_L3_SET_IPPARA_EX);
            if (null == oper) {
                LOGGER.error("this ipaddress config failed for no operation! " + ipv4Addr);
                //由于没有应答，所以在创建Operation失败，采用统一的错误码
                ipAdd2Errcode.put(ipv4Addr, 1090593060);
                continue;
            }
            //该接口是Ethernet，还是GigabitEthernet，还是VLAN
            int portType = getPortType(ipv4Addr.getIfName());
            // Names that match none of the three patterns get the same fixed error code as a
            // failed operation creation.
            if(portType == INCORRECT_PORT) {
                LOGGER.error("this ipaddress config failed for port type is incorrect! " + ipv4Addr);
                ipAdd2Errcode.put(ipv4Addr, 1090593060);
                continue;
            }
            int[] portAttr = null;//portAttr的两个元素分别为[slotid,port]
            //因为Interface的标识和端口名有关系，所以端口名称必须要存在
            String ifName = ipv4Addr.getIfName();
            // Examples: "GigabitEthernet1/0/3" parses to [1, 3], "Ethernet1/0/3.100" parses to
            // [65535, 100], and for "Vlanif4044" the port comes from a query to the device.
            if(portType == MAC_PORT) {
                //解析mac口
                portAttr = parseMacPortAttr(ifName);
            } else if(portType == VLAN_PORT) {
                portAttr = parseVlanPortAttr(ifName);
            } else if(portType == VLANIF_PORT){
                //VLANIF 解析
                portAttr = parseVlanIFPortAttr(neID, ifName);
            }
            //没有解析出槽位号时，无法配置
            if(null == portAttr || portAttr[0] == 0 || (portType == VLANIF_PORT && portAttr[1] == 0)) {
                // A slot of 0 is rejected for every type; for example, "GigabitEthernet0/0/1"
                // parses to slot 0. A port of 0 is rejected only for VLANIF, and 0 is what
                // convertVLANIDToPortID returns when no VLANIF matches.
                LOGGER.error("this ipaddress config failed for no slotid or port! " + ipv4Addr);
                //由于没有应答，所以在创建Operation失败，采用统一的错误码
                ipAdd2Errcode.put(ipv4Addr, 1090593060);
                continue;
            }
            oper.getInput().getPart("slotid").setValue(String.valueOf(portAttr[0]));
            oper.getInput().getPart("port").setValue(String.valueOf(portAttr[1]));
            oper.getInput().getPart("ATTR_ETHOVERPTN_MAC_SPECIFYIPADDRESS").setValue(IP_SPECIFY_TYPE);
            String ip = null;
            String mask = null;
            //注意如果是删除操作，则IP和掩码均为0xFFFFFFFF，否则为正常的IP和掩码对
            //5. 填充IP地址和掩码
            if(ipv4AddrsMap.get(ipv4Addr) == DEL_ACTION ) {
                // For a delete, the address's own IP and mask fields are not read.
                ip = String.valueOf(INVALID_IP_OR_MASK);
                mask = String.valueOf(INVALID_IP_OR_MASK);
            }else if(ipv4AddrsMap.get(ipv4Addr) == ADD_ACTION) {
                //IP地址和掩码按无符号数值转成long下发
                ip = String.valueOf(IPAddressUtil.convertIPStrToLong(ipv4Addr.getIpAddr()));
                mask = String.valueOf(IPAddressUtil.convertIPStrToLong(ipv4Addr.getSubnetMask()));
            }
            oper.getInput().getPart("ATTR_ETHOVERPTN_MAC_IPADDRESS").setValue(ip);
            oper.getInput().getPart("ATTR_ETHOVERPTN_MAC_IPMARSK").setValue(mask);
            //6. 默认单板和端口IP地址为0xFFFF
            oper.getInput().getPart("ATTR_ETHOVERPTN_MAC_BORROWEDBOARDIPADDR").setValue(String.valueOf(DEFAULT_REMOTE_SLOTID_OR_PORT));
            oper.getInput().getPart("ATTR_ETHOVERPTN_MAC_BORROWEDPORTIPADDR").setValue(String.valueOf(DEFAULT_REMOTE_SLOTID_OR_PORT));

            opers.add(oper);
            // i advances only when an operation is actually added, so the recorded indices stay
            // aligned with opers even when earlier addresses were skipped.
            ipAdd2OperIndex.put(ipv4Addr, i);
            i++;
        }

        return opers;
    }

    /**
     * 填充结果
     * @param opers
     * @param ipAdd2Errcode
     * @param ipAdd2OperIndex
     */
    private static void fillOperResult(List<Operation> opers, Map<Ipv4Address, Integer> ipAdd2Errcode, Map<Ipv4Address, Integer> ipAdd2OperIndex){
        for (Ipv4Address ipv4Addr : ipAdd2OperIndex.keySet()) {
            // The code is read from the first fault of the first output of the operation at the
            // stored index.
            Operation oper = opers.get(ipAdd2OperIndex.get(ipv4Addr));
            //47154（0xB832）的错误码记录为成功
            if(Integer.valueOf(oper.getOutput(0).getFault(0).getCode()) == 47154) {
                continue;
            }

            ipAdd2Errcode.put(ipv4Addr, Integer.valueOf(oper.getOutput(0).getFault(0).getCode()));
        }
    }

    /**
     * 判断是否全部成功，
     * 或者map中是否全部成功，全部成功返回true，否则返回false.
     * @param ipAdd2Errcode
     * @return
     */
    public static boolean isAllSuccess(Map<Ipv4Address, Integer> ipAdd2Errcode) {
        // An empty map counts as success; values are unboxed, so a null value throws
        // NullPointerException.
        boolean res = true;
        for(Ipv4Address ipv4Addr : ipAdd2Errcode.keySet())
        {
            if(ipAdd2Errcode.get(ipv4Addr) != 0) {
                res = false;
                break;
            }
        }

        return res;

    }


    /**
     * 判断端口的类型，MAC端口，Vlan，VlanIF
     * @param ifName
     * @return
     */
    public static int getPortType(String ifName) {
        // The patterns are compiled on each call and tried in the order MAC, VLAN, VLANIF; the
        // first match wins, and any other name yields INCORRECT_PORT (-1).
        int type = 0;
        if( Pattern.compile(MAC_PORT_REG).matcher(ifName).find()) {
            type = MAC_PORT;
        } else if ( Pattern.compile(VLAN_PORT_REG).matcher(ifName).find()) {
            type = VLAN_PORT;
        } else if ( Pattern.compile(VLANIF_PORT_REG).matcher(ifName).find()) {
            type = VLANIF_PORT;
        } else {
            type = INCORRECT_PORT;
        }

        return type;

    }

    /**
     * 解析正确的slotid和port信息，是创建Operation的关键
     * @param ifName
     * @return
     */
    public static int[] parseMacPortAttr(String ifName){

        // A slot that no digits fill stays 0, which constructOperations treats as a missing slot.
        int[] portAttr = new int[]{0,0};
        // "GigabitEthernet1/0/3" splits into ["GigabitEthernet1", "0", "3"]; the first digit run
        // of the first part is the slot (1) and the third part is the port (3), while the middle
        // number is ignored. Fewer than three parts would throw ArrayIndexOutOfBoundsException,
        // which MAC_PORT_REG rules out for callers in this class.
        String[] arrs = ifName.split("/");
        Matcher matcher = Pattern.compile("[0-9]+").matcher(arrs[0]);
        if(matcher.find()){
            portAttr[0] = Integer.valueOf(matcher.group(0));
        }
        portAttr[1] = Integer.valueOf(arrs[2]);

        return portAttr;
    }
    /**
     * 解析VLAN相关的端口信息，是创建Operation的关键
     * 其中的slot固定为0xFFFF
     * @param ifName
     * @return
     */
    public static int[] parseVlanPortAttr(String ifName){
        int[] portAttr = new int[]{0,0};
        // The dot in this pattern matches any character. On "Ethernet1/0/3.100" the leftmost match
        // is ".100", and dropping its first character gives port 100. After VLAN_PORT_REG has
        // matched, find always succeeds.
        Matcher matcher = Pattern.compile(".[0-9]+$").matcher(ifName);
        // 单板IP地址配置65535：当该值为65535时，无效
        portAttr[0] = DEFAULT_REMOTE_SLOTID_OR_PORT;
        matcher.find();
        portAttr[1] = Integer.valueOf(matcher.group(0).substring(1));

        return portAttr;
    }

    /**
     * 解析VLANIF相关的端口信息，是创建Operation的关键
     * 其中的slot固定为0xFFFF，port为convertVLANIDToPortID的返回值
     * @param neID
     * @param ifName
     * @return
     */
    public static int[] parseVlanIFPortAttr(int neID, String ifName){
        int[] portAttr = new int[]{0,0};
        // On "Vlanif4044" the match is "f4044", which gives VLAN ID 4044. If the name does not end
        // in 'f' followed by digits, such as "Vlanif", group(0) throws IllegalStateException.
        Matcher matcher = Pattern.compile("f[0-9]+$").matcher(ifName);
        // 单板IP地址配置65535：当该值为65535时，无效
        portAttr[0] = DEFAULT_REMOTE_SLOTID_OR_PORT;
        matcher.find();
        LOGGER.info("parseVlanIFPortAttr ifname = "+ifName +"  VLANIF  vlanID " + matcher.group(0).substring(1));
        // The returned port is 0 when no match is found, and this ends up in portAttr[1]; the
        // caller rejects a VLANIF port of 0.
        portAttr[1] = convertVLANIDToPortID(neID, Integer.valueOf(matcher.group(0).substring(1)));
        LOGGER.info("parseVlanIFPortAttr  PortID "+portAttr[1]);
        return portAttr;
    }

    /**
     * 将VID转换成portID（端口号）并返回
     * @param neID
     * @param vlanid
     * @return
     */
    public static int convertVLANIDToPortID(int neID, int vlanid) {
        // Asks the device for its VLANIF entries with port "0" and a 20-second timeout; checkLogin
        // may resend once after reconnecting.
        Operation oper = TECreateObjectFactory.getOperation(neID,"NSCMD_ETHN_PORT_GET_VLANIF_VLANID");
        oper.getInput().setPartValue("port", "0");
        //根据PortID返回vlanID信息
        ArrayList<Operation> opers = new ArrayList<Operation>();
        opers.add(oper);
        int result = TECommuNEMgr.getInstance().sendCommand(neID, opers, 20, null).retCode;
        result = checkLogin(result, neID, opers);
        Output output = null;
        // Each output whose first fault code is "0" is read as an entry; the first one whose vlan
        // part equals vlanid supplies the port, and outputs with other codes are skipped.
        if(result == 0){
            int length = opers.get(0).getOutput().length;
            for(int i = 0;i<length;i++){
                output = opers.get(0).getOutput(i);
                if(String.valueOf(0).equals(output.getFault(0).getCode())){
                    if(vlanid == (Integer.valueOf(output.getPartValue("vlan")))){
                        return (Integer.valueOf(output.getPartValue("port")));
                    }
                }
            }
        }
        LOGGER.info("cannot find the vport by vlanID "+vlanid);
        // 0 is also returned when the send fails or the login retry fails.
        return 0;
    }
    /**
     * Only a successful send is examined further. If the first output's first fault code occurs in
     * UN_LOGIN, TEHandleSbiInfo is asked to reconnect the device; on success the same operations
     * are resent with a 10-second timeout and that retCode is returned, while a failed reconnect
     * yields a fixed error code. UN_LOGIN is searched as a plain string, so a code such as "37926"
     * matches wherever it occurs.
     */
    private static int checkLogin(int result, int neid, ArrayList<Operation> opers) {
        if (result != 0) {
            return result;
        }

        Operation oper = opers.get(0);
        String errCode = oper.getOutput(0).getFault(0).getCode();
        if (!errCode.equals(0) && UN_LOGIN.indexOf(errCode) >= 0) {
            TEHandleSbiInfo sbiinfo = TEHandleSbiInfo.getInstance();
            if (!sbiinfo.handleSBIConnectOnInter(neid)) {
                return 1090609665;
            }

            return TECommuNEMgr.getInstance().sendCommand(neid, opers, 10, null).retCode;
        }

        return result;
    }

    /**
     * 得到所有有用的Ipv4Address对象，以map的形式返回
     * @param rspVpns 回执中的VPN对象
     * @param context ISV的上下文
     * @param operType 操作类型
     * @return 返回<设备ID, <Ipv4Address对象， vpn的FDN 和 interface的FDN 和 action动作（add\del）>>
     */
    public static Map<Integer, Map<Ipv4Address, String[]>> getIpv4RelationMap(QAsnRoutingInstanceList rspVpns, Context context, EOperationType
            operType){
        // Shape of the result: device ID maps to (address maps to [VPN FDN, interface FDN, action
        // "0" or "1"]).
        Map<Integer, Map<Ipv4Address, String[]>> relationMap = new HashMap<>();
        // 过滤出deploy成功 && 未undeploy的vpn
        // 如果操作是DEPLOY，则直接取出本次L3VPN的集合
        Set<L3vpnInstance> vpns = new HashSet<>();
        // Only DEPLOY and MODIFY take VPNs from the change record; any other type leaves the set
        // empty, and an empty map is returned.
        if( operType == EOperationType.DEPLOY) {
            vpns.addAll(context.getChangeRecord(L3vpnInstance.class).getCreates());
        } else if ( operType == EOperationType.MODIFY) {
            vpns.addAll(context.getChangeRecord(L3vpnInstance.class).getModifies());
        }

        // filterVpn removes entries from vpns in place, so afterwards only VPNs the response does
        // not report as failed or undeployed remain.
        filterVpn(rspVpns, vpns);
        if(vpns.isEmpty())
        {
            TELogFactory.getNormalLogger().error("no vpn instance need to be config ip!");
            return relationMap;
        }

        //按照设备ID，构造以<Ipv4Address , (L3vpn的fdn , interface的fdn)>Map形式返回
        for(L3vpnInstance vpn : vpns) {
            List<Interface> ifms = vpn.getKeyRefMos(Interface.class);
            if(ifms.isEmpty())
            {
                TELogFactory.getNormalLogger().error("no interface operation!" + vpn);
                continue;
            }

            // Each referenced interface must also appear in the VPN's L3vpnIfs, matched by device
            // ID and interface name; other interfaces are skipped.
            for(Interface ifm : ifms)
            {
                //判断interface是否是L3vpn的成员
                if(!isBundToVpn(ifm, vpn))
                {
                    TELogFactory.getNormalLogger().error("this ifm is not belong to this vpn! " + ifm);
                    continue;
                }
                //获取IP address对象
                Collection<Ipv4Address> ipv4addrs = ifm.getIpv4Addresss();
                // With no addresses, a DEPLOY has nothing to send. A MODIFY instead uses a
                // placeholder carrying only the device ID and interface name; getDestIpv4Address
                // sends it as a delete when its IP is null.
                if(ipv4addrs == null || ipv4addrs.isEmpty())
                {
                    TELogFactory.getNormalLogger().error("no ip address operation of interface!" + ifm);
                    if(operType != EOperationType.MODIFY)
                    {
                        continue;
                    }
                    else
                    {
                        ipv4addrs = new ArrayList<>();
                        Ipv4Address delAddress = new Ipv4Address();
                        delAddress.setDevID(ifm.getDevID());
                        delAddress.setIfName(ifm.getIfName());
                        ipv4addrs.add(delAddress);
                    }
                }

                // objs holds {address, action string}; null means nothing is sent for this
                // interface.
                Object[] objs = getDestIpv4Address(ipv4addrs, context, operType);
                if(objs == null) {
                    TELogFactory.getNormalLogger().error("no ip address operation of interface!" + ifm);
                    continue ;
                }
                // Grouping uses the VPN's device ID, whereas constructOperations builds each
                // operation for the address's own device ID.
                int neID = vpn.getDevID();
                Map<Ipv4Address, String[]> tempMap;
                if(!relationMap.containsKey(neID))
                {
                    tempMap = new HashMap<>();
                    relationMap.put(neID, tempMap);
                }
                else
                {
                    tempMap = relationMap.get(neID);
                }

                // An address equal to one already in this device's map replaces the earlier entry.
                tempMap.put((Ipv4Address)objs[0], new String[]{getVpnFDN(vpn), getInterfaceFDN(ifm), objs[1].toString()});
            }

        }

        return relationMap;
    }

    /**
     * 过滤VPN列表，只取出deploy成功 && 未undeploy的vpn
     * @param rspVpns
     * @param vpns
     */
    public static void filterVpn(QAsnRoutingInstanceList rspVpns, Set<L3vpnInstance> vpns) {
        // For each response VPN that failed (non-zero retCode) or whose deployStatus is not 1,
        // every local VPN with the same FDN is removed through the iterator; the removed FDNs are
        // collected only for the log line.
        Iterator<QAsnRoutingInstance> iter1 = rspVpns.iterator();
        List<String> deployErrVpnList = new ArrayList<>();
        while(iter1.hasNext())
        {
            QAsnRoutingInstance rspVpn = iter1.next();
            if(rspVpn.poOperResult.retCode.intValue() != 0 || rspVpn.deployStatus != DEPLOY_STATUS) {
                Iterator<L3vpnInstance> iter2 = vpns.iterator();
                while(iter2.hasNext()){
                    if(TEAsn1Util.globalString(rspVpn.l3vpnKey.strFDN).equals(getVpnFDN(iter2.next()))) {
                        deployErrVpnList.add(TEAsn1Util.globalString(rspVpn.l3vpnKey.strFDN));
                        iter2.remove();
                    }
                }
            }
        }
        if(!deployErrVpnList.isEmpty()) {
            LOGGER.error("this vpn deploy failed or is undeploy status! so don't send ip config. vpn key is : {}.", deployErrVpnList);
        }
    }

    /**
     * 获取VPN FDN信息
     * @param vpn
     * @return
     */
    public static String getVpnFDN(L3vpnInstance vpn){
        // A null or empty stored FDN is rebuilt by the parser. The result is compared with
        // response FDNs in filterVpn and, through the relation map, in searchVpnAndSap.
        return vpn.getFdn() == null || "".equals(vpn.getFdn()) ? new L3vpnInstanceFdnParser().getFdn(vpn) : vpn.getFdn() ;
    }

    /**
     * 获取interface信息
     * @param ifm
     * @return
     */
    public static String getInterfaceFDN(Interface ifm){
        // The same fallback applies to interfaces; the value becomes the second relation element
        // and is matched against SAP ctpKey FDNs.
        return ifm.getFdn() == null || "".equals(ifm.getFdn()) ? new InterfaceFdnParser().getFdn(ifm) : ifm.getFdn() ;
    }

    /**
     * 得到需要下发的Ipv4Address对象及其动作
     * @param srcIpv4Addrs 接口下的IP地址对象，会被去重
     * @param context ISV的上下文
     * @param operType 操作类型
     * @return : {Ipv4Address对象, action（add\del）}，没有需要下发的则返回null
     */
    @SuppressWarnings("unchecked")
    private static Object[] getDestIpv4Address(Collection<Ipv4Address> srcIpv4Addrs, Context context, EOperationType operType) {
        //判断是否只有一个IP address
        Set<Ipv4Address> tempIpv4Addrs = new HashSet<>();
        // The given collection is refilled with its distinct elements by equals/hashCode, so its
        // order then follows the HashSet; that order decides which created address is picked when
        // there are several.
        tempIpv4Addrs.addAll(srcIpv4Addrs);
        srcIpv4Addrs.clear();
        srcIpv4Addrs.addAll(tempIpv4Addrs);
        // DEPLOY with exactly one address adds it; DEPLOY with several addresses falls through to
        // null.
        if(srcIpv4Addrs.size() == ONLEY_ONE && operType == EOperationType.DEPLOY)
        {
            Ipv4Address ipv4AddObj = srcIpv4Addrs.iterator().next();
            return new Object[]{ipv4AddObj, String.valueOf(ADD_ACTION)};
        }

        // rcd is the transaction's Ipv4Address change record, consulted only for MODIFY.
        IMOChangeRecord<Ipv4Address> rcd = (IMOChangeRecord<Ipv4Address>)context.getChangeRecord(Ipv4Address.class);
        if(srcIpv4Addrs.size() == ONLEY_ONE && operType == EOperationType.MODIFY)
        {
            // An address that is not in the delete set and has an IP is re-sent as an add. A
            // deleted address, or the IP-less placeholder from getIpv4RelationMap, is sent as a
            // delete.
            Ipv4Address ipv4AddObj = srcIpv4Addrs.iterator().next();
            //1.判断interface修改是否仅仅为IP的创建或修改，即修改Interface时，先删除，然后重新创建
            // 如果是要修改为新的IP地址时，不能直接发送IP地址的修改命令
            if(!rcd.isDeleted(ipv4AddObj) && null != ipv4AddObj.getIpAddr())
            {
                return new Object[]{ipv4AddObj, String.valueOf(ADD_ACTION)};
            }
            else
            {
                return new Object[]{ipv4AddObj, String.valueOf(DEL_ACTION)};
            }
        }
        else if(srcIpv4Addrs.size() > ONLEY_ONE && operType == EOperationType.MODIFY)
        {
            //如果仅仅是对IF的IP进行修改时为true
            if(rcd.getDeletes().size() > 0 && rcd.getCreates().size() > 0)
            {
                // Several addresses are handled only when the record holds both deletes and
                // creates. The first address in the collection that was created is returned as an
                // add, and no delete is sent.
                for(Ipv4Address ipv4Addr : srcIpv4Addrs)
                {
                    if(rcd.isCreated(ipv4Addr))
                    {
                        return new Object[]{ipv4Addr, String.valueOf(ADD_ACTION)};
                    }
                }

            }
        }

        // Reached for DEPLOY with several addresses, for MODIFY with several addresses but no
        // delete-and-create pair or no created one, and for any other operation type.
        return null;

    }


    /**
     * 根据IP地址配置结果，修改回执中对应VPN和SAP的结果
     * @param vpns
     * @param operResutsMap
     * @param relationMap
     * @return 全部成功或未找到对应SAP时返回true
     */
    public static boolean refactVpnListOfRsp(QAsnRoutingInstanceList vpns, Map<Ipv4Address, Integer> operResutsMap, Map<Ipv4Address, String[]> relationMap)
    {
        // Only non-zero codes are processed, so addresses absent from operResutsMap, such as those
        // answered with 47154, are never looked at. Every processed key must be in relationMap, or
        // the array access throws NullPointerException.
        Iterator<Ipv4Address> ipv4s = operResutsMap.keySet().iterator();
        boolean isAllSuccess = true;
        List<String> sapNotFoundList = new ArrayList<>();
        while(ipv4s.hasNext())
        {
            Ipv4Address ipv4 = ipv4s.next();
            if(operResutsMap.get(ipv4) == 0)
            {
                continue;
            }
            //如果回执返回的结果，则修改结果
            String vpnFdn = relationMap.get(ipv4)[0];
            String ifmFdn = relationMap.get(ipv4)[1];
            //从回执中查找SAP对象
            Object[] objs = searchVpnAndSap(vpnFdn, ifmFdn, vpns);
            // An address whose VPN and SAP are not in the response is only logged and does not
            // change the return value.
            if(objs == null) {
                sapNotFoundList.add(ipv4.toString() + ", fdn = " + vpnFdn + " " + ifmFdn);
                continue;
            }

            isAllSuccess = false;
            QAsnRoutingInstance vpn = (QAsnRoutingInstance) objs[0];
            QAsnSAP sap = (QAsnSAP) objs[1];
            // The VPN is marked successful with a fixed code, while the SAP carries the device
            // code. Both get the same reason text: the error resource message, then "Device error
            // code :" and the code. With several failures in one VPN, the last one processed sets
            // the VPN's reason.
            vpn.poOperResult.isSuccess = true;
            vpn.poOperResult.retCode = 1107499879;
            sap.poOperResult.isSuccess = false;
            sap.poOperResult.retCode = operResutsMap.get(ipv4);
            String reason = TEErrorResourceUtil
                .getErrCodeResWithDot(operResutsMap.get(ipv4)) + "Device error code :" + operResutsMap.get(ipv4);
            sap.poOperResult.reason = AsnUtil.getBytes(reason);
            vpn.poOperResult.reason = AsnUtil.getBytes(reason);
        }
        if(!sapNotFoundList.isEmpty())
        {
            LOGGER.error("don't find sap in rsp, sapNotFoundList={}.", sapNotFoundList);
        }

        // true when every code was 0 or when no failing address was found in the response.
        return isAllSuccess;
    }


    /**
     * 通过vpn fdn和interface fdn从回执中，查询到对应的L3vpn对象和Sap对象
     * @param vpnFdn
     * @param ifmFdn
     * @param vpns
     * @return 返回空，说明没有找到对应的对象
     */
    public static Object[] searchVpnAndSap(String vpnFdn, String ifmFdn, QAsnRoutingInstanceList vpns){
        // Linear search that returns the first VPN with a matching FDN together with its first SAP
        // whose ctpKey FDN matches. A VPN that matches but has no matching SAP does not end the
        // search, and vpnFdn must be non-null.
        for(int i = 0, iLen = vpns.size(); i < iLen; i++)
        {
            QAsnRoutingInstance vpn = (QAsnRoutingInstance) vpns.get(i);
            if(vpnFdn.equals(TEAsn1Util.globalString(vpn.l3vpnKey.strFDN)))
            {
                QAsnSAPList saps = vpn.sapList;
                for(int j = 0, jLen = saps.size(); j < jLen ; j++)
                {
                    QAsnSAP sap = (QAsnSAP) saps.get(j);
                    if(ifmFdn.equals(TEAsn1Util.globalString(sap.ctpKey.strFDN)))
                    {
                        return new Object[]{vpn ,sap};
                    }
                }
            }
        }

        return null;
    }


    /**
     * 根据发往设备侧的map，构造出返回结果的map
     * @param srcMap
     * @return
     */
    public static Map<Ipv4Address, Integer> constructSendObjMap(Map<Ipv4Address, String[]> srcMap)
    {
        // The third relation element is parsed back into the action code. getIpv4RelationMap
        // stores only "0" or "1" there, so the result can be passed to configIfmIpv4Address.
        Map<Ipv4Address, Integer> res = new HashMap<>();
        Iterator<Ipv4Address> iter = srcMap.keySet().iterator();
        while(iter.hasNext())
        {
            Ipv4Address key = iter.next();
            res.put(key, Integer.valueOf(srcMap.get(key)[2]));
        }

        return res;
    }

    /**
     * 判断接口是否属于该VPN
     * @param ifm
     * @param vpn
     */
    private static boolean isBundToVpn(Interface ifm, L3vpnInstance vpn) {
        // Matching is by device ID and interface name. Both device IDs are unboxed, so a null one
        // throws NullPointerException, and an empty L3vpnIfs gives false.
        boolean res = false;
        Iterator<L3vpnIf> l3vpnIfs = vpn.getL3vpnIfs().iterator();
        while(l3vpnIfs.hasNext())
        {
            L3vpnIf l3vpnIf = l3vpnIfs.next();
            //如果设备ID和接口名字一致
            if(l3vpnIf.getDevID().intValue() == ifm.getDevID().intValue() && l3vpnIf.getIfName().equals(ifm.getIfName()))
            {
                res = true;
                break;
            }
        }

        return res;
    }
}
