/*
 * Runs one maintenance test item against an NE and renders the outcome as a plain-text table.
 * startTest calls initTestParam, which stores neid, loads the resource bundle and asks the
 * subclass for its parsed input, SubFunc and column keys. The input is then turned into QX
 * operations and sent. handleMessage replaces outputData with the converted replies and calls the
 * refactor hook, and getTableColInfo measures each column. getTestResInBytes finally joins the
 * subclass header remark with getBody. The fields form one chain of shared state, so column info
 * must be built after outputData is filled and before the body is written.
 */
package com.huawei.nglct.nemgr.rtn.maintenance;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.List;

/**
 *  测试用例的基类
 */
public abstract class TETestBase implements TETestInter {

    /**
     * 资源工具类
     */
    TEResourceUtil resourceUtil;

    /**
     * NE节点
     */
    protected int neid;

    // 超时时间
    protected static final int TIME_OUT = 60;

    // 测试功能
    protected SubFunc subFunc;

    // 操作列表
    protected ArrayList<Operation> opers;

    // 输入
    protected Datainterface inputData;

    // 输出
    protected Datainterface outputData = new Datainterface();

    // 测试项对应表头数组
    protected String[] heads;

    // 表头相关信息
    protected List<ColInfoBean> colInfo = new ArrayList<ColInfoBean>();

    // 换行符
    protected String lineSep = System.getProperty("line.separator");


    // 取得测试结果
    protected byte[] getTestResInBytes() {
        // The remark comes first and the body is copied straight after it. A 12-byte remark and a
        // 40-byte body give 52 bytes, with the body starting at index 12.
        byte[] remark = getHeadRemark();
        byte[] body = getBody();
        // 合并两个byte[]
        byte[] res = new byte[remark.length + body.length];
        System.arraycopy(remark, 0, res, 0, remark.length);
        System.arraycopy(body, 0, res, remark.length, body.length);

        return res;
    }

    /**
     * 启动
     * @param neid NE节点
     * @param param 参数
     * @param extendparam 扩展参数
     * @return 测试结果
     */
    @Override
    public byte[] startTest(int neid, String param, String extendparam) {

        // 转换输入为合法表示
        initTestParam(neid, param);

        // 转换成Operation
        opers = getOperation(neid, subFunc, inputData, param);

        // When the operation list is null or empty, nothing is sent to the NE. The error message
        // for code 0 is stored and no column info is built.
        if (null != opers && !opers.isEmpty()) {

            // 发送命令
            OperationResult resultExtend = TECommuNEMgr.getInstance()
                    .sendCommand(neid, opers, TIME_OUT, null);
            // A non-zero retCode means the send itself failed. Its error message is stored and
            // getTableColInfo is not called.
            if (resultExtend.retCode == 0) {
                // 处理返回
                handleMessage(neid, opers, subFunc);
                // Codes "0" and "1" are the two outcomes that get column info. getBody checks the
                // same pair to decide whether to print the table.
                if(String.valueOf(0).equals(outputData.getErrorMessage().getErrorcode())
                        || String.valueOf(1).equals(outputData.getErrorMessage().getErrorcode())){
                    getTableColInfo();
                }
            } else {
                // 操作错误
                outputData.setErrorMessage(TEErrorResourceUtil
                        .getErrorMessage(resultExtend.retCode));
            }
        } else {
            // 无opers
            outputData.setErrorMessage(TEErrorResourceUtil
                            .getErrorMessage(0));
        }

        return getTestResInBytes();
    }

    /**
     * 获得Operation对象
     * @param neid neid
     * @param subFunc 测试功能类
     * @param inputData 输入数据
     * @param param 参数
     * @return Operation对象
     */
    protected ArrayList<Operation> getOperation(int neid, SubFunc subFunc, Datainterface inputData,
            String param) {
        // Subclasses can override this to build operations another way. The default has
        // TEDataConverter build them from subFunc, inputData and neid.
        return TEDataConverter.convertToOperation(subFunc, inputData, neid);
    }

