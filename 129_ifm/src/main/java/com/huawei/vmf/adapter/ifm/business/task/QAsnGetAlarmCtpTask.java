/*
 * Maps each requested port or CTP key to the physical port keys that carry its alarms, and appends
 * each pair to the response. When the port-detail extension point is registered, the mapping walks
 * up the FDN hierarchy until it reaches an FDN whose MOC is "PP". Otherwise, serial interfaces are
 * resolved to their CPOS or E1 port, and Trunk-Serial interfaces are resolved to CPOS trunk
 * members loaded through the DAO. Interface FDNs are rebuilt from a device ID plus an interface
 * name by InterfaceFdnParser. Trunk-Serial keys are handled in a second pass over the request,
 * after all plain serial entries have been added.
 */
package com.huawei.vmf.adapter.ifm.business.task;

import com.huawei.commextend.frameutil.uid.StrUIDParser;
import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnAlarmCtp;
import com.huawei.network.qasn.m_q_ip_pwe3_op.QAsnGetAlarmCtpReq;
import com.huawei.network.qasn.m_q_ip_pwe3_op.QAsnGetAlarmCtpRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.global.U2KInterfaceTypeMapping;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.extendpoint.ifm.task.IQAsnGetPortDetailInfoTaskExtPoint;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.CposPort;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.cpostrunk.CposTrunkIf;
import com.huawei.vmf.adapter.fservice.ifm.model.cpostrunk.CposTrunkMemberIf;
import com.huawei.vmf.adapter.ifm.common.InterfaceUtil;
import com.huawei.vmf.adapter.ifm.common.SerialId;
import com.huawei.vmf.adapter.ifm.common.TrunkSerialId;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.springframework.util.CollectionUtils;

public class QAsnGetAlarmCtpTask extends AbstractQTask<QAsnGetAlarmCtpReq, QAsnGetAlarmCtpRsp>
{

    /**
     * 查询各端口/ctp对应的告警端口/ctp信息
     */
    @Override
    protected void executeTask(QAsnGetAlarmCtpReq reqAsn, QAsnGetAlarmCtpRsp rspAsn, Task task)
    {
        // The result stays 0 on every path below, including the empty request and keys that cannot
        // be mapped; unresolved keys are simply left out of alarmCtpList.
        rspAsn.result.result = 0;
        if (reqAsn.ctpKeyList.isEmpty())
        {
            getLogger().error("QAsnGetAlarmCtpTask executeTask: portIndexList isEmpty");
            return;
        }

        // Only the presence of the extension-point service is checked; it selects either the
        // FDN-walk path or the serial/trunk path for the whole request.
        boolean isPTN79 = false;
        Object extendPoint =
                ExtendPointServiceMgr.getInstance().getExtendPoitService(
                        IQAsnGetPortDetailInfoTaskExtPoint.class);
        if (null != extendPoint)
        {
            isPTN79 = true;
        }

        List<CposTrunkIf> lstCposTrunk = new ArrayList<CposTrunkIf>();
        InterfaceFdnParser interfaceFdnParser = new InterfaceFdnParser();
        int iCount = reqAsn.ctpKeyList.size();
        for (int i = 0; i < iCount; i++)
        {

            QAsnUniResID asnKey = (QAsnUniResID)reqAsn.ctpKeyList.get(i);
            String strFDN = StringUtil.globalString(asnKey.strFDN);
            if (isPTN79)
            {
                // A null list means the FDN could not be parsed or no "PP" ancestor was found
                // within the walk limit, and the key then gets no entry; an empty list (the key
                // itself has MOC "PP") still yields an entry with no alarm keys.
                List<String> fdnList = getPhyPortFDN(strFDN);
                if (null != fdnList)
                {
                    int iDevID = asnKey.neID;
                    QAsnAlarmCtp asnAlarmCtp = new QAsnAlarmCtp();
                    asnAlarmCtp.ctpKey = asnKey;
                    for (String strFDNKey : fdnList)
                    {
                        QAsnUniResID asnPhyCtp = new QAsnUniResID();
                        // Every ancestor FDN is reported under the requesting key's neID with an
                        // empty MOC.
                        asnPhyCtp.neID = iDevID;
                        asnPhyCtp.strFDN = strFDNKey.getBytes(StandardCharsets.UTF_8);
                        asnPhyCtp.strMOC = "".getBytes(StandardCharsets.UTF_8);
                        asnAlarmCtp.alarmCtpkeyList.add(asnPhyCtp);
                    }
                    rspAsn.alarmCtpList.add(asnAlarmCtp);
                }
            }
            else
            {
                Interface serialIfMo = interfaceFdnParser.getIndexMo(strFDN);
                if (null != serialIfMo)
                {
                    // Non-trunk serial interfaces are answered here one at a time; Trunk-Serial
                    // ones are only collected, so that their trunks can be loaded together after
                    // the loop.
                    if (!serialIfMo.getIfName().startsWith("Trunk-Serial"))
                    {
                        getSerialAlarmCtp(asnKey, serialIfMo, rspAsn);
                    }
                    else
                    {
                        lstCposTrunk.add(transTrunkSerialToCposTrunk(serialIfMo));
                    }
                }
            }
        }

        // Runs after the loop so that lstCposTrunk holds every trunk collected from the request
        // before the DAO query.
        if (!isPTN79)
        {
            getTrunkSerialAlarmCtp(reqAsn, lstCposTrunk, rspAsn);
        }
    }

