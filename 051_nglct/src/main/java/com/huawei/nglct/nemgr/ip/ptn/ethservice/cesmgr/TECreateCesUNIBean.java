/*
 * Builds, for each input row, a transaction of network-element commands that creates one CES
 * service and its source and sink UNIs, then sends it. performBussinessProcess walks the rows.
 * getOneRowOperation fills the shared operationList with, in order, a transaction begin, the CES
 * create, up to two UNI creates and a commit, after which sendMessage and handleMessage run.
 * buildCreateCESCmd leaves the row's service type in a static field that buildUNIInput reads, so
 * the CES command must be built before its UNIs. Every vuniid comes from one static counter shared
 * by all instances.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.cesmgr;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.util.convertor.TETimeSlotConvertUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

public class TECreateCesUNIBean extends TECommonWriteLogBean
{
    /**
     * Next vuniid to hand out. It starts at 100 and is advanced only by getNextUniIndex, which
     * wraps it back to 1.
     */
    private static int unniIndex = 100;
    
    private static final String NSCMD_SERVICE_CES_CRT = "NSCMD_SERVICE_CES_CRT";
    
    private static final String NSCMD_SERVICE_CES_CRT_VUNI = "NSCMD_SERVICE_CES_CRT_VUNI";
    
    private static final String VC12LEVEL = "1";
    
    private static final String AUTO_FLG_1 = "1";
    
    private static final String AUTO_FLG_2 = "2";

    
    /**
     * Written as-is for vunirole and subslotid.
     */
    private static final String INVALID_0XFF = "255";

    /**
     * Written for a channel that the row leaves out or sets to the text "null", and as the low
     * channel of a transit P2P UNI.
     */
    private static final String INVALID_0XFFFF = "65535";

    // 记录最近一次创建CES业务时的业务类型，供构造UNI时判断是否为透传P2P业务
    private static String servicetype = null;

    // 透传P2P业务的服务类型值
    private static String TRANSITP2P = "3"; //透传P2P业务


    /**
     * 创建业务的批量处理方法.
     *
     * @param neid
     *            网元Id.
     * @param subFunc
     *            子功能.
     * @param inputData
     *            页面传入的数据集.
     * @param user
     *            操作用户.
     * @param ipAddress
     *            ip地址.
     * @param memeryData
     *            内存数据.
     * @return 业务输出数据.
     */
    @Override
    public Datainterface performBussinessProcess(
            int neid,
            SubFunc subFunc,
            Datainterface inputData,
            Datainterface memeryData,
            String user,
            String ipAddress)
    {
        try
        {
            // These fields are set before any sending because sendMessage(neid) gets no list and
            // the inherited message handling works on the bean's own state.
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            outputData = new Datainterface();

            // An empty row array skips the loop, so outputData comes back with no rows and no
            // error message.
            RowParams[] rows = inputData.getBussinessParams().getRowParams();
            // 逐行处理
            for (int i = 0; i < rows.length; i++)
            {
                // The returned list is also stored in the operationList field, which the following
                // sendMessage call works on.
                operationList = getOneRowOperation(neid, subFunc, rows[i],
                        memeryData);
                // 如果构造的操作对象列表为空，则跳过该行
                if (null == operationList || operationList.size() == 0)
                {
                    // A row with no CES service ID sends nothing and writes no log entry.
                    continue;
                }

                // A result of 0 means the send succeeded. Any other value is turned into the
                // output's error message through the error resource table.
                int result_Info = sendMessage(neid);
                if (result_Info == 0)
                {
                    handleMessage(neid, operationList, subFunc);

                }
                else
                {

                    outputData.setErrorMessage(TEErrorResourceUtil
                            .getErrorMessage(result_Info));
                }

                // isLogFlag为0时不记录操作日志
                Param isLogFlagParam = inputData.getBussinessParams()
                        .getRowParams(0).getParam("isLogFlag");
                if (isLogFlagParam != null
                        && isLogFlagParam.getValue().equals("0"))
                {
                    isLogFlag = false;
                }
                // The log entry is written for each row that sent something, whether the send
                // failed or not.
                if (isLogFlag && isNeedOperationlog())
                {
                    // 写操作日志
                    writeLog(neid, subfunc, inputData, user, ipAddress,
                            outputData);
                }
            }
        }
        catch (IndexOutOfBoundsException e1)
        {
            // An index error on any row stops the remaining rows and returns null instead of
            // partial output, and setNeIdParams is skipped.
            TELogFactory.getNormalLogger().error(
                    "performBussinessProcess fail!", e1);
            return null;
        }

        // 添加对于header区域的处理
        setNeIdParams();

        return outputData;
    }

    /**
     * 获取网元和客户信号id 生成一个业务的一组操作对象
     */
    public ArrayList getOneRowOperation(int neid, SubFunc subFunc,
            RowParams row, Datainterface memeryData)
    {
        // 初始化操作集合
        operationList = new ArrayList();
        // The transaction helpers take a Datainterface, so the single row is wrapped in a
        // temporary one holding just that row.
        Datainterface tmpInput = new Datainterface();
        BussinessParams bus = new BussinessParams();
        bus.addRowParams(row);
        tmpInput.setBussinessParams(bus);

        // A null ID leaves the list empty, and the caller then skips the row.
        String cesID = TECesUtil.getCesServiceID(neid, row);
        // 获取到业务ID时才构造操作
        if (cesID != null)
        {
            // 1.开始事务操作
            TEDataConverter.addTRANSBeginOper(neid, subFunc, tmpInput,
                    operationList);
            // 2.创建CES服务,修改autoassign
            createCesOper(neid, row, cesID, operationList);
            // 3.创建源端UNI
            processUNIInterfaceParam(row, "src", cesID, neid, operationList);

            // 4.创建宿端UNI
            processUNIInterfaceParam(row, "snk", cesID, neid, operationList);
            // 5.提交事务
            TEDataConverter.addTRANSCommitOper(neid, subFunc, tmpInput,
                    operationList);
        }
        return operationList;
    }

    /**
     * 添加下配操作信息.
     *
     * @param neid
     *            网元
     * @param row
     *            行参数
     * @param cesID
     *            业务id
     * @param operList
     *            操作列表
     */
    public static void createCesOper(int neid, RowParams row, String cesID,
            ArrayList operList)
    {
        Operation oper = TECreateObjectFactory.getOperation(neid,
                NSCMD_SERVICE_CES_CRT);
        // 修改autoassign;
        buildCreateCESCmd(oper.getInput(), row, cesID);
        // The CES create is queued before either UNI, so buildCreateCESCmd has set servicetype
        // before buildUNIInput reads it.
        operList.add(oper);
    }

    /**
     * 处理每个端口时隙参数，表示一条vcg 得到一端的业务选中信息 以及cesID 获取参数生成UNIOperParam 添加操作.
     *
     * @param param
     *            RowParams
     * @param prefix
     *            前缀
     * @param cesindex
     *            业务id
     * @param neid
     *            网元
     * @param operList
     *            operation列表
     */
    public static void processUNIInterfaceParam(RowParams param, String prefix,
            String cesindex, int neid, ArrayList operList)
    {
        // Parameter names are prefix plus suffix, for example "srcSlotid" and "snkPort".
        Param slotid = param.getParam(prefix + "Slotid");
        Param portid = param.getParam(prefix + "Port");
        // 先获取到slotid和portid
        if ((slotid == null) || (portid == null))
        {
            // If slot or port is missing, no UNI is queued for this end, so a transaction can hold
            // one UNI or none between the CES create and the commit.
            return;
        }
        // 获取到port的信息，构造参数列表
        Param srcHighchannelParam = param.getParam(prefix + "Highchannel");
        Param srclowchannelParam = param.getParam(prefix + "lowchannel");

        // A channel stays null when its parameter is absent, and createUNIOper then writes 65535
        // for it.
        String highChannelStr = null;
        String lowChannelStr = null;

        if (srcHighchannelParam != null)
        {
            highChannelStr = srcHighchannelParam.getValue();
        }
        if (srclowchannelParam != null)
        {
            lowChannelStr = srclowchannelParam.getValue();
        }

        // 构造参数列表
        UNIOperParam uniParam = new UNIOperParam();
        uniParam.srcSlotid = slotid.getValue();
        uniParam.srcPort = portid.getValue();
        uniParam.cesindex = cesindex; // 注意 是cesindex,不是ceslogicid

        uniParam.highChannel = highChannelStr;
        uniParam.lowChannel = lowChannelStr;

        Param vunitimesParam = param.getParam(prefix + "Vunitimes");

        if (vunitimesParam != null)
        {
            uniParam.vunitimes = vunitimesParam.getValue();
        }

        // The source fields of UNIOperParam carry whichever end the prefix picked, src or snk.
        createUNIOper(neid, uniParam, operList);
    }

    /**
     * 添加下配操作信息.
     *
     * @param neid
     *            网元
     * @param operList
     *            操作列表
     * @param uniParam
     *            参数
     */
    private static void createUNIOper(int neid, UNIOperParam uniParam,
            ArrayList operList)
    {

        // Each call queues one VUNI create. With both ends present, one row gives two of them.
        Operation oper = TECreateObjectFactory.getOperation(neid,
                NSCMD_SERVICE_CES_CRT_VUNI);
        PortInterface port = new PortInterface();
        port.slotid = uniParam.srcSlotid;
        port.portid = uniParam.srcPort;

        // 默认赋无效值
        port.highChannel = INVALID_0XFFFF;
        port.lowChannel = INVALID_0XFFFF;
        port.vunitimes = uniParam.vunitimes;

        // 有值的情况下才进行赋值
        if ((uniParam.highChannel != null)
                && !uniParam.highChannel.equalsIgnoreCase("null"))
        {
            // A non-numeric channel value makes Integer.parseInt throw NumberFormatException. That
            // is not the IndexOutOfBoundsException that performBussinessProcess catches, so it
            // leaves that method.
            port.highChannel = String.valueOf(TETimeSlotConvertUtil
                    .convertSlotMode(Integer.parseInt(uniParam.highChannel)));
        }
        if ((uniParam.lowChannel != null)
                && !uniParam.lowChannel.equalsIgnoreCase("null"))
        {
            port.lowChannel = String.valueOf(TETimeSlotConvertUtil
                    .convertSlotMode(Integer.parseInt(uniParam.lowChannel)));
        }

        // buildUNIInput may still replace these channel values when the service is transit P2P.
        buildUNIInput(oper.getInput(), port, uniParam.cesindex);
        operList.add(oper);
    }

    /**
     * 生成相应的操作对象的信息(设置输入输出等).
     * 
     * @param input
     *            输入参数
     * @param param
     *            参数
     * @param cesID
     *            业务id
     */
    private static void buildCreateCESCmd(Input input, RowParams param,
            String cesID)
    {

        // 这个必须设置为自动分配，不需要关注logicid
        input.setPartValue("autoassign", AUTO_FLG_1);

        // cesindex我们理解为就是logicid
        if (cesID != null)
        {
            // The same ID is written both as the logical index and as the service ID.
            input.setPartValue("cesindex", cesID);
            input.setPartValue("serviceid", cesID);
        }
        // 没有cesID时，使用行参数中的cesindex
        else
        {
            if (param.getParam("cesindex") != null)
            {
                input.setPartValue("cesindex", param.getParam(
                        "cesindex").getValue());
                input.setPartValue("serviceid", param.getParam(
                        "cesindex").getValue());
            }
        }

        if (param.getParam("servicename") != null)
        {
            // getParam ignores case, so "serviceName" finds the param checked above.
            input.setPartValue("servicename", param.getParam(
                    "serviceName").getValue());
        }

        // It is cleared first so that a row without a servicetype does not inherit the previous
        // row's type.
        servicetype = null;
        if (param.getParam("servicetype") != null)
        {
            // Stored statically so that buildUNIInput can decide on transit P2P. It stays set
            // until the next CES command is built.
            servicetype = param.getParam("servicetype")
                    .getValue();
            input.setPartValue("servicetype", param.getParam(
                    "servicetype").getValue());
        }

    }

    /**
     * 往operation对象的input域中放入构造数据，自动分配vuniid.
     * 
     * @param input
     *            输入参数
     * @param port
     *            端口信息
     * @param cesindex
     *            业务id
     */
    private static void buildUNIInput(Input input, PortInterface port,
            String cesindex)
    {
        // The CES index written here must match the one given to the CES create command in the
        // same transaction.
        input.setPartValue("auto", AUTO_FLG_2);

        // 逻辑id
        input.setPartValue("cesindex", cesindex);

        input.setPartValue("autoflag", AUTO_FLG_1);
        // 创建的话才自动分配,由于是新个建模块，因此端口必然是还未创建的
        int index = getNextUniIndex();
        input.setPartValue("vuniid", String.valueOf(index));

        // role设置为255
        input.setPartValue("vunirole", INVALID_0XFF);

        input.setPartValue("slotid", port.slotid);
        // 子槽位号必设为255
        input.setPartValue("subslotid", INVALID_0XFF);
        input.setPartValue("port", port.portid);

        // servicetype is kept until the next CES command, so both UNIs built after the CES
        // command see the same type.
        boolean isTransitP2p = ((null != servicetype) && TRANSITP2P
                .equals(servicetype));
        // For example, servicetype "3" gives highchannel "1", lowchannel 65535, and a timeslot
        // count of 0 whatever the row supplies.
        if (isTransitP2p)
        {
            // 透传业务，高阶通道固定为1，低阶通道为无效值
            input.setPartValue("highchannel", "1");
            input
                    .setPartValue("lowchannel", INVALID_0XFFFF);
        }
        else
        {
            // These values are either the converted row channels or 65535, as createUNIOper set
            // them.
            input.setPartValue("highchannel",
                    port.highChannel);
            input.setPartValue("lowchannel",
                    port.lowChannel);
        }
        // 这个字段固定下发1
        input.setPartValue("lowlevel", "1");

        ArrayList<Integer> intValues = new ArrayList<Integer>();

        // 透传P2P业务不带时隙
        if ((port.vunitimes != null) && !isTransitP2p)
        {
            // The timeslot string is parsed into numbers. The count sent is the number of parsed
            // values, not the length of the string.
            TEStringUtils.strToNumList(port.vunitimes, intValues);
            if (0 == intValues.size())
            {
                // 无时隙时，vunitimenum下发0，vunitimes下发0000
                input.setPartValue("vunitimenum", "0");
                input.setPartValue("vunitimes", "0000");
            }
            else
            {
                // For example, two parsed timeslots give vunitimenum "2", and vunitimes is made of
                // both numbers, each padded to four digits.
                input.setPartValue("vunitimenum",
                        String.valueOf(intValues.size()));
                // 每个时隙按4位补0格式化
                input.setPartValue("vunitimes", TEStringUtils
                        .intToFormatString(intValues, 4));
            }
        }
        else
        {
            // 无时隙时，vunitimenum下发0，vunitimes下发0000
            input.setPartValue("vunitimenum", "0");
            // Used both when the row has no timeslots and for transit P2P.
            input.setPartValue("vunitimes", "0000");
        }
    }

    /**
     * 获取下一个可用的vuniid，此时为本地默认值.
     * @return 能使用的uniIndex
     */
    public synchronized static int getNextUniIndex()
    {
        // 达到上限后从1重新开始
        if (unniIndex >= 65535)
        {
            // When the counter reaches 65535 it restarts at 1. For example, after 65534 is
            // returned, the next call returns 1 and leaves 2, so 65535 itself is never handed out.
            // The method is synchronized so concurrent callers never get the same value from one
            // step.
            unniIndex = 1;
        }
        // The current value is returned, then the counter is advanced.
        return unniIndex++;
    }
}
