/*
 * Receives batches of device fault reports and writes the state they carry into stored network
 * objects: tunnel group APS and tunnel path states, pseudowire running status, pseudowire APS
 * state and MPLS ring switch state. handle reads each report's fault ID and picks the matching
 * branch. The branch gets its values from parseParams, which keeps the text after '=' in each
 * comma-separated segment of the report detail, so every branch reads its fields by position. Each
 * branch checks the values, finds the target object with a query helper keyed by device ID, sets
 * fields on it, records the changed fields in a Context, merges through the default DAO and
 * publishes a Context with MOChangePublisher. The only shared state is the static map from device
 * tunnel APS codes to model values, filled once when the class is initialized.
 */
package com.huawei.trans.devicemgr.fault;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.trapadmin.FaultUtil;
import com.huawei.vmf.adapter.framework.trapadmin.IFaultListener;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.PtnTunnelGroup;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.PtnTunnelGroupTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsRing;
import com.huawei.vmf.adapter.fservice.pwe3.model.PwAps;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsPw;
import com.beldatra.imap.common.asn1.common.update.AsnForwardFaultRptStrc;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * Implements IFaultListener. handle takes a whole list, so one call can update several objects,
 * each through its own Context.
 */
public class PtnFaultListener implements IFaultListener
{
    public static final String FAULT_GROUP = "com.huawei.trans.devicemgr";

    /**
     * Fault IDs are compared with each report's sFaultID in handle, and each one selects one
     * branch. A report with any other ID passes through the loop and changes nothing.
     */
    public static final int TUNNEL_APS_STATE_CHANGE_FAULTID = 151392320;

    public static final int PW_STATE_CHANGE_FAULTID = 223088645;

    public static final int PW_APS_STATE_CHANGE_FAULTID = 223219718;

    public static final int MRING_APS_SWITCHSTATE_FAULTID = 151392321;

    /**
     * Marks a value that failed parsing, validation or mapping. The branches test for it before
     * writing a field, except for the tunnel group's apsState, which is written without this test.
     */
    private final int INVALID_VALUE = -1;

    private final Logger logger = LoggerFactory.getLogger(PtnFaultListener.class);

    /**
     * Read by handle and mappingDeviceTunnelApsState. The shown code only writes to it in the
     * static block below, so after class initialization it is only read.
     */
    private static Map<Integer, Integer> tunnelApsStateMap = new HashMap<Integer, Integer>();

    /**
     * Codes the device reports for which tunnel currently carries traffic. handle compares the
     * parsed currentTnl value against them to choose the traffic state of each path.
     */
    private static class CurrentTrafficEnum
    {
        public static final int WORK_IN_MAIN = 0;

        public static final int WORK_IN_PROTECT = 1;
    }

    /**
     * Keys are raw device codes from TunnelApsStateOnDevice, and values are PtnTunnelGroup model
     * constants. For example, a report code of 11 (NR_W) maps to
     * PtnTunnelGroup.APS_STATE_ENUM.NR_W. A code that has no entry leaves the group's APS state at
     * INVALID_VALUE in handle.
     */
    static
    {
        tunnelApsStateMap.put(TunnelApsStateOnDevice.NR_W, PtnTunnelGroup.APS_STATE_ENUM.NR_W);
        tunnelApsStateMap.put(TunnelApsStateOnDevice.NR_P, PtnTunnelGroup.APS_STATE_ENUM.NR_P);
        tunnelApsStateMap.put(TunnelApsStateOnDevice.LO, PtnTunnelGroup.APS_STATE_ENUM.LO);
        tunnelApsStateMap.put(TunnelApsStateOnDevice.FS, PtnTunnelGroup.APS_STATE_ENUM.FS);
        tunnelApsStateMap.put(TunnelApsStateOnDevice.SF, PtnTunnelGroup.APS_STATE_ENUM.SF);
        tunnelApsStateMap.put(TunnelApsStateOnDevice.SF_P, PtnTunnelGroup.APS_STATE_ENUM.SF_P);
        tunnelApsStateMap.put(TunnelApsStateOnDevice.SD_P, PtnTunnelGroup.APS_STATE_ENUM.SD_P);
        tunnelApsStateMap.put(TunnelApsStateOnDevice.SD_W, PtnTunnelGroup.APS_STATE_ENUM.SD_W);
        tunnelApsStateMap.put(TunnelApsStateOnDevice.MS_W, PtnTunnelGroup.APS_STATE_ENUM.MS_W);
        tunnelApsStateMap.put(TunnelApsStateOnDevice.MS_P, PtnTunnelGroup.APS_STATE_ENUM.MS_P);
        tunnelApsStateMap.put(TunnelApsStateOnDevice.WTR, PtnTunnelGroup.APS_STATE_ENUM.WTR);
        tunnelApsStateMap.put(TunnelApsStateOnDevice.DNR, PtnTunnelGroup.APS_STATE_ENUM.DNR);
        tunnelApsStateMap.put(TunnelApsStateOnDevice.EXER_W, PtnTunnelGroup.APS_STATE_ENUM.EXER_W);
        tunnelApsStateMap.put(TunnelApsStateOnDevice.EXER_P, PtnTunnelGroup.APS_STATE_ENUM.EXER_P);
        tunnelApsStateMap.put(TunnelApsStateOnDevice.RR_W, PtnTunnelGroup.APS_STATE_ENUM.RR_W);
        tunnelApsStateMap.put(TunnelApsStateOnDevice.RR_P, PtnTunnelGroup.APS_STATE_ENUM.RR_P);
    }

