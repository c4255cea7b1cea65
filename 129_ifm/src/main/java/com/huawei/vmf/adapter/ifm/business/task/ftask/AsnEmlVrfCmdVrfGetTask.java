/*
 * Answers an L3VPN detail query for one VRF on one device by reading stored interface rows from
 * the VMF database and mapping them into the ASN response structure. executeTask wraps queryFromDB
 * and turns its outcome into the response's total error code. queryFromDB checks the request and
 * looks up rows keyed on device ID and VRF name. It passes each row to fullIfbyL3vpn, which builds
 * one binding interface and rewrites the VRF-level fields of the single response VRF. Most VRF
 * attributes are fixed placeholder values rather than row data, and the IPv6 address-family block
 * is the same object as the IPv4 one.
 */
package com.huawei.vmf.adapter.ifm.business.task.ftask;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnIf;
import com.huawei.vmf.adapter.ifm.model.asn.l3vpn.AsnEmlL3vpnCeInfo;
import com.huawei.vmf.adapter.ifm.model.asn.l3vpn.AsnEmlL3vpnDetailReq;
import com.huawei.vmf.adapter.ifm.model.asn.l3vpn.AsnEmlL3vpnDetailRsp;
import com.huawei.vmf.adapter.ifm.model.asn.l3vpn.AsnEmlL3vpnIf;
import com.huawei.vmf.adapter.ifm.model.asn.l3vpn.AsnEmlL3vpnIfList;
import com.huawei.vmf.adapter.ifm.model.asn.l3vpn.AsnEmlL3vpnVpnInstanceTypeEnum;
import com.huawei.vmf.adapter.ifm.model.asn.l3vpn.AsnEmlL3vpnVrf;
import com.huawei.vmf.adapter.ifm.model.asn.l3vpn.AsnEmlL3vpnVrfAfInfo;
import com.huawei.vmf.adapter.ifm.model.asn.l3vpn.AsnEmlL3vpnVrfBasicInfo;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Query task whose request carries a device ID and a VRF name, and whose response receives the VRF
 * structure plus a total error code.
 */
public class AsnEmlVrfCmdVrfGetTask extends AbstractQTask<AsnEmlL3vpnDetailReq, AsnEmlL3vpnDetailRsp> {

    private Logger logger = LoggerFactory.getLogger(AsnEmlVrfCmdVrfGetTask.class);

    @Override
    protected void executeTask(AsnEmlL3vpnDetailReq req, AsnEmlL3vpnDetailRsp rsp, Task task) {

        // The code starts at 0, so a request rejected by queryFromDB's null checks still reports 0
        // and leaves rsp.oVrf unset. Those checks return without throwing.
        rsp.oResult.poiTotalErrCode = BigInteger.valueOf(0);
        try {
            queryFromDB(req, rsp);
        } catch (VMFException e) {
            logger.error("execute" + e.getLocalizedMessage());
            // A VMFException carries its own numeric code, which becomes the response's error code
            // unchanged.
            rsp.oResult.poiTotalErrCode = BigInteger.valueOf(e.getErrorCode());
        } catch (Exception e) {
            logger.error("execute" + e.getLocalizedMessage());
            // Any other exception maps to this single fixed code, including runtime failures from
            // the DAO or the mapping helpers.
            rsp.oResult.poiTotalErrCode = BigInteger.valueOf(1107499878L);
        }

    }

