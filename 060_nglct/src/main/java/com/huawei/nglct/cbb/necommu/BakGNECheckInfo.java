/*
 * Holds the state of one backup-gateway check for an NE in public mutable fields: the NE and
 * gateway IDs, a backup-gateway handle, two flags and a send result.
 */
package com.huawei.nglct.cbb.necommu;

public class BakGNECheckInfo 
{
	public boolean bNeedDCNTest;
	public boolean bBackupGneHandleValid;//备用GNE句柄有效性标记
	public int NeID;    	
	public int CurrGneID;
	public int BackupGneID; 
	public int hBackupGne; 	
	public int bSendRet;

	public BakGNECheckInfo()
	{
		bNeedDCNTest=false;
		bBackupGneHandleValid=false;
		NeID=0;
		CurrGneID=0;
		BackupGneID=0;
		hBackupGne=0;
		bSendRet=0;
	}
	
	public BakGNECheckInfo(BakGNECheckInfo temp) {
		bNeedDCNTest = temp.bNeedDCNTest;
		bBackupGneHandleValid = temp.bBackupGneHandleValid;
		NeID = temp.NeID;
		CurrGneID = temp.CurrGneID;
		BackupGneID = temp.BackupGneID;
		hBackupGne = temp.hBackupGne;
		// A copy does not take the source's send result; it starts at 0 as in a new object.
		bSendRet = 0;
	}
	
	
}