    /**
     * Adds exactly one alarm key for the serial interface: the CPOS or E1 port resolved by
     * transSerialToCposOrE1, tagged with MOC "PP". Nothing is added when that port or its FDN
     * cannot be resolved.
     */
    private void getSerialAlarmCtp(QAsnUniResID asnKey, Interface serialIfMo, QAsnGetAlarmCtpRsp rspAsn)
    {
        Interface cposOrE1Mo;
        cposOrE1Mo = transSerialToCposOrE1(serialIfMo);
        if (null == cposOrE1Mo)
        {
            getLogger().error("QAsnGetAlarmCtpTask executeTask: phyMo is null, interface is " + serialIfMo.toString());
            return;
        }

        if (null == cposOrE1Mo.getFdn() || cposOrE1Mo.getFdn().isEmpty())
        {
            getLogger().error(
                    "QAsnGetAlarmCtpTask executeTask: strPhyFDN is null, interface is " + serialIfMo.toString());
            return;
        }

        QAsnAlarmCtp asnAlarmCtp = new QAsnAlarmCtp();
        asnAlarmCtp.ctpKey = asnKey;

        QAsnUniResID asnPhyCtp = new QAsnUniResID();

        asnPhyCtp.neID = cposOrE1Mo.getDevID();
        asnPhyCtp.strFDN = cposOrE1Mo.getFdn().getBytes(StandardCharsets.UTF_8);
        asnPhyCtp.strMOC = "PP".getBytes(StandardCharsets.UTF_8);

        asnAlarmCtp.alarmCtpkeyList.add(asnPhyCtp);

        rspAsn.alarmCtpList.add(asnAlarmCtp);
    }

