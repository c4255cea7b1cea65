/*
 * Answers a query for the interfaces of one device, optionally filtered by a name pattern and a
 * set of interface types, and adds one entry per interface to the response. executeTask turns the
 * request into three query arguments: a device ID, a SQL LIKE pattern and a type set. It loads the
 * matching interfaces through InterfaceDao and resolves their virtual routers in one batch call.
 * It then passes each interface to encode, which appends a QAsnQueryResIf carrying its IPv4
 * addresses to rsp.lstResIf. DAO and service failures are logged rather than thrown.
 */
package com.huawei.vmf.adapter.ifm.business.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_resquery.QAsnGetIfLstByDevIDAndAbstractTypeReq;
import com.huawei.network.qasn.m_q_ip_resquery.QAsnGetIfLstByDevIDAndAbstractTypeRsp;
import com.huawei.network.qasn.m_q_ip_resquery.QAsnQueryResIf;
import com.huawei.network.qasn.m_q_ip_resquery.QAsnResIfIP;
import com.huawei.vmf.adapter.common.exception.ServiceNotAvailableException;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.global.U2KInterfaceTypeMapping;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.DaoUtils;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.Ipv4Address;
import com.huawei.vmf.adapter.fservice.lrvr.model.VirtualRouter;
import com.huawei.vmf.adapter.fservice.lrvr.service.IVirtualRouterService;
import com.huawei.vmf.adapter.ifm.Activator;
import com.huawei.vmf.adapter.ifm.dao.InterfaceDao;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.springframework.util.CollectionUtils;

