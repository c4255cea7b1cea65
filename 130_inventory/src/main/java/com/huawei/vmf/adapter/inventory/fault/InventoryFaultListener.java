/*
 * Applies a batch of fault reports to inventory entities. handle shares one Context and DAO across
 * the batch; for each report it runs the filters in isNeedProcessAlarm, parses the FDN into a
 * device ID and MOC, and looks up update types by fault ID and flag. Each type either calls the
 * InventoryFaultDao delete or update methods or schedules an asynchronous DEVM sync. After the
 * loop it merges every affected entity class once, publishes the changes if there are any, and
 * sends the comma-joined device IDs to clients. A failure on one report skips only that report,
 * but a merge failure ends handle before anything is published or sent.
 */
package com.huawei.vmf.adapter.inventory.fault;

import com.huawei.commextend.frameutil.uid.StrUIDParser;
import com.huawei.uflight.threadpool.ThreadPool;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.trapadmin.IFaultListener;
import com.huawei.vmf.adapter.fservice.inventory.model.Laser;
import com.huawei.vmf.adapter.fservice.inventory.model.OpticalInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.inventory.model.RuModuleInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.SubCard;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.inventory.dao.InventoryFaultDao;
import com.huawei.vmf.adapter.inventory.notifyclient.ClientMessageSenderUtil;
import com.huawei.vmf.adapter.inventory.util.InventoryConfigMgr;
import com.huawei.vmf.common.common.DefaultConstants;
import com.huawei.vmf.common.util.Pair;
import com.beldatra.imap.common.asn1.common.update.AsnForwardFaultRptStrc;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * 实现 : 板卡告警listener
 */
public class InventoryFaultListener implements IFaultListener
{
    public static final int EVENT_TYPE_ALM = 1;
    
    public static final int EVENT_TYPE_RECOVER = 2;
    
    //历史告警和当前告警
    public static final int EVENT_TYPE = 3;
    
    /**
     * Used as a fault ID; isNeedProcessAlarm drops it only when the fault flag is 1.
     */
    public static final int ALARM_OFFLINE = 1;
    
    //在位/在线状态变化告警
    public static final int ALARM_BOARD_ONLINE = 134287938;
    
    //板卡未满配告警
    public static final int ALRAM_BOARD_NOT_FULL = 3067762;

    //板卡光纤下线告警
     public static final int EVENT_LFE_UP = 157159542;

    //board bandwidth change
    public static final int CARD_BANDWIDTH_MODE_CHG = 2608028;
    
    //默认, 需要同步devm
    public static final int DEFAULT_TYPE = 5;
    
    //只更新部分信息
    public static final int UPDATE_TYPE = 4;
    
    //只需要删除
    public static final int DELETE_TYPE = 3;
    
    //只处理光模块
    public static final int OPTICAL_TYPE = 2;
    
    //未知字符串, 在位/在线状态变化告警的参数为未知时不处理该告警
    public static final String UNKNOWN_STRING = "unknown";
    
