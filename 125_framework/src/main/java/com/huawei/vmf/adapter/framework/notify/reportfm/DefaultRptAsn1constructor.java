/*
 * Fills a report structure by reflection. setDataAsn follows a slash-separated field path down to
 * a collection and appends the encoded items to it. setTaskFlag writes the flag into a public
 * field whose name matches one of several spellings.
 */
package com.huawei.vmf.adapter.framework.notify.reportfm;

import com.huawei.vmf.adapter.common.utilty.StringUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;

import net.quarania.fstru.FStruct;

public class DefaultRptAsn1constructor extends AbstractRtpAsn1Constructor<FStruct>
{

    private static final String ITEM_PATH_SEPARATOR = "/";

    private final String dataAsnPath;

    public DefaultRptAsn1constructor(String dataAsnPath)
    {
        this.dataAsnPath = dataAsnPath;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void setDataAsn(Collection<? extends FStruct> dataAsns, FStruct rptAsn)
        throws Exception
    {
        // A null or empty path makes the report object itself the target. If the target is not a
        // Collection, the items are dropped and only an error is logged.
        Object itemObject = getItemPath(rptAsn, dataAsnPath);
        if(itemObject instanceof Collection)
        {
            Collection<FStruct> item = (Collection<FStruct>)itemObject;
            item.addAll(dataAsns);
        }
        else {
            getLogger().error("");
        }
    }

	
	@Override
	public void setTaskFlag(FStruct rptAsn, byte[] taskFlag) {
		Field[] fields =  rptAsn.getClass().getFields();
		for (Field field : fields) {
			// getFields returns public fields, including inherited ones, and names match
			// case-insensitively. Only the first matching field is set; a failure is logged rather
			// than thrown, and when no field matches nothing is set.
			if (field.getType().isAssignableFrom(byte[].class)
				&& (Modifier.isPublic(field.getModifiers()))
				&& field.getName().matches("(?i)(taskflag|tskflag|strTaskFlag|poTaskFlag|poTaskFlg)"))
			{
				try {
					field.set(rptAsn, taskFlag);
				} catch (Exception e) {
					getLogger().error("set task-flag error", e);
				}
				break;
			}
		}
		
	}
	
	/**
	 * Uses getDeclaredField, so each segment must be declared on the runtime class of the current
	 * object and be readable without setAccessible. A null field value along the path makes the
	 * next step throw NullPointerException.
	 */
	private Object getItemByPath(Object obj, String[] paths, int index)
			throws SecurityException, NoSuchFieldException,
			IllegalArgumentException, IllegalAccessException
	{
		if (index >= paths.length)
		{
			return obj;
		}

		String itemName = paths[index];
		if (itemName.isEmpty())
		{
			// 如果配置为"a//b",为主动过滤掉其中空字符串。
			return getItemByPath(obj, paths, index + 1);
		}

		Field field = obj.getClass().getDeclaredField(itemName);
		return getItemByPath(field.get(obj), paths, index + 1);
	}

	private Object getItemPath(FStruct rptAsn, String itemPath)
			throws SecurityException, IllegalArgumentException,
			NoSuchFieldException, IllegalAccessException
	{
		if (null == itemPath || StringUtil.isEmpty(itemPath))
		{
			return rptAsn;
		}
		String[] paths = itemPath.split(ITEM_PATH_SEPARATOR);
		return getItemByPath(rptAsn, paths, 0);
	}
}
