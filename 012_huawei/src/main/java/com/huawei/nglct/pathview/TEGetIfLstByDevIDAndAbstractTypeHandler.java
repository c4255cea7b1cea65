/*
 * Answers a request for the interfaces of one device, optionally narrowed by interface type and
 * name. Each requested type code is mapped by changeToAbstract into a set of abstract types, and
 * queryPortDetailByNeID turns that set into query conditions against the default DAO. The name is
 * matched as a substring, and each interface that passes becomes one entry in rsp.lstResIf through
 * encode. A failure during the query or encoding is logged, the entries added so far stay in the
 * response, and the handler still returns 0.
 */
package com.huawei.nglct.pathview;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_ip_resquery.QAsnGetIfLstByDevIDAndAbstractTypeReq;
import com.huawei.network.qasn.m_q_ip_resquery.QAsnGetIfLstByDevIDAndAbstractTypeRsp;
import com.huawei.network.qasn.m_q_ip_resquery.QAsnQueryResIf;
import com.huawei.network.qasn.m_q_ip_resquery.QAsnResIfIP;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.Ipv4Address;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

public class TEGetIfLstByDevIDAndAbstractTypeHandler extends TEWNEMgrHandler {
    /**
     * One static logger shared by every instance; it records the start, the end and any failure of
     * each request.
     */
    private static final Logger e2eLogger = TELogFactory.getE2ELogger();

    /**
     * The steps run in order: prepare the name, build the type set, query, filter, encode. The
     * return value is 0 in all cases, so the caller can tell success from failure only by what rsp
     * holds.
     */
    protected int handleRequestImpl(FStruct qReq, FStruct qRsp, TaskMgr tm) {
        e2eLogger.info("handleRequestImpl: handle QAsnGetIfLstByDevIDAndAbstractTypeReq begin.");
        QAsnGetIfLstByDevIDAndAbstractTypeReq req = (QAsnGetIfLstByDevIDAndAbstractTypeReq) qReq;
        QAsnGetIfLstByDevIDAndAbstractTypeRsp rsp = (QAsnGetIfLstByDevIDAndAbstractTypeRsp) qRsp;

        String ifName = null;
        Collection<Integer> neIDs = null;
        // A name starting with "*" has its leading "*" and any trailing "*" cut off, so "*GE0/1*"
        // becomes "GE0/1" and is then matched as a substring.
        if ((null != req.strIfName) && (req.strIfName.length > 0)) {
            // The name bytes are decoded with the platform default charset.
            ifName = new String(req.strIfName);
            // A name without a leading "*" is kept whole and still matched as a substring. A
            // trailing "*" is only stripped when a leading one was stripped, so "GE0/1*" stays
            // "GE0/1*" and must appear literally in an interface name.
            if (ifName.startsWith("*")) {
                ifName = ifName.substring(1);
                if (ifName.endsWith("*")) {
                    ifName = ifName.substring(0, ifName.length() - 1);
                }
            }
        }

        // The query method takes a collection, so the single device ID is wrapped in a one-element
        // list.
        neIDs = new ArrayList<Integer>();
        neIDs.add(req.iDevID);

        // The set removes duplicates: request codes 2 and 3 both map to 1025 and yield one
        // condition. If the request carries no types, the set stays empty and the query is not
        // filtered by type.
        Set<Integer> includePhyType = new HashSet<Integer>();
        if ((null != req.lstIfType) && !req.lstIfType.isEmpty()) {
            for (Object ifTypeAsn : req.lstIfType) {
                // 将请求中的端口类型转换为抽象端口类型
                BigInteger ifType = (BigInteger) ifTypeAsn;
                Integer iQIfType = changeToAbstract(ifType.intValue());
                includePhyType.add(iQIfType);
                // A 1025 or 65539 entry also pulls in 65559. For example, request code 4 maps to
                // 65539 and leaves the set as {65539, 65559}.
                if (1025 == iQIfType || 65539 == iQIfType) {
                    if (!includePhyType.contains(65559)) {
                        includePhyType.add(65559);
                    }
                }
            }
        }

        try {
            // 调用VMF接口查询端口信息
            Collection<Interface> interfaces = null;
            // For a non-empty type set, the result holds only interfaces of those abstract types.
            interfaces = this.queryPortDetailByNeID(neIDs, includePhyType);
            // The match is a case-sensitive String.contains on the interface name.
            if (ifName != null) { // 匹配端口名称
                for (Interface inf : interfaces) {
                    // An exception from this loop or from encode ends the loop early; the
                    // interfaces already encoded stay in rsp.
                    if (inf.getIfName().contains(ifName)) {
                        this.encode(inf, 0, rsp);
                    }
                }
            } else {
                for (Interface inf : interfaces) {
                    this.encode(inf, 0, rsp);
                }
            }
        } catch (Exception ex) {
            e2eLogger.error("TEGetIfLstByDevIDAndAbstractTypeHandler.query error.", ex);
        }
        e2eLogger.info("handleRequestImpl: handle QAsnGetIfLstByDevIDAndAbstractTypeReq end");
        return 0;
    }

