/*
 * After the query runs, the binary waveData part of each successful NSCMD_SENSOR_GET_WAVEDATA
 * output is rewritten as comma-separated numbers. All operations are then converted into
 * outputData. refreshPrototypePartValue reads the buffer in order: the abscissa count, the
 * abscissas, the row count, then each row's length and values.
 */
package com.huawei.nglct.nemgr.ngwdm.das;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

/**
 * 功能描述 : 数据采集-查询
 *
 */
public class TEQueryWaveDataBean extends TENEExplorerBean {
    // short型数据所占字节数
    private static final int INDEX_2 = 2;

    // int型数据所占字节数
    private static final int INDEX_4 = 4;
    private static final String WAVEDATA = "waveData";

    @Override
    public void handleMessage(int neid, ArrayList<Operation> originalOperationList, SubFunc originalSubfunc,
        ArrayList<Integer> filterErrorCodeList) {
        for (Operation operation : originalOperationList) {
            // Only outputs whose first fault code is "0" are rewritten. Failed operations keep
            // their original waveData.
            if (operation.getName().equals("NSCMD_SENSOR_GET_WAVEDATA")
                && operation.getOutput(0).getFault(0).getCode().equals(String.valueOf(0))) {
                refreshPrototypePartValue(operation.getOutput(0));
            }
        }
        // Conversion must follow the rewrite so that outputData carries the text form.
        outputData = TEDataConverter.convertToDatainterface(neid, originalSubfunc, originalOperationList,
            filterErrorCodeList);
    }


    /**
     * Skips a null or empty part. Counts and abscissas are 4-byte ints, and row values are
     * unsigned 2-byte shorts. For example, abscissas 10 and 20 with one row of 5, 6 and 7 give
     * "2,10,20,1,3,5,6,7".
     */
    private void refreshPrototypePartValue(Output output) {
        if (output.getPartValue(WAVEDATA) != null && !(output.getPartValue(WAVEDATA)).equals("")) {
            StringBuilder waveData = new StringBuilder();
            String value = output.getPartValue(WAVEDATA);
            byte[] bytes = IOStreamConvertor.getByteArrayFromString(value);
            int index = 0;
            // 横坐标数
            int abscissaNum = IOStreamConvertor.readInt(bytes, index);
            index = index + INDEX_4;
            waveData.append(abscissaNum).append(',');
            // 横坐标
            for (int i = 0; i < abscissaNum; i++) {
                waveData.append(IOStreamConvertor.readInt(bytes, index)).append(',');
                index = index + INDEX_4;
            }

            // dataRow数
            int rowNum = IOStreamConvertor.readInt(bytes, index);
            index = index + INDEX_4;
            waveData.append(rowNum).append(',');

            for (int i = 0; i < rowNum; i++) {
                // 每行dataRow数
                int oneRowDataNum = IOStreamConvertor.readInt(bytes, index);
                index = index + INDEX_4;
                waveData.append(oneRowDataNum).append(',');
                for (int j = 0; j < oneRowDataNum; j++) {
                    waveData.append(IOStreamConvertor.readUnsignedShort(bytes, index)).append(',');
                    index = index + INDEX_2;
                }
            }
            // 去掉最后一个","
            output.setPartValue(WAVEDATA, String.valueOf(waveData.substring(0, waveData.length() - 1)));
        }
    }

}
