/*
 * Maps optical module readings from the device schema under /devm/ports/port/opticalInfo onto an
 * OpticalInfo model object. Each decode method first checks that its node exists, reads the
 * attribute text, and hands it to a converter. The two warning thresholds go through the inherited
 * transPower with fallback -1, transmit and receive power go through transCEPower, and
 * transmission distance is parsed here. transCEPower turns the multi-lane and prefixed power
 * strings that CE devices report into a single Integer. None of the methods here reads the context
 * argument.
 */
package com.huawei.vmf.adapter.devm.translator.schema.cecommon;

import com.huawei.vmf.adapter.devm.translator.schema.common.AbstractOpticalInfoTranslator;
import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.fservice.inventory.model.OpticalInfo;
import com.huawei.vmf.adapter.mediation.translator.schema.INodeUtil;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.springframework.util.CollectionUtils;

/**
 * Optical 信息的抽象转换器
 */
public class AbstractCEOpticalInfoTranslator extends AbstractOpticalInfoTranslator
{
    /*   Tx 输出功率高告警门限
     *    @param mo 要映射的模型对象
     *    @param schema 映射的schema节点
     *    @param context 转换器上下文
     *    @throws SchemaTransformException 转换异常
     */
    protected void decodeOptTxHighWarn(OpticalInfo mo, INode schema, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String optTxHighWarnStr = null;
        // Looking the node up first keeps getAttributeText from being called for an absent path.
        // When the node is missing, the string stays null and transPower receives null together
        // with the fallback -1.
        INode node = INodeUtil.selectSingleNode(schema, "/devm/ports/port/opticalInfo/optTxHighWarn");
        if (null != node)
        {
            optTxHighWarnStr = getAttributeText(schema, "/devm/ports/port/opticalInfo/optTxHighWarn");
        }
        mo.setOptTxHighWarn(transPower(optTxHighWarnStr, -1));
    }
    

    /**
     * 映射Tx 输出功率低告警门限
     * @param mo 要映射的模型对象
     * @param schema 映射的schema节点
     * @param context 转换器上下文
     * @throws SchemaTransformException 转换异常
     */
    protected void decodeOptTxLowWarn(OpticalInfo mo, INode schema, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String optTxLowWarnStr = null;
        INode node = INodeUtil.selectSingleNode(schema, "/devm/ports/port/opticalInfo/optTxLowWarn");
        if (null != node)
        {
            optTxLowWarnStr = getAttributeText(schema, "/devm/ports/port/opticalInfo/optTxLowWarn");
        }
        // Same pattern as the high threshold: an absent node leaves the text null, and it is
        // converted with fallback -1.
        mo.setOptTxLowWarn(transPower(optTxLowWarnStr, -1));
    }
    

    /**
     * 映射 接收功率
     * @param mo 要映射的模型对象
     * @param schema 映射的schema节点
     * @param context 转换器上下文
     * @throws SchemaTransformException 转换异常
     */
    protected void decodeRxPower(OpticalInfo mo, INode schema, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String rxPowerStr = null;
        INode node = INodeUtil.selectSingleNode(schema, "/devm/ports/port/opticalInfo/rxPower");
        if (null != node)
        {
            rxPowerStr = getAttributeText(schema, "/devm/ports/port/opticalInfo/rxPower");
        }
        
        // Receive power uses the CE-specific conversion, which yields 0 when the node is absent or
        // its text is empty.
        mo.setRxPower(transCEPower(rxPowerStr));
    }
    

    /**
     * 映射 传输距离
     * @param mo 要映射的模型对象
     * @param schema 映射的schema节点
     * @param context 转换器上下文
     * @throws SchemaTransformException 转换异常
     */
    protected void decodeTransDistance(OpticalInfo mo, INode schema, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String transDistanceMsg = null;
        INode node = INodeUtil.selectSingleNode(schema, "/devm/ports/port/opticalInfo/transDistance");
        // Unlike the power fields, transDistance is left unset when the node is absent or its text
        // is empty. A whitespace-only text passes this check and is trimmed to an empty string
        // before parsing.
        if (null != node)
        {
            transDistanceMsg = getAttributeText(schema, "/devm/ports/port/opticalInfo/transDistance");
        }
        
        // 如果传输距离为空，则不设置
        if (null != transDistanceMsg && !transDistanceMsg.isEmpty())
        {
            //移除多余空格
            transDistanceMsg = transDistanceMsg.trim();
            // 如果包含逗号，则按字符串排序后取第一个值设置
            String distanceStr = transDistanceMsg;
            // Items are compared as strings, not numbers, so "10,2(1Km)" sorts to ["10", "2(1Km)"]
            // and "10" is chosen; "100,20" likewise yields "100". The parts are not trimmed after
            // the split.
            if (transDistanceMsg.contains(","))
            {
                // Arrays.asList gives a fixed-size view backed by the array, which
                // Collections.sort can reorder in place.
                String[] orgDistanceArr = transDistanceMsg.split(",");
                List<String> orgDistanceList = Arrays.asList(orgDistanceArr);
                Collections.sort(orgDistanceList);
                // Splitting a text made only of commas yields an empty array, so this guard keeps
                // distanceStr as the whole trimmed text instead of calling next() on an empty
                // list.
                if (!CollectionUtils.isEmpty(orgDistanceList))
                {
                    distanceStr = orgDistanceList.iterator().next();
                }
            }
            
            // CE的数据有可能是：15(1Km)这样的数据，需要取出其中的数字
            int lastIndex = distanceStr.indexOf("(");
            // Example: "15(1Km)" has "(" at index 2, so "15" is parsed. A "(" at index 0 would
            // give an empty prefix, so the check needs a positive index and such text falls
            // through to the later branches.
            if (lastIndex > 0)
            {
                String rightTransDistance = distanceStr.substring(0, lastIndex);
                mo.setTransDistance(parseInt(rightTransDistance, -1));
                // 无论是不是异常，都应该返回
                return;
            }
            
            // transDistance字段中有可能是15m和15的情况，
            // 包含m时去掉最后一个字符
            if (distanceStr.length() > 1 && distanceStr.contains("m"))
            {
                // The last character is dropped whenever an "m" occurs anywhere in a text longer
                // than one character, so "15m" becomes "15". A one-character "m" skips this branch
                // and goes to plain parsing.
                String textTransDistance = distanceStr.substring(0, distanceStr.length() - 1);
                mo.setTransDistance(parseInt(textTransDistance, -1));
            }
            else
            {
                // Plain numbers such as "15" are parsed directly, with -1 as the parseInt fallback
                // as in the other branches.
                mo.setTransDistance(parseInt(distanceStr, -1));
            }
            
        }
    }
    