    /**
     * The sixteen codes cover 0 through 15, each used once, so no put in the static block
     * overwrites another entry. Boxed Integer constants work as HashMap keys because lookup uses
     * equals, not identity, so an Integer parsed from a report finds its entry.
     */
    public static final class TunnelApsStateOnDevice
    {
        // 设备上报的APS状态取值
        public static final Integer NR_W = 11;

        public static final Integer NR_P = 12;

        public static final Integer LO = 0;

        public static final Integer FS = 2;

        public static final Integer SF = 3;

        public static final Integer SF_P = 1;

        public static final Integer SD_P = 4;

        public static final Integer SD_W = 5;

        public static final Integer MS_W = 6;

        public static final Integer MS_P = 13;

        public static final Integer WTR = 7;

        public static final Integer DNR = 10;

        public static final Integer EXER_W = 8;

        public static final Integer EXER_P = 14;

        public static final Integer RR_W = 9;

        public static final Integer RR_P = 15;
    }

    /**
     * Returns INVALID_VALUE for null or for a code with no entry. handle calls it only after its
     * own containsKey check, so from there the lookup always succeeds.
     */
    private int mappingDeviceTunnelApsState(Integer apsState)
    {
        if (apsState == null)
        {
            logger.error("apsState == null");
            return INVALID_VALUE;
        }
        Integer mappedState = tunnelApsStateMap.get(apsState);
        return mappedState == null ? INVALID_VALUE : mappedState;
    }