    /**
     * 根据VRF名称，设备ID到数据库查询VRF信息，并转化成标准VRF 结构返回
     * 
     * @param req AsnEmlL3vpnDetailReq
     * @param rsp AsnEmlL3vpnDetailRsp
     * @throws VMFException
     */
    private void queryFromDB(AsnEmlL3vpnDetailReq req, AsnEmlL3vpnDetailRsp rsp) throws VMFException {

        int devID = 0;
        String strVrfNameC = "";

        // 检查入参,VPN名称.VPN映射的实例（包含设备ID）
        if (null == req.iDevID) {
            logger.error("null == req.iDevID");
            // Returning here leaves no VRF in the response, and nothing reaches executeTask's
            // catch blocks.
            return;
        } else {
            devID = req.iDevID.intValue();
        }
        if (null == req.strVrfName) {
            logger.error("null == req.strVrfName");
            return;
        } else {
            // The VRF name arrives as bytes and is converted to a String so it can be set on the
            // lookup object beside the device ID.
            strVrfNameC = AsnUtil.strValue(req.strVrfName);
        }

        // 根据VRF名称，设备ID到数据库查询VRF信息，并转化成标准VRF 结构返回
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        // These names are passed to queryByFields together with the condition object that carries
        // the matching device ID and VRF name values.
        String[] fieldNames = { "devID", "vrfName" }; // 参数组名
        ArrayList<L3vpnIf> conditions = new ArrayList<L3vpnIf>(1);
        L3vpnIf l3vpnIfCon = new L3vpnIf();
        l3vpnIfCon.setDevID(devID);
        l3vpnIfCon.setVrfName(strVrfNameC);
        conditions.add(l3vpnIfCon);
        Collection<L3vpnIf> l3vpnIfs = dao.queryByFields(L3vpnIf.class, fieldNames, conditions, false);

        // A fresh VRF and an empty binding list are created before either branch, so once the
        // query returns the response holds a VRF even when no rows matched.
        rsp.oVrf = new AsnEmlL3vpnVrf();
        rsp.oVrf.lstBindingIf = new AsnEmlL3vpnIfList();
        // With no matching rows, an empty L3vpnIf is mapped so every field falls back to its
        // default. The VRF's device ID then comes from the request, and its name is the request's
        // raw name bytes. The single interface this appends is cleared afterwards, leaving a VRF
        // with no bound interfaces.
        if (l3vpnIfs.isEmpty()) {
            logger.error("l3vpnIfs.isEmpty()");
            L3vpnIf l3vpnIfEmp = new L3vpnIf();
            fullIfbyL3vpn(rsp.oVrf, devID, l3vpnIfEmp, req);
            rsp.oVrf.lstBindingIf.clear();
        } else {

            // Each row appends one binding interface, but the VRF-level fields are rebuilt on
            // every pass and so reflect the last row. For example, two rows with deploy statuses 1
            // and 2 give a list of two interfaces and a VRF status of 2.
            for (L3vpnIf l3vpnIf : l3vpnIfs) {
                fullIfbyL3vpn(rsp.oVrf, devID, l3vpnIf, req);
            }
            // Records how many rows were mapped.
            logger.error("L3vpnIfs.size()=" + l3vpnIfs.size());
        }

    }

    /**
     * 根据数据库查询获得的VRF信息，填充数据
     * 
     * @param asnEmlL3vpnVrf AsnEmlL3vpnVrf
     * @param devID
     * @param l3vpnIf L3vpnIf
     */
    private void fullIfbyL3vpn(AsnEmlL3vpnVrf asnEmlL3vpnVrf, int devID, L3vpnIf l3vpnIf, AsnEmlL3vpnDetailReq req) {

        // Created on every call, so each row contributes its own interface object to the list.
        AsnEmlL3vpnIf asnEmlL3vpnIf = new AsnEmlL3vpnIf();
        fullL3vpnIfs(devID, l3vpnIf, asnEmlL3vpnIf);// 填充VRF接口信息

        fullAsnEmlL3vpnVrf(asnEmlL3vpnVrf, l3vpnIf); // 填充VRF内数据信息

        // IPv4 must be filled before IPv6, because the IPv6 step reuses the object the IPv4 step
        // has just created. In the other order, IPv6 would point to the previous row's block or to
        // whatever the field held before.
        fullL3VpnVrfIpv4AfInfo(asnEmlL3vpnVrf); // 填充VRF内数据信息--IPV4地址最大路由数量等信息
        fullL3VpnVrfIpv6AfInfo(asnEmlL3vpnVrf); // 填充VRF内数据信息--IPV6地址最大路由数量等信息
        fullL3VpnVrfBasicInfo(devID, l3vpnIf, asnEmlL3vpnVrf, req); // 填充VRF基本信息
        // Each call adds exactly one entry, so after the loop the list length equals the number of
        // rows mapped.
        asnEmlL3vpnVrf.lstBindingIf.add(asnEmlL3vpnIf); // 一个VRF可以有多个绑定接口
    }

