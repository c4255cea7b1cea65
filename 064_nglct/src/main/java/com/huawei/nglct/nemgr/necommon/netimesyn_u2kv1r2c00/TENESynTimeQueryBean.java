/*
 * Builds a single output row describing an element's time-sync state from the replies of a query.
 * handleMessage converts clones of the reply operations and fills one row with defaults. It adds
 * the management host's own time, then sets the sync mode and its details: they come from the
 * stored sync file, or from the element's NTP values when the protocol status is "1". Next it adds
 * the element's current time through TENETime, and, if the element supports it, a source IP
 * fetched by a second send in queryNTPSrcIPAddress.
 */
package com.huawei.nglct.nemgr.necommon.netimesyn_u2kv1r2c00;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.necommon.netimesyn.TENESynFileMgr;
import com.huawei.nglct.nemgr.necommon.netimesyn.TENESynTimeData;
import com.huawei.nglct.nemgr.necommon.netimesyn.TENETime;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEConvertUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * 查询当前网元支持的同步信息类
 */
public class TENESynTimeQueryBean extends TECommonWriteLogBean {
    /**
     * Only this exact value of the "prostatus" reply parameter selects the NTP branch; an absent
     * parameter or any other value uses the stored sync file.
     */
    private static final String prostatus_yes = "1";