    /**
     * 入口函数
     * @param alarm 告警列表
     */
    public void handle(List<AsnForwardFaultRptStrc> alarm)
    {
        // Reports are handled one at a time and independently, and each continue moves on to the
        // next. An exception thrown outside a branch's try block leaves handle and skips the
        // remaining reports. Examples are a NumberFormatException from parseInt on a path state,
        // or an IndexOutOfBoundsException from a list shorter than a branch reads.
        for (AsnForwardFaultRptStrc fault : alarm)
        {
            int alarmID = fault.sFaultID.intValue();
            // devId is the devID key in every lookup below, so objects are only matched on the
            // device that sent the report.
            int devId = FaultUtil.getDevIdFromAlarm(fault);

            // Needs at least seven positional values, and index 0 is not read. Indexes 1 to 6 are
            // the APS state, the current traffic tunnel, the work and protect path states, and the
            // work and protect tunnel names.
            if (alarmID == TUNNEL_APS_STATE_CHANGE_FAULTID)
            {

                logger.info("Receive devid =" + devId + " tunnel aps state change trap" + fault.toString());
                List<String> params = parseParams(fault);

                // An empty parameter list skips this fault, and the loop moves to the next one.
                // Later branches do the same.
                if (CollectionUtils.isEmpty(params))
                {
                    continue;
                }

                String apsState = params.get(1);
                String currentTnl = params.get(2);
                String workPathState = params.get(3);
                String protPathState = params.get(4);
                String workTnnlName = params.get(5);
                String protTnnlName = params.get(6);

                logger.info("Receive devid =" + devId + " tunnel aps state change params apstate =" + apsState + " currentTnl =" + currentTnl + " workpathState ="
                        + workPathState + " protPathState = " + protPathState + " workTnnlName =" + workTnnlName + " protTnnlName" + protTnnlName);

                // apsstate stays INVALID_VALUE unless the text parses and is a key of
                // tunnelApsStateMap. "11" becomes the NR_W model value. "abc" makes
                // Integer.valueOf throw, which is caught, and is then logged again as invalid.
                // "99" parses but has no key.
                int apsstate = INVALID_VALUE;

                Integer iApsState = null;
                try
                {
                    iApsState = Integer.valueOf(apsState);
                }
                catch (Exception e)
                {
                    logger.info("[PtnFaultListener] handle alarm error, cann't format apsState to int," + "apsState is: " + apsState);
                }

                if (iApsState == null || !tunnelApsStateMap.containsKey(iApsState))
                {
                    logger.info("invalid aps state" + apsState);
                }
                else
                {
                    apsstate = mappingDeviceTunnelApsState(iApsState);
                }

                // Only IN_DEFECT or NON_DEFECT is kept, stored as the raw number. Any other value
                // leaves INVALID_VALUE, and the check further down then skips the whole report.
                // The protect path state below follows the same rule. These parseInt calls are
                // outside any try.
                int workTnnlState = INVALID_VALUE;
                if (Integer.parseInt(workPathState) == PtnTunnelGroupTunnel.TUNNEL_STATE_ENUM.IN_DEFECT
                        || Integer.parseInt(workPathState) == PtnTunnelGroupTunnel.TUNNEL_STATE_ENUM.NON_DEFECT)
                {
                    workTnnlState = Integer.parseInt(workPathState);
                }
                else
                {
                    logger.info("invalid work tunnel state" + workPathState);
                }

                int protTnnlState = INVALID_VALUE;
                if (Integer.parseInt(protPathState) == PtnTunnelGroupTunnel.TUNNEL_STATE_ENUM.IN_DEFECT
                        || Integer.parseInt(protPathState) == PtnTunnelGroupTunnel.TUNNEL_STATE_ENUM.NON_DEFECT)
                {
                    protTnnlState = Integer.parseInt(protPathState);
                }
                else
                {
                    logger.info("invalid protect tunnel state" + protPathState);
                }

                // Code 0 puts traffic on the work tunnel (work INUSE, protect STANDBY), and code 1
                // does the reverse. Any other code leaves both at INVALID_VALUE. The traffic
                // fields are then left unchanged, while the tunnel states are still updated.
                int workTrafficState = INVALID_VALUE;
                int protectTrafficState = INVALID_VALUE;
                if (Integer.parseInt(currentTnl) == CurrentTrafficEnum.WORK_IN_MAIN)
                {
                    workTrafficState = PtnTunnelGroupTunnel.TRAFFIC_STATE_ENUM.INUSE;
                    protectTrafficState = PtnTunnelGroupTunnel.TRAFFIC_STATE_ENUM.STANDBY;
                }
                else if (Integer.parseInt(currentTnl) == CurrentTrafficEnum.WORK_IN_PROTECT)
                {
                    workTrafficState = PtnTunnelGroupTunnel.TRAFFIC_STATE_ENUM.STANDBY;
                    protectTrafficState = PtnTunnelGroupTunnel.TRAFFIC_STATE_ENUM.INUSE;
                }

                // Both path states must be valid. Otherwise the report is skipped before any
                // lookup, and nothing is written.
                if (workTnnlState != INVALID_VALUE && protTnnlState != INVALID_VALUE)
                {
                    try
                    {

                        // Both rows are looked up with the same work tunnel name and told apart by
                        // path type, because getTunnelByTnnlName matches the name against the
                        // workTnlName field.
                        PtnTunnelGroupTunnel workTunnelGroupTunnel = getTunnelByTnnlName(devId, workTnnlName, PtnTunnelGroupTunnel.PATH_TYPE_ENUM.WORK_PATH);
                        PtnTunnelGroupTunnel protTunnelGroupTunnel = getTunnelByTnnlName(devId, workTnnlName, PtnTunnelGroupTunnel.PATH_TYPE_ENUM.PROTECT_PATH);

                        // This continue runs inside the try but still moves to the next report.
                        // Nothing has been merged for this report yet.
                        if (null == workTunnelGroupTunnel || null == protTunnelGroupTunnel)
                        {
                            logger.info("tunnel group tunnel does not exist");
                            continue;
                        }

                        workTunnelGroupTunnel.setTunnelState(workTnnlState);
                        protTunnelGroupTunnel.setTunnelState(protTnnlState);

                        // The tunnel changes get their own Context and are merged at once. This
                        // Context is not passed to MOChangePublisher; only the group's Context
                        // further down is.
                        Context context = new Context();
                        IMOChangeRecord<PtnTunnelGroupTunnel> tunnelRecord = context.addChangeRecord(PtnTunnelGroupTunnel.class);
                        tunnelRecord.addModify(workTunnelGroupTunnel, Arrays.asList("tunnelState"));
                        tunnelRecord.addModify(protTunnelGroupTunnel, Arrays.asList("tunnelState"));

                        if (workTrafficState != INVALID_VALUE && protectTrafficState != INVALID_VALUE)
                        {
                            workTunnelGroupTunnel.setTrafficState(workTrafficState);
                            protTunnelGroupTunnel.setTrafficState(protectTrafficState);
                            tunnelRecord.addModify(workTunnelGroupTunnel, Arrays.asList("trafficState"));
                            tunnelRecord.addModify(protTunnelGroupTunnel, Arrays.asList("trafficState"));

                        }

                        // The tunnel merge comes before the group lookup. If the group is then
                        // missing, the tunnel states stay stored, and only the group update and
                        // its notification are skipped.
                        DaoFactory.getInstance().getDefaultVmfDao(context).merge(PtnTunnelGroupTunnel.class, true);

                        // The group is matched on devId plus both names from the report, so the
                        // protect tunnel name is only used here.
                        PtnTunnelGroup ptnTunnelGroup = getTunnelGroupByTnnlName(devId, workTnnlName, protTnnlName);

                        if (null == ptnTunnelGroup)
                        {
                            logger.info("tunnel group does not exist");
                            continue;
                        }
                        
                        // The updated tunnel objects are attached to the group before its Context
                        // is merged and published, so the published group carries the new tunnel
                        // states.
                        ptnTunnelGroup.setApsState(apsstate);
                        ptnTunnelGroup.addPtnTunnelGroupTunnels(Arrays.asList(workTunnelGroupTunnel, protTunnelGroupTunnel));

                        Context ctx = new Context();
                        IMOChangeRecord<PtnTunnelGroup> tunnelGroupRecord = ctx.addChangeRecord(PtnTunnelGroup.class);
                        tunnelGroupRecord.addModify(ptnTunnelGroup, Arrays.asList("apsState"));
                        DaoFactory.getInstance().getDefaultVmfDao(ctx).merge(PtnTunnelGroup.class, true);
                        MOChangePublisher.getInstance().notifyAlarmChanges(ctx);

                        logger.info("notify PtnTunnelGroupTunnel mo change to ccb success, workTunnelGroupTunnel = " + workTunnelGroupTunnel + "protTunnelGroupTunnel ="
                                + protTunnelGroupTunnel + "TunnelGroup =" + ptnTunnelGroup);
                    }
                    catch (Exception e)
                    {
                        // Any exception from the lookups, merges or publish is logged at info
                        // level, and the loop goes on with the next report.
                        logger.info("notify tunnel aps state change trap failed" + e);
                    }
                }
                else
                {
                    continue;
                }
            }

            /**
             * pw状态变化
             */
            if (alarmID == PW_STATE_CHANGE_FAULTID)
            {
                // Reads positions 0, 1, 2 and 5; positions 3 and 4 are not read. vcId and vcType
                // must be numeric strings. They are parsed inside getPwByVcIdVcTypePeerAddress, so
                // a bad value throws into this branch's catch instead of out of handle.
                logger.info("Receive devid =" + devId + " pw state change trap" + fault.toString());
                List<String> params = parseParams(fault);

                if (CollectionUtils.isEmpty(params))
                {
                    continue;
                }

                String vcId = params.get(0);
                String vcType = params.get(1);
                String peerAddress = params.get(2);
                String pwVcStatus = params.get(5);

                logger.info("Receive devid =" + devId + " pw state change trap vcId =" + vcId + "vcType =" + vcType + "peerAddress = " + peerAddress + "pwVcStatus ="
                        + pwVcStatus);

                try
                {

                    VpwsPw vpwsPw = getPwByVcIdVcTypePeerAddress(devId, vcId, vcType, peerAddress);

                    if (null == vpwsPw)
                    {
                        logger.info("vpws pw does not exist");
                        continue;
                    }

                    // pwVcStatus is stored as parsed, with no range check. A non-numeric value
                    // throws NumberFormatException, which is caught below before anything is
                    // merged.
                    vpwsPw.setRunningStatus(Integer.parseInt(pwVcStatus));
                    Context context = new Context();
                    IMOChangeRecord<VpwsPw> record = context.addChangeRecord(VpwsPw.class);
                    record.addModify(vpwsPw, Arrays.asList("runningStatus"));
                    DaoFactory.getInstance().getDefaultVmfDao(context).merge(VpwsPw.class, true);
                    // One Context carries the single runningStatus change through both the merge
                    // and the notification.
                    MOChangePublisher.getInstance().notifyAlarmChanges(context);
                    logger.info("notify VpwsPw mo change to ccb success, VpwsPw = " + vpwsPw);
                }
                catch (Exception e)
                {
                    logger.info("notify pw state change trap failed" + e);
                }
            }

            /**
             * pwaps状态变化
             */
            if (alarmID == PW_APS_STATE_CHANGE_FAULTID)
            {
                // Reads positions 0 to 5 in order: APS ID, role, request, state, work path state
                // and protect path state. Only the role and the ID are parsed inside a try. The
                // other four use parseInt directly, so a non-numeric one throws out of handle.
                logger.info("Receive devid =" + devId + " pw aps state change trap" + fault.toString());
                List<String> params = parseParams(fault);

                if (CollectionUtils.isEmpty(params))
                {
                    continue;
                }

                String pwApsId = params.get(0);
                String pwApsRole = params.get(1);
                String pwApsRequest = params.get(2);
                String pwApsState = params.get(3);
                String pwApsWorkState = params.get(4);
                String pwApsProtectState = params.get(5);

                logger.info("Receive devid =" + devId + " pw aps state change trap pwApsId =" + pwApsId + "pwApsRole =" + pwApsRole + "pwApsRequest = " + pwApsRequest
                        + "pwApsState =" + pwApsState + "pwApsWorkState" + pwApsWorkState + "pwApsProtectState" + pwApsProtectState);

                // The role is kept only if it equals PW_APS, E_PW_APS_MASTER or E_PW_APS_SLAVE.
                // Any other value, or one that fails to parse, leaves INVALID_VALUE.
                int pwapsRole = INVALID_VALUE;
                Integer iPwApsRole = null;
                try
                {
                    iPwApsRole = Integer.parseInt(pwApsRole);
                }
                catch (Exception e)
                {
                    logger.info("[PtnFaultListener] handle alarm error, cann't format pwApsRole to int, pwApsRole is: " + pwApsRole);
                }

                if (iPwApsRole != null
                        && (iPwApsRole.equals(PwAps.APS_ROLE_ENUM.PW_APS) || iPwApsRole.equals(PwAps.APS_ROLE_ENUM.E_PW_APS_MASTER) || iPwApsRole
                                .equals(PwAps.APS_ROLE_ENUM.E_PW_APS_SLAVE)))
                {
                    pwapsRole = iPwApsRole;
                }
                else
                {
                    logger.info("invalid pw aps role " + pwApsRole);
                }

                // The request is kept only as WORK or PROTECT, stored as the raw number.
                int pwapsRequest = INVALID_VALUE;
                if (Integer.parseInt(pwApsRequest) == PwAps.REQUEST_RESULT_ENUM.WORK || Integer.parseInt(pwApsRequest) == PwAps.REQUEST_RESULT_ENUM.PROTECT)
                {
                    pwapsRequest = Integer.parseInt(pwApsRequest);
                }
                else
                {
                    logger.info("invalid pw aps request " + pwApsRequest);
                }

                // The state is accepted only if it equals one of the sixteen listed
                // APS_STATUS_ENUM constants, and the raw value is then stored unchanged. The
                // tunnel branch works differently: it maps device codes through tunnelApsStateMap.
                int pwapsState = INVALID_VALUE;
                if (Integer.parseInt(pwApsState) == PwAps.APS_STATUS_ENUM.DNR || Integer.parseInt(pwApsState) == PwAps.APS_STATUS_ENUM.EXER_P
                        || Integer.parseInt(pwApsState) == PwAps.APS_STATUS_ENUM.EXER_W || Integer.parseInt(pwApsState) == PwAps.APS_STATUS_ENUM.LO
                        || Integer.parseInt(pwApsState) == PwAps.APS_STATUS_ENUM.FS || Integer.parseInt(pwApsState) == PwAps.APS_STATUS_ENUM.MS_P
                        || Integer.parseInt(pwApsState) == PwAps.APS_STATUS_ENUM.MS_W || Integer.parseInt(pwApsState) == PwAps.APS_STATUS_ENUM.NR_P
                        || Integer.parseInt(pwApsState) == PwAps.APS_STATUS_ENUM.NR_W || Integer.parseInt(pwApsState) == PwAps.APS_STATUS_ENUM.RR_P
                        || Integer.parseInt(pwApsState) == PwAps.APS_STATUS_ENUM.RR_W || Integer.parseInt(pwApsState) == PwAps.APS_STATUS_ENUM.SD_P
                        || Integer.parseInt(pwApsState) == PwAps.APS_STATUS_ENUM.SD || Integer.parseInt(pwApsState) == PwAps.APS_STATUS_ENUM.SF
                        || Integer.parseInt(pwApsState) == PwAps.APS_STATUS_ENUM.WTR || Integer.parseInt(pwApsState) == PwAps.APS_STATUS_ENUM.SF_P)
                {
                    pwapsState = Integer.parseInt(pwApsState);
                }
                else
                {
                    logger.info("invalid pw aps state " + pwApsState);
                }

                // Work and protect path states each accept NO_DEFECT, DEFECT or DEFECT_SD from
                // their own enum, and nothing else.
                int pwapsWorkState = INVALID_VALUE;
                if (Integer.parseInt(pwApsWorkState) == PwAps.WORK_PATH_STATUS_ENUM.NO_DEFECT || Integer.parseInt(pwApsWorkState) == PwAps.WORK_PATH_STATUS_ENUM.DEFECT
                        || Integer.parseInt(pwApsWorkState) == PwAps.WORK_PATH_STATUS_ENUM.DEFECT_SD)
                {
                    pwapsWorkState = Integer.parseInt(pwApsWorkState);
                }
                else
                {
                    logger.info("invalid pw aps work state " + pwApsWorkState);
                }

                int pwapsProtectState = INVALID_VALUE;
                if (Integer.parseInt(pwApsProtectState) == PwAps.PROTECT_PATH_STATUS_ENUM.NO_DEFECT
                        || Integer.parseInt(pwApsProtectState) == PwAps.PROTECT_PATH_STATUS_ENUM.DEFECT
                        || Integer.parseInt(pwApsProtectState) == PwAps.PROTECT_PATH_STATUS_ENUM.DEFECT_SD)
                {
                    pwapsProtectState = Integer.parseInt(pwApsProtectState);
                }
                else
                {
                    logger.info("invalid pw aps protect state " + pwApsProtectState);
                }

                // All five values must pass. A single INVALID_VALUE skips the report before the
                // lookup, so a PwAps is never partly updated by this branch.
                if (pwapsRole == INVALID_VALUE || pwapsRequest == INVALID_VALUE || pwapsState == INVALID_VALUE || pwapsWorkState == INVALID_VALUE
                        || pwapsProtectState == INVALID_VALUE)
                {
                    continue;
                }

                try
                {
                    // pwApsId is parsed inside the try, so a bad ID is caught and logged rather
                    // than ending handle.
                    PwAps mo = getPwApsByApsId(devId, Integer.parseInt(pwApsId));
                    if (mo == null)
                    {
                        logger.info("pw aps does not exist");
                        continue;
                    }
                    mo.setApsRole(pwapsRole);
                    mo.setRequestResult(pwapsRequest);
                    mo.setApsStatus(pwapsState);
                    mo.setWorkPathStatus(pwapsWorkState);
                    mo.setProtectPathStatus(pwapsProtectState);

                    Context context = new Context();
                    IMOChangeRecord<PwAps> record = context.addChangeRecord(PwAps.class);
                    // All five fields go in a single addModify, so they share one merge and one
                    // notification.
                    record.addModify(mo, Arrays.asList("apsRole", "requestResult", "apsStatus", "workPathStatus", "protectPathStatus"));
                    DaoFactory.getInstance().getDefaultVmfDao(context).merge(PwAps.class, true);
                    MOChangePublisher.getInstance().notifyAlarmChanges(context);
                    logger.info("notify pwaps mo change to ccb success, pwaps = " + mo);
                }
                catch (Exception e)
                {
                    logger.info("notify pw aps state change trap failed" + e);
                }
            }

            //mpls环倒换状态信息入库
            if ( alarmID == MRING_APS_SWITCHSTATE_FAULTID)
            {
                // Reads positions 0 to 4: ring ID, node ID, ring direction, switch state and
                // switch code. These parses and the ring lookup are outside any try, so a
                // non-numeric value throws out of handle.
                logger.info("Receive devid =" + devId + " mring switch status trap" + fault.toString());
                List<String> params = parseParams(fault);

                if (CollectionUtils.isEmpty(params))
                {
                    continue;
                }

                String RingID = params.get(0);
                String NodeID = params.get(1);
                String RingDirect = params.get(2);
                String SwitchState = params.get(3);
                String SwitchCode = params.get(4);

                logger.info("Receive devid =" + devId + " mring switch status trap RingID =" + RingID + "NodeID =" + NodeID + "RingDirect = " + RingDirect
                        + "SwitchState" + SwitchState + "SwitchCode" + SwitchCode);
                int ringDirect = Integer.parseInt(RingDirect);
                int switchState =  Integer.parseInt(SwitchState);
                int switchCode =  Integer.parseInt(SwitchCode);
                
                    MplsRing ring = getMringByRingIDAndNodeID(devId, Integer.parseInt(RingID), Integer.parseInt(NodeID));
                    
                    if(null == ring)
                    {
                        logger.info("mpls Ring does not exist");
                        continue;
                    }
                    
                    // 更新对应mo的状态,向ccb发通知
                    Context context = new Context();
                    IMOChangeRecord<MplsRing> record = context.addChangeRecord(MplsRing.class);
                    
                    // Direction 1 updates the east side. Every other value, including 0 or an
                    // unknown code, updates the west side. The switch code goes into the State
                    // field and the switch state into the SwtichResult field.
                    if(ringDirect == 1)
                    {
                        ring.setEastState(switchCode);
                        ring.setEastSwtichResult(switchState);
                        record.addModify(ring, Arrays.asList("eastState","eastSwtichResult"));
                    }
                    else
                    {
                        ring.setWestState(switchCode);
                        ring.setWestSwtichResult(switchState);
                        record.addModify(ring, Arrays.asList("westState","westSwtichResult"));
                        
                    }
                   
                    // Only a VMFException from the merge is caught. notifyAlarmChanges then runs
                    // even if the merge failed, and the success message is logged either way.
                    try
                    {
                        DaoFactory.getInstance().getDefaultVmfDao(context).merge(MplsRing.class, true);
                    }
                    catch (VMFException e)
                    {
                        
                        logger.info("notify mplsRing change trap failed" + e);
                    }
                    MOChangePublisher.getInstance().notifyAlarmChanges(context);
                    logger.info("notify mplsRing mo change to ccb success, mplsRing = " + ring);
            }

        }

    }