    /**
     * 填充VRF基本信息
     * 
     * @param devIDdefault 设备ID
     * @param l3vpnIf adapter中维护的VRF接口结构
     * @param asnEmlL3vpnVrf 填充数组的地址
     * @param req 请求结构
     */
    private void fullL3VpnVrfBasicInfo(int devIDdefault, L3vpnIf l3vpnIf, AsnEmlL3vpnVrf asnEmlL3vpnVrf,
            AsnEmlL3vpnDetailReq req) {

        // The request's raw name bytes serve as the fallback without conversion, so a row with no
        // VRF name echoes the request's name exactly.
        byte[] vrfNamedefault = req.strVrfName;
        // A new basic-info object on every call replaces the one built for the previous row.
        asnEmlL3vpnVrf.oBasicInfo = new AsnEmlL3vpnVrfBasicInfo(); // VRF基本信息

        // The row's device ID is preferred; the fallback is the request's device ID, which
        // queryFromDB passes down.
        if (null != l3vpnIf.getDevID()) { // 设备ID
            asnEmlL3vpnVrf.oBasicInfo.iDevID = BigInteger.valueOf(l3vpnIf.getDevID().intValue());
        } else { // 数据库VRF的接口中无设备信息，采用L3vpn设备信息匹配VRF
            asnEmlL3vpnVrf.oBasicInfo.iDevID = BigInteger.valueOf(devIDdefault);
            logger.error("------------null == l3vpnIf.getDevID()");
        }

        asnEmlL3vpnVrf.oBasicInfo.strDesc = AsnUtil.getBytes(""); // VRF描述默认空
        if (null != l3vpnIf.getVrfName()) { // VRF名称
            asnEmlL3vpnVrf.oBasicInfo.strVrfName = AsnUtil.getBytes(l3vpnIf.getVrfName());
        } else {
            asnEmlL3vpnVrf.oBasicInfo.strVrfName = vrfNamedefault;
        }

        // VPN 实例类型 VPN 实例类型。分为以下两种取值：
        // 0: 标准 VPN 实例。该类型 VPN 实例需要配置 VPN 标识符。
        // 1: 本地 VPN 实例。当 VPN 业务只在本设备或者同板业务子设备上开通时，可以选择该种类型。
        asnEmlL3vpnVrf.oBasicInfo.poiVpnInstanceType = new AsnEmlL3vpnVpnInstanceTypeEnum();
        // Always reported as type 1, the local instance kind described above, whatever the row
        // holds.
        asnEmlL3vpnVrf.oBasicInfo.poiVpnInstanceType.value = 1;

        // VPN实例部署状态。
        // 0:删除
        // 1:创建
        // 2:修改 3 -1：未知
        asnEmlL3vpnVrf.oBasicInfo.iDeployStatus = BigInteger.valueOf(-1);

        asnEmlL3vpnVrf.oBasicInfo.strRD = AsnUtil.getBytes(""); // RD
        // The VRF is reported as not IPv6 regardless of the row's contents.
        asnEmlL3vpnVrf.oBasicInfo.isIpv6 = false;

        // 未使用字段赋值
        asnEmlL3vpnVrf.oBasicInfo.strDesc = AsnUtil.getBytes(""); // VRF描述默认空
        asnEmlL3vpnVrf.oBasicInfo.strRD = AsnUtil.getBytes(""); // RD
    }