    /** 解析业务结果 **/
    @Override
    public void handleMessage(int neid, ArrayList<Operation> operationList, SubFunc subfunc) {

        // The converter works on clones, while the original operationList is what TENETime reads
        // further down.
        ArrayList<Operation> tempOperationList = new ArrayList<Operation>();
        int len = operationList.size();
        for (int t = 0; t < len; t++) {
            tempOperationList.add((Operation) operationList.get(t).clone());
        }

        // 转换为Datainterface
        final Datainterface tempOutputData = TEDataConverter.convertToDatainterface(neid, subfunc, tempOperationList,
                getFilterErrorCodeList());

        // Both early returns leave outputData untouched, so it keeps whatever value it had before
        // this call.
        if (null == tempOutputData) {
            return;
        }

        final BussinessParams bussParams = tempOutputData.getBussinessParams();

        if (null == bussParams || bussParams.getRowParamsCount() == 0) {
            return;
        }

        outputData = new Datainterface();
        outputData.setErrorMessage(tempOutputData.getErrorMessage());
        outputData.setBussinessParams(new BussinessParams());
        outputData.getBussinessParams().addRowParams(new RowParams());

        // Exactly one output row is produced, however many rows the conversion returned.
        final RowParams outRowparams = outputData.getBussinessParams().getRowParams(0);

        RowParams[] tempRParams = bussParams.getRowParams();

        // Row errors come from the last converted row, while the parameter values below are read
        // from row 0.
        RowParams rparam = tempRParams[tempRParams.length - 1];

        outRowparams.setRowErrors(rparam.getRowErrors());

        // Every key is added up front with a default, so the later steps can call
        // getParam(...).setValue(...) on them without adding them first.
        outRowparams.addParam("serverenable", "0");
        outRowparams.addParam("custenable", "0");
        outRowparams.addParam("sychronmode", "");
        outRowparams.addParam("necurrtime", "");
        outRowparams.addParam("lastsyntime", "");
        outRowparams.addParam("netimeyear", "");
        outRowparams.addParam("netimemon", "");
        outRowparams.addParam("netimeday", "");
        outRowparams.addParam("netimehour", "");
        outRowparams.addParam("netimemin", "");
        outRowparams.addParam("netimesec", "");
        outRowparams.addParam("authstatus", "0");
        outRowparams.addParam("ntpsyncstatus", "");
        outRowparams.addParam("syncserverneid", "");
        outRowparams.addParam("syncserverip", "");
        outRowparams.addParam("syncservernasp", "");

        // One timestamp feeds nmtime, the log line and the split fields, so all three describe the
        // same instant.
        final long nmTime = new GregorianCalendar().getTimeInMillis();

        outRowparams.addParam("nmtime", String.valueOf(nmTime));

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        TELogFactory.getNormalLogger().info("NM current Time: " + formatter.format(new Date(nmTime)));

        Calendar nmtimeCal = Calendar.getInstance();
        nmtimeCal.setTimeInMillis(nmTime);
        outRowparams.addParam("nmtimeyear", String.valueOf(nmtimeCal.get(Calendar.YEAR)));
        // Calendar.MONTH is zero-based, so January is reported as 0 here; netimemon below follows
        // the same convention.
        outRowparams.addParam("nmtimemon", String.valueOf(nmtimeCal.get(Calendar.MONTH)));
        outRowparams.addParam("nmtimeday", String.valueOf(nmtimeCal.get(Calendar.DAY_OF_MONTH)));
        outRowparams.addParam("nmtimehour", String.valueOf(nmtimeCal.get(Calendar.HOUR_OF_DAY)));
        outRowparams.addParam("nmtimemin", String.valueOf(nmtimeCal.get(Calendar.MINUTE)));
        outRowparams.addParam("nmtimesec", String.valueOf(nmtimeCal.get(Calendar.SECOND)));

        // Only when the reply carries an "neid" parameter. The element is then looked up through
        // the inherited neid field, and its real NEID is published together with the reply's
        // "nename" parameter.
        if (null != bussParams.getRowParams(0).getParam("neid")) {

            final Param neparam = new Param();

            TENE ne = TENEListMgr.getInstance().getNE(super.neid);
            neparam.setName("neid");
            neparam.setValue(String.valueOf(ne.getRealNEID()));
            outRowparams.addParam(neparam);
            outRowparams.addParam(bussParams.getRowParams(0).getParam("nename"));
        }

        final RowParams rowparams = bussParams.getRowParams(0);

        if (null == rowparams.getParam("prostatus") || !prostatus_yes.equals(rowparams.getParam("prostatus").getValue())) {

            TENESynTimeData synTimeData = TENESynFileMgr.getNeSynTimeInfo(neid);

            // Mode, start date and cycle come from the stored sync file. "synstarttime" and
            // "aoutsyncycle" exist in the row only on this branch.
            outRowparams.getParam("sychronmode").setValue(synTimeData.getSynMode());

            outRowparams.addParam("synstarttime", synTimeData.getSynStartDate());
            outRowparams.addParam("aoutsyncycle", synTimeData.getAutoSynCycle());

        } else {
            // Mode "3" is set here, and the five NTP values are copied from reply row 0 over the
            // defaults added above.
            outRowparams.getParam("sychronmode").setValue("3");
            outRowparams.getParam("authstatus").setValue(rowparams.getParam("authstatus").getValue());
            outRowparams.getParam("ntpsyncstatus").setValue(rowparams.getParam("ntpsyncstatus").getValue());
            outRowparams.getParam("syncserverneid").setValue(rowparams.getParam("syncserverneid").getValue());
            outRowparams.getParam("syncserverip").setValue(rowparams.getParam("syncserverip").getValue());
            outRowparams.getParam("syncservernasp").setValue(rowparams.getParam("syncservernasp").getValue());
        }

        // 最后同步时间转换为毫秒值
        if (null != outRowparams.getParam("lastsyntime")) {
            String lastsyntime = outRowparams.getParam("lastsyntime").getValue();

            // A non-empty value is turned from a byte string into epoch milliseconds. If that
            // conversion returns null, the original string stays.
            if (!"".equals(lastsyntime)) {
                Calendar lastSynTime = TEDateUtils.byteStrToCalendar(lastsyntime);

                // 把日期转换成long类型
                if (null != lastSynTime) {
                    outRowparams.getParam("lastsyntime").setValue(String.valueOf(lastSynTime.getTimeInMillis()));
                }
            } else {
                outRowparams.getParam("lastsyntime").setValue("");
            }
        }

        // 获取网元当前时间
        try {
            // TENETime falls back to the local clock when the date or time reply is missing. Any
            // exception, such as a non-numeric part, resets only "necurrtime" to "", and the split
            // netime fields keep their defaults or whatever was set before the failure.
            TENETime neTime = new TENETime(operationList);
            long necurtime = neTime.getNECurrentTime(neid);

            outRowparams.getParam("necurrtime").setValue(String.valueOf(necurtime));

            TELogFactory.getNormalLogger().info("NE current Time: " + formatter.format(new Date(necurtime)));

            final Calendar netimeCal = Calendar.getInstance();
            netimeCal.setTimeInMillis(necurtime);
            outRowparams.getParam("netimeyear").setValue(String.valueOf(netimeCal.get(Calendar.YEAR)));
            outRowparams.getParam("netimemon").setValue(String.valueOf(netimeCal.get(Calendar.MONTH)));
            outRowparams.getParam("netimeday").setValue(String.valueOf(netimeCal.get(Calendar.DAY_OF_MONTH)));
            outRowparams.getParam("netimehour").setValue(String.valueOf(netimeCal.get(Calendar.HOUR_OF_DAY)));
            outRowparams.getParam("netimemin").setValue(String.valueOf(netimeCal.get(Calendar.MINUTE)));
            outRowparams.getParam("netimesec").setValue(String.valueOf(netimeCal.get(Calendar.SECOND)));
        } catch (final Exception e) {
            outRowparams.getParam("necurrtime").setValue("");
        }

        // 获取NTP源IP地址
        boolean isSupportNTPSrcIPAddress = TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_CFG_NE_ATTRIB",
                "ATTR_SUPPORT_NTP_SRC_IPADDRESS");

