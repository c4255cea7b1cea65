/*
 * Turns an SNCP protection-switch event into readable detail text for event display.
 * generateSNCPEventDetails checks that the input is an EventData with the switch event ID, then
 * loads the group's two cross-connects by NE and group ID. generateFinalDetail joins the working
 * source, protection source and sink TTPs with the active channel, the switch state and both
 * channel statuses taken from the event's string parameters. Every label comes from the shared INI
 * resource manager. formatEventDetail is the formatter entry point and reduces every outcome to a
 * plain string.
 */
package com.huawei.nglct.nemgr.otn.service.pathmnprotection.impl;

import com.huawei.core.alarm.overqx.buffer.almbuffer.EventData;
import com.huawei.core.alarm.overqx.eventhandler.IEventDetailFormatter;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.neinterface.neadapter.TEGenerateSNCPInfoForNE;
import com.huawei.nglct.nemgr.otn.service.exc.fservice.model.TEWDMEXC;
import com.huawei.nglct.nemgr.otn.service.exc.impl.TEExcMgrUtil;
import com.huawei.nglct.nemgr.otn.service.exc.impl.TESncpAttrObj;
import com.huawei.nglct.nemgr.otn.service.exc.impl.mo.TEOTNExcMo;
import com.huawei.nglct.nemgr.otn.service.odukpg.impl.TEIniResourceMgr;

import java.util.List;
import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * SNCP对外提供的上报需要的信息的接口的实现
 *
 * <p>实现了TEGenerateSNCPInfoForNE 接口，返回事件关联信息</p>
 *
 * <p>实现了IEventDetailFormatter 接口，返回事件描述</p>
 *
 */
public class TEWDMInformationIfImpl implements TEGenerateSNCPInfoForNE, IEventDetailFormatter
{
    private static final Logger logger = LoggerFactory.getLogger(TEWDMInformationIfImpl.class);

    /**
     * Event ID accepted by generateSNCPEventDetails; an event with any other AEID is refused with
     * error code 2 and an empty detail.
     */
    public final static int NSEVT_OPS_WXCPS_PROTPAIR_SWITCH = 0x09ee1004;

    public static final int SNCPS_NORMAL = 0; /* S_NORMAL */

    public static final int SNCPS_WTR = 5; /* SL_WTR */

    public static final int SNCPS_MANSW = 7; /* SL_MANSW */

    public static final int SNCPS_SDSW = 9; /* SL_SDSW */

    public static final int SNCPS_SFSW = 11; /* SL_SFSW */

    public static final int SNCPS_FORCESW = 14; /* SL_FORCESW */

    public static final int SNCPS_LOCKSW = 15; /* SL_LOCKSW */

    /**
     * Resource key, not the separator itself: the separator text is read from the resource file
     * each time it is appended.
     */
    private static final String SNCP_SPLIT_CHAR = "SNCP_SPLIT_CHAR";

    /**
     * SNCP生成事件详情的接口实现
     *
     * @param object 事件实体事件{@link EventData}
     * @param detail 未使用
     * @return 用于描述的事件详情
     */
    @Override
    public Result<String> generateSNCPEventDetails(Object object, String detail)
    {
        Result<String> finalRet = new Result<String>(0);
        // A non-EventData input, including null, fails instanceof and returns error code 2 with an
        // empty string.
        if (!(object instanceof EventData))
        {
            logger.error("The object is not an instance of EventData!");
            finalRet.setErrcode(2);
            finalRet.setResultObj("");
            return finalRet;
        }

        EventData event = (EventData) object;
        if (event.getAEID() != NSEVT_OPS_WXCPS_PROTPAIR_SWITCH)
        {
            logger.error("This is not a sncp switch event!");
            finalRet.setErrcode(2);
            finalRet.setResultObj("");
            return finalRet;
        }

        int devID = event.getNeID();
        
        int pgID = -1;
        // Integer parameter 1 of the event carries the protection group ID; the -1 start is
        // overwritten at once.
        pgID = event.getParamInt(1);

        TESncpAttrObj sncp = getSNCPList(devID, pgID);

        // A failed lookup, or one that does not give exactly two cross-connects, is not reported
        // as an error: the caller gets code 0 and empty text.
        if (null == sncp)
        {
            finalRet.setErrcode(0);
            finalRet.setResultObj("");
            return finalRet;
        }

        /* 提取SNCP中的TTP信息，生成给前台显示的字符串 */

        String finalDetail = generateFinalDetail(sncp, event);
        finalRet.setErrcode(0);
        finalRet.setResultObj(finalDetail);
        return finalRet;
    }