    /**
     * Runs the same sequence as the three-argument overload. TETestForAlarm overrides both.
     */
    @Override
    public byte[] startTest(int neid, String params) {

        initTestParam(neid, params);

        // 转换成Operation
        opers = getOperation(neid, subFunc, inputData, params);

        if (null != opers && !opers.isEmpty()) {

            // 发送命令
            OperationResult result = TECommuNEMgr.getInstance()
                    .sendCommand(neid, opers, TIME_OUT, null);

            if (result.retCode == 0) {
                // 处理返回
                handleMessage(neid, opers, subFunc);
                if(String.valueOf(0).equals(outputData.getErrorMessage().getErrorcode())
                        || String.valueOf(1).equals(outputData.getErrorMessage().getErrorcode())){
                    getTableColInfo();
                }
            } else {
                // 操作错误
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result.retCode));
            }
        } else {
            // 无opers
            outputData
                    .setErrorMessage(TEErrorResourceUtil
                            .getErrorMessage(0));
        }

        return getTestResInBytes();
    }

    // 初始化 TEST 一些常用参数
    private void initTestParam(int neid, String params) {
        this.neid = neid;
        // neid has to be stored on the line before, because the resource lookup reads this.neid
        // together with resPath.
        resourceUtil = TEGetFilePath.getResource(this.neid, resPath);

        // The three subclass hooks run in this order, each on the raw params string, before any
        // operation is built.
        inputData = parseParams(params);
        subFunc = getSubFunc(params);

        heads = getHeads();
    }

    /**
     * 处理输入
     * @param param 参数
     * @return 处理完的参数
     */
    protected abstract Datainterface parseParams(String param);

    /**
     * 获得测试功能
     * @param params 参数
     * @return 测试功能
     */
    protected abstract SubFunc getSubFunc(String params);

    /**
     * 获得表头
     * @return 表头
     */
    protected abstract String[] getHeads();

    /**
     * 获得表头备注
     * @return 表头备注
     */
    protected abstract byte[] getHeadRemark();

    /**
     * 获得错误信息
     * @return 错误信息
     */
    protected abstract String getErrBody();

    /**
     * 获得正文
     * @return 正文
     */
    protected byte[] getBody() {
        StringBuilder res1 = new StringBuilder("");
        StringBuilder res2 = new StringBuilder("");

        // Worked cases: code "0" prints only the table; "1" prints the table and then the error
        // text; any other code prints only the error text.
        String errCode = outputData.getErrorMessage().getErrorcode();
        // 内容
        if(!String.valueOf(0).equals(errCode)){

            res2.append(outputData.getErrorMessage().getErrorinfo()).append(lineSep);
            // 如果有错误码和内容也写进去
            BussinessParams bus = outputData.getBussinessParams();
            if(bus != null && bus.getRowParamsCount() > 0){
                // getErrBody is called only when the business params hold at least one row, so its
                // output is added to the error text only when rows came back.
                res2.append(getErrBody());
            }
            res2.append(lineSep);
        }

        if(String.valueOf(0).equals(errCode)
                || String.valueOf(1).equals(errCode)){
            res1.append(getContentBody());
        }
        res1.append(res2);
        // getBytes uses the platform default charset, so non-ASCII titles and values may encode
        // differently from one system to another.
        return res1.toString().getBytes();
    }

    /**
     * 获得ContentBody
     * @return ContentBody
     */
    protected String getContentBody() {

        StringBuilder res1 = new StringBuilder("");
        StringBuilder res2 = new StringBuilder("");

        ColInfoBean col = null;
        // The header line pads each localized title to its measured width, in colInfo order.
        int len = colInfo.size();
        for(int i = 0; i < len; i++){
            col = colInfo.get(i);
            res1.append(getUnitStr(col.colName, col.colLen));
        }


        // 内容
        BussinessParams bus = outputData.getBussinessParams();
        RowParams row = null;
        Param param = null;
        int iLen = bus.getRowParamsCount();
        // A row that carries any row error is left out of the table entirely.
        for(int i = 0; i< iLen; i++){
            row = bus.getRowParams(i);
            // 表示正常的内容
            if(row.getRowErrors().length <= 0){

                int jLen = colInfo.size();
                for(int j = 0; j < jLen; j++){
                    col = colInfo.get(j);
                    param = row.getParam(col.id);
                    // 为了防止有些命令参数查询失败不报错而直接丢了某些参数的情况
                    // 如果取出来的参数是null则跳出循环，不让执行空指针
                    if(param == null){
                        // A missing parameter ends that row early: its remaining columns are not
                        // written and the line break follows at once.
                        break;
                    }
                    res2.append(getUnitStr(param.getValue(), col.colLen));
                }

                // 输出换行
                res2.append(lineSep);
            }
        }
        // 在表格头加入换行
        res1.append(lineSep);
        // 后面需要间隔一行
        res2.append(lineSep);
        // The result is the header, a line break, one line per good row, and then one blank line
        // that separates this section from what follows.
        res1.append(res2);

        return res1.toString();
    }


    /**
     * 处理返回
     * @param neid NE节点
     * @param opers 操作列表
     * @param subFunc 功能类
     */
    protected void handleMessage(int neid, ArrayList<Operation> opers, SubFunc subFunc) {
        // outputData is replaced outright. refactor runs after this, so subclasses see the
        // converted rows and can change them before the columns are measured.
        outputData = TEDataConverter.convertToDatainterface(neid, subFunc, opers, subFunc
                .getFilterErrCodeList());
        // 进行各自的数据处理
        refactor();
    }

    // 取得表头的中文及最大长度
    protected void getTableColInfo() {

        ColInfoBean col = null;
        int len = heads.length;
        // Each head key serves twice: as the resource key for the column title and as the key for
        // that column's value in every row. Because getMaxLen reads outputData, this loop must run
        // after handleMessage.
        for(int i = 0; i < len; i++){
            col = new ColInfoBean();
            col.id = heads[i];
            col.colName = resourceUtil.getString(heads[i]);
            col.colLen = getMaxLen(col);

            colInfo.add(col);
        }

    }

    // 取得单个列表的最大长度
    protected int getMaxLen(ColInfoBean col) {

        // The width is the largest display width among the title and that column's values, plus
        // SPACE_LEN; rows without the column are skipped. A title of width 8 and values of widths
        // 3 and 12 give 12 + 4 = 16.
        int curLen = getStrLength(col.colName);
        // 取得所有内容的最大值
        BussinessParams bus = outputData.getBussinessParams();
        RowParams row = null;
        String val = null;
        int tmpLen = 0;
        int len = bus.getRowParamsCount();
        for(int i = 0; i < len; i++){
            row = bus.getRowParams(i);
            // 怕有些值查询不到内容是空
            if(row.getParam(col.id) != null){
                val = row.getParam(col.id).getValue();
                tmpLen = getStrLength(val);
                if(curLen < tmpLen){
                    curLen = tmpLen;
                }
            }
        }

        return curLen + TEMaintenanceConstants.SPACE_LEN;
    }

    // 取得单个列表的最大长度
    // 数据取自传入的outData
    protected int getMaxLen(ColInfoBean col,Datainterface outData) {

        // Computes the same width as the other getMaxLen, but over the rows of outData instead of
        // the outputData field.
        int curLen = getStrLength(col.colName);
        // 取得所有内容的最大值
        BussinessParams bus = outData.getBussinessParams();
        RowParams row = null;
        String val = null;
        int tmpLen = 0;
        int len = bus.getRowParamsCount();
        for(int i = 0; i < len; i++){
            row = bus.getRowParams(i);
            // 怕有些值查询不到内容是空
            if(row.getParam(col.id) != null){
                val = row.getParam(col.id).getValue();
                tmpLen = getStrLength(val);
                if(curLen < tmpLen){
                    curLen = tmpLen;
                }
            }
        }

        return curLen + TEMaintenanceConstants.SPACE_LEN;
    }


    // 取得字符的显示长度
    protected int getStrLength(String value) {
        // A character above '\200' (128) counts as two columns and any other as one, so "ab中"
        // measures 1 + 1 + 2 = 4. A null value throws NullPointerException here.
        char[] charr = value.toCharArray();
        int length = 0;
        int m = charr.length;
        for (int i = 0; i < m; i++) {
            char ch = charr[i];
            // 非ASCII字符按双字节宽度计算
            if (ch > '\200'){
                length += 2;
            }
            else {
                length++;
            }
        }

        return length;
    }

    // 供子类对返回数据进行处理
    protected void refactor() {
    }

    // 用空格将字符串补齐到指定长度
    protected String getUnitStr(String val, int len) {
        int curLen = getStrLength(val);

        // 初始化
        StringBuilder res = new StringBuilder(val);
        // No padding is added when the value is already as wide as len or wider, and nothing is
        // cut off. "abc" with len 7 becomes "abc" followed by four spaces.
        int iLen = (len - curLen);
        for (int i = 0; i < iLen; i++) {
            res.append(" ");
        }

        return res.toString();
    }

    /**
     * Returns only the header line that getContentBody starts with, ending in lineSep.
     */
    protected String getBodyHead() {
        StringBuilder res = new StringBuilder("");

        ColInfoBean col = null;
        int len = colInfo.size();
        for(int i = 0; i < len; i++){
            col = colInfo.get(i);
            res.append(getUnitStr(col.colName, col.colLen));
        }

        // 结束换行
        res.append(lineSep);

        return res.toString();
    }
}
