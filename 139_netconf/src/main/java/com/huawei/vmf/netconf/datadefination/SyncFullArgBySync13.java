package com.huawei.vmf.netconf.datadefination;

import com.huawei.vmf.netconf.common.service.FilterType;

/***
 * sync full rpc arg: the device goes on with the other applications when one fails
 */
public class SyncFullArgBySync13 extends SyncFullArgBySync12
{
    /**
     * Everything except the application error operation comes from SyncFullArgBySync12.
     */
    public SyncFullArgBySync13(FilterType filter, String fileName, String user,
        String password, String ftpIp, int port, String path, String trnsferMethod, int fileSaveTime)
    {
        super(filter, fileName, user, password, ftpIp, port, path, trnsferMethod, fileSaveTime);
    }

    /**
     * Replaces the superclass's error-operation element. The device then goes on with the other
     * applications when one fails.
     */
    @Override
    protected String getErrOperation()
    {
        return "<app-err-operation>continue-on-error</app-err-operation>";
    }
}
