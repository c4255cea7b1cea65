/*
 * Answers abnormal-event queries for one NE. With page parameters and a logged-in NE, it reads the
 * sort column and order into the comparator and parses filter criteria from the business rows into
 * the filter. It then filters the NE's event list from TEEventBrowseMgr, sorts it, stores it as
 * the last query result, and turns each event into an output row. Without page parameters it
 * returns only the event count. An NE whose login status is 0 gets the error message for code
 * 37926. inputData, outputData, neID and the filter live on the instance, and the time processor
 * is static, so concurrent calls would overwrite each other's state.
 */
package com.huawei.nglct.nelist;

import com.huawei.nglct.cbb.log.TEWriteLogCommonImpl;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.gencfg.TimeZoneDateBean;
import com.huawei.nglct.nelist.model.TEAbNormalEvent;
import com.huawei.nglct.nelist.model.TEEventBrowseMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.Collections;

public class TEAbNormalEventBean implements TENEMgrInterface
{

    private static final String LEVEL_PARAM = "level";

    private static final String TYPE_PARAM = "type";

    private static final String EVENTID_PARAM = "eventID";

    private static final String STARTTIME_PARAM = "startTime";

    private static final String ENDTIME_PARAM = "endTime";

    private Datainterface inputData = null;

    private Datainterface outputData = null;

    private int neID = 0;

    /**
     * Criteria stay here between calls: parasInput only replaces those whose rows are present in
     * the new request.
     */
    private AbnormalEventFilter filter = new AbnormalEventFilter();

    private TEAbnormalComparator myComparator = new TEAbnormalComparator();

    /**
     * This is set for each query on the filtering path and shared with TEAbNormalEvent for row
     * formatting.
     */
    private static TimeZoneDateBean TimeProccessor = null;

