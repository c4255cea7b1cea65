/*
 * Turns a protocol notice into an abnormal event and adds it to the event browse manager under the
 * NE id. Each handler is bound to one TEEventDesc: handleNotice localises the name and comment
 * through a per-language resource file, maps the level and type strings to numbers, and stamps the
 * current local time. getComment walks the comment parts, reads each value from the operation
 * outputs via getOutputValue, and can pass it through a converter class loaded by name.
 */
package com.huawei.nglct.nelist.model.eventinterpret.frame;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEAbNormalEvent;
import com.huawei.nglct.nelist.model.TEEventBrowseMgr;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.uflight.qxprotocol.NoticeHandler;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 事件处理
 * 
 * 
 */
public class TECommonAbNormalNoticeHandler implements NoticeHandler
{
    private TEEventDesc eventdesc;

    public TECommonAbNormalNoticeHandler(TEEventDesc desc)
    {
        this.eventdesc = desc;
    }

    @Override
    public void handleNotice(int cmdKey, int neID, Operation operation)
    {
        // The file name is the resfile path, an underscore, the current language and .ini; for
        // example, path a/b with language L gives a/b_L.ini.
        TEResourceUtil res = TEResourceUtil.getInstance(eventdesc.getResFilePath() + "_"
                +TENEListUtils.getLanguage() + ".ini");
        TEAbNormalEvent abnormalEvent = new TEAbNormalEvent();
        //未配置事件ID时使用操作的命令ID
        if (eventdesc.getEventId() != null)
        {
            abnormalEvent.eventID = Integer.parseInt(eventdesc.getEventId());
        }
        else
        {
            abnormalEvent.eventID = operation.getCmdid();
        }
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        abnormalEvent.objStr = ne.getNEName();
        abnormalEvent.nodeType = ne.getNEType();
        abnormalEvent.eventName = res.getString(eventdesc.getEventName());
        Calendar startTime = new GregorianCalendar(TimeZone.getDefault(), 
                Locale.getDefault());
        abnormalEvent.timeStr = startTime;
        abnormalEvent.timeRiseStr = TEDateUtils.calendarToStr(startTime);
        // Severity and type are mapped to numbers first, and those numbers then form the keys for
        // their display text in the alarm resource file. Severity uses its bare number and type is
        // prefixed with alarmType; for example, type QOS_TYPE gives 2 and the key alarmType2.
        abnormalEvent.severityLevel = getLevel(eventdesc.getLevel());
        abnormalEvent.severityStr = TENEListUtils.getString(String.valueOf(abnormalEvent.severityLevel),
                TENEListUtils.ALARM_SOURCE_FILE);
        abnormalEvent.eventType = getType(eventdesc.getType());
        abnormalEvent.typeStr = TENEListUtils.getString("alarmType" + abnormalEvent.eventType,
                TENEListUtils.ALARM_SOURCE_FILE);
        abnormalEvent.comment = getComment(operation, res, neID);
        TEEventBrowseMgr.getInstance().addAbNormalEvent(neID, abnormalEvent);
    }

    /**
     * Maps the name case-insensitively to a number from 1 to 6; unknown names fall back to 3, as
     * EQUIPMENT_TYPE does. type must not be null.
     */
    private int getType(String type)
    {
        if (type.equalsIgnoreCase("COMMUNICATE_TYPE"))
        {
            return 1;
        }
        if (type.equalsIgnoreCase("QOS_TYPE"))
        {
            return 2;
        }
        if (type.equalsIgnoreCase("EQUIPMENT_TYPE"))
        {
            return 3;
        }
        if (type.equalsIgnoreCase("PROCESSING_FAILURE_TYPE"))
        {
            return 4;
        }
        if (type.equalsIgnoreCase("SECURITY_TYPE"))
        {
            return 5;
        }
        if (type.equalsIgnoreCase("ENVIRONMENT_TYPE"))
        {
            return 6;
        }
        return 3;
    }

    /**
     * Lower numbers are more severe: critical 1, major 2, junior 3, waring 4. Unknown names also
     * give 4. level must not be null.
     */
    private int getLevel(String level)
    {
        if (level.equalsIgnoreCase("waring"))
        {
            return 4;
        }
        if (level.equalsIgnoreCase("junior"))
        {
            return 3;
        }
        if (level.equalsIgnoreCase("major"))
        {
            return 2;
        }
        if (level.equalsIgnoreCase("critical"))
        {
            return 1;
        }
        return 4;
    }

    /**
     * For each part, appends the localised part name, followed by :value; only when the part has
     * an output value. For example, parts A and B where only A has value 7 and no A_7 resource
     * entry yield textA:7;textB.
     */
    private String getComment(Operation operation, TEResourceUtil res, int neID)
    {
        StringBuffer descriptionStr = new StringBuffer(50);
        List<CommentPart> commentPartList = eventdesc.getComments();
        for (CommentPart part : commentPartList)
        {
            descriptionStr.append(res.getString(part.getName()));
            String value = getOutputValue(operation, part.getQxpart());
            IEventCommentConvert convert = null;
            
            try
            {
			    if(!TEStringUtils.isEmpty(part.getConvert()))
			    {
			    	// The class needs a public no-argument constructor. Load or instantiation
			    	// failures are only logged, leaving convert null, so the raw value is shown.
			    	convert = (IEventCommentConvert) Class.forName(part.getConvert()).newInstance();
			    }
            }
            catch (InstantiationException e)
            {
                TELogFactory.getNormalLogger().warn("get convert isntance failed.", e);
            }
            catch (IllegalAccessException e)
            {
                TELogFactory.getNormalLogger().warn("get convert isntance failed.", e);
            }
            catch (ClassNotFoundException e)
            {
                TELogFactory.getNormalLogger().warn("get convert isntance failed.", e);
            }

            if (value != null)
            {
                //资源中没有对应值时返回原key，此时使用转换后的原始值
                String resvalue = res.getString(part.getName() + "_" + value);
                // A mapped text for name_value takes precedence and skips the converter. For
                // example, part state with value 1 shows the resource text for state_1 if one is
                // defined, otherwise 1 after any conversion.
                if (resvalue != null && !resvalue.equals(part.getName() + "_" + value))
                {
                    descriptionStr.append(":").append(resvalue).append(";");
                }
                else
                {
                    if (convert != null)
                    {
                        value = convert.convertValue(value, neID);
                    }
                    descriptionStr.append(":").append(value).append(";");
                }
            }
        }
        return descriptionStr.toString();
    }

    /**
     * get part value by out put part name
     * 
     * @param operation
     * @param partName
     * @return
     */
    private String getOutputValue(Operation operation, String partName)
    {
        // Returns the first match across the outputs in order. The name fault, in any case,
        // selects an output's first fault value instead of a named part. A null result means no
        // output supplied the value. partName must not be null.
        Output[] outputs = operation.getOutput();
        for (int i = 0; i < outputs.length; i++)
        {
            if (partName.equalsIgnoreCase("fault"))
            {
                if (outputs[i].getFault().length > 0 && outputs[i].getFault()[0] != null)
                {
                    return outputs[i].getFault()[0].getValue();
                }
            }
            else
            {
                Part part = outputs[i].getPart(partName);
                if (part != null)
                {
                    return part.getValue();
                }
            }
        }
        return null;
    }
}