    /**
     * Walks the request keys again and keeps those whose interface name contains "Trunk-Serial".
     * For each one it rebuilds the CPOS trunk and finds it, by device ID and interface name, among
     * the trunks loaded from the DAO for lstCposTrunk. Each member of the matched trunk becomes
     * one alarm key with MOC "PP"; keys whose trunk, match or member list is missing are skipped.
     */
    private void getTrunkSerialAlarmCtp(QAsnGetAlarmCtpReq reqAsn, List<CposTrunkIf> lstCposTrunk,
            QAsnGetAlarmCtpRsp rspAsn)
    {
        CposTrunkIf cposTrunkMember = null;
        CposTrunkIf cposTrunkIf = null;
        InterfaceFdnParser interfaceFdnParser = new InterfaceFdnParser();
        int iCount = reqAsn.ctpKeyList.size();
        for (int i = 0; i < iCount; i++)
        {
            QAsnUniResID asnKey = (QAsnUniResID)reqAsn.ctpKeyList.get(i);
            String strFDN = StringUtil.globalString(asnKey.strFDN);
            Interface serialIfMo = interfaceFdnParser.getIndexMo(strFDN);
            if (null == serialIfMo)
            {
                getLogger().error("QAsnGetAlarmCtpTask getTrunkSerialAlarmCtp: serialIfMo is null, strFDN is " + strFDN);
            }

            if (serialIfMo != null && !serialIfMo.getIfName().contains("Trunk-Serial"))
            {
                continue;
            }
            cposTrunkIf = null;
            if (null != serialIfMo)
            {
                cposTrunkIf = transTrunkSerialToCposTrunk(serialIfMo);
            }

            // cposTrunkIf is reset for each key, so a key whose interface is null is skipped.
            if (null == cposTrunkIf)
            {
                continue;
            }

            // The whole collected trunk list is queried again for each trunk key, and the loaded
            // records are then matched to this key below.
            Collection<CposTrunkIf> lstCposTrunkMember = getCposByCposTrunk(lstCposTrunk);
            if (null == lstCposTrunkMember)
            {
                continue;
            }

            cposTrunkMember = null;
            for (CposTrunkIf memberIf : lstCposTrunkMember)
            {
                if (cposTrunkIf.getDevID().equals(memberIf.getDevID())
                        && cposTrunkIf.getIfName().equals(memberIf.getIfName()))
                {
                    cposTrunkMember = memberIf;
                    break;
                }
            }

            if (null == cposTrunkMember)
            {
                continue;
            }

            if (null == cposTrunkMember.getCposTrunkMemberIfs() || cposTrunkMember.getCposTrunkMemberIfs().isEmpty())
            {
                continue;
            }

            QAsnAlarmCtp asnAlarmCtp = new QAsnAlarmCtp();
            asnAlarmCtp.ctpKey = asnKey;

            for (CposTrunkMemberIf trunkMemberIf : cposTrunkMember.getCposTrunkMemberIfs())
            {
                QAsnUniResID asnPhyCtp = new QAsnUniResID();
                asnPhyCtp.neID = trunkMemberIf.getDevID();

                // A member whose FDN cannot be built is logged but still added to the list, with
                // the null FDN passed to StringUtil.globalByte.
                String cposMemberfdn = getIfFDNByIfName(trunkMemberIf.getDevID(), trunkMemberIf.getIfName());
                if (null == cposMemberfdn)
                {
                    getLogger().error(
                            "QAsnGetAlarmCtpTask getTrunkSerialAlarmCtp: cposMemberfdn is null, interface is "
                                    + trunkMemberIf.toString());
                }

                asnPhyCtp.strFDN = StringUtil.globalByte(cposMemberfdn);
                asnPhyCtp.strMOC = "PP".getBytes(StandardCharsets.UTF_8);
                asnAlarmCtp.alarmCtpkeyList.add(asnPhyCtp);
            }

            rspAsn.alarmCtpList.add(asnAlarmCtp);
        }
    }

    /**
     * Returns the ancestor FDNs of strFDN, nearest first, ending with the first one whose MOC is
     * "PP". Because the do-while tests icount-- after each pass, the body runs up to six times.
     * Example: strFDN is not PP, its parent A is not, and A's parent B is; the passes add A, then
     * B, then parse B and return [A, B].
     */
    private List<String> getPhyPortFDN(String strFDN)
    {
        // 限制向上查找父FDN的层数，未找到物理口则停止
        int icount = 5;
        List<String> fdnList = new ArrayList<String>();
        String strParentFDN = strFDN;
        do
        {
            StrUIDParser fdnParser = new StrUIDParser();
            if (!fdnParser.parse(strParentFDN))
            {
                getLogger().error("QAsnGetAlarmCtpTask getPhyPortFDN: fdnParser parse error, FND is " + strParentFDN);
                // A parse failure anywhere along the chain discards the ancestors collected so
                // far.
                return null;
            }

            if ("PP".equals(fdnParser.getMOC()))
            {
                return fdnList;
            }
            else
            {
                strParentFDN = fdnParser.getParentFDN(strParentFDN);
                fdnList.add(strParentFDN);
            }
        } while (icount-- > 0);
        return null;
    }