    /**
     * Builds a probe MplsRing with only the key fields set, then asks the DAO for rows whose
     * devID, ringId and ringNodeId equal the probe's. A query VMFException is logged and gives
     * null, the same as no match. With several matches, the first from the collection's iterator
     * is returned.
     */
    private MplsRing getMringByRingIDAndNodeID(int DevID, int RingID, int NodeID)
    {

        // These reads pass null to getDefaultVmfDao, while handle passes the Context that holds
        // its changes.
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        MplsRing ring = new MplsRing();
        ring.setDevID(DevID);

        ring.setRingId(RingID);
        ring.setRingNodeId(NodeID);

        Collection<MplsRing> mos = null;

        try
        {
            mos = dao.queryByFields(MplsRing.class, new String[] { "devID", "ringId", "ringNodeId" }, Arrays.asList(ring), false);
        }
        catch (VMFException e)
        {
            String errInfo = "query MplsRing mo info error.";
            logger.error(errInfo, e);
        }

        if (null != mos && !mos.isEmpty())
        {

            return mos.iterator().next();

        }

        return null;
    }

    /**
     * Follows the same probe-and-query pattern, keyed on devID and pwApsId. The int ID is cast to
     * long for setPwApsId. It returns null on a query failure or no match, and otherwise the first
     * match.
     */
    private PwAps getPwApsByApsId(int devid, int apsId)
    {
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        PwAps pwaps = new PwAps();
        pwaps.setDevID(devid);

        pwaps.setPwApsId((long) apsId);

        Collection<PwAps> mos = null;

        try
        {
            mos = dao.queryByFields(PwAps.class, new String[] { "devID", "pwApsId" }, Arrays.asList(pwaps), false);
        }
        catch (VMFException e)
        {
            String errInfo = "query PwAps mo info error.";
            logger.error(errInfo, e);
        }

        if (null != mos && !mos.isEmpty())
        {

            return mos.iterator().next();

        }

        return null;
    }