    public static final String UPDATE_TYPE_STR = "update_type";
    
    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    @Override
    public void handle(List<AsnForwardFaultRptStrc> asnForwardFaultRptStrcs)
    {
        // One Context for the whole batch: changes from every report pile up in it and are merged
        // once after the loop.
        Context context = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(context);
        InventoryFaultDao inventoryFaultDao = new InventoryFaultDao();
        // A LinkedHashSet keeps each device once, in first-seen order; reports for devices 7, 3
        // and 7 give "7,3".
        Set<String> devIDArray = new LinkedHashSet<>();
        try
        {
            for(AsnForwardFaultRptStrc asnForwardFaultRptStrc : asnForwardFaultRptStrcs)
            {
                try
                {
                    int faultID = asnForwardFaultRptStrc.sFaultID.intValue();
                    String fdn = StringUtil.globalString(asnForwardFaultRptStrc.strFdn);
                    int faultFlag = asnForwardFaultRptStrc.cFaultFlag.intValue();

                    logger.info("hannd inventory fault. faultID : " + faultID + " fdn : " + fdn + " faultFlag :" + faultFlag);

                    if(!isNeedProcessAlarm(asnForwardFaultRptStrc, faultID, faultFlag))
                    {
                        continue;
                    }
                    StrUIDParser parser = new StrUIDParser();
                    // A report whose FDN cannot be parsed, or has no MOC, is skipped and its
                    // device is not added to devIDArray.
                    if(!parser.parse(fdn) || null == parser.getMOC())
                    {
                        logger.error("parse fdn fail or moc is null. fdn : " + fdn);
                        continue;
                    }
                    // A non-numeric NE value throws NumberFormatException, which the catch below
                    // logs before moving on to the next report.
                    int devID = Integer.parseInt(parser.strValue("NE"));
                    String moc = parser.getMOC();
                    List<Integer> update_type_lists = getUpdateType(asnForwardFaultRptStrc);
                    for(Integer update_type : update_type_lists)
                    {
                        switch(update_type)
                        {
                            case DELETE_TYPE:
                                //delete and refresh board of power board
                                inventoryFaultDao.alarmDeteleDate(asnForwardFaultRptStrc, fdn, moc, dao, context, false);
                                break;
                            case UPDATE_TYPE:
                                //update online status
                                inventoryFaultDao.alarmUpdateDate(asnForwardFaultRptStrc, fdn, moc, dao, context, false);
                                break;
                            case OPTICAL_TYPE:
                                //only delete and update optical and optical info of board
                                inventoryFaultDao.alarmDeteleDate(asnForwardFaultRptStrc, fdn, moc, dao, context, true);
                                inventoryFaultDao.alarmUpdateDate(asnForwardFaultRptStrc, fdn, moc, dao, context, true);
                                break;
                            case DEFAULT_TYPE:
                                // The second element of the config pair is the delay; a missing
                                // entry or a negative delay falls back to 0, so an entry with
                                // delay -1 syncs with delay 0.
                                Pair<Pair<Integer, Integer>, Integer > pair = InventoryConfigMgr.getInstance().getUpdateTypeByFaultID(faultID);
                                if(null != pair && pair.getSecond() >= 0)
                                {
                                    Integer delayTime = pair.getSecond();
                                    syncDevmFeture(faultID, moc, devID, delayTime);
                                }
                                else
                                {
                                    syncDevmFeture(faultID, moc, devID, 0);
                                }
                                break;
                            //no update_type
                            default:
                                logger.error("Nothing happened,faultID:" + faultID);
                                break;
                        }
                        logger.info("hannded inventory fault. faultID : " + faultID + " fdn : " + fdn + " update type :" + update_type);
                    }
                    
                    // The device is added only when all update types for the report ran without an
                    // exception.
                    devIDArray.add(String.valueOf(devID));
                }
                catch(VMFException e)
                {
                    logger.error("fault handle error:", e);
                }
                catch(NumberFormatException e)
                {
                    logger.error("ne id of fdn is invalid:", e);
                }
            }
            // These merges run once per batch and still run when every report was skipped.
            dao.merge(Board.class, false);
            dao.merge(Port.class, false);
            dao.merge(SubCard.class, false);
            dao.merge(OpticalInfo.class, false);
            // Laser entities are merged only when the application name is "nemgr_vmf".
            if(DefaultConstants.getAppName().equals("nemgr_vmf"))
            {
                dao.merge(Laser.class, false);
            }
            dao.merge(RuModuleInfo.class, false);
        }
        catch (VMFException e)
        {
            // Returning here skips both the change notification and the client message for the
            // whole batch.
            logger.error("db oprea failed!");
            return;
        }
        
        if(!CollectionUtils.isEmpty(context.getAllChanges()))
        {
            MOChangePublisher.getInstance().notifyAlarmChanges(context);
        }

        String devIDStr = String.join(",", devIDArray);

        // Called even when every report was skipped, in which case the joined string is empty.
        ClientMessageSenderUtil.sendMessageToClient(devIDStr);
        
        logger.error("after handle inventoryfaultListener, send refresh entity to client, devid info is {}", devIDStr);
    }

    /**
     * Only the MOCs FR, CP, SC, PP and NE start a sync; any other MOC does nothing. DEVM is always
     * in the feature list, and IFM is added for EVENT_LFE_UP and CARD_BANDWIDTH_MODE_CHG. The task
     * runs on the thread pool with the given delay, so handle does not wait for it to finish.
     */
    private void syncDevmFeture(Integer faultID, String moc, int devID, Integer delayTime)
    {
        // start a thread to do real partial synchronize
        if ("FR".equals(moc) || "CP".equals(moc) || "SC".equals(moc) || "PP".equals(moc) || "NE".equals(moc))
        {
            logger.info("Received fault {}, then [devm] sync will begin.", faultID);
            List<FeatureName> featureNames = new ArrayList<>();
            featureNames.add(FeatureName.DEVM);

            if (faultID == EVENT_LFE_UP || faultID == CARD_BANDWIDTH_MODE_CHG)
            {
                featureNames.add(FeatureName.IFM);
            }

            AlarmFreshDevTask syncTask = new AlarmFreshDevTask(devID, featureNames, delayTime);
            ThreadPool.getInstance().execute(syncTask);
        }

    }
    
