/*
 * Mutable record with public fields that pairs an EMS attribute ID with a gnl attribute ID, object
 * type, get and set command codes and value type.
 */
package com.huawei.trans.gnlcfg.frame.attrdes;

public class TEEMS2GnlAttrRecord implements Cloneable {
	
	public int emsAttrID;
	public int gnlAttrID;
	public int valueType;
	public int fbType;
	public int objType;
	public int getCmdCode;
	public int setCmdCode;
	public int attrUsedFlag;
	
	/**
	 * emsAttrID, fbType and attrUsedFlag are not set here and stay 0.
	 */
	public TEEMS2GnlAttrRecord(int mgnlAttrID, int mobjType, int mgetCmdCode,int msetCmdCode, int mvalueType)
	{
		gnlAttrID = mgnlAttrID;
		objType = mobjType;
		getCmdCode = mgetCmdCode;
		setCmdCode = msetCmdCode;
		valueType = mvalueType;
	}

		/**
		 * All fields are ints, so super.clone already yields an independent copy; the exception
		 * cannot occur because the class implements Cloneable.
		 */
		@Override
		public Object clone() {
			TEEMS2GnlAttrRecord result=null;
			try {
				result = (TEEMS2GnlAttrRecord)super.clone();
				result.emsAttrID = emsAttrID;
				result.gnlAttrID = gnlAttrID;
				result.valueType = valueType;
				result.fbType = fbType;
				result.objType = objType;
				result.getCmdCode = getCmdCode;
				result.setCmdCode = setCmdCode;
				result.attrUsedFlag = attrUsedFlag;
				return result;
			} catch (CloneNotSupportedException e) {
				throw new InternalError();
			}
			
		}

	public TEEMS2GnlAttrRecord()
	{
	}

}