    /**
     * 生成SNCP事件的相关信息的内容
     *
     * @param sncp 保护组对象 {@link TESncpAttrObj}
     * @param event 创建sncp事件的源事件
     * @return 返回的事件的描述信息
     */
    private String generateFinalDetail(TESncpAttrObj sncp, EventData event)
    {
        StringBuilder builder = new StringBuilder();

        TEIniResourceMgr res = TEIniResourceMgr.getInstance();
        // String parameters 2 to 5 hold the current unit name ("work" or "back"), the switch state
        // name, and the working and protection channel statuses.
        String curPuName = event.getParamString(2);
        String switchCmdStr = event.getParamString(3);

        int switchCmd = convertCMDStr2CMD(switchCmdStr);

        String workStatus = event.getParamString(4);
        String backStatus = event.getParamString(5);

        String excTTPInfo = generateEXCTTPInfo(sncp, event.getNeID());

        builder.append(excTTPInfo).append(res.getString("SNCP_WORKING_AT"));

        int work = 0;

        // Any other unit name appends no channel text and leaves work at 0, so manual and forced
        // switches are then described as toward protection.
        if ("back".equals(curPuName))
        {
            builder.append(res.getString("SNCP_BACK_CHANNEL"));
            work = 0;
        }
        else if ("work".equals(curPuName))
        {
            builder.append(res.getString("SNCP_WORK_CHANNEL"));
            work = 1;
        }

        // 字符串生成
        appendDetails(builder, res, switchCmd, work);

        builder.append(res.getString(SNCP_SPLIT_CHAR)).append(res.getString("SNCP_CHANNEL_STATUS"));
        // SD is tested before SF, so a status containing both, such as "SD_SF", shows the SD text;
        // a status with neither is shown verbatim.
        if (workStatus.toUpperCase(Locale.ROOT).contains("SD"))
        {
            builder.append(res.getString("sdstatus"));
        }
        else if (workStatus.toUpperCase(Locale.ROOT).contains("SF"))
        {
            builder.append(res.getString("sfstatus"));
        }
        else
        {
            builder.append(workStatus);
        }
        builder.append(res.getString("SNCP_CHANNEL_STATUS2"));

        if (backStatus.toUpperCase(Locale.ROOT).contains("SD"))
        {
            builder.append(res.getString("sdstatus"));
        }
        else if (backStatus.toUpperCase(Locale.ROOT).contains("SF"))
        {
            builder.append(res.getString("sfstatus"));
        }
        else
        {
            builder.append(backStatus);
        }

        builder.append(res.getString("SNCP_CHANNEL_STATUS3")).append(System.lineSeparator());

        // The group ID is read again from integer parameter 1 only for this log line.
        logger.info("The sncp switch event detail of NE:{};pgID={} Details:{}",
            event.getNeID(),
            event.getParamInt(1),
            builder.toString());

        return builder.toString();
    }

    /**
     * append信息详情
     *
     * @param builder 字符串
     * @param res 资源
     * @param switchCmd 倒换命令
     * @param work 是否为工作
     */

    private void appendDetails(StringBuilder builder, TEIniResourceMgr res, int switchCmd, int work)
    {
        builder.append(res.getString(SNCP_SPLIT_CHAR)).append(res.getString("SNCP_STATUS"));

        // Example: state text "SNCPS_FORCESW" converts to 14; with unit "work" (work 1) this
        // appends the fsworking entry, and otherwise fsprotection.
        switch (switchCmd)
        {
            case SNCPS_WTR:

                builder.append(res.getString("wtr"));

                break;
            case SNCPS_MANSW:
                if (work == 1)
                {
                    builder.append(res.getString("msworking"));
                }
                else
                {
                    builder.append(res.getString("msprotection"));
                }
                break;
            case SNCPS_SDSW:

                builder.append(res.getString("sd"));

                break;
            case SNCPS_SFSW:

                builder.append(res.getString("sf"));

                break;
            case SNCPS_FORCESW:

                if (work == 1)
                {
                    builder.append(res.getString("fsworking"));
                }
                else
                {
                    builder.append(res.getString("fsprotection"));
                }

                break;
            case SNCPS_LOCKSW:

                builder.append(res.getString("sfp"));

                break;

            // Reached by 0, which convertCMDStr2CMD returns for unknown or null text, and by
            // SNCPS_NORMAL, which has no case of its own.
            default:
                builder.append(res.getString("nr"));
                break;
        }
    }

    /**
     * 根据neID和pgID获取SNCP保护组
     *
     * <p>从EXC的主备表中获取给出保护组的所有配置链路.</p>
     *
     * @param neID 网元ID
     * @param pgID 保护组ID
     * @return 保护组对象 {@link TESncpAttrObj}
     */
    private TESncpAttrObj getSNCPList(int neID, int pgID)
    {
        // Subrack is always 0 here, so the lookup covers only subrack 0 of the NE.
        int subrackID = 0;

        Result<List<TEWDMEXC>> dbResult = TEOTNExcMo.getInstance().getByPGID(neID, subrackID, pgID);

        if (dbResult.isFailed() || null == dbResult.getResultObj())
        {
            // 数据库操作错误，记录日志

            logger.error("TEWDMInformationIfImpl->Fail to get TEWDMEXC for neID:" + neID + "pgID:" + pgID);
            return null;
        }

        // An SNCP group is taken to be exactly two cross-connects; any other row count yields
        // null.
        if (dbResult.getResultObj().size() != 2)
        {
            // 返回的结果不是SNCP的数据，不返回结果，记录日志

            logger.error("TEWDMInformationIfImpl->The TEWDMEXC for neID:" + neID + "pgID:" + pgID
                + "is not sncp " + "EXC！");
            return null;
        }

        TESncpAttrObj sncp = new TESncpAttrObj();

        TEWDMEXC workExc = null;
        TEWDMEXC protectExc = null;

        int positionZeroXcType = dbResult.getResultObj().get(0).getXCType();
        // The row with XC type 2 is the working one. Example: types [1, 2] set flag false, so
        // index 1 becomes working and index 0 protection; if neither row has type 2, index 1 is
        // still treated as working.
        boolean flag = positionZeroXcType == 2;
        workExc = dbResult.getResultObj().get(flag ? 0 : 1);
        sncp.setWorkEXC(workExc);

        protectExc = dbResult.getResultObj().get(flag ? 1 : 0);
        sncp.setPctEXC(protectExc);

        return sncp;
    }