public class QGetIfLstByDevIDAndAbstractTypeTask extends
        AbstractQTask<QAsnGetIfLstByDevIDAndAbstractTypeReq, QAsnGetIfLstByDevIDAndAbstractTypeRsp> {

    // 物理接口状态-接口Up
    private static final int IF_OPER_STATUS_UP = 3;

    /**
     * <物理接口状态-接口Down
     */
    private static final int IF_OPER_STATUS_DOWN = 4;

    /**
     * <物理接口状态-接口未知
     */
    private static final int IF_OPER_STATUS_UNKNOWN = 0;

    private static final String CLIENT_MULTI_CHAR_MATCHER = "*";

    private static final String CLIENT_SINGLE_CHAR_MATCHER = "?";

    /**
     * 封装接口信息
     * 
     * @param mo MO
     * @param ret {@link int}
     */
    protected void encode(Interface mo, int ret, QAsnGetIfLstByDevIDAndAbstractTypeRsp rsp,
            Map<Interface, VirtualRouter> vrMap) throws VMFException {

        /**
         * 查询单个接口
         */
        QAsnQueryResIf resIfAsn = new QAsnQueryResIf();

        // A missing type is sent as 0. iIfType below reads the same getter through
        // AsnUtil.intValue.
        resIfAsn.iAbstractTypeID = null == mo.getiQIfType() ? BigInteger.ZERO : BigInteger.valueOf(mo.getiQIfType().intValue());

        resIfAsn.iIfAdminStatus = BigInteger.valueOf(AsnUtil.intValue(mo.getIfAdminStatus()));
        // iResID and iIfIndex both carry the interface index.
        resIfAsn.iResID = BigInteger.valueOf(AsnUtil.intValue(mo.getIfIndex()));
        resIfAsn.iDevID = mo.getDevID();
        resIfAsn.iTunnelID = BigInteger.ZERO;
        resIfAsn.iIfIndex = BigInteger.valueOf(AsnUtil.intValue(mo.getIfIndex()));
        resIfAsn.iIfLayer = BigInteger.ZERO;
        resIfAsn.iIfMtu = BigInteger.valueOf(AsnUtil.intValue(mo.getIfMtu()));

        // decodeIfoperStatus translates the status into 3 (up), 4 (down) or 0 (null or any other
        // value).
        resIfAsn.iIfOperStatus = BigInteger.valueOf(decodeIfoperStatus(mo));

        resIfAsn.iIfType = BigInteger.valueOf(AsnUtil.intValue(mo.getiQIfType()));

        resIfAsn.strIfPhysAddress = "".getBytes(StandardCharsets.UTF_8);
        // An interface without a parent interface name is reported as a main interface (1). One
        // with a parent name gets 0.
        resIfAsn.iMainType = null == mo.getIfParentIfName() ? BigInteger.ONE : BigInteger.ZERO;
        resIfAsn.strIfAlias = "".getBytes(StandardCharsets.UTF_8);
        resIfAsn.strIfDescr = mo.getIfDescr() == null
                ? "".getBytes(StandardCharsets.UTF_8)
                : mo.getIfDescr().getBytes(StandardCharsets.UTF_8);

        // The interface name has no empty-string fallback, unlike the description and speed
        // fields, so a null name fails with a NullPointerException.
        resIfAsn.strIfName = mo.getIfName().getBytes(StandardCharsets.UTF_8);
        // Speed is sent as its decimal text: an operational speed of 1000 becomes the bytes of
        // "1000". A missing speed becomes an empty byte array.
        resIfAsn.strIfSpeed = mo.getIfOperSpeed() == null
                ? "".getBytes(StandardCharsets.UTF_8)
                : String.valueOf(mo.getIfOperSpeed()).getBytes(StandardCharsets.UTF_8);

        // 接口IP信息
        Collection<Ipv4Address> ipAddresss = mo.getIpv4Addresss();
        if (null != ipAddresss) {
            for (Ipv4Address ipAddress : ipAddresss) {
                QAsnResIfIP ifIPAsn = new QAsnResIfIP();
                ifIPAsn.iDevID = ipAddress.getDevID();
                ifIPAsn.iIPAddrType = BigInteger.valueOf(ipAddress.getAddrType());
                // Only addresses whose type equals MAIN are flagged primary (1). Every other
                // address on the interface gets 0.
                ifIPAsn.iIsPrimary = Ipv4Address.ADDR_TYPE_ENUM.MAIN.equals(ipAddress.getAddrType())
                        ? BigInteger.ONE : BigInteger.ZERO;
                ifIPAsn.iResID = null == mo.getIfIndex() ? BigInteger.ZERO
                        : BigInteger.valueOf(AsnUtil.intValue(mo.getIfIndex()));
                // The IP address and subnet mask are dereferenced without a null check, so both
                // must be present on every address.
                ifIPAsn.strIPAddr = ipAddress.getIpAddr().getBytes(StandardCharsets.UTF_8);
                ifIPAsn.strNetAddr = StringUtil.globalByte(ipAddress.getNetAddr());
                ifIPAsn.strSubnetMask = ipAddress.getSubnetMask().getBytes(StandardCharsets.UTF_8);

                resIfAsn.lstIfIP.add(ifIPAsn);
            }
        }
        // The map comes from the single lookup in executeTask and is keyed by the same Interface
        // objects passed in. With no map or no entry, poiVrID and postrVrName stay unset.
        VirtualRouter vr = null == vrMap ? null : vrMap.get(mo);
        if (vr != null) {
            resIfAsn.poiVrID = BigInteger.valueOf(vr.getVrID());
            resIfAsn.postrVrName = StringUtil.globalByte(vr.getVrName());
        }
        resIfAsn.iTunnelID = BigInteger.ZERO;

        rsp.lstResIf.add(resIfAsn);
    }
    
    /**
     * 
     * 物理接口状态转换
     * 
     */
    private int decodeIfoperStatus(Interface mo) {
        if (null == mo.getIfOperStatus()) {
            return IF_OPER_STATUS_UNKNOWN;
        }

        if (Interface.IF_OPER_STATUS_ENUM.DOWN.equals(mo.getIfOperStatus())) {// down
            return IF_OPER_STATUS_DOWN;
        } else if (Interface.IF_OPER_STATUS_ENUM.UP.equals(mo.getIfOperStatus())) {
            return IF_OPER_STATUS_UP;
        } else {
            return IF_OPER_STATUS_UNKNOWN;
        }

    }

    private Integer decodeIDevID(QAsnGetIfLstByDevIDAndAbstractTypeReq req) {
        // -1 in the request becomes null and is passed to the DAO as the device argument. Any
        // other value, such as 42, is boxed unchanged.
        return (-1 == req.iDevID) ? null : Integer.valueOf(req.iDevID);
    }

    private String decodeStrIfName(QAsnGetIfLstByDevIDAndAbstractTypeReq req) {
        // A null or zero-length name yields null, so no name pattern is passed to the query.
        if (null != req.strIfName && req.strIfName.length > 0) {
            String ifName = StringUtil.globalString(req.strIfName);
            // LIKE keyword escaping runs before wildcard translation. The % and _ produced from *
            // and ? are therefore added afterwards and do not go through it.
            ifName = DaoUtils.encodeLikeKeyWords(ifName);
            return decodeClientMatchs(ifName);
        }

        return null;
    }

    /**
     * 处理客户端通配符
     * 
     * @param ifName ifName
     * @return {@link String}
     */
    private String decodeClientMatchs(String ifName) {
        // 'client *' --> 'db %'
        String tmpIfName = ifName.replaceAll(StringUtil.encodeReKeyWord(CLIENT_MULTI_CHAR_MATCHER), "%");
        // 'client ?' --> 'db _'
        return tmpIfName.replaceAll(StringUtil.encodeReKeyWord(CLIENT_SINGLE_CHAR_MATCHER), "_");
    }

    private Set<Integer> decodeLstIfType(QAsnGetIfLstByDevIDAndAbstractTypeReq req) {
        // An empty or null type list gives an empty set, not null, and that empty set is still
        // passed to the DAO.
        if (CollectionUtils.isEmpty(req.lstIfType)) {
            return Collections.emptySet();
        }

        Set<Integer> ifTypes = new HashSet<>();
        for (Object o : req.lstIfType) {
            if (null == o) {
                continue;
            }
            // Each element is cast to BigInteger. Null elements are skipped.
            int ifType = ((BigInteger) o).intValue();
            // Types with no abstract mapping are collected as 1, so several unmapped request types
            // collapse into the single value 1.
            ifTypes.add(U2KInterfaceTypeMapping.changeToAbstract(ifType) == null ? Integer.valueOf(1)
                    : U2KInterfaceTypeMapping.changeToAbstract(ifType));
        }

        // When Ethernet or Eth-Trunk is among the requested types, 65559 is added to the filter
        // too. A set of {ETHERNET} is queried as {ETHERNET, 65559}.
        if (ifTypes.contains(Interface.IF_PHY_TYPE_ENUM.ETHERNET)
                || ifTypes.contains(Interface.IF_PHY_TYPE_ENUM.ETH_TRUNK)) {
            ifTypes.add(65559);
        }

        return ifTypes;
    }

    @Override
    protected void executeTask(QAsnGetIfLstByDevIDAndAbstractTypeReq req, QAsnGetIfLstByDevIDAndAbstractTypeRsp rsp,
            Task task) {
        Integer devId = decodeIDevID(req);
        String likeIfName = decodeStrIfName(req);
        Set<Integer> ifTypes = decodeLstIfType(req);

        Collection<Interface> infs;
        try {
            InterfaceDao ifmDao = (InterfaceDao) DaoFactory.getInstance()
                    .getExtendDao(DaoFactory.VMF_DB, null, InterfaceDao.class);
            // A null devId, a null likeIfName or an empty ifTypes is handed to the DAO exactly as
            // decoded.
            infs = ifmDao.queryByLikeIfName(devId, likeIfName, ifTypes, true);

            // With no matches the virtual-router service is never called and rsp is left
            // unchanged.
            if (CollectionUtils.isEmpty(infs)) {
                getLogger().info("infs is empty. devId={}, likeIfName={}, ifTypes={}", devId, likeIfName, ifTypes);
                return;
            }
          IVirtualRouterService virtualRouterService = Activator.getService(IVirtualRouterService.class);
          // Routers for all interfaces are resolved in one call before encoding starts, not once
          // per interface.
          Map<Interface, VirtualRouter> vrMap = virtualRouterService.getVrNameByVrID(infs);
           
            for (Interface inf : infs) {
                encode(inf, 0, rsp, vrMap);
            }
        } catch (VMFException | ServiceNotAvailableException e) {
            // Errors are logged, not rethrown. Interfaces already encoded stay in rsp, so a
            // failure part-way through leaves a partial list.
            this.getLogger().error("QGetIfLstByDevIDAndAbstractTypeTask.query error.", e);
        }

    }
}
