/*
 * Decides operation logging only: a log is written unless the first input row carries an
 * isWriteLog param.
 */
package com.huawei.nglct.nemgr.sdh.orderwire;

import com.huawei.nglct.explorer.TENEExplorerBean;

/*******************************************************************************
 * 公务电话辅助属性查询Bean
 * 
 */
public class TEAuxiliaryQueryBean extends TENEExplorerBean
{

	@Override
	public boolean isNeedOperationlog()
	{
		try
		{
			if (null == inputData.getBussinessParams().getRowParams(0).getParam("isWriteLog"))
			{
				return true;
			}
			return false;
		}
		catch (Exception e)
		{
			// Any failure while reading the input, such as having no rows, falls back to writing
			// the log.
			return true;
		}

	}

}
