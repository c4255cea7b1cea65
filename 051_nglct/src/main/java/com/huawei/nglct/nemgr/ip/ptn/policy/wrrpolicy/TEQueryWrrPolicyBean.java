/*
 * Post-processes a WRR policy query reply. The reply operations are converted into outputData with
 * error-code filtering, and the NE's 300-mode and 900-mode QoS support is read. Rows are then
 * visited from last to first. When only 300 mode is supported, policies with ids below 101 are
 * removed. In 300 mode, per-queue sweight values are copied into plain queue columns, and special
 * strings are stripped from non-empty policy names.
 */
package com.huawei.nglct.nemgr.ip.ptn.policy.wrrpolicy;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.io.IOStreamConvertor;

import java.util.ArrayList;

/**
 * 获取wrr策略信息Bean
 */
public class TEQueryWrrPolicyBean
    extends TENEExplorerBean
{
    /**
     * 是否支持300模式
     */
    boolean isSupport300Mode = false;
    /**
     * Both flags are recomputed on each handleMessage call, so they reflect the last NE handled.
     */
    boolean isSupport900Mode = false;

    /**
     * The base handleMessage is not called; outputData is fully replaced by the converted,
     * filtered data.
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList,
        SubFunc subfunc, ArrayList filterErrorCodeList)
    {
        // 做错误码的过滤操作
        outputData = TEDataConverter.convertToDatainterface(neid,
            subfunc,
            operationList,
            filterErrorCodeList);
        // 判断设备是否支持900模式和300模式
        isSupport300Mode = TESpecialAttrMgr.getInstance()
            .isNESupport(neid,
                "TE_FUNC_QOS_MANAGEMENT",
                "TE_ATTR_QOS_SUPPORT_POLICY_300MODE");
        isSupport900Mode = TESpecialAttrMgr.getInstance()
            .isNESupport(neid,
                "TE_FUNC_QOS_MANAGEMENT",
                "TE_ATTR_QOS_SUPPORT_POLICY_900MODE");
        // 对当前的数据进行处理，在设备支持300模式时转换相应的字段
        RowParams rowparams = null;
        RowParams[] rowParamArray = outputData.getBussinessParams()
            .getRowParams();
        // 倒序遍历每个行参数，以便删除行
        for (int i = rowParamArray.length - 1; i >= 0; i--)
        {
            // Rows come from an array taken before any removal, and rows without parameters are
            // left untouched.
            rowparams = rowParamArray[i];
            // 检查当前行参数下的参数是否为空
            if (rowparams.getParamCount() != 0)
            {
                // 只支持300模式时，过滤掉ID小于101的策略
                if (isSupport300Mode && !isSupport900Mode &&null != rowparams.getParam("policyId")
                    && !rowparams.getParam("policyId").getValue().isEmpty())
                {
                    // The id is trimmed before parsing, so " 50 " is removed while "101" is kept.
                    // This filter applies only when 300 mode is supported and 900 mode is not.
                    int policyid = Integer.valueOf(rowparams.getParam("policyId")
                        .getValue()
                        .trim());
                    if (policyid < 101)
                    {
                        // Removing by index is valid because the loop runs backwards, so lower
                        // indices still point at unvisited rows; continue skips the column
                        // conversion for the removed row.
                        outputData.getBussinessParams().removeRowParams(i);
                        continue;
                    }
                }

                // 将各队列的sweight字段转换为对应的字段
                if (isSupport300Mode)
                {
                    // In 300 mode, each of the eight queues' sweight value is copied under the
                    // name without the suffix, for example cs7sweight to cs7; queues without an
                    // sweight column are skipped. This happens whether or not 900 mode is also
                    // supported.
                    if (rowparams.getParam("cs7sweight") != null)
                    {
                        rowparams.addParam("cs7",
                            rowparams.getParam("cs7sweight").getValue());
                    }
                    if (rowparams.getParam("cs6sweight") != null)
                    {
                        rowparams.addParam("cs6",
                            rowparams.getParam("cs6sweight").getValue());
                    }
                    if (rowparams.getParam("efsweight") != null)
                    {
                        rowparams.addParam("ef",
                            rowparams.getParam("efsweight").getValue());
                    }
                    if (rowparams.getParam("af4sweight") != null)
                    {
                        rowparams.addParam("af4",
                            rowparams.getParam("af4sweight").getValue());
                    }
                    if (rowparams.getParam("af3sweight") != null)
                    {
                        rowparams.addParam("af3",
                            rowparams.getParam("af3sweight").getValue());
                    }
                    if (rowparams.getParam("af2sweight") != null)
                    {
                        rowparams.addParam("af2",
                            rowparams.getParam("af2sweight").getValue());
                    }
                    if (rowparams.getParam("af1sweight") != null)
                    {
                        rowparams.addParam("af1",
                            rowparams.getParam("af1sweight").getValue());
                    }
                    if (rowparams.getParam("besweight") != null)
                    {
                        rowparams.addParam("be",
                            rowparams.getParam("besweight").getValue());
                    }
                }
                // 如果name没有数值则不需要处理，直接跳过
                if (null != rowparams.getParam("policyName")
                    && !rowparams.getParam("policyName").getValue().isEmpty())
                {
                    // Only non-empty names are cleaned, and the cleaned text replaces the value in
                    // the same row.
                    String policyName = rowparams.getParam("policyName")
                        .getValue();
                    rowparams.getParam("policyName")
                        .setValue(IOStreamConvertor.removeSpecialStr(policyName));
                }
            }
        }

    }
}
