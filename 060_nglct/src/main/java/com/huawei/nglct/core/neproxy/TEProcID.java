/*
 * ProcessInfo subclass that adds a shared, default-constructed INVALID_PROCID constant and a
 * constructor that narrows an AsnProcID's type and handle to char.
 */
package com.huawei.nglct.core.neproxy;

import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.nglct.nemgr.f_interface.nemgrframe.AsnProcID;

public class TEProcID extends ProcessInfo
{
	public static final TEProcID INVALID_PROCID = new TEProcID();

	public TEProcID()
	{
		super();
	}
	
	public TEProcID(char procID, char procHandle)
	{
		super(procID, procHandle);
	}
	
	public TEProcID(AsnProcID procID)
	{
		super((char)procID.procType, (char)procID.procHandle);
	}

}
