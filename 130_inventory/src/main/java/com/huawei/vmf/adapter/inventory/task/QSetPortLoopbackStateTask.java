/*
 * Turns a request that sets loopback states on ports into loopback changes on stored inventory
 * objects, then builds the reply from those recorded changes. One branch runs when the
 * IInventoryUtilExtPoint extension service is present and handles VC4, VC12, E1 and plain ports.
 * The other branch handles plain, Serial and Trunk-Serial ports, with Cpos ports in the reply.
 * decode writes every change into the transaction context's change records, and encode later reads
 * the same records back with getAllChanges and a per-object error code. Three name maps filled
 * during decode are read in encode to report results under the serial name that was requested, so
 * one instance must run decode before encode.
 */
package com.huawei.vmf.adapter.inventory.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnPortLoopbackState;
import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnPortLoopbackStateList;
import com.huawei.network.qasn.m_q_ip_pwe3_op.QAsnSetPortLoopbackStateReq;
import com.huawei.network.qasn.m_q_ip_pwe3_op.QAsnSetPortLoopbackStateRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.extendpoint.inventory.util.IInventoryUtilExtPoint;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.CposPort;
import com.huawei.vmf.adapter.fservice.ifm.model.E1t1;
import com.huawei.vmf.adapter.fservice.ifm.model.E1t1Port;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.StmChannel;
import com.huawei.vmf.adapter.fservice.ifm.model.StmPort;
import com.huawei.vmf.adapter.fservice.ifm.model.Vc12;
import com.huawei.vmf.adapter.fservice.ifm.model.Vc4;
import com.huawei.vmf.adapter.fservice.ifm.service.IInterfaceService;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.inventory.Activator;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.apache.commons.collections4.CollectionUtils;

/**
 * Holds state for one request only: the three name maps grow during decode and are read by encode,
 * and nothing in this class clears them.
 */
