/*
 * Maps the optical channel overhead setting onto two parts, the attribute part and the
 * "overheadtype" part of output, and reads them back on save.
 */
package com.huawei.nglct.nemgr.marine.wdminterface_u2kv1r7c00.specialprocess;

import com.huawei.nglct.db.jni.dbservice.bean.TEGeneralValue;
import com.huawei.nglct.db.jni.dbservice.bean.TEGnlValueElement;
import com.huawei.nglct.nemgr.marine.wdminterface_u2kv1r7c00.objtypeid.TEPartSource;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

/**
 * 光通道层开销类型
 */
public class TEOtnOhTransHandler extends TEAttrHandler
{
	/**
	 * 根据开销类型设置属性值
	 */
	@Override
    protected void setElementValueImpl(int neID, TEPartSource partSource, String attrName, TEGeneralValue value){
		//光通道开销类型
        int iValue = Integer.parseInt(partSource.getPart("overheadtype").getValue());
        
        // Type 2 means the attribute part holds the value, so the generic base path reads it.
        // Example: setAttrPartValue turns 7 into overheadtype 7 and part 1, and this method saves
        // 7 back.
        if (2 != iValue)
		{
            value.setiValue(iValue);
		}
		else
		{
			super.setElementValueImpl(neID, partSource, attrName, value);
		}

	}

	/**
	 * 属性配置
	 * 
	 * @param ele
	 *            TEGnlValueElement
	 * @param attrValue
	 * @param attrName
	 *            参数名称
	 * @param output
	 *            Output
	 * @param part
	 *            Part
	 */
	@Override
    public void setAttrPartValue(TEGnlValueElement ele, String attrValue, String attrName, Output output, Part part){
		
		// Values other than 0, 1, 7 and 8 leave both parts unchanged.
		if(attrValue.equals("0") || attrValue.equals("1"))
		{
			
			output.getPart("overheadtype").setValue("2");
			part.setValue(attrValue);
		}
		else
			if(attrValue.equals("7") || attrValue.equals("8"))
			{
				output.getPart("overheadtype").setValue(attrValue);
				part.setValue("1");
			}

		
		
		
	}
	

}
