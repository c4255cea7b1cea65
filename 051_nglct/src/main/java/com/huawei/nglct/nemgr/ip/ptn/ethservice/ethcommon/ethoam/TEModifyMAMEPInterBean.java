/*
 * Applies edited MA cc periods and MEP AIS settings through structured request and response
 * objects rather than command operations. performBussinessProcess has parseInputDataInteface fill
 * two request lists from the input rows. It then sends each non-empty list in its own request and
 * gathers the failure rows that both senders return. convertOperationResult compares the number of
 * failure rows with the total number of entries sent to choose the overall result code. The user
 * string also serves as the numeric user ID, and both senders read the ipAddress field that is set
 * at the start of the call.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon.ethoam;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.core.mdp.TEFInterfaceUtils;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_oam.AsnPtnMepAisPeriod;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_oam.AsnPtnMepAisStatus;
import com.huawei.nglct.nemgr.f_interface.ptn.oam.ethoam.AsnSetMaParaInfo;
import com.huawei.nglct.nemgr.f_interface.ptn.oam.ethoam.AsnSetMaParaInfoList;
import com.huawei.nglct.nemgr.f_interface.ptn.oam.ethoam.AsnSetMaParaReq;
import com.huawei.nglct.nemgr.f_interface.ptn.oam.ethoam.AsnSetMaParaRsp;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_oam.AsnSetMepInfo;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_oam.AsnSetMepInfoList;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_oam.AsnSetMepInfoReq;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_oam.AsnSetMepInfoRsp;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEStringUtils;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class TEModifyMAMEPInterBean extends TENEExplorerBean
{
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
        Datainterface inputData, Datainterface memeryData, String user, String ipAddress)
    {
        // ipAddress must be set before the senders run, because they read this field and not a
        // parameter.
        this.ipAddress = ipAddress;
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;
        /** 初始化上下文 */
        this.user = user;
        AsnSetMaParaInfoList maparaList = new AsnSetMaParaInfoList();
        AsnSetMepInfoList mepInfoList = new AsnSetMepInfoList();
        parseInputDataInteface(inputData, maparaList, mepInfoList);
        List<RowParams> rowList = new ArrayList<RowParams>();
        // An empty list skips its request entirely, so it adds no failure rows and no entries to
        // the count. Integer.parseInt(user) throws NumberFormatException when user is not a
        // decimal integer.
        if (!maparaList.isEmpty())
        {
            //修改CC周期的调用
            rowList.addAll(modifyMACCPeriod(neid, Integer.parseInt(user), maparaList));
        }
        if (!mepInfoList.isEmpty())
        {
            //修改AIS状态的调用
            rowList.addAll(modifyMEPAISStatus(neid, Integer.parseInt(user), mepInfoList));
        }
        // count is the number of MA entries plus MEP entries that were parsed; for example, 2 + 3
        // gives 5.
        return convertOperationResult(rowList, maparaList.size() + mepInfoList.size());
    }

    /**
     * 解析输入数据，填充MA参数列表和MEP信息列表
     * 
     * @param inputData 输入数据
     * @param maparaList MA参数列表
     * @param mepInfoList MEP信息列表
     */
    private void parseInputDataInteface(Datainterface inputData, AsnSetMaParaInfoList maparaList,
        AsnSetMepInfoList mepInfoList)
    {
        RowParams[] rows = inputData.getBussinessParams().getRowParams();
        Param param = null;
        Param paramTemp = null;
        Param paramAisperiod = null;
        AsnSetMaParaInfo maPara = null;
        AsnSetMepInfo mepInfo = null;
        // Row 0 is skipped. One row can feed both lists: a non-empty ccperiod adds an MA entry,
        // and a non-empty aisstatus, clientlevel or aisperiod adds a MEP entry.
        for (int i = 1; i < rows.length; i++)
        {
            param = rows[i].getParam("ccperiod");
            if (null != param && !"".equals(param.getValue()))
            {
                maPara = new AsnSetMaParaInfo();
                maPara.mdIndex = TEFInterfaceUtils.convertParam2BigInt(rows[i]
                    .getParam("mdid"));
                maPara.maIndex = TEFInterfaceUtils.convertParam2BigInt(rows[i]
                    .getParam("maid"));
                maPara.ccPeriod = TEFInterfaceUtils.convertParam2BigInt(rows[i]
                    .getParam("ccperiod"));
                maparaList.add(maPara);

            }
            param = rows[i].getParam("aisstatus");
            paramTemp = rows[i].getParam("clientlevel");
            paramAisperiod = rows[i].getParam("aisperiod");
            if ((null != param && !"".equals(param.getValue()))
                || (null != paramTemp && !"".equals(paramTemp.getValue()))
                || (null != paramAisperiod && !"".equals(paramAisperiod.getValue())))
            {
                mepInfo = new AsnSetMepInfo();
                mepInfo.mdIndex = TEFInterfaceUtils.convertParam2BigInt(rows[i]
                    .getParam("mdid"));
                mepInfo.maIndex = TEFInterfaceUtils.convertParam2BigInt(rows[i]
                    .getParam("maid"));
                mepInfo.mepID = TEFInterfaceUtils.convertParam2BigInt(rows[i]
                    .getParam("mepid"));
                // The status substructure needs both aisstatus and clientlevel to be non-empty. A
                // row with only clientlevel "3" still adds a MEP entry, but that entry carries the
                // indexes and neither substructure.
                if (null != rows[i].getParam("aisstatus")
                    && null != rows[i].getParam("aisstatus").getValue()
                    && !"".equals(rows[i].getParam("aisstatus").getValue())
                    && null != rows[i].getParam("clientlevel")
                    && null != rows[i].getParam("clientlevel").getValue()
                    && !"".equals(rows[i].getParam("clientlevel").getValue()))
                {
                    mepInfo.poAisStatus = new AsnPtnMepAisStatus();
                    mepInfo.poAisStatus.aisStatus = TEFInterfaceUtils
                        .convertParam2BigInt(rows[i].getParam("aisstatus"));
                    mepInfo.poAisStatus.aisLevel = TEFInterfaceUtils
                        .convertParam2BigInt(rows[i].getParam("clientlevel"));
                }
                // The period substructure needs a value that TEStringUtils.isNumber accepts, which
                // is a stricter test than the non-empty check that let the row in.
                if (null != rows[i].getParam("aisperiod")
                    && null != rows[i].getParam("aisperiod").getValue()
                    && TEStringUtils.isNumber(rows[i].getParam("aisperiod").getValue()))
                {
                    mepInfo.poAisPeriod = new AsnPtnMepAisPeriod();
                    mepInfo.poAisPeriod.aisPeriod = TEFInterfaceUtils
                        .convertParam2BigInt(rows[i].getParam("aisperiod"));
                }
                mepInfoList.add(mepInfo);
            }
        }
    }

    /**
     * 封装下发的结果
     * 
     * @param rowList 结果列表
     * @param count 下发的个数
     * @return 封装结果
     */
    private Datainterface convertOperationResult(List<RowParams> rowList, int count)
    {
        Datainterface output = new Datainterface();
        output.setBussinessParams(new BussinessParams());
        // The code passed to the message lookup is 0 with no failure rows, 1 with some, and 2 when
        // the number of failure rows equals count. With count 5, one failure row gives 1 and five
        // failure rows give 2.
        int result = 0;
        if (!rowList.isEmpty())
        {
            // 有错误,判定是全部失败还是部分成功
            result = 1;
            if (rowList.size() == count)
            {
                result = 2;
            }
            // 拼装结果列表
            int len = rowList.size();
            for (int i = 0; i < len; i++)
            {

                // Failure rows are copied into the output in the order the senders produced them,
                // MA rows first.
                output.getBussinessParams().addRowParams(rowList.get(i));
            }

        }
        output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        return output;

    }

    /**
     * 修改以太网CC测试报文发送周期的接口
     * 
     * @param neid 网元ID
     * @param userid 用户ID
     * @param maparaList MA参数列表
     * @return 失败列表
     */
    private List<RowParams> modifyMACCPeriod(int neid, int userid, AsnSetMaParaInfoList maparaList)
    {
        // The whole MA list goes out in one request, with neID and userID sent as BigInteger
        // values.
        AsnSetMaParaReq req = new AsnSetMaParaReq();
        req.neID = BigInteger.valueOf(neid);
        req.userID = BigInteger.valueOf(userid);
        req.maParaInfoList = maparaList;
        AsnSetMaParaRsp rsp = new AsnSetMaParaRsp();
        // A non-zero return from this send adds one failure row carrying the communication error.
        int result = TEFInterfaceUtils.sendCommand(ipAddress, neid, req, rsp,
            2106280);
        List<RowParams> rowList = new ArrayList<RowParams>();
        if (result != 0)
        {
            RowParams rowparams = new RowParams();
            rowparams.addRowErrors(TEFInterfaceUtils.convertRowErrors(neid, result));
            rowList.add(rowparams);
        }
        // When communication succeeds, a failed overall result adds one row carrying its retCode.
        // Otherwise one row is added for each entry whose errorCode is present and not successful.
        if (result == 0)
        {
            // 协议下发成功，通讯状态正确
            if (!rsp.result.isSuccess)
            {
                // 在设置下发时候失败
                result = 2;
                RowParams rowparams = new RowParams();
                // 下发时候的错误码自己拼装成错误描述下发.
                rowparams.addRowErrors(TEFInterfaceUtils.convertRowErrors(neid,
                    rsp.result.retCode.intValue()));
                rowList.add(rowparams);
            }
            else
            {
                // 说明接口下发返回正确
                AsnSetMaParaInfoList list = rsp.maParaInfoList;
                int size = list.size();
                for (int i = 0; i < size; i++)
                {
                    AsnSetMaParaInfo info = (AsnSetMaParaInfo)list.get(i);
                    // An entry with a null errorCode counts as successful and adds no row.
                    if (info.errorCode != null && !info.errorCode.isSuccess)
                    {
                        // 协议下发执行错误
                        RowParams rowparams = new RowParams();
                        rowparams.addRowErrors(TEFInterfaceUtils.convertRowErrors(neid, info
                            .errorCode.retCode.intValue()));
                        rowList.add(rowparams);
                    }
                }
            }
        }
        return rowList;
    }

    /**
     * 修改以太网MEP接收AIS报文状态的接口
     * 
     * @param neid 网元ID
     * @param userid 用户ID
     * @param mepInfoList mep列表
     * @return 失败列表
     */
    private List<RowParams> modifyMEPAISStatus(int neid, int userid, AsnSetMepInfoList mepInfoList)
    {
        AsnSetMepInfoReq req = new AsnSetMepInfoReq();
        req.neID = BigInteger.valueOf(neid);
        req.userID = BigInteger.valueOf(userid);
        req.mepInfoList = mepInfoList;
        AsnSetMepInfoRsp rsp = new AsnSetMepInfoRsp();
        // The error handling matches modifyMACCPeriod in every step except the per-entry loop
        // below.
        int result = TEFInterfaceUtils.sendCommand(ipAddress, neid, req, rsp,
            2179543);
        List<RowParams> rowList = new ArrayList<RowParams>();
        if (result != 0)
        {
            RowParams rowparams = new RowParams();
            rowparams.addRowErrors(TEFInterfaceUtils.convertRowErrors(neid, result));
            rowList.add(rowparams);
        }
        if (result == 0)
        {
            // 协议下发成功，通讯状态正确
            if (!rsp.result.isSuccess)
            {
                // 在设置下发时候失败
                result = 2;
                RowParams rowparams = new RowParams();
                // 下发时候的错误码自己拼装成错误描述下发.
                rowparams.addRowErrors(TEFInterfaceUtils.convertRowErrors(neid,
                    rsp.result.retCode.intValue()));
                rowList.add(rowparams);
            }
            else
            {
                // 说明接口下发返回正确
                AsnSetMepInfoList list = rsp.mepInfoList;
                // A single rowparams object collects every per-entry error and is added to rowList
                // once per error. rowList.size() therefore grows by one for each failing status or
                // period; for example, one MEP that fails both adds the same row twice.
                RowParams rowparams = new RowParams();
                int size = list.size();
                for (int i = 0; i < size; i++)
                {
                    AsnSetMepInfo mepinfo = (AsnSetMepInfo)list.get(i);
                    if (mepinfo.poAisStatus != null && mepinfo.poAisStatus.errCode != null
                        && !mepinfo.poAisStatus.errCode.isSuccess)
                    {
                        // 下发时候的错误码自己拼装成错误描述下发.
                        rowparams.addRowErrors(TEFInterfaceUtils.convertRowErrors(neid,
                            mepinfo.poAisStatus.errCode.getRetCode()));
                        rowList.add(rowparams);
                    }
                    if (mepinfo.poAisPeriod != null && mepinfo.poAisPeriod.errCode != null
                        && !mepinfo.poAisPeriod.errCode.isSuccess)
                    {
                        // 下发时候的错误码自己拼装成错误描述下发.
                        rowparams.addRowErrors(TEFInterfaceUtils.convertRowErrors(neid,
                            mepinfo.poAisPeriod.errCode.getRetCode()));
                        rowList.add(rowparams);
                    }
                }
            }
        }
        return rowList;
    }
}