    /**
     * 映射 发送功率
     * @param mo 要映射的模型对象
     * @param schema 映射的schema节点
     * @param context 转换器上下文
     * @throws SchemaTransformException 转换异常
     */
    protected void decodeTxPower(OpticalInfo mo, INode schema, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String txPowerStr = null;
        INode node = INodeUtil.selectSingleNode(schema, "/devm/ports/port/opticalInfo/txPower");
        if (null != node)
        {
            txPowerStr = getAttributeText(schema, "/devm/ports/port/opticalInfo/txPower");
        }
        
        mo.setTxPower(transCEPower(txPowerStr));
    }
    
    
    /**
     * CE功率可能会带4种类型的格式，分别是：
     *   类型1：0.8decibel(milli-Watts),（dBm）
     *   类型2：-1.2,（dBm）
     *   类型3：Lane 1: 5.3dBm, Lane 2: 8.0dBm
     *   类型4：a, -5.80dBm(Lane1), -51.8dBm(Lane2), -50.3dBm(Lane3), -Inf(Lane4)
     * 故这里做特殊转换
     * @param transPowerStr 功率信息
     * @return Integer 转换后的结果，如果失败则返回默认值0
     */
    protected Integer transCEPower(String transPowerStr)
    {
        // Null or empty text returns 0 directly without calling transPower.
        if (null != transPowerStr && !transPowerStr.isEmpty())
        {
            String powerStr = transPowerStr;
            
            // Lane风格的数据取其中的最大值
            int intvalue = Integer.MIN_VALUE;
            // Text without a comma keeps intvalue at Integer.MIN_VALUE, so the return converts the
            // whole string with fallback 0.
            if (transPowerStr.contains(","))
            {
                String[] orgPowerArr = transPowerStr.split(",");
                
                // 类型3的标志
                boolean isLaneStyle = true;
                // The first item that starts with "a" after trimming decides the format. The rest
                // of that item after its first character becomes powerStr, lane scanning is
                // skipped, and the return converts that remainder.
                for (String item : orgPowerArr)
                {
                    item = item.trim();
                    if (item.startsWith("a"))
                    {
                        powerStr = item.substring(1, item.length());
                        isLaneStyle = false;
                        break;
                    }
                }
                
                //如果是LANE风格，则取其中的最大值
                if (isLaneStyle)
                {
                    // Every item is scanned and the largest converted value is kept. Items that
                    // match neither the "Lane n:" pattern nor a leading "-" are ignored.
                    for (String item : orgPowerArr)
                    {
                        item = item.trim();
                        if (item.startsWith("Lane") && item.contains(":"))
                        {
                            // For "Lane 2: 8.0dBm", the text after the first colon, " 8.0dBm", is
                            // what gets converted.
                            powerStr = item.substring(item.indexOf(":") + 1, item.length());
                            int tempvalue = transPower(powerStr, Integer.MIN_VALUE);
                            // Since Integer.MIN_VALUE is also the starting value, a lane that
                            // converts to exactly that value never exceeds intvalue and is never
                            // taken as the maximum.
                            if (tempvalue > intvalue)
                            {
                                intvalue = tempvalue;
                            }
                        }
                        else
                        {
                            // Items such as "-5.80dBm(Lane1)" carry no "Lane n:" prefix, so only
                            // those starting with "-" join the comparison.
                            if (item.startsWith("-"))
                            {
                                // Converts the item with its sign, so the signed value is
                                // what gets compared.
                                powerStr = item;
                                int tempvalue = transPower(powerStr, Integer.MIN_VALUE);
                                if (tempvalue > intvalue)
                                {
                                    intvalue = tempvalue;
                                }
                            }
                        }
                    }
                }
            }
            
            // Only a converted lane value counts as a lane maximum. Otherwise the last powerStr assigned
            // is converted, with 0 as the fallback.
            return intvalue != Integer.MIN_VALUE ? Integer.valueOf(intvalue) : transPower(powerStr, 0);
        }
        
        return 0;
    }
}