    /**
     * 将接口信息填充到标准VRF结构
     * 
     * @param devIDdefault 设备ID
     * @param l3vpnIf adapter中维护的VRF接口结构
     * @param asnEmlL3vpnIf 填充数组的地址
     */
    private void fullL3vpnIfs(int devIDdefault, L3vpnIf l3vpnIf, AsnEmlL3vpnIf asnEmlL3vpnIf) {

        // The device ID and the string fields below follow one rule: use the row's value when it
        // is non-null, otherwise a default. The default is the request's device ID for the ID and
        // empty bytes for the interface name, IP and mask.
        if (null != l3vpnIf.getDevID()) { // 设备ID
            asnEmlL3vpnIf.iDevID = BigInteger.valueOf(l3vpnIf.getDevID().intValue());
        } else {
            asnEmlL3vpnIf.iDevID = BigInteger.valueOf(devIDdefault);
        }

        if (null != l3vpnIf.getIfName()) { // 3.接口名称
            asnEmlL3vpnIf.strIfName = AsnUtil.getBytes(l3vpnIf.getIfName());
        } else {
            asnEmlL3vpnIf.strIfName = AsnUtil.getBytes("");
        }

        // Alias, interface type, unnumbered interface, resource ID, new-binding flag and encoded
        // ATM/OSPF data are constants here and never read from the row.
        asnEmlL3vpnIf.strAlias = AsnUtil.getBytes(""); // 4.接口联系信息
        // 5.物理接口（0）或子接口（1）;
        // 默认为物理接口（0）；修改时不使用此参数。
        asnEmlL3vpnIf.iIfType = BigInteger.valueOf(0);

        if (null != l3vpnIf.getIpv4Addr()) { // 6.接口IP
            asnEmlL3vpnIf.strIfIp = AsnUtil.getBytes(l3vpnIf.getIpv4Addr());
        } else {
            asnEmlL3vpnIf.strIfIp = AsnUtil.getBytes("");
        }

        if (null != l3vpnIf.getSubnetMask()) { // 7.接口掩码
            asnEmlL3vpnIf.strMask = AsnUtil.getBytes(l3vpnIf.getSubnetMask());
        } else {
            asnEmlL3vpnIf.strMask = AsnUtil.getBytes("");
        }

        asnEmlL3vpnIf.strUnumberedIf = AsnUtil.getBytes(""); // 8.借用接口；
        asnEmlL3vpnIf.iResID = BigInteger.valueOf(0); // 9.资源 ID
        asnEmlL3vpnIf.isNewBinding = false; // 10.是否新绑定

        asnEmlL3vpnIf.strAtmEncoded = AsnUtil.getBytes(""); // 11.ATM 封装信息
        asnEmlL3vpnIf.strOspfIfEncoded = AsnUtil.getBytes(""); // 12.OSPF 接口信息

        // // 13.接口部署状态。
        // 0：删除，1：添加，2：修改，3：正常（无修改操作），-1：未知
        if (null != l3vpnIf.getDeployStatus()) {
            // The stored status is copied as is and a missing one becomes -1, the unknown value.
            // For example, a stored 3 gives 3 and null gives -1.
            asnEmlL3vpnIf.iDeployStatus = BigInteger.valueOf(l3vpnIf.getDeployStatus().intValue());
        } else {
            asnEmlL3vpnIf.iDeployStatus = BigInteger.valueOf(-1);
        }
        // TODO 14.组播使能状态：1 使能组播；0 不使能组播；-1 不关心
        asnEmlL3vpnIf.iMulticastEnable = BigInteger.valueOf(-1);

        // 15.CE信息
        asnEmlL3vpnIf.oCeInfo = new AsnEmlL3vpnCeInfo(); // CPE信息结构申请空间并初始化

        // TODO  链路名称 PPPOE拨号不同场景下链路名称如何表示
        asnEmlL3vpnIf.oCeInfo.strIfAddrMask = AsnUtil.getBytes("");
        // All three CE fields stay empty, so the CE block carries no data from the database.
        asnEmlL3vpnIf.oCeInfo.strIfIPAddr = AsnUtil.getBytes("");
        asnEmlL3vpnIf.oCeInfo.strCircuitNo = AsnUtil.getBytes("");

    }