    /**
     * vcid (through Long.valueOf) and vctype (through Integer.parseInt) are parsed before the try
     * here. A NumberFormatException therefore reaches the caller, and the catch in handle logs it.
     * peerIpAddress is matched as the raw string from the report.
     */
    private VpwsPw getPwByVcIdVcTypePeerAddress(int devid, String vcid, String vctype, String peerIpAddress)
    {
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        VpwsPw vpwsPw = new VpwsPw();
        vpwsPw.setDevID(devid);
        vpwsPw.setPwId(Long.valueOf(vcid));
        vpwsPw.setPwType(Integer.parseInt(vctype));
        vpwsPw.setPeerIp(peerIpAddress);

        Collection<VpwsPw> mos = null;

        try
        {
            mos = dao.queryByFields(VpwsPw.class, new String[] { "devID", "pwId", "pwType", "peerIp" }, Arrays.asList(vpwsPw), false);
        }
        catch (VMFException e)
        {
            String errInfo = "query VpwsPw mo info error.";
            logger.error(errInfo, e);
        }

        if (null != mos && !mos.isEmpty())
        {

            return mos.iterator().next();

        }

        return null;
    }

    /**
     * Matches devID, workTnlName and pathType. The name is compared with the workTnlName field
     * whatever the path type, so handle makes one call per path type to pick out the work row and
     * the protect row. It returns null on a query failure or no match.
     */
    private PtnTunnelGroupTunnel getTunnelByTnnlName(int devid, String tnnlName, int pathType)
    {
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        PtnTunnelGroupTunnel tunnel = new PtnTunnelGroupTunnel();
        tunnel.setDevID(devid);
        tunnel.setWorkTnlName(tnnlName);
        tunnel.setPathType(pathType);

        Collection<PtnTunnelGroupTunnel> mos = null;

        try
        {
            mos = dao.queryByFields(PtnTunnelGroupTunnel.class, new String[] { "devID", "workTnlName", "pathType" }, Arrays.asList(tunnel), false);
        }
        catch (VMFException e)
        {
            String errInfo = "query PtnTunnelGroupTunnel mo info error.";
            logger.error(errInfo, e);
        }

        if (null != mos && !mos.isEmpty())
        {
            return mos.iterator().next();
        }

        return null;
    }