    /**
     * 生成EXC中用于描述TTP的字符串
     *
     * <p>获取传入EXC对象，拼成描述两个TTP及源宿端的字符串</p>
     *
     * @param sncp 保护组对象 {@link TESncpAttrObj}
     * @param devID 设备ID
     * @return 用于描述的字符串
     */

    private String generateEXCTTPInfo(TESncpAttrObj sncp, int devID)
    {
        StringBuilder excTTPinfo = new StringBuilder();
        TEIniResourceMgr res = TEIniResourceMgr.getInstance();

        int srcWorkSlotID = sncp.getWorkEXC().getSrcSlotID();
        int srcWorkPortID = sncp.getWorkEXC().getSrcPortID();
        int srcWorkPathID = sncp.getWorkEXC().getSrcPathID();

        String srcWorkTTPinfo = TEExcMgrUtil.getTtpStringSingleLine(devID,
            srcWorkSlotID,
            srcWorkPortID,
            srcWorkPathID);

        excTTPinfo.append(res.getString("SNCP_WORK_SRC"))
            .append(srcWorkTTPinfo)
            .append(res.getString(SNCP_SPLIT_CHAR));

        int srcPctSlotID = sncp.getPctEXC().getSrcSlotID();
        int srcPctPortID = sncp.getPctEXC().getSrcPortID();
        int srcPctPathID = sncp.getPctEXC().getSrcPathID();

        String srcPctTTPinfo = TEExcMgrUtil.getTtpStringSingleLine(devID,
            srcPctSlotID,
            srcPctPortID,
            srcPctPathID);

        excTTPinfo.append(res.getString("SNCP_BACK_SRC"))
            .append(srcPctTTPinfo)
            .append(res.getString(SNCP_SPLIT_CHAR));

        // The sink TTP is read from the protection cross-connect, and only this one sink appears
        // in the text.
        int snkSlotID = sncp.getPctEXC().getSnkSlotID();
        int snkPortID = sncp.getPctEXC().getSnkPortID();
        int snkPathID = sncp.getPctEXC().getSnkPathID();

        String snkTTPinfo = TEExcMgrUtil.getTtpStringSingleLine(devID, snkSlotID, snkPortID, snkPathID);

        // Each of the three parts ends with the separator, so the caller's following text starts
        // after one.
        excTTPinfo.append(res.getString("SNCP_SNK")).append(snkTTPinfo).append(res.getString(SNCP_SPLIT_CHAR));

        return excTTPinfo.toString();
    }

    /**
     * SNCP状态字符串转类型
     *
     * <p>将SNCP倒换状态字符串，转成int型值</p>
     *
     * @param cmdStr 字符串
     * @return 指定的int类型值
     */
    private int convertCMDStr2CMD(String cmdStr)
    {
        // Returned values equal the SNCPS_ constants that appendDetails switches on. A null or
        // unrecognized string is logged and returns 0, which falls to its default branch.
        int cmd = 0;
        if ("SNCPS_WTR".equals(cmdStr))
        {
            cmd = 5;
        }
        else if ("SNCPS_MANSW".equals(cmdStr))
        {
            cmd = 7;
        }
        else if ("SNCPS_SDSW".equals(cmdStr))
        {
            cmd = 9;
        }
        else if ("SNCPS_SFSW".equals(cmdStr))
        {
            cmd = 11;
        }
        else if ("SNCPS_FORCESW".equals(cmdStr))
        {
            cmd = 14;
        }
        else if ("SNCPS_LOCKSW".equals(cmdStr))
        {
            cmd = 15;
        }
        else
        {
            logger.error("Unknown smdStr = " + cmdStr);
        }
        return cmd;
    }

    /**
     * SNCP事件描述信息格式化接口
     *
     * <p>根据SNCP事件数据，返回对应的事件描述信息</p>
     *
     * @param event 事件数据 {@link EventData}
     * @return 事件 描述字符串
     */

    @Override
    public String formatEventDetail(EventData event)
    {
        // Both a refused event and a missing group leave an empty string here, so callers cannot
        // tell them apart by the returned text.
        Result<String> result = generateSNCPEventDetails(event, "");
        if (result.isSucess())
        {
            return result.getResultObj();
        }
        return "";
    }
}