    @Override
    public Datainterface performBussinessProcess(int neID, SubFunc subFuc,
            Datainterface inputData, Datainterface MemoryData, String user,
            String ipAddress)
    {
        outputData = new Datainterface();
        this.inputData = inputData;
        TENE ne = TENEListMgr.getInstance().getNE(neID);

        this.neID = neID;

        //存在分页排序参数时进行筛选和排序，否则只返回事件数量
        if (inputData.getPageParams() != null)
        {   
            //获取排序参数
            String sortObject = Datainterface
                    .getParam(inputData.getPageParams().getParam(), "sortParam").getValue();
            // Both the sortParam and sortBy page parameters must be present, because getValue is
            // called on each result directly.
            String sequense = Datainterface
                    .getParam(inputData.getPageParams().getParam(), "sortBy").getValue();

            //设置排序比较器排序参数
            myComparator.setSortCol(sortObject);
            myComparator.setSortBy(sequense);

            // A non-zero login status means logged in.
            if (ne.getLogStatus() != 0)
            {
                // 获取网元时区处理器
                setTimeProccessor(TETimeTocalizationSwitchBean.getTimeZoneDateInstance(this.neID));
                // This must follow setTimeProccessor, because parasInput converts the time bounds
                // with it.
                parasInput(inputData);
                // 取出当前这个异常事件表
                ArrayList EventList = TEEventBrowseMgr.getInstance()
                        .getAbNormalEventList(neID);
                // 对当前事件表进行筛选
                ArrayList filteredList = filter.filter(EventList);
                
                // When no criterion is active, filter returns the list it was given, so this sort
                // reorders that same list object.
                Collections.sort(filteredList, myComparator);                
                // 并且将经过筛选的表存入事件管理器
                TEEventBrowseMgr.getInstance()
                        .setLastQueryAbnormalEvent(neID, filteredList);
                // 过滤
                this.filterEventData(filteredList);
                //如果需要存日志则进入
                if(this.isNeedOperationlog())
                {
                    // This runs after outputData is filled, so the log receives the result.
                    writeLog(neID, subFuc, inputData, user, ipAddress, outputData);
                }
            }
            else
            {
                // With no events to show, only the error message is set, and the log is written
                // the same way.
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 37926));
                //如果需要存日志则进入
                if(this.isNeedOperationlog())
                {
                    writeLog(neID, subFuc, inputData, user, ipAddress, outputData);
                }
                return outputData;
            }                        
        }
        else
        {
            //是对网元是否登录做判断，分页排序之路不走该方法。
            if (ne.getLogStatus() != 0)
            {
                // The count path needs no filter, sort or time processor.
                int Size = TEEventBrowseMgr.getInstance()
                        .getAbNormalEventListSize(neID);

                BussinessParams bParam = new BussinessParams();
                RowParams rowParams = new RowParams();
                Param sizeparam = new Param();
                sizeparam.setName("eventCount");
                // The count goes out as a string in a single row under the name eventCount.
                sizeparam.setValue(Size + "");
                rowParams.addParam(sizeparam);
                bParam.addRowParams(rowParams);
                outputData.setBussinessParams(bParam);
                // Code 0 is set as the message on success.
                outputData.setErrorMessage(TEErrorResourceUtil
                        .getErrorMessage(neID, 0));
            }
            else
            {
                outputData.setErrorMessage(TEErrorResourceUtil
                        .getErrorMessage(neID, 37926));
            }
            
        }
        return outputData;
    }

    /**
     * Classifies each business row by the name of its first param. A startTime row supplies both
     * time bounds. A level, type or eventID row holds one param per value, and each value goes
     * through Integer.parseInt, which throws NumberFormatException on non-numeric text. For
     * example, a row with params level=1 and level=3 gives levels {1,3}.
     */
    private void parasInput(Datainterface inputData)
    {

        int count = inputData.getBussinessParams().getRowParams().length;

        for (int i = 0; i < count; i++)
        {
            if (STARTTIME_PARAM.equalsIgnoreCase(inputData.getBussinessParams()
                    .getRowParams()[i].getParam()[0].getName()))
            {
                // 得到筛选时间，但是因为筛选（字符串比较），在字符串中保存的时间不能用地区语言转化成字符串，
                // 得用英文转化
                String startTime = TimeProccessor.strToStr(Datainterface
                        .getParam(inputData.getBussinessParams().getRowParams()[i]
                                .getParam(), STARTTIME_PARAM).getValue());
                // The endTime param is read from the same row as startTime, so both must travel
                // together.
                String endTime = TimeProccessor.strToStr(Datainterface
                        .getParam(inputData.getBussinessParams().getRowParams()[i]
                                .getParam(), ENDTIME_PARAM).getValue());

                filter.setStartTime(startTime);
                filter.setEndTime(endTime);
            }
            if (LEVEL_PARAM.equalsIgnoreCase(inputData.getBussinessParams()
                    .getRowParams()[i].getParam()[0].getName()))
            {
                int len = inputData.getBussinessParams().getRowParams(i)
                        .getParam().length;

                int[] levels = new int[len];

                for (int j = 0; j < len; j++)
                {
                    Param param = inputData.getBussinessParams().getRowParams()[i]
                            .getParam()[j];
                    levels[j] = Integer.parseInt(param.getValue());
                }
                filter.setLeves(levels);
            }
            if (TYPE_PARAM.equalsIgnoreCase(inputData.getBussinessParams()
                    .getRowParams()[i].getParam()[0].getName()))
            {
                int len = inputData.getBussinessParams().getRowParams(i)
                        .getParam().length;
                int[] types = new int[len];

                for (int j = 0; j < len; j++)
                {
                    Param param = inputData.getBussinessParams().getRowParams()[i]
                            .getParam()[j];
                    types[j] = Integer.parseInt(param.getValue());
                }
                filter.setTypes(types);
            }
            if (EVENTID_PARAM.equalsIgnoreCase(inputData.getBussinessParams()
                    .getRowParams()[i].getParam()[0].getName()))
            {
                int len = inputData.getBussinessParams().getRowParams(i)
                        .getParam().length;

                int[] events = new int[len];
                for (int j = 0; j < len; j++)
                {
                    Param param = inputData.getBussinessParams().getRowParams()[i]
                            .getParam()[j];
                    events[j] = Integer.parseInt(param.getValue());
                }
                filter.setEvents(events);
            }
        }

    }

    /**
     * Always sets business params, empty when the list is null or empty, and always sets the
     * code-0 message.
     */
    public void filterEventData(ArrayList supportEventList)
    {
        BussinessParams bParam = new BussinessParams();
        if (null != supportEventList && 0 != supportEventList.size())
        {

            // The time processor must be handed over before toRowParam formats any event.
            TEAbNormalEvent.iniTimeProccessor(TimeProccessor);
            int size = supportEventList.size();
            for (int i = 0; i < size; i++)
            {
                TEAbNormalEvent event = (TEAbNormalEvent) supportEventList
                        .get(i);
                bParam.addRowParams(event.toRowParam(neID));
            }
            outputData.setBussinessParams(bParam);
        }
        else
        {
            outputData.setBussinessParams(bParam);
        }
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 0));
    }


    /**
     * An anonymous TEWriteLogCommonImpl supplies the operation description from the sub-function.
     * The final copies let the inner class capture the NE ID and sub-function.
     */
    public void writeLog(int neid, SubFunc subfunc,
            Datainterface inputData, String user, String ipAddress,
            Datainterface outputData)
    {
        final int sneid = neid;
        final SubFunc ssubfunc = subfunc;
        
        
        new TEWriteLogCommonImpl()
        {

            @Override
            public String getOperationDescribtion()
            {
                return ssubfunc.getSubFuncDes(sneid);
            }
            
        }.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
    }

    /**
     * Needs row 0 with an isRefresh param. Only the exact lowercase text "true" turns logging on.
     */
    @Override
    public boolean isNeedOperationlog()
    {
        return "true".equals(inputData.getBussinessParams().getRowParams(0)
                .getParam("isRefresh").getValue());
    }

    /**
     * Being static, the processor affects every instance until the next call replaces it.
     */
    public static void setTimeProccessor(TimeZoneDateBean timeProccessor)
    {
        TimeProccessor = timeProccessor;
    }
}