    /**
     * Matches devID plus both tunnel names. A group with the same work name but a different
     * protect name is not returned.
     */
    private PtnTunnelGroup getTunnelGroupByTnnlName(int devid, String workTnnlName, String protTnnlName)
    {
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        PtnTunnelGroup tunnelGroup = new PtnTunnelGroup();
        tunnelGroup.setDevID(devid);
        tunnelGroup.setWorkTnlName(workTnnlName);
        tunnelGroup.setProtTnlName(protTnnlName);

        Collection<PtnTunnelGroup> mos = null;

        try
        {
            mos = dao.queryByFields(PtnTunnelGroup.class, new String[] { "devID", "workTnlName", "protTnlName" }, Arrays.asList(tunnelGroup), false);
        }
        catch (VMFException e)
        {
            String errInfo = "query PtnTunnelGroup mo info error.";
            logger.error(errInfo, e);
        }

        if (null != mos && !mos.isEmpty())
        {
            return mos.iterator().next();
        }

        return null;
    }

    /**
     * 解析参数
     * @param alarm 告警
     * @return 参数值列表
     */
    private List<String> parseParams(AsnForwardFaultRptStrc alarm)
    {
        // Always returns a new list, possibly empty. An empty list is the case every branch in
        // handle treats as a skip, so a report with no usable detail changes nothing.
        String detail = StringUtil.globalString(alarm.strDetail);
        List<String> paraSources = new ArrayList<String>();
        splitString(detail, paraSources);
        return paraSources;

    }

    /**
     * 按逗号切分，取每段等号后的值
     * @param text 待切分文本
     * @param parts 结果集合
     */
    private void splitString(String text, Collection<String> parts)
    {

        // Empty text adds nothing, leaving the caller's list as it was.
        if (StringUtil.isEmpty(text))
        {
            return;
        }

        // For "a=1,b=x=2,c" the values are "1" and "x=2", cut at the first '='. "c" has no '=' and
        // is dropped, which moves the values after it down one index. Text after '=' is kept as it
        // is, so "k= 5" gives " 5", which Integer.parseInt rejects.
        String[] segments = text.split(",");

        for (String segment : segments)
        {
            int equalsIndex = segment.indexOf('=');
            if (equalsIndex != -1)
            {
                parts.add(segment.substring(equalsIndex + 1));
            }
        }
    }

}