    /**
     * 将实例信息填充到标准VRF结构
     * 
     * @param asnEmlL3vpnVrf 填充数组的地址
     * @param l3vpnIf adapter中维护的VRF接口结构
     */
    private void fullAsnEmlL3vpnVrf(AsnEmlL3vpnVrf asnEmlL3vpnVrf, L3vpnIf l3vpnIf) {

        // The CRC is fixed at 0 and is not computed from the VRF's contents.
        asnEmlL3vpnVrf.iCRC = BigInteger.valueOf(0); // VPN实例的 CRC 校验值

        // 1.6.iDeployStatus VPN 实例部署状态。 0:删除 1:创建 2:修改 3 -1：未知
        if (null != l3vpnIf.getDeployStatus()) {
            // Uses the same row value as the interface's deploy status, so with several rows the
            // VRF ends up with the last row's status.
            asnEmlL3vpnVrf.iDeployStatus = BigInteger.valueOf(l3vpnIf.getDeployStatus().intValue());
        } else {
            asnEmlL3vpnVrf.iDeployStatus = BigInteger.valueOf(-1);
        }
    }

    /**
     * 将实例IPV4信息填充到标准VRF结构
     * 
     * @param asnEmlL3vpnVrf 填充数组的地址
     */
    private void fullL3VpnVrfIpv4AfInfo(AsnEmlL3vpnVrf asnEmlL3vpnVrf) {
        // A new IPv4 block is built on every call and replaces any block from an earlier row.
        // Every field below is a constant placeholder: -1 for numbers, empty bytes for strings and
        // true for flags. None of them comes from the database.
        asnEmlL3vpnVrf.oVrfIpv4AfInfo = new AsnEmlL3vpnVrfAfInfo();

        // 1.19.oVrfIpv4AfInfo.strRD RD值 TODO 未确认
        asnEmlL3vpnVrf.oVrfIpv4AfInfo.strRD = AsnUtil.getBytes("");

        // 1.20.oVrfIpv4AfInfo.iRoutingTblLimit VPN 实例路由表中路由的最大个数。 TODO 未确认
        asnEmlL3vpnVrf.oVrfIpv4AfInfo.iRoutingTblLimit = BigInteger.valueOf(-1);

        // 1.21.oVrfIpv4AfInfo.iThreshold 警报的告警级别，可设置为以下值：
        // 1：suppress-log
        // 2：suppress-trap
        // 3：simple
        asnEmlL3vpnVrf.oVrfIpv4AfInfo.iThreshold = BigInteger.valueOf(-1);

        // 1.22.oVrfIpv4AfInfo.isSimpleAlert 简单信息警报阈值，范围 1~100 TODO tobeConfirm
        asnEmlL3vpnVrf.oVrfIpv4AfInfo.isSimpleAlert = true;

        // 1.23.oVrfIpv4AfInfo.isApplyLblPerVPN 确定 VPN 实例是否使用一个路由标签的布尔值 TODO tobeConfirm
        asnEmlL3vpnVrf.oVrfIpv4AfInfo.isApplyLblPerVPN = true;

        // 1.24.oVrfIpv4AfInfo.strTnlPlcy VPN 实例中隧道策略名称 TODO tobeConfirm
        asnEmlL3vpnVrf.oVrfIpv4AfInfo.strTnlPlcy = AsnUtil.getBytes("");

        // 1.25.oVrfIpv4AfInfo.strIpFrrRtPlcy 基于IP前缀列表的FRR策略name TODO tobeConfirm
        asnEmlL3vpnVrf.oVrfIpv4AfInfo.strIpFrrRtPlcy = AsnUtil.getBytes("");

        // 1.26.oVrfIpv4AfInfo.strVpnFrrRtPlcy 基于团体属性过滤器的FRR策略name TODO tobeConfirm
        asnEmlL3vpnVrf.oVrfIpv4AfInfo.strVpnFrrRtPlcy = AsnUtil.getBytes("");

        // 1.33.oVrfIpv4AfInfo.isRouteThreshExceeded 路由数量是否超过告警阈值 TODO tobeConfirm
        asnEmlL3vpnVrf.oVrfIpv4AfInfo.isRouteThreshExceeded = true;

        // 1.34.oVrfIpv4AfInfo.strExportRoutePolicy VPN实例对出方向路由应用的路由策略的名称 TODO tobeConfirm
        asnEmlL3vpnVrf.oVrfIpv4AfInfo.strExportRoutePolicy = AsnUtil.getBytes("");

        // 1.35.oVrfIpv4AfInfo.strImportRoutePolicy VPN实例对入方向路由应用的路由策略的名称 TODO tobeConfirm
        asnEmlL3vpnVrf.oVrfIpv4AfInfo.strImportRoutePolicy = AsnUtil.getBytes("");

        // 1.36.oVrfIpv4AfInfo.iTTLMode 公网到私网TTL映射方式，可设置为以下值：
        // 0: 采用配置的TTL值
        // 1 采用IP报文TTL值
        asnEmlL3vpnVrf.oVrfIpv4AfInfo.iTTLMode = BigInteger.valueOf(-1);

        // 1.37.oVrfIpv4AfInfo.iDiffservMode QoS模式，可设置为以下值：
        // 0: Uniform，即使用统一模式
        // 1: Pipe，即使用管道模式
        // 2: Short_Pipe，即使用短管道模式
        // 3: Users_Defined，即使用用户自定义模式
        asnEmlL3vpnVrf.oVrfIpv4AfInfo.iDiffservMode = BigInteger.valueOf(-1);

        // 1.38.oVrfIpv4AfInfo.iDiffServiceClass DSCP优先级 TODO tobeConfirm
        asnEmlL3vpnVrf.oVrfIpv4AfInfo.iDiffServiceClass = BigInteger.valueOf(-1);

        // 1.39.oVrfIpv4AfInfo.iDiffColor 修改后的DSCP优先级 TODO tobeConfirm
        asnEmlL3vpnVrf.oVrfIpv4AfInfo.iDiffColor = BigInteger.valueOf(-1);

        // 1.43.oVrfIpv4AfInfo.strDsName DS域名 TODO tobeConfirm
        asnEmlL3vpnVrf.oVrfIpv4AfInfo.strDsName = AsnUtil.getBytes("");

        // 1.46.oVrfIpv4AfInfo.isRoutingEnable 是否使能路由
        asnEmlL3vpnVrf.oVrfIpv4AfInfo.isRoutingEnable = true;

        // 1.47.oVrfIpv4AfInfo.strGroupAddress 组播组地址
        asnEmlL3vpnVrf.oVrfIpv4AfInfo.strGroupAddress = AsnUtil.getBytes("");

        // 1.48.oVrfIpv4AfInfo.iMTunnel 是否配置Multicast Tunnel
        asnEmlL3vpnVrf.oVrfIpv4AfInfo.iMTunnel = BigInteger.valueOf(-1);

        // 1.70.oVrfIpv4AfInfo.iRouteLimit MPLS L3VPN IPv4地址族下的允许最大路由数量，值范围是0-4294967295
        asnEmlL3vpnVrf.oVrfIpv4AfInfo.iRouteLimit = BigInteger.valueOf(-1);

        // 1.72.oVrfIpv4AfInfo.iDownStreamLimit 私网下游用户侧路由最大数
        asnEmlL3vpnVrf.oVrfIpv4AfInfo.iDownStreamLimit = BigInteger.valueOf(-1);

        // 1.79.oVrfIpv4AfInfo.strIPAddress 私网IP地址
        asnEmlL3vpnVrf.oVrfIpv4AfInfo.strIPAddress = AsnUtil.getBytes("");

        // 1.80.oVrfIpv4AfInfo.strMask 私网IP地址掩码 TODO tobeConfirm
        asnEmlL3vpnVrf.oVrfIpv4AfInfo.strMask = AsnUtil.getBytes("");

        // 1.88.oVrfIpv4AfInfo.iMtu mcast-routing、multicast source enable分别使能成功后，允许正常通信的MTU
        asnEmlL3vpnVrf.oVrfIpv4AfInfo.iMtu = BigInteger.valueOf(-1);

        // 1.90.oVrfIpv4AfInfo.iPim 配置VPN关联的PIM传输方式
        asnEmlL3vpnVrf.oVrfIpv4AfInfo.iPim = BigInteger.valueOf(-1);

        // 1.91.oVrfIpv4AfInfo.strGroupPoolIpAddr 指定切换到SPT分支使用的组池IP地址
        asnEmlL3vpnVrf.oVrfIpv4AfInfo.strGroupPoolIpAddr = AsnUtil.getBytes("");

        // 1.92.oVrfIpv4AfInfo.strGroupPoolMask 切换到SPT分支使用的组池IP地址掩码
        asnEmlL3vpnVrf.oVrfIpv4AfInfo.strGroupPoolMask = AsnUtil.getBytes("");

        // 1.96.oVrfIpv4AfInfo.strAclValue ACL 值，配置此VPN中扩展的ACL值
        asnEmlL3vpnVrf.oVrfIpv4AfInfo.strAclValue = AsnUtil.getBytes("");

        // 1.99.oVrfIpv4AfInfo.iThresholdValue 最大阈值。默认值：95
        asnEmlL3vpnVrf.oVrfIpv4AfInfo.iThresholdValue = BigInteger.valueOf(-1);

        // 1.105.oVrfIpv4AfInfo.isLongestMatchEnable longest-match enable标记
        asnEmlL3vpnVrf.oVrfIpv4AfInfo.isLongestMatchEnable = true;

        // 1.111.oVrfIpv4AfInfo.isEnableArpVlink 是否支持使用export/import路由策略控制arp-v-link路由点的发布
        asnEmlL3vpnVrf.oVrfIpv4AfInfo.isEnableArpVlink = true;

        // 1.112.oVrfIpv4AfInfo.strArpVlinkRtPlcy arp-v-link路由过滤策略名称
        asnEmlL3vpnVrf.oVrfIpv4AfInfo.strArpVlinkRtPlcy = AsnUtil.getBytes("");

        // 1.115.oVrfIpv4AfInfo.isApplyLblPerRoute 是否支持per route label功能
        asnEmlL3vpnVrf.oVrfIpv4AfInfo.isApplyLblPerRoute = true;

        // 1.120.oVrfIpv4AfInfo.strMultiSrcIfName 公网下行接口名称
        asnEmlL3vpnVrf.oVrfIpv4AfInfo.strMultiSrcIfName = AsnUtil.getBytes("");

    }

    /**
     * 将实例IPV6信息填充到标准VRF结构
     * 
     * @param asnEmlL3vpnVrf 填充数组的地址
     */
    private void fullL3VpnVrfIpv6AfInfo(AsnEmlL3vpnVrf asnEmlL3vpnVrf) {
        // Shares the IPv4 object by reference rather than copying it. Both address families
        // therefore report identical values, and a change made through either field shows through
        // the other.
        asnEmlL3vpnVrf.oVrfIpv6AfInfo = asnEmlL3vpnVrf.oVrfIpv4AfInfo;
    }
}