    /**
     * 根据Serial口取对应的E1或者Cpos
     * 
     * @param serialMo 边缘E1口
     */
    public Interface transSerialToCposOrE1(Interface serialMo)
    {
        // Only interfaces whose name maps to type 65543 are converted; any other type returns
        // null, so getSerialAlarmCtp logs and skips the key.
        int ifType = U2KInterfaceTypeMapping.getInterfaceTypeFromIfName(serialMo.getIfName());
        if (65543 != ifType)
        {
            return null;
        }
        try
        {
            String strIfName = "";
            SerialId oSerialId = SerialId.parse(serialMo.getIfName());
            if (null == oSerialId)
            {
                return null;
            }
            // The class chosen by InterfaceUtil decides which name is taken from the parsed serial
            // name: CposPort takes the CPOS name, and any other class takes the E1 name.
            Class<?> clazz = InterfaceUtil.getCposOrE1ClassBySerial(serialMo);
            if (clazz.equals(CposPort.class))
            {
                strIfName = oSerialId.getCpos();
            }
            else
            {
                strIfName = oSerialId.getE1();
            }

            // The returned interface carries the serial's device and VR IDs, the derived name and
            // its FDN; getSerialAlarmCtp reads only the device ID and FDN.
            Interface inf = new Interface();
            inf.setDevID(serialMo.getDevID());
            inf.setVrID(serialMo.getVrID());
            inf.setIfName(strIfName);

            String strIfFdn = getIfFDNByIfName(serialMo.getDevID(), strIfName);

            if (null == strIfFdn)
            {
                getLogger().error("Cannot parser fdn for interface:" + inf.toString());
                return null;
            }
            inf.setFdn(strIfFdn);
            return inf;
        }
        catch (Exception e)
        {
            // Any exception is logged and turned into a null result instead of failing the task.
            getLogger().error("transSerialToCpos error." + e);
        }
        return null;
    }

    /**
     * 根据Trunk-Serial E1口,取对应的CposTrunk
     * 
     * @param serialMo Trunk-Serial接口
     */
    private CposTrunkIf transTrunkSerialToCposTrunk(Interface serialMo)
    {
        // Only interfaces that InterfaceUtil maps to CposTrunkIf are converted; others yield null.
        Class<?> clazz = InterfaceUtil.getCposOrE1ClassBySerial(serialMo);
        if (!clazz.equals(CposTrunkIf.class))
        {
            return null;
        }

        String serialName = serialMo.getIfName();
        TrunkSerialId trunkSerialId = TrunkSerialId.parse(serialName);
        String cposTrunkName = trunkSerialId.getCposTrunk();

        // The trunk object carries only device ID, name and FDN. It serves as a query key for
        // getCposByCposTrunk and as the match target in getTrunkSerialAlarmCtp.
        CposTrunkIf oCposTrunk = new CposTrunkIf();
        oCposTrunk.setDevID(serialMo.getDevID());
        oCposTrunk.setIfName(cposTrunkName);

        String cposTrunkfdn = getIfFDNByIfName(serialMo.getDevID(), cposTrunkName);
        if (null == cposTrunkfdn)
        {
            getLogger().error("Cannot parser fdn for interface:" + oCposTrunk.toString());
            return null;
        }
        oCposTrunk.setFdn(cposTrunkfdn);

        return oCposTrunk;
    }

    /**
     * Loads the stored CPOS trunk records for the given key objects in one DAO call. A null or
     * empty list, or a VMFException from the query, gives null, which the caller treats as no
     * match.
     */
    private Collection<CposTrunkIf> getCposByCposTrunk(List<CposTrunkIf> lstTransSerial)
    {
        Collection<CposTrunkIf> mos = null;
        if (CollectionUtils.isEmpty(lstTransSerial))
        {
            return mos;
        }

        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        try
        {
            mos = dao.queryByKeyNoCheck(CposTrunkIf.class, lstTransSerial, true);
        }
        catch (VMFException e)
        {
            getLogger().error("getCposByCposTrunk exception:" + e);
        }
        return mos;
    }

    /**
     * 根据Interface获取FDN
     * 
     * @param devID 设备Id
     * @param strIfName 接口名
     */
    private String getIfFDNByIfName(int devID, String strIfName)
    {
        // Builds a probe interface holding only device ID and name, so the FDN is derived from
        // those two values alone. A null return means no FDN could be formed; both trans methods
        // log and return null on it.
        InterfaceFdnParser interfaceFdnParser = new InterfaceFdnParser();
        Interface inf = new Interface();
        inf.setDevID(devID);
        inf.setIfName(strIfName);

        return interfaceFdnParser.getFdn(inf);
    }
}
