package com.huawei.vmf.adapter.framework.util;

import com.huawei.vmf.adapter.fservice.model.VmfMO;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;

import org.apache.commons.collections4.CollectionUtils;

/**
 * model object helper
 */
public class MOHelper 
{
    /**
	 * getFieldNames
	 * get all 'private' variables, 'static' variables don't included
	 * @param mo VmfMO abstract class instance
	 * @param filteredFields the pre-define filtered fields 
	 * @return collection of the field names 
	 */
	public static Collection<String> getFieldNames(VmfMO mo, Collection<String> filteredFields) {
		Collection<String> retFields = new ArrayList<>();
        // getDeclaredFields only covers fields declared in the concrete class. Fields inherited
        // from superclasses are not included.
        Field[] fields = mo.getClass().getDeclaredFields();
		// An empty or null filteredFields means nothing is excluded.
		if (CollectionUtils.isEmpty(filteredFields)) {
			for (Field field : fields) {
				if (Modifier.isStatic(field.getModifiers()))
				{
					// not include static field
					continue;
				}
				if (Modifier.isPrivate(field.getModifiers())) {//get 'private' fields
					retFields.add(field.getName());
				}
			}
		} else {
			for (Field field : fields) {
				// Exclusion matches the exact field name.
				if (filteredFields.contains(field.getName())) {
					// excluded
					continue;
				}
				
				if (Modifier.isStatic(field.getModifiers())) {
					// not include static field
					continue;
				}
				
				if (Modifier.isPrivate(field.getModifiers())) {//get 'private' fields
					retFields.add(field.getName());
				}
			}
		}
		
		return retFields;
	}
}