    /**
     * Builds one Interface per abstract type with only iQIfType set, and passes these to the DAO
     * as conditions on the single field "iQIfType". An empty or null device list returns an empty
     * list without touching the DAO, and a VMFException is logged and also turns into an empty
     * list.
     */
    private Collection<Interface> queryPortDetailByNeID(Collection<Integer> neIDs, Set<Integer> includePhyType) {
        if ((null == neIDs) || neIDs.isEmpty()) {
            return Collections.emptyList();
        }

        Collection<Interface> conditionList = new ArrayList<Interface>(includePhyType.size());
        for (Integer phyType : includePhyType) {
            Interface condition = new Interface();
            condition.setiQIfType(phyType);
            conditionList.add(condition);
        }

        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        String[] fieldNames = new String[] { "iQIfType" };

        Collection<Interface> interfaces;
        try {
            // With no conditions, the plain overload is used and every interface of the device is
            // returned.
            if (conditionList.isEmpty()) {
                interfaces = dao.queryByNeID(Interface.class, neIDs, true);
            } else {
                interfaces = dao.queryByNeID(Interface.class, neIDs, fieldNames, conditionList, true);
            }
        } catch (VMFException ex) {
            e2eLogger.error("TEGetIfLstByDevIDAndAbstractTypeHandler.query error.", ex);
            return Collections.emptyList();
        }

        return interfaces;
    }

    /**
     * Appends exactly one QAsnQueryResIf for the interface. Some fields share a source:
     * iAbstractTypeID and iIfType both come from iQIfType, and iResID and iIfIndex both come from
     * ifIndex. Layer and tunnel ID are fixed at zero, and alias and physical address are empty
     * byte arrays.
     */
    private void encode(Interface mo, int ret, QAsnGetIfLstByDevIDAndAbstractTypeRsp rsp) throws VMFException {
        QAsnQueryResIf resIfAsn = new QAsnQueryResIf();
        resIfAsn.iAbstractTypeID = (null == mo.getiQIfType()) ? BigInteger.ZERO : BigInteger.valueOf(mo.getiQIfType()); // 设备支持的端口抽象类型Id
        resIfAsn.iIfAdminStatus = BigInteger.valueOf(AsnUtil.intValue(mo.getIfAdminStatus())); // 端口状态
        resIfAsn.iResID = BigInteger.valueOf(AsnUtil.intValue(mo.getIfIndex())); // 资源ID， 等于端口ID
        resIfAsn.iDevID = mo.getDevID(); // 设备ID
        resIfAsn.iTunnelID = BigInteger.ZERO; // tunnelId，初始化为0
        resIfAsn.iIfIndex = BigInteger.valueOf(AsnUtil.intValue(mo.getIfIndex())); // port id
        resIfAsn.iIfLayer = BigInteger.ZERO; // 端口层次
        // A null MTU or type is encoded as zero, like the other null-guarded fields.
        resIfAsn.iIfMtu = (null == mo.getIfMtu()) ? BigInteger.ZERO : BigInteger.valueOf(mo.getIfMtu()); // 最大传输单元
        resIfAsn.iIfOperStatus = (null == mo.getIfOperStatus()) ? BigInteger.ZERO : BigInteger.valueOf(mo
            .getIfOperStatus());
        resIfAsn.iIfType = (null == mo.getiQIfType()) ? BigInteger.ZERO : BigInteger.valueOf(mo.getiQIfType());
        resIfAsn.strIfPhysAddress = "".getBytes(); // 物理地址
        resIfAsn.iMainType = (null == mo.getIfParentIfName()) ? BigInteger.ONE : BigInteger.ZERO; // 无父端口时为1
        resIfAsn.strIfAlias = "".getBytes(); // 端口别名
        resIfAsn.strIfDescr = (mo.getIfDescr() == null) ? "".getBytes() : mo.getIfDescr().getBytes(); // 端口描述
        resIfAsn.strIfName = mo.getIfName().getBytes(); // 端口名称
        // The speed is written as its decimal text, so 1000 becomes the bytes of "1000"; a null
        // speed gives an empty array.
        resIfAsn.strIfSpeed = (mo.getIfOperSpeed() == null) ? "".getBytes() : String.valueOf(mo.getIfOperSpeed())
            .getBytes(); // PORT SPEED

        QAsnResIfIP ifIPAsn;
        Collection<Ipv4Address> ipAddresss = mo.getIpv4Addresss();
        // A null address list adds no IP entries. Otherwise each IPv4 address becomes one
        // QAsnResIfIP, and null address, network or mask strings become empty arrays.
        if (null != ipAddresss) {
            for (Ipv4Address ipAddress : ipAddresss) {
                ifIPAsn = new QAsnResIfIP();
                ifIPAsn.iDevID = ipAddress.getDevID();
                ifIPAsn.iIPAddrType = BigInteger.valueOf(ipAddress.getAddrType());
                // Only address type 1 is flagged as primary; type 2, for example, gives iIsPrimary
                // 0.
                ifIPAsn.iIsPrimary = ((ipAddress.getAddrType() == 1) ? BigInteger.ONE : BigInteger.ZERO);
                ifIPAsn.iResID = BigInteger.valueOf(mo.getIfIndex());
                ifIPAsn.strIPAddr = (ipAddress.getIpAddr() == null) ? "".getBytes() : ipAddress.getIpAddr().getBytes();
                ifIPAsn.strNetAddr = (ipAddress.getNetAddr() == null) ? "".getBytes() : ipAddress.getNetAddr()
                    .getBytes();
                ifIPAsn.strSubnetMask = (ipAddress.getSubnetMask() == null) ? "".getBytes() : ipAddress.getSubnetMask()
                    .getBytes();
                resIfAsn.lstIfIP.add(ifIPAsn);
            }
        }
        resIfAsn.iTunnelID = BigInteger.ZERO;
        // Entries are appended in the order the DAO returned the interfaces.
        rsp.lstResIf.add(resIfAsn);
    }