public class QSetPortLoopbackStateTask
        extends
            AbstractConfigQTask<QAsnSetPortLoopbackStateReq, QAsnSetPortLoopbackStateRsp>
{
    /**
     * 配置命令-CHANNELSET.
     */
    private final static String CMD_CHANNELSET = "CHANNELSET";

    /**
     * Length of the "E1 " prefix that getE1t1PortNameBySerial puts in front of a name; doE1ForPTN
     * strips it to get the position, so "E1 0/2/0" becomes "0/2/0".
     */
    private static final int SUBSTRING_BEGINE = 3;

    /**
     * 配置命令-Serial.
     */
    private final static String CMD_SERIAL = "Serial";

    /**
     * 配置命令-VC12.
     */
    private static final String CMD_VC12 = "VC12";

    /**
     * 配置命令-VC4.
     */
    private static final String CMD_VC4 = "VC4";

    /**
     * Converts in both directions: getIndexMo turns a request FDN into an Interface index, and
     * getFdn turns an Interface back into the FDN sent in the reply.
     */
    private final InterfaceFdnParser ifmFdnPar = new InterfaceFdnParser();

    /**
     * 存放从Vc12到Serial的映射.
     */
    private final Map<String, String> serialToVc12Map = new HashMap<String, String>();

    /**
     * 存放父接口到Serial接口的映射，修改命令响应时使用.
     */
    private final Map<String, String> serialToFatherMap = new HashMap<String, String>();

    /**
     * 存放从E1口到Serial的映射.
     */
    private final Map<String, String> serialToE1Map = new HashMap<String, String>();

    /**
     * Registers the composite services for the object types this task changes; Port is always
     * registered, and the extension-point check decides between StmPort plus E1t1Port and
     * CposPort.
     */
    public QSetPortLoopbackStateTask()
    {
        super(EOperationType.MODIFY);
        super.addMoCompositeService(Port.class, new DefaultCompositeService(
                Port.class));
        // decode and encode repeat this same presence check, so registration, decoding and
        // encoding all follow the same branch as long as the lookup result does not change between
        // calls.
        Object interfaceUtilExtPoint = ExtendPointServiceMgr
                .getInstance().getExtendPoitService(
                        IInventoryUtilExtPoint.class);

        if (null != interfaceUtilExtPoint)
        {
            super.addMoCompositeService(StmPort.class,
                    new DefaultCompositeService(StmPort.class));
            super.addMoCompositeService(E1t1Port.class,
                    new DefaultCompositeService(E1t1Port.class));
        }
        else
        {
            super.addMoCompositeService(CposPort.class,
                    new DefaultCompositeService(CposPort.class));
        }
    }

    /**
     * Splits on the same extension-point check as the constructor; the else branch handles each
     * request entry on its own and applies the mode to Port objects through setOperMask.
     */
    @Override
    protected void decode(QAsnSetPortLoopbackStateReq req, Task task,
            IAsnTranslationContext context)
    {
        Object interfaceUtilExtPoint = ExtendPointServiceMgr
                .getInstance().getExtendPoitService(
                        IInventoryUtilExtPoint.class);

        if (null != interfaceUtilExtPoint)
        {
            doPTNDispose(req, context);
        }
        else
        {
            List<Port> moIndexes = new ArrayList<Port>();
            QAsnPortLoopbackState oAsnPortState = null;

            // Entries are raw Objects and are cast to QAsnPortLoopbackState, so any other element
            // type fails with a ClassCastException.
            for (Object asn : req.loopList)
            {
                Port tmpPortIndex = new Port();
                oAsnPortState = (QAsnPortLoopbackState) asn;

                int devID = oAsnPortState.portIndex.neID;
                tmpPortIndex.setDevID(devID);

                // The FDN arrives as UTF-8 bytes; the port name is the text after the last "|", so
                // "a|b|GigabitEthernet0/1/0" gives "GigabitEthernet0/1/0".
                String strIfFDN = new String(
                        oAsnPortState.portIndex.strFDN,
                        StandardCharsets.UTF_8);
                String strPortName = "";

                int iPos = strIfFDN.lastIndexOf("|");
                // When there is no "|" or it is the first character, iPos is -1 or 0 and the name
                // stays empty, so the Port query uses an empty name.
                if (iPos > 0)
                {
                    strPortName = strIfFDN.substring(iPos + 1);
                }

                // Must be tested before the plain "Serial" case, because every Trunk-Serial name
                // also contains "Serial" and would otherwise take the wrong branch.
                if (strPortName.contains("Trunk-Serial"))
                {
                    // 1. 设置trunk-serial环回
                    List<String> lstCposIfName = Activator
                            .getService(IInterfaceService.class)
                            .setLoopbackForTrunkSerial(devID, strPortName,
                                oAsnPortState.state, context);

                    // 2. 保存trunk-serial与物理接口的对应关系，修改命令响应时需要使用。
                    if (!CollectionUtils.isEmpty(lstCposIfName))
                    {
                        // The service returns the names of the underlying Cpos interfaces; each
                        // one is mapped back to this trunk so the reply can name the trunk, and a
                        // parent already in the map keeps its first trunk.
                        for (String cposIfName : lstCposIfName)
                        {
                            if (!serialToFatherMap.containsKey(cposIfName))
                            {
                                serialToFatherMap.put(cposIfName, strPortName);
                            }
                        }
                    }
                    // No Port object is changed for a Trunk-Serial; only the service call and the
                    // mapping above take effect.
                    continue;
                }
                else if (strPortName.contains("Serial"))
                {
                    // 1. 设置serial环回
                    String strFatherName = Activator
                            .getService(IInterfaceService.class)
                            .setLoopbackForSerial(devID, strPortName,
                                oAsnPortState.state, context);

                    // A null parent name means the entry is dropped: nothing is mapped and no Port
                    // is modified.
                    if (null == strFatherName)
                    {
                        continue;
                    }

                    // 2. 保存serial与物理接口的对应关系，修改命令响应时需要使用。
                    if (!serialToFatherMap.containsKey(strFatherName))
                    {
                        serialToFatherMap.put(strFatherName, strPortName);
                    }

                    // Only E1 parents redirect the change; for other parents the Port is still
                    // looked up by the Serial name itself.
                    if (strFatherName.contains("E1"))
                    {
                        strPortName = strFatherName;
                    }
                }

                tmpPortIndex.setName(strPortName);
                // The list is reused for every entry, so it is cleared to make each query look up
                // only the current port.
                moIndexes.clear();
                moIndexes.add(tmpPortIndex);
                Collection<Port> mos = queryMoInfos(moIndexes);
                for (Port mo : mos)
                {
                    // Writes the requested mode onto each stored Port that matched devID and name,
                    // then records the change so encode can report it.
                    mo.setLoopbackMode(oAsnPortState.state);
                    setOperMask(mo, "loopbackMode", context);
                }
            }
        }
    }

    /**
     * Parses each FDN into an Interface, dispatches on the interface name and collects plain ports
     * into portIndexes; VC4, VC12 and Serial entries are applied right away through their own
     * helpers.
     */
    private void doPTNDispose(QAsnSetPortLoopbackStateReq req,
            IAsnTranslationContext context)
    {
        List<Port> portIndexes = new ArrayList<Port>();
        for (Object asn : req.loopList)
        {
            QAsnPortLoopbackState oAsnPortState = (QAsnPortLoopbackState) asn;
            int devID = oAsnPortState.portIndex.neID;
            String strIfFDN = new String(oAsnPortState.portIndex.strFDN,
                    StandardCharsets.UTF_8);
            Interface ifmIndex = ifmFdnPar.getIndexMo(strIfFDN);
            String ifName = ifmIndex.getIfName();
            // An entry whose parsed interface name is empty is skipped and produces no change
            // record.
            if (!StringUtil.isEmpty(ifName))
            {
                if (ifName.contains(CMD_VC4))
                {
                    doVC4ForPTN(devID, ifName, oAsnPortState.state, context);
                }
                else if (ifName.contains(CMD_VC12))
                {
                    doVC12ForPTN(devID, ifName, oAsnPortState.state, context);
                }
                else if (ifName.contains(CMD_SERIAL))
                {
                    // Serial names with four colon-separated parts are sent to VC12 handling under
                    // an STM port; all others are sent to E1 handling.
                    Class<? extends VmfMO> clz = getStmOrE1ClassBySerialForPTN(ifmIndex);
                    if (clz.equals(StmPort.class))
                    {
                        String vc12IfName = getVC12IfNameBySerial(ifName);
                        if (!StringUtil.isEmpty(vc12IfName))
                        {
                            // When several serials map to the same VC12, the reply uses the first
                            // serial recorded.
                            if (!serialToVc12Map.containsKey(vc12IfName))
                            {
                                serialToVc12Map.put(vc12IfName, ifName);
                            }
                            doVC12ForPTN(devID, vc12IfName,
                                    oAsnPortState.state, context);
                        }
                    }
                    else if (clz.equals(E1t1Port.class))
                    {
                        // For example "Serial0/2/0:1" becomes "E1 0/2/0", which doE1ForPTN turns
                        // into position "0/2/0".
                        String e1t1PortName = getE1t1PortNameBySerial(ifName);
                        if (!StringUtil.isEmpty(e1t1PortName))
                        {
                            if (!serialToE1Map.containsKey(e1t1PortName))
                            {
                                serialToE1Map.put(e1t1PortName, ifName);
                            }
                            doE1ForPTN(devID, e1t1PortName, oAsnPortState.state,
                                    context);
                        }
                    }
                }
                else
                {
                    // A plain port carries the requested mode in the index object itself, so
                    // doPortForPTN can copy it onto the stored Port that has the same name and
                    // devID.
                    Port tmpPortIndex = new Port();
                    tmpPortIndex.setDevID(devID);
                    tmpPortIndex.setName(ifName);
                    tmpPortIndex.setLoopbackMode(oAsnPortState.state);
                    portIndexes.add(tmpPortIndex);
                }
            }
            if (CollectionUtils.isNotEmpty(portIndexes))
            {
                doPortForPTN(portIndexes, context);
            }

        }
    }

    /**
     * Drops "Serial" and the last ":" section and prefixes "VC12 "; for example
     * "Serial1/0/0:1:2:3" gives "1/0/0:1:2:3", then "1/0/0:1:2", then "VC12 1/0/0:1:2". The name
     * must contain a ':' or substring is given -1 and throws.
     */
    private String getVC12IfNameBySerial(String ifName)
    {
        String vc12If = null;
        String serialIf = ifName;
        serialIf = serialIf.replace(CMD_SERIAL, "");
        serialIf = serialIf.substring(0, serialIf.lastIndexOf(':'));
        vc12If = CMD_VC12 + " " + serialIf;
        return vc12If;
    }

    /**
     * Replaces "Serial" with "E1 " and cuts at the last ':'; like the VC12 variant, it needs at
     * least one ':' in the name.
     */
    private String getE1t1PortNameBySerial(String ifName)
    {
        final String e1PortName = ifName.replace(CMD_SERIAL, "E1 ");
        return e1PortName.substring(0, e1PortName.lastIndexOf(':'));
    }

    /**
     * Looks up StmChannel objects matching devID and channelIfName; it returns an empty list for
     * empty input without touching the DAO and returns null after logging a DAO failure.
     */
    protected Collection<StmChannel> querySerialMoInfos(
            List<StmChannel> moIndexes)
    {
        if (CollectionUtils.isEmpty(moIndexes))
        {
            return Collections.emptyList();
        }

        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        final String[] fieldNames = new String[]{"devID", "channelIfName"};

        try
        {
            return dao.queryByFields(StmChannel.class, fieldNames, moIndexes,
                    false);
        }
        catch (VMFException e)
        {
            getLogger().error("querySerialMoInfos error. error is ", e);
            return null;
        }
    }

    /**
     * Looks up the Vc4 by devID and name and changes only the first match; when nothing matches it
     * returns without recording anything, so the entry is left out of the reply.
     */
    private void doVC4ForPTN(int devID, String ifName, int loopMode,
            IAsnTranslationContext context)
    {
        List<Vc4> vc4Indexes = new ArrayList<Vc4>();
        Vc4 tmpPortIndex = new Vc4();
        tmpPortIndex.setDevID(devID);
        tmpPortIndex.setVc4IfName(ifName);
        vc4Indexes.add(tmpPortIndex);
        Collection<Vc4> mos = queryVc4MoInfos(vc4Indexes);

        if (CollectionUtils.isEmpty(mos))
        {
            return;
        }
        Vc4 mo = mos.iterator().next();
        mo.setVc4LoopMode(loopMode);
        IMOChangeRecord<Vc4> recorder = context.getTransactionContext()
                .addChangeRecord(Vc4.class);
        // Records the loop-mode change on the Vc4 itself; encodeForPtn79 reports it from this Vc4
        // change record.
        recorder.addModify(mo, new PropertyChangeItem("vc4LoopMode"));

        // Builds a parent StmPort rather than reading one, identified only by devID, vrID 0 and
        // the VC4's position, and records its vc4s list as modified with this single Vc4 in it.
        StmPort stm = new StmPort();
        stm.setDevID(devID);
        stm.setVrID(0);
        stm.setPosition(mo.getPosition());
        Collection<Vc4> vc4List = new ArrayList<Vc4>();
        vc4List.add(mo);
        stm.setVc4s(vc4List);

        IMOChangeRecord<StmPort> stmRecorder = context.getTransactionContext()
                .addChangeRecord(StmPort.class);
        stmRecorder.addModify(stm, new PropertyChangeItem("vc4s"));
    }

    /**
     * Same pattern as querySerialMoInfos for Vc4, matched on devID and vc4IfName; empty input
     * gives an empty list and a DAO failure gives null.
     */
    protected Collection<Vc4> queryVc4MoInfos(List<Vc4> moIndexes)
    {
        if (CollectionUtils.isEmpty(moIndexes))
        {
            return Collections.emptyList();
        }

        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        final String[] fieldNames = new String[]{"devID", "vc4IfName"};

        try
        {
            return dao.queryByFields(Vc4.class, fieldNames, moIndexes, false);
        }
        catch (VMFException e)
        {
            getLogger().error("queryVc4MoInfos error. error is ", e);
            return null;
        }
    }

    /**
     * Records the change at three levels: the Vc12 itself, a built parent Vc4 holding only this
     * Vc12, and a built StmPort holding that Vc4; an unmatched name records nothing.
     */
    private void doVC12ForPTN(int devID, String ifName, int loopMode,
            IAsnTranslationContext context)
    {
        List<Vc12> vc12Indexes = new ArrayList<Vc12>();
        Vc12 tmpPortIndex = new Vc12();
        tmpPortIndex.setDevID(devID);
        tmpPortIndex.setVc12IfName(ifName);
        vc12Indexes.add(tmpPortIndex);
        Collection<Vc12> mos = queryVc12MoInfos(vc12Indexes);
        if (CollectionUtils.isEmpty(mos))
        {
            return;
        }
        Vc12 mo = mos.iterator().next();
        mo.setVc12LoopMode(loopMode);
        IMOChangeRecord<Vc12> recorder = context.getTransactionContext()
                .addChangeRecord(Vc12.class);
        recorder.addModify(mo, new PropertyChangeItem("vc12LoopMode"));

        // This parent Vc4 is identified by devID, vrID, position and vc4Number and is given no
        // vc4IfName, so the Vc4 loop in encodeForPtn79 skips it as a record without an interface
        // name.
        Vc4 vc4 = new Vc4();
        vc4.setDevID(mo.getDevID());
        vc4.setVrID(mo.getVrID());
        vc4.setPosition(mo.getPosition());
        vc4.setVc4Number(mo.getVc4Number());
        Collection<Vc12> vc12List = new ArrayList<Vc12>();
        vc12List.add(mo);
        vc4.setVc12s(vc12List);
        IMOChangeRecord<Vc4> vc4ReCorder = context.getTransactionContext()
                .addChangeRecord(Vc4.class);
        vc4ReCorder.addModify(vc4, new PropertyChangeItem("vc12s"));

        StmPort stm = new StmPort();
        stm.setDevID(devID);
        stm.setVrID(0);
        stm.setPosition(mo.getPosition());
        Collection<Vc4> vc4List = new ArrayList<Vc4>();
        vc4List.add(vc4);
        stm.setVc4s(vc4List);
        IMOChangeRecord<StmPort> stmReCorder = context.getTransactionContext()
                .addChangeRecord(StmPort.class);
        stmReCorder.addModify(stm, new PropertyChangeItem("vc4s"));
    }

    /**
     * Matches the E1t1Port on devID and position, not name; the position is the name minus its
     * three-character "E1 " prefix, so a name shorter than three characters throws.
     */
    private void doE1ForPTN(int devID, String ifName, Integer loopMode,
            IAsnTranslationContext context)
    {
        E1t1Port port = new E1t1Port();
        port.setDevID(devID);
        port.setName(ifName);
        port.setPosition(ifName.substring(SUBSTRING_BEGINE));
        List<E1t1Port> e1t1s = new ArrayList<E1t1Port>(1);
        e1t1s.add(port);
        Collection<E1t1Port> mos = queryE1MoInfos(e1t1s);

        if (CollectionUtils.isEmpty(mos))
        {
            return;
        }
        // Only the first match is changed, and only its e1LoopMode is recorded as modified.
        final E1t1Port e1t1 = mos.iterator().next();
        e1t1.setE1LoopMode(loopMode);

        IMOChangeRecord<E1t1Port> stmReCorder = context.getTransactionContext()
                .addChangeRecord(E1t1Port.class);
        stmReCorder.addModify(e1t1, new PropertyChangeItem("e1LoopMode"));
    }

    /**
     * Same query pattern for Vc12, matched on devID and vc12IfName; returns null after logging a
     * DAO failure.
     */
    protected Collection<Vc12> queryVc12MoInfos(List<Vc12> moIndexes)
    {
        if (CollectionUtils.isEmpty(moIndexes))
        {
            return Collections.emptyList();
        }

        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        final String[] fieldNames = new String[]{"devID", "vc12IfName"};

        try
        {
            return dao.queryByFields(Vc12.class, fieldNames, moIndexes, false);
        }
        catch (VMFException e)
        {
            getLogger().error("queryVc12MoInfos error. error is ", e);
            return null;
        }
    }

    /**
     * E1 ports are found by devID and position because getE1t1PortNameBySerial builds a name
     * rather than reading one from storage.
     */
    protected Collection<E1t1Port> queryE1MoInfos(List<E1t1Port> moIndexes)
    {
        if (CollectionUtils.isEmpty(moIndexes))
        {
            return Collections.emptyList();
        }

        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        final String[] fieldNames = new String[]{"devID", "position"};

        try
        {
            return dao.queryByFields(E1t1Port.class, fieldNames, moIndexes,
                    false);
        }
        catch (VMFException e)
        {
            getLogger().error("queryE1MoInfos error. error is ", e);
            return null;
        }
    }

    /**
     * Queries all stored Ports at once, then for each one copies the mode from every index with
     * the same name and devID; Objects.equals lets a null name or boxed devID compare without
     * throwing.
     */
    private void doPortForPTN(List<Port> portIndexes,
            IAsnTranslationContext context)
    {
        Collection<Port> mos = queryMoInfos(portIndexes);
        for (Port mo : mos)
        {
            for (Port port : portIndexes)
            {
                if (Objects.equals(mo.getName(), port.getName())
                        && Objects.equals(mo.getDevID(), port.getDevID()))
                {
                    mo.setLoopbackMode(port.getLoopbackMode());
                    setOperMask(mo, "loopbackMode", context);
                }
            }
        }
    }

    /**
     * Starts the overall result at 0 and fills per-object results in the branch chosen by the same
     * extension-point check that decode used.
     */
    @Override
    protected void encode(QAsnSetPortLoopbackStateRsp rsp,
            IAsnTranslationContext context)
    {
        int iRet = 0;
        rsp.result = new QAsnErrInfoReturn();
        rsp.result.result = iRet;
        Object interfaceUtilExtPoint = ExtendPointServiceMgr
                .getInstance().getExtendPoitService(
                        IInventoryUtilExtPoint.class);
        if (null != interfaceUtilExtPoint)
        {
            encodeForPtn79(rsp, context);
        }
        else
        {
            encodeForRouter(rsp, context);
        }
    }

    /**
     * Adds one reply entry per recorded change in four groups, Port, Vc4, Vc12 and E1t1Port, each
     * with the object's error code from the transaction context and an FDN rebuilt from devID,
     * vrID and interface name.
     */
    private void encodeForPtn79(QAsnSetPortLoopbackStateRsp rsp,
            final IAsnTranslationContext context)
    {
        int iRet = 0;
        if (null == rsp.loopList)
        {
            rsp.loopList = new QAsnPortLoopbackStateList();
        }

        IMOChangeRecord<Port> recorder = context.getTransactionContext()
                .addChangeRecord(Port.class);
        Set<Port> mos = recorder.getAllChanges();
        for (Port mo : mos)
        {
            // Each reply entry carries the error code the transaction context holds for that
            // object, while the overall result stays 0.
            iRet = context.getTransactionContext().getMoErrorCode(mo);

            QAsnPortLoopbackState oAsnRsp = new QAsnPortLoopbackState();
            oAsnRsp.lowPath = 0;
            oAsnRsp.highPath = 0;

            oAsnRsp.portIndex = new QAsnUniResID();

            oAsnRsp.portIndex.neID = mo.getDevID();
            Interface ifm = new Interface();
            ifm.setDevID(mo.getDevID());
            ifm.setVrID(mo.getVrID());
            ifm.setIfName(mo.getName());
            // A missing FDN is sent as an empty byte array rather than failing the whole reply.
            String fdn = ifmFdnPar.getFdn(ifm);
            if (null == fdn)
            {
                fdn = "";
            }
            oAsnRsp.portIndex.strFDN = fdn.getBytes(StandardCharsets.UTF_8);
            // For plain ports the object class field carries the port name itself.
            oAsnRsp.portIndex.strMOC = mo.getName().getBytes(StandardCharsets.UTF_8);

            oAsnRsp.poResult = new QAsnErrInfo();
            oAsnRsp.poResult.errCode = iRet;

            oAsnRsp.poResult.objName = mo.getName().getBytes(StandardCharsets.UTF_8);
            oAsnRsp.state = mo.getLoopbackMode();
            rsp.loopList.add(oAsnRsp);
        }

        IMOChangeRecord<Vc4> vc4Recorder = context.getTransactionContext()
                .addChangeRecord(Vc4.class);
        Set<Vc4> vc4Mos = vc4Recorder.getAllChanges();
        for (Vc4 mo : vc4Mos)
        {
            // Skips Vc4 records without an interface name, such as the parent Vc4 that
            // doVC12ForPTN adds only to carry a Vc12.
            if (StringUtil.isEmpty(mo.getVc4IfName()))
            {
                continue;
            }
            iRet = context.getTransactionContext().getMoErrorCode(mo);

            QAsnPortLoopbackState oAsnRsp = new QAsnPortLoopbackState();
            oAsnRsp.lowPath = 0;
            oAsnRsp.highPath = 0;

            oAsnRsp.portIndex = new QAsnUniResID();

            oAsnRsp.portIndex.neID = mo.getDevID();
            Interface ifm = new Interface();
            ifm.setDevID(mo.getDevID());
            ifm.setVrID(mo.getVrID());
            ifm.setIfName(mo.getVc4IfName());
            String fdn = ifmFdnPar.getFdn(ifm);
            if (null == fdn)
            {
                fdn = "";
            }
            oAsnRsp.portIndex.strFDN = fdn.getBytes(StandardCharsets.UTF_8);
            oAsnRsp.portIndex.strMOC = CMD_VC4.getBytes(StandardCharsets.UTF_8);

            oAsnRsp.poResult = new QAsnErrInfo();
            oAsnRsp.poResult.errCode = iRet;

            oAsnRsp.poResult.objName = mo.getVc4IfName().getBytes(StandardCharsets.UTF_8);
            oAsnRsp.state = mo.getVc4LoopMode();
            rsp.loopList.add(oAsnRsp);
        }

        IMOChangeRecord<Vc12> vc12Recorder = context.getTransactionContext()
                .addChangeRecord(Vc12.class);
        Set<Vc12> vc12Mos = vc12Recorder.getAllChanges();
        for (Vc12 mo : vc12Mos)
        {
            iRet = context.getTransactionContext().getMoErrorCode(mo);

            QAsnPortLoopbackState oAsnRsp = new QAsnPortLoopbackState();
            oAsnRsp.lowPath = 0;
            oAsnRsp.highPath = 0;

            oAsnRsp.portIndex = new QAsnUniResID();

            oAsnRsp.portIndex.neID = mo.getDevID();

            Interface ifm = new Interface();
            ifm.setDevID(mo.getDevID());
            ifm.setVrID(mo.getVrID());
            String ifName = mo.getVc12IfName();
            String moc = CMD_VC12;
            // A VC12 that was reached through a Serial request is reported under that Serial name
            // with class CHANNELSET; any other VC12 keeps its own name and class VC12.
            if (null != serialToVc12Map && serialToVc12Map.containsKey(ifName))
            {
                ifName = serialToVc12Map.get(ifName);
                moc = CMD_CHANNELSET;
            }
            ifm.setIfName(ifName);
            String fdn = ifmFdnPar.getFdn(ifm);
            if (null == fdn)
            {
                fdn = "";
            }
            oAsnRsp.portIndex.strFDN = fdn.getBytes(StandardCharsets.UTF_8);
            oAsnRsp.portIndex.strMOC = moc.getBytes(StandardCharsets.UTF_8);

            oAsnRsp.poResult = new QAsnErrInfo();
            oAsnRsp.poResult.errCode = iRet;

            oAsnRsp.poResult.objName = ifName.getBytes(StandardCharsets.UTF_8);
            oAsnRsp.state = mo.getVc12LoopMode();
            rsp.loopList.add(oAsnRsp);
        }

        IMOChangeRecord<E1t1Port> e1t1Recorder = context
                .getTransactionContext().addChangeRecord(E1t1Port.class);
        Set<E1t1Port> e1t1Mos = e1t1Recorder.getAllChanges();
        for (E1t1Port mo : e1t1Mos)
        {
            iRet = context.getTransactionContext().getMoErrorCode(mo);

            // Rebuilds the same "E1 <position>" key that getE1t1PortNameBySerial produced, so E1
            // ports reached through a Serial are reported under the Serial name.
            String ifName = "E1 " + mo.getPosition();
            // moc stays null for E1 ports that were not reached through a Serial and is converted
            // by StringUtil.globalByte instead of getBytes.
            String moc = null;
            if (null != serialToE1Map && serialToE1Map.containsKey(ifName))
            {
                ifName = serialToE1Map.get(ifName);
                moc = CMD_CHANNELSET;
            }

            Interface ifm = new Interface();
            ifm.setDevID(mo.getDevID());
            ifm.setVrID(mo.getVrID());
            ifm.setIfName(ifName);
            String fdn = ifmFdnPar.getFdn(ifm);
            if (null == fdn)
            {
                fdn = "";
            }
            QAsnPortLoopbackState oAsnRsp = new QAsnPortLoopbackState();
            oAsnRsp.portIndex.neID = mo.getDevID();
            oAsnRsp.portIndex.strFDN = fdn.getBytes(StandardCharsets.UTF_8);
            oAsnRsp.portIndex.strMOC = StringUtil.globalByte(moc);
            oAsnRsp.poResult = new QAsnErrInfo();
            oAsnRsp.poResult.errCode = iRet;
            oAsnRsp.poResult.objName = ifName.getBytes(StandardCharsets.UTF_8);
            oAsnRsp.state = mo.getE1LoopMode();
            rsp.loopList.add(oAsnRsp);
        }
    }

    /**
     * Reports Port changes as class "PP", except E1 parents of a Serial, which are reported with
     * class "LP" and the Serial's FDN. Cpos changes are reported as "LP" under the mapped
     * Trunk-Serial name when one exists.
     */
    private void encodeForRouter(QAsnSetPortLoopbackStateRsp rsp,
            final IAsnTranslationContext context)
    {
        int iRet = 0;
        if (null == rsp.loopList)
        {
            rsp.loopList = new QAsnPortLoopbackStateList();
        }

        IMOChangeRecord<Port> recorder = context.getTransactionContext()
                .addChangeRecord(Port.class);
        Set<Port> mos = recorder.getAllChanges();
        for (Port mo : mos)
        {
            iRet = context.getTransactionContext().getMoErrorCode(mo);

            QAsnPortLoopbackState oAsnRsp = new QAsnPortLoopbackState();
            oAsnRsp.lowPath = 0;
            oAsnRsp.highPath = 0;

            // 端口类型
            oAsnRsp.portIndex = new QAsnUniResID();

            oAsnRsp.portIndex.neID = mo.getDevID();
            oAsnRsp.portIndex.strMOC = "PP"
                    .getBytes(StandardCharsets.UTF_8);

            String ifName = mo.getName();

            // 给网管返回clear channel类型的LP返回
            if (ifName.contains("E1") && serialToFatherMap.containsKey(ifName))
            {
                ifName = serialToFatherMap.get(ifName);
                oAsnRsp.portIndex.strMOC = "LP"
                        .getBytes(StandardCharsets.UTF_8);
            }
            Interface ifm = new Interface();
            ifm.setDevID(mo.getDevID());
            ifm.setVrID(mo.getVrID());
            ifm.setIfName(ifName);
            String fdn = ifmFdnPar.getFdn(ifm);
            oAsnRsp.portIndex.strFDN = fdn.getBytes(StandardCharsets.UTF_8);

            oAsnRsp.poResult = new QAsnErrInfo();
            oAsnRsp.poResult.errCode = iRet;

            oAsnRsp.poResult.objName = mo.getName().getBytes(StandardCharsets.UTF_8);
            oAsnRsp.state = mo.getLoopbackMode();
            rsp.loopList.add(oAsnRsp);
        }

        IMOChangeRecord<CposPort> cposRecorder = context
                .getTransactionContext().addChangeRecord(CposPort.class);
        Set<CposPort> cposPorts = cposRecorder.getAllChanges();
        for (CposPort cpos : cposPorts)
        {
            iRet = context.getTransactionContext().getMoErrorCode(cpos);

            QAsnPortLoopbackState oAsnRsp = new QAsnPortLoopbackState();
            oAsnRsp.lowPath = 0;
            oAsnRsp.highPath = 0;

            // 端口类型
            oAsnRsp.portIndex = new QAsnUniResID();

            oAsnRsp.portIndex.neID = cpos.getDevID();

            // clear channel类型
            String ifName = "Cpos" + cpos.getPosition();
            if (serialToFatherMap.containsKey(ifName))
            {
                ifName = serialToFatherMap.get(ifName);
            }
            Interface ifm = new Interface();
            ifm.setDevID(cpos.getDevID());
            ifm.setVrID(cpos.getVrID());
            ifm.setIfName(ifName);
            String fdn = ifmFdnPar.getFdn(ifm);
            oAsnRsp.portIndex.strFDN = fdn.getBytes(StandardCharsets.UTF_8);
            oAsnRsp.portIndex.strMOC = "LP"
                    .getBytes(StandardCharsets.UTF_8);

            oAsnRsp.poResult = new QAsnErrInfo();
            oAsnRsp.poResult.errCode = iRet;

            oAsnRsp.poResult.objName = ifName.getBytes(StandardCharsets.UTF_8);

            // The state comes from the first E1t1 member's loopback value; with no members the
            // field keeps its default.
            if (null != cpos.getE1t1s()
                    && !CollectionUtils.isEmpty(cpos.getE1t1s()))
            {
                oAsnRsp.state = ((E1t1) cpos.getE1t1s().iterator().next())
                        .getLoopBack();
            }
            rsp.loopList.add(oAsnRsp);
        }
    }

    /**
     * Returns no best-effort value for this request type.
     */
    @Override
    protected Integer getAsnBestEffort(QAsnSetPortLoopbackStateReq req)
    {
        return null;
    }

    /**
     * Returns an empty task flag for every request.
     */
    @Override
    protected byte[] getAsnTaskFlag(QAsnSetPortLoopbackStateReq req)
    {
        return new byte[]{};
    }

    /**
     * Looks up Ports by devID and name using the given index objects; empty input returns an empty
     * list without a DAO call, and a DAO failure is logged and returns null.
     */
    protected Collection<Port> queryMoInfos(List<Port> moIndexes)
    {
        if (CollectionUtils.isEmpty(moIndexes))
        {
            return Collections.emptyList();
        }

        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        final String[] fieldNames = new String[]{"devID", "name"};

        try
        {
            return dao.queryByFields(Port.class, fieldNames, moIndexes, false);
        }
        catch (VMFException e)
        {
            getLogger().error("queryMoInfos error. error is ", e);
            return null;
        }
    }

    /**
     * 设置操作掩码.
     * 
     * @param mo
     *            待设置操作掩码的操作对象
     * @param strLoopbackMode
     *            修改的属性名
     * @param context
     *            翻译上下文
     */
    private void setOperMask(Port mo, String strLoopbackMode,
            IAsnTranslationContext context)
    {
        // Records a modify of the named property with null old and new values on the Port change
        // record; encode reads Ports back from this same record.
        IMOChangeRecord<Port> recorder = context.getTransactionContext()
                .addChangeRecord(Port.class);
        recorder.addModify(mo, new PropertyChangeItem(strLoopbackMode, null, null));
    }

    /**
     * 根据Serial接口名判断返回STM口还是E1口：接口名按冒号分为4段时为STM口，否则为E1口。
     * 
     * @param serialMo
     *            Serial接口
     * @return STM口或E1口的类型
     */
    private static Class<? extends VmfMO> getStmOrE1ClassBySerialForPTN(
            Interface serialMo)
    {
        // For example "Serial1/0/0:1:2:3" splits into four parts and gives StmPort, while
        // "Serial0/2/0:1" splits into two and gives E1t1Port.
        return (serialMo.getIfName().split(":").length == 4)
                ? StmPort.class
                : E1t1Port.class;
    }
}
