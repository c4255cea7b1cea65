package com.huawei.nglct.jni.struct;

import java.util.Arrays;

/**
 *<p> TEJNIRegCmdReqData Class </P>
 * 
 * <p>注册命令请求Body<p>
 * 
 */
public class TEJNIRegCmdReqData extends TEJNIGnlReq {

    /** 命令字数组 */
    private int[] cmdArr;

    /**
     * <p> 类TEJNIRegCmdReqData的构造函数 </p>
     * 
     * <p>有参构造函数<p>
     * 
     * @param _cmdArr
     */
    public TEJNIRegCmdReqData(int[] _cmdArr){
        // The array is kept by reference, so later changes by the caller alter the request.
        this.cmdArr = _cmdArr;
    }

    /**<p> getCmdArr </p>
     * 
     * <p>得到命令字数组<p>
     * 
     * @return int[]
     */
    public int[] getCmdArr() {
        return cmdArr;
    }

    /**<p> setCmdArr </p>
     * 
     * <p>设置命令字数组<p>
     * 
     * @param cmdArr int[]
     */
    public void setCmdArr(int[] cmdArr) {
        this.cmdArr = cmdArr;
    }
    
    /**
     *  (non Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // Arrays.toString prints "null" when no array was set, including after the no-argument
        // constructor.
        return "TEJNIRegCmdReqData [cmdArr=" + Arrays.toString(cmdArr) + "]";
    }
    
    /**<p> TEJNIRegCmdReqData </P>
     * 
     * <p>构造函数<p>
     * 
     */
    public TEJNIRegCmdReqData(){
    }
}