    /**
     * The config entry has the shape Pair<Pair<alarm type, clear type>, delay>. A flag of 1 picks
     * the alarm type, 2 picks the clear type, and any other flag falls back to the alarm type. The
     * returned list always holds exactly one value; for example, entry ((4,3),0) with flag 2 gives
     * [3], which is DELETE_TYPE.
     */
    private List<Integer> getUpdateType(AsnForwardFaultRptStrc asnForwardFaultRptStrc)
    {
        int faultID = asnForwardFaultRptStrc.sFaultID.intValue();
        int faultFlag = asnForwardFaultRptStrc.cFaultFlag.intValue();
        List<Integer> updateTypeList = new ArrayList<>();
        //Pair<Pair<faultTypeled, faultTypeClear>, trapDelyTime>
        Pair<Pair<Integer, Integer>, Integer> updateType = InventoryConfigMgr.getInstance().getUpdateTypeByFaultID(faultID);
        if(updateType == null)
        {
            updateTypeList.add(DEFAULT_TYPE);
            return updateTypeList;
        }
        if(1 == faultFlag) // alarm
        {
            updateTypeList.add(updateType.getFirst().getFirst());
        }
        else if(2 == faultFlag) // recover
        {
            updateTypeList.add(updateType.getFirst().getSecond());
        }
        else
        {
            updateTypeList.add(updateType.getFirst().getFirst());
        }
        return updateTypeList;
    }

    /**
     * 判断该告警是否需要处理
     * 1、恢复类型的三合一OPM告警和板卡未满配告警，不需要进行处理
     * 2、ALARM_BOARD_ONLINE，在位/在线状态变化告警，校验上报的参数是否不足或为unknown值，如果是说明是有异常的，不需要进行处理
     *     ALARM_BOARD_ONLINE 参数为（参考devm）
     *      参数1：业务实际存在 参数2：在位状态 参数3：在线状态
     *      在位状态值：1:在位;2:不在位;254:不感知单板是否插入（背板槽位）;255:未知状态（现网不使用）
     *      在线状态：0:无效状态;1:未配置业务子卡;2:业务子卡初始化;3:业务子卡软件未加载;4:业务子卡软件加载中;5:业务子卡软件正常运行;6:业务子卡收不到心跳;7:业务子卡超时复位;8:业务子卡进程检测异常;9:业务子卡软件加载失败;10:业务子卡软件自复位;11:电源故障;255:未知状态
     * 3、告警类型的ALARM_OFFLINE离线告警，不需要进行处理
     * @param asnForwardFaultRptStrc
     * @param faultID
     * @param faultFlag
     * @return
     */
    private boolean isNeedProcessAlarm(AsnForwardFaultRptStrc asnForwardFaultRptStrc, int faultID, int faultFlag)
    {
        //三合一OPM光模块及板卡未满配告警的恢复，不进行处理
        if (2 == faultFlag && (3066590 == faultID || ALRAM_BOARD_NOT_FULL == faultID))
        {
            return false;
        }

        if (isInvalidOnline(faultID, asnForwardFaultRptStrc))
        {
            logger.info("isInvalid faultID:" + faultID);
            return false;
        }
        //离线告警不进行处理
        if (1 == faultFlag && ALARM_OFFLINE == faultID)
        {
            logger.info("Device Offline Alarm,ignore");
            return false;
        }

        logger.info("need process devm alram");
        return true;
    }

    /**
     * 判断是否是非法的上下线告警
     * @param faultID
     * @param fault
     * @return
     */
    private boolean isInvalidOnline(int faultID, AsnForwardFaultRptStrc fault)
    {
        // The detail is reduced to its parameter values. Fewer than two values, or a second value
        // of "unknown", marks the report invalid; "a=1,b=unknown,c=5" gives [1, unknown, 5] and is
        // rejected.
        if(ALARM_BOARD_ONLINE == faultID)
        {
            String detail = StringUtil.globalString(fault.strDetail);
            ArrayList<String> paraSources = new ArrayList<>();
            splitString(detail, paraSources);
            logger.info("the trap detail is:" + paraSources);
            // A detail with only one value, or none, cannot carry the second parameter, so it is
            // treated as invalid.
            if(2 > paraSources.size())
            {
                return true;
            }
            return (UNKNOWN_STRING.equals(paraSources.get(1)));
        }
        
        // Reports with any other fault ID are never rejected by this check.
        return false;
    }

    /**
     * Splits on commas and keeps the text after the first '=' in each piece. Pieces with no '='
     * are dropped, which shifts later positions, so "x=1,y,z=3" gives ["1","3"]. Empty input adds
     * nothing.
     */
    private void splitString(String str, ArrayList<String> paraSources)
    {
       if (StringUtil.isEmpty(str))
       {
           return;
       }
       String[] array = str.split(",");
       for (String s : array)
       {
           int i = s.indexOf('=');
           // 目前没有同名参数，直接存value
           if (i != -1)
           {
                paraSources.add(s.substring(i + 1));
           }
       }
    }

}