        // "nptsrcip" is added only for elements flagged with this special attribute.
        if (isSupportNTPSrcIPAddress) {
            this.queryNTPSrcIPAddress(outRowparams);
        }

        return;
    }

    /**
     * query NTP source IP address
     * 
     * @param outRowparams output row the source IP is added to
     */
    private void queryNTPSrcIPAddress(RowParams outRowparams) {
        // Sends a single source-IP query through the inherited sendMessage. The parameter is added
        // only when the send returns 0 and the first fault code of output 0 is "0"; otherwise the
        // row has no "nptsrcip". The part value is parsed as a long and rendered as an address
        // string. Long.parseLong throws on a non-numeric value, and nothing here catches it.
        Operation operationNTPSrcIPAddress = TECreateObjectFactory.getOperation(super.neid, "NSCMD_NEWNTP_GET_SRCIP");

        ArrayList<Operation> operations = new ArrayList<Operation>();

        operations.add(operationNTPSrcIPAddress);

        int result = this.sendMessage(neid, operations);

        if (result == 0) {

            for (int i = 0; i < operations.size(); i++) {
                Operation oper = operations.get(i);
                Output out = oper.getOutput(0);
                final String operName = oper.getName();
                Param param = new Param();

                if ("NSCMD_NEWNTP_GET_SRCIP".equals(operName) && "0".equals(out.getFault(0).getCode())) {
                    String nptSrcIp = TEConvertUtil.ipToString(Long.parseLong(out.getPartValue("nptsrcip")));
                    param.setName("nptsrcip");
                    param.setValue(nptSrcIp);
                    outRowparams.addParam(param);
                }

            }
        }
    }

    /**
     * Returning true puts this bean in single-log mode for the inherited logging.
     */
    protected boolean isSingletonLog() {
        return true;
    }

    /**
     * The log text is the element name plus the localized "quaryNETime" entry. It comes from
     * necommon/<profile path>netimesyn/netimesynlog_<language>.ini, chosen per element and
     * language.
     */
    public String getSinleDetailInfo(RowParams[] rParamsArr) {
        final StringBuffer strBuf = new StringBuffer();

        String neName = TEConfigurationDataMgr.getInstance().getNE(neid).getNEName();

        final StringBuffer filePath = new StringBuffer(35);
        filePath.append("necommon").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH)
                .append("netimesyn").append(File.separator).append("netimesynlog_").append(TESysManagerBean.getInstance().getlanguage())
                .append(".ini");

        final TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);
        strBuf.append(res.getString("NEname")).append(':').append(neName).append("  ");

        strBuf.append(res.getString("quaryNETime"));

        return strBuf.toString();
    }

    @Override
    public ArrayList<Integer> getFilterErrorCodeList() {
        // Handed to TEDataConverter in handleMessage. A new list is built on each call, so callers
        // may change it without side effects.
        final ArrayList<Integer> filterErrorCodeList = new ArrayList<Integer>();

        filterErrorCodeList.add(Integer.valueOf(46470));
        filterErrorCodeList.add(Integer.valueOf(46471));
        filterErrorCodeList.add(Integer.valueOf(37898));

        return filterErrorCodeList;
    }

}