    /**
     * Maps a request type code to an abstract type through a fixed table. Several inputs share an
     * output: 2 and 3 give 1025, 8 and 13 give 2049, 11 and 12 give 128, 9 and 37 give 65543, and
     * 18 and 30 give 65546. Code 41 maps to itself, and any unlisted code, such as 6, keeps the
     * initial value 1.
     */
    private Integer changeToAbstract(Integer includePhyType) {
        // 未列出的类型默认转换为1
        Integer AbstractPhyType = 1;
        switch (includePhyType) {
            case 1:
                AbstractPhyType = 1;
                break;
            case 2:
                AbstractPhyType = 1025;
                break;
            case 3:
                AbstractPhyType = 1025;
                break;
            case 4:
                AbstractPhyType = 65539;
                break;
            case 5:
                AbstractPhyType = 65549;
                break;
            case 7:
                AbstractPhyType = 1281;
                break;
            case 8:
                AbstractPhyType = 2049;
                break;
            case 9:
                AbstractPhyType = 65543;
                break;
            case 10:
                AbstractPhyType = 65544;
                break;
            case 11:
                AbstractPhyType = 128;
                break;
            case 12:
                AbstractPhyType = 128;
                break;
            case 13:
                AbstractPhyType = 2049;
                break;
            case 14:
                AbstractPhyType = 65547;
                break;
            case 15:
                AbstractPhyType = 65562;
                break;
            case 16:
                AbstractPhyType = 65540;
                break;
            case 18:
                AbstractPhyType = 65546;
                break;
            case 20:
                AbstractPhyType = 65541;
                break;
            case 21:
                AbstractPhyType = 65537;
                break;
            case 30:
                AbstractPhyType = 65546;
                break;
            case 32:
                AbstractPhyType = 65563;
                break;
            case 33:
                AbstractPhyType = 65569;
                break;
            case 34:
                AbstractPhyType = 65564;
                break;
            case 37:
                AbstractPhyType = 65543;
                break;
            case 38:
                AbstractPhyType = 65565;
                break;
            case 39:
                AbstractPhyType = 65568;
                break;
            case 41:
                AbstractPhyType = 41;
                break;
            default:
                break;
        }
        return AbstractPhyType;
    }
}
